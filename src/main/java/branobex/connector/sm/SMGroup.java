/*
 * Each method joins fixed fields in a fixed order, adds the extra keywords, and sends the record
 * as one transaction under a two-letter command. It returns the reply parsed with the schema.
 */
package branobex.connector.sm;

import java.util.HashMap;
import java.util.Map;

import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.Schema;

/**
 * Group requests to the SM server, one transaction each (see SMUser).
 */
public class SMGroup {

    public Map<String, Object> GetGroup(String strGroup, ConnectSM objConnectSM, Schema objSchema) throws Exception {
        Map<String, Object> res = SMUser.reply(SMUser.transact(objConnectSM, "GG", SMUser.field(strGroup)), objSchema, null);
        // A reply whose SP_Exist is not "1" means there is no such group, and it is thrown as
        // ObjectNotFoundException instead of returned.
        if (!"1".equals(res.get("SP_Exist"))) {
            throw new ObjectNotFoundException("Group " + strGroup + " does not exist");
        }
        return res;
    }

    public Map<String, Object> AddGroup(String strGroup, ConnectSM objConnectSM, Map<String, Object> addInfoKeys,
            String strGroupOE, String strParGroup, Schema objSchema, Application app) throws Exception {
        // Record order is the group, its OE, the parent group, then the keywords; only add and
        // update pass the application on to reply.
        String rec = SMUser.field(strGroup) + SMUser.field(strGroupOE) + SMUser.field(strParGroup)
                + SMUser.keywords(addInfoKeys);
        return SMUser.reply(SMUser.transact(objConnectSM, "AB", rec), objSchema, app);
    }

    public Map<String, Object> UpdateGroup(String strGroup, ConnectSM objConnectSM, Map<String, Object> addInfoKeys,
            String strGroupPR, Schema objSchema, Application app) throws Exception {
        // Same layout as AddGroup, with strGroupPR as the second field and no parent group.
        String rec = SMUser.field(strGroup) + SMUser.field(strGroupPR) + SMUser.keywords(addInfoKeys);
        return SMUser.reply(SMUser.transact(objConnectSM, "UB", rec), objSchema, app);
    }

    public Map<String, Object> DeleteGroup(String strGroup, ConnectSM objConnectSM, Map<String, Object> addInfoKeys,
            Schema objSchema) throws Exception {
        // Only the group name and keywords are sent; the reply is parsed without the application.
        String rec = SMUser.field(strGroup) + SMUser.keywords(addInfoKeys);
        return SMUser.reply(SMUser.transact(objConnectSM, "DB", rec), objSchema, null);
    }
}

package branobex.connector.sm;

import java.util.HashMap;
import java.util.Map;

import branobex.object.Application;

/**
 * Removes a target permission (resource access entry) on the SM server, in one transaction
 * (see SMUser).
 */
public class SMTargetPermission {

    /**
     * True when the server removed the access entry.
     */
    public boolean deleteTargetPermission(ConnectSM objConnectSM, String target, String rights,
            Map<String, Object> addInfoKeys, Map<String, String> accountDetails, Application app) throws Exception {
        Map<String, Object> keys = new HashMap<String, Object>();
        if (addInfoKeys != null) {
            keys.putAll(addInfoKeys);
        }
        if (accountDetails != null) {
            keys.putAll(accountDetails);
        }
        String rec = SMUser.field(target) + SMUser.field(rights) + SMUser.keywords(keys);
        Map<String, Object> res = SMUser.reply(SMUser.transact(objConnectSM, "TD", rec), null, app);
        String rc = (String) res.get("SP_ActualReturnCode");
        return "0".equals(rc) || "A".equals(rc);
    }
}

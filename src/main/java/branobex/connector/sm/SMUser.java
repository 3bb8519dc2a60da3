/*
 * Builds fixed-format records for SM user and connection requests, sends each one through
 * transact, and turns the reply into a map with reply. A record is a row of length-prefixed
 * fields, as field writes them, followed by the block that keywords writes. transact adds a header
 * and surrounds the one request with a start of service and an end of transaction. reply moves a
 * shared cursor through the reply text. It reads the return codes, the messages and the exist
 * flag, then the object's fixed fields and keywords when they are present, and it splits
 * multi-valued keywords according to the schema.
 */
package branobex.connector.sm;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.Schema;

/**
 * User requests to the SM server. Each request is one transaction: start of service (RS),
 * the request record, and the end (FF). The reply carries the return codes and messages of
 * the pre script, the action and the post script, whether the object exists, and the object's
 * record as the download sends it.
 */
public class SMUser {

    /**
     * Used only to trace reply text in transact, and only when trace logging is enabled.
     */
    private static Log log = LogFactory.getLog(SMUser.class);

    /** Separates the values of a multi-valued keyword. */
    static final char LIST_DELIMITER = 0x01;

    public Map<String, Object> addUser(String strUser, ConnectSM objConnectSM, Map<String, Object> addInfoKeys,
            Schema objSchema, Application app) throws Exception {
        // Copied so the removals below leave the caller's map unchanged; a null map throws here.
        // Whatever is left after the removals is sent as keywords.
        Map<String, Object> keys = new HashMap<String, Object>(addInfoKeys);
        StringBuilder rec = new StringBuilder();
        // The fixed fields go in this order: user id, USER_OE_PR, UG_DEF, then the password. A key
        // missing from the map becomes an empty field, which field writes as the length 000.
        rec.append(field(strUser)).append(field(keys.remove("USER_OE_PR"))).append(field(keys.remove("UG_DEF")));
        rec.append(field(keys.remove("USER_PWD")));
        rec.append(keywords(keys));
        return reply(transact(objConnectSM, "AA", rec.toString()), objSchema, app);
    }

    public Map<String, Object> updateUser(String strUser, ConnectSM objConnectSM, Map<String, Object> addInfoKeys,
            Schema objSchema, Application app, boolean isHotpathDisabled) throws Exception {
        // Copied for the same reason as in addUser. USER_PWD is taken out as a fixed field, so it
        // is not sent again as a keyword.
        Map<String, Object> keys = new HashMap<String, Object>(addInfoKeys);
        StringBuilder rec = new StringBuilder();
        rec.append(field(strUser)).append(field(keys.remove("USER_PWD")));
        // The hot-path flag follows the password with no length prefix. It is "0" when the hot
        // path is disabled, otherwise the value SMConstants.strHotPath holds.
        rec.append(isHotpathDisabled ? "0" : SMConstants.strHotPath);
        rec.append(keywords(keys));
        return reply(transact(objConnectSM, "UT", rec.toString()), objSchema, app);
    }

    public Map<String, Object> deleteUser(String strUser, ConnectSM objConnectSM, Map<String, Object> addInfoKeys,
            Schema objSchema, Application app) throws Exception {
        // The map is passed as it is because nothing is removed. keywords writes a null map as a
        // count of 000 with no entries.
        return reply(transact(objConnectSM, "DU", field(strUser) + keywords(addInfoKeys)), objSchema, app);
    }

    /**
     * The user's record, with the groups it is connected to under the group attribute when
     * getConnection is set; ObjectNotFoundException when the server does not hold it.
     */
    public Map<String, Object> getUser(String strUser, ConnectSM objConnectSM, Schema objSchema, Application app,
            String strGroupAttr, boolean getConnection) throws Exception {
        Map<String, Object> res = reply(transact(objConnectSM, "GU", field(strUser)), objSchema, app);
        // Anything other than "1" counts as absent, including an empty or unexpected flag.
        if (!"1".equals(res.get("SP_Exist"))) {
            throw new ObjectNotFoundException("User " + strUser + " does not exist");
        }
        // The connections need a second exchange through Download after the GU transaction has
        // ended. The List it returns is stored under the given attribute and replaces any keyword
        // of that name.
        if (getConnection && strGroupAttr != null && strGroupAttr.length() > 0) {
            res.put(strGroupAttr, getConnections(objConnectSM, strUser));
        }
        return res;
    }

    public List<Map<String, Object>> getUsersUsingFilter(String strUser, ConnectSM objConnectSM, Schema objSchema,
            Application app, String strGroupAttr) throws Exception {
        List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
        // strUser is used as one exact user id, so the list holds exactly one record. A user that
        // is not found throws ObjectNotFoundException rather than giving an empty list.
        users.add(getUser(strUser, objConnectSM, objSchema, app, strGroupAttr, false));
        return users;
    }

    public Map<String, Object> addConnection(ConnectSM objConnectSM, String strGroup, String strUser,
            Map<String, Object> addInfoKeys, Map<String, String> connectionKwds, Application app) throws Exception {
        return connection(objConnectSM, "CA", strGroup, strUser, connectionKwds);
    }

    public Map<String, Object> deleteConnection(ConnectSM objConnectSM, String strGroup, String strUser,
            Map<String, Object> addInfoKeys, Map<String, String> connectionKwds, Application app) throws Exception {
        return connection(objConnectSM, "CD", strGroup, strUser, connectionKwds);
    }

    private Map<String, Object> connection(ConnectSM objConnectSM, String type, String strGroup, String strUser,
            Map<String, String> connectionKwds) throws Exception {
        // keywords takes a Map<String, Object>, so the String keywords are copied into a new map.
        // A null map sends a keyword count of 000.
        Map<String, Object> keys = new HashMap<String, Object>();
        if (connectionKwds != null) {
            keys.putAll(connectionKwds);
        }
        // The group comes before the user in the record. With a null schema and application, reply
        // keeps every keyword as a plain string.
        return reply(transact(objConnectSM, type, field(strGroup) + field(strUser) + keywords(keys)), null, null);
    }

    public List<String> getConnections(ConnectSM objConnectSM, String strUser) throws Exception {
        // The connection list comes from a Download of the user type, not from the GU reply.
        return new Download(SMConstants.USER, 0).getConnections(objConnectSM, strUser);
    }

    /**
     * Sends the administrator's password; the server refuses the session when it is wrong.
     */
    public void updateAdminPwd(ConnectSM objConnectSM, String password) throws Exception {
        // The record holds the values of GetMSCSAdmin, GetMSCSName and GetMSCSType, then the new
        // password, each with its own length prefix.
        String rec = field(objConnectSM.GetMSCSAdmin()) + field(objConnectSM.GetMSCSName())
                + field(objConnectSM.GetMSCSType()) + field(password);
        Map<String, Object> res = reply(transact(objConnectSM, "PA", rec), null, null);
        // Only the action return codes "0" and "A" count as success. Any other code throws with
        // the action message. The pre script and post script codes are not checked.
        if (!"0".equals(res.get("SP_ActualReturnCode")) && !"A".equals(res.get("SP_ActualReturnCode"))) {
            throw new Exception((String) res.get("SP_ActualMsg"));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Message building and parsing shared by SMGroup and SMTargetPermission
    // ---------------------------------------------------------------------------------------

    /**
     * A value with its length in 3 hex digits.
     */
    static String field(Object value) {
        // A null value becomes an empty one, so field(null) is just the length 000. Example: "abc"
        // has length 3 and gives "003abc"; a 26-character value starts with "01A".
        String s = (value == null) ? "" : value.toString();
        return SMConstants.ConvertToHexString(s.length(), 3) + s;
    }

    /**
     * The count of keywords in 3 hex digits, then each keyword as "1A" (single) or "1B"
     * (list), its name with a 2 hex digit length and its value with a 4 hex digit length.
     */
    static String keywords(Map<String, Object> keys) {
        StringBuilder sb = new StringBuilder();
        int n = 0;
        if (keys != null) {
            // The entries come in HashMap iteration order, not insertion order, so the order of
            // keywords in the record is not fixed.
            for (Map.Entry<String, Object> e : keys.entrySet()) {
                Object v = e.getValue();
                String value;
                String kind = "1A";
                // A List is sent as one 1B value, with its elements joined by LIST_DELIMITER and
                // no delimiter before the first or after the last. An empty list gives an empty
                // value.
                if (v instanceof List) {
                    kind = "1B";
                    StringBuilder list = new StringBuilder();
                    for (Object o : (List<?>) v) {
                        if (list.length() > 0) {
                            list.append(LIST_DELIMITER);
                        }
                        list.append(o);
                    }
                    value = list.toString();
                } else {
                    value = (v == null) ? "" : v.toString();
                }
                // Example: the keyword MAIL with the value x gives "1A04MAIL0001x". A map holding
                // only that keyword gives "0011A04MAIL0001x".
                sb.append(kind).append(SMConstants.ConvertToHexString(e.getKey().length(), 2)).append(e.getKey());
                sb.append(SMConstants.ConvertToHexString(value.length(), 4)).append(value);
                n++;
            }
        }
        // The count is known only after the loop, so it is placed in front of the entries here.
        return SMConstants.ConvertToHexString(n, 3) + sb;
    }

    /**
     * Runs one request of the given type in its own transaction and returns the reply.
     */
    static String transact(ConnectSM objConnectSM, String type, String record) throws Exception {
        // The same SIID goes into the start of service, the request header and the end of
        // transaction.
        String strSIID = SMConstants.GenerateSIID();
        SMConstants.sendStartService(objConnectSM, strSIID, "U", false);
        String strResponse = objConnectSM.Receive();
        // If the start of service fails, this throws before any request is sent.
        checkError(strResponse);
        StringBuilder strReqGenHeader = header(objConnectSM, strSIID, 2, "T");
        strReqGenHeader.append(type).append("001");
        // Eight zeros come before the record. The length also counts its own 4 digits, hence the
        // +4. Example: a 10-character record makes strRec 18 long, so the length is 22, written
        // 0016.
        String strRec = "00000000" + record;
        strReqGenHeader.append(SMConstants.ConvertToHexString(strRec.length() + 4, 4)).append(strRec);
        // The frame is "a ", then the header length in 8 hex digits, then the header followed by
        // the request.
        objConnectSM.Send("a " + SMConstants.ConvertToHexString(strReqGenHeader.length(), 8) + strReqGenHeader);
        strResponse = objConnectSM.Receive();
        // The transaction is ended before the reply is checked, so it is closed even when
        // checkError then throws on a server error.
        SMConstants.endTransaction(objConnectSM, "U", strSIID, 3);
        checkError(strResponse);
        if (log.isTraceEnabled()) {
            log.trace("Reply to " + type + ": " + strResponse);
        }
        return strResponse;
    }

    private static StringBuilder header(ConnectSM objConnectSM, String strSIID, int count, String marker) {
        StringBuilder h = new StringBuilder("U");
        h.append(strSIID).append(SMConstants.ConvertToIntString(count, 6));
        h.append(SMConstants.strDataCenterID).append(SMConstants.strAppID).append(SMConstants.strWorkstationID);
        h.append(SMConstants.strWorkstationUserID).append(marker).append(objConnectSM.GetEncryptionType());
        return h;
    }

    /**
     * Throws the server's error text when the reply is an error message.
     */
    static void checkError(String strResponse) throws Exception {
        // A reply shorter than 33 characters cannot hold the error flag, or the return codes that
        // reply reads from position 33, so it is reported as no reply.
        if (strResponse == null || strResponse.length() < 33) {
            throw new Exception("No reply from the SM server");
        }
        // Position 31 marks an error reply. The error text starts at 69 when positions 31 and 32
        // read EE, otherwise at 45.
        if (strResponse.charAt(31) == 'E') {
            throw new Exception(strResponse.substring(strResponse.startsWith("EE", 31) ? 69 : 45));
        }
    }

    /**
     * Reads the return codes (SP_PreReturnCode, SP_ActualReturnCode, SP_PostReturnCode), their
     * messages, SP_Exist and SP_SIID, then the object's record when one follows.
     */
    static Map<String, Object> reply(String strResponse, Schema schema, Application app)
            throws UnsupportedEncodingException {
        Map<String, Object> res = new HashMap<String, Object>();
        res.put("SP_SIID", strResponse.substring(1, 10));
        // A one-element array lets next move the same cursor that this method reads.
        int[] pos = {33};
        String[] names = {"Pre", "Actual", "Post"};
        // Each script gives a one-character code followed by a message with a 3 hex digit length.
        // Example: "0" then "005Hello" sets the code to 0 and the message to Hello, and moves the
        // cursor 9 characters.
        for (String name : names) {
            res.put("SP_" + name + "ReturnCode", strResponse.substring(pos[0], pos[0] + 1));
            pos[0]++;
            res.put("SP_" + name + "Msg", next(strResponse, pos, 3));
        }
        res.put("SP_Exist", strResponse.substring(pos[0], pos[0] + 1));
        pos[0]++;
        // When the exist flag is the last character, no record follows. Only the codes, the
        // messages, SP_Exist and SP_SIID are returned.
        if (pos[0] < strResponse.length()) {
            char type = strResponse.charAt(pos[0]);
            pos[0]++;
            // A record of type 'U' has eight fixed user fields. Any other type letter is read as
            // the three group fields.
            String[] fixed = (type == 'U')
                    ? new String[] {"USER_ID", "USER_OE_PR", "UG_DEF", "password", "PWD_LIFE", "User_STA", "USER_ADMIN", "DEF_UG_ACT"}
                    : new String[] {"GROUP_ID", "GROUP_OE_PR", "GROUP_PR"};
            for (String f : fixed) {
                res.put(f, next(strResponse, pos, 3));
            }
            // The keyword count has 3 hex digits. A count that is not hex throws
            // NumberFormatException, and a reply that is cut short throws
            // StringIndexOutOfBoundsException.
            int n = Integer.valueOf(strResponse.substring(pos[0], pos[0] + 3), 16);
            pos[0] += 3;
            // Inside multi-valued values, each 0x02 is replaced by this separator. It is the
            // application's multiColumnSeperator, or # when there is no application or no such
            // attribute.
            String sep = (app == null || app.getAttributeValue("multiColumnSeperator") == null)
                    ? "#" : (String) app.getAttributeValue("multiColumnSeperator");
            for (int i = 0; i < n; i++) {
                // Skips the 1A/1B marker. Whether a value is split depends on the schema, not on
                // the marker.
                pos[0] += 2;
                String kw = next(strResponse, pos, 2);
                String value = next(strResponse, pos, 4);
                // Example with the separator #: the value a, 0x01, 0x01, b, 0x02, c gives the list
                // [a, b#c], because empty pieces are dropped.
                if (schema != null && schema.isMultiValued(kw)) {
                    List<String> values = new ArrayList<String>();
                    for (String v : value.replace(String.valueOf((char) 0x02), sep).split(String.valueOf(LIST_DELIMITER))) {
                        if (v.length() > 0) {
                            values.add(v);
                        }
                    }
                    res.put(kw, values);
                } else {
                    res.put(kw, value);
                }
            }
        }
        return res;
    }

    private static String next(String s, int[] pos, int lenDigits) {
        // Reads a length written in lenDigits hex digits at the cursor, then that many characters,
        // and leaves the cursor just past the value.
        int len = Integer.valueOf(s.substring(pos[0], pos[0] + lenDigits), 16);
        pos[0] += lenDigits;
        String v = s.substring(pos[0], pos[0] + len);
        pos[0] += len;
        return v;
    }
}

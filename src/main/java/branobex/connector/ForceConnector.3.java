package branobex.connector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.message.MessageElement;
import org.apache.commons.logging.Log;
import branobex.connector.salesforce.webservices.partner.ApiFault;
import branobex.connector.salesforce.webservices.partner.DescribeSObjectResult;
import branobex.connector.salesforce.webservices.partner.Field;
import branobex.connector.salesforce.webservices.partner.QueryResult;
import branobex.connector.salesforce.webservices.partner.SObject;
import branobex.connector.salesforce.webservices.partner.SoapBindingStub;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Permission;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Util;

/**
 * Salesforce connector that works through a SOAP partner stub. The login cache below is static, so
 * every instance of this connector shares it.
 */
public class ForceConnector extends AbstractConnector {

    /**
     * Logging.
     */
    private static Log log;

    // Logged-in service stubs keyed by the encoded user credentials
    private static Map<String, SoapBindingStub> persistedLoginInfo;
    /**
     * The soap binding stub (WebService connection)
     * 
     */
    SoapBindingStub _service;

    /***
     * Convert the given profile into a RO object.
     * 
     * @param service
     * @param schema
     * @param profile
     * @return ResourceObject
     * @throws Exception
     */
    private ResourceObject buildROFromProfile(SoapBindingStub service, Schema schema, SObject profile)
            throws Exception {
        ResourceObject ro = null;
        Map roAttrs = new HashMap();
        try {

            QueryResult qr = null;
            List permList = new ArrayList();

            if (profile != null && profile.get_any() != null) {

                MessageElement[] msgs = profile.get_any();
                List attrNames = schema.getAttributeInternalOrNames();
                for (MessageElement msg : msgs) {
                    if (msg != null && msg.getName() != null) {

                        // Branch order matters. Name fills both Name and ProfileName. A
                        // UserLicenseId with a value is renamed to UserLicense. Schema attributes
                        // are copied as they are. Only names outside the schema reach the
                        // Permission test, so a schema attribute starting with Permission is never
                        // parsed into a permission.
                        if (msg.getName().equals("Name")) {
                            roAttrs.put("Name", msg.getValue());
                            roAttrs.put("ProfileName", msg.getValue());
                        }

                        else if (msg.getName().equals("UserLicenseId") && msg.getValue() != null) {
                            roAttrs.put("UserLicense", msg.getValue());
                        } else if (attrNames.contains(msg.getName())) {
                            if (attrNames.contains(msg.getName()) && msg.getValue() != null) {
                                roAttrs.put(msg.getName(), msg.getValue());
                            }
                        }

                        else if (msg.getName().startsWith("Permission")) {
                            // Only flags whose value is the string "true" become permissions. Any
                            // other value, such as "false", is skipped.
                            if (msg.getValue().equals("true")) {
                                // A name that starts with Permission but does not contain
                                // Permissions gives null and is skipped.
                                String noPrefix = stripPrefix(msg.getName());
                                if (noPrefix != null) {
                                    Permission perm = parsePermission(noPrefix);
                                    permList.add(perm);
                                }
                            }
                        }
                    }
                }

                // directPermissions is added only when at least one flag was true.
                if (Util.size(permList) > 0) {
                    roAttrs.put("directPermissions", permList);
                }
            }
        } catch (Exception e) {
            // handleException either logs in again and replaces _service, or throws a
            // ConnectorException. Reaching the next line therefore means a new session exists. The
            // retry uses _service, not the service argument, and each further invalid-session
            // failure triggers another login and retry.
            handleException(e);

            // the session has been renewed above, so retry the same method
            // to get the ResourceObject
            ro = buildROFromProfile(_service, schema, profile);

        }
        // ro is set before this point only by a successful retry. Otherwise the attributes
        // gathered so far are transformed here.
        if (ro == null) {
            // this will use the schema attrs to go through the
            // attrs map and only use the needed items
            ro = defaultTransformObject(schema, roAttrs);

        }
        return ro;
    }

    /***
     * Parse the given string and build a permission. The first camel-case
     * token becomes the rights and the remaining tokens form the target. For
     * example: EmailSingle produces a permission of rights=Email,
     * target=Single.
     * 
     * @param str
     * @return Permission
     */
    private Permission parsePermission(String str) {
        // Tokens split before every upper-case letter, so consecutive capitals become one-letter
        // tokens. For example, ModifyAllData gives rights=Modify and target=AllData, and
        // APIEnabled gives rights=A and target=PIEnabled. A single token gives an empty target.
        // For null or empty input the rights are never set and the target is "".
        Permission perm = new Permission();
        List<String> tokens = new ArrayList<String>();
        char[] chars = str != null ? str.toCharArray() : null;
        StringBuffer sb = new StringBuffer();
        // parse the string into a set of tokens
        if (chars != null) {
            for (int i = 0; i < chars.length; i++) {
                char ch = chars[i];
                if (Character.isUpperCase(ch)) {
                    if (sb.length() > 0) {
                        tokens.add(sb.toString());
                        sb = new StringBuffer();
                    }
                }

                sb.append(ch);

            }
        }

        if (sb.length() > 0) {
            tokens.add(sb.toString());
        }

        // now we need to find the rights (first token) and the following tokens
        // are the targets
        int n = 0;
        StringBuffer targetBuf = new StringBuffer();
        for (String token : tokens) {
            if (n++ == 0) {
                perm.setRights(token);
                continue;
            }
            targetBuf.append(token);
        }
        perm.setTarget(targetBuf.toString());
        return perm;
    }

    /***
     * Strip everything up to and including the Permissions prefix, if not
     * found then return null.
     * 
     * @param name
     * @return String
     */
    private String stripPrefix(String name) {
        String newName = null;
        // The first occurrence is used. For example, PermissionsEmailSingle returns EmailSingle.
        int pos = name.indexOf("Permissions");
        if (pos != -1) {
            newName = name.substring(pos + "Permissions".length());
        }
        return newName;
    }

    /***
     * Get the permission flags from the Profile SObject, i.e. all the fields
     * that start with Permissions.
     * 
     * @param service
     * @return List
     * @throws Exception
     */
    private List<String> getPermFlags(SoapBindingStub service) throws Exception {
        List<String> flags = new ArrayList<String>();
        DescribeSObjectResult result = service.describeSObject("Profile");
        Field[] fields = result.getFields();
        if (fields != null && fields.length > 0) {
            // loop through the fields and grab the ones
            // that start with Permission and add to the
            // list.
            for (Field field : fields) {
                String fieldName = field.getName();
                // Names keep their Permissions prefix. The result is an empty list when the
                // describe returns no fields.
                if (fieldName != null && fieldName.startsWith("Permissions")) {
                    flags.add(fieldName);
                }
            }
        }
        return flags;
    }

    /***
     * Query for salesforce objects with the given query.
     * 
     * @param service
     * @param query
     * @return SObject[] or null if nothing is found
     * @throws ConnectorException
     */
    private SObject[] queryForObjects(SoapBindingStub service, String query) throws ConnectorException {
        SObject[] objs = null;
        try {
            // Only the records carried in this one QueryResult are returned. A result with size 0
            // gives null rather than an empty array.
            QueryResult qr = service.query(query);
            if (qr != null && qr.getSize() > 0) {
                objs = qr.getRecords();
            }

        } catch (Exception e) {
            // Every failure is wrapped, so handleException has to look at the cause to find
            // INVALID_SESSION_ID or an ApiFault.
            throw new ConnectorException(e);
        }
        return objs;
    }

    /***
     * Query for an object using the given query. The first record returned is
     * used. If no record is found then null is returned.
     * 
     * @param service
     * @param query
     * @return SObject
     * @throws ConnectorException
     */
    private SObject queryForObject(SoapBindingStub service, String query) throws ConnectorException {
        SObject obj = null;
        SObject[] objs = queryForObjects(service, query);
        if (objs != null && objs.length > 0) {
            obj = objs[0];
        }
        return obj;
    }

    /***
     * Attempt to disconnect from the service. This method ignores any errors
     * and is meant to be used in the finally block of other methods.
     * 
     * @param service
     */
    private void logout(SoapBindingStub service) {
        try {
            if (service != null) {
                service.logout();
            }
        } catch (Exception e) {
            // ignore but log it
            if (log.isErrorEnabled()) {
                // Errors are logged and swallowed so that a caller's finally block can always
                // complete.
                log.error("Error while logging off salesforce." + e.getMessage(), e);
            }
        }
    }

    /***
     * Search Salesforce and get all the ids of the groups who have their names
     * in the given names list.
     * 
     * @param service
     * @param names
     * @return List
     * @throws ConnectorException
     */
    private List<String> resolvePublicGroupIds(SoapBindingStub service, List<String> names)
            throws ConnectorException {
        List<String> ids = new ArrayList<String>();

        if (Util.size(names) > 0) {
            // The clause returned by buildOrWhere is appended directly after "where ".
            String query = "select Id from Group where ";
            // append the or statements for the name
            String where = buildOrWhere("Name", names);
            query = query + where;

            // now query for the information based on the
            // query
            SObject[] objs = queryForObjects(service, query);
            if (objs != null) {
                for (SObject o : objs) {
                    // Index 0 is the Id, because the query selects only Id.
                    String publicGroupId = o.get_any()[0].getValue();
                    ids.add(publicGroupId);
                }
            }
        }
        return ids;
    }

    /***
     * Query salesforce to get all the members of the given user and the list of
     * group ids, these will be the public group members.
     * 
     * @param service
     * @param user
     * @param groupIds
     * @throws ConnectorException
     */
    private String[] resolveMemberIds(SoapBindingStub service, SObject user, List<String> groupIds)
            throws ConnectorException {
        List<String> memberIds = new ArrayList<String>();
        if (Util.size(groupIds) > 0) {
            // These are the ids of GroupMember records, not group ids. An empty groupIds list
            // gives an empty array without running a query.
            String query = "select Id from GroupMember where UserOrGroupId = '" + user.getId() + "'";
            query += " AND (" + buildOrWhere("GroupId", groupIds) + ")";
            SObject[] objs = queryForObjects(service, query);
            if (objs != null) {
                for (SObject obj : objs) {
                    String id = obj.get_any()[0].getValue();
                    memberIds.add(id);
                }
            }
        }
        return memberIds.toArray(new String[memberIds.size()]);
    }

    /***
     * Given the user object (recently queried), find the names of the public
     * groups the user is a member of.
     * 
     * @param service
     * @param user
     * @return List
     * @throws Exception
     */
    private List<String> resolveCurrentPublicGroupNames(SoapBindingStub service, SObject user) throws Exception {
        List<String> groupIds = new ArrayList<String>();
        if (user != null && user.getId() != null) {
            String query = "select Id, GroupId from GroupMember where UserOrGroupId=";
            query += "'" + user.getId() + "'";
            SObject[] objs = queryForObjects(service, query);
            if (objs != null) {
                List<String> publicGrpIds = new ArrayList<String>();
                for (SObject o : objs) {
                    // Index 1 is GroupId, following the order of the select list "Id, GroupId".
                    String publicGroupId = o.get_any()[1].getValue();
                    if (publicGroupId != null) {
                        publicGrpIds.add(publicGroupId);
                    }
                }

                // if we have public group ids then we need to
                // look them up to get the public group names.
                if (publicGrpIds != null) {
                    SObject[] publicGroups = service.retrieve("Name", "Group",
                            publicGrpIds.toArray(new String[0]));
                    if (publicGroups != null) {
                        for (SObject obj : publicGroups) {
                            // Index 0 is Name, the only field requested from retrieve.
                            String name = obj.get_any()[0].getValue();
                            if (name != null) {
                                groupIds.add(name);
                            }
                        }
                    }
                }
            }
            // Despite its name, groupIds holds group names. A user with an id but no resolved
            // names gives null. A null user, or one with no id, gives an empty list.
            return Util.size(groupIds) > 0 ? groupIds : null;
        }
        return groupIds;

    }

    /***
     * Find the Java class for the given attribute name within the schema.
     * 
     * @param schema
     * @param attrName
     * @return Class
     * @throws ConnectorException
     */
    private Class getClassForAttribute(Schema schema, String attrName) throws ConnectorException {
        // A missing definition or any type other than boolean, int or long maps to String.
        Class classType = String.class;
        AttributeDefinition def = schema.getAttributeDefinition(attrName);
        if (def != null) {
            if (def.getType() != null && def.getType().equals("boolean")) {
                classType = Boolean.class;
            } else if (def.getType() != null && def.getType().equals("int")) {
                classType = Integer.class;
            } else if (def.getType() != null && def.getType().equals("long")) {
                classType = Long.class;
            }
        }
        return classType;
    }

    /***
     * Convert the given sObject to a ResourceObject.
     * 
     * @param service
     * @param schema
     * @param stub
     * @param permSetMap
     * @param groupMap
     * @return ResourceObject
     */
    private ResourceObject buildResourceObjectFromUser(SoapBindingStub service, Schema schema,
            SObject stub, Map<String, String> permSetMap, Map<String, String> groupMap) throws Exception {
        ResourceObject ro = null;
        Map roAttrs = new HashMap();

        try {

            QueryResult qr = null;
            if (stub != null && stub.get_any() != null) {
                MessageElement[] msgs = stub.get_any();
                List attrNames = schema.getAttributeInternalOrNames();

                // These flags are computed once so that the related attributes are only extracted
                // when the schema asks for them.
                boolean isStringExistsProfile = attrNames.contains("ProfileName");
                boolean isStringUserRoleName = attrNames.contains("UserRoleName");
                boolean isStringPublicGroups = attrNames.contains("PublicGroups");
                boolean isStringPermissionSets = attrNames.contains("PermissionSet");
                boolean isStringUserLicense = attrNames.contains("UserLicense");

                for (MessageElement msg : msgs) {

                    // if the attr names contains the name and not empty then
                    // put the value into the map
                    if (msg != null && !Util.isEmpty(msg.getName())) {

                        if (msg.getName().equals("Profile") && isStringExistsProfile){

                            if(msg.getChildren() != null){
                               List childList = msg.getChildren();
                               // The positions inside Profile follow the element order of the
                               // response. The first child of child 2 is stored as ProfileName as
                               // it stands. If there are fewer than three children, get(2) throws,
                               // and the catch below treats that like any other failure.
                               if(!Util.isEmpty(childList) && childList.get(2) != null){
                                   if(((MessageElement) childList.get(2)).getChildren() != null){
                                       List leafOne = ((MessageElement) childList
                                               .get(2)).getChildren();
                                       roAttrs.put("ProfileName", leafOne.get(0));
                                   }
                               }
                                if (!Util.isEmpty(childList) && childList.get(3) != null) {
                                    if(((MessageElement) childList.get(3)).getChildren()!=null && isStringUserLicense){
                                        List leafTwo = ((MessageElement) childList
                                                .get(3)).getChildren();
                                        if (!Util.isEmpty(leafTwo) && leafTwo.get(2) != null) {
                                            // UserLicense is the first child of child 2 of Profile
                                            // child 3.
                                            List leafTwoChildren = ((MessageElement) leafTwo
                                                    .get(2)).getChildren();
                                            if (!Util.isEmpty(leafTwoChildren)
                                                    && leafTwoChildren.get(0) != null) {

                                                roAttrs.put("UserLicense",
                                                        leafTwoChildren.get(0));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        else if(msg.getName().equals("UserRole") && isStringUserRoleName){
                            
                            if(!Util.isEmpty(msg.getChildren())){
                                
                                // In UserRole, child 1 carries the role id and child 2 the role
                                // name. UserRoleId is stored even when it is not a schema
                                // attribute.
                                if(msg.getChildren().get(1) != null){
                                    MessageElement msgElement = (MessageElement) msg.getChildren().get(1);

                                    if(!Util.isEmpty(msgElement.getValue())){
                                        roAttrs.put("UserRoleId", msgElement.getValue());
                                    }
                                }
                                if(msg.getChildren().get(2) != null){
                                    MessageElement msgElement = (MessageElement) msg.getChildren().get(2);
                                    if(!Util.isEmpty(msgElement.getValue())){

                                        roAttrs.put("UserRoleName", msgElement.getValue());
                                    }
                                }
                            }
                        }
                        
                        // Detail of attribute needs to be populated.
                        else if (attrNames.contains(msg.getName())) {
                            if (!Util.isEmpty(msg.getValue())) {

                                roAttrs.put(msg.getName(), msg.getValue());
                            }
                        }
                    }
                

                }
                // Id is added only when PermissionSet is a schema attribute. The permission set
                // name is looked up by user id.
                if (isStringPermissionSets && stub.getId() != null) {
                    String Id = stub.getId();
                    if (!Util.isEmpty(Id)) {
                        roAttrs.put("Id", Id);
                        if (permSetMap != null && permSetMap.containsKey(Id)) {
                            String permissionSetName = permSetMap.get(Id);
                            roAttrs.put("PermissionSet", permissionSetName);
                        }
                    }
                }
                if (isStringPublicGroups && stub.getId() != null) {
                    String Id = stub.getId();

                    // groupMap values are stored as a single string, keyed by user id.
                    if (groupMap != null && groupMap.containsKey(Id)) {
                        String groupNames = groupMap.get(Id);

                        roAttrs.put("PublicGroups", groupNames);

                    }

                }

            }

            /***
             *
             * Add another attribute for IIQDisabled attribute value set to true (if IsActive value
             * is false)
             *
             * Doing this will enable the disable flag for accounts not active within Salesforce
             *
             */
            boolean isActive = Util.getBoolean(roAttrs, "IsActive");

            //If we found an inactive account, set the disabled property
            if (!isActive) {
                // IIQDisabled is only ever set to true. Active accounts get no IIQDisabled
                // attribute.
                roAttrs.put("IIQDisabled", new Boolean(true));
            }

            if (log.isDebugEnabled()) {
                log.debug("Exit User Attributes " + roAttrs);
            }

        } catch (Exception e) {
            // Same recovery as in buildROFromProfile: after a new login, retry with the replaced
            // _service. Any other failure has already been thrown as a ConnectorException.
            handleException(e);
            // the session has been renewed above, so retry the same method
            // to get the ResourceObject
            ro = buildResourceObjectFromUser(_service, schema, stub, permSetMap, groupMap);
        }
        if (ro == null) {
            // this will use the schema attrs to go through the
            // attrs map and only use the needed items
            ro = defaultTransformObject(schema, roAttrs);

        }

        return ro;
    }

    /**
     * This method is to handle the exception thrown when session expires and failed to get ResourceObject
     * and this method will expire the session id and login again to get another session id.
     * In case of any other exception then thrown connector exception
     *
     */
    private void handleException(Exception e) throws Exception {
        String exceptionMsg = e.toString();
        Application app = getApplication();
        Boolean sessionEnabled = app.getBooleanAttributeValue("sessionEnabled");
        String exceptionGetMsg = e.getMessage();
        // The credentials are read before the error is classified. The encoded key must match the
        // key under which the stub was stored, or the remove below does nothing.
        String user = getRequiredStringAttribute("user");
        String password = getRequiredEncryptedAttribute("password");
        String userCredentialFormatString = null;
        if (sessionEnabled) {
            userCredentialFormatString = encodeUserCredentials(user, password);
        }
        // INVALID_SESSION_ID is checked in the text, the message and the cause, because
        // queryForObjects wraps the original exception.
        if((Util.isNotNullOrEmpty(exceptionMsg) && exceptionMsg.contains("INVALID_SESSION_ID") )
            || (Util.isNotNullOrEmpty(exceptionGetMsg) && exceptionGetMsg.contains("INVALID_SESSION_ID"))
            || (e.getCause() != null && e.getCause().toString().contains("INVALID_SESSION_ID"))){
            if(log.isDebugEnabled()) {
                log.debug("It is a invalid session at account aggregation calling login method: ");
            }
            // remove the session id in invalid case
            if (sessionEnabled) {
                // The expired stub is dropped from the shared cache and its headers are cleared
                // before login(), so that the old session header is not sent with the new stub.
                persistedLoginInfo.remove(userCredentialFormatString);
                if (log.isDebugEnabled()) {
                    log.debug("Session key is removed from the Map object as session expired");
                }

                // Clear headers of the SoapBindingStub service object before login again
                _service.clearHeaders();
            }

            // login with new session id
            _service = login();
            if (log.isDebugEnabled()) {
                log.debug("Exit login method: ");
            }
        }
        else{
            if(e instanceof ApiFault || (e.getCause() != null && e.getCause() instanceof ApiFault)){
                // The ApiFault in the cause is tried first. The exception itself is used only when
                // there is no cause. Only the fault string is passed on.
                ApiFault fault = (ApiFault) e.getCause();

                if(fault ==null){
                    fault = (ApiFault) e;
                }
                if(log.isErrorEnabled()){
                    log.error("Exception occured : " + fault.getFaultString());
                }
                throw new ConnectorException(fault.getFaultString());
            }
            else{
                if(log.isErrorEnabled()){
                    log.error("Exception: ", e);
                }
                throw new ConnectorException(e);
            }
        }
    }

}

// Stand-in for the generated Salesforce enterprise binding stub: each call goes to the in-memory
// org (SalesforceOrg) under the session of the SessionHeader; records become the typed SObject
// classes of this package and back through their getters and setters.
package branobex.connector.salesforce.webservices.enterprise;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.message.SOAPHeaderElement;

import branobex.connector.salesforce.webservices.SalesforceOrg;

public class SoapBindingStub extends org.apache.axis.client.Stub implements Soap {

    private static final String NS = "urn:enterprise.soap.sforce.com";

    public SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    private static SalesforceOrg org() {
        return SalesforceOrg.get();
    }

    private String session() throws RemoteException {
        SOAPHeaderElement header = getHeader(NS, "SessionHeader");
        SessionHeader sh = (header == null) ? null : (SessionHeader) header.getObjectValue();
        try {
            org().checkSession(sh == null ? null : sh.getSessionId());
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
        return sh.getSessionId();
    }

    private static ApiFault fault(SalesforceOrg.Fault f) {
        ExceptionCode code = new ExceptionCode(f.getCode());
        if ("INVALID_LOGIN".equals(f.getCode())) {
            return new LoginFault(code, f.getMessage());
        }
        if ("MALFORMED_QUERY".equals(f.getCode())) {
            // Row and column are fixed at 1 here, whereas the service's query faults give the
            // position of the error in the query.
            return new MalformedQueryFault(code, f.getMessage(), 1, 1);
        }
        if ("INVALID_TYPE".equals(f.getCode())) {
            return new InvalidSObjectFault(code, f.getMessage(), 1, 1);
        }
        if ("INVALID_NEW_PASSWORD".equals(f.getCode())) {
            return new InvalidNewPasswordFault(code, f.getMessage());
        }
        if ("INVALID_ID_FIELD".equals(f.getCode())) {
            return new InvalidIdFault(code, f.getMessage());
        }
        return new UnexpectedErrorFault(code, f.getMessage());
    }

    private static Error error(SalesforceOrg.Fault f) {
        return new Error(null, f.getMessage(), new StatusCode(f.getCode()));
    }

    // ------------------------------------------------------------ records and SObjects

    private static boolean isField(Method m) {
        return Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers())
            && m.getDeclaringClass() != Object.class && m.getDeclaringClass() != SObject.class;
    }

    static SObject toSObject(String type, Map<String, Object> record) throws RemoteException {
        SObject obj;
        try {
            obj = (SObject) Class.forName(SObject.class.getPackage().getName() + "." + type)
                .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new UnexpectedErrorFault(new ExceptionCode("INVALID_TYPE"), "No SObject class for " + type);
        }
        obj.setId((String) SalesforceOrg.field(record, "Id"));
        for (Method m : obj.getClass().getMethods()) {
            if (isField(m) && m.getName().startsWith("set") && m.getParameterCount() == 1) {
                Object value = SalesforceOrg.field(record, m.getName().substring(3));
                if (value != null) {
                    Class<?> type0 = m.getParameterTypes()[0];
                    // Setters get either text or a parsed Boolean, where any text but true gives
                    // false; the generated stub deserializes each field to its declared type.
                    Object arg = (type0 == Boolean.class) ? Boolean.valueOf(value.toString()) : value.toString();
                    try {
                        m.invoke(obj, arg);
                    } catch (ReflectiveOperationException e) {
                        throw new UnexpectedErrorFault(new ExceptionCode("UNKNOWN_EXCEPTION"), e.toString());
                    }
                }
            }
        }
        return obj;
    }

    static Map<String, Object> toRecord(SObject obj) {
        Map<String, Object> record = new LinkedHashMap<String, Object>();
        for (Method m : obj.getClass().getMethods()) {
            String name = m.getName();
            if (isField(m) && m.getParameterCount() == 0 && (name.startsWith("get") || name.startsWith("is"))) {
                try {
                    Object value = m.invoke(obj);
                    if (value != null) {
                        record.put(name.substring(name.startsWith("get") ? 3 : 2), value);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return record;
    }

    private static SObject[] toSObjects(String type, List<Map<String, Object>> records) throws RemoteException {
        SObject[] objs = new SObject[records.size()];
        for (int i = 0; i < objs.length; i++) {
            objs[i] = toSObject(type, records.get(i));
        }
        return objs;
    }

    // ------------------------------------------------------------ calls

    public LoginResult login(String username, String password) throws RemoteException {
        try {
            String session = org().login(username, password);
            LoginResult result = new LoginResult();
            result.setSessionId(session);
            result.setUserId(org().checkSession(session));
            // This is the login endpoint itself, while the service returns the URL of the instance
            // that later calls must go to.
            result.setServerUrl(String.valueOf(cachedEndpoint));
            return result;
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }

    public void logout() throws RemoteException {
        org().logout(session());
    }

    public GetUserInfoResult getUserInfo() throws RemoteException {
        String userId = org().checkSession(session());
        GetUserInfoResult result = new GetUserInfoResult();
        result.setUserId(userId);
        result.setUserName(org().getUsername(userId));
        return result;
    }

    public QueryResult query(String queryString) throws RemoteException {
        session();
        try {
            SalesforceOrg.Result found = org().query(queryString);
            QueryResult result = new QueryResult();
            result.setRecords(toSObjects(found.type, found.records));
            result.setSize(found.records.size());
            // One batch with no locator, whatever the row count; the service splits large results
            // into batches, with done false and a locator for queryMore.
            result.setDone(true);
            return result;
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }

    /** Every query answers in one batch, so no locator is ever open. */
    public QueryResult queryMore(String queryLocator) throws RemoteException {
        session();
        throw new InvalidQueryLocatorFault(new ExceptionCode("INVALID_QUERY_LOCATOR"), "invalid query locator");
    }

    public SObject[] retrieve(String fieldList, String sObjectType, String[] ids) throws RemoteException {
        session();
        try {
            return toSObjects(sObjectType, org().retrieve(fieldList, sObjectType, ids));
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }

    public DescribeSObjectResult describeSObject(String sObjectType) throws RemoteException {
        session();
        try {
            java.util.Set<String> names = org().describe(sObjectType);
            for (Method m : toSObject(sObjectType, new LinkedHashMap<String, Object>()).getClass().getMethods()) {
                if (isField(m) && m.getName().startsWith("set") && m.getParameterCount() == 1) {
                    names.add(m.getName().substring(3));
                }
            }
            List<Field> fields = new ArrayList<Field>();
            for (String name : names) {
                // Each field carries only its name; the type, label and other attributes the
                // service describes stay unset.
                Field field = new Field();
                field.setName(name);
                fields.add(field);
            }
            DescribeSObjectResult result = new DescribeSObjectResult();
            result.setName(sObjectType);
            result.setFields(fields.toArray(new Field[fields.size()]));
            return result;
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }

    public SaveResult[] create(SObject[] sObjects) throws RemoteException {
        session();
        SaveResult[] results = new SaveResult[sObjects.length];
        // There is no cap on the array length, unlike the service, which rejects more than 200
        // records per create, update or delete call.
        for (int i = 0; i < sObjects.length; i++) {
            try {
                String id = org().create(sObjects[i].getClass().getSimpleName(), toRecord(sObjects[i]));
                results[i] = new SaveResult(null, id, true);
            } catch (SalesforceOrg.Fault f) {
                results[i] = new SaveResult(new Error[] {error(f)}, null, false);
            }
        }
        return results;
    }

    public SaveResult[] update(SObject[] sObjects) throws RemoteException {
        session();
        SaveResult[] results = new SaveResult[sObjects.length];
        for (int i = 0; i < sObjects.length; i++) {
            SObject obj = sObjects[i];
            try {
                org().update(obj.getClass().getSimpleName(), obj.getId(), toRecord(obj), obj.getFieldsToNull());
                results[i] = new SaveResult(null, obj.getId(), true);
            } catch (SalesforceOrg.Fault f) {
                results[i] = new SaveResult(new Error[] {error(f)}, obj.getId(), false);
            }
        }
        return results;
    }

    public DeleteResult[] delete(String[] ids) throws RemoteException {
        session();
        DeleteResult[] results = new DeleteResult[ids.length];
        for (int i = 0; i < ids.length; i++) {
            try {
                org().delete(ids[i]);
                results[i] = new DeleteResult(null, ids[i], true);
            } catch (SalesforceOrg.Fault f) {
                results[i] = new DeleteResult(new Error[] {error(f)}, ids[i], false);
            }
        }
        return results;
    }

    public SetPasswordResult setPassword(String userId, String password) throws RemoteException {
        session();
        try {
            org().setPassword(userId, password);
            return new SetPasswordResult();
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }
}

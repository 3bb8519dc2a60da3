// Stand-in for the generated Salesforce partner binding stub: each call goes to the in-memory org
// (SalesforceOrg) under the session of the SessionHeader. A record becomes an SObject whose _any holds
// one element a selected field, in the order of the select list; a relationship field ("Profile.Name")
// becomes a nested element holding type, Id and the field.
package branobex.connector.salesforce.webservices.partner;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.soap.SOAPException;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPHeaderElement;

import branobex.connector.salesforce.webservices.SalesforceOrg;

/**
 * Serves each partner call from the in-memory SalesforceOrg instead of sending SOAP to Salesforce,
 * and every call except login first checks the session carried by the SessionHeader.
 */
public class SoapBindingStub extends org.apache.axis.client.Stub {

    private static final String NS = "urn:partner.soap.sforce.com";

    public SoapBindingStub(java.net.URL endpointURL) {
        super.cachedEndpoint = endpointURL;
    }

    private static SalesforceOrg org() {
        return SalesforceOrg.get();
    }

    private static ApiFault fault(SalesforceOrg.Fault f) {
        return new ApiFault(f.getCode(), f.getMessage());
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

    private static MessageElement element(String name, Object value) throws SOAPException {
        MessageElement e = new MessageElement("", name);
        if (value != null) {
            e.addTextNode(String.valueOf(value));
        }
        return e;
    }

    static SObject toSObject(String type, List<String> fields, Map<String, Object> record) throws SOAPException {
        SObject obj = new SObject();
        obj.setType(type);
        obj.setId((String) SalesforceOrg.field(record, "Id"));
        List<MessageElement> any = new ArrayList<MessageElement>();
        Map<String, MessageElement> nested = new LinkedHashMap<String, MessageElement>();
        for (String field : fields) {
            Map.Entry<String, Object> e = new java.util.AbstractMap.SimpleEntry<String, Object>(field,
                SalesforceOrg.field(record, field));
            String name = e.getKey();
            if (name.regionMatches(true, 0, type + ".", 0, type.length() + 1)) {
                name = name.substring(type.length() + 1);
            }
            int dot = name.indexOf('.');
            if (dot < 0) {
                any.add(element(name, e.getValue()));
                continue;
            }
            // a relationship field: the related record as a nested element
            MessageElement parent = nested.get(name.substring(0, dot));
            if (parent == null) {
                parent = new MessageElement("", name.substring(0, dot));
                parent.addChildElement(element("type", name.substring(0, dot)));
                parent.addChildElement(element("Id", null));
                nested.put(name.substring(0, dot), parent);
                any.add(parent);
            }
            String rest = name.substring(dot + 1);
            // A path with more dots, such as Owner.Profile.Name, gives the Owner element a direct
            // child Name, whereas Salesforce nests one element per relationship (Owner, then
            // Profile, then Name).
            parent.addChildElement(element(rest.substring(rest.lastIndexOf('.') + 1), e.getValue()));
        }
        obj.set_any(any.toArray(new MessageElement[any.size()]));
        return obj;
    }

    private static Map<String, Object> toRecord(SObject obj) {
        Map<String, Object> record = new LinkedHashMap<String, Object>();
        if (obj.get_any() != null) {
            for (MessageElement e : obj.get_any()) {
                if (e != null && e.getName() != null && !"Id".equals(e.getName())) {
                    record.put(e.getName(), e.getValue());
                }
            }
        }
        return record;
    }

    private static SObject[] toSObjects(String type, List<String> fields, List<Map<String, Object>> records)
            throws RemoteException {
        SObject[] objs = new SObject[records.size()];
        try {
            for (int i = 0; i < objs.length; i++) {
                objs[i] = toSObject(type, fields, records.get(i));
            }
        } catch (SOAPException e) {
            throw new RemoteException(e.toString(), e);
        }
        return objs;
    }

    private static Error[] errors(SalesforceOrg.Fault f) {
        Error e = new Error();
        e.setMessage(f.getMessage());
        e.setStatusCode(f.getCode());
        return new Error[] {e};
    }

    public LoginResult login(String username, String password) throws RemoteException {
        try {
            String session = org().login(username, password);
            LoginResult result = new LoginResult();
            result.setSessionId(session);
            result.setUserId(org().checkSession(session));
            // The server URL is the endpoint this stub was built with, whereas Salesforce answers
            // with the SOAP URL of the org's own instance, which later calls are meant to use.
            result.setServerUrl(String.valueOf(cachedEndpoint));
            return result;
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }

    public void logout() throws RemoteException {
        org().logout(session());
    }

    public QueryResult query(String queryString) throws RemoteException {
        session();
        try {
            SalesforceOrg.Result found = org().query(queryString);
            QueryResult result = new QueryResult();
            result.setRecords(toSObjects(found.type, found.fields, found.records));
            result.setSize(found.records.size());
            // All matching rows come back in one batch with done true and no query locator,
            // whereas Salesforce returns at most 2000 rows a batch and gives a locator for
            // queryMore when more remain.
            result.setDone(true);
            return result;
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }

    /** Every query answers in one batch, so no locator is ever open. */
    public QueryResult queryMore(String queryLocator) throws RemoteException {
        session();
        throw new ApiFault("INVALID_QUERY_LOCATOR", "invalid query locator");
    }

    public SObject[] retrieve(String fieldList, String sObjectType, String[] ids) throws RemoteException {
        session();
        try {
            List<String> fields = new ArrayList<String>();
            for (String f : fieldList.split(",")) {
                fields.add(f.trim());
            }
            return toSObjects(sObjectType, fields, org().retrieve(fieldList, sObjectType, ids));
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }

    public DescribeSObjectResult describeSObject(String sObjectType) throws RemoteException {
        session();
        try {
            Set<String> names = new LinkedHashSet<String>(org().describe(sObjectType));
            List<Field> fields = new ArrayList<Field>();
            for (String name : names) {
                Field field = new Field();
                // Each Field gets only its name, and its type stays null, whereas Salesforce fills
                // in type, label, length and the other describe attributes.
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
        for (int i = 0; i < sObjects.length; i++) {
            results[i] = new SaveResult();
            try {
                results[i].setId(org().create(sObjects[i].getType(), toRecord(sObjects[i])));
                results[i].setSuccess(true);
            } catch (SalesforceOrg.Fault f) {
                results[i].setErrors(errors(f));
            }
        }
        return results;
    }

    public SaveResult[] update(SObject[] sObjects) throws RemoteException {
        session();
        SaveResult[] results = new SaveResult[sObjects.length];
        for (int i = 0; i < sObjects.length; i++) {
            SObject obj = sObjects[i];
            results[i] = new SaveResult();
            results[i].setId(obj.getId());
            try {
                org().update(obj.getType(), obj.getId(), toRecord(obj), obj.getFieldsToNull());
                results[i].setSuccess(true);
            } catch (SalesforceOrg.Fault f) {
                results[i].setErrors(errors(f));
            }
        }
        return results;
    }

    public DeleteResult[] delete(String[] ids) throws RemoteException {
        session();
        DeleteResult[] results = new DeleteResult[ids.length];
        for (int i = 0; i < ids.length; i++) {
            results[i] = new DeleteResult();
            results[i].setId(ids[i]);
            try {
                org().delete(ids[i]);
                results[i].setSuccess(true);
            } catch (SalesforceOrg.Fault f) {
                results[i].setErrors(errors(f));
            }
        }
        return results;
    }

    public void setPassword(String userId, String password) throws RemoteException {
        session();
        try {
            org().setPassword(userId, password);
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
    }

    /** Gives the user a new generated password; returns it. */
    public String resetPassword(String userId) throws RemoteException {
        session();
        String password = java.util.UUID.randomUUID().toString().substring(0, 12);
        try {
            org().setPassword(userId, password);
        } catch (SalesforceOrg.Fault f) {
            throw fault(f);
        }
        return password;
    }
}

/*
 * Carries the account requests for one identity plus opaque integration data, and converts to and
 * from nested maps so the plan can be rendered as JSON and rebuilt on the far side. The plan's
 * toMap calls each AccountRequest's toMap, which writes its AttributeRequests inline; the map
 * constructors read back the same keys. Lists are created on first add, so a plan or account with
 * nothing added returns null from its list getter, never an empty list.
 */
package branobex.integration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The provisioning plan handed to an integration: the account requests for
 * one identity, in a form that travels as JSON (toMap, and the map
 * constructor reading it back), with operations named by strings ("Create",
 * "Modify", "Delete", "Disable", "Enable"; "Set", "Add", "Remove" for
 * attributes) and the integration's own data.
 */
public class ProvisioningPlan {

    /**
     * Null until the first add; the getter returns this list itself, so changes through it change
     * the plan.
     */
    private List<AccountRequest> _accountRequests;
    /**
     * Passed through both conversions untouched: toMap puts this same map object into its output.
     */
    private Map _integrationData;

    public ProvisioningPlan() {
    }

    @SuppressWarnings("unchecked")
    public ProvisioningPlan(Map<String, Object> map) {
        _integrationData = (Map) map.get("integrationData");
        List<Map<String, Object>> requests = (List<Map<String, Object>>) map.get("accounts");
        if (requests != null) {
            for (Map<String, Object> request : requests) {
                // Goes through add, so an empty "accounts" list leaves _accountRequests null, and
                // toMap then omits the key, which keeps a round trip stable.
                add(new AccountRequest(request));
            }
        }
    }

    public void add(AccountRequest request) {
        if (_accountRequests == null) {
            _accountRequests = new ArrayList<AccountRequest>();
        }
        _accountRequests.add(request);
    }

    public List<AccountRequest> getAccountRequests() {
        return _accountRequests;
    }

    public Map getIntegrationData() {
        return _integrationData;
    }

    public void setIntegrationData(Map integrationData) {
        _integrationData = integrationData;
    }

    /**
     * Keys are written only when set, in the order "accounts" then "integrationData", which the
     * map constructor reads back as null when absent.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        if (_accountRequests != null) {
            List<Map<String, Object>> requests = new ArrayList<Map<String, Object>>();
            for (AccountRequest request : _accountRequests) {
                requests.add(request.toMap());
            }
            map.put("accounts", requests);
        }
        if (_integrationData != null) {
            map.put("integrationData", _integrationData);
        }
        return map;
    }

    /** The changes to one account of an application. */
    public static class AccountRequest {
        /**
         * Plain text values; nothing checks that the operation is one of the names the plan uses.
         */
        private String _application;
        private String _instance;
        private String _nativeIdentity;
        private String _operation;
        private List<AttributeRequest> _attributeRequests;

        public AccountRequest() {
        }

        /**
         * Each scalar is cast to String, so a non-string value throws ClassCastException; an
         * attribute's value is kept as parsed, whether a string, number or list.
         */
        @SuppressWarnings("unchecked")
        public AccountRequest(Map<String, Object> map) {
            _application = (String) map.get("application");
            _instance = (String) map.get("instance");
            _nativeIdentity = (String) map.get("nativeIdentity");
            _operation = (String) map.get("op");
            List<Map<String, Object>> attributes = (List<Map<String, Object>>) map.get("attributes");
            if (attributes != null) {
                for (Map<String, Object> attribute : attributes) {
                    AttributeRequest request = new AttributeRequest();
                    request.setName((String) attribute.get("name"));
                    request.setOperation((String) attribute.get("op"));
                    request.setValue(attribute.get("value"));
                    add(request);
                }
            }
        }

        public String getApplication() {
            return _application;
        }

        public void setApplication(String application) {
            _application = application;
        }

        public String getInstance() {
            return _instance;
        }

        public void setInstance(String instance) {
            _instance = instance;
        }

        public String getNativeIdentity() {
            return _nativeIdentity;
        }

        public void setNativeIdentity(String nativeIdentity) {
            _nativeIdentity = nativeIdentity;
        }

        public String getOperation() {
            return _operation;
        }

        public void setOperation(String operation) {
            _operation = operation;
        }

        public void add(AttributeRequest request) {
            if (_attributeRequests == null) {
                _attributeRequests = new ArrayList<AttributeRequest>();
            }
            _attributeRequests.add(request);
        }

        public List<AttributeRequest> getAttributeRequests() {
            return _attributeRequests;
        }

        /**
         * Unlike the plan's toMap, the four scalar keys are always written, with null values when
         * unset; "attributes" appears only once one has been added. Attribute maps are built here
         * with the keys "name", "op" and "value", the ones the map constructor reads.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            map.put("application", _application);
            map.put("instance", _instance);
            map.put("nativeIdentity", _nativeIdentity);
            map.put("op", _operation);
            if (_attributeRequests != null) {
                List<Map<String, Object>> attributes = new ArrayList<Map<String, Object>>();
                for (AttributeRequest request : _attributeRequests) {
                    Map<String, Object> attribute = new LinkedHashMap<String, Object>();
                    attribute.put("name", request.getName());
                    attribute.put("op", request.getOperation());
                    attribute.put("value", request.getValue());
                    attributes.add(attribute);
                }
                map.put("attributes", attributes);
            }
            return map;
        }
    }

    /** The change to one attribute of an account. */
    public static class AttributeRequest {
        private String _name;
        private String _operation;
        /**
         * Typed Object so one request can carry a single value or a list of them.
         */
        private Object _value;

        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        public String getOperation() {
            return _operation;
        }

        public void setOperation(String operation) {
            _operation = operation;
        }

        public Object getValue() {
            return _value;
        }

        public void setValue(Object value) {
            _value = value;
        }
    }
}

/*
 * Holds the changes to make for one identity as an ordered list of account requests and an ordered
 * list of object requests. Each request carries attribute and permission requests, and connectors
 * record results on the requests or on the plan. Lookups by application, account, attribute name
 * or target are linear scans over these lists, which stay null until the first add. The plan and
 * each request convert to and from nested maps, and getLoggingPlan uses that round trip to build a
 * masked copy. Static helpers merge, remove or keep values given either as a single object or as a
 * collection.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The changes to make for one identity: one AccountRequest per account to
 * create, change or remove on an application, and ObjectRequests for
 * other objects (groups, ...). Each request holds AttributeRequests and
 * PermissionRequests. Connectors record the outcome on the requests and
 * on the plan as ProvisioningResults.
 */
@XMLClass
public class ProvisioningPlan extends AbstractXmlObject {

    /** Application name of requests against the identity itself. */
    public static final String APP_IIQ = "IIQ";

    /** Value written in place of secrets by getLoggingPlan. */
    public static final String SECRET_MASK = "********";

    /**
     * What an attribute or permission request does to the values.
     */
    public enum Operation {
        /**
         * toMap writes these constant names and fromMap reads them back with valueOf, so renaming
         * a constant breaks maps that were already written.
         */
        Set, Add, Remove, Revoke, Retain
    }

    /**
     * What a request does to the object.
     */
    public enum ObjectOperation {
        /**
         * AccountRequest.Operation converts to and from these constants by name. Each of its
         * constants must therefore exist here under the same name, although the order may differ.
         */
        Create, Modify, Delete, Enable, Disable, Unlock, Lock
    }

    /**
     * Both request lists stay null until add or addRequest is first called, so readers either
     * check for null or go through getAllRequests.
     */
    List<AccountRequest> _accountRequests;
    List<ObjectRequest> _objectRequests;
    Identity _identity;
    /**
     * Read through getNativeIdentity, which falls back to the identity's name when this field is
     * null.
     */
    String _nativeIdentity;
    String _comments;
    String _targetIntegration;
    Source _source;
    Attributes<String, Object> _arguments;
    List<Identity> _requesters;
    List<ProvisioningTarget> _provisioningTargets;
    /**
     * The plan-level result. When it is set, it alone decides isFullyCommitted and makes
     * hasBeenExecuted true.
     */
    ProvisioningResult _result;

    public ProvisioningPlan() {
    }

    /**
     * Rebuilds a plan from its map form (see toMap).
     */
    @SuppressWarnings("unchecked")
    public ProvisioningPlan(Map<String, Object> map) {
        // A null map leaves an empty plan, the same as the no-argument constructor.
        if (map == null) {
            return;
        }
        // The "identity" entry holds a name rather than an Identity, so the identity object is not
        // restored. A value there that is not a String throws ClassCastException.
        _nativeIdentity = (String) map.get("identity");
        _comments = (String) map.get("comments");
        _targetIntegration = (String) map.get("targetIntegration");
        // A non-map value for the arguments is skipped, as are non-map elements in the request
        // lists below, instead of causing a failure.
        if (map.get("arguments") instanceof Map) {
            _arguments = new Attributes<>((Map<String, Object>) map.get("arguments"));
        }
        Object accounts = map.get("accounts");
        if (accounts instanceof Collection) {
            for (Object o : (Collection<Object>) accounts) {
                if (o instanceof Map) {
                    // Each element becomes a new request filled by fromMap and appended through
                    // add, so the order of the list in the map is kept.
                    AccountRequest req = new AccountRequest();
                    req.fromMap((Map<String, Object>) o);
                    add(req);
                }
            }
        }
        Object objects = map.get("objectRequests");
        if (objects instanceof Collection) {
            for (Object o : (Collection<Object>) objects) {
                if (o instanceof Map) {
                    ObjectRequest req = new ObjectRequest();
                    req.fromMap((Map<String, Object>) o);
                    addRequest(req);
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<AccountRequest> getAccountRequests() {
        return _accountRequests;
    }

    /**
     * The list passed in is kept, not copied, so later calls to add append to the caller's list
     * object; setObjectRequests works the same way.
     */
    public void setAccountRequests(List<AccountRequest> requests) {
        _accountRequests = requests;
    }

    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<ObjectRequest> getObjectRequests() {
        return _objectRequests;
    }

    public void setObjectRequests(List<ObjectRequest> requests) {
        _objectRequests = requests;
    }

    @XMLProperty
    public Identity getIdentity() {
        return _identity;
    }

    public void setIdentity(Identity identity) {
        _identity = identity;
    }

    /** Name of the identity the plan is for. */
    @XMLProperty
    public String getNativeIdentity() {
        // Example: with _nativeIdentity null and an identity named "u100", this returns "u100".
        // Once a native identity is set explicitly, that value wins even if it differs from the
        // identity's name.
        if (_nativeIdentity == null && _identity != null) {
            return _identity.getName();
        }
        return _nativeIdentity;
    }

    public void setNativeIdentity(String nativeIdentity) {
        _nativeIdentity = nativeIdentity;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getComments() {
        return _comments;
    }

    public void setComments(String comments) {
        _comments = comments;
    }

    /** The integration (or application) the plan is sent to. */
    @XMLProperty
    public String getTargetIntegration() {
        return _targetIntegration;
    }

    public void setTargetIntegration(String target) {
        _targetIntegration = target;
    }

    @XMLProperty
    public Source getSource() {
        return _source;
    }

    public void setSource(Source source) {
        _source = source;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getArguments() {
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> arguments) {
        _arguments = arguments;
    }

    /**
     * Returns null when there are no arguments, rather than failing.
     */
    public String getString(String name) {
        return (_arguments == null) ? null : _arguments.getString(name);
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Identity> getRequesters() {
        return _requesters;
    }

    public void setRequesters(List<Identity> requesters) {
        _requesters = requesters;
    }

    /**
     * A null requester is ignored, and a requester already in the list by equals is not added
     * again, so repeated calls leave no duplicates.
     */
    public void addRequester(Identity requester) {
        if (requester != null) {
            if (_requesters == null) {
                _requesters = new ArrayList<>();
            }
            if (!_requesters.contains(requester)) {
                _requesters.add(requester);
            }
        }
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ProvisioningTarget> getProvisioningTargets() {
        return _provisioningTargets;
    }

    public void setProvisioningTargets(List<ProvisioningTarget> targets) {
        _provisioningTargets = targets;
    }

    @XMLProperty
    public ProvisioningResult getResult() {
        return _result;
    }

    public void setResult(ProvisioningResult result) {
        _result = result;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Requests
    //
    //////////////////////////////////////////////////////////////////////

    public void add(AccountRequest request) {
        // A null request is ignored. The list is created on first use and keeps insertion order,
        // which getAllRequests and toMap preserve.
        if (request != null) {
            if (_accountRequests == null) {
                _accountRequests = new ArrayList<>();
            }
            _accountRequests.add(request);
        }
    }

    public void addRequest(ObjectRequest request) {
        if (request != null) {
            if (_objectRequests == null) {
                _objectRequests = new ArrayList<>();
            }
            _objectRequests.add(request);
        }
    }

    /** The account requests for the application. */
    public List<AccountRequest> getAccountRequests(String application) {
        // Objects.equals lets a null application select the requests that name no application. The
        // result is always a new list, empty when nothing matches.
        List<AccountRequest> list = new ArrayList<>();
        if (_accountRequests != null) {
            for (AccountRequest req : _accountRequests) {
                if (Objects.equals(application, req.getApplication())) {
                    list.add(req);
                }
            }
        }
        return list;
    }

    /** The account requests for the account of the application. */
    public List<AccountRequest> getAccountRequests(String application, String nativeIdentity) {
        List<AccountRequest> list = new ArrayList<>();
        // Filters the per-application result further, so both the application and the native
        // identity must match; null matches null.
        for (AccountRequest req : getAccountRequests(application)) {
            if (Objects.equals(nativeIdentity, req.getNativeIdentity())) {
                list.add(req);
            }
        }
        return list;
    }

    /** Account requests followed by object requests. */
    public List<AbstractRequest> getAllRequests() {
        // Account requests always come before object requests, so callers that take the first hit
        // prefer an account request.
        List<AbstractRequest> all = new ArrayList<>();
        if (_accountRequests != null) {
            all.addAll(_accountRequests);
        }
        if (_objectRequests != null) {
            all.addAll(_objectRequests);
        }
        return all;
    }

    /** The applications the requests are for, each once. */
    public List<String> getApplicationNames() {
        List<String> names = new ArrayList<>();
        for (AbstractRequest req : getAllRequests()) {
            // Names keep the order in which they are first seen, and null application names are
            // left out. The contains check makes this quadratic in the number of requests.
            if (req.getApplication() != null && !names.contains(req.getApplication())) {
                names.add(req.getApplication());
            }
        }
        return names;
    }

    /** The account request against the identity itself, if any. */
    public AccountRequest getIDMAccountRequest() {
        // Matches on each request's application being APP_IIQ, not on the plan's target
        // integration. When several requests match, the first one is taken.
        List<AccountRequest> list = getAccountRequests(APP_IIQ);
        return list.isEmpty() ? null : list.get(0);
    }

    public AccountRequest getIIQAccountRequest() {
        return getIDMAccountRequest();
    }

    /** Whether the plan is for the identity itself rather than an integration. */
    public boolean isIIQ() {
        // Checks only the plan's target integration, so a plan can hold an APP_IIQ account request
        // and still return false here.
        return APP_IIQ.equals(_targetIntegration);
    }

    /**
     * The request of the same kind for the same object (application,
     * instance, native identity, and object type for object requests).
     */
    public AbstractRequest getMatchingRequest(AbstractRequest src) {
        if (src == null) {
            return null;
        }
        // The runtime class must be exactly the same, so an AccountRequest never matches an
        // ObjectRequest. Type is compared only for object requests, which means account requests
        // with a null type and with type "account" still match each other. If src is itself in the
        // plan, src is returned.
        for (AbstractRequest req : getAllRequests()) {
            if (req.getClass() == src.getClass()
                && Objects.equals(req.getApplication(), src.getApplication())
                && Objects.equals(req.getInstance(), src.getInstance())
                && Objects.equals(req.getNativeIdentity(), src.getNativeIdentity())
                && (!(req instanceof ObjectRequest) || Objects.equals(req.getType(), src.getType()))) {
                return req;
            }
        }
        return null;
    }

    /** Whether there is no request. */
    public boolean isEmpty() {
        // Attribute-level contents are not looked at, so a plan holding one request with no
        // attribute requests is not empty.
        return getAllRequests().isEmpty();
    }

    /** Whether the plan or any request has a result. */
    public boolean hasBeenExecuted() {
        // Only plan and request results count. Results recorded only on attribute or permission
        // requests leave this false.
        if (_result != null) {
            return true;
        }
        for (AbstractRequest req : getAllRequests()) {
            if (req.getResult() != null) {
                return true;
            }
        }
        return false;
    }

    /** Whether the plan or any request is to be retried. */
    public boolean needsRetry() {
        // A plan result that is not a retry does not end the check; the requests are still
        // examined.
        if (_result != null && _result.isRetry()) {
            return true;
        }
        for (AbstractRequest req : getAllRequests()) {
            if (req.getResult() != null && req.getResult().isRetry()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether everything was committed: the plan result when there is one,
     * else every request result.
     */
    public boolean isFullyCommitted() {
        // A plan result overrides the requests completely, even when some request result is not
        // committed.
        if (_result != null) {
            return _result.isCommitted();
        }
        List<AbstractRequest> all = getAllRequests();
        // A plan with no requests and no result counts as not committed.
        if (all.isEmpty()) {
            return false;
        }
        for (AbstractRequest req : all) {
            // A single request without a result, or with an uncommitted one, is enough to return
            // false.
            if (req.getResult() == null || !req.getResult().isCommitted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The plan as a map: identity, comments, targetIntegration, arguments,
     * "accounts" and "objectRequests" as lists of request maps.
     */
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps keys in insertion order, so the map iterates and prints in a stable
        // order. "identity" is always present, possibly null; the other keys appear only when
        // their fields are set.
        Map<String, Object> map = new LinkedHashMap<>();
        // The Identity object, source, requesters, provisioning targets and plan result are not
        // written here, so they do not survive a round trip through the map constructor.
        map.put("identity", getNativeIdentity());
        if (_comments != null) {
            map.put("comments", _comments);
        }
        if (_targetIntegration != null) {
            map.put("targetIntegration", _targetIntegration);
        }
        if (_arguments != null) {
            // The arguments are copied into a new LinkedHashMap, so changing the returned map does
            // not change this plan's arguments.
            map.put("arguments", new LinkedHashMap<>(_arguments));
        }
        if (_accountRequests != null) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (AccountRequest req : _accountRequests) {
                list.add(req.toMap());
            }
            map.put("accounts", list);
        }
        if (_objectRequests != null) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (ObjectRequest req : _objectRequests) {
                list.add(req.toMap());
            }
            map.put("objectRequests", list);
        }
        return map;
    }

    /**
     * A copy of the plan safe to log: values of attributes and arguments
     * whose name contains "password" are masked.
     */
    public static ProvisioningPlan getLoggingPlan(ProvisioningPlan src) {
        if (src == null) {
            return null;
        }
        // The copy is built from toMap, so it carries only what toMap writes, and its argument
        // maps come from new LinkedHashMap copies. Masking below therefore never changes src. Only
        // the identity object is restored by hand.
        ProvisioningPlan copy = new ProvisioningPlan(src.toMap());
        copy._identity = src._identity;
        for (AbstractRequest req : copy.getAllRequests()) {
            maskSecrets(req.getArguments());
            if (req.getAttributeRequests() != null) {
                for (AttributeRequest att : req.getAttributeRequests()) {
                    // A value is replaced only when the attribute request's own name contains
                    // "password" in any case, and null values stay null. Permission requests and
                    // their arguments are not masked.
                    if (isSecret(att.getName()) && att.getValue() != null) {
                        att.setValue(SECRET_MASK);
                    }
                    maskSecrets(att.getArguments());
                }
            }
        }
        maskSecrets(copy.getArguments());
        return copy;
    }

    static boolean isSecret(String name) {
        // A case-insensitive substring test: "newPassword" and "PASSWORD_HINT" match, while "pwd"
        // does not.
        return name != null && name.toLowerCase().contains("password");
    }

    static void maskSecrets(Map<String, Object> map) {
        if (map != null) {
            // Map.Entry.setValue changes the entry in place without adding or removing keys, which
            // Java allows while the entry set is being iterated.
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (isSecret(e.getKey()) && e.getValue() != null) {
                    e.setValue(SECRET_MASK);
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Value arithmetic
    //
    //////////////////////////////////////////////////////////////////////

    static List<Object> asList(Object o) {
        // Copies a collection's elements into a new list, wraps a single value, and gives an empty
        // list for null. Callers can therefore change the result without touching the input.
        List<Object> list = new ArrayList<>();
        if (o instanceof Collection) {
            list.addAll((Collection<?>) o);
        } else if (o != null) {
            list.add(o);
        }
        return list;
    }

    /** The current values followed by the new ones they lack; null when empty. */
    public static Object addValues(Object newValues, Object current) {
        // Example: current ["a","b"] with new ["b","c"] gives ["a","b","c"], and current "a" with
        // new null gives ["a"]. Duplicates already in current are kept, and the result is always a
        // List, even for a single value.
        List<Object> result = asList(current);
        for (Object o : asList(newValues)) {
            if (!result.contains(o)) {
                result.add(o);
            }
        }
        return result.isEmpty() ? null : result;
    }

    /** The current values without the given ones; null when none are left. */
    public static Object removeValues(Object values, Object current) {
        List<Object> result = asList(current);
        // removeAll drops every occurrence by equals. Example: current ["a","b","a"] minus "a"
        // gives ["b"]. Removing everything gives null, not an empty list.
        result.removeAll(asList(values));
        return result.isEmpty() ? null : result;
    }

    /**
     * The current values that are among the given ones, compared as is or
     * without case; null when none are left.
     */
    public static Object retainValues(Object values, Object current, boolean ignoreCase) {
        // Keeps the order and duplicates of current. Example: current ["Admin","user"] with values
        // ["admin"] gives ["Admin"] when ignoreCase is true and null when it is false. Case
        // folding applies only when both values are strings; other types are compared with equals.
        List<Object> keep = asList(values);
        List<Object> result = new ArrayList<>();
        for (Object o : asList(current)) {
            for (Object k : keep) {
                boolean same = ignoreCase && o instanceof String && k instanceof String
                    ? ((String) o).equalsIgnoreCase((String) k) : Objects.equals(o, k);
                if (same) {
                    result.add(o);
                    break;
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // AbstractRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A request for one object on one application.
     */
    public abstract static class AbstractRequest extends AbstractXmlObject {

        String _application;
        String _unmappedApplication;
        String _instance;
        String _nativeIdentity;
        /**
         * A null type means the request is for an account; see isAccountRequest.
         */
        String _type;
        /**
         * Stored as an ObjectOperation even for account requests; AccountRequest converts it to
         * its own enum by name.
         */
        ObjectOperation _op;
        String _comments;
        String _trackingId;
        String _targetIntegration;
        Attributes<String, Object> _arguments;
        List<AttributeRequest> _attributeRequests;
        List<PermissionRequest> _permissionRequests;
        ProvisioningResult _result;

        @XMLProperty
        public String getApplication() {
            return _application;
        }

        public void setApplication(String application) {
            _application = application;
        }

        /** The application the request names (by id or name), or null. */
        public Application getApplication(branobex.api.BranoBexContext context) throws branobex.tools.GeneralException {
            // Looks the application up on every call, with no caching, and returns null without a
            // lookup when no application is set.
            return (_application == null) ? null : context.getObject(Application.class, _application);
        }

        public String getApplicationName() {
            return _application;
        }

        /** The application named before a proxy renamed the request. */
        @XMLProperty
        public String getUnmappedApplication() {
            return _unmappedApplication;
        }

        public void setUnmappedApplication(String application) {
            _unmappedApplication = application;
        }

        @XMLProperty
        public String getInstance() {
            return _instance;
        }

        public void setInstance(String instance) {
            _instance = instance;
        }

        @XMLProperty
        public String getNativeIdentity() {
            return _nativeIdentity;
        }

        public void setNativeIdentity(String nativeIdentity) {
            _nativeIdentity = nativeIdentity;
        }

        /** Object type (schema) the request is for; null for accounts. */
        @XMLProperty
        public String getType() {
            return _type;
        }

        public void setType(String type) {
            _type = type;
        }

        @XMLProperty
        public ObjectOperation getOp() {
            return _op;
        }

        public void setOp(ObjectOperation op) {
            _op = op;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public String getComments() {
            return _comments;
        }

        public void setComments(String comments) {
            _comments = comments;
        }

        @XMLProperty
        public String getTrackingId() {
            return _trackingId;
        }

        public void setTrackingId(String trackingId) {
            _trackingId = trackingId;
        }

        @XMLProperty
        public String getTargetIntegration() {
            return _targetIntegration;
        }

        public void setTargetIntegration(String target) {
            _targetIntegration = target;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Attributes<String, Object> getArguments() {
            return _arguments;
        }

        public void setArguments(Attributes<String, Object> arguments) {
            _arguments = arguments;
        }

        public Object getArgument(String name) {
            return (_arguments == null) ? null : _arguments.get(name);
        }

        /**
         * Creates the arguments map on first use, so getArgument returns null until then.
         */
        public void addArgument(String name, Object value) {
            if (_arguments == null) {
                _arguments = new Attributes<>();
            }
            _arguments.putClean(name, value);
        }

        /**
         * get and put are aliases for getArgument and addArgument and work on the same map.
         */
        public Object get(String name) {
            return getArgument(name);
        }

        public void put(String name, Object value) {
            addArgument(name, value);
        }

        public String getString(String name) {
            return (_arguments == null) ? null : _arguments.getString(name);
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<AttributeRequest> getAttributeRequests() {
            return _attributeRequests;
        }

        public void setAttributeRequests(List<AttributeRequest> requests) {
            _attributeRequests = requests;
        }

        /** The attribute requests for the attribute name. */
        public List<AttributeRequest> getAttributeRequests(String name) {
            // Scans in list order, and the first element of the result is what getAttributeRequest
            // returns. A null name matches attribute requests that have no name.
            List<AttributeRequest> list = new ArrayList<>();
            if (_attributeRequests != null) {
                for (AttributeRequest req : _attributeRequests) {
                    if (Objects.equals(name, req.getName())) {
                        list.add(req);
                    }
                }
            }
            return list;
        }

        /** The first attribute request for the attribute name. */
        public AttributeRequest getAttributeRequest(String name) {
            List<AttributeRequest> list = getAttributeRequests(name);
            return list.isEmpty() ? null : list.get(0);
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<PermissionRequest> getPermissionRequests() {
            return _permissionRequests;
        }

        public void setPermissionRequests(List<PermissionRequest> requests) {
            _permissionRequests = requests;
        }

        /** The permission requests for the target. */
        public List<PermissionRequest> getPermissionRequests(String target) {
            List<PermissionRequest> list = new ArrayList<>();
            if (_permissionRequests != null) {
                for (PermissionRequest req : _permissionRequests) {
                    if (Objects.equals(target, req.getTarget())) {
                        list.add(req);
                    }
                }
            }
            return list;
        }

        /** Adds an attribute or permission request to its list. */
        public void add(GenericRequest req) {
            // Sorts by runtime type: a PermissionRequest goes to the permission list and an
            // AttributeRequest to the attribute list. Null, or any other GenericRequest, is
            // dropped without notice.
            if (req instanceof PermissionRequest) {
                if (_permissionRequests == null) {
                    _permissionRequests = new ArrayList<>();
                }
                _permissionRequests.add((PermissionRequest) req);
            } else if (req instanceof AttributeRequest) {
                if (_attributeRequests == null) {
                    _attributeRequests = new ArrayList<>();
                }
                _attributeRequests.add((AttributeRequest) req);
            }
        }

        /**
         * Each element goes through add, so null elements are skipped.
         */
        public void addAll(List<AttributeRequest> reqs) {
            if (reqs != null) {
                for (AttributeRequest r : reqs) {
                    add(r);
                }
            }
        }

        public void remove(GenericRequest req) {
            // Anything that is not a PermissionRequest, null included, is removed from the
            // attribute list. List.remove compares by equals and removes only the first match.
            if (req instanceof PermissionRequest) {
                if (_permissionRequests != null) {
                    _permissionRequests.remove(req);
                }
            } else if (_attributeRequests != null) {
                _attributeRequests.remove(req);
            }
        }

        @XMLProperty
        public ProvisioningResult getResult() {
            return _result;
        }

        public void setResult(ProvisioningResult result) {
            _result = result;
        }

        /** Whether this is a request for an account (no type, or "account"). */
        public boolean isAccountRequest() {
            // The comparison ignores case. ObjectRequest overrides this to return false even when
            // its type is null.
            return _type == null || "account".equalsIgnoreCase(_type);
        }

        /** Whether this is a request for a group. */
        public boolean isGroupRequest() {
            return "group".equalsIgnoreCase(_type);
        }

        /** Whether there is no attribute or permission request. */
        public boolean isEmpty() {
            // True when both lists are null or empty; arguments are not considered.
            return (_attributeRequests == null || _attributeRequests.isEmpty())
                && (_permissionRequests == null || _permissionRequests.isEmpty());
        }

        /**
         * The request as a map: application, instance, nativeIdentity, type,
         * op, arguments, and "attributes" and "permissions" as lists of maps.
         */
        public Map<String, Object> toMap() {
            // application and nativeIdentity are always written, possibly as null; other keys are
            // written only when set. unmappedApplication, targetIntegration and result are never
            // written, so fromMap cannot restore them.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("application", _application);
            if (_instance != null) {
                map.put("instance", _instance);
            }
            map.put("nativeIdentity", _nativeIdentity);
            if (_type != null) {
                map.put("type", _type);
            }
            if (_op != null) {
                // The op is written by name, which fromMap reads back with
                // ObjectOperation.valueOf.
                map.put("op", _op.name());
            }
            if (_comments != null) {
                map.put("comments", _comments);
            }
            if (_trackingId != null) {
                map.put("trackingId", _trackingId);
            }
            if (_arguments != null) {
                map.put("arguments", new LinkedHashMap<>(_arguments));
            }
            if (_attributeRequests != null) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (AttributeRequest r : _attributeRequests) {
                    list.add(r.toMap());
                }
                map.put("attributes", list);
            }
            if (_permissionRequests != null) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (PermissionRequest r : _permissionRequests) {
                    list.add(r.toMap());
                }
                map.put("permissions", list);
            }
            return map;
        }

        @SuppressWarnings("unchecked")
        void fromMap(Map<String, Object> map) {
            // String entries are cast directly, so a non-string value throws ClassCastException;
            // missing keys leave the fields null.
            _application = (String) map.get("application");
            _instance = (String) map.get("instance");
            _nativeIdentity = (String) map.get("nativeIdentity");
            _type = (String) map.get("type");
            _comments = (String) map.get("comments");
            _trackingId = (String) map.get("trackingId");
            if (map.get("op") != null) {
                // An op name that matches no ObjectOperation constant makes valueOf throw
                // IllegalArgumentException.
                _op = ObjectOperation.valueOf(map.get("op").toString());
            }
            if (map.get("arguments") instanceof Map) {
                _arguments = new Attributes<>((Map<String, Object>) map.get("arguments"));
            }
            if (map.get("attributes") instanceof Collection) {
                // Unlike the plan constructor, elements are cast to Map without a check, so a
                // non-map element throws ClassCastException. Requests are appended through add,
                // after any already in the lists.
                for (Object o : (Collection<Object>) map.get("attributes")) {
                    AttributeRequest r = new AttributeRequest();
                    r.fromMap((Map<String, Object>) o);
                    add(r);
                }
            }
            if (map.get("permissions") instanceof Collection) {
                for (Object o : (Collection<Object>) map.get("permissions")) {
                    PermissionRequest r = new PermissionRequest();
                    r.fromMap((Map<String, Object>) o);
                    add(r);
                }
            }
        }

        @Override
        public String toString() {
            // Built from toMap, so the text leaves out every field toMap does not write.
            return toMap().toString();
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // AccountRequest, ObjectRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A request for an account of the identity on an application.
     */
    @XMLClass
    public static class AccountRequest extends AbstractRequest {

        /** The account operations, named as the object operations. */
        public enum Operation {
            /**
             * Constant names must match ObjectOperation, because getOperation and setOperation
             * convert by name.
             */
            Create, Modify, Delete, Enable, Disable, Lock, Unlock
        }

        /** Argument holding the comma separated assignment ids. */
        public static final String ATT_ASSIGNMENT_IDS = "assignmentIds";
        /** Argument naming the role the request comes from. */
        public static final String ATT_SOURCE_ROLE = "sourceRole";

        public AccountRequest() {
        }

        /**
         * setOperation stores op as the ObjectOperation with the same name.
         */
        public AccountRequest(Operation op, String application, String instance, String nativeIdentity) {
            setOperation(op);
            _application = application;
            _instance = instance;
            _nativeIdentity = nativeIdentity;
        }

        /** A copy of src: the same settings and copies of its request lists. */
        public AccountRequest(AccountRequest src) {
            // The request lists are new, but the AttributeRequest and PermissionRequest objects in
            // them, and the result, are shared with src. Changing one of those objects changes
            // both requests.
            _application = src._application;
            _unmappedApplication = src._unmappedApplication;
            _instance = src._instance;
            _nativeIdentity = src._nativeIdentity;
            _type = src._type;
            _op = src._op;
            _comments = src._comments;
            _trackingId = src._trackingId;
            _targetIntegration = src._targetIntegration;
            _result = src._result;
            if (src._arguments != null) {
                _arguments = new Attributes<>(src._arguments);
            }
            if (src._attributeRequests != null) {
                _attributeRequests = new ArrayList<>(src._attributeRequests);
            }
            if (src._permissionRequests != null) {
                _permissionRequests = new ArrayList<>(src._permissionRequests);
            }
        }

        public Operation getOperation() {
            // Example: an _op of ObjectOperation.Lock becomes Operation.Lock, and null stays null.
            return (_op == null) ? null : Operation.valueOf(_op.name());
        }

        public void setOperation(Operation op) {
            _op = (op == null) ? null : ObjectOperation.valueOf(op.name());
        }

        public String getSourceRole() {
            return getString(ATT_SOURCE_ROLE);
        }

        /** The assignment ids from the comma separated argument. */
        public List<String> getAssignmentIdList() {
            Object o = getArgument(ATT_ASSIGNMENT_IDS);
            // Returns null, not an empty list, when the argument is missing.
            return (o == null) ? null : Attributes.toList(o);
        }
    }

    /**
     * A request for a non-account object (a group, ...) of an application.
     */
    @XMLClass
    public static class ObjectRequest extends AbstractRequest {

        /** Argument that marks a request to be recorded but not sent to the application. */
        public static final String ATT_OBJ_REQ_NO_PROVISIONING = "noProvisioning";

        public ObjectRequest() {
        }

        @Override
        public boolean isAccountRequest() {
            // Object requests are never account requests, whatever their type.
            return false;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // GenericRequest, AttributeRequest, PermissionRequest
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A change to one attribute or permission of the object.
     */
    public abstract static class GenericRequest extends AbstractXmlObject {

        String _name;
        String _unmappedName;
        /**
         * Uses the plan's Operation (Set, Add, Remove, ...), not an object operation. getOp and
         * getOperation read this same field.
         */
        Operation _operation;
        /**
         * Either a single value or a collection of values; the plan's static value helpers accept
         * both forms.
         */
        Object _value;
        String _displayValue;
        String _comments;
        String _trackingId;
        Date _addDate;
        Date _removeDate;
        Attributes<String, Object> _arguments;
        ProvisioningResult _result;

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        /** Sets the name from any value, as its text. */
        public void setName(Object name) {
            // Any object is stored as its toString, and null stays null.
            _name = (name == null) ? null : name.toString();
        }

        /** The name as written in XML. */
        public String getNameXml() {
            return _name;
        }

        /** The name before a proxy mapped it. */
        @XMLProperty
        public String getUnmappedName() {
            return _unmappedName;
        }

        public void setUnmappedName(String name) {
            _unmappedName = name;
        }

        @XMLProperty
        public Operation getOperation() {
            return _operation;
        }

        public void setOperation(Operation op) {
            _operation = op;
        }

        /**
         * An alias of getOperation over the same field.
         */
        public Operation getOp() {
            return _operation;
        }

        public void setOp(Operation op) {
            _operation = op;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public Object getValue() {
            return _value;
        }

        public void setValue(Object value) {
            _value = value;
        }

        /** The value when it is a string (the XML attribute form), else null. */
        public String getValueXmlAttribute() {
            return (_value instanceof String) ? (String) _value : null;
        }

        public void setValueXmlAttribute(String value) {
            _value = value;
        }

        @XMLProperty
        public String getDisplayValue() {
            return _displayValue;
        }

        public void setDisplayValue(String displayValue) {
            _displayValue = displayValue;
        }

        @XMLProperty(mode = SerializationMode.ELEMENT)
        public String getComments() {
            return _comments;
        }

        public void setComments(String comments) {
            _comments = comments;
        }

        @XMLProperty
        public String getTrackingId() {
            return _trackingId;
        }

        public void setTrackingId(String trackingId) {
            _trackingId = trackingId;
        }

        /** When an added value takes effect (sunrise). */
        @XMLProperty
        public Date getAddDate() {
            return _addDate;
        }

        public void setAddDate(Date date) {
            _addDate = date;
        }

        /** When an added value is taken away again (sunset). */
        @XMLProperty
        public Date getRemoveDate() {
            return _removeDate;
        }

        public void setRemoveDate(Date date) {
            _removeDate = date;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Attributes<String, Object> getArguments() {
            return _arguments;
        }

        public void setArguments(Attributes<String, Object> arguments) {
            _arguments = arguments;
        }

        public Attributes<String, Object> getArgs() {
            return _arguments;
        }

        public boolean hasArguments() {
            // False for both a null map and an empty one.
            return _arguments != null && !_arguments.isEmpty();
        }

        public Object get(String name) {
            return (_arguments == null) ? null : _arguments.get(name);
        }

        /**
         * Creates the arguments map on first use.
         */
        public void put(String name, Object value) {
            if (_arguments == null) {
                _arguments = new Attributes<>();
            }
            _arguments.putClean(name, value);
        }

        public Object remove(String name) {
            // Returns the removed value, or null when there was no such entry or no map at all.
            return (_arguments == null) ? null : _arguments.remove(name);
        }

        public String getString(String name) {
            return (_arguments == null) ? null : _arguments.getString(name);
        }

        public boolean getBoolean(String name) {
            // False when there are no arguments.
            return _arguments != null && _arguments.getBoolean(name);
        }

        @XMLProperty
        public ProvisioningResult getResult() {
            return _result;
        }

        public void setResult(ProvisioningResult result) {
            _result = result;
        }

        void copyFrom(GenericRequest src) {
            // The value and result are shared with src by reference; only the arguments map is
            // rebuilt, so a mutable value such as a list is shared.
            _name = src._name;
            _unmappedName = src._unmappedName;
            _operation = src._operation;
            _value = src._value;
            _displayValue = src._displayValue;
            _comments = src._comments;
            _trackingId = src._trackingId;
            _addDate = src._addDate;
            _removeDate = src._removeDate;
            _result = src._result;
            if (src._arguments != null) {
                _arguments = new Attributes<>(src._arguments);
            }
        }

        /** The request as a map: name, op, value, arguments. */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new LinkedHashMap<>();
            // name and value are always written, possibly as null. unmappedName, displayValue,
            // comments, trackingId, both dates and the result are not written, so a round trip
            // through fromMap loses them.
            map.put("name", _name);
            if (_operation != null) {
                map.put("op", _operation.name());
            }
            map.put("value", _value);
            if (_arguments != null) {
                map.put("arguments", new LinkedHashMap<>(_arguments));
            }
            return map;
        }

        @SuppressWarnings("unchecked")
        void fromMap(Map<String, Object> map) {
            _name = (String) map.get("name");
            if (map.get("op") != null) {
                // Uses ProvisioningPlan.Operation.valueOf, so an unknown name throws
                // IllegalArgumentException.
                _operation = Operation.valueOf(map.get("op").toString());
            }
            // The value is taken as is, so a list stays the same list object as in the map.
            _value = map.get("value");
            if (map.get("arguments") instanceof Map) {
                _arguments = new Attributes<>((Map<String, Object>) map.get("arguments"));
            }
        }

        @Override
        public String toString() {
            return toMap().toString();
        }
    }

    /**
     * A change to the values of one attribute.
     */
    @XMLClass
    public static class AttributeRequest extends GenericRequest {

        public AttributeRequest() {
        }

        /**
         * The value is not copied; the request holds the caller's object.
         */
        public AttributeRequest(String name, Operation op, Object value) {
            _name = name;
            _operation = op;
            _value = value;
        }

        /** A request to set the attribute to the value. */
        public AttributeRequest(String name, Object value) {
            this(name, Operation.Set, value);
        }

        /** A copy of src (its arguments map copied). */
        public AttributeRequest(AttributeRequest src) {
            // copyFrom rebuilds the arguments map but shares the value and result with src.
            copyFrom(src);
        }

        @Override
        public AttributeRequest clone() {
            // Goes through the copy constructor rather than Object.clone, so the copy shares the
            // same objects that constructor shares.
            return new AttributeRequest(this);
        }
    }

    /**
     * A change to the rights held on one target; the name is the target and
     * the value the rights.
     */
    @XMLClass
    public static class PermissionRequest extends GenericRequest {

        public PermissionRequest() {
        }

        public PermissionRequest(String target, Operation op, String rights) {
            // The target is kept in the name field and the rights in the value, so getName and
            // getTarget return the same string.
            _name = target;
            _operation = op;
            _value = rights;
        }

        public String getTarget() {
            return _name;
        }

        public void setTarget(String target) {
            _name = target;
        }

        /** The rights as a comma separated string. */
        public String getRights() {
            // A collection value is joined with commas after String.valueOf on each element, so a
            // null element appears as "null". Example: ["read","write"] gives "read,write".
            if (_value instanceof Collection) {
                List<String> list = new ArrayList<>();
                for (Object o : (Collection<?>) _value) {
                    list.add(String.valueOf(o));
                }
                return String.join(",", list);
            }
            return (_value == null) ? null : _value.toString();
        }

        public void setRights(String rights) {
            _value = rights;
        }

        public List<String> getRightsList() {
            List<String> list = new ArrayList<>();
            String rights = getRights();
            if (rights != null) {
                // Pieces are trimmed and blank ones dropped, so "read, ,write " gives [read,
                // write].
                for (String r : rights.split(",")) {
                    if (!r.trim().isEmpty()) {
                        list.add(r.trim());
                    }
                }
            }
            return list;
        }
    }
}

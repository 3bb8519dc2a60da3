/*
 * Connects an application to an IDM server over SPML through a LighthouseClient: it reads users
 * and their resource accounts, and it applies provisioning plans. Reads go through getObject or
 * IDMObjectIterator. The iterator first searches for the ids of all matching objects, then fetches
 * each view with getIDMObject and turns it into ResourceObjects with buildObject. When
 * includeResources is on for accounts, it instead uses buildWSUserObject plus one object per
 * resource account, which buildAccountObjects parses out of the view paths. provision compiles a
 * plan into the shared _spml fields (one add, one modify, and lists of deletes, enables, disables
 * and password requests), then sends them in a fixed order. Every SPML call goes through
 * sendRequestWithRetries, which logs in again and resends when a failed response mentions a
 * credentials timeout.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openspml.client.LighthouseClient;
import org.openspml.client.SOAPMonitor;
import org.openspml.client.SOAPMonitorListener;
import org.openspml.message.AddRequest;
import org.openspml.message.Attribute;
import org.openspml.message.DeleteRequest;
import org.openspml.message.ExtendedRequest;
import org.openspml.message.FilterTerm;
import org.openspml.message.Identifier;
import org.openspml.message.Modification;
import org.openspml.message.ModifyRequest;
import org.openspml.message.SearchRequest;
import org.openspml.message.SearchResponse;
import org.openspml.message.SearchResult;
import org.openspml.message.SpmlRequest;
import org.openspml.message.SpmlResponse;
import org.openspml.util.SpmlException;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ManagedResource;
import branobex.object.ProvisioningConfig;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The _spml fields further down hold the working state of one provision call; provision resets
 * them at its start and compilePlan fills them.
 */
public class SunIDMConnector extends ProvisioningConnector {

    /**
     * 
     * Instances of this class are returned by the connector.
     * 
     *  
     */
    protected class IDMObjectIterator extends AbstractObjectIterator {

        /**
         * Ids found by loadObjectNames. This stays null when the search returned no ids, and
         * fetchNext treats null the same as an exhausted iterator.
         */
        private Iterator<String> _accountIds;

        /**
         * Start time of the current progress block. It is set after the id load and reset after
         * each report in printProgress.
         */
        private Date _blockStart;

        /**
         * printProgress reports whenever this count is a multiple of 1000, and 0 counts as one.
         */
        private int _processed;

        /**
         * Logged-in client owned by this iterator; close logs it out and clears it.
         */
        private LighthouseClient _client;

        private Filter _filter;

        /**
         * Resource account objects built from the most recent user view. getNext hands them out
         * one per call before it fetches the next user.
         */
        private List<ResourceObject> _queue;

        /**
         * Options given by the caller, passed unchanged to every view fetch and object build; may
         * be null.
         */
        private Map<String, Object> _options;

        /**
         * True when each user object is followed by the objects for its resource accounts, as
         * decided by isRawUserView.
         */
        private boolean _multiplexing;

        /**
         * Group number shared by a user and its queued accounts. For example, the first user and
         * all of its accounts carry 1, and the second user carries 2.
         */
        private int _multiplexId;

        /**
         * When true, fetchNext builds id-only objects and never fetches the user views.
         */
        private boolean _nameOnly;

        /**
         * One-object lookahead shared by hasNext and next, so that calling hasNext repeatedly does
         * not skip objects.
         */
        private ResourceObject _nextObject;

        /**
         * Creates the iterator and loads the ids of the objects to return.
         * 
         * @throws ConnectorException
         */
        public IDMObjectIterator(Schema schema, LighthouseClient client,
                Filter filter, Map<String, Object> options)
                throws ConnectorException {

            // The base iterator keeps the schema, and loadObjectNames later reads it back as
            // _schema and getSchema().
            super(schema);
            _client = client;
            _options = options;
            _filter = filter;

            // When includeResources is on for the account schema, each user is followed by one
            // object per resource account found in its view.
            _multiplexing = isRawUserView(schema.getObjectType());

            // With null options, _nameOnly stays false and full views are fetched for every id.
            if (options != null) {
                Object obj = _options.get("attributeNames");
                if (obj instanceof List<?>) {
                    List<?> list = (List<?>) obj;
                    if (list.size() > 0) {
                        // Only the first requested name is checked. For example, ["name", "email"]
                        // still sets _nameOnly, so email is never read during iteration.
                        obj = list.get(0);
                        // Check to see if we can avoid fetching users
                        // to get only user ids.
                        _nameOnly = DEFAULT_ID_ATTR.equals(obj);
                    }
                }
            }

            // Ids are loaded in the constructor, so a failed search surfaces from iterateObjects,
            // which then logs the client out itself.
            loadObjectNames();

        }

        /**
         * Read accountIds from the IDM and store.
         */
        private void loadObjectNames() throws ConnectorException {

            // Every exception in this method, checked or not, is rethrown wrapped in a
            // ConnectorException.
            try {
                Date loadStart = new Date();

                // Becomes true when the application defines "<native type>.listClass". The search
                // then uses that class, and the ids arrive as one objectList attribute instead of
                // one result per object.
                boolean usingListView = false;
                
                SearchRequest request = new SearchRequest();

                String objectClass = _schema.getNativeObjectType();

                if (objectClass != null) {
                    String alt = getStringAttribute(objectClass
                            + ".listClass");
                    if (alt != null) {
                        objectClass = alt;
                        usingListView = true;
                    }
                }

                // Every search carries the object class as an operational attribute under
                // "objectclass".
                request.setOperationalAttribute(SPML_OBJECT_CLASS, objectClass);

                // if this is an AccountSchema, filter out users without
                // capabilities if specified
                if (this.getSchema().getObjectType().equals("account")) {

                    boolean onlyAdmins = getBooleanAttribute(CONFIG_INCLUDE_ONLY_ADMINS);
                    if (onlyAdmins) {
                        // Adds an equalityMatch term hasCapabilities=true, so the server returns
                        // only users that have capabilities.
                        FilterTerm term = new FilterTerm("equalityMatch");
                        term.setName("hasCapabilities");
                        term.setValue("true");
                        request.addFilterTerm(term);
                    }
                }

                // The rule runs with "application" and "schema" in its context. Only FilterTerm
                // entries of a returned List are added; other entries and non-list results are
                // ignored.
                String filterRule = getStringAttribute(CONFIG_FILTER_TERM_RULE);
                if (filterRule != null) {
                    HashMap<String, Object> ctx = new HashMap<String, Object>();
                    ctx.put("application", getApplication());
                    ctx.put("schema", _schema);
                    Object filters = runRule(filterRule, ctx);
                    if (filters != null && filters instanceof List) {
                        List<?> filterList = (List<?>) filters;
                        for (int i = 0; i < filterList.size(); i++) {
                            Object filter = filterList.get(i);
                            if (filter != null && filter instanceof FilterTerm) {
                                FilterTerm term = (FilterTerm) filter;
                                request.addFilterTerm(term);
                            }
                        }
                    }
                }

                // Only "name" is requested, because this search collects ids alone; full views are
                // fetched later, one id at a time.
                request.addAttribute("name");
                SearchResponse response = (SearchResponse) sendRequest(
                        _client, request);

                // sendRequest already throws on failed responses, so this check covers a client
                // that returns no response at all.
                if (response == null) {
                    throw new ConnectorException(
                            "Search response was null!");
                }

                response.throwErrors();

                List<?> results = response.getResults();
                // A null result list is an error, but an empty list is accepted and leaves
                // _accountIds null.
                if (results == null) {
                    throw new ConnectorException(
                            "SPML request to Lighthouse did not return any search results. RequestXML: "
                                    + request.toXml());
                }

                List<String> acctids = new ArrayList<String>();

                // Normal path: each SearchResult contributes the id of its identifier, in result
                // order.
                if (!usingListView) {
                    // Iterate over the results and extract the identifiers.
                    Iterator<?> iter = results.iterator();
                    while (iter.hasNext()) {

                        SearchResult result = (SearchResult) iter.next();
                        Identifier identifier = result.getIdentifier();
                        acctids.add(identifier.getId());
                    }
                } else {

                    // List-view path: only the first result is read. If it carries more than one
                    // objectList attribute, the last one wins. An empty result list leaves acctids
                    // empty.
                    SearchResult res = null;
                    if (results.size() > 0) {
                        res = (SearchResult) results.get(0);
                    }
                    if (res != null) {
                        List<?> attrs = res.getAttributes();
                        // note that the object list attribute is named
                        // "objectList"
                        // instead of "name"
                        Iterator<?> it = attrs.iterator();

                        while (it.hasNext()) {

                            Attribute att = (Attribute) it.next();
                            String attrName = att.getName();

                            if (attrName != null && "objectList".compareTo(att
                                    .getName()) == 0) {

                                List<?> objList = (List<?>) att.getValue();
                                // The value is taken as the id list itself. fetchNext reads its
                                // elements as Strings, so the list class must return id strings.
                                acctids = (List<String>) objList;

                            }
                        }
                    }
                }

                // The iterator is set only when at least one id was found; otherwise _accountIds
                // stays null.
                if (acctids.size() > 0) {
                    _accountIds = acctids.iterator();
                    if (log.isDebugEnabled()) {
                        log.debug("Number accountIds fetched: "
                                + acctids.size());
                    }
                }

                // Timing log only. A failure while computing the duration is logged and does not
                // stop iteration.
                if (log.isInfoEnabled()) {
                    try {
                        log.info("Initial Object Read... Number of ids read from idm ["
                                + acctids.size()
                                + "] in "
                                + Util.computeDifference(loadStart,
                                        new Date()));
                    } catch (GeneralException e) {
                        log.error(e.getMessage(), e);
                    }
                }
                // Progress blocks are timed from the end of the id load.
                _blockStart = new Date();

            } catch (Exception e) {
                throw new ConnectorException(e);
            }
        }

        // Iterator methods

        @Override
        public boolean hasNext() {
            // Fetches ahead only when nothing is cached, so hasNext can be called any number of
            // times between calls to next.
            if (_nextObject == null) {
                _nextObject = getNext();
            }
            return _nextObject != null;
        }

        @Override
        public ResourceObject next() {

            // Supports calling next without hasNext. Clearing _nextObject afterwards makes the
            // following call fetch a new object.
            if (_nextObject == null) {
                _nextObject = getNext();
            }

            if (_nextObject == null) {
                throw new NoSuchElementException(
                        "No more matching elements.");
            }

            ResourceObject obj = _nextObject;
            _nextObject = null;
            return obj;
        }

        /**
         * Iterator methods cannot throw checked exceptions, so every failure here is rethrown as a
         * RuntimeException.
         */
        private ResourceObject getNext() {

            ResourceObject obj = null;

            try {

                // Return queued account objects of the current user
                // before fetching the next user

                if (_queue != null && _queue.size() > 0) {
                    // Queued accounts come before the next user, so each user's accounts follow it
                    // directly in iteration order.
                    obj = _queue.remove(0);
                } else {
                    // The counter moves only when a new user is fetched. It is also bumped on the
                    // final empty fetch, but no object then carries that value.
                    _multiplexId++;
                    obj = fetchNext();
                }

                // tag with multiplex identity if needed so we can group
                // these for correlation later
                if (obj != null && _multiplexing) {
                    // Both the user object and its account objects get the same
                    // IIQMultiplexIdentity string, which lets them be grouped later.
                    obj.setAttribute("IIQMultiplexIdentity", Util.itoa(_multiplexId));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            return obj;

        }

        /**
         * Loops until one object is built or the ids run out. Ids whose view has disappeared are
         * skipped with a warning, so one call may consume several ids.
         */
        private ResourceObject fetchNext() throws Exception {
            ResourceObject obj = null;

            // no ids are loaded when the search returned nothing
            while ((obj == null) && _accountIds != null && _accountIds.hasNext()) {
                String id = _accountIds.next();
                if (log.isDebugEnabled()) {
                    log.debug("Fetching [" + id + "]");
                }

                // Name-only objects are typed "account" whatever the schema's object type is.
                if (_nameOnly) {
                    // Don't go get the object just build a result with
                    // the account id.
                    obj = new ResourceObject();
                    obj.setIdentity(id);
                    obj.setObjectType("account");
                } else {
                    Attributes userView = getIDMObject(_client, _schema,
                            _options, id);

                    if (log.isDebugEnabled()) {
                        if (userView == null) {
                            log.debug("UserView view [NULL].");
                        } else {
                            log.debug("UserView view ["
                                    + toXml(userView) + "]");
                        }
                    }

                    // A null view means the search for this id returned no result; the loop then
                    // moves on to the next id.
                    if (userView == null) {

                        if (log.isWarnEnabled()) {
                            log.warn("Previously fetched user id no longer valid: "
                                            + id);
                        }
                    } else {

                        // Without multiplexing, the schema alone decides which attributes the
                        // object gets.
                        if (!_multiplexing) {
                            obj = buildObject(_schema, userView,
                                    _options);
                        } else {
                            // fetchNext runs only once the queue is empty, so replacing the queue
                            // loses nothing. A null return from buildAccountObjects is treated as
                            // empty by getNext.
                            obj = buildWSUserObject(userView, _options);
                            // the resource accounts follow the user object
                            _queue = buildAccountObjects(userView,
                                    _options);
                        }
                    }
                }
            }
            return obj;
        }

        /**
         * Logs the elapsed time for each block of 1000 processed objects and starts a new block.
         */
        protected void printProgress() {
            if (log.isInfoEnabled()) {
                try {
                    if ((_processed % 1000) == 0) {
                        log.info("Processing "
                                + _processed
                                + " "
                                + Util.computeDifference(_blockStart,
                                        new Date()));
                        _blockStart = new Date();
                    }
                } catch (GeneralException e) {
                    log.error(e.getMessage(), e);
                }
            }

        }

        /**
         * Drops the remaining ids and logs the client out. A second close passes null to
         * closeClient, which then skips the logout.
         */
        @Override
        public void close() {
            _accountIds = null;
            closeClient(_client);
            _client = null;
        }

    }
    

    /**
     * Shared logger. The SPML payload tracing below writes to it at debug level.
     */
    private static Log log = LogFactory.getLog(SunIDMConnector.class);

    /**
     * SOAPMonitor set on every client by login. It copies each sent, received and trace payload to
     * the debug log.
     */
    private class SPMLMonitor implements SOAPMonitor {

        /**
         * Listeners are not recorded; payloads only ever reach the log.
         */
        public void addListener(SOAPMonitorListener listener) {
        }

        public void removeListener(SOAPMonitorListener listener) {

        }

        public void send(String payload) {
            if (log.isDebugEnabled()) {
                log.debug("SPML Send:\n" + payload);
            }

        }

        public void receive(String payload) {
            if (log.isDebugEnabled()) {
                log.debug("SPML Receive:\n" + payload);
            }

        }

        public void trace(String payload) {
            if (log.isDebugEnabled()) {
                log.debug("SPML Trace:\n" + payload);
            }

        }

    }

    /**
     * Type name returned by getConnectorType.
     */
    public static final String CONNECTOR_TYPE = "Sun IDM Connector";

    /**
     * Required application attribute holding the rpcrouter URL passed to client.setUrl in login.
     */
    private static final String CONFIG_URL = "rpcRouterURL";

    /**
     * Application attribute naming the rule that loadObjectNames runs to get extra FilterTerms.
     */
    private static final String CONFIG_FILTER_TERM_RULE = "filterTermRule";

    /**
     * Boolean application attribute that limits the account id search to users with capabilities.
     */
    private static final String CONFIG_INCLUDE_ONLY_ADMINS = "includeOnlyAdmins";

    /**
     * Boolean application attribute that switches account reads to the IIQUserView class, with the
     * whole view and multiplexed resource accounts.
     */
    public static final String CONFIG_INCLUDE_RESOURCES = "includeResources";

    public static final String DEFAULT_OBJECT_CLASS = "customIIQUser";

    /**
     * An attribute list that starts with this name turns on id-only iteration.
     */
    public static final String DEFAULT_ID_ATTR = "name";

    /**
     * Operational attribute key that carries the object class on searches and on the provisioning
     * modify.
     */
    public static final String SPML_OBJECT_CLASS = "objectclass";

    /**
     * User view class. getIDMObject requests it with the single attribute "view", and provision's
     * modify targets it.
     */
    public static final String SPML_CLASS_USER_VIEW = "IIQUserView";

    /**
     * Account class used when includeResources is off and the schema gives no native type.
     */
    public static final String SPML_CLASS_USER_SIMPLE = "customIIQUser";

    /**
     * Class used for non-account schemas that give no native type.
     */
    public static final String SPML_CLASS_GROUP = "customIIQAdminRole";

    /**
     * Attribute that carries the account identity in resource view paths, in extended requests,
     * and as the identity of proxied schemas.
     */
    public static final String ATT_ACCOUNT_ID = "accountId";

    /**
     * Name of the IDM user's own resource, both as a managed resource and as a plan application
     * name.
     */
    public static final String WSUSER_RESOURCE_NAME = "IdentityManager";

    /**
     * Prefix of resource account view paths, and the attribute that lists resources in extended
     * requests.
     */
    public static final String SPML_OP_ACCOUNTS = "accounts";

    /**
     * Target user of the current plan. addPasswordRequest copies it into each password request, so
     * it must be set before compilePlan runs.
     */
    String _spmlTargetUser;

    /**
     * Set only when the plan creates the IDM user with a known id. User attributes then go here
     * instead of into the modify.
     */
    AddRequest _spmlAdd;

    /**
     * The single modify against the user view that collects every attribute change for the user
     * and its resource accounts.
     */
    ModifyRequest _spmlModify;

    /**
     * Resource names whose accounts are deleted; they go out together in one deleteUser request as
     * a comma-separated list.
     */
    List<String> _spmlDeletes;

    /**
     * Resource names to disable, sent together in one disableUser request.
     */
    List<String> _spmlDisables;

    /**
     * Resource names to enable, sent together in one enableUser request.
     */
    List<String> _spmlEnables;

    /**
     * One changeUserPassword request per resource; provision sends these last.
     */
    List<ExtendedRequest> _spmlPasswords;

    public SunIDMConnector(Application app) {
        super(app);
    }

    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    /**
     * No default schemas are defined, they are left to the judgment
     * of the user.
     */
    @Override
    public List<Schema> getDefaultSchemas() {
        return null;
    }

    /**
     * Returns the configuration attributes of this connector.
     */
    @Override
    public List<AttributeDefinition> getDefaultAttributes() {

        List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();

        // "user" is also the account that testConfiguration fetches to prove the connection works.
        config.add(new AttributeDefinition("user", "string",
                "Sun IDM Administrator account", true, "Administrator"));

        // Typed "secret"; login reads it through getEncryptedAttribute.
        config.add(new AttributeDefinition("password", "secret",
                "Connection User's Password"));

        // Required; its default points at a local rpcrouter2 servlet.
        config.add(new AttributeDefinition(CONFIG_URL, "string",
                "URL to rpcrouter2 servlet", true,
                "http://localhost:8080/idm/servlet/rpcrouter2"));

        config
                .add(new AttributeDefinition(
                        CONFIG_INCLUDE_ONLY_ADMINS,
                        "boolean",
                        "Set to true to aggregate only IDM users that have capabilities."));

        config
                .add(new AttributeDefinition(
                        CONFIG_FILTER_TERM_RULE,
                        "string",
                        "Rule that returns a list of FilterTerms to be applied "
                                + "when iterating over objects."));

        config
                .add(new AttributeDefinition(
                        CONFIG_INCLUDE_RESOURCES,
                        "boolean",
                        "True if the connector should bring in accounts for the managed resources "
                                + "as well as the IDM system users."));

        return config;
    }

    /**
     * Only provisioning is supported.
     */
    @Override
    public List<Application.Feature> getSupportedFeatures() {

        List<Application.Feature> features = new ArrayList<Application.Feature>();
        features.add(Application.Feature.PROVISIONING);
        return features;
    }

    /**
     * Fetches an object of the specified type from the resource.
     * 
     * @throws ConnectorException
     * 
     */
    @Override
    public ResourceObject getObject(String objectType, String identity,
            Map<String, Object> options) throws SchemaNotDefinedException,
            ObjectNotFoundException, ConnectionFailedException,
            ConnectorException {

        // Each call opens its own client, which the finally block always logs out.
        ResourceObject obj = null;
        LighthouseClient client = null;

        // The schema is resolved before the try, so a missing schema fails without a client ever
        // being opened.
        Schema schema = getSchema(objectType);
        try {

            client = getClient();

            Attributes view = getIDMObject(client, schema, options,
                    identity);

            // A null view means the search by this identity found nothing.
            if (view == null) {
                throw new ObjectNotFoundException("Object [" + identity
                        + " ] of type [" + schema.getNativeObjectType()
                        + "].");
            }

            // In raw user view mode, account objects are attached as a list under "accounts",
            // whereas the iterator returns them as separate objects.
            if (isRawUserView(objectType)) {

                obj = buildWSUserObject(view, options);

                // now integrate everything
                List<ResourceObject> accounts = buildAccountObjects(view,
                        options);
                if (accounts != null) {
                    obj.setAttribute("accounts", accounts);
                }

            } else {
                obj = buildObject(schema, view, options);
            }
        } finally {
            closeClient(client);
            client = null;
        }

        return obj;
    }

    /**
     * Examples: a null or "account" type with includeResources true gives true; "group" gives
     * false whatever the setting.
     */
    private boolean isRawUserView(String objectType) {

        // if the object type is not qualified or it is an "account",
        // we want to use the raw user view in order to extract the
        // resource objects, but only if we have the "includeResources"
        // option turned on
        boolean rawObj = (objectType == null ||
                "account".equals(objectType)) &&
                getBooleanAttribute(CONFIG_INCLUDE_RESOURCES);

        return rawObj;
    }

    // TODO: Support an iteration filter !!

    /**
     * Iterate over the objects of the given type.
     * 
     * @throws ConnectorException
     */
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(
            String objectType, Filter filter, Map<String, Object> options)
            throws ConnectorException {

        // Ownership of the client passes to the iterator when construction succeeds. On failure it
        // is logged out here before the exception is rethrown.
        Schema schema = getSchema(objectType);

        LighthouseClient lh = getClient();

        try {
            return new IDMObjectIterator(schema, lh, filter, options);
        } catch (ConnectorException e) {
            closeClient(lh);
            throw e;
        }
    }

    /**
     * Fetches the admin user so we can make sure that everything is alright.
     */
    @Override
    public void testConfiguration() throws ConnectionFailedException,
            ConnectorException {

        // Exercises the full read path by fetching the configured admin user through the account
        // schema.
        Schema schema = getSchema("account");
        LighthouseClient client = null;
        ResourceObject obj = null;
        try {

            client = getClient();

            String accountId = getRequiredStringAttribute("user");
            // An empty options map instead of null, so attribute selection falls back to what
            // getAttributeNames returns without options.
            Attributes view = getIDMObject(client, schema,
                    new HashMap<String, Object>(), accountId);

            // buildObject returns null for a null view, which turns a missing admin into the "Test
            // Failed" error below.
            obj = buildObject(schema, view, null);

        } catch (GeneralException ex) {
            throw new ConnectorException(ex);
        } finally {
            closeClient(client);
            client = null;
        }

        if (obj == null) {
            throw new ConnectorException(
                    "Test Failed.. Unable to fetch admin object.");
        }
    }

    /**
     * Returns a logged-in client; the caller must pass it to closeClient when done.
     */
    private LighthouseClient getClient() throws ConnectorException {

        LighthouseClient lhClient = new LighthouseClient();

        login(lhClient);

        return lhClient;

    }

    private void login(LighthouseClient client) throws ConnectorException {

        // close the client
        try {
            // Logs out first, so a client being reused for a retry drops its old session. Any
            // logout error is only logged.
            closeClient(client);

            // A fresh monitor is installed on every login.
            SOAPMonitor monitor = new SPMLMonitor();
            String url = getRequiredStringAttribute(CONFIG_URL);
            String accountId = getRequiredStringAttribute("user");
            String password = getEncryptedAttribute("password");

            client.setUrl(url);
            client.setUser(accountId);
            client.setPassword(password);
            client.setMonitor(monitor);
            client.login();

        } catch (Exception ex) {
            // Any failure, including a missing required attribute, becomes a ConnectorException.
            throw new ConnectorException(ex);
        }
    }

    /**
     * Accepts null. Logout errors are logged rather than thrown, so the finally blocks that call
     * this do not replace an exception already in flight.
     */
    private void closeClient(LighthouseClient client) {

        try {
            if (client != null) {
                client.logout();
            }
        } catch (Exception ex) {
            if (log.isErrorEnabled()) {
                log.error("while closing: " + ex.getMessage(), ex);
            }
        }

    }

    private SpmlResponse sendRequest(LighthouseClient client,
            SpmlRequest request) throws ConnectorException {

        // Starts the retry count at zero.
        return sendRequestWithRetries(client, request, 0);
    }

    /**
     * With 3, a request is sent at most four times: the first attempt plus three retries.
     */
    private static final int MAX_RETRIES = 3;

    /**
     * Send an SPML request to the client, logging in again and retrying
     * when the request fails with a retryable error. Response errors that
     * are not retried, or remain after the retries are exhausted, are
     * thrown as a ConnectorException.
     */
    private SpmlResponse sendRequestWithRetries(LighthouseClient client,
            SpmlRequest request, int retries) throws ConnectorException {

        SpmlResponse response = null;
        boolean needsRetry = false;

        try {
            response = client.request(request);
            // A failed response is retried only while retries remain and isRetryable matches.
            // Otherwise throwResponseErrors throws, since a failed response always produces error
            // text there.
            if (response != null && response.isFailure()) {
                if ((retries < MAX_RETRIES) && isRetryable(response))
                    needsRetry = true;
                else
                    throwResponseErrors(response);
            }
        } catch (SpmlException ex) {
            // Transport-level SpmlExceptions are retried whatever their message, until the retry
            // count reaches MAX_RETRIES.
            if (retries >= MAX_RETRIES) {
                throw new ConnectorException(ex);
            }
            needsRetry = true;
        }

        if (needsRetry) {
            if (log.isWarnEnabled()) {
                log.warn("Retrying SPML request");
                log.warn(request.toXml());
            }

            // Logs the same client in again before resending, so the retry runs under a new
            // session.
            login(client);

            // Remove the old session attribute so the retried request
            // uses the new login.
            List<?> atts = request.getOperationalAttributes();
            if (atts != null) {
                ListIterator<?> it = atts.listIterator();
                while (it.hasNext()) {
                    Attribute att = (Attribute) it.next();
                    if ("session".equals(att.getName())) {
                        // Removing through the ListIterator lets session attributes be dropped
                        // during the walk without a ConcurrentModificationException.
                        it.remove();
                    }
                }
            }

            // Recursion depth is bounded by MAX_RETRIES. The retried call throws on a failure it
            // cannot recover from.
            response = sendRequestWithRetries(client, request, retries + 1);
        }

        return response;
    }

    /**
     * A failed response is retryable if its error text mentions
     * "WSCredentialsTimeoutException".
     */
    private boolean isRetryable(SpmlResponse response) {

        // Joins error, message and extended messages with spaces and looks for the timeout class
        // name anywhere in the text. For example, a null error with message "x
        // WSCredentialsTimeoutException" gives " x WSCredentialsTimeoutException", which matches.
        StringBuffer b = new StringBuffer();
        String error = response.getError();
        if (error != null)
            b.append(error);

        String msg = response.getErrorMessage();
        if (msg != null) {
            b.append(" ");
            b.append(msg);
        }

        List errors = response.getExtendedErrorMessages();
        if (errors != null) {
            for (int i = 0; i < errors.size(); i++) {
                msg = (String) errors.get(i);
                b.append(" ");
                b.append(msg);
            }
        }

        String all = b.toString();


        return all.indexOf("WSCredentialsTimeoutException") >= 0;
    }

    /**
     * Throws whenever there is a failure flag, an error message or a non-null extended message
     * list, even an empty one. For example, a failure with error "E" and message "M" gives
     * "Failure: E\n\nM". A success with no message and a null list passes.
     */
    private void throwResponseErrors(SpmlResponse response)
            throws ConnectorException {

        StringBuffer buf = null;
        if (response.isFailure()) {

            buf = new StringBuffer();
            String error = response.getError();
            buf.append("Failure: ");
            if (error != null) {
                buf.append(error);
            } else {
                buf.append("unspecified error");
            }
            buf.append("\n");
        }

        String msg = response.getErrorMessage();
        if (msg != null) {
            if (buf == null) {
                buf = new StringBuffer();
            }
            if (buf.length() > 0) {
                buf.append("\n");
            }
            buf.append(msg);
        }

        List errors = response.getExtendedErrorMessages();
        if (errors != null) {
            if (buf == null) {
                buf = new StringBuffer();
            }
            for (int i = 0; i < errors.size(); i++) {
                msg = (String) errors.get(i);
                if (buf.length() > 0) {
                    buf.append("\n");
                }
                buf.append(msg);
            }
        }

        if (buf != null) {
            throw new ConnectorException(buf.toString());
        }

    }

    /**
     * Copy any errors in an SpmlResponse into a provisioning result.
     */
    private void transferErrors(SpmlResponse response, ProvisioningResult result) {

        // Copies the same three parts that throwResponseErrors reads, each as a separate error on
        // the result.
        if (response.isFailure()) {
            String error = response.getError();
            if (error != null) {
                result.addError("Failure: " + error);
            } else {
                result.addError("Failure: unspecified error");
            }
        }

        String msg = response.getErrorMessage();
        if (msg != null) {
            result.addError(msg);
        }

        List errors = response.getExtendedErrorMessages();
        if (errors != null) {
            for (int i = 0; i < errors.size(); i++) {
                msg = (String) errors.get(i);
                result.addError(msg);
            }
        }
    }

    /**
     * Fetches a complete IDM object by name.
     * 
     * @throws ConnectorException 
     * 
     */
    public Attributes<String, Object> getIDMObject(
            LighthouseClient client, Schema schema,
            Map<String, Object> options, String id) throws ConnectorException {

        // Returns null when the search finds nothing; getObject, fetchNext and buildObject all
        // treat null as "not found".
        Attributes view = null;
        String objectClass = null;

        // A null schema is treated like the account schema. With includeResources on, the user
        // view class wins over any native type the schema names.
        if (schema == null || "account".equals(schema
                .getObjectType())) {

            objectClass = SPML_CLASS_USER_SIMPLE;
            if (getBooleanAttribute(CONFIG_INCLUDE_RESOURCES)) {
                objectClass = SPML_CLASS_USER_VIEW;
            } else if (schema != null) {
                String oc = schema.getNativeObjectType();
                if (oc != null) objectClass = oc;
            }
        } else {
            // For example, a "group" schema with no native type searches customIIQAdminRole.
            objectClass = schema.getNativeObjectType();
            if (objectClass == null) {
                objectClass = SPML_CLASS_GROUP;
            }
        }

        SearchRequest req = new SearchRequest();
        req.setOperationalAttribute(SPML_OBJECT_CLASS, objectClass);
        // The identity of the account.
        req.setSearchBase(id);

        // fetch the entire view
        if (SPML_CLASS_USER_VIEW.equals(objectClass)) {

            // The user view class returns the whole view, and buildAccountObjects later parses its
            // paths.
            req.addAttribute("view");

        } else {

            List<String> attrNames = getAttributeNames(schema, options);
            if ((attrNames != null) && (attrNames.size() > 0)) {
                // Only ask for the requested attributes.
                req.setAttributes(attrNames);
            }
        }

        SearchResponse response = (SearchResponse) sendRequest(
                client, req);

        // Throws on any failure or error text, not only on failures.
        throwResponseErrors(response);
        List<?> results = response.getResults();
        // Only the first result is used. The view holds "identifier" mapped to the result's id,
        // plus each attribute by name, with later duplicates overwriting earlier ones.
        if (results != null && results.size() > 0) {
            view = new Attributes();

            SearchResult res = (SearchResult) results.get(0);

            // Get the identifier of the result.

            Identifier identifier = res.getIdentifier();
            view.put("identifier", identifier.getId());

            List<?> atts = res.getAttributes();

            if (atts != null) {
                Iterator<?> it = atts.iterator();
                while (it.hasNext()) {
                    Attribute att = (Attribute) it.next();
                    view.put(att.getName(), att.getValue());
                }
            }
        }

        return view;
    }

    private ResourceObject buildObject(Schema schema,
            Attributes<String, Object> view, Map<String, Object> options) throws ConnectorException {

        ResourceObject object = null;

        if (view == null) {
            return null;
        }

        // Get the identity attribute name
        String identityAttribute = schema.getIdentityAttribute();

        // Get the identity attribute value
        String id = (String) view.get(identityAttribute);

        String displayAttribute = schema.getDisplayAttribute();
        String name = (String) view.get(displayAttribute);

        String type = schema.getObjectType();
        object = new ResourceObject(id, name, type);

        Attributes attrs = buildAttributes(schema, view, options);
        object.setAttributes(attrs);

        if (log.isDebugEnabled()) {
            log.debug(("ResourceObject ["
                    + toXml(object) + "]"));
        }

        return object;
    }

    /**
     * Build the attributes of an object from the view. When attribute names
     * are requested, only those schema attributes are copied and their values
     * coerced to the schema definition, otherwise the whole view is copied.
     * 
     * @throws ConnectorException 
     *  
     */
    private Attributes<String, Object> buildAttributes(Schema schema,
            Attributes<String, Object> view, Map<String, Object> options) throws ConnectorException {

        // When no attribute names are requested, the whole view is copied, including the
        // "identifier" key that getIDMObject adds.
        Attributes attrs = null;
        List<String> attrNames = getAttributeNames(schema, options);
        if (attrNames == null || attrNames.size() == 0) {
            // Just dump the Attributes into a new Attributes.
            attrs = new Attributes(view);
        } else {

            attrs = new Attributes();

            List<AttributeDefinition> defs = schema.getAttributes();
            Iterator<AttributeDefinition> it = defs.iterator();
            while (it.hasNext()) {
                AttributeDefinition def = it.next();
                String name = def.getName();

                // weed out attributes we didn't ask for
                if (!attrNames.contains(name)) {
                    if (log.isDebugEnabled()) {
                        log.debug("Filtering attribute ["
                                + name + "]");
                    }
                    continue;
                }

                if (log.isDebugEnabled()) {
                    log
                            .debug(new StringBuilder().append(
                                    "Building attribute [").append(name)
                                    .append("]").append(" multi '").append(
                                            def.isMultiValued()).append("'")
                                    .toString());
                }

                Object value = view.get(name);

                if (value != null) {
                    // List values are coerced one element at a time without consulting the
                    // multi-valued flag.
                    if (value instanceof List) {
                        // already a list, coerce each element
                        List list = new ArrayList();
                        for (Object v : ((List<?>) value)) {
                            list.add(coerceValue(def, v));
                        }
                        value = list;
                    } else {
                        value = coerceValue(def, value);
                        // place non lists in array if defined as such
                        if (def.isMultiValued()) {

                            if (value instanceof String) {
                                value = buildStringList((String) value, true);
                            } else {
                                value = buildList(value);
                            }
                        }
                    }

                    // Values that coerce to null are left out of the result.
                    if (name != null && value != null) {
                        attrs.put(name, value);
                    }
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug("Value for ["
                                + name + "] not found!");
                    }
                }
            }
        }
        return attrs;
    }

    /**
     * Return the managed resource configuration that describes the view of
     * the IdentityManager resource, creating it on first use.
     */
    private ManagedResource getWSUserResource() {

        // The first call may change the application by creating its provisioning config and the
        // IdentityManager managed resource; later calls reuse them.
        Application app = getApplication();
        ProvisioningConfig config = app.getProvisioningConfig();
        if (config == null) {
            config = new ProvisioningConfig();
            app.setProvisioningConfig(config);
        }

        ManagedResource res = config.getManagedResource(WSUSER_RESOURCE_NAME);
        if (res == null) {
            // no config, build it
            res = new ManagedResource();
            res.setName(WSUSER_RESOURCE_NAME);
            config.add(res);

            // Each entry pairs a view path, such as accounts[Lighthouse].firstname or
            // waveset.email, with a local attribute name. compileUserRequest maps plan names
            // through these entries.
            res
                    .add(new ManagedResource.ResourceAttribute(
                            "accounts[Lighthouse].firstname", "firstname"));
            res.add(new ManagedResource.ResourceAttribute(
                    "accounts[Lighthouse].lastname", "lastname"));
            res.add(new ManagedResource.ResourceAttribute(
                    "accounts[Lighthouse].fullname", "fullname"));
            res.add(new ManagedResource.ResourceAttribute("waveset.email",
                    "email"));
            res.add(new ManagedResource.ResourceAttribute("waveset.accountId",
                    "accountId"));
            res.add(new ManagedResource.ResourceAttribute("waveset.id", "dbId"));
            res.add(new ManagedResource.ResourceAttribute(
                    "waveset.controlledOrganizations",
                    "controlledOrganizations"));
            res
                    .add(new ManagedResource.ResourceAttribute(
                            "waveset.organization", "organization"));
            res
                    .add(new ManagedResource.ResourceAttribute(
                            "waveset.capabilities", "capabilities"));
            res.add(new ManagedResource.ResourceAttribute("waveset.adminRoles",
                    "adminRoles"));
            res.add(new ManagedResource.ResourceAttribute("waveset.resources",
                    "resources"));
            res.add(new ManagedResource.ResourceAttribute(
                    "waveset.resourceAssignments", "resourceAssignments"));
            res.add(new ManagedResource.ResourceAttribute("waveset.roles",
                    "roles"));
            res.add(new ManagedResource.ResourceAttribute("waveset.disabled",
                    "disabled"));
            res.add(new ManagedResource.ResourceAttribute("waveset.locked",
                    "locked"));
        }

        return res;
    }

    private ResourceObject buildWSUserObject(Attributes<String, Object> view,
            Map<String, Object> options) throws ConnectorException {

        ResourceObject obj = null;
        // The identity is waveset.accountId; the object gets no display name and is typed
        // "account".
        String id = view.getString("waveset.id");
        String name = view.getString("waveset.accountId");
        obj = new ResourceObject(name, null, "account");

        // Map the view attributes through the managed resource definition.

        ManagedResource res = getWSUserResource();

        // transferAttributes fills the object from the view using the IdentityManager resource
        // definition.
        transferAttributes(res, view, obj);

        return obj;
    }

    private List<ResourceObject> buildAccountObjects(Attributes<String, Object> view,
            Map<String, Object> options) throws ConnectorException {

        // Returns null when no resource paths are found, and an empty list when every grouped
        // object lacks an accountId.
        List<ResourceObject> result = null;

        // re-key based on resource name instead of view path
        Map<String, ResourceObject> accounts = new HashMap<String, ResourceObject>();

        Iterator<?> entries = view.entrySet().iterator();
        while (entries.hasNext()) {

            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) entries.next();
            // path will have the form:
            // accounts[Lighthouse].firstname
            // accounts["SunPS"].__DISABLED__
            String path = (String) entry.getKey();
            Object value = entry.getValue();

            // Paths outside "accounts[...]", such as waveset.email, give a null resource and are
            // skipped.
            String resource = getViewResourceName(path);
            String attribute = getViewAttributeName(path, resource);

            // skip anything belonging to the internal lighthouse resource,
            // it has been merged into the main object
            if ("Lighthouse".equals(resource)) {
                continue;
            }

            if ((resource != null) && (attribute != null)) {

                ManagedResource resdef = getManagedResource(resource);

                // Entries are grouped by resource name. For example, accounts[R1].accountId="u1"
                // and accounts[R1].email both land on one R1 object with identity u1.
                ResourceObject account = accounts.get(resource);
                if (account == null) {
                    account = new ResourceObject();
                    account.setObjectType("account");
                    accounts.put(resource, account);

                    // use the local name of the resource as the source
                    // application when one is defined
                    String appname = resource;
                    if (resdef != null && resdef.getLocalName() != null) {
                        appname = resdef.getLocalName();
                    }
                    // The managed resource's local name, if any, replaces the view's resource name
                    // as the source application.
                    account.setAttribute("IIQSourceApplication", appname);
                }

                // accountId sets both the identity and the attribute; a null value leaves the
                // identity unset.
                if (ATT_ACCOUNT_ID.equals(attribute)) {
                    if (value != null) {
                        account.setIdentity(value.toString());
                        account.setAttribute(attribute, value);
                    }
                } else {

                    // Possibly filter paths not in the managed resource def
                    String destName = attribute;
                    // A declared attribute is renamed to its local name. An undeclared one is
                    // dropped only when the resource declares any attributes at all; otherwise it
                    // keeps its view name.
                    if (resdef != null) {
                        ManagedResource.ResourceAttribute rat = resdef
                                .getRemoteResourceAttribute(attribute);
                        if (rat != null) {
                            if (rat.getLocalName() != null)
                                destName = rat.getLocalName();
                        } else {
                            if (resdef.hasResourceAttributes()) {
                                if (log.isDebugEnabled()) {
                                    log.debug("Supressing attribute: "
                                            + attribute);
                                }
                                destName = null;
                            }
                        }
                    }

                    if (destName != null) {
                        account.setAttribute(destName, value);
                    }
                }
            }
        }

        // if we have a set of objects, collect those with an identity
        if (accounts.size() > 0) {
            result = new ArrayList<ResourceObject>();
            Iterator<ResourceObject> it = accounts.values().iterator();
            while (it.hasNext()) {
                ResourceObject obj = it.next();
                // Objects without an accountId are logged and left out of the result.
                if (obj.getIdentity() != null) {
                    result.add(obj);
                } else {
                    log.error("Extracted account object with no identity");
                }
            }
        }

        return result;
    }

    /**
     * Return the resource name from the XPath-like expression normally used by
     * the WSUser view. The format of this is:
     * 
     * accounts[<resource-name>].<attribute-name>
     * 
     * or
     * 
     * accounts["<resource-name>"].<attribute-name>
     */
    private String getViewResourceName(String path) {

        // Examples: "accounts[R1].email" gives "R1" by scanning from index 9 to ']'. The quoted
        // form "accounts[\"a]b\"].x" scans from index 10 to '"' and gives "a]b".
        String resname = null;

        String prefix = "accounts[";
        if (path != null && path.startsWith(prefix)) {

            int max = path.length();
            int start = prefix.length();
            char endchar = ']';

            if (path.charAt(start) == '\"') {
                start++;
                endchar = '\"';
            }

            int end = start;
            while (end < max && path.charAt(end) != endchar) {
                end++;
            }

            // A name with no closing character is logged and gives null.
            if (end < max) {
                resname = path.substring(start, end);
            } else {
                if (log.isErrorEnabled()) {
                    log.error("Malformed view path: " + path);
                }
            }
        }
        return resname;
    }

    /**
     * Return the attribute name from the XPath-like expression normally used by
     * the WSUser view. The format of this is:
     * 
     * accounts[<resource-name>].<attribute-name>
     */
    private String getViewAttributeName(String path, String resource) {

        // Finds the first occurrence of the resource name, skips to the next '.', and returns the
        // rest. For "accounts[R1].email", 9 plus 2 gives index 11, which is '.', so the result is
        // "email".
        String attname = null;

        if (resource != null) {
            int start = path.indexOf(resource);
            if (start < 0) {
                if (log.isErrorEnabled()) {
                    log.error("Malformed view path: " + path);
                }
            } else {
                int max = path.length();
                start += resource.length();

                while (start < max && path.charAt(start) != '.') {
                    start++;
                }

                // A path with no dot after the name gives null silently; a trailing dot is logged
                // and gives null.
                if (start < max) {
                    start++;
                    if (start < max) {
                        attname = path.substring(start);
                    } else {
                        if (log.isErrorEnabled()) {
                            log.error("Malformed view path: " + path);
                        }
                    }
                }
            }
        }
        return attname;
    }

    /**
     * Create or modify an IDM user.
     * 
     * Requests for the "IdentityManager" resource or this application are
     * applied to the IDM user view, requests for other resources are applied
     * to the resource accounts in the view. Deletes, enables, disables and
     * password changes are sent as extended requests.
     * 
     * @throws ConnectorException
     *  
     */
    @Override
    public ProvisioningResult provision(ProvisioningPlan plan)
            throws ConnectorException {

        // The status starts as "queued", and failures are marked with result.fail. A null plan
        // returns this result without contacting the server.
        ProvisioningResult result = new ProvisioningResult();
        result.setStatus("queued");
        if (plan != null) {

            String nativeId = getMetaUserName(plan);

            if (nativeId == null) {
                throw new ConnectorException("Missing IDM system identity");
            } else {

                LighthouseClient client = null;

                try {

                    client = getClient();

                    // Save this for passwords
                    _spmlTargetUser = nativeId;

                    // Initialize the request objects used to combine
                    // the various components of the input plan.

                    _spmlAdd = null;
                    // The modify always targets the IIQUserView class, even when includeResources
                    // is off for reads.
                    _spmlModify = new ModifyRequest();
                    _spmlModify.setIdentifier(nativeId);
                    _spmlModify.setOperationalAttribute(SPML_OBJECT_CLASS,
                            SPML_CLASS_USER_VIEW);

                    _spmlDeletes = new ArrayList<String>();
                    _spmlEnables = new ArrayList<String>();
                    _spmlDisables = new ArrayList<String>();
                    _spmlPasswords = new ArrayList<ExtendedRequest>();

                    // Compile the plan to figure out whether
                    // we need to create or modify.
                    compilePlan(plan, result);

                    // Do this before modify
                    if (_spmlAdd != null) {
                        sendRequest(client, _spmlAdd, result);
                    }

                    // Attribute changes for the user and for every resource account travel in this
                    // one request.
                    if (_spmlModify.getModifications() != null) {
                        sendRequest(client, _spmlModify, result);
                    }

                    if (_spmlDeletes.size() > 0) {

                        // With useDeleteRequest false, deletes go out as one deleteUser extended
                        // request.
                        boolean useDeleteRequest = false;

                        if (useDeleteRequest) {
                            DeleteRequest req = new DeleteRequest();
                            req.setIdentifier(nativeId);
                            req.setOperationalAttribute(SPML_OP_ACCOUNTS,
                                    _spmlDeletes);

                            sendRequest(client, req, result);

                        } else {

                            ExtendedRequest req = new ExtendedRequest();
                            req.setOperationIdentifier("deleteUser");
                            req.setAttribute(ATT_ACCOUNT_ID, nativeId);
                            // comma separated list of resources
                            req.setAttribute(SPML_OP_ACCOUNTS, Util
                                    .listToCsv(_spmlDeletes));
                            sendRequest(client, req, result);
                        }
                    }

                    // Enable the accounts on a group of resources.
                    if (_spmlEnables.size() > 0) {
                        ExtendedRequest req = new ExtendedRequest();
                        req.setOperationIdentifier("enableUser");
                        req.setAttribute(ATT_ACCOUNT_ID, nativeId);
                        req.setAttribute(SPML_OP_ACCOUNTS, Util
                                .listToCsv(_spmlEnables));
                        sendRequest(client, req, result);
                    }

                    // Disable the accounts on a group of resources.
                    if (_spmlDisables.size() > 0) {
                        ExtendedRequest req = new ExtendedRequest();
                        req.setOperationIdentifier("disableUser");
                        req.setAttribute(ATT_ACCOUNT_ID, nativeId);
                        req.setAttribute(SPML_OP_ACCOUNTS, Util
                                .listToCsv(_spmlDisables));
                        sendRequest(client, req, result);
                    }

                    // Password changes, one request per resource.
                    Iterator<ExtendedRequest> it = _spmlPasswords.iterator();
                    while (it.hasNext()) {
                        ExtendedRequest req = it.next();
                        sendRequest(client, req, result);
                    }

                } finally {
                    // close it regardless
                    closeClient(client);
                }
            }
        }

        return result;
    }

    /**
     * Send a request and record any failure in the ProvisioningResult.
     * Returns true if the request failed.
     */
    private boolean sendRequest(LighthouseClient client,
            SpmlRequest request, ProvisioningResult result) {

        // Never throws. Failures, whether a failed response or a ConnectorException, are recorded
        // on the result and reported through the return value.
        boolean fail = false;
        try {

            SpmlResponse response = sendRequest(client, request);
            // there can be failures without an exception
            if (response != null && response.isFailure()) {
                // mark failed and continue
                fail = true;
                result.fail();
                transferErrors(response, result);
            }
        } catch (ConnectorException ex) {

            // toString keeps the exception class name together with its message.
            result.fail();
            result.addError(ex.toString());
            fail = true;
        }
        return fail;
    }

    private void compilePlan(ProvisioningPlan plan,
            ProvisioningResult result) throws ConnectorException {

        // Requests are compiled in plan order. A null application name aborts the whole plan
        // before anything is sent.
        List<AccountRequest> accounts = plan.getAccountRequests();
        if (accounts != null) {
            Iterator<AccountRequest> it = accounts.iterator();
            while (it.hasNext()) {
                AccountRequest account = it.next();
                String appname = account.getApplication();

                if (appname == null) {
                    throw new ConnectorException("Missing application name");
                } else {
                    // Requests for the IDM user itself
                    if (appname.equals(WSUSER_RESOURCE_NAME)
                            || appname.equals(getApplication().getName())) {

                        compileUserRequest(plan, account, result);

                    } else {
                        // Send to arbitrary resource
                        compileAccountRequest(plan, account, result);
                    }
                }
            }
        }
    }

    /**
     * Compile the requests for the IdentityManager resource into the
     * modifications of the IDM user view.
     * 
     * @throws ConnectorException 
     */
    private void compileUserRequest(ProvisioningPlan plan,
            AccountRequest account, ProvisioningResult result) throws ConnectorException {

        // A null operation is treated as Modify.
        AccountRequest.Operation op = account.getOperation();

        if (op == null) {
            op = AccountRequest.Operation.Modify;
        }

        ManagedResource res = getWSUserResource();

        // User-level delete, disable and enable are queued under the resource name "Lighthouse"
        // for the extended requests.
        if (op == AccountRequest.Operation.Delete) {
            _spmlDeletes.add("Lighthouse");
        }

        else if (op == AccountRequest.Operation.Disable) {
            // With useModify false, a disable goes into the disableUser list.
            boolean useModify = false;
            if (useModify) {
                String path = "waveset.disabled";
                Modification m = new Modification(path, "true");
                m.setOperation("replace");
                _spmlModify.addModification(m);
            } else {
                _spmlDisables.add("Lighthouse");
            }
        }

        else if (op == AccountRequest.Operation.Enable) {
            // With useModify false, an enable goes into the enableUser list.
            boolean useModify = false;
            if (useModify) {
                String path = "waveset.disabled";
                Modification m = new Modification(path, "false");
                m.setOperation("replace");
                _spmlModify.addModification(m);
            } else {
                _spmlEnables.add("Lighthouse");
            }
        }

        else if (op == AccountRequest.Operation.Lock) {
            // Lock and Unlock are done as a replace of waveset.locked with "true" or "false".
            String path = "waveset.locked";
            Modification m = new Modification(path, "true");
            m.setOperation("replace");
            _spmlModify.addModification(m);
        }

        else if (op == AccountRequest.Operation.Unlock) {
            String path = "waveset.locked";
            Modification m = new Modification(path, "false");
            m.setOperation("replace");
            _spmlModify.addModification(m);
        }

        else {

            // Only the first Create builds the AddRequest. A later Create is logged, and its
            // attributes still go into that existing AddRequest.
            if (op == AccountRequest.Operation.Create) {

                if (_spmlAdd != null) {
                    log.error("Ignoring extra Create request for IDM user");

                } else {
                    // Uses the account's native identity, or else the plan's. If both are null, no
                    // AddRequest is made and the attributes go into the modify instead.
                    String accountId = account.getNativeIdentity();
                    if (accountId == null) {
                        accountId = plan.getNativeIdentity();
                    }

                    if (accountId == null) {
                        log.error("Missing account id");
                    } else {
                        _spmlAdd = new AddRequest();
                        _spmlAdd.setIdentifier(accountId);
                    }
                }

            }

            // view prefix of the Lighthouse account attributes
            String viewPrefix = getViewPrefix("Lighthouse");

            List<AttributeRequest> atts = account.getAttributeRequests();
            if (atts != null) {
                Iterator<AttributeRequest> it = atts.iterator();
                while (it.hasNext()) {
                    AttributeRequest att = it.next();
                    String name = att.getName();
                    String viewName = null;

                    // A name with an IdentityManager entry uses that entry's view path. For
                    // example, an undefined "title" becomes "accounts[Lighthouse].title", and a
                    // name already starting with the prefix is kept as it is.
                    ManagedResource.ResourceAttribute ratt = 
                        res.getResourceAttribute(name);
                    if (ratt != null) {
                        // use the view name to map this to the top level
                        // view attributes
                        viewName = ratt.getName();

                    } else if ("password".equals(name)) {

                        // viewName stays null for passwords, so a password is never also sent as
                        // an attribute modification.
                        if (_spmlAdd == null) {
                            // Need to use circuitous route to set the
                            // password on Lighthouse
                            addPasswordRequest("Lighthouse",
                                    att.getValue());
                        } else {
                            // Do it in the AddRequest
                            _spmlAdd.setAttribute("password.password",
                                    att.getValue());
                        }
                    } else if (name.startsWith(viewPrefix)) {

                        // already a full view path
                        if (log.isWarnEnabled()) {
                            log.warn("Passing undefined WSUser attribute: "
                                            + name);
                        }

                        viewName = name;

                    } else {
                        // address the attribute of the Lighthouse account
                        viewName = viewPrefix + name;
                    }

                    if (viewName != null) {
                        // On create, attributes are set on the add and their operation is ignored.
                        // On modify, the operation is mapped by addModification.
                        if (_spmlAdd != null) {
                            _spmlAdd.setAttribute(viewName, att.getValue());
                        } else {
                            addModification(att, viewName);
                        }
                    }
                }
            }

        }
    }

    /**
     * Compile the requests for a resource other than the IdentityManager
     * resource into modifications of the resource account in the user view.
     * If a managed resource definition is configured for the application,
     * it supplies the resource name and translates attribute names to the
     * remote view attribute names.
     * 
     * @throws ConnectorException 
     * 
     */
    private void compileAccountRequest(ProvisioningPlan plan,
            AccountRequest account, ProvisioningResult result) throws ConnectorException {

        // Uses the managed resource's resource name if one is configured, otherwise the
        // application name itself.
        String appname = account.getApplication();

        AccountRequest.Operation op = account.getOperation();

        if (op == null) {
            op = AccountRequest.Operation.Modify;
        }

        // look for a resource config and use it to locate the
        // correct name
        ManagedResource resdef = getManagedResource(appname);

        String resname = appname;
        if (resdef != null) {
            // use the view name
            resname = resdef.getResourceName();
        }

        // For example, application "R1" with no definition gives "accounts[R1].".
        String viewPrefix = getViewPrefix(resname);

        if (op == AccountRequest.Operation.Delete) {
            // With useModify false, a delete goes into the deleteUser list.
            boolean useModify = false;
            if (useModify) {
                String path = viewPrefix + "delete";
                Modification m = new Modification(path, "true");
                m.setOperation("replace");
                _spmlModify.addModification(m);
            } else {
                _spmlDeletes.add(resname);
            }
        }

        else if (op == AccountRequest.Operation.Disable) {
            // With useModify false, a disable goes into the disableUser list.
            boolean useModify = false;
            if (useModify) {
                String path = viewPrefix + "disabled";
                Modification m = new Modification(path, "true");
                m.setOperation("replace");
                _spmlModify.addModification(m);
            } else {
                _spmlDisables.add(resname);
            }
        }

        else if (op == AccountRequest.Operation.Enable) {
            // With useModify false, an enable goes into the enableUser list.
            boolean useModify = false;
            if (useModify) {
                String path = viewPrefix + "disabled";
                Modification m = new Modification(path, "false");
                m.setOperation("replace");
                _spmlModify.addModification(m);
            } else {
                _spmlEnables.add(resname);
            }
        }

        else if (op == AccountRequest.Operation.Lock) {
            // Lock and Unlock are only logged for resource accounts; nothing is sent.
            if (log.isErrorEnabled()) {
                log.error(op.toString() + " not supported for accounts");
            }
        }

        else if (op == AccountRequest.Operation.Unlock) {
            if (log.isErrorEnabled()) {
                log.error(op.toString() + " not supported for accounts");
            }
        }

        else {

            // A create replaces the accountId path and adds the resource to waveset.resources. A
            // missing id is logged, but the resource is still added.
            if (op == AccountRequest.Operation.Create) {

                // add the account id on a create
                
                String accountId = account.getNativeIdentity();
                if (accountId == null) {
                    log.error("Missing account id");
                } else {
                    addModification(viewPrefix + ATT_ACCOUNT_ID, accountId);
                }

                // add the resource name to the user view
                Modification m = new Modification("waveset.resources", resname);
                m.setOperation("add");
                _spmlModify.addModification(m);
            }

            List<AttributeRequest> atts = account.getAttributeRequests();
            if (atts != null) {
                Iterator<AttributeRequest> it = atts.iterator();
                while (it.hasNext()) {
                    AttributeRequest att = it.next();

                    String name = att.getName();
                    String viewName = null;
                    boolean noPrefix = false;

                    ManagedResource.ResourceAttribute ratt = null;

                    if ("password".equals(name)) {

                        // Passwords become a per-resource changeUserPassword request and are never
                        // sent as modifications.
                        addPasswordRequest(resname, att.getValue());

                    } else {

                        // use the managed resource definition to look
                        // up the remote view name
                        if (resdef != null)
                            ratt = resdef.getResourceAttribute(name);

                        if (ratt != null) {
                            viewName = ratt.getName();
                        } else {
                            // undeclared attributes are skipped when the
                            // resource declares its attributes
                            if (resdef != null && resdef.hasResourceAttributes()) {
                                if (log.isWarnEnabled()) {
                                    log
                                            .warn("Undeclared attribute in plan: "
                                                    + name);
                                }
                            } else {
                                viewName = name;
                            }
                        }
                    }

                    // For example, an "accountId" attribute in a Modify plan is dropped, since
                    // only a create sets the account id.
                    if (viewName != null && !viewName.equals(ATT_ACCOUNT_ID)) {
                        // avoid setting accountId, handled in create

                        String path = noPrefix ? viewName : viewPrefix
                                + viewName;
                        addModification(att, path);
                    }
                }
            }
        }
    }

    private void addPasswordRequest(String resource, Object value)
            throws ConnectorException {

        // A null value gives a request with a null password. A non-string value throws, which
        // aborts compilePlan.
        String password = null;
        if (value instanceof String) {
            password = (String) value;

        } else {
            if (value != null)
                throw new ConnectorException("Password value not a string");
        }

        ExtendedRequest req = new ExtendedRequest();
        req.setOperationIdentifier("changeUserPassword");
        req.setAttribute("accountId", _spmlTargetUser);
        req.setAttribute("password", password);
        req.setAttribute("accounts", resource);
        _spmlPasswords.add(req);
    }

    private String getViewPrefix(String resource) {

        // Prefixes resource paths with "accounts".
        return getViewPrefix(SPML_OP_ACCOUNTS, resource);

    }

    private String getViewPrefix(String start, String resource) {

        String prefix;
        // For example, "R1" gives "accounts[R1]." and "a]b" gives "accounts[\"a]b\"].";
        // getViewResourceName parses both forms.
        if (resource.indexOf("]") < 0) {
            prefix = start + '[' + resource + "].";
        } else {
            // name has an embedded ']', make the prefix so that
            // the ']' is imbedded in the quotes:
            // accounts["foo]bar"].attr
            prefix = start + "[\"" + resource + "\"].";
        }

        return prefix;
    }

    private void addModification(AttributeRequest att, String path) {

        // Set maps to replace, Add to add and Remove to delete. Any other operation is logged and
        // no modification is made.
        Operation op = att.getOperation();
        String spmlOp = null;

        if (op == ProvisioningPlan.Operation.Set) {
            spmlOp = "replace";
        } else if (op == ProvisioningPlan.Operation.Add) {
            spmlOp = "add";
        } else if (op == ProvisioningPlan.Operation.Remove) {
            spmlOp = "delete";
        } else {
            if (log.isErrorEnabled()) {
                log.error("Unsupported operation: " + op.toString());
            }
        }

        if (spmlOp != null) {
            Modification m = new Modification(path, att.getValue());
            m.setOperation(spmlOp);
            _spmlModify.addModification(m);
        }

    }

    /**
     * Always a replace, as used for the account id on create.
     */
    private void addModification(String path, Object value) {

        Modification m = new Modification(path, value);
        m.setOperation("replace");
        _spmlModify.addModification(m);

    }

    @Override
    public Application getProxiedApplication(String name, Map<String, Object> options)
            throws ConnectorException {
        
        // manufacture a skeletal application for the resource
        Application app = new Application();
        app.setName(name);
        app.setType("Unknown IDM Resource");

        Schema schema = new Schema();
        schema.setObjectType("account");
        schema.setIdentityAttribute(ATT_ACCOUNT_ID);
        
        app.addSchema(schema);
        
        return app;
    }
}

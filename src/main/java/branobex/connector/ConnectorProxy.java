/*
 * Wraps another connector and adds customization and name mapping around the calls it forwards.
 * Objects that come back from the inner connector, whether single or iterated, pass through the
 * source application's customization rule and then have internal attribute names renamed to schema
 * names. Iterations can also be filtered in memory, either by a brute-force search filter or by
 * the object type's filter. Provisioning plans are renamed to internal names on the way in and
 * restored in a finally block on the way out, with before and after provisioning rules run in
 * between. The "source" application is the inner connector's target application while proxying,
 * and its own application otherwise.
 */
package branobex.connector;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.ManagedResource;
import branobex.object.Partition;
import branobex.object.ProvisioningConfig;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.search.MapMatcher;
import branobex.search.ResourceObjectMatcher;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Wraps a connector, applying customization rules, name mapping and
 * provisioning rules around the calls made to it.
 */
public class ConnectorProxy extends CollectorServices implements Connector {

    /**
     * Shared by all instances; most progress and name-mapping messages are gated on the info or
     * debug level.
     */
    private static Log log = LogFactory.getLog(ConnectorProxy.class);

    /**
     * Receives every forwarded call; set once in the constructor and never replaced.
     */
    private Connector _connector;
    
    /**
     * This is a reference to the original connector that constructed this
     * proxy.  This is needed to support highly integrated proxy connectors
     * that need to access things on the original connector.  This will only be
     * set if the setTarget() method is called.
     */
    private Connector _redirectedConnector;


    /**
     * Constructor.
     */
    public ConnectorProxy(Connector conn) {
        // The connector's application must already be set, because its attributes seed
        // CollectorServices before the connector is stored.
        super(conn.getApplication().getAttributes());
        _connector = conn;
    }

    /**
     * Set the target of this proxy - this will set the target application
     * and instance on the internal connector.
     * 
     * @param  target  The target application.
     * @param  instance  The instance on the target application.
     * @param  conn  The original connector that is built with the target
     *               application.
     */
    public void setTarget(Application target, String instance, Connector conn) {
        // Proxying is detected later only by a non-null target application, so this call is what
        // switches the source application to the target.
        _connector.setTargetApplication(target);
        _connector.setTargetInstance(instance);
        // May be null; getSourceConnector then falls back to the inner connector, and rule calls
        // log a warning.
        _redirectedConnector = conn;
    }
    
    /**
     * Return whether this connector proxy is proxying another connector.
     */
    private boolean isProxying() {
        // Depends entirely on the inner connector's target application, so it turns true as soon
        // as setTarget or setTargetApplication gives it a non-null value.
        return (null != this._connector.getTargetApplication());
    }

    /**
     * Return the connector used to get the attributes/schemas/etc... to send
     * on to the target.
     */
    private Connector getSourceConnector() {
        // Rule contexts and the connector type, features and default schemas all come from this
        // connector, so with a redirected connector they describe the original connector rather
        // than the wrapped one.
        return (null != this._redirectedConnector) ? 
            this._redirectedConnector : this._connector;
    }

    /**
     * Return the application used to get the attributes/schemas/etc... to send
     * on to the target.
     */
    private Application getSourceApplication() {
        // Attributes, schemas and rules are read from the target application while proxying and
        // from the connector's own application otherwise.
        Application app = this._connector.getTargetApplication();
        if (null == app) {
            app = this._connector.getApplication();
        }

        return app;
    }

    /**
     * Return the internal connector contained in this proxy.  This is needed
     * to support highly integrated proxy connectors that need to access things
     * on the original connector.  Use with caution.
     */
    public Connector getInternalConnector() {
        return this._connector;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Connector Interface Methods
    //
    ///////////////////////////////////////////////////////////////////////////

    public Application getApplication() {
        return _connector.getApplication();
    }

    /**
     * The application is fixed by the constructor; the call is logged and ignored rather than
     * rejected with an exception.
     */
    public void setApplication(Application application) {
        log.error("Can't change application after construction");
    }

    public String getInstance() {
        return _connector.getInstance();
    }

    /**
     * Ignored in the same way as setApplication; the instance always comes from the inner
     * connector.
     */
    public void setInstance(String instance) {
        log.error("Can't change instance after construction");
    }

    public void setTargetApplication(Application app) {
        _connector.setTargetApplication(app);
    }

    public Application getTargetApplication() {
        return _connector.getTargetApplication();
    }

    public void setTargetInstance(String inst) {
        _connector.setTargetInstance(inst);
    }

    public String getTargetInstance() {
        return _connector.getTargetInstance();
    }

    public void setSystemIdentity(String id) {
        _connector.setSystemIdentity(id);
    }

    public String getSystemIdentity() {
        return _connector.getSystemIdentity();
    }

    public Map<String,Object> getDependencyData() throws ConnectorException {
        return _connector.getDependencyData();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // CollectorServices Interface
    //
    //////////////////////////////////////////////////////////////////////

    public String getConnectorType() {
        // Delegates to the source connector, unlike testConfiguration below, which always tests
        // the inner connector.
        return this.getSourceConnector().getConnectorType();
    }

    public List<Application.Feature> getSupportedFeatures() {
        return this.getSourceConnector().getSupportedFeatures();
    }

    public List<AttributeDefinition> getDefaultAttributes() {
        return this.getSourceConnector().getDefaultAttributes();
    }

    public List<Schema> getDefaultSchemas() {
        return this.getSourceConnector().getDefaultSchemas();
    }
    
    public void testConfiguration() throws ConnectorException {
        this._connector.testConfiguration();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // AccountProvider Interface
    //
    //////////////////////////////////////////////////////////////////////

    public ResourceObject authenticate(String username, String password)
        throws ConnectorException, ObjectNotFoundException,
               AuthenticationFailedException, ExpiredPasswordException {

        // Both authenticate overloads hand the inner connector's result to prepareForReturn, so a
        // successful login returns a customized, renamed object, and a null result stays null.
        ResourceObject result = _connector.authenticate(username,password);
        return prepareForReturn(result);
    }

    public ResourceObject authenticate(String accountId, Map<String, Object> options)
        throws ConnectorException, ObjectNotFoundException,
               AuthenticationFailedException, ExpiredPasswordException {

        ResourceObject result = _connector.authenticate(accountId, options);
        return prepareForReturn(result);
    }

    /**
     * Do the customization rule (and mapNamesOut()) on a ResourceObject that's
     * coming back from the internal connector.
     *
     * @param  obj  The ResourceObject to prepare for return.
     * 
     * @return The ResourceObject prepared for return to the caller.
     */
    private ResourceObject prepareForReturn(ResourceObject obj)
        throws ConnectorException {

        // A null object skips both the rule and the renaming and is returned as null.
        if ( obj != null ) {
            Application app = this.getSourceApplication();
            // Uses the application-wide customization rule, not the per-object-type rule that
            // iterateInternal looks up.
            Rule rule = 
                app.getCustomizationRule();
            // The rule may replace the object, so the renaming below applies to whatever the rule
            // returned.
            if (rule != null)
                obj = runCustomizationRule(rule, obj, null);
            // Renames keys in place on the object the rule returned, so the caller receives that
            // same instance with local attribute names.
            mapNamesOut(obj);
        }

        return obj;
    }

    public ResourceObject getObject(String objectType, String identity, 
                                    Map<String,Object> options) 
        throws ConnectorException {

        // The feature is checked on the proxy's own application, not the source application, and
        // the check happens before any call reaches the inner connector.
        if (_connector.getApplication().supportsFeature(Application.Feature.NO_RANDOM_ACCESS)) {
            throw new UnsupportedOperationException("Connector does not support " +
                "getObject() - can possibly be enabled by removing the NO_RANDOM_ACCESS " +
                "feature from the application.");
        }

        ResourceObject result = _connector.getObject(objectType, identity, options);
        return prepareForReturn(result);
    }

    /**
     * With no object type on the partition, "account" is used only to pick the customization rule
     * and the object type filter; the partition itself goes to the inner connector unchanged.
     */
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition) throws ConnectorException {
        String objectType = partition.getObjectType();
        if (objectType == null) {
            objectType = "account";
        }
        return iterateInternal(objectType, null, null, partition);
    }

    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, 
                                                            Map<String,Object> options)
        throws ConnectorException {

        return iterateInternal(objectType, filter, options, null);
    }

    /**
     * Return an iterator that returns ResourceObjects.
     */
    private CloseableIterator<ResourceObject> iterateInternal(String objectType, Filter filter, 
                                                              Map<String,Object> options,
                                                              Partition partition)
        throws ConnectorException {

        // Every branch below either assigns this or throws, so the wrapping at the end always gets
        // a non-null iterator as far as this method is concerned.
        CloseableIterator<ResourceObject> it = null;

        // If this is a partitioned iteration, send it on to the connector.  Partitioned
        // operations are never filtered (at least not here).
        if (partition != null) {
            // A partitioned iteration ignores filter and options, but it is still wrapped by
            // CustomizingIterator at the end.
            it = _connector.iterateObjects(partition);
        }
        else {
            // if the connector can't search, filter the full iteration here
            // when brute force search is allowed
            if (filter == null ||
                    _connector.getApplication().supportsFeature(Application.Feature.SEARCH)) {
                // The inner connector gets the filter when there is none or when the application
                // advertises SEARCH, so no in-memory filtering happens on this path.
                it = _connector.iterateObjects(objectType,filter,options);
            }
            else if ((null != options) && Util.otob(options.get("allowBruteForceSearch"))) {
                // Brute force reads every object of the type with a null filter, and
                // FilteringIterator then drops the non-matching ones, so the cost grows with the
                // full object count.
                CloseableIterator<ResourceObject> all = _connector.iterateObjects(objectType,null,options);
                // The customizing wrapper below sits outside this one, so the search filter is
                // tested against the raw attribute names before the customization rule and
                // renaming run.
                it = new FilteringIterator(all,filter);    
            }
            else {
                // Reached when a filter was given, the application lacks SEARCH, and options is
                // null or its allowBruteForceSearch value is not true according to Util.otob.
                throw new UnsupportedOperationException("Connector does not " +
                    "support searching and OP_ALLOW_BRUTE_FORCE_SEARCH is not true.");
            }
        }

        // The rule and object-type filter are looked up for the requested type, so a partition
        // with no type gets the "account" rule and filter.
        Application app = this.getSourceApplication();
        Rule customizationRule = 
            app.getCustomizationRule(objectType);
        Filter otFilter = getFilter(objectType);
        // A null rule or filter is allowed; CustomizingIterator then skips that step for each
        // object.
        return new CustomizingIterator(it, customizationRule, otFilter);
    }

    /**
     * Retrive partition information from the target connector.
     */
    public List<Partition> getIteratorPartitions(String objectType, int suggestedPartitionCount,
                                                 Filter filter, Map<String,Object> ops) 
        throws ConnectorException {

        // Passed straight through; the proxy adds nothing to partitions, and customization happens
        // only when each partition is iterated.
        return _connector.getIteratorPartitions(objectType, suggestedPartitionCount, 
                                                filter, ops);
    }

    /**
     * Returns the filter for the object type. Return null if no filter is associated.
     */
    private Filter getFilter(String objectType)
        throws ConnectorException {

        // Null means no object-type filtering; CustomizingIterator then passes every object
        // through.
        Filter filter = null;

        Application app = this.getSourceApplication();
        // The schema may be null; getSchemaConfig receives it as is.
        Schema schema = app.getSchema(objectType);

        // Compares the configured connector class name with DelimitedFileConnector's class name;
        // other connector classes skip this check and go straight to filterString.
        if(app.getConnector() != null && DelimitedFileConnector.class.getName().equals(app.getConnector())) {
            // delimited file applications only filter when the schema enables it
            String useFilter = (String)getSchemaConfig(schema, "useObjectFilter");
            // Only a string that Boolean.parseBoolean accepts as true (any letter case) turns the
            // filter on; a missing value, "yes" or "1" returns null here.
            if (!Boolean.parseBoolean(useFilter)) {
                return filter;
            }
        }

        // The schema's filterString is compiled fresh on every call, so each iteration reads the
        // current schema configuration.
        String filterString = (String)getSchemaConfig(schema, "filterString");
        // The filter is compiled only when Util.getString returns non-null for the configured
        // string.
        if (null != Util.getString(filterString)) {
            filter = Filter.compile(filterString);
        }

        return filter;
    }

    /**
     * Applies the application-wide customization rule to the object carried by a provisioning
     * result and stores the rule's output back on the result; a null result or null object is left
     * untouched.
     */
    private void runCustomizationRuleOnResult(ProvisioningResult result)
            throws GeneralException, ConnectorException {

        if (null != result) {
            debug("ProvisioningResult before customization rule (if there is one) : "
                    + result.toMap());
            // Only the result's object is customized; the rest of the result is kept, apart from
            // having the object replaced.
            ResourceObject ro = result.getObject();
            if (null != ro) {
                Application app = getSourceApplication();
                if (null != app) {
                    Rule rule = app.getCustomizationRule();
                    if (null != rule) {
                        debug("ResourceObject from ProvisioningResult before customization rule:  "
                                + ro.toXml());
                        // A null state map is passed, so runCustomizationRule creates a new state
                        // map for this single call.
                        ro = runCustomizationRule(rule, ro, null);

                        debug("ResourceObject from ProvisioningResult after customization rule:  "
                                + ((null != ro) ? ro.toXml() : null));
                        // Whatever the rule returned, null included, replaces the object on the
                        // result.
                        result.setObject(ro);

                        debug("ProvisioningResult after customization rule: " + result.toMap());
                    } else {
                        debug("No customization rule defined for application - " + app.getName());
                    }
                } else {
                    debug("No application found for connector.");
                }
            }
        }
    }

    /**
     * Iterator that filters out resources that do not match the given filter.
     */
    private static class FilteringIterator
        implements CloseableIterator<ResourceObject> {

        /**
         * The brute-force source iterator; it was opened with a null filter, so it yields every
         * object of the type.
         */
        private CloseableIterator<ResourceObject> it;
        private Filter filter;
        /**
         * Holds one matched object that has been read ahead; hasNext fills it and next clears it,
         * which keeps repeated hasNext calls from skipping objects.
         */
        private ResourceObject peeked;

        /**
         * Constructor.
         * 
         * @param  it  The iterator to which this delegates.
         * @param  filter  The filter to apply to the iterator's results.
         */
        public FilteringIterator(CloseableIterator<ResourceObject> it, Filter filter) {
            this.it = it;
            this.filter = filter;
        }

        public void close() {
            it.close();
            peeked = null;
        }

        public boolean hasNext() {
            // This may pull any number of non-matching objects from the source before it answers.
            return null != peek();
        }

        public ResourceObject next() {
            ResourceObject next = peek();
            // Cleared before the null check, so after the source runs out every later next call
            // throws instead of returning a stale object.
            peeked = null;
            if ( null == next )
                throw new NoSuchElementException("No more matching elements");
            return next;
        }

        /** 
         * Return the next matched object and store it in peeked.
         */
        protected ResourceObject peek() {
            try {
                // Stops at the first match or at the end of the source; an object already held in
                // peeked is never replaced.
                while ( ( peeked == null ) && it.hasNext() ) {
                    ResourceObject current = it.next();
                    if ( matches(current, filter) )
                        peeked = current;
                }
            } catch (ConnectorException ce){
                // Connector failures are rethrown unchecked so that hasNext and next do not have
                // to declare them.
                throw new RuntimeException(ce);
            }
            return peeked;
        }

        /**
         * Return whether the given ResourceObject matches the given filter
         * using a MapMatcher.
         */
        private boolean matches(ResourceObject ro, Filter filter) 
            throws ConnectorException {

            boolean result = false;
            try {
                // A new MapMatcher is built for every object, and the filter is tested against the
                // object's attribute map.
                MapMatcher matcher = new MapMatcher(filter);
                result = matcher.matches(ro.getAttributes());
            } 
            catch (GeneralException ge) {
                throw new ConnectorException(ge);
            }
            return result;
        }
    }

    /**
     * Runs the customization rule and name mapping on each object from the inner iterator and then
     * drops objects that the object-type filter matches. It also logs progress every thousand
     * objects returned.
     */
    private class CustomizingIterator implements CloseableIterator<ResourceObject> {

        /**
         * The iterator being filtered, null when close() called.
         */
        private CloseableIterator<ResourceObject> _it;
        /**
         * May be null, in which case runCustomizationRule returns each object unchanged.
         */
        Rule _rule;
        Filter _filter;
        /**
         * Counts objects handed out by next, but only while info logging is enabled, because
         * printProgress increments it inside that check.
         */
        private int _processed;
        /**
         * Start of the current thousand-object block; it is reset after each progress line, so
         * each line reports the time for the most recent block only.
         */
        private Date _blockStart;
        
        /**
         * Matcher for the object type filter; objects it matches are skipped.
         */
        ResourceObjectMatcher _matcher;

        /**
         * A value on deck, needed to implement hasNext().
         */
        ResourceObject _peeked;
        
        /**
         * State map passed to customization rule.
         */
        Map<String,Object> _state;

        /**
         * A non-null filter creates the matcher used by matches, while a null filter leaves
         * _matcher null, which peek reads as "keep everything".
         */
        public CustomizingIterator(CloseableIterator<ResourceObject> it, Rule customizationRule, Filter filter) {
            _it = it;
            _filter = filter;
            _rule = customizationRule;
            _filter = filter;
            _processed = 0;
            if (_filter != null)
                _matcher = new ResourceObjectMatcher(_filter);
            _peeked = null;
            _blockStart = new Date();

            // A single state map is created per iteration and passed to every rule call, so the
            // rule can carry data from one object to the next within the same iteration.
            _state = new HashMap<String,Object>();
        }

        protected ResourceObject peek() {
            try {
                // Looping lets objects that get filtered out be skipped inside a single hasNext
                // call.
                while ( ( _peeked == null ) && _it.hasNext() ) {
                    ResourceObject current = _it.next();
                    // The rule runs before renaming, so it sees the inner connector's internal
                    // attribute names.
                    current = runCustomizationRule(_rule, current, _state);
                    // The renaming runs on the rule's output. If there is no filter and the rule
                    // returned null, _peeked stays null and the loop moves to the next object, so
                    // that object is dropped.
                    mapNamesOut(current);
                    if (_matcher != null) {
                        // The object-type filter works as an exclusion: objects it matches are
                        // logged at debug level and skipped, and only non-matching objects are
                        // returned.
                        if (!matches(current, _filter)) {
                            _peeked = current;
                        }
                        else
                            if (log.isDebugEnabled())
                                log.debug("Filtering object [" + 
                                          current.getIdentity() + "] applied filter [" +
                                          _filter.toString() + "]");
                    }
                    else
                        _peeked = current;
                }
            } catch (ConnectorException ce){
                throw new RuntimeException(ce);
            }
            return _peeked;
        }

        public boolean hasNext() {
            return peek() != null;
        }
        
        /**
         * Calls peek first, so it works without a prior hasNext call.
         */
        public ResourceObject next() {
            ResourceObject next = peek();
            // Cleared before the null check, so the next call reads ahead again instead of
            // returning the same object twice.
            _peeked = null;
            if ( next == null )
                throw new NoSuchElementException("No more matching elements");
            // Only objects actually handed to the caller are counted; filtered ones are not.
            printProgress();
            return next;
        }

        private boolean matches(ResourceObject ro, Filter filter) throws ConnectorException {
            boolean result = false;
            try {
                // Matching uses the ResourceObjectMatcher built in the constructor; the filter
                // argument is not read here.
                result = _matcher.matches(ro);
            } 
            catch (GeneralException ge) {
                throw new ConnectorException(ge);
            }
            return result;
        }

        protected void printProgress() {
            if (log.isInfoEnabled()) {
                try {
                    // Sits inside the info-level check, so with info disabled the counter stays at
                    // zero and nothing is logged.
                    _processed++;
                    // With info enabled, the 1000th, 2000th and so on returned objects each log
                    // the elapsed time since the previous block.
                    if ( ( _processed % 1000 ) == 0 ) {
                        log.info("[" + _connector.getClass().getName() + "] " +
                                 "Processed [" + _processed + "] in " +
                                 Util.computeDifference(_blockStart, new Date()));
                        // Restarting the block here makes the next line cover only the following
                        // 1000 objects.
                        _blockStart = new Date();
                    }
                } catch (GeneralException ge) {
                    log.error(ge.getMessage(), ge);
                }
            }
        }

        /**
         * Close the underlying iterator.
         */
        public void close() {
            // Nulling the source makes a repeated close harmless for the inner iterator.
            if ( _it != null ) {
                _it.close();
                _it = null;
            }
            _peeked = null;
        }
    }

    /**
     * If selected, write the message to the log as debug.
     */
    private void debug(String s){
        // Checking the level first skips the log call when debug is off, although callers still
        // build the message string before calling.
        if (log.isDebugEnabled()){
            log.debug(s);
        }
    }

    /**
     * Execute the customization rule on the ResourceObject
     */
    private ResourceObject runCustomizationRule(Rule rule, ResourceObject object,
                                                Map<String,Object> state)
        throws ConnectorException {

        // Returned unchanged when there is no rule or when the configured location says the rule
        // should not run here.
        ResourceObject customizedObject = object;

        if (rule != null) {
            Application app = this.getSourceApplication();
            boolean isProxying = this.isProxying();
            // The customizationRuleLocation attribute is read from the source application and
            // decided by isRuleRequiredToExecute; with no value, the rule runs only when not
            // proxying.
            boolean executeRule = rule != null && 
                isRuleRequiredToExecute(app.getStringAttributeValue("customizationRuleLocation"),
                                        isProxying);

            if (executeRule) {
                // When proxying without a redirected connector, the rule still runs, but it
                // receives the inner connector as its connector.
                if (isProxying && (null == this._redirectedConnector)) {
                    // This will happen when customization rules are called
                    // for authentication or other things outside the proxy,
                    // unless the original connector is explicitly passed to
                    // setTarget().
                    log.warn("Calling customization rule on proxied " +
                             "application without original connector");
                }

                try {

                    // The rule sees the entries connector, application, object and state; the
                    // object is the original one passed in, before any customization.
                    HashMap context = new HashMap();
                    context.put("connector", getSourceConnector());
                    // We need to pass the source app so customization rules
                    // can get attributes out of it.
                    context.put("application", getSourceApplication());
                    context.put("object", object);

                    // Single-object calls pass null and so get a new map each time; only
                    // CustomizingIterator keeps one map across calls.
                    if (state == null)
                        state = new HashMap<String,Object>();
                    context.put("state",state);

                    // The rule's return value becomes the object and is cast to ResourceObject, so
                    // a rule that returns another type fails with ClassCastException.
                    customizedObject = (ResourceObject) runRule(rule, context);
                }
                catch (GeneralException e) {
                    // Rule failures reach callers as ConnectorException, wrapping the original
                    // GeneralException.
                    throw new ConnectorException(e);
                }
            }
        }

        return customizedObject;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // SchemaDiscovery Interface
    //
    //////////////////////////////////////////////////////////////////////

    public Schema discoverSchema(String objectType, Map<String,Object> ops)
        throws ConnectorException {

        // Schema discovery goes to the inner connector, while getDefaultSchemas above comes from
        // the source connector.
        return _connector.discoverSchema(objectType,ops);
    }

    public Map<String,Object> discoverApplicationAttributes(Map<String,Object> ops) 
        throws ConnectorException {

        return _connector.discoverApplicationAttributes(ops);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // ApplicationProxySource Interface
    //
    //////////////////////////////////////////////////////////////////////

    public Application getProxiedApplication(String name, Map<String,Object> options)
        throws ConnectorException {

        // The source application's proxyGeneratorRule takes priority; the inner connector is asked
        // only when no rule is configured or the rule returned null.
        Application result = tryProxyAppFromRule(name, options);
        if (null != result) {
            return result;
        }

        return _connector.getProxiedApplication(name, options);
    }

    private Application tryProxyAppFromRule(String generatedAppName, Map<String,Object> options)
        throws ConnectorException {
        // The attribute value must be a String; any other type fails the cast with
        // ClassCastException.
        String ruleName = String.class.cast(getSourceApplication().getAttributeValue("proxyGeneratorRule"));
        if (null == ruleName) {
            return null;  // if no rule specified, use internal connector
        } else {
            try {
                // The rule is run by name with the context from buildProxyAppRuleContext, and its
                // return value must be an Application or null.
                return Application.class.cast(runRule(ruleName, buildProxyAppRuleContext(generatedAppName, options)));
            } catch (GeneralException ex) {
                throw new ConnectorException(ex);
            }
        }
    }

    /**
     * Return the context that we expect rules to use.
     */
    private Map<String,Object> buildProxyAppRuleContext(String generatedAppName, Map<String,Object> options) {
        Map context = new HashMap();
        // Logged at info level only; the build rule still runs, with the inner connector as its
        // connector.
        if (this.isProxying() && (null == this._redirectedConnector)) {
            log.info("Calling proxy application build rule without target Connector");
        }

        // Unlike the customization rule context, the application is stored under
        // sourceApplication, alongside the requested name and the caller's options.
        context.put("connector", this.getSourceConnector());
        context.put("sourceApplication", this.getSourceApplication());

        context.put("generatedAppName", generatedAppName);
        context.put("options", options);
        return context;
    }


    //////////////////////////////////////////////////////////////////////
    //
    // ManagedProvisioning
    //
    //////////////////////////////////////////////////////////////////////
    
    public ProvisioningResult provision(ProvisioningPlan plan)
        throws ConnectorException, GeneralException {

        // Remains null if the inner connector returns null; the later steps each check for null
        // before using it.
        ProvisioningResult result = null;
        
        // The plan is changed in place, and the finally block below reverses the changes even if a
        // step throws.
        mapNamesIn(plan);

        try {
            Application app = this.getSourceApplication();
            boolean isProxying = this.isProxying();

            // The before rule sees the plan already renamed to internal attribute and application
            // names.
            if (isRuleRequiredToExecute(app.getStringAttributeValue("beforeProvisionRuleLocation"),
                                        isProxying)) {
                runBeforeProvisioningRule(plan);
            }
            // The application configuration is refreshed after each stage (before rule,
            // provisioning, after rule), so a stage that changes configuration attributes is saved
            // before the next stage runs.
            updatingApplicationConfiguration();

            // The inner connector receives the plan with internal names.
            result = _connector.provision(plan);
            updatingApplicationConfiguration();

            // Runs with the result, possibly null, while the plan still holds internal names.
            if (isRuleRequiredToExecute(app.getStringAttributeValue("afterProvisionRuleLocation"),
                                        isProxying)) {
                runAfterProvisioningRule(plan, result);
            }
            updatingApplicationConfiguration();

            //Customization Rule needs to be applied to the result
            //which comes from the plan.
            Configuration systemConfig = BranoBexFactory.getCurrentContext().getConfiguration();
            // The configuration key defaults to true, so the customization rule runs on the result
            // unless it is set to false; with no configuration object, the rule is skipped.
            if (systemConfig != null && systemConfig.getBoolean("applyCustomRuleAfterAttributeSync", true)){
                runCustomizationRuleOnResult(result);
            }
            if( null != result ) {
               debug("result after method exit" + result.toMap());
            }
        } finally {
            // Restores the original application and attribute names and renames the result objects
            // on each request, even when provisioning or a rule threw.
            mapNamesOut(plan);
        }

        return result;
    }
    
    /**
     * Decides whether a rule runs given its location setting. "both" always runs. A null or
     * "local" setting runs only when not proxying, and "proxy" runs only when proxying. For
     * example, a null setting while proxying returns false.
     */
    private boolean isRuleRequiredToExecute(String option, boolean isProxying) {
        if ("both".equals(option) || 
            (!isProxying && (null == option || "local".equals(option))) ||
            (isProxying && "proxy".equals(option))) {

            return true;
        }

        return false;
    }
    
    /**
     *  Update any of the application configuration attributes in case they were modified.
     */
    private void updatingApplicationConfiguration() throws GeneralException {

        // The application comes from the inner connector through ObjectUtil.getLocalApplication,
        // not from the source application.
        Application connApp =
                ObjectUtil.getLocalApplication( this.getInternalConnector() );

        BranoBexContext spContext = BranoBexFactory.getCurrentContext();
        // Uses the thread's current context, so provision must run where BranoBexFactory has a
        // current context.
        ObjectUtil.updateApplicationConfig(spContext, connApp);
    }

    public ProvisioningResult checkStatus(String id)
        throws ConnectorException, GeneralException {
        
        // Status checks bypass renaming and rules, so a returned object keeps the inner
        // connector's names.
        return _connector.checkStatus(id);
    }
    
    /**
     * Renames internal attribute names on an object back to local names. Schema internal names are
     * handled first, then, for accounts only, the names of the managed resource. Each pair
     * replaces the internal key with the local one and keeps the value. For example, a schema
     * attribute "Department" with internal name "dept_id" turns {dept_id: 7} into {Department: 7}.
     */
    private void mapNamesOut(ResourceObject obj) throws ConnectorException {
        if (obj == null) {
            log.info("Mapping names for null object, returning...");
        } else {
            if (log.isInfoEnabled()) {
                log.info("Mapping names for account " + obj.getIdentity());
            }
            
            // Find matching schema
            Application app = getResourceObjectApplication(obj);
            // Both the schema lookup and the account-only second phase depend on this type, and a
            // null type counts as "account".
            String type = obj.getObjectType();
            // default to Account
            if ( type == null ) type = "account";
                
            Attributes objatts = obj.getAttributes();
            // Phase 1, flip managed application schema internal names in resource attributes
            if ( objatts != null ) {
                // The schema comes from the application found for the object, which can be a
                // multiplexed source application rather than the proxy's own.
                Schema schema = app.getSchema(type);
                if ( schema != null ) {
                    List atts = schema.getAttributes();
                    if ( atts != null ) {
                        // Attributes with no internal name, or whose internal key is absent from
                        // the object, are left as they are.
                        for ( AttributeDefinition att : (List<AttributeDefinition>)atts ) {
                            String local = att.getName();
                            String internal = att.getInternalName();
                            if ( internal != null ) {
                                if ( objatts.containsKey(internal) ) { 
                                    if (log.isInfoEnabled()) {
                                        log.info("Changing attribute " + internal 
                                                 + " to " + local);
                                    }
                                    // If the local name already exists as a key, its value is
                                    // overwritten by the internal key's value.
                                    Object value = objatts.get(internal);
                                    objatts.remove(internal);
                                    objatts.put(local, value);
                                }
                            }
                        }
                    }
                }
                // Phase 2, if this is an account, flip the managed resource internal names
                if ( type.equals("account") ) {
                    // Managed-resource renaming needs a provisioning configuration; without one,
                    // only schema names are mapped.
                    ProvisioningConfig config = app.getProvisioningConfig();
                    if ( config != null ) {
                        // Looks up the managed resource by the application's name first.
                        ManagedResource mr = config.getManagedResource(app.getName());
                        if ( mr == null ) {
                            // Falls back to the only managed resource when there is exactly one;
                            // two or more means nothing is mapped.
                            List resources = config.getManagedResources();
                            if ( resources != null && resources.size() == 1 ) {
                                // The fallback is dropped if that resource names an application,
                                // so a resource for another application is never applied by
                                // chance.
                                mr = (ManagedResource)resources.get(0);
                                // sanity check, if this had an application then assume its
                                // another one, don't arbitrarily map
                                if ( mr.getApplication() != null ) 
                                    mr = null;
                            }
                        }
                        
                        if ( mr != null ) {
                            List atts = mr.getResourceAttributes();
                            if ( atts != null ) {
                                for ( ManagedResource.ResourceAttribute att : (List<ManagedResource.ResourceAttribute>)atts ) {
                                    String local = att.getLocalName();
                                    String internal = att.getName();
                                    if ( local != null && internal != null ) {
                                        if ( objatts.containsKey(internal) ) {
                                            if (log.isDebugEnabled()) {
                                                log.info("Changing attribute " + internal 
                                                    + " to " + local);
                                            }
                                            // Reads, removes and writes through the object itself
                                            // rather than its attribute map, so the same
                                            // local-name overwrite rule applies.
                                            Object value = obj.get(internal);
                                            obj.remove(internal);
                                            obj.put(local, value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Renames a plan in place to internal names before it reaches the connector. Account requests
     * can also have their application name replaced from the provisioning configuration, while
     * object requests get only schema-based attribute renaming.
     */
    private void mapNamesIn(ProvisioningPlan plan) throws GeneralException {
        log.info("Mapping names for incomming provisioning plan");
        Application app = this.getSourceApplication();
        // Null entries in either request list are skipped, not treated as an error.
        List accounts = plan.getAccountRequests();
        if ( accounts != null ) {
            ProvisioningConfig pconfig = app.getProvisioningConfig();
            for ( ProvisioningPlan.AccountRequest account : (List<ProvisioningPlan.AccountRequest>)accounts ) {
                if ( account == null ) continue;
                mapRequestIn(app, pconfig, (ProvisioningPlan.AbstractRequest)account);
            }
        }
        // The provisioning configuration is not passed for object requests, so their application
        // name and managed-resource attributes are never mapped.
        List objReqs = plan.getObjectRequests();
        if ( objReqs != null) {
            for ( ProvisioningPlan.ObjectRequest req : (List<ProvisioningPlan.ObjectRequest>) objReqs ) {
                if ( req == null) continue;
                // The cast lets account and object requests share one mapping routine.
                mapRequestIn(app,null,(ProvisioningPlan.AbstractRequest)req);
            }
        }
    }
    
    /**
     * Renames one request: it defaults the type, finds the schema and, when a provisioning
     * configuration is given, the managed resource. It may then replace the application name and
     * renames the request's attributes.
     */
    private void mapRequestIn(Application sourceApp, ProvisioningConfig pconfig, ProvisioningPlan.AbstractRequest req) throws GeneralException {
        if ( req != null ) {
            String targetapp = req.getApplication();
            String type = req.getType();
            // Account requests default to "account" and any other request type to "group", so
            // getSchema always receives a non-null type from here.
            if ( type == null ) {
                // assume account or group
                if  ( req instanceof ProvisioningPlan.AccountRequest ) 
                    type = "account";
                else
                    type = "group";
            }
            // The request's own application name decides which schema is used; it may be null if
            // no schema fits.
            Schema schema = getSchema(sourceApp, targetapp, type);
            ManagedResource resource = null;
            // Only account requests pass a configuration, so only they can have their application
            // renamed or fall back to managed-resource attributes.
            if ( pconfig != null ) {
                resource = getManagedResource(pconfig, targetapp);
                mapApplicationInfo(req, resource);
            }
            
            // Application renaming runs first, but the schema was already chosen from the original
            // application name.
            List atts = req.getAttributeRequests();
            mapAttributeRequests(atts, schema, resource);
        }
    }
        
    /**
     * Finds the application whose schema describes a returned object. While proxying, that is the
     * target application. Otherwise it is the application named in the object's metadata, and
     * failing that the connector's own application.
     */
    private Application getResourceObjectApplication(ResourceObject obj) {
        Application app = _connector.getTargetApplication();
        if ( app == null && obj != null) {
            // dig it out of the meta data
            String multiplexApp = obj.getString("IIQSourceApplication");
            // The IIQSourceApplication entry is read first and CIQSourceApplication only when the
            // first is absent.
            if ( multiplexApp == null ) {
                multiplexApp = obj.getString("CIQSourceApplication");
            }
            if (multiplexApp != null){
                try{
                    // Look it up by name, falling back to the connector's
                    // proxied application
                    app = BranoBexFactory.getCurrentContext()
                                          .getObject(Application.class, multiplexApp);

                    // When the name is not stored in the context, the inner connector's proxied
                    // application with that name is used, with empty options.
                    if (app == null){
                       app = _connector.getProxiedApplication(multiplexApp, new HashMap<String, Object>());
                    }
                }
                catch(Exception e){
                    // Lookup failures are swallowed and only logged when debug is on, so
                    // resolution falls back to the connector's application without any error.
                    if (log.isDebugEnabled()){
                        log.debug(new ConnectorException("Problem resolving the multi-plex/source application. Using name=" + multiplexApp + "." + e));
                    }
                }
            }
            // Reached when there is no metadata name or the name could not be resolved.
            if ( app == null ) 
                // Not a connector multi-plex, assume same as connector
                app = _connector.getApplication();
        }
        
        return app;
    }
    
    /**
     * Returns null when the source application is null, or when the request names an application
     * other than the source and that application has no proxy.
     */
    private Schema getSchema(Application app, String targetApp, String objectType) throws GeneralException {
        Schema schema = null;
        if ( app == null ) {
            return schema;
        }
        // if this matches the managed application name, we can pull directly
        if ( Util.nullSafeEq(app.getName(), targetApp ) )  {
            // A null type means the account schema; mapRequestIn never passes null, so this branch
            // serves other callers.
            if ( objectType == null ) 
                schema = app.getAccountSchema();
            else
                schema = app.getSchema(objectType);
        } else {
            // Otherwise this may be a proxied (multiplex) application;
            // use its schema if it has a proxy.
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            // Looked up through the current context by the request's application name.
            Application proxiedApp = context.getObject(Application.class, targetApp);
            // Schemas are borrowed only from applications that have a proxy; a missing or
            // non-proxied application yields null.
            if ( proxiedApp != null && proxiedApp.getProxy() != null ) {
                if ( objectType == null ) 
                    schema = proxiedApp.getAccountSchema();
                else
                    schema = proxiedApp.getSchema(objectType);
            }
        }
        return schema;
    }
    
    /**
     * Same lookup as in mapNamesOut, but keyed by the request's application name: first a match by
     * name, then the only resource if it names no application.
     */
    private ManagedResource getManagedResource(ProvisioningConfig pconfig, String targetApp) {
        ManagedResource resource = null;
        if ( pconfig != null ) {
            // A null configuration skips the lookup and returns null.
            resource = pconfig.getManagedResource(targetApp);
            if ( resource == null ) {
                List<ManagedResource> resources = pconfig.getManagedResources();
                    // Two or more resources with no name match yield null, so no managed-resource
                    // names are mapped for the request.
                    if ( resources != null && resources.size() == 1 ) {
                        ManagedResource res = resources.get(0);
                        if ( res.getApplication() == null ) {
                            resource = res;
                        }
                    }
            }
        }
        return resource;
    }
   
    /**
     * Replaces the request's application name with the managed resource's name and remembers the
     * old one so mapRequestOut can restore it; with no resource or a nameless resource, nothing
     * changes.
     */
    private void mapApplicationInfo(ProvisioningPlan.AbstractRequest req, 
                                    ManagedResource resource) throws GeneralException {
        if ( resource != null && resource.getName() != null ) {
            if ( log.isInfoEnabled() ) {
                log.info("Changing application name from " + req.getApplication()  
                             + " to " + resource.getName());
            }
            // The original name must be saved before it is overwritten, otherwise mapRequestOut
            // has nothing to restore.
            req.setUnmappedApplication(req.getApplication());
            req.setApplication(resource.getName());
        }
    }
    
    /**
     * Renames each attribute request to its internal name. The schema's internal name is tried
     * first and the managed resource's attribute name second. The original name is stored as the
     * unmapped name for the later reversal.
     */
    private void mapAttributeRequests(List<ProvisioningPlan.AttributeRequest> atts, 
                                      Schema schema, 
                                      ManagedResource resource) throws GeneralException {
        if ( atts != null ) {
            for ( ProvisioningPlan.AttributeRequest req : atts ) {
                String localName = req.getName();
                // If set, user supplied schema takes precedence
                boolean mapped = false;
                // When the schema defines the attribute with an internal name, the managed
                // resource is not consulted.
                if ( schema != null ) {
                    AttributeDefinition def = schema.getAttributeDefinition(localName);
                    if ( def != null ) {
                        String internal = def.getInternalName();
                        if ( internal != null ) {
                            if ( log.isInfoEnabled() ) {
                                log.info("Changing attribute " + localName 
                                         + " to " + internal);
                            }
                            // The unmapped name is set only when a rename happens, which is how
                            // mapRequestOut tells renamed attributes apart.
                            req.setUnmappedName(req.getName());
                            req.setName(internal);
                            mapped = true;
                        }
                    }
                }
                // The fallback runs only for attributes the schema did not rename and only when a
                // managed resource was found.
                if ( ! mapped && resource != null ) {
                    ManagedResource.ResourceAttribute ratt = 
                        resource.getResourceAttribute(localName);
                    if ( ratt != null ) {
                        String internal = ratt.getName();
                        if ( internal != null ) {
                            if ( log.isInfoEnabled() ) {
                                log.info("Changing attribute " + localName 
                                         + " to " + internal);
                            }
                            req.setUnmappedName(req.getName());
                            req.setName(internal);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Reverses mapNamesIn on every non-null account and object request and renames each request
     * result's object to local names; it is called from provision's finally block.
     */
    private void mapNamesOut(ProvisioningPlan plan) throws ConnectorException {
        log.info("Unmapping names for returned provisioning plan");
        List accounts = plan.getAccountRequests();
        if ( accounts != null ) {
            for ( ProvisioningPlan.AccountRequest account : (List<ProvisioningPlan.AccountRequest>)accounts ) {
                if ( account == null ) continue;
                mapRequestOut((ProvisioningPlan.AbstractRequest)account);
            }
        }
        List objReqs = plan.getObjectRequests();
        if ( objReqs != null) {
            for ( ProvisioningPlan.ObjectRequest req : (List<ProvisioningPlan.ObjectRequest>) objReqs ) {
                if ( req == null) continue;
                mapRequestOut((ProvisioningPlan.AbstractRequest)req);
            }
        }
    }

    /**
     * The unmapped fields are cleared after they are restored, so a second reversal leaves names
     * unchanged.
     */
    private void mapRequestOut(ProvisioningPlan.AbstractRequest req) throws ConnectorException {
        // Null means the application was never renamed, so the current name is kept.
        String orig = req.getUnmappedApplication();
        if ( orig != null ) {
            req.setApplication(orig);
            req.setUnmappedApplication(null);
        }
        List atts = req.getAttributeRequests();
        if ( atts != null ) {
            for ( ProvisioningPlan.AttributeRequest att : (List<ProvisioningPlan.AttributeRequest>)atts ) {
                // Only attributes that mapAttributeRequests renamed carry an unmapped name; all
                // others are left as they are.
                orig = att.getUnmappedName();
                if ( orig != null ) {
                    att.setName(orig);
                    att.setUnmappedName(null);
                }
            }
        }
        // A request's result object is renamed with the same logic as objects returned by reads.
        ProvisioningResult result = req.getResult();
        if ( result != null ) {
            ResourceObject obj = result.getObject();
            if ( obj != null ) {
                mapNamesOut(obj);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Provisioning Rules
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Run the before or after provisioning rule.
     */
    private static void runProvisioningRule(boolean before, ProvisioningPlan plan,
                                            ProvisioningResult result)
        throws GeneralException {

        // Copying into a set means each application's rule runs at most once, even if several
        // requests name it.
        Set appNames = new HashSet(plan.getApplicationNames());
        if ( appNames != null ) {

            // pass the objects as needed by the script
            HashMap ruleContext = new HashMap();
            ruleContext.put("plan",plan);
            if ( result != null )
                ruleContext.put("result", result);

            BranoBexContext ctx = BranoBexFactory.getCurrentContext();
            // One context map is shared across applications: plan and result stay the same while
            // application is replaced before each rule call.
            for ( String appName : (Set<String>)appNames ) {
                Application app = ctx.getObjectByName(Application.class,appName);
                // Names that do not resolve to a stored application are skipped silently.
                if ( app == null ) continue;

                // Selects the before or after rule name by the flag; an application without the
                // selected rule is skipped.
                String ruleName = app.getBeforeProvisioningRule();
                if ( !before ) 
                    ruleName = app.getAfterProvisioningRule();

                if ( ruleName != null ) {
                    Rule rule = ctx.getObject(Rule.class, ruleName);
                    if (null != rule) {
                        // Rules run in the set's iteration order, which is not defined, so rules
                        // for different applications should not depend on each other's order.
                        ruleContext.put("application", app);
                        ctx.runRule(rule,ruleContext);
                    } else {
                        String str = before ? "before" : "after";
                        // A named rule that cannot be loaded stops the whole pass, so applications
                        // later in the set are not processed.
                        throw new GeneralException("Rule named '" + ruleName + "' specified as the " +
                                str + " provisioning script for " + appName + " could not be found.");
                    }
                }
            }
        }
    }

    /**
     * Run the before provisioning rule. The plan will be checked to
     * determine which applications should be called.
     */
    public static void runBeforeProvisioningRule(ProvisioningPlan plan)
        throws GeneralException {

        // No result exists yet, so the before rule's context has no result entry.
        runProvisioningRule(true, plan, null);
    }
    
    /**
     * Run the after provisioning rule. The plan will be checked to
     * determine which applications should be called.
     */
    public static void runAfterProvisioningRule(ProvisioningPlan plan,
                                                ProvisioningResult result)
        throws GeneralException {

        // The result is added to the context only when non-null, so after rules must handle a
        // missing result.
        runProvisioningRule(false, plan, result);
    }

}

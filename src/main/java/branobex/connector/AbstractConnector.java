package branobex.connector;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.api.ObjectUtil;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base class for Connectors. It is intended to provide
 * partial implementations of the methods in the Connector
 * interface.
 */
public abstract class AbstractConnector extends CollectorServices
    implements Connector {
    
    ////////////////////////////////////////////////////////////////////
    //
    // Static data
    //
    ////////////////////////////////////////////////////////////////////

    /**
     * Name of the configuration attribute holding the page size.
     */
    public static final String CONFIG_PAGE_SIZE = "pageSize";

    /**
     * Default page size.
     */
    public static final int DEFAULT_PAGE_SIZE = 500;
    
    /** 
     * Used to pass a filter string to the connector.
     */          
    public static final String CONFIG_FILTER_STRING = "filterString";

    /**
     * When set in the application configuration, comma separated
     * string values are not transformed into lists when building
     * a ResourceObject.
     */                                                                           
    public static final String CONFIG_DONT_TRANSFORM_CSV = "dontTransformCsvsToList";

    /**                                                                            
     * Data key to get the path of complex elements like [multi-valued attributes]
     * in ResponseObject                                                           
     */
    public static final String RESPONSE_DATA_KEY = "data";

    /**
     * The name of the attribute in the application configuration
     * that lists the attributes that should *not* be transformed
     * into lists since they have commas in them.
     *
     */
    public static final String CONFIG_DONT_TRANSFORM_CSV_ATTRS = "dontTranformCsvsToListAttrs";
    
    /**
     * Configuration list of substrings. An error message containing one of them, ignoring case, is
     * treated as retryable by shouldRetry.
     */
    public static final String CONFIG_RETRYABLE_ERRORS = "retryableErrors";

    ////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////

    private static Log log = LogFactory.getLog(AbstractConnector.class);

    private Application _application;

    private String _instance;
    
    /**
     * The target application.
     */
    private Application _targetApplication;

    private String _targetInstance;

    private String _systemIdentity;
    
    // If this is an object of that needs to maintain state across
    // connector calls, it can hold it in this field.
    // Currently it just holds key/values for connectorStateMap
    protected Map<String,Object> _state;

    ////////////////////////////////////////////////////////////////////
    //
    // constructor
    //
    ////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     *
     * @param  application The Application containing the configuration
     *                     for the connector
     *
     */
    public AbstractConnector(Application application) {
        // The application must not be null, because its attributes are read before anything else.
        super(application.getAttributes());
        setApplication(application);
        if(log.isDebugEnabled())
            logApplication(application);
    }
    
    public AbstractConnector(Application application, String instance) {
        // The instance is set after the delegated constructor, so that constructor's debug logging
        // runs before the instance is known.
        this(application);
        _instance = instance;
    }

    ////////////////////////////////////////////////////////////////////
    //
    // Connector interface implementation
    //
    ////////////////////////////////////////////////////////////////////
    
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application application) {
        _application = application;
    }

    public String getInstance() {
        return _instance;
    }
    
    public void setInstance(String ins) {
        _instance = ins;
    }
    
    public void setTargetApplication(Application app) {
        _targetApplication = app;
    }

    public Application getTargetApplication() {
        return _targetApplication;
    }
    
    public void setTargetInstance(String inst) {
        _targetInstance = inst;
    }

    public String getTargetInstance() {
        return _targetInstance;
    }

    public void setSystemIdentity(String id) {
        _systemIdentity = id;
    }

    public String getSystemIdentity() {
        return _systemIdentity;
    }

    public ResourceObject authenticate(String username, String password)
        throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException, ExpiredPasswordException {

        // This is an unchecked exception, not ConnectorException, so callers that catch only the
        // declared exceptions do not catch it.
        throw new UnsupportedOperationException("authenticate() method is not implemented");
    }

    public ResourceObject authenticate(String accountId, Map<String, Object> options)
        throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException, ExpiredPasswordException {

        throw new UnsupportedOperationException("authenticate(String, Map) method is not implemented");
    }

    /**
     * Not supported by default; connectors that can discover their
     * schema override this.
     *
     * @param objectType schema to discover
     * @param options Map of data to seed or modify discovery.
     * @throws ConnectorException
     */                                                                           
    public Schema discoverSchema(String objectType, Map<String, Object> options) throws ConnectorException {
       throw new UnsupportedOperationException("discoverSchema() method is not implemented");
    }

    /**
     * Not supported by default; connectors that can discover additional
     * application attributes override this.
     *
     * @param options
     * @throws ConnectorException
     */                                                                           
    public Map<String,Object> discoverApplicationAttributes(Map<String, Object> options) throws ConnectorException {
        throw new UnsupportedOperationException("discoverApplicationAttributes() method is not implemented");
    }

    /**
     * Returns null by default.
     */                                                                           
    public Application getProxiedApplication(String name, Map<String, Object> options) throws ConnectorException {
        return null;
    }

    public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException {
        throw new UnsupportedOperationException("provision() method is not implemented");
    }

    public ProvisioningResult checkStatus(String id) throws ConnectorException, GeneralException {
        throw new UnsupportedOperationException("checkStatus() method is not implemented");
    }

    /**
     * Determines whether a failed operation may be retried. The error is
     * retryable when the cause of the exception is a connect or routing
     * failure, or when the error message contains one of the configured
     * retryable errors. If a result is given, its status is set to
     * retry or failed accordingly.
     *
     * @param ex the exception thrown from the connector, may be null
     * @param error the error message, may be null
     * @param result Result object for this operation, may be null
     * @return true if the error is retryable
     */
	public boolean shouldRetry(Exception ex, String error, ProvisioningResult result) {
	    boolean bRet = false; 

	    // check exception
	    if(ex != null) {

	        // Only the direct cause is examined, not the exception itself or deeper causes. A
	        // connect or no-route failure nested two levels down falls through to the message
	        // check.
	        Throwable cause = ex.getCause();
	        if(cause != null) {
	            if (cause instanceof ConnectException 
	                    || cause instanceof NoRouteToHostException) {
	                if(log.isDebugEnabled())
	                    log.debug("The exception is retryable");
	                bRet = true;
	            }
	        }

	        // When no error text is passed, the exception message is matched against the
	        // configured list instead.
	        if ( error == null || error.isEmpty()){
	            error = ex.getMessage();
	        }
	    }

	    // check error and retryable error list
	        if(!bRet && error != null) {
	            ArrayList<String> retryErrorList = (ArrayList<String>) getListAttribute(CONFIG_RETRYABLE_ERRORS);

	            if(retryErrorList != null) {
	                for (String errString : retryErrorList) {
	                    // Matching is a case-insensitive substring test, so a configured "timed
	                    // out" matches "Connection Timed Out after 30s".
	                    if (error.toLowerCase().contains(errString.toLowerCase())) {
                            if(log.isDebugEnabled())
	                            log.debug("The error is retryable");
	                        bRet  = true;
	                        break;
	                    }
	                }
	            }
	        }


	        // check if needs retry 
	        if (result!=null) {
	            // When a result is given its status is always overwritten, with failed for any
	            // error that is not retryable.
	            if (bRet) {
	                result.setStatus("retry");
                    if(log.isDebugEnabled())
	                    log.debug("Set status retry");
	            } else {
	                result.setStatus("failed");
	            }
	        }

	    return bRet;
	}
    
    ////////////////////////////////////////////////////////////////////
    //
    // Base iterator implementation that a connector can override if
    // does not use the execute() method to provide iterator capabilities
    //
    ////////////////////////////////////////////////////////////////////
 
    public List<Partition> getIteratorPartitions (String objectType, int suggestedPartitionCount, Filter filter, Map<String, Object> ops)
            throws ConnectorException {
        // Null means no partitions are offered by default.
        return null;
    }
    
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition)
        throws ConnectorException {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Find the list of attributes on an object that should be retrieved
     * from the managed system.  If this is set in the options, then it
     * will be returned, otherwise the attribute names will be retrieved
     * from the schema.
     *
     * @param  objectType  The type of object for which to get the
     *                     attribute list.
     * @param  options     Optional input data containing a list of
     *                     attributes to return.
     *
     * @return The list of attributes to return for the object.
     *
     * @throws ConnectorException  If the attributes could not be determined.
     */
    protected List<String> getAttributesToRetrieve(String objectType,
                                                   Map<String,Object> options)
        throws ConnectorException {

        Attributes inputs = null;
        if ( options != null )
            inputs = new Attributes(options);
        else 
            inputs = new Attributes();

        List<String> attrNames = null;
        attrNames = (List<String>) inputs.getList("attributeNames");
        // An attributeNames key that is present with a null value returns null rather than falling
        // back to the schema names. Only an absent key uses the schema.
        if (( attrNames == null ) && !inputs.containsKey("attributeNames")) {
            attrNames = getSchemaAttributeNames(objectType);
        }
        return attrNames;
    }
    
    public List<Schema> getSchemas() {
        return ( ( _application!=null ) ? _application.getSchemas() : null );
    }
     
    public Schema getSchema(String objectType) throws SchemaNotDefinedException {
        return getSchema(objectType, true);
    }

    public Schema getSchema(String objectType, boolean throwIfMissing) throws SchemaNotDefinedException {
        // A null object type throws even when throwIfMissing is false.
        if ( objectType == null ) {
            throw new SchemaNotDefinedException("ObjectType was null.");
        }
        Schema returnSchema = null;
        List<Schema> schemas = getSchemas();
        if ( schemas != null ) {
            for(Schema candidate : schemas) { 
                String type = candidate.getObjectType();
                // Object types must match exactly and case-sensitively. The first matching schema
                // wins.
                if ( objectType.compareTo(type) == 0 ) {
                    returnSchema = candidate;
                    break;
                }
            }
        }
        // With throwIfMissing false, a missing schema returns null.
        if ( ( returnSchema == null ) && throwIfMissing ) {
            throw new SchemaNotDefinedException("The schema for objectType: " + 
                                                objectType + " is not configured for this connector.");
        }
        return returnSchema;
    }

    public List<AttributeDefinition> getSchemaAttributes(String objectType) throws SchemaNotDefinedException {
        List<AttributeDefinition> attrs = null;
        Schema schema = getSchema(objectType);
        if ( schema != null ) {
            attrs = schema.getAttributes();
        }
        return attrs;
    }

    public String getSchemaNativeObjectType(String objectType) throws SchemaNotDefinedException {
        String nativeType = null;
        Schema schema = getSchema(objectType);
        if ( schema != null ) {
            nativeType = schema.getNativeObjectType();
        }
        return nativeType;
    }

    public List<String> getSchemaAttributeNames(String objectType) throws SchemaNotDefinedException {
        List<String> attrs = new ArrayList<String>();
        // getSchema throws SchemaNotDefinedException when no schema matches the object type.
        Schema schema = getSchema(objectType);
        if ( schema != null ) {
            attrs = schema.getAttributeInternalOrNames();
        }
        return attrs;
    }

    public List<String> getAttributeNames(Schema schema , Map<String,Object> options){
        List<String> attrNames = null;
        if ( options != null ) {
            attrNames = (List<String>) options.get("attributeNames");
        }
        // Unlike getAttributesToRetrieve, a null attributeNames value falls back to the schema's
        // names. The schema must not be null when that happens.
        if ( attrNames == null ) {
            attrNames = schema.getAttributeInternalOrNames();
        }
        return attrNames;
    }

    public List<String> getSchemaPrototypeAttributeNames(String objectType) throws SchemaNotDefinedException {
        List<String> attrs = new ArrayList<String>();
        List<AttributeDefinition> defs = getSchemaAttributes(objectType);
        for ( AttributeDefinition def : defs ) {
            if ( def.isEntitlement() ) {
                attrs.add(def.getInternalOrName());
            }
        }
        // No entitlement attributes gives null, not an empty list.
        return ( (attrs.size() > 0 ) ? attrs : null);
    }

    /**
     * Filter a list of Permissions based on supplied
     * permissionScope 'filters' in the application config.
     *
     * @param unfiltered The unfiltered list of permissions.
     *
     * @return a new filtered list of Permissions.
     */
    protected List<Permission> filterPermissions(List<Permission> unfiltered) {
        List<Permission> configFilters = getListAttribute("permissionScope");
        return filterPermissions(configFilters, unfiltered);
    }

    /**
     * Filters a list of Permissions using the configured permissions.
     * If no filters are configured, all permissions are returned.
     * A permission whose target has a single configured filter right has
     * the rights different from that filter right kept, or is dropped
     * when the filter right is "*". Any other permission is kept as is.
     *
     * @param  configFilters  The config filters (as permissions).
     * @param  unfiltered     The list of permissions to filter.
     *
     * @return The filtered list of permissions.
     */
    protected static List<Permission> filterPermissions(List<Permission> configFilters, List<Permission> unfiltered) {

        List<Permission> result = null;

        int unFilteredPermCount = Util.size(unfiltered);

        // An empty or null input is returned as the same reference, not a copy.
        if (unFilteredPermCount == 0) {
            result=unfiltered;
        }  else {

            List<Permission> filteredList = new ArrayList<Permission>();

            // Get the permission list from the application
            Map<String,List<String>> filters = new HashMap<>();
            if (Util.size(configFilters) > 0) {
                for (Permission p : configFilters) {

                    String target = p.getTarget();
                    List<String> rightList = p.getRightsList();

                    // Filters with a null target or no rights are ignored. A later filter for the
                    // same target replaces an earlier one.
                    if (target != null && Util.size(rightList) > 0)
                            filters.put(target, rightList);

                }
            }

            // if we do not have a list then no filtering
            if (filters.size() > 0) {

                for (Permission p : unfiltered) {

                    String target = p.getTarget();
                    List<String> rightList = p.getRightsList();

                    // Only targets with exactly one configured right are filtered, because entries
                    // with no rights never reach the map. A target with two or more configured
                    // rights keeps its permissions unchanged, and so does a target with no filter.
                    // A "*" filter right drops the whole permission. Example: with filter target T
                    // and right read, a permission on T with read,write becomes write, and a
                    // permission on T with only read is dropped because no rights remain.
                    List<String> filterRights = filters.get(target);

                    // we have a filter with only one right.
                    if (filterRights != null && filterRights.size() <= 1) {

                        // if we have * 
                        if (filterRights.contains("*")) {
                            // nop - no filter we don't add
                        } else {
                            // With a single filter right the inner loop runs once per right, so no
                            // right is added twice.
                            List<String> filteredRights = new ArrayList<String>();
                            for (String right : rightList) {
                                for (String rightFilter : filterRights) {
                                    // *look* compare to returns an int 0 
                                    // if two strings are equal
                                    if (right.compareTo(rightFilter) != 0) {
                                        filteredRights.add(right);
                                    }
                                }
                            }

                            if (filteredRights != null && filteredRights.size() > 0) {
                                String stringList = Util.listToCsv(filteredRights);
                                // The permission from the input list is changed in place, so the
                                // caller's object also loses the filtered right. The returned list
                                // holds the same instances, not copies.
                                p.setRights(stringList);
                                filteredList.add(p);
                            }
                        }
                    } else {
                        filteredList.add(p);
                    }

                }
            } else {
                // no filter add them all
                filteredList.addAll(unfiltered);
            }
            result = filteredList;

        }

        return result;
    }

    public boolean supportsFeature(Application.Feature feature){
	    // Without an application, no feature is supported.
	    return (( _application!=null ) ? _application.supportsFeature(feature) : false);
    }


    /**
     * Merge two lists of permissions. Rights of new permissions are added
     * to the current permission with the same target, other new
     * permissions are appended.
     *
     * @param  currentPerms  Current permissions on an identity.
     * @param  newPerms      new permissions to apply.
     *
     * @return The merged list.
     */
    public static List<Permission> mergePermissions(List<Permission> currentPerms, List<Permission> newPerms) {

        List<Permission> result = null;

        // start with this - this should be a new ArrayList
        List<Permission> mergedList = (currentPerms != null) ? new ArrayList<Permission>(currentPerms)
                                                             : new ArrayList<Permission>();
        // A null current list gives a copy of the new list. A null new list returns the current
        // list itself, which may be null, so two null lists return null.
        if (currentPerms == null && newPerms != null)  {
            result = new ArrayList<Permission>(newPerms);
        } else if (newPerms == null)  {
            result = currentPerms;
        }  else {

            for (Permission newPerm : newPerms) {
                boolean targetFound = false;
                String newTarget = newPerm.getTarget();
                List<String> newRights = newPerm.getRightsList();

                for (Permission perm : currentPerms) {
                    String target = perm.getTarget();
                    // An existing permission with a null target never matches. A new permission
                    // with a null target therefore finds no match and is appended as is.
                    if (target == null) {
                         log.warn("ExistingTarget was returned null.");
                         continue;
                    }
                    if (newTarget == null) {
                        log.warn("newTarget was returned null.");
                        continue;
                    }
                    // *look* zero is true for comare string.
                    if (target.compareTo(newTarget) == 0) {
                        targetFound = true;

                         List<String> currentRights = perm.getRightsList();
                         List<String> rights = new ArrayList<>();
                         if (currentRights != null) {
                             rights = new ArrayList<>(currentRights);
                         }  else {
                             rights = new ArrayList<>();
                         }
                         for (String newRight : newRights) {
                             if (!rights.contains(newRight)) {
                                 rights.add(newRight);
                             }
                        }
                         // The rights are written back to the existing permission object, which
                         // the caller's currentPerms list and the merged list share. Current
                         // rights keep their order and new ones are appended once each: current
                         // a,b with new b,c gives a,b,c.
                         perm.setRights(Util.listToCsv(rights));
                        // Only the first current permission with the same target receives the new
                        // rights.
                        break;

                    }
                }
                // New targets not already present are appended after all current permissions, in
                // the order of newPerms.
                if (!targetFound) {
                    mergedList.add(newPerm);
                }
            }
            result = mergedList;
        }

        return result;
    }

    /**
     * Merge the current Entity and the new Entity.  If a mergeMapsRule
     * is configured, it is called here and returns the merged Entity.  If
     * not, the default handling will be triggered which will take a source
     * object and a list of attribute names.  The list of attributes will be
     * used to handle the attributes in the current entity.  For attributes
     * that do NOT exist in the current entity, they will be added from the 
     * new object unless they are in the list of attributes to merge.
     *
     * @param  schema       The schema for this type of object.
     * @param  current      Current object.
     * @param  newObject    New object.
     * @param  mergeAttrs   The names of the attributes to merge.
     *
     * @return The merged map.
     *
     */
    protected Map<String,Object> mergeMaps(Schema schema, Map<String,Object> current, Map<String,Object> newObject, List<String> mergeAttrs) throws ConnectorException {

        Map<String,Object> merged = null;

        String mergeRule = getStringAttribute("mergeMapsRule");

        // Without a rule the default merge runs with the arguments as given. The null defaults
        // below apply only to the rule path, so the rule always sees non-null maps and a non-null
        // list.
        if ( mergeRule == null ) {
            merged = defaultMergeMaps(current, newObject, mergeAttrs);
        } else {
            if (current == null) {
                current = new HashMap<String,Object>();
            }
            if (newObject == null) {
                newObject = new HashMap<String,Object>();
       }
            if (mergeAttrs == null) {
                mergeAttrs = new ArrayList<String>();
            }
            Map<String,Object> ruleContext = new HashMap<String,Object>();
            ruleContext.put("application",getApplication());
            ruleContext.put("schema",schema);
            ruleContext.put("current",current);
            ruleContext.put("newObject",newObject);
            ruleContext.put("mergeAttrs",mergeAttrs);

            Object ruleResult = null;
            try {
                ruleResult = runRule(mergeRule,ruleContext);
            } catch (GeneralException e) {
                throw new ConnectorException(e);
            }
            // A rule that returns null or anything other than a Map fails the merge. A rule error
            // is wrapped in ConnectorException.
            if (ruleResult==null || 
                (ruleResult!=null && !(ruleResult instanceof Map))) {
                throw new ConnectorException("Rule must return a Map of merged maps.");
            }

            merged = (Map<String,Object>)ruleResult;
        }
        return merged;
    }

    /**
     * Default merge used when no mergeMapsRule is configured.
     */
    public static Map<String,Object> defaultMergeMaps(Map<String,Object> current, Map<String,Object> newObject, List<String> mergeAttrs) {
        // This is a shallow copy, so list values in merged are the same objects as in current. The
        // in-place additions below therefore also change current's lists.
        Map<String,Object> merged = new HashMap<String,Object>(current);
        if (newObject ==null || newObject.size()==0) {
            log.debug("object 2 is null or has no keys. default to object1.");
        } else {
            // Copy over any new attributes
            Iterator keys = newObject.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String)keys.next();
                // Merge attributes are handled below
                if (mergeAttrs != null && mergeAttrs.contains(key)) {
                    continue;
                }
                // We wont' overwrite the current attributes.
                String strValue = Util.getString(current, key);
                // An existing value is never overwritten. A key is taken from newObject only when
                // current's value reads as null through Util.getString and newObject's does not. The
                // original newObject value is stored, not its string.
                if (strValue == null) {
                    String newStrValue = Util.getString(newObject, key);
                    if (newStrValue != null) {
                        merged.put(key, newObject.get(key));
                    }
                }
            }
            // Iterator through the list of attributes to merge and attempt to
            // merge them.
            if (mergeAttrs != null) {
                Iterator<String> attrs = mergeAttrs.iterator();
                while (attrs.hasNext()) {
                    String attrName = attrs.next();
                    Object currentValue = merged.get(attrName);
                    Object additionalValue = newObject.get(attrName);
                    if (currentValue!=null) {
                        if (additionalValue!=null) {
                            // directPermissions is merged by target with mergePermissions instead
                            // of the generic value rules below.
                            if (attrName.compareTo("directPermissions") == 0) {
                                List<Permission> currentPerms = (List<Permission>) currentValue;
                                List<Permission> additionalPerms = (List<Permission>) additionalValue;

                                if (log.isInfoEnabled()) {
                                    Date before = new Date();
                                    List<Permission> mergedPerms = mergePermissions(currentPerms,
                                                                                        additionalPerms);
                                    try {
                                        long total = Util.computeDifferenceMilli(before, new Date());
                                        // The merge is timed only when info logging is on, and
                                        // only merges slower than 500 ms are logged. A failure
                                        // computing the time is ignored, so the merged value is
                                        // still stored.
                                        if (total > 500) {
                                            log.info("!!Merged ["+ mergedPerms.size() + "] Permissions in [" + total +"] millis" );
                                        }
                                    } catch (Exception ex) {
                                        // nop for now
                                    }
                                    merged.put("directPermissions",mergedPerms);
                                } else {
                                    merged.put("directPermissions",mergePermissions(currentPerms, additionalPerms));
                                }
                            } else
                            if (currentValue instanceof String) {
                                String str = (String)currentValue;
                                if (additionalValue instanceof String) {
                                    String additionalString = (String) additionalValue;
                                    // Different strings become a two-element list with the current
                                    // value first, so a and b give [a, b]. Equal strings stay a
                                    // single string.
                                    if (str.compareTo(additionalString) !=0) {
                                        List<String> stringList = new ArrayList<String>();
                                        stringList.add(str);
                                        stringList.add(additionalString);
                                        merged.put(attrName,stringList);
                                    }
                                } else
                                if (additionalValue instanceof List) {
                                    List additionalList = (List)additionalValue;
                                    if (!additionalList.contains(str)) {
                                        // The current string is added to newObject's own list, so that
                                        // list is changed and the new values come first: current a
                                        // with new [b] gives [b, a].
                                        additionalList.add(str);
                                    }
                                    merged.put(attrName,additionalList);
                                }
                            } else
                            if (currentValue instanceof List) {
                                List existingList = (List) currentValue;
                                if (additionalValue instanceof String) {
                                    String additionalString = (String) additionalValue;
                                    if (!existingList.contains(additionalString)) {
                                        // Duplicates are not added. The existing list is changed
                                        // in place.
                                        existingList.add(additionalString);
                                        merged.put(attrName, existingList);
                                    }
                                } else
                                if (additionalValue instanceof List) {
                                    List additionalList = (List) additionalValue;
                                    Iterator i = additionalList.iterator();
                                    while (i.hasNext()) {
                                        Object newObj = i.next();
                                        if (!existingList.contains(newObj)) {
                                            existingList.add(newObj);
                                        }
                                    }
                                    merged.put(attrName, existingList);
                                } else {
                                    // Last ditch
                                    String additionalString = additionalValue.toString();
                                    // A value of any other type is matched against the list
                                    // entries by toString. It is added in its original type only
                                    // when no entry matches.
                                    boolean valueFound = false;
                                    for (Object existingValue: existingList) {
                                        if (existingValue.toString().equals(additionalString))
                                            valueFound = true;
                                    }
                                    if (!valueFound) {
                                        existingList.add(additionalValue);
                                        merged.put(attrName, existingList);
                                    }
                                }

                            } else {
                                // When in doubt toString it.
                                String additionalString = additionalValue.toString();
                                // Values of any other type are compared by toString. Differing
                                // values become the list [current, new].
                                if (!currentValue.toString().equals(additionalString)) {
                                    List valueList = new ArrayList<Object>();
                                    valueList.add(currentValue);
                                    valueList.add(additionalValue);
                                    merged.put(attrName, valueList);
                                }
                            }
                        } else {
                            // nothing to do - the new value is null
                            // and we get what we know already.
                        }
                    } else {
                        // With no current value the new value is stored even when it is null, so
                        // the key is present in the result.
                        merged.put(attrName,additionalValue);
                    }
                }
            } else {
                log.debug("Merge attribute list null, no merging.");
            }
        }
        return merged;
    }

    /**
     * Convert a Map into a ResourceObject.  If a mapToResourceObjectRule
     * is configured, the rule builds the ResourceObject, otherwise
     * defaultTransformObject is used.
     *
     * @param schema
     * @param mergedObject
     * @return the built ResourceObject
     */
    public ResourceObject buildResourceObjectFromMap(Schema schema, Map<String,Object> mergedObject) {

        ResourceObject object = null;
        String transformationRule = getStringAttribute("mapToResourceObjectRule");

        if (transformationRule == null) {

            // get the attributes whose values are not split into lists
            List<String> attrsToLeaveAlone = getListAttribute(CONFIG_DONT_TRANSFORM_CSV_ATTRS);

            boolean transform = true;
            // The global flag turns splitting off for all attributes. The per-attribute list only
            // narrows splitting when the flag is unset.
            boolean dontTransFormCsv = getBooleanAttribute(CONFIG_DONT_TRANSFORM_CSV);
            if (dontTransFormCsv)
                transform = false;

            object = defaultTransformObject(schema, mergedObject, transform , attrsToLeaveAlone);

        } else {
           // If anyone is sending null in we just create empty stuff.
            if ( schema == null  ) {
                schema = new Schema();
            }
            if (mergedObject == null) {
                mergedObject = new HashMap<String,Object>();
            }
            Map<String,Object> ruleContext = new HashMap<String,Object>();
            ruleContext.put("application",getApplication());
            ruleContext.put("schema",schema);
            ruleContext.put("object",mergedObject);
            // The same map is bound under both object and map for the rule.
            ruleContext.put("map",mergedObject);

            Object ruleResult = null;
            try {
                ruleResult = runRule(transformationRule,ruleContext);
            } catch (GeneralException e) {
                // This method declares no checked exceptions, so rule failures and a wrong result
                // type surface as RuntimeException.
                throw new RuntimeException(e);
            }
            if (ruleResult==null ||
                    (ruleResult!=null && !(ruleResult instanceof ResourceObject))) {
                throw new RuntimeException("Rule must return a ResourceObject.");
            }

            object = (ResourceObject)ruleResult;
        }



        return object;
    }


    /**
     * Transform the object into a resource object. 
     * This routine expects that the object has an attribute that matches the
     * schema identitiy attribute.  It will check the object to see if there
     * is a multi-valued attribute in the schema and if there is a single
     * value for that attribute, it will make a list of the value to use in
     * the resource object.
     */
    public static ResourceObject defaultTransformObject(Schema schema, Map<String,Object> object) {
        return defaultTransformObject(schema, object, true, null);
  
    }

    public static ResourceObject defaultTransformObject(Schema schema, Map<String,Object> object,
                                                    boolean coerceCsvsToList) {
        return defaultTransformObject(schema, object, coerceCsvsToList, null);
    }

    /**
     * Transform the object into a resource object, coercing the values
     * according to the schema attribute definitions.  String values of
     * multi-valued attributes are split as comma separated values when
     * coerceCsvsToList is true, except for the attributes listed in
     * attrsToLeaveAlone.  Keys starting with IIQ or CIQ are copied as is.
     */
    public static ResourceObject defaultTransformObject(Schema schema, Map<String,Object> object, 
                                                    boolean coerceCsvsToList, List<String> attrsToLeaveAlone) {

        ResourceObject result = null;
        // A null map yields a null result instead of an exception.
        if (object != null) {

            if ( attrsToLeaveAlone == null )
                attrsToLeaveAlone = new ArrayList<String>();
            String type = schema.getObjectType();

            // Get and coerce the value of the identity
            String idAttrName = getEffectiveAttribute(schema, schema.getIdentityAttribute());
            AttributeDefinition stringDef = new AttributeDefinition("identifier","string");
            Object idObj = object.get(idAttrName);
            // The identity, display and instance values are all coerced with a plain string
            // definition, whatever their schema type. When the coerced identity is null the whole
            // object fails, while the display name and instance may stay null.
            String identity = (String)coerceValue(stringDef, idObj);
            if (identity == null) {
                throw new RuntimeException("Identity attribute [" + idAttrName +"]" +
                                            " was not found. Object [" + object + "]");
            }

            // Get and coerce the value of the display name
            String nameAttr = getEffectiveAttribute(schema, schema.getDisplayAttribute());
            String displayName = null;
            if (nameAttr != null) {
                Object displayObj = object.get(nameAttr);
                displayName = (String)coerceValue(stringDef, displayObj);
            }

            // Get and coerce the value of the instance
            String instanceAttr = getEffectiveAttribute(schema, schema.getInstanceAttribute());
            String instance = null;
            if (instanceAttr != null) {
                Object instanceObj = object.get(instanceAttr);
                instance = (String)coerceValue(stringDef, instanceObj);
            }

            ResourceObject ro = new ResourceObject(identity, displayName, type);
            ro.setInstance(instance);

            if(log.isDebugEnabled()) {
                log.debug("Started coercion for identity : " + identity + " of Type : " + type + " with display name: " + displayName);
            }

            Attributes spAttrs = new Attributes();
            // Walk through all of the attributes on the schema and look for them in the map
            List<AttributeDefinition>defs = schema.getAttributes();
            for (AttributeDefinition def : defs) {
                String name = def.getInternalOrName();
                if (name == null) {
                    continue;
                }
                Object value = object.get(name);
                if (value != null) {
                    if (value instanceof List) {
                        // coerce each value of the list
                        List newList = new ArrayList();
                        // Each list element is coerced separately, and elements that coerce to
                        // null are dropped. A list left empty omits the attribute.
                        for (Object listValue : (List)value) {
                            Object v = coerceValue(def,listValue);
                            if (v != null) {
                                newList.add(v);
                            }
                        }
                        value = newList;
                        if (Util.size((List)value) == 0) {
                            value = null;
                        }
                    } else {
                        // This is a single value; multi-valued attributes
                        // of the schema get it as a list.
                        value = coerceValue(def,value);
                        // A single value of a multi-valued attribute is always stored as a list.
                        // Strings are split as comma separated values only when coerceCsvsToList
                        // is true and the attribute is not in attrsToLeaveAlone. Other values are
                        // wrapped as they are.
                        if (def.isMultiValued()) {
                            if (value instanceof String) {
                                if (attrsToLeaveAlone.contains(name)) {
                                    value = buildStringList((String)value, false);
                                } else {
                                    value = buildStringList((String)value, coerceCsvsToList);
                                }
                            } else {
                                value = buildList(value);
                            }

                            // An empty list after splitting omits the attribute rather than
                            // storing it empty.
                            if (Util.size((List)value) == 0) {
                                value = null;
                            }
                        }
                    }
                    if (value != null)  {
                        spAttrs.put(name, value);
                    }
                }
            }

            if(log.isDebugEnabled()) {
                log.debug("Finshed coercion for identity : " + identity + " of Type : " + type + " with display name: " + displayName);
            }

            // Copy the direct permissions if the schema includes permissions
            if (schema.includePermissions()) {
                // directPermissions is copied without coercion, and only when the schema includes
                // permissions.
                Object perms = object.get("directPermissions");
                if (perms != null)
                    spAttrs.put("directPermissions",perms);
            }


            // Copy any attributes whose names start with IIQ or CIQ
            Iterator keys = object.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String)keys.next();
                // A map may hold a null key. It is skipped so startsWith is never called on null.
                if (key == null) {
                    continue;
                }
                // These keys are copied raw after the schema attributes, so one that matches a
                // schema attribute name replaces its coerced value. The value is copied even when
                // it is null.
                if ((key.startsWith("IIQ") || key.startsWith("CIQ"))) {
                    Object value = object.get(key);
                    spAttrs.put(key,value);
                }

            }

            ro.setAttributes(spAttrs);
            result = ro;
        }
        return result;
    }

    public static boolean isAccount(Schema schema) {
        
        // This is an exact, case-sensitive match on the object type. A null schema is neither an
        // account nor a group.
        return (schema!=null && "account".equals(schema.getObjectType()));
    }
    
    public static boolean isGroup(Schema schema) {
        
        return (schema!=null && "group".equals(schema.getObjectType()));
    }    

    /**
     * Helper to throw a ConnectorException when a required
     * config value is missing.
     */
    public Object getRequiredSchemaConfig(Schema schema, String name)
        throws ConnectorException {
         
        Object obj = getSchemaConfig(schema, name);
        // Only a null value fails.
        if ( obj == null ) 
            throw new ConnectorException("Attribute [" + name + "] is required and does not have a value."); 
        return obj;
    }

    /**
     * Convert a list of column names into a schema object with
     * a string attribute for each column.
     */
    protected Schema stringListToSchema(String objectType, List<String> columns) throws ConnectorException {

        Schema schema = null;
        // Null or empty columns give a null schema.
        if ( Util.size(columns) > 0 ) {
            schema = new Schema(objectType, objectType);
            for(String column : columns){
                // Any column that Util.getString reduces to null aborts the whole conversion.
                if ( Util.getString(column) != null) {
                    // A duplicate column name is added only once.
                    if ( schema.getAttributeDefinition(column) == null ) {
                        schema.addAttributeDefinition(column, "string");
                    }
                } else {
                    throw(new ConnectorException("There were one or more unnamed columns found in the column list."));
                }
            }
        } 
        return schema;
    }

    /**
     * Create a connector of the given class for this connector's
     * application and instance.
     */
    protected Connector getRealConnector(String clazzName)
        throws ConnectorException {

        Connector connector = null;
        try {
            if(log.isDebugEnabled()) {
                log.debug("creating Real connector [" + clazzName + "]");
            }
            connector =
                ConnectorFactory.createConnector(clazzName, 
                                                 this.getApplication(),
                                                 this.getInstance());
        } catch (Exception e) {
            // Any failure, including unchecked ones, is wrapped in ConnectorException.
            throw (new ConnectorException(e));
        }
        return connector;
    }
    
    /**
     * Returns the internal name of the attribute if the schema defines
     * it, otherwise the given name.
     * @param schema
     * @param name
     * @return the effective attribute name
     */
    protected static String getEffectiveAttribute(Schema schema, String name) {
        String returnName = name;
        // With a null schema, or an attribute the schema does not define, the given name is
        // returned unchanged, even when it is null.
        if (schema != null) {
            AttributeDefinition def = schema.getAttributeDefinition(name);
            if (def != null) {
                returnName =  def.getInternalOrName();
            }
        }
        return returnName;
    }

    public ProvisioningPlan logPlan(ProvisioningPlan src) {
        // The plan from getLoggingPlan is returned whether or not info logging is on. A
        // serialization failure is logged and not thrown.
        ProvisioningPlan filtered = ProvisioningPlan.getLoggingPlan(src);
        if(log.isInfoEnabled()) {
            if (filtered != null) {
                try {
                    log.info(filtered.toXml());
                } catch (Throwable t) {
                    log.error("Unable to serialize plan");
                }                                
            }
        }
        return filtered;
    }

    public void logApplication(Application src) {
        if(log.isDebugEnabled()) {
            // The logging copy is built only when debug logging is on.
            Application filtered = Application.getLoggingApp(src);
            if (filtered != null) {
                try {
                    log.debug("Application xml [" + filtered.toXml() + "]");
                } catch (Throwable t) {
                    log.error("Unable to serialize application");
                }                                
            }
        }
    }

    /**
     * add a value to state and save as part of connectorStateMap attribute
     */
    public void setConnectorState(String attribute, Object val) {
        if ( attribute != null )  {
            Application app = ObjectUtil.getLocalApplication(this);
            // A map already stored on the application replaces _state and is changed in place, so
            // the new value is visible on the application before saveConnectorState is called.
            // Without a stored map, values set earlier on this connector are kept.
            Object obj = app.getAttributeValue("connectorStateMap");
            if ( obj != null ) {
                _state = (HashMap) obj;
            } else if ( Util.isEmpty(_state) ) {
                _state = new HashMap<String,Object>();
            }
            _state.put(attribute, val);
        }
    }

    /**
     * save connectorStateMap data to application
     */
    public void saveConnectorState() {
        Application app = ObjectUtil.getLocalApplication(this);
        // An empty or null state is not written, so a state map already on the application is
        // never cleared here.
        if ( _state != null && !_state.isEmpty() ) {
            app.setAttribute("connectorStateMap", _state);
        }
    }

    /**
     * set the map data and save to application
     */
    public void saveConnectorState(Map<String,Object> stateMap) {
        // A null or empty map leaves the current state in place instead of clearing it.
        if ( stateMap != null && !stateMap.isEmpty() ) {
            _state = stateMap;
        }
        saveConnectorState();
    }

    /**
     * Returns an empty map by default.
     */
    public Map<String,Object> getDependencyData() throws ConnectorException {
        // A new map is returned on each call, so callers may change it.
        return new HashMap<String,Object>();
    }


    @Override
    public List<Schema> getDefaultSchemas() {
        return null;
    }


    @Override
    public List<AttributeDefinition> getDefaultAttributes() {
        return null;
    }

    @Override
    public List<Application.Feature> getSupportedFeatures() {
        return null;
    }

    @Override
    public String getConnectorType() {
        return null;
    }
}

package branobex.connector;

import java.util.List;
import java.util.Map;

import branobex.api.ExpiredPasswordException;
import branobex.api.ObjectUtil;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;

/**
 * Interface that defines the connector operations.
 */
public interface Connector {

    /**
     * The type used for the "account" schema type which is the user schema. This <br>
     * is provided as a convenience since this is a spiffy constant. You are <br>
     * welcome to use your own as long as that type is defined in the Resource or <br>
     * Aplication XML.
     */
    public static final String TYPE_ACCOUNT = "account";

    /**
     * The type used for the "group" schema type which is the group schema. This <br>
     * is provided as a convenience since this is a spiffy constant. You are <br>
     * welcome to use your own as long as that type is defined in the Resource or <br>
     * Application XML.
     */
    public static final String TYPE_GROUP = "group";
    
    //////////////////////////////////////////////////////////////////////
    //
    // Special connector attributes
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Attribute the connector should put on each resource objects to identify
     * which application it came from. Added for use by aggregation tasks for
     * when multiple applications are being aggregated using the same connector.
     * The AccountAggregator will scan for this and use it to determine which
     * application the account should be placed in.
     */
    public static final String ATT_SOURCE_APPLICATION =
        "IIQSourceApplication";

    /**
     * Legacy - Attribute the connector should put on each resource objects to identify
     * which application it came from. Added for use by aggregation tasks for
     * when multiple applications are being aggregated using the same connector.
     * The AccountAggregator will scan for this and use it to determine which
     * application the account should be placed in.
     * @deprecated
     */
    @Deprecated
    public static final String ATT_CIQ_SOURCE_APPLICATION =
        "CIQSourceApplication";
 
    /**
     * Attribute the connector should put on each resource object if the 
     * given native identifier can map to multiple users.  This can occur
     * for example if its authentication mechanism searches attributes that
     * are not constrained to uniqueness (i.e. email address).
     * 
     * The value of this attribute must be boolean.
     */
    public static final String ATT_MULTIPLEX_IDENTITY = "IIQMultiplexIdentity";
 
    /**
     * Legacy - Attribute the connector should put on each resource object if the 
     * given native identifier can map to multiple users.  This can occur
     * for example if its authentication mechanism searches attributes that
     * are not constrained to uniqueness (i.e. email address).
     * 
     * The value of this attribute must be boolean.
     * @deprecated
     */
    @Deprecated
    public static final String ATT_CIQ_MULTIPLEX_IDENTITY = "CIQMultiplexIdentity";
    
    /**
     * Special attribute in the entitlement catalog for indicating a particular 
     * entitlement is privileged.  
     * @deprecated
     */
    @Deprecated
    public static final String ATT_PRIVILEGED = "SPPrivileged";
    
    
    /**
     * Special attribute for tree structures in applications. The attributes
     * indicates an object is a manager rather than the manager.
     */
    public static final String ATT_CHILD_OBJECTS = "IIQChildObjects";
    
    /**
      * Schema attribute defined for each account schema to store direct
      * permissions.  This attribute is automatically defined by the 
      * application enablement wizard, but may not be supported by all 
      * connectors.
      */
    public static final String ATTR_DIRECT_PERMISSIONS = "directPermissions";
    
    /**
     * Schema attribute defined for each account in an application that 
     * supports provisioning and using credentials with rights that are not 
     * the same as the logged in identity running IIQ.
     */
    public static final String ATTR_TARGET_PERMISSIONS = "targetPermissions";

    /**
     * Attribute that the connector may set in the ResourceObject from
     * aggregation to indicate this account is disabled on that application.
     * If this attribute is not supported by the connector, the disabled
     * state may also be managed through the enablement attribute defined by
     * the getEnabledAttribute method.
     * <p>
     * The value of this attribute must be boolean.
     */
    public static final String ATT_IIQ_DISABLED = "IIQDisabled";

    /**
     * Attribute that the connector may set in the ResourceObject from
     * aggregation to indicate this account is locked on that application.
     * If this attribute is not supported by the connector, the locked
     * state may also be managed through the enablement attribute defined by
     * the getEnabledAttribute method.
     * <p>
     * The value of this attribute must be boolean.
     */
    public static final String ATT_IIQ_LOCKED = "IIQLocked";

    /**
     * A list Names of groups the account is a member of. If the connector
     * supports group membership lists it may indicate this by defining this
     * special attribute in the application schema.
     * Since group attributes are String, the values returned for this attribute
     * must be a List<String>.
     */
    public static final String ATTR_GROUPS = "groups";

    //////////////////////////////////////////////////////////////////////
    //
    // Configuration attribute names
    //
    // These are connector configuration attributes managed through the
    // Application or Resource XML
    //
    //////////////////////////////////////////////////////////////////////


    public static final String CONFIG_OBJECT_FILTERS = "objectFilter";
    
    /**
     * Configuration key read from the Application or Resource XML; changing the string breaks
     * lookups in stored configurations.
     */
    public static final String CONFIG_PERMISSION_SCOPE = "permissionScope";

    /**
     * Used to flag the connector to include extented attributes during account
     * aggregation.
     */
    public static final String OP_ATTRIBUTE_NAMES = "attributeNames";

    /**
     * Used to allow the use of brute force search during account and group
     * aggregation to compensate for the lack of search for example on some 
     * flat file connectors
     */
    public static final String OP_ALLOW_BRUTE_FORCE_SEARCH = "allowBruteForceSearch";

    /**
     * Option key in the same OP_ family as attributeNames and allowBruteForceSearch, looked up by
     * this exact string.
     */
    public static final String OP_INCLUDE_ACCOUNTS = "includeAccounts";
    
    /**
     * Connection settings keys; the literal strings must match the names stored in existing
     * application configuration.
     */
    public static final String CONFIG_USER = "user";
    public static final String CONFIG_PASSWORD = "password";
    public static final String CONFIG_PORT = "port";
    public static final String CONFIG_HOST = "host";
    // Note that this is for JDBC.  LDAPConnector uses this for another purpose...
    public static final String CONFIG_PROVIDER = "provider";
    /**
     * @deprecated Use "groupAttribute" on the group schema to identify the 
     * hierarchical attribute instead. See the Directory connector documentation.
     */
    @Deprecated 
    public static final String CONFIG_GROUP_HIERARCHY_ATTRIBUTE = "groupHierarchyAttribute";
    // LDAP Config:
    public static final String CONFIG_AUTH_SEARCH_ATTRIBUTES = "authSearchAttributes";

    // These are hooks for custom rules that allow changes to the default mapping provided by various connectors
    // A built in rule to build the entire result by hand from the result result set
    public static final String CONFIG_BUILD_MAP_RULE = "buildMapRule";
    // A rule that has access to a result from the first iteration operation and a result from the second and
    // can build the merged result map
    public static final String CONFIG_MERGE_MAPS_RULE = "mergeMapsRule";
    // A rule that lets you transform the existing resource object built by the buildMap basic operation
    public static final String CONFIG_TRANSFORMATION_RULE = "mapToResourceObjectRule";
    // A rule that allows a connector of a given type to return a new connector to actually do the query etc
    public static final String CONFIG_PROXY_GENERATOR_RULE = "proxyGeneratorRule";

    // The following are used by various JDBC derivative connectors
    // A rule that allows a jdbc connector to build a map from the raw result set
    public static final String CONFIG_JDBC_BUILD_MAP_RULE = "jdbcbuildMapRule";
    // A rule that allows a jdbc connector to process the operation plan in some manner prior to the execution of the SQL
    public static final String CONFIG_JDBC_PROVISION_RULE = "jdbcProvisionRule";
    // A rule that allows a jdbc connector to process and enable operation
    public static final String CONFIG_JDBC_ENABLE_PROVISION_RULE = "jdbcEnableProvisioningRule";
    // A rule that allows a jdbc connector to process and disable operation
    public static final String CONFIG_JDBC_DISABLE_PROVISION_RULE = "jdbcDisableProvisioningRule";
    // A rule that allows a jdbc connector to process and delete operation
    public static final String CONFIG_JDBC_DELETE_PROVISION_RULE = "jdbcDeleteProvisioningRule";
    // A rule that allows a jdbc connector to process and unlock operation
    public static final String CONFIG_JDBC_UNLOCK_PROVISION_RULE = "jdbcUnlockProvisioningRule";
    // A rule that allows a jdbc connector to process and create operation
    public static final String CONFIG_JDBC_CREATE_PROVISION_RULE = "jdbcCreateProvisioningRule";
    // A rule that allows a jdbc connector to process and modify operation
    public static final String CONFIG_JDBC_MODIFY_PROVISION_RULE = "jdbcModifyProvisioningRule";

    //  The following are used by SAPHRMS managed system
    // A rule that allows a saphr connector to process the operation plan in some manner prior to the execution of the operation
    public static final String CONFIG_SAPHR_PROVISION_RULE = "saphrProvisionRule";
    // A rule that allows a saphr connector to process and enable operation
    public static final String CONFIG_SAPHR_ENABLE_PROVISION_RULE = "saphrEnableProvisioningRule";
    // A rule that allows a saphr connector to process and disable operation
    public static final String CONFIG_SAPHR_DISABLE_PROVISION_RULE = "saphrDisableProvisioningRule";
    // A rule that allows a saphr connector to process and delete operation
    public static final String CONFIG_SAPHR_DELETE_PROVISION_RULE = "saphrDeleteProvisioningRule";
    // A rule that allows a saphr connector to process and unlock operation
    public static final String CONFIG_SAPHR_UNLOCK_PROVISION_RULE = "saphrUnlockProvisioningRule";
    // A rule that allows a saphr connector to process and create operation
    public static final String CONFIG_SAPHR_CREATE_PROVISION_RULE = "saphrCreateProvisioningRule";
    // A rule that allows a saphr connector to process and modify operation
    public static final String CONFIG_SAPHR_MODIFY_PROVISION_RULE = "saphrModifyProvisioningRule";

    //  The following are used by PEOPLESOFTHRMS managed system
    // A rule that allows a peoplesofthr connector to process the operation plan in some manner prior to the execution of the operation
    public static final String CONFIG_PEOPLESOFTHRMS_PROVISION_RULE = "peoplesofthrProvisionRule";
    // A rule that allows a peoplesofthr connector to process and enable operation
    public static final String CONFIG_PEOPLESOFTHRMS_ENABLE_PROVISION_RULE = "peoplesofthrEnableProvisioningRule";
    // A rule that allows a peoplesofthr connector to process and disable operation
    public static final String CONFIG_PEOPLESOFTHRMS_DISABLE_PROVISION_RULE = "peoplesofthrDisableProvisioningRule";
    // A rule that allows a peoplesofthr connector to process and delete operation
    public static final String CONFIG_PEOPLESOFTHRMS_DELETE_PROVISION_RULE = "peoplesofthrDeleteProvisioningRule";
    // A rule that allows a peoplesofthr connector to process and unlock operation
    public static final String CONFIG_PEOPLESOFTHRMS_UNLOCK_PROVISION_RULE = "peoplesofthrUnlockProvisioningRule";
    // A rule that allows a peoplesofthr connector to process and create operation
    public static final String CONFIG_PEOPLESOFTHRMS_CREATE_PROVISION_RULE = "peoplesofthrCreateProvisioningRule";
    // A rule that allows a peoplesofthr connector to process and modify operation
    public static final String CONFIG_PEOPLESOFTHRMS_MODIFY_PROVISION_RULE = "peoplesofthrModifyProvisioningRule";


    // The following are used by various JDBC derivative connectors and also by the generic script connector to
    // override provisioning behaviour which uses rules instead of scripts
    // The plan can look like:
    // <ProvisioningPlan>
    //       <AccountRequest operation="Create">
    //              <AttributeRequest name="type" op="Add" value="globalRule" />
    //              <AttributeRequest name="ruleName" op="Add" value="MyProvision1" />
    //              <AttributeRequest name="type" op="Add" value="operationRule" />
    //              <AttributeRequest name="ruleName" op="Add" value="MyProvision2" />
    //       </AccountRequest>
    // </ProvisioningPlan>
    public static final String PROVISION_RULE_TYPE = "provisionRule";
    /**
     * Value of the "type" AttributeRequest in a provisioning plan, as in the example above; a
     * "ruleName" request follows it.
     */
    public static final String PROVISION_GLOBAL_RULE = "globalRule";
    /**
     * Same pairing as globalRule; the plan example lists each type before the rule name it goes
     * with.
     */
    public static final String PROVISION_OPERATION_RULE = "operationRule";

    /**
     * The name of the configuration attribute to determine partition processing mode.
     */
    public static final String CONFIG_PARTITION_MODE = "partitionMode";
    
    /**
     * The name of the configuration attribute to determine 
     * aggregation mode.
     */
    public static final String CONFIG_AGGREGATION_MODE = "aggregationMode";

    /**
     * Hook used by the SAPHRMS connector which attempts to detect the manager and not
     * necessarily use the positional model.
     */
    public static final String SAPHR_CUSTOM_MANAGER_MODEL_RULE = "saphrCustomManagerModelRule";

    /**
     * Rule name to be run after a RemedyWebService provisioning operation.
     */
    public static final String CONFIG_RWS_AFTER_OPERATION_RULE = "WebServiceAfterOperationRule";
    
    /**
     * Rule name to be run before a RemedyWebService provisioning operation.
     */
    public static final String CONFIG_RWS_BEFORE_OPERATION_RULE = "WebServiceBeforeOperationRule";

    /**
     * Sets the Application object (schema data) for the task. This is an optional
     * optimization to avoid having the connector fetch the Application. If supplied
     * this object takes precedence over any found in the Connector context.
     *
     * @param application The Application to use
     */
    public void setApplication(Application application);

    /**
     * Returns the Application object (schema data) for the connector.
     *
     * @return The Application
     */
    public Application getApplication();

    /**
     * Sets the application instance this connector should use.
     * @param instance The instance to use.
     */
    public void setInstance(String instance);

    /**
     * Gets the application instance this connector is linked to.
     * @return The instance this connector is using.
     */
    public String getInstance();

    /**
     * Used internally by LogicalConnectors to set the target application
     * associated with the connector. This allows the connector to know more
     * about the underying application rather than just the logical applciation
     * that created it. This should allow LogicalApplications to piggyback on 
     * the Application feature attribute rather than require them to put them 
     * on the connector subclass.
     */
    public void setTargetApplication(Application app);
    
    /**
     * Gets the target associated with this connector.
     */
    public Application getTargetApplication();

    /**
     * The application this connector works on: its target application when it is a proxy, else
     * its own.
     */
    default Application getLocalApplication() {
        return ObjectUtil.getLocalApplication(this);
    }

    /**
     * Set the instance of the underying application that the connector is
     * linked to.
     */
    public void setTargetInstance(String instance);
    
    /**
     * Get the instance of the underying application.
     */
    public String getTargetInstance();

    /**
     * The name of the identity in the underlying application that we should
     * run as when doing a direct operation in the app like an update
     * provisioning plan or iterate restricted to permissions. This assumed
     * that the resource used to create the connector has the appropriate
     * admin credentials configured in the Resource object.
     */
    public void setSystemIdentity(String system);

    /**
     * Get the system identity that this connector should use.
     */
    public String getSystemIdentity();

    /**
     * Test the connection.
     *
     * @throws ConnectorException  An error occurred testing the connection.
     */
    public void testConfiguration() throws ConnectorException;

    /**
     * Gets an object by its identity.
     *
     * @param objectType The type of object (account, group, etc)
     * @param name The name or unique identity.
     * @param options Reserved for options in a future release.
     * @return The object or null.
     * @throws ObjectNotFoundException No object was found by the provided name.
     * @throws ConnectorException Error occured during operation.
     */
    public ResourceObject getObject(String objectType, String name, Map<String,Object> options) 
        throws ConnectorException;

    /**
     * Iterates over a set of objects of the given type. May optionaly be filtered.
     *
     * @param objectType The type of object desired.
     * @param options Connector options.
     * @param filter An filter to be used in iteration.
     * @return Iterator over the type of resource objects
     * @throws ConnectorException Error occured during operation.
     */
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, 
                                              Map<String,Object> options)
            throws ConnectorException;

    /**
     * Returns a list of partitions for the given request. May return null
     * if no partitioning is supported.
     * <p>
     * When the partition argument is sent to iterateObjects(), the 
     * connector must be prepared to run alongside others
     * beginning to iterate objects at any time, even though 
     * getIteratorPartitions() may not have returned yet.  Iterators must
     * tollerate multiple instances running at the same time.
     * 
     * @param objectType The type of object we are interested in.
     * @param partitionCount The number of partitions requested.
     * @param filter An optional filter to apply to the query.
     * @param options Options for the connector.
     * @return a List of Partition objects, or null. 
     */
    public List<Partition> getIteratorPartitions(String objectType, int partitionCount, Filter filter, 
                                           Map<String,Object> options)
        throws ConnectorException;

    /**
     * Callback to iterate over the ResourceObjects for a single partition.
     * <p>
     * @param partition A partition returned from getIteratorPartitions. 
     * @return Iterator over the accounts.
     * @throws ConnectorException Error occured during iteration.
     */
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition)
        throws ConnectorException;

    /**
     * Given a username/password credential, try to authenticate to the the
     * target and return a resource object representing that <br>
     * identity.
     *
     * @param user The user identity.
     * @param password The user password.
     *
     * @return ResourceObject The authenticated object.
     *
     * @throws ObjectNotFoundException if the user could not be validated to be
     *             a valid user on the target resource.
     * @throws ExpiredPasswordException Password was valid but expired. This
     *             exception should give enough information to allow the product
     *             to change a user's password on the target resource
     * @throws ConnectorException general error
     */
    public ResourceObject authenticate(String user, String password)
      throws ConnectorException, ObjectNotFoundException, 
        AuthenticationFailedException, ExpiredPasswordException;

    /**
     * Authenticate given an arbitrary set of credentials which should include
     * login name and password at least for the base implementation. This
     * is the preferred over overload of format than authenticate(user, password).
     *
     * @param authCreds Name value pairs containing credentials.
     *
     * @throws ConnectorException {@link #authenticate(String, String)}
     */
    public ResourceObject authenticate(String userName, Map<String,Object> authCreds)
      throws ConnectorException, ObjectNotFoundException,
        AuthenticationFailedException, ExpiredPasswordException;

    /**
     * Get the schema definition for this connector
     *
     * @return The Schema defined for the connector.
     * @see branobex.object.Application
     * @throws ConnectorException general error
     */
    public Schema discoverSchema(String objectType, Map<String,Object> options)
        throws ConnectorException;

    /**
     * Get any link attributes an application may have. For example, IIQ has an
     * application for a homeDir which maps to a path and a group. Where as the
     * schema represents the object and its attributes.
     *
     * @return Map of name-value pairs with attributes for this link
     * @throws ConnectorException general error
     */
    public Map<String,Object> discoverApplicationAttributes(Map<String,Object> options)
        throws ConnectorException;
    
    /**
     * Get a proxied application given the application name and options specified.
     * This allows one connector to delegate to another connection. The wrapping 
     * connector may add extended functionality on top of the one it is proxying as
     * it chooses.
     * 
     * @param applicationName Name of application to proxy.
     * @param options Parameters to give proxied connector.
     * @return A Connector proxying the application.
     * @throws ConnectorException general error
     */
    public Application getProxiedApplication(String applicationName, Map<String,Object> options)
        throws ConnectorException;

    /**
     * Provision the accounts given the provision plan.
     *
     * @return ProvisioningResult
     * @throws ConnectorException general error
     * @throws GeneralException Branobex general exception
     */
    public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException;

    /**
     * Call this method for Connector Providers that support asynchronous provisioning 
     * (connectors that don't are expected to throw UnsupportedOperationException). 
     * This method essentially checks	the status of a previously executed plan using the following parameters:
     *
     * Parameters:
     * <dl>
     * <dt>String:asyncResultId</dt>
     * <dd>The String representation of the asynchronous request identifier </dd>
     * </dl>
     *
     * Connectors that support asynchronous provisioning should override this method. Such connectors are advised
     * to use the ProvisioningResult returned from the provision() as follows:
     * <ul>
     * <li>Set the ProvisioningResult status to ProvisioningResult.STATUS_PENDING to indicate that the plan was
     * accepted by the connector and further check status needs to be done to confirm success (or failure) of the request. </li>
     * <li>Set the ProvisioningResult.asyncResultId to the asynchronous identifier for the submitted plan. This could
     * be transaction id, provisioning request id, etc depending on the specifc implementation. Make sure that this identifier 
     * is something that can be easily retrieved in the checkStatus() method.</li>
     * </ul>
     *
     * @return The updated ProvisioningResult after the check.
     * @throws ConnectorException
     * @throws GeneralException
     *
     */
    public ProvisioningResult checkStatus(String asyncResultId) throws ConnectorException, GeneralException;

    /**
     *  Optional method that can be overriden by connectors to store data about the provisioning
     *  operation that will be stored in the ResourceOperationHistoryItem as dependencyJSONdata.
     *  After the provisioning is complete this method will be called by the dependency connector.
     */
    Map<String, Object> getDependencyData() throws ConnectorException;

    /**
     * Get the connector type
     *
     * @return Type of connector
     */
    @Deprecated
    public String getConnectorType();

    /**
     * Get the list of features supported by this connector. Provided for legacy
     * compatibility, the Application feature attribute supercedes this  
     * 
     * @return Returns list of supported features
     */
    @Deprecated
    public List<Application.Feature> getSupportedFeatures();

    /**
     * @return List of default AttributeDefinition objects for a given
     *         connector.
     */
    @Deprecated
    public List<AttributeDefinition> getDefaultAttributes();

    /**
     * @return List of Schemas containing default AttributeDefinition objects
     *         for a given connector.
     */
    @Deprecated
    public List<Schema> getDefaultSchemas();

}

/*
 * Describes a BMC ESS server application to the surrounding framework, with default account and
 * profile schemas, configuration attributes and supported features, and hands every runtime
 * operation to an internal connector named by class name. Authentication, object lookup,
 * iteration, proxied applications, configuration testing, provisioning and status checks each call
 * getRealConnector first. That method resolves the delegate through the inherited
 * getRealConnector(String) and copies the current target application, target instance and system
 * identity onto it. The schema, attribute, login-attribute and feature lists are built as new
 * lists on each call.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;

public class BMCESSConnector extends AbstractConnector {
	private static Log _log = LogFactory.getLog(BMCESSConnector.class);
	/**
	 * Class name of the delegate. It is set once in the constructor and read by getRealConnector
	 * on every delegated call, so it must be assigned before any of those methods run.
	 */
	private String CONNECTOR_INTERNAL;
    public static final String CONNECTOR_TYPE = "BMC ESS Server";
    public static final String CONFIG_KEYSTORE_PATH = "keyStorePath";
    public static final String CONFIG_HOST_TYPE = "hostType";
    public static final String CONFIG_DISABLE_APP_BUILDING = "disableBuildAppsOnFly";
    public static final String CONFIG_SECURE = "secure";
    public static final String CONFIG_INCLUDEACCOUNTS = "includeAccounts";
    public static final String CONFIG_ITERATE_SEARCH_FILTER = "iterateSearchFilter";
    public static final String CONFIG_GROUP_SEARCH_FILTER = "groupSearchFilter";
    
    public static final String CONFIG_AUTH_TYPE = "authType";
    public static final String CONFIG_KEYSTORE_PATH_FOR_AUTH = "keyStorePathForAuth";
    public static final String CONFIG_KEYSTORE_ALIAS = "aliasForAuth";
	public static final String CONFIG_KEYSTORE_PASSWORD = "keystorePwd";
        
    public static final String ATTR_LOCKED = "locked";
    public static final String ATTR_REVOKED = "Revoked";
    public static final String ATTR_USE_ESS_FILTER_STRING = "useEssFilterString";
    
    public BMCESSConnector(final Application app) {
    	super(app);
    	// The class is named only by this string, so this class has no compile-time reference to
    	// it.
    	CONNECTOR_INTERNAL ="branobex.connector.ctsa.BMCESSInternalConnector";
    }

	@Override
    public ResourceObject authenticate(final String userName, final String password) throws ConnectorException,
	    ObjectNotFoundException, AuthenticationFailedException, ExpiredPasswordException {
	// Credentials and the delegate's exceptions pass through unchanged.
	return getRealConnector().authenticate(userName, password);
    }

    @Override
    public String getConnectorType() {
	return CONNECTOR_TYPE;
    }
    
    @Override
    public List<Schema> getDefaultSchemas() {

	// Holds two schemas: the account schema is added first, then the group schema.
	final List<Schema> schemas = new ArrayList<Schema>();
	/*
	 * Account Schema
	 */
	final Schema userSchema = new Schema(Connector.TYPE_ACCOUNT, "Person");

	// "User ID" is both the identity and one of the attributes defined below. If an application
	// keeps this schema, getDefaultAuthAttrs returns ["User ID"].
	userSchema.setIdentityAttribute("User ID");
	userSchema.setDisplayAttribute("User Name");
	final AttributeDefinition User_Name = new AttributeDefinition("User Name", "string");
	User_Name.setSource("user_name");
	userSchema.addAttributeDefinition(User_Name);
	
	final AttributeDefinition User_ID = new AttributeDefinition("User ID", "string");
	User_ID.setSource("user_id");
	userSchema.addAttributeDefinition(User_ID);
	
	final AttributeDefinition inactive = new AttributeDefinition("Inactive", "string");
	inactive.setSource("inactive");
	userSchema.addAttributeDefinition(inactive);
	
	final AttributeDefinition orgId = new AttributeDefinition("Organization ID", "string");
	orgId.setSource("org_id");
	userSchema.addAttributeDefinition(orgId);	
	
	final AttributeDefinition orgParent = new AttributeDefinition("Org Parent", "string");
	orgParent.setSource("org_parent");
	userSchema.addAttributeDefinition(orgParent);
	
	final AttributeDefinition organization = new AttributeDefinition("Organization ", "string");
	organization.setSource("Organization");
	userSchema.addAttributeDefinition(organization);
	
	final AttributeDefinition authMethod = new AttributeDefinition("Authentication Method", "string");
	authMethod.setSource("auth_method");
	userSchema.addAttributeDefinition(authMethod);
	
        final AttributeDefinition revoked = new AttributeDefinition(ATTR_REVOKED, "string");
	revoked.setSource("revoked");
	userSchema.addAttributeDefinition(revoked);
        
        final AttributeDefinition revokedTime = new AttributeDefinition("Revoked Time", "string");
	revokedTime.setSource("revokedTime");
	userSchema.addAttributeDefinition(revokedTime);
        
	final AttributeDefinition superUserId = new AttributeDefinition("Supervisor UserId", "string");
	superUserId.setSource("__99__Supervisor");
	userSchema.addAttributeDefinition(superUserId);
	
	
	// Profiles is the only account attribute marked as an entitlement. It is multi-valued and has
	// no source mapping, unlike the single-valued attributes above.
	final AttributeDefinition profiles = new AttributeDefinition("Profiles", "string");
	profiles.setMulti(true);
	profiles.setEntitlement(true);
	userSchema.addAttributeDefinition(profiles);
	
	schemas.add(userSchema);
	
	/*
	 * Group Schema
	 */
	
	final Schema groupSchema = new Schema("group", "Profile");
	// Profiles are identified and displayed by the same attribute, Profile Name, which is read
	// from jc_name.
	groupSchema.setIdentityAttribute("Profile Name");
	groupSchema.setDisplayAttribute("Profile Name");
	final AttributeDefinition profileName = new AttributeDefinition("Profile Name", "string");
	profileName.setSource("jc_name");
	groupSchema.addAttributeDefinition(profileName);
	
	final AttributeDefinition description = new AttributeDefinition("Description", "string");
	description.setSource("description");
	groupSchema.addAttributeDefinition(description);
	
	// The default for the groupHierarchyAttribute configuration entry names this attribute.
	final AttributeDefinition parentJC = new AttributeDefinition("Parent Profile", "string");
	parentJC.setSource("parent_jc");
	groupSchema.addAttributeDefinition(parentJC);
	
	// Group Connections has no source mapping and holds several values.
	final AttributeDefinition groupConnections = new AttributeDefinition("Group Connections", "string");
	groupConnections.setMulti(true);
	groupSchema.addAttributeDefinition(groupConnections);
	
	schemas.add(groupSchema);
	
	return schemas;
    }

    @Override
    public List<AttributeDefinition> getDefaultAttributes() {

	// Each entry names a configuration key, its type and a description. Several entries also carry
	// a flag and a value such as "JBOSS", "1000" or Boolean.TRUE.
	final List<AttributeDefinition> config = new ArrayList<>();
	config.add(new AttributeDefinition("host", "string", "OpenServices Host", true));
	config.add(new AttributeDefinition("port", "string", "OpenServices Port", true));
	config.add(new AttributeDefinition(BMCESSConnector.CONFIG_HOST_TYPE, "string", "OpenServices Host Type", true,
	    "JBOSS"));
	config.add(new AttributeDefinition(BMCESSConnector.CONFIG_KEYSTORE_PATH, "string",
	    "OpenServices Keystore Location", false));
	config.add(new AttributeDefinition("user", "string", "OpenServices User", true));
	config.add(new AttributeDefinition("password", "secret", "OpenServices UserPassword", false));
	config.add(new AttributeDefinition("pageSize", "string",
	    "How many object to get in a single page", true, "1000"));
        // This entry uses the three-argument form, with no flag or value.
        config.add(new AttributeDefinition(BMCESSConnector.CONFIG_ITERATE_SEARCH_FILTER, "string",
	    "Optional filter to apply when iterating over account objects."));
        config.add(new AttributeDefinition(BMCESSConnector.CONFIG_INCLUDEACCOUNTS, "boolean",
	    "Indicates whether to get only persons and not accounts during aggregation on ESS", false, Boolean.TRUE));
	
	// "Parent Profile" matches the group schema attribute sourced from parent_jc.
	config.add(new AttributeDefinition("groupHierarchyAttribute", "string",
	    "Attribute name used to store the list of parent profiles.", false, "Parent Profile"));

	config.add(new AttributeDefinition(BMCESSConnector.CONFIG_KEYSTORE_PASSWORD, "secret",
		"Keystore password for the authentication", false));
	config.add(new AttributeDefinition("aliasName", "string",
		"Alias name for the authentication", false));	
	config.add(new AttributeDefinition("keystrFileLocA", "string",
		"Keystore path for authentication", false));
	// The literal "authType" has the same value as CONFIG_AUTH_TYPE.
	config.add(new AttributeDefinition("authType", "string",
		"Authentication type", false));
	
	/* account that is used when authenticating to this application
	 * using pass-through authentication */
	final AttributeDefinition loginAttribute = new AttributeDefinition(
			"authSearchAttributes", "string",
			"Attribute that will be used when authenticating "
					+ "to this application using pass-through authentication",
			false, getDefaultAuthAttrs());
	// Marked multi-valued because its value is the list from getDefaultAuthAttrs, which may be
	// empty.
	loginAttribute.setMulti(true);
	config.add(loginAttribute);

	return config;
    }

    /*
     * This method is used to get the default account login attribute
     */
    private List<String> getDefaultAuthAttrs() {
	// Reads the application's configured account schema, not the default one built above. With no
	// account schema the list stays empty. Otherwise it gets that schema's identity attribute. The
	// list starts empty, so the contains check never finds an entry and the list holds at most one
	// name.
	final List<String> loginAttrs = new ArrayList<>();

	final Application app = getApplication();

	final Schema schema = app.getSchema(Connector.TYPE_ACCOUNT);
	if (schema != null) {
	    final String nameAttribute = schema.getIdentityAttribute();
	    if (!loginAttrs.contains(nameAttribute)) {
		loginAttrs.add(nameAttribute);
	    }

	}

	return loginAttrs;
    }

    @Override
    public List<Application.Feature> getSupportedFeatures() {

	// Six features are added in a fixed order: proxy, enable, unlock, direct permissions,
	// authentication and provisioning.
	final List<Application.Feature> features = new ArrayList<>();
	features.add(Application.Feature.PROXY);
	features.add(Application.Feature.ENABLE);
	features.add(Application.Feature.UNLOCK);
	
	//Feature to add direct permission
	features.add(Application.Feature.DIRECT_PERMISSIONS);
	//Feature to authenticate user using ESS
	features.add(Application.Feature.AUTHENTICATE);
	
	//Feature to manage provision
	features.add(Application.Feature.PROVISIONING);
	return features;
    }
    
	private Connector getRealConnector()
            throws ConnectorException {
            // The inherited overload resolves the class named by CONNECTOR_INTERNAL.
            Connector connector = getRealConnector(CONNECTOR_INTERNAL);
            // Copying the target application, target instance and system identity on every call
            // lets the delegate act in this connector's current context. A value set on this
            // connector after an earlier call is picked up by the next one.
            connector.setTargetApplication(getTargetApplication());
            connector.setTargetInstance(getTargetInstance());

            connector.setSystemIdentity(getSystemIdentity());
            return connector;
        }
    
    @Override
    public ResourceObject getObject(final String objectType, final String identity, final Map<String, Object> options)
	    throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        // The object type, identity and options pass straight to the delegate, and its exceptions,
        // such as ObjectNotFoundException, propagate to the caller.
        return getRealConnector().getObject(objectType,identity,options);
    }
    
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(
            String objectType, Filter filter, Map<String, Object> options)
            throws ConnectorException {
        // Returns the delegate's iterator as is, so the caller closes that iterator. The filter
        // and options are not read or changed here.
        return getRealConnector().iterateObjects(objectType,filter,options);
    }

    @Override
    public Application getProxiedApplication(String name, Map<String, Object> options)
	    throws ConnectorException {
        // The proxied application comes only from the delegate. This class adds nothing to it.
        return getRealConnector().getProxiedApplication(name,options);
    }

    @Override
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {
	 // A connection failure in the delegate surfaces as its ConnectionFailedException.
	 getRealConnector().testConfiguration();
    }
    
    @Override
    public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException, ConnectorException {        
        // The plan is passed unchanged, and the delegate's result is returned as is.
        return getRealConnector().provision(plan);
    }
    
    @Override
    public ProvisioningResult checkStatus(String id) throws ConnectorException, GeneralException {
		// The id is passed unchanged, with the same context copied onto the delegate as for
		// provision.
		return getRealConnector().checkStatus(id);
    }
}

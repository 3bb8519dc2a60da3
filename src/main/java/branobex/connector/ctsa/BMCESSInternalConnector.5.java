package branobex.connector.ctsa;

import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.IEntityData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectorException;
import branobex.connector.DefaultApplicationFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.CorrelationConfig;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Connector that turns entities from an ESS source into IIQ resource objects and builds one
 * multiplexed Application per managed system. Every method reports entry, exit with its result,
 * and any Throwable through the tracing aspect, then rethrows the Throwable unchanged.
 */
public  class BMCESSInternalConnector extends AbstractConnector {
	/**
	 * Commons logger
	 */
	private static Log log;
	/** {@link Application} object for internal connector
	 */
	private Application _application;
    /** {@link HashMap} object for multiplexing
     */
    private HashMap<String,Application> _appCache;
    /** Boolean for determining whether the application is generate or not
     */
    boolean isAppGenrator;
	/** {@link BMCESSUtil} object
	 */
    BMCESSUtil _bmcEssUtil;
    /** {@link BMCESSEntityObjectProvider} object
     */
    BMCESSEntityObjectProvider _bmcEssEnityObjProvider;
    /** {@link BMCESSContext} object
     */
    BMCESSContext _bmc;
    // tracing join point descriptors of the members below
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;

	/**
	 * This method returns resource object instance of a group
	 * @param mgrSystem -- ess object
	 * @param group -- currently processing group
	 * @return resourceObject --resource object instance for group
	 * @throws ConnectorException
	 */
	protected ResourceObject groupToResourceObject(IESSCredentials mgrSystem, IEntityData group) throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_35, this, this, mgrSystem, group);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        ResourceObject resourceObjectToReturn= null;
		// Lazy creation, because this and other methods may run before any other path has built
		// the helper.
		if (_bmcEssUtil == null)
			_bmcEssUtil = new BMCESSUtil(_application);

		Schema schema = getTargetApplication().getSchema("group");
		Attributes map = _bmcEssUtil.buildMapFromESSObject(group);
		//convert name of attributes from ess to name set at schema
		map = _bmcEssUtil.convertAttributeNames(schema, map);
		resourceObjectToReturn= buildResourceObjectFromMap(schema, map);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, resourceObjectToReturn);
        return resourceObjectToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method returns resource object instance of profile
	 * @param mgrSystem -- ess object
	 * @param profile -- currently processing profile
	 * @return ResourceObject --resource object instance for profile
	 * @throws ConnectorException
	 */
	@SuppressWarnings({ "unchecked" })
	protected ResourceObject profileToResourceObject(BMCESSContext mgrSystem, IEntityData profile) throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_36, this, this, mgrSystem, profile);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        ResourceObject resourceObjectToReturn= null;
		if (_bmcEssUtil == null)
			_bmcEssUtil = new BMCESSUtil(_application);
		if(_bmcEssEnityObjProvider == null)
			_bmcEssEnityObjProvider = new BMCESSEntityObjectProvider(_application);
		// Profiles are built against the group schema.
		Schema schema = getSchema("group");
		Attributes map = _bmcEssUtil.buildMapFromESSObject(profile);
		//convert name of attributes from ess to name set at schema
		map = _bmcEssUtil.convertAttributeNames(schema, map);
		//adding group entity in profile
		List<String> listOfGroups =  _bmcEssUtil.getGroupsAssignedByProfile(mgrSystem, profile);
		// Group Connections is added only when at least one group is assigned. The cast requires
		// the returned list to be an ArrayList.
		if (listOfGroups != null && listOfGroups.size() > 0) {
			map.put("Group Connections", (ArrayList)listOfGroups);
		}

		ArrayList<String> profParentsMap = null;
		// The string check comes first so the boolean is read only when the attribute is present.
		// Parents are looked up only when it is true.
		if (this.getApplication().getStringAttributeValue(
				"hierarchicalProfileView") != null
				&& this.getApplication().getBooleanAttributeValue(
						"hierarchicalProfileView")) {

			profParentsMap = (ArrayList<String>)_bmcEssEnityObjProvider.getHierarchialProfile(map,
					mgrSystem);
		}
		if (profParentsMap != null) {
			ResourceObject profObj = buildResourceObjectFromMap(schema, map);
			// Parent Profile is put on the built object, so it does not pass through the schema
			// attribute mapping.
			profObj.put("Parent Profile", (ArrayList<String>) profParentsMap);
            resourceObjectToReturn= profObj;
		}else {
		    ResourceObject profObj = buildResourceObjectFromMap(schema, map);
            resourceObjectToReturn= profObj;
		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, resourceObjectToReturn);
        return resourceObjectToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method constructs resource object from map
	 * @param schema --- account/group schema
	 * @param attrs -- attributes of single entity ,it can be account or single attribute
	 * @return resourceObject
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public  ResourceObject buildResourceObjectFromMap(Schema schema, Map<String,Object> attrs) {
        JoinPoint point = Factory.makeJP(ajc$tjp_37, this, this, schema, attrs);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        ResourceObject obj = null;
		if(_bmcEssUtil == null)
			_bmcEssUtil = new BMCESSUtil(_application);
		try{
		  obj = super.buildResourceObjectFromMap(schema,
				_bmcEssUtil.convertMultiValuedAttributes(schema, attrs,this.getApplication()));
		}catch(Exception e){
			if (e.getMessage() != null) {
				String entityType = schema.getObjectType();
				if (e.getMessage().contains("Unable to coerce attribute")) {
					String attribute = null;
					String entityName = null;
					String MSName = attrs.get("Managed System Name")+"::"+attrs.get("Managed System Type");
					// Takes the attribute name between the first "[" and the first "]" of the
					// message. For "Unable to coerce attribute [Phone]" this gives "Phone".
					attribute = e.getMessage().substring(e.getMessage().indexOf("[") + 1,
									e.getMessage().indexOf("]"));
					if (log.isErrorEnabled()) {
						entityName = (String) attrs.get("ug_key_name");
						// Falls back to the user key name when the group key name is null or
						// empty.
						if (Util.isAnyNullOrEmpty(entityName))
							entityName = (String) attrs.get("rss_user_key_name");

						log.error("Error aggregating " + entityType + " [" + entityName
								+ "]. The data type of Attribute [" + attribute
								+ "] in the Application [" + MSName
								+ "] must be of type String");
					}
					// Coercion failures are rethrown as an unchecked exception that carries the
					// same text as the log line.
					throw new NoSuchElementException("Error aggregating " + entityType
							+ " [" + entityName + "]. The data type of Attribute [" + attribute
							+ "] in the Application [" + MSName + "] must be of type String");

				}
			}
		}
		// With schema filtering disabled, the object keeps every raw attribute, including ones the
		// schema does not declare.
		if (getBooleanAttribute("disableSchemaFiltering")) {

			obj.setAttributes((Attributes) attrs);

		}
		if (obj != null) {

			// These flags are only ever set to true here; a false or missing source value leaves
			// them unset.
			if (_bmcEssUtil.getBooleanAttributeInternal(obj, "Revoked")) {
				obj.put("IIQDisabled", new Boolean(true));
			}
			if (_bmcEssUtil.getBooleanAttributeInternal(obj, "locked")) {
				obj.put("IIQLocked", new Boolean(true));
			}
			
			// Organization is copied from the raw map after building, so a non-empty value is kept
			// even when the schema mapping dropped it.
			if(attrs.get("Organization") != null) {
				String orgName = (String) attrs.get("Organization");
	            if(!Util.isNullOrEmpty(orgName)) {
	            	obj.put("Organization", orgName);
	            }
			}
		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, obj);
        return obj;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	@Override
	public Application getProxiedApplication(final String mailingName, final Map<String,Object> mailingOpts) 
					throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_38, this, this, mailingName, mailingOpts);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application app =null;
		if(_bmcEssEnityObjProvider ==null)
			_bmcEssEnityObjProvider = new BMCESSEntityObjectProvider(_application);
		// Locks on the class object, so all instances of this connector take turns through
		// connect, lookup and close.
		synchronized (BMCESSInternalConnector.class) {
			try {
				// Opens a fresh context unless a caller-supplied one is being reused. In
				// app-generator mode _bmc comes from the three-argument overload, and the finally
				// block leaves it open for its owner.
				if (_bmc == null || !isAppGenrator) {
					_bmc= this.connect(null);
				}

				// The name must be exactly "name::type". "RSA::SecurIDPlugin" gives mrname "RSA"
				// and type "SecurIDPlugin", while "A::B::C" or "RSA" fails with the part count in
				// the message.
				String[] sp = mailingName.split("::");
				if (sp.length != 2) {
					throw new ConnectorException("Invalid multiplexed application name [" + mailingName + "] length["
								+ sp.length + "]");
				}
				String mrname = sp[0];
				String type = sp[1];
				if (log.isDebugEnabled()) {
					log.debug("mrname[" + mrname + "] type[" + type + "]");
				}
				IEntityData resource = _bmcEssEnityObjProvider
						.getManagedSystem(_bmc, mrname, type);
				app = managedSystemToApplication(_bmc, resource);
				// The cache key is the full multiplexed name, not the split parts.
				_appCache.put(mailingName, app);
			} finally {
				// Closes only a context opened by this call, because in app-generator mode the
				// caller owns the connection.
				if (_bmc != null && !isAppGenrator) {
					_bmc.close(_application.getName(), null/* conn */);
				}
			}

		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, app);
        return app;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method looks up the application object of the supplied multiplexed application
	 * by name or proxied name
	 * @param mailingName
	 * @return matching application or null
	 * @throws GeneralException 
	 */
	private Application getProxiedAppFromIIQ(String mailingName) throws GeneralException
	{
        JoinPoint point = Factory.makeJP(ajc$tjp_39, this, this, mailingName);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application application =null;
		BranoBexContext _context = BranoBexFactory.getCurrentContext();
		// Looks up by name first and falls back to proxiedName. No match returns null, and more
		// than one proxied match is an error.
		application = _context.getObjectByName(Application.class, mailingName);
		if (application == null) {
			QueryOptions ops = new QueryOptions();
			ops.add(Filter.eq("proxiedName", mailingName));
			@SuppressWarnings("unchecked")
			List<Application> apps = _context.getObjects(Application.class, ops);
			if (apps != null && apps.size() > 0) {
				if (apps.size() > 1)
					throw new GeneralException("Ambiguous proxied application: " + mailingName);
				application = apps.get(0);
			}
		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, application);
        return application;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method is for creating multiplexed application but using BMCESSContext object 
	 * @param mgrName --which represents multiplexed application e.g. RSA::SecurIDPlugin
	 * @param attributes  -- Properties from IIQ UI
	 * @param connection
	 * @return Application object
	 * @throws ConnectorException
	 */
	public Application getProxiedApplication(final String mgrName, final Map<String, Object> attributes, 
			final BMCESSContext connection) throws ConnectorException
	{
        JoinPoint point = Factory.makeJP(ajc$tjp_40, this, this, new Object[] { mgrName, attributes, connection });
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application app = null;
		// Setting the flag and _bmc before delegating makes the two-argument form reuse this
		// connection and skip closing it. Nothing here clears the flag, so later calls on this
		// instance also reuse _bmc.
		isAppGenrator=true;
		_bmc =connection;
		app = getProxiedApplication(mgrName, attributes);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, app);
        return app;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
		
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Application managedSystemToApplication(BMCESSContext bmc, IEntityData system) 
			throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_41, this, this, bmc, system);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application applicationToReturn=null;
		if (_bmcEssUtil == null)
			_bmcEssUtil = new BMCESSUtil(_application);
		Attributes attrs = null;
		Application essApplication = this.getApplication();
		// copy base application attributes, delete unwanted ones
		Attributes baseAppAttrs = essApplication.getAttributes();
		if (baseAppAttrs != null) {
			// Works on a copy so the removals do not change the base application. Managed-system
			// attributes put afterwards overwrite base keys of the same name.
			attrs = new Attributes(baseAppAttrs);
			attrs.remove("iterateSearchFilter");
			attrs.remove("groupSearchFilter");
			attrs.remove("authSearchAttributes");
		} else {
			attrs = new Attributes();
		}
		// add managed system attributes
		Attributes map = _bmcEssUtil.buildMapFromESSObject(system);
		attrs.putAll(map);

		String alName = attrs.getString("rss_name");
		String alType = attrs.getString("rss_type");
		Application application = new Application();
		// With rss_name "RSA" and rss_type "SecurIDPlugin", name and proxiedName become
		// "RSA::SecurIDPlugin" and type becomes "CTSA:SecurIDPlugin", with a single colon.
		application.setName(alName + "::" + alType);
		application.setProxiedName(alName + "::" + alType);
		application.setType("CTSA:" + alType);
		application.setConnector("branobex.connector.BMCESSConnector");
		application.setAttributes(attrs);
		application.setOwner(essApplication.getOwner());
		// build account and group schemas
		List schemas = _bmcEssUtil.buildSchemasFromManagedApplication(bmc, alType, getAttributes());
		application.setSchemas(schemas);
		// build stub templates
		List templates = _bmcEssUtil.buildStubTemplatesFromSchemas(application, schemas);
		// Old templates are set only when at least one stub was built.
		if (Util.size(templates) > 0)
			application.setOldTemplates(templates);
		application.setAccountCorrelationConfig(this.getCorrelationConfig());
		// set the group attribute of the account schema
		Schema grSchema = application.getSchema("account");
		grSchema.setGroupAttribute("Groups", "group");
		// enable some actions
		application.addFeature(Application.Feature.ENABLE);
		application.addFeature(Application.Feature.UNLOCK);
		application.addFeature(Application.Feature.MANAGER_LOOKUP);
		application.addFeature(Application.Feature.SEARCH);
		application.addFeature(Application.Feature.PASSWORD);

		applicationToReturn= setFromPathInApplication(essApplication, application);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, applicationToReturn);
        return applicationToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}


	Application setFromPathInApplication(Application _essApplication, Application childApplication) {
        JoinPoint point = Factory.makeJP(ajc$tjp_42, this, this, _essApplication, childApplication);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        Application applicationToReturn=null;
		// Inherit the Form Path from the template and assign
		// it to the dynamically created Application
		String _appType = _essApplication.getType();
		Application template = null;
		try {
			// A failed template lookup is only logged at debug level, and the form path is then
			// set to null.
			template = DefaultApplicationFactory.getTemplateByType(_appType);
		} catch (GeneralException ge) {
			if (log.isDebugEnabled()) {
				log.debug("Unable to get the application template by type",ge);
			}
		}
		String attributesForm = null;
		if (template != null) {
			attributesForm = template.getFormPath();
		}
		childApplication.setFormPath(attributesForm);
		applicationToReturn= childApplication;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, applicationToReturn);
        return applicationToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	/**
	 * This method returns configured or default correlation configuration 
	 * If it is not set form connector configuration then use default configuration
	 * @return default configuration or configuration set in APP IIQ configuration screen
	 * @throws ConnectorException
	 */
	private CorrelationConfig getCorrelationConfig() throws ConnectorException {
        JoinPoint point = Factory.makeJP(ajc$tjp_43, this, this);
        try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        CorrelationConfig correlationConfigToReturn = null;
		try {
			BranoBexContext ctx =BranoBexFactory.getCurrentContext();
			String configName = this.getStringAttribute("correlationConfigName");
			// Uses the default correlation config name when none is configured. The result is null
			// if no object of that name exists.
			if (configName == null) {
				configName = "ESS Account to Person Correlation";
			}
			correlationConfigToReturn= ctx.getObject(CorrelationConfig.class, configName);
		} catch (GeneralException e) {
			throw new ConnectorException(e);
		}
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, correlationConfigToReturn);
        return correlationConfigToReturn;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
	}
	
}

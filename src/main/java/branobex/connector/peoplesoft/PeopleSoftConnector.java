package branobex.connector.peoplesoft;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import eldevan.AbstractConnector;
import eldevan.Connector.Feature;
import eldevan.Connector.UpdateOptions;
import eldevan.Connector.UpdateOptions.Operation;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Filter.Conjunct;
import eldevan.Filter.Operator;
import eldevan.FilteredIterator;
import eldevan.Log;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Partition;
import eldevan.Schema;
import eldevan.Schema.Type;

public class PeopleSoftConnector extends AbstractConnector {

	public static final String CONFIG_HOSTNAME = "host";

	public static final String CONFIG_PORT = "port";

	public static final String CONFIG_USERNAME = "user";

	public static final String CONFIG_PASSWORD = "password";

	public static final String CONFIG_COMPONENT_INTERFACE = "componentInterface";

	public static final String CONFIG_DELETE_COMPONENT_INTERFACE = "deleteComponentInterface";

	public static final String CONFIG_JAR_LOCATION = "jar_locations";

	// Multiple Partition Statements, each in the form x-y where x and y are
	// single characters, e.g. a-f.
	public static final String CONFIG_PARTITION_STATEMENTS = "partitionStatements";
	// The partition statement sent into the partition method and iterator.
	public static final String CONFIG_PARTITION_STATEMENT = "partitionStatement";
	// Partition operation
	private static final String OP_PARTITION = "partition";
	public static final String CONFIG_PARTITION_MODE = "partitionMode";

	// CONSTANTS FOR MANAGED ATTRIBUTES IN PSFT

	public static final String ATTR_ROLE_NAMES = "roleNames";

	public static final String ATTR_ACCOUNT_LOCKED = "AccountLocked";

	public static final String ATTR_ALLOW_SWITCH_USER = "AllowSwitchUser";

	public static final String ATTR_ALTERNATE_USER_ID = "AlternateUserID";

	public static final String ATTR_CONFIRM_PASSWORD = "ConfirmPassword";

	public static final String ATTR_CURRENCY_CODE = "CurrencyCode";

	public static final String ATTR_DEFAULT_MOBILE_PAGE = "DefaultMobilePage";

	public static final String ATTR_EFFECTIVE_DATE_FROM = "EffectiveDateFrom";

	public static final String ATTR_EFFECTIVE_DATE_TO = "EffectiveDateTo";

	public static final String ATTR_EMAIL_ADDRESSES = "EmailAddresses";

	public static final String ATTR_EMAIL_USER = "EmailUser";

	public static final String ATTR_ENCRYPTED = "Encrypted";

	public static final String ATTR_EXPERT_ENTRY = "ExpertEntry";

	public static final String ATTR_FAILED_LOGINS = "FailedLogins";

	public static final String ATTR_ID_TYPES = "IDTypes";

	public static final String ATTR_LANGUAGE_CODE = "LanguageCode";

	public static final String ATTR_LAST_UPDATE_DATE_TIME = "LastUpdateDateTime";

	public static final String ATTR_LAST_UPDATE_USER_ID = "LastUpdateUserID";

	public static final String ATTR_MULTI_LANGUAGE_ENABLED = "MultiLanguageEnabled";

	public static final String ATTR_NAV_HOME_PERM_LIST = "NavigatorHomePermissionList";

	public static final String ATTR_OPERTYPE = "Opertype";

	public static final String ATTR_PASSWORD = "Password";

	public static final String ATTR_PASSWORD_EXPIRED = "PasswordExpired";

	public static final String ATTR_PRIMARY_PERM_LIST = "PrimaryPermissionList";

	public static final String ATTR_PROCESS_PROFILE_PERM_LIST = "ProcessProfilePermissionList";

	public static final String ATTR_REASSIGN_WORK = "ReassignWork";

	public static final String ATTR_REASSIGN_USER_ID = "ReassignUserID";

	public static final String ATTR_ROLES = "Roles";

	public static final String ATTR_ROW_SECURITY_PERM_LIST = "RowSecurityPermissionList";

	public static final String ATTR_SUPERVISING_USER_ID = "SupervisingUserID";

	public static final String ATTR_SYMBOLIC_ID = "SymbolicID";

	public static final String ATTR_USER_DESCRIPTION = "UserDescription";

	public static final String ATTR_USER_ID = "UserID";

	public static final String ATTR_USER_ID_ALIAS = "UserIDAlias";

	public static final String ATTR_WORK_LIST_ENTRIES_COUNT = "WorkListEntriesCount";

	public static final String ATTR_WORKLIST_USER = "WorklistUser";

	// ATTRIBUTES WITHIN COLLECTIONS

	public static final String SUB_ATTR_ROLENAME = "RoleName_1";

	public static final String SUB_ATTR_DYNAMIC = "Dynamic";

	public static final String SUB_ATTR_ID_TYPE = "IDType";

	// Attr is collection in ID Typ coll and an attr i.e. ROLENAME in role coll
	public static final String SUB_ATTR_ATTRIBUTES = "Attributes";

	public static final String SUB_ATTR_ATTRIBUTE_NAME = "AttributeName";

	public static final String SUB_ATTR_ATTRIBUTE_VALUE = "AttributeValue";

	public static final String SUB_ATTR_EMAIL_TYPE = "EmailType";

	public static final String SUB_ATTR_EMAIL_ADDRESS = "EmailAddress";

	public static final String SUB_ATTR_PRIMARY_EMAIL = "PrimaryEmail";

	// Role ATTRIBUTES

	public static final String ATTR_ROLE_ROLENAME = "ROLENAME";

	public static final String ATTR_ROLE_ROLETYPE = "ROLETYPE";

	public static final String ATTR_ROLE_DESCR = "DESCR";

	public static final String ATTR_ROLE_DESCRLONG = "DESCRLONG";

	public static final String ATTR_ROLE_ALLOWNOTIFY = "ALLOWNOTIFY";

	public static final String ATTR_ROLE_ALLOWLOOKUP = "ALLOWLOOKUP";

	public static final String ATTR_ROLE_LASTUPDDTTM = "LASTUPDDTTM";

	public static final String ATTR_ROLE_LASTUPDOPERID = "LASTUPDOPERID";

	public static final String ATTR_ROLE_PSROLECLASS = "PSROLECLASS";

	public static final String ATTR_ROLE_PSROLECANGRANT = "PSROLECANGRANT";

	public static final String ATTR_ROLE_PSROLEGRANTORVW = "PSROLEGRANTORVW";

	public static final String SUB_ATTR_ROLE_CLASSID = "CLASSID";

	public static final String SUB_ATTR_ROLE_GRANTROLENAME = "GRANTROLENAME";

	public static final String SUB_ATTR_ROLE_GRANTROLENAME_1 = "GRANTROLENAME_1";

	// PROPERTY TYPES FOR EACH ATTRIBUTE

	public final static int PSPROPERTY_OA_TYPE_BOOL = 1;

	public final static int PSPROPERTY_OA_TYPE_NUMBER = 2;

	public final static int PSPROPERTY_OA_TYPE_FLOAT = 3;

	public final static int PSPROPERTY_OA_TYPE_STRING = 4;

	public final static int PSPROPERTY_DB_TYPE_CHARACTER = 0;

	public final static int PSPROPERTY_DB_TYPE_LONG_CHARACTER = 1;

	public final static int PSPROPERTY_DB_TYPE_NUMBER = 2;

	public final static int PSPROPERTY_DB_TYPE_SIGNED_NUMBER = 3;

	public final static int PSPROPERTY_DB_TYPE_DATE = 4;

	public final static int PSPROPERTY_DB_TYPE_TIME = 5;

	public final static int PSPROPERTY_DB_TYPE_DATETIME = 6;

	// PeopleSoft Variables

	private Class<?> _oAPI;

	private Class<?> _oSession;

	private Object _sessObject;

	private ClassLoader _systemClassLoader;

	private String psjoa_location;

	/**
	 * Static and shared by every connector instance, keyed by tools version.
	 */
	private static HashMap<String, CustomClassLoader> versionMapper;

	private CustomClassLoader _customClassloader;

	/**
	 * Filled by iterate(Partition, String) under OP_PARTITION.
	 */
	private HashMap<String, Object> _partitionMap = null;

	private String _peopleSoftVersion;

	private Class<?> _emptyParams[];

	private Object _emptyParamsValue[];

	// The ComponentInterface from PeopleSoft
	private PeopleSoft.ComponentInterface ci;

	private JavaReflection stub;

	private boolean serverConnected;
	private Map<String, String> mapErrCodesException;

	/**
	 * Collects the attributes of operations so exceptions can report the native identifier.
	 */
	private Map<String, Object> mapAttVal;

	private String _ciName;

	/**
	 * Get key names per CI name, reused by read().
	 */
	private Map<String, List<String>> _ciGetKeys;

	private Map<String, List<String>> _ciFindKeys;

	/**
	 * Property infos keyed by CI name, or CI name plus collection name.
	 */
	private Map<String, HashMap<String, PeopleSoft.PropertyInfo>> _methodsCacheMap;

	private PeopleSoft.PropertyInfoCollection _accntPropInfoCol;

	private PeopleSoft.PropertyInfoCollection _grpPropInfoCol;

	private boolean _partitionEnabled = false;

	/**
	 * The set of numbers and letters to use when iterating over large data-sets by the initial letter.
	 */
	private static final char[] SEARCH_CHARS;
	static {
		versionMapper = new HashMap<String, CustomClassLoader>();
		SEARCH_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
	}

	public PeopleSoftConnector() {
		super();
		_partitionMap = null;
		mapErrCodesException = new HashMap<String, String>();
		mapAttVal = new HashMap<String, Object>();
		_partitionEnabled = false;

		// Keys use the "(set,number)" form that errorHandler builds. throwException matches the
		// values by exception name, ignoring case.
		mapErrCodesException.put("(91,49)", "ObjectAlreadyExistsException");
		mapErrCodesException.put("(91,50)", "ObjectNotFoundException");

		stub = new JavaReflection();
		// Shared empty arrays for no-argument reflective calls.
		_emptyParams = new Class[0];
		_emptyParamsValue = new Object[0];
		_systemClassLoader = getClass().getClassLoader();
		_ciGetKeys = new HashMap<String, List<String>>();
		_ciFindKeys = new HashMap<String, List<String>>();
		_methodsCacheMap = new HashMap<String, HashMap<String, PeopleSoft.PropertyInfo>>();
	}

	@Override
	public void setLog(Log log) {
		super.setLog(log);
		stub.setLog(log);
	}

	@Override
	public void configure(String objectType, ConnectorConfig connectorConfig)
			throws ConnectorException {

		log.info("PeopleSoftConnector :: configure() : START");
		super.configure(objectType, connectorConfig);
		try {
			String partEnable = config
					.getStringAttribute(CONFIG_PARTITION_MODE);
			// Only a value equal to "true", ignoring case, turns partitioning on.
			if ("true".equalsIgnoreCase(partEnable)) {
				_partitionEnabled = true;
			}
			if (connectorConfig != null) {
				String url = config.getStringAttribute(
						CONFIG_JAR_LOCATION, this.objectType);

				// Without a jar location, the API class must already be on the connector's own
				// class path; no custom loader is built and the context loader is left alone.
				if (null == url || url.trim().length() == 0) {

					// get this class's classloader for now
					if (log.isInfoEnabled())
						log.info("classloader name is "
								+ _systemClassLoader.toString());
					_oAPI = Class.forName("psft.pt8.joa.API");
					connectToServer();

				} else

				{

					File[] psoft_jar_url = validatejarlocations(url);

					if (null == psjoa_location) {
						throw new ConnectorException(
								"Location of psjoa.jar not found");

					}

					// The version has to be read before a loader is chosen, because it is the
					// cache key.
					findPeopleToolVersion(psjoa_location);

					// When an earlier instance already built a loader for this version, that
					// loader is reused and the jar list parsed above is not used.
					synchronized (versionMapper) {
						_customClassloader = versionMapper.get(_peopleSoftVersion);
						if (log.isInfoEnabled())
							log.info("dumping PeopleSoft versionmapper  "
									+ versionMapper);
					}

					if (null == _customClassloader) {

						_customClassloader = new CustomClassLoader(
								psoft_jar_url);
						if (log.isInfoEnabled())
							log.info("creating new instance of  CustomClassLoader .....");

						_customClassloader.setLog(log);
					} else {
						if (log.isInfoEnabled())
							log.info("reading the existing classloader "
									+ _customClassloader);
					}
					_oAPI = _customClassloader.loadClass("psft.pt8.joa.API");
					connectToServer();

				}
			}
		} // end try
		catch (Exception e) {

			// Any failure, reflection errors included, is wrapped. errorHandler throws a mapped
			// PeopleSoft exception first if messages are pending, and otherwise throws this one.
			ConnectorException cExp = new ConnectorException(e);
			errorHandler(cExp);
		}
		log.info("PeopleSoftConnector :: configure() : END");
	}

	/**
	 * Connect to the server, and the load component interface specified in
	 * config.
	 */
	private void connectToServer() throws ConnectorException {

		// Create session object
		String psftHostName = config.getStringAttribute(
				CONFIG_HOSTNAME, objectType);
		String psftHostPort = config.getStringAttribute(CONFIG_PORT,
				objectType);
		String psftAppServerPath = psftHostName + ":" + psftHostPort;
		String psftUserName = config.getStringAttribute(
				CONFIG_USERNAME, objectType);
		String psftUserPassword = config.getStringAttribute(
				CONFIG_PASSWORD, objectType);
		Long l = new Long(1);

		byte[] arr = null;

		// Use reflection to create the session object and get the component interface

		Method method = null;

		Class sessionParams[] = { long.class, String.class, String.class,
				String.class, byte[].class };

		// Arguments for connect: the long 1, "host:port", user, password and a null byte array.
		// Example: host "hr01" with port "9000" gives "hr01:9000".
		Object sessionValues[] = { l.longValue(), psftAppServerPath,
				psftUserName, psftUserPassword, arr };
		try {
			method = _oAPI.getMethod("createSession", _emptyParams);
			_sessObject = method.invoke(null, _emptyParamsValue);

			if (log.isInfoEnabled())
				log.info("info PeopleSoftConnector :: configure() : START");

			// The session's methods are looked up on the first interface its class implements.
			_oSession = _sessObject.getClass().getInterfaces()[0];

			method = _oSession.getMethod("connect", sessionParams);
			serverConnected = (Boolean) method.invoke(_sessObject,
					sessionValues);

			if (!serverConnected) {
				if (log.isFatalEnabled())
					log.fatal("Connection to the server could not be established...");
				errorHandler();
				throw new ConnectorException("Connection to the server could not be established...");
			}

			if (log.isInfoEnabled())
				log.info("PeopleSoftConnector :: configure() : Connection to the server is successful...");

			if (null != _customClassloader) {

				// The custom loader becomes the thread context loader so that classes resolved
				// through it come from the configured jars. close() puts the connector's own
				// loader back.
				Thread.currentThread().setContextClassLoader(
						_customClassloader);

			}
			if (_customClassloader != null) {
				// The loader is cached by tools version in the static map, shared by all
				// instances, so a later configuration for the same version reuses it. It is stored
				// only after the connect call.
				synchronized (versionMapper) {
					versionMapper.put(_peopleSoftVersion, _customClassloader);
				}
			}

			// Create Compontent Interface

			_ciName = config.getStringAttribute(
					CONFIG_COMPONENT_INTERFACE, objectType);

			Class ciParams[] = { String.class };
			Object ciParamsVal[] = { _ciName };

			method = _oSession.getMethod("getCompIntfc", ciParams);

			Object objCI = method.invoke(_sessObject, ciParamsVal);

			if (objCI != null) {
				PeopleSoft psft = new PeopleSoft(stub);
				ci = psft.getComponentInterface(objCI);

				if (log.isInfoEnabled())
					log.info("PeopleSoftConnector :: configure() : Component Interface creation is successful: "
							+ _ciName);
			} else {

				if (log.isInfoEnabled())
					log.info("Unable to get the handle to CI " + _ciName);
				errorHandler();
				throw new ConnectorException("Unable to get the handle to CI " + _ciName);
			}
		} catch (Exception e) {
			if (log.isInfoEnabled())
				log.info("Exception " + e.getMessage());
			errorHandler(new ConnectorException(e));
		}
	}

	private File[] validatejarlocations(String jar_location)
			throws ConnectorException {
		File[] arr = null;
		if (null != jar_location && jar_location.length() > 0) {
			String delimiter = ";";
			// Backslashes are turned into '/' before splitting on ';'. Each entry must exist and
			// end in ".jar" (case-sensitive). psjoa.jar is recognised by file name ignoring case,
			// and the last such entry wins. Example: "lib\psjoa.jar;lib\x.jar" gives two files,
			// with psjoa_location "lib/psjoa.jar".
			String newString = jar_location.replaceAll("\\\\", "/");
			String[] data = newString.split(delimiter);
			String name = "psjoa.jar";
			String fileName = null;
			File jarfile = null;
			if (data != null) {
				arr = new File[data.length];
				for (int i = 0; i < data.length; i++) {
					jarfile = new File(data[i]);
					if (!jarfile.exists()) {
						throw new ConnectorException(
								"File does not exist " + jarfile);
					}
					if (!data[i].endsWith(".jar")) {
						throw new ConnectorException(
								"File is not valid jar file " + jarfile);
					}
					arr[i] = jarfile;
					fileName = jarfile.getName();
					if (fileName.equalsIgnoreCase(name)) {
						psjoa_location = data[i];
						if (log.isInfoEnabled())
							log.info("found  the location for psjoa.jar==>"
									+ psjoa_location);
					}

				}
			}
		}
		return arr;
	}

	public void findPeopleToolVersion(String url) {
		try {
			if (null != url) {

				log.info("in findPeopleToolVersion " + url);
				File arr[] = new File[1];
				arr[0] = new File(url);
				// This loader covers psjoa.jar alone and is used only to read the version
				// constant. The loader for all jars is built in configure().
				CustomClassLoader dummyloader = new CustomClassLoader(arr);
				dummyloader.setLog(log);
				Class versionClass = dummyloader
						.loadClass("psft.pt8.net.ND");
				if (log.isInfoEnabled())
					log.info(" versionClass " + versionClass);

				Field fields[] = versionClass.getDeclaredFields();

				for (int i = 0; i < fields.length; i++) {

					// setAccessible allows a non-public constant to be read; get(null) works
					// because the field is static.
					fields[i].setAccessible(true);

					if (fields[i].getName().equals("TOOLS_REL")) {
						log.info("Value is  " + fields[i].get(null));
						// If no TOOLS_REL field exists, the version stays null, and null becomes
						// the cache key.
						_peopleSoftVersion = (String) fields[i].get(null);
					}
				}
			}
		} catch (Exception e) {
			throw new ConnectorException(e);
		}
	}

	public void testConnection() throws ConnectorException {
		// Checks only the flag set by connect; there is no round trip to the server.
		if (!serverConnected) {
			throw new ConnectorException("Connection to server not established.");
		}
	}

	@Override
	public void close() {

		log.info("PeopleSoftConnector :: close() : START");
		try {
			if (null != _sessObject) {

				// A false result from disconnect goes to errorHandler. The session, CI and
				// connected flag are cleared only when it returns.
				Method method = _oSession.getMethod("disconnect", _emptyParams);
				Boolean closed = (Boolean) method.invoke(_sessObject,
						_emptyParamsValue);
				if (!closed) {
					errorHandler();

				}
				_sessObject = null;
				ci = null;
				serverConnected = false;

			} else {
				if (log.isInfoEnabled())
					log.info("Session object null");
			}
		} catch (Exception e) {

			throw new ConnectorException(e);
		}

		if (null != _customClassloader) {
			// The context loader is restored only when configure() replaced it.
			Thread.currentThread().setContextClassLoader(_systemClassLoader);
		}

		log.info("PeopleSoftConnector :: close() : END");
	}

	/**
	 * Cancel failures are only logged, so this can run in finally blocks without replacing an
	 * exception that is already propagating.
	 */
	private void resetCI() {
		if (null != ci) {
			try {
				ci.cancel();
			} catch (Exception e) {
				log.error("Caught exception trying to cancel component interface.");
			}
		}
	}

	@Override
	public List<Feature> getSupportedFeatures(String objectType) {
		// The same list is returned for every objectType.
		List<Feature> features = new ArrayList<Feature>();
		features.add(Feature.CREATE);
		features.add(Feature.GET);
		features.add(Feature.ITERATE);
		features.add(Feature.DELETE);
		features.add(Feature.UPDATE);
		features.add(Feature.SET_PASSWORD);

		features.add(Feature.DISABLE);
		features.add(Feature.ENABLE);
		features.add(Feature.DISCOVER_SCHEMA);

		return features;
	}

	/** Schema Discovery **/

	@Override
	public Schema discoverSchema() throws ConnectorException {
		Schema schema;
		log.info("PeopleSoftConnector :: discoverSchema() : START");

		if (!serverConnected) {
			throw new ConnectorException(
					"Connection to the server could not be established...");
		}

		schema = new Schema();

		try {

			PeopleSoft.PropertyInfoCollection propInfoCollection = ci
					.getPropertyInfoCollection();

			schema = getPSSchema(propInfoCollection, schema);

		} catch (ConnectorException e) {

			errorHandler(e);
		} finally {
			resetCI();
		}

		log.info("PeopleSoftConnector :: discoverSchema() : END");
		return schema;
	}

	/**
	 * Returns a Schema for the CI.
	 * 
	 * 
	 * @param propInfoCollection
	 *            - PeopleSoft PropertyInfoCollection
	 * 
	 * @param schema
	 * 
	 * @return schema
	 */

	private Schema getPSSchema(PeopleSoft.PropertyInfoCollection propInfoCollection,
			Schema schema) throws ConnectorException {

		log.info("PeopleSoftConnector :: getPSSchema() : START");

		try {
			long attCount = propInfoCollection.getCount();
			// This exception reaches the catch below; errorHandler rethrows it when no PeopleSoft
			// messages are pending.
			if (attCount == 0) {
				throw new ConnectorException(
						"No attributes found for the Component Interface Specified");

			}

			for (long l = 0; l < attCount; l++) {
				PeopleSoft.PropertyInfo propInfo = propInfoCollection.item(l);
				String attName = propInfo.getName();
				long dataType = propInfo.getType();

				Type type = null;

				// Mapping from the DB type constants: character and long character become STRING,
				// number and signed number become LONG, and any unknown code falls back to STRING.
				switch ((int) dataType) {
				case (PeopleSoftConnector.PSPROPERTY_DB_TYPE_CHARACTER): {
					type = Schema.Type.STRING;
					break;
				}
				case (PeopleSoftConnector.PSPROPERTY_DB_TYPE_LONG_CHARACTER): {
					type = Schema.Type.STRING;
					break;
				}
				case (PeopleSoftConnector.PSPROPERTY_DB_TYPE_NUMBER): {
					type = Schema.Type.LONG;
					break;
				}
				case (PeopleSoftConnector.PSPROPERTY_DB_TYPE_SIGNED_NUMBER): {
					type = Schema.Type.LONG;
					break;
				}
				case (PeopleSoftConnector.PSPROPERTY_DB_TYPE_DATE): {
					type = Schema.Type.DATE;
					break;
				}
				case (PeopleSoftConnector.PSPROPERTY_DB_TYPE_TIME): {
					type = Schema.Type.TIME;
					break;
				}
				case (PeopleSoftConnector.PSPROPERTY_DB_TYPE_DATETIME): {
					type = Schema.Type.DATETIME;
					break;
				}
				default: {
					type = Schema.Type.STRING;
					break;
				}

				}
				schema.addAttribute(attName, (type));

				// Recursion is switched off, so a collection property appears as one top-level
				// attribute and its child properties are not added.
				boolean recurse = false;
				if (recurse) {
					boolean attIsCollection = propInfo.isCollection();
					if (attIsCollection) {
						PeopleSoft.PropertyInfoCollection complexCollection = propInfo
								.getPropertyInfoCollection();

						getPSSchema(complexCollection, schema);
					}
				}
			}// end of for attribute loop

		} catch (ConnectorException e) {

			errorHandler(e);
		}

		log.info("PeopleSoftConnector :: getPSSchema() : END");

		return schema;
	}

	/** Create **/

	/**
	 * Create a new account with given attribute-value pairs.
	 * 
	 * Following attribute - value pairs should be in Map passed TO this
	 * function.
	 * <OL>
	 * <LI>Native Identity Attribute - Native Identity
	 * <LI>Native Identity Value - Value for native identity
	 * <LI>Other attributes (Single and Multivalued) - Key,Value Pairs
	 * <LI>Multivalued attribute passed in Map must be of type List
	 * 
	 * @param attsCIMap
	 *            Map that containing Attribute - Value pairs to store in
	 *            Peoplesoft
	 * @return Map that containing Attribute - Value pairs
	 */

	@Override
	public Map<String, Object> create(Map<String, Object> attsCIMap)
			throws ObjectAlreadyExistsException, ConnectorException {

		log.info("PeopleSoftConnector :: create() : START");

		if (null == attsCIMap) {
			throw new ConnectorException(
					"No Data (Attribute - value pairs) for creating user profile");
		}

		// Simplified keys are expanded before mapAttVal is copied and before the create keys are
		// read, so the expanded structures are what reaches the CI.
		expandSimplifiedAttributes(attsCIMap, null);

		try {
			// Setting the mapAttvalue for error processing
			mapAttVal = new HashMap<String, Object>();
			mapAttVal.putAll(attsCIMap);

			ci.setInteractiveMode(true);
			ci.setGetHistoryItems(true);
			ci.setEditHistoryItems(true);

			PeopleSoft.PropertyInfoCollection createKeys = ci
					.getCreateKeyInfoCollection();

			// Every create key must be present, since nulls are refused. The keys are removed from
			// the map so modAttributesValue does not set them again as ordinary properties.
			// mapAttVal was copied earlier and still holds them.
			setKeyValues(createKeys, attsCIMap, false, true);

			boolean createUser = ci.create();
			if (!createUser) {
				errorHandler();
			}

			// modAttributesValue performs the single save; null is returned only if save() failed
			// without raising an exception.
			Boolean addAttributes = modAttributesValue(attsCIMap, null);

			if (null == addAttributes || !addAttributes) {
				return null;
			}

		} catch (ConnectorException e) {
			errorHandler(e);
		} finally {
			resetCI();
		}

		log.info("PeopleSoftConnector :: create() : END");
		// The return value holds the attributes that were passed in, not values read back from
		// PeopleSoft.
		return mapAttVal;
	}

	/**
	 * Replace simplified attributes and methods with the top-level PeopleSoft data: - Replace "roleNames" with the roles
	 * from "roleNames" - Replace "IDTypes_{ID TYPE}" & "EmailAddresses_{EMAIL TYPE}" and associated attributes with the
	 * idTypes collection, or emailAddresses collection.
	 */
	private void expandSimplifiedAttributes(Map<String, Object> obj, UpdateOptions ops) {
	    log.info("PeopleSoftConnector :: expandSimplifiedAttributes() : START");
	    // Each step removes the keys it consumed and adds its full attribute. No step reads
	    // another's output.
	    expandSimplifiedRoles(obj, ops);
	    expandSimplifiedIds(obj, ops);
	    expandSimplifiedEmails(obj, ops);
	    log.info("PeopleSoftConnector :: expandSimplifiedAttributes() : END");
	}
	
	/**
	 * Turn simplified role representation list
	 * 
	 * <pre>
	 *     "roleNames": {
	 *         "add": [ 'ROLE_A', 'ROLE_B' ]
	 *     }
	 * </pre>
	 * 
	 * into full representation list.
	 * 
	 * <pre>
	 *     "Roles": {
	 *         "add": [
	 *             {
	 *               "RoleName_1": "ROLE_A"
	 *             },
	 *             {
	 *               "RoleName_1": "ROLE_B"
	 *             }
	 *         ]
	 *     }    
	 * </pre>
	 */
	private void expandSimplifiedRoles(Map<String, Object> obj, UpdateOptions ops) {
		log.info("PeopleSoftConnector :: expandSimplifiedRoles() : START");

		// The key is removed first so the simplified form never reaches the CI. A single string
		// becomes a one-element list.
		Object rolesObj = obj.remove(ATTR_ROLE_NAMES);
		if (null != rolesObj) {
			List roles = asList(rolesObj);
			log.info("Found roles - expanding: " + roles);

			List newRoles = new ArrayList();
			for (Iterator it = roles.iterator(); it.hasNext();) {
				String roleName = (String) it.next();

				// "Roles" are a collection of single strings - "RoleName_1".
				Map roleMap = new HashMap();
				roleMap.put(SUB_ATTR_ROLENAME, roleName);
				newRoles.add(roleMap);

				// Check to see if there have any per-role operations.
				if (null != ops) {
					UpdateOptions.Operation op = ops.getOperation(ATTR_ROLE_NAMES, roleName);
					if (null != op) {
						log.info("Setting operation for role to " + op + ": " + roleMap);
						// The operation is re-registered against the new roleMap instance.
						// modAttributesValue looks it up by that same map, so the map must reach
						// it unchanged.
						ops.setOperation(ATTR_ROLES, roleMap, op);
					}
				}
			}

			log.info("Roles expanded to " + newRoles);
			// This replaces any "Roles" value already in obj.
			obj.put(ATTR_ROLES, newRoles);
		}

		log.info("PeopleSoftConnector :: expandSimplifiedRoles() : END");
	}

	/**
	 * Turn simplified ID type representation list
	 * 
	 * <pre>
	 *     "IDTypes_MYID_FIRSTNAME": "JOHN",
	 *     "IDTypes_MYID_LASTNAME": "SMITH",
	 *     "IDTypes_MYID": true
	 * </pre>
	 * 
	 * into full representation list.
	 * 
	 * <pre>
	 *     "IDTypes": [
	 *         {
	 *             IDType: "MYID",
	 *             Attributes: [
	 *                 { AttributeName: "FIRSTNAME", AttributeValue: "JOHN" },
	 *                 { AttributeName: "LASTNAME", AttributeValue: "SMITH" }
	 *             ]
	 *         }
	 *     ]
	 * </pre>
	 */
	private void expandSimplifiedIds(Map<String, Object> obj, UpdateOptions ops) {
		log.info("PeopleSoftConnector :: expandSimplifiedIds() : START");

		Map idsByType = new HashMap();
		List toRemove = new ArrayList();

		// Loop through to find the attributes for the idTypes
		for (Iterator it = obj.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String key = (String) entry.getKey();

			if (key.startsWith(ATTR_ID_TYPES) && key.contains("_")) {
				// Example: "IDTypes_MYID_FIRSTNAME" splits into ["IDTypes", "MYID", "FIRSTNAME"].
				// Type and attribute names therefore cannot contain '_', and four or more parts
				// are rejected.
				String[] parts = key.split("_");
				if ((2 != parts.length) && (3 != parts.length)) {
					throw new ConnectorException("Incorrect format for " + ATTR_ID_TYPES + ": " + key);
				}

				String idType = parts[1];
				String attrName = null;
				if (parts.length > 2) {
					attrName = parts[2];
				}

				Object attrVal = entry.getValue();
				
				// Make sure that a non-true 2-part field is not required.
				if ((null == attrName) && (null != attrVal) && (!"true".equalsIgnoreCase(attrVal.toString()))) {
				    log.info("Found ID type " + idType + " without attribute/value set to false - ignoring.");
				    toRemove.add(key);
				    continue;
				}

				// A two-part key with a null value still produces a type, without an Attributes
				// list.
				log.info("Expanding ID - " + key + " = " + attrVal);

				Map idObj = (Map) idsByType.get(idType);
				if (null == idObj) {
					idObj = new HashMap();
					idObj.put(SUB_ATTR_ID_TYPE, idType);
					idsByType.put(idType, idObj);
				}

				if (null != attrName) {
					List oprAliasField = (List) idObj.get(SUB_ATTR_ATTRIBUTES);
					if (null == oprAliasField) {
						oprAliasField = new ArrayList();
						idObj.put(SUB_ATTR_ATTRIBUTES, oprAliasField);
					}

					Map keyVal = new HashMap();
					keyVal.put(SUB_ATTR_ATTRIBUTE_NAME, attrName);
					keyVal.put(SUB_ATTR_ATTRIBUTE_VALUE, attrVal);
					oprAliasField.add(keyVal);
				}

				if (null != ops) {
					// The operation found for the simplified key and value is attached to the type
					// map. When several keys feed one type, the last one with an operation wins.
					Operation op = ops.getOperation(key, attrVal);
					if (null != op) {
						ops.setOperation(ATTR_ID_TYPES, idObj, op);
					}
				}

				// Removal waits until after the loop; removing from obj while its entry set is
				// being iterated would break the iteration.
				toRemove.add(key);
			}
		}

		if (!idsByType.isEmpty()) {
			List operalias = new ArrayList();
			// Any "IDTypes" value already in obj is replaced. Types appear in HashMap order.
			obj.put(ATTR_ID_TYPES, operalias);

			for (Iterator it = idsByType.values().iterator(); it.hasNext();) {
				Map idObj = (Map) it.next();
				operalias.add(idObj);
			}

			log.info(ATTR_ID_TYPES + " expanded to " + operalias);
		}

		for (Iterator it = toRemove.iterator(); it.hasNext();) {
			obj.remove(it.next());
		}

		log.info("PeopleSoftConnector :: expandSimplifiedIds() : END");
	}

	/**
	 * Turn simplified email representation.
	 * 
	 * <pre>
	 *     "EmailAddresses_EMAIL": "emailaddress",
	 *     "EmailAddresses_EMAIL_primary": true
	 * </pre>
	 * 
	 * into full representation list.
	 * 
	 * <pre>
	 *     "EmailAddresses": [
	 *         { EmailType: "EMAIL", EmailAddress: "emailaddress", PrimaryEmail: true }
	 *     ]
	 * </pre>
	 */
	private void expandSimplifiedEmails(Map<String, Object> obj, UpdateOptions ops) {
		log.info("PeopleSoftConnector :: expandSimplifiedEmails() : START");

		Map primaryByAddr = new HashMap();
		Map primaryByType = new HashMap();
		Map typeByAddr = new HashMap();
		Map opByAddr = new HashMap();
		List toRemove = new ArrayList();

		// If there are any fields left that start with "{EMAIL_ATTRIBUTE}_", then this is a
		// simplified email address and additional attribute.
		for (Iterator it = obj.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String key = (String) entry.getKey();

			if (key.startsWith(ATTR_EMAIL_ADDRESSES) && key.contains("_")) {
				String[] parts = key.split("_");
				if ((2 != parts.length) && (3 != parts.length)) {
					throw new ConnectorException("Incorrect format for " + ATTR_EMAIL_ADDRESSES + ": " + key);
				}

				String emailType = parts[1];

				boolean hasPrimarySuffix = false;
				if (parts.length > 2) {
					String primary = parts[2];
					if (!"primary".equals(primary)) {
						throw new ConnectorException("Incorrect value for primary: " + primary);
					}
					hasPrimarySuffix = true;
				}

				Object attrVal = entry.getValue();
				log.info("Expanding email address - " + key + " = " + attrVal);

				// A Boolean under "_primary" sets the primary flag for the whole type, at most
				// once per type. A string under "_primary" is an address that is primary itself.
				// Example: "EmailAddresses_WORK_primary" = true marks every WORK address primary
				// unless that address carries its own flag.
				if (attrVal instanceof Boolean) {
					// A boolean value is only allowed on the primary flag of a type.
					if (!hasPrimarySuffix) {
						throw new ConnectorException("Unexpected boolean value for non-primary field: " + key);
					}

					Object current = primaryByType.get(emailType);
					if (null != current) {
						throw new ConnectorException("Can only specify primary=true/false for one email address per-type:"
								+ key);
					}

					log.info("Found primary flag for type " + emailType);
					primaryByType.put(emailType, ((Boolean) attrVal));
				}
				else if (null != attrVal) {
					String email = (String) attrVal;

					if (hasPrimarySuffix) {
						log.info("Found primary suffix for email " + email);
						primaryByAddr.put(email, hasPrimarySuffix);
					}

					// Entries are keyed by address, so the same address under two keys yields one
					// entry whose type is the last one seen.
					typeByAddr.put(email, emailType);

					if (null != ops) {
						Operation op = ops.getOperation(key, attrVal);
						if (null != op) {
							opByAddr.put(email, op);
						}
					}
				}

				toRemove.add(key);
			}
		}

		if (!typeByAddr.isEmpty()) {
			List emailAddresses = new ArrayList();
			obj.put(ATTR_EMAIL_ADDRESSES, emailAddresses);

			for (Iterator it = typeByAddr.entrySet().iterator(); it.hasNext();) {
				Map.Entry addrAndType = (Map.Entry) it.next();
				String email = (String) addrAndType.getKey();
				String type = (String) addrAndType.getValue();
				boolean primary = false;

				// First look for existance of the primary flag by email address.
				Boolean addrIsPrimary = (Boolean) primaryByAddr.get(email);
				if (null != addrIsPrimary) {
					primary = addrIsPrimary.booleanValue();
				}
				// Then look for the primary-by-type
				else {
					Boolean typeIsPrimary = (Boolean) primaryByType.get(type);
					if (null != typeIsPrimary) {
						primary = typeIsPrimary.booleanValue();
					}
				}

				Map emailObj = new HashMap();
				emailObj.put(SUB_ATTR_EMAIL_ADDRESS, email);
				emailObj.put(SUB_ATTR_EMAIL_TYPE, type);
				emailObj.put(SUB_ATTR_PRIMARY_EMAIL, Boolean.valueOf(primary));
				emailAddresses.add(emailObj);

				Operation op = (Operation) opByAddr.get(email);
				if (null != op) {
					// ops is non-null here, because opByAddr is filled only when ops was given.
					ops.setOperation(ATTR_EMAIL_ADDRESSES, emailObj, op);
				}
			}

			log.info(ATTR_EMAIL_ADDRESSES + " expanded to " + emailAddresses);
		}

		for (Iterator it = toRemove.iterator(); it.hasNext();) {
			obj.remove(it.next());
		}

		log.info("PeopleSoftConnector :: expandSimplifiedEmails() : END");
	}

	/**
	 * Return the given object as a List. If a list was passed, cast to List and return. If a single object was passed,
	 * wrap in a list and return.
	 */
	private static List asList(Object o) {

		List list = null;
		if (null != o) {
			// A List is returned as the same instance and null stays null; anything else is
			// wrapped in a new one-element list.
			if (o instanceof List) {
				list = (List) o;
			} else {
				list = new ArrayList();
				list.add(o);
			}
		}

		return list;
	}
	

	/**
	 * Set the key values from obj on the given ComponentInterface.
	 * 
	 * @param keys
	 *            PropertyInfoCollection containing keys
	 * @param obj
	 *            Object to retrieve key values from
	 * @param allowNullValue
	 *            Whether null key values are allowed
	 * @throws ConnectorException
	 *             if an exception occurs or a key is not specified in obj
	 */
	private void setKeyValues(PeopleSoft.PropertyInfoCollection keys, Map<String, Object> obj, boolean allowNullValue,
			boolean removeFromObj) throws ConnectorException {

		setKeyValues(keys, obj, allowNullValue, removeFromObj, null);
	}

	/**
	 * Set the key values from obj on the given ComponentInterface.
	 * 
	 * @param keys
	 *            PropertyInfoCollection containing keys
	 * @param obj
	 *            Object to retrieve key values from
	 * @param allowNullValue
	 *            Whether null key values are allowed
	 * @throws ConnectorException
	 *             if an exception occurs or a key is not specified in obj
	 */
	private void setKeyValues(PeopleSoft.PropertyInfoCollection keys, Map<String, Object> obj, boolean allowNullValue,
			boolean removeFromObj, PeopleSoft.ComponentInterface ci) throws ConnectorException {

		if (null == obj) {
			throw new ConnectorException("Object is required for setting keys.");
		}
		if (keys == null) {
			throw new ConnectorException("Keys on Component Interface are not specified");
		}

		// use the passed ci, otherwise the default one
		ci = null != ci ? ci : this.ci;

		long keyCount = keys.getCount();
		log.debug("No of keys on Component Interface : " + keyCount);

		List<String> keyList = new ArrayList<String>();

		for (long i = 0; i < keyCount; i++) {
			PeopleSoft.PropertyInfo keyInfo = keys.item(i);
			String keyName = keyInfo.getName();
			Object keyValue = obj.get(keyName);
			log.debug("key name : " + keyName + " ," + "key value : " + keyValue);

			if (!allowNullValue && keyValue == null) {
				throw new ConnectorException("key '" + keyName + "' not specified");
			}

			// When allowNullValue is set, a key missing from obj is written to the CI as null.
			ci.setPropertyByName(keyName, keyValue);
			if (removeFromObj) {
				obj.remove(keyName);
			}

			keyList.add(keyName);
		}

		if (!keyList.isEmpty() && ci == this.ci) {
			// For the main CI, whichever key collection was passed, the names are stored as the get keys for
			// _ciName, and read() later uses them instead of asking the CI. Example: after
			// create() sets create keys, read() sets those same names.
			_ciGetKeys.put(_ciName, keyList);
			log.info("Initializing the get keys for ci " + _ciName);
		}
	}

	/**
	 * Set the value on the ComponentInterface get keys, given a list of keys.
	 * 
	 * @param dataMap
	 *            Map containing attribute - value pairs
	 * 
	 * @param keyList
	 *            List containing keys
	 * @throws ConnectorException
	 *             if an exception occurs or a key is not specified or get
	 *             method not found.
	 */
	private void setCachedGetKeys(Map<String, Object> dataMap, List<String> keyList) throws ConnectorException {
		String keyName;
		Object keyValue;

		for (Iterator i = keyList.iterator(); i.hasNext();) {
			keyName = (String) i.next();
			keyValue = dataMap.get(keyName);

			// There is no presence check; a key missing from dataMap is set to null.
			ci.setPropertyByName(keyName, keyValue);

		}
	}

	private void setGetKeys(Map<String, Object> dataMap) throws ConnectorException {

		log.info("PeopleSoftConnector :: setGetKeys() : START");
		PeopleSoft.PropertyInfoCollection getKeys = ci.getGetKeyInfoCollection();


		setKeyValues(getKeys, dataMap, true, false);
		log.info("PeopleSoftConnector :: setGetKeys() : END");

	}

	private void setGetKeys(PeopleSoft.ComponentInterface ci, Map<String, Object> dataMap) throws ConnectorException {

		log.info("PeopleSoftConnector :: setGetKeys() : START");

		PeopleSoft.PropertyInfoCollection getKeys = ci.getGetKeyInfoCollection();

		setKeyValues(getKeys, dataMap, true, false, ci);
		log.info("PeopleSoftConnector :: setGetKeys() : END");
	}

	/**
	 * @see branobex.connector2.AbstractConnector#setPassword(java.lang.String, java.lang.String, java.lang.String,
	 *      java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	public void setPassword(String nativeIdentifier, String currentPassword, String newPassword,
			Map<String, Object> options) throws ConnectorException, ObjectNotFoundException {

		Map obj = new HashMap();
		obj.put(getIdentityAttribute(), nativeIdentifier);
		// The lowercase "password" key is pulled out again in modAttributesValue, which chooses
		// between SetPassword and the Password and ConfirmPassword properties.
		obj.put("password", newPassword);

		update(obj, null);
	}

	/**
	 * Update the user's properties with the given data.
	 * 
	 * @param replaceMap
	 *            Data to fill the ComponentInterface - may contain items that
	 *            require operations.
	 * 
	 * @exception ObjectNotFoundException
	 *                if the specified nativeIdentity does not exist
	 * @exception ConnectorException
	 *                if the ComponentInterface get or save method are not
	 *                successful
	 */

	@Override
	public Map<String, Object> update(Map<String, Object> replaceMap, UpdateOptions optionsMap)
			throws ObjectNotFoundException, ConnectorException {

		log.info("PeopleSoftConnector :: update() : START");

		if ((replaceMap == null) || replaceMap.isEmpty()) {
			throw new ConnectorException("No Data (Attribute - value pairs) for updating user profile");
		}

		expandSimplifiedAttributes(replaceMap, optionsMap);
		try {
			// Setting the mapAttvalue for error processing
			mapAttVal = new HashMap<String, Object>();
			mapAttVal.putAll(replaceMap);

			String identityAttribute = config.getIdentityAttribute();
			String identityAttributeValue = (String) replaceMap.get(identityAttribute);

			if (identityAttributeValue == null) {
				throw new ConnectorException("Native Identity for update is not specified");
			}

			// The identity is set explicitly before the get keys. setGetKeys allows nulls, so any
			// other get key absent from the map is set to null.
			ci.setPropertyByName(identityAttribute, identityAttributeValue);

			setGetKeys(replaceMap);

			boolean userExists = ci.get();
			if (!userExists) {
				// get() failing goes to errorHandler; a pending message mapped to
				// ObjectNotFoundException becomes that exception.
				errorHandler();
				throw new ObjectNotFoundException(identityAttributeValue);
			} else {
				Boolean addAttributes = modAttributesValue(replaceMap, optionsMap);
				if (!addAttributes) {
					return null;
				}
			}

		} catch (ConnectorException e) {

			errorHandler(e);

		} finally {
			resetCI();
		}

		log.info("PeopleSoftConnector :: update() : END");
		return mapAttVal;

	}

	/**
	 * This method sets attributes on component interface for create and update.
	 * 
	 * To do - Add collection objects based on type (string etc)
	 * 
	 * @param attrValueMap
	 *            Data to fill the ComponentInterface - maybe collection or not,
	 *            has operations or not.
	 * @param optionsMap
	 *            Map of operations - maybe global or at the item level.
	 * 
	 * @return returns true if the attribute value pairs are added/updated
	 *         successfully to Component interface
	 */
	private Boolean modAttributesValue(Map<String, Object> attrValueMap, UpdateOptions optionsMap)
			throws ConnectorException {

		log.info("PeopleSoftConnector :: modAttributesValue() : START");
		Boolean resultOper = false;

		if (attrValueMap == null) {
			throw new ConnectorException("Data for Add/Update is empty");
		}

		// This can show up for create, update, set etc. Since 'password'
		// can't be set directly on the CI, we need to pull it out of the
		// map, and check to see whether the CI supports SetPassword().
		// If the CI doesn't support it, set "Password" and "ConfirmPassword".
		String password = (String) attrValueMap.remove("password");
		if ((null != password) && (!ci.supportsSetPassword())) {
			log.info("Component interface does not support SetPassword function - setting password properties.");
			attrValueMap.put(ATTR_PASSWORD, password);
			attrValueMap.put(ATTR_CONFIRM_PASSWORD, password);
		}

		for (Iterator it = attrValueMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String entryAttName = (String) entry.getKey();
			Object entryAttValue = entry.getValue();

			PeopleSoft.PropertyInfo propInfo = ci.getPropertyInfoByName(entryAttName);
			if (propInfo != null) {
				boolean attrIsCollection = propInfo.isCollection();
				if (!attrIsCollection) {

					UpdateOptions.Operation opr = null;
					if (optionsMap != null) {
						opr = optionsMap.getOperation(entryAttName, entryAttValue);
					}

					// Make sure the correct operation, in the case of non-existence
					opr = null != opr ? opr : UpdateOptions.Operation.Set;

					// Only Set is applied on atomic attributes.
					if (opr.equals(UpdateOptions.Operation.Set)) {
						setAttributeValue(ci, entryAttName, entryAttValue, propInfo);
					}
				} else {// if attrIsCollection

					List valuesList = asList(entryAttValue);
					List adds = new ArrayList();
					List removes = new ArrayList();

					/**
					 * set the attribute value only if Operation is "Add/Set" if Operation is "Remove" call the remove
					 * method which is pass the attributes to be removed.
					 **/
					for (Object current : valuesList) {

						Map currentMap = (Map) current;

						UpdateOptions.Operation op = null;
						if (null != optionsMap) {
							op = optionsMap.getOperation(entryAttName, currentMap);
						}
						// Default to Add.
						op = null != op ? op : UpdateOptions.Operation.Add;

						switch (op) {

							case Set:
							case Add:
								adds.add(currentMap);
								break;

							case Remove:
								removes.add(currentMap);
								break;

							default:
								throw new ConnectorException("Unhandled operation: " + op);
						}
					}

					// If there are any additions, process them.
					if (!adds.isEmpty()) {
						// For one attribute, additions run before removals.
						addOrSetValue(ci, entryAttName, adds);
						log.debug("Added items to Collection attribute : " + entryAttName);
					}

					/** Collection Remove Operation **/
					if (!removes.isEmpty()) {
						PeopleSoft.DataCollection collection = ci.getCollectionPropertyByName(entryAttName);
						deleteItems(collection, removes);
						log.debug("Deleted items from Collection attribute : " + entryAttName);
					}

				}

			} // Check to see if Invalid Attribute name sent. Let's not break for
			// single attribute.
			else {
				log.error("Invalid Attribute Name :" + entryAttName);
			}

		}
		
		// Do last set password op if the component interface supports it, if a password was defined.
		if ((null != password) && (ci.supportsSetPassword())) {
			log.info("Component interface supports SetPassword function - calling it.");
			if (!ci.setPassword(password)) {
				errorHandler();
			}
		}

		// One save commits every change. A false result goes to errorHandler, and false is
		// returned if that does not throw.
		resultOper = ci.save();
		if (!resultOper) {
			errorHandler();
		}
		log.info("PeopleSoftConnector :: modAttributesValue() : END");
		return resultOper;
	}

	/**
	 * Sets the values on attribute
	 * 
	 * The data Type of the Value is checked.
	 * 
	 * @param item
	 *            The item to set on
	 * @param attrName
	 *            The name of the attribute
	 * @param attrVal
	 *            The value to set
	 * @param propInfo
	 *            The PropertyInfo of the attribute
	 * 
	 * @exception ConnectorException
	 *                if exception occurs
	 * 
	 */
	private void setAttributeValue(PeopleSoft.Item item, String attrName, Object attrVal, PeopleSoft.PropertyInfo propInfo)
			throws ConnectorException {
		long attrType = propInfo.getType();

		// Convert boolean.
		if (attrVal instanceof Boolean) {
			boolean booleanVal = ((Boolean) attrVal).booleanValue();

			// Booleans become "Y"/"N" for character fields and 1/0 for number fields; other types
			// receive the Boolean unchanged. Example: true on a CHARACTER field is sent as "Y".
			if (PSPROPERTY_DB_TYPE_CHARACTER == attrType) {
				log.info("Converting boolean to Y/N for attribute " + attrName);
				attrVal = booleanVal ? "Y" : "N";
			}
			else if (PSPROPERTY_DB_TYPE_NUMBER == attrType) {
				log.info("Converting boolean to 0/1 for attribute " + attrName);
				attrVal = booleanVal ? 1 : 0;
			}
		}

		// If the attribute value is a Date passed in Date format other than
		// MM/DD/YYYY, then convert the Date format to MM/DD/YYYY
		// because object returned from JSON format is 'M/d/Y H:m:s a z'
		// Peoplesoft format is MM/DD/YYYY
		if (PSPROPERTY_DB_TYPE_DATE == attrType) {

			final String JSON_DATE_FORMAT = "M/d/y H:m:s a z";
			final String TO_DATE_FORMAT = "MM/dd/yyyy";
			Date dateVal = null;

			if (attrVal instanceof Date) {
				dateVal = (Date) attrVal;
			}
			else if (attrVal instanceof String) {
				SimpleDateFormat fromDateFormat = new SimpleDateFormat(JSON_DATE_FORMAT);

				// First try parsing the value as a JSON date.
				try {
					// The JSON form is tried first, then MM/dd/yyyy; if both fail, a
					// ConnectorException is thrown. The output is always MM/dd/yyyy, so any time
					// part is dropped.
					dateVal = fromDateFormat.parse((String) attrVal);
				}
				catch (ParseException pe) {
					fromDateFormat = new SimpleDateFormat(TO_DATE_FORMAT);

					// Next try parsing with the given date format.
					try {
						dateVal = fromDateFormat.parse((String) attrVal);
					}
					catch (ParseException pe2) {
						throw new ConnectorException("Cound not parse date string '" + attrVal + "' using "
								+ JSON_DATE_FORMAT + " or " + TO_DATE_FORMAT);
					}
				}
			}

			if (null != dateVal) {
				SimpleDateFormat sdf = new SimpleDateFormat(TO_DATE_FORMAT);
				attrVal = sdf.format(dateVal);
			}

			log.debug("Converted date to: " + attrVal);
		}

		item.setPropertyByName(attrName, attrVal);

		log.debug("Setting Non collection Attribute : " + attrName + " to " + attrVal);
	}

	/**
	 * Add or set the given value in the given item.
	 * 
	 * @param ci
	 *            The item to set in.
	 * @param attrName
	 *            The name of the attribute to set.
	 * @param val
	 *            The value to set (will be a Map or List of Maps if attribute is a collection)
	 * @throws ConnectorException
	 *             if there's an error.
	 */
	@SuppressWarnings("unchecked")
	private void addOrSetValue(PeopleSoft.Item ci, String attrName, Object val) throws ConnectorException {
		PeopleSoft.PropertyInfo info = ci.getPropertyInfoByName(attrName);

		if (info.isCollection()) {
			List vals = asList(val);
			PeopleSoft.DataCollection collection = ci.getCollectionPropertyByName(attrName);

			for (Object current : vals) {

				Map currentMap = (Map) current;

				// Each new item is inserted at index 0, so a list ends up reversed at the top of
				// the collection. Example: [A, B] gives B, A, then the existing items.
				PeopleSoft.Item newItem = collection.insertItem(0);

				if (ATTR_ID_TYPES.equals(attrName)) {
					// ID types go through setIdentityType, which writes values into existing rows
					// of Attributes rather than inserting new ones.
					setIdentityType(newItem, currentMap);
				} else {
					for (Iterator itMap = currentMap.entrySet().iterator(); itMap.hasNext();) {
						Map.Entry entryMap = (Map.Entry) itMap.next();
						String name = (String) entryMap.getKey();
						Object value = entryMap.getValue();
						// Other maps are set field by field, recursing when a field is itself a
						// collection.
						addOrSetValue(newItem, name, value);
					}
				}
			}
		}
		else {
			setAttributeValue(ci, attrName, val, info);
		}
	}

	/**
	 * Set the ID type defined in the Map for create or update.
	 * 
	 * @param idTypeItem
	 *            - PeopleSoft.Item
	 * @param idType
	 *            - Map containing ID Types and Attributes
	 */
	@SuppressWarnings("unchecked")
	private void setIdentityType(PeopleSoft.Item idTypeItem, Map<String, Object> idType) throws ConnectorException {

		log.info("PeopleSoftConnector :: setIdentityType() : START ");
		String type = (String) idType.get(SUB_ATTR_ID_TYPE);

		idTypeItem.setPropertyByName(SUB_ATTR_ID_TYPE, type);

		PeopleSoft.DataCollection attrs = idTypeItem.getCollectionPropertyByName(SUB_ATTR_ATTRIBUTES);

		List<Map<String, Object>> attributesList = (List) idType.get(SUB_ATTR_ATTRIBUTES);
		String attrName;
		String attrValue;
		if (null != attributesList) {
			for (Map attributesMap : attributesList) {
				attrName = (String) attributesMap.get(SUB_ATTR_ATTRIBUTE_NAME);
				// Attribute values are cast to String, so simplified ID values must be strings.
				attrValue = (String) attributesMap.get(SUB_ATTR_ATTRIBUTE_VALUE);

				if (attrName == null) {
					log.error("ATTRNAME for ID TYPE" + " " + type + " not specified");
				} else {
					/**
					 * Search for the attribute name with the one got from Identity. Set the attribute value if the
					 * attribute is found, otherwise log an error.
					 **/
					PeopleSoft.Item currentAttr;
					boolean attrFieldNameFound = false;
					long fieldSetCount = attrs.getCount();
					// Only names already present in the item's Attributes collection receive a
					// value, matched case-sensitively; names not found are logged and not added.
					for (int i = 0; i < fieldSetCount; i++) {
						currentAttr = attrs.getItem(i);
						String currentAttrName = (String) currentAttr.getPropertyByName(SUB_ATTR_ATTRIBUTE_NAME);
						if (attrName.equals(currentAttrName)) {
							attrFieldNameFound = true;
							currentAttr.setPropertyByName(SUB_ATTR_ATTRIBUTE_VALUE, attrValue);
							break;
						}
					}
					if (!attrFieldNameFound) {
						log.error("ATTRNAME" + " " + attrName + " not found for ID TYPE" + " " + idType);
					}
				}
			}// end of for details loop
		}

		log.info("PeopleSoftConnector :: setIdentityType() : END ");
	}

	/**
	 * Throws the exception matching the given PeopleSoft errors.
	 * 
	 * @param errorsMap
	 *            contains the error codes and error messages
	 */

	private void throwException(Map<String, String> errorsMap) {

		log.info("PeopleSoftConnector :: throwException() : START");
		String errorCode;
		String errorMsg;
		String completeErrorMessage = "";
		if (errorsMap != null) {
			for (Iterator it = errorsMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				errorCode = (String) entry.getKey();
				errorMsg = (String) entry.getValue();
				completeErrorMessage += "ERROR " + errorCode + " : " + errorMsg + " \n";

				// A code found in mapErrCodesException throws its typed exception at once, so
				// which code wins depends on HashMap iteration order, and the remaining message
				// text is not included. Codes not in the map only add to the combined message
				// thrown after the loop.
				String exception = mapErrCodesException.get(errorCode);
				if (exception != null && 0 != exception.length()) {
					if (exception.equalsIgnoreCase("ObjectNotFoundException")) {
						log.error("ObjectNotFoundException : " + errorMsg);
						// The identifier comes from mapAttVal, which each operation fills before
						// it calls the CI.
						throw new ObjectNotFoundException(getNativeIdentifier(mapAttVal));
					}
					if (exception.equalsIgnoreCase("UnsupportedOperationException")) {
						log.error("UnsupportedOperationException : " + errorMsg);
						throw new UnsupportedOperationException(errorMsg);
					}
					if (exception.equalsIgnoreCase("ObjectAlreadyExistsException")) {
						log.error("ObjectAlreadyExistsException : " + errorMsg);
						throw new ObjectAlreadyExistsException(getNativeIdentifier(mapAttVal));
					}
				}

			}
			log.error("completeErrorMessage " + completeErrorMessage);
			throw new ConnectorException(completeErrorMessage);
		} else {
			log.debug("error Map is null");
		}
		log.info("PeopleSoftConnector :: throwException() : END");

	}

	private void errorHandler() {
		errorHandler(null);
	}

	/**
	 * Collects the pending PeopleSoft messages and throws the matching exception.
	 * 
	 * @param e
	 *            Connector Exception to rethrow, may be null
	 */
	private void errorHandler(ConnectorException e) throws ConnectorException {

		log.info("PeopleSoftConnector :: errorHandler() : START");
		if (null != e)
			log.error("Handling exception", e);

		Map errorMap = new HashMap();

		if (null != _oSession) {

			try {

				Method method = _oSession.getMethod("getErrorPending", _emptyParams);
				Boolean errorPending = (Boolean) method.invoke(_sessObject, _emptyParamsValue);

				method = _oSession.getMethod("getWarningPending", _emptyParams);
				Boolean warningPending = (Boolean) method.invoke(_sessObject, _emptyParamsValue);

				// Messages are gathered only when the session reports a pending error or warning.
				// Each one is keyed "(set,number)" to match the keys of mapErrCodesException. If
				// nothing is pending and e is null, this method returns normally and the caller
				// carries on.
				if ((errorPending) || (warningPending)) {
					method = _oSession.getMethod("getPSMessages", _emptyParams);
					Object messageCollection = method.invoke(_sessObject, _emptyParamsValue);

					// The methods are looked up on the first interface the returned object
					// implements, the same way the session interface is found in connectToServer.
					Class mesgColClass = messageCollection.getClass().getInterfaces()[0];

					method = mesgColClass.getMethod("getCount", _emptyParams);
					Long count = (Long) method.invoke(messageCollection, _emptyParamsValue);

					int l = count.intValue();

					Class itemmessages[] = { long.class };
					Method itemMethod = mesgColClass.getMethod("item", itemmessages);

					Object obj_psmessage;

					for (int i = 0; i < l; i++) {

						// i is boxed as Integer; Method.invoke unboxes it and widens it to the
						// long parameter of item.
						Object itemmessagesValue[] = { i };
						obj_psmessage = itemMethod.invoke(messageCollection, itemmessagesValue);

						Class psmessageClass = obj_psmessage.getClass().getInterfaces()[0];

						if (null != psmessageClass) {
							method = psmessageClass.getMethod("getText", _emptyParams);
							String error = (String) method.invoke(obj_psmessage, _emptyParamsValue);

							method = psmessageClass.getMethod("getMessageSetNumber", _emptyParams);
							Long setNumber = (Long) method.invoke(obj_psmessage, _emptyParamsValue);

							method = psmessageClass.getMethod("getMessageNumber", _emptyParams);
							Long mesgNumber = (Long) method.invoke(obj_psmessage, _emptyParamsValue);
							errorMap.put("(" + setNumber + "," + mesgNumber + ")", error);
							log.info("setNumber " + setNumber + " mesgNumber " + mesgNumber + " error " + error);

						}

					}

				}// END OF ERROR CHECK

			} // END OF TRY BLOCK
			catch (Exception e1) {
				log.info("in the catch block of ErrorHandler Exception .....", e1);
				throw new ConnectorException(e1);
			}

			// throwException always throws when the map is not empty, so a PeopleSoft message
			// takes priority over the passed exception, and e is rethrown only when no messages
			// were found.
			if (!errorMap.isEmpty()) {
				throwException(errorMap);
			}
		}
		if (null != e) {
			throw e;
		}

	}// end of errorhandler()
	
	/**
	 * Unlock the user account matching the given nativeIdentity. - set Account Locked to 0
	 * 
	 * @param nativeIdentifier
	 *            The native_identity for the user profile to unlock
	 * 
	 * @exception ObjectNotFoundException
	 *                if the specified nativeIdentity does not exist
	 * @exception ConnectorException
	 *                if the ComponentInterface get or save method are not successful
	 */
	public void unlock(String nativeIdentifier) throws ConnectorException, ObjectNotFoundException {
		log.info("PeopleSoftConnector :: unlock() : START ");
		enableDisable(nativeIdentifier, true);
		log.info("PeopleSoftConnector :: unlock() : END ");

	}

	/**
	 * Enable the account for user profile matching the given nativeIdentity. - set Account Locked to 0
	 * 
	 * @param nativeIdentifier
	 *            The native_identity for the user profile to be enabled
	 * 
	 * @exception ObjectNotFoundException
	 *                if the specified nativeIdentity does not exist
	 * @exception ConnectorException
	 *                if the ComponentInterface get or save method are not successful
	 */
	public void enable(String nativeIdentifier) throws ConnectorException, ObjectNotFoundException {
		log.info("PeopleSoftConnector :: enable() : START ");
		enableDisable(nativeIdentifier, true);
		log.info("PeopleSoftConnector :: enable() : END ");

	}

	/**
	 * Disable the account of user profile matching the given nativeIdentity - set Account Locked to 1
	 * 
	 * @param nativeIdentifier
	 *            The native_identity for the user profile to be disabled
	 * 
	 * @exception ObjectNotFoundException
	 *                if the specified nativeIdentity does not exist
	 * @exception ConnectorException
	 *                if the ComponentInterface get or save method are not successful
	 */
	public void disable(String nativeIdentifier) throws ConnectorException, ObjectNotFoundException {
		log.info("PeopleSoftConnector :: disable() : START ");
		enableDisable(nativeIdentifier, false);
		log.info("PeopleSoftConnector :: disable() : END ");

	}

	/**
	 * Enables/Disables the user profile by setting Account Locked to 0/1 and calling the update() method.
	 * 
	 * @param nativeIdentifier
	 *            The native_identity for the user profile to enable/disable
	 * 
	 * @param enable
	 *            true to enable, false to disable
	 * 
	 */
	private void enableDisable(String nativeIdentifier, boolean enable) throws ConnectorException,
			ObjectNotFoundException {
		log.info("PeopleSoftConnector :: enableDisable() : START ");

		if (nativeIdentifier == null)
			throw new IllegalArgumentException("Native ID is null");
		Map<String, Object> dataMap = new HashMap<String, Object>();

		dataMap.put(getIdentityAttribute(), nativeIdentifier);
		dataMap.put(ATTR_ACCOUNT_LOCKED, enable ? 0 : 1);
		update(dataMap, null);
		log.info("PeopleSoftConnector :: enableDisable() : END ");
	}

	/** Iterator **/

	@Override
	public Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException {

		log.info("PeopleSoftConnector :: iterate() : START");

		Partition partition = null;

		Set<String> nativeIds = new HashSet<String>();

		try {
			// The partition operation is enabled in the connector settings and was passed in.
			if (_partitionEnabled && null != _partitionMap) {
				log.info("PeopleSoftConnector: Partiton is enabled for this paticular appliaction..");
				partition = (Partition) _partitionMap.get(OP_PARTITION);
				_partitionMap = null;
				log.info("PeopleSoftConnector: Partition is " + partition);
				if (null != partition) {
					String partitionStmt = (String) partition.getAttribute(CONFIG_PARTITION_STATEMENT);
					if (null == partitionStmt) {
						throw new ConnectorException(
								"A partition configured during iteration, but the partition did not contain a statement to execute.");
					}
					log.info("PeopleSoftConnector: Partition statememnt is " + partitionStmt);

					if (validatePartition(partitionStmt)) {

						// The first and last chars of the statement bound the range. Each char
						// becomes its own STARTS_WITH search on the identity attribute, and all
						// hits collect in one set, so an id found twice is kept once.
						char firstVal = partitionStmt.charAt(0);
						char lastVal = partitionStmt.charAt(partitionStmt.length() - 1);
						char[] arr = formCharArray(firstVal, lastVal);
						for (char c : arr) {
							Filter newFilter = new Filter(Conjunct.AND);
							log.info("Character under scan " + c);
							newFilter.add(getIdentityAttribute(), Operator.STARTS_WITH, Character.toString(c));
							getNativeIdentifiers(newFilter, nativeIds);
						}
						log.info("Data till now " + nativeIds);
						if (log.isDebugEnabled()) {
							log.debug("Native Ids fetched till now is " + nativeIds);
						}
					}
				}
			} else {
				getNativeIdentifiers(filter, nativeIds);
			}
		} catch (ConnectorException e) {

			errorHandler(e);

		} finally {
			resetCI();

		}
		log.info("PeopleSoftConnector :: iterate() : END");
		// Ids are sorted for a stable order. Records are read lazily, one read() per next(), after
		// this method has returned and reset the CI. Example: ids {"b", "a"} are read as "a" and
		// then "b".
		TreeSet<String> sortedIds = new TreeSet<String>(nativeIds);
		// On the partition path the filter is null, so FilteredIterator passes every record
		// through.
		return new FilteredIterator(new PeopleSoftIterator(sortedIds.iterator()), filter);
	}

	/**
	 * Iterates over the given partition; only meaningful when partitioning is enabled on the application.
	 */
	@Override
	public Iterator<Map<String, Object>> iterate(Partition partition, String part) throws ConnectorException,
			UnsupportedOperationException {
		// Store the partition in the map for later access, and create a blank
		// filter.
		String objectType = partition.getObjectType();
		Filter filter = null;

		if (null == objectType) {
			objectType = "account";
		}
		// The map is replaced on every call, so only the latest partition is seen by
		// iterate(Filter).
		_partitionMap = new HashMap<String, Object>();
		_partitionMap.put(OP_PARTITION, partition);

		return iterate(filter);
	}

	@Override
	public List<Partition> getIteratorPartitions(String objectType, int suggestedPartitionCount, Filter filter,
			Map<String, Object> ops) throws ConnectorException {

		log.info("PeopleSoftConnector :: getIteratorPartitions() : END");
		List<Partition> partitions = new ArrayList<Partition>();
		log.info("PeopleSoftConnector: partition enabled in getIteratorPartitions is " + _partitionEnabled);

		if (_partitionEnabled) {
			int filteredListSize = 0;

			List<String> partitionValues = null;
			// This is a List<String>.
			Object partitionValueObject = config.getAttribute(CONFIG_PARTITION_STATEMENTS);

			// The statements must be configured as a List; a single string, or no value, throws
			// here while partition mode is on.
			if (!(partitionValueObject instanceof List)) {
				throw new ConnectorException(
						"Partitioning was enabled on the application, but there are no configured statements.");
			}
			partitionValues = (List<String>) partitionValueObject;
			// Skip null statements before building the partitions
			if (!partitionValues.isEmpty()) {
				List<String> filtered = filterNullStatements(partitionValues);
				filteredListSize = filtered.size();
				if (!filtered.isEmpty()) {
					for (int index = 0; index < filteredListSize; index++) {
						String statement = filtered.get(index);
						Partition partition = new Partition();
						// Names are 1-based. Example: the third of four statements for type
						// "account" with "m-r" gives "Account partition 3 of 4. Statement = m-r".
						partition.setName(getPartitionName(objectType, index, filteredListSize, statement));
						partition.setAttribute(CONFIG_PARTITION_STATEMENT, statement);
						partition.setObjectType(objectType);
						// Add the partition to the final list
						partitions.add(partition);
					}
				}
			}
		}
		// Returns null rather than an empty list when partitioning is off or every statement was
		// null.
		return (!partitions.isEmpty()) ? partitions : null;
	}

	public boolean validatePartition(String partitionStmt) throws ConnectorException {
		boolean partitionValidated = false;
		if (null != partitionStmt) {
			// A statement is valid only as exactly three chars with '-' in the middle, e.g. "a-f".
			// A null statement returns false, and iterate() then searches nothing for that
			// partition.
			if (partitionStmt.length() == 3 && ((partitionStmt.charAt(1)) == '-')) {
				partitionValidated = true;
			} else {
				// the partition statement is not in the valid format
				throw new ConnectorException("PeopleSoftConnector: Patition is not in a valid format " + partitionStmt);
			}
		}
		return partitionValidated;
	}

	private String getPartitionName(String type, int currentPartition, int total, String statement) {
		return capitalize(type) + " partition " + (currentPartition + 1) + " of " + total + ". Statement = "
				+ statement;
	}

	public static String capitalize(String str) {
		// Only the first char changes, e.g. "account" becomes "Account".
		char first = str.charAt(0);
		// Check the first letter to see if it's lower case.
		if (Character.isLowerCase(first)) {
			str = Character.toUpperCase(first) + str.substring(1);
		}

		return str;
	}

	// Drops null partition statements
	private List<String> filterNullStatements(List<String> statements) {
		List<String> filteredList = new ArrayList<String>();
		if (statements != null) {
			for (String statement : statements) {
				if (null == statement) {
					// we are dropping the partition without throwing exception...
					log.warn("PeopleSoftConnector: Found null partition statement in Peoplesoft configuration for this app skipping invalid parition...");
				} else {
					filteredList.add(statement);
				}
			}
		}
		return filteredList;
	}

	/**
	 * Returns every char from firstVal to lastVal inclusive, in char code order. Example: 'a' and
	 * 'f' give "abcdef", and 'a' and 'a' give "a". Because the range follows char codes, "Z-a" (90
	 * to 97) yields eight chars, including the six between the two letters.
	 */
	public char[] formCharArray(char firstVal, char lastVal) {
		String nativeIdInitials = null;
		for (int i = firstVal; i <= lastVal; i++) {
			// The first pass adds firstVal itself; every later pass adds the char for the current
			// code.
			if (null == nativeIdInitials) {
				nativeIdInitials = "" + firstVal;
			} else {
				nativeIdInitials += (char) i;
			}
		}
		if (null == nativeIdInitials) {
			throw new ConnectorException("PeopleSoftConnector: Partition range is reversed " + firstVal + "-" + lastVal);
		}
		return nativeIdInitials.toCharArray();
	}

	private void getNativeIdentifiers(Filter f, Set<String> ids) {

		log.debug("PeopleSoftConnector :: getNativeIdentifiers() : START");

		setFindKeys(f);

		PeopleSoft.DataCollection objects = null;
		long numObjects = -1;
		try {
			objects = ci.find();
			numObjects = objects.getCount();
		} catch (ConnectorException e) {
			log.info("Calling find threw: " + e.getMessage());
			errorHandler(e);
		}

		// Fewer than 300 hits are taken as the complete answer. With 300 or more, the search is
		// split by appending each of the 62 SEARCH_CHARS to the identity prefix and recursing.
		// For example, prefix "a" with 300 or more hits becomes 62 finds for "aa" through "a9",
		// and any of those that again reaches 300 splits one level deeper, giving up to 62 * 62 =
		// 3844 finds below "a". The ids of the rows found are added either way, as an id equal to
		// the prefix, or going on with a char outside SEARCH_CHARS (e.g. "a.b"), matches none of
		// the narrower finds.
		if (null != objects) {
			log.debug("Find returned " + numObjects + " items - adding IDs to result.");

			long count;
			PeopleSoft.Item currentObject;

			for (count = 0; count < numObjects; count++) {
				currentObject = objects.getItem(count);
				if (currentObject != null) {
					String nativeId = (String) currentObject.getPropertyByName(getConfig().getIdentityAttribute());
					ids.add(nativeId);
				} else {
					log.error("Count not get item handle (pointer) having index " + count + " in result list");
				}
			}

			// The CI is reset once the rows of this find have been read.
			resetCI();
		}
		if (numObjects >= 300) {
			log.debug("Find returned >= 300 items, searching more granularly.");

			for (char c : SEARCH_CHARS) {
				log.debug("Appending '" + c + "' to native identity filter and performing sub-search.");
				// Each sub-search starts from a cancelled CI, the same state a completed find
				// leaves at the end of its branch.
				resetCI();
				getNativeIdentifiers(appendToNativeIdentifierFilter(f, c), ids);
			}
		}

		log.debug("PeopleSoftConnector :: getNativeIdentifiers() : END");
	}

	/**
	 * Append the given value to a filter on the native identity.
	 * 
	 * @param f
	 *            The Filter to append to (may be null).
	 * @param c
	 *            The character to filter on
	 * @return The new, appended Filter.
	 */
	private Filter appendToNativeIdentifierFilter(Filter f, char c) throws ConnectorException {

		Filter newFilter = null;
		String identityAttr = getConfig().getIdentityAttribute();

		if (null != f) {
			// An OR filter is refused because narrowing one branch would not narrow the union of
			// the branches.
			if (Conjunct.OR.equals(f.getConjunct())) {
				throw new ConnectorException("Cannot filter more than 300 results with an OR filter.");
			}

			newFilter = new Filter(f.getConjunct());
			boolean identityNarrowed = false;
			for (Iterator it = f.getFilters().iterator(); it.hasNext();) {
				Filter child = (Filter) it.next();

				String property = child.getProperty();
				Operator op = child.getOp();
				Object value = child.getValue();
				boolean negate = child.isNegate();

				// Only a child on the identity attribute gets the character appended, and only a
				// STARTS_WITH child can be narrowed this way. Children on other properties are
				// copied unchanged with their negation. Example: identity STARTS_WITH "ab" with c
				// = 'x' becomes STARTS_WITH "abx".
				if (identityAttr.equalsIgnoreCase(property)) {
					if (!Operator.STARTS_WITH.equals(op)) {
						throw new ConnectorException(
								"Cannot filter more than 300 results with a non-STARTS_WITH native identity filter.");
					}

					// Append to the filter's value.
					value = value.toString() + c;
					identityNarrowed = true;
				}

				newFilter.add(property, op, value, negate);
			}
			if (!identityNarrowed) {
				newFilter.add(identityAttr, Operator.STARTS_WITH, Character.toString(c));
			}
		} else {
			// With no filter, the narrowed search is just the single character as an identity
			// prefix.
			newFilter = new Filter(Conjunct.AND);
			newFilter.add(identityAttr, Operator.STARTS_WITH, Character.toString(c));
		}

		return newFilter;
	}

	/**
	 * Set the search parameters on the ComponentInterface.
	 * 
	 * @param filter
	 *            Filter specifying the search parameters
	 * @throws ConnectorException
	 *             if an exception occurs
	 */
	private void setFindKeys(Filter filter) throws ConnectorException {
		log.debug("PeopleSoftConnector :: setFindKeys() : START");

		// A null filter, or one without children, sets no find keys, and find() runs with the CI's
		// current properties.
		if (filter != null && null != filter.getFilters()) {
			if (!Conjunct.AND.equals(filter.getConjunct())) {
				throw new ConnectorException("PeopleSoft only supports AND queries: " + filter.getConjunct());
			}

			// Find key names are cached per CI name and matched ignoring case; any other property
			// throws.
			List<String> findKeys = _ciFindKeys.get(_ciName);

			if (null == findKeys) {
				findKeys = getFindKeys();
				_ciFindKeys.put(_ciName, findKeys);
				log.info("Intializing the find keys for " + _ciName);
			}

			for (Iterator it2 = filter.getFilters().iterator(); it2.hasNext();) {
				Filter subFilter = (Filter) it2.next();
				String key = subFilter.getProperty();
				if (!containsIgnoreCase(findKeys, key)) {
					throw new ConnectorException("KEY : " + key + "is not find key");
				}
				ci.setPropertyByName(key, getSearchValue(subFilter));
			}
		}

		log.debug("PeopleSoftConnector :: setFindKeys() : END");
	}

	/**
	 * Based the configured Operator on the given Filter, convert the search value from a Branobex search value to a
	 * PeopleSoft search value (use wildcards etc). If no conversion is necessary, the Filter value will be returned.
	 * 
	 * @param f
	 *            The Filter to parse
	 * 
	 * @return The search value converted based on the Operation in the Filter.
	 */
	private Object getSearchValue(Filter f) throws ConnectorException {

		log.debug("PeopleSoftConnector :: getSearchValue() : START");

		Object searchValue = f.getValue();
		Operator op = f.getOp();

		// All conversions are specific to String values
		if (searchValue instanceof String) {
			String searchString = (String) searchValue;

			// Range and NULL operators are rejected only for string values; non-string values pass
			// through whatever the operator.
			if (Operator.GT.equals(op) || Operator.GE.equals(op) || Operator.LT.equals(op) || Operator.LE.equals(op)
					|| Operator.NULL.equals(op)) {
				throw new ConnectorException("Unsupported search operator: " + op);
			}

			// Don't do anything when straight equal is configured
			else if (Operator.EQ.equals(op)) {
				// do nothing
			} else if (Operator.STARTS_WITH.equals(op)) {
				// do nothing
			} else if (Operator.ENDS_WITH.equals(op)) {
				// '%' is the wildcard. Example: "abc" becomes "%abc" for ENDS_WITH and "%abc%" for
				// SUBSTRING.
				searchValue = "%" + searchString;
			} else if (Operator.SUBSTRING.equals(op)) {
				searchValue = "%" + searchString + "%";
			}
		}

		log.debug("PeopleSoftConnector :: getSearchValue() : END");

		return searchValue;
	}

	/**
	 * Determines whether collection contains value, but ignoring case.
	 */
	private boolean containsIgnoreCase(Collection<String> collection, String value) {

		log.debug("PeopleSoftConnector :: containsIgnoreCase() : START");
		boolean contains = false;
		// A null value throws, and a null collection gives false.
		if (value == null) {
			throw new IllegalArgumentException("containsIgnoreCase() : value is" + " NULL");
		} else if (null != collection) {
			for (String current : collection) {
				if (current.equalsIgnoreCase(value)) {
					contains = true;
				}
			}
		}
		log.debug("PeopleSoftConnector :: containsIgnoreCase() : END");
		return contains;
	}

	/**
	 * Return a List(String) of valid find key names. These are the elements of the collection returned by
	 * ComponentInterface.getFindKeyInfoCollection.
	 */
	private List<String> getFindKeys() throws ConnectorException {

		log.debug("PeopleSoftConnector :: getFindKeys() : START");
		List<String> listFindKeys = new LinkedList<String>();
		PeopleSoft.PropertyInfoCollection findKeys = ci.getFindKeyInfoCollection();
		long countFindKeys = findKeys.getCount();
		log.debug("Number of KEYS :" + countFindKeys);

		PeopleSoft.PropertyInfo findKey;
		String name;
		for (long count = 0; count < countFindKeys; count++) {

			findKey = findKeys.item(count);
			name = findKey.getName();
			log.debug(" ---------- KEY " + count + " :" + name);
			listFindKeys.add(name);
		
		}
		log.debug("PeopleSoftConnector :: getFindKeys() : END");
		return listFindKeys;
	}

	/** Read **/

	/**
	 * Return Map containing attribute - value pairs for the account/group
	 * matching the given nativeIdentity.
	 * 
	 * @param item
	 *            The Item for the user profile to be read
	 * 
	 * @exception ConnectorException
	 *                if ComponentInterface get or save method are not
	 *                successful
	 * 
	 */
	private Map<String, Object> readItem(PeopleSoft.Item item) throws ConnectorException {

		// The property info collection is fetched once per instance for "account" and once for any
		// other type, then reused.
		if (objectType.equals("account")) {
			if (_accntPropInfoCol == null) {
				_accntPropInfoCol = item.getPropertyInfoCollection();
			}
			return readItem(item, _accntPropInfoCol, null);
		} else {
			if (_grpPropInfoCol == null) {
				_grpPropInfoCol = item.getPropertyInfoCollection();
			}
			return readItem(item, _grpPropInfoCol, null);
		}

	}

	/**
	 * Read the values of the given collection of properties into a Map.
	 * 
	 * @param item
	 *            The Item to get
	 * @param properties
	 *            the PropertyInfoCollection
	 * @param keyName
	 *            the name of the collection
	 * @return The Map containing the result fields and values
	 * @throws ConnectorException
	 *             if an error occurs
	 */
	private Map<String, Object> readItem(PeopleSoft.Item item, PeopleSoft.PropertyInfoCollection properties,
			String keyName) throws ConnectorException {
		log.info("PeopleSoftConnector :: readItem(): START");
		if (null == item)
			throw new IllegalArgumentException("No item specified");

		keyName = (null != keyName) ? keyName : _ciName;

		Map<String, Object> result = new HashMap<String, Object>();

		PeopleSoft.PropertyInfo propInfo;
		String key;
		// The first read for a key fills the cache while reading; later reads go through the
		// cached properties. The key is _ciName at top level and _ciName plus the collection name
		// when nested.
		HashMap<String, PeopleSoft.PropertyInfo> tempMap = _methodsCacheMap.get(keyName);

		if (null == tempMap) {
			tempMap = new HashMap<String, PeopleSoft.PropertyInfo>();
			long numProps = properties.getCount();
			for (long attrCount = 0; attrCount < numProps; attrCount++) {
				propInfo = properties.item(attrCount);
				key = propInfo.getName();

				tempMap.put(key, propInfo);
				result.put(key, readValue(item, propInfo, key));

			}

			_methodsCacheMap.put(keyName, tempMap);
			log.info("Caching method for key " + keyName);
		}

		else {
			Iterator<String> iter = tempMap.keySet().iterator();

			while (iter.hasNext()) {
				String key2 = iter.next();
				PeopleSoft.PropertyInfo val = tempMap.get(key2);
				result.put(key2, readValue(item, val, key2));
			}
		}
		log.info("PeopleSoftConnector :: readItem(): END");
		return result;

	}

	/**
	 * Read the value, based on whether it is a collection.
	 * 
	 * @param item
	 *            The Item to get the value from
	 * @param propInfo
	 *            The PropertyInfo
	 * @param propInfoName
	 *            The property name
	 * @throws ConnectorException
	 *             if an error occurs
	 */
	private Object readValue(PeopleSoft.Item item, PeopleSoft.PropertyInfo propInfo, String propInfoName)
			throws ConnectorException {
		Object value = null;
		boolean isCollection = propInfo.isCollection();

		if (isCollection) {
			PeopleSoft.DataCollection collection = item.getCollectionPropertyByName(propInfoName);
			value = readCollection(collection, propInfo, propInfoName);
		} else {

			value = item.getPropertyByName(propInfoName);
		}
		return value;
	}

	/**
	 * Read the given collection into a Map.
	 * 
	 * @param collection
	 *            The collection to read
	 * @param info
	 *            The PropertyInfo for the collection
	 * @param name
	 *            The name of the collection
	 * @return The read values
	 * @throws ConnectorException
	 *             if an error occurs
	 */
	private List<Map<String, Object>> readCollection(PeopleSoft.DataCollection collection,
			PeopleSoft.PropertyInfo info, String name) throws ConnectorException {
		log.info("PeopleSoftConnector :: collectionToMap(): START");
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		long size = collection.getCount();
		// Example: _ciName "CI_A" with collection "Roles" gives the cache key "CI_ARoles".
		String key = _ciName + name;
		for (long count = 0; count < size; count++) {
			PeopleSoft.Item currItem = collection.getItem(count);
			list.add(readItem(currItem, info.getPropertyInfoCollection(), key));
		}
		log.info("PeopleSoftConnector :: collectionToMap(): END");
		return list;
	}

	/**
	 * Return Map containing attribute - value pairs for the account/group
	 * matching the given nativeIdentity.
	 * 
	 * @param nativeIdentifier
	 *            The native_identity for the user profile whose properties need
	 *            to be fetched
	 * 
	 * @exception ObjectNotFoundException
	 *                if the specified nativeIdentity does not exist
	 * @exception ConnectorException
	 *                if ComponentInterface get or save method are not
	 *                successful
	 * @exception IllegalArgumentException
	 *                if the nativeIdentifier is null
	 * 
	 */
	@Override
	public Map<String, Object> read(String nativeIdentifier) throws ConnectorException, IllegalArgumentException,
			ObjectNotFoundException {

		log.info("PeopleSoftConnector :: read(): START");
		// Check nativeIdentifier is not null

		if (null == nativeIdentifier) {
			log.error("read() : IllegalArgumentException ");
			throw new IllegalArgumentException("nativeIdentitifier is required");
		}

		log.debug(" read() on Native ID :" + nativeIdentifier);

		Map map = null;

		try {
			Map dataMap = new HashMap();
			dataMap.put(getIdentityAttribute(), nativeIdentifier);

			// Setting the mapAttvalue for error processing

			mapAttVal.putAll(dataMap);

			// Get keys cached by an earlier setKeyValues for this CI name are reused; only the
			// first read asks the CI for them.
			List<String> lstGetKeys = _ciGetKeys.get(_ciName);

			if (null == lstGetKeys) {
				setGetKeys(dataMap);

			} else {
				setCachedGetKeys(dataMap, lstGetKeys);
			}

			boolean gotUser = ci.get();

			// When get() returns false, null is returned without checking for pending messages.
			if (gotUser) {
				log.info("User with Native ID :" + nativeIdentifier + " found");

				map = readItem(ci);

			}

		} catch (ConnectorException e) {

			errorHandler(e);

		} finally {
			resetCI();
		}

		log.info("PeopleSoftConnector :: read(): END");
		return map;
	}

	/** Delete **/

	/**
	 * Deletes the user profile corresponding to the given nativeIdentity. Note
	 * : Error is thrown in case of non existing object.
	 * 
	 * @param nativeIdentitifer
	 *            The native_identity for the user profile to be deleted
	 * 
	 * @exception ConnectorException
	 *                if ComponentInterface get or save method are not
	 *                successful
	 * 
	 * @exception ObjectNotFoundException
	 *                if the specified nativeIdentity does not exist
	 * 
	 * @exception IllegalArgumentException
	 *                if the nativeIdentitifer is null
	 * 
	 * 
	 */

	@Override
	public void delete(String nativeIdentitifer) throws ConnectorException, ObjectNotFoundException {

		log.info("PeopleSoftConnector :: delete(): START");
		log.debug("delete(): nativeIdentitifer " + nativeIdentitifer);

		boolean throwExceptionDirectly = false;

		if (null == nativeIdentitifer) {
			throw new IllegalArgumentException("nativeIdentitifier is null");

		}

		PeopleSoft.ComponentInterface deleteCI = null;

		// load delete CI.
		String deleteCIName = getConfig().getStringAttribute(CONFIG_DELETE_COMPONENT_INTERFACE, objectType);

		if (null == deleteCIName) {
			throwExceptionDirectly = true;
			throw new ConnectorException("specify deleteCIName for delete operation.");
		}

		if (null != deleteCIName) {

			PeopleSoft psft = new PeopleSoft(stub);
			Method m1;
			Object objCI;
			Object ciParamsVal[] = { deleteCIName };
			Class ciParams[] = { String.class };
			try {
				m1 = _oSession.getMethod("getCompIntfc", ciParams);
				objCI = m1.invoke(_sessObject, ciParamsVal);
				log.info("CI " + objCI);

				if (objCI != null) {
					log.debug("got the handle to  " + objCI);
					deleteCI = psft.getComponentInterface(objCI);
				} else {
					log.debug("did not get the handle to " + deleteCIName);
					throw new ConnectorException("Unable to get the handle to CI " + deleteCIName);
				}
			} catch (Exception e) {

				throw new ConnectorException(e);
			}
		}

		try {
			// Setting the mapAttvalue for error processing
			Map dataMap = new HashMap();
			dataMap.put(getIdentityAttribute(), nativeIdentitifer);
			mapAttVal.putAll(dataMap);
			// Get keys are set on the delete CI, with nulls allowed.
			setGetKeys(deleteCI, dataMap);
			boolean getDelUser = deleteCI.get();

			// Saving the delete component interface performs the deletion.
			if (getDelUser) {
				log.debug("deleting the user :" + nativeIdentitifer);
				boolean saved = deleteCI.save();

				if (!saved) {
					errorHandler();
				} else {
					log.debug("User account with Native ID :" + nativeIdentitifer + " deleted successfully");
				}
			} else {
				log.error("User to be deleted with nativeID : " + nativeIdentitifer + " doesn't exist");
				// A missing user goes to errorHandler; a pending message mapped to
				// ObjectNotFoundException becomes that exception.
				errorHandler();
			}
		} catch (ConnectorException e) {

			if (throwExceptionDirectly) {
				throw e;
			} else {
				errorHandler(e);
			}
		} finally {
			resetCI();
		}
		log.info("PeopleSoftConnector :: delete(): END");
	}

	/** Helper methods for deleting items from a collection **/

	/**
	 * Deletes all the items in a collection matching the key value pair.
	 * 
	 * 
	 * @param collection
	 *            Collection from which items need to be removed
	 * @param removes
	 *            List containing Key value pair of items to be removed from the collection.
	 * 
	 * @exception ConnectorException
	 *                if Item deletion is not successful
	 * 
	 */
	@SuppressWarnings("unchecked")
	private boolean deleteItems(PeopleSoft.DataCollection collection, List<Map<String, Object>> removes)
			throws ConnectorException {

		log.info("PeopleSoftConnector :: deleteItems() : START ");
		if (null == collection) {
			throw new IllegalArgumentException("Collection is required.");
		}
		if (null == removes) {
			throw new IllegalArgumentException("List of removals is required.");
		}

		String key;
		PeopleSoft.Item item;
		Object keyValue = null;
		Boolean deleteItem = true;

		List<Long> indexOfItemsToBeDeleted = new ArrayList<Long>();

		long countPropColl = collection.getCount();

		log.debug("deleteItems() : Number of items already exist :" + countPropColl);
		for (Map map : removes) {

			// Each key/value pair of a remove map is matched on its own, so a map with two keys
			// can mark two different items, one per key.
			for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				key = (String) entry.getKey();
				log.debug("Deleting Field :" + key);

				/** Search for the item being deleted **/

				for (long count = 0; count < countPropColl; count++) {

					item = collection.getItem(count);
					keyValue = map.get(key);

					PeopleSoft.PropertyInfo info = item.getPropertyInfoByName(key);

					boolean propIsCollection = info.isCollection();

					if (!propIsCollection) {

						Object itemProperty = item.getPropertyByName(key);

						// The first unmarked item whose property equals the value is marked, and
						// the search moves on to the next key.
						if (itemProperty.equals(keyValue)) {

							// Skip an index that is already marked for deletion
							if (indexOfItemsToBeDeleted.contains(count)) {
								continue;
							} else {
								log.debug("Key :" + key + " to be deleted found on index " + count);
								indexOfItemsToBeDeleted.add(count);
								// For one key value pair we will delete only one item in the sublist if found
								break;
							}

						}
					} else {// propIsCollection
						log.debug("Field : " + key + "is a collection");
						List childList = asList(keyValue);
						// Nested values are removed from the child collection by recursion; a true
						// result ends the scan for this key.
						boolean isItemDeleted = deleteItems(item.toDataCollection(), childList);
						// Value delete from the child collection, need to break from the current collection iteration
						if (isItemDeleted) {
							break;
						}
					}
				}
			}// For loop Ends Here

		}

		/* After the searching for items which are to be deleted is completed, begin delete if the items are found */

		if (!indexOfItemsToBeDeleted.isEmpty()) {
			// Example: marks [0, 2, 1] are sorted to [0, 1, 2] and reversed to [2, 1, 0].
			Collections.sort(indexOfItemsToBeDeleted);
			// Delete in reversed order so the remaining indexes stay valid while items are removed from the
			// collection
			Collections.reverse(indexOfItemsToBeDeleted);
			for (Long index : indexOfItemsToBeDeleted) {
				deleteItem = collection.deleteItem(index);
				if (deleteItem) {
					log.debug("Item number " + index + " is deleted");
				} else {
					errorHandler();
				}
			}
		} else if (indexOfItemsToBeDeleted.isEmpty()) {
			log.debug("Items to be deleted were not found in collection " + collection);
		}
		log.info("PeopleSoftConnector :: deleteItems() : END ");
		// The result is the last deleteItem() result, and true when nothing was deleted, since
		// deleteItem starts as true.
		return deleteItem;
	}

	/**
	 * Deletes ALL the items from a collection.
	 * 
	 * @param collectionName
	 *            Collection from which items need to be removed
	 * 
	 * @exception ConnectorException
	 *                if Item deletion is not successful
	 * 
	 * @exception IllegalArgumentException
	 *                if name of collection is not specified
	 * 
	 * 
	 */
	public void deleteAllItems(String collectionName) throws ConnectorException {

		log.info("PeopleSoftConnector :: deleteAllItems() : START ");
		if (null == collectionName) {
			throw new IllegalArgumentException("Collection name is required.");
		}

		try {
			log.debug("deleteAllItems() on Collection Name : " + collectionName);
			PeopleSoft.DataCollection collection = ci.getCollectionPropertyByName(collectionName);
			long countCollection = collection.getCount();
			log.debug("deleteAllItems() num of Items to delete : " + countCollection);
			boolean deleted;

			for (long count = 0; count < countCollection; count++) {

				// Index 0 every time: the remaining items shift down after each deletion, and the
				// count is fixed before the loop. Example: three items need three deletions of
				// index 0.
				deleted = collection.deleteItem(0);

				if (deleted)
					log.debug("deleteAllItems( ) index of Item deleted : " + count);
			}
			if (!ci.save()) {
				errorHandler();
			}

		} catch (ConnectorException e) {
			errorHandler(e);
		} finally {
			resetCI();
		}
		log.info("PeopleSoftConnector :: deleteAllItems() : END ");

	}

	/** ITERATION HELPER METHODS **/

	/**
	 * Internal iterator for the PeopleSoft Connector
	 */
	private class PeopleSoftIterator implements Iterator<Map<String, Object>> {
		private Iterator<String> nativeIdsIterator;

		public PeopleSoftIterator(Iterator<String> idIterator) {
			super();
			nativeIdsIterator = idIterator;
		}

		public boolean hasNext() {
			return nativeIdsIterator.hasNext();
		}

		public Map<String, Object> next() {
			String nativeIdentifier = nativeIdsIterator.next();
			// Each call performs a full read(), which returns null for an id whose get() fails.
			return read(nativeIdentifier);
		}

		public void remove() {
			throw new UnsupportedOperationException("Remove not implemented.");
		}
	}
}

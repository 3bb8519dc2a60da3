/*
 * Connects an identity-management framework to an IBM i system through the IBM Toolbox for Java,
 * declaring account and group schemas, reading single user or group profiles, listing profiles and
 * checking user passwords. getObject, authenticate and testConfiguration each open their own AS400
 * or SecureAS400 session with getConnection and release it with closeConnection in a finally
 * block. iterateObjects instead hands its session to an OS400ObjectIterator, which keeps it open
 * until the iterator's close() is called. Attribute values are read by reflection: each schema
 * attribute name becomes a zero-argument get<Name> call on the Toolbox User or UserGroup, so
 * schema names must match Toolbox getter names.
 */
package branobex.connector;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.SecureAS400;
import com.ibm.as400.access.User;
import com.ibm.as400.access.UserGroup;
import com.ibm.as400.access.UserList;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Keeps no connection state of its own; a session exists only for the span of one call or one
 * iterator. The ATTR_ constants serve both as schema attribute names and as the suffixes that
 * getMethod turns into getter names.
 */
public class OS400Connector extends AbstractConnector {
	private static Log log = LogFactory.getLog(OS400Connector.class);

	public static final String CONNECTOR_TYPE = "OS400 Connector";

	/**
	 * When set, this value is passed as the proxy argument to the AS400 or SecureAS400 constructor
	 * in getConnection.
	 */
	public static final String CONFIG_PROXY = "proxyServer";

	/**
	 * A true value makes getConnection build a SecureAS400 instead of a plain AS400.
	 */
	public static final String CONFIG_USE_SSL = "useSSL";

	public static final String ATTR_ACCOUNT_CODE = "accountingCode";

	public static final String ATTR_ASSISTANCE_LEVEL = "assistanceLevel";

	public static final String ATTR_ATTENTION_KEY_HANDLING_PROGRAM = "attentionKeyHandlingProgram";

	/**
	 * Character Code Set ID
	 */
	public static final String ATTR_CHARACTER_CODE_SET_ID = "CCSID";

	public static final String ATTR_CHARACTER_IDENTIFIER_CONTROL = "CHRIDControl";

	public static final String ATTR_COUNTRY_ID = "countryID";

	public static final String ATTR_CURRENT_LIBRARY_NAME = "currentLibraryName";

	/**
	 * Despite the constant's name, the attribute is "daysUntilPasswordExpire", so buildObject
	 * reads it through getDaysUntilPasswordExpire.
	 */
	public static final String ATTR_SET_PASSWORD_TO_EXPIRE = "daysUntilPasswordExpire";

	public static final String ATTR_DESCRIPTION = "Description";

	public static final String ATTR_DISPLAY_SIGN_ON_INFORMATIN = "displaySignOnInformation";

	public static final String ATTR_GROUP_AUTHORITY = "groupAuthority";

	public static final String ATTR_GROUP_AUTHORITY_TYPE = "groupAuthorityType";

	public static final String ATTR_GROUP_ID = "groupID";

	public static final String ATTR_GROUP_ID_NUMBER = "groupIDNumber";

	public static final String ATTR_GROUP_PROFILE_NAME = "groupProfileName";

	public static final String ATTR_HIGHEST_SCHEDULEING_PRIRORITY = "highestSchedulingPriority";

	public static final String ATTR_HOME_DIR = "homeDirectory";

	public static final String ATTR_IASP_NAMES = "IASPNames";

	public static final String ATTR_INITIAL_MENU = "initialMenu";

	public static final String ATTR_INITIAL_PROGRAM = "initialProgram";

	public static final String ATTR_JOB_DESCRIPTION = "jobDescription";

	public static final String ATTR_KEYBOARD_BUFFERING = "keyboardBuffering";

	public static final String ATTR_LANGUAGE_ID = "languageID";

	public static final String ATTR_LIMIT_CAPABILITIES = "limitCapabilities";

	public static final String ATTR_LIMIT_DEVICE_SESSIONS = "limitDeviceSessions";

	public static final String ATTR_LOCALE_JOB_ATTRIBUTE = "localeJobAttributes";

	public static final String ATTR_LOCALE = "localePathName";

	public static final String ATTR_MAX_STORAGE = "maximumStorageAllowed";

	public static final String ATTR_MESSAGE_QUEUE = "messageQueue";

	public static final String ATTR_MESSAGE_QUEUE_DELIVERY = "messageQueueDeliveryMethod";

	public static final String ATTR_MESSAGE_QUEUE_SEVERITY = "messageQueueSeverity";

	/**
	 * The identity attribute of the account schema, read through getName; buildObject fails if it
	 * yields null.
	 */
	public static final String ATTR_NAME = "name";

	public static final String ATTR_OBJECT_AUDITING_VALUE = "objectAuditingValue";

	public static final String ATTR_MESSAGE_OUTPUT_QUEUE = "outputQueue";

	public static final String ATTR_OWNER = "owner";

	public static final String ATTR_PASSWORD_CHANGE_BLOCK = "passwordChangeBlock";

	public static final String ATTR_PASSWORD_EXPIRATION_INTERVAL = "passwordExpirationInterval";

	public static final String ATTR_PASSWORD_EXPIRATION_DATE = "passwordExpireDate";

	public static final String ATTR_PASSWORD_LAST_CHANGE_DATE = "passwordLastChangedDate";

	public static final String ATTR_PREVIOUS_SIGNON_DATE = "previousSignedOnDate";

	public static final String ATTR_PRINT_DEVICE = "printDevice";

	public static final String ATTR_FAILED_SIGNONS = "signedOnAttemptsNotValid";

	public static final String ATTR_SORT_SEQUENCE_TABLE = "sortSequenceTable";

	public static final String ATTR_SPECIAL_AUTHORITIES = "specialAuthority";

	public static final String ATTR_SPECIAL_ENVIRONMENT = "specialEnvironment";

	public static final String ATTR_STATUS = "status";

	public static final String ATTR_STORAGE_USED = "storageUsed";

	public static final String ATTR_SUPPLEMENTAL_GROUPS = "supplementalGroups";

	public static final String ATTR_USER_AUDIT_LEVEL = "userActionAuditLevel";

	public static final String ATTR_USER_CLASS = "userClassName";

	/**
	 * The display attribute of both schemas, since the group schema is copied from the account
	 * schema and never changes it.
	 */
	public static final String ATTR_USER_ID = "userID";

	public static final String ATTR_USER_OPTIONS = "userOptions";

	public static final String ATTR_USER_PROFILE = "userProfileName";

	/**
	 * This key and the next two are read from the schema configuration by
	 * OS400ObjectIterator.prepare to choose the UserList selection parameters.
	 */
	public static final String CONFIG_USER_INFO = "userInfo";

	public static final String CONFIG_GROUP_INFO = "groupInfo";

	public static final String CONFIG_PROFILE_INFO = "userProfile";

	/**
	 * Present only in the group schema. UserGroup's member getter returns an Enumeration of User
	 * objects, which buildObject reduces to profile names.
	 */
	public static final String ATTR_GROUP_MEMBERS = "members";

	public OS400Connector(Application application) {
		super(application);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see branobex.connector.AbstractConnector#getConnectorType()
	 */
	@Override
	public String getConnectorType() {
		return CONNECTOR_TYPE;
	}

	/**
	 * Builds a new Schema on each call, so getDefaultSchemas can change a second copy into the
	 * group schema without touching the account one. The six attributes added with
	 * addMultiValuedAttributeDefinition are the ones whose getters return arrays; buildObject
	 * copies those into lists, and every other value goes through coerceValue.
	 */
	public Schema getUserSchema() {
		Schema s = new Schema("account", "account");
		s.setIdentityAttribute(ATTR_NAME);
		s.setDisplayAttribute(ATTR_USER_ID);
		s.addAttributeDefinition(ATTR_ACCOUNT_CODE, AttributeDefinition.TYPE_STRING, ATTR_ACCOUNT_CODE);
		s.addAttributeDefinition(ATTR_ASSISTANCE_LEVEL, AttributeDefinition.TYPE_STRING, ATTR_ASSISTANCE_LEVEL);
		s.addAttributeDefinition(ATTR_ATTENTION_KEY_HANDLING_PROGRAM, AttributeDefinition.TYPE_STRING,
				ATTR_ATTENTION_KEY_HANDLING_PROGRAM);
		s.addAttributeDefinition(ATTR_CHARACTER_CODE_SET_ID, AttributeDefinition.TYPE_STRING, ATTR_CHARACTER_CODE_SET_ID);
		s.addAttributeDefinition(ATTR_CHARACTER_IDENTIFIER_CONTROL, AttributeDefinition.TYPE_STRING,
				ATTR_CHARACTER_IDENTIFIER_CONTROL);
		s.addAttributeDefinition(ATTR_COUNTRY_ID, AttributeDefinition.TYPE_STRING, ATTR_COUNTRY_ID);
		s.addAttributeDefinition(ATTR_CURRENT_LIBRARY_NAME, AttributeDefinition.TYPE_STRING, ATTR_CURRENT_LIBRARY_NAME);
		s.addAttributeDefinition(ATTR_SET_PASSWORD_TO_EXPIRE, AttributeDefinition.TYPE_STRING, ATTR_SET_PASSWORD_TO_EXPIRE);
		s.addAttributeDefinition(ATTR_DESCRIPTION, AttributeDefinition.TYPE_STRING, ATTR_DESCRIPTION);
		s.addAttributeDefinition(ATTR_DISPLAY_SIGN_ON_INFORMATIN, AttributeDefinition.TYPE_STRING,
				ATTR_DISPLAY_SIGN_ON_INFORMATIN);
		s.addAttributeDefinition(ATTR_GROUP_AUTHORITY, AttributeDefinition.TYPE_STRING, ATTR_GROUP_AUTHORITY);
		s.addAttributeDefinition(ATTR_GROUP_AUTHORITY_TYPE, AttributeDefinition.TYPE_STRING, ATTR_GROUP_AUTHORITY_TYPE);
		s.addAttributeDefinition(ATTR_GROUP_PROFILE_NAME, AttributeDefinition.TYPE_STRING, ATTR_GROUP_PROFILE_NAME);
		s.addAttributeDefinition(ATTR_HIGHEST_SCHEDULEING_PRIRORITY, AttributeDefinition.TYPE_STRING,
				ATTR_HIGHEST_SCHEDULEING_PRIRORITY);
		s.addAttributeDefinition(ATTR_HOME_DIR, AttributeDefinition.TYPE_STRING, ATTR_HOME_DIR);
		s.addMultiValuedAttributeDefinition(ATTR_IASP_NAMES, AttributeDefinition.TYPE_STRING, ATTR_IASP_NAMES);
		s.addAttributeDefinition(ATTR_INITIAL_MENU, AttributeDefinition.TYPE_STRING, ATTR_INITIAL_MENU);
		s.addAttributeDefinition(ATTR_INITIAL_PROGRAM, AttributeDefinition.TYPE_STRING, ATTR_INITIAL_PROGRAM);
		s.addAttributeDefinition(ATTR_JOB_DESCRIPTION, AttributeDefinition.TYPE_STRING, ATTR_JOB_DESCRIPTION);
		s.addAttributeDefinition(ATTR_KEYBOARD_BUFFERING, AttributeDefinition.TYPE_STRING, ATTR_KEYBOARD_BUFFERING);
		s.addAttributeDefinition(ATTR_LANGUAGE_ID, AttributeDefinition.TYPE_STRING, ATTR_LANGUAGE_ID);
		s.addAttributeDefinition(ATTR_LIMIT_CAPABILITIES, AttributeDefinition.TYPE_STRING, ATTR_LIMIT_CAPABILITIES);
		s.addAttributeDefinition(ATTR_LIMIT_DEVICE_SESSIONS, AttributeDefinition.TYPE_STRING, ATTR_LIMIT_DEVICE_SESSIONS);
		s.addMultiValuedAttributeDefinition(ATTR_LOCALE_JOB_ATTRIBUTE, AttributeDefinition.TYPE_STRING,
				ATTR_LOCALE_JOB_ATTRIBUTE);
		s.addAttributeDefinition(ATTR_LOCALE, AttributeDefinition.TYPE_STRING, ATTR_LOCALE);
		s.addAttributeDefinition(ATTR_MAX_STORAGE, AttributeDefinition.TYPE_STRING, ATTR_MAX_STORAGE);
		s.addAttributeDefinition(ATTR_MESSAGE_QUEUE, AttributeDefinition.TYPE_STRING, ATTR_MESSAGE_QUEUE);
		s.addAttributeDefinition(ATTR_MESSAGE_QUEUE_DELIVERY, AttributeDefinition.TYPE_STRING, ATTR_MESSAGE_QUEUE_DELIVERY);
		s.addAttributeDefinition(ATTR_MESSAGE_QUEUE_SEVERITY, AttributeDefinition.TYPE_STRING, ATTR_MESSAGE_QUEUE_SEVERITY);
		s.addAttributeDefinition(ATTR_NAME, AttributeDefinition.TYPE_STRING, ATTR_NAME);
		s.addAttributeDefinition(ATTR_OBJECT_AUDITING_VALUE, AttributeDefinition.TYPE_STRING, ATTR_OBJECT_AUDITING_VALUE);
		s.addAttributeDefinition(ATTR_MESSAGE_OUTPUT_QUEUE, AttributeDefinition.TYPE_STRING, ATTR_MESSAGE_OUTPUT_QUEUE);
		s.addAttributeDefinition(ATTR_OWNER, AttributeDefinition.TYPE_STRING, ATTR_OWNER);
		s.addAttributeDefinition(ATTR_PASSWORD_CHANGE_BLOCK, AttributeDefinition.TYPE_STRING, ATTR_PASSWORD_CHANGE_BLOCK);
		s.addAttributeDefinition(ATTR_PASSWORD_EXPIRATION_INTERVAL, AttributeDefinition.TYPE_STRING,
				ATTR_PASSWORD_EXPIRATION_INTERVAL);
		s.addAttributeDefinition(ATTR_PASSWORD_EXPIRATION_DATE, AttributeDefinition.TYPE_STRING, ATTR_PASSWORD_EXPIRATION_DATE);
		s.addAttributeDefinition(ATTR_PASSWORD_LAST_CHANGE_DATE, AttributeDefinition.TYPE_STRING,
				ATTR_PASSWORD_LAST_CHANGE_DATE);
		s.addAttributeDefinition(ATTR_PREVIOUS_SIGNON_DATE, AttributeDefinition.TYPE_STRING, ATTR_PREVIOUS_SIGNON_DATE);
		s.addAttributeDefinition(ATTR_PRINT_DEVICE, AttributeDefinition.TYPE_STRING, ATTR_PRINT_DEVICE);
		s.addAttributeDefinition(ATTR_FAILED_SIGNONS, AttributeDefinition.TYPE_STRING, ATTR_FAILED_SIGNONS);
		s.addAttributeDefinition(ATTR_SORT_SEQUENCE_TABLE, AttributeDefinition.TYPE_STRING, ATTR_SORT_SEQUENCE_TABLE);
		s.addMultiValuedAttributeDefinition(ATTR_SPECIAL_AUTHORITIES, AttributeDefinition.TYPE_STRING, ATTR_SPECIAL_AUTHORITIES);
		s.addAttributeDefinition(ATTR_SPECIAL_ENVIRONMENT, AttributeDefinition.TYPE_STRING, ATTR_SPECIAL_ENVIRONMENT);
		s.addAttributeDefinition(ATTR_STATUS, AttributeDefinition.TYPE_STRING, ATTR_STATUS);
		s.addAttributeDefinition(ATTR_STORAGE_USED, AttributeDefinition.TYPE_STRING, ATTR_STORAGE_USED);
		s.addMultiValuedAttributeDefinition(ATTR_SUPPLEMENTAL_GROUPS, AttributeDefinition.TYPE_STRING,
				ATTR_SUPPLEMENTAL_GROUPS);
		s.addMultiValuedAttributeDefinition(ATTR_USER_AUDIT_LEVEL, AttributeDefinition.TYPE_STRING, ATTR_USER_AUDIT_LEVEL);
		s.addAttributeDefinition(ATTR_USER_CLASS, AttributeDefinition.TYPE_STRING, ATTR_USER_CLASS);
		s.addAttributeDefinition(ATTR_USER_ID, AttributeDefinition.TYPE_STRING, ATTR_USER_ID);
		s.addMultiValuedAttributeDefinition(ATTR_USER_OPTIONS, AttributeDefinition.TYPE_STRING, ATTR_USER_OPTIONS);
		s.addAttributeDefinition(ATTR_USER_PROFILE, AttributeDefinition.TYPE_STRING, ATTR_USER_PROFILE);
		return s;
	}

	@Override
	public List<Schema> getDefaultSchemas() {
		List<Schema> list = new ArrayList<Schema>();

		Schema userSchema = getUserSchema();
		list.add(userSchema);

		// The group schema starts as a full copy of the account schema, so group objects carry
		// every user attribute plus members and groupID. Its identity moves from name to groupID.
		Schema groupSchema = getUserSchema();
		groupSchema.setObjectType("group");
		groupSchema.addMultiValuedAttributeDefinition(ATTR_GROUP_MEMBERS, AttributeDefinition.TYPE_STRING,
				ATTR_GROUP_MEMBERS);
		groupSchema.addAttributeDefinition(ATTR_GROUP_ID, AttributeDefinition.TYPE_STRING, ATTR_GROUP_ID);
		groupSchema.setIdentityAttribute(ATTR_GROUP_ID);
		groupSchema.setNativeObjectType("group");
		list.add(groupSchema);

		return list;
	}

	/**
	 * Connection settings read back by getConnection. host and user are fetched with
	 * getRequiredStringAttribute, password is fetched with getEncryptedAttribute, and proxyServer
	 * and useSSL are optional.
	 */
	@Override
	public List<AttributeDefinition> getDefaultAttributes() {
		final List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
		config.add(new AttributeDefinition("host", AttributeDefinition.TYPE_STRING, "Host", true));
		config
				.add(new AttributeDefinition(
						"user",
						AttributeDefinition.TYPE_STRING,
						"The user profile name to use to authenticate to the system. If running on i5/OS, *CURRENT may be used to specify the current user ID.",
						true));
		config.add(new AttributeDefinition(
				"password",
				AttributeDefinition.TYPE_SECRET,
				"The user profile password to use to authenticate to the system. If running on i5/OS, *CURRENT may be used to specify the current user ID."));
		config
				.add(new AttributeDefinition(
						CONFIG_PROXY,
						AttributeDefinition.TYPE_STRING,
						"The name and port of the proxy server in the format serverName[:port]. If no port is specified, a default will be used"));
		config
				.add(new AttributeDefinition(
						CONFIG_USE_SSL,
						AttributeDefinition.TYPE_BOOLEAN,
						"Use SSL during communications. This function requires an SSL capable system at release V4R4 or later."));
		return config;
	}

	@Override
	public List<Application.Feature> getSupportedFeatures() {
		// Only authentication is advertised; no provisioning feature is listed.
		List<Application.Feature> features = new ArrayList<Application.Feature>();
		features.add(Application.Feature.AUTHENTICATE);
		return features;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see branobex.connector.AbstractConnector#getObject(java.lang.String,
	 * java.lang.String, java.util.Map)
	 */
	@Override
	public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
			throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
		// getSchema is called outside the try block, so whatever it throws is not wrapped in a
		// ConnectorException.
		final Schema schema = getSchema(objectType);
		ResourceObject ro = null;

		AS400 system = null;

		try {
			system = getConnection();

			// Instantiate a representation of the user or group profile.
			User user = null;
			// Group schemas need a UserGroup so that group-only getters such as the members getter
			// resolve in getMethod.
			if (isGroup(schema)) {
				user = new UserGroup(system, identity);
			} else {
				user = new User(system, identity);
			}
			// exists() asks the host whether the profile is present; a missing profile yields
			// ObjectNotFoundException.
			if ((user == null) || !user.exists()) {
				throw new ObjectNotFoundException(" object [" + identity + "] not found.");
			}

			ro = buildObject(schema, user);

		} catch (ObjectNotFoundException ex) {
			// ObjectNotFoundException is rethrown as is, and any other failure, including checked
			// Toolbox exceptions, is wrapped in a ConnectorException.
			throw ex;
		} catch (Exception e) {
			throw new ConnectorException(e);
		} finally {
			// Runs on every path. closeConnection ignores null, which covers the case where
			// getConnection itself failed.
			closeConnection(system);
			system = null;
		}

		return ro;
	}

	@Override
	public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
			throws ConnectorException {
		Schema schema = getSchema(objectType);
		// If getConnection fails, it has already closed its own session. On success, the session
		// belongs to the iterator, and the caller must close the iterator to release it.
		AS400 system = getConnection();
		try {
			// Only a failure while building the iterator closes the session here; a returned
			// iterator keeps it open.
			return new OS400ObjectIterator(schema, system, options);
		} catch (ConnectorException e) {
			closeConnection(system);
			throw e;
		} catch (RuntimeException e) {
			closeConnection(system);
			throw e;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see branobex.connector.AbstractConnector#authenticate(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public ResourceObject authenticate(String userName, String password) throws ConnectorException,
			ObjectNotFoundException, AuthenticationFailedException, ExpiredPasswordException {
		// Opens a session with the configured service credentials, checks that the named profile
		// exists, builds its object, and only then verifies the supplied password. Because the
		// object is built first, a password-expired result still carries the user's attributes.
		AS400 system = null;
		ResourceObject ro = null;

		try {
			system = getConnection();

			// Instantiate a representation of a user profile.
			User user = new User(system, userName);

			// If the user exists, authenticate the user and return information
			// about them.
			if ((user != null) && user.exists()) {
				ro = buildObject(getSchema("account"), user);

				// AS400.authenticate verifies the given user and password against the host without
				// replacing the session's own sign-on. A false result becomes
				// AuthenticationFailedException.
				boolean success = system.authenticate(userName, password);
				if (!success) {
					throw new AuthenticationFailedException("Unable to authenticate user [" + userName + "].");
				}
			} else {
				throw new ObjectNotFoundException("OS400 user [" + userName + "] not found.");
			}
		} catch (AS400SecurityException e) {
			// Example: for a profile that exists with an expired password, authenticate throws
			// with return code PASSWORD_EXPIRED, and the caller gets ExpiredPasswordException
			// holding the already built ro. If the same code came from exists() instead, ro would
			// still be null.
			int rc = e.getReturnCode();
			if (rc == AS400SecurityException.PASSWORD_EXPIRED) {
				throw new ExpiredPasswordException(userName, ro);
			} else {
				throw new AuthenticationFailedException("Unable to authenticate user [" + userName + "]." + e.toString());
			}
		} catch (IOException e) {
			throw new AuthenticationFailedException("Unable to authenticate user [" + userName + "]." + e.toString());
		} catch (ObjectDoesNotExistException e) {
			// The Toolbox's own not-found exception is mapped to the framework's
			// ObjectNotFoundException, as in the explicit branch above.
			throw new ObjectNotFoundException("OS400 user [" + userName + "] not found.");
		} catch (InterruptedException e) {
			throw new AuthenticationFailedException("Unable to authenticate user [" + userName + "]." + e.toString());
		} catch (ErrorCompletingRequestException e) {
			throw new AuthenticationFailedException("Unable to authenticate user [" + userName + "]." + e.toString());
		} finally {
			closeConnection(system);
			system = null;
		}

		return ro;
	}

	/**
	 * Passes when the account schema is defined and getConnection validates the sign-on; the
	 * session is closed immediately afterwards.
	 */
	@Override
	public void testConfiguration() throws ConnectionFailedException, ConnectorException {

		AS400 system = null;
		try {
			/* Does the account schema exist. */
			getSchema("account");
			/* Can we get a connection to the system. */
			system = getConnection();
		} finally {
			closeConnection(system);
			system = null;
		}

	}

	/**
	 * Resolves the identity, which is required, and the display name, which is optional, to create
	 * the object. It then reads every schema attribute, including those two again, and stores only
	 * non-null, non-empty values.
	 */
	protected ResourceObject buildObject(Schema schema, User user) throws ConnectorException {
		/* Set the identity of the object. */
		String idAttr = schema.getIdentityAttribute();
		// callGetter returns null when no matching getter exists, so an identity attribute without
		// a getter also ends in this exception.
		Object o = callGetter(user, idAttr);
		if (o == null) {
			throw new ConnectorException("Identity attribute [" + idAttr + "] cannot be null.");
		}
		String id = o.toString();

		/* Set the display name attribute of the object. */
		String name = null;
		String nameAttr = schema.getDisplayAttribute();
		o = callGetter(user, nameAttr);
		if (o != null) {
			name = o.toString();
		}

		String type = schema.getObjectType();

		ResourceObject ro = new ResourceObject(id, name, type);

		/* Set all of the remaining attributes defined in the schema. */
		List<AttributeDefinition> attrs = schema.getAttributes();
		for (AttributeDefinition def : attrs) {
			/*
			 * Get the attribute name and invoke the getter
			 * method to get the attribute value.
			 */
			String attrName = def.getInternalOrName();
			Object val = callGetter(user, attrName);
			// Example: a group with two members yields an Enumeration of two User objects.
			// Collections.list drains it into a list, so the code becomes a two-element array of
			// profile names and then takes the array branch below.
			if (val instanceof Enumeration) {
				// a group's members come as an Enumeration of User: their names
				List<String> names = new ArrayList<String>();
				for (Object member : Collections.list((Enumeration<?>) val))
					names.add(((User) member).getName());
				val = names.toArray();
			}
			if (null != val) {
				/* Process any arrays. */
				if (val.getClass().isArray()) {
					if (log.isDebugEnabled())
						log.debug("Attribute [" + attrName + "] is an array.");
					ArrayList<Object> objects = new ArrayList<Object>();
					Object[] vals = (Object[]) val;
					if (null != vals) {
						for (Object v : vals)
							objects.add(v);
					}
					// An empty array leaves the attribute unset rather than storing an empty list.
					if (Util.size(objects) > 0) {
						ro.setAttribute(attrName, objects);
					}
				} else {
					// Scalar values pass through coerceValue with their definition; a null result
					// leaves the attribute unset.
					val = coerceValue(def, val);
					if (null != val) {
						ro.setAttribute(attrName, val);
					}
				}
			}
		}

		return ro;
	}

	/**
	 * Call the proper getter method for this attribute on the
	 * user that is passed in. If the method does not exist, a
	 * null value is returned; a problem invoking the method is
	 * raised as a ConnectorException.
	 * 
	 * @param user
	 * @param attributeName
	 * @return
	 */
	private Object callGetter(User user, String attributeName) throws ConnectorException {
		// getMethod handles its own lookup failures, so the catch here sees only failures of the
		// invocation itself, such as a Toolbox error raised inside the getter. Those become a
		// ConnectorException.
		Object val = null;

		try {
			Method m = getMethod(user, attributeName);
			if (null != m) {
				Object[] paramsObj = new Object[0];
				val = m.invoke(user, paramsObj);
			} else {
				if (log.isDebugEnabled())
					log.debug("Method for [" + attributeName + "] not found. Skipping ...");
			}
		} catch (Exception e) {
			throw new ConnectorException(e);
		}

		return val;
	}

	@SuppressWarnings("unchecked")
	private Method getMethod(User user, String attributeName) {
		Method m = null;
		try {
			Class[] params = new Class[0];
			Class clazz = user.getClass();
			if (user instanceof UserGroup) {
				UserGroup g = (UserGroup) user;
				clazz = g.getClass();
			}
			// Example: the attribute "accountingCode" is looked up as getAccountingCode, and
			// "CCSID" as getCCSID.
			String methodName = "get" + Util.capitalize(attributeName);
			if (log.isDebugEnabled())
				log.debug("Looking for method named [" + methodName + "]");
			// getMethod finds the public getters of the runtime class and of its superclasses (a
			// UserGroup's come from User). A lookup that finds nothing logs a warning and yields null.
			m = clazz.getMethod(methodName, params);
		} catch (Exception e) {
			// A missing getter, such as an attribute name with no matching Toolbox method, is
			// logged at warn level for every object built, and the method returns null.
			if (log.isWarnEnabled())
				log.warn("Problem resolving method for attribute [" + attributeName + "]", e);
		}

		return m;
	}

	/**
	 * Returns either a session whose sign-on has been validated or a ConnectorException; it never
	 * returns a session that has not been validated.
	 */
	private AS400 getConnection() throws ConnectorException {
		AS400 system = null;

		try {
			String host = getRequiredStringAttribute("host");
			String user = getRequiredStringAttribute("user");
			String password = getEncryptedAttribute("password");
			String proxy = getStringAttribute(CONFIG_PROXY);
			boolean useSSL = getBooleanAttribute(CONFIG_USE_SSL);

			/* Create a new representation of the host. */
			if (useSSL) {
				if (null != proxy)
					system = new SecureAS400(host, user, password, proxy);
				else
					system = new SecureAS400(host, user, password);
			} else {
				if (null != proxy)
					system = new AS400(host, user, password, proxy);
				else
					system = new AS400(host, user, password);
			}

			if (null == system) {
				throw new GeneralException("Unable to get system system object.");
			}

			/*
			 * If the system supports a GUI interface, disable the GUI
			 * so that we cannot be prompted for things like passwords.
			 */
			if (system.isGuiAvailable()) {
				disableGui(system);
			}

			/* Validate the signon. */
			system.validateSignon();
		} catch (Exception e) {
			// Any failure, including a vetoed GUI change, disconnects the partly built session
			// before being wrapped.
			closeConnection(system);
			system = null;
			throw new ConnectorException(e);
		}

		return system;
	}

	private void disableGui(AS400 system) throws PropertyVetoException {
		try {
			system.setGuiAvailable(false);
		} catch (PropertyVetoException e) {
			if (log.isDebugEnabled())
				log.debug("Unable to disable gui interaction because a registered listener has rejected." + e.getMessage());
			// The veto is rethrown so that getConnection's catch closes the session and reports
			// the failure.
			throw (e);
		}
	}

	/**
	 * Attempt to close any live connections.
	 * 
	 * @param system
	 */
	void closeConnection(AS400 system) {
		// Ignores null, so finally blocks can call it even when getConnection never returned a
		// session. disconnectAllServices ends every host server connection opened by this AS400
		// object.
		if (null != system) {
			system.disconnectAllServices();
		}
	}

	/**
	 * The constructor runs prepare, which opens the UserList and its enumeration. hasNext and next
	 * consume that enumeration, building each object with buildObject. close releases the list and
	 * the session this iterator owns.
	 */
	protected class OS400ObjectIterator extends AbstractObjectIterator {

		/**
		 * Owned by this iterator from construction onward and disconnected in close().
		 */
		private AS400 _system;

		private Map<String, Object> _options;

		/**
		 * Becomes null after close, after which hasNext returns false.
		 */
		private Enumeration _userEnum;

		private UserList _userList;

		public OS400ObjectIterator(Schema schema, AS400 system, Map<String, Object> options) throws ConnectorException {
			super(schema);
			this._options = options;
			this._system = system;
			prepare();
		}

		/**
		 * Builds the user list from the schema configuration and
		 * starts the enumeration of its users.
		 * 
		 * @throws ConnectorException
		 */
		private void prepare() throws ConnectorException {

			// The default selection follows the schema type: *GROUP for group schemas, *USER
			// otherwise. A configured userInfo of ALL, USER, GROUP or MEMBER overrides it even for
			// a group schema. Any other text, or a value that Util.getString reduces to null,
			// keeps the default.
			String userInfo = "*USER";
			if (AbstractConnector.isGroup(_schema)) {
				userInfo = "*GROUP";
			}
			String soi = (String) getSchemaConfig(_schema, CONFIG_USER_INFO);
			if (null != Util.getString(soi)) {
				if ("ALL".compareTo(soi) == 0) {
					userInfo = "*ALL";
				} else if ("USER".compareTo(soi) == 0) {
					userInfo = "*USER";
				} else if ("GROUP".compareTo(soi) == 0) {
					userInfo = "*GROUP";
				} else if ("MEMBER".compareTo(soi) == 0) {
					userInfo = "*MEMBER";
				}
			}

			// NONE and NOGROUP map to the Toolbox special values. Any other text is passed through
			// verbatim as a group profile name, for example to pair with a userInfo of MEMBER.
			String groupInfo = "*NONE";
			soi = (String) getSchemaConfig(_schema, CONFIG_GROUP_INFO);
			if (null != Util.getString(soi)) {
				if ("NONE".compareTo(soi) == 0) {
					groupInfo = "*NONE";
				} else if ("NOGROUP".compareTo(soi) == 0) {
					groupInfo = "*NOGROUP";
				} else {
					groupInfo = soi;
				}
			}

			// ALL maps to *ALL, and any other configured text is passed to UserList verbatim.
			String userProfile = "*ALL";
			soi = (String) getSchemaConfig(_schema, CONFIG_PROFILE_INFO);
			if (null != Util.getString(soi)) {
				if ("ALL".compareTo(soi) == 0) {
					userProfile = "*ALL";
				} else {
					userProfile = soi;
				}
			}

			_userList = new UserList(_system, userInfo, groupInfo, userProfile);
			try {
				// getUsers contacts the host. A failure becomes a ConnectorException from the
				// constructor, and iterateObjects then closes the session.
				_userEnum = _userList.getUsers();
			} catch (Exception e) {
				throw new ConnectorException(e);
			}

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			boolean hasNext = false;
			if (_userEnum != null) {
				try {
					// Iterator methods cannot throw checked exceptions, so any failure is rethrown
					// unchecked.
					hasNext = _userEnum.hasMoreElements();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			return hasNext;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#next()
		 */
		@Override
		public ResourceObject next() {
			ResourceObject obj = null;
            try {
                // Past the end, nextElement throws NoSuchElementException, which the catch below
                // wraps in a RuntimeException. The explicit NoSuchElementException further down is
                // reached only when the enumeration yields null.
                User user = (User) _userEnum.nextElement();
                if (user != null) {
                	obj = buildObject(getSchema(), user);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (obj == null)
                throw new NoSuchElementException("No more matching elements");
            return obj;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see branobex.tools.CloseableIterator#close()
		 */
		@Override
		public void close() {
			// The list is closed before the session is disconnected, and the finally block
			// disconnects the session even if closing the list fails. Because the fields are
			// nulled and closeConnection ignores null, a second call does nothing.
			try {
				if (_userList != null) {
					_userList.close();
					_userList = null;
				}
				if (_userEnum != null) {
					_userEnum = null;
				}
			} catch (Exception e) {
				if (log.isWarnEnabled())
					log.warn("Error closing iterator." + e.getMessage(), e);
			} finally {
				closeConnection(_system);
				_system = null;
			}

		}

	}

}

package branobex.connector;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ProvisioningPlan;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * <p>
 * Microsoft SQL Server Connector
 * </p>
 */
@SuppressWarnings("unchecked")
public class MSSQLServerConnector extends JDBCConnector {

	/**************************************************************************
	 *
	 * Fields
	 *
	 **************************************************************************/

	/*************************************************************************
	 * Constant for connector type
	 *************************************************************************/
	public static final String TYPE = "Microsoft SQL Server";

	/*************************************************************************
	 * constant used in Delete Login filter condition. and while validation it's
	 * used as marker to specify object
	 *************************************************************************/

	private static final String DELIMITER = "@";
	/*************************************************************************
	 ***************************************** ******************************** Variables 
	 **************************************** *******************************
	 ************************************************************************/
	private String _finalObjectName = "";
	/**
	 * Public and mutable, so any caller can replace it.
	 */
	public Schema _finalSchema = null;
	/*************************************************************************
	 * flag for no row returned
	 *************************************************************************/
	public boolean _no_rows_now = false;
	/*************************************************************************
	 * flag use to specify Login(server level) have dbuser(Database level)
	 *************************************************************************/
	public boolean _bAccountWithoutLoginFetched = false;
	/*************************************************************************
	 * Iterator for pagination
	 *************************************************************************/
	JDBCObjectIterator iterator = null;
	/**
	 * The object held ready for the next iteration step.
	 */
	protected ResourceObject _next;
	/**
	 * Database names kept as a list, separate from the hash sets below.
	 */
	protected ArrayList<String> _dblist;
	// Included and Excluded Databases
	/*************************************************************************
	 * User included in db list
	 *************************************************************************/
	private HashSet<String> _dbNameList;
	/*************************************************************************
	 * DB for which user have access
	 *************************************************************************/
	private HashSet<String> _priviledgedDBList;
	/*************************************************************************
	 * DB for which user do not have access
	 *************************************************************************/
	private HashSet<String> _restrictedDBList;
	/*************************************************************************
	 * DB is invalid
	 *************************************************************************/
	private HashSet<String> _invalidDBList;
	/*************************************************************************
	 * DB fixed server role list
	 *************************************************************************/
	private HashMap<ProvisioningPlan.AttributeRequest, Object> _databaseRoleList;
	/*************************************************************************
	 * HashMap used for storing DatabaseName as key and ID of that as value
	 *************************************************************************/
	private HashMap<String, String> hMapDBData;
	/*************************************************************************
	 * Attribute of size of data to be fetched in one iteration
	 *************************************************************************/
	public static final String CHUNK_SIZE_TO_FETCH = "chunkToFetch";
	/*************************************************************************
	 * Attribute for planner to check whether delete login login by default
	 *************************************************************************/
	public static final String DELETE_LOGIN_USER = "DeleteLoginBYdefault";
	/*************************************************************************
	 * it store error messages
	 *************************************************************************/
	String ErrRole = "";
	/*************************************************************************
	 * store the server Name while connecting to DB
	 *************************************************************************/
	private String serverName = null;
	/*************************************************************************
	 * Hold connection
	 *************************************************************************/
	private Connection conn = null;
	/*************************************************************************
	 * artificial page size set while pagination
	 *************************************************************************/
	public int _pageSize = 1000;
	/*************************************************************************
	 * Key of the database user
	 *************************************************************************/
	private final static String DB_USER_NAME = "DBUser";
	/*************************************************************************
	 * connection count
	 *************************************************************************/
	public int connectionCount = 0;
	/*************************************************************************
	 * Stack of the databases the user has access to
	 *************************************************************************/
	private Stack<String> _dbListStack;
	/*************************************************************************
	 * Flag used to specify if the user is creating account user not group
	 *************************************************************************/
	private boolean _isObjectTypeAccount;
	/*************************************************************************
	 * for fetching the Roles with no associated SQL login as expensive operation
	 *************************************************************************/
	private boolean _fetchNonLoginUsers;
	// Whether the user chose to fetch database roles
	private boolean _databaseRolesFlag;
	// List for getting the group Records
	private List<ResourceObject> _roList;
	/*************************************************************************
	 * Markers for the level of a principal
	 *************************************************************************/
	private static final String IS_SERVER = "IS_SERVER";
	/**
	 * Marks a principal at database level, alongside IS_SERVER for server level.
	 */
	private static final String IS_DATABASE = "IS_DATABASE";
	/**
	 * Used when a principal's level can be neither server nor database.
	 */
	private static final String UNKNOWN_USER = "UNKNOWN_USER";
	/*************************************************************************
	 * Store the object type to be used in iterator
	 *************************************************************************/
	public String finalObjectName = null;

	/*************************************************************************
	 ***************************************** ******************************** Query 
	 **************************************** *******************************
	 ************************************************************************/

	/*************************************************************************
	 * Get list of all database
	 *************************************************************************/
	public static final String GET_ALL_DB_QUERY = "select name, database_id, owner_sid from sys.databases";

	/**
	 * The single parameter is the grantee principal_id. The securable subquery maps SQL_LOGIN to
	 * LOGIN and SERVER_ROLE to SERVER ROLE, and any other type to SERVER. It yields NULL when
	 * major_id matches no server principal. object_name is resolved per class_desc, and any class
	 * not listed comes back as '?'. The grantor join and the all_objects join are LEFT joins, so a
	 * permission row is kept even when either lookup finds nothing.
	 */
	public static final String SERVER_PERMISSION_QUERY = " SELECT dp.name AS principal_name, dp.principal_id,  "
			+ "dp.type_desc AS principal_type_desc, grantor.name AS grantor, p.class_desc, p.major_id, "
			+ "(select  case  type_desc when 'SQL_LOGIN' then 'LOGIN' when 'SERVER_ROLE' then 'SERVER ROLE' "
			+ "else 'SERVER' end from sys.server_principals  where principal_id = p.major_id ) as securable , "
			+ "'object_name' = CASE class_desc     WHEN  'DATABASE' THEN DB_NAME() "
			+ "WHEN  'SCHEMA' THEN SCHEMA_NAME(major_id)     WHEN  'OBJECT_OR_COLUMN' THEN OBJECT_NAME(major_id) "
			+ "WHEN  'DATABASE_PRINCIPAL' THEN USER_NAME(major_id)     "
			+ "WHEN  'ASSEMBLY' THEN (SELECT name collate database_default AS name "
			+ "FROM sys.assemblies WHERE assembly_id=major_id) WHEN  'TYPE' THEN TYPE_NAME(major_id)     "
			+ "WHEN  'XML_SCHEMA_COLLECTION' "
			+ "THEN (SELECT name collate database_default AS name FROM sys.xml_schema_collections WHERE xml_collection_id=major_id)     "
			+ "WHEN  'MESSAGE_TYPE' "
			+ "THEN (SELECT name collate database_default AS name FROM sys.service_message_types WHERE message_type_id=major_id) "
			+ "WHEN 'SERVICE_CONTRACT' "
			+ "THEN (SELECT name collate database_default AS name FROM sys.service_contracts WHERE service_contract_id=major_id)     "
			+ "WHEN 'SERVICE' "
			+ "THEN (SELECT name collate database_default AS name FROM sys.services WHERE service_id=major_id) "
			+ "WHEN 'REMOTE_SERVICE_BINDING' "
			+ "THEN  (SELECT name collate database_default AS name FROM sys.remote_service_bindings WHERE remote_service_binding_id=major_id) "
			+ "WHEN 'ROUTE' THEN (SELECT name collate database_default AS name FROM sys.routes WHERE route_id=major_id) "
			+ "WHEN 'FULLTEXT_CATALOG' "
			+ "THEN (SELECT name collate database_default AS name FROM sys.fulltext_catalogs WHERE fulltext_catalog_id=major_id) "
			+ "WHEN 'SYMMETRIC_KEY' "
			+ "THEN       (SELECT name collate database_default AS name FROM sys.symmetric_keys WHERE symmetric_key_id=major_id) "
			+ "WHEN 'CERTIFICATE' "
			+ "THEN       (SELECT name collate database_default AS name FROM sys.certificates WHERE certificate_id=major_id) "
			+ "WHEN 'ASYMMETRIC_KEY' "
			+ "THEN       (SELECT name collate database_default AS name FROM sys.asymmetric_keys WHERE asymmetric_key_id=major_id) "
			+ "WHEN 'SERVER' "
			+ "THEN (SELECT name collate database_default AS name FROM sys.servers WHERE server_id=major_id) "
			+ "WHEN 'SERVER_PRINCIPAL' THEN SUSER_NAME(major_id) "
			+ "WHEN 'ENDPOINT' "
			+ "THEN (SELECT name collate database_default AS name FROM sys.endpoints WHERE endpoint_id=major_id) "
			+ "ELSE '?' END, p.permission_name, ao.type_desc AS object_desc, "
			+ "p.state_desc AS permission_state_desc, dp.sid "
			+ "FROM sys.server_permissions p INNER JOIN sys.server_principals dp "
			+ "ON p.grantee_principal_id = dp.principal_id "
			+ "LEFT JOIN sys.server_principals grantor ON p.grantor_principal_id = grantor.principal_id "
			+ "LEFT JOIN sys.all_objects ao ON p.major_id = ao.object_id WHERE  dp.principal_id = ? "
			+ "ORDER BY object_name  ";

	/*************************************************************************
	 * Query for extracting data of SQL Server Fixed Roles
	 *************************************************************************/
	public final static String FIXED_DBROLE_QUERY = "exec sp_helpdbfixedrole";

	/**
	 * The single parameter is the fixed database role name, and the procedure returns that role's
	 * permissions.
	 */
	public final static String FIXED_DBROLE_PERMISSION_QUERY = "exec sp_dbfixedrolepermission ?";

	/**
	 * Takes no parameter and lists every fixed server role.
	 */
	public final static String FIXED_SERVERROLE_QUERY = "exec sp_helpsrvrole";

	/**
	 * The single parameter is the fixed server role name, and the procedure returns that role's
	 * permissions.
	 */
	public final static String FIXED_SERVERROLE_PERMISSION_QUERY = "exec sp_srvrolepermission ?";

	/*************************************************************************
	 * String used for getting all infomation from one Query.
	 *************************************************************************/
	public final static String ACCOUNT_LOGIN_QUERY = "SELECT @@servername AS database_name, @@servername AS server_name, '0' AS database_id,"
			+ "'server' AS principal_type, name collate database_default AS name, principal_id, principal_id AS Login_ID,"
			+ "null as owning_principal_id, null as owning_principal_name,"
			+ "sid, type_desc collate database_default AS type_desc, null as type, create_date, "
			+ "modify_date, null as is_fixed_role,null AS default_schema_name,"
			+ "default_database_name collate database_default AS default_database_name,  "
			+ "default_language_name collate database_default AS default_language_name, name collate database_default AS server_login ,"
			+ "is_disabled As is_disabled , type As Login_type,type_desc  As Login_type_desc  FROM master.sys.server_principals "
			+ " WHERE type_desc <> 'SERVER_ROLE' and name > ?  order by name  ";

	/*************************************************************************
	 * String used for getting Server Role for Server principal request
	 *************************************************************************/
	public static final String SERVER_ROLE_QUERY = "SELECT rmRoles.role_principal_id, dp1Roles.name AS role_name, "
			+ "rmRoles.member_principal_id, dp2Roles.name AS member_principal_name "
			+ "FROM (sys.server_role_members rmRoles LEFT JOIN sys.server_principals dp1Roles ON rmRoles.role_principal_id = dp1Roles.principal_id) "
			+ "LEFT JOIN sys.server_principals dp2Roles ON rmRoles.member_principal_id = dp2Roles.principal_id  "
			+ "WHERE member_principal_id = ? " + "ORDER BY role_name ";

	/*************************************************************************
	 * String used for getting all groups for last Name,,returnObject is the same
	 * structure return in getObject(Group)
	 *************************************************************************/
	public static final String GROUP_LOGIN_QUERY = "SELECT * FROM (SELECT @@servername AS database_name, "
			+ "@@servername AS server_name, " + "'0' AS database_id, dp.name collate database_default as name, "
			+ "dp.principal_id, null AS owning_PID, null AS owning_principal_name, "
			+ "dp.type collate database_default as type, dp.type_desc collate database_default as type_desc, "
			+ "dp.default_database_name collate database_default as default_schema_name, dp.create_date, dp.modify_date, "
			+ "null AS owning_principal_id, dp.sid, null AS is_fixed_role " + "FROM sys.server_principals dp "
			+ "WHERE dp.type_desc = 'SERVER_ROLE')finalTable "
			+ "WHERE ?+'@'+database_name> ? order by name"; // subquery is used as
	// this is to be used
	// for where in
	// query.

	/*************************************************************************
	 * key to be used in authentication fail messages during creation of the
	 * duplicate user
	 *************************************************************************/
	public static final String EXCEPTION_MESSAGE_CREATE_USER = "already exists in the current database";

	/*************************************************************************
	 * Array list of permission used in provisioning plan
	 *************************************************************************/
	private List<String> _returnedPlanList = new ArrayList<String>();

	/*************************************************************************
	 * fields
	 *************************************************************************/

	static private final String NATIVE_IDENTITY = "native_identity";

	/**
	 * These names match column aliases in ACCOUNT_LOGIN_QUERY and GROUP_LOGIN_QUERY, such as
	 * database_name, server_name and database_id. Keep the two sides spelled alike when either one
	 * changes.
	 */
	static private final String DATABASE_NAME = "database_name";
	static private final String DATABASE_ID = "database_id";
	static private final String SERVER_LOGIN = "server_login";
	static private final String NAME = "name";
	static private final String PRINICPAL_ID = "principal_id";
	static private final String TYPE_FIELD = "type";
	static private final String TYPE_DESC = "type_desc";
	static private final String DEFAULT_SCHEMA_NAME = "default_schema_name";
	static private final String CREATE_DATE = "create_date";
	static private final String MODIFY_DATE = "modify_date";
	static private final String OWNING_PRINCIPAL_ID = "owning_principal_id";
	static private final String SID = "sid";
	static private final String IS_FIXED_ROLE = "is_fixed_role";
	static private final String SERVER_NAME = "server_name";

	/**
	 * A single class-level logger. The debug output above is guarded by isDebugEnabled, so message
	 * strings are only built when debug is on.
	 */
	private static final Log _log = LogFactory.getLog(MSSQLServerConnector.class);

    /*************************************************************************
	 * SQLServer's attribute builder
   **/ private final SqlServerAttributeBuilder attributeBuilder;

	// list for include or exclude filtration
	private List<String> includedDatabases;
	/**
	 * Starts empty. initializeIncludedExcludeLists fills it during the access check.
	 */
	private List<String> excludedDatabases;

	/**
	 * Constructor
	 */
	public MSSQLServerConnector(Application application) {
		// The base constructor must run first, as Java requires. After it, only the
		// include/exclude lists, _dbNameList and hMapDBData are created here. The privileged,
		// restricted and invalid sets and _dbListStack wait for checkDatabaseAccess.
		super(application);
		this.attributeBuilder = new SqlServerAttributeBuilder();
		// list for include or exclude filtration
		this.includedDatabases = new ArrayList<String>();
		this.excludedDatabases = new ArrayList<String>();
		this._dbNameList = new HashSet<>();
		this.hMapDBData = new HashMap<String, String>();
		// By default the object type is account, not group, and non-login users are not fetched.
		this._isObjectTypeAccount = true;
		this._fetchNonLoginUsers = false;
	}

	/*************************************************************************
	 ************************************* *****************************
	 * Override methods
	 ************************************ **************************** End
	 ************************************************************************/

	/**
	 * Return the name of the connector. In this case, return the constant TYPE
	 */
	@Override
	public String getConnectorType() {
		// The TYPE constant also serves as the connector's display name.
		return TYPE;
	}

	@Override
	public List<Application.Feature> getSupportedFeatures() {
		// A new list is built on each call, so a caller can change it without affecting later
		// calls. Only direct permissions and schema discovery are declared.
		List<Application.Feature> features = new ArrayList<Application.Feature>();

		features.add(Application.Feature.DIRECT_PERMISSIONS);
		features.add(Application.Feature.DISCOVER_SCHEMA);
		return features;
	}

	/**
	 * A connection to a DBMS needs to be able to test a connection
	 */
	@Override
	public void testConfiguration() throws ConnectionFailedException, ConnectorException {
		// first, test a connection
		Connection con = null;

		try {
			// The test always connects with the account schema, whichever object type is
			// configured.
			con = getConnection(getSchema("account"), null);
			checkDatabaseAccess(con);
                    // A working connection is not enough to pass the test. Any database the login
                    // is restricted from fails it, and the message lists those database names.
                    if (!Util.isEmpty(_restrictedDBList))
                    {
                        throw new ConnectorException(new Message("mssql_test_connection_exception_message").getLocalizedMessage()+_restrictedDBList);
                    }
		} catch (GeneralException e) {
			// Logging happens only at debug level, and the exception is propagated either way.
			if (_log.isDebugEnabled()) {
				_log.debug("Exception: ", e);
			}
			// A GeneralException from connecting or checking is rethrown wrapped in a
			// ConnectorException, so callers only see ConnectorException.
			throw new ConnectorException(e);
		} catch (ConnectorException e) {

			if (_log.isDebugEnabled()) {
				_log.debug("Exception: ", e);
			}
			// A ConnectorException, including the restricted-database one thrown above, is
			// rethrown unchanged after debug logging.
			throw e;
		} finally {
			/*******************************************************************
			 * we need to close this connection as it was used only for test
			 ******************************************************************/
			closeConnection(con);
		}
	}

	/**
	 * Rebuilds the privileged, restricted and invalid sets and the stack from scratch on every
	 * call, so they only reflect the latest check. They stay null until this method has run at
	 * least once.
	 */
	private void checkDatabaseAccess(Connection con) throws ConnectorException {
        List<String> _tempPriviledgedDBList = new ArrayList<String>();
        _priviledgedDBList = new HashSet<String>();
        _restrictedDBList = new HashSet<String>();
        _dbListStack = new Stack<String>();
        // invalid DB present in include or exclude list
        _invalidDBList = new HashSet<String>();
        // initialize the include exclude list
        initializeIncludedExcludeLists();
        //checking whether login which will used for other operations have valid DB access
        checkIncludedDB(con, true);
        // Iterates over a copy rather than the set itself, so the loop does not depend on whatever
        // useDatabase does to _priviledgedDBList while it runs.
        _tempPriviledgedDBList.addAll(_priviledgedDBList);
        for (String dbName : _tempPriviledgedDBList)
        {
            useDatabase(dbName, con);
        }

        if (_log.isDebugEnabled()) {
            _log.debug("User have access on following databases " + _priviledgedDBList);
        }
        // The stack is filled only after every useDatabase call, so it holds the privileged set as
        // it stands at the end. A HashSet has no defined order, so the order in which databases
        // come off the stack is not defined either.
        _dbListStack.addAll(_priviledgedDBList);
     }

	/**
	 * Both schemas use native_identity as the identity attribute and name as the display
	 * attribute. Only the account schema's roles attribute is marked as entitlement and group. The
	 * group schema's roles attribute is just multi-valued.
	 */
	@Override
	public List<Schema> getDefaultSchemas() {
		List<Schema> response = new ArrayList<Schema>();
		// Prepare account schema
		Schema account = new Schema("account", "account");
		account.setIdentityAttribute(NATIVE_IDENTITY);
		account.setDisplayAttribute(NAME);
		// Tell it we can handle permissions
		account.setIncludePermissions(true);
		account.addAttributeDefinition(NATIVE_IDENTITY, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(DATABASE_NAME, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(DATABASE_ID, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(SERVER_LOGIN, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(NAME, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(PRINICPAL_ID, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(TYPE_FIELD, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(TYPE_DESC, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(DEFAULT_SCHEMA_NAME, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(CREATE_DATE, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(MODIFY_DATE, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(OWNING_PRINCIPAL_ID, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(SID, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(IS_FIXED_ROLE, AttributeDefinition.TYPE_STRING);
		account.addAttributeDefinition(SERVER_NAME,AttributeDefinition.TYPE_STRING);
		// add roles attribute so that entitlements can be attached to account
		AttributeDefinition attribute = new AttributeDefinition("roles", AttributeDefinition.TYPE_STRING);
		// Marking roles as an entitlement and group attribute is what lets group objects be
		// attached to an account.
		attribute.setEntitlement(true);
		attribute.setGroup(true);
		attribute.setMulti(true);
		account.addAttributeDefinition(attribute);
		response.add(account);

		// prepare group schema
		Schema group = new Schema("group", "group");
		group.setIdentityAttribute(NATIVE_IDENTITY);
		group.setDisplayAttribute(NAME);
		group.setIncludePermissions(true);
		group.addAttributeDefinition(NATIVE_IDENTITY, AttributeDefinition.TYPE_STRING);
		group.addAttributeDefinition(NAME, AttributeDefinition.TYPE_STRING);
		group.addAttributeDefinition(DATABASE_NAME, AttributeDefinition.TYPE_STRING);
		group.addAttributeDefinition(DATABASE_ID, AttributeDefinition.TYPE_STRING);
		group.addAttributeDefinition(TYPE_DESC, AttributeDefinition.TYPE_STRING);
		group.addAttributeDefinition(PRINICPAL_ID, AttributeDefinition.TYPE_STRING);
		AttributeDefinition attribute1 = new AttributeDefinition("roles", AttributeDefinition.TYPE_STRING);
		// Here roles is multi-valued only. It is neither an entitlement nor a group reference.
		attribute1.setMulti(true);
		group.addAttributeDefinition(attribute1);
		group.addAttributeDefinition(SERVER_NAME,AttributeDefinition.TYPE_STRING);
		response.add(group);
		return response;

	}

	/**
	 * Of these, user, url, driverClass and the delete-login flag are marked required. The password
	 * is a secret with no default.
	 */
	@Override
	public List<AttributeDefinition> getDefaultAttributes() {
		// make a new list
		List<AttributeDefinition> response = new ArrayList<AttributeDefinition>();
		// add a definition for the user

		response.add(new AttributeDefinition("user", AttributeDefinition.TYPE_STRING,
				"Connection User", true, "sa"));
		// add a definition for the password
		response.add(new AttributeDefinition("password", AttributeDefinition.TYPE_SECRET,
				"Password"));
		// add a definition for the url
		response.add(new AttributeDefinition("url", AttributeDefinition.TYPE_STRING, "url to the database.", true,
				"jdbc:sqlserver://<server\\[instance]>:<port>"));
		// add a definition for the driver class
		response.add(new AttributeDefinition("driverClass", AttributeDefinition.TYPE_STRING, "JDBC DriverClass", true,
				"com.microsoft.sqlserver.jdbc.SQLServerDriver"));
		// Optional, with a default of 1000 rows per chunk, the same value _pageSize starts with.
		response.add(new AttributeDefinition(CHUNK_SIZE_TO_FETCH, AttributeDefinition.TYPE_INT,
				"attribute which is used for getting n number of data in one chunk while iteration", false, 1000));
		// Required, and the default "N" means a login is not deleted by default.
		response.add(new AttributeDefinition(DELETE_LOGIN_USER, AttributeDefinition.TYPE_STRING,
				"Attribute is used for deleting Login with check for corresponding DBuser", true, "N"));
		// finally return the list
		return response;
	}
}

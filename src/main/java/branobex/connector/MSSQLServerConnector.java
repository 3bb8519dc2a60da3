/*
 * Reads and provisions the logins, database users, server roles and database roles of one SQL
 * Server instance over JDBC. Each principal is named name@container, where the container is
 * @@SERVERNAME for server-level principals and a database name otherwise. Each entry point opens a
 * connection and runs getServer and checkDatabaseAccess first, because most other methods read the
 * server name and database sets those two leave behind. MssqlObjectIterator pages logins by name
 * and queues each login's database users in _roList behind it. It ends with users lacking a login,
 * or for groups emits server roles, then each stacked database's roles. Provisioning turns plan
 * requests into bracket-quoted T-SQL and records per-attribute failures on AttributeRequest
 * results.
 */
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Map;
import branobex.object.Filter;
import branobex.tools.JdbcUtil;
import java.util.Iterator;
import branobex.object.Attributes;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import branobex.object.Permission;
import java.net.ConnectException;
import branobex.object.ProvisioningResult;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import java.util.StringTokenizer;
import java.util.regex.Pattern;
import branobex.object.ProvisioningPlan.PermissionRequest;
import java.util.ListIterator;
import branobex.object.ProvisioningPlan.AccountRequest;
import java.util.NoSuchElementException;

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
	 * Set by iterateObjects and getObject to the schema being read. getAttribute and
	 * IterateNextPage test it with isAccount and isGroup to decide which columns form the paging
	 * key and whether the no-login phase applies.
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
	protected ResourceObject _next;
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
	 * IS_DATABASE and UNKNOWN_USER, like IS_SERVER above, hold the same text that checkUserType
	 * returns and getObject compares. Those methods use the string literals instead of these
	 * constants, so the values must stay equal to those literals.
	 */
	private static final String IS_DATABASE = "IS_DATABASE";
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
	 * The one placeholder is a server principal_id. The CASE turns major_id into a readable name
	 * for each class_desc, falling back to '?'. The securable subquery labels principal securables
	 * as LOGIN, SERVER ROLE or SERVER. getPerms runs the same text inline rather than through this
	 * constant.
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
	 * Takes one fixed database role name and returns one row per permission in a Permission
	 * column. getDbFixedRolePerms calls it with the literal text and tags each row with a DATABASE
	 * prefix.
	 */
	public final static String FIXED_DBROLE_PERMISSION_QUERY = "exec sp_dbfixedrolepermission ?";

	/**
	 * Lists the fixed server roles in a ServerRole column. getServerFixedRolePerms compares each
	 * one with the name of the object being built.
	 */
	public final static String FIXED_SERVERROLE_QUERY = "exec sp_helpsrvrole";

	/**
	 * Takes one fixed server role name and returns its Permission rows, which
	 * getServerFixedRolePerms stores with a SERVER prefix in the same format as database
	 * fixed-role entries.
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
	 * These names are both column aliases in the queries and attribute names in the default
	 * schemas. The attribute builder matches them by name, so renaming one here means changing the
	 * matching alias in every query whose rows become resource objects.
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

	private static final Log _log = LogFactory.getLog(MSSQLServerConnector.class);

    /*************************************************************************
	 * SQLServer's attribute builder
   **/ private final SqlServerAttributeBuilder attributeBuilder;

	// list for include or exclude filtration
	private List<String> includedDatabases;
	/**
	 * initializeIncludedExcludeLists replaces both lists on every checkDatabaseAccess call. An
	 * empty include list puts every database that is not excluded in scope. A non-empty include
	 * list decides on its own, and the exclude list is then ignored.
	 */
	private List<String> excludedDatabases;

	/**
	 * Constructor
	 */
	public MSSQLServerConnector(Application application) {
		super(application);
		// Copies result set columns onto the schema's attributes. getSingleDatabaseUser,
		// getDBUsersForLoginUser and buildObjectInternal apply its output first and then add or
		// overwrite their own keys, such as native_identity and the login columns.
		this.attributeBuilder = new SqlServerAttributeBuilder();
		// list for include or exclude filtration
		this.includedDatabases = new ArrayList<String>();
		this.excludedDatabases = new ArrayList<String>();
		// Created once per connector instance. checkIncludedDB only adds names to it, apart from
		// removing excluded ones, so names read by one call remain known to checkUserType, enable,
		// disable and delete in later calls on the same instance.
		this._dbNameList = new HashSet<>();
		// Maps each database name to its database_id as text, filled from sys.databases. The user,
		// role and permission queries bind that text as their database_id column or as the
		// database argument of OBJECT_NAME.
		this.hMapDBData = new HashMap<String, String>();
		// true means rows are read as logins. iterateObjects clears it only for group aggregation;
		// getObject sets it true for accounts and leaves it unchanged for groups.
		// buildObjectInternal, getSQLLoginData, IterateSQLData and getDirectPermissions branch on
		// it.
		this._isObjectTypeAccount = true;
		// Switches processAccount from paging logins to draining the users without a login.
		// getNextChunkofUsers sets it to true the first time a login page comes back empty.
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
		return TYPE;
	}

	@Override
	public List<Application.Feature> getSupportedFeatures() {
		// Only DIRECT_PERMISSIONS and DISCOVER_SCHEMA are reported. A new list is built on every
		// call, so a caller may change the returned list without affecting later calls.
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
			// The account schema and null options are used only to open the connection. Nothing
			// else is read from the schema during the test.
			con = getConnection(getSchema("account"), null);
			// Loads all databases, applies the include and exclude lists and tries USE on each
			// database in scope. A database the login cannot open, or one that is offline, moves
			// to _restrictedDBList instead of failing here.
			checkDatabaseAccess(con);
                    // Any database left in _restrictedDBList fails the test. The set is appended
                    // to the localized message, so a login without access to Sales yields that
                    // message followed by [Sales].
                    if (!Util.isEmpty(_restrictedDBList))
                    {
                        throw new ConnectorException(new Message("mssql_test_connection_exception_message").getLocalizedMessage()+_restrictedDBList);
                    }
		} catch (GeneralException e) {
			if (_log.isDebugEnabled()) {
				_log.debug("Exception: ", e);
			}
			// A GeneralException from getConnection is wrapped so callers only see
			// ConnectorException. A ConnectorException, such as the restricted-database failure
			// above, is logged and rethrown unchanged by the next catch.
			throw new ConnectorException(e);
		} catch (ConnectorException e) {

			if (_log.isDebugEnabled()) {
				_log.debug("Exception: ", e);
			}
			throw e;
		} finally {
			/*******************************************************************
			 * we need to close this connection as it was used only for test
			 ******************************************************************/
			closeConnection(con);
		}
	}

	private void checkDatabaseAccess(Connection con) throws ConnectorException {
        List<String> _tempPriviledgedDBList = new ArrayList<String>();
        // The privileged, restricted and invalid sets and the database stack are all rebuilt on
        // every call. They therefore reflect only the current include and exclude settings and the
        // latest USE results, not those of earlier calls.
        _priviledgedDBList = new HashSet<String>();
        _restrictedDBList = new HashSet<String>();
        _dbListStack = new Stack<String>();
        // invalid DB present in include or exclude list
        _invalidDBList = new HashSet<String>();
        // initialize the include exclude list
        initializeIncludedExcludeLists();
        //checking whether login which will used for other operations have valid DB access
        checkIncludedDB(con, true);
        // A copy is iterated because useDatabase removes inaccessible names from
        // _priviledgedDBList itself. Removing from a HashSet while iterating it directly would
        // make the iterator throw ConcurrentModificationException.
        _tempPriviledgedDBList.addAll(_priviledgedDBList);
        for (String dbName : _tempPriviledgedDBList)
        {
            // Each USE leaves the connection on that database. After the loop the connection's
            // current database is the last one that could be opened, which matters for any later
            // statement that uses unqualified sys views.
            useDatabase(dbName, con);
        }

        if (_log.isDebugEnabled()) {
            _log.debug("User have access on following databases " + _priviledgedDBList);
        }
        // The stack receives the surviving databases in the set's iteration order. processGroup
        // pops one database each time a result set runs out and lists that database's roles.
        _dbListStack.addAll(_priviledgedDBList);
     }

	@Override
	public List<Schema> getDefaultSchemas() {
		// Both schemas use native_identity, in the form name@container, as identity and name for
		// display. Both ask for permissions, which getPerms gathers as strings and
		// getDirectPermissions turns into Permission objects under directPermissions.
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
		// On accounts, roles is the multi-valued group entitlement. Its values are role@container
		// strings, produced by getDirectPermissions when reading and split back apart by
		// parseRoleList when provisioning.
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
		// On groups, roles is multi-valued but not an entitlement. It holds the memberships of the
		// role itself, in the same role@container form.
		AttributeDefinition groupRoles = new AttributeDefinition("roles", AttributeDefinition.TYPE_STRING);
		groupRoles.setMulti(true);
		group.addAttributeDefinition(groupRoles);
		group.addAttributeDefinition(SERVER_NAME,AttributeDefinition.TYPE_STRING);
		response.add(group);
		return response;

	}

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
		// chunkToFetch is the page size that iterateObjects and IterateSQLData pass to setMaxRows.
		// Under JDBC a value of 0 means no row limit, so a single page would then hold every
		// login.
		response.add(new AttributeDefinition(CHUNK_SIZE_TO_FETCH, AttributeDefinition.TYPE_INT,
				"attribute which is used for getting n number of data in one chunk while iteration", false, 1000));
		// Read by delete for login deletes. N drops a login only when sp_helplogins reports no
		// database user for it. Y drops it without that check. Any other value drops nothing, and
		// an unset value is an error.
		response.add(new AttributeDefinition(DELETE_LOGIN_USER, AttributeDefinition.TYPE_STRING,
				"Attribute is used for deleting Login with check for corresponding DBuser", true, "N"));
		// finally return the list
		return response;
	}

    /**
     * Loads the included and excluded database lists and sorts them.
     */
    private void initializeIncludedExcludeLists() {
        // Both attributes are comma-separated database names, for example Sales,HR for two
        // databases. Matching against them later uses List.contains, so it is exact and
        // case-sensitive.
        this.includedDatabases = getDatabaseList("includeDatabases");
        this.excludedDatabases = getDatabaseList("excludeDatabases");

        // Sorting only orders the lists. Every lookup uses contains, and invalid names are
        // gathered into a HashSet, so the sort does not change which databases end up in scope or
        // are reported.
        if (!this.includedDatabases.isEmpty()) {
            Collections.sort(this.includedDatabases);
        }
        if (!this.excludedDatabases.isEmpty()) {
            Collections.sort(this.excludedDatabases);
        }
    }

    /**
     * Reads a comma-separated list of database names from the given attribute.
     */
    private List<String> getDatabaseList(String attributeName) {
        // The attribute value is cast to String, so a configured value of any other type raises
        // ClassCastException here.
        String databaseList = (String) getAttribute(attributeName);
        // Null or whitespace-only text gives an immutable empty list instead of a list holding one
        // blank name, so an empty setting means no filtering.
        return isStringEmpty(databaseList) ? Collections.emptyList() : Util.csvToList(databaseList);
    }

    private boolean isStringEmpty(String string) {
        return string == null || string.trim().length() == 0;
    }

    @Override
    public JDBCConnector.JDBCObjectIterator iterateObjects(String objectType, Filter filter, Map<String, Object> options) throws ConnectorException {
        if (this._log.isDebugEnabled()) {
            this._log.debug("Enter in IterateObject method");

        }
        Schema schema = getSchema(objectType);
        try {
            // _finalSchema and conn are instance fields that helper methods and the iterator go on
            // reading after this call returns. Later calls that open a connection store it in the
            // same conn field.
            this._finalSchema = schema;
            this.conn = null;
            // On success this connection stays open for the iterator, and the iterator's close
            // method closes it. Every failure path below closes it here instead.
            this.conn = getConnection(schema, options);
            // Here databases are loaded before getServer runs, the reverse of getObject's order.
            // Both must finish before any query below, because the queries and helpers read the
            // server name and the database sets.
            checkDatabaseAccess(this.conn);

            getServer(this.conn);
            PreparedStatement preparedStatement = null;
            String sql = null;
            boolean success = false;

            // _roList buffers the database users found while each login is built. processAccount
            // hands them out before it reads the next login row.
            this._roList = new ArrayList();
            // Paging starts after a blank name so the first chunk begins at the lowest name.
            this.finalObjectName = " ";


            // Only "group" clears the flag, and any other type sets it. getSQLLoginData reads it
            // on the next line, so this must come first.
            if (objectType.equals("group")) {
                this._isObjectTypeAccount = false;
            } else {
                this._isObjectTypeAccount = true;
            }
            // Picks the login query or the server-role query from _isObjectTypeAccount, which the
            // branch just above has set.
            String sqlLoginData = getSQLLoginData();
            sql = sqlLoginData;
            if (this._log.isDebugEnabled()) {
                this._log.debug("Login Query is " + sqlLoginData);
            }
            preparedStatement = getStatement(this.conn, sql);
            // The starting key goes through escapeSpecialCharactor before it is bound. Later keys
            // come straight from the result set in populateLastObjectName without escaping.
            if (this.finalObjectName != null)
                this.finalObjectName = JdbcUtil.escapeSpecialCharactor(this.finalObjectName, JdbcUtil.ConnectorType.MSSQLServerConnector);
            // The login query's only placeholder is the name after which the page starts. With the
            // blank key every login name sorts above it, so the first page starts at the lowest
            // name and proceeds in name order.
            preparedStatement.setString(1, this.finalObjectName);
            // The server-role query compares key@server with the key in ?+'@'+database_name > ?,
            // so both placeholders take the same value. With the blank key every server role
            // qualifies.
            if (objectType.equals("group")) {
                preparedStatement.setString(2, this.finalObjectName);
            }
            // The same size is reused by IterateSQLData for every later page, so each login page
            // holds at most this many rows.
            this._pageSize = getIntAttribute("chunkToFetch");
            preparedStatement.setMaxRows(this._pageSize);
            // execute returns false when the first result is an update count. In that case there
            // is no result set for the iterator to read, so the call fails here.
            success = preparedStatement.execute();
            if (!success) {
                throw new ConnectorException("SQL query failed.");
            }
            ResultSet resultSet = preparedStatement.getResultSet();
            // The iterator takes over the statement, result set and connection. No rows are read
            // until the first hasNext call advances the result set.
            this.iterator = new MssqlObjectIterator(schema, preparedStatement, resultSet, this.conn, options, filter, objectType);
        } catch (SQLException e) {
            if (this._log.isDebugEnabled()) {
                this._log.debug("SQL Exception: ", e);
            }
            closeConnection(this.conn);
            throw new ConnectorException(e);
        } catch (GeneralException e2) {
            if (this._log.isDebugEnabled()) {
                this._log.debug("General Exception: ", e2);
            }
            closeConnection(this.conn);
            throw new ConnectorException(e2);
        } catch (Exception e3) {
            if (this._log.isDebugEnabled()) {
                this._log.debug("General Exception: ", e3);
            }
            closeConnection(this.conn);
            throw new ConnectorException(e3);
        }

        return this.iterator;
    }


    /**
     * Returns the login query for accounts, otherwise the server role query.
     */
    private String getSQLLoginData() throws Exception {
        String response = null;
        // The account query returns every server principal except server roles whose name sorts
        // after the bound key, ordered by name, so the last name of one page becomes the key for
        // the next. The group query returns server roles only, with database_name set to
        // @@servername and database_id to '0'.
        if (this._isObjectTypeAccount) {
            response = "SELECT @@servername AS database_name, @@servername AS server_name, '0' AS database_id,'server' AS principal_type, name collate database_default AS name, principal_id, principal_id AS Login_ID,null as owning_principal_id, null as owning_principal_name,sid, type_desc collate database_default AS type_desc, null as type, create_date, modify_date, null as is_fixed_role,null AS default_schema_name,default_database_name collate database_default AS default_database_name,  default_language_name collate database_default AS default_language_name, name collate database_default AS server_login ,is_disabled As is_disabled , type As Login_type,type_desc  As Login_type_desc  FROM master.sys.server_principals  WHERE type_desc <> 'SERVER_ROLE' and name > ?  order by name  ";
        } else {
            response = "SELECT * FROM (SELECT @@servername AS database_name, @@servername AS server_name, '0' AS database_id, dp.name collate database_default as name, dp.principal_id, null AS owning_PID, null AS owning_principal_name, dp.type collate database_default as type, dp.type_desc collate database_default as type_desc, dp.default_database_name collate database_default as default_schema_name, dp.create_date, dp.modify_date, null AS owning_principal_id, dp.sid, null AS is_fixed_role FROM sys.server_principals dp WHERE dp.type_desc = 'SERVER_ROLE')finalTable WHERE ?+'@'+database_name> ? order by name";
        }
        return response;
    }

    public String checkUserType(String checkString) {
        // Looks up the container first in _dbNameList, exact and case-sensitive, then compares it
        // with serverName ignoring case. For example, Sales gives IS_DATABASE, and srv01 on a
        // server named SRV01 gives IS_SERVER. A database whose name equals the server name counts
        // as a database. getServer must have set serverName first.
        String userType = "UNKNOWN_USER";
        if (this._dbNameList != null) {
            if (this._dbNameList.contains(checkString)) {
                userType = "IS_DATABASE";
            } else if (this.serverName.equalsIgnoreCase(checkString)) {
                userType = "IS_SERVER";
            }
        }
        return userType;
    }


    @Override
    public ResourceObject getObject(String objectType, String nativeIdentity, Map<String, Object> options) throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        Schema schema = getSchema(objectType);
        this._finalSchema = schema;

        this._roList = new ArrayList();
        ResourceObject newServerRoleObject = null;
        String identity = null;
        String servername = null;
        String usertype = null;
        try {
            // Opens its own connection in the shared conn field. The finally block always closes
            // and clears it, so the returned object is fully built before the method returns.
            this.conn = getConnection(schema, options);
            getServer(this.conn);
            checkDatabaseAccess(this.conn);
            int delimiterIndex = 0;
            // Only the first @ splits the identity. bob@Sales gives identity bob and container
            // Sales, while a@b@c gives a and b@c. Both parts are trimmed before use.
            delimiterIndex = nativeIdentity.indexOf("@");
            if (delimiterIndex == -1) {
                throw new ConnectorException("Object not received in proper format ");
            }
            identity = nativeIdentity.substring(0, delimiterIndex).trim();
            servername = nativeIdentity.substring(delimiterIndex + 1).trim();
            if (this._log.isDebugEnabled()) {
                this._log.debug("identity " + identity + " servername " + servername);
            }
            usertype = checkUserType(servername);
            // For accounts, an unknown container is an error. For groups, an unknown container
            // falls through and getObject returns null without an exception.
            if (objectType.equals("account")) {
                this._isObjectTypeAccount = true;
                if (usertype.equals("UNKNOWN_USER")) {
                    throw new ConnectorException(" Either database name is incorect of the server name is incorrect ");
                }
                if (this._log.isDebugEnabled()) {
                    this._log.debug("found usertype " + usertype);
                }
                if (usertype.equals("IS_DATABASE")) {
                    // Database users are looked up inside the named database. The returned
                    // object's identity is then reset to the caller's exact nativeIdentity,
                    // including any surrounding spaces.
                    newServerRoleObject = getSingleDatabaseUser(identity, servername, this.conn, schema);
                    newServerRoleObject.setIdentity(nativeIdentity);
                } else if (usertype.equals("IS_SERVER")) {
                    // The login is returned with all of its database users, server roles and
                    // permissions attached.
                    newServerRoleObject = getSingleLoginUser(identity, this.conn, schema);
                    newServerRoleObject.setIdentity(nativeIdentity);
                }
            } else if (!usertype.equals("UNKNOWN_USER")) {
                if (this._log.isDebugEnabled()) {
                    this._log.debug("found usertype " + usertype);
                }
                // Groups resolve to a server role or a database role, depending on whether the
                // container is the server or a database.
                newServerRoleObject = getSingleServerRole(identity, usertype, servername, this.conn, schema);
            }
        } catch (GeneralException e) {
            if (this._log.isErrorEnabled()) {
                this._log.error("Exception occurred in getObject method " + e);
            }
            // Only the message survives. The cause chain and the type of the GeneralException are
            // not carried into the new ConnectorException.
            throw new ConnectorException(e.getMessage());
        } finally {
            closeConnection(this.conn);
            this.conn = null;
        }
        return newServerRoleObject;
    }

    private ResourceObject getSingleServerRole(String roleName, String roleType, String dbName, Connection connection, Schema schema) throws ConnectorException, ObjectNotFoundException {
        ResourceObject resourceObject = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String sql = null;
            // IS_SERVER reads server roles by exact name. Any other level reads the named
            // database's principals by name, and that query does not restrict the match to roles.
            if (roleType.equalsIgnoreCase("IS_SERVER")) {
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT * FROM (SELECT @@servername AS database_name, @@servername AS server_name, '0' AS database_id, dp.name collate database_default as name, dp.principal_id, null AS owning_PID, null AS owning_principal_name, dp.type collate database_default as type, dp.type_desc collate database_default as type_desc, dp.default_database_name collate database_default as default_schema_name, dp.create_date, dp.modify_date, null AS owning_principal_id, dp.sid, null AS is_fixed_role FROM sys.server_principals dp WHERE dp.type_desc = 'SERVER_ROLE')finalTable WHERE name = ?");
                sql = sb.toString();
                if (this._log.isDebugEnabled()) {
                    this._log.debug("getSingleServerRole query is  " + sql);
                }
                preparedStatement = getStatement(connection, sql);
                preparedStatement.setString(1, roleName);

                resultSet = executeStatement(preparedStatement, true);
            } else {
                // The database name is placed inside a bracketed identifier, so a closing bracket is doubled.
                String quotedDbName = dbName.replace("]", "]]");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("SELECT ? AS database_name, @@servername AS server_name, ? AS database_id, dp.name collate database_default as name, dp.principal_id, dp.owning_principal_id as owning_PID, owner.name collate database_default AS owning_principal_name, dp.type collate database_default as type, dp.type_desc collate database_default as type_desc, dp.default_schema_name collate database_default as default_schema_name,dp.create_date, dp.modify_date, dp.owning_principal_id, dp.sid,dp.is_fixed_role FROM [").append(quotedDbName).append("].sys.database_principals dp LEFT JOIN [").append(quotedDbName).append("].sys.database_principals owner ON dp.owning_principal_id = owner.principal_id WHERE dp.name = ?");
                sql = sb2.toString();
                preparedStatement = getStatement(connection, sql);
                // hMapDBData supplies the database_id text. A name that checkIncludedDB never saw
                // binds null, and the database_id column then comes back null.
                String databaseId = this.hMapDBData.get(dbName);
                preparedStatement.setString(1, dbName);
                preparedStatement.setString(2, databaseId);
                preparedStatement.setString(3, roleName);
                resultSet = executeStatement(preparedStatement, true);
            }
            // Only the first matching row is used. No row becomes ObjectNotFoundException, which
            // the first catch below logs and rethrows unchanged.
            if (!resultSet.next()) {
                throw new ObjectNotFoundException("Login Role " + roleName + " not found on server");
            }
            resourceObject = new ResourceObject();
            String loginRole = resultSet.getString("name");
            String roleServerName = resultSet.getString("server_name");
            String databaseName = resultSet.getString("database_name");
            String typeDesc = resultSet.getString("type_desc");
            resourceObject.put("name", loginRole);
            // For a server role database_name is @@servername, so the identity looks like
            // sysadmin@SRV01. For a database role it looks like db_owner@Sales.
            resourceObject.put("native_identity", loginRole + "@" + databaseName);
            resourceObject.put("database_name", databaseName);
            resourceObject.put("type_desc", typeDesc);
            resourceObject.put("server_name", roleServerName);
            // getPerms chooses between the server and database permission queries by comparing
            // database_name with server_name. The two are equal here only for server roles.
            if (schema.includePermissions()) {
                getPerms(this.conn, resourceObject);
            }
            // Reformats roles into role@database and raw permissions into Permission objects. The
            // identity is rewritten only when _isObjectTypeAccount is false, a flag this path
            // reads but does not set.
            getDirectPermissions(resourceObject);
        } catch (ObjectNotFoundException e) {
            if (this._log.isErrorEnabled()) {
                this._log.error("Exception occurred while getting single serverRole " + e);
            }
            throw e;
        } catch (Exception e2) {
            if (this._log.isErrorEnabled()) {
                this._log.error("Exception occurred while getting single serverRole " + e2);
            }
            throw new ConnectorException(e2.getMessage());
        } finally {
            JdbcUtil.closeStatement(preparedStatement);
            JdbcUtil.closeResult(resultSet);
        }
        return resourceObject;
    }

    private ResourceObject getSingleLoginUser(String loginName, Connection connection, Schema schema) throws ConnectorException, ObjectNotFoundException {
        ResourceObject resourceObject = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        ArrayList dbusersList = null;
        try {
            String sql = null;
            StringBuilder sb = new StringBuilder();
            // The query filters only by name, so any server principal type can match.
            // database_name is aliased to @@servername, so the object counts as server-level in
            // later steps.
            sb.append("SELECT @@servername AS database_name, @@servername AS server_name, '0' AS database_id,'server' AS principal_type, name collate database_default AS name, principal_id, principal_id AS Login_ID,null as owning_principal_id, null as owning_principal_name,sid, type_desc collate database_default AS type_desc, null as type, create_date, modify_date, null as is_fixed_role,null AS default_schema_name,default_database_name collate database_default AS default_database_name,  default_language_name collate database_default AS default_language_name, name collate database_default AS server_login ,is_disabled As is_disabled , type As Login_type,type_desc  As Login_type_desc  FROM master.sys.server_principals  WHERE name = ?");
            sql = sb.toString();
            if (this._log.isDebugEnabled()) {
                this._log.debug("getSingleLoginUser query is  " + sql);
            }
            preparedStatement = getStatement(connection, sql);
            preparedStatement.setString(1, loginName);
            resultSet = executeStatement(preparedStatement, true);
            if (!resultSet.next()) {
                throw new ObjectNotFoundException("Login User " + loginName + " not found on server");
            }
            dbusersList = new ArrayList();
            resourceObject = new ResourceObject();
            String loginServerName = resultSet.getString("server_name");
            // The identity is login@server_name, for example sa@SRV01. The server part is taken
            // from the row, not from the container in the request.
            resourceObject.put("native_identity", loginName + "@" + loginServerName);
            resourceObject.put("name", resultSet.getString("name"));
            resourceObject.put("server_name", resultSet.getString("SERVER_NAME"));
            // Setting database_name to the server name is what makes getRoles and getPerms take
            // their server-level queries for this object.
            resourceObject.put("database_name", resultSet.getString("SERVER_NAME"));
            String loginId = resultSet.getString("Login_ID");
            String loginType = resultSet.getString("Login_type");
            String loginTypeDesc = resultSet.getString("Login_type_desc");
            String disabled = resultSet.getString("is_disabled");
            String principalId = resultSet.getString("principal_id");
            String typeDesc = resultSet.getString("type_desc");
            resourceObject.put("login_id", loginId);
            resourceObject.put("login_type", loginType);
            resourceObject.put("login_type_desc", loginTypeDesc);
            resourceObject.put("login_is_disabled", disabled);
            resourceObject.put("principal_id", principalId);
            resourceObject.put("type_desc", typeDesc);
            // Walks every privileged database for users mapped to this login. Each user@database
            // is added to dbusersList, and each user's full object is also queued in _roList.
            getDBUsersForLoginUser(loginId, loginName, this.conn, schema, dbusersList);
            // is_disabled arrives as text. "1" marks the login disabled, and any other text marks
            // it enabled.
            if (disabled.equals("1")) {
                resourceObject.put("IIQDisabled", new Boolean(true));
            } else {
                resourceObject.put("IIQDisabled", new Boolean(false));
            }
            resourceObject.put("IIQMultiplexIdentity", resourceObject.get("native_identity"));
            resourceObject.setAttribute("DBUser", dbusersList);
            if (this._log.isDebugEnabled()) {
                this._log.debug(" DB List for loginuser " + loginName + "is " + dbusersList);
            }
            // Server role memberships are read from sys.server_role_members, because database_name
            // equals server_name on this object.
            getRoles(this.conn, resourceObject);
            if (schema.includePermissions()) {
                getPerms(this.conn, resourceObject);
            }
            getDirectPermissions(resourceObject);
            resourceObject.setAttribute("DBUser", dbusersList);
        } catch (ObjectNotFoundException e) {
            if (this._log.isErrorEnabled()) {
                this._log.error("Exception occurred in getSingleLoginUser method " + e);
            }
            throw e;
        } catch (ConnectorException e2) {
            if (this._log.isErrorEnabled()) {
                this._log.error("Exception occurred in getSingleLoginUser method " + e2);
            }
            throw e2;
        } catch (Exception e3) {
            if (this._log.isErrorEnabled()) {
                this._log.error("Exception occurred in getSingleLoginUser method " + e3);
            }
            throw new ConnectorException(e3.getMessage());
        } finally {
            JdbcUtil.closeStatement(preparedStatement);
            JdbcUtil.closeResult(resultSet);
        }
        return resourceObject;
    }

    /**
     * Get a single database user by name.
     */
    private ResourceObject getSingleDatabaseUser(String dbUser, String dbName, Connection connection, Schema schema) throws ConnectorException, ObjectNotFoundException {

        // Prepare the SQL Statement
        PreparedStatement statement 		= null;
        ResultSet result 	   				= null;
        ResourceObject ro                   = null;
        try {

            // USE switches the connection to the database first. The unqualified sys views inside
            // the later permission queries therefore resolve in this database.
            useDatabase(dbName, connection);

            // closing brackets are doubled so the name stays inside the quoted identifier
            String quotedDbName = String.valueOf(dbName).replace("]", "]]");

            StringBuilder sqlBuilder = new StringBuilder();
            // The RIGHT JOIN keeps database users whose sid has no server login, returning null
            // login columns for them. Roles are excluded by type_desc, so only users can match the
            // name.
            sqlBuilder.append("SELECT dp.create_date, ?  AS database_id, ")
                    .append(" ? AS database_name, ")
                    .append(" dp.default_schema_name collate database_default as default_schema_name, ")
                    .append(" dp.is_fixed_role,")
                    .append("sp.principal_id as Login_ID,")
                    .append("sp.is_disabled as Login_is_disabled, ")
                    .append("sp.type as login_type, ")
                    .append(" sp.type_desc as login_type_desc, ")
                    .append("dp.modify_date,")
                    .append("dp.name collate database_default AS name, dp.principal_id , sp.name as server_login,")
                    .append(" @@servername AS server_name,")
                    .append("dp.type ,")
                    .append("dp.owning_principal_id , sp.sid , dp.type_desc ")
                    .append(" FROM [")
                    .append(quotedDbName).append("].sys.server_principals sp ")
                    .append("RIGHT JOIN [")
                    .append(quotedDbName).append("].sys.database_principals dp ")
                    .append(" ON sp.sid = dp.sid ")
                    .append(" LEFT JOIN [")
                    .append(quotedDbName).append("].sys.database_principals owner ")
                    .append(" ON dp.owning_principal_id = owner.principal_id")
                    .append(" WHERE dp.type_desc <> 'DATABASE_ROLE' ")
                    .append(" AND dp.type_desc <> 'APPLICATION_ROLE' ")
                    .append(" AND dp.name = ? ");
            String sql = sqlBuilder.toString();
            if(_log.isDebugEnabled()) {
                _log.debug("getSingleDatabaseUser query is  " + sql);
            }

            // Bind order is the database_id text, the database name, then the user name, matching
            // the three placeholders in the order they appear.
            String id = hMapDBData.get(dbName);
            // get the statement from the base class
            statement = getStatement(connection, sql);
            statement.setString(1, id);
            statement.setString(2, dbName);
            statement.setString(3, dbUser);

            //execute the statement and save the results for processing
            result = executeStatement(statement, true);

            if (!result.next()) {
                throw new ObjectNotFoundException("Database User " + dbUser + " not found in database " + dbName);
            } else {
                //build the resource object
                ro = new ResourceObject();

                // The name is read back from the row, so the identity uses the stored spelling
                // rather than the spelling in the request.
                dbUser = result.getString("name");
                String fullName = dbUser + "@" + dbName;
                ro.setDisplayName(fullName);
                ro.setIdentity(fullName);
                ro.setAttribute("name", dbUser);
                // native_identity is set again after the builder's attributes are applied, so the
                // name@database value is the one that remains on the object.
                Attributes attrs = attributeBuilder.buildAttributes(schema, result);
                ro.setAttributes(attrs);
                ro.setAttribute("native_identity", fullName);
                String loginname = result.getString("server_login");
                // The multiplex identity names the login, for example bob@SRV01. A user without a
                // login gets the text null before the @, through string concatenation.
                ro.setAttribute("IIQMultiplexIdentity",loginname+"@"+result.getString("server_name"));

                String loginid = result.getString("Login_ID");
                String logintype = result.getString("Login_type");
                String logintypedesc = result.getString("Login_type_desc");
                String disabled = result.getString("Login_is_disabled");

                ro.put("login_id", loginid);
                ro.put("login_type", logintype);
                ro.put("login_type_desc", logintypedesc);
                ro.put("login_is_disabled", disabled);

                // Login_is_disabled is null for users without a login, which gives IIQDisabled
                // false. "1" gives true, and "0" leaves IIQDisabled unset.
                if (Util.isNotNullOrEmpty(disabled))
                {
                    if (disabled.equals("1"))
                        ro.put("IIQDisabled", new Boolean(true));
                }
                else {
                    ro.put("IIQDisabled", new Boolean(false));
                }
                // getRoles and getPerms use the conn field rather than the parameter. getObject
                // set that field to this same connection before calling here.
                getRoles(conn,ro);
                // The object is also queued in _roList, the buffer that the iterator drains.
                _roList.add(ro);
                if (schema.includePermissions())
                    getPerms(conn, ro);
                getDirectPermissions(ro);
            }
        }
        catch(ObjectNotFoundException ex) {
            if (_log.isErrorEnabled()) {
                _log.error("Exception occurred in getSingleDatabaseUser method " + ex);
            }
            throw ex;
        }
        catch(ConnectorException exception) {
            if (_log.isErrorEnabled()) {
                _log.error("Exception occurred in getSingleDatabaseUser method " + exception);
            }
            throw exception;
        }

        catch (Exception e){
            if (_log.isErrorEnabled()) {
                _log.error("Exception occurred in getSingleDatabaseUser method " + e);
            }
            throw new ConnectorException(e.getMessage());
        }
        finally {
            JdbcUtil.closeStatement(statement);
            JdbcUtil.closeResult(result);
        }

        return ro;
    }
    private ResourceObject buildObjectInternal(Schema schema, ResultSet results, Connection conn)
            throws ConnectorException {

        // getId goes through getAttribute, which also records the escaped name@database key in
        // _finalObjectName as a side effect.
        String id = getId(schema, results);
        String displayAttr = schema.getDisplayAttribute();
        String name = getAttribute(displayAttr,results);
        String type = schema.getObjectType();
        //build the resource object
        ResourceObject object = new ResourceObject(id, name, type);

        // set the rest of the values from the attributes to generate
        Attributes attrs = attributeBuilder.buildAttributes(schema, results);
        object.setAttributes(attrs);

        try {
            // Without a native_identity attribute in the schema, the object keeps only the
            // builder's attributes plus any permissions.
            if (schema.getAttributeType("native_identity") != null) {
                if (_isObjectTypeAccount) {
                    String loginName = results.getString("name");
                    ArrayList dbusersList = new ArrayList<String>();
                    // For accounts the identity becomes name@server_name, for example sa@SRV01.
                    // This replaces the name@database_name value that getId produced.
                    object.put("native_identity", object.get("name") + "@" +results.getString("server_name"));
                    object.put("name", results.getString("name"));

                    String loginid = results.getString("Login_ID");
                    String logintype = results.getString("Login_type");
                    String logintypedesc = results.getString("Login_type_desc");
                    // The login query names this column is_disabled, while the database user
                    // queries use Login_is_disabled.
                    String disabled = results.getString("is_disabled");

                    object.put("login_id", loginid);
                    object.put("login_type", logintype);
                    object.put("login_type_desc", logintypedesc);
                    object.put("login_is_disabled", disabled);
                    // Queues this login's database users in _roList. processAccount returns them
                    // before reading the next login row, so each login is followed by its own
                    // users in the aggregation.
                    getDBUsersForLoginUser(loginid, loginName, conn,schema , dbusersList);
                    if(disabled.equals("1"))
                        object.put("IIQDisabled", new Boolean(true));
                    else
                        object.put("IIQDisabled", new Boolean(false));
                    object.put("IIQMultiplexIdentity", object.get("native_identity"));
                    object.setAttribute("DBUser", dbusersList);
                    if(_log.isDebugEnabled())
                        _log.debug(" DB List for loginuser " +loginName +"is "+ dbusersList);
                    // Roles are read at server level, because the login query aliases
                    // database_name to @@servername.
                    getRoles(conn,object);
                    object.setAttribute("DBUser", dbusersList);

                }
                else
                {
                    // Groups keep the display name as native_identity here. getDirectPermissions
                    // later rewrites the identity to name@database_name while _isObjectTypeAccount
                    // is false.
                    String loginRole = results.getString("name");
                    object.put("name", loginRole);
                    object.put("native_identity", name);
                }
            }
            else if(_log.isDebugEnabled()) {
                _log.debug("  Cannot find native_identity attribute " + schema.getAttributeType("native_identity"));
            }
            if (schema.includePermissions())
                getPerms(conn,object);

            // Runs for both accounts and groups. It suffixes roles, converts permissions and
            // clears the raw permissions list.
            getDirectPermissions(object);
        }catch(ConnectorException exception) {
            if (_log.isErrorEnabled()) {
                _log.error("Exception occurred in  buildObjectInternal method " + exception);
            }
            throw exception;
        }
        catch (SQLException sqlExp ) {
            if(_log.isErrorEnabled()) {
                _log.error("Exception occurred in  buildObjectInternal method " + sqlExp);
            }
            throw new ConnectorException("SQLException occurred in  buildObjectInternal method " + sqlExp.getMessage());
        }
        catch(Exception Exp) {
            if (_log.isErrorEnabled()) {
                _log.error("Exception occurred in  buildObjectInternal method " + Exp);
            }
            throw new ConnectorException("Exception occurred in  buildObjectInternal method " + Exp.getMessage());
        }
        return object;

    }

    public void getDBUsersForLoginUser(String principle_id, String loginname, Connection connection,Schema schema , ArrayList<String> arr) throws Exception
    {

        PreparedStatement statement = null;
        ResultSet result = null;
        String query = null;
        String dbName = null;
        try
        {
            ResourceObject ro = null;
            // Iterates the live privileged set. Each database gets its own USE and query, and the
            // statement and result are closed before the next database.
            Iterator _priviledgedDBListIterator = _priviledgedDBList.iterator();
            while(_priviledgedDBListIterator.hasNext()) {
                dbName = (String) _priviledgedDBListIterator.next();
                useDatabase(dbName, connection);
                query = getDBUserQuery(dbName);
                if (_log.isDebugEnabled())
                    _log.debug("getDBUsersForLoginUser query=>" + query);
                String id = hMapDBData.get(dbName);
                statement = getStatement(connection, query);
                // Placeholders are the database_id text, the database name, then the login's
                // principal_id. getDBUserQuery matches that id against sp.principal_id.
                statement.setString(1, id);
                statement.setString(2, dbName);
                statement.setString(3, principle_id);
                result = executeStatement(statement, true);
                while (result.next()) {
                    ro = new ResourceObject();
                    String dbUser = result.getString("name");
                    // Each user becomes user@database, for example bob@Sales. That text is both
                    // the object identity and the entry added to the DBUser list.
                    String fullName = dbUser + "@" + dbName;
                    ro.setDisplayName(fullName);
                    ro.setIdentity(fullName);
                    ro.setAttribute("name", dbUser);
                    Attributes attrs = attributeBuilder.buildAttributes(schema, result);
                    ro.setAttributes(attrs);
                    ro.setAttribute("native_identity", fullName);
                    // The multiplex identity ties the user to its login, for example bob@SRV01, so
                    // the user is grouped with that login's account.
                    ro.setAttribute("IIQMultiplexIdentity", loginname+"@"+result.getString("server_name"));
                    String loginid = result.getString("Login_ID");
                    String logintype = result.getString("Login_type");
                    String logintypedesc = result.getString("Login_type_desc");
                    String disabled = result.getString("Login_is_disabled");

                    ro.put("login_id", loginid);
                    ro.put("login_type", logintype);
                    ro.put("login_type_desc", logintypedesc);
                    ro.put("login_is_disabled", disabled);

                    // "1" marks the user's login disabled; any other value marks it enabled.
                    if(disabled.equals("1"))
                        ro.put("IIQDisabled", new Boolean(true));
                    else
                        ro.put("IIQDisabled", new Boolean(false));
                    getRoles(conn,ro);
                    // The user is queued for the iterator and also reported through arr.
                    _roList.add(ro);

                    arr.add(fullName);

                    if (schema.includePermissions())
                        getPerms(conn, ro);
                    getDirectPermissions(ro);
                }
                JdbcUtil.closeStatement(statement);
                JdbcUtil.closeResult(result);
            }

        }
        catch (SQLException ex) {

            if (_log.isErrorEnabled())
                _log.error("Exception Occurred  in getDBUsersForLoginUser method " + ex);

            throw new ConnectorException("Exception Occurred  in getDBUsersForLoginUser method  " +ex.getMessage());
        }
        catch (ConnectorException exception) {
            if (_log.isErrorEnabled())
                _log.error("Exception Occurred  in getDBUsersForLoginUser method " + exception);
            throw exception;
        }
        finally {
            JdbcUtil.closeStatement(statement);
            JdbcUtil.closeResult(result);
        }

    }

    /**
     * Get the SQL statement used to get the list of database roles
     * @return SQL statement used to get the list of database roles
     */
    public String getDBRoleQuery(String dbname)
    {
        // closing brackets are doubled so the name stays inside the quoted identifier
        String quotedDbname = String.valueOf(dbname).replace("]", "]]");
        // The two placeholders are the database name, then the database_id text. Only
        // DATABASE_ROLE and APPLICATION_ROLE principals are listed, each with the name of its
        // owner. A null name becomes the text null through String.valueOf.
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT ? AS database_name, ")
                .append("@@servername AS server_name, ")
                .append("? AS database_id, ")
                .append("dp.name collate database_default as name, ")
                .append("dp.principal_id, dp.owning_principal_id as owning_PID, owner.name collate database_default AS owning_principal_name, ")
                .append("dp.type collate database_default as type, ")
                .append("dp.type_desc collate database_default as type_desc, ")
                .append("dp.default_schema_name collate database_default as default_schema_name,")
                .append("dp.create_date, dp.modify_date, ")
                .append("dp.owning_principal_id, dp.sid,dp.is_fixed_role ")
                .append("FROM [").append(quotedDbname).append("].sys.database_principals dp ")
                .append("LEFT JOIN [").append(quotedDbname).append("].sys.database_principals owner ")
                .append("ON dp.owning_principal_id = owner.principal_id ")
                .append("WHERE dp.type_desc = \'DATABASE_ROLE\' OR dp.type_desc = 'APPLICATION_ROLE'");

        return sqlBuilder.toString();
    }
    /**
     * Returns the _next field as it is, without reading the result set. The paging iterator builds
     * its objects through buildObjectInternal instead.
     */
    @Override
    protected ResourceObject assembleObject(Schema schema, ResultSet results, Map<String, Object> ruleState, String last) throws ConnectorException{
        return _next;
    }


    /////////////////////////////////////////////////////////////
    //
    // Connection
    //
    /////////////////////////////////////////////////////////////

    private Connection getConnection(Schema schema) throws ConnectorException {
        Connection connection;

        try {
            // Opens a connection with no options. A failure is reported as ConnectorException,
            // with the GeneralException kept as its cause.
            connection = super.getConnection(schema,null);
        } catch (GeneralException ex) {
            throw new ConnectorException("Unable to get connection", ex);
        }

        return connection;
    }



    /////////////////////////////////////////////////////////////
    //
    // include exclude databases
    //
    /////////////////////////////////////////////////////////////

    // to check if the db configured in included db list or not
    private boolean isIncludedDatabase(String databaseName) {

        // With an include list, membership alone decides. Otherwise any database not excluded
        // passes. For example, include [] and exclude [Temp] gives Temp false and Sales true.
        // Include [Sales] gives HR false even when HR is not excluded.
        return (includedDatabases.isEmpty()) ? !isExcludedDatabase(databaseName) : isDatabaseValid(databaseName,
                includedDatabases);
    }

    // to check if the db configured in excluded db list or not

    private boolean isExcludedDatabase(String databaseName) {
        // An empty exclude list excludes nothing.
        return (excludedDatabases.isEmpty()) ? false : isDatabaseValid(databaseName, excludedDatabases);
    }
    public void checkIncludedDB(Connection connection,boolean mode) throws ConnectorException
    {
        PreparedStatement statement = null;
        ResultSet databases = null;
        try {
            // Every database on the server is read whatever the filters are, so _dbNameList and
            // hMapDBData know all names before filtering starts.
            statement = getStatement(connection, "select name, database_id, owner_sid from sys.databases");
            boolean success = statement.execute();

            if (success) {
                databases = statement.getResultSet();
                if (null != databases) {
                    while (databases.next()) {
                        String dbName = databases.getString("name");
                        String dbId = databases.getString("database_id");

                        _dbNameList.add(dbName);
                        hMapDBData.put(dbName, dbId);
                    }
                }
                // With mode false only the name and id maps are refreshed. Privileged databases
                // are not computed and the lists are not validated.
                if (mode) {
                    // Included names must exist on the server. For example, include [Sales, Nope]
                    // gives privileged [Sales] and invalid [Nope], and the invalid name fails the
                    // call below.
                    if (!includedDatabases.isEmpty()) {
                        // adding db present in included db list to _priviledgedDBList
                        for (String val : includedDatabases) {
                            if (!_dbNameList.contains(val))
                                _invalidDBList.add(val);
                            else
                                _priviledgedDBList.add(val);
                        }
                    } else if (!excludedDatabases.isEmpty()) {

                        // removing db present in excluded db list from _dbNameList
                        for (String val : excludedDatabases) {
                            // The exclude list is used only when no include list is set. Excluded
                            // names are removed from _dbNameList, so checkUserType and the
                            // provisioning checks stop treating them as databases.
                            if (!_dbNameList.contains(val)) {
                                _invalidDBList.add(val);//catching the invalid db names present in excluded db list
                            }

                            if (_dbNameList.contains(val)) {
                                _dbNameList.remove(val);
                            }
                        }
                    }

                    // if _priviledgedDBList is empty than include all the databases

                    if (_priviledgedDBList.isEmpty()) {
                        // This assigns the same set object, not a copy. Later removals from
                        // _priviledgedDBList, such as the ones useDatabase makes, also remove the
                        // name from _dbNameList.
                        _priviledgedDBList = _dbNameList;

                    }

                    // Validation comes after the sets are filled. An invalid name therefore fails
                    // the call with the privileged set already populated.
                    if(!_invalidDBList.isEmpty()){
                        throw new ConnectorException("Databases list contain invalid databases "+_invalidDBList);
                    }
                }

            }
        } catch (SQLException e) {
            if (_log.isErrorEnabled()) {
                _log.error("Exception occurred in checkIncludedDB method  "+ e);
            }
            throw new ConnectorException("Exception occurred in checkIncludedDB method  " +e.getMessage());
        } finally {
            JdbcUtil.closeResult(databases);
            JdbcUtil.closeStatement(statement);
        }
    }
    private boolean isDatabaseValid(String dbName, List<String> listname )
    {
        int foundIndex = -1;
        boolean status = false;
        // Exact, case-sensitive membership through List.contains.
        if(listname.contains(dbName))
        {
            status = true;
        }
        return status;
    }


    /**
     * getAttribute(). Reads an attribute from the result set and records the
     * escaped "name@database" object name of the current row.
     */
    private String getAttribute(String attributeName, ResultSet results) throws ConnectorException {
        String response = null;
        String tempName = null;
        String tempDbName = null;
        String tempObjName = null;
        try {
            // A null attribute name returns null, which getId turns into an error.
            if (attributeName != null) {
                // The paging key differs by phase. Login rows give server_login@database_id, for
                // example sa@0. Rows read after _bAccountWithoutLoginFetched is set, and group
                // rows, give name@database_name.
                if (isAccount(_finalSchema) && (!_bAccountWithoutLoginFetched)) {
                    tempName = results.getString("server_login");
                    tempDbName = results.getString("database_id");
                    tempObjName = tempName + "@" + tempDbName;
                } else if (isAccount(_finalSchema) && (_bAccountWithoutLoginFetched)) {
                    tempName = results.getString("name");
                    tempDbName = results.getString("database_name");
                    tempObjName = tempName + "@" + tempDbName;
                } else if (isGroup(_finalSchema)) {
                    tempName = results.getString("name");
                    tempDbName = results.getString("database_name");
                    tempObjName = tempName + "@" + tempDbName;
                }

                if (tempObjName != null) {
                    // The key is stored escaped in _finalObjectName. The iterator's login paging
                    // uses the separate finalObjectName field instead.
                    _finalObjectName = JdbcUtil.escapeSpecialCharactor(tempObjName, JdbcUtil.ConnectorType.MSSQLServerConnector);
                }

                // native_identity is always name@database_name. For a login row this is, for
                // example, sa@SRV01, because the login query aliases database_name to
                // @@servername.
                if (attributeName.equals("native_identity")) {
                    try {
                        response = results.getString("name") + "@" + results.getString("database_name");
                    } catch (SQLException ex) {
                        throw new ConnectorException("Unable to get native_identity" + attributeName, ex);
                    }
                } else {
                    try {
                        response = results.getString(attributeName);
                    } catch (SQLException ex) {
                        throw new ConnectorException("Unable to get display attrbute [ " + attributeName + " ] from result set", ex);
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, including the ConnectorExceptions thrown above, is wrapped once more.
            // Callers therefore find the inner exception as the cause.
            throw new ConnectorException(e);
        }

        return response;
    }

    /**
     * getDBUsersConnectedtoLoginUser(). Method to get DB Users for Login Name
     */
    public List<String> getDBUsersConnectedtoLoginUser(String loginName, Connection connection) throws ConnectorException {
        List<String> dbUserList = new ArrayList<String>();
        String dbName = null;
        PreparedStatement statement = null;
        ResultSet result = null;
        String query = null;

        try {
            // The login's principal_id is looked up first. An unknown login binds null, and since
            // principal_id = NULL matches nothing, every database then yields no users.
            statement = getStatement(connection, "select principal_id from sys.server_principals where name = ?");
            statement.setString(1, loginName);
            result = executeStatement(statement, true);
            String loginId = result.next() ? result.getString("principal_id") : null;
            JdbcUtil.closeResult(result);
            JdbcUtil.closeStatement(statement);
            // Each privileged database gets a USE, followed by the per-login user query.
            for (Iterator<String> itr = _priviledgedDBList.iterator(); itr.hasNext();) {
                dbName = itr.next();
                useDatabase(dbName, connection);
                query = getDBUserQuery(dbName);
                if (_log.isDebugEnabled()) {
                    _log.debug("********************DBName is  " + dbName);
                    _log.debug("getDBUsersConnectedtoLoginUser db is  " + dbName + " query is  " + query);
                }
                statement = getStatement(connection, query);
                statement.setString(1, hMapDBData.get(dbName));
                statement.setString(2, dbName);
                statement.setString(3, loginId);
                result = executeStatement(statement, true);
                while (result.next()) {
                    if (_log.isDebugEnabled()) {
                        _log.debug("Adding to dbUserList  ");
                    }
                    // Entries take the form user@database, for example bob@Sales.
                    dbUserList.add(result.getString("name") + "@" + dbName);
                }
            }
        } catch (Exception ex) {
            if (_log.isErrorEnabled()) {
                _log.error("Exception occurred in getDBUsersConnectedtoLoginUser method  " + ex);
            }
            throw new ConnectorException("getDBUsersConnectedtoLoginUser", ex);
        } finally {
            JdbcUtil.closeStatement(statement);
            JdbcUtil.closeResult(result);
        }
        if (_log.isDebugEnabled()) {
            _log.debug("size if list is  " + dbUserList.size());
        }
        return dbUserList;
    }

    /**
     * getLoginFromNativeIdentity(). Method to get Login Name from NativeIdentity
     */
    public String getLoginFromNativeIdentity(String nativeIdentity) {
        // For example, sa@SRV01 gives sa. Text without an @ comes back unchanged.
        int delimiterIndex = nativeIdentity.indexOf("@");
        if (delimiterIndex > -1) {
            return nativeIdentity.substring(0, delimiterIndex);
        } else {
            return nativeIdentity;
        }
    }

    /**
     * getDBUserQuery(). Method build Query for fetching DB User details
     */
    public String getDBUserQuery(String dbname) {

        // Placeholders in order are the database_id text, the database name and the login's
        // principal_id. Users are matched to logins by sid, and the filter on sp.principal_id
        // drops the users without a login that the RIGHT JOIN would otherwise keep.
        StringBuilder sqlBuilder = new StringBuilder();

        sqlBuilder.append("SELECT dp.create_date, ?  AS database_id, ");
        sqlBuilder.append(" ? AS database_name,  dp.default_schema_name collate database_default as default_schema_name,  dp.is_fixed_role,sp.principal_id as Login_ID,sp.is_disabled as Login_is_disabled, sp.type as login_type,  sp.type_desc as login_type_desc, dp.modify_date,dp.name collate database_default AS name, dp.principal_id , sp.name as server_login, @@servername AS server_name,dp.type ,dp.owning_principal_id , sp.sid , dp.type_desc  FROM [");
        sqlBuilder.append(escapeBracketIdentifier(dbname));
        sqlBuilder.append("].sys.server_principals sp RIGHT JOIN [");
        sqlBuilder.append(escapeBracketIdentifier(dbname));
        sqlBuilder.append("].sys.database_principals dp  ON sp.sid = dp.sid  LEFT JOIN [");
        sqlBuilder.append(escapeBracketIdentifier(dbname));
        sqlBuilder.append("].sys.database_principals owner  ON dp.owning_principal_id = owner.principal_id WHERE dp.type_desc <> 'DATABASE_ROLE'  AND dp.type_desc <> 'APPLICATION_ROLE'  AND sp.principal_id =?");


        return sqlBuilder.toString();
    }

    /**
     * Escapes a name for use inside a bracket-delimited identifier.
     */
    private static String escapeBracketIdentifier(String name) {
        // For example, Q]A becomes Q]]A, which inside [..] reads back as Q]A. null stays null.
        return name == null ? null : name.replace("]", "]]");
    }

    /**
     * useDatabase(String, Connection) Method to put database in use
     */
    public void useDatabase(String dbName, Connection connection) throws ConnectorException {
        StringBuilder sqlBuilder = new StringBuilder();
        // Builds, for example, USE [My]]Db] for a database named My]Db.
        sqlBuilder.append("USE [");
        sqlBuilder.append(escapeBracketIdentifier(dbName));
        sqlBuilder.append("]");
        String usedbsql = sqlBuilder.toString();
        if (_log.isDebugEnabled()) {
            _log.debug("useDatabase " + usedbsql);
        }

        PreparedStatement statement = null;
        try {
            statement = getStatement(connection, usedbsql);
            executeStatement(statement, false);
            JdbcUtil.closeStatement(statement);
        } catch (Exception e) {
            JdbcUtil.closeStatement(statement);
            if (_log.isErrorEnabled()) {
                _log.error("Unable to use Database " + dbName + " Reason:" + e);
            }
            // Only these two server messages are tolerated, and only once checkDatabaseAccess has
            // filled one of the lists. The database then moves from privileged to restricted, and
            // the method returns normally with the connection still on its previous database. Any
            // other failure throws.
            if ((e.getMessage().toString().contains("is not able to access the database")
                    || e.getMessage().toString().contains("cannot be opened because it is offline")
                    ) && (!(Util.isEmpty(_restrictedDBList)) || !(Util.isEmpty(_priviledgedDBList)))) {
                _priviledgedDBList.remove(dbName);
                _restrictedDBList.add(dbName);
            } else {
                throw new ConnectorException("Unable to use Database " + dbName + " Reason:" + e.getMessage());
            }
        }
    }

    /**
     * getId. Method to get Native ID of Object type
     */
    private String getId(Schema schema, ResultSet result) throws ConnectorException {

        // Uses the schema's identity attribute. For both default schemas that is native_identity,
        // which getAttribute resolves to name@database_name.
        String idAttrName = schema.getIdentityAttribute();
        String id = getAttribute(idAttrName, result);
        if (id == null) {
            throw new ConnectorException("Identity attribute [" + idAttrName + "]" + " was not found.");
        }
        return id;
    }

    /**
     * getDirectPermissions. Method to populate Direct Permissions
     */
    @SuppressWarnings("unused")
    private void getDirectPermissions(ResourceObject object) {
        String dbName = (String) object.getAttribute("database_name");
        List<String> roles = (List<String>) object.getAttribute("roles");
        List<String> newRoles = new ArrayList<String>();
        // Roles gain the object's container, so db_owner with database_name Sales becomes
        // db_owner@Sales. Calling this twice on the same object would append the container again.
        if (roles != null) {
            for (String r : roles) {
                newRoles.add(r + "@" + dbName);
            }
            object.put("roles", newRoles);
        }
        List<String> permissions = (List<String>) object.getAttribute("permissions");
        List<Permission> permsList = new ArrayList<Permission>();
        if (permissions != null) {
            // Entries follow getPerms' format, target: STATE PERM: GRANTOR: name. "DATABASE: GRANT
            // CONNECT: GRANTOR: dbo" gives target DATABASE, rights GRANT CONNECT and annotation
            // GRANTOR: dbo. The fixed-role entry "DATABASE: ALTER ANY USER:  " gives rights ALTER
            // ANY USER and a single-space annotation.
            for (String p : permissions) {
                String target = p.substring(0, p.indexOf(":"));
                String right = p.substring(p.indexOf(":") + 2);
                String anote = right.substring(right.indexOf(":") + 2);
                right = right.substring(0, right.indexOf(":"));
                Permission perm = new Permission();
                perm.setRights(right);
                perm.setTarget(target);
                perm.setAnnotation(anote);
                permsList.add(perm);
            }
        }
        String name = (String) object.getAttribute("name");
        // Only objects read while _isObjectTypeAccount is false, meaning group aggregation, get
        // their identity and display name rewritten to name@database_name.
        if (!_isObjectTypeAccount) {
            object.setDisplayName(name + "@" + dbName);
            object.setIdentity(name + "@" + dbName);
        }
        if (!permsList.isEmpty()) {
            object.put("directPermissions", permsList);
        }
        // The raw strings are cleared so that only directPermissions carries the permissions
        // onward.
        object.put("permissions", null);
    }

    /**
     * getPerms(). Method to fetch permissions
     */
    private void getPerms(Connection connection, ResourceObject object) throws ConnectorException {

        String queryDBUserPerm = null;
        PreparedStatement stmtUserPerm = null;
        ResultSet rsUserPerm = null;
        try {
            ArrayList<String> list = new ArrayList<String>();
            // Server-level objects, where database_name equals server_name, read
            // sys.server_permissions by principal_id. Database objects read that database's
            // permissions. There OBJECT_NAME receives the database_id, while the unqualified
            // subqueries resolve in the connection's current database.
            if (object.getStringAttribute("database_name").equals(object.getStringAttribute("server_name"))) {
                stmtUserPerm = getStatement(connection, " SELECT dp.name AS principal_name, "
                        + "dp.principal_id,  "
                        + "dp.type_desc AS principal_type_desc, "
                        + "grantor.name AS grantor, "
                        + "p.class_desc, "
                        + "p.major_id, "
                        + "(select  case  type_desc when 'SQL_LOGIN' then 'LOGIN' when 'SERVER_ROLE' then 'SERVER ROLE' else 'SERVER' end from sys.server_principals  where principal_id = p.major_id ) as securable , "
                        + "'object_name' = CASE class_desc    "
                        + " WHEN  'DATABASE' THEN DB_NAME() "
                        + "WHEN  'SCHEMA' THEN SCHEMA_NAME(major_id)    "
                        + " WHEN  'OBJECT_OR_COLUMN' THEN OBJECT_NAME(major_id) "
                        + "WHEN  'DATABASE_PRINCIPAL' THEN USER_NAME(major_id)    "
                        + " WHEN  'ASSEMBLY' THEN (SELECT name collate database_default AS name FROM sys.assemblies WHERE assembly_id=major_id) "
                        + "WHEN  'TYPE' THEN TYPE_NAME(major_id)    "
                        + " WHEN  'XML_SCHEMA_COLLECTION' "
                        + "THEN (SELECT name collate database_default AS name FROM sys.xml_schema_collections WHERE xml_collection_id=major_id)   "
                        + "  WHEN  'MESSAGE_TYPE' THEN (SELECT name collate database_default AS name FROM sys.service_message_types WHERE message_type_id=major_id)"
                        + " WHEN 'SERVICE_CONTRACT' "
                        + "THEN (SELECT name collate database_default AS name FROM sys.service_contracts WHERE service_contract_id=major_id)    "
                        + " WHEN 'SERVICE' THEN (SELECT name collate database_default AS name FROM sys.services WHERE service_id=major_id)"
                        + " WHEN 'REMOTE_SERVICE_BINDING' THEN "
                        + " (SELECT name collate database_default AS name FROM sys.remote_service_bindings WHERE "
                        + "remote_service_binding_id=major_id)"
                        + " WHEN 'ROUTE' THEN (SELECT name collate database_default AS name FROM sys.routes WHERE route_id=major_id)"
                        + " WHEN 'FULLTEXT_CATALOG' THEN (SELECT name collate database_default AS name FROM sys.fulltext_catalogs "
                        + "WHERE fulltext_catalog_id=major_id)"
                        + " WHEN 'SYMMETRIC_KEY' THEN "
                        + "      (SELECT name collate database_default AS name FROM sys.symmetric_keys WHERE symmetric_key_id=major_id)"
                        + " WHEN 'CERTIFICATE' THEN "
                        + "      (SELECT name collate database_default AS name FROM sys.certificates WHERE certificate_id=major_id)"
                        + " WHEN 'ASYMMETRIC_KEY' THEN "
                        + "      (SELECT name collate database_default AS name FROM sys.asymmetric_keys WHERE "
                        + "asymmetric_key_id=major_id)"
                        + " WHEN 'SERVER' THEN (SELECT name "
                        + "collate database_default AS name FROM sys.servers WHERE server_id=major_id)"
                        + " WHEN 'SERVER_PRINCIPAL' THEN SUSER_NAME(major_id) "
                        + "WHEN 'ENDPOINT' THEN "
                        + "(SELECT name collate database_default AS name FROM sys.endpoints WHERE endpoint_id=major_id)"
                        + " ELSE '?' END, "
                        + "p.permission_name, ao.type_desc AS object_desc, "
                        + "p.state_desc AS permission_state_desc, "
                        + "dp.sid FROM sys.server_permissions p "
                        + "INNER JOIN sys.server_principals dp "
                        + "ON p.grantee_principal_id = dp.principal_id "
                        + "LEFT JOIN sys.server_principals grantor "
                        + "ON p.grantor_principal_id = grantor.principal_id "
                        + "LEFT JOIN sys.all_objects ao "
                        + "ON p.major_id = ao.object_id "
                        + "WHERE  dp.principal_id = ? ORDER BY object_name  ");
                String pid = object.getStringAttribute("principal_id");
                stmtUserPerm.setString(1, pid);
                // Fixed server role permissions are added to the list before the explicit grants.
                // They are added only when the object's own name is a fixed server role.
                getServerFixedRolePerms(connection, object, list);
            } else {
                StringBuilder sqlBuilder = new StringBuilder();
                String dbname = object.getStringAttribute("database_name");
                sqlBuilder.append("SELECT dp.name AS principal_name, dp.principal_id, "
                        + " dp.type_desc AS principal_type_desc,  "
                        + "grantor.name AS grantor,"
                        + "class_desc =  case p.class_desc  when 'ASYMMETRIC_KEY' then 'ASYMMETRIC KEY' when 'SYMMETRIC_KEYS' then 'SYMMETRIC KEY' else p.class_desc end ,"
                        + "p.major_id,OBJECT_SCHEMA_NAME(p.major_id) fun_object_schema , OBJECT_NAME(p.major_id,?) as fun_object_name ,"
                        + "( select name from sys.server_principals where principal_id = p.major_id ) AS ser_object_name,"
                        + "( select name from sys.database_principals where principal_id = p.major_id  ) AS object_name,"
                        + "( select name from sys.symmetric_keys where symmetric_key_id = p.major_id) as symmetric_key , (select name from sys.asymmetric_keys  where asymmetric_key_id = p.major_id) as asymmetric_key ,"
                        + "( select name from sys.assemblies  where assembly_id = p.major_id) as assembly_name ,"
                        + "( select  case  type_desc when 'SQL_USER' then 'USER' when 'CERTIFICATE_MAPPED_USER' then 'USER' when 'DATABASE_ROLE' then 'DATABASE ROLE' when 'APPLICATION_ROLE' then 'APPLICATION ROLE' when 'ASYMMETRIC_KEY' then 'ASYMMETRIC KEY' when 'SYMMETRIC_KEYS' then 'SYMMETRIC KEY'  else 'DATABASE' end from sys.database_principals  where principal_id = p.major_id ) as securable,"
                        + "p.permission_name, ao.type_desc AS object_desc, "
                        + "p.state_desc AS permission_state_desc, "
                        + "  dp.sid FROM [");
                sqlBuilder.append(escapeBracketIdentifier(dbname));
                sqlBuilder.append("].sys.database_permissions p"
                        + " INNER JOIN [");
                sqlBuilder.append(escapeBracketIdentifier(dbname));
                sqlBuilder.append("].sys.database_principals dp"
                        + "  ON p.grantee_principal_id = dp.principal_id"
                        + " LEFT JOIN [");
                sqlBuilder.append(escapeBracketIdentifier(dbname));
                sqlBuilder.append("].sys.database_principals grantor"
                        + " ON p.grantor_principal_id = grantor.principal_id"
                        + " LEFT JOIN [");
                sqlBuilder.append(escapeBracketIdentifier(dbname));
                sqlBuilder.append("].sys.all_objects ao"
                        + " ON p.major_id = ao.object_id"
                        + " WHERE dp.principal_id = ?");
                sqlBuilder.append(" ORDER BY object_name  ");
                queryDBUserPerm = sqlBuilder.toString();
                stmtUserPerm = getStatement(connection, queryDBUserPerm);
                String dbid = object.getStringAttribute("database_id");
                // The first placeholder is the database_id passed to OBJECT_NAME(major_id, ?), the
                // second the grantee principal_id.
                stmtUserPerm.setString(1, dbid);
                stmtUserPerm.setString(2, object.getStringAttribute("principal_id"));
                getDbFixedRolePerms(connection, object, list);
            }
            rsUserPerm = executeStatement(stmtUserPerm, true);
            while (rsUserPerm.next()) {
                String objectname = rsUserPerm.getString("object_name");
                String objectdesc = rsUserPerm.getString("object_desc");
                String permissionname = rsUserPerm.getString("permission_name");
                String permissionstatedesc = rsUserPerm.getString("permission_state_desc");
                String classdesc = rsUserPerm.getString("class_desc");
                String grantor = rsUserPerm.getString("grantor");
                String securable = rsUserPerm.getString("securable");
                // Targets are built per class. Principals become, for example, USER.[alice] or
                // LOGIN.[sa]. Objects become [dbo].[Orders]. Assemblies and keys become
                // CLASS.[name], and other classes CLASS.[name] with the server-level name as
                // fallback.
                if (!Util.isNullOrEmpty(classdesc)) {
                    if (classdesc.equals("SERVER_PRINCIPAL") || classdesc.equals("DATABASE_PRINCIPAL")) {
                        objectname = securable + ".[" + objectname + "]";
                    } else if (classdesc.equals("OBJECT_OR_COLUMN")) {
                        objectname =  "[" + rsUserPerm.getString("fun_object_schema") + "]." + "[" + rsUserPerm.getString("fun_object_name") + "]";
                    } else if (classdesc.equals("ASSEMBLY")) {
                        objectname = classdesc + ".[" + rsUserPerm.getString("assembly_name") + "]";
                    } else if (classdesc.equals("SYMMETRIC KEY")) {
                        objectname = classdesc + ".[" + rsUserPerm.getString("symmetric_key") + "]";
                    } else if (classdesc.equals("ASYMMETRIC KEY")) {
                        objectname = classdesc + ".[" + rsUserPerm.getString("asymmetric_key") + "]";
                    } else {
                        if (Util.isNullOrEmpty(objectname)) {
                            objectname = rsUserPerm.getString("ser_object_name");
                        }
                        objectname = classdesc + ".[" + objectname + "]";
                    }
                }
                // DATABASE and SERVER grants carry the class alone as target, replacing any name
                // built above.
                if ("DATABASE".equals(classdesc) || "SERVER".equals(classdesc)) {
                    objectname = classdesc;
                }

                if (null != objectname) {
                    if (null == objectdesc) {
                        // Produces, for example, "[dbo].[Orders] (USER_TABLE): GRANT SELECT:
                        // GRANTOR: dbo". The type in parentheses appears only when the securable
                        // is found in sys.all_objects.
                        list.add(objectname + ": " + permissionstatedesc + " " + permissionname + ": " + "GRANTOR: " + grantor);
                    } else {
                        list.add(objectname + " (" + objectdesc + "): " + permissionstatedesc + " " + permissionname + ": " + "GRANTOR: " + grantor);
                    }
                }
            }
            // The attribute is set only when something was found, so an empty result leaves it
            // unset.
            if (!list.isEmpty()) {
                object.put("permissions", list);
            }
        } catch (SQLException ex) {
            if (_log.isErrorEnabled()) {
                _log.error("Unable to get permissions " + ex.getMessage());
            }
            throw new ConnectorException("Unable to get permissions " + ex.getMessage());
        } finally {
            JdbcUtil.closeStatement(stmtUserPerm);
            JdbcUtil.closeResult(rsUserPerm);
        }
    }

    private void getRoles(final Connection connection, final ResourceObject object) throws ConnectorException {
        String strQuery = null;
        final String strMemberId = object.getStringAttribute("principal_id");
        final String strDatabaseName = object.getStringAttribute("database_name");
        // Server-level objects read server role memberships. Database objects read their
        // database's role memberships, but only when isIncludedDatabase accepts the database.
        if (strDatabaseName.equals(object.getStringAttribute("server_name"))) {
            strQuery = "SELECT rmRoles.role_principal_id, dp1Roles.name AS role_name, rmRoles.member_principal_id, dp2Roles.name AS member_principal_name FROM (sys.server_role_members rmRoles LEFT JOIN sys.server_principals dp1Roles ON rmRoles.role_principal_id = dp1Roles.principal_id) LEFT JOIN sys.server_principals dp2Roles ON rmRoles.member_principal_id = dp2Roles.principal_id  WHERE member_principal_id = ? ORDER BY role_name ";
        }
        else if (this.isIncludedDatabase(strDatabaseName)) {
            // closing brackets are doubled so the name stays inside the bracket-quoted identifier
            final String quotedDatabaseName = strDatabaseName.replace("]", "]]");
            final StringBuilder sbRole = new StringBuilder();
            sbRole.append(" SELECT rmRoles.role_principal_id,dp1Roles.name AS role_name, rmRoles.member_principal_id, dp2Roles.name AS member_principal_name FROM ([");
            sbRole.append(quotedDatabaseName);
            sbRole.append("].sys.database_role_members rmRoles LEFT JOIN [");
            sbRole.append(quotedDatabaseName);
            sbRole.append("].sys.database_principals dp1Roles ON rmRoles.role_principal_id = dp1Roles.principal_id) LEFT JOIN [");
            sbRole.append(quotedDatabaseName);
            sbRole.append("].sys.database_principals dp2Roles ON rmRoles.member_principal_id = dp2Roles.principal_id WHERE member_principal_id = ? ORDER BY role_name");
            strQuery = sbRole.toString();
        }
        PreparedStatement preStmt = null;
        ResultSet rs = null;
        try {
            preStmt = this.getStatement(connection, strQuery);
            preStmt.setString(1, strMemberId);
            final ArrayList<String> roles = new ArrayList<String>();
            boolean result = preStmt.execute();
            if (result) {
                rs = this.executeStatement(preStmt, true);
                while (rs.next()) {
                    final String roleName = rs.getString("role_name");
                    // Names are stored bare, for example db_owner. getDirectPermissions appends
                    // @database afterwards.
                    roles.add(roleName);
                }
                // An empty result leaves roles unset rather than storing an empty list.
                if (!roles.isEmpty()) {
                    object.put("roles", roles);
                }
            }
        }
        catch (SQLException e) {
            if (MSSQLServerConnector._log.isErrorEnabled()) {
                MSSQLServerConnector._log.error("Unable to get roles  " + e);
            }
            throw new ConnectorException("Unable to get roles " + e.getMessage());
        }
        finally {
            JdbcUtil.closeResult(rs);
            JdbcUtil.closeStatement(preStmt);
        }
    }

    private void getDbFixedRolePerms(final Connection connection, final ResourceObject object, final ArrayList<String> perms) throws ConnectorException {
        PreparedStatement selectRoles = null;
        PreparedStatement selectpermissions = null;
        ResultSet fRoles = null;
        ResultSet fRolePerms = null;
        boolean result;
        try {
            selectRoles = this.getStatement(connection, "exec sp_helpdbfixedrole");
            result = selectRoles.execute();
            if (result) {
                fRoles = this.executeStatement(selectRoles, true);
                String dbFixedRole;
                while (fRoles.next()) {
                    dbFixedRole = fRoles.getString("DbFixedRole");
                    // Only an object whose name equals a fixed database role, such as
                    // db_datareader, receives that role's permissions. Each is stored as
                    // "DATABASE: perm:  " so getDirectPermissions can split it like any other
                    // entry.
                    if (dbFixedRole.equals(object.getStringAttribute("name"))) {
                        selectpermissions = this.getStatement(connection, "exec sp_dbfixedrolepermission ?");
                        selectpermissions.setString(1, dbFixedRole);
                        result = selectpermissions.execute();
                        if (result) {
                            fRolePerms = this.executeStatement(selectpermissions, true);
                            while (fRolePerms.next()) {
                                final String permission = fRolePerms.getString("Permission");
                                perms.add("DATABASE: " + permission + ":  ");
                            }
                            fRolePerms.close();
                            fRolePerms = null;
                        }
                    }
                }
                fRoles.close();
                fRoles = null;
            }
        }
        catch (SQLException e2) {
            if (MSSQLServerConnector._log.isErrorEnabled()) {
                MSSQLServerConnector._log.error("Unable to retrieve Fixed roles  " + e2);
            }
            throw new ConnectorException("Unable to retrieve fixed roles " + e2.getMessage());
        }
        finally {
            JdbcUtil.closeResult(fRolePerms);
            JdbcUtil.closeResult(fRoles);
            JdbcUtil.closeStatement(selectpermissions);
            JdbcUtil.closeStatement(selectRoles);
        }
    }

    private void getServerFixedRolePerms(final Connection connection, final ResourceObject object, final ArrayList<String> perms) throws ConnectorException {
        PreparedStatement fixedRole = null;
        try {
            fixedRole = this.getStatement(connection, "exec sp_helpsrvrole");
            if (fixedRole.execute()) {
                ResultSet fRoles = this.executeStatement(fixedRole, true);
                final String userFixedRole = object.getStringAttribute("name");
                String dbFixedRole = null;
                // One statement is prepared for all fixed server roles and bound again only for
                // the role whose name matches the object.
                PreparedStatement permissions = this.getStatement(connection, "exec sp_srvrolepermission ?");
                while (fRoles.next()) {
                    dbFixedRole = fRoles.getString("ServerRole");
                    if (dbFixedRole.equals(userFixedRole)) {
                        permissions.setString(1, dbFixedRole);
                        if (permissions.execute()) {
                            ResultSet fRolePerms = this.executeStatement(permissions, true);
                            while (fRolePerms.next()) {
                                final String permission = fRolePerms.getString("Permission");
                                perms.add("SERVER: " + permission + ":  ");
                            }
                            JdbcUtil.closeResult(fRolePerms);
                            fRolePerms = null;
                        }
                    }
                }
                JdbcUtil.closeStatement(permissions);
                permissions = null;
                JdbcUtil.closeResult(fRoles);
                fRoles = null;
            }
        }
        catch (Exception e) {
            // Failures are logged and not rethrown, so getPerms continues with the explicit grants
            // alone.
            if (MSSQLServerConnector._log.isErrorEnabled()) {
                MSSQLServerConnector._log.error("\nException occured in getting ServerFixedRole Permission ", (Throwable)e);
            }
            JdbcUtil.closeStatement(fixedRole);
            fixedRole = null;
        }
        finally {
            JdbcUtil.closeStatement(fixedRole);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param plan {@inheritDoc}
     * @return Provisioning Result object
     * @throws GeneralException {@inheritDoc}
     */
    @Override
    public ProvisioningResult provision(final ProvisioningPlan plan) throws GeneralException {
        final ProvisioningResult result = new ProvisioningResult();
        List requests = null;
        // The plan-level result stays committed unless an exception escapes the loop. Each
        // request's own outcome is set on that request.
        result.setStatus("committed");
        if (MSSQLServerConnector._log.isDebugEnabled()) {
            MSSQLServerConnector._log.debug((Object)"Start provisioning");
        }
        try {
            if (plan != null) {
                if (MSSQLServerConnector._log.isDebugEnabled()) {
                    MSSQLServerConnector._log.debug((Object)"Provisioning plan: ");
                    this.logPlan(plan);
                }
                requests = plan.getAllRequests();
                if (Util.size(requests) > 0) {
                    final Iterator iterator = requests.iterator();
                    ProvisioningResult accountresult = null;
                    while (iterator.hasNext()) {
                        final ProvisioningPlan.AbstractRequest req = (ProvisioningPlan.AbstractRequest)iterator.next();
                        String type = null;
                        type = req.getType();
                        if (type == null) {
                            // A request without a type is treated as an account. The type also
                            // decides the getObject call and the DBUser expansion below.
                            type = "account";
                        }
                        try {
                            accountresult = new ProvisioningResult();
                            // Each request runs on its own connection, which handleObjectRequest
                            // opens and closes.
                            this.handleObjectRequest(req);
                            accountresult.setStatus("committed");
                            if (!req.getOp().equals(ProvisioningPlan.ObjectOperation.Delete)) {
                                ResourceObject getObject = null;
                                // After any operation other than delete, the object is read again
                                // by native identity and attached to the request's result. If that
                                // read fails, the request is marked failed even though
                                // handleObjectRequest completed.
                                getObject = this.getObject(type, req.getNativeIdentity(), null);
                                accountresult.setObject(getObject);
                            }
                        }
                        catch (Exception e) {
                            if (MSSQLServerConnector._log.isErrorEnabled()) {
                                MSSQLServerConnector._log.error("\nException occured in handling Object Request. ", (Throwable)e);
                            }
                            // A connection refusal or a message containing "Server is not
                            // operational" stops the loop, so later requests in the plan are not
                            // handled.
                            if (this.ShouldRetry(e)) {
                                accountresult.setStatus("retry");
                                if (MSSQLServerConnector._log.isErrorEnabled()) {
                                    MSSQLServerConnector._log.error((Object)"Set status retry");
                                }
                                req.setResult(accountresult);
                                // a retryable failure ends provisioning with the request's own result
                                return accountresult;
                            }
                            accountresult.addError(e.getMessage());
                            accountresult.setStatus("failed");
                        }
                        req.setResult(accountresult);
                        // Only committed account creations split their DBUser requests into
                        // separate account requests on the plan.
                        if (req.getResult().getStatus().equals("committed") && req.getOp().equals(ProvisioningPlan.ObjectOperation.Create) && type.equals("account")) {
                            this.getAccountRequest(plan, req);
                        }
                    }
                    if (MSSQLServerConnector._log.isDebugEnabled()) {
                        MSSQLServerConnector._log.debug((Object)"Provisioning Plan: ");
                        this.logPlan(plan);
                    }
                }
            }
        }
        catch (Exception e2) {
            if (MSSQLServerConnector._log.isErrorEnabled()) {
                MSSQLServerConnector._log.error("\nException occured in handling Object Request. ", (Throwable)e2);
            }
            result.addError(e2.getMessage());
            result.setStatus("failed");
            throw new GeneralException(e2);
        }
        if (plan != null && MSSQLServerConnector._log.isDebugEnabled()) {
            MSSQLServerConnector._log.debug((Object)"Provisioning completed.");
        }
        if (MSSQLServerConnector._log.isDebugEnabled()) {
            MSSQLServerConnector._log.debug((Object)"provision complete : ");
            this.logPlan(plan);
        }
        return result;
    }

    boolean ShouldRetry(final Exception e) {
        // Retry is chosen when the direct cause is java.net.ConnectException, or when the message
        // contains "Server is not operational". A ConnectorException built directly on a
        // ConnectException qualifies. One wrapped a second time does not, because only one cause
        // level is checked.
        boolean ret = false;
        final ArrayList<String> ErrorList = new ArrayList<String>();
        ErrorList.add("Server is not operational");
        final Throwable th = e.getCause();
        if (th != null && th instanceof ConnectException) {
            ret = true;
        }
        else {
            final String strActualError = e.getMessage();
            if (strActualError != null) {
                final Iterator<String> iterator = ErrorList.iterator();
                while (iterator.hasNext()) {
                    final String err = iterator.next();
                    if (strActualError.contains(err)) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }

    private void handleObjectRequest(final ProvisioningPlan.AbstractRequest objectReq) throws Exception {
        Connection connection = null;
        final ProvisioningPlan.ObjectOperation op = objectReq.getOp();
        try {
            // Every request repeats getServer and checkDatabaseAccess, so create, modify and
            // delete see the current server name and database sets.
            connection = this.getConnection(this.getSchema("account"), null);
            this.getServer(connection);
            this.checkDatabaseAccess(connection);
            if (op == null || objectReq == null) {
                throw new ConnectorException("Request is not provided");
            }
            switch (op) {
                case Create: {
                    this.create(connection, objectReq);
                    break;
                }
                case Modify: {
                    this.modify(connection, objectReq);
                    break;
                }
                case Delete: {
                    this.delete(connection, objectReq);
                    break;
                }
                case Disable: {
                    // Disable and Enable cast the request to AccountRequest. Any other request
                    // type fails with ClassCastException, which is wrapped below.
                    this.disable(connection, (ProvisioningPlan.AccountRequest)objectReq);
                    break;
                }
                case Enable: {
                    this.enable(connection, (ProvisioningPlan.AccountRequest)objectReq);
                    break;
                }
                // Operations not listed here complete without doing anything.
                default:
                    break;
            }
        }
        catch (Exception e) {
            if (MSSQLServerConnector._log.isDebugEnabled()) {
                MSSQLServerConnector._log.debug((Object)"Exception occured.", (Throwable)e);
            }
            throw new ConnectorException(e);
        }
        finally {
            this.closeConnection(connection);
        }
    }

    public void enable(final Connection connection, final ProvisioningPlan.AccountRequest account) throws ConnectorException, ObjectNotFoundException {
        if (MSSQLServerConnector._log.isDebugEnabled()) {
            MSSQLServerConnector._log.debug((Object)"Enter in enable");
        }
        String user = null;
        String type = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        PreparedStatement usage = null;
        PreparedStatement lgnLock = null;
        final List attrRequests_list = account.getAttributeRequests();
        try {
            user = account.getNativeIdentity();
            final String nativeIdentity = user;
            if (!user.contains("@")) {
                throw new ConnectorException("nativeIdentity needs to be in form of login@server ");
            }
            final int delimiterIndex = user.indexOf("@");
            type = user.substring(delimiterIndex + 1, user.length());
            user = user.substring(0, delimiterIndex);
            // Attribute requests are applied through modify before the login is enabled. A modify
            // failure throws first and leaves the login's state untouched.
            if (!Util.isEmpty(attrRequests_list)) {
                this.modify(connection, account);
            }
            // Only login@server identities are enabled. A database container is rejected, and any
            // other container is ignored without error.
            if (type != null && this.serverName.equalsIgnoreCase(type)) {
                this.enableOrDisableAccount(connection, user, true);
            }
            else if (type != null && this._dbNameList.contains(type)) {
                throw new ConnectorException("Enable functionality not supported for Database User " + nativeIdentity + " ");
            }
        }
        catch (Exception e) {
            if (MSSQLServerConnector._log.isDebugEnabled()) {
                MSSQLServerConnector._log.debug((Object)"Exception occured.", (Throwable)e);
            }
            throw new ConnectorException(e);
        }
        finally {
            JdbcUtil.closeStatement(usage);
            JdbcUtil.closeResult(rs);
            JdbcUtil.closeStatement(lgnLock);
        }
    }

    public void disable(final Connection connection, final ProvisioningPlan.AccountRequest account) throws ConnectorException, ObjectNotFoundException {
        if (MSSQLServerConnector._log.isDebugEnabled()) {
            MSSQLServerConnector._log.debug((Object)"Enter in disable");
        }
        String user = null;
        String type = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        PreparedStatement usage = null;
        PreparedStatement lgnLock = null;
        final List attrRequests_list = account.getAttributeRequests();
        try {
            user = account.getNativeIdentity();
            final String nativeIdentity = user;
            if (!user.contains("@")) {
                throw new ConnectorException("nativeIdentity needs to be in form of login@server or user@database");
            }
            final int delimiterIndex = user.indexOf("@");
            type = user.substring(delimiterIndex + 1, user.length());
            user = user.substring(0, delimiterIndex);
            if (!Util.isEmpty(attrRequests_list)) {
                this.modify(connection, account);
            }
            // Same rule as enable: only logins are disabled, database users are rejected, and
            // other containers are ignored.
            if (type != null && this.serverName.equalsIgnoreCase(type)) {
                this.enableOrDisableAccount(connection, user, false);
            }
            else if (type != null && this._dbNameList.contains(type)) {
                throw new ConnectorException("Disable functionality not supported for Database User " + nativeIdentity + " ");
            }
        }
        catch (Exception e) {
            if (MSSQLServerConnector._log.isDebugEnabled()) {
                MSSQLServerConnector._log.debug((Object)"Exception occured.", (Throwable)e);
            }
            throw new ConnectorException(e);
        }
        finally {
            JdbcUtil.closeStatement(usage);
            JdbcUtil.closeResult(rs);
            JdbcUtil.closeStatement(lgnLock);
        }
    }

    private void enableOrDisableAccount(final Connection connection, final String user, final boolean isEnable) throws ConnectorException {
        final StringBuilder sb = new StringBuilder();
        PreparedStatement stmtEnableOrDisable = null;
        ResultSet rsEnableOrDisable = null;
        try {
            sb.append("select is_disabled from sys.server_principals where name = ?");
            final String status = sb.toString();
            if (user == null) {
                throw new ConnectorException("Did not receive a valid username:" + user);
            }
            stmtEnableOrDisable = this.getStatement(connection, status);
            stmtEnableOrDisable.setString(1, user);
            // The current state decides the outcome. is_disabled 1 with enable gives ALTER LOGIN
            // [x] enable, and 0 with disable gives ALTER LOGIN [x] disable. A request matching the
            // current state throws "already Enabled" or "already Disabled".
            rsEnableOrDisable = this.executeStatement(stmtEnableOrDisable, true);
            if (null != rsEnableOrDisable) {
                final StringBuffer queryEnableOrDisable = new StringBuffer("alter login [");
                if (rsEnableOrDisable.next()) {
                    final String isDisabled = rsEnableOrDisable.getString("is_disabled");
                    // A null is_disabled issues no statement and reports no error.
                    if (isDisabled != null) {
                        // closing brackets are doubled so the login stays inside the bracket-quoted identifier
                        queryEnableOrDisable.append(user.replace("]", "]]"));
                        if (isDisabled.equals("1") && isEnable) {
                            queryEnableOrDisable.append("] enable");
                            if (MSSQLServerConnector._log.isDebugEnabled()) {
                                MSSQLServerConnector._log.debug((Object)("Enable Account Query is: " + queryEnableOrDisable.toString()));
                            }
                        }
                        else {
                            if (!isDisabled.equals("0") || isEnable) {
                                if (isEnable) {
                                    throw new ConnectorException("The account " + user + " is already Enabled");
                                }
                                throw new ConnectorException("The account " + user + " is already Disabled");
                            }
                            else {
                                queryEnableOrDisable.append("] disable");
                                if (MSSQLServerConnector._log.isDebugEnabled()) {
                                    MSSQLServerConnector._log.debug((Object)("Disable Account Query is: " + queryEnableOrDisable.toString()));
                                }
                            }
                        }
                        JdbcUtil.closeStatement(stmtEnableOrDisable);
                        // The lookup statement is closed before its variable is reused for the
                        // ALTER LOGIN statement.
                        stmtEnableOrDisable = this.getStatement(connection, queryEnableOrDisable.toString());
                        this.executeStatement(stmtEnableOrDisable, false);
                    }
                }
                else {
                    // No row means the login does not exist on the server.
                    throw new ConnectorException("The user " + user + " does not exist on manage system");
                }
            }
        }
        catch (Exception e) {
            if (MSSQLServerConnector._log.isDebugEnabled()) {
                MSSQLServerConnector._log.debug((Object)"Exception occured.", (Throwable)e);
            }
            throw new ConnectorException(e);
        }
        finally {
            JdbcUtil.closeResult(rsEnableOrDisable);
            JdbcUtil.closeStatement(stmtEnableOrDisable);
        }
    }
	
	

	public void populateRoleList( 
			/* IN */ HashMap<ProvisioningPlan.AttributeRequest,Object> addRoleList, 
			/* OUT */ HashMap<ProvisioningPlan.AttributeRequest, Object> 	serverRoleList) throws ConnectorException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter in populateRoleList");
		// Splits each request's role values by container. The server name, compared ignoring case,
		// sends a role to serverRoleList; any other container sends it to _databaseRoleList, which
		// create must have initialised.
		Iterator roles = addRoleList.entrySet().iterator();
		
		String tempRoleName = null;
		String tempRoleType = null;
		int delimiterIndex;
		String currRoleName = null;
		
		while (roles.hasNext()){
			
			Map.Entry roleAttributeRequest = (Map.Entry) roles.next();
			
			Object roleName = roleAttributeRequest.getValue();
			
			if (roleName instanceof String){
				tempRoleName = (String) roleName;
				
				if (tempRoleName.contains("@")){
					delimiterIndex = tempRoleName.indexOf("@");
					tempRoleType = tempRoleName.substring(delimiterIndex + 1,tempRoleName.length());
				}
				
				if (Util.isNothing(tempRoleType))
					throw new ConnectorException(" Rolename needs to be in form of rolename@servername or rolename@databasename");
				else if (tempRoleType.equalsIgnoreCase(serverName))
					serverRoleList.put((AttributeRequest) roleAttributeRequest.getKey(),roleName);
				else
					_databaseRoleList.put((AttributeRequest) roleAttributeRequest.getKey(),roleName);
			}
			
			if (roleName instanceof List ){
				List tempRoleNameList = (List)roleName;
				List tempServerList = new ArrayList();
				List tempDatabaseList = new ArrayList();
				
				if(!Util.isEmpty(tempRoleNameList)){
					// For example, [sysadmin@SRV01, db_owner@Sales] on server SRV01 puts the first
					// role under this request in serverRoleList and the second under it in
					// _databaseRoleList. List entries without an @ are dropped.
					for (int i=0;i<tempRoleNameList.size();i++ ){
						currRoleName = (String)tempRoleNameList.get(i);
						if (currRoleName.contains("@")){
							
							delimiterIndex = currRoleName.indexOf("@");
							tempRoleType = currRoleName.substring(delimiterIndex + 1,currRoleName.length());
							
							if (Util.isNothing(tempRoleType)){
								throw new ConnectorException(" Rolename needs to be in form of rolename@servername or rolename@databasename");
							}
							else if (tempRoleType.equalsIgnoreCase(serverName)){
								tempServerList.add(currRoleName);
							}
							else
								tempDatabaseList.add(currRoleName);
						}	
					}
					if (!Util.isEmpty(tempServerList))
						serverRoleList.put((AttributeRequest) roleAttributeRequest.getKey(),tempServerList);
					
					if (!Util.isEmpty(tempDatabaseList))
						_databaseRoleList.put((AttributeRequest) roleAttributeRequest.getKey(),tempDatabaseList);	

				}
			}
		}
	}
	
	public void create(Connection connection, AbstractRequest object)
			throws ConnectorException {
		if (_log.isDebugEnabled())
			_log.debug("Enter in create");
				
		//Resetting database role flag   
		_databaseRolesFlag = false;
		// Both the flag and this map are reset on every call, because dbUserOperation and
		// createDBUsersToAssignDatabaseRoles read them to decide which database users to create.
		_databaseRoleList = new HashMap<ProvisioningPlan.AttributeRequest, Object>();
		
		PreparedStatement statement = null;
		String sql = null;
		Operation operation = null;
		String entityCreated = null;
		String role = null;
		List roleList = null;
		try {
			List attrRequests = object.getAttributeRequests();
			HashMap addRoleList = new HashMap();
			HashMap serverRoleList = null;
			roleList = new ArrayList();
			String name = null;
			String password = null;
			String database_name = null;
			String server_name = null;
			String type_desc = null;
			String svrLogin = null;


			if ((object.getType() != null && object.getType().equals("group"))
					|| object.isGroupRequest()) {
				int delimiterIndex;
				
				// Group requests carry everything in attribute requests, so an empty list is
				// rejected before any SQL runs.
				if (Util.size(attrRequests) == 0) {
					throw new Exception("GroupRequest for ["
							+ object.getNativeIdentity() + "] for ["
							+ object.getApplication()
							+ "] did not have any attribute requests.");
				}

				for (AttributeRequest attrRequest : (List<AttributeRequest>) attrRequests) {
					if (attrRequest.getName().equalsIgnoreCase("native_identity")) {
						name = (String) attrRequest.getValue();
						// Sample -- native_identity=finance@AdventureWorks2008R2
						
						//extracting database name from the native identity. finance@AdventureWorks2008R2
						if (!name.contains("@"))
							throw new ConnectorException("nativeIdentity needs to be in form of login@server or user@database");
						
						// finance@Sales gives role finance in database Sales. The request's native
						// identity is rewritten in the same form, for the getObject that provision
						// runs afterwards.
						delimiterIndex= name.indexOf("@");
						database_name = name.substring(delimiterIndex + 1, name.length());
						//extracting account name from the native identity. finance@AdventureWorks2008R2
						name = name.substring(0, delimiterIndex);
						
						object.setNativeIdentity(name + "@" + database_name);
						
						if (_log.isDebugEnabled())
							_log.debug("Group Name - " + name);
					}
					// Sample -- type=DATABASE_ROLE
					if (attrRequest.getName().equalsIgnoreCase("type_desc")) {
						type_desc = (String) attrRequest.getValue();
						if (_log.isDebugEnabled())
							_log.debug("type_desc - " + type_desc);
					}
					
					// Sample -- password=<password>
					if (attrRequest.getName().equalsIgnoreCase("password")) {
						password = (String) attrRequest.getValue();
						if (_log.isDebugEnabled())
							_log.debug("password - ********");
					}
				}

				// Validating Database Name
				if (database_name != null && serverName.equals(database_name)) {
					// Server roles cannot be created. A database role's database must also be in
					// the privileged set left by checkDatabaseAccess.
					throw new ConnectorException(
							"Server Group name can not be added");
				} else if (database_name == null
						|| !_priviledgedDBList.contains(database_name)) {
					throw new ConnectorException(
							"Group name or database name is not valid");
				}

				// type_desc selects the statement. DATABASE_ROLE gives USE [Sales] then CREATE
				// ROLE [finance]. APPLICATION_ROLE also needs a password. Any other value creates
				// nothing and reports no error.
				if (type_desc.equalsIgnoreCase("DATABASE_ROLE")) {
					if ((database_name == null) || (name == null)) {
						throw new ConnectorException(
								"Group name or database name is not provided");
					}
					StringBuilder sqlBuilder = new StringBuilder();
					useDatabase(database_name, connection);
					// Query to create Database role in the database specified
					sqlBuilder.append("CREATE ROLE [");
					sqlBuilder.append(name.replace("]", "]]"));
					sqlBuilder.append("]");
					sql = sqlBuilder.toString();				
				} else if (type_desc.equalsIgnoreCase("APPLICATION_ROLE")) {
					if ((database_name == null) || (name == null)
							|| (password == null)) {
						throw new ConnectorException(
								"Group name or database name or password is not provided");
					}
					StringBuilder sqlBuilder = new StringBuilder();
					useDatabase(database_name, connection);
					// Query to create Application role in the database
					// specified
					sqlBuilder.append("CREATE APPLICATION ROLE [");
					sqlBuilder.append(name.replace("]", "]]"));
					sqlBuilder.append("]  with password='");
					// Single quotes in the password are doubled inside the string literal, so a'b
					// becomes 'a''b'.
					sqlBuilder.append(password.replace("'", "''"));
					sqlBuilder.append("'");
					sql = sqlBuilder.toString();

				}

				if (sql != null) {
					if(null != password)
					{
					  // The log copy replaces the escaped password with asterisks, because the
					  // escaped form is what appears in the SQL text.
					  String maskedPasswordString = sql.toString().replace(password.replace("'", "''"),"********");
					  if (_log.isDebugEnabled())
  				      _log.debug("Query to Create entitlement is "+ maskedPasswordString);
					}
					else
					{
					  if (_log.isDebugEnabled())
  				      _log.debug("Query to Create entitlement is "+ sql);
					}
					statement = getStatement(connection, sql);
					executeStatement(statement, false);
				}

			} else if ((object.getType() != null && object.getType().equals("account"))
					|| object.isAccountRequest()) {

				// Sample -- native_identity=finance@AdventureWorks2008R2
				String data = object.getNativeIdentity();
				//extracting db name from native identity
				if (data != null) {
					if (!data.contains("@"))
						throw new ConnectorException("nativeIdentity needs to be in form of login@server or user@database");
					
					// Account identities split the same way. bob@SRV01 names a login; a database
					// container is refused further down.
					int delimiterIndex = data.indexOf("@");
					database_name = data.substring(delimiterIndex + 1,
							data.length());
					// extracting account name
					name = data.substring(0, delimiterIndex);
				}
				// Sample -- roles=u1@Branobex,u2@Branobex
				for (AttributeRequest attrRequest : (List<AttributeRequest>) attrRequests) {
					Object val = attrRequest.getValue();
					if (val != null) {
						// Roles may come as one string or as a list. Each request is kept as the
						// map key so failures can later be recorded on that request.
						if (attrRequest.getName().equalsIgnoreCase("roles")) {
							if (val instanceof String) {
								role = (String) val;
								addRoleList.put(attrRequest, role);
							} else if (val instanceof List) {
								roleList = (List) val;

								addRoleList.put(attrRequest, roleList);
								if (_log.isDebugEnabled())
									_log.debug("group - " + roleList);
							}
						}
						if (attrRequest.getName().equalsIgnoreCase("password")) {
							if (val instanceof String)
								password = (String) val;
						}
						if (attrRequest.getName()
								.equalsIgnoreCase("type_desc")) {
							if (val instanceof String)
								type_desc = (String) val;

							if (_log.isDebugEnabled())
								_log.debug("type_desc - " + type_desc);
						}
					}
				}

				// Logins are created only when the container equals the server name, ignoring
				// case. WINDOWS_LOGIN needs a name; SQL_LOGIN needs a name and a password.
				if (database_name != null
						&& serverName.equalsIgnoreCase(database_name)) {
					if (type_desc.equalsIgnoreCase("WINDOWS_LOGIN")) {
						if (name == null) {
							throw new ConnectorException(
									"User name is not provided");
						} else {
							entityCreated = name;
							sql = null;
							StringBuilder sqlBuilder = new StringBuilder();

							// Query to create windows login in the server
							sqlBuilder.append("create login [");
							// For example, DOMAIN\bob gives create login [DOMAIN\bob] from
							// windows.
							sqlBuilder.append(name.replace("]", "]]"));
							sqlBuilder.append("] from windows");
							sql = sqlBuilder.toString();
						}
					} else if (type_desc.equalsIgnoreCase("SQL_LOGIN")) {
						if ((name == null) || (password == null)) {
							throw new ConnectorException(
									"User name or password is not provided");
						} else {
							entityCreated = name;
							sql = null;
							StringBuilder sqlBuilder = new StringBuilder();
							// Query to create sql login in the server

							sqlBuilder.append("create login [");
							sqlBuilder.append(name.replace("]", "]]"));
							sqlBuilder.append("] with password='");
							sqlBuilder.append(password.replace("'", "''"));
							sqlBuilder.append("'");
							sql = sqlBuilder.toString();
						}

					}

					if (sql != null) {
					
						if(null != password)
						{
						  String maskedPasswordString = sql.toString().replace(password.replace("'", "''"),"********");
						  if (_log.isDebugEnabled())
  					      _log.debug("Create Account Query is "+ maskedPasswordString);
						}
						else
						{
						if (_log.isDebugEnabled())
  					    _log.debug("Create Account Query is "+ sql);
						}
						statement = getStatement(connection, sql);
						executeStatement(statement, false);
						// Role assignment follows login creation. Server roles are granted now,
						// with the server name as container. Database roles only set
						// _databaseRolesFlag and wait until database users exist.
						if (!Util.isEmpty(addRoleList)) {
							serverRoleList = new HashMap();							
							_databaseRoleList = new HashMap(); 
							populateRoleList(addRoleList,serverRoleList);
							
							if (!Util.isEmpty(serverRoleList)) {
								if (_log.isDebugEnabled())
								 _log.debug("Server role list is " +serverRoleList);
							  parseRoleList(connection, name, serverRoleList,database_name);
							}
							
							if (!( Util.isEmpty(_databaseRoleList))) {
								if (_log.isDebugEnabled())
								_log.debug("Database role list is " +_databaseRoleList);
							_databaseRolesFlag = true;
							}
						}
						// DBUser requests create database users mapped to the new login. With
						// _databaseRolesFlag set, users are created only in databases that have
						// pending roles.
						if (!Util.isNothing(entityCreated)
								&& !Util.isNothing(database_name))
							createDBUser(connection, object, entityCreated,
									database_name);
						// Any database roles still pending get a database user named after the
						// login in their database, and then the roles themselves.
						if(!Util.isEmpty(_databaseRoleList)){
							createDBUsersToAssignDatabaseRoles(connection, entityCreated);
						}
					}
				} else if (database_name != null
						&& _dbNameList.contains(database_name)) {
					throw new ConnectorException(
							"Creation of SQL_USER or WINDOWS_USER is not supported");
				} else {
					throw new ConnectorException("Invalid Server name given");
				}
			}
		} catch (Exception e) {
			if (_log.isDebugEnabled())
				_log.debug("Exception occured." , e);
			throw new ConnectorException(e);
		} finally {
			JdbcUtil.closeStatement(statement);
		}
	}
	
	private void addRoleToLogin(Connection connection, AttributeRequest attributeRequestKey,
			String rolename, String entity,String database_name)
			throws ConnectorException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter in AddRoleToLogin");
		
		PreparedStatement validateRoleStatement = null;
		PreparedStatement addRoleStatement = null;		
		ResultSet validateRoleResult= null;
		String error = null;
		String addRoleQuery = null;
		String isApplicationRole = null;
		String isDatabaseRole = null;
		String ValidateRoleQuery = null;
		
		try {
					
			// Server roles are first looked up in sys.server_principals with type R, and
			// sp_addsrvrolemember login, role runs only for a match. A name matching no server
			// role adds nothing and records nothing.
			if (database_name != null
					&& serverName.equalsIgnoreCase(database_name)) {
				
				ValidateRoleQuery = "SELECT * FROM sys.server_principals where type='R'"+
				"and name= ?";
				validateRoleStatement = getStatement(connection, ValidateRoleQuery);
				validateRoleStatement.setString(1,rolename);
				validateRoleResult = executeStatement(validateRoleStatement, true);
				
				while (validateRoleResult.next()) {
					addRoleQuery = "sp_addsrvrolemember ?,? ";
					if (_log.isDebugEnabled())
						_log.debug("Add Server Role to Login Query is "
								+ addRoleQuery);
					addRoleStatement = getStatement(connection, addRoleQuery);
					addRoleStatement.setString(1,entity);
					addRoleStatement.setString(2, rolename); 
					executeStatement(addRoleStatement, false);
				}
			} else if (database_name != null
					&& isIncludedDatabase(database_name)) {
				// For database roles, after USE, sys.sysusers tells application roles, which are
				// refused, apart from SQL roles, which sp_addrolemember role, member grants.
				useDatabase(database_name, connection);

				addRoleQuery = "select name,isapprole,issqlrole from sys.sysusers where name=? ";
				addRoleStatement = getStatement(connection,addRoleQuery);				
				addRoleStatement.setString(1,rolename);				
				validateRoleResult = executeStatement(addRoleStatement,true);
				
				while (validateRoleResult.next()) {
					isApplicationRole = validateRoleResult
							.getString("isapprole");
					isDatabaseRole = validateRoleResult.getString("issqlrole");
					
					if (isApplicationRole.equals("1")) {
						throw new ConnectorException(
								"Granting application role is not supported");
					} else {	
						
						//If sqlrole than grant database role 
						if (isDatabaseRole.equals("1")) {
							addRoleQuery = "sp_addrolemember ? ,?";
							if (_log.isDebugEnabled())
								_log.debug("Add Database Role to Login Query is " + addRoleQuery);
							}
						addRoleStatement= getStatement(connection, addRoleQuery);
						addRoleStatement.setString(1,rolename);
						addRoleStatement.setString(2,entity);					
						executeStatement(addRoleStatement,false);
						}
				}
			} else {
				throw new ConnectorException(
						"Database or Role is not valid for account " + entity);
			}

		} catch (Exception e) {
			if (_log.isDebugEnabled())
				_log.debug("Exception occured." , e);
			// Failures never propagate. The message, with its trailing comma cut in finally,
			// becomes a failed result on the attribute request, so the other roles of the same
			// request still run.
			if (error != null && error.length() > 0) {
				error = error + e.toString() + ",";
			} else {
				error = e.toString() + ",";
			}
		} finally {
			JdbcUtil.closeStatement(validateRoleStatement);
			JdbcUtil.closeStatement(addRoleStatement);
			JdbcUtil.closeResult(validateRoleResult);
			if (error != null && error.length() > 0) {
				error = error.substring(0, error.length() - 1);
				ProvisioningResult provisioningResult = new ProvisioningResult();
				provisioningResult.setStatus("failed");
				provisioningResult.addError(error);
				attributeRequestKey.setResult(provisioningResult);
			}
		}
		return;
	}

	private void removeRoleFromLogin(Connection connection, AttributeRequest attributeRequestKey,
			String rolename, String entity,String database_name) throws ConnectorException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter in removeRoleFromLogin");
		
		String removeRoleQuery = null;
		String error = null;
		PreparedStatement removeRoleStatement = null;
	     
		try {
			// Server roles use sp_dropsrvrolemember with named login and role parameters. Database
			// roles switch database and use sp_droprolemember with role, then member. Failures
			// become a failed result on the attribute request, as in addRoleToLogin.
			if (database_name != null
					&& serverName.equalsIgnoreCase(database_name)) {

				removeRoleQuery ="sp_dropsrvrolemember @loginame = ?, @rolename =?";	                
				
					if (_log.isDebugEnabled())
						_log.debug("Remove ServerRole member query is: " + removeRoleQuery);
					removeRoleStatement= getStatement(connection, removeRoleQuery);
					removeRoleStatement.setString(1,entity);
					removeRoleStatement.setString(2,rolename);					
					executeStatement(removeRoleStatement,false);
				
				

			} else if (database_name != null
					&& isIncludedDatabase(database_name)) {

				useDatabase(database_name, connection);
				StringBuilder sqlBuilder = new StringBuilder(); 
					// Query to drop a role from the database
					sqlBuilder.append("sp_droprolemember  @rolename =?,@membername = ? ");
					removeRoleQuery = sqlBuilder.toString();
					if (_log.isDebugEnabled())					
					_log.debug("Remove Database member query is: "+removeRoleQuery);
					removeRoleStatement= getStatement(connection,removeRoleQuery);
					removeRoleStatement.setString(1,rolename);
					removeRoleStatement.setString(2,entity);					
					executeStatement(removeRoleStatement,false);				
			} else {
				throw new ConnectorException("Database or Role is not valid for account " + entity);
			}
		} catch (Exception e) {
			if (_log.isDebugEnabled())
				_log.debug("Exception occured." , e);
			if (error != null && error.length() > 0) {
				error = error + e.toString() + ",";
			} else {
				error = e.toString() + ",";
			}
		} finally {
			JdbcUtil.closeStatement(removeRoleStatement);
			if (error != null && error.length() > 0) {
				error = error.substring(0, error.length() - 1);
				ProvisioningResult provisioningResult = new ProvisioningResult();
				provisioningResult.setStatus("failed");
				provisioningResult.addError(error);
				attributeRequestKey.setResult(provisioningResult);
			}
		} 


		return;
	}

	private void parseRoleList(Connection connection, String entity,
		HashMap<ProvisioningPlan.AttributeRequest, Object> roleListHashMap, String entityType)
		throws ConnectorException {
		if (_log.isDebugEnabled()) {
			_log.debug("Enter in parseRoleList ");
		}
		String roleName = null;
		String roleType = null;
		String error = null;
		List valueList = new ArrayList();
		ProvisioningPlan.AttributeRequest attributeRequestKey = null;
		StringBuilder errorBuilder = new StringBuilder();
		Object value = null;
		try {
			// entity may arrive as name@container, and only the name is used as the member. For
			// example, bob@SRV01 becomes bob.
			if (entity.contains("@")) {
				int delimiterIndex = entity.indexOf("@");
				entity = entity.substring(0, delimiterIndex);
			}
			for (Map.Entry entry : roleListHashMap.entrySet()) {
				errorBuilder = new StringBuilder();
				List roleList = new ArrayList();
				int addRoleListSize = 0;
				attributeRequestKey = (ProvisioningPlan.AttributeRequest) entry.getKey();
				ProvisioningPlan.Operation opName = attributeRequestKey
					.getOperation();
				String operationName = opName.name();
				value = entry.getValue();
				// A request's value is one role or a list. Each role is handled separately, and
				// each failure sets a new result on that same request.
				if (value instanceof String) {
					roleList.add((String) value);
				} else if (value instanceof List) {
					valueList = (List) value;
					if (!valueList.isEmpty()) {
						for (int i = 0; i < valueList.size(); i++) {
							roleList.add((String) valueList.get(i));
						}
					}
				}
				addRoleListSize = roleList.size();
				for (int i = 0; i < addRoleListSize; i++) {
					errorBuilder = new StringBuilder();
					roleName = (String) roleList.get(i);
					if (roleName != null) {
						// Roles take the form role@container, so db_owner@Sales splits into
						// db_owner and Sales.
						if (roleName.contains("@")) {
							int delimiterIndex = roleName.indexOf("@");
							roleType = roleName.substring(delimiterIndex + 1,
								roleName.length());
							roleName = roleName.substring(0, delimiterIndex);
						} else {
							errorBuilder.append("Role name is wrong,");
						}
						if (roleType != null && roleName != null) {
							// A role in the entity's own container is added or removed. The public
							// role is skipped with a warning, because its membership cannot
							// change. Operations other than Add and Remove do nothing.
							if (entityType.equals(roleType)) {
								if (roleName.equalsIgnoreCase("public")) {
									ProvisioningResult pr = new ProvisioningResult();
									pr.addWarning(
									"Membership of the public role cannot be changed. ");
									attributeRequestKey.setResult(pr);
									continue;
								}
								if (operationName.equalsIgnoreCase("Add")) {
									addRoleToLogin(connection,
									attributeRequestKey, roleName, entity,
									roleType);
								} else if (operationName
									.equalsIgnoreCase("Remove")) {
									removeRoleFromLogin(connection,
									attributeRequestKey, roleName, entity,
									roleType);
								}
							} else {
								// A database role requested for a login, meaning entityType
								// exactly equal to serverName, goes through
								// createDBUsersToAssignDatabaseRoles. _databaseRoleList is
								// replaced by this single role first.
								if (serverName.equals(entityType)) {
									_databaseRoleList = new HashMap<ProvisioningPlan.AttributeRequest, Object>();
									_databaseRoleList.put(attributeRequestKey,
									roleName + "@" + roleType);
									_databaseRolesFlag = true;
									createDBUsersToAssignDatabaseRoles(
									connection, entity);
								} else {
									// Any other container mismatch, such as an HR role for a user
									// in Sales, becomes a failed result on the request.
									errorBuilder.append(" ");
									errorBuilder.append(roleName);
									errorBuilder.append(
									" is not valid role for account ");
									errorBuilder.append(entity);
									errorBuilder.append(" ");
									error = errorBuilder.toString()
									.substring(0,
									errorBuilder.length() - 1);
									ProvisioningResult provisioningResult = new ProvisioningResult();
									provisioningResult.setStatus("failed");
									provisioningResult.addError(error);
									attributeRequestKey
									.setResult(provisioningResult);
									continue;
								}
							}
						} else {
							errorBuilder.append(
							" Either proper name or database not provided for role, name provided is ");
							errorBuilder.append(entity);
							errorBuilder.append(" And database provided is");
							errorBuilder.append(roleType);
							errorBuilder.append(" ");
						}
					} else {
						errorBuilder.append(
						" valid role is not provided, role provided is ");
						errorBuilder.append(roleName);
						errorBuilder.append(" ");
					}
					// The last character, a trailing space or comma, is cut before the message is
					// stored.
					if (!Util.isNothing(errorBuilder.toString())) {

						error = errorBuilder.toString().substring(0,
							errorBuilder.length() - 1);
						ProvisioningResult provisioningResult = new ProvisioningResult();
						provisioningResult.setStatus("failed");
						provisioningResult.addError(error);
						attributeRequestKey.setResult(provisioningResult);
					}
				}
			}
		} catch (Exception e) {
			// Exceptions are logged and then dropped. Results already set on requests stay as they
			// are.
			if (_log.isDebugEnabled()) {
				_log.debug("Exception occured." ,e);
			}
			errorBuilder.append(e.toString());
			errorBuilder.append(",");
		}
	}

	/**
	 * This method applies the DBUser attribute requests of an account request
	 * as database user operations
	 *
	 * @param connection
	 * @param object
	 * @throws ConnectorException
	 */
	public void createDBUser(Connection connection,
		ProvisioningPlan.AbstractRequest object, String entityCreated, String loginType)
		throws ConnectorException {

		ProvisioningPlan.Operation operation = null;
		String objAttrName = null;
		Object objAttrValue = null;
		List attributeRequests = new ArrayList();
		List addroleList = new ArrayList();
		List removeRoleList = new ArrayList();
		List setRoleList = new ArrayList();
		List roleLists = new ArrayList();
		List dbUsers = new ArrayList();
		List directAddDbUserList = new ArrayList();
		List addDbUserList = new ArrayList();
		List directSetDbUserList = new ArrayList();
		List setDbUserList = new ArrayList();
		List directRemoveDbUserList = new ArrayList();
		List removeDbUserList = new ArrayList();
		ProvisioningPlan.AttributeRequest addDBUserReq = null;
		ProvisioningPlan.AttributeRequest setDBUserReq = null;
		ProvisioningPlan.AttributeRequest removeDBUserReq = null;

		try {
			ProvisioningPlan.AttributeRequest tempAttribute = null;
			attributeRequests = object.getAttributeRequests();
			List<String> errors = new ArrayList<String>();
			String name = null;
			String password = null;
			String database_name = null;
			String server_name = null;
			String type_desc = null;
			String dbuser = null;
			// Only account requests are processed. DBUser values are grouped by operation: string
			// values accumulate, and a list value replaces the previous list. The last DBUser
			// request seen receives any failures.
			if (object.getType() != null
				&& object.getType().equals("account")
				|| object.isAccountRequest()) {
				for (ProvisioningPlan.AttributeRequest attrRequest : (List<ProvisioningPlan.AttributeRequest>)attributeRequests) {
					Object val = attrRequest.getValue();
					operation = attrRequest.getOp();
					if ((val != null)
						&& attrRequest.getName().equalsIgnoreCase("DBUser")) {
						tempAttribute = attrRequest;
						if (operation.name().equalsIgnoreCase("Add")) {
							if (val instanceof String) {
								dbuser = (String) val;
								addDbUserList.add(dbuser);
							} else if (val instanceof List) {
								directAddDbUserList = (List) val;
							}
						}
						if (operation.name().equalsIgnoreCase("Set")) {
							if (val instanceof String) {
								dbuser = (String) val;
								setDbUserList.add(dbuser);
							} else if (val instanceof List) {
								directSetDbUserList = (List) val;
							}
						}
						if (operation.name().equalsIgnoreCase("Remove")) {
							if (val instanceof String) {
								dbuser = (String) val;
								removeDbUserList.add(dbuser);
							} else if (val instanceof List) {
								directRemoveDbUserList = (List) val;
							}
						}
					}
				}
				// Database users are managed only for logins, meaning loginType equals the server
				// name ignoring case. Adds run first, then removes, then sets. A list value is
				// used instead of the string values when both exist.
				if (loginType != null
					&& serverName.equalsIgnoreCase(loginType)) {
					if (!Util.isEmpty(directAddDbUserList)) {
						int directAddDbUserListCount = directAddDbUserList
							.size();
						for (int i = 0; i < directAddDbUserListCount; i++) {
							addroleList.add((String) directAddDbUserList
								.get(i));
						}
						dbUserOperation(connection, addroleList,
							tempAttribute, entityCreated,
							ProvisioningPlan.Operation.Add);
					} else if (!Util.isEmpty(addDbUserList)) {
						dbUserOperation(connection, addDbUserList,
							tempAttribute, entityCreated,
							ProvisioningPlan.Operation.Add);
					}

					if (!Util.isEmpty(directRemoveDbUserList)) {
						int directRemoveDbUserListCount = directRemoveDbUserList
							.size();
						for (int i = 0; i < directRemoveDbUserListCount; i++) {
							removeRoleList
								.add((String) directRemoveDbUserList.get(i));
						}
						dbUserOperation(connection, removeRoleList,
							tempAttribute, entityCreated,
							ProvisioningPlan.Operation.Remove);
					} else if (!Util.isEmpty(removeDbUserList)) {
						dbUserOperation(connection, removeDbUserList,
							tempAttribute, entityCreated,
							ProvisioningPlan.Operation.Remove);
					}

				

					if (!Util.isEmpty(directSetDbUserList)) {
						int directSetDbUserListCount = directSetDbUserList
							.size();
						for (int i = 0; i < directSetDbUserListCount; i++) {
							setRoleList.add((String) directSetDbUserList.get(i));
						}
						dbUserOperation(connection, setRoleList, tempAttribute,
							entityCreated, ProvisioningPlan.Operation.Set);
					} else if (!Util.isEmpty(setDbUserList)) {
						dbUserOperation(connection, setDbUserList,
							tempAttribute, entityCreated,
							ProvisioningPlan.Operation.Set);
					}
				}
			}
		} catch (Exception e) {
			if (_log.isDebugEnabled()) {
				_log.debug("Exception occured." ,e);
			}
			throw new ConnectorException(
				"User added but roles not added reason is ", e);
		}
	}

	/**
	 * This method is use to create, rename or drop database users
	 *
	 * @param connection
	 * @param databaseUserList
	 * @param attributeRequest
	 * @param serverLogin
	 * @throws ConnectorException
	 */
	public void dbUserOperation(Connection connection,
		List<String> databaseUserList,
		ProvisioningPlan.AttributeRequest attributeRequest, String serverLogin,
		ProvisioningPlan.Operation operationName) throws ConnectorException {
		PreparedStatement dbUserOperationStatement = null;
		PreparedStatement checkDBUserStatement = null;
		String dbuserName = null;
		String database_name = null;
		StringBuffer dbUserOperationQuery = null;
		StringBuffer error = new StringBuffer();
		String tempName = null;
		ResultSet checkDBUserResult = null;
		HashMap databaseRoleMap = null;
		// closing brackets are doubled so the names stay inside the bracketed identifiers
		String escapedLogin = serverLogin == null ? null : serverLogin.replace("]", "]]");
		if (!Util.isEmpty(databaseUserList)) {
			try {
				int databaseUserListCount = databaseUserList.size();
				for (int i = 0; i < databaseUserListCount; i++) {
					dbuserName = databaseUserList.get(i);
					tempName = dbuserName;
					// Each entry takes the form user@database, for example bob@Sales.
					if (dbuserName.contains("@")) {
						int delimiterIndex = dbuserName.indexOf("@");
						database_name = dbuserName.substring(
							delimiterIndex + 1, dbuserName.length());
						dbuserName = dbuserName.substring(0, delimiterIndex);
					} else {
						error.append("User name or database name is wrong,");
					}

					// The privileged set is copied for each entry, so a database that useDatabase
					// marked restricted earlier in this loop no longer qualifies.
					List databaseList = new ArrayList(_priviledgedDBList);
					if (_log.isDebugEnabled()) {
						_log.debug("Database list: " + databaseList);
					}
					if (database_name != null
						&& databaseList.contains(database_name)) {
						// A USE failure is recorded in the error text, and processing of this
						// entry continues.
						try {
							useDatabase(database_name, connection);
						} catch (ConnectorException e) {
							if (_log.isDebugEnabled()) {
								_log.debug("Exception occured." ,e);
							}
							error.append(e.toString());
							error.append(",");
						}
						try {
							databaseRoleMap = new HashMap();
							dbUserOperationQuery = new StringBuffer();

							// Set renames the user already mapped to the login's sid in that
							// database, for example ALTER USER [old] WITH NAME =[bob]. With no
							// such user it creates bob for the login.
							if (operationName.toString().equals("Set")) {
								String olddbuserName  = null;
								String checkuser ="SELECT NAME FROM ["+database_name.replace("]", "]]") +"].SYS.DATABASE_PRINCIPALS DP "
								+ "WHERE DP.SID =(SELECT SID  FROM [MASTER].SYS.SERVER_PRINCIPALS SP WHERE SP.NAME = ? ) ";
					
								checkDBUserStatement = connection.prepareStatement(checkuser);
								checkDBUserStatement.setString(1, serverLogin);
								checkDBUserResult = checkDBUserStatement.executeQuery();
								if(checkDBUserResult.next()){
									 olddbuserName= checkDBUserResult.getString("NAME");
									dbUserOperationQuery.append("ALTER USER [");
									dbUserOperationQuery.append(olddbuserName.replace("]", "]]"));
									dbUserOperationQuery.append("] WITH NAME =[");
									dbUserOperationQuery.append(dbuserName.replace("]", "]]"));
								}
								else{
									dbUserOperationQuery.append("CREATE USER [");
									dbUserOperationQuery.append(dbuserName.replace("]", "]]"));
									dbUserOperationQuery.append("] FOR LOGIN [");
									dbUserOperationQuery.append(escapedLogin);
								}
								dbUserOperationQuery.append("]");
							} else if (operationName.toString().equals("Add")) {
								// With pending database roles, Add creates a user only in
								// databases that have some of those roles, and the roles are then
								// granted to the new user.
								if(_databaseRolesFlag){
								databaseRoleMap = getAllDBRolesForSingleDBUser(database_name);
								if(!Util.isEmpty(databaseRoleMap)){
								dbUserOperationQuery.append("CREATE USER [");
								dbUserOperationQuery.append(dbuserName.replace("]", "]]"));
								dbUserOperationQuery.append("] FOR LOGIN [");
								dbUserOperationQuery.append(escapedLogin);
								dbUserOperationQuery.append("]");
								}
								else{
									error.append("Invalid Database user account ");
									error.append(tempName);
									error.append(" for provided Database Roles,");
								}
								}
								else{
								dbUserOperationQuery.append("CREATE USER [");
								dbUserOperationQuery.append(dbuserName.replace("]", "]]"));
								dbUserOperationQuery.append("] FOR LOGIN [");
								dbUserOperationQuery.append(escapedLogin);
								dbUserOperationQuery.append("]");
								}
							} else if (operationName.toString().equals(
								"Remove")) {
								// Remove drops the user by name, whatever login it maps to.
								dbUserOperationQuery.append("DROP USER [");
								dbUserOperationQuery.append(dbuserName.replace("]", "]]"));
								dbUserOperationQuery.append("]");
							}
							if (_log.isDebugEnabled()) {
								_log.debug("Query to perform DB user operation is : "+ dbUserOperationQuery);
							}
							if (!Util.isEmpty(dbUserOperationQuery.toString())) {
								dbUserOperationStatement = getStatement(
									connection,
									dbUserOperationQuery.toString());
								executeStatement(dbUserOperationStatement,
									false);
								// Successful adds are recorded as user@database, so
								// getAccountRequest can mark the matching split requests
								// committed.
								if(operationName.toString().equalsIgnoreCase("Add"))
								_returnedPlanList.add(tempName);
								if (!Util.isEmpty(databaseRoleMap)) {
									parseRoleList(connection, dbuserName,
										databaseRoleMap, database_name);
								}
							}
						} catch (ConnectorException exception) {
							if (_log.isDebugEnabled()) {
								_log.debug("Exception occured." ,exception);
							}
							// When roles are pending, an "already exists" error counts as success.
							// The existing user still gets the roles and is recorded as added.
							if (exception
								.toString()
								.contains(
								"already exists in the current database")
								&& _databaseRolesFlag
								&& !Util.isEmpty(dbUserOperationQuery
								.toString())) {
								if(operationName.toString().equalsIgnoreCase("Add"))
									_returnedPlanList.add(tempName);
								if (!Util.isEmpty(databaseRoleMap)) {
									parseRoleList(connection, dbuserName,
										databaseRoleMap, database_name);
								}
							} else {
								error.append(exception.toString());
								error.append(",");
							}

						}
					} else {
						error.append(
						" Either database name is not provided in include database list or database name is invalid ,");
					}
				}
			} catch (Exception e) {
				if (_log.isDebugEnabled()) {
					_log.debug("Exception occured." ,e);
				}
				error.append(" Adding ");
				error.append(tempName);
				error.append(" with invalid database ");
			} finally {
				JdbcUtil.closeStatement(dbUserOperationStatement);
				JdbcUtil.closeStatement(checkDBUserStatement);
				JdbcUtil.closeResult(checkDBUserResult);

				// Collected messages are joined with commas. The final character is cut, and the
				// text is stored as a failed result on the attribute request.
				if (!Util.isNothing(error.toString())) {

					String errorMessage = error.substring(0,
						error.length() - 1);
					ProvisioningResult pr = new ProvisioningResult();
					pr.setStatus("failed");
					pr.addError(errorMessage);
					attributeRequest.setResult(pr);
				}
			}
		}
	}

	/**
	 * This method is use to get another database roles which were pass for a
	 * single MSSQL server account
	 * 
	 * @param database_name
	 * @return the roles belonging to the given database, keyed by their request
	 */
	private HashMap<ProvisioningPlan.AttributeRequest, Object> getAllDBRolesForSingleDBUser(
		String database_name) throws ConnectorException {
		if (_log.isDebugEnabled()) {
			_log.debug("Enter in getAllDBRolesForSingleDBUser ");
		}
		List roleLists = new ArrayList();
		HashMap databaseRoleMap = new HashMap();
		HashMap tempDBRoleList = new HashMap();
		String roleType = null;
		// A copy is iterated because matching String entries are removed from _databaseRoleList as
		// they are claimed.
		tempDBRoleList.putAll(_databaseRoleList);
		for (Iterator databaseRoles = tempDBRoleList.entrySet().iterator(); databaseRoles
			.hasNext();) {
			Map.Entry dbRole = (Map.Entry) databaseRoles.next();
			Object roleName = dbRole.getValue();
			if (roleName instanceof String) {
				String tempRoleName = roleName.toString();

				if (tempRoleName.contains("@")) {
					int delimiterIndex = tempRoleName.indexOf("@");
					roleType = tempRoleName.substring(delimiterIndex + 1,
						tempRoleName.length());

				}
				// For Sales, an entry db_owner@Sales moves into the result. A list entry is copied
				// whole into the result when any of its items is in Sales, and it stays in
				// _databaseRoleList.
				if (roleType.equalsIgnoreCase(database_name)) {
					databaseRoleMap.put(dbRole.getKey(), roleName);
					_databaseRoleList.remove(dbRole.getKey());
					if (_log.isDebugEnabled()) {
						_log.debug("Removed Role from DB Role list  "+ databaseRoleMap);
					}
				}

			}
			if (roleName instanceof List) {
				List roleNameList = (List) roleName;
				for (Iterator iterator = roleNameList.iterator(); iterator
					.hasNext();) {
					String tempRoleName = (String) iterator.next();
					if (tempRoleName.contains("@")) {
						int delimiterIndex = tempRoleName.indexOf("@");
						roleType = tempRoleName.substring(delimiterIndex + 1,
							tempRoleName.length());
					}
					if (roleType.equalsIgnoreCase(database_name)) {
						databaseRoleMap.put(dbRole.getKey(), roleName);
					}
				}
			}
		}
		return databaseRoleMap;
	}
  /**
   * The rights after the first word must be words separated by spaces or commas. For example,
   * "SELECT, INSERT" passes and "SELECT;" does not.
   */
  static final Pattern PERMISSION_LIST = Pattern.compile("[A-Za-z_][A-Za-z_ ,]*");
  /**
   * A securable class such as SCHEMA or OBJECT: letters, underscores and spaces only.
   */
  static final Pattern CLASS_NAME = Pattern.compile("[A-Za-z_ ]+");
  /**
   * One bracketed name in which ]] stands for ], for example [a]]b].
   */
  private static final Pattern BRACKETED_PART = Pattern.compile("\\[(?:[^\\]]|\\]\\])*\\]");
  /**
   * Bracketed parts joined by dots, for example [dbo].[Orders], with whitespace allowed around the
   * dots.
   */
  private static final Pattern QUALIFIED_NAME = Pattern.compile(
      "\\[(?:[^\\]]|\\]\\])*\\](?:\\s*\\.\\s*\\[(?:[^\\]]|\\]\\])*\\])*");

  /**
   * For example, a]b becomes [a]]b].
   */
  private static String quoteIdentifier(String name) {
    return "[" + name.replace("]", "]]") + "]";
  }

  /**
   * Keeps a part that is already bracketed, such as [dbo], as given. Otherwise it trims the part
   * and brackets it, so " dbo " becomes [dbo].
   */
  private static String quoteNamePart(String part) {
    String trimmed = part.trim();
    if (BRACKETED_PART.matcher(trimmed).matches()) {
      return trimmed;
    }
    return quoteIdentifier(trimmed);
  }

  /**
   * Create dbuser if the entitlement created is of role type ,i.e database
   * roles.
   * 
   * @param con
   * @param serverName
   *        server login for which the database users are created
   * @throws ConnectorException
   */
  private void createDBUsersToAssignDatabaseRoles(Connection con,
      String serverName) throws ConnectorException {
    if (_log.isDebugEnabled()) {
      _log.debug("Enter in createDBUsersToAssignDatabaseRoles ");
    }
    /* temporary HashMap to store databaserolelist and secondary entitlement */
    HashMap<ProvisioningPlan.AttributeRequest, Object> tempDBRoleList = new HashMap<ProvisioningPlan.AttributeRequest, Object>();
    HashMap<ProvisioningPlan.AttributeRequest, Object> pendingRolesList = new HashMap<ProvisioningPlan.AttributeRequest, Object>();
    
    String databasename = null;
    /* copy values from original databaserolelist to temporary variable */
    tempDBRoleList.putAll(_databaseRoleList);
    if (_log.isDebugEnabled()) {
      _log.debug(" DB Role list for which we need to create DB user accounts "
          + _databaseRoleList);
    }
    // A copy is iterated because dbUserOperation, through getAllDBRolesForSingleDBUser, removes
    // entries from _databaseRoleList during the loop.
    Iterator it = tempDBRoleList.entrySet().iterator();
    /* Arraylist to store if db user is created or not */
    ArrayList<String> databasenamestored = new ArrayList<String>();

    while (it.hasNext()) {
      Map.Entry pairs = (Map.Entry) it.next();
      Object roleValue = pairs.getValue();

      if (roleValue instanceof String) {
        List<String> value=new ArrayList<String>();
        String roleName = roleValue.toString();
        // databasenamestored toggles per database. The first role for a database adds the name and
        // creates user login@database; a second removes it, so no second user is attempted. For
        // example, r1@Sales then r2@Sales creates one user.
        if (roleName.contains("@")) {
          int index = roleName.indexOf("@");
          databasename = roleName.substring(index + 1, roleName.length());
          
          //Remove duplicate from RoleName if there.
          if(databasenamestored.contains(databasename)){
              databasenamestored.remove(databasename);
              value.clear();
          }
          else{
            databasenamestored.add(databasename);
            // The parameter named serverName holds the login name, so the requested user is, for
            // example, bob@Sales, named like the login.
            value.add(serverName + "@" + databasename);
          }
        }
        // check if dbuser is already created or not
        if (databasenamestored.contains(databasename)) {
          if (_log.isDebugEnabled()) {
            _log.debug("Create the database user for database " + databasename);
          }
          // create DB user for given role
          this.dbUserOperation(con, value,
              (AttributeRequest) pairs.getKey(),
              serverName, ProvisioningPlan.Operation.Add);
        }

      }// end of string type
      if (roleValue instanceof List<?>) {
          List<String> value=new ArrayList<String>();
        List<String> list = (List<String>) roleValue;
        Iterator listiterator = list.iterator();
        while (listiterator.hasNext()) {
          String roleName = (String) listiterator.next();

          if (roleName.contains("@")) {
            int index = roleName.indexOf("@");
            databasename = roleName.substring(index + 1, roleName.length());
            if(databasenamestored.contains(databasename))
            {
              // A database repeated within a list parks the role in pendingRolesList, which is
              // then granted through parseRoleList with that database as container.
              pendingRolesList.put((ProvisioningPlan.AttributeRequest) pairs.getKey(),roleName);
              databasenamestored.remove(databasename);
              value.clear();
              
            }
            else{
              databasenamestored.add(databasename);
              value.add(serverName + "@" + databasename);
            }
          }
          if (databasenamestored.contains(databasename)) {
            if (_log.isDebugEnabled()) {
              _log.debug("Create the database user for database "
                  + databasename);
            }
            // create DB user for given role
            this.dbUserOperation(con, value,
                (AttributeRequest) pairs.getKey(), serverName,
                ProvisioningPlan.Operation.Add);
          }
          else {
            parseRoleList(con, serverName + "@" + databasename, pendingRolesList, databasename);
          }
        }
      }

    }
  }

  /**
   * Changes the password of a server login.
   * 
   * @param con,
   *        connection
   * @param plan
   * @param nativeIdentityAttrArray
   * @throws ConnectorException
   */

  public void updatePassword(Connection con, AbstractRequest plan,
      String nativeIdentityAttrArray) throws ConnectorException {

    PreparedStatement stmt = null;
    String mappedLoginName = "";
    String sql = null;
    String nativeIdentityDbName = null;
    String pwdString = "";
    String nativeIdentity=null;
    List<AttributeRequest> attributeArray = null;
    try {
      // Only account requests are handled, and the identity must take the form login@server.
      if (plan.getType() != null && plan.getType().equals("account") || plan.isAccountRequest()) {
        attributeArray = plan.getAttributeRequests();
        nativeIdentity = plan.getNativeIdentity();

        // format should be login@server
        if (null != nativeIdentity) {
          if (!nativeIdentity.contains("@")) {
            throw new ConnectorException(
                "nativeIdentity needs to be in form of login@server ");
          }
          nativeIdentityAttrArray=nativeIdentity;  
          int index = nativeIdentity.indexOf("@");
          nativeIdentityDbName = nativeIdentity.substring(index + 1,
              nativeIdentity.length());
          mappedLoginName = nativeIdentity.substring(0, index);
        }
        // Password changes apply only to logins. A database container is refused, and anything
        // else is reported as not valid. modify calls this only when a password request exists.
        if (null != nativeIdentityDbName
            && this.serverName.equalsIgnoreCase(nativeIdentityDbName)) {
          
          for (ProvisioningPlan.AttributeRequest attReq : attributeArray) {
            Object value = attReq.getValue();
            if (null != value && attReq.getName().equalsIgnoreCase("password")) {
              if (value instanceof String)
                pwdString = (String) value;
              if (_log.isDebugEnabled()) {
                _log.debug("password - ********");
              }
            }
          }
          if (pwdString != null && mappedLoginName != null) {
            try {
              // escape the bracketed identifier and the quoted literal
              String escapedPwd = pwdString.replace("'", "''");
              // For example, login bob with password pa'ss gives ALTER LOGIN [bob] WITH PASSWORD
              // ='pa''ss'.
              sql = "ALTER LOGIN [" + mappedLoginName.replace("]", "]]") + "] WITH PASSWORD ='"
                  + escapedPwd + "'";
              if (null != pwdString) {
          		// The log copy masks the escaped password with asterisks.
          		String maskedPasswordString = sql.toString().replace(escapedPwd,"********");
                  if (_log.isDebugEnabled()) {
                  	_log.debug("Update Password query is: " + maskedPasswordString);
                  }
              }
              stmt = getStatement(con, sql);
              executeStatement(stmt, false);
            } catch (ConnectorException ex) {
              if (_log.isDebugEnabled()) {
                _log.debug("Exception occured.", ex);
              }
              throw new ConnectorException("Exception occured." + ex);
            }

          }
        } else if (null != nativeIdentityDbName
            && this._dbNameList.contains(nativeIdentityDbName)
            && nativeIdentity!= null) {
          throw new ConnectorException("Set password operation not suppoted for Database user "
              + nativeIdentity + " ");
        } else {
          throw new ConnectorException("Not valid account provided,provided is "
              + nativeIdentity + " ");
        }
      }
    } catch (Exception e) {
      if (_log.isDebugEnabled()) {
        _log.debug("Exception occured.", e);
      }
      throw new ConnectorException("Exception occured." + e);
    }
  }

  /**
   * Modify the given object in the data source by performing the requested
   * actions.
   *
   * @param con
   *        connection
   * @param plan
   *        provisioning request
   * @throws ConnectorException
   **/

  public void modify(Connection con, AbstractRequest plan)
      throws ConnectorException {
    if (_log.isDebugEnabled()) {
      _log.debug("Enter in modify");
    }
    boolean addDBUserFlag = false;

    PreparedStatement stmt = null;
    List<PermissionRequest> permsRequests = null;
    List<AttributeRequest> attrRequests = null;
    HashMap<ProvisioningPlan.AttributeRequest, Object> secondaryAttributesList = new HashMap<ProvisioningPlan.AttributeRequest, Object>();
    String keyValue = null;
    String nativeIdentity = null;
    String nativeIdentityDbName = null;
    String permissionName = null;
    String nameAttributeValue = null;
    String pwdString = null;
    String nativeIdentityAttrArray = null;
    ProvisioningPlan.Operation anOperation = null;
    Boolean isAccount = true;
    // Group requests send their permission revokes to modifyGroupPermissions instead of
    // modifyAccountPermission.
    if(plan.isGroupRequest())
      isAccount=false;
    try {
      if (plan.getNativeIdentity() != null) {
        nativeIdentity = plan.getNativeIdentity();

        // The identity takes the form name@container. The container decides between server and
        // database handling in every step below.
        if (!nativeIdentity.contains("@")) {
          throw new ConnectorException(
              "nativeIdentity needs to be in form of login@server or user@database");
        }

        nativeIdentityAttrArray=nativeIdentity;  
        int index = nativeIdentity.indexOf("@");
        nativeIdentityDbName = nativeIdentity.substring(index + 1,
            nativeIdentity.length());
        nativeIdentity = nativeIdentity.substring(0, index);

        if (plan.getAttributeRequests() != null || plan.getPermissionRequests() != null) {
          attrRequests = plan.getAttributeRequests();
          permsRequests = plan.getPermissionRequests();
          if (null != attrRequests) {
            for (ProvisioningPlan.AttributeRequest attReq : attrRequests) {
              Object value = attReq.getValue();
              anOperation = attReq.getOp();
              if (null != value) {
                // Role requests are gathered for parseRoleList, and each value may be one role or
                // a list.
                if (attReq.getName().equalsIgnoreCase("roles")) {
                  permissionName = null;
                  if (value instanceof String) {
                    permissionName = (String) value;
                    secondaryAttributesList.put(attReq, (String) value);

                    if (_log.isDebugEnabled()) {
                      _log.debug("Role name - " + permissionName);
                    }
                  } else if (value instanceof List<?>) {
                    secondaryAttributesList.put(attReq, (List) value);

                    if (_log.isDebugEnabled()) {
                      _log.debug("Role name - " + secondaryAttributesList);
                    }

                  }
                }
                if (attReq.getName().equalsIgnoreCase("name")) {
                  if (value instanceof String) {
                    nameAttributeValue = (String) value;
                  }
                  if (_log.isDebugEnabled()) {
                    _log.debug("name - " + nameAttributeValue);
                  }
                }
                if (attReq.getName().equalsIgnoreCase("password")) {
                  if (value instanceof String) {
                    pwdString = (String) value;
                  }
                  if (_log.isDebugEnabled()) {
                    _log.debug("password - " + pwdString.replace(pwdString,"*******"));
                  }

                }
                if (attReq.getName().equalsIgnoreCase("value")) {
                  if (value instanceof String) {
                    keyValue = (String) value;
                  }
                  if (_log.isDebugEnabled()) {
                    _log.debug("value - " + keyValue);
                  }

                }
                // Any non-null DBUser request triggers createDBUser after the other steps.
                if (attReq.getName().equalsIgnoreCase("DBUser")) {
                  addDBUserFlag = true;
                }

              }
            }
          }
          if (null != permsRequests){
            // Permission requests only revoke; the operation on the request is not checked here.
            for (ProvisioningPlan.PermissionRequest permsReq : permsRequests) {
              if(isAccount)
                modifyAccountPermission(nativeIdentityDbName, con, permsReq, nativeIdentity);
              else
                modifyGroupPermissions(plan,con,permsReq,nativeIdentity,nativeIdentityDbName);
            }             
          }
          
        }
        // Effects happen in this order: revokes, then password, then roles, then database users.
        if (pwdString != null) {
          MSSQLServerConnector.this.updatePassword(con, plan,
              nativeIdentityAttrArray);
        }
        if (!secondaryAttributesList.isEmpty()) {
          this.parseRoleList(con, nativeIdentity, secondaryAttributesList,
              nativeIdentityDbName);
        }
        if (true == addDBUserFlag) {
          // create dbuser here
          this.createDBUser(con, plan, nativeIdentity, nativeIdentityDbName);
        }

      }

    } catch (Exception e) {
      if (_log.isDebugEnabled()) {
        _log.debug("Exception occured.", e);
      }
      throw new ConnectorException(e);
    } finally {
      JdbcUtil.closeStatement(stmt);
    }
  }
  
  /**
   * Revokes the given permission in group level operations
   * @param objectReq operationplan
   * @param con conection
   * @param permElement element
   * @param nativeIdentity group
   * @param container contains the database name
   */
  

  public void modifyGroupPermissions(AbstractRequest objectReq,
      Connection con, PermissionRequest permElement, String nativeIdentity, String container) throws ConnectorException{
    
    String db=null;
    String targetName = permElement.getTarget();
    String right = permElement.getRights();
    ProvisioningPlan.Operation permOp = null;
    permOp = permElement.getOp();
    PreparedStatement stmt = null;
    ResultSet rs=null;
    boolean status=false;

    try{
      // SERVER targets are refused, as are fixed database roles found below.
      if(targetName.equalsIgnoreCase("SERVER"))
      {
        if(_log.isDebugEnabled()){
          _log.debug("Cannot grant, deny or revoke permissions to or from special roles.");
        }
        throw new ConnectorException("Cannot grant, deny or revoke permissions to or from special roles.");
      }
      if(container!=null)
         {         
          // Switches to the role's database, so the sys views below resolve there.
          db= "USE " + quoteIdentifier(container);
          stmt=getStatement(con, db);
          executeStatement(stmt,false);
         }
      
        // Without an argument, sp_dbfixedrolepermission lists every fixed database role's
        // permissions. A role whose name matches one is treated as fixed and refused.
        String SQL="EXEC sp_dbfixedrolepermission";
        stmt=getStatement(con, SQL);
        rs=executeStatement(stmt,false);
        String role;
        if(rs!=null){
          while(rs.next()){            
            role=rs.getString("DBFixedRole");
            if(role.equalsIgnoreCase(nativeIdentity)){
              status=true;
              break;    
            }
          }
        }
        stmt.close();
        rs.close();
        if(status== true){
          if(_log.isDebugEnabled()){
            _log.debug("Cannot grant, deny or revoke permissions to or from special roles.");
          }
          throw new ConnectorException("Cannot grant, deny or revoke permissions to or from special roles.");
        }
        // Drops the first word of the rights, so GRANT SELECT gives SELECT.
        StringTokenizer s1=new StringTokenizer(right.trim()," ");
        s1.nextToken();
        StringBuilder sb=new StringBuilder();
    while(s1.hasMoreTokens())
    {
      sb.append(s1.nextToken()+" ");
    }
    String Query;
    String tempRight=sb.toString();
    tempRight=tempRight.trim();
    StringBuilder sqlBuilder = new StringBuilder();
    // Looks for a grant of that permission to this role in the current database. Only the first
    // row decides the scope of the revoke.
    sqlBuilder.append("select *,OBJECT_SCHEMA_NAME(major_id)"
        + "as obj_schema_name,SCHEMA_NAME(major_id)AS schema_name from sys.database_permissions pe");
    sqlBuilder.append(" join sys.database_principals pr on pe.grantee_principal_id = pr.principal_id");
    sqlBuilder.append(" where pr.name= ?");
    sqlBuilder.append(" and pe.permission_name= ?");
    Query = sqlBuilder.toString();
    stmt = getStatement(con, Query);
    stmt.setString(1, nativeIdentity);
    stmt.setString(2, tempRight);
    rs = executeStatement(stmt, false);
    if (rs.next()) {
      String objectSchema = rs.getString("obj_schema_name");
      String schemaName = rs.getString("schema_name");
      String revokeQuery;
      // Schema-level grants revoke on SCHEMA::[name]. Object grants use the object's schema and
      // the target text before "(", so target Orders (USER_TABLE) gives revoke SELECT on
      // [dbo].[Orders] from [role] CASCADE. Anything else gets a database-level revoke.
      if (schemaName != null) {
        revokeQuery = "revoke " + tempRight + " on SCHEMA::" + quoteIdentifier(schemaName)
            + " from " + quoteIdentifier(nativeIdentity) + " CASCADE ";
      } else if (objectSchema != null) {
        String[] target = targetName.split(Pattern.quote("("));
        revokeQuery = "revoke " + tempRight + " on "
            + quoteIdentifier(objectSchema) + "." + quoteIdentifier(target[0].trim()) + " from "
            + quoteIdentifier(nativeIdentity) + " CASCADE ";
      } else
      {
        revokeQuery="revoke "+tempRight+" from "+ quoteIdentifier(nativeIdentity) + " CASCADE ";
      }
      if (_log.isDebugEnabled()) {
        _log.debug("Revoke group permission query : " + revokeQuery);
      }
      stmt = getStatement(con, revokeQuery);
      executeStatement(stmt, false);
    } else {
      // A permission with no matching grant is reported as an error rather than ignored.
      throw new ConnectorException(
          "Some or all of the specified privileges were not revoked because,"
          + " they were not granted, or they were granted by some other user.");
    }    
      }catch (SQLException se) {
    	  throw new ConnectorException(se.getMessage());
    }catch (Exception e) {
    	  throw new ConnectorException(e.getMessage());
    }finally{
      JdbcUtil.closeStatement(stmt);
      JdbcUtil.closeResult(rs);
      }
  }

/**
 * Revokes the given permission in account level operations
 * @param container
 * @param connection
 * @param permsRequest
 * @param entity
 **/

  void modifyAccountPermission(String container, Connection connection,
      PermissionRequest permsRequest, String entity) throws ConnectorException
  {

    String queryUseDB = null;
    String queryRevokePermission = null;
    PreparedStatement stmtUseDB = null;
    PreparedStatement stmtRevokePermission = null;
    String target = null;
    String rights = null;
    target = permsRequest.getTarget();
    rights = permsRequest.getRights();
    try {
    // Removes the first word but keeps the leading space, so GRANT SELECT gives " SELECT". Rights
    // with no space make substring throw, and that is wrapped below.
    rights = rights.substring(rights.indexOf(" "), rights.length());
    if (!PERMISSION_LIST.matcher(rights.trim()).matches()) {
      throw new ConnectorException("Invalid permission rights: " + rights);
    }
    // Logins revoke in master, and database users in their own database.
    if (null != container && !serverName.equals(container)) {
       queryUseDB = "USE " + quoteIdentifier(container);
      stmtUseDB = getStatement(connection, queryUseDB);
      executeStatement(stmtUseDB, false);
    }else{
      queryUseDB = "USE [" + "master" + "]";
      stmtUseDB = getStatement(connection, queryUseDB);
      executeStatement(stmtUseDB, false);
    }
    
    // A type suffix such as (USER_TABLE) is cut from the target.
    if (target.contains("(")) {
      target = target.substring(0, target.indexOf("("));
    }
    if (target.contains(".")) {
      // Targets that are already bracketed must be a full qualified name and are used as given.
      // For example, [dbo].[Orders] gives REVOKE  SELECT ON [dbo].[Orders] FROM  [bob]  CASCADE.
      if (target.indexOf("[") == 0) {
        if (!QUALIFIED_NAME.matcher(target.trim()).matches()) {
          throw new ConnectorException("Invalid permission target: " + target);
        }
        queryRevokePermission = "REVOKE " + rights + " ON " + target
            + " FROM  " + quoteIdentifier(entity) + "  CASCADE";
      } else {
        // Class-prefixed targets become CLASS::name. For example, SCHEMA.[dbo] gives
        // SCHEMA::[dbo], and USER.alice gives USER::[alice].
        String[] targetArr = target.split(Pattern.quote("."));
        int len = targetArr.length;
        if (!CLASS_NAME.matcher(targetArr[0].trim()).matches()) {
          throw new ConnectorException("Invalid permission target: " + target);
        }
        String targetName = quoteNamePart(targetArr[1]);
        for (int i = 2; i < len; i++) {
          targetName += "." + quoteNamePart(targetArr[i]);
        }
        target = targetArr[0] + "::" + targetName;
        queryRevokePermission = "REVOKE " + rights + " ON " + target
            + " FROM  " + quoteIdentifier(entity) + "  CASCADE";
      }
    } else {
      // A target without a dot, such as DATABASE or SERVER, revokes at the level of the current
      // database or of master.
      queryRevokePermission = "REVOKE " + rights + " FROM  " + quoteIdentifier(entity)
          + " CASCADE";
    }
    if (_log.isDebugEnabled())
      _log.debug("Revoke query for Account permission == > "
          + queryRevokePermission);
      stmtRevokePermission = getStatement(connection, queryRevokePermission);
      executeStatement(stmtRevokePermission, false);
       } catch (Exception e) {
      if (_log.isDebugEnabled()) {
        _log.debug("Exception occured.", e);
      }
      throw new ConnectorException(e);
    } finally {
      JdbcUtil.closeStatement(stmtUseDB);
      JdbcUtil.closeStatement(stmtRevokePermission);
    }
    
  }

    /**
     * This deletes the specific user from the Schema or Server
     *
     * @param conn   Database Connection Object
     * @param object The Request Object consisting of a list of attribute requests
     * @throws ConnectorException
     */
    public void delete(Connection conn, branobex.object.ProvisioningPlan.AbstractRequest object) throws ConnectorException {

        if (_log.isDebugEnabled()) {
            _log.debug("Enter in delete");
        }
        PreparedStatement stmtUseDB = null;
        PreparedStatement stmtDropUser = null;
        PreparedStatement stmtSereverRole = null;
        PreparedStatement stmtDBRole = null;
        PreparedStatement stmtDropRole = null;
        PreparedStatement stmtLoginUser = null;

        String queryDBRole = null;
        String queryDropRole = null;
        String queryLoginUser = null;

        String user =  null;
        String resource = null;


        String queryUseDB = null;
        String queryDropUser = null;
        String queryServerRole = null;
        
        ResultSet result = null;
        ResultSet dbRoleResult = null;

        try {
            user = object.getNativeIdentity();
            String nativeIdentity = null;
            // bob@SRV01 names a login, while bob@Sales names a database user or role.
            if (user.contains("@")) {
                int delimiterIndex = user.indexOf("@");
                nativeIdentity = user;
                resource = user.substring(delimiterIndex + 1, user.length());
                user = user.substring(0, delimiterIndex);

            } else {
                throw new ConnectorException("nativeIdentity needs to be in form of login@server or user@database");

            }

            if((object.getType()!=null && object.getType().equals("group")) || object.isGroupRequest()) {



                // Server roles are never deleted. The lookup runs, and the request then fails.
                if (resource != null && serverName.equalsIgnoreCase(resource)) {
                    queryServerRole = "SELECT * FROM sys.server_principals where type='R' and name= ? ";
                    stmtSereverRole = getStatement(conn, queryServerRole);
                    stmtSereverRole.setString(1, user);
                    executeStatement(stmtSereverRole, false);

                    throw new ConnectorException("Server role " + nativeIdentity + " can not be deleted");
                } else if (resource != null && (_dbNameList.contains(resource))) {

                    queryUseDB = "use [" + escapeBracketIdentifier(resource) + "]";
                    stmtUseDB = getStatement(conn, queryUseDB);
                    executeStatement(stmtUseDB, false);
                    // sys.sysusers tells application roles apart from SQL roles. A matching user
                    // that is neither drops nothing, and neither does a container that is not a
                    // known database.
                    queryDBRole = "select name,isapprole,issqlrole from sys.sysusers where name= ? ";
                    stmtDBRole = getStatement(conn, queryDBRole);
                    stmtDBRole.setString(1, user);
                    dbRoleResult = executeStatement(stmtDBRole, true);

                    while (dbRoleResult.next()) {

                        String role = dbRoleResult.getString("name");
                        String isapprole = dbRoleResult.getString("isapprole");
                        String issqlrole = dbRoleResult.getString("issqlrole");
                        if (isapprole.equals("1")) {
                            queryDropRole = "DROP APPLICATION ROLE [" + user.replace("]", "]]") + "]";
                        } else if (issqlrole.equals("1")) {
                            queryDropRole = "DROP ROLE [" + user.replace("]", "]]") + "]";
                        }

                        if(null != queryDropRole){
                            if (_log.isDebugEnabled()) {
                                _log.debug("Delete Entitlement Query is: " + queryDropRole);
                            }
                            stmtDropRole = getStatement(conn, queryDropRole);
                            executeStatement(stmtDropRole, false);
                        }

                    }
                }   
                
            }else if ((object.getType()!=null && object.getType().equals("account")) || object.isAccountRequest()) {

                if (resource != null && serverName.equalsIgnoreCase(resource)) {

                   // DeleteLoginBYdefault must be set before any login is deleted.
                   if(null == user || null == getStringAttribute("DeleteLoginBYdefault")){
                	   throw new ConnectorException("DeleteLoginBYdefault parameter is not set");
                   }
                    if (getStringAttribute("DeleteLoginBYdefault").equalsIgnoreCase("N")) {
                        // With N, the first result set of sp_helplogins decides. An AUser value of
                        // yes refuses the delete, and NO drops the login. The comparison is exact
                        // and case-sensitive, and other values drop nothing.
                        queryLoginUser = "exec sp_helplogins ?";
                        stmtLoginUser = getStatement(conn, queryLoginUser);
                        stmtLoginUser.setString(1, user);
                        boolean done = stmtLoginUser.execute();
						if (done) {
							result = stmtLoginUser.getResultSet();
						}
						if (result.next()) {
							String DBUser = result.getString("AUser").trim();

							if (DBUser.equals("yes")) {
								throw new ConnectorException("Account "
										+ nativeIdentity
										+ " having one or more database user associated with it.So this account can not be deleted.");
							} else if (DBUser.equals("NO")) {
								// DROPING THE LOGIN USER
								queryDropUser = "DROP LOGIN [" + user.replace("]", "]]") + "]";
								if (_log.isDebugEnabled()) {
									_log.debug("Delete Account Query is: "
											+ queryDropUser);
								}
								stmtDropUser = getStatement(conn,
										queryDropUser);
								executeStatement(stmtDropUser, false);
							}
						} else {
							throw new ConnectorException(
									"Cannot drop the login ' "
											+ user
											+ " ', because it does not exist or you do not have permission.");
						}

                    }else if (getStringAttribute("DeleteLoginBYdefault").equalsIgnoreCase("Y")) {
                        // DROPING THE LOGIN USER
                        queryDropUser = "DROP LOGIN [" + user.replace("]", "]]") + "]";
                        if (_log.isDebugEnabled()) {
                            _log.debug("Delete Account Query is: " + queryDropUser);
                        }
                        // With Y the login is dropped without checking its database users.
                        stmtDropUser = getStatement(conn, queryDropUser);
                        executeStatement(stmtDropUser, false);
                    }
                }
                else if (resource != null && (_priviledgedDBList.contains(resource))) {
                    // Database users are dropped only in privileged databases. An unknown
                    // container does nothing.
                    try {
                        queryUseDB = "use [" + escapeBracketIdentifier(resource) + "]";
                        stmtUseDB = getStatement(conn, queryUseDB);
                        executeStatement(stmtUseDB, false);

                        queryDropUser = "DROP USER [" + user.replace("]", "]]") + "]";
                        if (_log.isDebugEnabled()) {
                            _log.debug("Delete user Query : " + queryDropUser);
                        }
                        stmtDropUser = getStatement(conn, queryDropUser);
                        executeStatement(stmtDropUser, false);

                    } catch (ConnectorException e1) {
                        if (_log.isDebugEnabled()) {
                            _log.debug("Exception occured. ", e1);
                        }
                        throw new ConnectorException("Exception occured for account: " + nativeIdentity + " " + e1 + " ");
                    }

                }

            }

        } catch (Exception e) {
            if (_log.isDebugEnabled()) {
                _log.debug("Exception occured.", e);
            }
            throw new ConnectorException(e);

        } finally {

            JdbcUtil.closeResult(result);
            JdbcUtil.closeStatement(stmtUseDB);
            JdbcUtil.closeStatement(stmtDropUser);
            JdbcUtil.closeStatement(stmtDBRole);
            JdbcUtil.closeStatement(stmtDropRole);
            JdbcUtil.closeStatement(stmtSereverRole);
            JdbcUtil.closeStatement(stmtLoginUser);

        }


    }

    public void getServer(Connection conn) throws ConnectorException {

        String server = null;
        String queryServerName = null;

        PreparedStatement stmtServerName = null;
        ResultSet result = null;

        try {
            // @@SERVERNAME is the container that every server-level identity is compared with. A
            // null value is an error.
            queryServerName = "select @@SERVERNAME as server";
            stmtServerName = getStatement(conn, queryServerName);
            boolean success = stmtServerName.execute();

            if (success) {
                result = executeStatement(stmtServerName, true);

                while (result.next()) {
                    server = result.getString("server");
                    if (null == server) {
                        throw new ConnectorException(" Server name property not set properly . Please configure the property on server. ");
                    }
                    if (_log.isDebugEnabled()) {
                        _log.debug(" @@Servername returned ==> " + server);
                    }

                    serverName = server;
                }

            }
        }

        catch (Exception e) {

            if (_log.isDebugEnabled()) {
                _log.debug("Exception occured.", e);
            }
            throw new ConnectorException(e);

        } finally {
            JdbcUtil.closeStatement(stmtServerName);
            JdbcUtil.closeResult(result);
        }


        // serverName is assigned even when no row was read, which leaves it null.
        serverName = server;

    }

    /**
     * This method sets provisioning results and provisioning status
     *
     * @param plan           ProvisioningPlan object passed to the connector.
     * @param actSingleReq   The account request whose DBUser attribute requests are turned into separate account requests.
     */
    private void getAccountRequest(ProvisioningPlan plan, AbstractRequest actSingleReq) {
        List listAttributeReqName = new ArrayList();
        List attributeRequests = actSingleReq.getAttributeRequests();

        AttributeRequest provElements = new AttributeRequest();
        String objAttrName = null;
        List message = null;
        // DBUser requests are removed from the created account's request and their values
        // collected. The errors of the last failed one become warnings below.
        if (!Util.isEmpty(attributeRequests)) {
            ListIterator itrProvList = attributeRequests.listIterator();
            while (itrProvList.hasNext()) {
                provElements = (AttributeRequest) itrProvList.next();
                objAttrName = provElements.getName();
                if (objAttrName.equals("DBUser")) {
                    ProvisioningResult result = provElements.getResult();
                    if (null != result && result.getStatus().equals(ProvisioningResult.STATUS_FAILED)) {
                        message = result.getErrors();
                    }
                    Object dbUser = provElements.getValue();
                    if (dbUser instanceof List) {
                        listAttributeReqName.addAll((List) dbUser);
                    } else {
                        listAttributeReqName.add((String) dbUser);
                    }
                    itrProvList.remove();

                }
            }
        }

        for (String nativeIdentity : (List<String>) listAttributeReqName) {
            AccountRequest accountRequest = new AccountRequest();
            ProvisioningResult accountResult = new ProvisioningResult();

            // Each user@database gets its own Create account request, carrying a DBUser Add
            // attribute, and that request is appended to the plan.
            int delimiterIndex = nativeIdentity.indexOf("@");
            String accountName = nativeIdentity.substring(delimiterIndex + 1).trim();
            String userName = nativeIdentity.substring(0, delimiterIndex).trim();


            accountRequest.setNativeIdentity(nativeIdentity);
            accountRequest.setApplication(getApplication().getName());
            accountRequest.setOp(ProvisioningPlan.ObjectOperation.Create);

            // Add an attribute request to this object request and add it to the plan
            AttributeRequest upAttr = new AttributeRequest();
            upAttr.setName("DBUser");
            upAttr.setValue(nativeIdentity);
            upAttr.setOperation(ProvisioningPlan.Operation.Add);
            accountRequest.add(upAttr);


            if (!Util.isEmpty(_returnedPlanList)) {
                // The request is committed only if dbUserOperation recorded that user as added.
                // The object is then read back; a read failure is logged and leaves the result
                // without an object.
                if (_returnedPlanList.contains(nativeIdentity)) {
                    accountResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
                    try {
                        accountResult.setObject(getObject("account", accountRequest.getNativeIdentity(), null));

                    } catch (Exception e) {
                        if (_log.isDebugEnabled()) {
                            _log.debug("Exception Occured while getting object for Identity  " + accountRequest.getNativeIdentity() + e);
                        }
                    }
                } else {
                    // Otherwise the request is failed, with the collected DBUser errors attached
                    // as warnings.
                    if (message != null)
                        accountResult.addWarning(message);
                    accountResult.setStatus(ProvisioningResult.STATUS_FAILED);
                }
            } else {
                if (message != null)
                    accountResult.addWarning(message);

                accountResult.setStatus(ProvisioningResult.STATUS_FAILED);
            }
            accountRequest.setResult(accountResult);

            plan.add(accountRequest);

        }
    }
 
	/**
	 * This inner class extends the JDBCObjectIterator class and it is used to
	 * modify the hasNext and next methods.
	 */
	protected class MssqlObjectIterator extends JDBCConnector.JDBCObjectIterator {

		Map<String, Object> _ops;
		protected ResultSet _result;
		protected Schema _schema;
		protected Connection _connection;
		protected Filter _filter;
		protected String _objectType;
		protected PreparedStatement _statement;
		protected boolean _firstIteration;
		protected Iterator<?> _iterator;
    	
    	public MssqlObjectIterator(Schema schema, PreparedStatement ps,
                ResultSet rs, Connection con, Map<String, Object> map, Filter filter, String objectType) {
            // Keeps its own references to the statement, result set and connection, and close
            // releases all three.
            super(schema, ps, rs, con);
            _statement = null;
            _firstIteration = true;
            this._ops = map;
            this._result = rs;
            this._statement = ps;
            this._schema = schema;
            this._connection = con;
            this._filter = filter;
            this._objectType = objectType;
        }
    	
    	/**
		 * Check if there is another object available, ignore the filter, now
		 * assume every object met the filter.
		 **/
	    @Override
	    public boolean hasNext()
	    {
	    	boolean status = false;
	    	
	    	// hasNext does all of the advancing and builds _next. next only returns it, so each
	    	// call to next must follow a hasNext that returned true.
	    	if(this._objectType.equals("account")) {
	    		
	    		status = processAccount();
	    	}else{
	    		 status = processGroup();
 			}
	    	
	    	// Once everything is read, any database skipped for lack of access turns the end of
	    	// iteration into a RuntimeException naming those databases, so an incomplete run is
	    	// reported.
	    	if (!status && !Util.isEmpty(_restrictedDBList)) {
	    		 try {
					throw new Exception("Aggregation is completed but user could not have access on the following databases "+_restrictedDBList);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
	    	}
			return status;
	    }
	    
	/**
	 * This method will fetch first login or it will check if more records are
	 * there in result set or not if more records are available in the result
	 * returned by IterateSQLData method then it will process the current login
	 * and return true. Once the logins are exhausted, the users without a
	 * login are returned.
	 * 
	 * @return true or false
	 */
	    public boolean processAccount() {
	    	
	    	boolean status = true; 
	    	// In the login phase, queued database users come first, then the next login row, then
	    	// a new page.
	    	if(_fetchNonLoginUsers == false) {
	    		
				if (!_roList.isEmpty() ) {

					if (_log.isDebugEnabled())
						_log.debug(" ROLIST  FOUND for DBuser");

					// remove(0) hands out the users in the order they were found.
					this._next = _roList.remove(0);

				} else {
					if (_log.isDebugEnabled())
						_log.debug(" Going for Sql login data ");

					try {
						if (_result.next()) {
							populateLastObjectName();
							status = true;
						} else {
							// When a page is used up, a new page starts after the last login name.
							// An empty page switches to the no-login phase.
							status = getNextChunkofUsers();
						}

					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
			// This is checked after the block above, so the call that switches phases already
			// returns the first user without a login, if there is one.
			if (_fetchNonLoginUsers) {
				status = false;
				if (!_roList.isEmpty()) {
					this._next = _roList.remove(0);
					status = true;
				}else if(_log.isDebugEnabled()){
					_log.debug("DONE WITH USERS HAVING NO LOGIN ACCOUNT");
				}
			}
				return status;
	    }
	    
	/**
	 * This method will fetch the next database role; when the current result
	 * set is exhausted it queries the roles of the next database on the stack.
	 * 
	 * @return true or false
	 */
	    public boolean processGroup() { 
	    	boolean status = false;
	    	
	    	try {
				// Server roles come first, from the query iterateObjects ran. Each time a result
				// set runs out, the roles of the next database popped from _dbListStack follow.
				if(_result.next()) {
					populateLastObjectName();
					status = true;
				}else { 
					// if we have no records then need to close statement and result set. 
					closeOpenCursors();
					if (!_dbListStack.empty()) {
						String dbName = MSSQLServerConnector.this._dbListStack.pop();
						if(null != dbName ){
							// The popped database's query replaces _statement and _result through
							// getGroupIterateSqlDatabase.
							getGroupIterateSqlDatabase(dbName);
							if (_result.next()) {
								populateLastObjectName();
								status = true;
							}
						}
					}
					else{
						status = false;
					}
				}
				
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	    	
	    	return status;
	    }
	    	
	/**
	 * This method will fetch the next chunk of logins depending on the page
	 * size. When the record set is over it will return false else it will
	 * return true.
	 * 
	 * @return true or false
	 * 
	 */
	    public boolean getNextChunkofUsers(){
	    	
	    	boolean more = false;
	    	if (_log.isDebugEnabled())
				_log.debug("FETCFH NEXT LOGIN USER ");

			try {
				
				// The spent page's cursors are closed first. USE master then replaces whichever
				// database the USE statements in getDBUsersForLoginUser left current.
				closeOpenCursors();
				
				MSSQLServerConnector.this.useDatabase("master", _connection);
				
				IterateSQLData();
				
				// count the rows of this chunk, then rewind
				_result.last();
				// last and getRow count the page's rows, which needs a scrollable result set.
				// beforeFirst then rewinds it.
				int rowcount = _result.getRow();
				
				_result.beforeFirst();
				
				// An empty page ends the login phase. The buffer is emptied and refilled with the
				// users that have no login, and false is returned so processAccount moves on to
				// that buffer.
				if (rowcount == 0) {
					more = false;
					
					closeOpenCursors();
					
					_fetchNonLoginUsers = true;
					_roList.clear();
					
					if(_objectType.equals("account")){
					}
					
					getNonLoginUsers();
				
				} 
				else {
					// The first row of the new page is built and becomes the next paging key.
					if (_result.next()) {
						populateLastObjectName();
						more = true;
					}
				}
			} catch (Exception e) {
				if(_log.isErrorEnabled())
					_log.error("Exception in getNextChunkofUsers Method "+e);
				throw new RuntimeException(e.getMessage());
			}
			
			return more;
	    }
	    
	     private void getGroupIterateSqlDatabase(String dbName) throws ConnectorException {
	    	 
			try {
				String query = getDBRoleQuery(dbName);
				
				String id = hMapDBData.get(dbName);
				
				if (_log.isDebugEnabled()) {
					_log.debug("Get DatabaseRole is  "+dbName+" query is  "+query); 
				}
				
				// Uses the outer conn field, which iterateObjects set to the connection this
				// iterator also holds.
				_statement = getStatement(conn,query);
				// Binds the database name, then the database_id, in the order getDBRoleQuery's
				// placeholders appear.
				_statement.setString(1, dbName);
				_statement.setString(2, id);
				_result = _statement.executeQuery();
				
			} catch (SQLException ex) {
				if (_log.isErrorEnabled()) {
					_log.error("Unable to get Database Role " + ex.getMessage());
				}
				throw new ConnectorException("Unable to get Database Role " + ex.getMessage());
			}
		}
	    
	    public void getNonLoginUsers() throws ConnectorException{
	    	String dbName=null;
	    	String dbUser = null;
			ResourceObject ro = null;
	    	try {
				// Users without a login are read after USE in each privileged database. They are
				// SQL users whose sid is not among server principals, plus principals with no
				// sysusers match.
				Iterator _priviledgedDBListIterator = _priviledgedDBList.iterator();
				//Get all user  database level information
				while (_priviledgedDBListIterator.hasNext()) {
					dbName =(String) _priviledgedDBListIterator.next();
					String query;
					String id = hMapDBData.get(dbName);
					useDatabase(dbName,_connection);
					StringBuilder sqlBuilder = new StringBuilder();
					sqlBuilder
							.append("SELECT dp.create_date, ?   AS database_id, ");
					sqlBuilder.append("? AS database_name, ");
					sqlBuilder
							.append("dp.is_fixed_role, dp.modify_date, dp.name collate database_default AS name, dp.principal_id ,");
					sqlBuilder
							.append("@@servername AS server_name,dp.type ,dp.owning_principal_id , sp.sid ,sp.issqluser ,dp.type_desc ");
					sqlBuilder.append("from sys.database_principals dp ");
					sqlBuilder.append("LEFT JOIN sys.sysusers sp ON sp.sid = dp.sid  ");
					sqlBuilder
							.append("where sp.issqluser='1' and sp.sid not in (select sp1.sid from  sys.server_principals sp1) or sp.sid is null ");
					query = sqlBuilder.toString();
					_statement = getStatement(_connection,query);
					_statement.setString(1, id);
					_statement.setString(2, dbName);
					_result = executeStatement(_statement, true);
					
					while (_result.next()) {
						
						ro = new ResourceObject();
						dbUser = _result.getString("name");
						String name_database_name = dbUser + "@" + dbName;
						ro.setDisplayName(name_database_name);
						ro.setIdentity(name_database_name);
						
						ro.setAttribute("name", _result.getString("name"));
						ro.setAttribute("native_identity",name_database_name );
						// The multiplex identity is the user's own name@database, because there is
						// no login to group the user with.
						ro.setAttribute("IIQMultiplexIdentity", name_database_name);
						ro.setAttribute("create_date", _result.getString("create_date"));
						ro.setAttribute("database_id", _result.getString("database_id"));
						ro.setAttribute("database_name", _result.getString("database_name"));
						ro.setAttribute("modify_date", _result.getString("modify_date"));
						ro.setAttribute("principal_id", _result.getString("principal_id"));
						ro.setAttribute("server_name", _result.getString("server_name"));
						ro.setAttribute("type", _result.getString("type"));
						ro.setAttribute("type_desc", _result.getString("type_desc"));
						// is_fixed_role "1" becomes true, and anything else false.
						if (_result.getString("is_fixed_role").equals("1")) {
							ro.setAttribute("is_fixed_role",new Boolean(true));
						} else {
							ro.setAttribute("is_fixed_role",new Boolean(false));
						}
						if(_schema.includePermissions()){
							getPerms(conn, ro);
						}
						
						getRoles(conn, ro);
						getDirectPermissions(ro);
						// Queued for processAccount's no-login phase.
						_roList.add(ro);	
						}
					closeOpenCursors();
				}
	    	}catch (ConnectorException exception) {
	    		if(_log.isErrorEnabled())
					_log.error("Exception occurred  while getting NonLogin users "+exception);
				throw exception;
			} catch (Exception e1) {
				if(_log.isErrorEnabled())
					_log.error("Exception occurred  while getting NonLogin users "+e1);
				throw new ConnectorException(e1.getMessage());
			}finally {
				closeOpenCursors();
			}
	    	
	    }
	    
	    /**
		 * This method runs the SQL login query for the next page of logins,
		 * starting after the last fetched login name.
		 */
		public void IterateSQLData() throws GeneralException {
			
			String sql =null;
		
			try {
				// Reuses the login or role query chosen by _isObjectTypeAccount. Only the login
				// query has the key bound, taken from finalObjectName.
				sql = getSQLLoginData();
				
				if (_log.isDebugEnabled()) {
					_log.debug("Sql query is "+sql.toString());
				}
				

				_statement = getStatement(_connection,sql);

				if (_isObjectTypeAccount) {
					_statement.setString(1, MSSQLServerConnector.this.finalObjectName);
				
				}
				// Uses the same page size as the first page.
				_statement.setMaxRows(MSSQLServerConnector.this._pageSize);
				
				_result = executeStatement(_statement,true);

			} catch (Exception e) {
				throw new GeneralException(e);
			}

		
		}
		
		/**
		 * This method populates the field finalObjectName with the current
		 * record of the result set and builds the next object from it.
		 */
		public void populateLastObjectName() throws Exception {
			
			try {
			
			// The name of the current row becomes the paging key for the next login query. The name
			// is kept as read, since the query binds it as a parameter.
			MSSQLServerConnector.this.finalObjectName = _result
						.getString("name");
				

				// Building the object also queues the login's database users in _roList.
				this._next = buildObjectInternal(this.getSchema(), _result, _connection);
			} catch (Exception e) {
				if(_log.isErrorEnabled())
					_log.error("Exception occurred in  populateLastObjectName Method  "+e);
				throw new RuntimeException(e.getMessage());
			}
		}
	    	
	/**
	 * Returns the next object.
	 **/
	@Override
	public ResourceObject next()
	{
	    // Returns the same object until hasNext prepares another. null means nothing has been
	    // prepared.
	    if (this._next != null)
		{
		    return this._next;
		}
	    else
		{
		throw new NoSuchElementException();
		}
	}


	
	public void closeOpenCursors() {
		// Both handles are set to null after closing, so repeated calls do nothing. Close errors
		// are logged and ignored.
		try {
			if (null != _statement) {
				_statement.close();
				_statement = null;
			}
			// Close the result set
			if (null != _result) {
				_result.close();
				_result = null;
			}
		} catch (Exception e) {
			if (_log.isErrorEnabled())
				_log.error("Failure closing open cursors: " + e.getMessage(),e);
		}

	}

	/**
	 * Closes the database connection and does other cleanup.
	 * 
	 **/
	@Override
	public void close()
	{   
	    // Closes the cursors first, then the connection opened in iterateObjects.
	    closeOpenCursors();
	    try
		{
		    // Close the database connection.
		    if(_connection != null) {
			_connection.close();
			_connection = null;
		    }
		}
	    catch (SQLException e)
		{
		    if (_log.isErrorEnabled())
			{
			    _log.error
			    ("Failure closing JDBC connection: " + e.getMessage(), e);
			}

		}

	    _connection = null;
	    _statement = null;
	    _result = null;

	}
		
		public void IterateNextPage(Filter filter, Map<String, Object> options, String objectType) throws GeneralException {
			if (_log.isDebugEnabled()) {
				_log.debug("Enter in IterateNextPage");
			}
			
			String sql = null;
			PreparedStatement stmt = null;
			
			boolean gotResult = false;
			try {
				closeOpenCursors();
				
				// Builds the next page from getIterateSQL using this iterator's schema and the
				// given filter.
				sql = MSSQLServerConnector.this.getIterateSQL(_schema, filter);
				
				stmt = MSSQLServerConnector.this.getStatement(_connection, sql);
				stmt.setMaxRows(_pageSize);
				
				gotResult = stmt.execute();
				
				if (!gotResult)
					throw new ConnectorException("SQL query failed.");	
				
				_result = stmt.getResultSet();
				
				int resultSetType = _result.getType();
				
				// _no_rows_now reports an empty page. A forward-only set is empty when it is not
				// positioned before a first row; a scrollable set is counted by moving to its last
				// row.
				switch (resultSetType) {
				case ResultSet.TYPE_FORWARD_ONLY:
					_no_rows_now = !_result.isBeforeFirst();
					break;
					
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					_result.last();    
					int size =_result.getRow();
					_result.beforeFirst();
	
					if (size <= 0) {
						_no_rows_now=true;
						
						// once the login accounts are exhausted, go on with the accounts without login
						if(isAccount(_finalSchema) && (_bAccountWithoutLoginFetched==false)){
							// For accounts, an empty page before the no-login phase is not the
							// end. The flags switch to that phase, and the key is reset to empty
							// text.
							_no_rows_now=false;
							_bAccountWithoutLoginFetched=true;
							_finalObjectName = ""; 
							
						}
					}	
					
					break;
					
				}

			} catch (Exception e) {
				throw new GeneralException (e);
			}
		} 

	}
}

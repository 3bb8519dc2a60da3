package branobex.connector;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.object.Attributes;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

public class MSSQLServerConnector extends JDBCConnector{

    protected ResourceObject _next;
    private static final Log _log = LogFactory.getLog(MSSQLServerConnector.class);
    private HashSet<String> _dbNameList;
    private HashSet<String> _priviledgedDBList;
    private HashSet<String> _invalidDBList;
    private HashMap<String,String> hMapDBData;
    private Connection conn;
    private boolean _isObjectTypeAccount;
    private List<ResourceObject> _roList;
    private final SqlServerAttributeBuilder attributeBuilder;
    private List<String> includedDatabases;
    private List<String> excludedDatabases;

    /**
     * Get a single database user by name.
     */
    private ResourceObject getSingleDatabaseUser(String dbUser, String dbName, Connection connection, Schema schema) throws ConnectorException, ObjectNotFoundException {

        // Prepare the SQL Statement
        PreparedStatement statement 		= null;
        ResultSet result 	   				= null;
        ResourceObject ro                   = null;
        try {

            useDatabase(dbName, connection);

            // closing brackets are doubled so the name stays inside the quoted identifier
            String quotedDbName = String.valueOf(dbName).replace("]", "]]");

            // With the bracket doubling above, a database named a]b is written as [a]]b] in each
            // FROM and JOIN.
            StringBuilder sqlBuilder = new StringBuilder();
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

            // hMapDBData is filled only by checkIncludedDB. A database it never listed binds null
            // as database_id.
            String id = hMapDBData.get(dbName);
            // get the statement from the base class
            statement = getStatement(connection, sql);
            // Binding order follows the placeholders: database_id first, then database_name, then
            // the user name in the WHERE clause.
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

                // The name is read back from the result so the identity uses the server's stored
                // spelling, e.g. user dbo in database hr becomes "dbo@hr".
                dbUser = result.getString("name");
                String fullName = dbUser + "@" + dbName;
                ro.setDisplayName(fullName);
                ro.setIdentity(fullName);
                ro.setAttribute("name", dbUser);
                Attributes attrs = attributeBuilder.buildAttributes(schema, result);
                ro.setAttributes(attrs);
                ro.setAttribute("native_identity", fullName);
                String loginname = result.getString("server_login");
                ro.setAttribute("IIQMultiplexIdentity",loginname+"@"+result.getString("server_name"));

                String loginid = result.getString("Login_ID");
                String logintype = result.getString("Login_type");
                String logintypedesc = result.getString("Login_type_desc");
                String disabled = result.getString("Login_is_disabled");

                ro.put("login_id", loginid);
                ro.put("login_type", logintype);
                ro.put("login_type_desc", logintypedesc);
                ro.put("login_is_disabled", disabled);

                // A null or empty disabled flag counts as enabled, and "1" counts as disabled.
                if (Util.isNotNullOrEmpty(disabled))
                {
                    if (disabled.equals("1"))
                        ro.put("IIQDisabled", new Boolean(true));
                }
                else {
                    ro.put("IIQDisabled", new Boolean(false));
                }
                getRoles(conn,ro);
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
    /**
     * Builds an account (a server login) or a group object from the current row. For accounts it
     * also collects every database user mapped to the login in the privileged databases.
     */
    private ResourceObject buildObjectInternal(Schema schema, ResultSet results, Connection conn)
            throws ConnectorException {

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
            if (schema.getAttributeType("native_identity") != null) {
                if (_isObjectTypeAccount) {
                    String loginName = results.getString("name");
                    ArrayList dbusersList = new ArrayList<String>();
                    // Reads the "name" attribute before line 182 overwrites it. Login sa on server
                    // SRV1 gives "sa@SRV1".
                    object.put("native_identity", object.get("name") + "@" +results.getString("server_name"));
                    object.put("name", results.getString("name"));

                    String loginid = results.getString("Login_ID");
                    String logintype = results.getString("Login_type");
                    String logintypedesc = results.getString("Login_type_desc");
                    String disabled = results.getString("is_disabled");

                    object.put("login_id", loginid);
                    object.put("login_type", logintype);
                    object.put("login_type_desc", logintypedesc);
                    object.put("login_is_disabled", disabled);
                    // Fills dbusersList with "user@database" entries and adds each database user
                    // to _roList as a side effect.
                    getDBUsersForLoginUser(loginid, loginName, conn,schema , dbusersList);
                    if(disabled.equals("1"))
                        object.put("IIQDisabled", new Boolean(true));
                    else
                        object.put("IIQDisabled", new Boolean(false));
                    // Each database user built in getDBUsersForLoginUser gets
                    // loginname@server_name as its multiplex identity. That value matches this
                    // login's native identity, which links the two.
                    object.put("IIQMultiplexIdentity", object.get("native_identity"));
                    object.setAttribute("DBUser", dbusersList);
                    if(_log.isDebugEnabled())
                        _log.debug(" DB List for loginuser " +loginName +"is "+ dbusersList);
                    getRoles(conn,object);
                    object.setAttribute("DBUser", dbusersList);

                }
                else
                {
                    // Groups keep the display attribute value as their native identity instead of
                    // a name@server form.
                    String loginRole = results.getString("name");
                    object.put("name", loginRole);
                    object.put("native_identity", name);
                }
            }
            else if(_log.isDebugEnabled()) {
                _log.debug("  Cannot find native_identity attribute " + schema.getAttributeType("native_identity"));
            }
            // Permissions are read only when the schema asks for them. Direct permissions are
            // always read.
            if (schema.includePermissions())
                getPerms(conn,object);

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

    /**
     * Walks every privileged database, switching to each before querying, and collects the users
     * mapped to the given login principal. Each match is added to _roList, and its "user@database"
     * name is appended to arr. An empty privileged list adds nothing.
     */
    public void getDBUsersForLoginUser(String principle_id, String loginname, Connection connection,Schema schema , ArrayList<String> arr) throws Exception
    {

        PreparedStatement statement = null;
        ResultSet result = null;
        String query = null;
        String dbName = null;
        try
        {
            ResourceObject ro = null;
            // _priviledgedDBList is filled by checkIncludedDB, so that call must run first for any
            // database to be searched.
            Iterator _priviledgedDBListIterator = _priviledgedDBList.iterator();
            while(_priviledgedDBListIterator.hasNext()) {
                dbName = (String) _priviledgedDBListIterator.next();
                useDatabase(dbName, connection);
                query = getDBUserQuery(dbName);
                if (_log.isDebugEnabled())
                    _log.debug("getDBUsersForLoginUser query=>" + query);
                String id = hMapDBData.get(dbName);
                statement = getStatement(connection, query);
                // Same binding order as the single-user query: database_id, database_name, then
                // the login principal id.
                statement.setString(1, id);
                statement.setString(2, dbName);
                statement.setString(3, principle_id);
                result = executeStatement(statement, true);
                while (result.next()) {
                    ro = new ResourceObject();
                    String dbUser = result.getString("name");
                    String fullName = dbUser + "@" + dbName;
                    ro.setDisplayName(fullName);
                    ro.setIdentity(fullName);
                    ro.setAttribute("name", dbUser);
                    Attributes attrs = attributeBuilder.buildAttributes(schema, result);
                    ro.setAttributes(attrs);
                    ro.setAttribute("native_identity", fullName);
                    ro.setAttribute("IIQMultiplexIdentity", loginname+"@"+result.getString("server_name"));
                    String loginid = result.getString("Login_ID");
                    String logintype = result.getString("Login_type");
                    String logintypedesc = result.getString("Login_type_desc");
                    String disabled = result.getString("Login_is_disabled");

                    ro.put("login_id", loginid);
                    ro.put("login_type", logintype);
                    ro.put("login_type_desc", logintypedesc);
                    ro.put("login_is_disabled", disabled);

                    if(disabled.equals("1"))
                        ro.put("IIQDisabled", new Boolean(true));
                    else
                        ro.put("IIQDisabled", new Boolean(false));
                    getRoles(conn,ro);
                    _roList.add(ro);

                    arr.add(fullName);

                    if (schema.includePermissions())
                        getPerms(conn, ro);
                    getDirectPermissions(ro);
                }
                // Closed inside the loop because the next database's statement and result replace
                // these variables.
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
        // This query takes database_name as the first parameter and database_id as the second.
        // That is the reverse of the user queries, so callers must bind in this order.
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
        String sql = sqlBuilder.toString();

        return sql;
    }
    /**
     * The arguments are not read. This returns whatever _next currently holds, which is null until
     * it is assigned.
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
        // Passes null as the second argument and turns GeneralException into ConnectorException
        // while keeping the cause.
        Connection connection;

        try {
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

        // A non-empty include list decides on its own, and the exclude list is consulted only when
        // the include list is empty. With include [hr] and exclude [hr], hr is still included.
        return (includedDatabases.isEmpty()) ? !isExcludedDatabase(databaseName) : isDatabaseValid(databaseName,
                includedDatabases);
    }

    // to check if the db configured in excluded db list or not

    private boolean isExcludedDatabase(String databaseName) {
        // An empty exclude list excludes nothing.
        return (excludedDatabases.isEmpty()) ? false : isDatabaseValid(databaseName, excludedDatabases);
    }
    /**
     * Loads every database name and id from sys.databases into _dbNameList and hMapDBData. These
     * collections are added to and never cleared here. Only when mode is true does it also build
     * the privileged list and validate the configured names.
     */
    public void checkIncludedDB(Connection connection,boolean mode) throws ConnectorException
    {
        PreparedStatement statement = null;
        ResultSet databases = null;
        try {
            statement = getStatement(connection, "select name, database_id, owner_sid from sys.databases");
            // execute() returns true only when the first result is a result set.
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
                if (mode) {
                    // The include list takes precedence. The exclude list is applied only when no
                    // include list is configured. Names must match the server's names exactly,
                    // including case.
                    if (!includedDatabases.isEmpty()) {
                        // adding db present in included db list to _priviledgedDBList
                        for (String val : includedDatabases) {
                            // With include [hr, nope] on a server that has only hr, the privileged
                            // list becomes {hr} and the invalid list becomes {nope}, which leads
                            // to the exception below.
                            if (!_dbNameList.contains(val))
                                _invalidDBList.add(val);
                            else
                                _priviledgedDBList.add(val);
                        }
                    } else if (!excludedDatabases.isEmpty()) {

                        // removing db present in excluded db list from _dbNameList
                        for (String val : excludedDatabases) {
                            if (!_dbNameList.contains(val)) {
                                _invalidDBList.add(val);//catching the invalid db names present in excluded db list
                            }

                            if (_dbNameList.contains(val)) {
                                // Excluded names are removed from _dbNameList, which the fallback
                                // below then uses as the privileged set.
                                _dbNameList.remove(val);
                            }
                        }
                    }

                    // if _priviledgedDBList is empty than include all the databases

                    if (_priviledgedDBList.isEmpty()) {
                        // This assigns the same set object, not a copy, so later changes to either
                        // field are seen through both.
                        _priviledgedDBList = _dbNameList;

                    }

                    // Thrown only after the lists have been filled, so those entries remain in the
                    // fields after the failure.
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
    /**
     * Matching is exact and case-sensitive, using String.equals through List.contains.
     */
    private boolean isDatabaseValid(String dbName, List<String> listname )
    {
        int foundIndex = -1;
        boolean status = false;
        if(listname.contains(dbName))
        {
            status = true;
        }
        return status;
    }
}

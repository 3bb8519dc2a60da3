package branobex.connector;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

/**
 * JDBC connector for SQL Server principals. Object identities take the form "name@server" or
 * "name@database", for example "sa@SRV1" for a login or "app_user@Sales" for a database principal.
 */
public class MSSQLServerConnector extends JDBCConnector {
    public Schema _finalSchema;
    JDBCConnector.JDBCObjectIterator iterator;
    private HashSet<String> _dbNameList;
    private HashMap<String, String> hMapDBData;
    private String serverName;
    private Connection conn;
    public int _pageSize;
    private boolean _isObjectTypeAccount;
    private List<ResourceObject> _roList;
    public String finalObjectName;
    private static final Log _log;

    private List<String> includedDatabases;
    private List<String> excludedDatabases;

    /**
     * Loads the included and excluded database lists and sorts them.
     */
    private void initializeIncludedExcludeLists() {
        this.includedDatabases = getDatabaseList("includeDatabases");
        this.excludedDatabases = getDatabaseList("excludeDatabases");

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
        String databaseList = (String) getAttribute(attributeName);
        // A missing or blank attribute yields an empty list, never null.
        return isStringEmpty(databaseList) ? Collections.emptyList() : Util.csvToList(databaseList);
    }

    private boolean isStringEmpty(String string) {
        // Whitespace-only strings count as empty.
        return string == null || string.trim().length() == 0;
    }

    /**
     * Opens a connection, runs the first paged query, and hands the open statement, result set and
     * connection to MssqlObjectIterator. Any failure is rethrown as ConnectorException.
     */
    @Override
    public JDBCConnector.JDBCObjectIterator iterateObjects(String objectType, Filter filter, Map<String, Object> options) throws ConnectorException {
        if (this._log.isDebugEnabled()) {
            this._log.debug("Enter in IterateObject method");

        }
        Schema schema = getSchema(objectType);
        try {
            this._finalSchema = schema;
            this.conn = getConnection(schema, options);
            checkDatabaseAccess(this.conn);

            getServer(this.conn);
            PreparedStatement preparedStatement = null;
            String sql = null;
            boolean success = false;

            this._roList = new ArrayList();
            // Paging starts after a blank name so the first chunk begins at the lowest name.
            this.finalObjectName = " ";


            // Only "group" clears the flag. Any other type keeps the value the field already
            // holds, and getSQLLoginData reads it on the next line, so this must come first.
            if (objectType.equals("group")) {
                this._isObjectTypeAccount = false;
            }
            String sqlLoginData = getSQLLoginData();
            sql = sqlLoginData;
            if (this._log.isDebugEnabled()) {
                this._log.debug("Login Query is " + sqlLoginData);
            }
            preparedStatement = getStatement(this.conn, sql);
            // The paging value is escaped for SQL Server before it is bound, so the value compared
            // is the escaped form.
            if (this.finalObjectName != null)
                this.finalObjectName = JdbcUtil.escapeSpecialCharactor(this.finalObjectName, JdbcUtil.ConnectorType.MSSQLServerConnector);
            preparedStatement.setString(1, this.finalObjectName);
            // The group query has two placeholders and the account query has one, so the second
            // bind must follow the query choice.
            if (objectType.equals("group")) {
                preparedStatement.setString(2, this.finalObjectName);
            }
            this._pageSize = getIntAttribute("chunkToFetch");
            // Each chunk holds at most chunkToFetch rows. Both queries return only names strictly
            // greater than the bound and order by name, so a chunk can resume after the last name
            // it saw.
            preparedStatement.setMaxRows(this._pageSize);
            success = preparedStatement.execute();
            // execute() returns false when the first result is an update count or nothing at all.
            // Only a result set is accepted here.
            if (!success) {
                throw new ConnectorException("SQL query failed.");
            }
            ResultSet resultSet = preparedStatement.getResultSet();
            this.iterator = new MssqlObjectIterator(schema, preparedStatement, resultSet, this.conn, options, filter, objectType);
        } catch (SQLException e) {
            if (this._log.isDebugEnabled()) {
                this._log.debug("SQL Exception: ", e);
            }
            throw new ConnectorException(e);
        } catch (GeneralException e2) {
            if (this._log.isDebugEnabled()) {
                this._log.debug("General Exception: ", e2);
            }
            throw new ConnectorException(e2);
        } catch (Exception e3) {
            if (this._log.isDebugEnabled()) {
                this._log.debug("General Exception: ", e3);
            }
            throw new ConnectorException(e3);
        }

        return this.iterator;
    }


    /**
     * Returns the login query for accounts, otherwise the server role query.
     */
    private String getSQLLoginData() throws Exception {
        String response = null;
        if (this._isObjectTypeAccount) {
            // Server roles are excluded, so this returns logins only. The columns are aliased to
            // the same names as the database-principal queries.
            response = "SELECT @@servername AS database_name, @@servername AS server_name, '0' AS database_id,'server' AS principal_type, name collate database_default AS name, principal_id, principal_id AS Login_ID,null as owning_principal_id, null as owning_principal_name,sid, type_desc collate database_default AS type_desc, null as type, create_date, modify_date, null as is_fixed_role,null AS default_schema_name,default_database_name collate database_default AS default_database_name,  default_language_name collate database_default AS default_language_name, name collate database_default AS server_login ,is_disabled As is_disabled , type As Login_type,type_desc  As Login_type_desc  FROM master.sys.server_principals  WHERE type_desc <> 'SERVER_ROLE' and name > ?  order by name  ";
        } else {
            // The group query has two placeholders, and iterateObjects binds the same paging value
            // to both. Server roles report @@servername as their database_name.
            response = "SELECT * FROM (SELECT @@servername AS database_name, @@servername AS server_name, '0' AS database_id, dp.name collate database_default as name, dp.principal_id, null AS owning_PID, null AS owning_principal_name, dp.type collate database_default as type, dp.type_desc collate database_default as type_desc, dp.default_database_name collate database_default as default_schema_name, dp.create_date, dp.modify_date, null AS owning_principal_id, dp.sid, null AS is_fixed_role FROM sys.server_principals dp WHERE dp.type_desc = 'SERVER_ROLE')finalTable WHERE ?+'@'+database_name> ? order by name";
        }
        return response;
    }

    public String checkUserType(String checkString) {
        String userType = "UNKNOWN_USER";
        // A database match takes precedence over a server match. Database names match
        // case-sensitively and the server name matches case-insensitively. When _dbNameList is
        // null the result is always UNKNOWN_USER, even if the server name matches.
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
            this.conn = getConnection(schema, options);
            getServer(this.conn);
            checkDatabaseAccess(this.conn);
            int delimiterIndex = 0;
            // The identity is split at the first "@". For example, "a@b@c" gives identity "a" and
            // server or database "b@c". Both parts are trimmed.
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
            if (objectType.equals("account")) {
                this._isObjectTypeAccount = true;
                // Accounts with an unknown scope fail here. Other object types with an unknown
                // scope fall through and return null.
                if (usertype.equals("UNKNOWN_USER")) {
                    throw new ConnectorException(" Either database name is incorect of the server name is incorrect ");
                }
                if (this._log.isDebugEnabled()) {
                    this._log.debug("found usertype " + usertype);
                }
                if (usertype.equals("IS_DATABASE")) {
                    newServerRoleObject = getSingleDatabaseUser(identity, servername, this.conn, schema);
                    newServerRoleObject.setIdentity(nativeIdentity);
                } else if (usertype.equals("IS_SERVER")) {
                    newServerRoleObject = getSingleLoginUser(identity, this.conn, schema);
                    newServerRoleObject.setIdentity(nativeIdentity);
                }
            } else if (!usertype.equals("UNKNOWN_USER")) {
                if (this._log.isDebugEnabled()) {
                    this._log.debug("found usertype " + usertype);
                }
                newServerRoleObject = getSingleServerRole(identity, usertype, servername, this.conn, schema);
            }
        } catch (GeneralException e) {
            if (this._log.isErrorEnabled()) {
                this._log.error("Exception occurred in getObject method " + e);
            }
            throw new ConnectorException(e.getMessage());
        } finally {
            // The connection is closed and the field cleared on every path, success included, so
            // this.conn must not be used after getObject returns.
            closeConnection(this.conn);
            this.conn = null;
        }
        return newServerRoleObject;
    }

    /**
     * Looks up one role, either at server scope or inside the named database. Throws
     * ObjectNotFoundException when no row matches and wraps other failures in a ConnectorException
     * that carries only the message.
     */
    private ResourceObject getSingleServerRole(String roleName, String roleType, String dbName, Connection connection, Schema schema) throws ConnectorException, ObjectNotFoundException {
        ResourceObject resourceObject = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String sql = null;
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
                // The id comes from hMapDBData by exact name. A database missing from the map
                // binds null as database_id.
                String databaseId = this.hMapDBData.get(dbName);
                preparedStatement.setString(1, dbName);
                preparedStatement.setString(2, databaseId);
                preparedStatement.setString(3, roleName);
                resultSet = executeStatement(preparedStatement, true);
            }
            if (!resultSet.next()) {
                throw new ObjectNotFoundException("Login Role " + roleName + " not found on server");
            }
            resourceObject = new ResourceObject();
            String loginRole = resultSet.getString("name");
            String roleServerName = resultSet.getString("server_name");
            String databaseName = resultSet.getString("database_name");
            String typeDesc = resultSet.getString("type_desc");
            resourceObject.put("name", loginRole);
            // native_identity uses the database_name column. For server roles that column is
            // @@servername, which gives "role@server".
            resourceObject.put("native_identity", loginRole + "@" + databaseName);
            resourceObject.put("database_name", databaseName);
            resourceObject.put("type_desc", typeDesc);
            resourceObject.put("server_name", roleServerName);
            // Permissions are fetched only when the schema asks for them. Direct permissions are
            // always fetched.
            if (schema.includePermissions()) {
                getPerms(this.conn, resourceObject);
            }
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

    /**
     * Looks up one server login by exact name and adds its database users, roles and permissions.
     * A missing login raises ObjectNotFoundException, which is rethrown unchanged, as is
     * ConnectorException.
     */
    private ResourceObject getSingleLoginUser(String loginName, Connection connection, Schema schema) throws ConnectorException, ObjectNotFoundException {
        ResourceObject resourceObject = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        ArrayList dbusersList = null;
        try {
            String sql = null;
            StringBuilder sb = new StringBuilder();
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
            resourceObject.put("native_identity", loginName + "@" + loginServerName);
            resourceObject.put("name", resultSet.getString("name"));
            // JDBC column labels are matched case-insensitively, so "SERVER_NAME" reads the
            // server_name alias.
            resourceObject.put("server_name", resultSet.getString("SERVER_NAME"));
            // Logins have no database of their own, so database_name repeats the server name, as
            // the query's own alias does.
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
            // dbusersList is created just above and handed over empty. It is then attached to the
            // object as DBUser.
            getDBUsersForLoginUser(loginId, loginName, this.conn, schema, dbusersList);
            // is_disabled is read as text. Only "1" marks the login disabled; any other value maps
            // to false.
            if (disabled.equals("1")) {
                resourceObject.put("IIQDisabled", new Boolean(true));
            } else {
                resourceObject.put("IIQDisabled", new Boolean(false));
            }
            // The multiplex identity is the same "login@server" string as native_identity.
            resourceObject.put("IIQMultiplexIdentity", resourceObject.get("native_identity"));
            resourceObject.setAttribute("DBUser", dbusersList);
            if (this._log.isDebugEnabled()) {
                this._log.debug(" DB List for loginuser " + loginName + "is " + dbusersList);
            }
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
}

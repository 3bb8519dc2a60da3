package branobex.connector;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import branobex.object.Permission;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

/**
 * SQL Server version of JDBCConnector. Account and group identities take the form name@database,
 * and useDatabase moves databases it cannot enter from _priviledgedDBList to _restrictedDBList.
 */
public class MSSQLServerConnector extends JDBCConnector {

    private String _finalObjectName;
    public Schema _finalSchema;
    public boolean _bAccountWithoutLoginFetched;
    private HashSet<String> _priviledgedDBList;
    private HashSet<String> _restrictedDBList;
    private boolean _isObjectTypeAccount;
    private static final Log _log;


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
            // A null attributeName returns null and leaves _finalObjectName untouched, and getId
            // then throws.
            if (attributeName != null) {
                // The columns read depend on the schema and on _bAccountWithoutLoginFetched.
                // Accounts with a login read server_login and database_id, while accounts without
                // one and groups read name and database_name. _finalObjectName changes only when
                // one of these branches matched.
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
                    _finalObjectName = JdbcUtil.escapeSpecialCharactor(tempObjName, JdbcUtil.ConnectorType.MSSQLServerConnector);
                }

                // native_identity always comes from name and database_name, whichever branch ran
                // above. For example, name "bob" and database_name "Sales" give "bob@Sales".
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
            for (Iterator<String> itr = _priviledgedDBList.iterator(); itr.hasNext();) {
                dbName = itr.next();
                useDatabase(dbName, connection);
                query = getDBUserQuery(loginName);
                if (_log.isDebugEnabled()) {
                    _log.debug("********************DBName is  " + dbName);
                    _log.debug("getDBUsersConnectedtoLoginUser db is  " + dbName + " query is  " + query);
                }
                statement = getStatement(connection, query);
                result = executeStatement(statement, true);
                while (result.next()) {
                    if (_log.isDebugEnabled()) {
                        _log.debug("Adding to dbUserList  ");
                    }
                    // Entries take the form "username@dbName", the same shape as native_identity.
                    // An empty privileged set yields an empty list.
                    dbUserList.add(result.getString("username") + "@" + dbName);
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
        // The split is at the first '@'. "bob@Sales" gives "bob", a value without '@' is returned
        // whole, and "a@b@Sales" gives "a". A null argument throws.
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

        StringBuilder sqlBuilder = new StringBuilder();

        // The text holds three placeholders, for database_id, database_name and principal_id in
        // that order. This method binds none of them.
        sqlBuilder.append("SELECT dp.create_date, ?  AS database_id, ");
        sqlBuilder.append(" ? AS database_name,  dp.default_schema_name collate database_default as default_schema_name,  dp.is_fixed_role,sp.principal_id as Login_ID,sp.is_disabled as Login_is_disabled, sp.type as login_type,  sp.type_desc as login_type_desc, dp.modify_date,dp.name collate database_default AS name, dp.principal_id , sp.name as server_login, @@servername AS server_name,dp.type ,dp.owning_principal_id , sp.sid , dp.type_desc  FROM [");
        sqlBuilder.append(escapeBracketIdentifier(dbname));
        sqlBuilder.append("].sys.server_principals sp RIGHT JOIN [");
        sqlBuilder.append(escapeBracketIdentifier(dbname));
        sqlBuilder.append("].sys.database_principals dp  ON sp.sid = dp.sid  LEFT JOIN [");
        sqlBuilder.append(escapeBracketIdentifier(dbname));
        sqlBuilder.append("].sys.database_principals owner  ON dp.owning_principal_id = owner.principal_id WHERE dp.type_desc <> 'DATABASE_ROLE'  AND dp.type_desc <> 'APPLICATION_ROLE'  AND sp.principal_id =?");

        String sql = sqlBuilder.toString();

        return sql;
    }

    /**
     * Escapes a name for use inside a bracket-delimited identifier.
     */
    private static String escapeBracketIdentifier(String name) {
        // Doubling ']' keeps the name inside the [ ] delimiters, so "a]b" becomes "a]]b".
        return name == null ? null : name.replace("]", "]]");
    }

    /**
     * useDatabase(String, Connection) Method to put database in use
     */
    public void useDatabase(String dbName, Connection connection) throws ConnectorException {
        StringBuilder sqlBuilder = new StringBuilder();
        // USE changes the current database for every later statement on this connection.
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
            if (_log.isErrorEnabled()) {
                _log.error("Unable to use Database " + dbName + " Reason:" + e);
            }
            // A database that denies access or is offline moves from the privileged set to the
            // restricted set, and the method returns normally so the caller can go on. Any other
            // failure, or both sets being empty, throws.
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

        String idAttrName = schema.getIdentityAttribute();
        String id = getAttribute(idAttrName, result);
        // A plain column that is NULL in the row also ends up here.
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
        // Roles get the same "@database" suffix, for example "db_owner" in Sales becomes
        // "db_owner@Sales".
        String dbName = (String) object.getAttribute("database_name");
        List<String> roles = (List<String>) object.getAttribute("roles");
        List<String> newRoles = new ArrayList<String>();
        if (roles != null) {
            for (String r : roles) {
                newRoles.add(r + "@" + dbName);
            }
            object.put("roles", newRoles);
        }
        List<String> permissions = (List<String>) object.getAttribute("permissions");
        List<Permission> permsList = new ArrayList<Permission>();
        if (permissions != null) {
            // Each entry needs at least two ':' characters, each followed by one space, or indexOf
            // returns -1 and substring throws. "DATABASE: GRANT CONNECT: GRANTOR: dbo" gives
            // target "DATABASE", rights "GRANT CONNECT" and annotation "GRANTOR: dbo". A target
            // that contains ':' is split at its own colon.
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
        // Accounts keep their identity. Other objects get "name@database", so the same name in two
        // databases gives two different identities.
        if (!_isObjectTypeAccount) {
            object.setDisplayName(name + "@" + dbName);
            object.setIdentity(name + "@" + dbName);
        }
        if (!permsList.isEmpty()) {
            object.put("directPermissions", permsList);
        }
        // The raw strings are always cleared, even when nothing was parsed, so only
        // directPermissions carries them forward.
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
            // When database_name equals server_name the object is handled at server scope and its
            // permissions come from sys.server_permissions. Every other object is read from the
            // catalog views of its own database.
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
                // The list is passed in before the query runs, so anything the fixed-role lookup
                // adds comes before the explicitly granted rows.
                getServerFixedRolePerms(connection, object, list);
            } else {
                StringBuilder sqlBuilder = new StringBuilder();
                String dbname = object.getStringAttribute("database_name");
                // The bracketed FROM and JOIN tables name dbname explicitly. The unprefixed
                // subqueries and OBJECT_SCHEMA_NAME resolve in the connection's current database,
                // so they match only when that is dbname, as after useDatabase.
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
                // Parameter 1 is the database id that OBJECT_NAME(p.major_id, ?) needs to resolve
                // names in dbname, and parameter 2 is the principal_id filter. Adding a
                // placeholder earlier in the text shifts both indexes.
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
                // Only SQLException is caught. A missing database_name attribute fails with a
                // NullPointerException at the branch test above.
                String classdesc = rsUserPerm.getString("class_desc");
                String grantor = rsUserPerm.getString("grantor");
                String securable = rsUserPerm.getString("securable");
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
                // This runs after the branches above, so DATABASE and SERVER permissions end up
                // with the bare class name and not "DATABASE.[...]".
                if ("DATABASE".equals(classdesc) || "SERVER".equals(classdesc)) {
                    objectname = classdesc;
                }

                if (null != objectname) {
                    if (null == objectdesc) {
                        // Each line has the form "target: STATE PERMISSION: GRANTOR: name", for
                        // example "[dbo].[Orders] (USER_TABLE): GRANT SELECT: GRANTOR: dbo".
                        // getDirectPermissions splits these lines on the ": " separators.
                        list.add(objectname + ": " + permissionstatedesc + " " + permissionname + ": " + "GRANTOR: " + grantor);
                    } else {
                        list.add(objectname + " (" + objectdesc + "): " + permissionstatedesc + " " + permissionname + ": " + "GRANTOR: " + grantor);
                    }
                }
            }
            // An empty result leaves any existing "permissions" attribute as it was.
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

}

/*
 * Connects to a DB2 database over JDBC to read accounts and roles from the SYSCAT catalog views,
 * report their role grants and direct object privileges, and carry out provisioning plans as
 * GRANT, REVOKE and DROP statements. Reading starts at iterateObjects, which gathers identities
 * with getObjectSet and hands them to an inner iterator. That iterator loads each identity on
 * demand through getObjectDetailsMap over one shared connection. Provisioning runs from provision
 * through handleObjectRequest, which opens a connection per request and dispatches to create,
 * modify or delete. SQL text sits in instance StringBuilder fields that db2PermissionsQuery and
 * db2queries rebuild, so those must run before the methods that read them.
 */
package branobex.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

/**
 * Adds DB2-specific schema discovery, identity listing, object loading and provisioning to
 * JDBCConnector. Instances hold query builders that are rebuilt on each use without
 * synchronization, so concurrent calls on one instance share and overwrite them.
 */
public class DB2WindowsServerConnector extends JDBCConnector{

	private static Log _log = LogFactory.getLog(DB2WindowsServerConnector.class);
	
	/**
	 * Connector type name returned by getConnectorType.
	 */
	public static final String TYPE = "DB2 Server";
			
    /**
     * Default identity columns and catalog views. When no userTable or roleTable is configured,
     * discoverSchema uses these views. It sets GRANTEE or ROLENAME as the identity attribute only
     * when the table in use equals SYSCAT.DBAUTH or SYSCAT.ROLES, ignoring case.
     */
    private final static String ATTR_USERNAME = "GRANTEE";
    private final static String ATTR_ROLENAME = "ROLENAME";
    private final static String USERS_TABLE = "syscat.dbauth";
    private final static String ROLES_TABLE = "syscat.roles";
    
    /**
     * Computed multi-valued attributes that are not columns of the native tables, both read from
     * SYSCAT.ROLEAUTH. roles holds the roles granted to an account and HierarchicalRoles the roles
     * granted to a role. getIterateSQLDB2 strips both from the column list before building SQL.
     */
    public static final String ATTR_ROLES = "roles";
    public static final String ATTR_H_ROLES = "HierarchicalRoles";
    /**
     * Schema configuration keys that name the account and role tables; when a key has no value,
     * the default views above are used.
     */
    public static final String CONFIG_USER_TABLE = "userTable";
    public static final String CONFIG_ROLE_TABLE = "roleTable";
    
    /**
     * Rebuilt by db2queries on each provisioning request. db2QueriesComman only appends to these
     * builders, so they must be reset before it runs or the query text would repeat.
     */
    private StringBuilder 	_userQuery;
    private StringBuilder	_roleQuery;
    
    /**
     * Per-object permission queries, null until db2PermissionsQuery assigns fresh builders. Each
     * *Perms method reads one of these fields, so getDirectPermissions and deleteAccount call
     * db2PermissionsQuery first. The table, routine, index, package, schema and table-space
     * queries bind the grantee as parameter 1 and alias their first column as TARGET.
     */
    private StringBuilder	_getTablePermsQuery;
    private StringBuilder	_getViewPermsQuery;
    private StringBuilder	_getTableSpacePermsQuery;
    private StringBuilder	_getDbPermsQuery;
    private StringBuilder	_getSchemaPermsQuery;
    private StringBuilder	_getRoutinePermsQuery;
    private StringBuilder	_getPackPermsQuery;
    private StringBuilder	_getIndexPermsQuery;
    /**
     * Query over the AUTH_LIST_ROLES_FOR_AUTHID table function, with parameters for the
     * authorization id and its type. Only db2queries assigns it, and handleObjectRequest calls
     * db2queries before any operation that can reach getConnectedRoles.
     */
    private StringBuilder	_listRolesConnected;
    
    /**
     * Choose the filter that db2queries appends. False, the default, gives equality on GRANTEE and
     * ROLENAME. True gives ordered output with a greater-than filter past _lastEntityName, which
     * must then be non-null.
     */
    private boolean _isFull;
    private String _lastEntityName;	
    	
    /**
     * Application attribute names whose value must be Y, in any case, before delete drops a role
     * or revokes an account's privileges. Any other value, or no value, makes delete throw.
     */
    public static final String DELETE_USER		            = "DeleteDatabaseUserBYdefault";
    public static final String DELETE_ROLE		            = "DeleteRoleBYdefault";
    
    /**
     * Maps SYSCAT.DBAUTH column names to the database authority keywords used in GRANT and REVOKE
     * ... ON DATABASE. Values carry surrounding spaces so they can be concatenated directly.
     * createAccount skips attribute names that are missing from the map.
     */
    private HashMap<String, String> _permissionsTarget;
    private static final int REVOKECODE = -556;
    
    /**
    * The doublequote and singlequote characters used when quoting
    * names for scripts.
    */
   private static String   doubleQuote = "\"";
   private static String   singleQuote = "'";


	/**
	 * Only the user and role builders and the authority map are set up here. The permission and
	 * role-list queries stay null until db2PermissionsQuery or db2queries runs.
	 */
	public DB2WindowsServerConnector(Application application) {
		super(application);
		
	    _userQuery = new StringBuilder();
	    _roleQuery = new StringBuilder();
	    _permissionsTarget = new HashMap<String, String>();
	    populatePermissionsMap();
	}
	
	/**
	 * Called from the constructor; put replaces the value for an existing key, so a repeat call
	 * leaves the map unchanged. Worked example: attribute requests CONNECTAUTH=Y and LOADAUTH=Y in
	 * createAccount build " CONNECT  ,  LOAD  , ". Deleting the last comma leaves a GRANT CONNECT
	 * , LOAD ON DATABASE statement.
	 */
	public void populatePermissionsMap() {
		_permissionsTarget.put("CONNECTAUTH", " CONNECT ");
		_permissionsTarget.put("BINDADDAUTH", " BINDADD ");
		_permissionsTarget.put("CREATETABAUTH", " CREATETAB ");
		_permissionsTarget.put("NOFENCEAUTH", " CREATE_NOT_FENCED_ROUTINE ");
		_permissionsTarget.put("DBADMAUTH", " DBADM ");
		_permissionsTarget.put("IMPLSCHEMAAUTH", " IMPLICIT_SCHEMA ");
		_permissionsTarget.put("LOADAUTH", " LOAD ");
		_permissionsTarget.put("EXTERNALROUTINEAUTH", " CREATE_EXTERNAL_ROUTINE ");
		_permissionsTarget.put("QUIESCECONNECTAUTH", " QUIESCE_CONNECT ");
		_permissionsTarget.put("SECURITYADMAUTH", " SECADM ");
		_permissionsTarget.put("LIBRARYADMAUTH", " LIBRARYADM ");
		_permissionsTarget.put("SQLADMAUTH", " SQLADM ");
		_permissionsTarget.put("WLMADMAUTH", " WLMADM ");
		_permissionsTarget.put("EXPLAINAUTH", " EXPLAIN ");
		_permissionsTarget.put("DATAACCESSAUTH", " DATAACCESS ");
		_permissionsTarget.put("ACCESSCTRLAUTH", " ACCESSCTRL ");
		_permissionsTarget.put("CREATESECUREAUTH", " CREATESECURE ");
}

    //////////////////////////////////////////////////////////////////////
    //
    // Discover Schema
    //
    // /////////////////////////////////////////////////////////////////////

    /**
     * Override of the JDBC implementation that queries the user or role
     * table to see what columns were returned in the result.
     */
    @Override
    public Schema discoverSchema(String objectType, Map<String, Object> options)
            throws ConnectorException {
    	Schema discoveredSchema = null;
        // Temporary schema named by objectType, built only to ask isGroup, isAccount,
        // getSchemaConfig and getConnection about the type before any discovered schema exists.
        Schema mockedUpSchema = new Schema(objectType, objectType);
        Connection connection = null;
        String sql = null;
        PreparedStatement statement = null;
        ResultSet result = null;
        String usersTable = null;
        String rolesTable = null;
        try {
            // Groups read the configured roleTable or SYSCAT.ROLES, and everything else reads the
            // userTable or SYSCAT.DBAUTH. select * is used so that the result metadata lists every
            // column of that table.
            if(isGroup(mockedUpSchema)){
            		rolesTable = (String) getSchemaConfig(mockedUpSchema,CONFIG_ROLE_TABLE);
            		if (null == rolesTable) {
            			rolesTable = ROLES_TABLE;
            		}
            	sql = "select * from " + rolesTable;
            }else{
	            usersTable = (String)getSchemaConfig(mockedUpSchema,CONFIG_USER_TABLE);
	            if (null == usersTable) {
	            	usersTable = USERS_TABLE;
	            }
	            sql = "select * from " + usersTable;
            }
            connection = getConnection(mockedUpSchema, options);
            if (_log.isDebugEnabled())
                _log.debug(sql);
            statement = getStatement(connection, sql);
            result = executeStatement(statement,true);
            // Each column name becomes an attribute of the discovered schema; the rows themselves
            // are never read.
            List columns = getColumnNames(result);
            discoveredSchema = stringListToSchema(objectType, columns);
            
            // Accounts gain the computed roles attribute, declared as the group attribute that
            // links to the group schema. GRANTEE becomes the identity only for the default view;
            // for a custom table the identity is left as stringListToSchema set it. The native
            // object type records the table, and getIterateSQLDB2 later selects from it.
            if(isAccount(mockedUpSchema) && null != discoveredSchema){
            	discoveredSchema.addMultiValuedAttributeDefinition(ATTR_ROLES, "string", "Entitlement attribute for account schema DB2");
            	if(usersTable.equalsIgnoreCase(USERS_TABLE)){
            		discoveredSchema.setIdentityAttribute(ATTR_USERNAME);
            	}
            	discoveredSchema.setNativeObjectType(usersTable);
            	discoveredSchema.setGroupAttribute(ATTR_ROLES, "group");
            }
            // Groups get ROLENAME as identity on the default view, plus the computed
            // HierarchicalRoles attribute. No group attribute is declared for them.
            if(isGroup(mockedUpSchema)&& null != discoveredSchema){
            	if(rolesTable.equalsIgnoreCase(ROLES_TABLE)){
            		discoveredSchema.setIdentityAttribute(ATTR_ROLENAME);
            	}
            	discoveredSchema.addMultiValuedAttributeDefinition(ATTR_H_ROLES, "string", "Entitlement attribute for group shema of DB2");
            	discoveredSchema.setNativeObjectType(rolesTable);
            }
        } catch (Exception e) {
            // Any failure, including a missing table, is reported with the SQL text attached. The
            // finally block still closes the result, the statement and the connection.
            throw new ConnectorException("Error while trying to discover the columns. SQL["
                    + sql + "]" + e.toString());
        } finally {
            // this doesn't throw
            closeResult(result);
            closeStatement(statement);
            closeConnection(connection);
            connection = null;
            statement = null;
            result= null;
        }
        return discoveredSchema;
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // Get Object List
    //
    /////////////////////////////////////////////////////////////////////////
    
   
    public Set<String> getObjectSet(Schema schema, String objectType, Connection connection) 
    	throws ConnectorException {
        // A set, so each identity appears once however many rows name it.
        Set nativeIds = new HashSet();
        String sql = null;
        PreparedStatement statement = null;
        ResultSet result = null;
        try {
        	// Accounts come from the UNION over the authorization views, so a user holding only,
        	// say, a table privilege is still listed. Groups come from selecting the schema's
        	// columns from the role table with no filter.
        	if(isAccount(schema)){
        		sql = createUserListQuery(schema);
        	}else{
        		sql = getIterateSQLDB2(schema, null);
        	}
            
            if (_log.isDebugEnabled())
                _log.debug(sql);
            statement = getStatement(connection, sql);
            result = executeStatement(statement,true);
            if (null != result) {
                while (result.next()) {
                	// The identity column is looked up by name, so the schema's identity attribute
                	// must be a column of the query, which for accounts means GRANTEE. Values are
                	// trimmed so trailing blanks do not yield separate entries. A null identity
                	// value throws and is reported as a ConnectorException.
                	nativeIds.add(result.getString(schema.getIdentityAttribute()).trim());                
                }
            }
        } catch (Exception e) {
            throw new ConnectorException("Error while trying to Get object list from server. SQL["
                    + sql + "]" + e.toString());
        } finally {
            // these don't throw
            closeResult(result);
            // Only the statement and the result are closed. The connection belongs to the caller;
            // iterateObjects hands it on to the iterator.
            closeStatement(statement);
            statement = null;
            result= null;
        }
        return nativeIds;
    }
    public String createUserListQuery(Schema schema) throws ConnectorException{
    	// Builds one SELECT GRANTEE, GRANTEETYPE ... WHERE GRANTEETYPE ='U' per listed view and
    	// joins the parts with UNION, which also removes duplicate rows. With the default user
    	// view, the text starts SELECT GRANTEE, GRANTEETYPE FROM syscat.dbauth WHERE  GRANTEETYPE
    	// ='U' UNION SELECT GRANTEE, GRANTEETYPE FROM SYSCAT.TABAUTH and continues the same way.
    	List<String> tablesToQuery = new ArrayList<String>();
    	StringBuffer sql = new StringBuffer();
    	try{
            String userTable = (String)getSchemaConfig(schema,CONFIG_USER_TABLE);
            if (null == userTable) {
            	userTable = USERS_TABLE;
            }
            // The configured user table comes first and must itself have GRANTEE and GRANTEETYPE
            // columns, or the whole statement fails.
            tablesToQuery.add(userTable);
            tablesToQuery.add("SYSCAT.TABAUTH");
            tablesToQuery.add("SYSCAT.PACKAGEAUTH");
            tablesToQuery.add(" SYSCAT.INDEXAUTH");
            tablesToQuery.add("SYSCAT.COLAUTH");
            tablesToQuery.add("SYSCAT.SCHEMAAUTH");
            tablesToQuery.add("SYSCAT.SCHEMAAUTH");
            tablesToQuery.add("SYSCAT.PASSTHRUAUTH");
            tablesToQuery.add("SYSCAT.ROLEAUTH");
            
            int tableToQuerySize = tablesToQuery.size();
            for(int i=0;i<tableToQuerySize;i++){
            	sql.append("SELECT ");
                sql.append("GRANTEE, ");
                sql.append("GRANTEETYPE ");
                sql.append("FROM ");
            	sql.append(tablesToQuery.get(i));
            	sql.append(" WHERE ");
            	sql.append(" GRANTEETYPE ='U'");
                // UNION goes only between parts. With 9 table entries, indices 0 to 7 each get one
                // and index 8 gets none, so the statement never ends in UNION.
                if (i<(tableToQuerySize-1)){
                	 sql.append(" UNION ");
                }
            }
    	}catch (Exception e){
    		throw new ConnectorException(e);
    	}
    	return sql.toString();
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // Get Objects Details
    //
    /////////////////////////////////////////////////////////////////////////

    public String getIterateSQLDB2(Schema schema,String nativeIdentity) throws ConnectorException {
    	
    	// Returns null for a null schema. Otherwise it returns select <columns> from <native
    	// object type>, adding where <identity>=? only when nativeIdentity is non-null, in which
    	// case callers must bind the identity as parameter 1.
    	String sqlStatement = null;            			
            if (schema != null) {
                List attrNames = schema.getAttributeInternalOrNames();
                // The computed attributes are removed from the column list because they are filled
                // from SYSCAT.ROLEAUTH, not read from the native table.
                if(isAccount(schema)){
                	if( null != attrNames){
                		attrNames.remove(ATTR_ROLES);
                	}
                }else{
                	attrNames.remove(ATTR_H_ROLES);
                }
                // If listToCsv returns null, every column is selected with *.
                String csvList = Util.listToCsv(attrNames);
                if (csvList == null)
                    csvList = "*";
                StringBuffer sql = new StringBuffer();
                sql.append("select ");
                sql.append(csvList);
                sql.append(" from ");
                sql.append(schema.getNativeObjectType());
                // Example: an account schema with attributes GRANTEE, CONNECTAUTH and roles,
                // identity GRANTEE, and a non-null identity gives select with the CSV of GRANTEE
                // and CONNECTAUTH, then from syscat.dbauth where GRANTEE=?.
                if(null != nativeIdentity) {
                        sql.append(" where ").append(schema.getIdentityAttribute());
                        sql.append("=?");
                }
                sqlStatement = sql.toString();
            }
        return sqlStatement;
    }
    /**
     * Loads one account or role into a ResourceObject over the caller's connection, which stays
     * open. A role needs its own row. An account is assembled from permissions, role grants and
     * the native row, so an account with privileges but no row in the user table is still
     * returned.
     */
    public ResourceObject getObjectDetailsMap(Schema schema, String nativeIdentifier,
            Connection connection) throws ConnectorException, ObjectNotFoundException {
        PreparedStatement statement = null;
        ResultSet result = null;
        String sql = null;
        ResourceObject object = null;	
        List perm = null;
        Map map = new HashMap();
        Map buildMap = null;
        List roleList = null;
        try {
        	boolean isAccount = isAccount(schema);
        	String IdentityAttribute = schema.getIdentityAttribute();
        	// Role path: the native row must exist before role grants and permissions are looked
        	// up. buildMap gives null or an empty map when there is no row, and the lookups are
        	// then skipped.
        	if(!isAccount){
	            sql = getIterateSQLDB2(schema, nativeIdentifier);
	            if (_log.isDebugEnabled())
	                _log.debug(sql);
	            statement = getStatement(connection, sql);
                statement.setString(1, nativeIdentifier);	            
	            result = executeStatement(statement,true);
	            map = buildMap(result, schema, new HashMap(), connection);
	            if(null != map && map.size() > 0 ){
	            	// HierarchicalRoles lists the roles granted to this role, read from
	            	// SYSCAT.ROLEAUTH with the role name as grantee.
	            	roleList = getAssignedRoles(nativeIdentifier, connection);	            	
		            if (null != roleList && roleList.size() > 0) {
		                map.put(ATTR_H_ROLES, getAssignedRoles(nativeIdentifier, connection));
		            }
		            // Permissions are read only when the schema asks for them. A catalog view that
		            // fails to answer simply contributes nothing.
		            if (schema.includePermissions()) {
		                    perm = getDirectPermissions(nativeIdentifier, connection);
		            }
		            if(null != perm && perm.size() > 0){
		                    map.put("directPermissions", perm);
		            }
	            }
        	}else if(isAccount){
        		// Account path: permissions and roles are gathered first and the native row is
        		// merged over them with putAll, so a row column with the same key would replace
        		// them.
        		sql = getIterateSQLDB2(schema, nativeIdentifier);
        		if (schema.includePermissions()) {
	            	perm = getDirectPermissions(nativeIdentifier, connection);
	            }
	            if (null != perm && perm.size() > 0 ) {
	            		map.put("directPermissions", perm);
	            }
	            roleList = getAssignedRoles(nativeIdentifier, connection);
	            if(null != roleList && roleList.size() > 0){
	            	map.put(ATTR_ROLES, roleList);	
	            }
	            
	            if (_log.isDebugEnabled())
	                _log.debug(sql);
	            statement = getStatement(connection, sql);
                statement.setString(1, nativeIdentifier);	            
	            result = executeStatement(statement,true);
	            buildMap = buildMap(result, schema, new HashMap(), connection);
	            if(null != buildMap){
	            	map.putAll(buildMap);
	            }	
	            // When the account has no row in the user table but has permissions or roles, the
	            // identity attribute is filled from nativeIdentifier so the object still carries
	            // its name.
	            if(map.size() > 0 && null == map.get(IdentityAttribute)){
	            	map.put(IdentityAttribute,nativeIdentifier);
	            }
        	}
            // An object with at most one attribute counts as not found: an empty map, or a map
            // holding only the identity, raises ObjectNotFoundException. Example: an account with
            // one table privilege and no user-table row yields directPermissions plus the
            // identity. That is size 2, so it is returned.
            if(map== null || ( map!= null && map.size()<=1)){
            	throw new ObjectNotFoundException("Object "+nativeIdentifier +" Not found");
            }
            if(map!=null){
            	object = defaultTransformObject(schema, map);
            }
        } catch(ObjectNotFoundException e){
        	throw e;
        }
        catch (Exception e) {
            throw new ConnectorException("Error while trying to get Details for object "
                    + nativeIdentifier + ". SQL["
                    + sql + "]" + e.toString());
        } finally {
            // these don't throw
            closeResult(result);
            closeStatement(statement);
            statement = null;
            result= null;
        }
        return object;
    }

    /**
     * Returns the trimmed ROLENAME of each SYSCAT.ROLEAUTH row that grants a role to objectName,
     * which may be a user or a role. An empty list means no grants. The statement and result are
     * closed in finally; the caller's connection stays open.
     */
    public List<String> getAssignedRoles(String objectName, Connection connection) throws SQLException {
    	PreparedStatement state= null;
    	ResultSet res = null;
    	String sql = null;    	    	
    	List roleList = new ArrayList();
    	try{
	    	sql = "SELECT ROLENAME FROM SYSCAT.ROLEAUTH WHERE GRANTEE=?";
	        state = connection.prepareStatement(sql);
	        if(_log.isDebugEnabled()){
	        	_log.debug(sql);
	        }
	        state.setString(1, objectName);	        
	        res = state.executeQuery();
	        if(null != res ){
	        	while(res.next()){	        		
	        		roleList.add(res.getString("ROLENAME").trim());
	        	}
	        }	        
    	}catch(SQLException e){ 
    		if(_log.isDebugEnabled()){
    			_log.debug("Problem in fetching roles for the user  " + objectName+". Exception", e);
    		}
    		throw e;
    	}finally{
    		closeResult(res);
    		closeStatement(state);
    		state = null;
    		res = null;
    	}
    	return roleList;
    }
    
    /**
     * Builds the attribute map for the current row, either through the
     * configured buildMapRule or directly from the result set.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected Map<String,Object> buildMap(ResultSet result, Schema schema, 
            Map<String,Object> ruleState, Connection conn) 
        throws GeneralException, ConnectorException {
        Map map = null;
        // When the application attribute buildMapRule is set, the rule runs with application,
        // result, schema, state and connection in its context and must return a Map. Any other
        // return value, null included, raises ConnectorException. The result set is passed without
        // being advanced.
        String buildRule = getStringAttribute("buildMapRule");
        if (buildRule != null) {
        	Map rulectx = new HashMap();
            rulectx.put("application", getApplication());
            rulectx.put("result", result);
            rulectx.put("schema", schema);
            rulectx.put("state", ruleState);
            rulectx.put("connection", conn);
            Object o = runRule(buildRule, rulectx);
            if (!(o instanceof Map))
                throw new ConnectorException("Build Rule must return a Map.");
            map = (Map) o;
        } else {
            // Without a rule, the first row of the result set is read directly.
            map = buildMapFromResultSet(result);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
	public static Map<String,Object> buildMapFromResultSet(ResultSet result) throws ConnectorException {        
    	// Reads only the first row. Each column is fetched by name as a string, and null values
    	// are left out. No row, or a row of only nulls, gives null rather than an empty map, and
    	// callers test for that. Being static, it uses no instance state.
    	Map<String,Object> map = new HashMap<String,Object>();
    
    	try{
    		List columns = getColumnNames(result);
    		
    		if(result.next()) {
    			for (String name : (List<String>)columns) {
    				if (_log.isDebugEnabled())
    					_log.debug("Building attribute [" + name + "]");
    		                                                        
    				Object val = result.getString(name);
    				if (val != null)
    					map.put(name, val);
    			}                                        
    		}
    	}catch(SQLException e){
    		throw new ConnectorException(e);
    	}
    	return (map.size() != 0 ? map : null);
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Iterator
    //
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * Iterates over ResourceObjects, loading each one by its
     * native identity.
     * 
     */
    protected class DB2ServerObjectIterator extends JDBCObjectIterator {
        protected ResourceObject _next;
        protected Schema _schema;
        protected String _objectType;
        /**
         * Ids collected up front by iterateObjects. next takes one id and loads its details over
         * _connection, which this iterator owns and closes.
         */
        Iterator<String> _nativIdIterator = null;
        Connection _connection =  null;

        /**
         * The constructor
         * 
         * @param 	schema			The Schema the connector is
         * 							reading.
         * @param 	connection		The Connection to the External resource.
         * 
         */
        public DB2ServerObjectIterator(Schema schema, Connection connection, String objectType, Iterator<String> nativIdIterator) {
            // Nulls are passed for the parent's remaining arguments; all reading is done here
            // through getObjectDetailsMap.
            super(schema, null, null, null);
            _schema = schema;
            _objectType = objectType;
            _nativIdIterator = nativIdIterator;
            _connection = connection;
        }

        /**
         * 
         * Returns <code>true</code> if the iteration has more elements.
         * 
         * @return 	<code>true</code> IF the iteration has more elements.
         *          <code>false</code> ELSE
         * 
         */
        @Override
        public boolean hasNext() {
        	// Depends only on the id iterator, so a true result can be followed by next returning
        	// null when loading that id fails.
        	return _nativIdIterator.hasNext();
        }

        /**
         * Returns the next element in the iteration.
         * 
         * @return 	The next Resource object if there is one.
         * 
         */
        @Override
        public ResourceObject next() {
        	
        	String nativeIdentifier = _nativIdIterator.next();
        	return getNextResourceObject(_schema, nativeIdentifier);
        }

        /**
         * Gets the value of the next ResourceObject .
         * 
         * @return The value of the next ResourceObject, or null if it could not be read.
         * 
         */
        public ResourceObject getNextResourceObject(Schema schema,String nativeIdentifier) {
            // Any failure, including ObjectNotFoundException for an id removed after the set was
            // built, is logged at debug level and yields null instead of ending the iteration.
            ResourceObject object = null;
            try {
            	object = getObjectDetailsMap(schema, nativeIdentifier, _connection);            	
                }catch (Exception e) {
                	if(_log.isDebugEnabled())
                		_log.debug("Error while trying to get Details for object "
                        + nativeIdentifier + " Exception is : ", e);
                }
            return object;
       }

        /**
         * Close the connection and free the resources.
         * 
         */
        @Override
        public void close() {        	
            // Closes the shared connection once and clears the field, so further calls do nothing.
            // A failure to close is only logged.
            try{
            	if(null != _connection){
            		_connection.close();
            		_connection = null;
            	}
            }catch(Exception e){
            	if(_log.isDebugEnabled())
            		_log.debug("problem in closing connection ");
            }
        }

    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Connector Interface
    //
    ////////////////////////////////////////////////////////////////////////
    /**
     * Returns an iterator over all objects of the given type.
     * The filter is not applied.
     * 
     * @param objectType 	The objectType of the Connector.
     * @param filter 		The Filter, not used.
     * @param options 		Map of options for connector.
     * 
     * @return  <code>JDBCObjectIterator</code>
     *            DB2ServerObjectIterator to iterate over resource objects.
     * 
     */
    @Override
    public JDBCObjectIterator
        iterateObjects(String objectType, Filter filter,
                       Map<String,Object> options) throws ConnectorException {
        
    	// Opens one connection, collects every identity with getObjectSet, and passes both to the
    	// iterator, which then owns the connection. The connection is closed here only when setup
    	// fails. The filter is not applied.
    	Schema schema = getSchema(objectType);
        JDBCObjectIterator iterator = null;
        Connection connection = null;
        try {
            connection = getConnection(schema,null);
            Set nativeIdentities = getObjectSet(schema, objectType, connection);
            iterator = new DB2ServerObjectIterator(schema, connection, objectType, nativeIdentities.iterator());
        } catch (Exception e) {
        	if(_log.isDebugEnabled())
        		_log.debug("General Exception: ", e);
        	closeConnection(connection);
	     	throw new ConnectorException(e);
	    }
        return iterator;
    }

    /**
     * @ignore
     * This returns the TYPE constant for the type field
     */
    @Override
    public String getConnectorType() {
        return TYPE;
    }
    
    // Overrides getSupportedFeatures() to set DIRECT_PERMISSIONS.
    @Override
	public List<Application.Feature> getSupportedFeatures() {
		// A new list is built on each call and contains only DIRECT_PERMISSIONS, which matches the
		// directPermissions attribute that getObjectDetailsMap fills.
		List<Application.Feature> features = new ArrayList<Application.Feature>();
		features.add(Application.Feature.DIRECT_PERMISSIONS);
		return features;
	}
    
    @Override
	public List<AttributeDefinition> getDefaultAttributes() {
		// Describes the four connection settings; the url and driverClass entries show the
		// jdbc:db2 URL form and the DB2 JCC driver class.
		List<AttributeDefinition> response = new ArrayList<AttributeDefinition>();
		response.add(new AttributeDefinition("user", "string",
				"Connection User", true, "[DomainName\\]<login name>"));
		response.add(new AttributeDefinition("password", "secret", "Password"));
		response.add(new AttributeDefinition("url", "string",
				"url to the database.", true, "jdbc:db2://<server>:<port>/<database name>"));
		response.add(new AttributeDefinition("driverClass", "string",
				"JDBC DriverClass", true, "com.ibm.db2.jcc.DB2Driver"));
		return response;
	}
	
    @Override
	public ResourceObject getObject(String objectType, String identity, Map<String,Object> options)
			throws SchemaNotDefinedException, ObjectNotFoundException,
			ConnectionFailedException, ConnectorException {
    	
    	// Trimmed before the try, so a null identity reaches the caller as NullPointerException
    	// rather than ConnectorException.
    	identity = identity.trim();
    	Schema schema = getSchema(objectType);
		ResourceObject object= null;
		Connection connection = null;
						        
		try{
			// Each call opens its own connection, and the finally block always closes it.
			connection = getConnection(schema, null);
			object = getObjectDetailsMap(schema, identity, connection);
        }catch (ObjectNotFoundException e) {
        	throw e;
        }catch (Exception e) {
            // A failure when no schema exists for objectType is reported as
            // SchemaNotDefinedException, and any other failure as ConnectorException.
            // ObjectNotFoundException passes through unchanged.
            if(null == schema)
            	throw new SchemaNotDefinedException(e);
            throw new ConnectorException(e);
        } finally {
        	closeConnection(connection);
        }
		return object;
	}

	@Override
	public void testConfiguration() throws ConnectionFailedException,
			ConnectorException {
		Connection connection = null;
		try {
			// The configuration counts as valid when the account schema has a password value and a
			// connection opens. The connection is closed right away in finally. Failures from
			// getSchemaConfig arrive as GeneralException and are wrapped.
			Schema schema = getSchema("account");
			Object obj = getSchemaConfig(schema, "password");
			if (obj == null)
				throw new ConnectorException("Attribute [password] is required and does not have a value.");
			connection = getConnection(schema, null);
		} catch (GeneralException e) {
			if(_log.isDebugEnabled())
				_log.debug("Exception: ", e);
			throw new ConnectorException(e);
		} catch (ConnectorException e) {
			if(_log.isDebugEnabled())
			_log.debug("Connector Exception: ", e);
			throw e;
		} finally {
			closeConnection(connection);
		}
	}
	
	/**
	 * Lists the roles held by username through the AUTH_LIST_ROLES_FOR_AUTHID table function, with
	 * type giving the kind of authorization id; AddRoleToLogin passes U. Needs _listRolesConnected
	 * from db2queries. SQL errors are logged and swallowed, so a failed lookup returns the roles
	 * read so far, possibly none.
	 */
	private List<String> getConnectedRoles(Connection connection, String username,String type) {
		List<String> rolesConnectedToEntity = new ArrayList<String>();
		PreparedStatement getConnectedRolesStatement = null;
    	ResultSet getConnectedRolesResultSet = null;
		try{
		 if (_log.isDebugEnabled())
	            _log.debug(_listRolesConnected.toString());
        getConnectedRolesStatement = connection
                .prepareStatement(_listRolesConnected.toString());
        getConnectedRolesStatement.setString(1, username);
        getConnectedRolesStatement.setString(2, type);
        getConnectedRolesResultSet = getConnectedRolesStatement
                .executeQuery();
         while (getConnectedRolesResultSet.next()) {
            String role = getConnectedRolesResultSet
                    .getString("ROLENAME");
            if (null != role) {
                rolesConnectedToEntity.add(role);
            }
        }
		 
		}catch(SQLException e){
			if(_log.isDebugEnabled()){
				_log.debug("Error while getting connected Roles for user  " + username
		                + " ");
			}
		}finally{
			 JdbcUtil.closeStatement(getConnectedRolesStatement);
	         JdbcUtil.closeResult(getConnectedRolesResultSet);	         
		}
		return rolesConnectedToEntity;
		
	}
	
	/**
	 * Resets the permission queries and runs each per-object reader in Get mode. All readers
	 * append to one list in this order: tables, schemas, indexes, table spaces, packages, methods,
	 * functions, procedures. Get mode swallows SQL errors per view, so one unreadable view does
	 * not fail the whole lookup; other exceptions are wrapped.
	 */
	private List<Permission> getDirectPermissions(String nativeIdentity, Connection connection)
			throws ConnectorException {
		List<Permission> perms = new ArrayList<Permission>();
		String op = "Get";
		try {
			db2PermissionsQuery();
			tablePerms(perms, op, nativeIdentity, connection);
			schemaPerms(perms, op, nativeIdentity, connection);
			indexPerms(perms, op, nativeIdentity, connection);
			tableSpacePerms(perms, op, nativeIdentity, connection);
			packagePerms(perms, op, nativeIdentity, connection);
			methodPerms(perms, op, nativeIdentity, connection);
			functionPerms(perms, op, nativeIdentity, connection);
			procedurePerms(perms, op, nativeIdentity, connection);
		
		} catch (Exception e) {
			throw new ConnectorException(
					"Error in Direct permission get", e);
		}
		return perms;
	}
	
	 /**
	  * Runs the table query for one grantee. With op Get, the rows become Permission entries; with
	  * op Remove, they are revoked; any other op only runs the query. The schema, index, view,
	  * package, routine and table-space methods below repeat this shape.
	  */
	 public void tablePerms(List<Permission> perms, String op,String username, Connection connection) throws SQLException {
	        PreparedStatement tablePermsStatement = null;
	        ResultSet tablePermsResultSet = null;
	        try {
	        	
	            if (_log.isDebugEnabled()){
	                _log.debug(_getTablePermsQuery.toString());
	            }
	            
	     		tablePermsStatement = connection.prepareStatement(_getTablePermsQuery.toString());
	            tablePermsStatement.setString(1, username);
	            tablePermsResultSet= tablePermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(tablePermsResultSet,"TABLE", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	 removeAllDirectPermission(tablePermsResultSet,"TABLE",username, connection);
	            }
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	            	_log.debug("Skipping direct permission on TABLE for object "+username);
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	                throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(tablePermsResultSet);
	            closeStatement(tablePermsStatement);
	            tablePermsStatement    = null;
	            tablePermsResultSet    = null;
	        }
	    }
	    
	    /**
	     * Database-level authorities are handled only for removal. The method reads the grantee's
	     * SYSCAT.DBAUTH row with select * and revokes through removeAllDirectPermission with type
	     * DATABASE. Unlike the per-object readers, it always rethrows SQL errors.
	     */
	    public void dbPerms(Connection connection, String username) throws SQLException {
	        PreparedStatement dbPermsStatement = null;
	        ResultSet dbPermsResultSet = null;
	        try {
	        	
	            if (_log.isDebugEnabled()){
	                _log.debug(_getDbPermsQuery.toString());
	            }
	            
	     		dbPermsStatement = connection.prepareStatement(_getDbPermsQuery.toString());
	     		dbPermsStatement.setString(1, username);
	     		dbPermsResultSet= dbPermsStatement.executeQuery();
	     		removeAllDirectPermission(dbPermsResultSet,"DATABASE", username, connection);
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	            	_log.debug("Skipping permission on database for object "+username);
	        	}
	        	throw new SQLException(e);
	        }
	        finally{
	            closeResult(dbPermsResultSet);
	            closeStatement(dbPermsStatement);
	            dbPermsStatement    = null;
	            dbPermsResultSet    = null;
	        }
	    }

	    /**
	     * Issues one REVOKE per row, listing every column from the second onward whose value is G
	     * or Y; the first column is the target. Column names serve as privilege keywords through
	     * the AS aliases. For DATABASE, names are instead mapped through _permissionsTarget to
	     * authority keywords, and the target is just the word DATABASE.
	     */
	    private void removeAllDirectPermission( ResultSet res,String type, String username, Connection connection) throws SQLException {	        
	        ResultSetMetaData rsmd = res.getMetaData();
	        int columnCount = rsmd.getColumnCount();
	        
            StringBuilder permissionArray = new StringBuilder();
            while (res.next()) {
            	Statement removeStatement = connection.createStatement();	
            	String target;
                if(type.equalsIgnoreCase("DATABASE")){
                    target = type;
                }else{
                    target = type+" "+res.getString("TARGET");
                }
                // Example: a TABLE row with TARGET=S1.T1, CONTROL=N, ALTER=Y and DELETE=G builds
                // "ALTER , DELETE , ". Deleting the last comma leaves "ALTER , DELETE  ", and the
                // statement becomes REVOKE ALTER , DELETE ON TABLE S1.T1 FROM USER with the quoted
                // user name.
                permissionArray = new StringBuilder();
                for(int i=2; i<columnCount+1; ++i){                    
                    if((res.getString(i).equalsIgnoreCase("G") || res.getString(i).equalsIgnoreCase("Y")) && null != rsmd.getColumnName(i)){
                    	 if(type.equalsIgnoreCase("DATABASE")){
                    		 permissionArray.append(_permissionsTarget.get(rsmd.getColumnName(i)));
                             permissionArray.append(" , ");    
                    	 }else{
                    		 permissionArray.append(rsmd.getColumnName(i));
                             permissionArray.append(" , ");                    		 
                    	 }                    	
                    }
                }
                permissionArray.deleteCharAt(permissionArray.lastIndexOf(","));
                try{
                	if (_log.isDebugEnabled()) {
                		_log.debug(" REVOKE "+permissionArray.toString()+" ON "+ target+" FROM USER "+username+" " );		
					}
                	// Only the user name is quoted; the target is used as read from the catalog.
                	// The debug line shows the unquoted name.
                	removeStatement.execute(" REVOKE "+permissionArray.toString()+" ON "+ target+" FROM USER "+JdbcUtil.useQuoteForScripts(username, doubleQuote, singleQuote, false)+" " );
                }catch(SQLException e){                	
                	 throw new SQLException(e);
                }finally{
                	closeStatement(removeStatement);
                }           
            }
	        }

	    /**
	     * Turns each row into one Permission per granted right, all sharing the target <type>
	     * <TARGET>, for example TABLE S1.T1. The text before the colon in each right is what
	     * modifyPermissions and setUserAttributes later put back into GRANT and REVOKE statements.
	     */
	    public void processResultSet(ResultSet res,String tagetType, List<Permission> perms) throws SQLException{
	        Permission perm = new Permission();
	        ResultSetMetaData rsmd = res.getMetaData();
	        int columnCount = rsmd.getColumnCount();
	        
	        while (res.next()) {
	        	StringBuilder target = new StringBuilder();
	        	String tar = new String();
	        	target.append(tagetType);
	        	target.append(" "+res.getString("TARGET"));
	        	tar = target.toString();
            // A G value gives rights such as "ALTER : GRANT " and a Y value "ALTER : YES "; any
            // other value adds nothing. A row with ALTER=Y, DELETE=G and the rest N therefore adds
            // two entries.
            for(int i=2; i<columnCount+1; ++i){
            		perm = new Permission();
            		if(res.getString(i).equalsIgnoreCase("G") ){
            		
            			StringBuilder name = new StringBuilder();
            			name.append(rsmd.getColumnName(i));
            			name.append(" : GRANT ");
                         perm.setRights(name.toString());
                         perm.setTarget(tar);
                         perms.add(perm);
            		}
            		else if(res.getString(i).equalsIgnoreCase("Y") ){
                		
            			StringBuilder name = new StringBuilder();
            			name.append(rsmd.getColumnName(i));
            			name.append(" : YES ");
                         perm.setRights(name.toString());
                         perm.setTarget(tar);
                         perms.add(perm);
                }
            	}
            }
	    }
	    
	    /**
	     * Same flow as tablePerms over SYSCAT.SCHEMAAUTH. Rows become SCHEMA targets named by the
	     * bare schema name, with ALTERIN, CREATEIN and DROPIN as rights.
	     */
	    public void schemaPerms(List<Permission> perms, String op, String username, Connection connection) throws SQLException {
	        PreparedStatement schemaPermsStatement = null;
	        ResultSet schemaPermsResultSet = null;
	        try {
	        	
	            if (_log.isDebugEnabled()){
	                _log.debug(_getSchemaPermsQuery.toString());
	            }
	            
	     		schemaPermsStatement = connection.prepareStatement(_getSchemaPermsQuery.toString());
	            schemaPermsStatement.setString(1, username);
	            schemaPermsResultSet= schemaPermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(schemaPermsResultSet,"SCHEMA", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	 removeAllDirectPermission(schemaPermsResultSet,"SCHEMA", username, connection);
	            }
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	            	_log.debug("Skipping direct permission on SCHEMA for object "+username);
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	                throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(schemaPermsResultSet);
	            closeStatement(schemaPermsStatement);
	            schemaPermsStatement    = null;
	            schemaPermsResultSet    = null;
	        }
	    }
	    
	    /**
	     * Same flow over SYSCAT.INDEXAUTH, where CONTROL is the only right column.
	     */
	    public void indexPerms(List<Permission> perms, String op, String username, Connection connection) throws SQLException {
	        PreparedStatement indexPermsStatement = null;
	        ResultSet indexPermsResultSet = null;
	        try {
	        
	            if (_log.isDebugEnabled()){
	                _log.debug(_getIndexPermsQuery.toString());
	            }
	     		indexPermsStatement = connection.prepareStatement(_getIndexPermsQuery.toString());
	            indexPermsStatement.setString(1, username);
	            indexPermsResultSet= indexPermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(indexPermsResultSet,"INDEX", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	 removeAllDirectPermission(indexPermsResultSet,"INDEX", username, connection);
	            }
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	            	_log.debug("Skipping direct permission on INDEX for object "+username);
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	                throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(indexPermsResultSet);
	            closeStatement(indexPermsStatement);
	            indexPermsStatement    = null;
	            indexPermsResultSet    = null;
	        }
	    }
	    
	    /**
	     * Same flow as tablePerms, using _getViewPermsQuery and a VIEW target prefix.
	     */
	    public void viewPerms(List<Permission> perms, String op, String username, Connection connection) throws SQLException {
	        PreparedStatement viewPermsStatement = null;
	        ResultSet viewPermsResultSet = null;
	        try {
	        
	            if (_log.isDebugEnabled()){
	                _log.debug(_getViewPermsQuery.toString());
	            }
	            
	     		viewPermsStatement = connection.prepareStatement(_getViewPermsQuery.toString());
	            viewPermsStatement.setString(1, username);
	            viewPermsResultSet= viewPermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(viewPermsResultSet,"VIEW", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	removeAllDirectPermission(viewPermsResultSet,"VIEW", username, connection);
	            }
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	            	_log.debug("Skipping direct permission on VIEW for object "+username);
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	               throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(viewPermsResultSet);
	            closeStatement(viewPermsStatement);
	            viewPermsStatement    = null;
	            viewPermsResultSet    = null;
	        }
	    }
	    
	    /**
	     * Same flow over SYSCAT.PACKAGEAUTH, with CONTROL, BIND and EXECUTE as rights.
	     */
	    public void packagePerms(List<Permission> perms, String op, String username, Connection connection) throws SQLException {
	        PreparedStatement packagePermsStatement = null;
	        ResultSet packagePermsResultSet = null;
	        try {        
	            if (_log.isDebugEnabled()){
	                _log.debug(_getPackPermsQuery.toString());
	            }	            
	     		packagePermsStatement = connection.prepareStatement(_getPackPermsQuery.toString());
	            packagePermsStatement.setString(1, username);
	            packagePermsResultSet= packagePermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(packagePermsResultSet,"PACKAGE", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	removeAllDirectPermission(packagePermsResultSet,"PACKAGE", username, connection);
	            }
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	            	_log.debug("Skipping direct permission on PACKAGE for object "+username);
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	                throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(packagePermsResultSet);
	            closeStatement(packagePermsStatement);
	            packagePermsStatement    = null;
	            packagePermsResultSet    = null;
	        }
	    }
	    
	    /**
	     * Shares the routine query with functionPerms and procedurePerms. The second parameter, M
	     * here, selects the ROUTINETYPE, and the target prefix is METHOD.
	     */
	    public void methodPerms(List<Permission> perms, String op, String username, Connection connection) throws SQLException {
	        PreparedStatement methodPermsStatement = null;
	        ResultSet methodPermsResultSet = null;
	        try {        
	        	 if (_log.isDebugEnabled()){
		                _log.debug(_getRoutinePermsQuery.toString());
		         }	            
	     		methodPermsStatement = connection.prepareStatement(_getRoutinePermsQuery.toString());
	            methodPermsStatement.setString(1, username);
	            methodPermsStatement.setString(2, "M");
	            methodPermsResultSet= methodPermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(methodPermsResultSet,"METHOD", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	removeAllDirectPermission(methodPermsResultSet,"METHOD", username, connection);
	            }
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	        		_log.debug("Skipping direct permission on METHOD for object "+username);	        		
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	                throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(methodPermsResultSet);
	            closeStatement(methodPermsStatement);
	            methodPermsStatement    = null;
	            methodPermsResultSet    = null;
	        }
	    }
	    
	    /**
	     * Same flow over SYSCAT.TBSPACEAUTH. The target is the bare table-space name, and USE is
	     * the only right.
	     */
	    public void tableSpacePerms(List<Permission> perms, String op, String username, Connection connection) throws SQLException {
	        PreparedStatement tableSpacePermsStatement = null;
	        ResultSet tableSpacePermsResultSet = null;
	        try {
	        	
	            if (_log.isDebugEnabled()){
	                _log.debug(_getTableSpacePermsQuery.toString());
	            }
	     		tableSpacePermsStatement = connection.prepareStatement(_getTableSpacePermsQuery.toString());
	            tableSpacePermsStatement.setString(1, username);
	            tableSpacePermsResultSet= tableSpacePermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(tableSpacePermsResultSet,"TABLESPACE", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	removeAllDirectPermission(tableSpacePermsResultSet,"TABLESPACE", username, connection);
	            }
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	        		_log.debug("Skipping direct permission on tableSpacePerms for object "+username);
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	                throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(tableSpacePermsResultSet);
	            closeStatement(tableSpacePermsStatement);
	            tableSpacePermsStatement    = null;
	            tableSpacePermsResultSet    = null;
	        }
	    }
	    
	    /**
	     * Routine query with ROUTINETYPE F and the FUNCTION prefix. TARGET joins the routine
	     * schema with its SPECIFICNAME.
	     */
	    public void functionPerms(List<Permission> perms, String op, String username, Connection connection) throws SQLException {
	        PreparedStatement functionPermsStatement = null;
	        ResultSet functionPermsResultSet = null;
	        try {        
	        	 if (_log.isDebugEnabled()){
		                _log.debug(_getRoutinePermsQuery.toString());
		          }	            
	     		functionPermsStatement = connection.prepareStatement(_getRoutinePermsQuery.toString());	     		
	            functionPermsStatement.setString(1, username);
	            functionPermsStatement.setString(2, "F");
	            functionPermsResultSet= functionPermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(functionPermsResultSet,"FUNCTION", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	removeAllDirectPermission(functionPermsResultSet,"FUNCTION", username, connection);
	            }
	        } catch(SQLException e){
	        	if(_log.isDebugEnabled()){
	        		_log.debug("Skipping direct permission on FUNCTION for object "+username);
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	                throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(functionPermsResultSet);
	            closeStatement(functionPermsStatement);
	            functionPermsStatement    = null;
	            functionPermsResultSet    = null;
	        }
	    }
	    
	    /**
	     * Routine query with ROUTINETYPE P. Unlike the other readers it catches every Exception,
	     * not only SQLException, so Get mode swallows any failure; Remove mode still rethrows it
	     * as SQLException.
	     */
	    public void procedurePerms(List<Permission> perms, String op, String username, Connection connection) throws SQLException {
	        PreparedStatement procedurePermsStatement = null;
	        ResultSet procedurePermsResultSet = null;
	        try {
	        	 if (_log.isDebugEnabled()){
		                _log.debug(_getRoutinePermsQuery.toString());
		          }
	     		procedurePermsStatement = connection.prepareStatement(_getRoutinePermsQuery.toString());
	            procedurePermsStatement.setString(1, username);
	            procedurePermsStatement.setString(2, "P");
	            procedurePermsResultSet= procedurePermsStatement.executeQuery();
	            if(op.equalsIgnoreCase("Get")){
	            	processResultSet(procedurePermsResultSet,"PROCEDURE", perms);
	            }else if(op.equalsIgnoreCase("Remove")){
	            	removeAllDirectPermission(procedurePermsResultSet,"PROCEDURE", username, connection);
	            }
	        } catch(Exception e){
	        	if(_log.isDebugEnabled()){
	        		_log.debug("Excepti is "+e);
	        	}
	            if(op.equalsIgnoreCase("Remove")){
	                throw new SQLException(e);
	            }
	        }
	        finally{
	            closeResult(procedurePermsResultSet);
	            closeStatement(procedurePermsStatement);
	            procedurePermsStatement    = null;
	            procedurePermsResultSet    = null;
	        }
	    }
	    /**
	     * Creates fresh builders on every call, so repeated lookups never append to old text. Each
	     * select aliases its authority columns to the privilege keyword they grant, so result
	     * column names can go straight into REVOKE. It also joins schema and object name with ||
	     * '.' into TARGET.
	     */
	    public void db2PermissionsQuery() {
	         _getTablePermsQuery 		= new StringBuilder();
	         _getRoutinePermsQuery 		= new StringBuilder();
	         _getIndexPermsQuery 		= new StringBuilder();
	         _getPackPermsQuery 		= new StringBuilder();
	         _getSchemaPermsQuery 		= new StringBuilder();
	         _getTableSpacePermsQuery 	= new StringBuilder();
	         _getViewPermsQuery 		= new StringBuilder();
	         _getDbPermsQuery  			= new StringBuilder();
	    	
	        _getTablePermsQuery.append("SELECT  TABSCHEMA || '.' || TABNAME AS TARGET, CONTROLAUTH AS CONTROL, ALTERAUTH AS ALTER, DELETEAUTH AS DELETE, INDEXAUTH AS INDEX, INSERTAUTH" +
	            " AS INSERT, REFAUTH AS REFERENCES, SELECTAUTH AS SELECT, UPDATEAUTH AS UPDATE FROM SYSCAT.TABAUTH WHERE GRANTEE=?");
	        // Takes two parameters: the grantee, then the ROUTINETYPE, which the method, function
	        // and procedure readers pass as M, F or P.
	        _getRoutinePermsQuery.append(" SELECT SCHEMA || '.' || SPECIFICNAME AS TARGET, EXECUTEAUTH AS EXECUTE FROM SYSCAT.ROUTINEAUTH WHERE GRANTEE=? AND ROUTINETYPE=?");
	        _getIndexPermsQuery.append(" SELECT INDSCHEMA || '.' || INDNAME AS TARGET, CONTROLAUTH AS CONTROL FROM SYSCAT.INDEXAUTH WHERE GRANTEE=?");
	        _getPackPermsQuery.append("SELECT PKGSCHEMA || '.' || PKGNAME AS TARGET, CONTROLAUTH AS CONTROL, BINDAUTH AS BIND, EXECUTEAUTH AS EXECUTE FROM SYSCAT.PACKAGEAUTH WHERE GRANTEE=?");
	        _getSchemaPermsQuery.append(" SELECT SCHEMANAME AS TARGET, ALTERINAUTH AS ALTERIN, CREATEINAUTH AS CREATEIN, DROPINAUTH AS DROPIN FROM SYSCAT.SCHEMAAUTH WHERE GRANTEE=?");
	        _getTableSpacePermsQuery.append("SELECT TBSPACE AS TARGET, USEAUTH AS USE FROM SYSCAT.TBSPACEAUTH WHERE GRANTEE=?");
	        // Selects every DBAUTH column; dbPerms relies on _permissionsTarget to turn those
	        // column names into authority keywords.
	        _getDbPermsQuery.append("SELECT * FROM SYSCAT.DBAUTH WHERE GRANTEE=? ");
	    }
	    
	    @Override
	    public ProvisioningResult provision(ProvisioningPlan plan)throws GeneralException {	
	    	// The overall result is committed from the start and stays committed when single
	    	// requests fail. Each request's outcome is stored on that request with setResult.
	    	ProvisioningResult result = new ProvisioningResult();
	    	result.setStatus(ProvisioningResult.STATUS_COMMITTED);
	    	if (plan != null) {
	            try {
	                if (_log.isDebugEnabled()) {
	                	_log.debug("Provisioning plan: ");
	                	logPlan(plan);
	                }
	                List requests =  plan.getAllRequests();
	                if (Util.size(requests) > 0) {
	                	ProvisioningResult accountresult = null;
	                        // Each request runs on its own connection through handleObjectRequest.
	                        // A failure marks that request FAILED, lets shouldRetry adjust the
	                        // result from the exception, records the message, and moves on to the
	                        // next request.
	                        for (AbstractRequest req : (List<AbstractRequest>)requests) {
	                        	try {
	                        		accountresult = new ProvisioningResult();
	                        		handleObjectRequest(req);
	                        		accountresult.setStatus(ProvisioningResult.STATUS_COMMITTED);
	                        	} catch (Exception e) {
	                        		accountresult.setStatus(ProvisioningResult.STATUS_FAILED);
	                        		if(_log.isErrorEnabled())
	                        			_log.error("\nException occured in handling Object Request. ", e);
	                        		shouldRetry(e, null, accountresult);	                        		
	                                 if(_log.isErrorEnabled())
	                                	 _log.error("Set status retry");
	                                 accountresult.addError(e.getMessage());
	                                 req.setResult(accountresult);		                                 
	                                 continue;
	                        	}
	                       // After a committed create or modify of an account, the account is read
	                       // back with getObject and attached to the request result. A failure of
	                       // that read leaves the loop and fails the whole call.
	                       if (accountresult.getStatus().equals(ProvisioningResult.STATUS_COMMITTED) && !req.getOp().equals(ObjectOperation.Delete)) {               		   
	                        		String objectType = req.getType();
	                        		String grpNativeIdetity = req.getNativeIdentity();
	                        		if(null!= objectType && objectType.equals("account")){
	                        			accountresult.setObject(getObject(objectType, grpNativeIdetity, null));
	                        		}
	                        	}
	                        req.setResult(accountresult);
	                    }
	                    if(_log.isErrorEnabled()) {
		                    _log.error("Provisioning Plan");
		                    logPlan(plan);
		                }
	                }
	            } catch(Exception e){
	            	if(_log.isErrorEnabled())
	                       _log.error("\nException occured in handling Object Request. ", e);	            
	                 result.addError(e.getMessage());
	                 result.setStatus(ProvisioningResult.STATUS_FAILED);
	                 throw new GeneralException(e);
	            }
	            if (_log.isDebugEnabled())
	                _log.debug("Provisioning completed.");
	        }
	        if (_log.isDebugEnabled()) {
            	_log.debug("provision complete : ");
            	logPlan(plan);
            }
	        return result;
	    }
	    
		private void handleObjectRequest(AbstractRequest objectReq)
		throws Exception {
			Connection connection = null;
			ObjectOperation op = objectReq.getOp();
			try {
				// The connection is always opened with the account schema's settings, for group
				// requests too, and is closed in finally after the single operation.
				Schema schema = getSchema("account");
				connection = getConnection(schema, null);
				// db2queries must run before dispatch because the Set path in AddRoleToLogin reads
				// _listRolesConnected.
				db2queries();
				// A null op is rejected. Operations other than Create, Modify and Delete fall
				// through the switch and do nothing.
				if (op == null || objectReq == null)
					throw new ConnectorException("Request is not provided");
		       switch(op){ 
		        case Create: create(connection, objectReq);
		        	break; 
		        case Modify: modify(connection, objectReq);
		        	break;
		        case Delete: delete(connection, objectReq);
		        	break;		        	
		        }
			}catch (Exception e) {
				if(_log.isDebugEnabled())
					_log.debug("Exception occured.", e);
				throw new ConnectorException(e);
			}finally{
				closeConnection(connection);
			}
		}
		
	    /**
	     * Appends the base account query over syscat.dbauth, limited to users with
	     * GRANTEETYPE='U', and the base role query over SYSCAT.ROLES. It only appends, so
	     * db2queries resets the builders first. The user query already ends in a where clause and
	     * the role query does not, which is why db2queries adds and to one and WHERE to the other.
	     */
	    public void db2QueriesComman(){
	    	_userQuery.append("  select ");
	    	_userQuery.append(" GRANTEE as username, ");
			_userQuery.append(" GRANTEETYPE as user_type, ");
			_userQuery.append(" GRANTOR as grantor, ");
			_userQuery.append(" GRANTORTYPE as grantor_type, ");
	        _userQuery.append(" BINDADDAUTH as create_packages, ");
	        _userQuery.append(" CREATETABAUTH as create_table, ");
	        _userQuery.append(" CONNECTAUTH as connect_db, ");
	        _userQuery.append(" NOFENCEAUTH as register_routines, ");
	        _userQuery.append(" DBADMAUTH as db_admin_auth, ");
	        _userQuery.append(" IMPLSCHEMAAUTH as create_schema, ");
	        _userQuery.append(" LOADAUTH as access_load_utility, ");
	        _userQuery.append(" EXTERNALROUTINEAUTH as create_ext_routine, ");
	        _userQuery.append(" QUIESCECONNECTAUTH as connect_quiesced_db, ");
	        _userQuery.append(" SECURITYADMAUTH as sec_admin_auth ");
	    	_userQuery.append(" from ");
		    _userQuery.append(" " + USERS_TABLE +" ");
		    _userQuery.append(" where ");
		    _userQuery.append(" GRANTEETYPE='U' ");
		    	
	        _roleQuery.append(" select ");
	        _roleQuery.append(" ROLENAME as rolename, ");
	        _roleQuery.append(" ROLEID as role_id, ");
	        _roleQuery.append(" CREATE_TIME as create_time, ");
	        _roleQuery.append(" AUDITPOLICYID as audit_policy_id, ");
	        _roleQuery.append(" AUDITPOLICYNAME as audit_policy_name, ");
	        _roleQuery.append(" REMARKS as remark ");
	    	_roleQuery.append(" FROM ");
	    	_roleQuery.append(" SYSCAT.ROLES ");
	       
	    }
	    
	    /**
	     * Resets the three builders, rebuilds the base queries, then adds filters. With _isFull
	     * false, the user query ends with and GRANTEE=? order by username and the role query with
	     * WHERE ROLENAME=? order by rolename, one parameter each. With _isFull true, a non-empty
	     * _lastEntityName adds GRANTEE>? and ROLENAME>?, and an empty one adds only the ordering.
	     */
	    public void db2queries(){
	    	_userQuery		= new StringBuilder();
	    	_roleQuery		= new StringBuilder();
	    	_listRolesConnected = new StringBuilder();
		    
	    	db2QueriesComman();
	    	if (_isFull) {
	            if (_lastEntityName.length() > 0) {
	                _userQuery.append(" and ");
	                _userQuery.append(" GRANTEE>? ");
	            }
	            _userQuery.append(" order by username ");
	            if (_lastEntityName.length() > 0) {
	                _roleQuery.append(" WHERE ");
	                _roleQuery.append(" ROLENAME>? ");
	            }
	            _roleQuery.append(" order by rolename ");
	        } else {
	            _userQuery.append(" and ");
	            _userQuery.append(" GRANTEE=? ");
	            _userQuery.append(" order by username ");

	            _roleQuery.append(" WHERE ");
	            _roleQuery.append(" ROLENAME=? ");
	            _roleQuery.append(" order by rolename ");
	        }	       				        		        
		    _listRolesConnected.append("  SELECT ");
		    _listRolesConnected.append("  ROLENAME ");
		    _listRolesConnected.append("  FROM TABLE ");
		    _listRolesConnected.append("  ( SYSPROC.AUTH_LIST_ROLES_FOR_AUTHID (  ? , ?  ) )AS T ");		    
	    }
	    
	    public void create(Connection connection, AbstractRequest object) throws ConnectorException{
	    	String identity;
	    	try{	    		
	    		identity = object.getNativeIdentity();
	    		if(identity!= null){
	    			// Trimmed and uppercased; the existence check and every GRANT use this
	    			// upper-case form.
	    			identity = identity.trim().toUpperCase();
	    		}
	    		List attrRequests = object.getAttributeRequests();
	    		// Group creation is always refused. A request with no attribute requests gets the
	    		// attribute-request error instead of the unsupported-operation error.
	    		if((object.getType()!= null && object.getType().equals("group"))|| object.isGroupRequest()){
	    			if (Util.size(attrRequests) == 0)
	    				throw new Exception("RoleRequest for [" + object.getNativeIdentity() + "] for [" + object.getApplication() + "] did not have any attribute requests.");
	    			throw new UnsupportedOperationException("Role Create operation is not supported");
	    		}
	    		else if((object.getType()!= null && object.getType().equals("account"))|| object.isAccountRequest()){
	    			// Accounts need at least one attribute request. Creating an account consists
	    			// only of the GRANT statements issued by createAccount. checkForAccountExist
	    			// treats a name as existing when any authorization view lists it as a user
	    			// grantee.
	    			if (Util.size(attrRequests) == 0)
	    				throw new Exception("RoleRequest for [" + object.getNativeIdentity() + "] for [" + object.getApplication() + "] did not have any attribute requests.");
	    			boolean accountExist = checkForAccountExist(connection,identity);
	    			if(accountExist){
	    				throw new ConnectorException("Account "+object.getNativeIdentity()+" already exist on server");
	    			}else{
	    				createAccount(connection, attrRequests, identity);	
	    			}
	    		}
	    	}catch (Exception e) {
	    		if(_log.isDebugEnabled())
	    			_log.debug("Exception occured.", e);
				throw new ConnectorException(e);
			}
	    }
	   public boolean checkForAccountExist(Connection connection, String identity){
	    	PreparedStatement statement = null;
	        ResultSet result = null;
	        boolean accountExistOnServer = false;
	        try{
	        	Schema schema = getSchema("account");
	        	String identityAttribute = schema.getIdentityAttribute();
	    		String sql = createUserListQuery(schema);	    		
	    		if(null != sql){
	    			// Wraps the UNION as a derived table and filters on the identity: SELECT
	    			// GRANTEE from ( SELECT GRANTEE, GRANTEETYPE FROM syscat.dbauth ... UNION ...
	    			// ) where GRANTEE=?. The first returned id is compared ignoring case and
	    			// surrounding blanks.
	    			sql = "SELECT "+identityAttribute+" from ( "+sql+" ) where "+identityAttribute+"=?";	    			
	    			if(_log.isDebugEnabled()){
		    			_log.debug(sql);
		    		}
	    			statement = connection.prepareStatement(sql);
	    			statement.setString(1, identity);
	    			result = statement.executeQuery();
	    			if(null !=result){
	    				if(result.next()){
	    					String id = result.getString(identityAttribute);
	    					if(null != id && identity.equalsIgnoreCase(id.trim())){
	    						accountExistOnServer = true;
	    					}	    					
	    				}
	    			}	    			
	    		}	    		
	        }catch (Exception e) {
	        	if(_log.isDebugEnabled())
	        		_log.debug("Account "+identity+" Not found on server");
			} finally{
				closeResult(result);
	            closeStatement(statement);
	            statement = null;
	            result = null;
			}
	        return accountExistOnServer;
	   }
	    /**
	     * Runs CREATE ROLE for identity. The statement is closed in the inner finally even when it
	     * fails, and failures are wrapped in ConnectorException.
	     */
	    public void createRole(Connection connection, List<AttributeRequest> attrRequests, String identity) throws ConnectorException{
	    	    try{
	    		  String rolename = identity;	    		  
		    	  Statement state = connection.createStatement();		    	 
		    	  try {
		    		  state.execute(" CREATE ROLE "+rolename+" ");
		    	  } finally {
		    		  closeStatement(state);
		    	  }
	    	}catch (Exception e) {
	    		if(_log.isDebugEnabled()){
	    			_log.debug("Exception occured while create role." , e);
	    		}
				throw new ConnectorException(e);
			}
	    }
	    
	    /**
	     * For each roles request in the map, collects its role names into addroleList and passes
	     * them, with the request's operation name (Add, Remove or Set), to AddRoleToLogin.
	     * AddRoleToLogin records failures on the request instead of throwing. A String value is
	     * one role; a List is read element by element, and an empty List does nothing.
	     */
	    public void connectionConfiguration(Connection connection, String identity,HashMap<AttributeRequest, Object> addRoleMap) throws ConnectorException{
			List addroleList = new ArrayList();
			List valueList = new ArrayList();
			Operation operation = null;
			try{
				if(!addRoleMap.isEmpty()){
					for (Entry r : addRoleMap.entrySet()) {
						AttributeRequest key = (AttributeRequest) r.getKey();
						Object value = r.getValue();
						operation = key.getOp();
						String opName = operation.name();
						if (value instanceof String) {
							addroleList.add((String) value);
							AddRoleToLogin(connection, identity, key,addroleList, opName);
						} else if (value instanceof java.util.List) {
							valueList = (List) value;
							if (!valueList.isEmpty()) {
								for (int i = 0; i < valueList.size(); i++) {

									addroleList.add((String) valueList.get(i));

								}
								AddRoleToLogin(connection, identity, key,addroleList, opName);
							}
						}
					}
				}
			} catch(Exception e){
				if(_log.isDebugEnabled())
	        			_log.debug("Exception occured.", e);				
	        	// Only exceptions raised outside AddRoleToLogin, such as a non-String list
	        	// element, reach here, and they are wrapped.
	        	throw new ConnectorException(e);
	        }
	    }
	    
	    public void createAccount(Connection connection, List<AttributeRequest> attrRequests, String identity) throws ConnectorException{
	    	Statement grantRoleStatement = null;
	    	try{
	    		StringBuilder userrights = new StringBuilder();
	    		String role = null;
	    		List roleList=null;
	    		HashMap addRoleMap = new HashMap();    		
	    		// Sorts the attribute requests. A value of Y, in any case, for a name present in
	    		// _permissionsTarget adds that database authority. Requests named roles, in any
	    		// case, are kept with their String or List value for role grants. Other names and
	    		// null values are ignored.
	    		for (AttributeRequest req : attrRequests) {
	    			Object val = req.getValue();
	    			String iiqElement = req.getName();
	    			if(val != null){
	    				if(val.toString().equalsIgnoreCase("Y") == true){
	    					String appendString = _permissionsTarget.get(iiqElement);
	    					if(null != appendString){
	    						userrights.append(appendString);
								userrights.append(" , ");
	    					}	    				
	    				}	    				
	    				if(req.getName().equalsIgnoreCase("roles")){	    				
	    					if (val instanceof String) {
								role = (String) val;
								addRoleMap.put(req, role);
							} else if (val instanceof java.util.List) {
								roleList = (List) val;								
								addRoleMap.put(req, roleList);
								if (_log.isDebugEnabled())
								    _log.debug("group - " + roleList);
							}
	    				}
	    			}	    			
	    		}	    		
	    		// All authorities go into one GRANT ... ON DATABASE TO USER statement with the
	    		// quoted identity, after the trailing comma is deleted; populatePermissionsMap has
	    		// a worked string. With no authority and no role, nothing is executed.
	    		if(userrights.length() > 0){
	    			userrights.deleteCharAt(userrights.lastIndexOf(","));
					String userRightString = userrights.toString();
					String quotedIdentity = JdbcUtil.useQuoteForScripts(identity, doubleQuote, singleQuote, false);
					grantRoleStatement = connection.createStatement();
					grantRoleStatement.execute(" GRANT "+userRightString+" ON DATABASE TO USER "+quotedIdentity+" ");
					if (_log.isDebugEnabled()) {
						_log.debug(" GRANT "+userRightString+" ON DATABASE TO USER "+identity+" " );		
					}
	    		}	    		
	    		// Roles are granted after the authorities. Their failures are recorded on each
	    		// roles request rather than stopping the create.
	    		if(!addRoleMap.isEmpty()){
					connectionConfiguration(connection, identity,addRoleMap);
				}
	    	} catch(Exception e){
	    		if(_log.isDebugEnabled())
	    			_log.debug("Exception occured." , e);
	    	throw new ConnectorException(e);
			}finally{
				closeStatement(grantRoleStatement);
			}
	    }
	    
		/**
		 * Applies one role statement per value, with both user and role quoted by
		 * useQuoteForScripts. Add grants the role WITH ADMIN OPTION and Remove revokes it BY ALL.
		 * Set first revokes every role getConnectedRoles reports for the user, then grants the
		 * value. Errors are collected rather than thrown: the trailing comma is cut, so failures
		 * e1 and e2 give e1,e2, and a FAILED result is set on the attribute request.
		 */
		private void AddRoleToLogin(Connection connection, String name,	AttributeRequest key, List<String> addroleList, String opName)throws ConnectorException {
			String error = null;
			Statement roleModifyStatement = null;
			boolean revokeRoleQuery = false;
			StringBuilder roleModifyString = null;
			StringBuilder revokeRoleString = null;
			List roleList = new ArrayList();
			try {
				name = JdbcUtil.useQuoteForScripts(name, doubleQuote, singleQuote, false);
				for (String value : addroleList) {
					revokeRoleQuery = false;
					try {
						if (value != null) {
							value = JdbcUtil.useQuoteForScripts(value,doubleQuote, singleQuote, false);
							roleModifyString = new StringBuilder();
							if (opName.equals("Add")) {
								roleModifyString.append(" GRANT ROLE ")
								        .append(value).append(" TO USER ")
								        .append(name).append(" WITH ADMIN OPTION ");
							} else if (opName.equals("Remove")) {
								  roleModifyString.append(" REVOKE ROLE ").append(value)
				                                .append(" FROM USER ").append(name)
				                                .append(" BY ALL ");
							} else if (opName.equals("Set")) {
								 // Each revoke runs as its own statement, closed after execution.
								 // If one fails, control jumps to the catch and the grant for this
								 // value is not issued.
								 roleList = getConnectedRoles(connection, name, "U");
								 for(String role : (List<String>) roleList){
									revokeRoleQuery = true;
									revokeRoleString = new StringBuilder();
									roleModifyStatement = connection.createStatement();
									revokeRoleString.append(" REVOKE ROLE ").append(role)
                                    .append(" FROM USER ").append(name)
                                    .append(" BY ALL ");
									if (_log.isDebugEnabled()) {
										_log.debug(revokeRoleString);
									}
									roleModifyStatement.execute(revokeRoleString.toString());
									JdbcUtil.closeStatement(roleModifyStatement);
								 }
								 revokeRoleQuery = false;
								 roleModifyString.append(" GRANT ROLE ")
							                    .append(value).append(" TO USER ")
							                    .append(name).append(" WITH ADMIN OPTION ");
							}
						}else {
							if (!Util.isNothing(error)){
								error = error + " valid role is not provided, role provided is "+ value + " ";
							}else {
								error = " valid role is not provided, role provided is "+ value + " ";
							}
						}
						if(!revokeRoleQuery){
							roleModifyStatement = connection.createStatement();
							if (_log.isDebugEnabled()) {
								_log.debug(roleModifyString);
							}
							roleModifyStatement.execute(roleModifyString.toString());
						}
					} catch (Exception e) {
						if(_log.isDebugEnabled())
							_log.debug("Exception occured.", e);						
						if (!Util.isNothing(error)){
							error = error + e.toString() + ",";
						}else{
							error = e.toString() + ",";
						}
					} finally {
						JdbcUtil.closeStatement(roleModifyStatement);
					}
					
				}
			} catch(Exception e){
				if(_log.isDebugEnabled())
					_log.debug("Exception occured.", e);				
				if (!Util.isNothing(error)){
					error = error + e.toString() + ",";
				}else{
					error = e.toString() + ",";
				}				
			} finally{
				closeStatement(roleModifyStatement);
			}
			if (!Util.isNothing(error)) {
				error = error.substring(0, error.length()-1);
				ProvisioningResult pr = new ProvisioningResult();
				pr.setStatus(ProvisioningResult.STATUS_FAILED);
				pr.addError(error);
				key.setResult(pr);
			}
		}
	    
		/**
		 * Routes account requests to setUserAttributes and group requests to setGroupAttributes,
		 * checking the type string first and then the request kind. Requests of neither kind do
		 * nothing.
		 */
		public void modify(Connection connection, AbstractRequest object) throws ConnectorException {
			try {
				boolean isAdd = false;
				Schema schema = null;
				if((object.getType()!= null && object.getType().equals("account")) || object.isAccountRequest()){
					schema = getSchema("account");
					setUserAttributes(connection, object, isAdd, schema);
				}
				else if((object.getType()!= null && object.getType().equals("group")) || object.isGroupRequest()){
					schema = getSchema("group");
					setGroupAttributes(connection, object, isAdd, schema);
				}
			} catch (Exception e) {
				throw new ConnectorException(e);
			}

		}
		
		// Applies the permission requests of a role request.
	    private void setGroupAttributes(Connection connection, AbstractRequest objectReq, boolean isAdd,Schema schema) 
	    		throws ConnectorException {
				String nativeIdentity = objectReq.getNativeIdentity();
				List provisioning_list = null;
				try{
					List permRequestList = objectReq.getPermissionRequests();
					ListIterator itrPrmListIterator = null;
		            PermissionRequest permElement = null;
					// A request with no permission list is rejected. Otherwise permissions are
					// applied in list order, and the first failure stops the rest because
					// exceptions propagate out of the loop.
					if(null == permRequestList){						
						throw new ConnectorException("Role "+nativeIdentity+" does not exist on the server");
					}
					itrPrmListIterator = permRequestList.listIterator();
					if(null != itrPrmListIterator){
						while (itrPrmListIterator.hasNext()) {
							permElement = (PermissionRequest) itrPrmListIterator
	                                .next();							
							modifyPermissions(objectReq,connection, permElement, nativeIdentity);
						}
					}
					
						
					
				}catch (Exception e) {
				throw new ConnectorException(e);
				}
			}
		public void modifyPermissions(AbstractRequest objectReq,Connection connection,PermissionRequest permElement, String nativeIdentity)throws ConnectorException { 
			String targetName = permElement.getTarget();
			String right	  = permElement.getRights();
			Operation permOp  = null;
			permOp = permElement.getOp();
			String finalRight = null;
			// Keeps only the text before the first colon, so a right read as "ALTER : GRANT "
			// becomes ALTER after trimming. That text must match
			// MSSQLServerConnector.PERMISSION_LIST before any SQL is built.
			StringTokenizer st = new StringTokenizer(right,":");
			finalRight = st.nextToken();
			if(targetName != null && right != null){
				if (!MSSQLServerConnector.PERMISSION_LIST.matcher(finalRight.trim()).matches()) {
					throw new ConnectorException("Invalid permission " + finalRight + " on " + targetName);
				}
				// Remove revokes from the role and Add grants to it; Set and any other operation
				// are ignored.
				if (permOp.name().equalsIgnoreCase("Remove")) {
					removeGroupPermission(nativeIdentity, targetName, finalRight,connection);
				} else if (permOp.name().equalsIgnoreCase("Add")) {
					addGroupPermission(nativeIdentity, targetName, finalRight,connection);
				}
			}
		}
		
		private void addGroupPermission(String role, String TargetName,	String right, Connection con) throws ConnectorException{
			String name = null;
			// Splits the target on spaces and dots, with name taken as the last token. TABLE S1.T1
			// gives obj TABLE, schema S1 and name T1. For TABLESPACE TS1, the table-space name
			// lands in schema and name stays null.
			StringTokenizer st = new StringTokenizer(TargetName," .");
			String obj = st.nextToken();
			String schema = st.nextToken();
			while(st.hasMoreTokens()){
				name = st.nextToken();
			}
			// Schema, name and role are quoted with useQuoteForScripts before concatenation; the
			// right is inserted as validated by modifyPermissions.
			schema = JdbcUtil.useQuoteForScripts(schema, doubleQuote, singleQuote, false);
			name = JdbcUtil.useQuoteForScripts(name, doubleQuote, singleQuote, false);
			StringBuilder query = new StringBuilder();
			role = JdbcUtil.useQuoteForScripts(role, doubleQuote, singleQuote, false);
			Statement stmt = null;
			try {
				stmt = con.createStatement();
				// Each object type has its own GRANT form. For example, PACKAGE S1.P1 with right
				// BIND becomes grant BIND ON PACKAGE S1.P1 to role R, with each part quoted.
				// TABLESPACE always grants USE and INDEX always grants CONTROL. Type words are
				// compared case-sensitively, and an unmatched type executes nothing.
				if (obj.equals("TABLE") || obj.equals("VIEW")) {
					query.append("grant ");
					query.append(right);
					query.append(" on ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" to ");
					query.append(role);
					stmt.execute(query.toString());
				} else if (obj.equals("TABLESPACE")) {
					query.append("grant ");
					query.append("USE OF TABLESPACE ");
					query.append(schema);
					query.append(" to ");
					query.append(role);
					stmt.execute(query.toString());
				} else if (obj.equals("role")) {
					query.append("grant ");
					query.append("role ");
					query.append(name);
					query.append(" to role ");
					query.append(role);
					stmt.execute(query.toString());
				} else if (obj.equals("INDEX")) {
					query.append("grant ");
					query.append("CONTROL ON INDEX ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" to role ");
					query.append(role);
					stmt.execute(query.toString());
				} else if (obj.equals("SCHEMA")) {
					query.append("grant ");
					query.append(right);
					query.append(" ON SCHEMA ");
					query.append(schema);
					query.append(" to role ");
					query.append(role);
					stmt.execute(query.toString());
				} else if (obj.equals("PACKAGE")) {
					query.append("grant ");
					query.append(right);
					query.append(" ON PACKAGE ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" to role ");
					query.append(role);
					stmt.execute(query.toString());
				} else if (obj.equals("SEQUENCE")) {
					query.append("grant ");
					query.append(right);
					query.append(" ON sequence ");
					query.append(name);
					query.append(" to role ");
					query.append(role);
					stmt.execute(query.toString());
				} else if (obj.equals("PROCEDURE")) {
					query.append("grant ");
					query.append(right);
					query.append(" ON PROCEDURE ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" to role ");
					query.append(role);
					stmt.execute(query.toString());
				} else if (obj.equals("FUNCTION")) {
					query.append("grant ");
					query.append(right);
					query.append(" ON SPECIFIC FUNCTION ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" to role ");
					query.append(role);
					if (_log.isDebugEnabled())
						_log.debug(query.toString());
					stmt.execute(query.toString());
				}
			}catch(SQLException e){
				throw new ConnectorException("Cannot Grant Permission:",e);
			} catch(Exception e){
				throw new ConnectorException("Cannot Grant Permission:",e);
			} finally {
				closeStatement(stmt);
			}
	    }
	    
		private void removeGroupPermission(String role, String TargetName,	String right, Connection con)throws ConnectorException {
	    	String name = null;
			// Parses the target the same way as addGroupPermission. Role names starting with
			// SYSROLE are refused before any statement is built.
			StringTokenizer st = new StringTokenizer(TargetName," .");
			String obj = st.nextToken();
			String schema = st.nextToken();
			while(st.hasMoreTokens()){
				name = st.nextToken();
			}
			schema = JdbcUtil.useQuoteForScripts(schema, doubleQuote, singleQuote, false);
			name = JdbcUtil.useQuoteForScripts(name, doubleQuote, singleQuote, false);
			StringBuilder query = new StringBuilder();
			
			Statement stmt = null;
			try {
				if(role.startsWith("SYSROLE")){
	            	throw new ConnectorException("You cannot separately revoke the specific privileges inherent in administrative authority.");
				}
				// Each branch below wraps the role in double quotes after doubling any double
				// quote inside it, so ab"c becomes "ab""c".
				role = role.replace("\"", "\"\"");
				stmt = con.createStatement();
				// Mirrors the grant forms with REVOKE ... FROM ROLE; PROCEDURE and FUNCTION add
				// RESTRICT. An unmatched type executes nothing.
				if (obj.equals("TABLE") || obj.equals("VIEW")) {
					query.append("REVOKE ");
					query.append(right);
					query.append(" ON ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" FROM ROLE \"");
					query.append(role);
					query.append("\"");
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					stmt.execute(query.toString());
				} else if (obj.equals("TABLESPACE")) {
					query.append("REVOKE ");
					query.append("USE OF TABLESPACE ");
					query.append(schema);
					query.append(" FROM ROLE \"");
					query.append(role);
					query.append("\"");
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					stmt.execute(query.toString());
				} else if (obj.equals("ROLE")) {
					query.append("REVOKE ");
					query.append("ROLE ");
					query.append(name);
					query.append(" FROM ROLE \"");
					query.append(role);
					query.append("\"");
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					stmt.execute(query.toString());
				} else if (obj.equals("INDEX")) {
					query.append("REVOKE ");
					query.append("CONTROL ON INDEX ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" FROM ROLE \"");
					query.append(role);
					query.append("\"");
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					stmt.execute(query.toString());
				} else if (obj.equals("SCHEMA")) {
					query.append("REVOKE ");
					query.append(right);
					query.append(" ON SCHEMA ");
					query.append(schema);
					query.append(" FROM ROLE \"");
					query.append(role);
					query.append("\"");
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					stmt.execute(query.toString());
				} else if (obj.equals("PACKAGE")) {
					query.append("REVOKE ");
					query.append(right);
					query.append(" ON PACKAGE ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" FROM ROLE \"");
					query.append(role);
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					query.append("\"");
					stmt.execute(query.toString());
				} else if (obj.equals("SEQUENCE")) {
					query.append("REVOKE ");
					query.append(right);
					query.append(" ON sequence ");
					query.append(name);
					query.append(" FROM ROLE \"");
					query.append(role);
					query.append("\"");
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					stmt.execute(query.toString());
				} else if (obj.equals("PROCEDURE")) {
					query.append("REVOKE ");
					query.append(right);
					query.append(" ON PROCEDURE ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" FROM ROLE \"");
					query.append(role);
					query.append("\" RESTRICT");
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					stmt.execute(query.toString());
				} else if (obj.equals("FUNCTION")) {
					query.append("REVOKE ");
					query.append(right);
					query.append(" ON SPECIFIC FUNCTION ");
					query.append(schema);
					query.append(".");
					query.append(name);
					query.append(" FROM ROLE \"");
					query.append(role);
					query.append("\" RESTRICT");
					if (_log.isDebugEnabled())
						_log.debug("Revocation Query is: "+query);
					if (_log.isDebugEnabled())
						_log.debug(query.toString());
					stmt.execute(query.toString());
				}
			}catch(SQLException e){
				throw new ConnectorException(e.getMessage());
			}catch(Exception e){
				throw new ConnectorException(e.getMessage());
			} finally {
				closeStatement(stmt);
			}
		}

	    
		private void setUserAttributes(Connection connection, AbstractRequest object, boolean isAdd,Schema schema) throws ConnectorException {
			Operation operation = null;
			String opName = null;
			String target = null;
			String rights = null;
			StringBuilder addUserRights = new StringBuilder();
			StringBuilder remUserRights = new StringBuilder();
			String role = null;
			List roleList = new ArrayList();
			Statement addUserRightStatement = null;
			Statement removeUserRightStatement = null;
			Statement permStatement = null;
			HashMap addRoleMap = new HashMap();
			try {
				// The native identity is trimmed and uppercased. The quoted form goes into
				// executed SQL and the plain form only into debug logs. Nothing happens when the
				// request has neither attribute nor permission requests.
				if (object.getNativeIdentity() != null) {
					String entity = object.getNativeIdentity();
					if(null != entity){
						entity = entity.trim().toUpperCase();
					}					
					String quotedEntity = JdbcUtil.useQuoteForScripts(entity, doubleQuote, singleQuote, false);
					if (object.getAttributeRequests() != null || object.getPermissionRequests() != null) {
						List attrRequests = object.getAttributeRequests();
						List permsRequests = object.getPermissionRequests();
						if (attrRequests != null) {							
							for (AttributeRequest req : (List<AttributeRequest>)attrRequests) {								
								Object val = req.getValue();
								operation = req.getOp();
								opName = operation.name();
								String iiqElement = req.getName();
								// Add or Set with value Y queues a database authority for GRANT;
								// Remove with N or an empty value queues it for REVOKE. The
								// keyword is looked up in _permissionsTarget by attribute name.
								if (val != null) {
									if (opName.equals("Add") || opName.equals("Set")) {
										if(val.toString().equalsIgnoreCase("Y") == true){
											String appendString = _permissionsTarget.get(iiqElement);
											addUserRights.append(appendString);
											addUserRights.append(" , ");
										}
									} else if (opName.equals("Remove")) {
										if (val.toString().equalsIgnoreCase("N") == true || val.toString().equalsIgnoreCase("")) {
											String appendString = _permissionsTarget.get(iiqElement);
											remUserRights.append(appendString);
											remUserRights.append(" , ");
										}
									}
									// roles requests are applied at once through
									// connectionConfiguration, with a fresh map per request, so
									// role changes run before the batched authority statements
									// below.
									if (req.getName().equalsIgnoreCase("roles")) {
										if (val instanceof String) {
											role = (String) val;
											addRoleMap.put(req, role);
										} else if (val instanceof java.util.List) {
											roleList = (List) val;
											addRoleMap.put(req, roleList);
											if (_log.isDebugEnabled())
												_log.debug("group - "+ roleList);
										}
									}

								}
								if (!addRoleMap.isEmpty()) {
									connectionConfiguration(connection, entity,addRoleMap);
									addRoleMap = new HashMap();
								}
							}
							// All queued grants go into one GRANT ... ON DATABASE TO USER
							// statement and all revokes into one REVOKE statement. The grant runs
							// first, and each statement is closed right after it executes.
							if (addUserRights.length() > 0) {
								addUserRights.deleteCharAt(addUserRights.lastIndexOf(","));
								addUserRightStatement = connection.createStatement();
								if (_log.isDebugEnabled()) {
									_log.debug(" GRANT "+ addUserRights.toString()+ " ON DATABASE TO USER "+ entity + " ");
								}
								addUserRightStatement.execute(" GRANT "+ addUserRights.toString()+ " ON DATABASE TO USER "+ quotedEntity + " ");
								closeStatement(addUserRightStatement);
								addUserRightStatement = null;
							}

							if (remUserRights.length() > 0) {
								remUserRights.deleteCharAt(remUserRights.lastIndexOf(","));
								removeUserRightStatement = connection.createStatement();
								if (_log.isDebugEnabled()) {
									_log.debug(" REVOKE "+ remUserRights.toString()+ " ON DATABASE FROM USER "+ entity+ " ");
								}
								removeUserRightStatement.execute(" REVOKE "
										+ remUserRights.toString()+ " ON DATABASE FROM USER "
										+ quotedEntity + " ");
								closeStatement(removeUserRightStatement);
								removeUserRightStatement = null;
							}
						}
						
						if (permsRequests != null) {
							
							permStatement = connection.createStatement();	
							for (PermissionRequest permsRequest : (List<PermissionRequest>)permsRequests) {
								if (permsRequest != null) {
									target = permsRequest.getTarget();
									rights = permsRequest.getRights();
									// Cuts the rights at the colon and drops one more character.
									// In "ALTER : GRANT " the colon is at index 6, so substring(0,
									// 5) leaves ALTER.
									if(rights.indexOf(":") > -1){
										rights=rights.substring(0, rights.indexOf(":")-1);
									}
									// The target is "<object type> <schema>.<name>": the type and the rights are
									// keywords and are checked as MSSQLServerConnector checks them, the name parts
									// are quoted.
									String[] typeAndName = target.trim().split("\\s+", 2);
									if (!MSSQLServerConnector.CLASS_NAME.matcher(typeAndName[0]).matches() || !MSSQLServerConnector.PERMISSION_LIST.matcher(rights.trim()).matches()) {
										throw new ConnectorException("Invalid permission " + rights + " on " + target);
									}
									// Quotes the name parts separately: S1.T1 becomes quoted S1, a
									// dot, then quoted T1. With no dot, indexOf gives -1, the
									// schema part is skipped and substring(0) keeps the whole
									// name.
									if (typeAndName.length > 1) {
										int dot = typeAndName[1].indexOf('.');
										target = typeAndName[0] + " "
												+ (dot > -1 ? JdbcUtil.useQuoteForScripts(typeAndName[1].substring(0, dot), doubleQuote, singleQuote, false) + "." : "")
												+ JdbcUtil.useQuoteForScripts(typeAndName[1].substring(dot + 1), doubleQuote, singleQuote, false);
									}
									// Add and Set grant TO USER; Remove and any other operation
									// revoke FROM USER.
									boolean isGrant = Operation.Add == permsRequest.getOp() || Operation.Set == permsRequest.getOp();
									String verb = isGrant ? " GRANT " : " REVOKE ";
									String direction = isGrant ? " TO USER " : " FROM USER ";
									String restrict = isGrant ? " " : " RESTRICT ";
									// Routines add RESTRICT when revoking. Table spaces use the OF
									// form, as in GRANT USE OF TABLESPACE with the quoted name.
									// Everything else uses ON, as in REVOKE SELECT ON TABLE with
									// the quoted S1.T1 FROM USER with the quoted entity.
									if ((target.indexOf("FUNCTION") > -1) || (target.indexOf("PROCEDURE") > -1) || (target.indexOf("METHOD") > -1)) {
										if (_log.isDebugEnabled()) {
											_log.debug(verb + rights + " ON " + target + direction + entity + restrict);
										}
										permStatement.execute(verb + rights + " ON " + target + direction + quotedEntity + restrict);
									} else if (target.indexOf("TABLESPACE") > -1) {
										if (_log.isDebugEnabled()) {
											_log.debug(verb + rights + " OF " + target + direction + entity + " ");
										}
										permStatement.execute(verb + rights + " OF " + target + direction + quotedEntity + " ");
									} else {
										if (_log.isDebugEnabled()) {
											_log.debug(verb + rights + " ON " + target + direction + entity + " ");
										}
										permStatement.execute(verb + rights + " ON " + target + direction + quotedEntity + " ");
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				if(_log.isDebugEnabled())
	        			_log.debug("Exception occured.", e);				
				throw new ConnectorException(e);
			} finally {
				closeStatement(removeUserRightStatement);
				removeUserRightStatement = null;
				closeStatement(addUserRightStatement);
				addUserRightStatement = null;
				closeStatement(permStatement);
				permStatement = null;
			}
		}
	    
	    public void delete(Connection connection, AbstractRequest object) throws ConnectorException{
	    	String identity;
	    	List attrRequests = object.getAttributeRequests();
    		// Trimmed and uppercased before the try, so a missing identity fails with
    		// NullPointerException rather than ConnectorException.
    		identity = object.getNativeIdentity();
    		identity = identity.trim().toUpperCase();
    		try{
				// A role is dropped only when DeleteRoleBYdefault is Y, and an account's
				// privileges are revoked only when DeleteDatabaseUserBYdefault is Y; otherwise the
				// request fails. Requests of neither kind do nothing.
				if ((object.getType() != null && object.getType().equals("group"))|| object.isGroupRequest()) {
					String deleteRole = getStringAttribute(DELETE_ROLE);
					if(null != deleteRole && deleteRole.equalsIgnoreCase("Y")){
						deleteRole(connection, attrRequests, identity);
					}else{
						throw new ConnectorException("DeleteRoleBYdefault parameter is not set to Y ");
					}	
				} else if ((object.getType() != null && object.getType().equals("account")) || object.isAccountRequest()) {
					String deleteUse = getStringAttribute(DELETE_USER);
					if(null != deleteUse && deleteUse.equalsIgnoreCase("Y")){
						deleteAccount(connection, attrRequests, identity, object);
					}else {
						throw new ConnectorException("DeleteDatabaseUserBYdefault parameter is not set to Y ");
					}	
				}
			} catch (Exception e) {
				if(_log.isDebugEnabled())
        			_log.debug("Exception occured.", e);				
				throw new ConnectorException(e);
	    	}	    	
	    }
	    
	    /**
	     * Runs DROP ROLE with the trimmed, quoted name. The statement is closed in finally, and
	     * failures are wrapped.
	     */
	    public void deleteRole(Connection connection, List<AttributeRequest> attrRequests, String identity) throws ConnectorException {
	    	Statement dropRoleStatement = null;
	    	try{
    		identity = identity.trim();
    		identity = JdbcUtil.useQuoteForScripts(identity, doubleQuote, singleQuote, false);
    		dropRoleStatement = connection.createStatement();
    			if (_log.isDebugEnabled()) {
					_log.debug("DROP ROLE "+identity+" ");
				}
    			dropRoleStatement.execute("DROP ROLE "+identity+" ");
    	}catch (Exception e) {
    			if(_log.isDebugEnabled()){
    				_log.debug("Not able to create role."+identity);
    				_log.debug("Exception occured.", e);
    			}
    			throw new ConnectorException(e);
    			
	    	}finally{
	    		closeStatement(dropRoleStatement);
	    	}
	    }
	    
	    /**
	     * Removes an account by revoking what the catalog views record for it, in this order:
	     * table, schema, index, table-space, function, procedure, method and package privileges,
	     * then database authorities. Remove mode rethrows, so the first failed revoke stops the
	     * sequence and earlier revokes stay in effect.
	     */
	    public void deleteAccount(Connection connection, List<AttributeRequest> attrRequests, String identity, AbstractRequest object) throws ConnectorException {
	    	try{	    		
	    	// The list only fills the shared reader signature; Remove mode never adds to it.
	    	List perms =  new ArrayList();
	    		
	    		// db2PermissionsQuery must run first, because every reader below reads one of the
	    		// builders it assigns.
	    		String op = "Remove";						
				db2PermissionsQuery();
				tablePerms(perms, op, identity, connection);
				schemaPerms(perms, op, identity, connection);
				indexPerms(perms, op, identity, connection);	
				tableSpacePerms(perms, op, identity, connection);
				functionPerms(perms, op, identity, connection);
				procedurePerms(perms, op, identity, connection);
				methodPerms(perms, op, identity, connection);
				packagePerms(perms, op, identity, connection);
				dbPerms(connection, identity);
	    		
	    	}catch (Exception e) {
	    		if(_log.isDebugEnabled())
        			_log.debug("Exception occured.", e);				
				throw new ConnectorException(e);
	    	}
	    }
	}

package branobex.connector;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningResult;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

/**
 * Provisions SQL Server logins, database and application roles, and role membership. Identities
 * take the form name@server or name@database, and serverName decides which of the two a suffix
 * means.
 */
public class MSSQLServerConnector extends JDBCConnector {

	/**
	 * Database names checked when an account identity names a database instead of the server.
	 */
	private HashSet<String> _dbNameList;
	
	/**
	 * Databases in which group creation is allowed.
	 */
	private HashSet<String> _priviledgedDBList;
	
	/**
	 * Database-level role requests gathered by populateRoleList during create.
	 */
	private HashMap<ProvisioningPlan.AttributeRequest,Object> 	 _databaseRoleList;
	
	private String serverName;
	
	/**
	 * Set by create when database roles were requested along with a new login.
	 */
	private boolean _databaseRolesFlag;
	
	private static final Log _log = LogFactory.getLog(MSSQLServerConnector.class);
	
	

	/**
	 * Splits role requests by the text after the first '@': a suffix equal to serverName, ignoring
	 * case, goes to serverRoleList, any other suffix to _databaseRoleList, keyed by the same
	 * AttributeRequest. With serverName SRV, [sysadmin@SRV, db_owner@Sales] yields [sysadmin@SRV]
	 * and [db_owner@Sales]. Values that are neither String nor List are ignored.
	 */
	public void populateRoleList( 
			/* IN */ HashMap<ProvisioningPlan.AttributeRequest,Object> addRoleList, 
			/* OUT */ HashMap<ProvisioningPlan.AttributeRequest, Object> 	serverRoleList) throws ConnectorException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter in populateRoleList");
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
					for (int i=0;i<tempRoleNameList.size();i++ ){
						currRoleName = (String)tempRoleNameList.get(i);
						// List entries without '@' are skipped, and list elements must be Strings
						// or the cast fails.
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
					// A sublist is put only when it is non-empty, so a key can appear in either
					// map, both, or neither.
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
						
						// The split is at the first '@'; finance@AdventureWorks2008R2 gives name
						// finance and database AdventureWorks2008R2, and a@b@c gives name a and
						// database b@c.
						delimiterIndex= name.indexOf("@");
						database_name = name.substring(delimiterIndex + 1, name.length());
						//extracting account name from the native identity. finance@AdventureWorks2008R2
						name = name.substring(0, delimiterIndex);
						
						// Rebuilt from the two parts; since the split is at the first '@', this
						// equals the value read.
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
					throw new ConnectorException(
							"Server Group name can not be added");
				} else if (database_name == null
						|| !_priviledgedDBList.contains(database_name)) {
					throw new ConnectorException(
							"Group name or database name is not valid");
				}

				if (type_desc.equalsIgnoreCase("DATABASE_ROLE")) {
					if ((database_name == null) || (name == null)) {
						throw new ConnectorException(
								"Group name or database name is not provided");
					}
					StringBuilder sqlBuilder = new StringBuilder();
					// Runs before the statement is built because CREATE ROLE names no database.
					useDatabase(database_name, connection);
					// Query to create Database role in the database specified
					sqlBuilder.append("CREATE ROLE [");
					// A closing bracket is doubled so the name stays inside one bracketed
					// identifier; a]b becomes [a]]b].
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
					sqlBuilder.append(password.replace("'", "''"));
					sqlBuilder.append("'");
					sql = sqlBuilder.toString();

				}

				// A type_desc other than DATABASE_ROLE or APPLICATION_ROLE leaves sql null, so
				// nothing runs and no error is raised.
				if (sql != null) {
					if(null != password)
					{
					  // The SQL holds the password with each quote doubled, so the search text is
					  // escaped the same way before masking; for it's the SQL contains it''s, and
					  // only that form is found and replaced.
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
					
					String temp = data;
					int delimiterIndex = temp.indexOf("@");
					database_name = data.substring(delimiterIndex + 1,
							data.length());
					// extracting account name
					name = data.substring(0, delimiterIndex);
				}
				// Sample -- roles=u1@Branobex,u2@Branobex
				for (AttributeRequest attrRequest : (List<AttributeRequest>) attrRequests) {
					AttributeRequest temp = attrRequest;
					Object val = attrRequest.getValue();
					if (val != null) {
						if (attrRequest.getName().equalsIgnoreCase("roles")) {
							if (val instanceof String) {
								role = (String) val;
								addRoleList.put(attrRequest, role);
							} else if (val instanceof List) {
								roleList = (List) val;

								addRoleList.put(temp, roleList);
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

				// Accounts are created only as server logins, when the identity suffix matches
				// serverName ignoring case; a listed database name is refused, and anything else
				// is an invalid server.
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

					// An unknown type_desc leaves sql null, so no login is created and no roles
					// are processed.
					if (sql != null) {
					
						if(null != password)
						{
						  // As above, the escaped password is masked so the logged query never
						  // shows it.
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
						if (!Util.isEmpty(addRoleList)) {
							serverRoleList = new HashMap();							
							// populateRoleList writes database roles into this field, so it must
							// be a fresh map before the call or the previous call's roles would be
							// assigned again.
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
							// Database roles are only collected here and left in
							// _databaseRoleList; they are not granted in this method.
							_databaseRolesFlag = true;
							}
						}
						// Runs only after the login statement above has executed, and
						// database-role handling comes after this call.
						if (!Util.isNothing(entityCreated)
								&& !Util.isNothing(database_name))
							createDBUser(connection, object, entityCreated,
									database_name);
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
					
			if (database_name != null
					&& serverName.equalsIgnoreCase(database_name)) {
				
				ValidateRoleQuery = "SELECT * FROM sys.server_principals where type='R'"+
				"and name= ?";
				validateRoleStatement = getStatement(connection, ValidateRoleQuery);
				validateRoleStatement.setString(1,rolename);
				validateRoleResult = executeStatement(validateRoleStatement, true);
				
				// sp_addsrvrolemember takes the login first and the role second, and runs only
				// when the name matches a server principal of type R.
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
				useDatabase(database_name, connection);

				addRoleQuery = "select name,isapprole,issqlrole from sys.sysusers where name=? ";
				addRoleStatement = getStatement(connection,addRoleQuery);				
				addRoleStatement.setString(1,rolename);				
				validateRoleResult = executeStatement(addRoleStatement,true);
				
				while (validateRoleResult.next()) {
					isApplicationRole = validateRoleResult
							.getString("isapprole");
					isDatabaseRole = validateRoleResult.getString("issqlrole");
					
					// Application roles are refused; sys.sysusers flags are compared as the text
					// "1".
					if (isApplicationRole.equals("1")) {
						throw new ConnectorException(
								"Granting application role is not supported");
					} else {	
						
						//If sqlrole than grant database role 
						if (isDatabaseRole.equals("1")) {
							// sp_addrolemember takes the role first and the member second, the
							// reverse of the server-role call.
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
				// Drops the trailing comma added by the catch block.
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
			if (database_name != null
					&& serverName.equalsIgnoreCase(database_name)) {

				// Server roles are removed with the login first, database roles with the role
				// first.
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
}

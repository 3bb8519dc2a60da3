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
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

public class MSSQLServerConnector extends JDBCConnector {
	JDBCObjectIterator iterator;
	/*
	 * following HashSet will store all databases for which user wants to
	 * permission for login/user.
	 */
	private HashSet<String> _priviledgedDBList;

	/*
	 * following HashMap will store all database roles which user want to permit
	 * to single MSSQL account.
	 */
	private HashMap<ProvisioningPlan.AttributeRequest, Object> _databaseRoleList;
	/*
	 * following variable will store the MSSQL database Server name.
	 */
	private String serverName;

	/**
	 * True once a database role has been deferred for a server login.
	 */
	private boolean _databaseRolesFlag;
	
	/**
	 * Collects the "user@database" entries created by Add operations.
	 */
	private List<String> _returnedPlanList;

	/**
	 * The Log object for logging processing
	 */
	private static final Log _log;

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
			// An entity given as "name@database" is reduced to "name".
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
						// Roles arrive as "role@type". The type is compared with entityType, which
						// is either a database name or the server name.
						if (roleName.contains("@")) {
							int delimiterIndex = roleName.indexOf("@");
							roleType = roleName.substring(delimiterIndex + 1,
								roleName.length());
							roleName = roleName.substring(0, delimiterIndex);
						} else {
							errorBuilder.append("Role name is wrong,");
						}
						if (roleType != null && roleName != null) {
							if (entityType.equals(roleType)) {
								// The public role is skipped with a warning rather than failed.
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
								// A role for another database, requested against a server login,
								// is not applied here. It is stored as a one-entry map with its
								// "@database" suffix restored, replacing any earlier entry. The
								// flag is set so that dbUserOperation's Add path checks for
								// pending roles.
								if (serverName.equals(entityType)) {
									_databaseRoleList = new HashMap<ProvisioningPlan.AttributeRequest, Object>();
									_databaseRoleList.put(attributeRequestKey,
									roleName + "@" + roleType);
									_databaseRolesFlag = true;
									createDBUsersToAssignDatabaseRoles(
									connection, entity);
								} else {
									errorBuilder.append(" ");
									errorBuilder.append(roleName);
									errorBuilder.append(
									" is not valid role for account ");
									errorBuilder.append(entity);
									errorBuilder.append(" ");
									// Drops the trailing space, so " r is not valid role for
									// account bob " becomes " r is not valid role for account
									// bob".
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
					if (!Util.isNothing(errorBuilder.toString())) {

						// Drops the last character, which is the trailing space or comma
						// separator.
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
			// Evaluates as (type is "account") OR isAccountRequest().
			if (object.getType() != null
				&& object.getType().equals("account")
				|| object.isAccountRequest()) {
				for (ProvisioningPlan.AttributeRequest attrRequest : (List<ProvisioningPlan.AttributeRequest>)attributeRequests) {
					Object val = attrRequest.getValue();
					operation = attrRequest.getOp();
					if ((val != null)
						&& attrRequest.getName().equalsIgnoreCase("DBUser")) {
						// Keeps the last DBUser request. Results for every Add, Remove and Set
						// below are attached to it.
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
				// Database users are managed only when the login type equals the server name,
				// ignoring case.
				if (loginType != null
					&& serverName.equalsIgnoreCase(loginType)) {
					// A List value takes precedence over a String value for the same operation.
					// Operations run in the order Add, Remove, Set.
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
			// Any failure while applying database user requests is rethrown as a
			// ConnectorException.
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
					dbuserName = (String) databaseUserList.get(i);
					tempName = dbuserName;
					// Database users arrive as "user@database"; "bob@Sales" gives user "bob" in
					// database "Sales".
					if (dbuserName.contains("@")) {
						int delimiterIndex = dbuserName.indexOf("@");
						database_name = dbuserName.substring(
							delimiterIndex + 1, dbuserName.length());
						dbuserName = dbuserName.substring(0, delimiterIndex);
					} else {
						error.append("User name or database name is wrong,");
					}

					// Only databases listed in _priviledgedDBList are touched; others add an error
					// and are skipped.
					List databaseList = new ArrayList(_priviledgedDBList);
					if (_log.isDebugEnabled()) {
						_log.debug("Database list: " + databaseList);
					}
					if (database_name != null
						&& databaseList.contains(database_name)) {
						try {
							// A failed switch of database is recorded, but the statement for this
							// user is still attempted.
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

							if (operationName.toString().equals("Set")) {
								String olddbuserName  = null;
								// For Set, looks up the database principal whose SID matches the
								// server login. If one is found it is renamed to the requested
								// name; otherwise a new user is created for the login. The login
								// is bound as a parameter, and the database name is bracketed with
								// its closing brackets doubled.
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
								// While database roles are pending, Add creates the user only if
								// at least one pending role names this database. Otherwise no
								// statement is built and an error is recorded for this user.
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
								// Only Add records the full "user@database" entry in
								// _returnedPlanList.
								if(operationName.toString().equalsIgnoreCase("Add"))
								_returnedPlanList.add(tempName);
								// Roles collected for this database are applied to the new user.
								// The database name is passed as the entity type, so parseRoleList
								// accepts only roles suffixed with that database.
								if (!Util.isEmpty(databaseRoleMap)) {
									parseRoleList(connection, dbuserName,
										databaseRoleMap, database_name);
								}
							}
						} catch (ConnectorException exception) {
							if (_log.isDebugEnabled()) {
								_log.debug("Exception occured." ,exception);
							}
							// When database roles are pending, a CREATE USER that fails because
							// the user already exists still counts as success. An Add still
							// records the user, and the roles for this database are still applied.
							// Any other failure is only collected as an error text.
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

				// All collected errors are joined by commas and reported as one failed result on
				// the request.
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
		// Iterates over a copy because matching entries are removed from _databaseRoleList inside
		// the loop. Removing from the map being iterated would throw
		// ConcurrentModificationException.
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
				if (roleType.equalsIgnoreCase(database_name)) {
					databaseRoleMap.put(dbRole.getKey(), roleName);
					// String values are handed out to only one database and are dropped from the
					// pending map. List values stay in it.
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
					// For a List value, the whole list is kept under its request if any element
					// names this database.
					if (roleType.equalsIgnoreCase(database_name)) {
						databaseRoleMap.put(dbRole.getKey(), roleName);
					}
				}
			}
		}
		return databaseRoleMap;
	}

}

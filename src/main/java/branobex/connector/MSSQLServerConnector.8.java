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
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.tools.JdbcUtil;

/**
 * This connector provides branobex the ability to manage MS SQL Databases. The
 * connector leverages the JDBC APIs provided by Microsoft SQL Drivers.
 * 
 * Accounts managed by this connector are Server logins (login@server) and
 * Database Users (user@database). Permissions of accounts and groups are
 * revoked through permission requests.
 **/

public class MSSQLServerConnector extends JDBCConnector {

  JDBCConnector.JDBCObjectIterator iterator;
  private HashSet<String> _dbNameList;
  private HashMap<ProvisioningPlan.AttributeRequest, Object> _databaseRoleList;
  private String serverName;
  private static final Log _log;
  private static final Pattern PERMISSION_LIST = Pattern.compile("[A-Za-z_][A-Za-z_ ,]*");
  private static final Pattern CLASS_NAME = Pattern.compile("[A-Za-z_ ]+");
  private static final Pattern BRACKETED_PART = Pattern.compile("\\[(?:[^\\]]|\\]\\])*\\]");
  private static final Pattern QUALIFIED_NAME = Pattern.compile(
      "\\[(?:[^\\]]|\\]\\])*\\](?:\\s*\\.\\s*\\[(?:[^\\]]|\\]\\])*\\])*");

  private static String quoteIdentifier(String name) {
    return "[" + name.replace("]", "]]") + "]";
  }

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
    Iterator it = tempDBRoleList.entrySet().iterator();
    /* Arraylist to store if db user is created or not */
    ArrayList<String> databasenamestored = new ArrayList<String>();

    while (it.hasNext()) {
      Map.Entry pairs = (Map.Entry) it.next();
      Object roleValue = pairs.getValue();

      if (roleValue instanceof String) {
        List<String> value=new ArrayList<String>();
        String roleName = roleValue.toString();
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
              pendingRolesList.put(pairs.getKey(),roleName);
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
              sql = "ALTER LOGIN [" + mappedLoginName.replace("]", "]]") + "] WITH PASSWORD ='"
                  + escapedPwd + "'";
              if (null != pwdString) {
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
    Boolean flag = true;
    if(plan.isGroupRequest())
      flag=false;
    try {
      if (plan.getNativeIdentity() != null) {
        nativeIdentity = plan.getNativeIdentity();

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
                if (attReq.getName().equalsIgnoreCase("DBUser")) {
                  addDBUserFlag = true;
                }

              }
            }
          }
          if (null != permsRequests){
            for (ProvisioningPlan.PermissionRequest permsReq : permsRequests) {
              if(flag)
                modifyAccountPermission(nativeIdentityDbName, con, permsReq, nativeIdentity);
              else
                modifyGroupPermissions(plan,con,permsReq,nativeIdentity,nativeIdentityDbName);
            }             
          }
          
        }
        if (pwdString != null) {
          MSSQLServerConnector.this.updatePassword(con, plan,
              nativeIdentityAttrArray);
        } else if (!secondaryAttributesList.isEmpty()) {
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
      if(targetName.equalsIgnoreCase("SERVER"))
      {
        if(_log.isDebugEnabled()){
          _log.debug("Cannot grant, deny or revoke permissions to or from special roles.");
        }
        throw new ConnectorException("Cannot grant, deny or revoke permissions to or from special roles.");
      }
      if(container!=null)
         {         
          db= "USE " + quoteIdentifier(container);
          stmt=getStatement(con, db);
          executeStatement(stmt,false);
         }
      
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
    rights = rights.substring(rights.indexOf(" "), rights.length());
    if (!PERMISSION_LIST.matcher(rights.trim()).matches()) {
      throw new ConnectorException("Invalid permission rights: " + rights);
    }
    if (null != container && !serverName.equals(container)) {
       queryUseDB = "USE " + quoteIdentifier(container);
      stmtUseDB = getStatement(connection, queryUseDB);
      executeStatement(stmtUseDB, false);
    }else{
      queryUseDB = "USE [" + "master" + "]";
      stmtUseDB = getStatement(connection, queryUseDB);
      executeStatement(stmtUseDB, false);
    }
    
    if (target.contains("(")) {
      target = target.substring(0, target.indexOf("("));
    }
    if (target.contains(".")) {
      if (target.indexOf("[") == 0) {
        if (!QUALIFIED_NAME.matcher(target.trim()).matches()) {
          throw new ConnectorException("Invalid permission target: " + target);
        }
        queryRevokePermission = "REVOKE " + rights + " ON " + target
            + " FROM  " + quoteIdentifier(entity) + "  CASCADE";
      } else {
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

}

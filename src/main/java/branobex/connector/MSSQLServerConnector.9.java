package branobex.connector;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningResult;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

/**
 * Connector for Microsoft SQL Server. An identity's suffix after "@" selects either the server
 * (logins, server roles) or a database (users, database roles).
 */
public class MSSQLServerConnector extends JDBCConnector {

    private static final Log _log = LogFactory.getLog(MSSQLServerConnector.class);

    private HashSet<String> _dbNameList;
    private HashSet<String> _priviledgedDBList;
    private String serverName;
    private List<String> _returnedPlanList;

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
        ResultSet result1 = null;

        try {
            user = object.getNativeIdentity();
            String tempuser = null;
            // The native identity is split at the first "@": "sa@PROD" gives user "sa" and
            // resource "PROD". An identity without "@" is rejected.
            if (user.contains("@")) {
                int delimiterIndex = user.indexOf("@");
                tempuser = user;
                resource = user.substring(delimiterIndex + 1, user.length());
                user = user.substring(0, delimiterIndex);

            } else {
                throw new ConnectorException("nativeIdentity needs to be in form of login@server or user@database");

            }

            if((object.getType()!=null && object.getType().equals("group")) || object.isGroupRequest()) {



                // serverName must already be set by getServer. The match ignores case, so "prod"
                // matches "PROD".
                if (resource != null && serverName.equalsIgnoreCase(resource)) {
                    queryServerRole = "SELECT * FROM sys.server_principals where type='R' and name= ? ";
                    stmtSereverRole = getStatement(conn, queryServerRole);
                    stmtSereverRole.setString(1, user);
                    executeStatement(stmtSereverRole, false);

                    // Server-level roles are never deleted. This branch always ends in an
                    // exception, whatever the lookup returns.
                    throw new ConnectorException("Server role " + tempuser + " can not be deleted");
                } else if (resource != null && (_dbNameList.contains(resource))) {

                    // The USE switches the connection to that database, so the sys.sysusers lookup
                    // and the DROP below act inside it. Only databases in _dbNameList reach this
                    // point.
                    queryUseDB = "use [" + resource + "]";
                    stmtUseDB = getStatement(conn, queryUseDB);
                    executeStatement(stmtUseDB, false);
                    queryDBRole = "select name,isapprole,issqlrole from sys.sysusers where name= ? ";
                    stmtDBRole = getStatement(conn, queryDBRole);
                    stmtDBRole.setString(1, user);
                    result1 = executeStatement(stmtDBRole, true);

                    while (result1.next()) {

                        String role = result1.getString("name");
                        String isapprole = result1.getString("isapprole");
                        String issqlrole = result1.getString("issqlrole");
                        if (isapprole.equals("1")) {
                            // The closing bracket is doubled so the name stays inside the
                            // bracketed identifier, e.g. a]b becomes [a]]b].
                            queryDropRole = "DROP APPLICATION ROLE [" + user.replace("]", "]]") + "]";
                        } else if (issqlrole.equals("1")) {
                            queryDropRole = "DROP ROLE [" + user.replace("]", "]]") + "]";
                        }

                        // This stays null when the row is neither an application role nor a SQL
                        // role, and then nothing is dropped.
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

                   // DeleteLoginBYdefault must be set. "N" checks sp_helplogins before dropping,
                   // "Y" drops the login directly, and any other value changes nothing.
                   if(null == user || null == getStringAttribute("DeleteLoginBYdefault")){
                	   throw new ConnectorException("DeleteLoginBYdefault parameter is not set");
                   }
                    if (getStringAttribute("DeleteLoginBYdefault").equalsIgnoreCase("N")) {
                        queryLoginUser = "exec sp_helplogins ?";
                        stmtLoginUser = getStatement(conn, queryLoginUser);
                        stmtLoginUser.setString(1, user);
                        boolean done = stmtLoginUser.execute();
						if (done) {
							result = stmtLoginUser.getResultSet();
						}
						// Only the first row is read. AUser "yes" blocks the drop and "NO" allows
						// it. The comparison is case-sensitive, so any other value does nothing.
						// No row means the login is missing or not visible.
						if (result.next()) {
							String DBUser = result.getString("AUser").trim();

							if (DBUser.equals("yes")) {
								throw new ConnectorException("Account "
										+ tempuser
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
                        stmtDropUser = getStatement(conn, queryDropUser);
                        executeStatement(stmtDropUser, false);
                    }
                }
                else if (resource != null && (_priviledgedDBList.contains(resource))) {
                    try {
                        queryUseDB = "use [" + resource + "]";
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
                        // The message is rebuilt to carry the full login@resource identity.
                        throw new ConnectorException("Exception occured for account: " + tempuser + " " + e1 + " ");
                    }

                }

            }

        } catch (Exception e) {
            if (_log.isDebugEnabled()) {
                _log.debug("Exception occured.", e);
            }
            // Every failure, including the ConnectorExceptions thrown above, leaves this method
            // wrapped in a new ConnectorException.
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
            queryServerName = "select @@SERVERNAME as server";
            stmtServerName = getStatement(conn, queryServerName);
            boolean success = stmtServerName.execute();

            if (success) {
                result = executeStatement(stmtServerName, true);

                while (result.next()) {
                    server = result.getString("server");
                    // A null @@SERVERNAME means the instance name is not configured, so it is
                    // reported instead of being stored.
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


        // If the query returns no row, serverName ends up null.
        serverName = server;

    }

    /**
     * This method sets provisioning results and provisioning status
     *
     * @param plan           ProvisioningPlan object passed to the connector.
     * @param actSingleReq   The account request whose DBUser attribute requests are turned into separate account requests.
     */
    private void getAccountRequest(ProvisioningPlan plan, AbstractRequest actSingleReq) {
        // DBUser values are collected from any attribute request named DBUser. A value may be a
        // single string or a list of strings.
        List listAttributeReqName = new ArrayList();
        List attributeRequests = actSingleReq.getAttributeRequests();

        AttributeRequest provElements = new AttributeRequest();
        String objAttrName = null;
        List message = null;
        if (!Util.isEmpty(attributeRequests)) {
            ListIterator itrProvList = attributeRequests.listIterator();
            while (itrProvList.hasNext()) {
                provElements = (AttributeRequest) itrProvList.next();
                objAttrName = provElements.getName();
                if (objAttrName.equals("DBUser")) {
                    ProvisioningResult result = provElements.getResult();
                    if (null != result && result.getStatus().equals(ProvisioningResult.STATUS_FAILED)) {
                        // If several DBUser requests failed, only the errors of the last one are
                        // kept and reused as warnings.
                        message = result.getErrors();
                    }
                    Object dbUser = provElements.getValue();
                    if (dbUser instanceof List) {
                        listAttributeReqName.addAll((List) dbUser);
                    } else {
                        listAttributeReqName.add((String) dbUser);
                    }
                    // The DBUser attribute requests are removed from actSingleReq, so afterwards
                    // they exist only as the separate account requests built below.
                    itrProvList.remove();

                }
            }
        }

        for (String nativeIdentity : (List<String>) listAttributeReqName) {
            AccountRequest accountRequest = new AccountRequest();
            ProvisioningResult accountResult = new ProvisioningResult();

            // Split at "@": "jdoe@HR" gives userName "jdoe" and accountName "HR". A value without
            // "@" makes substring(0, -1) throw StringIndexOutOfBoundsException.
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


            // A request counts as committed only when its identity appears in _returnedPlanList.
            // Otherwise it is marked failed and carries any collected errors as warnings.
            if (!Util.isEmpty(_returnedPlanList)) {
                if (_returnedPlanList.contains(nativeIdentity)) {
                    accountResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
                    try {
                        // If reading the account back fails, this is only logged. The result stays
                        // committed, without an object.
                        accountResult.setObject(getObject("account", accountRequest.getNativeIdentity(), null));

                    } catch (Exception e) {
                        if (_log.isDebugEnabled()) {
                            _log.debug("Exception Occured while getting object for Identity  " + accountRequest.getNativeIdentity() + e);
                        }
                    }
                } else {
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

            // Each DBUser value becomes its own Create account request in the plan.
            plan.add(accountRequest);

        }
    }
}

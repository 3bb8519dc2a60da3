package branobex.connector;

import java.net.ConnectException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

/**
 * Connector for SQL Server accounts at two levels: server logins, addressed as login@server, and
 * database users, addressed as user@database.
 */
public class MSSQLServerConnector extends JDBCConnector
{

    /**
     * Database names recognised after the '@' of a native identity. The lookup is case-sensitive,
     * unlike the server name check.
     */
    private HashSet<String> _dbNameList;
    /**
     * Server name matched case-insensitively against the part after '@' to decide that an identity
     * is a server login.
     */
    private String serverName;

    private static final Log _log = LogFactory.getLog(MSSQLServerConnector.class);

    /**
     * Puts the role names of the principal into the object's "roles" attribute. Server roles are
     * read when database_name equals server_name; otherwise the database's own role tables are
     * read.
     */
    private void getRoles(final Connection connection, final ResourceObject object) throws ConnectorException {
        String strQuery = null;
        final String strMemberId = object.getStringAttribute("principal_id");
        final String strDatabaseName = object.getStringAttribute("database_name");
        // The server_name attribute marks a server-level entry, so server role membership is
        // queried instead of a database's.
        if (strDatabaseName.equals(object.getStringAttribute("server_name"))) {
            strQuery = "SELECT rmRoles.role_principal_id, dp1Roles.name AS role_name, rmRoles.member_principal_id, dp2Roles.name AS member_principal_name FROM (sys.server_role_members rmRoles LEFT JOIN sys.server_principals dp1Roles ON rmRoles.role_principal_id = dp1Roles.principal_id) LEFT JOIN sys.server_principals dp2Roles ON rmRoles.member_principal_id = dp2Roles.principal_id  WHERE member_principal_id = ? ORDER BY role_name ";
        }
        else if (this.isIncludedDatabase(strDatabaseName)) {
            // closing brackets are doubled so the name stays inside the bracket-quoted identifier
            final String quotedDatabaseName = strDatabaseName.replace("]", "]]");
            final StringBuilder sbRole = new StringBuilder();
            // A database name cannot be a bind parameter, so it is spliced in as a bracket-quoted
            // identifier. The member id is still bound.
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
            // execute() returns true only when the first result is a result set, so no roles are
            // read otherwise.
            if (result) {
                rs = this.executeStatement(preStmt, true);
                while (rs.next()) {
                    final String roleName = rs.getString("role_name");
                    roles.add(roleName);
                }
                // The attribute is left unset rather than given an empty list, so a principal
                // without roles has no "roles" key.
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

    /**
     * Appends the permissions of the database fixed role whose name equals the object's "name"
     * attribute. Roles with any other name are skipped.
     */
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
                    if (dbFixedRole.equals(object.getStringAttribute("name"))) {
                        selectpermissions = this.getStatement(connection, "exec sp_dbfixedrolepermission ?");
                        selectpermissions.setString(1, dbFixedRole);
                        result = selectpermissions.execute();
                        if (result) {
                            fRolePerms = this.executeStatement(selectpermissions, true);
                            while (fRolePerms.next()) {
                                final String permission = fRolePerms.getString("Permission");
                                // A permission such as "CREATE TABLE" becomes "DATABASE: CREATE
                                // TABLE:  ", with two trailing spaces.
                                final String temp = "DATABASE: " + permission + ":  ";
                                perms.add(temp);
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
    }

    /**
     * Server-level counterpart of the database fixed role lookup. Any failure here is logged and
     * not rethrown, so perms keeps whatever was added before the failure.
     */
    private void getServerFixedRolePerms(final Connection connection, final ResourceObject object, final ArrayList<String> perms) throws ConnectorException {
        PreparedStatement fixedRole = null;
        try {
            fixedRole = this.getStatement(connection, "exec sp_helpsrvrole");
            final boolean result = fixedRole.execute();
            if (result) {
                ResultSet fRoles = this.executeStatement(fixedRole, true);
                final String userFixedRole = object.getStringAttribute("name");
                String dbFixedRole = null;
                // One prepared statement serves every matching role; only its parameter is rebound
                // on each pass.
                PreparedStatement permissions = this.getStatement(connection, "exec sp_srvrolepermission ?");
                while (fRoles.next()) {
                    dbFixedRole = fRoles.getString("ServerRole");
                    if (dbFixedRole.equals(userFixedRole)) {
                        permissions.setString(1, dbFixedRole);
                        final boolean result2 = permissions.execute();
                        if (result2) {
                            ResultSet fRolePerms = this.executeStatement(permissions, true);
                            while (fRolePerms.next()) {
                                final String permission = fRolePerms.getString("Permission");
                                // A permission such as "SHUTDOWN" becomes "SERVER: SHUTDOWN:  ".
                                final String temp = "SERVER: " + permission + ":  ";
                                perms.add(temp);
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
            if (MSSQLServerConnector._log.isErrorEnabled()) {
                MSSQLServerConnector._log.error("\nException occured in getting ServerFixedRole Permission ", (Throwable)e);
            }
            JdbcUtil.closeStatement(fixedRole);
            fixedRole = null;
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
        // The overall result stays committed even when single requests fail. Failures are recorded
        // on each request's own result.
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
                        // Requests without a type are handled as accounts, both for the read-back
                        // and for the create check below.
                        if (type == null) {
                            type = "account";
                        }
                        try {
                            accountresult = new ProvisioningResult();
                            this.handleObjectRequest(req);
                            accountresult.setStatus("committed");
                            // After any operation except Delete, the object is read back, so the
                            // result carries its state on the server.
                            if (!req.getOp().equals(ProvisioningPlan.ObjectOperation.Delete)) {
                                ResourceObject getObject = null;
                                getObject = this.getObject(type, req.getNativeIdentity(), null);
                                accountresult.setObject(getObject);
                            }
                        }
                        catch (Exception e) {
                            if (MSSQLServerConnector._log.isErrorEnabled()) {
                                MSSQLServerConnector._log.error("\nException occured in handling Object Request. ", (Throwable)e);
                            }
                            // A retryable error stops the loop. Requests after this one are not
                            // processed.
                            if (this.ShouldRetry(e)) {
                                accountresult.setStatus("retry");
                                if (MSSQLServerConnector._log.isErrorEnabled()) {
                                    MSSQLServerConnector._log.error((Object)"Set status retry");
                                }
                                req.setResult(accountresult);
                                // a retryable failure ends provisioning with the request's own result
                                return accountresult;
                            }
                            // A non-retryable error marks only this request as failed, and the
                            // loop goes on with the next one.
                            accountresult.addError(e.getMessage());
                            accountresult.setStatus("failed");
                        }
                        req.setResult(accountresult);
                        // Only a committed Create of an account type reaches this call.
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
            throw new GeneralException((Exception)e2);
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

    /**
     * Retry is chosen when the immediate cause is a ConnectException, or when the message contains
     * one of the listed texts. Causes further down the chain are not examined.
     */
    boolean ShouldRetry(final Exception e) {
        boolean ret = false;
        // Message fragments that count as transient. Add entries here to make more errors
        // retryable.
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

    /**
     * Each request gets its own connection, opened with the account schema whatever the request
     * type. The finally block closes it on every path.
     */
    private void handleObjectRequest(final ProvisioningPlan.AbstractRequest objectReq) throws Exception {
        Connection connection = null;
        final ProvisioningPlan.ObjectOperation op = objectReq.getOp();
        try {
            // The server and database access checks run before the operation is dispatched, so a
            // failure there counts as a failure of the request.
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
                // Enable and Disable assume an account request. Any other request type fails the
                // cast, and that failure is rethrown as a ConnectorException.
                case Disable: {
                    this.disable(connection, (ProvisioningPlan.AccountRequest)objectReq);
                    break;
                }
                case Enable: {
                    this.enable(connection, (ProvisioningPlan.AccountRequest)objectReq);
                    break;
                }
                // Operations not listed here finish without doing anything and without an error.
                default:
                    break;
            }
        }
        catch (Exception e) {
            if (MSSQLServerConnector._log.isDebugEnabled()) {
                MSSQLServerConnector._log.debug((Object)"Exception occured.", (Throwable)e);
            }
            // Every failure is wrapped, so the caller's retry check looks at the original
            // exception as the cause.
            throw new ConnectorException((Exception)e);
        }
        finally {
            this.closeConnection(connection);
        }
    }

    /**
     * Enables the server login in a login@server identity. Attribute requests are applied first
     * through modify, even if the enable step then fails.
     */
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
            final String tempuser = user;
            if (!user.contains("@")) {
                throw new ConnectorException("nativeIdentity needs to be in form of login@server ");
            }
            // The split is at the first '@'. "jdoe@SQL01" gives login "jdoe" and type "SQL01";
            // "a@b@c" gives "a" and "b@c".
            final int delimiterIndex = user.indexOf("@");
            type = user.substring(delimiterIndex + 1, user.length());
            user = user.substring(0, delimiterIndex);
            if (!Util.isEmpty(attrRequests_list)) {
                this.modify(connection, account);
            }
            // When the part after '@' names neither this server nor a known database, nothing
            // happens and no error is raised.
            if (type != null && this.serverName.equalsIgnoreCase(type)) {
                this.enableOrDisableAccount(connection, user, true);
            }
            else if (type != null && this._dbNameList.contains(type)) {
                throw new ConnectorException("Enable functionality not supported for Database User " + tempuser + " ");
            }
        }
        catch (Exception e) {
            if (MSSQLServerConnector._log.isDebugEnabled()) {
                MSSQLServerConnector._log.debug((Object)"Exception occured.", (Throwable)e);
            }
            throw new ConnectorException((Exception)e);
        }
        finally {
            JdbcUtil.closeStatement(usage);
            JdbcUtil.closeResult(rs);
            JdbcUtil.closeStatement(lgnLock);
        }
    }

    /**
     * Disables the server login in a login@server identity. Database users are rejected, and
     * attribute requests are applied first through modify.
     */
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
            final String tempuser = user;
            if (!user.contains("@")) {
                throw new ConnectorException("nativeIdentity needs to be in form of login@server or user@database");
            }
            // The split is at the first '@', as in enable: "jdoe@SQL01" gives login "jdoe" and
            // type "SQL01".
            final int delimiterIndex = user.indexOf("@");
            type = user.substring(delimiterIndex + 1, user.length());
            user = user.substring(0, delimiterIndex);
            if (!Util.isEmpty(attrRequests_list)) {
                this.modify(connection, account);
            }
            if (type != null && this.serverName.equalsIgnoreCase(type)) {
                this.enableOrDisableAccount(connection, user, false);
            }
            else if (type != null && this._dbNameList.contains(type)) {
                throw new ConnectorException("Disable functionality not supported for Database User " + tempuser + " ");
            }
        }
        catch (Exception e) {
            if (MSSQLServerConnector._log.isDebugEnabled()) {
                MSSQLServerConnector._log.debug((Object)"Exception occured.", (Throwable)e);
            }
            throw new ConnectorException((Exception)e);
        }
        finally {
            JdbcUtil.closeStatement(usage);
            JdbcUtil.closeResult(rs);
            JdbcUtil.closeStatement(lgnLock);
        }
    }

    /**
     * Reads is_disabled and alters the login only when that changes its state. A login that is
     * already in the requested state raises an error.
     */
    private void enableOrDisableAccount(final Connection connection, final String user, final boolean isEnable) throws ConnectorException {
        final StringBuilder sb = new StringBuilder();
        PreparedStatement stmtEnableOrDisable = null;
        ResultSet rsEnableOrDisable = null;
        try {
            // The login name is bound here. ALTER LOGIN below cannot take a parameter, so there
            // the name has to be quoted.
            sb.append("select is_disabled from sys.server_principals where name = ?");
            final String status = sb.toString();
            if (user == null) {
                throw new ConnectorException("Did not receive a valid username:" + user);
            }
            stmtEnableOrDisable = this.getStatement(connection, status);
            stmtEnableOrDisable.setString(1, user);
            rsEnableOrDisable = this.executeStatement(stmtEnableOrDisable, true);
            if (null != rsEnableOrDisable) {
                final StringBuffer queryEnableOrDisable = new StringBuffer("alter login [");
                // No row means no such login, and that is reported as an error.
                if (rsEnableOrDisable.next()) {
                    final String isDisabled = rsEnableOrDisable.getString("is_disabled");
                    // A null is_disabled leaves the login unchanged and raises no error.
                    if (isDisabled != null) {
                        // closing brackets are doubled so the login stays inside the bracket-quoted identifier
                        queryEnableOrDisable.append(user.replace("]", "]]"));
                        // "1" with enable gives "alter login [name] enable"; "0" with disable
                        // gives "alter login [name] disable". Every other combination raises an
                        // error.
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
                        stmtEnableOrDisable = this.getStatement(connection, queryEnableOrDisable.toString());
                        this.executeStatement(stmtEnableOrDisable, false);
                    }
                }
                else {
                    throw new ConnectorException("The user " + user + " does not exist on manage system");
                }
            }
        }
        catch (Exception e) {
            if (MSSQLServerConnector._log.isDebugEnabled()) {
                MSSQLServerConnector._log.debug((Object)"Exception occured.", (Throwable)e);
            }
            throw new ConnectorException((Exception)e);
        }
        finally {
            JdbcUtil.closeResult(rsEnableOrDisable);
            JdbcUtil.closeStatement(stmtEnableOrDisable);
        }
    }
}

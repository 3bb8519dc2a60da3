package branobex.connector.ctsa;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.bmc.security.ess.services.IActionID;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningResult;
import branobex.tools.GeneralException;

/**
 * Marks the requests of a plan sent to ESS as queued under the request ids that
 * BMCESSInternalConnector.checkStatus reads back: command#externalId#system#account#personId,
 * where system is "rss_name::rss_type" of a managed system and both system and account are empty
 * for the person itself.
 */
public class BMCESSTransactionID {
    private static Log log = LogFactory.getLog(BMCESSTransactionID.class);

    private final boolean _syncPersonAndAccountsPassword;
    private final BMCESSProvisioningHandler _handler;
    private final Application _essApp;

    public BMCESSTransactionID(boolean syncPersonAndAccountsPassword, BMCESSProvisioningHandler handler,
            Application essApp) {
        _syncPersonAndAccountsPassword = syncPersonAndAccountsPassword;
        _handler = handler;
        _essApp = essApp;
    }

    /**
     * @param includeCTSAAccount whether the person's own request on the ESS application is marked
     * @param op Enable, Disable, Unlock, Delete; any other operation is a password change
     */
    public void setTransactionID(ProvisioningPlan plan, long externalId, String personId, IActionID actionId,
            boolean includeCTSAAccount, AccountRequest.Operation op) throws GeneralException {
        String command;
        switch (op) {
        case Enable:
            command = "Enable";
            break;
        case Disable:
            command = "Disable";
            break;
        case Unlock:
            command = "Unlock";
            break;
        case Delete:
            command = "Delete";
            break;
        default:
            command = "Password";
            break;
        }
        if (actionId == null || plan == null || plan.getAccountRequests() == null) {
            return;
        }
        for (AccountRequest req : plan.getAccountRequests()) {
            Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, req.getApplication());
            boolean isPerson = app == null || app.getProxy() == null || _essApp.getName().equals(app.getName());
            String system = "";
            String account = "";
            if (isPerson) {
                if (!includeCTSAAccount) {
                    continue;
                }
            } else {
                // the managed systems' accounts take the person's password only when synchronized
                if (command.equals("Password") && !_syncPersonAndAccountsPassword) {
                    continue;
                }
                system = app.getAttributeValue("rss_name") + "::" + app.getAttributeValue("rss_type");
                account = req.getNativeIdentity();
            }
            ProvisioningResult result = new ProvisioningResult();
            result.setStatus(ProvisioningResult.STATUS_QUEUED);
            result.setRequestID(command + "#" + externalId + "#" + system + "#" + account + "#" + personId);
            req.setResult(result);
            if (isPerson) {
                _handler._result = result;
            }
            if (log.isDebugEnabled()) {
                log.debug("Request " + req.getNativeIdentity() + " queued as " + result.getRequestID());
            }
        }
    }
}

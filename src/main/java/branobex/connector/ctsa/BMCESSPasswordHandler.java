/*
 * Applies password changes from a provisioning plan to ESS person and account entities.
 * checkAndHandlePwdUpdate compares the password values carried by the plan's account requests.
 * When they all match, handleSamePasswordsUpdate issues one combined change through the person
 * entity, using makeActionFields to build the property set and forceResetPwd to flag a forced
 * reset. When any value differs, each request goes separately through handleDiffPasswordsUpdate.
 * Outcomes are stored as ProvisioningResult objects on the plan or on each request, and the
 * provisioning handler's shouldRetry chooses between retry and failure; the _result and
 * personEntity fields are shared state that successive calls overwrite or reuse.
 */
package branobex.connector.ctsa;

import com.bmc.security.ess.ejb.Account;
import com.bmc.security.ess.ejb.Person;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IAttribute;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.exceptions.MissingPropertiesException;
import com.bmc.security.ess.services.exceptions.PasswordChangeException;
import com.bmc.security.ess.services.pk.AccountPK;
import com.bmc.security.ess.services.pk.PersonPK;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSList;
import com.bmc.security.ess.services.utils.ESSProperties;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.connector.ConnectorException;
import branobex.connector.ctsa.BMCESSProvisioningHandler.BMCProvisioningContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AccountRequest.Operation;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningResult;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Holds the context, application and provisioning handler given at construction; the utility, EJB
 * factory and person entity fields are filled in by handleSamePasswordsUpdate.
 */
public class BMCESSPasswordHandler {
    /**
     * Connector's BMCESSContext.
     */
    BMCESSContext _bmc;

    /**
     * Connector's reference to the ESS application
     */
    Application _essApp;
    Attributes<String, Object> config = null;

    /**
     * Connector's reference to the collector
     */
    BMCESSEntityObjectProvider _bmcEssEntityPro;
    
    /**
     * Connector's instance of BMCESSUtil
     */
    BMCESSUtil bmcEssUtil;

    /**
     * Replaced with a new object at the start of each handling method and by
     * setStatusForAllAccountRequest, so it only reflects the most recent request or plan handled.
     */
    ProvisioningResult _result;
    
    /**
     * Supplies the action fields, argument lookup, OpenServices version, retry decision and action
     * id processing used throughout this class.
     */
    BMCESSProvisioningHandler _bmcEssProvisioningHandler;

    /**
     * Passed to every BMCESSEntityObjectProvider lookup here to control attribute filtering on the
     * fetched person or account.
     */
    boolean _isDisableAttributeFilter = false;
    
    private static Log log = LogFactory.getLog(BMCESSPasswordHandler.class);

    /**
     * Recreated on every call to handleSamePasswordsUpdate before any entity is requested from it.
     */
    BMCESSEJBContextFactory essEjbContextFact ;
    /**
     * Set by handleSamePasswordsUpdate and read by forceResetPwd, which therefore relies on it
     * being assigned first; it is never cleared, so later calls reuse the entity unless a person
     * request replaces it.
     */
    Person personEntity = null;    

    /**
     * The provisioning handler is required by every path, because its methods are called without
     * null checks.
     */
    public BMCESSPasswordHandler(BMCESSContext _bmc,Application app,BMCESSProvisioningHandler bmcEssProvisioningHandler,boolean isDisableAttributeFilter ) {
        this._bmc = _bmc;
        this._essApp = app;
        this._isDisableAttributeFilter = isDisableAttributeFilter;
        this._bmcEssProvisioningHandler = bmcEssProvisioningHandler;
        this._isDisableAttributeFilter  = isDisableAttributeFilter;
        
        
    }

    /**
     * Entry point for BMCESSProvisioning password update handling.
     * 
     * @param plan
     *            Provisioning plane to handle password update for accounts
     *            passed in the provisioning plan 
     * @return true if the accounts were given different passwords
     */
    public boolean checkAndHandlePwdUpdate(ProvisioningPlan plan) throws Exception {
        // Each request's first attribute request is treated as its password, so every request must
        // carry at least one attribute request, or get(0) fails.
        List<AccountRequest> accReqs = plan.getAccountRequests();

        List<String> passwords = new ArrayList<String>();
        boolean _diffPassword = false;
        for (AccountRequest accReq : accReqs) {
            AttributeRequest attReq = accReq.getAttributeRequests().get(0);

            // Only the first request takes this branch: its value must be a non-empty string,
            // otherwise the whole plan is rejected with a GeneralException before anything is
            // changed.
            if (passwords.size() == 0) {
                String password = "";
                if (attReq.getValue() != null) {
                    password = attReq.getValue().toString();
                }
                if (!Util.isNullOrEmpty(password)) {
                    passwords.add(password);
                } else {
                    throw new GeneralException("Password field is not passed in Provisioning plan to connector.");
                }

            } else {
                // Later values are compared as strings with the last recorded value, before any
                // decryption; for values A, A, B the third request sets _diffPassword and the loop
                // stops.
                if (passwords != null && passwords.size() > 0) {
                    if (passwords.get(passwords.size() - 1).toString().equals(attReq.getValue().toString())) {
                        passwords.add(attReq.getValue().toString());
                    } else {
                        _diffPassword = true;
                        break;
                    }
                }

            }
        }

        if (_diffPassword) {

            // When the values differ, every request is handled on its own, so one failure is
            // recorded on that request and does not stop the others.
            for (AccountRequest _accReq : accReqs) {
                String appName = _accReq.getApplication();
                boolean isPerson = false;
                // Requests without an application name are passed over and get no result here.
                if (appName != null) {

                    Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
                    // An application with no proxy is taken to be the ESS person itself rather
                    // than a proxied managed-system account.
                    if (app.getProxy() == null) {
                        isPerson = true;

                    }
                    handleDiffPasswordsUpdate(_accReq, isPerson, _accReq.getNativeIdentity().toString());
                }

            }

        } else {
            // All values are equal here, so only the first one is decrypted and then applied to
            // the whole plan at once.
            handleSamePasswordsUpdate(plan, BranoBexFactory.getCurrentContext().decrypt(passwords.get(0)));
        }

        // The caller can tell from true that results were set per request rather than possibly on
        // the plan.
        return _diffPassword;

    }

    /**
     * Handles the password update of a single account request.
     * 
     * @param accountReq
     *            account request carrying the new password
     * @param isPerson
     *            true if the request is for the ESS person itself
     * @param accountId
     *            native identity of the person or account
     */
    private void handleDiffPasswordsUpdate(AccountRequest accountReq, boolean isPerson, String accountId) throws Exception {
        // The value of the first attribute request is the encrypted password; it is decrypted only
        // after the target entity has been found.
        AttributeRequest attrReq = accountReq.getAttributeRequests().get(0);
        // A fresh result is built for this request only and attached to it on every exit path
        // except a valid-but-unqueued account change.
        _result = new ProvisioningResult();
        IActionID actionId = null;
        Object val = attrReq.getValue();
        IEntityData object = null;
        String appName = accountReq.getApplication();
        try
        {

            Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
            // Person requests look the person up by native identity using the ESS application's
            // account schema.
            if (isPerson) {
                object = new BMCESSEntityObjectProvider(_essApp).getPerson(_bmc, accountId,
                        _essApp.getAccountSchema(), _isDisableAttributeFilter);
            } else {
                // The proxied name must have the form name::type; for SYS::TYPE the split gives
                // MSName SYS and MSType TYPE, and a name without :: raises a GeneralException that
                // the catch below records on the request.
                String MSName = app.getProxiedName();
                String MSType = null;
                if (MSName.contains("::")) {
                    String[] parts = MSName.split("::");
                    MSName = parts[0];
                    MSType = parts[1];
                } else {
                    if (log.isDebugEnabled())
                        log.debug("Unable to get managed system name[" + MSName + "]");
                    throw new GeneralException("Unable to get managed system name[" + MSName + "]");
                }
                object = new BMCESSEntityObjectProvider(_essApp).getAccount(_bmc, accountId, MSName, MSType,
                        _essApp.getAccountSchema(), _isDisableAttributeFilter);
                // A missing account, or one whose user_id is "-", has no linked person; the
                // request is failed directly, without an exception, and no password change is
                // attempted.
                if (object == null || object.getAttribute("user_id").getValue().equals("-")) {
                    if (log.isErrorEnabled())
                        log.error("You cannot perform any action as there is no person connected to it. This is/are ghost acccount/s.");
                    _result.addError("The account : " + accountId + " is ghost account!!!");
                    _result.setStatus(ProvisioningResult.STATUS_FAILED);
                    accountReq.setResult(_result);
                    return;// return here when the account is missing or a ghost account.
                }
            }

            // A null value skips the change entirely; a person request then ends as committed,
            // while an account request gets no result attached.
            String encryptedString = val != null ? val.toString() : null;
            if (encryptedString != null) {
                String decryptedPassword = BranoBexFactory.getCurrentContext().decrypt(encryptedString);
                if (decryptedPassword != null) {
                    // These fields are built for every request but only sent on the account path;
                    // the person path passes the bare decrypted password.
                    IEntityData actionFields = this._bmcEssProvisioningHandler.getActionFields(_essApp, null, attrReq, "passwordUpdate");
                    if (isPerson) {
                        Person personEntity = new BMCESSEJBContextFactory().getPersonEntity(_bmc.getContext(), _essApp.getName());
                        // changePasswordNoAccounts changes only the person's own password, leaving
                        // linked accounts untouched.
                        actionId = personEntity.changePasswordNoAccounts(_bmc.getCredentials(), (PersonPK) object.getPK(), decryptedPassword);
                        this._bmcEssProvisioningHandler.processActionId(actionId, "Change ESS Password");
                    } else {
                        // The password and optional passwordExpiration argument are added only
                        // when the handler's default password fields option is on; otherwise the
                        // action fields from getActionFields are sent as they are.
                        if(_bmcEssProvisioningHandler.is_doDefaultPasswordFields()){
                            actionFields.addAttribute(new ESSProperties("USE_PASSWORD", decryptedPassword,""));
                            Date expiration = (Date)_bmcEssProvisioningHandler.getArgument(attrReq, "passwordExpiration");
                            if(expiration!=null)
                                actionFields.addAttribute(new ESSProperties("password_expiration",expiration,""));
                        }
                        // Transaction priority "1" is added on the account path in all cases,
                        // matching the value used by handleSamePasswordsUpdate.
                        actionFields.addAttribute(new ESSProperties("__99__TRANS_PRIORITY", "1",""));
                        
                        Account accountEntity = new BMCESSEJBContextFactory().getAccountEntity(_bmc.getContext(), _essApp.getName());
                        actionId = accountEntity.changePassword(_bmc.getCredentials(), object.getPK(), actionFields);
                        this._bmcEssProvisioningHandler.processActionId(actionId, "Change Account Password");
                        if (log.isDebugEnabled())
                            log.debug("PASSWORD CHANGED on account [" + object.getPK() + "]");
                    }
                }
            }
            // Status mapping: a person change with no action id is committed, and any valid action
            // id is queued with its number as the request ID; an invalid action id leaves the
            // request without a result.
            if (isPerson && actionId == null) {
                _result.setStatus(ProvisioningResult.STATUS_COMMITTED);
                accountReq.setResult(_result);
            } else if (actionId != null && actionId.isValidID()) {
                _result.setStatus(ProvisioningResult.STATUS_QUEUED);
                _result.setRequestID(String.valueOf(actionId.getActionID()));
                accountReq.setResult(_result);
            }
        }
        catch (Exception e){
            // Any failure is recorded on this request only; shouldRetry chooses between a retry
            // with interval 600 and a plain failure, and the exception message is added as the
            // error.
            if(_bmcEssProvisioningHandler.shouldRetry(e)){
                _result.setStatus(ProvisioningResult.STATUS_RETRY);
                _result.setRetryInterval(600);
            } else {
                _result.setStatus(ProvisioningResult.STATUS_FAILED);
            }
            _result.addError(e.getMessage());
            accountReq.setResult(_result);
        }
    }

    /**
     * Enter point for BMCESSProvisioning password update handling.
     * 
     * @param plan
     *            Provisioning plane to handle password update for accounts
     *            passed in the provisioning plan
     * @param password
     *            password shared by all accounts in the plan
     */
    public void handleSamePasswordsUpdate(ProvisioningPlan plan, String password) {

        // The password argument is already decrypted; all password requests in the plan receive
        // this same value.
        essEjbContextFact = new BMCESSEJBContextFactory();
        // check password fields on accounts
        bmcEssUtil = new BMCESSUtil(_essApp);
        _result = new ProvisioningResult();
        BMCProvisioningContext _provisioningContext = null;
        // Stays "0" unless some password request asks to pre-expire, and then applies to the whole
        // plan.
        String forceResetPassword = "0";
        AttributeRequest attReq = null;
        IEntityData personAccount = null;
        boolean includeCTSAAccount = false;
        // Remains 0 unless the OpenServices version reaches the threshold checked below, in which
        // case a serial number from the person entity replaces it.
        long externalId = 0;
        try {
            List<AccountRequest> accountRequests = plan.getAccountRequests();
            List<String> collection = new ArrayList<String>();
            IESSList eSSAccounts = new ESSList();

            IActionID actionId = null;
            IActionID _actionIdForAccounts = null;
            if (Util.size(accountRequests) > 0) {

                for (AccountRequest accountRequest : accountRequests) {
                    if (accountRequest.getAttributeRequests() != null) {
                        attReq = accountRequest.getAttributeRequests().get(0);

                    }

                    Operation op = accountRequest.getOperation();

                    // Only attribute requests named Password, compared ignoring case, are acted
                    // on; requests for other attributes are skipped.
                    if (attReq != null && attReq.getName().equalsIgnoreCase("Password")) {
                        // A preExpire value of "true" on any single password request turns on
                        // forced reset for every change made from this plan.
                        if (attReq.getName() != null
                                && "true".equalsIgnoreCase(attReq.getString("preExpire"))) {
                            forceResetPassword = "1";
                        }
                        String sApp = accountRequest.getApplication();
                        Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, sApp);
                        // An unknown application raises a GeneralException, which the catch blocks
                        // below turn into a plan-level failure or retry.
                        if (app == null) {
                            throw new GeneralException("Unable to find application named[" + sApp + "]");
                        }

                        if (log.isInfoEnabled()) {
                            log.info("Received Account request op[" + accountRequest.getOperation() + "] for application [" +
                                    app.getName() + "] Account [" + accountRequest.getNativeIdentity() + "]");
                        }

                        if (log.isDebugEnabled()) {
                            log.debug("APP Def: " + app.toXml());
                        }
                        // The provisioning context is built once, from the first password
                        // request's application or its proxy, and is closed in the finally block.
                        if (_provisioningContext == null) {
                            if (app.getProxy() == null) {

                                _provisioningContext = this._bmcEssProvisioningHandler.new BMCProvisioningContext(app, _bmc);
                            } else {

                                _provisioningContext = this._bmcEssProvisioningHandler.new BMCProvisioningContext(app.getProxy(),
                                        _bmc);

                            }
                        }
                        
                        // A request for an application without a proxy targets the ESS person: it
                        // marks the person change as needed and always overwrites personAccount
                        // with the person fetched by native identity.
                        if (app.getProxy() == null) {

                            includeCTSAAccount = true;
                            personAccount = new BMCESSEntityObjectProvider(_essApp).getPerson(_bmc,
                                    accountRequest.getNativeIdentity(), null, _isDisableAttributeFilter);
                            personEntity = essEjbContextFact.getPersonEntity(_bmc.getContext(), _essApp.getName());

                        }

                        if (app.getProxy() != null) {

                            // Each proxied account adds three entries, native identity, managed
                            // system name and type, both to its own primary key and to the flat
                            // collection; two accounts give six collection entries and two keys.
                            List accountPK = new ArrayList<String>();
                            collection.add(accountRequest.getNativeIdentity().toString());
                            accountPK.add(accountRequest.getNativeIdentity().toString());
                            String MSName = app.getProxiedName();
                            String MSType = null;
                            if (MSName.contains("::")) {
                                String[] parts = MSName.split("::");
                                MSName = parts[0];
                                MSType = parts[1];
                            } else {
                                if (log.isDebugEnabled())
                                    log.debug("Unable to get managed system name[" + MSName + "]");
                                throw new GeneralException("Unable to get managed system name[" + MSName + "]");
                            }

                            collection.add(MSName);
                            accountPK.add(MSName);
                            collection.add(MSType);
                            accountPK.add(MSType);
                            AccountPK PK = new AccountPK();
                            PK.setPKFieldNames(accountPK);
                            eSSAccounts.add(PK);
                            // Without a person request before it, the person is resolved from the
                            // first account's details so that its primary key can drive the
                            // combined change below.
                            if (personAccount == null) {
                                personAccount = new BMCESSEntityObjectProvider(_essApp).collectAccountsDetails(app,
                                        accountRequest, _bmc, _isDisableAttributeFilter);

                            }
                        }
                    }

                }
                // The person entity is fetched here when no person request supplied one, and any
                // failure getting the serial number is reported as a ConnectorException.
                try {
                    if (personEntity == null) {
                        personEntity = essEjbContextFact.getPersonEntity(_bmc.getContext(), _essApp.getName());
                    }
                    if (this._bmcEssProvisioningHandler.getOpenServicesVersion() >= 7501106L) {
                        externalId = personEntity.getNextSerialNumber(_bmc.getCredentials());
                    }
                } catch (Exception e) {
                    if (log.isErrorEnabled())
                        log.error("Failed to get next Serial Id." + e.getMessage(), e);
                    throw new ConnectorException("CTSA Exception:Failed to get next Serial Id.");
                }

                // When accounts are present, a single Person.changePassword call changes all of
                // them, naming them in the ru_id property built by prepareAccountList from the
                // collection.
                if (eSSAccounts.size() > 0) {

                    StringBuffer sbAccounts = this.bmcEssUtil.prepareAccountList(collection);
                    IAttribute pwdAttribute = new ESSProperties("ru_id", sbAccounts.toString(), "");
                    ESSEntityData pwdActionFields = makeActionFields(pwdAttribute, externalId, forceResetPassword,
                            "password", password, "1");
                    if (personEntity == null) {
                        personEntity = essEjbContextFact.getPersonEntity(_bmc.getContext(), _essApp.getName());
                    }
                    actionId = personEntity.changePassword(_bmc.getCredentials(), (PersonPK) personAccount.getPK(),
                            pwdActionFields);
                    // Kept apart from actionId because a later person change overwrites actionId,
                    // and setStatusForAllAccountRequest prefers this account action id.
                    _actionIdForAccounts = actionId;
                    this._bmcEssProvisioningHandler.processActionId(actionId, "Change Account Password");
                    if (log.isDebugEnabled())
                        log.debug("PASSWORD CHANGED on Person Accounts with RU_ID [" + personAccount.getPK() + sbAccounts + "]");
                }
                if (includeCTSAAccount) {
                    // The person password goes through Person.changePassword only when no accounts
                    // were listed and syncPersonAndAccountsPassword is set; otherwise
                    // changePasswordNoAccounts changes just the person.
                    if (eSSAccounts.size() == 0 && _essApp.getBooleanAttributeValue("syncPersonAndAccountsPassword")) {
                        String personID = personAccount.getAttributeValue("user_id");
                        // The key is rebuilt from the user_id attribute rather than taken from
                        // personAccount.getPK(), which the forced reset below still uses.
                        PersonPK ppk = new PersonPK(personID, true);
                        IAttribute pwdAttribute = new ESSProperties("password", password, "");
                        ESSEntityData actionFieldsForPerson = makeActionFields(pwdAttribute, externalId, forceResetPassword,
                                "password", password, "1");

                        if (log.isDebugEnabled()) {
                            log.debug("Calling Person.changePassword as sync option is specified");
                        }
                        actionId = personEntity.changePassword(_bmc.getCredentials(), ppk, actionFieldsForPerson);
                        if (_essApp.getBooleanAttributeValue("syncPersonAndAccountsPassword")) {
                            if (forceResetPassword.equals("1")) {
                                forceResetPwd(forceResetPassword, (PersonPK) personAccount.getPK());
                            }
                        }
                    } else {
                        if (log.isDebugEnabled()) {
                            log.debug("Calling Person.changePasswordNoAccounts");
                        }
                        actionId = personEntity.changePasswordNoAccounts(_bmc.getCredentials(), (PersonPK) personAccount.getPK(),
                                password);
                        // The forced reset is a separate update sent after the password change,
                        // and only when preExpire requested it.
                        if (forceResetPassword.equals("1")) {
                            forceResetPwd(forceResetPassword, (PersonPK) personAccount.getPK());
                        }
                    }
                    // This person action id replaces the account one in actionId, so the
                    // transaction ID step below receives the person change when both happen.
                    this._bmcEssProvisioningHandler.processActionId(actionId, "Change ESS Password");
                    if (log.isDebugEnabled())
                        log.debug("PASSWORD CHANGED on Person Account [" + personAccount.getPK() + "]");

                }
                
                // personAccount must have been set by a person request or by
                // collectAccountsDetails for this read to work.
                String personID = personAccount.getAttributeValue("user_id");

                // From the version threshold on, BMCESSTransactionID sets the results using the
                // external ID; older versions fall back to setStatusForAllAccountRequest.
                if (this._bmcEssProvisioningHandler.getOpenServicesVersion() >= 7501106L) {
                    BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(_essApp.getBooleanAttributeValue("syncPersonAndAccountsPassword"),this._bmcEssProvisioningHandler,_essApp);
                    _setTransactionID.setTransactionID(plan, externalId, personID,actionId,includeCTSAAccount, Operation.Modify);

                }
                else
                    setStatusForAllAccountRequest(plan, actionId, _actionIdForAccounts);

            }
        } catch (ConnectorException e) {
            // Every exception type is handled the same way: retry with interval 600 or failure as
            // shouldRetry decides, with the message added and the result set on the plan as a
            // whole rather than on individual requests.
            if (_bmcEssProvisioningHandler.shouldRetry(e)) {
                _result.setStatus(ProvisioningResult.STATUS_RETRY);
                _result.setRetryInterval(600);
            } else {
                _result.setStatus(ProvisioningResult.STATUS_FAILED);
            }
            _result.addError(e.getMessage());
            plan.setResult(_result);
        } catch (MissingPropertiesException e) {
            if (_bmcEssProvisioningHandler.shouldRetry(e)) {
                _result.setStatus(ProvisioningResult.STATUS_RETRY);
                _result.setRetryInterval(600);
            } else {
                _result.setStatus(ProvisioningResult.STATUS_FAILED);
            }
            _result.addError(e.getMessage());
            plan.setResult(_result);
        } catch (PasswordChangeException e) {
            if (_bmcEssProvisioningHandler.shouldRetry(e)) {
                _result.setStatus(ProvisioningResult.STATUS_RETRY);
                _result.setRetryInterval(600);
            } else {
                _result.setStatus(ProvisioningResult.STATUS_FAILED);
            }
            _result.addError(e.getMessage());
            plan.setResult(_result);
        } catch (RemoteException e) {
            if (_bmcEssProvisioningHandler.shouldRetry(e)) {
                _result.setStatus(ProvisioningResult.STATUS_RETRY);
                _result.setRetryInterval(600);
            } else {
                _result.setStatus(ProvisioningResult.STATUS_FAILED);
            }
            _result.addError(e.getMessage());
            plan.setResult(_result);
        } catch (Exception e) {
            if (_bmcEssProvisioningHandler.shouldRetry(e)) {
                _result.setStatus(ProvisioningResult.STATUS_RETRY);
                _result.setRetryInterval(600);
            } else {
                _result.setStatus(ProvisioningResult.STATUS_FAILED);
            }
            _result.addError(e.getMessage());
            plan.setResult(_result);
        } finally {

            // Runs on success and failure alike, so the context opened for the first password
            // request is always released.
            if (_provisioningContext != null) {
                _provisioningContext.close(null);
            }

        }

    }

    /**
     * This method create provisioning result from actionIds and set in result
     * 
     * @param plan - IDM provisioning plan
     * @param actionId - returned action id from change password for person/person and accounts
     * @param actionIdForAccounts - returned action id from change password for accounts
     */
     void setStatusForAllAccountRequest(ProvisioningPlan plan, IActionID actionId ,IActionID actionIdForAccounts){
        // Every request in the plan gets a result built from one action id, whatever application
        // it targets.
        List<AccountRequest> accReqs = plan.getAccountRequests();
        // The account action id is preferred: accounts only or accounts plus person give the
        // account id, while a person-only change falls back to the person id.
        if(actionIdForAccounts == null){
            actionIdForAccounts = actionId;
        }
        // No action id at all means nothing was queued, so the whole plan is marked committed at
        // plan level.
        if(actionIdForAccounts == null){
            _result = new ProvisioningResult();
            _result.setStatus(ProvisioningResult.STATUS_COMMITTED);
            plan.setResult(_result);
         }
        else{
            // Each request gets its own result object with the same request ID and queued status;
            // isValidID is not checked on this path.
            for (AccountRequest _accRequest : accReqs) {
                _result = new ProvisioningResult();
                _result.setRequestID(String.valueOf(actionIdForAccounts.getActionID()));
                _result.setStatus(ProvisioningResult.STATUS_QUEUED);
                // all account request set with same action id
                _accRequest.setResult(_result);
            }
        }
         
     }
     
    /**
     * this method creates ESS entity data with different attributes.
     * 
     * @param pwdAttribute - ru_id property listing the accounts, or the person password property
     * @param externalId - external id, added only for newer OpenServices versions
     * @param forceResetPassword - set for force reset password (0-not forced to reset),(1- forced to reset)
     * @param pwdKey - It can be password on account or on person
     * @param passValue - password value
     * @param transPriority - transaction priroty
     * @return the action fields
     */


    ESSEntityData makeActionFields(IAttribute pwdAttribute, long externalId, String forceResetPassword,
            String pwdKey, String passValue, String transPriority) {
        // Properties are added in a fixed order: the given attribute, EXTERNAL_ID for newer
        // versions, the password key and value, transaction priority and the reset flag.
        ESSEntityData actionFields = new ESSEntityData();
        actionFields.addAttribute(pwdAttribute);
       
       // EXTERNAL_ID is sent only when the OpenServices version is at least 7501106, the same
       // threshold at which handleSamePasswordsUpdate obtains a serial number.
       if(this._bmcEssProvisioningHandler.getOpenServicesVersion() >= 7501106L) {
        actionFields.addAttribute(new ESSProperties("EXTERNAL_ID", Long.valueOf(externalId),""));
       }
        // Callers in this class always pass "password" as pwdKey together with the decrypted
        // password value.
        actionFields.addAttribute(new ESSProperties(pwdKey,passValue,""));

        actionFields.addAttribute(new ESSProperties("__99__TRANS_PRIORITY", transPriority,""));
        // Carries the "0" or "1" string unchanged, so the ESS side receives the same forced-reset
        // choice as the later forceResetPwd update.
        actionFields.addAttribute(new ESSProperties("reset_password", forceResetPassword,""));
        return actionFields;
    }
    
    /**
     * 
     * @param forceResetPassword-(0-not forced to reset),(1- forced to reset)
     * @param personPK
     * @throws RemoteException
     * @throws ESSServiceException
     */
    void forceResetPwd (String forceResetPassword,PersonPK personPK) throws RemoteException, ESSServiceException
    {
        // Sends one update holding only the forced-reset property for the given person key.
        ESSEntityData setForceResetPwd = new ESSEntityData();
        setForceResetPwd.addAttribute(new ESSProperties("__99__FORCE_PWD_RESET",forceResetPassword,""));
        // Uses the personEntity field, so it must already be set; handleSamePasswordsUpdate
        // assigns it before any call reaches here.
        this.personEntity.update(_bmc.getCredentials(),personPK,setForceResetPwd);

    }
}

package branobex.web.lcm;

import com.google.gdata.util.common.base.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.IdentityService;
import branobex.api.PasswordGenerator;
import branobex.api.PasswordPolice;
import branobex.api.PasswordPolicyException;
import branobex.authorization.LcmActionAuthorizer;
import branobex.authorization.LcmRequestAuthorizer;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.PasswordPolicy;
import branobex.object.ProvisioningPlan;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.service.IdentityResetService;
import branobex.service.LCMConfigService;
import branobex.service.LinkService;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.util.NavigationHistory;
import branobex.web.util.WebUtil;

/**
 * This class handles the manage passwords request flow. Passwords can be
 * changed per account, generated per account, generated once for all
 * selected accounts, or synchronized to a single password across the
 * selected accounts.
 */
public class PasswordsRequestBean extends BaseRequestBean
                                  implements NavigationHistory.Page
{

    /**
     * Whether passwords should be generated.
     */
    private boolean generate;

    /**
     * Whether a single generated password is used for all selected accounts.
     */
    private boolean generateSinglePassword;

    /**
     * If we are doing a password synchronization.
     */
    private boolean synchronize;

    /**
     * The password used for synchronization.
     */
    private String syncPassword;

    /**
     * The confirmation of the synchronization password.
     */
    private String syncConfirm;

    /**
     * The link ids selected for generation or synchronization.
     */
    private List<String> accountIds;

    /**
     * Whether we are performing a generation/synchronization for all
     * applications linked to this identity.
     */
    private boolean selectAllAccounts;

    /**
     * The current set of user-entered passwords. This will be of the form
     * <linkId, password>
     */
    private Map<String, String> currentPwds;

    //////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    //////////////////////////////////////////////////////////////////////

    public static final String ATT_PASSWORD_GENERATED = "isGenerated";
    public static final String ATT_GENERATE_SINGLE = "isGenerateSingle";
    public static final String ATT_PASSWORD_SYNCHRONIZED = "isSynchronized";
    public static final String ATT_PASSWORD_SYNCPASS = "syncPassword";

    /**
     * Page name of the expired password flow
     */
    final static public String EXPIRED_PASSWORD_FLOW = IdentityResetService.Consts.Flows.EXPIRED_PASSWORD_FLOW.value();

    /**
     * Page name of the forgot password flow
     */
    final static public String FORGOT_PASSWORD_FLOW = IdentityResetService.Consts.Flows.FORGOT_PASSWORD_FLOW.value();

    /**
     * Page name of the password request/reset flow
     */
    final static public String PASSWORD_REQUEST_FLOW = IdentityResetService.Consts.Flows.PASSWORDS_REQUEST_FLOW.value();

    //////////////////////////////////////////////////////////////////////
    //
    // PasswordsRequestBean
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Default constructor. Scoops up any session scope saved.
     * @throws branobex.tools.GeneralException
     */
    public PasswordsRequestBean() throws GeneralException {
        super();
        authorize(new LcmActionAuthorizer(QuickLink.LCM_ACTION_MANAGE_PASSWORDS, this.isSelfService()),
                new LcmRequestAuthorizer(getIdentity()).setAction(QuickLink.LCM_ACTION_MANAGE_PASSWORDS));

        // On load, check to see if session scope contains our synced/generate
        // values. This flow is stateless, so we need to set the page back in
        // case the user hits an error and needs to re-enter a value.
        Boolean synced = (Boolean)getSessionScope().get(ATT_PASSWORD_SYNCHRONIZED);
        Boolean generated = (Boolean)getSessionScope().get(ATT_PASSWORD_GENERATED);
        Boolean generateSingle = (Boolean)getSessionScope().get(ATT_GENERATE_SINGLE);
        if ( null != synced ) {
            this.synchronize = synced;
            this.syncPassword = (String)getSessionScope().get(ATT_PASSWORD_SYNCPASS);
            this.syncConfirm = (String)getSessionScope().get(ATT_PASSWORD_SYNCPASS);
        }
        if ( null != generated ) {
            this.generate = generated;
            if (null != generateSingle) {
                this.generateSinglePassword = generateSingle;
            }
        }
    }

    /**
     * Returns true if the user wants to generate the password.
     */
    public boolean isGenerate() {
        return generate;
    }

    /**
     * Sets if this is a generation request. By default this should always
     * be false. If this is true, then the cases for submitting the
     * request are different.
     */
    public void setGenerate(boolean generate) {
        this.generate = generate;
    }

    /**
     * Returns true if the user wants a single password.
     */
    public boolean isGenerateSinglePassword() {
        return generateSinglePassword;
    }

    /**
     * Sets whether a single password is generated for all selected accounts.
     */
    public void setGenerateSinglePassword(boolean generateSinglePassword) {
        this.generateSinglePassword = generateSinglePassword;
    }

    /**
     * Whether this is a synchronization request. By default this should
     * always be false. If this is true, then the case for submitting the
     * request are different.
     */
    public boolean isSynchronize() {
        return synchronize;
    }

    /**
     * Sets this to be a sync request.
     */
    public void setSynchronize(boolean synchronize) {
        this.synchronize = synchronize;
    }

    /**
     * The password to use for all synchronize requests.
     */
    public String getSyncPassword() {
        return syncPassword;
    }

    /**
     * Sets the password to use for all synchronize requests.
     */
    public void setSyncPassword(String syncPassword) {
        this.syncPassword = syncPassword;
    }

    /**
     * Returns the second password to compare for checking the synchronize
     * password.
     */
    public String getSyncConfirm() {
        return syncConfirm;
    }

    /**
     * Sets the second password to compare for checking the synchronize
     * password.
     */
    public void setSyncConfirm(String syncConfirm) {
        this.syncConfirm = syncConfirm;
    }

    /**
     * The link IDs to choose for the operation. This will be used
     * for generation or synchronization only.
     */
    public List<String> getAccountIds() {
        return accountIds;
    }

    /**
     * Sets the link ids for the operation.
     */
    public void setAccountIds(List<String> accountIds) {
        this.accountIds = accountIds;
    }

    /**
     * Whether we are performing a generation/synchronization for all
     * applications linked to this identity.
     */
    public boolean isSelectAllAccounts() {
        return this.selectAllAccounts;
    }

    /**
     * Sets whether we are performing a generation/synchronization for all
     * applications linked to this identity.
     */
    public void setSelectAllAccounts(boolean selectAllAccounts) {
        this.selectAllAccounts = selectAllAccounts;
    }

    /**
     * The current set of user-entered passwords. This will be of the form
     * <accountId, password>
     */
    public Map<String, String> getCurrentPwds() {
        return currentPwds;
    }

    /**
     * Sets the map of accountId, password for self-service password change.
     */
    public void setCurrentPwds(Map<String, String> currentPwds) {
        this.currentPwds = currentPwds;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Supertype Methods and Overrides
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Returns the default flow config name.
     */
    @Override
    String getFlowConfigName() {
        return PASSWORD_REQUEST_FLOW;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Requester Methods and Overrides
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Returns the flow name
     */
    @Override
    public String getFlowName() {
        return getMessage("quicklink_manage_passwords");
    }

    /**
     * Returns a summary of the requests.
     * @throws branobex.tools.GeneralException
     */
    @Override
    List<Map<String,Object>> getRequestSummary(List<ProvisioningPlan.AccountRequest> requests) throws GeneralException {

        List<Map<String,Object>> summary = new ArrayList<Map<String,Object>>();
        for (ProvisioningPlan.AccountRequest request : requests) {
            Map<String,Object> requestMap = request.toMap();
            // put a text identifier on the request
            requestMap.put("id", request.getArgument("id"));

            // get the operation messages for the attribute request
            List<ProvisioningPlan.AttributeRequest> attrReqs = request.getAttributeRequests();
            if (1 != attrReqs.size()) {
                throw new GeneralException("Expected a single attribute request: " + attrReqs);
            }

            ProvisioningPlan.AttributeRequest attrReq = attrReqs.get(0);
            requestMap.put("attributeOp", attrReq.getOperation());
            String opName = "provisioning_plan_op_" + attrReq.getOperation().name().toLowerCase();
            requestMap.put("attributeOpName", getMessage(opName));
            requestMap.put("attribute", attrReq.getName());

            // Mask the attribute
            requestMap.put("value", attrReq.getValue());
            Boolean isGenerate = (Boolean)attrReq.get("generatedPass");
            if ( ( null != isGenerate ) && isGenerate ) {
                requestMap.put("value", WebUtil.escapeHTML((String)attrReq.getValue(), false));
            } else {
                requestMap.put("value", "*****");
            }

            requestMap.put("comments", attrReq.getComments());

            // get the account...may have to query link to get the display
            // name and identity name
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("application.name", request.getApplication()));               
            if (null != request.getInstance()) {
                qo.add(Filter.eq("instance", request.getInstance()));
            }                                    
            qo.add(Filter.ignoreCase(Filter.eq("nativeIdentity", request.getNativeIdentity())));

            Iterator it = getContext().search(Link.class, qo, "displayName, identity.displayName");
            if (it.hasNext()) {
                Object[] row = (Object[]) it.next();
                // use the display name
                String displayName = (String) row[0]; 
                if (displayName == null || displayName.length()==0) 
                    requestMap.put("account", request.getNativeIdentity());
                else
                    requestMap.put("account", displayName);
                requestMap.put("identity", row[1]);
            } 

            summary.add(requestMap);
        }
        return summary;
    }

    /**
     * Generates a unified password policy based on the selected accounts.
     * Conflicting policies result in a PasswordPolicyException.
     * @throws GeneralException
     */
    private PasswordPolicy generateUnifiedPasswordPolicy() throws GeneralException {

        List<PasswordPolicy> passwordPolicies = getPasswordPolicies();
        PasswordPolicy unifiedPasswordPolicy = new PasswordPolicy();
        unifiedPasswordPolicy.assimilatePolicies(passwordPolicies);

        return unifiedPasswordPolicy;

    }

    /**
     * Generate a list of password policies based on the selected accounts.
     *
     * @return Collection List of PasswordPolicy
     * @exclude
     * @throws GeneralException
     */
    private List<PasswordPolicy> getPasswordPolicies() throws GeneralException {

        List<PasswordPolicy> passwordPolicies = new ArrayList<PasswordPolicy>();
        List<String> accountIds = getSelectedAccountIds();

        // Grab the password policies for all of the accounts
        PasswordPolice police = new PasswordPolice(getContext());
        for (String id : accountIds) {
            Link link = getContext().getObjectById(Link.class, id);
            PasswordPolicy policy = police.getEffectivePolicy(link);
            if (policy != null) {
                passwordPolicies.add(policy);
            }
        }

        return passwordPolicies;

    }

    /**
     * Checks the current requests for requests on the same account. These
     * are removed so the new request replaces them; never reports a
     * duplicate.
     */
    @Override
    boolean checkDuplicate(ProvisioningPlan.AccountRequest newRequest,
                    boolean throwDuplicate) throws BaseRequestBean.DuplicateRequestException {

        boolean isDuplicate = false;

        // Search through the current requests as well here.
        if ( ( null != getCurrentRequests() ) && !getCurrentRequests().isEmpty() ) {

            for (Iterator<ProvisioningPlan.AccountRequest> it = getCurrentRequests().iterator();
                            it.hasNext();) {

                // check for a duplicate now
                ProvisioningPlan.AccountRequest request = it.next();
                if (newRequest.getNativeIdentity().equals(request.getNativeIdentity()) &&
                                newRequest.getApplication().equals(request.getApplication())) {

                    // if a duplicate, overwrite the old with the new, carrying
                    // over any comments from the old request.
                    ProvisioningPlan.AttributeRequest attRequest = request.getAttributeRequest("password");
                    String comIn = attRequest.getComments();
                    if (!StringUtil.isEmpty(comIn)) {
                        newRequest.getAttributeRequest("password").setComments(comIn);
                    }

                    it.remove();
                }
            }
        }

        return isDuplicate;
    }

    /**
     * Create the ProvisioningPlan for this request, namely, retrieves a
     * parent plan from the super, and adds our parts to it.
     */
    @Override
    protected ProvisioningPlan createPlan(Identity identity, String comments, List<ProvisioningPlan.AccountRequest> requests) throws GeneralException {

        // Get the plan
        ProvisioningPlan plan = super.createPlan(identity, comments, requests);
        if (!isSelfService() && null != plan.getAccountRequests()) {
            for (ProvisioningPlan.AccountRequest acctReq : plan.getAccountRequests()) {
                if (null != acctReq.getAttributeRequests()) {
                    for (ProvisioningPlan.AttributeRequest attrReq : acctReq.getAttributeRequests()) {
                        attrReq.put("preExpire", true);
                    }
                }
            }
        }

        // Clean up the session scope
        getSessionScope().remove(ATT_PASSWORD_SYNCHRONIZED);
        getSessionScope().remove(ATT_PASSWORD_GENERATED);
        getSessionScope().remove(ATT_GENERATE_SINGLE);
        getSessionScope().remove(ATT_PASSWORD_SYNCPASS);
        return plan;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Private Methods
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Validates the requests and passwords, then submits.
     * @return String a page name, blank if there were errors
     * @throws GeneralException
     * @throws BaseRequestBean.DuplicateRequestException
     */
    public String validate() throws GeneralException, BaseRequestBean.DuplicateRequestException {

        boolean error = false;

        List<ProvisioningPlan.AccountRequest> requests = createRequests();
        if (null != requests) {
            for (ProvisioningPlan.AccountRequest request : requests ) {
                // Validate the requests are targeted to the correct identity
                if ( !getIdentityId().equals(request.getTrackingId()) ) {
                    // Generate a generic error message
                    super.addMessage(new Message(Message.Type.Error, "err_invalid_password"));
                    return "";
                }

                // Validate that the account belongs to the target identity
                QueryOptions qo = new QueryOptions();
                qo.add(Filter.eq("identity.id", getIdentityId()));
                qo.add(Filter.eq("nativeIdentity", request.getNativeIdentity()));
                int count = getContext().countObjects(Link.class, qo);
                if (count <= 0) {
                    super.addMessage(new Message(Message.Type.Error, "err_invalid_password"));
                    return "";
                }
            }
        }

        // Unless the logged in user is changing their own passwords, make sure
        // the target identity is requestable by the logged in user.
        if (!getIdentityId().equals(getLoggedInUser().getId())) {
            LCMConfigService svc = new LCMConfigService(getContext(), getLocale(), getUserTimeZone());
            String quicklinkName = (String)getSessionScope().get("lcmConfigServiceQuicklink");
            QueryOptions identityOptions = svc.getRequestableIdentityOptions(getLoggedInUser(),
                                                                             getLoggedInUserDynamicScopeNames(),
                                                                             quicklinkName, null);
            int count = 0;
            if (identityOptions != null) {
                identityOptions.add(Filter.eq("id",getIdentityId()));
                count = getContext().countObjects(Identity.class,identityOptions);
            }
            if (count < 1) {
                super.addMessage(new Message(Message.Type.Error, "err_invalid_password"));
                return "";
            }
        }


        // generated passwords are not checked here, only policy conflicts
        if (generate) {

            if ( generateSinglePassword ) {

                // Check for conflicts only for single password generation,
                // per-account generation uses each account's own policy.
                try {
                    generateUnifiedPasswordPolicy();
                    return submit();
                } catch (PasswordPolicyException ppe) {
                    // we found conflicting policies.
                    super.addMessage(new Message(Message.Type.Error, "err_conflicting_password_for_generate"));
                    return "";
                }

            } else {
                return submit();
            }

        }

        // if this is not a synchronization, validate the password
        if (!synchronize) {

            for (ProvisioningPlan.AccountRequest req : requests) {

                List<ProvisioningPlan.AttributeRequest> attrRequests = req.getAttributeRequests();

                // make sure we are modifying a password before validating
                String attName = attrRequests.get(0).getName();
                if (!"password".equals(attName)) {
                    throw new GeneralException("Password Request:  The attribute " +
                    "request to modify [" + attName + "] is invalid.");
                }

                // make sure we don't have any permissions requested
                List<ProvisioningPlan.PermissionRequest> permRequests = req.getPermissionRequests();
                if ( (null != permRequests) && !permRequests.isEmpty() ) {
                    throw new GeneralException("Password Request:  A " +
                                               "permission request is invalid.");
                }

                Application app =
                    getContext().getObjectByName(Application.class, req.getApplication());

                Identity ident = getIdentity();
                String password = attrRequests.get(0).getValueXmlAttribute();
                IdentityService idservice = new IdentityService(getContext());
                Link link = idservice.getLink(ident, app, req.getInstance(), req.getNativeIdentity(), req.getTrackingId());
                error = checkPassword(link, password);

                if (error) {
                    break;
                }

            }

        } else {

            String passwordHistory = getPasswordHistory();

            PasswordPolicy unifiedPasswordPolicy;
            try {
                unifiedPasswordPolicy = generateUnifiedPasswordPolicy();
            } catch (PasswordPolicyException ppe) {
                // we found conflicting policies.
                addMessage(new Message(Message.Type.Error,
                        "lcm_manage_passwords_sync_passwords_conflict"));
                return "";
            }

            // Check for password restrictions against live identity.
            // Lastly pass the running password history, so we cross-check against
            // all accounts chosen here.
            try {
                Identity ident = getIdentity();
                error = checkPassword(ident, unifiedPasswordPolicy, syncPassword, passwordHistory);
            } catch (PasswordPolicyException ppe) {
                error = true;
                // Add all messages
                for (Message msg : ppe.getAllMessages()) {
                    super.addMessage(msg);
                }
            }
        }
        return (error) ? "" : submit();

    }

    /**
     * Returns a comma delimited list of password histories of the selected accounts
     * @return Comma delimited list of the password histories
     * @throws GeneralException
     */
    private String getPasswordHistory() throws GeneralException {
        StringBuilder passwordHistory = new StringBuilder();

        for (String accountId : getSelectedAccountIds()) {
            Link link = getContext().getObjectById(Link.class, accountId);
            String linkPasswordHistory = link.getPasswordHistory();
            if (!Util.isNullOrEmpty(linkPasswordHistory)) {
                if (passwordHistory.length() != 0) {
                    // Split the strings with a comma
                    passwordHistory.append(",");
                }

                passwordHistory.append(linkPasswordHistory);
            }
        }

        return passwordHistory.toString();
    }

    /**
     * Returns a List of Link objects
     * @return List of Link objects
     * @throws GeneralException
     */
    private List<Link> getAccountLinks() throws GeneralException {
        List<Link> links = new ArrayList<Link>();
        for (String accountId : getSelectedAccountIds()) {
            Link link = getContext().getObjectById(Link.class, accountId);
            if (null != link) {
                links.add(link);
            }
        }
        return links;
    }

    /**
     * Check the full password restriction for an identity against the unified
     * policy, the combined password history and the selected accounts.
     *
     * Failures are reported by a thrown PasswordPolicyException.
     *
     * @param identity The live identity we are checking
     * @param passwordPolicy Unified password policy
     * @param password User input password
     * @param passwordHistory Comma separated password history.
     * @return false if no exception was thrown.
     * @throws GeneralException
     */

    private boolean checkPassword(Identity identity, PasswordPolicy passwordPolicy, String password,
            String passwordHistory) throws GeneralException {

        boolean isValid = true;

        PasswordPolice police = new PasswordPolice(getContext());
        police.checkPassword(identity, passwordPolicy, password, passwordHistory, getAccountLinks());

        return !isValid;
    }

    /**
     * Checks the link for invalid passwords.
     */
    private boolean checkPassword(Link link, String password) throws GeneralException {
        boolean error = false;

        // Check the password for the account, adding any policy messages.
        PasswordPolice police = new PasswordPolice(getContext());
        try {
            police.checkPassword(link, password);
        } catch (PasswordPolicyException ppe) {
            super.addMessage(new Message(Message.Type.Warn,
                                             "passwd_check_application_error",
                                             link.getApplicationName()));
            for ( Message msg : ppe.getAllMessages() ) {
                super.addMessage(msg);
            }
            error = true;
        }

        return error;
    }

    /**
     * Generates and submits a workflow for password change request.
     * @throws GeneralException
     * @throws BaseRequestBean.DuplicateRequestException
     */
    public String submit() throws GeneralException, BaseRequestBean.DuplicateRequestException {

        boolean success = false;

        // If we are doing a generation/synchronization, replace the current
        // requests with requests for the selected accounts. The previous
        // requests are restored if this does not succeed.
        List<ProvisioningPlan.AccountRequest> cleared = null;
        try {
            if ( ( this.generate ) || ( this.synchronize ) ) {
                try {
                    // save and clear our current requests
                    List<ProvisioningPlan.AccountRequest> current = getCurrentRequests();
                    if (null != current) {
                        cleared = new ArrayList<ProvisioningPlan.AccountRequest>(current);
                        current.clear();
                    }

                    // add the generate/sync requests
                    addRequestsToCart(createGenerateSyncRequests(), false);
                    success = true;

                } catch (BaseRequestBean.DuplicateRequestException e) {
                    // Duplicates are not permitted.
                    Message msg = e.getDuplicateMessage();
                    if (null == msg) {
                        msg = new Message(Message.Type.Error, getMessage("lcm_err_duplicate_request"));
                    }
                    addMessage(msg);
                    return null;
                }
            }

            if (super.submitRequest() == null) {
                success = false;
                return "";
            }
        } finally {
            if ( ( null != cleared ) && !success ) {
                getCurrentRequests().addAll(cleared);
            }
        }

        getSessionScope().put(ATT_PASSWORD_GENERATED, new Boolean(generate));
        getSessionScope().put(ATT_GENERATE_SINGLE, new Boolean(generateSinglePassword));
        getSessionScope().put(ATT_PASSWORD_SYNCHRONIZED, new Boolean(synchronize));
        if (null != syncPassword) {
            getSessionScope().put(ATT_PASSWORD_SYNCPASS, syncPassword);
        } else {
            getSessionScope().remove(ATT_PASSWORD_SYNCPASS);
        }
        return "summaryOfRequests";
    }

    /**
     * Get the IDs of the accounts selected for this operation. When all
     * accounts are selected, these are the accounts supporting password
     * changes minus the ids in accountIds.
     * @return A List<String> of selected account ids.
     * @throws branobex.tools.GeneralException
     */
    private List<String> getSelectedAccountIds() throws GeneralException {
        // If using all accounts, grab the link IDs for all of them
        List<String> ids = null;
        if ( selectAllAccounts ) {
            ids = new ArrayList<String>();

            // Grab list of applications available for password modification
            LinkService service = new LinkService(getContext());
            List<Link> allLinks = getIdentity().getLinks();
            for ( Link lnk : allLinks ) {
                if ( service.supportsSetPassword(lnk) ) {
                    ids.add(lnk.getId());
                }
            }

            if ((ids != null) && (accountIds != null)) {
                for (String id : accountIds) {
                    ids.remove(id);
                }
            }
        } else if (null != accountIds) {
            ids = new ArrayList<String>();

            // Only accounts linked to the target identity can be selected
            List<String> identityLinkIds = new ArrayList<String>();
            List<Link> identityLinks = getIdentity().getLinks();
            if (null != identityLinks) {
                for ( Link lnk : identityLinks ) {
                    identityLinkIds.add(lnk.getId());
                }
            }

            for (String id : accountIds) {
                if (identityLinkIds.contains(id)) {
                    ids.add(id);
                }
            }
        } else {
            ids = accountIds;
        }

        return ids;
    }

    /**
     * Generate and synchronize requests need all application accounts for
     * the selected identities at once.
     *
     * @return A List<ProvisioningPlan.AccountRequest> corresponding to the selected accounts.
     * @throws branobex.tools.GeneralException
     */
    private List<ProvisioningPlan.AccountRequest> createGenerateSyncRequests() throws GeneralException {

        List<ProvisioningPlan.AccountRequest> reqs = new ArrayList<ProvisioningPlan.AccountRequest>();

        // the password stays null when it is generated per account
        String password = null;
        if ( synchronize ) {
            password = syncPassword;
        } else if (generate && generateSinglePassword) {
            // Generate password based on a unified password policy
            PasswordPolicy policy = generateUnifiedPasswordPolicy();
            PasswordGenerator gen = new PasswordGenerator(getContext());
            password = gen.generatePassword(policy);
        }

        List<String> ids = getSelectedAccountIds();

        // Construct an AccountRequest for each chosen account.
        for ( String id : ids ) {
            ProvisioningPlan.AccountRequest req = createAccountRequest(id, password);
            reqs.add(req);
        }

        return reqs;
    }

    /**
     * Creates an account request.
     *
     * @param linkId Link ID
     * @param password The password.
     * @return ProvisioningPlan.AccountRequest
     * @throws branobex.tools.GeneralException
     */
    private ProvisioningPlan.AccountRequest createAccountRequest(String linkId, String password) throws GeneralException {

        Link link = getContext().getObjectById(Link.class, linkId);
        ProvisioningPlan.AccountRequest acctReq =
            new ProvisioningPlan.AccountRequest(ProvisioningPlan.AccountRequest.Operation.Modify,
                                                link.getApplicationName(),
                                                link.getInstance(),
                                                link.getNativeIdentity());
        acctReq.addArgument("id", Util.uuid());
        acctReq.setTrackingId(linkId);

        // Check to see if we had a password generated
        if (null==password) {
            // only per-account generation leaves the password unset
            if (!this.generate || generateSinglePassword) {
                throw new GeneralException("Expected to be generating.");
            }

            // Generate a password for this account from its effective
            // policy, or a default one if it has none.
            PasswordGenerator gen = new PasswordGenerator(getContext());
            PasswordPolice police = new PasswordPolice(getContext());
            PasswordPolicy policy = police.getEffectivePolicy(link);
            if ( policy == null ) {
                password = gen.generateDefaultPassword();
            }
            else {
                password = gen.generatePassword(link);
            }
        }

        // add an attribute request to change the password for the account
        ProvisioningPlan.AttributeRequest attrReq = new ProvisioningPlan.AttributeRequest("password",
                                                                                ProvisioningPlan.Operation.Set,
                                                                                password);
        if ( generate ) {
            attrReq.put("generatedPass", new Boolean(true));
        }

        if ( isSelfService() ) {
            String currPwd = "";
            if ( null != currentPwds ) {
                currPwd = currentPwds.get(linkId);
            }
            attrReq.put("currentPassword", currPwd);
        }
        acctReq.add(attrReq);

        return acctReq;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // NavigationHistory.Page Interface
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public String getPageTitle() {
        return getMessage("quicklink_change_passwords");
    }

    @Override
    public String getNavigationString() {
        return "managePasswords";
    }

    @Override
    public String getPageName() {
        return "Manage Passwords";
    }

    @Override
    public Object calculatePageState() {
        // Return null here to tell NavigationHistory that we don't want
        // to store state.
        return null;
    }

    @Override
    public void restorePageState(Object state) {
        // This is a no-op since we don't store any state in this page.
    }
}

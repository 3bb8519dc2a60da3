package branobex.web.lcm;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Identitizer;
import branobex.api.ObjectUtil;
import branobex.authorization.LcmActionAuthorizer;
import branobex.authorization.LcmRequestAuthorizer;
import branobex.object.Application;
import branobex.object.ColumnConfig;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.rest.LinksResource;
import branobex.service.IdentityResetService;
import branobex.service.LCMConfigService;
import branobex.service.quicklink.QuickLinkOptionsConfigService;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.BaseObjectSuggestBean;
import branobex.web.util.NavigationHistory;

/**
 * This class is the backing bean for the Manage Accounts QuicklLink.  The QuickLink
 * will request a new Manage Accounts Identity dialog that can search for any identity
 * in the system so long as they have privileges to access that identity.  The Manage
 * Accounts UI also allows a user to request new accounts on applications.  The 
 * access to the new accounts is restricted by application scopes.
 */
public class AccountsRequestBean extends BaseRequestBean
    implements NavigationHistory.Page {
	
	///////////////////////////////////////////////////////////////////////////
	//
	// MEMBER VARIABLES
	//
	///////////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(AccountsRequestBean.class);
    public static final String FLOW_CONFIG_NAME = IdentityResetService.Consts.Flows.ACCOUNTS_REQUEST_FLOW.value();
    public static final String CART_COLUMN_CONFIG = "accountsRequestCurrentRequestsCart";
    /**
     * Key returned in place of application names when auto refresh is turned off for all
     * applications.
     */
    public static final String DISABLE_AUTO_REFRESH = "disableAutoRefreshAcctStatus";
    /**
     * Name of the request parameter that getAutoRefreshLinkStatus reads the link id from.
     */
    public static final String AUTO_REFRESH_LINK_ID = "autoRefreshLinkId";

    /**
     * Id == link.id target of refresh status calcs
     */
    private String linkId;

    /**
     * JSON of result returned after calculating link status from identitizer
     */
    private String refreshStatusSummary;
    
    /**
     * Cache value for whether a user can manage existing accounts
     */
    private Boolean allowManageExistingAccount;
    
    /**
     * Cache value for whether a user can request new accounts
     */
    private Boolean allowAccountOnlyRequests;
    
    /**
     * Cached value for whether there are account only apps available. 
     */
    private Boolean accountOnlyAppsAvailable;

    ///////////////////////////////////////////////////////////////////////////
    //
    // INITIALIZATION
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor for AccountsRequestBean. This will check to make sure that the
     * user requesting has permissions to access the Manage Accounts QuickLink dialog.
     * 
     * @throws GeneralException
     */
    public AccountsRequestBean() throws GeneralException {
        super();

        // The bean authorizes itself at construction. It checks both the Manage Accounts quick
        // link action, honoring self service, and the request against the target identity, before
        // any getter or action can run.
        authorize(new LcmActionAuthorizer(QuickLink.LCM_ACTION_MANAGE_ACCOUNTS, isSelfService()),
                new LcmRequestAuthorizer(getIdentity()).setAction(QuickLink.LCM_ACTION_MANAGE_ACCOUNTS));
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // OVERRIDES
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Returns a list containing the summary of each request.
     */
    @SuppressWarnings("unchecked")
    @Override
    List<Map<String, Object>> getRequestSummary(List<ProvisioningPlan.AccountRequest> requests)
            throws GeneralException {

        List<Map<String, Object>> summaries = new ArrayList<Map<String, Object>>();
        for (ProvisioningPlan.AccountRequest request : requests) {
            // The map from toMap is the base. The keys put below override any of the same name.
            Map<String, Object> requestMap = request.toMap();
            requestMap.put("id", request.getArgument("id"));
            requestMap.put("comments", request.getComments());
            requestMap.put("opName", getMessage("provisioning_plan_op_" + request.getOperation().name().toLowerCase()));
            
            // If no existing link matches the request, use the current identity.
            String identity = null;
            String application = null;
            String instance = null;
            String account = null;
            
            // The request's tracking id is looked up as a Link id. The projected columns arrive in
            // the order used by the row indices below.
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("id", request.getTrackingId()));
            Iterator<Object []> rows = getContext().search(Link.class, qo, "identity.displayName, application.name, instance, displayName");
            // Matching on id yields at most one row, so only the first is read.
            if ( rows.hasNext() ) {
                Object[] row = rows.next();
                identity = (String)row[0];
                application = (String)row[1];
                instance = (String)row[2];
                account = (String)row[3];
            } else {
                // No existing link means the request is for a new account. The page shows the
                // current identity, the request's own application and instance, and the literal
                // "new" as the account.
                Identity id = super.getIdentity();
                if ( null != id ) {
                    identity = id.getDisplayableName();
                }
                application = request.getApplication();
                instance = request.getInstance();
                account = "new";
            }

            requestMap.put("identity", identity);
            requestMap.put("applicationName", application);
            requestMap.put("instance", instance);
            requestMap.put("account", account);
            
            summaries.add(requestMap);
        }

        return summaries;
    }

    /**
     * Returns the name of the current "flow"
     */
    @Override
    public String getFlowName() {
        return getMessage("quicklink_manage_accounts");
    }

    /**
     * Returns the name of the object config defined to support the
     * LCM Request controls
     */
    @Override
    String getFlowConfigName() {
        return FLOW_CONFIG_NAME;
    }

    /**
     * Creates the list of access requests.   When reading directly from the 
     * editform the account requests will not be in the sessionScope object.
     * When viewing the running request details the requests will be in the
     * CurrentRequests object in the session scope.
     *  
     *  @return List<AccountRequest> a list of the current account requests
     *          the user has scheduled.
     *  @throws GeneralException
     */
    @SuppressWarnings("unchecked")
    @Override
    protected List<ProvisioningPlan.AccountRequest> createRequests()
        throws GeneralException {

        List<ProvisioningPlan.AccountRequest> requests = super.createRequests();
        // If there are current requests, remove the ones that are also in the
        // newly created list so they are not duplicated when merging.
        if ( null != requests && null != getCurrentRequests() && ! getCurrentRequests().isEmpty() ) {
            // Drops session requests whose tracking id matches a newly built request, so the later
            // merge does not list them twice. Requests with a null or empty tracking id never
            // match and stay in the session list.
            Iterator<ProvisioningPlan.AccountRequest> sesReqIter = getCurrentRequests().iterator();
            while ( sesReqIter.hasNext() ) {
                ProvisioningPlan.AccountRequest sesReq = sesReqIter.next();
                for ( ProvisioningPlan.AccountRequest request : requests ) {
                    if ( ! Util.isNullOrEmpty(request.getTrackingId()) && 
                            request.getTrackingId().equals(sesReq.getTrackingId()))  {
                        sesReqIter.remove();
                    }
                }
            }
        }

        String quicklinkName = (String) getSessionScope().get("lcmConfigServiceQuicklink");
        LCMConfigService lcmService = new LCMConfigService(getContext(), getLocale(),
            getUserTimeZone(), quicklinkName);

        // Query options describing the identities the logged-in user may request for. Null means
        // there are none.
        QueryOptions idsAllowedQo = lcmService.getRequestableIdentityOptions(getLoggedInUser(), getLoggedInUserDynamicScopeNames(), quicklinkName, null);        

        // Only a page message is added here. The requests are still built and validated below.
        if(idsAllowedQo == null) {
            addMessage(new Message(Message.Type.Error, getMessage("lcm_no_access_to_requested_identity")));
        }
                
        if (null != requests) {
            
            // Only operations listed under "manageAccountsActions" in the system configuration get
            // the manage-account checks. Any other operation skips them.
            List<ProvisioningPlan.AccountRequest.Operation> allOperations = getAllManageAccountsOperations();
            
            for (ProvisioningPlan.AccountRequest request : requests) {
                Application app = request.getApplication(getContext());
                // A request whose application cannot be resolved skips both the manage-account and
                // the create validation.
                if ( null != app ) {
                    if ( allOperations.contains(request.getOperation()) ) {
                        validateManageAccountOperation(app, request, idsAllowedQo);
                    }

                    // Do we need to do additional validation for create operations
                    if ( ProvisioningPlan.AccountRequest.Operation.Create.equals(request.getOperation()) ) {
                        validateCreate(app, request);
                    }
                }
            }
        }
        
        return requests;
    }
    
    /**
     * Checks an operation on an existing account in a fixed order: the application feature, then
     * the LCM setting for Self or Subordinate, then, for others only, that the owner is an
     * identity the user may request for. The first failure throws GeneralException. When no link
     * matches, no check runs and the method returns.
     */
    private void validateManageAccountOperation(Application app, 
            ProvisioningPlan.AccountRequest request,
            QueryOptions idsAllowedQo) throws GeneralException {

        // Lookup the identity that is impacted by this request
        String requestedId = ObjectUtil.getIdentityFromLink(getContext(), app, 
                request.getInstance(), request.getNativeIdentity());
        if ( log.isDebugEnabled() ) {
            log.debug("Checking request for identity " + requestedId +
                    " on " + request.getOperation() + " operation for application " + app.getName());
        }

        // A null owner means no existing link matches the request's application, instance and
        // native identity, so nothing is checked.
        if (null != requestedId) {
            if (!checkFeatureEnabledForOperation(request.getOperation(), app)) {
                String errorMsg = "Operation " + request.getOperation() + " is not supported by features of application " +  app.getName();
                if (log.isErrorEnabled()) {
                    log.error(errorMsg);
                }

                throw new GeneralException(new Message(Message.Type.Error, getMessage("lcm_manage_accounts_error_op_unsupported_app", app.getName())));

            }
            // Self versus subordinate is decided by the owner of the account's link, not by the
            // identity chosen on the page. A request on the user's own link is checked against the
            // "Self" configuration keys.
            boolean isSelfRequest = requestedId.equals(getLoggedInUser().getId());
            String target = isSelfRequest ? "Self" : "Subordinate";

            if (!checkOperationEnabled(request.getOperation(), target)) {
                String errorMsg = "Operation " + request.getOperation() + " is not supported by LCM configuration for the target " +  target;
                if (log.isErrorEnabled()) {
                    log.error(errorMsg);
                }
                throw new GeneralException(new Message(Message.Type.Error, getMessage("lcm_manage_accounts_error_op_unsupported_target")));
            }
            
            // If this is a self service request, the user has access.
            if (isSelfRequest) {
                if (log.isDebugEnabled()) {
                    log.debug("Logged-in user " + getLoggedInUser() + 
                        " has access to request: " + 
                        "app: [" + app.getName() + "] " + 
                        "nativeIdentity: [" + request.getNativeIdentity() + "] " + 
                        "instance: [" + request.getInstance() + "]");
                }
            }
            else {
                if (log.isDebugEnabled()) {
                    log.debug("Checking to see if the logged-in user can make this request for identity: " + requestedId + "...");
                }

                // Narrows the allowed-identities query to this single owner, so a count of zero
                // means the owner is outside what the logged-in user may request for.
                if (null != idsAllowedQo) {
                    idsAllowedQo.add(Filter.eq("id", requestedId));
                }

                // The requested identity must be among the identities the user may request for
                if(null == idsAllowedQo || 0 == getContext().countObjects(Identity.class, idsAllowedQo)) {
                    String errorMsg = "Logged in identity: " + getLoggedInUser().getId() + " does not have access to identity: " + requestedId;
                    if (log.isErrorEnabled()) {
                        log.error(errorMsg);
                    }

                    throw new GeneralException(new Message(Message.Type.Error, getMessage("lcm_no_access_to_requested_identity")));
                }
                else {
                   if (log.isDebugEnabled()) {
                       log.debug("Logged-in user " + getLoggedInUser() + 
                               " has access to request: " + 
                               "app: [" + app.getName() + "] " + 
                               "nativeIdentity: [" + request.getNativeIdentity() + "] " + 
                               "instance: [" + request.getInstance() + "]");
                   }
                }
            }
        }
    }
    
    /**
     * A new-account request is valid only when its application passes the account-only application
     * filter for the current identity. Otherwise an error message is added to the page and a
     * GeneralException is thrown, so both the page and the caller see the failure.
     */
    @SuppressWarnings("unchecked")
    private void validateCreate(Application app, ProvisioningPlan.AccountRequest request)
        throws GeneralException {
        if ( log.isDebugEnabled() ) {
            log.debug("Checking to see if the request for new account on app " + app.getName() + " is valid...");
        }
        BaseObjectSuggestBean suggest = new BaseObjectSuggestBean();
        Filter f = 
            suggest.getLCMAccountOnlyAppFilter( getIdentityId() );
        
        QueryOptions qo = new QueryOptions();
        
        qo.add(f);
        // Adds this application's id to the account-only filter. A count above zero means this
        // application is among those allowed.
        qo.add(Filter.eq("id", app.getId()));

        int cnt = getContext().countObjects(Application.class,qo);
        
        boolean validRequest = (cnt > 0);
        
        if ( validRequest ) {
            if (log.isDebugEnabled()) {
                log.debug("Request for new account on app " + app.getName() + " is valid.");
            }
            Identity identity = getIdentity();
            Link link = identity.getLink(app);
            // If there already is an account on the app pass a special 
            // argument so the compiler will select a unique instance
            if ( null != link ) {
                // The flag value is the string "true", not a Boolean.
                request.put("forceNewAccount", "true");
            }
        } else {
            String errorMsg = "Logged in identity: " + getLoggedInUser().getId() + " may not request this new account.";
            if (log.isErrorEnabled()) {
                log.error(errorMsg);
            }
            addMessage(new Message(Message.Type.Error, 
                    getMessage("lcm_no_access_to_requested_identity")));
            throw new GeneralException(errorMsg);
        }
    }

    /**
     * Gets a list of columns to be displayed in the cart.
     *
     * @return List of ColumnConfig objects.
     * @throws GeneralException
     */
    @Override
    public List<ColumnConfig> getColumns() throws GeneralException {
        List<ColumnConfig> columns = super.getColumns();

        boolean canManage = isAllowManageExistingAccounts();
        
        // If the user does not have the ability to manage existing accounts on the identity,
        // remove the id column.
        if ( !canManage ) {
            // Removal works on a copy, so the list returned by the superclass is left as it was.
            columns = new ArrayList<ColumnConfig>(columns);
            Iterator<ColumnConfig>  it = columns.iterator();
            while ( it.hasNext() ) {
                ColumnConfig col = it.next();
                if ( "id".equals(col.getProperty()) ) {
                    it.remove();
                    // Only the first column whose property is "id" is removed.
                    break;
                }
            }
        }

        return columns;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // REQUEST ACTIONS
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Action method to refresh the account status for a logged on user.
     *
     * @return empty string
     * @throws GeneralException
     */
    @SuppressWarnings("unchecked")
    public String refreshLinkStatus() throws GeneralException {
        Identitizer identitizer = new Identitizer(getContext());
        // The link id comes from the page through setLinkId.
        Link link = getContext().getObject(Link.class, this.linkId);
        // A link that does not belong to the current identity is treated as absent. Nothing is
        // refreshed or saved, and the status below is calculated for a null link.
        if (!isLinkOfIdentity(link)) {
            link = null;
        }
        if (link != null && getIdentity() != null) {
            Application app = link.getApplication();
            if (!checkRefreshEnabled(app)) {
                String errorMsg = "Account refresh is not supported by features of application " + app.getName();
                if (log.isErrorEnabled()) {
                    log.error(errorMsg);
                }
                throw new GeneralException(new Message(Message.Type.Error, getMessage("lcm_manage_accounts_error_op_unsupported_app", app.getName())));
            }
            // Limiting the sources to the link's own application means the status refresh touches
            // only that application.
            identitizer.setSources(Arrays.asList(app));
            identitizer.refreshStatus(getIdentity(), link);
            if( link.getApplication() != null ) {
                // The link is saved and committed only while it still has an application after the
                // refresh.
                this.getContext().saveObject(link);
                this.getContext().commitTransaction();
            }
        }

        // The result is built even when no link was refreshed. Its "id" echoes the requested id,
        // not a looked-up one.
        Map result = new HashMap();
        result.put("id", this.linkId);
        Configuration config = getContext().getObject(Configuration.class, "SystemConfiguration");
        LinksResource.calculateDecisions(link, result, config);
        LinksResource.calculateStatus(link, result, getLocale(), getUserTimeZone());
        JSONSerializer serializer = new JSONSerializer();
        // The JSON is kept in refreshStatusSummary for the page to read. The action itself returns
        // an empty outcome.
        refreshStatusSummary = serializer.serialize(result);

        return "";
    }

    /**
     * When autoRefresh is triggered after performing the request, the controller will also
     * pass the linkId. In order to show statuses with proper AppName, use parameter autoRefreshLinkId.
     *
     * @return JSON string of the refreshed account status
     * @throws GeneralException
     */
    @SuppressWarnings("unchecked")
    public String getAutoRefreshLinkStatus() throws GeneralException {
        String autoRefreshLinkId = null;
        // Same steps as refreshLinkStatus, but the link id comes from the "autoRefreshLinkId"
        // request parameter, and the JSON is returned instead of stored.
        autoRefreshLinkId = getRequestParameter(AUTO_REFRESH_LINK_ID);
        Identitizer identitizer = new Identitizer(getContext());
        Link link = getContext().getObject(Link.class, autoRefreshLinkId);
        if (!isLinkOfIdentity(link)) {
            link = null;
        }
        if (link != null && getIdentity() != null) {
            Application app = link.getApplication();
            if (!checkRefreshEnabled(app)) {
                String errorMsg = "Account refresh is not supported by features of application " + app.getName();
                if (log.isErrorEnabled()) {
                    log.error(errorMsg);
                }
                throw new GeneralException(new Message(Message.Type.Error, getMessage("lcm_manage_accounts_error_op_unsupported_app", app.getName())));
            }

            identitizer.setSources(Arrays.asList(app));
            identitizer.refreshStatus(getIdentity(), link);
            if ( link.getApplication() != null ) {
                this.getContext().saveObject(link);
                this.getContext().commitTransaction();
            }
        }

        Map result = new HashMap();
        result.put("id", autoRefreshLinkId);
        Configuration config = getContext().getObject(Configuration.class, "SystemConfiguration");
        LinksResource.calculateDecisions(link, result, config);
        LinksResource.calculateStatus(link, result, getLocale(), getUserTimeZone());
        JSONSerializer serializer = new JSONSerializer();
        return serializer.serialize(result);
    }

    /**
     * @return a JSON string list of the names of the applications 
     *         lacking enable/disable/unlock capabilities or the key to disable auto
     *         refresh functionality.
     * @throws GeneralException
     */
    public String getDisableAutoRefreshAccountStatusApps() throws GeneralException {

        List<String> lstResult = new ArrayList<String>();
        final Configuration config = getContext().getObject(Configuration.class, "SystemConfiguration");
        final List configDisabledAppsForAutoRefresh = config.getList("manageAccountsDisableAutoRefreshStatus");
        // "All Applications" disables auto refresh only when it is the single entry in the list.
        // Alongside other entries it is compared against application ids like any other value.
        if (Util.size(configDisabledAppsForAutoRefresh) == 1 && configDisabledAppsForAutoRefresh.contains("All Applications")){
            lstResult.add(DISABLE_AUTO_REFRESH);
        } 

        // When auto refresh is disabled entirely, the result is just the DISABLE_AUTO_REFRESH key
        // and no application names.
        if(!lstResult.contains(DISABLE_AUTO_REFRESH)) {
            Identity identity = super.getIdentity();
            if ( identity != null ) {
                for (Link link : Util.iterate(identity.getLinks())) {
                    Application app = link.getApplication();
                    // An application is listed when its id is configured, when it supports neither
                    // ENABLE nor UNLOCK, or when it has NO_RANDOM_ACCESS. For example, an
                    // application that supports UNLOCK only and has random access is not listed.
                    if ((configDisabledAppsForAutoRefresh != null && configDisabledAppsForAutoRefresh.contains(app.getId())) || 
                            (!app.supportsFeature(Application.Feature.ENABLE) && !app.supportsFeature(Application.Feature.UNLOCK)) || app.supportsFeature(Application.Feature.NO_RANDOM_ACCESS)) {
                        lstResult.add(app.getName());
                    }
                }
            }
        }
        return new JSONSerializer().exclude("*.class").deepSerialize(lstResult);
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getRefreshStatusSummary() {
        return refreshStatusSummary;
    }

    public void setRefreshStatusSummary(String refreshStatusSummary) {
        this.refreshStatusSummary = refreshStatusSummary;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // GET METHODS
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Returns a boolean value that indicates if the current identity 
     * allows requests to create new accounts
     * 
     * @return boolean Value that indicates if the current identity allows the request to create
     *          new accounts.
     * @throws GeneralException
     */
    public boolean isAllowAccountOnlyRequests() throws GeneralException {
        // A null Boolean means not yet computed. The value is then cached for the life of this
        // bean instance.
        if ( null == allowAccountOnlyRequests ) {
            QuickLinkOptionsConfigService svc = new QuickLinkOptionsConfigService(getContext());
            allowAccountOnlyRequests = svc.isRequestControlOptionEnabled(getLoggedInUser(),
                    getLoggedInUserDynamicScopeNames(), null, QuickLink.LCM_ACTION_MANAGE_ACCOUNTS,
                    "allowAccountOnlyRequests", isSelfService() );            
        }
        return allowAccountOnlyRequests.booleanValue();
    }

    /**
     * Returns a boolean value that indicates if the current identity allows
     * managing of existing accounts.
     * 
     * @return boolean Value that indicates if the current identity allows the manage of
     *          existing accounts.
     * @throws GeneralException
     */
    public boolean isAllowManageExistingAccounts() throws GeneralException {
        // Cached the same way as allowAccountOnlyRequests. getColumns and getPageInfo both read
        // it.
        if ( null == allowManageExistingAccount ) {
            QuickLinkOptionsConfigService svc = new QuickLinkOptionsConfigService(getContext());
            allowManageExistingAccount = svc.isRequestControlOptionEnabled(getLoggedInUser(),
                    getLoggedInUserDynamicScopeNames(), null, QuickLink.LCM_ACTION_MANAGE_ACCOUNTS,
                    "allowManageExistingAccounts", isSelfService() );
        }
        return allowManageExistingAccount.booleanValue();
    }

    /**
     * Returns a boolean value that indicates if there are applications
     * that can be requested to create new accounts on.
     * 
     * @return boolean Value that indicates if there any account only apps
     *          available for this request.
     * @throws GeneralException
     */
    @SuppressWarnings("unchecked")
    public boolean isAccountOnlyAppsAvailable() throws GeneralException {
        if ( null == accountOnlyAppsAvailable ) {    
            // Uses the same account-only application filter as validateCreate, without the
            // single-application restriction.
            BaseObjectSuggestBean suggest = new BaseObjectSuggestBean();
            Filter f = 
                suggest.getLCMAccountOnlyAppFilter( getIdentityId() );
            
            QueryOptions qo = new QueryOptions();
            
            qo.add(f);
     
            int cnt = getContext().countObjects(Application.class,qo);
            
            accountOnlyAppsAvailable = cnt > 0;
        }
        return accountOnlyAppsAvailable.booleanValue();
    }

    /**
     * Returns the page instructions based on the request controls for this
     * flow.
     * 
     * @return String Page instructions for this flow.
     */
    public String getPageInfo() throws GeneralException {
        // A disallowed option contributes an empty string, so with both false the info message
        // gets two empty fragments.
        String existingInfo = ( isAllowManageExistingAccounts() ) ? getMessage("lcm_manage_accounts_manage_existing_info") : "";
        String newAcctInfo = ( isAllowAccountOnlyRequests() ) ? getMessage("lcm_manage_accounts_request_new_info") : "";
        return getMessage("lcm_manage_accounts_info",existingInfo, newAcctInfo);
    }
    
    /**
     * This method will return the Add menu options in the form
     * of a JSON string.
     * 
     * @return JSON string of the add menu.
     */
    public String getOperationsJSON() throws GeneralException {
        List<ProvisioningPlan.AccountRequest.Operation> operations = getOperations();
        List<Map<String, Object>> actionList = new ArrayList<Map<String, Object>>(); 

        if ( operations != null ) {
            for ( ProvisioningPlan.AccountRequest.Operation op : operations ) {
                Map<String, Object> operation = new HashMap<String, Object>(); 
                operation.put("operation", op.name());
                operation.put("selected", false);
                // The icon name is "lcm" followed by the operation name, for example "lcmUnlock".
                operation.put("icon", "lcm" + op.name());
                actionList.add(operation);
            }
        }
        
        return new JSONSerializer().exclude("*.class").deepSerialize(actionList);
    }
    
    @SuppressWarnings("unchecked")
    public List<ProvisioningPlan.AccountRequest.Operation> getOperations()
        throws GeneralException {

        // All of the operations to be supported by this dialog.
        List<ProvisioningPlan.AccountRequest.Operation> operations = getAllManageAccountsOperations();
        
        // Check the system configuration and filter out any operations not supported.
        // 
        // There are two scopes for each operation:
        //  "Self" - Support for this operation by the logged-in user upon 
        //  their self.   
        //
        //   "Subordinate" - Support for this operation by the logged-in 
        //      user upon another identity.
        //
        // The configuration keys are in the format
        //  "manageAccounts<operation name><scope>Enabled". 
        //
        // e.g. "manageAccountsUnlockSelfEnabled"
        // 
        String target = "Subordinate";
        // "Self" applies when no identity is selected or the selected identity is the logged-in
        // user. Otherwise "Subordinate" applies.
        if ( ( getIdentityId() == null) ||
                identityId.equals(getLoggedInUser().getId()) ) {
            target = "Self";   
        }

        List<ProvisioningPlan.AccountRequest.Operation> enabledOperations = new ArrayList<ProvisioningPlan.AccountRequest.Operation>();
        if ( operations != null ) {
            for ( ProvisioningPlan.AccountRequest.Operation op : operations  ) {
                String key = "manageAccounts" + op.name() + target + "Enabled";
                
                // Only operations whose configuration key is enabled for the target are offered.
                // The order of the configured list is kept.
                if ( checkOperationEnabled( op, target) ) {
                    enabledOperations.add(op);
                }
            }
        }

        return enabledOperations;
    }
    
    /**
     * Returns boolean value reflecting if the workflow is configured to
     * allow a population search
     * 
     * @return boolean indicating whether or not identity search is allowed
     * @throws GeneralException
     */
    public boolean isAllowPopulationSearch() throws GeneralException {
        return isAllowSearch("allowPopulationSearch");
    }
    
    /**
     * Returns boolean value reflecting if the workflow is configured to
     * allow an identity search
     * 
     * @return boolean indicating whether or not identity search is allowed
     * @throws GeneralException
     */
    public boolean isAllowIdentitiesSearch() throws GeneralException {
        return isAllowSearch("allowIdentitySearch");
    }
    
    /**
     * Returns boolean value reflecting if the workflow is configured to
     * allow a search based on the configuration setting passed to the method
     * e.g. allowPopulationSearch or allowIdentitySearch
     * 
     * @param cfgKey String containing the configuration key name for the workflow
     * @return boolean indicating whether or not identity search is allowed
     * @throws GeneralException
     */
    public boolean isAllowSearch(String cfgKey) throws GeneralException {
        // The search is allowed when the configuration key is absent.
        boolean allow = getContext().getConfiguration().getBoolean(cfgKey, true);
        // If the configuration allows it, the logged-in user must also be
        // allowed to request for others
        if ( allow ) {
            LCMConfigService svc = new LCMConfigService(getContext());
            allow = svc.canRequestForOthers(getLoggedInUser(), getLoggedInUserDynamicScopeNames());
        }
        
        return allow;
    }   
    
    /**
     * Returns a list of all of the manage accounts operations supported by this
     * page from the system configuration.
     * 
     * @return List if operations
     * @throws GeneralException
     */
    @SuppressWarnings("unchecked")
    private List<ProvisioningPlan.AccountRequest.Operation> getAllManageAccountsOperations()
        throws GeneralException {
        
        Configuration config =
                getContext().getObjectByName(Configuration.class, "SystemConfiguration");
        
        // The system configuration stores the operations by name.
        List<ProvisioningPlan.AccountRequest.Operation> operations = new ArrayList<ProvisioningPlan.AccountRequest.Operation>();
        for (Object op : Util.iterate((List<Object>) config.getList("manageAccountsActions"))) {
            operations.add(ProvisioningPlan.AccountRequest.Operation.valueOf(op.toString()));
        }
        return operations;
    }
    
    /**
     * Returns true if the operation is enabled for the indicated scope.
     * 
     * @param operation ProvisioningPlan.AccountRequest.Operation to check for support 
     * @param target string describing the scope ("Self" or "Subordinate")
     * @return boolean true if the operation is enabled for the indicated target
     * @throws GeneralException
     */
    private boolean checkOperationEnabled(ProvisioningPlan.AccountRequest.Operation operation, String target)
    throws GeneralException {
        
        // For example, Disable with target "Subordinate" gives
        // "manageAccountsDisableSubordinateEnabled".
        String key = "manageAccounts" 
            + operation.name() 
            + target
            + "Enabled";
        
        Configuration config =
                getContext().getObjectByName(Configuration.class, "SystemConfiguration");
        
        return config.getBoolean(key);
    }
    
    /**
     * Returns true if the application supports the feature required for this
     * operation (e.g. Enable Account op maps to enable feature).
     * 
     * @param operation ProvisioningPlan.AccountRequest.Operation to check for support in application
     * @param application Branobex.object.Application to determine if operation is supported
     * @return boolean true if the application supports the requested operation.
     */
    private boolean checkFeatureEnabledForOperation(ProvisioningPlan.AccountRequest.Operation operation, Application application) {
        boolean enabled = false;
        
        // Delete needs no application feature. Enable and Disable share the ENABLE feature, and
        // any operation not named here is reported as unsupported.
        if ( ProvisioningPlan.AccountRequest.Operation.Delete.equals(operation) ) {
            // No support for Delete feature
            enabled = true;
        } else if ( ProvisioningPlan.AccountRequest.Operation.Disable.equals(operation) ||
                ProvisioningPlan.AccountRequest.Operation.Enable.equals(operation) ) {
            enabled = application.supportsFeature(Application.Feature.ENABLE);
        } else if ( ProvisioningPlan.AccountRequest.Operation.Unlock.equals(operation) ) {
            enabled = application.supportsFeature(Application.Feature.UNLOCK);
        } 

        return enabled;
    }

    /**
     * Returns true if the link is one of the links of the current identity.
     */
    private boolean isLinkOfIdentity(Link link) throws GeneralException {
        Identity identity = getIdentity();
        if (link == null || identity == null || link.getId() == null) {
            return false;
        }
        // Links are compared by id rather than by object, since the link was loaded separately
        // from the identity's list.
        for (Link identityLink : Util.iterate(identity.getLinks())) {
            if (link.getId().equals(identityLink.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the application supports the all the features required for
     * application status refresh.
     *
     * @param application Branobex.object.Application to determine if refresh is supported
     * @return boolean
     */
    private boolean checkRefreshEnabled(Application application) {
        boolean supported = false;
        // A null application is reported as not refreshable. ENABLE and UNLOCK are not checked
        // here, only NO_RANDOM_ACCESS.
        if (application != null) {
            // Currently we are restricting random access override from auto-refresh of status..
            supported = !application.supportsFeature(Application.Feature.NO_RANDOM_ACCESS);
        }

        return supported;
    }

    /**
     * Returns the page title for the MA QuickLink.
     */
    @Override
    public String getPageTitle() {
        return getMessage("quicklink_manage_accounts");
    }

    /**
     * Returns the page name that will be placed into the back
     * button breadcrumb along with the message key from the getNavigationString
     */
    @Override
    public String getPageName() {
        return "Manage Accounts";
    }

    /**
     * Returns the navigation string for the accounts request page.
     */
    @Override
    public String getNavigationString() {
        return "manageAccounts";
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // NAVIGATION HISTORY METHODS
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Returns state objects used to rebuild the bookmarkable page.
     */
    @Override
    public Object calculatePageState() {

        // No additional state information.
        Object state = null;

        // This page keeps no state for bookmarking, so null is returned and restorePageState has
        // nothing to restore.
        return state;
    }

    /**
     * Restore the state of the bookmarkable page.
     */
    @Override
    public void restorePageState(Object state) {
        
        // No additional state information to restore.        
    }
}

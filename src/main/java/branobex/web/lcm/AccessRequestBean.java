/*
 * Backs the request-access page, where a user puts role and entitlement requests into a cart for
 * one or more identities and then moves on to the summary page. The constructor authorizes the
 * action and caches whether roles and entitlements may be requested. addRequest builds account
 * requests through createRequests, which attaches account info parsed from accountInfosJSON, and
 * pushes them into the session cart; submit checks the cart before navigating. For each identity,
 * createPlan filters already assigned roles in bulk mode, resolves account info onto requests,
 * turns "new" accounts into create operations and answers provisioning-target account selections.
 * getRequestSummary builds the row maps for the summary grid, and getDeepFiltersJson turns request
 * parameters into the search-dialog filters and flags that getDeepFiltersFlagJson later
 * serializes.
 */
package branobex.web.lcm;

import flexjson.JSONSerializer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.EntitlementDescriber;
import branobex.api.Explanator;
import branobex.api.Localizer;
import branobex.api.ManagedAttributer;
import branobex.authorization.LcmActionAuthorizer;
import branobex.authorization.LcmRequestAuthorizer;
import branobex.object.AccessRequestAccountInfo;
import branobex.object.AccountSelection;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.ColumnConfig;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningTarget;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.object.RoleAssignment;
import branobex.object.RoleTypeDefinition;
import branobex.object.BranoBexObject;
import branobex.provisioning.PlanUtil;
import branobex.service.LCMConfigService;
import branobex.service.LinksService;
import branobex.service.quicklink.QuickLinkOptionsConfigService;
import branobex.tools.GeneralException;
import branobex.tools.JSONDeserializerFactory;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.web.extjs.GridField;
import branobex.web.identity.RoleAssignmentUtil;
import branobex.web.modeler.RoleConfig;
import branobex.web.util.NavigationHistory;
import branobex.web.util.WebUtil;

/**
 * Bean for requesting roles and entitlements.
 */
public class AccessRequestBean extends BaseRequestBean 
    implements NavigationHistory.Page {

    /**
     * Logger.
     */
    private static final Log log = LogFactory.getLog(AccessRequestBean.class);
    
    /**
     * Role attributes request attribute.
     */
    public static final String ATT_ROLE_ATTRIBUTES = "roleAttributes";

    /**
     * Entitlement attributes request attribute.
     */
    public static final String ATT_ENTITLEMENT_ATTRIBUTES = "entitlementAttributes";

    /**
     * The name of the LCM flow.
     */
    public static final String FLOW_CONFIG_NAME = "AccessRequest";
    
    /** Grid state id for the current access grid. */
    private static final String CURRENT_ACCESS_GRID_STATE_ID = "currentAccessGridState";

    /**
     * Argument key that holds account info on an account request. Role requests carry the whole
     * deserialized list under it, while other requests carry a map from identity id to the single
     * matching account info.
     */
    public static final String ARG_ACCOUNT_INFO_MAP = "accountInfoMap";
    /**
     * Comma-separated account-info ids sent with a non-role request. createRequests resolves them
     * into the ARG_ACCOUNT_INFO_MAP map and then removes this argument.
     */
    private static final String ARG_ACCOUNT_INFO_IDS = "accountInfoIds";
    /**
     * Attribute-request argument that names the role permitting the request;
     * filterPermittedRequests compares it with the names of roles dropped as already assigned.
     */
    private static final String ARG_PERMITTED_BY = "permittedBy";
    
    // filter keywords    
    private final static String FILTER_KEYWORD = "filterKeyword";
    
    /**
     * Request parameter names that getDeepFiltersJson recognizes by exact match before it tries
     * any of the prefix patterns below.
     */
    private final static String FILTER_ENTITLEMENT_APPLICATION = "filterEntitlementApplication";
    private final static String FILTER_ENTITLEMENT_ATTRIBUTE = "filterEntitlementAttribute";
    private final static String FILTER_ENTITLEMENT_ENTITLEMENT = "filterEntitlementEntitlement";
    private final static String FILTER_ENTITLEMENT_OWNER = "filterEntitlementOwner";
    private final static String FILTER_POPULATION_MANAGER = "filterPopulationManager";
    private final static String FILTER_IDENTITY = "filterIdentity";    
    /**
     * Prefixes for column filters. The rest of the parameter name after the prefix becomes the
     * suffix of the deep filter key, so "filterEntitlementValue" yields "q_Value".
     */
    private final static String PATTERN_FILTER_ROLE = "filterRole";
    private final static String PATTERN_FILTER_ENTITLEMENT = "filterEntitlement";
    private final static String PATTERN_FILTER_POPULATION = "filterPopulation";
    
    // filter keywords mapped to datasource keywords
    private final static String FILTER_KEYWORD_MAPKEY = "query";
    
    /**
     * Keys written into deepFilters for the matching request parameters, in the form the search
     * datasource reads.
     */
    private final static String FILTER_ENTITLEMENT_APPLICATION_MAPKEY = "applicationIds";
    private final static String FILTER_ENTITLEMENT_ATTRIBUTE_MAPKEY = "attributes";
    private final static String FILTER_ENTITLEMENT_ENTITLEMENT_MAPKEY = "value";
    private final static String FILTER_ENTITLEMENT_OWNER_MAPKEY = "ownerId";
    /**
     * Prefix for column query filters; population filters add "Identity." so the column is read
     * from the identity, for example "q_Identity.department".
     */
    private final static String FILTER_FILTER = "q_";
    private final static String FILTER_FILTER_PATTERN_POPULATION = "q_Identity.";
    private final static String FILTER_POPULATION_MANAGER_MAPKEY = "q_Identity.manager.id";
    private final static String FILTER_IDENTITY_MAPKEY = "identityIds";
        
    // filter flag keys    
    private final static String FILTER_FLAG_KEYWORD_KEY = "keywordSearch";
    /**
     * Keys in filterFlags that tell the search dialog which kind of search the deep filters belong
     * to; several parameters can set the same flag.
     */
    private final static String FILTER_FLAG_ENTITLEMENT_KEY = "entitlementFilter";
    private final static String FILTER_FLAG_SEARCHPOPULATION_KEY = "searchByPopulation";
    private final static String FILTER_FLAG_SEARCHIDENTITY_KEY = "searchByIdentity";
    private final static String FILTER_FLAG_ROLE_KEY = "roleFilter";
    
    // holds deep filters to be passed to search dialog
    Map<String, Object> deepFilters;
    /**
     * Both maps are null until getDeepFiltersJson replaces them with new maps on each call, so
     * putFilters and getDeepFiltersFlagJson depend on that call having run first.
     */
    Map<String, Object> filterFlags;


    /**
     * JSON of the role, entitlement and identity search attributes.
     */
    String attributes;

    /**
     * Grid columns from the view used to generate the current assignments grid column model.
     */
    List<ColumnConfig> assignedGridColumns;

    /**
     * True if access requests of the Role object type are enabled.
     */
    boolean rolesEnabled;
    
    /**
     * True if access requests of the Entitlement object type are enabled.
     */
    boolean entitlementsEnabled;
    
    /**
     * JSON array of account infos bound from the page. null or exactly "[]" both mean none, and
     * getAccountInfoList then returns null.
     */
    String accountInfosJSON;

    /**
     * List of ids of applications passed as a filter to dataset call.
     */
    List<String> appIds;

    /**
     * Constructor.
     */
    public AccessRequestBean() throws GeneralException {
        super();
        // The filter maps stay null here; they are built only when the page asks for the deep
        // filters JSON.
        deepFilters = null;
        filterFlags = null;
        // The request-access action is authorized for the logged-in user first, passing whether
        // this is a self-service request.
        this.authorize(new LcmActionAuthorizer(QuickLink.LCM_ACTION_REQUEST_ACCESS, isSelfService()));

        // A second, identity-specific authorization runs only when a target identity is already
        // set on the bean.
        Identity currentIdentity = getIdentity();
        if (currentIdentity != null) {
            this.authorize(new LcmRequestAuthorizer(currentIdentity).
                    setAction(QuickLink.LCM_ACTION_REQUEST_ACCESS));
        }

        // Both flags are read from the quick-link request-control options "allowRequestRoles" and
        // "allowRequestEntitlements" for the logged-in user and their dynamic scopes.
        QuickLinkOptionsConfigService svc = new QuickLinkOptionsConfigService(getContext());
        try {
            this.rolesEnabled = svc.isRequestControlOptionEnabled(getLoggedInUser(),
                    getLoggedInUserDynamicScopeNames(),
                    QuickLink.LCM_ACTION_REQUEST_ACCESS, 
                    "allowRequestRoles",
                    isSelfService());
            this.entitlementsEnabled = svc.isRequestControlOptionEnabled(getLoggedInUser(),
                    getLoggedInUserDynamicScopeNames(),
                    QuickLink.LCM_ACTION_REQUEST_ACCESS, 
                    "allowRequestEntitlements",
                    isSelfService());
        } catch (GeneralException ge) {
            // On failure the exception is only logged and the bean is still built; any flag not
            // yet assigned keeps its default false, which also hides the matching filters in
            // getDeepFiltersJson.
            log.warn("Unable to determine if roles/entitlements are enabled due to exception: " + ge.getMessage());
        }

    }

    @Override
    public String getDefaultAction() {
        return QuickLink.LCM_ACTION_REQUEST_ACCESS;
    }

    @Override
    public String getFlowName() {
        return getMessage("quicklink_request_access");
    }

    @Override
    String getFlowConfigName() {
        return FLOW_CONFIG_NAME;
    }

    /**
     * Method to be used when transferring the grid store to JSON where 
     * it will be used to create a grid store dynamically.
     * 
     * Merges the role column configuration with the entitlement column
     * configuration, removing duplicates based on the column dataIndex value.
     */
    public String getListStoreFieldsJSON() throws GeneralException {
        // Both UI-config entries must be present, since size() is called on each list; role
        // columns are added before entitlement columns.
        List roleCols = (List) getUIConfig().getAttributes().get(RolesRequestBean.class.getName() + "_search");
        List entitlementCols = (List) getUIConfig().getAttributes().get(EntitlementsRequestBean.class.getName() + "_search");
        List<ColumnConfig> columnConfigs = new ArrayList<ColumnConfig>(roleCols.size() + entitlementCols.size());
        columnConfigs.addAll(roleCols);
        columnConfigs.addAll(entitlementCols);
        
        // Keyed by dataIndex, so a column present in both lists yields one field, and the first
        // occurrence wins. For example, role columns [name, owner] and entitlement columns [name,
        // application] give three fields: name, owner, application.
        Map<String,GridField> merged = new HashMap<String,GridField>();
        
        for(ColumnConfig config : columnConfigs) {
            if (!merged.containsKey(config.getDataIndex())) {
                merged.put(config.getDataIndex(), new GridField(config.getDataIndex()));
            }
        }
        
        // Only the GridField objects are serialized, and their order follows the HashMap, not the
        // column order in the configuration.
        return new JSONSerializer().exclude("*.class").deepSerialize(merged.values());

    }
    
    /**
     * Add a request to the cart with the specified attributes.
     */
    public String addRequest() {

        try {
            // createRequests also stores its result in createdRequests, so the log lines below
            // show the same list; a null result leaves the cart unchanged.
            this.createdRequests = createRequests();
            if (this.createdRequests != null) {
                log.info("Requests: " + this.createdRequests);
                addRequestsToCart(this.createdRequests, false);

                // Push updated list of requests into session
                getSessionScope().put("baseRequestRequests", this.currentRequests);
                this.saveRequestClass();
            }  
        } catch (GeneralException ge) {
            // A GeneralException is only logged with its stack trace; nothing is shown to the user
            // and the empty outcome is still returned.
            if ( log.isWarnEnabled() ) 
                log.warn("Exception while adding request: " + ge.getMessage(), ge);
        } catch (DuplicateRequestException de) {
            // Adding a request already in the cart is logged at info level only and does not count
            // as an error.
            if ( log.isInfoEnabled() ) 
                log.info("Attempting to add duplicate request: " + this.createdRequests, de);
        }

        return "";
        
    }
    
    /**
     * Validates the cart and, if it passes, records this page in the navigation history and
     * returns the "summaryOfRequests" outcome.
     */
    public String submit() {
        
        // An empty cart stops here with a warning, before any remove-request validation runs.
        if ( getCurrentRequests().size() == 0 ) {
            addMessage(Message.warn("lcm_request_empty_cart"));
            return "";
        }
        
        // Check remove access requests.  If it's invalid then add an error and
        // return to the request page.
        if (!validateRemoveRequests()) {
            // Remove requests that fail validation keep the user on this page with an error
            // message.
            addMessage(Message.error("lcm_request_invalid_remove_requests"));
            return "";
        }
        
        // The request class is saved and the page stored in history only after both checks pass,
        // so the summary page can navigate back here.
        this.saveRequestClass();
        NavigationHistory.getInstance().saveHistory(this);
        
        return "summaryOfRequests";

    }

    /**
     * Delegates to LcmAccessRequestHelper for the logged-in user. If the helper throws, its own
     * error message is added and false is returned, so submit then adds its invalid-remove message
     * as well.
     */
    private boolean validateRemoveRequests() {
        boolean valid;
        try {
            LcmAccessRequestHelper helper = new LcmAccessRequestHelper(getContext(), getLoggedInUser());
            valid = helper.validateRemoveRequests(getCurrentRequests(), isSelfService());
        } catch (GeneralException ex) {
            addMessage(Message.error("lcm_request_validate_request_error"));
            valid = false;
        }  
        
        return valid;
    }
    
    @Override
    public String viewSummary() {
        // Uses the same checks and outcome as submit.
        return submit();
    }
    
    @Override
    protected List<AccountRequest> createRequests() throws GeneralException {
        // Starts from the base requests and changes them by type: role requests get account info
        // and a resolved role name, all others get account info by id and an assignment marker.
        List<AccountRequest> requests = super.createRequests();

        // null when no account info was posted, in which case role requests receive a null
        // argument and the id lookup below is skipped.
        List<AccessRequestAccountInfo> accountInfos = getAccountInfoList();
        
        for ( AccountRequest request : requests ) {
            // Every request must have a non-null type, since equals is called on it directly.
            if (request.getType().equals("role")) {
                // Add the map of account infos, if we have any.
                request.addArgument(ARG_ACCOUNT_INFO_MAP, accountInfos);
                // Only the first attribute request is used, so each request needs at least one.
                ProvisioningPlan.AttributeRequest attr = request.getAttributeRequests().get(0);
                // Resolve the role name from the roleId argument if provided
                if(attr.getValue() == null) {

                    // The role name is filled in only when the value is missing: first from the
                    // "roleId" argument, then from "id". If no bundle is found under either, the
                    // value stays null.
                    if(Util.isNotNullOrEmpty((String)request.getArgument("roleId"))) {
                        String roleId = (String)request.getArgument("roleId");
                        Bundle bundle = getContext().getObjectById(Bundle.class, roleId);
                        if(bundle != null) {
                            attr.setValue(bundle.getName());
                        }
                    }

                    if (attr.getValue()==null && request.getArgument("id")!=null){
                        // If role name cannot be obtained by roleId then try the id argument
                        String roleId = (String)request.getArgument("id");
                        Bundle bundle = getContext().getObjectById(Bundle.class, roleId);
                        if(bundle != null) {
                            attr.setValue(bundle.getName());
                        }
                    }
                }
            }
            else {
                // Resolves each posted account-info id to its info and files it by identity id.
                // For example, ids "a1,a2" whose infos belong to identities I1 and I2 give the map
                // {I1: a1-info, I2: a2-info}; two ids for the same identity keep the later one.
                if ((accountInfos != null) && (null != request.getArgument(ARG_ACCOUNT_INFO_IDS))) {
                    List<String> accountInfoIds = Util.csvToList((String)request.getArgument(ARG_ACCOUNT_INFO_IDS));
                    for (String accountInfoId : accountInfoIds) {
                        for (AccessRequestAccountInfo accountInfo : accountInfos) {
                            if (accountInfo.getId().equals(accountInfoId)) {
                                // The map is created only on the first match, so a request whose
                                // ids match nothing gets no ARG_ACCOUNT_INFO_MAP argument.
                                Map<String, AccessRequestAccountInfo> accountInfoMap = (Map<String, AccessRequestAccountInfo>)request.getArgument(ARG_ACCOUNT_INFO_MAP);
                                if (accountInfoMap == null) {
                                    accountInfoMap = new HashMap<String, AccessRequestAccountInfo>();
                                    request.addArgument(ARG_ACCOUNT_INFO_MAP, accountInfoMap);
                                }
                                accountInfoMap.put(accountInfo.getIdentityId(), accountInfo);
                                // Stops at the first account info with this id and moves on to the
                                // next id.
                                break;
                            }
                        }
                    }   
                    
                    // Both the id list and the raw "accountInfos" argument are removed once they
                    // have been resolved, but only when account info and ids were both present.
                    request.getArguments().remove(ARG_ACCOUNT_INFO_IDS);
                    request.getArguments().remove("accountInfos");
                }
                
                // Every non-role request has its first attribute request marked with the string
                // "true" under "assignment".
                ProvisioningPlan.AttributeRequest attr = request.getAttributeRequests().get(0);
                attr.put("assignment", "true");
            }
        }

        // Stored so that addRequest's log messages can report the list.
        this.createdRequests = requests;
        return requests;
    }

    /**
     * Deserialize the account info json into a list of AccountInfo objects.
     * @return the list, or null if there is no account info
     */
    private List<AccessRequestAccountInfo> getAccountInfoList() {
        List<AccessRequestAccountInfo> accountInfos;
        // Only null and the literal "[]" count as empty; any other text, including whitespace
        // around brackets, goes to the deserializer.
        if (null != accountInfosJSON && !accountInfosJSON.equals("[]")) {
            log.info("Account Info JSON: " + accountInfosJSON);
            accountInfos = 
                JSONDeserializerFactory.deserializeList(AccessRequestAccountInfo.class, accountInfosJSON);
        } else {
            accountInfos = null;
        }
        
        return accountInfos;
    }
        
    /**
     * Override of the BaseRequestBean.createPlan.  In the overriden 
     * version accounts work similar to BaseRequestBean.createPlan. For 
     * role assignment the implementation of this method is much different.
     * Using a modified invocation of BaseRequestBean.createPlan, filter 
     * the assignments for both role assignment dupe removal and self 
     * request checks. 
     */
    @Override
    protected ProvisioningPlan createPlan(Identity identity, String comments, List<AccountRequest> requests) throws GeneralException  {
        
        // Builds the plan for one identity. In bulk mode each request is deep-copied before
        // filtering, because filterRequest removes attribute requests and would otherwise change
        // the caller's requests.
        List<AccountRequest> filteredRequests = new ArrayList<AccountRequest>();
        if ( isBulk() ) {
            // only do the filtering of already assigned roles for bulk requests
            List<String> removedNames = new ArrayList<String>();
            for ( AccountRequest request : requests ) {
                AccountRequest copy = (AccountRequest)request.deepCopy(getContext());
                // Collects in removedNames the role names dropped because this identity already
                // has them.
                filterRequest(copy, identity, removedNames);
                // A request whose every attribute request was filtered out is left out of the
                // plan.
                if ( !copy.getAttributeRequests().isEmpty() ) {
                    filteredRequests.add(copy);
                }
            }
            
            // Permitted requests tied to a dropped role are removed only after all requests have
            // been filtered, so removedNames is complete.
            filterPermittedRequests(filteredRequests, removedNames);
        } else {
            // Outside bulk mode the caller's requests are used as they are, without copying or
            // filtering.
            filteredRequests.addAll(requests);
        }
        
        ProvisioningPlan plan = null;
        
        // if we still have assignments after filtering
        if ( filteredRequests.isEmpty() ) {
            // A null plan means nothing is left to request for this identity.
            plan = null;
        } else {
            plan = super.createPlan(identity, comments, filteredRequests);
            
            // Tag any roles for de-assignment / replacement.
            
            if (null != plan.getAccountRequests()) {
                List<AccountRequest> roleRequests = new ArrayList<AccountRequest>();
                for (AccountRequest acctReq : plan.getAccountRequests()) {
                    
                    // role and entitlement requests that are not targeted at an account
                    if ( null == acctReq.getNativeIdentity() ) { 
                        if ( acctReq.getType().equals("role") ) {
                            // Role requests get the de-assign-entitlements argument and are
                            // collected for prePopulatePlanTargets.
                            PlanUtil.addDeassignEntitlementsArgument(acctReq);                             
                            roleRequests.add(acctReq);
                        } else if ( acctReq.getType().equals("entitlement") && isBulk() ) {
                            // In bulk mode an entitlement request looks up this identity's account
                            // info in the id-keyed map built by createRequests, copies its native
                            // identity and, when set, its instance, and then removes the map
                            // whether or not an entry was found.
                            Map<String, AccessRequestAccountInfo> accountInfoMap = 
                                (Map<String, AccessRequestAccountInfo>)acctReq.getArgument(ARG_ACCOUNT_INFO_MAP);
                            if ( accountInfoMap != null ) {
                                AccessRequestAccountInfo accountInfo = accountInfoMap.get(identity.getId());
                                if ( accountInfo != null ) {
                                    // Only set the instance when the account info has one
                                    if (accountInfo.getInstance() != null)
                                        acctReq.setInstance(accountInfo.getInstance());
                                    acctReq.setNativeIdentity(accountInfo.getNativeIdentity());
                                }
                                acctReq.getArguments().remove(ARG_ACCOUNT_INFO_MAP);
                            }
                        }
                    }
                    
                    // A nativeIdentity of "new" marks a request for a new account. Turn it into a
                    // create operation and clear the native identity.
                    if (acctReq.getNativeIdentity()!=null && acctReq.getNativeIdentity().equals("new")){
                        acctReq.setOp(ProvisioningPlan.ObjectOperation.Create);
                        acctReq.put("forceNewAccount", true);
                        acctReq.setNativeIdentity(null);
                    }
                    
                }            
                
                // Role requests still carry the account-info list at this point, which is used to
                // answer account selections; the method removes it afterwards.
                prePopulatePlanTargets(plan, identity, roleRequests);

            }                   
            
        }
        
        return plan;
    }
    
    /**
     * Filter the permitted requests that are no longer allowed due to the base
     * role being removed during dupe removal.
     */
    private void filterPermittedRequests(List<AccountRequest> requests, 
                                         List<String> removedNames) {
        // For each removed role name, every request whose only attribute request names that role
        // in permittedBy is removed. For example, if "Manager" was dropped as already assigned, an
        // entitlement request permitted by "Manager" is dropped too. Requests with more than one
        // attribute request are never removed.
        for (String removedName : removedNames) {
            Iterator<AccountRequest> itr = requests.iterator();
            while (itr.hasNext()) {
                AccountRequest request = itr.next();
                List<ProvisioningPlan.AttributeRequest> attrRequests = request.getAttributeRequests();
                if (Util.size(attrRequests) == 1) {
                    ProvisioningPlan.AttributeRequest attrRequest = attrRequests.get(0);
                    if (!Util.isEmpty(attrRequest.getArguments())) {
                        if (removedName.equals(attrRequest.getArguments().get(ARG_PERMITTED_BY))) {
                            // this is a permitted request for one of the roles that was removed
                            // during dupe removal so remove this request as well
                            itr.remove();
                        }
                    }
                }
            }
        }
    }
        
    /**
     * Compiles the provisioning targets for the collected role requests and this one identity, and
     * fills in account selections the helper left unanswered from the account info posted with the
     * roles.
     */
    private void prePopulatePlanTargets(ProvisioningPlan plan, Identity identity, List<AccountRequest> roleRequests) 
        throws GeneralException {
        
        List<ProvisioningTarget> planTargets = new ArrayList<ProvisioningTarget>();
        if ( !Util.isEmpty(roleRequests) ) {
            LcmAccessRequestHelper helper = new LcmAccessRequestHelper(getContext(), getLoggedInUser());

            helper.addIdentityId(identity.getId());
            helper.setAccountRequests(roleRequests);
            helper.compileProvisioningTargets();
            List<ProvisioningTarget> provTargets = helper.getProvisioningTargetsForIdentity(identity.getId());
            
            for ( ProvisioningTarget target : Util.safeIterable(provTargets) ) {

                // answer the unanswered account selections from the account
                // info passed with the role requests
                
                for ( AccountSelection acctSelection : Util.safeIterable(target.getAccountSelections()) ) {
                    
                    // Selections that are already answered keep their answer; an unanswered one
                    // with no matching account info stays unanswered.
                    if ( !acctSelection.isAnswered() ) {
                        AccessRequestAccountInfo selectionInfo = findAccountInfoForSelection(identity, roleRequests, target.getRole(), acctSelection); 
                        if ( selectionInfo != null ) {
                            // An account info marked for account creation sets doCreate; otherwise
                            // its native identity becomes the selection.
                            if ( selectionInfo.isCreateAccount() ) {
                                acctSelection.setDoCreate(true);
                            } else {
                                acctSelection.setSelection(selectionInfo.getNativeIdentity());
                            }
                        }
                    }
                }
            }
                
            planTargets.addAll(provTargets);
            
            // remove the arguments that we added since they were just used to answer 
            // the provisioning targets
            for ( AccountRequest request : roleRequests ) {
                // The account-info list was needed only to answer the selections, so it is removed
                // from every role request before the plan is used.
                request.getArguments().remove(ARG_ACCOUNT_INFO_MAP);
            }
        }
        
        // The plan's provisioning targets are replaced only when at least one target was compiled.
        if ( !Util.isEmpty(planTargets) ) {
            plan.setProvisioningTargets(planTargets);
        }
    }
    
    /**
     * Returns the first account info that belongs to this identity and matches the selection's
     * application name and role name. It is searched only in requests that carry an account-info
     * list and ask for the given role; null means no match.
     */
    private AccessRequestAccountInfo findAccountInfoForSelection(Identity identity, List<AccountRequest> accountRequests, String roleName, AccountSelection acctSelection) {
        for ( AccountRequest acctRequest : Util.safeIterable(accountRequests) ) {
            // pull the nested list of accountInfo submitted with the request
            Object accountInfosObj = acctRequest.getArgument(ARG_ACCOUNT_INFO_MAP);
            
            if ( accountInfosObj != null && containsAttributeRequestForRole(acctRequest, roleName)) {
                // The cast to List relies on role requests carrying the whole list under this key,
                // as set in createRequests.
                List<AccessRequestAccountInfo> accountInfoList = (List<AccessRequestAccountInfo>)accountInfosObj;
                for ( AccessRequestAccountInfo accountInfo : Util.safeIterable(accountInfoList) ) {
                    // conditional check to see if the accountSelection is the 
                    // equivalent of the accountInfo of this accountRequest
                    if ( identity.getId().equals(accountInfo.getIdentityId()) ) {
                        if ( Util.nullSafeEq(acctSelection.getApplicationName(), accountInfo.getApplicationName()) &&
                             Util.nullSafeEq(acctSelection.getRoleName(), accountInfo.getRoleName(), true) ) {
                            return accountInfo;
                        }
                    }
                }
            }
        }
        return null;
    }
    
    private boolean containsAttributeRequestForRole(AccountRequest request, String roleName) {
        for ( AttributeRequest attributeRequest : Util.safeIterable(request.getAttributeRequests()) ) {
            // Compares the role name with each attribute value's string form, so every attribute
            // request needs a non-null value.
            if ( roleName.equals(attributeRequest.getValue().toString()) ) {
                return true;
            }
        }
        return false;
    }
    
    /*
     * Remove any assignment that the identity already has. 
     */
    private void filterRequest(AccountRequest request, Identity identity, List<String> removedNames) throws GeneralException {

        List<AttributeRequest> attrs = request.getAttributeRequests();
        Iterator<AttributeRequest> iter = attrs.iterator();
        
        // Remove assigned roles that identity already has or cannot be assigned
        // :TODO Detect roles that will be removed by a permitted request
        // and warn that the request will be ignored, or remove the
        // request completely?
        while (iter.hasNext()) {
            AttributeRequest req = iter.next();
            Operation op = req.getOperation();
            
            if (op.equals(Operation.Add)){
                if ("assignedRoles".equals(req.getName())) {
                    List<Bundle> roles = identity.getAssignedRoles();
                    // remove the request if the role is already assigned and
                    // multiple assignment is not allowed
                    for (Bundle role : Util.iterate(roles)) {
                        if (role.getName().equals(req.getValue()) && !isMultipleAssignmentAllowed(role)) {
                            log.info("Removing request for existing assigned role: " + req.getValue() + " for Identity: " + identity.getName());

                            removedNames.add(role.getName());
                            iter.remove();
                            // After a match the inner loop ends, so at most one name is recorded
                            // for each attribute request.
                            break;
                        }
                    }
                }
            }
        }
    }
    

    /**
     * A role may be assigned more than once if either the system-wide
     * "allowMultipleRoleAssignments" flag (default false) or the role's own setting allows it.
     */
    private boolean isMultipleAssignmentAllowed(Bundle role) {
        Configuration systemConfig = Configuration.getSystemConfig();
        boolean globalMultipleAssignment = systemConfig.getBoolean("allowMultipleRoleAssignments", false);
        return globalMultipleAssignment || role.isAllowMultipleAssignments();
    }
    
    /**
     * Overridden method to get assignment requests into format UI needs.
     * @throws GeneralException 
     */
    @Override
    List<Map<String, Object>> getRequestSummary(List<AccountRequest> requests) throws GeneralException {
        
        // The "enableRoleSunAssign" setting turns on the activation and deactivation columns and
        // makes every row updateable.
        Configuration config = getContext().getObject(Configuration.class, "SystemConfiguration");
        boolean useDates = config.getBoolean("enableRoleSunAssign");

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (AccountRequest request : requests) {
            // Each row starts from the request's own map and is then overwritten or extended with
            // grid keys.
            Map<String, Object> map = request.toMap();
            map.put("id", request.getArgument("id"));
            
            map.put("updateable", request.getArgument("updateable"));

            
            map.put("action", request.getArgument("action"));
            if ( useDates ) {
                // With dates on, "updateable" is forced to "true" for every row, which also sets
                // "value" to 1 for every row.
                map.put("updateable", "true");
            }
            if (map.get("updateable")!=null && map.get("updateable").equals("true")){
                map.put("value", 1);
            }
            // The request's tracking id is used as the identity id of the row and later to load
            // the identity.
            map.put("identityId", request.getTrackingId());
            
            // accountName is used for detail section
            if (!"IIQ".equals(request.getApplication()) && 
                null != request.getNativeIdentity() && null != request.getApplicationName()) {
                String identityId = request.getTrackingId();
                if (null != identityId) {
                    Identity identity = getContext().getObjectById(
                        Identity.class, identityId);
                    
                    if (null != identity) {
                        LinksService linksService = new LinksService(getContext());
                        String accountName = linksService.getAccountDisplayName(
                            identity, request.getApplicationName(), 
                            request.getInstance(), request.getNativeIdentity());
                    
                        if (Util.isNullOrEmpty(accountName)) {
                            accountName= Message.localize("role_detail_new_account").toString();
                        }
                        
                        map.put("accountName", accountName);
                    }
                }   
            }
            
            if (!Util.isEmpty(request.getAttributeRequests())) {
                
                AttributeRequest attr = request.getAttributeRequests().get(0);
                // objectId prefers the "roleId" argument over "id". For example, id "r1" with
                // roleId "r2" gives objectId "r2", which is then used to load the role.
                String id = (String) request.getArgument("id");
                // Prefer the roleId argument when present
                if(request.getArgument("roleId") != null){
                    id = request.getArgument("roleId").toString();
                }
                String type = request.getType();
                
                map.put("objectId", id);
                if (null != type && type.equals("role")) {
                    
                    // If no role has this id, the row keeps the values from toMap and the name
                    // fields aren't set.
                    Bundle bundle = getContext().getObjectById(Bundle.class, id);
                    
                    if (null != bundle) {
                        
                        map.put("name", bundle.getName());
                        map.put("displayableName", bundle.getDisplayableName());
                        map.put("type", getMessage("role"));

                        if ( null != bundle.getOwner() ) {
                            map.put("owner", bundle.getOwner().getDisplayableName());
                        }
                        
                        map.put("IIQ_color", WebUtil.getScoreColor(bundle.getRiskScoreWeight()) );
                        map.put("riskScore", bundle.getRiskScoreWeight());

                        Localizer localizer = new Localizer(getContext());
                        map.put("description",  localizer.getLocalizedValue(bundle, "description", getLocale()));
                        
                        // decache is called once the bundle's values have been copied into the
                        // map.
                        getContext().decache(bundle);
                    }

                    // The assignment note is offered only for roles that aren't permitted by
                    // another role, aren't being removed, and are manually assignable.
                    Object permittedBy = attr.get(ARG_PERMITTED_BY);
                    boolean isAssignable = RoleAssignmentUtil.isRoleAssignable(getContext(),id);
                    if (null == permittedBy &&
                        !Util.nullSafeEq(attr.getOp(), Operation.Remove) &&
                        isAssignable) {
                        map.put("allowAssignmentNote", Boolean.TRUE);
                        map.put("assignmentNote", attr.getString("assignmentNote"));
                    }
                } else {

                    // For entitlements, a managed attribute found by id supplies the name, risk
                    // score, description and owner; otherwise the values come from the request and
                    // its arguments, and the owner is looked up by application, attribute name and
                    // value.
                    ManagedAttribute attribute = getContext().getObjectById(ManagedAttribute.class, id);
                    EntitlementDescriber describer = new EntitlementDescriber();
                    
                    if (null != attribute) {
                        map.put("name", attribute.getDisplayableName());
                        map.put("displayableName", attribute.getDisplayableName());
                        
                        // The risk score is computed from the attribute's application name,
                        // attribute, value and type; the same integer feeds both the color and the
                        // "riskScore" value.
                        int riskScore = describer.getEntitlementScore(getContext(), attribute.getApplication().getName(), attribute.getAttribute(), attribute.getValue(), attribute.getType());
                        map.put("IIQ_color", WebUtil.getScoreColor(Integer.valueOf(riskScore)) );
                        map.put("riskScore", riskScore);
                        
                        map.put("type", getMessage("entitlement"));
                        map.put("attribute", attribute.getAttribute());
                        
                        String desc = Explanator.getDescription(attribute.getApplicationId(), attribute.getAttribute(), attribute.getValue(), getLocale());
                        // A missing description becomes an empty string, so the grid never
                        // receives null here.
                        map.put("description",  null!=desc?desc:"");
                        
                        if ( null != attribute.getOwner() ) {
                            map.put("owner", attribute.getOwner().getDisplayableName());
                        }

                        getContext().decache(attribute);
                    } else {
                        map.put("name", attr.getValue());
                        map.put("displayableName", request.getArgument("displayableName"));
                        map.put("type", getMessage("entitlement"));
                        map.put("description", request.getArgument("description"));
                        addOwnerForRemoveRequest(request, attr, map);
                    }

                    // Every non-role row ends with the entitlement label as its type, whichever
                    // branch ran.
                    map.put("type", getMessage("entitlement"));
                }
                
                map.put("comments", attr.getComments());

                // With dates on, activation is the add date or, when none is set, the current
                // time.
                if ( useDates ) {
                    if (attr.getAddDate()!=null){
                        map.put("activation", attr.getAddDate().getTime());
                        map.put("activation_pretty", Util.dateToString(attr.getAddDate(), DateFormat.SHORT, null, getUserTimeZone(), getLocale()));
                    }else {
                        map.put("activation", new Date().getTime());
                        map.put("activation_pretty", Util.dateToString(new Date(), DateFormat.SHORT, null, getUserTimeZone(), getLocale()));
                    } 
                    // A remove date becomes the deactivation date. Without one, only Remove
                    // operations get a deactivation, defaulting to now; rows for other operations
                    // get no deactivation keys.
                    if (attr.getRemoveDate()!=null){
                        map.put("deactivation", attr.getRemoveDate().getTime());
                        map.put("deactivation_pretty", Util.dateToString(attr.getRemoveDate(), DateFormat.SHORT, null, getUserTimeZone(), getLocale()));
                    }else {
                        Operation op = attr.getOperation();
                        
                        if ((op!=null) && (op.equals(Operation.Remove))) {
                            
                            // For a remove, use the end date of the matching role assignment
                            // as the deactivation date when there is one.
                            map.put("deactivation", new Date().getTime());
                            map.put("deactivation_pretty", Util.dateToString(new Date(), DateFormat.SHORT, null, getUserTimeZone(), getLocale()));
                            String tid = request.getTrackingId();
                            if (tid != null) {
                                Identity reqid = getContext().getObject(Identity.class, tid);
                                if (reqid != null) {
                                    List<RoleAssignment> roleAssignmentList = reqid.getRoleAssignments();
                                    // The loop does not stop at the first match, so when several
                                    // role assignments share the name, the last one with an end
                                    // date sets the deactivation. For example, end dates null then
                                    // a real date give that date.
                                    for (RoleAssignment roleAssignment: Util.iterate(roleAssignmentList)) {
                                        if (roleAssignment.getRoleName().equals(attr.getValue())) {
                                            Date deac = roleAssignment.getEndDate();
                                            if (deac != null) {
                                                map.put("deactivation", deac.getTime());
                                                map.put("deactivation_pretty", Util.dateToString(deac, DateFormat.SHORT, null, getUserTimeZone(), getLocale()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }                
                }
            }

            list.add(map);
        }
        
        return list;
    }
    
    /**
     * Retrieve owner of Entitlement Request. This method is called while fetching Entitlement request.
     * @param request instance of AccountRequest
     * @param attr  instance of AttributeRequest
     * @param requestMap - Map containing request
     * @throws GeneralException  Exception thrown
     */
    private void addOwnerForRemoveRequest(AccountRequest request, AttributeRequest attr,
            Map<String, Object> requestMap) throws GeneralException {
        
        // The application is found by name from the request, and the owner is added only when both
        // the managed attribute and its owner exist.
        ManagedAttribute managedAttribute = ManagedAttributer.get(getContext(), getContext().getObjectByName(Application.class, request.getApplication()),
                attr.getName(), (String)attr.getValue());

        if (managedAttribute != null && managedAttribute.getOwner() != null) {
            requestMap.put("owner", managedAttribute.getOwner().getDisplayableName());
        }
    }
    
    /**
     * Return whether to allow search of Population.
     * @return boolean true/false
     * @throws GeneralException
     */
    public boolean isAllowPopulationSearch() throws GeneralException {
        // Uses the configuration key "allowPopulationSearch"; see isAllowSearch for the default
        // and the extra check.
        return isAllowSearch("allowPopulationSearch");
    }

    /**
     * Return whether to allow search of Identity.
     * @return boolean true/false
     * @throws GeneralException
     */
    public boolean isAllowIdentitiesSearch() throws GeneralException {
        // Uses the configuration key "allowIdentitySearch".
        return isAllowSearch("allowIdentitySearch");
    }
    
    public boolean isAllowOptinResultsDetails() throws GeneralException {
        // Reads the "optinResultsDetails" configuration flag, which defaults to true.
        return getContext().getConfiguration().getBoolean("optinResultsDetails", true);
    } 

    /**
     * Return search maximum results value.
     * @return int maximum results value
     * @throws GeneralException
     */
    public int getSearchMaxResults() throws GeneralException {
        return getContext().getConfiguration().getInt("lcmSearchMaxResults");
    }
    
    /**
     * Check the allowKey against search config and context
     * @param cfgKey configuration key of the search option
     * @return true if the search is allowed
     * @throws GeneralException
     */
    public boolean isAllowSearch(String cfgKey) throws GeneralException {
        // A missing key counts as true, so the result then depends only on whether the logged-in
        // user may request for others; a false key skips that check.
        boolean allow = getContext().getConfiguration().getBoolean(cfgKey, true);

        // the search also requires that the current user may request for others
        if (allow) {
            LCMConfigService svc = new LCMConfigService(this.getContext());
            allow = 
                svc.canRequestForOthers(getLoggedInUser(), getLoggedInUserDynamicScopeNames());
        }

        return allow;
    }
    
    /**
     * Determine whether or not the current user is allowed to request permitted 
     * access.  If a non-fatal GeneralException is thrown access will be denied.
     * 
     * @return True if the current user is allowed to request permitted roles/entitlements,
     * false otherwise.
     */
    public boolean isAllowPermitted() {
        LCMConfigService svc = new LCMConfigService(this.getContext());
        
        boolean allowPermitted = false;        
        try {
            // The request counts as self-service when no identity is chosen or the chosen identity
            // is the logged-in user; any GeneralException leaves the result false.
            boolean isSelfService = (getIdentityId()==null || identityId.equals(getLoggedInUser().getId()));
            allowPermitted = svc.isRequestPermittedRolesAllowed(isSelfService);
        } catch (GeneralException ge) {
            log.error("Failed to determine whether or not the current user is allowed to "
                      + "request permitted roles.  Denying access.", ge);
        }
        
        return allowPermitted;
    }
    
    /**
     * Determine whether or not the current user is allowed to request manually assignable 
     * access.  If a non-fatal GeneralException is thrown access will be denied.
     * 
     * @return True if the current user is allowed to request manually assignable roles/entitlements,
     * false otherwise.
     */
    public boolean isAllowAssignable() {
        LCMConfigService svc = new LCMConfigService(this.getContext());
        
        boolean allowAssignable = false;
        try {
            // Same self-service test as isAllowPermitted, asking the service about manually
            // assignable roles instead; errors also leave the result false.
            boolean isSelfService = (getIdentityId()==null || identityId.equals(getLoggedInUser().getId()));
            allowAssignable = svc.isRequestAssignableRolesAllowed(isSelfService);
        } catch (GeneralException ge) {
            log.error("Failed to determine whether or not the current user is allowed to "
                      + "request manually assignable roles.  Denying access.", ge);
        }
        
        return allowAssignable;
    }
    
    /**
     * Returns true if the "roles" request type is enabled for the current selected identity.
     */
    public boolean isRolesEnabled() {
        return this.rolesEnabled;
    }

    /**
     * Returns true if the "entitlements" request type is enabled for the current selected identity.
     */
    public boolean isEntitlementsEnabled() {
        return this.entitlementsEnabled;
    }
    
    /**
     * Return JSON string representation of role/entitlement searchable attributes.
     * @return a JSON string
     * @throws GeneralException if an error occurs
     */
    public String getAttributes() throws GeneralException {
        // Built once and cached in the attributes field, so later calls on the same bean return
        // the same JSON even if the configuration changes.
        if ( this.attributes == null ) {
            List<GridField> roleAttrs = getRoleSearchAttributes();
            List<GridField> entitlementAttrs = getEntitlementSearchAttributes();
            List<GridField> idAttrs = getIdentitySearchAttributes();
            Map attributeMap = new HashMap<String, Object>();
            if (log.isInfoEnabled()) log.info("Role Attributes: " +roleAttrs);
            if (log.isInfoEnabled()) log.info("Entitlement Attributes: " +entitlementAttrs);
            if (log.isInfoEnabled()) log.info("Identity Attributes: " +idAttrs);

            attributeMap.put(ATT_ROLE_ATTRIBUTES, roleAttrs);
            // Identity attributes use the literal key "identityAttributes", while the other two
            // lists use the public constants.
            attributeMap.put("identityAttributes", idAttrs);
            attributeMap.put(ATT_ENTITLEMENT_ATTRIBUTES, entitlementAttrs);
           
            this.attributes = new JSONSerializer().exclude("*.class").deepSerialize(attributeMap);
        }
        
        return this.attributes;
    }  
    

    public String getAssignableTypes() {
        RoleConfig rc = new RoleConfig();
        // Serializes the role types that RoleConfig reports as manually assignable.
        return new JSONSerializer().exclude("*.class").deepSerialize(rc.getManuallyAssignableRoleTypes());  
    }
    
    public String getRoleTypes() {
        RoleConfig rc = new RoleConfig();
        List<RoleTypeDefinition> types = rc.getRoleTypeDefinitionsList();
        List<RoleTypeDefinition> assignables = new ArrayList<RoleTypeDefinition>();
        for (RoleTypeDefinition type : types) {
            // A type is left out only when it allows neither manual nor automatic assignment;
            // allowing either one keeps it.
            if (type.isNoManualAssignment() && type.isNoAutoAssignment()) {
                // non assignable type so filter out
            } else {
                assignables.add(type);
            }
        }
        return new JSONSerializer().exclude("*.class").deepSerialize(assignables);  
    }
    
    /**
     * Return the columns configured in the UI config under this class name.
     */
    @Override
    public List<ColumnConfig> getColumns() throws GeneralException {
        // Cached after the first successful read; a missing or non-list entry leaves columns null,
        // so the lookup is tried again on the next call.
        if (null == this.columns) {
            Object cols = getUIConfig().getAttributes().get(this.getClass().getName());
            if ((null != cols) && (cols instanceof List) ) {
                this.columns = (List<ColumnConfig>)cols;
            }
        }
        
        return this.columns;
    }
    
    /**
     * Return the role assigned grid column JSON.  We use a column config for the 
     * assigned grid, but fill it with roles. 
     */
    public String getAssignedColumnJSON() throws GeneralException {
        // Passes "displayableName" and the currently-assigned columns to the shared column JSON
        // builder.
        return getColumnJSON("displayableName", getAssignedGridColumns());    
    }

    /**
     * Return the grid columns to use for the assigned roles grid.
     */
    public List<ColumnConfig> getAssignedGridColumns() throws GeneralException {
        if ( this.assignedGridColumns == null ) {
            // Read from the UI config entry named after the runtime class with
            // "_currently_assigned" appended; a missing entry stays null and is read again next
            // time.
            this.assignedGridColumns = (List<ColumnConfig>)getUIConfig().getAttributes().get(this.getClass().getName() + "_currently_assigned");
        }
        return this.assignedGridColumns;
    }

    /**
     * Return the account info JSON, or an empty JSON list if there is none.
     */
    public String getAccountInfosJSON() {
        String result;
        if ( this.accountInfosJSON == null ) {
            // With no account info yet, the page gets JsonHelper's empty list instead of null.
            result = JsonHelper.emptyList();
        } else {
            result = this.accountInfosJSON;
        }
        
        return result;
    }
    
    /**
     * Set the account info JSON.
     */
    public void setAccountInfosJSON(String accountInfosJSON) {
        this.accountInfosJSON = accountInfosJSON;
    }
    
    /**
     * Return true if current user should be allowed to search for any identity.
     * 
     * @return  true if allowed, false otherwise
     * @throws  GeneralException
     */
    public boolean isAllowUserBasedSearch() throws GeneralException {
        // Either the population or the identity search option is enough.
        return (isAllowPopulationSearch() || isAllowIdentitiesSearch());
    }

    /**
     * Return the id of the grid state.
     */
    public String getCurrentAccessGridStateId() {
        return CURRENT_ACCESS_GRID_STATE_ID;
    }

    /*///////////////////////////////////////////////////////
    HISTORY SUPPORT
    ///////////////////////////////////////////////////////*/
    
    public String getPageName() {
        // Fixed values that the navigation history uses to name and return to this page.
        return "Request Access";
    }
    
    public String getNavigationString() {
        return "requestAccess";
    }

    /**
     * The page keeps no state, so history saves null and restores nothing.
     */
    public Object calculatePageState() {
        // nothing to remember
        return null;
    }
    
    public void restorePageState(Object state) {
        
        // nothing to restore
    }
    
    /**
     * Return the request parameter values after checking each one for XSS.
     **/
    private String[] getRequestParamValues(String name){
        // Each value is passed to WebUtil.detectXSS before the array is returned; a null array is
        // returned as is.
        String[]values = super.getRequestParameterValues(name);
        
        //check every element for unsafe content
        if(values!=null){
            for(int i =0;values.length>i;i++){
                WebUtil.detectXSS(values[i]);
            }
        }
        
        return values;     
    }
    
    /*
     * Retrieves Id for those non null objects present in application/identity table.
     */
    private String getObjectFilterId(Class<? extends BranoBexObject> appOrIdentityClass, String appOrIdentity) throws GeneralException {
        // Resolves a value that may be either a name or an id. The name is tried first and the
        // first matching row's id is returned; only if no name matches is the value tried as an
        // id. For example, an application named "HR" returns its id, and an id string that matches
        // no name matches by id. If neither matches, ObjectNotFoundException is thrown.
        if (log.isDebugEnabled()) log.debug("Searching id for " +appOrIdentity);
        
        // check if appOrIdentity has name
        QueryOptions opsName = new QueryOptions();
        opsName.addFilter(Filter.eq("name", appOrIdentity));
        Iterator<Object[]> rowsName = getContext().search(appOrIdentityClass, opsName, "id");
        String objectId;
        if (null != rowsName && rowsName.hasNext()) {
            Object[] row = rowsName.next();
            objectId = (String)row[0];
            return objectId;
        } else {
            // check if appOrIdentity has id
            QueryOptions opsId = new QueryOptions();
            opsId.addFilter(Filter.eq("id", appOrIdentity));
            Iterator<Object[]> rowsId = getContext().search(appOrIdentityClass, opsId, "id");
            if(null!=rowsId && rowsId.hasNext()) {
                Object[] row = rowsId.next();
                objectId = (String)row[0];
                return objectId;
            }
        }
        throw new ObjectNotFoundException();
    }
    
    /**
     * Retrieves application Id for those non null applications passed to the request.
     * throw exception if applications can not be found in the app table
     */
    private List<String> getAppIds(String[] apps) throws GeneralException{
        // The result is cached in appIds; once it holds any id, later calls return it without
        // looking at the apps passed in. An unknown application ends the lookup with a
        // GeneralException that names the value.
        if (Util.isEmpty(this.appIds)) {
            this.appIds = new ArrayList<String>();
            if(null!=apps && apps.length > 0) {
                for (int index = 0; index < apps.length; index++) {
                    try {
                        String appId = getObjectFilterId(Application.class, apps[index]);
                        this.appIds.add(appId);
                    }catch(ObjectNotFoundException onfe) {
                        throw new GeneralException("Non-existing application " +apps[index] +" provided in filter");
                    }
                }
            } 
        }
        return this.appIds;
    }
    
    /**
     * If applications are passed in the application filter, only retain those attributes
     * that are entitlement attributes of any of those applications.
     * Returns the updated list.
     */
    @SuppressWarnings("unchecked")
    private List<String> retainValidAttributeFilter(List<String> filter) throws GeneralException {
        // Keeps only attribute names that are entitlement attributes of at least one filter
        // application. For example, filter [memberOf, groups] with one application whose
        // entitlement attributes are [memberOf] becomes [memberOf]. With no application parameter
        // the filter is returned unchanged.
        if (log.isDebugEnabled())    log.debug("Attribute filter before validating with application filter " +Util.listToCsv(filter));
        
        String[] apps = getRequestParamValues(FILTER_ENTITLEMENT_APPLICATION);
        if (null != apps && apps.length > 0) {
            List<String> appIds = getAppIds(apps);
            if (!Util.isEmpty(appIds)) {
                List<String> entitlements = new ArrayList<String>();
                for (Iterator<String> itr = appIds.iterator(); itr.hasNext(); ) {
                    String appId = itr.next();
                    Application app = getContext().getObjectById(Application.class, appId);
                    if(null != app) {
                        entitlements.addAll(app.getEntitlementAttributeNames());
                    }
                }
                // retainAll changes the list passed in, which is also the list returned.
                filter.retainAll(entitlements);
            }
        }
        return filter;
    }
    
    /* 
     * Retrieves applicationId for those non-null application passed.
     */
    public List<String> getFilterEntitlementApplicationList() throws GeneralException {
        // Returns an empty list when the application parameter is absent; otherwise the ids come
        // from the cached lookup.
        String[] apps = getRequestParamValues(FILTER_ENTITLEMENT_APPLICATION);
        List<String> appIds = new ArrayList<String>();
        if (null != apps && apps.length > 0) {
            appIds = getAppIds(apps);   
        }
        
        if (log.isDebugEnabled())    log.debug(FILTER_ENTITLEMENT_APPLICATION +" - " +Util.listToCsv(appIds));
        return appIds;
    }
    
    /*
     * Retrieves list of attributeName for those for which application list is valid.
     */ 
    private List<String> getFilterEntitlementAttributeList() throws GeneralException {
        // Unlike the application list, this returns null when no attribute parameter was sent.
        String[] attrs = getRequestParamValues(FILTER_ENTITLEMENT_ATTRIBUTE);
        List<String> attrIds = null;
        if (null != attrs && attrs.length > 0) {
            attrIds = retainValidAttributeFilter(new ArrayList<String>(Arrays.asList(attrs)));
        }
        if (log.isDebugEnabled()) log.debug(FILTER_ENTITLEMENT_ATTRIBUTE +" - " +Util.listToCsv(attrIds));
        return attrIds;
    }
    
    /**
     * The owner parameter may be a name or an id and is resolved to an identity id; blank gives
     * null, and an unknown owner raises a GeneralException naming it.
     */
    public String getFilterEntitlementOwner() throws GeneralException{
        String owner = super.getRequestParameter(FILTER_ENTITLEMENT_OWNER);
        WebUtil.detectXSS(owner);
        String ownerId = null;
        if (!Util.isNullOrEmpty(owner)) {
            try {
                ownerId = getObjectFilterId(Identity.class, owner);
            }catch(ObjectNotFoundException onfe) {
                throw new GeneralException("Non-existing owner " +owner +" provided in filter");
            }
        }
        return ownerId;
    }
    
    /**
     * Same resolution as the owner filter, applied to the population manager parameter.
     */
    public String getFilterPopulationManager() throws GeneralException{
        String populationManager = super.getRequestParameter(FILTER_POPULATION_MANAGER);
        WebUtil.detectXSS(populationManager);
        String populationManagerID = null;
        if (!Util.isNullOrEmpty(populationManager)) {
            try {
                 populationManagerID = getObjectFilterId(Identity.class, populationManager);
            }catch(ObjectNotFoundException onfe) {
                throw new GeneralException("Non-existing manager " +populationManager +" provided in filter");
            }
        }
        
        return populationManagerID;
    }
    
    /**
     * Every identity value is resolved to an id; the first unknown value ends the call with a
     * GeneralException, and nothing is returned for the others.
     */
    public List<String> getFilterIdentityList()throws GeneralException{
        String[] identity = getRequestParamValues(FILTER_IDENTITY);
        List<String> identityIds = new ArrayList<String>();
        if(null!=identity && identity.length>0) {
            for(int index=0;index<identity.length;index++) {
                try {
                    String identityId = getObjectFilterId(Identity.class, identity[index]);
                    identityIds.add(identityId);
                }catch(ObjectNotFoundException onfe) {
                    throw new GeneralException("Non-existing identity "+identity[index]+ " provided in filter");
                }
            }
        }
        if (log.isDebugEnabled()) log.debug(FILTER_IDENTITY +" - " +Util.listToCsv(identityIds));
        return identityIds;
    }
    /*
     *  This methods updates deepFilters and filterFlags, and is used while creating deepFilter 
     *  string to be passed to add/remove role/entitlement/identity search cart.
     *  The filter value is put into deepFilters and the flag value into filterFlags.
     */
    @SuppressWarnings("unchecked")
    private void putFilters(String filterKey, Object filterValue, String flagKey, Object flagValue) {
        // Both maps must already have been created by getDeepFiltersJson, the only place that
        // assigns them.
        deepFilters.put(filterKey, filterValue);
        filterFlags.put(flagKey, flagValue);
    }
    
    private void putIdentityFilters(String filterKey, Object filterValue, String flagKey, Object flagValue) throws GeneralException{
    	// Each wrapper writes its filter and flag only when that kind of search is allowed or
    	// enabled; otherwise the parameter is silently dropped.
    	if(isAllowIdentitiesSearch()) putFilters(filterKey, filterValue, flagKey, flagValue);
    }
    
    private void putPopulationFilters(String filterKey, Object filterValue, String flagKey, Object flagValue) throws GeneralException {
        if (isAllowPopulationSearch()) putFilters(filterKey, filterValue, flagKey, flagValue);
    }
    
    private void putEntitlementFilters(String filterKey, Object filterValue, String flagKey, Object flagValue) {
    	if (entitlementsEnabled) putFilters(filterKey, filterValue, flagKey, flagValue);
    }
    
    private void putRoleFilters(String filterKey, Object filterValue, String flagKey, Object flagValue) {
        if (rolesEnabled) putFilters(filterKey ,filterValue, flagKey, flagValue);
    }
    
    /**
     * Return the deep filters json object.
     */
    @SuppressWarnings("unchecked")
    public String getDeepFiltersJson() throws GeneralException {
        // Both maps are replaced on every call, so filters and flags from an earlier call never
        // carry over.
        deepFilters = new HashMap<String, Object>();
        filterFlags = new HashMap<String, Object>();
        Map params = super.getRequestParam();
        //Detect XSS for all request params
        if (params != null) {
            // Every parameter key and the string form of its value are passed to detectXSS before
            // any of them is used.
            for(Iterator iterator = params.entrySet().iterator(); iterator.hasNext(); ) {
                   Map.Entry mapEntry = (Map.Entry) iterator.next();
                   WebUtil.detectXSS(mapEntry.getKey().toString());
                   WebUtil.detectXSS(mapEntry.getValue().toString());
            }
        }

        if (Util.isEmpty(params)) {
            // With no parameters the result is an empty JSON object and the flags map stays empty.
            return new JSONSerializer().exclude("*.class").deepSerialize(deepFilters);
        } else {
            Set<String> paramsKeys = params.keySet();
            for (String key : paramsKeys) {
            	// The keyword filter is written directly, with no role, entitlement or search
            	// check.
            	if ((FILTER_KEYWORD).equals(key)) {
            		deepFilters.put(FILTER_KEYWORD_MAPKEY, params.get(key));
            		filterFlags.put(FILTER_FLAG_KEYWORD_KEY, true);
            		continue;
            	} else if (FILTER_ENTITLEMENT_APPLICATION.equals(key)) {
            		putEntitlementFilters(FILTER_ENTITLEMENT_APPLICATION_MAPKEY, getFilterEntitlementApplicationList(), FILTER_FLAG_ENTITLEMENT_KEY, true);
            		continue;
            	} else if (FILTER_ENTITLEMENT_ATTRIBUTE.equals(key)) {
            		putEntitlementFilters(FILTER_ENTITLEMENT_ATTRIBUTE_MAPKEY, getFilterEntitlementAttributeList(), FILTER_FLAG_ENTITLEMENT_KEY, true);
            		continue;
            	} else if (FILTER_ENTITLEMENT_ENTITLEMENT.equals(key)) {
            		putEntitlementFilters(FILTER_ENTITLEMENT_ENTITLEMENT_MAPKEY, params.get(key), FILTER_FLAG_ENTITLEMENT_KEY, true);
            		continue;
            	} else if (FILTER_ENTITLEMENT_OWNER.equals(key)) {
            		putEntitlementFilters(FILTER_ENTITLEMENT_OWNER_MAPKEY, getFilterEntitlementOwner(), FILTER_FLAG_ENTITLEMENT_KEY, true);
            		continue;
            	} else if (FILTER_POPULATION_MANAGER.equals(key)) {
                    putPopulationFilters(FILTER_POPULATION_MANAGER_MAPKEY, getFilterPopulationManager(), FILTER_FLAG_SEARCHPOPULATION_KEY, true);
                    continue;
            	} else if (FILTER_IDENTITY.equals(key)) {
            		// Resolved identity ids are sent as one comma-separated string rather than a
            		// list.
            		putIdentityFilters(FILTER_IDENTITY_MAPKEY, Util.listToCsv(getFilterIdentityList()), FILTER_FLAG_SEARCHIDENTITY_KEY, true);
            		continue;
        		} else {
            		// Exact names are checked before the prefixes on purpose:
            		// "filterEntitlementApplication" and "filterPopulationManager" also start with
            		// a prefix and would otherwise become "q_Application" and
            		// "q_Identity.Manager".
            		String subStrKey = null;
            		if (key.startsWith(PATTERN_FILTER_ROLE)) {
            		    // Only the role suffix is lowercased. For example, "filterRoleType" gives
            		    // "q_type", while "filterEntitlementType" keeps "q_Type".
            		    subStrKey = key.substring(PATTERN_FILTER_ROLE.length()).toLowerCase();
                        putRoleFilters(FILTER_FILTER+subStrKey, params.get(key), FILTER_FLAG_ROLE_KEY, true);
                        continue;
            		}
            		if (key.startsWith(PATTERN_FILTER_ENTITLEMENT)) {
	        			subStrKey = key.substring(PATTERN_FILTER_ENTITLEMENT.length());
	        			putEntitlementFilters(FILTER_FILTER+subStrKey, params.get(key), FILTER_FLAG_ENTITLEMENT_KEY, true);
	        			continue;
            		}
            		if (key.startsWith(PATTERN_FILTER_POPULATION)) {
                	   subStrKey = key.substring(PATTERN_FILTER_POPULATION.length());
                       // For example, "filterPopulationDepartment" gives "q_Identity.Department";
                       // a parameter matching none of the names or prefixes is ignored.
                       putPopulationFilters(FILTER_FILTER_PATTERN_POPULATION+subStrKey, params.get(key), FILTER_FLAG_SEARCHPOPULATION_KEY, true);
            		}
            	}
            }
            return new JSONSerializer().exclude("*.class").deepSerialize(deepFilters);
        }
    }
    
    /**
     * Serializes the flags from the latest getDeepFiltersJson call on this bean, so that method
     * must run first.
     */
    public String getDeepFiltersFlagJson() {
    	return new JSONSerializer().exclude("*.class").deepSerialize(filterFlags);
    }
}

package branobex.web.lcm;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Explanator;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.QueryInfo;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.rest.ManagedAttributesResource;
import branobex.service.LCMConfigService;
import branobex.service.quicklink.QuickLinkOptionsConfigService;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.util.NavigationHistory;

public class EntitlementsRequestBean extends BaseRequestBean implements NavigationHistory.Page
{
    private static final Log log = LogFactory.getLog(EntitlementsRequestBean.class);

    /**
     * Flow config name for this request flow.
     */
    public final static String FLOW_CONFIG_NAME = "EntitlementsRequest";

    /**
     * The outcome for the Request Entitlement Accounts link on the Summary of
     * Requests.
     */
    public final static String REQUEST_ACCOUNTS_OUTCOME =
        "requestEntitlementsAccounts";

    public static final String ATT_INCOMPLETE_ENTITLEMENT_IDENTITIES =
        "lcmIncompleteEntitlementIdentities";

    public static final String ATT_ENTITLEMENT_IDENTITIES =
        "lcmEntitlementIdentities";

    /**
     * The entitlement IDs that are being requested.
     */
    private List<String> entitlementIds;

    /**
     * Indicates if all entitlements are selected (in which case we will just
     * loop over all IDs in the filter).
     */
    private boolean allEntitlementsSelected;

    private boolean additionalAccount;

    /**
     * Whether the entitlements can be requested on multiple accounts on the
     * same application.
     */
    private Boolean additionalAccountAllowed;

    /**
     * The entitlements that will be requested and require no additional info
     * to convert into provisioning plans.
     */
    List<EntitlementIdentity> entitlementIdentities;

    /**
     * The entitlements that will be requested and require some additional info
     * from the user to convert into provisioning plans (ie, account or
     * instance).
     */
    List<EntitlementIdentity> incompleteEntitlementIdentities;

    /**
     * A map of all instance names per application.
     */
    Map<String, List<String>> instancesByApp;

    /**
     * A map of all native identities per identity, application and instance.
     */
    Map<String, List<String>> nativeIdentitiesByAppInstance;

    /** 
     * All incomplete entitlement identities, grouped by identity ID and
     * application.
     */
    List<EntitlementIdentityGroup> entitlementIdentityGroups;

    /**
     * The identity search attributes, serialized via JSONSerializer.
     */
    String identitySearchAttributesJSON;

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     */
    public EntitlementsRequestBean() throws GeneralException {
        super();
        checkAuthorized();
    }

    
    //////////////////////////////////////////////////////////////////////
    //
    // JSF Stuff
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Get the json describing the search columns.
     */
    @Override
    public String getSearchColumnJSON() throws GeneralException {
        return getColumnJSON("application.name", getSearchColumns());
    }


    //////////////////////////////////////////////////////////////////////
    //
    // Overrides
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    @Override
    boolean checkDuplicate(AccountRequest acctReq, boolean throwDuplicate)
        throws GeneralException, DuplicateRequestException {

        boolean result = false;
        // Every target identity is checked. A duplicate is reported by the exception from
        // checkCartDuplicate, and the returned value is always false.
        List<String> identityIds = calculateIdentityIds();
        for (String identityId : identityIds) {
            checkCartDuplicate(acctReq, identityId);
        }

        return result;
    }

    /**
     * Calculate the IDs of the identities that should be checked for duplicates
     * (ie - the explicit identities or the bulk requestees).
     *
     * @return The IDs of the identities that should be checked for duplicates.
     */
    private List<String> calculateIdentityIds() throws GeneralException {
        // A single identity gives a one-element fixed-size list. Bulk mode copies the requestee
        // IDs.
        List<String> ids =
            (!bulk) ? Arrays.asList(getIdentityId()) :
            new ArrayList<String>(getIdentityIds());
        return ids;
    }
    
    /**
     * Return whether the given account request for the given identity is
     * complete.
     */
    private boolean isComplete(AccountRequest req, String identityId) {
        // A request counts as complete unless an incomplete entry matches both this identity and
        // the request id.
        if (null != getIncompleteEntitlementIdentities()) {
            for (EntitlementIdentity incomplete : getIncompleteEntitlementIdentities()) {
                if (incomplete.matches(identityId, req)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Check that the given account request is not duplicated in the cart for
     * the given identity.
     */
    private void checkCartDuplicate(AccountRequest acctReq, String identityId)
        throws GeneralException, DuplicateRequestException {

        // Only check the duplicate if this request is complete.  Incomplete
        // requests get checked on submission of the incomplete identities form.
        if (isComplete(acctReq, identityId)) {
            List<AccountRequest> newRequest = new ArrayList<AccountRequest>();
            newRequest.add(acctReq);
            // The deep copy (copyRequests = true) keeps the caller's request untouched. Only the
            // copy gets this identity's account values.
            newRequest = assimilateEntitlementIdentities(newRequest, identityId,
                                                         true);
            acctReq = newRequest.get(0);

            List<AccountRequest> current = getCurrentRequests();
            current = assimilateEntitlementIdentities(current, identityId,
                                                      true);

            // Both sides are deep copies with the identity's entitlement identity values applied,
            // so the duplicate test compares instance, native identity and operation without
            // changing the stored cart requests.
            if (current.contains(acctReq)) {
                throw new DuplicateRequestException(acctReq);
            }
        }
    }

    /**
     * Override submitRequest to validate bulk requestees and to store the
     * entitlement identities in the session.  If some of them are incomplete,
     * the user is sent to the account choices page.
     */
    @Override
    public String submitRequest() {
        String outcome;
        // Bulk requestees are validated first. A failure returns null and leaves the user on the
        // page with the error message.
        if (bulk && !validateRequestees()) {
            outcome = null;
        }
        else {
            String returnStr = super.submitRequest();
            if (null == returnStr) {
                outcome = null;
            }
            else {
                // The lists are kept in the session because the getters fall back to the session,
                // and the account choices and summary pages read them from there.
                getSessionScope().put(ATT_ENTITLEMENT_IDENTITIES, getEntitlementIdentities());

                // Any incomplete entry replaces the parent's outcome with the account choices
                // page.
                if (!Util.isEmpty(incompleteEntitlementIdentities)) {
                    returnStr = REQUEST_ACCOUNTS_OUTCOME;
                    getSessionScope().put(ATT_INCOMPLETE_ENTITLEMENT_IDENTITIES, getIncompleteEntitlementIdentities());
                }

                outcome = returnStr;
            }
        }

        return outcome;
    }

    /**
     * Add requests into the cart.  Removes entitlement identities if the
     * requests were duplicated.
     */
    @Override
    void addRequestsToCart(List<AccountRequest> requests, boolean throwDuplicate)
        throws GeneralException, DuplicateRequestException {

        try {
            super.addRequestsToCart(requests, throwDuplicate);
        }
        catch (DuplicateRequestException e) {
            // On a duplicate, the entitlement identities created for this whole batch are removed
            // for every identity before the exception is rethrown, so no orphan entries remain.
            for (AccountRequest request : requests) {
                removeEntitlementIdentities(request);
            }
            throw e;
        }
    }

    private void removeEntitlementIdentities(AccountRequest request) {

        removeEntitlementIdentities(getEntitlementIdentities(), request);
        removeEntitlementIdentities(getIncompleteEntitlementIdentities(),
                                    request);
    }

    private static void removeEntitlementIdentities(List<EntitlementIdentity> eis,
                                                    AccountRequest request) {
        Iterator<EntitlementIdentity> it = eis.iterator();
        while (it.hasNext()) {
            EntitlementIdentity ei = it.next();
            // Matching here uses only the request id, so entries for all identities of that
            // request are removed.
            if (ei.matches(request)) {
                it.remove();
            }
        }
    }
    
    /* (non-Javadoc)
     * @see branobex.web.lcm.BaseRequestBean#createRequests()
     */
    @Override
    protected List<AccountRequest> createRequests() throws GeneralException {

        // The result is cached in createdRequests because each call to initEntitlementIdentities
        // appends new entitlement identities to the session-backed lists. validateRequestees calls
        // this before super.submitRequest, so without the cache every entitlement identity would
        // be added twice.
        if (null != this.createdRequests) {
            return this.createdRequests;
        }
        
        List<AccountRequest> requests = super.createRequests();

        List<String> ids = calculateEntitlementIds();
        if (null != ids && !ids.isEmpty()) {
            if (null == requests) {
                requests = new ArrayList<AccountRequest>();
            }

            // Keep track of the applications that don't support additional
            // accounts so each one is only warned about once.
            Set<String> noAddtAcctApps = new HashSet<String>();

            for (String entitlementId : ids) {
                ManagedAttribute ma = getContext().getObjectById(ManagedAttribute.class, entitlementId);
                // The entitlement must belong to an application; otherwise the whole batch fails.
                Application app = ma.getApplication();
                if (null == app) {
                    throw new GeneralException("No application found " + ma);
                }

                AccountRequest request = new AccountRequest();
                // The request starts as Modify. initEntitlementIdentities may switch it to Create
                // for a single identity.
                request.setOperation(AccountRequest.Operation.Modify);
                request.setApplication(app.getName());
                // This random "id" argument is the only link between a request and its
                // EntitlementIdentity objects. matches() compares requestId against it, and
                // cancelAccountChoices uses it to find cart entries.
                request.addArgument("id", Util.uuid());

                // TODO: Should we handle ADD and REMOVE somehow??
                
                AttributeRequest attr = new AttributeRequest();
                attr.setName(ma.getAttribute());
                attr.setDisplayValue(ma.getDisplayableName());
                attr.setValue(ma.getValue());
                attr.setOperation(Operation.Add);

                // Mark the attribute request as an assignment.
                attr.put("assignment", "true");
                request.add(attr);
                
                initEntitlementIdentities(request, noAddtAcctApps);
                requests.add(request);
            }
        }
        
        this.createdRequests = requests;
        return requests;
    }
    
    /**
     * Calculate the IDs of the entitlements selected for request.
     * 
     * @return The selected Entitlement IDs. 
     * @throws GeneralException
     */
    private List<String> calculateEntitlementIds() throws GeneralException {
        List<String> ids;
        // When everything is selected, entitlementIds acts as an exclusion list against the saved
        // filter. For example, filter IDs [A, B, C] with entitlementIds [B] give [A, C].
        if (allEntitlementsSelected) {
            ids = ManagedAttributesResource.getSavedFilterEntitlementIds(getSessionScope(),
                                                                         getContext());

            // If any entitlements IDs passed in, exclude all the IDs in that
            // list.
            List<String> filteredIds = new ArrayList<String>(ids.size());
            for (String id : ids) {
                if (null != entitlementIds && entitlementIds.contains(id)) {
                    continue;
                }
                filteredIds.add(id);
            }
            ids = filteredIds;
        }
        else {
            // In explicit mode this may be null. createRequests treats null and empty the same.
            ids = this.entitlementIds;
        }

        return ids;
    }
    
    
    /**
     * Validates that the logged in identity has the proper permissions to request
     * requested entitlements for other identities, constraining those identities
     * based on the scope and identity requestor selectors and exclusions that may
     * be defined. Displays a message to the user if the requested identities are
     * invalid.
     * 
     * @return True if all identities are valid, false otherwise.
     */
    private boolean validateRequestees() {
        boolean valid = false;
        try {
            List<AccountRequest> requests = createRequests();
            if (requests != null && !requests.isEmpty()) {
                List<String> requesteeIds = new ArrayList<String>(getIdentityIds());
                Identity requestor = getLoggedInUser();
                LCMConfigService lcmConfigService = new LCMConfigService(getContext());
                valid = true;
                for (AccountRequest request : requests) {
                    try {
                        Set<String> invalidRequestees = null;
                        if (request.getAttributeRequests() != null) {
                            for (AttributeRequest attrReq : request.getAttributeRequests()) {
                                if (null == invalidRequestees) {
                                    // For each attribute request, invalid requestees are gathered
                                    // by tracking ID and merged into one set. A request with no
                                    // attribute requests is checked against its application
                                    // instead.
                                    invalidRequestees = lcmConfigService.getInvalidRequestees(requestor, requesteeIds, attrReq.getTrackingId(), LCMConfigService.SelectorObject.ManagedAttribute);
                                } else {
                                    invalidRequestees.addAll(lcmConfigService.getInvalidRequestees(requestor, requesteeIds, attrReq.getTrackingId(), LCMConfigService.SelectorObject.ManagedAttribute));
                                }
                            }
                        } else {
                            invalidRequestees = lcmConfigService.getInvalidRequestees(requestor, requesteeIds, request.getApplication(), LCMConfigService.SelectorObject.Application);
                        }
                        // The first request with any invalid requestee stops the loop, and the
                        // error message lists those requestees as comma-separated values.
                        if (!invalidRequestees.isEmpty()) {
                            Message msg = new Message(Message.Type.Error, getMessage("lcm_request_err_invalid_requestees", getMessage("entitlement"), Util.setToCsv(invalidRequestees)));
                            addMessage(msg);
                            valid = false;
                            break;
                        }
                    } catch (GeneralException e) {
                        log.error("The EntitlementsRequestBean could not determine whether or not the specified requestees are eligible to request entitlements on application " + request.getApplication(), e);
                        valid = false;
                        break;
                    }
                }
            } else {
                // With no requests there is nothing to validate, so the result is true.
                valid = true;
            }
        } catch (GeneralException ge) {
            log.error("The EntitlementsRequestBean failed to generate account requests.", ge);
            valid = false;
        }
        return valid;
    }

    /* (non-Javadoc)
     * @see branobex.web.lcm.BaseRequestBean#requestRemoved(branobex.object.ProvisioningPlan.AccountRequest)
     */
    @Override
    protected void requestRemoved(AccountRequest request) {
        // Clear out the entitlement identities of the removed request.
        removeEntitlementIdentities(request);
    }

    /* (non-Javadoc)
     * @see branobex.web.lcm.BaseRequestBean#getRequestSummary(java.util.List)
     */
    @Override
    List<Map<String,Object>> getRequestSummary(List<AccountRequest> requests)
        throws GeneralException {

        List<Map<String,Object>> summaries = new ArrayList<Map<String,Object>>();
        for (AccountRequest request : requests) {
            Map<String,Object> requestMap = request.toMap();
            requestMap.put("id", request.getArgument("id"));

            List<AttributeRequest> attrReqs = request.getAttributeRequests();
            // Requests built by this bean carry exactly one attribute request. Any other count is
            // an error.
            if (1 != attrReqs.size()) {
                throw new GeneralException("Expected a single attribute request: " +
                                           attrReqs);
            }

            AttributeRequest attrReq = attrReqs.get(0);
            requestMap.put("attributeOp", attrReq.getOperation());
            requestMap.put("attributeOpName", getMessage("provisioning_plan_op_" +
                                                         attrReq.getOperation().name().toLowerCase()));
            requestMap.put("attribute", attrReq.getName());
            requestMap.put("value", attrReq.getValue());
            requestMap.put("displayValue", attrReq.getDisplayValue());
            requestMap.put("comments", attrReq.getComments());
            Application app = getContext().getObjectByName(Application.class, request.getApplication());
            if (app != null) {
                // The value is cast to String to look up the description, so a non-String value
                // would throw ClassCastException.
                String desc = Explanator.getDescription(app, attrReq.getName(), (String)attrReq.getValue(), getLocale());
                requestMap.put("description", desc);
            }

            // For a single identity, a request without a native identity is shown as a "new"
            // account.
            if (!isBulk() && request.getNativeIdentity() == null) {
                requestMap.put("nativeIdentity", "new");
            }

            summaries.add(requestMap);
        }

        return summaries;
    }

    @Override
    public String getFlowName() {
        return getMessage("quicklink_request_entitlements");
    }

    /** 
     * @return The config name to use to read in the configuration
     *         for this flow.
     */
    @Override
    String getFlowConfigName() {
        return FLOW_CONFIG_NAME;
    }
    
    @Override
    protected ProvisioningPlan createPlan(Identity identity,
            String comments,
            List<AccountRequest> requests)
            throws GeneralException {

        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setIdentity( identity );

        if( null != identity ) {
            // The requests are copies with this identity's account values applied, so the cart
            // stays unchanged. Without an identity the plan has no requests.
            requests = assimilateEntitlementIdentities(requests, identity.getId(),
                                                       true);
            for ( AccountRequest request : requests ) {
               resetRequest(request);
                plan.add( request );
            }
        }        


        // Null and empty comments are both left off the plan.
        if( null != comments && !comments.equals( "" ) ){
            plan.setComments( comments );
        }


        return plan;
    }

    /**
     * Applies the values of the matching entitlement identities (account
     * operation, instance and native identity) to the given requests for
     * the given identity.
     * 
     * Deep copies of the requests can be made so that the stored cart
     * requests are left unchanged.
     * 
     * @param requests list of account requests
     * @param identityId specific identity id
     * @param copyRequests true if deep copies should be made
     * @return a new list with the updated attributes
     * @throws GeneralException
     */
    private List<AccountRequest> assimilateEntitlementIdentities(List<AccountRequest> requests,
            String identityId, boolean copyRequests)
        throws GeneralException {

        List<AccountRequest> results = new ArrayList<AccountRequest>();
        for (AccountRequest current : requests) {

            AccountRequest request = current;
            // With copyRequests false the given requests are changed in place.
            // submitAccountChoices relies on this to write the user's choices into the cart.
            if (copyRequests)
                request = (AccountRequest) current.deepCopy(getContext());            

            if (getEntitlementIdentities() != null) {
                for (EntitlementIdentity eIdent : getEntitlementIdentities()) {
                    // The first entitlement identity that matches both this identity and this
                    // request id wins. Later matches are ignored.
                    if (eIdent.matches(identityId, request)) {
                        String nativeIdentity = eIdent.getNativeIdentity();    
                        setAccountOperation(request, eIdent.isCreateAccount(), eIdent.isForceCreateAccount());
                        request.setInstance(eIdent.getInstance());
                        request.setNativeIdentity(nativeIdentity);
                        break;
                    }
                }
            }

            results.add(request);
        }

        return results;
    }

    /**
     * Initialize the set of entitlement identities that will determine the
     * values (ie. instance/native identity) for the Identity Entitlement Plan
     * that we will generate from this bean.
     */
    private void initEntitlementIdentities(AccountRequest request,
                                           Set<String> noAddtAcctApps)
        throws GeneralException {

        List<String> instances = getInstances(request);

        // Get a list of the identities which will have an identity entitlement
        // record created for them.  If this is not a bulk request, this should
        // just be the identity on whose behalf this request will be processed.
        // If it's a bulk request, it should be the identities that were
        // selected for bulk request processing.
        List<String> identityIds = calculateIdentityIds();

        // Create all of the entitlement identities - one for every identity for
        // which this request will be made.
        for (String id : identityIds) {
            EntitlementIdentity entIdent = new EntitlementIdentity(request, id);

            // If there are several instances - we'll flag it as an incomplete
            // request to prompt the user to choose an instance.  If we have
            // a single instance, it is simple enough to set it.
            String instance = (1 == instances.size()) ? instances.get(0) : null;
            entIdent.setInstance(instance);

            boolean instanceRequired = instances.size() > 1;
            if (instanceRequired) {
                entIdent.setInstanceStore(instances);
            }

            // Check the parameters to determine if we need to ask for a native
            // identity or whether we should just choose one and set it now.

            boolean showCreateAccount = false;
            boolean createAccount = false;
            boolean nativeIdRequired = false;
            String nativeIdentity = null;
            // Native identities are only looked up once the instance is settled, because the
            // lookup is keyed and filtered by instance.
            if (!instanceRequired) {

                List<String> nativeIdentities =
                    getNativeIdentities(request, id, instance);

                // In additional-account mode, no existing accounts means a new account is created
                // with no prompt. One or more existing accounts means the user must pick one or
                // ask for another, and nothing is preselected.
                if (additionalAccountSupported(request, noAddtAcctApps)) {
                    // If no native identities, create account.  Do not
                    // allow the user to choose.
                    if (nativeIdentities.isEmpty()) {
                        createAccount = true;
                        entIdent.setCreateAccount(true);
                    }
                    // Otherwise prompt the user to choose one or create another,
                    // but don't default anything in.
                    else {
                        nativeIdRequired = true;
                        showCreateAccount = true;
                    }
                }
                else {
                    // If only one, just choose it, otherwise prompt to choose
                    // one.
                    nativeIdentity = (1 == nativeIdentities.size()) ?
                        nativeIdentities.get(0) : null;
                    nativeIdRequired = nativeIdentities.size() > 1;
                }
            }

            // Set the vars that we determined above.
            entIdent.setShowCreateAccount(showCreateAccount);
            entIdent.setCreateAccount(createAccount);
            entIdent.setInstance(instance);
            entIdent.setNativeIdentity(nativeIdentity);

            // Set the operation in the request for non-bulk requests.
            if (!bulk) {
                setAccountOperation(request, createAccount, true);
                request.setInstance(instance);
                request.setNativeIdentity(nativeIdentity);
            }

            // Depending on the determination above, we need to add the EI to the
            // list of "completed" EIs or to the list of EIs that require further
            // processing from the user.
            if (instanceRequired || nativeIdRequired) {
                getIncompleteEntitlementIdentities().add(entIdent);
            }
            else {
                getEntitlementIdentities().add(entIdent);
            }
        }
    }

    private static void setAccountOperation(AccountRequest request, boolean create,
                                            boolean forceCreation) {
        if (create) {
            request.setOperation(AccountRequest.Operation.Create);
            if (forceCreation) {
                // forceNewAccount is only set together with the Create operation. A Modify request
                // never carries it from here.
                request.put("forceNewAccount", true);
            }
        }
        else {
            request.setOperation(AccountRequest.Operation.Modify);
        }
    }

    private boolean additionalAccountSupported(AccountRequest request,
                                               Set<String> noAddtAcctApps)
        throws GeneralException {

        boolean supported = false;
        // When the user did not ask for an additional account, the result is false and no warning
        // is added.
        if (additionalAccount) {
            Application app = request.getApplication(getContext());
            supported = app.isSupportsAdditionalAccounts();
            
            // If the application does not support additional accounts and it
            // is not already in the set, add a non-fatal warning telling
            // the user that requesting additional accounts is not supported
            // on this application.
            String appName = request.getApplication();
            // noAddtAcctApps is created once per createRequests call, so each application is
            // warned about at most once per batch of requests.
            if (!supported && !noAddtAcctApps.contains(appName)) {
                noAddtAcctApps.add(appName);
                
                // The warning is kept in the session.
                super.addMessageToSession(new Message(Message.Type.Warn, 
                                                      "lcm_request_entitlements_no_addt_acct_support_for_app", 
                                                      appName));
            }
        }
        return supported;
    }

    /**
     * Return the list of instances for the application in the given request.
     */
    private List<String> getInstances(AccountRequest request)
        throws GeneralException {

        // Instances are cached per application name for the lifetime of this bean.
        if (null == instancesByApp) {
            instancesByApp = new HashMap<String,List<String>>();
        }

        List<String> instances = instancesByApp.get(request.getApplication());
        if (null == instances) {
            instances = new ArrayList<String>();
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("application.name", request.getApplication()));
            // Only distinct, non-null instances are loaded, sorted ascending. An empty list means
            // the application has no instances.
            qo.add(Filter.notnull("instance"));
            qo.setDistinct(true);
            qo.addOrdering("instance", true);

            Iterator<Object[]> results = getContext().search(Link.class, qo,
                                                             "instance");
            while (results.hasNext()) {
                instances.add((String) results.next()[0]);
            }

            instancesByApp.put(request.getApplication(), instances);
        }

        return instances;
    }
    
    private List<String> getNativeIdentities(AccountRequest request,
                                             String identityId, String instance)
        throws GeneralException {

        // The key combines identity, application and instance; a null instance becomes the text
        // "null". For example, identity "u1", application "LDAP" and no instance give
        // "u1-LDAP-null".
        String key = identityId + "-" + request.getApplication() + "-" + instance;
        
        if (null == nativeIdentitiesByAppInstance) {
            nativeIdentitiesByAppInstance = new HashMap<String,List<String>>();
        }

        List<String> nativeIdentities = nativeIdentitiesByAppInstance.get(key);
        if (null == nativeIdentities) {
            nativeIdentities = new ArrayList<String>();

            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("identity.id", identityId));
            qo.add(Filter.eq("application.name", request.getApplication()));
            // A null instance adds no instance filter, so every account of the identity on that
            // application is returned.
            if (null != instance) {
                qo.add(Filter.eq("instance", instance));
            }

            Iterator<Object[]> results = getContext().search(Link.class, qo,
                                                             "nativeIdentity");
            while (results.hasNext()) {
                nativeIdentities.add((String) results.next()[0]);
            }

            nativeIdentitiesByAppInstance.put(key, nativeIdentities);
        }

        return nativeIdentities;
    }
    
    public String submitAccountChoices() throws GeneralException {

        boolean success = true;

        // Copy all of the incomplete EIs to the list of completed EIs
        getEntitlementIdentities().addAll(getIncompleteEntitlementIdentities());

        // Copy the values to the current requests first.
        if (!isBulk()) {
            // For a single identity, the choices are written straight into the cart requests. The
            // complete list is then emptied, so the duplicate check below compares the cart as it
            // now stands.
            List<AccountRequest> requests = getCurrentRequests();
            assimilateEntitlementIdentities(requests, getIdentityId(), false);
            entitlementIdentities.clear();
        }

        // Go through each identity and see if any duplicates are generated
        // when we apply the EI values to the AccountRequests.
        Set<String> identityIds = new HashSet<String>();
        // Only identities that had incomplete entries are checked again for duplicates.
        for (EntitlementIdentity incomplete : getIncompleteEntitlementIdentities()) {
            identityIds.add(incomplete.getIdentityId());
        }

        for (String identityId : identityIds) {
            List<AccountRequest> cart = getCurrentRequests();
            // dups relies on AccountRequest equality, so each duplicated request is reported once
            // per identity.
            Set<AccountRequest> dups = new HashSet<AccountRequest>();
            cart = assimilateEntitlementIdentities(cart, identityId, true);
            for (AccountRequest acctReq : cart) {
                
                // If we've already checked this one, go to the next
                if (dups.contains(acctReq)) {
                    continue;
                }

                // Set up a list of all the other requests so we can check for
                // duplicates by removing the current request - this list does
                // not include our current request, unlike the cart
                List<AccountRequest> cartSansThisOne = new ArrayList<AccountRequest>(cart);
                
                // Remove them so we can do an exact match on the request
                // passed in here.
                cartSansThisOne.remove(acctReq);
                
                if (cartSansThisOne.contains(acctReq)) {
                    handleDuplicateException(new DuplicateRequestException(acctReq));
                    
                    // Add it to the list so we don't check it again.
                    dups.add(acctReq);
                    success = false;
                }
            }
        }
        // Only if we were successful do we want to send them to the review 
        // page.  If not, they should remain where they are so they can
        // try again.
        String outcome;
        // A null outcome keeps the user on the account choices page with the error messages shown.
        if (!success) {
            outcome = null;
        }
        else {
            // Store the completed entitlement identities in the session
            getIncompleteEntitlementIdentities().clear();
            getSessionScope().remove(ATT_INCOMPLETE_ENTITLEMENT_IDENTITIES);
            getSessionScope().put(ATT_ENTITLEMENT_IDENTITIES, entitlementIdentities);
            outcome = "summaryOfRequests";
        }
        return outcome;
    }

    /**
     * Handle the given duplicate request exception.
     */
    private void handleDuplicateException(DuplicateRequestException e) {

        Message msg = e.getDuplicateMessage();
        // We must somehow search for the entitlement identity that is 
        // causing the duplicate exception and pull out its app/instance
        
        
        if (null == msg) {
            msg = new Message(Message.Type.Error, getMessage("lcm_err_duplicate_request"));
        }
        
        // for now throw a red error
        addMessage(msg);
    }

    public String cancelAccountChoices() {
        // This call makes sure the field is loaded from the session before the loop reads it
        // directly.
        getIncompleteEntitlementIdentities();
        Iterator<AccountRequest> requestIter = getCurrentRequests().iterator();
        while (requestIter.hasNext()) {
            AccountRequest currentRequest = requestIter.next();
            for (EntitlementIdentity eid : this.incompleteEntitlementIdentities) {
                // Cancelling removes from the cart every request still waiting for an account
                // choice. Requests that were already complete stay.
                if (currentRequest.getArgument("id").equals(eid.getRequestId())) {
                    requestIter.remove();
                    break;
                }
            }
        }
        this.incompleteEntitlementIdentities.clear();
        getSessionScope().remove(ATT_INCOMPLETE_ENTITLEMENT_IDENTITIES);
        getSessionScope().put(ATT_ENTITLEMENT_IDENTITIES, entitlementIdentities);
        // The trimmed cart is stored back in the session under "baseRequestRequests".
        getSessionScope().put("baseRequestRequests", currentRequests);

        return NavigationHistory.getInstance().back();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Getters / Setters
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return Returns the entitlement IDs.
     */
    public List<String> getEntitlementIds() {
        return this.entitlementIds;
    }

    /**
     * @param entitlementIds The entitlement IDs to set.
     */
    public void setEntitlementIds(List<String> entitlementIds) {
        this.entitlementIds = entitlementIds;
    }


    /**
      * @return Returns a boolean indicating allEntitlementsSelected.
     */
    public boolean isAllEntitlementsSelected() {
        return this.allEntitlementsSelected;
    }
    
    /**
     * @param allEntitlementsSelected The boolean value.
     */
    public void setAllEntitlementsSelected(boolean allEntitlementsSelected) {
        this.allEntitlementsSelected = allEntitlementsSelected;
    }


    /**
      * @return Returns a boolean indicating additionalAccount.
     */
    public boolean isAdditionalAccount() {
        return this.additionalAccount;
    }

    /**
     * @param additionalAccount  If true, allow multiple accounts.
     */
    public void setAdditionalAccount(boolean additionalAccount) {
        this.additionalAccount = additionalAccount;
    }

    public List<EntitlementIdentity> getEntitlementIdentities() {
        
        // The session list is used as it is, so changes made through this getter affect the list
        // held in session scope. A new empty list is used only when the session has none.
        if (this.entitlementIdentities == null)
            this.entitlementIdentities = (List<EntitlementIdentity>) getSessionScope().get(ATT_ENTITLEMENT_IDENTITIES);
        if (this.entitlementIdentities == null)
            this.entitlementIdentities = new ArrayList<EntitlementIdentity>();
        
        return this.entitlementIdentities;
    }

    public void setEntitlementIdentities(List<EntitlementIdentity> entitlementIdentities) {
        this.entitlementIdentities = entitlementIdentities;
    }

    public List<EntitlementIdentity> getIncompleteEntitlementIdentities() {
        // The list is loaded from the session in the same way as the complete entitlement
        // identities.
        if (this.incompleteEntitlementIdentities == null)
            this.incompleteEntitlementIdentities = (List<EntitlementIdentity>) getSessionScope().get(ATT_INCOMPLETE_ENTITLEMENT_IDENTITIES);
        if (this.incompleteEntitlementIdentities == null)
            this.incompleteEntitlementIdentities = new ArrayList<EntitlementIdentity>();
        return incompleteEntitlementIdentities;
    }

    public void setIncompleteEntitlementIdentities(List<EntitlementIdentity> incompleteEntitlementIdentities) {
        this.incompleteEntitlementIdentities = incompleteEntitlementIdentities;
    }

    /**
     * @return True if the current user is allowed to search for identities
     *         to request entitlements on.
     */
    public boolean isAllowPopulationSearch() throws GeneralException {
        return isAllowSearch("lcmAllowEntitlementPopulationSearch");
    }

    /**
     * @return True if the current user is allowed to search for identities
     *         to request entitlements for.
     */
    public boolean isAllowIdentitiesSearch() throws GeneralException {
        return isAllowSearch("lcmAllowEntitlementIdentitiesSearch");
    }

    public boolean isAllowSearch(String cfgKey) throws GeneralException {
        // Searching is allowed by default when the key is absent. The user must also be able to
        // request for others.
        boolean allow = getContext().getConfiguration().getBoolean(cfgKey, true);
        if (allow) {
            LCMConfigService svc = new LCMConfigService(getContext());
            allow = svc.canRequestForOthers(getLoggedInUser(), getLoggedInUserDynamicScopeNames());
        }
        return allow;
    }

    /**
     * @return the entitlementIdentityGroups
     */
    public List<EntitlementIdentityGroup> getIncompleteEntitlementIdentityGroups() {
        // Groups are built once and cached, so entries added to the incomplete list afterwards do
        // not appear. Each entry joins the first group with the same identity and application.
        if (null == this.entitlementIdentityGroups) {
            this.entitlementIdentityGroups = new ArrayList<EntitlementIdentityGroup>();

            List<EntitlementIdentity> eis = getIncompleteEntitlementIdentities();
            for (EntitlementIdentity ei : eis) {
                EntitlementIdentityGroup group = null;
                for (EntitlementIdentityGroup current : this.entitlementIdentityGroups) {
                    if (current.belongs(ei)) {
                        group = current;
                        break;
                    }
                }

                if (null == group) {
                    group = new EntitlementIdentityGroup(ei);
                    this.entitlementIdentityGroups.add(group);
                }
                else {
                    group.add(ei);
                }
            }
        }
        return entitlementIdentityGroups;
    }

    /**
     * @return The incomplete EI groups JSON.
     */
    public String getIncompleteEntitlementIdentityGroupsJSON() {
        List<EntitlementIdentityGroup> groups = getIncompleteEntitlementIdentityGroups();
        JSONSerializer ser = new JSONSerializer();
        // Class fields are left out of the JSON output.
        return ser.exclude("*.class").deepSerialize(groups);
    }

    /**
     * @return true if additional accounts are allowed to be requested.
     */
    public boolean isAdditionalAccountAllowed() throws GeneralException {
        // A null value means the answer has not been computed yet. Once computed, it is reused for
        // the rest of the bean's life.
        if (null == additionalAccountAllowed) {
            QuickLinkOptionsConfigService qloConfigService =
                new QuickLinkOptionsConfigService(getContext());
            LCMConfigService svc = new LCMConfigService(getContext());
            boolean selfService = isSelfService();
            boolean allowByRequestControl =
                qloConfigService.isRequestControlOptionEnabled(getLoggedInUser(),
                                                               getLoggedInUserDynamicScopeNames(),
                                                               null, QuickLink.LCM_ACTION_REQUEST_ACCESS,
                                                               "allowRequestEntitlementsAdditionalAccountRequests",
                                                               selfService);

            additionalAccountAllowed = allowByRequestControl;
            if (additionalAccountAllowed) {
                List<Filter> filters = new ArrayList<Filter>();
                QueryInfo selectorResults = svc.getSelectorQueryInfo(getLoggedInUser(), this.getIdentity(),
                        LCMConfigService.SelectorObject.Application, selfService);
                // When the selector allows no applications, additional accounts are not allowed.
                if (selectorResults.isReturnNone()) {
                    additionalAccountAllowed = false;
                }
                else {
                    Filter appFilter = selectorResults.getFilter();
                    if (null != appFilter)
                        filters.add(appFilter);
                    // Additional accounts are allowed only if at least one application visible
                    // through the selector supports them.
                    filters.add(Filter.eq("supportsAdditionalAccounts", true));
    
                    QueryOptions qo = new QueryOptions(Filter.and(filters));
                    int cnt = getContext().countObjects(Application.class, qo);
    
                    additionalAccountAllowed = cnt > 0;
                }
            }
        }

        return additionalAccountAllowed;
    }

    /**
     * @return True if display entitlement description preference is enabled; false otherwise.
     * @throws GeneralException
     */
    public boolean isShowDescriptionsFirst() throws GeneralException {
        Attributes<String,Object> defaults = getContext().getConfiguration().getAttributes();
        Identity id = getLoggedInUser();
        Object val = 
            id.getUIPreference("displayEntitlementDescription",
                    defaults, "displayEntitlementDescriptions");
        return Util.otob(val);
    }

    public String getIdentitySearchAttributesJSON() throws GeneralException {
        // The JSON is built once and cached.
        if (null == this.identitySearchAttributesJSON) {
            List<String> idAttrs = getIdentitySearchAttributes();
            Map<String, Object> attributeMap = new HashMap<String, Object>();
            attributeMap.put("identityAttributes", idAttrs);

            this.identitySearchAttributesJSON =
                new JSONSerializer().exclude("*.class").deepSerialize(attributeMap);
        }

        return this.identitySearchAttributesJSON;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // MISC
    //
    //////////////////////////////////////////////////////////////////////

    /** Returns "requestEntitlements" for the navigation string. **/
    @Override
    public String getNavigationString() {
        return "requestEntitlements";
    }
    
    /** Returns "Request Entitlements" for the page name. **/
    @Override
    public String getPageName() {
        return "Request Entitlements";
    }

    /** This page currently does not maintain state. **/
    @Override
    public Object calculatePageState() {
        return null;
    }

    /** This page currently does not maintain state. **/
    @Override
    public void restorePageState(Object state) { /* Do nothing */ }
    
    /* Inner class for uniquely identifying an account and entitlement.  This
     * will cache other information that is necessary to display in the
     * form, like the value and whether to show the createAccount checkbox.
     */
    public static class EntitlementIdentity {

        private String id;
        private String identityId;
        private String requestId;
        private String application;
        private String entitlement;
        private String value;
        private List<String> instanceStore;
        private boolean showCreateAccount;
        private String instance;
        private String nativeIdentity;
        private boolean createAccount;
        private boolean forceCreateAccount;
        
        public EntitlementIdentity(AccountRequest request, String identityId) 
            throws GeneralException {
            this.identityId = identityId;
            this.requestId = (String) request.getArgument("id");
            this.application = request.getApplication();
            this.instance = request.getInstance();
            this.nativeIdentity = request.getNativeIdentity();
            // The ID is the identity ID followed by the request ID with no separator. For example,
            // "u1" and "r9" give "u1r9".
            this.id = this.identityId + this.requestId;
            
            List<AttributeRequest> attrReqs = request.getAttributeRequests();
            // Only single-attribute requests can be represented. Any other count throws.
            if (1 != attrReqs.size()) {
                throw new GeneralException("Expected a single attribute request: " +
                                           attrReqs);
            }

            AttributeRequest attrReq = attrReqs.get(0);
            this.entitlement = attrReq.getName();
            // The value is cast to String, so a non-String entitlement value throws
            // ClassCastException.
            this.value = (String) attrReq.getValue();
        }
        
        
        /**
         * @return  The unique ID.
         */
        public String getId() {
            return this.id;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getIdentityId() {
            return identityId;
        }

        public String getApplication() {
            return application;
        }

        public String getEntitlement() {
            return entitlement;
        }

        public String getValue() {
            return value;
        }

        public List<String> getInstanceStore() {
            return this.instanceStore;
        }

        public void setInstanceStore(List<String> instanceStore) {
            this.instanceStore = instanceStore;
        }

        public boolean isShowCreateAccount() {
            return showCreateAccount;
        }

        public void setShowCreateAccount(boolean showCreateAccount) {
            this.showCreateAccount = showCreateAccount;
        }

        public String getInstance() {
            return this.instance;
        }

        public void setInstance(String instance) {
            this.instance = Util.getString(instance);
        }

        public String getNativeIdentity() {
            return this.nativeIdentity;
        }
        
        public void setNativeIdentity(String nativeIdentity) {
            this.nativeIdentity = Util.getString(nativeIdentity);
        }

        public boolean isCreateAccount() {
            return createAccount;
        }

        public void setCreateAccount(boolean createAccount) {
            this.createAccount = createAccount;
        }

        public boolean isForceCreateAccount() {
            return forceCreateAccount;
        }

        public void setForceCreateAccount(boolean forceCreateAccount) {
            this.forceCreateAccount = forceCreateAccount;
        }

        public boolean matches(String identityId, AccountRequest request) {
            // Both identity and request id must match. nullSafeEq treats two null identity IDs as
            // equal.
            return (Util.nullSafeEq(identityId, this.identityId) &&
                    matches(request));
        }

        public boolean matches(AccountRequest request) {
            return (null != request &&
                    this.requestId.equals(request.getArgument("id")));
        }
    }

    /**
     * A class that groups EntitlementIdentity objects by identity and
     * application. This is used to group incomplete EntitlementIdentity objects
     * that will prompt the user with an identical form for ease-of-use.
     */
    public static class EntitlementIdentityGroup {

        private String id;
        private String identityId;
        private String application;
        private List<String> instanceStore;
        private List<EntitlementIdentity> entitlementIdentities;

        /**
         * Create an EntitlementIdentityGroup with the given
         * EntitlementIdentity.
         */
        public EntitlementIdentityGroup(EntitlementIdentity ei) {
            this.identityId = ei.getIdentityId();
            this.application = ei.getApplication();
            // The group ID is the identity ID followed by the application name. For example, "u1"
            // and "LDAP" give "u1LDAP".
            this.id = this.identityId + this.application;
            // The group takes its instance choices from its first entry only.
            this.instanceStore = ei.getInstanceStore();
            add(ei);
        }

        public String getId() {
            return this.id;
        }

        public String getIdentityId() {
            return this.identityId;
        }

        public String getApplication() {
            return this.application;
        }

        public List<EntitlementIdentity> getEntitlementIdentities() {
            return this.entitlementIdentities;
        }

        public List<String> getInstanceStore() {
            return this.instanceStore;
        }

        /**
         * Add the given EntitlementIdentity.
         */
        public void add(EntitlementIdentity ei) {
            // Mixing identities or applications in one group is refused with
            // IllegalArgumentException.
            if (!belongs(ei)) {
                throw new IllegalArgumentException("EntitlementIdentity is not " +
                    "on " + this.identityId + " - " + this.application);
            }

            if (null == this.entitlementIdentities) {
                this.entitlementIdentities = new ArrayList<EntitlementIdentity>();
            }

            this.entitlementIdentities.add(ei);
        }

        /**
         * Determine if the given EntitlementIdentity belongs in this 
         * EntitlementIdentityGroup.
         */
        public boolean belongs(EntitlementIdentity ei) {
            return ei.getIdentityId().equals(this.identityId) &&
                ei.getApplication().equals(this.application);
        }
    }
}

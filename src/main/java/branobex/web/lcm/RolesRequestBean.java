package branobex.web.lcm;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.ApprovalItem;
import branobex.object.ApprovalSet;
import branobex.object.Bundle;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.object.WorkflowSummary;
import branobex.service.LCMConfigService;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.modeler.RoleConfig;
import branobex.web.util.NavigationHistory;

/**
 * JSF bean focused on to support the LCM Role Requests page.
 */
public class RolesRequestBean extends BaseRequestBean implements NavigationHistory.Page {

    private static final Log log = LogFactory.getLog(RolesRequestBean.class);

    public static final String FLOW_CONFIG_NAME = "RolesRequest";

    public static final String ATT_SEARCH_INPUTS = "lcmRequestFilterInputs";
    public static final String ATT_SEARCH_FILTER = "lcmRequestFilter";
    public static final String ATT_REQUEST_ROLE_ID_LIST = "rolesRequestRoleIdList";
    public static final String ATT_ROLE_ATTRIBUTES = "roleAttributes";

    /**
     * List of role ids that the requestor would like assigned to the requestee(s).
     */
    private List<String> roleIdList;

    /**
     * List of roles that the requestor would like assigned to the requestee(s).
     */
    private List<Bundle> roleList;

    /**
     * JSON representation of any selected dates
     */
    private String datesJSON;
    
    private String attributes;

    /**
     * Constructor. Resets a few fields from the base class.
     */
    public RolesRequestBean() throws GeneralException {
        super();
        checkAuthorized();
        datesJSON = "";
    }

    /**
     * Overriding createRequests to decorate all the requests with an
     * ID and account of Role modification, since that is the only option
     * we are allowing on this page.
     */
    @Override
    protected List<AccountRequest> createRequests() throws GeneralException {
        List<AccountRequest> requests = super.createRequests();
        decorateRequests(requests);
        return requests;
    }

    /**
     * Removes the role additions from the incoming AccountRequest that
     * the Identity already has assigned or detected.
     *
     * @param  request  The AccountRequest to filter.
     * @param  identity The Identity whose current roles are checked.
     */
    private void filterRequest(AccountRequest request, Identity identity) {

        List<AttributeRequest> attrs = request.getAttributeRequests();
        for (Iterator<AttributeRequest> iter = attrs.iterator(); iter.hasNext();) {
            AttributeRequest req = iter.next();
            ProvisioningPlan.Operation op = req.getOperation();
            if (op.equals(ProvisioningPlan.Operation.Add)) {
                if ("assignedRoles".equals(req.getName())) {
                    List<Bundle> roles = identity.getAssignedRoles();
                    if (roles != null && !roles.isEmpty()) {
                        for (Bundle role : roles) {
                            if (role.getName().equals(req.getValue())) {
                                log.info("Removing request for existing assigned role: " + req.getValue() + " for Identity: " + identity.getName());
                                iter.remove();
                                break;
                            }
                        }
                    }
                } else if ("detectedRoles".equals(req.getName())) {
                    List<Bundle> roles = identity.getDetectedRoles();
                    if (roles != null && !roles.isEmpty()) {
                        for (Bundle role : roles) {
                            if (role.getName().equals(req.getValue())) {
                                log.info("Removing request for existing detected role: " + req.getValue() + " for Identity: " + identity.getName());
                                iter.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Overridden to filter requests that are for roles that the requestee
     * already has and if there are no attribute requests left
     * over, don't create a plan at all.
     */
    @Override
    protected ProvisioningPlan createPlan(Identity identity, String comments, List<AccountRequest> requests)
        throws GeneralException {

        List<AccountRequest> filteredRequests = new ArrayList<AccountRequest>();
        if (isBulk()) {
            for (AccountRequest acctReq : requests) {
                AccountRequest reqCopy = (AccountRequest) acctReq.deepCopy(getContext());

                // In the event of bulk requests, we need to look at the current requestee.
                filterRequest(reqCopy, identity);

                // if there are any more AttributeRequests left, we can leave the copy in the list
                if (!reqCopy.getAttributeRequests().isEmpty()) {
                    filteredRequests.add(reqCopy);
                }
            }
        } else {
            filteredRequests.addAll(requests);
        }

        // If we have requests left over, proceed with creating the plan otherwise
        // return a null plan.
        ProvisioningPlan plan = null;
        if (!filteredRequests.isEmpty()) {
            plan = super.createPlan(identity, comments, filteredRequests);

            // Set the native identity on the account requests to the
            // identity we're working on.
            if (null != plan.getAccountRequests()) {
                for (AccountRequest acctReq : plan.getAccountRequests()) {
                    if (null == acctReq.getNativeIdentity()) {
                        acctReq.setNativeIdentity(identity.getName());
                    }
                }
            }
        }

        return plan;
    }


    /**
     * Overridden in order to only check against attribute requests on the
     * incoming account requests since those are all we have on roles requests.
     * Matching current requests are removed unless throwDuplicate is set.
     * Always returns false.
     */
    @Override
    boolean checkDuplicate(AccountRequest newRequest, boolean throwDuplicate)
        throws DuplicateRequestException {

        if (this.getCurrentRequests() != null && !this.getCurrentRequests().isEmpty()) {
            // lets get the attribute request name/value values and check against these requests
            // then check to see if what we have is a duplicate of the new requests
            for (Iterator<AccountRequest> acctIter = this.getCurrentRequests().iterator(); acctIter.hasNext();) {
                AccountRequest request = acctIter.next();
                if (request.getAttributeRequests() != null && !request.getAttributeRequests().isEmpty() && newRequest.getAttributeRequests() != null && !newRequest.getAttributeRequests().isEmpty()) {
                    for (AttributeRequest attr : request.getAttributeRequests()) {
                        for (Iterator<AttributeRequest> iter = newRequest.getAttributeRequests().iterator(); iter.hasNext();) {
                            AttributeRequest newAttr = iter.next();
                            if (newAttr.getValue().equals(attr.getValue())) {
                                if (throwDuplicate) {
                                    throw new DuplicateRequestException(newRequest);
                                } else {
                                    acctIter.remove();
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Overridden in order to add role details and the identity display name
     * to the maps being returned.
     */
    @Override
    List<Map<String, Object>> getRequestSummary(List<AccountRequest> requests)
        throws GeneralException {

        // Find out whether we'd like date selection
        Configuration config = getContext().getObject(Configuration.class, "SystemConfiguration");
        boolean useDates = config.getBoolean("enableRoleSunAssign");

        List<Map<String, Object>> summaries = new ArrayList<Map<String, Object>>();
        for (AccountRequest request : requests) {
            Map<String, Object> requestMap = request.toMap();
            requestMap.put("id", request.getArgument("id"));

            // Roles requests should only have one AttributeRequests
            // Get role name from the XML attribute
            if (request.getAttributeRequests() != null && !request.getAttributeRequests().isEmpty()) {
                AttributeRequest attr = request.getAttributeRequests().get(0);
                requestMap.put("roleName", attr.getValueXmlAttribute());
                requestMap.put("op", attr.getOperation());
                requestMap.put("opName", getMessage("provisioning_plan_op_" + attr.getOperation().name().toLowerCase()));
                requestMap.put("comments", attr.getComments());
                if (useDates) {
                    if (attr.getAddDate() != null) {
                        requestMap.put("activation", Util.dateToString(attr.getAddDate(), DateFormat.SHORT, null, getUserTimeZone(), getLocale()));
                    } else {
                        // If not set explicitly, then take it "now"
                        requestMap.put("activation", Util.dateToString(new Date(), DateFormat.SHORT, null, getUserTimeZone(), getLocale()));
                    }
                    if (attr.getRemoveDate() != null) {
                        requestMap.put("deactivation", Util.dateToString(attr.getRemoveDate(), DateFormat.SHORT, null, getUserTimeZone(), getLocale()));
                    }
                }
            }

            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("id", request.getTrackingId()));
            Iterator it = getContext().search(Identity.class, qo, "displayName");
            if (it.hasNext()) {
                Object[] row = (Object[])it.next();
                requestMap.put("identity", row[0]);
            }

            summaries.add(requestMap);
        }

        return summaries;
    }

    @Override
    public String getFlowName() {
        return getMessage("quicklink_request_roles");
    }

    @Override
    String getFlowConfigName() {
        return FLOW_CONFIG_NAME;
    }

    /**
     * Override the authorization check. System administrators are always
     * authorized; requests for oneself are checked against the LCM access
     * rules; requests for others use the default check.
     *
     * @param requestedId The requestee identity id, or null for self.
     * @return True if they are authorized to request, false if not.
     * @throws GeneralException
     */
    @Override
    protected boolean isAuthorized(String requestedId) throws GeneralException {

        boolean authorized = false;
        Identity requestingIdent = getLoggedInUser();

        if( null == requestedId ) {
            requestedId = requestingIdent.getId();
        }
        if( null != requestedId ) {
            Identity requestee = getContext().getObject(Identity.class, requestedId);
            // If the requestor is an admin, authorize accordingly
            List<Capability> capabilities = requestingIdent.getCapabilityManager().getEffectiveCapabilities();
            if (Capability.hasSystemAdministrator(capabilities)) {
                authorized = true;
            } else {
                if (requestedId.equals(requestingIdent.getId())) {
                    // check authorization based on the LCM Access Rules
                    LCMConfigService svc = new LCMConfigService(getContext(), getLocale(), getUserTimeZone() );
                    Set<?> rules = svc.getRules(requestingIdent, requestee, LCMConfigService.SelectorObject.Role, true);
                    authorized = !Util.isEmpty(rules);
                } else {
                    // it is someone else, check based on the general LCM system
                    authorized = super.isAuthorized(requestedId);
                }
            }
        }

        return authorized;
    }

    /**
     * Action listener called when a role is chosen from the role list
     * that is being presented.
     * @return Action outcome. The addRole outcome may be used if the
     *  config override lcmUseRoleDetailsPage is set to true.
     */
    public String chooseRole() throws GeneralException {

        // Save off any current, unsubmitted requests.
        String returnStr = submitRequest();

        // Note that roleList is NULL until getRoles() is called
        getRoles();

        String outcome = null;
        if (roleIdList.size() > 0) {
                       
            // Validate the roles against the requestees for bulk requests
            if( isBulk() ) {
                List<String> requesteeIds = new ArrayList<String>(getIdentityIds());                
                Identity requestor = getLoggedInUser();
                LCMConfigService lcmConfigService = new LCMConfigService(getContext());  
        
                Set<String> rolesToValidate = new HashSet<String>();
                for( String roleId : roleIdList ) {
                    rolesToValidate.add(roleId);
                }
                
                log.debug("Validating roles: " + rolesToValidate.toString());
                
                Set<String> invalidRequestees = lcmConfigService.getInvalidRequestees(requestor, requesteeIds, rolesToValidate, LCMConfigService.SelectorObject.Role);
                //Inform user of any invalid requestees and exit. Don't continue
                if (!invalidRequestees.isEmpty()) {
                    Message msg = new Message(Message.Type.Error, getMessage("lcm_request_err_invalid_requestees", getMessage("role"), Util.setToCsv(invalidRequestees)));
                    addMessage(msg);
                    return null;
                }
                
                for(Bundle role : getRoles()) {
                    // check each role against the current requests
                    log.debug("Adding Role: " + role.getId());
                    try {
                        checkDuplicate( createAddRoleRequest(role), true );
                    } catch (DuplicateRequestException e) {
                        // Duplicates are not fatal here, we just display an error message.
                        Message msg = new Message(Message.Type.Error, getMessage("lcm_request_roles_duplicate"));
                        addMessage(msg);
                    }
                }
            }
                        
            // store the selected roles to session
            getSessionScope().put(ATT_REQUEST_ROLE_ID_LIST, Util.listToCsv(roleIdList));

            // Unless the role details page is enabled, add the roles right away.
            try {
                Configuration config = getContext().getObjectByName(Configuration.class, "SystemConfiguration");
                if (!Util.otob(config.get("lcmUseRoleDetailsPage"))) {
                    return addRoleList();
                }

            } catch(GeneralException ge) {
                log.warn("Unable to determine whether to show the role details page or not. Exception: " + ge.getMessage());
            }

            // Find out whether we'd like date selection
            Configuration config = getContext().getObject(Configuration.class, "SystemConfiguration");
            boolean useDates = config.getBoolean("enableRoleSunAssign");

            if (!useDates){

                // Without dates the role dialog is only needed for roles
                // that permit other roles.
                boolean hasPermittedRoles = false;
                for (Bundle r : getRoles()){
                    // Check if role is permitted
                    if (null != r.getPermits() && r.getPermits().size() > 0) {
                        hasPermittedRoles = true;
                        break;
                    }
                }
                // only use the addRole nav if permitted roles are enabled.
                if (hasPermittedRoles && isAllowPermitted() && config.getBoolean("lcmAllowRequestPermits")) {
                    outcome = "addRole";
                } else {
                    addRoleList();
                    outcome = returnStr;
                }
            } else {
                // Go to the role dialog if we are using dates
                outcome = "addRole";

            }

        } else if (getCurrentRequests().isEmpty()) {
            // if there are requests already, don't display this message it is misleading, if there are no current
            // requests display this error
            Message msg = new Message(Message.Type.Error, getMessage("lcm_request_err_no_request"));
            addMessage(msg);
        } else {
            outcome = returnStr;
        }

        return outcome;
    }

    /**
     * Decorate the givens requests with specific information to help
     * render them with a little more detail and pull out the date range
     * if one was selected for the role request.
     * @param requests
     */
    private void decorateRequests(List<AccountRequest> requests) throws GeneralException {

        if (requests != null) {
            for (AccountRequest request : requests) {

                // set the unique id so they can be manipulated on ui panes
                request.addArgument("id", Util.uuid());

                // roles must always be modified on the Identity
                request.setOperation(AccountRequest.Operation.Modify);

                // tracking id keeps track of the Identity we are setting up requests for
                request.setTrackingId(getIdentityId());

                if( identityId != null ) {
                    try {
                        Identity identity = getContext().getObject(Identity.class, identityId);
                        request.setNativeIdentity(identity.getName());
                    } catch(GeneralException ge) {
                        log.warn("Unable to load Identity for id: " + identityId + " Exception: " + ge.getMessage());
                    }
                }

                // Also pull out the date ranges from the date ranges and set them on the attribute requests
                List<AttributeRequest> attributes = request.getAttributeRequests();
                if (attributes != null && !attributes.isEmpty()) {
                    for( AttributeRequest attr : attributes) {
                        if (datesJSON != null && !datesJSON.equals("")) {
                            JSONDeserializer deserializer = new JSONDeserializer();
                            Map<String, Object> values = (Map<String, Object>) deserializer.deserialize(datesJSON);
                            Map<String, Long> dateMap = (Map<String, Long>) values.get(attr.getTrackingId());
                            if (dateMap != null) {
                                if (dateMap.get("sunrise") != null) {
                                    Date sunriseDate = new Date(dateMap.get("sunrise"));
                                    if (sunriseDate.compareTo(new Date()) > 0) {
                                        attr.setAddDate(sunriseDate);
                                    }
                                }
                                if (dateMap.get("sunset") != null) {
                                    Date sunsetDate = new Date(dateMap.get("sunset"));
                                    if (sunsetDate.compareTo(new Date()) > 0) {
                                        attr.setRemoveDate(sunsetDate);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * helper method which creates a line item for a single role which is added
     * to the cart when looping through roleList.
     * @param r Role to add to the cart
     * @return Roles line item to add to the cart
     */
    private AccountRequest createAddRoleRequest(Bundle r) {

        AccountRequest request = new AccountRequest();
        request.setApplication("IIQ");

        AttributeRequest attr = new AttributeRequest();
        attr.setName(getAttributeName(r));
        attr.setValueXmlAttribute(r.getName());
        attr.setTrackingId(r.getId());
        attr.setOperation(ProvisioningPlan.Operation.Add);
        request.add(attr);

        return request;
    }

    /**
     * Once the addRole dialog has been saved, this method is called to take the
     * selected roles and add them to the current cart as roles to be added to the
     * selected Identity. The dates in the selected roles are saved and will be set
     * on the AttributeRequests at save time.
     */
    public String addRoleList() throws GeneralException {

        super.saveRequestClass();

        List<AccountRequest> newRequests = new ArrayList<AccountRequest>();

        if (roleList != null) {
            for (Bundle r : roleList) {
                newRequests.add(createAddRoleRequest(r));
            }
        }

        // Failures while creating the permitted requests are only logged.
        try {
            List<AccountRequest> requests = this.createRequests();

            if (requests != null && !requests.isEmpty()) {
                newRequests.addAll(requests);
            }
        } catch(GeneralException ge) {
            log.warn("Unable to save permitted requests: " + ge.getMessage());
        }

        try {
            decorateRequests(newRequests);
            super.addRequestsToCart(newRequests, false);
        } catch( DuplicateRequestException e ) {
            Message msg = new Message(Message.Type.Error, getMessage("lcm_request_roles_duplicate"));
            addMessage(msg);
            return null;
        }

        getSessionScope().put("baseRequestRequests", currentRequests);

        return "summaryOfRequests";
    }


    /**
     * Returns the name of the attribute to use, currently this will always be
     * "detectedRoles" or "assignedRoles" based on the RoleConfig and its
     * manually assignable role types.
     * @return  Name of the attribute to use for the AttributeRequest.
     */
    private String getAttributeName(Bundle r) {
        String attrName = null;
       
        if (r != null) {
            RoleConfig rc = new RoleConfig();
            if (rc.getManuallyAssignableRoleTypes().contains(r.getType())) {
                attrName = "assignedRoles";
            } else {
                attrName = "detectedRoles";
            }
        } else {
            attrName = "detectedRoles";
        }

        return attrName;
    }


    /**
     * Returns a JSON serialized set of assignable role types
     * @return Json of a string set of assignable role types
     */
    public String getAssignableTypes() {
        RoleConfig rc = new RoleConfig();
        return new JSONSerializer().exclude("*.class").deepSerialize(rc.getManuallyAssignableRoleTypes());
    }

    /**
     * Indicates whether or not the user can search populations.
     * This is a configuration setting along with whether the
     * user can request for others.
     * @return True is user can search for populations, false if not.
     */
    public boolean isAllowPopulationSearch() throws GeneralException {
        boolean allowed = isAllowSearch("lcmAllowRolePopulationSearch");
        return(allowed);
    }

    /**
     * Indicates whether or not the user can search identities.
     * This is a configuration setting along with whether the
     * user can request for others.
     * @return True is user can search for identities, false if not.
     */
    public boolean isAllowIdentitiesSearch() throws GeneralException {
        boolean allowed = isAllowSearch("lcmAllowRoleIdentitiesSearch");
        return(allowed);
    }

    /**
     * Indicates whether or not the user can search using the specified
     * configuration setting, combined with whether the user can
     * request for others.
     * @return True is user can search, false if not.
     */
    public boolean isAllowSearch(String cfgKey) throws GeneralException {
      boolean allow = getContext().getConfiguration().getBoolean(cfgKey, true);

        if (allow) {
            // Our LCM Access Rules can also override setting.
            LCMConfigService svc = new LCMConfigService(getContext());
            allow = svc.canRequestForOthers(getLoggedInUser(), getLoggedInUserDynamicScopeNames());
        }

        return allow;
    }


    /**
     * Get a CSV of role IDs for the current identity.
     * @return A CSV of role IDs for the current identity if one is selected.  Empty String if no identity is selected.
     */
    public String getCurrentRoles() {
        try {
            Identity identity = getContext().getObject(Identity.class, getIdentityId());
            if( identity != null ) {
                List<String> roleIds = new ArrayList<String>();

                if( identity.getAssignedRoles() != null ) {
                    for( Bundle role : identity.getAssignedRoles() ) {
                        roleIds.add(role.getId());
                    }
                }

                if( identity.getDetectedRoles() != null ) {
                    for( Bundle role : identity.getDetectedRoles() ) {
                        roleIds.add(role.getId());
                    }
                }
                
                // Add any pending role requests
                roleIds.addAll(getPendingRoleRequests());
                
                return Util.listToCsv(roleIds);
            }
        } catch (GeneralException ge) {
            log.warn("Unable to load roles for identity: " + identityId );
        }
        
        return "";
    }
    
    /**
     * Find and return the list of any pending role requests for this specific user
     * @return Ids of the roles in pending requests
     * @throws GeneralException
     */
    private List<String> getPendingRoleRequests() throws GeneralException {
        List<String> pendingRoleIds = new ArrayList<String>();
        
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("targetId", getIdentity().getId()));
        qo.add(Filter.isnull("completed"));
        
        // Find any open requests for this identity
        List<TaskResult> results = getContext().getObjects(TaskResult.class, qo);
        for (TaskResult result : results) {
            WorkflowSummary summary =  (WorkflowSummary) result.getAttribute("workflowSummary");
            if (summary!=null) {
               ApprovalSet set = summary.getApprovalSet();
               if (set != null && !set.isEmpty()) {
                   // Look through the approvals and see if they are role requests
                   for (ApprovalItem approval : set.getItems()) {
                       if (approval.getName() != null && (approval.getName().equals("detectedRoles") || approval.getName().equals("assignedRoles"))) {
                           String rolename = approval.getValue();
                           if (rolename != null) {
                               Bundle bundle = getContext().getObject(Bundle.class, rolename);
                               if (bundle != null) {
                                   pendingRoleIds.add(bundle.getId());
                               }
                           }
                       }
                   }                    
               }
            }
        }
        
        return pendingRoleIds;
    }

    /**
     * Return a map of the role id - assignable role type so
     * that the ui can decide what to do with the role track
     * id: i.e. leave out of the dates dialog if its assignable
     *
     * @return Map of the role id/assignable type for use on the ui.
     */
    public HashMap<String, Boolean> getAssignableTypeMap() {

        HashMap<String, Boolean> map = new HashMap<String, Boolean>();
        Iterator roles = getRoles().iterator();
        RoleConfig rc = new RoleConfig();
        while (roles.hasNext()) {
            Bundle role = (Bundle)roles.next();
            if (role != null) {
                map.put(role.getId(), rc.getAssignableRoleTypes().contains(role.getType()));
            }
        }

        return map;

    }

       
    /**
     * Indicates whether or not the user is allowed to
     * request roles that permit other roles.  This is 
     * a system configuration setting.
     * @return True permitted requests are allowed, 
     *  false if not.
     */
    public boolean isAllowPermitted() {
        boolean allowPermitted = false;
        try {       
            Configuration config = getContext().getObjectByName(Configuration.class, "SystemConfiguration");
            String target = "Subordinate";
            
            if (null == getIdentityId() || 
                    identityId.equals(getLoggedInUser().getId()))
                target = "Self";
                    
            String key = "requestRolesPermitted" 
                + target + "Enabled";       
            allowPermitted = config.getBoolean(key);
        } catch(GeneralException e) {
            // Eat this since it only matters for
            // the config setting.
        }
        
        return allowPermitted;
    }

    /**
     * Indicates whether or not the user is allowed to
     * request assignable roles.  This is 
     * a system configuration setting.
     * @return True if assignable role requests are allowed,
     *  false if not.
     */
    public boolean isAllowAssignable() {
        boolean allowAssignable = false;

        try {       
            Configuration config = getContext().getObjectByName(Configuration.class, "SystemConfiguration");
            String target = "Subordinate";

            if (null == getIdentityId() || 
                    identityId.equals(getLoggedInUser().getId()))
                target = "Self";

            String key = "requestRolesAssignable" 
                + target + "Enabled";       
            allowAssignable = config.getBoolean(key);
        } catch(GeneralException e) {
            // Eat this since it only matters for
            // the config setting.
        }

        return allowAssignable;        
    }
            
    /**
     * Returns the role db ids for which this request is.
     * Will read the role ids from the session if the roleIdList is null.
     * @return CSV of role ids for which this request is.
     */
    public String getRoleIdList() {

        if( roleIdList == null ) {
            roleIdList = Util.csvToList((String)getSessionScope().get(ATT_REQUEST_ROLE_ID_LIST));
        }
        return Util.listToCsv(roleIdList);
    }

    /**
     * Sets the list of role ids for which this request is.
     */
    public void setRoleIdList(String roleIdCsv) {
        roleIdList = Util.csvToList(roleIdCsv);
    }

    /**
     * Gets the list of roles for which this request is.
     * Will build the roles list based on the roleIdList
     * if roles have not been fetched yet.
     * @return List of roles that is currently selected.
     */
    public List<Bundle> getRoles() {
        if( roleList == null && getRoleIdList() != null ) {
            roleList = new ArrayList<Bundle>();
            for(Iterator ril = roleIdList.iterator(); ril.hasNext();) {
                String roleId = "";
                try {
                    roleId = (String)ril.next();
                    Bundle tmpRole = getContext().getObject(Bundle.class, roleId);
                    if( tmpRole != null ) {
                        roleList.add(tmpRole);
                    }
                } catch(GeneralException ge) {
                    log.warn("Unable to load role from id: " + roleId + " Exception: " + ge.getMessage());
                }
            }
        }
        return roleList;
    }

    /**
     * Sets the list of roles for which this request is.
     */
    public void setRoles(List<Bundle> bundles) {
        roleList = bundles;
    }

    /*------------------------------------------------------------------------------------
     *
     *  NavigationHistory.Page interface methods
     *
     *------------------------------------------------------------------------------------*/

    @Override
    public String getPageName() {
        return "Request Roles";
    }

    @Override
    public String getNavigationString() {
        return "requestRoles";
    }

    @Override
    public Object calculatePageState() {
        return null;
    }

    @Override
    public void restorePageState(Object state) {
    }

    /**
     * A JSON array of partial list details.
     * @return The roles json
     */
    public String getRolesJSON() throws GeneralException {

        String json;

        if (getRoles() != null) {
            ArrayList list = new ArrayList();
            for (Bundle r : roleList) {
                HashMap myRole = new HashMap();
                myRole.put("id", r.getId());
                myRole.put("name", r.getName());
                myRole.put("description", r.getDescription());
                myRole.put("owner", r.getOwner().getDisplayName());
                list.add(myRole);
            }

            json = new JSONSerializer().serialize(list);
        } else {
            json = JsonHelper.emptyList();
        }

        return json;
    }
    
    /**
     * Returns the JSON of the selected role dates, or an empty list if none.
     * @return JSON of the selected role dates.
     */
    public String getDatesJSON() {
        String json;
        if (datesJSON == null) {
            json =  JsonHelper.emptyList();
        } else {
            json = datesJSON;
        }
        return json;
    }

    /**
     * Sets the json rep of any selected dates.
     * @param json Json rep of selected dates
     */
    public void setDatesJSON(String json) {
        this.datesJSON = json;
    }

    public String getAttributes() throws GeneralException {
        if( attributes == null ) {
            List<Map<String,Object>> roleAttrs = getRoleSearchAttributes();
            List<Map<String,Object>> idAttrs = getIdentitySearchAttributes();
            Map<String, Object> attributeMap = new HashMap<String, Object>();
            attributeMap.put(ATT_ROLE_ATTRIBUTES, roleAttrs);
            attributeMap.put("identityAttributes", idAttrs);
            attributes = new JSONSerializer().exclude("*.class").deepSerialize(attributeMap);
        }
        return attributes;
    }
}

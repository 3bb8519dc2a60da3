/*
 * Backs the summary page of a request cart: it holds the submitter's comments, priority,
 * activation and deactivation dates and a selected cart item id, and on submit turns the cart's
 * account requests into provisioning plans and launches workflows for them. Flow names, cart
 * summaries, plan building, comments and notes are delegated to the requesting bean returned by
 * getRequestingBean. This bean adds date edits, cart paging and workflow launching. State is
 * shared through the session scope: the cart under "baseRequestRequests", bulk identity ids, a
 * progress monitor and sunrise/sunset defaults, and submit removes these keys and clears
 * navigation history when it finishes. Submission runs either in bulk, with one plan and workflow
 * per identity, or for a single identity, and workflows that stop at a work item are handed to
 * WorkflowSessionWebUtil.
 */
package branobex.web.lcm;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.IdentityLifecycler;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.WorkflowSession;
import branobex.authorization.LcmEnabledAuthorizer;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ColumnConfig;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.TaskResult;
import branobex.object.WorkItem;
import branobex.object.WorkflowCase;
import branobex.object.WorkflowLaunch;
import branobex.task.ReportExportMonitor;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.WorkflowSessionWebUtil;
import branobex.web.modeler.RoleConfig;
import branobex.web.util.MapListComparator;
import branobex.web.util.NavigationHistory;
import branobex.web.util.WebUtil;
import branobex.web.workitem.WorkItemUtil;

/**
 * 
 * Provides additional support for the LCM request workflow.
 * Retains the state of the request from the time it is submitted
 * until it is sent to the workflow.
 *
 */
 @SuppressWarnings("serial")
public class SubmitRequestBean extends BaseRequestBean implements NavigationHistory.Page {

    /**
     * Session key for the progress monitor, so later instances of this bean reuse the same monitor
     * during a bulk submit; submit removes it.
     */
    private final static String ATT_MONITOR = "SubmitRequestBeanMonitor";

    private static final Log log = LogFactory.getLog(SubmitRequestBean.class);

    /**
     * Arguments are set using string contents of these constants
     */
    public static final String SPECIFIC_SUNRISE_DATE = "specificSunriseDate";
    /**
     * Both constants are also argument keys on an attribute request: once updateRequest marks an
     * item with them, cart-wide date edits no longer overwrite that item's dates.
     */
    public static final String SPECIFIC_SUNSET_DATE = "specificSunsetDate";

    private String comments;
    private String requestComment;
    private String assignmentNote;
    /**
     * Selects one cart item for date edits by matching each account request's "id" argument; null
     * or empty means the edits apply to every item in the cart.
     */
    private String requestId;
    private ReportExportMonitor monitor;
    /**
     * Holds the name of a WorkItem.Level constant, not the enum itself; getWorkItemPriority
     * converts it back, and unknown names fall back to Normal.
     */
    private String priority;

    /**
     * Read once from the system configuration in the constructor; the primitive getters below
     * unbox these values.
     */
    private Boolean priorityEditingEnabled;
    private Boolean activationEditingEnabled;

    private Date activationDate;
    private Date deactivationDate;

    private String nativeIdentity;
    
    /**
     * Authorization and session validation run first, so a bean is never built for an unauthorized
     * user or on a stale session; validateSession may clear the session before the monitor is
     * looked up.
     */
    public SubmitRequestBean() throws GeneralException {
        checkAuthorized();
        validateSession();

        // Reuses the monitor stored by an earlier bulk submit in this session so progress
        // continues on the same object; otherwise it starts a fresh one.
        this.monitor = (ReportExportMonitor) getSessionScope().get(ATT_MONITOR);
        if (null == this.monitor) {
            this.monitor = new ReportExportMonitor();
        }

        this.priority = WorkItem.Level.Normal.name();

        Configuration systemConfig = Configuration.getSystemConfig();
        // Util.otob turns the configuration values into Booleans, so absent settings leave both
        // editing features off.
        this.priorityEditingEnabled = Util.otob(systemConfig.getBoolean("allowPriorityEditing"));
        this.activationEditingEnabled = Util.otob(systemConfig.getBoolean("enableRoleSunAssign"));
    }

    /**
     * There should always be a request bean as part of this one...so request
     * summary should be from the attached request bean.
     */
    @Override
    List<Map<String, Object>> getRequestSummary(List<AccountRequest> requests) throws GeneralException {
        // Cart summaries come from the requesting bean (see getCartItemsJSON), so calling this on
        // the submit bean is treated as an error.
        throw new GeneralException("SubmitRequestBean does not have a summary.");
    }

    /* (non-Javadoc)
     * @see branobex.web.lcm.BaseRequestBean#getFlowName()
     */
    @SuppressWarnings("unchecked")
    @Override
    public String getFlowName() {
        // Delegates to the requesting bean; if none is attached or loading it throws, the failure
        // is logged and null is returned instead of propagating.
        String flowName = null;
        try {
            BaseRequestBean submitter = super.getRequestingBean();
            if (submitter != null) {
                flowName = submitter.getFlowName();
            }
        } catch (GeneralException ge) {
            log.warn("Unable to load submitting bean due to exception: " + ge.getMessage(), ge );
        }
        return flowName;
    }

    /* (non-Javadoc)
     * @see branobex.web.lcm.BaseRequestBean#getFlowConfigName()
     */
    @Override
    String getFlowConfigName() {
        // No flow config of its own; submit reads the flow config name from the requesting bean.
        return null;
    }

    /**
     * Passes the per-item comment and the selected request id to the requesting bean; with no
     * requesting bean it does nothing, and exceptions are only logged, so the page always receives
     * an empty outcome.
     */
    public String updateComment() {
        try {
            BaseRequestBean submitter = super.getRequestingBean();
            if (submitter != null) {
                submitter.addComment(getRequestComment(), getRequestId());
            }
        } catch (GeneralException ge) {
           log.warn("Unable to add comment.  Exception: " + ge.getMessage());
        }
        return "";
    }

    public String updateRequest() {

        if ( log.isInfoEnabled() ) {
            log.info("Update Request: " + requestId + " current: " + getCurrentRequests()
                    + " Activation: " + getActivationDate() + " Deactivation: " + getDeactivationDate()
                    + " ID: " + this.requestId);
        }

        // Applies the page's dates to the cart, then rebuilds the cart from the edited requests.
        for ( AccountRequest req : getCurrentRequests() ) {
            if (!Util.isEmpty(req.getAttributeRequests())) {
                // Only the first attribute request of each account request carries the dates; any
                // others are not touched here.
                AttributeRequest attr = req.getAttributeRequests().get(0);
                if (null != attr) {
                    // Tells apart requests with no argument map at all from those whose map lacks
                    // the flags, so the lookups below are skipped when there is nothing to read.
                    boolean missingArguments = Util.isEmpty(attr.getArguments());
        
                    // Cart-wide edit: each item gets the page dates unless it was earlier given
                    // its own dates through a specific request id.
                    if ( Util.isNullOrEmpty(this.requestId) ) {
                        // No specific request selected, so the dates apply to every item in the cart
                        if ( null != getActivationDate() ) {
                            this.getSessionScope().put("lcmSunriseDate", getActivationDate());
                            // If the request does not have a specific sunrise date, then set it
                            if (missingArguments || null == attr.getArguments().get(SPECIFIC_SUNRISE_DATE)) {
                                attr.setAddDate(getActivationDate());
                            } 
                        } else  {
                            // Clear the date unless it was set specifically for this request
                            if (!attr.getArguments().getBoolean(SPECIFIC_SUNRISE_DATE)) {
                                attr.setAddDate(null);
                            }
                        }
                        
                        if ( null != getDeactivationDate() ) {
                            this.getSessionScope().put("lcmSunsetDate", getDeactivationDate());
                            // Sunset follows the sunrise rules: presence of the flag protects the
                            // item's remove date, and a null deactivation date clears the remove
                            // date on every item not flagged true.
                            if (missingArguments || null == attr.getArguments().get(SPECIFIC_SUNSET_DATE)) {
                                attr.setRemoveDate(getDeactivationDate());
                            } 
                        } else {
                            // Clear the date unless it was set specifically for this request
                            if (missingArguments || !attr.getArguments().getBoolean(SPECIFIC_SUNSET_DATE)) {
                                attr.setRemoveDate(null); 
                            }
                        }
                    } else {
                        // Single-item edit: only the item whose "id" argument equals requestId is
                        // changed; both flags are set so later cart-wide edits skip it, and a null
                        // deactivation date clears its remove date.
                        if ( this.requestId.equals(req.getArgument("id"))) {
                            attr.put(SPECIFIC_SUNRISE_DATE, true);
                            attr.put(SPECIFIC_SUNSET_DATE, true);
                            attr.setAddDate(getActivationDate());
                            attr.setRemoveDate(getDeactivationDate());
                        }
                    }
                }
            }
        }
        
        try {
            // Re-create the requests from the updated state
            createdRequests = createRequests();
            
            if ( createdRequests != null ) {
                // Drop delete requests and the cart entries they replace before
                // adding the requests to the cart again
                removeRequestsFromCart();
                log.info("Requests: " + createdRequests);

                // A DuplicateRequestException from this call is caught below and only logged, so
                // the page still returns normally.
                addRequestsToCart(createdRequests, false);
            }
        } catch (GeneralException ge) {
            if (log.isWarnEnabled()) {
                log.warn("Exception while adding request: " + ge.getMessage(), ge);
            }
        } catch (DuplicateRequestException de) {
            if (log.isInfoEnabled()) {
                log.info("Attempting to add duplicate request: " + this.createdRequests, de);
            }
        }

        // Keep the updated requests in the session
        getSessionScope().put("baseRequestRequests", this.currentRequests);
        
        return "";
    }
    
    /**
     * For each Delete request in createdRequests, every cart entry with the same "id" argument is
     * removed from currentRequests and the Delete request itself is dropped, so it is never added
     * to the cart. Example: cart ids {a, b} and created [Delete a, Add c] leave the cart as {b}
     * and created as [Add c].
     */
    void removeRequestsFromCart() { 
        Iterator<AccountRequest> newIter = createdRequests.iterator();
        while ( newIter.hasNext()) { 
            AccountRequest newReq = newIter.next();
            if ( newReq.getOperation().equals(AccountRequest.Operation.Delete)) {
                // Try to find the existing request
                String newId = (String) newReq.getArgument("id");
                Iterator<AccountRequest> currentIter = currentRequests.iterator();
                while ( currentIter.hasNext() ) {
                    AccountRequest current = currentIter.next();
                    String currentId = (String) current.getArgument("id");
                    // Util.nullSafeEq is used, so a Delete request without an id removes every
                    // cart entry that also lacks an id.
                    if ( Util.nullSafeEq(currentId, newId)) {
                        // Need to remove current
                        currentIter.remove();
                    }
                }
                // remove the new one we don't need it
                newIter.remove();
            }
        }
    }
        
    /**
     * Submits the cart: it rewrites application ids as names, resolves the workflow from the
     * requesting bean's flow config, launches it in bulk or for one identity, then clears the
     * cart's session state and returns a navigation outcome.
     */
    public String submit() throws Exception {

        // An empty cart has nothing to submit (and no page that filled it): the page says so.
        if (Util.isEmpty(getCurrentRequests())) {
            addMessage(Message.warn("lcm_request_empty_cart"));
            return null;
        }

        // Loaded before the cart is changed; used only for the flow config name in this method.
        BaseRequestBean submitter = super.getRequestingBean();

        //Replace application Ids with names in account requests
        List<AccountRequest> requests = getCurrentRequests();
        if(Util.size(requests) > 0) {
            //This log can be very verbose but is very useful if you need to see what requests
            //are being submitted.
            for (AccountRequest req : requests)
            {
                if (log.isDebugEnabled()) {
                    String reqStr = req.toMap().toString();
                    // Masks password values in the debug log: each lazy pattern replaces text up
                    // to the first closing brace after the key with asterisks.
                    reqStr = reqStr.replaceAll("currentPassword=.+?}", "currentPassword=*******}");
                    reqStr = reqStr.replaceAll("name=password, value=.+?}", "name=password, value=*******}");
                    log.debug(reqStr);
                }

                // Requests may carry an application id; when that id resolves to an Application,
                // it is replaced by the application's name. Unresolved values are left unchanged.
                String appId = req.getApplication();
                if (appId != null)
                {
                    Application app = getContext().getObject(Application.class, appId);
                    if (app != null)
                    {
                        req.setApplication(app.getName());
                    }
                }
            }
        }

        String flowName = null;
        if ( submitter != null ) {
            flowName = submitter.getFlowConfigName();
        }
        String workflow = null;
                
        // The if has no braces and guards only the try, so the workflow lookup happens only when a
        // flow name was found; lookup errors become page messages.
        if ( flowName != null )
        try {
            workflow = getWorkflowName(getContext(), flowName);
        } catch (GeneralException e) {
            addMessage(e);
        }
        // A missing workflow is reported as a page message; submission still continues below with
        // a null workflow name.
        if (workflow == null) {
            addMessage(new GeneralException("Unable to compute workflow to execute for flow '" + flowName + "'"));
        }
        
        String outcome = null;

        // More than one identity id selects bulk submission; zero or one selects the
        // single-identity path, which also handles creating a new identity.
        if ((getIdentityIds() != null) && (getIdentityIds().size() > 1)) {
            // Submit multiple requests
            outcome = submitBulkRequests(workflow, flowName);
        } else {
            // Submit on behalf of one identity
            outcome = submitIdentityRequests(workflow, flowName);
        }

        // Clears the monitor, cart and bulk identity ids from the session and resets navigation
        // history, so the next request starts with an empty cart.
        getSessionScope().remove(ATT_MONITOR);
        getSessionScope().remove("baseRequestRequests");
        getSessionScope().remove("lcmRequestIdentityIds");
        NavigationHistory.getInstance().clearHistory();

        // Outcomes from the submit helpers take priority; otherwise the user goes to the home
        // page.
        return (null != outcome) ? outcome : "viewHome";
    }

    /**
     * submit bulk requests for multiple users
     * @param workflow
     * @param flowName
     * @return
     * @throws Exception
     */
    public String submitBulkRequests(String workflow, String flowName) 
        throws Exception {
        // Builds and launches one plan per selected identity from the same cart, saving finished
        // sessions right away and collecting those that stop at a work item. Returns the
        // WorkflowSessionWebUtil outcome for those, or null after adding a success message.
        String outcome = null;

        Configuration config = this.getContext().getObject(Configuration.class, "SystemConfiguration");
        
        List<WorkflowSession> incompleteSessions = new ArrayList<WorkflowSession>();
        //Go through each identity's requests and apply them
        BaseRequestBean submitter = super.getRequestingBean();
        Identity identity = null;
        int completedItems = 0;
        for (String identityId : this.getIdentityIds()) {
            identity = this.getContext().getObject(Identity.class, identityId);

            // Create a plan for this identity
            ProvisioningPlan plan = submitter.createPlan(identity, this.comments, getCurrentRequests());
            // scrubPlan accepts null, so it can run before the null check.
            scrubPlan(plan);

            // Don't run it if there were compilation/validation errors
            if (plan == null)
                continue;

            Attributes<String,Object> args = new Attributes<String,Object>();
            String displayName = (identity != null) ? identity.getDisplayableName() : null;
            if (displayName != null) {
                args.put("identityDisplayName", displayName);
            }
            args.put("flow", flowName);
            args.put("workItemPriority", getWorkItemPriority());
            if(log.isDebugEnabled()) {
                String planStr = plan.toMap().toString();
                planStr = planStr.replaceAll("currentPassword=.+?}", "currentPassword=*******}");
                planStr = planStr.replaceAll("name=password, value=.+?}", "name=password, value=*******}");
                log.debug("Executing workflow for plan: " + planStr);
            }
            // runWorkflow also adds the launch's messages to the page when the launch status is
            // "failed".
            WorkflowSession session = runWorkflow(workflow, args, plan);    
            // Sessions without a work item are saved at once; those with one get a home return
            // page and success message and are kept to be handed over after the loop.
            if(!session.hasWorkItem()) {
                session.save(getContext());
            } else {
                session.setReturnPage("viewHome");
                session.addReturnMessage(new Message(Message.Type.Info, "lcm_success_message"));
                incompleteSessions.add(session);
            }
            // Skipped null plans are not counted here but still count in the total, so progress
            // may end below 100.
            completedItems++;
            // Percentage is done / total, rounded: for 3 identities, after the second one, 2 / 3 *
            // 100 = 66.67 gives 67. The monitor is put back in the session after each step.
            monitor.updateProgress("", Math.round(((float)completedItems / (float)this.getIdentityIds().size()) * 100));
            getSessionScope().put(ATT_MONITOR, monitor);
            // Decaching after each identity keeps the context from holding every loaded object
            // across a large bulk run.
            this.getContext().decache();
        }
        // outcome is still null here, so this chooses between handing pending sessions to
        // WorkflowSessionWebUtil and adding a plain success message to the session.
        if ((outcome == null) && !incompleteSessions.isEmpty()) {
            WorkflowSessionWebUtil wfUtil = new WorkflowSessionWebUtil(getSessionScope());
            outcome = wfUtil.saveWorkflowSessions(incompleteSessions);
        } else {
            addMessageToSession(new Message(Message.Type.Info, "lcm_success_message"));
        }
        return outcome;
    }

    /**
     * For a single identity
     * @param workflow
     * @param flowName
     * @return
     * @throws Exception
     */
    public String submitIdentityRequests(String workflow, String flowName) 
        throws Exception {
        // Builds one plan for the selected identity, or for a new identity when none is selected,
        // launches the workflow and turns the result into session messages or a work-item outcome.
        String outcome = null;

        List<AccountRequest> reqList = getCurrentRequests();

        // try to get Identity name
        Identity idObj = null;
        String identityId = getIdentityId();
        // Without an identity id this is a create: the name comes from the native identity of the
        // first Create account request, and an unsaved Identity with that name is built. If there
        // is none, a message is added and idObj stays null.
        if ( identityId == null ) {
            String nativeIdentity = null;
            // for creating an identity there will be an account request with a native identity
            for ( AccountRequest req : reqList ) {
                if (ProvisioningPlan.AccountRequest.Operation.Create.equals(req.getOperation())) {
                    nativeIdentity = req.getNativeIdentity();
                    break;
                }
            }
            if ( nativeIdentity != null ) {
                // make an identity with identity name
                idObj = new Identity();
                idObj.setName(nativeIdentity);
            } else {
                addMessage(new GeneralException("Unable to figure out name for the new identity."));
            }
        } else {
            idObj = getContext().getObject(Identity.class, identityId);
        }
        
        //Create plan and send to workflow
        BaseRequestBean submitter = super.getRequestingBean();
        // prepareRequests replaces this bean's cart with the requesting bean's prepared list
        // before the plan is built from it.
        this.currentRequests = submitter.prepareRequests();
        ProvisioningPlan plan = submitter.createPlan(idObj, this.comments, currentRequests);
        scrubPlan(plan);

        Attributes<String,Object> args = new Attributes<String,Object>();
        // if we have an identity, then its an edit, else its a create
        if ( identityId != null ) {
            args.put("identityDisplayName", getIdentityName());
        }
        args.put("flow", flowName);
        args.put("workItemPriority", getWorkItemPriority());
        
        // Optional values placed in the session before submit are passed to the workflow only when
        // present.
        String externalSource = (String)getSessionScope().get("externalSource");
        if(externalSource != null)
            args.put("externalSource", externalSource);
        
        String ticketApp = (String) getSessionScope().get("ticketManagementApplication");
        if (ticketApp != null)
            args.put("ticketManagementApplication", ticketApp);
        
        if(log.isInfoEnabled()) {
            String planStr = plan.toMap().toString();
            planStr = planStr.replaceAll("currentPassword=.+?}", "currentPassword=*******}");
            planStr = planStr.replaceAll("name=password, value=.+?}", "name=password, value=*******}");
            log.info("Executing workflow for plan: " + planStr + " with args " + args.toString());
        }

        // Launches through IdentityLifecycler; the returned session says whether the workflow
        // stopped at a work item.
        WorkflowSession session = runWorkflow(workflow, args, plan);
        if ( !session.hasWorkItem() ) {
            session.save(getContext());

            WorkflowLaunch launch = session.getWorkflowLaunch();
            // A failed launch reports the request id, when one exists, and only the error
            // messages; a normal launch shows its launch messages, or the default success message
            // when there are none.
            if (launch!= null && launch.isFailed()) {
                String requestId = getIdentityRequestId(session);
                if (requestId != null) {
                    addMessageToSession(new Message(Message.Type.Info, "lcm_failure_message_requestid", requestId));
                }
                List<Message> messages = launch.getMessages();
                for(Message msg : messages) {
                    if(msg.isError()) {
                        addMessageToSession(msg);
                    }
                }
            } else {
                if (!Util.isEmpty(session.getLaunchMessages())) {
                    for (Message msg : Util.safeIterable(session.getLaunchMessages())) {
                        addMessageToSession(msg);
                    }
                } else {
                    addSuccessMessage(session);
                }
            }

        } else {
            // A session with a work item is handed to WorkflowSessionWebUtil, whose outcome is
            // returned; the messages and the work item's next page go with it for when the user
            // returns.
            session.setReturnPage("viewHome");
            if (Util.isEmpty(session.getLaunchMessages())) {
                session.addReturnMessage(getDefaultSuccessMessage(session));
            } else {
                for (Message msg : Util.safeIterable(session.getLaunchMessages())) {
                    session.addReturnMessage(msg);
                }
            }
            getSessionScope().put("workItemFwdNextPage", session.getNextPage());
            WorkflowSessionWebUtil wfUtil = new WorkflowSessionWebUtil(getSessionScope());
            outcome = wfUtil.saveWorkflowSession(session);
        }
        return outcome;
    }

    /**
     * Remove stuff from the plan which exists only to support the scheme
     * used in this UI: clears the type of every AccountRequest.
     */
    protected void scrubPlan(ProvisioningPlan plan) {
        // A null plan or a plan without account requests is left as it is.
        if (plan != null) {
            List<AccountRequest> accountRequests = plan.getAccountRequests();
            if (accountRequests != null) {
                for (AccountRequest request : accountRequests) {
                    request.setType(null);
                }
            }
        }
    }

    /**
     * Prefers a success message that includes the identity request id; without an id it uses the
     * generic success message.
     */
    private Message getDefaultSuccessMessage(WorkflowSession session) throws GeneralException{
        Message result;
        String requestId = getIdentityRequestId(session);
        if (null != requestId) {
            result = new Message(Message.Type.Info, "lcm_success_message_requestid", requestId);
        } else {
            result = new Message(Message.Type.Info, "lcm_success_message");
        }
        return result;
    }

    private void addSuccessMessage(WorkflowSession session) throws GeneralException {
        addMessageToSession(getDefaultSuccessMessage(session));
    }

    /**
     * Reads "identityRequestId" from the workflow case; when Util.getString yields null for it,
     * the case's task result is tried. A found id is passed through Util.stripLeadingChar with '0'
     * before use. No case gives null.
     */
    private String getIdentityRequestId(WorkflowSession session) throws GeneralException{
        WorkflowCase wfcase = session.getWorkflowCase();
        String requestId = null;
        if (wfcase != null) {
            requestId = (String) wfcase.get("identityRequestId");
            // If the workflow case has no request id, fall back to the task result
            if (Util.getString(requestId) == null) {
                TaskResult result = wfcase.getTaskResult(this.getContext());
                if (result != null) {
                    requestId = (String) result.getAttribute("identityRequestId");
                } 
            }
        } 
        if (Util.getString(requestId) != null) {
            requestId = Util.stripLeadingChar(requestId, '0');
        }
        return requestId;
    }

    /**
     * Launch the LCM workflow to carry out the request.
     * 
     * @param name The name of the workflow.
     * @param ops Attributes to pass to the workflow.
     * @param plan The plan to compile.
     */
    private WorkflowSession runWorkflow(String name, Attributes<String,Object> ops, ProvisioningPlan plan) 
        throws GeneralException {
        String outcome = null;
        
        // The first argument of launchUpdate is null; the identity comes from the plan.
        IdentityLifecycler cycler = new IdentityLifecycler(this.getContext());
        WorkflowSession ses = cycler.launchUpdate(null, plan.getIdentity(), plan, name, ops);

        WorkflowLaunch launch = ses.getWorkflowLaunch();
        if(launch != null) {
            String status = launch.getStatus();
            // A launch with status exactly "failed" has all its messages added to the page; the
            // session is returned either way.
            if(status != null && status.compareTo("failed") == 0) {
                List<Message> messages = launch.getMessages();
                for(Message msg : messages) {
                    addMessage(msg);
                }
            }
        }
        return ses;
    }
    
    /**
     * Returns the current WorkItem.Level from the priority that has been defaulted
     * to normal.
     * @return
     */
    private WorkItem.Level getWorkItemPriority() {
        // Converts the priority name with Enum.valueOf, which is case-sensitive; a string that is
        // not exactly a constant name throws, and the error is logged and Normal is used.
        WorkItem.Level wiPriority = null;
        if ( priority == null) {
            wiPriority = WorkItem.Level.Normal;
        } else {
                try {
                    wiPriority = Enum.valueOf(WorkItem.Level.class, priority);    
                } catch (Exception e) {
                    log.error("Attempted to set an invalid priority with a value of" 
                            + priority + ".  \"Normal\" priority will be used instead.", e);
                    wiPriority = WorkItem.Level.Normal;
                }
        }
        return wiPriority;
    }
    
    /**
     * Static wrapper so other code can resolve an LCM workflow name from a flow name without an
     * instance.
     */
    public static String getWorkflowName(BranoBexContext ctx, String flowName) throws GeneralException {
        return ObjectUtil.getLCMWorkflowName(ctx, flowName);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String getBackButtonText() {
        // Uses the requesting bean's text when there is one; with no bean, or when loading it
        // fails, it falls back to the superclass text.
        String back = null;
        try {
            BaseRequestBean submitter = super.getRequestingBean();
            if (submitter != null) {
                back = submitter.getBackButtonText();
            } else {
                back = super.getBackButtonText();
            }
        } catch (GeneralException ge) {
            log.warn("Unable to get back button text: " + ge.getMessage());
            back = super.getBackButtonText();
        }
        
        return back;
    }
    
    @Override
    public String getCartItemsJSON() throws GeneralException {
        // Returns JSON with "count", the full cart size, and "requests", one page of the
        // requesting bean's summary rows. With an empty cart or no requesting bean, count is zero
        // or the rows are empty.
        authorize(new LcmEnabledAuthorizer());
        int count = 0;
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        
        if ((getCurrentRequests() != null) && !getCurrentRequests().isEmpty()) {
            count = currentRequests.size();
            
            // Try to get the submitting bean, if it is there.
            BaseRequestBean submitter = super.getRequestingBean();
            if (submitter != null) {
                items = submitter.getRequestSummary(currentRequests);
            }
        }
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("count", count);
        // Paging uses the sort, dir, start and limit request parameters; class properties are left
        // out of the serialized maps.
        map.put("requests", trimAndSortResults(items));
        return new JSONSerializer().exclude("*.class").deepSerialize(map);
    }

    /**
     * Sorts and pages the given results using the sort, dir, start and limit
     * request parameters.
     * @return List<Map<String, Object>>
     */
    public List<Map<String, Object>> trimAndSortResults(List<Map<String, Object>> objects) {
        // Sorts the given list in place, so the caller's list is reordered, then copies the
        // requested page into a new list; a null input gives null.
        if (objects == null) {
            return null;
        }
        List<Map<String, Object>> newObjects = new ArrayList<Map<String, Object>>();

        String sortBy = super.getRequestParameter("sort");
        String sortDirection = super.getRequestParameter("dir");
        // start and limit must be present and numeric: Integer.parseInt throws for anything else.
        int start = Integer.parseInt(super.getRequestParameter("start"));
        int limit = Integer.parseInt(super.getRequestParameter("limit"));

        // Sort the results, if needed.
        if (null != sortBy) {
            // MapListComparator orders the rows by the sortBy key; "DESC" then reverses that
            // order, and any other dir value leaves it ascending.
            Collections.sort(objects, new MapListComparator(sortBy));
        }
        
        // Reverse the list if dir is "DESC".
        if ("DESC".equalsIgnoreCase(sortDirection)) {
            Collections.reverse(objects);
        }

        // Limit becomes an exclusive end index, capped at the list size. Example: 10 rows, start
        // 8, limit 5: 13 ≥ 10 gives end 10, so rows 8 and 9 come back. A limit of 0 or less means
        // all rows from start, and start ≥ size gives an empty page.
        if (start < objects.size() ) {
            limit = (limit > 0) ? limit : objects.size();
            if (limit + start >= objects.size()) {
                limit = objects.size();
            } else {
                limit = start + limit;
            }
            
            for (int i=start; i<limit; i++) {
                newObjects.add(objects.get(i));
            }
        }

        return newObjects;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ColumnConfig> getColumns() throws GeneralException {
        // Columns are looked up once from the UI config under the request class plus "_summary"
        // and then cached; a missing or non-list value leaves the field null, so the lookup is
        // repeated on the next call.
        if (null == this.columns) {
            String key = super.getRequestClass() + "_summary";
            Object cols = getUIConfig().getAttributes().get(key);
            if (null != cols && cols instanceof List) {
                this.columns = (List<ColumnConfig>) cols; 
            }
        }
        return this.columns;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        // Comment setters store the text already passed through WebUtil.safeHTML, so getters
        // return the processed form.
        this.comments = WebUtil.safeHTML(comments, true);
    }

	public String getRequestComment() {
		return requestComment;
	}

	public void setRequestComment(String requestComment) {
		this.requestComment = WebUtil.safeHTML(requestComment, true);
	}

    @Override
    public boolean isShowComments() {
        // Defaults to false when there is no requesting bean or it cannot be loaded.
        boolean showComments = false;
        try {
            BaseRequestBean submitter = super.getRequestingBean();
            if (submitter != null) {
                showComments = submitter.isShowComments();
            }
        } catch (GeneralException ge) {
            log.warn("Unable to load submitter bean. Exception: " + ge.getMessage());
        } 
        return showComments;
    }

	@Override
	public String getRequestId() {
		return requestId;
	}

	@Override
    public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

    public ReportExportMonitor getMonitor() {
        return monitor;
    }

    public void setMonitor(ReportExportMonitor monitor) {
        this.monitor = monitor;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Unboxes the Boolean from the constructor, where Util.otob produced it.
     */
    public boolean isPriorityEditingEnabled() {
        return priorityEditingEnabled;
    }
    
    public boolean isActivationEditingEnabled() {
        return activationEditingEnabled;
    }
    
    public String getPriorityMsg() {
        // Shows the localized label of the effective priority, so an invalid stored name displays
        // as Normal.
        return new Message(getWorkItemPriority().getMessageKey()).getLocalizedMessage(getLocale(), getUserTimeZone());
    }
    
    public List<SelectItem> getPrioritySelectItems() {
        return WorkItemUtil.getPrioritySelectItems(getLocale(), getUserTimeZone());
    }

    public Boolean getActivationEditingEnabled() {
        return activationEditingEnabled;
    }

    public void setActivationEditingEnabled(Boolean activationEditingEnabled) {
        this.activationEditingEnabled = activationEditingEnabled;
    }

    public Date getActivationDate() {
        // Defaults to now on first read and keeps that value, so callers of this getter never
        // receive null.
        if ( this.activationDate == null ) this.activationDate = new Date();
        return activationDate;
    }

    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public Date getDeactivationDate() {
        return deactivationDate;
    }

    public void setDeactivationDate(Date deactivationDate) {
        this.deactivationDate = deactivationDate;
    }
    
    public String getNativeIdentity() {
        return nativeIdentity;
    }

    public void setNativeIdentity(String nativeIdentity) {
        this.nativeIdentity = nativeIdentity;
    }
    
    public String getBackMessage() {
        // Defaults to this bean's title; the requesting bean's title replaces it when available,
        // and a load failure keeps the default.
        String backMessage = super.getPageTitle();
        try {
            BaseRequestBean requestingBean = getRequestingBean();
            if ( null != requestingBean ) {
                backMessage = requestingBean.getPageTitle(); 
            }
        } catch (GeneralException e) {
            // Fall back to this bean's page title.
        }
        
        return backMessage;
    }

    @Override
    public String getPageName() {
        // The name and navigation string identify this page in NavigationHistory; no page state is
        // saved or restored.
        return "Summary of Requests";
    }

    @Override
    public String getNavigationString() {
        return "summaryOfRequests";
    }

    @Override
    public Object calculatePageState() {
        // No state necessary.
        return null;
    }

    @Override
    public void restorePageState(Object state) {
        // No state necessary.
    }

    public String getAssignmentNote() {
        return assignmentNote;
    }

    public void setAssignmentNote(String assignmentNote) {
        this.assignmentNote = WebUtil.safeHTML(assignmentNote, true);
    }
    
    /**
     * Works like updateComment, but for the assignment note: it passes the note and the selected
     * request id to the requesting bean, logs failures and returns an empty outcome.
     */
    public String updateAssignmentNote() {
        try {
            BaseRequestBean submitter = super.getRequestingBean();
            if (submitter != null) {
                submitter.addAssignmentNote(getAssignmentNote(), getRequestId());
            }
        } catch (GeneralException ge) {
           log.warn("Unable to add assignment note.  Exception: " + ge.getMessage());
        }
        return "";
    }

    /**
     * Returns the set of role attributes that are associated with role types that are manually assignable
     *
     * return String
     */
    public String getAssignableTypes() {
        // Serializes the manually assignable role types from RoleConfig as JSON, without class
        // properties.
        RoleConfig rc = new RoleConfig();
        
        return new JSONSerializer().exclude("*.class").deepSerialize(rc.getManuallyAssignableRoleTypes());
    }

    /**
     * Guards against a session left from another request: an identity id from an external
     * parameter clears the session if it differs from the session's "editForm:id" or if any bulk
     * identity ids are present.
     */
    private void validateSession() throws GeneralException {
        String parameterIdentityId = this.resolveIdFromExternalParameter();
        if (Util.isNotNullOrEmpty(parameterIdentityId)) {
            String sessionIdentityId = (String) getSessionScope().get("editForm:id");
            Set sessionBulkIdentityIds = (Set) getSessionScope().get("lcmRequestIdentityIds");
            
            // Example: session id "x" and parameter "y" clear the session; a matching id with an
            // empty bulk set keeps it; with no parameter id nothing is checked.
            if ((Util.isNotNullOrEmpty(sessionIdentityId) && !sessionIdentityId.equals(parameterIdentityId)) || (!Util.isEmpty(sessionBulkIdentityIds))) {
                if (log.isDebugEnabled()) {
                    log.debug("Identity mismatch between session and URL. Clearing session!");
                }

                this.clearSession();
            }
        }
    }
}

package branobex.web.lcm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.UnauthorizedAccessException;
import branobex.object.ColumnConfig;
import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.Source;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.BaseBean;

/**
 * Base of the beans of the lifecycle request pages. The requests a user builds up wait in a
 * cart in the session ("baseRequestRequests") for the identity the session names
 * ("editForm:id", set from the request parameter "identityId" or "id"; the logged-in user when
 * none is named), or for the identities of a bulk request ("lcmRequestIdentityIds"). The bean
 * that filled the cart is noted in the session, so the summary page can have it turn the cart
 * into a provisioning plan.
 */
public abstract class BaseRequestBean extends BaseBean {

    private static final Log log = LogFactory.getLog(BaseRequestBean.class);

    static final String ATT_REQUESTS = "baseRequestRequests";
    static final String ATT_IDENTITY_ID = "editForm:id";
    static final String ATT_IDENTITY_IDS = "lcmRequestIdentityIds";
    static final String ATT_REQUEST_CLASS = "lcmRequestClass";

    /** A request that is already in the cart. */
    public static class DuplicateRequestException extends Exception {
        private static final long serialVersionUID = 1L;
        private final AccountRequest request;

        public DuplicateRequestException(AccountRequest request) {
            super("Duplicate request: " + request);
            this.request = request;
        }

        public AccountRequest getRequest() {
            return request;
        }

        /** The message telling the user of the duplicate, naming its application. */
        public Message getDuplicateMessage() {
            return new Message(Message.Type.Error, "lcm_err_duplicate_request_for", request.getApplication());
        }
    }

    protected String identityId;
    protected boolean bulk;
    /** Set by a page that must be shown again instead of going on to the summary. */
    protected boolean returnToRequestsPage;
    /** Set by a page whose requests could not be made. */
    protected boolean _hasError;
    protected List<AccountRequest> currentRequests;
    protected List<AccountRequest> createdRequests;
    protected List<ColumnConfig> columns;
    private String requestId;
    /** The requests the page posted, as JSON. */
    private String requestsJSON;

    @SuppressWarnings("unchecked")
    public BaseRequestBean() {
        super();
        String id = resolveIdFromExternalParameter();
        identityId = (id != null) ? id : (String) getSessionScope().get(ATT_IDENTITY_ID);
        if (identityId == null) {
            try {
                Identity user = getLoggedInUser();
                identityId = (user == null) ? null : user.getId();
            } catch (GeneralException e) {
                log.warn("Unable to read the logged-in user: " + e.getMessage());
            }
        }
        currentRequests = (List<AccountRequest>) getSessionScope().get(ATT_REQUESTS);
        if (currentRequests == null) {
            currentRequests = new ArrayList<AccountRequest>();
        }
        bulk = isBulk();
    }

    /**
     * Keeps the identity the request names in the session, once the page's constructor has
     * authorized the user for it; a refused identity, or an id that names none, is not kept. A
     * cart is for one identity: naming another starts a new cart, as the summary page's
     * validateSession does, and a cart built for the logged-in user records it.
     */
    @PostConstruct
    public void keepRequestedIdentity() {
        String id = resolveIdFromExternalParameter();
        String cartIdentityId = (String) getSessionScope().get(ATT_IDENTITY_ID);
        try {
            if (id != null && getIdentity() != null) {
                if (cartIdentityId != null && !cartIdentityId.equals(id)) {
                    clearSession();
                }
                getSessionScope().put(ATT_IDENTITY_ID, id);
            } else if (id == null && cartIdentityId == null && identityId != null) {
                getSessionScope().put(ATT_IDENTITY_ID, identityId);
            }
        } catch (GeneralException e) {
            log.warn("Unable to read the requested identity: " + e.getMessage());
        }
    }

    /** The identity id the request names ("identityId" or "id"), or null. */
    protected String resolveIdFromExternalParameter() {
        String id = getRequestParameter("identityId");
        return (id != null) ? id : getRequestParameter("id");
    }

    /** Forgets the cart and the identities it was for. */
    protected void clearSession() {
        getSessionScope().remove(ATT_REQUESTS);
        getSessionScope().remove(ATT_IDENTITY_ID);
        getSessionScope().remove(ATT_IDENTITY_IDS);
        getSessionScope().remove(ATT_REQUEST_CLASS);
        currentRequests = new ArrayList<AccountRequest>();
    }

    //////////////////////////////////////////////////////////////////////
    // What each request page says of itself
    //////////////////////////////////////////////////////////////////////

    /** The summary rows of the requests, one map each. */
    abstract List<Map<String, Object>> getRequestSummary(List<AccountRequest> requests) throws GeneralException;

    abstract String getFlowName() throws GeneralException;

    /** The name of the flow whose workflow the system configuration names ("workflowLCM" + name). */
    abstract String getFlowConfigName() throws GeneralException;

    public String getPageTitle() {
        try {
            return getFlowName();
        } catch (GeneralException e) {
            log.warn("Unable to name the flow: " + e.getMessage());
            return null;
        }
    }

    /** Leaves the page for the one saved before it, else the home page. */
    public String back() throws GeneralException {
        String outcome = branobex.web.util.NavigationHistory.getInstance().back();
        return (outcome == null) ? "viewHome" : outcome;
    }

    /** The renderer of the form of that name, for pages that supply forms (FormBean). */
    public branobex.service.form.renderer.FormRenderer getFormRenderer(String formName, boolean includeValidation)
            throws GeneralException {
        return (this instanceof branobex.web.FormBean) ? ((branobex.web.FormBean) this).getFormRenderer(formName) : null;
    }

    public String getBackButtonText() {
        return getMessage("button_back");
    }

    public boolean isShowComments() {
        return true;
    }

    //////////////////////////////////////////////////////////////////////
    // Identities
    //////////////////////////////////////////////////////////////////////

    /** The id of the identity requested for; null when a new identity is being created. */
    public String getIdentityId() throws GeneralException {
        return identityId;
    }

    public Identity getIdentity() throws GeneralException {
        return (identityId == null) ? null : getContext().getObjectById(Identity.class, identityId);
    }

    public String getIdentityName() throws GeneralException {
        Identity identity = getIdentity();
        return (identity == null) ? null : identity.getDisplayableName();
    }

    /** The identities of a bulk request, else the one identity. */
    @SuppressWarnings("unchecked")
    public List<String> getIdentityIds() {
        Collection<String> ids = (Collection<String>) getSessionScope().get(ATT_IDENTITY_IDS);
        List<String> list = new ArrayList<String>();
        if (ids != null && !ids.isEmpty()) {
            list.addAll(ids);
        } else if (identityId != null) {
            list.add(identityId);
        }
        return list;
    }

    /** Whether the user makes the request for itself. */
    public boolean isSelfService() {
        try {
            Identity user = getLoggedInUser();
            return identityId == null || (user != null && identityId.equals(user.getId()));
        } catch (GeneralException e) {
            return false;
        }
    }

    public boolean isBulk() {
        return getIdentityIds().size() > 1;
    }

    /**
     * Whether the logged-in user may make requests for the identity: for itself, as a system
     * administrator, or as the identity's manager.
     */
    protected boolean isAuthorized(String requestedId) throws GeneralException {
        Identity user = getLoggedInUser();
        if (user == null) {
            return false;
        }
        if (requestedId == null || requestedId.equals(user.getId()) || isSystemAdmin()) {
            return true;
        }
        Identity requestee = getContext().getObjectById(Identity.class, requestedId);
        return requestee != null && requestee.getManager() != null
                && user.getId().equals(requestee.getManager().getId());
    }

    /**
     * Refuses the page (UnauthorizedAccessException) unless the logged-in user may make requests
     * for each identity the request is for.
     */
    protected void checkAuthorized() throws GeneralException {
        for (String id : getIdentityIds()) {
            if (!isAuthorized(id)) {
                throw new UnauthorizedAccessException(
                        new Message("lcm_no_access_to_requested_identity"));
            }
        }
    }

    /** The names of the dynamic scopes the logged-in user is in. */
    public List<String> getLoggedInUserDynamicScopeNames() throws GeneralException {
        return new branobex.service.LCMConfigService(getContext()).getDynamicScopeNames(getLoggedInUser());
    }

    //////////////////////////////////////////////////////////////////////
    // The cart
    //////////////////////////////////////////////////////////////////////

    public List<AccountRequest> getCurrentRequests() {
        return currentRequests;
    }

    /** Replaces the cart's requests; null empties the cart. */
    public void setCurrentRequests(List<AccountRequest> requests) {
        currentRequests = (requests == null) ? new ArrayList<AccountRequest>() : requests;
        getSessionScope().put(ATT_REQUESTS, currentRequests);
    }

    /**
     * The requests the page posted ("requestsJSON"): a JSON list of account requests in their map
     * form (application, instance, nativeIdentity, type, op, trackingId, arguments, and
     * "attributes" with name, op, value and arguments).
     */
    @SuppressWarnings("unchecked")
    protected List<AccountRequest> createRequests() throws GeneralException {
        List<AccountRequest> requests = new ArrayList<AccountRequest>();
        if (requestsJSON != null && !requestsJSON.trim().isEmpty()) {
            ProvisioningPlan plan;
            try {
                Object list = new JSONDeserializer<Object>().deserialize(requestsJSON);
                if (!(list instanceof List)) {
                    throw new IllegalArgumentException(requestsJSON);
                }
                plan = new ProvisioningPlan(Collections.<String, Object>singletonMap("accounts", list));
            } catch (RuntimeException e) {
                throw new GeneralException("The requests are not a JSON list of requests: " + e.getMessage());
            }
            if (plan.getAccountRequests() != null) {
                requests.addAll(plan.getAccountRequests());
            }
        }
        return requests;
    }

    public String getRequestsJSON() {
        return requestsJSON;
    }

    public void setRequestsJSON(String requestsJSON) {
        this.requestsJSON = requestsJSON;
    }

    /** The Identity ObjectConfig (its attributes). */
    public branobex.object.ObjectConfig getIdentityConfig() {
        return Identity.getObjectConfig();
    }

    /** The requests of the cart, as the plan takes them. */
    @SuppressWarnings("unchecked")
    public List<AccountRequest> prepareRequests() {
        if (currentRequests == null) {
            currentRequests = (List<AccountRequest>) getSessionScope().get(ATT_REQUESTS);
        }
        return (currentRequests == null) ? new ArrayList<AccountRequest>() : new ArrayList<AccountRequest>(currentRequests);
    }

    /**
     * Whether the cart holds a request for the same application, account and attribute
     * values; such a request is refused (throwDuplicate) or the one in the cart is dropped.
     */
    boolean checkDuplicate(AccountRequest newRequest, boolean throwDuplicate)
            throws GeneralException, DuplicateRequestException {
        for (java.util.Iterator<AccountRequest> it = currentRequests.iterator(); it.hasNext();) {
            AccountRequest request = it.next();
            if (sameTarget(request, newRequest) && sameAttributes(request, newRequest)) {
                if (throwDuplicate) {
                    throw new DuplicateRequestException(newRequest);
                }
                it.remove();
                requestRemoved(request);
                return true;
            }
        }
        return false;
    }

    private static boolean sameTarget(AccountRequest a, AccountRequest b) {
        return branobex.tools.Util.nullSafeEq(a.getApplication(), b.getApplication())
                && branobex.tools.Util.nullSafeEq(a.getNativeIdentity(), b.getNativeIdentity())
                && branobex.tools.Util.nullSafeEq(a.getOperation(), b.getOperation());
    }

    private static boolean sameAttributes(AccountRequest a, AccountRequest b) {
        List<String> av = new ArrayList<String>();
        List<String> bv = new ArrayList<String>();
        if (a.getAttributeRequests() != null) {
            for (AttributeRequest r : a.getAttributeRequests()) {
                av.add(r.getName() + "=" + r.getValue() + "/" + r.getOperation());
            }
        }
        if (b.getAttributeRequests() != null) {
            for (AttributeRequest r : b.getAttributeRequests()) {
                bv.add(r.getName() + "=" + r.getValue() + "/" + r.getOperation());
            }
        }
        return av.equals(bv);
    }

    /** Called when a request leaves the cart; nothing to do in the base. */
    protected void requestRemoved(AccountRequest request) {
    }

    /** Drops from a request what only the cart needs (its cart id). */
    void resetRequest(AccountRequest request) {
        if (request.getArguments() != null) {
            request.getArguments().remove("id");
        }
    }

    void addRequestsToCart(List<AccountRequest> requests, boolean throwDuplicate)
            throws GeneralException, DuplicateRequestException {
        List<AccountRequest> saved = new ArrayList<AccountRequest>(currentRequests);
        try {
            for (AccountRequest request : requests) {
                checkDuplicate(request, throwDuplicate);
                currentRequests.add(request);
            }
        } catch (DuplicateRequestException e) {
            currentRequests.clear();
            currentRequests.addAll(saved);
            throw e;
        }
        getSessionScope().put(ATT_REQUESTS, currentRequests);
    }

    /** Notes this page as the one whose cart the summary page submits. */
    void saveRequestClass() {
        getSessionScope().put(ATT_REQUEST_CLASS, getClass().getName());
    }

    public String getRequestClass() {
        return (String) getSessionScope().get(ATT_REQUEST_CLASS);
    }

    /** The bean of the page that filled the cart, or null. */
    BaseRequestBean getRequestingBean() throws GeneralException {
        String name = getRequestClass();
        if (name == null) {
            return null;
        }
        try {
            return (BaseRequestBean) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new GeneralException(e);
        }
    }

    /**
     * Puts this page's requests in the cart and goes to the summary of the requests; stays on
     * the page (null) with a message when a request is a duplicate or cannot be made.
     */
    public String submitRequest() {
        saveRequestClass();
        try {
            addRequestsToCart(createRequests(), true);
        } catch (DuplicateRequestException e) {
            addMessage(e.getDuplicateMessage());
            return null;
        } catch (GeneralException e) {
            addMessage(e);
            return null;
        }
        return "summaryOfRequests";
    }

    /** The plan carrying the requests out on the identity, asked for by the logged-in user. */
    protected ProvisioningPlan createPlan(Identity identity, String comments, List<AccountRequest> requests)
            throws GeneralException {
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.setIdentity(identity);
        if (identity != null) {
            plan.setNativeIdentity(identity.getName());
        }
        plan.setComments(comments);
        plan.setSource(Source.UI);
        Identity requester = getLoggedInUser();
        if (requester != null) {
            plan.addRequester(requester);
        }
        for (AccountRequest request : requests) {
            plan.add(new AccountRequest(request));
        }
        return plan;
    }

    /** Sets the comment of the cart's request with that id. */
    void addComment(String comment, String requestId) {
        AttributeRequest attr = firstAttributeRequest(requestId);
        if (attr != null) {
            attr.setComments(comment);
            getSessionScope().put(ATT_REQUESTS, currentRequests);
        }
    }

    /** Sets the assignment note of the cart's request with that id. */
    void addAssignmentNote(String note, String requestId) {
        AttributeRequest attr = firstAttributeRequest(requestId);
        if (attr != null) {
            attr.put("assignmentNote", note);
            getSessionScope().put(ATT_REQUESTS, currentRequests);
        }
    }

    private AttributeRequest firstAttributeRequest(String requestId) {
        for (AccountRequest request : currentRequests) {
            if (requestId != null && requestId.equals(request.getArgument("id"))
                    && request.getAttributeRequests() != null && !request.getAttributeRequests().isEmpty()) {
                return request.getAttributeRequests().get(0);
            }
        }
        return null;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    //////////////////////////////////////////////////////////////////////
    // Page helpers
    //////////////////////////////////////////////////////////////////////

    /** The cart as JSON: the count and the summary rows. */
    public String getCartItemsJSON() throws GeneralException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("count", currentRequests.size());
        map.put("requests", getRequestSummary(currentRequests));
        return new JSONSerializer().exclude("*.class").deepSerialize(map);
    }

    public List<ColumnConfig> getColumns() throws GeneralException {
        return columns;
    }

    /** The text of a message key. */
    public String getMessage(String key, Object... args) {
        return new Message(key, args).getLocalizedMessage(getLocale(), getUserTimeZone());
    }

    /**
     * The role attributes the request pages search on (UIConfig roleSearchAttributes), one map
     * (name, label) each; the pages read them as their own row types.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List getRoleSearchAttributes() throws GeneralException {
        return searchAttributes((List<String>) getUIConfig().getObject("roleSearchAttributes"));
    }

    /** The identity attributes the request pages search on (UIConfig identitySearchAttributes). */
    @SuppressWarnings("rawtypes")
    public List getIdentitySearchAttributes() throws GeneralException {
        return searchAttributes(getUIConfig().getIdentitySearchAttributesList());
    }

    /** The entitlement attributes the request pages search on (UIConfig entitlementSearchAttributes). */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List getEntitlementSearchAttributes() throws GeneralException {
        return searchAttributes((List<String>) getUIConfig().getObject("entitlementSearchAttributes"));
    }

    /** The quick link action of the page; none in the base. */
    public String getDefaultAction() {
        return null;
    }

    /** Goes to the summary of the requests with this page's requests in the cart. */
    public String viewSummary() {
        return submitRequest();
    }

    /** The columns of the page's search grid (UIConfig "<flow config name>SearchColumns"). */
    @SuppressWarnings("unchecked")
    public List<ColumnConfig> getSearchColumns() throws GeneralException {
        return (List<ColumnConfig>) getUIConfig().getObject(getFlowConfigName() + "SearchColumns");
    }

    public String getSearchColumnJSON() throws GeneralException {
        return getColumnJSON(null, getSearchColumns());
    }

    /** The columns as the grids read them: each column's property and header, and the sort. */
    public String getColumnJSON(String defaultSort, List<ColumnConfig> columns) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (columns != null) {
            for (ColumnConfig c : columns) {
                Map<String, Object> col = new HashMap<String, Object>();
                col.put("dataIndex", c.getDataIndex());
                col.put("property", c.getProperty());
                col.put("header", (c.getHeaderKey() == null) ? null : getMessage(c.getHeaderKey()));
                col.put("sortable", c.isSortable());
                list.add(col);
            }
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("columns", list);
        map.put("sort", defaultSort);
        return new JSONSerializer().exclude("*.class").deepSerialize(map);
    }

    private List<Map<String, Object>> searchAttributes(List<String> names) {
        List<Map<String, Object>> attrs = new ArrayList<Map<String, Object>>();
        if (names != null) {
            for (String name : names) {
                Map<String, Object> attr = new HashMap<String, Object>();
                attr.put("name", name);
                attr.put("label", getMessage(name));
                attrs.add(attr);
            }
        }
        return attrs;
    }

    /** Shows the error's message on the page. */
    public void addMessage(Throwable t) {
        addMessage(new Message(Message.Type.Error, t.getMessage()));
    }

    /** Keeps the message in the session, to be shown on the next page. */
    @SuppressWarnings("unchecked")
    public void addMessageToSession(Message message) {
        List<Message> messages = (List<Message>) getSessionScope().get(ATT_SESSION_MESSAGES);
        if (messages == null) {
            messages = new ArrayList<Message>();
        }
        messages.add(message);
        getSessionScope().put(ATT_SESSION_MESSAGES, messages);
    }
}

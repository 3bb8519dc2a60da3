/*
 * Serves REST endpoints under the "workItems" path for listing a user's work items, reading and
 * patching violation reviews, and forwarding a work item to another identity. The resource passes
 * itself as the context to WorkItemsService and WorkItemService, so request state such as paging,
 * sorters, locale and session reaches those services through it. Endpoints that act on one work
 * item load it by id and run a WorkItemAuthorizer before building a service. Listing by type runs
 * only an allow-all check, and paths under a single id are handed to WorkItemResource.
 */
package branobex.rest.ui.workitems;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import branobex.api.WorkflowSession;
import branobex.authorization.AllowAllAuthorizer;
import branobex.authorization.WorkItemAuthorizer;
import branobex.integration.ListResult;
import branobex.object.WorkItem;
import branobex.rest.BaseListResource;
import branobex.rest.HttpSessionStorage;
import branobex.rest.jaxrs.PATCH;
import branobex.rest.ui.SuccessResult;
import branobex.service.AccessRequestPolicyViolationDecision;
import branobex.service.BaseListServiceContext;
import branobex.service.ViolationReviewResult;
import branobex.service.WorkItemService;
import branobex.service.WorkItemsService;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.web.workitem.WorkItemDTO;

/**
 * A REST resource for handling WorkItems.
 */
@Path("workItems")
public class WorkItemsResource extends BaseListResource implements BaseListServiceContext
{
    public WorkItemsResource() {
        super();
    }

    /**
     * Gets all the user's WorkItems (optionally filtered by type)
     * @param types The optional list of WorkItem types to filter by
     * @return A ListResult of WorkItems
     */
    @GET
    public ListResult getWorkItems(@QueryParam("type") List<WorkItem.Type> types)
            throws GeneralException
    {
        /* just a quick auth, we will filter out work items that do not pass access checks */
        authorize(new AllowAllAuthorizer());

        // A new service is built with this resource as its context, while start and limit come
        // from the inherited list fields rather than from method parameters.
        WorkItemsService workItemsService = createWorkItemsService();
        return workItemsService.getWorkItems(types, this.start, this.limit, this.parseSorters());
    }

    /**
     * Gets the first WorkItem from the users HttpSession.
     * TODO: Support multiple WorkItems in the session
     * @return The first WorkItem.
     */
    @GET
    @Path("session")
    public WorkItemDTO getWorkItemFromSession() throws GeneralException {
        
        // The WorkItemResource is built with no id, so the item it returns comes from the HTTP
        // session instead of a path parameter.
        return new WorkItemResource(this).getWorkItemFromSession();
    }

    /**
     * Get a specific WorkItemResource by ID.
     * @param workItemId The WorkItem ID
     * @return A WorkItemResource
     */
    @Path("{workItemId}")
    public WorkItemResource getWorkItem(@PathParam("workItemId") String workItemId)
            throws GeneralException
    {
        // With no HTTP method annotation, JAX-RS treats this as a subresource locator, so the
        // returned WorkItemResource handles every request further down the path under this id.
        return new WorkItemResource(workItemId, this);
    }

    @GET
    @Path("violationReviews/{workItemId}")
    public ListResult getViolationReviews(@PathParam("workItemId") String workitemId) throws GeneralException {
        // The item is looked up and authorized before any violation data is fetched. A missing id
        // raises a plain GeneralException here, not the ObjectNotFoundException that forward
        // relies on.
        WorkItem workItem = this.getContext().getObjectById(WorkItem.class, workitemId);
        if (workItem == null) {
            throw new GeneralException("WorkItem with id " + workitemId + " not found.");
        }
        authWorkItem(workItem);

        WorkItemsService workItemsService = createWorkItemsService();
        List<Map<String, Object>> violations = workItemsService.getViolations(workitemId);
        // The total is the size of the returned list, so all violations come back in one page.
        return new ListResult(violations, violations.size());
    }

    @GET
    @Path("violationReviewWorkItems")
    public ListResult getViolationReviewWorkItems(@DefaultValue("0") @QueryParam("start") int startParm,
            @DefaultValue("10") @QueryParam("limit") int limitParm) throws GeneralException {

        // The type filter is fixed to ViolationReview, and paging comes from explicit query
        // parameters, so a request with neither start nor limit returns items 0 to 9.
        List<WorkItem.Type> workItemTypes = Arrays.asList(WorkItem.Type.ViolationReview);

        WorkItemsService workItemsService = createWorkItemsService();
        return workItemsService.getWorkItems(workItemTypes, startParm, limitParm, this.parseSorters());
    }

    @POST
    @Path("{workItemId}/forward")
    public SuccessResult forward(@PathParam("workItemId") String workItemId,
                                 Map<String,Object> inputs) throws GeneralException {

        // The inputs must contain a targetIdentity key, otherwise the request fails with
        // InvalidParameterException. The comment is optional and may be null.
        if (null != inputs && inputs.containsKey("targetIdentity")) {
            SuccessResult result = new SuccessResult(true);
            String targetIdentity = (String) inputs.get("targetIdentity");
            String comment = (String) inputs.get("comment");
            WorkItemService service;

            try {
                service = getWorkItemService(workItemId);
            } catch (ObjectNotFoundException e) {
                // A missing work item is rethrown through the helper, so the caller gets a
                // friendlier not-found error.
                throw WorkItemResourceUtil.makeFriendlyObjectNotFoundException(e);
            }

            if (service != null) {
                try {
                    service.forward(targetIdentity, comment);
                } catch (GeneralException e) {
                    result.setSuccess(false);
                    result.setMessage(e.getLocalizedMessage(getLocale(), getUserTimeZone()));
                }
            }

            return result;
        }
        else {
            throw new InvalidParameterException(
                new Message("err_approval_work_item_resource_missing_target_identity"));
        }
    }

    private WorkItemService getWorkItemService(String workItemId) throws GeneralException {
        // The service is always created with owner fetching turned on.
        boolean fetchOwner = true;

        WorkItem workItem = this.getContext().getObjectById(WorkItem.class, workItemId);
        if (workItem == null) {
            // Throwing ObjectNotFoundException here is what lets forward turn a missing item into
            // a friendlier error.
            throw new ObjectNotFoundException(WorkItem.class, workItemId);
        }
        authWorkItem(workItem);

        return new WorkItemService(workItemId, this, fetchOwner);
    }

    @PATCH
    @Path("violationReviews/{workItemId}")
    public ViolationReviewResult patchViolationReviews(@PathParam("workItemId") String workItemId,
                                             Map<String, Object> values) throws GeneralException {
        WorkItem workItem = this.getContext().getObjectById(WorkItem.class, workItemId);
        if (workItem == null) {
            throw new GeneralException("WorkItem with id " + workItemId + " not found.");
        }
        authWorkItem(workItem);

        // The map is checked only after authorization, so an unauthorized caller gets an
        // authorization error even when the body is empty.
        if (Util.isEmpty(values)) {
            throw new InvalidParameterException(new Message("Empty map not allowed."));
        }

        AccessRequestPolicyViolationDecision dto = new AccessRequestPolicyViolationDecision(workItem, values);
        // The WorkflowSession stored in the HTTP session under this key, if there is one, is
        // passed along so that the decisions update is applied to that ongoing workflow.
        WorkflowSession existingWfSession = (WorkflowSession) new HttpSessionStorage(getSession()).get("WorkflowSession");

        return this.createWorkItemsService().updateAccessRequestPolicyViolationDecisions(dto, existingWfSession);
    }

    /**
     * Every endpoint that works on a single item calls this after loading it and before any
     * service call.
     */
    private void authWorkItem(WorkItem workItem) throws GeneralException {
        /* Authorize the requester's access to the work item */
        authorize(new WorkItemAuthorizer(workItem));
    }

    private WorkItemsService createWorkItemsService() {
        // A new service is created on each call with this resource as its context, and nothing is
        // cached between requests.
        return new WorkItemsService(this);
    }
}

package branobex.service.asyncrequest.gaied;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.Workflower;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.object.WorkflowCase;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Handles pruning of async requests for GAIED-related operations based on specified prune days.
 */
public class GAIEDPruningHandler {

    private static final Log LOG = LogFactory.getLog(GAIEDPruningHandler.class);

    // Default constructor
    public GAIEDPruningHandler() {
    }

    /**
     * Handles the pruning of async requests, terminating pending approvals and
     * removing other matching requests based on the provided configuration.
     *
     * @param context The BranoBex context.
     * @param config  The configuration containing genAIPruneDays.
     */
    public void pruneAsyncRequests(BranoBexContext context, Configuration config) throws GeneralException {
        // Zero or a negative value disables pruning entirely.
        int pruneDays = config.getInt("genAIPruneDays");

        // Validate prune days
        if (pruneDays <= 0) {
            LOG.info("Pruning is disabled or incorrectly configured. Skipping pruning operation.");
            return;
        }

        // Fetch async requests based on prune days
        List<AsyncRequest> requestsToPrune = getAsyncRequestsByPruneDays(context, pruneDays);
        LOG.info(String.format("Found %d AsyncRequests to prune", requestsToPrune.size()));

        // An empty result skips grouping and opening any transaction.
        if (!requestsToPrune.isEmpty()) {
            pruneAsyncRecords(context, requestsToPrune);
        }
    }

    /**
     * Fetches async requests based on the provided prune days.
     *
     * @param context   The BranoBex context.
     * @param pruneDays The number of days to prune.
     * @return List of AsyncRequests to prune.
     */
    private List<AsyncRequest> getAsyncRequestsByPruneDays(BranoBexContext context, int pruneDays) throws GeneralException {
        QueryOptions queryOptions = new QueryOptions();
        // The cutoff is computed on the local wall clock. For example, pruneDays 30 run at noon
        // gives noon 30 calendar days earlier. Across a daylight-saving change, the elapsed span
        // can differ from 30 × 24 hours by an hour.
        LocalDateTime prunedLocalDate = LocalDateTime.now().minusDays(pruneDays);
        Date dateBeforePruneDays = Date.from(prunedLocalDate.atZone(ZoneId.systemDefault()).toInstant());
        // The comparison is strict, so a request created exactly at the cutoff is kept. Only
        // GenAIEntitlementDescription requests are selected.
        queryOptions.add(Filter.lt("created", dateBeforePruneDays));
        queryOptions.addFilter(Filter.eq("type", "GenAIEntitlementDescription"));
        return context.getObjects(AsyncRequest.class, queryOptions);
    }

    /**
     * Prunes async records based on their status with appropriate handling
     *
     * @param context  The BranoBex context
     * @param requests List of AsyncRequests to be pruned
     */
    private void pruneAsyncRecords(BranoBexContext context, List<AsyncRequest> requests) throws GeneralException {
        // Collectors.groupingBy rejects null keys, so one request with a null status throws
        // NullPointerException here before any request is removed.
        Map<String, List<AsyncRequest>> requestsByStatus = requests.stream()
                .collect(Collectors.groupingBy(AsyncRequest::getStatus));

        // Each status group is handled separately, in unspecified map order. A GeneralException in
        // one group is logged and the remaining groups are still processed.
        requestsByStatus.forEach((status, statusRequests) -> {
            try {
                // The match is exact and case-sensitive. Every other status, including variants of
                // this one, is simply removed without touching workflows.
                if ("pending approval".equals(status)) {
                    terminatePendingApprovalRequests(context, statusRequests);
                } else {
                    processDefaultRequests(context, statusRequests);
                }
                LOG.info(String.format("Pruned %d requests with status: %s", statusRequests.size(), status));
            } catch (GeneralException e) {
                LOG.error(String.format("Pruning operation failed for status %s: %s", status, e.getMessage()), e);
            }
        });
    }

    /**
     * Terminates pending approval requests and their associated workflows
     *
     * @param context  The BranoBex context
     * @param requests List of pending approval requests to terminate
     */
    private void terminatePendingApprovalRequests(BranoBexContext context, List<AsyncRequest> requests) throws GeneralException {
        // Per-request failures are caught inside terminateWorkflowAndRemoveRequest, so one failing
        // request does not stop the rest of the batch passed to executeInTransaction.
        GAIEDUtil.executeInTransaction(context, () ->
            requests.forEach(request -> terminateWorkflowAndRemoveRequest(context, request))
        );
        LOG.info(String.format("Processed %d pending approval requests", requests.size()));
    }

    /**
     * Handles the termination of workflow and removal of an async request
     *
     * @param context The BranoBex context
     * @param request The AsyncRequest to process
     */
    private void terminateWorkflowAndRemoveRequest(BranoBexContext context, AsyncRequest request) {
        try {
            ManagedAttribute managedAttribute = getManagedAttribute(context, request);
            if (managedAttribute != null) {
                terminateWorkflowIfExists(context, managedAttribute);
            }
            // The request is removed even when no ManagedAttribute matched or the workflow could
            // not be terminated, because termination errors are caught and logged below.
            context.removeObject(request);
            LOG.debug(String.format("Processed pending approval request: %s", request.getId()));
        } catch (GeneralException e) {
            LOG.error(String.format("Failed to process pending approval request %s: %s",
                    request.getId(), e.getMessage()), e);
        }
    }

    /**
     * Retrieves ManagedAttribute associated with the AsyncRequest
     *
     * @param context The BranoBex context
     * @param request The AsyncRequest
     * @return The associated ManagedAttribute or null if not found
     */
    private ManagedAttribute getManagedAttribute(BranoBexContext context, AsyncRequest request) throws GeneralException {
        QueryOptions attributeOptions = new QueryOptions();
        // The request reference is matched against the attribute hash. A null result means no
        // attribute matched, and only the request is removed.
        attributeOptions.add(Filter.eq("hash", request.getReference()));
        return context.getObject(ManagedAttribute.class, attributeOptions);
    }

    /**
     * Terminates the workflow associated with the given ManagedAttribute
     *
     * @param context          The BranoBex context
     * @param managedAttribute The ManagedAttribute whose workflow needs termination
     */
    private void terminateWorkflowIfExists(BranoBexContext context, ManagedAttribute managedAttribute) throws GeneralException {
        if (context == null || managedAttribute == null) {
            LOG.warn("Context or ManagedAttribute is null. Skipping workflow termination.");
            return;
        }

        QueryOptions queryOptions = new QueryOptions(
                Filter.and(
                        Filter.eq("targetId", managedAttribute.getId()),
                        Filter.eq("targetClass", "ManagedAttribute")
                )
        );

        List<WorkflowCase> pendingWorkflows = context.getObjects(WorkflowCase.class, queryOptions);

        for (WorkflowCase workflowCase : Util.safeIterable(pendingWorkflows)) {
            // Only workflows that carry a managedAttributeHash variable count. Others targeting
            // the same attribute are left running.
            if (workflowCase.getWorkflow().getVariables().get("managedAttributeHash") != null) {
                try {
                    new Workflower(context).terminate(workflowCase);
                    LOG.debug("Terminated workflow for ManagedAttribute: " + managedAttribute.getId());
                } catch (Exception e) {
                    LOG.error("Error terminating workflow for ManagedAttribute: " + managedAttribute.getId(), e);
                }
                // Only the first matching workflow is terminated
                break;
            }
        }
    }

    /**
     * Processes and removes requests with a status other than pending approval
     *
     * @param context  The BranoBex context
     * @param requests List of AsyncRequests to remove
     */
    private void processDefaultRequests(BranoBexContext context, List<AsyncRequest> requests) throws GeneralException {
        GAIEDUtil.executeInTransaction(context, () ->
            requests.forEach(request -> removeRequest(context, request))
        );

        LOG.info(String.format("Processed %d default requests", requests.size()));
    }

    /**
     * Removes the AsyncRequest from the context
     *
     * @param context The BranoBex context
     * @param request The AsyncRequest to remove
     */
    private void removeRequest(BranoBexContext context, AsyncRequest request) {
        try {
            context.removeObject(request);
            LOG.debug(String.format("Removed request: %s", request.getId()));
        } catch (GeneralException e) {
            LOG.error(String.format("Failed to remove request %s: %s",
                    request.getId(), e.getMessage()), e);
        }
    }

}

package branobex.service.asyncrequest.gaied;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.service.asyncrequest.BatchUtils;
import branobex.service.asyncrequest.LLMBatchRequestStatus;
import branobex.service.asyncrequest.LLMRequestStatus;
import branobex.service.asyncrequest.ResponseProcessor;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Handler for polling LLM API requests and updating associated data.
 * Implements the ResponseProcessor interface to handle polling-specific operations.
 */
public class GAIEDPollingHandler implements ResponseProcessor {
    private static final Log LOG = LogFactory.getLog(GAIEDPollingHandler.class);

    private final GAIEDLLMApiService llmApiService;

    /**
     * Constructor for GAIEDPollingHandler.
     * @param llmApiService The LLM API service.
     */
    @Inject
    public GAIEDPollingHandler(GAIEDLLMApiService llmApiService) {
        this.llmApiService = llmApiService;
    }

    /**
     * Polls the status of previously requested requests.
     * @param context The BranoBex context
     * @param requests The list of requests to poll
     * @param config The system configuration
     * @throws GeneralException If an error occurs during polling
     */
    public void pollRequestedRequests(BranoBexContext context, List<AsyncRequest> requests, Configuration config)
            throws GeneralException {

        Instant start = Instant.now();
        LOG.info("Starting polling for " + requests.size() + " requests");

        List<AsyncRequest> readyRequests = filterReadyRequests(requests);
        // Returning here skips reading the batch size setting and makes no API calls.
        if (readyRequests.isEmpty()) {
            LOG.info("No requests ready for polling.");
            return;
        }

        int promptsPerApiRequestBatchSize = config.getInteger("genAIPromptsPerApiRequestBatchSize");
        List<List<String>> promptsPerApiRequest = createPromptsPerApiRequest(readyRequests, promptsPerApiRequestBatchSize);

        for (List<String> batchOfBatchIds : promptsPerApiRequest) {
            pollBatchWithTransaction(context, batchOfBatchIds, readyRequests);
        }

        Instant finish = Instant.now();
        LOG.info("Finished polling. Processed " + readyRequests.size() + " requests in " +
                (finish.toEpochMilli() - start.toEpochMilli()) + "ms");
    }

    /**
     * Polls a batch of requests within a transaction.
     * @param context The BranoBex context
     * @param batchOfBatchIds The batch of batch IDs to poll
     * @param requests The list of AsyncRequest objects
     * @throws GeneralException If an error occurs during polling
     */
    private void pollBatchWithTransaction(BranoBexContext context, List<String> batchOfBatchIds,
                                          List<AsyncRequest> requests) throws GeneralException {
        LOG.debug("Polling batch with " + batchOfBatchIds.size() + " batch IDs");

        // The lambda cannot let the checked GeneralException escape, so it is rethrown unchecked.
        // A failure in one batch therefore leaves this method as an exception and is not just
        // logged.
        GAIEDUtil.executeInTransaction(context, () -> {
            try {
                Response response = llmApiService.pollingRequest(batchOfBatchIds);
                // This passes every ready request, not only the ones in batchOfBatchIds. Statuses
                // are matched back by batch ID, so requests whose batch is not in the response are
                // left untouched.
                llmApiService.handleResponse(context, response, requests, this);
            } catch (GeneralException e) {
                LOG.error("Error while polling batch", e);
                throw new RuntimeException(e);
            }
        });
    }


    /**
     * Processes a successful polling response.
     * @param context The BranoBex context.
     * @param response The Response object.
     * @param requests The list of requests corresponding to the batch.
     * @param pollInterval The polling interval in seconds.
     */
    @Override
    public void processSuccessfulResponse(BranoBexContext context, Response response,
                                          List<AsyncRequest> requests, int pollInterval) throws GeneralException {
        LOG.debug("Processing successful response with poll interval: " + pollInterval);

        LLMBatchRequestStatus llmPollingResponse = llmApiService.readJsonFromEntity(LLMBatchRequestStatus.class, response);
        updateRequestsFromBatchResponse(context, llmPollingResponse, requests, pollInterval);
    }


    /**
     * Updates requests based on the batch response.
     * @param context The BranoBex context.
     * @param batchResponse The response from the polling request.
     * @param requestList The list of requests corresponding to the batch.
     * @param pollInterval The polling interval in seconds.
     */
    private void updateRequestsFromBatchResponse(BranoBexContext context, LLMBatchRequestStatus batchResponse,
                                                 List<AsyncRequest> requestList, int pollInterval) throws GeneralException {
        // A response with no statuses throws, so the whole batch fails instead of leaving its
        // requests silently unchanged.
        if (batchResponse.getStatuses() == null || batchResponse.getStatuses().isEmpty()) {
            LOG.warn("Batch response content is empty");
            throw new GeneralException("Batch response content is empty");
        }

        // Collectors.toMap throws IllegalStateException if two requests share a reference, so
        // references must be unique across all ready requests. groupingBy below throws
        // NullPointerException for a request with a null batch ID.
        Map<String, AsyncRequest> requestMap = createRequestMap(requestList);
        Map<String, List<AsyncRequest>> batchIdToRequestsMap = requestList.stream()
                .collect(Collectors.groupingBy(AsyncRequest::getBatchId));

        for (LLMRequestStatus status : batchResponse.getStatuses()) {
            processRequestStatus(context, status, pollInterval, requestMap, batchIdToRequestsMap);
        }
    }

    /**
     * Applies one batch status to the requests of that batch: completed results are parsed,
     * errors and unknown statuses fail the requests, pending ones get the new poll interval.
     */
    private void processRequestStatus(BranoBexContext context, LLMRequestStatus batchRequestStatus,
                                      int pollInterval, Map<String, AsyncRequest> requestMap,
                                      Map<String, List<AsyncRequest>> batchIdToRequestsMap) throws GeneralException {
        String batchId = batchRequestStatus.getRequestId();
        String resultJson = batchRequestStatus.getResult();
        String status = batchRequestStatus.getStatus();
        List<AsyncRequest> requestList = batchIdToRequestsMap.get(batchId);

        // A status whose batch ID matches none of the ready requests is skipped without error.
        if (requestList == null || requestList.isEmpty()) {
            LOG.warn("No requests found for batch ID: " + batchId);
            return;
        }

        LOG.debug("Processing status " + status + " for batch ID " + batchId);

        // A null status throws NullPointerException here. Any status other than the four listed
        // marks the batch's requests failed.
        switch (status) {
            case "COMPLETED":
                processCompletedStatus(context, resultJson, requestMap, requestList);
                break;
            case "ERROR":
                handleErrorStatus(context, batchRequestStatus.getError(), requestList);
                break;
            case "SUBMITTED":
            case "ACCEPTED":
                updatePollIntervalForRequests(context, requestList, pollInterval);
                break;
            default:
                LOG.warn("Unknown status received for batch " + batchId + ": " + status);
                handleErrorStatus(context, "Unknown status: " + status, requestList);
        }
    }

    private void updatePollIntervalForRequests(BranoBexContext context, List<AsyncRequest> requests, int newPollInterval) throws GeneralException {
        for (AsyncRequest request : requests) {
            // Pending requests store the interval from the response. isReadyForPolling uses it on
            // later passes.
            request.setPollInterval(newPollInterval);
            context.saveObject(request);
        }
        LOG.info("Updated poll interval to " + newPollInterval + " seconds for " + requests.size() + " requests");
    }

    private void handleErrorStatus(BranoBexContext context, String error, List<AsyncRequest> requestList) throws GeneralException {
        // With a null or empty message the requests are failed with a fixed text instead, so the
        // batch is not polled again. Only the ERROR case can reach this with no message, because
        // every other caller passes fixed text.
        if (error != null && !error.isEmpty()) {
            updateAsyncRequestFailedStatus(context, error, requestList);
        } else {
            LOG.warn("Error status received but error message is empty");
            updateAsyncRequestFailedStatus(context, "Error status received without an error message", requestList);
        }
    }


    /**
     * Processes a completed status from the batch response.
     * @param context The BranoBex context.
     * @param resultJson The JSON string containing the result.
     * @param requestMap Map of request references to AsyncRequest objects.
     * @param requestList The list of requests corresponding to the batch.
     */
    private void processCompletedStatus(BranoBexContext context, String resultJson, Map<String, AsyncRequest> requestMap,
                                        List<AsyncRequest> requestList) throws GeneralException {
        JsonNode resultNode = JsonHelper.getJsonNode(resultJson);

        // The prompt configuration's response field path locates the model text inside the result
        // JSON. If that node is missing or not textual, every request in the batch is failed.
        String subPath = GAIEDUtil.fetchPromptConfiguration(llmApiService).getResponseFieldPath();
        JsonNode textNode = JsonHelper.findJsonNode(resultNode, subPath);

        if (textNode != null && textNode.isTextual()) {
            processTextNode(context, textNode, requestMap, requestList);
        } else {
            LOG.warn("Unexpected result format in completed status");
            String errorMessage = "Unexpected result format in completed status";
            handleErrorStatus(context, errorMessage, requestList);
        }
    }

    /**
     * Creates a map of request references to AsyncRequest objects.
     * @param requestList The list of AsyncRequest objects.
     * @return A map of request references to AsyncRequest objects.
     */
    private Map<String, AsyncRequest> createRequestMap(List<AsyncRequest> requestList) {
        return requestList.stream()
                .collect(Collectors.toMap(AsyncRequest::getReference, Function.identity()));
    }


    /**
     * Updates the status of requests to "failed" and saves them after an error occurs.
     * @param context The BranoBex context.
     * @param error The error message describing the failure.
     * @param requestList The list of requests to update.
     */
    private void updateAsyncRequestFailedStatus(BranoBexContext context, String error, List<AsyncRequest> requestList)
            throws GeneralException {
        for (AsyncRequest request : requestList) {
            // Uses the same "failed" status string as updateAsyncRequest.
            request.setStatus("failed");
            request.setResult(error);
            context.saveObject(request);
        }
    }


    /**
     * Processes a text node from the result JSON.
     * @param context The BranoBex context.
     * @param textNode The JsonNode containing the text to process.
     * @param requestMap Map of request references to AsyncRequest objects.
     * @param requestList The list of requests corresponding to the batch.
     */
    private void processTextNode(BranoBexContext context, JsonNode textNode, Map<String, AsyncRequest> requestMap,
                                 List<AsyncRequest> requestList) throws GeneralException {
        try {
            // The field at the configured path holds text that is itself JSON. It must parse to an
            // array of objects with id, value and message.
            JsonNode parsedTextNode = JsonHelper.getJsonNode(textNode.asText());
            if (parsedTextNode.isArray()) {
                for (JsonNode textItem : parsedTextNode) {
                    String id = JsonHelper.findJsonProperty(textItem, "id");
                    String value = JsonHelper.findJsonProperty(textItem, "value");
                    String message = JsonHelper.findJsonProperty(textItem, "message");

                    updateAsyncRequest(context, id, value, message, requestMap, requestList);
                }
            } else {
                LOG.warn("Unexpected result format in completed status: not an array");
                String errorMessage = "Unexpected result format in completed status: not an array";
                handleErrorStatus(context, errorMessage, requestList);
            }
        } catch (Exception e) {
            LOG.warn("Error parsing text content as JSON", e);
            String errorMessage = "Error parsing text content as JSON";
            handleErrorStatus(context, errorMessage, requestList);
        }
    }

    /**
     * Updates an AsyncRequest based on the provided information.
     * @param context The BranoBex context.
     * @param id The ID of the request to update.
     * @param value The value to set as the result if successful.
     * @param message The error message if unsuccessful.
     * @param requestMap Map of request references to AsyncRequest objects.
     * @param requestList The list of requests corresponding to the batch.
     */
    private void updateAsyncRequest(BranoBexContext context, String id, String value, String message,
                                    Map<String, AsyncRequest> requestMap, List<AsyncRequest> requestList)
            throws GeneralException {
        // Item IDs are looked up by request reference, not by request ID. One unmatched ID marks
        // the requests of the batch that are still requested failed, so results an earlier array
        // item stored are kept. Later items still overwrite their own request.
        AsyncRequest asyncRequest = requestMap.get(id);
        if (asyncRequest == null) {
            LOG.warn("No AsyncRequest found for ID: " + id);
            String errorMessage = "No AsyncRequest found for ID: " + id;
            handleErrorStatus(context, errorMessage, requestList.stream()
                    .filter(request -> "requested".equals(request.getStatus()))
                    .collect(Collectors.toList()));
            return;
        }

        // A null or empty value counts as failure, and the item's message is stored as the result,
        // even if it is null.
        boolean isSuccess = Util.isNotNullOrEmpty(value);
        asyncRequest.setStatus(isSuccess ? "suggested" : "failed");

        if (isSuccess) {
            asyncRequest.setResult(value);
        } else {
            asyncRequest.setResult(message);
        }

        context.saveObject(asyncRequest);
        LOG.info("Updated and saved AsyncRequest with ID " + id + " to " +
                (isSuccess ? "suggested" : "failed") + " status");
    }


    /**
     * Filters the list of requests to only include those that are ready for polling.
     * @param requests The list of all requests.
     * @return A list of requests that are ready for polling.
     */
    private List<AsyncRequest> filterReadyRequests(List<AsyncRequest> requests) {
        // One clock reading is shared by every request, so all readiness checks in a pass use the
        // same instant.
        long currentTime = System.currentTimeMillis();
        List<AsyncRequest> filtered = requests.stream()
                .filter(request -> isReadyForPolling(request, currentTime))
                .collect(Collectors.toList());

        LOG.debug("Filtered " + filtered.size() + " ready requests out of " + requests.size() + " total requests");
        return filtered;
    }


    /**
     * Determines if a request is ready for polling based on its modification time and polling interval.
     * @param request The AsyncRequest to check.
     * @param currentTime The current time in milliseconds.
     * @return true if the request is ready for polling, false otherwise.
     */
    private boolean isReadyForPolling(AsyncRequest request, long currentTime) {
        long lastModified = request.getModified().getTime();
        // A null poll interval defaults to 30 seconds. Example: modified at 1,000,000 ms with
        // interval 30 is ready once the clock reaches 1,030,000 ms. getModified must not be null.
        long pollingIntervalSeconds = request.getPollInterval() != null ? request.getPollInterval() : GAIEDConstants.DEFAULT_POLL_INTERVAL_TIME;
        boolean isReady = currentTime - lastModified >= pollingIntervalSeconds * 1000;

        if (isReady) {
            LOG.debug("Request " + request.getId() + " is ready for polling");
        }

        return isReady;
    }


    /**
     * Groups the polling requests into batches based on the specified batch size.
     * Each group of requests corresponds to a distinct batch ID.
     * @param requests list of {@link AsyncRequest} objects to be processed.
     * @param promptsPerApiRequestBatchSize number of batch IDs to include in each batch.
     * @return list of batches, where each batch is a list of batch IDs.
     */
    private List<List<String>> createPromptsPerApiRequest(List<AsyncRequest> requests, int promptsPerApiRequestBatchSize) {
        // Requests sharing a batch ID are polled once per pass. Each inner list is sent as one
        // polling call of at most promptsPerApiRequestBatchSize IDs.
        List<String> batchIds = requests.stream()
                .map(AsyncRequest::getBatchId)
                .distinct()
                .collect(Collectors.toList());

        List<List<String>> batches = BatchUtils.createBatches(batchIds, promptsPerApiRequestBatchSize);
        LOG.debug("Created " + batches.size() + " batches of batch IDs, each with up to " +
                promptsPerApiRequestBatchSize + " IDs");
        return batches;
    }
}

/*
 * Sends newly created async requests to an LLM API in nested batches: requests are grouped into
 * inner batches that each become one prompt, and those are grouped into outer batches that each
 * become one API call. Each outer batch runs inside its own executeInTransaction call. Inside it,
 * a JSON body with a "prompts" array is built, each inner batch gets a new UUID that is saved on
 * its requests, and the body is submitted. The response and the flattened request list are then
 * passed to the API service with this handler as the ResponseProcessor, whose
 * processSuccessfulResponse marks the requests "requested".
 */
package branobex.service.asyncrequest.gaied;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.service.asyncrequest.BatchUtils;
import branobex.service.asyncrequest.ConfigurationDTO;
import branobex.service.asyncrequest.LLMBatchResponse;
import branobex.service.asyncrequest.ResponseProcessor;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Pair;

/**
 * Implementation of the Submission module for the GAIED Async Request system.
 */
public class GAIEDSubmissionHandler implements ResponseProcessor {

    private static final Log LOG = LogFactory.getLog(GAIEDSubmissionHandler.class);

    private final GAIEDTemplateProcessorService templateProcessor;
    private final GAIEDLLMApiService llmApiService;

    @Inject
    public GAIEDSubmissionHandler(GAIEDLLMApiService llmApiService,
                                 GAIEDTemplateProcessorService templateProcessor) {
        this.llmApiService = llmApiService;
        this.templateProcessor = templateProcessor;
    }

    public void submitCreatedRequests(BranoBexContext context, List<AsyncRequest> requests, Configuration config)
            throws GeneralException {
        LOG.info(String.format("Submitting %d created requests for processing", requests.size()));

        // Fetch PromptConfiguration
        ConfigurationDTO configDto = GAIEDUtil.fetchPromptConfiguration(llmApiService);

        // Create batches of batches
        List<List<List<AsyncRequest>>> batchOfBatches = createBatchOfBatches(requests, configDto, config);

        // Process and submit each batch of batches
        for (List<List<AsyncRequest>> batch : batchOfBatches) {
            // One transaction and one submitRequest call per outer batch, so the number of API
            // calls equals the number of outer batches.
            processBatchRequestWithTransaction(context, batch, configDto);
        }

        LOG.info("Completed submission of created requests");
    }

    private void processBatchRequestWithTransaction(BranoBexContext context, List<List<AsyncRequest>> batch,
                                                    ConfigurationDTO configDto) throws GeneralException {
        GAIEDUtil.executeInTransaction(context, () -> {
            try {
                String prompts = createRequestObject(context, batch, configDto);
                Response response = this.llmApiService.submitRequest(prompts);
                // The nested batch is flattened so the response handling receives every request of
                // this API call in one list.
                this.llmApiService.handleResponse(context, response, batch.stream().flatMap(Collection::stream).collect(Collectors.toList()), this);
            } catch (GeneralException e) {
                LOG.error(String.format("Error processing batch request: %s", e.getMessage()), e);
                // The lambda rethrows GeneralException as an unchecked RuntimeException so it can
                // leave the transaction callback.
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    public void processSuccessfulResponse(BranoBexContext context, Response response, List<AsyncRequest> requests, int pollInterval) throws GeneralException {
        // This batch id is only logged; the per-prompt ids were already saved on the requests by
        // createRequestObject.
        LLMBatchResponse batchResponse = llmApiService.readJsonFromEntity(LLMBatchResponse.class, response);
        String batchId = batchResponse.getBatchId();

        // Every request in the flattened list gets the same status and poll interval.
        GAIEDUtil.updateRequestStatus(context, requests, "requested",
                pollInterval, null);

        LOG.info(String.format("Successfully submitted batch with ID: %s", batchId));
    }


    /**
     * Builds the request body and has the side effect of saving a new batch id on every request,
     * so calling it twice reassigns the ids.
     */
    public String createRequestObject(BranoBexContext context, List<List<AsyncRequest>> batch,
                                     ConfigurationDTO configDto) throws GeneralException {
        ObjectNode requestBody = JsonHelper.getObjectMapper().createObjectNode();
        ArrayNode promptsArray = requestBody.putArray("prompts");

        for (List<AsyncRequest> innerBatch : batch) {
            // Generate a unique batchId for this inner batch
            String batchId = UUID.randomUUID().toString();

            // Create a prompt for each inner batch
            ObjectNode promptNode = createPromptNode(context, innerBatch, batchId, configDto);
            promptsArray.add(promptNode);

            // Assign the batchId to all requests in this inner batch
            assignBatchIdToRequests(context, innerBatch, batchId);
        }

        LOG.debug(String.format("Created request object with %d prompts", promptsArray.size()));
        LOG.debug("Request object structure: " + requestBody.toString());
        // With two inner batches the result has the shape {"prompts":[{...},{...}]}, one element
        // per inner batch in list order.
        return requestBody.toString();
    }

    private void assignBatchIdToRequests(BranoBexContext context, List<AsyncRequest> batch,
                                         String batchId) throws GeneralException {
        for (AsyncRequest request : batch) {
            request.setBatchId(batchId);
            // Each request is saved right after its id is set, within the transaction opened by
            // the caller.
            context.saveObject(request);
        }
        LOG.debug(String.format("Assigned batch ID %s to %d requests", batchId, batch.size()));
    }

    private ObjectNode createPromptNode(BranoBexContext context, List<AsyncRequest> requestList,
                                        String batchId, ConfigurationDTO configDto)
            throws GeneralException {
        ObjectNode promptNode = JsonHelper.getObjectMapper().createObjectNode();

        // Add requestId
        promptNode.put("requestId", batchId);

        // Add reply object
        ObjectNode replyNode = promptNode.putObject("reply");
        replyNode.put("type", "db");

        // Add model
        promptNode.put("model", configDto.getModel());

        // Add modelParams
        ObjectNode modelParams = promptNode.putObject("modelParams");
        // The configured modelParams must be a JSON object for this cast; its fields are copied
        // into the new node.
        modelParams.setAll((ObjectNode) configDto.getModelParams());

        // Update SystemField
        String updatedModelParamsJson = updateJsonNodeValue(
                modelParams,
                configDto.getModelParamsSystemFieldPath(),
                configDto.getSystemPrompt()
        );
        // The path update works on the serialized string, so the result is parsed back into a node
        // before the next update.
        JsonNode updatedModelParams = JsonHelper.getJsonNode(updatedModelParamsJson);

        // Update PromptField
        String promptText = createPromptText(context, configDto.getUserPrompt(), requestList);
        // The prompt field is written into the node that already holds the system prompt, so both
        // updates survive.
        updatedModelParamsJson = updateJsonNodeValue(
                updatedModelParams,
                configDto.getModelParamsPromptFieldPath(),
                promptText
        );
        updatedModelParams = JsonHelper.getJsonNode(updatedModelParamsJson);

        // Replaces the modelParams object created above with the version that has both fields
        // filled in.
        promptNode.set("modelParams", updatedModelParams);

        LOG.debug(String.format("Created prompt node for batch ID: %s", batchId));
        return promptNode;
    }

    private String updateJsonNodeValue(JsonNode node, String path, String value) throws GeneralException {
        // The node is serialized and the (path, value) pair is handed to JsonHelper, which returns
        // the updated JSON as a string.
        return JsonHelper.updateJsonProperty(node.toString(), new Pair<>(path, value));
    }

    private String createPromptText(BranoBexContext context, String promptTemplate, List<AsyncRequest> batch) throws GeneralException {
        // Generate the prompt text
        String promptText = this.templateProcessor.getPromptContent(promptTemplate, batch, context);

        LOG.debug(String.format("Created prompt text for %d requests", batch.size()));
        return promptText;
    }

    private List<List<List<AsyncRequest>>> createBatchOfBatches(List<AsyncRequest> requests,
                                                               ConfigurationDTO configDto, Configuration config) {
        // The inner size is the number of requests per prompt, and the outer size is the number of
        // prompts per API request, read from the application configuration.
        int batchSize = configDto.getEntitlementsPerPrompt();
        int batchOfBatchesSize = config.getInteger("genAIPromptsPerApiRequestBatchSize");

        // Create batch of batches using BatchUtils
        List<List<List<AsyncRequest>>> batchOfBatches = BatchUtils.createBatchOfBatches(requests, batchSize, batchOfBatchesSize);

        LOG.debug(String.format("Created %d batches of batches", batchOfBatches.size()));
        return batchOfBatches;
    }
}

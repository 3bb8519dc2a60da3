/*
 * Sends requests to a generative-AI HTTP service: it posts batch requests, polls their status by
 * id, fetches prompt artifacts by name, and routes each response by status code. Every outgoing
 * call first checks that the service is configured. It then builds a JAX-RS invocation with JSON
 * headers on the service's web target and runs it through send. Send retries on 429 responses
 * unless rate limiting is switched off in configuration. Prompt configurations are held in a
 * static map shared by all instances, so a template name reaches the network again only while no
 * fetch for it has succeeded. handleResponse sends 200 responses to a ResponseProcessor and other
 * statuses to injected error handlers, and readJsonFromEntity decodes a JSON body.
 */
package branobex.service.asyncrequest.gaied;

import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.identityai.IdentityGenAIService;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.service.asyncrequest.ConfigurationDTO;
import branobex.service.asyncrequest.ErrorHandlerMapProvider;
import branobex.service.asyncrequest.ErrorHandlingStrategy;
import branobex.service.asyncrequest.ResponseProcessor;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;
import branobex.web.util.ResponseValidator;

public class GAIEDLLMApiService {

    private static final Log LOG = LogFactory.getLog(GAIEDLLMApiService.class);
    /**
     * Keyed by template name and never cleared in this class. Because it is static, every instance
     * shares the same entries.
     */
    private static final Map<String, ConfigurationDTO> CACHE = new ConcurrentHashMap<>();

    /**
     * Milliseconds per second of Retry-After: a header of 3 gives a sleep of 3 * 1000 = 3000 ms,
     * computed as a long.
     */
    private static final long INTERVAL = 1000;
    private static final int TOO_MANY_REQUESTS = 429;

    /**
     * Counts retries after the first call, so a request that keeps getting 429 is invoked at most
     * three times. The predicate sleeps after each of those responses, the last one included,
     * before the final 429 is returned.
     */
    public static final int MAX_RETRIES = 2;

    private final GAIEDPromptArtifactFetcher artifactFetcher;
    private final IdentityGenAIService genAIService;
    private final Map<Integer, ErrorHandlingStrategy> errorHandlers;

    /**
     * Zero retries and no result condition, so there is one attempt and a 429 comes back at once,
     * with no sleep and no buffering.
     */
    private static final RetryPolicy<Response> NEVER_POLICY = new RetryPolicy().withMaxRetries(0);
    private static final RetryPolicy<Response> RETRY_POLICY = new RetryPolicy<Response>()
        .withMaxRetries(MAX_RETRIES)
        .handleResultIf(response -> {
            // Each 429 sleeps and buffers that response inside the predicate, so the next attempt
            // starts only after the wait and with the earlier connection released.
            if (response != null && response.getStatus() == TOO_MANY_REQUESTS) {
                handleRateLimit(response);
                // Returning true marks the result as a failure, so Failsafe tries again while
                // retries remain; any other status is returned as it is.
                return true;
            }
            return false;
        });

    @Inject
    public GAIEDLLMApiService(GAIEDPromptArtifactFetcher artifactFetcher, ErrorHandlerMapProvider errorHandlerMapProvider) {
        this.artifactFetcher = artifactFetcher;
        // Created here rather than injected; its web target and client back every invocation this
        // class builds.
        this.genAIService = new IdentityGenAIService();
        // Maps HTTP status codes to handlers; a status missing from this map falls to the throwing
        // default in handleResponse.
        this.errorHandlers = errorHandlerMapProvider.getErrorHandlers();
    }

    /**
     * Reads the poll interval before branching, so the success processor and any error handler
     * both receive it. A final 429 left by send goes to the handler mapped for 429.
     */
    public void handleResponse(BranoBexContext context, Response response, List<AsyncRequest> requests, ResponseProcessor responseProcessor) throws GeneralException {
        int statusCode = response.getStatus();
        int pollingInterval = getPollingIntervalFromHeader(response);
        if (statusCode == Response.Status.OK.getStatusCode()) {
            responseProcessor.processSuccessfulResponse(context, response, requests, pollingInterval);
        } else {
            // The fallback logs and throws GeneralException, so an unmapped status such as 502
            // ends the call with an exception instead of returning normally.
            ErrorHandlingStrategy errorHandlingStrategy = errorHandlers.getOrDefault(statusCode, (ctx, resp, reqs, interval) -> {
                LOG.error("Unexpected status code: " + statusCode);
                throw new GeneralException("Unexpected status code: " + statusCode);
            });
            errorHandlingStrategy.handleError(context, response, requests, pollingInterval);
        }
    }

    private int getPollingIntervalFromHeader(Response response) {
        String pollInterval = response.getHeaderString("X-Poll-Interval");
        if (pollInterval != null) {
            try {
                // The header is read as milliseconds and cut to whole seconds by integer division:
                // 15000 gives 15 and 999 gives 0. A non-numeric value is logged and the default is
                // used.
                return Integer.parseInt(pollInterval) / 1000;
            } catch (NumberFormatException e) {
                LOG.warn("Invalid X-Poll-Interval header value: " + pollInterval, e);
            }
        }
        return GAIEDConstants.DEFAULT_POLL_INTERVAL_TIME; // Default to 30 seconds if not provided or invalid
    }

    /**
     * A miss fetches first and then stores. A failed fetch throws before the put, so nothing is
     * cached and the next call tries again. Two threads that miss together both fetch, and the
     * later put replaces the earlier entry.
     */
    public ConfigurationDTO getPromptConfiguration(String templateName) throws GeneralException {
        ConfigurationDTO dto = CACHE.get(templateName);
        if (dto == null) {
            dto = fetchAndCachePromptConfiguration(templateName);
            CACHE.put(templateName, dto);
        }
        return dto;
    }

    /**
     * The configured value is a format pattern whose placeholder takes the artifact name. The
     * result is a path relative to the service's web target.
     */
    private Invocation createPromptArtifactFetcherInvocation(String artifactName) throws GeneralException {
        Configuration configuration = Configuration.getGenAIConfig();
        String endpointPath = configuration.getString("genAIAsyncRequestPromptArtifactEndpoint");
        String endpoint = String.format(endpointPath, artifactName);
        return createGetInvocation(endpoint);
    }

    /**
     * Any failure while building, including one from getWebTarget, is logged and rethrown as
     * GeneralException with the cause kept.
     */
    private Invocation createGetInvocation(String endpoint) throws GeneralException {
        try {
            return genAIService.getWebTarget()
                .path(endpoint)
                .request()
                .header("Content-Type", "application/json")
                .header("X-Branobex-Experimental", "true")
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .buildGet();
        } catch (Exception e) {
            LOG.error("Error creating GET invocation: " + e.getMessage(), e);
            throw new GeneralException("Error creating GET invocation: " + e.getMessage(), e);
        }
    }

    /**
     * Checks configuration before building the call, so an unconfigured service fails with that
     * message. Both failures are wrapped again with the artifact name in the log. The fetcher
     * turns the response into the DTO that getPromptConfiguration stores.
     */
    private ConfigurationDTO fetchAndCachePromptConfiguration(String artifactName) throws GeneralException {
        try {
            validateGenAIServiceConfiguration();
            Invocation invocation = createPromptArtifactFetcherInvocation(artifactName);
            Response response = send(invocation);
            LOG.info("Fetched prompt artifact for: " + artifactName);
            return artifactFetcher.fetchArtifacts(response);
        } catch (GeneralException e) {
            LOG.error("Error fetching prompt artifact: " + artifactName, e);
            throw new GeneralException("Error fetching prompt artifact: " + e.getMessage(), e);
        }
    }

    /**
     * Posts the request string as a JSON entity to the async endpoint and returns the response
     * unread, whatever its status.
     */
    public Response submitRequest(String request) throws GeneralException {
        validateGenAIServiceConfiguration();
        LOG.info("Submitting batch request to LLM API");
        Response response = send(createBatchInvocation(request));
        LOG.info("Batch request submitted successfully");
        return response;
    }

    /**
     * Uses the same async endpoint as submitRequest, but as a GET narrowed by an id filter.
     */
    public Response pollingRequest(List<String> requestIds) throws GeneralException {
        validateGenAIServiceConfiguration();
        LOG.info("Polling for request status: " + String.join(", ", requestIds));
        Response response = send(createPollingInvocation(requestIds));
        LOG.info("Polling request completed");
        return response;
    }

    private void validateGenAIServiceConfiguration() throws GeneralException {
        if (!genAIService.isConfigured()) {
            LOG.error("GenAI Service is not configured");
            throw new GeneralException("GenAI Service is not configured.");
        }
    }

    private Invocation createBatchInvocation(String request) throws GeneralException {
        String endpoint = getAsyncRequestEndpoint();
        return createPostInvocation(endpoint, request);
    }

    private Invocation createPollingInvocation(List<String> requestIds) throws GeneralException {
        String endpoint = getAsyncRequestEndpoint();
        return createGetInvocation(endpoint, requestIds);
    }

    /**
     * Builds a new target from the base URI instead of extending the web target. The filter
     * becomes the whole query string and replaces any query the base URI already had.
     */
    private Invocation createGetInvocation(String endpoint, List<String> requestIds) throws GeneralException {
        try {

            String idFilter = createIdFilter(requestIds);
            WebTarget baseTarget = genAIService.getWebTarget();
            UriBuilder uriBuilder = UriBuilder.fromUri(baseTarget.getUri())
                .path(endpoint)
                .replaceQuery("filters=" + idFilter);

            return genAIService.getClient()
                .target(uriBuilder)
                .request()
                .header("Content-Type", "application/json")
                .header("X-Branobex-Experimental", "true")
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .buildGet();

        } catch (Exception e) {
            LOG.error("Error creating GET invocation: " + e.getMessage(), e);
            throw new GeneralException("Error creating GET invocation: " + e.getMessage(), e);
        }
    }

    /**
     * Quotes each id and joins them with commas: [a, b] becomes id+in+("a","b"), and an empty list
     * gives id+in+().
     */
    private static String createIdFilter(List<String> ids) {
        String idList = ids.stream()
            .map(id -> "\"" + id + "\"")
            .collect(Collectors.joining(","));

        return "id+in+(" + idList + ")";
    }

    /**
     * Entity.json makes the given object the JSON body; the callers shown here pass a String.
     */
    private Invocation createPostInvocation(String endpoint, Object entity) throws GeneralException {
        try {
            return genAIService.getWebTarget()
                .path(endpoint)
                .request()
                .header("Content-Type", "application/json")
                .header("X-Branobex-Experimental", "true")
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .buildPost(Entity.json(entity));
        } catch (Exception e) {
            LOG.error("Error creating POST invocation: " + e.getMessage(), e);
            throw new GeneralException("Error creating POST invocation: " + e.getMessage(), e);
        }
    }

    private Response send(Invocation invocation) {
        // Looked up on every send, so each call picks its retry policy from the current setting.
        boolean ignoreRateLimiting = Configuration.getGenAIConfig().getBoolean("ignoreRateLimit", false);
        RetryPolicy retryPolicy = ignoreRateLimiting ? NEVER_POLICY : RETRY_POLICY;

        // The 429 of an earlier attempt is not handed on, so the next attempt closes it; only
        // the last response goes back to the caller.
        Response[] previous = new Response[1];
        // Failsafe runs the lambda once per attempt. The one-element array is the slot through
        // which an attempt hands its response to the next one.
        return (Response) Failsafe.with(retryPolicy).get(() -> {
            if (previous[0] != null) {
                previous[0].close();
            }
            Response response = invocation.invoke(Response.class);
            // Stored before returning, so that if the predicate asks for a retry, the next attempt
            // can close this response.
            previous[0] = response;
            LOG.debug("API response status: " + response.getStatus());
            return response;
        });
    }

    /**
     * Parse failures are wrapped in GeneralException. Failures from the media-type check or from
     * reading the body happen before the try and propagate unwrapped.
     */
    public <T> T readJsonFromEntity(Class<T> clazz, Response response) throws GeneralException {
        String jsonString = readJsonStringFromEntity(response);
        try {
            return JsonHelper.fromJson(clazz, jsonString);
        } catch (Exception e) {
            LOG.error("Error parsing JSON response: " + e.getMessage(), e);
            throw new GeneralException("Error parsing JSON response", e);
        }
    }

    private String readJsonStringFromEntity(Response response) {
        ResponseValidator validator = new ResponseValidator(response);
        // Checks the response's media type against JSON before the body is read as text.
        validator.validateResponseType(List.of(MediaType.APPLICATION_JSON_TYPE));
        return response.readEntity(String.class);
    }

    /**
     * Shared by submitting and polling, so both requests target the same path.
     */
    private String getAsyncRequestEndpoint() {
        return getEndpoint("genAIAsyncRequestEndpoint", "llm-request-async");
    }

    /**
     * A missing or empty setting gives the default, so a null genAIAsyncRequestEndpoint yields
     * llm-request-async. Otherwise the value passes through Util::trimWhiteSpaceAndSlash.
     */
    private static String getEndpoint(String attrName, String defaultEndpoint) {
        return Optional.ofNullable(Configuration.getGenAIConfig().getString(attrName))
            .filter(endpoint -> !endpoint.isEmpty())
            .map(Util::trimWhiteSpaceAndSlash)
            .orElse(defaultEndpoint);
    }

    /**
     * Returns null instead of throwing, so the Optional chain in handleRateLimit drops a
     * non-integer header such as an HTTP date and falls back to one second.
     */
    private static Integer parseRetryAfter(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Runs on the caller's thread inside the retry predicate, so the caller blocks for the whole
     * wait. This also happens after the final attempt, when no retry follows.
     */
    private static void handleRateLimit(Response response) {
        // Extract the Retry-After header value, parse it as an integer, and filter out non-positive values
        // If no valid value is found, default to 1 second
        int retryAfter = Optional.ofNullable(response.getHeaderString("Retry-After"))
            .map(GAIEDLLMApiService::parseRetryAfter)
            .filter(parsed -> parsed > 0)
            .orElse(1);

        try {
            // Buffering releases the connection before the retry and keeps the body readable, for
            // the log here and for the rate limit handler when this was the last attempt.
            response.bufferEntity();
            String responseBody = response.readEntity(String.class);
            LOG.debug("Rate limit response body: " + responseBody);
        } catch (ProcessingException e) {
            // A read failure only loses the debug log; the wait below still happens.
            LOG.warn("Error processing rate limit response body");
        } catch (IllegalStateException e) {
            LOG.warn("Response may have already been consumed");
        }

        LOG.info("Rate limit encountered. Retrying after " + retryAfter + " seconds.");

        try {
            Thread.sleep(retryAfter * INTERVAL);
        } catch (InterruptedException e) {
            LOG.warn("Sleep interrupted during rate limit handling", e);
            // Restoring the flag lets callers see the interrupt. The wait ends early, and Failsafe
            // continues with the retry decision the predicate returns.
            Thread.currentThread().interrupt();
        }
    }
}

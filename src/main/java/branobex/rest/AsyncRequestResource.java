/*
 * Exposes REST endpoints that create, command and list asynchronous requests, dispatching each
 * call by its async request type. Every endpoint first resolves an authorization handler for that
 * type from the strategies registry, rejects an empty type or one with no handler, and runs that
 * handler's authorizers. Create and command requests then turn the JSON body into a type-specific
 * argument object chosen by the registry, validate it and hand it to the service. Listing instead
 * fills a registry-supplied fetch argument object with query options and the query from the base
 * resource.
 */
package branobex.rest;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import javax.inject.Inject;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.Authorizer;
import branobex.authorization.GenAIFeatureEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.integration.RequestResult;
import branobex.object.QueryOptions;
import branobex.service.BaseListServiceContext;
import branobex.service.asyncrequest.AsyncRequestAuthorizationHandler;
import branobex.service.asyncrequest.AsyncRequestService;
import branobex.service.asyncrequest.AsyncRequestStrategiesRegistry;
import branobex.service.asyncrequest.BaseCommandAsyncRequestArgs;
import branobex.service.asyncrequest.BaseCreateAsyncRequestArgs;
import branobex.service.asyncrequest.BaseFetchAsyncRequestArgs;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

@Path("asyncRequest")
public class AsyncRequestResource extends BaseListResource
        implements BaseListServiceContext {

    /**
     * Used both as the key read from the command payload and as the parameter name reported when
     * the type is missing or unknown.
     */
    private static final String ASYNC_REQUEST_TYPE_JSON_FIELD_NAME = "asyncRequestType";

    /**
     * Likewise serves as the payload key and as the name in the error for an empty command.
     */
    private static final String ASYNC_REQUEST_COMMAND_FIELD_NAME = "command";

    private final AsyncRequestService asyncRequestService;

    private final AsyncRequestStrategiesRegistry asyncRequestStrategiesRegistry;

    private static final Log log = LogFactory.getLog(AsyncRequestResource.class);

    //--------------------------------------------------------------------------
    //
    // Constructor
    //
    //--------------------------------------------------------------------------

    @Inject
    public AsyncRequestResource(BaseResource parent,
                                AsyncRequestService asyncRequestService,
                                AsyncRequestStrategiesRegistry asyncRequestStrategiesRegistry) {
        super(parent);

        this.asyncRequestService = asyncRequestService;
        this.asyncRequestStrategiesRegistry = asyncRequestStrategiesRegistry;
    }

    @POST
    public Response createAsyncRequest(Map<String, Object> data) throws GeneralException, JsonProcessingException {

        // Extract both fields needed
        String jsonString = (String) data.get("data");
        String asyncRequestType = getAsyncRequestTypeFromJson(jsonString);

        validateAuthorizationAndAsyncRequestType(asyncRequestType);

        BaseCreateAsyncRequestArgs args = parseTypeSpecificJson(
                asyncRequestType,
                jsonString,
                asyncRequestStrategiesRegistry::resolveCreateArgsClass
        );
        // Validation runs only after authorization and deserialization, so rejected callers never
        // reach type-specific parsing.
        args.validate();
        asyncRequestService.createAsyncRequests(args);
        // Success returns 204 with no body; the created requests are not echoed back.
        return Response.status(Response.Status.NO_CONTENT).build();
    }

    @POST
    @Path("command")
    public RequestResult command(Map<String, Object> payload)
            throws GeneralException {

        String asyncRequestType = (String) payload.get(ASYNC_REQUEST_TYPE_JSON_FIELD_NAME);
        String command = (String) payload.get(ASYNC_REQUEST_COMMAND_FIELD_NAME);

        validateMandatoryFieldsAndAuthorization(asyncRequestType, command);

        // The command strategy key joins type and command with an underscore, so type "report"
        // with command "cancel" is looked up as "report_cancel".
        BaseCommandAsyncRequestArgs arguments = parseTypeSpecificJson(
                String.join("_", asyncRequestType, command),
                JsonHelper.toJson(payload),
                asyncRequestStrategiesRegistry::resolveCommandArgsClass
        );
        // This resource is passed as the list service context the arguments validate against.
        arguments.validate(this);

        return asyncRequestService.command(arguments);
    }

    private void validateMandatoryFieldsAndAuthorization(String asyncRequestType, String command)
            throws GeneralException {
        validateAuthorizationAndAsyncRequestType(asyncRequestType);

        if (Util.isNullOrEmpty(command)) {
            throw new InvalidParameterException(ASYNC_REQUEST_COMMAND_FIELD_NAME);
        }
    }

    private String getAsyncRequestTypeFromJson(String jsonString) {
        return JsonHelper.findJsonProperty(jsonString, "asyncRequestType");
    }

    private <T> T parseTypeSpecificJson(String type, String jsonString, Function<String, T> getObjectForType) throws GeneralException {
        // The resolver returns an object rather than a class; only that object's runtime class is
        // used, and a fresh instance is deserialized from the JSON.
        T objectForType = getObjectForType.apply(type);

        return JsonHelper.fromJson((Class<T>) objectForType.getClass(), jsonString);
    }

    @POST
    @Path("list")
    public RequestResult getAsyncRequests(
            @QueryParam("asyncRequestType") String asyncRequestType,
            Map<String, Object> payload)
            throws GeneralException {

        validateAuthorizationAndAsyncRequestType(asyncRequestType);

        // First, we need to resolve the fetch arguments class based on the async request type.
        BaseFetchAsyncRequestArgs arguments = asyncRequestStrategiesRegistry
                .resolveFetchArgsClass(asyncRequestType);

        // Build query options and set arguments.
        initializeFetchArguments(asyncRequestType, arguments);

        return asyncRequestService.fetchAsyncRequests(arguments);
    }

    private void validateAuthorizationAndAsyncRequestType(String asyncRequestType) throws GeneralException {
        AsyncRequestAuthorizationHandler authHandler =
                asyncRequestStrategiesRegistry.resolveAuthorizeHandler(asyncRequestType);

        // This check must precede the next line, which dereferences the handler.
        validateAsyncRequestType(asyncRequestType, authHandler);

        // The handler's authorizer list is passed as an array to the inherited varargs authorize.
        authorize(authHandler.getAuthorizers().toArray(Authorizer[]::new));
    }

    private void validateAsyncRequestType(String asyncRequestType, AsyncRequestAuthorizationHandler authHandler) throws GeneralException {
        if (Util.isNullOrEmpty(asyncRequestType) || Objects.isNull(authHandler)) {
            throw new InvalidParameterException(ASYNC_REQUEST_TYPE_JSON_FIELD_NAME);
        }
    }

    private void initializeFetchArguments(
            String asyncRequestType,
            BaseFetchAsyncRequestArgs args)
            throws GeneralException {

        // Query options depend on the argument's table column key, so they must be built per type
        // after the arguments are resolved.
        QueryOptions qo = super.getQueryOptions(args.getTableColumnKey());

        args.setAsyncRequestType(asyncRequestType);
        args.setQueryOptions(qo);
        // The free-text query comes from the base resource, not from the arguments' own state.
        args.setQuery(super.getQuery());
    }

    /**
     * Checks whether the GenAI feature is enabled for the current user.
     *
     * @return true once the user passes the GenAI entitlement administrator right
     *         and GenAI feature enabled authorization
     *
     * @throws GeneralException
     */
    @SuppressWarnings("unused")
    public Boolean isGenAIFeatureEnabled()
            throws GeneralException {
        this.authorize(
                new RightAuthorizer("GenAIEntitlementAdministrator"),
                new GenAIFeatureEnabledAuthorizer()
        );
        // Reaching this line means both authorizers returned normally; the method never returns
        // false.
        return true;
    }

}

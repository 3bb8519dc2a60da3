/*
 * Registers the REST layer's HK2 services: each bind ties an implementation class to the contract
 * that injection points ask for, and a named binding is found only by a lookup that gives the same
 * name. Two CustomSearcher implementations are told apart by name. The async request handlers and
 * argument classes of one request type share that type's constant as their name, and commands add
 * a _Submit or _Discard suffix to it. Fetch arguments come from a factory because they are built
 * with a constructor argument.
 */
package branobex.rest;

import org.glassfish.hk2.api.Factory;
import org.glassfish.hk2.utilities.binding.AbstractBinder;

import branobex.injection.BranoBexContextProvider;
import branobex.service.CustomSearcherStrategiesRegistry;
import branobex.service.RightsService;
import branobex.service.RuleDAO;
import branobex.service.RuleDAOImpl;
import branobex.service.RuleService;
import branobex.service.RuleServiceImpl;
import branobex.service.RightsServiceImpl;
import branobex.service.applicationdefinition.ApplicationDefinitionDAO;
import branobex.service.applicationdefinition.ApplicationDefinitionDAOImpl;
import branobex.service.applicationdefinition.ApplicationDefinitionSearcherImpl;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetService;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetServiceImpl;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetsDAO;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetsDAOImpl;
import branobex.service.applicationdefinition.CustomSearcher;
import branobex.service.asyncrequest.AsyncRequestAuthorizationHandler;
import branobex.service.asyncrequest.AsyncRequestDAO;
import branobex.service.asyncrequest.AsyncRequestDAOImpl;
import branobex.service.asyncrequest.AsyncRequestService;
import branobex.service.asyncrequest.AsyncRequestServiceImpl;
import branobex.service.asyncrequest.BaseCommandAsyncRequestArgs;
import branobex.service.asyncrequest.BaseCreateAsyncRequestArgs;
import branobex.service.asyncrequest.BaseFetchAsyncRequestArgs;
import branobex.service.asyncrequest.CommandAsyncRequestHandler;
import branobex.service.asyncrequest.CreateAsyncRequestHandler;
import branobex.service.asyncrequest.FetchAsyncRequestHandler;
import branobex.service.asyncrequest.gaied.GAIEDAsyncRequestAuthorizationHandler;
import branobex.service.asyncrequest.gaied.GAIEDAsyncRequestCustomSearcher;
import branobex.service.asyncrequest.gaied.GAIEDAsyncRequestDiscardHandler;
import branobex.service.asyncrequest.gaied.GAIEDAsyncRequestFetchHandler;
import branobex.service.asyncrequest.gaied.GAIEDConstants;
import branobex.service.asyncrequest.gaied.GAIEDCreateAsyncRequestArgs;
import branobex.service.asyncrequest.gaied.GAIEDCreateAsyncRequestHandler;
import branobex.service.asyncrequest.gaied.GAIEDDiscardAsyncRequestArgs;
import branobex.service.asyncrequest.gaied.GAIEDSubmitAsyncRequestArgs;
import branobex.service.asyncrequest.gaied.GAIEDSubmitRequestHandler;

public class ResourceBinder extends AbstractBinder {

    @Override
    protected void configure() {
        // Plain contract bindings: an injection point of RightsService, RuleDAO or RuleService
        // gets the matching Impl class.
        bind(RightsServiceImpl.class).to(RightsService.class);
        bind(RuleDAOImpl.class).to(RuleDAO.class);
        bind(RuleServiceImpl.class).to(RuleService.class);
        // Bound to their own class so HK2 can create them and inject their dependencies when a
        // class asks for them directly.
        bind(BranoBexContextProvider.class).to(BranoBexContextProvider.class);
        bind(CustomSearcherStrategiesRegistry.class).to(CustomSearcherStrategiesRegistry.class);
        // Named so it is kept apart from the other CustomSearcher bound below; a lookup of
        // CustomSearcher must give APPLICATION_DEFINITION to get this one.
        bind(ApplicationDefinitionSearcherImpl.class).to(CustomSearcher.class).named("APPLICATION_DEFINITION");
        bind(ApplicationDefinitionDAOImpl.class).to(ApplicationDefinitionDAO.class);
        bind(ApplicationUnstructuredTargetsDAOImpl.class).to(ApplicationUnstructuredTargetsDAO.class);
        bind(ApplicationUnstructuredTargetServiceImpl.class).to(ApplicationUnstructuredTargetService.class);

        // Async requests: the service, and the handlers and argument classes of each type, named
        // by the type (a command's by the type and the command).
        bind(BaseResource.class).to(BaseResource.class);
        // Bound to its own class so HK2 creates it and fills its injection points.
        bind(AsyncRequestResource.class).to(AsyncRequestResource.class);
        bind(AsyncRequestServiceImpl.class).to(AsyncRequestService.class);
        bind(AsyncRequestDAOImpl.class).to(AsyncRequestDAO.class);
        // Every GAIED binding from here on is named by GAIEDConstants.ASYNC_REQUEST_TYPE, so a
        // lookup that gives a request's type finds its searcher, authorizer, create handler and
        // create arguments together.
        bind(GAIEDAsyncRequestCustomSearcher.class).to(CustomSearcher.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE);
        bind(GAIEDAsyncRequestAuthorizationHandler.class).to(AsyncRequestAuthorizationHandler.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE);
        bind(GAIEDCreateAsyncRequestHandler.class).to(CreateAsyncRequestHandler.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE);
        bind(GAIEDCreateAsyncRequestArgs.class).to(BaseCreateAsyncRequestArgs.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE);
        bind(GAIEDAsyncRequestFetchHandler.class).to(FetchAsyncRequestHandler.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE);
        // A factory rather than a class binding, since BaseFetchAsyncRequestArgs is built with a
        // column config name; HK2 calls provide to get each instance, so every one carries
        // GENAI_COLUMN_CONFIG_NAME.
        bindFactory(new Factory<BaseFetchAsyncRequestArgs>() {
            @Override
            public BaseFetchAsyncRequestArgs provide() {
                return new BaseFetchAsyncRequestArgs(GAIEDConstants.GENAI_COLUMN_CONFIG_NAME);
            }

            // Nothing to release when HK2 disposes of an instance.
            @Override
            public void dispose(BaseFetchAsyncRequestArgs args) {
            }
        }).to(BaseFetchAsyncRequestArgs.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE);
        // A command's handler and arguments are named by the type plus the command, so Submit
        // pairs GAIEDSubmitRequestHandler with GAIEDSubmitAsyncRequestArgs; the suffix must match
        // on both bindings.
        bind(GAIEDSubmitRequestHandler.class).to(CommandAsyncRequestHandler.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE + "_Submit");
        bind(GAIEDSubmitAsyncRequestArgs.class).to(BaseCommandAsyncRequestArgs.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE + "_Submit");
        // Same pairing for Discard; both command handlers share the CommandAsyncRequestHandler
        // contract and differ only by name.
        bind(GAIEDAsyncRequestDiscardHandler.class).to(CommandAsyncRequestHandler.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE + "_Discard");
        bind(GAIEDDiscardAsyncRequestArgs.class).to(BaseCommandAsyncRequestArgs.class).named(GAIEDConstants.ASYNC_REQUEST_TYPE + "_Discard");
    }
}

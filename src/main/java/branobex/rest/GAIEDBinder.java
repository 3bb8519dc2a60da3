/*
 * Registers HK2 dependency-injection bindings for token generation and for the GAIED asynchronous
 * request handlers, error strategies and supporting services, so each can be injected by its
 * contract type. Bindings without an in(...) scope use HK2's default per-lookup scope, which
 * builds a fresh instance for every injection, while those bound in Singleton share one instance.
 * The AsyncRequestProcessorHandler and ErrorHandlingStrategy contracts each have several bindings,
 * and the names set with named(...) pick one at an injection point.
 */
package branobex.rest;

import javax.inject.Singleton;

import org.glassfish.hk2.utilities.binding.AbstractBinder;

import branobex.injection.BranoBexContextProvider;
import branobex.service.TokenGenerator;
import branobex.service.asyncrequest.AsyncRequestProcessorHandler;
import branobex.service.asyncrequest.AsyncRequestStrategiesRegistry;
import branobex.service.asyncrequest.AsyncRequestStrategiesRegistryImpl;
import branobex.service.asyncrequest.ErrorHandlerMapProvider;
import branobex.service.asyncrequest.ErrorHandlingStrategy;
import branobex.service.asyncrequest.gaied.GAIEDAsyncRequestProcessorHandler;
import branobex.service.asyncrequest.gaied.GAIEDLLMApiService;
import branobex.service.asyncrequest.gaied.GAIEDPollingHandler;
import branobex.service.asyncrequest.gaied.GAIEDPromptArtifactFetcher;
import branobex.service.asyncrequest.gaied.GAIEDPruningHandler;
import branobex.service.asyncrequest.gaied.GAIEDSubmissionHandler;
import branobex.service.asyncrequest.gaied.GAIEDTemplateProcessorService;
import branobex.service.asyncrequest.gaied.RateLimitErrorHandler;
import branobex.service.asyncrequest.gaied.StandardErrorHandler;
import branobex.service.asyncrequest.gaied.UnauthorizedErrorHandler;

public class GAIEDBinder extends AbstractBinder {

    @Override
    protected void configure() {
        bind(BranoBexContextProvider.class).to(BranoBexContextProvider.class);
        bind(TokenGenerator.class).to(TokenGenerator.class);
        // Any injection point asking for the nested RandomGenerator interface receives a
        // StringUtilsRandomGenerator.
        bind(TokenGenerator.StringUtilsRandomGenerator.class).to(TokenGenerator.RandomGenerator.class);

        // Registry for finding the correct async request processor handler implementation
        bind(AsyncRequestStrategiesRegistryImpl.class).to(AsyncRequestStrategiesRegistry.class);
        // This named binding has no scope, so each injection under this name gets a new handler
        // instance, unlike the unnamed Singleton binding of the same class below.
        bind(GAIEDAsyncRequestProcessorHandler.class).to(AsyncRequestProcessorHandler.class).named("GenAIEntitlementDescription");

        // GAIED implementation singletons
        bind(GAIEDLLMApiService.class).to(GAIEDLLMApiService.class).in(Singleton.class);
        bind(GAIEDTemplateProcessorService.class).to(GAIEDTemplateProcessorService.class).in(Singleton.class);
        bind(GAIEDPromptArtifactFetcher.class).to(GAIEDPromptArtifactFetcher.class).in(Singleton.class);
        bind(GAIEDAsyncRequestProcessorHandler.class).to(AsyncRequestProcessorHandler.class).in(Singleton.class);
        bind(GAIEDSubmissionHandler.class).to(GAIEDSubmissionHandler.class).in(Singleton.class);
        bind(GAIEDPollingHandler.class).to(GAIEDPollingHandler.class).in(Singleton.class);
        bind(GAIEDPruningHandler.class).to(GAIEDPruningHandler.class).in(Singleton.class);

        // GAIED Error handler singletons
        bind(StandardErrorHandler.class).to(ErrorHandlingStrategy.class).named("standard").in(Singleton.class);
        bind(UnauthorizedErrorHandler.class).to(ErrorHandlingStrategy.class).named("unauthorized").in(Singleton.class);
        bind(RateLimitErrorHandler.class).to(ErrorHandlingStrategy.class).named("rateLimit").in(Singleton.class);
        bind(ErrorHandlerMapProvider.class).to(ErrorHandlerMapProvider.class).in(Singleton.class);
    }
}

package branobex.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.ServiceDefinition;
import branobex.rest.GAIEDBinder;
import branobex.service.asyncrequest.AsyncRequestProcessor;
import branobex.service.asyncrequest.AsyncRequestStrategiesRegistry;
import branobex.tools.GeneralException;

/**
 * Synchronizer to handle the naming and cycle of processing AsyncRequests
 */
public class AsyncRequestProcessorSynchronizer extends Synchronizer {

    private static final Log log = LogFactory.getLog(AsyncRequestProcessorSynchronizer.class);

    public static final String NAME = "AsyncRequestSynchronizer";
    private AsyncRequestProcessor processor;
    private AsyncRequestStrategiesRegistry strategiesRegistry;
    private ServiceLocator locator;

    /**
     * Instantiates an AsyncRequestProcessorSynchronizer
     * @param context BranoBexContext for sync-related functions
     * @param service Service that controls AsyncRequestProcessorSynchronizer
     * @throws GeneralException
     */
    public AsyncRequestProcessorSynchronizer(BranoBexContext context, Service service) throws GeneralException {
        // The base class is given the context, service and NAME before the thread flag and
        // configuration below are set.
        super(context, service, NAME);
        // A daemon thread does not keep the JVM alive on shutdown.
        setDaemon(true);
        refreshConfiguration(NAME);
    }

    /**
     * Configure AsyncRequestProcessorSynchronizer
     * @param context BranoBexContext
     * @throws GeneralException
     */
    public void configure(BranoBexContext context) throws GeneralException {
        // Cycle seconds are re-read on every configure, but the registry and its locator are built
        // only once.
        updateCycleSeconds();
        initializeRegistry();
        // The registry must exist before the processor is built, because the processor is
        // constructed over it.
        processor = new AsyncRequestProcessor(strategiesRegistry);
    }

    /**
     * AsyncRequestProcessorSynchronizer loop
     */
    @Override
    public void run() {
        log.info(NAME + " thread running");
        while (!_terminate) {
            try {
                if (!_suspend) {
                    processRequests();
                } else {
                    log.debug("Currently suspended");
                }

                // Termination is checked again because processing can take a while, and there is
                // no point sleeping once termination was requested during it.
                if (!_terminate) {
                    sleep();
                    // The ping flag is raised only after a full cycle and its sleep have
                    // completed.
                    _ping = true;
                } else {
                    log.debug("Exiting due to termination");
                }
            } catch (Throwable t) {
                log.error(String.format("Exception during cycle: %s", t.toString()), t);
                if (!_terminate) {
                    // Sleeping after an error stops a repeating failure from turning into a tight
                    // loop.
                    sleep();
                }
            }
        }

        // The lock is released only after the loop exits because of termination.
        cleanupLock(NAME);
    }

    /**
     * Cleans up and closes resources held by the AsyncRequestStrategiesRegistry if it implements AutoCloseable and
     * resources held by the ServiceLocator
     */
    public void cleanupRegistry() {
        // The registry is closed before the locator that supplied it is shut down.
        closeStrategiesRegistry();
        shutdownServiceLocator();
    }

    /**
     * Initialize AsyncRequestStrategiesRegistry if not already initialized (using an HK2 ServiceLocator managed by this synchronizer)
     */
    private void initializeRegistry() {
        // The null check prevents a second configure from creating and leaking another locator.
        if (strategiesRegistry == null) {
            locator = ServiceLocatorUtilities.createAndPopulateServiceLocator();
            ServiceLocatorUtilities.bind(locator, new GAIEDBinder());
            strategiesRegistry = locator.getService(AsyncRequestStrategiesRegistry.class);
        }
    }

    /**
     * Updates the number of seconds in between processing cycles
     */
    private void updateCycleSeconds() {
        int oldCycleSeconds = _cycleSeconds;
        ServiceDefinition svc = _service.getDefinition();
        // A missing, zero or negative setting falls back to 10 seconds. For example, -5 becomes
        // 10.
        int secs = svc.getInt("cycleSeconds");
        if (secs > 0) {
            _cycleSeconds = secs;
        } else {
            log.debug(String.format("Overwriting %s value from invalid %d seconds to %d seconds", "cycleSeconds", secs, DEFAULT_CYCLE_SECONDS));
            _cycleSeconds = DEFAULT_CYCLE_SECONDS;
        }

        // A log entry is written only when the interval actually changes.
        if (log.isInfoEnabled() && oldCycleSeconds != _cycleSeconds) {
            log.info(String.format(NAME + " cycle seconds: %d", _cycleSeconds));
        }
    }

    /**
     * Processes AsyncRequests that have been enqueued. The order of how they get invoked is:
     * <ol>
     *     <li>Prune requests</li>
     *     <li>Submit requests</li>
     *     <li>Poll requests</li>
     * </ol>
     */
    private void processRequests() {
        if ((_terminate) || (_suspend)) {
            return;
        }

        log.debug("Processing requests");

        BranoBexContext context = null;
        try {
            // A fresh context is created for each cycle and always released in the finally block.
            context = BranoBexFactory.createContext(NAME);
            // Each step runs in its own try block, so a failed prune still lets submit and poll
            // run.
            executeOperation(AsyncRequestProcessor::pruneRequests, context);
            executeOperation(AsyncRequestProcessor::submitRequests, context);
            executeOperation(AsyncRequestProcessor::pollRequests, context);
        } catch (Throwable t) {
            log.error(String.format("Unable to process requests: %s", t.getLocalizedMessage()), t);
        } finally {
            releaseContext(context);
        }
    }

    /**
     * Executes a specific operation on the AsyncRequestProcessor that returns void, logging any failure.
     * @param operation Operation to execute
     * @param context BranoBexContext
     */
    private void executeOperation(AsyncRequestOperation operation, BranoBexContext context) {
        try {
            operation.execute(processor, context);
        } catch (Exception e) {
            log.error("Error during execution of request ", e);
        }
    }

    /**
     * Releases a BranoBexContext
     * @param context BranoBexContext
     */
    private void releaseContext(BranoBexContext context) {
        // The context is null when createContext threw.
        if (context != null) {
            try {
                BranoBexFactory.releaseContext(context);
            } catch (Throwable t) {
                // Ensure we don't crash when releasing; it's not worth dying over
                log.error(String.format("Failed releasing BranoBexContext: %s", t.getLocalizedMessage()), t);
            }
        }
    }

    /**
     * Closes the AsyncRequestStrategiesRegistry if it implements the {@link AutoCloseable} interface
     */
    private void closeStrategiesRegistry() {
        // The instanceof check is also false for a registry that was never initialized, which
        // makes this a no-op.
        if (strategiesRegistry instanceof AutoCloseable) {
            try {
                ((AutoCloseable) strategiesRegistry).close();
            } catch (Exception e) {
                // Do not crash due to error closing strategies registry
                log.error("Error closing AsyncRequestStrategiesRegistry", e);
            }
        }
    }

    /**
     * Shuts down the HK2 ServiceLocator used by this synchronizer
     */
    private void shutdownServiceLocator() {
        if (locator != null) {
            locator.shutdown();
        }
    }

    // region Internal classes

    /**
     * Represents a method reference to an AsyncRequestOperation
     */
    @FunctionalInterface
    private interface AsyncRequestOperation {
        /**
         * It is declared with throws Exception so that processor methods with checked exceptions
         * can be passed as references.
         */
        void execute(AsyncRequestProcessor processor, BranoBexContext context) throws Exception;
    }

    //endregion
}

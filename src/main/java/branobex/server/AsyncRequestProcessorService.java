package branobex.server;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.ServiceDefinition;
import branobex.service.asyncrequest.gaied.GAIEDUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Service implementation for asynchronous request processing.
 * This service coordinates with the AsyncRequestProcessorSynchronizer to start or suspend
 * processing based on the service lock.
 */
public class AsyncRequestProcessorService extends Service
{
    private static final Log log = LogFactory.getLog(AsyncRequestProcessorService.class);

    public static final String NAME = "AsyncRequestProcessor";

    // How often to run (in seconds)
    public static final int DEFAULT_INTERVAL = 60; // 60 second default

    private AsyncRequestProcessorSynchronizer synchronizer;

    public AsyncRequestProcessorService()
    {
        super();
        _name = NAME;
        _interval = DEFAULT_INTERVAL;
        // Per-instance id, passed to the synchronizer when terminating.
        _uuid = Util.uuid();
    }

    @Override
    public void configure(BranoBexContext context) throws GeneralException
    {
        // Apply service definition configuration
        updateIntervalFromDefinition();
        initializeSynchronizer(context);
    }

    @Override
    public boolean isEnabled() {
        // Check if AI/GenAI features are enabled in the system
        boolean enabled = GAIEDUtil.isGenAIFeatureEnabled();
        return enabled;
    }

    @Override
    public void start() throws GeneralException
    {
        _started = true;
        _startDate = new Date();
        log.debug(String.format("Starting %s (uuid=%s)", _name, _uuid));
        // Requires configure() to have run first: terminate() clears the synchronizer and only
        // initializeSynchronizer() creates one, so start() after terminate() without configure()
        // would throw.
        synchronizer.initialize();
    }

    @Override
    public void suspend() throws GeneralException
    {
        log.debug("Suspending");
        _started = false;
        _startDate = null;
        if (synchronizer != null) {
            synchronizer.suspendProcessing(NAME);
        }
    }

    @Override
    public void terminate() throws GeneralException
    {
        log.debug("Terminating");
        _started = false;
        _startDate = null;
        if (synchronizer != null) {
            synchronizer.terminateProcessing(_uuid, NAME);
            synchronizer.cleanupRegistry();
        }
        // Dropping the synchronizer means only configure() can create a new one before start().
        synchronizer = null;
    }

    @Override
    public void execute(BranoBexContext context) throws GeneralException
    {
        if (_started) {
            log.debug("Executing AsyncRequestProcessor");
            // Use service lock to coordinate with other instances

            boolean proceed = getServiceLock(context);
            log.debug(String.format("proceed = %s", proceed));
            // Every tick re-checks the service lock, so this instance starts or suspends
            // processing based on whether it holds the lock right now.
            if (!proceed) {
                // Lock not acquired, suspend processing
                if (synchronizer != null) {
                    synchronizer.suspendProcessing(NAME);
                }
            }
            else {
                // We have the lock, start processing
                if (synchronizer != null) {
                    synchronizer.startProcessing(NAME);
                }
            }
        }
    }

    @Override
    public void setDefinition(ServiceDefinition definition) {
        // The interval is re-derived here so a replaced definition takes effect without another
        // configure().
        super.setDefinition(definition);
        // Update settings from definition
        updateIntervalFromDefinition();
    }

    /**
     * Updates the interval value from the service definition.
     */
    private void updateIntervalFromDefinition() {
        int newInterval = DEFAULT_INTERVAL;
        if (_definition != null) {
            newInterval = _definition.getInterval();
        }
        // A zero or negative interval from the definition falls back to the default, e.g. 0
        // becomes 60 seconds.
        if (newInterval <= 0) {
            newInterval = DEFAULT_INTERVAL;
            log.warn(String.format("Invalid interval specified. Using default of %d seconds.", DEFAULT_INTERVAL));
        }
        _interval = newInterval;
        log.info(String.format("Service interval set to %d seconds.", _interval));
    }

    /**
     * Initialize the synchronizer with configuration.
     */
    private void initializeSynchronizer(BranoBexContext context) throws GeneralException {
        // An existing synchronizer is kept and only reconfigured, so repeated configure() calls
        // never create a second one.
        if (synchronizer == null) {
            log.debug("Creating new AsyncRequestSynchronizer");
            synchronizer = new AsyncRequestProcessorSynchronizer(context, this);
        }
        synchronizer.configure(context);
    }
}

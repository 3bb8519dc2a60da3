package branobex.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;
import branobex.tools.GeneralException;

/**
 * Base of the daemon threads a Service drives. The thread is started
 * suspended by initialize(); the Service resumes it with startProcessing
 * while it holds its ServiceLock, suspends it when the lock is lost, and
 * ends it with terminateProcessing. Subclasses loop in run() until
 * _terminate, doing a cycle unless _suspend, then calling sleep().
 */
public abstract class Synchronizer extends Thread {

    private static final Log log = LogFactory.getLog(Synchronizer.class);

    /** Default seconds between cycles. */
    public static final int DEFAULT_CYCLE_SECONDS = 10;

    /** Set to end the run loop. */
    protected volatile boolean _terminate;

    /** Set while processing is suspended. */
    protected volatile boolean _suspend = true;

    /** Set by the subclass after each completed cycle. */
    protected volatile boolean _ping;

    /** Seconds between cycles. */
    protected int _cycleSeconds = DEFAULT_CYCLE_SECONDS;

    /** The Service driving this thread. */
    protected Service _service;

    /** Context the synchronizer was created with. */
    protected BranoBexContext _context;

    /** Monitor sleep() waits on, so a state change wakes the thread. */
    private final Object _sleepLock = new Object();

    public Synchronizer(BranoBexContext context, Service service, String name) {
        super(name);
        _context = context;
        _service = service;
    }

    /**
     * Reads the settings of the service definition. The base takes
     * cycleSeconds; subclasses override it.
     */
    public void configure() throws GeneralException {
        ServiceDefinition def = (_service != null) ? _service.getDefinition() : null;
        if (def != null && def.getInt("cycleSeconds") > 0)
            _cycleSeconds = def.getInt("cycleSeconds");
    }

    /**
     * Reconfigures the synchronizer by name, as the Service does when its
     * definition changes.
     */
    public void configure(String name) throws GeneralException {
        log.debug("Configuring " + name);
        refreshConfiguration(name);
    }

    /**
     * Applies the current service definition.
     */
    public void refreshConfiguration(String name) throws GeneralException {
        if (log.isDebugEnabled())
            log.debug("Refreshing configuration of " + name);
        configure();
    }

    /**
     * Starts the thread, suspended until startProcessing is called.
     */
    public void initialize() {
        if (!isAlive() && getState() == Thread.State.NEW) {
            _suspend = true;
            start();
        }
    }

    public void startProcessing(String name) {
        if (_suspend && log.isDebugEnabled())
            log.debug("Resuming " + name);
        _suspend = false;
        wakeUp();
    }

    public void suspendProcessing(String name) {
        if (!_suspend && log.isDebugEnabled())
            log.debug("Suspending " + name);
        _suspend = true;
    }

    /**
     * Ends the run loop of the service instance uuid and waits (a minute at most) for its
     * current cycle to end, so nothing of the service runs on once it is terminated.
     */
    public void terminateProcessing(String uuid, String name) {
        if (log.isDebugEnabled())
            log.debug("Terminating " + name + " (uuid=" + uuid + ")");
        _terminate = true;
        wakeUp();
        if (Thread.currentThread() != this) {
            try {
                join(60000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * True when a cycle completed since the last call.
     */
    public boolean ping() {
        boolean p = _ping;
        _ping = false;
        return p;
    }

    /**
     * Waits the cycle time, or until woken by a state change.
     */
    protected void sleep() {
        synchronized (_sleepLock) {
            if (_terminate)
                return;
            try {
                _sleepLock.wait(Math.max(1, _cycleSeconds) * 1000L);
            } catch (InterruptedException e) {
                _terminate = true;
                Thread.currentThread().interrupt();
            }
        }
    }

    private void wakeUp() {
        synchronized (_sleepLock) {
            _sleepLock.notifyAll();
        }
    }

    /**
     * Removes the ServiceLock this service instance holds, so another
     * instance can take over without waiting for it to expire.
     */
    protected void cleanupLock(String name) {
        if (_service == null || _service.getDefinition() == null || _service._uuid == null)
            return;
        BranoBexContext context = null;
        try {
            context = BranoBexFactory.createContext(name);
            ServiceLock lock = context.getUniqueObject(ServiceLock.class,
                    Filter.eq("serviceDefinition", _service.getDefinition()));
            if (lock != null && _service._uuid.equals(lock.getLocker())) {
                context.removeObject(lock);
                context.commitTransaction();
                log.debug("Released ServiceLock of " + name);
            }
        } catch (Throwable t) {
            log.warn("Unable to release ServiceLock of " + name, t);
        } finally {
            if (context != null) {
                try {
                    BranoBexFactory.releaseContext(context);
                } catch (Throwable t) {
                    log.warn("Failed releasing BranoBexContext", t);
                }
            }
        }
    }
}

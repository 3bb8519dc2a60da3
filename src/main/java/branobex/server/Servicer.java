/*
 * Runs one Service again and again on its own daemon thread until stopServicing is called or the
 * thread is interrupted. Each cycle opens a new context, records the start and end times around
 * execute, and then releases the context. Between cycles the thread waits on the Service object
 * itself, so any notifyAll on that Service starts the next cycle early. The volatile _stop flag
 * and the Service monitor are the only state shared with the stopping thread.
 */
package branobex.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;

/**
 * The thread that drives one started Service: it calls execute with a fresh context, then
 * waits the service's interval (or until the service is woken), until it is stopped.
 */
public class Servicer extends Thread {

    private static final Log log = LogFactory.getLog(Servicer.class);

    private final Service _service;

    /**
     * Volatile so that a stop requested from another thread is seen by the loop checks without
     * holding the lock.
     */
    private volatile boolean _stop;

    public Servicer(Service service) {
        super("Servicer-" + service.getName());
        // As a daemon the thread does not keep the JVM alive while it waits out an interval.
        setDaemon(true);
        _service = service;
    }

    public Service getService() {
        return _service;
    }

    @Override
    public void run() {
        while (!_stop) {
            BranoBexContext context = null;
            try {
                context = BranoBexFactory.createContext("Servicer-" + _service.getName());
                _service.setLastExecute(new java.util.Date());
                _service.execute(context);
                _service.setLastEnd(new java.util.Date());
            } catch (Throwable t) {
                log.error("Service " + _service.getName() + " failed", t);
            } finally {
                try {
                    BranoBexFactory.releaseContext(context);
                } catch (Throwable t) {
                    log.warn("Unable to release the context of service " + _service.getName(), t);
                }
            }
            if (_stop) {
                break;
            }
            synchronized (_service) {
                // Checked again under the monitor because stopServicing sets _stop before it takes
                // this lock to notify. A stop that lands after the check above is still seen here,
                // and not lost as a notify sent before the wait.
                if (_stop) {
                    break;
                }
                try {
                    // An interval of 0 or less becomes one second, so wait(0), which would wait
                    // until notified, is never reached. The long multiplier keeps large intervals
                    // from overflowing int.
                    _service.wait(Math.max(1, _service.getInterval()) * 1000L);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    /**
     * Makes the thread end after its current cycle.
     */
    public void stopServicing() {
        _stop = true;
        synchronized (_service) {
            _service.notifyAll();
        }
    }
}

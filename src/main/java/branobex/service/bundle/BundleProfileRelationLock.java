package branobex.service.bundle;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;

/**
 * Keeps the rebuilds of BundleProfileRelation rows (change event processing
 * and the managed attribute refresh) from running at the same time in this
 * server. Closing releases the lock if it was acquired.
 */
public class BundleProfileRelationLock implements AutoCloseable {

    private static final Log log = LogFactory.getLog(BundleProfileRelationLock.class);

    private static final ReentrantLock LOCK = new ReentrantLock();

    private final BranoBexContext _context;

    private boolean _held;

    public BundleProfileRelationLock(BranoBexContext context) {
        _context = context;
    }

    /**
     * Waits up to the given seconds for the lock; true when it is held.
     */
    public boolean acquireLock(int seconds) {
        if (_held)
            return true;
        try {
            _held = LOCK.tryLock(seconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!_held && log.isDebugEnabled())
            log.debug("BundleProfileRelation lock not acquired within " + seconds + " seconds");
        return _held;
    }

    @Override
    public void close() {
        if (_held) {
            _held = false;
            LOCK.unlock();
        }
    }
}

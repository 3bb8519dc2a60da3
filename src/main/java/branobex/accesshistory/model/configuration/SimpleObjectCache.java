package branobex.accesshistory.model.configuration;

import java.util.Date;

import branobex.tools.GeneralException;

public abstract class SimpleObjectCache<T> {
    /**
     * 60 * 1000 = 60,000 ms, so by default a built object is reused for one minute before a
     * rebuild.
     */
    protected final static long DEFAULT_CACHE_TIMEOUT_MS = 60 * 1000;

    protected volatile boolean isBuilding;
    private volatile T cachedObject;
    private volatile Date lastFetchDate;
    private volatile GeneralException cachedException;

    public SimpleObjectCache() {
        isBuilding = false;
        cachedObject = null;
        lastFetchDate = null;
        cachedException = null;
    }

    protected abstract T buildObject() throws GeneralException;

    public long getTimeoutMs() {
        return DEFAULT_CACHE_TIMEOUT_MS;
    }

    /**
     * After this call, the next getObject always rebuilds.
     */
    public void invalidate() {
        synchronized(this) {
            cachedObject = null;
            cachedException = null;
            lastFetchDate = null;
        }
    }

    public final T getObject() throws GeneralException {
        // We don't want to constantly rebuild the cached object, since that can be an expensive process.
        // Instead we use the timeout to determine how often we should rebuild it.
        long cachedTimeoutMs = getTimeoutMs();
        Date now = new Date();
        T objectCopy = cachedObject;
        GeneralException exceptionCopy = cachedException;
        Date lastFetchCopy = lastFetchDate;
        // This unlocked fast path returns the cached object only if it is still fresh. A recorded
        // build failure always falls through to a rebuild.
        if (exceptionCopy == null && objectCopy != null && lastFetchCopy != null
                && lastFetchCopy.getTime() + cachedTimeoutMs > now.getTime()) {
            return objectCopy;
        }

        // Check whether we're currently building the object
        if (isBuilding && objectCopy != null) {
            // We are so we will prevent another thread from building it at the same time
            return objectCopy;
        }

        // Otherwise we're going to rebuild it
        synchronized (this) {
            // Another thread may have rebuilt it while we were waiting for the lock
            lastFetchCopy = lastFetchDate;
            if (cachedObject != null && lastFetchCopy != null && (lastFetchCopy.getTime() + cachedTimeoutMs > now.getTime())) {
                return cachedObject;
            }
            isBuilding = true;
            try {
                this.cachedObject = buildObject();
                this.lastFetchDate = new Date();
                this.cachedException = null;
                objectCopy = this.cachedObject;
            } catch (Exception e) {
                // Other exceptions are wrapped so callers only ever see GeneralException. A failed
                // build leaves the previous object and fetch date unchanged.
                cachedException = e instanceof GeneralException ? (GeneralException) e : new GeneralException(e);
                throw cachedException;
            } finally {
                isBuilding = false;
            }
        }

        return objectCopy;
    }
}

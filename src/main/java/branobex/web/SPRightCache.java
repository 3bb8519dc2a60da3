/*
 * Keeps a process-wide set of SPRight names, loaded on first access from the current context's
 * search and reloaded when checkRefresh finds a created or modified time later than the last load.
 * getInstance and getSPRightSet go through init, which uses double-checked locking on the class
 * object; resetInstance and checkRefresh lock on the same object. The names and the load time are
 * static, so every instance shares them, and each constructor call given a set replaces the shared
 * set.
 */
package branobex.web;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.SPRight;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class SPRightCache {
    private static Log log = LogFactory.getLog(SPRightCache.class);

    /**
     * Volatile so the unlocked check in init sees a fully built instance published by another
     * thread.
     */
    private static volatile SPRightCache spRightCacheInstance;
    private static Date modifiedDate;
    static volatile Set<String> spRightSet;
    
    public SPRightCache() {}
    
    // The right names are held in a static field shared by all instances.
    public SPRightCache(Set<String> spRightSet) {
        this.spRightSet = spRightSet;
    }

    private static void init() {
        if (instanceIsNullOrEmpty()) {
            synchronized (SPRightCache.class) {
                // Checked again inside the lock so threads that waited do not repeat a load
                // another thread just finished.
                if (instanceIsNullOrEmpty()) {
                    try {
                        spRightCacheInstance = new SPRightCache(getSPRightData());
                    } catch (Throwable t) {
                        log.fatal("Could not retrieve SPRight data", t);
                        // After a failed load the cache holds an empty set and no load time, so
                        // the next checkRefresh reloads and, because an empty set counts as
                        // unloaded, the next getInstance retries.
                        spRightCacheInstance = new SPRightCache(Collections.emptySet());
                        SPRightCache.modifiedDate = null;
                        log.debug("Loaded Authorizer with empty webResources");
                    }
                }
            }
        }
    }

    public static SPRightCache getInstance() {
        if (instanceIsNullOrEmpty()) {
            init();
        }
        return spRightCacheInstance;
    }
    
    public static Set<String> getSPRightSet() {
        // Called only to trigger loading; the names live in the static field.
        getInstance();
        return spRightSet;
    }

    public static void resetInstance() {
        synchronized (SPRightCache.class) {
            // Always rebuilds with no emptiness check; a load exception propagates and leaves the
            // previous instance in place.
            SPRightCache.spRightCacheInstance = new SPRightCache(getSPRightData());
        }
    }

    private static Set<String> getSPRightData() {
        Set<String> spRightSet = new HashSet<>();
        Iterator iterator = null;
        try {
            iterator = BranoBexFactory.getCurrentContext().search(SPRight.class, null, "name");
            
            while (iterator.hasNext()) {
                Object[] row = (Object[])iterator.next();
                // The first column of each row is the name; duplicate names collapse in the set.
                spRightSet.add(row[0].toString());
            }
            
            // Set only after every row is read, using the local clock, which checkRefresh later
            // compares with stored timestamps.
            SPRightCache.modifiedDate = new Date();
        } catch (GeneralException t) {
            throw new RuntimeException(t);
        }
        return spRightSet;
    }

    public static void checkRefresh(BranoBexContext context) {
        Date newDate = getLastModificationDate(context);
        synchronized (SPRightCache.class) {
            // Example: last load at 10:00 and a right modified at 10:05 makes after true, so the
            // set reloads.
            if (SPRightCache.modifiedDate == null || newDate.after(SPRightCache.modifiedDate)) {
                SPRightCache.resetInstance();
            }
        }
    }
    
    public static void forceRefresh() {
        resetInstance();
    }

    private static Date getLastModificationDate(BranoBexContext context) {
        // Epoch baseline: with no rows or a failed search this is returned, which forces a reload
        // only when no load time is recorded.
        Date date = new Date(0);
        Iterator iterator = null;
        try {
            iterator = context.search(SPRight.class, null, List.of("created", "modified"));
            while (iterator.hasNext()) {
                Object[] row = (Object[]) iterator.next();
                if (row == null) {
                    log.error("null row of SPRight");
                    continue;
                }
                Date created = (Date)row[0];
                Date modified = (Date)row[1];
                
                if (created != null && created.after(date)) {
                    date = created;
                }
                if (modified != null && modified.after(date)) {
                    date = modified;
                }
            }
        } catch (Exception e) {
            log.error("Exception trying to get modification date for SPRight class", e);
        }
        return date;
    }

    private static boolean instanceIsNullOrEmpty() {
        // A set that Util.isEmpty reports as empty is treated like no instance, so init queries
        // again.
        return spRightCacheInstance == null || Util.isEmpty(spRightCacheInstance.spRightSet);
    }
}

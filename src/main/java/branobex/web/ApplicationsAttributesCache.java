package branobex.web;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class ApplicationsAttributesCache {

    private static final String ENTRA_PROXY_CONNECTOR_IPS = "entraProxyConnectorIps";
    private static final String ENABLE_TEAMS_NOTIFICATIONS = "enableTeamsNotifications";
    private static final String LAST_MODIFICATION_DATE = "lastModificationDate";
    private static final String APPLICATIONS_COUNT_FROM_DB = "applicationsCountFromDb";
    /**
     * Logger.
     */
    private static final Log log = LogFactory.getLog(ApplicationsAttributesCache.class);

    /**
     * Singleton instance object of ApplicationsAttributesCache.
     */
    private static volatile ApplicationsAttributesCache ApplicationsAttributesCacheInstance;

    /**
     * Date of the last load of the applications data.
     */
    private static Date modifiedDate;

    /**
     * Number of applications
     */
    private static Integer applicationsCount;

    /**
     * Set of Attributes where the keys are entraProxyConnectorIps and enableTeamsNotifications
     * and the values are the matching application attribute values.
     */
    static volatile HashSet<Attributes<String, Object>> applicationsAttributesSet;

    /**
     * Constructor: Creates an instance without changing the cached set.
     */
    public ApplicationsAttributesCache() {
    }

    /**
     * Constructor: Sets HashSet applicationsAttributesSet.
     *
     * @param applicationsAttributesSet Hash set of attributes returned by getApplicationsAttributesData method.
     */
    public ApplicationsAttributesCache(HashSet<Attributes<String, Object>> applicationsAttributesSet) {
        // Assigns the static set, so constructing any instance with a set replaces the set every
        // caller sees; the no-argument constructor leaves it unchanged.
        ApplicationsAttributesCache.applicationsAttributesSet = applicationsAttributesSet;
    }

    /**
     * Create our singleton instance if it is null or empty.
     * This queries the database for applications data.
     */
    private static void init() {
        // An empty set counts as not loaded, so when no application has entraProxyConnectorIps,
        // every getInstance call queries the database again.
        if (instanceIsNullOrEmpty()) {
            synchronized (ApplicationsAttributesCache.class) {
                //Again verifying if instance is null inside synchronized block
                if (instanceIsNullOrEmpty()) {
                    try {
                        // retrieve the data from the DB
                        ApplicationsAttributesCacheInstance = new ApplicationsAttributesCache(getApplicationsAttributesData());
                    } catch (Throwable t) {
                        // Any failure falls back to an empty set rather than propagating, so
                        // callers always get an instance.
                        log.fatal("Could not retrieve Applications data", t);
                        // Calling the constructor with empty set of applications
                        HashSet applicationsEmptySet =  new HashSet<Attributes<String, Object>>();
                        ApplicationsAttributesCacheInstance = new ApplicationsAttributesCache(applicationsEmptySet);
                        // A null date makes the next checkRefresh reload, and the empty set makes
                        // the next getInstance retry.
                        modifiedDate = null;
                        applicationsCount = 0;
                        log.debug("Loaded Authorizer with empty webResources");
                    }
                }
            }
        }
    }

    /**
     * Return the instance of ApplicationsAttributesCache.
     *
     * @return Instance object of ApplicationsAttributesCache.
     */
    public static ApplicationsAttributesCache getInstance() {
        if (instanceIsNullOrEmpty()) {
            init();
        }
        return ApplicationsAttributesCacheInstance;
    }

    /**
     * Return the applications attributes hash set.
     *
     * @return HashSet of applications attributes.
     */
    public static HashSet<Attributes<String, Object>> getApplicationsAttributesSet() {
        getInstance();
        return applicationsAttributesSet;
    }

    /**
     * Resets the instance and forces reload or "refresh" from the database.
     */
    public static void resetInstance() {
        synchronized (ApplicationsAttributesCache.class) {
            // Failures here propagate as RuntimeException, and there is no empty-set fallback as
            // in init; the static set and dates keep their previous values.
            ApplicationsAttributesCacheInstance = new ApplicationsAttributesCache(getApplicationsAttributesData());
        }
    }

    /**
     * Makes a hash set of Attributes Object from the Applications returned by the BranoBexContext and returns the hash set.
     * Keys for the Attributes Object are entraProxyConnectorIps, enableTeamsNotifications
     * Will throw a RuntimeException if any errors occur.
     *
     * @return HashSet of Attributes objects of entraProxyConnectorIps and enableTeamsNotifications.
     */
    private static HashSet<Attributes<String, Object>> getApplicationsAttributesData() {
        HashSet<Attributes<String, Object>>  applicationsAttributesSet = new HashSet<>();
        // Only a context created here is released; a context already bound to the thread is left
        // open for its owner.
        boolean needsRelease = false;
        BranoBexContext ctx = BranoBexFactory.peekCurrentContext();
        try {
            if (ctx == null) {
                ctx = BranoBexFactory.createContext();
                needsRelease = true;
            }
            Iterator applications = ctx.search(Application.class, null);
            int appsCount = 0;
            while (applications.hasNext()) {
                // Every application is counted, including those not cached, because checkRefresh
                // compares this total against the database count.
                appsCount++;
                Application application = (Application) applications.next();
                Attributes attributes = new Attributes();
                if (!Util.isEmpty(application.getAttributes())) {
                    // Only applications with entraProxyConnectorIps are cached, while
                    // enableTeamsNotifications may be stored as null. Equal attribute maps from
                    // different applications collapse into one set entry.
                    if (application.getAttributeValue(ENTRA_PROXY_CONNECTOR_IPS) != null) {
                        attributes.put(ENTRA_PROXY_CONNECTOR_IPS, application.getAttributeValue(ENTRA_PROXY_CONNECTOR_IPS));
                        attributes.put(ENABLE_TEAMS_NOTIFICATIONS, application.getAttributeValue(ENABLE_TEAMS_NOTIFICATIONS));
                        applicationsAttributesSet.add(attributes);
                    }
                }
            }
            log.debug(" getApplicationsAttributesData");
            // The load time is taken after the scan, and later create or modify stamps are
            // compared against it.
            modifiedDate = new Date();
            applicationsCount = appsCount;
        } catch (GeneralException ge) {
            log.error("Error fetching applicationsAttributes", ge);
            throw new RuntimeException(ge);
        } finally {
            if (needsRelease) {
                AccessHistoryUtil.safeRelease(ctx);
            }
        }
        return applicationsAttributesSet;
    }

    /**
     * Checks if the last modification of Applications is after the modifiedDate
     * or if it returns a different amount of Applications.
     * If so, calls the resetInstance method.
     */
    public static void checkRefresh(BranoBexContext context) {
        // The database is read before taking the lock, so the query does not block other threads
        // waiting on the class monitor.
        Map resultFromDb = getLastModificationDateAndAppCount(context);
        synchronized (ApplicationsAttributesCache.class) {
            // The count check catches deletions, which leave no newer timestamp: deleting one of 5
            // applications changes the count from 5 to 4 and forces a reload.
            if (ApplicationsAttributesCache.modifiedDate == null
                    || ((Date) resultFromDb.get(LAST_MODIFICATION_DATE)).after(modifiedDate)
                    || !Objects.equals(ApplicationsAttributesCache.applicationsCount, resultFromDb.get(APPLICATIONS_COUNT_FROM_DB))) {
                resetInstance();
            }
        }
    }

    /**
     * Forces refresh of the ApplicationsAttributesCache set
     */
    public static void forceRefresh() {
        resetInstance();
    }

    /**
     * Get the last modification date and the number of applications.
     *
     * @return Map with the date of last modification and the applications count
     */
    private static Map<String, Object> getLastModificationDateAndAppCount(BranoBexContext context) {
        Map result = new HashMap<>();
        // The epoch start lets any stamp win. If the search fails, the result is the epoch with
        // count 0, and that still triggers a reload whenever the cached count is nonzero.
        Date lastModificationDate = new Date(0);
        Integer applicationsCountFromDb = 0;
        Iterator applications = null;
        try {
            // Projection rows hold [created, modified] in this order, and the indexes below depend
            // on it.
            applications = context.search(Application.class, null, List.of("created", "modified"));
            while (applications.hasNext()) {
                Object[] application = (Object[]) applications.next();
                if (application == null) {
                    log.error("null row of Application");
                    continue;
                }
                Date created = (Date) application[0];
                Date modified = (Date) application[1];
                if (created != null && created.after(lastModificationDate)) {
                    lastModificationDate = created;
                }
                if (modified != null && modified.after(lastModificationDate)) {
                    lastModificationDate = modified;
                }
                // Null rows are skipped before this point, so they are left out of the count.
                applicationsCountFromDb += 1;
            }
        } catch (Exception ex) {
            log.error("Exception trying to get modification date for Application class", ex);
        }
        result.put(LAST_MODIFICATION_DATE, lastModificationDate);
        result.put(APPLICATIONS_COUNT_FROM_DB, applicationsCountFromDb);
        return result;
    }

    /**
     * Returns true if our singleton instance, ApplicationsAttributesCacheInstance, is null
     * or if the HashSet, applicationsAttributesSet, contained by the singleton instance is empty.
     *
     * @return boolean true if the instance is null or if the applicationsAttributesSet is empty.
     */
    private static boolean instanceIsNullOrEmpty() {
        return ApplicationsAttributesCacheInstance == null || Util.isEmpty(applicationsAttributesSet);
    }
}

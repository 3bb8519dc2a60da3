/*
 * Caches, per logged-in identity id, the set of identity view attribute names whose identity
 * selector does not match that identity, so callers can hide them. One Ehcache manager, built
 * lazily, holds a single heap cache of up to 5000 entries. Entries expire 60 seconds after they
 * are created, and that time is reset to 60 seconds on each access. getHidden builds the cache
 * when needed, then computes and stores a set on a miss. refresh clears every entry so later
 * lookups recompute. The manager and the cache sit in static volatile fields shared by all
 * callers.
 */
package branobex.web.identity;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.ehcache.Cache;
import org.ehcache.CacheManager;
import org.ehcache.config.builders.CacheConfigurationBuilder;
import org.ehcache.config.builders.CacheManagerBuilder;
import org.ehcache.config.builders.ExpiryPolicyBuilder;
import org.ehcache.config.builders.ResourcePoolsBuilder;
import org.ehcache.expiry.ExpiryPolicy;

import branobex.api.Matchmaker;
import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.object.IdentitySelector;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.UIConfig;
import branobex.tools.GeneralException;

public class IdentityAttributeVisibilityCache {

    /**
     * The same name registers the cache and looks it up again, so both uses must agree.
     */
    private static final String CACHE_NAME = "IdentityAttributeVisibility";
    /**
     * The static initializer derives both the creation and the access duration from this value.
     */
    private static final long DEFAULT_TTL = 60;  // seconds
    private static final Duration timeToLive;

    // Set TTI to the same value as TTL
    private static final Duration timeToIdle;

    /**
     * Volatile, so a thread reading without the lock sees an instance fully published by another
     * thread.
     */
    private static volatile Cache<String, HashSet> _cache;
    private static volatile CacheManager _cacheManager;

    private static final Log log;

    public IdentityAttributeVisibilityCache() {
        super();
    }

    /*
        The first call to retrieveCache() builds the cache manager,
        which is then kept for the lifetime of the server.
        To refresh this cache, simply clear it out.
    */
    private static Cache<String, HashSet> retrieveCache() {

        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building a manager;
        // build(true) initializes the manager so getCache works at once.
        if (null == _cacheManager) {
            synchronized (IdentityAttributeVisibilityCache.class) {
                if (null == _cacheManager) {
                    ExpiryPolicy expiryPolicy =
                            ExpiryPolicyBuilder.expiry()
                                    .create(timeToLive)
                                    .access(timeToIdle)
                                    .build();

                    log.debug("Building CacheManager...");
                    _cacheManager =
                            CacheManagerBuilder.newCacheManagerBuilder()
                                    .withCache(CACHE_NAME,
                                            CacheConfigurationBuilder
                                                    .newCacheConfigurationBuilder(
                                                            String.class,
                                                            HashSet.class,
                                                            ResourcePoolsBuilder.heap(5000)
                                                    ).withExpiry(expiryPolicy)
                                    )
                                    .build(true);
                }
            }
        }

        // This lookup runs on every call, even when the manager already existed, and reassigns the
        // shared field.
        _cache = _cacheManager.getCache(
                CACHE_NAME,
                String.class,
                HashSet.class
        );

        if (null != _cache) {
            log.debug("Returning cache [" + CACHE_NAME + "].");
        } else {
            log.error("Unable to create cache [" + CACHE_NAME + "]");
        }

        return _cache;
    }

    /**
     * Returns null if the cache cannot be obtained, or on a miss when the Identity object config
     * or the view attribute list is missing; nothing is stored then, so the next call tries again.
     * An empty set means nothing is hidden.
     */
    public static HashSet<String> getHidden(
            final BranoBexContext context,
            final Identity loggedInUser) throws GeneralException {
        HashSet<String> attributes = null;

        if (null == _cacheManager || null == _cache) {
            retrieveCache();
        }

        if (null != _cache) {
            final String identityId = loggedInUser.getId();
            attributes = _cache.get(identityId);
            // A miss covers both an entry never computed and one that has expired.
            if (null == attributes) {

                // Determine which attributes should be hidden
                ObjectConfig objConfig =
                        ObjectConfig.getObjectConfig(Identity.class.getName());
                List identityViewAttributesList =
                        UIConfig.getUIConfig().getIdentityViewAttributesList();

                if (null != objConfig && null != identityViewAttributesList) {
                    attributes = new HashSet<String>();
                    Matchmaker matchmaker = new Matchmaker(context);

                    // With view list [a, b, c], where a has no selector, b has a selector that
                    // does not match and c is not in the config, the result is {b}.
                    for (String att : (List<String>)identityViewAttributesList) {
                        ObjectAttribute ida = objConfig.getObjectAttribute(att);
                        if (ida != null) {
                            IdentitySelector selector = ida.getIdentitySelector();
                            // An attribute without a selector counts as matching, so it is never
                            // hidden.
                            boolean matches = true;
                            if (selector != null) {
                                matches = matchmaker.isMatch(selector, loggedInUser);
                            }

                            if (!matches) {
                                attributes.add(att);
                            }
                        }
                    }

                    // The stored set reflects the selectors at the time it was computed until the
                    // entry expires or refresh clears it.
                    _cache.put(identityId, attributes);
                    log.debug("Cache miss. Setting IdentityAttributeVisibilityCache [" +
                            loggedInUser.getName() + "] to " + attributes);
                } else {
                    log.error("Unable to retrieve ObjectConfig for Identity");
                }
            } else {
                log.debug("Cache hit.  Read    IdentityAttributeVisibilityCache [" +
                        loggedInUser.getName() + "] to " + attributes);
            }
        }

        return attributes;
    }

    /**
     * Builds the cache if needed, then removes every entry.
     */
    public static void refresh(final BranoBexContext ctx) {
        _cache = retrieveCache();
        if (null != _cache) {
            _cache.clear();
        }
    }

    // Static Initializer
    static {
        // Runs when the class loads, so the durations and the log exist before retrieveCache uses
        // them.
        timeToLive = Duration.ofSeconds(DEFAULT_TTL);
        timeToIdle = Duration.ofSeconds(DEFAULT_TTL);

        log = LogFactory.getLog(IdentityAttributeVisibilityCache.class);
    }
}

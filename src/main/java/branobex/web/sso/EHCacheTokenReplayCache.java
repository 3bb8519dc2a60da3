package branobex.web.sso;

import java.io.IOException;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a replay cache used to cache Assertion IDs, backed by EHCache.
 */
public class EHCacheTokenReplayCache implements TokenReplayCache<String>{
    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////
    
    /**
     * Logger
     */
    private static final Log log = LogFactory.getLog(EHCacheTokenReplayCache.class);

    /**
     * Default only store records for an hour but allow it to be changed.
     */
    public static final long DEFAULT_TTL = 3600L;  
    
    /**
     * Maximum time to live value for a cache entry. This is set to 12 hours.
     */
    public static final long MAX_TTL = 43200L;

    /**
     * Name of the cache used by this class.
     */
    public static final String SAML_TOKEN_CACHE = "SAMLTokenCache";
    
    /**
     * The cache used by this class.
     */
    private Ehcache cache;
    
    /**
     * The CacheManager used to put the Caches into memory. 
     * If shutdown the memory they use should get cleared with them.
     */
    private CacheManager cacheManager;
    
    /**
     * The Time to Live in Seconds of each entry in the cache.
     */
    private long ttl;
    
    //////////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    //////////////////////////////////////////////////////////////////////
    
    /**
     * Constructor that creates the cache.
     */
    public EHCacheTokenReplayCache() {
        super();
        ttl = DEFAULT_TTL;
        createCache();
    }
    
    /**
     * Create the Cache for the Replay Token. 
     */
    private void createCache() {
        // Initialize EhCache Default Memory Settings.
        
        cacheManager = CacheManager.getInstance();
        // Cache-wide defaults: 100000 entries in memory, no disk overflow, not eternal, 86400 s to
        // live and 600 s idle. putId sets each entry's own times.
        // The manager is the shared singleton, so an existing cache named SAMLTokenCache is
        // reused.
        if (cacheManager.cacheExists(SAML_TOKEN_CACHE)) {
            cache = cacheManager.getEhcache(SAML_TOKEN_CACHE);
        } else {
            cache = new Cache(SAML_TOKEN_CACHE, 100000, false, false, 86400, 600);
            cacheManager.addCache(cache);
        }
    }
    
    /**
     * Set the Time to Live value in Seconds.
     */
    public void setTTL(long newTtl) {
        this.ttl = newTtl;
    }
    
    /**
     * Get the TTL of each cache entry in Seconds.
     */
    public long getTTL() {
        return ttl;
    }

    /**
     * Put a new entry in the cache with the specific Id
     */
    @Override
    public void putId(String id) {
        putId(id, this.ttl);
    }

    /**
     * Put a new entry in the cache with the specific Id
     * and a specific Time to live of this object.
     * 
     * @param id The object id
     * @param timeToLive The TTL of the object. 
     */
    @Override
    public void putId(String id, long timeToLive) {
        if (id != null && !"".equals(id)) {
            int toLive = (int)timeToLive;
            // The cast check catches values beyond int range, e.g. 4294967296 casts to 0.
            // Negatives and anything over 43200 are also rejected.
            if (timeToLive != toLive || toLive < 0 || toLive > EHCacheTokenReplayCache.MAX_TTL) {
                // Falls back to the instance ttl, or to 3600 when ttl itself does not fit in an
                // int.
                toLive = ttl != (int)ttl ? 3600 : (int)ttl;
            }
            // Idle and live times are both toLive, so an entry lasts at most toLive seconds.
            Element saved = new Element(id,id, Boolean.FALSE, Integer.valueOf(toLive), Integer.valueOf(toLive));
            saved.resetAccessStatistics();
            
            cache.put(saved);
        }
    }

    /**
     * Get the Entry with the requested Id. If it is expired or it is not found
     * then return null.
     * 
     * @param id The Id to search
     * 
     * @return id if not expired or null if not found or expired
     */
    @Override
    public String getId(String id) {
        String value = null;
        
        Element element = cache.get(id);
        if (element != null) {
           if (cache.isExpired(element)) {
               cache.remove(id);
           } else {
               value = (String)element.getObjectValue();
           }
        }

        return value;
    }

    /**
     * Shutdown the EHCache.
     */
    @Override
    public void close() throws IOException {
       if (cacheManager != null) {
           // Shuts down the shared manager, which removes every cache it holds. After this, put
           // and get on this object throw NullPointerException.
           cacheManager.shutdown();
           cacheManager = null;
           cache = null;
       }
    }
}

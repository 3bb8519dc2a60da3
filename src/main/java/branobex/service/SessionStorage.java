package branobex.service;

/**
 * Values kept for the user between requests.
 */
public interface SessionStorage {

    Object get(String key);

    void put(String key, Object value);

    void remove(String key);
}

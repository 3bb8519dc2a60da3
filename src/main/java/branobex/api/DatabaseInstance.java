package branobex.api;

/**
 * The databases a context can be opened on besides the main one.
 * A context created without an instance works on the main database.
 */
public enum DatabaseInstance {

    /**
     * The access-history database, written by the data extract and read by the
     * access-history services.
     */
    ACCESS_HISTORY
}

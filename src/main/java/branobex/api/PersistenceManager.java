package branobex.api;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * The object store behind a BranoBexContext: reading, searching, saving,
 * removing and locking BranoBexObjects within one transaction.
 */
public interface PersistenceManager {

    /**
     * What lockObject locks and for how long.
     * The object is found by column (a property path, "id" when not set) and value.
     * Lock type "transaction" holds a row lock until commit or rollback;
     * "persistent" records the lock on the object until it is unlocked.
     */
    public static class LockParameters {

        public static final String LOCK_TYPE_TRANSACTION = "transaction";
        public static final String LOCK_TYPE_PERSISTENT = "persistent";

        private String _column;
        private Object _value;
        private String _lockType = LOCK_TYPE_TRANSACTION;
        private int _lockTimeout;
        private String _lockName;
        private int _lockDuration;

        public LockParameters() {
        }

        public String getColumn() {
            return _column;
        }

        public void setColumn(String column) {
            _column = column;
        }

        public Object getValue() {
            return _value;
        }

        public void setValue(Object value) {
            _value = value;
        }

        public String getLockType() {
            return _lockType;
        }

        public void setLockType(String lockType) {
            _lockType = lockType;
        }

        /**
         * Seconds to wait for the lock; zero or less waits without limit.
         */
        public int getLockTimeout() {
            return _lockTimeout;
        }

        public void setLockTimeout(int seconds) {
            _lockTimeout = seconds;
        }

        /**
         * The owner recorded with a persistent lock.
         */
        public String getLockName() {
            return _lockName;
        }

        public void setLockName(String lockName) {
            _lockName = lockName;
        }

        /**
         * Minutes after which a persistent lock expires.
         */
        public int getLockDuration() {
            return _lockDuration;
        }

        public void setLockDuration(int minutes) {
            _lockDuration = minutes;
        }
    }

    void startTransaction() throws GeneralException;

    void commitTransaction() throws GeneralException;

    void rollbackTransaction() throws GeneralException;

    void saveObject(BranoBexObject obj) throws GeneralException;

    void removeObject(BranoBexObject obj) throws GeneralException;

    <T extends BranoBexObject> void removeObjects(Class<T> cls, QueryOptions ops) throws GeneralException;

    <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException;

    <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException;

    /**
     * Looks the object up by id, then by name.
     */
    <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException;

    /**
     * The first object matching the options, or null.
     */
    <T extends BranoBexObject> T getObject(Class<T> cls, QueryOptions ops) throws GeneralException;

    /**
     * The one object matching the filter, or null; more than one is an error.
     */
    <T extends BranoBexObject> T getUniqueObject(Class<T> cls, Filter filter) throws GeneralException;

    <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException;

    <T extends BranoBexObject> List<T> getObjects(Class<T> cls, QueryOptions ops) throws GeneralException;

    <T extends BranoBexObject> int countObjects(Class<T> cls, QueryOptions ops) throws GeneralException;

    <T extends BranoBexObject> Iterator<T> search(Class<T> cls, QueryOptions ops) throws GeneralException;

    /**
     * Returns one row of the given property values per matching object.
     */
    <T extends BranoBexObject> Iterator<Object[]> search(Class<T> cls, QueryOptions ops, List<String> properties) throws GeneralException;

    /**
     * Same as search with a property list, the properties given as a comma separated string.
     */
    <T extends BranoBexObject> Iterator<Object[]> search(Class<T> cls, QueryOptions ops, String properties) throws GeneralException;

    /**
     * Runs an HQL query (SQL when it starts with "sql:") with named parameters; the options give
     * the paging. A row of one column is that value, a row of several an Object[].
     */
    Iterator search(String query, Map<String, Object> args, QueryOptions ops) throws GeneralException;

    /**
     * Runs an HQL update or delete with named parameters, returning the number of rows changed.
     */
    int update(String query, Map<String, Object> args) throws GeneralException;

    <T extends BranoBexObject> T lockObject(Class<T> cls, LockParameters params) throws GeneralException;

    /**
     * Releases a persistent lock taken by lockObject.
     */
    void unlockObject(BranoBexObject obj) throws GeneralException;

    void decache() throws GeneralException;

    void decache(BranoBexObject obj) throws GeneralException;

    /**
     * The JDBC connection of the current session.
     */
    Connection getJdbcConnection() throws GeneralException;

    void close() throws GeneralException;
}

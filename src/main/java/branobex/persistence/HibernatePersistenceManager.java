/*
 * Carries out reads, writes, queries and locks for a PersistenceManager on one Hibernate session,
 * which is opened lazily and reused until close. Every operation goes through getSession, which
 * reopens the session when needed and begins a transaction if none is active, so callers need not
 * call startTransaction first. Reads build HQL with HqlBuilder, optionally narrowed by the
 * caller's scopes, and run it through run and bind. A save chooses between save and update by
 * checking the database for the id. Persistent locks go through ObjectLocks, and their owners are
 * remembered in _lockOwners until unlockObject.
 */
package branobex.persistence;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.persistence.PersistenceException;

import org.hibernate.LockMode;
import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.engine.spi.EntityKey;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.query.Query;

import branobex.api.PersistenceManager;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Scope;
import branobex.tools.GeneralException;

/**
 * The store behind one context: one Hibernate session on one database, with a
 * transaction begun on first use and ended by commit or rollback.
 * Objects read stay in the session until decache or rollback.
 */
public class HibernatePersistenceManager implements PersistenceManager {

    /**
     * A query given with this prefix is SQL, not HQL.
     */
    public static final String SQL_PREFIX = "sql:";

    /**
     * Source of every session, and also passed to HqlBuilder and ObjectLocks for mapping metadata.
     */
    private final SessionFactory _factory;
    /**
     * Null until first use and again after close; getSession replaces it when it is null or
     * closed.
     */
    private Session _session;
    /** The owner of each persistent lock taken here, by object class and id, for its unlock. */
    private final Map<String, String> _lockOwners = new HashMap<>();

    /**
     * Opens nothing; the first operation opens the session.
     */
    public HibernatePersistenceManager(SessionFactory factory) {
        _factory = factory;
    }

    /**
     * The session, with a transaction begun.
     */
    private Session getSession() {
        // A closed session, e.g. after close, is replaced by a new one, which holds none of the
        // objects the old one had read.
        if (_session == null || !_session.isOpen()) {
            // Each new session gets its own interceptor, and the interceptor is then handed that
            // session; the session can only be set afterwards, because openSession takes the
            // interceptor.
            TimestampInterceptor interceptor = new TimestampInterceptor();
            _session = _factory.withOptions().interceptor(interceptor).openSession();
            interceptor._session = _session;
        }
        // Begins a transaction whenever none is active, so after a commit or rollback the next
        // operation starts a new one on the same session.
        Transaction tx = _session.getTransaction();
        if (!tx.isActive()) {
            tx.begin();
        }
        return _session;
    }

    /**
     * Keeps the Hibernate message and cause under the project's checked exception.
     */
    private static GeneralException wrap(RuntimeException e) {
        return new GeneralException(e.getMessage(), e);
    }

    @Override
    public void startTransaction() throws GeneralException {
        try {
            getSession();
        } catch (PersistenceException e) {
            throw wrap(e);
        }
    }

    @Override
    public void commitTransaction() throws GeneralException {
        // Nothing has been opened, so there is nothing to commit.
        if (_session == null || !_session.isOpen()) {
            return;
        }
        Transaction tx = _session.getTransaction();
        try {
            if (tx.isActive()) {
                // Flushing first writes pending changes inside this transaction, so a write
                // failure surfaces here and triggers the rollback below.
                _session.flush();
                tx.commit();
            }
        } catch (PersistenceException e) {
            // Rolls back and clears the session so its objects don't keep changes that were never
            // stored, then reports the commit failure.
            rollbackQuietly();
            throw wrap(e);
        }
    }

    @Override
    public void rollbackTransaction() throws GeneralException {
        if (_session == null || !_session.isOpen()) {
            return;
        }
        try {
            // The session is cleared whether or not a transaction was active, so every object read
            // so far becomes detached and later reads fetch fresh rows.
            Transaction tx = _session.getTransaction();
            if (tx.isActive()) {
                tx.rollback();
            }
            // objects in the session may hold the dropped changes
            _session.clear();
        } catch (PersistenceException e) {
            throw wrap(e);
        }
    }

    /**
     * Used on failure paths, so the caller sees the exception that caused the rollback rather than
     * any error from the rollback itself.
     */
    private void rollbackQuietly() {
        try {
            rollbackTransaction();
        } catch (Exception ignored) {
            // the original failure is reported
        }
    }

    /**
     * Looks only in the session's persistence context, without touching the database, for an
     * instance already loaded under this class and id, keyed by an EntityKey built from the
     * class's persister and the id. Returns null when there is none.
     */
    private Object findInSession(Session session, Class<?> cls, String id) {
        SessionImplementor si = (SessionImplementor) session;
        EntityPersister persister = si.getFactory().getMetamodel().entityPersister(cls);
        return si.getPersistenceContext().getEntity(new EntityKey(id, persister));
    }

    /**
     * Asks the database through HQL whether a row with this id exists, using the class name as the
     * entity name in the query.
     */
    private boolean exists(Session session, Class<?> cls, String id) {
        Query<?> q = session.createQuery("select count(*) from " + cls.getName() + " where id = :id");
        q.setParameter("id", id);
        return ((Number) q.uniqueResult()).longValue() > 0;
    }

    @Override
    public void saveObject(BranoBexObject obj) throws GeneralException {
        if (obj == null) {
            return;
        }
        try {
            Session session = getSession();
            // An instance the session already manages is written when the session flushes, so
            // nothing more is needed.
            if (session.contains(obj)) {
                return;
            }
            String id = obj.getId();
            // An object with no id is new and is inserted with save.
            if (id == null) {
                session.save(obj);
                return;
            }
            // A different instance with the same id already in the session would make update fail,
            // so that instance is evicted first, and its unsaved changes are not flushed.
            Object other = findInSession(session, obj.getClass(), id);
            if (other != null) {
                session.evict(other);
            }
            // An id with no row yet, e.g. one set by the caller, is inserted; otherwise the
            // detached object is reattached and its state is written over the stored row.
            if (exists(session, obj.getClass(), id)) {
                session.update(obj);
            } else {
                session.save(obj);
            }
        } catch (PersistenceException e) {
            throw wrap(e);
        }
    }

    @Override
    public void removeObject(BranoBexObject obj) throws GeneralException {
        if (obj == null) {
            return;
        }
        try {
            Session session = getSession();
            // A detached object is swapped for the instance the session loads by its id, and that
            // instance is deleted; an object with no id or no stored row is left alone.
            if (!session.contains(obj)) {
                Object attached = (obj.getId() == null) ? null : session.get(obj.getClass(), obj.getId());
                if (attached == null) {
                    return;
                }
                obj = (BranoBexObject) attached;
            }
            session.delete(obj);
        } catch (PersistenceException e) {
            throw wrap(e);
        }
    }

    @Override
    public <T extends BranoBexObject> void removeObjects(Class<T> cls, QueryOptions ops) throws GeneralException {
        // Each match is deleted separately through removeObject, so each one goes through
        // session.delete rather than one bulk statement.
        for (T obj : getObjects(cls, ops)) {
            removeObject(obj);
        }
    }

    @Override
    public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException {
        if (id == null) {
            return null;
        }
        // Queried on id like any other filter; an object already in the session comes back as that
        // same instance.
        List<T> list = list(cls, new QueryOptions().add(Filter.eq("id", id)));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException {
        if (name == null) {
            return null;
        }
        // Names are not checked for uniqueness here; with several matches, the first row the
        // database returns wins.
        List<T> list = list(cls, new QueryOptions().add(Filter.eq("name", name)));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T extends BranoBexObject> T getObject(Class<T> cls, String idOrName) throws GeneralException {
        // The id is tried first, so a name that equals another object's id finds that other object
        // instead.
        T obj = getObjectById(cls, idOrName);
        if (obj == null) {
            obj = getObjectByName(cls, idOrName);
        }
        return obj;
    }

    @Override
    public <T extends BranoBexObject> T getObject(Class<T> cls, QueryOptions ops) throws GeneralException {
        List<T> list = list(cls, ops);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T extends BranoBexObject> T getUniqueObject(Class<T> cls, Filter filter) throws GeneralException {
        QueryOptions ops = new QueryOptions();
        if (filter != null) {
            ops.add(filter);
        }
        List<T> list = list(cls, ops);
        // Reads all matches in order to count them; with a null filter, the class must have at
        // most one object.
        if (list.size() > 1) {
            throw new GeneralException("More than one " + cls.getSimpleName() + " matches " + filter);
        }
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException {
        return list(cls, null);
    }

    @Override
    public <T extends BranoBexObject> List<T> getObjects(Class<T> cls, QueryOptions ops) throws GeneralException {
        return list(cls, ops);
    }

    /**
     * What a query whose options scope their results lets through, on a class with an
     * assigned scope: the objects whose assigned scope one of the searching identities (the
     * options' owner scopes) controls, and those a scope extension matches (e.g. the ones they
     * own). Null when the results aren't scoped or the class has no scope.
     */
    private Filter scope(Class<?> cls, QueryOptions ops) throws GeneralException {
        ClassMappingUtil.ClassMapping mapping = ClassMappingUtil.getClassMapping(cls);
        // Scoping applies only when the options ask for it and the class maps an assignedScope
        // property.
        if (ops == null || !ops.isScopeResults() || mapping == null || mapping.getProperty("assignedScope") == null) {
            return null;
        }
        // The configuration object is looked up on every scoped query and passed to each identity,
        // which uses it to work out the scopes it controls.
        Configuration config = getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        List<String> scopeIds = new ArrayList<>();
        // Ids from all owner identities are pooled; an id may appear more than once, which an in
        // list tolerates.
        for (Identity identity : ops.getOwnerScopes()) {
            for (Scope scope : identity.getEffectiveControlledScopes(config)) {
                scopeIds.add(scope.getId());
            }
        }
        List<Filter> allowed = new ArrayList<>(ops.getScopeExtensions());
        // With no controlled scopes, HqlBuilder turns the in filter into 1 = 0, leaving only what
        // the scope extensions match. E.g. one identity controlling scopes A and B, with one
        // extension E, gives E or assignedScope.id in (A, B).
        allowed.add(Filter.in("assignedScope.id", scopeIds));
        return Filter.or(allowed);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> list(Class<T> cls, QueryOptions ops) throws GeneralException {
        // from runs first because building the where clause fills the builder's parameters and
        // joins, which the query needs.
        HqlBuilder builder = new HqlBuilder(_factory, cls, ops);
        String from = builder.from(ops, scope(cls, ops));
        // E.g. for class Foo with the single filter name = x, the query is: select Foo from
        // branobex.object.Foo Foo where Foo.name = :p0.
        String hql = "select " + builder.getAlias() + " " + from + builder.orderBy(ops);
        List<T> list = (List<T>) run(hql, builder.getParameters(), ops);
        // Duplicates are dropped in first-seen order, after the first row and limit were applied
        // in the query, so a page counts joined rows, not distinct objects.
        if (builder.hasJoins()) {
            // a joined row per match may repeat an object
            list = new ArrayList<>(new LinkedHashSet<>(list));
        }
        return list;
    }

    /**
     * Runs HQL, or SQL when the query starts with "sql:".
     */
    private List<?> run(String hql, Map<String, Object> params, QueryOptions ops) throws GeneralException {
        try {
            // Only a query that starts exactly with sql: is sent as native SQL, with the prefix
            // stripped.
            Query<?> q = hql.startsWith(SQL_PREFIX)
                    ? getSession().createNativeQuery(hql.substring(SQL_PREFIX.length()))
                    : getSession().createQuery(hql);
            bind(q, params);
            if (ops != null) {
                // A value of zero or less leaves Hibernate's defaults: start from the first row,
                // with no limit.
                if (ops.getFirstRow() > 0) {
                    q.setFirstResult(ops.getFirstRow());
                }
                if (ops.getResultLimit() > 0) {
                    q.setMaxResults(ops.getResultLimit());
                }
            }
            return q.list();
        } catch (PersistenceException | IllegalArgumentException e) {
            throw new GeneralException("Query failed: " + hql + ": " + e.getMessage(), e);
        }
    }

    /**
     * Collections and arrays are bound as lists so they can fill an in (...) clause; any other
     * value, null included, is bound as a single value.
     */
    private static void bind(Query<?> q, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof Collection) {
                q.setParameterList(e.getKey(), (Collection<?>) e.getValue());
            } else if (e.getValue() instanceof Object[]) {
                q.setParameterList(e.getKey(), (Object[]) e.getValue());
            } else {
                q.setParameter(e.getKey(), e.getValue());
            }
        }
    }

    @Override
    public <T extends BranoBexObject> int countObjects(Class<T> cls, QueryOptions ops) throws GeneralException {
        HqlBuilder builder = new HqlBuilder(_factory, cls, ops);
        String from = builder.from(ops, scope(cls, ops));
        // Counts distinct ids so that joins repeating an object don't inflate the count; the
        // paging and ordering in the options are not applied.
        String hql = "select count(distinct " + builder.getAlias() + ".id) " + from;
        try {
            Query<?> q = getSession().createQuery(hql);
            bind(q, builder.getParameters());
            return ((Number) q.uniqueResult()).intValue();
        } catch (PersistenceException | IllegalArgumentException e) {
            throw new GeneralException("Query failed: " + hql + ": " + e.getMessage(), e);
        }
    }

    @Override
    public <T extends BranoBexObject> Iterator<T> search(Class<T> cls, QueryOptions ops) throws GeneralException {
        // Reads the full list first; the iterator does not stream from the database.
        return list(cls, ops).iterator();
    }

    @Override
    public <T extends BranoBexObject> Iterator<Object[]> search(Class<T> cls, QueryOptions ops, List<String> properties)
            throws GeneralException {
        HqlBuilder builder = new HqlBuilder(_factory, cls, ops);
        StringBuilder select = new StringBuilder("select ");
        // Distinct applies to whole rows of the selected values.
        if (ops != null && ops.isDistinct()) {
            select.append("distinct ");
        }
        String sep = "";
        for (String p : properties) {
            // Each property is qualified with its alias, e.g. name becomes Foo.name for class Foo;
            // an unmapped property fails here.
            select.append(sep).append(builder.path(p.trim()));
            sep = ", ";
        }
        // after the selected paths, which may join collections
        String from = builder.from(ops, scope(cls, ops));
        String hql = select + " " + from + builder.orderBy(ops);
        return rows(run(hql, builder.getParameters(), ops));
    }

    @Override
    public <T extends BranoBexObject> Iterator<Object[]> search(Class<T> cls, QueryOptions ops, String properties)
            throws GeneralException {
        List<String> list = new ArrayList<>();
        // Blank entries, e.g. from a trailing comma, are skipped.
        for (String p : properties.split(",")) {
            if (!p.trim().isEmpty()) {
                list.add(p.trim());
            }
        }
        return search(cls, ops, list);
    }

    /**
     * Rows of one column come back from Hibernate as plain values; they are given as Object[] too.
     */
    private static Iterator<Object[]> rows(List<?> results) {
        List<Object[]> rows = new ArrayList<>(results.size());
        for (Object r : results) {
            // Multi-column rows pass through as they are; a single value is wrapped in a
            // one-element array.
            rows.add((r instanceof Object[]) ? (Object[]) r : new Object[] { r });
        }
        return rows.iterator();
    }

    @Override
    public Iterator search(String query, Map<String, Object> args, QueryOptions ops) throws GeneralException {
        // A raw query with the caller's own named parameters; it goes through run, so the sql:
        // prefix switches to native SQL and the first row and limit apply.
        return run(query, args, ops).iterator();
    }

    @Override
    public int update(String query, Map<String, Object> args) throws GeneralException {
        try {
            // Always HQL, even with the sql: prefix; the statement runs in the current transaction
            // and returns the number of affected rows.
            Query<?> q = getSession().createQuery(query);
            bind(q, args);
            return q.executeUpdate();
        } catch (PersistenceException | IllegalArgumentException e) {
            throw new GeneralException("Update failed: " + query + ": " + e.getMessage(), e);
        }
    }

    @Override
    public <T extends BranoBexObject> T lockObject(Class<T> cls, LockParameters params) throws GeneralException {
        // The lock is looked up by id unless another column is named.
        String column = (params.getColumn() == null) ? "id" : params.getColumn();
        // Persistent locks go through ObjectLocks, keyed by class name and id, rather than through
        // a row lock in this transaction.
        if (LockParameters.LOCK_TYPE_PERSISTENT.equals(params.getLockType())) {
            T obj = getObject(cls, new QueryOptions().add(Filter.eq(column, params.getValue())));
            if (obj == null) {
                return null;
            }
            // A false result means another owner holds the lock; it is reported as an error, while
            // null is kept for the case where no object matched.
            if (!ObjectLocks.lock(_factory, cls.getName(), obj.getId(), params.getLockName(),
                    params.getLockDuration(), params.getLockTimeout())) {
                throw new GeneralException(cls.getSimpleName() + " " + obj.getName() + " is locked by another owner");
            }
            // Remembered so that unlockObject can pass the same owner name back; an object locked
            // twice keeps the latest name.
            _lockOwners.put(cls.getName() + ":" + obj.getId(), params.getLockName());
            return obj;
        }
        // No options are given, so neither case folding nor scoping applies to the lock query.
        HqlBuilder builder = new HqlBuilder(_factory, cls, null);
        String hql = "select " + builder.getAlias() + " "
                + builder.from(builder.toHql(Filter.eq(column, params.getValue())));
        try {
            Session session = getSession();
            // PostgreSQL waits for a row lock as long as lock_timeout says, for this transaction only
            int millis = Math.max(0, params.getLockTimeout()) * 1000;
            // getSingleResult makes the setting take effect before the locking query runs.
            session.createNativeQuery("select set_config('lock_timeout', :t, true)")
                    .setParameter("t", String.valueOf(millis))
                    .getSingleResult();
            Query<?> q = session.createQuery(hql);
            bind(q, builder.getParameters());
            // PESSIMISTIC_WRITE makes the select take a row lock (select ... for update on
            // PostgreSQL), which is held until commit or rollback.
            q.setLockOptions(new LockOptions(LockMode.PESSIMISTIC_WRITE));
            List<?> list = q.list();
            if (list.isEmpty()) {
                return null;
            }
            @SuppressWarnings("unchecked")
            T obj = (T) list.get(0);
            // the row may have changed since the object was read into this session
            session.refresh(obj);
            return obj;
        } catch (PersistenceException e) {
            // A failed statement leaves a PostgreSQL transaction unusable, so it is rolled back
            // and the session cleared before the error is reported.
            rollbackQuietly();
            throw new GeneralException("Unable to lock " + cls.getSimpleName() + " where " + column + " = "
                    + params.getValue() + ": " + e.getMessage(), e);
        }
    }

    @Override
    public void unlockObject(BranoBexObject obj) throws GeneralException {
        // A null owner is passed when this manager never took a persistent lock on the object.
        if (obj != null && obj.getId() != null) {
            ObjectLocks.unlock(_factory, obj.getClass().getName(), obj.getId(),
                    _lockOwners.remove(obj.getClass().getName() + ":" + obj.getId()));
        }
    }

    @Override
    public void decache() throws GeneralException {
        // Detaches everything; unsaved changes to those objects are not flushed afterwards.
        if (_session != null && _session.isOpen()) {
            _session.clear();
        }
    }

    @Override
    public void decache(BranoBexObject obj) throws GeneralException {
        // Only an instance the session manages is evicted; a different instance with the same id
        // is left alone.
        if (_session != null && _session.isOpen() && obj != null && _session.contains(obj)) {
            _session.evict(obj);
        }
    }

    @Override
    public Connection getJdbcConnection() throws GeneralException {
        try {
            // The connection is the one carrying the session's open transaction.
            return ((SessionImplementor) getSession()).connection();
        } catch (PersistenceException e) {
            throw wrap(e);
        }
    }

    @Override
    public void close() throws GeneralException {
        // Uncommitted work is rolled back, not committed. The session is closed even if the
        // rollback fails, and the next operation opens a fresh one.
        if (_session != null && _session.isOpen()) {
            try {
                Transaction tx = _session.getTransaction();
                if (tx.isActive()) {
                    tx.rollback();
                }
            } finally {
                _session.close();
                _session = null;
            }
        }
    }
}

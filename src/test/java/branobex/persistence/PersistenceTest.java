/*
 * Integration tests against the live store. Each test opens contexts through context(), which
 * records them so the @After method can release them all, and every object name carries a
 * per-instance prefix so that tests and runs do not collide. The tests cover saving and reading
 * across contexts, filters over collections and joins, rollback, and a row lock held by one
 * transaction against a second thread. They also cover persistent named-timestamp locks and their
 * expiry, post-commit notifications, the XML importer, scoped queries, and a property-access check
 * made at mapping time.
 */
package branobex.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.hibernate.PropertyNotFoundException;
import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.api.ObjectUtil;
import branobex.api.PersistenceManager;
import branobex.object.Application;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.NamedTimestamp;
import branobex.object.PostCommitNotificationObject;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.object.Scope;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;
import branobex.object.TaskDefinition;
import branobex.object.TaskItemDefinition;
import branobex.server.Importer;
import branobex.tools.GeneralException;

/**
 * The store on the PostgreSQL of this machine (databases branobex and branobex_ah).
 */
public class PersistenceTest {

    /**
     * JUnit 4 creates a new instance for each test method, and nanoTime differs each time, so
     * names built from this prefix are distinct for every test and every run without cleanup.
     */
    private final String prefix = "t" + System.nanoTime() + "-";
    /**
     * Every context handed out by context() is kept here, so release() can free it even when an
     * assertion fails partway through.
     */
    private final List<BranoBexContext> contexts = new ArrayList<>();

    private BranoBexContext context() throws GeneralException {
        BranoBexContext ctx = BranoBexFactory.createContext("PersistenceTest");
        contexts.add(ctx);
        return ctx;
    }

    /**
     * Runs after each test and frees the listed contexts in creation order. The contexts created
     * inside the lock test's worker tasks are not listed here; each task releases its own.
     */
    @After
    public void release() throws GeneralException {
        for (BranoBexContext ctx : contexts) {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Saves the definition without committing it; the caller's next commitTransaction persists it
     * together with the objects that reference it.
     */
    private ServiceDefinition definition(BranoBexContext ctx, String name) throws GeneralException {
        ServiceDefinition def = new ServiceDefinition();
        def.setName(prefix + name);
        ctx.saveObject(def);
        return def;
    }

    @Test
    public void savedObjectIsFoundByNameAndIdFromAnotherContext() throws Exception {
        BranoBexContext ctx = context();
        Configuration config = new Configuration();
        config.setName(prefix + "config");
        config.put("answer", "42");
        ctx.saveObject(config);
        // After this commit the object has an id, and its row is visible to the second context.
        ctx.commitTransaction();
        assertNotNull(config.getId());

        BranoBexContext other = context();
        Configuration byName = other.getObjectByName(Configuration.class, prefix + "config");
        assertEquals("42", byName.getString("answer"));
        assertNotNull(byName.getCreated());
        assertEquals(prefix + "config", other.getObjectById(Configuration.class, config.getId()).getName());

        // a change made in the second context reaches the first one after decache
        byName.put("answer", "43");
        other.saveObject(byName);
        other.commitTransaction();
        assertNotNull(byName.getModified());
        // decache drops what ctx has cached, so the next read fetches the value that the other
        // context committed rather than 42.
        ctx.decache();
        assertEquals("43", ctx.getObject(Configuration.class, config.getId()).getString("answer"));

        // the access-history database is a store of its own
        BranoBexContext ah = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
        contexts.add(ah);
        assertNull(ah.getObjectByName(Configuration.class, prefix + "config"));
    }

    @Test
    public void notOnACollectionExcludesTheWholeObject() throws Exception {
        BranoBexContext ctx = context();
        List<Application> made = new ArrayList<>();
        // Each row is an application name followed by the object types of its schemas: both has an
        // account and a group schema, group has only a group schema, and none has no schema.
        for (String[] a : new String[][] {{"both", "account", "group"}, {"group", "group"}, {"none"}}) {
            Application app = new Application();
            app.setName(prefix + a[0]);
            List<Schema> schemas = new ArrayList<>();
            for (int i = 1; i < a.length; i++) {
                Schema schema = new Schema();
                schema.setObjectType(a[i]);
                schemas.add(schema);
            }
            app.setSchemas(schemas);
            ctx.saveObject(app);
            made.add(app);
        }
        ctx.commitTransaction();

        QueryOptions qo = new QueryOptions();
        qo.add(Filter.like("name", prefix, Filter.MatchMode.START));
        // The negation applies to the whole object. The application both has a group schema that
        // is not account, but it is still excluded because one of its schemas is account. The
        // application none, with no schemas at all, is kept.
        qo.add(Filter.not(Filter.eq("schemas.objectType", "account")));
        qo.addOrdering("name", true);
        List<String> names = new ArrayList<>();
        for (Application app : context().getObjects(Application.class, qo)) {
            names.add(app.getName());
        }
        assertEquals(Arrays.asList(prefix + "group", prefix + "none"), names);

        // The three applications are removed and the removal committed, so they do not remain in
        // the store.
        for (Application app : made) {
            ctx.removeObject(app);
        }
        ctx.commitTransaction();
    }

    @Test
    public void compoundFilterReturnsExactlyTheMatchingRows() throws Exception {
        BranoBexContext ctx = context();
        // Alpha and alphabet differ only in case and length, so the ignoreCase branch must match
        // both. Each lock gets its own service definition named prefix+n and the locker
        // "locker-"+n.
        for (String n : Arrays.asList("Alpha", "alphabet", "Beta", "Gamma", "Delta")) {
            ServiceLock lock = new ServiceLock();
            lock.setName(prefix + "lock-" + n);
            lock.setServiceDefinition(definition(ctx, n));
            lock.setLocker("locker-" + n);
            ctx.saveObject(lock);
        }
        ctx.commitTransaction();

        QueryOptions qo = new QueryOptions();
        qo.add(Filter.like("name", prefix + "lock-", Filter.MatchMode.START));
        // Traced per lock: Alpha and alphabet pass the case-insensitive start match; Beta and
        // Gamma pass the in-list, but the not removes Gamma; Delta matches neither branch, leaving
        // three rows.
        qo.add(Filter.or(
                Filter.ignoreCase(Filter.like("serviceDefinition.name", prefix + "ALPHA", Filter.MatchMode.START)),
                Filter.and(Filter.in("locker", Arrays.asList("locker-Beta", "locker-Gamma")),
                        Filter.not(Filter.eq("serviceDefinition.name", prefix + "Gamma")))));
        qo.addOrdering("name", true);
        // search returns one Object[] per row holding the listed properties in order, here the
        // lock's name and then its definition's name.
        Iterator<Object[]> rows = context().search(ServiceLock.class, qo, "name, serviceDefinition.name");
        List<String> names = new ArrayList<>();
        while (rows.hasNext()) {
            Object[] row = rows.next();
            names.add((String) row[0] + "/" + row[1]);
        }
        // The expected order puts lock-Beta before lock-alphabet, so this assertion relies on the
        // database sorting uppercase letters before lowercase ones.
        assertEquals(Arrays.asList(prefix + "lock-Alpha/" + prefix + "Alpha",
                prefix + "lock-Beta/" + prefix + "Beta",
                prefix + "lock-alphabet/" + prefix + "alphabet"), names);
        // countObjects with the same options must count the same three rows that the search
        // returned.
        assertEquals(3, ctx.countObjects(ServiceLock.class, qo));

        ServiceDefinition beta = ctx.getObjectByName(ServiceDefinition.class, prefix + "Beta");
        // An eq on a reference property takes the referenced object as its value; only one lock
        // points at Beta's definition.
        ServiceLock betaLock = ctx.getUniqueObject(ServiceLock.class, Filter.eq("serviceDefinition", beta));
        assertEquals(prefix + "lock-Beta", betaLock.getName());

        // an enum property matches its constant or the constant's name
        TaskDefinition report = new TaskDefinition();
        report.setName(prefix + "report");
        report.setType(TaskItemDefinition.Type.Report);
        ctx.saveObject(report);
        ctx.commitTransaction();
        // Both counts are narrowed by the prefixed name, so only this test's task definition can
        // match.
        assertEquals(1, ctx.countObjects(TaskDefinition.class, new QueryOptions(Filter.eq("name", prefix + "report"),
                Filter.in("type", Arrays.asList("Report", "LiveReport")))));
        assertEquals(1, ctx.countObjects(TaskDefinition.class, new QueryOptions(Filter.eq("name", prefix + "report"),
                Filter.eq("type", TaskItemDefinition.Type.Report))));
    }

    @Test
    public void rollbackDropsUncommittedChanges() throws Exception {
        BranoBexContext ctx = context();
        Configuration config = new Configuration();
        config.setName(prefix + "kept");
        ctx.saveObject(config);
        ctx.commitTransaction();

        // These changes come after a commit, so the rollback drops only them: the new key on the
        // kept object and the whole gone object.
        config.put("dropped", "yes");
        ctx.saveObject(config);
        Configuration gone = new Configuration();
        gone.setName(prefix + "gone");
        ctx.saveObject(gone);
        ctx.rollbackTransaction();

        BranoBexContext other = context();
        // A fresh context reads what was committed to the store rather than what ctx holds in its
        // session.
        assertNull(other.getObjectByName(Configuration.class, prefix + "gone"));
        assertNull(other.getObjectByName(Configuration.class, prefix + "kept").get("dropped"));
        assertEquals(0, ctx.countObjects(Configuration.class,
                new QueryOptions(Filter.eq("name", prefix + "gone"))));
    }

    /**
     * Builds transaction-lock parameters for the ServiceLock row whose serviceDefinition.id equals
     * the definition's id. The timeout is passed through unchanged: the tests give a short one to
     * the locker expected to give up and a longer one to the locker expected to wait.
     */
    private static PersistenceManager.LockParameters lockOn(ServiceDefinition def, int timeout) {
        PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
        params.setColumn("serviceDefinition.id");
        params.setValue(def.getId());
        params.setLockType("transaction");
        params.setLockTimeout(timeout);
        return params;
    }

    /** Waits until a session of this database waits for a row lock. */
    private void waitForRowLockWaiter(BranoBexContext ctx) throws Exception {
        try (Statement st = ctx.getJdbcConnection().createStatement()) {
            for (int i = 0; i < 100; i++) {
                // The count is not limited to the second context's session, so any session waiting
                // on a lock in the same database satisfies it.
                try (ResultSet rs = st.executeQuery("select count(*) from pg_stat_activity"
                        + " where datname = current_database() and wait_event_type = 'Lock'")) {
                    rs.next();
                    if (rs.getInt(1) > 0) {
                        return;
                    }
                }
                Thread.sleep(100);
            }
        }
        fail("no locker waits");
    }

    @Test
    public void lockObjectBlocksSecondLockerUntilReleaseOrTimeout() throws Exception {
        BranoBexContext ctx = context();
        ServiceDefinition def = definition(ctx, "locked");
        ServiceLock lock = new ServiceLock();
        lock.setName(prefix + "lock");
        lock.setServiceDefinition(def);
        ctx.saveObject(lock);
        ctx.commitTransaction();

        // The first transaction takes the row lock and holds it until ctx commits further down,
        // which blocks both worker tasks.
        assertNotNull(ctx.lockObject(ServiceLock.class, lockOn(def, 5)));

        // A single worker thread runs the two second-locker tasks one after the other, each on its
        // own context.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            // while the first transaction holds the row, the second locker times out
            Future<String> timedOut = pool.submit(() -> {
                BranoBexContext second = BranoBexFactory.createContext("second");
                try {
                    // With the row held, this attempt gives up after its one-unit timeout with a
                    // GeneralException, which the task reports as timeout.
                    second.lockObject(ServiceLock.class, lockOn(def, 1));
                    return "locked";
                } catch (GeneralException e) {
                    return "timeout";
                } finally {
                    BranoBexFactory.releaseContext(second);
                }
            });
            assertEquals("timeout", timedOut.get());

            // a waiting locker gets the row as soon as the first one commits
            Future<String> waited = pool.submit(() -> {
                BranoBexContext second = BranoBexFactory.createContext("second");
                try {
                    // The longer timeout lets this call wait for the row. The lock object it
                    // returns is read after the first transaction commits, so its locker is the
                    // value committed there.
                    ServiceLock locked = second.lockObject(ServiceLock.class, lockOn(def, 10));
                    String locker = locked.getLocker();
                    second.commitTransaction();
                    return locker;
                } finally {
                    BranoBexFactory.releaseContext(second);
                }
            });
            // Waiting until a lock waiter shows up ensures the second task is blocked before the
            // first context commits. Without this wait, the commit could land before the second
            // lock request, and the test would not show any waiting.
            waitForRowLockWaiter(ctx);
            assertTrue(!waited.isDone());
            ServiceLock mine = ctx.getObjectByName(ServiceLock.class, prefix + "lock");
            mine.setLocker("first");
            ctx.saveObject(mine);
            ctx.commitTransaction();
            // Getting first back proves the second locker read the row only after the first
            // commit.
            assertEquals("first", waited.get());
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void persistentLockHoldsUntilUnlocked() throws Exception {
        BranoBexContext ctx = context();
        NamedTimestamp ts = ObjectUtil.getNamedTimestamp(ctx, prefix + "timestamp");
        // The persistent lock is recorded in the store, so another context asking as a different
        // owner is refused until the first owner unlocks.
        assertNotNull(ObjectUtil.lockNamedTimestamp(ctx, ts, "first", 0));
        BranoBexContext other = context();
        NamedTimestamp same = ObjectUtil.getNamedTimestamp(other, prefix + "timestamp");
        try {
            ObjectUtil.lockNamedTimestamp(other, same, "second", 0);
            fail("locked twice");
        } catch (GeneralException expected) {
            // held by the first owner
        }
        // unlockAndUpdateNamedTimestamp releases the first owner's lock so the other context can
        // take it; the final read after decache expects a stored timestamp.
        ObjectUtil.unlockAndUpdateNamedTimestamp(ctx, ts);
        assertNotNull(ObjectUtil.lockNamedTimestamp(other, same, "second", 0));
        ObjectUtil.unlockObject(other, same, "persistent");
        other.decache();
        assertNotNull(other.getObjectByName(NamedTimestamp.class, prefix + "timestamp").getTimestamp());
    }

    @Test
    public void unlockAfterTheLockExpiredLeavesTheNextOwnersLock() throws Exception {
        BranoBexContext ctx = context();
        NamedTimestamp ts = ObjectUtil.getNamedTimestamp(ctx, prefix + "timestamp");
        ObjectUtil.lockNamedTimestamp(ctx, ts, "first", 0);
        // Moves the lock's expiration one second into the past directly in the ObjectLocks table,
        // so the first owner's lock counts as expired without any waiting.
        try (PreparedStatement ps = ctx.getJdbcConnection().prepareStatement(
                "update " + ObjectLocks.TABLE + " set lock_expiration = ? where object_id = ?")) {
            ps.setTimestamp(1, new Timestamp(System.currentTimeMillis() - 1000));
            ps.setString(2, ts.getId());
            ps.executeUpdate();
        }
        // The update runs on ctx's connection, so the other contexts see it only after this
        // commit.
        ctx.commitTransaction();
        BranoBexContext other = context();
        NamedTimestamp same = ObjectUtil.getNamedTimestamp(other, prefix + "timestamp");
        // Because the first lock has expired, the second owner gets the lock even though the first
        // owner never unlocked.
        assertNotNull(ObjectUtil.lockNamedTimestamp(other, same, "second", 0));
        // The first owner unlocks late. This must leave the lock that the second owner now holds
        // untouched, which the third context's refused attempt confirms.
        ObjectUtil.unlockObject(ctx, ts, "persistent");
        BranoBexContext third = context();
        try {
            ObjectUtil.lockNamedTimestamp(third, ObjectUtil.getNamedTimestamp(third, prefix + "timestamp"), "third", 0);
            fail("the second owner's lock was removed");
        } catch (GeneralException expected) {
            // still held by the second owner
        }
        // Releases the second owner's lock so the named timestamp is left unlocked.
        ObjectUtil.unlockObject(other, same, "persistent");
    }

    @Test
    public void committedInsertQueuesPostCommitNotification() throws Exception {
        // The listener service is reached through a static INSTANCE, so notifications left by
        // earlier tests are drained first; otherwise a poll below could return one of them.
        HibernateListenerService service = HibernateMetadataIntegrator.INSTANCE.getHibernateListenerService();
        while (service.poll() != null) {
            // drop what earlier tests queued
        }
        BranoBexContext ctx = context();
        Identity identity = new Identity();
        identity.setName(prefix + "identity");
        ctx.saveObject(identity);
        // Saving alone queues nothing; the notification appears only once the transaction commits.
        assertNull(service.poll());
        ctx.commitTransaction();

        PostCommitNotificationObject notification = service.poll();
        assertNotNull(notification);
        assertEquals(PostCommitNotificationObject.Type.TYPE_INSERT, notification.getType());
        // The queued insert must name the identity that was just saved, by its id.
        assertEquals(identity.getId(), notification.getObjectId());
    }

    @Test
    public void importerSavesObjectsOfTheFile() throws Exception {
        String xml = "<branobex>"
                + "<Configuration name='" + prefix + "imported'><Attributes>"
                + "<entry key='k' value='v'/></Attributes></Configuration>"
                + "</branobex>";
        // The import reports one object for one Configuration carrying the attribute k=v, and the
        // lookup runs on a fresh context.
        assertEquals(1, new Importer(context()).importXml(xml));
        assertEquals("v", context().getObjectByName(Configuration.class, prefix + "imported").getString("k"));
        // importing again replaces the object of that name
        new Importer(context()).importXml(xml);
        // The second import must replace the object rather than add one, so exactly one
        // Configuration carries the name.
        assertEquals(1, context().countObjects(Configuration.class,
                new QueryOptions(Filter.eq("name", prefix + "imported"))));
    }

    @Test
    public void seedFileIsImported() throws Exception {
        // Here importXml is called with a resource name rather than XML text. The checks below
        // depend on that seed providing the system configuration, a PublishersConfiguration with a
        // LogPublisher map, and the Request service definition.
        new Importer(context()).importXml("seed.xml");
        BranoBexContext ctx = context();
        assertNotNull(ctx.getConfiguration());
        // The LogPublisher entry is itself a map, hence the raw Map cast before reading className.
        assertEquals("branobex.integration.publishers.LogPublisher",
                ((java.util.Map) ctx.getObjectByName(Configuration.class, "PublishersConfiguration")
                        .get("LogPublisher")).get("className"));
        assertEquals("branobex.request.RequestProcessor",
                ctx.getObjectByName(ServiceDefinition.class, "Request").getExecutor());
    }

    /**
     * Saves an application without committing it; a null scope or owner leaves that property
     * unset.
     */
    private Application application(BranoBexContext ctx, String name, Scope scope, Identity owner) throws GeneralException {
        Application app = new Application();
        app.setName(prefix + name);
        app.setAssignedScope(scope);
        app.setOwner(owner);
        ctx.saveObject(app);
        return app;
    }

    @Test
    public void scopedQueryReturnsOnlyObjectsInTheCallersScopesOrOwnedByThem() throws Exception {
        BranoBexContext ctx = context();
        Scope mine = new Scope();
        mine.setName(prefix + "mine");
        ctx.saveObject(mine);
        Scope other = new Scope();
        other.setName(prefix + "other");
        ctx.saveObject(other);
        Identity user = new Identity();
        user.setName(prefix + "user");
        user.setControlledScopes(Arrays.asList(mine));
        ctx.saveObject(user);
        List<BranoBexObject> made = new ArrayList<>(Arrays.asList(mine, other, user,
                application(ctx, "inMine", mine, null), application(ctx, "inOther", other, null),
                application(ctx, "owned", other, user), application(ctx, "unscoped", null, null)));
        ctx.commitTransaction();

        QueryOptions ops = new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START));
        ops.setOrderings(Arrays.asList(new QueryOptions.Ordering("name", true)));
        // With scoping on and the user added as owner scope, only inMine and owned come back.
        // unscoped is excluded, so an object without a scope does not pass this filter.
        ops.setScopeResults(true);
        ops.addOwnerScope(user);
        List<String> names = new ArrayList<>();
        for (Application app : context().getObjects(Application.class, ops)) {
            names.add(app.getName());
        }
        assertEquals(Arrays.asList(prefix + "inMine", prefix + "owned"), names);
        // The count applies the same scoping as the list.
        assertEquals(2, context().countObjects(Application.class, ops));

        // Removes the applications together with the scopes and the identity they reference, all
        // in one commit.
        for (BranoBexObject obj : made) {
            ctx.removeObject(obj);
        }
        ctx.commitTransaction();
    }

    @Test
    public void mappedPropertyWithoutFieldStopsTheStart() {
        try {
            // Building property access for extended6 on Identity must throw
            // PropertyNotFoundException, as the test's name says such a property has no field to
            // back it.
            new FieldAccessStrategy().buildPropertyAccess(Identity.class, "extended6");
            fail("a property with no field was mapped");
        } catch (PropertyNotFoundException expected) {
            // the session factory is not built
        }
    }
}

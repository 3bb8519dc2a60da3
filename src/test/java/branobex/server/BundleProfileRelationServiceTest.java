/*
 * Saves an application, a role with one profile constrained to memberOf=cn=staff, an empty role
 * and a ServiceDefinition for BundleProfileRelationService. It then starts the service and checks
 * the relation rows after the role is first saved, after its constraint is changed to cn=admins,
 * and after the role is removed. After each execute, waitForRows polls the store until the
 * expected value or emptiness shows up. The @After method stops and joins the synchronizer thread,
 * then cleans up in a fresh context.
 */
package branobex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.BundleProfileRelationObject;
import branobex.object.Filter;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;
import branobex.tools.GeneralException;

/**
 * The BundleProfileRelation service keeps a role's BundleProfileRelation rows
 * in step with the role as it is saved, changed and deleted (PostgreSQL).
 */
public class BundleProfileRelationServiceTest {

    private final String prefix = "bprs" + System.nanoTime() + "-";
    private BranoBexContext ctx;
    private BundleProfileRelationService service;
    private Application app;
    private ServiceDefinition def;

    @After
    public void release() throws Exception {
        if (service != null) {
            // The thread is taken before terminate so it can be joined after it. The join waits at
            // most ten seconds.
            Thread synchronizer = service._synchronizer;
            service.terminate();
            synchronizer.join(10000);
        }
        // The test's context is released and a new one is opened, so the cleanup works without the
        // objects the test cached.
        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("BundleProfileRelationServiceTest");
        // The locks that name the definition go first. Both roles are then removed by the name
        // prefix.
        ctx.removeObjects(ServiceLock.class, new QueryOptions(Filter.eq("serviceDefinition", def)));
        ctx.removeObjects(Bundle.class, new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START)));
        ctx.removeObjects(ServiceDefinition.class, new QueryOptions(Filter.eq("name", prefix + "svc")));
        ctx.removeObjects(Application.class, new QueryOptions(Filter.eq("name", prefix + "app")));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void roleChangesReachTheRelationRows() throws Exception {
        ctx = BranoBexFactory.createContext("BundleProfileRelationServiceTest");
        app = new Application();
        app.setName(prefix + "app");
        ctx.saveObject(app);
        Profile profile = new Profile();
        profile.setApplication(app);
        // One constraint is expected to give one row with value cn=staff, attribute memberOf and
        // this application's id.
        profile.setConstraints(Arrays.asList(Filter.eq("memberOf", "cn=staff")));
        Bundle role = new Bundle();
        role.setName(prefix + "role");
        role.setProfiles(Arrays.asList(profile));
        ctx.saveObject(role);
        // The empty role has no profiles, and the test expects no relation objects with its id as
        // modifiedId.
        Bundle empty = new Bundle();
        empty.setName(prefix + "empty");
        ctx.saveObject(empty);
        def = new ServiceDefinition();
        def.setName(prefix + "svc");
        def.setExecutor(BundleProfileRelationService.class.getName());
        def.put("cycleSeconds", 1);
        ctx.saveObject(def);
        ctx.commitTransaction();

        service = new BundleProfileRelationService();
        service.setDefinition(def);
        service.start();
        service.execute(ctx);
        // get(0) fails with an exception if the wait ran out with no rows.
        assertEquals("cn=staff", waitForRows(role.getId(), "cn=staff").get(0).getValue());
        assertTrue(ctx.getObjects(BundleProfileRelationObject.class,
                new QueryOptions(Filter.eq("modifiedId", empty.getId()))).isEmpty());

        // The role is reloaded before its constraint is changed, and the change is saved and
        // committed before the service runs again.
        role = ctx.getObjectById(Bundle.class, role.getId());
        role.getProfiles().get(0).setConstraints(Arrays.asList(Filter.eq("memberOf", "cn=admins")));
        ctx.saveObject(role);
        ctx.commitTransaction();
        service.execute(ctx);
        List<BundleProfileRelation> rows = waitForRows(role.getId(), "cn=admins");
        // There is exactly one row: the cn=staff row was replaced, not joined by a second one.
        assertEquals(1, rows.size());
        assertEquals("cn=admins", rows.get(0).getValue());
        assertEquals("memberOf", rows.get(0).getAttribute());
        assertEquals(app.getId(), rows.get(0).getApplicationId());

        ctx.removeObject(role);
        ctx.commitTransaction();
        service.execute(ctx);
        // A null value makes waitForRows wait until the removed role has no rows left.
        assertTrue(waitForRows(role.getId(), null).isEmpty());
    }

    /** Waits until the role's rows carry the value (or, for null, until it has none). */
    private List<BundleProfileRelation> waitForRows(String roleId, String value) throws Exception {
        QueryOptions byRole = new QueryOptions(Filter.eq("bundleId", roleId));
        List<BundleProfileRelation> rows = null;
        // The loop polls at most 100 times, 200 ms apart, decaching before each read. If the
        // condition is never met, the last rows read are returned and the caller's assertion
        // fails.
        for (int i = 0; i < 100; i++) {
            ctx.decache();
            rows = ctx.getObjects(BundleProfileRelation.class, byRole);
            // Only the first row's value is compared; a null value instead waits for an empty
            // list.
            if (value == null ? rows.isEmpty() : (!rows.isEmpty() && value.equals(rows.get(0).getValue())))
                break;
            Thread.sleep(200);
        }
        return rows;
    }
}

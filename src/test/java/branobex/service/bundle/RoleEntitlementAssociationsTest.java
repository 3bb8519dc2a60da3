/*
 * Tests that a Role Entitlement Associations request writes one BundleProfileRelation row per
 * entitlement value and per right of a role's profiles, those of inherited roles included. The
 * first test runs a request directly through RequestProcessor and checks the rows and the
 * partition counts. The second runs the seeded refresh task from the console. The third expects a
 * value that cannot be saved to leave no rows and one error message. Cleanup rolls back first,
 * then deletes both roles with their rows and everything else named with the prefix.
 */
package branobex.service.bundle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.RequestManager;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.Partition;
import branobex.object.Permission;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.request.RequestProcessor;
import branobex.request.RoleEntitlementAssociationsRequestExecutor;
import branobex.server.ConsoleRunner;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * A "Role Entitlement Associations" request run by the request processor
 * writes a BundleProfileRelation row for each entitlement and right of the
 * role's profiles, inherited ones included (PostgreSQL).
 */
public class RoleEntitlementAssociationsTest {

    /**
     * Names all start with this run-unique prefix, so cleanup removes only this instance's
     * objects.
     */
    private final String prefix = "reat" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    @After
    public void release() throws GeneralException {
        // Rolling back drops any work a failed test left open, so the commits below carry only the
        // cleanup deletes.
        ctx.rollbackTransaction();
        // The roles are deleted as prefix plus "role" and prefix plus "parent"; each one's
        // relation rows go first, and each found role is committed on its own.
        for (String role : new String[] {"role", "parent"}) {
            Bundle bundle = ctx.getObjectByName(Bundle.class, prefix + role);
            if (bundle != null) {
                ctx.removeObjects(BundleProfileRelation.class, new QueryOptions(Filter.eq("bundleId", bundle.getId())));
                ctx.removeObject(bundle);
                ctx.commitTransaction();
            }
        }
        ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START)));
        ctx.removeObjects(ManagedAttribute.class, new QueryOptions(Filter.eq("name", prefix + "ma")));
        ctx.removeObjects(Application.class, new QueryOptions(Filter.eq("name", prefix + "app")));
        ctx.removeObjects(RequestDefinition.class, new QueryOptions(Filter.eq("name", prefix + "def")));
        ctx.removeObjects(TaskResult.class, new QueryOptions(Filter.eq("name", prefix + "result")));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void requestWritesRelationRowsOfTheRoles() throws Exception {
        ctx = BranoBexFactory.createContext("RoleEntitlementAssociationsTest");
        Application app = new Application();
        app.setName(prefix + "app");
        ctx.saveObject(app);
        ManagedAttribute ma = new ManagedAttribute();
        ma.setName(prefix + "ma");
        ma.setApplication(app);
        ma.setAttribute("memberOf");
        ma.setValue("cn=admins");
        // The relation row for cn=admins is expected to copy this display name and hash.
        ma.setDisplayableName("Admins");
        ma.setHash(prefix + "hash");
        ctx.saveObject(ma);

        Profile parentProfile = new Profile();
        parentProfile.setApplication(app);
        // Rights "read,write" on target table1 are expected to give two rows of type Permission
        // with attribute table1, one per right.
        parentProfile.setPermissions(Arrays.asList(new Permission("read,write", "table1")));
        Bundle parent = new Bundle();
        parent.setName(prefix + "parent");
        parent.setProfiles(Arrays.asList(parentProfile));
        ctx.saveObject(parent);

        Profile profile = new Profile();
        profile.setApplication(app);
        // cn=admins has a managed attribute and is expected to report OK; cn=ops has none and is
        // expected to report ENT_NOTFOUND.
        profile.setConstraints(Arrays.asList(Filter.in("memberOf", Arrays.asList("cn=admins", "cn=ops"))));
        Bundle role = new Bundle();
        role.setName(prefix + "role");
        role.setProfiles(Arrays.asList(profile));
        // Through inheritance the parent's permission rows are stored under the role's bundleId as
        // well.
        role.setInheritance(new ArrayList<>(Arrays.asList(parent)));
        ctx.saveObject(role);

        RequestDefinition def = new RequestDefinition();
        def.setName(prefix + "def");
        def.setExecutor(RoleEntitlementAssociationsRequestExecutor.class.getName());
        ctx.saveObject(def);
        TaskResult result = new TaskResult();
        result.setName(prefix + "result");
        ctx.saveObject(result);
        ctx.commitTransaction();

        Partition partition = new Partition();
        partition.setName(prefix + "p1");
        // The compressed id list holds the real role id and a name that matches no role, giving
        // one role analyzed and one skipped.
        partition.setAttribute(RoleEntitlementAssociationsRequestExecutor.ARG_ROLE_ID_LIST,
                Compressor.compress(role.getId() + "," + prefix + "missing"));
        Request request = new Request(def);
        request.setName(prefix + "p1");
        request.setTaskResult(result);
        request.setAttribute(RoleEntitlementAssociationsRequestExecutor.ARG_PARTITION, partition);
        RequestManager.addRequest(ctx, request);

        // One request is queued, so one is expected to be processed.
        assertEquals(1, RequestProcessor.processRequests(ctx, result));

        ctx.decache();
        List<BundleProfileRelation> rows = ctx.getObjects(BundleProfileRelation.class,
                new QueryOptions(Filter.eq("bundleId", role.getId())));
        // 4 rows: cn=admins and cn=ops from the role's own profile, plus read and write from the
        // parent's permission; the loop checks each row's kind and counts them.
        assertEquals(4, rows.size());
        int found = 0;
        for (BundleProfileRelation r : rows) {
            if ("cn=admins".equals(r.getValue())) {
                assertEquals("Admins", r.getDisplayValue());
                assertEquals(prefix + "hash", r.getHash());
                assertEquals("OK", r.getAppStatus());
                found++;
            } else if ("cn=ops".equals(r.getValue())) {
                assertEquals("ENT_NOTFOUND", r.getAppStatus());
                found++;
            } else {
                assertEquals("Permission", r.getType());
                assertEquals("table1", r.getAttribute());
                found++;
            }
        }
        assertEquals(4, found);

        // The partition's result is found by the partition name and holds its counters as strings.
        TaskResult partitionResult = ctx.getObjectById(TaskResult.class, result.getId()).getPartitionResult(prefix + "p1");
        assertEquals("1", partitionResult.getAttribute("totalRolesAnalyzed"));
        assertEquals("1", partitionResult.getAttribute("totalRolesSkipped"));
        assertEquals("4", partitionResult.getAttribute("totalBundleProfileRelations"));
    }

    @Test
    public void refreshTaskRunFromTheConsoleStoresTheRelationsOfRoles() throws Exception {
        ctx = BranoBexFactory.createContext("RoleEntitlementAssociationsTest");
        Application app = new Application();
        app.setName(prefix + "app");
        ctx.saveObject(app);
        Profile profile = new Profile();
        profile.setApplication(app);
        profile.setConstraints(Arrays.asList(Filter.in("memberOf", Arrays.asList("cn=admins", "cn=ops"))));
        Bundle role = new Bundle();
        role.setName(prefix + "role");
        role.setProfiles(Arrays.asList(profile));
        ctx.saveObject(role);
        ctx.commitTransaction();

        // The console imports seed.xml and runs the seeded refresh task in one session; the role's
        // two memberOf values are expected to give 2 rows. The console output is the failure
        // message.
        String text = ConsoleRunner.run("import seed.xml", "run \"Refresh Role-Entitlement Associations\"");
        ctx.decache();
        assertEquals(text, 2, ctx.countObjects(BundleProfileRelation.class,
                new QueryOptions(Filter.eq("bundleId", role.getId()))));
    }

    @Test
    public void requestWhoseRowsCannotBeSavedReportsTheFailure() throws Exception {
        ctx = BranoBexFactory.createContext("RoleEntitlementAssociationsTest");
        Application app = new Application();
        app.setName(prefix + "app");
        ctx.saveObject(app);
        Profile profile = new Profile();
        profile.setApplication(app);
        // Adds ",ou=unit" and the current length until the DN is over 450 characters; starting
        // from "cn=admins", which has 9 characters, the first addition is ",ou=unit9". The test
        // expects a row with this value to fail to save.
        StringBuilder dn = new StringBuilder("cn=admins");
        while (dn.length() <= 450) {
            dn.append(",ou=unit").append(dn.length());
        }
        profile.setConstraints(Arrays.asList(Filter.eq("memberOf", dn.toString())));
        Bundle role = new Bundle();
        role.setName(prefix + "role");
        role.setProfiles(Arrays.asList(profile));
        ctx.saveObject(role);
        RequestDefinition def = new RequestDefinition();
        def.setName(prefix + "def");
        def.setExecutor(RoleEntitlementAssociationsRequestExecutor.class.getName());
        ctx.saveObject(def);
        TaskResult result = new TaskResult();
        result.setName(prefix + "result");
        ctx.saveObject(result);
        ctx.commitTransaction();

        Partition partition = new Partition();
        partition.setName(prefix + "p1");
        partition.setAttribute(RoleEntitlementAssociationsRequestExecutor.ARG_ROLE_ID_LIST, Compressor.compress(role.getId()));
        Request request = new Request(def);
        request.setName(prefix + "p1");
        request.setTaskResult(result);
        request.setAttribute(RoleEntitlementAssociationsRequestExecutor.ARG_PARTITION, partition);
        RequestManager.addRequest(ctx, request);

        // The request still counts as processed even though its rows fail.
        assertEquals(1, RequestProcessor.processRequests(ctx, result));

        ctx.decache();
        assertEquals(0, ctx.countObjects(BundleProfileRelation.class, new QueryOptions(Filter.eq("bundleId", role.getId()))));
        TaskResult partitionResult = ctx.getObjectById(TaskResult.class, result.getId()).getPartitionResult(prefix + "p1");
        // The failure is expected as exactly one error message on the partition's result.
        assertEquals(1, partitionResult.getMessagesByType(Message.Type.Error).size());
    }
}

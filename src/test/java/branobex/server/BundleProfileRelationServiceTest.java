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
import branobex.tools.GeneralException;

/**
 * The BundleProfileRelation service turns a queued role change event into
 * the role's BundleProfileRelation rows (PostgreSQL).
 */
public class BundleProfileRelationServiceTest {

    private final String prefix = "bprs" + System.nanoTime() + "-";
    private BranoBexContext ctx;
    private BundleProfileRelationService service;

    @After
    public void release() throws GeneralException {
        if (service != null)
            service.terminate();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void changeEventBecomesRelationRows() throws Exception {
        ctx = BranoBexFactory.createContext("BundleProfileRelationServiceTest");
        Application app = new Application();
        app.setName(prefix + "app");
        ctx.saveObject(app);
        Profile profile = new Profile();
        profile.setApplication(app);
        profile.setConstraints(Arrays.asList(Filter.eq("memberOf", "cn=staff")));
        Bundle role = new Bundle();
        role.setName(prefix + "role");
        role.setProfiles(Arrays.asList(profile));
        ctx.saveObject(role);
        ServiceDefinition def = new ServiceDefinition();
        def.setName(prefix + "svc");
        def.setExecutor(BundleProfileRelationService.class.getName());
        def.put("cycleSeconds", 1);
        ctx.saveObject(def);
        ctx.saveObject(new BundleProfileRelationObject(role.getId(), 42, BundleProfileRelationObject.Type.TYPE_INSERT));
        ctx.commitTransaction();

        service = new BundleProfileRelationService();
        service.setDefinition(def);
        service.start();
        service.execute(ctx);

        QueryOptions byRole = new QueryOptions(Filter.eq("bundleId", role.getId()));
        List<BundleProfileRelation> rows = null;
        for (int i = 0; i < 100; i++) {
            ctx.decache();
            rows = ctx.getObjects(BundleProfileRelation.class, byRole);
            if (!rows.isEmpty())
                break;
            Thread.sleep(200);
        }
        assertEquals(1, rows.size());
        BundleProfileRelation row = rows.get(0);
        assertEquals("memberOf", row.getAttribute());
        assertEquals("cn=staff", row.getValue());
        assertEquals(Integer.valueOf(42), row.getHashCode());
        assertEquals(app.getId(), row.getApplicationId());
        assertTrue(ctx.getObjects(BundleProfileRelationObject.class,
                new QueryOptions(Filter.eq("modifiedId", role.getId()))).isEmpty());
    }
}

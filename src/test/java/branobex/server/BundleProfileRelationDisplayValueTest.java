/*
 * Saves a managed attribute and a relation row that share a hash, plus a ServiceDefinition that
 * runs BundleProfileRelationService on a one-second cycle. The row's display value starts as the
 * raw value. The test then starts the service, runs it once and polls until the row shows the
 * attribute's displayable name. The @After method stops the service's synchronizer thread and
 * waits for it before deleting the lock, the definition and the rows.
 */
package branobex.server;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BundleProfileRelation;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;

/**
 * The BundleProfileRelation service gives a relation row the displayable name of the managed
 * attribute with the same hash (PostgreSQL).
 */
public class BundleProfileRelationDisplayValueTest {

    private final String prefix = "bprd" + System.nanoTime() + "-";
    private BranoBexContext ctx;
    private BundleProfileRelationService service;
    private ServiceDefinition def;

    @After
    public void release() throws Exception {
        if (service != null) {
            // The thread is taken before terminate so it can be joined afterwards. The join waits
            // at most ten seconds.
            Thread synchronizer = service._synchronizer;
            service.terminate();
            synchronizer.join(10000);
        }
        // The service locks that name the definition are removed before the definition itself.
        ctx.removeObjects(ServiceLock.class, new QueryOptions(Filter.eq("serviceDefinition", def)));
        ctx.removeObject(def);
        ctx.removeObjects(BundleProfileRelation.class, new QueryOptions(Filter.eq("hash", prefix + "h")));
        ctx.removeObjects(ManagedAttribute.class, new QueryOptions(Filter.eq("hash", prefix + "h")));
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void relationTakesTheDisplayableNameOfItsManagedAttribute() throws Exception {
        ctx = BranoBexFactory.createContext("BundleProfileRelationDisplayValueTest");
        ManagedAttribute group = new ManagedAttribute();
        group.setValue("cn=" + prefix + "staff");
        group.setHash(prefix + "h");
        group.setDisplayableName("Staff " + prefix);
        ctx.saveObject(group);
        BundleProfileRelation relation = new BundleProfileRelation();
        relation.setBundleId(prefix + "role");
        relation.setType("Entitlement");
        relation.setValue(group.getValue());
        // The display value starts as the raw value, so any change to it has to come from the
        // service.
        relation.setDisplayValue(group.getValue());
        relation.setHash(prefix + "h");
        ctx.saveObject(relation);
        def = new ServiceDefinition();
        def.setName(prefix + "svc");
        def.setExecutor(BundleProfileRelationService.class.getName());
        def.put("cycleSeconds", 1);
        ctx.saveObject(def);
        ctx.commitTransaction();

        service = new BundleProfileRelationService();
        service.setDefinition(def);
        service.start();
        // The service is started and then run once on the test's context.
        service.execute(ctx);
        String displayValue = null;
        // The loop polls at most 100 times, 200 ms apart (about 20 seconds), and stops as soon as
        // the name appears. It decaches each time so the row is read from the store.
        for (int i = 0; i < 100 && !("Staff " + prefix).equals(displayValue); i++) {
            Thread.sleep(200);
            ctx.decache();
            displayValue = ctx.getObjectById(BundleProfileRelation.class, relation.getId()).getDisplayValue();
        }
        assertEquals("Staff " + prefix, displayValue);
    }
}

package branobex.server.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.ServiceDefinition;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.server.Importer;
import branobex.task.AbstractTaskExecutor;
import branobex.tools.GeneralException;

/**
 * Upgraders make their change when run from an import file or as a task (PostgreSQL).
 */
public class UpgraderTest {

    private final String prefix = "upt" + System.nanoTime() + "-";
    private static final String TASK = BundleProfileRelationUpgrader.class.getSimpleName();
    private BranoBexContext ctx;

    /** Saves a Configuration named by its "marker" argument. */
    public static class MarkerExecutor extends AbstractTaskExecutor {
        @Override
        public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                            Attributes<String, Object> args) throws Exception {
            Configuration marker = new Configuration();
            marker.setName(args.getString("marker"));
            context.saveObject(marker);
        }

        @Override
        public boolean terminate() {
            return false;
        }
    }

    @After
    public void release() throws GeneralException {
        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("UpgraderTest");
        ctx.removeObjects(TaskDefinition.class, new QueryOptions(Filter.eq("name", TASK)));
        ctx.removeObjects(TaskResult.class, new QueryOptions(Filter.like("name", TASK + " - ", Filter.MatchMode.START)));
        ctx.removeObjects(Configuration.class, new QueryOptions(Filter.eq("name", prefix + "marker")));
        ctx.removeObjects(Bundle.class, new QueryOptions(Filter.eq("name", prefix + "role")));
        Configuration config = ctx.getConfiguration();
        if (config != null) {
            config.remove("bundleProfileRelationsUpgraded");
            ctx.saveObject(config);
        }
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void baseUpgraderNamedInImportFileMakesItsChange() throws Exception {
        ctx = BranoBexFactory.createContext("UpgraderTest");
        if (ctx.getObjectByName(ServiceDefinition.class, "EmbeddedBroker") == null) {
            ServiceDefinition broker = new ServiceDefinition();
            broker.setName("EmbeddedBroker");
            ctx.saveObject(broker);
            ctx.commitTransaction();
        }

        new Importer(ctx).importXml("<branobex><ImportExecutor class=\""
                + EmbeddedBrokerServiceUpgrader.class.getName() + "\"/></branobex>");

        ctx.decache();
        assertNull(ctx.getObjectByName(ServiceDefinition.class, "EmbeddedBroker"));
    }

    @Test
    public void taskBasedUpgraderNamedInImportFileRunsItsTaskOnce() throws Exception {
        ctx = BranoBexFactory.createContext("UpgraderTest");
        new Importer(ctx).importXml("seed.xml");
        Bundle role = new Bundle();
        role.setName(prefix + "role");
        ctx.saveObject(role);
        TaskDefinition def = new TaskDefinition();
        def.setName(TASK);
        def.setExecutor(MarkerExecutor.class.getName());
        def.setArgument("marker", prefix + "marker");
        ctx.saveObject(def);
        ctx.commitTransaction();

        String xml = "<branobex><ImportExecutor class=\"" + BundleProfileRelationUpgrader.class.getName() + "\"/></branobex>";
        new Importer(ctx).importXml(xml);
        // the flag it sets keeps a second import from running the task again
        new Importer(ctx).importXml(xml);

        ctx.decache();
        assertEquals(1, ctx.countObjects(Configuration.class, new QueryOptions(Filter.eq("name", prefix + "marker"))));
        assertTrue(ctx.getConfiguration().getBoolean("bundleProfileRelationsUpgraded"));
    }
}

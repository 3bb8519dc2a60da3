package branobex.server.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.ServiceDefinition;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.server.ImportExecutor;
import branobex.server.Importer;
import branobex.task.AbstractTaskExecutor;
import branobex.tools.GeneralException;

/**
 * Upgraders make their change when run from an import file or as a task (PostgreSQL).
 */
public class UpgraderTest {

    private final String prefix = "upt" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    /** Runs the TaskDefinition "SampleTaskUpgrader". */
    public static class SampleTaskUpgrader extends TaskBasedUpgrader {
    }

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
    public void taskBasedUpgraderRunsTheTaskNamedAfterIt() throws Exception {
        ctx = BranoBexFactory.createContext("UpgraderTest");
        TaskDefinition def = ctx.getObjectByName(TaskDefinition.class, "SampleTaskUpgrader");
        if (def == null) {
            def = new TaskDefinition();
            def.setName("SampleTaskUpgrader");
        }
        def.setExecutor(MarkerExecutor.class.getName());
        def.setArgument("marker", prefix + "marker");
        ctx.saveObject(def);
        ctx.commitTransaction();

        new SampleTaskUpgrader().execute(new ImportExecutor.Context(ctx));

        ctx.decache();
        Configuration marker = ctx.getObjectByName(Configuration.class, prefix + "marker");
        assertNotNull(marker);
        assertEquals(prefix + "marker", marker.getName());
    }
}

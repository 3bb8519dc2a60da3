package branobex.dataextract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.Publisher;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.integration.publishers.PublisherConfiguration;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.InterceptedDelete;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.YAMLConfig;
import branobex.server.Importer;
import branobex.server.TaskManager;
import branobex.tools.JsonHelper;

/**
 * The Data Extract task queues its requests, which select, transform and publish the
 * configured objects (PostgreSQL).
 */
public class DataExtractTaskTest {

    private final String prefix = "dett" + System.nanoTime() + "-";
    private BranoBexContext ctx;
    private Object tasksEnabled;
    private TaskResult result;

    /** Keeps what it is given to publish. */
    public static class RecordingPublisher extends Publisher {
        static final List<String> PUBLISHED = Collections.synchronizedList(new ArrayList<>());
        public void initialize(PublisherConfiguration configuration, BranoBexContext context) { }
        public void publish(String message, BranoBexContext context) { PUBLISHED.add(message); }
        public List<String> getTags() { return Collections.emptyList(); }
        public void close() { }
    }

    @After
    public void release() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("DataExtractTaskTest");
        Configuration deConfig = ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");
        deConfig.remove("dataExtractTasksEnabled");
        if (tasksEnabled != null)
            deConfig.put("dataExtractTasksEnabled", tasksEnabled);
        ctx.saveObject(deConfig);
        Configuration pubConfig = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
        pubConfig.remove(prefix + "rec");
        ctx.saveObject(pubConfig);
        QueryOptions ours = new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START));
        ctx.removeObjects(YAMLConfig.class, ours);
        ctx.removeObjects(Identity.class, ours);
        ctx.removeObjects(InterceptedDelete.class, ours);
        if (result != null) {
            ctx.removeObjects(Request.class, new QueryOptions(Filter.eq("taskResult.id", result.getId())));
            ctx.removeObjects(TaskResult.class, new QueryOptions(Filter.eq("id", result.getId())));
        }
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    /** Runs the Data Extract task on the identities named with the prefix to a recording publisher. */
    private void runDataExtract(ExtractTypeConfig.DeleteTransformFormat interceptDelete) throws Exception {
        ctx = BranoBexFactory.createContext("DataExtractTaskTest");
        new Importer(ctx).importXml("seed.xml");
        Configuration deConfig = ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");
        tasksEnabled = deConfig.get("dataExtractTasksEnabled");
        deConfig.put("dataExtractTasksEnabled", true);
        Configuration pubConfig = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
        Map<String, Object> recorder = new HashMap<>();
        recorder.put("className", RecordingPublisher.class.getName());
        pubConfig.put(prefix + "rec", recorder);
        ctx.saveObject(deConfig);
        ctx.saveObject(pubConfig);

        ConfigurationUtil util = ConfigurationUtil.getInstance();
        YAMLConfig transform = util.generateTransformConfig(Arrays.asList(Identity.class), Collections.emptyList());
        transform.setName(prefix + "transform");
        YAMLConfig extract = util.generateExtractConfig(prefix + "extract", prefix + "transform",
                Arrays.asList(Identity.class), Collections.emptyList(), interceptDelete);
        extract.setYamlText(extract.getYamlText().replace("filterString: null",
                "filterString: 'name.startsWith(\"" + prefix + "\")'"));
        ctx.saveObject(transform);
        ctx.saveObject(extract);
        ctx.commitTransaction();
        RecordingPublisher.PUBLISHED.clear();

        Attributes<String, Object> args = new Attributes<>();
        args.put("configuration", prefix + "extract");
        args.put("publisher", prefix + "rec");
        result = new TaskManager(ctx).runSync("Data Extract", args);
    }

    @Test
    public void dataExtractTaskPublishesSelectedObjects() throws Exception {
        BranoBexContext setup = BranoBexFactory.createContext("DataExtractTaskTest");
        Identity identity = new Identity();
        identity.setName(prefix + "carol");
        setup.saveObject(identity);
        setup.commitTransaction();
        BranoBexFactory.releaseContext(setup);

        runDataExtract(ExtractTypeConfig.DeleteTransformFormat.none);

        assertEquals(result.toString(), 1, RecordingPublisher.PUBLISHED.size());
        assertTrue(RecordingPublisher.PUBLISHED.get(0), RecordingPublisher.PUBLISHED.get(0).contains(prefix + "carol"));
    }

    @Test
    public void interceptedDeleteIsPublishedAndRemoved() throws Exception {
        BranoBexContext setup = BranoBexFactory.createContext("DataExtractTaskTest");
        InterceptedDelete deleted = new InterceptedDelete();
        deleted.setName(prefix + "gone");
        deleted.setObjectDeletedDate(new Date(1000));
        deleted.setExtractedObjectJson("{\"operation\":\"delete\",\"eventImage\":{\"imageType\":\"Identity\","
                + "\"imageFields\":{\"name\":\"" + prefix + "gone\"}}}");
        setup.saveObject(deleted);
        setup.commitTransaction();
        BranoBexFactory.releaseContext(setup);

        runDataExtract(ExtractTypeConfig.DeleteTransformFormat.brief);

        assertEquals(result.toString(), 1, RecordingPublisher.PUBLISHED.size());
        JsonNode json = JsonHelper.getJsonNode(RecordingPublisher.PUBLISHED.get(0));
        assertEquals(prefix + "gone", json.at("/eventImage/imageFields/name").asText());
        assertEquals(1000, json.get("deletedDate").asLong());
        assertNull(ctx.getObjectById(InterceptedDelete.class, deleted.getId()));
    }
}

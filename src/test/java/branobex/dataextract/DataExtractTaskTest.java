/*
 * Runs the Data Extract task against prefixed identities and roles, and checks what a recording
 * publisher receives over several runs. The cases are a first publish, an incremental run sending
 * only changed objects, a published delete, re-imports that publish nothing unless something
 * changed, and a refused message sent by a later run. configure turns the task flag on and
 * registers the recording publisher under a prefixed key. It also stores a generated transform and
 * an extract filtered to the prefix. runDataExtract runs the task with a prefixed named timestamp
 * shared by the runs of one test. release restores the flag, drops the publisher entry and removes
 * every prefixed object and each recorded TaskResult with its Requests.
 */
package branobex.dataextract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.InterceptedDelete;
import branobex.object.NamedTimestamp;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.object.YAMLConfig;
import branobex.server.ConsoleRunner;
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
    /**
     * The dataExtractTasksEnabled value before configure changed it; null means the key was
     * absent, so release leaves it removed.
     */
    private Object tasksEnabled;
    /**
     * Every TaskResult from runDataExtract, so release can delete each one and the Requests
     * pointing at it; its text also serves as a failure message.
     */
    private final List<TaskResult> results = new ArrayList<>();

    /** Keeps what it is given to publish; fails a message holding FAIL_ON. */
    public static class RecordingPublisher extends Publisher {
        /**
         * Static, so the test reads messages published by whatever instance is built from the
         * configured class name; the list is synchronized for access from more than one thread.
         */
        static final List<String> PUBLISHED = Collections.synchronizedList(new ArrayList<>());
        /**
         * Substring that makes publish throw; null turns failure off. release resets it so one
         * test's setting cannot reach the next.
         */
        static volatile String FAIL_ON;
        public void initialize(PublisherConfiguration configuration, BranoBexContext context) { }
        public void publish(String message, BranoBexContext context) throws Exception {
            // The check comes before the add, so a refused message is never recorded.
            if (FAIL_ON != null && message.contains(FAIL_ON))
                throw new Exception("refused " + FAIL_ON);
            PUBLISHED.add(message);
        }
        public List<String> getTags() { return Collections.emptyList(); }
        public void close() { }
    }

    @After
    public void release() throws Exception {
        RecordingPublisher.FAIL_ON = null;
        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("DataExtractTaskTest");
        Configuration deConfig = ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");
        // The key is removed first and put back only if it held a value before, so a store that
        // started without the key ends without it.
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
        ctx.removeObjects(Bundle.class, ours);
        ctx.removeObjects(Application.class, ours);
        ctx.removeObjects(InterceptedDelete.class, ours);
        ctx.removeObjects(NamedTimestamp.class, ours);
        // Requests are removed by their taskResult.id before the TaskResult itself.
        for (TaskResult result : results) {
            ctx.removeObjects(Request.class, new QueryOptions(Filter.eq("taskResult.id", result.getId())));
            ctx.removeObjects(TaskResult.class, new QueryOptions(Filter.eq("id", result.getId())));
        }
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    /** Saves identities named with the prefix. */
    private void saveIdentities(String... names) throws Exception {
        // Uses a context of its own and commits it, so the identities are stored before configure
        // opens the test's context.
        BranoBexContext setup = BranoBexFactory.createContext("DataExtractTaskTest");
        for (String name : names) {
            Identity identity = new Identity();
            identity.setName(prefix + name);
            setup.saveObject(identity);
        }
        setup.commitTransaction();
        BranoBexFactory.releaseContext(setup);
    }

    /**
     * Enables the task and stores a recording publisher and the extract of the identities and
     * roles named with the prefix.
     */
    private void configure(ExtractTypeConfig.DeleteTransformFormat interceptDelete) throws Exception {
        ctx = BranoBexFactory.createContext("DataExtractTaskTest");
        // The seed import comes first; the configurations read next and the Data Extract task run
        // later come from it.
        new Importer(ctx).importXml("seed.xml");
        Configuration deConfig = ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");
        tasksEnabled = deConfig.get("dataExtractTasksEnabled");
        deConfig.put("dataExtractTasksEnabled", true);
        Configuration pubConfig = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
        // A publisher entry is a map whose className names the class to use, here
        // RecordingPublisher.
        Map<String, Object> recorder = new HashMap<>();
        recorder.put("className", RecordingPublisher.class.getName());
        pubConfig.put(prefix + "rec", recorder);
        ctx.saveObject(deConfig);
        ctx.saveObject(pubConfig);

        ConfigurationUtil util = ConfigurationUtil.getInstance();
        // Transform and extract both cover Identity and Bundle, so roles as well as identities get
        // published.
        YAMLConfig transform = util.generateTransformConfig(Arrays.asList(Identity.class, Bundle.class),
                Collections.emptyList());
        transform.setName(prefix + "transform");
        YAMLConfig extract = util.generateExtractConfig(prefix + "extract", prefix + "transform",
                Arrays.asList(Identity.class, Bundle.class), Collections.emptyList(), interceptDelete);
        // The generated extract has filterString: null; replacing it with e.g.
        // name.startsWith("dett123-") limits selection to this test's objects.
        extract.setYamlText(extract.getYamlText().replace("filterString: null",
                "filterString: 'name.startsWith(\"" + prefix + "\")'"));
        ctx.saveObject(transform);
        ctx.saveObject(extract);
        ctx.commitTransaction();
    }

    /**
     * Runs the Data Extract task with the seed's arguments, on the configured extract, to the
     * recording publisher, with a named timestamp of its own; returns what it published.
     */
    private List<String> runDataExtract() throws Exception {
        // Cleared first, so the returned copy holds only this run's messages.
        RecordingPublisher.PUBLISHED.clear();
        Attributes<String, Object> args = new Attributes<>();
        args.put("configuration", prefix + "extract");
        args.put("publisher", prefix + "rec");
        // Every run in one test uses the same named timestamp, which the incremental tests rely
        // on: a later run publishes only what changed since the last.
        args.put("namedTimestamp", prefix + "ts");
        TaskResult result = new TaskManager(ctx).runSync("Data Extract", args);
        results.add(result);
        // A copy, so the next clear does not empty the list the test is holding.
        return new ArrayList<>(RecordingPublisher.PUBLISHED);
    }

    @Test
    public void dataExtractTaskPublishesSelectedObjects() throws Exception {
        saveIdentities("carol");
        configure(ExtractTypeConfig.DeleteTransformFormat.none);

        List<String> published = runDataExtract();

        // Only carol matches the prefix filter, so exactly one message is expected.
        assertEquals(results.toString(), 1, published.size());
        assertTrue(published.get(0), published.get(0).contains(prefix + "carol"));
    }

    @Test
    public void deletedIdentityIsPublishedOnTheNextRunAndRemoved() throws Exception {
        saveIdentities("gone");
        configure(ExtractTypeConfig.DeleteTransformFormat.full);
        // The first run publishes the one identity while it still exists.
        assertEquals(1, runDataExtract().size());

        ctx.removeObject(ctx.getObjectByName(Identity.class, prefix + "gone"));
        ctx.commitTransaction();
        // With the full delete format, the removal made above is expected to come out as one
        // message on the next run.
        List<String> published = runDataExtract();

        assertEquals(published.toString(), 1, published.size());
        JsonNode json = JsonHelper.getJsonNode(published.get(0));
        // The delete message carries operation delete, the old name under eventImage.imageFields,
        // a positive deletedDate and no password field.
        assertEquals("delete", json.get("operation").asText());
        assertEquals(prefix + "gone", json.at("/eventImage/imageFields/name").asText());
        assertTrue(json.toString(), json.get("deletedDate").asLong() > 0);
        assertFalse(published.get(0), published.get(0).contains("password"));
        // After publishing, no InterceptedDelete with that name is left.
        assertEquals(0, ctx.countObjects(InterceptedDelete.class,
                new QueryOptions(Filter.eq("name", prefix + "gone"))));
    }

    @Test
    public void changedIdentityIsPublishedByTheNextIncrementalRun() throws Exception {
        saveIdentities("carol", "dave");
        configure(ExtractTypeConfig.DeleteTransformFormat.none);
        // Both identities go out on the first run.
        assertEquals(2, runDataExtract().size());

        Identity carol = ctx.getObjectByName(Identity.class, prefix + "carol");
        carol.setEmail("carol@example.com");
        ctx.saveObject(carol);
        ctx.commitTransaction();
        // Only carol changed since the last run, so only her message with the new email is
        // expected.
        List<String> published = runDataExtract();

        assertEquals(published.toString(), 1, published.size());
        assertTrue(published.get(0), published.get(0).contains("carol@example.com"));
    }

    /**
     * Imports the XML with the console's import, whose context leaves the thread with none
     * current, then opens the test's context again.
     */
    private void importWithConsole(String xml) throws Exception {
        File file = File.createTempFile("identities", ".xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        // The XML holds four objects (application, role, ann, bob), so the console must report
        // Imported 4 objects.
        assertTrue(ConsoleRunner.run("import " + file).contains("Imported 4 objects"));
        file.delete();
        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("DataExtractTaskTest");
    }

    /** A role with a profile on an application and an identity holding it count only their own changes. */
    @Test
    public void identityImportedAgainIsPublishedOnlyWhenChanged() throws Exception {
        configure(ExtractTypeConfig.DeleteTransformFormat.none);
        String xml = "<branobex><Application name='" + prefix + "app'/><Bundle name='" + prefix + "role'"
                + " description='clerk'><Profiles><Profile><Application><Reference class='branobex.object.Application'"
                + " name='" + prefix + "app'/></Application></Profile></Profiles></Bundle>"
                + "<Identity name='" + prefix + "ann' email='ann@example.com'><AssignedRoles><Reference"
                + " class='branobex.object.Bundle' name='" + prefix + "role'/></AssignedRoles></Identity>"
                + "<Identity name='" + prefix + "bob' email='bob@example.com'/></branobex>";
        importWithConsole(xml);
        // Three messages: the role and the two identities; the application is not among the
        // extracted classes Identity and Bundle.
        assertEquals(3, runDataExtract().size());

        importWithConsole(xml);
        // Re-importing identical XML changes nothing, so nothing is published.
        assertEquals(0, runDataExtract().size());

        // Only bob's email changes, so only bob is expected.
        importWithConsole(xml.replace("bob@example.com", "bob@example.org"));
        List<String> published = runDataExtract();

        assertEquals(published.toString(), 1, published.size());
        assertTrue(published.get(0), published.get(0).contains("bob@example.org"));

        // Only the role's description changes; one message, the role's, is expected, and not one
        // for ann, who holds the role.
        importWithConsole(xml.replace("bob@example.com", "bob@example.org").replace("'clerk'", "'payroll clerk'"));
        published = runDataExtract();

        assertEquals(published.toString(), 1, published.size());
        assertTrue(published.get(0), published.get(0).contains("payroll clerk"));
    }

    @Test
    public void failedPublishIsKeptAndPublishedByALaterRun() throws Exception {
        // Twenty identities ok0 to ok19 plus one named bad, whose message the publisher will
        // refuse.
        String[] names = new String[21];
        for (int i = 0; i < 20; i++)
            names[i] = "ok" + i;
        names[20] = "bad";
        saveIdentities(names);
        configure(ExtractTypeConfig.DeleteTransformFormat.none);
        RecordingPublisher.FAIL_ON = prefix + "bad";
        // one failure in 21 stays under the seed's maxFailuresPercent: the run goes on
        assertEquals(20, runDataExtract().size());

        RecordingPublisher.FAIL_ON = null;
        // With failures off, the next run sends only the message refused before; the other twenty
        // are unchanged.
        List<String> published = runDataExtract();

        assertEquals(published.toString(), 1, published.size());
        assertTrue(published.get(0), published.get(0).contains(prefix + "bad"));
    }
}

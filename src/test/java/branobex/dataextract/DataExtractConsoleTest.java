/*
 * Drives the console's import, dataextract and publishers commands through ConsoleRunner against
 * the live store, and checks their text output and side effects. Every object a test makes is
 * named with a per-instance prefix, so release can find and remove them with a name-starts-with
 * filter. The extended-identity test adds a prefixed attribute to the Identity ObjectConfig,
 * imports XML, then generates, edits and runs a transform YAMLConfig. release undoes the config
 * change, deleting the whole config only when the test created it. The publishers test watches the
 * branobex.publisher JDK logger to see what the log publisher wrote.
 */
package branobex.dataextract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.conversion.ExtendedIdentityAttributes;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.QueryOptions;
import branobex.object.YAMLConfig;
import branobex.server.ConsoleRunner;

/**
 * The dataextract and publishers console commands, typed into the console (PostgreSQL).
 */
public class DataExtractConsoleTest {

    /**
     * System.nanoTime makes the prefix differ between test instances and runs, so the cleanup
     * filters match only this test's objects, e.g. dect123-bob.
     */
    private final String prefix = "dect" + System.nanoTime() + "-";
    private BranoBexContext ctx;
    /**
     * True only when the extended-identity test found no Identity ObjectConfig and made one;
     * release then deletes the config rather than trimming its attributes.
     */
    private boolean createdConfig;

    @After
    public void release() throws Exception {
        // The test's context is released and a fresh one opened, so cleanup runs in its own
        // transaction and commits on its own.
        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
        QueryOptions ours = new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START));
        // Removes only objects whose names start with the prefix, e.g. dect123-bob, dect123-boss
        // and dect123-transform.
        ctx.removeObjects(Identity.class, ours);
        ctx.removeObjects(YAMLConfig.class, ours);
        ObjectConfig config = ctx.getObjectByName(ObjectConfig.class, "Identity");
        if (createdConfig) {
            ctx.removeObject(config);
        } else if (config != null) {
            // Only the prefixed attribute the test added is stripped; any attributes the config
            // had before stay.
            config.getObjectAttributes().removeIf(a -> a.getName().startsWith(prefix));
            ctx.saveObject(config);
        }
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    /**
     * An Identity imported with an extended attribute and an extended identity keeps them
     * in a fresh context, and its extract shows the referenced identity.
     */
    @Test
    public void extendedIdentityIsStoredAndExtracted() throws Exception {
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
        ObjectConfig config = ctx.getObjectByName(ObjectConfig.class, "Identity");
        // Remembered so release knows whether to delete the config or just drop the added
        // attribute.
        createdConfig = (config == null);
        if (createdConfig) {
            config = new ObjectConfig();
            config.setName("Identity");
        }
        ObjectAttribute manager = new ObjectAttribute();
        manager.setName(prefix + "manager");
        // Extended slot 1 with the identity flag set, which is what the import's ExtendedIdentity1
        // element and bob.getExtendedIdentity(1) address.
        manager.setExtendedNumber(1);
        manager.setIdentity(true);
        List<ObjectAttribute> attributes = new ArrayList<>();
        // A newly made config may have no attribute list, so existing attributes are copied only
        // when present, then the new one is appended.
        if (config.getObjectAttributes() != null)
            attributes.addAll(config.getObjectAttributes());
        attributes.add(manager);
        config.setObjectAttributes(attributes);
        ctx.saveObject(config);
        // Committed before the console runs, so the import and the transform see the new
        // attribute.
        ctx.commitTransaction();
        File xml = File.createTempFile(prefix, ".xml");
        xml.deleteOnExit();
        // Two identities: boss, and bob with extended1 'Sales' and an ExtendedIdentity1 that
        // refers to boss by class and name.
        Files.write(xml.toPath(), ("<branobex><Identity name='" + prefix + "boss'/>"
                + "<Identity name='" + prefix + "bob' extended1='Sales'><ExtendedIdentity1>"
                + "<Reference class='branobex.object.Identity' name='" + prefix + "boss'/>"
                + "</ExtendedIdentity1></Identity></branobex>").getBytes(StandardCharsets.UTF_8));
        // One console session runs both commands: the import, then a transform for Identity
        // written as a YAMLConfig named with the prefix.
        ConsoleRunner.run("import " + xml.getPath(), "dataextract generatetransform --classes Identity --write " + prefix + "transform");

        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
        Identity bob = ctx.getObjectByName(Identity.class, prefix + "bob");
        assertEquals("Sales", bob.getExtended1());
        assertEquals(prefix + "boss", bob.getExtendedIdentity(1).getName());

        YAMLConfig transform = ctx.getObjectByName(YAMLConfig.class, prefix + "transform");
        // The generated transform has an empty objectTransformers list; this swaps in one
        // ExtendedIdentityAttributes transformer whose saveAs argument sets the output key
        // extendedIdentities.
        transform.setYamlText(transform.getYamlText().replace("objectTransformers: []", "objectTransformers:\n"
                + "    - transformer: \"" + ExtendedIdentityAttributes.class.getName() + "\"\n"
                + "      transformerArgs:\n        saveAs: \"extendedIdentities\""));
        ctx.saveObject(transform);
        ctx.commitTransaction();
        // Whitespace is stripped from the output, so the checks can match compact JSON whatever
        // the formatting.
        String image = ConsoleRunner.run("dataextract transform --type Identity --name_or_id " + prefix + "bob --config "
                + prefix + "transform").replaceAll("\\s", "");
        assertTrue(image, image.contains("\"extended1\":\"Sales\""));
        // extendedIdentities is expected to be keyed by the prefixed attribute name, e.g.
        // dect123-manager, with an object that holds boss's name.
        assertTrue(image, image.contains("\"extendedIdentities\":{\"" + prefix + "manager\":{"));
        assertTrue(image, image.contains("\"name\":\"" + prefix + "boss\""));
    }

    @Test
    public void publishersListAndPublishThroughTheConsole() throws Exception {
        String message = prefix + "hello";
        List<String> logged = new ArrayList<>();
        // The handler records each record's level and message, e.g. INFO dect123-hello, so the
        // last assertion can compare the exact list.
        Logger jul = Logger.getLogger("branobex.publisher");
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.add(r.getLevel() + " " + r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        jul.addHandler(handler);
        String text;
        try {
            // The seed import comes first in the same session, so that session's publishers li and
            // publish have LogPublisher to work with.
            text = ConsoleRunner.run("import seed.xml", "publishers li",
                    "publishers publish --publisherName LogPublisher --message " + message);
        } finally {
            // Removed in finally, so the handler does not stay on the shared logger if the console
            // run throws.
            jul.removeHandler(handler);
        }
        assertTrue(text, text.contains("LogPublisher") && text.contains("TestLogPublisher"));
        // the seed's LogPublisher logs at info to branobex.publisher, through commons-logging to the JDK's logging
        assertEquals(Arrays.asList("INFO " + message), logged);
    }
}

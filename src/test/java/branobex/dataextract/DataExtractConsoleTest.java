package branobex.dataextract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.conversion.ExtendedIdentityAttributes;
import branobex.object.Configuration;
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

    private final String prefix = "dect" + System.nanoTime() + "-";
    private BranoBexContext ctx;
    private boolean createdConfig;

    @After
    public void release() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
        QueryOptions ours = new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START));
        ctx.removeObjects(Identity.class, ours);
        ctx.removeObjects(YAMLConfig.class, ours);
        Configuration pubConfig = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
        if (pubConfig != null && pubConfig.remove(prefix + "rec") != null)
            ctx.saveObject(pubConfig);
        ObjectConfig config = ctx.getObjectByName(ObjectConfig.class, "Identity");
        if (createdConfig) {
            ctx.removeObject(config);
        } else if (config != null) {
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
        Configuration pubConfig = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
        if (pubConfig != null && pubConfig.remove(prefix + "rec") != null)
            ctx.saveObject(pubConfig);
        ObjectConfig config = ctx.getObjectByName(ObjectConfig.class, "Identity");
        createdConfig = (config == null);
        if (createdConfig) {
            config = new ObjectConfig();
            config.setName("Identity");
        }
        ObjectAttribute manager = new ObjectAttribute();
        manager.setName(prefix + "manager");
        manager.setExtendedNumber(1);
        manager.setIdentity(true);
        List<ObjectAttribute> attributes = new ArrayList<>();
        if (config.getObjectAttributes() != null)
            attributes.addAll(config.getObjectAttributes());
        attributes.add(manager);
        config.setObjectAttributes(attributes);
        ctx.saveObject(config);
        ctx.commitTransaction();
        File xml = File.createTempFile(prefix, ".xml");
        xml.deleteOnExit();
        Files.write(xml.toPath(), ("<branobex><Identity name='" + prefix + "boss'/>"
                + "<Identity name='" + prefix + "bob' extended1='Sales'><ExtendedIdentity1>"
                + "<Reference class='branobex.object.Identity' name='" + prefix + "boss'/>"
                + "</ExtendedIdentity1></Identity></branobex>").getBytes(StandardCharsets.UTF_8));
        ConsoleRunner.run("import " + xml.getPath(), "dataextract generatetransform --classes Identity --write " + prefix + "transform");

        BranoBexFactory.releaseContext(ctx);
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
        Identity bob = ctx.getObjectByName(Identity.class, prefix + "bob");
        assertEquals("Sales", bob.getExtended1());
        assertEquals(prefix + "boss", bob.getExtendedIdentity(1).getName());

        YAMLConfig transform = ctx.getObjectByName(YAMLConfig.class, prefix + "transform");
        transform.setYamlText(transform.getYamlText().replace("objectTransformers: []", "objectTransformers:\n"
                + "    - transformer: \"" + ExtendedIdentityAttributes.class.getName() + "\"\n"
                + "      transformerArgs:\n        saveAs: \"extendedIdentities\""));
        ctx.saveObject(transform);
        ctx.commitTransaction();
        String image = ConsoleRunner.run("dataextract transform --type Identity --name_or_id " + prefix + "bob --config "
                + prefix + "transform").replaceAll("\\s", "");
        assertTrue(image, image.contains("\"extended1\":\"Sales\""));
        assertTrue(image, image.contains("\"extendedIdentities\":{\"" + prefix + "manager\":{"));
        assertTrue(image, image.contains("\"name\":\"" + prefix + "boss\""));
    }

    @Test
    public void publishersListAndPublish() throws Exception {
        ConsoleRunner.run("import seed.xml");
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
        Configuration pubConfig = ctx.getObjectByName(Configuration.class, "PublishersConfiguration");
        pubConfig.put(prefix + "rec", Collections.singletonMap("className", DataExtractTaskTest.RecordingPublisher.class.getName()));
        ctx.saveObject(pubConfig);
        ctx.commitTransaction();
        DataExtractTaskTest.RecordingPublisher.PUBLISHED.clear();

        String list = ConsoleRunner.run("publishers list", "publishers publish --publisherName " + prefix + "rec --message hi");
        assertTrue(list, list.contains("LogPublisher") && list.contains(prefix + "rec"));
        assertEquals(Arrays.asList("hi"), DataExtractTaskTest.RecordingPublisher.PUBLISHED);
    }
}

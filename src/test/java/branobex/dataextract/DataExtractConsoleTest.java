package branobex.dataextract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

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
import branobex.server.BranoBexConsole;
import branobex.server.ConsoleRunner;
import branobex.server.DataExtractConsoleExtension;
import branobex.server.Importer;
import branobex.server.PublisherConsoleExtension;

/**
 * The dataextract and publishers console commands (PostgreSQL).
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

    private String run(BranoBexConsole.ConsoleCommandExtension extension, String... args) throws Exception {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        extension.execute(new ArrayList<>(Arrays.asList(args)), null, out);
        out.flush();
        return text.toString();
    }

    @Test
    public void generateTransformThenTransformPrintsImage() throws Exception {
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
        Identity identity = new Identity();
        identity.setName(prefix + "bob");
        identity.setEmail("bob@example.com");
        ctx.saveObject(identity);
        ctx.commitTransaction();

        DataExtractConsoleExtension dataextract = new DataExtractConsoleExtension(new BranoBexConsole());
        run(dataextract, "generatetransform", "--classes", "Identity", "--write", prefix + "transform");
        String image = run(dataextract, "transform", "--type", "Identity", "--name_or_id", prefix + "bob",
                "--config", prefix + "transform").replaceAll("\\s", "");
        assertTrue(image, image.contains("\"email\":\"bob@example.com\""));
        assertTrue(image, image.contains("\"name\":\"" + prefix + "bob\""));
    }

    /**
     * An Identity imported with an extended attribute and an extended identity keeps them
     * in a fresh context, and its extract shows the referenced identity.
     */
    @Test
    public void extendedIdentityIsStoredAndExtracted() throws Exception {
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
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
        ctx = BranoBexFactory.createContext("DataExtractConsoleTest");
        new Importer(ctx).importXml("seed.xml");
        PublisherConsoleExtension publishers = new PublisherConsoleExtension(new BranoBexConsole());
        String list = run(publishers, "list");
        assertTrue(list, list.contains("LogPublisher") && list.contains("TestLogPublisher"));
        String published = run(publishers, "publish", "--publisherName", "LogPublisher", "--message", "hi");
        assertTrue(published, !published.contains("ERROR"));
    }
}

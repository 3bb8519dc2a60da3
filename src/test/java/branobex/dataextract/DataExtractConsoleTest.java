package branobex.dataextract;

import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.server.BranoBexConsole;
import branobex.server.DataExtractConsoleExtension;
import branobex.server.Importer;
import branobex.server.PublisherConsoleExtension;

/**
 * The dataextract and publishers console commands (PostgreSQL).
 */
public class DataExtractConsoleTest {

    private final String prefix = "dect" + System.nanoTime() + "-";
    private BranoBexContext ctx;

    @After
    public void release() throws Exception {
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

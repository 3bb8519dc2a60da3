package branobex.dataextract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Identity;
import branobex.server.BranoBexConsole;
import branobex.server.DataExtractConsoleExtension;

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
    public void publishersListAndPublishThroughTheConsole() throws Exception {
        String message = prefix + "hello";
        List<String> logged = new ArrayList<>();
        Logger jul = Logger.getLogger("branobex.publisher");
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.add(r.getLevel() + " " + r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        jul.addHandler(handler);
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(("import seed.xml\npublishers li\n"
                + "publishers publish --publisherName LogPublisher --message " + message + "\n").getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(output, true, "UTF-8"));
            BranoBexConsole.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
            jul.removeHandler(handler);
        }
        String text = output.toString("UTF-8");
        assertTrue(text, text.contains("LogPublisher") && text.contains("TestLogPublisher"));
        // the seed's LogPublisher logs at info to branobex.publisher, through commons-logging to the JDK's logging
        assertEquals(Arrays.asList("INFO " + message), logged);
    }
}

package branobex.server;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.junit.Test;

public class BranoBexConsoleTest {

    @Test
    public void typedHelpListsCommandsAndUnknownCommandIsRejected() throws Exception {
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("help\nfrobnicate now\nquit\nhelp\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(output, true, "UTF-8"));
            BranoBexConsole.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        String text = output.toString("UTF-8");
        for (String command : new String[] {"help", "quit", "import", "run", "dataextract", "publishers", "teams"}) {
            assertTrue(command + " missing from help:\n" + text,
                Pattern.compile("(?m)^(> )?" + command + " +\\S").matcher(text).find());
        }
        assertTrue(text, text.contains("Unknown command 'frobnicate'"));
        // quit ends the console: the help typed after it is not run
        assertTrue(text, text.indexOf("list the commands") == text.lastIndexOf("list the commands"));
    }

    @Test
    public void abbreviatedSubcommandOfAnExtensionRuns() throws Exception {
        String text = ConsoleRunner.run("import seed.xml", "dataextract listP", "dataextract gen");
        assertTrue(text, text.contains("LogPublisher") && text.contains("TestLogPublisher"));
        assertTrue(text, text.contains("'gen' is ambiguous") && text.contains("generateextract")
                && text.contains("generatetransform"));
    }
}

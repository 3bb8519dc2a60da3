package branobex.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;

import branobex.tools.Console;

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
    public void subcommandsMatchByUniquePrefix() {
        Console.ConsoleCommandExtension extension = new Console.ConsoleCommandExtension() {
            public String getCommandName() { return "x"; }
            public String getHelp() { return ""; }
            public String[] getSubcommands() { return new String[] {"list", "listPublishers", "publish", "help"}; }
            public void execute(List<String> args, Console.FormattingOptions opts, PrintWriter out) { }
        };
        assertArrayEquals(new String[] {"publish"}, extension.getMatchingSubcommands("pub"));
        assertArrayEquals(new String[] {"list", "listPublishers"}, extension.getMatchingSubcommands("li"));
        assertArrayEquals(new String[0], extension.getMatchingSubcommands("zz"));
    }
}

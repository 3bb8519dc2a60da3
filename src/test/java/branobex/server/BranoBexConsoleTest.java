package branobex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ManagedAttribute;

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

    @Test
    public void missingCommandFileIsAnswered() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(output, true, "UTF-8"));
            BranoBexConsole.main(new String[] {"no-such-commands.txt"});
        } finally {
            System.setOut(stdout);
        }
        assertTrue(output.toString("UTF-8").contains("No command file no-such-commands.txt"));
    }

    @Test
    public void importedEntitlementGetsItsHash() throws Exception {
        String name = "hash" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("BranoBexConsoleTest");
        java.io.File file = java.io.File.createTempFile("entitlement", ".xml");
        try {
            Application app = new Application();
            app.setName(name);
            ctx.saveObject(app);
            ctx.commitTransaction();
            ManagedAttribute group = new ManagedAttribute();
            group.setName(name);
            group.setApplication(app);
            group.setAttribute("memberOf");
            group.setValue("cn=" + name);
            java.nio.file.Files.writeString(file.toPath(), "<branobex>" + group.toXml() + "</branobex>");

            ConsoleRunner.run("import " + file.getPath());
            ctx.decache();
            ManagedAttribute imported = ctx.getObjectByName(ManagedAttribute.class, name);
            assertEquals(group.computeHash(), imported.getHash());
            assertEquals(40, imported.getHash().length());
            ctx.removeObject(imported);
            ctx.removeObject(ctx.getObjectByName(Application.class, name));
            ctx.commitTransaction();
        } finally {
            file.delete();
            BranoBexFactory.releaseContext(ctx);
        }
    }
}

/*
 * Drives BranoBexConsole as a user would and checks the text it prints. Commands are fed either
 * through a swapped System.in or through ConsoleRunner.run. Where the tests swap System.in or
 * System.out, they put the real streams back in finally. The tests cover the help listing and
 * unknown commands, prefix matching of an extension's subcommands, and the import of identities
 * with nested accounts. They also cover a missing command file and the hash an imported
 * ManagedAttribute gets. Objects are named with a nanoTime prefix and removed by that prefix.
 */
package branobex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.object.ManagedAttribute;

public class BranoBexConsoleTest {

    @Test
    public void typedHelpListsCommandsAndUnknownCommandIsRejected() throws Exception {
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            // The input is help, an unknown command, quit, and then one more help that must never
            // run.
            System.setIn(new ByteArrayInputStream("help\nfrobnicate now\nquit\nhelp\n".getBytes(StandardCharsets.UTF_8)));
            // The stream autoflushes and is UTF-8, so the output is complete and decodes correctly
            // when read after main returns.
            System.setOut(new PrintStream(output, true, "UTF-8"));
            BranoBexConsole.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        String text = output.toString("UTF-8");
        // Each command must start a line, optionally after the "> " prompt, followed by spaces and
        // its description. For example, "> import  load a file" matches for import.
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
        // "listP" picks a single dataextract subcommand, whose output names both publishers. "gen"
        // fits both generateextract and generatetransform, so the console calls it ambiguous and
        // names both.
        String text = ConsoleRunner.run("import seed.xml", "dataextract listP", "dataextract gen");
        assertTrue(text, text.contains("LogPublisher") && text.contains("TestLogPublisher"));
        assertTrue(text, text.contains("'gen' is ambiguous") && text.contains("generateextract")
                && text.contains("generatetransform"));
    }

    /** Identities with accounts written inside them: each account is its own row, of its identity and application. */
    @Test
    public void importedAccountsAreStoredOnceWithTheirIdentityAndApplication() throws Exception {
        String p = "console" + System.nanoTime() + "-";
        // Two applications and two identities, each identity with one Link per application. That
        // makes 2×2 = 4 accounts, with nativeIdentity "<p>dana@hr", "<p>dana@mail" and so on.
        StringBuilder xml = new StringBuilder("<branobex>\n<Application name=\"" + p + "hr\"/>\n<Application name=\"" + p + "mail\"/>\n");
        for (String who : new String[] {"dana", "eli"}) {
            xml.append("<Identity name=\"" + p + who + "\"><Links>\n");
            for (String app : new String[] {"hr", "mail"}) {
                xml.append("<Link nativeIdentity=\"" + p + who + "@" + app + "\"><Application>"
                        + "<Reference class=\"branobex.object.Application\" name=\"" + p + app + "\"/></Application></Link>\n");
            }
            xml.append("</Links></Identity>\n");
        }
        Path file = Files.createTempFile("accounts", ".xml");
        BranoBexContext ctx = BranoBexFactory.createContext("BranoBexConsoleTest");
        try {
            // The closing tag is appended to the builder itself, so later uses of xml already
            // include it.
            Files.write(file, xml.append("</branobex>").toString().getBytes(StandardCharsets.UTF_8));
            // imported again, the identities keep their accounts
            String text = ConsoleRunner.run("import seed.xml", "import " + file, "import " + file);
            // The count is of top-level objects: 2 Applications plus 2 Identities give 4, and the
            // nested Links are not counted.
            String imported = "Imported 4 objects from " + file;
            // Different first and last positions prove the message appears once for each of the
            // two imports.
            assertTrue(text, text.indexOf(imported) >= 0 && text.indexOf(imported) != text.lastIndexOf(imported));
            List<Link> links = ctx.getObjects(Link.class,
                    new QueryOptions(Filter.like("nativeIdentity", p, Filter.MatchMode.START)));
            // Four links after two imports of the same file show the second import did not
            // duplicate any account.
            assertEquals(4, links.size());
            for (Link link : links) {
                assertNotNull(link.getId());
                // For "<p>dana@hr", stripping the prefix leaves "dana@hr", which splits into
                // ["dana", "hr"].
                String[] whoApp = link.getNativeIdentity().substring(p.length()).split("@");
                assertEquals(p + whoApp[0], link.getIdentity().getName());
                assertEquals(p + whoApp[1], link.getApplication().getName());
                assertEquals(p + whoApp[1], link.getApplicationName());
                // The identity's own link list holds this same stored row, not a separate copy.
                assertTrue(link.getIdentity().getLinks().contains(link));
            }
            // written out, an account names its application by reference
            String dana = ctx.getObjectByName(Identity.class, p + "dana").toXml();
            assertTrue(dana, dana.contains("<Reference class=\"branobex.object.Application\""));
            assertFalse(dana, dana.contains("<Application name="));

            // imported once more without the mail accounts: the identities hold only the others
            Files.write(file, xml.toString().replaceAll("<Link nativeIdentity=\"[^\"]*@mail\".*</Link>", "")
                    .getBytes(StandardCharsets.UTF_8));
            // The regex removes each mail Link. It cannot span lines because "." does not match a
            // newline, and each Link was written on its own line. Two Applications and two
            // Identities remain, so the count is still 4.
            assertTrue(ConsoleRunner.run("import " + file).contains("Imported 4 objects from " + file));
            ctx.decache();
            // Only the two hr accounts remain: the re-import replaced each identity's links rather
            // than merging them with the stored ones.
            assertEquals(2, ctx.countObjects(Link.class,
                    new QueryOptions(Filter.like("nativeIdentity", p, Filter.MatchMode.START))));
            assertEquals(1, ctx.getObjectByName(Identity.class, p + "eli").getLinks().size());

            // written out and imported where it is gone, the identity gets its account back under its id
            Identity eli = ctx.getObjectByName(Identity.class, p + "eli");
            // The id of eli's one remaining account is kept so it can be compared after the
            // identity is recreated from its XML.
            String account = eli.getLinks().get(0).getId();
            Files.write(file, eli.toXml().getBytes(StandardCharsets.UTF_8));
            ctx.removeObject(eli);
            ctx.commitTransaction();
            // The exported file holds just the one Identity, so one object is imported.
            assertTrue(ConsoleRunner.run("import " + file).contains("Imported 1 objects from " + file));
            ctx.decache();
            assertEquals(account, ctx.getObjectByName(Identity.class, p + "eli").getLinks().get(0).getId());
        } finally {
            ctx.decache();
            // The cleanup removes identities and applications by the run's name prefix, so it also
            // covers whatever an assertion left behind.
            ctx.removeObjects(Identity.class, new QueryOptions(Filter.like("name", p, Filter.MatchMode.START)));
            ctx.removeObjects(Application.class, new QueryOptions(Filter.like("name", p, Filter.MatchMode.START)));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
            Files.delete(file);
        }
    }

    @Test
    public void missingCommandFileIsAnswered() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(output, true, "UTF-8"));
            // A single argument is taken as the name of a command file. A missing file is reported
            // on standard output rather than thrown.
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
            // The group is never saved: it is only written as XML, so the console's import is what
            // stores it.
            ManagedAttribute group = new ManagedAttribute();
            group.setName(name);
            group.setApplication(app);
            group.setAttribute("memberOf");
            group.setValue("cn=" + name);
            java.nio.file.Files.writeString(file.toPath(), "<branobex>" + group.toXml() + "</branobex>");

            ConsoleRunner.run("import " + file.getPath());
            ctx.decache();
            ManagedAttribute imported = ctx.getObjectByName(ManagedAttribute.class, name);
            // The stored hash must equal computeHash of the unsaved original, and it must be 40
            // characters long.
            assertEquals(group.computeHash(), imported.getHash());
            assertEquals(40, imported.getHash().length());
            ctx.removeObject(imported);
            ctx.removeObject(ctx.getObjectByName(Application.class, name));
            ctx.commitTransaction();
        } finally {
            // Only the temp file and the context are handled in finally. The stored objects are
            // removed inside the try.
            file.delete();
            BranoBexFactory.releaseContext(ctx);
        }
    }
}

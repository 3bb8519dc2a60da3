/*
 * Starts an in-process DirectoryServer over SSL from the shared fixture LDIF and saves an
 * IntegrationConfig whose executor is NovellIntegrationExecutor. It then runs NovellConsole in a
 * child JVM that is pointed at that server, the config and a small nidm data file, and that trusts
 * the server through its trust store. Commands are piped to the child's standard input and its
 * merged output is read to the end. Each expected fragment is then looked for in that output. The
 * finally block shuts the directory down, removes the config and releases the context.
 */
package branobex.integration.novell;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.novell.edirectory.DirectoryServer;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.integration.novell.util.NovellConsole;
import branobex.object.IntegrationConfig;

public class NovellConsoleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void testCommandsAnswerFromStandIns() throws Exception {
        // The data, port and SSL properties are set before the server is built; port 0 lets it
        // pick a free port, which getPort later hands to the child.
        System.setProperty(DirectoryServer.DATA_PROPERTY, NovellDirectoryFixture.write(tmp.getRoot()).getPath());
        System.setProperty(DirectoryServer.PORT_PROPERTY, "0");
        System.setProperty(DirectoryServer.SSL_PROPERTY, "true");
        DirectoryServer directory = new DirectoryServer();
        // Cleared right after construction so directory servers built later in the same JVM do not
        // inherit SSL.
        System.clearProperty(DirectoryServer.SSL_PROPERTY);
        File nidm = tmp.newFile("nidm.json");
        Files.write(nidm.toPath(), "{\"credentials\":{\"cn=admin,ou=services,o=da\":\"<password>\"},\"versions\":{\"workflow\":\"4.0.0\"}}".getBytes(StandardCharsets.UTF_8));
        // The unique name lets the child look up this run's config by name without clashing with
        // leftovers.
        String configName = "NovellConsoleTest" + System.nanoTime();
        BranoBexContext ctx = BranoBexFactory.createContext("NovellConsoleTest");
        try {
            IntegrationConfig config = new IntegrationConfig();
            config.setName(configName);
            config.setExecutor(NovellIntegrationExecutor.class.getName());
            ctx.saveObject(config);
            // The child runs in another JVM, so it can find the config only after it is committed.
            ctx.commitTransaction();

            // the console's own start, as README gives it
            List<String> cmd = new ArrayList<String>(List.of(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"),
                "-Dnovell.port=" + directory.getPort(),
                "-Dnovell.integrationConfig=" + configName,
                "-Dnidm.data=" + nidm.getPath(),
                "-Djavax.net.ssl.trustStore=" + directory.getTrustStore(),
                "-Djavax.net.ssl.trustStorePassword=" + directory.getTrustStorePassword(),
                "-Djavax.net.ssl.trustStoreType=PKCS12"));
            // The child gets this JVM's java home and classpath; the two database settings are
            // forwarded only when set here, so otherwise the child falls back to the same
            // defaults.
            for (String setting : new String[] {"dataSource.url", "accessHistory.dataSource.url"}) {
                if (System.getProperty(setting) != null) {
                    cmd.add("-D" + setting + "=" + System.getProperty(setting));
                }
            }
            cmd.add(NovellConsole.class.getName());
            // Error output is merged into standard output, so failures show up in the asserted
            // text and one read drains both streams.
            Process console = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // One command per line with a final newline after quit; the parseDirXmlAssociations
            // argument supplies the bob-guid that is expected back, and frobnicate checks the
            // unknown-command reply.
            console.getOutputStream().write(String.join("\n", "ping", "testDriverSchema", "testEntitlementSchema",
                "getEntitlements", "getUserAccounts", "getAccounts", "getGroup", "getGroups",
                "parseDirXmlAssociations cn=NotesDriver,o=da#1#bob-guid",
                "generateProvisioningJson", "frobnicate", "quit", "").getBytes(StandardCharsets.UTF_8));
            // Closing stdin gives the child end of input once the commands are read.
            console.getOutputStream().close();
            // readAllBytes returns only when the child closes its output, so the whole transcript
            // is read before waitFor.
            String out = new String(console.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            console.waitFor();

            // Each fragment is looked for anywhere in the output, so their order and any extra
            // lines do not matter; the failure message prints the whole output.
            for (String expected : new String[] {
                    "ping result: Version Info:: Major: 4, Minor: 0, Revision: 0",
                    NovellDirectoryFixture.DRIVER,
                    NovellDirectoryFixture.ENTITLEMENT,
                    "Driver: Active Directory Driver, entitlement: Domain Groups",
                    "User: cn=alice," + NovellDirectoryFixture.VAULT,
                    "Entitlement: " + NovellDirectoryFixture.ENTITLEMENT + ", Number: 1",
                    "Account: cn=alice," + NovellDirectoryFixture.VAULT,
                    "alice-guid",
                    "Group: cn=TelnetClients1," + NovellDirectoryFixture.VAULT,
                    "bob-guid",
                    "Unknown command 'frobnicate'"}) {
                assertTrue(expected + " missing in:\n" + out, out.contains(expected));
            }
            // generateProvisioningJson is expected to have written zeeNativeIdentity2 to a fixed
            // path outside the temporary folder.
            assertTrue(new String(Files.readAllBytes(new File("/tmp/provisioningPlan.json").toPath()),
                StandardCharsets.UTF_8).contains("zeeNativeIdentity2"));
        } finally {
            directory.shutdown();
            ctx.removeObject(ctx.getObjectByName(IntegrationConfig.class, configName));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        }
    }
}

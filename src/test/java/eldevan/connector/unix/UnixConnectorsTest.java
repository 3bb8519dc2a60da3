/*
 * Tests LinuxConnector, SolarisConnector and AIXConnector through ConnectorFactory and
 * EldeVanAdapter against a UnixSshServer that serves passwd, group and shadow data from a
 * temporary file. Each test first calls start. start writes the data, launches the server and
 * points user.home at the temporary folder so that its known_hosts lists the server's key. stop
 * undoes this and releases the BranoBexFactory context that context opened. app builds the
 * Application with sudo credentials and account and group schemas, and flags and passwd add
 * command options and password-dialogue settings. run takes a connector through listing, reading,
 * create, modify, disable, enable, password change, delete and a failed sign-in, while provision
 * and ids wrap single-request plans and iteration.
 */
package eldevan.connector.unix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.LogFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.api.BranoBexFactory;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.EldeVanAdapter;
import branobex.object.AttributeDefinition;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import eldevan.ConnectorConfig;
import unixssh.UnixSshServer;

/** The Unix connectors through ConnectorFactory against the SSH stand-in. */
public class UnixConnectorsTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the data file and .ssh
     * folder never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stays null if start fails before the server is built, which is why stop checks it.
     */
    private UnixSshServer server;
    /**
     * Read when JUnit builds the test instance, before start overwrites user.home, so stop can put
     * the original value back.
     */
    private final String home = System.getProperty("user.home");

    @Before
    public void context() throws Exception {
        // stop releases whatever context is current, so each test opens its own here, before start
        // runs.
        BranoBexFactory.createContext("UnixConnectorsTest");
    }

    /** Starts the stand-in as a host of the given system. */
    private void start(String uname) throws Exception {
        // In this default shadow line jdoe's password is pw and the inactive and expiry fields are
        // empty, so the account is neither inactive nor expiring.
        start(uname, "jdoe:pw:19000:0:99999:7:::");
    }

    /** Starts the stand-in as a host of the given system, with jdoe's shadow line as given. */
    private void start(String uname, String jdoeShadow) throws Exception {
        // TemporaryFolder refuses to create the same file twice, so start may be called only once
        // per test.
        File data = tmp.newFile("unix.txt");
        // The passwd order root, admin, jdoe is the order run expects from listing accounts. jdoe
        // gets group jdoe (gid 1001) as primary and staff as a member, which gives the [jdoe,
        // staff] that run checks. admin belongs to sudo, and its shadow password s3cret matches
        // the SudoUserPassword that app sets.
        Files.write(data.toPath(), ("[uname]\n" + uname + "\n[passwd]\nroot:x:0:0:root:/root:/bin/bash\nadmin:x:1000:1000:Admin:/home/admin:/bin/bash\n"
                + "jdoe:x:1001:1001:John Doe:/home/jdoe:/bin/bash\n"
                + "[group]\nroot:x:0:\nsudo:x:27:admin\nadmin:x:1000:\njdoe:x:1001:\nstaff:x:50:jdoe\ndev:x:60:\n"
                + "[shadow]\nroot:rootpw:19000:0:99999:7:::\nadmin:s3cret:19000:0:99999:7:::\n" + jdoeShadow + "\n")
                .getBytes(StandardCharsets.UTF_8));
        // Port 0 is passed, and app reads the port actually used from getPort.
        server = new UnixSshServer(data.toPath(), 0);
        // the connectors sign in only to a host whose key the user's known_hosts lists
        System.setProperty("user.home", tmp.getRoot().getPath());
        // The connectors read known_hosts under the user.home set just above.
        // unknownHostKeyIsRefused empties this file to make the key unknown.
        Files.write(new File(tmp.newFolder(".ssh"), "known_hosts").toPath(), (server.knownHostsLine() + "\n").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
        // Runs even when a test fails, so a changed user.home does not leak into later tests in
        // the same JVM.
        System.setProperty("user.home", home);
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    @Test
    public void linux() throws Exception {
        start("Linux");
        // The first name in each array becomes the identity attribute, so username identifies
        // accounts and name identifies groups.
        Application app = app(LinuxConnector.class, new String[] { "username", "uid", "primgrp", "comment", "home", "shell" },
                new String[] { "name", "id" });
        // the Linux defaults name no commands for these; an application gives them
        app.setAttribute("remove.remotefile", "rm -f");
        app.setAttribute("get.loginsyslimit", "cat /etc/pam.d/common-auth");
        app.setAttribute("get.userfailedlogin", "faillog");
        app.setAttribute("get.oldaccountval", "groups");
        app.setAttribute("disable.account", "passwd -l");
        app.setAttribute("enable.account", "passwd -u");
        app.setAttribute("change.password", "passwd");
        // and the options of the account and group commands
        Map<String, Object> userFlags = flags("uid", "-u", "primgrp", "-g", "groups", "-G", "comment", "-c", "home", "-d", "shell", "-s");
        // The same map serves both commands: for example, the schema attribute comment is passed
        // with -c and shell with -s.
        app.setAttribute("useradd", userFlags);
        app.setAttribute("usermod", userFlags);
        // A created bbrown is expected to have its own primary group plus dev. After the modify
        // that adds staff and removes dev, it should have its own group plus staff.
        run(app, "comment", Arrays.asList("bbrown", "dev"), Arrays.asList("bbrown", "staff"));
    }

    @Test
    public void solaris() throws Exception {
        start("SunOS");
        Application app = app(SolarisConnector.class, new String[] { "username", "uid", "primgrp", "comment", "home", "shell" },
                new String[] { "groupname", "groupid" });
        // The Solaris passwd dialogue is answered by matching these prompt texts in order.
        passwd(app, "Enter existing login password", "New Password", "Re-enter new Password");
        run(app, "comment", Arrays.asList("bbrown", "dev"), Arrays.asList("bbrown", "staff"));
    }

    @Test
    public void aix() throws Exception {
        start("AIX");
        // AIX names its attributes id, pgrp and gecos, and its group schema also carries users.
        Application app = app(AIXConnector.class, new String[] { "username", "id", "pgrp", "gecos", "home", "shell" },
                new String[] { "name", "id", "users" });
        // mkuser and chuser take attribute=value pairs
        Map<String, Object> userFlags = flags("pgrp", "pgrp=", "groups", "groups=", "gecos", "gecos=", "home", "home=", "shell", "shell=");
        app.setAttribute("mkuser", userFlags);
        app.setAttribute("chuser", userFlags);
        // The AIX prompt texts differ from the Solaris ones only in wording and case, so each
        // system needs its own.
        passwd(app, "Old password", "New password", "new password again");
        // a new user's primary group is staff, which the groups attribute names too
        run(app, "gecos", Arrays.asList("staff", "dev"), "staff");
    }

    /** A host whose key the user's known_hosts does not list is refused, also by Linux's password set in one go. */
    @Test
    public void unknownHostKeyIsRefused() throws Exception {
        start("Linux");
        // An empty known_hosts leaves the server's key unlisted, so both the factory path and a
        // directly configured connector must refuse to sign in.
        Files.write(new File(tmp.getRoot(), ".ssh/known_hosts").toPath(), new byte[0]);
        Application app = app(LinuxConnector.class, new String[] { "username" }, new String[] { "name" });
        try {
            // Goes through ConnectorFactory, so the failure arrives as
            // branobex.connector.ConnectorException.
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a host of unknown key is signed in to");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Login failed"));
        }
        // setPassword needs a change-password command, which the Linux defaults do not name.
        app.setAttribute("change.password", "passwd");
        // The connector is built by hand from the application's attributes, bypassing the factory,
        // to check the path that sets the password in one go.
        ConnectorConfig config = new ConnectorConfig();
        config.setConfig(app.getAttributes());
        LinuxConnector linux = new LinuxConnector();
        linux.configure(config, new EldeVanAdapter.CommonsLogAdapter(LogFactory.getLog(LinuxConnector.class)));
        try {
            linux.setPassword("jdoe", "n3w!pw", null, null, null);
            fail("a host of unknown key is signed in to");
        } catch (eldevan.ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Login failed"));
        }
    }

    /** Solaris: unlock runs with the default command names. */
    @Test
    public void solarisUnlock() throws Exception {
        start("SunOS");
        // No PasswdPrompts or command attributes are set here, so disable and unlock run on the
        // connector's default settings.
        Connector connector = ConnectorFactory.getConnector(app(SolarisConnector.class,
                new String[] { "username", "uid", "primgrp", "comment", "home", "shell" }, new String[] { "groupname", "groupid" }), null);
        provision(connector, AccountRequest.Operation.Disable, "jdoe");
        provision(connector, AccountRequest.Operation.Unlock, "jdoe");
        // Unlock is expected to clear the disabled state that Disable set.
        assertEquals(Boolean.FALSE, connector.getObject("account", "jdoe", null).get("IIQDisabled"));
    }

    /** AIX: unlock runs with the default command names. */
    @Test
    public void aixUnlock() throws Exception {
        start("AIX");
        Connector connector = ConnectorFactory.getConnector(app(AIXConnector.class,
                new String[] { "username", "id", "pgrp", "gecos", "home", "shell" }, new String[] { "name", "id", "users" }), null);
        provision(connector, AccountRequest.Operation.Disable, "jdoe");
        provision(connector, AccountRequest.Operation.Unlock, "jdoe");
        assertEquals(Boolean.FALSE, connector.getObject("account", "jdoe", null).get("IIQDisabled"));
    }

    /** Solaris: an account whose expiry date is still ahead is not locked. */
    @Test
    public void solarisAccountExpiringLaterIsNotLocked() throws Exception {
        // The shadow expiry field counts days since 1970-01-01, and 86400000 is the number of
        // milliseconds in a day. For example, if today is day 20000, jdoe's line ends in ::20365:
        // and the account expires in a year.
        start("SunOS", "jdoe:pw:19000:0:99999:7::" + (System.currentTimeMillis() / 86400000L + 365) + ":");
        Connector connector = ConnectorFactory.getConnector(app(SolarisConnector.class,
                new String[] { "username", "uid", "primgrp", "comment", "home", "shell" }, new String[] { "groupname", "groupid" }), null);
        // An expiry date in the future must not count as locked.
        assertEquals(Boolean.FALSE, connector.getObject("account", "jdoe", null).get("IIQLocked"));
    }

    /** Solaris: in one plan an account is created, then a user changes their own password with their current one. */
    @Test
    public void solarisOwnPasswordChangeAfterCreate() throws Exception {
        start("SunOS");
        Application app = app(SolarisConnector.class, new String[] { "username", "uid", "primgrp", "comment", "home", "shell" },
                new String[] { "groupname", "groupid" });
        passwd(app, "Enter existing login password", "New Password", "Re-enter new Password");
        // Two requests share one plan: bbrown is created, then jdoe's password is changed.
        app.setAttribute("skipReadOnCreate", "true");
        Connector connector = ConnectorFactory.getConnector(app, null);
        AccountRequest create = new AccountRequest(AccountRequest.Operation.Create, "unix", null, "bbrown");
        create.add(new AttributeRequest("comment", ProvisioningPlan.Operation.Set, "Bob Brown"));
        AccountRequest change = new AccountRequest(AccountRequest.Operation.Modify, "unix", null, "jdoe");
        AttributeRequest password = new AttributeRequest("password", ProvisioningPlan.Operation.Set, "n3w!pw");
        // Given as the attribute request's currentPassword, this answers the CurrentPassword
        // prompt configured by passwd.
        password.put("currentPassword", "pw");
        change.add(password);
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(create);
        plan.add(change);
        connector.provision(plan);
        // Signing in with the new password proves the change reached the host. testConfiguration
        // then checks that the sudo connection still works after the plan.
        assertEquals("jdoe", connector.authenticate("jdoe", "n3w!pw").getIdentity());
        connector.testConfiguration();
    }

    /** Solaris: a change of inactive reaches the host. */
    @Test
    public void solarisInactive() throws Exception {
        start("SunOS");
        Connector connector = ConnectorFactory.getConnector(app(SolarisConnector.class,
                new String[] { "username", "uid", "primgrp", "comment", "home", "shell", "inactive" }, new String[] { "groupname", "groupid" }), null);
        provision(connector, AccountRequest.Operation.Modify, "jdoe", new AttributeRequest("inactive", ProvisioningPlan.Operation.Set, "30"));
        // The value comes back as the String "30", not a number.
        assertEquals("30", connector.getObject("account", "jdoe", null).get("inactive"));
    }

    /** An application of the connector class signing in to the stand-in as a sudo user, with the given attributes. */
    private Application app(Class<?> connectorClass, String[] accountAttrs, String[] groupAttrs) {
        Application app = new Application();
        app.setName("unix");
        app.setConnector(EldeVanAdapter.class.getName());
        // Names the connector class that EldeVanAdapter is configured with.
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, connectorClass.getName());
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("SshPort", String.valueOf(server.getPort()));
        // admin and s3cret match the sudo member and its shadow line in the data that start
        // writes.
        app.setAttribute("SudoUser", "admin");
        app.setAttribute("SudoUserPassword", "s3cret");
        app.setAttribute("IsSudoUser", "true");
        Schema account = new Schema("account", "account");
        for (String a : accountAttrs) {
            account.addAttributeDefinition(a, "string");
        }
        // Every account schema gets a multi-valued groups attribute linked to the group schema,
        // which run uses both to read memberships and to add and remove them.
        AttributeDefinition groups = new AttributeDefinition("groups", "string");
        groups.setMulti(true);
        account.addAttributeDefinition(groups);
        account.setIdentityAttribute(accountAttrs[0]);
        account.setGroupAttribute("groups", "group");
        app.addSchema(account);
        Schema group = new Schema("group", "group");
        for (String a : groupAttrs) {
            group.addAttributeDefinition(a, "string");
        }
        group.setIdentityAttribute(groupAttrs[0]);
        app.addSchema(group);
        return app;
    }

    /**
     * Arguments alternate between a schema attribute and its command option. An odd count throws
     * ArrayIndexOutOfBoundsException at pairs[i + 1]. For example, flags("uid", "-u") gives
     * {flags={uid=-u}}, an immutable map.
     */
    private static Map<String, Object> flags(String... pairs) {
        Map<String, Object> flags = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            flags.put(pairs[i], pairs[i + 1]);
        }
        return Collections.singletonMap("flags", (Object) flags);
    }

    /** The settings of a password change in a dialogue with passwd: its questions in their order. */
    private static void passwd(Application app, String current, String first, String again) {
        // Output containing "does not exist" is mapped to the text "No such user".
        app.setAttribute("PasswdBasicErrors", Collections.singletonMap("does not exist", "No such user"));
        Map<String, Object> prompts = new HashMap<String, Object>();
        // The keys 1 to 3 give the order of the prompts. Each maps a prompt text to the value that
        // answers it, and both new-password prompts are answered with NewPassword.
        prompts.put("1", Collections.singletonMap(current, "CurrentPassword"));
        prompts.put("2", Collections.singletonMap(first, "NewPassword"));
        prompts.put("3", Collections.singletonMap(again, "NewPassword"));
        app.setAttribute("PasswdPrompts", prompts);
    }

    /** Tests, iterates, reads, creates, modifies, disables, enables, changes jdoe's password, deletes, then signs in with a wrong password. */
    private void run(Application app, String comment, List<String> bobGroups, Object bobGroupsAfter) throws Exception {
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();
        // Compares the list in order, so iteration must follow the passwd file order.
        assertEquals(Arrays.asList("root", "admin", "jdoe"), ids(connector, "account"));
        // Only staff and dev are required because the group file holds other groups too.
        assertTrue(ids(connector, "group").toString(), ids(connector, "group").containsAll(Arrays.asList("staff", "dev")));
        ResourceObject jdoe = connector.getObject("account", "jdoe", null);
        assertEquals("John Doe", jdoe.get(comment));
        // jdoe's primary group jdoe comes before staff, which lists jdoe as a member.
        assertEquals(Arrays.asList("jdoe", "staff"), jdoe.get("groups"));

        provision(connector, AccountRequest.Operation.Create, "bbrown",
                new AttributeRequest(comment, ProvisioningPlan.Operation.Set, "Bob Brown"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Add, "dev"));
        ResourceObject bob = connector.getObject("account", "bbrown", null);
        assertEquals("Bob Brown", bob.get(comment));
        // The expected groups depend on the system: Linux and Solaris give bbrown its own primary
        // group, while AIX starts from staff.
        assertEquals(bobGroups, bob.get("groups"));
        provision(connector, AccountRequest.Operation.Modify, "bbrown",
                new AttributeRequest("groups", ProvisioningPlan.Operation.Add, "staff"),
                new AttributeRequest("groups", ProvisioningPlan.Operation.Remove, "dev"),
                new AttributeRequest("shell", ProvisioningPlan.Operation.Set, "/bin/sh"));
        bob = connector.getObject("account", "bbrown", null);
        assertEquals(bobGroupsAfter, bob.get("groups"));
        assertEquals("/bin/sh", bob.get("shell"));
        provision(connector, AccountRequest.Operation.Disable, "jdoe");
        assertEquals(Boolean.TRUE, connector.getObject("account", "jdoe", null).get("IIQDisabled"));
        provision(connector, AccountRequest.Operation.Enable, "jdoe");
        assertEquals(Boolean.FALSE, connector.getObject("account", "jdoe", null).get("IIQDisabled"));
        // No currentPassword is given here, unlike solarisOwnPasswordChangeAfterCreate.
        provision(connector, AccountRequest.Operation.Modify, "jdoe", new AttributeRequest("password", ProvisioningPlan.Operation.Set, "n3w!pw"));
        assertEquals("jdoe", connector.authenticate("jdoe", "n3w!pw").getIdentity());
        try {
            // The old password pw from the shadow line must now fail, and the empty catch below is
            // the expected outcome.
            connector.authenticate("jdoe", "pw");
            fail("the old password signs in");
        } catch (AuthenticationFailedException e) {
        }
        provision(connector, AccountRequest.Operation.Delete, "bbrown");
        // Deleting bbrown must bring the listing back to the three accounts of the data file.
        assertEquals(Arrays.asList("root", "admin", "jdoe"), ids(connector, "account"));

        // Changes the application after the working connector was made, so only the new connector
        // uses the wrong sudo password.
        app.setAttribute("SudoUserPassword", "wrong");
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("a wrong password signs in");
        } catch (ConnectorException e) {
            // A wrong sudo password reports "Failed to establish connection", unlike the "Login
            // failed" of an unknown host key.
            assertTrue(e.getMessage(), e.getMessage().contains("Failed to establish connection"));
        }
    }

    /**
     * Each call sends a plan with a single request for the unix application.
     */
    private static void provision(Connector connector, AccountRequest.Operation op, String id, AttributeRequest... attrs)
            throws Exception {
        AccountRequest req = new AccountRequest(op, "unix", null, id);
        for (AttributeRequest a : attrs) {
            req.add(a);
        }
        ProvisioningPlan plan = new ProvisioningPlan();
        plan.add(req);
        connector.provision(plan);
        // A null result counts as success, and the whole plan's XML is shown if the result is not
        // committed.
        assertTrue(plan.toXml(), req.getResult() == null || req.getResult().isCommitted());
    }

    private static List<String> ids(Connector connector, String type) throws Exception {
        List<String> ids = new ArrayList<String>();
        // Null filter arguments list every object of the type.
        CloseableIterator<ResourceObject> it = connector.iterateObjects(type, null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        // Not reached if hasNext or next throws, which leaves the iterator open.
        it.close();
        return ids;
    }
}

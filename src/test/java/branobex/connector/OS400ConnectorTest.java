/*
 * Runs OS400Connector, obtained through ConnectorFactory, against OS400HostServers loaded from a
 * profile file and reached through the proxy address in CONFIG_PROXY. start writes profiles whose
 * expiry dates are relative to today, finds three consecutive free ports and starts the servers on
 * the first; stop releases the context, stops the servers and deletes the file. One test reads
 * accounts and a group, derives expiry days and signs on with good, wrong and expired passwords;
 * the other checks that a wrong configured password fails testConfiguration.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.ExpiredPasswordException;
import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.Util;
import os400.OS400HostServers;

/**
 * OS400Connector through ConnectorFactory against the IBM i host servers stand-in, reached through
 * jt400's proxy server as the connector's proxyServer setting names it.
 */
public class OS400ConnectorTest {

    File data;
    OS400HostServers system;
    int port;
    BranoBexContext ctx;

    @Before
    public void start() throws Exception {
        data = File.createTempFile("os400", ".data");
        // Each line is a profile name followed by tab-separated key=value attributes. Expiry dates
        // are computed from today so the day counts asserted below stay fixed: JDOE expires in
        // three days, OLDPW expired yesterday, QSECOFR has no expiry, and STAFF serves as the
        // group.
        Files.writeString(data.toPath(), "QSECOFR\tpassword=Secret1\tuserClassName=*SECOFR\tspecialAuthority=*ALLOBJ,*SECADM\n"
                + "JDOE\tpassword=pw2\tdescription=John Doe\tgroupProfileName=STAFF\thomeDirectory=/home/jdoe"
                + "\tsignedOnAttemptsNotValid=2\tpasswordLastChangedDate=2026-01-15T08:30:00\tpasswordExpireDate=" + LocalDate.now().plusDays(3) + "\n"
                + "OLDPW\tpassword=pw3\tpasswordExpireDate=" + LocalDate.now().minusDays(1) + "\n"
                + "STAFF\tdescription=All staff\tgroupID=200\n");
        system = new OS400HostServers(data.getPath());
        // Probes bases 14137, 14140 and so on up to 14194, stopping at the first whose three
        // consecutive ports can all be bound; try-with-resources frees them again before start. If
        // none is free, the loop ends with port at 14197, and start is given that.
        for (port = 14137; port < 14197; port += 3) {
            try (ServerSocket a = new ServerSocket(port); ServerSocket b = new ServerSocket(port + 1);
                    ServerSocket c = new ServerSocket(port + 2)) {
                break;
            } catch (Exception busy) {
            }
        }
        // Starts on the probed base port, which CONFIG_PROXY also names, so the connector reaches
        // these servers.
        system.start(port);
        ctx = BranoBexFactory.createContext("OS400ConnectorTest");
    }

    @After
    public void stop() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        system.stop();
        data.delete();
    }

    Application app(String password) {
        Application app = new Application();
        app.setName("os400App");
        app.setConnector("branobex.connector.OS400Connector");
        app.setAttribute("host", "127.0.0.1");
        app.setAttribute("user", "QSECOFR");
        app.setAttribute("password", password);
        app.setAttribute(OS400Connector.CONFIG_PROXY, "127.0.0.1:" + port);
        for (Schema s : new OS400Connector(app).getDefaultSchemas())
            app.addSchema(s);
        return app;
    }

    @Test
    public void readsProfilesAndAuthenticates() throws Exception {
        Connector c = ConnectorFactory.getConnector(app("Secret1"), null);
        c.testConfiguration();

        ResourceObject jdoe = c.getObject("account", "JDOE", null);
        assertEquals("JDOE", jdoe.getIdentity());
        assertEquals("John Doe", jdoe.getAttribute("Description"));
        assertEquals("STAFF", jdoe.getAttribute("groupProfileName"));
        assertEquals("/home/jdoe", jdoe.getAttribute("homeDirectory"));
        assertEquals("2", jdoe.getAttribute("signedOnAttemptsNotValid"));
        // Both sides go through Util.dateToString, so the comparison holds whatever the default
        // format is; GregorianCalendar months count from 0, so 0 is January.
        assertEquals(Util.dateToString(new GregorianCalendar(2026, 0, 15, 8, 30).getTime()), jdoe.getAttribute("passwordLastChangedDate"));
        assertEquals(Util.dateToString(java.sql.Date.valueOf(LocalDate.now().plusDays(3))), jdoe.getAttribute("passwordExpireDate"));
        // An expiry three days ahead gives daysUntilPasswordExpire 3.
        assertEquals("3", jdoe.getAttribute("daysUntilPasswordExpire"));
        ResourceObject qsecofr = c.getObject("account", "QSECOFR", null);
        // A profile with no invalid sign-ons reads 0; with no expiry date the date attribute is
        // null and the day count is -1.
        assertEquals("0", qsecofr.getAttribute("signedOnAttemptsNotValid"));
        assertNull(qsecofr.getAttribute("passwordExpireDate"));
        assertEquals("-1", qsecofr.getAttribute("daysUntilPasswordExpire"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = c.iterateObjects("account", null, null);
        try {
            while (it.hasNext())
                ids.add(it.next().getIdentity());
        } finally {
            it.close();
        }
        // Sorted first, because the order of the iteration is not asserted.
        Collections.sort(ids);
        assertEquals(List.of("JDOE", "OLDPW", "QSECOFR"), ids);

        ResourceObject staff = c.getObject("group", "STAFF", null);
        // The group is looked up by its profile name, but its identity is its groupID, 200;
        // members lists the profiles whose group profile is STAFF.
        assertEquals("200", staff.getIdentity());
        assertEquals("All staff", staff.getAttribute("Description"));
        assertEquals(List.of("JDOE"), staff.getAttribute("members"));

        assertEquals("JDOE", c.authenticate("JDOE", "pw2").getIdentity());
        try {
            c.authenticate("JDOE", "wrong");
            fail("a wrong password signed on");
        } catch (AuthenticationFailedException expected) {
        }
        try {
            // An expired password raises ExpiredPasswordException carrying the profile, whose day
            // count for a date already past is 0, not a negative number.
            c.authenticate("OLDPW", "pw3");
            fail("an expired password signed on");
        } catch (ExpiredPasswordException expected) {
            assertEquals("0", expected.getResourceObject().getAttribute("daysUntilPasswordExpire"));
        }
        try {
            c.getObject("account", "NOBODY", null);
            fail("a missing profile was found");
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void wrongPasswordFailsTheConfiguration() throws Exception {
        try {
            ConnectorFactory.getConnector(app("wrong"), null).testConfiguration();
            fail("signed on with a wrong password");
        } catch (ConnectorException expected) {
            // Only part of the word password is matched, so the message passes with either
            // capitalisation.
            assertTrue(expected.getMessage(), expected.getMessage().contains("assword"));
        }
    }
}

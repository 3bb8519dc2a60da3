/*
 * Drives the WorkDay connector through ConnectorFactory and EldeVanAdapter against a WorkdayServer
 * HTTP server on a free port. The server's tenant data is an XML file of workers, organizations
 * and transaction log entries, named by the workday.data system property. Helpers build worker XML
 * (optionally with a cost center) and log entries, app() writes a tenant file and returns a
 * configured application, and ids() collects the identities of one aggregation. The first test
 * covers login, listing, reading and a contact-data update that a later delta aggregation picks
 * up; the others check which workers delta and organization-based aggregations return.
 */
package eldevan.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import branobex.api.BranoBexFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.EldeVanAdapter;
import branobex.object.Application;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import workday.com.WorkdayServer;

/** WorkDay through ConnectorFactory and EldeVanAdapter against the Workday stand-in. */
public class WorkDayTest {

    /**
     * Gives each test its own folder, and app() adds one unnamed file per call.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void context() throws Exception {
        // Released in @After through getCurrentContext, after the server is stopped.
        BranoBexFactory.createContext("WorkDayTest");
    }

    private HttpServer wsdl;

    @After
    public void release() throws Exception {
        if (wsdl != null)
            wsdl.stop(0);
        BranoBexFactory.releaseContext(BranoBexFactory.getCurrentContext());
    }

    /**
     * Builds one worker whose id is both its Employee_ID reference and its Worker_ID. The
     * descriptor sits on the reference, and the worker has one public, primary email of usage type
     * WORK. Arguments are concatenated without escaping, so they must not contain XML markup
     * characters.
     */
    private static String worker(String id, String name, String user, String email) {
        return "<wd:Worker><wd:Worker_Reference wd:Descriptor=\"" + name + "\"><wd:ID wd:type=\"Employee_ID\">" + id
                + "</wd:ID></wd:Worker_Reference><wd:Worker_Data><wd:Worker_ID>" + id + "</wd:Worker_ID><wd:User_ID>" + user
                + "</wd:User_ID><wd:Personal_Data><wd:Contact_Data><wd:Email_Address_Data><wd:Email_Address>" + email
                + "</wd:Email_Address><wd:Usage_Data wd:Public=\"true\"><wd:Type_Data wd:Primary=\"true\"><wd:Type_Reference>"
                + "<wd:ID wd:type=\"Communication_Usage_Type_ID\">WORK</wd:ID></wd:Type_Reference></wd:Type_Data></wd:Usage_Data>"
                + "</wd:Email_Address_Data></wd:Contact_Data></wd:Personal_Data></wd:Worker_Data></wd:Worker>";
    }

    @Test
    public void connectsIteratesReadsAndUpdatesContactData() throws Exception {
        File data = tmp.newFile("workday.xml");
        // The root element carries the login the server checks. The only log entry is an old hire
        // of 21001, so the later delta can find 21002 only through its contact change.
        Files.write(data.toPath(), ("<wd:Workers xmlns:wd=\"urn:com.workday/bsvc\" user=\"isu@acme\" password=\"s3cret\">"
                + worker("21001", "John Doe", "jdoe", "jdoe@acme.com") + worker("21002", "Ann Smith", "asmith", "asmith@acme.com")
                + "<wd:Transaction_Log_Entry wd:Worker=\"21001\" wd:Type=\"Hire Employee\" wd:Updated=\"2020-01-06T10:00:00Z\""
                + " wd:Effective=\"2020-01-06T00:00:00Z\"/></wd:Workers>").getBytes(StandardCharsets.UTF_8));
        System.setProperty("workday.data", data.getPath());

        Application app = new Application();
        app.setName("workday");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, WorkDay.class.getName());
        // Started before the URL is built, because the URL needs the server's port.
        wsdl = WorkdayServer.serve(0);
        app.setAttribute("url", "http://127.0.0.1:" + wsdl.getAddress().getPort() + "/ccx/service/acme/Human_Resources");
        app.setAttribute("version", "25.0");
        app.setAttribute("IntegrationSystemID", "ISU_ACME");
        app.setAttribute("user", "isu@acme");
        app.setAttribute("password", "wrong");
        Schema account = new Schema("account", "Worker");
        // FILENUMBER is the identity, and the reads below expect it to equal the worker id, for
        // example 21002.
        account.setIdentityAttribute("FILENUMBER");
        account.setDisplayAttribute("WORKER_DESCRIPTOR");
        for (String attr : new String[] { "FILENUMBER", "WORKER_DESCRIPTOR", "USERID", "EMAIL_ADDRESS_WORK" })
            account.addAttributeDefinition(attr, "string");
        app.addSchema(account);

        // The wrong password must raise a ConnectorException whose message contains invalid
        // username or password.
        try {
            ConnectorFactory.getConnector(app, null).testConfiguration();
            fail("bad password accepted");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("invalid username or password"));
        }
        app.setAttribute("password", "s3cret");
        // A fresh connector is fetched after the password change instead of reusing the rejected
        // one.
        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        Map<String, Object> users = new HashMap<String, Object>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ResourceObject ro = it.next();
            users.put(ro.getIdentity(), ro.get("USERID"));
        }
        it.close();
        // The map is keyed by identity, so two entries mean exactly the workers 21001 and 21002.
        assertEquals(2, users.size());
        assertEquals("asmith", users.get("21002"));
        ResourceObject ann = connector.getObject("account", "21002", null);
        assertEquals("Ann Smith", ann.get("WORKER_DESCRIPTOR"));
        assertEquals("asmith@acme.com", ann.get("EMAIL_ADDRESS_WORK"));

        ProvisioningPlan modify = new ProvisioningPlan();
        AccountRequest req = new AccountRequest(AccountRequest.Operation.Modify, "workday", null, "21002");
        req.add(new AttributeRequest("EMAIL_ADDRESS_WORK", ProvisioningPlan.Operation.Set, "ann.smith@acme.com"));
        modify.add(req);
        connector.provision(modify);
        // A null result is accepted as well as a committed one, so the check only fails on a
        // result that exists and did not commit.
        assertTrue(modify.toXml(), req.getResult() == null || req.getResult().isCommitted());
        assertEquals("ann.smith@acme.com", connector.getObject("account", "21002", null).get("EMAIL_ADDRESS_WORK"));

        // a delta aggregation since an hour ago finds the worker whose contact data changed
        app.setAttribute("acctAggregationEnd", new Date(System.currentTimeMillis() - 3600 * 1000L));
        // The last-run time set an hour back opens the delta window. Only the email change to
        // 21002 falls inside it, so a single id is expected.
        Map<String, Object> delta = new HashMap<String, Object>();
        delta.put("deltaAggregation", true);
        users.clear();
        // A fresh connector is built from the updated application, and the deltaAggregation option
        // selects the delta run.
        it = ConnectorFactory.getConnector(app, null).iterateObjects("account", null, delta);
        while (it.hasNext())
            users.put(it.next().getIdentity(), null);
        it.close();
        assertEquals(users.keySet().toString(), 1, users.size());
        assertTrue(users.containsKey("21002"));
    }

    private static String costCenterWorker(String id, String costCenter) {
        return worker(id, "Worker " + id, "u" + id, "u" + id + "@acme.com").replace("</wd:Worker_Data>",
                "<wd:Organization_Data><wd:Worker_Organization_Data><wd:Organization_Data><wd:Organization_Reference_ID>" + costCenter
                        + "</wd:Organization_Reference_ID><wd:Organization_Type_Reference><wd:ID wd:type=\"Organization_Type_ID\">COST_CENTER"
                        + "</wd:ID></wd:Organization_Type_Reference></wd:Organization_Data></wd:Worker_Organization_Data>"
                        + "</wd:Organization_Data></wd:Worker_Data>");
    }

    /**
     * Dates are written through Instant.toString, an ISO-8601 UTC form, for both the updated and
     * the effective time.
     */
    private static String logEntry(String worker, String type, Date updated, Date effective) {
        return "<wd:Transaction_Log_Entry wd:Worker=\"" + worker + "\" wd:Type=\"" + type + "\" wd:Updated=\"" + updated.toInstant()
                + "\" wd:Effective=\"" + effective.toInstant() + "\"/>";
    }

    /** The application of the stand-in tenant holding the given workers, organizations and log entries. */
    private Application app(String content) throws Exception {
        // An unnamed new file, so repeated app() calls within one test never clash.
        File data = tmp.newFile();
        Files.write(data.toPath(), ("<wd:Workers xmlns:wd=\"urn:com.workday/bsvc\" user=\"isu@acme\" password=\"s3cret\">" + content
                + "</wd:Workers>").getBytes(StandardCharsets.UTF_8));
        // Points the server at this tenant; each call replaces the previous path.
        System.setProperty("workday.data", data.getPath());
        Application app = new Application();
        app.setName("workday");
        app.setConnector(EldeVanAdapter.class.getName());
        app.setAttribute(EldeVanAdapter.CONFIG_CONNECTOR_CLASS, WorkDay.class.getName());
        // Starts the server once per test and reuses it on later calls.
        if (wsdl == null)
            wsdl = WorkdayServer.serve(0);
        app.setAttribute("url", "http://127.0.0.1:" + wsdl.getAddress().getPort() + "/ccx/service/acme/Human_Resources");
        app.setAttribute("version", "25.0");
        app.setAttribute("IntegrationSystemID", "ISU_ACME");
        app.setAttribute("user", "isu@acme");
        app.setAttribute("password", "s3cret");
        Schema account = new Schema("account", "Worker");
        account.setIdentityAttribute("FILENUMBER");
        // Adds COST_CENTER_REFERENCE_ID for the cost-center workers; unlike the first test, no
        // display attribute is set.
        for (String attr : new String[] { "FILENUMBER", "USERID", "COST_CENTER_REFERENCE_ID" })
            account.addAttributeDefinition(attr, "string");
        app.addSchema(account);
        return app;
    }

    /**
     * Collects identities into a TreeSet, so comparisons ignore order and duplicates. delta adds
     * the deltaAggregation option, and otherwise the options map stays empty and a full
     * aggregation runs.
     */
    private static java.util.Set<String> ids(Application app, boolean delta) throws Exception {
        Map<String, Object> options = new HashMap<String, Object>();
        if (delta)
            options.put("deltaAggregation", true);
        java.util.Set<String> ids = new java.util.TreeSet<String>();
        CloseableIterator<ResourceObject> it = ConnectorFactory.getConnector(app, null).iterateObjects("account", null, options);
        while (it.hasNext())
            ids.add(it.next().getIdentity());
        it.close();
        return ids;
    }

    @Test
    public void deltaFindsAnAddedAdditionalJob() throws Exception {
        // The entry is updated and effective half an hour ago, inside a window that starts an hour
        // ago, so only 21002 is expected.
        Date halfAnHourAgo = new Date(System.currentTimeMillis() - 1800 * 1000L);
        Application app = app(worker("21001", "John Doe", "jdoe", "jdoe@acme.com") + worker("21002", "Ann Smith", "asmith", "asmith@acme.com")
                + logEntry("21002", "Add Additional Job", halfAnHourAgo, halfAnHourAgo));
        app.setAttribute("acctAggregationEnd", new Date(System.currentTimeMillis() - 3600 * 1000L));
        assertEquals(java.util.Set.of("21002"), ids(app, true));
    }

    @Test
    public void deltaFindsEventsEffectiveSinceALastRunInAnEarlierMonth() throws Exception {
        // the last run on the same day of the month as today, a month or two ago
        java.util.Calendar last = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        // Steps back one month at a time until the month is long enough for today's day number,
        // then restores that day. On the 31st of March, the first step lands on February 28 or 29,
        // too short, and the second lands on January 28, which is set to January 31.
        int day = last.get(java.util.Calendar.DATE);
        do
            last.add(java.util.Calendar.MONTH, -1);
        while (last.getActualMaximum(java.util.Calendar.DATE) < day);
        last.set(java.util.Calendar.DATE, day);
        // a hire entered before that run and effective now
        Application app = app(worker("21001", "John Doe", "jdoe", "jdoe@acme.com") + worker("21002", "Ann Smith", "asmith", "asmith@acme.com")
                + logEntry("21002", "Hire Employee", new Date(last.getTimeInMillis() - 86400 * 1000L), new Date()));
        app.setAttribute("acctAggregationEnd", last.getTime());
        app.setAttribute("EffectiveDateOffset", "1");
        assertEquals(java.util.Set.of("21002"), ids(app, true));
    }

    @Test
    public void fetchByOrganizationKeepsWorkersOfOtherCostCenters() throws Exception {
        // Both workers belong to cost centers, while the only listed organization is SUP-1 and the
        // type is SUPERVISORY. Fetching by organization must still return both workers.
        Application app = app(costCenterWorker("21001", "CC-1") + costCenterWorker("21002", "CC-2")
                + "<wd:Organization wd:Reference_ID=\"SUP-1\"/>");
        app.setAttribute("FetchWorkersByOrganization", true);
        app.setAttribute("isInactiveWorkersAllowed", true);
        app.setAttribute("Organization_Type_ID", "SUPERVISORY");
        assertEquals(java.util.Set.of("21001", "21002"), ids(app, false));
    }

    @Test
    public void aggregationGoesOnPastPagesWithNoWorkerKept() throws Exception {
        // Both workers are in CC-2, and ChunkSize 1 splits the fetch into one organization per
        // page. Expecting both ids means the run carries on past the CC-1 page, which keeps no
        // worker.
        Application app = app(costCenterWorker("21001", "CC-2") + costCenterWorker("21002", "CC-2")
                + "<wd:Organization wd:Reference_ID=\"CC-1\"/><wd:Organization wd:Reference_ID=\"CC-2\"/>");
        app.setAttribute("FetchWorkersByOrganization", true);
        app.setAttribute("isInactiveWorkersAllowed", true);
        app.setAttribute("ChunkSize", "1");
        assertEquals(java.util.Set.of("21001", "21002"), ids(app, false));
    }
}

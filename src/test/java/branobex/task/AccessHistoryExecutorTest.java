/*
 * Tests the "Access History" task: it extracts prefixed identities and accounts with a copy of the
 * seeded extract and writes captures through a second context on the Access History database. The
 * test runs it three times. With the feature off it only records a warning. Once enabled it writes
 * one identity capture and one account capture, which the list service returns. After the account
 * moves to another application, the newest account capture is a patch. Cleanup turns the feature
 * off and deletes in each database separately, committing each context on its own.
 */
package branobex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

import branobex.accesshistory.model.HistoricalAccountCaptureDTO;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.object.YAMLConfig;
import branobex.object.accesshistory.HistoricalAccountCapture;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.server.Importer;
import branobex.server.TaskManager;
import branobex.service.accesshistory.AccessHistoryAccountCaptureListService;
import branobex.web.UserContext;

/**
 * The Access History task extracts identities and accounts with the seeded Access History
 * transform and writes their captures to the Access History database, where the account capture
 * list service finds them (PostgreSQL).
 */
public class AccessHistoryExecutorTest {

    private final String prefix = "ahet" + System.nanoTime() + "-";
    private BranoBexContext ctx;
    private BranoBexContext ahCtx;
    /**
     * Each task run is added here so release can delete its TaskResult.
     */
    private final List<TaskResult> results = new ArrayList<>();

    @After
    public void release() throws Exception {
        // The system configuration is reloaded after decache and switched off, so later tests
        // start with Access History disabled.
        ctx.decache();
        Configuration system = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        system.put("accessHistoryEnabled", false);
        ctx.saveObject(system);
        ctx.removeObjects(Identity.class, new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START)));
        ctx.removeObjects(Application.class, new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START)));
        ctx.removeObjects(YAMLConfig.class, new QueryOptions(Filter.like("name", prefix, Filter.MatchMode.START)));
        for (TaskResult result : results) {
            // Each result is fetched again by id in this context before it is removed.
            ctx.removeObject(ctx.getObjectById(TaskResult.class, result.getId()));
        }
        ctx.commitTransaction();
        ahCtx.removeObjects(HistoricalIdentityCapture.class,
                new QueryOptions(Filter.like("identityName", prefix, Filter.MatchMode.START)));
        ahCtx.removeObjects(HistoricalAccountCapture.class,
                new QueryOptions(Filter.like("displayableName", prefix, Filter.MatchMode.START)));
        ahCtx.commitTransaction();
        BranoBexFactory.releaseContext(ahCtx);
        BranoBexFactory.releaseContext(ctx);
    }

    /** The caller of the list service: English, UTC. */
    private static final UserContext USER = new UserContext() {
        public BranoBexContext getContext() { return null; }
        public Identity getLoggedInUser() { return null; }
        public List<Capability> getLoggedInUserCapabilities() { return null; }
        public List<String> getLoggedInUserRights() { return null; }
        public Locale getLocale() { return Locale.ENGLISH; }
        public TimeZone getUserTimeZone() { return TimeZone.getTimeZone("UTC"); }
    };

    /** The accounts the list service gives for the identity's latest capture. */
    private List<HistoricalAccountCaptureDTO> listAccounts(String identityId) throws Exception {
        QueryOptions latest = new QueryOptions(Filter.eq("identityId", identityId));
        // Ordering by effectiveDate descending puts the newest capture at index 0.
        latest.addOrdering("effectiveDate", false);
        HistoricalIdentityCapture capture = ahCtx.getObjects(HistoricalIdentityCapture.class, latest).get(0);
        ListResult result = new AccessHistoryAccountCaptureListService(ahCtx, null, null, USER)
                .getAccessHistoryAccountCaptureDetails(capture.getId());
        // The result is expected to carry the identity id in its metadata and a count equal to the
        // number of objects returned.
        assertEquals(identityId, result.getMetaData().get("identityId"));
        assertEquals(result.getObjects().size(), result.getCount());
        @SuppressWarnings("unchecked")
        List<HistoricalAccountCaptureDTO> accounts = result.getObjects();
        return accounts;
    }

    /**
     * Runs the task synchronously with the prefixed extract as its "configuration" argument and
     * records the result for cleanup.
     */
    private TaskResult run() throws Exception {
        Attributes<String, Object> args = new Attributes<>();
        args.put("configuration", prefix + "extract");
        TaskResult result = new TaskManager(ctx).runSync("Access History", args);
        results.add(result);
        return result;
    }

    @Test
    public void accessHistoryTaskCapturesIdentitiesAndAccounts() throws Exception {
        ctx = BranoBexFactory.createContext("AccessHistoryExecutorTest");
        ahCtx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
        new Importer(ctx).importXml("seed.xml");

        // the seeded Access History extract, narrowed to this test's objects
        YAMLConfig extract = new YAMLConfig();
        extract.setName(prefix + "extract");
        extract.setType(YAMLConfig.Type.Extract);
        // The four-space indent nests filterString under the entity key; for Identity the line
        // reads "    filterString: 'name.startsWith(\"<prefix>\")'". The empty mappings "Identity:
        // {}" and "Link: {}" in the seeded text are replaced with this line; if the seeded text
        // lacks them, replace changes nothing.
        String filter = "    filterString: '%s.startsWith(\"" + prefix + "\")'\n";
        extract.setYamlText(ctx.getObjectByName(YAMLConfig.class, "Access History Extract").getYamlText()
                .replace("Identity: {}\n", "Identity:\n" + String.format(filter, "name"))
                .replace("Link: {}\n", "Link:\n" + String.format(filter, "nativeIdentity")));
        ctx.saveObject(extract);
        // hr holds the account first; payroll is where it is moved for the patch run.
        for (String app : new String[] {"hr", "payroll"}) {
            Application application = new Application();
            application.setName(prefix + app);
            ctx.saveObject(application);
        }
        ctx.commitTransaction();
        // an identity with its account written inside it, imported as the console does
        new Importer(ctx).importXml("<Identity name=\"" + prefix + "dana\"><Links><Link nativeIdentity=\"" + prefix
                + "acct\"><Application><Reference class=\"branobex.object.Application\" name=\"" + prefix
                + "hr\"/></Application></Link></Links></Identity>");
        Identity identity = ctx.getObjectByName(Identity.class, prefix + "dana");
        Link link = identity.getLinks().get(0);

        // switched off, the task records why and captures nothing
        TaskResult off = run();
        // With Access History disabled the result is expected to hold the not-enabled warning key,
        // and no identity capture is written.
        assertTrue(off.toString(), off.toXml().contains("task_msg_warn_access_history_not_enabled"));
        assertEquals(0, ahCtx.countObjects(HistoricalIdentityCapture.class,
                new QueryOptions(Filter.eq("identityId", identity.getId()))));

        // The enabled flag is committed before the next run so the task sees it.
        Configuration system = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        system.put("accessHistoryEnabled", true);
        ctx.saveObject(system);
        ctx.commitTransaction();
        run();

        ahCtx.decache();
        List<HistoricalIdentityCapture> identities = ahCtx.getObjects(HistoricalIdentityCapture.class,
                new QueryOptions(Filter.eq("identityId", identity.getId())));
        assertEquals(1, identities.size());
        assertEquals(prefix + "dana", identities.get(0).getIdentityName());
        // The identity capture is expected to list exactly the one account id.
        assertEquals(Arrays.asList(link.getId()), identities.get(0).getAccountIds());
        List<HistoricalAccountCapture> accounts = ahCtx.getObjects(HistoricalAccountCapture.class,
                new QueryOptions(Filter.eq("accountId", link.getId())));
        assertEquals(1, accounts.size());
        assertEquals(prefix + "hr", accounts.get(0).getApplicationName());
        List<HistoricalAccountCaptureDTO> listed = listAccounts(identity.getId());
        assertEquals(1, listed.size());
        assertEquals(link.getId(), listed.get(0).getAccountId());
        assertEquals(prefix + "hr", listed.get(0).getApplication());
        assertNotNull(listed.get(0).getStatus());

        // a second run keeps the change only: the account's new application, as a patch
        link = ctx.getObjectById(Link.class, link.getId());
        link.setApplication(ctx.getObjectByName(Application.class, prefix + "payroll"));
        ctx.saveObject(link);
        ctx.commitTransaction();
        run();
        ahCtx.decache();
        QueryOptions latest = new QueryOptions(Filter.eq("accountId", link.getId()));
        latest.addOrdering("effectiveDate", false);
        HistoricalAccountCapture second = ahCtx.getObjects(HistoricalAccountCapture.class, latest).get(0);
        // The newest capture is expected to be a patch whose JSON omits the unchanged native
        // identity. Rebuilding it with getPatchedCapture yields both the new application name and
        // the unchanged native identity.
        assertTrue(second.isPatch());
        assertFalse(second.getJson(), second.getJson().contains(prefix + "acct"));
        assertTrue(HistoricalCapture.getPatchedCapture(second, ahCtx).contains("\"applicationName\":\"" + prefix + "payroll\""));
        assertTrue(HistoricalCapture.getPatchedCapture(second, ahCtx).contains("\"nativeIdentity\":\"" + prefix + "acct\""));
        // The list service reports the moved account under payroll for the latest capture.
        assertEquals(prefix + "payroll", listAccounts(identity.getId()).get(0).getApplication());
    }
}

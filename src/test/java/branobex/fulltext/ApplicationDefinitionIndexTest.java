/*
 * Checks application search on the ApplicationDefinition full-text index and the save path of
 * ApplicationDefinitionServiceImpl. setUp creates the index only if absent and saves two
 * applications whose names carry a per-run tag. tearDown removes every application listed in
 * names, the tag owner if present, and the index only when setUp made it. The search test gets the
 * DAO from an HK2 locator bound with ResourceBinder. It checks case-insensitive partial matching,
 * ordering, paging and an application added later. The save test builds the service with a stub
 * user context and collects WARNING records from the service's JDK logger.
 */
package branobex.fulltext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.ws.rs.core.Response;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.FullTextifier;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Capability;
import branobex.object.Filter;
import branobex.object.FullTextIndex;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.rest.ResourceBinder;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.RuleService;
import branobex.service.applicationdefinition.ApplicationDefinitionDAO;
import branobex.service.applicationdefinition.ApplicationDefinitionServiceContext;
import branobex.service.applicationdefinition.ApplicationDefinitionServiceImpl;

/**
 * The application search runs on the full-text index: the DAO the resource binder gives finds
 * applications by any part of their name in any case, in the order asked for, pages them, and
 * sees an application made after the index was built. Saving an application whose schema has an
 * attribute selectable for remediation and no link attribute for it succeeds with a warning.
 */
public class ApplicationDefinitionIndexTest {

    private BranoBexContext ctx;
    /**
     * Zq plus the base-36 nanoTime gives a short token that changes each run, so searches for it
     * match only this test's applications.
     */
    private final String tag = "Zq" + Long.toString(System.nanoTime(), 36);
    /**
     * Every application name the tests save, including ones made inside a test, so tearDown can
     * remove them all.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Set only when setUp made the index, so tearDown never deletes an index that was already
     * there.
     */
    private boolean createdIndex;

    @Before
    public void setUp() throws Exception {
        ctx = BranoBexFactory.createContext("ApplicationDefinitionIndexTest");
        if (ctx.getObjectByName(FullTextIndex.class, "ApplicationDefinition") == null) {
            FullTextIndex index = new FullTextIndex();
            index.setName("ApplicationDefinition");
            ctx.saveObject(index);
            createdIndex = true;
        }
        makeApp("Beta " + tag + " Directory");
        makeApp("Alpha " + tag + " Ledger");
        ctx.commitTransaction();
    }

    private void makeApp(String name) throws Exception {
        Application app = new Application();
        app.setName(name);
        // The type is checked later, in the row returned for an application added after setUp.
        app.setType("Delimited File");
        ctx.saveObject(app);
        names.add(name);
    }

    @After
    public void tearDown() throws Exception {
        for (String name : names) {
            Application app = ctx.getObjectByName(Application.class, name);
            // Looks up by name and skips any application already gone.
            if (app != null) {
                ctx.removeObject(app);
            }
        }
        Identity owner = ctx.getObjectByName(Identity.class, tag + " owner");
        if (owner != null) {
            ctx.removeObject(owner);
        }
        if (createdIndex) {
            ctx.removeObject(ctx.getObjectByName(FullTextIndex.class, "ApplicationDefinition"));
        }
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void searchesApplicationsOnTheIndex() throws Exception {
        ServiceLocator locator = ServiceLocatorUtilities.bind(new ResourceBinder());
        ApplicationDefinitionDAO dao = locator.getService(ApplicationDefinitionDAO.class);

        QueryOptions qo = new QueryOptions();
        qo.addOrdering("name", true);
        // The upper-cased tag must still match both apps; ascending order by name puts Alpha
        // before Beta.
        FullTextifier.SearchResult result = dao.getApplications(qo, tag.toUpperCase());
        assertEquals(2, result.totalRows);
        assertEquals("Alpha " + tag + " Ledger", result.rows.get(0).get("name"));
        assertEquals("Beta " + tag + " Directory", result.rows.get(1).get("name"));

        // Descending order, first row 1, limit 1; only the Beta Directory app matches tag + "
        // dir", so totalRows is 1 while the page from the second row is empty.
        QueryOptions page = new QueryOptions();
        page.addOrdering("name", false);
        page.setFirstRow(1);
        page.setResultLimit(1);
        result = dao.getApplications(page, tag + " dir");
        assertEquals(1, result.totalRows);
        assertTrue(result.rows.isEmpty());

        // Made after the index was built; committed so the next search can see it, third in
        // ascending order.
        makeApp("Gamma " + tag);
        ctx.commitTransaction();
        result = dao.getApplications(qo, tag);
        assertEquals(3, result.totalRows);
        Map<String, Object> last = result.rows.get(2);
        assertEquals("Gamma " + tag, last.get("name"));
        // Rows are maps of columns, and type is among them.
        assertEquals("Delimited File", last.get("type"));
    }

    @Test
    public void savesAnApplicationWhoseSelectableRemediationAttributeHasNoLinkAttribute() throws Exception {
        Identity owner = new Identity();
        owner.setName(tag + " owner");
        ctx.saveObject(owner);
        Application app = new Application();
        app.setName("Delta " + tag + " Database");
        app.setType("JDBC");
        app.setOwner(owner);
        names.add(app.getName());
        Schema schema = new Schema("account", "account");
        AttributeDefinition groups = new AttributeDefinition("groups", "string");
        // A remediation attribute of input type Select, with no link attribute defined in the
        // schema, is the case under test.
        groups.setRemediationModificationType(AttributeDefinition.UserInterfaceInputType.Select.name());
        schema.addAttributeDefinition(groups);
        app.addSchema(schema);
        ctx.saveObject(app);
        ctx.commitTransaction();

        ServiceLocator locator = ServiceLocatorUtilities.bind(new ResourceBinder());
        // Stub service context: the owner is the logged-in user with no capabilities or rights and
        // an English locale; start and limit are 0, query and filters null.
        ApplicationDefinitionServiceContext user = new ApplicationDefinitionServiceContext() {
            public String getLoggedInUserName() { return owner.getName(); }
            public BranoBexContext getContext() { return ctx; }
            public int getStart() { return 0; }
            public int getLimit() { return 0; }
            public String getQuery() { return null; }
            public List<Filter> getFilters() { return null; }
            public Identity getLoggedInUser() { return owner; }
            public List<Capability> getLoggedInUserCapabilities() { return Collections.emptyList(); }
            public List<String> getLoggedInUserRights() { return Collections.emptyList(); }
            public Locale getLocale() { return Locale.ENGLISH; }
            public TimeZone getUserTimeZone() { return TimeZone.getDefault(); }
        };
        // Built with the DAO and RuleService from the locator and a column selector keyed
        // applicationsTableColumns.
        ApplicationDefinitionServiceImpl service = new ApplicationDefinitionServiceImpl(locator.getService(ApplicationDefinitionDAO.class),
                user, new BaseListResourceColumnSelector("applicationsTableColumns"), locator.getService(RuleService.class));

        List<String> warned = new ArrayList<>();
        Logger jul = Logger.getLogger(ApplicationDefinitionServiceImpl.class.getName());
        Handler handler = new Handler() {
            // Only WARNING records are kept, so the count below ignores other levels.
            public void publish(LogRecord r) { if (r.getLevel() == Level.WARNING) warned.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        jul.addHandler(handler);
        Response response;
        try {
            // An empty map as the request body; status 200 and exactly one warning that mentions
            // the groups attribute are expected.
            response = service.saveApplication(app.getId(), new HashMap<>());
        } finally {
            jul.removeHandler(handler);
        }
        assertEquals(200, response.getStatus());
        assertEquals(1, warned.size());
        assertTrue(warned.get(0), warned.get(0).contains("groups"));
    }
}

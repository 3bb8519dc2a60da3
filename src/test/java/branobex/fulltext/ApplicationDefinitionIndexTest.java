package branobex.fulltext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.FullTextifier;
import branobex.object.Application;
import branobex.object.FullTextIndex;
import branobex.object.QueryOptions;
import branobex.rest.ResourceBinder;
import branobex.service.applicationdefinition.ApplicationDefinitionDAO;

/**
 * The application search runs on the full-text index: the DAO the resource binder gives finds
 * applications by any part of their name in any case, in the order asked for, pages them, and
 * sees an application made after the index was built.
 */
public class ApplicationDefinitionIndexTest {

    private BranoBexContext ctx;
    private final String tag = "Zq" + Long.toString(System.nanoTime(), 36);
    private final List<String> names = new ArrayList<>();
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
        app.setType("Delimited File");
        ctx.saveObject(app);
        names.add(name);
    }

    @After
    public void tearDown() throws Exception {
        for (String name : names) {
            Application app = ctx.getObjectByName(Application.class, name);
            if (app != null) {
                ctx.removeObject(app);
            }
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
        FullTextifier.SearchResult result = dao.getApplications(qo, tag.toUpperCase());
        assertEquals(2, result.totalRows);
        assertEquals("Alpha " + tag + " Ledger", result.rows.get(0).get("name"));
        assertEquals("Beta " + tag + " Directory", result.rows.get(1).get("name"));

        QueryOptions page = new QueryOptions();
        page.addOrdering("name", false);
        page.setFirstRow(1);
        page.setResultLimit(1);
        result = dao.getApplications(page, tag + " dir");
        assertEquals(1, result.totalRows);
        assertTrue(result.rows.isEmpty());

        makeApp("Gamma " + tag);
        ctx.commitTransaction();
        result = dao.getApplications(qo, tag);
        assertEquals(3, result.totalRows);
        Map<String, Object> last = result.rows.get(2);
        assertEquals("Gamma " + tag, last.get("name"));
        assertEquals("Delimited File", last.get("type"));
    }
}

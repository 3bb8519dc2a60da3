/*
 * Seeds the store once per class with the seed file, two applications and two scopes whose names
 * share a random tag, and an object config. It then calls the applications REST resource through a
 * WebClient and checks the statuses and JSON bodies. The tag limits every query's results to these
 * objects, and the class cleanup removes each seeded object by name before a single commit.
 */
package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.BranoBexObject;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.Scope;
import branobex.server.Importer;
import branobex.tools.JsonHelper;

/**
 * The applications resource through the web start, as the seed's administrator: the status list
 * pages the applications whose name starts with the query in any case; one application is
 * answered by name, an unknown one is 404; the suggest and restricted suggest list applications,
 * connector types, object config attributes and imported scopes (also by display name, which
 * their rows show; a filter that does not parse is 400); a DenyAll method is 404 and a caller
 * without credentials 401.
 */
public class ApplicationsResourceWebTest {

    private static BranoBexContext ctx;

    private static WebClient web;

    /**
     * The fixed prefix mixes upper- and lowercase, so queries using an upper- or lowercased tag
     * exercise case-insensitive matching.
     */
    private static final String TAG = "ZqApps" + Long.toString(System.nanoTime(), 36);

    @BeforeClass
    public static void start() throws Exception {
        ctx = BranoBexFactory.createContext("ApplicationsResourceWebTest");
        new Importer(ctx).importXml("seed.xml");
        // One name keeps the tag's case and the other is all lowercase, so the status query must
        // match both regardless of case.
        for (String name : List.of(TAG + " Ledger", TAG.toLowerCase() + " directory")) {
            Application app = new Application();
            app.setName(name);
            app.setType("Delimited File");
            ctx.saveObject(app);
        }
        // The scopes come in through the importer with a displayName that differs from their name;
        // later suggest calls search on it and return both fields.
        new Importer(ctx).importXml("<branobex><Scope name=\"" + TAG + " Scope\" displayName=\"" + TAG + " Finance\"/>"
                + "<Scope name=\"" + TAG + " Scope 2\" displayName=\"" + TAG + " Sales\"/></branobex>");
        ObjectConfig config = new ObjectConfig();
        config.setName(TAG + "Config");
        ObjectAttribute attribute = new ObjectAttribute();
        attribute.setName("costCenter");
        // Its single attribute, costCenter, is what the object config suggest is expected to list.
        config.setObjectAttributes(List.of(attribute));
        ctx.saveObject(config);
        ctx.commitTransaction();
        web = new WebClient();
    }

    @AfterClass
    public static void stop() throws Exception {
        web.close();
        // remove ignores names it cannot find, and all removals are committed together.
        remove(Application.class, TAG + " Ledger");
        remove(Application.class, TAG.toLowerCase() + " directory");
        remove(Scope.class, TAG + " Scope");
        remove(Scope.class, TAG + " Scope 2");
        remove(ObjectConfig.class, TAG + "Config");
        ctx.commitTransaction();
        BranoBexFactory.releaseContext(ctx);
    }

    private static <T extends BranoBexObject> void remove(Class<T> cls, String name) throws Exception {
        T obj = ctx.getObjectByName(cls, name);
        if (obj != null) {
            ctx.removeObject(obj);
        }
    }

    private static Map<String, Object> json(String body) throws Exception {
        return JsonHelper.mapFromJson(String.class, Object.class, body);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void applicationsAnswerOverHttp() throws Exception {
        // limit=1 pages the result: count reports both matching applications, while objects holds
        // only one row, the Ledger.
        Map<String, Object> status = json(web.call("GET", "applications/status?limit=1&query=" + TAG.toUpperCase(), null));
        assertEquals(200, web.status);
        assertEquals(2, status.get("count"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) status.get("objects");
        assertEquals(1, rows.size());
        assertEquals(TAG + " Ledger", rows.get(0).get("name"));

        // The spaces in the name are percent-encoded by hand for the path segment.
        Map<String, Object> app = json(web.call("GET", "applications/" + (TAG + " Ledger").replace(" ", "%20"), null));
        assertEquals(200, web.status);
        assertEquals("Delimited File", app.get("type"));
        web.call("GET", "applications/nothing" + TAG, null);
        assertEquals(404, web.status);

        Map<String, Object> suggest = json(web.call("GET", "applications/suggest?suggestClass=Application&query=" + TAG, null));
        assertEquals(2, suggest.get("count"));
        suggest = json(web.call("GET", "applications/suggest/connectorRegistrySuggest?query=deli", null));
        // deli matches the Delimited File connector type, which appears as the id of the first
        // row.
        assertEquals("Delimited File", ((List<Map<String, Object>>) suggest.get("objects")).get(0).get("id"));
        suggest = json(web.call("GET", "applications/suggest/objectConfigSuggest?context=" + TAG + "Config", null));
        assertEquals("costCenter", ((List<Map<String, Object>>) suggest.get("objects")).get(0).get("value"));
        suggest = json(web.call("GET", "applications/restricted/suggest/scopeSuggest?query=" + TAG, null));
        // The scope suggest row gives the scope's name in its iiqpath field.
        assertEquals(TAG + " Scope", ((List<Map<String, Object>>) suggest.get("objects")).get(0).get("iiqpath"));
        web.call("GET", "applications/suggest?suggestClass=Scope", null);
        // The plain suggest endpoint refuses the Scope class; the test accepts either 401 or 403.
        assertTrue(web.status == 401 || web.status == 403);
        web.call("GET", "applications/suggest", null);
        // A suggest call without a suggestClass is answered 400.
        assertEquals(400, web.status);
        // The filter text is URL-encoded; matching on displayName picks the Sales scope, whose row
        // holds both its name and its display name.
        suggest = json(web.call("GET", "applications/restricted/suggest?suggestClass=Scope&filter="
                + java.net.URLEncoder.encode("displayName == \"" + TAG + " Sales\"", "UTF-8"), null));
        assertEquals(1, suggest.get("count"));
        assertEquals(TAG + " Scope 2", ((List<Map<String, Object>>) suggest.get("objects")).get(0).get("name"));
        assertEquals(TAG + " Sales", ((List<Map<String, Object>>) suggest.get("objects")).get(0).get("displayName"));
        // The encoded filter "displayName ==" has no value, so it does not parse and the call is
        // answered 400.
        web.call("GET", "applications/restricted/suggest?suggestClass=Scope&filter=displayName%20%3D%3D", null);
        assertEquals(400, web.status);

        // This overload passes one more null argument, and the server answers 401, as it does for
        // a caller without credentials.
        web.call("GET", "applications/status", null, null);
        assertEquals(401, web.status);
        // authoritativeApps is a DenyAll method and is answered 404 rather than 403.
        web.call("GET", "applications/authoritativeApps", null);
        assertEquals(404, web.status);
    }
}

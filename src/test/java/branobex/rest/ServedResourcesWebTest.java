/*
 * Runs against the web start as the seed's administrator through one WebClient and one context
 * shared by all tests. Each test that changes stored state undoes it in a finally, through the API
 * or by removing the attribute directly through the context.
 */
package branobex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.server.Importer;

/**
 * The sub-resources served under their own roots, through the web start, as the seed's
 * administrator: each reads and changes what it stands for.
 */
public class ServedResourcesWebTest {

    private static BranoBexContext ctx;

    private static WebClient web;

    @BeforeClass
    public static void start() throws Exception {
        ctx = BranoBexFactory.createContext("ServedResourcesWebTest");
        new Importer(ctx).importXml("seed.xml");
        web = new WebClient();
    }

    @AfterClass
    public static void stop() throws Exception {
        web.close();
        BranoBexFactory.releaseContext(ctx);
    }

    @Test
    public void featureCheck() throws Exception {
        // The whole body is compared, so any added field would fail this check.
        assertEquals("{\"isGenAIFeatureEnabled\":true}", web.call("GET", "featureCheck/isGenAIFeatureEnabled", null));
        // A feature name the resource does not know is answered with 400.
        web.call("GET", "featureCheck/noSuchFeature", null);
        assertEquals(400, web.status);
    }

    @Test
    public void scopingCheck() throws Exception {
        assertEquals("{\"displayScoping\":false}", web.call("GET", "scopingCheck", null));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tableColumnPreferences() throws Exception {
        // nanoTime makes the table name unique, so an earlier run's stored columns cannot affect
        // the result.
        String table = "policyViolationStatusGridColumns-" + System.nanoTime();
        try {
            web.call("PUT", "me/tableColumnPreferences/" + table, "[\"status\",\"name\"]");
            assertEquals(204, web.status);
            assertEquals("[\"status\",\"name\"]", web.call("GET", "me/tableColumnPreferences/" + table, null));
        } finally {
            ctx.decache();
            Identity admin = ctx.getObjectByName(Identity.class, "Administrator");
            Map<String, Object> preferences = (Map<String, Object>) admin.getUIPreference("userTableColumnPreferences");
            // remove returns the earlier value, so the administrator is saved only when this
            // table's entry was actually stored.
            if (preferences != null && preferences.remove(table) != null) {
                ctx.saveObject(admin);
                ctx.commitTransaction();
            }
        }
    }

    @Test
    public void accessHistoryConfig() throws Exception {
        assertTrue(web.call("GET", "accessHistoryConfig", null).contains("\"accessHistoryEnabled\":false"));
        web.call("PUT", "accessHistoryConfig", "{\"accessHistoryEnabled\":true}");
        assertEquals(200, web.status);
        try {
            assertTrue(web.call("GET", "accessHistoryConfig", null).contains("\"accessHistoryEnabled\":true"));
        } finally {
            // The flag is set back through the API so later tests see the seed's false again.
            web.call("PUT", "accessHistoryConfig", "{\"accessHistoryEnabled\":false}");
        }
    }

    @Test
    public void dataExtractConfig() throws Exception {
        assertTrue(web.call("GET", "dataExtractConfig", null).contains("\"forcePublishWrapper\":\"false\""));
        web.call("PUT", "dataExtractConfig", "{\"dataExtractTasksEnabled\":true}");
        assertEquals(200, web.status);
        try {
            assertTrue(web.call("GET", "dataExtractConfig", null).contains("\"dataExtractTasksEnabled\":true"));
        } finally {
            // The attribute is removed rather than set to false, so the configuration goes back to
            // not having it.
            ctx.decache();
            Configuration config = ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");
            config.getAttributes().remove("dataExtractTasksEnabled");
            ctx.saveObject(config);
            ctx.commitTransaction();
        }
    }

    @Test
    public void callsWithoutCredentialsAnswer401WithTheConfiguredHeader() throws Exception {
        for (String path : new String[] {"scopingCheck", "electronicSignature/samlAuth", "workItems", "me/tableColumnPreferences/t"}) {
            // The extra null argument sends the call without credentials; each of these paths
            // should answer 401 with the default realm header.
            web.call("GET", path, null, null);
            assertEquals(path, 401, web.status);
            assertEquals("Basic realm=\"branobex\"", web.header("WWW-Authenticate"));
        }
        ctx.decache();
        Configuration config = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        // A configured httpUnauthorizedResponseHeader replaces the default WWW-Authenticate value.
        config.put("httpUnauthorizedResponseHeader", "Basic realm=\"configured\"");
        ctx.saveObject(config);
        ctx.commitTransaction();
        try {
            web.call("GET", "workItems", null, null);
            assertEquals(401, web.status);
            assertEquals("Basic realm=\"configured\"", web.header("WWW-Authenticate"));
        } finally {
            ctx.decache();
            config = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            // Removing the attribute brings back the default realm header for other tests.
            config.getAttributes().remove("httpUnauthorizedResponseHeader");
            ctx.saveObject(config);
            ctx.commitTransaction();
        }
    }
}

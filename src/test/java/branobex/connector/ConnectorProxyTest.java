/*
 * Checks that a filterString attribute on the application removes matching objects when iterating
 * through a connector from ConnectorFactory.getConnectorNoClone. FixedConnector supplies three
 * accounts, u1 to u3, with departments Sales, IT and Sales, and builds them anew on each
 * iterateObjects call. iterate collects their identities in the order returned.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class ConnectorProxyTest {

    /**
     * A connector returning three fixed accounts.
     */
    public static class FixedConnector extends AbstractConnector {

        public FixedConnector(Application app) {
            super(app);
        }

        public void testConfiguration() {
        }

        public ResourceObject getObject(String type, String id, Map<String, Object> options) {
            return null;
        }

        public CloseableIterator<ResourceObject> iterateObjects(String type, Filter filter,
                                                                Map<String, Object> options) {
            List<ResourceObject> objects = new ArrayList<ResourceObject>();
            String[][] rows = { { "u1", "Sales" }, { "u2", "IT" }, { "u3", "Sales" } };
            for (String[] row : rows) {
                // Identity and name are both the row id, so getIdentity yields u1, u2 and u3 for
                // iterate to collect.
                ResourceObject ro = new ResourceObject(row[0], row[0], type);
                ro.put("id", row[0]);
                ro.put("dept", row[1]);
                objects.add(ro);
            }
            final Iterator<ResourceObject> it = objects.iterator();
            return new CloseableIterator<ResourceObject>() {
                public boolean hasNext() { return it.hasNext(); }
                public ResourceObject next() { return it.next(); }
                public void close() { }
            };
        }
    }

    /**
     * No try/finally guards close here; FixedConnector's iterator close does nothing.
     */
    private static List<String> iterate(Connector connector) throws Exception {
        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        while (it.hasNext()) {
            ids.add(it.next().getIdentity());
        }
        it.close();
        return ids;
    }

    /**
     * The schema's filterString excludes the objects it matches.
     */
    @Test
    public void testObjectFilterExcludesMatches() throws Exception {
        Application app = new Application();
        app.setName("fixedApp");
        app.setConnector(FixedConnector.class.getName());
        Schema schema = new Schema("account", "account");
        schema.addAttributeDefinition("id", "string");
        schema.addAttributeDefinition("dept", "string");
        schema.setIdentityAttribute("id");
        app.addSchema(schema);

        // The first connector is built before filterString is set, so all three accounts pass.
        Connector connector = ConnectorFactory.getConnectorNoClone(app, null);
        assertEquals(List.of("u1", "u2", "u3"), iterate(connector));

        app.setAttribute("filterString", "dept == \"Sales\"");
        // A new connector is fetched after setting filterString so that this run uses the filter.
        connector = ConnectorFactory.getConnectorNoClone(app, null);
        // The filter dept == "Sales" matches u1 and u3, and both are removed, leaving only u2; the
        // filter excludes its matches rather than selecting them.
        assertEquals(List.of("u2"), iterate(connector));
    }
}

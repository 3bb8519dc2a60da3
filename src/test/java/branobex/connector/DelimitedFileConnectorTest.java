/*
 * Exercises DelimitedFileConnector on small comma-separated files written to a temporary folder.
 * Each test builds an Application that names the file, delimiter and header flag, attaches an
 * account schema keyed on id, and gets the connector through ConnectorFactory. One test reads a
 * single row by identity and iterates all rows. The other sets simpleSearchString and checks that
 * iteration returns only the matching row.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class DelimitedFileConnectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void testReadOneAndIterate() throws Exception {
        File file = tmp.newFile("users.csv");
        // The second data row quotes its name field because the value holds the delimiter; reading
        // it back whole shows that quoted fields are not split at the inner comma.
        Files.write(file.toPath(),
                ("id,name,dept\n" +
                 "u1,Alice,Sales\n" +
                 "u2,\"Bob, Jr.\",IT\n").getBytes(StandardCharsets.UTF_8));

        Application app = new Application();
        app.setName("csvApp");
        app.setConnector(DelimitedFileConnector.class.getName());
        app.setAttribute("file", file.getPath());
        app.setAttribute("delimiter", ",");
        // With hasHeader true the first line supplies the column names, which match the schema
        // attributes, and the iteration below expects it not to come back as a row.
        app.setAttribute("hasHeader", "true");
        Schema schema = new Schema("account", "account");
        schema.addAttributeDefinition("id", "string");
        schema.addAttributeDefinition("name", "string");
        schema.addAttributeDefinition("dept", "string");
        // The identity attribute is the column getObject matches against and the value getIdentity
        // returns for each iterated row.
        schema.setIdentityAttribute("id");
        schema.setDisplayAttribute("name");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnector(app, null);
        connector.testConfiguration();

        ResourceObject bob = connector.getObject("account", "u2", null);
        assertEquals("Bob, Jr.", bob.getAttributes().get("name"));
        assertEquals("IT", bob.getAttributes().get("dept"));

        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        try {
            while (it.hasNext()) {
                ids.add(it.next().getIdentity());
            }
        } finally {
            // Closing in finally releases whatever the iterator holds open even when next or an
            // assertion throws inside the loop.
            it.close();
        }
        // Rows are expected in file order, with the header line excluded.
        assertEquals(List.of("u1", "u2"), ids);
    }

    @Test
    public void testSimpleSearchString() throws Exception {
        File file = tmp.newFile("search.csv");
        Files.write(file.toPath(),
                ("id,name,dept\n" +
                 "u1,Alice,Sales\n" +
                 "u2,Bob,IT\n").getBytes(StandardCharsets.UTF_8));

        Application app = new Application();
        app.setName("csvSearchApp");
        app.setConnector(DelimitedFileConnector.class.getName());
        app.setAttribute("file", file.getPath());
        app.setAttribute("delimiter", ",");
        app.setAttribute("hasHeader", "true");
        // With the search string IT, only the u2 row, whose dept is IT, is expected back, even
        // though iterateObjects itself receives a null filter.
        app.setAttribute("simpleSearchString", "IT");
        Schema schema = new Schema("account", "account");
        schema.addAttributeDefinition("id", "string");
        schema.addAttributeDefinition("name", "string");
        schema.addAttributeDefinition("dept", "string");
        schema.setIdentityAttribute("id");
        app.addSchema(schema);

        Connector connector = ConnectorFactory.getConnector(app, null);
        List<String> ids = new ArrayList<String>();
        CloseableIterator<ResourceObject> it = connector.iterateObjects("account", null, null);
        try {
            while (it.hasNext()) {
                ids.add(it.next().getIdentity());
            }
        } finally {
            it.close();
        }
        // The u1 row holds no IT field, so it is filtered out by the connector setting alone.
        assertEquals(List.of("u2"), ids);
    }
}

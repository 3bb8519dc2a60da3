/*
 * Checks the static lookups of DefaultApplicationFactory: by connector type, by template name with
 * default configuration values applied, the configuration attribute definitions for a template,
 * and an unknown template name.
 */
package branobex.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import branobex.object.Application;
import branobex.object.AttributeDefinition;

public class DefaultApplicationFactoryTest {

    /**
     * Templates come from the connectors: type, class, schemas and configuration attributes.
     */
    @Test
    public void testTemplatesFromConnectors() throws Exception {
        Application byType = DefaultApplicationFactory.getTemplateByType("LDIF Connector");
        assertEquals(LDIFConnector.class.getName(), byType.getConnector());
        assertEquals("LDIF Connector Template", byType.getTemplateApplication());
        assertTrue(byType.getSchema("account") != null);

        Application byName = DefaultApplicationFactory.getDefaultApplicationByTemplate("DelimitedFile Template");
        assertEquals("DelimitedFile", byName.getType());
        // default values of the configuration attributes are set on the template
        assertEquals("local", byName.getAttributeValue("filetransport"));

        // The definitions are reduced to their names so the check depends only on membership, not
        // on the order or other fields of the returned list.
        List<String> names = DefaultApplicationFactory.getDefaultConfigAttributesByTemplate("DelimitedFile Template")
                .stream().map(AttributeDefinition::getName).collect(Collectors.toList());
        assertTrue(names.contains("file"));

        // An unknown template name yields null rather than an exception, so callers of
        // getTemplateByName must check the result before using it.
        assertNull(DefaultApplicationFactory.getTemplateByName("No Such Template"));
    }
}

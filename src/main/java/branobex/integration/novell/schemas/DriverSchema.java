/*
 * Provides one shared schema for driver objects, built by the static initializer when the class
 * loads and returned by getInstance. The private constructor names cn as both identity and display
 * attribute, then registers cn as its only attribute definition.
 */
package branobex.integration.novell.schemas;

import branobex.object.AttributeDefinition;
import branobex.object.Schema;

/**
 * Defines the schema for DirXML driver objects.
 */
public class DriverSchema extends Schema {

    private static final long serialVersionUID = 1L;

    private static DriverSchema _instance;

    static {
        _instance = new DriverSchema();
    }

    public static DriverSchema getInstance() {
        return _instance;
    }

    private DriverSchema() {
        super("Driver", "DirXML-Driver");
        setIdentityAttribute("cn");
        setDisplayAttribute("cn");
        addAttributes();
    }

    private void addAttributes() {
        this.addAttributeDefinition(new AttributeDefinition("cn", "string", "Common Name of Driver"));
    }
}

/*
 * Provides a shared schema for entitlement objects, built when the class loads and returned by
 * getInstance, with cn serving as identity attribute, display attribute and sole attribute
 * definition.
 */
package branobex.integration.novell.schemas;

import branobex.object.AttributeDefinition;
import branobex.object.Schema;

/**
 * Defines the schema for DirXML entitlement objects.
 */
public class EntitlementSchema extends Schema {

	private static final long serialVersionUID = 1L;

	private static EntitlementSchema _instance;

	static {
		_instance = new EntitlementSchema();
	}

	public static EntitlementSchema getInstance() {
		return _instance;
	}

	/**
	 * Protected rather than private, so subclasses can create instances besides the shared one.
	 */
	protected EntitlementSchema() {
	    super("Entitlement", "DirXML-Entitlement");
	    setIdentityAttribute("cn");
	    setDisplayAttribute("cn");
	    addAttributes();
	}
	
    private void addAttributes() {
        this.addAttributeDefinition(new AttributeDefinition("cn", "string", "Common Name of Entitlement"));
    }
}

/*
 * Extends EntitlementSchema with one string attribute for a cached external query, exposed through
 * a single eagerly built instance whose private constructor adds it after the inherited
 * definitions.
 */
package branobex.integration.novell.schemas;

import branobex.object.AttributeDefinition;

public class AdGroupEntitlementSchema extends EntitlementSchema {
    private static final long serialVersionUID = 1L;

    private static AdGroupEntitlementSchema _instance = new AdGroupEntitlementSchema();

    public static EntitlementSchema getInstance() {
        return _instance;
    }

    private AdGroupEntitlementSchema() {
        addAttributes();
    }

    private void addAttributes() {
        addAttributeDefinition (new AttributeDefinition("DirXML-SPCachedExternalQuery", "string", "Cached External Query"));
    }
}

/*
 * Builds a schema for searching account identities, with the identity attribute chosen per
 * instance by the caller.
 */
package branobex.integration.novell.schemas;

import branobex.object.Schema;

public class IdentitySearchSchema extends Schema {

    private static final long serialVersionUID = 1L;

    public IdentitySearchSchema(String identityAttribute) {
        setObjectType("account");
        setNativeObjectType("inetOrgPerson");
        setIdentityAttribute(identityAttribute);
        
        // Only the identity attribute gets a definition, typed as string and given no description.
        addAttributeDefinition(identityAttribute,"string");
    }
}

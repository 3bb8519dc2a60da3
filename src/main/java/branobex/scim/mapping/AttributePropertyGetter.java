package branobex.scim.mapping;

import branobex.scim.common.SCIMException;

/**
 * Reads the value of a mapped attribute from an object of the other side, to be sent to SCIM.
 */
public interface AttributePropertyGetter<C> {

    Object getAttributeValue(Object object, AttributeMapping mapping, C context) throws SCIMException;
}

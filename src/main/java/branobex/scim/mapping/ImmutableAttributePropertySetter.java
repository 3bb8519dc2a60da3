package branobex.scim.mapping;

import branobex.scim.common.SCIMException;

/**
 * Writes the SCIM value of a mapped attribute to an object of the other side.
 */
public interface ImmutableAttributePropertySetter<C> {

    void setPropertyValue(Object object, AttributeMapping mapping, C context, Object value) throws SCIMException;

    Object getCurrentValue(Object object, AttributeMapping mapping, C context) throws SCIMException;
}

package eldevan.connector.scim2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.scim.common.SCIMException;
import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.ImmutableAttributePropertySetter;

/**
 * Sets a SCIM value on the resource object under the mapping's property. A list of values such as
 * groups ([{value: id, display: name}]) becomes the list of their "value"s.
 */
public class SCIM2PropertySetter implements ImmutableAttributePropertySetter<SCIM2Context> {

	@SuppressWarnings("unchecked")
	@Override
	public void setPropertyValue(Object object, AttributeMapping mapping, SCIM2Context context, Object value) throws SCIMException {
		if ( object instanceof Map ) {
			if ( value instanceof List ) {
				List<Object> values = new ArrayList<Object>();
				for ( Object val : (List<?>)value ) {
					values.add((val instanceof Map) ? ((Map<?,?>)val).get("value") : val);
				}
				value = values;
			}
			((Map<String,Object>)object).put(mapping.getProperty(), value);
		}
	}

	@Override
	public Object getCurrentValue(Object object, AttributeMapping mapping, SCIM2Context context) throws SCIMException {
		return (object instanceof Map) ? ((Map<?,?>)object).get(mapping.getProperty()) : null;
	}
}

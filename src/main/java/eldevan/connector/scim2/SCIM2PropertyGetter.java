package eldevan.connector.scim2;

import java.util.List;
import java.util.Map;

import branobex.scim.common.SCIMException;
import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.AttributePropertyGetter;

public class SCIM2PropertyGetter implements AttributePropertyGetter<SCIM2Context>{

	@Override
	public Object getAttributeValue(Object object, AttributeMapping mapping, SCIM2Context context) throws SCIMException {
		Object propertyValue = null;
		if ( object instanceof Map ) {
			Map<?,?> provisioningPlanMap = (Map<?,?>)object;
			if ( ((Map<?,?>)object).containsKey(mapping.getProperty())) {
				Object value = ((Map<?,?>)object).get(mapping.getProperty());
				// A list yields only its first element, and an empty list yields
				// null. A missing key or non-map input gives null.
				if ( value instanceof List ) {
					propertyValue = ((List)value).isEmpty() ? null : ((List)value).get(0);
				} else {
					propertyValue = value;
				}
			}
		}
		return propertyValue;
	}

}

/*
 * Does the reverse of the multi-valued getter: flattens a list of SCIM value maps into dotted keys
 * on a resource map. setPropertyValue collects the mapping's child names. It skips non-map
 * elements and routes each map by whether it has a "type" entry. Typed entries give keys of the
 * form name.type.child, or name.type.primary|secondary.child when the children include "primary".
 * Untyped entries give name.child, and repeated keys gather into a list. getCurrentValue always
 * returns null.
 */
package eldevan.connector.scim2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.scim.common.SCIMException;
import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.ImmutableAttributePropertySetter;
import branobex.tools.Util;

public class SCIM2MultiValuedPropertySetter implements ImmutableAttributePropertySetter<SCIM2Context> {

	private static final String TYPE = "type";
	private static final String PRIMARY = "primary";
	private static final String VALUE = "value";
	private static final String SECONDARY = "secondary"; 
	private static final Log log = LogFactory.getLog(SCIM2MultiValuedPropertySetter.class);

	@Override
	public void setPropertyValue(Object object, AttributeMapping mapping, SCIM2Context context, Object value) throws SCIMException {
		if ( object instanceof Map<?,?> ) {

			Map<String,Object> resourceObject = (Map<String,Object>)object;
			List<AttributeMapping> childAttributes = mapping.getChildAttributeMappingList();
			List<String> childAttributeNames = new ArrayList<>();
			for( AttributeMapping childAttribute : childAttributes ) {
				childAttributeNames.add(childAttribute.getName());
			}
			if ( value instanceof List ) {
				List<Object> listOfValues = (List<Object>)value;
				for ( Object val : listOfValues ) {
					if ( val instanceof Map ) {
						Map<?,?> valMap = (Map<?,?>)val;
						if ( valMap.containsKey(TYPE)) {
							prepareTypedAttributeValue(resourceObject,childAttributes, valMap, childAttributeNames, mapping.getName());
						} else {
							prepareNonTypedAttributeValue(resourceObject, valMap, childAttributeNames, mapping.getName());
						}
					}
				}
			}
		}
	}

	@Override
	public Object getCurrentValue(Object object, AttributeMapping mapping, SCIM2Context context) throws SCIMException {
		return null;
	}


	/**
	 * "type" must hold a String and "primary" a Boolean or nothing, or the casts throw
	 * ClassCastException. Children named "type" or "primary" are skipped, as they are already part
	 * of the key. Example: mapping "emails", children [value, type, primary], entry {type: work,
	 * value: a@x, primary: true} gives "emails.work.primary.value" = a@x. Leaving primary out or
	 * setting it false gives "emails.work.secondary.value".
	 */
	private void prepareTypedAttributeValue (Map<String,Object> resourceObject, List<AttributeMapping> childAttributes, Map valMap, List<String> childAttributeNames, String mappingName) {
		String attrType = (String)valMap.get("type");
		if ( ! Util.isEmpty(childAttributes) ) {
			for( AttributeMapping childAttribute : childAttributes ) {
				if ( ! childAttribute.getName().equals(TYPE) && ! childAttribute.getName().equals(PRIMARY )) {
					if (childAttributeNames.contains(PRIMARY)) {
						Object childAttrValue = valMap.get(childAttribute.getName());
						Boolean isPrimary = (Boolean)valMap.get(PRIMARY);
						String attrKeyForRO = null;
						if ( null != isPrimary && isPrimary ) {
							attrKeyForRO = mappingName + "." + attrType+"."+PRIMARY+"."+childAttribute.getName();
						} else {
							attrKeyForRO = mappingName + "." + attrType+"."+SECONDARY+"."+childAttribute.getName();
						}
						// A later entry with the same type and primary state overwrites the
						// earlier value under this key.
						resourceObject.put(attrKeyForRO, childAttrValue);
						if(log.isDebugEnabled()) {
							log.debug("Attribute Name : "+attrKeyForRO+" Value :"+childAttrValue);
						}
					} else {
						Object childAttrValue = valMap.get(childAttribute.getName());
						String attrKeyForRO =  mappingName + "." + attrType+"."+childAttribute.getName();
						resourceObject.put(attrKeyForRO, childAttrValue);
						if(log.isDebugEnabled()) {
							log.debug("Attribute Name : "+attrKeyForRO+" Value :"+childAttrValue);
						}
					}
				}
			}
		}
	}


	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void prepareNonTypedAttributeValue (Map<String,Object> resourceObject, Map valMap, List<String> childAttributeNames, String mappingName){
		if ( ! Util.isEmpty(childAttributeNames) ) {
			for( String childAttribute : childAttributeNames ) {

				Object childAttrValue = valMap.get(childAttribute);
				String attrKeyForRO =  mappingName + "."+childAttribute;

				if (resourceObject!=null && resourceObject.containsKey(attrKeyForRO)){

					List<Object> valueList = new ArrayList<>();
					Object existingValues = resourceObject.get(attrKeyForRO);
					// The existing list is copied, not appended in place, and a single earlier
					// value is wrapped into the new list.
					if (existingValues instanceof List){

						for(Object existingVal : (List)existingValues){
							valueList.add(existingVal);
						}


					}else {
						valueList.add(existingValues);
					}
					valueList.add(childAttrValue);

					resourceObject.put(attrKeyForRO, valueList);
				} else {
					resourceObject.put(attrKeyForRO, childAttrValue);
				}

				if(log.isDebugEnabled()) {
					log.debug("Child attribute name : "+attrKeyForRO+" Value :"+childAttrValue);
				}
			}
		} else {
			if(log.isDebugEnabled()) {
				log.debug("Child attribute are not present in mapping for attribute "+mappingName);
			}
			// With no child mappings the whole entry map is stored under the mapping name, so each
			// later entry replaces the one before.
			resourceObject.put(mappingName, valMap);
			if(log.isDebugEnabled()) {
				log.debug("Attribute name  : "+mappingName+" Value :"+ valMap);
			}
		}
	}
}

/*
 * Turns a flat map of dotted attribute keys into a SCIM multi-valued list of maps for one mapping.
 * getAttributeValue picks the keys equal to the mapping name or starting with it plus a dot. Keys
 * of one or two parts wrap each string value as {value: v}. Keys of three or four parts go to
 * prepareValueMap, which groups them by type, and by primary or secondary, into one shared map
 * each, through the mapTypes registry. setValue fills each grouped map. Non-map input and an empty
 * key set give null. A map with no matching key gives an empty list.
 */
package eldevan.connector.scim2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.scim.common.SCIMException;
import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.AttributePropertyGetter;
import branobex.tools.Util;

public class SCIM2MultiValuedPropertyGetter implements AttributePropertyGetter<SCIM2Context> {

	private static final Log log = LogFactory.getLog(SCIM2MultiValuedPropertyGetter.class);
	
	@Override
	public Object getAttributeValue(Object object, AttributeMapping mapping, SCIM2Context context) throws SCIMException {
		if ( object instanceof Map )  {
			List<Object>	valueList = new ArrayList<Object>(); 
			Map<String,Object> provisioningPlanMap = (Map<String,Object>)object;
			Set<String> attrNames = provisioningPlanMap.keySet();
			if (!Util.isEmpty(attrNames)) {

				Map<String,Object> valueMap = null;
				
				Map<String,Map<String,Object>> mapTypes = new HashMap<>();
				for(String schemaAttributeName: attrNames) {
					// A key matches when it equals the mapping name or starts with the mapping
					// name followed by a dot.
					if(schemaAttributeName.equals(mapping.getName()) || schemaAttributeName.startsWith(mapping.getName() + ".")) {
						Object value = provisioningPlanMap.get(schemaAttributeName);
						// For mapping "emails": "emails.work.value" splits into 3 tokens, and
						// "emails.work.primary.value" splits into 4.
						String[] attribuuteTokens = schemaAttributeName.split("\\.");
						int tokenLength = attribuuteTokens.length;
						// One- and two-part keys such as "emails" or "emails.work" fall to the
						// else branch and lose any type part. Values that are neither List nor
						// String are dropped.
						if(tokenLength > 2) {
							prepareValueMap(attribuuteTokens,valueMap,mapTypes, valueList, value);
						}
						else {
							if(value instanceof List) {
								List<String> entitlementList = (List<String>)value;
								for(String entitlement: entitlementList) {
									Map<String,Object> innerValue = new HashMap<String,Object>();
									innerValue.put("value", entitlement);
									valueList.add(innerValue);
								}
							} else if(value instanceof String) {
								
								Map<String,Object> innerValue = new HashMap<>();
								innerValue.put("value", value);
								valueList.add(innerValue);
							}
						}

					}
				}
				if(log.isDebugEnabled()) {
					log.debug("SCIM atribute : "+mapping.getName()+" with SCIM value : "+valueList);
				}
				return valueList;
			}

			
		}
		return null;
	}

	/**
	 * Finds or creates the grouped map for the key's type and primary part, registers a new map in
	 * both mapTypes and valueList, then writes the value. The valueMap parameter is only a local
	 * slot. Tokens after index 3 are ignored.
	 */
	private void prepareValueMap(String[] attribuuteTokens,
			Map<String, Object> valueMap, 
			Map<String,Map<String,Object>> mapTypes,
			List<Object> valueList,
			Object value) {
		int tokenLength = attribuuteTokens.length;
		String valueKey = null,primary = null;
		String valueType = attribuuteTokens[1];
		if(tokenLength > 3) {
			primary = attribuuteTokens[2];//primary or secondary attribute
			valueKey = attribuuteTokens[3];//value key
		}
		else {
			valueKey = attribuuteTokens[2];//value key
		}
		// "emails.work.primary.value" groups under "work#primary". "emails.work.value" groups
		// under "work", so keys that share type and primary fill one map.
		String objectReference = valueType;
		if (Util.isNotNullOrEmpty(primary) ) {
			objectReference+="#"+primary; 
		}
		if(mapTypes.get(objectReference) == null){
			valueMap = new HashMap<String,Object>();
			mapTypes.put(objectReference, valueMap);
			valueList.add(valueMap);
		} else if ( mapTypes.get(objectReference) != null ) {
			valueMap = mapTypes.get(objectReference);
		}
		
		// A list value writes each element in turn to the same valueKey, so only the last element
		// stays in the map.
		if(value instanceof List){
			List<String> valList = (List<String>) value;
			for(String innerValue : valList) {
				setValue(valueMap, valueKey, innerValue, valueType, primary );
			}
		}
		else if(value instanceof String) {
			
			setValue(valueMap, valueKey, value, valueType,primary);
		}
	}

	/**
	 * Example: valueKey "value", value "a@x", valueType "work", primary "primary" gives {value:
	 * a@x, type: work, primary: true}. Any primary other than "primary" or "secondary" adds no
	 * primary entry.
	 */
	private void setValue(Map<String, Object> valueMap,
			String valueKey, Object value, String valueType, String primary  ) {
		valueMap.put(valueKey, value);
		valueMap.put("type", valueType);
		if ( Util.isNotNullOrEmpty(primary)) {
			if ( primary.equals("primary") ) {
				valueMap.put("primary", true);
			} else if ( primary.equals("secondary") ){
				valueMap.put("primary", false); 
			}
		}
	}

}

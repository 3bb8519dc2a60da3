/*
 * Parses a JSON HTTP response string, picks the node at the endpoint's JsonPath root, and turns
 * records into attribute maps by evaluating one JsonPath expression per attribute. parseResponse
 * returns the record collection. getResourceObject takes one record and a path map and sends each
 * path to getParseValue. Both read through getConfiguration, which installs Gson providers so
 * every JsonPath result is a Gson JsonElement. At both levels, an object holding "elements" or
 * "members" is replaced by that child.
 */
package branobex.connector.webservices;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.spi.json.GsonJsonProvider;
import com.jayway.jsonpath.spi.json.JsonProvider;
import com.jayway.jsonpath.spi.mapper.GsonMappingProvider;
import com.jayway.jsonpath.spi.mapper.MappingProvider;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ConnectorException;
import branobex.integration.JsonUtil;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The JSON Parser for HTTP response 
 */
public class JSONResponseParser implements HttpResponseParser {

  private static Log                   log = LogFactory.getLog(JSONResponseParser.class);

  private static final String          DEFAULT_PLACEHOLDER     = "$";
  /**
   * These two keys name wrapper properties; "elements" is always tried before "members".
   */
  private static final String          ATTR_MEMBERS            = "members";
  private static final String          ATTR_ELEMENTS            = "elements";
  private static final String          OPERATION_ACCOUNT_AGGREGATION                = "Account Aggregation";
  private static final String          OPERATION_GROUP_AGGREGATION                = "Group Aggregation";

   
  public JSONResponseParser() {
    super();
  }
  
	/**
	 * method to parse JSON response
	 */
  public Object parseResponse(Object responseObj, EndPoint endPoint, boolean isFirst, String operationType,  Map<Integer, EndPoint> sortedEndPointlist,  Map<String, Object> dataMap) throws GeneralException {
   	   // Stays null, and is returned as null, when responseObj is null, when JsonUtil yields null,
   	   // or when the endpoint's mapping is empty.
   	   JsonElement objectJsonArray = null;
       try {
	   Map<String, String> xpathMap = endPoint.getResMappingObj();
       String rootNodeString = endPoint.getRootPath();
       // A blank root path falls back to "$", so the whole document becomes the root node.
       if(Util.isNullOrEmpty(rootNodeString)) {
    	   rootNodeString = DEFAULT_PLACEHOLDER;
       }
   	   Gson gson = new Gson();
    	if(responseObj != null) {
    		// The cast assumes a String; any other type throws ClassCastException, which the catch
    		// below rethrows as GeneralException.
    		Object response = JsonUtil.parse((String) responseObj);
    		
    		if(response != null && !Util.isEmpty(xpathMap)) {
    			// JsonUtil's result is written back to JSON text so that JsonParser can rebuild it
    			// as a Gson JsonElement tree that JsonPath can read.
    			String jsonStringResponse = gson.toJson(response);
    			if(Util.isNullOrEmpty(jsonStringResponse)){
    				if (log.isTraceEnabled()){
    					log.trace(responseObj);
    				}
    				throw new ConnectorException("Not able to convert json object in json string format");
    			}
    	    	JsonElement jsonNode =  new JsonParser().parse(jsonStringResponse);
    	    	if (log.isTraceEnabled()){
    	    		log.trace("Response in parse root Node :"+jsonNode);
    	    	}
	    	    Configuration conf = getConfiguration();
				// With no options set, a definite root path that is absent makes JsonPath throw,
				// which ends in the catch below.
				Object obj = JsonPath.using(conf).parse(jsonNode).read(rootNodeString);
				
				if (!(obj instanceof JsonElement)){
					if (log.isTraceEnabled()){
						log.trace(obj);
					}
					throw new ConnectorException("Response object should be instance of JsonElement.");
				}
				
				JsonObject jsonresponseObject = null;
				JsonElement childJsonObject = (JsonElement)obj;
				
				// Only a JSON object at the root path is unwrapped; an array there is returned as is,
				// and a primitive leaves the result null.
				if(childJsonObject != null && childJsonObject.isJsonObject()) {
					jsonresponseObject = childJsonObject.getAsJsonObject();
					// For example, a root of {"elements":[a,b]} or {"members":[a,b]} returns that
					// array, while {"id":1} has neither key and is returned whole.
					objectJsonArray = jsonresponseObject.get(ATTR_ELEMENTS);
					if(objectJsonArray == null) {
						objectJsonArray = jsonresponseObject.get(ATTR_MEMBERS);
						if(objectJsonArray == null) {
							objectJsonArray = childJsonObject;
						}
					}
				} else if(childJsonObject != null && childJsonObject.isJsonArray()) {
					objectJsonArray = childJsonObject;
				}
	    	}
    	}
       } catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("Exception occured in parseJSONResponse : " + e.getMessage(), e);
			}
			throw new GeneralException(e.getMessage(), e);
       }
	    return objectJsonArray;
	}
	
	
  	/**
  	 * To parse or convert JSON object in resource object
  	 */
 public Map<String, Object> getResourceObject(Map<String, String> responseXpathMap,JsonElement jsonObject) throws ConnectorException {
	   	Map<String, Object> resourceObject = new HashMap<String, Object>();
	    try {
	    	     // Each key becomes an attribute name in the result, and each value is a JsonPath
	    	     // evaluated against jsonObject.
	    	     Set entrySet = responseXpathMap.entrySet();
		    	     Iterator itr = entrySet.iterator();
				     while (itr.hasNext()) {
				     Map.Entry<String, String> entry = (Map.Entry<String, String>)itr.next();
				     // getParseValue returns null instead of throwing, so a bad path stores its
				     // key with a null value. A null responseXpathMap fails here and becomes a
				     // ConnectorException.
				     Object valueObject = getParseValue(jsonObject,entry.getValue());
				     resourceObject.put(entry.getKey(), valueObject);
				   }
		   
	     }catch(Exception e) {
        if(log.isDebugEnabled()) {
            log.debug("Error occured while parsing object "+jsonObject+" with map "+responseXpathMap);
        }    	        
        throw new ConnectorException(e.getMessage(), e);
	   }
	 return resourceObject;
   }
 
	/**
	 * Reads the value at the given path, unwrapping "elements" or "members" if present.
	 * @param jsonObject
	 * @param path
	 */
   private Object getParseValue(JsonElement jsonObject, String path) {
	   Configuration conf = getConfiguration();
	   Object value=null;
	   JsonElement jsonElementTemp = null;
	   try {
		 	 Object obj = JsonPath.using(conf).parse(jsonObject).read(path);
		 	 // A result that is not a JsonElement throws ClassCastException here and is caught
		 	 // below, giving null.
		 	 JsonElement jsonElement = (JsonElement)obj;
		 	 if(jsonElement.isJsonObject()) {
		 		JsonObject tempJsonObject = jsonElement.getAsJsonObject();
		 		jsonElementTemp = tempJsonObject.get(ATTR_ELEMENTS);
		 		if(jsonElementTemp == null) {
		 			jsonElementTemp = tempJsonObject.get(ATTR_MEMBERS);
		 			if(jsonElementTemp == null) {
		 				jsonElementTemp = jsonElement;
		 			}
		 		}
		 	 } else {
		 		jsonElementTemp = jsonElement;
		 	 }
		 	 // For example, a string or 5 gives "abc" or "5", and [1,{"a":2}] gives the list
		 	 // ["1","{\"a\":2}"]. JSON null gives null, and an object gives its JSON text.
		 	 if(jsonElementTemp.isJsonPrimitive()) {
		 		 value = jsonElementTemp.getAsString();
		 	 } else if(jsonElementTemp.isJsonArray()) {
		 		 List<String> list = new ArrayList<String>();
		 		 JsonArray jsonarray = jsonElementTemp.getAsJsonArray();
		 		 for(JsonElement memberObject : jsonarray) {
		 			if(memberObject.isJsonPrimitive()) {
		 				list.add(memberObject.getAsString());
		 			} else {
		 				list.add(memberObject.toString());
		 			}
		 		 }
		 		 value = list;
		 	 } else if(jsonElementTemp.isJsonNull()) {
		 		 value = null;
		 	 } else if(jsonElementTemp.isJsonObject()) {
		 		 value = jsonElementTemp.toString();
		 	 } else {
		 		 value = jsonElementTemp.toString();
		 	 }
	    } catch (Exception e) {
	         // Errors are only logged at debug level and swallowed, so a missing path and a real
	         // JSON null both give null.
	         if(log.isDebugEnabled()) {
	            log.debug("getParseValue : "+"Path - "+path + " , JSONElement - "+jsonObject.toString());
	            log.debug(e.getMessage());
	         }
	      }
	   return value;
  }
   
   /**
    * Sets Gson based JsonPath defaults and returns the default configuration.
    * @return the JsonPath configuration
    */
   private Configuration getConfiguration() {
	   // This replaces JsonPath's process-wide defaults on every call, so other JsonPath users in
	   // the same JVM also get the Gson providers from then on.
	   Configuration.setDefaults(new Configuration.Defaults() {
		   
		   private final JsonProvider jsonProvider = new GsonJsonProvider();
		   private final MappingProvider mappingProvider = new GsonMappingProvider();
		   
		   public JsonProvider jsonProvider() {
			   return jsonProvider;
		   }
		   
		   public MappingProvider mappingProvider() {
			   return mappingProvider;
		   }
		   
		   // An empty option set means missing definite paths throw rather than return null, and
		   // single results are not wrapped in lists.
		   public Set<Option> options() {
			   return EnumSet.noneOf(Option.class);
		   }
	   });
	   
	   return Configuration.defaultConfiguration();
   }

}

package branobex.connector.webservices;

import com.google.gson.JsonElement;

import java.util.Map;

import branobex.connector.ConnectorException;
import branobex.tools.GeneralException;

/**
 * Contract for turning a raw HTTP response into JSON elements, and for mapping named paths in one
 * element to attribute values.
 */
public interface HttpResponseParser {
	/**
	 * Method to parse the actual response
	 * @param responseObj
	 * @param endPoint
	 * @param isFirst
	 * @param operationType
	 * @param sortedEndPointlist
	 * @param dataMap
	 * @return the parsed response
	 * @throws GeneralException
	 */
	public Object parseResponse(Object responseObj, EndPoint endPoint, boolean isFirst, String operationType, Map<Integer,EndPoint>sortedEndPointlist ,Map<String, Object> dataMap) throws GeneralException ;
	/**
	 * 
	 * @param responseXpathMap
	 * @param jsonObject
	 * @return the resource object built from the mapped paths
	 */
	public Map<String, Object> getResourceObject(Map<String, String> responseXpathMap,JsonElement jsonObject) throws ConnectorException ;

}

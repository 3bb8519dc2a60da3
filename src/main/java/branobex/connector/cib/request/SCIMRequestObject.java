/*
 * Converts SCIM query options between a parameter map and a URL-encoded query string.
 * buildStringFromOptionsMap writes the map out as key=value pairs joined by "&".
 * buildQueryMapFromString reads such a string back into a map. The two methods swap the key name
 * "attributeNames" with the SCIM name "attributes", so a map survives the round trip under its
 * original key.
 */
package branobex.connector.cib.request;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SCIMRequestObject extends AbstractRequestObject {
	
	private static Log log = LogFactory.getLog(SCIMRequestObject.class);
	
	public SCIMRequestObject() {
		super();
		_resource = null;
		_targetSystem = null;
		_subResource = null;
		_resourceID = null;
		_queryParam = null;
		_isTargetedRequest = false;
		_options = null;
		_filter = null;
		_blockSize = 0;
		_pageNo = 0;
	}

	public SCIMRequestObject(HttpServletRequest req, HttpServletResponse res, List path) {
		super();
		buildRequestInfo(req, res, path);

	}

	/**
	 * Pair order follows the map's key iteration order. A null value gives "key=" with nothing
	 * after it.
	 */
	public String buildStringFromOptionsMap(Map<String, Object> map) {

		StringBuilder sb = new StringBuilder();
		for (String key : map.keySet()) {
			// Puts "&" only between pairs, so the result has no leading or trailing separator.
			if (sb.length() > 0) {
				sb.append("&");
			}

			Object value = map.get(key);
			try {
				// SCIM calls the attribute list "attributes"
				if ("attributeNames".equals(key)) {
					sb.append(URLEncoder.encode("attributes", "UTF-8"));
				} else {
					sb.append(key != null ? URLEncoder.encode(key, "UTF-8") : "");
				}
				sb.append("=");

				sb.append(value != null ? URLEncoder.encode(value.toString(), "UTF-8") : "");
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException("This method requires UTF-8 encoding support", e);
			}
		}

		return sb.toString();
	}

	/**
	 * Example: "attributes=name%2Cemail&count=10" gives key attributeNames with
	 * buildMapEntry("name,email") and key count with buildMapEntry("10").
	 */
	public Map<String, Object> buildQueryMapFromString(String input) {

		Map<String, Object> queryParams = new HashMap<String, Object>();
		// A null input gives an empty map rather than an exception.
		if (input == null)
			return queryParams;

		String[] parameters = input.split("&");

		for (String parameter : parameters) {
			String[] keyValuePair = parameter.split("=");

			try {
				// Pairs are skipped unless they split into exactly two parts. "flag", "a=" (split
				// drops the trailing empty part) and "a=b=c" are all dropped.
				if (null != keyValuePair && keyValuePair.length == 2) {

					String key = URLDecoder.decode(keyValuePair[0], "UTF-8");
					if ("attributes".equals(key)) {
						key = "attributeNames";
					}
					String value = URLDecoder.decode(keyValuePair[1], "UTF-8");

					// A repeated key overwrites the earlier entry, so the last one wins.
					queryParams.put(key, buildMapEntry(value));
				}
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException("This method requires UTF-8 encoding support", e);
			}
		}

		return queryParams;
	}

	

}

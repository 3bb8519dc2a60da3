/*
 * Builds the outgoing HTTP request for a JSON web-service endpoint by resolving $-delimited
 * placeholders in a copy of its configured EndPoint. buildRequest reads the endpoint, context URL,
 * previous response, application attributes and data map from a parameter map. It clones the
 * endpoint with deepCloneEndpoint, then fills in the full URL, the body (either a jsonBody string
 * or a formData map) and the headers, in that order. Each placeholder such as $response.id$ goes
 * through searchValue, which picks a source by the text before the first dot and looks up the rest
 * as a key. replacePlaceholder removes the surrounding JSON pair when no value is found, while the
 * URL keeps unresolved placeholders; every method also reports entry, exit and errors to one
 * static TracingAspect instance.
 */
package branobex.connector.webservices;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.ConnectorException;
import branobex.object.Attributes;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * This class is used to build request for json data type.
 * it takes the EndPoint object and prepares url/ header / body for end point.
 */
public class JSONRequestBuilder implements HttpRequestBuilder {
	/**
	 * Logger
	 */
	private static Log log;

	/*
	 * all constants declared here
	 */
	private static final String ATTR_BASE_URL = "genericWebServiceBaseUrl";
	/**
	 * header, application, response, body, getobject and plan are the placeholder prefixes that
	 * searchValue compares with the lower-cased token. bodyFormat, jsonBody, formData and
	 * bodyFormData are keys and values read from the endpoint's body map.
	 */
	private  static final String ATTR_HEADER = "header";
	private static final String ATTR_APPLICATION = "application";
	private static final String ATTR_RESPONSE = "response";
	private static final String ATTR_BODY = "body";
	private static final String ATTR_BODYFORMAT = "bodyFormat";
	private static final String ATTR_JSONBODY = "jsonBody";
	private static final String ATTR_FORM_DATA_TYPE = "formData";
	private static final String ATTR_BODY_FORM_DATA = "bodyFormData";
	private static final String ATTR_GETOBJECT = "getobject";
	private static final String ATTR_PLAN = "plan";
	/**
	 * Marks both ends of a placeholder. It is escaped with a backslash when passed to split,
	 * because $ is a regex anchor.
	 */
	private static final String DEFAULT_PLACEHOLDER = "$";
	/**
	 * Separates the source prefix from the lookup key inside a placeholder. It is escaped for
	 * split, because an unescaped dot matches any character in a regex.
	 */
	private static final String DEFAULT_SEPERATOR = ".";
	/**
	 * For this operation type, replacePlaceholder logs neither the missing-value warning nor the
	 * final body.
	 */
	private static final String OPERATION_CHANGE_PASSWORD = "Change Password";

	/**
	 * This method check the placeholder defined against the endpont definition and
	 * determine the values and place them with "$" in the operation body.
	 * 
	 * @param value             - Value which has the placeholder for replacement
	 * @param endPoint          - EndPoint object defined in the configuration
	 * @param preResponseMap    - response
	 * @param appAttributes     - application attribute
	 * @param dataMap           - mapping of attributes
	 * @return String
	 * @throws ConnectorException
	 */
	private String replacePlaceholder(String value, EndPoint endPoint, Map<String, Object> preResponseMap,
			Attributes<String, Object> appAttributes, Map<String, Object> dataMap) throws ConnectorException {
		// Wraps this call's arguments in a join point so the tracing aspect can record entry, the
		// returned value and any thrown error. Every method and the constructor in this class use
		// the same frame.
		JoinPoint point = Factory.makeJP(jpReplacePlaceholder, this, this,
				new Object[] { value, endPoint, preResponseMap, appAttributes, dataMap });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			try {
				// Splitting on $ puts placeholder names at odd indexes. For
				// {"id":"$application.id$"} the parts are {"id":", application.id and "}, so index
				// 1 is the token. split drops trailing empty parts, so a value ending in $ still
				// yields its last token: $a.b$ gives "" and a.b.
				String[] replacetoken = value.split("\\" + DEFAULT_PLACEHOLDER);
				Map<String, String> tokenMap = new HashMap<>();
				int tokenIndex = 0;
				int replacetokenLength = replacetoken.length;
				/* collecting all tokens to replace on value*/
				for (tokenIndex = 0; tokenIndex < replacetokenLength; tokenIndex++) {
					if (tokenIndex % 2 == 1) {
						String tokenValue = searchValue(replacetoken[tokenIndex], endPoint, preResponseMap, appAttributes,
								dataMap);
						// Keyed by token text, so a placeholder that appears several times is
						// looked up once. A null result is still stored and is handled in the loop
						// below.
						tokenMap.put(replacetoken[tokenIndex], tokenValue);
					}
				}

				Set<Entry<String, String>> entryTokenSet = tokenMap.entrySet();
				Iterator<Entry<String, String>> itrToken = entryTokenSet.iterator();
				/* replace all the value with the token */
				while (itrToken.hasNext()) {
					Entry<String, String> entry = itrToken.next();
					if (Util.isNotNullOrEmpty(entry.getValue())) {
						// String.replace swaps every occurrence of the delimited token in one
						// pass.
						value = value.replace("$" + entry.getKey() + "$", entry.getValue());
					} else {
						if (log.isWarnEnabled() && !endPoint.getOperationType().equals(OPERATION_CHANGE_PASSWORD))
							log.warn("Replace Value : " + value + " not found for " + entry.getKey()
									+ ". Please check operation configuration " + endPoint);
						// With no value, the whole "key":"$token$" pair is cut from the body
						// rather than sent with an empty or literal placeholder.
						value = removePairFromJSon("$" + entry.getKey() + "$", value);
					}
				}

				if (log.isDebugEnabled() && !endPoint.getOperationType().equals(OPERATION_CHANGE_PASSWORD)) {
					log.debug("Body being sent : " + value);
				}
			} catch (Exception e) {
				// Any failure, including a ConnectorException from searchValue, is rethrown as a
				// ConnectorException that keeps the original message and cause.
				throw new ConnectorException(e.getMessage(), e);
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
			return value;
		} catch (Throwable e) {
			// Reports the error to the tracing aspect, then rethrows it unchanged.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Removes a placeholder for which no value was found, together with the
	 * pair it belongs to, from the body.
	 * 
	 * @param key  - placeholder which needs to be removed
	 * @param body - body containing the placeholder
	 * @return updated body as string
	 */
	private String removePairFromJSon(String key, String body) {
		JoinPoint point = Factory.makeJP(jpRemovePairFromJSon, this, this, key, body);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			try {
				if (log.isDebugEnabled()) {
					log.debug("Removing pair for : " + key + " from body : " + body);
				}
				// The position is taken in the original body, while tempBody has the key removed.
				// Characters before keyPosition line up in both strings, and at keyPosition
				// tempBody holds whatever followed the key, normally the closing quote.
				int keyPosition = body.indexOf(key);
				String tempBody = body.replace(key, "");
				// Worked case: body {"a":"1","b":"$x$"}, key $x$. keyPosition is 14 and tempBody
				// is {"a":"1","b":""}. The last comma at or before 14 is at 8, and the first quote
				// from 14 is at 14, so the end is 15. The span ,"b":"" is removed, leaving
				// {"a":"1"}.
				int deleteStartPosition = tempBody.lastIndexOf(",", keyPosition);
				int deleteEndPosition = tempBody.indexOf("\"", keyPosition) + 1;
				// No comma before the key means it belongs to the first pair, so the span starts
				// at the first quote and runs through the comma after it. {"b":"$x$","a":"1"}
				// gives tempBody {"b":"","a":"1"}, the span "b":"", is removed, and {"a":"1"}
				// remains.
				if (deleteStartPosition == -1) {
					deleteStartPosition = tempBody.indexOf("\"");
					if (tempBody.indexOf(",", keyPosition) != -1) {
						deleteEndPosition = tempBody.indexOf(",", keyPosition) + 1;
					} else {
						// With no comma on either side, the key's pair is the only one.
						// {"b":"$x$"} has keyPosition 6 and tempBody {"b":""}, so the span runs
						// from 1 to 7, is "b":"", and leaves {}.
						deleteEndPosition = keyPosition + 1;
					}
				}
				String deleteThisString = tempBody.substring(deleteStartPosition, deleteEndPosition);
				// String.replace removes every occurrence of the computed span, not only the one
				// at the key's position.
				body = tempBody.replace(deleteThisString, "");
				if (log.isDebugEnabled()) {
					log.debug("Removed : " + deleteThisString);
				}
			} catch (Exception ex) {
				// On any exception, the error is logged and body still holds the text received,
				// placeholder included, which is what gets returned.
				log.error("Error while removing the pair for " + key + " from body : " + body + ". " + ex.getMessage(), ex);
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, body);
			return body;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * This function processes the token defined in the body and replaces the value
	 * from respective value.
	 * 
	 * @param value             token
	 * @param endPoint          end point object
	 * @param preResponseMap    response object
	 * @param appAttributes     application attributes
	 * @param dataMap           mapping resource and value
	 * @return The value to replace with token.
	 * @throws ConnectorException constructs generic standard error message with
	 *                            details
	 */
	private String searchValue(String value, EndPoint endPoint, Map<String, Object> preResponseMap,
			Attributes<String, Object> appAttributes, Map<String, Object> dataMap) throws ConnectorException {
		JoinPoint point = Factory.makeJP(jpSearchValue, this, this,
				new Object[] { value, endPoint, preResponseMap, appAttributes, dataMap });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String strValue = null;
			String newTokenValue = "";

			try {

				// Everything after the first dot becomes the lookup key, with later dots kept.
				// response.data.id gives data.id, application.url gives url, and a token with no
				// dot leaves the key empty.
				String[] token = value.split("\\" + DEFAULT_SEPERATOR);
				// split returns no parts only for a token made entirely of dots. The error is
				// logged, the key stays empty and the lookup below runs anyway.
				if (token.length == 0) {
					log.error("Invalid value for search :" + value);
				} else {
					if (token.length == 2) {
						newTokenValue = token[1];
					} else {
						int i = 0;
						for (String strToken : token) {
							if (i > 0) {
								if (i == 1) {
									newTokenValue = strToken;
								} else {
									newTokenValue = newTokenValue + DEFAULT_SEPERATOR + strToken;
								}
							}
							i++;
						}
					}
				}

				/* check provided token primary key and process accordingly */
				JsonElement jsonElement = null;
				// Only the prefix test ignores case. newTokenValue was taken before lower-casing,
				// so lookup keys keep their configured case.
				value = value.toLowerCase();
				Object newValue = null;
				// The result stays null when no prefix matches, or when the previous response,
				// plan or getobject source map is empty. replacePlaceholder then drops the pair,
				// and buildJsonUrl leaves the token in place.
				if (value.startsWith(ATTR_APPLICATION + ".")) {

					strValue = objectConversionToString(appAttributes.get(newTokenValue));

				} else if (value.startsWith(ATTR_RESPONSE + ".") && !Util.isEmpty(preResponseMap)) {

					newValue = preResponseMap.get(newTokenValue);
					if (newValue != null) {
						// JSON primitives are unwrapped, so a string primitive yields abc rather
						// than "abc" with quotes. Objects and arrays are inserted as their JSON
						// text.
						if (newValue instanceof JsonElement) {
							jsonElement = (JsonElement) newValue;
							if (jsonElement != null && jsonElement.isJsonPrimitive()) {
								strValue = jsonElement.getAsString();
							}else {
								strValue = jsonElement.toString();
							}

						}else {
							strValue = objectConversionToString(newValue);
						}
					}

				} else if (value.startsWith(ATTR_BODY + ".")) {

					// Reads from the endpoint passed in, which in buildRequest is the clone. When
					// headers are built, body. placeholders see the body map after
					// buildJsonRequest has replaced its jsonBody or form data.
					Map<String, Object> bodyMap = endPoint.getBody();
					if (!Util.isEmpty(bodyMap)) {
						strValue = objectConversionToString(bodyMap.get(newTokenValue));
					}

				} else if (value.startsWith(ATTR_HEADER + ".")) {

					Map<String, Object> headerMap = endPoint.getHeader();
					if (!Util.isEmpty(headerMap)) {

						strValue = objectConversionToString(headerMap.get(newTokenValue));
					}

				} else if (value.startsWith(ATTR_PLAN + ".") && !Util.isEmpty(dataMap)) {

					// plan and getobject placeholders read the same data map with the same key
					// rule.
					strValue = objectConversionToString(dataMap.get(newTokenValue));

				} else if (value.startsWith(ATTR_GETOBJECT + ".") && !Util.isEmpty(dataMap)) {

					strValue = objectConversionToString(dataMap.get(newTokenValue));

				}
			} catch (Exception e) {
				// Wrapping keeps the message and cause for the caller.
				throw new ConnectorException(e.getMessage(), e);
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, strValue);
			return strValue;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * Turns a looked-up value into text. Boolean goes through String.valueOf, Integer, Float and
	 * Long through their Util helpers, and every other type, null included, through Util.otos.
	 */
	private String objectConversionToString(Object obj) {
		JoinPoint point = Factory.makeJP(jpObjectConversionToString, this, this, obj);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String strValue = new String();
			if (obj instanceof Boolean) {
				strValue = String.valueOf(obj);
			} else if (obj instanceof Integer) {
				strValue = Util.itoa((Integer) obj);
			} else if (obj instanceof Float) {
				strValue = Util.ftoa(((Float) obj).floatValue());
			} else if (obj instanceof Long) {
				strValue = Util.ltoa(((Long) obj).longValue());
			} else {
				strValue = Util.otos(obj);
			}

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, strValue);
			return strValue;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}

	}

	/**
	 * This method prepare url with the context url provided using endpoint.
	 * 
	 * @param contextUrl        - Context Url
	 * @param endPoint          - EndPoint object
	 * @param preResponseMap    - response object
	 * @param appAttributes     - application attributes
	 * @param dataMap           - mappping of resource and value
	 * @return Processed Urls
	 * 
	 */
	private String buildJsonUrl(String contextUrl, EndPoint endPoint, Map<String, Object> preResponseMap,
			Attributes<String, Object> appAttributes, Map<String, Object> dataMap) throws ConnectorException {
		JoinPoint point = Factory.makeJP(jpBuildJsonUrl, this, this,
				new Object[] { contextUrl, endPoint, preResponseMap, appAttributes, dataMap });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			String value = null;
			try {
				String url = null;
				// The base URL comes from the application attributes. When both parts are present
				// they are joined with no separator, so base /api and context /users/$response.id$
				// give /api/users/$response.id$ before replacement.
				String genericWebServiceBaseUrl = (String) appAttributes.get(ATTR_BASE_URL);
				/* combine the application url with context url */
				if (Util.isNotNullOrEmpty(genericWebServiceBaseUrl) && Util.isNotNullOrEmpty(contextUrl)) {
					url = genericWebServiceBaseUrl + contextUrl;
				} else if (Util.isNotNullOrEmpty(contextUrl)) {
					url = contextUrl;
				} else {
					// Without a context URL, the base URL alone is used, whatever it holds.
					url = genericWebServiceBaseUrl;
				}
				value = url;
				String[] replacetoken = value.split("\\" + DEFAULT_PLACEHOLDER);
				Map<String, String> tokenMap = new HashMap<>();
				int tokenIndex = 0;
				for (tokenIndex = 0; tokenIndex < replacetoken.length; tokenIndex++) {
					if (tokenIndex % 2 == 1) {
						String tokenValue = searchValue(replacetoken[tokenIndex], endPoint, preResponseMap, appAttributes,
								dataMap);
						// Unlike body tokens, tokens with no value stay in the URL with their $
						// delimiters. /users/$response.id$ becomes /users/42 when the previous
						// response maps id to 42, and is left as written otherwise.
						if (tokenValue != null) {
							tokenMap.put(replacetoken[tokenIndex], tokenValue);
						}
					}
				}
				if (!Util.isEmpty(tokenMap)) {
					Set<Entry<String, String>> entryTokenSet = tokenMap.entrySet();
					Iterator<Entry<String, String>> itrToken = entryTokenSet.iterator();
					while (itrToken.hasNext()) {

						Entry<String, String> entry = itrToken.next();
						value = value.replace("$" + entry.getKey() + "$", entry.getValue());

					}
				}
			} catch (Exception e) {
				throw new ConnectorException(e.getMessage(), e);
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
			return value;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * This method prepare form data for json datatype.
	 * FormData property used in body is prepared here
	 * 
	 * @param bodyFormMap       - property inside body having form data
	 * @param endPoint          - end point definition object
	 * @param preResponseMap    - response
	 * @param appAttributes     - application attributes
	 * @param dataMap           - mapping as resource = value key value pare
	 * @return Map
	 * @throws ConnectorException
	 */
	private Map<String, String> prepareJSONFormData(Map<String, String> bodyFormMap, EndPoint endPoint,
			Map<String, Object> preResponseMap, Attributes<String, Object> appAttributes, Map<String, Object> dataMap)
			throws ConnectorException {
		JoinPoint point = Factory.makeJP(jpPrepareJSONFormData, this, this,
				new Object[] { bodyFormMap, endPoint, preResponseMap, appAttributes, dataMap });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Holds only the form fields whose values contained a $, each with its replaced text.
			// Fields without placeholders are absent here and keep their configured values in the
			// caller's map.
			Map<String, String> attribueMap = new HashMap<>();
			Set<Entry<String, String>> entryBodySet = bodyFormMap.entrySet();
			Iterator<Entry<String, String>> itrbody = entryBodySet.iterator();
			while (itrbody.hasNext()) {

				Entry<String, String> entry = itrbody.next();
				// Null values and values without $ are skipped.
				if (entry.getValue() != null && (entry.getValue()).contains(DEFAULT_PLACEHOLDER)) {
					String tokenValue = replacePlaceholder(entry.getValue(), endPoint, preResponseMap, appAttributes,
							dataMap);
					attribueMap.put(entry.getKey(), tokenValue);
				}
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, attribueMap);
			return attribueMap;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 * This method prepare json request body from body object defined in endpoint schema of json.
	 * It distinguishes the property of bodyformat, jsonBody and formData.
	 * 
	 * @param endPoint      - EndPoint object defined in the CONFIGURATION
	 * @param preResponseMap   - response
	 * @param appAttributes    - application attributes
	 * @param dataMap          - mapping of resource vs value
	 * 
	 */
	private void buildJsonRequest(EndPoint endPoint, Map<String, Object> preResponseMap,
			Attributes<String, Object> appAttributes, Map<String, Object> dataMap) throws ConnectorException {
		JoinPoint point = Factory.makeJP(jpBuildJsonRequest, this, this,
				new Object[] { endPoint, preResponseMap, appAttributes, dataMap });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			Map<String, String> bodyFormMap = null;
			Map<String, String> attribueMap = new HashMap<>();

			Map<String, Object> bodyMap = endPoint.getBody();
			// check the body format
			if (!Util.isEmpty(bodyMap) && bodyMap.get(ATTR_BODYFORMAT) != null
					&& bodyMap.get(ATTR_BODYFORMAT).equals(ATTR_FORM_DATA_TYPE)) {
				// The form map is copied before writing. copyMap copies only the top level, so the
				// original bodyFormData map is still shared with the configured endpoint, and this
				// copy keeps replacements out of it.
				bodyFormMap = bodyMap.get(ATTR_BODY_FORM_DATA) == null ? null
						: new HashMap<String, String>((Map<String, String>) bodyMap.get(ATTR_BODY_FORM_DATA));
				if (!Util.isEmpty(bodyFormMap)) {
					attribueMap = prepareJSONFormData(bodyFormMap, endPoint, preResponseMap, appAttributes, dataMap);
					// Overwrites only the fields that held placeholders and keeps the others as
					// configured.
					bodyFormMap.putAll(attribueMap);
					bodyMap.put(ATTR_BODY_FORM_DATA, bodyFormMap);
					endPoint.setBody(bodyMap);
					attribueMap.clear();
				}
			} else {
				// The jsonBody template is replaced as a whole string. Pairs whose placeholders
				// resolve to nothing are removed by replacePlaceholder.
				String jsonbody = (String) bodyMap.get(ATTR_JSONBODY);
				if (Util.isNotNullOrEmpty(jsonbody)) {
					String tokenValue = replacePlaceholder(jsonbody, endPoint, preResponseMap, appAttributes, dataMap);
					bodyMap.put(ATTR_JSONBODY, tokenValue);
					endPoint.setBody(bodyMap);
					attribueMap.clear();
				}
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 *  This function prepares header for the endpoint values
	 * @param endPoint -- EndPoint Object
	 * @param preResponseMap -- Previous response
	 * @param appAttributes -- Application Object
	 * @param dataMap -- Data map
	 * @throws ConnectorException -- On Error it constructs generic standard error message with details
	 */
	private EndPoint buildJsonHeader(EndPoint endPoint, Map<String, Object> preResponseMap,
			Attributes<String, Object> appAttributes, Map<String, Object> dataMap) throws ConnectorException {
		JoinPoint point = Factory.makeJP(jpBuildJsonHeader, this, this,
				new Object[] { endPoint, preResponseMap, appAttributes, dataMap });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

			// Header values are resolved in the clone's own header map, which copyMap created.
			Map<String, String> headerMap = endPoint.getHeader();
			Map<String, String> attribueMap = new HashMap<>();
			if (!Util.isEmpty(headerMap)) {
				/* process existing header for token */
				Set<Entry<String, String>> entryHeaderSet = headerMap.entrySet();
				Iterator<Entry<String, String>> itrHeader = entryHeaderSet.iterator();
				while (itrHeader.hasNext()) {
					Entry<String, String> entry = itrHeader.next();
					if (entry.getValue() != null && (entry.getValue()).contains(DEFAULT_PLACEHOLDER)) {
						String tokenValue = replacePlaceholder(entry.getValue(), endPoint, preResponseMap, appAttributes,
								dataMap);
						// Replacements are collected first and merged after the loop, so the map
						// being iterated is not written to during iteration.
						attribueMap.put(entry.getKey(), tokenValue);
					}

				}
				headerMap.putAll(attribueMap);
				endPoint.setHeader(headerMap);
			} else {
				// An endpoint with no headers gets an empty map, so the returned endpoint carries
				// a non-null header map in both branches.
				headerMap = new HashMap<>();
				endPoint.setHeader(headerMap);
			}

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, endPoint);
			return endPoint;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}

	}

	/**
	 * This methods takes configuration, parameters at input and process each end point and prepares 
	 * requests for them in dynamic fashion using their own properties
	 * @param parameters 
	 * @return EndPoint
	 */
	@Override
	public Object buildRequest(Map<String, Object> parameters) throws ConnectorException {
		JoinPoint point = Factory.makeJP(jpBuildRequest, this, this, parameters);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// Inputs come from the fixed keys request_contextURL, request_endPoint,
			// request_preResponseMap, request_appAttributes and request_dataMap, and are cast to
			// their expected types.
			String contextUrl = (String) parameters.get("request_contextURL");

			/*
			 * work on a copy of the configured endpoint
			 */
			EndPoint endPoint = deepCloneEndpoint((EndPoint) parameters.get("request_endPoint"));

			Map<String, Object> preResponseMap = (Map) parameters.get("request_preResponseMap");
			Attributes<String, Object> appAttributes = (Attributes) parameters.get("request_appAttributes");
			Map<String, Object> dataMap = (Map<String, Object>) parameters.get("request_dataMap");

			// The URL is built first and stored as the full URL. Then the body and the headers are
			// filled in, and each step writes only to the cloned endpoint.
			contextUrl = buildJsonUrl(contextUrl, endPoint, preResponseMap, appAttributes, dataMap);
			endPoint.setFullUrl(contextUrl);
			buildJsonRequest(endPoint, preResponseMap, appAttributes, dataMap);
			// The returned endpoint is the same clone with its header map set, and it is what
			// buildRequest hands back.
			endPoint = buildJsonHeader(endPoint, preResponseMap, appAttributes, dataMap);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, endPoint);
			return endPoint;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}

	}

	/**
	 * This function copies all property from source object to new object and returns the cloned object.
	 * @param endPoint: EndPoint object
	 * @return EndPoint object
	 */	
	public EndPoint deepCloneEndpoint(EndPoint endPoint) {
		JoinPoint point = Factory.makeJP(jpDeepCloneEndpoint, this, this, endPoint);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

			// Scalar fields are copied by reference. The body, header and response-mapping maps
			// are copied one level deep, so nested maps and their values stay shared with the
			// source endpoint.
			EndPoint endPtObj = new EndPoint();
			endPtObj.setAfterRule(endPoint.getAfterRule());
			endPtObj.setBeforeRule(endPoint.getBeforeRule());
			endPtObj.setContextUrl(endPoint.getContextUrl());
			endPtObj.setFullUrl(endPoint.getFullUrl());
			endPtObj.setHttpMethodType(endPoint.getHttpMethodType());
			endPtObj.setOperationType(endPoint.getOperationType());
			endPtObj.setResponseCode(endPoint.getResponseCode());
			endPtObj.setRootPath(endPoint.getRootPath());
			endPtObj.setSequenceNumberForEndpoint(endPoint.getSequenceNumberForEndpoint());
			endPtObj.setUniqueNameForEndPoint(endPoint.getUniqueNameForEndPoint());
			// copyMap drops entries with empty keys or null values, so the clone's maps can hold
			// fewer entries than the source.
			endPtObj.setBody(copyMap(endPoint.getBody()));
			endPtObj.setHeader(copyMap(endPoint.getHeader()));
			endPtObj.setResMappingObj(copyMap(endPoint.getResMappingObj()));

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, endPtObj);
			return endPtObj;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}

	}

	/**
	 * This function copies the entries with a non-empty key and a non-null value to a new map
	 * and returns the new map.
	 * @param tempMapObj: source map
	 * @return Map
	 */
	private Map copyMap(Map<String, Object> tempMapObj) {
		JoinPoint point = Factory.makeJP(jpCopyMap, this, this, tempMapObj);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

			// A new map is returned even for an empty source, so the clone never shares a
			// top-level map with the source.
			Map mapObj = new HashMap<>();
			if (!Util.isEmpty(tempMapObj)) {

				for (Map.Entry<String, Object> entry : tempMapObj.entrySet()) {
					String strKey = entry.getKey();
					Object obj = entry.getValue();

					// Entries need a non-empty key and a non-null value to be copied.
					if (Util.isNotNullOrEmpty(strKey) && obj != null) {
						mapObj.put(strKey, obj);
					}
				}
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, mapObj);
			return mapObj;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}

	}

	/* AspectJ tracing aspect instance */

	private transient static TracingAspect  tracingAspectInstance;

	/**
	 * Returns the TracingAspect created in the static initializer. Every traced call in this class
	 * goes through it, so it must be set before any method or the constructor runs.
	 */
	public static  TracingAspect  ajc$branobex_tools_TracingAspect$localAspectOf() {

		return tracingAspectInstance;

	}

	/**
	 * Builds one static join point part for each traced method, for the constructor and for the
	 * static initializer. At each call, Factory.makeJP pairs that part with the call's target and
	 * arguments.
	 */
	private static void initJoinPoints() {
		{
			Factory factory = new Factory("JSONRequestBuilder.java",
					JSONRequestBuilder.class);
			jpConstructor = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1", "branobex.connector.webservices.JSONRequestBuilder", "", "", ""),
					42);
			jpReplacePlaceholder =  factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"2",
							"replacePlaceholder",
							"branobex.connector.webservices.JSONRequestBuilder",
							"java.lang.String:branobex.connector.webservices.EndPoint:java.util.Map:branobex.object.Attributes:java.util.Map",
							"value:endPoint:preResponseMap:appAttributes:dataMap",
							"branobex.connector.ConnectorException",
							"java.lang.String"),
					60);
			jpDeepCloneEndpoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "deepCloneEndpoint",
							"branobex.connector.webservices.JSONRequestBuilder",
							"branobex.connector.webservices.EndPoint",
							"endPoint", "",
							"branobex.connector.webservices.EndPoint"),
					418);
			jpCopyMap = factory.makeSJP("method-execution",
					factory.makeMethodSig(
							"2",
							"copyMap",
							"branobex.connector.webservices.JSONRequestBuilder",
							"java.util.Map", "tempMapObj", "",
							"java.util.Map"), 444);
			jpStaticInit = factory.makeSJP("staticinitialization", factory
					.makeInitializerSig(
							"8",
							"branobex.connector.webservices.JSONRequestBuilder"),
					25);
			jpRemovePairFromJSon = factory.makeSJP("method-execution",
					factory.makeMethodSig(
							"2",
							"removePairFromJSon",
							"branobex.connector.webservices.JSONRequestBuilder",
							"java.lang.String:java.lang.String",
							"key:body", "",
							"java.lang.String"), 104);
			jpSearchValue = factory.makeSJP("method-execution",
					factory.makeMethodSig(
							"2",
							"searchValue",
							"branobex.connector.webservices.JSONRequestBuilder",
							"java.lang.String:branobex.connector.webservices.EndPoint:java.util.Map:branobex.object.Attributes:java.util.Map",
							"value:endPoint:preResponseMap:appAttributes:dataMap",
							"branobex.connector.ConnectorException",
							"java.lang.String"), 160);
			jpObjectConversionToString = factory.makeSJP("method-execution",
					factory.makeMethodSig("2",
							"objectConversionToString",
							"branobex.connector.webservices.JSONRequestBuilder",
							"java.lang.Object", "obj", "",
							"java.lang.String"), 228);
			jpBuildJsonUrl = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"2",
							"buildJsonUrl",
							"branobex.connector.webservices.JSONRequestBuilder",
							"java.lang.String:branobex.connector.webservices.EndPoint:java.util.Map:branobex.object.Attributes:java.util.Map",
							"contextUrl:endPoint:preResponseMap:appAttributes:dataMap",
							"branobex.connector.ConnectorException",
							"java.lang.String"),
					258);
			jpPrepareJSONFormData = factory
					.makeSJP(
							"method-execution",
							factory.makeMethodSig(
									"2",
									"prepareJSONFormData",
									"branobex.connector.webservices.JSONRequestBuilder",
									"java.util.Map:branobex.connector.webservices.EndPoint:java.util.Map:branobex.object.Attributes:java.util.Map",
									"bodyFormMap:endPoint:preResponseMap:appAttributes:dataMap",
									"branobex.connector.ConnectorException",
									"java.util.Map"), 306);
			jpBuildJsonRequest = factory
					.makeSJP(
							"method-execution",
							factory.makeMethodSig(
									"2",
									"buildJsonRequest",
									"branobex.connector.webservices.JSONRequestBuilder",
									"branobex.connector.webservices.EndPoint:java.util.Map:branobex.object.Attributes:java.util.Map",
									"endPoint:preResponseMap:appAttributes:dataMap",
									"branobex.connector.ConnectorException",
									"void"), 331);
			jpBuildJsonHeader = factory
					.makeSJP(
							"method-execution",
							factory.makeMethodSig(
									"2",
									"buildJsonHeader",
									"branobex.connector.webservices.JSONRequestBuilder",
									"branobex.connector.webservices.EndPoint:java.util.Map:branobex.object.Attributes:java.util.Map",
									"endPoint:preResponseMap:appAttributes:dataMap",
									"branobex.connector.ConnectorException",
									"branobex.connector.webservices.EndPoint"),
							367);
			jpBuildRequest = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "buildRequest",
							"branobex.connector.webservices.JSONRequestBuilder",
							"java.util.Map", "parameters",
							"branobex.connector.ConnectorException",
							"java.lang.Object"), 397);
		}

	}

	/* variables used for Aspect J logging */

	private static JoinPoint.StaticPart jpSearchValue;
	private static JoinPoint.StaticPart jpPrepareJSONFormData;
	private static JoinPoint.StaticPart jpBuildJsonRequest;
	private static JoinPoint.StaticPart jpBuildJsonHeader;
	private static JoinPoint.StaticPart jpCopyMap;
	private static JoinPoint.StaticPart jpBuildRequest;
	private static JoinPoint.StaticPart jpRemovePairFromJSon;
	private static JoinPoint.StaticPart jpBuildJsonUrl;
	private static JoinPoint.StaticPart jpObjectConversionToString;
	private static JoinPoint.StaticPart jpConstructor;
	private static JoinPoint.StaticPart jpDeepCloneEndpoint;
	private static JoinPoint.StaticPart jpReplacePlaceholder;
	private static JoinPoint.StaticPart jpStaticInit;

	static {
		// initJoinPoints runs first, because initLogger below takes jpStaticInit. The aspect
		// instance is created next, because localAspectOf returns it to every traced call.
		initJoinPoints();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.webservices.JSONRequestBuilder");

		try {
			// The logger is obtained for WebServicesConnector's class, so this builder's messages
			// are filed under that class's logger.
			log = LogFactory
					.getLog(WebServicesConnector.class);
		} catch (Throwable e) {
			// An ExceptionInInitializerError is rethrown untouched. Any other error still lets the
			// aspect set up its logger before the error is rethrown.
			if(e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpStaticInit);
			throw e;
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpStaticInit);

	}

	/**
	 * Constructor
	 * 
	 */

	public JSONRequestBuilder() {
		// Only reports construction to the tracing aspect. All fields are static, so each
		// request's data arrives through buildRequest's parameters.
		JoinPoint point = Factory.makeJP(jpConstructor, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

}

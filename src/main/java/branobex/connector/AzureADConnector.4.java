package branobex.connector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.ProvisioningResult;
import branobex.object.RpcResponse;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Every call shares the connection, reader and parsed response held in fields, so one instance can
 * serve only one request at a time.
 */
public class AzureADConnector extends AbstractConnector {

	private String _clientID;
	private String _clientSecret;
	private String _accessToken;
	private String _domainName;
	private String _api_version;
	private String _tokenType;
	private URL _url;
	private HttpURLConnection _urlConnection;
	private OutputStreamWriter _outputStreamWriter;
	private BufferedReader _bufferedReader;
	private JSONParser _jsonParser;
	private Object _object;
	private JSONObject _jsonObject;
	private boolean _isAccessTokenCall;
	private static Log _log;
	private String _objectType;
	private ArrayList<String> _schemaAttributes;
	private List<Map<String, Object>> _licenseList;
	
	/*
	 * This method opens a new connection to the given URL,
	 * prepares and sends the request
	 * and parses the response when the call succeeded
	 */
	private int processUpdateRequest(String urlString, String requestType, StringBuffer paramBuffer, boolean encoded) throws IOException, ParseException, ConnectorException {

		if (_log.isDebugEnabled())
			_log.debug("Enter processUpdateRequest");
		int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
		_url = new URL(urlString);
		// creating connection
		if (_log.isDebugEnabled())
			_log.debug("No proxy configured");
		_urlConnection = (HttpURLConnection) _url.openConnection();
		// checking the request is for getting accessToken or some other urL
		if (_isAccessTokenCall) {
			// The token call builds its own form body, so paramBuffer must be non-null here even
			// though the null check comes later. Clearing the flag makes only this one call a
			// token call.
			paramBuffer.append("resource=https://graph.windows.net");
			paramBuffer.append("&client_id=" + _clientID);
			paramBuffer.append("&client_secret=" + _clientSecret);
			paramBuffer.append("&grant_type=client_credentials");
			_isAccessTokenCall = false;
		}
		if(paramBuffer!=null)
		_urlConnection.setRequestProperty("Content-Length", paramBuffer.length() + "");
		_urlConnection.setRequestProperty("Accept", "application/json");
		
		_urlConnection.setRequestProperty("Content-Type", "application/json");
				
		// setRequestProperty replaces the earlier value, so this must stay after the JSON
		// Content-Type line for form-encoded bodies such as the token request to win.
		if(encoded)
			_urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		
		if (Util.isNotNullOrEmpty(_accessToken))
			_urlConnection.setRequestProperty("Authorization", _tokenType + " " + _accessToken);
	
		// HttpURLConnection rejects PATCH as a request method, so the call goes out as POST and
		// the X-HTTP-Method-Override header tells the service to treat it as PATCH.
		if(requestType.equalsIgnoreCase("PATCH"))
		{
			_urlConnection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
			_urlConnection.setRequestMethod("POST");
		}
		else
		_urlConnection.setRequestMethod(requestType);
		
		_urlConnection.setDoOutput(true);
		_urlConnection.setDoInput(true);

		if (paramBuffer != null) {
			if (_log.isDebugEnabled())
				_log.debug("inside paramBuffer!=null");
			_outputStreamWriter = new OutputStreamWriter(_urlConnection.getOutputStream(), "UTF-8");
			_outputStreamWriter.write(paramBuffer.toString());
			_outputStreamWriter.flush();
			_outputStreamWriter.close();
		}
		// Reading the response code sends the request. Only 200 and 201 parse the body, so on any
		// other code _jsonObject still holds the previous call's response and callers must check
		// the returned code.
		responseCode = _urlConnection.getResponseCode();
		if (_log.isDebugEnabled())
			_log.debug("responseCode - " + responseCode);
		if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) 
		{
			// parsing the response
			processResponse();
		}
		if (_log.isDebugEnabled())
			_log.debug("Exit processUpdateRequest");
		return responseCode;
	}

	private void processResponse() throws IOException, ParseException,ConnectorException {

		// read the response body into a JSON object
		_bufferedReader = new BufferedReader(new InputStreamReader(_urlConnection.getInputStream(), "UTF-8"));
		if (_log.isDebugEnabled())
			_log.debug("process JSON");
		StringBuffer inputBuffer = new StringBuffer();
		String inputLine = "";
		// The loop stops at the first empty line as well as at end of stream, so only the text
		// before a blank line is parsed.
		while (Util.isNotNullOrEmpty(inputLine = _bufferedReader.readLine())) {
			inputBuffer.append(inputLine);
		}
		_jsonParser = new JSONParser();
		// convert the String into JSON Object
		_object = null;
		_object = _jsonParser.parse(inputBuffer.toString());
		if (_object != null)
			_jsonObject = (JSONObject) _object;
		else {
			if(_log.isErrorEnabled())
				_log.error("No response received");
			throw new ConnectorException("No response received");
		}
	}
	
    /**
     * This method reads Error message from the ErrorStream of HttpURLConnection object
     */
	private String getErrorMessage() throws ConnectorException {

		if(_log.isDebugEnabled())
			_log.debug("Enter getErrorMessage");
		// Stays empty when there is no error stream, the body is empty, or no known error field is
		// found.
		String message = "";
		if (_urlConnection != null) {
			InputStream inputStream = _urlConnection.getErrorStream();
			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				if (inputStreamReader != null) {
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
					StringBuffer tempBuffer = new StringBuffer();
					String line = null;
					try {
						while (Util.isNotNullOrEmpty(line = bufferedReader.readLine())) {
							tempBuffer.append(line);
						}
					} catch (IOException e) {
						if(_log.isErrorEnabled())
							_log.error("Exception occurred in getErrorMessage.  ", e);
						throw new ConnectorException("Exception occurred in getErrorMessage.  Error - "+e);
					}
					JSONParser jsonParser = new JSONParser();
					String tempBufferStr = tempBuffer.toString();
					if(Util.isNotNullOrEmpty(tempBufferStr)){
						try {
							// Keeps only the text from the first "{" to the last "}", e.g.
							// 'x{"a":1}y' becomes '{"a":1}'. With no brace, indexOf returns -1 and
							// substring throws, which the ParseException handler below does not
							// catch.
							if(!tempBufferStr.startsWith("{") || !tempBufferStr.endsWith("}")){
								tempBufferStr = tempBufferStr.substring(tempBufferStr.indexOf("{"), tempBufferStr.lastIndexOf("}")+1);
							}
							Object object = jsonParser.parse(tempBufferStr);
							if (object != null) {
								JSONObject jsonObject = (JSONObject) object;
								// Handles three shapes: odata.error as an object whose message is
								// either an object with "value" or a plain string, odata.error as
								// a string, and an OAuth-style error_description. If none is
								// present or parsing fails, the empty message is returned.
								Object errorObject = jsonObject.get("odata.error");
								if(errorObject != null){
									if(errorObject instanceof JSONObject) {
										//Read error message from the odata.error object
										if (errorObject != null) {
											JSONObject error = (JSONObject) errorObject;
											Object msgObject = error.get("message");
											if(msgObject instanceof JSONObject) {
												JSONObject msgJson= (JSONObject) msgObject;
												message = (String) msgJson.get("value");
											} else {
												message = (String) msgObject;
											}
										}
									} else if(errorObject instanceof String) {
										//odata.error is the message itself
										message = (String) errorObject;
									}
								} else {
									//Read error message from error_description
									errorObject = jsonObject.get("error_description");
									if(errorObject != null) {
										message = (String) errorObject;
									}
								}
							}
						} catch (ParseException e) {
							if(_log.isErrorEnabled())
								_log.error("Exception occurred in getErrorMessage.  ", e);
						}
					}
				}
			}
		}
		if(_log.isDebugEnabled())
			_log.debug("Exit getErrorMessage");
		return message;
	}

	
	/*
	 * This method reads the subscribed SKUs of the domain
	 * and stores them in the connector state
	 */
	public void populateLicenseDetail() throws Exception,ParseException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter populateLicenseDetail");

		// Fetches a token on first use.
		if(Util.isNullOrEmpty(_accessToken))
			init();
		
		//Prepare url for reading subscribed SKUs
		StringBuffer urlBuffer = new StringBuffer("https://graph.windows.net");
		urlBuffer.append("/" + _domainName + "/" + "subscribedSkus" + "?");
		urlBuffer.append("api-version=" + _api_version);
		//Process Request and get list of subscribed SKUs
		processReadRequest(urlBuffer.toString());
		
		// Relies on processReadRequest having left the parsed response in _jsonObject.
		Map objectMap = new HashMap(_jsonObject);
		
		//get list of licenses from response
		if (!Util.isEmpty(objectMap)) {
			List objectList = null;
			objectList = (List) objectMap.get("value");
			if (!Util.isEmpty(objectList)) {
				Iterator iterator = objectList.iterator();
				while (iterator.hasNext()) {
					Map licenseObject=(Map)iterator.next();
					// _licenseList is never cleared here, so each call appends to it and repeated
					// calls add the same SKUs again.
					_licenseList.add(licenseObject);
				}
			}
	   }
	   // The state is set only when licenses were found, but it is saved in every case.
	   if (!Util.isEmpty(_licenseList))
	      setConnectorState("subscribedSkus", _licenseList);
	   saveConnectorState();
	   
	   if (_log.isDebugEnabled())
			_log.debug("Exit populateLicenseDetail");
	}
	
	/*
	 * This method looks up the directory role with the given display name
	 * and returns its object id, or null when none matches
	 */
	public String getRoleId(String roleDisplayName) throws Exception,ParseException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter getRoleId");

		if(Util.isNullOrEmpty(_accessToken))
			init();
		
		String roleObjectId=null;
		
		//Prepare url for reading directory roles
		StringBuffer urlBuffer = new StringBuffer("https://graph.windows.net");
		urlBuffer.append("/" + _domainName + "/" + "directoryRoles" + "?");
		urlBuffer.append("api-version=" + _api_version);
		//Process Request and get list of Role Id and Display Name
		processReadRequest(urlBuffer.toString());
		
		Map objectMap = new HashMap(_jsonObject);
		
		//get list of roles from response
		if (!Util.isEmpty(objectMap)) {
			List objectList = null;
			List<Map> roleAttributeList = new ArrayList<Map>();
			objectList = (List) objectMap.get("value");
			
			if (!Util.isEmpty(objectList)) {
				Iterator iterator=objectList.iterator();
				while(iterator.hasNext()){
					Map roleObject=(Map)iterator.next();
					String displayName=(String)roleObject.get("displayName");
					// The match ignores case and the first matching role wins. The early return
					// skips the exit log.
					if(Util.isNotNullOrEmpty(displayName) && displayName.equalsIgnoreCase(roleDisplayName)) {
						 roleObjectId=(String)roleObject.get("objectId");
						 return roleObjectId;
					}
				}
				
			}
	   }
	   if (_log.isDebugEnabled())
			_log.debug("Exit getRoleId");
	   return roleObjectId;
	}
	
	
	/**
	 * This method processes each request of the provisioning plan,
	 * running the configured pre and post scripts around the operation.
	 * @param plan
	 * @return ProvisioningResult
	 * @throws ConnectorException
	 * @throws GeneralException
	 */
	@Override
	public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter provision");

		ProvisioningResult connectionResult = new ProvisioningResult();
		if (plan != null) {
			if (_log.isInfoEnabled()) {
				try {
					_log.info("provisioning plan: \n" + ProvisioningPlan.getLoggingPlan(plan).toXml());
				} catch (Throwable t) {
					_log.error("Unable to serialize plan");
				}
			}
			List requests = plan.getAllRequests();
			List<AccountRequest> tempAccRequest = new ArrayList<AccountRequest>();
			boolean isPreScriptConfigured = false;
			if (requests != null) {
				for (AbstractRequest req : (List<AbstractRequest>) requests) {
					ProvisioningResult result = null;
					try {
						if (_log.isInfoEnabled())
							_log.info("Handling provisioning request for id:" + req.getNativeIdentity());
						Map data = new HashMap();
						AbstractRequest updatedReq;
						List resultMessages = null;
						ObjectOperation op = req.getOp();
						List attrRequests;
						// IncludeRules fills data with preScript and postScript entries for this
						// operation. Their presence decides whether the IQService scripts run.
						IncludeRules(op.toString(), data);
						
						if(data.containsKey("preScript")){
							if (_log.isDebugEnabled())
								_log.debug("Application has PreScript configured for the requested operation");
							
							data.put("Request", req);
							RpcResponse iqserviceResponse = callIQService(data, "runBeforeScript");
							if (iqserviceResponse != null) {
								Map responseAttrbutes = iqserviceResponse.getResultAttributes();
								if(!Util.isEmpty(responseAttrbutes) && responseAttrbutes.get("updated_request") != null){
									// A pre-script may swap in a new request. The operation was
									// read before the swap, so dispatch below still follows the
									// original op.
									req = (AbstractRequest) responseAttrbutes.get("updated_request");
									if(req != null && req instanceof AccountRequest){
										isPreScriptConfigured = true;
									}
								}
							}
						}
						
						
							Schema schema = getSchema(req);
							_objectType = schema.getObjectType();
							_schemaAttributes = (ArrayList<String>) schema.getAttributeNames();
							attrRequests = req.getAttributeRequests();

								if (op == ObjectOperation.Create) {
									result = this.create(req, attrRequests);
								} else if (op == null || op == ObjectOperation.Modify) {
									result = this.update(req, attrRequests);
								} else if (op == ObjectOperation.Enable) {
									result = this.enable(req);
								} else if (op == ObjectOperation.Disable) {
									result = this.disable(req);
								} else if (op == ObjectOperation.Delete) {
									result = this.delete(req);
								} else {
									throw new ConnectorException("Cannot determine action for object request");
								}

								if (result != null && result.getStatus() == "failed") {
									List errors = result.getErrors();
									// stop at the first error that is marked for retry
									for (final Object error : errors) {
										final Message msg = (Message) error;
										if (shouldRetry(null, msg.getMessage(), result)) {
											break;
										}
									}
								}
								req.setResult(result);
								
								if(data.containsKey("postScript")){
									if (_log.isDebugEnabled())
										_log.debug("Application has PostScript configured for the requested operation");
									
									data.put("Request", req);
									RpcResponse iqserviceResponse = callIQService(data, "runAfterScript");
									if (iqserviceResponse != null) {
										Map responseAttrbutes = iqserviceResponse.getResultAttributes();
										if(!Util.isEmpty(responseAttrbutes) && responseAttrbutes.get("updated_request") !=null) {
											updatedReq = (AbstractRequest) responseAttrbutes.get("updated_request");
											req = updatedReq;
										}
										if(iqserviceResponse.hasMessages()){
											resultMessages = iqserviceResponse.getMessages();
											for (String warn : (List<String>)resultMessages) {
												if (Util.isNotNullOrEmpty(warn))
													result.addWarning(warn);
											}
										}
									}
								}
							
					}catch(final Throwable t){
							// Any failure, including from the scripts, becomes an error result on
							// the request, so one bad request does not stop the rest of the plan.
							result = new ProvisioningResult();
							result.addError(t);
							shouldRetry(null, t.getMessage(), result);
							req.setResult(result);
							connectionResult = result;
					} finally {
						// This runs in finally, so failed requests are still collected for the
						// plan rewrite.
						if(req != null && req instanceof AccountRequest){
							tempAccRequest.add((AccountRequest) req);
						}
						// The connection is closed after every request, whether it succeeded or
						// threw.
						this.close();
					}
					// This overwrites whatever the catch block set, so the plan result is always
					// the result of the last request only.
					connectionResult = result;
				}
				// The plan's account requests are replaced only when some pre-script returned an
				// AccountRequest. The new list holds every AccountRequest handled, in plan order,
				// including post-script replacements.
				if(isPreScriptConfigured){
					plan.setAccountRequests(tempAccRequest); 
					isPreScriptConfigured = false;
				}
			} else {
				if (_log.isErrorEnabled())
					_log.error("ProvisioningPlan dose not contain request object");
				throw new ConnectorException("ProvisioningPlan dose not contain request object");
			}
		} else {
			if (_log.isErrorEnabled())
				_log.error("ProvisioningPlan is null");
			throw new ConnectorException("ProvisioningPlan is null");
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit provision");
		return connectionResult;
	}
}

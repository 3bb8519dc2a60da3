package branobex.connector;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningResult;
import branobex.object.Rule;
import branobex.tools.Util;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * The connector issues REST requests against Azure AD objects. PATCH, DELETE and status changes
 * all count as successful only on HTTP 204.
 */
public class AzureADConnector extends AbstractConnector {

	//Member Variables
	private String _accessToken;
	private HttpURLConnection _urlConnection;
	private JSONObject _jsonObject;
    private static Log             _log = LogFactory.getLog(AzureADConnector.class);
	private String _objectType;

	/**
	 * Update group
	 *
	 * @param nativeIdentifier - Native Identifier
	 * @param items - AttributeRequest list
	 *
	 * @return ProvisioningResult object
	 *
	 * @throws IOException, Exception  IO Exception and other exception
	 */
	public ProvisioningResult updateGroup(String nativeIdentifier, List<AttributeRequest> items) throws IOException, Exception {
		if (_log.isDebugEnabled()) {
			_log.debug("Enter updateGroup");
		}
		// The identifier forms the object URL, so an empty one is rejected before any request is
		// built.
		if(Util.isNullOrEmpty(nativeIdentifier)) {
			throw new ConnectorException("Operation failed. Native identity is empty or null");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		String objectUrl = getBaseUrl(nativeIdentifier);
		StringBuffer params = new StringBuffer();
		JSONObject jsonReqObject = new JSONObject();

		// The token is fetched only when missing. Delete and enableDisable call init() every time
		// instead.
		if (Util.isNullOrEmpty(_accessToken)) {
			this.init();
		}
		// Requests with a null value are left out of the PATCH body. If all of them are null, the
		// body is sent empty.
		for(AttributeRequest item : items)
		{
			Object itemValue = item.getValue();
			if(itemValue != null)
				jsonReqObject.put(item.getName(), itemValue);
		}
		if(!jsonReqObject.isEmpty()) {
			params.append(jsonReqObject.toString());
		}
		int responseCode = processUpdateRequest(objectUrl, "PATCH", params, false);

		// Only 204 counts as success. Any other code, including other 2xx codes, fails the update.
		if (responseCode != 204) {
			String errorMsg = "Reponse Code - " + responseCode + " Error - " + this._urlConnection.getResponseMessage()
					+ " " + this.getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error(errorMsg);
			}
			// The message text is checked before the status code, so an "Invalid object
			// identifier" error becomes ObjectNotFoundException whatever code came back.
			if(errorMsg.contains("Invalid object identifier"))
				throw new ObjectNotFoundException();
			else if (responseCode == 404) {
				throw new ObjectNotFoundException(errorMsg);
			} else {
				throw new ConnectorException(errorMsg);
			}

		}
		if (_log.isDebugEnabled()) {
			_log.debug("Exit updateGroup");
		}
		return result;

	}

	/**
	 * Delete
	 *
	 * @param req - AbstractRequest
	 *
	 * @throws ConnectorException, ObjectNotFoundException , UnsupportedOperationException - Connector exception, ObjectNotFoundException	 *            Connector exception, ObjectNotFoundException and UnsupportedOperationException
	 *
	 * @return ProvisioningResult object
	 */
	@Override
	public ProvisioningResult delete(AbstractRequest req) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {
		if (_log.isDebugEnabled()) {
			_log.debug("Inside delete");
		}

		String nativeIdentifier = req.getNativeIdentity();
		if(Util.isNullOrEmpty(nativeIdentifier)) {
			if (_log.isErrorEnabled()) {
				_log.error("Native identity is empty or null");
			}
			throw new ConnectorException("Operation failed. Native identity is empty or null");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);

		try {
			init();
			String objectURL = getBaseUrl(nativeIdentifier);
			int responseCode = processUpdateRequest(objectURL, "DELETE", null, false);

			// A 404 is reported as ObjectNotFoundException before the general check for 204.
			if(responseCode == 404)
			{
				throw new ObjectNotFoundException();
			}
			if (responseCode != 204) {
				String errorMsg = "HTTP not ended OK.  Reponse Code - " +
						responseCode + " Error - " + this._urlConnection.getResponseMessage()+ ". "+this.getErrorMessage();
				if (_log.isErrorEnabled()) {
					_log.error(errorMsg);
				}
				throw new ConnectorException(errorMsg);
			}

		} catch (ObjectNotFoundException e) {
			if (_log.isErrorEnabled()) {
				_log.error("Object was not found", e);
			}

			throw e;
		}
		catch (Exception e) {
			String message = getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			// The result is passed to shouldRetry. When it returns true, the result is attached to
			// the request and returned instead of throwing.
			if(shouldRetry(e, message, result)) {
				req.setResult(result);
				return result;
			}
			else {
				throw new ConnectorException("Exception occurred.  Error message - " +
						message);
			}

		}
		if (_log.isDebugEnabled()) {
			_log.debug("Exiting delete");
		}
		return result;
	}

	/**
	 * Enable
	 *
	 * @param req - AbstractRequest
	 *
	 * @throws Exception - Any exception in input is formatted and thrown using Exception
	 *
	 * @return ProvisioningResult object
	 */
	@Override
	public ProvisioningResult enable(AbstractRequest req) throws Exception {
		if (_log.isDebugEnabled()) {
			_log.debug("Enter enable");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		String nativeIdentifier = req.getNativeIdentity();
		result = enableDisable(req, nativeIdentifier, true);
		if (_log.isDebugEnabled()) {
			_log.debug("Exit enable");
		}
		return result;
	}

	/**
	 * Disable
	 *
	 * @param req - AbstractRequest
	 *
	 * @throws Exception - Any exception in input is formatted and thrown using Exception
	 *
	 * @return ProvisioningResult object
	 */
	@Override
	public ProvisioningResult disable(AbstractRequest req) throws Exception {
		if (_log.isDebugEnabled()) {
			_log.debug("Enter disable");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		String nativeIdentifier = req.getNativeIdentity();
		result = enableDisable(req, nativeIdentifier, false);
		if (_log.isDebugEnabled()) {
			_log.debug("Exit disable");
		}
		return result;
	}

	/**
	 * Enable or Disable Azure Account
	 *
	 * @param req  request object
	 *
	 * @param nativeIdentifier  account id
	 *
	 * @param status true for enable and false for disable
	 *
	 * @throws Exception - Any exception in input is formatted and thrown using Exception
	 *
	 * @return ProvisioningResult object
	 */
	public ProvisioningResult enableDisable(AbstractRequest req, String nativeIdentifier, boolean status) throws Exception {
		if(_log.isDebugEnabled()) {
			_log.debug("Enter enableDisable");
		}
		if(Util.isNullOrEmpty(nativeIdentifier)) {
			if (_log.isErrorEnabled()) {
				_log.error("Native identity is empty or null");
			}
			throw new ConnectorException("Operation failed. Native identity is empty or null");
		}

		init();

		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		try {
			String objectURL = null;
			objectURL = getBaseUrl(nativeIdentifier);
			processReadRequest(objectURL);
			// The status check reads a copy of _jsonObject taken right after the read request.
			Map fetchedObjectMap =  new HashMap<>(_jsonObject);
			if("account".equals(_objectType))
			{
				Boolean currentStatus = (Boolean) fetchedObjectMap.get("accountEnabled");
				// Only for the "account" object type, a request that matches the current
				// accountEnabled value is refused rather than sent. This ConnectorException is
				// thrown inside the try, so the generic catch below may turn it into a retry
				// result or rewrap it with the "Exception occurred" prefix.
				if(status == currentStatus)
				{
					String errorMsg = "User is already ";
					if(status) errorMsg += "enabled";
					else errorMsg += "disabled";
					throw new ConnectorException(errorMsg);
				}
			}

			// The status change runs before the other attribute requests. If it fails, none of
			// them are sent. If a later update fails, the status stays changed.
			changeStatus(nativeIdentifier, status);
			List<AttributeRequest> attributeReq = req.getAttributeRequests();
			if(!Util.isEmpty(attributeReq))
			{
				result = update(req, attributeReq);
			}

		} catch (IOException e) {
			// For IO and parse failures the message comes from getErrorMessage, not from the
			// exception itself.
			String message = getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			if(shouldRetry(e, message, result)) {
				req.setResult(result);
				return result;
			}
			else {
				throw new ConnectorException("Exception occurred.  Error message - " +
						message);
			}

		} catch (ParseException e) {
			String message = getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			throw new ConnectorException("Exception occurred.  Error message - " +
					message);

		} catch (ObjectNotFoundException e) {
			if (_log.isErrorEnabled()) {
				_log.error("Object was not found", e);
			}

			throw e;
		}
		catch (Exception e) {

			String message =  getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}

			if(shouldRetry(e, message, result)) {
				req.setResult(result);
				return result;
			}
			else {
				throw new ConnectorException("Exception occurred.  Error message - " +
						message);
			}
		}
		if(_log.isDebugEnabled()) {
			_log.debug("Exit enableDisable");
		}

		return result;
	}

	/**
	 * Change the status of the user.
	 *
	 * @param nativeIdentifier  nativeIdentifier
	 *
	 * @param status id enabled or not
	 *
	 * @throws - Any exception occurred during processing thrown using IOException, ParseException and Exception
	 *
	 */
	void changeStatus(String nativeIdentifier, boolean status) throws IOException, ParseException, Exception
	{
		if (_log.isDebugEnabled()) {
			_log.debug("Enter changeStatus");
		}

		if (Util.isNullOrEmpty(_accessToken)) {
			init();
		}
		String objectURL = getBaseUrl(nativeIdentifier);



		StringBuffer paramBuffer = new StringBuffer();
		// create json object
		JSONObject reqObject = new JSONObject();
		// For a disable the body is {"accountEnabled":false}.
		reqObject.put("accountEnabled", status);
		paramBuffer.append(reqObject.toString());

		int responseCode = processUpdateRequest(objectURL, "PATCH", paramBuffer, false);

		// A 404 is reported as ObjectNotFoundException so callers can tell a missing user from
		// other failures.
		if(responseCode == 404) {
			throw new ObjectNotFoundException();
		}

		if (responseCode != 204) {
			String errorMsg = "HTTP not ended OK.  Reponse Code - " +
					responseCode + " Error - " + this._urlConnection.getResponseMessage() + " "+this.getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error(errorMsg);
			}
			throw new ConnectorException(errorMsg);
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exit changeStatus");
		}
	}

	/**
	 * Set password of the Azure object
	 *
	 * @param nativeIdentifier  native identity
	 *
	 * @param item  item request
	 *
	 * @throws ConnectorException, ObjectNotFoundException , UnsupportedOperationException -
	 *            Connector exception, Object is not found and UnsupportedOperationException
	 *
	 * @return ProvisioningResult object
	 */
	@Override
	public ProvisioningResult setPassword(String nativeIdentifier, AttributeRequest item) throws ConnectorException,
			ObjectNotFoundException, UnsupportedOperationException {
		if (_log.isDebugEnabled()) {
			_log.debug("Enter setPassword");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus(ProvisioningResult.STATUS_COMMITTED);
		if (Util.isNullOrEmpty(nativeIdentifier)) {
			if (_log.isErrorEnabled()) {
				_log.error("Native identity is empty or null");
			}
			throw new ConnectorException("Operation failed. Native identity is empty or null");
		}
		// A null or empty password is recorded as a failed result on the item, and no request is
		// sent.
		if(Util.isNullOrEmpty(((String)item.getValue()))) {
			 String errormsg = "Password cannot be null or empty";
			if (_log.isErrorEnabled()) {
				_log.error(errormsg);
			}
			result.addError(errormsg);
			result.setStatus(ProvisioningResult.STATUS_FAILED);
			item.setResult(result);
			return null;
		}
		try {
			init();
			boolean forceChangePassword = false;
			// preExpire maps to forceChangePasswordNextLogin, so the user must change the password
			// at next sign-in.
			if(item.getBoolean("preExpire"))
				forceChangePassword = true;

			String objectURL = getBaseUrl(nativeIdentifier);

			StringBuffer paramBuffer = new StringBuffer();
			// create json object
			JSONObject passwordProfileObject = new JSONObject();
			JSONObject reqObject = new JSONObject();
			reqObject.put("password", item.getValue());
			reqObject.put("forceChangePasswordNextLogin", forceChangePassword);
			// The body nests the profile, as in
			// {"passwordProfile":{"password":"...","forceChangePasswordNextLogin":false}}.
			passwordProfileObject.put("passwordProfile", reqObject);
			paramBuffer.append(passwordProfileObject.toString());

			int responseCode = processUpdateRequest(objectURL, "PATCH", paramBuffer, false);

			if(responseCode == 404) {
				throw new ObjectNotFoundException();
			}

			if (responseCode != 204) {
				String errorMsg = "HTTP not ended OK.  Reponse Code - " +
						responseCode + " Error - " + this._urlConnection.getResponseMessage() + " "+this.getErrorMessage();
				if (_log.isErrorEnabled()) {
					_log.error(errorMsg);
				}
				throw new ConnectorException(errorMsg);
			}

		} catch (IOException e) {
			String message = getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error("IOException occurred.  " + message, e);
			}
			if(shouldRetry(e, message, result)) {
				return result;
			}
			else {
				throw new ConnectorException("IOException occurred.  Error message - " +
						message);
			}

		}
		catch (ParseException e) {
			String message = getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error("ParseException occurred.  " + message, e);
			}
			throw new ConnectorException("ParseException occurred.  Error message - " +
					message);
		}
		catch (ObjectNotFoundException e) {
			if (_log.isErrorEnabled()) {
				_log.error("Object was not found", e);
			}

			throw e;
		}
		catch (Exception e) {
			String message = getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			if(shouldRetry(e, message, result)) {
				return result;
			}
			else {
				throw new ConnectorException("Exception occurred.  Error message - " +
						message);
			}
		}
		if (_log.isDebugEnabled()) {
			_log.debug("Exit setPassword");
		}
		return result;
	}

	/**
	 * Pass rules that are attached to the Azure Active Directory connector
	 *
	 * @param operation  Type of operation
	 *
	 * @param Data  provisioning data
	 */
	private void IncludeRules(String operation, Map<String, Object> Data) throws Exception {

		if(getAttributes().containsKey("nativeRules")) {
			String strOperation = "";
			// Enable, disable and unlock look up modify rules, compared case-insensitively. For
			// example, "Enable" selects rules typed "rule_type_before_modify" or
			// "rule_type_after_modify".
			if(operation.equalsIgnoreCase("disable") ||operation.equalsIgnoreCase("enable")||operation.equalsIgnoreCase("unlock"))
			{
				strOperation = "modify"; //Disable,Enable,Unlock operations are considered as Modify
			}
			else {
				strOperation = operation;
			}
			String strPreScriptType = "rule_type_before_" + strOperation;
			String strPostScriptType = "rule_type_after_" + strOperation;
			// nativeRules is expected to hold rule names. Names that do not resolve to a Rule are
			// skipped.
			for (Object strRuleName : (ArrayList) getAttributes().get("nativeRules")) {

				Rule rule = (Rule) BranoBexFactory.getCurrentContext().getObject(Rule.class,
						(String) strRuleName);
				if (rule != null) {
					// The stored password attribute is replaced only on the deep copy, after
					// decrypting it and encoding it with RPCService.
					rule = (Rule) rule.deepCopy((XMLReferenceResolver) BranoBexFactory.getCurrentContext());
					Rule.Type ruleType = rule.getType();
					String password = (String) rule.getAttributeValue("password");
					if(password != null) {
						BranoBexContext context = BranoBexFactory.getCurrentContext();
						rule.setAttribute("password", RPCService.encode(context.decrypt(password)));
					}
					// When several listed rules share a type, the last one in nativeRules wins the
					// preScript or postScript slot.
					if (ruleType.getMessageKey().equalsIgnoreCase(strPreScriptType)) {
						Data.put("preScript", rule);
					} else if (ruleType.getMessageKey().equalsIgnoreCase(strPostScriptType)) {
						Data.put("postScript", rule);
					}
				}
			}
			Map app = new HashMap<>();
			app = EncodePasswords();
			// Application settings go into the data only when nativeRules is configured.
			Data.put("Application",app);
		}
	}

	/**
	 * Get skip token from the URL
	 *
	 */
	private static String getSkipToken(String skipToken) {
		// The result is everything after the first "$skiptoken=". For example,
		// "users?$top=5&$skiptoken=ab12" gives "ab12".
		int index = skipToken.indexOf("$skiptoken=") + new String("$skiptoken=").length();
		skipToken = skipToken.substring(index);
		return skipToken;
	}
	
}

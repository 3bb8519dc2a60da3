package branobex.connector;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import branobex.connector2.ObjectAlreadyExistsException;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Message;
import branobex.tools.Util;

public class AzureADConnector extends AbstractConnector {

	private String _domainName;
	private String _api_version;
	private HttpURLConnection _urlConnection;
	private JSONObject _jsonObject;
	private static Log _log;
	private String _immutableID;
	boolean _accountEnabled;
	boolean _isFederatedDomain;
	private String _objectType;

	/**
	 * Branches on the schema's object type; only "account" and "group" create anything. Any other
	 * type keeps the empty result, so it ends up on the null-object warning path below.
	 */
	public ProvisioningResult create(ProvisioningPlan.AbstractRequest req,
			List<ProvisioningPlan.AttributeRequest> attrRequests)
			throws ConnectorException, ObjectAlreadyExistsException, UnsupportedOperationException {

		ProvisioningResult result = new ProvisioningResult();

		try {

			if (_log.isDebugEnabled()) {
				_log.debug("Enter create");
			}

			Schema schema = getSchema(req);
			// _objectType is set before init() and is read by the dispatch below.
			_objectType = schema.getObjectType();

			init();

			String objectID = "";

			// The match is case-insensitive. For example, "Account" and "GROUP" also match.
			if (_objectType.equalsIgnoreCase("account")) {
				result = createAccount(req, attrRequests);

			} else if (_objectType.equalsIgnoreCase("group")) {
				result = createGroup(req, attrRequests);
			}

			ResourceObject object = result.getObject();

			if (object != null) {
				objectID = object.getIdentity();
				if (Util.isNotNullOrEmpty(objectID)) {
					// The request gets a native identity only when the fetched object has a
					// non-empty identity; otherwise the create still reports its result.
					req.setNativeIdentity(objectID);
					if (_log.isDebugEnabled()) {
						_log.debug(object.toMap());
					}
				} else {
					if (_log.isDebugEnabled()) {
						_log.debug("Identity attribute is null or empty for newly created object");
					}
				}
			} else {
				if (_log.isDebugEnabled()) {
					_log.debug("Get operation after create, returned null");
				}
				result.addWarning("Get operation after create, returned null");
			}

		} catch (ObjectAlreadyExistsException exp) {
			if (_log.isErrorEnabled()) {
				_log.error("Object alredy exists.", exp);
			}
			throw exp;
		} catch (Exception e) {
			String message = "";
			message = getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred.  " + message, e);
			}
			// When shouldRetry accepts the failure, the result is attached to the request and
			// returned instead of throwing.
			if (shouldRetry(e, message, result)) {
				req.setResult(result);
			} else {
				throw new ConnectorException("Exception occurred.  Error message - " + message);
			}
		} finally {
			// close() runs on success, retry and failure alike.
			this.close();
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exit create");
		}
		return result;
	}

	// Add Account
	public ProvisioningResult createAccount(ProvisioningPlan.AbstractRequest req,
			List<ProvisioningPlan.AttributeRequest> items) throws Exception, ParseException {
		if (_log.isDebugEnabled()) {
			_log.debug("Enter createAccount");
		}
		ProvisioningResult result = new ProvisioningResult();
		result.setStatus("committed");
		StringBuffer params = new StringBuffer();
		String newObjectId = null;
		JSONObject jsonReqObject = new JSONObject();
		StringBuffer urlBuffer = new StringBuffer("");
		List updateAttributes = new ArrayList();

		// accountEnabled is always sent, taken from the field and not from the request items.
		jsonReqObject.put("accountEnabled", _accountEnabled);

		for (ProvisioningPlan.AttributeRequest item : items) {
			String name = item.getName();

			// These attributes are held back from the POST body and applied after the user exists.
			// Matching is case-insensitive.
			if (name.equalsIgnoreCase("groups") || name.equalsIgnoreCase("roles")
					|| name.equalsIgnoreCase("assignedLicenses") || name.equalsIgnoreCase("assignedPlans")
					|| name.equalsIgnoreCase("otherMails")) {
				updateAttributes.add(item);
				continue;
			}

			jsonReqObject = handleGenericAttribute(item, jsonReqObject);
		}

		// A federated create needs an immutable ID. One is generated if none is set.
		if (_isFederatedDomain) {
			if (Util.isNullOrEmpty(_immutableID)) {
				generateImmutableID();
			}

			if (Util.isNotNullOrEmpty(_immutableID)) {
				try {
					String tempImmutableId = _immutableID.trim();
					// Braces are removed only when the untrimmed value both starts with "{" and
					// ends with "}". For example, "{uuid}" becomes "uuid".
					if (_immutableID.startsWith("{") && _immutableID.endsWith("}")) {
						tempImmutableId = tempImmutableId.replace("{", "").replace("}", "");
					}

					// A value that is not a GUID makes fromString throw IllegalArgumentException,
					// which is handled below.
					UUID uuidObject = UUID.fromString(tempImmutableId.trim());

					// convert .NET uuid byte array to Azure AD immutable id as binary array
					byte[] base64EncByte = Base64.encodeBase64(UuidToGuidByteArray(uuidObject));
					_immutableID = new String(base64EncByte, "UTF-8");

					if (Util.isNullOrEmpty(_immutableID)) {
						throw new ConnectorException("immutableId is null or empty");
					}

					if (_log.isDebugEnabled()) {
						_log.debug("immutableId:" + _immutableID);
					}
				} catch (IllegalArgumentException argExp) {
					// Only the "invalid uuid string" message means a plain non-GUID value, which
					// is then sent trimmed as is. Any other IllegalArgumentException fails the
					// create.
					if (!argExp.getMessage().toLowerCase().contains("invalid uuid string")) {
						if (_log.isErrorEnabled()) {
							_log.error("Failed to convert to GUID format. ", argExp);
						}
						throw new ConnectorException("Failed to convert to GUID format. " + getExceptionMessage(argExp));
					} else {
						if (_log.isDebugEnabled()) {
							_log.debug("immutableId is a non GUID string");
						}
						// In case immutableId contains value in old format (i.e., non GUID)
						_immutableID = _immutableID.trim();
					}
				} catch (Exception ex) {
					String errorMsg = "Exception occurred, while base64 encoding immutableId value";
					if (_log.isErrorEnabled()) {
						_log.error(errorMsg, ex);
					}
					throw new ConnectorException(errorMsg + " " + getExceptionMessage(ex));
				}

				jsonReqObject.put("immutableID", _immutableID);
				// Both fields are reset after use, so the next create on this instance does not
				// reuse this ID or federated flag.
				_immutableID = null;
				_isFederatedDomain = false;
			}
		}

		if (jsonReqObject.isEmpty()) {
			throw new ConnectorException("Please provide all required fields");
		} else {
			params.append(jsonReqObject.toString());
		}

		// URL generation
		urlBuffer.append("https://graph.windows.net/");
		urlBuffer.append(_domainName + "/");
		urlBuffer.append("users?");
		urlBuffer.append("api-version=" + _api_version);

		int responseCode = processUpdateRequest(urlBuffer.toString(), "POST", params, false);

		// Only 201 Created counts as success.
		if (responseCode != HttpURLConnection.HTTP_CREATED) {

			String responseMsg = getErrorMessage();

			String errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - "
					+ _urlConnection.getResponseMessage() + " " + responseMsg;

			if (_log.isDebugEnabled()) {
				_log.debug(errorMsg);
			}
			String alredyExistError = "Another object with the same value for property userPrincipalName already exists";
			String federatedUserError = "Another object with the same value for property immutableId already exists";

			// Both duplicate messages are matched case-insensitively and become
			// ObjectAlreadyExistsException, which create rethrows as is.
			if (Util.isNotNullOrEmpty(responseMsg) && ((responseMsg.toLowerCase().contains(alredyExistError.toLowerCase()))
					|| (responseMsg.toLowerCase().contains(federatedUserError.toLowerCase())))) {
				throw new ObjectAlreadyExistsException(responseMsg, null);
			}

			throw new ConnectorException(errorMsg);
		} else {
			Map newObjectMap = _jsonObject;
			if (!Util.isEmpty(newObjectMap)) {
				// newObjectId stays null when _jsonObject is empty.
				newObjectId = (String) newObjectMap.get("objectId");
			}
		}

		if (updateAttributes.size() > 0) {
			// With deferred attributes, updateAccount's result replaces the committed result built
			// above.
			result = updateAccount(newObjectId, updateAttributes);
		} else {
			ResourceObject object = new ResourceObject();
			object = getObject("account", newObjectId, null);
			result.setObject(object);
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exit createAccount");
		}
		return result;
	}

	// Add Group
	public ProvisioningResult createGroup(ProvisioningPlan.AbstractRequest req,
			List<ProvisioningPlan.AttributeRequest> items) throws Exception {

		if (_log.isDebugEnabled()) {
			_log.debug("Enter createGroup");
		}

		ProvisioningResult result = new ProvisioningResult();
		result.setStatus("committed");

		StringBuffer params = new StringBuffer();
		JSONObject jsonReqObject = new JSONObject();
		StringBuffer urlBuffer = new StringBuffer("");

		// generating json object to be sent as request
		for (ProvisioningPlan.AttributeRequest attrRequest : items) {
			Object itemValue = attrRequest.getValue();
			String name = attrRequest.getName();

			// displayName and mailNickname must be non-empty when present in the plan. The generic
			// put below writes the same trimmed value again.
			if (name.equalsIgnoreCase("displayName")) {
				if (Util.isNotNullOrEmpty((String) itemValue)) {
					jsonReqObject.put(attrRequest.getName(), itemValue.toString().trim());
				} else {
					if (_log.isErrorEnabled()) {
						_log.error("Display name can not be empty or null");
					}
					throw new ConnectorException("Display name can not be empty or null");
				}
			}

			if (name.equalsIgnoreCase("mailNickname")) {
				if (Util.isNotNullOrEmpty((String) itemValue)) {
					jsonReqObject.put(attrRequest.getName(), itemValue.toString().trim());
				} else {
					if (_log.isErrorEnabled()) {
						_log.error("Mail nickname can not be empty or null");
					}
					throw new ConnectorException("Mail nickname can not be empty or null");
				}
			}

			// Every other non-null attribute is sent as is, with String values trimmed.
			if (itemValue != null) {
				if (itemValue instanceof String)
					itemValue = itemValue.toString().trim();
				jsonReqObject.put(attrRequest.getName(), itemValue);
			}
		}

		// mail disabled by default
		jsonReqObject.put("mailEnabled", false);

		// security enabled by default
		jsonReqObject.put("securityEnabled", true);

		if (jsonReqObject.isEmpty()) {
			throw new ConnectorException("Please provide all required fields");
		} else {
			params.append(jsonReqObject.toString());
		}

		// URL generation
		urlBuffer.append("https://graph.windows.net/");
		urlBuffer.append(_domainName + "/");
		urlBuffer.append("groups?");
		urlBuffer.append("api-version=" + _api_version);

		int responseCode = processUpdateRequest(urlBuffer.toString(), "POST", params, false);

		String errorMsg = "";
		if (responseCode != HttpURLConnection.HTTP_CREATED) {

			errorMsg = "HTTP not ended OK.  Reponse Code - " + responseCode + " Error - "
					+ _urlConnection.getResponseMessage() + ". " + getErrorMessage();
			if (_log.isErrorEnabled()) {
				_log.error(errorMsg);
			}

			throw new ConnectorException(errorMsg);
		} else {
			String newObjectId = null;
			Map newObjectMap = _jsonObject;
			if (!Util.isEmpty(newObjectMap)) {
				newObjectId = (String) newObjectMap.get("objectId");
			}

			ResourceObject object = new ResourceObject();
			// Without an objectId no object is set, and create then adds its "returned null"
			// warning.
			if (Util.isNotNullOrEmpty(newObjectId)) {
				object = getObject("group", newObjectId, null);
				result.setObject(object);
			}
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exiting createGroup");
		}

		return result;
	}

	// For entitlement add/remove
	public String addRemoveEntitlement(String nativeID, ProvisioningPlan.AttributeRequest item, String objectType)
			throws Exception {

		ProvisioningResult result = new ProvisioningResult();
		result.setStatus("committed");
		String errorMsg = null;
		int responseCode = HttpURLConnection.HTTP_BAD_REQUEST;

		if (_log.isDebugEnabled()) {
			_log.debug("Enter addRemoveEntitlement");
		}

		String userUrl = null;
		if (Util.isNotNullOrEmpty(nativeID)) {
			userUrl = new StringBuilder().append("https://graph.windows.net/").append(_domainName).append("/")
					.append("users").append("/").append(nativeID).toString();
		}

		try {
			ProvisioningPlan.Operation op = item.getOperation();

			String reqType = "POST";
			if (op.equals(ProvisioningPlan.Operation.Remove)) {
				reqType = "DELETE";
			}

			String entitlementId = (String) item.getValue();
			String objectName = entitlementId;
			String entityType = "groups";

			// Role values are names resolved through getRoleId. Group values are used directly as
			// IDs.
			if (objectType.equalsIgnoreCase("role")) {
				entitlementId = getRoleId(entitlementId);
				entityType = "directoryRoles";
			}

			StringBuffer urlBuffer = new StringBuffer("https://graph.windows.net/" + _domainName + "/" + entityType + "/");
			urlBuffer.append(entitlementId);
			urlBuffer.append("/$links");
			urlBuffer.append("/members");

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("url", userUrl);

			StringBuffer paramBuffer = new StringBuffer("");
			paramBuffer.append(jsonObject.toString());

			if (reqType.equalsIgnoreCase("POST")) {
				urlBuffer.append("?api-version=" + _api_version);

				responseCode = processUpdateRequest(urlBuffer.toString(), "POST", paramBuffer, false);
			} else if (reqType.equalsIgnoreCase("DELETE")) {
				// Removal addresses the member link by the user's ID in the path and sends no
				// body. Addition posts the user URL instead.
				urlBuffer.append("/" + nativeID);
				urlBuffer.append("?api-version=" + _api_version);
				responseCode = processUpdateRequest(urlBuffer.toString(), "DELETE", null, false);
			}

			// Both add and remove expect 204 No Content.
			if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {

				errorMsg = "Provisioning failed for " + nativeID + ". Entitlement ID: " + objectName
						+ " .Reponse Code - " + responseCode + " Error - " + _urlConnection.getResponseMessage() + " "
						+ getErrorMessage();

				if (_log.isDebugEnabled()) {
					_log.debug(errorMsg);
				}

				if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
					errorMsg = "ObjectNotFoundException " + errorMsg;
				}
			}
		} catch (Exception e) {
			errorMsg = "Exception occurred while processing group provisioning request " + getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error("Exception occurred while processing group provisioning request. ", e);
			}
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exiting addRemoveEntitlement");
		}

		return errorMsg;
	}

	// For adding and removing licensed plan
	public String addRemoveLicensePlan(String nativeId, ProvisioningPlan.AttributeRequest item)
			throws ObjectNotFoundException, Exception {

		ProvisioningResult result = new ProvisioningResult();
		result.setStatus("committed");
		String errorMsg = null;

		if (_log.isDebugEnabled()) {
			_log.debug("Enter addRemoveLicensePlan");
		}

		try {

			List assignedPlans = new ArrayList();
			List disabledPlans = new ArrayList();
			List assignedLicenses = new ArrayList();
			Map planObjectIdToNameMap = new HashMap();

			Map map = getCurrentLicenseStatus(nativeId);

			assignedPlans = (List) map.get("assignedPlans");
			disabledPlans = (List) map.get("disabledPlans");
			assignedLicenses = (List) map.get("assignedLicenses");
			planObjectIdToNameMap = (Map) map.get("planIdToNameMap");

			ProvisioningPlan.Operation op = item.getOperation();

			String licenseName = (String) item.getValue();
			String licenseId = null;

			// planIdToNameMap is looked up by license name and yields the plan ID. licenseId stays
			// null when the name is absent.
			if (!Util.isEmpty(planObjectIdToNameMap) && planObjectIdToNameMap.containsKey(licenseName)) {
				licenseId = (String) planObjectIdToNameMap.get(licenseName);
			}

			if (op.equals(ProvisioningPlan.Operation.Add)) {

				// An Add is rejected only when the plan ID is already in assignedPlans.
				if (Util.isNotNullOrEmpty(licenseId) && assignedPlans.contains(licenseId)) {
					throw new ConnectorException(licenseName + " is already assigned to user");
				}
				result = manageLicensePlan(nativeId, licenseName, assignedLicenses, assignedPlans, disabledPlans,
						"Add");

			} else if (op.equals(ProvisioningPlan.Operation.Remove)) {

				// A Remove needs a known plan ID that is not already in disabledPlans.
				if (!Util.isNotNullOrEmpty(licenseId)) {
					throw new ConnectorException("Invalid operation, user dont have any license plan assigned");
				}

				if (disabledPlans.contains(licenseId)) {
					throw new ConnectorException(licenseName + " is not assigned to user");
				}

				result = manageLicensePlan(nativeId, licenseName, assignedLicenses, assignedPlans, disabledPlans,
						"Remove");

			}

			if (!Util.isEmpty(result.getErrors())) {
				for (Message error : result.getErrors()) {
					// Result errors are joined into one string, with each error followed by a tab.
					if (Util.isNullOrEmpty(errorMsg)) {
						errorMsg = error.toString() + "\t";
					} else {
						errorMsg = errorMsg + error.toString() + "\t";
					}
				}
			}
		} catch (ObjectNotFoundException objexp) {
			errorMsg = "ObjectNotFoundException " + getExceptionMessage(objexp);
		} catch (Exception e) {
			errorMsg = "Exception occurred while processing license plan provisioning request "
					+ getExceptionMessage(e);
			if (_log.isErrorEnabled()) {
				_log.error(errorMsg, e);
			}
		}

		if (_log.isDebugEnabled()) {
			_log.debug("Exit addRemoveLicensePlan");
		}

		return errorMsg;
	}

	
}

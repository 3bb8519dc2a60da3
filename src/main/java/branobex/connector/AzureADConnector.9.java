package branobex.connector;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.apache.commons.logging.Log;
import org.json.simple.JSONObject;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningResult;
import branobex.object.Schema;
import branobex.tools.Util;
import branobex.tools.xml.XMLReferenceResolver;

public class AzureADConnector extends AbstractConnector {

	private HttpURLConnection _urlConnection;
	private JSONObject _jsonObject;
	private static Log _log;
	private String _immutableID;

	private void generateImmutableID() throws Exception {
		try{
			// A random UUID string is never empty, so the field is always set.
			String immutableID = UUID.randomUUID().toString();
			if(Util.isNotNullOrEmpty(immutableID))
				_immutableID = immutableID;
		}catch(Exception exp){
			if(_log.isErrorEnabled())
				_log.error("Error occurred while genrating immutableId", exp);
			throw new ConnectorException("Error occurred while genrating immutableId. " + getExceptionMessage(exp));
		}
	}

	/**
	 * A list value becomes one request per element. The attribute name is matched without regard
	 * to case, and an unknown name makes no call. All elements share one result, which is set on
	 * the original request.
	 */
	private void handleEntitlementReq(String nativeIdentifier, AttributeRequest item, ProvisioningResult result,
			String attributeName) throws Exception {
		if(_log.isDebugEnabled())
			_log.debug("Enter handleEntitlementReq");
		
		ProvisioningResult itemResult = new ProvisioningResult();
		itemResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
		String errorMsg = null;		
		List itemList = null;

		if(item.getValue() instanceof List) {
			List valueList = (List) item.getValue();
			itemList = handleListValue(valueList, item.getName(), item.getOperation());
		}
		else {
			itemList = new ArrayList();
			itemList.add(item);		
		}				
		
		for(AttributeRequest singleItem : (List<AttributeRequest>)itemList) {
			if(attributeName.equalsIgnoreCase("groups"))
				errorMsg = addRemoveEntitlement(nativeIdentifier, singleItem, "group");
			else if(attributeName.equalsIgnoreCase("roles"))
				errorMsg = addRemoveEntitlement(nativeIdentifier, singleItem, "role");
			else if(attributeName.equalsIgnoreCase("assignedLicenses"))
				errorMsg = addRemoveSku(nativeIdentifier, singleItem);
			else if(attributeName.equalsIgnoreCase("assignedPlans"))
				errorMsg = addRemoveLicensePlan(nativeIdentifier, singleItem);
			
			if (Util.isNotNullOrEmpty(errorMsg)) {				
				itemResult.addError(errorMsg);
				shouldRetry(null, errorMsg, itemResult);
			}
			item.setResult(itemResult);
		}
		
		if(_log.isDebugEnabled())
			_log.debug("Exit handleEntitlementReq");
	}

	/**
	 * Builds the full otherMails list and sends it in one PATCH, so the request replaces the
	 * stored list. Only a 204 response counts as success.
	 */
	private void setOtherMail(String natvieIdentifier, AttributeRequest itemObject, boolean isModify, ProvisioningResult result) {
		if(_log.isDebugEnabled())
			_log.debug("Enter setOtherMail");
		Object itemValue = itemObject.getValue();
		Operation op = itemObject.getOperation();
		List existingValue = null;
		List otherMails = new ArrayList();
		StringBuffer paramBuffer = new StringBuffer();
		int responseCode = -1;
		String objectURL = getBaseUrl(natvieIdentifier);
		try {
			if(itemValue != null && itemValue instanceof String && Util.isNotNullOrEmpty(itemValue.toString())){
				String stringVal = itemValue.toString();
				if(stringVal.contains(";"))
					otherMails.addAll(Arrays.asList(stringVal.split(";")));
				else
					otherMails.add(stringVal);				
			}else{
				otherMails = (List) itemValue;
			}
			
			// The stored list is read only for a modify. For a create, Add sends just the
			// requested values.
			if(isModify) {
				processReadRequest(objectURL);
				Map fetchedObjectMap = new HashMap(_jsonObject);
				if(!Util.isEmpty(fetchedObjectMap) && fetchedObjectMap.containsKey("otherMails"))
					existingValue = (List) fetchedObjectMap.get("otherMails");
			}
			
			// Add puts the stored values after the new ones and does not drop duplicates.
			if(op.equals(Operation.Add)) {
				if(!Util.isEmpty(existingValue))
					otherMails.addAll(existingValue);
			}else if(op.equals(Operation.Remove)) {
				if(!Util.isEmpty(existingValue)){
					// Remove matches without regard to case and removes one stored entry per
					// requested value. A value that is not stored adds an error, but the remaining
					// list is still sent.
					for(String mail : (List<String>)otherMails) {
						boolean found = false;
						String matchedMail = null;
						for(String strMail : (List<String>)existingValue){
							if(strMail.equalsIgnoreCase(mail)){
								found = true;
								matchedMail = strMail;
								break;
							}
						}
						if(found)
							existingValue.remove(matchedMail);
						else
							result.addError("Existing otherMail list doesn't contain " + mail);
					}
					otherMails = existingValue;
				}else
					result.addError("Invalid operation, otherMails is not set for the user " + natvieIdentifier);	
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("otherMails", otherMails);
			paramBuffer.append(jsonObject.toString());

			responseCode = processUpdateRequest(objectURL, "PATCH", paramBuffer, false);
			HttpURLConnection connection = _urlConnection;

			if(responseCode != 204) {
				String errorMsg = "Error occurred while setting 'otherMails' value. ResponseCode: " +
										responseCode +
										" " +
										getErrorMessage();
				if(_log.isDebugEnabled())
					_log.debug(errorMsg);
				result.addError(errorMsg);
			}
		}catch(Exception exp) {
			if(_log.isErrorEnabled())
				_log.error("Error occurred while setting 'otherMails'. ", exp);
			result.addError("Error occurred while setting 'otherMails. " + getExceptionMessage(exp));
		}

		if(_log.isDebugEnabled())
			_log.debug("Exit setOtherMail");
	}

	private List<AttributeRequest> handleListValue(List<String> objectList, String name, Operation op) {
		if(_log.isDebugEnabled())
			_log.debug("Enter handleListValue");
		List listOfItem = new ArrayList();
		for(String objValue : (List<String>)objectList){
			// Null or empty values are skipped. An empty name gives an empty list.
			if(!Util.isNotNullOrEmpty(objValue) || !Util.isNotNullOrEmpty(name))
				continue;
			AttributeRequest item = new AttributeRequest(name, op, objValue);
			listOfItem.add(item);
		}
		if(_log.isDebugEnabled())
			_log.debug("Exit handleListValue");
		return listOfItem;
	}

	/**
	 * Lays the UUID out big-endian in 16 bytes, then reverses the first three fields, as in the
	 * little-endian GUID layout; the last 8 bytes stay as they are. For example,
	 * 00112233-4455-6677-8899-aabbccddeeff gives 33 22 11 00 55 44 77 66 88 99 aa bb cc dd ee ff.
	 */
	private byte[] UuidToGuidByteArray(java.util.UUID uuid){
		if(_log.isDebugEnabled())
			_log.debug("Enter UuidToGuidByteArray");
		ByteBuffer bytebuffObj = ByteBuffer.wrap(new byte[16]);
		bytebuffObj.putLong(uuid.getMostSignificantBits());
		bytebuffObj.putLong(uuid.getLeastSignificantBits());
		byte[] guidFormatObj = bytebuffObj.array();
		// Reverse the byte order of the first three GUID fields (little-endian layout)
		byte swap = guidFormatObj[0];
		guidFormatObj[0] = guidFormatObj[3];
		guidFormatObj[3] = swap;
		swap = guidFormatObj[1];
		guidFormatObj[1] = guidFormatObj[2];
		guidFormatObj[2] = swap;
		swap = guidFormatObj[4];
		guidFormatObj[4] = guidFormatObj[5];
		guidFormatObj[5] = swap;
		swap = guidFormatObj[6];
		guidFormatObj[6] = guidFormatObj[7];
		guidFormatObj[7] = swap;
		if(_log.isDebugEnabled())
			_log.debug("Exit UuidToGuidByteArray");
		return guidFormatObj;
	}

	private Schema getSchema(AbstractRequest req) {
		Schema schema;
		// Any request other than an AccountRequest uses the group schema.
		if(req instanceof AccountRequest)
			schema = getApplication().getSchema(Application.SCHEMA_ACCOUNT);
		else
			schema = getApplication().getSchema(Application.SCHEMA_GROUP);
		return schema;		
	}

	/**
	 * Encoding is done on a deep copy of the application, so only the copy's password and
	 * clientSecret are replaced. Keys that are absent stay absent.
	 */
	private Map<String,Object> EncodePasswords() throws Exception{
		Map app = new HashMap();
		Application appObj = (Application) getApplication().deepCopy((XMLReferenceResolver) BranoBexFactory.getCurrentContext());
		app = appObj.getAttributes();
			if(app.get("password")!=null)
			{
				String encodedValue = RPCService.encode(app.get("password").toString());
				app.put("password", encodedValue);
			}
			if(app.get("clientSecret")!=null){
				String encodedValue = RPCService.encode(app.get("clientSecret").toString());
				app.put("clientSecret", encodedValue);
			}
		return app;
	}
	
	public void setErrorMessage(String errorMSg,ProvisioningResult result)
	{
			result.addError(errorMSg);
			// Marks the whole result failed, not just a single item.
			result.setStatus(ProvisioningResult.STATUS_FAILED);
			
			if(_log.isErrorEnabled()){
				_log.error(errorMSg);
				}
	}
	
	public String getExceptionMessage(Exception expObj)
	{
		String message = null;
		// The cause's text is preferred over the exception's own message, and toString() is the
		// last fallback.
		message = ((expObj.getCause() != null) ? expObj.getCause().toString() : ((expObj.getMessage() != null) ? expObj.getMessage() : expObj.toString()));
		return message;
	}

}

package branobex.connector;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.simple.JSONObject;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.tools.Util;

public class AzureADConnector extends AbstractConnector {

    private String _domainName;
    private String _api_version;
    /**
     * Seconds to wait before refetching an updated account. The value is multiplied by 1000 for
     * Thread.sleep.
     */
    private int _createAaccountTimelag;

    private HttpURLConnection _urlConnection = null;

    private JSONObject _jsonObject = null;
    
    private static Log _log = LogFactory.getLog(AzureADConnector.class);
    private String _immutableID;

    /**
     * When true, updateAccount adds an immutableID to its PATCH if none is set yet.
     */
    boolean _isFederatedDomain;

    private String _objectType;
    
    // SKU ids whose license was already removed by manageLicensePlan
    private List<String> removedSKU;
    
    
    /**
     * Adds or removes one whole license for the user. Returns null on success and an error text
     * otherwise. Exceptions are caught and returned as text, not thrown.
     */
    public String addRemoveSku(String nativeId, ProvisioningPlan.AttributeRequest item) throws Exception {
        ProvisioningResult result = new ProvisioningResult();
        result.setStatus("committed");
        if (_log.isDebugEnabled()) {
            _log.debug("Enter addRemoveSku");
        }
        String errorMsg = null;
        StringBuffer param = new StringBuffer();
        StringBuffer url = new StringBuffer();

        url.append("https://graph.windows.net").append("/").append(_domainName).append("/").
                append("users").append("/").append(nativeId).
                append("/assignLicense").append("?").append("api-version").append("=").append(_api_version);

        String urlData = url.toString();

        try {
            ProvisioningPlan.Operation op = item.getOperation();
            String skuName = (String) item.getValue();
            ArrayList emptyArray = new ArrayList();

            if (op.equals(ProvisioningPlan.Operation.Add)) {
                JSONObject addLicensesJson = new JSONObject();
                JSONObject sku = new JSONObject();
                JSONArray arrayObj = new JSONArray();

                String skuId = getSkuId(skuName);
                sku.put("skuId", skuId);
                sku.put("disabledPlans", emptyArray);
                arrayObj.put(sku);
                addLicensesJson.put("addLicenses", arrayObj);
                addLicensesJson.put("removeLicenses", emptyArray);
                param.append(addLicensesJson.toString());

            } else if (op.equals(ProvisioningPlan.Operation.Remove)) {
                JSONObject addLicensesJson = new JSONObject();
                ArrayList removeLicList = new ArrayList();
                String skuId = getSkuId(skuName);
                removeLicList.add(skuId);
                
                // Skip the request when the license was already removed together with its last plan
                if (!Util.isEmpty(removedSKU) && removedSKU.contains(skuId)) {
                	if (_log.isDebugEnabled()) {
                        _log.debug("Exit addRemoveSku as SKU "+skuId+" is already removed by adddRemoveLicenses");
                    }
                    // Returns null, the same value a successful request returns, so the skipped
                    // remove counts as done.
                    return errorMsg;
				}
                
                addLicensesJson.put("addLicenses", emptyArray);
                addLicensesJson.put("removeLicenses", removeLicList);
                param.append(addLicensesJson.toString());
            }


            int response = processUpdateRequest(urlData, "POST", param, false);
            if (response != HttpURLConnection.HTTP_OK) {
                errorMsg = skuName + ": " + getErrorMessage();

                if (_log.isErrorEnabled()) {
                    _log.error("Provisioing sku failed for " + nativeId + ". Sku name: " + skuName);
                }
                // A 404 gets the "ObjectNotFoundException " prefix so a missing user can be told
                // apart from other failures in the returned text.
                if (response == HttpURLConnection.HTTP_NOT_FOUND) {
                    errorMsg = "ObjectNotFoundException " + errorMsg;
                }
            }
        } catch (Exception ex) {
            errorMsg = "Exception occurred while processing license provisioning request " + getExceptionMessage(ex);

            if (_log.isErrorEnabled()) {
                _log.error(errorMsg, ex);
            }
        }
        if (_log.isDebugEnabled()) {
            _log.debug("Exit addRemoveSku");
        }
        return errorMsg;
    }
    

    /**
     * Returns assignedPlans, disabledPlans and assignedLicenses, each an empty list when absent,
     * plus planIdToNameMap when present. An empty fetched map throws ObjectNotFoundException.
     */
    public Map<String, Object> getCurrentLicenseStatus(String nativeId) throws ObjectNotFoundException, Exception {
        if (_log.isDebugEnabled()) {
            _log.debug("Enter getCurrentLicenseStatus");
        }
        Map userLicenseMap = new HashMap();
        List assignedPlans = new ArrayList();
        List disabledPlans = new ArrayList();
        List assignedLicenses = new ArrayList();
        String objectURL = null;
        objectURL =  getBaseUrl(nativeId);
        processReadRequest(objectURL);
        Map fetchedObjectMap = new HashMap(_jsonObject);
        if ("account".equalsIgnoreCase(_objectType)) {
            fetchedObjectMap = getLicense(fetchedObjectMap, true);
        }

        if (!Util.isEmpty(fetchedObjectMap)) {
            // The three lists are read only when the assignedPlans key exists; otherwise all three
            // stay empty.
            if (fetchedObjectMap.containsKey("assignedPlans")) {
            	if (fetchedObjectMap.get("assignedPlans") != null) {
                    assignedPlans = (List) fetchedObjectMap.get("assignedPlans");
                }
            	if (fetchedObjectMap.get("disabledPlans") != null) {
            		disabledPlans = (List) fetchedObjectMap.get("disabledPlans");
                }
            	if (fetchedObjectMap.get("assignedLicenses") != null) {
            		assignedLicenses = (List) fetchedObjectMap.get("assignedLicenses");
                }
            	// adding planIdToName map to the user license map
            	if(fetchedObjectMap.get("planIdToNameMap")!=null){
            		userLicenseMap.put("planIdToNameMap", fetchedObjectMap.get("planIdToNameMap"));
            	}

            }
            userLicenseMap.put("assignedPlans", assignedPlans);
            userLicenseMap.put("disabledPlans", disabledPlans);
            userLicenseMap.put("assignedLicenses", assignedLicenses);

            if (_log.isDebugEnabled()) {
                _log.debug("Exit getCurrentLicenseStatus");
            }
            return userLicenseMap;
        } else {
            throw new ObjectNotFoundException();
        }
    }

    
    /**
     * Enables or disables one plan of a license by re-sending the license with an updated
     * disabledPlans list. reqType is compared ignoring case.
     */
    public ProvisioningResult manageLicensePlan(String nativeId, String compositePlanName, List<String> assignedLicense, List<String> assignedPlans, List<String> disabledPlans, String reqType) throws Exception {

        if (_log.isDebugEnabled()) {
            _log.debug("Enter manageLicensePlan");
        }
        ProvisioningResult result = new ProvisioningResult();
        result.setStatus("committed");

        String licenseName = null;
        String planName = null;
        String planId = null;
        String skuId = null;

        StringBuffer url = new StringBuffer();

        url.append("https://graph.windows.net").append("/").append(_domainName).append("/").
                append("users").append("/").append(nativeId).append("/assignLicense").
                append("?").append("api-version").append("=").append(_api_version);

        String urlData = url.toString();

        // Expects "<license>:<plan>". For example, "SKU_A : PLAN_B" gives license "SKU_A" and plan
        // "PLAN_B" after trimming.
        String[] licenseNameSplit = compositePlanName.split(":");

        if (!Util.isEmpty(licenseNameSplit)) {
            licenseName = licenseNameSplit[0].trim();
            planName = licenseNameSplit[1].trim();
        }
        List subscribedSkus = new ArrayList();
        subscribedSkus = getSubscribedSku();
        if (subscribedSkus.size() > 0) {
            for (Iterator it = subscribedSkus.iterator(); it.hasNext();) {

                Map singlePack = (Map) it.next();
                String skupName = (String) singlePack.get("skuPartNumber");
                if (Util.isNotNullOrEmpty(skupName) && skupName.equalsIgnoreCase(licenseName)) {
                    skuId = singlePack.get("skuId").toString();
                    List servicePlans = new ArrayList();
                    servicePlans = (List) singlePack.get("servicePlans");
                    // If the user does not hold this sku yet, the list starts empty and every plan
                    // of the sku is disabled below, so an Add leaves only the requested plan
                    // enabled.
                    if (!assignedLicense.contains(skuId)) {
                        disabledPlans.clear();
                    }
                    List listOfPlanNames = new ArrayList();
                    for (Iterator it2 = servicePlans.iterator(); it2.hasNext();) {
                        Map planObj = (Map) it2.next();
                        String planIdValue = ((String) planObj.get("servicePlanId")).toString();
                        // Plan names match ignoring case, and the last match wins.
                        if (((String) planObj.get("servicePlanName")).toString().equalsIgnoreCase(planName)) {
                            planId = planIdValue;
                        }
                        if (assignedLicense.contains(skuId)) {
                            listOfPlanNames.add(planIdValue);
                        } else {
                            disabledPlans.add(planIdValue);
                        }
                    }
                    if (listOfPlanNames.size() > 0) {
                        // Walks backwards so that removing by index does not skip the element that
                        // shifts into the freed slot. Only plan ids of this sku survive, because
                        // the caller's list can hold plan ids of other licenses.
                        for (int i = disabledPlans.size() - 1; i >= 0; i--) {
                            if (!listOfPlanNames.contains(disabledPlans.get(i))) {
                                disabledPlans.remove(i);
                            }
                        }
                    }
                }
            }
        }

        JSONObject addLicensesJson = new JSONObject();
        JSONObject sku = new JSONObject();
        JSONArray arrayObj = new JSONArray();
        boolean removeLicense = false;
        // skuId stays null when no subscribed sku matches licenseName, and planId stays null when
        // no plan name matches.
        sku.put("skuId", skuId);
        if (reqType.equalsIgnoreCase("Add")) {
            // Enabling a plan means taking it out of disabledPlans and re-sending the sku with the
            // shorter list.
            if (disabledPlans.contains(planId)) {
                disabledPlans.remove(planId);
            }
        } else if (reqType.equalsIgnoreCase("Remove")) {
            disabledPlans.add(planId);
            // A single assigned plan means the one being removed is the last one, so the whole
            // license is dropped by a second request further down.
            if (assignedPlans.size() == 1) {
                removeLicense = true;
            }
        }
        // An sku sent in addLicenses with a disabledPlans list sets exactly which of its plans are
        // off. The list sent is the caller's own list, changed in place above.
        sku.put("disabledPlans", disabledPlans);
        arrayObj.put(sku);
        addLicensesJson.put("addLicenses", arrayObj);
        ArrayList emptyArray = new ArrayList();
        addLicensesJson.put("removeLicenses", emptyArray);
        StringBuffer param = new StringBuffer();
        param.append(addLicensesJson.toString());

        int response = processUpdateRequest(urlData, "POST", param, false);

        if (response != HttpURLConnection.HTTP_OK) {
            String errormsg = getErrorMessage();
            result.addError(compositePlanName + ": " + errormsg);

            if (_log.isErrorEnabled()) {
                _log.error("Provisioing license plan failed for " + nativeId + ". Plan name: " + compositePlanName);
            }
            // A missing user aborts with ObjectNotFoundException. Other failures are only recorded
            // in the result, and processing continues, including the license removal.
            if (response == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new ObjectNotFoundException(errormsg);
            }
        }

        /**
         * If all plans are deleted for a particular license then the same
         * licnese is to be removed
         */
        StringBuffer param1 = new StringBuffer();
        if (removeLicense) {
            JSONObject rmLicensesJson = new JSONObject();
            ArrayList removeLicList = new ArrayList();
            removeLicList.add(skuId);
            rmLicensesJson.put("addLicenses", emptyArray);
            rmLicensesJson.put("removeLicenses", removeLicList);
            param1.append(rmLicensesJson.toString());

            response = processUpdateRequest(urlData, "POST", param1, false);

            if (response != HttpURLConnection.HTTP_OK) {
                String errormsg = getErrorMessage();
                result.addError(compositePlanName + ": " + errormsg);

                if (_log.isErrorEnabled()) {
                    _log.error("Provisioning license failed for " + nativeId + ". Plan name: " + compositePlanName);
                }
                if (response == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new ObjectNotFoundException(errormsg);
                }

            }
            
            // Created on first use. The sku stays recorded for the life of this connector
            // instance, and addRemoveSku skips any later Remove of it.
            if(Util.isEmpty(removedSKU)){
            	removedSKU = new ArrayList();
            }
            removedSKU.add(skuId);
        }
        if (_log.isDebugEnabled()) {
            _log.debug("Exit manageLicensePlan");
        }
        return result;
    }

    
    public ProvisioningResult update(ProvisioningPlan.AbstractRequest req, List<ProvisioningPlan.AttributeRequest> items) throws Exception
	{
		ProvisioningResult result = new ProvisioningResult();
		if (_log.isDebugEnabled()) {
			_log.debug("Enter update");
		}
		String nativeIdentifier = req.getNativeIdentity();

		init();

		// Object types other than account and group return an empty result.
		if (_objectType.equalsIgnoreCase("account")) {
			result = updateAccount(nativeIdentifier, items);
		} else if (_objectType.equalsIgnoreCase("group")) {
			try {
				updateGroup(nativeIdentifier, items);
			} catch (IOException e) {
				result.setStatus("failed");
			} catch(ObjectNotFoundException objExp){
				throw objExp;
			} catch (Exception e) {
				result.setStatus("failed");
			}
		}
		if (_log.isDebugEnabled()) {
			_log.debug("Exit update");
		}

		return result;
	}

    public ProvisioningResult updateAccount(String nativeIdentifier, List<ProvisioningPlan.AttributeRequest> items) throws Exception {
        if (_log.isDebugEnabled()) {
            _log.debug("Enter updateAccount");
        }
        ProvisioningResult result = new ProvisioningResult();
        result.setStatus("committed");
        List groups = new ArrayList();
        List roleList = new ArrayList();
        List licensePlans = new ArrayList();
        List skuList = new ArrayList();
        ProvisioningPlan.AttributeRequest otherMails = null;
        ProvisioningPlan.AttributeRequest passwordReq = null;
        try {
            if (Util.isNullOrEmpty(nativeIdentifier)) {
                throw new ConnectorException("Update operation failed. Native identity is empty or null");
            }

            JSONObject jsonReqObject = new JSONObject();
            StringBuffer params = new StringBuffer();
            String objectUrl = getBaseUrl(nativeIdentifier);
            
            for(ProvisioningPlan.AttributeRequest  item : items){
            	Object itemValue = item.getValue();
            	String name = item.getName();
            	
            	//Handling normal attributes
            	if (!(name.equalsIgnoreCase("groups") || name.equalsIgnoreCase("roles") || 
            			name.equalsIgnoreCase("assignedLicenses") || name.equalsIgnoreCase("assignedPlans") || 
            			name.equalsIgnoreCase("otherMails")  || name.equalsIgnoreCase("password"))) {
            		
            		jsonReqObject = handleGenericAttribute(item, jsonReqObject);
            	}
            
            	if(name.equalsIgnoreCase("groups")){
            		groups.add(item);
            	}
            	else if(name.equalsIgnoreCase("password") ) {
            		// A password or otherMails request with a null value is ignored. When several
            		// arrive, the last one wins.
            		if(itemValue !=null){
            			passwordReq = item;
            		}
            	}
            	else if (name.equalsIgnoreCase("roles")) {
            		roleList.add(item);
            	}
            	else if (name.equalsIgnoreCase("assignedLicenses")) {
            		skuList.add(item);
            	}
            	else if (name.equalsIgnoreCase("assignedPlans")) {
            		licensePlans.add(item);            			
            	}
            	else if (name.equalsIgnoreCase("otherMails") && itemValue != null) {
            		otherMails = item;
            	}
            }
            
            // Generate the immutable ID for a federated domain if none is set yet
            if (_isFederatedDomain && Util.isNullOrEmpty(_immutableID)) {
                generateImmutableID();
                if (Util.isNotNullOrEmpty(_immutableID)) {
                    jsonReqObject.put("immutableID", _immutableID);
                }
            }

            // Send the collected attribute changes in one PATCH request
            if (!jsonReqObject.isEmpty()) {
                params.append(jsonReqObject.toString());
                int response = processUpdateRequest(objectUrl, "PATCH", params, false);
                if (response != HttpURLConnection.HTTP_NO_CONTENT) {
                    if (response == HttpURLConnection.HTTP_NOT_FOUND) {
                        throw new ObjectNotFoundException(getErrorMessage());
                    }
                    throw new ConnectorException(getErrorMessage());
                }
            }

                // Group operations
            if (!Util.isEmpty(groups)) {
            	for(Object o : groups){
            		handleEntitlementReq(nativeIdentifier, (ProvisioningPlan.AttributeRequest) o, result, "groups");
            	}
            }
            
            // if set password is Request is there in Prov plan then execute here
            if(passwordReq!=null){
            	setPassword(nativeIdentifier, passwordReq);
            }
            
            // Role opration
            if (!Util.isEmpty(roleList)) {
            	for(Object o : roleList){
            		handleEntitlementReq(nativeIdentifier, (ProvisioningPlan.AttributeRequest) o, result, "roles");
            	}
            }
            
            // license Plans oepration 
            if (!Util.isEmpty(licensePlans)) {
            	// Plan requests run before sku requests. manageLicensePlan records fully removed
            	// skus in removedSKU, and addRemoveSku checks that list before sending a Remove.
            	for(Object o : licensePlans){
            		handleEntitlementReq(nativeIdentifier, (ProvisioningPlan.AttributeRequest) o, result, "assignedPlans");
            	}
            }
            
            // SKU oepration 
            if (!Util.isEmpty(skuList)) {
            	for(Object o : skuList){
            		handleEntitlementReq(nativeIdentifier, (ProvisioningPlan.AttributeRequest) o, result, "assignedLicenses");
            	}
            }

            // other mail operation
            if (otherMails != null) {
                setOtherMail(nativeIdentifier, otherMails, true, result);
            }

            if (_log.isDebugEnabled()) {
                _log.debug("Exit updateAccount");
            }
        } catch (ObjectNotFoundException objexp) {
            if (_log.isErrorEnabled()) {
                _log.error("Object was not found", objexp);
            }
            throw objexp;
        } catch (Exception e) {
            String errorMsg = "Update operation failed for " + nativeIdentifier + ", Error: " + getExceptionMessage(e);
            result.setStatus("failed");
            result.addError(errorMsg);

        }
        // Errors from any step, including those the entitlement requests add to result, mark the
        // whole update failed and skip the refetch.
        if (!Util.isEmpty(result.getErrors())) {
            result.setStatus("failed");
        } else {
            // Refetch and set object incase of success
            ResourceObject object = new ResourceObject();

            try {
                // Waits _createAaccountTimelag seconds before the refetch so the read reflects the
                // updates. For example, 5 gives a 5000 ms sleep. An interrupt is only logged, and
                // the refetch still runs.
                Thread.sleep(_createAaccountTimelag * 1000);
            } catch (InterruptedException e) {
                if (_log.isErrorEnabled()) {
                    _log.error(e);
                }
            }
            object = getObject("account", nativeIdentifier, null);
            result.setObject(object);
        }
        return result;
    }
}

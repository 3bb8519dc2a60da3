package branobex.connector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.json.simple.JSONObject;
import branobex.object.ProvisioningPlan;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.tools.Util;

public class AzureADConnector extends AbstractConnector {

    private String _domainName;

    private String _api_version;

    private static Log _log;

    private static String DEFAULT_GROUP_FILTER;

    private String _immutableID;

    private String _filter;

    boolean _accountEnabled;

    boolean _forceChangePwdNextLogOn;

    boolean _isFederatedDomain;

    private String _objectType;

    private List<Map<String,Object>> _licenseList;

    /**
     * Builds a descriptive name for a partition.
     */
    private String getPartitionName(String type, int currentPartition,
                                    int total, String filterString) {
        if (_log.isDebugEnabled())
            _log.debug("Inside getPartitionName");
        // currentPartition is zero-based and is shown one-based. For example, ("group", 0, 3, f)
        // gives "Group partition 1 of 3. Filter = f".
        return capitalize(type) + " partition " +
        (currentPartition+1) + " of " + total +
        ". Filter = " + filterString;
    }

    /**
     * This method form base url
     *
     * @param id
     * @return
     */
    private String getBaseUrl(String id) {
        String endPoint = null;

        // Returns null when id is empty or the object type is neither account nor group. The
        // api-version query is appended only to a built URL.
        if (Util.isNotNullOrEmpty(id)) {
            if (_objectType.equalsIgnoreCase("account")) {
                endPoint = "https://graph.windows.net/" + _domainName + "/"
                        + "users" + "/" + id;
            } else if (_objectType.equalsIgnoreCase("group")) {
                endPoint = "https://graph.windows.net/" + _domainName + "/"
                        + "groups" + "/" + id;
            }

            if (Util.isNotNullOrEmpty(endPoint)) {
                endPoint +=
                        "?" + "api-version" + "=" +
                        _api_version;
            }
        }

        return endPoint;
    }

    /**
     * This method create filter string to search for object
     *
     * @param objAttrName
     * @param newValue
     */
    private void constructGetObjectFilter(String objAttrName, String newValue) {
        if (_log.isDebugEnabled())
            _log.debug("Enter constructGetObjectFilter");

        String filterString = null;
        if (_objectType.equalsIgnoreCase("group")) {
            // For groups, the match is combined with DEFAULT_GROUP_FILTER. For example, account
            // attribute "displayName" with value "Sales" and partitions "a" and "b" gives
            // "displayName eq 'Sales' and ( ( a ) or ( b ) )".
            filterString =
                    "( " + DEFAULT_GROUP_FILTER + " )" + " and " + "( " +
                            objAttrName + " eq " +
                            "'" + newValue +
                            "'" + " )";
        } else {
            filterString =
                    objAttrName + " eq " + "'" +
                            newValue +
                            "'";
        }

        String searchString = appendFilterStrings();
        if (Util.isNotNullOrEmpty(searchString)) {
            filterString += " and " + "( " + searchString + " )";
        }

        // The result is stored in _filter rather than returned.
        if (Util.isNotNullOrEmpty(filterString))
            _filter = filterString;
        if (_log.isDebugEnabled())
            _log.debug("Exit constructGetObjectFilter");
    }

    /**
     * This method form search string to search for object
     *
     * @return
     */
    private String appendFilterStrings() {
        if (_log.isDebugEnabled())
            _log.debug("Enter appendFilterStrings");

        // Any object type other than "account" reads groupPartitions.
        String partitionName = "userPartitions";

        if (!_objectType.equalsIgnoreCase("account")) {
            partitionName = "groupPartitions";
        }

        List userGroupPartitionString =
            (List)getAttribute(partitionName);
        String searchString = null;

        // Blank partition entries are skipped and the rest are OR-ed together. Returns null when
        // no entry is usable, so the caller adds no partition clause.
        if (!Util.isEmpty(userGroupPartitionString)) {
            for (int i = 0; i < userGroupPartitionString.size(); i++) {
                String filterVal = (String)userGroupPartitionString.get(i);
                if (Util.isNotNullOrEmpty(filterVal)) {
                    if (Util.isNotNullOrEmpty(searchString)) {
                        searchString = searchString + " or " + "( " +
                                filterVal + " )";
                    } else {
                        searchString = "( " + filterVal + " )";
                    }
                }
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit appendFilterStrings");

        return searchString;
    }

    /**
     * This method capitalizes given string
     *
     * @param line
     * @return
     */
    private String capitalize(String line) {
        // Throws on a null or empty string.
        return Character.toUpperCase(line.charAt(0)) + line.substring(1);
    }

    /**
     * This method calls IQ service to perform action
     *
     * @param Data map contains all field as key and value field in map
     * @param ruleType
     * @return
     * @throws Exception
     */
    public RpcResponse callIQService(Map<String, Object> Data, String ruleType) throws Exception {
        if (_log.isDebugEnabled())
            _log.debug("Enter callIQService");

        // A new RPCService is built for each call from the current host and port attributes.
        RPCService service = getService();
        RpcRequest request = new RpcRequest("ScriptExecutor", ruleType, Data);
        RpcResponse response = service.execute(request);

        if (_log.isDebugEnabled())
            _log.debug("Exit callIQService");

        return response;
    }

    /**
     * This method returns service object for IQ Service
     *
     * @return
     * @throws ConnectorException
     */
    protected RPCService getService() throws ConnectorException {
        if (_log.isDebugEnabled())
            _log.debug("Enter getService");

        String host = null;
        // The port falls back to 5050 when the attribute is absent. A non-numeric value is wrapped
        // in a ConnectorException.
        int port =
            5050;
        try {
            host =
                    (String)getAttribute("IQServiceHost");
            port =
                    (getAttribute("IQServicePort")) != null ?
                    Integer.parseInt((String)getAttribute("IQServicePort")) :
                    5050;
        } catch (Exception ex) {
            throw new ConnectorException(ex);
        }
        // A host is required. There is no default.
        if (Util.isNullOrEmpty(host)) {
            if (_log.isErrorEnabled())
                _log.error("IQservice host value is empty.");

            throw new ConnectorException("IQservice host value is empty.");
        }
        RPCService service = new RPCService(host, port);

        if (_log.isDebugEnabled())
            _log.debug("Exit getService");

        return service;
    }

    /**
     * This method maps the SKU ID to sku name
     *
     * @param skuId
     * @return
     */
    public String getSkuName(String skuId) {
        if (_log.isDebugEnabled())
            _log.debug("Enter getSkuName");

        String skuName = null;
        List subscribedSkus = new ArrayList();
        subscribedSkus = getSubscribedSku();
        if (subscribedSkus.size() > 0) {
            for (Iterator it = subscribedSkus.iterator(); it.hasNext(); ) {
                Map singlePack = (Map)it.next();
                // Matching is case-insensitive and the first match wins. Every SKU entry must
                // carry a skuId, or this throws. Returns null when nothing matches.
                if (singlePack.get("skuId").toString().equalsIgnoreCase(skuId)) {
                    skuName =
                            (String)singlePack.get("skuPartNumber");
                    return skuName;
                }
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSkuName");

        return skuName;
    }

    /**
     * This method maps the SKU name to sku ID
     *
     * @param skuName
     * @return
     */
    public String getSkuId(String skuName) {
        if (_log.isDebugEnabled())
            _log.debug("Enter getSkuId");

        String skuId = null;
        List subscribedSkus = new ArrayList();
        subscribedSkus = getSubscribedSku();
        if (subscribedSkus.size() > 0) {
            for (Iterator it = subscribedSkus.iterator(); it.hasNext(); ) {
                Map singlePack = (Map)it.next();
                // Every SKU entry must carry a skuPartNumber. Returns null when nothing matches.
                if (singlePack.get("skuPartNumber").toString().equalsIgnoreCase(skuName)) {
                    skuId =
                            (String)singlePack.get("skuId");
                    return skuId;
                }
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSkuId");

        return skuId;
    }

    /**
     * This method map service plan ID to service plane name
     *
     * @param tempList
     * @param servicePlanId
     * @return
     */
    public String getPlanName(Map<String, String> tempList,
                              String servicePlanId, String assignedLicenseId, Map<String, String> disabledLicenseWithSku) {
        if (_log.isDebugEnabled())
            _log.debug("Enter getPlanName");

        String planName = null;
        List subscribedSkus = new ArrayList();
        subscribedSkus = getSubscribedSku();
        if (subscribedSkus.size() > 0) {
            for (Iterator it = subscribedSkus.iterator(); it.hasNext(); ) {
                Map singlePack = (Map)it.next();
                String skuId = singlePack.get("skuId").toString();

                // tempList maps a SKU ID to the name used in the result. For example, {"id1" to
                // "PACK"} with plan "EXCHANGE" gives "PACK : EXCHANGE". Only the first match is
                // returned.
                if (tempList.containsKey(skuId)) {
                    //If assignedLicenseId is provided then check with assigned Id
                    if (Util.isNotNullOrEmpty(assignedLicenseId) && !assignedLicenseId.equalsIgnoreCase(skuId)) {
                        continue;
                    }

                    List servicePlans = new ArrayList();
                    servicePlans =
                            (List)singlePack.get("servicePlans");
                    for (Iterator plansIterator = servicePlans.iterator();
                         plansIterator.hasNext(); ) {
                        Map planObj = (Map)plansIterator.next();
                        String planId =
                            ((String)planObj.get("servicePlanId")).toString();
                        String servicePlanName =
                            ((String)planObj.get("servicePlanName")).toString();
                        if (planId.equalsIgnoreCase(servicePlanId)) {
                            //If the service plan is disabled then don't set it into the plan Name to be added to entitlements
                            if(!Util.isEmpty(disabledLicenseWithSku) && disabledLicenseWithSku.containsKey(planId) && disabledLicenseWithSku.get(planId).equals(skuId))
                                continue;

                            planName = tempList.get(skuId) + " : " + servicePlanName;
                            return planName;
                        }
                    }
                }
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getPlanName");

        return planName;
    }

    /**
     * This methods returns all Subscribed SKUs
     *
     * @return
     */
    public List<Map<String,Object>> getSubscribedSku() {
        if (_log.isDebugEnabled())
            _log.debug("Enter getSubscribedSku");

        List subscribedSkus = new ArrayList();
        // The lookup order is the cached _licenseList first, then the "subscribedSkus" attribute,
        // and only then a fresh population of license details.
        if (!Util.isEmpty(_licenseList)) {
            subscribedSkus = _licenseList;
        } else if (getAttribute("subscribedSkus") != null) {
            subscribedSkus = (List)getAttribute("subscribedSkus");
        } else {
            // If populateLicenseDetail throws, the error is only logged and the empty list from
            // above is returned. The SKU and plan lookups then return null.
            try {
                populateLicenseDetail();

                subscribedSkus = _licenseList;
            } catch (Exception ex) {
                if (_log.isErrorEnabled())
                    _log.error("Exception occurred while getting license details. ",
                               ex);
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit getSubscribedSku");

        return subscribedSkus;
    }

    /**
     * This method update JSONObject using ProvisioningPlan object
     *
     * @param item ProvisioningPlan AttributeRequest
     * @param jsonReqObject
     * @throws ConnectorException
     */
    public JSONObject handleGenericAttribute(ProvisioningPlan.AttributeRequest item,
                                         JSONObject jsonReqObject) throws ConnectorException {
        if (_log.isDebugEnabled())
            _log.debug("Enter handleGenericAttribute");

        JSONObject passwordObject = null;
        String name = item.getName();
        Object itemValue = item.getValue();

        // A nameless request leaves the JSON object untouched.
        if (Util.isNullOrEmpty(name)) {
            if (_log.isInfoEnabled())
                _log.info("AttributeRequest name is null or emtpy");

            //Do nothing for null or empty AttributeRequest
            return jsonReqObject;
        }

        if (name.equalsIgnoreCase("password")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                //Create password object
                passwordObject =
                        new JSONObject();
                passwordObject.put("password", itemValue);
            } else {
                if (_log.isErrorEnabled())
                    _log.error("Password can not be empty or null");

                throw new ConnectorException("Password can not be empty or null");
            }
        } else if (name.equalsIgnoreCase("displayName")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                jsonReqObject.put(name, itemValue);
            } else {
                if (_log.isErrorEnabled())
                    _log.error("Display name can not be empty or null");

                throw new ConnectorException("Display name can not be empty or null");
            }
        } else if (name.equalsIgnoreCase("mailNickname")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                jsonReqObject.put(name, itemValue);
            } else {
                if (_log.isErrorEnabled())
                    _log.error("Mail nickname can not be empty or null");

                throw new ConnectorException("Mail nickname can not be empty or null");
            }
        } else if (name.equalsIgnoreCase("userPrincipalName")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                jsonReqObject.put(name, itemValue);
            } else {
                if (_log.isErrorEnabled())
                    _log.error("UserPrincipalName can not be empty or null");

                throw new ConnectorException("UserPrincipalName can not be empty or null");
            }
        } else if (name.equalsIgnoreCase("accountEnabled")) {
            // A null value here throws a NullPointerException on unboxing.
            // forceChangePasswordNextLogin, by contrast, defaults to false.
            _accountEnabled = (Boolean)itemValue;
            jsonReqObject.put(name, _accountEnabled);
        } else if (name.equalsIgnoreCase("forceChangePasswordNextLogin")) {
            _forceChangePwdNextLogOn =
                    (Boolean)itemValue != null ? (Boolean)itemValue : false;

            // This handles a flag request that arrives after the password request. If the flag
            // arrives first, the stored field is applied when the password profile is built below.
            if (jsonReqObject.containsKey("passwordProfile")) {
                JSONObject passwordProfileObject =
                    (JSONObject)jsonReqObject.get("passwordProfile");
                if (passwordProfileObject != null) {
                    passwordProfileObject.put("forceChangePasswordNextLogin",
                                              _forceChangePwdNextLogOn);
                    jsonReqObject.put("passwordProfile",
                                      passwordProfileObject);
                }
            }
        } else if (name.equalsIgnoreCase("usageLocation")) {
            if (Util.isNotNullOrEmpty((String)itemValue)) {
                String stringVal = itemValue.toString();
                // Only the text after the first ';' is kept. For example, "United States;US"
                // becomes "US". Empty values add nothing to the request.
                if (stringVal.contains(";")) {
                    int index = stringVal.indexOf(";") + 1;
                    itemValue = stringVal.substring(index);
                }
                jsonReqObject.put("usageLocation", itemValue);
            }
        } else if (name.equalsIgnoreCase("immutableID")) {
            // immutableID and isFederatedDomain are kept in fields and never added to the JSON
            // request.
            if (itemValue != null && Util.isNotNullOrEmpty(itemValue.toString())) {
                _immutableID = (String)itemValue;
            }
        } else if (name.equalsIgnoreCase("isFederatedDomain")) {
            _isFederatedDomain = (Boolean)itemValue;
        } else if (itemValue != null) {
            jsonReqObject.put(name, itemValue);
        }

        // The password object is only wrapped here, after the attribute switch, so it picks up
        // whatever forceChangePasswordNextLogin value the field holds now. That field keeps its
        // value from earlier calls on this connector instance.
        if (passwordObject != null) {
            passwordObject.put("forceChangePasswordNextLogin",
                               _forceChangePwdNextLogOn);
            jsonReqObject.put("passwordProfile", passwordObject);
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit handleGenericAttribute");

        return jsonReqObject;
    }

}

package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import branobex.object.AccountScopeData;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ConnectorOperationData;
import branobex.object.ExchangeData;
import branobex.object.ForestData;
import branobex.object.GroupScopeData;
import branobex.service.BaseListService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Turns service-layer beans into application attribute values. Several validators below change the
 * application's attributes in place and throw GeneralException to reject the whole save.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext>
        implements ApplicationDefinitionService {

    /**
     * method to map few service layer objects into application attributes for
     * further persistence
     */
    protected Map<String, Object> prepareEndpointConfig(List<ConnectorOperationData> beans, int i) {
        // Reads only beans.get(i), so i must be a valid index into beans. When curl is enabled,
        // all plain HTTP fields (context URL, auth URL, method, header) are stored as null and the
        // body map stays empty. When it is disabled, the curl command is null.
        Map<String, Object> values = new HashMap<>();
        values.put("sequenceNumberForEndpoint", beans.get(i).getOrder());
        boolean curlEnabled = beans.get(i).getCurlEnabled();
        values.put("curlEnabled", curlEnabled);
        values.put("curlCommand", (curlEnabled ? (beans.get(i).getCurlCommand() != null ?
                beans.get(i).getCurlCommand().trim()
                : null) : null));
        values.put("contextUrl", (!curlEnabled ? beans.get(i).getContextUrl() : null));
        values.put("customAuthUrl", (!curlEnabled ? beans.get(i).getCustomAuthUrl() : null));
        values.put("httpMethodType", (!curlEnabled ? beans.get(i).getHttpMethodType() : null));
        values.put("uniqueNameForEndPoint", beans.get(i).getName());
        values.put("operationType", beans.get(i).getOperation());
        values.put("afterRule", beans.get(i).getAfterRule());
        values.put("beforeRule", beans.get(i).getBeforeRule());
        values.put("header", (!curlEnabled) ? beans.get(i).getConfigObject("header") : null);

        //Construct the body Map
        Map<String, Object> body = new HashMap<>();
        if (!curlEnabled) {
            body.put("bodyFormat", beans.get(i).getBodyFormat());
            // A missing or blank body format is treated as "raw". Only one of jsonBody and
            // bodyFormData is kept, and the other is set to null.
            if (Util.isNullOrEmpty((String) body.get("bodyFormat"))) {
                body.put("bodyFormat", "raw");
            }
            if (body.get("bodyFormat").equals("raw")) {
                body.put("bodyFormData", null);
                body.put("jsonBody", beans.get(i).getJsonBody());
            } else {
                body.put("bodyFormData", beans.get(i).getConfigObject("bodyFormData"));
                body.put("jsonBody", null);
            }
        }
        values.put("body", body);
        values.put("resMappingObj", beans.get(i).getConfigObject("resMappingObj"));
        String resStr;
        // "responseCode" is split as CSV, so "200,201" becomes ["200","201"]. If the bean has no
        // response code, the key is left out of the map rather than set to null.
        if (beans.get(i).getResponseCode() != null) {
            resStr = beans.get(i).getResponseCode();
            if (resStr != null) {
                List<String> resList = Util.csvToList(resStr);
                if (resList != null) {
                    values.put("responseCode", resList);
                }
            }
        }
        values.put("rootPath", beans.get(i).getRootPath());
        values.put("paginationSteps", beans.get(i).getPaginationSteps());
        values.put("pagingInitialOffset", beans.get(i).getPagingInitialOffset());
        values.put("pagingSize", beans.get(i).getPagingSize());
        values.put("xpathNamespaces", beans.get(i).getConfigObject("xpathNamespaces"));

        values.put("parentEndpointName", beans.get(i).getParentEndpointName());

        return values;
    }

    /**
     * Returns null, not an empty list, when the application has no "connectionParameters", so
     * callers must handle null. For a "v1" application the v2-only operations are then stripped
     * from the list.
     */
    private List<ConnectorOperationData> getConnectorOperationData(Application app) {
        List<ConnectorOperationData> connectionOps = null;
        List<Map<String, Object>> parameters = (List<Map<String, Object>>) app.getListAttributeValue("connectionParameters");
        if (!Util.isEmpty(parameters)) {
            connectionOps = new ArrayList<>();
            for (Map<String, Object> param : parameters) {
                connectionOps.add(new ConnectorOperationData(param));
            }
        }
        if (app.getAttributeValue("version") != null && app.getAttributeValue("version").equals("v1")) {
            removeV2EndpointDetails(connectionOps);
        }
        return connectionOps;
    }

    /**
     * Accepts null or empty and does nothing. Matches are gathered first and removed afterwards,
     * so the index loop never sees the list shrink under it.
     */
    private void removeV2EndpointDetails(List<ConnectorOperationData> connectionOps) {
        List<ConnectorOperationData> tempList = new ArrayList<>();
        if (!Util.isEmpty(connectionOps)) {
            for (int i = 0; i < connectionOps.size(); i++) {
                String operationType;
                if (connectionOps.get(i) instanceof ConnectorOperationData) {
                    operationType = ((ConnectorOperationData) connectionOps.get(i)).getOperation();
                } else {
                    Map<String, Object> obj = (Map<String, Object>) connectionOps.get(i);
                    operationType = (String) obj.get("operationType");
                }
                // endpoints of these operation types are v2 only
                if ("Custom Authentication".equals(operationType) || "Get Partitions".equals(operationType)
                        || "Partitioned Account Aggregation".equals(operationType)) {
                    {
                        tempList.add(connectionOps.get(i));
                    }
                }
            }
            // removeAll drops every element equal to a collected one, so duplicates of a v2-only
            // endpoint are removed as well.
            connectionOps.removeAll(tempList);
        }
    }

    /**
     * Set additional Workday OAuth params
     *
     * @param app the application
     */
    public void setWorkdayOauthParams(Application app) throws GeneralException {
        Attributes attrs = app.getAttributes();
        ApplicationDefinitionUtil.setWorkdayOauthParams(attrs);
    }

    private void processClientCertificateInfo(Application app) {
        Attributes attrs = app.getAttributes();
        ApplicationDefinitionUtil.processClientCertificateInfo(attrs);
    }

    private void processPrivateKeyInfo(Application app) {
        Attributes attrs = app.getAttributes();
        ApplicationDefinitionUtil.processPrivateKeyInfo(attrs);
    }

    private void processAdditionalPayloadInfo(Application app) {
        ApplicationDefinitionUtil.processAdditionalJWTAppPayloadInfo(app.getAttributes());
    }

    /**
     * Process PGP private key info of the application
     *
     * @param app The application object
     */
    private void processPgpPrivateKeyInfo(Application app) {
        Attributes attrs = app.getAttributes();

        ApplicationDefinitionUtil.processPgpPrivateKeyInfo(attrs);

    }

    /**
     * Validate and set exchange settings
     * 
     */
    private void validateAndSetExchangeSettings(Application app, List<ExchangeData> exchangeDataList,
            List<ForestData> forestDataList) throws GeneralException {

        Attributes attrs = app.getAttributes();
        String exchangeVersion = Util.otos(app.getAttributeValue("exchangeversion"));

        List<Map<String, Object>> exchangeDataListMap = null;
        Map<String, Object> data = null;

        if (!Util.isEmpty(exchangeDataList)) {
            exchangeDataListMap = new ArrayList<>();

            for (ExchangeData exchangeData : exchangeDataList) {

                // Every exchange entry needs user, password, exchange forest, at least one host
                // and at least one account forest. One incomplete entry rejects all of them, and
                // nothing is written.
                if (!Util.isNullOrEmpty(exchangeData.getUser()) && !Util.isNullOrEmpty(exchangeData.getPassword()) && !Util.isNullOrEmpty(exchangeData.getExchangeForest()) && !Util.isEmpty(exchangeData.getExchHost()) && !Util.isEmpty(exchangeData.getAccountForestList())) {

                    // Each entry's account forests must name forests already defined in the forest
                    // settings. This is checked before that entry's data map is built.
                    if (!validateExchangeAccountForestName(exchangeData.getAccountForestList(), forestDataList)) {
                        throw new GeneralException("Exchange Account Forest Name is invalid or not defined in forest setting");
                    }

                    data = new HashMap<>();
                    data.put("exchangeForest", exchangeData.getExchangeForest());
                    data.put("ExchHost", exchangeData.getExchHost());
                    data.put("user", exchangeData.getUser());
                    data.put("password", exchangeData.getPassword());
                    data.put("accountForestList", exchangeData.getAccountForests());
                    data.put("useTLS", exchangeData.isUseTLS());
                    exchangeDataListMap.add(data);
                } else {
                    throw new GeneralException("Exchange Forest Name, Exchange hosts, User, Password and Account Forest Name details are required.");
                }
            }

            ApplicationDefinitionUtil.setExchangeSettingsAttributes(attrs, exchangeDataListMap, exchangeVersion);

        } else {
            // An empty or null exchange list clears any stored exchange settings.
            attrs.remove("exchangeSettings");
        }
    }

    /**
     * This method validates Exchange AccountForest Name
     *
     * @param accountForestList ,forestDataList
     *                          with forest Name defined in forest settings.
     * @return true if every account forest name is defined in the forest settings
     */
    private boolean validateExchangeAccountForestName(List<String> accountForestList, List<ForestData> forestDataList) {
        // Names are compared in lower case, so "Corp" matches a forest named "corp". Blank forest
        // names are skipped, blank account forest names are ignored, and a null account list
        // passes.
        List<String> forestNamesList = new ArrayList<>();
        boolean isAccountForestNameExist = true;
        for (ForestData forestdata : forestDataList) {

            String forestName = null;
            if (forestdata instanceof ForestData) {
                forestName = forestdata.getForestName();
            } else {
                Map<String, String> mapObj = (Map<String, String>) forestdata;
                forestName = mapObj.get("forestName");
            }

            if (Util.isNotNullOrEmpty(forestName)) {
                forestNamesList.add(forestName.toLowerCase());
            }
        }

        for (String accountForestName : Util.safeIterable(accountForestList)) {
            if (Util.isNotNullOrEmpty(accountForestName) && !forestNamesList.contains(accountForestName.toLowerCase())) {
                isAccountForestNameExist = false;
            }
        }

        return isAccountForestNameExist;
    }

    /**
     * This method sets group search scope for LDAP app
     */
    private void setGroupSearchScopeLdap(Application app, List<GroupScopeData> beans) {

        Attributes attrs = app.getAttributes();
        // "memberAttribute" is forced to "dn" only when no LDAPApplicationVersion is set and a
        // group schema exists.
        boolean isLdapMultigrp = (app.getAttributeValue("LDAPApplicationVersion") != null);
        if (!isLdapMultigrp && app.getSchema("group") != null) {
            app.getSchema("group").addConfig("memberAttribute",
                    "dn");
        }
        if (!Util.isEmpty(beans)) {
            List<Map<String, String>> groupDataList = null;
            Map<String, String> data = null;
            Map<String, Object> map = attrs.getMap();
            String objectType = "";
            for (GroupScopeData groupScopeData : beans) {
                boolean multiScope = false;
                data = new HashMap<>();
                data.put("objectType", groupScopeData.getObjectType());
                objectType = groupScopeData.getObjectType();
                data.put("iterateSearchFilter", groupScopeData.getIterateSearchFilter());
                data.put("searchDN", groupScopeData.getSearchDN());
                // The search scope is always "SUBTREE" here, whatever the bean holds.
                data.put("searchScope", "SUBTREE");
                // If "<objectType>.searchDNs" already exists, a copy of it with this entry
                // appended replaces it. Otherwise a new one-entry list is stored, so entries
                // sharing an object type build up in order.
                if (map.containsKey(objectType + ".searchDNs")) {
                    groupDataList = new ArrayList<>();
                    groupDataList.addAll((List<Map<String, String>>) map.get(objectType + ".searchDNs"));
                    groupDataList.add(data);
                    multiScope = true;
                }


                if (multiScope) {
                    map.put(objectType + ".searchDNs", groupDataList);
                    groupDataList = null;
                } else {
                    groupDataList = new ArrayList<>();
                    groupDataList.add(data);
                    map.put(objectType + ".searchDNs", groupDataList);
                }
            }
            attrs.setMap(map);
        } else {
            // With no beans, only "group.searchDNs" is removed; keys for other object types stay.
            Map<String, Object> map = attrs.getMap();
            map.remove("group.searchDNs");
            attrs.setMap(map);
        }
    }

    /**
     * This method validates account search scope and sets in attributes object
     *
     * @param app   The application.
     * @param beans The list of AccountScopeData objects.
     */
    private void validateAndSetAccountSearchScopeLDAP(Application app, List<AccountScopeData> beans) throws GeneralException {
        Attributes attrs = app.getAttributes();

        if (beans != null && !beans.isEmpty()) {
            List<Map<String, String>> accountDataList = new ArrayList<>();
            Map<String, String> data = null;
            for (AccountScopeData bean : beans) {
                // A blank search DN, or an empty list, is rejected only when
                // isHasCredentialConfiguration returns false. When it returns true, blank DNs are
                // stored as given.
                if (Util.isNullOrEmpty(bean.getSearchDN())) {
                    throwWhenNotConfigured("Search DN is mandatory for each entry", app);
                }
                data = new HashMap<>();
                data.put("searchDN", bean.getSearchDN());
                data.put("searchScope", bean.getSearchScope());
                data.put("iterateSearchFilter", bean.getIterateSearchFilter());
                data.put("groupMembershipSearchScope", bean.getGroupMembershipSearchScope());
                accountDataList.add(data);
            }
            // The stored "searchDNs" is replaced outright, not merged with earlier entries.
            Map<String, Object> map = attrs.getMap();
            map.put("searchDNs", accountDataList);
            attrs.setMap(map);
        } else {
            throwWhenNotConfigured("Entry for at least one search DN is required for account search scope", app);
        }
    }

    private void throwWhenNotConfigured(String textMessage, Application app) throws GeneralException {
    	// Throws only when isHasCredentialConfiguration(app) is false; otherwise returns quietly
    	// and the caller carries on.
    	if (!isHasCredentialConfiguration(app)) {
            throw new GeneralException(textMessage);
        }
 	}
    
    /**
     * This method validates group search scope and sets in attributes object
     *
     * @param app   The application.
     * @param beans The list of GroupScopeData objects.
     */
    private void validateAndSetGroupSearchScope(Application app, List<GroupScopeData> beans) throws GeneralException {

        Attributes attrs = app.getAttributes();
        if (!Util.isEmpty(beans)) {
            List<Map<String, String>> groupDataList = new ArrayList<>();
            Map<String, String> data = null;
            for (GroupScopeData groupScopeData : beans) {
                // Unlike the account scope, a blank group search DN is always rejected, whatever
                // credential configuration the application has.
                if (Util.isNullOrEmpty(groupScopeData.getSearchDN())) {
                    throw new GeneralException("Search DN is mandatory for each 'Group Search Scope' entry");
                }
                data = new HashMap<>();
                data.put("searchDN", groupScopeData.getSearchDN());
                data.put("searchScope", groupScopeData.getSearchScope());
                data.put("iterateSearchFilter", groupScopeData.getIterateSearchFilter());
                groupDataList.add(data);
            }

            // For applications of type "LDAP", the other group search attributes are removed
            // before "group.searchDNs" is written. app.getType() must be non-null here.
            if (!Util.isEmpty(groupDataList) && app.getType().equals("LDAP")) {
                ApplicationDefinitionUtil.removeGroupSearchAttributes(attrs);
            }

            Map<String, Object> map = attrs.getMap();
            map.put("group.searchDNs", groupDataList);
            attrs.setMap(map);
        } else {
            // An empty or null group list removes "group.searchDNs" and leaves other group search
            // attributes as they are.
            Map<String, Object> map = attrs.getMap();
            map.remove("group.searchDNs");
            attrs.setMap(map);
        }
    }

}

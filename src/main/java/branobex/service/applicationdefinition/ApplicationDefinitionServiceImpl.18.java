package branobex.service.applicationdefinition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.CompositeDefinition;
import branobex.object.DomainData;
import branobex.object.ExchangeData;
import branobex.object.ForestData;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.BaseListService;
import branobex.service.SchemaAttributesDTO;
import branobex.service.SchemaDTO;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;

public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext>
        implements ApplicationDefinitionService {

    private void validateAndSetForest(Application appData, boolean upgradedSucessfully, List<ForestData> forestBeanList,
                                      List<DomainData> domainBeanList) throws GeneralException {

        Attributes attrs = appData.getAttributes();

        // if the application is upgraded, then remove redundant parameters and reset the cache settings
        if (upgradedSucessfully) {
            // After an upgrade, the single-forest keys read by isApplicationUpgraded are dropped
            // and the cache settings go back to fixed values.
            appData.removeAttribute("forestGC");
            appData.removeAttribute("forestAdmin");
            appData.removeAttribute("forestAdminPassword");
            appData.setAttribute("enableCache", false);
            appData.setAttribute("cacheRmiPort", "40001");
            appData.setAttribute("cacheRemoteObjectPort", "40002");
            appData.setAttribute("disableComputePreloading", true);
            // Re-stores the current value through the boolean getter, so the attribute is kept as
            // a boolean.
            appData.setAttribute("disableFspAggregation", appData.getBooleanAttributeValue("disableFspAggregation"));
        }

        // build the forest settings from the configured forest entries
        if (!Util.isEmpty(forestBeanList)) {
            List<Map> forestDataMap = new ArrayList<Map>();
            Map domainDataMap = null;
            for (ForestData domainBean : forestBeanList) {
                if (Util.isNullOrEmpty(domainBean.getForestName())) {
                    throw new GeneralException("Forest Name is mandatory for each entry of forest please re-configure domains for forest");
                }
                // checks if forest has atleast one domain
                if (!isDomainEntryPresentForForest(domainBean, domainBeanList)) {
                    throw new GeneralException("Details for at least one Domain under Forest : " + domainBean.getForestName() + " is required ");
                }
                // if forest data manages all the domain associated to it then sync forest users to the domain under
                if (domainBean.isManageAllDomain()) {
                    // Changes the DomainData objects in domainBeanList in place, copying the
                    // forest's user, password and SSL flag.
                    syncForestDataWithDomain(domainBean, domainBeanList);
                }
                domainDataMap = new HashMap<String, Object>();
                domainDataMap.put("forestName", domainBean.getForestName());
                domainDataMap.put("useSSL", domainBean.isUseSSL());
                domainDataMap.put("authenticationType", domainBean.getAuthenticationType());
                domainDataMap.put("enablePasswordLessAuthenticationForForest", domainBean.isEnablePasswordLessAuthentication());

                if (domainBean.isUseSSL()) {
                    // A value that already contains ':' is treated as carrying its own port.
                    // Otherwise the SSL GC port is appended, so "gc1" becomes "gc1:3269".
                    if (!domainBean.getGcServer().contains(":")) {
                        StringBuilder GCServer = new StringBuilder(domainBean.getGcServer().trim());
                        GCServer = GCServer.append(":").append("3269");
                        domainDataMap.put("gcServer", GCServer.toString());
                    } else {
                        domainDataMap.put("gcServer", domainBean.getGcServer().trim());
                    }
                }
                if (!domainBean.isUseSSL()) {
                    // Without SSL, port 3268 is appended only to a non-empty host with no ':'.
                    if (Util.isNotNullOrEmpty(domainBean.getGcServer()) && !domainBean.getGcServer().contains(":")) {
                        StringBuilder GCServer = new StringBuilder(domainBean.getGcServer().trim());
                        GCServer = GCServer.append(":").append("3268");
                        domainDataMap.put("gcServer", GCServer.toString());
                    } else {
                        domainDataMap.put("gcServer", domainBean.getGcServer().trim());
                    }

                }

                // Strong authentication needs a UPN-style user containing '@'. An empty user is
                // not rejected here.
                if("strong".equals(domainBean.getAuthenticationType()) && Util.isNotNullOrEmpty(domainBean.getUser()) && !domainBean.getUser().contains("@")) {
                    throw new GeneralException("Error in forest [" + domainBean.getForestName() + "]  For strong authentication to work, username must be in UPN format i.e UserName@DNSDomainName.com");
                }

                domainDataMap.put("manageAllDomains", domainBean.isManageAllDomain());
                domainDataMap.put("user", domainBean.getUser());
                // Passwordless forests always store a null password, whatever was entered.
                if (domainBean.isEnablePasswordLessAuthentication()) {
                    domainDataMap.put("password", null);
                } else {
                    domainDataMap.put("password", domainBean.getPassword());
                }
                domainDataMap.put("authorizationType", domainBean.getAuthType());
                domainDataMap.put("useGroupMembershipPreloading", domainBean.getUseGroupMembershipPreloading());
                domainDataMap.put("isResourceForest", domainBean.getIsResourceForest());
                forestDataMap.add(domainDataMap);
            }
            // Replaces the whole "forestSettings" value with the rebuilt list. When forestBeanList
            // is empty, the existing value is left as it is.
            Map map = attrs.getMap();
            map.put("forestSettings", forestDataMap);
            attrs.setMap(map);
        }
    }

    /**
     * Only domains whose forest name matches this forest, ignoring case, are updated. Domains with
     * an empty forest name are never touched.
     */
    private void syncForestDataWithDomain(ForestData forestDataBean, List<DomainData> domainBeanList) {
        String forestName = forestDataBean.getForestName();
        for (DomainData domainBean : domainBeanList) {
            // check if forest name matches with domain.
            if (Util.isNotNullOrEmpty(forestName) && Util.isNotNullOrEmpty(domainBean.getDomainForestName()) && forestName.equalsIgnoreCase(domainBean.getDomainForestName())) {
                if (forestDataBean.isManageAllDomain()) {
                    // if domain entries are managed through same account as that of managed through forests then copy forest credentials to domain
                    domainBean.setUser(forestDataBean.getUser());
                    domainBean.setPassword(forestDataBean.getPassword());
                    domainBean.setUseSSL(forestDataBean.isUseSSL());
                } else {
                    // for specific domain entries under forest as per configuration useSSL option will work
                    domainBean.setUseSSL(forestDataBean.isUseSSL());
                }
            }
        }
    }

    /**
     * Returns false for a null or empty domain list and for a forest with an empty name.
     */
    public static boolean isDomainEntryPresentForForest(ForestData forestDataBean, List<DomainData> domainBeanList) {
        boolean isDomainExist = false;
        String forestName = forestDataBean.getForestName();
        if (domainBeanList == null) {
            domainBeanList = new ArrayList<>();
        }
        for (DomainData domainBean : domainBeanList) {
            if (Util.isNotNullOrEmpty(forestName) && Util.isNotNullOrEmpty(domainBean.getDomainForestName()) && forestName.equalsIgnoreCase(domainBean.getDomainForestName())) {
                isDomainExist = true;
                break;
            }
        }
        return isDomainExist;
    }

    /**
     * Always appends a "defaultForest" entry to forestBeanList and may append a default exchange
     * entry. Returns true only when at least one domain had no forest name and was assigned to
     * "defaultForest". A null list is swapped for a local one, so those additions never reach the
     * caller.
     */
    public boolean isApplicationUpgraded(Application appData, List<ForestData> forestBeanList, List<DomainData> domainDataList,
                                         List<ExchangeData> exchangeDataList) {

        boolean upgradedSucessfully = false;
        // Missing attributes are turned into empty strings so the emptiness checks below never see
        // null.
        String forestGC = Util.isNotNullOrEmpty(appData.getStringAttributeValue("forestGC")) ? appData.getStringAttributeValue("forestGC") : new String();
        String forestAdmin = Util.isNotNullOrEmpty(appData.getStringAttributeValue("forestAdmin")) ? appData.getStringAttributeValue("forestAdmin") : new String();
        String forestAdminPassword = Util.isNotNullOrEmpty(appData.getStringAttributeValue("forestAdminPassword")) ? appData.getStringAttributeValue("forestAdminPassword") : new String();
        boolean useSSLForGC = appData.getBooleanAttributeValue("useSSLForGC");
        String exchangeVersion = Util.isNotNullOrEmpty(appData.getStringAttributeValue("exchangeversion")) ? appData.getStringAttributeValue("exchangeversion") : new String();
        List<String> exchangeServers = !Util.isEmpty(appData.getListAttributeValue("ExchHost")) ? appData.getListAttributeValue("ExchHost") : new ArrayList<>();

        if (forestBeanList == null) {
            forestBeanList = new ArrayList<>();
        }
        if (domainDataList == null) {
            domainDataList = new ArrayList<>();
        }
        if (exchangeDataList == null) {
            exchangeDataList = new ArrayList<>();
        }

        // add a default exchange entry when an exchange version other than 2007 or DEFAULT is set
        // but no exchange data has been configured yet
        if (Util.isNotNullOrEmpty(exchangeVersion) && !exchangeVersion.equals("2007") && !exchangeVersion.equalsIgnoreCase("DEFAULT")) {
            if (Util.isEmpty(exchangeDataList)) {
                ExchangeData exch = new ExchangeData();
                if (!Util.isEmpty(exchangeServers)) {
                    exch.setExchHost(exchangeServers);
                }
                exch.setExchangeForest("defaultForest");
                exch.setAccountForestList(Util.stringToList("defaultForest"));
                exchangeDataList.add(exch);
            }
        }

        // All three legacy forest values are empty, so the default forest gets a name but no GC
        // server or credentials.
        if (!Util.isNotNullOrEmpty(forestGC) && !Util.isNotNullOrEmpty(forestAdmin) && !Util.isNotNullOrEmpty(forestAdminPassword)) {
            ForestData forest = new ForestData();
            forest.setForestName("defaultForest");
            forestBeanList.add(forest);
            for (DomainData dom : domainDataList) {
                if (Util.isNullOrEmpty(dom.getDomainForestName())) {
                    dom.setDomainForestName("defaultForest");
                    upgradedSucessfully = true;
                }
            }
        } else {
            ForestData forest = new ForestData();
            forest.setForestName("defaultForest");
            forest.setGcServer(forestGC);
            forest.setUser(forestAdmin);
            forest.setPassword(forestAdminPassword);
            if (useSSLForGC) {
                forest.setUseSSL(true);
            } else {
                // Without the explicit GC flag, the forest uses SSL only when every domain does.
                forest.setUseSSL(doesAllDomainSSLUnabled(domainDataList));
            }
            // The migrated forest always uses simple authentication.
            forest.setAuthenticationType("simple");
            forestBeanList.add(forest);

            for (DomainData dom : domainDataList) {
                if (Util.isNullOrEmpty(dom.getDomainForestName())) {
                    dom.setDomainForestName("defaultForest");
                    upgradedSucessfully = true;
                }
            }
        }
        return upgradedSucessfully;
    }

    /**
     * True only when every entry has useSSL set. A null or empty list gives false. For example,
     * three domains with two on SSL give false.
     */
    public boolean doesAllDomainSSLUnabled(List<DomainData> domainDataList) {
        boolean isUseSSLUnable = false;
        if (!Util.isEmpty(domainDataList)) {
            int sslUnabledCount = 0;
            for (DomainData bean : domainDataList) {
                if (bean.isUseSSL()) {
                    sslUnabledCount++;
                    // The flag can flip only on the last SSL entry, when the count reaches the
                    // list size.
                    if (sslUnabledCount == domainDataList.size()) {
                        isUseSSLUnable = true;
                    }
                }
            }
        }
        return isUseSSLUnable;
    }

    /**
     * Checks the schema attributes and appends localized errors to errors. Scanning stops at the
     * first schema with an empty name, a duplicate name or a duplicate object type. A missing app
     * tier is recorded but does not stop the scan.
     */
    private void persistAPISchemaDTOs(ApplicationSchemaDTO schemaRequest, Application appData, List<ErrorModel> errors) throws GeneralException {
        Collection<SchemaDTO> schemaDTOs = schemaRequest.getSchemaDTOList();
        if (schemaDTOs != null) {
            List<String> duplicateNames = new ArrayList<>();
            List<String> duplicateObjectType = new ArrayList<>();
            boolean filterEmpty = false;
            boolean missingAppTier = false;
            List<String> compositeApps = null;
            if (appData.isLogical()) {
                Object compositeDefinitionObj = appData.getAttributeValue("compositeDefinition");
                if (Objects.nonNull(compositeDefinitionObj)) {
                    // The stored composite definition is converted through JSON to get a
                    // CompositeDefinition. Without tiers, compositeApps stays null, and any tier
                    // source application then counts as missing.
                    CompositeDefinition compDefinition =  JsonHelper.fromJson(CompositeDefinition.class, JsonHelper.toJson(appData.getAttributeValue("compositeDefinition")));
                    if (compDefinition.getTiers() != null) {
                        compositeApps = compDefinition.getTierAppList();
                    }
                }
            }

            for (SchemaDTO schemaDTO : schemaDTOs) {
                // Name uniqueness is checked within one schema, but duplicateNames collects across
                // all schemas scanned so far.
                List<String> attributeNames = new ArrayList<>();
                duplicateObjectType.clear();

                // Null schemas and schemas without attributes are skipped, not reported.
                if(schemaDTO == null){
                    continue;
                }

                List<SchemaAttributesDTO> schemaDTOs1 = schemaDTO.getAttributes();
                if(schemaDTOs1==null){
                    continue;
                }
                List<String> objectTypes = new ArrayList<>();
                for(SchemaAttributesDTO schemaDTO1: schemaDTOs1) {
                    if (schemaDTO1 == null) {
                        continue;
                    }

                    String attributeName = schemaDTO1.getName();
                    if(attributeName == null || attributeName.isEmpty()) {
                        filterEmpty = true;
                    }

                    if (attributeNames.contains(attributeName)) {
                        duplicateNames.add(attributeName);
                    } else {
                        attributeNames.add(attributeName);
                    }

                    if (appData.isLogical()) {
                        Object compositeDefinitionObj = appData.getAttributeValue("compositeDefinition");
                        if (Objects.nonNull(compositeDefinitionObj)) {
                            CompositeDefinition compDefinition =  JsonHelper.fromJson(CompositeDefinition.class, JsonHelper.toJson(appData.getAttributeValue("compositeDefinition")));
                            // Tier membership is checked only when the definition has no account
                            // rule and the attribute names a source application.
                            if (Util.isNullOrEmpty(compDefinition.getAccountRule())) {
                                String tierApp = schemaDTO1.getCompositeSourceApplication();
                                if (tierApp != null) {
                                    if (compositeApps == null || !compositeApps.contains(tierApp)) {
                                        missingAppTier = true;
                                    }
                                }
                            }
                        }
                    }

                    // Primitive attributes are exempt from the object-type uniqueness rule.
                    if (schemaDTO1.isPrimitiveType()) {
                        continue;
                    }

                    if (!objectTypes.contains(schemaDTO1.getType())) {
                        objectTypes.add(schemaDTO1.getType());
                    } else {
                        duplicateObjectType.add(schemaDTO1.getType());
                        // Stops at the first repeated object type within this schema.
                        break;
                    }
                }

                // stop at the first schema that has validation errors
                if (filterEmpty || !duplicateNames.isEmpty() || !duplicateObjectType.isEmpty()) {
                    break;
                }
            }

            if (!duplicateNames.isEmpty()) {
                errors.add(new ErrorModel("name", (String) Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_all_schema_attr_unique_name", Util.listToCsv(duplicateNames))),
                        new Message("schema").getKey()));
            }

            if (filterEmpty) {
                errors.add(new ErrorModel("name", (String) Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_all_schema_attr_req_name", Util.listToCsv(duplicateNames))),
                        new Message("schema").getKey()));
            }

            if (!duplicateObjectType.isEmpty()) {
                errors.add(new ErrorModel("objectType", (String) Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_all_schema_attr_unique_object_type", Util.listToCsv(duplicateNames))),
                        new Message("schema").getKey()));
            }

            if (missingAppTier) {
                errors.add(new ErrorModel("compositeSourceAttribute", (String) Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_app_tier_missing", Util.listToCsv(duplicateNames))),
                        new Message("settings").getKey()));
            }
        }
    }

    private void validateTestConnectionPayload(Map<String, Object> testConnectionPayload, List<ErrorModel> errors,
                                               String id, String type) {
        if (!Util.isEmpty(testConnectionPayload)) {
            // The id/type error is added only when both id and type are missing.
            if (Util.isNullOrEmpty(id) && Util.isNullOrEmpty(type)) {//If either of app ID or type is passed, skip appType and appId error check
                setAppIdAppTypeRequiredError(errors);
            }
            if (testConnectionPayload.get("schemas") == null) {
                setSchemasRequiredError(errors);
            }
            if (testConnectionPayload.get("attributes") == null) {
                setAttributesRequiredError(errors);
            }

        } else {
            // A null or empty payload produces all three required-field errors.
            setAppIdAppTypeRequiredError(errors);
            setSchemasRequiredError(errors);
            setAttributesRequiredError(errors);
        }
    }

    private Map<String, Map> getSettingsJson(String xmlString) throws IOException {
        if (Util.isNotNullOrEmpty(xmlString)) {
            Map json = JsonHelper.fromXmlStringToJson(xmlString);
            return json;
        } else {
            // Empty input gives an empty map that cannot be modified.
            return Collections.emptyMap();
        }
    }
}

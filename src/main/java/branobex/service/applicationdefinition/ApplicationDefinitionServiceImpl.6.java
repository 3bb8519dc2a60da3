package branobex.service.applicationdefinition;

import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import javax.ws.rs.core.Response;

import branobex.api.Describer;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.connector.DefaultApplicationFactory;
import branobex.object.ActivityDataSource;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.service.ApplicationActivityDataSourcesDTO;
import branobex.service.ApplicationCorrelationDTO;
import branobex.service.ApplicationDetailsDTO;
import branobex.service.ApplicationProvisioningPolicyDTO;
import branobex.service.ApplicationRulesDTO;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.ApplicationUnstructuredTargetsDTO;
import branobex.service.BaseListService;
import branobex.service.SortingPreferenceDTO;
import branobex.tools.DynamicSortStrategy;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.ListSorter;
import branobex.tools.Util;

/**
 * ApplicationDefinitionServiceImpl handles all application operations.
 * Implements ApplicationDefinitionService interface.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {


    /**
     * Used for rule lookup, saving and reloading a newly created application by name.
     */
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    /**
     * Returns the Activity Data sources details for application definition
     * @param app application
     * @return ApplicationActivityDataSourcesDTO
     * @throws GeneralException
     */
    public ApplicationActivityDataSourcesDTO getActivityDataSources(Application app) throws GeneralException {
        ApplicationActivityDataSourcesDTO applicationActivityDataSourcesDTO = new ApplicationActivityDataSourcesDTO();

        List<ActivityDataSourcesDTO> activityDataSourcesDTOList = new ArrayList<>();
        // safeIterable lets an application with no activity data sources give an empty list.
        for(ActivityDataSource ads : Util.safeIterable(app.getActivityDataSources())) {
            ActivityDataSourcesDTO adsDTO = mapActivityDataSourceToDTO(ads);
            activityDataSourcesDTOList.add(adsDTO);
        }
        // Sorting the list
        final String key = "applicationsActivityDataTableColumns";
        final String DEFAULT_FIELD = "name";
        final String ASC = "asc";
        Map<String, SortingPreferenceDTO> sortingPreferenceMap = getSortingPreferences(key, DEFAULT_FIELD, ASC);
        if(sortingPreferenceMap.containsKey(key)) {
            ListSorter listSorter = new ListSorter<>(new DynamicSortStrategy<>(sortingPreferenceMap.get(key).getProp()));
            // The sort is ascending only when the direction is exactly "asc"; any other value,
            // including null, sorts descending.
            listSorter.sort(activityDataSourcesDTOList, ASC.equals(sortingPreferenceMap.get(key).getDir()));
        }
        applicationActivityDataSourcesDTO.setActivityDataSourceList(activityDataSourcesDTOList);
        return applicationActivityDataSourcesDTO;
    }

    /**
     * This constructs the map for setting the sortingPreference for table.
     * @param key UI key for sorting preference
     * @param defaultField Default field
     * @param defaultDir default direction
     * @return map containing user preference for sorting
     */
    private Map<String, SortingPreferenceDTO> getSortingPreferences(String key, String defaultField, String defaultDir) throws GeneralException {
        Map<String, SortingPreferenceDTO> sortingPreferences;
        String PREFERENCE_TABLE_SORTING = "userTableSortingPreferences";
        Object sortingPreferencesObj = listServiceContext.getLoggedInUser().getUIPreference(PREFERENCE_TABLE_SORTING);
        // A preference value is used only when it is a non-empty Map; otherwise a default holding
        // just this key is built. A stored map without this key makes the containsKey check fail,
        // so the list is left unsorted.
        if(sortingPreferencesObj instanceof Map && !(((Map) sortingPreferencesObj).isEmpty())) {
            sortingPreferences = (Map<String, SortingPreferenceDTO>) sortingPreferencesObj;
        }
        else {
            // ImmutableMap cannot be modified, so callers must only read the result.
            sortingPreferences = ImmutableMap.of(key, new SortingPreferenceDTO(defaultField, defaultDir));
        }
        return sortingPreferences;
    }

    /**
     * Maps activity data source to ActivityDataSourcesDTO object
     * @param activityDataSource input activityDataSource
     * @return ActivityDataSourcesDTO
     */
    private ActivityDataSourcesDTO mapActivityDataSourceToDTO(ActivityDataSource activityDataSource) {
        ActivityDataSourcesDTO adsDTO = new ActivityDataSourcesDTO();
        adsDTO.setId(activityDataSource.getId());
        adsDTO.setName(activityDataSource.getName());
        adsDTO.setDescription(activityDataSource.getDescription());
        adsDTO.setCollector(activityDataSource.getCollector());
        adsDTO.setType(activityDataSource.getType());
        adsDTO.setModified(activityDataSource.getModified());
        adsDTO.setTargets(activityDataSource.getTargets());
        Rule correlationRuleObj = activityDataSource.getCorrelationRule();
        if(correlationRuleObj != null)
            adsDTO.setCorrelationRule(correlationRuleObj.getName());
        Rule transformationRuleObj = activityDataSource.getTransformationRule();
        if(transformationRuleObj != null)
            adsDTO.setTransformationRule(transformationRuleObj.getName());
        Attributes masterConfig = activityDataSource.getConfiguration();
        if(masterConfig!=null) {
            // This runs before the configuration is attached to the DTO, so the DTO holds the
            // result of that step.
            ObjectUtil.iterateAndAddDummyPassword(masterConfig);
            adsDTO.setConfiguration(masterConfig);
        }
        return adsDTO;
    }

    /**
     * Creates correlation configuration
     * @param correlationData Correlation configuration data
     * @param loggedInUser logged in user
     * @return Response
     * @throws GeneralException
     */
    @Override
    public Response createCorrelationConfig(Map<String, Object> correlationData, Identity loggedInUser) throws GeneralException {
        // A null correlation id marks this as a create.
        return createOrUpdateCorrelationConfig(correlationData, loggedInUser, null);
    }

    /**
     * Updates correlation configuration
     * @param correlationData Correlation configuration data
     * @param loggedInUser logged in user
     * @param correlationId correlation id
     * @return Response
     * @throws GeneralException
     */
    @Override
    public Response updateCorrelationConfig(Map<String, Object> correlationData, Identity loggedInUser, String correlationId) throws GeneralException {
        // A non-null correlation id marks this as an update of that configuration.
        return createOrUpdateCorrelationConfig(correlationData, loggedInUser, correlationId);
    }

    /**
     * Create or update application definition.
     *
     * @param appId appId in case if update operation, null in case of create operation
     * @param applicationRequest Application definition request which contain data to be saved.
     * @return Response
     * @throws GeneralException
     */
    @Override
    public Response saveApplication(String appId, Map<String, Object> applicationRequest) throws GeneralException {
        List<String> errors = new ArrayList<>();
        // This check runs before any fetch or mapping, so a rejected application is never loaded
        // or changed.
        validateIfApplicationIsUserControlled(appId);
        // A new application needs details; an update may send only the tabs it changes.
        if (Util.isNullOrEmpty(appId) && applicationRequest.get("details") == null) {
            throw new InvalidParameterException("Details can not be empty for new application");
        }

        Attributes loadedAttributes = null;
        Map<String, Object> existingSchemaConfigData = new HashMap<>();
        String fetchXMLString = null;
        // For create, this new empty application is the target. For update, it is replaced by the
        // fetched one.
        Application application = new Application();
        if(Util.isNotNullOrEmpty(appId)){
            // Scoped options limit the fetch to applications visible to the logged-in user.
            QueryOptions ops = getScopedQueryOptions(listServiceContext.getLoggedInUser());
            application = ApplicationDefinitionUtil.fetchApplication(appId, null, ops, context);
            // Taken before the payload replaces the attributes. The secret-handling step before
            // the save uses these stored values to put back fields that came in as dummy
            // placeholders.
            loadedAttributes = application.getAttributes();
            // Existing schema config is recorded before the schema tab is mapped, so original
            // secret values can be restored later.
            getExistingSchemaConfigData(application, existingSchemaConfigData);
        }

        // For File Access Manager, take schemaAttributes out of the attributes payload
        Attributes applicationSchemaListFromPayload = null;
        if (applicationRequest.get("attributes") != null) {
            Attributes attributesData = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(applicationRequest.get("attributes")));
            // The type is read before the details are mapped, so on update this is the stored
            // application's type.
            if("File Access Manager".equals(application.getType()) &&
                    attributesData.containsKey("schemaAttributes")) {
                // schemaAttributes is removed so it is not saved as an ordinary attribute. It is
                // handed to the schema mapping instead.
                applicationSchemaListFromPayload = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(attributesData.remove("schemaAttributes")));
            }
            // The payload replaces the whole attribute map rather than merging into it.
            application.setAttributes(attributesData);
        }
        if (applicationRequest.get("details") != null) {
            ApplicationDetailsDTO applicationsDetailsSaveRequest = JsonHelper.fromJson(ApplicationDetailsDTO.class, JsonHelper.toJson(applicationRequest.get("details")));
            validateAndMapDetailsTabData(appId, applicationsDetailsSaveRequest, application, errors);
        }

        // This snapshot is taken after attributes and details are applied, but before
        // miscellaneous data, schemas and secrets are processed. The secret-replacement step later
        // depends on that state.
        fetchXMLString = ApplicationDefinitionUtil.fetchXMLString(application);
        if (Util.isNullOrEmpty(appId) && Util.isNotNullOrEmpty(application.getType())) {
            setMiscellaneousData(application);
        }
        ApplicationSchemaDTO applicationsSchemaSaveRequest = new ApplicationSchemaDTO();
        if(applicationRequest.get("configuration") != null) {
            // The configuration payload must be a HashMap instance, or this cast throws
            // ClassCastException.
            HashMap<String, Object> configuration = (HashMap<String, Object>) applicationRequest.get("configuration");
            if(configuration.get("schemas") != null ) {
                applicationsSchemaSaveRequest = JsonHelper.fromJson(ApplicationSchemaDTO.class, JsonHelper.toJson(configuration.get("schemas")));
                ((ApplicationDefinitionServiceContext) listServiceContext).mapSchemaTabData(applicationsSchemaSaveRequest, application, applicationSchemaListFromPayload);
            }

            if(configuration.get("provisioningPolicies") != null) {
                ApplicationProvisioningPolicyDTO applicationProvisioningPolicyDTO = JsonHelper.fromJson(ApplicationProvisioningPolicyDTO.class, JsonHelper.toJson(configuration.get("provisioningPolicies")));
                // Provisioning policies are mapped only when no errors have been collected so far.
                if (applicationProvisioningPolicyDTO != null && !Util.isEmpty(applicationProvisioningPolicyDTO.getProvisioningPolicyList()) && Util.isEmpty(errors)) {
                    mapProvisioningPolicyData(applicationProvisioningPolicyDTO.getProvisioningPolicyList(), application, errors);
                }
            }

        }
        // With no schemas in the request, this receives an empty ApplicationSchemaDTO, never null.
        validateMiscellaneousData(application, errors, applicationsSchemaSaveRequest);

        warnAboutRemediationSelectableAttrs(application, errors, listServiceContext.getLocale(), listServiceContext.getUserTimeZone());

        // Type-specific processing runs only on an error-free request. The tab mappings after this
        // block still run, so one response collects as many errors as possible.
        if (Util.isEmpty(errors)) {
            if ("Unix".equals(application.getType())) {
                Application.Feature auth = Application.Feature.AUTHENTICATE;
                String fileTransport = application.getStringAttributeValue("filetransport");
                // Local file transport needs no authentication feature. Any other transport,
                // including none, makes sure AUTHENTICATE is present.
                if ("local".equals(fileTransport)) {
                    application.removeFeature(auth);
                } else if (!application.supportsFeature(auth)) {
                    application.addFeature(auth);
                }
            } else if (ApplicationDefinitionConstants.AZURE_AS_IDP_APPS.contains(application.getType())) {
                String encrypted = application.getAttributes().getString("encrypted");
                if (Util.isNotNullOrEmpty(encrypted)) {
                    encrypted = ApplicationDefinitionUtil.updateEncryptedTagForSecrets(encrypted);
                    application.getAttributes().put("encrypted", encrypted);
                }
            } else if ("|SunOne - Direct|OpenLDAP - Direct|IBM Tivoli DS - Direct|".toLowerCase()
                    .contains("|" + application.getType().toLowerCase() + "|")) {
                ApplicationDefinitionUtil.validateLDAPMultiGroupApplications(application);
                List<GroupScopeData> groupScopeDataList = getGroupDataListLDAP(application);
                List<AccountScopeData> accountScopeDataList = getAccountDataListLDAP(application);
                setGroupSearchScopeLdap(application, groupScopeDataList);
                validateAndSetAccountSearchScopeLDAP(application, accountScopeDataList);
            } else if ("Active Directory - Direct".equals(application.getType())) {
                processADApplication(application);
            } else if ("LDAP".equals(application.getType())) {
                processApplicationSearchScopeData(application);
                processApplicationGroupScopeData(application);
            } else if ("RACF LDAP".equals(application.getType())) {
                application.removeAttribute("authSearchAttributes");
                application.removeAttribute("pageSize");
            } else if (application.getType().equals("Web Services") || application.getType().equals("SCIM 2.0")) {
                setWebServiceParams(application, true);
            } else if("Workday".equals(application.getType())) {
                setWorkdayOauthParams(application);
            } else if (application.getType().equalsIgnoreCase("Oracle HCM Cloud")) {
                processPgpPrivateKeyInfo(application);
            } else if (ApplicationDefinitionConstants.JWT_SUPPORTED_APPS.contains(application.getType())) {
                processJWTSupportedApplications(application);
            }
            // Client certificate handling applies to every type, after the type-specific step.
            processClientCertificateInfo(application);
        }

        if (!Objects.isNull(applicationRequest.get("correlation"))) {
            ApplicationCorrelationDTO applicationCorrelationDTO = JsonHelper.fromJson(ApplicationCorrelationDTO.class, JsonHelper.toJson(applicationRequest.get("correlation")));
            validateAndMapCorrelationTabData(applicationCorrelationDTO, application, applicationsSchemaSaveRequest, errors);
        }

        // Rules are loaded once and shared by the activity data source and unstructured target
        // mappings.
        List<Rule> rules = applicationDefinitionDAO.getAllRules();
        if (!Objects.isNull(applicationRequest.get("activityDataSources"))) {
            ApplicationActivityDataSourcesDTO activityDataSourcesDTO = JsonHelper.fromJson(ApplicationActivityDataSourcesDTO.class, JsonHelper.toJson(applicationRequest.get("activityDataSources")));
            if (!Objects.isNull(activityDataSourcesDTO)) {
                mapActivityDataSourcesData(activityDataSourcesDTO, application, errors, rules);
            }
        }

        if (!Objects.isNull(applicationRequest.get("unstructuredTargets"))) {
            ApplicationUnstructuredTargetsDTO applicationUnstructuredTargetsSaveRequest = JsonHelper.fromJson(ApplicationUnstructuredTargetsDTO.class, JsonHelper.toJson(applicationRequest.get("unstructuredTargets")));
            if (!Objects.isNull(applicationUnstructuredTargetsSaveRequest)) {
                mapUnStructuredTargetsData(applicationUnstructuredTargetsSaveRequest, application, errors, rules);
            }
        }

        if (!Objects.isNull(applicationRequest.get("rules"))) {
            ApplicationRulesDTO applicationRulesRequest = JsonHelper.fromJson(ApplicationRulesDTO.class, JsonHelper.toJson(applicationRequest.get("rules")));
             mapRulesTabData(applicationRulesRequest, application, errors);
        }

        //For new application creation from template
        if (Util.isNullOrEmpty(appId) && Util.isNotNullOrEmpty(application.getType())
                && "|SunOne - Direct|OpenLDAP - Direct|IBM Tivoli DS - Direct|".toLowerCase()
                .contains("|" + application.getType().toLowerCase() + "|")) {
            // A template without LDAPApplicationVersion counts as old. Its group schema gets
            // memberAttribute "dn".
            boolean isOldVersion = application.getAttributeValue("LDAPApplicationVersion") == null;
            if(isOldVersion && application.getSchema("group") != null) {
                application.getSchema("group").addConfig("memberAttribute", "dn");
            }
        }
        // The passwordPolicy payload must be a Map whose passwordPolicyList is a List, or the
        // casts fail.
        Map<String, Object> passwordPolicyRequest = (Map<String, Object>) applicationRequest.get("passwordPolicy");
        if (passwordPolicyRequest != null) {
            List<Object> passwordPolicyList = (List<Object>) passwordPolicyRequest.get("passwordPolicyList");
            if (passwordPolicyList != null) {
                mapPasswordPolicyData(passwordPolicyList, application, errors);
            }
        }

        // Order matters: dummy secrets are restored and encrypted, then passwords are encrypted
        // and the config pruned, and only then is the application saved.
        if (Util.isEmpty(errors)) {
            try {
                // Types without a form path are handled as dynamic-settings applications.
                if (Util.isNullOrEmpty(getFormPath(application.getType()))) {
                    replaceAndEncryptDummySecretFieldWithOriginalDynamicApp(application, loadedAttributes);
                } else {
                    replaceDummyValuesInSecretPathsWithOriginal(application, fetchXMLString, loadedAttributes, existingSchemaConfigData);
                    encryptSecretFields(application, true);
                }
                ObjectUtil.encryptPasswordsInApplication(application, context);
                pruneConfig(application);
                applicationDefinitionDAO.saveApplication(application);

            } catch (Throwable e) {
                // Any failure is rethrown as GeneralException with only its message. The original
                // exception type and stack trace are not kept.
                throw new GeneralException(e.getMessage());
            }
            Describer describer = null;
            // On update, the in-memory application is described. On create, it is reloaded by name
            // so the persisted object is used.
            if (Util.isNotNullOrEmpty(appId)) {
                describer = new Describer(application);
            } else {
                Application savedApplication = applicationDefinitionDAO.getApplicationByName(application.getName());
                describer = new Describer(savedApplication);
            }

            // This local context shadows the field of the same name for the rest of the method.
            BranoBexContext context = getContext();
            describer.saveLocalizedAttributes(context);
            // The commit happens only after the localized attributes are saved, so both are
            // committed together.
            context.commitTransaction();
            return createResponse(appId, application.getName());

        } else
            throw new InvalidParameterException(errors);
    }

    /**
     * Dynamic-settings applications take their secret field names from the attribute definitions,
     * then restore and encrypt those fields against the loaded attributes.
     */
    private void replaceAndEncryptDummySecretFieldWithOriginalDynamicApp(Application application, Attributes<String, Object> loadedAttributes)
            throws GeneralException {
        List<String> secretFields = getSecretFields(application);
        ApplicationDefinitionUtil.handleAttributesForDynamicSettingsApplications(application, loadedAttributes, secretFields, getContext());
    }

    /**
     * Private method to retrieve the secret fields for given application to handle secret attr mapping for dynamic apps.
     *
     * @param application the application
     * @return List of secret fields as String
     * @throws GeneralException if any exception occurs while processing
     */
    private List<String> getSecretFields(Application application) throws GeneralException {
        List<AttributeDefinition> attributeConfigs = getAttributeDefinitions(application);
        // Stays null, not an empty list, when no attribute definitions are found.
        List<String> secretFields = null;
        if (!Util.isEmpty(attributeConfigs)) {
            secretFields = attributeConfigs.stream()
                    .filter(attributeDefinition -> "secret".equals(attributeDefinition.getType()))
                    .map(BaseAttributeDefinition::getName).
                    collect(Collectors.toList());
        }

        return secretFields;
    }

    /**
     * Private method to retrieve the attribute config for given application.
     *
     * @param application the application
     * @return List of AttributeDefinition from application's attribute config
     * @throws GeneralException if any exception occurs while processing
     */
    private List<AttributeDefinition> getAttributeDefinitions(Application application) throws GeneralException {
        List<AttributeDefinition> attributeConfigs;
        // Applications with a template application get their definitions from the service context.
        // Others use the default application for their type.
        if (Util.isNotNullOrEmpty(application.getTemplateApplication())) {
            attributeConfigs = ((ApplicationDefinitionServiceContext) listServiceContext).getAttributeConfig(application);
        } else {
            Application defaultApp = DefaultApplicationFactory.getDefaultApplicationByTemplate(application.getType());
            // getDefaultApplicationByTemplate must return an application for this type, or this
            // line throws.
            attributeConfigs = DefaultApplicationFactory.getDefaultConfigAttributesByTemplate(defaultApp.getTemplateApplication());
        }
        return attributeConfigs;
    }

}

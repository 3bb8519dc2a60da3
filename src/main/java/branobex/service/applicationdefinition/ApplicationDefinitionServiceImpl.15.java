package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.api.ExceptionCleaner;
import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.connector.DefaultApplicationFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ConnectorOperationData;
import branobex.object.Schema;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.BaseListService;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext>
        implements ApplicationDefinitionService {

    private static final Log log = LogFactory.getLog(ApplicationDefinitionServiceImpl.class);

    /**
     * DAO for application definition.
     */
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    private void setAppIdAppTypeRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("applicationType/appId",
                (String) Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "app_type_app_id_required")),
                new Message("details").getKey()));
    }

    private void setNameRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("name",
                (String) Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "err_app_field_required")),
                new Message("details").getKey(), true));
    }

    private void setObjectTypeRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("objectType",
                (String) Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "required")),
                new Message("schema").getKey()));
    }

    private void setSchemasRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("schemas",
                (String) Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "required")),
                new Message("schema").getKey()));
    }

    private void setAttributesRequiredError(List<ErrorModel> errors) {
        errors.add(new ErrorModel("attributes",
                (String) Util.getLocalizedMessage(listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone())
                        .apply(new Message(Message.Type.Error, "required")),
                new Message("settings").getKey()));
    }

    @Override
    public Response testConnection(Map<String, Object> testConnectionPayload, String appId, String appType)
            throws GeneralException {

        List<ErrorModel> errors = new ArrayList<>();
        // Every payload problem is collected first and reported together; nothing is loaded or
        // built until the payload passes.
        validateTestConnectionPayload(testConnectionPayload, errors, appId, appType);
        if (!Util.isEmpty(errors)) {
            throw new InvalidParameterException(errors);
        }
        Attributes existingAttributes = null;
        Map<String, Object> existingSchemaConfigData = new HashMap<>();
        Map<String, Object> testConnectionResult = new HashMap<>();
        String xmlString = null;
        Application app = new Application();
        if (Util.isNotNullOrEmpty(appId)) {
            //App id is there for edit flow so getting the application
            app = applicationDefinitionDAO.getApplicationById(appId);
            if (app == null) {
                throw new ObjectNotFoundException(Application.class, appId);
            }
            // These are the stored attributes, taken before the payload's attributes replace them
            // below. The secret-restore steps need them to swap masked values back for the saved
            // ones.
            existingAttributes = app.getAttributes();
            getExistingSchemaConfigData(app, existingSchemaConfigData);
        }

        if (Util.isNullOrEmpty(appId)) {
            //Setting the type for create app
            app.setType(appType);
        }
        //Getting the XML string from application type
        xmlString = ApplicationDefinitionUtil.fetchXMLString(app);
        //Getting attributes from payload
        Attributes applicationSchemaListFromPayload = null;
        Attributes attributes = JsonHelper.fromJson(Attributes.class,
                JsonHelper.toJson(testConnectionPayload.get("attributes")));

        //Retrieve schemaAttributes from the attributes map for File Access Manager
        if ("File Access Manager".equals(app.getType())
                && attributes.containsKey("schemaAttributes")) {
            // schemaAttributes is removed from the settings map so it is not kept as a config
            // attribute. It is passed on separately to the schema mapping instead.
            applicationSchemaListFromPayload = JsonHelper.fromJson(Attributes.class,
                    JsonHelper.toJson(attributes.remove("schemaAttributes")));
        }
        // From here on the application holds only the payload's attributes, not the stored ones.
        app.setAttributes(attributes);
        //Getting schema from payload
        ApplicationSchemaDTO schemaRequest = JsonHelper.fromJson(ApplicationSchemaDTO.class,
                JsonHelper.toJson(testConnectionPayload.get("schemas")));
        ((ApplicationDefinitionServiceContext) listServiceContext).mapSchemaTabData(schemaRequest, app,
                applicationSchemaListFromPayload);

        if (Util.isNullOrEmpty(appId)) {
            //Setting other application data
            setMiscellaneousData(app);
        }

        // Schema DTO errors are checked in a second pass, because they can only be found after the
        // schema tab has been mapped onto the application.
        persistAPISchemaDTOs(schemaRequest, app, errors);
        if (!Util.isEmpty(errors)) {
            throw new InvalidParameterException(errors);
        }

        // Any failure from here on is logged and rethrown as ApplicationTestConnectivityException
        // with a cleaned message. This includes runtime errors and errors from the connector
        // itself.
        try {
            // The type checks below run in this order, and one application can match several of
            // them. Every matching step runs before secrets are restored and config is pruned.
            if (app.getType().equalsIgnoreCase("Active Directory - Direct")) {
                processADApplication(app);
            }
            if (ApplicationDefinitionConstants.JWT_SUPPORTED_APPS.contains(app.getType())) {
                processJWTSupportedApplications(app);
            }
            if (app.getType().equalsIgnoreCase("Oracle HCM Cloud")) {
                processPgpPrivateKeyInfo(app);
            }
            if (ApplicationDefinitionConstants.AZURE_AS_IDP_APPS.contains(app.getType())) {
                String encrypted = app.getAttributes().getString("encrypted");
                if (Util.isNotNullOrEmpty(encrypted)) {
                    app.getAttributes().put("encrypted", ApplicationDefinitionUtil.updateEncryptedTagForSecrets(encrypted));
                }
            }
            processClientCertificateInfo(app);
            if (app.getType().equalsIgnoreCase("Web Services")
                    || app.getType().equals("SCIM 2.0")) {
                // Passing true skips the removal of unrelated OAuth values, which only happens on
                // save.
                setWebServiceParams(app, true);
            }
            if (app.getType().equals("Workday")) {
                setWorkdayOauthParams(app);
            }
            // A template type with no form path is handled as a dynamic application. Otherwise
            // secret locations are read from the type's XML definition.
            if (Util.isNullOrEmpty(getFormPath(app.getType()))) {
                replaceAndEncryptDummySecretFieldWithOriginalDynamicApp(app, existingAttributes);
            } else {
                replaceDummyValuesInSecretPathsWithOriginal(app, xmlString, existingAttributes,
                        existingSchemaConfigData);
            }
            // Pruning comes after secret restoration, so the connector gets only the defined
            // attributes with their real values.
            pruneConfig(app);
            Connector conn = ConnectorFactory.getConnector(app, null);
            conn.testConfiguration();
            testConnectionResult.put("response", "Test Successful");
        } catch (Throwable e) {
            log.error("Connector failed.", e);
            throw new ApplicationTestConnectivityException(ExceptionCleaner.cleanConnectorException(e));
        }
        // A passed test returns a body of {"response": "Test Successful"}.
        return Response.ok().entity(testConnectionResult).build();
    }

    /**
     * Retrieves the form path associated with the given application type.
     *
     * @param appType The application type for which to fetch the form path. This should match the type of an existing application.
     * @return The form path of the application if found, null otherwise.
     * @throws GeneralException if any general error occurs during the retrieval of the template application.
     */
    public static String getFormPath(String appType) throws GeneralException {
        String formPath = null;
        // Returns null both when no template exists for the type and when the template has no form
        // path.
        Application application = DefaultApplicationFactory.getTemplateByType(appType);
        if (application != null) {
            formPath = application.getFormPath();
        }
        return formPath;
    }

    /**
     * Process and validate AD Application
     */
    private void processADApplication(Application app) throws GeneralException {

        List<ForestData> forestDataList = getForestDataList(app);
        List<DomainData> domainDataList = getDomainDataList(app);
        List<ExchangeData> exchangeDataList = getExchangeDataList(app);

        boolean upgradedSuccessfully = false;
        // An upgrade is tried only when the payload has domains but no forests.
        if (Util.isEmpty(forestDataList) && !Util.isEmpty(domainDataList)) {
            upgradedSuccessfully = isApplicationUpgraded(app, forestDataList, domainDataList, exchangeDataList);
        }

        // Forests are set before domains, because domain and exchange validation both take the
        // forest list.
        validateAndSetForest(app, upgradedSuccessfully, forestDataList, domainDataList);

        validateAndSetDomain(app, domainDataList, forestDataList);

        // If search scope is added
        processApplicationSearchScopeData(app);

        processApplicationGroupScopeData(app);

        validateAndSetExchangeSettings(app, exchangeDataList, forestDataList);

    }

    private void processJWTSupportedApplications(Application app) {

        processPrivateKeyInfo(app);
        if (app.getType().equalsIgnoreCase("SCIM 2.0")) {
            processAdditionalPayloadInfo(app);
        }
    }

    /**
     * Gets group search scope data from the request and sets it in the application
     * @param app
     */
    private void processApplicationGroupScopeData(Application app) throws GeneralException {

        // If group search scope is added
        List<GroupScopeData> groupScopeDataList = getGroupScopes(app);
        validateAndSetGroupSearchScope(app, groupScopeDataList);
    }

    /**
     * Gets search scope data from the request and sets it in the application
     * @param app
     */
    private void processApplicationSearchScopeData(Application app) throws GeneralException {

        // If search scope is added
        List<AccountScopeData> accountScopeDataList = getAccountSearchScopes(app);
        List<AccountScopeData> contactScopeDataList = getContactScopes(app);
        List<AccountScopeData> gmsaScopeDataList = getGMSASearchScopes(app);

        validateAndSetAccountSearchScope(app, accountScopeDataList, contactScopeDataList, gmsaScopeDataList);
    }

    /**
     * Method to replace dummy values with original values in payload
     * @param application
     * @param tempXMLString
     * @param existingAttributes
     * @throws Exception
     */
    private void replaceDummyValuesInSecretPathsWithOriginal(Application application, String tempXMLString,
            Attributes<String, Object> existingAttributes,
            Map<String, Object> existingSchemaConfigData) throws Exception {
        // The edit path needs a saved id, a type XML and stored attributes. Without all three,
        // masked secrets are left as sent.
        if (Util.isNotNullOrEmpty(application.getId()) && Util.isNotNullOrEmpty(tempXMLString)
                && !Util.isEmpty(existingAttributes) && !"File Access Manager".equals(application.getType())) {
            //Extract secret paths from the XML
            Map secretPathsWithUniqueKeys = ApplicationDefinitionUtil
                    .extractSecretPaths(tempXMLString);

            if (!Util.isEmpty(secretPathsWithUniqueKeys)) {
                Attributes attr = application.getAttributes();
                ApplicationDefinitionUtil.replaceDummySecretValuesInAttributes(attr, existingAttributes,
                        secretPathsWithUniqueKeys);
            }
        } else if ("File Access Manager".equals(application.getType())) {
            // When creating a File Access Manager application there is no stored copy. The
            // registry default supplies the schema associations and the baseline schema config
            // instead.
            if (Util.isEmpty(application.getId())) {
                String appKey = application.getTemplateApplication();
                if (appKey == null) {
                    // If no template application is set, the type name is used as the registry
                    // key.
                    appKey = application.getType();
                }
                Application connectorRegistryApp = DefaultApplicationFactory.getDefaultApplicationByTemplate(appKey);
                setAssociateSchemas(connectorRegistryApp.getSchemas(), application.getSchemas());
                getExistingSchemaConfigData(connectorRegistryApp, existingSchemaConfigData);
            }
            for (Schema schema : Util.safeIterable(application.getSchemas())) {
                ApplicationDefinitionUtil.replaceDummyValuesInPayloadSchema(schema, existingSchemaConfigData);
            }
        }
    }

    // Sets association schema name from sourceSchemas to targetSchemas.
    // Only processes objectTypes present in sourceSchemas.
    private void setAssociateSchemas(List<Schema> sourceSchemas, List<Schema> targetSchemas) {

        // Each target schema whose object type matches a source schema takes its association name.
        // Target types with no matching source keep their own value.
        for (Schema sourceSchema : Util.safeIterable(sourceSchemas)) {
            String associateSchemaName = sourceSchema.getAssociationSchemaName();
            for (Schema targetSchema : Util.safeIterable(targetSchemas)) {
                if (targetSchema.getObjectType().equals(sourceSchema.getObjectType())) {
                    targetSchema.setAssociationSchemaName(associateSchemaName);
                }
            }
        }
    }

    private void getExistingSchemaConfigData(Application application, Map<String, Object> existingSchemaConfigData) {
        for (Schema schema : Util.safeIterable(application.getSchemas())) {
            // The map is keyed by object type, so if two schemas share a type, the later one's
            // config replaces the earlier one's.
            existingSchemaConfigData.put(schema.getObjectType(), schema.getConfig());
        }
    }

    /**
     * Method to prune config attributes.
     * @param app - application
     * @throws GeneralException 
     */
    private void pruneConfig(Application app) throws GeneralException {
        Attributes orig = app.getAttributes();
        if (orig != null) {
            List defs = ((ApplicationDefinitionServiceContext) listServiceContext).getAttributeConfig(app);
            // The keys are walked from a copy, so entries in orig can be removed during the walk.
            Attributes configCopy = new Attributes(orig);
            Iterator configKeys = configCopy.keySet().iterator();
            ApplicationDefinitionUtil.pruneConfig(configKeys, orig, defs);
            ApplicationDefinitionUtil.setAttributesToApplicationAfterPruning(app, orig);
        }

    }
    /**
     * Sets default web service application level attributes in the application object
     * @param app
     */
    private void setWebServiceParams(Application app, boolean isTestConnection) {
        Attributes attrs = app.getAttributes();

        // Non-relevant OAuth values are removed only when saving. A test connection keeps every
        // value sent.
        if (!isTestConnection) {
            ApplicationDefinitionUtil.removeNonRelavantOAuthValuesBeforeSave(attrs, app.getType());
        }
        
        List<Integer> delRecList = new ArrayList<>();
        
        //Prepare connectionParameters, authenticationParameters, parsingRuleset datas
        List<ConnectorOperationData> beans = getConnectorOperationData(app);
        if (beans != null) {
            List connectionParametersList = new ArrayList();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i) instanceof ConnectorOperationData) {
                    /* Order value will be null if user adds a new endpoint and does not do anything
                     * just moves to next tab. In such case delete that endpoint record from application attributes
                     */
                    if (Util.isNotNullOrEmpty(beans.get(i).getOrder())) {
                        Map data = prepareEndpointConfig(beans, i);
                        connectionParametersList.add(data);
                    }else {
                        delRecList.add(i);
                    }
                }

            }
            Map map = attrs.getMap();
            if (!Util.isEmpty(delRecList)) {
                for (Integer integer : delRecList) {
                    connectionParametersList.remove(integer);
                }                
            }
            
            // This replaces the whole connectionParameters entry with the list rebuilt from the
            // endpoint beans.
            map.put("connectionParameters", connectionParametersList);

            attrs.setMap(map);

        }

    }
}

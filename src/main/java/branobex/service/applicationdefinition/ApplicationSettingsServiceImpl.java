/*
 * Backs the application-settings endpoints: it builds form-field descriptions from an application
 * template's attribute definitions, lists target hosts through the unstructured-target connector,
 * and discovers the domains of an Active Directory forest. Each public method first loads the
 * application with ApplicationDefinitionUtil.fetchApplication, then checks and converts the
 * JSON-style payload map into typed objects through a JsonHelper round trip. When a payload
 * password equals the literal "tsewraf" and the application already has an id, the password stored
 * on the application is used instead. Connector failures are rethrown as GeneralException carrying
 * only a message.
 */
package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.DefaultApplicationFactory;
import branobex.connector.SecurityIQConnector;
import branobex.credential.CredentialRetriever;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.DomainData;
import branobex.object.ForestData;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.BaseListService;
import branobex.service.ListServiceColumnSelector;
import branobex.service.SuggestDTO;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * The position class where has logic to support get application level Configuration.
 */
public class ApplicationSettingsServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationSettingsService {


    /**
     * Logger.
     */
    private static final Log log = LogFactory.getLog(ApplicationSettingsServiceImpl.class);


    /**
     * Constructor.
     *
     * @param listServiceContext ListServiceContext records the information for list operation.
     * @param columnSelector     ListServiceColumnSelector define list columns
     */
    public ApplicationSettingsServiceImpl(ApplicationDefinitionServiceContext listServiceContext, ListServiceColumnSelector columnSelector) {
        // The base class receives the same context that listServiceContext holds, so the inherited
        // context field and listServiceContext point at one context.
        super(listServiceContext.getContext(), listServiceContext, columnSelector);
    }

    /**
     * The fields come from the default template for the loaded application's type, not from the
     * stored application, so saved values do not change the result. A null attribute list is
     * passed through Util.safeStream before each definition is converted.
     */
    @Override
    public AppSettingsFieldListDTO getAttributeConfigByAppType(String appId, String appType) throws GeneralException {
        Application application = ApplicationDefinitionUtil.fetchApplication(appId, appType, new QueryOptions(), context);
        Application app = DefaultApplicationFactory.getDefaultApplicationByTemplate(application.getType());
        List<AttributeDefinition> attrDefList = listServiceContext.getAttributeConfig(app);
        return new AppSettingsFieldListDTO(Util.safeStream(attrDefList).map(this::convertAttributeDefinitionToAppSettingsField).collect(Collectors.toList()));
    }


    /**
     * Maps attribute types to form input types: "string" becomes "textarea" when multi-valued and
     * "text" otherwise, and "boolean" becomes "checkbox". Any other type, null included, is passed
     * on unchanged, so a single-valued string gives "text" and an "int" type stays "int".
     */
    public AppSettingsFieldDTO convertAttributeDefinitionToAppSettingsField(AttributeDefinition attrDef) {
        String type = null;
        if ("string".equals(attrDef.getType())) {
            type = attrDef.isMultiValued() ? "textarea" : "text";
        } else if ("boolean".equals(attrDef.getType())) {
            type = "checkbox";
        } else {
            type = attrDef.getType();
        }
        return new AppSettingsFieldDTO(attrDef.getName(), attrDef.getDisplayableName(), type, attrDef.isRequired(), attrDef.getDefaultValue());
    }

    @Override
    public ListResult getTargetHosts(Map<String, Object> discoverHostsPayload, String appId, String appType) throws Exception {
        if (Util.isEmpty(discoverHostsPayload)) {
            throw new InvalidParameterException("discoverHostsPayload");
        }
        Application app = ApplicationDefinitionUtil.fetchApplication(appId, appType, new QueryOptions(), context);
        ApplicationSchemaDTO schemaRequest;
        Attributes attributes;
        Attributes schemaAttributes = new Attributes();

        // The payload must carry both "schemas" and "attributes". Each one is serialised back to
        // JSON and parsed into its typed class.
        if (discoverHostsPayload.get("schemas") == null) {
            throw new InvalidParameterException("schemas");
        }
        schemaRequest = JsonHelper.fromJson(ApplicationSchemaDTO.class, JsonHelper.toJson(discoverHostsPayload.get("schemas")));
        // The filter counts matching entries, not distinct types, so the list needs exactly three
        // entries whose object type is unstructured, alert or associations. Entries of any other
        // type are ignored by the count.
        if (Util.safeStream(schemaRequest.getSchemaDTOList()).filter(schemaDTO ->
                "unstructured".equals(schemaDTO.getObjectType()) || "alert".equals(schemaDTO.getObjectType()) || "associations".equals(schemaDTO.getObjectType())).count() != 3) {
            throw new InvalidParameterException("schemas");
        }
        if (discoverHostsPayload.get("attributes") == null) {
            throw new InvalidParameterException("attributes");
        }
        attributes = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(discoverHostsPayload.get("attributes")));
        // schemaAttributes stays empty when no "schemaAttributes" key is sent, so the unstructured
        // check below then fails with InvalidParameterException.
        if (attributes.get("schemaAttributes") != null) {
            schemaAttributes = JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(attributes.get("schemaAttributes")));
        }
        if (schemaAttributes.get("unstructured") == null) {
            throw new InvalidParameterException("attributes");
        }
        Map<String, Object> unstructuredAttributes = (Map<String, Object>) schemaAttributes.get("unstructured");
        // The stored password replaces the payload value only when the application has an id, the
        // unstructured schema exists and its config holds a non-null password. The map is changed
        // in place, so mapSchemaTabData below sees the stored password.
        if (Util.isNotNullOrEmpty(app.getId()) && "tsewraf".equals(unstructuredAttributes.get("password")) && app.getSchema("unstructured") != null
                && app.getSchema("unstructured").getConfig() != null && app.getSchema("unstructured").getConfig().get("password") != null) {
            unstructuredAttributes.put("password", app.getSchema("unstructured").getConfig().get("password"));
        }

        try {
            // mapSchemaTabData must run before the connector is built, because it copies the
            // request's schema data and attributes onto app and the connector is built from app.
            listServiceContext.mapSchemaTabData(schemaRequest, app, schemaAttributes);
            // If the application has no unstructured schema, a new Schema that is not attached to
            // app receives the association name.
            Schema unstructured = app.getSchemas().stream().filter(schema -> "unstructured".equals(schema.getObjectType())).findFirst().orElse(new Schema());
            unstructured.setAssociationSchemaName("associations");
            SecurityIQConnector.SIQTargetConnector siqTargetConnector = new SecurityIQConnector(app).getTargetConnector();
            List<Map<String, Object>> configs = siqTargetConnector.getTargetHosts();
            // Each host config's "bamName" is used as both value and label of a suggestion. The
            // total count is the number of configs returned.
            return new ListResult(configs.stream().map(conf -> new SuggestDTO(conf.get("bamName"), conf.get("bamName"))).collect(Collectors.toList()), configs.size());
        } catch (Exception e) {
            // Any failure inside the try, including connector errors, is rethrown as a
            // GeneralException with only its localized message, so the type and cause are dropped.
            throw new GeneralException(e.getLocalizedMessage());
        }
    }

    @Override
    public DomainDataListDTO getDomainDataList(Map<String, Object> forestDataMap, String appId, String appType) throws GeneralException {
        if (Util.isEmpty(forestDataMap)) {
            throw new InvalidParameterException("forestDataMap");
        }
        Application app = ApplicationDefinitionUtil.fetchApplication(appId, appType, new QueryOptions(), context);
        // Discovery is refused for any application that CredentialRetriever reports as configured,
        // before the payload is parsed.
        if (new CredentialRetriever(getContext()).hasConfiguration(app)) {
            throw new GeneralException("Domain Discovery can not be performed when Credential Cycling is enabled.");
        }
        ForestData forestData = JsonHelper.fromJson(ForestData.class, JsonHelper.toJson(forestDataMap));
        List<DomainData> domainDataList = new ArrayList<DomainData>();

        String forestName = "";
        try {

            // When the map converts to null, no discovery is done and an empty DomainDataListDTO
            // is returned.
            if (forestData != null) {
                forestName = forestData.getForestName();
                // A password is required only when passwordless authentication is off. User, GC
                // server and forest name are required in all cases.
                boolean isPasswordRequired =!forestData.isEnablePasswordLessAuthentication();
                boolean passwordCheckSuccessful = true;
                if(isPasswordRequired && Util.isNullOrEmpty(forestData.getPassword())){
                    passwordCheckSuccessful = false;
                }

                if (!Util.isNotNullOrEmpty(forestData.getUser()) || !Util.isNotNullOrEmpty(forestData.getGcServer()) || !Util.isNotNullOrEmpty(forestData.getForestName())
                        || !passwordCheckSuccessful) {
                    if (log.isDebugEnabled()) {
                        log.debug("Forest Name, Username, Password and GCServer details not provided.");
                    }

                    throw new GeneralException("Forest Name, GC Server, User and Password Details are required.");
                } else {
                    // If the payload password is the literal "tsewraf" for a saved application,
                    // the password is taken from the "forestSettings" entry whose "forestName"
                    // matches. Without such an entry or its password, the payload value is kept.
                    if (Util.isNotNullOrEmpty(app.getId()) && "tsewraf".equals(forestData.getPassword()) && app.getAttributes() != null && app.getAttributes().get("forestSettings") != null
                            && app.getAttributes().get("forestSettings") instanceof List) {
                        Map<String, String> currentForest = (Map<String, String>) Util.safeStream((List) app.getAttributes().get("forestSettings"))
                                .filter(forest -> forestData.getForestName().equals(((Map<String, String>) forest).get("forestName"))).findFirst().orElse(null);
                        if (currentForest != null && currentForest.get("password") != null) {
                            forestData.setPassword(currentForest.get("password"));
                        }
                    }
                }
                buildDomainData(forestData, app, domainDataList);
            }
        } catch (GeneralException ge) {
            // Validation errors and errors from buildDomainData are rewrapped with their message
            // only, dropping the original cause.
            throw new GeneralException(ge.getLocalizedMessage());
        } catch (ConnectorException ce) {
            if (log.isErrorEnabled()) {
                log.error("Failed to discover domains.", ce);
            }

            // The message names the forest and adds the cause's message when there is one, or else
            // the connector exception's class name.
            throw new GeneralException("Failed to discover domains for : " + forestName + " "
                    + (ce.getCause() != null && ce.getCause().getMessage() != null ? ce.getCause().getMessage() : ce.getClass().getName()));
        }
        return new DomainDataListDTO(domainDataList);
    }

    /**
     * Helper method which build the domain data from forest setting information.
     *
     * @param forestData       object for forest setting placed in form.
     * @param app              Application Object
     * @param domainDataList   object for DomainData list.
     * @throws GeneralException GeneralException
     * @throws ConnectorException ConnectorException
     */
    private void buildDomainData(ForestData forestData, Application app, List<DomainData> domainDataList) throws GeneralException, ConnectorException {
        // Turning on manage-all-domains always turns off domain preview on the same ForestData.
        if (forestData.isManageAllDomain()) {
            forestData.setPreviewDomains(false);
        }

        // The connector is built from the application, while forestConfig passes the
        // forest-specific credentials and endpoints to discoverApplicationAttributes.
        Connector conn = ConnectorFactory.getConnector(app, null);
        Map<String, Object> forestConfig = new HashMap<String, Object>();
        forestConfig.put("IQServiceHost", app.getStringAttributeValue("IQServiceHost"));
        forestConfig.put("IQServicePort", app.getStringAttributeValue("IQServicePort"));
        forestConfig.put("forestAdmin", forestData.getUser());
        forestConfig.put("forestAdminPassword", forestData.getPassword());
        forestConfig.put("forestUseTLS", forestData.isUseSSL());
        forestConfig.put("authenticationType", forestData.getAuthenticationType());
        forestConfig.put("enablePasswordLessAuthenticationForForest", forestData.isEnablePasswordLessAuthentication());
        // A GC server that already contains a colon is used as given. Otherwise the trimmed host
        // gets the standard global catalog port, so "gc" becomes "gc:3269" with SSL and "gc:3268"
        // without. The caller's ForestData is updated to match.
        if (forestData.getGcServer().contains(":")) {
            forestConfig.put("forestGC", forestData.getGcServer());
        } else {
            StringBuilder forestGCServer = new StringBuilder(forestData.getGcServer().trim());
            forestGCServer = forestGCServer.append(":").append((forestData.isUseSSL()) ? "3269" : "3268");
            forestConfig.put("forestGC", forestGCServer.toString());
            forestData.setGcServer(forestGCServer.toString());
        }
        if (log.isDebugEnabled()) {
            log.debug("Before conn.discoverApplicationAttributes");
        }
        Map<String, Object> forestDomains = conn.discoverApplicationAttributes(forestConfig);
        if (log.isDebugEnabled()) {
            log.debug("After conn.discoverApplicationAttributes");
        }

        // The connector's result is read from the "forestDomain" key as a list of domain names.
        // Each name becomes one DomainData entry.
        List<String> domains = (ArrayList<String>) forestDomains.get("forestDomain");
        if (log.isDebugEnabled()) {
            log.debug("Domains returned by connector - " + domains);
        }
        for (String domain : Util.safeIterable(domains)) {
            DomainData domainData = new DomainData();
            domainData.setDomainDN(domain);
            domainData.setDomainForestName(forestData.getForestName());
            domainData.setUseSSL(forestData.isUseSSL());
            domainData.setAuthenticationType(forestData.getAuthenticationType());
            // User and password are copied onto a domain entry only when all domains are managed.
            // Otherwise those fields stay unset.
            if (forestData.isManageAllDomain()) {
                domainData.setUser(forestData.getUser());
                domainData.setPassword(forestData.getPassword());
            }
            domainDataList.add(domainData);
        }
    }
}

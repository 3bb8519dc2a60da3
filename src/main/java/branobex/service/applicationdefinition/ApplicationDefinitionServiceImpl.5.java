package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.DefaultLogicalConnector;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Schema;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.BaseListService;
import branobex.service.SchemaAttributesDTO;
import branobex.service.SchemaDTO;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.web.ApplicationReconfigMapping;
import branobex.web.Authorizer;
import branobex.web.util.WebUtil;

/**
 * Implementation class for application definition related services
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {

    private static final Log log = LogFactory.getLog(ApplicationDefinitionServiceImpl.class);


    /**
     * Builds the schema view for an application. Schemas without an object type are skipped.
     * Select lists, reconfig mappings and aggregation types are filled only when the application
     * has no id yet.
     */
    public ApplicationSchemaDTO getApplicationSchema(Application app) throws GeneralException {
        ApplicationSchemaDTO appSchema = new ApplicationSchemaDTO();
        List<String> groupHierarchySchemaList = new ArrayList<>();
        List<String> groupMemberAttrSchemaList = new ArrayList<>();
        List<SelectItem> schemaAttributeTypes = new ArrayList<>();
        List<ApplicationReconfigMapping> appReconfigAttributeList = new ArrayList<>();
        List<SchemaDTO> schemaDTOList = new ArrayList<>();
        Set<String> types = new HashSet<>();

        for (Schema schema : Util.safeIterable(app.getSchemas())) {
            // Correlation keys are initialized before buildSchemaDTO reads
            // isCorrelationKeyAssigned for the CSV attribute map, so this call must stay ahead of
            // the DTO build.
            schema.initCorrelationKeys();

            String objectType = schema.getObjectType();
            // Schemas whose object type is null or empty are skipped entirely, including for the
            // hierarchy and member lists.
            if (Util.isNotNullOrEmpty(objectType)) {
                // only one DTO per object type
                if (!types.contains(objectType)) {
                    types.add(objectType);
                    schemaDTOList.add(buildSchemaDTO(schema, app));
                }

                // Unlike the DTO list, this list and the group member list are not deduplicated.
                // Two schemas with the same object type add that type twice.
                if (schema.getHierarchyAttribute() != null) {
                    groupHierarchySchemaList.add(objectType);
                }

                if (schema.getStringAttributeValue("groupMemberAttribute") != null) {
                    groupMemberAttrSchemaList.add(objectType);
                }

                if (!objectType.equals("account")) {
                    schemaAttributeTypes.add(new SelectItem(objectType, objectType));
                    // An empty id marks an application that has not been saved yet. When there are
                    // several non-account schemas, each one overwrites the group select list and
                    // group attributes, so the last one wins. Reconfig mappings, however,
                    // accumulate for all of them.
                    if (Util.isEmpty(app.getId())) {
                        appSchema.setNewApplicationGroupSelectList(WebUtil.getSelectItems(
                                        schema.getAttributeNames(),false,
                                        getListServiceContext().getLocale(),
                                        getListServiceContext().getUserTimeZone()))
                                .setNewAppGroupAttributes(schema.getAttributeNames());
                        appReconfigAttributeList.addAll(getApplicationReconfigMappings(schema));
                    }
                }

                // Object type matching here is case-sensitive, while buildSchemaDTO compares
                // "account" ignoring case.
                if (objectType.equals("account") && Util.isEmpty(app.getId())) {
                    appSchema.setNewApplicationAccountSelectList(WebUtil.getSelectItems(
                                    schema.getAttributeNames(),false,
                                    getListServiceContext().getLocale(),
                                    getListServiceContext().getUserTimeZone()))
                            .setNewAppAccountAttributes(schema.getAttributeNames());
                    appReconfigAttributeList.addAll(getApplicationReconfigMappings(schema));
                }
            }
        }

        // Attribute types are appended after the object type entries, so this one select list
        // holds non-account object types first and then attribute types.
        for (AttributeDefinition.AttributeType type : AttributeDefinition.AttributeType.values()) {
            schemaAttributeTypes.add(new SelectItem(type.getValue(), type.getDisplayName()));
        }

        return buildAppSchemaDTO(app, appSchema, schemaDTOList,
                groupHierarchySchemaList, groupMemberAttrSchemaList, schemaAttributeTypes,
                appReconfigAttributeList);
    }

    private ApplicationSchemaDTO buildAppSchemaDTO(Application app, ApplicationSchemaDTO appSchema,
                                                   List<SchemaDTO> schemaDTOList,
                                                   List<String> groupHierarchySchemaList,
                                                   List<String> groupMemberAttrSchemaList,
                                                   List<SelectItem> schemaAttributeTypes,
                                                   List<ApplicationReconfigMapping> appReconfigAttributeList) {

        // Aggregation type choices are offered only for an application that has no id yet.
        if (Util.isEmpty(app.getId())) {
            appSchema.setAggregationTypes(
                    List.of(new SelectItem("group", new Message("aggregation_type_group").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())),
                            new SelectItem("alert", new Message("aggregation_type_alert").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())),
                            new SelectItem("unstructured", new Message("aggregation_type_unstructured").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()))
                    )
            );
        }

        return appSchema
                .setSchemaDTOList(schemaDTOList)
                .setGroupHierarchySchemaList(groupHierarchySchemaList)
                .setGroupMemberAttrSchemaList(groupMemberAttrSchemaList)
                .setSchemaAttributeTypes(schemaAttributeTypes)
                .setAppName(Util.isEmpty(app.getId()) ? null : app.getName())
                .setAllowTiersEdit(app.isLogical() && DefaultLogicalConnector.class.getName().equals(app.getConnector()))
                .setSupportsSchemaDiscovery(app.supportsFeature(Application.Feature.DISCOVER_SCHEMA))
                .setSupportsNoAggregation(app.supportsFeature(Application.Feature.NO_AGGREGATION))
                .setSupportsComposite(app.supportsFeature(Application.Feature.COMPOSITE))
                .setSupportsPermissions(app.supportsFeature(Application.Feature.DIRECT_PERMISSIONS))
                .setAppReconfigAttributeList(appReconfigAttributeList)
                .setGroupSchemaEmpty(false)
                .setKeepExtraAttr(false)
                .setAddMissingAttr(false)
                .setHasRight(Authorizer.hasAccess(listServiceContext.getLoggedInUserCapabilities(), listServiceContext.getLoggedInUserRights(), "ManageApplication"))
                .setRemediationModificationTypes(List.of(new SelectItem(AttributeDefinition.UserInterfaceInputType.None, new Message(AttributeDefinition.UserInterfaceInputType.None.getMessageKey()).getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())),
                        new SelectItem(AttributeDefinition.UserInterfaceInputType.Select, new Message(AttributeDefinition.UserInterfaceInputType.Select.getMessageKey()).getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())),
                        new SelectItem(AttributeDefinition.UserInterfaceInputType.Freetext, new Message(AttributeDefinition.UserInterfaceInputType.Freetext.getMessageKey()).getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()))));
    }

    /**
     * Builds one mapping per schema attribute. The new name is the same as the old one when
     * getAttributeNames contains it, and empty otherwise. For example, attributes "cn" and "mail"
     * with names ["cn"] give cn->cn and mail->"".
     */
    private List<ApplicationReconfigMapping> getApplicationReconfigMappings(Schema schema) {
        List<ApplicationReconfigMapping> appReconfigMappings = new ArrayList<>();
        for (int i = 0; i < schema.getAttributes().size(); i++) {
            ApplicationReconfigMapping reconfigAppObj = new ApplicationReconfigMapping();
            reconfigAppObj.setOldApplicationAttribute(schema.getAttributes().get(i).getName());
            List attr = schema.getAttributeNames();
            String newAttr = "";
            if (attr != null && attr.contains(schema.getAttributes().get(i).getName())) {
                newAttr = schema.getAttributes().get(i).getName();
            }
            reconfigAppObj.setNewApplicationAttribute(newAttr);
            reconfigAppObj.setType(schema.getObjectType());
            appReconfigMappings.add(reconfigAppObj);
        }

        return appReconfigMappings;
    }

    private SchemaDTO buildSchemaDTO(Schema schema, Application application) {

        SchemaDTO
        schemaDTO = new SchemaDTO();
        // Keyed by attribute name. If two attributes share a name, the later one's flags replace
        // the earlier one's.
        Map<String, String> csvAttrMap = new HashMap<>();
        for (AttributeDefinition attr : Util.safeIterable(schema.getAttributes())) {
            csvAttrMap.put(attr.getName(), ApplicationDefinitionUtil.getCSVAttributes(
                    attr.isManaged(),
                    attr.isEntitlement(),
                    attr.isMultiValued(),
                    attr.isCorrelationKeyAssigned(),
                    attr.isMinable(),
                    attr.isIndexed()));
        }

        // When either filter list is null, the DTO gets null for that filter instead of a display
        // string.
        List disableFilter = application.getDisableAccountFilter();
        String disableFilterValueDisplay = ApplicationDefinitionUtil.createListFilterDisplayValue(disableFilter, new Message("filter_too_complex_to_display").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()));
        List lockFilter = application.getLockAccountFilter();
        String lockFilterValueDisplay = ApplicationDefinitionUtil.createListFilterDisplayValue(lockFilter, new Message("filter_too_complex_to_display").getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()));

        return schemaDTO.setId(schema.getId())
                .setObjectType(WebUtil.safeHTML(schema.getObjectType()))
                .setAggregationType(schema.getAggregationType())
                .setNativeObjectType(schema.getNativeObjectType())
                .setDisplayAttribute(schema.getDisplayAttribute())
                .setIdentityAttribute(schema.getIdentityAttribute())
                .setGroupAttribute(schema.getGroupAttribute())
                .setHierarchyAttribute(schema.getHierarchyAttribute())
                .setInstanceAttribute(schema.getInstanceAttribute())
                .setDescriptionAttribute(schema.getDescriptionAttribute())
                .setIncludePermissions(schema.getIncludePermissions())
                .setIndexPermissions(schema.isIndexPermissions())
                .setChildHierarchy(schema.isChildHierarchy())
                .setRemediationModifiable(schema.getPermissionsRemediationModificationType())
                .setAttributes(convertAttributeDefinitionToSchemaAttributesDTO(schema.getAttributes()))
                .setCsvAttributesMap(csvAttrMap)
                .setPropertyAttributes(List.of("correlationKeyAssigned", "entitlement", "indexed", "managed", "minable", "multiValued"))
                .setProvisioningEnabled(schema.supportsFeature(Application.Feature.PROVISIONING))
                .setAggregationEnabled(!schema.supportsFeature(Application.Feature.NO_AGGREGATION))
                .setConfig(schema.getConfig())
                .setNeedsAggregationType(!Schema.isAggregationType(schemaDTO.getObjectType()) && schemaDTO.isAggregationEnabled())
                .setCorrelationRule(getName(schema.getCorrelationRule()))
                .setCreationRule(getName(schema.getCreationRule()))
                .setCustomizationRule(getName(schema.getCustomizationRule()))
                .setRefreshRule(getName(schema.getRefreshRule()))
                .setSupportsDisable(application.supportsFeature(Application.Feature.ENABLE) && "account".equalsIgnoreCase(schema.getObjectType()))
                .setSupportsLock(application.supportsFeature(Application.Feature.UNLOCK) && "account".equalsIgnoreCase(schema.getObjectType()))
                .setDisableFilterValue(disableFilter == null ? null : disableFilterValueDisplay)
                .setLockFilterValue(lockFilter == null ? null : lockFilterValueDisplay);
    }

    private List<SchemaAttributesDTO> convertAttributeDefinitionToSchemaAttributesDTO(List<AttributeDefinition> attributes) {
        List<SchemaAttributesDTO> schemaAttributes = new ArrayList<>();
        for (AttributeDefinition attr : attributes) {
            SchemaAttributesDTO attrDTO = new SchemaAttributesDTO();
            attrDTO.setInternalName(attr.getInternalName())
                    .setSource(attr.getSource())
                    .setRemediationModifiableType(attr.getRemediationModificationType())
                    .setEntitlement(attr.isEntitlement())
                    .setSchemaObjectType(attr.getSchemaObjectType())
                    .setManaged(attr.isManaged())
                    .setGroup(attr.isGroup())
                    .setMiniable(attr.isMinable())
                    .setIndexed(attr.isIndexed())
                    .setCorrelationKey(attr.getCorrelationKey())
                    .setObjectMapping(attr.getObjectMapping())
                    .setName(attr.getName())
                    .setType(attr.getType())
                    .setDefaultValue(attr.getDefaultValue())
                    .setDescription(attr.getDescription())
                    .setRequired(attr.isRequired())
                    .setMulti(attr.isMulti())
                    .setCompositeSourceAttribute(attr.getCompositeSourceAttribute())
                    .setCompositeSourceApplication(attr.getCompositeSourceApplication());
            schemaAttributes.add(attrDTO);
        }
        return schemaAttributes;
    }

    /**
     * Discovers a fresh schema for one object type and carries over settings from the
     * application's current schema of that type. Throws InvalidParameterException without schema
     * discovery support, and ObjectNotFoundException when the application has no schema of that
     * type.
     */
    @Override
    public SchemaDTO getSchemaAttributesDiscovered(String appId, String appType, String objectType, Identity loggedInUser) throws GeneralException {
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        Application app = ApplicationDefinitionUtil.fetchApplication(appId, appType, queryOptions, getContext());

        if (!app.supportsFeature(Application.Feature.DISCOVER_SCHEMA)) {
            throw new InvalidParameterException("Application does not support schema discovery");
        }

        // Object type matching here is case-sensitive, and a null objectType matches nothing, so
        // the method throws before any discovery.
        List<Schema> schemas = Optional.ofNullable(app.getSchemas()).orElseGet(Collections::emptyList).stream()
                .filter(schema -> schema.getObjectType().equals(objectType))
                .collect(Collectors.toList());
        if (schemas.size() == 0) {
            throw new ObjectNotFoundException(new Message("Schema '" + objectType + "' not available for this application"));
        }

        if (app != null && objectType != null) {
            Connector connector = ConnectorFactory.getConnectorNoClone(app, null);
            if (connector != null) {
                try {
                    Schema discovered = connector.discoverSchema(objectType, null);
                    Schema current = app.getSchema(objectType);
                    // A null discovery result, or no current schema of this type, falls through to
                    // the log and ends in a null return rather than an exception.
                    if (discovered != null && current != null) {
                        // carry the identifying settings of the current schema over to the discovered one
                        String display = current.getDisplayAttribute();
                        // A current setting is copied only when the discovered schema defines that
                        // attribute. Otherwise the discovered schema keeps its own value. For
                        // example, a display attribute of "cn" carries over only if discovery also
                        // returned "cn".
                        if (Util.getString(display) != null && discovered.getAttributeDefinition(display) != null) {
                            discovered.setDisplayAttribute(display);
                        }
                        String id = current.getIdentityAttribute();
                        if (Util.getString(id) != null && discovered.getAttributeDefinition(id) != null) {
                            discovered.setIdentityAttribute(id);
                        }
                        String instance = current.getInstanceAttribute();
                        if (Util.getString(instance) != null && discovered.getAttributeDefinition(instance) != null) {
                            discovered.setInstanceAttribute(instance);
                        }
                        String description = current
                                .getDescriptionAttribute();
                        if (Util.getString(description) != null &&
                                discovered.getAttributeDefinition(description)
                                        != null) {
                            discovered.setDescriptionAttribute(description);
                        }
                        // These two settings are copied unconditionally, including when the
                        // current value is null.
                        discovered.setIncludePermissions(current.getIncludePermissions());
                        discovered.setPermissionsRemediationModificationType(current.getPermissionsRemediationModificationType());


                        // populate description fields (if missing)
                        for (AttributeDefinition def :
                                Util.safeIterable(discovered.getAttributes())) {
                            // Only blank descriptions are filled, so a description returned by
                            // discovery always wins. The first current attribute with the same
                            // name supplies the text.
                            if (Util.getString(def.getDescription()) == null) {
                                AttributeDefinition attrDef = Optional.ofNullable(current.getAttributes()).orElseGet(Collections::emptyList).stream()
                                        .filter(attr -> attr.getName().equals(def.getName()))
                                        .findFirst()
                                        .orElse(null);
                                if (attrDef != null) {
                                    String attrDescription =
                                            attrDef.getDescription();
                                    if (Util.getString(attrDescription) != null) {
                                        def.setDescription(attrDescription);
                                    }
                                }
                            }
                        }

                        return buildSchemaDTO(discovered, app);
                    } else {
                        log.info("Connector returned an empty schema for [" + objectType + "].");
                    }
                } catch (ConnectorException ce) {
                    log.error("Exception while discovering schema [" + ce.toString() + "]");
                    throw new ObjectNotFoundException(new Message("Unable to discover the [" + objectType
                            + "] schema for this application.[" + ce.toString() + "]"));
                }
            }
        }

        // Reached when there is no connector, discovery returned nothing, or the application has
        // no current schema of this type.
        return null;
    }
}

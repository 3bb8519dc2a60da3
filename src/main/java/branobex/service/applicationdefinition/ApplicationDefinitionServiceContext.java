/*
 * Default helpers shared by application definition services: loading the config attributes of an
 * application's template, and rebuilding an application's schemas from a schema request.
 * mapSchemaTabData passes each schema DTO to mapSchemaDtoToSchema, which reuses a matching
 * existing Schema or creates one and copies the DTO's fields and attributes onto it. For File
 * Access Manager applications it also attaches per-object-type config from the payload, turning
 * targetHosts maps into TargetHostConfig objects. The collected list then replaces the
 * application's schemas.
 */
package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import branobex.connector.DefaultApplicationFactory;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Schema;
import branobex.object.TargetHostConfig;
import branobex.service.ApplicationSchemaDTO;
import branobex.service.BaseListServiceContext;
import branobex.service.SchemaAttributesDTO;
import branobex.service.SchemaDTO;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

public interface ApplicationDefinitionServiceContext extends BaseListServiceContext {
    String APPLICATION_DEFINITION_ATTRIBUTE = "ApplicationDefinition";

    int DEFAULT_RESULT_LIMIT_SIZE = 25;

    /**
     * A null application, a null template name, or one that Util.getString turns into null all
     * yield an empty list, not an error.
     */
    default List<AttributeDefinition> getAttributeConfig(Application app) throws GeneralException {
        List<AttributeDefinition> attributeDefinitonsList = new ArrayList<>();

        if (app != null) {
            String templateName = app.getTemplateApplication();
            if (templateName == null) {
                return attributeDefinitonsList;
            }

            if (Util.getString(templateName) != null) {
                try {
                    attributeDefinitonsList = DefaultApplicationFactory.getDefaultConfigAttributesByTemplate(templateName);
                } catch (GeneralException ex) {
                    // The factory's exception is not attached, so callers only see a not-found
                    // message naming the template.
                    throw new ObjectNotFoundException(new Message(Message.Type.Error, "err_cant_find_attr_conf", templateName));
                }
            }
        }

        return attributeDefinitonsList;
    }

    /**
     * Replaces the schemas of the application with the ones built from the request.
     */
    default void mapSchemaTabData(ApplicationSchemaDTO schemaRequest, Application application,
                                  Attributes<String, Object> applicationSchemaListFromPayload) throws GeneralException {
        // A fresh list is built, so any existing schema whose DTO is absent from the request is
        // dropped from the application. The order follows the request.
        List<Schema> schemaList = new ArrayList<>();
        List<SchemaDTO> schemaDTOList = schemaRequest.getSchemaDTOList();
        for (SchemaDTO schemaDTO: schemaDTOList) {
            mapSchemaDtoToSchema(schemaDTO, schemaList, application, applicationSchemaListFromPayload);
        }

        application.setSchemas(schemaList);
    }

    /**
     * Matches an existing schema by id; an empty id or no match produces a new Schema. A matched
     * schema is changed in place, so anything not set here, such as its config for other
     * application types, keeps its previous value.
     */
    private void mapSchemaDtoToSchema(SchemaDTO schemaDTO, List<Schema> schemaList, Application application,
                                      Attributes<String, Object> applicationSchemaListFromPayload) throws GeneralException {
        Schema schema;
        if (Util.isNotNullOrEmpty(schemaDTO.getId())) {
            schema = Util.safeStream(application.getSchemas())
                    .filter(appSchema -> schemaDTO.getId().equals(appSchema.getId()))
                    .findFirst()
                    .orElse(new Schema());
        } else {
            schema = new Schema();
        }

        // Every field is overwritten from the DTO, including with null values, so the request must
        // carry the full schema and not just the changes.
        schema.setObjectType(schemaDTO.getObjectType());
        schema.setAggregationType(schemaDTO.getAggregationType());
        schema.setNativeObjectType(schemaDTO.getNativeObjectType());
        schema.setDisplayAttribute(schemaDTO.getDisplayAttribute());
        schema.setIdentityAttribute(schemaDTO.getIdentityAttribute());
        schema.setGroupAttribute(schemaDTO.getGroupAttribute());
        schema.setHierarchyAttribute(schemaDTO.getHierarchyAttribute());
        schema.setInstanceAttribute(schemaDTO.getInstanceAttribute());
        schema.setDescriptionAttribute(schemaDTO.getDescriptionAttribute());
        schema.setIncludePermissions(schemaDTO.isIncludePermissions());
        schema.setIndexPermissions(schemaDTO.isIndexPermissions());
        schema.setChildHierarchy(schemaDTO.isChildHierarchy());
        schema.setPermissionsRemediationModificationType(schemaDTO.getRemediationModifiable());
        // The attribute definitions are replaced wholesale by freshly built ones rather than
        // merged with the existing ones.
        schema.setAttributes(convertSchemaAttributesDTOToAttributeDefinition(schemaDTO.getAttributes()));

        if ("File Access Manager".equals(application.getType())) {
            if(!Util.isEmpty(applicationSchemaListFromPayload)) {
                for (Map.Entry<String, Object> entry : applicationSchemaListFromPayload.entrySet()) {
                    // Payload entries are keyed by object type; for example, the entry
                    // "unstructured" applies only to the schema whose object type is
                    // "unstructured". The value is round-tripped through JSON, giving the schema
                    // its own Attributes instance.
                    if(schemaDTO.getObjectType().equals(entry.getKey())) {
                        schema.setConfig(JsonHelper.fromJson(Attributes.class, JsonHelper.toJson(entry.getValue())));

                        // handle the targetHosts serialization
                        Attributes<String, Object> attributes = schema.getConfig();
                        // After the JSON round trip, targetHosts holds plain maps, so they are
                        // rebuilt here as typed TargetHostConfig objects.
                        if ("unstructured".equals(schemaDTO.getObjectType()) && attributes.containsKey("targetHosts") && attributes.get("targetHosts") instanceof List) {
                            List config = (List) attributes.get("targetHosts");
                            List<TargetHostConfig> targets = new ArrayList<>();

                            for (Object map : config) {
                                // List entries that are not maps are skipped silently.
                                if (map instanceof Map) {
                                    Map<String, Object> target = (Map<String, Object>) map;
                                    TargetHostConfig targetHostConfig = new TargetHostConfig();
                                    // Missing keys get defaults. For example, {"hostId": 7,
                                    // "paths": null} gives hostId "7", hostName "", an empty path
                                    // list and a path case sensitivity of false.
                                    targetHostConfig.setHostId(Objects.isNull(target.get("hostId")) ? "" : target.get("hostId").toString());
                                    // A non-null pathCaseSensitive must be a Boolean, or the cast
                                    // throws a ClassCastException.
                                    targetHostConfig.setPathCaseSensitive(Objects.isNull(target.get("pathCaseSensitive")) ? false : (boolean) target.get("pathCaseSensitive"));
                                    targetHostConfig.setPaths(Objects.isNull(target.get("paths")) ? new ArrayList<>() : (List<String>) target.get("paths"));
                                    targetHostConfig.setHostName(Objects.isNull(target.get("hostName")) ? "" : target.get("hostName").toString());
                                    targets.add(targetHostConfig);
                                }
                            }

                            // Replaces the list of raw maps in the config with the typed list.
                            schema.getConfig().put("targetHosts", targets);
                        }
                    }
                }
            }
        }
        // Reused and new schemas are both added, so the output always has one schema per DTO.
        schemaList.add(schema);
    }

    /**
     * Builds one new AttributeDefinition per DTO attribute, in the same order, copying each field
     * directly.
     */
    private List<AttributeDefinition> convertSchemaAttributesDTOToAttributeDefinition(List<SchemaAttributesDTO> attributes) {
        List<AttributeDefinition> attributeDefinitions = new ArrayList<>();
        for (SchemaAttributesDTO schemaAttribute : Util.safeIterable(attributes)) {
            AttributeDefinition attrDTO = new AttributeDefinition();
            attrDTO.setInternalName(schemaAttribute.getInternalName());
            attrDTO.setSource(schemaAttribute.getSource());
            attrDTO.setRemediationModificationType(schemaAttribute.getRemediationModifiableType());
            attrDTO.setEntitlement(schemaAttribute.isEntitlement());
            attrDTO.setSchemaObjectType(schemaAttribute.getSchemaObjectType());
            attrDTO.setManaged(schemaAttribute.isManaged());
            attrDTO.setGroup(schemaAttribute.isGroup());
            attrDTO.setMinable(schemaAttribute.isMiniable());
            attrDTO.setIndexed(schemaAttribute.isIndexed());
            attrDTO.setCorrelationKey(schemaAttribute.getCorrelationKey());
            attrDTO.setObjectMapping(schemaAttribute.getObjectMapping());
            attrDTO.setName(schemaAttribute.getName());
            attrDTO.setType(schemaAttribute.getType());
            attrDTO.setDefaultValue(schemaAttribute.getDefaultValue());
            attrDTO.setDescription(schemaAttribute.getDescription());
            attrDTO.setRequired(schemaAttribute.isRequired());
            attrDTO.setMulti(schemaAttribute.isMulti());
            attributeDefinitions.add(attrDTO);
        }
        return attributeDefinitions;
    }
}

package branobex.service;

import java.util.List;

import javax.faces.model.SelectItem;

/**
 * The schemas of an application with the choices the schema page offers (aggregation types, attribute types) and the schemas that may hold a group hierarchy or group members.
 */
public class ApplicationSchemaDTO {

    private String appName;

    private List<SchemaDTO> schemaDTOList;

    private List<SelectItem> aggregationTypes;

    private List<SelectItem> schemaAttributeTypes;

    private List<String> groupHierarchySchemaList;

    private List<String> groupMemberAttrSchemaList;

    public ApplicationSchemaDTO() {
    }


    public String getAppName() {
        return appName;
    }

    public ApplicationSchemaDTO setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public List<SchemaDTO> getSchemaDTOList() {
        return schemaDTOList;
    }

    public ApplicationSchemaDTO setSchemaDTOList(List<SchemaDTO> schemaDTOList) {
        this.schemaDTOList = schemaDTOList;
        return this;
    }

    public List<SelectItem> getAggregationTypes() {
        return aggregationTypes;
    }

    public ApplicationSchemaDTO setAggregationTypes(List<SelectItem> aggregationTypes) {
        this.aggregationTypes = aggregationTypes;
        return this;
    }

    public List<SelectItem> getSchemaAttributeTypes() {
        return schemaAttributeTypes;
    }

    public ApplicationSchemaDTO setSchemaAttributeTypes(List<SelectItem> schemaAttributeTypes) {
        this.schemaAttributeTypes = schemaAttributeTypes;
        return this;
    }

    public List<String> getGroupHierarchySchemaList() {
        return groupHierarchySchemaList;
    }

    public ApplicationSchemaDTO setGroupHierarchySchemaList(List<String> groupHierarchySchemaList) {
        this.groupHierarchySchemaList = groupHierarchySchemaList;
        return this;
    }

    public List<String> getGroupMemberAttrSchemaList() {
        return groupMemberAttrSchemaList;
    }

    public ApplicationSchemaDTO setGroupMemberAttrSchemaList(List<String> groupMemberAttrSchemaList) {
        this.groupMemberAttrSchemaList = groupMemberAttrSchemaList;
        return this;
    }
}

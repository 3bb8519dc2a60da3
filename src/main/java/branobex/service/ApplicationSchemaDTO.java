/*
 * Gathers one application's schemas together with the option lists, attribute-name lists and
 * capability switches the schema page needs, all as independent fields. Every setter stores its
 * argument as given and returns this, so a builder can fill the object in one chain. Unset lists
 * stay null and unset switches stay false. No method checks one field against another; for
 * example, groupSchemaEmpty is not computed from schemaDTOList, so whoever fills the object must
 * keep related values consistent. Getters return the stored lists themselves, so a page that edits
 * them edits this object.
 */
package branobex.service;

import java.util.List;

import javax.faces.model.SelectItem;

import branobex.web.ApplicationReconfigMapping;

/**
 * The schemas of an application with the choices the schema page offers (aggregation types, attribute types) and the schemas that may hold a group hierarchy or group members.
 */
public class ApplicationSchemaDTO {

    /**
     * A plain String that no method here checks against the schemas held.
     */
    private String appName;

    private List<SchemaDTO> schemaDTOList;

    /**
     * JSF SelectItem entries, each pairing a value with a label, offered as the aggregation
     * choices.
     */
    private List<SelectItem> aggregationTypes;

    /**
     * SelectItem choices for an attribute's type. They are kept apart from aggregationTypes, and
     * neither list is derived from the other.
     */
    private List<SelectItem> schemaAttributeTypes;

    /**
     * Held as Strings rather than SchemaDTO references, so these names do not change when
     * schemaDTOList is replaced.
     */
    private List<String> groupHierarchySchemaList;

    /**
     * Also plain Strings. Nothing here requires a name in this list to appear in
     * groupHierarchySchemaList, or the reverse.
     */
    private List<String> groupMemberAttrSchemaList;

    /**
     * SelectItem choices for a new application's group side. This list is not linked to
     * newAppGroupAttributes, so setting one leaves the other as it was.
     */
    private List<SelectItem> newApplicationGroupSelectList;

    /**
     * SelectItem choices for a new application's account side. It is independent of
     * newAppAccountAttributes in the same way.
     */
    private List<SelectItem> newApplicationAccountSelectList;

    /**
     * Defaults to false, so a model built without calling the setter allows no tier editing.
     */
    private boolean allowTiersEdit;

    /**
     * Defaults to false, like the other capability switches below. Each switch is set on its own
     * and none implies another.
     */
    private boolean supportsSchemaDiscovery;

    /**
     * Plain attribute names for the group side, unlike the SelectItem list above.
     */
    private List<String> newAppGroupAttributes;

    /**
     * Plain attribute names for the account side.
     */
    private List<String> newAppAccountAttributes;

    /**
     * False until set, so the no-aggregation option stays off by default.
     */
    private boolean supportsNoAggregation;

    /**
     * False until set.
     */
    private boolean supportsComposite;

    /**
     * False until set.
     */
    private boolean supportsPermissions;

    /**
     * ApplicationReconfigMapping entries, a type from the web package. The list is stored and
     * returned as the same reference.
     */
    private List<ApplicationReconfigMapping> appReconfigAttributeList;

    /**
     * Set explicitly by the builder. It is not computed from schemaDTOList, so the two can
     * disagree if only one of them is updated.
     */
    private boolean groupSchemaEmpty;

    /**
     * Independent of addMissingAttr. Nothing here stops both from being true at once.
     */
    private boolean keepExtraAttr;

    /**
     * False until set.
     */
    private boolean addMissingAttr;

    /**
     * Defaults to false, so a model whose builder never calls setHasRight reports false.
     */
    private boolean hasRight;

    /**
     * More SelectItem choices, held separately from the other option lists.
     */
    private List<SelectItem> remediationModificationTypes;

    /**
     * Leaves every list null and every switch false.
     */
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

    public List<SelectItem> getNewApplicationGroupSelectList() {
        return newApplicationGroupSelectList;
    }

    public ApplicationSchemaDTO setNewApplicationGroupSelectList(List<SelectItem> newApplicationGroupSelectList) {
        this.newApplicationGroupSelectList = newApplicationGroupSelectList;
        return this;
    }

    public List<SelectItem> getNewApplicationAccountSelectList() {
        return newApplicationAccountSelectList;
    }

    public ApplicationSchemaDTO setNewApplicationAccountSelectList(List<SelectItem> newApplicationAccountSelectList) {
        this.newApplicationAccountSelectList = newApplicationAccountSelectList;
        return this;
    }

    public boolean isAllowTiersEdit() {
        return allowTiersEdit;
    }

    public ApplicationSchemaDTO setAllowTiersEdit(boolean allowTiersEdit) {
        this.allowTiersEdit = allowTiersEdit;
        return this;
    }

    public boolean isSupportsSchemaDiscovery() {
        return supportsSchemaDiscovery;
    }

    public ApplicationSchemaDTO setSupportsSchemaDiscovery(boolean supportsSchemaDiscovery) {
        this.supportsSchemaDiscovery = supportsSchemaDiscovery;
        return this;
    }

    public List<String> getNewAppGroupAttributes() {
        return newAppGroupAttributes;
    }

    public ApplicationSchemaDTO setNewAppGroupAttributes(List<String> newAppGroupAttributes) {
        this.newAppGroupAttributes = newAppGroupAttributes;
        return this;
    }

    public List<String> getNewAppAccountAttributes() {
        return newAppAccountAttributes;
    }

    public ApplicationSchemaDTO setNewAppAccountAttributes(List<String> newAppAccountAttributes) {
        this.newAppAccountAttributes = newAppAccountAttributes;
        return this;
    }

    public boolean isSupportsNoAggregation() {
        return supportsNoAggregation;
    }

    public ApplicationSchemaDTO setSupportsNoAggregation(boolean supportsNoAggregation) {
        this.supportsNoAggregation = supportsNoAggregation;
        return this;
    }

    public boolean isSupportsComposite() {
        return supportsComposite;
    }

    public ApplicationSchemaDTO setSupportsComposite(boolean supportsComposite) {
        this.supportsComposite = supportsComposite;
        return this;
    }

    public boolean isSupportsPermissions() {
        return supportsPermissions;
    }

    public ApplicationSchemaDTO setSupportsPermissions(boolean supportsPermissions) {
        this.supportsPermissions = supportsPermissions;
        return this;
    }

    public List<ApplicationReconfigMapping> getAppReconfigAttributeList() {
        return appReconfigAttributeList;
    }

    public ApplicationSchemaDTO setAppReconfigAttributeList(List<ApplicationReconfigMapping> appReconfigAttributeList) {
        this.appReconfigAttributeList = appReconfigAttributeList;
        return this;
    }

    public boolean isGroupSchemaEmpty() {
        return groupSchemaEmpty;
    }

    public ApplicationSchemaDTO setGroupSchemaEmpty(boolean groupSchemaEmpty) {
        this.groupSchemaEmpty = groupSchemaEmpty;
        return this;
    }

    public boolean isKeepExtraAttr() {
        return keepExtraAttr;
    }

    public ApplicationSchemaDTO setKeepExtraAttr(boolean keepExtraAttr) {
        this.keepExtraAttr = keepExtraAttr;
        return this;
    }

    public boolean isAddMissingAttr() {
        return addMissingAttr;
    }

    public ApplicationSchemaDTO setAddMissingAttr(boolean addMissingAttr) {
        this.addMissingAttr = addMissingAttr;
        return this;
    }

    public boolean isHasRight() {
        return hasRight;
    }

    public ApplicationSchemaDTO setHasRight(boolean hasRight) {
        this.hasRight = hasRight;
        return this;
    }

    public List<SelectItem> getRemediationModificationTypes() {
        return remediationModificationTypes;
    }

    public ApplicationSchemaDTO setRemediationModificationTypes(List<SelectItem> remediationModificationTypes) {
        this.remediationModificationTypes = remediationModificationTypes;
        return this;
    }
}

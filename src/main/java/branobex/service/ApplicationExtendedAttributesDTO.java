/*
 * Carries four values together: object attribute responses, a string-keyed permissions map, an
 * untyped map of missing-attribute information and JSF select items, set through the full
 * constructor or through setters.
 */
package branobex.service;

import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import branobex.web.modeler.EditablePermissions;

public class ApplicationExtendedAttributesDTO {

    private List<ObjectAttributeResponseDTO> objectAttributeList;
    private Map<String, EditablePermissions> permissions;
    /**
     * Declared as a raw Map, so its keys and values go unchecked and readers must cast entries
     * themselves.
     */
    private Map missingAttributesInfo;
    /**
     * Entries are JSF SelectItem objects, the type JSF selection components take as options.
     */
    private List<SelectItem> availableRights;

    /**
     * Leaves all four fields null until the setters assign them.
     */
    public ApplicationExtendedAttributesDTO() {

    }

    /**
     * Stores each argument reference as given without copying, so later changes to the passed list
     * or maps show through the getters.
     */
    public ApplicationExtendedAttributesDTO(List<ObjectAttributeResponseDTO> objectAttributeList, Map<String, EditablePermissions> permissions, Map missingAttributesInfo, List<SelectItem> availableRights) {
        this.objectAttributeList = objectAttributeList;
        this.permissions = permissions;
        this.missingAttributesInfo = missingAttributesInfo;
        this.availableRights = availableRights;
    }

    public List<ObjectAttributeResponseDTO> getObjectAttributeList() {
        return objectAttributeList;
    }

    public void setObjectAttributeList(List<ObjectAttributeResponseDTO> objectAttributeList) {
        this.objectAttributeList = objectAttributeList;
    }

    public Map<String, EditablePermissions> getPermissions() {
        return permissions;
    }

    public void setPermissions(Map<String, EditablePermissions> permissions) {
        this.permissions = permissions;
    }

    public Map getMissingAttributesInfo() {
        return missingAttributesInfo;
    }

    public void setMissingAttributesInfo(Map missingAttributesInfo) {
        this.missingAttributesInfo = missingAttributesInfo;
    }

    public List<SelectItem> getAvailableRights() {
        return availableRights;
    }

    public void setAvailableRights(List<SelectItem> availableRights) {
        this.availableRights = availableRights;
    }
}

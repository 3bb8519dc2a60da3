/*
 * Holds the settings fields of an application type as one list, stored as passed without copying;
 * setFields returns the same object, so calls can be chained.
 */
package branobex.service.applicationdefinition;

import java.util.List;

/**
 * The settings fields of an application type.
 */
public class AppSettingsFieldListDTO {

    private List<AppSettingsFieldDTO> fields;

    /**
     * Leaves fields null until setFields is called, so callers of getFields must allow for null.
     */
    public AppSettingsFieldListDTO() {
    }

    public AppSettingsFieldListDTO(List<AppSettingsFieldDTO> fields) {
        this.fields = fields;
    }


    public List<AppSettingsFieldDTO> getFields() {
        return fields;
    }

    public AppSettingsFieldListDTO setFields(List<AppSettingsFieldDTO> fields) {
        this.fields = fields;
        return this;
    }
}

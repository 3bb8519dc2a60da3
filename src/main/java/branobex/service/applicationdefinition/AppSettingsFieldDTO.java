/*
 * Describes one settings field of an application type for the page that renders it. The
 * five-argument constructor sets every value at once, and the no-argument one leaves the strings
 * and default null and required false. The setters return this so fields can be set in a chain.
 */
package branobex.service.applicationdefinition;

/**
 * One settings field of an application type: its name, label, input type, whether it is required and its default value.
 */
public class AppSettingsFieldDTO {

    private String name;

    private String displayName;

    private String type;

    /**
     * A primitive boolean, so a field built with the no-argument constructor counts as not
     * required until setRequired(true) is called.
     */
    private boolean required;

    /**
     * Typed as Object, so a field may default to a string, number, boolean or other value, and it
     * stays null when none is given.
     */
    private Object defaultValue;

    public AppSettingsFieldDTO() {
    }

    public AppSettingsFieldDTO(String name, String displayName, String type, boolean required, Object defaultValue) {
        this.name = name;
        this.displayName = displayName;
        this.type = type;
        this.required = required;
        this.defaultValue = defaultValue;
    }


    public String getName() {
        return name;
    }

    public AppSettingsFieldDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AppSettingsFieldDTO setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getType() {
        return type;
    }

    public AppSettingsFieldDTO setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isRequired() {
        return required;
    }

    public AppSettingsFieldDTO setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public AppSettingsFieldDTO setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }
}

package branobex.web;

/**
 * How an attribute of an application schema maps to the schema of the application's new type
 * when the application is reconfigured: the old attribute, the new one (empty when the new
 * schema has none of that name) and the schema's object type.
 */
public class ApplicationReconfigMapping {

    private String oldApplicationAttribute;

    private String newApplicationAttribute;

    private String type;

    public String getOldApplicationAttribute() {
        return oldApplicationAttribute;
    }

    public void setOldApplicationAttribute(String oldApplicationAttribute) {
        this.oldApplicationAttribute = oldApplicationAttribute;
    }

    public String getNewApplicationAttribute() {
        return newApplicationAttribute;
    }

    public void setNewApplicationAttribute(String newApplicationAttribute) {
        this.newApplicationAttribute = newApplicationAttribute;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

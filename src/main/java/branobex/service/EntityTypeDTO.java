package branobex.service;

/**
 * One filter a caller posts for a list: the property, the operation and the value.
 */
public class EntityTypeDTO {

    private String property;

    private String operation;

    private String value;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

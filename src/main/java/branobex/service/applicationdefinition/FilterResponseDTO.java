/*
 * Carries one correlation filter as six string fields, each set through a setter that returns this
 * object so a filter can be built in one chained expression. No field is checked, and none is
 * derived from another.
 */
package branobex.service.applicationdefinition;


/**
 * One attribute-based correlation filter: the property, operation, match mode and value, and the label of the identity attribute.
 */
public class FilterResponseDTO {

    /**
     * Free text: no set of allowed operations or match modes is enforced here, so any string, null
     * included, is kept as given.
     */
    private String operation;

    private String property;

    private String value;

    private String matchMode;

    private String identityAttributeLabel;

    /**
     * Set and read independently of property, operation and value; nothing in this class builds it
     * from them.
     */
    private String expression;

    public String getOperation() {
        return operation;
    }

    public FilterResponseDTO setOperation(String operation) {
        this.operation = operation;
        return this;
    }

    public String getProperty() {
        return property;
    }

    public FilterResponseDTO setProperty(String property) {
        this.property = property;
        return this;
    }

    public String getValue() {
        return value;
    }

    public FilterResponseDTO setValue(String value) {
        this.value = value;
        return this;
    }

    public String getMatchMode() {
        return matchMode;
    }

    public FilterResponseDTO setMatchMode(String matchMode) {
        this.matchMode = matchMode;
        return this;
    }

    public String getIdentityAttributeLabel() {
        return identityAttributeLabel;
    }

    public FilterResponseDTO setIdentityAttributeLabel(String identityAttributeLabel) {
        this.identityAttributeLabel = identityAttributeLabel;
        return this;
    }

    public String getExpression() {
        return expression;
    }

    public FilterResponseDTO setExpression(String expression) {
        this.expression = expression;
        return this;
    }
}

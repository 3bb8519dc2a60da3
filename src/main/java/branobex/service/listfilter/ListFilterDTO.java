package branobex.service.listfilter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import branobex.tools.Message;

/**
 * A filter a list offers its callers: the property it filters, its label (localized), the kind
 * of value it takes, the operation it compares by, and attributes such as where its values are
 * suggested from.
 */
public class ListFilterDTO {

    /**
     * The kinds of value a filter takes.
     */
    public enum DataTypes {
        String, Column, Date, Identity, Object, AttributeValue, SourceApplication, SourceAttribute
    }

    private String property;

    private String label;

    private boolean multiValued;

    private DataTypes dataType;

    private ListFilterValue.Operation defaultOperation;

    private boolean standard;

    private Map<String, Object> attributes = new HashMap<>();

    public ListFilterDTO(String property, String label, boolean multiValued, DataTypes dataType, Locale locale,
                         ListFilterValue.Operation defaultOperation) {
        this.property = property;
        this.label = (label == null) ? null : new Message(label).getLocalizedMessage(locale, null);
        this.multiValued = multiValued;
        this.dataType = dataType;
        this.defaultOperation = defaultOperation;
    }

    public String getProperty() {
        return property;
    }

    public String getLabel() {
        return label;
    }

    public boolean isMultiValued() {
        return multiValued;
    }

    public DataTypes getDataType() {
        return dataType;
    }

    public ListFilterValue.Operation getDefaultOperation() {
        return defaultOperation;
    }

    public boolean isStandard() {
        return standard;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }
}

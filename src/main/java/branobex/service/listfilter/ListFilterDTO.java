package branobex.service.listfilter;

import java.util.HashMap;
import java.util.List;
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

    private List<SelectItem> allowedValues;

    private boolean standard;

    private Map<String, Object> attributes = new HashMap<>();

    /**
     * A value a filter allows: its label and the value.
     */
    public static class SelectItem {

        private final String label;

        private final Object value;

        public SelectItem(String label, Object value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * A filter compared by equality.
     */
    public ListFilterDTO(String property, String label, boolean multiValued, DataTypes dataType, Locale locale) {
        this(property, label, multiValued, dataType, locale, ListFilterValue.Operation.Equals);
    }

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

    public List<SelectItem> getAllowedValues() {
        return allowedValues;
    }

    public void setAllowedValues(List<SelectItem> allowedValues) {
        this.allowedValues = allowedValues;
    }

    /**
     * Values are suggested by the suggest context (e.g. "RoleOwner") at the suggest URL.
     */
    public void configureSuggest(String suggestContext, String suggestUrl) {
        setAttribute("suggestContext", suggestContext);
        setAttribute("suggestUrl", suggestUrl);
    }

    /**
     * Values are suggested from the objects of the class at the suggest URL.
     */
    public void configureObjectSuggest(String suggestClass, String suggestUrl) {
        setAttribute("suggestClass", suggestClass);
        setAttribute("suggestUrl", suggestUrl);
    }

    /**
     * Values are suggested from the values of a column of the objects of the class at the suggest
     * URL; for an access request (isLcm) with the quick link action and name and the identity
     * the request is for.
     */
    public void configureColumnSuggest(String suggestClass, String suggestColumn, boolean isLcm, String lcmAction,
                                       String quickLink, String targetIdentityId, String suggestUrl) {
        setAttribute("suggestClass", suggestClass);
        setAttribute("suggestColumn", suggestColumn);
        setAttribute("isLcm", isLcm);
        setAttribute("lcmAction", lcmAction);
        setAttribute("lcmQuickLink", quickLink);
        setAttribute("requesteeId", targetIdentityId);
        setAttribute("suggestUrl", suggestUrl);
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

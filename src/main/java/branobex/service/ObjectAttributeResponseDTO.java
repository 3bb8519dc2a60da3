/*
 * Holds one attribute response, built either through the four-argument constructor or through
 * setters that return this for chaining. Every field is stored as given, with no checks, and a
 * default-constructed instance has null references and lastExtendedAttribute false.
 */
package branobex.service;

import java.util.Map;

/**
 * An extended attribute of an application with its value, where its values are suggested from and whether it is the last of the extended attributes.
 */
public class ObjectAttributeResponseDTO {

    private ExtendedAttributeResponseDTO attributeDetails;

    /**
     * Typed as Object, so any kind of value may be stored, and readers must check or cast it
     * themselves.
     */
    private Object attributeValue;

    /**
     * String-to-string map kept by reference, so a caller that changes the map after setting it
     * changes what this object returns.
     */
    private Map<String, String> suggestData;

    /**
     * Defaults to false, so an attribute is marked as the last one only when a caller sets this.
     */
    private boolean lastExtendedAttribute;

    public ObjectAttributeResponseDTO() {
    }

    public ObjectAttributeResponseDTO(ExtendedAttributeResponseDTO attributeDetails, Object attributeValue, Map<String, String> suggestData, boolean lastExtendedAttribute) {
        this.attributeDetails = attributeDetails;
        this.attributeValue = attributeValue;
        this.suggestData = suggestData;
        this.lastExtendedAttribute = lastExtendedAttribute;
    }


    public ExtendedAttributeResponseDTO getAttributeDetails() {
        return attributeDetails;
    }

    public ObjectAttributeResponseDTO setAttributeDetails(ExtendedAttributeResponseDTO attributeDetails) {
        this.attributeDetails = attributeDetails;
        return this;
    }

    public Object getAttributeValue() {
        return attributeValue;
    }

    public ObjectAttributeResponseDTO setAttributeValue(Object attributeValue) {
        this.attributeValue = attributeValue;
        return this;
    }

    public Map<String, String> getSuggestData() {
        return suggestData;
    }

    public ObjectAttributeResponseDTO setSuggestData(Map<String, String> suggestData) {
        this.suggestData = suggestData;
        return this;
    }

    public boolean isLastExtendedAttribute() {
        return lastExtendedAttribute;
    }

    public ObjectAttributeResponseDTO setLastExtendedAttribute(boolean lastExtendedAttribute) {
        this.lastExtendedAttribute = lastExtendedAttribute;
        return this;
    }
}

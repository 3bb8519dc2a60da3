/*
 * Holds one role-to-entitlement row as plain text fields (ids, application status, type,
 * attribute, value, display value) plus a hash in two forms. Each is exposed as a getter marked
 * for XML and a setter that stores the value unchecked.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A row relating a role to an entitlement it grants, kept up to date from
 * change events.
 */
@XMLClass
public class BundleProfileRelation extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _appStatus;
    String _displayValue;
    String _bundleId;
    String _applicationId;
    String _type;
    String _attribute;
    String _value;
    /**
     * The hash is kept both as a String and as a boxed Integer; nothing here derives one from the
     * other, so each must be set on its own.
     */
    String _hash;
    Integer _hashCode;

    public BundleProfileRelation() {
    }

    @XMLProperty
    public String getAppStatus() {
        return _appStatus;
    }

    public void setAppStatus(String appStatus) {
        _appStatus = appStatus;
    }

    @XMLProperty
    public String getDisplayValue() {
        return _displayValue;
    }

    public void setDisplayValue(String displayValue) {
        _displayValue = displayValue;
    }

    @XMLProperty
    public String getBundleId() {
        return _bundleId;
    }

    public void setBundleId(String bundleId) {
        _bundleId = bundleId;
    }

    @XMLProperty
    public String getApplicationId() {
        return _applicationId;
    }

    public void setApplicationId(String applicationId) {
        _applicationId = applicationId;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    @XMLProperty
    public String getAttribute() {
        return _attribute;
    }

    public void setAttribute(String attribute) {
        _attribute = attribute;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }

    @XMLProperty
    public String getHash() {
        return _hash;
    }

    public void setHash(String hash) {
        _hash = hash;
    }

    /**
     * This is only a bean property with a similar name and does not override Object.hashCode(). It
     * returns null when unset, so unboxing it to int would throw.
     */
    @XMLProperty
    public Integer getHashCode() {
        return _hashCode;
    }

    public void setHashCode(Integer hashCode) {
        _hashCode = hashCode;
    }
}

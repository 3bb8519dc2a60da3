/*
 * Holds user interface settings in a map of attributes plus two lists of identity attribute names,
 * all stored on one object found by the name in OBJ_NAME. getUIConfig reads that object from the
 * current context. getObject and put read and write single map entries, and typed accessors such
 * as getPolicyViolationTableColumns cast an entry to the expected type. The map is created on the
 * first put.
 */
package branobex.object;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * Settings of the user interface (grid columns, attribute lists, allowed
 * values), held in the one UIConfig object named "UIConfig".
 */
public class UIConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Attributes<String, Object> _attributes;
    List<String> _identitySearchAttributesList;

    public UIConfig() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getIdentitySearchAttributesList() {
        return _identitySearchAttributesList;
    }

    public void setIdentitySearchAttributesList(List<String> identitySearchAttributesList) {
        _identitySearchAttributesList = identitySearchAttributesList;
    }

    List<String> _identityViewAttributesList;

    @XMLProperty
    public List<String> getIdentityViewAttributesList() {
        return _identityViewAttributesList;
    }

    public void setIdentityViewAttributesList(List<String> identityViewAttributesList) {
        _identityViewAttributesList = identityViewAttributesList;
    }

    /** Name of the one UIConfig object. */
    public static final String OBJ_NAME = "UIConfig";

    private static final Log log = LogFactory.getLog(UIConfig.class);

    /** The UIConfig from the current context; null when it cannot be read. */
    public static UIConfig getUIConfig() {
        try {
            return BranoBexFactory.getCurrentContext().getObjectByName(UIConfig.class, OBJ_NAME);
        } catch (GeneralException e) {
            log.error("Unable to read UIConfig", e);
            return null;
        }
    }

    public Object getObject(String name) {
        // Null both when no map exists and when the name has no entry.
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public void put(String name, Object value) {
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }

    /** The columns of the policy violation list page (attribute policyViolationTableColumns). */
    @SuppressWarnings("unchecked")
    public List<ColumnConfig> getPolicyViolationTableColumns() {
        // The cast is unchecked: a stored value that is not a List fails here with
        // ClassCastException, and wrong element types fail only where the elements are used. A
        // missing entry gives null.
        return (List<ColumnConfig>) getObject("policyViolationTableColumns");
    }
}

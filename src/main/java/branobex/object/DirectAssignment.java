/*
 * Pairs one identity with the list of filters its accounts are matched by, both stored as given
 * for the XML layer.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A correlation rule of an application: accounts matching all the filters
 * belong to the identity.
 */
@XMLClass
public class DirectAssignment extends AbstractXmlObject {

    List<Filter> _filters;
    Identity _identity;

    public DirectAssignment() {
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list also change
     * this assignment.
     */
    public DirectAssignment(Identity identity, List<Filter> filters) {
        _identity = identity;
        _filters = filters;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getFilters() {
        return _filters;
    }

    public void setFilters(List<Filter> filters) {
        _filters = filters;
    }

    @XMLProperty
    public Identity getIdentity() {
        return _identity;
    }

    public void setIdentity(Identity identity) {
        _identity = identity;
    }
}

/*
 * Holds the two ways an application's accounts are tied to identities, as lists for the XML layer:
 * attribute assignments as Filter objects, and direct assignments that each pair an identity with
 * its own filters.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * How accounts of an application are correlated to identities: attribute
 * matches and direct assignments.
 */
@XMLClass
public class CorrelationConfig extends BranoBexObject {

    /**
     * Both lists are stored as the setters receive them and stay null until set.
     */
    List<Filter> _attributeAssignments;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getAttributeAssignments() {
        return _attributeAssignments;
    }

    public void setAttributeAssignments(List<Filter> attributeAssignments) {
        _attributeAssignments = attributeAssignments;
    }

    List<DirectAssignment> _directAssignments;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<DirectAssignment> getDirectAssignments() {
        return _directAssignments;
    }

    public void setDirectAssignments(List<DirectAssignment> directAssignments) {
        _directAssignments = directAssignments;
    }
}

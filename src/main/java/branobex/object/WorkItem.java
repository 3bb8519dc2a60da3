/*
 * Represents a piece of work waiting on a person, with its type, a description and a map of data
 * entries. The nested enums name the kinds of work, the priority levels and the end states, and
 * Level builds the message key of its label. get and put give access to single entries of the map,
 * and put creates the map on the first write.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * A task waiting on a person: its kind, priority and state.
 */
public class WorkItem extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** The kind of work. */
    public enum Type {
        ViolationReview,
        Approval
    }

    /** Priority. */
    public enum Level {
        Low,
        Normal,
        High;

        public String getMessageKey() {
            // Appends the constant name in lower case, so High gives "work_item_level_high".
            return "work_item_level_" + name().toLowerCase();
        }
    }

    /** How the work ended. */
    public enum State {
        Finished,
        Expired,
        Returned
    }

    Type _type;
    String _description;
    Attributes<String, Object> _attributes;

    public WorkItem() {
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    /** The work's data: for a violation review, its "violations". */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    public Object get(String name) {
        // Null both when no map exists and when the name has no entry.
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public void put(String name, Object value) {
        if (_attributes == null) {
            // Created lazily, so an item loaded without data still accepts new entries.
            _attributes = new Attributes<>();
        }
        _attributes.put(name, value);
    }
}

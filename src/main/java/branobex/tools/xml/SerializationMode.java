package branobex.tools.xml;

/**
 * How {@link XMLObjectFactory} writes a property's value inside its owner's element.
 */
public enum SerializationMode {

    /**
     * A simple value (text, number, boolean, enum, date) is an attribute of the owner; any
     * other value is a child element named after the property, holding the value's element.
     */
    UNSPECIFIED,

    /**
     * A simple value is the text of a child element named after the property.
     */
    ELEMENT,

    /**
     * The value's own element is a direct child of the owner, with no element for the
     * property around it; it is recognised on reading by its element name.
     */
    UNQUALIFIED,

    /**
     * A list: a child element named after the property holds one element per item.
     */
    LIST,

    /**
     * A list whose items' elements are direct children of the owner; they are recognised on
     * reading by the element name of the list's item type.
     */
    INLINE_LIST_UNQUALIFIED,

    /**
     * A persisted object: a child element named after the property holds a Reference
     * element (class, id, name); on reading the object is looked up through the
     * {@link XMLReferenceResolver}.
     */
    REFERENCE,

    /**
     * A list of persisted objects: a child element named after the property holds one
     * Reference element (class, id, name) per object; on reading the objects are looked up
     * through the {@link XMLReferenceResolver}.
     */
    REFERENCE_LIST
}

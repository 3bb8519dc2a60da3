/*
 * Converts an EntryArray to and from XML in the vdx service namespace, handling its entries as one
 * element named entry of type Entry. Serializing writes nothing when the array is null.
 * Deserializing creates the target class by reflection, hands it to the input stream through
 * setObject, and then reads the entries only if the next element is entry.
 */
package branobex.connector.nidm.vdx;

public class EntryArrayMarshaler implements com.novell.soa.ws.binding.Marshaler {

    /**
     * Qualified name of the entry element, used in both directions so the written and expected
     * element names match.
     */
    private static final javax.xml.namespace.QName _ENTRY;
    static {
	try {
	    _ENTRY = new javax.xml.namespace.QName("http://www.novell.com/vdx/service", "entry");
	} catch (java.lang.Throwable t) {
	    throw new java.lang.ExceptionInInitializerError(t);
	}
    }

    public EntryArrayMarshaler() {
    }

    public void serialize(com.novell.soa.ws.binding.OutputStream os, Object object) throws java.io.IOException {
	EntryArray obj = (EntryArray)object;

	if (obj.getEntry() != null)
	    os.writeObject(obj.getEntry(), _ENTRY.getNamespaceURI(), _ENTRY.getLocalPart(), "http://www.novell.com/vdx/service", "Entry");
    }

    public Object deserialize(com.novell.soa.ws.binding.InputStream is, Class javaType) throws java.io.IOException {
	if (!EntryArray.class.isAssignableFrom(javaType))
	    throw new java.lang.RuntimeException("can not deserialize " + javaType.getName());

	EntryArray obj = null;
	try {
	    // newInstance needs a public no-argument constructor, and any failure is rethrown as a
	    // RuntimeException that keeps only the class name.
	    obj = (EntryArray)javaType.newInstance();
	} catch (Throwable th) {
	    throw new java.lang.RuntimeException("error instantiating "  + javaType.getName());
	}

	is.setObject(null, obj);
	javax.xml.namespace.QName peek = null;
	String fName = null;
peek = is.peek();
peek = is.peek();
if (peek != null && peek.equals(_ENTRY)) {
    Entry[] entries = null;
    entries = (Entry[])is.readObject(Entry[].class, _ENTRY.getNamespaceURI(), _ENTRY.getLocalPart(), "http://www.novell.com/vdx/service", "Entry");
    obj.setEntry(entries);
}

	return obj;
    }

    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object) {
	return null;
    }

    private void deserializeAttributes(EntryArray obj, java.util.Map attributes, com.novell.soa.ws.binding.InputStream is) throws java.io.IOException {
	String tmp = null;
    }

    private java.util.Map readAttributes(org.xml.sax.Attributes attributes) {
	java.util.Map attrs = new java.util.HashMap();
	return attrs;
    }

    public java.lang.String getMechanismType() {
	return null;
    }
}

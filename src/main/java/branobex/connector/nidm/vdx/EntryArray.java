/*
 * Holds one array of Entry values as a serializable bean, so it can pass through the marshaler and
 * be compared by content.
 */
package branobex.connector.nidm.vdx;

public class EntryArray implements java.io.Serializable {

    public EntryArray() {
    }

    public EntryArray(Entry[] EntryVal) {
	setEntry(EntryVal);
    }

    private Entry[] _Entry;

    public Entry[] getEntry() {
	return _Entry;
    }

    public void setEntry(Entry[] EntryVal) {
	_Entry = EntryVal;
    }

    public String toString() {
	StringBuffer buf = new StringBuffer();
	buf.append("branobex.connector.nidm.vdx.EntryArray={");
	buf.append("_Entry=").append(_Entry);
	buf.append("}");
	return buf.toString();
    }

    public boolean equals(Object object) {
	if (object == null)
	    return false;
	if (!EntryArray.class.isAssignableFrom(object.getClass()))
	    return false;
	EntryArray obj = (EntryArray)object;

	// Two instances whose arrays are both null are equal; otherwise Arrays.equals compares
	// elements pairwise, so the lengths must match and the entries must be equal in the same
	// order.
	if (_Entry == null) {
	    if (obj._Entry != null) {
		return false;
	    }
	} else if (!java.util.Arrays.equals(_Entry, obj._Entry)) {
	    return false;
	}
	return true;
    }

    public int hashCode() {
	return java.util.Arrays.hashCode(_Entry);
    }
}

/*
 * Holds one key string and one value string as a serializable pair with bean-style accessors.
 * equals compares both fields with null-safe checks, and hashCode reuses the toString text, so the
 * two stay consistent.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

public class StringEntry implements Serializable {

    public StringEntry() {
    }

    /**
     * Assigns through the setters, and either argument may be null.
     */
    public StringEntry(String KeyVal, String ValuesVal) {
        setKey(KeyVal);
        setValues(ValuesVal);
    }
    private String _Key;

    public String getKey() {
        return _Key;
    }

    public void setKey(String KeyVal) {
        this._Key = KeyVal;
    }
    private String _Values;

    public String getValues() {
        return _Values;
    }

    public void setValues(String ValuesVal) {
        this._Values = ValuesVal;
    }

   /**
    * With only the key "a" set, this produces
    * branobex.connector.nidm.vdx.StringEntry={_Key=a,_Values=null}, and hashCode depends on this
    * exact text.
    */
   public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("branobex.connector.nidm.vdx.StringEntry={");
        sb.append("_Key=" + _Key);
        sb.append(",");
        sb.append("_Values=" + _Values);
        sb.append("}");

        return sb.toString();
    }

    public boolean equals(Object obj) {
        // Subclass instances pass this check, because isAssignableFrom accepts any StringEntry
        // subtype.
        if (obj == null || !StringEntry.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        StringEntry testingObj = (StringEntry) obj;

        // A null field matches only a null field on the other object, and otherwise String.equals
        // decides.
        if (this._Key == null) {
            if (testingObj._Key != null) {
                return false;
            }
        } else {
            if (!this._Key.equals(testingObj._Key)) {
                return false;
            }
        }
        if (this._Values == null) {
            if (testingObj._Values != null) {
                return false;
            }
        } else {
            if (!this._Values.equals(testingObj._Values)) {
                return false;
            }
        }

        return true;

    }

    public int hashCode() {
        // Hashes the toString text, which holds both fields. For example, ("a", "b") hashes
        // "branobex.connector.nidm.vdx.StringEntry={_Key=a,_Values=b}", so equal entries get
        // equal hashes.
        int hashCode = toString().hashCode();

        return hashCode;
    }
}

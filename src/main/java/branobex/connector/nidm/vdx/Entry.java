/*
 * Holds a serializable pair of a String key and an AttributeArray of values. Both constructors set
 * the fields through the setters. toString gives a debug form, and equality compares the two
 * fields one by one. The hash code is built from the same two fields, so equal entries hash alike.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

/**
 * class Entry
 * 
 */
public class Entry 
        implements Serializable
{

    private String _Key;
    private AttributeArray _Values;

    public Entry()
    {

    }

    /**
     * Both arguments may be null, and the array reference is stored as given.
     */
    public Entry(String KeyVal, 
                 AttributeArray ValuesVal)
    {
        this.setKey(KeyVal);
        this.setValues(ValuesVal);
    }

    public String getKey() 
    {
        return _Key;
    }

    public void setKey(String KeyVal)
    {
        _Key = KeyVal;
    }

    public AttributeArray getValues() 
    {
        return _Values;
    }

    public void setValues(AttributeArray ValuesVal)
    {
        _Values = ValuesVal;
    }

    public String toString() 
    {
        // Null fields print as null; the values part depends on AttributeArray's toString.
        StringBuffer buffer = new StringBuffer();
        buffer.append("branobex.connector.nidm.vdx.Entry="+ "{");
        buffer.append("_Key="+ _Key);
        buffer.append(",");
        buffer.append("_Values="+ _Values);
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Two entries are equal when their keys are both null or equal and their values are both null
     * or equal; AttributeArray's own equals decides the values.
     */
    public boolean equals(Object object) 
    {
        if (object == null)
        {
            return false;
        }

        // Subclasses of Entry pass this check, so a plain Entry can equal a subclass instance with
        // the same fields.
        if (!Entry.class.isAssignableFrom(object.getClass())) 
        {
            return false;
        }

        Entry obj = (Entry)object;
        if (_Key == null)
        {
            if (obj._Key != null) { return false; }
        }
        else
        {
            if (!_Key.equals(obj._Key)) { return false; }
        }
        if (_Values == null)
        {
            if (obj._Values != null) { return false; }
        }
        else
        {
            if (!_Values.equals(obj._Values)) { return false; }
        }
        return true;
    }
    public int hashCode() 
    {
        // Derived from both fields, so it agrees with equals.
        return java.util.Objects.hash(_Key, _Values);
    }


}

/*
 * A serializable bean for one request that carries a string and a StringMap. Equality compares
 * both fields by value, and the hash is taken from the string form.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

public class GlobalQueryRequest implements Serializable
{

    private String _Arg0;

    private StringMap _Arg1;

    public GlobalQueryRequest()
    {
    }

    /**
     * Both fields go through their setters, so the fields get exactly the values that the setters
     * would store.
     */
    public GlobalQueryRequest(String Arg0Val, StringMap Arg1Val)
    {
        setArg0(Arg0Val);
        setArg1(Arg1Val);
    }

    public String getArg0()
    {
        return _Arg0;
    }

    public void setArg0(String Arg0Val)
    {
        _Arg0 = Arg0Val;
    }

    public StringMap getArg1()
    {
        return _Arg1;
    }

    public void setArg1(StringMap Arg1Val)
    {
        _Arg1 = Arg1Val;
    }

    @Override
    public java.lang.String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("branobex.connector.nidm.vdx.GlobalQueryRequest={");
        sb.append("_Arg0=" + _Arg0);
        sb.append(",");
        sb.append("_Arg1=" + _Arg1);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(java.lang.Object object)
    {
        if (object == null) {
            return false;
        } else if (!GlobalQueryRequest.class.isAssignableFrom(object.getClass())) {
            return false;
        } else {
            GlobalQueryRequest obj = (GlobalQueryRequest) object;
            // Comparison is null-safe: two nulls count as equal, while a null on only one side
            // makes the objects unequal.
            if (_Arg0 == null) {
                if (obj._Arg0 != null) {
                    return false;
                }
            } else if (!_Arg0.equals(obj._Arg0)) {
                return false;
            }
            if (_Arg1 == null) {
                if (obj._Arg1 != null) {
                    return false;
                }
            } else if (!_Arg1.equals(obj._Arg1)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode()
    {
        // The hash comes from the toString text, which embeds both fields, so it changes whenever
        // either field changes.
        return toString().hashCode();
    }
}

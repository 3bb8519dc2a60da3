// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Count_type1 {
    private java.math.BigDecimal localCount_type0;

    public java.math.BigDecimal getCount_type0() {
        return localCount_type0;
    }

    public void setCount_type0(java.math.BigDecimal value) {
        localCount_type0 = value;
    }
}

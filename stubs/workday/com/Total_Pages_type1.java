// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Total_Pages_type1 {
    private java.math.BigDecimal localTotal_Pages_type0;

    public java.math.BigDecimal getTotal_Pages_type0() {
        return localTotal_Pages_type0;
    }

    public void setTotal_Pages_type0(java.math.BigDecimal value) {
        localTotal_Pages_type0 = value;
    }
}

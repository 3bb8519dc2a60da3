// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Page_type1 {
    private java.math.BigDecimal localPage_type0;

    public java.math.BigDecimal getPage_type0() {
        return localPage_type0;
    }

    public void setPage_type0(java.math.BigDecimal value) {
        localPage_type0 = value;
    }
}

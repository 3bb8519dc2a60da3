// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The report types wanted.
package mc_style.functions.soap.sap.document.sap_com;

public class GracTWsReportType extends AdbBean {
    private GracSWsReportType[] item;

    public GracSWsReportType[] getItem() {
        return item;
    }

    public void setItem(GracSWsReportType[] item) {
        this.item = item;
    }

    public void addItem(GracSWsReportType one) {
        GracSWsReportType[] grown = java.util.Arrays.copyOf(item == null ? new GracSWsReportType[0] : item, item == null ? 1 : item.length + 1);
        grown[grown.length - 1] = one;
        item = grown;
    }
}

// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// One report type wanted.
package mc_style.functions.soap.sap.document.sap_com;

public class GracSWsReportType extends AdbBean {
    private functions.rfc.sap.document.sap_com.String reportType;

    public functions.rfc.sap.document.sap_com.String getReportType() {
        return reportType;
    }

    public void setReportType(functions.rfc.sap.document.sap_com.String reportType) {
        this.reportType = reportType;
    }
}

// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// One connector (target system) of a risk analysis request.
package mc_style.functions.soap.sap.document.sap_com;

public class GracSWsApiConnectorLst extends AdbBean {
    private functions.rfc.sap.document.sap_com.String connector;

    public functions.rfc.sap.document.sap_com.String getConnector() {
        return connector;
    }

    public void setConnector(functions.rfc.sap.document.sap_com.String connector) {
        this.connector = connector;
    }
}

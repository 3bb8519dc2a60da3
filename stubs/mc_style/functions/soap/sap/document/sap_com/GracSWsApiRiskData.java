// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// One risk found: the risk and the role that brings it.
package mc_style.functions.soap.sap.document.sap_com;

public class GracSWsApiRiskData extends AdbBean {
    private functions.rfc.sap.document.sap_com.String riskid;
    private functions.rfc.sap.document.sap_com.String riskDesc;
    private functions.rfc.sap.document.sap_com.String roleId;
    private functions.rfc.sap.document.sap_com.String connector;

    public functions.rfc.sap.document.sap_com.String getRiskid() {
        return riskid;
    }

    public void setRiskid(functions.rfc.sap.document.sap_com.String riskid) {
        this.riskid = riskid;
    }

    public functions.rfc.sap.document.sap_com.String getRiskDesc() {
        return riskDesc;
    }

    public void setRiskDesc(functions.rfc.sap.document.sap_com.String riskDesc) {
        this.riskDesc = riskDesc;
    }

    public functions.rfc.sap.document.sap_com.String getRoleId() {
        return roleId;
    }

    public void setRoleId(functions.rfc.sap.document.sap_com.String roleId) {
        this.roleId = roleId;
    }

    public functions.rfc.sap.document.sap_com.String getConnector() {
        return connector;
    }

    public void setConnector(functions.rfc.sap.document.sap_com.String connector) {
        this.connector = connector;
    }
}

// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// Response of the risk analysis operation.
package mc_style.functions.soap.sap.document.sap_com;

public class GracIdmRiskWoutNoServicesResponse extends AdbBean {
    private GracSWsApiMessage msgReturn;
    private GracTWsApiRiskData riskAnalysisWithoutNoData;

    public GracSWsApiMessage getMsgReturn() {
        return msgReturn;
    }

    public void setMsgReturn(GracSWsApiMessage msgReturn) {
        this.msgReturn = msgReturn;
    }

    public GracTWsApiRiskData getRiskAnalysisWithoutNoData() {
        return riskAnalysisWithoutNoData;
    }

    public void setRiskAnalysisWithoutNoData(GracTWsApiRiskData riskAnalysisWithoutNoData) {
        this.riskAnalysisWithoutNoData = riskAnalysisWithoutNoData;
    }
}

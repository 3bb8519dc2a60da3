// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// Request of the risk analysis (without "no data" rows) operation.
package mc_style.functions.soap.sap.document.sap_com;

/**
 * This bean carries only fields and accessors, and AdbBean writes it to XML by reflection. A bean
 * generated by Axis2 ADB would also have its own serialize method and a Factory.parse for reading
 * it back.
 */
public class GracIdmRiskWoutNoServices extends AdbBean {
    private GracTWsApiObjidLst objectId;
    private functions.rfc.sap.document.sap_com.String objectType;
    private functions.rfc.sap.document.sap_com.String reportFormat;
    private GracTWsApiConnectorLst connectorId;
    private GracTWsReportType reportType;
    private functions.rfc.sap.document.sap_com.String ruleSetId;
    private functions.rfc.sap.document.sap_com.Char1 simulationRiskOnly;
    private GracTWsSimulation simulation;

    public GracTWsApiObjidLst getObjectId() {
        return objectId;
    }

    public void setObjectId(GracTWsApiObjidLst objectId) {
        this.objectId = objectId;
    }

    public functions.rfc.sap.document.sap_com.String getObjectType() {
        return objectType;
    }

    public void setObjectType(functions.rfc.sap.document.sap_com.String objectType) {
        this.objectType = objectType;
    }

    public functions.rfc.sap.document.sap_com.String getReportFormat() {
        return reportFormat;
    }

    public void setReportFormat(functions.rfc.sap.document.sap_com.String reportFormat) {
        this.reportFormat = reportFormat;
    }

    public GracTWsApiConnectorLst getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(GracTWsApiConnectorLst connectorId) {
        this.connectorId = connectorId;
    }

    public GracTWsReportType getReportType() {
        return reportType;
    }

    public void setReportType(GracTWsReportType reportType) {
        this.reportType = reportType;
    }

    public functions.rfc.sap.document.sap_com.String getRuleSetId() {
        return ruleSetId;
    }

    public void setRuleSetId(functions.rfc.sap.document.sap_com.String ruleSetId) {
        this.ruleSetId = ruleSetId;
    }

    public functions.rfc.sap.document.sap_com.Char1 getSimulationRiskOnly() {
        return simulationRiskOnly;
    }

    public void setSimulationRiskOnly(functions.rfc.sap.document.sap_com.Char1 simulationRiskOnly) {
        this.simulationRiskOnly = simulationRiskOnly;
    }

    public GracTWsSimulation getSimulation() {
        return simulation;
    }

    public void setSimulation(GracTWsSimulation simulation) {
        this.simulation = simulation;
    }
}

// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// One simulation: objects of a type on a connector to add (or, with Excludesimu X, to leave out).
package mc_style.functions.soap.sap.document.sap_com;

public class GracSWsSimulation extends AdbBean {
    private functions.rfc.sap.document.sap_com.String connector;
    private functions.rfc.sap.document.sap_com.String simuobtype;
    private functions.rfc.sap.document.sap_com.Char1 excludesimu;
    private GracTSimobjLst simuobjidLst;

    public functions.rfc.sap.document.sap_com.String getConnector() {
        return connector;
    }

    public void setConnector(functions.rfc.sap.document.sap_com.String connector) {
        this.connector = connector;
    }

    public functions.rfc.sap.document.sap_com.String getSimuobtype() {
        return simuobtype;
    }

    public void setSimuobtype(functions.rfc.sap.document.sap_com.String simuobtype) {
        this.simuobtype = simuobtype;
    }

    public functions.rfc.sap.document.sap_com.Char1 getExcludesimu() {
        return excludesimu;
    }

    public void setExcludesimu(functions.rfc.sap.document.sap_com.Char1 excludesimu) {
        this.excludesimu = excludesimu;
    }

    public GracTSimobjLst getSimuobjidLst() {
        return simuobjidLst;
    }

    public void setSimuobjidLst(GracTSimobjLst simuobjidLst) {
        this.simuobjidLst = simuobjidLst;
    }
}

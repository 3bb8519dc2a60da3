// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// One simulated object (role or profile) id.
package mc_style.functions.soap.sap.document.sap_com;

public class GracSSimobjLst extends AdbBean {
    private functions.rfc.sap.document.sap_com.String simuobjid;

    public functions.rfc.sap.document.sap_com.String getSimuobjid() {
        return simuobjid;
    }

    public void setSimuobjid(functions.rfc.sap.document.sap_com.String simuobjid) {
        this.simuobjid = simuobjid;
    }
}

// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// One object (user) id of a risk analysis request.
package mc_style.functions.soap.sap.document.sap_com;

public class GracSWsApiObjidLst extends AdbBean {
    private functions.rfc.sap.document.sap_com.String objid;

    public functions.rfc.sap.document.sap_com.String getObjid() {
        return objid;
    }

    public void setObjid(functions.rfc.sap.document.sap_com.String objid) {
        this.objid = objid;
    }
}

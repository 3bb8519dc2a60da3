// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The outcome message of a call: type (Success, Error) and text.
package mc_style.functions.soap.sap.document.sap_com;

public class GracSWsApiMessage extends AdbBean {
    private functions.rfc.sap.document.sap_com.Char7 msgType;
    private functions.rfc.sap.document.sap_com.String msgStatement;

    public functions.rfc.sap.document.sap_com.Char7 getMsgType() {
        return msgType;
    }

    public void setMsgType(functions.rfc.sap.document.sap_com.Char7 msgType) {
        this.msgType = msgType;
    }

    public functions.rfc.sap.document.sap_com.String getMsgStatement() {
        return msgStatement;
    }

    public void setMsgStatement(functions.rfc.sap.document.sap_com.String msgStatement) {
        this.msgStatement = msgStatement;
    }
}

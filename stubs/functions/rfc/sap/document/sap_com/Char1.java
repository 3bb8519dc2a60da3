// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// The SAP one-character type.
package functions.rfc.sap.document.sap_com;

public class Char1 implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String value;

    public java.lang.String getChar1() {
        return value;
    }

    public void setChar1(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String toString() {
        return value;
    }
}

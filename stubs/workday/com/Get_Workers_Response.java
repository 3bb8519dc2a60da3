// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Get_Workers_Response {
    private Get_Workers_ResponseType localGet_Workers_Response;

    public Get_Workers_ResponseType getGet_Workers_Response() {
        return localGet_Workers_Response;
    }

    public void setGet_Workers_Response(Get_Workers_ResponseType value) {
        localGet_Workers_Response = value;
    }

    public static final javax.xml.namespace.QName MY_QNAME = new javax.xml.namespace.QName("urn:com.workday/bsvc", "Get_Workers_Response", "wd");

    /** The element as the service sends it; the workers of the page inside Response_Data. */
    public org.apache.axiom.om.OMElement getOMElement(javax.xml.namespace.QName name, org.apache.axiom.om.OMFactory factory) {
        return WorkdayServer.responseElement(name, factory, localGet_Workers_Response);
    }
}

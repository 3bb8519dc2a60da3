// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Get_Workers_Request {
    private Get_Workers_RequestType localGet_Workers_Request;

    public Get_Workers_RequestType getGet_Workers_Request() {
        return localGet_Workers_Request;
    }

    public void setGet_Workers_Request(Get_Workers_RequestType value) {
        localGet_Workers_Request = value;
    }

    public static final javax.xml.namespace.QName MY_QNAME = new javax.xml.namespace.QName("urn:com.workday/bsvc", "Get_Workers_Request", "wd");

    /** The element as the service sends it; the request itself is not sent anywhere, so only its name. */
    public org.apache.axiom.om.OMElement getOMElement(javax.xml.namespace.QName name, org.apache.axiom.om.OMFactory factory) {
        return factory.createOMElement(name);
    }
}

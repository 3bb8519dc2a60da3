// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Get_Organizations_Request {
    private Get_Organizations_RequestType localGet_Organizations_Request;

    public Get_Organizations_RequestType getGet_Organizations_Request() {
        return localGet_Organizations_Request;
    }

    public void setGet_Organizations_Request(Get_Organizations_RequestType value) {
        localGet_Organizations_Request = value;
    }
}

// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Get_Organizations_Response {
    private Get_Organizations_ResponseType localGet_Organizations_Response;

    public Get_Organizations_ResponseType getGet_Organizations_Response() {
        return localGet_Organizations_Response;
    }

    public void setGet_Organizations_Response(Get_Organizations_ResponseType value) {
        localGet_Organizations_Response = value;
    }
}

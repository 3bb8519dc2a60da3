// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Validation_ErrorType {
    private String localMessage;

    public String getMessage() {
        return localMessage;
    }

    public void setMessage(String value) {
        localMessage = value;
    }
}

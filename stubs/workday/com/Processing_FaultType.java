// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Processing_FaultType {
    private String localDetail_Message;

    public String getDetail_Message() {
        return localDetail_Message;
    }

    public void setDetail_Message(String value) {
        localDetail_Message = value;
    }
}

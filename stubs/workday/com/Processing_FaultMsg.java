// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Processing_FaultMsg extends Exception {
    private Processing_Fault localFaultMessage;

    public Processing_Fault getFaultMessage() {
        return localFaultMessage;
    }

    public void setFaultMessage(Processing_Fault value) {
        localFaultMessage = value;
    }

    public Processing_FaultMsg(String message) {
        super(message);
    }
}

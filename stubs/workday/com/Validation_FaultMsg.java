// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Validation_FaultMsg extends Exception {
    private Validation_Fault localFaultMessage;

    public Validation_Fault getFaultMessage() {
        return localFaultMessage;
    }

    public void setFaultMessage(Validation_Fault value) {
        localFaultMessage = value;
    }

    public Validation_FaultMsg(String message) {
        super(message);
    }
}

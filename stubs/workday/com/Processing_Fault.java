// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Processing_Fault {
    private Processing_FaultType localProcessing_Fault;

    public Processing_FaultType getProcessing_Fault() {
        return localProcessing_Fault;
    }

    public void setProcessing_Fault(Processing_FaultType value) {
        localProcessing_Fault = value;
    }
}

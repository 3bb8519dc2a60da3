// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Validation_Fault {
    private Validation_FaultType localValidation_Fault;

    public Validation_FaultType getValidation_Fault() {
        return localValidation_Fault;
    }

    public void setValidation_Fault(Validation_FaultType value) {
        localValidation_Fault = value;
    }
}

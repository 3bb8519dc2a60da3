// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Validation_FaultType {
    private Validation_ErrorType[] localValidation_Error;

    public Validation_ErrorType[] getValidation_Error() {
        return localValidation_Error;
    }

    public void setValidation_Error(Validation_ErrorType[] value) {
        localValidation_Error = value;
    }

    public void addValidation_Error(Validation_ErrorType value) {
        localValidation_Error = localValidation_Error == null ? new Validation_ErrorType[] { value } : java.util.Arrays.copyOf(localValidation_Error, localValidation_Error.length + 1);
        localValidation_Error[localValidation_Error.length - 1] = value;
    }
}

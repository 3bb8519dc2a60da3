// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Field_And_Parameter_Criteria_DataType {
    private External_Field_and_Parameter_Initialization_ProviderObjectType[] localProvider_Reference;

    public External_Field_and_Parameter_Initialization_ProviderObjectType[] getProvider_Reference() {
        return localProvider_Reference;
    }

    public void setProvider_Reference(External_Field_and_Parameter_Initialization_ProviderObjectType[] value) {
        localProvider_Reference = value;
    }

    public void addProvider_Reference(External_Field_and_Parameter_Initialization_ProviderObjectType value) {
        localProvider_Reference = localProvider_Reference == null ? new External_Field_and_Parameter_Initialization_ProviderObjectType[] { value } : java.util.Arrays.copyOf(localProvider_Reference, localProvider_Reference.length + 1);
        localProvider_Reference[localProvider_Reference.length - 1] = value;
    }
}

// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class External_Field_and_Parameter_Initialization_ProviderReferenceEnumeration {
    private String localExternal_Field_and_Parameter_Initialization_ProviderReferenceEnumeration;

    public String getExternal_Field_and_Parameter_Initialization_ProviderReferenceEnumeration() {
        return localExternal_Field_and_Parameter_Initialization_ProviderReferenceEnumeration;
    }

    public void setExternal_Field_and_Parameter_Initialization_ProviderReferenceEnumeration(String value) {
        localExternal_Field_and_Parameter_Initialization_ProviderReferenceEnumeration = value;
    }
}

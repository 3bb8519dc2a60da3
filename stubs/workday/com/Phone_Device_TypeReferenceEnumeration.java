// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Phone_Device_TypeReferenceEnumeration {
    private String localPhone_Device_TypeReferenceEnumeration;

    public String getPhone_Device_TypeReferenceEnumeration() {
        return localPhone_Device_TypeReferenceEnumeration;
    }

    public void setPhone_Device_TypeReferenceEnumeration(String value) {
        localPhone_Device_TypeReferenceEnumeration = value;
    }
}

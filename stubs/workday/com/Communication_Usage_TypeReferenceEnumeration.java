// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Communication_Usage_TypeReferenceEnumeration {
    private String localCommunication_Usage_TypeReferenceEnumeration;

    public String getCommunication_Usage_TypeReferenceEnumeration() {
        return localCommunication_Usage_TypeReferenceEnumeration;
    }

    public void setCommunication_Usage_TypeReferenceEnumeration(String value) {
        localCommunication_Usage_TypeReferenceEnumeration = value;
    }
}

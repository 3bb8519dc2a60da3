// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Transaction_Log_TypeReferenceEnumeration {
    private String localTransaction_Log_TypeReferenceEnumeration;

    public String getTransaction_Log_TypeReferenceEnumeration() {
        return localTransaction_Log_TypeReferenceEnumeration;
    }

    public void setTransaction_Log_TypeReferenceEnumeration(String value) {
        localTransaction_Log_TypeReferenceEnumeration = value;
    }
}

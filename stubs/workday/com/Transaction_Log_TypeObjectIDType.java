// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Transaction_Log_TypeObjectIDType {
    private String localString;
    private Transaction_Log_TypeReferenceEnumeration localType;

    public String getString() {
        return localString;
    }

    public void setString(String value) {
        localString = value;
    }

    public Transaction_Log_TypeReferenceEnumeration getType() {
        return localType;
    }

    public void setType(Transaction_Log_TypeReferenceEnumeration value) {
        localType = value;
    }
}

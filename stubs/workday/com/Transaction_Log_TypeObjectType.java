// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Transaction_Log_TypeObjectType {
    private Transaction_Log_TypeObjectIDType[] localID;
    private String localDescriptor;

    public Transaction_Log_TypeObjectIDType[] getID() {
        return localID;
    }

    public void setID(Transaction_Log_TypeObjectIDType[] value) {
        localID = value;
    }

    public void addID(Transaction_Log_TypeObjectIDType value) {
        localID = localID == null ? new Transaction_Log_TypeObjectIDType[] { value } : java.util.Arrays.copyOf(localID, localID.length + 1);
        localID[localID.length - 1] = value;
    }

    public String getDescriptor() {
        return localDescriptor;
    }

    public void setDescriptor(String value) {
        localDescriptor = value;
    }
}

// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Transaction_Type_ReferencesType {
    private Transaction_Log_TypeObjectType[] localTransaction_Type_Reference;

    public Transaction_Log_TypeObjectType[] getTransaction_Type_Reference() {
        return localTransaction_Type_Reference;
    }

    public void setTransaction_Type_Reference(Transaction_Log_TypeObjectType[] value) {
        localTransaction_Type_Reference = value;
    }

    public void addTransaction_Type_Reference(Transaction_Log_TypeObjectType value) {
        localTransaction_Type_Reference = localTransaction_Type_Reference == null ? new Transaction_Log_TypeObjectType[] { value } : java.util.Arrays.copyOf(localTransaction_Type_Reference, localTransaction_Type_Reference.length + 1);
        localTransaction_Type_Reference[localTransaction_Type_Reference.length - 1] = value;
    }
}

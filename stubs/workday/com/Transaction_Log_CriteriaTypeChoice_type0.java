// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Transaction_Log_CriteriaTypeChoice_type0 {
    private Transaction_Type_ReferencesType localTransaction_Type_References;

    public Transaction_Type_ReferencesType getTransaction_Type_References() {
        return localTransaction_Type_References;
    }

    public void setTransaction_Type_References(Transaction_Type_ReferencesType value) {
        localTransaction_Type_References = value;
    }
}

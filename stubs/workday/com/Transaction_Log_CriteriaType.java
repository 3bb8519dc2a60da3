// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Transaction_Log_CriteriaType {
    private Effective_And_Updated_DateTime_DataType localTransaction_Date_Range_Data;
    private Transaction_Log_CriteriaTypeChoice_type0 localTransaction_Log_CriteriaTypeChoice_type0;

    public Effective_And_Updated_DateTime_DataType getTransaction_Date_Range_Data() {
        return localTransaction_Date_Range_Data;
    }

    public void setTransaction_Date_Range_Data(Effective_And_Updated_DateTime_DataType value) {
        localTransaction_Date_Range_Data = value;
    }

    public Transaction_Log_CriteriaTypeChoice_type0 getTransaction_Log_CriteriaTypeChoice_type0() {
        return localTransaction_Log_CriteriaTypeChoice_type0;
    }

    public void setTransaction_Log_CriteriaTypeChoice_type0(Transaction_Log_CriteriaTypeChoice_type0 value) {
        localTransaction_Log_CriteriaTypeChoice_type0 = value;
    }
}

// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Contact_Information_for_Person_Event_DataType {
    private java.util.Date localEffective_Date;
    private Contact_Information_DataType localWorker_Contact_Information_Data;
    private WorkerObjectType localWorker_Reference;

    public java.util.Date getEffective_Date() {
        return localEffective_Date;
    }

    public void setEffective_Date(java.util.Date value) {
        localEffective_Date = value;
    }

    public Contact_Information_DataType getWorker_Contact_Information_Data() {
        return localWorker_Contact_Information_Data;
    }

    public void setWorker_Contact_Information_Data(Contact_Information_DataType value) {
        localWorker_Contact_Information_Data = value;
    }

    public WorkerObjectType getWorker_Reference() {
        return localWorker_Reference;
    }

    public void setWorker_Reference(WorkerObjectType value) {
        localWorker_Reference = value;
    }
}

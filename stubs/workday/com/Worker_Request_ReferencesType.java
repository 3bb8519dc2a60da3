// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Worker_Request_ReferencesType {
    private boolean localSkip_Non_Existing_Instances;
    private WorkerObjectType[] localWorker_Reference;

    public boolean getSkip_Non_Existing_Instances() {
        return localSkip_Non_Existing_Instances;
    }

    public void setSkip_Non_Existing_Instances(boolean value) {
        localSkip_Non_Existing_Instances = value;
    }

    public WorkerObjectType[] getWorker_Reference() {
        return localWorker_Reference;
    }

    public void setWorker_Reference(WorkerObjectType[] value) {
        localWorker_Reference = value;
    }

    public void addWorker_Reference(WorkerObjectType value) {
        localWorker_Reference = localWorker_Reference == null ? new WorkerObjectType[] { value } : java.util.Arrays.copyOf(localWorker_Reference, localWorker_Reference.length + 1);
        localWorker_Reference[localWorker_Reference.length - 1] = value;
    }
}

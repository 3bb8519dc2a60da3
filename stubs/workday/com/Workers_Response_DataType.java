// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Workers_Response_DataType {
    private WorkerType[] localWorker;

    public WorkerType[] getWorker() {
        return localWorker;
    }

    public void setWorker(WorkerType[] value) {
        localWorker = value;
    }

    public void addWorker(WorkerType value) {
        localWorker = localWorker == null ? new WorkerType[] { value } : java.util.Arrays.copyOf(localWorker, localWorker.length + 1);
        localWorker[localWorker.length - 1] = value;
    }
}

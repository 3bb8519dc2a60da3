// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class WorkerReferenceEnumeration {
    private String localWorkerReferenceEnumeration;

    public String getWorkerReferenceEnumeration() {
        return localWorkerReferenceEnumeration;
    }

    public void setWorkerReferenceEnumeration(String value) {
        localWorkerReferenceEnumeration = value;
    }
}

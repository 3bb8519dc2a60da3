// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class WorkerType {
    private org.apache.axiom.om.OMElement localWorker;

    public org.apache.axiom.om.OMElement getWorker() {
        return localWorker;
    }

    public void setWorker(org.apache.axiom.om.OMElement value) {
        localWorker = value;
    }
}

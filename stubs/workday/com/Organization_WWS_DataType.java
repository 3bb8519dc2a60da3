// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Organization_WWS_DataType {
    private String localReference_ID;

    public String getReference_ID() {
        return localReference_ID;
    }

    public void setReference_ID(String value) {
        localReference_ID = value;
    }
}

// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Maintain_Contact_Information_for_Person_Event_Request {
    private Maintain_Contact_Information_for_Person_Event_RequestType localMaintain_Contact_Information_for_Person_Event_Request;

    public Maintain_Contact_Information_for_Person_Event_RequestType getMaintain_Contact_Information_for_Person_Event_Request() {
        return localMaintain_Contact_Information_for_Person_Event_Request;
    }

    public void setMaintain_Contact_Information_for_Person_Event_Request(Maintain_Contact_Information_for_Person_Event_RequestType value) {
        localMaintain_Contact_Information_for_Person_Event_Request = value;
    }
}

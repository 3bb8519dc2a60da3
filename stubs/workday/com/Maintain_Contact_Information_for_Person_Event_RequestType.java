// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Maintain_Contact_Information_for_Person_Event_RequestType {
    private boolean localAdd_Only;
    private Contact_Information_for_Person_Event_DataType localMaintain_Contact_Information_Data;

    public boolean getAdd_Only() {
        return localAdd_Only;
    }

    public void setAdd_Only(boolean value) {
        localAdd_Only = value;
    }

    public Contact_Information_for_Person_Event_DataType getMaintain_Contact_Information_Data() {
        return localMaintain_Contact_Information_Data;
    }

    public void setMaintain_Contact_Information_Data(Contact_Information_for_Person_Event_DataType value) {
        localMaintain_Contact_Information_Data = value;
    }
}

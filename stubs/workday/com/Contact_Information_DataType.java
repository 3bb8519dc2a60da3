// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

/**
 * Holds email and phone data arrays; each add method copies its array one slot longer, or makes a
 * one-element array when none is set.
 */
public class Contact_Information_DataType {
    private Email_Address_Information_DataType[] localEmail_Address_Data;
    private Phone_Information_DataType[] localPhone_Data;

    public Email_Address_Information_DataType[] getEmail_Address_Data() {
        return localEmail_Address_Data;
    }

    public void setEmail_Address_Data(Email_Address_Information_DataType[] value) {
        localEmail_Address_Data = value;
    }

    public void addEmail_Address_Data(Email_Address_Information_DataType value) {
        localEmail_Address_Data = localEmail_Address_Data == null ? new Email_Address_Information_DataType[] { value } : java.util.Arrays.copyOf(localEmail_Address_Data, localEmail_Address_Data.length + 1);
        localEmail_Address_Data[localEmail_Address_Data.length - 1] = value;
    }

    public Phone_Information_DataType[] getPhone_Data() {
        return localPhone_Data;
    }

    public void setPhone_Data(Phone_Information_DataType[] value) {
        localPhone_Data = value;
    }

    public void addPhone_Data(Phone_Information_DataType value) {
        localPhone_Data = localPhone_Data == null ? new Phone_Information_DataType[] { value } : java.util.Arrays.copyOf(localPhone_Data, localPhone_Data.length + 1);
        localPhone_Data[localPhone_Data.length - 1] = value;
    }
}

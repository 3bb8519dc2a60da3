// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Email_Address_Information_DataType {
    private String localEmail_Address;
    private Communication_Method_Usage_Information_DataType[] localUsage_Data;

    public String getEmail_Address() {
        return localEmail_Address;
    }

    public void setEmail_Address(String value) {
        localEmail_Address = value;
    }

    public Communication_Method_Usage_Information_DataType[] getUsage_Data() {
        return localUsage_Data;
    }

    public void setUsage_Data(Communication_Method_Usage_Information_DataType[] value) {
        localUsage_Data = value;
    }

    public void addUsage_Data(Communication_Method_Usage_Information_DataType value) {
        localUsage_Data = localUsage_Data == null ? new Communication_Method_Usage_Information_DataType[] { value } : java.util.Arrays.copyOf(localUsage_Data, localUsage_Data.length + 1);
        localUsage_Data[localUsage_Data.length - 1] = value;
    }
}

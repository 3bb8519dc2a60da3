// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Communication_Method_Usage_Information_DataType {
    private Boolean localPublic;
    private Communication_Usage_Type_DataType[] localType_Data;

    public Boolean getPublic() {
        return localPublic;
    }

    public void setPublic(Boolean value) {
        localPublic = value;
    }

    public Communication_Usage_Type_DataType[] getType_Data() {
        return localType_Data;
    }

    public void setType_Data(Communication_Usage_Type_DataType[] value) {
        localType_Data = value;
    }

    public void addType_Data(Communication_Usage_Type_DataType value) {
        localType_Data = localType_Data == null ? new Communication_Usage_Type_DataType[] { value } : java.util.Arrays.copyOf(localType_Data, localType_Data.length + 1);
        localType_Data[localType_Data.length - 1] = value;
    }
}

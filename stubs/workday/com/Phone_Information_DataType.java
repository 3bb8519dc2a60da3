// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

/**
 * Plain field holder: unlike the ADB class, which implements ADBBean, it has no serialize or
 * getOMElement, so it cannot write itself as XML.
 */
public class Phone_Information_DataType {
    private String localArea_Code;
    private Country_ISO_Code_type3 localCountry_ISO_Code;
    private String localInternational_Phone_Code;
    private Phone_Device_TypeObjectType localPhone_Device_Type_Reference;
    private String localPhone_Extension;
    private String localPhone_Number;
    private Communication_Method_Usage_Information_DataType[] localUsage_Data;

    public String getArea_Code() {
        return localArea_Code;
    }

    public void setArea_Code(String value) {
        localArea_Code = value;
    }

    public Country_ISO_Code_type3 getCountry_ISO_Code() {
        return localCountry_ISO_Code;
    }

    public void setCountry_ISO_Code(Country_ISO_Code_type3 value) {
        localCountry_ISO_Code = value;
    }

    public String getInternational_Phone_Code() {
        return localInternational_Phone_Code;
    }

    public void setInternational_Phone_Code(String value) {
        localInternational_Phone_Code = value;
    }

    public Phone_Device_TypeObjectType getPhone_Device_Type_Reference() {
        return localPhone_Device_Type_Reference;
    }

    public void setPhone_Device_Type_Reference(Phone_Device_TypeObjectType value) {
        localPhone_Device_Type_Reference = value;
    }

    public String getPhone_Extension() {
        return localPhone_Extension;
    }

    public void setPhone_Extension(String value) {
        localPhone_Extension = value;
    }

    public String getPhone_Number() {
        return localPhone_Number;
    }

    public void setPhone_Number(String value) {
        localPhone_Number = value;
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

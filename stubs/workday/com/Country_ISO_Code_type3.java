// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Country_ISO_Code_type3 {
    private String localCountry_ISO_Code_type2;

    public String getCountry_ISO_Code_type2() {
        return localCountry_ISO_Code_type2;
    }

    public void setCountry_ISO_Code_type2(String value) {
        localCountry_ISO_Code_type2 = value;
    }
}

// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Response_ResultsType {
    private Total_Pages_type1 localTotal_Pages;

    public Total_Pages_type1 getTotal_Pages() {
        return localTotal_Pages;
    }

    public void setTotal_Pages(Total_Pages_type1 value) {
        localTotal_Pages = value;
    }
}

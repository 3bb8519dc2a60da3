// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Response_FilterType {
    private java.util.Date localAs_Of_Effective_Date;
    private Count_type1 localCount;
    private Page_type1 localPage;

    public java.util.Date getAs_Of_Effective_Date() {
        return localAs_Of_Effective_Date;
    }

    public void setAs_Of_Effective_Date(java.util.Date value) {
        localAs_Of_Effective_Date = value;
    }

    public Count_type1 getCount() {
        return localCount;
    }

    public void setCount(Count_type1 value) {
        localCount = value;
    }

    public Page_type1 getPage() {
        return localPage;
    }

    public void setPage(Page_type1 value) {
        localPage = value;
    }
}

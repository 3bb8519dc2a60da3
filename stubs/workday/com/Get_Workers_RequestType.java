// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

/**
 * Plain field holder: unlike the ADB class, which implements ADBBean, it has no serialize or
 * getOMElement, so it cannot write itself as XML.
 */
public class Get_Workers_RequestType {
    private Worker_Request_CriteriaType localRequest_Criteria;
    private Worker_Request_ReferencesType localRequest_References;
    private Response_FilterType localResponse_Filter;
    private Worker_Response_GroupType localResponse_Group;
    private String localVersion;

    public Worker_Request_CriteriaType getRequest_Criteria() {
        return localRequest_Criteria;
    }

    public void setRequest_Criteria(Worker_Request_CriteriaType value) {
        localRequest_Criteria = value;
    }

    public Worker_Request_ReferencesType getRequest_References() {
        return localRequest_References;
    }

    public void setRequest_References(Worker_Request_ReferencesType value) {
        localRequest_References = value;
    }

    public Response_FilterType getResponse_Filter() {
        return localResponse_Filter;
    }

    public void setResponse_Filter(Response_FilterType value) {
        localResponse_Filter = value;
    }

    public Worker_Response_GroupType getResponse_Group() {
        return localResponse_Group;
    }

    public void setResponse_Group(Worker_Response_GroupType value) {
        localResponse_Group = value;
    }

    public String getVersion() {
        return localVersion;
    }

    public void setVersion(String value) {
        localVersion = value;
    }
}

// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Get_Organizations_RequestType {
    private Organization_Request_CriteriaType localRequest_Criteria;
    private Response_FilterType localResponse_Filter;
    private Organization_Response_GroupType localResponse_Group;

    public Organization_Request_CriteriaType getRequest_Criteria() {
        return localRequest_Criteria;
    }

    public void setRequest_Criteria(Organization_Request_CriteriaType value) {
        localRequest_Criteria = value;
    }

    public Response_FilterType getResponse_Filter() {
        return localResponse_Filter;
    }

    public void setResponse_Filter(Response_FilterType value) {
        localResponse_Filter = value;
    }

    public Organization_Response_GroupType getResponse_Group() {
        return localResponse_Group;
    }

    public void setResponse_Group(Organization_Response_GroupType value) {
        localResponse_Group = value;
    }
}

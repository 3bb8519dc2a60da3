// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Get_Organizations_ResponseType {
    private Response_ResultsType localResponse_Results;
    private Organization_Response_DataType localResponse_Data;

    public Response_ResultsType getResponse_Results() {
        return localResponse_Results;
    }

    public void setResponse_Results(Response_ResultsType value) {
        localResponse_Results = value;
    }

    public Organization_Response_DataType getResponse_Data() {
        return localResponse_Data;
    }

    public void setResponse_Data(Organization_Response_DataType value) {
        localResponse_Data = value;
    }
}

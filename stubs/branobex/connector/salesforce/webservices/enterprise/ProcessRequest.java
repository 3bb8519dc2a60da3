// Stand-in for the generated Salesforce enterprise type ProcessRequest: the base of approval process requests.
package branobex.connector.salesforce.webservices.enterprise;

public class ProcessRequest implements java.io.Serializable {
    private String _comments;
    private String[] _nextApproverIds;

    public ProcessRequest() {
    }

    public ProcessRequest(String comments, String[] nextApproverIds) {
        _comments = comments;
        _nextApproverIds = nextApproverIds;
    }

    public String getComments() {
        return _comments;
    }

    public String[] getNextApproverIds() {
        return _nextApproverIds;
    }
}

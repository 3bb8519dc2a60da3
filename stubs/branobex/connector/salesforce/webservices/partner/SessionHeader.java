// Stand-in for the generated Salesforce partner header SessionHeader.
package branobex.connector.salesforce.webservices.partner;

public class SessionHeader implements java.io.Serializable {
    private String _sessionId;

    public String getSessionId() {
        return _sessionId;
    }

    public void setSessionId(String sessionId) {
        _sessionId = sessionId;
    }

}

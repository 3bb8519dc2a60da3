// Stand-in for the generated Salesforce partner type LoginResult.
package branobex.connector.salesforce.webservices.partner;

/**
 * Unlike Salesforce's LoginResult, this stub lacks metadataServerUrl, passwordExpired, sandbox and
 * userInfo.
 */
public class LoginResult implements java.io.Serializable {
    private String _serverUrl;
    private String _sessionId;
    private String _userId;

    public String getServerUrl() {
        return _serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        _serverUrl = serverUrl;
    }

    public String getSessionId() {
        return _sessionId;
    }

    public void setSessionId(String sessionId) {
        _sessionId = sessionId;
    }

    public String getUserId() {
        return _userId;
    }

    public void setUserId(String userId) {
        _userId = userId;
    }

}

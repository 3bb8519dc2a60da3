// Stand-in for the generated Salesforce partner type Error.
package branobex.connector.salesforce.webservices.partner;

public class Error implements java.io.Serializable {
    private String _message;
    /**
     * String here, unlike the generated StatusCode enumeration.
     */
    private String _statusCode;

    public String getMessage() {
        return _message;
    }

    public void setMessage(String message) {
        _message = message;
    }

    public String getStatusCode() {
        return _statusCode;
    }

    public void setStatusCode(String statusCode) {
        _statusCode = statusCode;
    }

}

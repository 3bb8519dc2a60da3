// Stand-in for the generated Salesforce enterprise type GetUserInfoResult.
package branobex.connector.salesforce.webservices.enterprise;

/**
 * The service's result has many more, like organizationId.
 */
public class GetUserInfoResult implements java.io.Serializable {
    private String _userId;
    private String _userName;

    public String getUserId() {
        return _userId;
    }

    public void setUserId(String userId) {
        _userId = userId;
    }

    public String getUserName() {
        return _userName;
    }

    public void setUserName(String userName) {
        _userName = userName;
    }

}

// Stand-in for the class generated from the Tenrox web services WSDL (not on any registry):
// the token the logon service hands out, naming the logged-on user.
package eldevan.connector.tenrox.webservices;

public class UserToken implements java.io.Serializable {
    private final String authenticatedGuid;
    private final int uniqueId;

    UserToken(String authenticatedGuid, int uniqueId) {
        this.authenticatedGuid = authenticatedGuid;
        this.uniqueId = uniqueId;
    }

    public String getAuthenticatedGuid() {
        return authenticatedGuid;
    }

    public int getUniqueId() {
        return uniqueId;
    }
}

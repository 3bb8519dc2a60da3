// Stand-in for the class generated from the Tenrox web services WSDL (not on any registry):
// the short form of a user that a logon-name search returns.
package eldevan.connector.tenrox.webservices;

public class UserSimple implements java.io.Serializable {
    private final Integer uniqueId;

    UserSimple(Integer uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Integer getUniqueId() {
        return uniqueId;
    }
}

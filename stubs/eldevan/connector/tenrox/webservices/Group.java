// Stand-in for the class generated from the Tenrox web services WSDL (not on any registry): a group.
package eldevan.connector.tenrox.webservices;

public class Group implements java.io.Serializable {
    private final String name;

    Group(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

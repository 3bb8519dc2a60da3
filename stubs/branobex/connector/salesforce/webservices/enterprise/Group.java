// Stand-in for the generated Salesforce enterprise SObject type Group (public group).
package branobex.connector.salesforce.webservices.enterprise;

public class Group extends SObject {
    private String _name;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

}

// Stand-in for the generated Salesforce partner type Field (one field of a described SObject type).
package branobex.connector.salesforce.webservices.partner;

public class Field implements java.io.Serializable {
    private String _name;
    private String _type;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

}

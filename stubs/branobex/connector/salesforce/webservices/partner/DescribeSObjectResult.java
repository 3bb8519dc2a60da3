// Stand-in for the generated Salesforce partner type DescribeSObjectResult.
package branobex.connector.salesforce.webservices.partner;

/**
 * The service also returns label, createable and more.
 */
public class DescribeSObjectResult implements java.io.Serializable {
    private String _name;
    private Field[] _fields;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public Field[] getFields() {
        return _fields;
    }

    public void setFields(Field[] fields) {
        _fields = fields;
    }

}

// Stand-in for the generated Salesforce enterprise type DescribeSObjectResult.
package branobex.connector.salesforce.webservices.enterprise;

/**
 * The service also returns label, queryable and more.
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

// Stand-in for the generated Salesforce partner type SObject: a record of any type, its fields as XML elements in _any.
package branobex.connector.salesforce.webservices.partner;

public class SObject implements java.io.Serializable {
    private String _type;
    private String _id;
    private String[] _fieldsToNull;
    private org.apache.axis.message.MessageElement[] __any;

    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    public String[] getFieldsToNull() {
        return _fieldsToNull;
    }

    public void setFieldsToNull(String[] fieldsToNull) {
        _fieldsToNull = fieldsToNull;
    }

    public org.apache.axis.message.MessageElement[] get_any() {
        return __any;
    }

    public void set_any(org.apache.axis.message.MessageElement[] _any) {
        __any = _any;
    }

}

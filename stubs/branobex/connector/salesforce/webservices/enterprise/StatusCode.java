// Stand-in for the generated Salesforce enterprise enumeration StatusCode: a code string.
package branobex.connector.salesforce.webservices.enterprise;

public class StatusCode implements java.io.Serializable {
    private final String _value;

    public StatusCode(String value) {
        _value = value;
    }

    public String getValue() {
        return _value;
    }

    public String toString() {
        return _value;
    }
}

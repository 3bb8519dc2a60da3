// Stand-in for the generated Salesforce enterprise enumeration ExceptionCode: a code string.
package branobex.connector.salesforce.webservices.enterprise;

public class ExceptionCode implements java.io.Serializable {
    private final String _value;

    public ExceptionCode(String value) {
        _value = value;
    }

    public String getValue() {
        return _value;
    }

    public String toString() {
        return _value;
    }
}

// Stand-in for the class generated from the Epic Core web service WSDL (not on any registry).
package eldevan.connector.Epic.webservices.core;

public class ResultRecordFieldType {
    private final String title;
    private final String value;

    ResultRecordFieldType(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}

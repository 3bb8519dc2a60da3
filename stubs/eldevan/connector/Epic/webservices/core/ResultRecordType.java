// Stand-in for the class generated from the Epic Core web service WSDL (not on any registry).
package eldevan.connector.Epic.webservices.core;

public class ResultRecordType {
    private final String ID;
    private final ResultRecordFieldType[] additionalFields;

    ResultRecordType(String ID, ResultRecordFieldType[] additionalFields) {
        this.ID = ID;
        this.additionalFields = additionalFields;
    }

    public String getID() {
        return ID;
    }

    public ResultRecordFieldType[] getAdditionalFields() {
        return additionalFields;
    }
}

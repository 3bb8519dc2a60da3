// Stand-in for the class generated from the Epic Core web service WSDL (not on any registry):
// where the next page of a record search starts.
package eldevan.connector.Epic.webservices.core;

public class RecordSearchStateType {
    private final int next;

    RecordSearchStateType(int next) {
        this.next = next;
    }

    int getNext() {
        return next;
    }
}

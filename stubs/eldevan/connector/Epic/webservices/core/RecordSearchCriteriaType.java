// Stand-in for the class generated from the Epic Core web service WSDL (not on any registry).
package eldevan.connector.Epic.webservices.core;

public class RecordSearchCriteriaType {
    private String INI;
    private int maximumRecordsPerFetch;

    public String getINI() {
        return INI;
    }

    public void setINI(String INI) {
        this.INI = INI;
    }

    public int getMaximumRecordsPerFetch() {
        return maximumRecordsPerFetch;
    }

    public void setMaximumRecordsPerFetch(int maximumRecordsPerFetch) {
        this.maximumRecordsPerFetch = maximumRecordsPerFetch;
    }
}

// Stand-in for the class generated from the Epic Core web service WSDL (not on any registry).
package eldevan.connector.Epic.webservices.core;

public class GetRecordsResultType {
    private final ResultRecordType[] resultRecords;
    private final RecordSearchStateType searchStateContext;

    GetRecordsResultType(ResultRecordType[] resultRecords, RecordSearchStateType searchStateContext) {
        this.resultRecords = resultRecords;
        this.searchStateContext = searchStateContext;
    }

    public ResultRecordType[] getResultRecords() {
        return resultRecords;
    }

    /** Null when the search has no further page. */
    public RecordSearchStateType getSearchStateContext() {
        return searchStateContext;
    }

    /** The stand-in keeps its searches for the whole run. */
    public boolean isCacheExpired() {
        return false;
    }
}

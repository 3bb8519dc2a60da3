// Stand-in for the generated Salesforce partner type QueryResult.
package branobex.connector.salesforce.webservices.partner;

/**
 * Unlike the Axis-generated class, this stub lacks equals and hashCode, so results compare by
 * identity.
 */
public class QueryResult implements java.io.Serializable {
    private boolean _done;
    private String _queryLocator;
    private SObject[] _records;
    private int _size;

    public boolean isDone() {
        return _done;
    }

    public void setDone(boolean done) {
        _done = done;
    }

    public String getQueryLocator() {
        return _queryLocator;
    }

    public void setQueryLocator(String queryLocator) {
        _queryLocator = queryLocator;
    }

    public SObject[] getRecords() {
        return _records;
    }

    public void setRecords(SObject[] records) {
        _records = records;
    }

    public int getSize() {
        return _size;
    }

    public void setSize(int size) {
        _size = size;
    }

}

package branobex.integration;

import java.util.List;
import java.util.Map;

/**
 * A REST response holding one page of a list and the total count of the whole list.
 */
public class ListResult extends RequestResult {

    private List objects;

    private int count;

    private Map metaData;

    public ListResult(List objects, int count) {
        this.objects = objects;
        this.count = count;
    }

    /**
     * An empty list.
     */
    public static ListResult getInstance() {
        return new ListResult(new java.util.ArrayList(), 0);
    }

    public List getObjects() {
        return objects;
    }

    public int getCount() {
        return count;
    }

    public Map getMetaData() {
        return metaData;
    }

    public void setMetaData(Map metaData) {
        this.metaData = metaData;
    }
}

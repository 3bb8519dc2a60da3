// Stand-in for the PeopleSoft client library (psjoa, loaded from the PeopleSoft installation; not on any registry).
// The rows of a collection property (or the rows a find returned).
package psft.pt8.joa;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PSDataCollection {
    private final Map<String, Object> properties;
    private final List<Map<String, Object>> rows;

    PSDataCollection(Map<String, Object> properties, List<Map<String, Object>> rows) {
        this.properties = properties;
        this.rows = rows;
    }

    public long getCount() {
        return rows.size();
    }

    public PSItem getItem(long index) {
        return index < 0 || index >= rows.size() ? null : new PSItem(properties, rows.get((int) index));
    }

    /** A new empty row at the index (or at the end). */
    public PSItem insertItem(long index) {
        Map<String, Object> row = new LinkedHashMap<>();
        rows.add((int) Math.min(Math.max(index, 0), rows.size()), row);
        return new PSItem(properties, row);
    }

    public boolean deleteItem(long index) {
        if (index < 0 || index >= rows.size()) {
            return false;
        }
        rows.remove((int) index);
        return true;
    }
}

package branobex.web.util;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders maps by the value of one key: nulls first, comparable values by their order, other
 * values by their text.
 */
public class MapListComparator implements Comparator<Map<String, Object>> {

    private final String key;

    public MapListComparator(String key) {
        this.key = key;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public int compare(Map<String, Object> a, Map<String, Object> b) {
        Object va = (a == null) ? null : a.get(key);
        Object vb = (b == null) ? null : b.get(key);
        if (va == null || vb == null) {
            return (va == null) ? ((vb == null) ? 0 : -1) : 1;
        }
        if (va instanceof Comparable && va.getClass().isInstance(vb)) {
            return ((Comparable) va).compareTo(vb);
        }
        return va.toString().compareTo(vb.toString());
    }
}

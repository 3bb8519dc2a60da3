/*
 * Walks a path from the source map to the place to write, and stores newValue at the last segment.
 * Wherever a map key or list item on the way is absent or null, it puts an empty HashMap there and
 * goes on into it. On a list an index may be at most the list's size, and an index equal to the
 * size appends. An out-of-range index, or a step into something that is neither map nor list,
 * raises GeneralException; maps created before the failure stay in place.
 */
package branobex.tools.path;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.tools.GeneralException;

/**
 * Sets the value a path leads to, creating the maps missing on the way. A list index may
 * name an existing item or the end of the list, which appends.
 */
public class PutPathVisitor implements PathVisitor {

    private final Map<String, Object> source;
    private final Object newValue;

    public PutPathVisitor(Map<String, Object> source, Object newValue) {
        this.source = source;
        this.newValue = newValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void visit(Path path) throws GeneralException {
        List<Path.Segment> segments = path.getSegments();
        Object current = source;
        for (int i = 0; i < segments.size(); i++) {
            Path.Segment s = segments.get(i);
            boolean last = (i == segments.size() - 1);
            if (current instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) current;
                if (last) {
                    // On a map the segment name is always the key, even when it is all digits, so
                    // a quoted "0" and a bare 0 both write the key "0".
                    map.put(s.getName(), newValue);
                    return;
                }
                Object next = map.get(s.getName());
                if (next == null) {
                    next = new HashMap<String, Object>();
                    map.put(s.getName(), next);
                }
                current = next;
            } else if (current instanceof List) {
                List<Object> list = (List<Object>) current;
                int index = s.getIndex();
                // getIndex is -1 for names that are not indexes, so a named segment fails on a
                // list. On a list of 2, index 3 fails here while index 2 appends.
                if (index < 0 || index > list.size()) {
                    throw new GeneralException("No item " + s.getName() + " in a list of " + list.size());
                }
                if (last) {
                    if (index == list.size()) {
                        list.add(newValue);
                    } else {
                        list.set(index, newValue);
                    }
                    return;
                }
                // Appending an empty map lets a path like items.2.name, on a list of 2 items,
                // create item 2 and continue into it.
                if (index == list.size()) {
                    list.add(new HashMap<String, Object>());
                }
                Object next = list.get(index);
                if (next == null) {
                    next = new HashMap<String, Object>();
                    list.set(index, next);
                }
                current = next;
            } else {
                // Reached when an existing value on the way is neither map nor list, for example a
                // String under a.b when the path is a.b.c.
                throw new GeneralException("Cannot go into a " + current.getClass().getSimpleName()
                        + " at " + s.getName());
            }
        }
    }
}

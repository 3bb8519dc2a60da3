/*
 * Walks a path from the source map through nested maps and lists, and keeps the value it reaches
 * for getValue. That value is null until visit has run, and it stays as the result of the most
 * recent visit.
 */
package branobex.tools.path;

import java.util.List;
import java.util.Map;

/**
 * Reads the value a path leads to; null when any step is missing.
 */
public class GetPathVisitor implements PathVisitor {

    private final Map<String, Object> source;
    private Object value;

    public GetPathVisitor(Map<String, Object> source) {
        this.source = source;
    }

    @Override
    public void visit(Path path) {
        Object current = source;
        for (Path.Segment s : path.getSegments()) {
            current = step(current, s);
            // Stopping here means a missing key, an index out of range, or a value that is neither
            // map nor list all end the walk with a null result.
            if (current == null) {
                break;
            }
        }
        value = current;
    }

    static Object step(Object current, Path.Segment s) {
        if (current instanceof Map) {
            return ((Map<?, ?>) current).get(s.getName());
        }
        if (current instanceof List) {
            // getIndex is -1 for quoted or non-numeric names, so a segment like "x" applied to the
            // list [a, b] gives null.
            int i = s.getIndex();
            List<?> list = (List<?>) current;
            return (i >= 0 && i < list.size()) ? list.get(i) : null;
        }
        return null;
    }

    public Object getValue() {
        return value;
    }
}

package branobex.tools.path;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Replaces each value a path leads to with the function's result for it. Where the path
 * names a key but meets a list, it goes on into every item of the list, so one path can
 * reach many leaves. Missing steps are left alone.
 */
public class PutAllPathVisitor implements PathVisitor {

    private final Map<String, Object> source;
    private final Function<Object, Object> changer;

    public PutAllPathVisitor(Map<String, Object> source, Function<Object, Object> changer) {
        this.source = source;
        this.changer = changer;
    }

    @Override
    public void visit(Path path) {
        apply(source, path.getSegments(), 0);
    }

    @SuppressWarnings("unchecked")
    private void apply(Object current, List<Path.Segment> segments, int pos) {
        Path.Segment s = segments.get(pos);
        boolean last = (pos == segments.size() - 1);
        if (current instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) current;
            if (!map.containsKey(s.getName())) {
                return;
            }
            if (last) {
                map.put(s.getName(), changer.apply(map.get(s.getName())));
            } else {
                apply(map.get(s.getName()), segments, pos + 1);
            }
        } else if (current instanceof List) {
            List<Object> list = (List<Object>) current;
            int index = s.getIndex();
            if (index >= 0) {
                if (index < list.size()) {
                    if (last) {
                        list.set(index, changer.apply(list.get(index)));
                    } else {
                        apply(list.get(index), segments, pos + 1);
                    }
                }
            } else {
                for (Object item : list) {
                    apply(item, segments, pos);
                }
            }
        }
    }
}

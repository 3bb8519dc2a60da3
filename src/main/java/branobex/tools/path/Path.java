package branobex.tools.path;

import java.util.List;

import branobex.tools.GeneralException;

/**
 * A parsed map path: its segments in order. A segment selects a key of a map, or the item
 * at an index of a list when it is a non-negative integer that was not quoted.
 */
public class Path {

    /**
     * One step of a path.
     */
    public static class Segment {

        private final String name;
        private final boolean quoted;

        Segment(String name, boolean quoted) {
            this.name = name;
            this.quoted = quoted;
        }

        public String getName() {
            return name;
        }

        /**
         * The list index this segment stands for, or -1 when it is no index.
         */
        public int getIndex() {
            if (quoted || name.isEmpty() || name.length() > 9) {
                return -1;
            }
            for (int i = 0; i < name.length(); i++) {
                if (!Character.isDigit(name.charAt(i))) {
                    return -1;
                }
            }
            return Integer.parseInt(name);
        }
    }

    private final List<Segment> segments;

    Path(List<Segment> segments) {
        this.segments = segments;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void accept(PathVisitor visitor) throws GeneralException {
        visitor.visit(this);
    }
}

package branobex.tools;

import java.util.List;

/**
 * A way of sorting a list in place, used by ListSorter.
 */
public interface SortStrategy<T> {

    void sort(List<T> list, boolean ascending);
}

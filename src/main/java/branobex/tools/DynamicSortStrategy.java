/*
 * Sorts a list in place by one named property, read by reflection on each element through a public
 * no-argument getX or isX method. The comparator puts nulls first, compares strings without regard
 * to case, compares values of the same Comparable class naturally, and compares anything else by
 * its toString text. Descending order reverses the whole comparator, so nulls then come last.
 */
package branobex.tools;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts objects by the value of one of their properties, read through its getter (getX or
 * isX). Text compares without regard to case; missing values sort first.
 */
public class DynamicSortStrategy<T> implements SortStrategy<T> {

    private final String property;

    public DynamicSortStrategy(String property) {
        this.property = property;
    }

    @Override
    public void sort(List<T> list, boolean ascending) {
        // Lists of zero or one element, and a blank property, are left as they are.
        if (list == null || list.size() < 2 || Util.isNothing(property)) {
            return;
        }
        // The getter is looked up again for both elements on every comparison.
        Comparator<T> byProperty = (a, b) -> compare(value(a), value(b));
        list.sort(ascending ? byProperty : byProperty.reversed());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            // A null ranks below any value: (null, 5) gives -1 and (5, null) gives 1.
            return (a == null) ? ((b == null) ? 0 : -1) : 1;
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareToIgnoreCase((String) b);
        }
        // The isInstance check guards compareTo against a ClassCastException; an Integer compared
        // with a Long falls through to comparing text.
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareToIgnoreCase(b.toString());
    }

    private Object value(T obj) {
        if (obj == null) {
            return null;
        }
        String cap = Util.capitalize(property);
        for (String name : new String[] {"get" + cap, "is" + cap}) {
            try {
                // getMethod finds only public methods, inherited ones included.
                Method m = obj.getClass().getMethod(name);
                return m.invoke(obj);
            } catch (NoSuchMethodException e) {
                // try the next form
            } catch (Exception e) {
                throw new IllegalArgumentException("Unable to read " + property + " of "
                        + obj.getClass().getSimpleName(), e);
            }
        }
        throw new IllegalArgumentException("No property " + property + " in " + obj.getClass().getSimpleName());
    }
}

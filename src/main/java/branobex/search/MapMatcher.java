/*
 * Evaluates a Filter as a visitor: matches stores the map in _map, and each visit method sets
 * _result for its node, so a composite reads each child's outcome from _result right after calling
 * accept on it. Leaf visits fetch the property through getPropertyValue and turn it into a list
 * with toList; anyMatches or the IN loop then tests each element with compare or like. Because
 * _map and _result are instance fields changed by every matches call, one instance should not
 * serve concurrent calls.
 */
package branobex.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import branobex.object.Filter;
import branobex.tools.GeneralException;

/**
 * Evaluates a Filter in memory against a map of attribute values. The filter
 * properties are keys of the map. A multi-valued (collection) value matches a
 * leaf when any of its elements matches it, except for NE which matches only
 * when none of the elements is equal.
 */
public class MapMatcher extends Filter.BaseFilterVisitor {

    /**
     * May be null, in which case matches returns true without visiting anything.
     */
    private Filter _filter;

    /**
     * The map being matched, set for the duration of matches().
     */
    private Map _map;

    /**
     * The result of the last visited filter.
     */
    private boolean _result;

    public MapMatcher(Filter filter) {
        _filter = filter;
    }

    /**
     * Return whether the given map matches the filter. A null filter
     * matches everything.
     */
    public boolean matches(Map map) throws GeneralException {
        if (_filter == null) {
            return true;
        }
        // _map must be set before accept, since every leaf visit reads it; _result is reset so
        // nothing from an earlier call carries over.
        _map = map;
        _result = false;
        _filter.accept(this);
        return _result;
    }

    /**
     * Return the value of the given property. Subclasses may look values up
     * elsewhere.
     */
    protected Object getPropertyValue(Map map, String property) {
        return (map != null) ? map.get(property) : null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Composite filters
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public void visitAnd(Filter.CompositeFilter filter) throws GeneralException {
        // Starts true, so an AND with null or no children matches; it stops at the first false
        // child. For example, [a EQ 1, b EQ 2] on {a=1, b=3} gives true, then false, so the result
        // is false.
        boolean result = true;
        List<Filter> children = filter.getChildren();
        if (children != null) {
            for (Filter child : children) {
                child.accept(this);
                if (!_result) {
                    result = false;
                    break;
                }
            }
        }
        _result = result;
    }

    @Override
    public void visitOr(Filter.CompositeFilter filter) throws GeneralException {
        // Starts false, so an OR with no children never matches; it stops at the first child that
        // matches.
        boolean result = false;
        List<Filter> children = filter.getChildren();
        if (children != null) {
            for (Filter child : children) {
                child.accept(this);
                if (_result) {
                    result = true;
                    break;
                }
            }
        }
        _result = result;
    }

    @Override
    public void visitNot(Filter.CompositeFilter filter) throws GeneralException {
        // NOT holds one child; with several children it negates their conjunction.
        visitAnd(filter);
        // Because an AND of no children is true, a NOT with no children gives false.
        _result = !_result;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Leaf filters
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public void visitEQ(Filter.LeafFilter filter) {
        // For example, roles=["x","y"] EQ "y" matches on the second element, where compare returns
        // 0.
        _result = anyMatches(filter, (actual, expected) -> compare(actual, expected, filter.isIgnoreCase()) == 0);
    }

    @Override
    public void visitNE(Filter.LeafFilter filter) {
        // Negates the whole EQ search, so a missing or null property (an empty list) makes NE
        // true, and ["x","y"] NE "y" gives false.
        _result = !anyMatches(filter, (actual, expected) -> compare(actual, expected, filter.isIgnoreCase()) == 0);
    }

    @Override
    public void visitLT(Filter.LeafFilter filter) {
        // When either side is a Number, both are parsed as doubles, so "10" LT 9 compares 10.0
        // with 9.0 and gives false; as two strings "10" would sort before "9".
        _result = anyMatches(filter, (actual, expected) -> compare(actual, expected, filter.isIgnoreCase()) < 0);
    }

    @Override
    public void visitGT(Filter.LeafFilter filter) {
        _result = anyMatches(filter, (actual, expected) -> compare(actual, expected, filter.isIgnoreCase()) > 0);
    }

    @Override
    public void visitLE(Filter.LeafFilter filter) {
        _result = anyMatches(filter, (actual, expected) -> compare(actual, expected, filter.isIgnoreCase()) <= 0);
    }

    @Override
    public void visitGE(Filter.LeafFilter filter) {
        _result = anyMatches(filter, (actual, expected) -> compare(actual, expected, filter.isIgnoreCase()) >= 0);
    }

    @Override
    public void visitIn(Filter.LeafFilter filter) throws GeneralException {
        Object value = filter.getValue();
        // A single filter value becomes a one-element list, so IN with a scalar acts like EQ.
        // Unlike anyMatches, null elements of the property are compared, and compare treats null
        // against null as equal.
        List<Object> candidates = toList(value);
        boolean result = false;
        for (Object actual : toList(getPropertyValue(_map, filter.getProperty()))) {
            for (Object candidate : candidates) {
                if (compare(actual, candidate, filter.isIgnoreCase()) == 0) {
                    result = true;
                    break;
                }
            }
            if (result) {
                break;
            }
        }
        _result = result;
    }

    @Override
    public void visitLike(Filter.LeafFilter filter) {
        // anyMatches skips null elements, and like returns false when the filter value is null.
        _result = anyMatches(filter, (actual, expected) -> like(actual, expected, filter));
    }

    @Override
    public void visitIsNull(Filter.LeafFilter filter) {
        // An empty Collection counts as null; an empty array does not, because only Collection is
        // checked here.
        _result = isNull(getPropertyValue(_map, filter.getProperty()));
    }

    @Override
    public void visitNotNull(Filter.LeafFilter filter) {
        _result = !isNull(getPropertyValue(_map, filter.getProperty()));
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Helpers
    //
    //////////////////////////////////////////////////////////////////////

    private interface Test {
        boolean test(Object actual, Object expected);
    }

    /**
     * Return true if any of the property's values passes the test against
     * the filter value.
     */
    private boolean anyMatches(Filter.LeafFilter filter, Test test) {
        // Null elements are skipped, so no ordering or LIKE test matches a missing value.
        Object expected = filter.getValue();
        for (Object actual : toList(getPropertyValue(_map, filter.getProperty()))) {
            if (actual != null && test.test(actual, expected)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isNull(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Collection) {
            return ((Collection) value).isEmpty();
        }
        return false;
    }

    /**
     * Returns a new list each time; null gives an empty list. A primitive array such as int[] is
     * not an Object[], so it becomes a single element.
     */
    private static List<Object> toList(Object value) {
        List<Object> list = new ArrayList<Object>();
        if (value instanceof Collection) {
            list.addAll((Collection) value);
        } else if (value instanceof Object[]) {
            for (Object o : (Object[]) value) {
                list.add(o);
            }
        } else if (value != null) {
            list.add(value);
        }
        return list;
    }

    /**
     * Compare two values: numbers numerically, dates by time, booleans and
     * everything else by their string forms.
     */
    private static int compare(Object actual, Object expected, boolean ignoreCase) {
        if (actual == null || expected == null) {
            // Null sorts before any value, and two nulls are equal.
            return (actual == expected) ? 0 : (actual == null ? -1 : 1);
        }
        // If one side does not parse as a number, the exception is swallowed and the values are
        // compared as dates or strings. For example, 5 against "abc" compares "5" with "abc".
        if (actual instanceof Number || expected instanceof Number) {
            try {
                double a = Double.parseDouble(actual.toString());
                double b = Double.parseDouble(expected.toString());
                return Double.compare(a, b);
            } catch (NumberFormatException e) {
                // fall through to the string comparison
            }
        }
        // Dates are compared by time only when both sides are Dates; a Date against a String
        // compares their toString forms.
        if (actual instanceof Date && expected instanceof Date) {
            return ((Date) actual).compareTo((Date) expected);
        }
        String a = actual.toString();
        String b = expected.toString();
        return ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
    }

    private static boolean like(Object actual, Object expected, Filter.LeafFilter filter) {
        if (expected == null) {
            return false;
        }
        String a = actual.toString();
        String b = expected.toString();
        // Both sides are lowercased so every match mode below ignores case.
        if (filter.isIgnoreCase()) {
            a = a.toLowerCase();
            b = b.toLowerCase();
        }
        Filter.MatchMode mode = filter.getMatchMode();
        // With no match mode, LIKE means contains.
        if (mode == null) {
            return a.contains(b);
        }
        switch (mode) {
            case START:
                return a.startsWith(b);
            case END:
                return a.endsWith(b);
            case ANYWHERE:
                return a.contains(b);
            default:
                // Any other match mode requires the whole string to be equal.
                return a.equals(b);
        }
    }
}

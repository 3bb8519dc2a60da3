/*
 * Models query conditions as a tree: leaves compare one property, and inner nodes combine their
 * children with AND, OR or NOT. Text enters through compile, where FilterParser descends parseOr,
 * parseAnd, parseUnary and parseTerm, then builds nodes through comparison or method, which call
 * the same static builders that code uses directly. A tree goes back to text through toString,
 * which uses symbol, methodName and valueString to write each leaf in a form the parser reads.
 * accept dispatches only on the current node, so a BaseFilterVisitor subclass must descend into
 * children itself. Nodes are mutable, and builders keep the values they are given by reference.
 */
package branobex.object;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import branobex.tools.GeneralException;
import branobex.tools.Parser;

/**
 * A query condition over object properties. A filter is either a leaf that
 * compares one property (LeafFilter) or a boolean combination of filters
 * (CompositeFilter). Filters are built with the static builders, or compiled
 * from their string form; toString writes the string form that compile reads
 * back to an equal filter.
 *
 * String form:
 * <pre>
 *   a == "x" &amp;&amp; (b != 3 || !(c.isNull()))
 *   name.startsWith("ab")   name.endsWith("ab")   name.contains("ab")
 *   name.in({"a", "b"})    name.notNull()         name.equalsIgnoreCase("x")
 *   name startsWith "ab"    name notNull           name isNull
 * </pre>
 * Values are double or single quoted strings, integers (3L for a long), true, false, null,
 * or lists in braces.
 */
public abstract class Filter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Operations of a leaf filter.
     */
    public enum LogicalOperation {
        /**
         * JOIN, LEFT_JOIN and SUBQUERY have builders and a string form but no visitor method, so
         * LeafFilter.accept throws for them.
         */
        EQ, NE, LT, GT, LE, GE, IN, LIKE, ISNULL, NOTNULL, JOIN, LEFT_JOIN, SUBQUERY
    }

    /**
     * Operations of a composite filter. NOT negates the AND of its children.
     */
    public enum BooleanOperation {
        AND, OR, NOT
    }

    /**
     * Where a LIKE value must occur in the property value.
     */
    public enum MatchMode {
        /**
         * Only LIKE uses a mode; LeafFilter.matchMode treats a LIKE with no mode as ANYWHERE.
         */
        EXACT, START, END, ANYWHERE;

        /** The value with the wildcard where this mode matches more: "ab" START "%" is "ab%". */
        public String toMatchString(String value, String wildcard) {
            // EXACT returns the value unchanged. With wildcard "%", "ab" gives "%ab" for END and
            // "%ab%" for ANYWHERE.
            switch (this) {
                case START: return value + wildcard;
                case END: return wildcard + value;
                case ANYWHERE: return wildcard + value + wildcard;
                default: return value;
            }
        }
    }

    /**
     * Calls the visitor method for this filter's operation.
     */
    public abstract void accept(BaseFilterVisitor visitor) throws GeneralException;

    //////////////////////////////////////////////////////////////////////
    //
    // Builders
    //
    //////////////////////////////////////////////////////////////////////

    public static Filter eq(String property, Object value) {
        // Each comparison builder makes a fresh LeafFilter that holds the value by reference. A
        // null value is stored as is, so eq("a", null) writes back as a == null, not as isNull.
        return new LeafFilter(LogicalOperation.EQ, property, value);
    }

    public static Filter ne(String property, Object value) {
        return new LeafFilter(LogicalOperation.NE, property, value);
    }

    public static Filter lt(String property, Object value) {
        return new LeafFilter(LogicalOperation.LT, property, value);
    }

    public static Filter gt(String property, Object value) {
        return new LeafFilter(LogicalOperation.GT, property, value);
    }

    public static Filter le(String property, Object value) {
        return new LeafFilter(LogicalOperation.LE, property, value);
    }

    public static Filter ge(String property, Object value) {
        return new LeafFilter(LogicalOperation.GE, property, value);
    }

    public static Filter in(String property, Collection<?> values) {
        // The collection itself becomes the value, not a copy, so later changes to it change the
        // filter; valueString and valueEquals treat it as an ordered sequence.
        return new LeafFilter(LogicalOperation.IN, property, values);
    }

    /**
     * A LIKE filter matching the value anywhere in the property.
     */
    public static Filter like(String property, Object value) {
        // Example: like("name", "ab") writes back as name.contains("ab").
        return like(property, value, MatchMode.ANYWHERE);
    }

    public static Filter like(String property, Object value, MatchMode mode) {
        // The mode is set after construction. A null mode still behaves as ANYWHERE, because
        // matchMode() fills it in on read.
        LeafFilter f = new LeafFilter(LogicalOperation.LIKE, property, value);
        f._matchMode = mode;
        return f;
    }

    public static Filter isnull(String property) {
        // ISNULL and NOTNULL carry a null value; only the property matters.
        return new LeafFilter(LogicalOperation.ISNULL, property, null);
    }

    public static Filter notnull(String property) {
        return new LeafFilter(LogicalOperation.NOTNULL, property, null);
    }

    /**
     * Joins property to joinProperty, written as "Class.property".
     */
    public static Filter join(String property, String joinProperty) {
        // The join target goes into _joinProperty, and _value stays null.
        LeafFilter f = new LeafFilter(LogicalOperation.JOIN, property, null);
        f._joinProperty = joinProperty;
        return f;
    }

    /**
     * Outer-joins the class of joinProperty ("Class.property") on property.
     */
    public static Filter leftJoin(String property, String joinProperty) {
        LeafFilter f = new LeafFilter(LogicalOperation.LEFT_JOIN, property, null);
        f._joinProperty = joinProperty;
        return f;
    }

    /**
     * Matches when property is among the subqueryProperty values of the
     * subqueryClass objects that match subqueryFilter.
     */
    public static Filter subquery(String property, Class<?> subqueryClass, String subqueryProperty,
                                  Filter subqueryFilter) {
        // The class, property and inner filter are stored by reference; the inner filter is not
        // copied, so editing it later changes this subquery.
        LeafFilter f = new LeafFilter(LogicalOperation.SUBQUERY, property, null);
        f._subqueryClass = subqueryClass;
        f._subqueryProperty = subqueryProperty;
        f._subqueryFilter = subqueryFilter;
        return f;
    }

    /**
     * Marks a leaf filter as case insensitive and returns it.
     */
    public static Filter ignoreCase(Filter filter) {
        // Sets the flag on the same object, so a filter shared elsewhere changes too. A
        // CompositeFilter comes back unchanged, and its children are not marked.
        if (filter instanceof LeafFilter) {
            ((LeafFilter) filter)._ignoreCase = true;
        }
        return filter;
    }

    public static Filter and(Filter... filters) {
        // Arrays.asList wraps the varargs array, and the CompositeFilter constructor copies it
        // into an ArrayList, so the result accepts add(). Calling and() with no arguments gives an
        // AND with no children.
        return new CompositeFilter(BooleanOperation.AND, Arrays.asList(filters));
    }

    public static Filter and(List<Filter> filters) {
        return new CompositeFilter(BooleanOperation.AND, filters);
    }

    public static Filter or(Filter... filters) {
        return new CompositeFilter(BooleanOperation.OR, Arrays.asList(filters));
    }

    public static Filter or(List<Filter> filters) {
        return new CompositeFilter(BooleanOperation.OR, filters);
    }

    public static Filter not(Filter filter) {
        // The NOT built here always has exactly one child; toString writes it as !(child).
        return new CompositeFilter(BooleanOperation.NOT, Arrays.asList(filter));
    }

    /**
     * Parses the string form of a filter.
     *
     * @throws Parser.ParseException when the string is not a filter
     */
    public static Filter compile(String source) {
        // Each call uses a fresh parser, so no state carries over between calls. A null source is
        // read as an empty string and fails with Expected a property name.
        return new FilterParser(source).parse();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // LeafFilter
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A condition on one property.
     */
    public static class LeafFilter extends Filter {

        private static final long serialVersionUID = 1L;

        /**
         * _value holds the compared value for the comparisons and LIKE, and a collection for IN.
         * It stays null for ISNULL, NOTNULL, JOIN, LEFT_JOIN and SUBQUERY, whose extra data sits
         * in the fields below.
         */
        LogicalOperation _operation;
        String _property;
        Object _value;
        /**
         * Null unless set by like() or the four-argument constructor; readers go through
         * matchMode() rather than this field.
         */
        MatchMode _matchMode;
        boolean _ignoreCase;
        String _joinProperty;
        Class<?> _subqueryClass;
        String _subqueryProperty;
        Filter _subqueryFilter;

        /**
         * Leaves every field at its default, with no operation set.
         */
        public LeafFilter() {
        }

        /** A copy of src. */
        public LeafFilter(LeafFilter src) {
            // A shallow copy: _value, the subquery class and _subqueryFilter are shared with src,
            // so a collection value changed through one filter changes in both.
            _operation = src._operation;
            _property = src._property;
            _value = src._value;
            _matchMode = src._matchMode;
            _ignoreCase = src._ignoreCase;
            _joinProperty = src._joinProperty;
            _subqueryClass = src._subqueryClass;
            _subqueryProperty = src._subqueryProperty;
            _subqueryFilter = src._subqueryFilter;
        }

        public LeafFilter(LogicalOperation operation, String property, Object value) {
            _operation = operation;
            _property = property;
            _value = value;
        }

        public LeafFilter(LogicalOperation operation, String property, Object value, MatchMode mode) {
            this(operation, property, value);
            _matchMode = mode;
        }

        public LogicalOperation getOperation() {
            return _operation;
        }

        public String getProperty() {
            return _property;
        }

        public void setProperty(String property) {
            _property = property;
        }

        public Object getValue() {
            return _value;
        }

        public void setValue(Object value) {
            _value = value;
        }

        public MatchMode getMatchMode() {
            return _matchMode;
        }

        /**
         * The value with the wildcard placed where the match mode wants it; when none is set,
         * ANYWHERE for LIKE and EXACT otherwise.
         */
        public String getMatchModeString(String value, String wildcard) {
            // matchMode() already supplies ANYWHERE for a LIKE with no mode, so the EXACT fallback
            // applies only to other operations without a mode. For example, an EQ filter with
            // value "ab" returns "ab" unchanged.
            MatchMode mode = (matchMode() != null) ? matchMode() : MatchMode.EXACT;
            switch (mode) {
                case START: return value + wildcard;
                case END: return wildcard + value;
                case ANYWHERE: return wildcard + value + wildcard;
                default: return value;
            }
        }

        /**
         * The filter in its string form, as Filter.compile reads it.
         */
        public String getExpression() {
            return toString();
        }

        public boolean isIgnoreCase() {
            return _ignoreCase;
        }

        public String getJoinProperty() {
            return _joinProperty;
        }

        public Class<?> getSubqueryClass() {
            return _subqueryClass;
        }

        public String getSubqueryProperty() {
            return _subqueryProperty;
        }

        public Filter getSubqueryFilter() {
            return _subqueryFilter;
        }

        @Override
        public void accept(BaseFilterVisitor v) throws GeneralException {
            // Calls the single visitor method for this operation and nothing more. JOIN, LEFT_JOIN
            // and SUBQUERY reach the default and throw GeneralException.
            switch (_operation) {
                case EQ: v.visitEQ(this); break;
                case NE: v.visitNE(this); break;
                case LT: v.visitLT(this); break;
                case GT: v.visitGT(this); break;
                case LE: v.visitLE(this); break;
                case GE: v.visitGE(this); break;
                case IN: v.visitIn(this); break;
                case LIKE: v.visitLike(this); break;
                case ISNULL: v.visitIsNull(this); break;
                case NOTNULL: v.visitNotNull(this); break;
                default:
                    throw new GeneralException("Filter operation cannot be visited: " + _operation);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LeafFilter)) {
                return false;
            }
            LeafFilter other = (LeafFilter) o;
            // Match modes are compared through matchMode(), so like(p, v) equals like(p, v,
            // MatchMode.ANYWHERE). Values go through valueEquals, and every other field must match
            // exactly.
            return _operation == other._operation
                && _ignoreCase == other._ignoreCase
                && Objects.equals(_property, other._property)
                && valueEquals(_value, other._value)
                && matchMode() == other.matchMode()
                && Objects.equals(_joinProperty, other._joinProperty)
                && Objects.equals(_subqueryClass, other._subqueryClass)
                && Objects.equals(_subqueryProperty, other._subqueryProperty)
                && Objects.equals(_subqueryFilter, other._subqueryFilter);
        }

        @Override
        public int hashCode() {
            // Hashes only a subset of the fields equals compares, so equal filters always hash the
            // same. A collection value is copied into an ArrayList so that a Set and a List equal
            // under valueEquals get the same hash.
            return Objects.hash(_operation, _property, _ignoreCase,
                    (_value instanceof Collection) ? new ArrayList<Object>((Collection<?>) _value) : _value);
        }

        /** LIKE without a mode matches anywhere. */
        private MatchMode matchMode() {
            // The default is applied on read, not stored: _matchMode stays null, and getMatchMode
            // still returns null for such a filter.
            return (_operation == LogicalOperation.LIKE && _matchMode == null) ? MatchMode.ANYWHERE : _matchMode;
        }

        @Override
        public String toString() {
            // Only the SUBQUERY branch uses this builder; every other branch returns a
            // concatenation.
            StringBuilder b = new StringBuilder();
            // Appended to the method name so that FilterParser.method can strip it again. For
            // example, an ignore-case NE on a with "x" gives a.notEqualsIgnoreCase("x").
            String suffix = _ignoreCase ? "IgnoreCase" : "";
            switch (_operation) {
                case EQ:
                    // An ignore-case EQ uses method form, because the == form has no place for the
                    // flag.
                    if (_ignoreCase) {
                        return _property + ".equalsIgnoreCase(" + valueString(_value) + ")";
                    }
                    return _property + " == " + valueString(_value);
                case NE:
                case LT:
                case GT:
                case LE:
                case GE:
                    if (_ignoreCase) {
                        return _property + "." + methodName(_operation) + suffix + "(" + valueString(_value) + ")";
                    }
                    // Example: lt("age", 18) gives age < 18.
                    return _property + " " + symbol(_operation) + " " + valueString(_value);
                case IN:
                    // IN always uses method form, with the value printed as a brace list, e.g.
                    // name.in({"a", "b"}).
                    return _property + ".in" + suffix + "(" + valueString(_value) + ")";
                case LIKE: {
                    String m;
                    // Each mode maps to a method name that FilterParser.method maps back: START to
                    // startsWith, END to endsWith, EXACT to likeExact, and ANYWHERE to contains.
                    switch (matchMode()) {
                        case START: m = "startsWith"; break;
                        case END: m = "endsWith"; break;
                        case EXACT: m = "likeExact"; break;
                        default: m = "contains"; break;
                    }
                    return _property + "." + m + suffix + "(" + valueString(_value) + ")";
                }
                case ISNULL:
                    return _property + ".isNull" + suffix + "()";
                case NOTNULL:
                    return _property + ".notNull" + suffix + "()";
                case JOIN:
                case LEFT_JOIN:
                    // The join target is written as a quoted string, e.g. a.join("Cls.b"), and
                    // FilterParser.method reads it back through String.valueOf.
                    return _property + "." + methodName(_operation) + suffix + "(" + valueString(_joinProperty) + ")";
                case SUBQUERY:
                    // The class name, property and inner filter text are each written as quoted
                    // strings. compile reloads the class by name and compiles the inner text with
                    // a separate parser.
                    b.append(_property).append(".subquery").append(suffix).append("(")
                        .append(valueString(_subqueryClass == null ? null : _subqueryClass.getName())).append(", ")
                        .append(valueString(_subqueryProperty)).append(", ")
                        .append(valueString(_subqueryFilter == null ? null : _subqueryFilter.toString()))
                        .append(")");
                    return b.toString();
                default:
                    return _property + " " + _operation + " " + valueString(_value);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // CompositeFilter
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * A boolean combination of filters.
     */
    public static class CompositeFilter extends Filter {

        private static final long serialVersionUID = 1L;

        BooleanOperation _operation;
        /**
         * Always a private ArrayList after the two-argument constructor; it is null after the
         * no-arg constructor until add is called.
         */
        List<Filter> _children;

        public CompositeFilter() {
        }

        public CompositeFilter(BooleanOperation operation, List<Filter> children) {
            _operation = operation;
            // Copying lets builders pass fixed-size Arrays.asList lists and still allow add(). It
            // also keeps later changes to the caller's list away from this filter, though the
            // child filters themselves are shared.
            _children = (children == null) ? new ArrayList<>() : new ArrayList<>(children);
        }

        public BooleanOperation getOperation() {
            return _operation;
        }

        public List<Filter> getChildren() {
            return _children;
        }

        public void add(Filter child) {
            // Covers filters built with the no-arg constructor.
            if (_children == null) {
                _children = new ArrayList<>();
            }
            _children.add(child);
        }

        @Override
        public void accept(BaseFilterVisitor v) throws GeneralException {
            // Only this node is handed to the visitor, and children are not visited here. Any
            // operation other than AND or OR goes to visitNot.
            switch (_operation) {
                case AND: v.visitAnd(this); break;
                case OR: v.visitOr(this); break;
                default: v.visitNot(this); break;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CompositeFilter)) {
                return false;
            }
            CompositeFilter other = (CompositeFilter) o;
            // Children are compared in order, so and(a, b) does not equal and(b, a).
            return _operation == other._operation && Objects.equals(_children, other._children);
        }

        @Override
        public int hashCode() {
            return Objects.hash(_operation, _children);
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            // AND and NOT both use the && separator; only OR uses ||.
            String sep = (_operation == BooleanOperation.OR) ? " || " : " && ";
            // Example: not(eq("a", 1)) gives !(a == 1), and or(eq("a", 1), eq("b", "x")) gives (a
            // == 1 || b == "x"). Parentheses always enclose the children, so the grouping of
            // nested filters survives compile.
            if (_operation == BooleanOperation.NOT) {
                b.append("!");
            }
            b.append("(");
            if (_children != null) {
                for (int i = 0; i < _children.size(); i++) {
                    if (i > 0) {
                        b.append(sep);
                    }
                    b.append(_children.get(i));
                }
            }
            b.append(")");
            return b.toString();
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Visitor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Visitor over a filter tree. Every method does nothing; subclasses
     * override the ones they handle.
     */
    public static class BaseFilterVisitor {

        /**
         * The default does nothing and does not descend. A subclass that needs the children calls
         * accept on each element of filter.getChildren().
         */
        public void visitAnd(CompositeFilter filter) throws GeneralException {
        }

        public void visitOr(CompositeFilter filter) throws GeneralException {
        }

        public void visitNot(CompositeFilter filter) throws GeneralException {
        }

        /**
         * Leaf visits receive the LeafFilter itself, so a visitor reads getProperty, getValue,
         * getMatchMode and isIgnoreCase from it.
         */
        public void visitEQ(LeafFilter filter) throws GeneralException {
        }

        public void visitNE(LeafFilter filter) throws GeneralException {
        }

        public void visitLT(LeafFilter filter) throws GeneralException {
        }

        public void visitGT(LeafFilter filter) throws GeneralException {
        }

        public void visitLE(LeafFilter filter) throws GeneralException {
        }

        public void visitGE(LeafFilter filter) throws GeneralException {
        }

        public void visitIn(LeafFilter filter) throws GeneralException {
        }

        public void visitLike(LeafFilter filter) throws GeneralException {
        }

        public void visitIsNull(LeafFilter filter) throws GeneralException {
        }

        public void visitNotNull(LeafFilter filter) throws GeneralException {
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // String form
    //
    //////////////////////////////////////////////////////////////////////

    static String symbol(LogicalOperation op) {
        // toString calls this only for NE through GE, since EQ writes == itself; any operation not
        // listed gets >=.
        switch (op) {
            case EQ: return "==";
            case NE: return "!=";
            case LT: return "<";
            case GT: return ">";
            case LE: return "<=";
            default: return ">=";
        }
    }

    static String methodName(LogicalOperation op) {
        // These names match the cases in FilterParser.method once IgnoreCase is stripped. Other
        // operations fall back to the lower-cased enum name, e.g. IN gives "in".
        switch (op) {
            case EQ: return "equals";
            case NE: return "notEquals";
            case LT: return "lessThan";
            case GT: return "greaterThan";
            case LE: return "lessThanEquals";
            case GE: return "greaterThanEquals";
            case JOIN: return "join";
            case LEFT_JOIN: return "leftJoin";
            default: return op.name().toLowerCase();
        }
    }

    static String valueString(Object value) {
        // null prints bare, and FilterParser.value reads the bare word null back as null.
        if (value == null) {
            return "null";
        }
        if (value instanceof Collection) {
            // Elements are written recursively, so nested collections nest in braces: a list of
            // "a" and 2 gives {"a", 2}.
            StringBuilder b = new StringBuilder("{");
            boolean first = true;
            for (Object o : (Collection<?>) value) {
                if (!first) {
                    b.append(", ");
                }
                first = false;
                b.append(valueString(o));
            }
            return b.append("}").toString();
        }
        if (value instanceof Number || value instanceof Boolean) {
            // Only Long gets the L suffix: 5L prints as 5L and reads back as a Long, while an
            // Integer 5 prints as 5 and reads back as an Integer. Other number types print through
            // toString and read back as whatever type FilterParser.value picks, so a Float 1.5
            // returns as a Double.
            return value.toString() + ((value instanceof Long) ? "L" : "");
        }
        if (value instanceof BranoBexObject) {
            BranoBexObject obj = (BranoBexObject) value;
            // A BranoBexObject is written by its id, or by its name when the id is null, so
            // compile reads back that string rather than the object.
            value = (obj.getId() != null) ? obj.getId() : obj.getName();
        }
        if (value instanceof Enum) {
            // An enum prints as its quoted name and compiles back as a String.
            value = ((Enum<?>) value).name();
        }
        String s = String.valueOf(value);
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. quoted() undoes both by taking the character after each backslash
        // literally. Example: a"b becomes "a\"b".
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Values compare equal when equal, or when both are collections with
     * equal elements in the same order.
     */
    static boolean valueEquals(Object a, Object b) {
        // Both sides are copied into ArrayLists, so a List and a Set with the same elements in the
        // same iteration order compare equal.
        if (a instanceof Collection && b instanceof Collection) {
            return new ArrayList<Object>((Collection<?>) a).equals(new ArrayList<Object>((Collection<?>) b));
        }
        return Objects.equals(a, b);
    }

    /**
     * Recursive-descent parser of the string form.
     */
    static class FilterParser {

        private final String _src;
        /**
         * Index of the next unread character. Every reading method advances it, so the methods
         * must be called in parse order.
         */
        private int _pos;

        FilterParser(String src) {
            _src = (src == null) ? "" : src;
        }

        Filter parse() {
            // parseOr is the lowest precedence level, so the whole input is read as an OR of ANDs.
            Filter f = parseOr();
            skipSpace();
            // Anything left after a complete filter is an error, e.g. a == 1 b.
            if (_pos < _src.length()) {
                throw error("Unexpected text");
            }
            return f;
        }

        private Parser.ParseException error(String msg) {
            // The message carries the cursor position and the full source text.
            return new Parser.ParseException(msg + " at position " + _pos + " in filter: " + _src);
        }

        private void skipSpace() {
            while (_pos < _src.length() && Character.isWhitespace(_src.charAt(_pos))) {
                _pos++;
            }
        }

        private boolean take(String token) {
            skipSpace();
            // Consumes the token only on a match. On a miss, _pos stays past the skipped
            // whitespace, and every reader skips whitespace first anyway.
            if (_src.startsWith(token, _pos)) {
                _pos += token.length();
                return true;
            }
            return false;
        }

        private void expect(String token) {
            if (!take(token)) {
                throw error("Expected '" + token + "'");
            }
        }

        private Filter parseOr() {
            // Collects all ||-joined operands into one flat OR, so a || b || c gives one node with
            // three children. A single operand is returned bare, with no wrapper.
            List<Filter> items = new ArrayList<>();
            items.add(parseAnd());
            while (take("||")) {
                items.add(parseAnd());
            }
            return (items.size() == 1) ? items.get(0) : new CompositeFilter(BooleanOperation.OR, items);
        }

        private Filter parseAnd() {
            // && binds tighter than || because each OR operand is a full parseAnd: a || b && c
            // reads as a OR (b AND c).
            List<Filter> items = new ArrayList<>();
            items.add(parseUnary());
            while (take("&&")) {
                items.add(parseUnary());
            }
            return (items.size() == 1) ? items.get(0) : new CompositeFilter(BooleanOperation.AND, items);
        }

        private Filter parseUnary() {
            skipSpace();
            // A lone ! starts a negation, and != is excluded from it. Negation recurses, so !!a
            // gives NOT of NOT of a.
            if (_src.startsWith("!", _pos) && !_src.startsWith("!=", _pos)) {
                _pos++;
                return not(parseUnary());
            }
            // Parentheses only group; they add no node of their own.
            if (take("(")) {
                Filter f = parseOr();
                expect(")");
                return f;
            }
            return parseTerm();
        }

        private String identifier() {
            skipSpace();
            int start = _pos;
            while (_pos < _src.length()) {
                char c = _src.charAt(_pos);
                // Property names may contain letters, digits, _, $ and -, so a-b is one name.
                if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '-') {
                    _pos++;
                } else if (c == '.' && _pos + 1 < _src.length()
                        && Character.isJavaIdentifierStart(_src.charAt(_pos + 1))
                        && !methodFollows(_pos + 1)) {
                    // A dot joins the name only when the part after it is not a method call. In
                    // a.b.startsWith("x"), the first dot is kept and the second is left for
                    // parseTerm, giving property a.b.
                    _pos++;
                } else {
                    break;
                }
            }
            // Also reached at end of input, so a term that stops after its property reports
            // Expected a property name.
            if (start == _pos) {
                throw error("Expected a property name");
            }
            return _src.substring(start, _pos);
        }

        /** True when an identifier starting at i is followed by '('. */
        private boolean methodFollows(int i) {
            int j = i;
            // Skips the rest of the identifier and any spaces, then looks for the opening
            // parenthesis.
            while (j < _src.length() && Character.isJavaIdentifierPart(_src.charAt(j))) {
                j++;
            }
            while (j < _src.length() && Character.isWhitespace(_src.charAt(j))) {
                j++;
            }
            return j < _src.length() && _src.charAt(j) == '(';
        }

        private Filter parseTerm() {
            String property = identifier();
            skipSpace();
            // Method form, property.method(args): arguments are values, not filters, and an empty
            // () is allowed.
            if (take(".")) {
                String method = identifier();
                expect("(");
                List<Object> args = new ArrayList<>();
                skipSpace();
                if (!take(")")) {
                    args.add(value());
                    while (take(",")) {
                        args.add(value());
                    }
                    expect(")");
                }
                return method(property, method, args);
            }
            // Two-character operators are tried first, so a <= 3 is not read as < followed by = 3.
            for (String op : new String[] {"==", "!=", "<=", ">=", "<", ">"}) {
                if (take(op)) {
                    return comparison(property, op, value());
                }
            }
            // Word form, without a dot or parentheses: a isNull, a notNull, or a method word
            // followed by one value, such as a startsWith "x".
            int save = _pos;
            String word = identifier();
            // Matched without case and then normalized, so a ISNULL yields the same filter as
            // a.isNull().
            if (word.equalsIgnoreCase("isNull") || word.equalsIgnoreCase("notNull")) {
                return method(property, word.equalsIgnoreCase("isNull") ? "isNull" : "notNull", new ArrayList<>());
            }
            // The prefix tests let suffixed words such as startsWithIgnoreCase through. method()
            // then checks the full word, so a inner 3 fails with Unknown filter method inner.
            if (word.startsWith("startsWith") || word.startsWith("endsWith") || word.startsWith("contains")
                    || word.startsWith("in") || word.startsWith("like") || word.startsWith("equals")) {
                List<Object> args = new ArrayList<>();
                args.add(value());
                return method(property, word, args);
            }
            // Resets the cursor so the error position points at the start of the unrecognized
            // word.
            _pos = save;
            throw error("Expected an operator");
        }

        private Filter comparison(String property, String op, Object value) {
            switch (op) {
                case "==": return eq(property, value);
                case "!=": return ne(property, value);
                case "<=": return le(property, value);
                case ">=": return ge(property, value);
                case "<": return lt(property, value);
                default: return gt(property, value);
            }
        }

        private Object arg(List<Object> args, int i) {
            // Extra arguments are ignored; only a list that is too short raises an error.
            if (args.size() <= i) {
                throw error("Missing argument");
            }
            return args.get(i);
        }

        private Filter method(String property, String method, List<Object> args) {
            boolean ignoreCase = false;
            String m = method;
            // A trailing IgnoreCase sets the flag and is removed before the switch, so every
            // method accepts it.
            if (m.endsWith("IgnoreCase")) {
                ignoreCase = true;
                m = m.substring(0, m.length() - "IgnoreCase".length());
            }
            Filter f;
            switch (m) {
                case "equals": f = eq(property, arg(args, 0)); break;
                case "notEquals": f = ne(property, arg(args, 0)); break;
                case "lessThan": f = lt(property, arg(args, 0)); break;
                case "greaterThan": f = gt(property, arg(args, 0)); break;
                case "lessThanEquals": f = le(property, arg(args, 0)); break;
                case "greaterThanEquals": f = ge(property, arg(args, 0)); break;
                case "startsWith": f = like(property, arg(args, 0), MatchMode.START); break;
                case "endsWith": f = like(property, arg(args, 0), MatchMode.END); break;
                case "contains": f = like(property, arg(args, 0), MatchMode.ANYWHERE); break;
                case "likeExact": f = like(property, arg(args, 0), MatchMode.EXACT); break;
                case "in": {
                    Object v = arg(args, 0);
                    // A single value becomes a one-element list, so a.in("x") equals a.in({"x"})
                    // after compile.
                    f = in(property, (v instanceof Collection) ? (Collection<?>) v : Arrays.asList(v));
                    break;
                }
                // Both spellings are accepted: isNull as toString writes it, and isnull as
                // methodName's lower-case fallback gives it.
                case "isNull": case "isnull": f = isnull(property); break;
                case "notNull": case "notnull": f = notnull(property); break;
                case "join": f = join(property, String.valueOf(arg(args, 0))); break;
                case "leftJoin": f = leftJoin(property, String.valueOf(arg(args, 0))); break;
                case "subquery": {
                    Class<?> cls;
                    try {
                        // Class.forName loads the class by its binary name and runs its static
                        // initializer; a missing class becomes a parse error.
                        cls = Class.forName(String.valueOf(arg(args, 0)));
                    } catch (ClassNotFoundException e) {
                        throw error("Unknown class " + args.get(0));
                    }
                    // The inner filter arrives as a string value and is compiled with a separate
                    // parser; a null third argument leaves the subquery with no filter.
                    Object sub = arg(args, 2);
                    f = subquery(property, cls, String.valueOf(arg(args, 1)),
                                 (sub == null) ? null : compile(sub.toString()));
                    break;
                }
                default:
                    throw error("Unknown filter method " + method);
            }
            // Every filter built above is a LeafFilter, so ignoreCase always takes effect here.
            return ignoreCase ? ignoreCase(f) : f;
        }

        private Object value() {
            skipSpace();
            if (_pos >= _src.length()) {
                throw error("Expected a value");
            }
            char c = _src.charAt(_pos);
            // Either quote character opens a string, which only the same character closes.
            if (c == '"' || c == '\'') {
                return quoted(c);
            }
            // Braces give a List, which may be empty and whose items are themselves values that
            // may nest.
            if (c == '{') {
                _pos++;
                List<Object> list = new ArrayList<>();
                if (!take("}")) {
                    list.add(value());
                    while (take(",")) {
                        list.add(value());
                    }
                    expect("}");
                }
                return list;
            }
            int start = _pos;
            while (_pos < _src.length()) {
                char d = _src.charAt(_pos);
                // A bare value runs while letters, digits, -, . or _ continue, so it stops at a
                // space, comma, parenthesis or brace.
                if (Character.isLetterOrDigit(d) || d == '-' || d == '.' || d == '_') {
                    _pos++;
                } else {
                    break;
                }
            }
            String word = _src.substring(start, _pos);
            if (word.isEmpty()) {
                throw error("Expected a value");
            }
            // true, false and null match only in lower case; TRUE stays a string.
            if (word.equals("true") || word.equals("false")) {
                return Boolean.valueOf(word);
            }
            if (word.equals("null")) {
                return null;
            }
            try {
                // A trailing L forces a Long, e.g. 3L. A word such as ALL fails this parse and
                // falls through to the string case.
                if (word.endsWith("L")) {
                    return Long.valueOf(word.substring(0, word.length() - 1));
                }
                // Integers in int range come back as Integer, larger ones as Long: 42 gives an
                // Integer and 3000000000 gives a Long.
                long l = Long.parseLong(word);
                if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                    return (int) l;
                }
                return l;
            } catch (NumberFormatException e) {
                // not an integer
            }
            try {
                // Decimal forms come next: 1.5 and 1e3 both give Doubles.
                return Double.valueOf(word);
            } catch (NumberFormatException e) {
                // a bare word is taken as a string
            }
            // Anything else stays a plain string, so name == abc compares name with "abc".
            return word;
        }

        private String quoted(char quote) {
            _pos++;
            StringBuilder b = new StringBuilder();
            while (_pos < _src.length()) {
                char c = _src.charAt(_pos++);
                // A backslash keeps the next character literally, so \" gives " and \n gives n,
                // not a newline. A backslash as the final character is kept as is, and the string
                // then ends unterminated.
                if (c == '\\' && _pos < _src.length()) {
                    b.append(_src.charAt(_pos++));
                } else if (c == quote) {
                    return b.toString();
                } else {
                    b.append(c);
                }
            }
            throw error("Unterminated string");
        }
    }
}

/*
 * Turns a Filter tree into the text of a gateway filter query parameter. The Filter drives the
 * walk by calling back the visit methods. Each method appends to one shared buffer, and the
 * composite ones recurse into their children through accept. getStringValue returns what has been
 * written so far, and since the buffer is never cleared, one visitor serves one filter.
 */
package branobex.connector.cib;

import branobex.object.Filter;
import branobex.tools.GeneralException;

/**
 * Writes a Filter as the filter query parameter of a gateway request:
 * comparisons with the tokens eq, nq, lt, gt, le, ge and sw between spaces
 * ("name eq \"x\" and age gt 3"), and the filter language itself for what
 * has no token (endsWith, contains, in, isNull, notNull, negation). The
 * request object's buildFilterFromString reads it back.
 */
public class CIBFilterVisitor extends Filter.BaseFilterVisitor {

    private final StringBuilder _sb = new StringBuilder();

    public String getStringValue() {
        return _sb.toString();
    }

    /**
     * Numbers and booleans are written bare. Anything else, null included as the text null, is
     * quoted. Backslashes are doubled before quotes are escaped, so a"b becomes "a\"b" and the
     * backslash added for the quote is not doubled again.
     */
    private static String value(Object v) {
        if (v instanceof Number || v instanceof Boolean) {
            return v.toString();
        }
        return "\"" + String.valueOf(v).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void leaf(Filter.LeafFilter f, String token) {
        _sb.append(f.getProperty()).append(" ").append(token).append(" ").append(value(f.getValue()));
    }

    /**
     * Each child is wrapped in parentheses with the token between children, so children A and B
     * give (A) and (B). A composite with no children appends nothing.
     */
    private void composite(Filter.CompositeFilter f, String token) throws GeneralException {
        int i = 0;
        for (Filter child : f.getChildren()) {
            if (i++ > 0) {
                _sb.append(" ").append(token).append(" ");
            }
            _sb.append("(");
            child.accept(this);
            _sb.append(")");
        }
    }

    public void visitAnd(Filter.CompositeFilter f) throws GeneralException {
        composite(f, "and");
    }

    public void visitOr(Filter.CompositeFilter f) throws GeneralException {
        composite(f, "or");
    }

    /**
     * All children are joined with and under one negation, so children A and B give !((A) and
     * (B)).
     */
    public void visitNot(Filter.CompositeFilter f) throws GeneralException {
        _sb.append("!(");
        composite(f, "and");
        _sb.append(")");
    }

    public void visitEQ(Filter.LeafFilter f) {
        leaf(f, "eq");
    }

    public void visitNE(Filter.LeafFilter f) {
        leaf(f, "nq");
    }

    public void visitLT(Filter.LeafFilter f) {
        leaf(f, "lt");
    }

    public void visitGT(Filter.LeafFilter f) {
        leaf(f, "gt");
    }

    public void visitLE(Filter.LeafFilter f) {
        leaf(f, "le");
    }

    public void visitGE(Filter.LeafFilter f) {
        leaf(f, "ge");
    }

    /**
     * START maps to sw and EXACT maps to eq. END writes prop.endsWith("v"), and every other mode
     * writes prop.contains("v").
     */
    public void visitLike(Filter.LeafFilter f) {
        Filter.MatchMode mode = f.getMatchMode();
        if (mode == Filter.MatchMode.START) {
            leaf(f, "sw");
        } else if (mode == Filter.MatchMode.EXACT) {
            leaf(f, "eq");
        } else {
            _sb.append(f.getProperty()).append(mode == Filter.MatchMode.END ? ".endsWith(" : ".contains(")
               .append(value(f.getValue())).append(")");
        }
    }

    /**
     * The value must be an Iterable, or the cast throws ClassCastException. For example, values 1
     * and x give prop.in({1, "x"}).
     */
    public void visitIn(Filter.LeafFilter f) {
        _sb.append(f.getProperty()).append(".in({");
        int i = 0;
        for (Object v : (Iterable<?>) f.getValue()) {
            _sb.append(i++ > 0 ? ", " : "").append(value(v));
        }
        _sb.append("})");
    }

    public void visitIsNull(Filter.LeafFilter f) {
        _sb.append(f.getProperty()).append(".isNull()");
    }

    public void visitNotNull(Filter.LeafFilter f) {
        _sb.append(f.getProperty()).append(".notNull()");
    }
}

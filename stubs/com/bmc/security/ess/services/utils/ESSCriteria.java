// Stand-in for the vendor's BMC ESS client library (not on any registry).
// One condition of a filter: field, operand, value and the relation to the next condition;
// may also open or close a bracket.
package com.bmc.security.ess.services.utils;

import com.bmc.security.ess.services.ICriteria;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;

/**
 * Holds a filter condition and tests values against it: a null on either side only matches null,
 * inverted for NOT_EQUAL and NOT_LIKE; LIKE turns % or * into any run and _ or ? into one
 * character; ordering compares as numbers when both parse, else as text.
 */
public class ESSCriteria implements ICriteria {
    private static final long serialVersionUID = 1L;

    final String fieldName;
    final Object value;
    final Operand operand;
    final LogicalRelation relation;
    final boolean caseSensitive;
    boolean opens;
    boolean closes;

    public ESSCriteria() {
        this(null, null, null, LogicalRelation.NONE, true);
    }

    public ESSCriteria(String fieldName, Object value, Operand operand, LogicalRelation relation) {
        this(fieldName, value, operand, relation, true);
    }

    public ESSCriteria(String fieldName, Object value, Operand operand, LogicalRelation relation,
            boolean caseSensitive) {
        this.fieldName = fieldName;
        this.value = value;
        this.operand = operand;
        this.relation = relation;
        this.caseSensitive = caseSensitive;
    }

    public void openBracket() {
        opens = true;
    }

    public void closeBracket() {
        closes = true;
    }

    boolean test(String actual) {
        String expected = value == null ? null : value.toString();
        if (actual == null || expected == null) {
            boolean same = actual == expected;
            return operand == Operand.NOT_EQUAL || operand == Operand.NOT_LIKE ? !same : same;
        }
        if (!caseSensitive) {
            actual = actual.toLowerCase();
            expected = expected.toLowerCase();
        }
        switch (operand) {
        case EQUALS:
            return actual.equals(expected);
        case NOT_EQUAL:
            return !actual.equals(expected);
        case LIKE:
            return like(actual, expected);
        case NOT_LIKE:
            return !like(actual, expected);
        default:
            int c = compare(actual, expected);
            switch (operand) {
            case LESS_THAN: return c < 0;
            case GREATER_THAN: return c > 0;
            case LESS_THAN_OR_EQUAL: return c <= 0;
            default: return c >= 0;
            }
        }
    }

    private static boolean like(String actual, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            if (ch == '%' || ch == '*') {
                regex.append(".*");
            } else if (ch == '_' || ch == '?') {
                regex.append('.');
            } else {
                regex.append(java.util.regex.Pattern.quote(String.valueOf(ch)));
            }
        }
        return actual.matches(regex.toString());
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}

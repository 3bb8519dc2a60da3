/*
 * Evaluates an IdentitySelector against an Identity in three stages: the match expression, the
 * filter query and the rule. Each stage is checked only when present, and each can reject. An
 * identity passes only if no stage rejects it, so a selector with none of the three matches
 * everyone. Expression terms compare identity attributes or account attributes by their string
 * values, nesting through container terms.
 */
package branobex.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentitySelector;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Decides whether an Identity is matched by an IdentitySelector: its match expression
 * (identity attributes and account entitlements), its filter and its rule.
 */
public class Matchmaker {

    private static final Log log = LogFactory.getLog(Matchmaker.class);

    BranoBexContext _context;

    public Matchmaker(BranoBexContext context) {
        _context = context;
    }

    public boolean isMatch(IdentitySelector selector, Identity identity) throws GeneralException {
        // The in-memory expression runs first; the database query and the rule run only after it
        // passes.
        if (selector.getMatchExpression() != null
                && !isMatch(selector.getMatchExpression(), identity)) {
            return false;
        }
        if (selector.getFilter() != null && selector.getFilter().getFilter() != null) {
            // Counts identities under the selector's filter together with this identity's id; a
            // count of zero means the filter excludes it.
            QueryOptions ops = new QueryOptions(selector.getFilter().getFilter(),
                    Filter.eq("id", identity.getId()));
            if (_context.countObjects(Identity.class, ops) == 0) {
                return false;
            }
        }
        if (selector.getRule() != null) {
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("identity", identity);
            // The rule sees the identity as the variable "identity"; its result is judged by
            // isTrue.
            Object result = _context.runRule(selector.getRule(), args);
            if (!isTrue(result)) {
                return false;
            }
        }
        return true;
    }

    private boolean isMatch(IdentitySelector.MatchExpression exp, Identity identity) {
        List<IdentitySelector.MatchTerm> terms = exp.getTerms();
        // An expression with no terms matches.
        if (terms == null || terms.isEmpty()) {
            return true;
        }
        // For AND the first false term decides, and for OR the first true one; if the loop ends,
        // the result is true for AND (all passed) and false for OR (none passed).
        boolean and = exp.isAnd();
        for (IdentitySelector.MatchTerm term : terms) {
            boolean m = isMatch(term, identity);
            if (and && !m) {
                return false;
            }
            if (!and && m) {
                return true;
            }
        }
        return and;
    }

    private boolean isMatch(IdentitySelector.MatchTerm term, Identity identity) {
        boolean m;
        if (term.isContainer()) {
            // A container starts at the neutral value of its own AND/OR, so an empty AND container
            // is true and an empty OR container is false.
            m = term.isAnd();
            if (term.getChildren() != null) {
                for (IdentitySelector.MatchTerm child : term.getChildren()) {
                    boolean c = isMatch(child, identity);
                    if (term.isAnd() && !c) { m = false; break; }
                    if (!term.isAnd() && c) { m = true; break; }
                }
            }
        } else if (term.getType() == null
                || term.getType() == IdentitySelector.MatchTerm.Type.IdentityAttribute) {
            // A term with no type is treated as an identity attribute term.
            m = hasValue(identity.getAttribute(term.getName()), term.getValue());
        } else {
            m = false;
            if (identity.getLinks() != null) {
                for (Link link : identity.getLinks()) {
                    // An account is skipped only when both the term and the account name an
                    // application and the names differ; a term without an application checks every
                    // account.
                    if (term.getApplication() != null && link.getApplication() != null
                            && !term.getApplication().getName().equals(link.getApplication().getName())) {
                        continue;
                    }
                    if (hasValue(link.getAttribute(term.getName()), term.getValue())) {
                        m = true;
                        break;
                    }
                }
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Term " + term.getName() + "=" + term.getValue() + " matched: " + m);
        }
        // Negation is applied after the debug line, so the log shows the result before negation.
        return term.isNegative() ? !m : m;
    }

    private static boolean hasValue(Object actual, String expected) {
        // For a multi-valued attribute, any element whose string form equals the expected value
        // matches; e.g. groups [a, b] matches "b".
        if (actual instanceof java.util.Collection) {
            for (Object o : (java.util.Collection<?>) actual) {
                if (o != null && o.toString().equals(expected)) {
                    return true;
                }
            }
            return false;
        }
        return actual != null && actual.toString().equals(expected);
    }

    private static boolean isTrue(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        // Besides a Boolean, any object whose string is "true", ignoring case, counts as true;
        // null and other strings count as false.
        return o != null && Boolean.parseBoolean(o.toString());
    }
}

/*
 * Builds a read-only view of an IdentitySelector for the policy pages. The constructor chooses one
 * selector type by fixed precedence: match expression, then filter, script, population, rule. The
 * first non-null part wins, and only that part is copied; the other fields stay null. A null
 * selector, or one with none of these parts, keeps the type "none". A match expression is copied
 * recursively into a tree of MatchTermDTO objects.
 */
package branobex.web.policy;

import java.util.ArrayList;
import java.util.List;

import branobex.object.GroupDefinition;
import branobex.object.IdentitySelector;
import branobex.object.Rule;

/**
 * An identity selector as the policy pages edit it: what kind of selector it is (a match
 * expression, a filter, a script, a population or a rule) and that part of it.
 */
public class IdentitySelectorDTO {

    /**
     * These are the only values getType returns; the pages branch on them.
     */
    public static final String SELECTOR_TYPE_NONE = "none";
    public static final String SELECTOR_TYPE_MATCH = "match";
    public static final String SELECTOR_TYPE_FILTER = "filter";
    public static final String SELECTOR_TYPE_SCRIPT = "script";
    public static final String SELECTOR_TYPE_POPULATION = "population";
    public static final String SELECTOR_TYPE_RULE = "rule";

    /**
     * Message key naming the identity cube itself where a match term reads no application.
     */
    public static final String IIQ_APPLICATION_KEY = "identity_selector_iiq_application";

    /**
     * One term of a match expression.
     */
    public static class MatchTermDTO {

        private final String name;
        private final String value;
        private final boolean container;
        private final boolean isNull;
        private final List<MatchTermDTO> children = new ArrayList<>();

        /**
         * Children are copied recursively, depth first, keeping the order of the source terms, so
         * the DTO tree mirrors the term tree.
         */
        public MatchTermDTO(IdentitySelector.MatchTerm term) {
            this.name = term.getName();
            this.value = term.getValue();
            this.container = term.isContainer();
            // Only a leaf term with a null value counts as null. A container with a null value
            // does not, because containers carry children rather than a value.
            this.isNull = !this.container && this.value == null;
            if (term.getChildren() != null) {
                for (IdentitySelector.MatchTerm child : term.getChildren()) {
                    children.add(new MatchTermDTO(child));
                }
            }
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isContainer() {
            return container;
        }

        /**
         * True for a term that matches an attribute without a value (it takes no value).
         */
        public boolean getIsNull() {
            return isNull;
        }

        public List<MatchTermDTO> getChildren() {
            return children;
        }
    }

    /**
     * The terms of a match expression.
     */
    public static class MatchExpressionDTO {

        private final List<MatchTermDTO> terms = new ArrayList<>();

        public MatchExpressionDTO(IdentitySelector.MatchExpression expression) {
            if (expression.getTerms() != null) {
                for (IdentitySelector.MatchTerm term : expression.getTerms()) {
                    terms.add(new MatchTermDTO(term));
                }
            }
        }

        public List<MatchTermDTO> getTerms() {
            return terms;
        }
    }

    /**
     * Stays "none" unless the constructor finds one of the five parts.
     */
    private String type = SELECTOR_TYPE_NONE;
    private MatchExpressionDTO matchExpression;
    private String filterSource;
    private String scriptSource;
    private GroupDefinition population;
    private Rule rule;

    public IdentitySelectorDTO(IdentitySelector selector) {
        if (selector == null) {
            return;
        }
        // Precedence matters when several parts are set. Example: a selector with both a filter
        // and a script gets type "filter", and scriptSource stays null.
        if (selector.getMatchExpression() != null) {
            type = SELECTOR_TYPE_MATCH;
            matchExpression = new MatchExpressionDTO(selector.getMatchExpression());
        } else if (selector.getFilter() != null) {
            type = SELECTOR_TYPE_FILTER;
            // A filter wrapper whose inner filter is null still gives type "filter", with a null
            // source.
            filterSource = (selector.getFilter().getFilter() == null) ? null : selector.getFilter().getFilter().toString();
        } else if (selector.getScript() != null) {
            type = SELECTOR_TYPE_SCRIPT;
            // Only the script's source text is kept, not the script object.
            scriptSource = selector.getScript().getSource();
        } else if (selector.getPopulation() != null) {
            type = SELECTOR_TYPE_POPULATION;
            population = selector.getPopulation();
        } else if (selector.getRule() != null) {
            type = SELECTOR_TYPE_RULE;
            rule = selector.getRule();
        }
    }

    public String getType() {
        return type;
    }

    public MatchExpressionDTO getMatchExpression() {
        return matchExpression;
    }

    public String getFilterSource() {
        return filterSource;
    }

    public String getScriptSource() {
        return scriptSource;
    }

    public GroupDefinition getPopulation() {
        return population;
    }

    public Rule getRule() {
        return rule;
    }
}

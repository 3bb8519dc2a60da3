/*
 * Describes, as data only, how to choose identities. An IdentitySelector has five independent
 * criteria fields: a CompoundFilter, a MatchExpression, a GroupDefinition population, a Rule and a
 * Script. Nothing here forces only one to be set or says which one wins. A MatchExpression holds a
 * flat list of MatchTerm objects, and a MatchTerm can be a container of child terms, so terms form
 * a tree of any depth. No matching is done in this file; it only stores the shape for whatever
 * evaluates it.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Selects identities: by match expression, filter, population, rule or
 * script.
 */
@XMLClass
public class IdentitySelector extends AbstractXmlObject {

    /**
     * Terms joined with "and" or "or", matched against the links of one
     * application (or the identity when none).
     */
    @XMLClass
    public static class MatchExpression extends AbstractXmlObject {

        Application _application;
        /**
         * A Java boolean field starts false, so a new expression joins its terms with "or" until
         * setAnd(true) is called.
         */
        boolean _and;
        /**
         * Null until set; the getter returns this list itself, so callers that add to it change
         * the expression in place.
         */
        List<MatchTerm> _terms;

        public MatchExpression() {
        }

        @XMLProperty
        public Application getApplication() {
            return _application;
        }

        public void setApplication(Application application) {
            _application = application;
        }

        @XMLProperty
        public boolean isAnd() {
            return _and;
        }

        public void setAnd(boolean and) {
            _and = and;
        }

        @XMLProperty(mode = SerializationMode.LIST)
        public List<MatchTerm> getTerms() {
            return _terms;
        }

        public void setTerms(List<MatchTerm> terms) {
            _terms = terms;
        }
    }

    /**
     * One test: an attribute, permission or entitlement named by the
     * term has the value; or, for a container, its children joined with
     * "and" or "or".
     */
    @XMLClass
    public static class MatchTerm extends AbstractXmlObject {

        /** What the name of the term names. */
        public enum Type {
            Entitlement,
            Permission,
            IdentityAttribute,
            RoleAttribute,
            EntitlementAttribute
        }

        /**
         * Each term may carry its own application in addition to the one on the enclosing
         * expression.
         */
        Application _application;
        Type _type;
        String _name;
        String _value;
        /**
         * Read together with _container to join the children; it starts false, meaning "or".
         */
        boolean _and;
        /**
         * Starts false for a new term; it is only stored here, and whatever evaluates the term
         * decides its effect.
         */
        boolean _negative;
        /**
         * When true the term stands for its children rather than for name and value. Nothing stops
         * both being set, so readers should check this flag first.
         */
        boolean _container;
        /**
         * Children may themselves be containers, so walking them needs recursion; the list is null
         * until set.
         */
        List<MatchTerm> _children;

        public MatchTerm() {
        }

        @XMLProperty
        public Application getApplication() {
            return _application;
        }

        public void setApplication(Application application) {
            _application = application;
        }

        @XMLProperty
        public Type getType() {
            return _type;
        }

        public void setType(Type type) {
            _type = type;
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public String getValue() {
            return _value;
        }

        public void setValue(String value) {
            _value = value;
        }

        @XMLProperty
        public boolean isAnd() {
            return _and;
        }

        public void setAnd(boolean and) {
            _and = and;
        }

        @XMLProperty
        public boolean isNegative() {
            return _negative;
        }

        public void setNegative(boolean negative) {
            _negative = negative;
        }

        @XMLProperty
        public boolean isContainer() {
            return _container;
        }

        public void setContainer(boolean container) {
            _container = container;
        }

        @XMLProperty(mode = SerializationMode.LIST)
        public List<MatchTerm> getChildren() {
            return _children;
        }

        public void setChildren(List<MatchTerm> children) {
            _children = children;
        }
    }

    public IdentitySelector() {
    }

    /**
     * This and the four criteria fields below are null until set, and none is checked against the
     * others.
     */
    CompoundFilter _filter;

    @XMLProperty
    public CompoundFilter getFilter() {
        return _filter;
    }

    public void setFilter(CompoundFilter filter) {
        _filter = filter;
    }

    MatchExpression _matchExpression;

    @XMLProperty
    public MatchExpression getMatchExpression() {
        return _matchExpression;
    }

    public void setMatchExpression(MatchExpression matchExpression) {
        _matchExpression = matchExpression;
    }

    GroupDefinition _population;

    @XMLProperty
    public GroupDefinition getPopulation() {
        return _population;
    }

    public void setPopulation(GroupDefinition population) {
        _population = population;
    }

    Rule _rule;

    @XMLProperty
    public Rule getRule() {
        return _rule;
    }

    public void setRule(Rule rule) {
        _rule = rule;
    }

    Script _script;

    @XMLProperty
    public Script getScript() {
        return _script;
    }

    public void setScript(Script script) {
        _script = script;
    }
}

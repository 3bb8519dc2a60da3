/*
 * Carries the ways identities may be selected for a password policy: a match expression, a filter,
 * a Script object, and a rule and a population, each as a String-to-String map. All five are
 * independent fields with chained setters. Nothing here makes them exclusive, so several can be
 * set at once, and the code that reads the selector decides which one applies.
 */
package branobex.service;

import java.util.Map;

import branobex.object.Script;

/**
 * The selector of the identities a password policy applies to: a match expression, a filter, a script, a rule or a population.
 */
public class IdentitySelectorDTO {

    private IdentitySelectorMatchExpressionDTO matchExpression;

    private IdentitySelectorFilterDTO filter;

    /**
     * Holds the object type Script itself rather than a DTO.
     */
    private Script script;

    /**
     * String keys and values whose contents are not checked here. A null map and an empty map are
     * both possible.
     */
    private Map<String, String> rule;

    /**
     * Same form as rule, and set independently of it.
     */
    private Map<String, String> population;

    public IdentitySelectorDTO() {
    }


    public IdentitySelectorMatchExpressionDTO getMatchExpression() {
        return matchExpression;
    }

    public IdentitySelectorDTO setMatchExpression(IdentitySelectorMatchExpressionDTO matchExpression) {
        this.matchExpression = matchExpression;
        return this;
    }

    public IdentitySelectorFilterDTO getFilter() {
        return filter;
    }

    public IdentitySelectorDTO setFilter(IdentitySelectorFilterDTO filter) {
        this.filter = filter;
        return this;
    }

    public Script getScript() {
        return script;
    }

    public IdentitySelectorDTO setScript(Script script) {
        this.script = script;
        return this;
    }

    public Map<String, String> getRule() {
        return rule;
    }

    public IdentitySelectorDTO setRule(Map<String, String> rule) {
        this.rule = rule;
        return this;
    }

    public Map<String, String> getPopulation() {
        return population;
    }

    public IdentitySelectorDTO setPopulation(Map<String, String> population) {
        this.population = population;
        return this;
    }
}

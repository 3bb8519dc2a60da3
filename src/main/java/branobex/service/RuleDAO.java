/*
 * Declares lookup of rules by name, by id, or by type and name, along with saving a rule and
 * fetching the rule registry. Every operation may throw GeneralException.
 */
package branobex.service;

import branobex.object.Rule;
import branobex.object.RuleRegistry;
import branobex.tools.GeneralException;

public interface RuleDAO {
    public Rule getRuleByName(String name) throws GeneralException;
    public void saveRule(Rule rule) throws GeneralException;
    public Rule getRuleById(String ruleId) throws GeneralException;
    public Rule getRule(String ruleType, String ruleName) throws GeneralException;
    public RuleRegistry getRuleRegistry() throws GeneralException;
}

/*
 * Declares the Rule operations the REST layer calls: reading a rule's details by type and name,
 * creating or updating one from a request map, and fetching the Rule itself by id or by name.
 */
package branobex.service;

import java.util.Map;

import branobex.object.Rule;
import branobex.tools.GeneralException;

/**
 * Reads, creates and updates Rules for the REST layer.
 */
public interface RuleService {

    RuleDTO getRuleDetails(String ruleType, String ruleName) throws GeneralException;

    RuleDTO updateRule(String ruleId, Map<String, Object> ruleRequest) throws GeneralException;

    RuleDTO createRule(Map<String, Object> ruleRequest) throws GeneralException;

    Rule getRuleById(String id) throws GeneralException;

    Rule getRuleByName(String name) throws GeneralException;
}

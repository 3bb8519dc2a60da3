/*
 * Implements rule lookup and saving on a BranoBexContext that is taken once from the injected
 * provider at construction, so every later call shares that context. Lookups by type and name go
 * through ApplicationDefinitionUtil using the context's rule registry.
 */
package branobex.service;

import javax.inject.Inject;

import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.object.Rule;
import branobex.object.RuleRegistry;
import branobex.service.applicationdefinition.ApplicationDefinitionUtil;
import branobex.tools.GeneralException;

public class RuleDAOImpl implements RuleDAO {
    private BranoBexContext context;
    
    @Inject
    public RuleDAOImpl(BranoBexContextProvider contextProvider) {
        super();
        this.context = contextProvider.get();
    }

    @Override
    public Rule getRuleByName(String name) throws GeneralException {
        return context.getObjectByName(Rule.class, name);
    }
    
    @Override
    public void saveRule(Rule rule) throws GeneralException {
        context.saveObject(rule);
        // The save is committed at once rather than left for the caller to commit.
        context.commitTransaction();
    }
    
    @Override
    public Rule getRuleById(String id) throws GeneralException {
        return context.getObjectById(Rule.class, id);
    }

    @Override
    public Rule getRule(String ruleType, String ruleName) throws GeneralException {
        // Resolves the rule through the registry for this context, passing "api" as the final
        // argument.
        return ApplicationDefinitionUtil.getRule(ruleType,ruleName, RuleRegistry.getInstance(context), context, "api");
    }

    @Override
    public RuleRegistry getRuleRegistry() throws GeneralException {
        return RuleRegistry.getInstance(context);
    }
}

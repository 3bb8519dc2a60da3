package branobex.connector;

import java.util.Map;

import eldevan.ConnectorServices;

import branobex.object.Rule;
import branobex.tools.GeneralException;

/**
 * An extension of ConnectorServices with an additional method for
 * running rules.
 *
 */
public interface ExtendedConnectorServices extends ConnectorServices {

    /**
     * Run the given rule with the given arguments.
     * 
     * @param  rule   The rule to execute.
     * @param  args   The arguments passed to the rule.
     */
    @Deprecated
    Object runRule(Rule rule, Map<String,Object> args) throws GeneralException;
}

package branobex.connector;

import java.util.Map;

import branobex.api.BranoBexFactory;
import branobex.object.Rule;
import branobex.tools.GeneralException;

/**
 * The services the program offers a connector, on the thread's current context.
 */
public class DefaultConnectorServices implements ExtendedConnectorServices {

    @Override
    public Object runRule(Rule rule, Map<String, Object> args) throws GeneralException {
        return BranoBexFactory.getCurrentContext().runRule(rule, args);
    }
}

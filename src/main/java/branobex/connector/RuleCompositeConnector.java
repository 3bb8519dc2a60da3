package branobex.connector;

import branobex.object.Application;

/**
 * 
 * The RuleCompositeConnector class is a rule driven
 * logical connector.
 * 
 */
public class RuleCompositeConnector extends RuleLogicalConnector
{
    ///////////////////////////////////////////////////////////////////////////
    ///
    ///  CONSTRUCTION
    ///
    ///////////////////////////////////////////////////////////////////////////

    public RuleCompositeConnector(Application app) {
        // All behaviour comes from RuleLogicalConnector. This class only adds a distinct connector
        // type.
        super(app);
    }
    

}

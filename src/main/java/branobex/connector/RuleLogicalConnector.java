package branobex.connector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A logical connector whose composite accounts are made by the account rule
 * of the composite definition. The rule gets the logical "application", the
 * "primaryAccount", "tierAccounts" (tier application name to the list of its
 * accounts) and "account" (the composite account the default joining made)
 * and returns the composite account, or null to leave the primary account out.
 * Without an account rule the default joining is used.
 */
public class RuleLogicalConnector extends DefaultLogicalConnector {

    private static Log log = LogFactory.getLog(RuleLogicalConnector.class);

    public RuleLogicalConnector(Application application) {
        super(application);
    }

    @Override
    protected ResourceObject buildComposite(Map<String, Object> primaryTier, ResourceObject primary,
                                            Map<String, List<ResourceObject>> tierAccounts)
            throws ConnectorException {
        ResourceObject account = super.buildComposite(primaryTier, primary, tierAccounts);
        String ruleName = getCompositeDefinition().getAccountRule();
        if (Util.isNullOrEmpty(ruleName)) {
            return account;
        }
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("application", getApplication());
        args.put("primaryAccount", primary);
        args.put("tierAccounts", tierAccounts);
        args.put("account", account);
        try {
            Object result = runRule(ruleName, args);
            if (log.isDebugEnabled()) {
                log.debug("Account rule " + ruleName + " returned " + result);
            }
            return (ResourceObject) result;
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
    }
}

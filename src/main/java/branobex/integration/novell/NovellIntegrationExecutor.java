/*
 * Adapts a Novell web-service back end to the generic integration executor contract. configure
 * builds the web-service client from the supplied arguments and looks up the named integration
 * config in the current context. Both are kept in fields that ping and provision then use, so
 * configure must run first. Each provision call creates a fresh NovellProvisioner for the given
 * identity and plan and returns the result it collected.
 */
package branobex.integration.novell;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.integration.AbstractIntegration;
import branobex.integration.ProvisioningPlan;
import branobex.integration.RequestResult;
import branobex.integration.RoleDefinition;
import branobex.integration.novell.provisioning.INovellWebserviceClient;
import branobex.integration.novell.provisioning.NovellProvisioner;
import branobex.integration.novell.provisioning.NovellWebserviceClientFactory;
import branobex.integration.novell.util.NovellUtil;
import branobex.object.Bundle;
import branobex.object.IntegrationConfig;
import branobex.object.IntegrationExecutor;

public class NovellIntegrationExecutor extends AbstractIntegration implements IntegrationExecutor {

    private static final Log _log = LogFactory.getLog(NovellIntegrationExecutor.class);
    private INovellWebserviceClient _client;
    private IntegrationConfig _integrationConfig;


    public NovellIntegrationExecutor() {
        if (_log.isDebugEnabled()) {
            _log.debug("NovellIntegrationExecutor()");
        }
    }

    public void configure(Map args) throws Exception {
        if (_log.isDebugEnabled()) {
            _log.debug("configure()");
        }
        _client = NovellWebserviceClientFactory.newClient(args);
        // The config name comes from the "integrationConfig" argument; if no IntegrationConfig of
        // that name exists the method throws, so a later provision never runs with a null config.
        String icName = NovellUtil.getStringProperty(args, "integrationConfig", null, true);
        _integrationConfig = BranoBexFactory.getCurrentContext().getObjectByName(IntegrationConfig.class, icName);
        if (_integrationConfig == null) {
            throw new IllegalArgumentException("Could not find Integration config for: " + icName);
        }

    }

    public String ping() throws Exception {
        if (_log.isDebugEnabled()) {
            _log.debug("ping()");
        }
        return _client.ping();
    }

    @Override
    public RequestResult provision(String identity, ProvisioningPlan plan) throws Exception {
        if (_log.isDebugEnabled()) {
            _log.debug("provision");
        }
        NovellProvisioner novellProvisioner = new NovellProvisioner(_integrationConfig, _client, identity, plan);
        // Any exception from provisioning is logged and not rethrown, so the caller still receives
        // whatever result the provisioner had recorded up to the failure.
        try {
            novellProvisioner.provision();
        } catch(Exception ex) {
            _log.error("Error provisioning",ex);
        }
        return novellProvisioner.getResult();
    }

    /**
     * Nothing is added to the role definition for this integration; the method only logs.
     */
    public void finishRoleDefinition(IntegrationConfig config, Bundle src, RoleDefinition dest) throws Exception {
        if (_log.isDebugEnabled()) {
            _log.debug("finishRoleDefinition()");
        }
        //No action required at this point
    }

}

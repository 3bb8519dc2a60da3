package branobex.object;

import java.util.Map;

import branobex.integration.ProvisioningPlan;
import branobex.integration.RequestResult;

/**
 * Runs provisioning through an outside integration. It is created from the
 * IntegrationConfig's executor class, configured with the config's
 * attributes (and "integrationConfig", the config's name), then pinged and
 * handed plans.
 */
public interface IntegrationExecutor {

    public void configure(Map args) throws Exception;

    public String ping() throws Exception;

    public RequestResult provision(String identity, ProvisioningPlan plan) throws Exception;
}

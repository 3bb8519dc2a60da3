/*
 * Adapts an IntegrationInterface into an IntegrationExecutor by forwarding every interface call,
 * unchanged, to the integration given at construction. configure is the one method that keeps
 * something itself: it stores the settings in _config for subclasses, then passes the same
 * arguments on to the integration.
 */
package branobex.integration;

import java.util.List;
import java.util.Map;

import branobex.object.Attributes;
import branobex.object.IntegrationExecutor;

/**
 * An integration executor that hands each request to an integration; the
 * settings it was configured with stay in _config.
 */
public abstract class AbstractIntegrationExecutor implements IntegrationExecutor, IntegrationInterface {

    /**
     * Set only by the constructor; every forwarding method calls it, so a null integration makes
     * each call throw NullPointerException.
     */
    protected IntegrationInterface _integration;
    protected Attributes<String, Object> _config;

    public AbstractIntegrationExecutor(IntegrationInterface integration) {
        _integration = integration;
    }

    @SuppressWarnings("unchecked")
    public void configure(Map args) throws Exception {
        // Null args leave _config null rather than empty; the integration receives the caller's
        // own map, not the Attributes wrapper.
        _config = (args == null) ? null : new Attributes<String, Object>(args);
        _integration.configure(args);
    }

    public String ping() throws Exception {
        return _integration.ping();
    }

    public List listRoles() throws Exception {
        return _integration.listRoles();
    }

    public RequestResult addRole(RoleDefinition def) throws Exception {
        return _integration.addRole(def);
    }

    public RequestResult deleteRole(String name) throws Exception {
        return _integration.deleteRole(name);
    }

    public RequestResult provision(String identity, ProvisioningPlan plan) throws Exception {
        return _integration.provision(identity, plan);
    }

    public RequestResult getRequestStatus(String requestID) throws Exception {
        return _integration.getRequestStatus(requestID);
    }
}

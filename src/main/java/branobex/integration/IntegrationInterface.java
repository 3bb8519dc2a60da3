package branobex.integration;

import java.util.List;
import java.util.Map;

/**
 * An outside system that provisioning and role definitions are handed to.
 * Each request answers a RequestResult (null when it simply succeeded).
 */
public interface IntegrationInterface {

    public void configure(Map args) throws Exception;

    public String ping() throws Exception;

    public List listRoles() throws Exception;

    public RequestResult addRole(RoleDefinition def) throws Exception;

    public RequestResult deleteRole(String name) throws Exception;

    public RequestResult provision(String identity, ProvisioningPlan plan) throws Exception;

    public RequestResult getRequestStatus(String requestID) throws Exception;
}

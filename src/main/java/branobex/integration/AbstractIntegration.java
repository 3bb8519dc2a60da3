/*
 * Default IntegrationInterface for subclasses to extend: configure does nothing, ping answers the
 * runtime class name without contacting anything, listRoles answers null, and the four request
 * methods answer a failure result built by unsupported. A subclass overrides only the operations
 * its system handles.
 */
package branobex.integration;

import java.util.List;
import java.util.Map;

/**
 * Base of integrations: an integration overrides what it supports; the
 * rest answers that it is not supported.
 */
public abstract class AbstractIntegration implements IntegrationInterface {

    /**
     * Builds status "failure" with one error naming the operation and the runtime subclass, since
     * getClass() reports the subclass; e.g. provision on a subclass Foo gives "provision is not
     * supported by " followed by Foo's full name.
     */
    private RequestResult unsupported(String what) {
        RequestResult result = new RequestResult();
        result.setStatus("failure");
        result.addError(what + " is not supported by " + getClass().getName());
        return result;
    }

    public void configure(Map args) throws Exception {
    }

    public String ping() throws Exception {
        return getClass().getName();
    }

    /**
     * Null rather than an empty list, so callers have to handle null.
     */
    public List listRoles() throws Exception {
        return null;
    }

    public RequestResult addRole(RoleDefinition def) throws Exception {
        return unsupported("addRole");
    }

    public RequestResult deleteRole(String name) throws Exception {
        return unsupported("deleteRole");
    }

    public RequestResult provision(String identity, ProvisioningPlan plan) throws Exception {
        return unsupported("provision");
    }

    public RequestResult getRequestStatus(String requestID) throws Exception {
        return unsupported("getRequestStatus");
    }
}

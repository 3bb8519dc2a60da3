/*
 * Supplies the authorizers for these async requests: a right check for
 * GenAIEntitlementAdministrator and a check that the GenAI feature is enabled, returned in that
 * order.
 */
package branobex.service.asyncrequest.gaied;

import java.util.List;

import branobex.authorization.Authorizer;
import branobex.authorization.GenAIFeatureEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.service.asyncrequest.AsyncRequestAuthorizationHandler;

public class GAIEDAsyncRequestAuthorizationHandler implements AsyncRequestAuthorizationHandler {

    @Override
    public List<Authorizer> getAuthorizers() {
        return List.of(new RightAuthorizer("GenAIEntitlementAdministrator"), new GenAIFeatureEnabledAuthorizer());
    }
}

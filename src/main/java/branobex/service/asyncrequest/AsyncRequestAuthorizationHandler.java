/*
 * Declares one method returning the Authorizer list an implementation supplies.
 */
package branobex.service.asyncrequest;

import java.util.List;

import branobex.authorization.Authorizer;

public interface AsyncRequestAuthorizationHandler {

    List<Authorizer> getAuthorizers();
}

/*
 * Exposes a GET endpoint that returns a map of named boolean flags saying whether scoping checks
 * are enabled, computed by a service from the request context and the logged-in user.
 */
package branobex.rest;

import java.util.Map;

import javax.ws.rs.GET;

import branobex.authorization.AllowAllAuthorizer;
import branobex.service.ScopingCheckService;
import branobex.service.ScopingCheckServiceImpl;
import branobex.tools.GeneralException;

public class ScopingCheckResource extends BaseResource {

    private ScopingCheckService scopingCheckService;

    /**
     * Constructor.
     */
    public ScopingCheckResource(BaseResource resource) {
        super(resource);
        // Each resource instance builds its own service rather than sharing one.
        scopingCheckService = new ScopingCheckServiceImpl();
    }

    @GET
    public Map<String, Boolean> isScopingCheckEnabled() throws GeneralException {
        authorize(new AllowAllAuthorizer());
        return scopingCheckService.isScopingEnabled(getContext(), getLoggedInUser());
    }

}

/*
 * Routes /rest/accessHistoryConfig to a new AccessHistoryConfigResource, built on this root
 * resource as its parent.
 */
package branobex.rest;

import javax.ws.rs.Path;

import branobex.rest.ui.AccessHistoryConfigResource;
/**
 * Locates AccessHistoryConfigResource under /rest/accessHistoryConfig.
 */
@Path("accessHistoryConfig")
public class AccessHistoryConfigRootResource extends BaseResource {

    @Path("")
    public AccessHistoryConfigResource getAccessHistoryConfig() {
        return new AccessHistoryConfigResource(this);
    }
}

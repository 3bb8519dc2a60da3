/*
 * Routes /rest/featureCheck to a new FeatureCheckResource, built on this root resource as its
 * parent.
 */
package branobex.rest;

import javax.ws.rs.Path;

/**
 * Locates FeatureCheckResource under /rest/featureCheck.
 */
@Path("featureCheck")
public class FeatureCheckRootResource extends BaseResource {

    @Path("")
    public FeatureCheckResource getFeatureCheck() {
        return new FeatureCheckResource(this);
    }
}

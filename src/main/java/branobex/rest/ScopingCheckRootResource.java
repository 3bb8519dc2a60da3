/*
 * Hands every request under /rest/scopingCheck to a ScopingCheckResource built with this root as
 * its parent.
 */
package branobex.rest;

import javax.ws.rs.Path;

/**
 * Locates ScopingCheckResource under /rest/scopingCheck.
 */
@Path("scopingCheck")
public class ScopingCheckRootResource extends BaseResource {

    @Path("")
    public ScopingCheckResource getScopingCheck() {
        return new ScopingCheckResource(this);
    }
}

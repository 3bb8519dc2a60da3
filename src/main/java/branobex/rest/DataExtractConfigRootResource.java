/*
 * Routes /rest/dataExtractConfig to a new DataExtractConfigResource, built on this root resource
 * as its parent.
 */
package branobex.rest;

import javax.ws.rs.Path;

import branobex.rest.ui.DataExtractConfigResource;
/**
 * Locates DataExtractConfigResource under /rest/dataExtractConfig.
 */
@Path("dataExtractConfig")
public class DataExtractConfigRootResource extends BaseResource {

    @Path("")
    public DataExtractConfigResource getDataExtractConfig() {
        return new DataExtractConfigResource(this);
    }
}

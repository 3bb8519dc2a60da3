package branobex.rest.ui.suggest;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import branobex.integration.ListResult;
import branobex.rest.BaseResource;
import branobex.service.suggest.BaseSuggestAuthorizerContext;
import branobex.service.suggest.SuggestService;
import branobex.tools.GeneralException;

/**
 * Suggests objects to a caller: GET on this resource lists the objects of the class named by the
 * query parameter suggestClass (one the authorizer context allows) whose name starts with query,
 * narrowed by the filter string of the parameter filter; sortBy and sortDirection order them.
 * The connector types, object config attributes and scopes are suggested under
 * connectorRegistrySuggest, objectConfigSuggest and scopeSuggest. Every other query parameter
 * goes to the extra parameters.
 */
@Produces(MediaType.APPLICATION_JSON)
public class SuggestResource extends BaseSuggestResource {

    public SuggestResource(BaseResource parent, BaseSuggestAuthorizerContext authorizerContext) {
        super(parent);
        this.authorizerContext = authorizerContext;
        Map<String, String> params = getOtherQueryParams();
        this.suggestClass = params.remove("suggestClass");
        this.filterString = params.remove("filter");
        this.sortBy = params.remove("sortBy");
        this.sortDirection = params.remove("sortDirection");
        this.extraParamsMap.putAll(params);
    }

    @GET
    public ListResult getSuggestResults() throws GeneralException {
        return new SuggestService(this).getObjects(getQueryOptions());
    }

    @GET
    @Path("connectorRegistrySuggest")
    public ListResult getConnectorRegistrySuggestResults() throws GeneralException {
        return new ConnectorRegistrySuggestResource(this).getApplicationTypes(extraParamsMap);
    }

    @GET
    @Path("objectConfigSuggest")
    public ListResult getObjectConfigSuggestResults() {
        return new ObjectConfigSuggestResource(this).getAttributesByType(extraParamsMap);
    }

    @GET
    @Path("scopeSuggest")
    public ListResult getScopeSuggestResults() throws GeneralException {
        return new ScopeSuggestResource(this).getScopes();
    }
}

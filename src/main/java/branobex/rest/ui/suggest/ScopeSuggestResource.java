package branobex.rest.ui.suggest;

import java.util.List;
import java.util.Map;

import branobex.integration.ListResult;
import branobex.object.QueryOptions;
import branobex.object.Scope;
import branobex.service.BaseListServiceContext;
import branobex.service.applicationdefinition.ApplicationDefinitionUtil;
import branobex.service.suggest.SuggestService;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

public class ScopeSuggestResource extends BaseSuggestResource implements BaseListServiceContext {

    public ScopeSuggestResource() {
    }

    /**
     * Create the ScopeSuggest object from the
     * original SuggestResource class
     * @param suggestResource
     */
    public ScopeSuggestResource(SuggestResource suggestResource) {
        super(suggestResource);
        // Query text and paging are copied from the wrapping resource.
        this.query = suggestResource.getQuery();
        this.start = suggestResource.getStart();
        this.limit = suggestResource.getLimit();
    }

    /**
     * Get and return the scopes matching the query
     * @return a list of scopes
     * @throws GeneralException
     */
    public ListResult getScopes() throws GeneralException {
        // Fixed to Scope on every call, before the query options and the service are built from
        // this context.
        this.suggestClass = Scope.class.getSimpleName();   
        QueryOptions qo = getQueryOptions(); 
        SuggestService suggestSvc = new SuggestService(this);
        ListResult primaryResponse = suggestSvc.getObjects(qo);
        // The round trip through JSON turns the returned objects into a list of plain maps, so
        // each row can be handed to setIIQPath.
        List<Map<String, Object>> scopes = JsonHelper.listOfMapsFromJson(String.class, Object.class, JsonHelper.toJson(primaryResponse.getObjects()));
        setIIQPath(scopes);
        // The total count comes from the original response, not from the size of the converted
        // list.
        return new ListResult(scopes, primaryResponse.getCount());
    }

    /**
     * Set the iiqpath for each scope
     * @param scopes
     * @throws GeneralException
     */
    private void setIIQPath(List<Map<String, Object>> scopes) throws GeneralException {
        for (Map<String, Object> scope: scopes) {
            ApplicationDefinitionUtil.setIIQPath(scope, getContext());
        }
    }
}

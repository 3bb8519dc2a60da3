package branobex.rest.ui.suggest;

import java.util.Map;

import branobex.integration.ListResult;
import branobex.service.suggest.SuggestService;
import branobex.tools.GeneralException;

/**
 * Suggest resource that lists the installed connector application types.
 * It copies the request state of the given suggest resource.
 */
public class ConnectorRegistrySuggestResource extends BaseSuggestResource {

    public static final String CONTEXT = "context";
    public static final String SUGGEST_ID = "suggestId";

    public ConnectorRegistrySuggestResource(SuggestResource suggestResource) throws GeneralException {
        super(suggestResource);
        // Copies the query, paging, sorting and authorizer state so the suggest service sees the
        // same request as the original resource.
        extraParamsMap = suggestResource.getExtraParamMap();
        suggestClass = suggestResource.getSuggestClass();
        filterString = suggestResource.getFilterString();
        query = suggestResource.getQuery();
        start = suggestResource.getStart();
        limit = suggestResource.getLimit();
        sortBy = suggestResource.getSortBy();
        sortDirection = suggestResource.getSortDirection();
        authorizerContext = suggestResource.authorizerContext;
    }

    /**
     * Returns the installed connector types, forcing the connector registry context and suggest id.
     * 
     * @param extraParamsMap
     *        Map of params as part of the suggest request
     */
    public ListResult getApplicationTypes(Map<String, Object> extraParamsMap) {
        // Whatever the caller sent, the context becomes "ConnectorRegistry". The caller's map is
        // changed in place, and a null map throws.
        if(extraParamsMap.get(CONTEXT) == null || (extraParamsMap.get(CONTEXT) != null && !
            extraParamsMap.get(CONTEXT).toString().equals("ConnectorRegistry"))) {
            extraParamsMap.put(CONTEXT, "ConnectorRegistry");
        }

        // The suggest id is forced to "installedConnectors" in the same way.
        if(extraParamsMap.get(SUGGEST_ID) == null || (extraParamsMap.get(SUGGEST_ID) != null && !
            extraParamsMap.get(SUGGEST_ID).toString().equals("installedConnectors"))) {
            extraParamsMap.put(SUGGEST_ID, "installedConnectors");
        }

        // Both keys were set just above, so neither toString call here can meet a null.
        return new SuggestService(this).getApplicationTypes(extraParamsMap.get(CONTEXT).toString(), extraParamsMap.get(SUGGEST_ID).toString());
    }
}

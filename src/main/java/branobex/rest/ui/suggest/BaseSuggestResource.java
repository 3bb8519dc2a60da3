package branobex.rest.ui.suggest;

import java.util.HashMap;
import java.util.Map;

import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.suggest.BaseSuggestAuthorizerContext;

/**
 * Base of the suggest resources: the class to suggest, the caller's filter string, sorting, the
 * other request parameters and the classes the caller may have suggested. A suggest resource
 * built on another one takes over its request state.
 */
public class BaseSuggestResource extends BaseListResource {

    protected Map<String, Object> extraParamsMap = new HashMap<>();

    protected String suggestClass;

    protected String filterString;

    protected String sortBy;

    protected String sortDirection;

    protected BaseSuggestAuthorizerContext authorizerContext;

    public BaseSuggestResource() {
    }

    public BaseSuggestResource(BaseResource parent) {
        super(parent);
        if (parent instanceof BaseSuggestResource) {
            BaseSuggestResource suggestParent = (BaseSuggestResource) parent;
            this.extraParamsMap = suggestParent.extraParamsMap;
            this.suggestClass = suggestParent.suggestClass;
            this.filterString = suggestParent.filterString;
            this.sortBy = suggestParent.sortBy;
            this.sortDirection = suggestParent.sortDirection;
            this.authorizerContext = suggestParent.authorizerContext;
        }
    }

    public Map<String, Object> getExtraParamMap() {
        return extraParamsMap;
    }

    public String getSuggestClass() {
        return suggestClass;
    }

    public String getFilterString() {
        return filterString;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortDirection() {
        return sortDirection;
    }

    public BaseSuggestAuthorizerContext getAuthorizerContext() {
        return authorizerContext;
    }
}

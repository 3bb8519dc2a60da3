package branobex.rest.ui.suggest;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import branobex.integration.ListResult;
import branobex.rest.BaseResource;
import branobex.service.applicationdefinition.ApplicationDefinitionUtil;
import branobex.tools.Util;
import branobex.web.util.SelectItemByLabelComparator;

public class ObjectConfigSuggestResource extends BaseSuggestResource {

    public ObjectConfigSuggestResource() {
        super();
    }

    public ObjectConfigSuggestResource(BaseResource parent) {
        super(parent);
    }

    /**
     * Returns the attributes by type for the given context, sorted by label.
     * @param extraParamsMap Suggest contains context value to return attributes by type
     *
     * @return ListResult of the attributes by type based on context
     */
    public ListResult getAttributesByType(Map<String, Object> extraParamsMap) {
        // The "context" key must be present; if it is missing, toString throws a
        // NullPointerException.
        List attributeList = ApplicationDefinitionUtil.getAttributesByTypeSuggest(extraParamsMap.get("context").toString(), getLocale(), getUserTimeZone());

        // Sorts in place by label using the user's locale, so the returned list is the sorted one.
        if(!Util.isEmpty(attributeList)) {
            Comparator allowedNameComparator = new SelectItemByLabelComparator(getLocale());
            Collections.sort(attributeList, allowedNameComparator);
        }

        // The count is the size of the whole list, since no paging is applied here.
        return new ListResult(attributeList, attributeList.size());
    }
}

package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.service.EntityTypeDTO;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * Gives the filters of a list and turns the filter values a caller posts into query Filters,
 * both as the list's filter context says.
 */
public class ListFilterService {

    private final BranoBexContext context;

    private final Locale locale;

    private final BaseListFilterContext filterContext;

    public ListFilterService(BranoBexContext context, Locale locale, BaseListFilterContext filterContext) {
        this.context = context;
        this.locale = locale;
        this.filterContext = filterContext;
    }

    /**
     * The list's standard filters, followed by those on its object attributes when asked for.
     */
    public List<ListFilterDTO> getListFilters(boolean includeObjectAttributeFilters) throws GeneralException {
        List<ListFilterDTO> filters = new ArrayList<>();
        List<ListFilterDTO> defaults = filterContext.getDefaultFilters(context, locale);
        if (defaults != null) {
            filters.addAll(defaults);
        }
        if (includeObjectAttributeFilters) {
            List<ListFilterDTO> attributeFilters = filterContext.getObjectAttributeFilters(context, locale);
            if (attributeFilters != null) {
                filters.addAll(attributeFilters);
            }
        }
        return filters;
    }

    /**
     * One Filter for each posted filter (property, operation, value) that converts to one.
     */
    public List<Filter> convertPostFilterToFilterList(List<EntityTypeDTO> postedFilters) throws GeneralException {
        List<Filter> result = new ArrayList<>();
        if (postedFilters == null) {
            return result;
        }
        List<ListFilterDTO> listFilters = getListFilters(true);
        for (EntityTypeDTO posted : postedFilters) {
            ListFilterValue.Operation operation;
            try {
                operation = ListFilterValue.Operation.valueOf(posted.getOperation());
            } catch (IllegalArgumentException | NullPointerException e) {
                throw new InvalidParameterException("Unknown filter operation: " + posted.getOperation());
            }
            ListFilterValue value = new ListFilterValue(posted.getValue(), operation);
            ListFilterDTO listFilter = null;
            for (ListFilterDTO candidate : listFilters) {
                if (candidate.getProperty().equals(posted.getProperty())) {
                    listFilter = candidate;
                    break;
                }
            }
            Filter filter = (listFilter != null)
                    ? filterContext.convertFilter(listFilter, value, context)
                    : filterContext.convertFilter(posted.getProperty(), value, context);
            if (filter != null) {
                result.add(filter);
            }
        }
        return result;
    }
}

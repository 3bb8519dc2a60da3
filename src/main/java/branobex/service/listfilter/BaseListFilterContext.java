package branobex.service.listfilter;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * What the filters of one list are and how a filter value becomes a query Filter.
 */
public abstract class BaseListFilterContext {

    protected ObjectConfig objectConfig;

    private String suggestUrl;

    public BaseListFilterContext(ObjectConfig objectConfig) {
        this.objectConfig = objectConfig;
    }

    public abstract List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException;

    /**
     * The filters on the attributes of the list's ObjectConfig; null for none.
     */
    public abstract List<ListFilterDTO> getObjectAttributeFilters(BranoBexContext context, Locale locale) throws GeneralException;

    /**
     * The Filter of a value of one of the list's filters.
     */
    public abstract Filter convertFilter(ListFilterDTO filterDTO, ListFilterValue filterValue, BranoBexContext context) throws GeneralException;

    /**
     * The Filter of a value of a property that is not one of the list's filters; null for none.
     */
    public abstract Filter convertFilter(String propertyName, ListFilterValue filterValue, BranoBexContext context) throws GeneralException;

    public String getSuggestUrl() {
        return suggestUrl;
    }

    public void setSuggestUrl(String suggestUrl) {
        this.suggestUrl = suggestUrl;
    }

    /**
     * The filter value as a string; null for none.
     */
    protected String getValueString(ListFilterValue filterValue) {
        return (filterValue == null || filterValue.getValue() == null) ? null : filterValue.getValue().toString();
    }

    /**
     * The Filter comparing property with value by the operation named (a ListFilterValue.Operation).
     */
    protected Filter getConditionalFilter(String property, String operation, Object value) throws GeneralException {
        ListFilterValue.Operation op;
        try {
            op = ListFilterValue.Operation.valueOf(operation);
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new InvalidParameterException("Unknown filter operation: " + operation);
        }
        switch (op) {
            case Equals:
                return Filter.eq(property, value);
            case NotEquals:
                return Filter.ne(property, value);
            case GreaterThan:
                return Filter.gt(property, value);
            case GreaterThanOrEqual:
                return Filter.ge(property, value);
            case LessThan:
                return Filter.lt(property, value);
            case LessThanOrEqual:
                return Filter.le(property, value);
            case IN:
                if (value instanceof Collection) {
                    return Filter.in(property, (Collection<?>) value);
                }
                return Filter.eq(property, value);
            default:
                throw new InvalidParameterException(operation + " operation not supported for " + property);
        }
    }
}

package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Filter;
import branobex.object.ObjectAttribute;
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
     * The filters on the searchable attributes of the list's ObjectConfig; null for none.
     */
    public List<ListFilterDTO> getObjectAttributeFilters(BranoBexContext context, Locale locale) throws GeneralException {
        if (objectConfig == null) {
            return null;
        }
        List<ListFilterDTO> filters = new ArrayList<>();
        for (ObjectAttribute attribute : objectConfig.getSearchableAttributes()) {
            filters.add(createListFilterDTO(attribute, locale));
        }
        return filters;
    }

    /**
     * The filter of an attribute: on its name, labelled by its display name, taking values of
     * its kind.
     */
    protected ListFilterDTO createListFilterDTO(ObjectAttribute attribute, Locale locale) {
        ListFilterDTO.DataTypes type = ListFilterDTO.DataTypes.String;
        if (BaseAttributeDefinition.TYPE_DATE.equals(attribute.getType())) {
            type = ListFilterDTO.DataTypes.Date;
        } else if (BaseAttributeDefinition.TYPE_IDENTITY.equals(attribute.getType())) {
            type = ListFilterDTO.DataTypes.Identity;
        }
        return new ListFilterDTO(attribute.getName(), attribute.getDisplayableName(), attribute.isMulti(), type, locale);
    }

    /**
     * The filters the deep link parameters of a request stand for (taken out of the map); none
     * by default.
     */
    public List<Filter> convertDeepLinksFilters(Map<String, ListFilterValue> filterValueMap, BranoBexContext context) throws GeneralException {
        return new ArrayList<>();
    }

    /**
     * True when the request parameters hold deep link parameters of the list; none by default.
     */
    public boolean hasDeepLinksParams(Map<String, String> queryParameters) throws GeneralException {
        return false;
    }

    /**
     * The Filter of a value of one of the list's filters: for several values, one of them must
     * match.
     */
    public Filter convertFilter(ListFilterDTO filterDTO, ListFilterValue filterValue, BranoBexContext context) throws GeneralException {
        ListFilterValue.Operation operation = filterValue.getOperation();
        List<Filter> filters = new ArrayList<>();
        for (String value : getValueStringList(filterValue)) {
            Filter f = convertFilterSingleValue(filterDTO, value, operation, context);
            if (f != null) {
                filters.add(f);
            }
        }
        if (filters.isEmpty()) {
            return null;
        }
        return (filters.size() == 1) ? filters.get(0) : Filter.or(filters);
    }

    /**
     * The Filter of one value of one of the list's filters.
     */
    protected Filter convertFilterSingleValue(ListFilterDTO filterDTO, String value, ListFilterValue.Operation operation,
                                              BranoBexContext context) throws GeneralException {
        return getSimpleFilter(filterDTO.getProperty(), value, operation);
    }

    /**
     * The property compared with the value by the operation (equality when none is given).
     */
    protected Filter getSimpleFilter(String property, String value, ListFilterValue.Operation operation) throws GeneralException {
        return getConditionalFilter(property, (operation == null) ? ListFilterValue.Operation.Equals.name() : operation.name(), value);
    }

    /**
     * The Filter of a value of a property that is not one of the list's filters; null for none.
     */
    public Filter convertFilter(String propertyName, ListFilterValue filterValue, BranoBexContext context) throws GeneralException {
        return null;
    }

    public String getSuggestUrl() {
        return suggestUrl;
    }

    public void setSuggestUrl(String suggestUrl) {
        this.suggestUrl = suggestUrl;
    }

    /**
     * The values of a filter value: each of a list, else the one value; empty for none.
     */
    protected List<String> getValueStringList(ListFilterValue filterValue) {
        List<String> values = new ArrayList<>();
        Object value = (filterValue == null) ? null : filterValue.getValue();
        if (value instanceof Collection) {
            for (Object v : (Collection<?>) value) {
                if (v != null) {
                    values.add(v.toString());
                }
            }
        } else if (value != null) {
            values.add(value.toString());
        }
        return values;
    }

    /**
     * The filter value as a string; for a value given as a map, the entry under key.
     */
    protected String getValueString(ListFilterValue filterValue, String key) {
        Object value = (filterValue == null) ? null : filterValue.getValue();
        if (value instanceof Map) {
            value = ((Map<?, ?>) value).get(key);
        }
        return (value == null) ? null : value.toString();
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

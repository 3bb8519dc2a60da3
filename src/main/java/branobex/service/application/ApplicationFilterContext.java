package branobex.service.application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ObjectConfig;
import branobex.service.listfilter.BaseListFilterContext;
import branobex.service.listfilter.ListFilterDTO;
import branobex.service.listfilter.ListFilterDTO.DataTypes;
import branobex.service.listfilter.ListFilterValue;
import branobex.service.listfilter.ListFilterValue.Operation;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * This class builds the filters that are displayed in the UI for the search filter panel.
 * It is also responsible for converting the inbound filter values to BranoBex Filter's that
 * are applied to the result set.
 *
 */
public class ApplicationFilterContext extends BaseListFilterContext {

    /**
     * Constructor.
     */
    public ApplicationFilterContext() {
        super(ObjectConfig.getObjectConfig(Application.class));
    }

    /**
     * Returns the default filters.
     *
     * @param context The BranoBexContext used for the request.
     * @param locale The locale making the request.
     *
     * @return The default filters.
     */
    @Override
    public List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException {

        List<ListFilterDTO> filters = new ArrayList<>();

        /* object type */
        filters.add(getFilter("type", "type", DataTypes.Column, locale, Operation.Equals));

        /* date range */
        filters.add(getFilter("modifiedDateRange", "modified_date_range", DataTypes.Date, locale, Operation.Between));
        
        /* owner */
        filters.add(getFilter("owner", "owner", DataTypes.Identity, locale, Operation.Equals));
        
        return filters;
    }
    
    private ListFilterDTO getFilter(String property, String label, DataTypes dataType, Locale locale, Operation operation) {

        ListFilterDTO filter = new ListFilterDTO(property, label, false, dataType, locale, operation);

        // The owner filter suggests identities through the Owner suggest context. Every other
        // filter suggests distinct values of the same-named Application column.
        if(property.equals("owner")){
            filter.setAttribute("suggestContext", "Owner");
        } else {
        	filter.setAttribute("suggestClass", Application.class.getSimpleName());
        	filter.setAttribute("suggestColumn", property);
        }
        // Set for every filter, whichever suggest branch was taken above.
        filter.setAttribute("suggestUrl", getSuggestUrl());
        filter.setStandard(true);

        return filter;
    }

    /**
     * Returns the object attribute filters.
     * 
     * @param context The BranoBexContext used for the request.
     * @param locale The locale making the request.
     *
     * @return The object attribute filters.
     */
    @Override
    public List<ListFilterDTO> getObjectAttributeFilters(BranoBexContext context, Locale locale) throws GeneralException {
    	// Not currently supported
        return null;
    }

    @Override
    public Filter convertFilter(ListFilterDTO filterDTO, ListFilterValue filterValue, BranoBexContext context) throws GeneralException {

        Filter filter = null;
        // The owner filter is matched against ownerName rather than against the owner property
        // shown in the panel.
        if("owner".equals(filterDTO.getProperty())){
            filter = getConditionalFilter("ownerName", filterValue.getOperation().name(), getValueString(filterValue));
        } else {
            filter = getConditionalFilter(filterDTO.getProperty(), filterValue.getOperation().name(), getValueString(filterValue));
        }

        return filter;
    }

    @Override
    public Filter convertFilter(String propertyName, ListFilterValue filterValue, BranoBexContext context) throws GeneralException {

        Filter filter = null;

        // if these properties arrive as nulls then they're dropped (and do nothing)
        if("startDate".equals(propertyName)) {
            try {
                // The value is read as epoch milliseconds, so "1000" becomes one second after the
                // epoch.
                long epochDate = Long.parseLong(getValueString(filterValue));
                filter = getConditionalFilter("filteredModifiedDate", filterValue.getOperation().name(), new Date(epochDate));
            } catch (Exception ex) {
                throw new InvalidParameterException("error parsing startDate : " + filterValue.getValue() + " : " + ex.getMessage());
            }
        } else if("endDate".equals(propertyName)) {
            try {
                long epochDate = Long.parseLong(getValueString(filterValue));
                filter = getConditionalFilter("filteredModifiedDate", filterValue.getOperation().name(), new Date(epochDate));
            } catch (Exception ex) {
                throw new InvalidParameterException("error parsing endDate : " + filterValue.getValue() + " : " + ex.getMessage());
            }
        }

        // Property names other than startDate and endDate leave the filter null.
        return filter;
    }
}

/*
 * Builds the role search filters for the access request table and turns submitted filter values
 * into role queries. getDefaultFilters assembles the filter descriptors, and convertFilter maps
 * each submitted value to a Filter; the source application, attribute and value filters become
 * subqueries selecting roles whose id appears as bundleId of a matching BundleProfileRelation. The
 * static helpers go the other way: isProfileSubQuery recognises such subqueries by their shape,
 * and convertProfileSubQuery rewrites them as plain filters on "profile."-prefixed properties.
 * Both directions use the three template lists through findExpectedComposite, so the shapes built
 * in convertFilter and the shapes matched there must stay in step.
 */
package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Classification;
import branobex.object.Filter;
import branobex.object.Filter.BooleanOperation;
import branobex.object.Filter.LeafFilter;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.QuickLink;
import branobex.object.RoleTypeDefinition;
import branobex.object.UIConfig;
import branobex.service.listfilter.ListFilterValue.Operation;
import branobex.service.useraccess.UserAccessSearchOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.modeler.RoleConfig;

/**
 * A UserAccessFilterContext subclass for role searches in the 
 * user access table on the lcm user page.
 *     
 * Builds the role filters from the role attributes configured as searchable
 * for roles in lcm, plus source application, attribute, value, owner, type
 * and classification filters.
 *
 */
@SuppressWarnings({ "serial", "deprecation", "unchecked" })
public class UserAccessRoleFilterContext extends BaseUserAccessFilterContext {

    // Used only for the debug output in convertFilter.
    private static Log log = LogFactory.getLog(UserAccessRoleFilterContext.class);
    public final static String FILTER_PROPERTY_TYPE = "type";
    public final static String FILTER_PROPERTY_ACCESS_TYPE = "accessType";

    // The ids are the values the access type filter submits; the capitalised names are the labels
    // shown for them.
    public final static String ACCESS_TYPE_ROLE_ID = "roles";
    public final static String ACCESS_TYPE_ENTITLEMENT_ID = "entitlements";
    public final static String ACCESS_TYPE_ROLE_NAME = "Roles";
    public final static String ACCESS_TYPE_ENTITLEMENT_NAME = "Entitlements";
    public static final String ROLE_DEEPLINK_PARAM = "role";
    // Property names that convertFilter dispatches on; anything else falls through to the base
    // class.
    public final static String CLASSIFICATION_FILTER = "roleClassifications";
    public final static String FILTER_PROPERTY_SOURCE_APPLICATION_NAME = "sourceApplicationNames";
    public final static String FILTER_PROPERTY_OWNER = "ownerName";
    public final static String FILTER_PROPERTY_SOURCE_ATTRIBUTE = "sourceAttributes";
    public final static String FILTER_PROPERTY_SOURCE_VALUE = "sourceValue";
    // Flags set as descriptor attributes in getDefaultFilters to mark which source filter a
    // descriptor is.
    public static final String FILTER_ATT_IS_SOURCE_ATTRIBUTE = "isSourceAttribute";
    public static final String FILTER_ATT_IS_SOURCE_APPLICATION = "isSourceApplication";
    public static final String FILTER_ATT_IS_SOURCE_VALUE = "isSourceValue";

    // Shape pattern for a source attribute subquery: an AND with EQ children on attribute,
    // sourceApplication.id and type. The matching code compares only property, operation and, in
    // generateFromTemplateFilters, match mode, never the template values.
    private static final List<LeafFilter> ExpectedAttributeChildrenFilters = Arrays.asList((LeafFilter) Filter.eq("sourceApplication.id", ""), (LeafFilter) Filter.eq("attribute", ""), (LeafFilter) Filter.eq("type", ""));
    // Shape pattern for a source value subquery: an OR of START-mode LIKE filters on value and
    // displayValue, the same shape convertFilter builds for sourceValue.
    private static final List<LeafFilter> ExpectedValueChildrenFilters = Arrays.asList((LeafFilter) Filter.like("value", "", Filter.MatchMode.START), (LeafFilter) Filter.like("displayValue", "", Filter.MatchMode.START));
    // Shape pattern for an application subquery held in a composite: one IN filter on
    // sourceApplication.name; its list value is not compared.
    private static final List<LeafFilter> ExpectedApplicationChildrenFilters = Arrays.asList((LeafFilter) Filter.in("sourceApplication.name", new ArrayList<>(Arrays.asList("template"))));

    /**
     * Construct a new UserAccessRoleFilterContext.
     *
     * @param requester  The Identity that is requesting access.
     * @param target     The Identity that access is being requested for.
     */
    public UserAccessRoleFilterContext(Identity requester, Identity target) {
        // Hands the base class the Bundle object config, the config key for the searchable role
        // attributes and the Role object type, together with both identities; the target is later
        // read as the inherited field target.
        super(ObjectConfig.getObjectConfig(Bundle.class), "lcmSearchRoleAttributes",
                UserAccessSearchOptions.ObjectTypes.Role, requester, target);
    }

    /**
     * Load the role type definitions and build a {@link ListFilterDTO.SelectItem} for each type
     * that allows manual or automatic assignment.
     *
     */
    private List<ListFilterDTO.SelectItem> getRoleTypes() {
        List<ListFilterDTO.SelectItem> allowedTypes = new ArrayList<>();

        // A new RoleConfig is built on every call, so the type list reflects the definitions at
        // the time the filters are requested.
        RoleConfig roleConfig = new RoleConfig();
        List<RoleTypeDefinition> types = roleConfig.getRoleTypeDefinitionsList();
        for (RoleTypeDefinition type : types) {
            // A type is dropped only when both manual and automatic assignment are disabled; for
            // example noManual true and noAuto false still keeps it.
            if (!type.isNoManualAssignment() || !type.isNoAutoAssignment()) {
                // The internal name is the submitted value, which convertFilterSingleValue later
                // matches against the type property.
                allowedTypes.add(new ListFilterDTO.SelectItem(type.getDisplayableName(), type.getName()));
            }
        }

        return allowedTypes;
    }

    // Fixed two-option list for the access type filter: label first, submitted id second.
    private List<ListFilterDTO.SelectItem> getAccessTypes() {
        List<ListFilterDTO.SelectItem> allowedAccessTypes = new ArrayList<>();
        allowedAccessTypes.add(new ListFilterDTO.SelectItem(ACCESS_TYPE_ROLE_NAME, ACCESS_TYPE_ROLE_ID));
        allowedAccessTypes.add(new ListFilterDTO.SelectItem(ACCESS_TYPE_ENTITLEMENT_NAME, ACCESS_TYPE_ENTITLEMENT_ID));

        return allowedAccessTypes;
    }

    /**
     * Return the default filters.
     *
     * @return The access type, source application, source attribute, source value,
     * owner and type filters, plus the classification filter when enabled.
     */
    @Override
    public List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException {
        // Descriptors are added in display order; only the access type, application, attribute and
        // value descriptors go through addLcmAttributes, the owner, type and classification ones
        // do not.
        List<ListFilterDTO> filterDTOs = new ArrayList<ListFilterDTO>();
        
        ListFilterDTO accessTypeFilter = addLcmAttributes(new ListFilterDTO(FILTER_PROPERTY_ACCESS_TYPE , "ui_search_filter_access_type", false, ListFilterDTO.DataTypes.String, locale));
        accessTypeFilter.setAllowedValues(getAccessTypes());
        filterDTOs.add(accessTypeFilter);

        ListFilterDTO appFilter = addLcmAttributes(new ListFilterDTO(FILTER_PROPERTY_SOURCE_APPLICATION_NAME,
                "ui_search_filter_source_application", true,
                ListFilterDTO.DataTypes.SourceApplication, locale));
        // The filterString attribute is set explicitly to null on the application descriptor.
        appFilter.setAttribute("filterString", null);
        appFilter.setAttribute(FILTER_ATT_IS_SOURCE_APPLICATION, true);
        filterDTOs.add(appFilter);

        ListFilterDTO attFilter = addLcmAttributes(new ListFilterDTO(FILTER_PROPERTY_SOURCE_ATTRIBUTE,
                "ui_search_filter_source_attribute", true,
                ListFilterDTO.DataTypes.SourceAttribute, locale));
        attFilter.setAttribute(FILTER_ATT_IS_SOURCE_ATTRIBUTE, true);
        filterDTOs.add(attFilter);

        ListFilterDTO valueFilter = addLcmAttributes(new ListFilterDTO(FILTER_PROPERTY_SOURCE_VALUE,
                "ui_search_filter_source_value", false,
                ListFilterDTO.DataTypes.AttributeValue, locale));
        valueFilter.setAttribute(FILTER_ATT_IS_SOURCE_VALUE, true);
        filterDTOs.add(valueFilter);

        ListFilterDTO ownerFilter = new ListFilterDTO(FILTER_PROPERTY_OWNER, "ui_search_filter_owner", false, ListFilterDTO.DataTypes.Identity, locale);
        // Owner values come from the RoleOwner suggest at this context's suggest URL, and
        // convertFilter matches them exactly on owner.name.
        ownerFilter.configureSuggest("RoleOwner", this.getSuggestUrl());
        filterDTOs.add(ownerFilter);

        ListFilterDTO typeFilter = new ListFilterDTO(FILTER_PROPERTY_TYPE, "ui_search_filter_type", false, ListFilterDTO.DataTypes.String, locale);
        typeFilter.setAllowedValues(getRoleTypes());
        filterDTOs.add(typeFilter);

        // The classification filter stays off unless a UIConfig exists and holds the
        // enableRoleClassificationsFilter key; a missing config or key leaves it false without
        // calling Util.otob.
        UIConfig uiConfig = UIConfig.getUIConfig();
        boolean enableClassificationFilter = false;
        if (null != uiConfig && null != uiConfig.getObject("enableRoleClassificationsFilter")) {
            enableClassificationFilter = Util.otob(uiConfig.getObject("enableRoleClassificationsFilter"));
        }

        if (enableClassificationFilter) {
            // The classification descriptor suggests Classification objects; convertFilter handles
            // its values under the roleClassifications property.
            ListFilterDTO classificatinFilter = new ListFilterDTO(CLASSIFICATION_FILTER, "ui_classifications", true, ListFilterDTO.DataTypes.Object, locale);
            classificatinFilter.configureObjectSuggest(Classification.class.getSimpleName(), this.getSuggestUrl());
            filterDTOs.add(classificatinFilter);
        }
        
        return filterDTOs;
    }

    // Adds the attributes shared by the LCM source filters: the isLcm flag, the target identity id
    // (null when there is no target) and the suggest URL. Returns the same descriptor so calls can
    // be nested in the add steps.
    private ListFilterDTO addLcmAttributes(ListFilterDTO filterDTO) {
        filterDTO.setAttribute("isLcm", true);
        filterDTO.setAttribute("requesteeId", target != null ? target.getId() : null);
        filterDTO.setAttribute("suggestUrl", getSuggestUrl());
        
        return filterDTO;
    }


    @Override
    public List<Filter> convertDeepLinksFilters(Map<String, ListFilterValue> filterValueMap, BranoBexContext context) throws GeneralException {
        List<Filter> filters = new ArrayList<>();
        
        if (filterValueMap.containsKey(ROLE_DEEPLINK_PARAM)) {
            ListFilterValue multiValue = filterValueMap.remove(ROLE_DEEPLINK_PARAM);
            List<String> roles = this.getValueStringList(multiValue);
            
            Filter nameFilter = Filter.in("name", roles);
            Filter idFilter = Filter.in("id", roles);
            Filter orFilter = Filter.or(nameFilter, idFilter);
            filters.add(orFilter);
        }
        
        return filters;
    }

    @Override
    public boolean hasDeepLinksParams(Map<String, String> queryParameters) throws GeneralException {
        // Checks the raw query parameters, before any conversion into ListFilterValue entries.
        return queryParameters.containsKey(ROLE_DEEPLINK_PARAM);
    }

    @Override
    protected Filter convertFilterSingleValue(ListFilterDTO filterDTO, String value, Operation operation, BranoBexContext context)
            throws GeneralException {
        // The role type value becomes a simple filter on the type property with the submitted
        // operation; all other single values use the base conversion.
        if (FILTER_PROPERTY_TYPE.equals(filterDTO.getProperty())) {
            return getSimpleFilter(FILTER_PROPERTY_TYPE, value, operation);
        } else {
            return super.convertFilterSingleValue(filterDTO, value, operation, context);
        }
    }

    @Override
    public Filter convertFilter(ListFilterDTO filterDTO, ListFilterValue filterValue, BranoBexContext context) throws GeneralException {
        Filter resultFilter = null;
        
        if (CLASSIFICATION_FILTER.equals(filterDTO.getProperty())) {
            //Multi Filter
            List<String> classificationNames = getValueStringList(filterValue); // Extract the multiple values from the structure of the filter
            Filter innerFilter = Filter.in("classifications.classification.name", classificationNames);
            // Check if classificationNames.size() is greater than one
            if (classificationNames != null && classificationNames.size() > 1) {
                innerFilter = Filter.subquery("id", Bundle.class, "id", innerFilter);
            }
            resultFilter = innerFilter;
        } else if(FILTER_PROPERTY_SOURCE_APPLICATION_NAME.equals(filterDTO.getProperty())) {
            // The application value is read as comma-separated text, so "AD,LDAP" becomes [AD,
            // LDAP]. The resulting leaf IN inside a BundleProfileRelation subquery is the leaf
            // shape isProfileAppSubQuery recognises.
            List<String> applicationNames = Util.csvToList(getValueString(filterValue, FILTER_PROPERTY_SOURCE_APPLICATION_NAME));
            Filter subQueryFilter = Filter.in("sourceApplication.name", applicationNames);
            resultFilter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", subQueryFilter);
            if (log.isDebugEnabled()) {
                log.debug("role application fiter = " + (resultFilter == null ? "null" : resultFilter.toString()));
            }
        } else if(FILTER_PROPERTY_SOURCE_ATTRIBUTE.equals(filterDTO.getProperty())) {

            // Only a list of condition rows is handled; any other value leaves resultFilter null.
            if ((filterValue.getValue() instanceof List)) {
                List<Filter> ORs = new ArrayList<Filter>();
                // Iterate all possible conditions, then create a filter per condition
                for (Object val : Util.iterate((List)filterValue.getValue())) {
                    // Non-map entries are skipped. Each map is one row whose keys are
                    // sourceAttributes, sourceApplication-id and type; null or empty entries are
                    // left out of the row.
                    if (val instanceof Map) {
                        Map valMap = (Map)val;
                        List<Filter> subQueryFilters = new ArrayList<Filter>();
                        
                        String attribute = (String) valMap.get(FILTER_PROPERTY_SOURCE_ATTRIBUTE);
                        if (Util.isNotNullOrEmpty(attribute)) {
                            subQueryFilters.add(Filter.eq("attribute", attribute));
                        }
                        
                        String srcAppId = (String) valMap.get("sourceApplication-id");
                        if (Util.isNotNullOrEmpty(srcAppId)) {
                            subQueryFilters.add(Filter.eq("sourceApplication.id", srcAppId));
                        }
                        
                        String type = (String) valMap.get(FILTER_PROPERTY_TYPE);
                        if (Util.isNotNullOrEmpty(type)) {
                            subQueryFilters.add(Filter.eq("type", type));
                        }
                        
                        // One condition is used alone and several are ANDed; a row with none adds
                        // nothing. For example {sourceAttributes: memberOf, sourceApplication-id:
                        // a1} gives and(attribute = memberOf, sourceApplication.id = a1).
                        if (subQueryFilters.size() == 1) {
                            ORs.add(subQueryFilters.get(0));
                        }
                        else if (subQueryFilters.size() > 1) {
                            Filter subQueryFilterAnd = Filter.and(subQueryFilters);
                            ORs.add(subQueryFilterAnd);
                        }
                    }
                }
                // All rows share one subquery, ORed when there are several; with no usable rows
                // the result stays null.
                if (ORs.size() == 1) {
                    resultFilter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", ORs.get(0));
                }
                else if (ORs.size() > 1) {
                    Filter subQueryFilter = Filter.or(ORs);
                    resultFilter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", subQueryFilter);
                }
            }
            if (log.isDebugEnabled()) {
                log.debug("role source attribute fiter = " + (resultFilter == null ? "null" : resultFilter.toString()));
            }
        } else if(FILTER_PROPERTY_SOURCE_VALUE.equals(filterDTO.getProperty())) {
            // Prefix match on either the stored value or its display value; this OR is the shape
            // ExpectedValueChildrenFilters describes.
            String value = this.getValueString(filterValue);
            Filter subQueryFilter = Filter.or(Filter.like("value", value, Filter.MatchMode.START), Filter.like("displayValue", value, Filter.MatchMode.START));
            resultFilter = Filter.subquery("id", BundleProfileRelation.class, "bundleId", subQueryFilter);
            if (log.isDebugEnabled()) {
                log.debug("role source value fiter = " + (resultFilter == null ? "null" : resultFilter.toString()));
            }
        } else if(FILTER_PROPERTY_OWNER.equals(filterDTO.getProperty())) {
            String ownerName = this.getValueString(filterValue);
            resultFilter = Filter.eq("owner.name", ownerName);
        } else {
            resultFilter = super.convertFilter(filterDTO, filterValue, context);
        }
        
        return resultFilter;
    }

    @Override
    protected ListFilterDTO createListFilterDTO(ObjectAttribute attribute, Locale locale) {
        // Only String-typed attribute descriptors get a column suggest on the Bundle attribute,
        // tied to the request access quick link and the target id (null when there is no target);
        // others are returned as the base class built them.
        ListFilterDTO listFilterDTO = super.createListFilterDTO(attribute, locale);
        if (ListFilterDTO.DataTypes.String.equals(listFilterDTO.getDataType())) {
            String targetIdentityId = null;
            if (target != null) {
                targetIdentityId = target.getId();
            }
            listFilterDTO.configureColumnSuggest(Bundle.class.getSimpleName(), attribute.getName(), true, QuickLink.LCM_ACTION_REQUEST_ACCESS, getQuickLink(), targetIdentityId, getSuggestUrl());
        }
                
        return listFilterDTO;
    }

    // True when any one of the three shape checks matches; each of them returns false for null.
    public static boolean isProfileSubQuery(Filter.LeafFilter filter) {
        return isProfileAppSubQuery(filter) || isProfileAttributeSubQuery(filter) || isProfileValueSubQuery(filter);
    }

    private static boolean isProfileAppSubQuery(Filter.LeafFilter lf) {
        boolean filterMatch = false;
        if (lf == null) {
            return false;
        }
        
        // Only subqueries against BundleProfileRelation are considered, compared by class
        // identity.
        if (lf.getSubqueryClass() == BundleProfileRelation.class) {
            Filter subQueryFilter = lf.getSubqueryFilter();
            if (subQueryFilter instanceof Filter.LeafFilter) {
                Filter.LeafFilter subQueryLeafFilter = (Filter.LeafFilter)subQueryFilter;
                // The leaf form is what convertFilter builds for sourceApplicationNames; an EQ
                // leaf, or an IN on any other property, does not match.
                if (subQueryLeafFilter.getOperation() == Filter.LogicalOperation.IN && subQueryLeafFilter.getProperty().equals("sourceApplication.name")) {
                    filterMatch = true;
                }
            }
            else if (subQueryFilter instanceof Filter.CompositeFilter) {
                Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter)subQueryFilter;
                Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.AND, ExpectedApplicationChildrenFilters);
                filterMatch = matchingComposite != null;
            }
        }
        
        return filterMatch;
    }
    
    // A leaf subquery filter is not matched here, so a source attribute row with a single
    // condition, which convertFilter emits as one EQ leaf, is not recognised.
    private static boolean isProfileAttributeSubQuery(Filter.LeafFilter lf) {
        boolean filterMatch = false;
        if (lf == null) {
            return false;
        }
        
        if (lf.getSubqueryClass() == BundleProfileRelation.class) {
            Filter subQueryFilter = lf.getSubqueryFilter();
            if (subQueryFilter instanceof Filter.CompositeFilter) {
                Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter)subQueryFilter;
                // All three template properties must appear as EQ leaves; for example an AND on
                // attribute and sourceApplication.id alone lacks type and does not match.
                Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.AND, ExpectedAttributeChildrenFilters);
                filterMatch = matchingComposite != null;
            }
        }
           
        return filterMatch;
    }

    private static boolean isProfileValueSubQuery(Filter.LeafFilter lf) {
        boolean filterMatch = false;
        if (lf == null) {
            return false;
        }
        
        if (lf.getSubqueryClass() == BundleProfileRelation.class) {
            Filter subQueryFilter = lf.getSubqueryFilter();
            if (subQueryFilter instanceof Filter.CompositeFilter) {
                Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter)subQueryFilter;
                // Needs LIKE leaves on both value and displayValue under a composite that passes
                // the shape test in findExpectedComposite.
                Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.OR, ExpectedValueChildrenFilters);
                filterMatch = matchingComposite != null;
            }
        }
            
        return filterMatch;
    }    
    
    // Every matching converter runs, not just the first, and each non-null result is kept. None
    // gives null, one is returned as is, and several are ANDed, so a subquery with both an
    // attribute and a value composite becomes and(attribute part, value part).
    public static Filter convertProfileSubQuery(Filter.LeafFilter subQuery) {
        List<Filter> filters = new ArrayList<Filter>();
        
        if (isProfileAppSubQuery(subQuery)) {
            Filter filter = convertProfileAppSubQuery(subQuery);
            if (filter != null) {
                filters.add(filter);
            }
        }
        
        if (isProfileAttributeSubQuery(subQuery)) {
            Filter filter = convertProfileAttrSubQuery(subQuery);
            if (filter != null) {
                filters.add(filter);
            }
        }
        
        if (isProfileValueSubQuery(subQuery)) {
            Filter filter = convertProfileValueSubQuery(subQuery);
            if (filter != null) {
                filters.add(filter);
            }
        }
        
        if (filters.size() == 0) {
            return null;
        }
        else if (filters.size() == 1) {
            return filters.get(0);
        }
        else {
            return Filter.and(filters);
        }
    }

    // A leaf IN is copied onto the prefixed property: in(sourceApplication.name, [AD]) becomes
    // in(profile.sourceApplication.name, [AD]). A leaf whose value is not a Collection, or any
    // other leaf operation, gives null.
    private static Filter convertProfileAppSubQuery(Filter.LeafFilter subQuery) {
        Filter result = null;
        
        Filter subQueryFilter = subQuery.getSubqueryFilter();
        if (subQueryFilter != null) {
            if (subQueryFilter instanceof Filter.LeafFilter) {
                Filter.LeafFilter subQueryLeafFilter = (Filter.LeafFilter)subQueryFilter;
                if (subQueryLeafFilter.getOperation() == Filter.LogicalOperation.IN) {
                    String property = subQueryLeafFilter.getProperty();
                    Object value = subQueryLeafFilter.getValue();
                    property = "profile." + property;
                    if (value instanceof Collection) {
                        result = Filter.in(property, (Collection)value);
                    }
                }
            }
            else if (subQueryFilter instanceof Filter.CompositeFilter) {
                Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter)subQueryFilter;
                Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.AND, ExpectedApplicationChildrenFilters);
                if (matchingComposite != null) {
                    result = generateFromTemplateFilters(matchingComposite, ExpectedApplicationChildrenFilters);
                }
            }
        }
        
        return result;
    }

    // Keeps each direct leaf child that equals a template in property, operation and match mode,
    // so a LIKE with a mode other than START is dropped; nested composite children are ignored.
    // Values are carried over from the child. Zero kept children give null, one is returned, or
    // negated under NOT, and several are combined with the composite's OR or AND; several under
    // NOT give null.
    private static Filter generateFromTemplateFilters(Filter.CompositeFilter composite, List<Filter.LeafFilter> templates) {
        Filter.BooleanOperation boolOp = composite.getOperation();
                
        List<Filter> childFilters = new ArrayList<Filter>();
        for (Filter child : composite.getChildren()) {
            if (child instanceof LeafFilter) {
                LeafFilter childLeaf = (LeafFilter)child;
                for (LeafFilter template : templates) {
                    if (childLeaf.getProperty().equals(template.getProperty()) && childLeaf.getOperation() == template.getOperation() && childLeaf.getMatchMode() == template.getMatchMode()) {
                        // The rename is applied to a new LeafFilter built from the child, not to
                        // the child itself.
                        LeafFilter filter = new LeafFilter(childLeaf);
                        filter.setProperty("profile." + childLeaf.getProperty());
                        childFilters.add(filter);
                    }
                }
            }
        }
        
        if (childFilters.size() == 0) {
            return null;
        }
        else if (childFilters.size() == 1) {
            if (boolOp == BooleanOperation.NOT) {
                return Filter.not(childFilters.get(0));
            }
            else {
                return childFilters.get(0);
            }
        }
        else {
            if (boolOp == BooleanOperation.OR) {
                return Filter.or(childFilters);
            }
            else if (boolOp == BooleanOperation.AND) {
                return Filter.and(childFilters);
            }
        }
        return null;
    }
    
    // Same pattern as the value converter but with the AND attribute template; a leaf subquery
    // filter gives null.
    private static Filter convertProfileAttrSubQuery(Filter.LeafFilter subQuery) {
        Filter result = null;
        
        Filter subQueryFilter = subQuery.getSubqueryFilter();
        if (subQueryFilter != null && subQueryFilter instanceof Filter.CompositeFilter) {
            Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter)subQueryFilter;
            Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.AND, ExpectedAttributeChildrenFilters);
            if (matchingComposite != null) {
                result = generateFromTemplateFilters(matchingComposite, ExpectedAttributeChildrenFilters);
            }
        }
        
        return result;
    }

    // Searches for the OR value template; a leaf or null subquery filter gives null.
    private static Filter convertProfileValueSubQuery(Filter.LeafFilter subQuery) {
        Filter result = null;
        
        Filter subQueryFilter = subQuery.getSubqueryFilter();
        if (subQueryFilter != null && subQueryFilter instanceof Filter.CompositeFilter) {
            Filter.CompositeFilter subQueryCompositeFilter = (Filter.CompositeFilter)subQueryFilter;
            Filter.CompositeFilter matchingComposite = findExpectedComposite(subQueryCompositeFilter, Filter.BooleanOperation.OR, ExpectedValueChildrenFilters);
            if (matchingComposite != null) {
                result = generateFromTemplateFilters(matchingComposite, ExpectedValueChildrenFilters);
            }
        }
            
        return result;
    }
    
    // Returns the first composite, depth first, whose leaf children cover every template by
    // operation and property; extra children, values and match modes are not checked. Because only
    // the first hit is returned, of several ORed attribute rows only the first is later converted.
    private static Filter.CompositeFilter findExpectedComposite(Filter.CompositeFilter currentComposite, Filter.BooleanOperation expectedCompositeOp, List<Filter.LeafFilter> expectedChildrenFilters) {
        if (currentComposite == null || Util.isEmpty(currentComposite.getChildren())) {
            return null;
        }

        // The operation check is skipped when the child count equals the template count. For
        // example an OR with three children is tested against the AND attribute template, and an
        // AND with a fourth extra EQ child still matches because its operation is AND.
        boolean itIsPossible = currentComposite.getOperation() == expectedCompositeOp || currentComposite.getChildren().size() == expectedChildrenFilters.size();
        if (itIsPossible) {
            boolean fullMatch = true;
            
            for (LeafFilter expectedChild : expectedChildrenFilters) {
                boolean foundMatch = false;
                
                for (Filter compositeChild : currentComposite.getChildren()) {
                    // Once a match is found the remaining children are passed over without being
                    // tested.
                    if (!foundMatch && compositeChild instanceof LeafFilter) {
                        LeafFilter compositeLeafChild = (LeafFilter)compositeChild;
                        if (expectedChild.getOperation() == compositeLeafChild.getOperation() &&
                            expectedChild.getProperty().equals(compositeLeafChild.getProperty())) {
                            foundMatch = true;
                        }
                    }
                }
                
                if (!foundMatch) {
                    fullMatch = false;
                    break;
                }
            }
            
            if (fullMatch) {
                return currentComposite;
            }
        }

        // Look for a matching composite among the nested composites
        for (Filter compositeChild : currentComposite.getChildren()) {
            // Only nested composites are searched; their own nested composites are reached through
            // the recursive call.
            if (compositeChild instanceof Filter.CompositeFilter) {
                Filter.CompositeFilter compositeCompositeChild = (Filter.CompositeFilter)compositeChild;
                Filter.CompositeFilter matchingComposite = findExpectedComposite(compositeCompositeChild, expectedCompositeOp, expectedChildrenFilters);
                if (matchingComposite != null) {
                    return matchingComposite;
                }
            }
        }
        
        return null;
    }
}

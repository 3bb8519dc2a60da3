package branobex.web.policy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.object.Capability;
import branobex.object.ColumnConfig;
import branobex.object.Filter;
import branobex.object.GridState;
import branobex.object.Identity;
import branobex.object.PolicyViolation;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.Authorizer;
import branobex.web.BaseListBean;
import branobex.web.util.NavigationHistory;

/**
 * JSF backing bean for the policy violation list.
 */
public class PolicyViolationListBean extends BaseListBean<PolicyViolation> implements NavigationHistory.Page
{
    private static final Log log = LogFactory.getLog(PolicyViolationListBean.class);

    private static final String GRID_STATE = "policyViolationListGridState";

    /**
     * Policy  type
     */
    private String policyTypeFilter;

    /**
     * Identity filter
     */
    private String identityFilter;

    /**
     * Id of policy violation of which details are visible
     */
    private String selectedPolicyViolationId;

    /**
     * List of violation view beans that wrap violation object.
     */
    private List<ViolationViewBean> violationViewBeans;

    /**
     * Column configuration of the violation grid. The column properties are
     * ViolationViewBean property names.
     */
    List<ColumnConfig> columns;

    /**
     * Owner Id of PolicyViolation
     */
    private static final String OWNER_ID = "ownerId";

    /**
     * Map to store search parameters.
     */
    private Map<String, Object> searchParamMap;

    /**
     * Constructor.
     */
    public PolicyViolationListBean() {

        // The list query reads PolicyViolation objects.
        setScope(PolicyViolation.class);


        // A reset request drops only the owner filter kept in session, which getQueryOptions
        // reads. The search parameters survive.
        boolean reset = Util.otob(getRequestOrSessionParameter("reset"));
        if (reset) {
            getSessionScope().remove(OWNER_ID);
        }

        // The search map is shared through the session under "pvSearchParamMap". It may be absent
        // here, in which case getSearchParamMap creates an empty map on first use. A reset does
        // not clear it.
        this.setSearchParamMap((Map<String, Object>) getSessionScope().get("pvSearchParamMap"));
    }

    /**
     * Get a list of inner bean to wrap policy violation
     *
     * @return list of policy violation view beans
     */
    @SuppressWarnings("unchecked")
    public List<ViolationViewBean> getViolationViewBeans() throws GeneralException {
        // The wrappers are built once per bean instance. Later calls, such as the one from
        // getRows, reuse the same list instead of querying again.
        if (this.violationViewBeans == null) {
            List<PolicyViolation> violations = null;
            violationViewBeans = new ArrayList<ViolationViewBean>();
            violations = getObjects();
            for (int i = 0; i < violations.size (); i++) {
                PolicyViolation policyViolation = violations.get(i);
                ViolationViewBean vvBean = new ViolationViewBean(getContext(), policyViolation);
                this.violationViewBeans.add(vvBean);
            }
        }
        return this.violationViewBeans;
    }

    /**
     * Selecting policy violation view bean from grid to populate details in html
     *
     * @return Navigation String
     */
    public String policyViolationDetail() {
        NavigationHistory.getInstance().saveHistory(this);
        return "policyViolationDetail";
    }
    
    /**
     * Does nothing but by returning null, the JSF framework will regenerate
     * the page which will refresh the rows
     */
    public String refresh() throws GeneralException {
        return null;
    }

    @Override
    public Map<String, String> getSortColumnMap() {
        // Keys are the grid's JSON property names and values are the sort properties. Without a
        // column config the map is empty.
        Map<String, String> sortMap = new HashMap<String,String>();
        List<ColumnConfig> columns = this.getColumns();
        if (null == columns || columns.isEmpty()) {
            return sortMap;
        }
        for (int j = 0; j < columns.size(); j++) {
            sortMap.put(columns.get(j).getJsonProperty(), columns.get(j).getSortProperty());
        }
        return sortMap;
    }

    public String getDefaultSortColumn() throws GeneralException {
        // Rows sort by identity name when the grid gives no sort column.
        return "identity.name";
    }

    public void getQueryOptionsFromRequest (QueryOptions ops) throws GeneralException {

        // policy type
        if (getRequestParameter("policyType") != null && !getRequestParameter("policyType").equals("")) {
            // The join is needed because type lives on Policy, not on the violation.
            ops.add(Filter.and(
                    Filter.join("policyId", "Policy.id"),
                    Filter.eq("Policy.type", getRequestParameter("policyType"))
            ));
        }

        if (getRequestParameter("violationStatus") != null && !getRequestParameter("violationStatus").equals("")) {
            // valueOf needs the exact enum constant name and throws IllegalArgumentException for
            // any other value. getPolicyStatuses uses status.name() as each item value, so values
            // chosen from that menu always match.
            ops.add(Filter.ignoreCase(Filter.like("status", PolicyViolation.Status.valueOf(getRequestParameter("violationStatus")), Filter.MatchMode.START)));
        }

        // identity name
        if (getRequestParameter("username") != null && !getRequestParameter("username").equals("")) {
            // The user name matches anywhere in identity.name and ignores case, so "mit" matches
            // "Smith".
            ops.add(Filter.ignoreCase(Filter.like("identity.name", getRequestParameter("username"), Filter.MatchMode.ANYWHERE)));
        }

        // Add info to the search param map
        getSearchParamMap().put("policyType", getRequestParameter("policyType"));
        // Values are stored even when null or empty. A blank field therefore replaces the previous
        // value rather than keeping it.
        getSearchParamMap().put("violationStatus", getRequestParameter("violationStatus"));
        getSearchParamMap().put("username", getRequestParameter("username"));

        // Save the search param map so that it can be restated
        getSessionScope().put("pvSearchParamMap", getSearchParamMap());

    }


    /**
     * Apply owner filter if not full access on policy violation
     */
    @Override
    public QueryOptions getQueryOptions() throws GeneralException {
        // Base options come first. The request filters and then the access, owner and active
        // filters are added to them, so every filter applies together.
        QueryOptions ops = super.getQueryOptions();

        getQueryOptionsFromRequest(ops);

        // Add filter to return only Policy Violations assigned to the logged in user
        List<Capability> caps = getLoggedInUserCapabilities();
        Collection<String> rights = getLoggedInUserRights();
        Identity user = getLoggedInUser();
        // Without FullAccessPolicyViolation, the list is limited to violations owned by the logged
        // in user.
        boolean hasRight = Authorizer.hasAccess(caps, rights, "FullAccessPolicyViolation");
        if (!hasRight) {
            ops.add(ObjectUtil.getOwnerFilterForIdentity(user));
        }

        //Do not show any violations against the logged in user's own identity
        ops.add(Filter.ne("identity.name", user.getName()));

        //get owner filter from session
        String ownerId = (String) getSessionScope().get(OWNER_ID);

        // The owner filter also matches the owner's workgroups. For example, an owner with two
        // workgroups gives three ids, so violations assigned to either workgroup are listed too.
        if (!Util.isNullOrEmpty(ownerId)) {
            Identity owner = getContext().getObjectById(Identity.class, ownerId);
            List<String> Ids = new ArrayList<String>();
            Ids.add(ownerId);
            if ( !Util.isEmpty(owner.getWorkgroups())  ) {
                Ids.addAll(ObjectUtil.getObjectIds( owner.getWorkgroups()));
            }
            ops.add(Filter.in("owner.id", Ids));
        }
        // Filter by active state when displaying rows so that a deactivated
        // violation does not appear in the grid.
        ops.add(Filter.eq("active", true));
        return ops;
    }

    @Override
    public List<Map<String, Object>> getRows() throws GeneralException {

        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

        List<ColumnConfig> columns = getColumns();
        List<ViolationViewBean> violationBeans = getViolationViewBeans();

        for (ViolationViewBean violationBean : violationBeans) {
             
            Map<String, Object> row = new HashMap<String, Object>();
            // "id" is put before the columns are read, so a column whose JSON property is "id"
            // would overwrite it.
            row.put("id", violationBean.getId());

            for (ColumnConfig column : columns) {
                try {
                    // Column properties are ViolationViewBean property names read by reflection.
                    // Any failure is rethrown and fails the whole row set.
                    Object value = PropertyUtils.getProperty(violationBean, column.getProperty());
                    row.put(column.getJsonProperty(), localizeValue(value, column));
                } catch(Exception e) {
                    throw new GeneralException(e);
                }
            }
 
            rows.add(row);
        }

        return rows;
    }

    /**
     * Get the items for the policy statuses menu
     * @return The an array of SelectItems
     */
    public SelectItem[] getPolicyStatuses() throws GeneralException {
        List<SelectItem> items = new ArrayList<SelectItem>();

        for (PolicyViolation.Status status : PolicyViolation.Status.values()) {
            items.add(new SelectItem(status.name(), status.getMessageKey()));
        }

        return items.toArray(new SelectItem[items.size()]);
    }

    @Override
    public String getGridStateName() {        
        return GRID_STATE;
    }

    /**
     * @return Policy type filter value
     */
    public String getPolicyTypeFilter() {
        return policyTypeFilter;
    }

    /**
     * @param policyTypeFilter Set policy type filter
     */
    public void setPolicyTypeFilter(String policyTypeFilter) {
        this.policyTypeFilter = policyTypeFilter;
    }

    /**
     * @return Identity Filter
     */
    public String getIdentityFilter() {
        return identityFilter;
    }

    /**
     * @param identityFilter Identity to filter
     */
    public void setIdentityFilter(String identityFilter) {
        this.identityFilter = identityFilter;
    }

    /**
     * @return Id of selected policy violation
     */
    public String getSelectedPolicyViolationId()
    {
        return selectedPolicyViolationId;
    }

    /**
     * @param selectedPolicyViolationId Id of selected policy violation
     */
    public void setSelectedPolicyViolationId(String selectedPolicyViolationId)
    {
        this.selectedPolicyViolationId = selectedPolicyViolationId;
    }

    void loadColumnConfig() throws GeneralException
    {
        columns = super.getUIConfig().getPolicyViolationTableColumns();
    }

    public List<ColumnConfig> getColumns()
    {
        if (columns == null)
        {
            try
            {
                loadColumnConfig();
            }
            catch (GeneralException ge)
            {
                // The failure is only logged. columns stays null, so getColumns returns null and
                // tries to load again on the next call.
                log.info("Unable to load columns: " +  ge.getMessage());
            }
        }
        return columns;
    }
    
    public void setColumns(List<ColumnConfig> columns)
    {
        this.columns = columns;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // History
    //
    //////////////////////////////////////////////////////////////////////

    public String getPageName() {
        return "Policy Violation List Page";
    }

    public String getNavigationString() {
        return "listViolations";
    }
    

    public Object calculatePageState() {
        // restorePageState expects this exact shape: an Object[] with the GridState at index 0.
        Object[] state = new Object[1];
        state[0] = getGridState();
        return state;
    }

    public void restorePageState(Object state) {
        Object[] myState = (Object[]) state;
        setGridState((GridState) myState[0]);
    }

    /**
     * @return Search param map
     */
    public Map<String, Object> getSearchParamMap()
    {
        if(searchParamMap == null){
            searchParamMap = new HashMap<String, Object>(11);
        }
        return searchParamMap;
    }

    /**
     * @param searchParamMap Search parameters
     */
    public void setSearchParamMap(Map<String, Object> searchParamMap)
    {
        this.searchParamMap = searchParamMap;
    }
}

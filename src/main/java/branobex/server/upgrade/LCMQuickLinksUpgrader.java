package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.DynamicScope;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.object.QuickLinkOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader class that takes quick link selections shown to users and controls for requesting user access selection and creates
 *    QuickLinkOptions objects.
 */
public class LCMQuickLinksUpgrader extends BaseUpgrader {

    /**
     * Each row pairs a configuration key prefix with a DynamicScope name. The prefix plus a suffix
     * gives the key, e.g. "manager" + "QuickLinks" is "managerQuickLinks".
     */
    public static String[][] QUICKLINK_DYNAMICSCOPE_KEYS = new String[][] 
        { {"selfService", "Self Service"}, {"manager", "Manager"}, 
            {"helpDesk", "Help Desk"}, {"generalPopulation", "Everyone"} };

    /**
     * The name of the request access quicklink.
     */
    public static String REQUEST_ACCESS_QUICK_LINK_NAME = "Request Access";
    
    /**
     * The name of the manage accounts quicklink.
     */
    public static String MANAGE_ACCOUNT_QUICK_LINK_NAME = "Manage Accounts";

    /**
     * The piece of the configuration key we are interested in for old quick link controls.
     */
    public static String[] REQUEST_ACCESS_OPTION_KEYS = {
        "allowRequestRolesAdditionalAccountRequests", 
        "allowRequestRolesShowPopulation", 
        "allowRequestEntitlementsAdditionalAccountRequests",
        "allowRequestEntitlementsShowPopulation", 
        "allowRequestRolesRemove",
        "allowRequestEntitlementsRemove"
    };

    /**
     * The piece of the configuration key we are interested in for old quick link controls.
     */
    public static String[] MANAGE_ACCOUNT_OPTION_KEYS = {
        "allowManageExistingAccounts", 
        "allowAccountOnlyRequests",
        "allowManageAccountsAdditionalAccountRequests", 
    };

    static final String REQUEST_CONTROLS_SUFFIX = "RequestControls";

    static final String QUICKLINKS_SUFFIX = "QuickLinks";

    /**
     * Context or object access to the database.
     */
    BranoBexContext spContext;

    //////////////////////////////////////////////////////
    //
    // Upgrade
    //
    //////////////////////////////////////////////////////

    /**
     * Default constructor
     */
    public LCMQuickLinksUpgrader() {
    }

    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        this.spContext = ctx.getContext();

        if (null != this.spContext) {
            int totalCreated = 0;
            Configuration cfg = this.spContext.getObject(Configuration.class, "SystemConfiguration");
            // rename existing quick links that share a name with the configured ones
            PopulationUpgrader populationUpgrader = new PopulationUpgrader();
            populationUpgrader.setContext(ctx);
            // Names are gathered from every user type before any quick link is saved, so only
            // objects that existed before this run can clash with them.
            populationUpgrader.renameExistingObjects(this.spContext, QuickLink.class, this.getAllQuickLinkNames(cfg)); 
            for ( int i = 0; i < QUICKLINK_DYNAMICSCOPE_KEYS.length; ++i) {
                String userType = QUICKLINK_DYNAMICSCOPE_KEYS[i][0];
                String dynamicScopeName = QUICKLINK_DYNAMICSCOPE_KEYS[i][1];
                List<QuickLink> quickLinks = this.getQuickLinks(cfg, userType);
                DynamicScope dynamicScope = this.spContext.getObject(DynamicScope.class, dynamicScopeName);
                Map<String, Object> requestControl = this.getRequestControls(cfg, userType);
                totalCreated += this.createQuickLinkOptions(quickLinks, dynamicScope, requestControl);
                // Drops the old per-type list once it is processed. The request controls key is
                // kept. Nothing is persisted until the save below.
                cfg.remove(userType + QUICKLINKS_SUFFIX);
            }
            this.spContext.saveObject(cfg);
            this.spContext.commitTransaction();
            info("Completed QuickLinkOptionsUpgrader. Total QuickLinkOptions created: {0}", totalCreated);
        }
    }

    /**
     * Creates quick links and associates them with the specified dynamic scope. Copies all the given information into a quick link options
     * object.<br/><br/>
     * NOTE: This method will attempt to dedupe QuickLinks with the same name. Duplicates with the same action string
     * correspond to a single record of the quick link. Duplicates with a different action are skipped, and only one
     * quick link options object is kept per quick link and dynamic scope.
     *
     * @param links Quick links under the specified dynamic scope.
     * @param ds Dynamic scope that has the quick link associated.
     * @param requestControl Request controls holding the option values.
     * @return Returns the number of created quick link options.
     * @throws GeneralException
     */
    private int createQuickLinkOptions(List<QuickLink> links, DynamicScope ds, Map<String, Object> requestControl) throws GeneralException {
        int count = 0;
        for (QuickLink ql: Util.safeIterable(links)) {
            QuickLink existingQuickLink = this.spContext.getObject(QuickLink.class, ql.getName());
            if (existingQuickLink == null) {
                // save new quick link
                this.spContext.saveObject(ql);
                // Committed at once so that a later scope listing the same name finds this record
                // and takes the merge path instead of saving a second copy.
                this.spContext.commitTransaction();
                info("Saving new QuickLink: {0}", ql.getName());
                // A new but disabled link is still stored as a QuickLink; it just gets no
                // QuickLinkOptions for this scope.
                if (ql.isDisabled()) {
                    // disabled is interpreted as hidden on the portal
                    info("Skipping disabled/hidden quick link: {0} for {1}", ql.getName(), ds.getName());
                    continue;
                }
            }
            else {
                // if an existing quick link is found, start comparing to see if they are actually the same quick link
                if (ql.isDisabled()) {
                    // disabled is interpreted as hidden on the portal
                    info("Skipping disabled/hidden quick link: {0} for {1}", ql.getName(), ds.getName());
                    // Checked before merging, so a hidden duplicate never changes the stored
                    // link's bulk flag or arguments.
                    continue;
                }

                if (!Util.nullSafeEq(existingQuickLink.getAction(), ql.getAction(), true)) {
                    // quick link with same name but with different action found, skip the duplicated quicklink
                    this.warn("Skipping duplicated quick link: {0} with different action: {1}", ql.getName(), ql.getAction());
                    continue;
                }

                // The scope processed last decides the bulk flag.
                existingQuickLink.setBulk(ql.isBulk());
                Attributes merged = mergeAttributes(existingQuickLink.getArguments(), ql.getArguments());
                existingQuickLink.setArguments(merged);
                // From here on the options refer to the stored record, not the configuration copy.
                ql = existingQuickLink;

                // check if quick link options already exists for this quick link and dynamic scope. If yes, skip it
                QueryOptions qo = new QueryOptions();
                List<Filter> andFilters = new ArrayList<Filter>();
                andFilters.add(Filter.eq("quickLink", ql));
                andFilters.add(Filter.eq("dynamicScope", ds));
                qo.add(Filter.and(andFilters));
                int num = this.spContext.countObjects(QuickLinkOptions.class, qo);
                // Keeps a rerun, or a repeated name within one scope, from creating a second
                // options object for the same link and scope.
                if (num > 0) {
                    info("System already has the defined QuickLinkOptions object for: {0} with {1}. Skipping", ql.getName(), ds.getName());
                    continue;
                }
            }

            QuickLinkOptions qlo = new QuickLinkOptions();
            qlo.setQuickLink(ql);
            qlo.setDynamicScope(ds);
            qlo.assignProperties(ql, ds);
            createOptionsForQuickLinkOptions(ql, qlo, requestControl);
            this.spContext.saveObject(qlo);
            this.spContext.commitTransaction();
            count++;
            info("Saving QuickLinkOptions for: {0} with {1}, allowSelf={2}, allowOther={3}, allowBulk={4}",
                ql.getName(), ds.getName(), qlo.isAllowSelf(), qlo.isAllowOther(), qlo.isAllowBulk());
        }
        return count;
    }

    /**
     * Keys in attrs2 override those in attrs1, e.g. {a=1, b=2} merged with {b=3} gives {a=1, b=3}.
     * Returns null, not an empty map, when neither side has entries.
     */
    private static Attributes<String, Object> mergeAttributes(Attributes<String, Object> attrs1, Attributes<String, Object> attrs2) {
        Attributes<String, Object> merged = new Attributes<String, Object>();
        if (null != attrs1) {
            merged.putAll(attrs1);
        }
        if (null != attrs2) {
            merged.putAll(attrs2);
        }

        return merged.isEmpty() ? null : merged; 
    }

    /**
     * Only the two named links get options, matched ignoring case; any other link keeps whatever
     * assignProperties set.
     */
    private void createOptionsForQuickLinkOptions(QuickLink ql, QuickLinkOptions qlo, Map<String, Object> requestControl) {
        if (REQUEST_ACCESS_QUICK_LINK_NAME.equalsIgnoreCase(ql.getName())) {
            Attributes optionAttrs = new Attributes();

            for (int i = 0; i < REQUEST_ACCESS_OPTION_KEYS.length; i++) {
                Object value = Util.get(requestControl, REQUEST_ACCESS_OPTION_KEYS[i]);
                // Only keys with a non-null value are copied, so options may end up as an empty
                // Attributes.
                if (value != null) {
                    optionAttrs.put(REQUEST_ACCESS_OPTION_KEYS[i], value);
                }
            }
            qlo.setOptions(optionAttrs);
        }
        else if (MANAGE_ACCOUNT_QUICK_LINK_NAME.equalsIgnoreCase(ql.getName())) {
            Attributes optionAttrs = new Attributes();

            for (int i = 0; i < MANAGE_ACCOUNT_OPTION_KEYS.length; i++) {
                Object value = Util.get(requestControl, MANAGE_ACCOUNT_OPTION_KEYS[i]);
                if (value != null) {
                    optionAttrs.put(MANAGE_ACCOUNT_OPTION_KEYS[i], value);
                }
            }
            qlo.setOptions(optionAttrs);
        }
    }

    private Map<String, Object> getRequestControls(Configuration cfg, String userType) {
        return (Map<String, Object>)cfg.get(userType + REQUEST_CONTROLS_SUFFIX);
    }

    private List<QuickLink> getQuickLinks(Configuration cfg, String userType) {
        return cfg.getList(userType + QUICKLINKS_SUFFIX);
    }

    private String[] getAllQuickLinkNames(Configuration cfg) {
        // The set drops names repeated across user types, so each is passed to the rename only
        // once; it also sorts them.
        Set<String> names = new TreeSet<String>();
        for ( int i = 0; i < QUICKLINK_DYNAMICSCOPE_KEYS.length; ++i) {

            String userType = QUICKLINK_DYNAMICSCOPE_KEYS[i][0];

            List<QuickLink> lcmLinks = this.getQuickLinks(cfg, userType);
            for (QuickLink ql : Util.safeIterable(lcmLinks)) {
                // Null entries and links without a name are ignored here. They still reach
                // createQuickLinkOptions.
                if (null != ql && null != ql.getName()) {
                    names.add(ql.getName());
                }
            }
        }
        return names.toArray(new String[names.size()]);
    }
}

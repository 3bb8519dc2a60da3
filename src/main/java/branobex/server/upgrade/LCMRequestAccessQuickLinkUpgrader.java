package branobex.server.upgrade;

import java.util.Arrays;
import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.api.Terminator;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.object.QuickLinkOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.service.quicklink.QuickLinkOptionsConfigService;
import branobex.tools.GeneralException;

/**
 * LCMRequestAccessQuickLinkUpgrader upgrades the "Request Roles" and "Request Entitlements"
 * QuickLinks to request controls.
 *
 * These two QuickLinks are replaced by request controls on the Request Access
 * QuickLinkOptions. This upgrader ensures that the rights set by these
 * QuickLinks are maintained.
 *
 */
public class LCMRequestAccessQuickLinkUpgrader extends BaseUpgrader {

    private static final String QUICKLINK_ROLES = "Request Roles";
    private static final String QUICKLINK_ENTITLEMENTS = "Request Entitlements";
    private BranoBexContext spContext;
    private QuickLinkOptionsConfigService qlConfigService;

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        this.spContext = context.getContext();
        qlConfigService = new QuickLinkOptionsConfigService(spContext);
        QueryOptions qo = this.qlConfigService.getQueryOptions(null, "Request Access", null, true, true, false);
        Iterator<QuickLinkOptions> it = this.spContext.search(QuickLinkOptions.class, qo);
        while (it.hasNext()) {
            QuickLinkOptions reqAccess = it.next();
            // Both controls are set on every Request Access option before the old QuickLinks are
            // deleted below, so the per-scope lookups still find the options of those QuickLinks.
            // Deleting them first would leave every control false.
            upgradeLink(reqAccess, QUICKLINK_ROLES, "allowRequestRoles");
            upgradeLink(reqAccess, QUICKLINK_ENTITLEMENTS, "allowRequestEntitlements");
        }

        // Deletion runs only after the loop, once every scope has recorded the rights it had.
        removeUpgradedQuickLinks();
        // Runs last, after the controls now live on the QuickLinkOptions.
        removeRequestControls();
    }

    /**
     * Upgrades the custom QuickLink to a QuickLinkOption request control.
     *
     * @param   reqAccess                   QuickLinkOptions for current Request Access QL
     * @param   quickLinkName               QuickLink name, either it's 'Request Roles' or 'Request Entitlements
     * @param   requestControl              Request control name, either it's 'allowRequestRoles' or 'allowRequestEntitlements'
     *
     * @throws   GeneralException
     */
    private void upgradeLink(QuickLinkOptions reqAccess, String quickLinkName, String requestControl) throws GeneralException {
        //The request control is enabled only when a matching QuickLinkOptions for the given
        //QuickLink is found in this DynamicScope.
        QuickLinkOptions hiddenQLO = getHiddenQuickLinkOption(reqAccess.getDynamicScope().getName(), quickLinkName);
        saveRequestControl(requestControl, hiddenQLO, reqAccess);
    }

    /**
     * Sets the correct request control for the given params.
     *
     * @param  requestControl           String representing the request control name to set
     * @param  from                     QuickLinkOptions object for the original QuickLink. If this is null
     *                                  we know there was no QuickLink found.
     * @param  to                       QuickLinkOptions object that the request control will be saved on
     *
     * @throws GeneralException
     */
    private void saveRequestControl(String requestControl, QuickLinkOptions from, QuickLinkOptions to) throws GeneralException {
        // A missing option for the QuickLink in this scope still writes an explicit false, so
        // every Request Access option ends with a value for the control.
        boolean isEnabled = from != null;
        if(to != null) {
            //With custom LCM upgrades to can already contain the request control.
            //There is a configuration in custom LCM where Request Roles and Request Entitlements are enabled on the QuickLinkOptions
            //but their corresponding QuickLinks are unchecked


            //Get the current state of to in order to guarantee that we do not overwrite it.
            Attributes toOptions = to.getOptions();
            // An existing key is kept even when it is false. A second run therefore changes
            // nothing already set.
            if(toOptions != null && toOptions.containsKey(requestControl)) {
                info("Skipping setting request control {0} for DynamicScope {1}. Request control has already been set.", requestControl, to.getDynamicScope().getName());
            } else {

                to.setBooleanOption(requestControl, isEnabled);
                // Committed and decached per option rather than once at the end.
                this.spContext.saveObject(to);
                this.spContext.commitTransaction();
                this.spContext.decache();
            }
        } else {
            //Something went horribly wrong that we could not find a Request Access Quick Link Options
            //log it and move on with our lives.
            log("Request Access QuickLinkOptions was null trying to set request control {0}",  requestControl);
        }
    }

    /**
     * Gets the hidden QuickLinkOption for the corresponding dynamicScope/quickLink combination.
     *
     * @param  dynamicScope       DynamicScope of the QuickLinkOption to find
     * @param  quickLink          QuickLink name of the QuickLinkOption to find
     *
     * @throws GeneralException
     */
    private QuickLinkOptions getHiddenQuickLinkOption(String dynamicScope, String quickLink) throws GeneralException {
        // Narrowed to this one scope and this QuickLink name.
        QueryOptions qo = this.qlConfigService.getQueryOptions(Arrays.asList(dynamicScope), quickLink, null, true, true, true);
        // The query's filters are joined with AND because the lookup takes a single Filter rather
        // than QueryOptions.
        return this.spContext.getUniqueObject(QuickLinkOptions.class, Filter.and(qo.getFilters()));
    }

    /**
     * Removes the custom QuickLinks that had previously been created.
     *
     * @throws GeneralException
     */
    private void removeUpgradedQuickLinks() throws GeneralException {
        QueryOptions qo = new QueryOptions();
        // Matches by name only, so these QuickLinks are removed in every scope at once.
        qo.add(Filter.or(Filter.eq("name", QUICKLINK_ROLES), Filter.eq("name", QUICKLINK_ENTITLEMENTS)));
        Terminator terminate = new Terminator(this.spContext);
        terminate.deleteObjects(QuickLink.class, qo);
    }

    /**
     * Removes the populated request controls from the configuration.
     *
     * @throws GeneralException
     */
    private void removeRequestControls() throws GeneralException {
        Configuration config = this.spContext.getObject(Configuration.class, Configuration.OBJ_NAME);
        // Column 0 of each row is the user type prefix. For a prefix X, the key "XRequestControls"
        // is removed.
        for(int i =0; i < LCMQuickLinksUpgrader.QUICKLINK_DYNAMICSCOPE_KEYS.length; i++) {
            String userType = LCMQuickLinksUpgrader.QUICKLINK_DYNAMICSCOPE_KEYS[i][0];
            config.remove(userType + "RequestControls");
        }
        // Saved once, after all keys are removed.
        this.spContext.saveObject(config);
        this.spContext.commitTransaction();
    }

}

/*
 * Removes every column entry whose data index is "sunriseSunset" from two column lists held in the
 * UIConfig object named "UIConfig", then commits and clears the cache. performUpgrade edits each
 * list in place, and writes it back and saves only when that list actually lost an entry. When the
 * object is absent, it does nothing at all.
 */
package branobex.server.upgrade;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.ColumnConfig;
import branobex.object.UIConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Upgrader to remove the 'sunriseSunset' column configuration from the
 * UIConfig's 'uiApprovalItemsColumnsRole' and 'uiApprovalItemsColumnsEntitlement' config
 */
public class UiApprovalItemsColumnUpgrader extends BaseUpgrader {

    /**
     * Keys into UIConfig for the two column lists, and the data index that marks the column to
     * drop.
     */
    public static final String UI_APPROVAL_ITEMS_COLUMNS_ROLE = "uiApprovalItemsColumnsRole";
    public static final String UI_APPROVAL_ITEMS_COLUMNS_ENTITLEMENT = "uiApprovalItemsColumnsEntitlement";
    public static final String SUNRISE_SUNSET = "sunriseSunset";

    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        BranoBexContext context = ctx.getContext();

        UIConfig uiConfig = context.getObjectByName(UIConfig.class, "UIConfig");

        if (uiConfig != null) {
            List<ColumnConfig> uiApprovalItemsColumnRoleConfigs = (List<ColumnConfig>) uiConfig.getObject(UI_APPROVAL_ITEMS_COLUMNS_ROLE);
            List<ColumnConfig> uiApprovalItemsColumnEntitlementConfigs = (List<ColumnConfig>) uiConfig.getObject(UI_APPROVAL_ITEMS_COLUMNS_ENTITLEMENT);
            
            // removeIf returns true only if at least one entry matched, and a null list
            // short-circuits to false. For example, [name, sunriseSunset, owner] becomes [name,
            // owner] and the flag is true.
            boolean sunriseSunsetInColumnsRole = uiApprovalItemsColumnRoleConfigs != null && uiApprovalItemsColumnRoleConfigs
                    .removeIf(e -> SUNRISE_SUNSET.equals(e.getDataIndex()));
            if (sunriseSunsetInColumnsRole) {
                // The edited list is put back under its own key before the save, so the stored
                // config holds the shortened list.
                uiConfig.put(UI_APPROVAL_ITEMS_COLUMNS_ROLE, uiApprovalItemsColumnRoleConfigs);
                info("Removed  SUNRISE_SUNSET from " + UI_APPROVAL_ITEMS_COLUMNS_ROLE);

                context.saveObject(uiConfig);
            }

            boolean sunriseSunsetInColumnsEntitlement = uiApprovalItemsColumnEntitlementConfigs != null && uiApprovalItemsColumnEntitlementConfigs
                    .removeIf(e -> SUNRISE_SUNSET.equals(e.getDataIndex()));
            if (sunriseSunsetInColumnsEntitlement) {
                uiConfig.put(UI_APPROVAL_ITEMS_COLUMNS_ENTITLEMENT, uiApprovalItemsColumnEntitlementConfigs);
                info("Removed  SUNRISE_SUNSET from " + UI_APPROVAL_ITEMS_COLUMNS_ENTITLEMENT);

                context.saveObject(uiConfig);
            }
            // Commit and decache run whenever UIConfig exists, whether or not either list changed.
            context.commitTransaction();
            context.decache();
        }
    }

}

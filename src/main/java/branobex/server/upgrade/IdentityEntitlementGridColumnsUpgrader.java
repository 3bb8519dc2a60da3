/*
 * Sets the "medium" date style on the start and end date columns kept under one UIConfig entry,
 * then persists the configuration. performUpgrade finds the UIConfig object by name through the
 * upgrade context and reads the column list from it. It then walks each ColumnConfig and fills in
 * a style only where none is set, and finally saves and commits. A missing context or UIConfig
 * skips the remaining lookups and ends in an info log instead of a save.
 */
package branobex.server.upgrade;

import java.util.List;

import org.aspectj.lang.annotation.SuppressAjWarnings;

import branobex.api.BranoBexContext;
import branobex.object.ColumnConfig;
import branobex.object.UIConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader to set a date style on the start and end date columns of the identity entitlement grid.
 */
public class IdentityEntitlementGridColumnsUpgrader extends BaseUpgrader {
    /**
     * Key of the UIConfig entry that holds the grid's ColumnConfig list.
     */
    private static final String IDENTITY_ENTITLEMENT_GRID_COLUMNS = "identityEntitlementGridColumns";
    /**
     * Style written into columns that have none; an existing style is never replaced.
     */
    private static final String DATE_STYLE = "medium";

    /**
     * CONSTRUCTOR
     */
	@SuppressAjWarnings({"adviceDidNotMatch"})
    public IdentityEntitlementGridColumnsUpgrader() {}

    /**
     * Sets the date style on start and end date columns that have none.
     * @param context the context
     */
    @SuppressAjWarnings({"adviceDidNotMatch"})
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext spContext = context.getContext();
        UIConfig uiConfig = null;
        Object identityEntitlementGridColumnsObj = null;

        if (null != spContext) {
            uiConfig = spContext.getObjectByName(UIConfig.class, "UIConfig");
        }
        if (null != uiConfig) {
            identityEntitlementGridColumnsObj = uiConfig.getObject(IDENTITY_ENTITLEMENT_GRID_COLUMNS);
        }

        // The instanceof check guards the cast below. Any other stored type leaves the columns as
        // they are, but UIConfig is still saved afterwards.
        if(null != identityEntitlementGridColumnsObj && identityEntitlementGridColumnsObj instanceof List) {
            for(ColumnConfig column : Util.safeIterable((List<ColumnConfig>) identityEntitlementGridColumnsObj)) {
                // The match ignores case, so dataIndex "StartDate" with a null style gets
                // "medium", while "endDate" already set to "short" stays unchanged. Running the
                // upgrader again therefore changes nothing.
                if((column.getDataIndex().equalsIgnoreCase("startDate") || column.getDataIndex().equalsIgnoreCase("endDate")) && null == column.getDateStyle()) {
                    column.setDateStyle(DATE_STYLE);
                }
            }
        }

        // Save and commit run whenever UIConfig was found, even if no column changed. A null
        // context also reaches the else branch, because uiConfig then stays null.
        if(null != uiConfig) {
            spContext.saveObject(uiConfig);
            spContext.commitTransaction();
        }
        else {
            info("Failed to update " + IDENTITY_ENTITLEMENT_GRID_COLUMNS + ". Null UIConfig.");
        }
    }
}

package branobex.server.upgrade;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.ColumnConfig;
import branobex.object.UIConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This one-shot upgrader will add Classification ColumnConfigs to
 * the applicable ColumnConfig lists in the UIConfig object.  The Classification
 * column is inserted after a target column (such as Description) when that
 * column is found.  If the target column is not found, the Classification
 * column will be appended to the end of the column config list.
 *
 */
public class ClassificationColumnConfigUpgrader extends BaseUpgrader {
    private static final String ENT_ROLE_GRID_COLS = "identityEntitlementRoleGridColumns";
    private static final String ENT_GRID_COLS = "identityEntitlementGridColumns";

    /**
     * The two identity warehouse entries go through upgradeWarehouseColumnConfigs. All the others
     * go through the certification path, which can also repair an existing classification column.
     */
    private static final String[] entriesToUpgrade = new String[] {
            "uiBusinessRoleMembershipCertificationItemDetailViewColumns",
            "uiBusinessRoleMembershipCertificationItemWorksheetColumns",
            "uiTargetedCertificationItemWorksheetColumns",
            "uiTargetedCertificationItemDetailViewColumns",
            "uiCertificationItemWorksheetColumns",
            "uiCertificationItemDetailViewColumns",
            "uiCertificationExportColumns",
            "uiCertificationExportWithRecommendationColumns",
            ENT_GRID_COLS,
            ENT_ROLE_GRID_COLS
    };

    private static final String[] accessColsToUpgrade = new String[] {
            "uiIdentityEntitlementRoleGridColumns",
            "uiIdentityEntitlementGridColumns",
            "uiIdentityEntitlementIndirectGridColumns"
    };

    /**
     * Parallel to accessColsToUpgrade: the entry at index i is placed after the column named at
     * the same index here. Both arrays must keep the same order, and this one must be at least as
     * long, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] targetPosition = new String[] {
            "description",
            "displayValue",
            "targetName"
    };

    private static final String DESC_DATA_INDEX = "description";
    private static final String C_NAMES_DATA_INDEX = "classificationNames";
    private static final String CLASSIFICATION_RENDERER = "spCertificationClassificationColumn";
    private static final int COLUMN_MIN_WIDTH = 100;

    /**
     * Default Constructor
     */
    public ClassificationColumnConfigUpgrader() {

    }

    /**
     * Upgrade method that will add Classification column to all applicable ColumnConfig lists
     * in the UIConfig object as long as the column doesn't already exist.
     * @param context ImportExecutor
     * @throws GeneralException
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        int count = 0;
        BranoBexContext spContext = context.getContext();

        UIConfig config = spContext.getObjectByName(UIConfig.class, "UIConfig");
        if ((config != null) && !Util.isEmpty(config.getAttributes())) {
            for (String entry : entriesToUpgrade) {
                List<ColumnConfig> columnConfigs = config.getAttributes().getList(entry);
                // Only lists that already have columns are upgraded, so an empty list never ends
                // up holding a lone classification column.
                if (Util.size(columnConfigs) > 0) {
                    if (isIdentityWarehouseColumns(entry)) {
                        if(upgradeWarehouseColumnConfigs(columnConfigs, entry)) {
                            count++;
                        }
                    } else {
                        if(upgradeCertColumnConfigs(columnConfigs, entry)) {
                            count++;
                        }
                    }
                }
            }
            // The reported total can be at most 13: ten entries from entriesToUpgrade plus three
            // from accessColsToUpgrade.
            count += upgradeIdentityAccessColumnConfigs(config);

            // The config is saved and committed even when count is 0 and nothing changed.
            spContext.saveObject(config);
            spContext.commitTransaction();

            info("{0} UIConfig entries of the possible {1} entries have been upgraded to include the " +
                    "Classification ColumnConfig", count, entriesToUpgrade.length + accessColsToUpgrade.length);
        } else {
            warn("UIConfig Configuration object not found. Exiting Upgrader");
        }
    }

    /**
     * Adds classification columns to the identity access screen -
     * Application Roles, Entitlements, and Indirect Access columns
     *
     * @param config UIConfig object
     *
     * @return count of the columns that have been upgraded.
     */
    private int upgradeIdentityAccessColumnConfigs(UIConfig config) {
        int count = 0;

        // Indexing both arrays with the same i is what pairs each entry with its target column.
        for (int i = 0; i < accessColsToUpgrade.length; i++) {
            String columnConfig = accessColsToUpgrade[i];
            String targetCol = targetPosition[i];

            List<ColumnConfig> columnConfigs = config.getAttributes().getList(columnConfig);
            if (Util.size(columnConfigs) > 0 && upgradeColumnConfigs(columnConfigs, columnConfig, targetCol)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Upgrade columnConfigs list.
     *
     * @param columnConfigs list of ColumnConfig objects
     * @param entry contains the columnConfig entry name that is being upgraded.
     * @param targetCol ColumnConfig dataIndex used to find where to add the classification column.
     *
     * @return true if the column was added, false if the classification column already exists.
     */
    private boolean upgradeColumnConfigs(List<ColumnConfig> columnConfigs, String entry, String targetCol) {
        int targetIndex = -1;
        // The scan does not stop at a target match, because any later column may already be the
        // classification column. If the target appears more than once, the last match wins.
        for (int i = 0; i < columnConfigs.size(); i++) {
            ColumnConfig columnConfig = columnConfigs.get(i);
            if (C_NAMES_DATA_INDEX.equals(columnConfig.getDataIndex())) {
                info("Classification column already found in UIConfig entry: {0}", entry);
                // If the column already exists, the method returns before inserting, so running
                // the upgrader again never adds a duplicate.
                return false;
            }
            if (targetCol.equals(columnConfig.getDataIndex())) {
                targetIndex = i;
            }
        }

        if (targetIndex > -1) {
            // When the target is the last column, targetIndex + 1 equals the list size, and
            // List.add at that index appends.
            columnConfigs.add(targetIndex + 1, getIdentityAccessClassificationsColumnConfig());
        } else {
            info("{0} column not found, Inserting classification column at the end of the UIConfig " +
                    "entry: {1}", targetCol, entry);
            columnConfigs.add(getIdentityAccessClassificationsColumnConfig());
        }

        return true;
    }

    /**
     * Creates column config to be used in the Application Account tabs on the access screen renders
     * the classification icon.
     */
    private ColumnConfig getIdentityAccessClassificationsColumnConfig() {
        ColumnConfig columnConfig = new ColumnConfig();

        columnConfig.setDataIndex(C_NAMES_DATA_INDEX);
        columnConfig.setHeaderKey("identity_entitlements_classifications");
        columnConfig.setHideable(true);
        columnConfig.setSortable(false);
        columnConfig.setWidth(COLUMN_MIN_WIDTH);
        columnConfig.setRenderer("spIdentityAccessItemClassificationIcon");

        return columnConfig;
    }

    /**
     * Setup columnConfig based on cert vs worksheet.
     *
     * @param entry columnConfig entry that is being updated.
     * @return configured columnConfig object
     */
    private ColumnConfig setupColumnConfig(String entry) {
        ColumnConfig cc = new ColumnConfig();

        cc.setDataIndex(C_NAMES_DATA_INDEX);

        // Only Identity Warehouse uses the new way of rendering the classifications
        // all certification transactions will use the old way.
        if (isIdentityWarehouseColumns(entry)) {
            cc.setHideable(true);
            cc.setRenderer("BranoBex.grid.Util.renderClassifications");
            // Percent widths apply only here: 10 for the role grid and 15 for the entitlement
            // grid. The certification branch sets no percent width.
            if (ENT_ROLE_GRID_COLS.equals(entry)) {
                cc.setHeaderKey("identity_role_col_classifications");
                cc.setPercentWidth(10);
            } else if (ENT_GRID_COLS.equals(entry)) {
                cc.setHeaderKey("identity_entitlements_classifications");
                cc.setPercentWidth(15);
            }
        }
        else {
            // setup column config for cert and worksheets
            cc.setHeaderKey("cert_item_tbl_header_classifications");
            cc.setProperty("IIQ_classificationNames");
            cc.setEvaluator("branobex.web.view.certification.CertificationClassificationsColumn");

            // Export columns don't get the width, renderer, sortable and hideable settings
            if (!isExportColumns(entry)) {
                cc.setMinWidth(COLUMN_MIN_WIDTH);
                cc.setRenderer(CLASSIFICATION_RENDERER);
                cc.setSortable(false);
                cc.setHideable(true);
            }
        }

        return cc;
    }

    /**
     * Check if the entry contains one of exported columns.
     *
     * @param entry contains the columnConfig entry name that is being upgraded.
     */
    private boolean isExportColumns(String entry) {
        return "uiCertificationExportColumns".equals(entry)
                || "uiCertificationExportWithRecommendationColumns".equals(entry);
    }

    /**
     * Check to see if the columns are from identity warehouse.
     * @param entry contains the columnConfig entry name that is being upgraded.
     * @return True if it is a identityEntitlementGridColumns or identityEntitlementRoleGridColumns column
     */
    private boolean isIdentityWarehouseColumns(String entry) {
        return ENT_GRID_COLS.equals(entry) || ENT_ROLE_GRID_COLS.equals(entry);
    }

    /**
     * Upgrading Identity Warehouse columns. Add classification column to the Entitlements and Role grids.
     * @param columnConfigs List of ColumnConfig
     * @param entry contains the columnConfig entry name that is being upgraded.
     * @return true if the column was added
     */
    private boolean upgradeWarehouseColumnConfigs(List<ColumnConfig> columnConfigs, String entry) {
        int lookingForIndex = -1;
        // This method is only called with the two warehouse entries. Anything other than the
        // entitlement grid is treated as the role grid and placed after roleDescription.
        String lookingFor = ENT_GRID_COLS.equals(entry) ? "displayValue" : "roleDescription";
        for (int i = 0; i < columnConfigs.size(); i++) {
            ColumnConfig cc = columnConfigs.get(i);
            if (C_NAMES_DATA_INDEX.equals(cc.getDataIndex())) {
                info("Classification column already found in UIConfig entry: {0}", entry);
                return false;
            }
            if (lookingFor.equals(cc.getDataIndex())) {
                lookingForIndex = i;
            }
        }

        if (lookingForIndex > -1) {
            // Inserting after the last match keeps the classification column next to its anchor
            // column, as in upgradeColumnConfigs.
            columnConfigs.add(lookingForIndex + 1, setupColumnConfig(entry));
        } else {
            columnConfigs.add(setupColumnConfig(entry));
            info("{0} column not found, Inserting classification column at the end of the " +
                    "UIConfig entry: {1}", lookingFor, entry);
        }

        return true;
    }

    /**
     * For Certs and Worksheets upgrade columns to include classifications
     * @param columnConfigs List of ColumnConfig
     * @param entry contains the columnConfig entry name that is being upgraded.
     * @return true if the column list was changed
     */
    private boolean upgradeCertColumnConfigs(List<ColumnConfig> columnConfigs, String entry) {
        int descIndex = -1;
        for (int i = 0; i < columnConfigs.size(); i++) {
            ColumnConfig cc = columnConfigs.get(i);
            if (C_NAMES_DATA_INDEX.equals(cc.getDataIndex())) {
                // For an existing classification column, missing settings are filled in instead of
                // adding a new column. The entry counts as upgraded only if something was changed.
                boolean updated = false;
                // Set the evaluator if it has never been set.
                if (Util.isNothing(cc.getEvaluator())) {
                    cc.setEvaluator("branobex.web.view.certification.CertificationClassificationsColumn");
                    info("Classification column evaluator updated in UIConfig entry: {0}", entry);
                    updated = true;
                }

                // Add the property if it is missing.
                if (Util.isNothing(cc.getProperty())) {
                    cc.setProperty("IIQ_classificationNames");
                    info("Classification column property updated in UIConfig entry: {0}", entry);
                    updated = true;
                }

                // Set the minimum width to 100px if it's not one of the export columns.
                if (!isExportColumns(entry) && cc.getMinWidth() != COLUMN_MIN_WIDTH) {
                    cc.setMinWidth(COLUMN_MIN_WIDTH);
                    info("Classification column minWidth updated in UIConfig entry: {0}", entry);
                    updated = true;
                }

                if (!updated) {
                    info("Classification column already found in UIConfig entry: {0}", entry);
                }

                // Returning at the first classification column means any later duplicate is left
                // untouched, and no description position is needed.
                return updated;
            }
            if (DESC_DATA_INDEX.equals(cc.getDataIndex())) {
                descIndex = i;
            }
        }

        // Without a description column, the new column is appended at the end of the list.
        if (descIndex > -1) {
            columnConfigs.add(descIndex + 1, setupColumnConfig(entry));
        } else {
            columnConfigs.add(setupColumnConfig(entry));
            info("Description and classification column were not found. Inserting classification column at the end of the " +
                    "UIConfig entry: {0}", entry);
        }

        return true;
    }
}

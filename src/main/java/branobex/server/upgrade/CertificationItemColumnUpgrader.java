package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.ColumnConfig;
import branobex.object.UIConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This upgrader takes existing custom columns from the "certificationItemTableColumns"
 * entry in the UIConfig object and adds them to the new certification item columns entries
 * in UIConfig.
 */
public class CertificationItemColumnUpgrader extends BaseUpgrader {

    /**
     * List of standard columns to ignore from the certificationItemTableColumns entry.
     * Both the dataIndex and the property of each column are checked against it.
     */
    private static final List<String> STANDARD_COLUMNS = Arrays.asList("IIQ_calculatedStatus",
            "parent.identity", "parent.firstname", "parent.lastname", "IIQ_description",
            "IIQ_entitlementDescription", "exceptionApplication", "exceptionEntitlements.instance",
            "IIQ_applicationDescription", "exceptionEntitlements.nativeIdentity",
            "exceptionEntitlements.displayName", "summaryStatus", "parent.compositeScore",
            "IIQ_changes_detected");
    /**
     * Key for the existing classic view UIConfig entry.
     */
    private static final String CLASSIC_COLUMNS = "certificationItemTableColumns";
    /**
     * Last column in the returned items table - add all custom columns before this one.
     */
    private static final String RETURNED_ITEMS_LAST_COLUMN = "decisions";

    /**
     * BranoBexContext used to get the existing UIConfig values and update in the
     * new UIConfig entries.
     */
    private BranoBexContext context;

    public CertificationItemColumnUpgrader() { }

    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        this.context = ctx.getContext();

        List<ColumnConfig> customColumns = getCustomColumns();
        // When there is nothing to migrate, no UIConfig entry is written or committed.
        if (Util.isEmpty(customColumns)) {
            info("No existing custom columns in UIConfig entry {0} to migrate", CLASSIC_COLUMNS);
        }
        else {
            // Add the custom columns to each new attribute in UIConfig.
            info("Found the following custom columns in UIConfig entry {0} to migrate to new certification item entries: {1}",
                    CLASSIC_COLUMNS, getNames(customColumns));

            // A null anchor means columns go before the first fixed column, or at the end if there
            // is none. Only the returned items tables anchor on "decisions".
            addCustomColumns(customColumns, "uiCertificationItemWorksheetColumns", null);
            addCustomColumns(customColumns, "uiCertificationItemDetailViewColumns", null);
            addCustomColumns(customColumns, "uiCertificationItemPolicyViolationsColumns", null);
            addCustomColumns(customColumns, "uiCertificationItemDetailViewPolicyViolationsColumns", null);
            addCustomColumns(customColumns, "uiCertificationItemReturnedItemsColumns", RETURNED_ITEMS_LAST_COLUMN);
            addCustomColumns(customColumns, "uiCertificationItemDetailViewReturnedItemsColumns", RETURNED_ITEMS_LAST_COLUMN);
            addCustomColumns(customColumns, "uiCertificationExportColumns", null);

            info("Successfully migrated custom columns to new certification item UIConfig entries");
        }
    }

    /**
     * Get the custom columns by filtering out the standard columns from the given classic
     * columns.
     *
     * @return The list of custom column definitions.
     */
    @SuppressWarnings("unchecked")
    private List<ColumnConfig> getCustomColumns() throws GeneralException {
        // Load the UIConfig object.
        UIConfig uiConfig = context.getObjectByName(UIConfig.class, "UIConfig");

        // Get the classic columns and build a list of the non-standard ones.
        List<ColumnConfig> classic =
                (List<ColumnConfig>) uiConfig.getAttributes().getList(CLASSIC_COLUMNS);

        List<ColumnConfig> customColumns = new ArrayList<ColumnConfig>();
        // Field-only columns are dropped. A column is also dropped if either its dataIndex or its
        // property is a standard name.
        for (ColumnConfig config : Util.iterate(classic)) {
            // Don't include hidden columns and standard columns.
            if (!config.isFieldOnly() &&
                    !STANDARD_COLUMNS.contains(config.getDataIndex()) && !STANDARD_COLUMNS.contains(config.getProperty())) {
                // Clone to avoid messing around with the previous object.
                customColumns.add(new ColumnConfig(config));
            }
        }

        return customColumns;
    }

    /**
     * Get a comma separated list of the names of the given columns.
     */
    private String getNames(List<ColumnConfig> columns) {
        List<String> names = new ArrayList<String>();
        for (ColumnConfig column : Util.iterate(columns)) {
            // The property is preferred for the log name. The dataIndex is used when the property
            // is null or empty.
            if (!Util.isNullOrEmpty(column.getProperty())) {
                names.add(column.getProperty());
            } else {
                names.add(column.getDataIndex());
            }
        }
        return Util.listToCsv(names, true);
    }

    /**
     * Add the given custom columns to the given UIConfig attribute. This method avoids adding
     * duplicate columns based on property and dataIndex.  When adding each column, an attempt
     * is made to put the new columns just before a column with the given dataIndex.
     *
     * @param customColumns  The custom columns to add.
     * @param columnKey  The key in the UIConfig entry to add to.
     * @param lastColumnDataIndex  When adding each column, an attempt is made to put the
     *                             new columns just before a column with this dataIndex.
     */
    private void addCustomColumns(List<ColumnConfig> customColumns, String columnKey,
                                  String lastColumnDataIndex)
        throws GeneralException {

        info("Adding custom columns to UIConfig entry: {0}", columnKey);

        // Load the UIConfig object.
        UIConfig uiConfig = context.getObjectByName(UIConfig.class, "UIConfig");
        // UIConfig is loaded again for every entry because the previous call has already saved and
        // committed it.
        List<ColumnConfig> existingColumns = uiConfig.getAttributes().getList(columnKey);
        if (existingColumns == null) {
            info("UIConfig entry {0} does not exist, skipping", columnKey);
            return;
        }

        // Add the new columns to the columns entry.
        for (ColumnConfig customColumn : Util.iterate(customColumns)) {
            // Don't add duplicates.
            if (!hasColumn(existingColumns, customColumn.getProperty(), customColumn.getDataIndex())) {
                // A fresh copy is made for each entry so that no ColumnConfig instance is shared
                // between two UIConfig lists.
                addColumn(existingColumns, new ColumnConfig(customColumn), lastColumnDataIndex);
            }
        }

        uiConfig.getAttributes().put(columnKey, existingColumns);

        // Save and commit.
        context.saveObject(uiConfig);
        // Each entry is committed on its own. If a later entry fails, the entries already handled
        // stay migrated.
        context.commitTransaction();
    }

    /**
     * Return whether the given list of columns has a column with the given property or dataIndex.
     *
     * @param columns  The columns to check.
     * @param property The property to search for.
     * @param dataIndex  The dataIndex to search for.
     *
     * @return true if a column with the given property or dataIndex exists, false otherwise.
     */
    private boolean hasColumn(List<ColumnConfig> columns, String property, String dataIndex)
        throws GeneralException {
        // A match on either property or dataIndex counts as a duplicate, so a column only has to
        // share one of them.
        for (int i=0; i<Util.size(columns); i++) {
            ColumnConfig column = columns.get(i);
            if (Util.nullSafeEq(column.getProperty(), property) ||
                    Util.nullSafeEq(column.getDataIndex(), dataIndex)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Add the given column to the given list of columns.  Attempt to add it
     * right before the first fixed column or the column with the given dataIndex
     * if either exists.
     */
    private void addColumn(List<ColumnConfig> columns, ColumnConfig newColumn,
                           String lastColumnDataIndex) {
        int index = 0;
        for (ColumnConfig column : Util.iterate(columns)) {
            // Any column with a non-null fixed value counts as an anchor, even when no
            // lastColumnDataIndex is given. The first matching column wins.
            if (column.getFixed() != null ||
                    (lastColumnDataIndex != null && lastColumnDataIndex.equals(column.getDataIndex()))) {
                // Each custom column is inserted just before the anchor, which stays in place, so
                // the columns keep their original order. For example, adding x and then y to [a,
                // b, decisions] gives [a, b, x, decisions] and then [a, b, x, y, decisions].
                columns.add(index, newColumn);
                return;
            }

            index++;
        }

        // If we didn't add it above, just tack on the end.
        columns.add(newColumn);
    }

}

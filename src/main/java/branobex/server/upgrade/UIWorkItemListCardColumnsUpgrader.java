/*
 * Upgrade step that turns the hidden "created" column of the work item list card into a visible
 * short-date column and puts it first. performUpgrade loads the UIConfig object and reads its
 * column list. It changes the first matching ColumnConfig in place, reorders the list, then saves
 * the UIConfig and commits. A column that was already converted is no longer field-only, so a
 * second run finds no match, saves nothing and only logs.
 */
package branobex.server.upgrade;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.ColumnConfig;
import branobex.object.UIConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

@SuppressWarnings("unchecked")
public class UIWorkItemListCardColumnsUpgrader extends BaseUpgrader {

    private static final String UI_WORK_ITEM_LIST_CARD_COLUMNS = "uiWorkItemListCardColumns";
    private static final String DATA_INDEX = "created";
    private static final String NEW_HEADER = "ui_workitems_created";
    private static final String DATE_STYLE = "shortDate";

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext branoBexContext = context.getContext();
        
        // A missing context is fatal and throws, whereas a missing UIConfig or column list below
        // just returns.
        if (null == branoBexContext) {
            info("Failed to update uiWorkItemListCardColumns. Null Branobex context.");
            throw new GeneralException();
        }

        UIConfig uiConfig = branoBexContext.getObjectByName(UIConfig.class, "UIConfig");

        if (null == uiConfig) {
            info("Failed to update uiWorkItemListCardColumns. Null UIConfig.");
            return;
        }

        Object uiWorkItemListCardColumnsObj = uiConfig.getObject(UI_WORK_ITEM_LIST_CARD_COLUMNS);

        // An absent key or a value of another type counts as nothing to upgrade and is not logged.
        if (null == uiWorkItemListCardColumnsObj
                || !(uiWorkItemListCardColumnsObj instanceof List)) {
            return;
        }

        List columnsConfig = (List<ColumnConfig>) uiWorkItemListCardColumnsObj;
        int idx = -1;
        ColumnConfig createdColumn = null;

        // Find the field-only "created" column and turn it into a visible date column
        for (int i = 0; i < columnsConfig.size(); i++) {
            // Each element is cast on its own, so an element that is not a ColumnConfig ends the
            // upgrade with a ClassCastException.
            ColumnConfig columnConfig = (ColumnConfig) columnsConfig.get(i);
            if (columnConfig.getDataIndex().equalsIgnoreCase(DATA_INDEX)
                    && columnConfig.isFieldOnly()) {
                createdColumn = columnConfig;
                idx = i;

                columnConfig.setFieldOnly(false);
                columnConfig.setHeaderKey(NEW_HEADER);
                columnConfig.setDateStyle(DATE_STYLE);

                // Only the first match is changed; any later "created" column stays as it was.
                break;
            }
        }

        // Move the column to the front of the list
        if (idx >= 0) {
            // Runs only if the column was found (-1 means no match); it is moved only if it was
            // not already first.
            // Example: at index 3 it is removed and reinserted at 0, and entries 0..2 move to
            // 1..3.
            if (idx > 0) {
                columnsConfig.remove(idx);
                columnsConfig.add(0, createdColumn);
            }

            // The save runs even when the column was already first, because its flags, header and
            // date style still changed.
            branoBexContext.saveObject(uiConfig);
            branoBexContext.commitTransaction();

            info("Updated uiWorkItemListCardColumns. ColumnConfig Created changed.");
        } else {
            info("Failed to update uiWorkItemListCardColumns. " +
                    "ColumnConfig Created not found or already configured.");
        }
    }
}

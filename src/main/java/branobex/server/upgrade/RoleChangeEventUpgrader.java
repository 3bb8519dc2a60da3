/*
 * Adds a bundle_name column to the role change event grid column list held in the UIConfig object
 * named UIConfig. performUpgrade loads that object, passes the list under
 * debugRoleChangeEventGridColumns to updateBundleName, then puts it back, saves and commits
 * whenever that entry is a List. updateBundleName changes the list in place: if no column already
 * has data index bundle_name, it inserts one right after the first bundle_id column, or appends it
 * when there is none, so repeated runs add the column only once.
 */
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
 * This upgrader will add a bundle_name column to the debugRoleChangeEventGridColumns in UIConfig,
 * placed after the bundle_id column.
 */
public class RoleChangeEventUpgrader extends BaseUpgrader {
    
    private static final String ROLE_CHANGE_EVENT_GRID = "debugRoleChangeEventGridColumns";
    
    private static final String BUNDLE_ID = "bundle_id";
    
    private static final String DATA_INDEX = "bundle_name";

    private static final String HEADER_KEY = "Bundle Name";

    private static final String PROPERTY = "bundleName";
    
    private static final String SORT_PROPERTY = "bundleName";
    
    private static final int WIDTH = 250;
    
    private static final boolean SORTABLE = true;
    
    public RoleChangeEventUpgrader(){
    }
    
    
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
    
        BranoBexContext context = ctx.getContext();
        UIConfig uiConfig = null;
        Object roleChangeEventObj = null;
        
        if(null != context){
            // A null context leaves uiConfig null, which leads to the failure log in the else
            // branch.
            uiConfig =   context.getObjectByName(UIConfig.class, "UIConfig");
        }
        if(null != uiConfig){
           roleChangeEventObj = uiConfig.getObject(ROLE_CHANGE_EVENT_GRID);
           List outColumnConfig = null;
            // instanceof is already false for null, so a missing entry or one of another type
            // leaves outColumnConfig null and nothing is saved.
            if(null != roleChangeEventObj && roleChangeEventObj instanceof List){
                List inColumnConfig = Util.asList(roleChangeEventObj);
                // The same list comes back even when no column was added, so the save and commit
                // below still run in that case.
                outColumnConfig = updateBundleName(inColumnConfig);
            }
            if(null != outColumnConfig){
                uiConfig.put(ROLE_CHANGE_EVENT_GRID, outColumnConfig);
                context.saveObject(uiConfig);
                context.commitTransaction();
            }
        } else {
            info("Failed to update RoleChangeEvent. Null UIConfig.");
        }
    }

    /**
     * Add the bundle_name column after the bundle_id column, or at the end if there is no bundle_id column.
     * @param inColumnConfig the grid column configs
     * @return the same list, with the bundle_name column added if it was missing
     */
    private List<ColumnConfig> updateBundleName(List<ColumnConfig> inColumnConfig) {
        ColumnConfig cc = new ColumnConfig();
        boolean addColumn = true;
        // Scans every column; a single match on bundle_name is enough to cancel the insertion.
        for(ColumnConfig column: Util.safeIterable(inColumnConfig)){
            if(column.getDataIndex().equals(DATA_INDEX)){
                addColumn = false;
            }
        }
        if(addColumn) {
            cc.setDataIndex(DATA_INDEX);
            cc.setHeaderKey(HEADER_KEY);
            cc.setProperty(PROPERTY);
            cc.setSortProperty(SORT_PROPERTY);
            cc.setWidth(WIDTH);
            cc.setSortable(SORTABLE);
            boolean ccAdded = false;
            // Example: columns [id, bundle_id, role] become [id, bundle_id, bundle_name, role];
            // the break stops the loop right after the insert, before the list has grown past the
            // cached size.
            for (int i = 0, size = inColumnConfig.size(); i < size; ++i) {
                if (inColumnConfig.get(i).getDataIndex().equals(BUNDLE_ID)) {
                    inColumnConfig.add(i+1, cc);
                    ccAdded = true;
                    break;
                }
            }
            // No bundle_id column was found, so the new column goes at the end of the list.
            if(!ccAdded){
                inColumnConfig.add(cc);
            }
            info("Updated RoleChangeEvent with bundle_name in UIConfig.");
            return inColumnConfig;
        } else {
            info("Bundle name has already been updated in RoleChangeEvent ... skipping.");
            return inColumnConfig;
        }
    }
}

package branobex.server.upgrade;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.ObjectConfig;
import branobex.object.RoleTypeDefinition;
import branobex.server.ImportExecutor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/*
 * The point of this upgrader is to verify that the Bundle ObjectConfig has
 * manually assignable role types and then run the task of the base upgrader.
 */
public class RoleAssignmentModelUpgrader extends TaskBasedUpgrader {
    
    public RoleAssignmentModelUpgrader() {
        super();
        // This limit on the time between progress reports applies to the task run by
        // super.performUpgrade.
        setMaxReportTimeInterval(1200L);
    }

    /*
     * This method will verify there is a manually assignable role type in the
     * ObjectConfig Bundle object and then run the base upgrader's task.
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException{
        BranoBexContext ctx = context.getContext();

        ObjectConfig bundleConfig = ctx.getObjectByName(ObjectConfig.class, "Bundle");
        // Becomes true at the first manually assignable role type. A missing Bundle config or null
        // entries leave it false.
        boolean hasManuallyAssignableType = false;
        if (bundleConfig != null) {
            List<RoleTypeDefinition> roleTypes = bundleConfig.getRoleTypesList();
            for (RoleTypeDefinition roleTypeDef : Util.iterate(roleTypes)){
                if (roleTypeDef != null){
                    if(roleTypeDef.isManuallyAssignable()){
                        hasManuallyAssignableType = true;
                        break;
                    }
                }
            }
        }
        // The base task runs only when at least one role type can be assigned manually. Otherwise
        // the upgrade only logs.
        if(hasManuallyAssignableType){
            super.performUpgrade(context);
        } else {
            info("No roles found, skipping.");
        }
    }
}

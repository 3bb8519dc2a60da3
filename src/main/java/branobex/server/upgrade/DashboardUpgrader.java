/*
 * Strips thirteen fixed dashboard SPRight names out of each Capability's rights, empties the
 * dashboard content rights table with plain SQL, and then deletes the SPRight objects with those
 * names. Capabilities are streamed one at a time, and only those where a right matched are saved,
 * committed and decached. The one static name list drives both the per-Capability match and the
 * final bulk delete.
 */
package branobex.server.upgrade;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.SPRight;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class DashboardUpgrader extends BaseUpgrader {

    /**
     * Runs three steps in a fixed sequence: Capability cleanup, native table delete, then SPRight
     * removal. A SQL failure in the middle step only raises a warning, so the SPRight delete still
     * runs.
     */
    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {       
        BranoBexContext context = ctx.getContext();

        info("Removing old SPRight objects associated with dashboards from Capabilities...");
        
        IncrementalObjectIterator capabilityIter = new IncrementalObjectIterator(context, Capability.class, new QueryOptions());
        Capability capability = null;
        SPRight right = null;
        boolean needsUpdate = false;
        Iterator iter = null;
        if(capabilityIter!=null) {
            while (capabilityIter.hasNext()) {
                capability = (Capability)capabilityIter.next();
                needsUpdate = false;
                
                // Removing through the iterator edits the Capability's own rights list; a
                // Capability is saved only when at least one of its rights matched. One saved
                // in this session without rights has none.
                iter = Util.safeIterable(capability.getRights()).iterator();
                while (iter.hasNext()) {
                    right = (SPRight) iter.next();
                    // Matching uses List.indexOf, so it is by exact, case-sensitive name; a right
                    // whose name is null matches nothing, since the list holds no nulls.
                    if (rights.indexOf(right.getName())>=0) {
                        info("Removing SPRight " + right.getName() + " from Capability " + capability.getName());
                        needsUpdate = true;
                        iter.remove();
                    }
                }
                
                if (needsUpdate) {
                    
                    // Each changed Capability gets its own commit, so Capabilities already saved
                    // stay changed if a later one fails; decache then drops the loaded objects
                    // before the next one is read.
                    context.saveObject(capability);                 
                    context.commitTransaction();
                    info(capability.getName() + " updated successfully.");
                    context.decache();
                }
            }
        }
        
        deleteDashboardContentRightsNatively(context);
        context.decache();
        
        // Delete SPRight objects now that we have removed all
        // the referenced rights from the capabilities
        context.removeObjects(SPRight.class, new QueryOptions(Filter.in("name", rights)));
        info(rights.size() + " SPRight objects deleted successfully.");
    }

    /**
     * Deletes all dashboard content right associations directly with SQL.
     * 
     * @param context
     * @throws GeneralException
     */
    private void deleteDashboardContentRightsNatively(BranoBexContext context) throws GeneralException {
        // The statement has no where clause, so every row of the table goes, not only rows tied to
        // the listed rights.
        Connection con = context.getJdbcConnection();
        try {
            String sql = "delete from spt_dashboard_content_rights";
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                ps.executeUpdate();
            }
            
            info("Dashboard content rights dropped successfully.");
        } 
        catch (SQLException sqle) {
            sqle.printStackTrace();
            log("ERROR: Unable to cleanup dashboard content rights");
            log("ERROR: " + sqle.getMessage());
            warn("Unable to cleanup dashboard content rights");
        }
    }
    
    /**
     * Exact names of the dashboard rights to drop; Arrays.asList gives a fixed-size list that both
     * the per-right match and the final delete filter read.
     */
    private static List<String> rights = Arrays.asList("ViewDashboardChooser", "ViewPolicyViolationChart", "ViewCertificationOwnerStatus", 
            "ViewAllIdentitiesCertificationOwnerStatus", "ViewApplicationCertificationStatus", "ViewGroupCertificationStatus",
            "ViewCertificationCompletionChart", "ViewCertificationCompletionStatus", "ViewCertificationDecisionChart",
            "ViewApplicationStatus", "ViewSignoffStatus", "ViewAccessRequest", "ViewCertificationsDashboardGrid");
}

/*
 * First collects the names of the manually assignable role types from the "Bundle" ObjectConfig.
 * It then walks every identity and adds a RoleAssignment, naming the role, for each assigned role
 * of such a type that none of the identity's assignments names yet. It saves and commits each
 * identity it changes, and stores the total count under "roleAssignmentsCreated". terminate sets a
 * flag that the loop checks before each identity.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.api.IncrementalObjectIterator;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.ObjectConfig;
import branobex.object.QueryOptions;
import branobex.object.RoleAssignment;
import branobex.object.RoleTypeDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.Util;

/**
 * Brings the identities' roles to the assignment model: each assigned role of a manually
 * assignable type (the Bundle ObjectConfig's role types) gets a RoleAssignment on its identity
 * when it has none.
 */
public class RoleAssignmentModelExecutor extends AbstractTaskExecutor {

    private volatile boolean _terminate;

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {
        // With no Bundle config, or no assignable type, this stays empty, so no role qualifies and
        // the loop only reads identities.
        Set<String> assignableTypes = new HashSet<>();
        ObjectConfig bundleConfig = context.getObjectByName(ObjectConfig.class, "Bundle");
        if (bundleConfig != null) {
            for (RoleTypeDefinition type : Util.iterate(bundleConfig.getRoleTypesList())) {
                if (type != null && type.isManuallyAssignable()) {
                    assignableTypes.add(type.getName());
                }
            }
        }
        IncrementalObjectIterator<Identity> identities =
                new IncrementalObjectIterator<>(context, Identity.class, new QueryOptions());
        int created = 0;
        while (!_terminate && identities.hasNext()) {
            Identity identity = identities.next();
            if (Util.isEmpty(identity.getAssignedRoles())) {
                continue;
            }
            // A copy, so the identity's own list changes only through setRoleAssignments below.
            List<RoleAssignment> assignments = (identity.getRoleAssignments() == null)
                    ? new ArrayList<>() : new ArrayList<>(identity.getRoleAssignments());
            // The new assignments are counted as the growth of the list; e.g. 2 existing
            // assignments and 3 assigned roles, of which one already has an assignment and one is
            // of another type, give 3 after and add 1.
            int before = assignments.size();
            for (Bundle role : identity.getAssignedRoles()) {
                // hasAssignment also sees assignments added earlier in this loop, so a role name
                // listed twice gets one assignment.
                if (role == null || !assignableTypes.contains(role.getType()) || hasAssignment(assignments, role)) {
                    continue;
                }
                RoleAssignment assignment = new RoleAssignment();
                assignment.setRoleName(role.getName());
                assignments.add(assignment);
            }
            // Identities with nothing added are neither saved nor committed.
            if (assignments.size() > before) {
                created += assignments.size() - before;
                identity.setRoleAssignments(assignments);
                context.saveObject(identity);
                // A commit per identity keeps the work done before a stop or a failure.
                context.commitTransaction();
            }
            context.decache();
        }
        result.setAttribute("roleAssignmentsCreated", created);
    }

    /**
     * Matches on the role name alone; the assignment's other fields are not compared.
     */
    private static boolean hasAssignment(List<RoleAssignment> assignments, Bundle role) {
        for (RoleAssignment assignment : assignments) {
            if (role.getName().equals(assignment.getRoleName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean terminate() {
        _terminate = true;
        return true;
    }
}

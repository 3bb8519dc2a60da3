/*
 * Rebuilds the BundleProfileRelation rows of roles. For each role found, its old rows are removed
 * and its profiles, with those of the roles it inherits, are gathered. Each entitlement value in a
 * profile's constraints and each right of a profile's permissions is saved as a row, looked up
 * against ManagedAttribute objects for its display value and status. The counters accumulate over
 * every call on the same instance, so a caller reads them after its last call.
 */
package branobex.service.bundle;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.Permission;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Builds the BundleProfileRelation rows of roles: one row for each
 * entitlement (attribute value of a profile constraint) and each right of a
 * profile permission, over the role's own profiles and those of the roles it
 * inherits. The caller commits.
 */
public class BundleProfileRelationProcessor {

    private static final Log log = LogFactory.getLog(BundleProfileRelationProcessor.class);

    /**
     * A permission row is marked OK even when no ManagedAttribute matches it; an entitlement row
     * is then marked ENT_NOTFOUND.
     */
    public static final String TYPE_ENTITLEMENT = "Entitlement";
    public static final String TYPE_PERMISSION = "Permission";

    public static final String STATUS_OK = "OK";
    public static final String STATUS_ENT_NOTFOUND = "ENT_NOTFOUND";

    BranoBexContext _context;
    TaskMonitor _monitor;

    /**
     * These are running totals across all calls on this instance, and no method resets them.
     */
    int _rolesAnalyzed;
    int _rolesSkipped;
    int _bundleProfileRelationsCreated;

    public BundleProfileRelationProcessor(BranoBexContext context, TaskMonitor monitor) {
        _context = context;
        _monitor = monitor;
    }

    /**
     * Rebuilds the rows of the given roles (ids or names).
     */
    public void generateBundleProfileRelations(List idList) throws GeneralException {
        // With no target and no hash, the rows of every rebuilt role carry a null hashCode.
        generateBundleProfileRelations(idList, null, null);
    }

    /**
     * Rebuilds the rows of the given roles. The rows of targetBundleId carry
     * hashCode, the correlation hash of the change event; when there is no
     * target, every rebuilt role's rows carry it.
     */
    public void generateBundleProfileRelations(List<String> bundleIds, String targetBundleId, Integer hashCode)
            throws GeneralException {
        for (Object o : Util.safeIterable((List<?>) bundleIds)) {
            if (o == null)
                continue;
            Bundle bundle = _context.getObject(Bundle.class, o.toString());
            // A role that cannot be loaded is counted as skipped before its rows are removed, so
            // its existing rows stay as they are.
            if (bundle == null) {
                log.warn("Role not found: " + o);
                _rolesSkipped++;
                continue;
            }
            if (_monitor != null)
                _monitor.updateProgress("Analyzing role " + bundle.getName());

            // The role's old rows are removed first, so a rebuild replaces its rows rather than
            // adding to them; the removal is not committed here.
            _context.removeObjects(BundleProfileRelation.class,
                    new QueryOptions(Filter.eq("bundleId", bundle.getId())));

            // For example, with target "r1" and hash 42, the rows of r1 carry 42 and those of any
            // other role in the list carry null; with no target, both carry 42.
            Integer rowHash = (targetBundleId == null || targetBundleId.equals(bundle.getId())) ? hashCode : null;
            int created = 0;
            // A fresh visited set is made for each role, so each role's inheritance walk is
            // independent of the roles before it.
            for (Profile profile : collectProfiles(bundle, new HashSet<String>())) {
                created += createRows(bundle, profile, rowHash);
            }
            _rolesAnalyzed++;
            _bundleProfileRelationsCreated += created;
            if (log.isDebugEnabled())
                log.debug("Role " + bundle.getName() + ": " + created + " relations");
        }
    }

    private List<Profile> collectProfiles(Bundle bundle, Set<String> visited) {
        List<Profile> profiles = new java.util.ArrayList<Profile>();
        // The role is keyed by its id, or by its name when it has no id. A role already visited
        // yields nothing, which ends inheritance cycles and keeps a role reached through two
        // parents from adding its profiles twice.
        if (bundle == null || !visited.add(bundle.getId() != null ? bundle.getId() : bundle.getName()))
            return profiles;
        for (Profile p : Util.safeIterable(bundle.getProfiles()))
            profiles.add(p);
        // The role's own profiles come first, then those of each inherited role, depth first in
        // inheritance order.
        for (Bundle parent : Util.safeIterable(bundle.getInheritance()))
            profiles.addAll(collectProfiles(parent, visited));
        return profiles;
    }

    private int createRows(Bundle bundle, Profile profile, Integer hashCode) throws GeneralException {
        int count = 0;
        // A profile without an application gives a null application id, so none of its rows can
        // match a ManagedAttribute.
        String appId = (profile.getApplication() != null) ? profile.getApplication().getId() : null;
        for (Filter constraint : Util.safeIterable(profile.getConstraints())) {
            count += createConstraintRows(bundle, appId, constraint, hashCode);
        }
        for (Permission perm : Util.safeIterable(profile.getPermissions())) {
            for (String right : Util.safeIterable(perm.getRightsList())) {
                save(bundle, appId, TYPE_PERMISSION, perm.getTarget(), right, hashCode);
                count++;
            }
        }
        return count;
    }

    private int createConstraintRows(Bundle bundle, String appId, Filter filter, Integer hashCode)
            throws GeneralException {
        int count = 0;
        // Composite filters are walked into whatever their operator, so every leaf under an and or
        // an or is taken as an entitlement.
        if (filter instanceof Filter.CompositeFilter) {
            for (Filter child : Util.safeIterable(((Filter.CompositeFilter) filter).getChildren()))
                count += createConstraintRows(bundle, appId, child, hashCode);
        } else if (filter instanceof Filter.LeafFilter) {
            Filter.LeafFilter leaf = (Filter.LeafFilter) filter;
            Object value = leaf.getValue();
            // Only EQ with a value and IN over a collection make rows; any other operation, or an
            // IN whose value is not a collection, makes none.
            if (leaf.getOperation() == Filter.LogicalOperation.EQ && value != null) {
                save(bundle, appId, TYPE_ENTITLEMENT, leaf.getProperty(), value.toString(), hashCode);
                count++;
            } else if (leaf.getOperation() == Filter.LogicalOperation.IN && value instanceof Collection) {
                // For example, IN on groups with [a, null, b] saves two rows, for a and b.
                for (Object v : (Collection<?>) value) {
                    if (v != null) {
                        save(bundle, appId, TYPE_ENTITLEMENT, leaf.getProperty(), v.toString(), hashCode);
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private void save(Bundle bundle, String appId, String type, String attribute, String value, Integer hashCode)
            throws GeneralException {
        BundleProfileRelation bpr = new BundleProfileRelation();
        bpr.setName(bundle.getName());
        bpr.setBundleId(bundle.getId());
        bpr.setApplicationId(appId);
        bpr.setType(type);
        bpr.setAttribute(attribute);
        bpr.setValue(value);
        bpr.setHashCode(hashCode);

        ManagedAttribute ma = findManagedAttribute(appId, attribute, value);
        if (ma != null) {
            bpr.setHash(ma.getHash());
            // The matched attribute's display name is used when it has one, else the raw value.
            bpr.setDisplayValue(ma.getDisplayableName() != null ? ma.getDisplayableName() : value);
            bpr.setAppStatus(STATUS_OK);
        } else {
            bpr.setDisplayValue(value);
            bpr.setAppStatus(TYPE_PERMISSION.equals(type) ? STATUS_OK : STATUS_ENT_NOTFOUND);
        }
        _context.saveObject(bpr);
    }

    private ManagedAttribute findManagedAttribute(String appId, String attribute, String value)
            throws GeneralException {
        // With any key missing there is no lookup, and the row is treated as unmatched.
        if (appId == null || attribute == null || value == null)
            return null;
        QueryOptions qo = new QueryOptions(Filter.and(
                Filter.eq("application.id", appId),
                Filter.eq("attribute", attribute),
                Filter.eq("value", value)));
        // One result is enough, since only the first is used.
        qo.setResultLimit(1);
        List<ManagedAttribute> mas = _context.getObjects(ManagedAttribute.class, qo);
        return Util.isEmpty(mas) ? null : mas.get(0);
    }

    public int getRolesAnalyzed() {
        return _rolesAnalyzed;
    }

    public int getRolesSkipped() {
        return _rolesSkipped;
    }

    public int getBundleProfileRelationsCreated() {
        return _bundleProfileRelationsCreated;
    }
}

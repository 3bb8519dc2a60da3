/*
 * Keeps one process-wide snapshot of the roles for correlation and lets callers compare snapshots.
 * refresh reads the Bundles returned by an unfiltered query, turns each into a CorrelationRole
 * carrying its profiles' application ids, permissions and constraints, and makes the result the
 * static current model before passing the old and new models to the listener, if one is set. A
 * model indexes its roles by id in insertion order. CorrelationModelRoleDiff walks two models'
 * role maps and sorts ids into added, deleted and changed, leaving the test for change to a
 * predicate the caller supplies.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiPredicate;

import branobex.object.Bundle;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.Permission;
import branobex.object.Profile;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * A snapshot of the roles as correlation sees them: for each role (by id)
 * its directly required, permitted and inherited role ids and its profiles.
 */
public class CorrelationModel {

    /** Told when the current model is replaced. */
    public interface CorrelationModelUpdateListener {
        /**
         * Called from refresh while the class lock is held, after the new model is already
         * current; oldModel is null on the first refresh.
         */
        void update(CorrelationModel oldModel, CorrelationModel model);

        String getLatestCorrelationModelUUID();
    }

    /** Visits each role of a model. */
    public interface RoleVisitor {
        void visitRole(CorrelationRole role);
    }

    /**
     * Volatile so that a listener set or cleared on another thread is seen by refresh, which
     * copies it into a local once so a clear between the null check and the call cannot cause a
     * NullPointerException.
     */
    private static volatile CorrelationModelUpdateListener _updateListener;

    public static void setUpdateListener(CorrelationModelUpdateListener listener) {
        _updateListener = listener;
    }

    public static void clearUpdateListener() {
        _updateListener = null;
    }

    /**
     * Written only inside the synchronized refresh; it is not volatile, and nothing in this class
     * reads it outside that lock.
     */
    private static CorrelationModel _current;

    /**
     * Replaces the current model with one built from the stored roles and, when a
     * listener is set, tells it the previous model and the new one.
     */
    public static synchronized void refresh(BranoBexContext context) throws GeneralException {
        // The whole role list is built before _current changes, so an exception from getObjects or
        // while reading a bundle leaves the previous model current and the listener untold.
        List<CorrelationRole> roles = new ArrayList<>();
        for (Bundle bundle : context.getObjects(Bundle.class, new QueryOptions())) {
            List<CorrelationProfile> profiles = new ArrayList<>();
            if (bundle.getProfiles() != null) {
                for (Profile profile : bundle.getProfiles()) {
                    // A profile without an application is still kept, with a null app id.
                    String appId = (profile.getApplication() == null) ? null : profile.getApplication().getId();
                    profiles.add(new CorrelationProfile(appId, profile.getPermissions(), profile.getConstraints()));
                }
            }
            roles.add(new CorrelationRole(bundle.getId(), bundle.getName(), ids(bundle.getRequirements()),
                    ids(bundle.getPermits()), ids(bundle.getInheritance()), profiles));
        }
        CorrelationModel oldModel = _current;
        _current = new CorrelationModel(roles);
        CorrelationModelUpdateListener listener = _updateListener;
        if (listener != null)
            listener.update(oldModel, _current);
    }

    /**
     * Maps references to their ids in list order; a null list gives an empty list.
     */
    private static List<String> ids(List<? extends BranoBexObject> objects) {
        List<String> ids = new ArrayList<>();
        if (objects != null) {
            for (BranoBexObject object : objects)
                ids.add(object.getId());
        }
        return ids;
    }

    /**
     * A LinkedHashMap keeps roles in the order they were added, so visitRoles and compare follow
     * the query's order; a later role with a duplicate id replaces the earlier one but keeps its
     * position.
     */
    private final Map<String, CorrelationRole> _roles = new LinkedHashMap<>();

    /**
     * refresh never sets this, so it stays null unless a caller calls setUuid.
     */
    private String _uuid;

    /**
     * A null collection gives an empty model.
     */
    public CorrelationModel(Collection<CorrelationRole> roles) {
        if (roles != null) {
            for (CorrelationRole role : roles)
                _roles.put(role.getId(), role);
        }
    }

    public String getUuid() {
        return _uuid;
    }

    public void setUuid(String uuid) {
        _uuid = uuid;
    }

    /**
     * Null for an id the model does not hold.
     */
    public CorrelationRole getRole(String id) {
        return _roles.get(id);
    }

    public void visitRoles(RoleVisitor visitor) {
        for (CorrelationRole role : _roles.values())
            visitor.visitRole(role);
    }

    /** What correlation needs of one role. */
    public static class CorrelationRole {
        private final String _id;
        private final String _name;
        private final Set<String> _directRequiredIds;
        private final Set<String> _directPermittedIds;
        private final Set<String> _directInheritedIds;
        private final List<CorrelationProfile> _profiles;
        /**
         * Starts at zero; only setListenerHashCode changes it.
         */
        private int _listenerHashCode;

        public CorrelationRole(String id, String name, Collection<String> requiredIds, Collection<String> permittedIds,
                Collection<String> inheritedIds, List<CorrelationProfile> profiles) {
            _id = id;
            _name = name;
            // Copied into TreeSets, so the ids are deduplicated and sorted, and later changes to
            // the caller's collections do not reach the role; a null collection becomes an empty
            // set.
            _directRequiredIds = (requiredIds == null) ? new TreeSet<>() : new TreeSet<>(requiredIds);
            _directPermittedIds = (permittedIds == null) ? new TreeSet<>() : new TreeSet<>(permittedIds);
            _directInheritedIds = (inheritedIds == null) ? new TreeSet<>() : new TreeSet<>(inheritedIds);
            // Unlike the id sets, the profile list is kept as passed, not copied, so changes to it
            // show through getCorrelationProfiles.
            _profiles = (profiles == null) ? new ArrayList<>() : profiles;
        }

        public String getId() {
            return _id;
        }

        public String getName() {
            return _name;
        }

        public Set<String> getDirectRequiredIds() {
            return _directRequiredIds;
        }

        public Set<String> getDirectPermittedIds() {
            return _directPermittedIds;
        }

        public Set<String> getDirectInheritedIds() {
            return _directInheritedIds;
        }

        public List<CorrelationProfile> getCorrelationProfiles() {
            return _profiles;
        }

        public int getListenerHashCode() {
            return _listenerHashCode;
        }

        public void setListenerHashCode(int hashCode) {
            _listenerHashCode = hashCode;
        }
    }

    /** What correlation needs of one profile. */
    public static class CorrelationProfile {
        private final String _appId;
        private final List<Permission> _permissions;
        private final List<Filter> _constraints;

        public CorrelationProfile(String appId, List<Permission> permissions, List<Filter> constraints) {
            _appId = appId;
            // Permissions and constraints are stored as passed; a null list stays null.
            _permissions = permissions;
            _constraints = constraints;
        }

        public String getAppId() {
            return _appId;
        }

        public List<Permission> getPermissions() {
            return _permissions;
        }

        public List<Filter> getConstraints() {
            return _constraints;
        }
    }

    /**
     * The ids of the roles added, deleted and changed between two models.
     */
    public static class CorrelationModelRoleDiff {
        private final Set<String> _added = new TreeSet<>();
        private final Set<String> _deleted = new TreeSet<>();
        private final Set<String> _changed = new TreeSet<>();

        /**
         * Compares two models (either may be null); equal tells whether a
         * role present in both is unchanged.
         */
        public static CorrelationModelRoleDiff compare(CorrelationModel oldModel, CorrelationModel model,
                BiPredicate<CorrelationRole, CorrelationRole> equal) {
            CorrelationModelRoleDiff diff = new CorrelationModelRoleDiff();
            // A null model counts as empty, so comparing null with a model lists every role of
            // that model as added (or deleted, when the new model is the null one).
            Map<String, CorrelationRole> oldRoles = (oldModel == null) ? new LinkedHashMap<>() : oldModel._roles;
            Map<String, CorrelationRole> newRoles = (model == null) ? new LinkedHashMap<>() : model._roles;
            for (Map.Entry<String, CorrelationRole> e : newRoles.entrySet()) {
                CorrelationRole old = oldRoles.get(e.getKey());
                // For example, old roles {A, B} and new roles {B, C} with B unchanged give added
                // {C}, deleted {A} and changed empty.
                if (old == null)
                    diff._added.add(e.getKey());
                else if (!equal.test(old, e.getValue()))
                    diff._changed.add(e.getKey());
            }
            // The second pass finds the ids that only the old model holds.
            for (String id : oldRoles.keySet()) {
                if (!newRoles.containsKey(id))
                    diff._deleted.add(id);
            }
            return diff;
        }

        public boolean isEmpty() {
            return _added.isEmpty() && _deleted.isEmpty() && _changed.isEmpty();
        }

        public Set<String> getAddedRoles() {
            return _added;
        }

        public Set<String> getDeletedRoles() {
            return _deleted;
        }

        public Set<String> getChangedRoles() {
            return _changed;
        }

        /**
         * The getters return these same sets, so clearing also empties any set a caller got from
         * them.
         */
        public void clear() {
            _added.clear();
            _deleted.clear();
            _changed.clear();
        }
    }
}

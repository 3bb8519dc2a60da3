package branobex.persistence;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;

import branobex.object.ManagedAttribute;

/**
 * Stamps the created property of an object when it is first saved, the
 * modified property when a changed object is written, and the significantModified
 * property when a property that counts for the post-commit update notifications changed;
 * gives an entitlement (ManagedAttribute) that has none its hash when it is written.
 */
public class TimestampInterceptor extends EmptyInterceptor {

    private static boolean stamp(Object[] state, String[] propertyNames, String property, boolean onlyIfNull) {
        for (int i = 0; i < propertyNames.length; i++) {
            if (property.equals(propertyNames[i])) {
                if (!onlyIfNull || state[i] == null) {
                    state[i] = new Date();
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private static boolean hash(Object entity, Object[] state, String[] propertyNames) {
        if (!(entity instanceof ManagedAttribute) || ((ManagedAttribute) entity).getHash() != null) {
            return false;
        }
        ManagedAttribute ma = (ManagedAttribute) entity;
        ma.setHash(ma.computeHash());
        for (int i = 0; i < propertyNames.length; i++) {
            if ("hash".equals(propertyNames[i])) {
                state[i] = ma.getHash();
            }
        }
        return ma.getHash() != null;
    }

    @Override
    public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        boolean hashed = hash(entity, state, propertyNames);
        return stamp(state, propertyNames, "created", true) || hashed;
    }

    @Override
    public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
                                String[] propertyNames, Type[] types) {
        boolean changed = hash(entity, currentState, propertyNames);
        changed |= stamp(currentState, propertyNames, "modified", false);
        if (isSignificantChange(currentState, previousState, propertyNames, types)) {
            changed |= stamp(currentState, propertyNames, "significantModified", false);
        }
        return changed;
    }

    /**
     * Whether a property other than those postCommit.update.excludedProperties names changed;
     * an object saved without its loaded state (a detached one) counts as changed.
     */
    private static boolean isSignificantChange(Object[] currentState, Object[] previousState, String[] propertyNames,
                                               Type[] types) {
        if (previousState == null) {
            return true;
        }
        List<String> excluded = PersistenceSettings.getList("postCommit.update.excludedProperties");
        for (int i = 0; i < propertyNames.length; i++) {
            if (!excluded.contains(propertyNames[i]) && !types[i].isEqual(previousState[i], currentState[i])) {
                return true;
            }
        }
        return false;
    }
}

package branobex.persistence;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.hibernate.EmptyInterceptor;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.type.Type;

import branobex.object.ManagedAttribute;

/**
 * Stamps the created property of an object when it is first saved, the
 * modified property when a changed object is written, and the significantModified
 * property when a property that counts for the post-commit update notifications changed;
 * gives an entitlement (ManagedAttribute) that has none its hash when it is written.
 */
public class TimestampInterceptor extends EmptyInterceptor {

    /** The session whose stored rows a detached object is compared with. */
    Session _session;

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
        if (isSignificantChange(entity, id, currentState, previousState, propertyNames, types)) {
            changed |= stamp(currentState, propertyNames, "significantModified", false);
        }
        return changed;
    }

    /**
     * Whether a property other than those postCommit.update.excludedProperties names changed;
     * an object saved without its loaded state (a detached one, e.g. an imported copy) is
     * compared with its stored row.
     */
    private boolean isSignificantChange(Object entity, Serializable id, Object[] currentState, Object[] previousState,
                                        String[] propertyNames, Type[] types) {
        List<String> excluded = PersistenceSettings.getList("postCommit.update.excludedProperties");
        if (previousState == null) {
            SessionImplementor session = (SessionImplementor) _session;
            EntityPersister persister = session.getEntityPersister(null, entity);
            Object[] stored = persister.getDatabaseSnapshot(id, session);
            int[] changed = (stored == null) ? null : persister.findModified(stored, currentState, entity, session);
            for (int i = 0; changed != null && i < changed.length; i++) {
                if (!excluded.contains(propertyNames[changed[i]])) {
                    return true;
                }
            }
            return stored == null;
        }
        for (int i = 0; i < propertyNames.length; i++) {
            if (!excluded.contains(propertyNames[i]) && !types[i].isEqual(previousState[i], currentState[i])) {
                return true;
            }
        }
        return false;
    }
}

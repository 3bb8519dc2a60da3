package branobex.persistence;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;

import branobex.object.ManagedAttribute;

/**
 * Stamps the created property of an object when it is first saved and the
 * modified property when a changed object is written; gives an entitlement (ManagedAttribute)
 * that has none its hash when it is written.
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
        boolean hashed = hash(entity, currentState, propertyNames);
        return stamp(currentState, propertyNames, "modified", false) || hashed;
    }
}

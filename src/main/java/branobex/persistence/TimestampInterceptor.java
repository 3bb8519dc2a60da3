package branobex.persistence;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;

/**
 * Stamps the created property of an object when it is first saved and the
 * modified property when a changed object is written.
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

    @Override
    public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        return stamp(state, propertyNames, "created", true);
    }

    @Override
    public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
                                String[] propertyNames, Type[] types) {
        return stamp(currentState, propertyNames, "modified", false);
    }
}

package branobex.persistence;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.property.access.spi.Getter;
import org.hibernate.property.access.spi.GetterFieldImpl;
import org.hibernate.property.access.spi.PropertyAccess;
import org.hibernate.property.access.spi.PropertyAccessStrategy;
import org.hibernate.property.access.spi.Setter;
import org.hibernate.property.access.spi.SetterFieldImpl;

/**
 * Reads and writes a mapped property straight from its field. The object classes keep
 * property fooBar in field _fooBar; a field named like the property is used otherwise.
 * Queries use the property names.
 */
public class FieldAccessStrategy implements PropertyAccessStrategy {

    private static final Log log = LogFactory.getLog(FieldAccessStrategy.class);

    private static class NoFieldGetter implements Getter {
        @Override
        public Object get(Object owner) {
            return null;
        }

        @Override
        public Object getForInsert(Object owner, Map mergeMap, SharedSessionContractImplementor session) {
            return null;
        }

        @Override
        public Class getReturnType() {
            return Object.class;
        }

        @Override
        public Member getMember() {
            return null;
        }

        @Override
        public String getMethodName() {
            return null;
        }

        @Override
        public Method getMethod() {
            return null;
        }
    }

    private static class NoFieldSetter implements Setter {
        @Override
        public void set(Object target, Object value, SessionFactoryImplementor factory) {
        }

        @Override
        public String getMethodName() {
            return null;
        }

        @Override
        public Method getMethod() {
            return null;
        }
    }

    @Override
    public PropertyAccess buildPropertyAccess(Class containerJavaType, String propertyName) {
        Field field = findField(containerJavaType, "_" + propertyName);
        if (field == null) {
            field = findField(containerJavaType, propertyName);
        }
        final Getter getter;
        final Setter setter;
        if (field == null) {
            // the class no longer has the member: its column is kept but neither read nor written
            log.warn("No field for mapped property " + propertyName + " in " + containerJavaType.getName());
            getter = new NoFieldGetter();
            setter = new NoFieldSetter();
        } else {
            field.setAccessible(true);
            getter = new GetterFieldImpl(containerJavaType, propertyName, field);
            setter = new SetterFieldImpl(containerJavaType, propertyName, field);
        }
        final PropertyAccessStrategy strategy = this;
        return new PropertyAccess() {
            @Override
            public PropertyAccessStrategy getPropertyAccessStrategy() {
                return strategy;
            }

            @Override
            public Getter getGetter() {
                return getter;
            }

            @Override
            public Setter getSetter() {
                return setter;
            }
        };
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}

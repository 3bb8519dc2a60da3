package branobex.persistence;

import java.lang.reflect.Field;

import org.hibernate.PropertyNotFoundException;
import org.hibernate.property.access.spi.Getter;
import org.hibernate.property.access.spi.GetterFieldImpl;
import org.hibernate.property.access.spi.PropertyAccess;
import org.hibernate.property.access.spi.PropertyAccessStrategy;
import org.hibernate.property.access.spi.Setter;
import org.hibernate.property.access.spi.SetterFieldImpl;

/**
 * Reads and writes a mapped property straight from its field. The object classes keep
 * property fooBar in field _fooBar; a field named like the property is used otherwise.
 * Queries use the property names. A mapped property with no such field stops the start.
 */
public class FieldAccessStrategy implements PropertyAccessStrategy {

    @Override
    public PropertyAccess buildPropertyAccess(Class containerJavaType, String propertyName) {
        Field field = findField(containerJavaType, "_" + propertyName);
        if (field == null) {
            field = findField(containerJavaType, propertyName);
        }
        if (field == null) {
            throw new PropertyNotFoundException("No field for mapped property " + propertyName + " in " + containerJavaType.getName());
        }
        field.setAccessible(true);
        final Getter getter = new GetterFieldImpl(containerJavaType, propertyName, field);
        final Setter setter = new SetterFieldImpl(containerJavaType, propertyName, field);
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

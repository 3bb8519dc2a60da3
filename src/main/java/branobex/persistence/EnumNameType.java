/*
 * Hibernate custom type that maps an enum property to one VARCHAR column holding the constant's
 * name. The enum class comes from the enumClass mapping parameter, which Hibernate passes to
 * setParameterValues before the type is used. Reads turn the stored name back into a constant, and
 * writes take a constant by its name or any other object by its toString.
 */
package branobex.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;

/**
 * Stores an enum property as the constant's name. Query values may be given as the
 * constant or as its name, e.g. Filter.eq("type", "Report").
 */
public class EnumNameType implements UserType, ParameterizedType {

    private Class<? extends Enum> _enumClass;

    @Override
    public void setParameterValues(Properties parameters) {
        String name = parameters.getProperty("enumClass");
        try {
            // An unknown class fails with HibernateException; a class that is not an enum fails in
            // asSubclass with ClassCastException.
            _enumClass = Class.forName(name).asSubclass(Enum.class);
        } catch (ClassNotFoundException e) {
            throw new HibernateException("Unknown enum class " + name, e);
        }
    }

    @Override
    public int[] sqlTypes() {
        return new int[] { Types.VARCHAR };
    }

    @Override
    public Class returnedClass() {
        return _enumClass;
    }

    @Override
    public boolean equals(Object x, Object y) {
        return Objects.equals(x, y);
    }

    @Override
    public int hashCode(Object x) {
        return Objects.hashCode(x);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
            throws SQLException {
        // Only the first column is read, matching the single VARCHAR that sqlTypes declares.
        String name = rs.getString(names[0]);
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(_enumClass, name);
        } catch (IllegalArgumentException e) {
            // a name no longer among the constants reads as no value
            return null;
        }
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
            throws SQLException {
        if (value == null) {
            st.setNull(index, Types.VARCHAR);
        } else {
            // A String such as "Report" is written as given, with no check that it names a
            // constant.
            st.setString(index, (value instanceof Enum) ? ((Enum<?>) value).name() : value.toString());
        }
    }

    @Override
    public Object deepCopy(Object value) {
        // Enum constants are immutable singletons, so the value itself serves as its copy, its
        // cached form and the merge result.
        return value;
    }

    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public Serializable disassemble(Object value) {
        return (Serializable) value;
    }

    @Override
    public Object assemble(Serializable cached, Object owner) {
        return cached;
    }

    @Override
    public Object replace(Object original, Object target, Object owner) {
        return original;
    }
}

package branobex.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Stores a complex member (an attribute map, a list, a sub-object) as its XML text from
 * XMLObjectFactory, and reads it back from that text. References to other persisted
 * objects inside come back holding their id and name; two values are compared with such
 * references written as references, so a change of a referenced object is no change of the value.
 */
public class XmlType implements UserType {

    private static final int[] SQL_TYPES = { Types.LONGVARCHAR };

    @Override
    public int[] sqlTypes() {
        return SQL_TYPES;
    }

    @Override
    public Class returnedClass() {
        return Object.class;
    }

    private static String toXml(Object value) {
        return (value == null) ? null : XMLObjectFactory.getInstance().toXml(value);
    }

    private static Object fromXml(String xml) {
        try {
            return XMLObjectFactory.getInstance().parseXml(xml);
        } catch (GeneralException e) {
            throw new HibernateException("Unable to read stored XML: " + e.getMessage(), e);
        }
    }

    /**
     * The XML a value is compared by: a persisted object inside (of a mapped class, with an id)
     * is written as a Reference.
     */
    private static String comparable(Object value) {
        return XMLObjectFactory.getInstance().toXml(value, XmlType::isPersisted);
    }

    private static boolean isPersisted(Object o) {
        try {
            return o instanceof BranoBexObject && ((BranoBexObject) o).getId() != null
                    && ClassMappingUtil.getClassMapping(o.getClass()) != null;
        } catch (GeneralException e) {
            throw new HibernateException(e.getMessage(), e);
        }
    }

    @Override
    public boolean equals(Object x, Object y) {
        if (x == y) {
            return true;
        }
        if (x == null || y == null) {
            return false;
        }
        return Objects.equals(comparable(x), comparable(y));
    }

    @Override
    public int hashCode(Object x) {
        return (x == null) ? 0 : comparable(x).hashCode();
    }

    @Override
    public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
            throws SQLException {
        return fromXml(rs.getString(names[0]));
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
            throws SQLException {
        if (value == null) {
            st.setNull(index, Types.LONGVARCHAR);
        } else {
            st.setString(index, toXml(value));
        }
    }

    /**
     * Members are changed in place, so the snapshot Hibernate compares with is a copy.
     */
    @Override
    public Object deepCopy(Object value) {
        return (value == null) ? null : fromXml(toXml(value));
    }

    @Override
    public boolean isMutable() {
        return true;
    }

    @Override
    public Serializable disassemble(Object value) {
        return toXml(value);
    }

    @Override
    public Object assemble(Serializable cached, Object owner) {
        return fromXml((String) cached);
    }

    @Override
    public Object replace(Object original, Object target, Object owner) {
        return deepCopy(original);
    }
}

// Stand-in for the vendor's SOAP binding library of the workflow/identity suite (not on any registry):
// text forms of the XML Schema simple types the binding streams handle.
package com.novell.soa.ws.binding;

import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

final class SimpleTypes {
    private SimpleTypes() {
    }

    static boolean isSimple(Class<?> type) {
        return type == String.class || type == byte[].class || type.isPrimitive()
                || Number.class.isAssignableFrom(type) || type == Boolean.class
                || Calendar.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type);
    }

    static String format(Object value) {
        if (value instanceof byte[]) {
            return Base64.getEncoder().encodeToString((byte[]) value);
        }
        if (value instanceof Date) {
            GregorianCalendar c = new GregorianCalendar();
            c.setTime((Date) value);
            value = c;
        }
        if (value instanceof GregorianCalendar) {
            return factory().newXMLGregorianCalendar((GregorianCalendar) value).toXMLFormat();
        }
        return String.valueOf(value);
    }

    static Object parse(String text, Class<?> type) {
        if (type == String.class || type == Object.class) return text;
        if (type == byte[].class) return Base64.getDecoder().decode(text.trim());
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(text.trim());
        if (type == int.class || type == Integer.class) return Integer.valueOf(text.trim());
        if (type == long.class || type == Long.class) return Long.valueOf(text.trim());
        if (type == short.class || type == Short.class) return Short.valueOf(text.trim());
        if (type == double.class || type == Double.class) return Double.valueOf(text.trim());
        if (type == float.class || type == Float.class) return Float.valueOf(text.trim());
        if (Calendar.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type)) {
            GregorianCalendar c = factory().newXMLGregorianCalendar(text.trim()).toGregorianCalendar();
            return Date.class.isAssignableFrom(type) ? c.getTime() : c;
        }
        throw new IllegalArgumentException("not a simple type: " + type.getName());
    }

    private static DatatypeFactory factory() {
        try {
            return DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}

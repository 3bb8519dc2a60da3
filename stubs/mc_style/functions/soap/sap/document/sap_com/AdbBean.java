// Stand-in for classes generated from the SAP GRC risk analysis web service's WSDL (WSDL and generated code not available).
// Base of the data classes: writes a bean as an XML element (one child element per set field,
// one "item" element per list entry).
package mc_style.functions.soap.sap.document.sap_com;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;

public abstract class AdbBean {
    static final String NS = "urn:sap-com:document:sap:soap:functions:mc-style";

    public OMElement getOMElement(QName name, OMFactory factory) {
        OMElement element = factory.createOMElement(name);
        for (Field f : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            Object value;
            try {
                value = f.get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                continue;
            }
            String child = Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
            if (value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    add(element, "item", Array.get(value, i), factory);
                }
            } else {
                add(element, child, value, factory);
            }
        }
        return element;
    }

    private static void add(OMElement parent, String name, Object value, OMFactory factory) {
        if (value == null) {
            return;
        }
        if (value instanceof AdbBean) {
            parent.addChild(((AdbBean) value).getOMElement(new QName(name), factory));
        } else {
            OMElement e = factory.createOMElement(new QName(name));
            e.setText(String.valueOf(value));
            parent.addChild(e);
        }
    }
}

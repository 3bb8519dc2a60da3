// Stand-in for the vendor's SOAP binding library of the workflow/identity suite (not on any registry):
// reads Java values back from a tree of XML elements held in memory, using the registry's
// Marshalers for complex types.
package com.novell.soa.ws.binding;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.xml.namespace.QName;

public class InputStream {
    /** Position inside one element's children. */
    private static final class Cursor {
        final Element element;
        int next;

        Cursor(Element element) {
            this.element = element;
        }
    }

    private final Deque<Cursor> cursors = new ArrayDeque<>();
    private DefaultTypeMappingRegistry registry;
    private String encodingStyleURI;
    private Object currentObject;

    public InputStream(Element parent) {
        cursors.push(new Cursor(parent));
    }

    public void setTypeMappingRegistry(DefaultTypeMappingRegistry registry) {
        this.registry = registry;
    }

    public void setEncodingStyleURI(String uri) {
        this.encodingStyleURI = uri;
    }

    public String getEncodingStyleURI() {
        return encodingStyleURI;
    }

    /** Records the object being filled by the current Marshaler. */
    public void setObject(QName id, Object object) {
        this.currentObject = object;
    }

    public Object getObject() {
        return currentObject;
    }

    /** Name of the next unread child element, or null when there is none. */
    public QName peek() {
        Cursor c = cursors.peek();
        return c.next < c.element.children.size() ? c.element.children.get(c.next).name : null;
    }

    public String readContent() throws IOException {
        return cursors.peek().element.text;
    }

    public Object readObject(Class javaType, String namespaceURI, String localPart, String typeNamespaceURI,
            String typeLocalPart) throws IOException {
        QName wanted = new QName(namespaceURI == null ? "" : namespaceURI, localPart);
        if (javaType.isArray() && javaType != byte[].class) {
            List<Object> items = new ArrayList<>();
            while (wanted.equals(peek())) {
                items.add(readObject(javaType.getComponentType(), namespaceURI, localPart, typeNamespaceURI, typeLocalPart));
            }
            Object array = Array.newInstance(javaType.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, items.get(i));
            }
            return array;
        }
        QName next = peek();
        if (next == null) {
            throw new EOFException("expected element " + wanted + " but no more elements");
        }
        if (!next.equals(wanted)) {
            throw new IOException("expected element " + wanted + " but found " + next);
        }
        Cursor c = cursors.peek();
        Element e = c.element.children.get(c.next++);
        if (e.nil) {
            return null;
        }
        if (SimpleTypes.isSimple(javaType) || javaType == Object.class) {
            return SimpleTypes.parse(e.text == null ? "" : e.text, javaType);
        }
        if (registry == null) {
            throw new IOException("no type mapping registry set");
        }
        cursors.push(new Cursor(e));
        try {
            return registry.getMarshaler(javaType).deserialize(this, javaType);
        } finally {
            cursors.pop();
        }
    }
}

// Stand-in for the vendor's SOAP binding library of the workflow/identity suite (not on any registry):
// writes Java values as a tree of XML elements held in memory, using the registry's Marshalers for
// complex types.
package com.novell.soa.ws.binding;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.namespace.QName;

public class OutputStream {
    protected final Element root = new Element(new QName("", "root"));
    private final Deque<Element> open = new ArrayDeque<>();
    private DefaultTypeMappingRegistry registry;
    private String encodingStyleURI;

    public OutputStream() {
        open.push(root);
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

    public void writeObject(Object value, String namespaceURI, String localPart, String typeNamespaceURI,
            String typeLocalPart) throws IOException {
        if (value != null && value.getClass().isArray() && value.getClass() != byte[].class) {
            for (int i = 0; i < Array.getLength(value); i++) {
                writeObject(Array.get(value, i), namespaceURI, localPart, typeNamespaceURI, typeLocalPart);
            }
            return;
        }
        Element e = startElement(namespaceURI, localPart);
        if (value == null) {
            e.nil = true;
        } else if (SimpleTypes.isSimple(value.getClass())) {
            e.text = SimpleTypes.format(value);
        } else {
            if (registry == null) {
                throw new IOException("no type mapping registry set");
            }
            registry.getMarshaler(value.getClass()).serialize(this, value);
        }
        endElement();
    }

    public void writeContent(String content) throws IOException {
        open.peek().text = content;
    }

    protected Element startElement(String namespaceURI, String localPart) {
        Element e = new Element(new QName(namespaceURI == null ? "" : namespaceURI, localPart));
        open.peek().children.add(e);
        open.push(e);
        return e;
    }

    protected void endElement() {
        open.pop();
    }

    /** The elements written at the top level. */
    public Element getRoot() {
        return root;
    }
}

/*
 * Converts a StringArray to and from a SOAP binding stream by writing and reading its strings as
 * "string" elements in the vdx service namespace, typed as XML Schema string. serialize and
 * deserialize are the two directions and use the same element name and type. getAttributes and
 * getMechanismType return null, so no attributes are added.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class StringArrayMarshaler implements Marshaler {

    public StringArrayMarshaler() {
    }

    private final static QName _STRING = new QName("http://www.novell.com/vdx/service", "string");

    public void serialize(OutputStream os, Object obj) throws IOException {
        StringArray typeData = (StringArray) obj;
        if (typeData.getString() != null) {
            // When getString() returns null nothing is written, so deserialize later finds no
            // "string" element and leaves the field unset.
            os.writeObject(typeData.getString(), _STRING.getNamespaceURI(), _STRING.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
        }
    }

    public Object deserialize(InputStream is, Class javaType) throws IOException {

        if (!StringArray.class.isAssignableFrom(javaType)) {
            // Rejects any requested type that is not StringArray or a subclass before trying to
            // instantiate it.
            throw new java.lang.RuntimeException("can not deserialize " + javaType.getName());
        }
        StringArray typeData = null;
        try {
            // Reflective creation needs an accessible no-argument constructor, and any failure
            // becomes a RuntimeException naming the type.
            typeData = (StringArray) javaType.newInstance();
        } catch (java.lang.Throwable t) {
            throw new java.lang.RuntimeException("error instantiating " + javaType.getName());
        }
        is.setObject(null, typeData);


        String name = null;
        QName qname = null;

        // Only a single "string" element is read, if it is the next one
        if ((qname = is.peek()) != null && qname.equals(_STRING)) {
            // The whole array is read in one call, matching what serialize writes.
            String[] data = (String[]) is.readObject(java.lang.String[].class, _STRING.getNamespaceURI(), _STRING.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            typeData.setString(data);
        }


        return typeData;
    }

    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object obj) {
        return null;
    }

    private void deserializeAttributes(StringArray obj, Map attributes, InputStream is) throws IOException {
        String attr = null;
    }

    private Map readAttributes(Attributes attrs) {
        return new HashMap();
    }

    public String getMechanismType() {
        return null;
    }
}

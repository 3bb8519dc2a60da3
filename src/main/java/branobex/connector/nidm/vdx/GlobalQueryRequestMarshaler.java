/*
 * Converts GlobalQueryRequest to and from XML for the binding library's Marshaler interface.
 * serialize writes arg0 as an XML Schema string element and arg1 as a StringMap element, both in
 * the service namespace. deserialize builds an instance of the requested type, then checks the
 * next element name and reads a field only when that name matches, first arg0 and then arg1. Both
 * directions use the shared QName constants, so element names match on write and read. This type
 * has no XML attributes, and the attribute and mechanism methods return null or empty results.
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

public class GlobalQueryRequestMarshaler implements Marshaler
{
    private static final QName _ARG0;
    private static final QName _ARG1;

    public GlobalQueryRequestMarshaler()
    {
    }

    public void serialize(OutputStream os, Object object)
        throws IOException
    {
        GlobalQueryRequest obj = (GlobalQueryRequest) object;
        // A null field writes no element at all, so after a round trip the field comes back null.
        if (obj.getArg0() != null) os.writeObject(obj.getArg0(), _ARG0.getNamespaceURI(), _ARG0.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
        if (obj.getArg1() != null) os.writeObject(obj.getArg1(), _ARG1.getNamespaceURI(), _ARG1.getLocalPart(), "http://www.novell.com/vdx/service", "StringMap");
    }

    public Object deserialize(InputStream is, Class javaType)
        throws IOException
    {
        // javaType may be a subclass, but it needs a public no-argument constructor; any failure
        // to create it becomes a RuntimeException that names the type.
        if (!GlobalQueryRequest.class.isAssignableFrom(javaType)) throw new RuntimeException("can not deserialize " + javaType.getName());
        GlobalQueryRequest obj = null;
        try { obj = (GlobalQueryRequest) javaType.newInstance(); } catch(Throwable t) { throw new RuntimeException("error instantiating " + javaType.getName()); }

        is.setObject(null, obj);

        QName qName = null;
        String fName = null;
        qName = is.peek();

        String Arg0 = null;
        // An element is read only when its name matches. If arg0 is absent, nothing is read for it
        // and it stays null, and arg1 is still tried next.
        qName = is.peek();
        if (qName != null && qName.equals(_ARG0)) {
            Arg0 = (String)is.readObject(String.class, _ARG0.getNamespaceURI(), _ARG0.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            obj.setArg0(Arg0);
        }

        qName = is.peek();
        StringMap Arg1 = null;
        qName = is.peek();
        if (qName != null && qName.equals(_ARG1)) {
            Arg1 = (StringMap)is.readObject(StringMap.class, _ARG1.getNamespaceURI(), _ARG1.getLocalPart(), "http://www.novell.com/vdx/service", "StringMap");
            obj.setArg1(Arg1);
        }

        return obj;
    }

    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
    {
        // Null means this type writes no XML attributes.
        return null;
    }

    // This type carries no XML attributes, so there is nothing to read.
    private void deserializeAttributes(GlobalQueryRequest obj, Map attributes, InputStream is)
        throws IOException
    {
        String attr = null;
    }

    private Map readAttributes(Attributes attributes)
    {
        // The map is always returned empty, because no attributes are read into it.
        Map attrs = new HashMap();

        return attrs;
    }

    public String getMechanismType()
    {
        return null;
    }

    static
    {
        // The namespace here has to match the one used in the other methods, or peeked names will
        // never equal these constants and no fields will be read.
        _ARG0 = new QName("http://www.novell.com/vdx/service", "arg0");
        _ARG1 = new QName("http://www.novell.com/vdx/service", "arg1");
    }
}

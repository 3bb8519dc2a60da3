/*
 * Converts GetAttributesResponse objects to and from the binding library's XML streams, handling
 * only the optional result element, an AttributeArray named by _RESULT. serialize writes that
 * element only when a result is set. deserialize creates the response by reflection, registers it
 * on the input stream, and then reads the element only if it comes next.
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

public class GetAttributesResponseMarshaler
    implements Marshaler
{

public GetAttributesResponseMarshaler()
{
}

public void serialize(OutputStream os, Object object)
    throws IOException
{
    GetAttributesResponse response = (GetAttributesResponse)object;
    // A null result writes nothing, so deserialize later finds no matching element and leaves the
    // result null.
    if(response.getResult() != null)
    {
        os.writeObject(response.getResult(), _RESULT.getNamespaceURI(), _RESULT.getLocalPart(), "http://www.novell.com/vdx/service", "AttributeArray");
        return;
    } else
    {
        return;
    }
}

public Object deserialize(InputStream is, Class javaType)
    throws IOException
{
    // Only GetAttributesResponse or a subclass is accepted; any other type fails before the stream
    // is read.
    if(!GetAttributesResponse.class.isAssignableFrom(javaType))
        throw new RuntimeException((new StringBuilder()).append("can not deserialize ").append(javaType.getName()).toString());
    GetAttributesResponse response = null;
    try
    {
        // This needs a public no-argument constructor, and any failure is rethrown without its
        // cause.
        response = (GetAttributesResponse)javaType.newInstance();
    }
    catch(Throwable th)
    {
        throw new RuntimeException((new StringBuilder()).append("error instantiating ").append(javaType.getName()).toString());
    }
    is.setObject(null, response);
    QName qname = null;
    java.lang.String fName = null;
    // peek reads the next element name without consuming it, so a different element is left in
    // place.
    qname = is.peek();
    if(qname != null && qname.equals(_RESULT))
    {
        AttributeArray result = (AttributeArray)is.readObject(branobex.connector.nidm.vdx.AttributeArray.class, _RESULT.getNamespaceURI(), _RESULT.getLocalPart(), "http://www.novell.com/vdx/service", "AttributeArray");
        response.setResult(result);
    }
    return response;
}

public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
{
    com.novell.soa.ws.binding.Attribute attributes[] = null;
    return attributes;
}

private void deserializeAttributes(GetAttributesResponse response, Map attributes, InputStream is)
    throws IOException
{
    java.lang.String attrVal = null;
}

private Map readAttributes(Attributes attributes)
{
    Map attrs = new HashMap();
    return attrs;
}

public java.lang.String getMechanismType()
{
    return null;
}

private static final QName _RESULT;

static 
{
    // QName equality compares both namespace and local name, so both must match for peek to find
    // the result.
    _RESULT = new QName("http://www.novell.com/vdx/service", "result");
}
}

/*
 * Converts GetVersionRequest objects, which hold no fields, to and from the binding library's XML
 * streams. serialize writes nothing. deserialize checks the requested type, creates an instance by
 * reflection and registers it on the stream, reading no elements.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

public class GetVersionRequestMarshaler
    implements Marshaler
{

public GetVersionRequestMarshaler()
{
}

public void serialize(OutputStream os, Object object)
    throws IOException
{
    GetVersionRequest request = (GetVersionRequest)object;
}

public Object deserialize(InputStream is, Class javaType)
    throws IOException
{
    // The requested type must be GetVersionRequest or a subclass; otherwise a RuntimeException is
    // thrown before anything is created.
    if(!GetVersionRequest.class.isAssignableFrom(javaType))
        throw new RuntimeException((new StringBuilder()).append("can not deserialize ").append(javaType.getName()).toString());
    GetVersionRequest request = null;
    try
    {
        // This needs a public no-argument constructor, and any failure is rethrown naming only the
        // class.
        request = (GetVersionRequest)javaType.newInstance();
    }
    catch(Throwable th)
    {
        throw new RuntimeException((new StringBuilder()).append("error instantiating ").append(javaType.getName()).toString());
    }
    // The new request is registered on the stream before it is returned, in the same way the
    // response marshaler does it.
    is.setObject(null, request);
    return request;
}

public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
{
    com.novell.soa.ws.binding.Attribute attributes[] = null;
    return attributes;
}

private void deserializeAttributes(GetVersionRequest request, Map attributes, InputStream is)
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
}

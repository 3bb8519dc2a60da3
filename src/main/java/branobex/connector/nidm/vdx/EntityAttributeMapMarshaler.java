/*
 * Converts an EntityAttributeMap to and from an XML binding stream. Only its entries array is
 * carried, as one element named entries of type EntryArray in the vdx service namespace. serialize
 * casts the object and writes that element. deserialize checks the requested class, creates it
 * with its no-argument constructor, hands it to the input stream, then reads the same element back
 * and stores it. Both directions use the same qualified name and type name, so a written map can
 * be read back.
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

/**
 * class EntityAttributeMapMarshaler
 * 
 */
public class EntityAttributeMapMarshaler 
        implements Marshaler 
{
    /**
     * The element name is shared by serialize and deserialize, so the written element and the read
     * element always match.
     */
    private final static QName _ENTRIES = new QName("http://www.novell.com/vdx/service", "entries");

    /** constructor
      */
    public EntityAttributeMapMarshaler()
    {

    }

    /**
     * Serialize goes here
     * 
     */
    public void serialize(OutputStream os, Object object) 
            throws IOException 
    {
        // Passing anything other than an EntityAttributeMap throws ClassCastException here.
        EntityAttributeMap   obj = (EntityAttributeMap)object;
        os.writeObject(obj.getEntries(), _ENTRIES.getNamespaceURI(), _ENTRIES.getLocalPart(), "http://www.novell.com/vdx/service", "EntryArray");
    }

    /** 
         * Deserialize goes here
         * 
         */
    public Object deserialize(InputStream is,
                              Class       javaType)
            throws IOException 
    {
        // EntityAttributeMap or any subclass of it is accepted; any other class fails before an
        // instance is created.
        if (!EntityAttributeMap.class.isAssignableFrom(javaType)) 
        {
            throw new RuntimeException("can not deserialize "+ javaType.getName());
        }
        EntityAttributeMap obj = null;
        try 
        {
            // This needs an accessible no-argument constructor; any Throwable is rethrown as a
            // RuntimeException naming the class.
            obj = (EntityAttributeMap)javaType.newInstance();
        
        } catch (Throwable t) 
        {
            throw new RuntimeException("error instantiating "+ javaType.getName());
        }

        // The new instance is handed to the stream before its child element is read.
        is.setObject(null, obj);
        QName qname = null;
        String fName = null;
        qname = is.peek();
        EntryArray   _entries = null;
        // Whatever the stream returns, null included, is stored unchanged as the map's entries.
        _entries = (EntryArray)is.readObject(EntryArray.class, _ENTRIES.getNamespaceURI(), _ENTRIES.getLocalPart(), "http://www.novell.com/vdx/service", "EntryArray");
        obj.setEntries(_entries);
        return obj;
    }
    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object) 
    {
        return null;
    }
    private void deserializeAttributes(EntityAttributeMap obj,
                                       Map       attributes,
                                       InputStream is)
            throws IOException 
    {
        String attr = null;
    }
    private Map readAttributes(Attributes attributes)
    {
        Map attrs = new HashMap();
        return attrs;
    }
    public String getMechanismType() 
    {
        return null;
    }

}

/*
 * Converts ByteArrayArray objects to and from XML element content through the binding library's
 * Marshaler interface. serialize writes the held byte[][] as one element named by _BASE64BINARY
 * and typed as base64Binary, and writes nothing when the array is null. deserialize instantiates
 * the requested type and reads that element only when the next element's name matches. Each
 * constructor and instance method reports entry, exit (with its result) and any Throwable to one
 * shared TracingAspect, through a JoinPoint built from static parts that preClinit fills in the
 * static initializer. getAttributes returns null and readAttributes returns an empty map, so no
 * attribute values are written or read here.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.Attributes;

import branobex.tools.TracingAspect;

public class ByteArrayArrayMarshaler
    implements Marshaler
{
    /**
     * Element name used both to write the array and to recognise it when reading; assigned once in
     * the static initializer.
     */
    private static final QName _BASE64BINARY;
    /**
     * Shared by all instances; stays null until the static initializer creates it, and every
     * traced call reaches it through localAspectOf.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Static descriptions of each traced point, filled by preClinit: index 0 is the constructor, 1
     * to 6 the methods in declaration order, 7 the static initialization.
     */
    private static JoinPoint.StaticPart tracePoint0;
    private static JoinPoint.StaticPart tracePoint1;
    private static JoinPoint.StaticPart tracePoint2;
    private static JoinPoint.StaticPart tracePoint3;
    private static JoinPoint.StaticPart tracePoint4;
    private static JoinPoint.StaticPart tracePoint5;
    private static JoinPoint.StaticPart tracePoint6;
    private static JoinPoint.StaticPart tracePoint7;

    public ByteArrayArrayMarshaler()
    {
        // A fresh JoinPoint per call carries this instance so the aspect can report which object
        // was built.
        JoinPoint tracePointObj = Factory.makeJP(ByteArrayArrayMarshaler.tracePoint0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tracePointObj);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tracePointObj);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tracePointObj, throwable);
            // Rethrown unchanged after tracing, so callers see the same exception the body raised.
            throw throwable;
        }
    }

    /**
     * o must be a ByteArrayArray or the cast fails with ClassCastException, which is traced and
     * rethrown; a null array produces no element at all.
     */
    public void serialize(OutputStream out, Object o)
        throws IOException
    {
        JoinPoint tracePointObj = Factory.makeJP(ByteArrayArrayMarshaler.tracePoint1, this, this, out, o);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
            ByteArrayArray obj = (ByteArrayArray)o;
            if(obj.getBase64Binary() != null)
                out.writeObject(obj.getBase64Binary(), _BASE64BINARY.getNamespaceURI(), _BASE64BINARY.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "base64Binary");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            // Rethrowing a Throwable compiles because Java's precise rethrow limits it to
            // IOException and unchecked exceptions from the try body.
            throw throwable;
        }
        return;
    }

    /**
     * javaType must be ByteArrayArray or a subclass with an accessible no-argument constructor;
     * for example String.class fails with "can not deserialize java.lang.String" before anything
     * is read.
     */
    public Object deserialize(InputStream in, Class javaType)
        throws IOException
    {
        JoinPoint tracePointObj = Factory.makeJP(ByteArrayArrayMarshaler.tracePoint2, this, this, in, javaType);
        
        try
        {
        
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
            byte base64Binary[][];
            QName q;
            
            if(!(ByteArrayArray.class).isAssignableFrom(javaType))
                throw new RuntimeException("can not deserialize " + javaType.getName());
            ByteArrayArray obj = null;
            try
            {
                // Any Throwable from reflective creation, such as an abstract class or a private
                // constructor, becomes a RuntimeException naming the type.
                obj = (ByteArrayArray)javaType.newInstance();
            }
            catch(Throwable _ex)
            {
                throw new RuntimeException("error instantiating " + javaType.getName());
            }
            in.setObject(null, obj);
            q = null;
            String elemFQName = null;
            q = in.peek();
            base64Binary = (byte[][])null;
            q = in.peek();
            // Only an element whose name equals _BASE64BINARY is read; when the name differs or
            // nothing remains, the returned object keeps a null array.
            if(q != null && q.equals(_BASE64BINARY))
            {
                base64Binary = (byte[][])in.readObject(byte[][].class, _BASE64BINARY.getNamespaceURI(), _BASE64BINARY.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "base64Binary");
                obj.setBase64Binary(base64Binary);
            }

         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, obj);
            return obj;
        }
        catch(Throwable throwable) 
        { 
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
    }

    /**
     * Always null, so serialization adds no attributes to the element.
     */
    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object o)
    {
        JoinPoint tracePointObj = Factory.makeJP(ByteArrayArrayMarshaler.tracePoint3, this, this, o);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
        
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, null);
            return null;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
    }

    /**
     * Only traces entry and exit; obj, attributes and in are left untouched.
     */
    private void deserializeAttributes(ByteArrayArray obj, Map attributes, InputStream in)
        throws IOException
    {
        JoinPoint tracePointObj = Factory.makeJP(ByteArrayArrayMarshaler.tracePoint4, this, this, new Object[] {
            obj, attributes, in
        });
        
        try
        {
            
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
            String attrValue = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
        return;
    }

    /**
     * Returns a new empty HashMap whatever is passed, null included, without reading any
     * attribute.
     */
    private Map readAttributes(Attributes attributes)
    {
    
        
        JoinPoint tracePointObj = Factory.makeJP(ByteArrayArrayMarshaler.tracePoint5, this, this, attributes);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
            Map attrs = new HashMap();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, attrs);
            return attrs;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
        
        
     }

    /**
     * Always null.
     */
    public String getMechanismType()
    {
        JoinPoint tracePointObj = Factory.makeJP(ByteArrayArrayMarshaler.tracePoint6, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
        
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, null);
            return null;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
    }
    
    /**
     * Every traced call goes through this accessor, so it returns null if reached before the
     * static initializer sets the field.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
      return tracingAspectInstance;
    }

    /**
     * Order matters: preClinit runs first so tracePoint7 exists, and the aspect is created before
     * the QName so the failure path can still call initLogger.
     */
    static 
    {
       
        ByteArrayArrayMarshaler.preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.ByteArrayArrayMarshaler");
        try
        {
            _BASE64BINARY = new QName("http://www.novell.com/vdx/service", "base64binary");
        }
        catch(Throwable _ex)
        {
            // An ExceptionInInitializerError passes straight through; any other Throwable still
            // initializes the logger and is then rethrown.
            if(_ex instanceof ExceptionInInitializerError)
                throw(ExceptionInInitializerError)_ex;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ByteArrayArrayMarshaler.tracePoint7);
            throw _ex;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ByteArrayArrayMarshaler.tracePoint7);
                                   
    }

    /**
     * Modifier strings follow java.lang.reflect.Modifier values: "1" public, "2" private, "8"
     * static.
     */
    private static void preClinit()
    {
        Factory factory = new Factory("ByteArrayArrayMarshaler.java", ByteArrayArrayMarshaler.class);
        ByteArrayArrayMarshaler.tracePoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.ByteArrayArrayMarshaler", "", "", ""), 10);
        ByteArrayArrayMarshaler.tracePoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.ByteArrayArrayMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 25);
        ByteArrayArrayMarshaler.tracePoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.ByteArrayArrayMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 43);
        ByteArrayArrayMarshaler.tracePoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.ByteArrayArrayMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 80);
        ByteArrayArrayMarshaler.tracePoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.ByteArrayArrayMarshaler", "branobex.connector.nidm.vdx.ByteArrayArray:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 87);
        ByteArrayArrayMarshaler.tracePoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.ByteArrayArrayMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 91);
        ByteArrayArrayMarshaler.tracePoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.ByteArrayArrayMarshaler", "", "", "", "java.lang.String"), 100);
        ByteArrayArrayMarshaler.tracePoint7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.ByteArrayArrayMarshaler"), 15);
    }
}

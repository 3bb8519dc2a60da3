/*
 * Converts Entry objects to and from XML through the com.novell.soa.ws.binding stream API.
 * serialize writes the key as an XML Schema string element and then the values as an
 * AttributeArray element, both in the vdx service namespace. deserialize reads them back in that
 * same order into a new instance of the requested Entry type. The constructor and every instance
 * method report entry, exit with their result, and any throwable to one shared TracingAspect
 * instance, then rethrow unchanged. The static initializer must build the join point static parts
 * and the aspect instance before any traced call, since the tracing code reads both.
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

/**
 * Has no instance fields, so every value it uses is static and set once by the static initializer.
 */
public class EntryMarshaler implements Marshaler
{
    /**
     * Element names for the two child elements, set once in the static initializer. serialize and
     * deserialize both take them from here, so the names written and the names read always match.
     */
    private static final QName _KEY;
    private static final QName _VALUES;

    /**
     * Does no work beyond reporting its own entry and exit to the tracing aspect. A failure in
     * either call goes through traceConstructorThrow and is rethrown.
     */
    public EntryMarshaler()
    {
        // Pairs the static part built in ajc$preClinit with this instance, so the aspect can tell
        // which object and which member is being traced.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Writes the key first and the values second, and deserialize reads them in that same order,
     * so swapping these two writes would break round trips. The object must be an Entry, or the
     * cast throws ClassCastException, which is traced and rethrown.
     */
    public void serialize(OutputStream os, Object object)
        throws IOException
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, os, object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Object obj = object;
            os.writeObject(((Entry)obj).getKey(), _KEY.getNamespaceURI(), _KEY.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            // The values element is typed with the vdx service namespace and AttributeArray, the
            // same type pair that deserialize passes when reading it back.
            os.writeObject(((Entry)obj).getValues(), _VALUES.getNamespaceURI(), _VALUES.getLocalPart(), "http://www.novell.com/vdx/service", "AttributeArray");
            // A void method has no result, so null is passed to the tracer as the exit value.
            Object result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns a new javaType instance filled from the stream. javaType must be Entry or a
     * subclass, and it must be instantiable through a public no-argument constructor because
     * Class.newInstance is used. Example: passing String.class fails the check and throws
     * RuntimeException with the message "can not deserialize java.lang.String".
     */
    public Object deserialize(InputStream is, Class javaType)
        throws IOException
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, is, javaType);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Entry entry;
            if(!Entry.class.isAssignableFrom(javaType))
                throw new RuntimeException((new StringBuilder()).append("can not deserialize ").append(javaType.getName()).toString());
            entry = null;
            try
            {
                entry = (Entry)javaType.newInstance();
            }
            catch(Throwable ex)
            {
                // Any instantiation failure, such as an abstract class or a missing no-argument
                // constructor, becomes a RuntimeException that names the type.
                throw new RuntimeException((new StringBuilder()).append("error instantiating ").append(javaType.getName()).toString());
            }
            Object obj = entry;
            // The stream receives the new Entry before any of its child elements are read.
            is.setObject(null, obj);
            QName nextElement = null;
            String fieldName = null;
            nextElement = is.peek();
            String key = null;
            // Reads the key element as an XML Schema string and stores it before the values are
            // read, mirroring the write order in serialize.
            key = (String)is.readObject(java.lang.String.class, _KEY.getNamespaceURI(), _KEY.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            ((Entry)obj).setKey(key);
            nextElement = is.peek();
            AttributeArray values = null;
            values = (AttributeArray)is.readObject(branobex.connector.nidm.vdx.AttributeArray.class, _VALUES.getNamespaceURI(), _VALUES.getLocalPart(), "http://www.novell.com/vdx/service", "AttributeArray");
            ((Entry)obj).setValues(values);
            // The filled entry is both the traced exit value and the returned object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, obj);
            return entry;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            com.novell.soa.ws.binding.Attribute attributes[] = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, attributes);
            return attributes;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    private void deserializeAttributes(Entry obj, Map attributes, InputStream is)
        throws IOException
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {
            obj, attributes, is
        });
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String attr = null;
            Object result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    private Map readAttributes(Attributes attributes)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, attributes);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            HashMap attrs = new HashMap();
            Map map = attrs;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, attrs);
            return map;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    public String getMechanismType()
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String s = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, s);
            return s;
        }
        catch(Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Shared tracing instance for this class, created once in the static initializer. Each traced
     * call fetches it through the accessor below.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;

    /**
     * Returns the class-wide aspect instance, which is null until the static initializer assigns
     * it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Order matters here. ajc$preClinit must fill the static parts before initLogger reads
     * ajc$tjp_7, and the aspect instance must exist before localAspectOf is called.
     */
    static 
    {
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.EntryMarshaler");
        try
        {
            _KEY = new QName("http://www.novell.com/vdx/service", "key");
            _VALUES = new QName("http://www.novell.com/vdx/service", "values");
        }
        catch(Throwable throwable)
        {
            // An ExceptionInInitializerError is passed up unchanged. Any other failure still lets
            // the aspect set up its logger before the throwable is rethrown, matching the normal
            // path below.
            if(throwable instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)throwable;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
            throw throwable;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
    }

    /**
     * Builds one static part for each traced member: the constructor, the six instance methods and
     * the static initializer, each from its kind and signature strings.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("EntryMarshaler.java", branobex.connector.nidm.vdx.EntryMarshaler.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.EntryMarshaler", "", "", ""), 10);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.EntryMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 26);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.EntryMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 46);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.EntryMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 83);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.EntryMarshaler", "branobex.connector.nidm.vdx.Entry:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 90);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.EntryMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 94);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.EntryMarshaler", "", "", "", "java.lang.String"), 103);
        ajc$tjp_7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.EntryMarshaler"), 15);
    }
}

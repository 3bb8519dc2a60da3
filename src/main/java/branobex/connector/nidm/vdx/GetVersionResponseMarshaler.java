/*
 * Converts GetVersionResponse objects to and from the binding library's streams by writing or
 * reading their one VersionVO child element, named VersionVO in the vdx service namespace.
 * serialize and deserialize share the _VERSIONVO QName built at class load. deserialize relies on
 * GetVersionResponse having a public no-argument constructor and a setter that rejects null. The
 * attribute and mechanism methods carry no data and return null or an empty map. As in
 * GetVersionResponse, each constructor and instance method reports entry, exit and thrown errors
 * to a per-class TracingAspect and rethrows them unchanged.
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

public class GetVersionResponseMarshaler
    implements Marshaler
{

    /**
     * Keeps no instance state; only the static QName and tracing fields are used.
     */
    public GetVersionResponseMarshaler()
    {
        JoinPoint point = Factory.makeJP(staticPart0, this, this);
        try
        {
            tracingAspect.traceConstructorEntry(point);
            tracingAspect.traceConstructorExit(point);
        }
        catch(Throwable e)
        {
            tracingAspect.traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * The cast throws ClassCastException for any other object type, and that error is traced and
     * rethrown like any other. A response whose VersionVO was never set is refused before
     * writeObject is reached, so nothing is written for it.
     */
    public void serialize(OutputStream os, Object object)
        throws IOException
    {
        JoinPoint point = Factory.makeJP(staticPart1, this, this, os, object);
        try
        {
            tracingAspect.traceMethodEntry(point);
            GetVersionResponse obj = (GetVersionResponse)object;
            if(obj.getVersionVO() == null)
            {
                throw new IllegalArgumentException("value can not be null for VersionVO");
            } else
            {
                // Writes the value as element VersionVO in the service namespace with its schema
                // type given as VersionVO in the same namespace; the element name comes from
                // _VERSIONVO while the type name is spelled out here.
                os.writeObject(obj.getVersionVO(), branobex.connector.nidm.vdx.GetVersionResponseMarshaler._VERSIONVO.getNamespaceURI(), branobex.connector.nidm.vdx.GetVersionResponseMarshaler._VERSIONVO.getLocalPart(), "http://www.novell.com/vdx/service", "VersionVO");
                tracingAspect.traceMethodExit(point, null);
                return;
            }
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    public Object deserialize(InputStream is, Class javaType)
        throws IOException
    {
        JoinPoint point = Factory.makeJP(staticPart2, this, this, is, javaType);
        try
        {
            tracingAspect.traceMethodEntry(point);
            // The check runs before instantiation, so an unrelated type fails at once with its
            // name in the message; subclasses of GetVersionResponse are accepted.
            if(!GetVersionResponse.class.isAssignableFrom(javaType))
                throw new RuntimeException("can not deserialize " + javaType.getName());
            GetVersionResponse obj = null;
            try
            {
                // Needs an accessible no-argument constructor. Any failure, including one thrown
                // from that constructor, is replaced by a RuntimeException that keeps only the
                // type name and drops the cause.
                obj = (GetVersionResponse)javaType.newInstance();
            }
            catch(Throwable th)
            {
                throw new RuntimeException("error instantiating " + javaType.getName());
            }
            // Hands the new, still empty object to the stream, with a null first argument, before
            // the child element is read.
            is.setObject(null, obj);
            QName qname = null;
            String fName = null;
            
            qname = is.peek();
            VersionVO versionVO = null;
            // Reads the child as a VersionVO using the same element and type names that serialize
            // writes, so changing a name in one method means changing it in the other.
            versionVO = (VersionVO)is.readObject(VersionVO.class, branobex.connector.nidm.vdx.GetVersionResponseMarshaler._VERSIONVO.getNamespaceURI(), branobex.connector.nidm.vdx.GetVersionResponseMarshaler._VERSIONVO.getLocalPart(), "http://www.novell.com/vdx/service", "VersionVO"); 
            // setVersionVO rejects null, so if readObject yields null this call fails with
            // IllegalArgumentException, which is traced and rethrown from here.
            obj.setVersionVO(versionVO);
            tracingAspect.traceMethodExit(point, obj);
            return obj;
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns null rather than an empty array, so callers receive no attribute list for this type.
     */
    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
    {
        JoinPoint point = Factory.makeJP(staticPart3, this, this, object);
        try
        {
            tracingAspect.traceMethodEntry(point);
            tracingAspect.traceMethodExit(point, null);
            return null;
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Takes the object, an attribute map and the stream but reads nothing from them; it only
     * records entry and exit.
     */
    private void deserializeAttributes(GetVersionResponse obj, Map attributes, InputStream is)
        throws IOException
    {
        JoinPoint point = Factory.makeJP(staticPart4, this, this, new Object[] {obj, attributes, is});
        try
        {
            tracingAspect.traceMethodEntry(point);
            String attr = null;
            tracingAspect.traceMethodExit(point, null);
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Ignores the SAX attributes and returns a new, empty HashMap on each call.
     */
    private Map readAttributes(Attributes attributes)
    {
        JoinPoint point = Factory.makeJP(staticPart5, this, this, attributes);
        try
        {
            tracingAspect.traceMethodEntry(point);
            Map attrMap = new HashMap();
            tracingAspect.traceMethodExit(point, attrMap);
            return attrMap;
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns null, so no mechanism type is reported for this marshaler.
     */
    public String getMechanismType()
    {
        JoinPoint point = Factory.makeJP(staticPart6, this, this);
        try
        {
            tracingAspect.traceMethodEntry(point);
            tracingAspect.traceMethodExit(point, null);
            return null;
        }
        catch(Throwable e)
        {
            tracingAspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    /**
     * Element name shared by serialize and deserialize; it is assigned once in the static block
     * after preClinit.
     */
    private static final QName _VERSIONVO;
    private static transient TracingAspect tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GetVersionResponseMarshaler");
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    private static JoinPoint.StaticPart staticPart6;
    private static JoinPoint.StaticPart staticPart7;

    static {preClinit();
    // The namespace here matches the type namespace written out in serialize and deserialize, so
    // element and type resolve to the same service namespace.
    _VERSIONVO = new QName("http://www.novell.com/vdx/service", "VersionVO");
    // staticPart7 is set only by preClinit, which is why the logger is initialised last.
    tracingAspect.initLogger(staticPart7);}
    
    /**
     * Follows the same scheme as in GetVersionResponse, with one static part per traced member in
     * declaration order. Modifier flag 2 marks the private deserializeAttributes and
     * readAttributes, parameter types and names are joined with colons, and staticPart7 covers
     * class initialization.
     */
    private static void preClinit() {
        Factory factory = new Factory("GetVersionResponseMarshaler.java", GetVersionResponseMarshaler.class);
        staticPart0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetVersionResponseMarshaler", "", "", ""), 10);
        staticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.GetVersionResponseMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 25);
        staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.GetVersionResponseMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 42);
        staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.GetVersionResponseMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 73);
        staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.GetVersionResponseMarshaler", "branobex.connector.nidm.vdx.GetVersionResponse:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 80);
        staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.GetVersionResponseMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 84);
        staticPart6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.GetVersionResponseMarshaler", "", "", "", "java.lang.String"), 93);
        staticPart7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GetVersionResponseMarshaler"), 15);
    }
}

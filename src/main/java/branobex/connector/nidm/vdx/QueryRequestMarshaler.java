/*
 * Converts QueryRequest objects to and from a SOAP binding's stream form as up to three child
 * elements, arg0, arg1 and arg2, in the vdx service namespace. serialize writes each non-null
 * field, and deserialize reads them back in the same order into a new instance of the requested
 * class. Every method reports entry, exit and any thrown error to a TracingAspect held in a static
 * field. The static initializer must therefore build the join points and that aspect before any
 * instance is used.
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

public class QueryRequestMarshaler
    implements Marshaler
{

    /**
     * Qualified names of the three child elements, all in the vdx service namespace and differing
     * only in local part; they name the elements written and are the match targets when reading.
     */
    private static final QName _ARG0;
    private static final QName _ARG1;
    private static final QName _ARG2;
    /**
     * Per-class tracing aspect created in the static initializer and reached through the static
     * accessor, so it is null until that initializer has run.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * Static join-point descriptions, one per traced constructor or method plus one for static
     * initialization; ajc$preClinit fills them and each call combines one with this and its
     * arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;

    /**
     * Does no work beyond reporting entry and exit to the tracing aspect; a failure in the tracing
     * calls is reported and rethrown.
     */
    public QueryRequestMarshaler()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Writes the fields as child elements in the order arg0, arg1, arg2, skipping any null one, so
     * a request with all three fields null produces no child elements. A non-QueryRequest object
     * fails the cast with ClassCastException, which is traced and rethrown.
     */
    public void serialize(OutputStream os, Object object)
        throws IOException
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, os, object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            QueryRequest request = (QueryRequest)object;
            if(request.getArg0() != null)
                os.writeObject(request.getArg0(), _ARG0.getNamespaceURI(), _ARG0.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            // arg1 is written as the service's StringArray schema type, while arg0 and arg2 go out
            // as XML Schema strings.
            if(request.getArg1() != null)
                os.writeObject(request.getArg1(), _ARG1.getNamespaceURI(), _ARG1.getLocalPart(), "http://www.novell.com/vdx/service", "StringArray");
            if(request.getArg2() != null)
                os.writeObject(request.getArg2(), _ARG2.getNamespaceURI(), _ARG2.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            // Exit is traced only on normal completion; I/O failures from writeObject and the cast
            // failure go through the catch below instead.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Accepts only QueryRequest or a subclass as javaType, creates it through its no-argument
     * constructor and fills it from the stream. Any instantiation failure is replaced by a
     * RuntimeException naming the class, and the original cause is not attached.
     */
    public Object deserialize(InputStream is, Class javaType)
        throws IOException
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, is, javaType);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if(!QueryRequest.class.isAssignableFrom(javaType))
                throw new RuntimeException((new StringBuilder("can not deserialize ")).append(javaType.getName()).toString());
            QueryRequest request = null;
            try
            {
                request = (QueryRequest)javaType.newInstance();
            }
            catch(Throwable throwable)
            {
                throw new RuntimeException((new StringBuilder("error instantiating ")).append(javaType.getName()).toString());
            }
            is.setObject(null, request);
            String fName = null;
            // Each field is read only when the peeked element name equals the expected QName,
            // checked in the fixed order arg0, arg1, arg2. A null peek result leaves the remaining
            // fields null, and so does a name that matches none of the three. For example, if the
            // first peek returns arg2, arg0 and arg1 stay null and only the arg2 branch reads.
            QName qname = is.peek();
            String arg0 = null;
            qname = is.peek();
            if(qname != null && qname.equals(_ARG0))
            {
                arg0 = (String)is.readObject(String.class, _ARG0.getNamespaceURI(), _ARG0.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
                request.setArg0(arg0);
            }
            qname = is.peek();
            StringArray arg1 = null;
            qname = is.peek();
            if(qname != null && qname.equals(_ARG1))
            {
                arg1 = (StringArray)is.readObject(StringArray.class, _ARG1.getNamespaceURI(), _ARG1.getLocalPart(), "http://www.novell.com/vdx/service", "StringArray");
                request.setArg1(arg1);
            }
            qname = is.peek();
            String arg2 = null;
            qname = is.peek();
            if(qname != null && qname.equals(_ARG2))
            {
                arg2 = (String)is.readObject(String.class, _ARG2.getNamespaceURI(), _ARG2.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
                request.setArg2(arg2);
            }
            // The instance created above is returned even when no element matched, so an empty
            // element yields a request with all fields null.
            Object result = request;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch(Throwable throwable1)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable1);
            throw throwable1;
        }
    }

    /**
     * Returns null, so no attributes accompany a serialized request.
     */
    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            com.novell.soa.ws.binding.Attribute attributes[] = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return attributes;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    private void deserializeAttributes(QueryRequest obj, Map attributes, InputStream is)
        throws IOException
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {
            obj, attributes, is
        });
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String attr = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    private Map readAttributes(Attributes attributes)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, attributes);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Map map = new HashMap();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
            return map;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns null after tracing, so callers get no mechanism type from this marshaler.
     */
    public String getMechanismType()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String s = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return s;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    // Builds the static join points used for tracing.
    private static void ajc$preClinit()
    {
        // The file name and class given here label every join point built from this factory. Each
        // makeSJP call pairs a join-point kind with a signature given as strings: modifiers, name,
        // declaring type, parameter types and names, exceptions and return type.
        Factory factory = new Factory("QueryRequestMarshaler.java", QueryRequestMarshaler.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.QueryRequestMarshaler", "", "", ""), 10);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.QueryRequestMarshaler",
                "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"),
                27);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.QueryRequestMarshaler",
                "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException",
                "java.lang.Object"), 57);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.QueryRequestMarshaler",
                "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 118);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "deserializeAttributes",
                "branobex.connector.nidm.vdx.QueryRequestMarshaler",
                "branobex.connector.nidm.vdx.QueryRequest:java.util.Map:com.novell.soa.ws.binding.InputStream",
                "obj:attributes:is", "java.io.IOException", "void"), 125);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.QueryRequestMarshaler",
                "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 129);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.QueryRequestMarshaler", "",
                "", "", "java.lang.String"), 138);
        // This static-initialization join point is the one passed to initLogger when the static
        // initializer ends, on both its normal and its failure path.
        ajc$tjp_7 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.QueryRequestMarshaler"), 15);
    }

    /**
     * Every traced member reaches the aspect through this accessor; it returns the static field as
     * it stands, with no lazy creation.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    static
    {
        // Join points must exist before the aspect is created and before initLogger or any
        // constructor uses them, so this call comes first.
        ajc$preClinit();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.QueryRequestMarshaler");
        try
        {
            _ARG0 = new QName("http://www.novell.com/vdx/service", "arg0");
            _ARG1 = new QName("http://www.novell.com/vdx/service", "arg1");
            _ARG2 = new QName("http://www.novell.com/vdx/service", "arg2");
        }
        catch(Throwable throwable)
        {
            // An ExceptionInInitializerError is rethrown as is, without calling initLogger. Any
            // other failure while building the QNames still initializes the logger before being
            // rethrown, as the normal path below does.
            if(throwable instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)throwable;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
            throw throwable;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_7);
    }
}

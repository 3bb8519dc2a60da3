/*
 * Converts GetAttributeRequest objects to and from XML for the web-service binding's Marshaler
 * interface, using three optional string elements named arg0, arg1 and arg2 in that order.
 * serialize writes each non-null argument as an XML Schema string element under its QName
 * constant. deserialize creates an instance of the requested type and hands it to the stream. It
 * then peeks at the next element for each argument in turn and reads a value only when the element
 * matches the expected QName. The constructor and every marshaling method build an AspectJ join
 * point and report entry, exit or a thrown exception to the TracingAspect instance kept in a
 * static field. The static initializer must build the join point parts and that aspect before any
 * instance is created.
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

public class GetAttributeRequestMarshaler
    implements Marshaler
{

    /**
     * Constructor
     */
    public GetAttributeRequestMarshaler()
    {
        // The join point is built before the try block so that the catch block can hand the same
        // object to traceConstructorThrow; this is passed both as the executing object and as the
        // target.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, t);
            // Rethrowing after the trace lets the caller still see the failure; the try body
            // raises only unchecked exceptions, so the precise-rethrow rule lets a Throwable be
            // rethrown without a throws clause.
            throw t;
        }
    }

    /**
     * serialize method of Marshaler
     *
     * @param os   OutputStream
     * @param o    Object
     * @throws IOException
     */
    public void serialize(OutputStream os, Object o)
        throws IOException
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(serializePart, this, this, os, o);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // A null o or an object of another type fails here or at the first getter, and that
            // exception is traced and rethrown by the catch below.
            GetAttributeRequest input = (GetAttributeRequest) o;
            // A null argument is left out entirely rather than written as an empty element, so
            // deserialize finds no matching element and leaves that field null.
            if ( input.getArg0() != null)
            {
                // The write order arg0, arg1, arg2 must match the order in which deserialize
                // checks elements, because it never looks back for an element it has passed.
                os.writeObject(input.getArg0(), _ARG0.getNamespaceURI(), _ARG0.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            }
            if ( input.getArg1() != null)
            {
                os.writeObject(input.getArg1(), _ARG1.getNamespaceURI(), _ARG1.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            }
            if ( input.getArg2() != null)
            {
                os.writeObject(input.getArg2(), _ARG2.getNamespaceURI(), _ARG2.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * deserialize method of Marshaler
     *
     * @param is InputStream
     * @param javaType Class
     * @return Object
     * @throws IOException
     */
    public Object deserialize(InputStream is, Class javaType)
        throws IOException
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(deserializePart, this, this, is, javaType);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Any type other than GetAttributeRequest or a subclass is rejected before
            // instantiation; for example, passing String.class yields "can not deserialize
            // java.lang.String".
            if ( ! GetAttributeRequest.class.isAssignableFrom(javaType))
            {
                throw new RuntimeException("can not deserialize " + javaType.getName());
            }

            GetAttributeRequest result;
            try
            {
                // The type needs an accessible no-argument constructor; whatever newInstance
                // throws is replaced by a RuntimeException naming the class.
                result = (GetAttributeRequest) javaType.newInstance();
            }
            catch(Throwable t)
            {
                throw new RuntimeException("error instantiating " + javaType.getName());
            }

            is.setObject(null, result);

            QName element = null;
            String fieldValue = null;

            element = is.peek();
            String arg0 = null;
            element = is.peek();
            // An argument is set only when the next element is exactly its QName, with namespace
            // and local part both equal; otherwise the field keeps its default and the next check
            // runs.
            if ((element != null) && element.equals(_ARG0))
            {
                arg0 = (String)is.readObject(String.class, _ARG0.getNamespaceURI(), _ARG0.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
                result.setArg0(arg0);
            }

            element = is.peek();
            String arg1 = null;
            element = is.peek();
            // Elements out of order are not matched: if arg1 comes before arg0, the arg0 check
            // fails, arg1 is read, and arg0 is never checked again, so it stays unset.
            if ((element != null) && element.equals(_ARG1))
            {
                arg1 = (String)is.readObject(String.class, _ARG1.getNamespaceURI(), _ARG1.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
                result.setArg1(arg1);
            }

            element = is.peek();
            String arg2 = null;
            element = is.peek();
            if ((element != null) && element.equals(_ARG2))
            {
                arg2 = (String)is.readObject(String.class, _ARG2.getNamespaceURI(), _ARG2.getLocalPart(), "http://www.w3.org/2001/XMLSchema", "string");
                result.setArg2(arg2);
            }

            Object exitVal = null;
            // The built object is passed to traceMethodExit as the traced return value before it
            // is returned.
            exitVal = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
            return result;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * getAttributes method of Marshaler
     *
     * @param o Object
     * @return Attribute[]
     */
    public com.novell.soa.ws.binding.Attribute[] getAttributes(Object o)
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(getAttributesPart, this, this, o);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Returns null for every input; the argument is not examined.
            com.novell.soa.ws.binding.Attribute[] result = null;
            Object exitVal = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
            return result;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * deserializeAttributes method of GetAttributeRequestMarshaler
     *
     * @param obj GetAttributeRequest
     * @param attributes Map
     * @param is InputStream
     * @throws IOException
     */
    private void deserializeAttributes(GetAttributeRequest obj, Map attributes, InputStream is)
        throws IOException
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(deserializeAttributesPart, this, this, new Object[] { obj, attributes, is });
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Records entry and exit to the tracing aspect; none of the three parameters is read.
            String att = null;
            Object exitVal = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * readAttributes method of GetAttributeRequestMarshaler
     *
     * @param attrs Attributes
     * @return Map of attributes
     */
    private Map readAttributes(Attributes attrs)
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(readAttributesPart, this, this, attrs);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Returns a new empty HashMap on every call, whatever attrs holds.
            Map result = new HashMap();
            Object exitVal = null;
            exitVal = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
            return result;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * getMechanismType method of Marshaler
     *
     * @return String mechanismType
     */
    public String getMechanismType()
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(getMechanismTypePart, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Returns null on every call.
            String result = null;
            Object exitVal = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, exitVal);
            return result;
        }
        catch(Throwable t)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * The QName constants share one namespace and differ only in local part; serialize and
     * deserialize both use them, so changing one changes the element name in both directions.
     */
    private static final javax.xml.namespace.QName _ARG0;
    private static final javax.xml.namespace.QName _ARG1;
    private static final javax.xml.namespace.QName _ARG2;
    /**
     * One aspect instance for this class, created in the static initializer; localAspectOf returns
     * it, and it is null until that initializer has run.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Static join point descriptions, one for each traced constructor, method and the static
     * initializer; they are built once and reused by every Factory.makeJP call.
     */
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart serializePart;
    private static JoinPoint.StaticPart deserializePart;
    private static JoinPoint.StaticPart getAttributesPart;
    private static JoinPoint.StaticPart deserializeAttributesPart;
    private static JoinPoint.StaticPart readAttributesPart;
    private static JoinPoint.StaticPart getMechanismTypePart;
    private static JoinPoint.StaticPart staticInitPart;

    // Looked up by name by the AspectJ per-type-within runtime.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspectInstance;
    }

    /**
     * Builds the static join point parts used for tracing.
     */
    private static void initJoinPointParts()
    {
        // The factory ties each static part to this source file name and class so that trace
        // output can identify where the join point lies.
        Factory factory = new Factory("GetAttributeRequestMarshaler.java", GetAttributeRequestMarshaler.class);
        constructorPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetAttributeRequestMarshaler", "", "", ""),
                10);
        serializePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.GetAttributeRequestMarshaler",
                "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"),
                27);
        deserializePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.GetAttributeRequestMarshaler",
                "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException",
                "java.lang.Object"), 57);
        getAttributesPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.GetAttributeRequestMarshaler",
                "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 118);
        deserializeAttributesPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "deserializeAttributes",
                "branobex.connector.nidm.vdx.GetAttributeRequestMarshaler",
                "branobex.connector.nidm.vdx.GetAttributeRequest:java.util.Map:com.novell.soa.ws.binding.InputStream",
                "obj:attributes:is", "java.io.IOException", "void"), 125);
        readAttributesPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "readAttributes",
                "branobex.connector.nidm.vdx.GetAttributeRequestMarshaler", "org.xml.sax.Attributes", "attributes", "",
                "java.util.Map"), 129);
        getMechanismTypePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMechanismType",
                "branobex.connector.nidm.vdx.GetAttributeRequestMarshaler", "", "", "", "java.lang.String"), 138);
        // staticInitPart is passed to initLogger at the end of the static initializer rather than
        // being used to build a runtime join point.
        staticInitPart = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GetAttributeRequestMarshaler"), 15);
    }

    /**
     * Static Initializer
     */
    static
    {
        // Join point parts are built first and the aspect second, so both exist before any
        // constructor or method can call makeJP or localAspectOf.
        initJoinPointParts();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GetAttributeRequestMarshaler");
        try
        {
        _ARG0 = new QName("http://www.novell.com/vdx/service", "arg0");
        _ARG1 = new QName("http://www.novell.com/vdx/service", "arg1");
        _ARG2 = new QName("http://www.novell.com/vdx/service", "arg2");
        }
        catch(Throwable t)
        {
            // An ExceptionInInitializerError passes straight through without initLogger; any other
            // throwable first gets initLogger called with the static part and is then rethrown.
            if (t instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError) t;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
            throw t;
        }
        // On the normal path initLogger is called once, after all three QNames are set.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
    }
}

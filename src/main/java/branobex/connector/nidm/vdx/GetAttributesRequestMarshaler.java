/*
 * Converts a GetAttributesRequest to and from XML for the Novell SOA binding layer through the
 * Marshaler interface. Every method reports entry, exit and any throw to a TracingAspect instance
 * held per class. serialize writes the non-null fields as child elements named arg0, arg1 and arg2
 * in the vdx service namespace, and deserialize reads them back in that same order into a newly
 * created instance. The static block must run preClinit before anything else, because the join
 * point parts it fills are read by initLogger and by every traced method.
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

public class GetAttributesRequestMarshaler implements Marshaler {
	/**
	 * Element names of the three request children. serialize and deserialize both take the
	 * namespace and local part from these, so changing one changes the wire format in both
	 * directions.
	 */
	private final static QName _ARG0;
	private final static QName _ARG1;
	private final static QName _ARG2;
	
	
	/**
	 * Per-class tracing aspect, created in the static block and returned by localAspectOf, so it
	 * is set before any constructor or method of this class can run.
	 */
	private static transient TracingAspect tracingAspectInstance;
    static {
        // Must come first: it fills the static join point parts that initLogger below and makeJP
        // in every method read, and before it runs they are null.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.GetAttributesRequestMarshaler");
        try {
            _ARG0 = new QName("http://www.novell.com/vdx/service", "arg0");
            _ARG1 = new QName("http://www.novell.com/vdx/service", "arg1");
            _ARG2 = new QName("http://www.novell.com/vdx/service", "arg2");
        } catch (Throwable th) {
            if (th instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) th;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GetAttributesRequestMarshaler.staticInitPart);
            throw th;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GetAttributesRequestMarshaler.staticInitPart);
    }	
	
	
	
	/**
	 * Does nothing beyond reporting entry and exit to the tracer. A throw from the tracer is
	 * reported and rethrown.
	 */
	public GetAttributesRequestMarshaler() {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GetAttributesRequestMarshaler.constructorPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

	/**
	 * Writes each non-null field as one child element in the fixed order arg0, arg1, arg2, and a
	 * null field produces no element at all. For example, a request with only arg2 set yields a
	 * single arg2 element. The first two are typed as XML Schema string and the third as
	 * StringArray in the service namespace. A non-GetAttributesRequest argument fails the cast
	 * with ClassCastException, and a null one fails on getArg0 with NullPointerException; both are
	 * traced and rethrown.
	 */
	public void serialize(OutputStream os, Object obj) throws IOException {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GetAttributesRequestMarshaler.serializePart, this, this, os, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            GetAttributesRequest instance = (GetAttributesRequest) obj;
			if (instance.getArg0() != null) {
				os.writeObject(instance.getArg0(), _ARG0.getNamespaceURI(),
						_ARG0.getLocalPart(), "http://www.w3.org/2001/XMLSchema",
						"string");
			}
			if (instance.getArg1() != null) {
				os.writeObject(instance.getArg1(), _ARG1.getNamespaceURI(),
						_ARG1.getLocalPart(), "http://www.w3.org/2001/XMLSchema",
						"string");
			}
			if (instance.getArg2() != null) {
				os.writeObject(instance.getArg2(), _ARG2.getNamespaceURI(),
						_ARG2.getLocalPart(), "http://www.novell.com/vdx/service",
						"StringArray");
			}
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

	
	/**
	 * Builds a GetAttributesRequest, or a subclass of it, from the stream by reading optional
	 * children in the order arg0, arg1, arg2.
	 */
	public Object deserialize(InputStream is, Class javaType) throws IOException{
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(GetAttributesRequestMarshaler.deserializePart, this, this, is, javaType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Rejects any type that is not GetAttributesRequest or a subclass before anything is
            // created.
            if (!GetAttributesRequest.class.isAssignableFrom(javaType)) {
				throw new RuntimeException("can not deserialize "
						+ javaType.getName());
			}

			GetAttributesRequest instance = null;
			// Needs an accessible no-argument constructor. Any failure becomes a RuntimeException
			// whose message carries only the class name.
			try {
				instance = (GetAttributesRequest) javaType.newInstance();
			} catch (Throwable e) {
				throw new RuntimeException("error instantiating "
						+ javaType.getName());
			}
			// Passes the new, still empty instance to the stream before any child is read.
			is.setObject(null, instance);

			QName childName = null;
			String attrName = null;

			// Each child is read only if the next element has its name, and the stream is never
			// searched ahead. With children arg1 then arg2, the arg0 check sees arg1 and skips,
			// and then arg1 and arg2 are read. With arg2 then arg0, only arg2 is read and arg0
			// stays unread, so its field stays null.
			childName = is.peek();
			String Arg0_val = null;
			childName = is.peek();
			if (childName != null && childName.equals(_ARG0)) {
				Arg0_val = (String) is.readObject(String.class, _ARG0
						.getNamespaceURI(), _ARG0.getLocalPart(),
						"http://www.w3.org/2001/XMLSchema", "string");
				instance.setArg0(Arg0_val);
			}

			childName = is.peek();
			String Arg1_val = null;
			childName = is.peek();
			if (childName != null && childName.equals(_ARG1)) {
				Arg1_val = (String) is.readObject(String.class, _ARG1
						.getNamespaceURI(), _ARG1.getLocalPart(),
						"http://www.w3.org/2001/XMLSchema", "string");
				instance.setArg1(Arg1_val);
			}

			childName = is.peek();
			// Read as StringArray in the service namespace, matching the type serialize writes it
			// with.
			StringArray Arg2_val = null;
			childName = is.peek();
			if (childName != null && childName.equals(_ARG2)) {
				Arg2_val = (StringArray) is.readObject(StringArray.class, _ARG2
						.getNamespaceURI(), _ARG2.getLocalPart(),
						"http://www.novell.com/vdx/service", "StringArray");
				instance.setArg2(Arg2_val);
			}

            GetAttributesRequest result = instance;
            // The tracer is given the built instance as the return value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, instance);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

	/**
	 * Returns null for every object, and reports null to the tracer.
	 */
	public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object) {
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory
				.makeJP(GetAttributesRequestMarshaler.getAttributesPart, this,
						this, object);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			com.novell.soa.ws.binding.Attribute[] result = null;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
			return result;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	/**
	 * Only reports entry and exit to the tracer; obj, attributes and is are not read.
	 */
	private void deserializeAttributes(GetAttributesRequest obj, Map attributes,
			InputStream is) throws IOException {
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory
				.makeJP(
						GetAttributesRequestMarshaler.deserializeAttributesPart,
						this, this, new Object[] { obj, attributes, is });
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String attrName = null;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	/**
	 * Returns a new empty map on each call without reading attrs.
	 */
	private Map readAttributes(Attributes attrs) {
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory
				.makeJP(GetAttributesRequestMarshaler.readAttributesPart, this,
						this, attrs);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

			Map map = new HashMap();
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, map);
			return map;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	/**
	 * Always returns null, and passes the same null to the tracer.
	 */
	public String getMechanismType() {
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory
				.makeJP(
						GetAttributesRequestMarshaler.getMechanismTypePart,
						this,
						this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
			String mechanismType = null;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, mechanismType);
			return mechanismType;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
			throw e;
		}
	}

	// Looked up by name by the per-type-within tracing aspect.
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    // Builds the static join point parts used for tracing.
    private static void preClinit() {
        // Each part pairs a join point kind with a signature given as modifiers, name, declaring
        // type, parameter types, parameter names, exception types and return type. Modifier codes
        // follow java.lang.reflect.Modifier, so 1 is public, 2 private and 8 static.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GetAttributesRequestMarshaler.java", GetAttributesRequestMarshaler.class);
        constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.GetAttributesRequestMarshaler", "", "", ""), 10);
        serializePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serialize", "branobex.connector.nidm.vdx.GetAttributesRequestMarshaler", "com.novell.soa.ws.binding.OutputStream:java.lang.Object", "os:object", "java.io.IOException", "void"), 27);
        deserializePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deserialize", "branobex.connector.nidm.vdx.GetAttributesRequestMarshaler", "com.novell.soa.ws.binding.InputStream:java.lang.Class", "is:javaType", "java.io.IOException", "java.lang.Object"), 57);
        getAttributesPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.GetAttributesRequestMarshaler", "java.lang.Object", "object", "", "[Lcom.novell.soa.ws.binding.Attribute;"), 118);
        deserializeAttributesPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deserializeAttributes", "branobex.connector.nidm.vdx.GetAttributesRequestMarshaler", "branobex.connector.nidm.vdx.GetAttributesRequest:java.util.Map:com.novell.soa.ws.binding.InputStream", "obj:attributes:is", "java.io.IOException", "void"), 125);
        readAttributesPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "readAttributes", "branobex.connector.nidm.vdx.GetAttributesRequestMarshaler", "org.xml.sax.Attributes", "attributes", "", "java.util.Map"), 129);
        getMechanismTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMechanismType", "branobex.connector.nidm.vdx.GetAttributesRequestMarshaler", "", "", "", "java.lang.String"), 138);
        staticInitPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.GetAttributesRequestMarshaler"), 15);
    }

    /**
     * Static join point descriptions, one for each traced member plus one for static
     * initialisation. They are filled once by preClinit and shared by all instances.
     */
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart serializePart;
    private static JoinPoint.StaticPart deserializePart;
    private static JoinPoint.StaticPart getAttributesPart;
    private static JoinPoint.StaticPart deserializeAttributesPart;
    private static JoinPoint.StaticPart readAttributesPart;
    private static JoinPoint.StaticPart getMechanismTypePart;
    private static JoinPoint.StaticPart staticInitPart;
}

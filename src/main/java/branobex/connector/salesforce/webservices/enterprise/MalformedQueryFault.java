/*
 * Represents the SOAP fault for a malformed query, adding Apache Axis bean serialization metadata
 * on top of ApiQueryFault and reporting its constructors and methods to a TracingAspect instance.
 * Class loading first builds the join point descriptors and the aspect instance, then the TypeDesc
 * that binds the class to its XML type, and the serializer factory, deserializer factory and
 * writeDetails all reuse that TypeDesc. Each traced body builds a JoinPoint, reports entry,
 * computes its result, reports exit with that result, and on any Throwable reports it and
 * rethrows. equals and hashCode delegate to ApiQueryFault but keep per-instance flags so
 * re-entrant calls on cyclic object graphs return a fixed answer instead of recursing.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.IOException;
import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/** Malformed Query */ 
public class MalformedQueryFault   extends ApiQueryFault implements Serializable{
    /**
     * Holds the object being compared while super.equals runs and is null otherwise, so a nested
     * equals on this instance answers true for that same object and false for any other.
     */
    private Object __equalsCalc = null; 

    /**
     * True only while super.hashCode runs, so a nested hashCode call on this instance returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    // Type metadata
    private static TypeDesc typeDesc;

    /**
     * Assigned once in the static block and handed out by the localAspectOf accessor; it is null
     * until then, so no traced call can work before class initialization reaches that assignment.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * Static join point descriptors, one per traced constructor, method and the static
     * initializer, all filled by preClinit; Factory.makeJP pairs each with the runtime target and
     * arguments.
     */
    private static JoinPoint.StaticPart jpConstructorNoArgs;
	private static JoinPoint.StaticPart jpConstructorWithArgs;
	private static JoinPoint.StaticPart jpEquals;
	private static JoinPoint.StaticPart jpHashCode;
	private static JoinPoint.StaticPart jpGetTypeDesc;
	private static JoinPoint.StaticPart jpGetSerializer;
	private static JoinPoint.StaticPart jpGetDeserializer;
	private static JoinPoint.StaticPart jpWriteDetails;
	private static JoinPoint.StaticPart jpStaticInit;

    static {
		// Must run first, because the aspect instance and every traced call read these
		// descriptors, and jpStaticInit is passed to initLogger below.
		preClinit();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault");
		try {
			typeDesc = new TypeDesc(MalformedQueryFault.class, true);
			// Binds the class to the MalformedQueryFault type in the fault namespace, and the bean
			// serializer and deserializer built later read this same TypeDesc.
			typeDesc.setXmlType(new QName("urn:fault.enterprise.soap.sforce.com", "MalformedQueryFault"));
		} catch (Throwable e) {
			// An ExceptionInInitializerError passes through untouched and skips initLogger, while
			// any other failure still initializes the logger before being rethrown, which fails
			// class loading.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpStaticInit);
			throw e;
		}
		// On success the logger is initialized last, once the type metadata exists.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpStaticInit);
    }

    public MalformedQueryFault() {
    	// Entry and exit are reported back to back because the body does no work, so
    	// traceConstructorThrow can only see failures raised by the tracing calls themselves.
    	JoinPoint jpConstructor = Factory.makeJP(jpConstructorNoArgs, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jpConstructor);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jpConstructor);
			return;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jpConstructor, e);
			throw e;
		}
    }

    public MalformedQueryFault(
           ExceptionCode exceptionCode,
           java.lang.String exceptionMessage,
           int row,
           int column) {
        // Java requires super to come first, so the inherited fields are set before tracing
        // starts, and a failure in ApiQueryFault's constructor is never reported to the aspect.
        super(
            exceptionCode,
            exceptionMessage,
            row,
            column);
        Object[] args = new Object[4];
        args[0] = exceptionCode;
        args[1] = exceptionMessage;
        // The primitive row and column are boxed to fit the Object[] the join point carries; for
        // example, row 3 becomes Integer 3.
        args[2] = Conversions.intObject(row);
        args[3] = Conversions.intObject(column);
        JoinPoint jpConstructor = Factory.makeJP(jpConstructorWithArgs, this, this, args);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jpConstructor);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jpConstructor);
			return;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jpConstructor, e);
			throw e;
		}
    }

    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        // The method is synchronized on this, so another thread cannot see the __equalsCalc marker
        // in the middle of a comparison.
        JoinPoint jpequals = Factory.makeJP(jpEquals, this, this, obj);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jpequals);
			boolean _equals;
			if (!(obj instanceof MalformedQueryFault)) {
				_equals = false;
			} else {
				MalformedQueryFault other = (MalformedQueryFault) obj;
				if (obj == null) {
					_equals = false;
				} else if (this == obj) {
					_equals = true;
				} else if (__equalsCalc != null) {
					// This branch is reached when equals is re-entered during the super.equals
					// call below; it returns true only for the object already being compared,
					// which breaks a cycle.
					_equals = (__equalsCalc == obj);
				} else {
					// The marker is set before delegating and cleared afterwards, so a later,
					// separate call starts fresh.
					__equalsCalc = obj;
					_equals = super.equals(obj);
					__equalsCalc = null;
				}
			}
			// The boolean result is boxed for the exit trace, and then the primitive is returned.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jpequals, Conversions.booleanObject(_equals));
			return _equals;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jpequals, e);
			throw e;
		}
    }

    @Override
    public synchronized int hashCode() {
        JoinPoint jphashCode = Factory.makeJP(jpHashCode, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jphashCode);
			int _hashCode;
			// When hashCode is re-entered during super.hashCode, it contributes 0 instead of
			// recursing, so a cyclic graph still yields a finite hash.
			if (__hashCodeCalc) {
				_hashCode = 0;
			} else {
				__hashCodeCalc = true;
				_hashCode = super.hashCode();
				__hashCodeCalc = false;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jphashCode, Conversions.intObject(_hashCode));
			return _hashCode;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jphashCode, e);
			throw e;
		}
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        // The method is static, so the join point has no this or target.
        JoinPoint jpgetTypeDesc = Factory.makeJP(jpGetTypeDesc, null, null);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jpgetTypeDesc);
			// Returns the reference built in the static block, so all callers share the one
			// TypeDesc.
			TypeDesc desc = typeDesc;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jpgetTypeDesc, desc);
			return desc;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jpgetTypeDesc, e);
			throw e;
		}
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        Object[] args = new Object[3];
        args[0] = mechType;
        args[1] = _javaType;
        args[2] = _xmlType;
        JoinPoint jpgetSerializer = Factory.makeJP(jpGetSerializer, null, null, args);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jpgetSerializer);
			// Each call builds a new BeanSerializer for the given Java and XML types, driven by
			// the shared typeDesc.
			BeanSerializer serializer =
			  new BeanSerializer(
			    _javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jpgetSerializer, serializer);
			return serializer;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jpgetSerializer, e);
			throw e;
		}
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        Object[] args = new Object[3];
        args[0] = mechType;
        args[1] = _javaType;
        args[2] = _xmlType;
        JoinPoint jpgetDeserializer = Factory.makeJP(jpGetDeserializer, null, null, args);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jpgetDeserializer);
			// Each call builds a new BeanDeserializer from the same shared typeDesc that the
			// serializer uses.
			BeanDeserializer deserializer =
			  new BeanDeserializer(
			    _javaType, _xmlType, typeDesc);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jpgetDeserializer, deserializer);
			return deserializer;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jpgetDeserializer, e);
			throw e;
		}
    }

    /**
     * Writes the exception data to the faultDetails
     */
    @Override
    public void writeDetails(QName qname, SerializationContext context) throws IOException {
    	// The QName and the context are passed directly as the two join point arguments, without
    	// an array.
    	JoinPoint jpwriteDetails = Factory.makeJP(jpWriteDetails, this, this, qname, context);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jpwriteDetails);
			
			// Serializes this fault as a bean under the given element name with no extra
			// attributes; any exception from the context, including IOException, is traced and
			// rethrown.
			context.serialize(qname, null, this);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jpwriteDetails, null);
			
			return;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jpwriteDetails, e);
			throw e;
		}
    }

	// Looked up by name by the AspectJ runtime for the per-type aspect instance
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf(){
		// Returns null if called before the static block assigns the instance.
		return tracingAspectInstance;
	}

	private static void preClinit() {
		// The Factory ties the descriptors to this class and its source file name, and each
		// makeSJP call records the kind, signature, parameter names and declared exceptions that
		// tracing reports.
		Factory factory = new Factory("MalformedQueryFault.java", MalformedQueryFault.class);
		jpConstructorNoArgs = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault", "", "", ""), 26);
		jpConstructorWithArgs = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault", "branobex.connector.salesforce.webservices.enterprise.ExceptionCode:java.lang.String:int:int", "exceptionCode:exceptionMessage:row:column", ""), 26);
		jpEquals = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault", "java.lang.Object", "obj", "", "boolean"), 28);
		jpHashCode = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault", "", "", "", "int"), 44);
		jpGetTypeDesc = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault", "", "", "", "org.apache.axis.description.TypeDesc"), 65);
		jpGetSerializer = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 75);
		jpGetDeserializer = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 87);
		jpWriteDetails = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeDetails", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault", "javax.xml.namespace.QName:org.apache.axis.encoding.SerializationContext", "qname:context", "java.io.IOException", "void"), 97);
		// The static initializer descriptor is the one initLogger receives at the end of class
		// loading.
		jpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.MalformedQueryFault"), 54);
	}

}

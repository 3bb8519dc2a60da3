/*
 * Represents a SOAP fault whose XML type is MalformedSearchFault in the
 * urn:fault.enterprise.soap.sforce.com namespace, and adds no fields of its own to ApiQueryFault.
 * A static TypeDesc is built once when the class loads and is passed to every Axis bean serializer
 * and deserializer this class creates, so the XML mapping always follows that one descriptor. The
 * public constructors and methods, other than localAspectOf, each run inside a tracing wrapper.
 * The wrapper builds an AspectJ join point from a static part prepared at class load and reports
 * entry to this class's TracingAspect. It then reports the result, or reports any throwable and
 * rethrows it. equals and hashCode defer to the superclass, but per-instance flags stop re-entrant
 * calls on the same object from recursing.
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

public class MalformedSearchFault extends ApiQueryFault implements Serializable {
    // Guards against infinite recursion in equals/hashCode on cyclic graphs
    private Object __equalsCalc;
    /**
     * Set to true only while super.hashCode is running for this instance; a nested hashCode call
     * on the same object sees it and returns 0.
     */
    private boolean __hashCodeCalc;
    /**
     * Shared by all instances and by every serializer and deserializer built here; it is assigned
     * once, in the static block.
     */
    private static TypeDesc typeDesc;
    /**
     * The single TracingAspect used by this class, created in the static block and returned by
     * localAspectOf for every traced call.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static parts ajc$tjp_0 to ajc$tjp_8 are filled by ajc$preClinit, one per traced point: 0 and
     * 1 are the two constructors, then 2 equals, 3 hashCode, 4 getTypeDesc, 5 getSerializer, 6
     * getDeserializer, 7 writeDetails and 8 static initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    static {
        // Must run first, because the static parts must exist before any join point is made or
        // initLogger receives ajc$tjp_8.
        ajc$preClinit();
        // Must be assigned before either initLogger call below, because localAspectOf only returns
        // this field.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault");
        try {
            typeDesc = new TypeDesc(MalformedSearchFault.class, true);
            typeDesc.setXmlType(new QName("urn:fault.enterprise.soap.sforce.com", "MalformedSearchFault"));
        } catch (Throwable ex) {
            // An ExceptionInInitializerError is rethrown unchanged and skips initLogger; any other
            // throwable first initializes the logger and is then rethrown.
            if (ex instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) ex;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
            throw ex;
        }
        // On the normal path the logger is initialized with the static-initialization join point,
        // after typeDesc is ready.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
    }

    /**
     * Axis bean deserialization builds instances through a public no-argument constructor like
     * this one.
     */
    public MalformedSearchFault() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // Starts both recursion guards clear, so a new instance never looks as if it is
            // part-way through equals or hashCode.
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, ex);
            throw ex;
        }
    }

    /**
     * Convenience method that constructs a MalformedSearchFault
     * based on a set of args
     */
    public MalformedSearchFault(ExceptionCode exceptionCode, String exceptionMessage, int row, int column) {
        // Java requires the super call first, so the inherited fault state is already set before
        // entry to this constructor is traced.
        super(exceptionCode, exceptionMessage, row, column);
        Object[] args = new Object[4];
        args[0] = exceptionCode;
        args[1] = exceptionMessage;
        // Join point arguments are Objects, so the ints are boxed; for example, row 3 is recorded
        // as Integer 3.
        args[2] = Conversions.intObject(row);
        args[3] = Conversions.intObject(column);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, ex);
            throw ex;
        }
    }

    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean result;
            // A null, or any object that is not a MalformedSearchFault, gives false, including a
            // plain ApiQueryFault with the same field values.
            if (!(obj instanceof MalformedSearchFault)) {
                result = false;
            } else {
                MalformedSearchFault other = (MalformedSearchFault) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    __equalsCalc = obj;
                    boolean _equals = super.equals(obj);
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    @Override
    public synchronized int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            int result;
            // For example, if super.hashCode reaches back to this same instance, the inner call
            // adds 0 instead of recursing without end.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                __hashCodeCalc = true;
                int _hashCode = super.hashCode();
                __hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        // A static method has no this or target, so both are passed as null.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Returns the descriptor built in the static block, the same object on every call.
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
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
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // A new serializer is built on each call. It uses the caller's Java and XML types but
            // always this class's typeDesc for the field mapping.
            BeanSerializer serializer =
              new BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, serializer);
            return serializer;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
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
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // As with getSerializer, each call builds a fresh deserializer, which maps XML through
            // this class's typeDesc.
            BeanDeserializer deserializer =
              new BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, deserializer);
            return deserializer;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    /**
     * Writes the exception data to the faultDetails
     */
    @Override
    public void writeDetails(QName qname, SerializationContext context) throws IOException {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, qname, context);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Serializes this whole object as the element named qname, with no extra attributes,
            // so the fault detail carries the bean's fields.
            context.serialize(qname, null, this);
            // writeDetails returns nothing, so its exit is reported with a null result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    /**
     * Every traced constructor and method calls this on entry, exit and throw. It only reads the
     * field set in the static block.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // The factory is tied to this source name and class. Each static part records the kind of
        // point and its signature, with the parameter names and types, for use in trace output.
        Factory factory = new Factory("MalformedSearchFault.java", MalformedSearchFault.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault", "", "", ""), 26);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault", "branobex.connector.salesforce.webservices.enterprise.ExceptionCode:java.lang.String:int:int", "exceptionCode:exceptionMessage:row:column", ""), 26);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault", "java.lang.Object", "obj", "", "boolean"), 28);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault", "", "", "", "int"), 44);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault", "", "", "", "org.apache.axis.description.TypeDesc"), 65);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 75);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 87);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeDetails", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault", "javax.xml.namespace.QName:org.apache.axis.encoding.SerializationContext", "qname:context", "java.io.IOException", "void"), 97);
        ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.MalformedSearchFault"), 54);
    }
}

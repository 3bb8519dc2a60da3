/*
 * Models the unexpected-error fault of a SOAP API as an Axis bean exception whose code and message
 * are held by ApiFault. Every constructor and method here wraps its body in calls to a
 * TracingAspect instance: entry, then exit with the result, or the thrown Throwable, each
 * described by a JoinPoint built from a static part. The static initializer must first build those
 * static parts, then create the aspect, then describe the XML type, because every traced call
 * reads the parts and the aspect. Axis uses getTypeDesc, getSerializer and getDeserializer to map
 * the class to its XML type, and writeDetails writes the instance itself as the fault detail.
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

/**
 * Instance state here is only the two recursion guards, so equality and hashing defer to ApiFault
 * for the actual fault data.
 */
public class UnexpectedErrorFault extends ApiFault implements Serializable {
    /**
     * Each traced body builds a new JoinPoint from its static part, this and the arguments, then
     * reports entry and exit; a Throwable is passed to the throw hook and rethrown unchanged, so
     * tracing does not hide failures.
     */
    public UnexpectedErrorFault() {
        final JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Starts the instance outside any equals or hashCode pass, so the first call takes the
            // delegating branch.
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    public UnexpectedErrorFault(final ExceptionCode exceptionCode, final String exceptionMessage) {
        // The super call runs before the join point is made, so ApiFault has already stored the
        // code and message when entry is traced, and a failure inside super reaches no trace hook.
        super(exceptionCode, exceptionMessage);
        final JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, exceptionCode, exceptionMessage);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    // Guards against endless recursion when comparing cyclic object graphs.
    private Object __equalsCalc;

    /**
     * Synchronized because the guard field is per instance and shared by every caller; two threads
     * comparing the same object at once would otherwise see each other's mark.
     */
    @Override
    public synchronized boolean equals(final Object obj) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // Any object that is not an UnexpectedErrorFault, null included, is unequal without
            // touching the guard.
            if (!(obj instanceof UnexpectedErrorFault)) {
                result = false;
            } else {
                UnexpectedErrorFault other = (UnexpectedErrorFault) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = __equalsCalc == obj;
                } else {
                    // The mark is set before delegating and cleared after it, so only calls nested
                    // inside this comparison see it.
                    __equalsCalc = obj;
                    result = super.equals(obj);
                    __equalsCalc = null;
                }
            }
            // The exit hook takes an Object result, so the primitive is boxed before it is traced.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    // Guards against endless recursion when hashing cyclic object graphs.
    private boolean __hashCodeCalc;

    /**
     * Synchronized for the same reason as equals: the flag is per instance and must not be shared
     * across threads mid-computation.
     */
    @Override
    public synchronized int hashCode() {
        final JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // A re-entered call during a hash already in progress yields 0, so a cycle back to
            // this object adds 0 to the outer hash instead of recursing.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                __hashCodeCalc = true;
                result = super.hashCode();
                __hashCodeCalc = false;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Built once in the static initializer and shared by getTypeDesc and both serializer
     * factories.
     */
    private static TypeDesc typeDesc;

    /**
     * Writes the fault detail by serializing this object under the given element name with no
     * extra attributes, so the bean serializer built from typeDesc writes its properties.
     */
    @Override
    public void writeDetails(final QName qname, final SerializationContext context)
            throws IOException {
        final JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, qname, context);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            context.serialize(qname, null, this);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Has no instance, so the join point carries null for both this and target.
     */
    public static TypeDesc getTypeDesc() {
        final JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final TypeDesc desc = UnexpectedErrorFault.typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, desc);
            return desc;
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Builds a new BeanSerializer on each call from the shared descriptor; mechType is only
     * recorded in the join point and does not affect which serializer is built.
     */
    public static Serializer getSerializer(final String mechType, final Class _javaType,
            final QName _xmlType) {
        // Three arguments go in an array because the Factory.makeJP overloads take at most two
        // separate arguments.
        final JoinPoint point = Factory.makeJP(ajc$tjp_5, null, null, new Object[]{mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    public static Deserializer getDeserializer(final String mechType, final Class _javaType,
            final QName _xmlType) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_6, null, null, new Object[]{mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Mirrors getSerializer, giving a new BeanDeserializer on each call from the same
            // descriptor.
            final BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * One aspect per class, set in the static initializer; until then localAspectOf returns null.
     */
    private static transient TracingAspect aspectInstance;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return UnexpectedErrorFault.aspectInstance;
    }

    /**
     * Each static part describes one traced member and is picked by name in that member;
     * getTypeDesc uses part 4 while writeDetails uses part 7, so the numbers do not follow member
     * order.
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
     * Builds every static part from one Factory tied to this class. The string arguments give
     * modifiers, declaring type, colon-separated parameter types and names, thrown types and
     * return type for each member.
     */
    private static void ajc$preClinit() {
        final Factory ajc$tjp_Factory = new Factory("UnexpectedErrorFault.java", UnexpectedErrorFault.class);
        ajc$tjp_0 = ajc$tjp_Factory.makeSJP("constructor-execution",
                ajc$tjp_Factory.makeConstructorSig("1",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault", "", "", ""), 22);
        ajc$tjp_1 = ajc$tjp_Factory.makeSJP("constructor-execution",
                ajc$tjp_Factory.makeConstructorSig("1",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault",
                        "branobex.connector.salesforce.webservices.enterprise.ExceptionCode:java.lang.String",
                        "exceptionCode:exceptionMessage", ""), 22);
        ajc$tjp_2 = ajc$tjp_Factory.makeSJP("method-execution",
                ajc$tjp_Factory.makeMethodSig("21", "equals",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault",
                        "java.lang.Object", "obj", "", "boolean"), 24);
        ajc$tjp_3 = ajc$tjp_Factory.makeSJP("method-execution",
                ajc$tjp_Factory.makeMethodSig("21", "hashCode",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault", "", "", "", "int"),
                40);
        ajc$tjp_4 = ajc$tjp_Factory.makeSJP("method-execution",
                ajc$tjp_Factory.makeMethodSig("9", "getTypeDesc",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault", "", "", "",
                        "org.apache.axis.description.TypeDesc"), 61);
        ajc$tjp_5 = ajc$tjp_Factory.makeSJP("method-execution",
                ajc$tjp_Factory.makeMethodSig("9", "getSerializer",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault",
                        "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                        "mechType:_javaType:_xmlType", "",
                        "org.apache.axis.encoding.Serializer"), 71);
        ajc$tjp_6 = ajc$tjp_Factory.makeSJP("method-execution",
                ajc$tjp_Factory.makeMethodSig("9", "getDeserializer",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault",
                        "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                        "mechType:_javaType:_xmlType", "",
                        "org.apache.axis.encoding.Deserializer"), 83);
        ajc$tjp_7 = ajc$tjp_Factory.makeSJP("method-execution",
                ajc$tjp_Factory.makeMethodSig("1", "writeDetails",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault",
                        "javax.xml.namespace.QName:org.apache.axis.encoding.SerializationContext",
                        "qname:context", "java.io.IOException", "void"), 93);
        // The field is declared after the static block, which is legal because the assignment is
        // inside a method; giving that declaration an initializer would overwrite this value,
        // since static initializers run in textual order.
        ajc$tjp_8 = ajc$tjp_Factory.makeSJP("staticinitialization",
                ajc$tjp_Factory.makeInitializerSig("8",
                        "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault"), 50);
    }

    static {
        // Static parts must exist before the aspect is created and before any traced method can
        // run.
        UnexpectedErrorFault.ajc$preClinit();
        aspectInstance = TracingAspect.ajc$createAspectInstance(
                "branobex.connector.salesforce.webservices.enterprise.UnexpectedErrorFault");
        try {
            UnexpectedErrorFault.typeDesc = new TypeDesc(UnexpectedErrorFault.class, true);
            // Sets the XML type to the fault namespace name, which is what links this element to
            // this class during serialization.
            UnexpectedErrorFault.typeDesc.setXmlType(
                    new QName("urn:fault.enterprise.soap.sforce.com", "UnexpectedErrorFault"));
        } catch (final ExceptionInInitializerError ex) {
            throw ex;
        } catch (final Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(UnexpectedErrorFault.ajc$tjp_8);
            throw th;
        }
        // On success the logger is set up only after the type description is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(UnexpectedErrorFault.ajc$tjp_8);
    }

    private static JoinPoint.StaticPart ajc$tjp_8;
}

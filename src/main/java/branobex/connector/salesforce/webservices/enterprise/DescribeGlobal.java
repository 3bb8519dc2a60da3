/*
 * Serves as the Apache Axis bean for the describeGlobal request element, which has no fields. It
 * holds the shared TypeDesc that maps the class to the urn:enterprise.soap.sforce.com type and
 * hands out bean serializers and deserializers built from it. The static initializer builds the
 * join point descriptors, then the TracingAspect instance, then the TypeDesc. Every constructor
 * and method wraps its body the same way: it builds a JoinPoint, reports entry, computes its
 * result and reports exit with that result. On any Throwable it reports the throw and rethrows it
 * unchanged.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class DescribeGlobal implements Serializable {

    /**
     * Holds the other object while equals is comparing this instance, so a nested equals call back
     * into this instance can answer at once instead of recursing; null when no comparison is
     * running.
     */
    private Object __equalsCalc;
    /**
     * True only while hashCode is running on this instance; a nested hashCode call then returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc;

    /**
     * Built once in the static initializer and shared by getTypeDesc, getSerializer and
     * getDeserializer; it declares no fields, so the element carries no content.
     */
    private static TypeDesc typeDesc;

    // ----- Aspect Instantiation -----

    // The aspect instance. Default constructor is skipped and instantiation is
    // handled in the clinit for the class.
    private static transient TracingAspect tracingAspectInstance;

    // Static join points passed to the tracing aspect.
    private static JoinPoint.StaticPart initPoint;
    private static JoinPoint.StaticPart equalsPoint;
    private static JoinPoint.StaticPart hashCodePoint;
    private static JoinPoint.StaticPart getTypeDescPoint;
    private static JoinPoint.StaticPart getSerializerPoint;
    private static JoinPoint.StaticPart getDeserializerPoint;
    private static JoinPoint.StaticPart staticInitPoint;

    static {
        // Join points are built first so staticInitPoint already exists when initLogger is called
        // below, on both the success and the failure path.
        initJoinPoints();
        // The aspect instance must be in place before the TypeDesc is built, because the catch
        // block reaches it through the localAspectOf getter.
        tracingAspectInstance = TracingAspect
                .ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeGlobal");
        try {
            typeDesc = new TypeDesc(branobex.connector.salesforce.webservices.enterprise.DescribeGlobal.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">describeGlobal"));
        } catch (Throwable e) {
            // An ExceptionInInitializerError passes straight through without logger setup; any
            // other failure still lets the aspect set up its logger before it is rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
    }

    /**
     * Leaves both recursion guards idle; the join point records this instance as both this and
     * target.
     */
    public DescribeGlobal() {
        JoinPoint point = Factory.makeJP(initPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(equalsPoint, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean _equals;
            // Anything that is not a DescribeGlobal, including null, compares unequal.
            if (!(obj instanceof DescribeGlobal)) {
                _equals = false;
            } else {
                DescribeGlobal other = (DescribeGlobal) obj;
                if (obj == null) {
                    _equals = false;
                } else if (this == obj) {
                    _equals = true;
                } else if (__equalsCalc != null) {
                    _equals = __equalsCalc == obj;
                } else {
                    __equalsCalc = obj;
                    // With no fields to compare, any two distinct DescribeGlobal instances are
                    // equal.
                    _equals = true & true;
                    __equalsCalc = null;
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(_equals));
            return _equals;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(hashCodePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int hashCode;
            if (__hashCodeCalc) {
                hashCode = 0;
            } else {
                // Starts from 1 and adds nothing because there are no fields, so every instance
                // hashes to 1 outside a nested call, which matches equals treating all instances
                // as equal.
                __hashCodeCalc = true;
                hashCode = 1;
                __hashCodeCalc = false;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hashCode));
            return hashCode;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TypeDesc getTypeDesc() {
        JoinPoint point = Factory.makeJP(getTypeDescPoint, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TypeDesc desc = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, desc);
            return desc;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds a new BeanSerializer on each call for the requested Java and XML types over the
     * shared typeDesc; all three arguments are packed into the join point so the aspect can trace
     * them.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint point = Factory.makeJP(getSerializerPoint, null, null,
                new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Counterpart of getSerializer: a new BeanDeserializer per call, bound to the same typeDesc.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint point = Factory.makeJP(getDeserializerPoint, null, null,
                new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Getter for aspect instance accessible by all traced methods.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * Creates one static join point descriptor per traced member through the AspectJ Factory; the
     * static initializer calls it first so no traced code runs before these are set.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DescribeGlobal.java", DescribeGlobal.class);
        // Modifier strings are hexadecimal java.lang.reflect.Modifier flags, so 1 is public, 21 is
        // public plus synchronized (0x20 + 0x1), 9 is public static and 8 is static.
        initPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeGlobal",
                "", "", ""), 14);
        equalsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobal", "java.lang.Object", "obj", "",
                "boolean"), 16);
        hashCodePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobal", "", "", "", "int"), 32);
        getTypeDescPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobal", "", "", "",
                "org.apache.axis.description.TypeDesc"), 53);
        // Parameter types and parameter names are colon-separated lists in matching order.
        getSerializerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobal",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Serializer"), 63);
        getDeserializerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobal",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Deserializer"), 75);
        // Describes the static initialization of the class; this is the join point handed to
        // initLogger.
        staticInitPoint = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DescribeGlobal"),
                42);
    }
}

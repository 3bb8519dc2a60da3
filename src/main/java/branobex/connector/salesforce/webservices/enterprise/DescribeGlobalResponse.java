/*
 * Serves as the Apache Axis bean for the describeGlobalResponse element and wraps a single
 * DescribeGlobalResult in its result property. It supplies the TypeDesc, serializer and
 * deserializer that Axis uses to map it to and from XML. The static initializer creates the join
 * point descriptors, the TracingAspect instance and then the TypeDesc with its one element
 * description. Callers fill the bean through either constructor or setResult and read it with
 * getResult; equals and hashCode compare by result and guard against re-entering themselves. Every
 * constructor and method reports entry, exit with its result, and any Throwable to the aspect
 * before rethrowing it.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class DescribeGlobalResponse implements Serializable {
    /**
     * The response payload; it may be null, and equals and hashCode both handle that case.
     */
    private DescribeGlobalResult result;

    /**
     * Set to the other object for the duration of an equals comparison, so a cycle leading back
     * into this instance's equals answers by identity instead of recursing forever.
     */
    private Object __equalsCalc;
    /**
     * True while hashCode is in progress; a nested call returns 0, so a cycle through result
     * cannot recurse without end.
     */
    private boolean __hashCodeCalc;

    /**
     * Built once in the static initializer and shared by every serializer and deserializer this
     * class hands out.
     */
    private static TypeDesc typeDesc;

    // ----- Aspect Instantiation -----

    // The aspect instance. Default constructor is skipped and instantiation is
    // handled in the clinit for the class.
    private static transient TracingAspect tracingAspectInstance;

    // Static join points passed to the tracing aspect.
    private static JoinPoint.StaticPart initPoint;
    private static JoinPoint.StaticPart initResultPoint;
    private static JoinPoint.StaticPart getResultPoint;
    private static JoinPoint.StaticPart setResultPoint;
    private static JoinPoint.StaticPart equalsPoint;
    private static JoinPoint.StaticPart hashCodePoint;
    private static JoinPoint.StaticPart getTypeDescPoint;
    private static JoinPoint.StaticPart getSerializerPoint;
    private static JoinPoint.StaticPart getDeserializerPoint;
    private static JoinPoint.StaticPart staticInitPoint;

    static {
        // Join points come first, so staticInitPoint is ready for initLogger on both the success
        // and the failure path.
        initJoinPoints();
        tracingAspectInstance = TracingAspect
                .ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse");
        try {
            typeDesc = new TypeDesc(branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">describeGlobalResponse"));
            // Describes the single child element: the result property maps to a result element of
            // type DescribeGlobalResult in the same namespace, declared non-nillable.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("result");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "DescribeGlobalResult"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown as is; any other failure still triggers
            // logger setup before it is rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
            throw e;
        }
        // On the normal path the logger is set up only after the TypeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
    }

    public DescribeGlobalResponse() {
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

    /**
     * Stores the given result reference as is, including null.
     */
    public DescribeGlobalResponse(DescribeGlobalResult result) {
        JoinPoint point = Factory.makeJP(initResultPoint, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            __equalsCalc = null;
            __hashCodeCalc = false;
            this.result = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the stored reference; hashCode calls this getter twice and equals calls it on the
     * other object, so those reads are traced too.
     */
    public DescribeGlobalResult getResult() {
        JoinPoint point = Factory.makeJP(getResultPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            DescribeGlobalResult value = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces result without touching the recursion guards; exit is reported with null because
     * the method returns nothing.
     */
    public void setResult(DescribeGlobalResult result) {
        JoinPoint point = Factory.makeJP(setResultPoint, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.result = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(equalsPoint, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean _equals;
            // Anything that is not a DescribeGlobalResponse, including null, compares unequal.
            if (!(obj instanceof DescribeGlobalResponse)) {
                _equals = false;
            } else {
                DescribeGlobalResponse other = (DescribeGlobalResponse) obj;
                if (obj == null) {
                    _equals = false;
                } else if (this == obj) {
                    _equals = true;
                } else if (__equalsCalc != null) {
                    // Only a nested call during this instance's own comparison gets here, since
                    // the synchronized monitor is reentrant for the same thread; it returns true
                    // only for the object already under comparison.
                    _equals = __equalsCalc == obj;
                } else {
                    // Marks the comparison as in progress before delegating to result.equals,
                    // which may lead back here.
                    __equalsCalc = obj;
                    // Results match when both are null or when this result equals the other's; for
                    // example, a null result against a non-null one gives false.
                    _equals = true & ((result == null && other.getResult() == null) || (result != null && result.equals(other.getResult())));
                    // Cleared so that later comparisons run in full again.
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
                // Set before calling into result, so a cycle leading back to this instance returns
                // 0 instead of recursing.
                __hashCodeCalc = true;
                hashCode = 1;
                // Starts at 1 and adds the result's hash when one is present: a null result gives
                // 1, and a result hashing to 41 gives 42; the int addition wraps on overflow.
                if (getResult() != null) {
                    hashCode += getResult().hashCode();
                }
                // Cleared so the next call computes the hash again; nothing is cached.
                __hashCodeCalc = false;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hashCode));
            return hashCode;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the shared descriptor built in the static initializer.
     */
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
     * Creates a new BeanSerializer on each call for the requested Java and XML types over the
     * shared typeDesc; the three arguments go into the join point so the aspect can record them.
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
     * Counterpart of getSerializer, returning a new BeanDeserializer bound to the same typeDesc.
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
     * static initializer calls it first, so the descriptors exist before any traced code runs.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DescribeGlobalResponse.java", DescribeGlobalResponse.class);
        // Modifier strings are hexadecimal java.lang.reflect.Modifier flags: 1 is public, 21 is
        // public and synchronized, 9 is public static and 8 is static.
        initPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse", "", "", ""), 41);
        // The two constructors get separate descriptors; this one lists the DescribeGlobalResult
        // parameter named result.
        initResultPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResult", "result", ""), 41);
        getResultPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getResult",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse", "", "", "",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResult"), 28);
        setResultPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setResult",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResult", "result", "", "void"), 38);
        equalsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse", "java.lang.Object",
                "obj", "", "boolean"), 43);
        hashCodePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse", "", "", "", "int"), 62);
        getTypeDescPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse", "", "", "",
                "org.apache.axis.description.TypeDesc"), 92);
        // Parameter types and parameter names are colon-separated lists in matching order.
        getSerializerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Serializer"), 102);
        getDeserializerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Deserializer"), 114);
        // Descriptor for the static initialization of the class, handed to initLogger.
        staticInitPoint = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8",
                "branobex.connector.salesforce.webservices.enterprise.DescribeGlobalResponse"), 75);
    }
}

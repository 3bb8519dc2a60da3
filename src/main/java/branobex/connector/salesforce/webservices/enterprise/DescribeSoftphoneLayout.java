/*
 * Represents the describeSoftphoneLayout SOAP element, which has no fields, so its Axis TypeDesc
 * carries only the XML type name. The static block builds the AspectJ join points, gets the
 * tracing aspect instance, and then registers that type name. Each constructor and method wraps
 * its body in entry, exit and throw trace calls, rethrowing any failure after tracing it. With no
 * state to compare, any two instances of this class or a subclass are equal and every hash code is
 * 1.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serializable, with no instance state other than the equals and hashCode guards.
 */
public class DescribeSoftphoneLayout  implements Serializable {

    public DescribeSoftphoneLayout() {
        // Only tracing happens here. The join point records the new object as both this and
        // target, and ctorJp must already have been set in the static block.
        JoinPoint point = Factory.makeJP(ctorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
            // The failure is rethrown unchanged after traceConstructorThrow has seen it. This
            // includes a failure raised by traceConstructorExit itself.
            throw t;
        }
    }

    private Object __equalsCalc = null;
    /**
     * Synchronized, so the guard field is used by one thread at a time.
     */
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(equalsJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean _equals;
            // instanceof is false for null, so a null argument gives false here.
            if (!(obj instanceof DescribeSoftphoneLayout)) {
                _equals = false;
            } else if (obj == null) {
                _equals = false;
            } else if (this == obj) {
                _equals = true;
            } else if (__equalsCalc != null) {
                // Compares by identity against the object recorded at the start of an in-progress
                // comparison.
                _equals = (__equalsCalc == obj);
            } else {
                __equalsCalc = obj;
                // There are no fields to compare, so any distinct instance of this class or a
                // subclass is equal. This matches hashCode returning the same value for every
                // instance.
                _equals = true;
                __equalsCalc = null;
            }
            // The result is boxed so the tracer receives it as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(_equals));
            return _equals;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int _hashCode;
            // Returns 0 only if hashCode is re-entered on the same object while the flag is set.
            if (__hashCodeCalc) {
                _hashCode = 0;
            } else {
                __hashCodeCalc = true;
                // The hash starts at 1 and nothing is added to it, so every instance hashes to 1,
                // consistent with equals.
                _hashCode = 1;
                __hashCodeCalc = false;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(_hashCode));
            return _hashCode;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // The method is static, so this and target are both null in the join point.
        JoinPoint point = Factory.makeJP(getTypeDescJp, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the shared metadata built in the static block.
            org.apache.axis.description.TypeDesc desc = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, desc);
            return desc;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(getSerializerJp, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Each call creates a new BeanSerializer for the requested Java and XML types, bound
            // to the shared typeDesc.
            org.apache.axis.encoding.ser.BeanSerializer serializer =
              new  org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(getDeserializerJp, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Each call creates a new BeanDeserializer in the same way, so reading and writing use
            // the same metadata.
            org.apache.axis.encoding.ser.BeanDeserializer deserializer =
              new  org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }
    /*
     * AspectJ tracing support
     */

    private static transient branobex.tools.TracingAspect ajc$perSingletonInstance;

    /**
     * Every trace call in this class goes through this accessor. It returns the instance assigned
     * in the static block.
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$perSingletonInstance;
    }

    /**
     * Creates one static join-point descriptor for each traced member and for the static
     * initializer. Each descriptor carries its kind, signature and a source position, and must be
     * set before any traced code runs.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DescribeSoftphoneLayout.java", DescribeSoftphoneLayout.class);
        ctorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayout", "", "", ""), 14);
        equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayout", "java.lang.Object", "obj", "", "boolean"), 16);
        hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayout", "", "", "", "int"), 32);
        getTypeDescJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayout", "", "", "", "org.apache.axis.description.TypeDesc"), 53);
        getSerializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayout", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 63);
        getDeserializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayout", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 75);
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayout"), 42);
    }

    /**
     * These fields are set only by initJoinPoints and shared across all instances.
     */
    private transient static org.aspectj.lang.JoinPoint.StaticPart ctorJp, equalsJp, hashCodeJp, getTypeDescJp, getSerializerJp, getDeserializerJp, staticInitJp;

    static {
        // Runs first so staticInitJp exists for initLogger on both exit paths below.
        initJoinPoints();
        ajc$perSingletonInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneLayout");
        try {
            // Registers only the XML type name in the enterprise SOAP namespace. No ElementDesc is
            // added because the type has no child fields.
            typeDesc = new org.apache.axis.description.TypeDesc(DescribeSoftphoneLayout.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", ">describeSoftphoneLayout"));
        } catch (Throwable t) {
            // An ExceptionInInitializerError is rethrown directly, skipping initLogger. Other
            // failures call initLogger before propagating and failing class initialisation.
            if (t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) t;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
            throw t;
        }

        // On success the logger is set up after typeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }

}

/*
 * Represents the login fault from the SOAP enterprise fault namespace as an Axis exception bean,
 * passing its exception code and message to ApiFault and adding no data fields of its own. Axis
 * gets bean serializers and deserializers through the static factory methods, which both use one
 * TypeDesc built once in the static block and bound to the XML type LoginFault. writeDetails hands
 * the whole object to the serialization context. Every constructor and method reports entry, exit
 * with its result, or a thrown exception to one shared TracingAspect, using static join-point
 * descriptors that initJoinPoints prepares before anything else runs.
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

public class LoginFault extends ApiFault implements Serializable {
    /**
     * Holds the object being compared while super.equals runs, and is null when no comparison is
     * in progress.
     */
    private Object __equalsCalc;

    /**
     * True only while super.hashCode runs, so a call that re-enters during that time returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc;

    public LoginFault() {
        // The join point is built before the try so the catch can report the failure against it;
        // this instance is both its this and its target.
        JoinPoint joinPoint = Factory.makeJP(ctorNoArgsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, ex);
            // The exception is rethrown unchanged after tracing, so callers see the original
            // failure.
            throw ex;
        }
    }

    public LoginFault(ExceptionCode exceptionCode, java.lang.String exceptionMessage) {
        // Java requires the super call first, so ApiFault's constructor has finished before the
        // entry trace runs.
        super(exceptionCode, exceptionMessage);
        JoinPoint joinPoint = Factory.makeJP(ctorArgsJp, this, this, exceptionCode, exceptionMessage);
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
        JoinPoint joinPoint = Factory.makeJP(equalsJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean _equals;
            // Any object that is not a LoginFault, null included, is unequal without reaching the
            // superclass.
            if (!(obj instanceof LoginFault)) _equals = false; else {
                LoginFault other = (LoginFault) obj;
                if (obj == null) _equals = false; else {
                    if (this == obj) _equals = true; else {
                        // __equalsCalc guards against endless recursion through super.equals
                        if (__equalsCalc != null) _equals = (__equalsCalc == obj); else {
                            // Example: if a.equals(b) leads super.equals to call a.equals(b)
                            // again, the inner call finds __equalsCalc == b and returns true,
                            // which ends the loop.
                            __equalsCalc = obj;
                            _equals = super.equals(obj);
                            // Cleared so the next top-level comparison starts fresh; the method is
                            // synchronized, so two threads cannot share this marker.
                            __equalsCalc = null;
                        }
                    }
                }
            }
            // Conversions.booleanObject boxes the result so the exit trace can record it as an
            // object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(_equals));
            return _equals;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    @Override
    public synchronized int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(hashCodeJp, this, this);
        int i_hashCode;
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // A re-entrant call adds 0 to the hash instead of starting super.hashCode again.
            if (__hashCodeCalc) {
                i_hashCode = 0;
            } else {
                __hashCodeCalc = true;
                i_hashCode = super.hashCode();
                __hashCodeCalc = false;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(i_hashCode));
            return i_hashCode;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    /**
     * Built once in the static block; both serializer factories pass this same instance to each
     * bean serializer or deserializer they create.
     */
    private static TypeDesc typeDesc;

    public static TypeDesc getTypeDesc() {
        // Static methods have no instance, so null is passed as both this and target.
        JoinPoint joinPoint = Factory.makeJP(getTypeDescJp, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            TypeDesc _tmp = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, _tmp);
            return _tmp;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    public static org.apache.axis.encoding.Serializer getSerializer(java.lang.String mechType, java.lang.Class _javaType, QName _xmlType) {
        JoinPoint joinPoint = Factory.makeJP(getSerializerJp, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // A new BeanSerializer is made on each call; mechType only appears in the trace and
            // plays no part in the choice.
            Serializer bs = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, bs);
            return bs;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(java.lang.String mechType, java.lang.Class _javaType, QName _xmlType) {
        JoinPoint joinPoint = Factory.makeJP(getDeserializerJp, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Deserializer bds = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, bds);
            return bds;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    @Override
    public void writeDetails(javax.xml.namespace.QName qname, org.apache.axis.encoding.SerializationContext context) throws java.io.IOException {
        JoinPoint joinPoint = Factory.makeJP(writeDetailsJp, this, this, qname, context);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // With no extra attributes, the whole object is serialized under qname as the fault
            // detail.
            context.serialize(qname, null, this);
            // The method is void, so null is reported as the exit value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, ex);
            throw ex;
        }
    }

    /**
     * Static, so all instances share one TracingAspect; transient has no effect on a static field,
     * which is never serialized with an instance.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * One static descriptor per traced member, filled by initJoinPoints; Factory.makeJP joins a
     * descriptor with the runtime this, target and arguments.
     */
    private static JoinPoint.StaticPart ctorNoArgsJp;

    private static JoinPoint.StaticPart ctorArgsJp;

    private static JoinPoint.StaticPart equalsJp;

    private static JoinPoint.StaticPart hashCodeJp;

    private static JoinPoint.StaticPart getTypeDescJp;

    private static JoinPoint.StaticPart getSerializerJp;

    private static JoinPoint.StaticPart getDeserializerJp;

    private static JoinPoint.StaticPart writeDetailsJp;

    private static JoinPoint.StaticPart clinitJp;

    /**
     * Runs first in the static block, so each descriptor is set before any constructor or method
     * can build a join point from it.
     */
    private static void initJoinPoints() {
        // The Factory records the source file name and class for every signature it makes.
        Factory factory = new Factory("LoginFault.java", LoginFault.class);
        ctorNoArgsJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LoginFault", "", "", ""), 22);
        ctorArgsJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LoginFault", "branobex.connector.salesforce.webservices.enterprise.ExceptionCode:java.lang.String", "exceptionCode:exceptionMessage", ""), 22);
        equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.LoginFault", "java.lang.Object", "obj", "", "boolean"), 24);
        hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.LoginFault", "", "", "", "int"), 40);
        getTypeDescJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.LoginFault", "", "", "", "org.apache.axis.description.TypeDesc"), 61);
        getSerializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.LoginFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 71);
        getDeserializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.LoginFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 83);
        writeDetailsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeDetails", "branobex.connector.salesforce.webservices.enterprise.LoginFault", "javax.xml.namespace.QName:org.apache.axis.encoding.SerializationContext", "qname:context", "java.io.IOException", "void"), 93);
        // This descriptor covers static initialization and is used only in the initLogger calls.
        clinitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.LoginFault"), 50);
    }

    /**
     * Returns the shared instance, which is null until the static block assigns it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    static {
        initJoinPoints();
        // The aspect is created after the join points and before TypeDesc, so the catch below can
        // already reach it.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.LoginFault");
        try {
            typeDesc = new TypeDesc(LoginFault.class, true);
            // Binds the bean to the LoginFault type in the fault namespace that appears in the
            // SOAP messages.
            typeDesc.setXmlType(new QName("urn:fault.enterprise.soap.sforce.com", "LoginFault"));
        } catch (Throwable ex) {
            // An ExceptionInInitializerError is rethrown as it is, without initializing the
            // logger.
            if (ex instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) ex;
            }
            // Any other failure still initializes the logger and then propagates, so class
            // initialization fails.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(clinitJp);
            throw ex;
        }
        // On success the logger is initialized only after typeDesc is ready.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(clinitJp);
    }

}

/*
 * Describes the `>getUserInfoResponse` element as an Axis bean holding one non-nillable `result`
 * element of XML type `GetUserInfoResult`, and wraps every member in entry, exit and throw
 * tracing. The static initializer records the join point static parts, creates the class-wide
 * `TracingAspect`, then builds the `TypeDesc` whose single `ElementDesc` maps the `result` field
 * to its XML name and type. `getSerializer` and `getDeserializer` hand that `TypeDesc` to each new
 * bean serializer or deserializer. `equals` and `hashCode` look only at `result`, using
 * `__equalsCalc` and `__hashCodeCalc` to stop nested calls on the same instance from starting
 * over.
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

public class GetUserInfoResponse implements Serializable {
    /**
     * The only data field; it may be null, which `equals` and `hashCode` handle as a value of its
     * own.
     */
    private GetUserInfoResult result;
    /**
     * Set to the other object while `equals` compares `result` and cleared afterwards; non-null
     * only during that comparison.
     */
    private Object __equalsCalc;
    /**
     * True only while `hashCode` is adding in `result`, so a nested call on this instance returns
     * 0.
     */
    private boolean __hashCodeCalc;
    /**
     * Shared, uncopied, by every serializer and deserializer this class creates.
     */
    private static TypeDesc typeDesc;
    /**
     * The single aspect for all instances, read through the `localAspectOf` accessor by every
     * traced member.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart defaultConstructorPart;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart getResultPart;
    private static JoinPoint.StaticPart setResultPart;
    private static JoinPoint.StaticPart equalsPart;
    private static JoinPoint.StaticPart hashCodePart;
    private static JoinPoint.StaticPart getTypeDescPart;
    private static JoinPoint.StaticPart getSerializerPart;
    private static JoinPoint.StaticPart getDeserializerPart;
    private static JoinPoint.StaticPart staticInitPart;

    // Sets up the tracing join points and aspect before building the type description.
    static {
        // Must run first, because `staticInitPart`, used by `initLogger` on both exit paths below,
        // is assigned inside it.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse");
        try {
            typeDesc = new TypeDesc(GetUserInfoResponse.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">getUserInfoResponse"));
            // Links the Java field named `result` to the `result` XML element of type
            // `GetUserInfoResult`, marked not nillable, and adds it as the descriptor's one field.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("result");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "GetUserInfoResult"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable th) {
            // An `ExceptionInInitializerError` passes through unchanged, without the `initLogger`
            // call other failures get.
            if (th instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) th;
            }
            // `initLogger` runs before the failure propagates, so logging is set up on this path
            // as well as on the normal one.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
            throw th;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
    }

    /**
     * Leaves `result` null; callers fill it later through `setResult`.
     */
    public GetUserInfoResponse() {
        JoinPoint jPDefaultConstructor = Factory.makeJP(defaultConstructorPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jPDefaultConstructor);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jPDefaultConstructor);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jPDefaultConstructor, th);
            throw th;
        }
    }

    /**
     * Stores the given reference as is, null included; the argument is also recorded in the join
     * point.
     */
    public GetUserInfoResponse(GetUserInfoResult result) {
        JoinPoint constructorJoinPoint = Factory.makeJP(constructorPart, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(constructorJoinPoint);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            this.result = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(constructorJoinPoint);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(constructorJoinPoint, th);
            throw th;
        }
    }

    /**
     * Returns the stored reference itself, so the caller shares the same `GetUserInfoResult`
     * object with this response.
     */
    public GetUserInfoResult getResult() {
        JoinPoint joinPoint = Factory.makeJP(getResultPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this.result);
            return this.result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Replaces `result` without checks, accepting null; exit is traced with null because the
     * method returns nothing.
     */
    public void setResult(GetUserInfoResult result) {
        JoinPoint methodJoinPoint = Factory.makeJP(setResultPart, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(methodJoinPoint);
            this.result = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(methodJoinPoint, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(methodJoinPoint, th);
            throw th;
        }
    }

    /**
     * True when `obj` is a `GetUserInfoResponse` whose `result` is also null, or one that this
     * `result`'s `equals` accepts. Example: if `a` holds null and `b` holds `r`, then
     * `a.equals(b)` is false, since the first clause needs both null and the second needs
     * `this.result` non-null, while `b.equals(a)` is decided by `r.equals(null)`.
     */
    public synchronized boolean equals(Object obj) {
        JoinPoint methodJoinPoint = Factory.makeJP(equalsPart, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(methodJoinPoint);
            boolean bool;
            boolean bool2;
            if (!(obj instanceof GetUserInfoResponse)) {
                bool = false;
                bool2 = false;
            } else {
                GetUserInfoResponse o = (GetUserInfoResponse) obj;
                if (obj == null) {
                    bool2 = false;
                    bool = false;
                } else if (this == obj) {
                    bool2 = true;
                    bool = true;
                } else if (this.__equalsCalc != null) {
                    bool2 = this.__equalsCalc == obj;
                    bool = this.__equalsCalc == obj;
                } else {
                    // Marking `obj` before calling into `result` lets a chain of calls that comes
                    // back to this instance stop at the marker check above instead of recursing
                    // again.
                    this.__equalsCalc = obj;
                    // The other side is read through `o.getResult()`, so each comparison also
                    // produces traced entry and exit events on `o`.
                    boolean equal = (this.result == null && o.getResult() == null) || (this.result != null && this.result.equals(o.getResult()));
                    this.__equalsCalc = null;
                    bool = equal;
                    bool2 = equal;
                }
            }
            // The traced value and the returned value are the same boolean.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(methodJoinPoint, Conversions.booleanObject(bool));
            return bool2;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(methodJoinPoint, th);
            throw th;
        }
    }

    /**
     * Starts at 1 and adds `result.hashCode()` when `result` is set, so a null `result` gives 1
     * and a `result` hashing to 41 gives 42; the int sum wraps on overflow. A nested call during
     * the computation returns 0.
     */
    public synchronized int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(hashCodePart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            int intValue;
            int intValue2;
            if (this.__hashCodeCalc) {
                intValue2 = 0;
                intValue = 0;
            } else {
                // Raised before calling into `result`, so any call chain that returns to this
                // `hashCode` hits the guard and gets 0.
                this.__hashCodeCalc = true;
                intValue2 = 1;
                // `getResult` is called twice here, and each call produces its own traced entry
                // and exit.
                if (this.getResult() != null) {
                    intValue2 += this.getResult().hashCode();
                }
                this.__hashCodeCalc = false;
                intValue = intValue2;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(intValue2));
            return intValue;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns the static field itself, shared with every serializer and deserializer built by this
     * class.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint joinPoint = Factory.makeJP(getTypeDescPart, (Object) null, (Object) null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, typeDesc);
            return typeDesc;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Builds a new `BeanSerializer` on each call from the requested Java class and XML name and
     * the shared `TypeDesc`; `mechType` only reaches the join point arguments.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        Object[] objArr = new Object[]{mechType, _javaType, _xmlType};
        JoinPoint joinPoint = Factory.makeJP(getSerializerPart, (Object) null, (Object) null, objArr);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanSerializer beanSerializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, beanSerializer);
            return beanSerializer;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Works like `getSerializer`, returning a new `BeanDeserializer` each time, with `mechType`
     * used only for tracing.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        Object[] objArr = new Object[]{mechType, _javaType, _xmlType};
        JoinPoint joinPoint = Factory.makeJP(getDeserializerPart, (Object) null, (Object) null, objArr);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanDeserializer beanDeserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, beanDeserializer);
            return beanDeserializer;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Every traced member gets its aspect here, so all of them report to the instance stored by
     * the static initializer.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join points used for tracing.
    private static void ajc$preClinit() {
        // Each static part made by this factory carries this class and file name with the
        // signature it describes.
        Factory factory = new Factory("GetUserInfoResponse.java", GetUserInfoResponse.class);
        // The two constructors get separate static parts whose signatures differ only in the
        // parameter type and name strings, empty for the no-argument form.
        defaultConstructorPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse", "", "", ""), 41);
        constructorPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResult", "result", ""), 41);
        getResultPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getResult",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse", "", "", "",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResult"), 28);
        setResultPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setResult",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResult", "result", "", "void"), 38);
        equalsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse", "java.lang.Object", "obj",
                "", "boolean"), 43);
        hashCodePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse", "", "", "", "int"), 62);
        getTypeDescPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse", "", "", "",
                "org.apache.axis.description.TypeDesc"), 92);
        getSerializerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Serializer"), 102);
        getDeserializerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Deserializer"), 114);
        // The part for static initialization, passed to `initLogger` on both exit paths of the
        // static block.
        staticInitPart = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfoResponse"), 75);
    }
}

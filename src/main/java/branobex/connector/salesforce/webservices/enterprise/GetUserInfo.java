/*
 * Describes the empty `>getUserInfo` request element in the `urn:enterprise.soap.sforce.com`
 * namespace as an Axis bean with no fields, and wraps each member in tracing calls. The static
 * initializer first records one `JoinPoint.StaticPart` per traced member. It then creates the
 * class-wide `TracingAspect` and builds the shared `TypeDesc` that `getSerializer` and
 * `getDeserializer` pass into each new bean serializer or deserializer. Every traced member builds
 * a `JoinPoint`, reports entry, computes its value and reports exit with that value; on any
 * `Throwable` it reports the throw and rethrows it. The `__equalsCalc` and `__hashCodeCalc` fields
 * guard `equals` and `hashCode` against nested calls on the same instance.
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

public class GetUserInfo implements Serializable {
    /**
     * Holds the object under comparison while `equals` runs, so a nested `equals` on this instance
     * can answer by identity instead of starting again; it is null when no comparison is in
     * progress.
     */
    private Object __equalsCalc;
    /**
     * True only while `hashCode` is computing, so a nested `hashCode` call on this instance
     * returns 0 at once.
     */
    private boolean __hashCodeCalc;
    /**
     * Built once in the static initializer and handed, uncopied, to every serializer and
     * deserializer this class creates.
     */
    private static TypeDesc typeDesc;
    /**
     * The one aspect instance for the whole class, read through the `localAspectOf` accessor by
     * every traced member, so it has to be assigned before any of them runs.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart constructorPart;
    private static JoinPoint.StaticPart equalsPart;
    private static JoinPoint.StaticPart hashCodePart;
    private static JoinPoint.StaticPart getTypeDescPart;
    private static JoinPoint.StaticPart getSerializerPart;
    private static JoinPoint.StaticPart getDeserializerPart;
    private static JoinPoint.StaticPart staticInitPart;

    // Sets up the tracing join points and aspect before building the type description.
    static {
        // Must come first, because `staticInitPart`, which both exit paths below pass to
        // `initLogger`, is assigned inside this call.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.GetUserInfo");
        try {
            typeDesc = new TypeDesc(GetUserInfo.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">getUserInfo"));
        } catch (Throwable th) {
            // An `ExceptionInInitializerError` is rethrown unchanged and skips the `initLogger`
            // call that every other failure gets.
            if (th instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) th;
            }
            // `initLogger` runs with `staticInitPart` on the failing path too, so the logger is
            // set up before the failure leaves the initializer.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
            throw th;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
    }

    /**
     * With no fields to compare, any two `GetUserInfo` instances are equal: past the type, null
     * and identity checks, the fresh branch yields true. Example: `new GetUserInfo().equals(new
     * GetUserInfo())` sets `__equalsCalc`, takes `z = true`, clears the marker and returns true,
     * while a `String` argument returns false. Being synchronized keeps one thread's marker from
     * being seen by another thread comparing the same instance.
     */
    public synchronized boolean equals(Object obj) {
        JoinPoint joinPoint = Factory.makeJP(equalsPart, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean booleanValue;
            boolean booleanValue2;
            if (!(obj instanceof GetUserInfo)) {
                booleanValue = false;
                booleanValue2 = false;
            } else {
                GetUserInfo getUserInfo = (GetUserInfo) obj;
                if (obj == null) {
                    booleanValue2 = false;
                    booleanValue = false;
                } else if (this == obj) {
                    booleanValue2 = true;
                    booleanValue = true;
                } else if (this.__equalsCalc != null) {
                    booleanValue2 = this.__equalsCalc == obj;
                    booleanValue = this.__equalsCalc == obj;
                } else {
                    this.__equalsCalc = obj;
                    boolean z = true;
                    this.__equalsCalc = null;
                    booleanValue = z;
                    booleanValue2 = z;
                }
            }
            // The value given to the aspect is the same boolean that is returned, boxed for
            // tracing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(booleanValue));
            return booleanValue2;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns 1 for every instance, since no field adds to the seed of 1; a nested call during the
     * computation returns 0 instead. Synchronized so two threads cannot interleave their updates
     * to `__hashCodeCalc`.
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
                this.__hashCodeCalc = true;
                intValue2 = 1;
                this.__hashCodeCalc = false;
                intValue = 1;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(intValue2));
            return intValue;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns the static field itself, so every caller and every serializer built here share one
     * descriptor object.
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
     * `mechType` reaches only the join point arguments; the serializer is built from the requested
     * Java class and XML name plus the shared `TypeDesc`, and a new one is created on each call.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        Object[] objArr = {mechType, _javaType, _xmlType};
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
     * Works like `getSerializer`, returning a new `BeanDeserializer` on every call, with
     * `mechType` again used only for tracing.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        Object[] objArr = {mechType, _javaType, _xmlType};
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
     * Starts with no comparison or hash in progress; the field resets sit between entry and exit
     * tracing, so a failure here is reported before it propagates.
     */
    public GetUserInfo() {
        JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Every traced member gets its aspect through this accessor, so all of them report to the
     * single instance stored by the static initializer.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join points used for tracing.
    private static void ajc$preClinit() {
        // Each static part made by this factory carries this class and this file name along with
        // the member signature it describes.
        Factory factory = new Factory("GetUserInfo.java", GetUserInfo.class);
        // Signatures are passed as strings, with an empty string where a member has no parameters
        // and colon-separated types and names where it has several.
        constructorPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.GetUserInfo", "",
                "", ""), 14);
        equalsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfo", "java.lang.Object", "obj", "",
                "boolean"), 16);
        hashCodePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfo", "", "", "", "int"), 32);
        getTypeDescPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfo", "", "", "",
                "org.apache.axis.description.TypeDesc"), 53);
        getSerializerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfo",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Serializer"), 63);
        getDeserializerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.GetUserInfo",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Deserializer"), 75);
        // The part for static initialization, which the static block hands to `initLogger` on both
        // of its exit paths.
        staticInitPart = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.GetUserInfo"),
                42);
    }
}

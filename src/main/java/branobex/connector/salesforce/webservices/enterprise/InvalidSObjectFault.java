/*
 * Makes InvalidSObjectFault a SOAP fault type for Apache Axis that adds no fields of its own to
 * ApiQueryFault; the shared static TypeDesc maps it to the XML type InvalidSObjectFault in the
 * urn:fault.enterprise.soap.sforce.com namespace. Every constructor and method body is wrapped in
 * TracingAspect calls: it builds a JoinPoint from a static part prepared in ajc$preClinit, reports
 * entry, then reports the exit with the result, or reports the Throwable and rethrows it. The
 * static initializer must set those parts and the aspect instance before any traced body runs.
 * equals and hashCode defer to the superclass and use per-instance flags to stop re-entrant calls.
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

public class InvalidSObjectFault
extends ApiQueryFault
implements Serializable {
    /**
     * Holds the object being compared while super.equals runs, or null when no comparison is in
     * progress.
     */
    private Object __equalsCalc;
    /**
     * True only while super.hashCode is running on this instance, so a nested hashCode call can
     * return 0 instead of recursing.
     */
    private boolean __hashCodeCalc;
    /**
     * Axis metadata shared by every instance and by getSerializer and getDeserializer, built once
     * in the static initializer.
     */
    private static TypeDesc typeDesc;
    /**
     * The single TracingAspect instance for this class, assigned in the static initializer and
     * returned by ajc$branobex_tools_TracingAspect$localAspectOf; it is null until then.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point descriptions filled by ajc$preClinit, one for each traced constructor or
     * method plus ajc$tjp_8 for static initialization; Factory.makeJP combines them with this and
     * the call arguments.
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

    
    /**
     * Resets the recursion guards to their idle state between the entry and exit trace calls; a
     * Throwable there is reported through traceConstructorThrow and rethrown unchanged.
     */
    public InvalidSObjectFault() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    public InvalidSObjectFault(ExceptionCode exceptionCode, String exceptionMessage, int row, int column) {
        // The superclass constructor runs before the JoinPoint exists, so the entry, exit and
        // throw tracing of this constructor does not cover it.
        super(exceptionCode, exceptionMessage, row, column);
        JoinPoint.StaticPart staticPart = ajc$tjp_1;
        Object[] args = new Object[4];
        args[0] = exceptionCode;
        args[1] = exceptionMessage;
        // row and column are boxed so they fit in the Object[] argument array that Factory.makeJP
        // takes.
        args[2] = Conversions.intObject(row);
        args[3] = Conversions.intObject(column);
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns false for anything that is not an InvalidSObjectFault, including null, returns true
     * for the same reference, and otherwise returns the superclass comparison. It is synchronized,
     * so two concurrent comparisons on this instance never share the __equalsCalc guard.
     */
    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean result;
            if (!(obj instanceof InvalidSObjectFault)) {
                result = false;
            } else {
                InvalidSObjectFault other = (InvalidSObjectFault) obj;
                if (obj == null) {
                    result = false;
                } else {
                    if (this == obj) {
                        result = true;
                    } else {
                        // __equalsCalc guards against endless recursion on cyclic references
                        if (this.__equalsCalc != null) {
                            // Re-entry during a comparison: if a.equals(b) leads back into
                            // a.equals(b), __equalsCalc is b and the call returns true, while a
                            // nested a.equals(c) returns false without calling super.equals.
                            result = this.__equalsCalc == obj;
                        } else {
                            this.__equalsCalc = obj;
                            boolean superEquals = super.equals(obj);
                            // Clearing the guard after super.equals returns lets the next
                            // top-level comparison take the full path again.
                            this.__equalsCalc = null;
                            result = superEquals;
                        }
                    }
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Synchronized like equals, so the __hashCodeCalc flag reflects only the current thread's
     * call.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            int result;
            // A nested call made while super.hashCode is still running on this instance gets 0,
            // which breaks a cycle; the outer call still returns the superclass value.
            if (this.__hashCodeCalc) {
                result = 0;
            } else {
                this.__hashCodeCalc = true;
                int superHashCode = super.hashCode();
                this.__hashCodeCalc = false;
                result = superHashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns the shared static TypeDesc whose XML type the static initializer set.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            TypeDesc typeDesc2 = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, typeDesc2);
            return typeDesc2;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Builds a new BeanSerializer on each call from the given Java and XML types and the shared
     * typeDesc; mechType appears only in the trace arguments.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint.StaticPart staticPart = ajc$tjp_5;
        Object[] args = new Object[3];
        args[0] = mechType;
        args[1] = _javaType;
        args[2] = _xmlType;
        JoinPoint joinPoint = Factory.makeJP(staticPart, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanSerializer beanSerializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, beanSerializer);
            return beanSerializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Counterpart of getSerializer: it builds a BeanDeserializer from the same typeDesc, so
     * reading and writing use one field mapping.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint.StaticPart staticPart = ajc$tjp_6;
        Object[] args = new Object[3];
        args[0] = mechType;
        args[1] = _javaType;
        args[2] = _xmlType;
        JoinPoint joinPoint = Factory.makeJP(staticPart, null, null, args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanDeserializer beanDeserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, beanDeserializer);
            return beanDeserializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    @Override
    public void writeDetails(QName qname, SerializationContext context) throws IOException {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, qname, context);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Serializes this whole object as the element named qname and passes null for
            // attributes; an IOException from the context is reported through traceMethodThrow and
            // rethrown.
            context.serialize(qname, null, this);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Every traced body reaches the aspect through this method; it returns whatever the static
     * initializer stored, so it yields null if called before that assignment.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Fills ajc$tjp_0 through ajc$tjp_8 with signatures giving each constructor's, method's and
     * the static initializer's kind, name, parameter types and names, declared exceptions and
     * return type; it must run before any JoinPoint is built from these fields.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("InvalidSObjectFault.java", InvalidSObjectFault.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault", "", "", ""), 26);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault", "branobex.connector.salesforce.webservices.enterprise.ExceptionCode:java.lang.String:int:int", "exceptionCode:exceptionMessage:row:column", ""), 26);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault", "java.lang.Object", "obj", "", "boolean"), 28);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault", "", "", "", "int"), 44);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault", "", "", "", "org.apache.axis.description.TypeDesc"), 65);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 75);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 87);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeDetails", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault", "javax.xml.namespace.QName:org.apache.axis.encoding.SerializationContext", "qname:context", "java.io.IOException", "void"), 97);
        ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault"), 54);
    }

    static {
        // Order matters: the static parts are set first, then the aspect instance, and only then
        // the TypeDesc, so traced methods called later find both set.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.InvalidSObjectFault");
        try {
            // Binds this class to its XML fault type; getSerializer and getDeserializer rely on
            // this descriptor.
            typeDesc = new TypeDesc(InvalidSObjectFault.class, true);
            typeDesc.setXmlType(new QName("urn:fault.enterprise.soap.sforce.com", "InvalidSObjectFault"));
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown as is and skips initLogger; any other
            // Throwable first lets the aspect set up its logger with the static-initialization
            // part and then propagates.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
            throw e;
        }
        // On success the aspect's logger is set up once, after the TypeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
    }
}

/*
 * Represents the SOAP fault typed InvalidIdFault in the urn:fault.enterprise.soap.sforce.com
 * namespace as an Apache Axis bean. It holds only an exception code and a message, both passed to
 * ApiFault. A TypeDesc built once in the static initializer drives the bean serializer and
 * deserializer that the static factory methods return. writeDetails serializes the object itself
 * as the fault detail. Each constructor and method wraps its body in calls to a per-class
 * TracingAspect, and equals and hashCode use instance flags to keep a nested call on the same
 * object from recursing into the parent.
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
 * Extends ApiFault directly, so it carries no row or column. It adds only tracing, re-entry guards
 * and its own Axis type metadata.
 */
public class InvalidIdFault extends branobex.connector.salesforce.webservices.enterprise.ApiFault
  implements Serializable
{

    /**
     * No-argument form. Parent fields keep their defaults, and the two guard fields are reset
     * inside the traced block before the exit trace.
     */
    public InvalidIdFault()
    {
        // The JoinPoint joins the static constructor descriptor with this instance, so the aspect
        // records which object is being created.
        JoinPoint joinpoint = Factory.makeJP(tjpDefaultConstructor, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            // Errors go to the aspect first and are then rethrown as they are, so construction
            // still fails visibly.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public InvalidIdFault(branobex.connector.salesforce.webservices.enterprise.ExceptionCode exceptionCode, String exceptionMessage)
    {
        // The parent must be initialised before anything else. The trace therefore covers only the
        // guard setup, not the parent's work.
        super(exceptionCode, exceptionMessage);
        // With just two arguments, the JoinPoint factory takes them directly, with no boxing and
        // no argument array.
        JoinPoint joinpoint = Factory.makeJP(tjpConstructor, this, this, exceptionCode, exceptionMessage);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Only another InvalidIdFault can be equal; everything else is decided by ApiFault.equals.
     * __equalsCalc remembers the object being compared during that call, so a nested comparison on
     * this instance answers by identity. It is synchronized to keep the guard per thread of use.
     */
    @Override
    public synchronized boolean equals(Object object)
    {
        JoinPoint joinpoint = Factory.makeJP(tjpEquals, this, this, object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean result;
            // instanceof is false for null, so a null argument yields false here.
            if(!(object instanceof InvalidIdFault))
            {
                result = false;
            }
            else
            {
                InvalidIdFault other = (InvalidIdFault)object;
                if(object == null)
                    result = false;
                else if(this == object)
                    result = true;
                else if(__equalsCalc != null)
                    result = __equalsCalc == object;
                else
                {
                    // Example: x.equals(y) stores y. A nested x.equals(y) returns true, while a
                    // nested x.equals(z) returns false, until the guard is cleared after the
                    // parent returns.
                    __equalsCalc = object;
                    boolean result1 = super.equals(object);
                    __equalsCalc = null;
                    result = result1;
                }
            }
            // The result is boxed so the aspect records it as the return value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.booleanObject(result));
            return result;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the parent's hash. While that is being computed, __hashCodeCalc is true, and a
     * nested call on this instance yields 0 instead of recursing.
     */
    @Override
    public synchronized int hashCode()
    {
        JoinPoint joinpoint = Factory.makeJP(tjpHashCode, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            int result;
            if(__hashCodeCalc)
            {
                result = 0;
            }
            else
            {
                // The flag is raised before the parent call and lowered after it, so only calls
                // nested inside it see the value 0.
                __hashCodeCalc = true;
                int result1 = super.hashCode();
                __hashCodeCalc = false;
                result = result1;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, Conversions.intObject(result));
            return result;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Hands back the shared static TypeDesc; every call returns the same reference.
     */
    public static TypeDesc getTypeDesc()
    {
        // No instance exists in a static method, so this and target are null.
        JoinPoint joinpoint = Factory.makeJP(tjpGetTypeDesc, null, null);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Creates a new BeanSerializer for each request, built on the shared typeDesc and the Java and
     * XML types that the caller passes.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
    {
        JoinPoint joinpoint = Factory.makeJP(tjpGetSerializer, null, null, new Object[] {
            mechType, _javaType, _xmlType
        });
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            BeanSerializer result = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Creates a new BeanDeserializer for each request, over the same typeDesc used for
     * serialization.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
    {
        JoinPoint joinpoint = Factory.makeJP(tjpGetDeserializer, null, null, new Object[] {
            mechType, _javaType, _xmlType
        });
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            BeanDeserializer result = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Serializes this whole object as the element named qname, with null attributes. I/O errors
     * from the context are traced and then rethrown.
     */
    @Override
    public void writeDetails(QName qname, SerializationContext context)
        throws IOException
    {
        JoinPoint joinpoint = Factory.makeJP(tjpWriteDetails, this, this, qname, context);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            context.serialize(qname, null, this);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the aspect assigned in the static initializer; every traced member fetches its
     * aspect here.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    /**
     * Object under comparison during the parent's equals; null when no comparison is under way.
     */
    private Object __equalsCalc;
    /**
     * Set only during the parent's hash computation, to catch re-entry.
     */
    private boolean __hashCodeCalc;
    /**
     * Axis metadata describing this class, assigned once during static initialization.
     */
    private static TypeDesc typeDesc;
    // Per-type tracing aspect instance and its join point descriptors
    private static final transient TracingAspect tracingAspect;
    /**
     * Static descriptors for each traced member and for static initialization, combined with
     * runtime values into JoinPoints at each call site.
     */
    private static final JoinPoint.StaticPart tjpDefaultConstructor;
    private static final JoinPoint.StaticPart tjpConstructor;
    private static final JoinPoint.StaticPart tjpEquals;
    private static final JoinPoint.StaticPart tjpHashCode;
    private static final JoinPoint.StaticPart tjpGetTypeDesc;
    private static final JoinPoint.StaticPart tjpGetSerializer;
    private static final JoinPoint.StaticPart tjpGetDeserializer;
    private static final JoinPoint.StaticPart tjpWriteDetails;
    private static final JoinPoint.StaticPart tjpStaticInit;

    /**
     * Descriptors and the aspect are assigned before typeDesc is built, so initLogger has an
     * aspect to call whether the build succeeds or fails.
     */
    static 
    {
        Factory factory = new Factory("InvalidIdFault.java", branobex.connector.salesforce.webservices.enterprise.InvalidIdFault.class);
        tjpDefaultConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault", "", "", ""), 22);
        tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault", "branobex.connector.salesforce.webservices.enterprise.ExceptionCode:java.lang.String", "exceptionCode:exceptionMessage", ""), 22);
        tjpEquals = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault", "java.lang.Object", "obj", "", "boolean"), 24);
        tjpHashCode = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault", "", "", "", "int"), 40);
        tjpGetTypeDesc = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault", "", "", "", "org.apache.axis.description.TypeDesc"), 61);
        tjpGetSerializer = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 71);
        tjpGetDeserializer = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 83);
        tjpWriteDetails = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeDetails", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault", "javax.xml.namespace.QName:org.apache.axis.encoding.SerializationContext", "qname:context", "java.io.IOException", "void"), 93);
        tjpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.InvalidIdFault"), 50);
        // Creating the aspect with this class name gives InvalidIdFault its own tracing instance.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.InvalidIdFault");
        try
        {
            // The true flag lets Axis look at parent type descriptions for fields held by
            // ApiFault.
            typeDesc = new TypeDesc(branobex.connector.salesforce.webservices.enterprise.InvalidIdFault.class, true);
            // Sets the XML type name that identifies this fault in SOAP messages.
            typeDesc.setXmlType(new QName("urn:fault.enterprise.soap.sforce.com", "InvalidIdFault"));
        }
        catch(Throwable throwable)
        {
            // ExceptionInInitializerError passes straight through without logger setup. Other
            // failures still initialise the logger before they are rethrown.
            if(throwable instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)throwable;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
            throw throwable;
        }
        // Normal completion initialises the aspect's logger only after typeDesc has been fully
        // configured.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
    }
}

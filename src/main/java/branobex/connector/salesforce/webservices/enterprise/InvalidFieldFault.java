/*
 * Represents the SOAP fault typed InvalidFieldFault in the urn:fault.enterprise.soap.sforce.com
 * namespace as an Apache Axis bean. It holds an exception code, a message, a row and a column, and
 * hands all four to its parent. The static initializer builds one shared TypeDesc. getTypeDesc
 * returns that TypeDesc, getSerializer and getDeserializer feed it to Axis bean serializers, and
 * writeDetails passes the whole object to the serialization context. Every constructor and method
 * reports entry, exit or a thrown error to a per-class TracingAspect, through a JoinPoint built
 * from a static descriptor. equals and hashCode keep per-instance flags that stop them re-entering
 * the parent's comparison or hash for the same object.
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
 * Adds no data fields of its own: the code, message, row and column go to ApiQueryFault, and this
 * class adds only tracing, recursion guards and Axis metadata.
 */
public class InvalidFieldFault extends branobex.connector.salesforce.webservices.enterprise.ApiQueryFault
  implements Serializable
{

    /**
     * Leaves the parent fields at their defaults. The guard fields are reset inside the traced
     * block, so the aspect reports exit only after they hold their starting values.
     */
    public InvalidFieldFault()
    {
        // The JoinPoint pairs the static constructor descriptor with this instance, passed as both
        // this and target, so the aspect can tell which object is being built.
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
            // A failure is first reported to the aspect and then rethrown unchanged, so the caller
            // still sees the original error.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public InvalidFieldFault(branobex.connector.salesforce.webservices.enterprise.ExceptionCode exceptionCode, String exceptionMessage, int row, int column)
    {
        // The super call has to come first, so the parent is filled in before the JoinPoint exists
        // and lies outside the traced block.
        super(exceptionCode, exceptionMessage, row, column);
        // The int row and column are boxed with Conversions.intObject because the JoinPoint keeps
        // its arguments in an Object array; for example, row 3 becomes Integer 3.
        JoinPoint joinpoint = Factory.makeJP(tjpConstructor, this, this, new Object[] {
            exceptionCode, exceptionMessage, Conversions.intObject(row), Conversions.intObject(column)
        });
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
     * Matches only other InvalidFieldFault instances, then defers to ApiQueryFault.equals. While
     * that parent call runs, __equalsCalc holds the object being compared. A nested call on this
     * instance answers by identity against that object instead of recursing. The method is
     * synchronized, so two threads cannot see each other's guard value.
     */
    @Override
    public synchronized boolean equals(Object object)
    {
        JoinPoint joinpoint = Factory.makeJP(tjpEquals, this, this, object);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            boolean result;
            // A null argument also fails instanceof, so a null comparison ends here with false.
            if(!(object instanceof InvalidFieldFault))
            {
                result = false;
            }
            else
            {
                InvalidFieldFault other = (InvalidFieldFault)object;
                if(object == null)
                    result = false;
                else if(this == object)
                    result = true;
                else if(__equalsCalc != null)
                    result = __equalsCalc == object;
                else
                {
                    // The guard is set before the parent call and cleared after it. Example:
                    // a.equals(b) sets a.__equalsCalc to b, so a nested a.equals(b) returns true
                    // and a nested a.equals(c) returns false.
                    __equalsCalc = object;
                    boolean result1 = super.equals(object);
                    __equalsCalc = null;
                    result = result1;
                }
            }
            // The boolean is boxed so the aspect receives it as the traced return value.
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
     * Delegates to the parent hash. __hashCodeCalc marks a computation in progress, so a
     * re-entrant call on the same instance returns 0 instead of recursing. The method is
     * synchronized like equals.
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
                // Example: if the parent's hash reaches this object again, the inner call sees the
                // flag set and gives 0. The outer call then clears the flag and returns the
                // parent's value.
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
     * Returns the static TypeDesc reference built once in the static initializer; it is not
     * rebuilt per call.
     */
    public static TypeDesc getTypeDesc()
    {
        // Static methods have no instance, so this and target are null in their JoinPoints.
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
     * Builds a new BeanSerializer on each call for the requested Java and XML types, driven by the
     * shared typeDesc.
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
     * Builds a new BeanDeserializer on each call, using the same shared typeDesc as the serializer
     * so that both directions map fields alike.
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
     * Writes the fault detail by serializing this object as the element named qname, with null
     * attributes. An IOException from the context is traced and then propagates.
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
     * Every traced member goes through this accessor. It returns the aspect that the static
     * initializer assigns, so the result is null until that assignment has run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    /**
     * Holds the object under comparison while equals is inside the parent call; null otherwise.
     */
    private Object __equalsCalc;
    /**
     * True only while hashCode is inside the parent's hash computation.
     */
    private boolean __hashCodeCalc;
    /**
     * Axis type metadata for this class, assigned once by the static initializer.
     */
    private static TypeDesc typeDesc;
    // Per-type tracing aspect instance and its join point descriptors
    private static final transient TracingAspect tracingAspect;
    /**
     * One descriptor per traced constructor or method, plus one for static initialization. Each
     * call site combines its descriptor with runtime values into a JoinPoint.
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
     * All descriptors and the aspect instance are assigned before typeDesc is built, so the aspect
     * exists when initLogger is called on either path below.
     */
    static 
    {
        Factory factory = new Factory("InvalidFieldFault.java", branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault.class);
        tjpDefaultConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault", "", "", ""), 26);
        tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault", "branobex.connector.salesforce.webservices.enterprise.ExceptionCode:java.lang.String:int:int", "exceptionCode:exceptionMessage:row:column", ""), 26);
        tjpEquals = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault", "java.lang.Object", "obj", "", "boolean"), 28);
        tjpHashCode = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault", "", "", "", "int"), 44);
        tjpGetTypeDesc = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault", "", "", "", "org.apache.axis.description.TypeDesc"), 65);
        tjpGetSerializer = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 75);
        tjpGetDeserializer = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 87);
        tjpWriteDetails = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeDetails", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault", "javax.xml.namespace.QName:org.apache.axis.encoding.SerializationContext", "qname:context", "java.io.IOException", "void"), 97);
        tjpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault"), 54);
        // The aspect is created for this class's name, which gives this class its own instance.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault");
        try
        {
            // The true flag lets Axis search parent type descriptions, so fields held by
            // ApiQueryFault can be found.
            typeDesc = new TypeDesc(branobex.connector.salesforce.webservices.enterprise.InvalidFieldFault.class, true);
            // Ties the Java class to the XML type name used for this fault on the wire.
            typeDesc.setXmlType(new QName("urn:fault.enterprise.soap.sforce.com", "InvalidFieldFault"));
        }
        catch(Throwable throwable)
        {
            // An ExceptionInInitializerError is rethrown at once, without logger setup. Any other
            // failure still initialises the logger before it propagates.
            if(throwable instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)throwable;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
            throw throwable;
        }
        // On success, the aspect's logger is initialised with the static-initialization descriptor
        // after typeDesc is ready.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
    }
}

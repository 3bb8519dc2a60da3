/*
 * Represents the InvalidQueryLocatorFault SOAP fault as an ApiFault subclass that Axis binds,
 * through one static TypeDesc, to the XML type InvalidQueryLocatorFault in namespace
 * urn:fault.enterprise.soap.sforce.com. getTypeDesc returns that descriptor, and getSerializer and
 * getDeserializer wrap it in new bean serializers. writeDetails hands the instance to the
 * serialization context. Every constructor and every public method except the aspect accessor
 * reports entry, then exit with the result or a thrown Throwable, to one per-class TracingAspect
 * through join points whose static parts are built once at class load. equals and hashCode
 * delegate to ApiFault and guard against reentrant calls on the same instance.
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
 * Adds no data of its own, so instances compare and hash only by what ApiFault's equals and
 * hashCode decide.
 */
public class InvalidQueryLocatorFault extends ApiFault implements Serializable {
    /**
     * Set to the argument of an in-progress equals call and reset to null afterwards; while set, a
     * nested equals on this instance returns whether its argument is that same object.
     */
    private Object __equalsCalc;

    /**
     * Marks that ApiFault's hashCode is running for this instance, so a reentrant hashCode yields
     * 0.
     */
    private boolean __hashCodeCalc;

    // Type metadata
    private static TypeDesc typeDesc;

    /**
     * The per-class aspect every traced member reaches through the accessor; it stays null until
     * the static block assigns it.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * Static join point parts for the two constructors and six methods in declaration order; the
     * ninth describes static initialization and is passed to initLogger.
     */
    private static JoinPoint.StaticPart ajc$sjp_1;
    private static JoinPoint.StaticPart ajc$sjp_2;
    private static JoinPoint.StaticPart ajc$sjp_3;
    private static JoinPoint.StaticPart ajc$sjp_4;
    private static JoinPoint.StaticPart ajc$sjp_5;
    private static JoinPoint.StaticPart ajc$sjp_6;
    private static JoinPoint.StaticPart ajc$sjp_7;
    private static JoinPoint.StaticPart ajc$sjp_8;
    private static JoinPoint.StaticPart ajc$sjp_9;

    static {
        // Runs before anything else because initLogger and all traced members read these parts.
        ajc$initialize();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault");
        try {
            // The true flag lets Axis consult superclass descriptors such as ApiFault's when
            // describing this type.
            typeDesc = new TypeDesc(InvalidQueryLocatorFault.class, true);
            typeDesc.setXmlType(new QName("urn:fault.enterprise.soap.sforce.com", "InvalidQueryLocatorFault"));
        }
        catch (Throwable t) {
            // Only an ExceptionInInitializerError skips initLogger; any other failure initializes
            // the logger first and then rethrows, so the class does not load.
            if (t instanceof ExceptionInInitializerError) throw (ExceptionInInitializerError) t;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$sjp_9);
            throw t;
        }
        // On success the logger is initialized once, after the descriptor is ready.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$sjp_9);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * Builds the static parts from a Factory tied to this class; parameter types and names are
     * colon-separated, as in "exceptionCode:exceptionMessage".
     */
    private static void ajc$initialize() {
        Factory factory = new Factory("InvalidQueryLocatorFault.java", InvalidQueryLocatorFault.class);
        ajc$sjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault", "", "", ""), 22);
        ajc$sjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault", "branobex.connector.salesforce.webservices.enterprise.ExceptionCode:java.lang.String", "exceptionCode:exceptionMessage", ""), 22);
        ajc$sjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault", "java.lang.Object", "obj", "", "boolean"), 24);
        ajc$sjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault", "", "", "", "int"), 40);
        ajc$sjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault", "", "", "", "org.apache.axis.description.TypeDesc"), 61);
        ajc$sjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 71);
        ajc$sjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 83);
        ajc$sjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "writeDetails", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault", "javax.xml.namespace.QName:org.apache.axis.encoding.SerializationContext", "qname:context", "java.io.IOException", "void"), 93);
        ajc$sjp_9 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.InvalidQueryLocatorFault"), 50);
    }

    /**
     * Both constructors clear the guard fields between the entry and exit traces, and report any
     * Throwable to traceConstructorThrow before rethrowing it.
     */
    public InvalidQueryLocatorFault() {
        JoinPoint jp = Factory.makeJP(ajc$sjp_1, this, this);
        try{ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
        __equalsCalc = null;
        __hashCodeCalc = false;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
    }
        catch(Throwable ex){ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, ex);throw ex;}
    }
    
    public InvalidQueryLocatorFault(ExceptionCode exceptionCode, String exceptionMessage) {
        // Runs before the join point is built, so a failure here is not traced as a constructor
        // throw.
        super(exceptionCode, exceptionMessage);
        JoinPoint jp = Factory.makeJP(ajc$sjp_2, this, this, exceptionCode, exceptionMessage);
        try{ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
        __equalsCalc = null;
        __hashCodeCalc = false;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
    }
        catch(Throwable ex){ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, ex);throw ex;}
    }


    /**
     * Synchronized so the __equalsCalc mark belongs to one comparison at a time. Null or a
     * different class gives false, and the same reference gives true. Otherwise the argument is
     * marked while ApiFault.equals decides, then the mark is cleared. Example: during a.equals(b),
     * a nested a.equals(b) returns true and a nested a.equals(c) returns false.
     */
    @Override
    public synchronized boolean equals(Object obj) {JoinPoint jp = Factory.makeJP(ajc$sjp_3, this, this, obj);
        try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        boolean _return;
        // instanceof is false for null, so null never reaches the cast.
        if (!(obj instanceof InvalidQueryLocatorFault)) _return = false;
        else {
            InvalidQueryLocatorFault other = (InvalidQueryLocatorFault) obj;
            if (obj == null) _return = false;
            else if (this == obj) _return = true;
            else if (__equalsCalc != null) _return = __equalsCalc == obj;
            else{__equalsCalc = obj;
                boolean _equals;
                _equals = super.equals(obj);
                __equalsCalc = null;
            _return = _equals;}

        }
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(_return));
        return _return;
    }
        catch(Throwable ex){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);throw ex;}
    }

    /**
     * Synchronized like equals. A call that returns here while ApiFault's hashCode runs gets 0, so
     * a cycle through this object ends.
     */
    @Override
    public synchronized int hashCode() {JoinPoint jp = Factory.makeJP(ajc$sjp_4, this, this);
        try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        int result;
        if (__hashCodeCalc) result = 0;
        else{__hashCodeCalc = true;
            int _hashCode;
            // The flag is already set, so any call back into this method during the superclass
            // computation takes the zero branch.
            _hashCode = super.hashCode();
            __hashCodeCalc = false;
            result = _hashCode;}

        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
        return result;
    }
        catch(Throwable ex){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);throw ex;}
    }

    /**
     * Every call returns the same descriptor built at class load; the join point has no this or
     * target because the method is static.
     */
    public static TypeDesc getTypeDesc() {JoinPoint jp = Factory.makeJP(ajc$sjp_5, null, null);
        try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        TypeDesc result = typeDesc;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
        return result;
    }
        catch(Throwable ex){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);throw ex;}
    }

    /**
     * Each call builds a new BeanSerializer from the caller's Java and XML types and the shared
     * descriptor.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {JoinPoint jp = Factory.makeJP(ajc$sjp_6, null, null, new Object[]{mechType, _javaType, _xmlType});
        try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        BeanSerializer result = new BeanSerializer(
            _javaType, _xmlType, typeDesc);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
        return result;
    }
        catch(Throwable ex){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);throw ex;}
    }

    /**
     * Mirrors getSerializer, building a new BeanDeserializer from the same inputs.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {JoinPoint jp = Factory.makeJP(ajc$sjp_7, null, null, new Object[]{mechType, _javaType, _xmlType});
        try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        BeanDeserializer result = new BeanDeserializer(
            _javaType, _xmlType, typeDesc);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
        return result;
    }
        catch(Throwable ex){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);throw ex;}
    }

    /**
     * Serializes this instance as the detail element named qname, with null attributes, so Axis
     * chooses the serializer for this class; an IOException is traced and rethrown.
     */
    @Override
    public void writeDetails(QName qname, SerializationContext context) throws IOException {JoinPoint jp = Factory.makeJP(ajc$sjp_8, this, this, qname, context);
        try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        context.serialize(qname, null, this);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        // The return sits inside the try, so a failure in the exit trace is also reported through
        // traceMethodThrow.
        return;}
        catch(Throwable ex){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);throw ex;}
    }
}

/*
 * Holds the single QueryResult carried by a queryAll response in the enterprise SOAP namespace,
 * and gives Apache Axis the type metadata, bean serializer and bean deserializer that map its
 * result field to an XML element. Every constructor and public method wraps its body in AspectJ
 * join-point tracing: it builds a JoinPoint from a static part prepared in preClinit, reports
 * entry and exit (with any returned value) to the TracingAspect instance, and on any Throwable
 * reports it and rethrows. The static initializer must fill the static parts and create that
 * aspect instance before any traced code runs, because localAspectOf only returns the static
 * field. Equality and hashing depend only on the result field, with per-instance guards against
 * re-entry.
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

@SuppressWarnings("unused")
public class QueryAllResponse  implements Serializable {

    //flag indicating if hashCode() call is already in progress
    private boolean __hashCodeCalc;
    /**
     * Holds the object currently being compared while __equalsImpl runs, or null when no
     * comparison is in progress.
     */
    private Object __equalsCalc;
    /**
     * The only data field; it may be null, and equals and hashCode both accept null as a value.
     */
    private branobex.connector.salesforce.webservices.enterprise.QueryResult result;

    public QueryAllResponse() {
        // The join point passed to each trace call below pairs the static part built in preClinit
        // with this instance.
        JoinPoint jp = Factory.makeJP(QueryAllResponse.noArgConstructorPart, this, this);
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
        // Both recursion guards start cleared, so a new object has no comparison or hash in
        // progress.
        __equalsCalc = null;
        __hashCodeCalc = false;
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, exception);
            // Rethrowing after traceConstructorThrow leaves the caller's view of the failure
            // unchanged; tracing only observes it.
            throw exception;
        }
    }

    public QueryAllResponse(
           branobex.connector.salesforce.webservices.enterprise.QueryResult result) {
        // This join point also captures the argument, so the traced entry can report the result
        // passed in.
        JoinPoint jp = Factory.makeJP(QueryAllResponse.resultConstructorPart, this, this, result);
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
        __equalsCalc = null;
        __hashCodeCalc = false;
        // Stores the reference as given; null is accepted.
        this.result = result;
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, exception);
            throw exception;
        }
    }


    /**
     * Gets the result value for this QueryAllResponse.
     *
     * @return result
     */
    public branobex.connector.salesforce.webservices.enterprise.QueryResult getResult() {
        JoinPoint jp = Factory.makeJP(QueryAllResponse.getResultPart, this, this);
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        // The value is held in a local so the same reference is handed to traceMethodExit and then
        // returned.
        QueryResult returned = result;
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
        return returned;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, exception);
            throw exception;
        }
    }


    /**
     * Sets the result value for this QueryAllResponse.
     *
     * @param result
     */
    public void setResult(branobex.connector.salesforce.webservices.enterprise.QueryResult result) {
        JoinPoint jp = Factory.makeJP(QueryAllResponse.setResultPart, this, this, result);
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        this.result = result;
        // Exit is reported with null as the value because setResult returns nothing.
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, exception);
            throw exception;
        }
    }

    /**
     * Compares only the result fields: two instances each holding null are equal, one holding null
     * and one holding a QueryResult are not, and two non-null results defer to the result's own
     * equals.
     */
    private boolean __equalsImpl(Object obj) {
        // A null argument also returns false here, since instanceof is false for null.
        if (!(obj instanceof QueryAllResponse)) return false;
        QueryAllResponse other = (QueryAllResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // If a comparison of this object is already under way, as when result's equals leads back
        // here, the answer is identity with the object being compared instead of recursing again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The guard is set before result is compared so a re-entrant call sees it, and is cleared
        // once the answer is known.
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.result==null && other.getResult()==null) || 
             (this.result!=null &&
              this.result.equals(other.getResult())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Synchronized because the guard fields are per-instance state; without the lock two threads
     * could each see the other's in-progress guard.
     */
    public synchronized boolean equals(Object obj) {
        JoinPoint jp = Factory.makeJP(QueryAllResponse.equalsPart, this, this, obj);
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        boolean returned = __equalsImpl(obj);
        // The primitive result is boxed with Conversions.booleanObject so the tracer receives an
        // Object.
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(returned));
        return returned;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, exception);
            throw exception;
        }
    }

    /**
     * Starts at 1 and adds the result's hash when present: a null result gives 1, and a result
     * hashing to 41 gives 42. A re-entrant call during the computation returns 0 instead of
     * recursing.
     */
    private int __hashCodeImpl() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Reads go through getResult, so each read is itself traced as a method execution.
        if (getResult() != null) {
            _hashCode += getResult().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Synchronized for the same reason as equals, since __hashCodeCalc is instance state.
     */
    public synchronized int hashCode() {
        JoinPoint jp = Factory.makeJP(QueryAllResponse.hashCodePart, this, this);
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        int returned = __hashCodeImpl();
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(returned));
        return returned;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, exception);
            throw exception;
        }
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // A static method has no instance, so the join point carries null for both this and
        // target.
        JoinPoint jp = Factory.makeJP(QueryAllResponse.getTypeDescPart, (Object) null, (Object) null);
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        // Returns the descriptor reference built once in the static initializer.
        TypeDesc returned = typeDesc;
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
        return returned;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, exception);
            throw exception;
        }
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, 
            Class _javaType, 
            javax.xml.namespace.QName _xmlType) {
        // The parameters are copied to locals only to build the join-point argument array in
        // declaration order.
        String mech = mechType;
        Class javaType = _javaType;
        javax.xml.namespace.QName xmlType = _xmlType;
        JoinPoint jp = Factory.makeJP(QueryAllResponse.getSerializerPart, (Object) null, (Object) null, new Object[] { mech, javaType, xmlType });
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        // Each call creates a new BeanSerializer tied to the shared typeDesc, which tells Axis how
        // the result field maps to the result element.
        BeanSerializer returned = new  BeanSerializer(_javaType, _xmlType, typeDesc);
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
        return returned;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, exception);
            throw exception;
        }
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, 
            Class _javaType,  
            javax.xml.namespace.QName _xmlType) {
        String mech = mechType;
        Class javaType = _javaType;
        javax.xml.namespace.QName xmlType = _xmlType;
        JoinPoint jp = Factory.makeJP(QueryAllResponse.getDeserializerPart, (Object) null, (Object) null, new Object[] { mech, javaType, xmlType });
        try {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
        // The deserializer uses the same typeDesc, so reading and writing agree on element names
        // and types.
        BeanDeserializer returned = new  BeanDeserializer(_javaType, _xmlType, typeDesc);
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, returned);
        return returned;
        } catch (Throwable exception) {
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, exception);
            throw exception;
        }
    }

    /**
     * Set once in the static initializer; each trace call reads it through localAspectOf.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * Static join-point descriptions, one per traced constructor, method and the class
     * initializer, filled in by preClinit.
     */
    private static JoinPoint.StaticPart noArgConstructorPart;
    private static JoinPoint.StaticPart resultConstructorPart;
    private static JoinPoint.StaticPart getResultPart;
    private static JoinPoint.StaticPart setResultPart;
    private static JoinPoint.StaticPart equalsPart;
    private static JoinPoint.StaticPart hashCodePart;
    private static JoinPoint.StaticPart getTypeDescPart;
    private static JoinPoint.StaticPart getSerializerPart;
    private static JoinPoint.StaticPart getDeserializerPart;
    private static JoinPoint.StaticPart classInitPart;

    // Introduce the Tracing instance
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns null until the static initializer has created the instance.
        return tracingAspectInstance;
    }

    /**
     * Builds each static part from a Factory tied to this class, giving the kind of execution and
     * a signature with the declaring type, parameter types and parameter names.
     */
    private static void preClinit() {
        Factory factory = new Factory("QueryAllResponse.java", QueryAllResponse.class);
        QueryAllResponse.noArgConstructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "", "", ""), 41);
        QueryAllResponse.resultConstructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "branobex.connector.salesforce.webservices.enterprise.QueryResult", "result", ""), 41);
        QueryAllResponse.getResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "", "", "", "branobex.connector.salesforce.webservices.enterprise.QueryResult"), 28);
        QueryAllResponse.setResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "branobex.connector.salesforce.webservices.enterprise.QueryResult", "result", "", "void"), 38);
        QueryAllResponse.equalsPart = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "java.lang.Object", "obj", "", "boolean"), 43);
        QueryAllResponse.hashCodePart = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "", "", "", "int"), 62);
        QueryAllResponse.getTypeDescPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "", "", "", "org.apache.axis.description.TypeDesc"), 92);
        QueryAllResponse.getSerializerPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
        QueryAllResponse.getDeserializerPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
        // The static-initialization part is used only by initLogger at the end of class setup.
        QueryAllResponse.classInitPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.QueryAllResponse"), 75);
    }

    static {
        // Must come first, because the static parts it fills are read by all later tracing.
        QueryAllResponse.preClinit();
        // Creates the aspect instance for this class name before typeDesc is built, so
        // localAspectOf no longer returns null.
        QueryAllResponse.tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.QueryAllResponse");
        try {
            // Builds the Axis descriptor for this bean's XML type in the enterprise namespace.
            QueryAllResponse.typeDesc = new TypeDesc(QueryAllResponse.class, true);

            QueryAllResponse.typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">queryAllResponse"));
            // Describes the single result field as a non-nillable element of type QueryResult in
            // the same namespace.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("result");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "QueryResult"));
            elemField.setNillable(false);
            QueryAllResponse.typeDesc.addFieldDesc(elemField);
        } catch (Throwable exception) {
            // An ExceptionInInitializerError is rethrown as is without calling initLogger; any
            // other failure still initializes the logger before being rethrown, so class setup
            // fails either way.
            if (exception instanceof ExceptionInInitializerError) throw (ExceptionInInitializerError)exception;
            QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(QueryAllResponse.classInitPart);
            throw exception;
        }
        // On success the logger is initialized once, after typeDesc is complete.
        QueryAllResponse.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(QueryAllResponse.classInitPart);
    }

}

/*
 * Holds the single QueryResult carried by a queryResponse SOAP element and tells Apache Axis how
 * to map it to and from XML. Every constructor and method reports entry, exit and thrown errors to
 * a per-class TracingAspect instance. The static initializer fills the join-point descriptors
 * through ajc$preClinit, then fetches the aspect instance, then builds the TypeDesc that
 * getSerializer and getDeserializer pass to Axis bean serializers. equals and hashCode compare by
 * result and use per-instance flags to stop endless recursion, and both are synchronized because
 * they read and write those flags.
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

public class QueryResponse implements Serializable {
    private QueryResult result;
	/**
	 * Non-null only while equals is running and holds the object being compared, so a re-entrant
	 * call against the same pair answers by identity instead of recursing.
	 */
	private Object __equalsCalc;

    /**
     * True only while hashCode is computing, so a re-entrant call returns 0 instead of looping.
     */
    private boolean __hashCodeCalc;

    /**
     * Set once in the static initializer and shared by getTypeDesc, getSerializer and
     * getDeserializer.
     */
    private static TypeDesc typeDesc;
    static {
        // Order matters here: the join-point parts, including ajc$tjp_9, must exist and the aspect
        // instance must be stored before any initLogger call, because localAspectOf only returns
        // the stored field.
        ajc$preClinit();
        aspectOffQueryResponseimpl = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.QueryResponse");
        try {
            typeDesc = new TypeDesc(QueryResponse.class, true);
            // The leading > marks this as the anonymous type of the queryResponse element,
            // following the Axis naming convention.
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">queryResponse"));
            // Maps the Java field result to the element result of type QueryResult in the same
            // namespace, declared non-nillable.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("result");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "QueryResult"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown as it is; any other failure first
            // initialises the logger with the static-initialisation join point and is then
            // rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(QueryResponse.ajc$tjp_9);
            throw e;
        }
        // On success the logger is initialised once with the same static-initialisation join
        // point.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(QueryResponse.ajc$tjp_9);
    }
    public QueryResponse() {
        // The join point pairs the static descriptor with this instance and any arguments, so the
        // aspect sees the actual values. The handler reports the error and rethrows it unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Both recursion guards start cleared.
            this.__equalsCalc = null; this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    
    public QueryResponse(QueryResult result) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Stores the reference as given, and null is accepted.
            this.__equalsCalc = null; this.__hashCodeCalc = false; this.result = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    public QueryResult getResult() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            QueryResult _result = this.result;
            // The exit hook receives the value about to be returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, _result);
            return _result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setResult(QueryResult result) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.result = result;
            // Void methods report null as their result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    @Override
    public synchronized boolean equals(Object obj){
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean _result;
            // Null and any object that is not a QueryResponse give false.
            if (!(obj instanceof QueryResponse)) {
                _result = false;
            } else {
                QueryResponse other = (QueryResponse) obj;
                if (obj == null) {
                    _result = false;
                } else if (this == obj) {
                    _result = true;
                } else if (this.__equalsCalc != null) {
                    _result = (this.__equalsCalc == obj);
                } else {
                    // The guard is set before results are compared so that any path leading back
                    // into this equals stops at the identity check, and it is cleared afterwards.
                    this.__equalsCalc = obj;
                    // Two null results count as equal; otherwise the comparison is delegated to
                    // QueryResult.equals using the other side's traced getter.
                    boolean _equals = ((this.result == null && other.getResult() == null) || (this.result != null && this.result.equals(other.getResult())));
                    this.__equalsCalc = null;
                    _result = _equals;
                }
            }
            // The primitive result is boxed so the aspect receives an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(_result));
            return _result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Override
    public synchronized int hashCode(){
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int _result;
            // Re-entry while hashing returns 0, so cyclic graphs still terminate.
            if (this.__hashCodeCalc) {
                _result = 0;
            } else {
                this.__hashCodeCalc = true;
                // Starts at 1 and adds the hash of result, so a null result yields 1 and a result
                // hashing to 41 yields 42; overflow wraps as int arithmetic does.
                int _hashCode = 1;
                if (getResult() != null) {
                    _hashCode += getResult().hashCode();
                }
                this.__hashCodeCalc = false;
                _result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(_result));
            return _result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Returns the shared metadata built in the static initializer, so callers all see one
     * instance.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, null, null);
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
     * Builds a new BeanSerializer on each call from the shared typeDesc; mechType only reaches the
     * trace.
     */
    public static Serializer getSerializer(String mechType, Class _javaType,  QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, null, null, new Object[] { mechType, _javaType, _xmlType });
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
     * Builds a new BeanDeserializer on each call from the shared typeDesc; mechType only reaches
     * the trace.
     */
    public static Deserializer getDeserializer(String mechType,  Class _javaType,  QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, null, null, new Object[] { mechType, _javaType, _xmlType });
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
    
    /**
     * Created in the static initializer and returned by localAspectOf for every tracing call in
     * this class.
     */
    private static transient  TracingAspect  aspectOffQueryResponseimpl;
    /**
     * Static join-point descriptors are filled once by ajc$preClinit, one per traced member;
     * ajc$tjp_9 describes static initialisation.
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
    private static JoinPoint.StaticPart ajc$tjp_9;
    
    /**
     * Every traced call in this class obtains the aspect through this accessor.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectOffQueryResponseimpl;
    }
    
        
    // * Static part of generic tracing code - this is executed once.
        private static void ajc$preClinit() {
            // Each makeSJP pairs a join-point kind with a signature given as modifiers, name,
            // declaring type, colon-separated parameter types and names, exceptions and return
            // type, followed by a number.
            Factory factory = new Factory("QueryResponse.java", QueryResponse.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "",  "", ""), 41);
    ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "branobex.connector.salesforce.webservices.enterprise.QueryResult",  "result", ""), 41);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "",  "", "", "branobex.connector.salesforce.webservices.enterprise.QueryResult"), 28);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "branobex.connector.salesforce.webservices.enterprise.QueryResult",  "result", "", "void"), 38);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "java.lang.Object",  "obj", "", "boolean"), 43);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "",  "", "", "int"), 62);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "",  "", "", "org.apache.axis.description.TypeDesc"), 92);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName",  "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.QueryResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName",  "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
    // This static-initialisation descriptor is the one passed to initLogger.
    ajc$tjp_9 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.QueryResponse"), 75);
}
}

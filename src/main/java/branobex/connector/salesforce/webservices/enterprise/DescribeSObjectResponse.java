/*
 * Holds the single result value carried by the describeSObjectResponse SOAP element and gives
 * Apache Axis the metadata to map it to and from XML. The static block runs first: it builds the
 * AspectJ join-point descriptors, gets the tracing aspect instance, and then fills the shared
 * typeDesc with one nillable element named result. Every constructor and method wraps its body in
 * the same tracing pattern: an entry call, the body, then an exit call with the returned value, or
 * a throw call followed by a rethrow. getSerializer and getDeserializer pass typeDesc to Axis bean
 * serializers, so XML mapping follows the metadata built in the static block.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DescribeSObjectResponse  implements Serializable {
    /**
     * May be null. equals treats two null results as equal, and hashCode then yields 1.
     */
    private DescribeSObjectResult result;

    public DescribeSObjectResponse() {
        // The join point is built before the try so the catch block can pass the same point to
        // traceConstructorThrow. ctorJp must already be set by initJoinPoints in the static block.
        JoinPoint point = Factory.makeJP(ctorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
            // Rethrowing after tracing leaves the caller's view of the failure unchanged. A
            // failure inside traceConstructorExit also reaches this block and is traced as a
            // throw.
            throw t;
        }
    }

    public DescribeSObjectResponse(
           DescribeSObjectResult result) {
        // The argument is recorded in the join point, so the tracer sees the value passed in even
        // though the field is assigned only after the entry call.
        JoinPoint point = Factory.makeJP(ctorWithResultJp, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
           this.result = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
            throw t;
        }
    }


    /**
     * Gets the result value for this DescribeSObjectResponse.
     * 
     * @return result
     */
    public DescribeSObjectResult getResult() {
        JoinPoint point = Factory.makeJP(getResultJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Read into a local so the same value is both reported to traceMethodExit and
            // returned.
            DescribeSObjectResult value = result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }


    /**
     * Sets the result value for this DescribeSObjectResponse.
     * 
     * @param result
     */
    public void setResult(DescribeSObjectResult result) {
        JoinPoint point = Factory.makeJP(setResultJp, this, this, result);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.result = result;
            // The exit value is reported as null because nothing is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }

    /**
     * Non-null only while a comparison is in progress. It holds the object being compared against,
     * so a re-entrant call can end the recursion.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized so the __equalsCalc guard belongs to one thread's comparison at a time.
     */
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(equalsJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean _equals;
            if (!(obj instanceof DescribeSObjectResponse)) {
                _equals = false;
            } else {
                DescribeSObjectResponse other = (DescribeSObjectResponse) obj;
                if (obj == null) {
                    _equals = false;
                } else if (this == obj) {
                    _equals = true;
                } else if (__equalsCalc != null) {
                    // Reached when equals is re-entered during a comparison, for example if
                    // result.equals calls back into this object. Once a.equals(b) has set
                    // __equalsCalc to b, a nested a.equals(b) answers true at once and a nested
                    // a.equals(c) answers false.
                    _equals = (__equalsCalc == obj);
                } else {
                    // Set before the fields are compared, so any cycle through result hits the
                    // branch above instead of recursing without end.
                    __equalsCalc = obj;
                    // The results match when both are null or when this result's equals accepts
                    // the other's. A null result here with a non-null one on the other side gives
                    // false.
                    _equals = true && 
                        ((this.result==null && other.getResult()==null) || 
                         (this.result!=null &&
                          this.result.equals(other.getResult())));
                    __equalsCalc = null;
                }
            }
            // booleanObject boxes the primitive so the tracer receives it as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(_equals));
            return _equals;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }

    /**
     * True only while hashCode is running, so a re-entrant call returns 0 instead of looping.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int _hashCode;
            if (__hashCodeCalc) {
                _hashCode = 0;
            } else {
                __hashCodeCalc = true;
                // Starts at 1 and adds the result's hash. A null result gives 1, and a result
                // hashing to 41 gives 42. The sum wraps on int overflow.
                _hashCode = 1;
                if (getResult() != null) {
                    _hashCode += getResult().hashCode();
                }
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
        // The method is static, so the join point has no this or target and both are passed as
        // null.
        JoinPoint point = Factory.makeJP(getTypeDescJp, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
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
            // A new BeanSerializer is built on each call from the requested Java and XML types
            // plus the shared typeDesc, so fields map as declared in the static block.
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
            // As with the serializer, each call builds a fresh BeanDeserializer bound to the
            // shared typeDesc.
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
     * Every trace call in this class goes through this accessor. The instance it returns is
     * assigned in the static block right after initJoinPoints, before any constructor or method
     * can run.
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$perSingletonInstance;
    }

    /**
     * Builds one static join-point descriptor for each traced constructor, each traced method and
     * the static initializer. Each descriptor names its kind, signature and a source position.
     * These descriptors must exist before any traced code passes them to Factory.makeJP.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DescribeSObjectResponse.java", DescribeSObjectResponse.class);
        ctorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "", "", ""), 41);
        ctorWithResultJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResult", "result", ""), 41);
        getResultJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "", "", "", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResult"), 28);
        setResultJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResult", "result", "", "void"), 38);
        equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "java.lang.Object", "obj", "", "boolean"), 43);
        hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "", "", "", "int"), 62);
        getTypeDescJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "", "", "", "org.apache.axis.description.TypeDesc"), 92);
        getSerializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
        getDeserializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse"), 75);
    }

    /**
     * These fields are filled only by initJoinPoints and shared by all instances.
     */
    private transient static org.aspectj.lang.JoinPoint.StaticPart ctorJp, ctorWithResultJp, getResultJp, setResultJp, equalsJp, hashCodeJp, getTypeDescJp, getSerializerJp, getDeserializerJp, staticInitJp;

    static {
        // Called first so staticInitJp is ready for initLogger on both the failure path and the
        // success path below.
        initJoinPoints();
        ajc$perSingletonInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeSObjectResponse");
        try {
            typeDesc = new org.apache.axis.description.TypeDesc(DescribeSObjectResponse.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", ">describeSObjectResponse"));
            // Maps the Java field result to the XML element result, of type DescribeSObjectResult.
            // Nillable lets the element be sent as nil when the field is null.
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("result");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "DescribeSObjectResult"));
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable t) {
            // An ExceptionInInitializerError is passed on as is, without calling initLogger. Any
            // other failure still calls initLogger and then propagates, so class initialisation
            // fails.
            if (t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) t;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
            throw t;
        }

        // On success the logger is set up last, after typeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }

}

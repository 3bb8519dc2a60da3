/*
 * Describes a SOAP request bean that adds one object identifier to the fields ProcessRequest
 * holds, and registers its XML mapping with Axis so BeanSerializer and BeanDeserializer can
 * convert it. Class loading first builds the static join point descriptions, then fetches one
 * TracingAspect instance for this type, then fills typeDesc; later calls reach the aspect through
 * localAspectOf, so that order must hold. The constructors and the other public methods, apart
 * from localAspectOf, wrap their bodies the same way: build a JoinPoint, report entry, do the
 * work, report exit with the result, or report the throwable and rethrow it unchanged. equals and
 * hashCode are synchronized and use per-instance flags so cyclic object graphs do not recurse
 * forever.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.runtime.internal.Conversions;

/**
 * Axis bean for a process submit request. Every constructor and method reports
 * entry, exit and failure to the per-type TracingAspect instance.
 */
@SuppressWarnings("all")
public class ProcessSubmitRequest extends branobex.connector.salesforce.webservices.enterprise.ProcessRequest implements java.io.Serializable  {
    /**
     * Mapped to the "objectId" element of XML Schema string type; the constructor and setter store
     * it without checks, so null is accepted.
     */
    private java.lang.String objectId;

    /**
     * Holds the object being compared while equals runs on this instance, null otherwise; a nested
     * call on the same instance sees it and answers by identity instead of recursing.
     */
    private java.lang.Object __equalsCalc;
    /**
     * True only while hashCode runs on this instance; a nested call sees it and returns 0.
     */
    private boolean __hashCodeCalc;
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;
    /**
     * One aspect instance shared by every object of this type; the trace calls read it through
     * localAspectOf, so it must be set before any constructor runs.
     */
    private static transient branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point descriptions, one per traced member, filled by initJoinPoints and reused
     * on every call so only the per-call JoinPoint is built each time.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart constructorNoArgsJp;
    private static org.aspectj.lang.JoinPoint.StaticPart constructorArgsJp;
    private static org.aspectj.lang.JoinPoint.StaticPart getObjectIdJp;
    private static org.aspectj.lang.JoinPoint.StaticPart setObjectIdJp;
    private static org.aspectj.lang.JoinPoint.StaticPart staticInitJp;

    static {
        // Must run first: the catch block and the final initLogger call below read staticInitJp,
        // and the constructors read the other static parts.
        initJoinPoints();
        // Created before typeDesc is built, so the failure path below can already reach the aspect
        // through localAspectOf.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest");
        try {
            // getSerializer and getDeserializer hand this same object to every bean serializer and
            // deserializer they create.
            typeDesc = new org.apache.axis.description.TypeDesc(ProcessSubmitRequest.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "ProcessSubmitRequest"));
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("objectId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "objectId"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            // The element is declared non-nillable even though the Java field may hold null.
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable ex) {
            // An ExceptionInInitializerError is rethrown at once, skipping the logger call below.
            if (ex instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) ex;
            }
            // The logger is initialised on failure too, then the original throwable is rethrown
            // and class initialisation fails.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
            throw ex;
        }
        // Normal path: the logger is initialised only after typeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }

    public ProcessSubmitRequest()
    {
        // The join point records this object as both this and target, with no arguments.
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(constructorNoArgsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            // Explicit reset; these already are the field defaults.
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        } catch (Throwable ex) {
            // The throwable is reported and then rethrown unchanged, so tracing never hides a
            // failure from the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, ex);
            throw ex;
        }
    }

    public ProcessSubmitRequest(java.lang.String comments, java.lang.String[] nextApproverIds, java.lang.String objectId)
    {
        // The parent constructor runs before the join point exists, so its work is not reported as
        // part of this constructor's entry or throw.
        super(comments, nextApproverIds);
        // Arguments are captured in declaration order: comments, nextApproverIds, objectId.
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(constructorArgsJp, this, this, new Object[] {comments, nextApproverIds, objectId });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            __equalsCalc = null;
            __hashCodeCalc = false;
            this.objectId = objectId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, ex);
            throw ex;
        }
    }

    
    /**
     * Gets the objectId value for this ProcessSubmitRequest.
     * 
     * @return objectId
     */
    public java.lang.String getObjectId() {
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(getObjectIdJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // The value is read once and passed to the exit trace, so the logged value is the
            // returned one.
            java.lang.String methodResult = objectId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, methodResult);
            return methodResult;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
            throw ex;
        }
    }
    

    /**
     * Sets the objectId value for this ProcessSubmitRequest.
     * 
     * @param objectId
     */
    public void setObjectId(java.lang.String objectId) {
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(setObjectIdJp, this, this, objectId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.objectId = objectId;
            // A void method reports exit with a null result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
            throw ex;
        }
    }
    

    private static org.aspectj.lang.JoinPoint.StaticPart equalsJp;

    /**
     * __equalsCalc marks a comparison in progress so cyclic references do not recurse forever.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(equalsJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            boolean result;
            // Any object that is not a ProcessSubmitRequest, including null since instanceof is
            // false for null, compares unequal.
            if (!(obj instanceof ProcessSubmitRequest)) result = false;
            else {
                ProcessSubmitRequest other = (ProcessSubmitRequest) obj;
                if (obj == null) result = false;
                else if (this == obj) result = true;
                else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                }
                else {
                    // Set before super.equals so nested calls through cyclic references see it,
                    // and cleared afterwards so the next top-level comparison starts fresh.
                    __equalsCalc = obj;
                    // Objects match when parent fields match and the objectIds are both null or
                    // equal strings; for example "a" against "a" gives true, "a" against null
                    // gives false.
                    result = super.equals(obj) &&
                            ((this.objectId==null && other.getObjectId()==null) || 
                                    (this.objectId!=null &&
                                            this.objectId.equals(other.getObjectId())));
                    __equalsCalc = null;
                }
            }
            // The primitive result is boxed through Conversions because the exit trace takes an
            // Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
            throw ex;
        }
    }
    

    private static org.aspectj.lang.JoinPoint.StaticPart hashCodeJp;

    /**
     * __hashCodeCalc marks a computation in progress so cyclic references do not recurse forever.
     */
    @Override
    public synchronized int hashCode() {
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            int result;
            // A nested call during this instance's own hash computation contributes 0 to the outer
            // sum.
            if (__hashCodeCalc) result = 0;
            else {
                __hashCodeCalc = true;
                // Sum of the parent hash and the objectId hash, wrapping silently on int overflow;
                // for example a parent hash of 10 and objectId "a" (hash 97) give 107, and a null
                // objectId leaves just the parent hash, matching what equals compares.
                int _hashCode = super.hashCode();
                if (getObjectId() != null) {
                    _hashCode += getObjectId().hashCode();
                }
                __hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.intObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
            throw ex;
        }
    }
    

    private static org.aspectj.lang.JoinPoint.StaticPart getTypeDescJp;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static method, so the join point carries no this or target.
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(getTypeDescJp, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            org.apache.axis.description.TypeDesc methodResult = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, methodResult);
            return methodResult;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
            throw ex;
        }
    }
    

    private static org.aspectj.lang.JoinPoint.StaticPart getSerializerJp;

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(getSerializerJp, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Each call builds a new serializer for the given Java and XML types, all sharing the
            // static typeDesc.
            org.apache.axis.encoding.ser.BeanSerializer methodResult = 
              new  org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, methodResult);
            return methodResult;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
            throw ex;
        }
    }
    

    private static org.aspectj.lang.JoinPoint.StaticPart getDeserializerJp;

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(getDeserializerJp, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Each call builds a new deserializer driven by the same typeDesc as the serializer.
            org.apache.axis.encoding.ser.BeanDeserializer methodResult = 
              new  org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, methodResult);
            return methodResult;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ex);
            throw ex;
        }
    }

    /**
     * Not traced itself; returns whatever the static initializer stored, which every traced member
     * relies on.
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds the static join point descriptions handed to the tracing aspect.
     */
    private static void initJoinPoints() {
        // The factory ties each static part it makes to this source file name and this class.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ProcessSubmitRequest.java", ProcessSubmitRequest.class);
        // Each static part pairs a join point kind with a signature naming the declaring type,
        // parameter types and parameter names, the lists joined by colons.
        constructorNoArgsJp = factory.makeSJP(org.aspectj.lang.JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "", "", ""), 46);
        constructorArgsJp = factory.makeSJP(org.aspectj.lang.JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "java.lang.String:[Ljava.lang.String;:java.lang.String", "comments:nextApproverIds:objectId", ""), 46);
        getObjectIdJp = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getObjectId", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "", "", "", "java.lang.String"), 33);
        setObjectIdJp = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setObjectId", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "java.lang.String", "objectId", "", "void"), 43);
        equalsJp = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "java.lang.Object", "obj", "", "boolean"), 48);
        hashCodeJp = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "", "", "", "int"), 67);
        getTypeDescJp = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "", "", "", "org.apache.axis.description.TypeDesc"), 97);
        getSerializerJp = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 107);
        getDeserializerJp = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 119);
        // Describes the static initializer itself; only the initLogger calls there use it.
        staticInitJp = factory.makeSJP(org.aspectj.lang.JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.ProcessSubmitRequest"), 80);
    }

}

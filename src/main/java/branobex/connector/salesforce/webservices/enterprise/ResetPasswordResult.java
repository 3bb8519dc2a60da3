/*
 * Holds the single password string of a Salesforce enterprise SOAP ResetPasswordResult and
 * describes it to Apache Axis, so the bean can be serialized and deserialized as that XML type.
 * The static initializer first builds the join point descriptors and the tracing aspect instance,
 * then builds the TypeDesc that getTypeDesc, getSerializer and getDeserializer all share. Each
 * constructor and method shown builds a JoinPoint, reports entry and exit to the TracingAspect,
 * and on a Throwable reports it and rethrows. equals and hashCode are synchronized and use
 * __equalsCalc and __hashCodeCalc to stop re-entrant comparison or hashing.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ResetPasswordResult implements Serializable {
    /**
     * The only data property; constructors and the setter store it unchecked, so it may be null
     * even though the XML element is declared non-nillable.
     */
    private String password;
	/**
	 * Holds the object being compared while equals runs and is reset to null afterwards; a
	 * non-null value means equals has been entered again before finishing.
	 */
	private Object __equalsCalc;
    /**
     * True only while hashCode is computing, so a re-entrant call can detect it and return 0.
     */
    private boolean __hashCodeCalc;
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;
    static {
        // Join points and the aspect instance must exist before the type metadata is built
        ajc$tjp_init();
        // Must be assigned before any traced code runs, because every method reaches the aspect
        // through localAspectOf; if it were still null, each trace call would throw
        // NullPointerException.
        ajc$perSingletonInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult");
	    try {
	        typeDesc = new org.apache.axis.description.TypeDesc(ResetPasswordResult.class, true);
	        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", 
	                "ResetPasswordResult"));
	        // One ElementDesc per bean property; password is the only one, so the XML form carries
	        // a single child element in the enterprise namespace.
	        org.apache.axis.description.ElementDesc elemField =
	            new org.apache.axis.description.ElementDesc();
	        elemField.setFieldName("password");
	        elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", 
	                "password"));
	        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", 
	                "string"));
	        // Declared non-nillable in the Axis metadata only; nothing in the Java code enforces
	        // it.
	        elemField.setNillable(false);
	        typeDesc.addFieldDesc(elemField);
	    } catch(Throwable e) {
	        // An ExceptionInInitializerError is passed on unchanged, without the logger setup
	        // below.
	        if (e instanceof ExceptionInInitializerError) {
	            throw (ExceptionInInitializerError) e;
	        }
	        // Other failures still initialise the tracing logger with the static-initialization
	        // join point before being rethrown.
	        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ResetPasswordResult.ajc$tjp_9);
	        throw e;
	    }
	    // The logger is initialised only after typeDesc is fully built, using ajc$tjp_9.
	    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ResetPasswordResult.ajc$tjp_9);
    }
    /**
     * Leaves password null and resets both guard fields; entry and exit are traced through
     * ajc$tjp_0.
     */
    public ResetPasswordResult() { JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    	try{
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);    
        
        this.__equalsCalc = null;
        this.__hashCodeCalc = false;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,e); throw e; }
    }
    
    /**
     * The password argument is included in the join point arguments, so the tracing aspect
     * receives this value along with ajc$tjp_1.
     */
    public ResetPasswordResult(
           String password) { JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, password);
    	try{
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);    
        
        this.__equalsCalc = null;
        this.__hashCodeCalc = false;
        this.password = password;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,e); throw e; }
    }
    /**
     * Gets the password value for this ResetPasswordResult.
     * 
     */
    public String getPassword() { JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    	try{
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        // Read into a local so the same value is both passed to traceMethodExit and returned.
        String traceReturnValue = this.password;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturnValue);
        return traceReturnValue;
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e); throw e; }
    }
    /**
     * Sets the password value for this ResetPasswordResult.
     * 
     */
    public void setPassword(String password) { JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, password);
    	try{
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        // Exit is traced with null because the method has no result.
        this.password = password;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e); throw e; }
    }
    @Override
    public synchronized boolean equals(Object obj) { JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, obj);
    	try{
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean traceReturnValue;
        
        // instanceof is false for null as well, so null and any other type give false here.
        if (!(obj instanceof ResetPasswordResult)) {
            traceReturnValue = false;
        } else {
            ResetPasswordResult other = (ResetPasswordResult) obj;
            if (obj == null) {
                traceReturnValue = false;
            } else if (this == obj) {
                traceReturnValue = true;
            } else if (__equalsCalc != null) {
                // Reached when equals is re-entered during a comparison: returns true only if this
                // is the same object already being compared, which stops a cycle instead of
                // recursing.
                traceReturnValue = (__equalsCalc == obj);
            } else {
                // Marks the comparison as in progress before reading the other object's password.
                __equalsCalc = obj;
                boolean _equals;
                // Two null passwords are equal; null against non-null is false; otherwise
                // String.equals decides, so "abc" versus "abc" is true and null versus "abc" is
                // false.
                _equals = true && 
                    ((this.password==null && other.getPassword()==null) || 
                     (this.password!=null &&
                      this.password.equals(other.getPassword())));
                // Cleared so the next call performs a full comparison again.
                __equalsCalc = null;
                traceReturnValue = _equals;
            }
        }
        // The primitive result is boxed through Conversions so the aspect receives an Object.
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(traceReturnValue));
        return traceReturnValue;
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e); throw e; }
    }

    @Override
    public synchronized int hashCode() { JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    	try{
            int traceReturnValue;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        
        // A re-entrant call returns 0 rather than recursing.
        if (__hashCodeCalc) {
            traceReturnValue = 0;
        } else {
            __hashCodeCalc = true;
            // Starts at 1 and adds the password hash: a null password gives 1, and "a" gives 1 +
            // 97 = 98, so equal passwords always give equal hashes, matching equals.
            int _hashCode = 1;
            if (getPassword() != null) {
                _hashCode += getPassword().hashCode();
            }
            // Reset so later calls compute the hash again.
            __hashCodeCalc = false;
            traceReturnValue = _hashCode;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(traceReturnValue));
        return traceReturnValue;
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e); throw e; }
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() { JoinPoint point = Factory.makeJP(ajc$tjp_6, null, null);
    	try{
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        // Returns the shared instance built once in the static initializer.
        org.apache.axis.description.TypeDesc traceReturnValue = typeDesc;
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturnValue);
        return traceReturnValue;
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e); throw e; }
    }
    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) { JoinPoint point = Factory.makeJP(ajc$tjp_7, null, null,new Object[]{mechType, _javaType, _xmlType});
    	try{
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        // A new BeanSerializer is created on each call, all sharing typeDesc; mechType is only
        // passed to the join point.
        org.apache.axis.encoding.ser.BeanSerializer traceReturnValue = new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturnValue);
        return traceReturnValue;
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e); throw e; }
    }
    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) { JoinPoint point = Factory.makeJP(ajc$tjp_8, null, null,new Object[]{mechType, _javaType, _xmlType});
    	try{
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        // Like getSerializer, a new BeanDeserializer per call built on the shared typeDesc.
        org.apache.axis.encoding.ser.BeanDeserializer traceReturnValue = new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturnValue);
        return traceReturnValue;
    } catch(Throwable e) { ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,e); throw e; }
    }
    /**
     * The tracing aspect instance for this class.
     */
    private static transient branobex.tools.TracingAspect ajc$perSingletonInstance;
    /**
     * Static join point parts filled in by ajc$tjp_init; each makeJP call combines one of them
     * with this and the call arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1, ajc$tjp_2, ajc$tjp_3, ajc$tjp_4, ajc$tjp_5, ajc$tjp_6, ajc$tjp_7, ajc$tjp_8, ajc$tjp_9;
    /**
     * Every traced call in this class reaches the aspect through this accessor; it returns
     * whatever the static initializer assigned.
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    	return ajc$perSingletonInstance;
    }
    /**
     * Builds one static part per traced constructor, method and the static initializer, giving its
     * kind and a signature whose parameter types and names are joined by colons.
     */
    private static void ajc$tjp_init() {
        Factory factory = new Factory("ResetPasswordResult.java", ResetPasswordResult.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "", "", ""), 41);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "java.lang.String",
                "password", ""), 41);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPassword",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "", "", "",
                "java.lang.String"), 28);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPassword",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "java.lang.String",
                "password", "", "void"), 38);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "java.lang.Object", "obj",
                "", "boolean"), 43);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "", "", "", "int"), 62);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult", "", "", "",
                "org.apache.axis.description.TypeDesc"), 92);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Serializer"), 102);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Deserializer"), 114);
        // The static-initialization descriptor, used only by the initLogger calls in the static
        // block.
        ajc$tjp_9 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8",
                "branobex.connector.salesforce.webservices.enterprise.ResetPasswordResult"), 75);
    }

}

/*
 * Holds the single result element of a getDeleted SOAP response as an Apache Axis bean, and
 * reports its constructors and public methods to a TracingAspect. Each traced member builds a
 * JoinPoint from a static part prepared once in preClinit. It then calls the aspect's entry hook,
 * does its work, and calls the exit hook with any return value, or the throw hook before
 * rethrowing. The static initializer must fill those static parts and create the aspect instance
 * before anything is traced, then builds the TypeDesc that getSerializer and getDeserializer hand
 * to the Axis bean serializers.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class GetDeletedResponse implements Serializable {
	/**
	 * The only data field; it may be null, which equals and hashCode treat as an ordinary value
	 * rather than an error.
	 */
	private branobex.connector.salesforce.webservices.enterprise.GetDeletedResult result;

    /**
     * getDeletedResponse
     */

    public GetDeletedResponse() {
    	// The default constructor sets nothing, so result stays null until setResult is called;
    	// entry and exit are still reported so every construction shows up in the trace.
    	JoinPoint point = Factory.makeJP(defaultConstructorStaticPart, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    	} catch(Throwable throwable) {
    		// The failure is reported first and then rethrown unchanged, so callers receive the
    		// same Throwable.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
    		throw throwable;
    	}
    }

    public GetDeletedResponse(
           branobex.connector.salesforce.webservices.enterprise.GetDeletedResult result) {
    	// The argument goes into the JoinPoint so the aspect can record the value the instance is
    	// built with.
    	JoinPoint point = Factory.makeJP(resultConstructorStaticPart, this, this, result);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
           this.result = result;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    	} catch(Throwable throwable) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
    		throw throwable;
    	}
    }


    /**
     * Gets the result value for this GetDeletedResponse.
     * 
     * @return result
     */
    public branobex.connector.salesforce.webservices.enterprise.GetDeletedResult getResult() {
    	JoinPoint point = Factory.makeJP(getResultStaticPart, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    		// The field is read into a local first so the exit hook and the caller receive the
    		// same reference.
    		branobex.connector.salesforce.webservices.enterprise.GetDeletedResult returnVal = result;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnVal);
    		return returnVal;
    	} catch(Throwable throwable) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
    		throw throwable;
    	}
    }


    /**
     * Sets the result value for this GetDeletedResponse.
     * 
     * @param result
     */
    public void setResult(branobex.connector.salesforce.webservices.enterprise.GetDeletedResult result) {
    	JoinPoint point = Factory.makeJP(setResultStaticPart, this, this, result);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        this.result = result;
    		// A void method reports null as its return value.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    	} catch(Throwable throwable) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
    		throw throwable;
    	}
    }

    /**
     * Holds the object being compared while an equals call is in progress, or null otherwise, so a
     * nested call on the same instance can answer without recursing again.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized so the comparison flag belongs to one call at a time on each instance.
     */
    public synchronized boolean equals(Object obj) {
    	JoinPoint point = Factory.makeJP(equalsStaticPart, this, this, obj);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        boolean _equals;
        if (!(obj instanceof GetDeletedResponse)) {
            _equals = false;
        } else {
            GetDeletedResponse other = (GetDeletedResponse) obj;
            if (obj == null) {
                _equals = false;
            } else if (this == obj) {
                _equals = true;
            } else if (__equalsCalc != null) {
                // Reached only on re-entry during a comparison: it answers true just when the
                // nested call compares against the object already in progress, which ends cycles
                // between objects that refer back to each other.
                _equals = (__equalsCalc == obj);
            } else {
                __equalsCalc = obj;
                // Two responses are equal when both results are null or this result equals the
                // other's; a null result against a non-null one gives false. The flag is then
                // cleared so the next call compares afresh.
                _equals = true && 
                    ((this.result==null && other.getResult()==null) || 
                     (this.result!=null &&
                      this.result.equals(other.getResult())));
                __equalsCalc = null;
            }
        }
    		// Conversions boxes the primitive so the exit hook, which takes an Object, can record
    		// it.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(_equals));
        return _equals;
    	} catch(Throwable throwable) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
    		throw throwable;
    	}
    }

    /**
     * True while hashCode is running on this instance, so a re-entrant call can return early.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
    	JoinPoint point = Factory.makeJP(hashCodeStaticPart, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
        int _hashCode;
        if (__hashCodeCalc) {
            // On re-entry 0 is returned, so a cycle of references ends instead of recursing until
            // the stack overflows.
            _hashCode = 0;
        } else {
            __hashCodeCalc = true;
            // Starts at 1 and adds the result's hash when there is one: a null result gives 1, and
            // a result hashing to 41 gives 42. Equal results therefore give equal codes, in line
            // with equals.
            _hashCode = 1;
            if (getResult() != null) {
                _hashCode += getResult().hashCode();
            }
            __hashCodeCalc = false;
        }
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(_hashCode));
        return _hashCode;
    	} catch(Throwable throwable) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
    		throw throwable;
    	}
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;
    
    /**
     * Set once in the static initializer and returned by localAspectOf for every trace call in
     * this class.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Each static part describes one member for the aspect and is built once by preClinit, so each
     * call only creates a JoinPoint with its own receiver and arguments.
     */
    private static JoinPoint.StaticPart defaultConstructorStaticPart;
    private static JoinPoint.StaticPart resultConstructorStaticPart;
    private static JoinPoint.StaticPart getResultStaticPart;
    private static JoinPoint.StaticPart setResultStaticPart;
    private static JoinPoint.StaticPart equalsStaticPart;
    private static JoinPoint.StaticPart hashCodeStaticPart;
    private static JoinPoint.StaticPart getTypeDescStaticPart;
    private static JoinPoint.StaticPart getSerializerStaticPart;
    private static JoinPoint.StaticPart getDeserializerStaticPart;
    private static JoinPoint.StaticPart initStaticPart;

    static {
    	// preClinit must come first, because it fills every static part, including initStaticPart
    	// used at the end of this block.
    	preClinit();
    	// The aspect instance is created before any traced code runs; until then localAspectOf
    	// would return null.
    	tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse");
        try {
            // Describes the bean for Axis: the XML type of the whole response and one element,
            // result, which maps to the result field and may not be nil.
            typeDesc = new org.apache.axis.description.TypeDesc(GetDeletedResponse.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", ">getDeletedResponse"));
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("result");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "result"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "GetDeletedResult"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable throwable) {
            // An ExceptionInInitializerError is rethrown as it is, without initLogger; any other
            // failure still sets up the logger before it propagates.
            if(throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError)throwable;
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initStaticPart);
            throw throwable;
        }
        // On success the logger is set up only after the TypeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initStaticPart);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
    	// A static method has no receiver, so both this and target are null.
    	JoinPoint point = Factory.makeJP(getTypeDescStaticPart, null, null);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    		// Returns the shared TypeDesc built by the static initializer, not a copy.
    		org.apache.axis.description.TypeDesc returnVal = typeDesc;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnVal);
    		return returnVal;
    	} catch(Throwable throwable) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
    		throw throwable;
    	}
       
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
    	// These copies only fill the JoinPoint's argument array; the serializer is built from the
    	// parameters directly.
    	String mech = mechType;
    	Class clazz = _javaType;
    	QName type = _xmlType;
    	JoinPoint point = Factory.makeJP(getSerializerStaticPart, null, null, new Object[] { mech, clazz, type });
    	try {        
	    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	    	// A new serializer is built on each call and shares the static typeDesc, so it writes
	    	// the result element with the name and type set in the static initializer.
	    	BeanSerializer beanSerializer = new BeanSerializer(
	            _javaType, _xmlType, typeDesc);
	    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, beanSerializer);
	    	return beanSerializer;
    	} catch(Throwable throwable) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
    		throw throwable;
    	}
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
    	
    	String mech = mechType;
    	Class clazz = _javaType;
    	QName type = _xmlType;
    	
    	JoinPoint point = Factory.makeJP(getDeserializerStaticPart, null, null, new Object[] { mech, clazz, type });
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    		// Like getSerializer, each call builds a new deserializer from the same static
    		// typeDesc.
    		BeanDeserializer beanDeserializer = new BeanDeserializer(
	            _javaType, _xmlType, typeDesc);
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, beanDeserializer);
    		return beanDeserializer;
    	} catch(Throwable throwable) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
    		throw throwable;
    	}
        
    }

    /**
     * Every traced member looks up the aspect here; this method is not traced itself.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    	return tracingAspectInstance;
    }
    private static void preClinit() {
    	// The Factory ties each static part to this class and source file name, and each signature
    	// lists modifiers, name, declaring type, colon-separated parameter types and names,
    	// exceptions and return type.
    	Factory factory = new Factory("GetDeletedResponse.java", branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse.class);
    	defaultConstructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "", "", ""), 41);
    	resultConstructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResult", "result", ""), 41);
    	getResultStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "", "", "", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResult"), 28);
    	setResultStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResult", "result", "", "void"), 38);
    	equalsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "java.lang.Object", "obj", "", "boolean"), 43);
    	hashCodeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "", "", "", "int"), 62);
    	getTypeDescStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "", "", "", "org.apache.axis.description.TypeDesc"), 92);
    	getSerializerStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
    	getDeserializerStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
    	// The static-initialization part that initLogger receives when the static initializer
    	// finishes or fails.
    	initStaticPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.GetDeletedResponse"), 75);
    }
}

/*
 * Holds the three parameters of a getDeleted request for the Salesforce enterprise SOAP API (an
 * object type name, a start date and an end date) as an Apache Axis bean, and tells Axis how to
 * map them to XML. The static initializer first builds the AspectJ join-point descriptors, then
 * obtains the TracingAspect instance, then fills the shared TypeDesc that getTypeDesc,
 * getSerializer and getDeserializer hand to Axis. Every constructor and method wraps its body in
 * entry, exit and throw calls on that aspect, so the aspect must exist before any instance is
 * made. equals and hashCode keep per-instance flags that stop endless recursion, and they are
 * synchronized so concurrent calls on one instance don't share those flags mid-computation.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;
import java.util.Calendar;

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

public class GetDeleted  implements Serializable {

    private String sObjectType;

    private Calendar startDate;

    private Calendar endDate;

    /**
     * Holds the object currently being compared in equals, or null when no comparison is in
     * progress; equals reads it as a recursion guard.
     */
    private Object __equalsCalc;

    /**
     * Set true while hashCode is summing field hashes, so a re-entrant call returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc;

    /**
     * Axis metadata shared by all instances and by every serializer and deserializer the static
     * factories create; filled once in the static initializer.
     */
    private static TypeDesc typeDesc;

    /**
     * Receives every entry, exit and throw event from this class; assigned in the static
     * initializer after the join points exist, and returned by the localAspectOf accessor.
     */
    private static transient TracingAspect tracingAspect;

    /**
     * Static descriptions of each traced constructor, each traced method and the static
     * initializer, built once by initJoinPoints; each call pairs one with the live target and
     * arguments through Factory.makeJP.
     */
    private static JoinPoint.StaticPart defaultConstructorJp;
	private static JoinPoint.StaticPart constructorJp;
	private static JoinPoint.StaticPart getSObjectTypeJp;
	private static JoinPoint.StaticPart setSObjectTypeJp;
	private static JoinPoint.StaticPart getStartDateJp;
	private static JoinPoint.StaticPart setStartDateJp;
	private static JoinPoint.StaticPart getEndDateJp;
	private static JoinPoint.StaticPart setEndDateJp;
	private static JoinPoint.StaticPart equalsJp;
	private static JoinPoint.StaticPart hashCodeJp;
	private static JoinPoint.StaticPart getTypeDescJp;
	private static JoinPoint.StaticPart getSerializerJp;
	private static JoinPoint.StaticPart getDeserializerJp;
	private static JoinPoint.StaticPart staticInitJp;

    public GetDeleted() {
		// Builds the runtime join point for this call; the body is bracketed by entry and exit
		// traces, and any Throwable is traced and then rethrown unchanged.
		JoinPoint joinPoint = Factory.makeJP(defaultConstructorJp, this, this);
		try {
			tracingAspect.traceConstructorEntry(joinPoint);
			__equalsCalc = null;
			__hashCodeCalc = false;
			tracingAspect.traceConstructorExit(joinPoint);
		} catch (Throwable t) {
			tracingAspect.traceConstructorThrow(joinPoint, t);
			throw t;
		}
    }

    public GetDeleted(
           String sObjectType,
           Calendar startDate,
           Calendar endDate) {
		// The three arguments are packed into one array so the trace can show all of their values.
		JoinPoint joinPoint = Factory.makeJP(constructorJp, this, this,
				new Object[] { sObjectType, startDate, endDate });
		try {
			tracingAspect.traceConstructorEntry(joinPoint);
			__equalsCalc = null;
			__hashCodeCalc = false;
           // Stores the references as given, with no null check; the Calendar objects stay shared
           // with the caller, so later changes the caller makes to them show through here.
           this.sObjectType = sObjectType;
           this.startDate = startDate;
           this.endDate = endDate;
			tracingAspect.traceConstructorExit(joinPoint);
		} catch (Throwable t) {
			tracingAspect.traceConstructorThrow(joinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the sObjectType value for this GetDeleted.
     * 
     * @return sObjectType
     */
    public String getSObjectType() {
		JoinPoint joinPoint = Factory.makeJP(getSObjectTypeJp, this, this);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			String result = sObjectType;
			tracingAspect.traceMethodExit(joinPoint, result);
			return result;
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the sObjectType value for this GetDeleted.
     * 
     * @param sObjectType
     */
    public void setSObjectType(String sObjectType) {
		// The new value is the single join-point argument; exit is traced with null because the
		// method returns nothing.
		JoinPoint joinPoint = Factory.makeJP(setSObjectTypeJp, this, this, sObjectType);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			this.sObjectType = sObjectType;
			tracingAspect.traceMethodExit(joinPoint, null);
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the startDate value for this GetDeleted.
     * 
     * @return startDate
     */
    public Calendar getStartDate() {
		JoinPoint joinPoint = Factory.makeJP(getStartDateJp, this, this);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			Calendar result = startDate;
			tracingAspect.traceMethodExit(joinPoint, result);
			return result;
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the startDate value for this GetDeleted.
     * 
     * @param startDate
     */
    public void setStartDate(Calendar startDate) {
		JoinPoint joinPoint = Factory.makeJP(setStartDateJp, this, this, startDate);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			this.startDate = startDate;
			tracingAspect.traceMethodExit(joinPoint, null);
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
    }


    /**
     * Gets the endDate value for this GetDeleted.
     * 
     * @return endDate
     */
    public Calendar getEndDate() {
		JoinPoint joinPoint = Factory.makeJP(getEndDateJp, this, this);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			Calendar result = endDate;
			tracingAspect.traceMethodExit(joinPoint, result);
			return result;
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
    }


    /**
     * Sets the endDate value for this GetDeleted.
     * 
     * @param endDate
     */
    public void setEndDate(Calendar endDate) {
		JoinPoint joinPoint = Factory.makeJP(setEndDateJp, this, this, endDate);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			this.endDate = endDate;
			tracingAspect.traceMethodExit(joinPoint, null);
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
    }

	@Override
	public synchronized boolean equals(Object obj) {
		JoinPoint joinPoint = Factory.makeJP(equalsJp, this, this, obj);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			boolean result;
			// instanceof is false for null, so a null argument ends here with false.
			if (!(obj instanceof GetDeleted)) {
				result = false;
			} else {
				GetDeleted other = (GetDeleted) obj;
				if (obj == null) {
					result = false;
				} else if (this == obj) {
					result = true;
				} else if (__equalsCalc != null) {
					// guards against endless recursion on cyclic references
					result = (__equalsCalc == obj);
				} else {
					// Marks the comparison as in progress before reading the other object's
					// fields; a nested call that compares this instance with the same object then
					// takes the guard branch and returns true instead of recursing.
					__equalsCalc = obj;
					boolean _equals;
					// Each field matches when both sides are null or this side's equals accepts
					// the other's value. The other side is read through its getters, so each read
					// is traced. Calendar.equals also compares calendar settings such as time
					// zone, so two dates for the same instant in different zones do not match.
					_equals = 
						((this.sObjectType==null && other.getSObjectType()==null) || 
						 (this.sObjectType!=null &&
						  this.sObjectType.equals(other.getSObjectType()))) &&
						((this.startDate==null && other.getStartDate()==null) || 
						 (this.startDate!=null &&
						  this.startDate.equals(other.getStartDate()))) &&
						((this.endDate==null && other.getEndDate()==null) || 
						 (this.endDate!=null &&
						  this.endDate.equals(other.getEndDate())));
					// Clears the guard so the next call performs a full comparison.
					__equalsCalc = null;
					result = _equals;
				}
			}
			// The boolean is boxed because the exit trace takes an Object.
			tracingAspect.traceMethodExit(joinPoint, Conversions.booleanObject(result));
			return result;
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
	}

	@Override
    public synchronized int hashCode() {
		JoinPoint joinPoint = Factory.makeJP(hashCodeJp, this, this);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			int result;
			if (__hashCodeCalc) {
				// guards against endless recursion on cyclic references
				result = 0;
			} else {
				// The sum starts at 1 and adds each non-null field's hash, wrapping on int
				// overflow. For example, a null sObjectType, a start date hashing to 20 and an end
				// date hashing to 30 give 1 + 20 + 30 = 51.
				__hashCodeCalc = true;
				int _hashCode = 1;
				// Fields are read through the getters, so each read is itself traced; a null field
				// adds nothing.
				if (getSObjectType() != null) {
					_hashCode += getSObjectType().hashCode();
				}
				if (getStartDate() != null) {
					_hashCode += getStartDate().hashCode();
				}
				if (getEndDate() != null) {
					_hashCode += getEndDate().hashCode();
				}
				// Resets the flag so later calls compute the hash again rather than returning 0.
				__hashCodeCalc = false;
				result = _hashCode;
			}
			tracingAspect.traceMethodExit(joinPoint, Conversions.intObject(result));
			return result;
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
	}

    static {
        // Join points must exist before the aspect is created and before initLogger receives
        // staticInitJp.
        initJoinPoints();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.GetDeleted");
        try {
            typeDesc = new TypeDesc(GetDeleted.class, true);
            // The '>getDeleted' local name follows the Axis naming for an anonymous type nested
            // inside the getDeleted element.
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">getDeleted"));
            ElementDesc elemField = new ElementDesc();
            // The capital S matches the JavaBeans property name derived from getSObjectType, which
            // keeps its leading capital because its first two letters are uppercase.
            elemField.setFieldName("SObjectType");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "sObjectType"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            // Marked not nillable, so an explicit nil is not expected for this element.
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("startDate");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "startDate"));
            // Both dates map to xsd:dateTime, which Axis pairs with Calendar.
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("endDate");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "endDate"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable t) {
            // An ExceptionInInitializerError passes straight through without logger setup; any
            // other failure still sets up the logger before being rethrown, and the class then
            // fails to initialize.
            if (t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) t;
            }
            tracingAspect.initLogger(staticInitJp);
            throw t;
        }
        // Reached only after all three field descriptions were added.
        tracingAspect.initLogger(staticInitJp);
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
		// A static method has no instance, so the join point gets null for both this and target.
		JoinPoint joinPoint = Factory.makeJP(getTypeDescJp, null, null);
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			TypeDesc result = typeDesc;
			tracingAspect.traceMethodExit(joinPoint, result);
			return result;
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
	}

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
		JoinPoint joinPoint = Factory.makeJP(getSerializerJp, null, null,
				new Object[] { mechType, _javaType, _xmlType });
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			// Creates a fresh serializer on each call, sharing the static typeDesc; mechType
			// appears only in the trace and does not affect the result.
			BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
			tracingAspect.traceMethodExit(joinPoint, serializer);
			return serializer;
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
	}

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
		JoinPoint joinPoint = Factory.makeJP(getDeserializerJp, null, null,
				new Object[] { mechType, _javaType, _xmlType });
		try {
			tracingAspect.traceMethodEntry(joinPoint);
			// Creates a fresh deserializer on each call, built from the same shared typeDesc as
			// the serializer, so both directions use one field mapping.
			BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
			tracingAspect.traceMethodExit(joinPoint, deserializer);
			return deserializer;
		} catch (Throwable t) {
			tracingAspect.traceMethodThrow(joinPoint, t);
			throw t;
		}
	}

	/**
	 * Returns the single aspect instance this class created, which all of its trace calls use.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspect;
	}

	private static void initJoinPoints() {

		// The factory ties every static part it makes to this class and source file name.
		Factory factory = new Factory("GetDeleted.java",
				GetDeleted.class);

		// Constructor signatures give parameter types and parameter names as colon-separated
		// strings; the no-argument form leaves both empty.
		defaultConstructorJp = factory.makeSJP("constructor-execution", factory
				.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.GetDeleted", "", "" , ""), 89);
		
		constructorJp = factory.makeSJP("constructor-execution", factory
				.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.GetDeleted", "java.lang.String:java.util.Calendar:java.util.Calendar", "sObjectType:startDate:endDate" , ""), 89);
		
		getTypeDescJp = factory.makeSJP("method-execution", factory.makeMethodSig("9",
				"getTypeDesc",
				"branobex.connector.salesforce.webservices.enterprise.GetDeleted", "",
				"", "", "org.apache.axis.description.TypeDesc"), 164);

		getSerializerJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"9",
										"getSerializer",
										"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
										"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
										"mechType:_javaType:_xmlType", "",
										"org.apache.axis.encoding.Serializer"),
						174);

		getDeserializerJp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"9",
										"getDeserializer",
										"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
										"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
										"mechType:_javaType:_xmlType", "",
										"org.apache.axis.encoding.Deserializer"),
						186);
		// Describes the static initializer; it is handed to initLogger once the class metadata is
		// built.
		staticInitJp = factory.makeSJP("staticinitialization", factory
				.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.GetDeleted"), 135);
		
		
	    // Each accessor gets its own static part so its traces name the exact method, its
	    // parameter and its return type.
	    getSObjectTypeJp = factory.makeSJP("method-execution",factory
	    		.makeMethodSig("1", "getSObjectType" ,
	    				"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
	    				"", "", "","java.lang.String"), 36);
	    setSObjectTypeJp = factory.makeSJP("method-execution",factory
	    		.makeMethodSig("1", "setSObjectType" ,
	    				"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
	    				"java.lang.String", "sObjectType", "","void"), 46);	    				
	    				
	    getStartDateJp = factory.makeSJP("method-execution",factory
	    		.makeMethodSig("1", "getStartDate" ,
	    				"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
	    				"", "", "","java.util.Calendar"), 56);
	    setStartDateJp = factory.makeSJP("method-execution",factory
	    		.makeMethodSig("1", "setStartDate" ,
	    				"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
	    				"java.util.Calendar", "startDate", "","void"), 66);	 
	    getEndDateJp = factory.makeSJP("method-execution",factory
	    		.makeMethodSig("1", "getEndDate" ,
	    				"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
	    				"", "", "","java.util.Calendar"), 76);
	    setEndDateJp = factory.makeSJP("method-execution",factory
	    		.makeMethodSig("1", "setEndDate" ,
	    				"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
	    				"java.util.Calendar", "endDate", "","void"), 86);	 	 
	    // The equals and hashCode descriptors cover the two overrides of Object methods, so their
	    // traces carry the Object parameter and the boolean and int return types.
	    equalsJp = factory.makeSJP("method-execution",factory
	    		.makeMethodSig("21", "equals" ,
	    				"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
	    				"java.lang.Object", "obj", "","boolean"), 91);	 	 
	    hashCodeJp = factory.makeSJP("method-execution",factory
	    		.makeMethodSig("21", "hashCode" ,
	    				"branobex.connector.salesforce.webservices.enterprise.GetDeleted",
	    				"", "", "","int"), 116);
	}

}

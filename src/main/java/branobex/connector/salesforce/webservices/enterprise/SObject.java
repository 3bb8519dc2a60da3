/*
 * Holds an id and an array of strings named fieldsToNull in a serializable bean that Apache Axis
 * maps to and from the sObject XML type, using a static TypeDesc and a bean serializer and
 * deserializer built on it. Each constructor and method reports its entry, its exit with the
 * result, or any exception to a single TracingAspect instance. It passes a JoinPoint built from a
 * static part that is prepared when the class initializes. All tracing reads static fields, so the
 * static initializer must fill the join points and create the aspect before localAspectOf is
 * called. equals and hashCode cover both fields and use per-instance flags to handle re-entrant
 * calls.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class SObject implements java.io.Serializable {
    /**
     * Stored by reference from the constructor and setter, so this object and the caller share one
     * array; it may be null, and then the indexed accessors throw NullPointerException.
     */
    private java.lang.String[] fieldsToNull;

    private java.lang.String id;

    /**
     * Holds the object being compared while equals runs on this instance and is reset to null
     * afterwards; a nested equals call on this instance during that time answers by identity with
     * that object instead of comparing fields again.
     */
    private java.lang.Object __equalsCalc = null;

    /**
     * True only while hashCode is summing fields; a nested hashCode call on this instance during
     * that time returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    public SObject() {
    	// The JoinPoint pairs static part ajc$tjp_0 with this as both the executing and the target
    	// object; entry and exit frame an empty body, so both fields stay null.
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_0, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
    	} catch (Throwable th) {
    		// Any Throwable is reported to the aspect and then rethrown unchanged, so tracing
    		// never hides a failure; every method below keeps this order of entry, body, then exit
    		// or throw.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, th);
    		throw th;
    	}
    }

    public SObject(java.lang.String[] fieldsToNull, java.lang.String id) {
    	// The arguments go into the JoinPoint so the aspect sees them on entry; the fields are set
    	// between entry and exit, so the exit trace sees the finished object.
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_1, this, this, fieldsToNull, id);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
           this.fieldsToNull = fieldsToNull;
           this.id = id;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, th);
    		throw th;
    	}
    }


    /**
     * Gets the fieldsToNull value for this SObject.
     * 
     * @return fieldsToNull
     */
    public java.lang.String[] getFieldsToNull() {
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_2, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		java.lang.String[] result = fieldsToNull;
    		// Returns the stored array itself, so writes into it change this object.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
    		return result;
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }


    /**
     * Sets the fieldsToNull value for this SObject.
     * 
     * @param fieldsToNull
     */
    public void setFieldsToNull(java.lang.String[] fieldsToNull) {
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_3, (Object)this, (Object)this, (Object)fieldsToNull);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		this.fieldsToNull = fieldsToNull;
    		// Void methods pass null as the traced result.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }

    public java.lang.String getFieldsToNull(int i) {
    	// The index is boxed with Conversions.intObject because JoinPoint arguments are objects.
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_4, (Object)this, (Object)this, Conversions.intObject(i));
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		// Throws NullPointerException when the array is unset and
    		// ArrayIndexOutOfBoundsException when i lies outside 0 to length minus one; either is
    		// traced by traceMethodThrow and rethrown.
    		java.lang.String result = this.fieldsToNull[i];
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
    		return result;
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }

    public void setFieldsToNull(int i, java.lang.String _value) {
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_5, this, this, Conversions.intObject(i), _value);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		// Writes into the shared array in place and cannot grow it, so an index at or past its
    		// length throws.
    		this.fieldsToNull[i] = _value;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }


    /**
     * Gets the id value for this SObject.
     * 
     * @return id
     */
    public java.lang.String getId() {
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_6, this, this);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		java.lang.String result = id;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
    		return result;
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }


    /**
     * Sets the id value for this SObject.
     * 
     * @param id
     */
    public void setId(java.lang.String id) {
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_7, this, this, id);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		this.id = id;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }

    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Two objects are equal when the other is an SObject whose fieldsToNull matches this one
     * element by element in order through Arrays.equals, or both are null, and whose id matches by
     * String.equals, or both are null. For example, {"Name"} with id "x" equals another object
     * with {"Name"} and "x", but not one with {"Name","Phone"}. Synchronizing on this keeps
     * threads from mixing the __equalsCalc marker.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
    	JoinPoint thisJoinPoint = Factory.makeJP(
			SObject.ajc$tjp_8,
			(Object)this, (Object)this, obj);
        
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
			boolean result;
	        // A null argument fails this instanceof test, so null yields false here.
	        if (!(obj instanceof SObject)) {
	        	result = false;
	        } else {
		        SObject other = (SObject) obj;
		        if (obj == null) {
		        	result = false;
		        } else if (this == obj) {
		        	result = true;
		        } else if (__equalsCalc != null) {
		        	// Reached only on a nested call while a comparison on this instance is
		        	// running; answering by identity with the object already under comparison
		        	// stops endless recursion.
		        	result = (__equalsCalc == obj);
		        } else {
			        boolean _equals;
			        // Set before the other object's getters are read, since those are traced calls
			        // too, and cleared afterwards so the next top-level call compares the fields
			        // again.
			        __equalsCalc = obj;
			        _equals = true &&
			            ((this.fieldsToNull==null && other.getFieldsToNull()==null) || 
			             (this.fieldsToNull!=null &&
			              java.util.Arrays.equals(this.fieldsToNull, other.getFieldsToNull()))) &&
			            ((this.id==null && other.getId()==null) || 
			             (this.id!=null &&
			              this.id.equals(other.getId())));
			        __equalsCalc = null;
			        result = _equals;
		        }
	        }
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(result));
	        return result;
        
		} catch (Throwable th) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
			throw th;
		}
    }

    /**
     * Starts from 1, adds the hash of each non-null, non-array element of fieldsToNull and then
     * the hash of id, and lets int overflow wrap. For fieldsToNull {"a"} and a null id the result
     * is 1 + 97 = 98. Addition ignores order, so reordered arrays hash alike; this stays
     * consistent with equals, because equal objects have equal arrays.
     */
    @Override
    public synchronized int hashCode() {
    	JoinPoint thisJoinPoint = Factory.makeJP(
        		SObject.ajc$tjp_9, (Object)this, (Object)this);
            
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	        int result;
	        if (__hashCodeCalc) {
	        	result = 0;
	        } else {
		        __hashCodeCalc = true;
		        int _hashCode = 1;
		        // getFieldsToNull is called again on each loop pass and each element read, so each
		        // of those calls also emits its own entry and exit trace.
		        if (getFieldsToNull() != null) {
			       for (int i=0;
			            i<java.lang.reflect.Array.getLength(getFieldsToNull());
			            i++) {
			           // Elements are read through reflective Array.get, and the check below skips
			           // nulls and nested arrays so they add nothing to the sum.
			           Object obj = java.lang.reflect.Array.get(getFieldsToNull(), i);
			           if (obj != null &&
			               !obj.getClass().isArray()) {
			               _hashCode += obj.hashCode();
			           }
			       }
		        }
		        if (getId() != null) {
		            _hashCode += getId().hashCode();
		        }
		        __hashCodeCalc = false;
		        result = _hashCode;
	        }
	        ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.intObject(result));
	        return result;
        
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    static {
        // join points and the tracing aspect must exist before the type metadata is built
        ajc$preClinitSObject();
        // The aspect instance is created from the class name and stored in the static field that
        // localAspectOf returns; only after this can traced code and initLogger run.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SObject");
        try {
            typeDesc = new org.apache.axis.description.TypeDesc(SObject.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "sObject"));
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            // fieldsToNull is described as an optional, nillable, unbounded xsd:string element, so
            // any number of names, including none, serialize as repeated elements.
            elemField.setFieldName("fieldsToNull");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "fieldsToNull"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            elemField.setMaxOccursUnbounded(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("id");
            // The Java field id maps to the XML element named Id; setFieldName keeps the bean
            // property lowercase while the XML name follows the schema's capitalised form.
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Id"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable th) {
            // An ExceptionInInitializerError is rethrown as is, without the logger step; any other
            // failure first calls initLogger with the static-initialization join point and is then
            // rethrown.
            if (th instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) th;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SObject.ajc$tjp_13);
            throw th;
        }
        // On success initLogger runs last, after the metadata is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SObject.ajc$tjp_13);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
    	// Static methods pass null for this and target because there is no instance.
    	JoinPoint thisJoinPoint = Factory.makeJP(SObject.ajc$tjp_10, null, null);
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    		org.apache.axis.description.TypeDesc result = typeDesc;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
    		return result;
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
    	JoinPoint thisJoinPoint = Factory.makeJP(
    	        SObject.ajc$tjp_11, null, null, new Object[]{mechType, _javaType, _xmlType});
            
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	    	// Each call builds a new BeanSerializer bound to the shared typeDesc; mechType is
	    	// traced but not otherwise used.
	    	org.apache.axis.encoding.Serializer result = 
	            new  org.apache.axis.encoding.ser.BeanSerializer(
	                _javaType, _xmlType, typeDesc);
	    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
	        return result;
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
    	JoinPoint thisJoinPoint = Factory.makeJP(
    	        SObject.ajc$tjp_12, null, null, new Object[]{mechType, _javaType, _xmlType});
            
    	try {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
	    	// Each call builds a new BeanDeserializer over the same typeDesc, so serialization and
	    	// deserialization share one field mapping.
	    	org.apache.axis.encoding.Deserializer result = 
	            new  org.apache.axis.encoding.ser.BeanDeserializer(
	                _javaType, _xmlType, typeDesc);
	    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, result);
	        return result;
    	} catch (Throwable th) {
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, th);
    		throw th;
    	}
    }

	/**
	 * Returns the single aspect instance held in a static field; it is null until the static
	 * initializer assigns it, so tracing works only after class initialization has reached that
	 * point.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return branobex.connector.salesforce.webservices.enterprise.SObject.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	
/**
 * Static parts for each traced constructor and method and for the static initializer, filled by
 * ajc$preClinitSObject; each method pairs one of them with its runtime values in a new JoinPoint.
 */
private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1, ajc$tjp_2, ajc$tjp_3, ajc$tjp_4, ajc$tjp_5, ajc$tjp_6, ajc$tjp_7, ajc$tjp_8, ajc$tjp_9, ajc$tjp_10, ajc$tjp_11, ajc$tjp_12, ajc$tjp_13;

/**
 * Builds every static part from one Factory bound to this class. Each part records the join point
 * kind and a signature made of modifiers, name, declaring type, parameter types and names, and
 * return type, with several parameters joined by colons. It must run before any traced call.
 */
private static void ajc$preClinitSObject() {
	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SObject.java", 
			branobex.connector.salesforce.webservices.enterprise.SObject.class);
	
	ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig(
			"1", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "", "", ""), 73);
	
	ajc$tjp_1 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig(
			"1", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "[Ljava.lang.String;:java.lang.String", "fieldsToNull:id", ""), 73);
	
	ajc$tjp_10 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"9", "getTypeDesc", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "", "", "", "org.apache.axis.description.TypeDesc"), 146);
	
	ajc$tjp_11 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"9", "getSerializer", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 156);
	
	ajc$tjp_12 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"9", "getDeserializer", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 168);
	
	ajc$tjp_13 = factory.makeSJP(JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig(
			"8", "branobex.connector.salesforce.webservices.enterprise.SObject"), 121);
	
	ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"1", "getFieldsToNull", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "", "", "", "[Ljava.lang.String;"), 32);
	
	ajc$tjp_3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"1", "setFieldsToNull", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "[Ljava.lang.String;", "fieldsToNull", "", "void"), 42);
	
	ajc$tjp_4 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"1", "getFieldsToNull", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "int", "i", "", "java.lang.String"), 46);
	
	ajc$tjp_5 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"1", "setFieldsToNull", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "int:java.lang.String", "i:_value", "", "void"), 50);
	
	ajc$tjp_6 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"1", "getId", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "", "", "", "java.lang.String"), 60);
	
	ajc$tjp_7 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"1", "setId", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "java.lang.String", "id", "", "void"), 70);
	
	ajc$tjp_8 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"21", "equals", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "java.lang.Object", "obj", "", "boolean"), 75);
	
	ajc$tjp_9 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(
			"21", "hashCode", 
			"branobex.connector.salesforce.webservices.enterprise.SObject", "", "", "", "int"), 97);
}

}

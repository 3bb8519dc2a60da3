/*
 * Holds one error result that Axis can turn to and from SOAP XML: a list of field names, a message
 * and a status code, bound to XML elements through a TypeDesc built once in the static
 * initializer. Every constructor and method wraps its body the same way: it builds a JoinPoint
 * from a static part prepared in ajc$preClinit, reports entry to the shared TracingAspect, runs
 * the body, reports exit with the result, and on any Throwable reports it and rethrows. The static
 * initializer must therefore run ajc$preClinit and set tracingAspect before anything else, since
 * every traced call reads both. equals and hashCode are synchronized and keep per-instance guards
 * against re-entry while a comparison or hash is in progress.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class Error  implements java.io.Serializable {
    /**
     * Field names tied to the error. May be null, and getFields hands out this same array, so
     * changes made through it change this object.
     */
    private java.lang.String[] fields;

    private java.lang.String message;

    private branobex.connector.salesforce.webservices.enterprise.StatusCode statusCode;

    /**
     * Holds the object currently being compared in equals, or null when no comparison is running.
     * A nested equals call on the same instance sees it set and answers by identity instead of
     * recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode is summing fields. A re-entrant hashCode call sees it and returns 0
     * rather than looping.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Axis metadata mapping the three Java fields to XML elements. It is filled once in the static
     * initializer and shared by getTypeDesc and both serializer factories.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

     static {
        // Must come first: it fills the ajc$tjp_ static parts, including ajc$tjp_15, which both
        // logger calls below use.
        ajc$preClinit();
        // Set before typeDesc is built so the catch block can reach the aspect through
        // localAspectOf. If it came later, that call would return null and throw.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Error");
        try {
            typeDesc = new org.apache.axis.description.TypeDesc(Error.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "Error"));
            // One ElementDesc per bean field. The same variable is reused, and each descriptor is
            // registered with addFieldDesc before it is replaced.
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("fields");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "fields"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            // minOccurs 0, nillable and unbounded together map fields to an optional, repeatable
            // list of string elements, so an error with no field names is valid.
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            elemField.setMaxOccursUnbounded(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("message");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "message"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            // Unlike fields, message is not nillable.
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("statusCode");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "statusCode"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "StatusCode"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is passed on as is, without logging.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            // Any other failure is logged through the aspect before being rethrown, which makes
            // class initialization fail.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Error.ajc$tjp_15);
            throw e;
        }
        // On success, the same logger setup runs once the type metadata is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Error.ajc$tjp_15);
    }

    /**
     * Leaves fields, message and statusCode null. The entry and exit trace calls are its whole
     * body.
     */
    public Error() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the three values as given, without copying the array. The arguments are also packed
     * into the JoinPoint so the aspect can log them on entry.
     */
    public Error(
           java.lang.String[] fields,
           java.lang.String message,
           branobex.connector.salesforce.webservices.enterprise.StatusCode statusCode) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new java.lang.Object[] {fields, message, statusCode});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
           this.fields = fields;
           this.message = message;
           this.statusCode = statusCode;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the fields value for this Error.
     * 
     * @return fields
     */
    public java.lang.String[] getFields() {
        // Returns the stored array reference itself, or null when none was set.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String[] result = fields;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the fields value for this Error.
     * 
     * @param fields
     */
    public void setFields(java.lang.String[] fields) {
        // the cast keeps the array as a single argument
        JoinPoint point = Factory.makeJP(ajc$tjp_3, (java.lang.Object) this, (java.lang.Object) this, (java.lang.Object) fields);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.fields = fields;
            // Setters pass null as the traced result because they return nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Reads one entry by index. A null array gives NullPointerException and a bad index gives
     * ArrayIndexOutOfBoundsException; each is reported to traceMethodThrow and then rethrown.
     */
    public java.lang.String getFields(int i) {
        // Conversions.intObject boxes the index because JoinPoint arguments are objects.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, (java.lang.Object) this, (java.lang.Object) this, Conversions.intObject(i));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = this.fields[i];
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces one entry in place and never grows the array, so an index at or past its length, or
     * a null array, throws after being traced.
     */
    public void setFields(int i, java.lang.String _value) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(i), _value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.fields[i] = _value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the message value for this Error.
     * 
     * @return message
     */
    public java.lang.String getMessage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = message;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the message value for this Error.
     * 
     * @param message
     */
    public void setMessage(java.lang.String message) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.message = message;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the statusCode value for this Error.
     * 
     * @return statusCode
     */
    public branobex.connector.salesforce.webservices.enterprise.StatusCode getStatusCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            branobex.connector.salesforce.webservices.enterprise.StatusCode result = statusCode;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the statusCode value for this Error.
     * 
     * @param statusCode
     */
    public void setStatusCode(branobex.connector.salesforce.webservices.enterprise.StatusCode statusCode) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, statusCode);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.statusCode = statusCode;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Compares the three fields, treating two nulls as equal and using Arrays.equals for the field
     * array. So {"a","b"} matches a separate array {"a","b"} but not {"b","a"}.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            if (!(obj instanceof Error)) {
                result = false;
            } else {
                Error other = (Error) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // Marks the comparison as running before any field is compared.
                    __equalsCalc = obj;
                    boolean _equals;
                    // Each clause is true when both sides are null, or when this side is non-null
                    // and equal to the other. A null here with a non-null value on the other side
                    // fails the clause.
                    _equals = true && 
                        ((this.fields==null && other.getFields()==null) || 
                         (this.fields!=null &&
                          java.util.Arrays.equals(this.fields, other.getFields()))) &&
                        ((this.message==null && other.getMessage()==null) || 
                         (this.message!=null &&
                          this.message.equals(other.getMessage()))) &&
                        ((this.statusCode==null && other.getStatusCode()==null) || 
                         (this.statusCode!=null &&
                          this.statusCode.equals(other.getStatusCode())));
                    // Cleared so the next top-level comparison runs in full.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Starts from 1 and adds the hash of each non-null, non-array field entry, then of message and
     * statusCode when present. With fields {"a","b"} and the rest null, the result is 1 + 97 + 98
     * = 196. Objects that are equal by equals hold the same entries, so they give the same sum.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // A nested hashCode call during the summation contributes 0.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                __hashCodeCalc = true;
                int _hashCode = 1;
                if (getFields() != null) {
                    // The array is read through getFields on every pass, so each length check and
                    // element read is itself traced.
                    for (int i=0;
                         i<java.lang.reflect.Array.getLength(getFields());
                         i++) {
                        java.lang.Object obj = java.lang.reflect.Array.get(getFields(), i);
                        // Nested arrays are skipped rather than hashed, and null entries add
                        // nothing.
                        if (obj != null &&
                            !obj.getClass().isArray()) {
                            _hashCode += obj.hashCode();
                        }
                    }
                }
                if (getMessage() != null) {
                    _hashCode += getMessage().hashCode();
                }
                if (getStatusCode() != null) {
                    _hashCode += getStatusCode().hashCode();
                }
                // Reset so later calls compute the hash again.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // A static method has no this or target, so both are null in the JoinPoint.
        JoinPoint point = Factory.makeJP(ajc$tjp_12, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            org.apache.axis.description.TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, null, null, new java.lang.Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A new BeanSerializer is made on each call. It reads the shared typeDesc to know
            // which elements to write and with which XML types.
            org.apache.axis.encoding.Serializer _instance = new org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, _instance);
            return _instance;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, null, null, new java.lang.Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Uses the same typeDesc as getSerializer, so the element names and types read back
            // match those written.
            org.apache.axis.encoding.Deserializer _instance = new org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, _instance);
            return _instance;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

	/**
	 * Static join point descriptions, one per traced constructor or method plus one for the static
	 * initializer, all assigned in ajc$preClinit. Each traced body passes its own one to
	 * Factory.makeJP.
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

	private static JoinPoint.StaticPart ajc$tjp_10;

	private static JoinPoint.StaticPart ajc$tjp_11;

	private static JoinPoint.StaticPart ajc$tjp_12;

	private static JoinPoint.StaticPart ajc$tjp_13;

	private static JoinPoint.StaticPart ajc$tjp_14;

	private static JoinPoint.StaticPart ajc$tjp_15;

	/**
	 * One aspect instance shared by every instance and static method. It is static, so it is not
	 * part of the serialized bean.
	 */
	private static transient TracingAspect tracingAspect;

	/**
     * Returns the tracing aspect instance of this class.
     */
     public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns null until the static initializer has created the aspect.
        return tracingAspect;
     }

    /**
     * Registers each join point with its kind and signature (modifiers, name, declaring type,
     * parameter types and names, return type) so trace output can describe it. It must finish
     * before any traced code runs.
     */
    private static void ajc$preClinit() {
        // The Factory is tied to this class and its source file name, which then appear in every
        // static part it makes.
        Factory factory = new Factory("Error.java", Error.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Error", "", "", ""), 97);	
		// Parameter types and parameter names are colon-separated lists in matching order.
		ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Error", "[Ljava.lang.String;:java.lang.String:branobex.connector.salesforce.webservices.enterprise.StatusCode", "fields:message:statusCode", ""), 97);	
		ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.Error", "java.lang.Object", "obj", "", "boolean"), 99);	
		ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.Error", "", "", "", "int"), 124);	
		ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.Error", "", "", "", "org.apache.axis.description.TypeDesc"), 182);	
		ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.Error", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 192);	
		ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.Error", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 204);	
		ajc$tjp_15 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.Error"), 151);	
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFields", "branobex.connector.salesforce.webservices.enterprise.Error", "", "", "", "[Ljava.lang.String;"), 36);	
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFields", "branobex.connector.salesforce.webservices.enterprise.Error", "[Ljava.lang.String;", "fields", "", "void"), 46);	
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFields", "branobex.connector.salesforce.webservices.enterprise.Error", "int", "i", "", "java.lang.String"), 50);	
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFields", "branobex.connector.salesforce.webservices.enterprise.Error", "int:java.lang.String", "i:_value", "", "void"), 54);	
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMessage", "branobex.connector.salesforce.webservices.enterprise.Error", "", "", "", "java.lang.String"), 64);	
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMessage", "branobex.connector.salesforce.webservices.enterprise.Error", "java.lang.String", "message", "", "void"), 74);	
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStatusCode", "branobex.connector.salesforce.webservices.enterprise.Error", "", "", "", "branobex.connector.salesforce.webservices.enterprise.StatusCode"), 84);	
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStatusCode", "branobex.connector.salesforce.webservices.enterprise.Error", "branobex.connector.salesforce.webservices.enterprise.StatusCode", "statusCode", "", "void"), 94);	
	}
    }

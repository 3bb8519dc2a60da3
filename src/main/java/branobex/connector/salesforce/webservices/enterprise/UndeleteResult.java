/*
 * Carries an array of Error objects, an id string and a success flag as a serializable bean that
 * Apache Axis maps to and from the XML type UndeleteResult, using the static TypeDesc built when
 * the class loads. Every constructor and method builds a JoinPoint from a static descriptor and
 * reports entry, exit or any thrown Throwable to one shared TracingAspect before returning or
 * rethrowing. preClinit must fill those descriptors before the rest of the static block runs.
 * equals and hashCode are synchronized and use two instance fields as re-entrance guards.
 * getSerializer and getDeserializer hand Axis bean converters bound to the same TypeDesc.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.lang.reflect.Array;
import java.util.Arrays;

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

/**
 * Plain mutable bean with no validation: any field may be null or replaced at any time, and the
 * arrays passed in or handed out are stored and returned as the same references.
 */
public class UndeleteResult implements java.io.Serializable {
    /**
     * May be null, for example after the no-argument constructor; the indexed accessors then throw
     * NullPointerException.
     */
    private branobex.connector.salesforce.webservices.enterprise.Error[] errors;

    /**
     * Nillable in the XML mapping, so a null value is allowed in both directions.
     */
    private java.lang.String id;

    private boolean success;

    /**
     * Holds the object currently being compared inside equals, and null otherwise; it lets a
     * nested call on this instance end at once instead of recursing again.
     */
    private java.lang.Object __equalsCalc;

    /**
     * True only while hashCode is summing fields, so a nested call on the same instance returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc;

    /**
     * Shared Axis metadata that lists the three fields in the order errors, id, success;
     * getTypeDesc returns this one instance and both converter factories read it.
     */
    private static TypeDesc typeDesc;

    /**
     * Single tracer shared by all instances and static methods; it is assigned in the static block
     * right after preClinit and before any traced code can run.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * One static descriptor per traced member, each set once in preClinit and passed to
     * Factory.makeJP on every call, so it must be non-null before any constructor or method runs.
     */
    private static JoinPoint.StaticPart noArgConstructorJoinPoint;
    private static JoinPoint.StaticPart argConstructorJoinPoint;
    private static JoinPoint.StaticPart getErrorsArrayJoinPoint;
    private static JoinPoint.StaticPart setErrorsArrayJoinPoint;
    private static JoinPoint.StaticPart getErrorsIndexJoinPoint;
    private static JoinPoint.StaticPart setErrorsIndexJoinPoint;
    private static JoinPoint.StaticPart getIdJoinPoint;
    private static JoinPoint.StaticPart setIdJoinPoint;
    private static JoinPoint.StaticPart isSuccessJoinPoint;
    private static JoinPoint.StaticPart setSuccessJoinPoint;
    private static JoinPoint.StaticPart equalsJoinPoint;
    private static JoinPoint.StaticPart hashCodeJoinPoint;
    private static JoinPoint.StaticPart getTypeDescJoinPoint;
    private static JoinPoint.StaticPart getSerializerJoinPoint;
    private static JoinPoint.StaticPart getDeserializerJoinPoint;
    private static JoinPoint.StaticPart staticInitJoinPoint;

    static {
        // Runs first so that staticInitJoinPoint and every method descriptor exist before
        // initLogger or any traced call needs them.
        preClinit();
        // Must come before the try block, because the catch path calls initLogger on this
        // instance.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.UndeleteResult");
        try {
            // The second argument marks the class as one that may hold attributes and is passed as
            // true here; only elements are added below.
            typeDesc = new TypeDesc(UndeleteResult.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com","UndeleteResult"));
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("errors");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "errors"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "Error"));
            // errors may be absent (minOccurs 0) or repeated without limit; each repeated element
            // becomes one array entry, and it is never nil.
            elemField.setMinOccurs(0);
            elemField.setNillable(false);
            elemField.setMaxOccursUnbounded(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("id");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "id"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            // id may appear as xsi:nil and then maps to null, while success below must always
            // carry a value.
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("success");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:enterprise.soap.sforce.com", "success"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError passes through without the logger being set up; any
            // other Throwable first gets initLogger and is then rethrown unchanged.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            tracingAspectInstance.initLogger(staticInitJoinPoint);
            throw e;
        }
        // On the normal path the logger is set up only after all three field descriptions have
        // been added.
        tracingAspectInstance.initLogger(staticInitJoinPoint);
    }

    /**
     * Leaves all three fields at their defaults (null, null, false); Axis fills them through the
     * setters while deserializing.
     */
    public UndeleteResult() {
        JoinPoint thisJoinPoint = Factory.makeJP(noArgConstructorJoinPoint, this, this);
        try {
            UndeleteResult.tracingAspectInstance.traceConstructorEntry(thisJoinPoint);
            // Clears the equals and hashCode guards, which are the same as the field defaults, so
            // a fresh object starts outside any comparison.
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            UndeleteResult.tracingAspectInstance.traceConstructorExit(thisJoinPoint);
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceConstructorThrow(thisJoinPoint, th);
            throw th;
        }
    }

    /**
     * Stores the caller's array reference as given, so later changes to that array show through
     * getErrors.
     */
    public UndeleteResult(
           branobex.connector.salesforce.webservices.enterprise.Error[] errors,
           java.lang.String id,
           boolean success) {
        // The boolean is boxed only so the tracer can record it among the argument values.
        JoinPoint thisJoinPoint = Factory.makeJP(argConstructorJoinPoint, this, this,
                new Object[] { errors, id, Conversions.booleanObject(success) });
        try {
            UndeleteResult.tracingAspectInstance.traceConstructorEntry(thisJoinPoint);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            this.errors = errors;
            this.id = id;
            this.success = success;
            UndeleteResult.tracingAspectInstance.traceConstructorExit(thisJoinPoint);
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceConstructorThrow(thisJoinPoint, th);
            throw th;
        }
    }


    /**
     * Gets the errors value for this UndeleteResult.
     * 
     * @return errors
     */
    public branobex.connector.salesforce.webservices.enterprise.Error[] getErrors() {
        JoinPoint thisJoinPoint = Factory.makeJP(getErrorsArrayJoinPoint, this, this);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            // Returns the stored reference, so writing into the returned array changes this object
            // directly.
            branobex.connector.salesforce.webservices.enterprise.Error[] _result = errors;
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, _result);
            return _result;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }


    /**
     * Sets the errors value for this UndeleteResult.
     * 
     * @param errors
     */
    public void setErrors(branobex.connector.salesforce.webservices.enterprise.Error[] errors) {
        // passed as a single argument, not spread as an argument array
        JoinPoint thisJoinPoint = Factory.makeJP(setErrorsArrayJoinPoint, (Object) this, (Object) this, (Object) errors);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            this.errors = errors;
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, null);
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }

    /**
     * Reads one entry without bounds or null checks: a null array gives NullPointerException and i
     * outside 0 to length minus 1 gives ArrayIndexOutOfBoundsException, both traced and rethrown.
     */
    public branobex.connector.salesforce.webservices.enterprise.Error getErrors(int i) {
        JoinPoint thisJoinPoint = Factory.makeJP(getErrorsIndexJoinPoint, this, this, Conversions.intObject(i));
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            branobex.connector.salesforce.webservices.enterprise.Error _result = this.errors[i];
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, _result);
            return _result;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }

    public void setErrors(int i, branobex.connector.salesforce.webservices.enterprise.Error _value) {
        JoinPoint thisJoinPoint = Factory.makeJP(setErrorsIndexJoinPoint, this, this, Conversions.intObject(i), _value);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            // Writes into the existing array and never grows it, so the array must first be set to
            // a large enough length through setErrors with an array argument.
            this.errors[i] = _value;
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, null);
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }


    /**
     * Gets the id value for this UndeleteResult.
     * 
     * @return id
     */
    public java.lang.String getId() {
        JoinPoint thisJoinPoint = Factory.makeJP(getIdJoinPoint, this, this);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            java.lang.String _result = id;
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, _result);
            return _result;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }


    /**
     * Sets the id value for this UndeleteResult.
     * 
     * @param id
     */
    public void setId(java.lang.String id) {
        JoinPoint thisJoinPoint = Factory.makeJP(setIdJoinPoint, this, this, id);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            this.id = id;
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, null);
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }


    /**
     * Gets the success value for this UndeleteResult.
     * 
     * @return success
     */
    public boolean isSuccess() {
        JoinPoint thisJoinPoint = Factory.makeJP(isSuccessJoinPoint, this, this);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            boolean _result = success;
            // Boxed only for the tracer; the caller still receives the primitive.
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, Conversions.booleanObject(_result));
            return _result;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }


    /**
     * Sets the success value for this UndeleteResult.
     * 
     * @param success
     */
    public void setSuccess(boolean success) {
        JoinPoint thisJoinPoint = Factory.makeJP(setSuccessJoinPoint, this, this, Conversions.booleanObject(success));
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            this.success = success;
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, null);
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }

    /**
     * Two objects are equal when their error arrays match element by element, their ids match with
     * null equal only to null, and their flags are the same.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint thisJoinPoint = Factory.makeJP(equalsJoinPoint, this, this, obj);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            boolean booleanValue;
            // Covers a null obj too, since instanceof is false for null, so null and foreign types
            // both give false.
            if (!(obj instanceof UndeleteResult)) {
                booleanValue = false;
            } else {
                UndeleteResult other = (UndeleteResult) obj;
                if (obj == null) {
                    booleanValue = false;
                } else if (this == obj) {
                    // Same reference is equal without touching the guard or the fields.
                    booleanValue = true;
                } else if (this.__equalsCalc != null) {
                    // a comparison with this object is already in progress
                    booleanValue = this.__equalsCalc == obj;
                } else {
                    // Set before the field checks and cleared after, so nested calls can see it;
                    // if the comparison throws, it is not cleared and later calls on this object
                    // take the guarded branch.
                    this.__equalsCalc = obj;
                    // Arrays.equals compares entries pairwise with Error.equals and needs equal
                    // lengths; for example, null errors against an empty array is false, and two
                    // empty arrays are equal.
                    booleanValue = ((((this.errors == null && other.getErrors() == null) || (this.errors != null && Arrays.equals(this.errors, other.getErrors()))) && ((this.id == null && other.getId() == null) || (this.id != null && this.id.equals(other.getId())))) && this.success == other.isSuccess());
                    this.__equalsCalc = null;
                }
            }
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, Conversions.booleanObject(booleanValue));
            return booleanValue;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }

    /**
     * Sums field hashes starting from 1 rather than multiplying, so objects whose errors are only
     * reordered get the same hash; this still agrees with equals, which needs matching order.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint thisJoinPoint = Factory.makeJP(hashCodeJoinPoint, this, this);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            int _hashCode;
            if (this.__hashCodeCalc) {
                // re-entered while already computing the hash
                _hashCode = 0;
            } else {
                this.__hashCodeCalc = true;
                _hashCode = 1;
                if (getErrors() != null) {
                    // Null entries and entries that are themselves arrays are skipped; for
                    // example, an array of one null entry adds nothing, just like a null or empty
                    // array.
                    for (int i = 0; i < Array.getLength(getErrors()); i++) {
                        java.lang.Object obj = Array.get(getErrors(), i);
                        if (!(obj == null || obj.getClass().isArray())) {
                            _hashCode += obj.hashCode();
                        }
                    }
                }
                if (getId() != null) {
                    _hashCode += getId().hashCode();
                }
                // Boolean hashes are 1231 for TRUE and 1237 for FALSE, so with null errors, null
                // id and success true the result is 1 + 1231 = 1232, and 1238 when success is
                // false.
                java.lang.Boolean valueOf = isSuccess() ? Boolean.TRUE : Boolean.FALSE;
                _hashCode += valueOf.hashCode();
                // Not cleared if a field hash throws, so later calls on this object would return
                // 0.
                this.__hashCodeCalc = false;
            }
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, Conversions.intObject(_hashCode));
            return _hashCode;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint thisJoinPoint = Factory.makeJP(getTypeDescJoinPoint, null, null);
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            // The shared static instance is returned as is, so changes a caller makes to it affect
            // every serializer built afterwards.
            TypeDesc typeDesc1 = typeDesc;
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, typeDesc1);
            return typeDesc1;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // A static method with no target, so the join point gets null for both this and target.
        JoinPoint thisJoinPoint = Factory.makeJP(getSerializerJoinPoint, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            // mechType is not used; a new serializer is built on each call from the requested Java
            // and XML types plus the shared metadata.
            BeanSerializer beanSerializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, beanSerializer);
            return beanSerializer;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint thisJoinPoint = Factory.makeJP(getDeserializerJoinPoint, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            UndeleteResult.tracingAspectInstance.traceMethodEntry(thisJoinPoint);
            // Like getSerializer, builds a new deserializer on each call; it instantiates the bean
            // through the no-argument constructor and fills fields through the setters that
            // typeDesc names.
            BeanDeserializer beanDeserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            UndeleteResult.tracingAspectInstance.traceMethodExit(thisJoinPoint, beanDeserializer);
            return beanDeserializer;
        } catch (Throwable th) {
            UndeleteResult.tracingAspectInstance.traceMethodThrow(thisJoinPoint, th);
            throw th;
        }
    }

    /**
     * Returns the shared tracer, which is null only if called before the static block has assigned
     * it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    private static void preClinit() {
        // The factory records the source name and owning class that every descriptor below reports
        // to the tracer.
        Factory factory = new Factory("UndeleteResult.java", UndeleteResult.class);
        // Each descriptor pairs a join-point kind with a signature made of modifiers, name,
        // declaring type, colon-separated parameter types and names, and return type; the last
        // argument is passed through as given.
        getTypeDescJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "", "", "", "org.apache.axis.description.TypeDesc"), 178);
        getSerializerJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 188);
        getDeserializerJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 200);
        staticInitJoinPoint = factory.makeSJP(JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult"), 147);
        noArgConstructorJoinPoint = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "", "", ""), 97);
        // Parameter types and names line up by position: errors, id, success.
        argConstructorJoinPoint = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;:java.lang.String:boolean", "errors:id:success", ""), 97);
        equalsJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "java.lang.Object", "obj", "", "boolean"), 99);
        hashCodeJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "", "", "", "int"), 122);
        getErrorsArrayJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "", "", "", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;"), 36);
        setErrorsArrayJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;", "errors", "", "void"), 46);
        // The int parameter gives this indexed getter a different signature from the array getter
        // above, so the tracer can tell the two overloads apart.
        getErrorsIndexJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "int", "i", "", "branobex.connector.salesforce.webservices.enterprise.Error"), 50);
        setErrorsIndexJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "int:branobex.connector.salesforce.webservices.enterprise.Error", "i:_value", "", "void"), 54);
        getIdJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getId", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "", "", "", "java.lang.String"), 64);
        setIdJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setId", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "java.lang.String", "id", "", "void"), 74);
        isSuccessJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "isSuccess", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "", "", "", "boolean"), 84);
        setSuccessJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setSuccess", "branobex.connector.salesforce.webservices.enterprise.UndeleteResult", "boolean", "success", "", "void"), 94);
    }
}

/*
 * Holds the outcome of one delete call (an error array, an id and a success flag) as a bean that
 * Apache Axis maps to and from the SOAP type DeleteResult. The mapping comes from the static
 * TypeDesc built in the static initializer, which the serializer and deserializer factories pass
 * on. Every constructor and method wraps its body in the same tracing pattern: it builds a
 * JoinPoint from a static part prepared once in initJoinPoints, reports entry, then reports exit
 * with the result, or reports the throwable and rethrows it. The static initializer must prepare
 * the join points and the aspect instance before any traced member runs, because every trace call
 * fetches the aspect through a static accessor. equals and hashCode each keep a per-instance guard
 * field and are synchronized, so that two threads never share one guard mid-calculation.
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

/**
 * Result for a delete operation.
 */
@SuppressWarnings({ "rawtypes", "serial", "unused" })
public class DeleteResult implements Serializable {

    /**
     * Errors generated during the operation.
     */
    private Error[] errors;

    /**
     * If the operation was successful, contains the ID of the deleted object.
     */
    private String id;

    /**
     * Indicates whether the operation was successful (true) or not (false).
     */
    private boolean success;

    // The no-argument form leaves errors and id null and success false, so the bean deserializer
    // has an empty instance to fill property by property.
    public DeleteResult() {
        JoinPoint point = Factory.makeJP(defaultConstructorSJP, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Entry and exit are reported back to back because there is no body between them.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrowing the caught Throwable needs no throws clause, because the try block can
            // only throw unchecked exceptions; the caller gets the original exception after the
            // aspect has recorded it.
            throw e;
        }
    }

    public DeleteResult(Error[] errors, String id, boolean success) {
        // The primitive success is boxed through Conversions so it can sit in the Object array of
        // join point arguments that the aspect sees on entry.
        JoinPoint point = Factory.makeJP(constructorSJP, this, this,
            new Object[] { errors, id, Conversions.booleanObject(success) });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // The caller's array reference is stored as is, so later changes to that array show
            // through getErrors, equals and hashCode.
            this.errors = errors;
            this.id = id;
            this.success = success;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Gets the errors value for this DeleteResult.
     * 
     * @return errors
     */
    public Error[] getErrors() {
        JoinPoint point = Factory.makeJP(getErrorsSJP, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The field is read into a local so the exact value passed to traceMethodExit is the
            // one returned.
            Error[] result = errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets the errors value for this DeleteResult.
     * 
     * @param errors
     */
    public void setErrors(Error[] errors) {
        // cast keeps the array as a single argument instead of the argument list
        JoinPoint point = Factory.makeJP(setErrorsSJP, (Object) this, (Object) this, (Object) errors);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.errors = errors;
            // Exit is reported with null because a void method has no result to trace.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Indexed read into the current array. It throws NullPointerException when errors is null and
    // ArrayIndexOutOfBoundsException for i below 0 or at or past the length, and each of these
    // passes through traceMethodThrow before reaching the caller.
    public Error getErrors(int i) {
        JoinPoint point = Factory.makeJP(getErrorAtSJP, (Object) this, (Object) this,
            Conversions.intObject(i));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Error result = this.errors[i];
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Writes into the existing array only and never creates or grows it: with errors null or i out
    // of range the assignment throws, the trace records the throw, and the array stays unchanged.
    public void setErrors(int i, Error _value) {
        JoinPoint point = Factory.makeJP(setErrorAtSJP, this, this, Conversions.intObject(i), _value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.errors[i] = _value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Gets the id value for this DeleteResult.
     * 
     * @return id
     */
    public String getId() {
        JoinPoint point = Factory.makeJP(getIdSJP, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets the id value for this DeleteResult.
     * 
     * @param id
     */
    public void setId(String id) {
        JoinPoint point = Factory.makeJP(setIdSJP, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Gets the success value for this DeleteResult.
     * 
     * @return success
     */
    public boolean isSuccess() {
        JoinPoint point = Factory.makeJP(isSuccessSJP, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result = success;
            // The boolean result is boxed so the aspect receives it as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets the success value for this DeleteResult.
     * 
     * @param success
     */
    public void setSuccess(boolean success) {
        JoinPoint point = Factory.makeJP(setSuccessSJP, (Object) this, (Object) this,
            Conversions.booleanObject(success));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.success = success;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Non-null only while this instance is in the middle of an equals comparison; it holds the
    // object being compared.
    private Object equalsCalc;
    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(equalsSJP, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // Any object that is not a DeleteResult, including null (instanceof is false for
            // null), is unequal.
            if (!(obj instanceof DeleteResult)) {
                result = false;
            } else {
                DeleteResult other = (DeleteResult) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (equalsCalc != null) {
                    result = (equalsCalc == obj);
                } else {
                    // Marks the comparison as in progress before any field is compared, so
                    // re-entrant calls take the branch above.
                    equalsCalc = obj;
                    boolean _equals;
                    // Each field matches when both sides are null, or when this side is non-null
                    // and equal to the other's; errors use Arrays.equals, which compares element
                    // by element in order. Example: two results with null errors, id "a" and
                    // success true give true; this.errors null against a non-null array gives
                    // false.
                    _equals = true &&
                        ((this.errors==null && other.getErrors()==null) || 
                         (this.errors!=null &&
                          java.util.Arrays.equals(this.errors, other.getErrors()))) &&
                        ((this.id==null && other.getId()==null) || 
                         (this.id!=null &&
                          this.id.equals(other.getId()))) &&
                        this.success == other.isSuccess();
                    // Clearing the marker lets later, unrelated comparisons do a full field check
                    // again.
                    equalsCalc = null;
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

    // True only while a hashCode calculation on this instance is running; it lets re-entrant calls
    // be detected.
    private boolean hashCodeCalc = false;
    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(hashCodeSJP, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // A nested hashCode call on this instance during a running calculation returns 0,
            // which stops cycles that run through the error elements.
            if (hashCodeCalc) {
                result = 0;
            } else {
                hashCodeCalc = true;
                int _hashCode = 1;
                // The errors array is walked through java.lang.reflect.Array, and getErrors is
                // read again for each length check and each element.
                if (getErrors() != null) {
                    for (int i=0;
                         i<java.lang.reflect.Array.getLength(getErrors());
                         i++) {
                        Object obj = java.lang.reflect.Array.get(getErrors(), i);
                        // Null elements and elements that are themselves arrays add nothing. A sum
                        // ignores order, so results that equals treats as equal get the same total
                        // as long as the elements' own equals and hashCode agree.
                        if (obj != null &&
                            !obj.getClass().isArray()) {
                            _hashCode += obj.hashCode();
                        }
                    }
                }
                if (getId() != null) {
                    _hashCode += getId().hashCode();
                }
                // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237. With errors and id both
                // null, the result is 1 + 1231 = 1232 for success true and 1 + 1237 = 1238 for
                // false.
                _hashCode += (isSuccess() ? Boolean.TRUE : Boolean.FALSE).hashCode();
                // Resetting the flag is what lets the next top-level call compute a real value
                // instead of 0.
                hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Type metadata
    private static TypeDesc typeDesc;

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        // A static method has no this or target, so both join point slots are null.
        JoinPoint point = Factory.makeJP(getTypeDescSJP, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TypeDesc result = typeDesc;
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
    public static Serializer getSerializer(
        String mechType, 
        Class _javaType,  
        QName _xmlType) {
        JoinPoint point = Factory.makeJP(getSerializerSJP, null, null,
            new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // mechType is not consulted. Each call builds a new serializer that shares the single
            // static typeDesc, so the XML field mapping comes entirely from the static
            // initializer.
            BeanSerializer serializer =
              new BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
        String mechType, 
        Class _javaType,  
        QName _xmlType) {
        JoinPoint point = Factory.makeJP(getDeserializerSJP, null, null,
            new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Like getSerializer, this ignores mechType and returns a fresh deserializer bound to
            // the shared typeDesc; property values are set through the public setters named in the
            // field descriptors.
            BeanDeserializer deserializer =
              new BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /** Trace Support **/
    private static transient TracingAspect tracingAspect;

    // One static part per traced member, built once in initJoinPoints and shared by every call;
    // makeJP combines it with the current this and arguments to form each runtime join point.
    private static JoinPoint.StaticPart initializerSJP;
    private static JoinPoint.StaticPart defaultConstructorSJP;
    private static JoinPoint.StaticPart constructorSJP;
    private static JoinPoint.StaticPart equalsSJP;
    private static JoinPoint.StaticPart hashCodeSJP;
    private static JoinPoint.StaticPart getTypeDescSJP;
    private static JoinPoint.StaticPart getSerializerSJP;
    private static JoinPoint.StaticPart getDeserializerSJP;
    private static JoinPoint.StaticPart getErrorsSJP;
    private static JoinPoint.StaticPart setErrorsSJP;
    private static JoinPoint.StaticPart getErrorAtSJP;
    private static JoinPoint.StaticPart setErrorAtSJP;
    private static JoinPoint.StaticPart getIdSJP;
    private static JoinPoint.StaticPart setIdSJP;
    private static JoinPoint.StaticPart isSuccessSJP;
    private static JoinPoint.StaticPart setSuccessSJP;

    static {
        // Join points must exist and the aspect must be assigned before anything else here runs.
        // Every traced call goes through ajc$branobex_tools_TracingAspect$localAspectOf(), which
        // returns null until the next line sets it.
        initJoinPoints();
        // The aspect instance is created once per class and keyed by the fully qualified class
        // name.
        tracingAspect=TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DeleteResult");
        try {
            typeDesc = new TypeDesc(DeleteResult.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "DeleteResult"));
            // Each ElementDesc ties a bean property name to its XML element and type; the field
            // names must match the getter and setter names for the bean serializer to reach the
            // values.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("errors");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "errors"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "Error"));
            // errors may be absent or repeated without limit, and it may be nil, which is how the
            // Java array can be null or of any length.
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            elemField.setMaxOccursUnbounded(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("id");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "id"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            // id may be nil, matching a null String in the bean.
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("success");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "success"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            // success is not nillable because the primitive boolean field cannot hold null.
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is passed on untouched without initLogger. Any other
            // failure first runs initLogger with the initializer join point and is then rethrown,
            // failing class initialization.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerSJP);
            throw e;
        }
        // On the normal path initLogger runs once, after the type metadata is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerSJP);
    }

    // Returns the aspect instance that every traced member uses; it is null until the static
    // initializer has assigned it.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    private static void initJoinPoints() {
        // The factory carries the source file name and the class, and every static part below is
        // built from it.
        Factory factory = new Factory("DeleteResult.java", DeleteResult.class);
        // Each static part pairs a join point kind with a signature made of modifiers, name,
        // declaring type, parameter types, parameter names, exception types and return type, plus
        // a source position; these never change after class initialization.
        initializerSJP = factory.makeSJP("staticinitialization", factory.makeInitializerSig(
            "8", "branobex.connector.salesforce.webservices.enterprise.DeleteResult"), 147);
        defaultConstructorSJP = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
            "1", "branobex.connector.salesforce.webservices.enterprise.DeleteResult", "", "", ""), 97);
        constructorSJP = factory.makeSJP("constructor-execution", factory.makeConstructorSig(
            "1", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;:java.lang.String:boolean",
            "errors:id:success", ""), 97);
        equalsSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "21", "equals", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "java.lang.Object", "obj", "", "boolean"), 99);
        hashCodeSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "", "", "", "int"), 122);
        getTypeDescSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DeleteResult", "",
            "", "", "org.apache.axis.description.TypeDesc"), 178);
        getSerializerSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
            "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 188);
        getDeserializerSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
            "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 200);
        getErrorsSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.DeleteResult", "",
            "", "", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;"), 36);
        setErrorsSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;", "errors", "", "void"), 46);
        // The indexed getter and setter get their own static parts with the int parameter, so
        // traces can tell them apart from the array accessors that share their names.
        getErrorAtSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "int", "i", "", "branobex.connector.salesforce.webservices.enterprise.Error"), 50);
        setErrorAtSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "int:branobex.connector.salesforce.webservices.enterprise.Error", "i:_value", "", "void"), 54);
        getIdSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "1", "getId", "branobex.connector.salesforce.webservices.enterprise.DeleteResult", "",
            "", "", "java.lang.String"), 64);
        setIdSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "1", "setId", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "java.lang.String", "id", "", "void"), 74);
        isSuccessSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "1", "isSuccess", "branobex.connector.salesforce.webservices.enterprise.DeleteResult", "",
            "", "", "boolean"), 84);
        setSuccessSJP = factory.makeSJP("method-execution", factory.makeMethodSig(
            "1", "setSuccess", "branobex.connector.salesforce.webservices.enterprise.DeleteResult",
            "boolean", "success", "", "void"), 94);
    }
}

/*
 * Holds the outcome of a send-email SOAP call as a bean: an optional array of SendEmailError
 * entries and a success flag, plus the Apache Axis metadata that maps both fields to XML elements.
 * The static initializer first builds the join point descriptors, then creates the shared
 * TracingAspect, then builds the TypeDesc that getSerializer and getDeserializer hand to Axis bean
 * serializers. Each constructor and each accessor, equals, hashCode and serializer method wraps
 * its body in entry, exit and throw calls on that aspect and rethrows any Throwable unchanged.
 * equals and hashCode keep per-instance guard fields so a call that reaches back into the same
 * instance returns early instead of recursing.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;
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
 * SendEmailResult bean class.
 */
@SuppressWarnings({ "serial", "rawtypes", "unused", "unchecked" })
public class SendEmailResult implements Serializable {
    // May be null; the metadata allows zero or more errors elements, each becoming one array
    // entry, and the indexed accessors read and write this array in place without ever resizing
    // it.
    private SendEmailError[] errors;

    private boolean success;

    // Holds the object this instance is currently being compared with; it is non-null only while
    // equals is running, and a nested equals call on this instance answers from it instead of
    // comparing fields again.
    private Object __equalsCalc;
    // True only while hashCode is running on this instance, so a nested hashCode call on it
    // returns 0 instead of recursing.
    private boolean __hashCodeCalc;

    // Built once in the static initializer and shared by getTypeDesc, getSerializer and
    // getDeserializer; it is the only field-to-XML mapping those serializers use.
    private static TypeDesc typeDesc;

    // One aspect instance for the whole class, assigned in the static initializer and read by
    // every traced call through the localAspectOf method.
    private static transient TracingAspect tracingAspect;
    // Static join point descriptors, all filled by ajc$preClinit before anything is traced; each
    // traced method pairs its own descriptor with the current instance and arguments through
    // Factory.makeJP.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    static {
        // Must run first, because the initLogger calls at the end of this initializer need
        // ajc$tjp_13 to exist already.
        ajc$preClinit();
        // Set before the try block, because ajc$branobex_tools_TracingAspect$localAspectOf simply
        // returns this field and every traced call, including the one in the catch, depends on it.
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SendEmailResult");
        try {
            typeDesc = new TypeDesc(SendEmailResult.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "SendEmailResult"));
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("errors");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "errors"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "SendEmailError"));
            // Together with the unbounded max, this lets the errors element be absent or repeated
            // any number of times; nillable false means no entry is written as an explicit nil.
            elemField.setMinOccurs(0);
            elemField.setNillable(false);
            elemField.setMaxOccursUnbounded(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("success");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "success"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable th) {
            // An ExceptionInInitializerError is rethrown without touching the logger; any other
            // failure still initializes the logger with the static-initialization descriptor
            // before being rethrown.
            if (th instanceof ExceptionInInitializerError) throw (ExceptionInInitializerError) th;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
            throw th;
        }
        // Normal path: the logger is initialized only after the type metadata has been built
        // successfully.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
    }

    // Returns the static field as it stands, so it is null for any call that happens before the
    // static initializer assigns it.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    /**
     * Constructor.
     * 
     */
    public SendEmailResult(){
        // No arguments are recorded; the new instance is passed as both the executing object and
        // the target.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable t) {
            // The failure is recorded and then the same Throwable is rethrown, so callers see the
            // original exception type.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            throw t;
        }
    }

    /**
     * Constructor.
     * 
     * @param errors
     * @param success
     */
    public SendEmailResult(SendEmailError[] errors, boolean success){
        // The boolean is boxed so it can be stored among the join point arguments next to the
        // errors array.
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, errors, Conversions.booleanObject(success));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            __equalsCalc = null;
            __hashCodeCalc = false;
            // Stores the caller's array reference itself, so later changes the caller makes to
            // that array are visible through this bean.
            this.errors = errors;
            this.success = success;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            throw t;
        }
    }

    /**
     * Gets the errors value for this SendEmailResult.
     * 
     * @return errors
     */
    public SendEmailError[] getErrors(){
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Hands out the internal array reference, or null when no errors were set.
            SendEmailError[] result = this.errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Sets the errors value for this SendEmailResult.
     * 
     * @param errors
     */
    public void setErrors(SendEmailError[] errors){
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) errors);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.errors = errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    public SendEmailError getErrors(int i){
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this, Conversions.intObject(i));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Throws NullPointerException when errors is null and ArrayIndexOutOfBoundsException
            // when i is outside 0 to length minus 1; either one is traced as a throw and rethrown.
            SendEmailError result = this.errors[i];
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    public void setErrors(int i, SendEmailError _value){
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(i), _value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Overwrites an existing slot only; an index at or past the current length throws
            // instead of growing the array.
            this.errors[i] = _value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Gets the success value for this SendEmailResult.
     * 
     * @return success
     */
    public boolean isSuccess(){
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            boolean result = this.success;
            // The primitive result is boxed only for the trace; the caller still gets the
            // primitive.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Sets the success value for this SendEmailResult.
     * 
     * @param success
     */
    public void setSuccess(boolean success){
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this, Conversions.booleanObject(success));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.success = success;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    @Override
    public synchronized boolean equals(Object obj){
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // A null argument fails instanceof, so null returns false here.
            if (!(obj instanceof SendEmailResult)) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(false));
                return false;
            }
            SendEmailResult other = (SendEmailResult) obj;
            if (obj == null) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(false));
                return false;
            }
            if (this == obj) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(true));
                return true;
            }
            // Handles a nested call during a comparison already in progress: with a.equals(b)
            // running, a nested a.equals(b) returns true and a nested a.equals(c) returns false.
            if (__equalsCalc != null) {
                boolean same = (__equalsCalc == obj);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(same));
                return same;
            }
            __equalsCalc = obj;
            boolean _equals;
            // Errors match when both are null, or when this side is non-null and Arrays.equals
            // finds equal lengths and pairwise equal entries by SendEmailError.equals; a null on
            // only one side gives false. Success is read through the other bean's traced getter.
            _equals = true && ((this.errors == null && other.getErrors() == null) || (this.errors != null && Arrays.equals(this.errors, other.getErrors()))) && this.success == other.isSuccess();
            // Cleared after the comparison so the next equals call compares fields again instead
            // of reusing the guard.
            __equalsCalc = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(_equals));
            return _equals;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    @Override
    public synchronized int hashCode(){
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // A nested call during an in-progress hash contributes 0, which stops a cycle through
            // the errors entries.
            if (__hashCodeCalc) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(0));
                return 0;
            }
            __hashCodeCalc = true;
            // Starts at 1 and adds the hash of every non-null, non-array entry; a null entry or a
            // nested array adds nothing. Example: errors null and success true gives 1 + 1231 =
            // 1232; two entries hashing 10 and 20 with success false give 1 + 10 + 20 + 1237 =
            // 1268.
            int _hashCode = 1;
            if (getErrors() != null) {
                // getErrors is called for the length and for each element, so one hashCode call
                // produces several traced getter calls.
                for (int i = 0; i < Array.getLength(getErrors()); i++) {
                    Object obj = Array.get(getErrors(), i);
                    if (obj != null && !obj.getClass().isArray()) {
                        _hashCode += obj.hashCode();
                    }
                }
            }
            // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so the flag always changes
            // the sum.
            _hashCode += (isSuccess() ? Boolean.TRUE : Boolean.FALSE).hashCode();
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(_hashCode));
            return _hashCode;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc(){
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Returns the shared metadata built in the static initializer, not a copy.
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType){
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, (Object) null, (Object) null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Builds a fresh BeanSerializer on each call for the requested Java and XML types; it
            // writes the errors and success elements as the shared typeDesc describes them.
            BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, serializer);
            return serializer;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType){
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, (Object) null, (Object) null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Builds a fresh BeanDeserializer on each call; it fills errors and success from XML
            // elements matched through the shared typeDesc.
            BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, deserializer);
            return deserializer;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Builds the static join point descriptors used for tracing.
     */
    private static void ajc$preClinit(){
        // The factory is tied to this class, and each makeSJP call below records one traced
        // point's kind and signature for its ajc$tjp field.
        Factory factory = new Factory("SendEmailResult.java", SendEmailResult.class);
        ajc$tjp_0 = factory.makeSJP(org.aspectj.lang.JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "", "", ""), 73);
        ajc$tjp_1 = factory.makeSJP(org.aspectj.lang.JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.SendEmailError;:boolean", "errors:success", ""), 73);
        ajc$tjp_10 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "", "", "", "org.apache.axis.description.TypeDesc"), 142);
        ajc$tjp_11 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 152);
        ajc$tjp_12 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 164);
        // Descriptor for the static initializer itself, used only by the initLogger calls at the
        // end of the static block.
        ajc$tjp_13 = factory.makeSJP(org.aspectj.lang.JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult"), 117);
        ajc$tjp_2 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "", "", "", "[Lsailpoint.connector.salesforce.webservices.enterprise.SendEmailError;"), 32);
        ajc$tjp_3 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.SendEmailError;", "errors", "", "void"), 42);
        ajc$tjp_4 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "int", "i", "", "branobex.connector.salesforce.webservices.enterprise.SendEmailError"), 46);
        ajc$tjp_5 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "int:branobex.connector.salesforce.webservices.enterprise.SendEmailError", "i:_value", "", "void"), 50);
        ajc$tjp_6 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "isSuccess", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "", "", "", "boolean"), 60);
        ajc$tjp_7 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setSuccess", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "boolean", "success", "", "void"), 70);
        ajc$tjp_8 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "java.lang.Object", "obj", "", "boolean"), 75);
        ajc$tjp_9 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SendEmailResult", "", "", "", "int"), 95);
    }


}

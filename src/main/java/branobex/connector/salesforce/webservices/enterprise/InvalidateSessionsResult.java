/*
 * Holds the result of a session-invalidation SOAP call: a success flag and zero or more Error
 * entries. It also carries Axis metadata so that BeanSerializer and BeanDeserializer can map it to
 * the InvalidateSessionsResult type in the urn:enterprise.soap.sforce.com namespace. Every
 * constructor and method body is wrapped in tracing: it builds a JoinPoint from a static part that
 * ajc$preClinit prepared, reports entry, then exit with the result or the thrown exception, to one
 * shared TracingAspect instance, and rethrows any failure unchanged. Class initialization runs in
 * a fixed order: first the static parts, then the aspect instance, then typeDesc. The synchronized
 * equals and hashCode use per-instance flags to stop re-entrant recursion.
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

public class InvalidateSessionsResult implements Serializable {
    /**
     * May be null. The constructor and both setters store the array reference as passed, so later
     * writes by a caller into that array show up here.
     */
    private Error[] errors;

    private boolean success;
    /**
     * Every tracing call in the class goes through this single instance, which is created in the
     * first static block and handed out by ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect ajc$tracingAspect$branobex_tools_TracingAspect;

    static {
        // Must run first. The second static block passes ajc$tjp_13 to initLogger, and that field
        // has no value until ajc$preClinit assigns it.
        ajc$preClinit();
        ajc$tracingAspect$branobex_tools_TracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult");
    }

    /**
     * Holds the object that equals is currently comparing against, or null when no comparison is
     * in progress.
     */
    private Object __equalsCalc = null;
    /**
     * True only while hashCode is computing, so that a nested call on the same object can be
     * detected.
     */
    private boolean __hashCodeCalc = false;
    private static TypeDesc typeDesc;

    static {
        try {
            // Built once per class load and shared by every serializer and deserializer that the
            // static factory methods create.
            typeDesc = new TypeDesc(InvalidateSessionsResult.class, true);
            typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "InvalidateSessionsResult"));
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("errors");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "errors"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "Error"));
            // With minOccurs 0 and an unbounded maximum, errors maps to zero or more repeated
            // sibling elements, and a missing element leaves the array as it is.
            elemField.setMinOccurs(0);
            elemField.setNillable(false);
            elemField.setMaxOccursUnbounded(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("success");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "success"));
            // Typed as XML Schema boolean and not nillable, which matches the primitive field that
            // can never hold null.
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable t) {
            // An ExceptionInInitializerError propagates without the logger call. Any other failure
            // still initializes the logger before it is rethrown.
            if (t instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError) t;
            ajc$tracingAspect$branobex_tools_TracingAspect.initLogger(InvalidateSessionsResult.ajc$tjp_13);
            throw t;
        }
        // On the normal path the logger is set up with the static-initialization join point only
        // after both field descriptors are registered.
        ajc$tracingAspect$branobex_tools_TracingAspect.initLogger(InvalidateSessionsResult.ajc$tjp_13);
    }

    public InvalidateSessionsResult() {
        // Every traced member follows this pattern: capture the target and arguments, call the
        // entry hook, do the work, call the exit hook, and on any Throwable call the throw hook
        // and rethrow the same exception.
        JoinPoint thisJoinPoint_ajc$tjp_0 = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceConstructorEntry(thisJoinPoint_ajc$tjp_0);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$tracingAspect$branobex_tools_TracingAspect.traceConstructorExit(thisJoinPoint_ajc$tjp_0);
            return;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceConstructorThrow(thisJoinPoint_ajc$tjp_0, ex);
            throw ex;
        }
    }

    public InvalidateSessionsResult(
        Error[] errors,
        boolean success) {
        // The boolean is boxed with Conversions because join point arguments are held as Objects.
        JoinPoint thisJoinPoint_ajc$tjp_1 = Factory.makeJP(ajc$tjp_1, this, this, errors, Conversions.booleanObject(success));
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceConstructorEntry(thisJoinPoint_ajc$tjp_1);
            __equalsCalc = null;
            __hashCodeCalc = false;
            this.errors = errors;
            this.success = success;
            ajc$tracingAspect$branobex_tools_TracingAspect.traceConstructorExit(thisJoinPoint_ajc$tjp_1);
            return;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceConstructorThrow(thisJoinPoint_ajc$tjp_1, ex);
            throw ex;
        }
    }

    /**
     * Gets the errors value for this InvalidateSessionsResult.
     * 
     * @return errors
     */
    public Error[] getErrors() {
        JoinPoint thisJoinPoint_ajc$tjp_2 = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_2);
            // Returns the stored array itself, not a copy, and returns null if errors was never
            // set.
            Error[] result = errors;
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_2, result);
            return result;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_2, ex);
            throw ex;
        }
    }

    /**
     * Sets the errors value for this InvalidateSessionsResult.
     * 
     * @param errors
     */
    public void setErrors(Error[] errors) {
        JoinPoint thisJoinPoint_ajc$tjp_3 = Factory.makeJP(ajc$tjp_3, this, this, errors);
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_3);
            this.errors = errors;
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_3, null);
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_3, ex);
            throw ex;
        }
    }

    /**
     * Throws NullPointerException when errors is null and ArrayIndexOutOfBoundsException when i is
     * outside 0 to length-1. Either one is reported to traceMethodThrow and then rethrown.
     */
    public Error getErrors(int i) {
        JoinPoint thisJoinPoint_ajc$tjp_4 = Factory.makeJP(ajc$tjp_4, this, this, Conversions.intObject(i));
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_4);
            Error result = this.errors[i];
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_4, result);
            return result;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_4, ex);
            throw ex;
        }
    }

    public void setErrors(int i, Error _value) {
        JoinPoint thisJoinPoint_ajc$tjp_5 = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(i), _value);
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_5);
            // Replaces one slot and never grows the array. To set index 3, setErrors(Error[]) must
            // first have supplied an array of length 4 or more.
            this.errors[i] = _value;
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_5, null);
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_5, ex);
            throw ex;
        }
    }

    /**
     * Gets the success value for this InvalidateSessionsResult.
     * 
     * @return success
     */
    public boolean isSuccess() {
        JoinPoint thisJoinPoint_ajc$tjp_6 = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_6);
            boolean result = success;
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_6, Conversions.booleanObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_6, ex);
            throw ex;
        }
    }

    /**
     * Sets the success value for this InvalidateSessionsResult.
     * 
     * @param success
     */
    public void setSuccess(boolean success) {
        JoinPoint thisJoinPoint_ajc$tjp_7 = Factory.makeJP(ajc$tjp_7, this, this, Conversions.booleanObject(success));
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_7);
            this.success = success;
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_7, null);
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_7, ex);
            throw ex;
        }
    }

    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint thisJoinPoint_ajc$tjp_8 = Factory.makeJP(ajc$tjp_8, this, this, obj);
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_8);
            boolean result;
            // instanceof is false for null and for any other type, so both cases return false
            // without touching the guard.
            if (!(obj instanceof InvalidateSessionsResult))
                result = false;
            else {
                InvalidateSessionsResult other = (InvalidateSessionsResult) obj;
                if (obj == null)
                    result = false;
                else if (this == obj)
                    result = true;
                else if (this.__equalsCalc != null)
                    // a comparison with this object is already in progress
                    result = this.__equalsCalc == obj;
                else {
                    this.__equalsCalc = obj;
                    // Both errors arrays must be null, or both must have equal length with equal
                    // elements in the same order, as decided by each Error's equals. If
                    // this.errors is non-null and other's is null, Arrays.equals returns false.
                    // The success flags must also match.
                    result =
                        ((this.errors == null && other.getErrors() == null) || (this.errors != null &&
                        Arrays.equals(this.errors, other.getErrors()))) &&
                        this.success == other.isSuccess();
                    // Cleared so that the next call compares normally. Because the method is
                    // synchronized, no other thread can see the flag set during the comparison.
                    this.__equalsCalc = null;
                }
            }
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_8, Conversions.booleanObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_8, ex);
            throw ex;
        }
    }

    @Override
    public synchronized int hashCode() {
        JoinPoint thisJoinPoint_ajc$tjp_9 = Factory.makeJP(ajc$tjp_9, this, this);
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_9);
            int result;
            // A re-entrant call on the same object contributes 0 rather than recursing.
            if (this.__hashCodeCalc)
                // a hash calculation for this object is already in progress
                result = 0;
            else {
                this.__hashCodeCalc = true;
                // Starts at 1 and adds the hash of each element. The sum does not depend on order,
                // so [a, b] and [b, a] hash the same. This is consistent with equals, since equal
                // arrays give equal sums.
                int _hashCode = 1;
                if (getErrors() != null) {
                    for (int i = 0; i < Array.getLength(getErrors()); i++) {
                        Object obj = Array.get(getErrors(), i);
                        // Null elements and nested arrays are skipped and add nothing.
                        if ((obj != null && !obj.getClass().isArray()))
                            _hashCode += obj.hashCode();
                    }
                }

                // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237. With errors null and
                // success true the result is 1 + 1231 = 1232. With two errors hashing to 10 and 20
                // and success false it is 1 + 10 + 20 + 1237 = 1268.
                _hashCode += (this.isSuccess() ? Boolean.TRUE : Boolean.FALSE).hashCode();
                // Reset before returning so that later calls compute the hash again rather than
                // returning 0.
                this.__hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_9, Conversions.intObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_9, ex);
            throw ex;
        }
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        // Static members pass null as both this and target because there is no instance.
        JoinPoint thisJoinPoint_ajc$tjp_10 = Factory.makeJP(ajc$tjp_10, null, null);
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_10);
            // Returns the shared descriptor built in the static block, not a copy, so changes made
            // to it affect every later serializer.
            TypeDesc result = typeDesc;
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_10, result);
            return result;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_10, ex);
            throw ex;
        }
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        // The three arguments are packed into an Object array for the join point so that the trace
        // records them.
        JoinPoint thisJoinPoint_ajc$tjp_11 = Factory.makeJP(ajc$tjp_11, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_11);
            // Builds a new BeanSerializer on every call. It writes fields according to typeDesc's
            // descriptors for errors and success. mechType is recorded only in the trace.
            BeanSerializer result = new BeanSerializer(
                    _javaType, _xmlType, typeDesc);
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_11, result);
            return result;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_11, ex);
            throw ex;
        }
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        JoinPoint thisJoinPoint_ajc$tjp_12 = Factory.makeJP(ajc$tjp_12, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodEntry(thisJoinPoint_ajc$tjp_12);
            // Builds a new BeanDeserializer on every call. It uses the same typeDesc to match
            // incoming errors and success elements to the bean's fields.
            BeanDeserializer result = new BeanDeserializer(
                    _javaType, _xmlType, typeDesc);
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodExit(thisJoinPoint_ajc$tjp_12, result);
            return result;
        } catch (Throwable ex) {
            ajc$tracingAspect$branobex_tools_TracingAspect.traceMethodThrow(thisJoinPoint_ajc$tjp_12, ex);
            throw ex;
        }
    }

    /**
     * Returns the same instance that the first static block created. It is null only if called
     * before that block has run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$tracingAspect$branobex_tools_TracingAspect;
    }

    /**
     * Creates one static part for each traced member. Each signature string lists the member kind,
     * name, declaring type, parameter types and names, and return type. The aspect reads these
     * through the join point.
     */
    private static void ajc$preClinit() {
        // The factory is bound to this class and its source file name, which are carried into
        // every static part it makes.
        Factory localFactory = new Factory("InvalidateSessionsResult.java", InvalidateSessionsResult.class);
        ajc$tjp_0 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "", "", ""), 73);
        ajc$tjp_1 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;:boolean", "errors:success", ""), 73);
        ajc$tjp_10 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "", "", "", "org.apache.axis.description.TypeDesc"), 142);
        ajc$tjp_11 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 152);
        ajc$tjp_12 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 164);
        // The static-initialization part is the one both initLogger calls in the second static
        // block receive.
        ajc$tjp_13 = localFactory.makeSJP("staticinitialization", localFactory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult"), 117);
        ajc$tjp_2 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "", "", "", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;"), 32);
        ajc$tjp_3 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;", "errors", "", "void"), 42);
        ajc$tjp_4 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "int", "i", "", "branobex.connector.salesforce.webservices.enterprise.Error"), 46);
        ajc$tjp_5 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "int:branobex.connector.salesforce.webservices.enterprise.Error", "i:_value", "", "void"), 50);
        ajc$tjp_6 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "isSuccess", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "", "", "", "boolean"), 60);
        ajc$tjp_7 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setSuccess", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "boolean", "success", "", "void"), 70);
        ajc$tjp_8 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "java.lang.Object", "obj", "", "boolean"), 75);
        ajc$tjp_9 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.InvalidateSessionsResult", "", "", "", "int"), 95);
    }

    /**
     * These fields have no initializers, so the values ajc$preClinit assigns during the first
     * static block are kept. Static initializers run in textual order, so adding "= null" here
     * would reset the fields after that block and break every later makeJP call.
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
}

/*
 * Holds one result of emptying the recycle bin (an array of Error entries, an optional id and a
 * success flag) as an Axis bean, and routes every constructor and method through a shared
 * TracingAspect. The static initializer first builds the sixteen join-point static parts, then
 * creates the aspect, then builds the Axis TypeDesc that getTypeDesc, getSerializer and
 * getDeserializer all hand out. Each traced member makes a JoinPoint from its own static part,
 * reports entry, does its work, reports exit with the result, or reports the throwable and
 * rethrows it. equals and hashCode are synchronized and use per-instance flags to stop endless
 * recursion.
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
 * Bean Class EmptyRecycleBinResult  
 */
public class EmptyRecycleBinResult implements Serializable {

    /**
     * Null until set; may hold zero or more entries, matching the optional, unbounded errors
     * element in typeDesc. The indexed accessors assume it is non-null.
     */
    private Error[] errors;

    /* Optional element. May be null. */
    private String id;

    /**
     * Primitive, so it reads false until set; typeDesc marks the success element as not nillable.
     */
    private boolean success;

    /**
     * Holds the object this instance is currently being compared with inside equals, or null when
     * no comparison is running.
     */
    private Object __equalsCalc;

    /**
     * True only while hashCode is summing the fields of this instance.
     */
    private boolean __hashCodeCalc;

    /**
     * Built once in the static initializer and shared by getTypeDesc and every serializer and
     * deserializer this class creates.
     */
    private static TypeDesc typeDesc;

    /**
     * Single aspect instance used by every traced member; it must be set before any constructor or
     * method runs, since each one fetches it through
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect tracingAspect;

    /**
     * One static part per traced member: 0 and 1 for the constructors, 2 to 14 for the methods in
     * declaration order, 15 for static initialization. All are filled by initStaticParts.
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

    static {
        // Must run first: the aspect creation and initLogger below use the static parts, and
        // ajc$tjp_15 would still be null otherwise.
        initStaticParts();
        tracingAspect = TracingAspect.ajc$createAspectInstance(
                "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult");
        // The tracing logger is initialised once the type metadata is built, even if building it fails.
        try {
            // Metadata that Axis uses to map the three fields to XML elements in the enterprise
            // namespace; the field names must match the Java field names exactly.
            typeDesc = new TypeDesc(EmptyRecycleBinResult.class, true);
            typeDesc.setXmlType(
                    new QName("urn:enterprise.soap.sforce.com", "EmptyRecycleBinResult"));
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("errors");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "errors"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "Error"));
            // minOccurs 0 together with an unbounded maxOccurs lets the response carry zero or
            // more error elements.
            elemField.setMinOccurs(0);
            elemField.setNillable(false);
            elemField.setMaxOccursUnbounded(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("id");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "id"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            // Nillable, so an explicit nil id maps to a null field.
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("success");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "success"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            // No minOccurs is set here, so the library default applies to the required success
            // element.
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable _t) {
            // An ExceptionInInitializerError passes through without initLogger being called.
            if (_t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) _t;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_15);
            throw _t;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_15);
    }

    /**
     * Leaves errors and id null and success false.
     */
    public EmptyRecycleBinResult() {

        // Static, this and target form the join point; no arguments are recorded.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
            // Resets both recursion guards, which every new instance needs before equals or
            // hashCode can run.
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, _t);
            throw _t;
        }

    }

    public EmptyRecycleBinResult(Error[] errors, String id, boolean success) {

        // The boolean is boxed because join-point arguments must be objects.
        JoinPoint tjp = Factory.makeJP(
                ajc$tjp_1,
                this,
                this,
                new Object[] { errors, id,
                        Conversions.booleanObject(success) });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            // Keeps the caller's array reference, so later setErrors(int, Error) writes are also
            // visible to whoever passed it in.
            this.errors = errors;
            this.id = id;
            this.success = success;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Gets the errors value for this EmptyRecycleBinResult.
     */
    public Error[] getErrors() {

        // The returned array is the stored reference itself, so changes to it reach this bean.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            Error[] result = this.errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, result);
            return result;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Sets the errors value for this EmptyRecycleBinResult.
     */
    public void setErrors(Error[] errors) {

        // The new array is recorded as the single join-point argument before it is stored.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) errors);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            this.errors = errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Reads one element. A null errors array raises NullPointerException and an index outside
     * 0..length-1 raises ArrayIndexOutOfBoundsException; either is reported through
     * traceMethodThrow and then rethrown.
     */
    public Error getErrors(int i) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_4, (Object) this,
                (Object) this, Conversions.intObject(i));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            Error result = this.errors[i];
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, result);
            return result;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Replaces one element in place and never grows the array. For example, with a two-element
     * array, index 2 throws ArrayIndexOutOfBoundsException rather than appending.
     */
    public void setErrors(int i, Error _value) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_5, this,
                this, Conversions.intObject(i), _value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            // Fails with NullPointerException when errors was never set.
            this.errors[i] = _value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Gets the id value for this EmptyRecycleBinResult.
     */
    public String getId() {

        // Returns null when no id was received or set.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            String result = this.id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, result);
            return result;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Sets the id value for this EmptyRecycleBinResult.
     */
    public void setId(String id) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_7, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            this.id = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Gets the success value for this EmptyRecycleBinResult.
     */
    public boolean isSuccess() {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            boolean result = this.success;
            // The result is boxed only for the trace call; the primitive is what gets returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.booleanObject(result));
            return result;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Sets the success value for this EmptyRecycleBinResult.
     */
    public void setSuccess(boolean success) {

        // Boxed for tracing the same way as in the three-argument constructor.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_9, (Object) this, (Object) this,
                Conversions.booleanObject(success));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            this.success = success;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Compares errors by element, id by value and success directly. Being synchronized keeps two
     * threads from sharing the __equalsCalc guard on the same instance.
     */
    @Override
    public synchronized boolean equals(Object obj) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_10, this,
                this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            boolean result;
            // A null obj also lands here, since instanceof is false for null.
            if (!(obj instanceof EmptyRecycleBinResult)) {
                result = false;
            } else {
                EmptyRecycleBinResult other = (EmptyRecycleBinResult) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (this.__equalsCalc != null) {
                    // a comparison with obj is already in progress
                    result = (this.__equalsCalc == obj);
                } else {
                    // Marks the comparison as running before any field is read, so a re-entrant
                    // equals through a cyclic Error graph takes the guard branch instead of
                    // recursing forever.
                    this.__equalsCalc = obj;
                    boolean _equals;
                    // Two null arrays or two null ids count as equal; one null and one non-null
                    // never does. Arrays.equals requires the same length and pairwise equal Error
                    // entries in the same order.
                    _equals = ((this.errors == null && other.getErrors() == null) || (this.errors != null && Arrays
                            .equals(this.errors, other.getErrors())))
                            && ((this.id == null && other.getId() == null) || (this.id != null && this.id
                                    .equals(other.getId())))
                            && this.success == other.isSuccess();
                    // Cleared so the next comparison starts fresh.
                    this.__equalsCalc = null;
                    result = _equals;
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.booleanObject(result));
            return result;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Sums the hash codes of the fields rather than combining them with a multiplier, so it stays
     * consistent with equals for the fields equals compares.
     */
    @Override
    public synchronized int hashCode() {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            int result;
            if (this.__hashCodeCalc) {
                // guards against recursion through cyclic references
                result = 0;
            } else {
                // Set before the fields are visited so that a cycle back into this instance
                // contributes 0.
                this.__hashCodeCalc = true;
                int _hashCode = 1;
                if (getErrors() != null) {
                    // Null entries and entries that are themselves arrays are skipped, and because
                    // the entries are simply added, reordering the array leaves the hash
                    // unchanged. Example: errors null, id null, success true gives 1 + 1231 =
                    // 1232.
                    for (int i = 0; i < Array.getLength(getErrors()); i++) {
                        Object obj = Array.get(getErrors(), i);
                        if (obj != null
                                && !obj.getClass().isArray()) {
                            _hashCode += obj.hashCode();
                        }
                    }
                }
                if (getId() != null) {
                    _hashCode += getId().hashCode();
                }
                // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so success always adds
                // one of those two values.
                _hashCode += (isSuccess() ? Boolean.TRUE :
                        Boolean.FALSE).hashCode();
                // Cleared on normal completion so later calls compute the hash again.
                this.__hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.intObject(result));
            return result;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {

        // Static member, so the join point has no this or target.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_12, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, result);
            return result;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_13, null,
                null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            // mechType is recorded for tracing but plays no part in building the serializer. Each
            // call returns a new BeanSerializer bound to the shared typeDesc.
            BeanSerializer serializer = new BeanSerializer(
                    _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, serializer);
            return serializer;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_14, null,
                null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
            // Like getSerializer, returns a new BeanDeserializer for each call, built from the
            // caller's Java and XML types and the shared typeDesc.
            BeanDeserializer deserializer = new BeanDeserializer(
                    _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, deserializer);
            return deserializer;
        } catch (Throwable _t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, _t);
            throw _t;
        }

    }

    /**
     * @return the tracingAspect
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Plain accessor without tracing, called at the start of each traced member; it returns
        // null if the static initializer has not reached the aspect assignment.
        return tracingAspect;
    }

    /**
     * Builds the descriptors that tracing reports for each member; the signature strings list
     * parameter types and parameter names separated by colons and need to match the real
     * declarations.
     */
    private static void initStaticParts() {
        // The Factory is told the source file name and the class that every static part below
        // belongs to.
        Factory factory = new Factory("EmptyRecycleBinResult.java", EmptyRecycleBinResult.class);
        ajc$tjp_0 = factory.makeSJP(
                "constructor-execution",
                factory.makeConstructorSig(
                        "1",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "", "", ""), 97);
        // Describes the three-argument constructor; its parameter names errors, id and success
        // match the argument order that constructor passes to makeJP.
        ajc$tjp_1 = factory.makeSJP(
                "constructor-execution",
                factory.makeConstructorSig(
                        "1",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;:java.lang.String:boolean",
                        "errors:id:success", ""), 97);
        ajc$tjp_2 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "getErrors",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "",
                        "",
                        "",
                        "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;"), 36);
        ajc$tjp_3 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "setErrors",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;",
                        "errors", "", "void"), 46);
        ajc$tjp_4 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "getErrors",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "int",
                        "i",
                        "",
                        "branobex.connector.salesforce.webservices.enterprise.Error"), 50);
        ajc$tjp_5 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "setErrors",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "int:branobex.connector.salesforce.webservices.enterprise.Error",
                        "i:_value", "", "void"), 54);
        ajc$tjp_6 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "getId",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "", "", "", "java.lang.String"), 64);
        ajc$tjp_7 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "setId",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "java.lang.String", "id", "", "void"), 74);
        ajc$tjp_8 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "isSuccess",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "", "", "", "boolean"), 84);
        ajc$tjp_9 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "setSuccess",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "boolean", "success", "", "void"), 94);
        // equals and hashCode get a different modifier string from the plain accessors because
        // they are declared synchronized.
        ajc$tjp_10 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "21",
                        "equals",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "java.lang.Object",
                        "obj",
                        "",
                        "boolean"),
                99);
        ajc$tjp_11 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "21",
                        "hashCode",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "", "", "", "int"), 122);
        // The three static members use another modifier string again, and their join points carry
        // null this and target.
        ajc$tjp_12 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "9",
                        "getTypeDesc",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "",
                        "",
                        "",
                        "org.apache.axis.description.TypeDesc"), 178);
        ajc$tjp_13 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "9",
                        "getSerializer",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                        "mechType:_javaType:_xmlType",
                        "",
                        "org.apache.axis.encoding.Serializer"), 188);
        ajc$tjp_14 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "9",
                        "getDeserializer",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult",
                        "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                        "mechType:_javaType:_xmlType", "",
                        "org.apache.axis.encoding.Deserializer"),
                200);
        // The static-initialization part that the static initializer passes to initLogger, whether
        // or not building typeDesc succeeded.
        ajc$tjp_15 = factory.makeSJP(
                "staticinitialization",
                factory.makeInitializerSig(
                        "8",
                        "branobex.connector.salesforce.webservices.enterprise.EmptyRecycleBinResult"),
                147);
    }

}

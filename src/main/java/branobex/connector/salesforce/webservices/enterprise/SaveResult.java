/*
 * Holds the outcome of one save in the enterprise SOAP schema: a list of errors, a record id and a
 * success flag. The class also gives Apache Axis a shared TypeDesc and bean serializers so it can
 * map these fields to XML elements. Every constructor and method runs its body inside the same
 * tracing frame: it builds a JoinPoint from a static join-point descriptor, fetches the one
 * TracingAspect stored in a static field, reports entry, runs the body, and reports the exit
 * value. If the body throws, it reports the throwable and rethrows it. The static initializer must
 * fill the join-point descriptors and the aspect before any instance or static method is used.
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
 * A mutable bean whose three fields are the state that equals, hashCode and the Axis field
 * descriptions all refer to.
 */
public class SaveResult  implements Serializable {
    /**
     * May be null; equals treats a null array as equal only to another null array.
     */
    private Error[] errors;
    private String id;
    private boolean success;
    /**
     * Holds the object that equals is comparing against while that comparison runs, and is null
     * otherwise. A call that re-enters equals during that time gets an identity check instead of
     * recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Set to true while hashCode is summing fields, so that a re-entrant hashCode call returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Built once in ajc_preClinit and shared by getTypeDesc, getSerializer and getDeserializer; it
     * describes the errors, id and success elements.
     */
    private static TypeDesc typeDesc;
    /**
     * The single aspect instance that receives every trace call from this class. It is returned
     * as-is by ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * Static join-point descriptors. Indexes 0 and 1 belong to the two constructors, 2 through 14
     * to the methods in the order they are declared, and 15 to static initialization.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_0;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_1;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_10;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_11;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_12;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_13;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_14;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_15;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_2;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_3;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_4;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_5;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_6;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_7;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_8;
    private static /* synthetic */ JoinPoint.StaticPart ajc_tjp_9;

    static {
        // join points first: the type description setup logs with ajc_tjp_15
        ajc$initJoinPoints();
        // Builds the aspect and the Axis type description, and logs static initialization once the
        // type description is done.
        ajc_preClinit();
    }

    /**
     * Leaves errors and id null and success false until setters or Axis deserialization fill them.
     */
    public SaveResult() {
        // The join point records this instance both as "this" and as the target, with no
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc_tjp_0, (Object)this, (Object)this);
        TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            // Entry is traced before the guard fields are reset, so a failure in the entry trace
            // skips the constructor body and still reaches traceConstructorThrow.
            tracingaspect.traceConstructorEntry(joinPoint);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            tracingaspect.traceConstructorExit(joinPoint);
        }
        catch (Throwable throwable) {
            tracingaspect.traceConstructorThrow(joinPoint, throwable);
            // The original throwable propagates unchanged after it has been traced.
            throw throwable;
        }
    }

    /**
     * Stores the caller's array reference as-is, so later changes the caller makes to that array
     * show through getErrors, equals and hashCode.
     */
    public SaveResult(final Error[] errors, final String id, final boolean success) {
        final JoinPoint.StaticPart staticPart = SaveResult.ajc_tjp_1;
        final Object[] args = { null, null, null };
        args[0] = (Object)errors;
        args[1] = (Object)id;
        // The boolean is boxed because join-point arguments are Objects.
        args[2] = Conversions.booleanObject(success);
        final JoinPoint joinPoint = Factory.makeJP(staticPart, (Object)this, (Object)this, args);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceConstructorEntry(joinPoint);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            this.errors = errors;
            this.id = id;
            this.success = success;
            tracingaspect.traceConstructorExit(joinPoint);
        }
        catch (Throwable t) {
            tracingaspect.traceConstructorThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * Returns the stored array reference itself, so a caller's writes into it change this bean.
     */
    public Error[] getErrors() {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_2, (Object)this, (Object)this);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            final Object o = this.errors;
            tracingaspect.traceMethodExit(joinPoint, o);
            return (Error[])o;
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Replaces the whole array reference; null is accepted and clears the errors.
     */
    public void setErrors(final Error[] errors) {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_3, (Object)this, (Object)this, (Object)errors);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            // No exit value is traced for setters; traceMethodExit receives null.
            this.errors = errors;
            tracingaspect.traceMethodExit(joinPoint, (Object)null);
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Reads one element directly. A null array causes a NullPointerException, and an out-of-range
     * index causes an ArrayIndexOutOfBoundsException; either one is traced and rethrown.
     */
    public Error getErrors(final int i) {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_4, (Object)this, (Object)this, Conversions.intObject(i));
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            // For example, with errors of length 2, i = 1 returns the second element and i = 2
            // throws.
            final Object o = this.errors[i];
            tracingaspect.traceMethodExit(joinPoint, o);
            return (Error)o;
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Writes into the existing array and never grows it, so setErrors(Error[]) must first install
     * an array long enough for index n.
     */
    public void setErrors(final int n, final Error error) {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_5, (Object)this, (Object)this, Conversions.intObject(n), (Object)error);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            // This fails in the same ways as getErrors(int) when the array is null or n is outside
            // its bounds.
            this.errors[n] = error;
            tracingaspect.traceMethodExit(joinPoint, (Object)null);
        }
        catch (Throwable t) {
            tracingaspect.traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * Returns whatever id was last set, including null.
     */
    public String getId() {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_6, (Object)this, (Object)this);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            final Object o = this.id;
            tracingaspect.traceMethodExit(joinPoint, o);
            return (String)o;
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Null is allowed; the Axis description marks id as nillable.
     */
    public void setId(final String id) {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_7, (Object)this, (Object)this, (Object)id);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            this.id = id;
            tracingaspect.traceMethodExit(joinPoint, (Object)null);
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * A plain field read; false is its default until it is set.
     */
    public boolean isSuccess() {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_8, (Object)this, (Object)this);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            final boolean o = this.success;
            // The primitive result is boxed only for the trace, while the caller still receives
            // the unboxed value.
            tracingaspect.traceMethodExit(joinPoint, Conversions.booleanObject(o));
            return o;
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Overwrites the flag; success is described to Axis as non-nillable, so it always has a value.
     */
    public void setSuccess(final boolean success) {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_9, (Object)this, (Object)this, Conversions.booleanObject(success));
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            this.success = success;
            tracingaspect.traceMethodExit(joinPoint, (Object)null);
        }
        catch (Throwable t) {
            tracingaspect.traceMethodThrow(joinPoint, t);
            throw t;
        }
    }
    
    /**
     * The method is synchronized, so __equalsCalc is read and written under this instance's lock
     * during the comparison.
     */
    @Override
    public synchronized boolean equals(final Object obj) {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_10, (Object)this, (Object)this, obj);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            // A null obj also fails instanceof, so this branch already returns false for null
            // before the explicit null check below is reached.
            if (!(obj instanceof SaveResult)) {
                final boolean b = false;
                tracingaspect.traceMethodExit(joinPoint, Conversions.booleanObject(b));
                return b;
            }
            final SaveResult saveResult = (SaveResult)obj;
            // After the instanceof test above passes, obj cannot be null here, so this branch does
            // not return.
            if (obj == null) {
                final boolean b2 = false;
                tracingaspect.traceMethodExit(joinPoint, Conversions.booleanObject(b2));
                return b2;
            }
            // An identity match returns true at once and leaves __equalsCalc untouched.
            if (this == obj) {
                final boolean b3 = true;
                tracingaspect.traceMethodExit(joinPoint, Conversions.booleanObject(b3));
                return b3;
            }
            // A non-null value here means equals has been re-entered while a comparison is in
            // progress. The answer is then true only if obj is the same object being compared in
            // the outer call.
            if (this.__equalsCalc != null) {
                final boolean b4 = this.__equalsCalc == obj;
                tracingaspect.traceMethodExit(joinPoint, Conversions.booleanObject(b4));
                return b4;
            }
            // Marks the comparison as in progress before comparing fields, because Arrays.equals
            // calls equals on each error element and may come back here.
            this.__equalsCalc = obj;
            // Each field must match. Arrays are compared element by element with Arrays.equals,
            // ids are compared with String.equals, and both null counts as equal. For example,
            // {errors=null, id="a", success=true} equals {errors=null, id="a", success=true}, but
            // not {errors=null, id=null, success=true}.
            final boolean b5 = ((this.errors == null && saveResult.getErrors() == null) || (this.errors != null && Arrays.equals(this.errors, saveResult.getErrors()))) && ((this.id == null && saveResult.getId() == null) || (this.id != null && this.id.equals(saveResult.getId()))) && this.success == saveResult.isSuccess();
            // Clears the marker so the next comparison starts fresh; this happens only on the
            // normal path, not when the field comparison throws.
            this.__equalsCalc = null;
            final boolean b6 = b5;
            tracingaspect.traceMethodExit(joinPoint, Conversions.booleanObject(b5));
            return b6;
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }
    
    /**
     * Synchronized like equals, so __hashCodeCalc is guarded by the same instance lock.
     */
    @Override
    public synchronized int hashCode() {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_11, (Object)this, (Object)this);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            // A re-entrant call during this instance's own hash computation contributes 0.
            if (this.__hashCodeCalc) {
                final int n = 0;
                tracingaspect.traceMethodExit(joinPoint, Conversions.intObject(n));
                return n;
            }
            // The flag is set before the fields are visited, so an element whose hashCode leads
            // back here stops at the check above.
            this.__hashCodeCalc = true;
            int n2 = 1;
            if (this.getErrors() != null) {
                // Walks the array through java.lang.reflect.Array, adding each element's hashCode
                // and skipping null elements and any element that is itself an array.
                for (int i = 0; i < Array.getLength(this.getErrors()); ++i) {
                    final Object value = Array.get(this.getErrors(), i);
                    // Null elements add nothing, so an array with two nulls hashes the same as a
                    // null array.
                    if (value != null && !value.getClass().isArray()) {
                        n2 += value.hashCode();
                    }
                }
            }
            if (this.getId() != null) {
                n2 += this.getId().hashCode();
            }
            // Adds Boolean.hashCode, which is 1231 for true and 1237 for false. For example,
            // errors=null, id=null and success=true gives 1 + 1231 = 1232. The int sum can
            // overflow and wrap silently.
            n2 += (this.isSuccess() ? Boolean.TRUE : Boolean.FALSE).hashCode();
            // Resets the guard only after a normal return; an exception in the sum leaves it set.
            this.__hashCodeCalc = false;
            final int n3 = n2;
            tracingaspect.traceMethodExit(joinPoint, Conversions.intObject(n3));
            return n3;
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }
    
    /**
     * Returns the shared description built during static initialization rather than building a new
     * one.
     */
    public static TypeDesc getTypeDesc() {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_12, null, null);
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            final Object o = SaveResult.typeDesc;
            tracingaspect.traceMethodExit(joinPoint, o);
            return (TypeDesc)o;
        }
        catch (Throwable throwable) {
            tracingaspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }
    
    /**
     * The mechanism-type string s is recorded in the trace but otherwise unused. The bean
     * serializer is driven by the requested Java class, the XML type name and the shared typeDesc.
     */
    public static Serializer getSerializer(final String s, final Class clazz, final QName qName) {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_13, (Object)null, (Object)null, new Object[] { s, (Object)clazz, (Object)qName });
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            // A new BeanSerializer is created on every call, while all of them share the same
            // typeDesc.
            final Serializer serializer = new BeanSerializer(clazz, qName, SaveResult.typeDesc);
            tracingaspect.traceMethodExit(joinPoint, (Object)serializer);
            return serializer;
        }
        catch (Throwable t) {
            tracingaspect.traceMethodThrow(joinPoint, t);
            throw t;
        }
    }
    
    /**
     * Mirrors getSerializer for reading XML: a new BeanDeserializer is built per call from the
     * caller's class and QName and the shared typeDesc.
     */
    public static Deserializer getDeserializer(final String s, final Class clazz, final QName qName) {
        final JoinPoint joinPoint = Factory.makeJP(SaveResult.ajc_tjp_14, (Object)null, (Object)null, new Object[] { s, (Object)clazz, (Object)qName });
        final TracingAspect tracingaspect = SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingaspect.traceMethodEntry(joinPoint);
            final Deserializer deserializer = new BeanDeserializer(clazz, qName, SaveResult.typeDesc);
            tracingaspect.traceMethodExit(joinPoint, (Object)deserializer);
            return deserializer;
        }
        catch (Throwable t) {
            tracingaspect.traceMethodThrow(joinPoint, t);
            throw t;
        }
    }
    
    /**
     * Every traced method calls this to get its aspect; it returns the static field set at the
     * start of ajc_preClinit.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return SaveResult.tracingAspect;
    }
    
    private static /* synthetic */ void ajc_preClinit() {
        // The aspect instance is created before anything else here, because every traced method
        // gets it through ajc$branobex_tools_TracingAspect$localAspectOf().
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SaveResult");
        try {
            (SaveResult.typeDesc = new TypeDesc((Class)SaveResult.class, true)).setXmlType(new QName("urn:enterprise.soap.sforce.com", "SaveResult"));
            ElementDesc fieldDesc = new ElementDesc();
            fieldDesc.setFieldName("errors");
            fieldDesc.setXmlName(new QName("urn:enterprise.soap.sforce.com", "errors"));
            fieldDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "Error"));
            // With minOccurs 0 and an unbounded maxOccurs, errors maps to a repeated element that
            // may be absent, and its occurrences fill the Error array.
            fieldDesc.setMinOccurs(0);
            fieldDesc.setNillable(false);
            fieldDesc.setMaxOccursUnbounded(true);
            SaveResult.typeDesc.addFieldDesc(fieldDesc);
            fieldDesc = new ElementDesc();
            fieldDesc.setFieldName("id");
            fieldDesc.setXmlName(new QName("urn:enterprise.soap.sforce.com", "id"));
            fieldDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            // id accepts an explicit nil element, which leaves the field null.
            fieldDesc.setNillable(true);
            SaveResult.typeDesc.addFieldDesc(fieldDesc);
            fieldDesc = new ElementDesc();
            fieldDesc.setFieldName("success");
            fieldDesc.setXmlName(new QName("urn:enterprise.soap.sforce.com", "success"));
            fieldDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            // success is a non-nillable XML boolean, matching the primitive field that cannot hold
            // null.
            fieldDesc.setNillable(false);
            SaveResult.typeDesc.addFieldDesc(fieldDesc);
        }
        catch (Throwable t) {
            // An ExceptionInInitializerError is rethrown at once without the logger call below.
            if (t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError)t;
            }
            // Any other failure while building the type description still initializes the logger
            // with the static-initialization join point before the throwable propagates.
            SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SaveResult.ajc_tjp_15);
            throw t;
        }
        // On success the logger is initialized only after all three field descriptions have been
        // added.
        SaveResult.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SaveResult.ajc_tjp_15);
    }
    
    /**
     * Fills every static join-point descriptor, and must run before ajc_preClinit because the
     * logger setup there reads ajc_tjp_15.
     */
    private static /* synthetic */ void ajc$initJoinPoints() {
        // The Factory ties each descriptor to this class and its source file name, so trace output
        // can name where a join point lives.
        final Factory factory = new Factory("SaveResult.java", (Class)SaveResult.class);
        // Each descriptor pairs a join-point kind with a signature given as strings for modifiers,
        // declaring type, parameter types, parameter names, exceptions and, for methods, the
        // return type.
        SaveResult.ajc_tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "", "", ""), 97);
        SaveResult.ajc_tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;:java.lang.String:boolean", "errors:id:success", ""), 97);
        SaveResult.ajc_tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "", "", "", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;"), 36);
        SaveResult.ajc_tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;", "errors", "", "void"), 46);
        SaveResult.ajc_tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "int", "i", "", "branobex.connector.salesforce.webservices.enterprise.Error"), 50);
        SaveResult.ajc_tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "int:branobex.connector.salesforce.webservices.enterprise.Error", "i:_value", "", "void"), 54);
        SaveResult.ajc_tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "", "", "", "java.lang.String"), 64);
        SaveResult.ajc_tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "java.lang.String", "id", "", "void"), 74);
        SaveResult.ajc_tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSuccess", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "", "", "", "boolean"), 84);
        SaveResult.ajc_tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSuccess", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "boolean", "success", "", "void"), 94);
        // The modifier strings on equals and hashCode differ from the plain public getters because
        // those two methods are also synchronized.
        SaveResult.ajc_tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "java.lang.Object", "obj", "", "boolean"), 99);
        SaveResult.ajc_tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "", "", "", "int"), 122);
        SaveResult.ajc_tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "", "", "", "org.apache.axis.description.TypeDesc"), 178);
        SaveResult.ajc_tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 188);
        SaveResult.ajc_tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SaveResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 200);
        // This descriptor is not used for any method call; it only identifies static
        // initialization when the logger is set up.
        SaveResult.ajc_tjp_15 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SaveResult"), 147);
    }
}

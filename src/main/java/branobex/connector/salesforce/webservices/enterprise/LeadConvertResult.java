/*
 * Holds the outcome of converting a lead as a serializable bean: the account, contact, lead and
 * opportunity ids, a success flag and an array of Error entries. Apache Axis maps it to and from
 * the SOAP type LeadConvertResult through the static TypeDesc built in the static initializer,
 * which getSerializer and getDeserializer pass to a new BeanSerializer or BeanDeserializer. Each
 * constructor and public method except localAspectOf wraps its body so the shared TracingAspect
 * instance is told of entry, of normal exit with the returned value, or of the thrown exception,
 * which is then rethrown unchanged. equals and hashCode cover all six fields and guard against
 * re-entry on the same instance through two per-instance marker fields. The static initializer
 * must run ajc$preClinit and create the aspect instance before anything else, because every traced
 * call reads both.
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

public class LeadConvertResult implements Serializable {
    private String accountId;
    private String contactId;
    /**
     * May be null, and it is the only array field; the indexed getErrors and setErrors read and
     * write it directly, so they throw NullPointerException while it is null.
     */
    private branobex.connector.salesforce.webservices.enterprise.Error[] errors;
    private String leadId;
    private String opportunityId;
    /**
     * A primitive, so it starts as false and can never be null, which matches the non-nillable
     * boolean element declared for it in the static initializer.
     */
    private boolean success;
    /**
     * Holds the object that equals is currently comparing against, and is null at all other times;
     * a nested equals call on this same instance reads it to avoid recursing.
     */
    private Object __equalsCalc;
    /**
     * True only while hashCode is summing the fields; a nested hashCode call on this instance sees
     * it and returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc;
    /**
     * Built once in the static initializer and shared by every instance, by getTypeDesc and by
     * both serializer factories.
     */
    private static TypeDesc typeDesc;

    /**
     * Static join-point descriptions, one per traced constructor, method and the static
     * initializer, all filled in by ajc$preClinit; the numbering does not follow declaration
     * order, so tjp_16 describes equals and tjp_21 the static initializer.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_10;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_11;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_12;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_13;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_14;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_15;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_16;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_17;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_18;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_19;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_20;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_21;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_3;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_4;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_5;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_6;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_7;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_8;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_9;
    /**
     * The single TracingAspect instance for this class, created in the static initializer and
     * returned by localAspectOf to every traced call.
     */
    private static transient /* synthetic */ TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Leaves all ids and errors null and success false, so each property has to be set afterwards
     * through its setter.
     */
    public LeadConvertResult() {
        // The join point is made before the try so that the catch block can pass the same point to
        // traceConstructorThrow.
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_0, this, this);
        try {
            // Entry is traced before any field is written and exit only after all writes, so a
            // trace shows a fully built object at exit.
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrowing the same Throwable means the aspect only observes failures; callers see
            // the original exception type and stack.
            throw e;
        }
    }

    public LeadConvertResult(final String accountId, final String contactId, final branobex.connector.salesforce.webservices.enterprise.Error[] errors, final String leadId, final String opportunityId, final boolean success) {
        // All six arguments go into the join point, with success boxed by
        // Conversions.booleanObject because an Object array cannot hold a primitive.
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_1, this, this, new Object[] { accountId, contactId, errors, leadId, opportunityId, Conversions.booleanObject(success) });
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            this.accountId = accountId;
            this.contactId = contactId;
            // Stores the caller's array reference, so later changes the caller makes to that array
            // show through getErrors, equals and hashCode.
            this.errors = errors;
            this.leadId = leadId;
            this.opportunityId = opportunityId;
            this.success = success;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public String getAccountId() {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_2, this, this);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final String accountId = this.accountId;
            // The returned value is handed to traceMethodExit so the trace can record it; the void
            // setters pass null in its place.
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, accountId);
            return accountId;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setAccountId(final String accountId) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_3, this, this, accountId);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.accountId = accountId;
            // null stands for the missing result of a void method.
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getContactId() {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_4, this, this);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final String contactId = this.contactId;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, contactId);
            return contactId;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setContactId(final String contactId) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_5, this, this, contactId);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.contactId = contactId;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public branobex.connector.salesforce.webservices.enterprise.Error[] getErrors() {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_6, this, this);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored array itself, so writing into the returned array changes this
            // object.
            final branobex.connector.salesforce.webservices.enterprise.Error[] errors = this.errors;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, errors);
            return errors;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setErrors(final branobex.connector.salesforce.webservices.enterprise.Error[] errors) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_7, (Object) this, (Object) this, (Object) errors);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.errors = errors;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public branobex.connector.salesforce.webservices.enterprise.Error getErrors(final int i) {
        // The index is boxed with Conversions.intObject so it can travel in the join point's
        // argument list.
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_8, this, this, Conversions.intObject(i));
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Throws ArrayIndexOutOfBoundsException when i is below 0 or not below the array
            // length, for example i = 2 on a two-element array; the exception is traced and
            // rethrown.
            final branobex.connector.salesforce.webservices.enterprise.Error error = this.errors[i];
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, error);
            return error;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setErrors(final int i, final branobex.connector.salesforce.webservices.enterprise.Error _value) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_9, this, this, Conversions.intObject(i), _value);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Writes into the existing array and never grows it, so the length is fixed by the
            // constructor or by setErrors(array); an index equal to the length throws.
            this.errors[i] = _value;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getLeadId() {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_10, this, this);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final String leadId = this.leadId;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, leadId);
            return leadId;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setLeadId(final String leadId) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_11, this, this, leadId);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.leadId = leadId;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getOpportunityId() {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_12, this, this);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final String opportunityId = this.opportunityId;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, opportunityId);
            return opportunityId;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setOpportunityId(final String opportunityId) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_13, this, this, opportunityId);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.opportunityId = opportunityId;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public boolean isSuccess() {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_14, this, this);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final boolean success = this.success;
            // The result is boxed only for the trace; the caller still gets the primitive.
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(success));
            return success;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setSuccess(final boolean success) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_15, this, this, Conversions.booleanObject(success));
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.success = success;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Synchronized because __equalsCalc is per-instance state; without the lock two threads
     * comparing the same object could see each other's marker and get a wrong answer.
     */
    @Override
    public synchronized boolean equals(final Object obj) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_16, this, this, obj);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // instanceof is false for null, so null and objects of any other type return false
            // here.
            if (!(obj instanceof LeadConvertResult)) {
                LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                return false;
            }
            final LeadConvertResult other = (LeadConvertResult) obj;
            if (obj == null) {
                LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                return false;
            }
            // Identity short-cut: the same object is equal to itself without comparing fields.
            if (this == obj) {
                LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(true));
                return true;
            }
            // A comparison on this instance is already running, reached again through some field's
            // equals; the answer is then true only when obj is the very object the outer call is
            // comparing against.
            if (this.__equalsCalc != null) {
                final boolean b = this.__equalsCalc == obj;
                LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(b));
                return b;
            }
            // Set before the fields are compared so that any nested call on this instance takes
            // the branch above instead of recursing.
            this.__equalsCalc = obj;
            // Each reference field matches when both are null or when this side is non-null and
            // equals the other; errors are compared element by element with Arrays.equals, and the
            // other side is read through its traced getters. Example: accountId null here but set
            // on other gives false.
            final boolean b = ((this.accountId == null && other.getAccountId() == null) || (this.accountId != null && this.accountId.equals(other.getAccountId()))) && ((this.contactId == null && other.getContactId() == null) || (this.contactId != null && this.contactId.equals(other.getContactId()))) && ((this.errors == null && other.getErrors() == null) || (this.errors != null && Arrays.equals(this.errors, other.getErrors()))) && ((this.leadId == null && other.getLeadId() == null) || (this.leadId != null && this.leadId.equals(other.getLeadId()))) && ((this.opportunityId == null && other.getOpportunityId() == null) || (this.opportunityId != null && this.opportunityId.equals(other.getOpportunityId()))) && this.success == other.isSuccess();
            // Cleared on normal return so the next equals call on this instance compares fields
            // again.
            this.__equalsCalc = null;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(b));
            return b;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Synchronized for the same reason as equals, since __hashCodeCalc is per-instance state.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_17, this, this);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A nested call while the sum is being built contributes 0 rather than recursing.
            if (this.__hashCodeCalc) {
                LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(0));
                return 0;
            }
            this.__hashCodeCalc = true;
            // Starts at 1 and adds each non-null field's hash; addition does not depend on field
            // order and overflow simply wraps. Example: with every id and errors null and success
            // false, the result is 1 + 1237 = 1238.
            int m = 1;
            if (this.getAccountId() != null) {
                m += this.getAccountId().hashCode();
            }
            if (this.getContactId() != null) {
                m += this.getContactId().hashCode();
            }
            if (this.getErrors() != null) {
                // Walks the array reflectively and adds each element's hash, skipping null
                // elements and elements that are themselves arrays; this matches equals, which
                // compares the same elements with Arrays.equals.
                for (int i = 0; i < Array.getLength(this.getErrors()); ++i) {
                    final Object value = Array.get(this.getErrors(), i);
                    if (value != null && !value.getClass().isArray()) {
                        m += value.hashCode();
                    }
                }
            }
            if (this.getLeadId() != null) {
                m += this.getLeadId().hashCode();
            }
            if (this.getOpportunityId() != null) {
                m += this.getOpportunityId().hashCode();
            }
            // Adds 1231 when success is true and 1237 when false, the values Boolean.hashCode
            // returns.
            m += (this.isSuccess() ? Boolean.TRUE : Boolean.FALSE).hashCode();
            // Reset on normal return so later calls compute the sum again instead of returning 0.
            this.__hashCodeCalc = false;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(m));
            return m;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the same shared descriptor object on every call, so changes made to it by a caller
     * affect all serialization of this type.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_18, null, null);
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final TypeDesc typeDesc = LeadConvertResult.typeDesc;
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, typeDesc);
            return typeDesc;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Creates a fresh BeanSerializer on each call, bound to the given Java and XML types and this
     * class's descriptor; mechType is accepted but not used.
     */
    public static Serializer getSerializer(final String mechType, final Class _javaType, final QName _xmlType) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_19, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final BeanSerializer beanSerializer = new BeanSerializer(_javaType, _xmlType, LeadConvertResult.typeDesc);
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, beanSerializer);
            return beanSerializer;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Mirrors getSerializer, building a fresh BeanDeserializer from the same shared descriptor;
     * mechType is not used.
     */
    public static Deserializer getDeserializer(final String mechType, final Class _javaType, final QName _xmlType) {
        JoinPoint point = Factory.makeJP(LeadConvertResult.ajc$tjp_20, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final BeanDeserializer beanDeserializer = new BeanDeserializer(_javaType, _xmlType, LeadConvertResult.typeDesc);
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, beanDeserializer);
            return beanDeserializer;
        } catch (Throwable e) {
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Not traced itself, since every tracing call goes through it; it just returns the instance
     * stored by the static initializer.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return LeadConvertResult.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        // Must run first so that every static join-point part, including tjp_21 used just below,
        // exists before anything reads it.
        ajc$preClinit();
        // Created before the descriptor is built so that the catch block below can already reach
        // the aspect to call initLogger.
        LeadConvertResult.ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.LeadConvertResult");
        try {
            (typeDesc = new TypeDesc(LeadConvertResult.class, true)).setXmlType(new QName("urn:enterprise.soap.sforce.com", "LeadConvertResult"));
            // Each element's field name has to match a bean property of this class, and its XML
            // name sits in the same namespace as the type itself.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("accountId");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "accountId"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            // Nillable lets a null id travel as an explicitly nil element rather than being
            // treated as invalid.
            elemField.setNillable(true);
            LeadConvertResult.typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("contactId");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "contactId"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setNillable(true);
            LeadConvertResult.typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("errors");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "errors"));
            elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "Error"));
            // errors may occur zero or more times with no upper limit, each occurrence being one
            // Error, which is how the array field is carried; single entries may not be nil.
            elemField.setMinOccurs(0);
            elemField.setNillable(false);
            elemField.setMaxOccursUnbounded(true);
            LeadConvertResult.typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("leadId");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "leadId"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setNillable(true);
            LeadConvertResult.typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("opportunityId");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "opportunityId"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setNillable(true);
            LeadConvertResult.typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("success");
            elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "success"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            // Not nillable, since the primitive field has no null value to map a nil element onto.
            elemField.setNillable(false);
            LeadConvertResult.typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown at once, skipping the initLogger call
            // made for other failures.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            // Any other failure still lets the aspect set up logging for this class before
            // rethrowing, after which the class fails to initialize.
            LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(LeadConvertResult.ajc$tjp_21);
            throw e;
        }
        // On the normal path logging is set up only once the descriptor holds all six fields.
        LeadConvertResult.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(LeadConvertResult.ajc$tjp_21);
    }

    /**
     * Builds every static join-point part from a Factory bound to this class; each pairs a
     * join-point kind with a constructor, method or initializer signature given as strings for
     * modifiers, name, declaring type, colon-separated parameter types and names, thrown types and
     * return type.
     */
    private static /* synthetic */ void ajc$preClinit() {
        final Factory factory = new Factory("LeadConvertResult.java", LeadConvertResult.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", ""), 169);
        // The parameter names listed here follow the constructor's own parameter order, so the six
        // values in its join point line up with them.
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "java.lang.String:java.lang.String:[Lsailpoint.connector.salesforce.webservices.enterprise.Error;:java.lang.String:java.lang.String:boolean", "accountId:contactId:errors:leadId:opportunityId:success", ""), 169);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLeadId", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", "", "java.lang.String"), 116);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLeadId", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "java.lang.String", "leadId", "", "void"), 126);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOpportunityId", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", "", "java.lang.String"), 136);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOpportunityId", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "java.lang.String", "opportunityId", "", "void"), 146);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSuccess", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", "", "boolean"), 156);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSuccess", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "boolean", "success", "", "void"), 166);
        // equals and hashCode each get their own part, used by Factory.makeJP in those methods.
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "java.lang.Object", "obj", "", "boolean"), 171);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", "", "int"), 203);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", "", "org.apache.axis.description.TypeDesc"), 286);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 296);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountId", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", "", "java.lang.String"), 48);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 308);
        // The only staticinitialization part; it is passed to initLogger rather than to
        // Factory.makeJP.
        ajc$tjp_21 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult"), 237);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountId", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "java.lang.String", "accountId", "", "void"), 58);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContactId", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", "", "java.lang.String"), 68);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContactId", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "java.lang.String", "contactId", "", "void"), 78);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "", "", "", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;"), 88);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "[Lsailpoint.connector.salesforce.webservices.enterprise.Error;", "errors", "", "void"), 98);
        // The indexed getErrors and setErrors overloads get separate parts, told apart from the
        // array versions by their int parameter lists.
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrors", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "int", "i", "", "branobex.connector.salesforce.webservices.enterprise.Error"), 102);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrors", "branobex.connector.salesforce.webservices.enterprise.LeadConvertResult", "int:branobex.connector.salesforce.webservices.enterprise.Error", "i:_value", "", "void"), 106);
    }
}

/*
 * Holds one tag entry as a SOAP bean for Apache Axis: it links an SFGA__Text_Ad__c item and a
 * TagDefinition, each by object and by id, and adds creation and modification stamps, a deleted
 * flag, a name and a type. The static initializer runs in a fixed order: it builds a
 * JoinPoint.StaticPart for every member, then creates the TracingAspect instance, then fills the
 * shared TypeDesc that maps each Java property to its XML element. getSerializer and
 * getDeserializer pass that TypeDesc to Axis bean serializers. Every constructor, accessor,
 * equals, hashCode and static Axis hook reports entry, exit with its result, or a thrown exception
 * to the aspect before returning or rethrowing. equals and hashCode extend the SObject parent's
 * versions field by field, with per-instance flags that stop recursion through cyclic references.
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
 * Extends SObject, so the id and fieldsToNull values passed to the full constructor are kept by
 * the parent, and its equals and hashCode are folded into this class's versions.
 */
public class SFGA__Text_Ad__Tag
extends SObject
implements Serializable {
    private java.util.Calendar createdDate;

    private java.lang.Boolean isDeleted;

    /**
     * Kept apart from itemId, and nothing here keeps the two in step: setting one leaves the other
     * unchanged.
     */
    private branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__c item;

    private java.lang.String itemId;

    private java.lang.String name;

    private java.util.Calendar systemModstamp;

    /**
     * Like item and itemId, this and tagDefinitionId are set separately, so a caller may fill
     * either one or both.
     */
    private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;

    private java.lang.String tagDefinitionId;

    private java.lang.String type;

    // Guards equals() and hashCode() against endless recursion on cyclic object graphs
    private Object __equalsCalc;

    /**
     * Set to true only while hashCode is summing fields, so a re-entrant call on the same instance
     * returns 0 at once instead of recursing.
     */
    private boolean __hashCodeCalc;

    /**
     * Shared by every instance and by the serializer and deserializer factories. It is filled once
     * in the static initializer, and it is the only place that maps Java property names to XML
     * element names and types.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * Must be assigned before any traced member runs, because every trace call goes through
     * ajc$branobex_tools_TracingAspect$localAspectOf().
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * The static parts hold fixed signature data for one traced member each. They are all filled
     * in initJoinPoints before any instance exists, and each call pairs one of them with runtime
     * values through Factory.makeJP.
     */
    private static JoinPoint.StaticPart ctorJp;

    private static JoinPoint.StaticPart ctorArgsJp;

    private static JoinPoint.StaticPart getCreatedDateJp;

    private static JoinPoint.StaticPart setCreatedDateJp;

    private static JoinPoint.StaticPart getIsDeletedJp;

    private static JoinPoint.StaticPart setIsDeletedJp;

    private static JoinPoint.StaticPart getItemJp;

    private static JoinPoint.StaticPart setItemJp;

    private static JoinPoint.StaticPart getItemIdJp;

    private static JoinPoint.StaticPart setItemIdJp;

    private static JoinPoint.StaticPart getNameJp;

    private static JoinPoint.StaticPart setNameJp;

    private static JoinPoint.StaticPart getSystemModstampJp;

    private static JoinPoint.StaticPart setSystemModstampJp;

    private static JoinPoint.StaticPart getTagDefinitionJp;

    private static JoinPoint.StaticPart setTagDefinitionJp;

    private static JoinPoint.StaticPart getTagDefinitionIdJp;

    private static JoinPoint.StaticPart setTagDefinitionIdJp;

    private static JoinPoint.StaticPart getTypeJp;

    private static JoinPoint.StaticPart setTypeJp;

    private static JoinPoint.StaticPart equalsJp;

    private static JoinPoint.StaticPart hashCodeJp;

    private static JoinPoint.StaticPart getTypeDescJp;

    private static JoinPoint.StaticPart getSerializerJp;

    private static JoinPoint.StaticPart getDeserializerJp;

    /**
     * Passed to initLogger when the static initializer ends, whether it ends normally or by
     * throwing, so it must be built before that block does anything else.
     */
    private static JoinPoint.StaticPart staticInitJp;

    /**
     * Leaves every field null and both recursion guards cleared, which is the state Axis needs
     * when it creates the bean before filling it through the setters.
     */
    public SFGA__Text_Ad__Tag() {
        // The join point carries this instance both as the executing object and as the target; the
        // no-argument form records no arguments.
        JoinPoint jp = Factory.makeJP(ctorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Sets all nine local fields from its arguments with no validation or copying, so null is
     * accepted for each one and mutable Calendar arguments stay shared with the caller.
     */
    public SFGA__Text_Ad__Tag(java.lang.String[] fieldsToNull, java.lang.String id, java.util.Calendar createdDate, java.lang.Boolean isDeleted, branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__c item, java.lang.String itemId, java.lang.String name, java.util.Calendar systemModstamp, branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition, java.lang.String tagDefinitionId, java.lang.String type) {
        // The parent constructor has to run before any tracing call, because Java allows nothing
        // before super(); so the entry trace comes after the parent state is already set.
        super(fieldsToNull, id);
        // The argument array lists the values in parameter order, matching the parameter names
        // recorded in ctorArgsJp, so the aspect can pair each name with its value.
        JoinPoint jp = Factory.makeJP(ctorArgsJp, this, this, new Object[]{fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            __equalsCalc = null;
            __hashCodeCalc = false;
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.item = item;
            this.itemId = itemId;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.tagDefinition = tagDefinition;
            this.tagDefinitionId = tagDefinitionId;
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Each getter follows one pattern: it copies the field into a local, passes that value to the
     * exit trace, then returns the same value, so the trace shows exactly what the caller got. The
     * Calendar is returned as the same object, not a copy.
     */
    public java.util.Calendar getCreatedDate() {
        JoinPoint jp = Factory.makeJP(getCreatedDateJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            java.util.Calendar result = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Each setter stores the argument as given, null included, and reports a null result on exit
     * because it returns nothing. Callers that later change the Calendar they passed in also
     * change this bean.
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        JoinPoint jp = Factory.makeJP(setCreatedDateJp, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.createdDate = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public java.lang.Boolean getIsDeleted() {
        JoinPoint jp = Factory.makeJP(getIsDeletedJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            java.lang.Boolean result = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * A null Boolean is kept as null rather than turned into false; equals and hashCode treat null
     * as a value of its own.
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        JoinPoint jp = Factory.makeJP(setIsDeletedJp, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__c getItem() {
        JoinPoint jp = Factory.makeJP(getItemJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__c result = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Only the reference is stored; itemId is not updated from the item's id.
     */
    public void setItem(branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__c item) {
        JoinPoint jp = Factory.makeJP(setItemJp, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public java.lang.String getItemId() {
        JoinPoint jp = Factory.makeJP(getItemIdJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            java.lang.String result = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Stored as given; nothing checks that it matches the id of the current item object.
     */
    public void setItemId(java.lang.String itemId) {
        JoinPoint jp = Factory.makeJP(setItemIdJp, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public java.lang.String getName() {
        JoinPoint jp = Factory.makeJP(getNameJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            java.lang.String result = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public void setName(java.lang.String name) {
        JoinPoint jp = Factory.makeJP(setNameJp, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public java.util.Calendar getSystemModstamp() {
        JoinPoint jp = Factory.makeJP(getSystemModstampJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            java.util.Calendar result = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Stored without copying, like createdDate, so equals and hashCode follow any later change the
     * caller makes to the same Calendar.
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        JoinPoint jp = Factory.makeJP(setSystemModstampJp, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
        JoinPoint jp = Factory.makeJP(getTagDefinitionJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            branobex.connector.salesforce.webservices.enterprise.TagDefinition result = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Only the reference is stored; tagDefinitionId stays as it was.
     */
    public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
        JoinPoint jp = Factory.makeJP(setTagDefinitionJp, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public java.lang.String getTagDefinitionId() {
        JoinPoint jp = Factory.makeJP(getTagDefinitionIdJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            java.lang.String result = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        JoinPoint jp = Factory.makeJP(setTagDefinitionIdJp, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    public java.lang.String getType() {
        JoinPoint jp = Factory.makeJP(getTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            java.lang.String result = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Any string, or null, is accepted; nothing here limits it to a fixed set of values.
     */
    public void setType(java.lang.String type) {
        JoinPoint jp = Factory.makeJP(setTypeJp, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Synchronized on this instance only, which guards __equalsCalc against a concurrent call on
     * the same object; the other object is read through its getters without its lock.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint jp = Factory.makeJP(equalsJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            boolean result;
            // The instanceof test rejects null and objects of any other class first, so the field
            // comparison below can cast safely.
            if (!(obj instanceof SFGA__Text_Ad__Tag)) {
                result = false;
            } else {
                SFGA__Text_Ad__Tag other = (SFGA__Text_Ad__Tag) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = __equalsCalc == obj;
                } else {
                    // Recording obj before comparing fields is what lets the nested check above
                    // recognise a cyclic call back into this method.
                    __equalsCalc = obj;
                    // Two tags are equal only if the parent's fields match and each of the nine
                    // fields is either null on both sides or equal by its own equals. For example,
                    // if one tag has a null name and the other has name "x", the name test fails
                    // and the result is false. The && chain stops at the first mismatch.
                    result = super.equals(obj) && (this.createdDate == null && other.getCreatedDate() == null || this.createdDate != null && this.createdDate.equals(other.getCreatedDate())) && (this.isDeleted == null && other.getIsDeleted() == null || this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted())) && (this.item == null && other.getItem() == null || this.item != null && this.item.equals(other.getItem())) && (this.itemId == null && other.getItemId() == null || this.itemId != null && this.itemId.equals(other.getItemId())) && (this.name == null && other.getName() == null || this.name != null && this.name.equals(other.getName())) && (this.systemModstamp == null && other.getSystemModstamp() == null || this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp())) && (this.tagDefinition == null && other.getTagDefinition() == null || this.tagDefinition != null && this.tagDefinition.equals(other.getTagDefinition())) && (this.tagDefinitionId == null && other.getTagDefinitionId() == null || this.tagDefinitionId != null && this.tagDefinitionId.equals(other.getTagDefinitionId())) && (this.type == null && other.getType() == null || this.type != null && this.type.equals(other.getType()));
                    // Clearing the guard after the comparison lets later equals calls on this
                    // object work normally. If a field's equals throws, the guard stays set, and
                    // later calls for a different object will return false.
                    __equalsCalc = null;
                }
            }
            // The primitive result is boxed only so the aspect can record it; the caller gets the
            // plain boolean.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Adds the parent's hash code to the hash code of each non-null field; null fields add
     * nothing. Example: with a parent hash of 10, a name of "a" (hash 97) and every other field
     * null, the result is 107. The sum can overflow and wrap, as int addition does.
     */
    public synchronized int hashCode() {
        JoinPoint jp = Factory.makeJP(hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            int result;
            // A re-entrant call made while this instance is still summing, through a field that
            // refers back to it, adds 0 and does not recurse.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                // Set before any field's hashCode runs, so a cycle back into this method sees the
                // flag and takes the branch above.
                __hashCodeCalc = true;
                // Starting from the parent's hash keeps the id and other parent state in the
                // result, matching equals, which also checks super.equals first.
                int _hashCode = super.hashCode();
                // Fields are read through their getters, so each read also makes a traced getter
                // call.
                if (this.getCreatedDate() != null)
                    _hashCode += this.getCreatedDate().hashCode();
                if (this.getIsDeleted() != null)
                    _hashCode += this.getIsDeleted().hashCode();
                if (this.getItem() != null)
                    _hashCode += this.getItem().hashCode();
                if (this.getItemId() != null)
                    _hashCode += this.getItemId().hashCode();
                if (this.getName() != null)
                    _hashCode += this.getName().hashCode();
                if (this.getSystemModstamp() != null)
                    _hashCode += this.getSystemModstamp().hashCode();
                if (this.getTagDefinition() != null)
                    _hashCode += this.getTagDefinition().hashCode();
                if (this.getTagDefinitionId() != null)
                    _hashCode += this.getTagDefinitionId().hashCode();
                if (this.getType() != null)
                    _hashCode += this.getType().hashCode();
                // Cleared only on the normal path; if a field's hashCode throws, the flag stays
                // true and later calls on this instance return 0.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Returns the shared descriptor built in the static initializer; callers receive the same
     * mutable object, not a copy.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static hooks have no instance, so the join point is made with null for both the
        // executing object and the target.
        JoinPoint jp = Factory.makeJP(getTypeDescJp, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            org.apache.axis.description.TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Each call builds a new BeanSerializer for the requested Java and XML types, using the shared
     * typeDesc so element names and types follow the mappings added in the static initializer.
     */
    public static Serializer getSerializer(java.lang.String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType) {
        JoinPoint jp = Factory.makeJP(getSerializerJp, null, null, new Object[]{mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            BeanSerializer result = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    /**
     * Builds a fresh BeanDeserializer from the same typeDesc, so reading XML uses the same
     * property-to-element mapping as writing it.
     */
    public static Deserializer getDeserializer(java.lang.String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType) {
        JoinPoint jp = Factory.makeJP(getDeserializerJp, null, null, new Object[]{mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            BeanDeserializer result = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        } catch (Throwable ex) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, ex);
            throw ex;
        }
    }

    static {
        // Must come first: every traced call needs its static part, and the initLogger calls below
        // read staticInitJp.
        initJoinPoints();
        // Set before the TypeDesc is built, so that any traced call made from here on finds an
        // aspect instance rather than null.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag");
        try {
            // The descriptor is tied to this class, and every property added below is looked up on
            // it through the bean's getters and setters.
            typeDesc = new TypeDesc(SFGA__Text_Ad__Tag.class, true);
            // Gives the bean its XML type name in the sobject namespace; Axis uses it to match
            // this class to the XML type.
            typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "SFGA__Text_Ad__Tag"));
            // The same variable is reused for each element, and a new ElementDesc is made before
            // each one, so every field gets its own descriptor object.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("createdDate");
            // The XML element names start with a capital letter while the Java property names do
            // not; this setXmlName call is the only place the two are linked.
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            // minOccurs 0 lets the element be absent and nillable true lets it be sent as an
            // explicit nil, so each of the nine fields may be missing or null in a message.
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("isDeleted");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("item");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            // Item and TagDefinition below use types from the sobject namespace, not XML Schema
            // types, so Axis reads and writes them through the mappings registered for those
            // classes.
            elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "SFGA__Text_Ad__c"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("itemId");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("name");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("systemModstamp");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("tagDefinition");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("tagDefinitionId");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("type");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable ex) {
            // An ExceptionInInitializerError is rethrown at once, without the initLogger call that
            // other failures get.
            if (ex instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError) ex;
            // On any other failure the aspect's logger is still set up before the exception
            // propagates; the JVM then reports it as a failed class initialization.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SFGA__Text_Ad__Tag.staticInitJp);
            throw ex;
        }
        // Runs only after the whole TypeDesc has been built, so the logger is set up once the
        // class is fully ready.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SFGA__Text_Ad__Tag.staticInitJp);
    }

    /**
     * Every tracing call in this class goes through this accessor. It returns the static instance
     * with no lazy creation, so a call made before the static initializer sets the field gets
     * null.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * Builds one static part for each traced member, in no particular order; the order has no
     * effect because each result goes to its own field. The fields must all be filled before any
     * constructor or method uses them.
     */
    private static void initJoinPoints() {
        // The factory records this class and the file name, which the signatures it creates share.
        Factory factory = new Factory("SFGA__Text_Ad__Tag.java", SFGA__Text_Ad__Tag.class);
        // The constructor signature strings give parameter types, then parameter names, then
        // declared exceptions, with fields separated by colons and left empty when there are none.
        SFGA__Text_Ad__Tag.ctorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", ""), 238);
        // The array parameter is written in JVM descriptor form, and the names appear in the same
        // order as the argument array built in the full constructor.
        SFGA__Text_Ad__Tag.ctorArgsJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
        SFGA__Text_Ad__Tag.getNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "java.lang.String"), 145);
        SFGA__Text_Ad__Tag.setNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.lang.String", "name", "", "void"), 155);
        SFGA__Text_Ad__Tag.getSystemModstampJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "java.util.Calendar"), 165);
        SFGA__Text_Ad__Tag.setSystemModstampJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
        SFGA__Text_Ad__Tag.getTagDefinitionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        SFGA__Text_Ad__Tag.setTagDefinitionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
        SFGA__Text_Ad__Tag.getTagDefinitionIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "java.lang.String"), 205);
        SFGA__Text_Ad__Tag.setTagDefinitionIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
        SFGA__Text_Ad__Tag.getTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "java.lang.String"), 225);
        SFGA__Text_Ad__Tag.setTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.lang.String", "type", "", "void"), 235);
        SFGA__Text_Ad__Tag.getCreatedDateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "java.util.Calendar"), 65);
        // equals and hashCode use a different modifier string from the plain getters and setters,
        // as their signatures also record synchronized.
        SFGA__Text_Ad__Tag.equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
        SFGA__Text_Ad__Tag.hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "int"), 283);
        SFGA__Text_Ad__Tag.getTypeDescJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
        SFGA__Text_Ad__Tag.getSerializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
        SFGA__Text_Ad__Tag.getDeserializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
        // The static-initializer signature takes only the class name, since a static block has no
        // parameters or return type.
        SFGA__Text_Ad__Tag.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag"), 320);
        SFGA__Text_Ad__Tag.setCreatedDateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
        SFGA__Text_Ad__Tag.getIsDeletedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "java.lang.Boolean"), 85);
        SFGA__Text_Ad__Tag.setIsDeletedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
        SFGA__Text_Ad__Tag.getItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__c"), 105);
        SFGA__Text_Ad__Tag.setItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__c", "item", "", "void"), 115);
        SFGA__Text_Ad__Tag.getItemIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "", "", "", "java.lang.String"), 125);
        SFGA__Text_Ad__Tag.setItemIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Text_Ad__Tag", "java.lang.String", "itemId", "", "void"), 135);
    }
}

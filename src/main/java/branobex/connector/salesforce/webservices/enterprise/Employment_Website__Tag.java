/*
 * Holds one tag record as a JavaBean: creation and modification timestamps, a deletion flag, the
 * tagged item and its id, a name, the tag definition and its id, and a type. Apache Axis turns the
 * bean to and from SOAP XML through the static TypeDesc built in the last static block. Each
 * constructor, accessor, equals, hashCode and the three Axis helper methods reports entry, normal
 * exit with its result, and any throwable to one shared TracingAspect, using a JoinPoint built
 * from that member's static part. Class initialization depends on the three static blocks running
 * in their written order: join point parts first, then the aspect, then the type description,
 * which ends by calling the aspect's initLogger. equals and hashCode cover the superclass state
 * plus all nine fields, and each keeps a per-instance flag so that a nested call on the same
 * object does not recurse.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Axis-serializable bean for the Employment_Website__Tag sObject.
 */
public class Employment_Website__Tag
    extends SObject
    implements Serializable
{

    /**
     * Maps to the CreatedDate element as xsd:dateTime; null means the value was absent or nil in
     * the XML, since the element descriptor allows both.
     */
    private java.util.Calendar createdDate;

    private Boolean isDeleted;

    /**
     * Holds the related record object, while itemId holds only its id string; the setters assign
     * each one on its own, so nothing in this class keeps the two consistent.
     */
    private Employment_Website__c item;

    private String itemId;

    private String name;

    private java.util.Calendar systemModstamp;

    /**
     * Same pairing as item and itemId: the tag definition object and its id string are stored and
     * compared separately.
     */
    private TagDefinition tagDefinition;

    private String tagDefinitionId;

    private String type;
    /**
     * While equals is comparing fields, holds the argument being compared, and null at all other
     * times; a nested equals call on this instance compares against it instead of starting a
     * second field-by-field comparison.
     */
    private Object __equalsCalc = null;
    /**
     * True only while hashCode is summing field hashes; a nested hashCode call on this instance
     * sees it set and returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Built once by the last static block and shared by getTypeDesc, getSerializer and
     * getDeserializer; it is still null if read before that block has finished.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;
    /**
     * Receives every trace event from this class and is assigned in the second static block; as a
     * static field it is never part of an instance's serialized state, transient or not.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * Each static part describes one traced member and is filled by initStaticParts: 0 and 1 are
     * the constructors, 2 to 19 are the getter and setter pairs in field order, 20 is equals, 21
     * hashCode, 22 to 24 the Axis helpers, and 25 the static initialization.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    private static JoinPoint.StaticPart staticPart6;
    private static JoinPoint.StaticPart staticPart7;
    private static JoinPoint.StaticPart staticPart8;
    private static JoinPoint.StaticPart staticPart9;
    private static JoinPoint.StaticPart staticPart10;
    private static JoinPoint.StaticPart staticPart11;
    private static JoinPoint.StaticPart staticPart12;
    private static JoinPoint.StaticPart staticPart13;
    private static JoinPoint.StaticPart staticPart14;
    private static JoinPoint.StaticPart staticPart15;
    private static JoinPoint.StaticPart staticPart16;
    private static JoinPoint.StaticPart staticPart17;
    private static JoinPoint.StaticPart staticPart18;
    private static JoinPoint.StaticPart staticPart19;
    private static JoinPoint.StaticPart staticPart20;
    private static JoinPoint.StaticPart staticPart21;
    private static JoinPoint.StaticPart staticPart22;
    private static JoinPoint.StaticPart staticPart23;
    private static JoinPoint.StaticPart staticPart24;
    /**
     * Used only by the initLogger calls at the end of the type-description static block, never by
     * an instance method.
     */
    private static JoinPoint.StaticPart staticPart25;

    /**
     * Leaves all nine fields null. The superclass's no-argument constructor runs implicitly before
     * the join point is built, so it lies outside the traced region.
     */
    public Employment_Website__Tag() {
        // The join point names this object as both the executing object and the target and carries
        // no arguments, matching the empty parameter list in staticPart0.
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart0, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceConstructorEntry(jp);
            // Both flags start cleared so the first equals or hashCode call on a new object does
            // the full comparison or sum.
            __equalsCalc = null;
            __hashCodeCalc = false;
            Employment_Website__Tag.tracingAspect.traceConstructorExit(jp);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceConstructorThrow(jp, t);
            throw t;
        }
    }

    /**
     * Calls the superclass with fieldsToNull and id before any tracing, then stores the nine
     * values as given; the Calendar and nested objects are the caller's own instances, so later
     * changes to them show through this bean and affect equals and hashCode.
     */
    public Employment_Website__Tag(String[] fieldsToNull, String id, java.util.Calendar createdDate, Boolean isDeleted, Employment_Website__c item, String itemId, String name, java.util.Calendar systemModstamp, TagDefinition tagDefinition, String tagDefinitionId, String type) {
        super(fieldsToNull, id);
        // These locals feed the join point's argument array; their order must match the parameter
        // types and names recorded in staticPart1's signature.
        String[] _fieldsToNull = fieldsToNull;
        String _id = id;
        java.util.Calendar _createdDate = createdDate;
        Boolean _isDeleted = isDeleted;
        Employment_Website__c _item = item;
        String _itemId = itemId;
        String _name = name;
        java.util.Calendar _systemModstamp = systemModstamp;
        TagDefinition _tagDefinition = tagDefinition;
        String _tagDefinitionId = tagDefinitionId;
        String _type = type;
        // Eleven arguments in declaration order, including the two that went to the superclass, so
        // the trace shows the full call as made.
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart1, this, this, new Object[] { _fieldsToNull, _id, _createdDate, _isDeleted, _item, _itemId, _name, _systemModstamp, _tagDefinition, _tagDefinitionId, _type });
        try {
            Employment_Website__Tag.tracingAspect.traceConstructorEntry(jp);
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
            // Exit is reported only after all nine assignments, so a traced exit means the object
            // is fully populated.
            Employment_Website__Tag.tracingAspect.traceConstructorExit(jp);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceConstructorThrow(jp, t);
            throw t;
        }
    }

    /**
     * Getters share one pattern: report entry, read the field, report exit with that same value,
     * and return it. If any trace call throws, the catch reports it through traceMethodThrow and
     * rethrows.
     */
    public java.util.Calendar getCreatedDate() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart2, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                java.util.Calendar result = this.createdDate;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Setters share one pattern: the join point carries the new value as its single argument, exit
     * is reported with null because nothing is returned, and any value including null is stored
     * without checks.
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        java.util.Calendar _createdDate = createdDate;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart3, this, this, _createdDate);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.createdDate = createdDate;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Three states: null when unset or absent in the XML, otherwise true or false.
     */
    public Boolean getIsDeleted() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart4, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                Boolean result = this.isDeleted;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public void setIsDeleted(Boolean isDeleted) {
        Boolean _isDeleted = isDeleted;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart5, this, this, _isDeleted);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.isDeleted = isDeleted;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned object change
     * this bean's equals and hashCode results.
     */
    public Employment_Website__c getItem() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart6, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                Employment_Website__c result = this.item;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Does not touch itemId, so callers that need both in step must set both.
     */
    public void setItem(Employment_Website__c item) {
        Employment_Website__c _item = item;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart7, this, this, _item);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.item = item;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public String getItemId() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart8, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                String result = this.itemId;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Does not touch item; the id and the object can differ after this call.
     */
    public void setItemId(String itemId) {
        String _itemId = itemId;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart9, this, this, _itemId);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.itemId = itemId;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public String getName() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart10, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                String result = this.name;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public void setName(String name) {
        String _name = name;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart11, this, this, _name);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.name = name;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Maps to the SystemModstamp element as xsd:dateTime and, like createdDate, is returned
     * without a copy.
     */
    public java.util.Calendar getSystemModstamp() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart12, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                java.util.Calendar result = this.systemModstamp;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        java.util.Calendar _systemModstamp = systemModstamp;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart13, this, this, _systemModstamp);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.systemModstamp = systemModstamp;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public TagDefinition getTagDefinition() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart14, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                TagDefinition result = this.tagDefinition;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Does not touch tagDefinitionId; the two are set and compared independently.
     */
    public void setTagDefinition(TagDefinition tagDefinition) {
        TagDefinition _tagDefinition = tagDefinition;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart15, this, this, _tagDefinition);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.tagDefinition = tagDefinition;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public String getTagDefinitionId() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart16, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                String result = this.tagDefinitionId;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public void setTagDefinitionId(String tagDefinitionId) {
        String _tagDefinitionId = tagDefinitionId;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart17, this, this, _tagDefinitionId);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.tagDefinitionId = tagDefinitionId;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * A plain string with no check on its content; it maps to the Type element as xsd:string.
     */
    public String getType() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart18, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                String result = this.type;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    public void setType(String type) {
        String _type = type;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart19, this, this, _type);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            this.type = type;
            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, null);
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Synchronized on this object, so the check, set and clear of __equalsCalc by one thread
     * cannot interleave with another thread's equals on the same instance; a nested call from the
     * same thread can still re-enter and reach the __equalsCalc branch.
     */
    public synchronized boolean equals(Object obj) {
        Object _obj = obj;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart20, this, this, _obj);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            // Any argument of another class ends here with false, and so does a null argument,
            // because null fails the instanceof test.
            if (!(_obj instanceof Employment_Website__Tag)) {
                boolean result = false;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, Conversions.booleanObject(result));
                return result;
            } else {
                Employment_Website__Tag other = ((Employment_Website__Tag) _obj);
                if (_obj == null) {
                    boolean result = false;
                    Employment_Website__Tag.tracingAspect.traceMethodExit(jp, Conversions.booleanObject(result));
                    return result;
                } else {
                    // Same reference: true at once, without comparing the superclass state or any
                    // field.
                    if (this == _obj) {
                        boolean result = true;
                        Employment_Website__Tag.tracingAspect.traceMethodExit(jp, Conversions.booleanObject(result));
                        return result;
                    } else {
                        // Reached only from a nested call while an outer comparison on this object
                        // is still running. If the outer call was equals(b), a nested equals(b)
                        // returns true and a nested equals(c) returns false, so the nested call
                        // never compares fields again.
                        if (__equalsCalc!= null) {
                            boolean result = (__equalsCalc == _obj);
                            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, Conversions.booleanObject(result));
                            return result;
                        } else {
                            // Set before any field is read so that a nested call made during the
                            // comparison takes the branch above.
                            __equalsCalc = _obj;
                            // super.equals is checked first, and the && chain stops at the first
                            // mismatch. Each field matches when both sides are null, or when this
                            // side is non-null and equals the other side. For example, if this
                            // type is "x" and the other's is null, the first case fails on this
                            // side and "x".equals(null) is false, so the result is false. The
                            // other object's values are read through its getters, so each of those
                            // reads is traced too.
                            boolean _equals = super.equals(_obj)
                                && (((this.createdDate == null)&&(other.getCreatedDate() == null))||((this.createdDate!= null)&&this.createdDate.equals(other.getCreatedDate())))
                                && (((this.isDeleted == null)&&(other.getIsDeleted() == null))||((this.isDeleted!= null)&&this.isDeleted.equals(other.getIsDeleted())))
                                && (((this.item == null)&&(other.getItem() == null))||((this.item!= null)&&this.item.equals(other.getItem())))
                                && (((this.itemId == null)&&(other.getItemId() == null))||((this.itemId!= null)&&this.itemId.equals(other.getItemId())))
                                && (((this.name == null)&&(other.getName() == null))||((this.name!= null)&&this.name.equals(other.getName())))
                                && (((this.systemModstamp == null)&&(other.getSystemModstamp() == null))||((this.systemModstamp!= null)&&this.systemModstamp.equals(other.getSystemModstamp())))
                                && (((this.tagDefinition == null)&&(other.getTagDefinition() == null))||((this.tagDefinition!= null)&&this.tagDefinition.equals(other.getTagDefinition())))
                                && (((this.tagDefinitionId == null)&&(other.getTagDefinitionId() == null))||((this.tagDefinitionId!= null)&&this.tagDefinitionId.equals(other.getTagDefinitionId())))
                                && (((this.type == null)&&(other.getType() == null))||((this.type!= null)&&this.type.equals(other.getType())));
                            // Cleared after the comparison so a later call on this object does a
                            // full comparison again.
                            __equalsCalc = null;
                            boolean result = _equals;
                            Employment_Website__Tag.tracingAspect.traceMethodExit(jp, Conversions.booleanObject(result));
                            return result;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Synchronized like equals, so one thread's set and clear of __hashCodeCalc is not mixed with
     * another thread's call on the same instance.
     */
    public synchronized int hashCode() {
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart21, this, this);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            // A nested call on this object while the outer sum is running returns 0, which stops
            // any chain that leads back here.
            if (__hashCodeCalc) {
                int result = 0;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, Conversions.intObject(result));
                return result;
            } else {
                __hashCodeCalc = true;
                // Starts from the superclass hash and adds the hash of each non-null field, with
                // int overflow wrapping around. For example, with only name "a" and type "b" set,
                // the result is super.hashCode() + 97 + 98. Null fields add nothing, which fits
                // equals treating two nulls as a match.
                int _hashCode = super.hashCode();
                if (getCreatedDate()!= null) {
                    _hashCode += getCreatedDate().hashCode();
                }
                if (getIsDeleted()!= null) {
                    _hashCode += getIsDeleted().hashCode();
                }
                if (getItem()!= null) {
                    _hashCode += getItem().hashCode();
                }
                if (getItemId()!= null) {
                    _hashCode += getItemId().hashCode();
                }
                if (getName()!= null) {
                    _hashCode += getName().hashCode();
                }
                if (getSystemModstamp()!= null) {
                    _hashCode += getSystemModstamp().hashCode();
                }
                if (getTagDefinition()!= null) {
                    _hashCode += getTagDefinition().hashCode();
                }
                if (getTagDefinitionId()!= null) {
                    _hashCode += getTagDefinitionId().hashCode();
                }
                if (getType()!= null) {
                    _hashCode += getType().hashCode();
                }
                // Cleared only after the whole sum so every nested call in between gets 0.
                __hashCodeCalc = false;
                int result = _hashCode;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, Conversions.intObject(result));
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Returns typeDesc as a static variable
     * 
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // A static method has no current object, so the join point carries null for both the
        // executing object and the target.
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart22, null, null);
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                org.apache.axis.description.TypeDesc result = Employment_Website__Tag.typeDesc;
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Builds a new Axis BeanSerializer on each call. Every instance shares the one static
     * typeDesc, which maps bean properties to XML elements through the field descriptors below.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        String _mechType = mechType;
        Class __javaType = _javaType;
        javax.xml.namespace.QName __xmlType = _xmlType;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart23, null, null, new Object[] { _mechType, __javaType, __xmlType });
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                // The serializer is built from the class and XML type that the caller passes in,
                // not from fixed values, and uses the shared field descriptors.
                org.apache.axis.encoding.Serializer result = new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, Employment_Website__Tag.typeDesc);
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Counterpart of getSerializer: returns a new BeanDeserializer per call over the same static
     * typeDesc, so reading and writing use one field mapping.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType, Class _javaType, javax.xml.namespace.QName _xmlType) {
        String _mechType = mechType;
        Class __javaType = _javaType;
        javax.xml.namespace.QName __xmlType = _xmlType;
        JoinPoint jp = Factory.makeJP(Employment_Website__Tag.staticPart24, null, null, new Object[] { _mechType, __javaType, __xmlType });
        try {
            Employment_Website__Tag.tracingAspect.traceMethodEntry(jp);
            {
                org.apache.axis.encoding.Deserializer result = new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, Employment_Website__Tag.typeDesc);
                Employment_Website__Tag.tracingAspect.traceMethodExit(jp, result);
                return result;
            }
        } catch (Throwable t) {
            Employment_Website__Tag.tracingAspect.traceMethodThrow(jp, t);
            throw t;
        }
    }

    static {
        // Runs first among the static blocks so every staticPart exists before the aspect is
        // created and before the type-description block calls initLogger with staticPart25.
        initStaticParts();
    }

    /**
     * Gives access to the per-class aspect and returns null until the next static block has run;
     * the type-description block relies on that block having run already.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return Employment_Website__Tag.tracingAspect;
    }

    static {
        // Obtains this class's aspect from TracingAspect by passing the fully qualified class
        // name; every trace call in this class goes to the instance stored here.
        Employment_Website__Tag.tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag");
    }

    static {
        try {
            // The root XML type is Employment_Website__Tag in the enterprise sobject namespace,
            // matching the element names used for the fields below.
            Employment_Website__Tag.typeDesc = new org.apache.axis.description.TypeDesc(Employment_Website__Tag.class, true);
            Employment_Website__Tag.typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Employment_Website__Tag"));
            {
                // Each block binds one bean property to one XML element. The field name must match
                // the lower-case property behind the getter and setter, the XML name is the
                // capitalized element name, minOccurs 0 lets the element be absent, and nillable
                // true lets it be nil; both cases leave the field null.
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("createdDate");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
                // xsd:dateTime pairs with the java.util.Calendar field type.
                elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
            {
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("isDeleted");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
                // xsd:boolean pairs with the Boolean field, which keeps null apart from false.
                elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
            {
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("item");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
                // The item element is typed as the Employment_Website__c complex type in the
                // sobject namespace rather than as a simple XSD type, so the nested record is
                // written as that type.
                elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Employment_Website__c"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
            {
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("itemId");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
                // itemId carries only the id as xsd:string, separate from the nested item element.
                elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
            {
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("name");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
                elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
            {
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("systemModstamp");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
                elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
            {
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("tagDefinition");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
                // Like item, the tag definition is typed as a complex type from the sobject
                // namespace.
                elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
            {
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("tagDefinitionId");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
                elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
            {
                org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
                elemField.setFieldName("type");
                elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
                elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
                elemField.setMinOccurs(0);
                elemField.setNillable(true);
                Employment_Website__Tag.typeDesc.addFieldDesc(elemField);
            }
        } catch (Throwable t) {
            // An ExceptionInInitializerError is rethrown as it is, without the initLogger call.
            // Any other throwable first triggers initLogger with staticPart25 and is then
            // rethrown, so class initialization still fails.
            if (t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) t;
            }
            Employment_Website__Tag.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Employment_Website__Tag.staticPart25);
            throw t;
        }
        // Normal path: the logger is set up only after all nine field descriptors are added, and
        // it needs the aspect and staticPart25 from the earlier static blocks.
        Employment_Website__Tag.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Employment_Website__Tag.staticPart25);
    }

    /**
     * Creates a Factory bound to this file name and class, then builds each static part from a
     * kind string and a signature. The signature lists modifiers, member name, declaring type,
     * colon-separated parameter types and names, an empty exception list and, for methods, the
     * return type. The order of the assignments does not matter, because no part is read until
     * this method returns.
     */
    private static void initStaticParts() {
        Factory localFactory = new Factory("Employment_Website__Tag.java", Employment_Website__Tag.class);
        Employment_Website__Tag.staticPart0 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", ""), 238);
        // "[Ljava.lang.String;" is the JVM name for String[], and the two colon-separated lists
        // must stay aligned with the constructor's eleven parameters and the join point argument
        // array built in it.
        Employment_Website__Tag.staticPart1 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Employment_Website__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
        Employment_Website__Tag.staticPart10 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "java.lang.String"), 145);
        Employment_Website__Tag.staticPart11 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.lang.String", "name", "", "void"), 155);
        Employment_Website__Tag.staticPart12 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "java.util.Calendar"), 165);
        Employment_Website__Tag.staticPart13 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
        Employment_Website__Tag.staticPart14 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        Employment_Website__Tag.staticPart15 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
        Employment_Website__Tag.staticPart16 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "java.lang.String"), 205);
        Employment_Website__Tag.staticPart17 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
        Employment_Website__Tag.staticPart18 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "java.lang.String"), 225);
        Employment_Website__Tag.staticPart19 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.lang.String", "type", "", "void"), 235);
        Employment_Website__Tag.staticPart2 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "java.util.Calendar"), 65);
        // equals and hashCode use a different modifiers string from the plain accessors, which
        // stay consistent with their synchronized declarations.
        Employment_Website__Tag.staticPart20 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
        Employment_Website__Tag.staticPart21 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "int"), 283);
        // The three static helpers share one modifiers string, different from the instance
        // accessors.
        Employment_Website__Tag.staticPart22 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
        Employment_Website__Tag.staticPart23 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
        Employment_Website__Tag.staticPart24 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
        // The only part of kind "staticinitialization", built with an initializer signature rather
        // than a method or constructor signature; it is passed only to initLogger.
        Employment_Website__Tag.staticPart25 = localFactory.makeSJP("staticinitialization", localFactory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag"), 320);
        Employment_Website__Tag.staticPart3 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
        Employment_Website__Tag.staticPart4 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "java.lang.Boolean"), 85);
        Employment_Website__Tag.staticPart5 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
        Employment_Website__Tag.staticPart6 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__c"), 105);
        Employment_Website__Tag.staticPart7 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__c", "item", "", "void"), 115);
        Employment_Website__Tag.staticPart8 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "", "", "", "java.lang.String"), 125);
        Employment_Website__Tag.staticPart9 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.Employment_Website__Tag", "java.lang.String", "itemId", "", "void"), 135);
    }
}

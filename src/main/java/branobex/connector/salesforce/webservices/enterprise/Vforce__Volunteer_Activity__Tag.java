/*
 * Models a tag record that links a Vforce__Volunteer_Activity__c item to a TagDefinition, as a
 * bean that Apache Axis maps to and from the SOAP element vforce__Volunteer_Activity__Tag. The
 * static initializer builds one shared TypeDesc describing nine optional, nillable elements, and
 * getSerializer and getDeserializer pass that TypeDesc to Axis bean (de)serializers, so the field
 * names registered there must match the bean property names. Each constructor and public method
 * except the aspect accessor builds a JoinPoint from a static part prepared in preClinit. It
 * reports entry, normal exit with the result, and any Throwable (rethrown unchanged) to the
 * class's TracingAspect instance. equals and hashCode cover all nine fields plus the SObject
 * state, and use the per-instance fields __equalsCalc and __hashCodeCalc to stop endless recursion
 * through linked objects.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;
import java.util.Calendar;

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
 * Extends SObject, which holds the fieldsToNull list and id that the full constructor forwards and
 * that equals and hashCode include through their super calls.
 */
public class Vforce__Volunteer_Activity__Tag  extends SObject  implements Serializable {
    /**
     * The nine property fields below are nullable wrappers or references, and null means the value
     * is unset. Each one is listed in typeDesc under the same field name, which is how Axis finds
     * its getter and setter.
     */
    private Calendar createdDate;
    private Boolean isDeleted;
    /**
     * Related Vforce__Volunteer_Activity__c object. It is kept separately from itemId, and no
     * setter here keeps the two in step.
     */
    private Vforce__Volunteer_Activity__c item;
    private String itemId;
    private String name;
    private Calendar systemModstamp;
    /**
     * Related TagDefinition object, held independently of tagDefinitionId in the same way that
     * item and itemId are.
     */
    private TagDefinition tagDefinition;
    private String tagDefinitionId;
    private String type;
    /**
     * Object that equals is comparing this instance against, or null when no comparison is
     * running. A nested call that reaches this instance again sees it set and stops there instead
     * of recursing.
     */
    private Object __equalsCalc;
    /**
     * True while hashCode is running on this instance, so a nested call coming back through a
     * cycle returns 0 instead of recursing without end.
     */
    private boolean __hashCodeCalc;
    /**
     * Shared Axis metadata for the class, built once in the static initializer and handed to every
     * serializer and deserializer this class creates.
     */
    private static TypeDesc typeDesc;
    /**
     * The single TracingAspect instance for this class, created in the static initializer. It is
     * transient and static, so it is never part of a serialized bean.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point descriptions, one per traced constructor or method plus one for the static
     * initializer, all filled by preClinit before any of them is used.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    /**
     * Creates an empty bean with every property null. Axis's BeanDeserializer needs a public
     * no-argument constructor so it can create the object before it sets properties from the XML.
     */
    public Vforce__Volunteer_Activity__Tag() {
        // The join point is built before the try block so that the catch clause can pass the same
        // point to traceConstructorThrow.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Both recursion guards start cleared, so the first equals or hashCode call on a new
            // bean does a full comparison or computation.
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            // Reports the failure and then rethrows the same Throwable, so tracing never hides an
            // exception from the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    /**
     * Sets every property in one call, and forwards fieldsToNull and id to SObject. References are
     * stored as passed, so a Calendar or related object the caller changes later also changes this
     * bean.
     */
    public Vforce__Volunteer_Activity__Tag(String[] fieldsToNull, String id, Calendar createdDate, Boolean isDeleted, Vforce__Volunteer_Activity__c item, String itemId, String name, Calendar systemModstamp, TagDefinition tagDefinition, String tagDefinitionId, String type) {
        super(fieldsToNull, id);
        // Arguments are boxed into an array in parameter order. This order matches the parameter
        // names recorded for ajc$tjp_1 in preClinit.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Clears the guards before the fields are set, as in the no-argument constructor.
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.item = item;
            this.itemId = itemId;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.tagDefinition = tagDefinition;
            this.tagDefinitionId = tagDefinitionId;
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the stored Calendar reference, not a copy. The value is passed to traceMethodExit
     * before it goes back to the caller.
     */
    public Calendar getCreatedDate() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Calendar calendar = this.createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, calendar);
            return calendar;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Accepts null, which marks the creation date as unset. Because the method returns nothing,
     * traceMethodExit receives null as its result.
     */
    public void setCreatedDate(Calendar createdDate) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.createdDate = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the Boolean wrapper, which can be null as well as true or false, so callers must not
     * unbox it without checking first.
     */
    public Boolean getIsDeleted() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Boolean bool = this.isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, bool);
            return bool;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Stores the flag as given, with null allowed. The XML mapping marks IsDeleted as nillable, so
     * an unset value can be sent as nil.
     */
    public void setIsDeleted(Boolean isDeleted) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the linked activity object. Since equals and hashCode call into it, any cycle that
     * leads back to this tag is cut off by the guard fields.
     */
    public Vforce__Volunteer_Activity__c getItem() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Vforce__Volunteer_Activity__c vforce__Volunteer_Activity__c = this.item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, vforce__Volunteer_Activity__c);
            return vforce__Volunteer_Activity__c;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Replaces only the object reference. itemId is left as it was, so a caller that changes the
     * link must set both if both are meant to agree.
     */
    public void setItem(Vforce__Volunteer_Activity__c item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the item identifier string stored by the constructor or setItemId, independent of
     * whatever getItem returns.
     */
    public String getItemId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String str = this.itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Sets the identifier alone, and null clears it. The item object is not touched.
     */
    public void setItemId(String itemId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the tag's name string, which is one of the nine values that equals and hashCode use.
     */
    public String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String str = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Stores the name as given. Changing it while the bean is a key in a hash-based collection
     * changes its hashCode.
     */
    public void setName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the stored modification timestamp, mapped to an XML Schema dateTime element.
     */
    public Calendar getSystemModstamp() {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Calendar calendar = this.systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, calendar);
            return calendar;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Stores the timestamp reference as given, with null allowed.
     */
    public void setSystemModstamp(Calendar systemModstamp) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the linked TagDefinition object, kept separately from tagDefinitionId.
     */
    public TagDefinition getTagDefinition() {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TagDefinition tagDefinition = this.tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, tagDefinition);
            return tagDefinition;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Replaces only the TagDefinition reference and leaves tagDefinitionId unchanged.
     */
    public void setTagDefinition(TagDefinition tagDefinition) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the identifier string of the tag definition.
     */
    public String getTagDefinitionId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String str = this.tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Sets the definition identifier alone, and null clears it.
     */
    public void setTagDefinitionId(String tagDefinitionId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the type string, the last field that equals and hashCode compare or add.
     */
    public String getType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String str = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Stores the type string as given, with null allowed.
     */
    public void setType(String type) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Synchronized because __equalsCalc is instance state shared across the whole comparison. Two
     * threads comparing the same bean at once would otherwise overwrite each other's marker.
     */
    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result = false;
            // Any object that is not this type, null included, is unequal. The result is still
            // reported to traceMethodExit before returning.
            if (!(obj instanceof Vforce__Volunteer_Activity__Tag)) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                return false;
            }
            Vforce__Volunteer_Activity__Tag other = (Vforce__Volunteer_Activity__Tag) obj;
            if (obj == null) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
                return false;
            } else if (this == obj) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(true));
                return true;
            } else if (this.__equalsCalc != null) {
                if (this.__equalsCalc == obj) {
                    result = true;
                }
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
                return result;
            } else {
                // guards against infinite recursion through cyclic references
                this.__equalsCalc = obj;
                // SObject state is checked first, then each field in declared order. Two values
                // match when both are null, or when this value equals the other's getter result.
                // For example, name "A" against name null gives false, and null against null
                // continues to the next field.
                if (super.equals(obj) && (((this.createdDate == null && other.getCreatedDate() == null) || (this.createdDate != null && this.createdDate.equals(other.getCreatedDate()))) && (((this.isDeleted == null && other.getIsDeleted() == null) || (this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted()))) && (((this.item == null && other.getItem() == null) || (this.item != null && this.item.equals(other.getItem()))) && (((this.itemId == null && other.getItemId() == null) || (this.itemId != null && this.itemId.equals(other.getItemId()))) && (((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName()))) && (((this.systemModstamp == null && other.getSystemModstamp() == null) || (this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp()))) && (((this.tagDefinition == null && other.getTagDefinition() == null) || (this.tagDefinition != null && this.tagDefinition.equals(other.getTagDefinition()))) && (((this.tagDefinitionId == null && other.getTagDefinitionId() == null) || (this.tagDefinitionId != null && this.tagDefinitionId.equals(other.getTagDefinitionId()))) && ((this.type == null && other.getType() == null) || (this.type != null && this.type.equals(other.getType())))))))))))) {
                    result = true;
                }
                // Clears the marker so the next comparison on this instance runs in full instead
                // of taking the short-circuit branch.
                this.__equalsCalc = null;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
                return result;
            }
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Holds the type field's hash, or 0 if type is null. It is added in the last step.
            int i = 0;
            // guards against infinite recursion through cyclic references
            if (this.__hashCodeCalc) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(0));
                return 0;
            }
            // Marks the computation as running before the related item and tagDefinition objects
            // are hashed, since they may lead back to this bean.
            this.__hashCodeCalc = true;
            // The result starts from SObject's hash, and each non-null field adds its own hash.
            // Null fields add nothing, so beans that equals finds equal get the same sum.
            int hashCode = super.hashCode();
            if (getCreatedDate() != null) {
                hashCode += getCreatedDate().hashCode();
            }
            if (getIsDeleted() != null) {
                hashCode += getIsDeleted().hashCode();
            }
            if (getItem() != null) {
                // Hashing the related activity can call back into this tag, and the flag set above
                // makes that nested call return 0.
                hashCode += getItem().hashCode();
            }
            if (getItemId() != null) {
                hashCode += getItemId().hashCode();
            }
            if (getName() != null) {
                hashCode += getName().hashCode();
            }
            if (getSystemModstamp() != null) {
                hashCode += getSystemModstamp().hashCode();
            }
            if (getTagDefinition() != null) {
                hashCode += getTagDefinition().hashCode();
            }
            if (getTagDefinitionId() != null) {
                hashCode += getTagDefinitionId().hashCode();
            }
            if (getType() != null) {
                i = getType().hashCode();
            }
            // Example: a super hash of 10, a name hash of 5 and a type hash of 7, with every other
            // field null, give 22. Sums that overflow wrap around under int arithmetic.
            int result = hashCode + i;
            // Clears the flag so later calls compute the hash again from the current field values.
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Static accessor for the TypeDesc built in the static initializer. Its join point has no this
     * or target, so null is passed for both.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint point = Factory.makeJP(ajc$tjp_22, (Object) null, (Object) null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TypeDesc typeDesc2 = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, typeDesc2);
            return typeDesc2;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns a new Axis BeanSerializer for each call. Every serializer shares the single
     * typeDesc, which supplies the XML names and types used to write each property.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_23, (Object) null, (Object) null, new Object[]{mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The Java type and XML type come from the caller, and the field-level mapping comes
            // from typeDesc.
            BeanSerializer beanSerializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, beanSerializer);
            return beanSerializer;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns a new Axis BeanDeserializer for each call, built on the same shared typeDesc, so XML
     * elements are matched back to properties by the names registered below.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_24, (Object) null, (Object) null, new Object[]{mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanDeserializer beanDeserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, beanDeserializer);
            return beanDeserializer;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    static {
        // Must run first: it fills the ajc$tjp fields, which the initLogger calls at the end of
        // this block read and which every traced member reads once the aspect exists.
        preClinit();
        // Creates the per-class aspect instance, keyed by this class's fully qualified name. Every
        // traced method reaches it through localAspectOf.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag");
        try {
            // Describes this class to Axis. The second argument states whether it may hold
            // elements that this description does not list.
            typeDesc = new TypeDesc(Vforce__Volunteer_Activity__Tag.class, true);
            // Sets the XML type name in the sobject enterprise namespace, which getSerializer and
            // getDeserializer callers use to look up this bean.
            typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "vforce__Volunteer_Activity__Tag"));
            // Each ElementDesc binds one bean field to an XML element name and schema type.
            // Minimum occurrence 0 lets the element be left out, and nillable lets it be sent as
            // nil.
            ElementDesc fieldDesc = new ElementDesc();
            fieldDesc.setFieldName("createdDate");
            fieldDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            // CreatedDate maps to XML Schema dateTime, which matches the Calendar field type.
            fieldDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            fieldDesc.setMinOccurs(0);
            fieldDesc.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc);
            ElementDesc fieldDesc2 = new ElementDesc();
            fieldDesc2.setFieldName("isDeleted");
            fieldDesc2.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
            // IsDeleted maps to XML Schema boolean, which fits the Boolean wrapper field, so an
            // unset value stays null.
            fieldDesc2.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            fieldDesc2.setMinOccurs(0);
            fieldDesc2.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc2);
            // Item is typed as the nested vforce__Volunteer_Activity__c sobject, so Axis needs a
            // serializer registered for that type to handle the whole object.
            ElementDesc fieldDesc3 = new ElementDesc();
            fieldDesc3.setFieldName("item");
            fieldDesc3.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            fieldDesc3.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "vforce__Volunteer_Activity__c"));
            fieldDesc3.setMinOccurs(0);
            fieldDesc3.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc3);
            // ItemId is a plain string element, separate from the Item element above.
            ElementDesc fieldDesc4 = new ElementDesc();
            fieldDesc4.setFieldName("itemId");
            fieldDesc4.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
            fieldDesc4.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            fieldDesc4.setMinOccurs(0);
            fieldDesc4.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc4);
            // Name maps to an XML Schema string element.
            ElementDesc fieldDesc5 = new ElementDesc();
            fieldDesc5.setFieldName("name");
            fieldDesc5.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
            fieldDesc5.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            fieldDesc5.setMinOccurs(0);
            fieldDesc5.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc5);
            // SystemModstamp is a second dateTime element, bound to the systemModstamp Calendar
            // field.
            ElementDesc fieldDesc6 = new ElementDesc();
            fieldDesc6.setFieldName("systemModstamp");
            fieldDesc6.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            fieldDesc6.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            fieldDesc6.setMinOccurs(0);
            fieldDesc6.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc6);
            // TagDefinition is another nested sobject element, typed by its own XML type in the
            // same namespace.
            ElementDesc fieldDesc7 = new ElementDesc();
            fieldDesc7.setFieldName("tagDefinition");
            fieldDesc7.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            fieldDesc7.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            fieldDesc7.setMinOccurs(0);
            fieldDesc7.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc7);
            // TagDefinitionId is the string identifier that sits beside the nested TagDefinition
            // element.
            ElementDesc fieldDesc8 = new ElementDesc();
            fieldDesc8.setFieldName("tagDefinitionId");
            fieldDesc8.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
            fieldDesc8.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            fieldDesc8.setMinOccurs(0);
            fieldDesc8.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc8);
            // Type is the last element, a string. The nine addFieldDesc calls register the fields
            // in the same order as the bean declares them.
            ElementDesc fieldDesc9 = new ElementDesc();
            fieldDesc9.setFieldName("type");
            fieldDesc9.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            fieldDesc9.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            fieldDesc9.setMinOccurs(0);
            fieldDesc9.setNillable(true);
            typeDesc.addFieldDesc(fieldDesc9);
        } catch (Throwable th) {
            // An ExceptionInInitializerError is rethrown as it is, without the initLogger call
            // below.
            if (th instanceof ExceptionInInitializerError) {
                throw ((ExceptionInInitializerError) th);
            }
            // Any other failure still calls initLogger with the static-initializer join point and
            // then rethrows, so class loading fails with the original error.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
            throw th;
        }
        // On the normal path, initLogger runs once after typeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
    }

    /**
     * Returns the aspect instance set in the static initializer. It is one shared instance for the
     * class, used by every traced member.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds one static join point part for each traced constructor and method, and one for the
     * static initializer. Parameter types and names are given as colon-separated strings in
     * declared order.
     */
    private static void preClinit() {
        Factory factory = new Factory("Vforce__Volunteer_Activity__Tag.java", Vforce__Volunteer_Activity__Tag.class);
        // No-argument constructor signature, with empty parameter type and name lists.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", ""), 238);
        // Full constructor signature. Its type list and name list must stay in the same order as
        // the constructor's parameters and the argument array built in it.
        ajc$tjp_1 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
        // The assignments run in the string order of the field suffixes (0, 1, 10, 11, and so on).
        // Each one is independent, so the order has no effect.
        ajc$tjp_10 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "java.lang.String"), 145);
        ajc$tjp_11 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.lang.String", "name", "", "void"), 155);
        ajc$tjp_12 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "java.util.Calendar"), 165);
        ajc$tjp_13 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
        ajc$tjp_14 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        ajc$tjp_15 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
        ajc$tjp_16 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "java.lang.String"), 205);
        ajc$tjp_17 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
        ajc$tjp_18 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "java.lang.String"), 225);
        ajc$tjp_19 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.lang.String", "type", "", "void"), 235);
        ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "java.util.Calendar"), 65);
        // Describes equals with its single Object parameter obj and a boolean return.
        ajc$tjp_20 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
        // Describes hashCode, which takes no parameters and returns int.
        ajc$tjp_21 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "int"), 283);
        // The three static members getTypeDesc, getSerializer and getDeserializer get signatures
        // here. Their join points are later built with null this and target.
        ajc$tjp_22 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
        // getSerializer's three parameters are listed as types and names in declared order.
        ajc$tjp_23 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
        ajc$tjp_24 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
        // Static-initializer join point, passed to initLogger at the end of the static block on
        // both the normal path and the failure path.
        ajc$tjp_25 = factory.makeSJP(JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag"), 320);
        ajc$tjp_3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
        ajc$tjp_4 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "java.lang.Boolean"), 85);
        ajc$tjp_5 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
        ajc$tjp_6 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__c"), 105);
        ajc$tjp_7 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__c", "item", "", "void"), 115);
        ajc$tjp_8 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "", "", "", "java.lang.String"), 125);
        // The last setter signature. Every getter and setter pair from ajc$tjp_2 through
        // ajc$tjp_19 now has a join point part ready before any instance exists.
        ajc$tjp_9 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Activity__Tag", "java.lang.String", "itemId", "", "void"), 135);
    }
}

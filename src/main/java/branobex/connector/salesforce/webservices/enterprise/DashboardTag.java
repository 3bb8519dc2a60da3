/*
 * Holds one record's nine fields as a bean and maps it to and from SOAP XML through Apache Axis,
 * while each constructor, accessor, equals, hashCode and Axis hook reports to a tracing aspect.
 * The static initializer first builds one AspectJ join point description per member, then creates
 * the class's single TracingAspect, then registers an Axis TypeDesc of nine optional, nillable
 * elements in the urn:sobject.enterprise.soap.sforce.com namespace. Axis reaches that descriptor
 * through getTypeDesc, getSerializer and getDeserializer, and reads or fills the fields through
 * the getters and setters. equals and hashCode combine the superclass result with all nine fields
 * and use per-instance flags to stop recursion through object cycles.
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
 * Takes fieldsToNull and id handling from SObject through the full constructor's super call, and
 * folds the superclass's equals and hashCode into its own results, so the inherited part must
 * match too before two tags compare equal.
 */
public class DashboardTag
    extends SObject
    implements Serializable {

    /**
     * Nine record fields follow, each a nullable wrapper or reference. Each is paired with an Axis
     * element of the same bean name in the static initializer, so renaming a field also requires
     * changing its setFieldName string there.
     */
    private Calendar createdDate;
    private Boolean isDeleted;
    /**
     * Holds the nested Dashboard object, while itemId holds a plain string; the two are stored,
     * compared and hashed independently, and nothing in this class keeps them consistent.
     */
    private Dashboard item;
    private String itemId;
    private String name;
    private Calendar systemModstamp;
    /**
     * Same pairing as item and itemId: the nested object and its string id are separate fields,
     * set by separate setters, and neither is derived from the other.
     */
    private TagDefinition tagDefinition;
    private String tagDefinitionId;
    private String type;
    /**
     * Object currently being compared by equals, or null when no comparison is running on this
     * instance; lets a re-entrant equals call answer at once instead of comparing the fields
     * again.
     */
    private Object __equalsCalc = null;
    /**
     * True only while hashCode is summing field hashes on this instance; a nested call that sees
     * it set contributes 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Axis descriptor shared by all instances; filled once in the static initializer and handed by
     * reference to every serializer and deserializer created here, so it must be complete before
     * the first getSerializer call, which class initialization guarantees.
     */
    private static TypeDesc typeDesc;
    /**
     * The single aspect instance for this class, created in the static initializer and returned by
     * localAspectOf to every traced member; all instances share it.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * Static join point descriptions, one per traced member; initJoinPoints assigns each exactly
     * once, and Factory.makeJP combines the matching one with the runtime this and arguments at
     * every call.
     */
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart fullConstructorJp;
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
     * Describes the class's static initialization; it is passed only to initLogger at the end of
     * the static block, on both the normal and the failing path.
     */
    private static JoinPoint.StaticPart staticInitJp;

    /**
     * Axis's BeanDeserializer creates instances through this public no-argument constructor and
     * then fills them through the setters, so every record field starts null.
     */
    public DashboardTag() {
        // The join point carries this as both the executing object and the target, with no
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // Both recursion guards already hold these idle values from their declarations, so
            // this only restates the invariant that no equals or hashCode call is running.
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Sets all nine record fields in one call and passes fieldsToNull and id to SObject;
     * references are stored as given, so a caller who later mutates a passed Calendar also changes
     * this object.
     */
    public DashboardTag(String fieldsToNull[], String id, Calendar createdDate, Boolean isDeleted, Dashboard item, String itemId, String name,
			Calendar systemModstamp, TagDefinition tagDefinition, String tagDefinitionId, String type) {
        // The superclass constructor must run first, so it executes before the join point exists
        // and before the entry hook, outside this trace.
        super(fieldsToNull, id);
        // Arguments are boxed into an eleven-element array in declaration order, matching the
        // parameter names listed for fullConstructorJp in initJoinPoints; for example, index 2 is
        // createdDate and index 10 is type.
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.fullConstructorJp, this, this, new Object[] { fieldsToNull, id, createdDate, isDeleted, item,
        		itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            __equalsCalc = null;
            __hashCodeCalc = false;
            // Plain assignments with no validation: null is accepted for every field, and each
            // string is kept whatever its content.
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.item = item;
            this.itemId = itemId;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.tagDefinition = tagDefinition;
            this.tagDefinitionId = tagDefinitionId;
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Each getter follows one pattern: build a join point with no arguments, call the entry hook,
     * read the field, pass the value to the exit hook and return it; any Throwable goes to the
     * throw hook and is rethrown unchanged.
     */
    public Calendar getCreatedDate() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getCreatedDateJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The value is read into a local first so the exit hook is given exactly the value
            // that is returned.
            Calendar result = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Each setter mirrors the getter pattern, but records the new value as the join point's single
     * argument and reports null to the exit hook because nothing is returned.
     */
    public void setCreatedDate(Calendar createdDate) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setCreatedDateJp, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Replaces the reference without copying; since equals and hashCode read this field,
            // changing it after the object is placed in a hash-based collection means a lookup
            // with the new hash no longer finds it there.
            this.createdDate = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the Boolean wrapper, which is null until set; unboxing a null result into a
     * primitive boolean throws NullPointerException.
     */
    public Boolean getIsDeleted() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getIsDeletedJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Boolean result = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Accepts null as well as true or false; null fits the IsDeleted element, which the static
     * initializer declares both optional and nillable.
     */
    public void setIsDeleted(Boolean isDeleted) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setIsDeletedJp, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the nested Dashboard reference itself, so changes made through it are visible from
     * this tag and affect its equals and hashCode.
     */
    public Dashboard getItem() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getItemJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Dashboard result = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Does not touch itemId; a caller who wants both fields to describe the same dashboard must
     * set each.
     */
    public void setItem(Dashboard item) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setItemJp, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the stored id string; it is independent of getItem and may be null even when a
     * Dashboard is set.
     */
    public String getItemId() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getItemIdJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Stores the string as given; itemId takes part in equals through String.equals, so two ids
     * that differ only in letter case compare unequal.
     */
    public void setItemId(String itemId) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setItemIdJp, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the Name value exactly as stored or as read by the deserializer.
     */
    public String getName() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getNameJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Any string or null is stored; name is one of the nine fields that equals and hashCode read.
     */
    public void setName(String name) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setNameJp, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the stored Calendar itself, not a copy; Calendar is mutable, so editing the result
     * edits this record and changes its hash code.
     */
    public Calendar getSystemModstamp() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getSystemModstampJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Calendar result = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Stores the Calendar reference as given; it maps to the SystemModstamp element typed
     * xsd:dateTime.
     */
    public void setSystemModstamp(Calendar systemModstamp) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setSystemModstampJp, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the nested TagDefinition reference itself, so edits through it are seen by this
     * tag's equals and hashCode.
     */
    public TagDefinition getTagDefinition() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getTagDefinitionJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            TagDefinition result = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Does not touch tagDefinitionId; the object and the id string are set separately.
     */
    public void setTagDefinition(TagDefinition tagDefinition) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setTagDefinitionJp, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the id string, which may be null even when getTagDefinition returns an object.
     */
    public String getTagDefinitionId() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getTagDefinitionIdJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Stores the string as given; it is written as the TagDefinitionId element typed xsd:string.
     */
    public void setTagDefinitionId(String tagDefinitionId) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setTagDefinitionIdJp, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the Type value as stored; this class applies no check on its content.
     */
    public String getType() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getTypeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Stores the string as given; type is the last term both in equals and in hashCode.
     */
    public void setType(String type) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.setTypeJp, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Synchronized on this instance so the __equalsCalc guard is not shared by threads comparing
     * the same object at once; the result is true only when the superclass parts and all nine
     * fields match pairwise, two nulls counting as a match.
     */
    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.equalsJp, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean result;
            // instanceof is false for null and for unrelated classes, so both end here with false;
            // an instance of a subclass passes this test.
            if (!(obj instanceof DashboardTag)) {
                result = false;
            } else {
                DashboardTag localDashboardTag = (DashboardTag) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    // a comparison is already in progress; guards against cyclic references
                    result = __equalsCalc == obj;
                } else {
                    // Marks the comparison as running before any field is compared, so if a
                    // field's equals leads back to this.equals with the same obj it returns true
                    // at once, and with a different obj it returns false.
                    __equalsCalc = obj;
                    // Evaluated left to right and stops at the first mismatch; each pair matches
                    // if both sides are null, or this side is non-null and equals the other's
                    // getter value. Example: equal superclass parts, name "a" on both, and type
                    // null here but "x" there gives false at the last term. The other object's
                    // getters are traced calls, so each field compared fires its hooks.
                    result = super.equals(obj) && ((createdDate == null) && (localDashboardTag.getCreatedDate() == null) || ((createdDate != null) && (createdDate.equals(localDashboardTag.getCreatedDate())))) && ((isDeleted == null) && (localDashboardTag.getIsDeleted() == null) || ((isDeleted != null) && (isDeleted.equals(localDashboardTag.getIsDeleted())))) && ((item == null) && (localDashboardTag.getItem() == null) || ((item != null) && (item.equals(localDashboardTag.getItem())))) && ((itemId == null) && (localDashboardTag.getItemId() == null) || ((itemId != null) && (itemId.equals(localDashboardTag.getItemId())))) && ((name == null) && (localDashboardTag.getName() == null) || ((name != null) && (name.equals(localDashboardTag.getName())))) && ((systemModstamp == null) && (localDashboardTag.getSystemModstamp() == null) || ((systemModstamp != null) && (systemModstamp.equals(localDashboardTag.getSystemModstamp())))) && ((tagDefinition == null) && (localDashboardTag.getTagDefinition() == null) || ((tagDefinition != null) && (tagDefinition.equals(localDashboardTag.getTagDefinition())))) && ((tagDefinitionId == null) && (localDashboardTag.getTagDefinitionId() == null) || ((tagDefinitionId != null) && (tagDefinitionId.equals(localDashboardTag.getTagDefinitionId())))) && ((type == null) && (localDashboardTag.getType() == null) || ((type != null) && (type.equals(localDashboardTag.getType()))));
                    // Clears the guard so the next comparison of this instance starts fresh.
                    __equalsCalc = null;
                }
            }
            // Conversions.booleanObject boxes the primitive result because the exit hook takes an
            // Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Synchronized for the same reason as equals, since __hashCodeCalc is per-instance state. Uses
     * only the superclass hash and the nine fields that equals compares, so equal objects give
     * equal sums as long as SObject keeps its own equals and hashCode consistent.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            int i;
            if (__hashCodeCalc) {
                // re-entered through a cyclic reference
                i = 0;
            } else {
                // Set before any field hash is taken, so a cycle leading back into this method
                // returns 0 for this object instead of recursing until the stack overflows.
                __hashCodeCalc = true;
                // Starts from the superclass hash; each non-null field adds its own hash and a
                // null field adds nothing. Example: superclass hash 10, name "a" (hash 97), all
                // else null gives 107. The sum wraps silently on int overflow, which still gives a
                // valid hash.
                i = super.hashCode();
                // Fields are read through the traced getters here, so every term fires entry and
                // exit hooks, whereas equals reads this side's fields directly.
                if (getCreatedDate() != null) {
                    i += getCreatedDate().hashCode();
                }
                if (getIsDeleted() != null) {
                    i += getIsDeleted().hashCode();
                }
                if (getItem() != null) {
                    i += getItem().hashCode();
                }
                if (getItemId() != null) {
                    i += getItemId().hashCode();
                }
                if (getName() != null) {
                    i += getName().hashCode();
                }
                if (getSystemModstamp() != null) {
                    i += getSystemModstamp().hashCode();
                }
                if (getTagDefinition() != null) {
                    i += getTagDefinition().hashCode();
                }
                if (getTagDefinitionId() != null) {
                    i += getTagDefinitionId().hashCode();
                }
                if (getType() != null) {
                    i += getType().hashCode();
                }
                // Clears the flag so the next call computes a full hash again.
                __hashCodeCalc = false;
            }
            // Conversions.intObject boxes the int for the exit hook.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(i));
            return i;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Static, so the join point has null for both this and target; returns the shared descriptor
     * itself, so any change a caller makes to it alters serialization for every instance.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getTypeDescJp, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Axis calls this to obtain a serializer; each call builds a new BeanSerializer bound to the
     * requested Java and XML types and to the shared typeDesc, which tells it which properties to
     * write and under which element names.
     */
    public static Serializer getSerializer(String mechType, Class _javaType,
                                           QName _xmlType) {
        // All three arguments go into the join point so the hooks can see them.
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getSerializerJp, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanSerializer result = new BeanSerializer(_javaType,
                                                                     _xmlType,
                                                                     typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Counterpart of getSerializer: the BeanDeserializer uses typeDesc to map incoming elements
     * such as Name or ItemId back to bean properties, creating the instance with the no-argument
     * constructor and filling it through the setters.
     */
    public static Deserializer getDeserializer(String mechType,
                                               Class _javaType, QName _xmlType) {
        JoinPoint joinPoint = Factory.makeJP(DashboardTag.getDeserializerJp, null, null, new Object[] { mechType, _javaType,
                         _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanDeserializer result = new BeanDeserializer(_javaType,
                                                                           _xmlType,
                                                                           typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable localThrowable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, localThrowable);
            throw localThrowable;
        }
    }

    /**
     * Returns the static aspect instance; every traced member calls this at each hook rather than
     * keeping its own copy. It is assigned in the static initializer right after initJoinPoints,
     * before any instance or traced static call can run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspect;
    }

    /**
     * Builds every static join point description and must run before any traced member, which
     * holds because the static initializer calls it first. The Factory is tied to this class and
     * its source file name, and each makeSJP pairs a kind string such as method-execution with a
     * signature.
     */
    private static void initJoinPoints() {
        Factory localFactory = new Factory("DashboardTag.java",
                                           DashboardTag.class);
        // Constructor signatures list parameter types and parameter names as colon-separated
        // strings; the default constructor has empty lists.
        defaultConstructorJp = localFactory.makeSJP("constructor-execution",
                                                    localFactory.makeConstructorSig("1",
                                                                                    "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                                    "",
                                                                                    "",
                                                                                   ""), 238);
        // Type names follow Java class-name form, so the String[] parameter appears as
        // [Ljava.lang.String;, and the names string must keep the same order as the argument array
        // built in the full constructor.
        fullConstructorJp = localFactory.makeSJP("constructor-execution",
                                                 localFactory.makeConstructorSig("1",
                                                                                 "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                                 "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Dashboard:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String",
                                                                                 "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type",
                                                                                 ""), 238);
        // Method signatures give the method name, declaring type, parameter types, parameter
        // names, an empty exception list and the return type, in that order.
        getNameJp = localFactory.makeSJP("method-execution",
                                         localFactory.makeMethodSig("1",
                                                                    "getName",
                                                                    "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "java.lang.String"), 145);
        // A setter signature names its single parameter, so tracing can label the value recorded
        // as the join point's argument.
        setNameJp = localFactory.makeSJP("method-execution",
                                         localFactory.makeMethodSig("1",
                                                                    "setName",
                                                                    "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                    "java.lang.String",
                                                                    "name",
                                                                    "",
                                                                    "void"), 155);
        getSystemModstampJp = localFactory.makeSJP("method-execution",
                                                   localFactory.makeMethodSig("1",
                                                                              "getSystemModstamp",
                                                                              "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                              "",
                                                                              "",
                                                                              "",
                                                                              "java.util.Calendar"), 165);
        setSystemModstampJp = localFactory.makeSJP("method-execution",
                                                   localFactory.makeMethodSig("1",
                                                                              "setSystemModstamp",
                                                                              "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                              "java.util.Calendar",
                                                                              "systemModstamp",
                                                                              "",
                                                                              "void"), 175);
        getTagDefinitionJp = localFactory.makeSJP("method-execution",
                                                  localFactory.makeMethodSig("1",
                                                                             "getTagDefinition",
                                                                             "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                             "",
                                                                             "",
                                                                             "",
                                                                             "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        setTagDefinitionJp = localFactory.makeSJP("method-execution",
                                                  localFactory.makeMethodSig("1",
                                                                             "setTagDefinition",
                                                                             "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                             "branobex.connector.salesforce.webservices.enterprise.TagDefinition",
                                                                             "tagDefinition",
                                                                             "",
                                                                             "void"), 195);
        getTagDefinitionIdJp = localFactory.makeSJP("method-execution",
                                                    localFactory.makeMethodSig("1",
                                                                               "getTagDefinitionId",
                                                                               "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                               "",
                                                                               "",
                                                                               "",
                                                                               "java.lang.String"), 205);
        setTagDefinitionIdJp = localFactory.makeSJP("method-execution",
                                                    localFactory.makeMethodSig("1",
                                                                               "setTagDefinitionId",
                                                                               "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                               "java.lang.String",
                                                                               "tagDefinitionId",
                                                                               "",
                                                                               "void"), 215);
        getTypeJp = localFactory.makeSJP("method-execution",
                                         localFactory.makeMethodSig("1",
                                                                    "getType",
                                                                    "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "java.lang.String"), 225);
        setTypeJp = localFactory.makeSJP("method-execution",
                                         localFactory.makeMethodSig("1",
                                                                    "setType",
                                                                    "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                    "java.lang.String",
                                                                    "type",
                                                                    "",
                                                                    "void"), 235);
        getCreatedDateJp = localFactory.makeSJP("method-execution",
                                                localFactory.makeMethodSig("1",
                                                                           "getCreatedDate",
                                                                           "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                           "",
                                                                           "",
                                                                           "",
                                                                           "java.util.Calendar"), 65);
        // equals is described with one Object parameter named obj, matching the single argument
        // passed to makeJP in equals.
        equalsJp = localFactory.makeSJP("method-execution",
                                        localFactory.makeMethodSig("21",
                                                                   "equals",
                                                                   "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                   "java.lang.Object",
                                                                   "obj",
                                                                   "",
                                                                   "boolean"), 240);
        hashCodeJp = localFactory.makeSJP("method-execution",
                                          localFactory.makeMethodSig("21",
                                                                     "hashCode",
                                                                     "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                     "",
                                                                     "",
                                                                     "",
                                                                     "int"), 283);
        // The three Axis hooks are static, consistent with the null this and target passed to
        // makeJP in their bodies.
        getTypeDescJp = localFactory.makeSJP("method-execution",
                                             localFactory.makeMethodSig("9",
                                                                        "getTypeDesc",
                                                                        "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                        "",
                                                                        "",
                                                                        "",
                                                                        "org.apache.axis.description.TypeDesc"), 394);
        getSerializerJp = localFactory.makeSJP("method-execution",
                                               localFactory.makeMethodSig("9",
                                                                          "getSerializer",
                                                                          "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                          "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                                                                          "mechType:_javaType:_xmlType",
                                                                          "",
                                                                          "org.apache.axis.encoding.Serializer"), 404);
        getDeserializerJp = localFactory.makeSJP("method-execution",
                                                 localFactory.makeMethodSig("9",
                                                                            "getDeserializer",
                                                                            "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                            "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                                                                            "mechType:_javaType:_xmlType",
                                                                            "",
                                                                            "org.apache.axis.encoding.Deserializer"), 416);
        // A staticinitialization join point uses an initializer signature with no parameters; it
        // is the one handed to initLogger.
        staticInitJp = localFactory.makeSJP("staticinitialization",
                                            localFactory.makeInitializerSig("8",
                                                                            "branobex.connector.salesforce.webservices.enterprise.DashboardTag"), 320);
        // These assignments need not follow member order: each field is written once and is read
        // only by traced members, which run after this method returns.
        setCreatedDateJp = localFactory.makeSJP("method-execution",
                                                localFactory.makeMethodSig("1",
                                                                           "setCreatedDate",
                                                                           "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                           "java.util.Calendar",
                                                                           "createdDate",
                                                                           "",
                                                                           "void"), 75);
        getIsDeletedJp = localFactory.makeSJP("method-execution",
                                              localFactory.makeMethodSig("1",
                                                                         "getIsDeleted",
                                                                         "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                         "",
                                                                         "",
                                                                         "",
                                                                         "java.lang.Boolean"), 85);
        setIsDeletedJp = localFactory.makeSJP("method-execution",
                                              localFactory.makeMethodSig("1",
                                                                         "setIsDeleted",
                                                                         "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                         "java.lang.Boolean",
                                                                         "isDeleted",
                                                                         "",
                                                                         "void"), 95);
        getItemJp = localFactory.makeSJP("method-execution",
                                         localFactory.makeMethodSig("1",
                                                                    "getItem",
                                                                    "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    "branobex.connector.salesforce.webservices.enterprise.Dashboard"), 105);
        setItemJp = localFactory.makeSJP("method-execution",
                                         localFactory.makeMethodSig("1",
                                                                    "setItem",
                                                                    "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                    "branobex.connector.salesforce.webservices.enterprise.Dashboard",
                                                                    "item",
                                                                    "",
                                                                    "void"), 115);
        getItemIdJp = localFactory.makeSJP("method-execution",
                                           localFactory.makeMethodSig("1",
                                                                      "getItemId",
                                                                      "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                      "",
                                                                      "",
                                                                      "",
                                                                      "java.lang.String"), 125);
        setItemIdJp = localFactory.makeSJP("method-execution",
                                           localFactory.makeMethodSig("1",
                                                                      "setItemId",
                                                                      "branobex.connector.salesforce.webservices.enterprise.DashboardTag",
                                                                      "java.lang.String",
                                                                      "itemId",
                                                                      "",
                                                                      "void"), 135);
    }

    static {
        // Order matters: join points first, then the aspect, so both exist before anything traced
        // can run; the Axis descriptor comes next and initLogger last.
        initJoinPoints();
        // Creates this class's aspect instance, keyed by the fully qualified class name.
        TracingAspect localTracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DashboardTag");
        tracingAspect = localTracingAspect;
        try {
            // The true argument lets Axis search superclass descriptors, so the fields SObject
            // maps are found alongside the nine added below.
            typeDesc = new TypeDesc(DashboardTag.class, true);
            // The XML type name ties this class to the DashboardTag complex type in the sobject
            // namespace, which Axis uses when mapping between the two.
            typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com",
                                          "DashboardTag"));
            // Each block describes one property: setFieldName must equal the bean property name,
            // setXmlName gives the capitalized element name, and setXmlType the schema type; a
            // fresh ElementDesc is created before every block.
            ElementDesc localElementDesc = new ElementDesc();
            localElementDesc.setFieldName("createdDate");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "CreatedDate"));
            // xsd:dateTime maps to the Calendar type of createdDate.
            localElementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                                                  "dateTime"));
            // minOccurs 0 lets the element be absent and nillable lets it appear as nil; both fit
            // a field that may be null.
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
            localElementDesc = new ElementDesc();
            localElementDesc.setFieldName("isDeleted");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "IsDeleted"));
            // xsd:boolean maps to the Boolean wrapper, so when the element is absent the
            // deserialized isDeleted stays null rather than becoming false.
            localElementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                                                  "boolean"));
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
            localElementDesc = new ElementDesc();
            localElementDesc.setFieldName("item");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "Item"));
            // Item's type is a complex type from the same namespace, so a nested Dashboard is
            // written and read through the mapping Axis holds for that type.
            localElementDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "Dashboard"));
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
            localElementDesc = new ElementDesc();
            localElementDesc.setFieldName("itemId");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "ItemId"));
            // The id is mapped as plain xsd:string; no format is imposed on it here.
            localElementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                                                  "string"));
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
            localElementDesc = new ElementDesc();
            localElementDesc.setFieldName("name");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "Name"));
            localElementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                                                  "string"));
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
            localElementDesc = new ElementDesc();
            localElementDesc.setFieldName("systemModstamp");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "SystemModstamp"));
            localElementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                                                  "dateTime"));
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
            localElementDesc = new ElementDesc();
            localElementDesc.setFieldName("tagDefinition");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "TagDefinition"));
            // Element name and type name are both TagDefinition here, unlike Item, whose element
            // name differs from its Dashboard type.
            localElementDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "TagDefinition"));
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
            localElementDesc = new ElementDesc();
            localElementDesc.setFieldName("tagDefinitionId");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "TagDefinitionId"));
            localElementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                                                  "string"));
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
            localElementDesc = new ElementDesc();
            // Last element: the type property, written as Type in the sobject namespace.
            localElementDesc.setFieldName("type");
            localElementDesc.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com",
                                                  "Type"));
            localElementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema",
                                                  "string"));
            localElementDesc.setMinOccurs(0);
            localElementDesc.setNillable(true);
            typeDesc.addFieldDesc(localElementDesc);
        } catch (Throwable localThrowable1) {
            if ((localThrowable1 instanceof ExceptionInInitializerError)) {
                throw ((ExceptionInInitializerError) localThrowable1);
            }
            localTracingAspect.initLogger(DashboardTag.staticInitJp);
            throw localThrowable1;
        }
        // Normal path: the logger is started only after the descriptor is complete.
        localTracingAspect.initLogger(DashboardTag.staticInitJp);
    }
}

/*
 * Holds one tag record that links a Review__c item to a TagDefinition, as a serializable bean that
 * Apache Axis maps to and from the XML type named Review__Tag. The static initializer first builds
 * the tracing join-point descriptors and the aspect instance, then fills typeDesc with nine
 * optional, nillable element mappings. getSerializer and getDeserializer hand that shared typeDesc
 * to Axis bean serializers and deserializers. Each constructor, accessor, equals, hashCode and
 * Axis hook wraps its body in the same tracing pattern: build a JoinPoint, report entry, do the
 * work, report exit with the result, or report the throwable and rethrow it. equals and hashCode
 * combine the superclass result with all nine fields, and each uses a per-instance flag to stop
 * re-entry while a pass is in progress.
 */
package branobex.connector.salesforce.webservices.enterprise;

/**
 * Extends SObject, so the fieldsToNull array and id passed to the full constructor are held,
 * compared and hashed by the superclass, and this class adds only the nine tag fields.
 */
public class Review__Tag  extends branobex.connector.salesforce.webservices.enterprise.SObject  implements java.io.Serializable {
    /**
     * Mapped to the CreatedDate element as an XML Schema dateTime; the setter stores the Calendar
     * reference it is given and the getter returns that same reference, so a caller that mutates
     * it changes this bean.
     */
    private java.util.Calendar createdDate;

    /**
     * A Boolean object rather than a primitive, so null stands for an absent element; equals
     * treats two nulls as equal.
     */
    private java.lang.Boolean isDeleted;

    /**
     * The related Review__c object, serialized as a nested element of that type; equals and
     * hashCode call into it, so comparing two tags also compares their nested items.
     */
    private branobex.connector.salesforce.webservices.enterprise.Review__c item;

    /**
     * Kept separately from item: nothing in this class keeps itemId and item's own id in step,
     * since each has its own setter and constructor argument.
     */
    private java.lang.String itemId;

    /**
     * Mapped to the Name element as an XML Schema string.
     */
    private java.lang.String name;

    /**
     * Mapped to the SystemModstamp element as a dateTime; like createdDate it is stored and
     * returned by reference.
     */
    private java.util.Calendar systemModstamp;

    /**
     * The nested TagDefinition object; tagDefinitionId below is an independent string that no code
     * here derives from it.
     */
    private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;

    /**
     * Mapped to the TagDefinitionId element as a string.
     */
    private java.lang.String tagDefinitionId;

    /**
     * Mapped to the Type element as a string; no check restricts which values it may hold.
     */
    private java.lang.String type;

    // Constructor with no arguments.
    public Review__Tag() {
        // A fresh JoinPoint is built on every construction, with this as both the executing object
        // and the target; ajc$tjp_0 is already filled because the static block runs ajc$preClinit
        // before any instance can exist.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // Entry is reported after the implicit super() call has finished, so superclass
            // construction lies outside the traced region.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Resets both re-entry guards to their idle values, so a new object starts outside any
            // equals or hashCode pass.
            __equalsCalc = null;
            __hashCodeCalc = false;
            // Exit is reported only when every step above finished without throwing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable e)
        {
            // The same throwable is reported and then rethrown unchanged, so the caller sees the
            // original exception, not a wrapper.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    // Constructor
    public Review__Tag(
           java.lang.String[] fieldsToNull,
           java.lang.String id,
           java.util.Calendar createdDate,
           java.lang.Boolean isDeleted,
           branobex.connector.salesforce.webservices.enterprise.Review__c item,
           java.lang.String itemId,
           java.lang.String name,
           java.util.Calendar systemModstamp,
           branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition,
           java.lang.String tagDefinitionId,
           java.lang.String type) {
        // The superclass constructor runs before the join point is built, so a failure inside
        // SObject is never reported through traceConstructorThrow.
        super(
            fieldsToNull,
            id);
        // The arguments are packed in declaration order, matching the parameter-name list recorded
        // in ajc$tjp_1, so the tracer can pair each value with its name.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, new Object[] { fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Guards start idle, as in the no-argument constructor.
            __equalsCalc = null;
            __hashCodeCalc = false;
            // Every value is stored as given with no validation; null is accepted for each of the
            // nine fields.
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.item = item;
            this.itemId = itemId;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.tagDefinition = tagDefinition;
            this.tagDefinitionId = tagDefinitionId;
            this.type = type;
            // Exit is reported only after all nine fields are assigned, so a traced exit means the
            // object is fully populated.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the createdDate value for this Review__Tag.
     * 
     * @return createdDate
     */
    public java.util.Calendar getCreatedDate() {
        // Getters build their JoinPoint with no argument array, since they take no parameters.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The field is read once into a local, so the value reported to traceMethodExit is
            // exactly the value returned.
            java.util.Calendar result = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the createdDate value for this Review__Tag.
     * 
     * @param createdDate
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        // Setters pass the new value as the single join-point argument, so the tracer sees what is
        // about to be stored.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.createdDate = createdDate;
            // null is passed as the result because the setter returns nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the isDeleted value for this Review__Tag.
     * 
     * @return isDeleted
     */
    public java.lang.Boolean getIsDeleted() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The returned Boolean may be null, so callers that unbox it to boolean must handle
            // that case.
            java.lang.Boolean result = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the isDeleted value for this Review__Tag.
     * 
     * @param isDeleted
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the Boolean as given; null is allowed and serializes as a nil or omitted
            // element.
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the item value for this Review__Tag.
     * 
     * @return item
     */
    public branobex.connector.salesforce.webservices.enterprise.Review__c getItem() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the nested Review__c itself, so changes made through it show up in this
            // bean's equals and hashCode.
            branobex.connector.salesforce.webservices.enterprise.Review__c result = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the item value for this Review__Tag.
     * 
     * @param item
     */
    public void setItem(branobex.connector.salesforce.webservices.enterprise.Review__c item) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Setting item leaves itemId untouched; callers that need both to agree must set each.
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the itemId value for this Review__Tag.
     * 
     * @return itemId
     */
    public java.lang.String getItemId() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored string, which may be null when the element was absent.
            java.lang.String result = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the itemId value for this Review__Tag.
     * 
     * @param itemId
     */
    public void setItemId(java.lang.String itemId) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the id string as given; its format is not checked here.
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the name value for this Review__Tag.
     * 
     * @return name
     */
    public java.lang.String getName() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored name, possibly null.
            java.lang.String result = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the name value for this Review__Tag.
     * 
     * @param name
     */
    public void setName(java.lang.String name) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the name as given; an empty string and null are kept distinct and compare as
            // different in equals.
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the systemModstamp value for this Review__Tag.
     * 
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the same Calendar reference that was stored.
            java.util.Calendar result = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the systemModstamp value for this Review__Tag.
     * 
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the reference, so later mutation of the caller's Calendar changes this bean.
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinition value for this Review__Tag.
     * 
     * @return tagDefinition
     */
    public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the nested TagDefinition itself.
            branobex.connector.salesforce.webservices.enterprise.TagDefinition result = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinition value for this Review__Tag.
     * 
     * @param tagDefinition
     */
    public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Setting tagDefinition leaves tagDefinitionId unchanged.
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinitionId value for this Review__Tag.
     * 
     * @return tagDefinitionId
     */
    public java.lang.String getTagDefinitionId() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored id string, possibly null.
            java.lang.String result = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinitionId value for this Review__Tag.
     * 
     * @param tagDefinitionId
     */
    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the id string without checking it against tagDefinition.
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the type value for this Review__Tag.
     * 
     * @return type
     */
    public java.lang.String getType() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored type string, possibly null.
            java.lang.String result = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the type value for this Review__Tag.
     * 
     * @param type
     */
    public void setType(java.lang.String type) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the value as given.
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Holds the object currently being compared while an equals pass is running on this instance,
     * and null otherwise; it is what lets a nested call detect re-entry.
     */
    private java.lang.Object __equalsCalc;
    /**
     * equals is synchronized on this object only, so the guard field cannot be raced by two
     * threads comparing the same instance; the other object is not locked.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // instanceof is false for null, so a null argument takes this branch and returns
            // false.
            if (!(obj instanceof Review__Tag)) {
                result = false;
            } else {
                Review__Tag other = (Review__Tag) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // The guard is set before any field is compared, so nested calls reached
                    // through item or tagDefinition already see it.
                    __equalsCalc = obj;
                    boolean _equals;
                    // The superclass comparison runs first, then each field in turn: two nulls
                    // match, or this field is non-null and equals the other's value.
                    // Short-circuiting stops at the first mismatch. This side's fields are read
                    // directly, while the other side's go through its getters, so each of those
                    // reads is traced on the other object.
                    _equals = super.equals(obj) && 
                        ((this.createdDate==null && other.getCreatedDate()==null) || 
                         (this.createdDate!=null &&
                          this.createdDate.equals(other.getCreatedDate()))) &&
                        ((this.isDeleted==null && other.getIsDeleted()==null) || 
                         (this.isDeleted!=null &&
                          this.isDeleted.equals(other.getIsDeleted()))) &&
                        ((this.item==null && other.getItem()==null) || 
                         (this.item!=null &&
                          this.item.equals(other.getItem()))) &&
                        ((this.itemId==null && other.getItemId()==null) || 
                         (this.itemId!=null &&
                          this.itemId.equals(other.getItemId()))) &&
                        ((this.name==null && other.getName()==null) || 
                         (this.name!=null &&
                          this.name.equals(other.getName()))) &&
                        ((this.systemModstamp==null && other.getSystemModstamp()==null) || 
                         (this.systemModstamp!=null &&
                          this.systemModstamp.equals(other.getSystemModstamp()))) &&
                        ((this.tagDefinition==null && other.getTagDefinition()==null) || 
                         (this.tagDefinition!=null &&
                          this.tagDefinition.equals(other.getTagDefinition()))) &&
                        ((this.tagDefinitionId==null && other.getTagDefinitionId()==null) || 
                         (this.tagDefinitionId!=null &&
                          this.tagDefinitionId.equals(other.getTagDefinitionId()))) &&
                        ((this.type==null && other.getType()==null) || 
                         (this.type!=null &&
                          this.type.equals(other.getType())));
                    // Clearing the guard after a completed comparison makes the next call do a
                    // full comparison again.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // The boolean is boxed because the tracer takes the result as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, org.aspectj.runtime.internal.Conversions.booleanObject(result));
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * True while hashCode is computing on this instance; a nested call that reaches back here sees
     * it and stops.
     */
    private boolean __hashCodeCalc;
    /**
     * Synchronized on this object, so the guard cannot be raced by two threads hashing the same
     * instance.
     */
    @Override
    public synchronized int hashCode() {
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // A re-entrant call contributes 0, so a cycle through nested objects adds nothing
            // instead of recursing without end.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                // Set before any field is hashed, so nested calls through item or tagDefinition
                // see it.
                __hashCodeCalc = true;
                // Starts from the superclass hash and adds the hash of each non-null field; null
                // fields add nothing, and int addition wraps silently on overflow. For example, a
                // superclass hash of 10 with only name set to "ab" (hash 3105) gives 3115. Because
                // addition is used, the order of the terms does not change the result.
                int _hashCode = super.hashCode();
                // The fields are read through getters here, so each read is itself traced.
                if (getCreatedDate() != null) {
                    _hashCode += getCreatedDate().hashCode();
                }
                if (getIsDeleted() != null) {
                    _hashCode += getIsDeleted().hashCode();
                }
                if (getItem() != null) {
                    _hashCode += getItem().hashCode();
                }
                if (getItemId() != null) {
                    _hashCode += getItemId().hashCode();
                }
                if (getName() != null) {
                    _hashCode += getName().hashCode();
                }
                if (getSystemModstamp() != null) {
                    _hashCode += getSystemModstamp().hashCode();
                }
                if (getTagDefinition() != null) {
                    _hashCode += getTagDefinition().hashCode();
                }
                if (getTagDefinitionId() != null) {
                    _hashCode += getTagDefinitionId().hashCode();
                }
                if (getType() != null) {
                    _hashCode += getType().hashCode();
                }
                // Clearing the flag lets later calls compute the hash in full again.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            // The int result is boxed for the tracer before it is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, org.aspectj.runtime.internal.Conversions.intObject(result));
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    static {
        // Fills every join-point static part first, since the traced code and the initLogger calls
        // below read those fields.
        ajc$preClinit();
        // The aspect instance must exist before anything traced runs, because localAspectOf only
        // returns this field; it is created with this class's fully qualified name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Review__Tag");
        try {
            // The true flag lets the descriptor also search the superclass metadata, so inherited
            // SObject elements are mapped along with the nine below.
            typeDesc = new org.apache.axis.description.TypeDesc(Review__Tag.class, true);
            // Binds this bean to its XML complex type name in the enterprise sobject namespace.
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Review__Tag"));
            // One ElementDesc per field; the field name must match the bean property so that Axis
            // can reach it through the getter and setter.
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdDate");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            // An XML Schema dateTime maps to java.util.Calendar, the type of createdDate.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            // minOccurs 0 with nillable true lets the element be omitted or sent as nil; either
            // way the field stays null after deserialization. The same pair is applied to all nine
            // elements.
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("isDeleted");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
            // An XML Schema boolean maps onto the Boolean wrapper, which can also hold null.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("item");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            // The item element is a nested complex type in the same namespace, so Axis needs a
            // mapping for Review__c to handle it.
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Review__c"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("itemId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
            // itemId is carried as a plain string element.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("name");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
            // name is carried as a plain string element.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("systemModstamp");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            // Same dateTime mapping as createdDate.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("tagDefinition");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            // The XML element and its type share the TagDefinition name; this is the nested
            // object, not the id.
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("tagDefinitionId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
            // The id of the tag definition is sent as its own string element, apart from the
            // nested object.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("type");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            // type is the last mapped element and is carried as a plain string.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            // Adding the descriptor to typeDesc is the step that makes this element visible to the
            // serializers.
            typeDesc.addFieldDesc(elemField);
        }
        catch (Throwable e)
        {
            // An ExceptionInInitializerError is passed straight up without initLogger.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            // Any other failure first initializes the logger for the static-initialization join
            // point and is then rethrown, so class initialization fails and the class cannot be
            // used afterwards.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Review__Tag.ajc$tjp_25);
            throw e;
        }
        // On success the logger is initialized for the same static-initialization join point after
        // typeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Review__Tag.ajc$tjp_25);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static method, so the join point carries null for both the executing object and the
        // target.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the one shared descriptor, so any change made to it affects every serializer
            // built afterwards.
            org.apache.axis.description.TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is recorded in the trace but not used when building the serializer.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_23, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Each call builds a new BeanSerializer from the caller's Java class and XML type name
            // plus the shared typeDesc.
            org.apache.axis.encoding.ser.BeanSerializer result =
              new  org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // As with getSerializer, mechType is traced but otherwise unused.
        org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_24, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Each call builds a new BeanDeserializer over the same shared typeDesc, so incoming
            // elements are matched by the names set up in the static block.
            org.apache.axis.encoding.ser.BeanDeserializer result =
              new  org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (Throwable e)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

	// Aspect which traces constructor entry and exit and method entry, exit and throws.
	private static transient branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	/**
	 * Static join-point parts filled by ajc$preClinit: 0 and 1 for the constructors, 2 to 19 for
	 * the getter and setter pairs, 20 for equals, 21 for hashCode, 22 to 24 for the Axis hooks,
	 * and 25 for static initialization.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_18;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_19;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24;
	private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25;

	/**
	 * Returns the single per-class tracing aspect; it is null until the static initializer assigns
	 * it, so it must not be relied on before then.
	 */
	public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	/**
	 * Builds every static join-point part from one Factory tied to this class, each with a kind
	 * string and a signature descriptor listing modifiers, name, declaring type, parameter types,
	 * parameter names and return type; the numeric arguments are passed as they stand.
	 */
	private static void ajc$preClinit() {
		org.aspectj.runtime.reflect.Factory factory = 
			new org.aspectj.runtime.reflect.Factory("Review__Tag.java", Review__Tag.class);

		// Both constructors use the constructor-execution kind, differing only in their parameter
		// type and name lists.
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", ""), 238);
		ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Review__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
		// Accessors use the method-execution kind; getters list no parameters, and setters list
		// one type and name.
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "java.util.Calendar"), 65);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "java.lang.Boolean"), 85);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Review__c"), 105);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "branobex.connector.salesforce.webservices.enterprise.Review__c", "item", "", "void"), 115);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "java.lang.String"), 125);
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.lang.String", "itemId", "", "void"), 135);
		ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "java.lang.String"), 145);
		ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.lang.String", "name", "", "void"), 155);
		ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "java.util.Calendar"), 165);
		ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
		ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
		ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
		ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "java.lang.String"), 205);
		ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
		ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "java.lang.String"), 225);
		ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.lang.String", "type", "", "void"), 235);
		// equals and hashCode are recorded with a modifier string different from the plain
		// accessors.
		ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
		ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "int"), 283);
		// The three static Axis hooks share a modifier string of their own.
		ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
		ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
		ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.Review__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
		// The staticinitialization part, ajc$tjp_25, is the one passed to initLogger on both the
		// success and failure paths of the static block.
		ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.Review__Tag"), 320);
	}
}

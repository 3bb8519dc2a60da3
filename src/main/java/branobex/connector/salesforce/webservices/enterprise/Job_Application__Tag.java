/*
 * Holds one tag record tied to a job application as a serializable bean that Apache Axis maps to
 * and from the SOAP type Job_Application__Tag in the urn:sobject.enterprise.soap.sforce.com
 * namespace, adding nine fields to what SObject carries. Each constructor and each public method
 * other than localAspectOf wraps its body in TracingAspect calls: it builds a JoinPoint from a
 * static descriptor, reports entry, does its work, reports exit with the result, and on any
 * Throwable reports the throw and rethrows it. The static initializer must finish before any of
 * this works: it fills the descriptors, creates the shared aspect instance and builds the TypeDesc
 * that getSerializer and getDeserializer pass to Axis. equals and hashCode cover all nine fields
 * plus the superclass result, and each uses a per-instance flag so that records which refer back
 * to each other stop instead of recursing without end.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

@SuppressWarnings({"serial", "unchecked", "rawtypes"})
public class Job_Application__Tag  extends SObject  implements java.io.Serializable {
    // Creation timestamp, described to Axis as the CreatedDate element of schema type dateTime;
    // null means the element was absent or nil.
    private java.util.Calendar createdDate;

    // Deletion flag, kept as a Boolean rather than a boolean so that an absent or nil IsDeleted
    // element can stay null.
    private java.lang.Boolean isDeleted;

    // Related job application record carried inline as the Item element. Nothing here keeps it in
    // step with itemId, so setting one leaves the other unchanged.
    private branobex.connector.salesforce.webservices.enterprise.Job_Application__c item;

    // Identifier string of the related item, sent as the ItemId string element and independent of
    // the item field.
    private java.lang.String itemId;

    private java.lang.String name;

    // Second timestamp, mapped to the SystemModstamp dateTime element.
    private java.util.Calendar systemModstamp;

    // Related tag definition record carried inline. As with item and itemId, it is stored
    // separately from tagDefinitionId and the two can disagree.
    private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;

    private java.lang.String tagDefinitionId;

    private java.lang.String type;

    // No-argument constructor that leaves all nine fields null; Axis bean deserialization creates
    // the object this way and then fills it through the setters.
    public Job_Application__Tag() {
        // The same object is passed as both the executing object and the target, and ajc$tjp_0
        // identifies this constructor to the tracer.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Nothing happens between entry and exit, so the trace pair only brackets the implicit
            // superclass construction that already ran.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrowing the same Throwable keeps its type and stack, so callers see exactly what
            // failed after the tracer has recorded it.
            throw e;
        }
    }

    // Fills every field at once: fieldsToNull and id go to SObject and the other nine arguments
    // are stored as given, without copying or validation.
    public Job_Application__Tag(
           String[] fieldsToNull,
           java.lang.String id,
           java.util.Calendar createdDate,
           java.lang.Boolean isDeleted,
           branobex.connector.salesforce.webservices.enterprise.Job_Application__c item,
           java.lang.String itemId,
           java.lang.String name,
           java.util.Calendar systemModstamp,
           branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition,
           java.lang.String tagDefinitionId,
           java.lang.String type) {
        // Java requires the superclass call first, so the join point below cannot exist yet and
        // the superclass work is not inside this trace.
        super(
            fieldsToNull,
            id);
        // The argument array follows the parameter order listed in the ajc$tjp_1 signature, so the
        // tracer can pair each value with its name.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
            fieldsToNull, id, createdDate, isDeleted, item, itemId, name,
            systemModstamp, tagDefinition, tagDefinitionId, type });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.item = item;
            this.itemId = itemId;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.tagDefinition = tagDefinition;
            this.tagDefinitionId = tagDefinitionId;
            this.type = type;
            // Exit is reported only after all nine assignments; if the tracer's entry call throws,
            // no field is set and the catch block reports the throw.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the createdDate value for this Job_Application__Tag.
     * 
     * @return createdDate
     */
    public java.util.Calendar getCreatedDate() {
        // Getter pattern shared by all nine getters: the field is read into a local so that the
        // exact value returned is also the value handed to traceMethodExit.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.util.Calendar result = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the createdDate value for this Job_Application__Tag.
     * 
     * @param createdDate
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        // Setter pattern shared by all nine setters: the value is passed to the join point so the
        // tracer can see it, and exit reports null because the method returns nothing.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the caller's Calendar reference itself, so later changes the caller makes to
            // that Calendar show up in this record and in equals and hashCode.
            this.createdDate = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the isDeleted value for this Job_Application__Tag.
     * 
     * @return isDeleted
     */
    public java.lang.Boolean getIsDeleted() {
        // Returns the stored Boolean as it is, which may be null when no IsDeleted value was
        // received or set.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.Boolean result = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the isDeleted value for this Job_Application__Tag.
     * 
     * @param isDeleted
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Accepts null, which Axis can write as a nil IsDeleted element because the field is
            // described as nillable.
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the item value for this Job_Application__Tag.
     * 
     * @return item
     */
    public branobex.connector.salesforce.webservices.enterprise.Job_Application__c getItem() {
        // Returns the stored job application object, not a copy; changes made through it affect
        // this record's equals and hashCode results.
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            branobex.connector.salesforce.webservices.enterprise.Job_Application__c result = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the item value for this Job_Application__Tag.
     * 
     * @param item
     */
    public void setItem(branobex.connector.salesforce.webservices.enterprise.Job_Application__c item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Only the object reference is replaced; itemId is left as it was.
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the itemId value for this Job_Application__Tag.
     * 
     * @return itemId
     */
    public java.lang.String getItemId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Reads the identifier string that Axis fills from the ItemId element.
            java.lang.String result = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the itemId value for this Job_Application__Tag.
     * 
     * @param itemId
     */
    public void setItemId(java.lang.String itemId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Does not check the format of the identifier; any string or null is stored.
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the name value for this Job_Application__Tag.
     * 
     * @return name
     */
    public java.lang.String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the name string, which equals compares by value and hashCode adds by its
            // String hash.
            java.lang.String result = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the name value for this Job_Application__Tag.
     * 
     * @param name
     */
    public void setName(java.lang.String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Replaces the name; the new value takes effect in the next equals or hashCode call
            // because neither result is cached.
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the systemModstamp value for this Job_Application__Tag.
     * 
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored Calendar object, not a copy.
            java.util.Calendar result = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the systemModstamp value for this Job_Application__Tag.
     * 
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the Calendar reference without copying it, as setCreatedDate does.
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinition value for this Job_Application__Tag.
     * 
     * @return tagDefinition
     */
    public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the related tag definition object as it is held, possibly null.
            branobex.connector.salesforce.webservices.enterprise.TagDefinition result = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinition value for this Job_Application__Tag.
     * 
     * @param tagDefinition
     */
    public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Only the object reference changes; tagDefinitionId is left alone.
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinitionId value for this Job_Application__Tag.
     * 
     * @return tagDefinitionId
     */
    public java.lang.String getTagDefinitionId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Reads the identifier that Axis fills from the TagDefinitionId element.
            java.lang.String result = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinitionId value for this Job_Application__Tag.
     * 
     * @param tagDefinitionId
     */
    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores any string or null without checking it against tagDefinition.
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the type value for this Job_Application__Tag.
     * 
     * @return type
     */
    public java.lang.String getType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the type string that Axis maps to the Type element.
            java.lang.String result = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the type value for this Job_Application__Tag.
     * 
     * @param type
     */
    public void setType(java.lang.String type) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the new type string as given.
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Holds the object this instance is being compared with while an equals call is in progress,
    // and is null otherwise. A nested call that reaches this instance again uses it to end the
    // cycle.
    private Object __equalsCalc = null;
    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // Anything that is not this type or a subclass, null included, gives false before any
            // field is read.
            if (!(obj instanceof Job_Application__Tag)) {
                result = false;
            } else {
                Job_Application__Tag other = (Job_Application__Tag) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // Set before the fields are compared so that any re-entrant call made during
                    // the comparison takes the branch above.
                    __equalsCalc = obj;
                    boolean _equals;
                    // Compares the superclass state first, then each field in declaration order,
                    // and stops at the first mismatch. A field matches when both sides are null or
                    // when this side is non-null and equal to the other's value. Example: name "A"
                    // against null fails, because "A".equals(null) is false. The other side's
                    // values come through its traced getters.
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
                    // Cleared after a normal comparison so that the next, unrelated equals call
                    // runs a full comparison again.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // The primitive result is boxed because the tracer takes an Object for the returned
            // value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // True only while this instance is computing its hash. A nested call made while the fields are
    // being hashed sees it and returns 0, which ends a reference cycle.
    private boolean __hashCodeCalc = false;
    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            if (__hashCodeCalc) {
                // A re-entrant call adds 0 to the hash being built, so a cycle contributes nothing
                // instead of overflowing the stack.
                result = 0;
            } else {
                __hashCodeCalc = true;
                // Starts from the superclass hash and adds the hash of each non-null field, so a
                // null field adds nothing and the order of addition does not matter. Example: with
                // only name set to "ab", the result is super.hashCode() + 3105. The sum wraps
                // silently on int overflow.
                int _hashCode = super.hashCode();
                // Each field is read through its traced getter, so one hashCode call produces a
                // trace entry and exit for every getter call it makes.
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
                // Reset so that the next top-level call computes a full hash.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static methods have no executing object or target, so both are null in the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the single shared TypeDesc instance, which the static initializer has filled
            // before any caller can reach this method.
            org.apache.axis.description.TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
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
        // The three arguments are packed in declaration order to match the parameter names in the
        // ajc$tjp_23 signature.
        JoinPoint point = Factory.makeJP(ajc$tjp_23, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Builds a new BeanSerializer on each call. It writes the Java type and XML type it is
            // given, using the shared typeDesc for the field-to-element mapping.
            org.apache.axis.encoding.Serializer serializer =
              new  org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (Throwable e) {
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
        JoinPoint point = Factory.makeJP(ajc$tjp_24, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Builds a new BeanDeserializer on each call with the same shared typeDesc, so reading
            // uses the same field mapping as writing.
            org.apache.axis.encoding.Deserializer deserializer =
              new  org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
	// One tracer instance for the whole class, created in the static initializer and returned by
	// localAspectOf; every wrapper in this file depends on it being set.
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	// Static join point descriptors, one per traced site. Indices 0 and 1 are the two
	// constructors, 2 to 19 are the getter and setter pairs in field order, 20 is equals, 21 is
	// hashCode, 22 to 24 are the static Axis methods and 25 is the class's static initialization.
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
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;

	// Fills every descriptor before anything else in the class runs. The assignments are not in
	// numeric order, which is harmless because all of them finish before the first use.
	private static void ajc$preClinit() {
		// The factory records the source file name and class that every descriptor it makes refers
		// to.
		Factory factory = new Factory("Job_Application__Tag.java",
				Job_Application__Tag.class);
		// Signature of the no-argument constructor, with empty parameter type, name and exception
		// lists.
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1",
						"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
						"", "", ""), 238);
		// Parameter types are colon-separated and use JVM class names, so String[] appears as
		// [Ljava.lang.String;, and the names in the next list follow the same order.
		ajc$tjp_1 = factory
				.makeSJP(
						"constructor-execution",
						factory
								.makeConstructorSig(
										"1",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Job_Application__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String",
										"fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type",
										""), 238);
		ajc$tjp_10 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getName",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"java.lang.String"), 145);
		ajc$tjp_11 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setName",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.lang.String",
										"name",
										"",
										"void"), 155);
		ajc$tjp_12 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getSystemModstamp",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"java.util.Calendar"), 165);
		ajc$tjp_13 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setSystemModstamp",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.util.Calendar",
										"systemModstamp",
										"",
										"void"), 175);
		ajc$tjp_14 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getTagDefinition",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
		ajc$tjp_15 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setTagDefinition",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"branobex.connector.salesforce.webservices.enterprise.TagDefinition",
										"tagDefinition",
										"",
										"void"), 195);
		ajc$tjp_16 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getTagDefinitionId",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"java.lang.String"), 205);
		ajc$tjp_17 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setTagDefinitionId",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.lang.String",
										"tagDefinitionId",
										"",
										"void"), 215);
		ajc$tjp_18 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getType",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"java.lang.String"), 225);
		ajc$tjp_19 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setType",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.lang.String",
										"type",
										"",
										"void"), 235);
		ajc$tjp_2 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getCreatedDate",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"java.util.Calendar"), 65);
		// The equals descriptor names its single Object parameter obj; the tracer uses this when
		// it reports the argument.
		ajc$tjp_20 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"21",
										"equals",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.lang.Object",
										"obj",
										"",
										"boolean"), 240);
		// The hashCode descriptor declares no parameters and an int return type.
		ajc$tjp_21 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"21",
										"hashCode",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"int"), 283);
		// The three descriptors from here on cover the static Axis methods; their join points
		// carry no object because the methods are static.
		ajc$tjp_22 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"9",
										"getTypeDesc",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"org.apache.axis.description.TypeDesc"), 394);
		ajc$tjp_23 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"9",
										"getSerializer",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
										"mechType:_javaType:_xmlType", "",
										"org.apache.axis.encoding.Serializer"), 404);
		ajc$tjp_24 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"9",
										"getDeserializer",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.lang.String:java.lang.Class:javax.xml.namespace.QName",
										"mechType:_javaType:_xmlType", "",
										"org.apache.axis.encoding.Deserializer"), 416);
		// Describes the class's static initialization; it is used only in the initLogger calls at
		// the end of the static block.
		ajc$tjp_25 = factory
				.makeSJP(
						"staticinitialization",
						factory
								.makeInitializerSig(
										"8",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag"), 320);
		ajc$tjp_3 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setCreatedDate",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.util.Calendar",
										"createdDate",
										"",
										"void"), 75);
		ajc$tjp_4 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getIsDeleted",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"java.lang.Boolean"), 85);
		ajc$tjp_5 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setIsDeleted",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.lang.Boolean",
										"isDeleted",
										"",
										"void"), 95);
		ajc$tjp_6 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getItem",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__c"), 105);
		ajc$tjp_7 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setItem",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__c",
										"item",
										"",
										"void"), 115);
		ajc$tjp_8 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"getItemId",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"",
										"",
										"",
										"java.lang.String"), 125);
		ajc$tjp_9 = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"setItemId",
										"branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag",
										"java.lang.String",
										"itemId",
										"",
										"void"), 135);
	}

	// Returns the shared tracer. It is null until the static initializer assigns it, so code that
	// runs earlier and calls a traced member fails with a NullPointerException.
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	// Builds the join point metadata, binds the tracing aspect, then registers the Axis field metadata.
	static {
		// Must run first because creating the aspect and the later initLogger calls need the
		// descriptors to be set.
		ajc$preClinit();
		// Creates the tracer instance for this class, identified by the fully qualified class
		// name, before any traced constructor or method can run.
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Job_Application__Tag");
		try {
			// Metadata is tied to this class; the true flag lets Axis also search the superclass's
			// type metadata for inherited fields.
			typeDesc = new org.apache.axis.description.TypeDesc(Job_Application__Tag.class, true);
			// XML type name that Axis uses to match this class to the SOAP type in the sobject
			// namespace.
			typeDesc.setXmlType(new javax.xml.namespace.QName(
					"urn:sobject.enterprise.soap.sforce.com",
					"Job_Application__Tag"));
			// Each ElementDesc ties a Java field name to an XML element name and schema type.
			// setFieldName must match the bean property that the getter and setter expose, or Axis
			// cannot map the element.
			org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("createdDate");
			elemField
					.setXmlName(new javax.xml.namespace.QName(
							"urn:sobject.enterprise.soap.sforce.com",
							"CreatedDate"));
			elemField.setXmlType(new javax.xml.namespace.QName(
					"http://www.w3.org/2001/XMLSchema", "dateTime"));
			// minOccurs 0 makes the element optional, and nillable allows an explicit nil value,
			// which matches fields that may be null.
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("isDeleted");
			elemField.setXmlName(new javax.xml.namespace.QName(
					"urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
			elemField.setXmlType(new javax.xml.namespace.QName(
					"http://www.w3.org/2001/XMLSchema", "boolean"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("item");
			elemField.setXmlName(new javax.xml.namespace.QName(
					"urn:sobject.enterprise.soap.sforce.com", "Item"));
			// Unlike the simple fields, Item has a complex type in the sobject namespace, so Axis
			// reads and writes the nested record through that type's own mapping.
			elemField
					.setXmlType(new javax.xml.namespace.QName(
							"urn:sobject.enterprise.soap.sforce.com",
							"Job_Application__c"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("itemId");
			elemField.setXmlName(new javax.xml.namespace.QName(
					"urn:sobject.enterprise.soap.sforce.com", "ItemId"));
			elemField.setXmlType(new javax.xml.namespace.QName(
					"http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("name");
			elemField.setXmlName(new javax.xml.namespace.QName(
					"urn:sobject.enterprise.soap.sforce.com", "Name"));
			elemField.setXmlType(new javax.xml.namespace.QName(
					"http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("systemModstamp");
			elemField
					.setXmlName(new javax.xml.namespace.QName(
							"urn:sobject.enterprise.soap.sforce.com",
							"SystemModstamp"));
			elemField.setXmlType(new javax.xml.namespace.QName(
					"http://www.w3.org/2001/XMLSchema", "dateTime"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("tagDefinition");
			elemField
					.setXmlName(new javax.xml.namespace.QName(
							"urn:sobject.enterprise.soap.sforce.com",
							"TagDefinition"));
			// TagDefinition is also a complex type in the sobject namespace and is handled as a
			// nested record.
			elemField.setXmlType(new javax.xml.namespace.QName(
					"urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("tagDefinitionId");
			elemField
					.setXmlName(new javax.xml.namespace.QName(
							"urn:sobject.enterprise.soap.sforce.com",
							"TagDefinitionId"));
			elemField.setXmlType(new javax.xml.namespace.QName(
					"http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
			elemField = new org.apache.axis.description.ElementDesc();
			elemField.setFieldName("type");
			elemField.setXmlName(new javax.xml.namespace.QName(
					"urn:sobject.enterprise.soap.sforce.com", "Type"));
			elemField.setXmlType(new javax.xml.namespace.QName(
					"http://www.w3.org/2001/XMLSchema", "string"));
			elemField.setMinOccurs(0);
			elemField.setNillable(true);
			typeDesc.addFieldDesc(elemField);
		} catch (Throwable e) {
			// An ExceptionInInitializerError is rethrown without calling initLogger, so the tracer
			// is not initialized for the class on that path.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			// Any other failure still initializes the tracer's logger for this class before
			// rethrowing. The JVM then wraps an unchecked exception in
			// ExceptionInInitializerError, and later uses of the class fail.
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
			throw e;
		}
		// On success, initLogger is called once with the static initialization descriptor, after
		// all nine field descriptions have been registered.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
	}
}

/*
 * Holds one tag record as an Apache Axis SOAP bean: nine nullable fields with getters and setters,
 * value-based equals and hashCode, and static type metadata that drives the Axis bean serializer
 * and deserializer. Every constructor and method is wrapped in tracing: it builds an AspectJ
 * JoinPoint from a static part prepared in ajc$preClinit, then reports entry, exit with the
 * result, or the thrown exception to the shared TracingAspect instance before rethrowing. The
 * static initializer must run first, because it fills the static parts, creates the aspect
 * instance and then builds typeDesc. getSerializer and getDeserializer hand that typeDesc to each
 * new Axis serializer. equals and hashCode keep per-instance guard state and are synchronized on
 * the instance.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Axis bean for the SFGA__Google_Campaign__Tag sObject, with traced accessors.
 */
public class SFGA__Google_Campaign__Tag  extends SObject  implements java.io.Serializable {
    /**
     * Creation timestamp; typeDesc maps it to the CreatedDate element as an xsd dateTime, and it
     * stays null when no value was set.
     */
    private java.util.Calendar createdDate;

    /**
     * Deleted flag held as a Boolean object rather than a primitive, so null is a possible value;
     * equals treats two nulls as a match.
     */
    private java.lang.Boolean isDeleted;

    /**
     * Related record object; equals and hashCode call its own equals and hashCode, so their cost
     * and any reentry into this bean depend on that class.
     */
    private SFGA__Google_Campaign__c item;

    /**
     * Id of the related record, held apart from item; no setter here keeps the two in step, so
     * either may be set without the other.
     */
    private java.lang.String itemId;

    /**
     * Tag name, mapped to the Name element as an xsd string.
     */
    private java.lang.String name;

    /**
     * System modification timestamp, mapped to an xsd dateTime like createdDate.
     */
    private java.util.Calendar systemModstamp;

    /**
     * Related tag definition object, compared with its own equals just as item is.
     */
    private TagDefinition tagDefinition;

    /**
     * Id of the tag definition, stored independently of tagDefinition.
     */
    private java.lang.String tagDefinitionId;

    /**
     * Mapped to the Type element as an xsd string; no value is checked or restricted here.
     */
    private java.lang.String type;

    /**
     * Creates a bean with every field null, the form Axis needs to build a bean before filling it
     * during deserialization. The SObject constructor runs before the join point is built, so its
     * work lies outside this trace.
     */
    public SFGA__Google_Campaign__Tag() {
        super();
        // Entry and exit are reported back to back because the body does nothing between them; the
        // catch only matters if a tracing call itself throws.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets every field at once; fieldsToNull and id go to SObject, and the rest are stored by
     * reference with no checks, so a caller that later mutates a passed Calendar changes this
     * bean's value as well.
     */
    public SFGA__Google_Campaign__Tag(java.lang.String[] fieldsToNull,
           java.lang.String id,
           java.util.Calendar createdDate,
           java.lang.Boolean isDeleted,
           SFGA__Google_Campaign__c item,
           java.lang.String itemId,
           java.lang.String name,
           java.util.Calendar systemModstamp,
           TagDefinition tagDefinition,
           java.lang.String tagDefinitionId,
           java.lang.String type) {
        super(
            fieldsToNull,
            id);
        // The join point captures all eleven arguments in declaration order, so the aspect sees
        // the same values the body assigns.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new java.lang.Object[] {
            fieldsToNull, id, createdDate, isDeleted, item, itemId, name,
            systemModstamp, tagDefinition, tagDefinitionId, type});
        // If any step throws, the aspect is told through traceConstructorThrow and the same
        // Throwable is rethrown, so callers see the original exception.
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
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the createdDate value for this SFGA__Google_Campaign__Tag.
     * 
     * @return createdDate
     */
    public java.util.Calendar getCreatedDate() {
        // Every traced method follows this pattern: build a JoinPoint from its own static part,
        // report entry, compute the result, report exit with that result, then return; a failure
        // is reported and rethrown.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The value is read into a local first so the exact object returned is the one handed
            // to traceMethodExit.
            java.util.Calendar result = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the createdDate value for this SFGA__Google_Campaign__Tag.
     * 
     * @param createdDate
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        // The new value is captured as the join point's single argument, so the trace shows what
        // was set.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.createdDate = createdDate;
            // A setter has no result, so exit is reported with null.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the isDeleted value for this SFGA__Google_Campaign__Tag.
     * 
     * @return isDeleted
     */
    public java.lang.Boolean getIsDeleted() {
        // Returns the Boolean object itself; a caller that unboxes it must handle null.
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
     * Sets the isDeleted value for this SFGA__Google_Campaign__Tag.
     * 
     * @param isDeleted
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        // Accepts null, which equals and hashCode both treat as an unset field.
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the item value for this SFGA__Google_Campaign__Tag.
     * 
     * @return item
     */
    public SFGA__Google_Campaign__c getItem() {
        // Returns the related object held by this bean, not a copy, so a caller's changes to it
        // show up here.
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            SFGA__Google_Campaign__c result = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the item value for this SFGA__Google_Campaign__Tag.
     * 
     * @param item
     */
    public void setItem(SFGA__Google_Campaign__c item) {
        // Replaces the related object only; itemId keeps its previous value.
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the itemId value for this SFGA__Google_Campaign__Tag.
     * 
     * @return itemId
     */
    public java.lang.String getItemId() {
        // Read straight from the field; it is not taken from item.
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the itemId value for this SFGA__Google_Campaign__Tag.
     * 
     * @param itemId
     */
    public void setItemId(java.lang.String itemId) {
        // Does not touch item; the two fields are set independently.
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the name value for this SFGA__Google_Campaign__Tag.
     * 
     * @return name
     */
    public java.lang.String getName() {
        // Returns the stored String as is, null included.
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the name value for this SFGA__Google_Campaign__Tag.
     * 
     * @param name
     */
    public void setName(java.lang.String name) {
        // No trimming or length check is applied to the name.
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the systemModstamp value for this SFGA__Google_Campaign__Tag.
     * 
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
        // Returns the stored Calendar instance itself, not a copy, so mutating it changes this
        // bean's timestamp.
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.util.Calendar result = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the systemModstamp value for this SFGA__Google_Campaign__Tag.
     * 
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        // Stores the caller's Calendar by reference.
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinition value for this SFGA__Google_Campaign__Tag.
     * 
     * @return tagDefinition
     */
    public TagDefinition getTagDefinition() {
        // Returns the definition object held here, null when none was set.
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TagDefinition result = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinition value for this SFGA__Google_Campaign__Tag.
     * 
     * @param tagDefinition
     */
    public void setTagDefinition(TagDefinition tagDefinition) {
        // Replaces the definition object only; tagDefinitionId is left unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinitionId value for this SFGA__Google_Campaign__Tag.
     * 
     * @return tagDefinitionId
     */
    public java.lang.String getTagDefinitionId() {
        // Read straight from the field, independent of tagDefinition.
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinitionId value for this SFGA__Google_Campaign__Tag.
     * 
     * @param tagDefinitionId
     */
    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        // Does not update tagDefinition.
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the type value for this SFGA__Google_Campaign__Tag.
     * 
     * @return type
     */
    public java.lang.String getType() {
        // Returns the stored type string, null when unset.
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the type value for this SFGA__Google_Campaign__Tag.
     * 
     * @param type
     */
    public void setType(java.lang.String type) {
        // Any string, or null, is accepted.
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Object currently being compared in equals; guards against endless recursion.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Two tags are equal when SObject's equals agrees and all nine fields match pairwise, two
     * nulls counting as a match. synchronized keeps threads on the same instance from using the
     * guard field at the same time; it locks only this object, not obj.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        // obj becomes the join point's argument, and the boolean result is boxed through
        // Conversions before it is reported at exit.
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // instanceof is false for null, so a null argument ends here with false, as does any
            // object that is not this class or a subclass.
            if (!(obj instanceof SFGA__Google_Campaign__Tag)) {
                result = false;
            } else {
                SFGA__Google_Campaign__Tag other = (SFGA__Google_Campaign__Tag) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // The guard is set before any field is compared, so nested calls that come
                    // back to this instance take the branch above.
                    __equalsCalc = obj;
                    boolean _equals;
                    // Fields are compared in order with &&, so the first mismatch skips the rest.
                    // Each test holds when both values are null, or when this side is non-null and
                    // equals the other's. Example: this name is "a" and the other's is null, so
                    // "a".equals(null) is false and the result is false; if this side is null and
                    // the other is not, both halves fail too. The other side is read through its
                    // traced getters, so each comparison also logs calls on obj.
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
                    // Clearing the guard lets the next, unrelated comparison run normally instead
                    // of being treated as nested.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // Exit is reported with the boxed boolean before it is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Set while hashCode is running; guards against endless recursion.
    private boolean __hashCodeCalc = false;
    /**
     * Adds SObject's hash to the hash of each non-null field; null fields add nothing, and int
     * addition wraps on overflow. Example: super gives 10, name is "a" (97) and type is "b" (98),
     * all else null, so the result is 205.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // A nested call on this instance, reached back through a field while a hash is already
            // being computed, contributes 0 instead of recursing.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                // Set before any field is read so that a field's hashCode reaching back here takes
                // the branch above.
                __hashCodeCalc = true;
                // SObject's own hash is the starting value the field hashes are added to.
                int _hashCode = super.hashCode();
                // Each field is read through its traced getter twice, once for the null test and
                // once for its hash, so the trace shows two getter calls for each non-null field.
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
                // Cleared so that the next call computes a full hash again.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            // The int result is boxed through Conversions for the exit report.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    static {
        // The order matters here. ajc$preClinit fills the ajc$tjp_ fields, and the aspect instance
        // is created before typeDesc is built. Every traced method and both initLogger calls below
        // reach the aspect through ajc$branobex_tools_TracingAspect$localAspectOf(), which
        // returns null until this assignment has run.
        ajc$preClinit();
        // Creates the single aspect instance shared by every instance and static method of this
        // class, passing the class's fully qualified name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag");
        // Any failure while building the metadata lands in the catch below.
        try {
            // Describes the bean to Axis; the QName gives the XML type, in the sobject namespace,
            // under which instances are written and read.
            typeDesc = new org.apache.axis.description.TypeDesc(SFGA__Google_Campaign__Tag.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SFGA__Google_Campaign__Tag"));
            // One ElementDesc per field, added in the same order the fields are declared; each
            // links a Java property name to an element name and schema type. minOccurs 0 lets the
            // element be left out, and nillable lets it be sent as explicit nil.
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdDate");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            // Calendar fields map to xsd dateTime.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("isDeleted");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
            // The Boolean field maps to xsd boolean.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("item");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            // The related object is typed in the sobject namespace rather than XML Schema, naming
            // its own bean type.
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SFGA__Google_Campaign__c"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("itemId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
            // String fields map to xsd string.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("name");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("systemModstamp");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("tagDefinition");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            // Typed in the sobject namespace like item, naming the definition's own type.
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("tagDefinitionId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("type");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is passed on as is, without the logger call.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            // Any other failure still sets up the logger with the static-initialization join point
            // before the error is rethrown.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SFGA__Google_Campaign__Tag.ajc$tjp_25);
            throw e;
        }
        // On success the logger is set up once the metadata is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(SFGA__Google_Campaign__Tag.ajc$tjp_25);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // The method is static, so the join point has neither a this nor a target and both are
        // passed as null.
        JoinPoint point = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the shared metadata object itself, so a caller's changes to it affect every
            // later serializer built from it.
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
        // All three arguments are captured in the join point for tracing.
        JoinPoint point = Factory.makeJP(ajc$tjp_23, null, null, new java.lang.Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A new BeanSerializer is built on each call from the caller's Java and XML types and
            // the class-wide typeDesc.
            org.apache.axis.encoding.ser.BeanSerializer result =
              new  org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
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
        // Traced the same way as getSerializer, with all three arguments captured.
        JoinPoint point = Factory.makeJP(ajc$tjp_24, null, null, new java.lang.Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A new BeanDeserializer is built on each call, using the same typeDesc as the
            // serializer so both sides agree on the field mapping.
            org.apache.axis.encoding.ser.BeanDeserializer result =
              new  org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Holds the aspect instance set in the static initializer; every traced call reads it without
     * synchronization.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Every traced constructor and method reaches the aspect through this accessor, so all of them
     * share one instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    
    /**
     * Static join point parts, one per traced constructor or method in declaration order, plus a
     * last one for static initialization; each is built once in ajc$preClinit and reused by every
     * call.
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
    /**
     * Used only for the initLogger calls in the static initializer.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25;
    
    /**
     * Builds each static part from a join point kind and a signature; parameter types and
     * parameter names are listed as colon-separated strings in matching order, and the file name
     * and class given to the Factory are attached to all of them.
     */
    private static void ajc$preClinit() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SFGA__Google_Campaign__Tag.java", SFGA__Google_Campaign__Tag.class);
        // Both constructors share the same kind and differ only in their parameter lists.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", ""), 238);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
        // Getters list no parameters; setters list one type and one name, in that order.
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "java.util.Calendar"), 65);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "java.lang.Boolean"), 85);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__c"), 105);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__c", "item", "", "void"), 115);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "java.lang.String"), 125);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.lang.String", "itemId", "", "void"), 135);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "java.lang.String"), 145);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.lang.String", "name", "", "void"), 155);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "java.util.Calendar"), 165);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "java.lang.String"), 205);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "java.lang.String"), 225);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.lang.String", "type", "", "void"), 235);
        // equals and hashCode have their own parts, so their traces can be told apart from the
        // getter calls they make.
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "int"), 283);
        // The static methods get parts of the same kind; at run time their join points carry null
        // for this and target.
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
        // Static initialization uses an initializer signature rather than a method signature.
        ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SFGA__Google_Campaign__Tag"), 320);
    }

}

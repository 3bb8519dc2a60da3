/*
 * Models the CaseTag record type of the Salesforce enterprise SOAP API as a serializable bean that
 * extends SObject and has nine nullable properties, which Apache Axis maps to and from XML
 * elements in the urn:sobject.enterprise.soap.sforce.com namespace. Every constructor and method,
 * including equals and hashCode, runs its body inside a JoinPoint built from a static part. It
 * reports entry, exit with the result, or the thrown error to one class-wide TracingAspect, then
 * rethrows any error. The static initializer builds all static parts first, then creates the
 * aspect instance, then describes each field in typeDesc, which getTypeDesc, getSerializer and
 * getDeserializer share. equals and hashCode use per-instance guard fields so that a cyclic object
 * graph ends instead of recursing without limit.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serializable, so the nine instance properties and the inherited state can be written with Java
 * serialization; the static aspect, typeDesc and join point parts are static and are never part of
 * that state.
 */
public class CaseTag
    extends branobex.connector.salesforce.webservices.enterprise.SObject
    implements java.io.Serializable
{
    /**
     * Mapped to the CreatedDate element of XML Schema type dateTime; null when the element was
     * absent or nil.
     */
    private java.util.Calendar createdDate;

    /**
     * Mapped to the IsDeleted xsd:boolean element; kept as a boxed Boolean so that "not sent"
     * (null) stays distinct from false.
     */
    private java.lang.Boolean isDeleted;

    /**
     * Mapped to the Item element, whose XML type is the sobject Case complex type; holds a nested
     * object rather than just its id.
     */
    private branobex.connector.salesforce.webservices.enterprise._case item;

    /**
     * Mapped to the ItemId xsd:string element; nothing in this class keeps it in step with item,
     * so each is set on its own.
     */
    private java.lang.String itemId;

    /**
     * Mapped to the Name xsd:string element.
     */
    private java.lang.String name;

    /**
     * Mapped to the SystemModstamp xsd:dateTime element; stored and compared like createdDate.
     */
    private java.util.Calendar systemModstamp;

    /**
     * Mapped to the TagDefinition element of the sobject TagDefinition complex type; holds a
     * nested object.
     */
    private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;

    /**
     * Mapped to the TagDefinitionId xsd:string element; set independently of tagDefinition.
     */
    private java.lang.String tagDefinitionId;

    /**
     * Mapped to the Type xsd:string element.
     */
    private java.lang.String type;

    /**
     * Constructor
     */
    public CaseTag() {
       // Every property stays null. The implicit super() call runs before this join point exists,
       // so only this body is traced.
       JoinPoint jp;
       jp=Factory.makeJP(defaultConstructorPart, this, this);
        try {
            getTracingAspect().traceConstructorEntry(jp);
        // Puts the recursion guards used by equals and hashCode into their idle state: no
        // comparison in progress and no hash being summed.
        this.__equalsCalc = null;
        this.__hashCodeCalc = false;
            getTracingAspect().traceConstructorExit(jp);
        } catch (java.lang.Throwable e) {
            // The failure is reported to the aspect first; the same Throwable is then rethrown, so
            // callers see it unchanged.
            getTracingAspect().traceConstructorThrow(jp, e);
            throw e;
        }
    }

    /**
     * Constructor
     */
    public CaseTag(java.lang.String[] fieldsToNull, java.lang.String id, java.util.Calendar createdDate, java.lang.Boolean isDeleted, branobex.connector.salesforce.webservices.enterprise._case item, java.lang.String itemId, java.lang.String name, java.util.Calendar systemModstamp, branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition, java.lang.String tagDefinitionId, java.lang.String type) {
        // The superclass takes fieldsToNull and id. This call must come first in a constructor, so
        // it runs outside the traced block and its failures are not reported here.
        super(fieldsToNull, id);
        // Arguments are captured in the same order as the parameter names recorded in
        // constructorPart, so the aspect can pair each value with its name.
        JoinPoint jp = Factory.makeJP(constructorPart, this, this,new Object[]{fieldsToNull,id,createdDate,isDeleted,item,itemId,name,systemModstamp,tagDefinition,tagDefinitionId,type});
        try {
            getTracingAspect().traceConstructorEntry(jp);
        this.__equalsCalc = null;
        this.__hashCodeCalc = false;
        // Each value is stored by reference. A Calendar or nested object that the caller changes
        // later also changes what this instance holds.
        this.createdDate = createdDate;
        this.isDeleted = isDeleted;
        this.item = item;
        this.itemId = itemId;
        this.name = name;
        this.systemModstamp = systemModstamp;
        this.tagDefinition = tagDefinition;
        this.tagDefinitionId = tagDefinitionId;
        this.type = type;
            getTracingAspect().traceConstructorExit(jp);
        } catch (java.lang.Throwable e) {
            // Reported and rethrown, just like the default constructor.
            getTracingAspect().traceConstructorThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the createdDate value for this CaseTag.
     * 
     * @return createdDate
     */
    public java.util.Calendar getCreatedDate() {
        // Every getter follows this pattern: build a join point from its own static part, trace
        // entry, read the field into ret, trace exit with that value and return it. A Throwable
        // from the aspect is traced and rethrown.
        JoinPoint jp = Factory.makeJP(getCreatedDatePart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        java.util.Calendar ret = createdDate;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the createdDate value for this CaseTag.
     * 
     * @param createdDate
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        // Every setter passes the new value as the join point's single argument, so the aspect
        // sees it on entry. Exit is traced with null because there is no result.
        JoinPoint jp= Factory.makeJP(setCreatedDatePart, this, this, createdDate);
        try {
            getTracingAspect().traceMethodEntry(jp);
        // Null is accepted and clears the property. The XML element is optional and nillable, so
        // null is a normal state.
        this.createdDate = createdDate;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the isDeleted value for this CaseTag.
     * 
     * @return isDeleted
     */
    public java.lang.Boolean getIsDeleted() {
        // Returns the boxed value, so a caller unboxing it directly gets a NullPointerException
        // when IsDeleted was never set.
        JoinPoint jp = Factory.makeJP(getIsDeletedPart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        java.lang.Boolean ret = isDeleted;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the isDeleted value for this CaseTag.
     * 
     * @param isDeleted
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        JoinPoint jp= Factory.makeJP(setIsDeletedPart, this, this, isDeleted);
        try {
            getTracingAspect().traceMethodEntry(jp);
        // No check or conversion; whatever Boolean is passed, including null, is stored as is.
        this.isDeleted = isDeleted;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the item value for this CaseTag.
     * 
     * @return item
     */
    public branobex.connector.salesforce.webservices.enterprise._case getItem() {
        // Returns the stored nested reference itself, so changes made through it affect this
        // instance's item.
        JoinPoint jp = Factory.makeJP(getItemPart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        branobex.connector.salesforce.webservices.enterprise._case ret = item;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the item value for this CaseTag.
     * 
     * @param item
     */
    public void setItem(branobex.connector.salesforce.webservices.enterprise._case item) {
        JoinPoint jp= Factory.makeJP(setItemPart, this, this, item);
        try {
            getTracingAspect().traceMethodEntry(jp);
        // Replaces only the nested object; itemId keeps its old value.
        this.item = item;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the itemId value for this CaseTag.
     * 
     * @return itemId
     */
    public java.lang.String getItemId() {
        // equals calls this getter on the other instance, and hashCode calls it on this one, so
        // comparisons and hashing also produce trace entries here.
        JoinPoint jp = Factory.makeJP(getItemIdPart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        java.lang.String ret = itemId;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the itemId value for this CaseTag.
     * 
     * @param itemId
     */
    public void setItemId(java.lang.String itemId) {
        JoinPoint jp= Factory.makeJP(setItemIdPart, this, this, itemId);
        try {
            getTracingAspect().traceMethodEntry(jp);
        // Not checked against item, so item and itemId can disagree.
        this.itemId = itemId;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the name value for this CaseTag.
     * 
     * @return name
     */
    public java.lang.String getName() {
        JoinPoint jp = Factory.makeJP(getNamePart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        // Read directly; equals compares this field with String.equals, so the comparison is
        // case-sensitive.
        java.lang.String ret = name;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the name value for this CaseTag.
     * 
     * @param name
     */
    public void setName(java.lang.String name) {
        JoinPoint jp= Factory.makeJP(setNamePart, this, this, name);
        try {
            getTracingAspect().traceMethodEntry(jp);
        this.name = name;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the systemModstamp value for this CaseTag.
     * 
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
        // Same pattern as getCreatedDate. The Calendar is shared, not copied.
        JoinPoint jp = Factory.makeJP(getSystemModstampPart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        java.util.Calendar ret = systemModstamp;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the systemModstamp value for this CaseTag.
     * 
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        JoinPoint jp= Factory.makeJP(setSystemModstampPart, this, this, systemModstamp);
        try {
            getTracingAspect().traceMethodEntry(jp);
        this.systemModstamp = systemModstamp;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinition value for this CaseTag.
     * 
     * @return tagDefinition
     */
    public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
        // Returns the nested reference; equals and hashCode recurse into it through its own equals
        // and hashCode.
        JoinPoint jp = Factory.makeJP(getTagDefinitionPart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        branobex.connector.salesforce.webservices.enterprise.TagDefinition ret = tagDefinition;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinition value for this CaseTag.
     * 
     * @param tagDefinition
     */
    public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
        JoinPoint jp= Factory.makeJP(setTagDefinitionPart, this, this, tagDefinition);
        try {
            getTracingAspect().traceMethodEntry(jp);
        // Replaces only the nested object; tagDefinitionId keeps its old value.
        this.tagDefinition = tagDefinition;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinitionId value for this CaseTag.
     * 
     * @return tagDefinitionId
     */
    public java.lang.String getTagDefinitionId() {
        JoinPoint jp = Factory.makeJP(getTagDefinitionIdPart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        // Plain read of the stored string, null when not set.
        java.lang.String ret = tagDefinitionId;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinitionId value for this CaseTag.
     * 
     * @param tagDefinitionId
     */
    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        JoinPoint jp= Factory.makeJP(setTagDefinitionIdPart, this, this, tagDefinitionId);
        try {
            getTracingAspect().traceMethodEntry(jp);
        this.tagDefinitionId = tagDefinitionId;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Gets the type value for this CaseTag.
     * 
     * @return type
     */
    public java.lang.String getType() {
        JoinPoint jp = Factory.makeJP(getTypePart, this, this);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        // Plain read of the stored string, null when not set.
        java.lang.String ret = type;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }


    /**
     * Sets the type value for this CaseTag.
     * 
     * @param type
     */
    public void setType(java.lang.String type) {
        JoinPoint jp= Factory.makeJP(setTypePart, this, this, type);
        try {
            getTracingAspect().traceMethodEntry(jp);
        this.type = type;
            getTracingAspect().traceMethodExit(jp, null);
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }

    /**
     * Holds the object being compared while equals walks the fields. It is non-null only during
     * that walk, so a nested call on this same instance can answer at once instead of recursing.
     */
    private java.lang.Object __equalsCalc;
    /**
     * Synchronized, so the guard field is only changed by the thread that holds the lock. Java
     * locks are reentrant, so a nested call from a cycle in the same thread still reaches the
     * guard check.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint jp=Factory.makeJP(equalsPart, this, this, obj);
        try { 
            getTracingAspect().traceMethodEntry(jp);
            boolean localRet;
            // instanceof is false for null, so null and every object that is not a CaseTag compare
            // unequal without touching the guard.
            if (!(obj instanceof CaseTag)) localRet=false;
            else{
                CaseTag other = (CaseTag) obj;
                if (obj == null) localRet=false;
                else if (this == obj) localRet=true;
                else if (__equalsCalc != null) {
                    // Reached only when re-entered during a comparison, for example through item
                    // or tagDefinition leading back here. The result is true only when asked about
                    // the object already in progress, which breaks the cycle.
                    localRet=(__equalsCalc == obj);
                } else{
                    // Marks the comparison as in progress before any nested object is compared, so
                    // a cycle back to this instance finds the guard set.
                    __equalsCalc = obj;
                    boolean _equals;
                    // super.equals checks the inherited part first. Each property then matches
                    // when both sides are null, or when this side's equals accepts the other's
                    // value. && stops at the first mismatch: this name "x" against other name null
                    // gives false without reading the remaining properties.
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
                    // Clearing the guard after a completed walk lets the next call compare from
                    // scratch; no result is cached between calls.
                    __equalsCalc = null;
                    localRet=_equals;
                }
            }
            // The boxed copy exists only for the exit trace; the primitive value is what the
            // caller receives.
            Boolean ret=(Boolean)Conversions.booleanObject(localRet);
            getTracingAspect().traceMethodExit(jp,ret);
            return localRet;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }

    /**
     * True only while hashCode is summing the fields. A nested call on this instance during that
     * time contributes 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized for the same reason as equals: the guard is only changed under the instance
     * lock, and reentrancy lets a cycle reach the guard.
     */
    public synchronized int hashCode() {
        JoinPoint jp= Factory.makeJP(hashCodePart, this, this);
        try {
        getTracingAspect().traceMethodEntry(jp);
        int localRet;
            // Re-entered through a cycle: returning 0 lets the outer sum finish.
            if (__hashCodeCalc) {
                localRet= 0;
            } else {
                __hashCodeCalc = true;
                // Starts from the inherited hash and adds each non-null property's hash. Null
                // properties add nothing and int overflow wraps. Example: with only name "a" set,
                // the result is super.hashCode() + 97.
                int _hashCode = super.hashCode();
                // Values are read through the getters, so each non-null property is traced twice
                // per call: once for the null check and once for the hash.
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
                // The guard is reset so later calls compute again; the hash is never cached, so
                // changing a property changes the result.
                __hashCodeCalc = false;
                localRet=_hashCode;
            }
            // Boxed only for the exit trace, as in equals.
            Integer ret=(Integer)Conversions.intObject(localRet);
            getTracingAspect().traceMethodExit(jp,ret);
            return localRet;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }

    /**
     * Class Aspect instance
     */
    private static transient branobex.tools.TracingAspect TracingAspectInstance;

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    static {
        // Must run first, because every traced method and the error path below rely on the static
        // parts, staticInitPart included.
        initJoinPoints();
        // One aspect instance serves the whole class; getTracingAspect hands it to every
        // constructor and method.
        TracingAspectInstance = branobex.tools.TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.CaseTag");
        try {
        // The descriptor ties this Java class to the XML type CaseTag in the sobject namespace;
        // the ElementDesc entries added below give one per property.
        typeDesc = new org.apache.axis.description.TypeDesc(CaseTag.class, true);
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CaseTag"));
        // Each ElementDesc links a Java field name to its capitalised XML element and its type.
        // minOccurs 0 and nillable true let the element be omitted or sent as nil, which the
        // nullable boxed fields reflect.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("createdDate");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("isDeleted");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("item");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
        // The Java field type is _case, while the XML type is the sobject Case complex type.
        elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Case"));
        elemField.setMinOccurs(0);
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("itemId");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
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
        // XML name and XML type are both TagDefinition, in the sobject namespace.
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
        } catch(java.lang.Throwable ThrowableEx) {
            // An ExceptionInInitializerError is rethrown at once, without initialising the logger.
            // Any other failure initialises the logger first and is then rethrown.
            if (ThrowableEx instanceof java.lang.ExceptionInInitializerError) {
                throw (java.lang.ExceptionInInitializerError) ThrowableEx;
            }
            getTracingAspect().initLogger(CaseTag.staticInitPart);
            throw ThrowableEx;
        }
        // On success, initialising the logger with the static-initializer part is the last step.
        getTracingAspect().initLogger(CaseTag.staticInitPart);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static methods build their join points with null this and target because there is no
        // instance.
        JoinPoint jp = Factory.makeJP(getTypeDescPart, null, null);
        try  {
        getTracingAspect().traceMethodEntry(jp);
        // Returns the shared descriptor built in the static initializer, not a copy, so any change
        // to it affects every later serializer and deserializer.
        org.apache.axis.description.TypeDesc ret = typeDesc;
        getTracingAspect().traceMethodExit(jp, ret);
        return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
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
        // mechType only appears in the trace arguments. A new BeanSerializer is made on each call
        // from the given Java and XML types plus the shared typeDesc.
        JoinPoint jp=Factory.makeJP(getSerializerPart, null, null, new Object[]{mechType, _javaType, _xmlType});
        try  {
        getTracingAspect().traceMethodEntry(jp);
            org.apache.axis.encoding.ser.BeanSerializer ret =
              new  org.apache.axis.encoding.ser.BeanSerializer(
                _javaType, _xmlType, typeDesc);
            getTracingAspect().traceMethodExit(jp, ret);
            return ret;
            } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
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
        // Mirrors getSerializer: a new BeanDeserializer per call, with mechType unused beyond
        // tracing and field mapping taken from typeDesc.
        JoinPoint jp=Factory.makeJP(getDeserializerPart, null, null, new Object[]{mechType, _javaType, _xmlType});
        try  {
        getTracingAspect().traceMethodEntry(jp);
            org.apache.axis.encoding.ser.BeanDeserializer ret =
              new  org.apache.axis.encoding.ser.BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            getTracingAspect().traceMethodExit(jp, ret);
            return ret;
        } catch (java.lang.Throwable e) {
            getTracingAspect().traceMethodThrow(jp, e);
            throw e;
        }
    }

    /**
     * Per-type aspect instance accessor
     *
     * @return Aspect instance
     */
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the instance created in the static initializer; no new aspect is made here.
        return TracingAspectInstance;
    }

    /**
    * Point of retrieval for the tracing aspect 
    *
    * @return Aspect instance
    */
    private static branobex.tools.TracingAspect getTracingAspect() {
        // Every trace call in this class looks up the aspect through this accessor.
        return ajc$branobex_tools_TracingAspect$localAspectOf();
    }

    /**
     * Enabling Tracing Aspect Static Part for Default Constructor
     */
    private static org.aspectj.lang.JoinPoint.StaticPart defaultConstructorPart;

    /**
     * Enabling Tracing Aspect Static Part for Constructor
     */
    private static org.aspectj.lang.JoinPoint.StaticPart constructorPart;

    /**
     * Enabling Tracing Aspect Static Part for getCreatedDate
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getCreatedDatePart;

    /**
     * Enabling Tracing Aspect Static Part for setCreatedDate
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setCreatedDatePart;

    /**
     * Enabling Tracing Aspect Static Part for getIsDeleted
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getIsDeletedPart;

    /**
     * Enabling Tracing Aspect Static Part for setIsDeleted
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setIsDeletedPart;

    /**
     * Enabling Tracing Aspect Static Part for getItem
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getItemPart;

    /**
     * Enabling Tracing Aspect Static Part for setItem
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setItemPart;

    /**
     * Enabling Tracing Aspect Static Part for getItemId
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getItemIdPart;

    /**
     * Enabling Tracing Aspect Static Part for setItemId
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setItemIdPart;

    /**
     * Enabling Tracing Aspect Static Part for getName
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getNamePart;

    /**
     * Enabling Tracing Aspect Static Part for setName
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setNamePart;

    /**
     * Enabling Tracing Aspect Static Part for getSystemModstamp
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getSystemModstampPart;

    /**
     * Enabling Tracing Aspect Static Part for setSystemModstamp
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setSystemModstampPart;

    /**
     * Enabling Tracing Aspect Static Part for getTagDefinition
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getTagDefinitionPart;

    /**
     * Enabling Tracing Aspect Static Part for setTagDefinition
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setTagDefinitionPart;

    /**
     * Enabling Tracing Aspect Static Part for getTagDefinitionId
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getTagDefinitionIdPart;

    /**
     * Enabling Tracing Aspect Static Part for setTagDefinitionId
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setTagDefinitionIdPart;

    /**
     * Enabling Tracing Aspect Static Part for getType
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getTypePart;

    /**
     * Enabling Tracing Aspect Static Part for setType
     */
    private static org.aspectj.lang.JoinPoint.StaticPart setTypePart;

    /**
     * Enabling Tracing Aspect Static Part for equals
     */
    private static org.aspectj.lang.JoinPoint.StaticPart equalsPart;

    /**
     * Enabling Tracing Aspect Static Part for hashCode
     */
    private static org.aspectj.lang.JoinPoint.StaticPart hashCodePart;

    /**
     * Enabling Tracing Aspect Static Part for getTypeDesc
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getTypeDescPart;

    /**
     * Enabling Tracing Aspect Static Part for getSerializer
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getSerializerPart;

    /**
     * Enabling Tracing Aspect Static Part for getDeserializer
     */
    private static org.aspectj.lang.JoinPoint.StaticPart getDeserializerPart;

    /**
     * Enabling Tracing Aspect Static Part for Static Initializer
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticInitPart;

    /**
     * Initialize Static Parts
     */
    private static void initJoinPoints() {
        // The Factory is bound to this class and its source name. Each makeSJP call pairs a join
        // point kind with a signature, and makeJP later combines the stored part with the
        // arguments of each call.
        Factory factory = new Factory("CaseTag.java", CaseTag.class);
        // Both constructors share the constructor-execution kind; the default one has empty
        // parameter type and name lists.
        CaseTag.defaultConstructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", ""), 238);
        // Parameter types and names are colon-separated lists in declaration order and must stay
        // aligned with the argument array built in the constructor. [Ljava.lang.String; is the JVM
        // name for String[].
        CaseTag.constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise._case:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
        // Getter signatures list no parameters and give the field's type as the return type.
        CaseTag.getCreatedDatePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "java.util.Calendar"), 65);
        // Setter signatures carry one parameter type and its name, with void as the return type.
        CaseTag.setCreatedDatePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.util.Calendar", "createdDate", "", "void"), 75);
        CaseTag.getIsDeletedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "java.lang.Boolean"), 85);
        CaseTag.setIsDeletedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
        CaseTag.getItemPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise._case"), 105);
        CaseTag.setItemPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "branobex.connector.salesforce.webservices.enterprise._case", "item", "", "void"), 115);
        CaseTag.getItemIdPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "java.lang.String"), 125);
        CaseTag.setItemIdPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.lang.String", "itemId", "", "void"), 135);
        CaseTag.getNamePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "java.lang.String"), 145);
        CaseTag.setNamePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.lang.String", "name", "", "void"), 155);
        CaseTag.getSystemModstampPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "java.util.Calendar"), 165);
        CaseTag.setSystemModstampPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
        CaseTag.getTagDefinitionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        CaseTag.setTagDefinitionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
        CaseTag.getTagDefinitionIdPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "java.lang.String"), 205);
        CaseTag.setTagDefinitionIdPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
        CaseTag.getTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "java.lang.String"), 225);
        CaseTag.setTypePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.lang.String", "type", "", "void"), 235);
        // equals records its single Object parameter obj and a boolean result; hashCode takes none
        // and returns int.
        CaseTag.equalsPart = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.lang.Object", "obj", "", "boolean"), 240);
        CaseTag.hashCodePart = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "int"), 283);
        CaseTag.getTypeDescPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
        // The serializer hooks record all three parameters, in the same order as the argument
        // arrays built in those methods.
        CaseTag.getSerializerPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
        CaseTag.getDeserializerPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.CaseTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
        // The static-initializer part uses an initializer signature rather than a method one; it
        // is what initLogger receives at the end of the static block.
        CaseTag.staticInitPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.CaseTag"), 320);
    }


}

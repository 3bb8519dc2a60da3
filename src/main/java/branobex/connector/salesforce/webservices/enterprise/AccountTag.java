/*
 * Holds one account tag record as a JavaBean that Apache Axis converts to and from the AccountTag
 * XML type in the urn:sobject.enterprise.soap.sforce.com namespace, with nine nullable properties
 * on top of the fieldsToNull and id that SObject receives. The static initializer first fills the
 * ajc$tjp_ join point descriptions, then binds the shared TracingAspect instance, then builds one
 * TypeDesc that getTypeDesc, getSerializer and getDeserializer all reuse. Every constructor and
 * public method except localAspectOf wraps its body in the same tracing shape: it builds a
 * JoinPoint, reports entry, does its work, reports exit, and reports and rethrows any throwable.
 * equals and hashCode are synchronized and use two instance flags to stop endless recursion when
 * objects refer back to each other.
 */
package branobex.connector.salesforce.webservices.enterprise;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Serializable subclass of SObject; the full constructor passes fieldsToNull and id up to SObject,
 * and any of the nine properties here may be left null, matching the element descriptions, which
 * all allow an absent or nil element.
 */
public class AccountTag extends branobex.connector.salesforce.webservices.enterprise.SObject implements java.io.Serializable {
    private java.util.Calendar createdDate;

    private java.lang.Boolean isDeleted;

    /**
     * Stored under the name _item but exposed as the bean property item through getItem and
     * setItem, and the Axis element description refers to that property name, so renaming the
     * accessors would break the XML mapping for this value.
     */
    private branobex.connector.salesforce.webservices.enterprise.Account _item;

    private java.lang.String itemId;

    /**
     * Same arrangement as _item: the field is _name, but getName and setName expose it as the
     * property name, which the element description uses.
     */
    private java.lang.String _name;

    private java.util.Calendar systemModstamp;

    private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;

    private java.lang.String tagDefinitionId;

    private java.lang.String type;

    /**
     * Holds the object being compared for the length of one equals call and is cleared afterwards;
     * a reentrant equals on this instance during that time sees it non-null and answers by
     * identity instead of comparing properties again.
     */
    private java.lang.Object __equalsCalc = null;

    /**
     * True only while hashCode is summing the property hashes; a reentrant hashCode call on this
     * instance during that time returns 0 instead of recursing through the same properties.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Built once in the static initializer and shared by getTypeDesc, getSerializer and
     * getDeserializer; it links each Java property to its XML element name and schema type.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

    static {
        // Must come first, because it fills every ajc$tjp_ static part, including ajc$tjp_25,
        // which both exit paths of this block hand to initLogger, and the static parts the
        // constructors and methods pass to Factory.makeJP.
        ajc$preClinit();
        // Tracing aspect instance bound to this type
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.AccountTag");
        // All nine element descriptions below follow one pattern: the Java property name, the
        // element QName in the sobject namespace, a schema type, minOccurs 0 so the element may be
        // missing, and nillable so it may arrive as nil.
        try {
            typeDesc = new org.apache.axis.description.TypeDesc(branobex.connector.salesforce.webservices.enterprise.AccountTag.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "AccountTag"));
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
            // The field name item points at the getItem and setItem property, and its XML type is
            // the Account complex type rather than an XSD simple type, so a nested Account is
            // carried inside this element.
            elemField.setFieldName("item");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Account"));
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
            // The field name is name, the property reached through getName and setName, not the
            // Java field _name.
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
            // Like Item, this element is typed with a complex type from the sobject namespace, so
            // a nested TagDefinition object is carried here, while TagDefinitionId below carries
            // only its string identifier.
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
            // An ExceptionInInitializerError is passed through untouched; any other throwable
            // first triggers initLogger with the static-initialization join point and is then
            // rethrown, so logger setup is tried on the failure path as well as on success.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(AccountTag.ajc$tjp_25);
            throw e;
        }
        // On success initLogger receives the same static-initialization join point, and it runs
        // only after typeDesc holds all nine element descriptions.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(AccountTag.ajc$tjp_25);
    }

    /**
     * Leaves every property null. With no body between them, the entry and exit traces run back to
     * back, and a throwable raised by either one is reported through traceConstructorThrow and
     * rethrown.
     */
    public AccountTag() {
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
     * Stores each of the nine property arguments exactly as given, by reference and without
     * checks, so null arguments simply leave those properties null.
     */
    public AccountTag(java.lang.String[] fieldsToNull, java.lang.String id, java.util.Calendar createdDate, java.lang.Boolean isDeleted, branobex.connector.salesforce.webservices.enterprise.Account item, java.lang.String itemId, java.lang.String _name, java.util.Calendar systemModstamp, branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition, java.lang.String tagDefinitionId, java.lang.String type) {
        // The super call has to come first, so the JoinPoint is built and the entry trace fires
        // only after SObject's constructor has finished; a throwable from SObject is not reported
        // to traceConstructorThrow.
        super(fieldsToNull, id);
        // The argument array keeps the parameter order, which matches the colon-separated
        // parameter type and name lists registered for ajc$tjp_1 in ajc$preClinit.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new java.lang.Object[] { fieldsToNull, id, createdDate, isDeleted, item, itemId, _name, systemModstamp, tagDefinition, tagDefinitionId, type });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this._item = item;
            this.itemId = itemId;
            this._name = _name;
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
     * Gets the createdDate value for this AccountTag.
     */
    public java.util.Calendar getCreatedDate() {
        // Each accessor has the same shape: build a JoinPoint from its static part, this and any
        // argument, call traceMethodEntry, read or write one field, call traceMethodExit with the
        // returned value, and on any throwable call traceMethodThrow and rethrow it.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored Calendar itself, so changes a caller makes to it also change the
            // state of this object and what equals and hashCode see.
            java.util.Calendar result = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets the createdDate value for this AccountTag.
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        // The new value is captured in the JoinPoint before the assignment, so the entry trace can
        // see the incoming argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.createdDate = createdDate;
            // Setters return nothing, so the exit trace always receives null as the result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Gets the isDeleted value for this AccountTag.
     */
    public java.lang.Boolean getIsDeleted() {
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
     * Sets the isDeleted value for this AccountTag.
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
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
     * Gets the _item value for this AccountTag.
     */
    public branobex.connector.salesforce.webservices.enterprise.Account getItem() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the same Account reference that the constructor or setItem stored, which
            // equals and hashCode then compare or hash in turn.
            branobex.connector.salesforce.webservices.enterprise.Account result = _item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets the _item value for this AccountTag.
     */
    public void setItem(branobex.connector.salesforce.webservices.enterprise.Account _item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, _item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Writes the _item field that backs the item property; the Axis deserializer fills
            // this object through setters such as this one, using the property names from
            // typeDesc.
            this._item = _item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Gets the itemId value for this AccountTag.
     */
    public java.lang.String getItemId() {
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
     * Sets the itemId value for this AccountTag.
     */
    public void setItemId(java.lang.String itemId) {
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
     * Gets the _name value for this AccountTag.
     */
    public java.lang.String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            java.lang.String result = _name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets the _name value for this AccountTag.
     */
    public void setName(java.lang.String _name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, _name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Writes the _name field that backs the name property described in typeDesc.
            this._name = _name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Gets the systemModstamp value for this AccountTag.
     */
    public java.util.Calendar getSystemModstamp() {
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
     * Sets the systemModstamp value for this AccountTag.
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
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
     * Gets the tagDefinition value for this AccountTag.
     */
    public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            branobex.connector.salesforce.webservices.enterprise.TagDefinition result = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets the tagDefinition value for this AccountTag.
     */
    public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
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
     * Gets the tagDefinitionId value for this AccountTag.
     */
    public java.lang.String getTagDefinitionId() {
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
     * Sets the tagDefinitionId value for this AccountTag.
     */
    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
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
     * Gets the type value for this AccountTag.
     */
    public java.lang.String getType() {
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
     * Sets the type value for this AccountTag.
     */
    public void setType(java.lang.String type) {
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
     * Two AccountTag objects are equal when SObject.equals holds and each of the nine properties
     * matches pairwise, where null matches only null. Synchronizing on this makes equals and
     * hashCode on the same instance run one at a time, which keeps __equalsCalc and __hashCodeCalc
     * consistent between threads.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // A null argument fails instanceof, so null and objects of other classes give false
            // here before any property is read.
            if (!(obj instanceof branobex.connector.salesforce.webservices.enterprise.AccountTag)) {
                result = false;
            } else {
                branobex.connector.salesforce.webservices.enterprise.AccountTag other = ((branobex.connector.salesforce.webservices.enterprise.AccountTag) obj);
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // Set before the properties are compared because nested equals calls on _item
                    // or tagDefinition can call back into this instance.
                    __equalsCalc = obj;
                    boolean _equals;
                    // Properties of this are read directly, while the other object is read through
                    // its getters, so each comparison also produces trace events on the other
                    // object. Evaluation stops at the first mismatch; for example, if both have
                    // type "A" but different itemId values, type is never compared.
                    _equals = super.equals(obj) && ((this.createdDate == null && other.getCreatedDate() == null) || (this.createdDate != null && this.createdDate.equals(other.getCreatedDate()))) && ((this.isDeleted == null && other.getIsDeleted() == null) || (this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted()))) && ((this._item == null && other.getItem() == null) || (this._item != null && this._item.equals(other.getItem()))) && ((this.itemId == null && other.getItemId() == null) || (this.itemId != null && this.itemId.equals(other.getItemId()))) && ((this._name == null && other.getName() == null) || (this._name != null && this._name.equals(other.getName()))) && ((this.systemModstamp == null && other.getSystemModstamp() == null) || (this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp()))) && ((this.tagDefinition == null && other.getTagDefinition() == null) || (this.tagDefinition != null && this.tagDefinition.equals(other.getTagDefinition()))) && ((this.tagDefinitionId == null && other.getTagDefinitionId() == null) || (this.tagDefinitionId != null && this.tagDefinitionId.equals(other.getTagDefinitionId()))) && ((this.type == null && other.getType() == null) || (this.type != null && this.type.equals(other.getType())));
                    // Cleared before the result is returned so that the next top-level call
                    // compares properties again instead of taking the identity branch.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // Conversions.booleanObject boxes the primitive result so the exit trace receives an
            // Object, as it does in the other methods.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns SObject's hashCode plus the hash of each non-null property, with null properties
     * adding nothing, so objects that equals treats as equal produce the same sum. Example: if
     * SObject gives 10 and only type is set, to "A", the result is 10 + 65 = 75; int addition
     * wraps on overflow.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // Reentrant call while this instance is already summing its properties; returning 0
            // ends the recursion instead of looping through the same objects again.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                __hashCodeCalc = true;
                int _hashCode = super.hashCode();
                // Properties are read through the getters, so each one is traced, and a non-null
                // property's getter runs twice: once for the null test and once for the hash.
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
                // Reset before returning so that later calls compute the full sum again rather
                // than taking the 0 branch.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            // Conversions.intObject boxes the primitive sum for the exit trace.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static methods have no instance, so null is passed as both this and target when the
        // JoinPoint is built.
        JoinPoint point = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the shared descriptor built in the static initializer, the same one handed
            // to every serializer and deserializer below.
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
    public static org.apache.axis.encoding.Serializer getSerializer(java.lang.String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_23, null, null, new java.lang.Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A new BeanSerializer is created on each call, built from the Java class and XML type
            // that Axis supplies, and from the shared typeDesc, which gives the element names and
            // types for each property.
            org.apache.axis.encoding.ser.BeanSerializer result = new org.apache.axis.encoding.ser.BeanSerializer(_javaType, _xmlType, typeDesc);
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
    public static org.apache.axis.encoding.Deserializer getDeserializer(java.lang.String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_24, null, null, new java.lang.Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Like getSerializer, this returns a new BeanDeserializer on each call; it uses
            // typeDesc to map incoming elements onto properties through their setters.
            org.apache.axis.encoding.ser.BeanDeserializer result = new org.apache.axis.encoding.ser.BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * One TracingAspect instance shared by all AccountTag objects and static methods; it is
     * assigned in the static initializer after ajc$preClinit, so it is still null while
     * ajc$preClinit runs, and that method must not trace through localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Each static part describes one join point: 0 and 1 the two constructors, 2 to 19 the getter
     * and setter pairs in property order, 20 equals, 21 hashCode, 22 to 24 the static Axis
     * methods, and 25 static initialization. The fields are listed in string order of their names,
     * so ajc$tjp_10 comes before ajc$tjp_2.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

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

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

    /**
     * Every traced call fetches the aspect through this accessor, so all of them report to the
     * single instance bound when the class was initialized.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Creates one Factory tied to the source file name and this class, and uses it to build all
     * twenty-six static parts before anything in the class is traced.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountTag.java", AccountTag.class);
        // The no-arg constructor has no parameters, so its type and name lists are empty strings.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.AccountTag", "",
                "", ""), 238);
        // The parameter types and names are colon-separated lists that follow the order of the
        // full constructor's parameters and of the argument array passed to makeJP.
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.AccountTag",
                "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Account:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String",
                "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type",
                ""), 238);
        // Getter signatures carry empty parameter type and name lists and the property's return
        // type; the setter signatures that follow carry one parameter and return void.
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCreatedDate",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "", "java.util.Calendar"),
                65);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreatedDate",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "java.util.Calendar", "createdDate",
                "", "void"), 75);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIsDeleted",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "", "java.lang.Boolean"),
                85);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setIsDeleted",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "java.lang.Boolean", "isDeleted",
                "", "void"), 95);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItem",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "",
                "branobex.connector.salesforce.webservices.enterprise.Account"), 105);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItem",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag",
                "branobex.connector.salesforce.webservices.enterprise.Account", "item", "", "void"), 115);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItemId",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "", "java.lang.String"),
                125);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItemId",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "java.lang.String", "itemId", "",
                "void"), 135);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "", "java.lang.String"),
                145);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "java.lang.String", "name", "",
                "void"), 155);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemModstamp",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "", "java.util.Calendar"),
                165);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSystemModstamp",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "java.util.Calendar",
                "systemModstamp", "", "void"), 175);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTagDefinition",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTagDefinition",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"),
                195);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTagDefinitionId",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "", "java.lang.String"),
                205);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTagDefinitionId",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "java.lang.String",
                "tagDefinitionId", "", "void"), 215);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getType",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "", "java.lang.String"),
                225);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setType",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "java.lang.String", "type", "",
                "void"), 235);
        // The equals and hashCode entries are looked up by ajc$tjp_20 and ajc$tjp_21 inside those
        // two synchronized methods.
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "java.lang.Object", "obj", "",
                "boolean"), 240);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "", "int"), 283);
        // The three static Axis helper methods share this signature layout; getSerializer and
        // getDeserializer list the same three parameters, mechType, _javaType and _xmlType.
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag", "", "", "",
                "org.apache.axis.description.TypeDesc"), 394);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Serializer"), 404);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.AccountTag",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Deserializer"), 416);
        // A static-initialization join point rather than a method or constructor one; it is used
        // only by the two initLogger calls in the static block.
        ajc$tjp_25 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.AccountTag"),
                320);
    }
}

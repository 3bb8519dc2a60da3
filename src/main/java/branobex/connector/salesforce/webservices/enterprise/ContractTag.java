/*
 * Holds one tagged contract record as a serializable bean that Apache Axis can map to and from
 * SOAP XML, with nine nullable properties, value-based equals and hashCode, and static factories
 * for a bean serializer and deserializer. Those factories read one shared TypeDesc, which the
 * static initializer builds once. The initializer must first fill the join point descriptions and
 * create the tracing aspect instance, because each constructor and each public method wraps its
 * body in TracingAspect entry, exit and throw calls. Those calls take their aspect from
 * localAspectOf and their join point from one of the ajc$tjp fields. The id and fieldsToNull
 * values belong to SObject and are only handed to its constructor here.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * The SObject part takes part in identity: equals starts from super.equals and hashCode starts
 * from super.hashCode before adding this class's nine properties.
 */
public class ContractTag extends SObject implements Serializable {
    /**
     * Mapped to element CreatedDate of schema type dateTime; the type description marks it
     * optional (minOccurs 0) and nillable, so null is a legal value.
     */
    private java.util.Calendar createdDate;

    /**
     * Boxed rather than primitive so it can stay null; it maps to element IsDeleted of schema type
     * boolean, optional and nillable like every element here.
     */
    private java.lang.Boolean isDeleted;

    /**
     * A nested Contract bean, mapped to element Item whose XML type is the Contract complex type
     * in the sobject namespace; it is stored independently of itemId, and no setter keeps the two
     * in step.
     */
    private branobex.connector.salesforce.webservices.enterprise.Contract item;

    /**
     * Plain string mapped to element ItemId; nothing here checks that it matches the id of item.
     */
    private java.lang.String itemId;

    /**
     * Mapped to element Name of schema type string; may be null.
     */
    private java.lang.String name;

    /**
     * Mapped to element SystemModstamp of schema type dateTime; held as a mutable Calendar
     * reference.
     */
    private java.util.Calendar systemModstamp;

    /**
     * A nested TagDefinition bean mapped to element TagDefinition; like item, it is set separately
     * from its id string.
     */
    private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;

    /**
     * String mapped to element TagDefinitionId; independent of tagDefinition.
     */
    private java.lang.String tagDefinitionId;

    /**
     * Mapped to element Type; the field shares its name with the local result variables used in
     * every method, so inside methods this.type is needed to reach the field.
     */
    private java.lang.String type;

    /**
     * Holds the object an equals call on this instance is currently comparing against, and null
     * when no comparison is in progress; a nested call back into equals on the same instance uses
     * it to answer by identity instead of recursing through item or tagDefinition again.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Set to true while hashCode is summing the properties, so a nested call back into hashCode on
     * the same instance returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Built once in the static initializer and shared by getTypeDesc, getSerializer and
     * getDeserializer; each element description inside it names a field of this class, so renaming
     * a field requires changing the matching setFieldName string.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * The single tracing aspect for this class, created in the static initializer and returned by
     * localAspectOf; every traced member dereferences it, so it must be set before any constructor
     * or method runs.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    // Static join point descriptions used for tracing each member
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
    /**
     * Describes the static initialization itself and is the join point handed to initLogger when
     * the initializer finishes, whether it succeeds or fails.
     */
    private static JoinPoint.StaticPart ajc$tjp_25;

    static {
        // Must run first, since it fills every ajc$tjp field; initLogger below and each traced
        // member read these fields, and they would be null without this call.
        ajc$preClinit();
        // The aspect instance is created from the fully qualified class name and stored before the
        // try block, so initLogger in both the success and the failure path can reach it.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance =
                TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.ContractTag");
        try {
            // Registers this bean class under the XML type ContractTag in the sobject namespace;
            // the element descriptions below are attached to this object.
            typeDesc = new org.apache.axis.description.TypeDesc(ContractTag.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ContractTag"));
            // Each following block reuses elemField for a new ElementDesc that links one Java
            // field name to an XML element name and XML type, marks it optional and nillable, and
            // adds it; the nine blocks follow the order in which the fields are declared.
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
            // Unlike the string and date elements, this XML type is a complex type from the
            // sobject namespace, not one from the XML Schema namespace.
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Contract"));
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
            // Same pattern as Item: the element name and its complex type share the name
            // TagDefinition, both in the sobject namespace.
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
            // After this call the description holds all nine elements; a failure anywhere above
            // leaves typeDesc partly filled and goes to the catch block.
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is passed on untouched and skips initLogger; any
            // other failure still reports the static-initialization join point to initLogger
            // before being rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
            throw e;
        }
        // Reached only when every element description was added without error, so the logger is
        // initialized after typeDesc is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
    }

    /**
     * Leaves every property null; the body only records constructor entry and exit with the
     * no-argument join point.
     */
    public ContractTag() {
        // Factory.makeJP joins the static description with this object as both the executing
        // object and the target.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        } catch (Throwable e) {
            // Any Throwable from the tracing calls is reported as a constructor failure and then
            // rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Stores each argument by reference with no copying or validation, so the Calendar and nested
     * bean objects stay shared with the caller; any of them may be null.
     */
    public ContractTag(
            java.lang.String[] fieldsToNull,
            java.lang.String id,
            java.util.Calendar createdDate,
            java.lang.Boolean isDeleted,
            branobex.connector.salesforce.webservices.enterprise.Contract item,
            java.lang.String itemId,
            java.lang.String name,
            java.util.Calendar systemModstamp,
            branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition,
            java.lang.String tagDefinitionId,
            java.lang.String type) {
        // Java requires the super call first, so the join point is built only after SObject's
        // constructor returns; a failure inside super never reaches traceConstructorThrow.
        super(
                fieldsToNull,
                id);
        // The argument array lists all eleven parameters in declaration order, matching the
        // parameter names recorded for ajc$tjp_1.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
                fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp,
                tagDefinition, tagDefinitionId, type});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
            // Assignments run after traceConstructorEntry, so the entry trace sees an object whose
            // own properties are still null.
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.item = item;
            this.itemId = itemId;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.tagDefinition = tagDefinition;
            this.tagDefinitionId = tagDefinitionId;
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint, e);
            // The try block can throw only unchecked exceptions, so rethrowing the caught
            // Throwable compiles and keeps its original type.
            throw e;
        }
    }


    /**
     * Gets the createdDate value for this ContractTag.
     *
     * @return createdDate
     */
    public java.util.Calendar getCreatedDate() {
        // Each getter follows the same order: build the join point, trace entry, copy the field
        // into a local, trace exit with that value, return it; the local exists so the exit trace
        // sees exactly the returned value.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the stored Calendar itself, so a caller that changes it also changes this
            // bean, including the result of equals and hashCode.
            java.util.Calendar type = this.createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the createdDate value for this ContractTag.
     *
     * @param createdDate
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        // Each setter passes its single argument to makeJP so the trace records the new value
        // before the field changes.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.createdDate = createdDate;
            // A void method has no result, so null is passed as the exit value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Gets the isDeleted value for this ContractTag.
     *
     * @return isDeleted
     */
    public java.lang.Boolean getIsDeleted() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // May return null; callers unboxing it to a primitive boolean would get a
            // NullPointerException.
            java.lang.Boolean type = this.isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the isDeleted value for this ContractTag.
     *
     * @param isDeleted
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        // Accepts null as well as true or false.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Gets the item value for this ContractTag.
     *
     * @return item
     */
    public branobex.connector.salesforce.webservices.enterprise.Contract getItem() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the shared nested Contract object, not a copy.
            branobex.connector.salesforce.webservices.enterprise.Contract type = this.item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the item value for this ContractTag.
     *
     * @param item
     */
    public void setItem(branobex.connector.salesforce.webservices.enterprise.Contract item) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Replaces only the nested object; itemId keeps its previous value.
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Gets the itemId value for this ContractTag.
     *
     * @return itemId
     */
    public java.lang.String getItemId() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the stored string, which may be null.
            java.lang.String type = this.itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the itemId value for this ContractTag.
     *
     * @param itemId
     */
    public void setItemId(java.lang.String itemId) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Does not touch item, so the id and the nested object can disagree after this call.
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Gets the name value for this ContractTag.
     *
     * @return name
     */
    public java.lang.String getName() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the stored string, which may be null.
            java.lang.String type = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the name value for this ContractTag.
     *
     * @param name
     */
    public void setName(java.lang.String name) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Null is accepted and makes the Name element nil or absent when serialized.
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Gets the systemModstamp value for this ContractTag.
     *
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the stored Calendar reference; mutating it changes this bean's equality and
            // hash.
            java.util.Calendar type = this.systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the systemModstamp value for this ContractTag.
     *
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Stores the caller's Calendar directly, so later changes the caller makes to it show
            // up here.
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinition value for this ContractTag.
     *
     * @return tagDefinition
     */
    public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the shared nested TagDefinition object.
            branobex.connector.salesforce.webservices.enterprise.TagDefinition type = this.tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinition value for this ContractTag.
     *
     * @param tagDefinition
     */
    public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Replaces only the nested object; tagDefinitionId is left as it was.
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinitionId value for this ContractTag.
     *
     * @return tagDefinitionId
     */
    public java.lang.String getTagDefinitionId() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Returns the stored string, which may be null.
            java.lang.String type = this.tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinitionId value for this ContractTag.
     *
     * @param tagDefinitionId
     */
    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Does not update tagDefinition.
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Gets the type value for this ContractTag.
     *
     * @return type
     */
    public java.lang.String getType() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // The local variable named type shadows the field, so the field is read through
            // this.type.
            java.lang.String type = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }


    /**
     * Sets the type value for this ContractTag.
     *
     * @param type
     */
    public void setType(java.lang.String type) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // this.type is the field; the bare name type is the parameter.
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Synchronized on this instance, so the in-progress marker __equalsCalc is read and written by
     * one thread at a time per object.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            boolean type;
            // instanceof is false for null and for any other class, so both return false before
            // any cast.
            if (!(obj instanceof ContractTag)) {
                type = false;
            } else {
                ContractTag other = (ContractTag) obj;
                if (obj == null) {
                    type = false;
                } else if (this == obj) {
                    type = true;
                } else if (this.__equalsCalc != null) {
                    type = (this.__equalsCalc == obj);
                } else {
                    // Marks the comparison as in progress before any property is compared, so a
                    // nested call takes the branch above.
                    this.__equalsCalc = obj;
                    boolean _equals;
                    // SObject's properties are checked first; then each pair is equal when both
                    // are null, or when this side is non-null and equals the other side, read
                    // through the other object's getters, so each read is also traced on it; &&
                    // stops at the first mismatch, so a null createdDate against a non-null one
                    // ends the check with false.
                    _equals = super.equals(obj) &&
                            ((this.createdDate == null && other.getCreatedDate() == null) ||
                                    (this.createdDate != null &&
                                            this.createdDate.equals(other.getCreatedDate()))) &&
                            ((this.isDeleted == null && other.getIsDeleted() == null) ||
                                    (this.isDeleted != null &&
                                            this.isDeleted.equals(other.getIsDeleted()))) &&
                            ((this.item == null && other.getItem() == null) ||
                                    (this.item != null &&
                                            this.item.equals(other.getItem()))) &&
                            ((this.itemId == null && other.getItemId() == null) ||
                                    (this.itemId != null &&
                                            this.itemId.equals(other.getItemId()))) &&
                            ((this.name == null && other.getName() == null) ||
                                    (this.name != null &&
                                            this.name.equals(other.getName()))) &&
                            ((this.systemModstamp == null && other.getSystemModstamp() == null) ||
                                    (this.systemModstamp != null &&
                                            this.systemModstamp.equals(other.getSystemModstamp()))) &&
                            ((this.tagDefinition == null && other.getTagDefinition() == null) ||
                                    (this.tagDefinition != null &&
                                            this.tagDefinition.equals(other.getTagDefinition()))) &&
                            ((this.tagDefinitionId == null && other.getTagDefinitionId() == null) ||
                                    (this.tagDefinitionId != null &&
                                            this.tagDefinitionId.equals(other.getTagDefinitionId()))) &&
                            ((this.type == null && other.getType() == null) ||
                                    (this.type != null &&
                                            this.type.equals(other.getType())));
                    // Clears the marker so the next call compares again instead of answering by
                    // identity.
                    this.__equalsCalc = null;
                    type = _equals;
                }
            }
            // Conversions.booleanObject boxes the primitive result so the exit trace can record it
            // as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.booleanObject(type));
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Synchronized on this instance, matching equals, so the in-progress flag is consistent per
     * object.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            int type;
            // A nested call during an ongoing hash computation contributes 0, which breaks cycles
            // through item or tagDefinition.
            if (this.__hashCodeCalc) {
                type = 0;
            } else {
                this.__hashCodeCalc = true;
                // Starts from SObject's hash and adds each non-null property's hash; null
                // properties add nothing and int addition wraps on overflow. For example, a super
                // hash of 10 with only name set to "a" (hash 97) gives 107.
                int _hashCode = super.hashCode();
                // Each property is read through its getter twice when non-null, so every hashCode
                // call also produces traced getter entries and exits.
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
                // Cleared so the next call computes the full hash again.
                this.__hashCodeCalc = false;
                type = _hashCode;
            }
            // Conversions.intObject boxes the int so the exit trace can record it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, Conversions.intObject(type));
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // A static method has no executing object or target, so both are passed as null.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Hands out the shared description itself; anything a caller changes in it affects
            // every serializer and deserializer made afterwards.
            org.apache.axis.description.TypeDesc type = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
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
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_23, null, null,
                new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Creates a new BeanSerializer on each call from the caller's Java class and XML type
            // plus this class's shared typeDesc.
            org.apache.axis.encoding.ser.BeanSerializer type =
                    new org.apache.axis.encoding.ser.BeanSerializer(
                            _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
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
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_24, null, null,
                new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
            // Creates a new BeanDeserializer on each call, combining the caller's Java class and
            // XML type with the shared typeDesc that lists the nine elements.
            org.apache.axis.encoding.ser.BeanDeserializer type =
                    new org.apache.axis.encoding.ser.BeanDeserializer(
                            _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, type);
            return type;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Returns the instance stored by the static initializer; it is null before that assignment
     * runs.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Creates the static join point descriptions: one Factory is tied to the source name and this
     * class, and each makeSJP call records a kind (constructor or method execution, or static
     * initialization) with a signature. Colons separate the parameter types and names within a
     * signature. The fields are assigned in string order of their names rather than numeric order,
     * but each of the twenty-six is set once.
     */
    private static void ajc$preClinit() {
        // A single Factory builds every description, so all of them share the same declaring
        // class.
        Factory factory = new Factory("ContractTag.java", ContractTag.class);
        String owner = "branobex.connector.salesforce.webservices.enterprise.ContractTag";
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", owner, "", "", ""), 238);
        // The parameter type list starts with the JVM array descriptor for String[], followed by
        // the ten other types in constructor order, and the name list matches it position by
        // position.
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", owner,
                        "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Contract:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String",
                        "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type",
                        ""), 238);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName", owner, "", "", "", "java.lang.String"), 145);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName", owner, "java.lang.String", "name", "", "void"), 155);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemModstamp", owner, "", "", "", "java.util.Calendar"), 165);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSystemModstamp", owner, "java.util.Calendar",
                        "systemModstamp", "", "void"), 175);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTagDefinition", owner, "", "", "",
                        "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTagDefinition", owner,
                        "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "",
                        "void"), 195);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTagDefinitionId", owner, "", "", "", "java.lang.String"), 205);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTagDefinitionId", owner, "java.lang.String",
                        "tagDefinitionId", "", "void"), 215);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getType", owner, "", "", "", "java.lang.String"), 225);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setType", owner, "java.lang.String", "type", "", "void"), 235);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCreatedDate", owner, "", "", "", "java.util.Calendar"), 65);
        // Records equals with its single Object parameter named obj and a boolean result.
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals", owner, "java.lang.Object", "obj", "", "boolean"), 240);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode", owner, "", "", "", "int"), 283);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc", owner, "", "", "",
                        "org.apache.axis.description.TypeDesc"), 394);
        // Records the three parameters of getSerializer and its Serializer return type, matching
        // the argument array passed to makeJP there.
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer", owner,
                        "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                        "org.apache.axis.encoding.Serializer"), 404);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer", owner,
                        "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                        "org.apache.axis.encoding.Deserializer"), 416);
        // The static-initialization kind is what initLogger receives at the end of the static
        // initializer.
        ajc$tjp_25 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", owner), 320);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreatedDate", owner, "java.util.Calendar",
                        "createdDate", "", "void"), 75);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIsDeleted", owner, "", "", "", "java.lang.Boolean"), 85);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setIsDeleted", owner, "java.lang.Boolean", "isDeleted",
                        "", "void"), 95);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItem", owner, "", "", "",
                        "branobex.connector.salesforce.webservices.enterprise.Contract"), 105);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItem", owner,
                        "branobex.connector.salesforce.webservices.enterprise.Contract", "item", "", "void"), 115);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItemId", owner, "", "", "", "java.lang.String"), 125);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItemId", owner, "java.lang.String", "itemId", "",
                        "void"), 135);
    }
}

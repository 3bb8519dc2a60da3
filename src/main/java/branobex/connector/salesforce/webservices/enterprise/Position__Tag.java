/*
 * Holds one tag record as an Apache Axis bean. The record has nine nullable fields: creation and
 * modification Calendars, a deletion flag, a nested Position__c item, a nested TagDefinition, and
 * the string ids, name and type beside them. A static TypeDesc lists every field with its XML
 * element, and BeanSerializer and BeanDeserializer use it to map the bean to and from XML. Every
 * constructor and method builds a JoinPoint from one of the static ajc$tjp_ parts and hands it to
 * the shared TracingAspect instance on entry, on exit and on throw. For that reason ajc$preClinit
 * must fill those parts before anything else runs. The equals and hashCode methods combine the
 * SObject base result with every field and use per-instance flags to stop re-entry.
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
 * Extends SObject, whose fieldsToNull and id are set through the super call in the full
 * constructor. They are covered in comparisons through super.equals and super.hashCode.
 */
public class Position__Tag extends SObject implements Serializable { 
    /**
     * Every field is a reference type, and null means the element was absent or nil. This matches
     * minOccurs 0 and nillable true in typeDesc, so a record read from XML with no CreatedDate
     * element leaves this field null.
     */
    private Calendar createdDate;
    private Boolean isDeleted;
    /**
     * The item holds the nested Position__c object, while itemId holds a separate string. Each has
     * its own setter, and setting one never changes the other.
     */
    private Position__c item;
    private String itemId;
    private String name;
    private Calendar systemModstamp;
    private TagDefinition tagDefinition;
    private String tagDefinitionId;
    private String type;
    /**
     * Holds the object that equals is currently comparing against, and is null when no comparison
     * is running. A nested equals call on this same instance sees it set and answers by identity
     * instead of comparing the fields again.
     */
    private Object __equalsCalc = null;
    /**
     * Set to true while hashCode is summing the field hashes. A nested hashCode call on this
     * instance during that time returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Built once in the static initializer and shared by every instance and by every serializer
     * and deserializer this class hands out.
     */
    private static TypeDesc typeDesc;

    /**
     * A single TracingAspect instance serves the whole class. It is created in the static
     * initializer with the fully qualified class name and read back through
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Static join point descriptions, one per traced member: 0 and 1 for the constructors, 2 to 19
     * for the getter and setter pairs in field order, 20 for equals, 21 for hashCode, 22 to 24 for
     * the Axis helpers and 25 for static initialization. All are filled by ajc$preClinit.
     */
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

    static {
        // Runs first because the catch path below and every later Factory.makeJP call read the
        // ajc$tjp_ fields. If they were still null, the join points would carry no static part.
        ajc$preClinit();
        // The aspect instance has to exist before the TypeDesc work starts, because both the
        // failure path and the success path below call initLogger through localAspectOf, which
        // returns this field.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Position__Tag");
        try {
            // The true argument lets Axis search parent-class type descriptions, so the elements
            // declared for SObject can be found as well as the ones added here.
            typeDesc = new TypeDesc(Position__Tag.class, true);
            // The bean's XML type name, in the sobject namespace. Mappings that bind this class to
            // an XML type use this QName.
            typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Position__Tag"));
            // One ElementDesc is built per field. The field name must match the Java property name
            // exactly, because the bean serializer pairs it with the getter and setter of that
            // name. For example, the createdDate property maps to the CreatedDate element of type
            // xsd:dateTime, which Axis reads into a Calendar.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("createdDate");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            // With minOccurs 0 the element may be left out entirely, and with nillable true it may
            // be sent as nil. Either way the property stays null on deserialization.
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
            // The item element is typed as the complex Position__c type in the same namespace, not
            // as an XML Schema simple type. Reading or writing it therefore needs that type's own
            // mapping as well.
            elemField = new ElementDesc();
            elemField.setFieldName("item");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Position__c"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            // ItemId is a plain xsd:string, so it travels independently of the nested Item element
            // described just above.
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
            // SystemModstamp uses xsd:dateTime like CreatedDate and is held as a Calendar.
            elemField.setFieldName("systemModstamp");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            // The tagDefinition element is typed as the complex TagDefinition type, so it is
            // handled through that class's own serializer and deserializer.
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
            // This is the last of the nine element descriptions. A new property added to the class
            // needs a matching block here, or the Axis bean serializer will not map it to an
            // element.
            elemField.setFieldName("type");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        }
        catch (Throwable throwable) {
            // An ExceptionInInitializerError is rethrown as is, without calling initLogger.
            if (throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) throwable;
            }
            // Any other failure still reports the static-initialization join point to initLogger
            // before it is rethrown, so class initialization fails and typeDesc may be only partly
            // built.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
            throw throwable;
        }
        // On the normal path, initLogger runs only after all nine element descriptions are
        // registered.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
    }

    /**
     * The Axis BeanDeserializer creates instances through this no-argument constructor and then
     * fills them through the setters. Every field therefore starts null until its setter is
     * called.
     */
    public Position__Tag() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Sets the two SObject fields through the super constructor and the nine own fields from the
     * matching parameters, in the same order as the JoinPoint argument array below.
     */
    public Position__Tag(
           String[] fieldsToNull,
           String id,
           Calendar createdDate,
           Boolean isDeleted,
           Position__c item,
           String itemId,
           String name,
           Calendar systemModstamp,
           TagDefinition tagDefinition,
           String tagDefinitionId,
           String type) {
        // Java requires the super call first, so it runs before the JoinPoint exists. Anything
        // thrown inside SObject's constructor is therefore not passed to traceConstructorThrow
        // here.
        super(
            fieldsToNull,
            id);
        // The argument array follows the parameter order and names recorded in ajc$tjp_1, so the
        // aspect sees each value beside its declared name.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
            fieldsToNull, id, createdDate, isDeleted, item, itemId, name,
            systemModstamp, tagDefinition, tagDefinitionId, type });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // Stores the given references directly with no copy, so a caller that later changes
            // the passed Calendar also changes this object's createdDate.
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.item = item;
            this.itemId = itemId;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.tagDefinition = tagDefinition;
            this.tagDefinitionId = tagDefinitionId;
            this.type = type;
            // Constructor exit is reported only after all nine assignments, so the aspect sees a
            // fully populated object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Each getter follows the same sequence: build a JoinPoint, report entry, read the field into
     * a local, report exit with that value, then return it. The exit trace therefore sees exactly
     * the value the caller receives.
     */
    public Calendar getCreatedDate() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Calendar result = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            // If an aspect call throws, traceMethodThrow receives the Throwable and it is rethrown
            // unchanged, so callers see the same exception that would escape without tracing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Each setter passes its argument into the JoinPoint so that entry tracing records the new
     * value. Exit is reported with null because the method returns void.
     */
    public void setCreatedDate(Calendar createdDate) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.createdDate = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Returns the Boolean wrapper, so an absent IsDeleted element yields null rather than false.
     * Callers that unbox it must handle null first.
     */
    public Boolean getIsDeleted() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Boolean result = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Accepts null, which leaves the element nil or absent on serialization because the element is
     * declared nillable with minOccurs 0.
     */
    public void setIsDeleted(Boolean isDeleted) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Returns the stored Position__c reference itself, so changes made through the returned object
     * are visible in this tag.
     */
    public Position__c getItem() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Position__c result = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Replaces only the nested object and leaves itemId untouched.
     */
    public void setItem(Position__c item) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Reads the string id kept independently of the nested item object.
     */
    public String getItemId() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Stores the string as given, and an empty string stays empty rather than becoming null.
     */
    public void setItemId(String itemId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Returns the name exactly as it was set or deserialized.
     */
    public String getName() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Reports the new name on entry before assigning it.
     */
    public void setName(String name) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Returns the stored Calendar reference itself, not a copy.
     */
    public Calendar getSystemModstamp() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Calendar result = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * The same pattern as setCreatedDate, with its own static part ajc$tjp_13 so that traces name
     * this setter.
     */
    public void setSystemModstamp(Calendar systemModstamp) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Returns the nested TagDefinition reference as stored.
     */
    public TagDefinition getTagDefinition() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            TagDefinition result = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Replaces only the nested definition and leaves tagDefinitionId untouched.
     */
    public void setTagDefinition(TagDefinition tagDefinition) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Reads the string id kept beside the nested tagDefinition.
     */
    public String getTagDefinitionId() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Uses ajc$tjp_17. Each accessor must keep its own static part, or traces would report the
     * wrong member.
     */
    public void setTagDefinitionId(String tagDefinitionId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * The last getter, traced through ajc$tjp_18.
     */
    public String getType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * The last setter, traced through ajc$tjp_19.
     */
    public void setType(String type) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Builds every static join point description from the source file name and this class. Each
     * signature gives the declaring type, the parameter types and names joined by colons, and the
     * return type, and each trailing number is passed on as given.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("Position__Tag.java", Position__Tag.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", ""), 238);
        // The leading [Ljava.lang.String; is the JVM descriptor for String[]. The types and names
        // after it follow the full constructor's eleven parameters in order.
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Position__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "java.util.Calendar"), 65);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "java.lang.Boolean"), 85);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Position__c"), 105);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "branobex.connector.salesforce.webservices.enterprise.Position__c", "item", "", "void"), 115);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "java.lang.String"), 125);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.lang.String", "itemId", "", "void"), 135);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "java.lang.String"), 145);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.lang.String", "name", "", "void"), 155);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "java.util.Calendar"), 165);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "java.lang.String"), 205);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "java.lang.String"), 225);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.lang.String", "type", "", "void"), 235);
        // The equals and hashCode descriptions come after the accessors, but only the field each
        // one is stored in matters to the methods that use it.
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "int"), 283);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.Position__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
        // Describes static initialization itself, and the static initializer passes it to
        // initLogger.
        ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.Position__Tag"), 320);
    }

    /**
     * Get Type Metadata
     *
     * @return org.apache.axis.description.TypeDesc
     */
    public static TypeDesc getTypeDesc() {
        // Static methods have no instance, so null is passed for both this and the target.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            // Returns the shared typeDesc instance, the same object on every call, so a change
            // made through it affects every serializer created afterwards.
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    /**
     * Return serializer for this type
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // The three parameters are packed into the JoinPoint in declaration order, matching the
        // names recorded in ajc$tjp_23.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            // Creates a new BeanSerializer on every call from the requested Java and XML types
            // plus this class's typeDesc. The mechType argument is only recorded in the trace.
            BeanSerializer result = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Return deserializer for this type
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, null, null, new Object[] { mechType, _javaType, _xmlType });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            // Likewise creates a new BeanDeserializer per call. It instantiates beans through the
            // no-argument constructor and fills them through the setters named in typeDesc.
            BeanDeserializer result = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }
    /**
     * Synchronized on this instance, so the shared __equalsCalc marker is read and written by one
     * thread at a time for this object.
     */
    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            boolean result;
            // An object that is not a Position__Tag, including null, gives false without reading
            // any fields.
            if (!(obj instanceof Position__Tag)) {
                result = false;
            } else {
                Position__Tag other = (Position__Tag) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // Marks the comparison as running before any field is touched, so the guard
                    // above is active for every nested call.
                    __equalsCalc = obj;
                    boolean _equals;
                    // super.equals is checked first, then each field in declaration order. Two
                    // fields match when both are null, or when this side is non-null and equals
                    // the other side. The && chain stops at the first mismatch, so if createdDate
                    // differs, no later field is read. The other side is read through its getters,
                    // so each read also fires that object's trace calls.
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
                    // Clears the marker so the next call on this instance runs a full comparison
                    // again.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // The primitive result is boxed for the exit trace, and the primitive itself is what
            // is returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }
    /**
     * Sums super.hashCode and the hash of every non-null field, with int overflow wrapping
     * silently. For example, a base hash of 10 with only name set to "a" gives 10 + 97 = 107.
     * Objects that equals finds equal have equal fields and so give equal sums.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);

            int result;
            // Re-entry guard: a nested call on this instance while the sum is being computed
            // contributes 0 instead of recursing.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                __hashCodeCalc = true;
                // Fields are read through the getters, not directly, so each read also fires its
                // own entry and exit traces.
                int _hashCode = super.hashCode();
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
                // Resets the flag so later calls compute the full sum again.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            // The int result is boxed for the exit trace.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(result));
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }
    /**
     * Every traced body fetches the aspect through this method. It returns the single instance
     * created in the static initializer.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
}

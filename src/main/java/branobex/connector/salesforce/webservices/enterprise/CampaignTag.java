/*
 * Defines an Apache Axis bean that carries a CampaignTag record of the sforce enterprise SOAP API:
 * nine nullable properties on top of the id and fieldsToNull handled by SObject. A static
 * initializer first builds the AspectJ join-point descriptors and the per-class TracingAspect
 * instance, then a TypeDesc mapping each Java field to an XML element in the
 * urn:sobject.enterprise.soap.sforce.com namespace. getSerializer and getDeserializer hand that
 * shared TypeDesc to Axis bean (de)serializers, so the field list in the static block decides what
 * goes on the wire. Every constructor and method reports entry, exit or throw to the aspect
 * through a JoinPoint built from one of the ajc$tjp_N static parts. equals and hashCode compare
 * and hash all nine fields plus the superclass state, with per-instance flags that stop infinite
 * recursion through object cycles.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * A mutable bean with no validation: any property may be null, and setters store whatever they are
 * given.
 */
public class CampaignTag extends SObject implements Serializable {
    /**
     * Sent and received as the CreatedDate element with schema type dateTime; null means the
     * element was absent or nil.
     */
    private java.util.Calendar createdDate;

    /**
     * A Boolean rather than boolean, so it has three states, and null stands for "not present" in
     * the XML.
     */
    private java.lang.Boolean isDeleted;

    /**
     * A nested Campaign object mapped to the Item element; it is stored independently of itemId,
     * and nothing here keeps the two in step.
     */
    private Campaign item;

    /**
     * Plain string id mapped to ItemId; setting it does not touch the item field.
     */
    private java.lang.String itemId;

    private java.lang.String name;

    private java.util.Calendar systemModstamp;

    /**
     * A nested TagDefinition mapped to the TagDefinition element; like item, it is independent of
     * the matching id field tagDefinitionId.
     */
    private TagDefinition tagDefinition;

    private java.lang.String tagDefinitionId;

    private java.lang.String type;

    /**
     * The object this instance is currently being compared with inside equals; it is non-null only
     * while a comparison is in progress and lets a re-entrant call detect the cycle.
     */
    private java.lang.Object __equalsCalc;

    /**
     * True only while hashCode is running on this instance, so a recursive call through a cyclic
     * reference returns 0 instead of looping.
     */
    private boolean __hashCodeCalc;

    /**
     * Axis field descriptor built once in the static initializer and shared by getTypeDesc,
     * getSerializer and getDeserializer.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * The single TracingAspect used by every traced member of this class, returned by
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join-point descriptors, one per traced constructor, method or the static initializer;
     * all are assigned in ajc$preClinit before any of them is read.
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

    static {
        // Must run first: the catch and success paths below pass ajc$tjp_25 to initLogger, and
        // every constructor and method builds its JoinPoint from these static parts.
        ajc$preClinit();
        // The aspect instance is created for this class name before the descriptors are built, so
        // the initLogger calls below have an instance to use.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.CampaignTag");
        try {
            // Registers the Java class against the CampaignTag complex type in the sobject
            // namespace; the ElementDesc entries added next supply the per-field mapping.
            typeDesc = new org.apache.axis.description.TypeDesc(CampaignTag.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CampaignTag"));
            // Each block repeats one pattern: Java field name, capitalised XML element name,
            // schema type, then minOccurs 0 and nillable true so the element may be omitted or
            // sent as nil.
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
            // Unlike the scalar fields, Item uses the Campaign complex type from the sobject
            // namespace, so it is (de)serialized as a nested object.
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Campaign"));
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
            // Also a complex type in the sobject namespace, giving a nested TagDefinition element
            // rather than a string.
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
            // The type field is the last descriptor; a field declared above but left out of this
            // block would be ignored by the bean serializer and deserializer.
            typeDesc.addFieldDesc(elemField);
        }
        catch (Throwable throwable) {
            // An ExceptionInInitializerError is passed through as it is, without the initLogger
            // call made for other failures.
            if (throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) throwable;
            }
            // On any other failure the logger is still initialised with the static-initialization
            // descriptor before the error propagates and the class fails to load.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
            throw throwable;
        }
        // Success path: the logger is set up only after every field descriptor has been added.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
    }

    /**
     * A no-argument constructor, as bean-style deserialization needs, that leaves all nine
     * properties null.
     */
    public CampaignTag() {
        // Built with this as both this and target and with no arguments, matching the empty
        // parameter lists of ajc$tjp_0.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Puts the equals and hashCode recursion guards in their idle state (null and false)
            // before the object can be used.
            __equalsCalc = null;
            this.__hashCodeCalc = false;
            // Exit is traced only when the body completes normally; the catch block traces the
            // throw instead.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable throwable) {
            // The throw is traced and the same Throwable is then rethrown unchanged, so callers
            // see the original failure.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,throwable);
            throw throwable;
        }
    }

    /**
     * Full constructor: fieldsToNull and id go to SObject, and the other nine values are stored as
     * given, with no copying or checks.
     */
    public CampaignTag(java.lang.String[] fieldsToNull, java.lang.String id, java.util.Calendar createdDate, java.lang.Boolean isDeleted, Campaign item,java.lang.String itemId, java.lang.String name, java.util.Calendar systemModstamp, TagDefinition tagDefinition, java.lang.String tagDefinitionId, java.lang.String type) {
        // The superclass call has to come first, so SObject is built before the entry trace below
        // runs.
        super(fieldsToNull,id);
        // The argument array follows the parameter order and names recorded in the ajc$tjp_1
        // signature, so trace output lines up with each name.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {fieldsToNull,id,createdDate,isDeleted,item,itemId,name,systemModstamp,tagDefinition,tagDefinitionId,type});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            __equalsCalc = null;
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
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,throwable);
            throw throwable;
        }
    }


    /**
     * Each getter and setter below follows the same shape: trace entry, read or write one field,
     * trace exit with the value read or null, and on a throw trace it and rethrow.
     */
    public java.util.Calendar getCreatedDate() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored Calendar reference itself, so a caller who changes it also
            // changes this object and its hash code.
            Calendar result = this.createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setCreatedDate(java.util.Calendar createdDate) {
        // The new value is the join point's single argument, so the trace records what is being
        // set.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.createdDate = createdDate;
            // Setters return nothing, so null is reported as the exit result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    public java.lang.Boolean getIsDeleted() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Can return null as well as TRUE or FALSE; callers that unbox it must handle null.
            Boolean result = this.isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setIsDeleted(java.lang.Boolean isDeleted) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    /**
     * Returns the nested Campaign, which may be null even when getItemId returns a value.
     */
    public Campaign getItem() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Campaign result = this.item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setItem(Campaign item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Only the object reference changes; itemId keeps its old value.
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    public java.lang.String getItemId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setItemId(java.lang.String itemId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Only the id string changes; the nested item, if any, is left as it is.
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    public java.lang.String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Trace and return the name value, which may be null.
            String result = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setName(java.lang.String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    public java.util.Calendar getSystemModstamp() {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Same reference-return behaviour as getCreatedDate.
            Calendar result = this.systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    public TagDefinition getTagDefinition() {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the nested TagDefinition, independent of getTagDefinitionId.
            TagDefinition result = this.tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setTagDefinition(TagDefinition tagDefinition) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Replaces only the nested object; tagDefinitionId is not updated to match.
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    public java.lang.String getTagDefinitionId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the id string only; the nested tagDefinition object is untouched.
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    public java.lang.String getType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    public void setType(java.lang.String type) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stored as is; no set of allowed values is checked here.
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,(Object)null);
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    /**
     * Field-by-field equality, synchronized because it reads and writes the per-instance
     * __equalsCalc guard.
     */
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // instanceof is false for null and for any object that is not a CampaignTag, so both
            // give false here.
            if (!(obj instanceof CampaignTag)) {
                result = false;
            }
            else {
                CampaignTag other = (CampaignTag) obj;

                if (obj == null) {
                    result = false;
                }
                else if (this == obj) {
                    result = true;
                }
                else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                }
                else {
                    // guards against endless recursion on cyclic references
                    __equalsCalc = obj;
                    // SObject state is compared first, and && stops at the first mismatch; each
                    // field matches only if both are null or this side is non-null and equals the
                    // other's value, read through the other's traced getters. Calendar equality
                    // also compares calendar settings, so the same instant in two time zones is
                    // not equal.
                    boolean _equals = super.equals(obj) &&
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

                    // Clears the guard so later, separate comparisons take the full path again.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // The boolean is boxed so it can be reported as the exit result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.booleanObject(result));
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    /**
     * Adds the superclass hash and the hash of each non-null field; synchronized because it uses
     * the __hashCodeCalc flag.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // The flag is already set only when this call re-enters hashCode on the same instance.
            if (__hashCodeCalc) {
                // re-entered through a cyclic reference
                result = 0;
            }
            else {
                __hashCodeCalc = true;
                // Starts from SObject's hash; a null field adds 0, so with only name set to "a"
                // the result is super.hashCode() + 97. The sum ignores field order and wraps on
                // int overflow.
                int _hashCode = super.hashCode();
                // Goes through the getters, so each non-null field is read, and traced, twice:
                // once for the null check and once for its hash.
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
                // Reset so the next, non-recursive call computes the full hash again.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.intObject(result));
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    /**
     * Static, so the join point is built with null this and target; returns the shared descriptor
     * built in the static initializer.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        JoinPoint point = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    /**
     * Creates a new BeanSerializer on each call from the caller's Java and XML types plus this
     * class's typeDesc; mechType is only passed to the trace.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(java.lang.String mechType, java.lang.Class _javaType,  javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_23, null, null, new Object[] {mechType,_javaType,_xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanSerializer result = new BeanSerializer(_javaType,_xmlType,typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }

    /**
     * Same as getSerializer but for reading: the BeanDeserializer fills fields according to the
     * same typeDesc.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(java.lang.String mechType, java.lang.Class _javaType,  javax.xml.namespace.QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_24, null, null, new Object[] {mechType,_javaType,_xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanDeserializer result = new BeanDeserializer(_javaType,_xmlType,typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,throwable);
            throw throwable;
        }
    }


    /**
     * Every traced member gets the aspect here; it returns the instance stored by the static
     * initializer without creating one.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Fills all ajc$tjp_N fields from a Factory tied to this class; each descriptor records a
     * join-point kind, a signature string with declaring type, parameter types and names, and
     * return type, plus a number passed to makeSJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CampaignTag.java", CampaignTag.class);
        // The no-argument constructor's descriptor, with empty parameter type and name lists.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "",
                "", ""), 238);
        // Parameter types and names are colon-separated in the same order as the full
        // constructor's arguments.
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.CampaignTag",
                "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Campaign:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String",
                "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type",
                ""), 238);
        // Descriptors 10 through 19 cover the getters and setters for name, systemModstamp,
        // tagDefinition, tagDefinitionId and type, in that order.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "", "java.lang.String"),
                145);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "java.lang.String", "name", "",
                "void"), 155);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemModstamp",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "", "java.util.Calendar"),
                165);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSystemModstamp",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "java.util.Calendar",
                "systemModstamp", "", "void"), 175);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTagDefinition",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTagDefinition",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"),
                195);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTagDefinitionId",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "", "java.lang.String"),
                205);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setTagDefinitionId",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "java.lang.String",
                "tagDefinitionId", "", "void"), 215);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getType",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "", "java.lang.String"),
                225);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setType",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "java.lang.String", "type", "",
                "void"), 235);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCreatedDate",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "", "java.util.Calendar"),
                65);
        // The descriptor used by equals; it lists a single Object parameter named obj and returns
        // boolean.
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "java.lang.Object", "obj", "",
                "boolean"), 240);
        // Descriptor for hashCode, with no parameters and an int return.
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "", "int"), 283);
        // Descriptors 22 to 24 are for the three static Axis helpers, which trace with null this
        // and target.
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "",
                "org.apache.axis.description.TypeDesc"), 394);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Serializer"), 404);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Deserializer"), 416);
        // Static-initialization descriptor passed to initLogger in the static block, on both the
        // success and the failure path.
        ajc$tjp_25 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.CampaignTag"),
                320);
        // Descriptors 3 through 9 cover setCreatedDate through setItemId; 2 is getCreatedDate,
        // assigned earlier in this method.
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCreatedDate",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "java.util.Calendar",
                "createdDate", "", "void"), 75);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIsDeleted",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "", "java.lang.Boolean"),
                85);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setIsDeleted",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "java.lang.Boolean", "isDeleted",
                "", "void"), 95);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItem",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "",
                "branobex.connector.salesforce.webservices.enterprise.Campaign"), 105);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItem",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag",
                "branobex.connector.salesforce.webservices.enterprise.Campaign", "item", "", "void"), 115);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getItemId",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "", "", "", "java.lang.String"),
                125);
        // Last assignment; once this method returns, every ajc$tjp_N field that a constructor,
        // method or the static block reads has been set.
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setItemId",
                "branobex.connector.salesforce.webservices.enterprise.CampaignTag", "java.lang.String", "itemId", "",
                "void"), 135);
    }
}

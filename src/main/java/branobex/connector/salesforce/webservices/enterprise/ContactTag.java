/*
 * Holds one ContactTag record as a serializable bean with nine nullable fields, which Apache Axis
 * reads and writes as XML through the TypeDesc built in the static initializer and handed out by
 * getTypeDesc, getSerializer and getDeserializer. Each constructor, accessor, equals, hashCode and
 * Axis factory method reports its entry, its normal exit with result, and any thrown exception to
 * a single TracingAspect held in a static field. The join point descriptors those reports use are
 * prepared by ajc$preClinit, so the static initializer must run it, create the aspect and then
 * build the metadata before any traced member runs. equals and hashCode add the nine fields on top
 * of the SObject results and use per-instance flags to stop endless recursion through reference
 * cycles.
 */
package branobex.connector.salesforce.webservices.enterprise;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Extends SObject, whose constructor receives fieldsToNull and id, and implements Serializable;
 * the tracing and metadata fields below are static, so only the nine record fields and the two
 * recursion flags form each instance's serialized state.
 */
public class ContactTag  extends branobex.connector.salesforce.webservices.enterprise.SObject  implements java.io.Serializable {
    /**
     * Nullable like every record field here: null means the value is not set, and with minOccurs 0
     * and nillable true in the metadata below, the matching element may be absent or sent as nil.
     */
    private java.util.Calendar createdDate;

    /**
     * A Boolean object rather than a primitive, so it can hold null as well as TRUE and FALSE;
     * equals treats two nulls as equal but null against FALSE as different.
     */
    private java.lang.Boolean isDeleted;

    /**
     * A nested Contact object; equals and hashCode call Contact's own equals and hashCode on it.
     */
    private branobex.connector.salesforce.webservices.enterprise.Contact item;

    /**
     * Kept separately from item; nothing in this class keeps the two consistent, so each one is
     * set, compared, hashed and serialized on its own.
     */
    private java.lang.String itemId;

    private java.lang.String name;

    private java.util.Calendar systemModstamp;

    /**
     * Like item and itemId, tagDefinition and tagDefinitionId are independent fields with no link
     * enforced here.
     */
    private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;

    private java.lang.String tagDefinitionId;

    private java.lang.String type;

    // Guards against endless recursion when equals/hashCode run into reference cycles.
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode is adding up field hashes; a call that re-enters during that time
     * sees true and returns 0.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Built once in the static initializer and never replaced; getTypeDesc returns it, and both
     * factory methods pass it to each BeanSerializer and BeanDeserializer they create.
     */
    private static TypeDesc typeDesc;

    /**
     * Returned unchanged by ajc$branobex_tools_TracingAspect$localAspectOf, so every trace call in
     * this class goes to this one object, which all instances and threads share.
     */
    private static transient TracingAspect aspectInstance;

    /**
     * Each ajc$tjp_ field holds the static descriptor of one traced member (a constructor, method
     * or the static initializer), matched to that member by the field used in its Factory.makeJP
     * call; all of them stay null until ajc$preClinit fills them.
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

    // Axis type metadata mapping bean fields to their XML elements.
    static {
        // Must come first, because initLogger(ajc$tjp_25) at the end of this block and every
        // traced member read the descriptors it fills.
        ajc$preClinit();
        // The aspect instance must exist before any traced code runs, because
        // ajc$branobex_tools_TracingAspect$localAspectOf only returns this field. Calls made
        // before this line would get null.
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.ContactTag");
        try {
            // The second argument lets Axis also search parent classes for field descriptions;
            // only the nine fields declared in this class are registered below.
            typeDesc = new TypeDesc(ContactTag.class, true);
            // Binds this class to the ContactTag type in the
            // urn:sobject.enterprise.soap.sforce.com namespace, the qualified name Axis matches
            // when it maps XML to this bean.
            typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "ContactTag"));
            // Each block below maps one Java field name to a capitalized XML element name
            // (createdDate to CreatedDate) and to a schema type; the field name string has to
            // match the bean property, so renaming a field or its accessors means changing the
            // string here as well.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("createdDate");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            // minOccurs 0 allows the element to be left out and nillable true allows it to carry
            // xsi:nil; in either case the Java field stays null.
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            // A new ElementDesc is made for each field instead of changing the previous one, which
            // has already been handed to addFieldDesc.
            elemField = new ElementDesc();
            elemField.setFieldName("isDeleted");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("item");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            // Unlike the scalar fields, Item and TagDefinition use types from the sobject
            // namespace, so they are treated as nested complex elements of the Contact and
            // TagDefinition types.
            elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Contact"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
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
            elemField.setFieldName("systemModstamp");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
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
            elemField.setFieldName("type");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable catcher) {
            // An ExceptionInInitializerError is passed straight up without reporting the static
            // initializer to the aspect.
            if (catcher instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) catcher;
            }
            // Any other failure still reports the static initializer join point to initLogger
            // before it is rethrown, so the aspect learns of initialization whether or not the
            // metadata was built.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
            throw catcher;
        }
        // Normal path, reached only once every field description has been added.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
    }

    /**
     * Leaves every record field null; Axis deserialization starts from an instance made this way
     * and fills it through the setters.
     */
    public ContactTag() {
        // Made before the try block so that entry, exit and throw tracing all receive the same
        // join point object; this serves as both the executing object and the target.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // Sets the recursion flags to their idle values, the same values their field
            // initializers give.
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    public ContactTag(
           java.lang.String[] fieldsToNull,
           java.lang.String id,
           java.util.Calendar createdDate,
           java.lang.Boolean isDeleted,
           branobex.connector.salesforce.webservices.enterprise.Contact item,
           java.lang.String itemId,
           java.lang.String name,
           java.util.Calendar systemModstamp,
           branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition,
           java.lang.String tagDefinitionId,
           java.lang.String type) {
        // The SObject constructor runs before the join point exists, so its work and any exception
        // it throws fall outside this constructor's entry and throw tracing.
        super(
            fieldsToNull,
            id);
        // Captures all eleven arguments in declaration order, so the trace shows the values the
        // instance was built from.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            // Stores each reference as given, so later changes to a caller's mutable Calendar,
            // Contact or TagDefinition object are visible through this instance too.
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
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Every getter has the same shape: trace entry, read the field into result, report result to
     * traceMethodExit, return it; any Throwable goes to traceMethodThrow and is rethrown
     * unchanged.
     */
    public java.util.Calendar getCreatedDate() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            java.util.Calendar result = this.createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Every setter reports null as its exit value because it returns nothing, and stores its
     * argument, null included, without any check.
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.createdDate = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Returns the Boolean object itself, so callers must check for null before unboxing it to a
     * boolean, or a NullPointerException follows.
     */
    public java.lang.Boolean getIsDeleted() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            java.lang.Boolean result = this.isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Accepts null, which clears the value so the element is left out or sent as nil when the bean
     * is serialized.
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Returns the stored Contact reference rather than a copy, so changes made through it also
     * change what equals and hashCode compute for this tag.
     */
    public branobex.connector.salesforce.webservices.enterprise.Contact getItem() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            branobex.connector.salesforce.webservices.enterprise.Contact result = this.item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Does not touch itemId; the two fields are set separately.
     */
    public void setItem(branobex.connector.salesforce.webservices.enterprise.Contact item) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Also called by hashCode and by another instance's equals, so those calls produce trace
     * entries for this getter too.
     */
    public java.lang.String getItemId() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            java.lang.String result = this.itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Stores the string as given, with no format or length check.
     */
    public void setItemId(java.lang.String itemId) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Read through this getter by hashCode and by the equals of another ContactTag.
     */
    public java.lang.String getName() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            java.lang.String result = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * A null name adds nothing to hashCode and only equals another null name.
     */
    public void setName(java.lang.String name) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Returns the stored Calendar itself, so changing it later changes this tag's equals and
     * hashCode results.
     */
    public java.util.Calendar getSystemModstamp() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            java.util.Calendar result = this.systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Like createdDate, the value maps to an XML Schema dateTime element in the metadata above.
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Returns the nested TagDefinition reference; equals and hashCode call that object's own
     * methods.
     */
    public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            branobex.connector.salesforce.webservices.enterprise.TagDefinition result = this.tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Does not update tagDefinitionId; callers set it separately.
     */
    public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Plain string read, used by equals and hashCode through this traced getter.
     */
    public java.lang.String getTagDefinitionId() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            java.lang.String result = this.tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Stores the string as given, null included.
     */
    public void setTagDefinitionId(java.lang.String tagDefinitionId) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }


    /**
     * Returns the record's type string from this class, which is separate from the Axis metadata
     * returned by getTypeDesc.
     */
    public java.lang.String getType() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            java.lang.String result = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Any string or null is accepted; null adds nothing to hashCode.
     */
    public void setType(java.lang.String type) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
            return;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Synchronized on this instance, so concurrent comparisons of the same object cannot share the
     * __equalsCalc marker.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean result = false;
            // Rejects anything that is not a ContactTag, including null, because instanceof is
            // false for null; subclass instances pass this test.
            if (!(obj instanceof ContactTag)) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(false));
                return false;
            }
            ContactTag other = (ContactTag) obj;
            if (obj == null) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(false));
                return false;
            }
            // The same reference is equal without any field comparison.
            if (this == obj) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(true));
                return true;
            }
            // A comparison of this object is already running, so this call was reached through a
            // reference cycle; it answers true only when obj is the object being compared by the
            // outer call, which ends the recursion.
            if (this.__equalsCalc != null) {
                result = (this.__equalsCalc == obj);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
                return result;
            }
            // Marks the comparison as running before any nested equals on item or tagDefinition
            // can re-enter this method.
            this.__equalsCalc = obj;
            // Checks SObject's state first, then each field null-safely: both null counts as
            // equal, one null does not, otherwise the field's own equals decides. For example,
            // name null here and "x" in other gives (true && false) || (false && ...), which is
            // false, so the whole result is false and the later fields are skipped by
            // short-circuiting. This object's fields are read directly, while other's are read
            // through its traced getters.
            result = (super.equals(obj)&&
                ((this.createdDate==null && other.getCreatedDate()==null) ||
                (this.createdDate!=null &&
                this.createdDate.equals(other.getCreatedDate())))&&
                ((this.isDeleted==null && other.getIsDeleted()==null) ||
                (this.isDeleted!=null &&
                this.isDeleted.equals(other.getIsDeleted())))&&
                ((this.item==null && other.getItem()==null) ||
                (this.item!=null &&
                this.item.equals(other.getItem())))&&
                ((this.itemId==null && other.getItemId()==null) ||
                (this.itemId!=null &&
                this.itemId.equals(other.getItemId())))&&
                ((this.name==null && other.getName()==null) ||
                (this.name!=null &&
                this.name.equals(other.getName())))&&
                ((this.systemModstamp==null && other.getSystemModstamp()==null) ||
                (this.systemModstamp!=null &&
                this.systemModstamp.equals(other.getSystemModstamp())))&&
                ((this.tagDefinition==null && other.getTagDefinition()==null) ||
                (this.tagDefinition!=null &&
                this.tagDefinition.equals(other.getTagDefinition())))&&
                ((this.tagDefinitionId==null && other.getTagDefinitionId()==null) ||
                (this.tagDefinitionId!=null &&
                this.tagDefinitionId.equals(other.getTagDefinitionId())))&&
                ((this.type==null && other.getType()==null) ||
                (this.type!=null &&
                this.type.equals(other.getType()))));
            // Clears the marker so the next comparison starts fresh.
            this.__equalsCalc = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Synchronized for the same reason as equals, here guarding __hashCodeCalc.
     */
    public synchronized int hashCode() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            int result = 0;
            // A call that re-enters through a reference cycle adds 0 instead of recursing without
            // end.
            if (this.__hashCodeCalc) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(0));
                return 0;
            }
            this.__hashCodeCalc = true;
            // Starts from SObject's hash and adds the hash of each non-null field; null fields add
            // nothing. For example, with only name set to "a", the result is super.hashCode() +
            // 97, since "a".hashCode() is 97. The int sum wraps around on overflow, which still
            // gives a usable hash.
            int _hashCode = super.hashCode();
            // Reads each field through its traced getter, so computing the hash also produces
            // getter trace entries.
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
            // Reset so that later calls compute the hash again rather than returning 0.
            this.__hashCodeCalc = false;
            result = _hashCode;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(result));
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Static, so the join point has no this or target; it returns the shared metadata object
     * itself, so any change made to it affects every serializer and deserializer built afterwards.
     */
    public static TypeDesc getTypeDesc() {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Creates a new BeanSerializer on each call, pairing the requested Java and XML types with
     * this class's field metadata.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanSerializer serializer = new BeanSerializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, serializer);
            return serializer;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Counterpart of getSerializer: builds a new BeanDeserializer that fills an instance from XML
     * using the same metadata, for the given Java and XML types.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, null, null, new Object[] {mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            BeanDeserializer deserializer = new BeanDeserializer(
                _javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, deserializer);
            return deserializer;
        } catch (Throwable catcher) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, catcher);
            throw catcher;
        }
    }

    /**
     * Public and static, so every traced member of this class reaches the same aspect through one
     * plain field read.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }

    /**
     * Called once, as the first step of the static initializer; it builds one static descriptor
     * per traced member, each naming its kind (constructor-execution, method-execution or
     * staticinitialization) and its signature as colon-separated parameter types and names.
     */
    private static void ajc$preClinit() {
        // The factory is bound to this class and its source file name, and both appear in every
        // descriptor it makes.
        Factory ajc$factory = new Factory("ContactTag.java", ContactTag.class);
        ajc$tjp_0 = ajc$factory.makeSJP("constructor-execution", ajc$factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", ""), 238);
        // The full constructor's descriptor lists all eleven parameter types and names in the same
        // order as the argument array built in that constructor.
        ajc$tjp_1 = ajc$factory.makeSJP("constructor-execution", ajc$factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Contact:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
        ajc$tjp_10 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "java.lang.String"), 145);
        ajc$tjp_11 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.lang.String", "name", "", "void"), 155);
        ajc$tjp_12 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "java.util.Calendar"), 165);
        ajc$tjp_13 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
        ajc$tjp_14 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        ajc$tjp_15 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
        ajc$tjp_16 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "java.lang.String"), 205);
        ajc$tjp_17 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
        ajc$tjp_18 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "java.lang.String"), 225);
        ajc$tjp_19 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.lang.String", "type", "", "void"), 235);
        ajc$tjp_2 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "java.util.Calendar"), 65);
        ajc$tjp_20 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.lang.Object", "obj", "", "boolean"), 240);
        ajc$tjp_21 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "int"), 283);
        ajc$tjp_22 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
        ajc$tjp_23 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
        ajc$tjp_24 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
        // The static initializer's descriptor, passed to initLogger at the end of the static block
        // on both the success and the failure path.
        ajc$tjp_25 = ajc$factory.makeSJP("staticinitialization", ajc$factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.ContactTag"), 320);
        ajc$tjp_3 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.util.Calendar", "createdDate", "", "void"), 75);
        ajc$tjp_4 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "java.lang.Boolean"), 85);
        ajc$tjp_5 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
        ajc$tjp_6 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Contact"), 105);
        ajc$tjp_7 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "branobex.connector.salesforce.webservices.enterprise.Contact", "item", "", "void"), 115);
        ajc$tjp_8 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "", "", "", "java.lang.String"), 125);
        ajc$tjp_9 = ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.ContactTag", "java.lang.String", "itemId", "", "void"), 135);
    }

}

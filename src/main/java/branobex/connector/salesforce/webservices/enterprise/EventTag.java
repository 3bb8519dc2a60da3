/*
 * Defines the EventTag record as a Java bean that Apache Axis converts to and from SOAP XML. The
 * static initializer describes its nine properties, in the sobject namespace, in a single
 * TypeDesc. getSerializer and getDeserializer hand that shared description to the Axis
 * BeanSerializer and BeanDeserializer. The constructors, accessors, equals, hashCode and the three
 * static Axis hooks each build an AspectJ JoinPoint from a static descriptor, report entry, exit
 * or a thrown error to a TracingAspect instance, and then rethrow any error. The static block
 * fills those descriptors and creates the aspect instance before anything else runs, and equals
 * and hashCode use per-instance flags to stop endless recursion through object cycles.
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
 * Axis bean for the EventTag sObject, used to serialize and deserialize
 * SOAP documents. Every member is traced through the TracingAspect.
 */
public class EventTag extends SObject implements Serializable {

    /**
     * Described in typeDesc as the optional, nillable CreatedDate element of schema type dateTime,
     * so it may stay null.
     */
    private Calendar createdDate;

    /**
     * A Boolean wrapper rather than a primitive, so null (no value received) stays distinct from
     * false; equals and hashCode treat null as its own value.
     */
    private Boolean isDeleted;

    /**
     * Holds a full Event object rather than an id; equals compares it with Event.equals, and
     * hashCode adds Event.hashCode, so their cost and recursion behaviour depend on that class.
     */
    private Event item;

    /**
     * Plain string form of the related Event reference; the code does not keep it in step with
     * item, so the two can differ.
     */
    private String itemId;

    /**
     * Mapped to the Name element; like every property here it may be null, since its ElementDesc
     * sets minOccurs 0 and nillable.
     */
    private String name;

    /**
     * Mapped to the SystemModstamp element of schema type dateTime; the Calendar reference is
     * stored and returned as is.
     */
    private Calendar systemModstamp;

    /**
     * Nested TagDefinition object, mapped to the TagDefinition element whose XML type is
     * TagDefinition in the sobject namespace.
     */
    private TagDefinition tagDefinition;

    /**
     * String counterpart of tagDefinition, mapped to the TagDefinitionId element; nothing in this
     * class ties the two together.
     */
    private String tagDefinitionId;

    /**
     * Mapped to the Type element as a schema string.
     */
    private String type;

    /**
     * Holds the object that equals is currently comparing this instance against, and is null when
     * no comparison is running. A nested equals call on the same instance uses it to stop instead
     * of recursing forever.
     */
    private Object __equalsCalc;

    /**
     * Set to true for the duration of a hashCode call, so a nested hashCode call on this instance
     * returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc;

    /**
     * Shared Axis metadata built once in the static initializer; getTypeDesc returns it and every
     * serializer and deserializer made here is given this same object.
     */
    private static TypeDesc typeDesc;

    /**
     * The single TracingAspect instance for this class, created in the static block and returned
     * by localAspectOf to every traced member.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Static descriptor of the no-argument constructor's join point; like all ajc$tjp fields it is
     * assigned in ajc$preClinit and passed to Factory.makeJP on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Descriptor for the constructor that takes all properties; its parameter list must match the
     * argument array built in that constructor.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * Descriptors ajc$tjp_2 to ajc$tjp_19 come in getter and setter pairs, in property order from
     * createdDate to type.
     */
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

    /**
     * Descriptor for equals, whose argument is recorded as the compared object.
     */
    private static JoinPoint.StaticPart ajc$tjp_20;

    /**
     * Descriptor for hashCode, which takes no arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_21;

    /**
     * Descriptors ajc$tjp_22 to ajc$tjp_24 belong to the static methods, so their join points
     * carry no this or target.
     */
    private static JoinPoint.StaticPart ajc$tjp_22;

    private static JoinPoint.StaticPart ajc$tjp_23;

    private static JoinPoint.StaticPart ajc$tjp_24;

    /**
     * Descriptor for the static initializer itself; it is passed to initLogger rather than to
     * makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_25;

    static {
        // Must run first, because the initLogger calls below read ajc$tjp_25, and every traced
        // member reads its descriptor; if this ran later they would see null.
        ajc$preClinit();
        // Creates the aspect instance keyed by this class's qualified name before any traced
        // member can run, so localAspectOf never returns null once the class is initialized.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect
                .ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.EventTag");
        // Any failure while building the descriptor leaves the class uninitialized, because the
        // catch below rethrows.
        try {
            // The true flag lets Axis also search the superclass for field descriptions, which is
            // where the inherited SObject properties are described.
            typeDesc = new TypeDesc(EventTag.class, true);
            // Names the XML type EventTag in the sobject namespace; this is the type name that the
            // serializers created below write and read.
            typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "EventTag"));
            // Each ElementDesc links one Java property to an XML element name and schema type;
            // every one here is optional (minOccurs 0) and nillable.
            ElementDesc field = new ElementDesc();
            // Must match the bean property name exactly, because Axis locates the getter and
            // setter pair through it.
            field.setFieldName("createdDate");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            // A schema dateTime pairs with the Calendar type of createdDate.
            field.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            field.setMinOccurs(0);
            field.setNillable(true);
            typeDesc.addFieldDesc(field);
            // The local variable is reassigned to a fresh ElementDesc for each property, after the
            // previous one has been registered.
            field = new ElementDesc();
            field.setFieldName("isDeleted");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
            // Schema boolean pairs with the Boolean wrapper, which can also carry a nil value.
            field.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            field.setMinOccurs(0);
            field.setNillable(true);
            typeDesc.addFieldDesc(field);
            field = new ElementDesc();
            field.setFieldName("item");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            // The Item element is typed as an Event in the sobject namespace, not as a schema
            // type, so it nests a whole Event record.
            field.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Event"));
            field.setMinOccurs(0);
            field.setNillable(true);
            typeDesc.addFieldDesc(field);
            field = new ElementDesc();
            field.setFieldName("itemId");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "ItemId"));
            // ItemId is carried as a schema string and is not checked against item.
            field.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            field.setMinOccurs(0);
            field.setNillable(true);
            typeDesc.addFieldDesc(field);
            field = new ElementDesc();
            field.setFieldName("name");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
            field.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            field.setMinOccurs(0);
            field.setNillable(true);
            typeDesc.addFieldDesc(field);
            field = new ElementDesc();
            field.setFieldName("systemModstamp");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "SystemModstamp"));
            field.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            field.setMinOccurs(0);
            field.setNillable(true);
            typeDesc.addFieldDesc(field);
            field = new ElementDesc();
            field.setFieldName("tagDefinition");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            // Element name and XML type are both TagDefinition, each in the sobject namespace.
            field.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            field.setMinOccurs(0);
            field.setNillable(true);
            typeDesc.addFieldDesc(field);
            field = new ElementDesc();
            field.setFieldName("tagDefinitionId");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinitionId"));
            field.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            field.setMinOccurs(0);
            field.setNillable(true);
            typeDesc.addFieldDesc(field);
            field = new ElementDesc();
            field.setFieldName("type");
            field.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            field.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
            field.setMinOccurs(0);
            field.setNillable(true);
            // The last of nine registrations; a property added to the class needs its own block
            // like these to be written or read by Axis.
            typeDesc.addFieldDesc(field);
        } catch (Throwable e) {
            // An ExceptionInInitializerError is rethrown at once without calling initLogger.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            // For any other failure, the logger is still set up with the static-initialization
            // descriptor before the error propagates.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(EventTag.ajc$tjp_25);
            throw e;
        }
        // Normal path: the logger is set up only after typeDesc is fully built.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(EventTag.ajc$tjp_25);
    }

    /**
     * The no-argument constructor leaves every property null; the Axis bean deserializer creates
     * an empty instance this way and then fills it through the setters.
     */
    public EventTag() {
        // The instance is both the this and the target of the join point, and there are no
        // arguments to record.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // Entry is traced before any field is touched, so a failure in the body is still
            // reported through the catch below.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Resets both recursion guards, so a new object starts with no comparison or hash in
            // progress.
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            // Exit is traced only on normal completion; a throw skips it, goes to
            // traceConstructorThrow and is then rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets every property in one call; fieldsToNull and id are handed to the SObject constructor,
     * and the remaining arguments are stored here.
     */
    public EventTag(String[] fieldsToNull, String id, Calendar createdDate,
            Boolean isDeleted, Event item, String itemId, String name,
            Calendar systemModstamp, TagDefinition tagDefinition, String tagDefinitionId,
            String type) {
        // The superclass constructor has to run first, so its work happens before the join point
        // exists and lies outside this constructor's trace.
        super(fieldsToNull, id);
        // The argument array lists all eleven values in parameter order, matching the names
        // recorded in descriptor ajc$tjp_1.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
                fieldsToNull, id,
                createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type
        });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            // Each reference is stored as given without a copy, so a caller who later changes a
            // passed Calendar also changes this object.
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
     * Gets the createdDate value for this EventTag.
     * 
     * @return createdDate
     */
    public Calendar getCreatedDate() {
        // Each getter builds a new JoinPoint on every call, reports entry and exit, and returns
        // the field unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The value is held in a local so that the same value is both reported to
            // traceMethodExit and returned.
            Calendar result = this.createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            // A failure in the tracing calls is reported here and then rethrown, so the caller
            // sees the original error.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the createdDate value for this EventTag.
     * 
     * @param createdDate
     */
    public void setCreatedDate(Calendar createdDate) {
        // The new value is recorded as the join point's single argument, so the trace shows what
        // was passed in.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.createdDate = createdDate;
            // Setters return nothing, so exit is reported with null as the result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the isDeleted value for this EventTag.
     * 
     * @return isDeleted
     */
    public Boolean getIsDeleted() {
        // Returns the wrapper as stored, possibly null; code that unboxes the result must allow
        // for that.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Boolean result = this.isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the isDeleted value for this EventTag.
     * 
     * @param isDeleted
     */
    public void setIsDeleted(Boolean isDeleted) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Overwrites any earlier value, including with null.
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the item value for this EventTag.
     * 
     * @return item
     */
    public Event getItem() {
        // Returns the same Event reference that was stored; changes made through it affect this
        // object's state.
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Event result = this.item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the item value for this EventTag.
     * 
     * @param item
     */
    public void setItem(Event item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Only the object reference is stored; itemId is left untouched.
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the itemId value for this EventTag.
     * 
     * @return itemId
     */
    public String getItemId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored string without checking it against item.
            String result = this.itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the itemId value for this EventTag.
     * 
     * @param itemId
     */
    public void setItemId(String itemId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Only itemId is stored; item is not looked up or cleared.
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the name value for this EventTag.
     * 
     * @return name
     */
    public String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Read directly from the field, so this call and hashCode's uses of getName report
            // identical values.
            String result = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the name value for this EventTag.
     * 
     * @param name
     */
    public void setName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A null name is accepted, and it is then treated as an equal value by equals when the
            // other name is also null.
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the systemModstamp value for this EventTag.
     * 
     * @return systemModstamp
     */
    public Calendar getSystemModstamp() {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored Calendar reference, not a copy.
            Calendar result = this.systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the systemModstamp value for this EventTag.
     * 
     * @param systemModstamp
     */
    public void setSystemModstamp(Calendar systemModstamp) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the caller's Calendar reference as is.
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinition value for this EventTag.
     * 
     * @return tagDefinition
     */
    public TagDefinition getTagDefinition() {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the nested TagDefinition reference as stored.
            TagDefinition result = this.tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinition value for this EventTag.
     * 
     * @param tagDefinition
     */
    public void setTagDefinition(TagDefinition tagDefinition) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // tagDefinitionId is not updated to match the new object.
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the tagDefinitionId value for this EventTag.
     * 
     * @return tagDefinitionId
     */
    public String getTagDefinitionId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored id string as is.
            String result = this.tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the tagDefinitionId value for this EventTag.
     * 
     * @param tagDefinitionId
     */
    public void setTagDefinitionId(String tagDefinitionId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the id only; tagDefinition is left as it was.
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Gets the type value for this EventTag.
     * 
     * @return type
     */
    public String getType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored type string, possibly null.
            String result = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Sets the type value for this EventTag.
     * 
     * @param type
     */
    public void setType(String type) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Any string, or null, is accepted without checking.
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Synchronized, so two threads cannot run equals or hashCode on one instance at the same time
     * and disturb each other's recursion guard.
     */
    @Override
    public synchronized boolean equals(Object obj) {
        // The compared object is recorded as the only argument of the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // Anything that is not an EventTag, including null, compares unequal; subclasses pass
            // this test.
            if (!(obj instanceof EventTag)) {
                result = false;
            } else {
                EventTag other = (EventTag) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    // a comparison with this object is already in progress
                    result = (__equalsCalc == obj);
                } else {
                    // Marked before any field is compared. For example, if item's equals leads
                    // back to this.equals(other), the check above returns true instead of starting
                    // again.
                    __equalsCalc = obj;
                    boolean _equals;
                    // Starts with the superclass comparison and stops at the first mismatch. Each
                    // property pair matches when both are null or this side's equals accepts the
                    // other's value; for example, a null createdDate against a set one gives
                    // false. Fields of this instance are read directly, while the other instance's
                    // values come through its traced getters.
                    _equals = super.equals(obj) &&
                            ((this.createdDate == null && other.getCreatedDate() == null)
                                    || (this.createdDate != null && this.createdDate
                                            .equals(other.getCreatedDate())))
                            &&
                            ((this.isDeleted == null && other.getIsDeleted() == null)
                                    || (this.isDeleted != null && this.isDeleted
                                            .equals(other.getIsDeleted())))
                            &&
                            ((this.item == null && other.getItem() == null)
                                    || (this.item != null && this.item.equals(other
                                            .getItem())))
                            &&
                            ((this.itemId == null && other.getItemId() == null)
                                    || (this.itemId != null && this.itemId
                                            .equals(other.getItemId())))
                            &&
                            ((this.name == null && other.getName() == null)
                                    || (this.name != null && this.name.equals(other
                                            .getName())))
                            &&
                            ((this.systemModstamp == null && other.getSystemModstamp() == null)
                                    || (this.systemModstamp != null && this.systemModstamp
                                            .equals(other.getSystemModstamp())))
                            &&
                            ((this.tagDefinition == null && other.getTagDefinition() == null)
                                    || (this.tagDefinition != null && this.tagDefinition
                                            .equals(other.getTagDefinition())))
                            &&
                            ((this.tagDefinitionId == null && other.getTagDefinitionId() == null)
                                    || (this.tagDefinitionId != null && this.tagDefinitionId
                                            .equals(other.getTagDefinitionId())))
                            &&
                            ((this.type == null && other.getType() == null)
                                    || (this.type != null && this.type.equals(other.getType())));
                    // Cleared afterwards, so the next comparison with any object runs in full.
                    __equalsCalc = null;
                    result = _equals;
                }
            }
            // The boolean is boxed through Conversions so it can be passed to the exit trace as an
            // Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Synchronized for the same reason as equals: the recursion flag is per-instance state.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // A nested call on the same instance returns 0, so a cycle adds nothing more instead
            // of overflowing the stack.
            if (__hashCodeCalc) {
                // guards against recursion through cyclic references
                result = 0;
            } else {
                // Set before any property is hashed, so a cycle through item or tagDefinition hits
                // the branch above.
                __hashCodeCalc = true;
                // Starts from the superclass hash and adds the hash of each non-null property;
                // null properties add nothing, and the int sum wraps silently on overflow. For
                // example, with only name set to "a", the result is the superclass hash plus 97.
                int _hashCode = super.hashCode();
                // Each non-null property's getter is called twice, once for the test and once for
                // the value, so each shows up twice in the trace.
                if (getCreatedDate() != null) {
                    _hashCode += getCreatedDate().hashCode();
                }
                if (getIsDeleted() != null) {
                    _hashCode += getIsDeleted().hashCode();
                }
                // Delegates to Event.hashCode, so a nested Event that refers back to this EventTag
                // reaches the guard above.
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
                // Cleared on normal completion, so later calls compute the hash again in full.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            // The int result is boxed for the exit trace before being returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the type metadata of this bean.
     */
    public static TypeDesc getTypeDesc() {
        // A static method has no instance, so both this and target are null in the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the shared description; it has already been set because the static
            // initializer has finished before any static method can run.
            TypeDesc result = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns a custom serializer.
     * 
     * @param mechType
     * @param _javaType
     * @param _xmlType
     * @return
     */
    public static Serializer getSerializer(String mechType, Class _javaType,
            QName _xmlType) {
        // The three arguments are recorded in the order named in descriptor ajc$tjp_23.
        JoinPoint point = Factory.makeJP(ajc$tjp_23, null, null, new Object[] {
                mechType, _javaType,
                _xmlType
        });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Each call creates a new serializer, and all of them share the one static typeDesc,
            // so the element mapping is the same for every message.
            BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns a custom deserializer.
     * 
     * @param mechType
     * @param _javaType
     * @param _xmlType
     * @return
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType,
            QName _xmlType) {
        // The same argument recording as getSerializer, against descriptor ajc$tjp_24.
        JoinPoint point = Factory.makeJP(ajc$tjp_24, null, null, new Object[] {
                mechType, _javaType,
                _xmlType
        });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The deserializer uses the same typeDesc, so reading maps XML elements back to the
            // same properties that writing produced; it relies on the no-argument constructor and
            // the setters.
            BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Every traced member reaches the aspect through this method; it returns the instance created
     * in the static block, without any lookup.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds the static join point descriptors from the file name and this class; it is called
     * only from the static block, before anything reads the descriptors.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EventTag.java", EventTag.class);
        // A constructor-execution descriptor whose parameter types, parameter names and exception
        // list are all empty strings.
        ajc$tjp_0 = factory
                .makeSJP(
                        "constructor-execution", factory.makeConstructorSig(
                                "1", "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "", ""
                        ), 238);
        // Parameter types and parameter names are each one colon-separated string, in the same
        // order as the constructor's parameters; the two lists must stay the same length.
        ajc$tjp_1 = factory
                .makeSJP(
                        "constructor-execution", factory.makeConstructorSig(
                                "1",
                                "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Event:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String",
                                "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type",
                                ""
                        ), 238);
        // A method signature is given as modifiers, name, declaring type, parameter types,
        // parameter names, exceptions and return type; a getter has empty parameter and exception
        // entries.
        ajc$tjp_10 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getName", "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "", "",
                                "java.lang.String"
                        ), 145);
        // A setter records one parameter type and its name, and returns void.
        ajc$tjp_11 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setName", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "java.lang.String", "name", "", "void"
                        ), 155);
        ajc$tjp_12 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.EventTag", "",
                                "", "", "java.util.Calendar"
                        ), 165);
        ajc$tjp_13 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setSystemModstamp",
                                "branobex.connector.salesforce.webservices.enterprise.EventTag", "java.util.Calendar",
                                "systemModstamp", "", "void"
                        ), 175);
        ajc$tjp_14 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getTagDefinition",
                                "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "", "",
                                "branobex.connector.salesforce.webservices.enterprise.TagDefinition"
                        ), 185);
        ajc$tjp_15 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setTagDefinition",
                                "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "",
                                "void"
                        ), 195);
        ajc$tjp_16 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getTagDefinitionId",
                                "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "", "",
                                "java.lang.String"
                        ), 205);
        ajc$tjp_17 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setTagDefinitionId",
                                "branobex.connector.salesforce.webservices.enterprise.EventTag", "java.lang.String",
                                "tagDefinitionId", "", "void"
                        ), 215);
        ajc$tjp_18 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getType", "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "", "",
                                "java.lang.String"
                        ), 225);
        ajc$tjp_19 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setType", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "java.lang.String", "type", "", "void"
                        ), 235);
        // Assignments are not in index order; that has no effect, because every descriptor is set
        // before any traced code reads it.
        ajc$tjp_2 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "",
                                "", "java.util.Calendar"
                        ), 65);
        // The equals descriptor names its single Object parameter obj and returns boolean.
        ajc$tjp_20 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "21", "equals", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "java.lang.Object", "obj", "", "boolean"
                        ), 240);
        ajc$tjp_21 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "", "",
                                "int"
                        ), 283);
        // The three static methods use a different modifier string from the instance accessors.
        ajc$tjp_22 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.EventTag", "",
                                "", "", "org.apache.axis.description.TypeDesc"
                        ), 394);
        // Both parameter lists name three entries, matching the argument array built in
        // getSerializer.
        ajc$tjp_23 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                                "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"
                        ), 404);
        ajc$tjp_24 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "java.lang.String:java.lang.Class:javax.xml.namespace.QName",
                                "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"
                        ), 416);
        // A staticinitialization descriptor made with makeInitializerSig instead of a method
        // signature; the static block passes it to initLogger.
        ajc$tjp_25 = factory
                .makeSJP(
                        "staticinitialization",
                        factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.EventTag"), 320
                );
        ajc$tjp_3 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "java.util.Calendar", "createdDate", "", "void"
                        ), 75);
        ajc$tjp_4 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "",
                                "", "java.lang.Boolean"
                        ), 85);
        ajc$tjp_5 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "java.lang.Boolean", "isDeleted", "", "void"
                        ), 95);
        ajc$tjp_6 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getItem", "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "", "",
                                "branobex.connector.salesforce.webservices.enterprise.Event"
                        ), 105);
        ajc$tjp_7 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setItem", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "branobex.connector.salesforce.webservices.enterprise.Event", "item", "", "void"
                        ), 115);
        ajc$tjp_8 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.EventTag", "", "", "",
                                "java.lang.String"
                        ), 125);
        // The last assignment; after it, all twenty-six descriptors are set.
        ajc$tjp_9 = factory
                .makeSJP(
                        "method-execution", factory.makeMethodSig(
                                "1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.EventTag",
                                "java.lang.String", "itemId", "", "void"
                        ), 135);
    }

}

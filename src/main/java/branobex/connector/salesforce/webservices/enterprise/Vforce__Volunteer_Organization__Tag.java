/*
 * Represents one tag record as a bean that Apache Axis turns into SOAP XML and back, and reports
 * every constructor and every public method except the aspect accessor to a TracingAspect shared
 * by the whole class. The static initializer fills the join-point descriptors, creates the aspect
 * instance, and then builds a TypeDesc that maps each of the nine properties to an optional,
 * nillable XML element. getSerializer and getDeserializer hand that TypeDesc to Axis bean
 * serializers. Each traced member makes a JoinPoint, traces entry, runs its body and traces exit
 * with its result; on any Throwable it reports the Throwable and rethrows it. equals and hashCode
 * combine the superclass result with all nine properties and use per-instance flags to stop
 * re-entry.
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
 * Extends SObject, which receives the fieldsToNull and id values from the full constructor and
 * adds its own part to equals and hashCode through the super calls. This class adds nine nullable
 * properties on top of that.
 */
public class Vforce__Volunteer_Organization__Tag extends SObject implements Serializable {
    /**
     * createdDate through type are the nine properties described in typeDesc. Any of them may be
     * null. equals treats null as equal only to null, and hashCode skips null values.
     */
    private Calendar createdDate;
    private Boolean isDeleted;
    /**
     * A nested record whose equals and hashCode are called from this class's own. A reference
     * cycle through it therefore depends on the re-entry guards in equals and hashCode.
     */
    private Vforce__Volunteer_Organization__c item;
    private String itemId;
    private String name;
    private Calendar systemModstamp;
    private TagDefinition tagDefinition;
    private String tagDefinitionId;
    private String type;
    /**
     * Holds the object being compared while equals runs on this instance, and null at all other
     * times. A non-null value marks a comparison in progress.
     */
    private Object __equalsCalc;
    /**
     * True only while hashCode is adding up the fields of this instance. A re-entrant call sees it
     * and returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc;
    /**
     * Axis metadata, built once in the static initializer and shared by getTypeDesc, getSerializer
     * and getDeserializer.
     */
    private static TypeDesc typeDesc;
    /**
     * One aspect instance per class, not per object. It is created in the static initializer and
     * returned by ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient /* synthetic */ TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join-point descriptors, one for each traced constructor and method and one for the
     * static initializer, all filled by ajc$preClinit. The numeric suffixes do not follow
     * declaration order, so match each descriptor to its use by the signature built for it in
     * ajc$preClinit; for example, ajc$tjp_25 is the static initializer.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_10;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_11;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_12;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_13;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_14;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_15;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_16;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_17;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_18;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_19;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_20;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_21;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_22;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_23;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_24;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_25;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_3;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_4;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_5;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_6;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_7;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_8;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_9;

    static {
        // Must run first: initLogger below and every traced member read the descriptors it fills,
        // and those descriptors would still be null otherwise.
        ajc$preClinit();
        // Created before typeDesc is built, so localAspectOf never returns null once class
        // initialization completes. Both constructors and all traced methods reach the aspect only
        // through that accessor.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag");
        try {
            // The TypeDesc names the XML type this class maps to. BeanSerializer and
            // BeanDeserializer walk the element entries added below when they turn instances into
            // XML and back.
            typeDesc = new TypeDesc(Vforce__Volunteer_Organization__Tag.class, true);
            typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "vforce__Volunteer_Organization__Tag"));
            // Each ElementDesc links a Java property to an XML element name and a schema type. The
            // name given to setFieldName must match a getter/setter pair on this class. One local
            // variable is reused and reassigned before each new entry.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("createdDate");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
            // minOccurs 0 with nillable true lets the element be absent or explicitly nil, and
            // either case leaves the Java field null. All nine elements are declared this way.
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
            elemField = new ElementDesc();
            elemField.setFieldName("item");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
            // Nested record types, such as this one and TagDefinition, take their XML type from
            // the sobject namespace. Scalar fields use XML Schema built-ins such as string,
            // boolean and dateTime.
            elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "vforce__Volunteer_Organization__c"));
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
        } catch (Throwable th) {
            // An ExceptionInInitializerError is passed through untouched, without the initLogger
            // call.
            if (th instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) th;
            }
            // Any other failure still lets the aspect set up logging for the static-initialization
            // join point before the error propagates out of class initialization.
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.initLogger(ajc$tjp_25);
            throw th;
        }
        // On the normal path, initLogger runs exactly once, after typeDesc holds all nine element
        // entries.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance.initLogger(ajc$tjp_25);
    }

    /**
     * Builds every JoinPoint.StaticPart in this class from one Factory bound to this class and its
     * source file name. Each descriptor records the kind of join point and the full signature,
     * including parameter types and names, and the traced members pass it to the aspect.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("Vforce__Volunteer_Organization__Tag.java", Vforce__Volunteer_Organization__Tag.class);
        // The two constructor signatures differ only in their parameter lists. The full
        // constructor lists its types and names colon-separated in declaration order, matching the
        // args array built in that constructor.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", ""), 238);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__c:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "java.lang.String"), 145);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.lang.String", "name", "", "void"), 155);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "java.util.Calendar"), 165);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "java.lang.String"), 205);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "java.lang.String"), 225);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.lang.String", "type", "", "void"), 235);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "java.util.Calendar"), 65);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.lang.Object", "obj", "", "boolean"), 240);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "int"), 283);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
        // The static-initialization descriptor, read by both initLogger calls in the static block.
        ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag"), 320);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.util.Calendar", "createdDate", "", "void"), 75);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "java.lang.Boolean"), 85);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__c"), 105);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__c", "item", "", "void"), 115);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "", "", "", "java.lang.String"), 125);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.Vforce__Volunteer_Organization__Tag", "java.lang.String", "itemId", "", "void"), 135);
    }

    /**
     * Leaves every property null. The superclass state comes from SObject's no-argument
     * constructor, which runs implicitly before the JoinPoint is created. The two flag assignments
     * restate the default values.
     */
    public Vforce__Volunteer_Organization__Tag() {
        // Each call builds a new JoinPoint from the shared static descriptor, with this object as
        // both the this and the target.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            // Any failure inside the traced block, including one from the aspect's own entry or
            // exit call, is reported and then rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    public Vforce__Volunteer_Organization__Tag(String[] fieldsToNull, String id, Calendar createdDate, Boolean isDeleted, Vforce__Volunteer_Organization__c item, String itemId, String name, Calendar systemModstamp, TagDefinition tagDefinition, String tagDefinitionId, String type) {
        // super(fieldsToNull, id) runs before the JoinPoint is made and outside the try block. An
        // exception from the superclass constructor therefore bypasses traceConstructorThrow.
        super(fieldsToNull, id);
        // Arguments go to the aspect in the same order as the parameter names recorded in
        // ajc$tjp_1. Reordering the constructor's parameters means changing both places.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, new Object[]{fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            // References are stored as given, with no copy and no validation, so a Calendar passed
            // in stays shared with the caller.
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.item = item;
            this.itemId = itemId;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.tagDefinition = tagDefinition;
            this.tagDefinitionId = tagDefinitionId;
            this.type = type;
            // The exit trace runs only after all nine fields are assigned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    /**
     * Every getter has the same shape: trace entry, read the field into a local, trace exit with
     * that value, and return it. Using the local makes the traced value and the returned value the
     * same reference.
     */
    public Calendar getCreatedDate() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Calendar createdDate = this.createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, createdDate);
            return createdDate;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Setters store the argument directly, null included, and report exit with a null result
     * because they return nothing.
     */
    public void setCreatedDate(Calendar createdDate) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.createdDate = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the boxed Boolean, so callers must handle null when the element was absent or nil in
     * the XML.
     */
    public Boolean getIsDeleted() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Boolean isDeleted = this.isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, isDeleted);
            return isDeleted;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Accepts null, which equals and hashCode treat as an unset value.
     */
    public void setIsDeleted(Boolean isDeleted) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this, (Object) isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the nested record reference itself, not a copy. Changes made through it change this
     * object's equals and hashCode results.
     */
    public Vforce__Volunteer_Organization__c getItem() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Vforce__Volunteer_Organization__c item = this.item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, item);
            return item;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Replacing item does not touch itemId. The two are stored, compared and hashed independently.
     */
    public void setItem(Vforce__Volunteer_Organization__c item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, (Object) this, (Object) this, (Object) item);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.item = item;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Read straight from its own field, with no lookup through item.
     */
    public String getItemId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String itemId = this.itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, itemId);
            return itemId;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Any string is accepted; no format check is made.
     */
    public void setItemId(String itemId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, (Object) this, (Object) this, (Object) itemId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.itemId = itemId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * hashCode on this instance also calls this getter, so each hash computation produces nested
     * entry and exit traces for the getters it uses.
     */
    public String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String name = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, name);
            return name;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * If name changes after this object is placed in a hash-based collection, hashCode changes
     * too, and the collection may no longer find the object.
     */
    public void setName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, (Object) this, (Object) this, (Object) name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * The Calendar is returned by reference. Mutating it changes this object's state without going
     * through the setter or its trace.
     */
    public Calendar getSystemModstamp() {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Calendar systemModstamp = this.systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, systemModstamp);
            return systemModstamp;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Stores the reference as given. Like createdDate, this value is part of both equals and
     * hashCode.
     */
    public void setSystemModstamp(Calendar systemModstamp) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, (Object) this, (Object) this, (Object) systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Like item, this nested record's equals and hashCode feed into this class's own.
     */
    public TagDefinition getTagDefinition() {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TagDefinition tagDefinition = this.tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, tagDefinition);
            return tagDefinition;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Does not touch tagDefinitionId; callers keep the two consistent.
     */
    public void setTagDefinition(TagDefinition tagDefinition) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, (Object) this, (Object) this, (Object) tagDefinition);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tagDefinition = tagDefinition;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the stored string as is, whether or not tagDefinition is set.
     */
    public String getTagDefinitionId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String tagDefinitionId = this.tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, tagDefinitionId);
            return tagDefinitionId;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Stored independently of the tagDefinition reference.
     */
    public void setTagDefinitionId(String tagDefinitionId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, (Object) this, (Object) this, (Object) tagDefinitionId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.tagDefinitionId = tagDefinitionId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Returns the stored type string, which may be null.
     */
    public String getType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String type = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, type);
            return type;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Last of the nine properties. It is compared last in equals and added last in hashCode.
     */
    public void setType(String type) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, (Object) this, (Object) this, (Object) type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Synchronized on this instance, so two threads comparing the same object cannot share the
     * __equalsCalc marker. The other object is read only through its getters, and each of those
     * calls is traced on that object.
     */
    public synchronized boolean equals(Object obj) {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, (Object) this, (Object) this, obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // Any object that is not of this type, null included, gives false here.
            if (!(obj instanceof Vforce__Volunteer_Organization__Tag)) {
                result = false;
            } else {
                Vforce__Volunteer_Organization__Tag other = (Vforce__Volunteer_Organization__Tag) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    // The identity check skips the field walk.
                    result = true;
                } else if (this.__equalsCalc != null) {
                    // a comparison with this object is already running higher up the stack
                    result = this.__equalsCalc == obj;
                } else {
                    // obj is recorded before the fields are compared. If a nested comparison comes
                    // back to this instance while it is running, the guard above answers by
                    // identity against the recorded object instead of recursing.
                    this.__equalsCalc = obj;
                    // Starts with the superclass comparison; after that, each property must be
                    // null on both sides or equal by its own equals. The && chain stops at the
                    // first mismatch. Example: this.name null and other.getName() null passes;
                    // this.name "a" against other.getName() "b" fails, and later fields are not
                    // read.
                    boolean _equals = super.equals(obj)
                            && (this.createdDate == null && other.getCreatedDate() == null
                                || this.createdDate != null && this.createdDate.equals(other.getCreatedDate()))
                            && (this.isDeleted == null && other.getIsDeleted() == null
                                || this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted()))
                            && (this.item == null && other.getItem() == null
                                || this.item != null && this.item.equals(other.getItem()))
                            && (this.itemId == null && other.getItemId() == null
                                || this.itemId != null && this.itemId.equals(other.getItemId()))
                            && (this.name == null && other.getName() == null
                                || this.name != null && this.name.equals(other.getName()))
                            && (this.systemModstamp == null && other.getSystemModstamp() == null
                                || this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp()))
                            && (this.tagDefinition == null && other.getTagDefinition() == null
                                || this.tagDefinition != null && this.tagDefinition.equals(other.getTagDefinition()))
                            && (this.tagDefinitionId == null && other.getTagDefinitionId() == null
                                || this.tagDefinitionId != null && this.tagDefinitionId.equals(other.getTagDefinitionId()))
                            && (this.type == null && other.getType() == null
                                || this.type != null && this.type.equals(other.getType()));
                    // Clearing the marker ends the comparison. If it stayed set, later calls would
                    // fall into the guard branch and compare by identity only.
                    this.__equalsCalc = null;
                    result = _equals;
                }
            }
            // The primitive result is boxed for the exit trace, while the unboxed value is
            // returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Synchronized like equals, so the __hashCodeCalc flag belongs to one computation at a time.
     */
    public synchronized int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, (Object) this, (Object) this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            if (this.__hashCodeCalc) {
                // re-entered through a cyclic reference
                result = 0;
            } else {
                // Set before any field's hashCode is called, so a nested call that reaches this
                // instance again gets 0.
                this.__hashCodeCalc = true;
                // Adds each non-null property's hash to the superclass hash, and int overflow
                // wraps silently. Example: super.hashCode() 7, name "a" (97), type "b" (98), all
                // others null gives 7 + 97 + 98 = 202. Addition ignores order, so swapping values
                // between two String properties gives the same hash.
                int _hashCode = super.hashCode();
                // Each property is read through its getter twice, once for the null test and once
                // to hash it, so each step makes two traced calls.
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
                // Reset so that the next call computes again; no value is cached between calls.
                this.__hashCodeCalc = false;
                result = _hashCode;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Static, so the JoinPoint carries no this or target object; it returns the shared typeDesc.
     */
    public static TypeDesc getTypeDesc() {
        JoinPoint point = Factory.makeJP(ajc$tjp_22, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            TypeDesc desc = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, desc);
            return desc;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Creates a new BeanSerializer on every call over the shared typeDesc. mechType is not used;
     * the Java and XML types come from the caller.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_23, null, null, new Object[]{mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
            return serializer;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Mirrors getSerializer: a new BeanDeserializer over the same typeDesc, so both directions use
     * the same field-to-element mapping.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_24, null, null, new Object[]{mechType, _javaType, _xmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
            return deserializer;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Untraced accessor for the per-class aspect instance used by every traced member. It returns
     * whatever the static initializer stored.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
}

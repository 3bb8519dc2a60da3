/*
 * A serializable bean for a TagDefinition record, with six nullable fields added to its SObject
 * base, that Apache Axis can read from and write to SOAP XML. A static initializer builds one
 * shared TypeDesc, and the static getSerializer and getDeserializer methods hand it to Axis's bean
 * serializer and deserializer. Every constructor, accessor, equals, hashCode and static factory
 * method reports entry, exit or a thrown error to one TracingAspect instance. Each report carries
 * a join point built from a static part that ajc$preClinit fills in. For that reason,
 * ajc$preClinit and the aspect creation must both run before any other member is used.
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
 * Extends SObject, whose id and fieldsToNull values are set through the second constructor and
 * take part in equals and hashCode through the super calls.
 */
public class TagDefinition extends SObject  implements java.io.Serializable {
    /**
     * All fields are boxed or reference types left null until set, which matches the nillable,
     * optional elements declared for them in the static initializer.
     */
    private Boolean isDeleted;
    private User lastModifiedBy;
    private String lastModifiedById;
    private String name;
    private Calendar systemModstamp;
    private String type;
    // Guards equals() and hashCode() against recursion through cyclic references.
    private Object __equalsCalc;
    /**
     * Set to true while hashCode is summing field hashes, so a nested call on this same object
     * during that sum returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc;
    /**
     * Built once in the static initializer and shared by getTypeDesc, getSerializer and
     * getDeserializer; every serializer and deserializer made here describes the same six
     * elements.
     */
    private static TypeDesc typeDesc;
    /**
     * The single aspect instance for this class, created in the static initializer and returned by
     * ajc$branobex_tools_TracingAspect$localAspectOf; until it is assigned, that method returns
     * null.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point parts set by ajc$preClinit: 0 and 1 for the two constructors, 2 to 13 for
     * the getters and setters in field order, 14 for equals, 15 for hashCode, 16 to 18 for the
     * static Axis methods, and 19 for the static initializer itself.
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

    // Builds the Axis type metadata mapping bean fields to their XML elements.
    static {
        // Must run first, because every later trace call, including initLogger at the end of this
        // block, reads one of the ajc$tjp fields.
        ajc$preClinit();
        // Assigned before the TypeDesc is built so that the initLogger calls below, and any later
        // method of the class, find an aspect instead of null.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.TagDefinition");
        try {
            typeDesc = new TypeDesc(TagDefinition.class, true);
            typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "TagDefinition"));
            // Each of the six element descriptors below ties a bean field name to an element name
            // in the sobject namespace, and sets minOccurs 0 and nillable true so that a missing
            // or nil element leaves the field null.
            ElementDesc elemField = new ElementDesc();
            elemField.setFieldName("isDeleted");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "IsDeleted"));
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("lastModifiedBy");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "LastModifiedBy"));
            // The one element typed as a complex sobject type, so Axis reads and writes it as a
            // nested User bean rather than as a simple XML Schema value.
            elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "User"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new ElementDesc();
            elemField.setFieldName("lastModifiedById");
            elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "LastModifiedById"));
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
            // An XML Schema dateTime element, which Axis binds to the java.util.Calendar field.
            elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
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
        } catch (Throwable e) {
            // An ExceptionInInitializerError is passed on as it is and skips initLogger; any other
            // Throwable first reaches initLogger and is then rethrown, so class initialization
            // still fails.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(TagDefinition.ajc$tjp_19);
            throw e;
        }
        // On the normal path initLogger runs once, after all six field descriptors have been added
        // to typeDesc.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(TagDefinition.ajc$tjp_19);
    }

    /**
     * No-argument constructor, the one a bean deserializer needs to create an empty object before
     * it fills fields through the setters.
     */
    public TagDefinition() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        // The join point is built outside the try block, so the entry, exit and throw reports for
        // this call share one JoinPoint object.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    	
        try {
            // Entry is reported before the body and exit only after it finishes; if the body
            // throws, traceConstructorThrow runs instead of the exit report and the same Throwable
            // is rethrown.
            aspect.traceConstructorEntry(point);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            aspect.traceConstructorExit(point);
        } catch (Throwable e) {
            aspect.traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Full constructor: the first two arguments go to the SObject base, and the rest are stored as
     * given with no copying or null checks.
     */
    public TagDefinition(String[] fieldsToNull, String id, Boolean isDeleted, User lastModifiedBy, String lastModifiedById, String name, Calendar systemModstamp, String type) {
        // The super call comes before the aspect lookup, so the base constructor runs outside the
        // entry and exit reports for this constructor.
        super(fieldsToNull, id);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        // Arguments are packed in declaration order, matching the parameter types and names
        // recorded for ajc$tjp_1 in ajc$preClinit.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{fieldsToNull, id, isDeleted, lastModifiedBy, lastModifiedById, name, systemModstamp, type});
    	
        try {
            aspect.traceConstructorEntry(point);
            this.__equalsCalc = null;
            this.__hashCodeCalc = false;
            this.isDeleted = isDeleted;
            this.lastModifiedBy = lastModifiedBy;
            this.lastModifiedById = lastModifiedById;
            this.name = name;
            this.systemModstamp = systemModstamp;
            this.type = type;
            aspect.traceConstructorExit(point);
        } catch (Throwable e) {
            aspect.traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Each getter follows the same shape: report entry, read the field, report exit with the value
     * read, then return that value.
     */
    public Boolean getIsDeleted() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    	
        Boolean result;
        try {
            aspect.traceMethodEntry(point);
            Boolean value = this.isDeleted;
            // The exit report receives the same reference that is returned, so a traced Calendar
            // or User can be changed by the caller afterwards.
            aspect.traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    /**
     * Each setter reports entry with the new value already in the join point's arguments, stores
     * it, and then reports exit with null because the method returns nothing.
     */
    public void setIsDeleted(Boolean isDeleted) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, isDeleted);
    	
        try {
            aspect.traceMethodEntry(point);
            this.isDeleted = isDeleted;
            aspect.traceMethodExit(point, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the nested User exactly as held; changes made through it are changes to this
     * object's state.
     */
    public User getLastModifiedBy() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
    	
        User result;
        try {
            aspect.traceMethodEntry(point);
            User value = this.lastModifiedBy;
            aspect.traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    public void setLastModifiedBy(User lastModifiedBy) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, lastModifiedBy);
    	
        try {
            aspect.traceMethodEntry(point);
            this.lastModifiedBy = lastModifiedBy;
            aspect.traceMethodExit(point, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getLastModifiedById() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
    	
        String result;
        try {
            aspect.traceMethodEntry(point);
            String value = this.lastModifiedById;
            aspect.traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    public void setLastModifiedById(String lastModifiedById) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, lastModifiedById);
    	
        try {
            aspect.traceMethodEntry(point);
            this.lastModifiedById = lastModifiedById;
            aspect.traceMethodExit(point, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getName() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
    	
        String result;
        try {
            aspect.traceMethodEntry(point);
            String value = this.name;
            aspect.traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    public void setName(String name) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, name);
    	
        try {
            aspect.traceMethodEntry(point);
            this.name = name;
            aspect.traceMethodExit(point, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the held Calendar itself, not a copy, so a caller that changes it also changes what
     * equals and hashCode later see.
     */
    public Calendar getSystemModstamp() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
    	
        Calendar result;
        try {
            aspect.traceMethodEntry(point);
            Calendar value = this.systemModstamp;
            aspect.traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    public void setSystemModstamp(Calendar systemModstamp) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, systemModstamp);
    	
        try {
            aspect.traceMethodEntry(point);
            this.systemModstamp = systemModstamp;
            aspect.traceMethodExit(point, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getType() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
    	
        String result;
        try {
            aspect.traceMethodEntry(point);
            String value = this.type;
            aspect.traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    public void setType(String type) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, type);
    	
        try {
            aspect.traceMethodEntry(point);
            this.type = type;
            aspect.traceMethodExit(point, null);
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    }

    @Override
    public synchronized boolean equals(Object obj) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, obj);
    	
        boolean result;
        try {
            aspect.traceMethodEntry(point);
            // A null argument fails this instanceof test, so null and objects of other types both
            // give false here.
            if (!(obj instanceof TagDefinition)) {
                result = false;
            } else {
                TagDefinition other = (TagDefinition)obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (this.__equalsCalc != null) {
                    result = this.__equalsCalc == obj;
                } else {
                    // Marks the object being compared before the field checks, which may reach
                    // back into this object through nested beans, and clears the mark once the
                    // result is known.
                    this.__equalsCalc = obj;
                    // Each field pair matches when both values are null or when this side is
                    // non-null and equals the other side; for example, isDeleted null against
                    // Boolean.FALSE gives false. This side's fields are read directly and the
                    // other side's through its traced getters.
                    result = super.equals(obj) && (this.isDeleted == null && other.getIsDeleted() == null || this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted())) && (this.lastModifiedBy == null && other.getLastModifiedBy() == null || this.lastModifiedBy != null && this.lastModifiedBy.equals(other.getLastModifiedBy())) && (this.lastModifiedById == null && other.getLastModifiedById() == null || this.lastModifiedById != null && this.lastModifiedById.equals(other.getLastModifiedById())) && (this.name == null && other.getName() == null || this.name != null && this.name.equals(other.getName())) && (this.systemModstamp == null && other.getSystemModstamp() == null || this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp())) && (this.type == null && other.getType() == null || this.type != null && this.type.equals(other.getType()));
                    this.__equalsCalc = null;
                }
            }
            aspect.traceMethodExit(point, Conversions.booleanObject(result));
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    @Override
    public synchronized int hashCode() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
    	
        int result;
        try {
            aspect.traceMethodEntry(point);
            // Nested call while this object's hash is being computed, for example through a field
            // that refers back to it; returns 0 so that the outer sum can finish.
            if (this.__hashCodeCalc) {
                result = 0;
            } else {
                this.__hashCodeCalc = true;
                // Starts from the SObject hash and adds each non-null field's hash, with null
                // fields adding 0. For example, a base hash of 10 and a name of "a", with hash 97,
                // give 107. The int sum wraps on overflow.
                int _hashCode = super.hashCode();
                if (this.getIsDeleted() != null) {
                    _hashCode += this.getIsDeleted().hashCode();
                }
                if (this.getLastModifiedBy() != null) {
                    _hashCode += this.getLastModifiedBy().hashCode();
                }
                if (this.getLastModifiedById() != null) {
                    _hashCode += this.getLastModifiedById().hashCode();
                }
                if (this.getName() != null) {
                    _hashCode += this.getName().hashCode();
                }
                if (this.getSystemModstamp() != null) {
                    _hashCode += this.getSystemModstamp().hashCode();
                }
                if (this.getType() != null) {
                    _hashCode += this.getType().hashCode();
                }
                // The flag is cleared only after every field has been added, so later calls
                // compute the sum again from the current field values.
                this.__hashCodeCalc = false;
                result = _hashCode;
            }
            aspect.traceMethodExit(point, Conversions.intObject(result));
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    /**
     * Static, so the join point carries null for this and target; returns the descriptor built in
     * the static initializer.
     */
    public static TypeDesc getTypeDesc() {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_16, null, null);
    	
        TypeDesc result;
        try {
            aspect.traceMethodEntry(point);
            TypeDesc value = typeDesc;
            aspect.traceMethodExit(point, value);
            result = value;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    /**
     * Builds a new BeanSerializer on each call from the requested Java and XML types and the
     * shared typeDesc, which fixes the element names and XML types it writes.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_17, null, null, new Object[]{mechType, _javaType, _xmlType});
    	
        Serializer result;
        try {
            aspect.traceMethodEntry(point);
            BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
            aspect.traceMethodExit(point, serializer);
            result = serializer;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    /**
     * Builds a new BeanDeserializer in the same way; it creates the bean through the no-argument
     * constructor and fills it field by field from the matching elements.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint point = Factory.makeJP(ajc$tjp_18, null, null, new Object[]{mechType, _javaType, _xmlType});
    	
        Deserializer result;
        try {
            aspect.traceMethodEntry(point);
            BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            aspect.traceMethodExit(point, deserializer);
            result = deserializer;
        } catch (Throwable e) {
            aspect.traceMethodThrow(point, e);
            throw e;
        }
    	
        return result;
    }

    /**
     * Every traced member calls this first; it returns whatever the static field holds at that
     * moment.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Creates one static join point part per traced member, each from a kind string and a
     * signature whose parameter types and names are joined with colons in declaration order.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TagDefinition.java", TagDefinition.class);
        // Both constructors share the "constructor-execution" kind and differ only in their
        // parameter lists, which is why each gets its own field.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.TagDefinition",
                "", "", ""), 166);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.TagDefinition",
                "[Ljava.lang.String;:java.lang.String:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.lang.String:java.util.Calendar:java.lang.String",
                "fieldsToNull:id:isDeleted:lastModifiedBy:lastModifiedById:name:systemModstamp:type", ""), 166);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemModstamp",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "", "", "", "java.util.Calendar"),
                133);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSystemModstamp",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "java.util.Calendar",
                "systemModstamp", "", "void"), 143);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getType",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "", "", "", "java.lang.String"),
                153);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setType",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "java.lang.String", "type", "",
                "void"), 163);
        // equals and hashCode are recorded under their own static parts, so their trace reports
        // can be told apart from the accessor reports.
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "equals",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "java.lang.Object", "obj", "",
                "boolean"), 168);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "hashCode",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "", "", "", "int"), 202);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTypeDesc",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "", "", "",
                "org.apache.axis.description.TypeDesc"), 283);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSerializer",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Serializer"), 293);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeserializer",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition",
                "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
                "org.apache.axis.encoding.Deserializer"), 305);
        // The only part of the "staticinitialization" kind; it is passed to initLogger from the
        // static block, which therefore relies on this method having run first.
        ajc$tjp_19 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"),
                230);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIsDeleted",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "", "", "", "java.lang.Boolean"),
                53);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setIsDeleted",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "java.lang.Boolean", "isDeleted",
                "", "void"), 63);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLastModifiedBy",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "", "", "",
                "branobex.connector.salesforce.webservices.enterprise.User"), 73);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastModifiedBy",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition",
                "branobex.connector.salesforce.webservices.enterprise.User", "lastModifiedBy", "", "void"), 83);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLastModifiedById",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "", "", "", "java.lang.String"),
                93);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastModifiedById",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "java.lang.String",
                "lastModifiedById", "", "void"), 103);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "", "", "", "java.lang.String"),
                113);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName",
                "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "java.lang.String", "name", "",
                "void"), 123);
    }
}

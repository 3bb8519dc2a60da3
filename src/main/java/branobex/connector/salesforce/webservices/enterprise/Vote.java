/*
 * Holds one Vote record for Axis SOAP bean mapping: eight nullable fields on top of the id and
 * fieldsToNull kept by SObject, plus a TypeDesc that ties each field to an element of the
 * urn:sobject.enterprise.soap.sforce.com namespace. Static setup runs in a fixed order: the
 * join-point static parts are built, then the TracingAspect instance, then the TypeDesc, and
 * finally the aspect's logger. Every constructor and method follows one pattern: build a
 * JoinPoint, report entry to the aspect, do the work, then report exit with the result, or report
 * the Throwable and rethrow it. equals and hashCode cover all eight fields and use per-instance
 * flags to stop re-entry through cyclic references. getSerializer and getDeserializer wrap the
 * shared TypeDesc in Axis bean serializers.
 */
package branobex.connector.salesforce.webservices.enterprise;

import javax.xml.namespace.QName;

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
 * Serializable record whose state is the eight fields below plus what SObject holds; equals and
 * hashCode lock on the instance, but the getters and setters take no lock.
 */
@SuppressWarnings({"unchecked","serial"})
public class Vote extends SObject  implements java.io.Serializable {
    // Nested User read from the CreatedBy element; null when the element is absent or nil, since
    // the descriptor allows both.
    private User createdBy;

    // Text of the CreatedById element, mapped from xsd:string.
    private String createdById;

    // CreatedDate element, mapped from xsd:dateTime to a Calendar.
    private java.util.Calendar createdDate;

    // Boxed so that null can stand for an absent or nil IsDeleted element instead of defaulting to
    // false.
    private Boolean isDeleted;

    // Nested Name read from the Parent element, whose schema type is Name in the sobject
    // namespace.
    private Name parent;

    // Text of the ParentId element.
    private String parentId;

    // SystemModstamp element, mapped from xsd:dateTime.
    private java.util.Calendar systemModstamp;

    // Text of the Type element; this is a field of the record, not a Java type.
    private String type;

    // Object that equals is currently comparing on this instance; null outside a comparison. When
    // equals re-enters through a reference cycle, it finds this set and answers by identity
    // instead of recursing again.
    private Object __equalsCalc = null;

    // True only while hashCode is summing the fields; a re-entrant call during that time returns 0
    // instead of recursing.
    private boolean __hashCodeCalc = false;

    /*
     * Tracing aspect
     */
    private static transient TracingAspect aspectInstance;
    // One static part per traced point, all assigned by ajc$preClinit: 0 and 1 for the two
    // constructors, 2 to 17 for the getter and setter pairs in field order, 18 for equals, 19 for
    // hashCode, 20 to 22 for the static metadata methods, and 23 for static initialization.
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
    static {
        // Must run before anything traced, because every method passes one of these static parts
        // to Factory.makeJP and the second static block needs ajc$tjp_23.
        ajc$preClinit();
        // Until this assignment ajc$branobex_tools_TracingAspect$localAspectOf returns null, so
        // this block has to come before the TypeDesc block, whose last step calls into the aspect.
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Vote");
    }

    // Type metadata
    @SuppressWarnings("rawtypes")
	private static org.apache.axis.description.TypeDesc typeDesc;

    static {
        try {
            // Descriptor for the Vote complex type; each ElementDesc added below maps one Java
            // field name to its capitalised XML element name and its schema type.
            typeDesc = new org.apache.axis.description.TypeDesc(Vote.class, true);
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Vote"));
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdBy");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedBy"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "User"));
            // Every element gets minOccurs 0 and nillable true, so a message may omit it or send
            // it nil, and the matching field then stays null.
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdById");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedById"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdDate");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
            // xsd:dateTime is paired with the Calendar fields, here and for SystemModstamp.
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
            elemField.setFieldName("parent");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Parent"));
            // Parent uses the Name complex type of the same namespace, just as CreatedBy uses
            // User.
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Name"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("parentId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "ParentId"));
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
            elemField.setFieldName("type");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com", "Type"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        }
        catch (Throwable t) {
            // An ExceptionInInitializerError is passed on untouched and skips the logger setup
            // below.
            if (t instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) t;
            }
            // Any other failure still has the aspect's logger set up for the static-initialization
            // join point before the Throwable propagates and the class fails to initialize.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_23);
            throw t;
        }
        // On success, the logger is set up only after every field descriptor has been added.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_23);
    }
    
    // No-argument constructor that leaves all eight fields null so they can be filled later
    // through the setters; it only reports entry and exit.
    public Vote() {
        super();
        // The join point carries this as both the executing object and the target, with no
        // arguments.
        JoinPoint tjp = Factory.makeJP (ajc$tjp_0, this, this);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            // Entry and exit are reported back to back because there is no body between them; a
            // Throwable from either is reported through traceConstructorThrow and rethrown.
            aspect.traceConstructorEntry(tjp);
            aspect.traceConstructorExit(tjp);
        }
        catch (Throwable t) {
            aspect.traceConstructorThrow(tjp, t);
            throw t;
        }
    }

    // Full constructor: id and fieldsToNull go to SObject, and the rest are stored here as given,
    // with no checks.
    public Vote(
           String[] fieldsToNull,
           String id,
           User createdBy,
           String createdById,
           java.util.Calendar createdDate,
           Boolean isDeleted,
           Name parent,
           String parentId,
           java.util.Calendar systemModstamp,
           String type) {
        // The superclass call has to be the first statement, so SObject is built before the join
        // point exists and before entry is traced.
        super(
            fieldsToNull,
            id);
        // Arguments are recorded in declaration order, so the aspect sees all ten values,
        // including the two passed to SObject.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {fieldsToNull, id, createdBy, createdById, createdDate, isDeleted, parent, parentId, systemModstamp, type});
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceConstructorEntry(tjp);
            // Fields are assigned only after traceConstructorEntry returns; if it throws, none of
            // them is set.
            this.createdBy = createdBy;
            this.createdById = createdById;
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.parent = parent;
            this.parentId = parentId;
            this.systemModstamp = systemModstamp;
            this.type = type;
            aspect.traceConstructorExit(tjp);
        }
        catch (Throwable t) {
            aspect.traceConstructorThrow(tjp, t);
            throw t;
        }
    }
    
    // Each getter has the same shape: read the field into result, report it to traceMethodExit,
    // and return it. Because exit is reported inside the try, a Throwable from the aspect itself
    // goes through traceMethodThrow and is rethrown, and the caller gets no value.
    public User getCreatedBy () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_2, this, this);
        User result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = createdBy;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // Each setter stores the value as given, so null clears the field; the exit report passes null
    // because there is no return value.
    public void setCreatedBy (User createdBy) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_3, this, this, createdBy);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            // If traceMethodEntry throws, the assignment below never runs and the old value stays.
            aspect.traceMethodEntry(tjp);
            this.createdBy = createdBy;
            aspect.traceMethodExit(tjp, null);
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public String getCreatedById () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_4, this, this);
        String result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = createdById;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public void setCreatedById (String createdById) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_5, this, this, createdById);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            this.createdById = createdById;
            aspect.traceMethodExit(tjp, null);
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public java.util.Calendar getCreatedDate () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_6, this, this);
        java.util.Calendar result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = createdDate;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public void setCreatedDate (java.util.Calendar createdDate) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_7, this, this, createdDate);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            this.createdDate = createdDate;
            aspect.traceMethodExit(tjp, null);
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // Returns the boxed value; a caller that unboxes it must handle null.
    public Boolean getIsDeleted () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_8, this, this);
        Boolean result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = isDeleted;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public void setIsDeleted (Boolean isDeleted) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_9, this, this, isDeleted);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            this.isDeleted = isDeleted;
            aspect.traceMethodExit(tjp, null);
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public Name getParent () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_10, this, this);
        Name result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = parent;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // The Name reference is stored as given, so later changes to that object show through this
    // Vote.
    public void setParent (Name parent) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_11, this, this, parent);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            this.parent = parent;
            aspect.traceMethodExit(tjp, null);
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public String getParentId () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_12, this, this);
        String result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = parentId;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public void setParentId (String parentId) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_13, this, this, parentId);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            this.parentId = parentId;
            aspect.traceMethodExit(tjp, null);
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public java.util.Calendar getSystemModstamp () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_14, this, this);
        java.util.Calendar result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = systemModstamp;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public void setSystemModstamp (java.util.Calendar systemModstamp) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_15, this, this, systemModstamp);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            this.systemModstamp = systemModstamp;
            aspect.traceMethodExit(tjp, null);
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // Returns the Type element text, not a Class.
    public String getType () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_16, this, this);
        String result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = type;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    public void setType (String type) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_17, this, this, type);
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            this.type = type;
            aspect.traceMethodExit(tjp, null);
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // True only for another Vote whose SObject part and all eight fields match. The method is
    // synchronized so that two threads comparing through this instance do not share the
    // __equalsCalc marker mid-comparison.
    @Override
    public synchronized boolean equals (Object obj) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_18, this, this, obj);
        boolean result = false;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            // A null argument fails instanceof, so it is answered false here.
            if (!(obj instanceof Vote)) {
                result = false;
            } else {
                Vote other = (Vote) obj;
                if (obj == null) {
                    result = false;
                } else if (this == obj) {
                    result = true;
                } else if (__equalsCalc != null) {
                    result = (__equalsCalc == obj);
                } else {
                    // guards against endless recursion through cyclic references
                    __equalsCalc = obj;
                    // Fields are checked in declaration order after super.equals, and the && chain
                    // stops at the first mismatch; two nulls count as equal, while a null against
                    // a non-null counts as unequal. The other side is read through its getters, so
                    // each read is itself traced.
                    result = super.equals(obj) && 
                        ((this.createdBy==null && other.getCreatedBy()==null) || 
                         (this.createdBy!=null &&
                          this.createdBy.equals(other.getCreatedBy()))) &&
                        ((this.createdById==null && other.getCreatedById()==null) || 
                         (this.createdById!=null &&
                          this.createdById.equals(other.getCreatedById()))) &&
                        ((this.createdDate==null && other.getCreatedDate()==null) || 
                         (this.createdDate!=null &&
                          this.createdDate.equals(other.getCreatedDate()))) &&
                        ((this.isDeleted==null && other.getIsDeleted()==null) || 
                         (this.isDeleted!=null &&
                          this.isDeleted.equals(other.getIsDeleted()))) &&
                        ((this.parent==null && other.getParent()==null) || 
                         (this.parent!=null &&
                          this.parent.equals(other.getParent()))) &&
                        ((this.parentId==null && other.getParentId()==null) || 
                         (this.parentId!=null &&
                          this.parentId.equals(other.getParentId()))) &&
                        ((this.systemModstamp==null && other.getSystemModstamp()==null) || 
                         (this.systemModstamp!=null &&
                          this.systemModstamp.equals(other.getSystemModstamp()))) &&
                        ((this.type==null && other.getType()==null) || 
                         (this.type!=null &&
                          this.type.equals(other.getType())));
                    // Clearing the marker lets the next call run a full comparison again.
                    __equalsCalc = null;
                }
            }
            // The boolean is boxed through Conversions because traceMethodExit takes an object.
            aspect.traceMethodExit(tjp, Conversions.booleanObject(result));
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // Sum of super.hashCode and the hash of each non-null field, wrapping on int overflow; null
    // fields add nothing. Example: if super.hashCode returns 10 and only type is set, to "A", the
    // result is 10 + 65 = 75.
    @Override
    public synchronized int hashCode () {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_19, this, this);
        int result = 0;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            // A re-entrant call while the sum is in progress contributes 0, which ends cycles
            // through nested objects.
            if (__hashCodeCalc) {
                result = 0;
            } else {
                __hashCodeCalc = true;
                int _hashCode = super.hashCode();
                // Fields are read through the traced getters, so the getter of each non-null field
                // is called and traced twice, once for the test and once for the hash.
                if (getCreatedBy() != null) {
                    _hashCode += getCreatedBy().hashCode();
                }
                if (getCreatedById() != null) {
                    _hashCode += getCreatedById().hashCode();
                }
                if (getCreatedDate() != null) {
                    _hashCode += getCreatedDate().hashCode();
                }
                if (getIsDeleted() != null) {
                    _hashCode += getIsDeleted().hashCode();
                }
                if (getParent() != null) {
                    _hashCode += getParent().hashCode();
                }
                if (getParentId() != null) {
                    _hashCode += getParentId().hashCode();
                }
                if (getSystemModstamp() != null) {
                    _hashCode += getSystemModstamp().hashCode();
                }
                if (getType() != null) {
                    _hashCode += getType().hashCode();
                }
                // Reset before returning so the next call computes in full; objects that equals
                // finds equal give the same sum because both use the same eight fields.
                __hashCodeCalc = false;
                result = _hashCode;
            }
            // The int is boxed through Conversions because traceMethodExit takes an object.
            aspect.traceMethodExit(tjp, Conversions.intObject(result));
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc () {
        // Static methods pass null as this and as target because no instance exists.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_20, null, null);
        TypeDesc result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            // Returns the shared descriptor itself, so any change to it affects every serializer
            // and deserializer built from it.
            result = typeDesc;
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // Builds a new BeanSerializer on each call from the requested Java and XML types and the
    // shared descriptor; mechType only goes into the trace arguments.
    public static Serializer getSerializer (String mechType, Class _javaType, QName _xmlType) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_21, null, null, new Object[] {mechType, _javaType, _xmlType});
        Serializer result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = new BeanSerializer(_javaType, _xmlType, typeDesc);
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // Counterpart of getSerializer: a new BeanDeserializer built on the same descriptor, so
    // reading and writing share one field mapping.
    public static Deserializer getDeserializer (String mechType, Class _javaType, QName _xmlType) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_22, null, null, new Object[] {mechType, _javaType, _xmlType});
        Deserializer result = null;
        TracingAspect aspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            aspect.traceMethodEntry(tjp);
            result = new BeanDeserializer(_javaType, _xmlType, typeDesc);
            aspect.traceMethodExit(tjp, result);
            return result;
        }
        catch (Throwable t) {
            aspect.traceMethodThrow(tjp, t);
            throw t;
        }
    }
    
    // Accessor that every traced member uses to reach the aspect; it returns null until the first
    // static block has assigned aspectInstance.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }
        
    // Builds each static part once, from a Factory tied to Vote. The signature strings name the
    // declaring type, the parameter types and the parameter names, so the aspect can describe each
    // join point.
    private static void ajc$preClinit () {
        Factory factory = new Factory("Vote.java", Vote.class);
        // Both constructors share the kind constructor-execution and differ only in their
        // colon-joined lists of parameter types and names.
        ajc$tjp_0 = factory.makeSJP ("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", ""), 214);
        ajc$tjp_1 = factory.makeSJP ("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Vote", "[Ljava.lang.String;:java.lang.String:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Name:java.lang.String:java.util.Calendar:java.lang.String", "fieldsToNull:id:createdBy:createdById:createdDate:isDeleted:parent:parentId:systemModstamp:type", ""), 214);
        ajc$tjp_2 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "getCreatedBy", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "branobex.connector.salesforce.webservices.enterprise.User"), 61);
        ajc$tjp_3 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "setCreatedBy", "branobex.connector.salesforce.webservices.enterprise.Vote", "branobex.connector.salesforce.webservices.enterprise.User", "createdBy", "", "void"), 71);
        ajc$tjp_4 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "getCreatedById", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "java.lang.String"), 81);
        ajc$tjp_5 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "setCreatedById", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.lang.String", "createdById", "", "void"), 91);
        ajc$tjp_6 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "java.util.Calendar"), 101);
        ajc$tjp_7 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.util.Calendar", "createdDate", "", "void"), 111);
        ajc$tjp_8 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "java.lang.Boolean"), 121);
        ajc$tjp_9 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.lang.Boolean", "isDeleted", "", "void"), 131);
        ajc$tjp_10 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "getParent", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Name"), 141);
        ajc$tjp_11 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "setParent", "branobex.connector.salesforce.webservices.enterprise.Vote", "branobex.connector.salesforce.webservices.enterprise.Name", "parent", "", "void"), 151);
        ajc$tjp_12 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "getParentId", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "java.lang.String"), 161);
        ajc$tjp_13 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "setParentId", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.lang.String", "parentId", "", "void"), 171);
        ajc$tjp_14 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "java.util.Calendar"), 181);
        ajc$tjp_15 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.util.Calendar", "systemModstamp", "", "void"), 191);
        ajc$tjp_16 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "java.lang.String"), 201);
        ajc$tjp_17 = factory.makeSJP ("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.lang.String", "type", "", "void"), 211);
        // equals and hashCode get their own static parts, so their calls are reported to the
        // aspect like the getters.
        ajc$tjp_18 = factory.makeSJP ("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.lang.Object", "obj", "", "boolean"), 216);
        ajc$tjp_19 = factory.makeSJP ("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "int"), 256);
        ajc$tjp_20 = factory.makeSJP ("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.Vote", "", "", "", "org.apache.axis.description.TypeDesc"), 357);
        ajc$tjp_21 = factory.makeSJP ("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 367);
        ajc$tjp_22 = factory.makeSJP ("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.Vote", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 379);
        // The static-initialization part is the one passed to initLogger by the TypeDesc block.
        ajc$tjp_23 = factory.makeSJP ("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.Vote"), 290);
    }
}

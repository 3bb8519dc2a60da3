/*
 * Defines a serializable record of ten nullable fields on top of SObject and describes them to
 * Apache Axis so that bean serializers and deserializers can map the record to and from SOAP XML.
 * The static block builds the Axis type description once, and getSerializer and getDeserializer
 * hand it to each new serializer. Each constructor and each public method other than the aspect
 * accessor reports entry, exit with its result, and any thrown Throwable to one shared
 * TracingAspect instance, then rethrows that Throwable unchanged. Static initialization runs in a
 * fixed order: join point descriptors first, then the aspect instance, then the type description,
 * and last the aspect's logger. equals and hashCode are synchronized and use per-instance flags to
 * stop recursion when a comparison or hash leads back to the same object.
 */
package branobex.connector.salesforce.webservices.enterprise;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Holds ten record fields, plus the fieldsToNull list and id that the second constructor passes to
 * SObject. Values may be null, and nothing here validates or copies them, so callers share the
 * Calendar and User objects they pass in.
 */
@SuppressWarnings("all")
public class CategoryData  extends branobex.connector.salesforce.webservices.enterprise.SObject  implements java.io.Serializable {
    /**
     * Written as the CategoryNodeId element of XML Schema string type. Because it has minOccurs 0
     * and is nillable, that element may be absent or nil in the XML.
     */
    private String categoryNodeId;

    /**
     * A nested User object mapped to the CreatedBy element of the User XML type. equals and
     * hashCode recurse into it, which is where the reentry guards below matter if that recursion
     * leads back to this instance.
     */
    private branobex.connector.salesforce.webservices.enterprise.User createdBy;

    /**
     * String mapped to CreatedById and kept separately from createdBy; nothing in this class keeps
     * the two consistent.
     */
    private String createdById;

    /**
     * Mapped to the CreatedDate dateTime element. Calendar.equals compares calendar settings as
     * well as time, so two Calendars for the same instant in different time zones make equals
     * return false.
     */
    private java.util.Calendar createdDate;

    /**
     * A boxed Boolean, so the value can be null as well as true or false, matching the nillable
     * IsDeleted boolean element.
     */
    private java.lang.Boolean isDeleted;

    /**
     * A second User reference, mapped to LastModifiedBy and treated exactly like createdBy in
     * equals and hashCode.
     */
    private branobex.connector.salesforce.webservices.enterprise.User lastModifiedBy;

    private String lastModifiedById;

    /**
     * Mapped to the LastModifiedDate dateTime element; the same Calendar comparison rules as
     * createdDate apply.
     */
    private java.util.Calendar lastModifiedDate;

    /**
     * String mapped to the RelatedSobjectId element of XML Schema string type.
     */
    private String relatedSobjectId;

    /**
     * Mapped to the SystemModstamp dateTime element and compared with Calendar.equals like the
     * other dates.
     */
    private java.util.Calendar systemModstamp;

    /**
     * Set to the object being compared while an equals call is under way, and null otherwise.
     * While it is non-null, a nested equals call on this instance answers by identity instead of
     * recursing again.
     */
    private Object __equalsCalc = null;

    /**
     * True while hashCode is summing field hashes. A nested hashCode call on this instance during
     * that time returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Axis metadata shared by all instances. It is built once in the static block and handed to
     * every serializer and deserializer this class creates.
     */
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * The tracing aspect instance shared by all instances and static methods. It is assigned in
     * the static block after the join point descriptors exist, and localAspectOf returns it.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Static join point descriptors, each bound in ajc$preClinit to one traced member or to the
     * static initializer. For example, ajc$tjp_0 is the no-argument constructor, ajc$tjp_22 is
     * equals and ajc$tjp_27 is the static initializer.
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

    private static JoinPoint.StaticPart ajc$tjp_26;

    private static JoinPoint.StaticPart ajc$tjp_27;

    private static JoinPoint.StaticPart ajc$tjp_3;

    private static JoinPoint.StaticPart ajc$tjp_4;

    private static JoinPoint.StaticPart ajc$tjp_5;

    private static JoinPoint.StaticPart ajc$tjp_6;

    private static JoinPoint.StaticPart ajc$tjp_7;

    private static JoinPoint.StaticPart ajc$tjp_8;

    private static JoinPoint.StaticPart ajc$tjp_9;

    /**
     * Leaves every record field null. The bean deserializer built by getDeserializer needs a
     * no-argument constructor to instantiate the class.
     */
    public CategoryData() {
        // The join point pairs the static descriptor with this object as both the executing object
        // and the target, so the aspect can tell which instance was traced.
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Restates the starting values of both recursion guards, which the field initializers
            // have already set.
            __equalsCalc = null;
            __hashCodeCalc = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            // Reports the failure to the aspect and then rethrows the same Throwable, so tracing
            // does not change what the caller sees.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,th);
            throw th;
        }
    }

    /**
     * Full constructor: fieldsToNull and id go to SObject, and the other ten arguments are stored
     * as given, without copies or checks.
     */
    public CategoryData(String[] fieldsToNull,String id,String categoryNodeId,branobex.connector.salesforce.webservices.enterprise.User createdBy,String createdById,java.util.Calendar createdDate,java.lang.Boolean isDeleted,branobex.connector.salesforce.webservices.enterprise.User lastModifiedBy,String lastModifiedById,java.util.Calendar lastModifiedDate,String relatedSobjectId,java.util.Calendar systemModstamp) {
        // The superclass constructor runs before the join point is made, so a failure inside it is
        // not reported through traceConstructorThrow.
        super(fieldsToNull,id);
        // The parameters are copied into locals and packed into the argument array the aspect
        // receives. That array's order must stay aligned with the parameter names listed for
        // ajc$tjp_1 in ajc$preClinit.
        String[] argFieldsToNull = fieldsToNull;
        String argId = id;
        String argCategoryNodeId = categoryNodeId;
        branobex.connector.salesforce.webservices.enterprise.User argCreatedBy = createdBy;
        String argCreatedById = createdById;
        java.util.Calendar argCreatedDate = createdDate;
        java.lang.Boolean argIsDeleted = isDeleted;
        branobex.connector.salesforce.webservices.enterprise.User argLastModifiedBy = lastModifiedBy;
        String argLastModifiedById = lastModifiedById;
        java.util.Calendar argLastModifiedDate = lastModifiedDate;
        String argRelatedSobjectId = relatedSobjectId;
        java.util.Calendar argSystemModstamp = systemModstamp;
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1,this,this,new Object[]{argFieldsToNull,argId,argCategoryNodeId,argCreatedBy,argCreatedById,argCreatedDate,argIsDeleted,argLastModifiedBy,argLastModifiedById,argLastModifiedDate,argRelatedSobjectId,argSystemModstamp});
        try {
            // Entry is traced before any field is assigned, so the aspect sees the argument values
            // but not yet a populated object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            __equalsCalc = null;
            __hashCodeCalc = false;
            this.categoryNodeId = categoryNodeId;
            this.createdBy = createdBy;
            this.createdById = createdById;
            this.createdDate = createdDate;
            this.isDeleted = isDeleted;
            this.lastModifiedBy = lastModifiedBy;
            this.lastModifiedById = lastModifiedById;
            this.lastModifiedDate = lastModifiedDate;
            this.relatedSobjectId = relatedSobjectId;
            this.systemModstamp = systemModstamp;
            // Exit is traced only after all ten fields are set, so the aspect sees a fully
            // initialized object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the categoryNodeId value for this CategoryData.
     *
     * @return categoryNodeId
     */
    public String getCategoryNodeId() {
        // Getter join points carry no arguments; the field value read next is what traceMethodExit
        // receives as the result.
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Reads the field once into a local, so the traced value and the returned value are
            // the same even if another thread sets the field in between.
            String value = this.categoryNodeId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the categoryNodeId value for this CategoryData.
     *
     * @param categoryNodeId
     */
    public void setCategoryNodeId(String categoryNodeId) {
        // The new value travels as the join point's single argument, so the aspect sees it before
        // the field changes.
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3,this,this,categoryNodeId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.categoryNodeId = categoryNodeId;
            // Setters pass null as the exit value because they return nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the createdBy value for this CategoryData.
     *
     * @return createdBy
     */
    public branobex.connector.salesforce.webservices.enterprise.User getCreatedBy() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored User reference itself, so changes made through it are visible in
            // this object and in its equals and hashCode results.
            branobex.connector.salesforce.webservices.enterprise.User value = this.createdBy;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the createdBy value for this CategoryData.
     *
     * @param createdBy
     */
    public void setCreatedBy(branobex.connector.salesforce.webservices.enterprise.User createdBy) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5,this,this,createdBy);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the caller's User without copying; later changes to that User change this
            // record too.
            this.createdBy = createdBy;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the createdById value for this CategoryData.
     *
     * @return createdById
     */
    public String getCreatedById() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.createdById;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the createdById value for this CategoryData.
     *
     * @param createdById
     */
    public void setCreatedById(String createdById) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7,this,this,createdById);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.createdById = createdById;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the createdDate value for this CategoryData.
     *
     * @return createdDate
     */
    public java.util.Calendar getCreatedDate() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the held Calendar instance; mutating it changes this object's createdDate
            // and therefore its hashCode.
            java.util.Calendar value = this.createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the createdDate value for this CategoryData.
     *
     * @param createdDate
     */
    public void setCreatedDate(java.util.Calendar createdDate) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9,this,this,createdDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Stores the caller's Calendar instance, not a copy.
            this.createdDate = createdDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the isDeleted value for this CategoryData.
     *
     * @return isDeleted
     */
    public java.lang.Boolean getIsDeleted() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // May return null, so callers unboxing into a primitive boolean must check first or
            // get a NullPointerException.
            java.lang.Boolean value = this.isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the isDeleted value for this CategoryData.
     *
     * @param isDeleted
     */
    public void setIsDeleted(java.lang.Boolean isDeleted) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11,this,this,isDeleted);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.isDeleted = isDeleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the lastModifiedBy value for this CategoryData.
     *
     * @return lastModifiedBy
     */
    public branobex.connector.salesforce.webservices.enterprise.User getLastModifiedBy() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            branobex.connector.salesforce.webservices.enterprise.User value = this.lastModifiedBy;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the lastModifiedBy value for this CategoryData.
     *
     * @param lastModifiedBy
     */
    public void setLastModifiedBy(branobex.connector.salesforce.webservices.enterprise.User lastModifiedBy) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13,this,this,lastModifiedBy);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.lastModifiedBy = lastModifiedBy;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the lastModifiedById value for this CategoryData.
     *
     * @return lastModifiedById
     */
    public String getLastModifiedById() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.lastModifiedById;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the lastModifiedById value for this CategoryData.
     *
     * @param lastModifiedById
     */
    public void setLastModifiedById(String lastModifiedById) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15,this,this,lastModifiedById);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.lastModifiedById = lastModifiedById;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the lastModifiedDate value for this CategoryData.
     *
     * @return lastModifiedDate
     */
    public java.util.Calendar getLastModifiedDate() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the held Calendar instance, just like getCreatedDate.
            java.util.Calendar value = this.lastModifiedDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the lastModifiedDate value for this CategoryData.
     *
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(java.util.Calendar lastModifiedDate) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_17,this,this,lastModifiedDate);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.lastModifiedDate = lastModifiedDate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the relatedSobjectId value for this CategoryData.
     *
     * @return relatedSobjectId
     */
    public String getRelatedSobjectId() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_18,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.relatedSobjectId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the relatedSobjectId value for this CategoryData.
     *
     * @param relatedSobjectId
     */
    public void setRelatedSobjectId(String relatedSobjectId) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_19,this,this,relatedSobjectId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.relatedSobjectId = relatedSobjectId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Gets the systemModstamp value for this CategoryData.
     *
     * @return systemModstamp
     */
    public java.util.Calendar getSystemModstamp() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_20,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the held Calendar instance; equals compares it with Calendar.equals.
            java.util.Calendar value = this.systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,value);
            return value;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Sets the systemModstamp value for this CategoryData.
     *
     * @param systemModstamp
     */
    public void setSystemModstamp(java.util.Calendar systemModstamp) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_21,this,this,systemModstamp);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.systemModstamp = systemModstamp;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /**
     * Compares the SObject part first and then each of the ten fields. The method is synchronized
     * on this instance so that concurrent calls do not overwrite each other's __equalsCalc marker.
     */
    @Override
    public synchronized boolean equals(Object obj) {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_22,this,this,obj);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // A null obj fails this instanceof test, so null yields false here.
            if (!(obj instanceof CategoryData)) result = false;
            else {
                CategoryData other = (CategoryData) obj;
                // Identity returns true without touching the guard. If a comparison on this
                // instance is already under way, the answer is whether obj is the object being
                // compared, which ends a cycle in which comparing fields leads back to equals on
                // this instance.
                if (obj == null) result = false; else if (this == obj) result = true; else if (__equalsCalc != null) result = (__equalsCalc == obj); else {
                    // Marks the comparison as in progress before any field comparison, because
                    // those comparisons may call back into this method.
                    __equalsCalc = obj;
                    // A field matches when both sides are null, or when this side is non-null and
                    // equals the other's value. This object's fields are read directly, but the
                    // other's are read through its getters, so each read also fires trace events
                    // on the other object. The && chain stops at the first mismatch, starting with
                    // super.equals.
                    result = super.equals(obj) && ((this.categoryNodeId == null && other.getCategoryNodeId() == null) || (this.categoryNodeId != null && this.categoryNodeId.equals(other.getCategoryNodeId()))) && ((this.createdBy == null && other.getCreatedBy() == null) || (this.createdBy != null && this.createdBy.equals(other.getCreatedBy()))) && ((this.createdById == null && other.getCreatedById() == null) || (this.createdById != null && this.createdById.equals(other.getCreatedById()))) && ((this.createdDate == null && other.getCreatedDate() == null) || (this.createdDate != null && this.createdDate.equals(other.getCreatedDate()))) && ((this.isDeleted == null && other.getIsDeleted() == null) || (this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted()))) && ((this.lastModifiedBy == null && other.getLastModifiedBy() == null) || (this.lastModifiedBy != null && this.lastModifiedBy.equals(other.getLastModifiedBy()))) && ((this.lastModifiedById == null && other.getLastModifiedById() == null) || (this.lastModifiedById != null && this.lastModifiedById.equals(other.getLastModifiedById()))) && ((this.lastModifiedDate == null && other.getLastModifiedDate() == null) || (this.lastModifiedDate != null && this.lastModifiedDate.equals(other.getLastModifiedDate()))) && ((this.relatedSobjectId == null && other.getRelatedSobjectId() == null) || (this.relatedSobjectId != null && this.relatedSobjectId.equals(other.getRelatedSobjectId()))) && ((this.systemModstamp == null && other.getSystemModstamp() == null) || (this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp())));
                    // Clears the guard so the next top-level comparison recurses normally.
                    __equalsCalc = null;
                }
            }
            // The primitive result is boxed because traceMethodExit takes an object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.booleanObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /**
     * Sums the SObject hash and the hash of each non-null field. The method is synchronized for
     * the same reason as equals, to keep the __hashCodeCalc flag per call.
     */
    @Override
    public synchronized int hashCode() {
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_23,this,this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            int result;
            // Reentry while a sum is in progress yields 0, so a cycle back into this instance
            // contributes nothing instead of recursing forever.
            if (__hashCodeCalc) result = 0; else {
                __hashCodeCalc = true;
                // Worked example: if super.hashCode() gives 5, categoryNodeId is "a" (hash 97) and
                // every other field is null, the result is 5 + 97 = 102. Sums beyond the int range
                // wrap around silently.
                result = super.hashCode();
                // Each getter runs twice per non-null field, once for the null test and once for
                // the hash, so each such field adds two traced getter calls.
                if (getCategoryNodeId() != null) result += getCategoryNodeId().hashCode();
                if (getCreatedBy() != null) result += getCreatedBy().hashCode();
                if (getCreatedById() != null) result += getCreatedById().hashCode();
                if (getCreatedDate() != null) result += getCreatedDate().hashCode();
                if (getIsDeleted() != null) result += getIsDeleted().hashCode();
                if (getLastModifiedBy() != null) result += getLastModifiedBy().hashCode();
                if (getLastModifiedById() != null) result += getLastModifiedById().hashCode();
                if (getLastModifiedDate() != null) result += getLastModifiedDate().hashCode();
                if (getRelatedSobjectId() != null) result += getRelatedSobjectId().hashCode();
                if (getSystemModstamp() != null) result += getSystemModstamp().hashCode();
                // Resetting the flag lets later calls compute the full sum again.
                __hashCodeCalc = false;
            }
            // Conversions.intObject boxes the int for the aspect.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,Conversions.intObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Get Custom Type Metadata
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Static methods have no executing object or target, so both are passed as null.
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_24,null,null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the shared descriptor itself, so any change a caller makes to it affects
            // every later serializer and deserializer.
            org.apache.axis.description.TypeDesc desc = typeDesc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,desc);
            return desc;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Returns a bean serializer for this type
     */
    public static org.apache.axis.encoding.Serializer getSerializer(String mechType,Class _javaType,javax.xml.namespace.QName _xmlType) {
        // The three parameters are copied into locals and traced as the join point's argument
        // array, in declaration order.
        String argMechType = mechType;
        Class argJavaType = _javaType;
        QName argXmlType = _xmlType;
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_25,null,null,new Object[]{argMechType,argJavaType,argXmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Builds a new serializer on each call, bound to the caller's Java and XML types and
            // to this class's shared field metadata.
            BeanSerializer serializer = new org.apache.axis.encoding.ser.BeanSerializer(_javaType,_xmlType,typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,serializer);
            return serializer;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /** 
     * Returns a bean deserializer for this type
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(String mechType,Class _javaType,javax.xml.namespace.QName _xmlType) {
        String argMechType = mechType;
        Class argJavaType = _javaType;
        QName argXmlType = _xmlType;
        JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_26,null,null,new Object[]{argMechType,argJavaType,argXmlType});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Builds a new deserializer on each call with the same shared metadata, so both
            // directions use one field mapping.
            BeanDeserializer deserializer = new org.apache.axis.encoding.ser.BeanDeserializer(_javaType,_xmlType,typeDesc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point,deserializer);
            return deserializer;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point,th);
            throw th;
        }
    }

    /**
     * Returns null until the static block assigns the instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds the static join point descriptors used for tracing.
     */
    private static void ajc$preClinit() {
        // The factory records this class and its source file name, so each descriptor below can
        // report where its member lives.
        Factory factory = new Factory("CategoryData.java", CategoryData.class);
        // Each descriptor names a join point kind and a signature made of modifiers, member name,
        // declaring type, parameter types, parameter names, exception types and return type,
        // followed by a trailing number.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1","branobex.connector.salesforce.webservices.enterprise.CategoryData","","",""),262);
        // The parameter types and names here must match the second constructor in the same order,
        // so that they line up with the argument array that constructor passes to the aspect.
        ajc$tjp_1 = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1","branobex.connector.salesforce.webservices.enterprise.CategoryData","[Ljava.lang.String;:java.lang.String:java.lang.String:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.util.Calendar:java.lang.String:java.util.Calendar","fieldsToNull:id:categoryNodeId:createdBy:createdById:createdDate:isDeleted:lastModifiedBy:lastModifiedById:lastModifiedDate:relatedSobjectId:systemModstamp",""),262);
        ajc$tjp_10 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getIsDeleted","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","java.lang.Boolean"),149);
        ajc$tjp_11 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setIsDeleted","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.lang.Boolean","isDeleted","","void"),159);
        ajc$tjp_12 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getLastModifiedBy","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","branobex.connector.salesforce.webservices.enterprise.User"),169);
        ajc$tjp_13 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setLastModifiedBy","branobex.connector.salesforce.webservices.enterprise.CategoryData","branobex.connector.salesforce.webservices.enterprise.User","lastModifiedBy","","void"),179);
        ajc$tjp_14 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getLastModifiedById","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","java.lang.String"),189);
        ajc$tjp_15 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setLastModifiedById","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.lang.String","lastModifiedById","","void"),199);
        ajc$tjp_16 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getLastModifiedDate","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","java.util.Calendar"),209);
        ajc$tjp_17 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setLastModifiedDate","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.util.Calendar","lastModifiedDate","","void"),219);
        ajc$tjp_18 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getRelatedSobjectId","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","java.lang.String"),229);
        ajc$tjp_19 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setRelatedSobjectId","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.lang.String","relatedSobjectId","","void"),239);
        ajc$tjp_2 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getCategoryNodeId","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","java.lang.String"),69);
        ajc$tjp_20 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getSystemModstamp","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","java.util.Calendar"),249);
        ajc$tjp_21 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setSystemModstamp","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.util.Calendar","systemModstamp","","void"),259);
        ajc$tjp_22 = factory.makeSJP("method-execution",factory.makeMethodSig("21","equals","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.lang.Object","obj","","boolean"),264);
        ajc$tjp_23 = factory.makeSJP("method-execution",factory.makeMethodSig("21","hashCode","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","int"),310);
        ajc$tjp_24 = factory.makeSJP("method-execution",factory.makeMethodSig("9","getTypeDesc","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","org.apache.axis.description.TypeDesc"),431);
        ajc$tjp_25 = factory.makeSJP("method-execution",factory.makeMethodSig("9","getSerializer","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.lang.String:java.lang.Class:javax.xml.namespace.QName","mechType:_javaType:_xmlType","","org.apache.axis.encoding.Serializer"),441);
        ajc$tjp_26 = factory.makeSJP("method-execution",factory.makeMethodSig("9","getDeserializer","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.lang.String:java.lang.Class:javax.xml.namespace.QName","mechType:_javaType:_xmlType","","org.apache.axis.encoding.Deserializer"),453);
        // The descriptor for the static initializer itself. It is not wrapped around a method but
        // handed to initLogger at the end of the static block.
        ajc$tjp_27 = factory.makeSJP("staticinitialization",factory.makeInitializerSig("8","branobex.connector.salesforce.webservices.enterprise.CategoryData"),350);
        ajc$tjp_3 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setCategoryNodeId","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.lang.String","categoryNodeId","","void"),79);
        ajc$tjp_4 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getCreatedBy","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","branobex.connector.salesforce.webservices.enterprise.User"),89);
        ajc$tjp_5 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setCreatedBy","branobex.connector.salesforce.webservices.enterprise.CategoryData","branobex.connector.salesforce.webservices.enterprise.User","createdBy","","void"),99);
        ajc$tjp_6 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getCreatedById","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","java.lang.String"),109);
        ajc$tjp_7 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setCreatedById","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.lang.String","createdById","","void"),119);
        ajc$tjp_8 = factory.makeSJP("method-execution",factory.makeMethodSig("1","getCreatedDate","branobex.connector.salesforce.webservices.enterprise.CategoryData","","","","java.util.Calendar"),129);
        ajc$tjp_9 = factory.makeSJP("method-execution",factory.makeMethodSig("1","setCreatedDate","branobex.connector.salesforce.webservices.enterprise.CategoryData","java.util.Calendar","createdDate","","void"),139);
    }

    static {
        // Must run first, because it assigns every ajc$tjp field that later trace calls use,
        // including ajc$tjp_27, which is passed to initLogger.
        ajc$preClinit();
        // Creates the one aspect instance for this class, keyed by its fully qualified name;
        // before this line, localAspectOf returns null.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.CategoryData");
        try {
            // The true flag lets Axis fall back to parent classes' type metadata when a field is
            // not described here.
            typeDesc = new org.apache.axis.description.TypeDesc(CategoryData.class, true);
            // The XML type name, in the enterprise sobject namespace, that this class binds to.
            typeDesc.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","CategoryData"));
            org.apache.axis.description.ElementDesc elemField;
            // Each of the ten blocks below maps one Java field name to an element with the same
            // name capitalized and sets its XML type. It also makes the element optional
            // (minOccurs 0) and nillable. The field name must match the bean property for Axis to
            // pair them.
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("categoryNodeId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","CategoryNodeId"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema","string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdBy");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","CreatedBy"));
            // createdBy and lastModifiedBy use the User type from the same namespace rather than a
            // schema primitive, so they are written as nested complex elements.
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","User"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdById");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","CreatedById"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema","string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("createdDate");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","CreatedDate"));
            // Calendar fields map to the XML Schema dateTime type.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema","dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("isDeleted");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","IsDeleted"));
            // The Boolean field maps to the XML Schema boolean type; because it is nillable, a
            // null value has a representation in the XML.
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema","boolean"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("lastModifiedBy");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","LastModifiedBy"));
            elemField.setXmlType(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","User"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("lastModifiedById");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","LastModifiedById"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema","string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("lastModifiedDate");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","LastModifiedDate"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema","dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("relatedSobjectId");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","RelatedSobjectId"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema","string"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
            elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName("systemModstamp");
            elemField.setXmlName(new javax.xml.namespace.QName("urn:sobject.enterprise.soap.sforce.com","SystemModstamp"));
            elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema","dateTime"));
            elemField.setMinOccurs(0);
            elemField.setNillable(true);
            typeDesc.addFieldDesc(elemField);
        } catch (Throwable th) {
            // An ExceptionInInitializerError is rethrown as it is, without calling initLogger.
            if (th instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) th;
            }
            // For any other failure, the logger is still initialized with the static-initializer
            // descriptor before the failure propagates.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_27);
            throw th;
        }
        // On success, initLogger runs last, after the type description is complete.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_27);
    }
}

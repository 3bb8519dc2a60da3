/*
 * Holds one case team template record as a bean that Apache Axis maps to and from a SOAP XML
 * element, with tracing calls to TracingAspect around its members. The static initializer first
 * builds the join point descriptors and the aspect instance, then fills typeDesc with one
 * ElementDesc per property. getSerializer and getDeserializer hand that same typeDesc to Axis bean
 * serializers, so the field names registered there must match the bean properties. Each
 * constructor, accessor, equals, hashCode and Axis hook builds a JoinPoint, reports entry, does
 * its work, reports exit with the result, and on any Throwable reports it and rethrows it
 * unchanged. equals and hashCode combine the inherited SObject state with the seven properties,
 * using __equalsCalc and __hashCodeCalc to stop re-entry on cyclic object graphs.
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
 * SObject supplies the fieldsToNull and id state set by the long constructor, and its equals and
 * hashCode are folded into this class's own.
 */
public class CaseTeamTemplateRecord extends SObject implements Serializable {
   /**
    * Nested User record for the CreatedBy element; it is held apart from createdById, and neither
    * field updates the other.
    */
   private User createdBy;
   private String createdById;
   private Calendar createdDate;
   /**
    * The Java type is _case while the XML type registered for this element is Case; only the field
    * name parent must match the bean property.
    */
   private _case parent;
   private String parentId;
   /**
    * Mapped to an XML Schema dateTime, like createdDate; the Calendar is stored by reference, so
    * changes made through a returned value show up in this record.
    */
   private Calendar systemModstamp;
   private String teamTemplateId;
   /**
    * Holds the object being compared while equals is running, so a nested equals call on this
    * record can detect re-entry; it is null outside a comparison.
    */
   private Object __equalsCalc;
   /**
    * True only while hashCode is summing the properties; a nested hashCode call during that time
    * returns 0 instead of recursing.
    */
   private boolean __hashCodeCalc;
   /**
    * Axis field metadata shared by all instances and by both serializer hooks; filled once in the
    * static initializer and read-only afterwards in the shown code.
    */
   private static TypeDesc typeDesc;
   /**
    * Single TracingAspect instance for this class, created in the static initializer with the
    * class's fully qualified name and returned by localAspectOf to every tracing call.
    */
   private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   /**
    * Join point descriptors filled in ajc$preClinit: indexes 0 and 1 are the constructors, 2 to 15
    * the accessors, 16 equals, 17 hashCode, 18 to 20 the static Axis hooks and 21 the static
    * initializer.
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

   static {
      // Must run first, because the initLogger calls below and every Factory.makeJP read these
      // descriptors; run later, they would see null static parts.
      ajc$preClinit();
      // Created before typeDesc is built so that the catch block below can already reach the
      // aspect through localAspectOf.
      ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord");

      try {
         typeDesc = new TypeDesc(CaseTeamTemplateRecord.class, true);
         // Names the XML type this bean stands for in the sobject namespace; the element names
         // below use the same namespace.
         typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "CaseTeamTemplateRecord"));
         // Each ElementDesc ties a bean property, named by setFieldName, to an XML element name
         // and type; all seven here have minOccurs 0 and are nillable, so a record may omit any of
         // them.
         ElementDesc elemField = new ElementDesc();
         elemField.setFieldName("createdBy");
         elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedBy"));
         // Unlike the id fields, this element carries a nested User record, not a string.
         elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "User"));
         elemField.setMinOccurs(0);
         elemField.setNillable(true);
         typeDesc.addFieldDesc(elemField);
         elemField = new ElementDesc();
         elemField.setFieldName("createdById");
         elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedById"));
         // Ids are plain XML Schema strings; nothing here checks their length or format.
         elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
         elemField.setMinOccurs(0);
         elemField.setNillable(true);
         typeDesc.addFieldDesc(elemField);
         elemField = new ElementDesc();
         elemField.setFieldName("createdDate");
         elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
         // XML Schema dateTime values map to the Calendar fields createdDate and systemModstamp.
         elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
         elemField.setMinOccurs(0);
         elemField.setNillable(true);
         typeDesc.addFieldDesc(elemField);
         elemField = new ElementDesc();
         elemField.setFieldName("parent");
         elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Parent"));
         // Nested case record for Parent; parentId below holds the id as a separate string.
         elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Case"));
         elemField.setMinOccurs(0);
         elemField.setNillable(true);
         typeDesc.addFieldDesc(elemField);
         elemField = new ElementDesc();
         elemField.setFieldName("parentId");
         elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "ParentId"));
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
         elemField.setFieldName("teamTemplateId");
         elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "TeamTemplateId"));
         elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
         elemField.setMinOccurs(0);
         elemField.setNillable(true);
         typeDesc.addFieldDesc(elemField);
      } catch (Throwable e) {
         if (e instanceof ExceptionInInitializerError) {
            throw (ExceptionInInitializerError)e;
         } else {
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_21);
            throw e;
         }
      }

      // On success, the same initLogger call runs once, after typeDesc is complete, so the logger
      // set-up happens on both the normal and the failing path.
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_21);
   }

   /**
    * Leaves all seven properties null and both recursion guards cleared; the implicit super() runs
    * before the join point is made.
    */
   public CaseTeamTemplateRecord() {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
         this.__equalsCalc = null;
         this.__hashCodeCalc = false;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
         throw e;
      }
   }

   /**
    * super is called before the JoinPoint is made, so a failure inside SObject's constructor is
    * not reported to the trace; the arguments are stored as given, with no null checks.
    */
   public CaseTeamTemplateRecord(String[] fieldsToNull, String id, User createdBy, String createdById, Calendar createdDate, _case parent, String parentId, Calendar systemModstamp, String teamTemplateId) {
      super(fieldsToNull, id);
      // Arguments are boxed into an Object array in declaration order so the aspect can log them;
      // this order matches the parameter names listed for ajc$tjp_1.
      JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{fieldsToNull, id, createdBy, createdById, createdDate, parent, parentId, systemModstamp, teamTemplateId});

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
         this.__equalsCalc = null;
         this.__hashCodeCalc = false;
         this.createdBy = createdBy;
         this.createdById = createdById;
         this.createdDate = createdDate;
         this.parent = parent;
         this.parentId = parentId;
         this.systemModstamp = systemModstamp;
         this.teamTemplateId = teamTemplateId;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
         throw e;
      }
   }

   /**
    * Each getter has the same shape: make the join point, report entry, read the field, report
    * exit with the value, and on any Throwable report it and rethrow it.
    */
   public User getCreatedBy() {
      JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         User result = this.createdBy;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Each setter reports exit with null because it returns nothing; there is no validation, so any
    * value, including null, is stored as given.
    */
   public void setCreatedBy(User createdBy) {
      JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, createdBy);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         this.createdBy = createdBy;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   public String getCreatedById() {
      JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         String result = this.createdById;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   public void setCreatedById(String createdById) {
      JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, createdById);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         this.createdById = createdById;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   public Calendar getCreatedDate() {
      JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         Calendar result = this.createdDate;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   public void setCreatedDate(Calendar createdDate) {
      JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, createdDate);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         this.createdDate = createdDate;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Returns the nested record only; it is not derived from parentId, and the two can disagree if
    * they are set separately.
    */
   public _case getParent() {
      JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         _case result = this.parent;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Does not touch parentId; callers that change the parent must keep the id in step themselves
    * if they need both.
    */
   public void setParent(_case parent) {
      JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, parent);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         this.parent = parent;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   public String getParentId() {
      JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         String result = this.parentId;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   public void setParentId(String parentId) {
      JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, parentId);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         this.parentId = parentId;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Returns the stored Calendar itself, so changing it changes this record's equals and hashCode
    * results.
    */
   public Calendar getSystemModstamp() {
      JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         Calendar result = this.systemModstamp;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   public void setSystemModstamp(Calendar systemModstamp) {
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

   public String getTeamTemplateId() {
      JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         String result = this.teamTemplateId;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Sets the template id string; no other field is updated.
    */
   public void setTeamTemplateId(String teamTemplateId) {
      JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, teamTemplateId);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         this.teamTemplateId = teamTemplateId;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Synchronized, so two threads comparing the same record cannot interleave on __equalsCalc; two
    * records with equal SObject state and all seven properties null compare equal, since each
    * clause takes its null-and-null branch.
    */
   @Override
   public synchronized boolean equals(Object obj) {
      JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, obj);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         boolean result;
         // instanceof is false for null, so a null argument returns false here.
         if (!(obj instanceof CaseTeamTemplateRecord)) {
            result = false;
         } else {
            CaseTeamTemplateRecord other = (CaseTeamTemplateRecord)obj;
            if (obj == null) {
               result = false;
            } else if (this == obj) {
               result = true;
            } else if (this.__equalsCalc != null) {
               result = this.__equalsCalc == obj;
            } else {
               // guards against infinite recursion through cyclic references
               this.__equalsCalc = obj;
               // Evaluated left to right and stops at the first false: SObject state first, then
               // each property, where a clause holds when both sides are null or this side's value
               // equals the other's getter result; those getters are traced too.
               boolean _equals = super.equals(obj) && (this.createdBy == null && other.getCreatedBy() == null || this.createdBy != null && this.createdBy.equals(other.getCreatedBy())) && (this.createdById == null && other.getCreatedById() == null || this.createdById != null && this.createdById.equals(other.getCreatedById())) && (this.createdDate == null && other.getCreatedDate() == null || this.createdDate != null && this.createdDate.equals(other.getCreatedDate())) && (this.parent == null && other.getParent() == null || this.parent != null && this.parent.equals(other.getParent())) && (this.parentId == null && other.getParentId() == null || this.parentId != null && this.parentId.equals(other.getParentId())) && (this.systemModstamp == null && other.getSystemModstamp() == null || this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp())) && (this.teamTemplateId == null && other.getTeamTemplateId() == null || this.teamTemplateId != null && this.teamTemplateId.equals(other.getTeamTemplateId()));
               // Cleared so that later comparisons start fresh; left set, every later call would
               // take the re-entry branch.
               this.__equalsCalc = null;
               result = _equals;
            }
         }

         boolean exitValue = result;
         // The primitive result is boxed for the exit trace; the method still returns the
         // primitive.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(exitValue));
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Sums super.hashCode and the hash of each non-null property; for example, a SObject hash of
    * 10, a createdById hash of 5 and every other property null give 15. With all seven null the
    * result equals the SObject hash, and int addition wraps silently on overflow.
    */
   @Override
   public synchronized int hashCode() {
      JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         int result;
         // A nested call made while the sum is running, such as a property whose hashCode leads
         // back to this record, gets 0 here, which breaks the cycle.
         if (this.__hashCodeCalc) {
            result = 0;
         } else {
            this.__hashCodeCalc = true;
            int _hashCode = super.hashCode();
            // Properties are read through their getters, so each read adds its own entry and exit
            // trace.
            if (this.getCreatedBy() != null) {
               _hashCode += this.getCreatedBy().hashCode();
            }

            if (this.getCreatedById() != null) {
               _hashCode += this.getCreatedById().hashCode();
            }

            if (this.getCreatedDate() != null) {
               _hashCode += this.getCreatedDate().hashCode();
            }

            if (this.getParent() != null) {
               _hashCode += this.getParent().hashCode();
            }

            if (this.getParentId() != null) {
               _hashCode += this.getParentId().hashCode();
            }

            if (this.getSystemModstamp() != null) {
               _hashCode += this.getSystemModstamp().hashCode();
            }

            if (this.getTeamTemplateId() != null) {
               _hashCode += this.getTeamTemplateId().hashCode();
            }

            // Cleared so that the next call computes a full hash instead of returning 0.
            this.__hashCodeCalc = false;
            result = _hashCode;
         }

         int exitValue = result;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(exitValue));
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Static, so the join point is made with null this and target; Axis can ask the class for its
    * field metadata through this method.
    */
   public static TypeDesc getTypeDesc() {
      JoinPoint point = Factory.makeJP(ajc$tjp_18, null, null);

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         TypeDesc result = typeDesc;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
         return result;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * mechType is not read; a new BeanSerializer is built on each call from the given Java and XML
    * types plus the shared typeDesc.
    */
   public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
      JoinPoint point = Factory.makeJP(ajc$tjp_19, null, null, new Object[]{mechType, _javaType, _xmlType});

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
         return serializer;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Like getSerializer, mechType is not read; each call builds a new BeanDeserializer over the
    * shared typeDesc, which uses the field names registered in the static initializer.
    */
   public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
      JoinPoint point = Factory.makeJP(ajc$tjp_20, null, null, new Object[]{mechType, _javaType, _xmlType});

      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
         return deserializer;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   /**
    * Returns the single per-class aspect instance assigned in the static initializer; every
    * tracing call in this class goes through here.
    */
   public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
   }

   /**
    * Builds each join point descriptor once through a Factory bound to this class; the signature
    * strings list parameter types and names separated by colons, so renaming a member or parameter
    * means updating its entry here.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("CaseTeamTemplateRecord.java", CaseTeamTemplateRecord.class);
      ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", ""), 190);
      // Lists the nine parameter types and names of the long constructor in the same order as the
      // Object array built in that constructor.
      ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "[Ljava.lang.String;:java.lang.String:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise._case:java.lang.String:java.util.Calendar:java.lang.String", "fieldsToNull:id:createdBy:createdById:createdDate:parent:parentId:systemModstamp:teamTemplateId", ""), 190);
      ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParentId", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "java.lang.String"), 137);
      ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setParentId", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "java.lang.String", "parentId", "", "void"), 147);
      ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "java.util.Calendar"), 157);
      ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "java.util.Calendar", "systemModstamp", "", "void"), 167);
      ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTeamTemplateId", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "java.lang.String"), 177);
      ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTeamTemplateId", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "java.lang.String", "teamTemplateId", "", "void"), 187);
      // equals and hashCode entries are built here like the others, and their join points are the
      // ones used in those synchronized methods.
      ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "java.lang.Object", "obj", "", "boolean"), 192);
      ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "int"), 229);
      ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "org.apache.axis.description.TypeDesc"), 320);
      ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 330);
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedBy", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "branobex.connector.salesforce.webservices.enterprise.User"), 57);
      ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 342);
      // This staticinitialization descriptor is the one passed to initLogger on both paths of the
      // static block.
      ajc$tjp_21 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord"), 260);
      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedBy", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "branobex.connector.salesforce.webservices.enterprise.User", "createdBy", "", "void"), 67);
      ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedById", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "java.lang.String"), 77);
      ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedById", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "java.lang.String", "createdById", "", "void"), 87);
      ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "java.util.Calendar"), 97);
      ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "java.util.Calendar", "createdDate", "", "void"), 107);
      ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParent", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "", "", "", "branobex.connector.salesforce.webservices.enterprise._case"), 117);
      ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setParent", "branobex.connector.salesforce.webservices.enterprise.CaseTeamTemplateRecord", "branobex.connector.salesforce.webservices.enterprise._case", "parent", "", "void"), 127);
   }
}

/*
 * Holds one NoteTag record for SOAP exchange through Apache Axis: nine nullable fields beside the
 * id and fieldsToNull kept by SObject, bean accessors, value equality and hashing, and a static
 * TypeDesc that maps each field to an XML element. The static initializer must finish first,
 * because it builds the AspectJ join-point descriptors, creates this class's TracingAspect
 * instance and fills typeDesc. getSerializer and getDeserializer hand that one shared typeDesc to
 * new Axis bean (de)serializers. Every constructor and method except the aspect accessor reports
 * entry, exit with its result, and any throwable to the TracingAspect. equals and hashCode keep
 * per-instance flags that stop endless recursion through objects that refer back to this one.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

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

@SuppressWarnings("all")
public class NoteTag extends SObject implements Serializable {
  private java.util.Calendar createdDate;
  
  private java.lang.Boolean isDeleted;
  
  /**
   * Nested Note record, serialized as its own element of type Note; it is separate from itemId,
   * and nothing here keeps the two consistent.
   */
  private branobex.connector.salesforce.webservices.enterprise.Note item;
  
  private java.lang.String itemId;
  
  private java.lang.String name;
  
  private java.util.Calendar systemModstamp;
  
  /**
   * Nested TagDefinition record; like item, it is set independently of tagDefinitionId and may
   * disagree with it.
   */
  private branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition;
  
  private java.lang.String tagDefinitionId;
  
  private java.lang.String type;
  
  /**
   * Shared by all instances and by every serializer and deserializer made here; it is filled once
   * in the static initializer and read by getTypeDesc, getSerializer and getDeserializer.
   */
  private static TypeDesc typeDesc;
  
  /**
   * Static join-point descriptors, one per traced constructor, method and the static initializer;
   * ajc$preClinit assigns all of them before any constructor or method can run, and each body
   * passes its own descriptor to Factory.makeJP.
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
  
  /**
   * Needed by the Axis bean deserializer, which builds an empty instance and then fills it through
   * the setters; every field starts null.
   */
  public NoteTag() {
    // The JoinPoint is built before the try so that the catch block can report a failure against
    // the same join point.
    JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
      // Both recursion guards start cleared, so the first equals or hashCode call on a new
      // instance does a full comparison or a full sum.
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
      return;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, throwable);
      // The throwable is rethrown unchanged after tracing, so callers see the same exception they
      // would see without tracing.
      throw throwable;
    } 
  }
  
  public NoteTag(String[] fieldsToNull, java.lang.String id, java.util.Calendar createdDate, java.lang.Boolean isDeleted, branobex.connector.salesforce.webservices.enterprise.Note item, java.lang.String itemId, java.lang.String name, java.util.Calendar systemModstamp, branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition, java.lang.String tagDefinitionId, java.lang.String type) {
    // The SObject constructor runs before the tracing entry call, so anything it throws reaches
    // the caller without a traceConstructorThrow report.
    super(fieldsToNull, id);
    // The arguments are copied into locals first so that the JoinPoint records the values exactly
    // as passed, in declaration order, for the aspect to log.
    String[] fieldsToNull_param = fieldsToNull;
    java.lang.String id_param = id;
    java.util.Calendar createdDate_param = createdDate;
    java.lang.Boolean isDeleted_param = isDeleted;
    branobex.connector.salesforce.webservices.enterprise.Note item_param = item;
    java.lang.String itemId_param = itemId;
    java.lang.String name_param = name;
    java.util.Calendar systemModstamp_param = systemModstamp;
    branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition_param = tagDefinition;
    java.lang.String tagDefinitionId_param = tagDefinitionId;
    java.lang.String type_param = type;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { fieldsToNull_param, id_param, createdDate_param, isDeleted_param, item_param, itemId_param, name_param, systemModstamp_param, tagDefinition_param, tagDefinitionId_param, type_param });
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tjp);
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      // Each argument is stored as the same reference the caller passed, so later changes to a
      // passed Calendar, Note or TagDefinition show through this object and affect equals and
      // hashCode.
      this.createdDate = createdDate;
      this.isDeleted = isDeleted;
      this.item = item;
      this.itemId = itemId;
      this.name = name;
      this.systemModstamp = systemModstamp;
      this.tagDefinition = tagDefinition;
      this.tagDefinitionId = tagDefinitionId;
      this.type = type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tjp);
      return;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public java.util.Calendar getCreatedDate() {
    // Every getter follows the same pattern: trace entry, read the field into a local, report that
    // value as the result, then return it; a null field is returned and traced as null.
    JoinPoint tjp = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      // Reading into a local lets the exit trace and the return use one value, even if another
      // thread calls the setter in between.
      java.util.Calendar createdDate = this.createdDate;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, createdDate);
      return createdDate;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  /**
   * Setters store the reference without checks, so null is accepted and clears the field; on the
   * wire such a field is then sent as a nillable element.
   */
  public void setCreatedDate(java.util.Calendar createdDate) {
    java.util.Calendar createdDate_param = createdDate;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_3, this, this, createdDate_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.createdDate = createdDate;
      // The exit trace gets null because a void method has no result to report.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public java.lang.Boolean getIsDeleted() {
    JoinPoint tjp = Factory.makeJP(ajc$tjp_4, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      java.lang.Boolean isDeleted = this.isDeleted;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, isDeleted);
      return isDeleted;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public void setIsDeleted(java.lang.Boolean isDeleted) {
    java.lang.Boolean isDeleted_param = isDeleted;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_5, this, this, isDeleted_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.isDeleted = isDeleted;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public branobex.connector.salesforce.webservices.enterprise.Note getItem() {
    JoinPoint tjp = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      branobex.connector.salesforce.webservices.enterprise.Note item = this.item;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, item);
      return item;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  /**
   * Replaces the nested Note only; itemId keeps its old value unless setItemId is called too.
   */
  public void setItem(branobex.connector.salesforce.webservices.enterprise.Note item) {
    branobex.connector.salesforce.webservices.enterprise.Note item_param = item;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_7, this, this, item_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.item = item;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public java.lang.String getItemId() {
    JoinPoint tjp = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      java.lang.String itemId = this.itemId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, itemId);
      return itemId;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public void setItemId(java.lang.String itemId) {
    java.lang.String itemId_param = itemId;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_9, this, this, itemId_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.itemId = itemId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public java.lang.String getName() {
    JoinPoint tjp = Factory.makeJP(ajc$tjp_10, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      java.lang.String name = this.name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, name);
      return name;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public void setName(java.lang.String name) {
    java.lang.String name_param = name;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_11, this, this, name_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public java.util.Calendar getSystemModstamp() {
    JoinPoint tjp = Factory.makeJP(ajc$tjp_12, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      java.util.Calendar systemModstamp = this.systemModstamp;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, systemModstamp);
      return systemModstamp;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public void setSystemModstamp(java.util.Calendar systemModstamp) {
    java.util.Calendar systemModstamp_param = systemModstamp;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.systemModstamp = systemModstamp;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public branobex.connector.salesforce.webservices.enterprise.TagDefinition getTagDefinition() {
    JoinPoint tjp = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition = this.tagDefinition;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, tagDefinition);
      return tagDefinition;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  /**
   * Replaces the nested TagDefinition only; tagDefinitionId is left as it was.
   */
  public void setTagDefinition(branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition) {
    branobex.connector.salesforce.webservices.enterprise.TagDefinition tagDefinition_param = tagDefinition;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.tagDefinition = tagDefinition;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public java.lang.String getTagDefinitionId() {
    JoinPoint tjp = Factory.makeJP(ajc$tjp_16, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      java.lang.String tagDefinitionId = this.tagDefinitionId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, tagDefinitionId);
      return tagDefinitionId;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public void setTagDefinitionId(java.lang.String tagDefinitionId) {
    java.lang.String tagDefinitionId_param = tagDefinitionId;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.tagDefinitionId = tagDefinitionId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public java.lang.String getType() {
    JoinPoint tjp = Factory.makeJP(ajc$tjp_18, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      java.lang.String type = this.type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, type);
      return type;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public void setType(java.lang.String type) {
    java.lang.String type_param = type;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_19, this, this, type_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      this.type = type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  /**
   * Holds the object that equals is comparing this instance against while a comparison is in
   * progress, and null otherwise; a re-entrant call during the field checks uses it to answer
   * without recursing.
   */
  private Object __equalsCalc;
  
  /**
   * Synchronized on this instance, so the guard field is not shared between concurrent comparisons
   * of the same object; each field pair counts as equal when both are null or when this side's
   * value equals the other's.
   */
  public synchronized boolean equals(Object obj) {
    boolean _equals;
    Object obj_param = obj;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_20, this, this, obj_param);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      // Any object that is not a NoteTag, including null, gives false here before the cast is
      // attempted.
      if (!(obj instanceof NoteTag)) {
        _equals = false;
      } else {
        NoteTag other = (NoteTag)obj;
        if (obj == null) {
          _equals = false;
        } else if (this == obj) {
          _equals = true;
        } else if (this.__equalsCalc != null) {
          _equals = (this.__equalsCalc == obj);
        } else {
          // The guard is set before super.equals and the field checks run, because those checks
          // may call back into this method.
          this.__equalsCalc = obj;
          // Example: two instances with equal SObject parts, both createdDate null and every other
          // field equal give true; if only one of them has a null type the null-check pair fails
          // and the result is false. Fields on this side are read directly and the other side's
          // through its traced getters, and && stops at the first mismatch.
          _equals = (super.equals(obj) && ((this.createdDate == null && other.getCreatedDate() == null) || (this.createdDate != null && this.createdDate.equals(other.getCreatedDate()))) && ((this.isDeleted == null && other.getIsDeleted() == null) || (this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted()))) && ((this.item == null && other.getItem() == null) || (this.item != null && this.item.equals(other.getItem()))) && ((this.itemId == null && other.getItemId() == null) || (this.itemId != null && this.itemId.equals(other.getItemId()))) && ((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName()))) && ((this.systemModstamp == null && other.getSystemModstamp() == null) || (this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp()))) && ((this.tagDefinition == null && other.getTagDefinition() == null) || (this.tagDefinition != null && this.tagDefinition.equals(other.getTagDefinition()))) && ((this.tagDefinitionId == null && other.getTagDefinitionId() == null) || (this.tagDefinitionId != null && this.tagDefinitionId.equals(other.getTagDefinitionId()))) && ((this.type == null && other.getType() == null) || (this.type != null && this.type.equals(other.getType()))));
          // Clearing the guard lets the next, unrelated call do a full comparison again.
          this.__equalsCalc = null;
        } 
      } 
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.booleanObject(_equals));
      return _equals;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  /**
   * True only while hashCode is summing the fields of this instance; a re-entrant call sees it set
   * and contributes zero instead of recursing.
   */
  private boolean __hashCodeCalc;
  
  public synchronized int hashCode() {
    int _hashCode;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_21, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      // A nested hashCode call on an instance already being hashed returns 0, so cyclic references
      // add nothing instead of overflowing the stack.
      if (this.__hashCodeCalc) {
        _hashCode = 0;
      } else {
        this.__hashCodeCalc = true;
        // The hash starts from the SObject part, then adds the hash of each non-null field; null
        // fields add nothing, so an instance with every field here null hashes the same as its
        // SObject part.
        _hashCode = super.hashCode();
        if (getCreatedDate() != null)
          _hashCode += getCreatedDate().hashCode(); 
        if (getIsDeleted() != null)
          _hashCode += getIsDeleted().hashCode(); 
        if (getItem() != null)
          _hashCode += getItem().hashCode(); 
        if (getItemId() != null)
          _hashCode += getItemId().hashCode(); 
        // Example: a name of "ab" adds "ab".hashCode(), which is 97 * 31 + 98 = 3105; the sum
        // wraps silently on int overflow, and because addition ignores order, values moved between
        // two String fields can give the same total.
        if (getName() != null)
          _hashCode += getName().hashCode(); 
        if (getSystemModstamp() != null)
          _hashCode += getSystemModstamp().hashCode(); 
        if (getTagDefinition() != null)
          _hashCode += getTagDefinition().hashCode(); 
        if (getTagDefinitionId() != null)
          _hashCode += getTagDefinitionId().hashCode(); 
        if (getType() != null)
          _hashCode += getType().hashCode(); 
        // Resetting the flag lets later calls compute a fresh sum, so the hash follows any setter
        // changes; instances used as map keys must not be changed while stored.
        this.__hashCodeCalc = false;
      } 
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, Conversions.intObject(_hashCode));
      return _hashCode;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  public static TypeDesc getTypeDesc() {
    // Static methods have no this or target, so the join point is built with null for both.
    JoinPoint tjp = Factory.makeJP(ajc$tjp_22, null, null);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      // Returns the shared descriptor itself, so a caller that changes it changes the mapping used
      // by every later serializer and deserializer.
      TypeDesc typeDesc = NoteTag.typeDesc;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, typeDesc);
      return typeDesc;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  /**
   * mechType is only passed to tracing and does not affect the result; each call returns a new
   * BeanSerializer bound to the shared typeDesc, so output element names and types follow the
   * static mapping.
   */
  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
    String mechType_param = mechType;
    Class _javaType_param = _javaType;
    QName _xmlType_param = _xmlType;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_23, null, null, new Object[] { mechType_param, _javaType_param, _xmlType_param });
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      BeanSerializer beanSerializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, beanSerializer);
      return beanSerializer;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  /**
   * As with getSerializer, mechType is ignored; the returned BeanDeserializer uses typeDesc to
   * match incoming elements to the fields and fills them through the setters.
   */
  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
    String mechType_param = mechType;
    Class _javaType_param = _javaType;
    QName _xmlType_param = _xmlType;
    JoinPoint tjp = Factory.makeJP(ajc$tjp_24, null, null, new Object[] { mechType_param, _javaType_param, _xmlType_param });
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tjp);
      BeanDeserializer beanDeserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tjp, beanDeserializer);
      return beanDeserializer;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tjp, throwable);
      throw throwable;
    } 
  }
  
  /**
   * One aspect instance for this class, created in the static initializer; it is null until then,
   * so no traced code may run before that assignment.
   */
  private static transient TracingAspect tracingAspectInstance;
  
  /**
   * Every traced body looks up the aspect through this accessor, which is why it is not traced
   * itself.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return tracingAspectInstance;
  }
  
  static {
    // Must come first: the catch block and the final initLogger call both use ajc$tjp_25, which
    // only exists after this call.
    ajc$preClinit();
    // Created before typeDesc is built, so that the catch block below can reach the aspect if
    // building the descriptor fails; the class name identifies which class the instance traces.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.NoteTag");
    try {
      // The true flag lets field lookups fall back to the descriptor of the parent class, which
      // covers the id and fieldsToNull kept by SObject.
      typeDesc = new TypeDesc(NoteTag.class, true);
      typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "NoteTag"));
      // Each block below registers one field: the Java field name must match the bean property,
      // the XML name is the element name in the sobject namespace, and the XML type is an XML
      // Schema type or, for item and tagDefinition, a record type from the same namespace.
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("createdDate");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
      // minOccurs 0 and nillable true let the element be absent or sent as nil, which matches the
      // null values every field here allows; the same settings are repeated for all nine fields.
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
      // Nested record type; its own class must be registered with Axis under this type name for
      // the Note element to be read or written.
      elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Note"));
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
      // Both the element name and its XML type are TagDefinition, as the nested record is
      // serialized as a complete TagDefinition element.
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
    } catch (Throwable throwable) {
      // An ExceptionInInitializerError is passed straight through, without the initLogger call
      // made for other failures.
      if (throwable instanceof ExceptionInInitializerError)
        throw (ExceptionInInitializerError)throwable; 
      // Other failures still let the aspect set up its logger for this class before the error
      // propagates, and the class then fails to initialize.
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
      throw throwable;
    } 
    // On success the logger is set up last, after typeDesc is complete.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
  }
  
  /**
   * Creates the static part for every join point; the assignments can run in any order, as all of
   * them finish before any constructor or method uses them. Each one records the kind of join
   * point, the modifiers, declaring type, parameter types and names, and the return type, which
   * the aspect can use when tracing.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("NoteTag.java", NoteTag.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", ""), 238);
    // The parameter type list and the parameter name list are colon-separated and must stay in the
    // same order as the constructor's arguments, so that the aspect pairs each name with the right
    // value.
    ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Note:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "java.lang.String"), 145);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.lang.String", "name", "", "void"), 155);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "java.util.Calendar"), 165);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
    ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "java.lang.String"), 205);
    ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
    ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "java.lang.String"), 225);
    ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.lang.String", "type", "", "void"), 235);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "java.util.Calendar"), 65);
    ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.lang.Object", "obj", "", "boolean"), 240);
    ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "int"), 283);
    ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
    ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
    ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
    // Static part for the static initializer itself, used by the initLogger calls rather than by
    // entry or exit tracing.
    ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.NoteTag"), 320);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.util.Calendar", "createdDate", "", "void"), 75);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "java.lang.Boolean"), 85);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Note"), 105);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "branobex.connector.salesforce.webservices.enterprise.Note", "item", "", "void"), 115);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "", "", "", "java.lang.String"), 125);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.NoteTag", "java.lang.String", "itemId", "", "void"), 135);
  }
}

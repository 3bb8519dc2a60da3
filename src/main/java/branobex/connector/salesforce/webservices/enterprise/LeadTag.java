/*
 * Holds one tag record that links a Lead item to a TagDefinition: nine nullable properties beside
 * those inherited from SObject, plus the Axis type metadata that maps each property to an XML
 * element. The static getSerializer and getDeserializer factories build Axis bean (de)serializers
 * from that shared metadata. Every constructor and method runs through one shared TracingAspect
 * instance: it builds a join point, reports entry, does the work, then reports exit with the
 * result, or reports the Throwable and rethrows it unchanged. The static initializer must run
 * first, because every traced body reads the join-point static parts and the aspect instance it
 * sets up. equals and hashCode keep per-instance flags that stop endless recursion through objects
 * that refer back to this one.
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
 * Relies on SObject for the fieldsToNull and id state: the full constructor passes both up, and
 * equals and hashCode start from the superclass result before adding this class's fields.
 */
public class LeadTag  extends branobex.connector.salesforce.webservices.enterprise.SObject  implements Serializable {
  /**
   * Every property is a reference type and may be null, because each matching XML element is
   * declared with minOccurs 0 and nillable in the static initializer.
   */
  private Calendar createdDate;
  private Boolean isDeleted;
  /**
   * Nested Lead record, mapped to the Lead XML type; equals and hashCode recurse into it, which is
   * why the recursion guards exist.
   */
  private Lead item;
  private String itemId;
  private String name;
  private Calendar systemModstamp;
  private TagDefinition tagDefinition;
  private String tagDefinitionId;
  private String type;
  /**
   * Holds the object being compared while equals runs on this instance, and is null otherwise; a
   * re-entrant equals call on this instance reads it to stop recursion.
   */
  private Object __equalsCalc = null;
  /**
   * True only while hashCode is summing fields on this instance; a re-entrant call sees it and
   * returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;
  /**
   * Built once in the static initializer and shared by getTypeDesc, getSerializer and
   * getDeserializer, so element mappings changed there affect all three.
   */
  private static TypeDesc typeDesc;
  /**
   * One static join-point description per traced point, filled by initTracePoints: 0 and 1 are the
   * constructors, 2 to 19 are the getter and setter pairs in field order, 20 and 21 are equals and
   * hashCode, 22 to 24 are the static accessors, and 25 is the static initializer.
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
  /**
   * Receives every trace call in this class; it is null until the static initializer assigns it,
   * so no traced code can run before that point.
   */
  private static transient TracingAspect tracingAspectInstance;
  


  static {
    // Runs before anything else in the static block, because the aspect setup and both initLogger
    // calls below pass ajc$tjp_25, which would still be null otherwise.
    initTracePoints();
    // The aspect instance is keyed by this class's fully qualified name, which has to match the
    // class the join points in initTracePoints describe.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.LeadTag");
    try {
      // Starts the XML description of this bean; each ElementDesc added below binds one Java
      // property, by field name, to an element in the sobject enterprise namespace.
      typeDesc = new TypeDesc(LeadTag.class, true);
      typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "LeadTag"));
      
      // Java field names are lower camel case while the XML element names are capitalised, so
      // setFieldName and setXmlName must both be kept in step with the property and with the
      // schema.
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("createdDate");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
      
      // minOccurs 0 together with nillable true lets the element be left out or sent as nil;
      // either case arrives in the bean as a null property.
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
      
      
      // Item is typed by the schema's Lead complex type rather than an XML Schema simple type, so
      // Axis serializes it as a nested record.
      elemField = new ElementDesc();
      elemField.setFieldName("item");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "Item"));
      elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Lead"));
      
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
      
      
      // Same pattern as item: a nested TagDefinition record alongside its separate string id field
      // tagDefinitionId.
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
      
    } catch (Throwable throwable) {
      // An ExceptionInInitializerError is rethrown at once, without calling initLogger; any other
      // failure first lets the aspect set up its logger and is then rethrown.
      if (throwable instanceof ExceptionInInitializerError) {
        throw (ExceptionInInitializerError)throwable;
      }
      // initLogger is called on both the failure path and the success path below, so the logger
      // for ajc$tjp_25 gets set up whether or not building the metadata threw.
      tracingAspectInstance.initLogger(ajc$tjp_25);
      throw throwable;
    }
    tracingAspectInstance.initLogger(ajc$tjp_25);
  }

  /**
   * No-argument form used by the Axis bean deserializer, which then fills properties through the
   * setters; it leaves every field null.
   */
  public LeadTag() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      tracingAspectInstance.traceConstructorEntry(joinPoint);
      // Both recursion guards start cleared, so the first equals or hashCode call on a new
      // instance does a full comparison or sum.
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      
      tracingAspectInstance.traceConstructorExit(joinPoint);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceConstructorThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Arguments are stored as given without checks or copies, so a null argument just leaves that
   * property null, and the caller still shares the same Calendar, Lead and TagDefinition objects.
   */
  public LeadTag(String[] fieldsToNull, String id, Calendar createdDate, Boolean isDeleted, Lead item, String itemId, String name, Calendar systemModstamp, TagDefinition tagDefinition, String tagDefinitionId, String type) {
    // The superclass constructor runs before the join point exists, so its work falls outside this
    // constructor's traced entry and exit.
    super(fieldsToNull, id);
    String[] fieldsToNullArg = fieldsToNull;
    String idArg = id;
    Calendar createdDateArg = createdDate;
    Boolean isDeletedArg = isDeleted;
    Lead itemArg = item;
    String itemIdArg = itemId;
    String nameArg = name;
    Calendar systemModstampArg = systemModstamp;
    TagDefinition tagDefinitionArg = tagDefinition;
    String tagDefinitionIdArg = tagDefinitionId;
    String typeArg = type;
    JoinPoint.StaticPart staticPart = ajc$tjp_1;
    // The eleven slots follow the parameter order in the signature built for ajc$tjp_1; the trace
    // only lines values up with names if both orders stay the same.
    Object[] args = new Object[11];
    args[0] = fieldsToNullArg;
    args[1] = idArg;
    Calendar createdDateValue = createdDateArg;
    args[2] = createdDateValue;
    Boolean isDeletedValue = isDeletedArg;
    args[3] = isDeletedValue;
    Lead itemValue = itemArg;
    args[4] = itemValue;
    String itemIdValue = itemIdArg;
    args[5] = itemIdValue;
    String nameValue = nameArg;
    args[6] = nameValue;
    Calendar systemModstampValue = systemModstampArg;
    args[7] = systemModstampValue;
    TagDefinition tagDefinitionValue = tagDefinitionArg;
    args[8] = tagDefinitionValue;
    String tagDefinitionIdValue = tagDefinitionIdArg;
    args[9] = tagDefinitionIdValue;
    String typeValue = typeArg;
    args[10] = typeValue;
    // The instance is passed as both this and target, as for every instance method here; the
    // static methods pass null for both.
    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, args);
    try {
      // Entry is reported before any field is assigned, so the aspect sees the arguments while the
      // new instance's own fields are still unset.
      tracingAspectInstance.traceConstructorEntry(joinPoint);
      this.__equalsCalc = null;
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
      tracingAspectInstance.traceConstructorExit(joinPoint);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceConstructorThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Every getter follows the same path: make a join point with no arguments, trace entry, copy the
   * field to a local, trace exit with that value, and return it.
   */
  public Calendar getCreatedDate() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      // The value is read into a local once, so the value reported on exit is exactly the one
      // returned.
      Calendar calendar = this.createdDate;
      tracingAspectInstance.traceMethodExit(joinPoint, calendar);
      return calendar;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Every setter follows the same path: the join point carries the new value as its one argument,
   * and exit is reported with null since nothing is returned.
   */
  public void setCreatedDate(Calendar createdDate) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, createdDate);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.createdDate = createdDate;
      // Assigning the field never resets the equals or hashCode guards; they only matter while one
      // of those calls is running.
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public Boolean getIsDeleted() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      Boolean deleted = this.isDeleted;
      tracingAspectInstance.traceMethodExit(joinPoint, deleted);
      return deleted;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public void setIsDeleted(Boolean isDeleted) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, isDeleted);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.isDeleted = isDeleted;
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Returns the stored Lead itself, so changes made through the returned object show in this
   * record and in its equals and hashCode results.
   */
  public Lead getItem() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      Lead lead = this.item;
      tracingAspectInstance.traceMethodExit(joinPoint, lead);
      return lead;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Stores the Lead reference without a copy; a Lead that refers back to this record forms the
   * cycle the recursion guards handle.
   */
  public void setItem(Lead item) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, item);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.item = item;
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public String getItemId() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      String str = this.itemId;
      tracingAspectInstance.traceMethodExit(joinPoint, str);
      return str;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public void setItemId(String itemId) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, itemId);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.itemId = itemId;
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public String getName() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      String str = this.name;
      tracingAspectInstance.traceMethodExit(joinPoint, str);
      return str;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public void setName(String name) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, name);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.name = name;
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public Calendar getSystemModstamp() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      Calendar calendar = this.systemModstamp;
      tracingAspectInstance.traceMethodExit(joinPoint, calendar);
      return calendar;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public void setSystemModstamp(Calendar systemModstamp) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, systemModstamp);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.systemModstamp = systemModstamp;
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public TagDefinition getTagDefinition() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      TagDefinition tagDefinition = this.tagDefinition;
      tracingAspectInstance.traceMethodExit(joinPoint, tagDefinition);
      return tagDefinition;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public void setTagDefinition(TagDefinition tagDefinition) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, tagDefinition);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.tagDefinition = tagDefinition;
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public String getTagDefinitionId() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      String str = this.tagDefinitionId;
      tracingAspectInstance.traceMethodExit(joinPoint, str);
      return str;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public void setTagDefinitionId(String tagDefinitionId) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, tagDefinitionId);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.tagDefinitionId = tagDefinitionId;
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public String getType() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      String str = this.type;
      tracingAspectInstance.traceMethodExit(joinPoint, str);
      return str;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  public void setType(String type) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, type);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      this.type = type;
      tracingAspectInstance.traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Synchronized on the instance because __equalsCalc is state shared across the call; without the
   * lock, two threads comparing this object at once could read each other's marker and return a
   * wrong result.
   */
  @Override
  public synchronized boolean equals(Object obj) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, obj);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      // Any object that is not a LeadTag, null included, returns false here before the cast, so
      // nothing after this point ever sees a null obj.
      if (!(obj instanceof LeadTag)) {
        boolean result = false;
        tracingAspectInstance.traceMethodExit(joinPoint, result ? Boolean.TRUE : Boolean.FALSE);
        return result;
      } 
      LeadTag other = (LeadTag)obj;
      if (obj == null) {
        boolean result = false;
        tracingAspectInstance.traceMethodExit(joinPoint, result ? Boolean.TRUE : Boolean.FALSE);
        return result;
      } 
      // The same instance is equal without touching the guard or any field.
      if (this == obj) {
        boolean result = true;
        tracingAspectInstance.traceMethodExit(joinPoint, result ? Boolean.TRUE : Boolean.FALSE);
        return result;
      } 
      // guards against endless recursion through cyclic references
      if (this.__equalsCalc != null) {
        boolean result = (this.__equalsCalc == obj);
        tracingAspectInstance.traceMethodExit(joinPoint, result ? Boolean.TRUE : Boolean.FALSE);
        return result;
      }
      // Marks the comparison in progress: if comparing the nested item or tagDefinition leads back
      // into this.equals(obj), that inner call sees __equalsCalc == obj and returns true instead
      // of recursing. For example, a.equals(b) whose Lead comparison calls a.equals(b) again ends
      // at that check with true, and the outer call goes on to the remaining fields.
      this.__equalsCalc = obj;
      // Checks the superclass state first and then each field in declaration order, stopping at
      // the first mismatch; two nulls count as equal, a null beside a non-null does not, and
      // other's fields are read through its traced getters, so each comparison adds trace entries
      // for the other object.
      boolean _equals = (super.equals(obj) && (
        (this.createdDate == null && other.getCreatedDate() == null) || (this.createdDate != null && this.createdDate.equals(other.getCreatedDate()))) && (
        (this.isDeleted == null && other.getIsDeleted() == null) || (this.isDeleted != null && this.isDeleted.equals(other.getIsDeleted()))) && (
        (this.item == null && other.getItem() == null) || (this.item != null && this.item.equals(other.getItem()))) && (
        (this.itemId == null && other.getItemId() == null) || (this.itemId != null && this.itemId.equals(other.getItemId()))) && (
        (this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName()))) && (
        (this.systemModstamp == null && other.getSystemModstamp() == null) || (this.systemModstamp != null && this.systemModstamp.equals(other.getSystemModstamp()))) && (
        (this.tagDefinition == null && other.getTagDefinition() == null) || (this.tagDefinition != null && this.tagDefinition.equals(other.getTagDefinition()))) && (
        (this.tagDefinitionId == null && other.getTagDefinitionId() == null) || (this.tagDefinitionId != null && this.tagDefinitionId.equals(other.getTagDefinitionId()))) && ((this.type == null && other.getType() == null) || (this.type != null && this.type.equals(other.getType()))));
      // Clears the marker so later equals calls on this instance run a full comparison again.
      this.__equalsCalc = null;
      boolean result = _equals;
      tracingAspectInstance.traceMethodExit(joinPoint, result ? Boolean.TRUE : Boolean.FALSE);
      return result;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Synchronized for the same reason as equals: __hashCodeCalc is per-instance state that must not
   * be shared between overlapping calls from different threads.
   */
  @Override
  public synchronized int hashCode() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      // guards against endless recursion through cyclic references
      if (this.__hashCodeCalc) {
        // A re-entrant call reached through a cycle adds 0, so the outer sum keeps only the fields
        // it has reached so far.
        int result = 0;
        tracingAspectInstance.traceMethodExit(joinPoint, Conversions.intObject(result));
        return result;
      } 
      // Set before any nested object's hashCode runs, so a cycle back to this instance lands in
      // the check above.
      this.__hashCodeCalc = true;
      // The result is the superclass hash plus the hash of every non-null field, a null field
      // adding nothing; int addition wraps silently on overflow. For example, with only name set
      // to "a", whose String hash is 97, the result is super.hashCode() + 97.
      int _hashCode = super.hashCode();
      if (getCreatedDate() != null)
        _hashCode += getCreatedDate().hashCode(); 
      if (getIsDeleted() != null)
        _hashCode += getIsDeleted().hashCode(); 
      if (getItem() != null)
        _hashCode += getItem().hashCode(); 
      if (getItemId() != null)
        _hashCode += getItemId().hashCode(); 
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
      // Cleared after the sum so the next hashCode call on this instance computes in full again.
      this.__hashCodeCalc = false;
      int result = _hashCode;
      tracingAspectInstance.traceMethodExit(joinPoint, Conversions.intObject(result));
      return result;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Returns the shared metadata built in the static initializer, the same object the serializer
   * and deserializer factories use, not a copy.
   */
  public static TypeDesc getTypeDesc() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, null, null);
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      TypeDesc desc = typeDesc;
      tracingAspectInstance.traceMethodExit(joinPoint, desc);
      return desc;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Each call builds a new BeanSerializer for the requested Java and XML types, both drawing their
   * field mappings from the shared typeDesc.
   */
  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, null, null, new Object[] { mechType, _javaType, _xmlType });
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      // mechType is only recorded in the join point; the serializer is built from _javaType,
      // _xmlType and typeDesc alone.
      Serializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
      tracingAspectInstance.traceMethodExit(joinPoint, serializer);
      return serializer;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  /**
   * Mirrors getSerializer: a new BeanDeserializer per call, built from the same shared metadata,
   * so both directions always agree on element names and types.
   */
  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, null, null, new Object[] { mechType, _javaType, _xmlType });
    try {
      tracingAspectInstance.traceMethodEntry(joinPoint);
      // The deserializer needs the public no-argument constructor and the setters above to build
      // and fill instances, so those must stay public.
      Deserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
      tracingAspectInstance.traceMethodExit(joinPoint, deserializer);
      return deserializer;
    } catch (Throwable throwable) {
      tracingAspectInstance.traceMethodThrow(joinPoint, throwable);
      throw throwable;
    } 
  }

  // per-type tracing aspect instance of this class
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Hands out the same instance every traced constructor and method in this class uses, which is
    // null until the static initializer has assigned it.
    return tracingAspectInstance;
  }
  /**
   * Builds all 26 static parts in one pass; it is only called from the static initializer, ahead
   * of any traced code, and it assigns fields in name order, not in the order the members appear.
   */
  private static void initTracePoints() {
    // The factory is tied to this class and a source file name, and each static part built from it
    // carries that context into every trace.
    Factory factory = new Factory("LeadTag.java", LeadTag.class);
    // Each static part pairs a join-point kind with a signature made of a modifier code, a name,
    // the declaring type, colon-separated parameter types and names, and a return type where one
    // exists; the trailing number is passed through unchanged.
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", ""), 238);
    // The parameter type and name lists here must match the constructor's real parameters and the
    // order of the args array it builds, or the traced arguments will be matched to the wrong
    // names.
    ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Lead:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "java.lang.String"), 145);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.lang.String", "name", "", "void"), 155);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "java.util.Calendar"), 165);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
    ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "java.lang.String"), 205);
    ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
    ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "java.lang.String"), 225);
    ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.lang.String", "type", "", "void"), 235);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "java.util.Calendar"), 65);
    // equals and hashCode are described with their Object parameter and primitive return types,
    // which is why their exit values are boxed before they reach the aspect.
    ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.lang.Object", "obj", "", "boolean"), 240);
    ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "int"), 283);
    ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
    ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
    ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
    // The static-initializer part that both initLogger calls in the static block use; it is
    // assigned here before those calls run.
    ajc$tjp_25 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.LeadTag"), 320);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.util.Calendar", "createdDate", "", "void"), 75);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "java.lang.Boolean"), 85);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Lead"), 105);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "branobex.connector.salesforce.webservices.enterprise.Lead", "item", "", "void"), 115);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "", "", "", "java.lang.String"), 125);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.LeadTag", "java.lang.String", "itemId", "", "void"), 135);
  }
}

/*
 * Holds one CaseTeamRole record as an Apache Axis SOAP bean: ten nullable properties on top of
 * what SObject carries, plus a static TypeDesc that maps each property to a capitalized XML
 * element in the sobject namespace with an XML Schema type. Axis reaches that mapping through
 * getTypeDesc, getSerializer and getDeserializer, which pair the one shared TypeDesc with a
 * BeanSerializer or BeanDeserializer. Both constructors, every accessor, equals, hashCode and the
 * three static Axis hooks report entry, result and any thrown error to a single static
 * TracingAspect instance. They do this through join-point descriptions that ajc$preClinit must
 * fill before anything else in the static initializer runs. equals and hashCode fold in SObject's
 * results, use per-instance flags to stop re-entrant recursion, and run under the object's
 * monitor.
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
 * CaseTeamRole
 */
public class CaseTeamRole
  extends SObject
  implements Serializable
{
  /**
   * Sent as the AccessLevel string element; null is allowed because every field descriptor below
   * sets minOccurs 0 and nillable.
   */
  private String accessLevel;
  /**
   * The related creator as a full User object; it is held apart from createdById, and no setter
   * here updates one when the other changes.
   */
  private User createdBy;
  private String createdById;
  /**
   * Calendar properties map to xsd:dateTime and are stored by reference, so changing a Calendar
   * after handing it in also changes this object's equals and hashCode results.
   */
  private Calendar createdDate;
  private User lastModifiedBy;
  private String lastModifiedById;
  private Calendar lastModifiedDate;
  private String name;
  /**
   * A boxed Boolean, so there are three states: true, false, and null when the value was never set
   * or arrived as nil.
   */
  private Boolean preferencesVisibleInCSP;
  private Calendar systemModstamp;
  /**
   * The object that equals is comparing against right now, or null when no comparison is running;
   * a nested equals call on this same object reads it to stop instead of recursing.
   */
  private Object __equalsCalc;
  /**
   * True only while hashCode is summing property hashes, so a re-entrant hashCode call on this
   * object returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc;
  /**
   * The Axis field-to-XML mapping, built once in the static initializer and shared by every
   * instance and by all three static Axis hooks.
   */
  private static TypeDesc typeDesc;
  /**
   * The one TracingAspect for this class, created in the static initializer from the class's full
   * name; ajc$branobex_tools_TracingAspect$localAspectOf returns it to every traced member.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Join-point descriptions filled by ajc$preClinit: tjp_0 and tjp_1 for the two constructors,
   * tjp_2 to tjp_21 for the getter and setter pairs in declaration order, tjp_22 and tjp_23 for
   * equals and hashCode, tjp_24 to tjp_26 for the static Axis hooks, and tjp_27 for static
   * initialization.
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
  private static JoinPoint.StaticPart ajc$tjp_26;
  private static JoinPoint.StaticPart ajc$tjp_27;
  
  static
  {
    // This must come first: initLogger in this block and every traced member read the tjp fields,
    // which are null until ajc$preClinit assigns them.
    ajc$preClinit();
    // The aspect instance has to exist before the TypeDesc is built, because both the catch branch
    // and the success path below ask for it.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.CaseTeamRole");
    try
    {
      // The true flag lets Axis also consult the superclass's type description, and only the ten
      // fields declared in this class are added below.
      typeDesc = new TypeDesc(CaseTeamRole.class, true);
      typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "CaseTeamRole"));
      
      // Each block repeats five steps for one property: the Java field name, a capitalized element
      // name, an XML Schema type, minOccurs 0 and nillable true, so every element is optional and
      // may be sent as nil.
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("accessLevel");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "AccessLevel"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      elemField.setMinOccurs(0);
      elemField.setNillable(true);
      typeDesc.addFieldDesc(elemField);
      
      elemField = new ElementDesc();
      elemField.setFieldName("createdBy");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedBy"));
      // This element's type is User in the sobject namespace, not a schema primitive, so Axis
      // needs a mapping for User to write or read it.
      elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "User"));
      elemField.setMinOccurs(0);
      elemField.setNillable(true);
      typeDesc.addFieldDesc(elemField);
      
      elemField = new ElementDesc();
      elemField.setFieldName("createdById");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedById"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      elemField.setMinOccurs(0);
      elemField.setNillable(true);
      typeDesc.addFieldDesc(elemField);
      
      elemField = new ElementDesc();
      elemField.setFieldName("createdDate");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
      // dateTime elements pair with the Calendar fields; CreatedDate, LastModifiedDate and
      // SystemModstamp all use this type.
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
      elemField.setMinOccurs(0);
      elemField.setNillable(true);
      typeDesc.addFieldDesc(elemField);
      
      elemField = new ElementDesc();
      elemField.setFieldName("lastModifiedBy");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "LastModifiedBy"));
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
      elemField.setFieldName("lastModifiedDate");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "LastModifiedDate"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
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
      elemField.setFieldName("preferencesVisibleInCSP");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "PreferencesVisibleInCSP"));
      // The boolean schema type pairs with the boxed Boolean field, and nillable lets a nil
      // element arrive as null instead of false.
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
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
    }
    catch (Throwable localThrowable)
    {
      // An ExceptionInInitializerError passes straight through without the logging call.
      if (localThrowable instanceof ExceptionInInitializerError) {
        throw (ExceptionInInitializerError) localThrowable;
      }
      // Any other failure first hands the static-initialization join point to the aspect's
      // initLogger and is then rethrown, so class loading still fails.
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(CaseTeamRole.ajc$tjp_27);
      throw localThrowable;
    }
    // On success, initLogger gets the same join point only after the full TypeDesc is in place.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(CaseTeamRole.ajc$tjp_27);
  }
  
  /**
   * Leaves every property null, which is how BeanDeserializer creates a bean before it fills it
   * through the setters; entry and exit are reported to the aspect, and any throwable is reported
   * by traceConstructorThrow and then rethrown.
   */
  public CaseTeamRole()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(localJoinPoint);
      __equalsCalc = null;
      __hashCodeCalc = false;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(localJoinPoint);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Java requires super(fieldsToNull, id) first, so the entry trace is reported only after SObject
   * is built; the remaining arguments are then stored as given, by reference and unchecked, with
   * null accepted for each.
   */
  public CaseTeamRole(String[] fieldsToNull, String id, String accessLevel, User createdBy, String createdById, Calendar createdDate, User lastModifiedBy, String lastModifiedById, Calendar lastModifiedDate, String name, Boolean preferencesVisibleInCSP, Calendar systemModstamp)
  {
    super(fieldsToNull, id);
    // The argument array keeps declaration order, so the entry trace sees all twelve arguments,
    // including the two already passed to super.
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { fieldsToNull, id, accessLevel, createdBy, createdById, createdDate, lastModifiedBy, lastModifiedById, lastModifiedDate, name, preferencesVisibleInCSP, systemModstamp });
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(localJoinPoint);
      __equalsCalc = null;
      __hashCodeCalc = false;
      this.accessLevel = accessLevel;
      this.createdBy = createdBy;
      this.createdById = createdById;
      this.createdDate = createdDate;
      this.lastModifiedBy = lastModifiedBy;
      this.lastModifiedById = lastModifiedById;
      this.lastModifiedDate = lastModifiedDate;
      this.name = name;
      this.preferencesVisibleInCSP = preferencesVisibleInCSP;
      this.systemModstamp = systemModstamp;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(localJoinPoint);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Pattern shared by every getter: build a join point for this call, report entry, read the
   * field, report exit with the value about to be returned, and on any throwable report it and
   * rethrow, so an error is never swallowed.
   */
  public String getAccessLevel()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      String str = this.accessLevel;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, str);
      return str;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Pattern shared by every setter: the join point carries the new value as its argument, and exit
   * is reported with null because nothing is returned; null is stored like any other value.
   */
  public void setAccessLevel(String accessLevel)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, accessLevel);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.accessLevel = accessLevel;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Returns the stored User reference itself, so changes made through the result show up in this
   * object's equals and hashCode.
   */
  public User getCreatedBy()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_4, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      User localUser = this.createdBy;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localUser);
      return localUser;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Stores the reference as given; createdById is left as it was.
   */
  public void setCreatedBy(User createdBy)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_5, this, this, createdBy);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.createdBy = createdBy;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Returns the stored id string, which may be null; it is not derived from createdBy.
   */
  public String getCreatedById()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_6, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      String str = this.createdById;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, str);
      return str;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Sets only the id string; createdBy is not cleared or looked up, so the two can disagree.
   */
  public void setCreatedById(String createdById)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_7, this, this, createdById);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.createdById = createdById;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Returns the same Calendar instance held in the field, not a copy.
   */
  public Calendar getCreatedDate()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_8, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      Calendar localCalendar = this.createdDate;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localCalendar);
      return localCalendar;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Later changes to the passed Calendar show up here, because only the reference is kept.
   */
  public void setCreatedDate(Calendar createdDate)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_9, this, this, createdDate);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.createdDate = createdDate;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Returns the stored User reference, or null if none was set.
   */
  public User getLastModifiedBy()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_10, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      User localUser = this.lastModifiedBy;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localUser);
      return localUser;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Independent of lastModifiedById, just as createdBy is independent of createdById.
   */
  public void setLastModifiedBy(User lastModifiedBy)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_11, this, this, lastModifiedBy);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.lastModifiedBy = lastModifiedBy;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Returns the stored id string as is, which may be null.
   */
  public String getLastModifiedById()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_12, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      String str = this.lastModifiedById;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, str);
      return str;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Stores the string without checks; equals compares it with String.equals.
   */
  public void setLastModifiedById(String lastModifiedById)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_13, this, this, lastModifiedById);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.lastModifiedById = lastModifiedById;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Returns the field's Calendar instance directly.
   */
  public Calendar getLastModifiedDate()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_14, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      Calendar localCalendar = this.lastModifiedDate;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localCalendar);
      return localCalendar;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Stores the reference; a Calendar changed by the caller afterwards changes this object's hash.
   */
  public void setLastModifiedDate(Calendar lastModifiedDate)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_15, this, this, lastModifiedDate);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.lastModifiedDate = lastModifiedDate;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Returns the stored name, which may be null when the Name element was absent or nil.
   */
  public String getName()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_16, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      String str = this.name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, str);
      return str;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Stores the name; it joins equals and hashCode like every other property.
   */
  public void setName(String name)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_17, this, this, name);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * May return null, so a caller that unboxes the result to a primitive boolean would get a
   * NullPointerException.
   */
  public Boolean getPreferencesVisibleInCSP()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_18, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      Boolean localBoolean = this.preferencesVisibleInCSP;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localBoolean);
      return localBoolean;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Accepts null as well as true or false and stores it unchanged.
   */
  public void setPreferencesVisibleInCSP(Boolean preferencesVisibleInCSP)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_19, this, this, preferencesVisibleInCSP);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.preferencesVisibleInCSP = preferencesVisibleInCSP;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Returns the stored Calendar reference, or null.
   */
  public Calendar getSystemModstamp()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_20, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      Calendar localCalendar = this.systemModstamp;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localCalendar);
      return localCalendar;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Stores the reference; it joins equals and hashCode like the two other dateTime fields.
   */
  public void setSystemModstamp(Calendar systemModstamp)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_21, this, this, systemModstamp);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      this.systemModstamp = systemModstamp;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, null);
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Synchronized on this object, so equals and hashCode calls on the same instance from different
   * threads take turns over the two guard fields; the monitor is reentrant, so a nested call from
   * the same thread still reaches the guard checks.
   */
  @Override
  public synchronized boolean equals(Object obj)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_22, this, this, obj);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      boolean bool;
      // instanceof is false for null, so a null argument ends here with false, just as any other
      // type does.
      if (!(obj instanceof CaseTeamRole)) {
        bool = false;
      } else {
        CaseTeamRole localCaseTeamRole = (CaseTeamRole) obj;
        if (obj == null) {
          bool = false;
        } else if (this == obj) {
          bool = true;
        } else if (this.__equalsCalc != null) {
          // a comparison with this object is already in progress
          bool = this.__equalsCalc == obj;
        } else {
          // The mark is set before any field is compared, so a comparison that leads back into
          // this object's equals meets the guard instead of starting over.
          this.__equalsCalc = obj;
          // SObject's equals must hold first; then each clause holds only when both sides are null
          // or this side's equals accepts the other, e.g. this.name "x" against null gives false
          // in both halves, so the whole result is false. This object's fields are read directly,
          // the other's through its getters, and each getter call is traced.
          boolean _equals = super.equals(obj)
            && (this.accessLevel == null && localCaseTeamRole.getAccessLevel() == null
              || this.accessLevel != null && this.accessLevel.equals(localCaseTeamRole.getAccessLevel()))
            && (this.createdBy == null && localCaseTeamRole.getCreatedBy() == null
              || this.createdBy != null && this.createdBy.equals(localCaseTeamRole.getCreatedBy()))
            && (this.createdById == null && localCaseTeamRole.getCreatedById() == null
              || this.createdById != null && this.createdById.equals(localCaseTeamRole.getCreatedById()))
            && (this.createdDate == null && localCaseTeamRole.getCreatedDate() == null
              || this.createdDate != null && this.createdDate.equals(localCaseTeamRole.getCreatedDate()))
            && (this.lastModifiedBy == null && localCaseTeamRole.getLastModifiedBy() == null
              || this.lastModifiedBy != null && this.lastModifiedBy.equals(localCaseTeamRole.getLastModifiedBy()))
            && (this.lastModifiedById == null && localCaseTeamRole.getLastModifiedById() == null
              || this.lastModifiedById != null && this.lastModifiedById.equals(localCaseTeamRole.getLastModifiedById()))
            && (this.lastModifiedDate == null && localCaseTeamRole.getLastModifiedDate() == null
              || this.lastModifiedDate != null && this.lastModifiedDate.equals(localCaseTeamRole.getLastModifiedDate()))
            && (this.name == null && localCaseTeamRole.getName() == null
              || this.name != null && this.name.equals(localCaseTeamRole.getName()))
            && (this.preferencesVisibleInCSP == null && localCaseTeamRole.getPreferencesVisibleInCSP() == null
              || this.preferencesVisibleInCSP != null && this.preferencesVisibleInCSP.equals(localCaseTeamRole.getPreferencesVisibleInCSP()))
            && (this.systemModstamp == null && localCaseTeamRole.getSystemModstamp() == null
              || this.systemModstamp != null && this.systemModstamp.equals(localCaseTeamRole.getSystemModstamp()));
          // Cleared after the comparison so the next equals call starts without a stale guard.
          this.__equalsCalc = null;
          bool = _equals;
        }
      }
      // Conversions.booleanObject boxes the primitive so the tracer gets an Object for the result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, Conversions.booleanObject(bool));
      return bool;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Sums SObject's hash with the hashes of the same ten properties that equals compares, so two
   * objects that equals accepts get the same sum as long as each property's hashCode agrees with
   * its equals.
   */
  @Override
  public synchronized int hashCode()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_23, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      int i;
      // A re-entrant call, such as through a related object that hashes this one back, gets 0
      // instead of recursing.
      if (this.__hashCodeCalc) {
        // re-entered while already computing
        i = 0;
      } else {
        // Set before any property hash is computed, so a call that comes back to this object meets
        // the guard.
        this.__hashCodeCalc = true;
        // Starts from SObject's hash and adds each non-null property's hash, skipping nulls; with
        // a base of 10 and only name "A" set, the sum is 10 + 65 = 75. int addition wraps on
        // overflow, and the order of the additions does not change the sum.
        int j = super.hashCode();
        // Properties are read through the getters, so every read here adds its own entry and exit
        // trace; a null property adds nothing.
        if (getAccessLevel() != null) {
          j += getAccessLevel().hashCode();
        }
        if (getCreatedBy() != null) {
          j += getCreatedBy().hashCode();
        }
        if (getCreatedById() != null) {
          j += getCreatedById().hashCode();
        }
        if (getCreatedDate() != null) {
          j += getCreatedDate().hashCode();
        }
        if (getLastModifiedBy() != null) {
          j += getLastModifiedBy().hashCode();
        }
        if (getLastModifiedById() != null) {
          j += getLastModifiedById().hashCode();
        }
        if (getLastModifiedDate() != null) {
          j += getLastModifiedDate().hashCode();
        }
        if (getName() != null) {
          j += getName().hashCode();
        }
        if (getPreferencesVisibleInCSP() != null) {
          j += getPreferencesVisibleInCSP().hashCode();
        }
        if (getSystemModstamp() != null) {
          j += getSystemModstamp().hashCode();
        }
        // Cleared so later hashCode calls compute the sum again instead of returning 0.
        this.__hashCodeCalc = false;
        i = j;
      }
      // Conversions.intObject boxes the sum for the exit trace.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, Conversions.intObject(i));
      return i;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Static, so the join point has no this or target, and both are passed as null.
   */
  public static TypeDesc getTypeDesc()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_24, null, null);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      // Returns the shared TypeDesc itself, so any change a caller makes to it affects every later
      // serializer and deserializer.
      TypeDesc localTypeDesc = typeDesc;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localTypeDesc);
      return localTypeDesc;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Builds a new BeanSerializer on every call around the shared typeDesc; only _javaType and
   * _xmlType come from the caller, and mechType does not shape the result.
   */
  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_25, null, null, new Object[] { mechType, _javaType, _xmlType });
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      BeanSerializer localSerializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localSerializer);
      return localSerializer;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Builds a new BeanDeserializer on every call from the same shared typeDesc, so reading uses the
   * element names and types declared in the static initializer.
   */
  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_26, null, null, new Object[] { mechType, _javaType, _xmlType });
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(localJoinPoint);
      BeanDeserializer localDeserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(localJoinPoint, localDeserializer);
      return localDeserializer;
    }
    catch (Throwable localThrowable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(localJoinPoint, localThrowable);
      throw localThrowable;
    }
  }
  
  /**
   * Not traced itself; it returns the instance assigned in the static initializer, and every
   * traced member reaches the aspect through it.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }
  
  /**
   * Fills each tjp field with a static part made of a kind string and a signature built from the
   * member's modifiers, name, declaring class, parameter types and names, and return type, plus a
   * numeric value passed to Factory as is. The fields are assigned out of numeric order, which
   * does no harm because all of them are set before any is read.
   */
  private static void ajc$preClinit()
  {
    Factory localFactory = new Factory("CaseTeamRole.java", CaseTeamRole.class);ajc$tjp_0 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", ""), 262);ajc$tjp_1 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "[Ljava.lang.String;:java.lang.String:java.lang.String:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.User:java.lang.String:java.util.Calendar:java.lang.String:java.lang.Boolean:java.util.Calendar", "fieldsToNull:id:accessLevel:createdBy:createdById:createdDate:lastModifiedBy:lastModifiedById:lastModifiedDate:name:preferencesVisibleInCSP:systemModstamp", ""), 262);
    ajc$tjp_10 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getLastModifiedBy", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "branobex.connector.salesforce.webservices.enterprise.User"), 149);ajc$tjp_11 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setLastModifiedBy", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "branobex.connector.salesforce.webservices.enterprise.User", "lastModifiedBy", "", "void"), 159);ajc$tjp_12 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getLastModifiedById", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "java.lang.String"), 169);ajc$tjp_13 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setLastModifiedById", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.lang.String", "lastModifiedById", "", "void"), 179);ajc$tjp_14 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getLastModifiedDate", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "java.util.Calendar"), 189);ajc$tjp_15 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setLastModifiedDate", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.util.Calendar", "lastModifiedDate", "", "void"), 199);ajc$tjp_16 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "java.lang.String"), 209);ajc$tjp_17 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.lang.String", "name", "", "void"), 219);ajc$tjp_18 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getPreferencesVisibleInCSP", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "java.lang.Boolean"), 229);ajc$tjp_19 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setPreferencesVisibleInCSP", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.lang.Boolean", "preferencesVisibleInCSP", "", "void"), 239);ajc$tjp_2 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getAccessLevel", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "java.lang.String"), 69);ajc$tjp_20 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "java.util.Calendar"), 249);ajc$tjp_21 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.util.Calendar", "systemModstamp", "", "void"), 259);ajc$tjp_22 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.lang.Object", "obj", "", "boolean"), 264);ajc$tjp_23 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "int"), 310);ajc$tjp_24 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "org.apache.axis.description.TypeDesc"), 431);ajc$tjp_25 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 441);ajc$tjp_26 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 453);ajc$tjp_27 = localFactory.makeSJP("staticinitialization", localFactory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole"), 350);ajc$tjp_3 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setAccessLevel", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.lang.String", "accessLevel", "", "void"), 79);ajc$tjp_4 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getCreatedBy", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "branobex.connector.salesforce.webservices.enterprise.User"), 89);ajc$tjp_5 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setCreatedBy", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "branobex.connector.salesforce.webservices.enterprise.User", "createdBy", "", "void"), 99);ajc$tjp_6 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getCreatedById", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "java.lang.String"), 109);ajc$tjp_7 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setCreatedById", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.lang.String", "createdById", "", "void"), 119);ajc$tjp_8 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "", "", "", "java.util.Calendar"), 129);ajc$tjp_9 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.CaseTeamRole", "java.util.Calendar", "createdDate", "", "void"), 139);
  }
}

/*
 * Holds one record's fields (creation and modification timestamps, a deleted flag, a linked
 * Document and its id, a name, a linked TagDefinition and its id, and a type) as a Java bean on
 * top of SObject, and describes them to Apache Axis for SOAP XML mapping. The static initializer
 * prepares the tracing join points, takes a TracingAspect instance and builds the TypeDesc that
 * getSerializer and getDeserializer hand to Axis bean (de)serializers. Every constructor and
 * public method builds a JoinPoint, reports entry to the aspect, does its work, then reports exit
 * with the result, or reports the throwable and rethrows it. equals and hashCode keep per-instance
 * flags so cyclic object graphs do not recurse without end.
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

public class DocumentTag
  extends SObject
  implements Serializable
{
  /**
   * Each of these nine data fields has a matching ElementDesc in the static initializer. All are
   * declared optional and nillable, so null stands for an element that was absent or nil. Nothing
   * here enforces a value.
   */
  private Calendar createdDate;
  private Boolean isDeleted;
  private Document item;
  private String itemId;
  private String name;
  private Calendar systemModstamp;
  private TagDefinition tagDefinition;
  private String tagDefinitionId;
  private String type;
  /**
   * Holds the object this instance is currently being compared with inside equals, and is null at
   * all other times. A nested equals call on this instance with the same argument returns true,
   * and with any other argument returns false, instead of comparing fields again.
   */
  private Object __equalsCalc;
  /**
   * True only while hashCode is summing field hashes on this instance. A nested hashCode call on
   * the same instance returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc;
  /**
   * Built once in the static initializer and shared by getTypeDesc, getSerializer and
   * getDeserializer. If building it throws, the initializer rethrows, so the class fails to
   * initialize rather than running with a partial description.
   */
  private static TypeDesc typeDesc;
  /**
   * The one aspect instance for this class, returned by the localAspectOf accessor that every
   * trace call goes through.
   */
  private static transient TracingAspect tracingAspect;
  /**
   * One static part for each traced constructor and method, plus staticInitJp for the class
   * initializer. initJoinPoints fills them all, and they are null until it runs, so it must come
   * before any constructor or method builds a JoinPoint.
   */
  private static JoinPoint.StaticPart defaultConstructorJp;
  private static JoinPoint.StaticPart fullConstructorJp;
  private static JoinPoint.StaticPart getCreatedDateJp;
  private static JoinPoint.StaticPart setCreatedDateJp;
  private static JoinPoint.StaticPart getIsDeletedJp;
  private static JoinPoint.StaticPart setIsDeletedJp;
  private static JoinPoint.StaticPart getItemJp;
  private static JoinPoint.StaticPart setItemJp;
  private static JoinPoint.StaticPart getItemIdJp;
  private static JoinPoint.StaticPart setItemIdJp;
  private static JoinPoint.StaticPart getNameJp;
  private static JoinPoint.StaticPart setNameJp;
  private static JoinPoint.StaticPart getSystemModstampJp;
  private static JoinPoint.StaticPart setSystemModstampJp;
  private static JoinPoint.StaticPart getTagDefinitionJp;
  private static JoinPoint.StaticPart setTagDefinitionJp;
  private static JoinPoint.StaticPart getTagDefinitionIdJp;
  private static JoinPoint.StaticPart setTagDefinitionIdJp;
  private static JoinPoint.StaticPart getTypeJp;
  private static JoinPoint.StaticPart setTypeJp;
  private static JoinPoint.StaticPart equalsJp;
  private static JoinPoint.StaticPart hashCodeJp;
  private static JoinPoint.StaticPart getTypeDescJp;
  private static JoinPoint.StaticPart getSerializerJp;
  private static JoinPoint.StaticPart getDeserializerJp;
  private static JoinPoint.StaticPart staticInitJp;
  
  static
  {
    // Runs first so that staticInitJp exists when initLogger is called at the end of this block,
    // on both the success and failure paths.
    initJoinPoints();
    // The aspect is created before the TypeDesc work because the catch block below already needs
    // localAspectOf to return it.
    tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DocumentTag");
    try
    {
      typeDesc = new TypeDesc(DocumentTag.class, true);
      // Sets the XML type name that Axis associates with this bean. Each field block below follows
      // the same steps: Java property name, XML element name in the same namespace, XML type, then
      // optional and nillable flags.
      typeDesc.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "DocumentTag"));
      ElementDesc elemField = new ElementDesc();
      // The field name has to match the bean property (getCreatedDate/setCreatedDate) so that the
      // bean serializer can reach the value. The XML element name differs only in its leading
      // capital.
      elemField.setFieldName("createdDate");
      elemField.setXmlName(new QName("urn:sobject.enterprise.soap.sforce.com", "CreatedDate"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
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
      // Unlike the simple fields, item is typed as the complex Document type in the sobject
      // namespace, so a nested Document object is written as a child structure rather than as
      // text.
      elemField.setXmlType(new QName("urn:sobject.enterprise.soap.sforce.com", "Document"));
      elemField.setMinOccurs(0);
      elemField.setNillable(true);
      typeDesc.addFieldDesc(elemField);
      elemField = new ElementDesc();
      // itemId is mapped separately from item as a plain string. Both elements can appear, and
      // nothing keeps them consistent.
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
      // As with item, the nested TagDefinition object maps to a complex type, and tagDefinitionId
      // below is its independent string counterpart.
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
    }
    catch (Throwable e)
    {
      // An ExceptionInInitializerError is rethrown as it is, without calling initLogger. Any other
      // throwable first lets the aspect set up its logger and is then rethrown, which leaves the
      // class uninitialized.
      if (e instanceof ExceptionInInitializerError) {
        throw (ExceptionInInitializerError)e;
      }
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
      throw e;
    }
    // Normal completion path: the logger is set up only once the whole TypeDesc has been built.
    DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
  }
  
  /**
   * Leaves every data field null and the recursion guards at rest. Instances built this way are
   * filled through the setters or by the Axis bean deserializer.
   */
  public DocumentTag()
  {
    // The JoinPoint carries this as both the executing object and the target, with no arguments,
    // so the trace shows the instance but no inputs.
    JoinPoint joinPoint = Factory.makeJP(defaultConstructorJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
      
      __equalsCalc = null;
      __hashCodeCalc = false;
      
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * super(fieldsToNull, id) has to run before anything else, so the SObject part is already set
   * when the entry trace fires. The rest of the arguments are stored as given, so later changes to
   * a passed Calendar or nested object show through this instance.
   */
  public DocumentTag(String[] fieldsToNull, String id, Calendar createdDate, Boolean isDeleted, Document item, String itemId, String name, Calendar systemModstamp, TagDefinition tagDefinition, String tagDefinitionId, String type)
  {
    super(fieldsToNull, id);
    
    // The argument array follows the parameter order declared in fullConstructorJp's signature, so
    // the trace can pair each value with its name.
    JoinPoint joinPoint = Factory.makeJP(fullConstructorJp, this, this, new Object[] { fieldsToNull, id, createdDate, isDeleted, item, itemId, name, systemModstamp, tagDefinition, tagDefinitionId, type });
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
      
      __equalsCalc = null;
      __hashCodeCalc = false;
      // Plain assignments with no checks. Null is accepted for any field, and itemId or
      // tagDefinitionId is not compared with the id of the matching object.
      this.createdDate = createdDate;
      this.isDeleted = isDeleted;
      this.item = item;
      this.itemId = itemId;
      this.name = name;
      this.systemModstamp = systemModstamp;
      this.tagDefinition = tagDefinition;
      this.tagDefinitionId = tagDefinitionId;
      this.type = type;
      
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Every getter follows this pattern: copy the field into result, pass it to the exit trace, then
   * return it. equals and hashCode call these getters, so they add trace entries of their own.
   */
  public Calendar getCreatedDate()
  {
    JoinPoint joinPoint = Factory.makeJP(getCreatedDateJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Calendar result = createdDate;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Setters accept null and do no validation. The exit trace receives null because there is no
   * return value.
   */
  public void setCreatedDate(Calendar createdDate)
  {
    JoinPoint joinPoint = Factory.makeJP(setCreatedDateJp, this, this, createdDate);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.createdDate = createdDate;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Returns the Boolean object itself, so null (unknown or absent) stays distinct from false. A
   * caller that unboxes it must handle null.
   */
  public Boolean getIsDeleted()
  {
    JoinPoint joinPoint = Factory.makeJP(getIsDeletedJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Boolean result = isDeleted;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  public void setIsDeleted(Boolean isDeleted)
  {
    JoinPoint joinPoint = Factory.makeJP(setIsDeletedJp, this, this, isDeleted);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.isDeleted = isDeleted;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Returns the stored Document reference, not a copy, so changes made through it alter this
   * record's nested item.
   */
  public Document getItem()
  {
    JoinPoint joinPoint = Factory.makeJP(getItemJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Document result = item;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Replaces only the nested object. itemId keeps its previous value until setItemId is called.
   */
  public void setItem(Document item)
  {
    JoinPoint joinPoint = Factory.makeJP(setItemJp, this, this, item);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.item = item;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  public String getItemId()
  {
    JoinPoint joinPoint = Factory.makeJP(getItemIdJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result = itemId;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Changes only the string id. The nested item, if any, is left as it was.
   */
  public void setItemId(String itemId)
  {
    JoinPoint joinPoint = Factory.makeJP(setItemIdJp, this, this, itemId);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.itemId = itemId;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  public String getName()
  {
    JoinPoint joinPoint = Factory.makeJP(getNameJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result = name;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  public void setName(String name)
  {
    JoinPoint joinPoint = Factory.makeJP(setNameJp, this, this, name);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.name = name;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Returns the stored Calendar instance, so mutating it changes this record's timestamp as well.
   */
  public Calendar getSystemModstamp()
  {
    JoinPoint joinPoint = Factory.makeJP(getSystemModstampJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Calendar result = systemModstamp;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  public void setSystemModstamp(Calendar systemModstamp)
  {
    JoinPoint joinPoint = Factory.makeJP(setSystemModstampJp, this, this, systemModstamp);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.systemModstamp = systemModstamp;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  public TagDefinition getTagDefinition()
  {
    JoinPoint joinPoint = Factory.makeJP(getTagDefinitionJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      TagDefinition result = tagDefinition;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Like setItem, this updates only the object reference. tagDefinitionId is left unchanged.
   */
  public void setTagDefinition(TagDefinition tagDefinition)
  {
    JoinPoint joinPoint = Factory.makeJP(setTagDefinitionJp, this, this, tagDefinition);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.tagDefinition = tagDefinition;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  public String getTagDefinitionId()
  {
    JoinPoint joinPoint = Factory.makeJP(getTagDefinitionIdJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result = tagDefinitionId;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Updates only the id string, independently of the tagDefinition reference.
   */
  public void setTagDefinitionId(String tagDefinitionId)
  {
    JoinPoint joinPoint = Factory.makeJP(setTagDefinitionIdJp, this, this, tagDefinitionId);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.tagDefinitionId = tagDefinitionId;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  public String getType()
  {
    JoinPoint joinPoint = Factory.makeJP(getTypeJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result = type;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Stores any string, including null or empty, with no check against a fixed set of values.
   */
  public void setType(String type)
  {
    JoinPoint joinPoint = Factory.makeJP(setTypeJp, this, this, type);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.type = type;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Synchronized on this, so the __equalsCalc guard is only ever seen by re-entrant calls in the
   * same thread, never by a concurrent comparison on the same instance.
   */
  @Override
  public synchronized boolean equals(Object obj)
  {
    JoinPoint joinPoint = Factory.makeJP(equalsJp, this, this, obj);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      boolean bool;
      // instanceof is false for null, so a null or foreign-typed argument returns false here,
      // before any field is read.
      if (!(obj instanceof DocumentTag))
      {
        bool = false;
      }
      else
      {
        DocumentTag other = (DocumentTag)obj;
        if (obj == null)
        {
          bool = false;
        }
        else if (this == obj)
        {
          bool = true;
        }
        else if (__equalsCalc != null)
        {
          // Reached only during a nested call, such as when a.equals(b) compares a nested item
          // whose own comparison leads back to a.equals(b). The inner call sees __equalsCalc == b
          // and returns true, so the cycle counts as equal.
          bool = __equalsCalc == obj;
        }
        else
        {
          // guards against infinite recursion through cyclic references
          __equalsCalc = obj;
          // super.equals runs first. For each field, the pair counts as equal when both are null
          // or when this side is non-null and equals the other side's value read through its
          // getter. The && operators stop at the first mismatch, so the remaining getters on other
          // are not called or traced.
          bool = (super.equals(obj)) && ((createdDate == null) && (other.getCreatedDate() == null) || ((createdDate != null) && (createdDate.equals(other.getCreatedDate())))) && ((isDeleted == null) && (other.getIsDeleted() == null) || ((isDeleted != null) && (isDeleted.equals(other.getIsDeleted())))) && ((item == null) && (other.getItem() == null) || ((item != null) && (item.equals(other.getItem())))) && ((itemId == null) && (other.getItemId() == null) || ((itemId != null) && (itemId.equals(other.getItemId())))) && ((name == null) && (other.getName() == null) || ((name != null) && (name.equals(other.getName())))) && ((systemModstamp == null) && (other.getSystemModstamp() == null) || ((systemModstamp != null) && (systemModstamp.equals(other.getSystemModstamp())))) && ((tagDefinition == null) && (other.getTagDefinition() == null) || ((tagDefinition != null) && (tagDefinition.equals(other.getTagDefinition())))) && ((tagDefinitionId == null) && (other.getTagDefinitionId() == null) || ((tagDefinitionId != null) && (tagDefinitionId.equals(other.getTagDefinitionId())))) && ((type == null) && (other.getType() == null) || ((type != null) && (type.equals(other.getType()))));
          
          // Cleared so that the next top-level comparison starts afresh instead of being answered
          // by the guard.
          __equalsCalc = null;
        }
      }
      // The primitive result is boxed only so that it can be passed to the exit trace as an
      // Object.
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(bool));
      return bool;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Synchronized for the same reason as equals: the __hashCodeCalc flag then reflects only
   * re-entry from the same thread.
   */
  @Override
  public synchronized int hashCode()
  {
    JoinPoint joinPoint = Factory.makeJP(hashCodeJp, this, this);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      
      int result;
      // A nested call reached through a cyclic reference contributes 0 to the outer sum instead of
      // recursing.
      if (__hashCodeCalc)
      {
        // already computing further up the stack
        result = 0;
      }
      else
      {
        __hashCodeCalc = true;
        // Starts from the SObject hash and adds the hash of each non-null field, while null fields
        // add nothing. For example, with super.hashCode() returning S and only name set to "a"
        // (String hash 97), the result is S + 97. The int sum wraps silently on overflow.
        result = super.hashCode();
        if (getCreatedDate() != null) {
          result += getCreatedDate().hashCode();
        }
        if (getIsDeleted() != null) {
          result += getIsDeleted().hashCode();
        }
        if (getItem() != null) {
          result += getItem().hashCode();
        }
        if (getItemId() != null) {
          result += getItemId().hashCode();
        }
        if (getName() != null) {
          result += getName().hashCode();
        }
        if (getSystemModstamp() != null) {
          result += getSystemModstamp().hashCode();
        }
        if (getTagDefinition() != null) {
          result += getTagDefinition().hashCode();
        }
        if (getTagDefinitionId() != null) {
          result += getTagDefinitionId().hashCode();
        }
        if (getType() != null) {
          result += getType().hashCode();
        }
        // Reset only after all fields are summed. From then on, hashCode calls on this instance
        // compute the full value again.
        __hashCodeCalc = false;
      }
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(result));
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Static, so the JoinPoint carries null for both this and the target.
   */
  public static TypeDesc getTypeDesc()
  {
    JoinPoint joinPoint = Factory.makeJP(getTypeDescJp, null, null);
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      TypeDesc result = typeDesc;
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * A new BeanSerializer is built on each call from the caller's Java and XML types together with
   * the shared typeDesc, which supplies the field-to-element mapping.
   */
  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
  {
    JoinPoint joinPoint = Factory.makeJP(getSerializerJp, null, null, new Object[] { mechType, _javaType, _xmlType });
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, serializer);
      return serializer;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Mirror of getSerializer: each call builds a new BeanDeserializer that uses typeDesc to turn
   * each XML element back into the matching bean property through the setters.
   */
  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
  {
    JoinPoint joinPoint = Factory.makeJP(getDeserializerJp, null, null, new Object[] { mechType, _javaType, _xmlType });
    try
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, deserializer);
      return deserializer;
    }
    catch (Throwable e)
    {
      DocumentTag.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);throw e;
    }
  }
  
  /**
   * Returns the static aspect instance used by every trace call. It is null until the static
   * initializer assigns it.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspect;
  }
  
  private static void initJoinPoints()
  {
    // One Factory creates every static part for this class, tying each of them to this source file
    // name and this class.
    Factory factory = new Factory("DocumentTag.java", DocumentTag.class);
    
    // Each static part pairs a kind string with a signature: the declaring type, then
    // colon-separated parameter types and names, then, for methods, the return type. The default
    // constructor has no parameters, so those parts are empty.
    defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", ""), 238);
    
    // Parameter types and names are listed in constructor order. "[Ljava.lang.String;" is the JVM
    // name for String[] and corresponds to fieldsToNull.
    fullConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "[Ljava.lang.String;:java.lang.String:java.util.Calendar:java.lang.Boolean:branobex.connector.salesforce.webservices.enterprise.Document:java.lang.String:java.lang.String:java.util.Calendar:branobex.connector.salesforce.webservices.enterprise.TagDefinition:java.lang.String:java.lang.String", "fieldsToNull:id:createdDate:isDeleted:item:itemId:name:systemModstamp:tagDefinition:tagDefinitionId:type", ""), 238);
    
    // The assignments here need not follow member order, because each one sets an independent
    // field. Only completeness matters before first use.
    getNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "java.lang.String"), 145);
    
    setNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.lang.String", "name", "", "void"), 155);
    
    getSystemModstampJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "java.util.Calendar"), 165);
    
    setSystemModstampJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSystemModstamp", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.util.Calendar", "systemModstamp", "", "void"), 175);
    
    getTagDefinitionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinition", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.TagDefinition"), 185);
    
    setTagDefinitionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinition", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "branobex.connector.salesforce.webservices.enterprise.TagDefinition", "tagDefinition", "", "void"), 195);
    
    getTagDefinitionIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "java.lang.String"), 205);
    
    setTagDefinitionIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTagDefinitionId", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.lang.String", "tagDefinitionId", "", "void"), 215);
    
    getTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "java.lang.String"), 225);
    
    setTypeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.lang.String", "type", "", "void"), 235);
    
    getCreatedDateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCreatedDate", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "java.util.Calendar"), 65);
    
    // The equals and hashCode signatures use a different modifiers string from the plain
    // accessors, as they are declared synchronized.
    equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.lang.Object", "obj", "", "boolean"), 240);
    
    hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "int"), 283);
    
    // getTypeDesc, getSerializer and getDeserializer are static, so their JoinPoints are built
    // with null in place of this and the target.
    getTypeDescJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "org.apache.axis.description.TypeDesc"), 394);
    
    getSerializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 404);
    
    getDeserializerJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 416);
    
    // The class initializer uses the "staticinitialization" kind and is passed to the aspect's
    // initLogger, not to the entry and exit trace calls.
    staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DocumentTag"), 320);
    
    setCreatedDateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCreatedDate", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.util.Calendar", "createdDate", "", "void"), 75);
    
    getIsDeletedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsDeleted", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "java.lang.Boolean"), 85);
    
    setIsDeletedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsDeleted", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.lang.Boolean", "isDeleted", "", "void"), 95);
    
    getItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "branobex.connector.salesforce.webservices.enterprise.Document"), 105);
    
    setItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItem", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "branobex.connector.salesforce.webservices.enterprise.Document", "item", "", "void"), 115);
    
    getItemIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItemId", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "", "", "", "java.lang.String"), 125);
    
    // setItemId's static part is the last one assigned. Once it is set, every constructor and
    // method has a non-null static part to build its JoinPoint from.
    setItemIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setItemId", "branobex.connector.salesforce.webservices.enterprise.DocumentTag", "java.lang.String", "itemId", "", "void"), 135);
  }
}

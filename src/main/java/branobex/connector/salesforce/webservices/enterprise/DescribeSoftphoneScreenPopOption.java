/*
 * Holds three string properties of a softphone screen-pop option and describes them to Apache Axis
 * so the bean can be written to and read from SOAP XML. The static initializer first builds the
 * join-point descriptors in ajc$preClinit, then creates the TracingAspect instance, then fills
 * typeDesc with one xsd:string element per field. getSerializer and getDeserializer hand that
 * shared typeDesc to new bean serializers and deserializers. Every constructor and method reports
 * entry, exit with its result, or a thrown error to that aspect instance, using its matching
 * ajc$tjp descriptor, so those descriptors must exist before any instance is built.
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

/**
 * Only equals and hashCode are synchronized; the getters and setters read and write the fields
 * without locking.
 */
public class DescribeSoftphoneScreenPopOption implements Serializable {
  /**
   * None of the three strings is checked, so any may be null; equals treats null as matching only
   * another null, and hashCode skips it.
   */
  private String matchType;
  
  private String screenPopData;
  
  private String screenPopType;
  
  public DescribeSoftphoneScreenPopOption() {
    // The JoinPoint pairs the static descriptor ajc$tjp_0 with this instance, and it is built
    // before the try so the entry, exit and throw calls all report the same point.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // Resets the recursion guards to their field defaults, so the no-argument bean starts with
      // all three strings null.
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, thrown);
      // Rethrows the same throwable after reporting it, so tracing never hides a failure from the
      // caller.
      throw thrown;
    }
  }
  
  public DescribeSoftphoneScreenPopOption(final String matchType, final String screenPopData, final String screenPopType) {
    // The three arguments are captured in the join point, so the trace carries the values passed
    // in.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {matchType, screenPopData, screenPopType});
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      // Stored as given, with no copy or check, and null is accepted.
      this.matchType = matchType;
      this.screenPopData = screenPopData;
      this.screenPopType = screenPopType;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, thrown);
      throw thrown;
    }
  }
  
  public String getMatchType() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.matchType;
      // The value is reported to the aspect before it is returned, so the traced exit value is
      // exactly what the caller receives.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  public void setMatchType(final String matchType) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, matchType);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.matchType = matchType;
      // Setters have no result, so null is passed as the exit value.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  public String getScreenPopData() {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.screenPopData;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  public void setScreenPopData(final String screenPopData) {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, screenPopData);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.screenPopData = screenPopData;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  public String getScreenPopType() {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.screenPopType;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  public void setScreenPopType(final String screenPopType) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, screenPopType);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.screenPopType = screenPopType;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  // Guards against endless recursion when comparing cyclic object graphs
  private Object __equalsCalc;
  
  @Override
  public synchronized boolean equals(final Object obj) {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, obj);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // A null argument, or one of another type, fails this instanceof test and gives false.
      if (!(obj instanceof DescribeSoftphoneScreenPopOption)) {
        result = false;
      } else {
        final DescribeSoftphoneScreenPopOption other = (DescribeSoftphoneScreenPopOption)obj;
        if (obj == null) {
          result = false;
        } else if (this == obj) {
          result = true;
        } else if (this.__equalsCalc != null) {
          result = (this.__equalsCalc == obj);
        } else {
          // Records the object under comparison so that re-entrant calls can see it.
          this.__equalsCalc = obj;
          boolean _equals;
          // Each field matches when both sides are null, or when both are non-null and equal by
          // String.equals; for example, matchType null against null passes, and null against "x"
          // fails. The other bean is read through its getters, so each of those reads is traced
          // too.
          _equals = (((this.matchType == null && other.getMatchType() == null) || (this.matchType != null && this.matchType.equals(other.getMatchType()))) && 
          ((this.screenPopData == null && other.getScreenPopData() == null) || (this.screenPopData != null && this.screenPopData.equals(other.getScreenPopData()))) && 
          ((this.screenPopType == null && other.getScreenPopType() == null) || (this.screenPopType != null && this.screenPopType.equals(other.getScreenPopType()))));
          this.__equalsCalc = null;
          result = _equals;
        }
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  // Guards against endless recursion when hashing cyclic object graphs
  private boolean __hashCodeCalc;
  
  @Override
  public synchronized int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int result;
      // A re-entrant call made during the same hash returns 0, so the outer sum can still finish.
      if (__hashCodeCalc) {
        result = 0;
      } else {
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, with int overflow wrapping; for
        // "a", null, "b" the result is 1 + 97 + 0 + 98 = 196. Because it is a plain sum, swapping
        // the same values between fields gives the same hash, which still agrees with equals since
        // equal beans have equal fields.
        int _hashCode = 1;
        if (getMatchType() != null)
          _hashCode += getMatchType().hashCode(); 
        if (getScreenPopData() != null)
          _hashCode += getScreenPopData().hashCode(); 
        if (getScreenPopType() != null)
          _hashCode += getScreenPopType().hashCode(); 
        __hashCodeCalc = false;
        result = _hashCode;
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  /**
   * Axis metadata for the bean, built once in the static initializer and shared by every
   * serializer and deserializer created below.
   */
  private static TypeDesc typeDesc;
  
  public static TypeDesc getTypeDesc() {
    // Static methods have no instance, so this and target are null in their join points.
    JoinPoint point = Factory.makeJP(ajc$tjp_10, null, null);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      TypeDesc result = typeDesc;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  public static Serializer getSerializer(final String mechType, final Class _javaType, final QName _xmlType) {
    JoinPoint point = Factory.makeJP(ajc$tjp_11, null, null, new Object[] {mechType, _javaType, _xmlType});
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Each call builds a new serializer from the given Java and XML types plus the shared
      // typeDesc.
      BeanSerializer result = new BeanSerializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  public static Deserializer getDeserializer(final String mechType, final Class _javaType, final QName _xmlType) {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, null, null, new Object[] {mechType, _javaType, _xmlType});
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      BeanDeserializer result = new BeanDeserializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable thrown) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, thrown);
      throw thrown;
    }
  }
  
  /**
   * Set once in the static initializer and returned by
   * ajc$branobex_tools_TracingAspect$localAspectOf; every traced call goes through it.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  
  /**
   * Static descriptors for each traced constructor and method and for the static initializer. They
   * are filled by ajc$preClinit and paired with runtime values by Factory.makeJP.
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
  
  static {
    // Must run first, because the descriptors it builds are needed by every traced call, including
    // the initLogger calls at the end of this block.
    ajc$preClinit();
    // The aspect instance is created before typeDesc, so
    // ajc$branobex_tools_TracingAspect$localAspectOf returns it for the rest of initialization.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption");
    try {
      typeDesc = new TypeDesc(DescribeSoftphoneScreenPopOption.class, true);
      // The bean maps to the complex type of the same name in the enterprise SOAP namespace.
      typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "DescribeSoftphoneScreenPopOption"));
      // Each of the three elements ties a Java field name to an XML element name in the same
      // namespace, typed xsd:string and marked not nillable. The field names must match the bean
      // properties above for the bean serializer and deserializer to reach the getters and
      // setters.
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("matchType");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "matchType"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      elemField.setNillable(false);
      typeDesc.addFieldDesc(elemField);
      elemField = new ElementDesc();
      elemField.setFieldName("screenPopData");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "screenPopData"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      elemField.setNillable(false);
      typeDesc.addFieldDesc(elemField);
      elemField = new ElementDesc();
      elemField.setFieldName("screenPopType");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "screenPopType"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      elemField.setNillable(false);
      typeDesc.addFieldDesc(elemField);
    } catch (Throwable thrown) {
      // An ExceptionInInitializerError passes through unchanged and skips initLogger; any other
      // throwable first triggers initLogger with the static-initialization descriptor and is then
      // rethrown.
      if (thrown instanceof ExceptionInInitializerError) {
        throw (ExceptionInInitializerError) thrown;
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(DescribeSoftphoneScreenPopOption.ajc$tjp_13);
      throw thrown;
    }
    // On success the logger is set up with the same descriptor once typeDesc is complete.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(DescribeSoftphoneScreenPopOption.ajc$tjp_13);
  }
  
  // Per-type tracing aspect instance for this class
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }
  
  private static void ajc$preClinit() {
    // The Factory is tied to this class and its source file name, which each descriptor made from
    // it carries.
    Factory factory = new Factory("DescribeSoftphoneScreenPopOption.java", DescribeSoftphoneScreenPopOption.class);
    // Each makeSJP call records the kind of join point, a signature given as strings (modifiers,
    // name, declaring type, parameter types and names joined by colons, exceptions, return type)
    // and a number.
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "", "", ""), 89);
    ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "java.lang.String:java.lang.String:java.lang.String", "matchType:screenPopData:screenPopType", ""), 89);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "", "", "", "org.apache.axis.description.TypeDesc"), 164);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 174);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 186);
    ajc$tjp_13 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption"), 135);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMatchType", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "", "", "", "java.lang.String"), 36);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMatchType", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "java.lang.String", "matchType", "", "void"), 46);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScreenPopData", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "", "", "", "java.lang.String"), 56);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setScreenPopData", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "java.lang.String", "screenPopData", "", "void"), 66);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScreenPopType", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "", "", "", "java.lang.String"), 76);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setScreenPopType", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "java.lang.String", "screenPopType", "", "void"), 86);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "java.lang.Object", "obj", "", "boolean"), 91);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DescribeSoftphoneScreenPopOption", "", "", "", "int"), 116);
  }
}

/*
 * Holds one layout button's three values (a custom flag, a label and a name) as a bean that Apache
 * Axis can convert to and from SOAP XML, using a static type description built when the class
 * loads. The static block fills the join point metadata, binds one tracing aspect instance for the
 * class, then describes the three XML elements. getSerializer and getDeserializer hand that
 * description to Axis bean serializers. Every constructor and method reports entry, exit with its
 * result, or a thrown exception to the aspect, so the aspect instance must exist before any of
 * them runs.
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

public class DescribeLayoutButton  implements Serializable {
  private boolean custom;
  private String label;
  private String name;
  /**
   * Holds the object that equals is currently comparing against, or null when no comparison is
   * running; a re-entrant equals call on this instance answers by identity against it instead of
   * comparing fields again.
   */
  private Object __equalsCalc;
  /**
   * True only while hashCode is summing the fields, so a nested call on the same instance returns
   * 0 rather than recursing without end.
   */
  private boolean __hashCodeCalc;
  /**
   * Axis type description shared by all instances; it is set once in the static block and read by
   * getTypeDesc, getSerializer and getDeserializer.
   */
  private static TypeDesc typeDesc;
  /**
   * The one tracing aspect for this class, returned by the localAspectOf accessor to every traced
   * member; it stays null until the static block assigns it.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  // Join point metadata passed to the tracing aspect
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
    // Must run first, because it fills every join point field, including the one handed to
    // initLogger at the end of this block, before any of them is read.
    ajc$preClinit();
    // Assigned before the type description is built so that the initLogger calls on both the
    // success and the failure path find an aspect instance.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton");
    try {
      DescribeLayoutButton.typeDesc = new TypeDesc(DescribeLayoutButton.class, true);
      DescribeLayoutButton.typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", "DescribeLayoutButton"));
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("custom");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "custom"));
      // custom is an xsd:boolean that may not be nil, matching the primitive field; label and name
      // below are nillable strings that arrive as null.
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
      elemField.setNillable(false);
      DescribeLayoutButton.typeDesc.addFieldDesc(elemField);
      elemField = new ElementDesc();
      elemField.setFieldName("label");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "label"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      elemField.setNillable(true);
      DescribeLayoutButton.typeDesc.addFieldDesc(elemField);
      elemField = new ElementDesc();
      elemField.setFieldName("name");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "name"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      elemField.setNillable(true);
      DescribeLayoutButton.typeDesc.addFieldDesc(elemField);
    } catch (Throwable e) {
      // An ExceptionInInitializerError passes on unchanged without the logger call; any other
      // failure still lets the aspect set up its logger before the exception propagates and class
      // initialization fails.
      if (e instanceof ExceptionInInitializerError) {
        throw (ExceptionInInitializerError) e;
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(DescribeLayoutButton.ajc$tjp_13);
      throw e;
    }
    // Normal path: the logger is set up once, after all three element descriptions are registered.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(DescribeLayoutButton.ajc$tjp_13);
  }

  public DescribeLayoutButton() {
    super();
    // The join point carries this object as both this and target; the catch reports the exception
    // and rethrows it, so callers still see the original failure.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      __equalsCalc = null;
      __hashCodeCalc = false;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  public DescribeLayoutButton(final boolean custom, final String label, final String name) {
    super();
    // The arguments are boxed into an array so the aspect can log them; custom goes through
    // Conversions.booleanObject because the array holds only objects.
    Object[] args = new Object[3];
    args[0] = Conversions.booleanObject(custom);
    args[1] = label;
    args[2] = name;
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, args);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      __equalsCalc = null;
      __hashCodeCalc = false;
      // Values are stored as given; a null label or name is accepted and later counts as equal to
      // another null in equals.
      this.custom = custom;
      this.label = label;
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }
  
  public boolean isCustom() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result = this.custom;
      // The result is boxed only for the exit trace, while the primitive itself is returned.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  public void setCustom(final boolean custom) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, Conversions.booleanObject(custom));
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.custom = custom;
      // Void setters report their exit with a null result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  public String getLabel() {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.label;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  public void setLabel(final String label) {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, label);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.label = label;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  public String getName() {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  public void setName(final String name) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  @Override
  public synchronized boolean equals(final Object obj) {
    // The method is synchronized so the in-progress marker below belongs to one thread's
    // comparison at a time on this instance.
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, obj);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // Anything that is not a DescribeLayoutButton, null included, compares false here.
      if (!(obj instanceof DescribeLayoutButton)) {
        result = false;
      } else {
        DescribeLayoutButton other = (DescribeLayoutButton) obj;
        if (obj == null) {
          result = false;
        } else if (this == obj) {
          result = true;
        } else if (__equalsCalc != null) {
          // Comparison already in progress for this instance
          result = __equalsCalc == obj;
        } else {
          // Marks obj as in progress before any fields are read. If a getter call reaches back
          // into this.equals(obj), it returns true at once, while a nested call with any other
          // object returns false. For example, with a.__equalsCalc set to b, a.equals(b) gives
          // true and a.equals(c) gives false.
          __equalsCalc = obj;
          // The objects match when custom is equal and label and name are each either both null or
          // equal by String.equals; the other side is read through its traced getters.
          boolean _equals = custom == other.isCustom()
              && (label == null && other.getLabel() == null || label != null && label.equals(other.getLabel()))
              && (name == null && other.getName() == null || name != null && name.equals(other.getName()));
          // Cleared after the comparison so the next call on this instance compares fields afresh.
          __equalsCalc = null;
          result = _equals;
        }
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  @Override
  public synchronized int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int result;
      if (__hashCodeCalc) {
        // Re-entrant call while computing the hash
        result = 0;
      } else {
        // Set before the getters are called, so any re-entry into hashCode on this instance takes
        // the 0 branch above.
        __hashCodeCalc = true;
        // The sum starts at 1 and adds Boolean's hash of custom (1231 for true, 1237 for false)
        // plus the hash of each non-null string; a null label or name adds nothing. For example,
        // custom true with both strings null gives 1 + 1231 = 1232. The int addition wraps
        // silently on overflow.
        int _hashCode = 1;
        _hashCode += (isCustom() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getLabel() != null) {
          _hashCode += getLabel().hashCode();
        }
        if (getName() != null) {
          _hashCode += getName().hashCode();
        }
        // Reset so that later calls compute the sum again rather than returning 0.
        __hashCodeCalc = false;
        result = _hashCode;
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  public static TypeDesc getTypeDesc() {
    // Static members pass null as this and target because there is no instance.
    JoinPoint point = Factory.makeJP(ajc$tjp_10, null, null);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      TypeDesc result = DescribeLayoutButton.typeDesc;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  public static Serializer getSerializer(final String mechType, final Class _javaType, final QName _xmlType) {
    Object[] args = new Object[3];
    args[0] = mechType;
    args[1] = _javaType;
    args[2] = _xmlType;
    JoinPoint point = Factory.makeJP(ajc$tjp_11, null, null, args);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Builds a new serializer on each call from the shared type description; mechType is used
      // only as a trace argument.
      BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
      return serializer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  
  public static Deserializer getDeserializer(final String mechType, final Class _javaType, final QName _xmlType) {
    Object[] args = new Object[3];
    args[0] = mechType;
    args[1] = _javaType;
    args[2] = _xmlType;
    JoinPoint point = Factory.makeJP(ajc$tjp_12, null, null, args);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Builds a new deserializer on each call, with the same type description that drives
      // serialization, so the XML elements map back onto custom, label and name.
      BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
      return deserializer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Returns the class-wide aspect set in the static block; every traced member calls it on entry,
   * exit and throw.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  private static void ajc$preClinit() {
    // Each static part records the join point kind and the member's signature: its modifiers as a
    // string, the declaring type, the parameter types and names joined by colons, and the return
    // type.
    Factory factory = new Factory("DescribeLayoutButton.java", DescribeLayoutButton.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "", "", ""), 89);
    ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "boolean:java.lang.String:java.lang.String", "custom:label:name", ""), 89);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "", "", "", "org.apache.axis.description.TypeDesc"), 160);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 170);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 182);
    // The static-initialization join point, used only by the two initLogger calls in the static
    // block.
    ajc$tjp_13 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton"), 131);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCustom", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "", "", "", "boolean"), 36);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCustom", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "boolean", "custom", "", "void"), 46);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLabel", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "", "", "", "java.lang.String"), 56);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLabel", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "java.lang.String", "label", "", "void"), 66);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "", "", "", "java.lang.String"), 76);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "java.lang.String", "name", "", "void"), 86);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "java.lang.Object", "obj", "", "boolean"), 91);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.DescribeLayoutButton", "", "", "", "int"), 114);
  }
}

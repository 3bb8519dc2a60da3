/*
 * Holds one session id as a SOAP header bean and describes its XML mapping in a static type
 * description that the Axis bean serializer and deserializer factories below consume. Every
 * constructor, accessor, equals, hashCode and static factory reports entry, exit and any thrown
 * exception to one per-class TracingAspect instance through join points whose static parts are
 * built once when the class loads. The static initializer must run ajc$preClinit before anything
 * else, because the aspect calls and the initLogger call read those static parts. equals and
 * hashCode are synchronized and use instance flags so a reentrant call on the same object ends
 * instead of recursing.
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

public class SessionHeader
  implements Serializable
{
  /**
   * The only data field, mapped by typeDesc to the sessionId element typed as xsd:string; null is
   * allowed in Java and counts as equal to another null id.
   */
  private String sessionId;
  /**
   * Holds the object currently being compared while equals runs, null otherwise; equals clears it
   * again before returning.
   */
  private Object __equalsCalc;
  /**
   * True only while hashCode is computing, so a reentrant hashCode call on the same object returns
   * 0 instead of recursing.
   */
  private boolean __hashCodeCalc;
  /**
   * Built once in the static initializer and shared by every serializer and deserializer the
   * static factories create.
   */
  private static TypeDesc typeDesc;
  /**
   * One aspect instance per class, created from the fully qualified class name and returned by
   * localAspectOf for every tracing call.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Static join point parts filled by ajc$preClinit, one per traced member; ajc$tjp_9 describes
   * the static initialization itself.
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
  
  static
  {
    // Must come first: both the catch block and the final initLogger call read ajc$tjp_9, which is
    // only set here.
    ajc$preClinit();
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.SessionHeader");
    try
    {
      typeDesc = new TypeDesc(SessionHeader.class, true);
      
      // The field description below ties the Java property sessionId to the element of the same
      // name in the enterprise SOAP namespace.
      typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">SessionHeader"));
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("sessionId");
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "sessionId"));
      
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      
      elemField.setNillable(false);
      typeDesc.addFieldDesc(elemField);
    }
    catch (Throwable localThrowable)
    {
      // An ExceptionInInitializerError is rethrown as is without logging; any other throwable
      // still triggers initLogger with the static initialization join point before being rethrown.
      if ((localThrowable instanceof ExceptionInInitializerError)) {
        throw ((ExceptionInInitializerError)localThrowable);
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
      throw localThrowable;
    }
    // Normal path: the logger is initialised only after the type description is complete.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
  }
  
  public SessionHeader()
  {
    // A fresh join point per call, with this as both the executing object and the target; entry is
    // traced before the flags are set and exit after.
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);return;
    }
    catch (Throwable e)
    {
      // Any throwable is reported to the aspect and then rethrown unchanged.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);throw e;
    }
  }
  
  public SessionHeader(String sessionId)
  {
    // The sessionId argument goes into the join point, so the tracing sees the value passed in.
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, sessionId);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      this.sessionId = sessionId;ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);return;
    }
    catch (Throwable e)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);throw e;
    }
  }
  
  public String getSessionId()
  {
    // The result is kept in a local so the exit trace reports exactly the value returned.
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = this.sessionId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    }
    catch (Throwable e)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);throw e;
    }
  }
  
  public void setSessionId(String sessionId)
  {
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, sessionId);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);this.sessionId = sessionId;
      // Exit is traced with a null result because the setter returns nothing.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);return;
    }
    catch (Throwable e)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);throw e;
    }
  }
  
  public synchronized boolean equals(Object obj)
  {
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, obj);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // Any argument that is not a SessionHeader, null included, gives false before the cast.
      if (!(obj instanceof SessionHeader)) {
        result = false;
      } else {
        SessionHeader other = (SessionHeader)obj;
        if (obj == null) {
          result = false;
        } else if (this == obj) {
          result = true;
        } else if (this.__equalsCalc != null) {
          // guards against endless recursion through cyclic references
          result = this.__equalsCalc == obj;
        } else {
          this.__equalsCalc = obj;
          
          // Both ids null gives true; "abc" against "abc" gives true; "abc" against null gives
          // false. The other side is read through its traced getter, and __equalsCalc stays set
          // only for this comparison.
          boolean _equals = ((this.sessionId == null) && (other.getSessionId() == null)) || ((this.sessionId != null) && (this.sessionId.equals(other.getSessionId())));
          
          this.__equalsCalc = null;
          result = _equals;
        }
      }
      // The boolean result is boxed so the aspect receives it as an object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    }
    catch (Throwable e)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);throw e;
    }
  }
  
  public synchronized int hashCode()
  {
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int result;
      if (this.__hashCodeCalc) {
        result = 0;
      } else {
        this.__hashCodeCalc = true;
        // Starts at 1 and adds the id's hash: a null id gives 1, an id "a" gives 1 + 97 = 98, so
        // equal ids give equal hashes, as equals requires.
        int _hashCode = 1;
        if (getSessionId() != null) {
          _hashCode += getSessionId().hashCode();
        }
        // Cleared before returning so every later call recomputes from the current sessionId.
        this.__hashCodeCalc = false;
        result = _hashCode;
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    }
    catch (Throwable e)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);throw e;
    }
  }
  
  public static TypeDesc getTypeDesc()
  {
    // Static method: there is no executing object or target, so both are null.
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_6, null, null);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      TypeDesc result = typeDesc;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    }
    catch (Throwable e)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);throw e;
    }
  }
  
  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
  {
    // The three arguments are packed into an array for the join point.
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_7, null, null, new Object[] { mechType, _javaType, _xmlType });
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // A new serializer on every call, each built from the same shared typeDesc and the caller's
      // Java and XML types.
      BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
      return serializer;
    }
    catch (Throwable e)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);throw e;
    }
  }
  
  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
  {
    org.aspectj.lang.JoinPoint point = Factory.makeJP(ajc$tjp_8, null, null, new Object[] { mechType, _javaType, _xmlType });
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      BeanDeserializer deserializer = new BeanDeserializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, deserializer);
      return deserializer;
    }
    catch (Throwable e)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);throw e;
    }
  }
  
  /**
   * Every tracing call in this class reaches the single aspect instance created in the static
   * initializer through this accessor.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }
  
  // builds the static join point descriptions used for tracing
  private static void ajc$preClinit()
  {
    // Each static part pairs a join point kind with a signature given as strings: modifier code,
    // name, declaring type, parameter types, parameter names, exceptions and return type, where
    // several parameters are colon-separated as in the serializer factory signatures.
    Factory factory = new Factory("SessionHeader.java", SessionHeader.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SessionHeader",
        "", "", ""), 41);
    ajc$tjp_1 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.SessionHeader",
        "java.lang.String", "sessionId", ""), 41);
    ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getSessionId",
        "branobex.connector.salesforce.webservices.enterprise.SessionHeader", "", "", "", "java.lang.String"),
        28);
    ajc$tjp_3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setSessionId",
        "branobex.connector.salesforce.webservices.enterprise.SessionHeader", "java.lang.String", "sessionId",
        "", "void"), 38);
    ajc$tjp_4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("21", "equals",
        "branobex.connector.salesforce.webservices.enterprise.SessionHeader", "java.lang.Object", "obj", "",
        "boolean"), 43);
    ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("21", "hashCode",
        "branobex.connector.salesforce.webservices.enterprise.SessionHeader", "", "", "", "int"), 62);
    ajc$tjp_6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("9", "getTypeDesc",
        "branobex.connector.salesforce.webservices.enterprise.SessionHeader", "", "", "",
        "org.apache.axis.description.TypeDesc"), 92);
    ajc$tjp_7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("9", "getSerializer",
        "branobex.connector.salesforce.webservices.enterprise.SessionHeader",
        "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
        "org.apache.axis.encoding.Serializer"), 102);
    ajc$tjp_8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("9", "getDeserializer",
        "branobex.connector.salesforce.webservices.enterprise.SessionHeader",
        "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "",
        "org.apache.axis.encoding.Deserializer"), 114);
    // The only static part of kind staticinitialization; it is the one passed to initLogger in
    // both the normal and the failing path of the static initializer.
    ajc$tjp_9 = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.SessionHeader"),
        75);
  }
}

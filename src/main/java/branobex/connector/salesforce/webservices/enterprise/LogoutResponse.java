/*
 * Binds the empty SOAP response element ">logoutResponse" in namespace
 * urn:enterprise.soap.sforce.com to a serializable bean that Apache Axis handles with the single
 * TypeDesc made during class initialization. Each constructor or method call wraps its work in a
 * JoinPoint built from a static part prepared by ajc$preClinit. It sends entry, then either exit
 * with the returned value or the thrown exception, to this class's TracingAspect instance. Class
 * initialization runs in a fixed order: static parts, then the aspect instance, then the TypeDesc,
 * and last the aspect's logger setup. Because the bean carries no data, equals is a type test and
 * hashCode a constant, both protected by re-entry flags.
 */
package branobex.connector.salesforce.webservices.enterprise;

import java.io.Serializable;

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

public class LogoutResponse
  implements Serializable
{
  /**
   * Set to the other object only for the length of one equals comparison, then cleared; a
   * re-entrant equals on this instance checks against it by identity.
   */
  private Object __equalsCalc = null;
  /**
   * Marks a hashCode computation in progress so that re-entry yields 0 rather than looping.
   */
  private boolean __hashCodeCalc = false;

  /**
   * One TypeDesc shared by every LogoutResponse; getTypeDesc hands it out and the serializer
   * factories build on it.
   */
  private static TypeDesc typeDesc;
  /**
   * Assigned once in the static initializer and read by every traced member through
   * ajc$branobex_tools_TracingAspect$localAspectOf.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * The first of seven static parts, one per traced point from the constructor through static
   * initialization, all assigned in ajc$preClinit.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;

  public LogoutResponse()
  {
    // Binding this instance into the join point lets the aspect identify the object being
    // constructed.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);

      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // The failure is traced, then rethrown without wrapping.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  @Override
  public synchronized boolean equals(Object obj)
  {
    // The compared object is carried as the join point argument for tracing.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, obj);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean _equals;
      // Null fails instanceof too, so it ends up here along with any non-LogoutResponse.
      if (!(obj instanceof LogoutResponse)) {
        _equals = false;
      } else {
        LogoutResponse other = (LogoutResponse)obj;
        if (obj == null) {
          _equals = false;
        } else if (this == obj) {
          _equals = true;
        } else if (this.__equalsCalc != null) {
          // Only a same-thread re-entry during a comparison on this instance gets here, since the
          // method is synchronized; the answer is whether obj is that same object.
          _equals = this.__equalsCalc == obj;
        } else {
          // guards against recursion while the comparison is in progress
          this.__equalsCalc = obj;

          // With nothing to compare, any two distinct LogoutResponse objects are equal; for
          // example, a.equals(new LogoutResponse()) returns true.
          _equals = true;
          this.__equalsCalc = null;
        }
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(_equals));
      return _equals;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Returns 1 on a normal call for every instance, so objects that equals treats as equal also
   * share a hash code.
   */
  @Override
  public synchronized int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      int _hashCode;
      if (this.__hashCodeCalc) {
        // Only a nested call made while the flag is set gets 0.
        _hashCode = 0;
      } else {
        this.__hashCodeCalc = true;
        _hashCode = 1;
        this.__hashCodeCalc = false;
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(_hashCode));
      return _hashCode;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public static TypeDesc getTypeDesc() {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, null, null);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      // Returns the shared static instance itself, never a fresh one.
      TypeDesc localTypeDesc = typeDesc;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localTypeDesc);
      return localTypeDesc;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null, new Object[] { mechType, _javaType, _xmlType });
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      // A new serializer is made on each call; mechType does not affect it and appears only in the
      // traced arguments.
      BeanSerializer localBeanSerializer = new BeanSerializer(_javaType, _xmlType, 
        typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localBeanSerializer);
      return localBeanSerializer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, null, null, new Object[] { mechType, _javaType, _xmlType });
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      // Like getSerializer, this builds a new deserializer each time on top of the shared
      // typeDesc.
      BeanDeserializer localBeanDeserializer = new BeanDeserializer(_javaType, _xmlType, 
        typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localBeanDeserializer);
      return localBeanDeserializer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    // Returns the static field directly, so tracing works only after the static initializer has
    // assigned it.
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance; } 
  static { ajc$preClinit();
    // This runs after ajc$preClinit, so the static parts already exist; the instance is created
    // for this class's fully qualified name.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.LogoutResponse");
    try
    {
      typeDesc = new TypeDesc(LogoutResponse.class, true);
      // Ties the bean to the XML type that Axis matches for logout responses in the enterprise
      // SOAP namespace.
      typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">logoutResponse"));
    } catch (Throwable localThrowable) {
      // An ExceptionInInitializerError passes through untouched; any other failure has the aspect
      // set up its logger for the static-initialization point before it propagates.
      if ((localThrowable instanceof ExceptionInInitializerError)) throw ((ExceptionInInitializerError)localThrowable);
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
      throw localThrowable;
    }
    // Reached only when typeDesc was set up without error; logger setup then happens once.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
  }

  // Builds the static join points used for tracing.
  private static void ajc$preClinit()
  {
    // The factory is tied to this class and its source file name, and every static part made below
    // carries that origin.
    Factory localFactory = new Factory("LogoutResponse.java", LogoutResponse.class);

    // The constructor's static part is the one each new LogoutResponse uses when building its join
    // point.
    ajc$tjp_0 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LogoutResponse", "", "", ""), 14);

    ajc$tjp_1 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.LogoutResponse", "java.lang.Object", "obj", "", "boolean"), 16);

    ajc$tjp_2 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.LogoutResponse", "", "", "", "int"), 32);

    ajc$tjp_3 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.LogoutResponse", "", "", "", "org.apache.axis.description.TypeDesc"), 53);

    ajc$tjp_4 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.LogoutResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 63);

    ajc$tjp_5 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.LogoutResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 75);

    ajc$tjp_6 = localFactory.makeSJP("staticinitialization", localFactory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.LogoutResponse"), 42);
  }
}

/*
 * Maps the field-less SOAP request element ">logout" in namespace urn:enterprise.soap.sforce.com
 * to a serializable bean that Apache Axis reads and writes through the shared TypeDesc built in
 * the static initializer. Each constructor and method call makes a JoinPoint from a static part
 * prepared by ajc$preClinit. It reports entry, then either exit with the result or the thrown
 * exception, to the one TracingAspect instance held for this class. The static initializer must
 * therefore build the static parts before the aspect instance and the TypeDesc, since every traced
 * call reads them. With no data fields, equals comes down to a type test and hashCode to a
 * constant, each guarded by a re-entry flag.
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

public class Logout
  implements Serializable
{
  /**
   * Non-null only between its set and clear inside equals; a nested equals call on this instance
   * that sees it set answers by identity instead of comparing again.
   */
  private Object __equalsCalc = null;
  /**
   * True only while hashCode is computing, so a nested call on the same instance returns 0 instead
   * of recursing.
   */
  private boolean __hashCodeCalc = false;

  /**
   * Shared Axis metadata for the class, assigned once in the static initializer; getTypeDesc
   * returns it and both factory methods pass it on.
   */
  private static TypeDesc typeDesc;
  /**
   * The class's single tracing receiver, returned by
   * ajc$branobex_tools_TracingAspect$localAspectOf and null until the static initializer assigns
   * it.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Seven static parts: one each for the constructor, equals, hashCode, getTypeDesc,
   * getSerializer, getDeserializer and static initialization, all filled in by ajc$preClinit.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;

  public Logout()
  {
    // This instance is passed as both this and target, so the aspect can tell which object was
    // built.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);

      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // The same Throwable is rethrown unchanged, so callers see the original failure after it has
      // been traced.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  @Override
  public synchronized boolean equals(Object obj)
  {
    // obj goes in as the join point argument, so the trace records what this object was compared
    // with.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, obj);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean _equals;
      // instanceof is false for null, so both null and objects of other types give false here.
      if (!(obj instanceof Logout)) {
        _equals = false;
      } else {
        Logout other = (Logout)obj;
        if (obj == null) {
          _equals = false;
        } else if (this == obj) {
          _equals = true;
        } else if (this.__equalsCalc != null) {
          // Reached only when a comparison on this instance is already under way on the same
          // thread, because the synchronized method blocks other threads; it is true only if obj
          // is the object being compared.
          _equals = this.__equalsCalc == obj;
        } else {
          // guards against recursion while the comparison is in progress
          this.__equalsCalc = obj;

          // No fields are compared, so two distinct Logout objects are equal; for example, new
          // Logout().equals(new Logout()) returns true.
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
   * A normal call returns 1 for every instance, which matches equals treating any two Logout
   * objects as equal.
   */
  @Override
  public synchronized int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      int _hashCode;
      // Taken only by a nested call made while this instance's flag is set.
      if (this.__hashCodeCalc) {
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

      // The same static instance is returned on every call rather than a new one.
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

      // A new serializer is built on each call from the caller's Java and XML types plus the
      // shared typeDesc; mechType is only recorded in the traced arguments.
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

      // Mirrors getSerializer: a new deserializer per call, built on the same shared typeDesc.
      BeanDeserializer localBeanDeserializer = new BeanDeserializer(_javaType, _xmlType, 
        typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, localBeanDeserializer);
      return localBeanDeserializer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Reads the static field directly; every traced member calls this, so the field must be set
   * before any instance is created.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }
  static {
    // The static parts must exist first, because every later Factory.makeJP call reads them.
    ajc$preClinit();
    // The aspect instance is created for this class's fully qualified name.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.Logout");
    try
    {
      typeDesc = new TypeDesc(Logout.class, true);
      // Binds the bean to the XML type that Axis matches for logout requests in the enterprise
      // SOAP namespace.
      typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">logout"));
    } catch (Throwable localThrowable) {
      // An ExceptionInInitializerError is rethrown as is; any other failure first lets the aspect
      // set up its logger for the static-initialization point.
      if ((localThrowable instanceof ExceptionInInitializerError)) throw ((ExceptionInInitializerError)localThrowable);
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
      throw localThrowable;
    }
    // On success, the logger is set up once, after typeDesc is ready.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
  }

  // Builds the static join points used for tracing.
  private static void ajc$preClinit()
  {
    // The factory is keyed to this class and its source file name, and each static part below
    // records where it belongs.
    Factory localFactory = new Factory("Logout.java", Logout.class);

    ajc$tjp_0 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.Logout", "", "", ""), 14);

    ajc$tjp_1 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.Logout", "java.lang.Object", "obj", "", "boolean"), 16);

    ajc$tjp_2 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.Logout", "", "", "", "int"), 32);

    ajc$tjp_3 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.Logout", "", "", "", "org.apache.axis.description.TypeDesc"), 53);

    ajc$tjp_4 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.Logout", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 63);

    ajc$tjp_5 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.Logout", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 75);

    ajc$tjp_6 = localFactory.makeSJP("staticinitialization", localFactory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.Logout"), 42);
  }
}

/*
 * Holds the single login result returned by a SOAP login call and describes its XML mapping so
 * Apache Axis bean serializers can read and write it. The static block first builds the join point
 * descriptors, then the TracingAspect instance, then the shared TypeDesc that getTypeDesc,
 * getSerializer and getDeserializer all read. Every constructor and method wraps its work in
 * entry, exit and throw calls on that aspect instance, which class initialization sets before any
 * instance exists. equals and hashCode look only at the result field and use per-instance guard
 * fields to stop re-entry.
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

public class LoginResponse implements Serializable {
  /**
   * The only data field; null is allowed, and equals and hashCode treat two null results as equal.
   */
  private LoginResult result;
  /**
   * Holds the object being compared while equals runs on this instance, and null otherwise.
   */
  private java.lang.Object __equalsCalc;
  /**
   * True only while hashCode is computing on this instance; a nested call sees it and returns 0.
   */
  private boolean __hashCodeCalc;
  /**
   * Built once in the static block and shared by every serializer and deserializer this class
   * returns.
   */
  private static TypeDesc typeDesc;
  /**
   * Set in the static block, returned by localAspectOf and used for every trace call in this
   * class.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * One static descriptor per traced constructor, method and the static initializer, all filled by
   * ajc$preClinit before anything else runs.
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

  public LoginResponse() {
    // Built before the try so the throw hook can report the same join point that entry and exit
    // receive.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // Rethrown unchanged after tracing, so callers see the same failure as without the hook.
      throw e;
    }

  }

  public LoginResponse(LoginResult result) {
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, result);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.__equalsCalc = null;
      this.__hashCodeCalc = false;
      this.result = result;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }

  }

  public LoginResult getResult() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      LoginResult value = this.result;
      // The exit hook receives the exact value that is then returned.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
      return value;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setResult(LoginResult result) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, result);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.result = result;
      // Null stands for the absent return value of a void method.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, (Object)null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }

  }

  @Override
  public synchronized boolean equals(Object obj) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, obj);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean isEqual;
      // Objects of other types compare unequal here.
      if (!(obj instanceof LoginResponse)) {
        isEqual = false;
      } else {
        LoginResponse other = (LoginResponse)obj;
        if (obj == null) {
          isEqual = false;
        } else if (this == obj) {
          isEqual = true;
        } else if (this.__equalsCalc != null) {
          // Reached only when this instance is already inside equals; true only if the nested
          // comparison targets the same object as the outer one.
          isEqual = this.__equalsCalc == obj;
        } else {
          // guards against infinite recursion on cyclic object graphs
          this.__equalsCalc = obj;
          // Equal when both results are null or when this result equals the other's; a null here
          // against a non-null one gives false.
          boolean _equals = this.result == null && other.getResult() == null || this.result != null && this.result.equals(other.getResult());
          // Cleared so the next comparison of this instance starts without a guard.
          this.__equalsCalc = null;
          isEqual = _equals;
        }
      }

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(isEqual));
      return isEqual;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public synchronized int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int hash;
      if (this.__hashCodeCalc) {
        // A nested call during an outer computation contributes 0 instead of recursing.
        hash = 0;
      } else {
        this.__hashCodeCalc = true;
        int _hashCode = 1;
        if (this.getResult() != null) {
          // Example: a null result gives 1; a result whose hash is 41 gives 42; the sum wraps on
          // int overflow.
          _hashCode += this.getResult().hashCode();
        }

        this.__hashCodeCalc = false;
        hash = _hashCode;
      }

      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public static TypeDesc getTypeDesc() {
    // A static method has no this or target, so both are passed as null.
    JoinPoint point = Factory.makeJP(ajc$tjp_6, (Object)null, (Object)null);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      TypeDesc desc = typeDesc;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, desc);
      return desc;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, (Object)null, (Object)null, new Object[]{mechType, _javaType, _xmlType});

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Each call makes a new serializer, all sharing the static typeDesc.
      BeanSerializer serializer = new BeanSerializer(_javaType, _xmlType, typeDesc);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, serializer);
      return serializer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, (Object)null, (Object)null, new Object[]{mechType, _javaType, _xmlType});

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

  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Returns the static field as set; it is null only before the static block assigns it.
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  private static void ajc$preClinit() {
    // One factory bound to this class builds every descriptor; they must exist before any makeJP
    // call uses them.
    Factory factory = new Factory("LoginResponse.java", LoginResponse.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "", "", ""), 41);
    ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "branobex.connector.salesforce.webservices.enterprise.LoginResult", "result", ""), 41);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "", "", "", "branobex.connector.salesforce.webservices.enterprise.LoginResult"), 28);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "branobex.connector.salesforce.webservices.enterprise.LoginResult", "result", "", "void"), 38);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "equals", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "java.lang.Object", "obj", "", "boolean"), 43);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "hashCode", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "", "", "", "int"), 62);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeDesc", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "", "", "", "org.apache.axis.description.TypeDesc"), 92);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSerializer", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Serializer"), 102);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeserializer", "branobex.connector.salesforce.webservices.enterprise.LoginResponse", "java.lang.String:java.lang.Class:javax.xml.namespace.QName", "mechType:_javaType:_xmlType", "", "org.apache.axis.encoding.Deserializer"), 114);
    ajc$tjp_9 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.salesforce.webservices.enterprise.LoginResponse"), 75);
  }

  static {
    // Runs first so the descriptors, including ajc$tjp_9 used by initLogger below, exist before
    // anything else in the block.
    ajc$preClinit();
    // Created before typeDesc so initLogger can be called on it on both the failure and the
    // success path.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.salesforce.webservices.enterprise.LoginResponse");

    try {
      typeDesc = new TypeDesc(LoginResponse.class, true);
      typeDesc.setXmlType(new QName("urn:enterprise.soap.sforce.com", ">loginResponse"));

      ElementDesc elemField = new ElementDesc();
      // Must match the result property so the bean serializer reaches it through getResult and
      // setResult.
      elemField.setFieldName("result");
      // The element and its type, LoginResult, are both in the enterprise SOAP namespace.
      elemField.setXmlName(new QName("urn:enterprise.soap.sforce.com", "result"));

      elemField.setXmlType(new QName("urn:enterprise.soap.sforce.com", "LoginResult"));
      elemField.setNillable(false);
      typeDesc.addFieldDesc(elemField);
    } catch (Throwable e) {
      // An ExceptionInInitializerError is rethrown as is, without logger setup.
      if (e instanceof ExceptionInInitializerError) {
        throw (ExceptionInInitializerError)e;
      }
      // Any other failure still initializes the logger before the error propagates.
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);

      throw e;
    }

    // On success the logger is initialized here, once typeDesc is complete.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
  }
}

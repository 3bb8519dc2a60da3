/*
 * Converts VersionVO values to and from XML simple content for a web-service binding, and every
 * public member reports entry, exit and any thrown error to one TracingAspect kept for this class.
 * serialize writes the value's toString text, and deserialize passes the read text to
 * VersionVO.fromString, so those two must stay inverse for a round trip to give back an equal
 * value. Class initialization first builds the join-point descriptors and then creates the aspect,
 * handing it the static-initialization descriptor. Each member then wraps its descriptor and
 * arguments in a JoinPoint and hands that to the aspect around its real work.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.binding.Marshaler;
import com.novell.soa.ws.binding.OutputStream;
import com.novell.soa.ws.impl.mapping.AnySimpleTypeMarshaler;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class VersionVOMarshaler
  extends AnySimpleTypeMarshaler
  implements Marshaler
{
  /**
   * One aspect shared by all instances and by the static validate. The static block sets it once,
   * and it stays null until class initialization finishes.
   */
  private static transient TracingAspect tracingAspectInstance;
  
  /**
   * Static descriptors for the traced points: one per constructor or method, plus one for static
   * initialization. Each stays null until ajc$preClinit fills it, and each member passes its own
   * to Factory.makeJP.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_1 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  private static JoinPoint.StaticPart ajc$tjp_3 = null;
  private static JoinPoint.StaticPart ajc$tjp_4 = null;
  private static JoinPoint.StaticPart ajc$tjp_5 = null;
  private static JoinPoint.StaticPart ajc$tjp_6 = null;

  /**
   * Builds every descriptor from one AspectJ Factory keyed to this class. Each descriptor pairs a
   * kind ("constructor-execution", "method-execution" or "staticinitialization") with a signature
   * giving the declaring type, parameter types and names, declared exceptions and return type.
   * Tracing reports these strings, so a changed method signature should be matched here.
   */
  private static void ajc$preClinit() {

    Factory factory = new Factory("VersionVOMarshaler.java",
        VersionVOMarshaler.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1",
            "branobex.connector.nidm.vdx.VersionVOMarshaler", "", "", ""),
        10);
    ajc$tjp_1 = factory
        .makeSJP(
            "method-execution",
            factory
                .makeMethodSig(
                    "1",
                    "serialize",
                    "branobex.connector.nidm.vdx.VersionVOMarshaler",
                    "com.novell.soa.ws.binding.OutputStream:java.lang.Object",
                    "os:object", "java.io.IOException", "void"), 22);
    ajc$tjp_2 = factory
        .makeSJP(
            "method-execution",
            factory
                .makeMethodSig(
                    "1",
                    "deserialize",
                    "branobex.connector.nidm.vdx.VersionVOMarshaler",
                    "com.novell.soa.ws.binding.InputStream:java.lang.Class",
                    "is:javaType", "java.io.IOException", "java.lang.Object"),
            35);
    ajc$tjp_3 = factory
        .makeSJP(
            "method-execution",
            factory
                .makeMethodSig(
                    "1",
                    "getAttributes",
                    "branobex.connector.nidm.vdx.VersionVOMarshaler",
                    "java.lang.Object",
                    "object",
                    "",
                    "[Lcom.novell.soa.ws.binding.Attribute;"), 44);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory
        .makeMethodSig("9", "validate",
            "branobex.connector.nidm.vdx.VersionVOMarshaler",
            "java.lang.String", "val", "", "void"), 53);
    ajc$tjp_5 = factory
        .makeSJP(
            "method-execution",
            factory
                .makeMethodSig("1", "getMechanismType",
                    "branobex.connector.nidm.vdx.VersionVOMarshaler", "", "",
                    "", "java.lang.String"), 62);
    ajc$tjp_6 = factory.makeSJP("staticinitialization", factory
        .makeInitializerSig("8",
            "branobex.connector.nidm.vdx.VersionVOMarshaler"), 0);
  }
  
  
    
  /**
   * Order matters here. The descriptors must exist before initLogger receives ajc$tjp_6, and the
   * aspect must exist before any constructor or method asks localAspectOf for it.
   */
  static
  {
    ajc$preClinit();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.VersionVOMarshaler");
    tracingAspectInstance.initLogger(ajc$tjp_6);
  }
  
  /**
   * Does nothing beyond tracing. The catch reports the throwable to the aspect and rethrows it
   * unchanged, so tracing never hides a failure.
   */
  public VersionVOMarshaler()
  {
    JoinPoint thisJoinPoint_ = Factory.makeJP(ajc$tjp_0, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint_);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint_);
    }
    catch (Throwable throwable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint_, throwable);
      throw throwable;
    }
  }
  
  /**
   * Writes the text of vo.toString() as the element content. obj must be a VersionVO: another type
   * throws ClassCastException at the cast, and null throws NullPointerException at toString. Both
   * are traced and rethrown. The exit trace gets null because nothing is returned.
   */
  public void serialize(OutputStream os, Object obj)
    throws IOException
  {
    JoinPoint thisJoinPoint_ = Factory.makeJP(ajc$tjp_1, this, this, os, obj);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint_);
      VersionVO vo = (VersionVO)obj;
      os.writeContent(vo.toString());
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint_, null);
    }
    catch (Throwable throwable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint_, throwable);
      throw throwable;
    }
  }
  
  /**
   * Reads the element's text content and parses it with VersionVO.fromString. javaType is only
   * recorded in the join point and has no effect on the result. The parsed object goes to the exit
   * trace before it is returned, so a trace shows the value actually handed back.
   */
  public Object deserialize(InputStream in, Class javaType)
    throws IOException
  {
    Object result = null;
    JoinPoint thisJoinPoint_ = Factory.makeJP(ajc$tjp_2, this, this, in, javaType);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint_);
      result = VersionVO.fromString(in.readContent());
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint_, result);
    }
    catch (Throwable throwable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint_, throwable);
      throw throwable;
    }
    return result;
  }
  
  /**
   * Always returns null, so a serialized VersionVO carries no XML attributes. Only entry and exit
   * are traced.
   */
  public com.novell.soa.ws.binding.Attribute[] getAttributes(Object object)
  {
    com.novell.soa.ws.binding.Attribute[] attributes = null;
    JoinPoint thisJoinPoint_ = Factory.makeJP(ajc$tjp_3, this, this, object);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint_);
      attributes = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint_, null);
    }
    catch (Throwable throwable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint_, throwable);
      throw throwable;
    }
    return attributes;
  }
  
  /**
   * Being static, its join point has null for both this and target. The check itself is the
   * inherited AnySimpleTypeMarshaler.validate, and any exception from it is traced and rethrown.
   */
  public static void validate(String val)
  {
    JoinPoint thisJoinPoint_ = Factory.makeJP(ajc$tjp_4, null, null, val);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint_);
      AnySimpleTypeMarshaler.validate(val);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint_, null);
    }
    catch (Throwable throwable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint_, throwable);
      throw throwable;
    }
  }
  
  /**
   * Always returns null, and the exit trace receives null as well.
   */
  public String getMechanismType()
  {
    String str = null;
    JoinPoint thisJoinPoint_ = Factory.makeJP(ajc$tjp_5, this, this);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint_);
      str = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint_, null);
    }
    catch (Throwable throwable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint_, throwable);
      throw throwable;
    }
    return str;
  }
  
  /**
   * Returns the static field directly instead of looking an aspect up, so every trace call in this
   * class reaches the instance the static block created.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspectInstance;
  }
}

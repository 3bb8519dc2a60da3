/*
 * Wraps one AttributeArray in a public mutable field, the Holder form that JAX-RPC uses for out
 * and in-out parameters: the caller passes the holder in and reads value back afterwards. Both
 * constructors only set or leave that field and report entry, exit or failure to this class's own
 * TracingAspect. The static block creates that aspect after the join-point descriptors are built.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.AttributeArray;
import branobex.tools.TracingAspect;

public final class AttributeArrayHolder
  implements Holder
{
  /**
   * Public and not final, so it is read and written directly. The no-argument constructor leaves
   * it null.
   */
  public AttributeArray value;
  private static transient TracingAspect tracingAspectInstance;
  
  /**
   * Descriptors for the two constructors and for static initialization. ajc$preClinit fills them
   * before any constructor reads them.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  private static JoinPoint.StaticPart ajc$tjp_3 = null;

  private static void ajc$preClinit() {

    Factory factory = new Factory("AttributeArrayHolder.java",
        AttributeArrayHolder.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1",
            "branobex.connector.nidm.vdx.holders.AttributeArrayHolder", "",
            "", ""), 12);
    ajc$tjp_2 = factory
        .makeSJP(
            "constructor-execution",
            factory
                .makeConstructorSig(
                    "1",
                    "branobex.connector.nidm.vdx.holders.AttributeArrayHolder",
                    "branobex.connector.nidm.vdx.AttributeArray", "val", ""),
            16);
    ajc$tjp_3 = factory.makeSJP("staticinitialization", factory
        .makeInitializerSig("8",
            "branobex.connector.nidm.vdx.holders.AttributeArrayHolder"), 0);
  }
  
    
  /**
   * ajc$preClinit has to run first, so that initLogger gets a filled ajc$tjp_3 and the
   * constructors find their descriptors already set.
   */
  static
  {
    ajc$preClinit();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.AttributeArrayHolder");
    tracingAspectInstance.initLogger(ajc$tjp_3);
  }
  
  public AttributeArrayHolder()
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
   * Stores val by reference as given, null included. A throwable raised during tracing is reported
   * through traceConstructorThrow and then rethrown.
   */
  public AttributeArrayHolder(AttributeArray val)
  {
    JoinPoint thisJoinPoint_ = Factory.makeJP(ajc$tjp_2, this, this, val);
    try
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint_);
      this.value = val;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint_);
    }
    catch (Throwable throwable)
    {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint_, throwable);
      throw throwable;
    }
  }
  
  /**
   * Hands back the instance set in the static block, so every trace from this holder goes to that
   * one aspect.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspectInstance;
  }
}

/*
 * Holds one BooleanArray in a public field so it can travel as a JAX-RPC out or in-out parameter:
 * whoever holds the holder sees any value assigned to it. The class adds nothing beyond its two
 * constructors, which report entry, exit and failure to a TracingAspect kept for this class and
 * created in the static block once the descriptors are built.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.BooleanArray;
import branobex.tools.TracingAspect;

public final class BooleanArrayHolder
  implements Holder
{
  /**
   * Public and reassignable. It is null after the no-argument constructor and otherwise holds
   * whatever the caller passed.
   */
  public BooleanArray value;
  private static transient TracingAspect tracingAspectInstance;
  
  /**
   * Describe the two constructors and static initialization. All three are set together in
   * ajc$preClinit.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  private static JoinPoint.StaticPart ajc$tjp_3 = null;

  private static void ajc$preClinit() {

    Factory factory = new Factory("BooleanArrayHolder.java",
        BooleanArrayHolder.class);
    ajc$tjp_0 = factory
        .makeSJP(
            "constructor-execution",
            factory.makeConstructorSig(
                "1",
                "branobex.connector.nidm.vdx.holders.BooleanArrayHolder", "",
                "", ""), 12);
    ajc$tjp_2 = factory
        .makeSJP(
            "constructor-execution",
            factory
                .makeConstructorSig(
                    "1",
                    "branobex.connector.nidm.vdx.holders.BooleanArrayHolder",
                    "branobex.connector.nidm.vdx.BooleanArray", "val", ""), 16);
    ajc$tjp_3 = factory.makeSJP("staticinitialization", factory
        .makeInitializerSig("8",
            "branobex.connector.nidm.vdx.holders.BooleanArrayHolder"), 0);
  }
  
    
  /**
   * The descriptors come first because initLogger is given ajc$tjp_3, and the constructors need
   * the aspect this block stores.
   */
  static
  {
    ajc$preClinit();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.BooleanArrayHolder");
    tracingAspectInstance.initLogger(ajc$tjp_3);
  }
  
  public BooleanArrayHolder()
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
   * Sets value to val as given, with no copy and no null check. Failures during tracing go to
   * traceConstructorThrow and are rethrown unchanged.
   */
  public BooleanArrayHolder(BooleanArray val)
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
   * Returns the static instance directly, so every trace from this holder reaches the aspect
   * created at class initialization.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspectInstance;
  }
}

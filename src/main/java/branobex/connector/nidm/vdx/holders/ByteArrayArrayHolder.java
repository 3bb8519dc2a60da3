/*
 * Holds one ByteArrayArray in a public field, the JAX-RPC Holder form for parameters that return a
 * value to the caller. Its only code is two constructors: one leaves the field null, the other
 * stores the argument. Both send entry, exit and failure events to a TracingAspect that is created
 * once per class after the static block has built the join-point descriptors.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.ByteArrayArray;
import branobex.tools.TracingAspect;

public final class ByteArrayArrayHolder
  implements Holder
{
  /**
   * Read and replaced directly by callers. It stays null after the no-argument constructor.
   */
  public ByteArrayArray value;
  private static transient TracingAspect tracingAspectInstance;
  
  /**
   * Static descriptors filled in ajc$preClinit. The constructors pass the first two to
   * Factory.makeJP, and the third goes to initLogger.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  private static JoinPoint.StaticPart ajc$tjp_3 = null;

  private static void ajc$preClinit() {

    Factory factory = new Factory("ByteArrayArrayHolder.java",
        ByteArrayArrayHolder.class);
    ajc$tjp_0 = factory
        .makeSJP(
            "constructor-execution",
            factory.makeConstructorSig(
                "1",
                "branobex.connector.nidm.vdx.holders.ByteArrayArrayHolder",
                "", "", ""), 12);
    ajc$tjp_2 = factory
        .makeSJP(
            "constructor-execution",
            factory
                .makeConstructorSig(
                    "1",
                    "branobex.connector.nidm.vdx.holders.ByteArrayArrayHolder",
                    "branobex.connector.nidm.vdx.ByteArrayArray", "val", ""),
            16);
    ajc$tjp_3 = factory.makeSJP("staticinitialization", factory
        .makeInitializerSig("8",
            "branobex.connector.nidm.vdx.holders.ByteArrayArrayHolder"), 0);
  }
  
  
    
  /**
   * ajc$preClinit runs before the aspect is created, so initLogger receives a filled ajc$tjp_3
   * rather than null.
   */
  static
  {
    ajc$preClinit();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.ByteArrayArrayHolder");
    tracingAspectInstance.initLogger(ajc$tjp_3);
  }
  
  public ByteArrayArrayHolder()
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
   * Stores the given ByteArrayArray reference, null included, between the entry and exit traces. A
   * throwable is reported to traceConstructorThrow and rethrown, so construction still fails
   * visibly.
   */
  public ByteArrayArrayHolder(ByteArrayArray val)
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
   * Returns the aspect stored in the static block, which every constructor of this holder uses for
   * its traces.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspectInstance;
  }
}

/*
 * Carries one Attribute in a public field that callers may read or replace, following the JAX-RPC
 * Holder pattern for out and in-out parameters. The two constructors differ only in whether they
 * set that field. Both report entry, exit and failure to a TracingAspect, which is created once
 * when the class initializes, right after its join-point descriptors.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.Attribute;
import branobex.tools.TracingAspect;

public final class AttributeHolder
  implements Holder
{
  /**
   * Starts as null unless the one-argument constructor is used. Nothing here checks what is later
   * assigned.
   */
  public Attribute value;
  private static transient TracingAspect tracingAspectInstance;
  
  /**
   * Join-point descriptors filled during static initialization. The constructors read the first
   * two, and initLogger receives the third.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  private static JoinPoint.StaticPart ajc$tjp_3 = null;

  private static void ajc$preClinit() {

    Factory factory = new Factory("AttributeHolder.java",
        AttributeHolder.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory
        .makeConstructorSig("1",
            "branobex.connector.nidm.vdx.holders.AttributeHolder", "", "", ""),
        12);
    ajc$tjp_2 = factory
        .makeSJP(
            "constructor-execution",
            factory
                .makeConstructorSig(
                    "1",
                    "branobex.connector.nidm.vdx.holders.AttributeHolder",
                    "branobex.connector.nidm.vdx.Attribute", "val", ""), 16);
    ajc$tjp_3 = factory.makeSJP("staticinitialization", factory
        .makeInitializerSig("8",
            "branobex.connector.nidm.vdx.holders.AttributeHolder"), 0);
  }
  
  
    
  /**
   * The descriptors must be built before the aspect is created and handed ajc$tjp_3. Reversing
   * these steps would pass null to initLogger.
   */
  static
  {
    ajc$preClinit();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.AttributeHolder");
    tracingAspectInstance.initLogger(ajc$tjp_3);
  }
  
  public AttributeHolder()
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
   * Assigns val to value as is, with no null check or copy. Any throwable is passed to
   * traceConstructorThrow and rethrown, so tracing never swallows it.
   */
  public AttributeHolder(Attribute val)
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
   * Returns the shared static aspect, and every constructor of this holder traces through it.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspectInstance;
  }
}

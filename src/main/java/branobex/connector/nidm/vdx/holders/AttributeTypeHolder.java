/*
 * Keeps one AttributeType in a public field, the Holder shape JAX-RPC uses when a call must hand a
 * value back through a parameter. Creating the holder, with or without an initial value, is the
 * only behaviour. Each constructor reports to a per-class TracingAspect that is set up during
 * static initialization, after the descriptors it needs.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.AttributeType;
import branobex.tools.TracingAspect;

public final class AttributeTypeHolder
  implements Holder
{
  /**
   * Open to direct reads and writes. It holds null after the no-argument constructor.
   */
  public AttributeType value;
  private static transient TracingAspect tracingAspectInstance;
  
  /**
   * Static descriptors for the two constructors and the static initializer. Each is null until
   * ajc$preClinit runs.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  private static JoinPoint.StaticPart ajc$tjp_3 = null;

  private static void ajc$preClinit() {

    Factory factory = new Factory("AttributeTypeHolder.java",
        AttributeTypeHolder.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory
        .makeConstructorSig("1",
            "branobex.connector.nidm.vdx.holders.AttributeTypeHolder", "", "",
            ""), 12);
    ajc$tjp_2 = factory
        .makeSJP(
            "constructor-execution",
            factory
                .makeConstructorSig(
                    "1",
                    "branobex.connector.nidm.vdx.holders.AttributeTypeHolder",
                    "branobex.connector.nidm.vdx.AttributeType", "val", ""),
            16);
    ajc$tjp_3 = factory.makeSJP("staticinitialization", factory
        .makeInitializerSig("8",
            "branobex.connector.nidm.vdx.holders.AttributeTypeHolder"), 0);
  }
  
  
  
  /**
   * Runs ajc$preClinit before creating the aspect, so ajc$tjp_3 is already set when initLogger
   * receives it.
   */
  static
  {
    ajc$preClinit();
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.AttributeTypeHolder");
    tracingAspectInstance.initLogger(ajc$tjp_3);
  }
  
  public AttributeTypeHolder()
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
   * The only state change is storing val, which may be null. Entry is traced before the store and
   * exit after it, and a throwable from either is traced and rethrown.
   */
  public AttributeTypeHolder(AttributeType val)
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
   * Gives every constructor the same aspect instance that the static block created, and that
   * instance is null until then.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return tracingAspectInstance;
  }
}

/*
 * Carries one EntityAttributeMap in a public, reassignable field so it can serve as a JAX-RPC
 * Holder for in-out or out values. Holder is a marker interface with no methods, so value is the
 * whole contract callers use. Each constructor brackets its work with entry and exit calls on a
 * TracingAspect held in a static field, and reports any throwable before rethrowing it. The static
 * block fills in the join-point descriptors and creates that aspect before calling initLogger,
 * which is why instances always find tracing set up.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.EntityAttributeMap;
import branobex.tools.TracingAspect;

public final class EntityAttributeMapHolder
    implements Holder
{

    /**
     * No-argument form, leaving value null for a callee to fill in.
     */
    public EntityAttributeMapHolder()
    {
        // Pairs the static descriptor ajc$tjp_0 with this instance to form the join point passed
        // to every trace call below.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            // Reached if entry tracing, exit tracing or the body fails; the failure is traced
            // first and then rethrown as is.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public EntityAttributeMapHolder(EntityAttributeMap val)
    {
        // Unlike the no-argument form, this join point also carries val.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // No copy is made; the holder keeps the reference it was given.
            value = val;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the instance set in the static block, so it is null only while that block is still
     * running.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$initForEntityAttributeMapHolder()
    {
        Factory factory = new Factory("EntityAttributeMapHolder.java", EntityAttributeMapHolder.class);
        // Describes the no-argument constructor: "1" is the public modifier flag and the empty
        // strings mean no parameter types, names or exceptions.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.EntityAttributeMapHolder", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.EntityAttributeMapHolder", "branobex.connector.nidm.vdx.EntityAttributeMap", "val", ""), 16);
        ajc$initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.EntityAttributeMapHolder"), 0);
    }

    public EntityAttributeMap value;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$initializerJoinPoint;

    static 
    {
        ajc$initForEntityAttributeMapHolder();
        // Created after the descriptors exist and keyed by this class's full name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.EntityAttributeMapHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initializerJoinPoint);
    }
}

/*
 * Wraps one GetAttributeResponse in a public field so it can be used as a JAX-RPC Holder,
 * typically to receive a response a call writes into it. Both constructors follow the same
 * pattern: build a join point, trace entry, optionally set value, trace exit, or trace and rethrow
 * any throwable. The class keeps one TracingAspect in a static field, created during class
 * initialization after the join-point descriptors are built and before initLogger is called.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.GetAttributeResponse;
import branobex.tools.TracingAspect;

public final class GetAttributeResponseHolder
    implements Holder
{

    /**
     * A response holder usually starts this way, with value null until the call fills it.
     */
    public GetAttributeResponseHolder()
    {
        // Joins ajc$tjp_0 with this object; no argument is attached because the constructor takes
        // none.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            // Catching Throwable means errors as well as exceptions are traced before being
            // rethrown.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Starts the holder with a response already present.
     */
    public GetAttributeResponseHolder(GetAttributeResponse val)
    {
        // Puts val into the join point, so the trace calls receive it.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // The reference is stored as is, with no copy and no null check.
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
     * Returns whatever the static block stored; all tracing in this class goes through it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$initForGetAttributeResponseHolder()
    {
        Factory factory = new Factory("GetAttributeResponseHolder.java", GetAttributeResponseHolder.class);
        // Modifier flags follow java.lang.reflect.Modifier, so "1" marks the constructors public
        // and "8" marks the initializer static.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetAttributeResponseHolder", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetAttributeResponseHolder", "branobex.connector.nidm.vdx.GetAttributeResponse", "val", ""), 16);
        ajc$initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.GetAttributeResponseHolder"), 0);
    }

    /**
     * Read or replaced by callers directly, since the holder has no accessor methods.
     */
    public GetAttributeResponse value;
    /**
     * Assigned in the static block and shared by all instances.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$initializerJoinPoint;

    static 
    {
        // Runs before the aspect exists, so initLogger gets a non-null initializer descriptor.
        ajc$initForGetAttributeResponseHolder();
        // The class name given here identifies this class to the aspect instance being created.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.GetAttributeResponseHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initializerJoinPoint);
    }
}

/*
 * Holds one EntryArray in a public field so it can be passed as a JAX-RPC Holder and changed by
 * the call it is passed to. The two constructors differ only in whether they assign value; both
 * wrap their body in entry and exit trace calls on the class-wide TracingAspect and report a
 * throwable before rethrowing it. Static initialization prepares the join-point descriptors,
 * creates the aspect instance, and hands it the initializer descriptor in that order.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.EntryArray;
import branobex.tools.TracingAspect;

public final class EntryArrayHolder
    implements Holder
{

    /**
     * Creates an empty holder; value stays null until a caller or callee sets it.
     */
    public EntryArrayHolder()
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            // Traces the failure and rethrows it, so the constructor never swallows an exception.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public EntryArrayHolder(EntryArray val)
    {
        // The descriptor ajc$tjp_1 matches this one-argument constructor, and val is recorded as
        // its argument.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // The only state change in either constructor.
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
     * Shared by every instance, since it reads a static field rather than per-object state.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$initForEntryArrayHolder()
    {
        Factory factory = new Factory("EntryArrayHolder.java", EntryArrayHolder.class);
        // Each descriptor is made once per class and reused for every construction.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.EntryArrayHolder", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.EntryArrayHolder", "branobex.connector.nidm.vdx.EntryArray", "val", ""), 16);
        ajc$initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.EntryArrayHolder"), 0);
    }

    /**
     * Public and mutable so callers can read or replace the carried array after a call.
     */
    public EntryArray value;
    /**
     * One aspect instance per class, assigned once in the static block.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$initializerJoinPoint;

    static 
    {
        // Sets ajc$tjp_0, ajc$tjp_1 and ajc$initializerJoinPoint, which the next two steps and
        // both constructors depend on.
        ajc$initForEntryArrayHolder();
        // Uses the class's full name to create the instance this class traces through.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.EntryArrayHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initializerJoinPoint);
    }
}

/*
 * Wraps a single Entry in a public field so it can act as a JAX-RPC Holder whose content a call
 * may replace. Both constructors route through the same tracing sequence on a static
 * TracingAspect: entry, optional assignment of value, exit, or a throw trace followed by rethrow.
 * The static block sets up the join-point descriptors, creates the aspect, and initializes its
 * logger with the initializer descriptor, so each instance can rely on them.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.Entry;
import branobex.tools.TracingAspect;

public final class EntryHolder
    implements Holder
{

    /**
     * Default form used when the holder only receives a value later.
     */
    public EntryHolder()
    {
        // The join point has no arguments because this constructor takes none.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            // Runs on any throwable from the try block; after it is traced the same object is
            // thrown again.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public EntryHolder(Entry val)
    {
        // Records val with the join point so it is passed to the entry, exit and throw traces.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // Holds the caller's reference directly; later changes to that Entry show through the
            // holder.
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
     * Returns the aspect held in the static field, which every trace call in this class goes
     * through.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$initForEntryHolder()
    {
        Factory factory = new Factory("EntryHolder.java", EntryHolder.class);
        // "1" is the public flag from java.lang.reflect.Modifier; the blank strings give no
        // parameters or exceptions.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.EntryHolder", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.EntryHolder", "branobex.connector.nidm.vdx.Entry", "val", ""), 16);
        ajc$initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.EntryHolder"), 0);
    }

    /**
     * Null after the no-argument constructor, otherwise whatever was passed in.
     */
    public Entry value;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$initializerJoinPoint;

    static 
    {
        // Runs first in the static block so the descriptors are in place before the aspect and
        // logger need them.
        ajc$initForEntryHolder();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.EntryHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initializerJoinPoint);
    }
}

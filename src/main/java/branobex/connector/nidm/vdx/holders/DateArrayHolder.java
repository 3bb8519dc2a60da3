/*
 * Wraps one DateArray in a mutable public field so it can travel as a JAX-RPC Holder, where a call
 * can store a new value for the caller to read back afterwards. Both constructors report entry,
 * exit and any escaping throwable to one TracingAspect instance that the class keeps in a static
 * field. Class initialization builds the static join-point descriptions first, then creates that
 * aspect instance, then passes it the initializer descriptor, so tracing is ready before any
 * constructor can run.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.DateArray;
import branobex.tools.TracingAspect;

public final class DateArrayHolder
    implements Holder
{

    /**
     * Leaves value null; the trace still records an entry followed directly by an exit.
     */
    public DateArrayHolder()
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            // A throwable from either trace call is reported here and then rethrown unchanged, so
            // the caller still sees the failure.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public DateArrayHolder(DateArray val)
    {
        // Built with this as both this and target, plus val as the single argument.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // Set between the entry and exit traces, so the exit is reported only after the field
            // holds val.
            value = val;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$initForDateArrayHolder()
    {
        Factory factory = new Factory("DateArrayHolder.java", DateArrayHolder.class);
        // The modifier strings follow java.lang.reflect.Modifier: "1" is public for both
        // constructors, "8" is static for the initializer.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.DateArrayHolder", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.DateArrayHolder", "branobex.connector.nidm.vdx.DateArray", "val", ""), 16);
        ajc$initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.DateArrayHolder"), 0);
    }

    public DateArray value;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$initializerJoinPoint;

    static 
    {
        // Has to run before the aspect is created, because initLogger two lines down receives
        // ajc$initializerJoinPoint and would otherwise be handed null.
        ajc$initForDateArrayHolder();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.DateArrayHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initializerJoinPoint);
    }
}

/*
 * Carries one GetAttributeRequest in a public field so it can be passed as a JAX-RPC Holder,
 * letting the called code set or swap the request it holds. Each constructor creates a join point,
 * calls the class's TracingAspect on entry and exit, and on failure traces the throwable before
 * rethrowing it. Class initialization builds the descriptors, creates the aspect by class name,
 * and calls initLogger, in an order the constructors depend on.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.GetAttributeRequest;
import branobex.tools.TracingAspect;

public final class GetAttributeRequestHolder
    implements Holder
{

    /**
     * Leaves value null; only the two trace calls run.
     */
    public GetAttributeRequestHolder()
    {
        // Uses ajc$tjp_0, which the static block has already filled, since class initialization
        // finishes before any constructor runs.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
        }
        catch(Throwable throwable)
        {
            // Reports the failure to the aspect and then rethrows the same throwable.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Convenience form that starts the holder with a request already set.
     */
    public GetAttributeRequestHolder(GetAttributeRequest val)
    {
        // Adds val as the one join-point argument.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, val);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // Assigned after entry tracing, so a failure in that trace leaves the field unset.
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
     * Every constructor reaches the aspect through this accessor, so they all share one instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$initForGetAttributeRequestHolder()
    {
        Factory factory = new Factory("GetAttributeRequestHolder.java", GetAttributeRequestHolder.class);
        // The no-argument descriptor: public modifier "1", with empty parameter, name and
        // exception lists.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetAttributeRequestHolder", "", "", ""), 12);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetAttributeRequestHolder", "branobex.connector.nidm.vdx.GetAttributeRequest", "val", ""), 16);
        ajc$initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.GetAttributeRequestHolder"), 0);
    }

    /**
     * Public and mutable, so callers can swap the request after construction.
     */
    public GetAttributeRequest value;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$initializerJoinPoint;

    static 
    {
        // Fills the three descriptor fields before anything reads them.
        ajc$initForGetAttributeRequestHolder();
        // The instance is created only once, when the class is first initialized.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.GetAttributeRequestHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$initializerJoinPoint);
    }
}

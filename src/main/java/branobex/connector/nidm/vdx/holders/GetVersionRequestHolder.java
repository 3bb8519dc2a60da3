/*
 * Holds a single GetVersionRequest in a public field so it can travel as a JAX-RPC Holder. Both
 * constructors report entry, exit and failure to a TracingAspect created for this class. The
 * static initializer fills the join point descriptors first, then the aspect instance, then starts
 * its logger. The constructors dereference aspectInstance, so they depend on that setup having
 * finished.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.GetVersionRequest;
import branobex.tools.TracingAspect;

public final class GetVersionRequestHolder implements Holder
{
    public GetVersionRequest value;

    /**
     * Leaves value null; only the trace hooks run.
     */
    public GetVersionRequestHolder() {
        JoinPoint point = Factory.makeJP(GetVersionRequestHolder.defaultConstructorJp, this, this);
        try {
            GetVersionRequestHolder.aspectInstance.traceConstructorEntry(point);
            GetVersionRequestHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GetVersionRequestHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }
    
    public GetVersionRequestHolder(final GetVersionRequest value) {
        // The join point carries this as both current and target object, plus the constructor
        // argument, so the aspect can see what was passed in, including null.
        JoinPoint point = Factory.makeJP(GetVersionRequestHolder.valueConstructorJp, this, this, value);
        try {
            GetVersionRequestHolder.aspectInstance.traceConstructorEntry(point);
            this.value = value;
            GetVersionRequestHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GetVersionRequestHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }

    /**
     * One aspect instance per class, named by the fully qualified class name passed at static
     * initialization and shared by all instances.
     */
    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart valueConstructorJp;
    private static JoinPoint.StaticPart staticInitJp;

    /**
     * Returns the class's aspect instance, which is null if read before the static initializer has
     * assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return aspectInstance; }
    
    static {
        preClinit();
        GetVersionRequestHolder.aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.GetVersionRequestHolder");
        GetVersionRequestHolder.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GetVersionRequestHolder.staticInitJp);
    }
    
    private static void preClinit() {
        Factory factory = new Factory("GetVersionRequestHolder.java", GetVersionRequestHolder.class);
        GetVersionRequestHolder.defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetVersionRequestHolder", "", "", ""), 12);
        GetVersionRequestHolder.valueConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetVersionRequestHolder", "branobex.connector.nidm.vdx.GetVersionRequest", "val", ""), 16);
        GetVersionRequestHolder.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.GetVersionRequestHolder"), 0);
    }
}

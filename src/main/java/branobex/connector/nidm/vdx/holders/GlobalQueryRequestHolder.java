/*
 * Wraps a GlobalQueryRequest for use as a JAX-RPC Holder parameter, where the callee may replace
 * the public value field and the caller reads it back. Both constructors bracket their work with
 * entry and exit calls to a class-level TracingAspect, and report any Throwable to it before
 * rethrowing. The aspect and join point parts are set only by the static initializer, so all
 * tracing depends on class loading finishing first.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.GlobalQueryRequest;
import branobex.tools.TracingAspect;

public final class GlobalQueryRequestHolder implements Holder
{
    /**
     * Public and mutable. Only the reference is stored, so the holder and the caller share the
     * same GlobalQueryRequest object.
     */
    public GlobalQueryRequest value;

    public GlobalQueryRequestHolder() {
        JoinPoint point = Factory.makeJP(GlobalQueryRequestHolder.defaultConstructorJp, this, this);
        try {
            GlobalQueryRequestHolder.aspectInstance.traceConstructorEntry(point);
            // Called with nothing in between, so an exit trace directly follows a successful entry
            // trace.
            GlobalQueryRequestHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GlobalQueryRequestHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }
    
    public GlobalQueryRequestHolder(final GlobalQueryRequest value) {
        JoinPoint point = Factory.makeJP(GlobalQueryRequestHolder.valueConstructorJp, this, this, value);
        try {
            GlobalQueryRequestHolder.aspectInstance.traceConstructorEntry(point);
            // Stores the reference as given; a null argument is accepted and kept.
            this.value = value;
            GlobalQueryRequestHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GlobalQueryRequestHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }

    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart valueConstructorJp;
    private static JoinPoint.StaticPart staticInitJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return aspectInstance; }
    
    static {
        preClinit();
        // Created before initLogger is called on it, since the next line reaches the aspect
        // through the accessor.
        GlobalQueryRequestHolder.aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.GlobalQueryRequestHolder");
        GlobalQueryRequestHolder.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GlobalQueryRequestHolder.staticInitJp);
    }
    
    private static void preClinit() {
        Factory factory = new Factory("GlobalQueryRequestHolder.java", GlobalQueryRequestHolder.class);
        GlobalQueryRequestHolder.defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GlobalQueryRequestHolder", "", "", ""), 12);
        GlobalQueryRequestHolder.valueConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GlobalQueryRequestHolder", "branobex.connector.nidm.vdx.GlobalQueryRequest", "val", ""), 16);
        GlobalQueryRequestHolder.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.GlobalQueryRequestHolder"), 0);
    }
}

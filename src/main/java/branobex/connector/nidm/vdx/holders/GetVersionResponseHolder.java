/*
 * Carries one GetVersionResponse as a JAX-RPC Holder through a public value field, and traces each
 * constructor call through a TracingAspect held in a static field. Loading the class first builds
 * the static join point parts. It then creates the aspect for this class name and hands it the
 * static-initialization part to set up its logger. The constructors build a JoinPoint from those
 * parts on each call.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.GetVersionResponse;
import branobex.tools.TracingAspect;

public final class GetVersionResponseHolder implements Holder
{
    public GetVersionResponse value;

    public GetVersionResponseHolder() {
        // No argument is added to the join point here, unlike in the value constructor.
        JoinPoint point = Factory.makeJP(GetVersionResponseHolder.defaultConstructorJp, this, this);
        try {
            GetVersionResponseHolder.aspectInstance.traceConstructorEntry(point);
            GetVersionResponseHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GetVersionResponseHolder.aspectInstance.traceConstructorThrow(point, t);
            // Rethrows the same Throwable after the throw hook, so construction still fails for
            // the caller.
            throw t;
        }
    }
    
    public GetVersionResponseHolder(final GetVersionResponse value) {
        JoinPoint point = Factory.makeJP(GetVersionResponseHolder.valueConstructorJp, this, this, value);
        try {
            GetVersionResponseHolder.aspectInstance.traceConstructorEntry(point);
            this.value = value;
            GetVersionResponseHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GetVersionResponseHolder.aspectInstance.traceConstructorThrow(point, t);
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
        // Keyed by this class's fully qualified name, the same string used in each signature built
        // in preClinit.
        GetVersionResponseHolder.aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.GetVersionResponseHolder");
        GetVersionResponseHolder.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GetVersionResponseHolder.staticInitJp);
    }
    
    private static void preClinit() {
        // Builds the static parts with this class and its source file name. Each descriptor
        // records the kind of join point and a constructor or initializer signature.
        Factory factory = new Factory("GetVersionResponseHolder.java", GetVersionResponseHolder.class);
        GetVersionResponseHolder.defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetVersionResponseHolder", "", "", ""), 12);
        GetVersionResponseHolder.valueConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetVersionResponseHolder", "branobex.connector.nidm.vdx.GetVersionResponse", "val", ""), 16);
        GetVersionResponseHolder.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.GetVersionResponseHolder"), 0);
    }
}

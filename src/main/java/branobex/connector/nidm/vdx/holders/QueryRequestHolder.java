/*
 * Wraps one QueryRequest so it can be passed through a JAX-RPC Holder parameter and updated in
 * place through its value field. Each constructor reports entry and exit to this class's
 * TracingAspect, and reports any Throwable before rethrowing it. The aspect and the join point
 * descriptors come from the static initializer, which finishes before any constructor can run.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.QueryRequest;
import branobex.tools.TracingAspect;

public final class QueryRequestHolder implements Holder
{
    public QueryRequest value;

    public QueryRequestHolder() {
        JoinPoint point = Factory.makeJP(QueryRequestHolder.defaultConstructorJp, this, this);
        try {
            // Entry and exit are both inside the try, so a failure from either hook is also passed
            // to traceConstructorThrow.
            QueryRequestHolder.aspectInstance.traceConstructorEntry(point);
            QueryRequestHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            QueryRequestHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }
    
    public QueryRequestHolder(final QueryRequest value) {
        JoinPoint point = Factory.makeJP(QueryRequestHolder.valueConstructorJp, this, this, value);
        try {
            QueryRequestHolder.aspectInstance.traceConstructorEntry(point);
            // Kept between the two hooks so the exit trace can observe the stored reference.
            this.value = value;
            QueryRequestHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            QueryRequestHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }

    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart valueConstructorJp;
    private static JoinPoint.StaticPart staticInitJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return aspectInstance; }
    
    static {
        // Sets all three static parts first, because initLogger on the next lines reads
        // staticInitJp.
        preClinit();
        QueryRequestHolder.aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.QueryRequestHolder");
        QueryRequestHolder.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(QueryRequestHolder.staticInitJp);
    }
    
    private static void preClinit() {
        Factory factory = new Factory("QueryRequestHolder.java", QueryRequestHolder.class);
        // Descriptor for the no-argument constructor, with empty parameter types and names.
        QueryRequestHolder.defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.QueryRequestHolder", "", "", ""), 12);
        QueryRequestHolder.valueConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.QueryRequestHolder", "branobex.connector.nidm.vdx.QueryRequest", "val", ""), 16);
        QueryRequestHolder.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.QueryRequestHolder"), 0);
    }
}

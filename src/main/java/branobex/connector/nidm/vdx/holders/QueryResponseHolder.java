/*
 * Wraps one QueryResponse in a JAX-RPC Holder so it can travel as an out or in-out parameter, and
 * each constructor reports its start, end or failure to a shared TracingAspect. Class
 * initialization builds the join point static parts first, then creates the aspect instance and
 * starts its logger, and the constructors depend on both being ready. Each constructor builds a
 * JoinPoint with this as both this and target, and the value constructor adds its argument.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public final class QueryResponseHolder implements Holder {
    /**
     * Public and mutable, so the caller and the stub read and replace it directly; the no-argument
     * constructor leaves it null.
     */
    public branobex.connector.nidm.vdx.QueryResponse value;

    public QueryResponseHolder() {
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the same Throwable after tracing it, so construction still fails; if entry
            // tracing throws, exit is never traced.
            throw e;
        }
    }

    public QueryResponseHolder(branobex.connector.nidm.vdx.QueryResponse val) {
        JoinPoint point = Factory.makeJP(valueConstructorJp, this, this, val);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Stored only after traceConstructorEntry returns, so a failure there leaves value
            // unset.
            this.value = val;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart valueConstructorJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("QueryResponseHolder.java", QueryResponseHolder.class);

        defaultConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.QueryResponseHolder",
                                                            "", "", ""), 12);

        valueConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.QueryResponseHolder",
                                                            "branobex.connector.nidm.vdx.QueryResponse", "val", ""), 16);

        staticInitJp =
            jpFactory.makeSJP("staticinitialization",
                            jpFactory.makeInitializerSig("8",
                                                            "branobex.connector.nidm.vdx.holders.QueryResponseHolder"), 0);
    }

    private static JoinPoint.StaticPart staticInitJp;

    static {
        // Runs before the aspect is created because initLogger below needs staticInitJp, which
        // stays null until this call.
        initJoinPoints();

        aspectInstance =
            TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.QueryResponseHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);

    }

}

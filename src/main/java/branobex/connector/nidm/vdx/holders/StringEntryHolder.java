/*
 * Carries one StringEntry as a JAX-RPC Holder value and traces its two constructors. The static
 * initializer creates the constructor and static-initialization join point parts, then a
 * TracingAspect for this class name, then calls initLogger. Each constructor builds a runtime
 * JoinPoint from one of those parts and calls traceConstructorEntry and then traceConstructorExit,
 * or traceConstructorThrow when a step throws.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 *  StringEntryHolder
 */
public final class StringEntryHolder implements Holder {
	/**
	 * @ignore
	 */
    public branobex.connector.nidm.vdx.StringEntry value;

    public StringEntryHolder() {
        // Uses the default-constructor static part, with this as both this and target and no
        // arguments.
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The caught Throwable is rethrown unchanged after tracing, so construction fails the
            // same way it would without tracing.
            throw e;
        }
    }

    public StringEntryHolder(branobex.connector.nidm.vdx.StringEntry val) {
        JoinPoint point = Factory.makeJP(valueConstructorJp, this, this, val);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Stores the reference as given, including null.
            this.value = val;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    /**
     * Static, so one aspect instance serves every StringEntryHolder.
     */
    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart valueConstructorJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("StringEntryHolder.java", StringEntryHolder.class);

        defaultConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.StringEntryHolder",
                                                            "", "", ""), 12);

        valueConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.StringEntryHolder",
                                                            "branobex.connector.nidm.vdx.StringEntry", "val", ""), 16);

        staticInitJp =
            jpFactory.makeSJP("staticinitialization",
                            jpFactory.makeInitializerSig("8",
                                                            "branobex.connector.nidm.vdx.holders.StringEntryHolder"), 0);
    }

    private static JoinPoint.StaticPart staticInitJp;

    static {
        initJoinPoints();

        // Created only after initJoinPoints, and before initLogger reads it through localAspectOf.
        aspectInstance =
            TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.StringEntryHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);

    }

}

/*
 * Lets a StringMap be passed by reference through a JAX-RPC Holder, with construction traced by a
 * class-wide TracingAspect. Static initialization prepares the constructor join point parts and
 * the static-initialization part, then creates the aspect and hands it that last part through
 * initLogger. Constructors read the aspect through localAspectOf and surround their work with
 * entry and exit traces, reporting any Throwable before passing it on.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public final class StringMapHolder implements Holder {
    /**
     * Read and written directly by the stub and the caller; it holds null until set.
     */
    public branobex.connector.nidm.vdx.StringMap value;

    public StringMapHolder() {
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows after traceConstructorThrow, so the failure is reported once here and still
            // reaches the caller.
            throw e;
        }
    }

    public StringMapHolder(branobex.connector.nidm.vdx.StringMap val) {
        // The value constructor's static part names StringMap and the parameter val, matching this
        // signature.
        JoinPoint point = Factory.makeJP(valueConstructorJp, this, this, val);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Assigned between the two traces, so it only happens when entry tracing returns
            // normally.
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
        // One Factory builds all three static parts, so they share this class and source file
        // name.
        Factory jpFactory = new Factory("StringMapHolder.java", StringMapHolder.class);

        defaultConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.StringMapHolder", "", "",
                                                            ""), 12);

        valueConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.StringMapHolder",
                                                            "branobex.connector.nidm.vdx.StringMap", "val", ""), 16);

        staticInitJp =
            jpFactory.makeSJP("staticinitialization",
                            jpFactory.makeInitializerSig("8",
                                                            "branobex.connector.nidm.vdx.holders.StringMapHolder"), 0);
    }

    private static JoinPoint.StaticPart staticInitJp;

    static {
        initJoinPoints();

        aspectInstance =
            TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.StringMapHolder");
        // Must follow the aspectInstance assignment, because localAspectOf returns that field
        // unchanged.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);

    }

}

/*
 * Wraps one VersionVO in a JAX-RPC Holder and traces the construction of each holder through a
 * TracingAspect. Class initialization fills the join point static parts, then creates the aspect
 * instance under this class name, then calls initLogger with the static-initialization part. Each
 * constructor builds its JoinPoint from the matching static part and calls the entry, exit or
 * throw trace around its body.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public final class VersionVOHolder implements Holder {
    /**
     * Public so callers and stubs can swap the held VersionVO; null after the no-argument
     * constructor.
     */
    public branobex.connector.nidm.vdx.VersionVO value;

    public VersionVOHolder() {
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // With no body between them, these two traces only mark that the object was created.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrown as is after the throw trace, so callers still receive the original failure.
            throw e;
        }
    }

    public VersionVOHolder(branobex.connector.nidm.vdx.VersionVO val) {
        JoinPoint point = Factory.makeJP(valueConstructorJp, this, this, val);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Stores the reference unchanged, null included, once entry tracing has returned.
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
        // Returns the instance set in the static block; constructors reach the aspect only through
        // this method.
        return aspectInstance;
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("VersionVOHolder.java", VersionVOHolder.class);

        defaultConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.VersionVOHolder", "", "",
                                                            ""), 12);

        // Static part for the value constructor, naming VersionVO and the parameter val.
        valueConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.VersionVOHolder",
                                                            "branobex.connector.nidm.vdx.VersionVO", "val", ""), 16);

        staticInitJp =
            jpFactory.makeSJP("staticinitialization",
                            jpFactory.makeInitializerSig("8",
                                                            "branobex.connector.nidm.vdx.holders.VersionVOHolder"), 0);
    }

    /**
     * Has no initializer, so the value set inside initJoinPoints stays in place.
     */
    private static JoinPoint.StaticPart staticInitJp;

    static {
        initJoinPoints();

        aspectInstance =
            TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.VersionVOHolder");
        // Follows the assignment above, because initLogger is reached through localAspectOf, which
        // returns aspectInstance.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);

    }

}

/*
 * Holds one StringArray for JAX-RPC out and in-out parameters, and traces both constructors
 * through a TracingAspect kept in a static field. The static block fills the three join point
 * static parts, creates the aspect named after this class, and starts its logger with the
 * static-initialization join point. Each constructor wraps its work in entry, exit and throw
 * traces, and the aspect lookup just returns the static field.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public final class StringArrayHolder implements Holder {
    /**
     * Callers and stubs assign this field directly; the constructor stores the StringArray
     * reference as given, so a null argument is kept as null.
     */
    public branobex.connector.nidm.vdx.StringArray value;

	/**
	 * Constructor
	 * @ignore
	 */
    public StringArrayHolder() {
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The throw trace runs before rethrowing, so callers still see the original failure.
            throw e;
        }
    }

	/**
	 * Constructor
	 * @ignore
	 */
    public StringArrayHolder(branobex.connector.nidm.vdx.StringArray val) {
        // Passes val as the join point's argument, with this as both this and target.
        JoinPoint point = Factory.makeJP(valueConstructorJp, this, this, val);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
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

    /**
     * @ignore
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns whatever the static block stored; that block assigns it before its own call to
        // initLogger.
        return aspectInstance;
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("StringArrayHolder.java", StringArrayHolder.class);

        defaultConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.StringArrayHolder",
                                                            "", "", ""), 12);

        valueConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.StringArrayHolder",
                                                            "branobex.connector.nidm.vdx.StringArray", "val", ""), 16);

        staticInitJp =
            jpFactory.makeSJP("staticinitialization",
                            jpFactory.makeInitializerSig("8",
                                                            "branobex.connector.nidm.vdx.holders.StringArrayHolder"), 0);
    }

    private static JoinPoint.StaticPart staticInitJp;

    static {
        initJoinPoints();

        aspectInstance =
            TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.StringArrayHolder");
        // Depends on the assignment just above, since localAspectOf only reads aspectInstance.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);

    }

}

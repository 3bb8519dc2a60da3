/*
 * Holds a VdxServiceException in a JAX-RPC Holder so the exception object can be returned through
 * an out or in-out parameter. Both constructors are traced: each makes a JoinPoint from a static
 * part prepared during class initialization and reports entry, exit or a thrown failure to a
 * TracingAspect. The static block fixes the order of setup, filling the static parts, then
 * creating the aspect instance, then starting its logger, and every constructor relies on that
 * finished state.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * VdxServiceExceptionHolder
 */
public final class VdxServiceExceptionHolder implements Holder {
	/**
	 * The value from the service.
	 * @ignore
	 */
    public branobex.connector.nidm.vdx.VdxServiceException value;

    /**
     * Leaves value null; only the tracing calls run here.
     */
    public VdxServiceExceptionHolder() {
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The same Throwable is thrown again after tracing, so a tracing or construction
            // failure is not hidden.
            throw e;
        }
    }

    /**
     * Takes the exception object to hold; it is stored without being thrown.
     */
    public VdxServiceExceptionHolder(
        branobex.connector.nidm.vdx.VdxServiceException val) {
        // Records val as the join point's single argument, with this as both this and target.
        JoinPoint point = Factory.makeJP(valueConstructorJp, this, this, val);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Set only after entry tracing returns, so a failure there leaves the field unset.
            this.value = val;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    /**
     * Static part for this constructor; it stays null until initJoinPoints runs in the static
     * block.
     */
    private static JoinPoint.StaticPart valueConstructorJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }

    private static void initJoinPoints() {
        // Creates the Factory that all three static parts come from, tied to this class and its
        // source file name.
        Factory jpFactory = new Factory("VdxServiceExceptionHolder.java", VdxServiceExceptionHolder.class);

        defaultConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1",
                                                            "branobex.connector.nidm.vdx.holders.VdxServiceExceptionHolder", "",
                                                            "", ""), 12);

        valueConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1",
                                                            "branobex.connector.nidm.vdx.holders.VdxServiceExceptionHolder",
                                                            "branobex.connector.nidm.vdx.VdxServiceException", "val", ""), 16);

        staticInitJp =
            jpFactory.makeSJP("staticinitialization",
                            jpFactory.makeInitializerSig("8",
                                                            "branobex.connector.nidm.vdx.holders.VdxServiceExceptionHolder"), 0);
    }

    private static JoinPoint.StaticPart staticInitJp;

    static {
        initJoinPoints();

        // Created after initJoinPoints so the static parts exist before the aspect is used.
        aspectInstance =
            TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.VdxServiceExceptionHolder");
        // Needs aspectInstance assigned first, since localAspectOf only reads that field.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);

    }

}

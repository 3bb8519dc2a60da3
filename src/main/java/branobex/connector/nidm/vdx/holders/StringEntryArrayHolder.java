/*
 * Provides a JAX-RPC Holder around a single StringEntryArray, whose constructors report entry,
 * exit and thrown failures to a per-class TracingAspect. The static state is set up once, in
 * order: join point static parts from an AspectJ Factory, then the aspect instance, then its
 * logger. Every constructor reads that state through localAspectOf, so the static block has to
 * finish before any instance is built, which class initialization provides.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public final class StringEntryArrayHolder implements Holder {
    /**
     * Left null by the no-argument constructor until a caller or stub assigns it.
     */
    public branobex.connector.nidm.vdx.StringEntryArray value;

    public StringEntryArrayHolder() {
        JoinPoint point = Factory.makeJP(defaultConstructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Nothing runs between the two traces in this constructor, so the pair only brackets
            // object creation.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public StringEntryArrayHolder(branobex.connector.nidm.vdx.StringEntryArray val) {
        JoinPoint point = Factory.makeJP(valueConstructorJp, this, this, val);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // If this assignment or exit tracing throws, the catch block traces the failure; a
            // failure in entry tracing skips the assignment.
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
        Factory jpFactory = new Factory("StringEntryArrayHolder.java", StringEntryArrayHolder.class);

        // Built from the same Factory as the other two static parts, which ties each of them to
        // this class and its source file name.
        defaultConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.StringEntryArrayHolder",
                                                            "", "", ""), 12);

        valueConstructorJp =
            jpFactory.makeSJP("constructor-execution",
                            jpFactory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.StringEntryArrayHolder",
                                                            "branobex.connector.nidm.vdx.StringEntryArray", "val", ""), 16);

        staticInitJp =
            jpFactory.makeSJP("staticinitialization",
                            jpFactory.makeInitializerSig("8",
                                                            "branobex.connector.nidm.vdx.holders.StringEntryArrayHolder"), 0);
    }

    /**
     * Has no initializer, so nothing in the class reassigns it after initJoinPoints runs.
     */
    private static JoinPoint.StaticPart staticInitJp;

    static {
        initJoinPoints();

        aspectInstance =
            TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.StringEntryArrayHolder");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);

    }

}

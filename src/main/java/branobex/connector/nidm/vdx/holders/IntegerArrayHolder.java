/*
 * Holds an IntegerArray in a public field so it can be passed as a JAX-RPC Holder, and traces both
 * constructors through a TracingAspect owned by this class. The static initializer must run
 * preClinit before creating the aspect and calling initLogger. The constructors use those static
 * fields on every call.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.IntegerArray;
import branobex.tools.TracingAspect;

public final class IntegerArrayHolder implements Holder
{
    /**
     * Null after the no-argument constructor; callers set it directly.
     */
    public IntegerArray value;

    public IntegerArrayHolder() {
        JoinPoint point = Factory.makeJP(IntegerArrayHolder.defaultConstructorJp, this, this);
        try {
            IntegerArrayHolder.aspectInstance.traceConstructorEntry(point);
            IntegerArrayHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            IntegerArrayHolder.aspectInstance.traceConstructorThrow(point, t);
            // Keeps the original failure for the caller. If traceConstructorThrow itself throws,
            // that exception propagates instead.
            throw t;
        }
    }
    
    public IntegerArrayHolder(final IntegerArray value) {
        JoinPoint point = Factory.makeJP(IntegerArrayHolder.valueConstructorJp, this, this, value);
        try {
            IntegerArrayHolder.aspectInstance.traceConstructorEntry(point);
            this.value = value;
            // Runs only after the field is set, so a failure in the exit hook still reaches the
            // catch below with value already stored.
            IntegerArrayHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            IntegerArrayHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }

    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart valueConstructorJp;
    private static JoinPoint.StaticPart staticInitJp;

    /**
     * Gives the aspect's own lookup access to the per-class instance, which is null until the
     * static block assigns it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return aspectInstance; }
    
    static {
        preClinit();
        IntegerArrayHolder.aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.IntegerArrayHolder");
        IntegerArrayHolder.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(IntegerArrayHolder.staticInitJp);
    }
    
    private static void preClinit() {
        Factory factory = new Factory("IntegerArrayHolder.java", IntegerArrayHolder.class);
        // Both constructor descriptors name this class; the value constructor's descriptor also
        // lists the IntegerArray parameter type.
        IntegerArrayHolder.defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.IntegerArrayHolder", "", "", ""), 12);
        IntegerArrayHolder.valueConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.IntegerArrayHolder", "branobex.connector.nidm.vdx.IntegerArray", "val", ""), 16);
        IntegerArrayHolder.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.IntegerArrayHolder"), 0);
    }
}

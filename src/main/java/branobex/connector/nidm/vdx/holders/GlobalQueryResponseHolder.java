/*
 * Gives a GlobalQueryResponse a Holder wrapper, so a response can be handed back through a
 * parameter by setting its public value field. Each constructor makes a JoinPoint from a static
 * part prepared at class load and calls the aspect's entry hook. It then does its work and calls
 * the exit hook; on any Throwable it calls the throw hook and rethrows. The static block sets the
 * join point parts, the aspect and its logger in that order.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.GlobalQueryResponse;
import branobex.tools.TracingAspect;

public final class GlobalQueryResponseHolder implements Holder
{
    public GlobalQueryResponse value;

    public GlobalQueryResponseHolder() {
        // Built fresh on each call from defaultConstructorJp, which preClinit must already have
        // set.
        JoinPoint point = Factory.makeJP(GlobalQueryResponseHolder.defaultConstructorJp, this, this);
        try {
            GlobalQueryResponseHolder.aspectInstance.traceConstructorEntry(point);
            GlobalQueryResponseHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GlobalQueryResponseHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }
    
    public GlobalQueryResponseHolder(final GlobalQueryResponse value) {
        // The extra value argument becomes the join point's argument list, so traces of this
        // constructor can include it.
        JoinPoint point = Factory.makeJP(GlobalQueryResponseHolder.valueConstructorJp, this, this, value);
        try {
            GlobalQueryResponseHolder.aspectInstance.traceConstructorEntry(point);
            this.value = value;
            GlobalQueryResponseHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GlobalQueryResponseHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }

    private static transient TracingAspect aspectInstance;
    /**
     * Static parts describing the two constructors and class initialization, each built once and
     * shared by all instances.
     */
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart valueConstructorJp;
    private static JoinPoint.StaticPart staticInitJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return aspectInstance; }
    
    static {
        preClinit();
        GlobalQueryResponseHolder.aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.GlobalQueryResponseHolder");
        // Passes the static-initialization part so the aspect can set up its logger for this
        // class.
        GlobalQueryResponseHolder.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GlobalQueryResponseHolder.staticInitJp);
    }
    
    private static void preClinit() {
        Factory factory = new Factory("GlobalQueryResponseHolder.java", GlobalQueryResponseHolder.class);
        GlobalQueryResponseHolder.defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GlobalQueryResponseHolder", "", "", ""), 12);
        GlobalQueryResponseHolder.valueConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GlobalQueryResponseHolder", "branobex.connector.nidm.vdx.GlobalQueryResponse", "val", ""), 16);
        GlobalQueryResponseHolder.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.GlobalQueryResponseHolder"), 0);
    }
}

/*
 * Wraps one GetAttributesResponse in a mutable public field so it can be passed where a JAX-RPC
 * Holder is expected, and reports each constructor run to a TracingAspect created for this class.
 * Class loading first builds the join point descriptors, then creates the aspect instance, then
 * starts its logger. Every constructor then relies on those static fields being set.
 */
package branobex.connector.nidm.vdx.holders;

import javax.xml.rpc.holders.Holder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.connector.nidm.vdx.GetAttributesResponse;
import branobex.tools.TracingAspect;

public final class GetAttributesResponseHolder implements Holder
{
    /**
     * Payload carried by the holder. It stays null when the no-argument constructor is used, and
     * callers read or replace it directly.
     */
    public GetAttributesResponse value;

    public GetAttributesResponseHolder() {
        JoinPoint point = Factory.makeJP(GetAttributesResponseHolder.defaultConstructorJp, this, this);
        try {
            GetAttributesResponseHolder.aspectInstance.traceConstructorEntry(point);
            GetAttributesResponseHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GetAttributesResponseHolder.aspectInstance.traceConstructorThrow(point, t);
            // Rethrows after traceConstructorThrow has recorded the failure, so the caller still
            // sees it. This also covers a failure thrown by traceConstructorExit, since that call
            // sits inside the try.
            throw t;
        }
    }
    
    public GetAttributesResponseHolder(final GetAttributesResponse value) {
        JoinPoint point = Factory.makeJP(GetAttributesResponseHolder.valueConstructorJp, this, this, value);
        try {
            GetAttributesResponseHolder.aspectInstance.traceConstructorEntry(point);
            // Assigned between the entry and exit hooks, so the exit trace already sees the stored
            // value.
            this.value = value;
            GetAttributesResponseHolder.aspectInstance.traceConstructorExit(point);
        }
        catch (Throwable t) {
            GetAttributesResponseHolder.aspectInstance.traceConstructorThrow(point, t);
            throw t;
        }
    }

    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart valueConstructorJp;
    private static JoinPoint.StaticPart staticInitJp;

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() { return aspectInstance; }
    
    static {
        // Must come before initLogger, which reads staticInitJp; without it that field would still
        // be null.
        preClinit();
        GetAttributesResponseHolder.aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.holders.GetAttributesResponseHolder");
        GetAttributesResponseHolder.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GetAttributesResponseHolder.staticInitJp);
    }
    
    private static void preClinit() {
        Factory factory = new Factory("GetAttributesResponseHolder.java", GetAttributesResponseHolder.class);
        GetAttributesResponseHolder.defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetAttributesResponseHolder", "", "", ""), 12);
        GetAttributesResponseHolder.valueConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.holders.GetAttributesResponseHolder", "branobex.connector.nidm.vdx.GetAttributesResponse", "val", ""), 16);
        GetAttributesResponseHolder.staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.holders.GetAttributesResponseHolder"), 0);
    }
}

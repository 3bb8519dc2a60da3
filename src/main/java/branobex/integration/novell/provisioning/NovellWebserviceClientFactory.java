/*
 * Supplies INovellWebserviceClient instances. newClient returns the client held in an injected
 * static field when one is set, and otherwise builds a NovellWebserviceClientImpl from the given
 * argument map. The override is static, so once it is set every later newClient call returns that
 * same instance. Construction and newClient are traced through a per-class TracingAspect whose
 * join-point parts are built in the static initializer.
 */
package branobex.integration.novell.provisioning;

import com.google.inject.Inject;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class NovellWebserviceClientFactory {
    /**
     * Stays null unless an injector fills it. While it is null, every newClient call builds a
     * separate client.
     */
    @Inject
    private static INovellWebserviceClient _overriddenNewClient;

    public NovellWebserviceClientFactory() {
        final JoinPoint point = Factory.makeJP(NovellWebserviceClientFactory.tjpConstructor, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (final Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
            throw t;
        }
    }

    /**
     * args is used only when a new NovellWebserviceClientImpl is built, and it is ignored while
     * the override is set. A failure while building the client is reported to the tracer and
     * rethrown.
     */
    public static INovellWebserviceClient newClient(final Map<?, ?> args) throws Exception {
        // This method is static, so the join point has no this or target object, and only args is
        // recorded.
        final JoinPoint point = Factory.makeJP(NovellWebserviceClientFactory.tjpNewClient, (Object)null, (Object)null, (Object)args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            INovellWebserviceClient novellWebserviceClient;
            if (NovellWebserviceClientFactory._overriddenNewClient == null) {
                novellWebserviceClient = new NovellWebserviceClientImpl(args);
            }
            else {
                novellWebserviceClient = NovellWebserviceClientFactory._overriddenNewClient;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, novellWebserviceClient);
            return novellWebserviceClient;
        }
        catch (final Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }
    
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart tjpConstructor;
    private static JoinPoint.StaticPart tjpNewClient;
    private static JoinPoint.StaticPart tjpStaticInitialization;
    
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }
    
    private static void preClinit() {
        final Factory factory = new Factory("NovellWebserviceClientFactory.java", (Class)NovellWebserviceClientFactory.class);
        NovellWebserviceClientFactory.tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.integration.novell.provisioning.NovellWebserviceClientFactory", "", "", ""), 7);
        NovellWebserviceClientFactory.tjpNewClient = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newClient", "branobex.integration.novell.provisioning.NovellWebserviceClientFactory", "java.util.Map", "args", "java.lang.Exception", "branobex.integration.novell.provisioning.INovellWebserviceClient"), 21);
        NovellWebserviceClientFactory.tjpStaticInitialization = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.integration.novell.provisioning.NovellWebserviceClientFactory"), 0);
    }
    
    static {
        // preClinit runs first so that tjpStaticInitialization exists when initLogger receives it.
        // The aspect instance is assigned before localAspectOf is called, because localAspectOf
        // only returns that field.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.novell.provisioning.NovellWebserviceClientFactory");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(NovellWebserviceClientFactory.tjpStaticInitialization);
    }
}

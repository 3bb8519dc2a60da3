package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

// Tracing aspect state for the anonymous type in SunIDMConnector.
class SunIDMConnectorAspectHolder {
    /**
     * The aspect for the type named "branobex.connector.SunIDMConnector$1". It is created once at
     * load time and returned by localAspectOf.
     */
    private static transient TracingAspect $$tracingAspect;
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        // This must run before initLogger, which reads ajc$tjp_0.
        ajc$preClinit();
        $$tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.SunIDMConnector$1");
        SunIDMConnectorAspectHolder.$$tracingAspect.initLogger(SunIDMConnectorAspectHolder.ajc$tjp_0);
    }
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return SunIDMConnectorAspectHolder.$$tracingAspect;
	}

    private static void ajc$preClinit() {
        Factory factory = new Factory("SunIDMConnector.java", SunIDMConnectorAspectHolder.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.SunIDMConnector$1"), 0);
    }
}

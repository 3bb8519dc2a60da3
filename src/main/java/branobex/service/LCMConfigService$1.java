/*
 * Builds a lookup table from LCMConfigService.SelectorObject ordinals to the numbers 1 to 3
 * (Application, Role, ManagedAttribute) and traces its own static initialization through
 * TracingAspect. The static block first sets up the join point and the aspect instance, then fills
 * the table. It then hands the join point to initLogger on both the normal and the failing path.
 */
package branobex.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

class LCMConfigService$1 {
	static final int[] $SwitchMap$branobex$service$LCMConfigService$SelectorObject;
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		// Must run first, because it sets ajc$tjp_0, which initLogger receives further down.
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance( "branobex.service.LCMConfigService$1");
		try {
			$SwitchMap$branobex$service$LCMConfigService$SelectorObject = new int[LCMConfigService.SelectorObject.values().length];
			try {
				// If a constant is missing from the enum at run time, NoSuchFieldError is thrown
				// and skipped, so that slot stays 0, as do the slots of unlisted constants.
				$SwitchMap$branobex$service$LCMConfigService$SelectorObject[LCMConfigService.SelectorObject.Application.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$service$LCMConfigService$SelectorObject[LCMConfigService.SelectorObject.Role.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$service$LCMConfigService$SelectorObject[LCMConfigService.SelectorObject.ManagedAttribute.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
		} catch (Throwable e) {
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
			throw e;
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
	}

	private static void ajc$preClinit(){
		Factory factory = new Factory("LCMConfigService.java", LCMConfigService$1.class);
		ajc$tjp_0 = factory.makeSJP("staticinitialization",factory.makeInitializerSig("8", "branobex.service.LCMConfigService$1"),343);}
	/**
	 * Returns the tracing aspect instance associated with this class.
	*/
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}
}

/*
 * Builds a lookup table from ApplicationAttributeUtil.Operation ordinals that sets MASK to 1 and
 * DECRYPT to 2 and leaves any other constant at 0. It reports its static initialization to its own
 * TracingAspect instance through initLogger.
 */
package branobex.tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ApplicationAttributeUtil$1 {
	static final int[] $SwitchMap$branobex$tools$ApplicationAttributeUtil$Operation;
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		ajc$preClinit();
		// Created before the try block, so both the error path and the success path can reach it
		// through localAspectOf.
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect
				.ajc$createAspectInstance( "branobex.tools.ApplicationAttributeUtil$1");
		try {
			$SwitchMap$branobex$tools$ApplicationAttributeUtil$Operation = new int[ApplicationAttributeUtil.Operation.values().length];
			try {
				$SwitchMap$branobex$tools$ApplicationAttributeUtil$Operation[ApplicationAttributeUtil.Operation.MASK.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$tools$ApplicationAttributeUtil$Operation[ApplicationAttributeUtil.Operation.DECRYPT.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
		} catch (Throwable e) {
			// An ExceptionInInitializerError is rethrown as is, without calling initLogger; any
			// other failure calls initLogger first and is then rethrown.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
			throw e;
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
	}

	private static void ajc$preClinit(){
		Factory factory = new Factory("ApplicationAttributeUtil.java",ApplicationAttributeUtil$1.class);
		ajc$tjp_0 = factory.makeSJP("staticinitialization",factory.makeInitializerSig("8","branobex.tools.ApplicationAttributeUtil$1"),175);
	}
	/**
	 * Returns the tracing aspect instance associated with this class.
	*/
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}
}

/*
 * Fills one ObjectOperation lookup table during class initialization, with the same tracing steps
 * around it as the other connector tables. The join point and aspect are set first, then the
 * table, and initLogger runs last or before a rethrow.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class OracleAppsHRMSConnector$1 {
	// Ordinal lookup table backing the enum switch of OracleAppsHRMSConnector
	static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation;
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
	private static transient /* synthetic */ TracingAspect ajc$perSingletonInstance;

	static {
		ajc$preClinit();
		ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.OracleAppsHRMSConnector$1");
		try {
			$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation = new int[ProvisioningPlan.ObjectOperation.values().length];
			try {
				// Only Modify gets a number, 1; every other ObjectOperation ordinal, Create or
				// Delete for example, reads 0.
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Modify.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
		} catch (Throwable e) {
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			// Any failure other than ExceptionInInitializerError reaches initLogger before it is
			// rethrown.
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
			throw e;
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
	}

	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$perSingletonInstance;
	}
	private static void ajc$preClinit() {
		// Records the source file name and class for the static-initialization join point read by
		// initLogger.
		Factory factory = new Factory("OracleAppsHRMSConnector.java", OracleAppsHRMSConnector$1.class);
		ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.OracleAppsHRMSConnector$1"), 758);
	}

}

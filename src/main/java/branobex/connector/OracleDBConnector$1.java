/*
 * Fills one table from ProvisioningPlan.ObjectOperation ordinals to case numbers during class
 * initialization. It prepares the tracing join point and TracingAspect instance before the table
 * and calls initLogger after it, or before rethrowing a failure.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class OracleDBConnector$1 {
	// Ordinal lookup table backing the enum switch of OracleDBConnector
	static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation;
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
	private static transient /* synthetic */ TracingAspect ajc$perSingletonInstance;

	static {
		ajc$preClinit();
		ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.OracleDBConnector$1");
		try {
			// Create 1, Modify 2, Delete 3, Disable 4, Enable 5, Unlock 6, the same numbering as
			// EldeVanAdapter$1; the length follows values().length, so every ordinal is in range.
			$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation = new int[ProvisioningPlan.ObjectOperation.values().length];
			try {
				// A separate try for each constant keeps one missing constant from stopping the
				// rest; its slot stays 0.
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Create.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Modify.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Delete.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Disable.ordinal()] = 4;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Enable.ordinal()] = 5;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Unlock.ordinal()] = 6;
			} catch (NoSuchFieldError e) {}
		} catch (Throwable e) {
			// Rethrown directly, skipping initLogger; other throwables are reported first.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
			throw e;
		}
		// Reached only when every assignment either ran or was skipped through NoSuchFieldError.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
	}

	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$perSingletonInstance;
	}
	private static void ajc$preClinit() {
		// Records the source file name and class for the static-initialization join point.
		Factory factory = new Factory("OracleDBConnector.java", OracleDBConnector$1.class);
		ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.OracleDBConnector$1"), 1524);
	}

}

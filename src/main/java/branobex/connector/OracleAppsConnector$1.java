/*
 * Maps the ordinals of ProvisioningPlan.ObjectOperation to case numbers 1 to 6 in one table filled
 * during class initialization. The fill is bracketed by tracing: the join point and TracingAspect
 * instance are prepared first. initLogger is called after the table is filled, or before a failure
 * is rethrown.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class OracleAppsConnector$1 {
	// Ordinal lookup table backing the enum switch of OracleAppsConnector
	static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation;
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
	private static transient /* synthetic */ TracingAspect ajc$perSingletonInstance;

	static {
		ajc$preClinit();
		ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.OracleAppsConnector$1");
		try {
			// Create 1, Modify 2, Delete 3, Enable 4, Disable 5, Unlock 6; Enable and Disable are
			// swapped compared with the EldeVanAdapter$1 and OracleDBConnector$1 tables.
			$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation = new int[ProvisioningPlan.ObjectOperation.values().length];
			try {
				// A constant absent at run time leaves its slot at 0 instead of stopping
				// initialization.
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Create.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Modify.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Delete.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Enable.ordinal()] = 4;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Disable.ordinal()] = 5;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Unlock.ordinal()] = 6;
			} catch (NoSuchFieldError e) {}
		} catch (Throwable e) {
			// Passes out unchanged without reaching initLogger; every other Throwable is reported
			// first and then rethrown.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
			throw e;
		}
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
	}

	/**
	 * Calling this triggers the static block first, so the aspect is already assigned.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$perSingletonInstance;
	}
	private static void ajc$preClinit() {
		Factory factory = new Factory("OracleAppsConnector.java", OracleAppsConnector$1.class);
		ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.OracleAppsConnector$1"), 3637);
	}

}

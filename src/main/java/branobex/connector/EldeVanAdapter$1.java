/*
 * Builds six int tables at class initialization. Each turns the ordinals of one enum into small
 * case numbers starting at 1: ProvisioningPlan.Operation, ProvisioningPlan.ObjectOperation,
 * Schema.Type, Filter.LogicalOperation, Filter.MatchMode and Filter.BooleanOperation. The static
 * block first prepares the tracing join point and this class's TracingAspect instance, then fills
 * the tables. Last, it passes the static-initialization join point to the aspect's initLogger,
 * both when filling succeeds and before a failure is rethrown.
 */
package branobex.connector;

import eldevan.Schema;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

class EldeVanAdapter$1 {
	// Ordinal lookup tables backing the enum switches of EldeVanAdapter
	static final int[] $SwitchMap$branobex$object$Filter$BooleanOperation;
	static final int[] $SwitchMap$branobex$object$Filter$MatchMode;
	static final int[] $SwitchMap$branobex$object$Filter$LogicalOperation;
	static final int[] $SwitchMap$eldevan$Schema$Type;
	static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation;
	static final int[] $SwitchMap$branobex$object$ProvisioningPlan$Operation;
	/**
	 * Describes this class's static initialization; ajc$preClinit sets it and both initLogger
	 * calls read it.
	 */
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Returned by ajc$branobex_tools_TracingAspect$localAspectOf, and null until the static block
	 * assigns it.
	 */
	private static transient /* synthetic */ TracingAspect ajc$perSingletonInstance;

	static {
		// Runs first so that ajc$tjp_0 is set before either initLogger call reads it.
		ajc$preClinit();
		// Created before the try block, so the catch handler's localAspectOf call finds an aspect
		// even when filling a table fails.
		ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.EldeVanAdapter$1");
		try {
			// Operation numbers are Set 1, Add 2 and Remove 3; a lookup is table[op.ordinal()], so
			// if Remove had ordinal 2, slot 2 would hold 3.
			$SwitchMap$branobex$object$ProvisioningPlan$Operation = new int[ProvisioningPlan.Operation.values().length];
			try {
				// Each assignment has its own try, so a constant missing from the enum at run time
				// throws NoSuchFieldError for that slot only; the slot stays 0 and the other
				// entries are still filled.
				$SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Set.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Add.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Remove.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
			// Numbers run Create 1 to Unlock 6, with Disable 4 and Enable 5; OracleAppsConnector$1
			// numbers Enable and Disable the other way round, so numbers from one table mean
			// nothing in another.
			$SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation = new int[ProvisioningPlan.ObjectOperation.values().length];
			try {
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
			// STRING through PERMISSION get 1 to 9 in the order written; any other Schema.Type
			// constant maps to 0.
			$SwitchMap$eldevan$Schema$Type = new int[Schema.Type.values().length];
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.STRING.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.LONG.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.INT.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.BOOLEAN.ordinal()] = 4;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.SECRET.ordinal()] = 5;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.DATE.ordinal()] = 6;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.TIME.ordinal()] = 7;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.DATETIME.ordinal()] = 8;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$eldevan$Schema$Type[Schema.Type.PERMISSION.ordinal()] = 9;
			} catch (NoSuchFieldError e) {}
			// The case numbers come from the order of these assignments, NE 1 to LIKE 9, whatever
			// ordinals the constants themselves have.
			$SwitchMap$branobex$object$Filter$LogicalOperation = new int[Filter.LogicalOperation.values().length];
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.NE.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.EQ.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.NOTNULL.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.ISNULL.ordinal()] = 4;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.LT.ordinal()] = 5;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.GT.ordinal()] = 6;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.LE.ordinal()] = 7;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.GE.ordinal()] = 8;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$LogicalOperation[Filter.LogicalOperation.LIKE.ordinal()] = 9;
			} catch (NoSuchFieldError e) {}
			// EXACT 1, START 2, END 3, ANYWHERE 4.
			$SwitchMap$branobex$object$Filter$MatchMode = new int[Filter.MatchMode.values().length];
			try {
				$SwitchMap$branobex$object$Filter$MatchMode[Filter.MatchMode.EXACT.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$MatchMode[Filter.MatchMode.START.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$MatchMode[Filter.MatchMode.END.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$MatchMode[Filter.MatchMode.ANYWHERE.ordinal()] = 4;
			} catch (NoSuchFieldError e) {}
			$SwitchMap$branobex$object$Filter$BooleanOperation = new int[Filter.BooleanOperation.values().length];
			try {
				$SwitchMap$branobex$object$Filter$BooleanOperation[Filter.BooleanOperation.NOT.ordinal()] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$BooleanOperation[Filter.BooleanOperation.AND.ordinal()] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				$SwitchMap$branobex$object$Filter$BooleanOperation[Filter.BooleanOperation.OR.ordinal()] = 3;
			} catch (NoSuchFieldError e) {}
		} catch (Throwable e) {
			// An ExceptionInInitializerError, such as one raised while initializing one of the
			// enum classes, is rethrown unchanged and skips initLogger; any other Throwable
			// reaches initLogger first.
			if (e instanceof ExceptionInInitializerError) {
				throw (ExceptionInInitializerError) e;
			}
			ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
			// Rethrowing Throwable compiles because the try body can only throw unchecked
			// exceptions; the JVM wraps a non-Error in ExceptionInInitializerError, and later uses
			// of the class then fail with NoClassDefFoundError.
			throw e;
		}
		// Reached only after all six tables are filled, each entry either assigned or skipped
		// through NoSuchFieldError.
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
	}

	/**
	 * Any call to this static method first triggers the static block, so the returned aspect is
	 * already set.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$perSingletonInstance;
	}
	private static void ajc$preClinit() {
		// Builds the static-initialization join point from the source file name and this class
		// object.
		Factory factory = new Factory("EldeVanAdapter.java", EldeVanAdapter$1.class);
		ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.EldeVanAdapter$1"), 1311);
	}

}

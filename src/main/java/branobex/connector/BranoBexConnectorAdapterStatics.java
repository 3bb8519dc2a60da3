/*
 * Builds six int tables once, when the class loads, and registers a tracing aspect for the type
 * named "branobex.connector.BranoBexConnectorAdapter$2". Each table maps an enum constant's
 * ordinal to a fixed case number counted from 1, so a switch can branch on that number and not on
 * the raw ordinal. The static block first fills ajc$tjp_0, then creates the aspect, then builds
 * the tables. It reports the static initialization to the aspect through initLogger exactly once,
 * whether the tables are built or an error escapes.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import eldevan.Schema;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.tools.TracingAspect;

// Ordinal lookup tables for the enum switches in BranoBexConnectorAdapter,
// plus the tracing aspect state for this type.
class BranoBexConnectorAdapterStatics {
    /**
     * Each table is indexed by the constant's ordinal(). A slot whose constant was never assigned
     * keeps the int default 0, which differs from every case number set below.
     */
    static final int[] $SwitchMap$branobex$object$Filter$BooleanOperation;
    static final int[] $SwitchMap$branobex$object$Filter$MatchMode;
    static final int[] $SwitchMap$branobex$object$Filter$LogicalOperation;
    static final int[] $SwitchMap$branobex$connector2$Schema$Type;
    static final int[] $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation;
    static final int[] $SwitchMap$branobex$object$ProvisioningPlan$Operation;
    /**
     * Holds the single aspect instance, created in the static block and returned unchanged by
     * localAspectOf.
     */
    private static transient TracingAspect $$tracingAspect;
    /**
     * Static join point describing this type's initialization. It is written once by ajc$preClinit
     * and read by both initLogger calls.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // This must run before anything else in the block, because initLogger later reads
        // ajc$tjp_0; if it ran later, the failure path would pass null.
        ajc$preClinit();
        $$tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.BranoBexConnectorAdapter$2");
        try {
            // Sizing by values().length keeps every ordinal in range whatever order the constants
            // are declared in. For example, if Remove has ordinal 1, slot 1 receives 2.
            $SwitchMap$branobex$object$ProvisioningPlan$Operation = new int[ProvisioningPlan.Operation.values().length];
            try {
                // If the enum loaded at run time has no such constant, the NoSuchFieldError is
                // swallowed. That slot stays 0 and the remaining slots are still filled.
                $SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Add.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Remove.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$Operation[ProvisioningPlan.Operation.Set.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            // The six account operations get case numbers 1 to 6 in the order Create, Modify,
            // Delete, Disable, Enable, Unlock.
            $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation = new int[ProvisioningPlan.AccountRequest.Operation.values().length];
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Create.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Modify.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Delete.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Disable.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Enable.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$object$ProvisioningPlan$AccountRequest$Operation[ProvisioningPlan.AccountRequest.Operation.Unlock.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            // The eight attribute types get 1 to 8, from STRING through DATETIME. The table reads
            // from Schema.Type of the eldevan import.
            $SwitchMap$branobex$connector2$Schema$Type = new int[Schema.Type.values().length];
            try {
                $SwitchMap$branobex$connector2$Schema$Type[Schema.Type.STRING.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Schema$Type[Schema.Type.LONG.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Schema$Type[Schema.Type.INT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Schema$Type[Schema.Type.BOOLEAN.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Schema$Type[Schema.Type.SECRET.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Schema$Type[Schema.Type.DATE.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Schema$Type[Schema.Type.TIME.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$connector2$Schema$Type[Schema.Type.DATETIME.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            // The nine comparison operators get 1 to 9, so NE is 1 and LIKE is 9 no matter what
            // their ordinals are.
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
            // The four match modes get 1 to 4, from EXACT to ANYWHERE.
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
            // The three boolean operators get 1 to 3: NOT, AND, OR.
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
            // An ExceptionInInitializerError propagates at once, without initLogger. Any other
            // throwable is first reported through initLogger and then rethrown, so the class still
            // fails to initialize.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            BranoBexConnectorAdapterStatics.$$tracingAspect.initLogger(BranoBexConnectorAdapterStatics.ajc$tjp_0);
            throw e;
        }
        // Success path: the aspect learns of the finished initialization only after all six tables
        // are filled.
        BranoBexConnectorAdapterStatics.$$tracingAspect.initLogger(BranoBexConnectorAdapterStatics.ajc$tjp_0);
    }
    /**
     * Returns the aspect created at load time. Once the class has initialized, every caller gets
     * the same instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return BranoBexConnectorAdapterStatics.$$tracingAspect;
	}

    /**
     * Only the static block calls this, and it calls it before the aspect exists.
     */
    private static void ajc$preClinit() {
        // The join point names the type "branobex.connector.BranoBexConnectorAdapter$2" and its
        // source file, not this class, so traces show that name.
        Factory factory = new Factory("BranoBexConnectorAdapter.java", BranoBexConnectorAdapterStatics.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.BranoBexConnectorAdapter$2"), 886);
    }
}

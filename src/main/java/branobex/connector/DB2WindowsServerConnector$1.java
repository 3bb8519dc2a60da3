package branobex.connector;

import branobex.object.ProvisioningPlan;
import branobex.tools.TraceOnDebug;

/**
 * Maps ProvisioningPlan.ObjectOperation ordinals to the case indexes
 * used by the operation switch in DB2WindowsServerConnector.
 */
@TraceOnDebug
class DB2WindowsServerConnector$1 {
    /**
     * Indexed by enum ordinal and sized from values() at class load; a slot left at 0 matches no
     * case.
     */
    static final int[] $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation =
            new int[ProvisioningPlan.ObjectOperation.values().length];

    static {
        // A constant missing from the runtime enum is simply left unmapped.
        try {
            // Case indexes start at 1 because 0 is the default for unmapped ordinals.
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Create.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Modify.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$branobex$object$ProvisioningPlan$ObjectOperation[ProvisioningPlan.ObjectOperation.Delete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

package branobex.provisioning;

import branobex.object.ProvisioningPlan.AccountRequest;

/**
 * Helpers that mark provisioning plans.
 */
public class PlanUtil {

    /** Argument telling that removing the role also removes the entitlements it gave. */
    public static final String ARG_DEASSIGN_ENTITLEMENTS = "deassignEntitlements";

    private PlanUtil() {
    }

    public static void addDeassignEntitlementsArgument(AccountRequest request) {
        request.addArgument(ARG_DEASSIGN_ENTITLEMENTS, Boolean.TRUE);
    }
}

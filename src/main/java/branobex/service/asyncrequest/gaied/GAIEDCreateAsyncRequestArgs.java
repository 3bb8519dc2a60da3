/*
 * Holds the entitlement ids for creating an async request, and rejects the arguments through
 * validate when no ids are present, so callers should set the list before calling validate.
 */
package branobex.service.asyncrequest.gaied;

import java.util.List;

import branobex.service.asyncrequest.BaseCreateAsyncRequestArgs;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

public class GAIEDCreateAsyncRequestArgs extends BaseCreateAsyncRequestArgs {
    /**
     * Stays null until the setter is called, which makes validate fail.
     */
    private List<String> entitlementIds;

    public GAIEDCreateAsyncRequestArgs() {
        super();
    }

    /**
     * Validates the properties of the request
     *
     * @throws GeneralException If any validation checks fail
     */
    @Override
    public void validate() throws GeneralException
    {
        // A null list and an empty list are rejected the same way, with an
        // InvalidParameterException.
        if (this.entitlementIds == null || this.entitlementIds.isEmpty()) {
            throw new InvalidParameterException("entitlementIds is empty");
        }
    }

    public List<String> getEntitlementIds() {
        return entitlementIds;
    }

    public void setEntitlementIds(final List<String> entitlementIds) {
        // Keeps the caller's list itself, so later changes to it show up here.
        this.entitlementIds = entitlementIds;
    }
}

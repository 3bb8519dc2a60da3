package branobex.service.asyncrequest.gaied;

import branobex.service.asyncrequest.AsyncRequestPreferences;

/**
 * What the list lets the user do with a suggested description: submit it (the user holds the
 * submit rights and no workflow runs on the entitlement).
 */
public class GAIEDPreferences extends AsyncRequestPreferences {

    private final boolean submittable;

    public GAIEDPreferences(boolean submittable) {
        this.submittable = submittable;
    }

    public boolean isSubmittable() {
        return submittable;
    }
}

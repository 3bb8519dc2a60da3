/*
 * Rejects the caller with an unauthorized-access message unless identity AI is enabled and the
 * gen-AI configuration's entitlement description checkbox is set; the user context is not
 * examined.
 */
package branobex.authorization;

import branobex.Version;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

public class GenAIFeatureEnabledAuthorizer implements Authorizer{

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        if(!isGenAIFeatureEnabled()) {
            throw new UnauthorizedAccessException(
                    new Message("ui_work_item_unauthorized_access"));
        }
    }

    private boolean isGenAIFeatureEnabled(){
        // Both conditions must hold, and the short-circuit && skips reading the gen-AI
        // configuration when identity AI is off.
        boolean isGenAIEnabled = Version.isIdentityAIEnabled() && Configuration.getGenAIConfig().getBoolean("genAIEntitlementDescriptionCheckBox");
        return isGenAIEnabled;
    }
}

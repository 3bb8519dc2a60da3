/*
 * Carries the ids of the async requests that a discard command should act on. They can be set
 * through the constructor or the setter, and validate rejects a list that Util.isEmpty reports as
 * empty, naming the field in the exception.
 */
package branobex.service.asyncrequest.gaied;

import java.util.List;

import branobex.service.asyncrequest.BaseCommandAsyncRequestArgs;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;
import branobex.web.UserContext;

public class GAIEDDiscardAsyncRequestArgs extends BaseCommandAsyncRequestArgs {

    private List<String> asyncRequestIds;

    public GAIEDDiscardAsyncRequestArgs() {
        super();
    }

    public GAIEDDiscardAsyncRequestArgs(List<String> asyncRequestIds) {
        super();
        this.asyncRequestIds = asyncRequestIds;
    }

    public List<String> getAsyncRequestIds() {
        return asyncRequestIds;
    }

    public void setAsyncRequestIds(List<String> asyncRequestIds) {
        this.asyncRequestIds = asyncRequestIds;
    }

    /**
     * Only the ids list is checked here, and the user context is not used.
     */
    @Override
    public void validate(UserContext userContext) throws GeneralException {
        if (Util.isEmpty(asyncRequestIds)) {
            throw new InvalidParameterException("asyncRequestIds");
        }
    }
}

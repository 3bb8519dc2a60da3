package branobex.service.asyncrequest;

import branobex.tools.GeneralException;

/**
 * The arguments of the creation of async requests; each type checks its own.
 */
public abstract class BaseCreateAsyncRequestArgs extends BaseAsyncRequestArgs {

    /**
     * Throws when the arguments can not create requests.
     */
    public abstract void validate() throws GeneralException;
}

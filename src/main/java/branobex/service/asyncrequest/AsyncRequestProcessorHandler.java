package branobex.service.asyncrequest;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;

/**
 * Base handler for processing async requests.
 */
public interface AsyncRequestProcessorHandler {
    /**
     * Process and submit new requests.
     *
     * @param context the BranoBex context
     * @throws GeneralException if error
     */
    void submit(BranoBexContext context) throws GeneralException;

    /**
     * Poll requests status.
     *
     * @param context the BranoBex context
     * @throws GeneralException if error
     */
    void polling(BranoBexContext context) throws GeneralException;

    /**
     * Prune requests.
     *
     * @param context the BranoBex context
     * @throws GeneralException if error
     */
    void prune(BranoBexContext context) throws GeneralException;
}

package branobex.service.asyncrequest;

import branobex.integration.RequestResult;
import branobex.tools.GeneralException;

/**
 * Runs one command on async requests of one type.
 */
public interface CommandAsyncRequestHandler {

    RequestResult command(BaseCommandAsyncRequestArgs args) throws GeneralException;
}

/*
 * Discards one async request: the generic command arguments are cast to the discard arguments, the
 * request named by the first id in their list is loaded, checked to exist and to be in a
 * discardable status, then removed and committed. Only the first id is read; any further ids are
 * ignored. Validation runs before removal, so a rejected request throws before anything is removed
 * or committed.
 */
package branobex.service.asyncrequest.gaied;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.AsyncRequestGeneralException;
import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.integration.RequestResult;
import branobex.object.AsyncRequest;
import branobex.service.asyncrequest.BaseCommandAsyncRequestArgs;
import branobex.service.asyncrequest.CommandAsyncRequestHandler;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;

public class GAIEDAsyncRequestDiscardHandler implements CommandAsyncRequestHandler {
    
    private static final Log log = LogFactory.getLog(GAIEDAsyncRequestDiscardHandler.class);
    private final BranoBexContext branoBexContext;
    /**
     * Statuses checked with an exact, case-sensitive match, so "Failed" or "completed" block the
     * discard, and a null status also fails because the list holds no null.
     */
    private final List<String> discardableStatusList;
    @Inject
    public GAIEDAsyncRequestDiscardHandler(BranoBexContextProvider branoBexContextProvider) {
        //these are statuses that are in a suggested state or in a failure state.
        // we allow discarding of any request without any successful processes/ side effects
        this.discardableStatusList = Arrays.asList(new String[]{"suggested", "failed", "rejected"});
        this.branoBexContext = branoBexContextProvider.get();
    }

    @Override
    public RequestResult command(BaseCommandAsyncRequestArgs arguments) throws GeneralException {
        // Any other argument type fails here with a ClassCastException before any lookup.
        GAIEDDiscardAsyncRequestArgs gaiedDiscardAsyncRequestArgs = (GAIEDDiscardAsyncRequestArgs) arguments;
        List<String> asyncRequestIdsList = gaiedDiscardAsyncRequestArgs.getAsyncRequestIds();
        // An empty id list makes get(0) throw IndexOutOfBoundsException, so callers must pass at
        // least one id.
        AsyncRequest asyncRequest = branoBexContext.getObjectById(AsyncRequest.class, asyncRequestIdsList.get(0));
        validateAsyncRequest(asyncRequest, asyncRequestIdsList);
        // Removal and commit only run once validateAsyncRequest has returned without throwing.
        branoBexContext.removeObject(asyncRequest);
        branoBexContext.commitTransaction();
        log.debug("asyncRequestId: " + asyncRequestIdsList.get(0) + " is deleted");
        return new RequestResult(Map.of("status", "success"));
    }

    private void validateAsyncRequest(AsyncRequest asyncRequest, List<String> asyncRequestIdsList) throws ObjectNotFoundException, AsyncRequestGeneralException {
        // A missing request is reported as ObjectNotFoundException with the id, separate from the
        // status error below.
        if (asyncRequest == null) {
            log.debug("asyncRequestId: " + asyncRequestIdsList.get(0) + " is not deleted");
            throw new ObjectNotFoundException(AsyncRequest.class, asyncRequestIdsList.get(0));
        }
        // For example a request in "rejected" passes and is deleted, while one in "requested"
        // throws with the invalid_discard_status message.
        if(!discardableStatusList.contains(asyncRequest.getStatus())) {
            log.debug("asyncRequestId: " + asyncRequestIdsList.get(0) + " is not deleted");
            throw new AsyncRequestGeneralException(new Message(Message.Type.Error,  "invalid_discard_status"));
        }
    }

}

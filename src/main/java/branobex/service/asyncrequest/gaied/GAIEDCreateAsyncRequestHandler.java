/*
 * Builds Generative AI Entitlement Description async requests, one per requested entitlement.
 * create looks up the ManagedAttributes for the given ids, requires that every id matched, and
 * then asks checkIfAsyncRequestsAlreadyPresent whether earlier requests of the same type already
 * reference those attributes. Earlier requests whose status allows regeneration are deleted inside
 * a transaction. Any other match rolls that deletion back and makes create throw. Otherwise create
 * returns the new request objects built by createAsyncRequestObject, which it does not save
 * itself.
 */
package branobex.service.asyncrequest.gaied;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.object.AsyncRequest;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.service.asyncrequest.BaseAsyncRequestArgs;
import branobex.service.asyncrequest.CreateAsyncRequestHandler;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * Handler for the creation of Generative AI Entitlement Descriptions records.
 * It creates a new record with the status of "created" to indicate that the
 * record is ready to be posted to the LLM.
 */
public class GAIEDCreateAsyncRequestHandler implements CreateAsyncRequestHandler {

    private static final Log log = LogFactory.getLog(GAIEDCreateAsyncRequestHandler.class);

    /**
     * An earlier request in one of these statuses may be deleted and replaced; any other status,
     * including the "created" status this handler assigns, blocks creation.
     */
    private static final List<String> REGENERATABLE_STATUSES = Arrays.asList("approved", "failed", "rejected");
    /**
     * Used both to look up ManagedAttributes by entitlement id and to delete AsyncRequests by
     * their id.
     */
    private static final String ID_FIELD_NAME = "id";
    private static final String ASYNC_REQUEST_REFERENCE_FIELD_NAME = "reference";
    private static final String ASYNC_REQUEST_TYPE_FIELD_NAME = "type";

    private final BranoBexContext branoBexContext;

    @Inject
    public GAIEDCreateAsyncRequestHandler(BranoBexContextProvider branoBexContextProvider) {
        // The context is resolved once here and reused for every query, deletion and transaction
        // call.
        this.branoBexContext = branoBexContextProvider.get();
    }

    /**
     * Creates an AsyncRequest Generative AI Entitlement Description record for each provided entitlement id
     * This will validate the entitlement ids and will not submit a new record if one already exists for any selected entitlement.
     *
     * @param args The BaseAsyncRequestArgs - must be of type GAIEDCreateAsyncRequestArgs
     * @throws GeneralException If an error occurs while creating the async request records
     */
    @Override
    public List<AsyncRequest> create(BaseAsyncRequestArgs args) throws GeneralException {

        // A wrong argument type raises an unchecked IllegalArgumentException rather than a
        // GeneralException.
        if (!(args instanceof GAIEDCreateAsyncRequestArgs)) {
            throw new IllegalArgumentException("args must be of type GAIEDCreateAsyncRequestArgs for GAIEDCreateAsyncRequestHandler");
        }

        GAIEDCreateAsyncRequestArgs genAiIdDescriptionArgs = (GAIEDCreateAsyncRequestArgs) args;

        List<ManagedAttribute> managedAttributes = fetchManagedAttributes(genAiIdDescriptionArgs.getEntitlementIds());
        // Duplicate ids also fail this check: for ["a","a"] the lookup returns one attribute, but
        // the expected size is 2.
        validateManagedAttributes(managedAttributes, genAiIdDescriptionArgs.getEntitlementIds().size());

        // This check deletes regeneratable records as a side effect, and those deletions are only
        // kept when it returns false.
        if (checkIfAsyncRequestsAlreadyPresent(managedAttributes, args.getAsyncRequestType())) {
            log.warn("Duplicate records");
            throw new InvalidParameterException("Duplicate records");
        }

        // Each new request references the attribute's hash, not the entitlement id the caller
        // passed.
        return managedAttributes.stream()
                .map(attribute -> createAsyncRequestObject(attribute.getHash()))
                .collect(Collectors.toList());
    }

    private List<ManagedAttribute> fetchManagedAttributes(List<String> entitlementIds) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.in(ID_FIELD_NAME, entitlementIds));
        return branoBexContext.getObjects(ManagedAttribute.class, qo);
    }

    private void validateManagedAttributes(List<ManagedAttribute> managedAttributes, int expectedSize) throws InvalidParameterException {
        if (managedAttributes.isEmpty() || managedAttributes.size() != expectedSize) {
            log.error("No managed attributes found or count mismatch");
            throw new InvalidParameterException("No managed attributes found or count mismatch");
        }
    }

    private boolean checkIfAsyncRequestsAlreadyPresent(List<ManagedAttribute> managedAttributes, String asyncRequestType) throws GeneralException {

        // The lookup runs before the transaction starts, so only the deletions fall inside it.
        List<AsyncRequest> asyncRequests = fetchExistingAsyncRequests(managedAttributes, asyncRequestType);

        try {
            branoBexContext.startTransaction();

            removeRegeneratableRecords(asyncRequests);

            boolean hasNonRegeneratableRecords = !asyncRequests.isEmpty();

            // Rolling back restores any regeneratable records already deleted, so a rejected batch
            // leaves the earlier records unchanged. A commit happens only when every match was
            // regeneratable or nothing matched.
            if (hasNonRegeneratableRecords) {
                branoBexContext.rollbackTransaction();
            } else {
                branoBexContext.commitTransaction();
            }
            return hasNonRegeneratableRecords;
        } catch (Exception e) {
            branoBexContext.rollbackTransaction();// Rollback on failure
            log.warn("Error checking existing async requests", e);
            throw new GeneralException("Error checking existing async requests", e);
        }
    }

    private List<AsyncRequest> fetchExistingAsyncRequests(List<ManagedAttribute> managedAttributes, String asyncRequestType) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        // Matches earlier requests by the attribute hashes, which is the value
        // createAsyncRequestObject stores as the reference, together with the requested type.
        qo.add(Filter.in(ASYNC_REQUEST_REFERENCE_FIELD_NAME, managedAttributes.stream()
                .map(ManagedAttribute::getHash)
                .collect(Collectors.toList())), Filter.eq(ASYNC_REQUEST_TYPE_FIELD_NAME, asyncRequestType));
        return branoBexContext.getObjects(AsyncRequest.class, qo);
    }

    /**
     * Changes the caller's list in place, and checkIfAsyncRequestsAlreadyPresent decides using the
     * records left in it.
     */
    private void removeRegeneratableRecords(List<AsyncRequest> asyncRequests) throws GeneralException {
        List<AsyncRequest> toRemove = asyncRequests.stream()
                .filter(request -> REGENERATABLE_STATUSES.contains(request.getStatus()))
                .collect(Collectors.toList());

        if (!toRemove.isEmpty()) {
            QueryOptions deleteQo = new QueryOptions();
            deleteQo.add(Filter.in(ID_FIELD_NAME, toRemove.stream().map(AsyncRequest::getId).collect(Collectors.toList())));
            branoBexContext.removeObjects(AsyncRequest.class, deleteQo);
            // Keep the in-memory list in line with the deleted records
            asyncRequests.removeAll(toRemove);
        }
    }

    private AsyncRequest createAsyncRequestObject(String managedAttributeHash) {
        Configuration configuration = Configuration.getGenAIConfig();

        AsyncRequest asyncRequest = new AsyncRequest();
        asyncRequest.setType("GenAIEntitlementDescription");
        asyncRequest.setStatus("created");
        // The poll interval is read from the gen AI configuration each time an object is built.
        asyncRequest.setPollInterval(configuration.getInteger("genAIEntitlementDescriptionsPollInterval"));
        asyncRequest.setReferenceType("ManagedAttribute");
        asyncRequest.setReference(managedAttributeHash);
        return asyncRequest;
    }
}

/*
 * Lists asynchronous requests of type GenAIEntitlementDescription as table rows for a paged view,
 * taking them from a database query when no search text is given and from a full-text index search
 * otherwise. fetchAsyncRequests first writes a default ordering and page size into the caller's
 * QueryOptions and works out whether the user may submit, then hands the same options to one of
 * the two paths, which edit them further. Each path also learns whether the request's managed
 * attribute has a linked WorkflowCase. Every row is built through getGAIEDListResultItemDTO, which
 * folds that fact and the user's rights into one preference flag.
 */
package branobex.service.asyncrequest.gaied;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.FullTextifier;
import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.integration.ListResult;
import branobex.object.AsyncRequest;
import branobex.object.Capability;
import branobex.object.Filter;
import branobex.object.FullTextIndex;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.rest.AsyncRequestResource;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.CustomSearcherStrategiesRegistry;
import branobex.service.applicationdefinition.CustomSearcher;
import branobex.service.asyncrequest.BaseFetchAsyncRequestArgs;
import branobex.service.asyncrequest.FetchAsyncRequestHandler;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * List service to fetch async requests that involve descriptions
 */

public class GAIEDAsyncRequestFetchHandler extends BaseListService<BaseListServiceContext> implements FetchAsyncRequestHandler {

    private static final Log log = LogFactory.getLog(GAIEDAsyncRequestFetchHandler.class);
    /**
     * Comes from the same provider as the context handed to the base class; the provider is called
     * once for each.
     */
    private final BranoBexContext branoBexContext;
    /**
     * Supplies the searcher registered for GenAIEntitlementDescription, which the full-text search
     * is run through.
     */
    private final CustomSearcherStrategiesRegistry customSearcherStrategiesRegistry;

    /**
     * Constructor that takes the {@link AsyncRequestResource} to support pagination and {@link BranoBexContext}
     */
    @Inject
    public GAIEDAsyncRequestFetchHandler(AsyncRequestResource asyncRequestResource,
                                         BranoBexContextProvider branoBexContextProvider,
                                         CustomSearcherStrategiesRegistry customSearcherStrategiesRegistry) {
        super(branoBexContextProvider.get(), asyncRequestResource, null);
        this.branoBexContext = branoBexContextProvider.get();
        this.customSearcherStrategiesRegistry = customSearcherStrategiesRegistry;
    }

    /**
     * Process the {@link QueryOptions} from the {@link BaseFetchAsyncRequestArgs} to query various attributes concerning a GAIEDAsyncRequest
     *
     * @param args               args containing the QueryOptions for pagination
     * @return {@link ListResult} containing a List of {@link  GAIEDListResultItemDTO} for the QueryOptions
     * @throws GeneralException
     */
    @Override
    public ListResult fetchAsyncRequests(BaseFetchAsyncRequestArgs args) throws GeneralException {
        // Must run before dispatch because both paths read the orderings and limit; the default
        // "creationDate" ordering is later rewritten to "created" on the database path.
        setDefaultQueryOptions(args.getQueryOptions());
        // System administrators always qualify; anyone else needs both rights, so a user holding
        // only GenAIEntitlementAdministrator gets false.
        boolean isRightAvailableToSubmit = Capability.hasSystemAdministrator(listServiceContext.getLoggedInUserCapabilities())
                        || (listServiceContext.getLoggedInUserRights().contains("GenAIEntitlementAdministrator")
                        && listServiceContext.getLoggedInUserRights().contains("ManagedAttributePropertyAdministrator"));
        // Only a null query picks the database path; any non-null query, even an empty one, goes
        // to the full-text index.
        return (args.getQuery() == null ? getResultsFromDatabase(args, isRightAvailableToSubmit) : getResultsFromLucene(args, isRightAvailableToSubmit));
    }

    private ListResult getResultsFromDatabase(BaseFetchAsyncRequestArgs args, boolean isRightAvailableToSubmit) {
        // Has to happen before the count and search so the orderings name columns the joined query
        // understands.
        updateSortProperty(args);
        int count = 0;
        Iterator<Object[]> results = null;
        try {
            // The count is taken before distinct and the joins below are set, and becomes the
            // total reported to the pager.
            count = branoBexContext.countObjects(AsyncRequest.class, args.getQueryOptions().add(Filter.eq("type", "GenAIEntitlementDescription")));
            args.getQueryOptions().setDistinct(true);
            // Left joins link the request's reference to a ManagedAttribute hash and that
            // attribute to a WorkflowCase; the or keeps rows that have no workflow case (null
            // targetClass) alongside cases that target a ManagedAttribute.
            results = branoBexContext.search(AsyncRequest.class,
                args.getQueryOptions().add(Filter.and(
                    Filter.leftJoin("reference", "ManagedAttribute.hash"),
                    Filter.leftJoin("ManagedAttribute.id", "WorkflowCase.targetId"),
                    Filter.or(
                        Filter.eq("WorkflowCase.targetClass", "ManagedAttribute"),
                        Filter.isnull("WorkflowCase.targetClass")
                    ))), GAIEDConstants.TABLE_COLUMNS);
        } catch (GeneralException e) {
            // Errors are only logged: if counting fails, the search is skipped and an empty list
            // with total 0 is returned; if only the search fails, the count is still reported.
            log.error(e.getMessage());
        }
        List<GAIEDListResultItemDTO> results_list_formatted = new ArrayList<>();
        SimpleDateFormat date_formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // Dates are shown in the logged-in user's time zone.
        date_formatter.setTimeZone(this.listServiceContext.getUserTimeZone());
        if(results != null) {
            while(results.hasNext()) {
                Object[] row = results.next();
                // Cells are located by name in TABLE_COLUMNS, null cells become "", the result is
                // blanked when status is "failed", and a null WorkflowCase.targetId (no case
                // linked) is passed as workflow completed.
                results_list_formatted.add(
                        getGAIEDListResultItemDTO(
                                (row[GAIEDConstants.TABLE_COLUMNS.indexOf("id")] == null ? "" : row[GAIEDConstants.TABLE_COLUMNS.indexOf("id")].toString()),
                                (row[GAIEDConstants.TABLE_COLUMNS.indexOf("ManagedAttribute.application.name")] == null ? "" : row[GAIEDConstants.TABLE_COLUMNS.indexOf("ManagedAttribute.application.name")].toString()),
                                (row[GAIEDConstants.TABLE_COLUMNS.indexOf("ManagedAttribute.displayableName")] == null ? "" : row[GAIEDConstants.TABLE_COLUMNS.indexOf("ManagedAttribute.displayableName")].toString()),
                                (row[GAIEDConstants.TABLE_COLUMNS.indexOf("result")] == null || "failed".equals(row[GAIEDConstants.TABLE_COLUMNS.indexOf("status")].toString()) ? "" : row[GAIEDConstants.TABLE_COLUMNS.indexOf("result")].toString()),
                                date_formatter.format(row[GAIEDConstants.TABLE_COLUMNS.indexOf("created")]),
                                (row[GAIEDConstants.TABLE_COLUMNS.indexOf("status")] == null ? "" : row[GAIEDConstants.TABLE_COLUMNS.indexOf("status")].toString()),
                                (row[GAIEDConstants.TABLE_COLUMNS.indexOf("reference")] == null ? "" : row[GAIEDConstants.TABLE_COLUMNS.indexOf("reference")].toString()),
                                row[GAIEDConstants.TABLE_COLUMNS.indexOf("WorkflowCase.targetId")] == null,
                                isRightAvailableToSubmit
                        )
                );
            }
        }
        return new ListResult(results_list_formatted, count);
    }

    /**
     * 1. Update the sort property to sort from the async request table.
     * 2. Includes a secondary sort on id column.
     *
     * @param args BaseFetchAsyncRequestArgs
     */
    private void updateSortProperty(BaseFetchAsyncRequestArgs args) {
        // Maps table column names from the caller to query properties; names not listed pass
        // through unchanged.
        Map<String, String> sortPropertyMapper = Map.of(
                "application", "ManagedAttribute.application.name",
                "displayName", "ManagedAttribute.displayableName",
                "creationDate", "created",
                "suggestedDescription", "result"
        );
        // Only a single ordering is rewritten; for example ("creationDate", descending) becomes
        // ("created", descending) then ("id", ascending), so rows with equal dates keep a fixed
        // order across pages.
        if (args.getQueryOptions().getOrderings() != null && args.getQueryOptions().getOrderings().size() == 1) {
            String sortProp = args.getQueryOptions().getOrderings().get(0).getColumn();
            boolean isSortDirAsc = args.getQueryOptions().getOrderings().get(0).isAscending();
            args.getQueryOptions().setOrderings(List.of(new QueryOptions.Ordering(sortPropertyMapper.getOrDefault(sortProp, sortProp), isSortDirAsc), new QueryOptions.Ordering("id", true)));
        }

    }

    private ListResult getResultsFromLucene(BaseFetchAsyncRequestArgs args, boolean isRightAvailableToSubmit) throws GeneralException {
        FullTextifier.SearchResult results = getGenAIResults(args.getQueryOptions(), args.getQuery());
        // No hits returns an empty list with total 0 and skips the workflow lookup.
        if(results == null || Util.isEmpty(results.rows)) {
            return new ListResult(new ArrayList<>(), 0);
        }
        Iterator<Object[]> workflowCases = null;

        // Each index hit's reference is a ManagedAttribute hash, used to find the workflow cases
        // for this page in one query.
        List<String> referenceList = results.rows.stream().map(row -> row.get("reference").toString()).collect(Collectors.toList());
        try {
            QueryOptions qoAsyncRequests = new QueryOptions(Filter.and(
                            Filter.leftJoin("ManagedAttribute.id", "WorkflowCase.targetId"),
                            Filter.in("ManagedAttribute.hash", referenceList),
                            Filter.or(
                                    Filter.eq("WorkflowCase.targetClass", "ManagedAttribute"),
                                    Filter.isnull("WorkflowCase.targetClass")
                            )));
            // Distinct keeps one row per attribute hash and case target pair.
            qoAsyncRequests.setDistinct(true);
            workflowCases = branoBexContext.search(ManagedAttribute.class, qoAsyncRequests, List.of("ManagedAttribute.hash", "WorkflowCase.targetId"));
        } catch (GeneralException e) {
            log.error(e.getMessage());
        }
        Map<String, Boolean> workflowCompletedMap = new HashMap<>();
        if(workflowCases != null) {
            while (workflowCases.hasNext()) {
                Object[] valueAttributes = workflowCases.next();
                // True means no workflow case exists for that hash; if a hash yields several rows,
                // the last one read wins.
                workflowCompletedMap.put((String) valueAttributes[0], valueAttributes[1] == null);
            }
        }
        // A reference missing from the lookup defaults to completed, matching the database path's
        // treatment of no linked case.
        List<GAIEDListResultItemDTO> results_list = results.rows.stream()
                .map(row -> getGAIEDListResultItemDTO(row.get("id").toString(),
                        row.getOrDefault("application", "").toString(),
                        row.getOrDefault("displayName", "").toString(),
                        row.getOrDefault("suggestedDescription", "").toString(),
                        convertStringToDate(row.get("creationDate").toString()),
                        row.get("status").toString(),
                        row.get("reference").toString(),
                        workflowCompletedMap.getOrDefault(row.get("reference").toString(), true),
                        isRightAvailableToSubmit
                )).collect(Collectors.toList());

        // The total comes from the index search, not from the size of this page.
        return new ListResult(results_list, results.totalRows);
    }

    private String convertStringToDate(String string) {
        // Expects epoch milliseconds as text; "0" gives 01/01/1970 00:00:00 in UTC, and
        // non-numeric text throws NumberFormatException.
        Date date = new Date(Long.parseLong(string));
        SimpleDateFormat date_formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        date_formatter.setTimeZone(this.listServiceContext.getUserTimeZone());
        return date_formatter.format(date);
    }

    private GAIEDListResultItemDTO getGAIEDListResultItemDTO(String id, String application, String displayName,
                                                             String suggestedDescription, String submittedDate, String status, String reference
                                                             , boolean isWorkflowCompleted, boolean isRightAvailableToSubmit)
    {
        // Both must hold: a linked workflow case disables the flag whatever the user's rights.
        boolean isCompleted = isWorkflowCompleted && isRightAvailableToSubmit;
        return new GAIEDListResultItemDTO(id, application, displayName, suggestedDescription, submittedDate, status, reference, new GAIEDPreferences(isCompleted));
    }

    private FullTextifier.SearchResult getGenAIResults(QueryOptions qo, String query) throws GeneralException {
        FullTextifier.SearchResult result;
        try {
            FullTextifier ft = getFullTextifier();

            // The resolved searcher is cast to the GenAI type, so a different registration would
            // throw ClassCastException; it is given the same options before the search.
            CustomSearcher customSearcher = customSearcherStrategiesRegistry.resolveCustomSearcher("GenAIEntitlementDescription");
            ((GAIEDAsyncRequestCustomSearcher) customSearcher).setQueryOptions(qo);
            // A null query searches with an empty term list; the only caller passes a non-null
            // query.
            result = ft.search(query == null ? new ArrayList<>() : List.of(query), qo, customSearcher);
        } catch (GeneralException e) {
            // The rethrown exception carries only the original message.
            throw new GeneralException(e.getMessage());
        }
        return result;
    }

    private FullTextifier getFullTextifier() throws GeneralException {
        // The index is looked up by the fixed name GAIEDAsyncRequest, and its absence stops the
        // search with an error.
        FullTextIndex index = branoBexContext.getObjectByName(FullTextIndex.class, "GAIEDAsyncRequest");
        if(index == null) {
            throw new GeneralException("Missing FullTextIndex object for GAIEDAsyncRequest");
        }
        return new FullTextifier(branoBexContext, index);
    }

    /**
     * Set default QO to sort by creationDate in descending order and limit results to 25 when no limit is set
     *
     * @param queryOptions QO from the caller
     */
    private void setDefaultQueryOptions(final QueryOptions queryOptions) {
        // A caller's own ordering is kept; the default applies only when none is given.
        if (queryOptions.getOrderings() == null || queryOptions.getOrderings().isEmpty()) {
            queryOptions.addOrdering("creationDate", false);
        }
        // A limit of 0 is taken to mean no limit was set, so the page size becomes 25.
        if(queryOptions.getResultLimit() == 0) {
            queryOptions.setResultLimit(25);
        }
    }
}

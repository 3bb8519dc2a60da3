/*
 * Lists the accounts correlated to one historical identity capture, taking for each account its
 * latest account capture dated on or before the identity capture's effective date, and returns
 * them as a paged ListResult carrying the capture metadata. getAccessHistoryAccountCaptureDetails
 * loads the identity capture, runs a count query and a sorted, paged data query built from shared
 * SQL fragments, then loads each account capture and parses its JSON, patched or stored. The
 * imageFields node of that JSON goes to populateAdditionalFieldsAccountCaptureDTO, which reads
 * flags through getValue and sets a localized status. The context and query options come from the
 * superclass, while userContext, set in the constructor, supplies the locale and time zone for
 * status messages.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.model.HistoricalAccountCaptureDTO;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalAccountCapture;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.UserContext;
import branobex.web.util.WebUtil;

public class AccessHistoryAccountCaptureListService extends BaseAccessHistoryCaptureListService<BaseListServiceContext> {

    private static final Log log = LogFactory.getLog(AccessHistoryAccountCaptureListService.class);

    /**
     * Used only to localize the status text in populateAdditionalFieldsAccountCaptureDTO, with its
     * locale and user time zone.
     */
    private UserContext userContext;

    /**
     * Constructor
     *
     * @param ahContext The BranoBexContext
     * @param listServiceContext The BaseListServiceContext
     * @param columnSelector The ListServiceColumnSelector
     * @param userContext The UserContext
     */
    public AccessHistoryAccountCaptureListService(BranoBexContext ahContext, BaseListServiceContext listServiceContext, ListServiceColumnSelector columnSelector, UserContext userContext) {
        super(ahContext, listServiceContext, columnSelector);
        
        this.userContext = userContext;
    }

    /**
     * Query details about the account capture based on the capture id
     *
      * @param captureId - is the id of the historical identity capture.
     * @return ListResult containing the metadata and results for the requested
     *         identity capture correlated accounts
     * @throws GeneralException
     */
    public ListResult getAccessHistoryAccountCaptureDetails(String captureId) throws GeneralException, Exception {

        // Only a null id is rejected here; an id that matches no capture leaves identityCapture
        // null and falls through to the empty result at the end.
        if(captureId == null) {
            throw new GeneralException("CaptureId is required to get the account Capture details.");
        }
         // fetch the captures and account capture details
        HistoricalIdentityCapture identityCapture = context.getObjectById(HistoricalIdentityCapture.class, captureId);
        List<HistoricalAccountCaptureDTO> accountCaptureDTOs = new ArrayList<HistoricalAccountCaptureDTO>();

        // Metadata is fetched before the null check, so it is requested whether or not the lookup
        // found a capture.
        Map captureMetadata = super.getIdentityCaptureMetadata(identityCapture);
        ListResult accountCaptureListResult = null;
        int total = 0;

        // fetch the historical account captures for given capture
        if(identityCapture != null){
            QueryOptions qo  =  super.createQueryOptions();
            Date effectiveDate = identityCapture.getEffectiveDate();
            List<String> accountIds = identityCapture.getAccountIds();

            // Ensure we have accounts
            if (Util.isEmpty(accountIds)) {
                // A capture without account ids yields null rather than an empty ListResult, so
                // callers must handle both.
                return null;
            }
            List<QueryOptions.Ordering> orderings = null;
            orderings = qo.getOrderings();

            // Defaults are application name ascending; a first ordering on any column other than
            // displayName keeps application, so an ordering on status descending gives application
            // DESC.
            String sortOrder = "ASC";
            String sortColumn = "application";

            // only the first ordering decides the sort order and column
            if (null != orderings && !orderings.isEmpty()) {

                if (!orderings.get(0).isAscending()) {
                    sortOrder = "DESC";
                }
                if (orderings.get(0).getColumn().equals("displayName")) {
                    sortColumn = "displayName";
                }
            }

            // common query fragments
            String countSQL = "sql:SELECT count(t1.id) ";
            String startSQL = "sql:SELECT t1.id, t1.account_id, t1.displayable_name, t1.application_name ";
            // The derived table t2 finds, for each account listed in spt_hist_accounts for this
            // capture, its newest effective_date not after :date, and the join keeps the t1 row
            // with that date. With captures dated 1, 5 and 9 and :date 7, the row dated 5 is
            // chosen.
            String fromSQL = " FROM spt_hist_account_capture t1 INNER JOIN (SELECT hac.account_id, max(hac.effective_date) max_date FROM spt_hist_account_capture hac ";
            String whereSQL = " WHERE hac.effective_date <= :date and hac.account_id in (SELECT ha.account_id from spt_hist_accounts ha where ha.capture_id = :captureId) group by hac.account_id ) t2 ON t1.account_id = t2.account_id AND t1.effective_date = t2.max_date ";
            // t1.id is a tie-breaker so rows with equal names keep a fixed order across pages.
            String orderByDisplayNameSQLAsc = "ORDER BY t1.displayable_name ASC, t1.id ASC ";
            String orderByDisplayNameSQLDesc = "ORDER BY t1.displayable_name DESC, t1.id DESC ";

            String orderByApplicationNameSQLAsc = "ORDER BY t1.application_name ASC, t1.id ASC ";
            String orderByApplicationNameSQLDesc = "ORDER BY t1.application_name DESC, t1.id DESC ";

            Map paramMap = new HashMap();
            // The date is bound as milliseconds since the epoch, not as a Date object.
            paramMap.put("date",effectiveDate.getTime());
            paramMap.put("captureId",identityCapture.getId());
            Iterator<Object> objArrIter = null;
            Iterator<Object> noLimitObjArrIter = null;

            // get the total rows to calculate the last page properly
            QueryOptions noLimitsQo = new QueryOptions(qo);
            // The copy of qo has its first row reset to 0 and its result limit set to 0, so the
            // count is not cut down by the paging that the data query uses.
            noLimitsQo.setFirstRow(0);
            noLimitsQo.setResultLimit(0);

            noLimitObjArrIter = context.search((countSQL + fromSQL + whereSQL), paramMap, noLimitsQo);
            if (noLimitObjArrIter != null && noLimitObjArrIter.hasNext()) {
                // The loop keeps the value of the last row read; if the query returns nothing,
                // total stays 0.
                while (noLimitObjArrIter.hasNext()) {
                    total = Util.otoi(noLimitObjArrIter.next());
                }
            }


            //Query the data
            if ( sortColumn.equalsIgnoreCase("displayName")) {
                if (sortOrder.equals("ASC"))  {
                    objArrIter = context.search((startSQL + fromSQL + whereSQL + orderByDisplayNameSQLAsc), paramMap, qo);
                } else {
                    objArrIter = context.search((startSQL + fromSQL + whereSQL + orderByDisplayNameSQLDesc), paramMap, qo);
                }
            }
            if ( sortColumn.equalsIgnoreCase("application")) {
                if (sortOrder.equals("ASC"))  {
                    objArrIter = context.search((startSQL + fromSQL + whereSQL + orderByApplicationNameSQLAsc), paramMap, qo);
                } else {
                    objArrIter = context.search((startSQL + fromSQL + whereSQL + orderByApplicationNameSQLDesc), paramMap, qo);
                }
            }

            // build a HistoricalAccountCaptureDTO for each returned row
            if (objArrIter != null && objArrIter.hasNext()) {
                // fetch the account attributes
                while (objArrIter.hasNext()) {
                    // Column positions follow startSQL: id, account_id, displayable_name,
                    // application_name.
                    Object[] objArr = (Object[]) objArrIter.next();
                    String id = (String)objArr[0];
                    String accountId = (String)objArr[1];
                    String displayName = (String) objArr[2];
                    String applicationName = (String)objArr[3];
                    // Skipped rows were still counted in total, so a page can hold fewer DTOs than
                    // the count implies.
                    if(id == null || accountId == null){
                        continue;
                    }
                    // Each row costs a separate object load, plus patch rebuilding below.
                    HistoricalAccountCapture accountCapture = context.getObjectById(HistoricalAccountCapture.class, id);
                    try {
                        HistoricalAccountCaptureDTO accountCaptureDTO = new HistoricalAccountCaptureDTO(id, accountId, displayName, applicationName);
                        //create an objectMapper to read the attribute json
                        ObjectMapper mapper = JsonHelper.getObjectMapper();

                        JsonNode accountCaptureJsonContent = null;
                        // Patch captures are turned into full JSON through
                        // HistoricalCapture.getPatchedCapture with the context; other captures
                        // parse their stored JSON directly.
                        if(accountCapture.isPatch()) {
                            accountCaptureJsonContent = mapper.readTree(HistoricalCapture.getPatchedCapture(accountCapture, context));
                        } else {
                            accountCaptureJsonContent = mapper.readTree(accountCapture.getJson());
                        }

                        // Only the eventImage.imageFields subtree is used for status; name and
                        // application stay as read from the query row.
                        accountCaptureDTO = populateAdditionalFieldsAccountCaptureDTO(getJsonNode(accountCaptureJsonContent), accountCaptureDTO);
                        accountCaptureDTOs.add(accountCaptureDTO);

                    } catch(JsonProcessingException e) {
                        // One unparsable capture aborts the whole list instead of being skipped.
                        log.error(e);
                        throw new GeneralException(e);
                    }
                }
            }
            // total comes from the count query, not from the list size, so page controls reflect
            // all matching rows.
            accountCaptureListResult = new ListResult(accountCaptureDTOs, total);
            accountCaptureListResult.setMetaData(captureMetadata);
            return accountCaptureListResult;
        }
        // Reached only when no identity capture was found: an empty list with total 0.
        accountCaptureListResult = new ListResult(accountCaptureDTOs, total);
        accountCaptureListResult.setMetaData(captureMetadata);
        return accountCaptureListResult;
    }

    /**
     * Method to populate additional fields for HistoricalCapture on the DTO.
     *
     * @param node JsonNode generated based on the HistoricalAccountCapture json
     * @param dto HistoricalAccountCaptureDTO
     * @return HistoricalAccountCaptureDTO populated with additional fields
     * @throws Exception
     */
    private HistoricalAccountCaptureDTO populateAdditionalFieldsAccountCaptureDTO(JsonNode node, HistoricalAccountCaptureDTO dto) throws Exception {
        // Status precedence is deleted, then disabled, then locked, then active. With application
        // "AD", iiqDisabled "true" and iiqLocked "true", the result is disabled.
        Message accountStatusMsg = new Message();
        String accountStatus = "";
        // Flags count only when they equal the exact string "true"; "TRUE", an empty value or a
        // missing key falls through to active.
        String accountDisabled = getValue(node, "iiqDisabled");
        String accountLocked = getValue(node, "iiqLocked");

        // A blank application name from the query row marks the account as deleted, whatever the
        // flags say.
        if (Util.isNullOrEmpty(dto.getApplication())) {
            accountStatusMsg = new Message("lcm_manage_accounts_status_deleted");
            accountStatus = accountStatusMsg.getLocalizedMessage(
                    userContext.getLocale(), userContext.getUserTimeZone());
        } else if (Util.isNotNullOrEmpty(accountDisabled) && accountDisabled.equals("true")) {
            accountStatusMsg = new Message("lcm_manage_accounts_status_disabled");
            accountStatus = accountStatusMsg.getLocalizedMessage(
                    userContext.getLocale(), userContext.getUserTimeZone());
        } else if (Util.isNotNullOrEmpty(accountLocked) && accountLocked.equals("true")) {
            accountStatusMsg = new Message("lcm_manage_accounts_status_locked");
            accountStatus = accountStatusMsg.getLocalizedMessage(
                    userContext.getLocale(), userContext.getUserTimeZone());
        } else {
            accountStatusMsg = new Message("lcm_manage_accounts_status_active");
            accountStatus = accountStatusMsg.getLocalizedMessage(
                    userContext.getLocale(), userContext.getUserTimeZone());
        }

        dto.setStatus(accountStatus);
        return dto;
    }

    /*
   This is a helper function that fetches
   the image fields node from the capture json.
   */
    private JsonNode getJsonNode(JsonNode node) {
        JsonNode imageFields = null;
        if(node != null){
            // Jackson's path returns a missing node rather than null when a field is absent, so a
            // non-null input never yields null here; null comes back only for a null input.
            imageFields = node.path("eventImage").path("imageFields");
            return  imageFields;
        }
        return  null;
    }

    /**
     * Helper method to return a particular value from the node object.
     *
     * @param node JsonNode generated based on the HistoricalAccountCapture json
     * @param key For which value will be fetched from the node
     * @return The value against the given key from the node
     */
    private String getValue(JsonNode node, String key){
        String value = null;
        if (node != null) {
            // A null node gives null, which the status checks treat the same as an unset flag.
            value = WebUtil.getJSONString(node, key);
        }
        return value;
    }

    /**
     * Adds nothing beyond passing columnsKey to the base selector.
     */
    public static class AccessHistoryAccountCaptureListColumnSelector extends BaseListResourceColumnSelector {
        public AccessHistoryAccountCaptureListColumnSelector(String columnsKey) {
            super(columnsKey);
        }
    }
}

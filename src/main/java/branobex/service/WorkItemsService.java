package branobex.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.WorkflowSession;
import branobex.api.Workflower;
import branobex.authorization.WorkItemAuthorizer;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.WorkItem;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.web.workitem.WorkItemDTO;

/**
 * The work items the logged-in user may see, and the violation reviews they hold.
 */
public class WorkItemsService {

    /** Work item attribute of a violation review: its violations, each a map with a "name". */
    public static final String ATT_VIOLATIONS = "violations";

    /** Violation map key: the reviewer's decision. */
    public static final String ATT_DECISION = "decision";

    private final BaseListServiceContext listContext;

    public WorkItemsService(BaseListServiceContext listContext) {
        this.listContext = listContext;
    }

    /**
     * The page of the work items of the given types (all when none) that the user may see.
     */
    public ListResult getWorkItems(List<WorkItem.Type> types, int start, int limit, List<QueryOptions.Ordering> sorters)
            throws GeneralException {
        QueryOptions qo = new QueryOptions();
        if (types != null && !types.isEmpty()) {
            qo.add(Filter.in("type", types));
        }
        if (sorters != null) {
            qo.setOrderings(sorters);
        }
        List<WorkItemDTO> items = new ArrayList<>();
        Iterator<WorkItem> it = listContext.getContext().search(WorkItem.class, qo);
        while (it.hasNext()) {
            WorkItem item = it.next();
            try {
                new WorkItemAuthorizer(item).authorize(listContext);
                items.add(new WorkItemDTO(item));
            } catch (GeneralException notAllowed) {
                // left out of the user's list
            }
        }
        int end = (limit > 0) ? Math.min(items.size(), start + limit) : items.size();
        return new ListResult((start < end) ? items.subList(start, end) : new ArrayList<>(), items.size());
    }

    /**
     * The violations the violation review holds, with any decisions taken.
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getViolations(String workItemId) throws GeneralException {
        WorkItem item = listContext.getContext().getObjectById(WorkItem.class, workItemId);
        List<Map<String, Object>> violations = (item == null) ? null : (List<Map<String, Object>>) item.get(ATT_VIOLATIONS);
        return (violations == null) ? new ArrayList<>() : violations;
    }

    /**
     * Stores the decisions on the violations of the review (or the entry of an approval); a
     * decision on one the item does not hold is refused. A workflow case waiting on the item
     * moves on once all are decided (see Workflower.decided).
     */
    public ViolationReviewResult updateAccessRequestPolicyViolationDecisions(AccessRequestPolicyViolationDecision dto,
            WorkflowSession session) throws GeneralException {
        WorkItem item = dto.getWorkItem();
        List<Map<String, Object>> violations = new ArrayList<>();
        Map<String, Object> decisions = new HashMap<>(dto.getDecisions());
        for (Map<String, Object> violation : getViolations(item.getId())) {
            Map<String, Object> updated = new HashMap<>(violation);
            Object decision = decisions.remove(violation.get("name"));
            if (decision != null) {
                updated.put(ATT_DECISION, decision);
            }
            violations.add(updated);
        }
        if (!decisions.isEmpty()) {
            throw new InvalidParameterException(new Message("err_violation_review_unknown_violation", decisions.keySet()));
        }
        item.put(ATT_VIOLATIONS, violations);
        listContext.getContext().saveObject(item);
        boolean ended = new Workflower(listContext.getContext()).decided(item);
        listContext.getContext().commitTransaction();
        if (session != null && session.getWorkItem() != null && item.getId().equals(session.getWorkItem().getId())) {
            session.setWorkItem(ended ? null : item);
        }
        return new ViolationReviewResult(item.getId(), violations);
    }
}

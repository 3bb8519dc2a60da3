package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A summary of a finished workflow, with its approvals.
 */
@XMLClass
public class WorkflowSummary {

    ApprovalSet _approvalSet;

    public WorkflowSummary() {
    }

    @XMLProperty
    public ApprovalSet getApprovalSet() {
        return _approvalSet;
    }

    public void setApprovalSet(ApprovalSet approvalSet) {
        _approvalSet = approvalSet;
    }
}

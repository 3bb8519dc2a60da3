package branobex.web;

import java.util.List;
import java.util.Map;

import branobex.api.WorkflowSession;

/**
 * Keeps a user's workflow sessions in the HTTP session ("WorkflowSession", the key the work
 * item resources read), for the page that shows the work item waiting on the user.
 */
public class WorkflowSessionWebUtil {

    public static final String ATT_WORKFLOW_SESSION = "WorkflowSession";

    private final Map<String, Object> session;

    public WorkflowSessionWebUtil(Map<String, Object> session) {
        this.session = session;
    }

    /** Keeps the session and answers the page to go to. */
    public String saveWorkflowSession(WorkflowSession ws) {
        session.put(ATT_WORKFLOW_SESSION, ws);
        return ws.getNextPage();
    }

    /** Keeps the first session (the others wait on other users) and answers its page. */
    public String saveWorkflowSessions(List<WorkflowSession> sessions) {
        return sessions.isEmpty() ? null : saveWorkflowSession(sessions.get(0));
    }
}

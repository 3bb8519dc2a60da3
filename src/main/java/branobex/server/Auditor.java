package branobex.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Records audit events: an action, its target and up to two arguments.
 */
public class Auditor {

    private static final Log log = LogFactory.getLog(Auditor.class);

    private Auditor() {
    }

    /**
     * Audits an action on a target with one argument.
     */
    public static void log(String action, String target, String arg1) {
        log(action, target, arg1, null);
    }

    /**
     * Audits an action on a target with two arguments.
     */
    public static void log(String action, String target, String arg1, String arg2) {
        StringBuilder sb = new StringBuilder("Audit: action=").append(action).append(", target=").append(target)
            .append(", arg1=").append(arg1);
        if (arg2 != null) {
            sb.append(", arg2=").append(arg2);
        }
        log.info(sb.toString());
    }
}

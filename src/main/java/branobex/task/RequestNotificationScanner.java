package branobex.task;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Finds the scheduled Requests whose owners are to be told ahead of time
 * what will happen to their access.
 */
public class RequestNotificationScanner {

    /**
     * The eventType values of scheduled Requests that are notified: the
     * removal of a role or of an entitlement on its end date.
     */
    public static final List<String> allowedEvents = Collections.unmodifiableList(
            Arrays.asList("RoleDeassignment", "AttributeDeassignment"));
}

package branobex.persistence;

import java.util.concurrent.ConcurrentLinkedQueue;

import branobex.object.PostCommitNotificationObject;

/**
 * Holds the notifications the post-commit listeners queue, in commit order,
 * until they are taken off.
 */
public class HibernateListenerService {

    private final ConcurrentLinkedQueue<PostCommitNotificationObject> _queue = new ConcurrentLinkedQueue<>();

    /**
     * Queues a notification. A null notification (an update that was filtered out) is dropped.
     */
    public void add(PostCommitNotificationObject notification) {
        if (notification != null) {
            _queue.add(notification);
        }
    }

    /**
     * Takes the oldest queued notification off, or returns null when none is queued.
     */
    public PostCommitNotificationObject poll() {
        return _queue.poll();
    }
}

package branobex.object;

import branobex.tools.xml.XMLClass;

@XMLClass
/**
 * A task waiting on a person: its kind, priority and state.
 */
public class WorkItem extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** The kind of work. */
    public enum Type {
        ViolationReview
    }

    /** Priority. */
    public enum Level {
        Low,
        Normal,
        High;

        public String getMessageKey() {
            return "work_item_level_" + name().toLowerCase();
        }
    }

    /** How the work ended. */
    public enum State {
        Finished,
        Expired,
        Returned
    }

    public WorkItem() {
    }
}

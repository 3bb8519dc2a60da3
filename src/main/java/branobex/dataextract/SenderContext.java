package branobex.dataextract;

import branobex.tools.JsonHelper;

/**
 * Simple context object to contain information about
 * the extractor.  This context information is wrapped with
 * the message (object), so the message includes information
 * about where it came from.
 *
 */
public class SenderContext {

    /**
     * Shared instances whose sender never changes after construction.
     */
    public static final SenderContext DB_DETECT = new SenderContext("DB_DETECT");
    public static final SenderContext POLL = new SenderContext("POLL");
    public static final SenderContext DEMO = new SenderContext("DEMO");

    private String sender;

    /**
     * Leaves sender null.
     */
    public SenderContext(){}
    public SenderContext(String sender){
        this.sender = sender;
    }
    
    public String getSender() {
        return sender;
    }

    /**
     * Renders this object as JSON, not as the default identity string.
     */
    @Override
    public String toString() {
        return JsonHelper.toJsonNoEscapes(this);
    }
}

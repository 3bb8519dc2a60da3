package branobex.dataextract;

/**
 * Envelope around a published body: the body text, what kind of content it
 * is, and the sender it came from. Serialized to JSON through its getters.
 */
public class Message {

    private final String body;
    private final MessageType type;
    private final SenderContext senderContext;

    public Message(String body, MessageType type, SenderContext senderContext) {
        this.body = body;
        this.type = type;
        this.senderContext = senderContext;
    }

    public String getBody() {
        return body;
    }

    public MessageType getType() {
        return type;
    }

    public SenderContext getSenderContext() {
        return senderContext;
    }
}

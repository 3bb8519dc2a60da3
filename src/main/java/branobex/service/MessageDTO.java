package branobex.service;

import branobex.tools.Message;

/**
 * A message as the client shows it: its key, its type and its text in the default locale.
 */
public class MessageDTO {

    private String key;

    private String type;

    private String message;

    public MessageDTO() {
    }

    public MessageDTO(Message msg) {
        this.key = msg.getKey();
        this.type = (msg.getType() == null) ? null : msg.getType().name();
        this.message = msg.getLocalizedMessage();
    }

    public String getKey() {
        return key;
    }

    public MessageDTO setKey(String key) {
        this.key = key;
        return this;
    }

    public String getType() {
        return type;
    }

    public MessageDTO setType(String type) {
        this.type = type;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public MessageDTO setMessage(String message) {
        this.message = message;
        return this;
    }
}

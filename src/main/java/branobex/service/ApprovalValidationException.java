package branobex.service;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.GeneralException;

/**
 * A request that can not go to approval, with the reasons.
 */
public class ApprovalValidationException extends GeneralException {

    private static final long serialVersionUID = 1L;

    private final List<String> messages;

    public ApprovalValidationException(List<String> messages) {
        super(String.join("; ", messages));
        this.messages = new ArrayList<>(messages);
    }

    public List<String> getMessages() {
        return messages;
    }
}

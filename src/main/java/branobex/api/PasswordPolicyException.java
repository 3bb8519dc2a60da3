/*
 * Carries one Message per broken password rule; the exception text is the first message's
 * localized text, or a fixed fallback when the list is empty.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * A password that breaks its policy, with one message per broken rule.
 */
public class PasswordPolicyException extends GeneralException {

    private static final long serialVersionUID = 1L;

    private final List<Message> _messages = new ArrayList<Message>();

    public PasswordPolicyException(List<Message> messages) {
        super(messages.isEmpty() ? "password rejected" : messages.get(0).getLocalizedMessage());
        // The messages are copied into this exception's own list, so later changes to the caller's
        // list do not show here.
        _messages.addAll(messages);
    }

    public List<Message> getAllMessages() {
        return _messages;
    }
}

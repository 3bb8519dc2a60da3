package branobex.tools;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Base of the exceptions whose text is a {@link Message}, so it can be shown in the user's
 * locale. A plain String message is kept as the key of an Error message.
 */
public abstract class AbstractLocalizableException extends Exception {

    private static final long serialVersionUID = 1L;

    private Message message;

    public AbstractLocalizableException() {
        super();
    }

    public AbstractLocalizableException(String message) {
        super(message);
        if (message != null) {
            this.message = new Message(Message.Type.Error, message);
        }
    }

    public AbstractLocalizableException(Throwable t) {
        super(t);
    }

    public AbstractLocalizableException(String message, Throwable t) {
        super(message, t);
        if (message != null) {
            this.message = new Message(Message.Type.Error, message);
        }
    }

    public AbstractLocalizableException(Message message) {
        super(message != null ? message.getKey() : null);
        this.message = message;
    }

    public AbstractLocalizableException(Message message, Throwable t) {
        super(message != null ? message.getKey() : null, t);
        this.message = message;
    }

    public Message getMessageInstance() {
        return message;
    }

    public void setLocalizedMessage(Message message) {
        this.message = message;
    }

    /**
     * The text in the default locale; without a Message, that of the cause.
     */
    @Override
    public String getMessage() {
        return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
    }

    @Override
    public String getLocalizedMessage() {
        return getLocalizedMessage(Locale.getDefault(), TimeZone.getDefault());
    }

    public String getLocalizedMessage(Locale locale, TimeZone timezone) {
        if (message != null) {
            return message.getLocalizedMessage(locale, timezone);
        }
        Throwable cause = getCause();
        if (cause instanceof AbstractLocalizableException) {
            return ((AbstractLocalizableException) cause).getLocalizedMessage(locale, timezone);
        }
        return super.getMessage();
    }
}

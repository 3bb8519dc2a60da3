package branobex.tools;

import java.util.List;

/**
 * The general checked exception of the server. Its text is a {@link Message}; a validation
 * failure carries the list of field errors instead.
 */
public class GeneralException extends AbstractLocalizableException {

    private static final long serialVersionUID = 1L;

    private List<ErrorModel> errors;

    public GeneralException() {
        super();
    }

    public GeneralException(String message) {
        super(message);
    }

    public GeneralException(Throwable t) {
        super(t);
    }

    public GeneralException(String message, Throwable t) {
        super(message, t);
    }

    public GeneralException(Message message) {
        super(message);
    }

    public GeneralException(Message message, Throwable t) {
        super(message, t);
    }

    public GeneralException(List<ErrorModel> errors) {
        super();
        this.errors = errors;
    }

    public List<ErrorModel> getListOfErrorsInstance() {
        return errors;
    }
}

package branobex.tools;

import java.io.Serializable;

/**
 * One validation error of a request: the field it concerns, the message shown for it, the key
 * of the section the field belongs to, and whether the field is a required one.
 */
public class ErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String field;
    private String message;
    private String key;
    private boolean required;

    public ErrorModel(String field, String message) {
        this.field = field;
        this.message = message;
    }

    public ErrorModel(String field, String message, String key) {
        this(field, message);
        this.key = key;
    }

    public ErrorModel(String field, String message, String key, boolean required) {
        this(field, message, key);
        this.required = required;
    }

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }

    public String getKey() {
        return key;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public String toString() {
        return field + ": " + message;
    }
}

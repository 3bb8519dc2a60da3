package branobex.rest.ui;

/**
 * The answer of a REST action that either succeeds or fails with a message for the user.
 */
public class SuccessResult {

    private boolean success;

    private String message;

    public SuccessResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

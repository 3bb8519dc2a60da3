package branobex.service.asyncrequest;

/**
 * The arguments of a call on async requests of one type.
 */
public class BaseAsyncRequestArgs {

    private String asyncRequestType;

    public String getAsyncRequestType() {
        return asyncRequestType;
    }

    public void setAsyncRequestType(String asyncRequestType) {
        this.asyncRequestType = asyncRequestType;
    }
}

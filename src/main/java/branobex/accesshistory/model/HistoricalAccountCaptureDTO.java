package branobex.accesshistory.model;

/**
 * One account of an identity capture as listed: the account capture's id,
 * the account's id, name and application, and its status then.
 */
public class HistoricalAccountCaptureDTO {

    private final String id;
    private final String accountId;
    private final String displayName;
    private final String application;
    private String status;

    public HistoricalAccountCaptureDTO(String id, String accountId, String displayName, String application) {
        this.id = id;
        this.accountId = accountId;
        this.displayName = displayName;
        this.application = application;
    }

    public String getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getApplication() {
        return application;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

package branobex.object.accesshistory;

/**
 * An account as it stood from the effective date on. An account capture
 * without an application name records the account's deletion.
 */
public class HistoricalAccountCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    String _accountId;
    String _displayableName;
    String _applicationName;

    public HistoricalAccountCapture() {
    }

    public String getAccountId() {
        return _accountId;
    }

    public void setAccountId(String accountId) {
        _accountId = accountId;
    }

    public String getDisplayableName() {
        return _displayableName;
    }

    public void setDisplayableName(String displayableName) {
        _displayableName = displayableName;
    }

    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String applicationName) {
        _applicationName = applicationName;
    }
}

package branobex.object.accesshistory;

import java.util.List;

/**
 * An identity as it stood from the effective date on, with the ids of the
 * accounts it held then.
 */
public class HistoricalIdentityCapture extends HistoricalCapture {

    private static final long serialVersionUID = 1L;

    String _identityId;
    String _identityName;
    List<String> _accountIds;

    public HistoricalIdentityCapture() {
    }

    public String getIdentityId() {
        return _identityId;
    }

    public void setIdentityId(String identityId) {
        _identityId = identityId;
    }

    public String getIdentityName() {
        return _identityName;
    }

    public void setIdentityName(String identityName) {
        _identityName = identityName;
    }

    public List<String> getAccountIds() {
        return _accountIds;
    }

    public void setAccountIds(List<String> accountIds) {
        _accountIds = accountIds;
    }
}

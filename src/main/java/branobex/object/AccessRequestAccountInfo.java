/*
 * Carries, for one requested role or entitlement, the application, the identity, the target
 * account's native identity and instance, and whether a new account is to be created instead. It
 * is a plain bean: every getter carries @XMLProperty, and every setter stores its argument
 * unchecked, null included.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Which account of an application a requested role or entitlement is to go
 * to (an existing one, or a new one).
 */
@XMLClass
public class AccessRequestAccountInfo {

    String _applicationName;
    boolean _createAccount;
    String _id;
    String _identityId;
    String _instance;
    String _nativeIdentity;
    String _roleName;

    /**
     * Leaves every String null and _createAccount false, so values arrive only through the
     * setters.
     */
    public AccessRequestAccountInfo() {
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String applicationName) {
        _applicationName = applicationName;
    }

    /**
     * Named isCreateAccount rather than getCreateAccount, the usual bean form for a boolean
     * property.
     */
    @XMLProperty
    public boolean isCreateAccount() {
        return _createAccount;
    }

    public void setCreateAccount(boolean createAccount) {
        _createAccount = createAccount;
    }

    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    @XMLProperty
    public String getIdentityId() {
        return _identityId;
    }

    public void setIdentityId(String identityId) {
        _identityId = identityId;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String instance) {
        _instance = instance;
    }

    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String nativeIdentity) {
        _nativeIdentity = nativeIdentity;
    }

    @XMLProperty
    public String getRoleName() {
        return _roleName;
    }

    public void setRoleName(String roleName) {
        _roleName = roleName;
    }
}

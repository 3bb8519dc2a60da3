// Stand-in for the generated Salesforce enterprise SObject type User: the fields the connector and the stand-in org read.
package branobex.connector.salesforce.webservices.enterprise;

/**
 * Only these fields exist here; the service's User has many more, several of which a create
 * requires, such as TimeZoneSidKey and LocaleSidKey.
 */
public class User extends SObject {
    private String _username;
    private String _firstName;
    private String _lastName;
    private String _email;
    private String _alias;
    private Boolean _isActive;
    private String _profileId;
    private String _userRoleId;

    public String getUsername() {
        return _username;
    }

    public void setUsername(String username) {
        _username = username;
    }

    public String getFirstName() {
        return _firstName;
    }

    public void setFirstName(String firstName) {
        _firstName = firstName;
    }

    public String getLastName() {
        return _lastName;
    }

    public void setLastName(String lastName) {
        _lastName = lastName;
    }

    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    public String getAlias() {
        return _alias;
    }

    public void setAlias(String alias) {
        _alias = alias;
    }

    public Boolean getIsActive() {
        return _isActive;
    }

    public void setIsActive(Boolean isActive) {
        _isActive = isActive;
    }

    public String getProfileId() {
        return _profileId;
    }

    public void setProfileId(String profileId) {
        _profileId = profileId;
    }

    public String getUserRoleId() {
        return _userRoleId;
    }

    public void setUserRoleId(String userRoleId) {
        _userRoleId = userRoleId;
    }

}

// Stand-in for the generated Salesforce enterprise SObject type Profile; Permissions* flags are the profile's permissions.
package branobex.connector.salesforce.webservices.enterprise;

/**
 * Only three permission flags are modelled; the service's Profile has many more Permissions
 * fields.
 */
public class Profile extends SObject {
    private String _name;
    private String _description;
    private Boolean _permissionsApiEnabled;
    private Boolean _permissionsModifyAllData;
    private Boolean _permissionsViewAllData;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public Boolean getPermissionsApiEnabled() {
        return _permissionsApiEnabled;
    }

    public void setPermissionsApiEnabled(Boolean permissionsApiEnabled) {
        _permissionsApiEnabled = permissionsApiEnabled;
    }

    public Boolean getPermissionsModifyAllData() {
        return _permissionsModifyAllData;
    }

    public void setPermissionsModifyAllData(Boolean permissionsModifyAllData) {
        _permissionsModifyAllData = permissionsModifyAllData;
    }

    public Boolean getPermissionsViewAllData() {
        return _permissionsViewAllData;
    }

    public void setPermissionsViewAllData(Boolean permissionsViewAllData) {
        _permissionsViewAllData = permissionsViewAllData;
    }

}

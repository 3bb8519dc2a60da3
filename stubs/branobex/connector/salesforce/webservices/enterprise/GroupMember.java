// Stand-in for the generated Salesforce enterprise SObject type GroupMember (a user in a public group).
package branobex.connector.salesforce.webservices.enterprise;

public class GroupMember extends SObject {
    private String _groupId;
    private String _userOrGroupId;

    public String getGroupId() {
        return _groupId;
    }

    public void setGroupId(String groupId) {
        _groupId = groupId;
    }

    public String getUserOrGroupId() {
        return _userOrGroupId;
    }

    public void setUserOrGroupId(String userOrGroupId) {
        _userOrGroupId = userOrGroupId;
    }

}

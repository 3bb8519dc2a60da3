// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

public class Organization_Response_GroupType {
    private boolean localInclude_Hierarchy_Data;
    private boolean localInclude_Roles_Data;
    private boolean localInclude_Staffing_Restrictions_Data;
    private boolean localInclude_Supervisory_Data;

    public boolean getInclude_Hierarchy_Data() {
        return localInclude_Hierarchy_Data;
    }

    public void setInclude_Hierarchy_Data(boolean value) {
        localInclude_Hierarchy_Data = value;
    }

    public boolean getInclude_Roles_Data() {
        return localInclude_Roles_Data;
    }

    public void setInclude_Roles_Data(boolean value) {
        localInclude_Roles_Data = value;
    }

    public boolean getInclude_Staffing_Restrictions_Data() {
        return localInclude_Staffing_Restrictions_Data;
    }

    public void setInclude_Staffing_Restrictions_Data(boolean value) {
        localInclude_Staffing_Restrictions_Data = value;
    }

    public boolean getInclude_Supervisory_Data() {
        return localInclude_Supervisory_Data;
    }

    public void setInclude_Supervisory_Data(boolean value) {
        localInclude_Supervisory_Data = value;
    }
}

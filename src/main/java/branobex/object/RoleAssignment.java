package branobex.object;

import java.util.Date;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The assignment of a role to an identity, with its end date.
 */
@XMLClass
public class RoleAssignment {

    Date _endDate;
    String _roleName;

    public RoleAssignment() {
    }

    @XMLProperty
    public Date getEndDate() {
        return _endDate;
    }

    public void setEndDate(Date endDate) {
        _endDate = endDate;
    }

    @XMLProperty
    public String getRoleName() {
        return _roleName;
    }

    public void setRoleName(String roleName) {
        _roleName = roleName;
    }
}

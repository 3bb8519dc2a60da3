package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What a role grants on one application.
 */
@XMLClass
public class Profile extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Application _application;
    List<Permission> _permissions;
    List<Filter> _constraints;

    public Profile() {
    }

    @XMLProperty
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application application) {
        _application = application;
    }

    /** Rights on targets the role grants on the application. */
    @XMLProperty
    public List<Permission> getPermissions() {
        return _permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        _permissions = permissions;
    }

    /** Attribute values (entitlements) the role grants on the application. */
    public List<Filter> getConstraints() {
        return _constraints;
    }

    public void setConstraints(List<Filter> constraints) {
        _constraints = constraints;
    }

    /** The constraints in their string form, which is how they are stored. */
    @XMLProperty
    public List<String> getConstraintStrings() {
        if (_constraints == null)
            return null;
        List<String> strings = new ArrayList<String>();
        for (Filter f : _constraints)
            strings.add(f.toString());
        return strings;
    }

    public void setConstraintStrings(List<String> strings) {
        if (strings == null) {
            _constraints = null;
            return;
        }
        _constraints = new ArrayList<Filter>();
        for (String s : strings)
            _constraints.add(Filter.compile(s));
    }
}

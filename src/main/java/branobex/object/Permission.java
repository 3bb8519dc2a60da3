package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Rights held directly on a target (a table, a share, ...). Rights are
 * kept as one comma separated string.
 */
@XMLClass
public class Permission extends AbstractXmlObject {

    String _rights;
    String _target;
    String _annotation;

    public Permission() {
    }

    public Permission(String rights, String target) {
        _rights = rights;
        _target = target;
    }

    @XMLProperty
    public String getRights() {
        return _rights;
    }

    public void setRights(String rights) {
        _rights = rights;
    }

    /** Sets the rights from a list, joined with commas. */
    public void setRights(List<String> rights) {
        _rights = (rights == null) ? null : String.join(",", rights);
    }

    /** The rights split at commas. */
    public List<String> getRightsList() {
        List<String> list = new ArrayList<>();
        if (_rights != null) {
            for (String r : _rights.split(",")) {
                String t = r.trim();
                if (!t.isEmpty()) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    @XMLProperty
    public String getTarget() {
        return _target;
    }

    public void setTarget(String target) {
        _target = target;
    }

    @XMLProperty
    public String getAnnotation() {
        return _annotation;
    }

    public void setAnnotation(String annotation) {
        _annotation = annotation;
    }

    @Override
    public String toString() {
        return _target + ": " + _rights;
    }
}

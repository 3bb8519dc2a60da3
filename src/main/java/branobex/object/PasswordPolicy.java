package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Rules new passwords must follow, as named constraints (e.g.
 * "passwordMinLength" = 8).
 */
@XMLClass
public class PasswordPolicy extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _description;
    Attributes<String, Object> _passwordConstraints;

    public PasswordPolicy() {
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getPasswordConstraints() {
        if (_passwordConstraints == null) {
            _passwordConstraints = new Attributes<>();
        }
        return _passwordConstraints;
    }

    public void setPasswordConstraints(Attributes<String, Object> constraints) {
        _passwordConstraints = constraints;
    }

    /**
     * Makes this policy the strictest combination of the policies: for
     * numbers, the smallest value of a constraint whose name contains "max"
     * and the largest of any other; true wins over false; other values are
     * kept from the first policy that has them.
     */
    public void assimilatePolicies(List<PasswordPolicy> policies) {
        if (policies == null) {
            return;
        }
        Attributes<String, Object> mine = getPasswordConstraints();
        for (PasswordPolicy p : policies) {
            if (p == null || p._passwordConstraints == null) {
                continue;
            }
            for (Map.Entry<String, Object> e : p._passwordConstraints.entrySet()) {
                String key = e.getKey();
                Object theirs = e.getValue();
                Object current = mine.get(key);
                if (current == null) {
                    mine.put(key, theirs);
                    continue;
                }
                Integer a = Attributes.toInteger(current);
                Integer b = Attributes.toInteger(theirs);
                if (a != null && b != null) {
                    boolean max = key.toLowerCase().contains("max");
                    mine.put(key, max ? Math.min(a, b) : Math.max(a, b));
                } else if (Attributes.toBoolean(theirs, false)) {
                    mine.put(key, theirs);
                }
            }
        }
    }
}

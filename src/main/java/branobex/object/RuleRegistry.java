package branobex.object;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The template rule of each rule type, giving the signature new rules of
 * that type get.
 */
@XMLClass
public class RuleRegistry extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Name of the one registry object. */
    public static final String OBJ_NAME = "Rule Registry";

    List<Rule> _templates;

    public RuleRegistry() {
    }

    public static RuleRegistry getInstance(BranoBexContext context) throws GeneralException {
        return context.getObjectByName(RuleRegistry.class, OBJ_NAME);
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Rule> getTemplates() {
        return _templates;
    }

    public void setTemplates(List<Rule> templates) {
        _templates = templates;
    }

    /** The template of that type, or null. */
    public Rule getTemplate(Rule.Type type) {
        if (_templates != null) {
            for (Rule r : _templates) {
                if (r.getType() == type) {
                    return r;
                }
            }
        }
        return null;
    }
}

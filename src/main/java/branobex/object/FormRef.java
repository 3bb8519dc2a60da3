package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A reference to another form, by id or name, whose sections are used in
 * place of the section holding it.
 */
@XMLClass
public class FormRef extends FormItem {

    String _id;
    String _name;

    public FormRef() {
    }

    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }
}

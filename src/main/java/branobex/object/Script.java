/*
 * Pairs script source text with the name of its language, both serializable through annotated
 * getters.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Script source and the language it is written in.
 */
@XMLClass
public class Script extends AbstractXmlObject {

    public Script() {
    }

    /**
     * Sets only the source; the language stays null until setLanguage is called.
     */
    public Script(String source) {
        _source = source;
    }

    String _language;

    @XMLProperty
    public String getLanguage() {
        return _language;
    }

    public void setLanguage(String language) {
        _language = language;
    }

    String _source;

    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }
}

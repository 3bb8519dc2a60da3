/*
 * Records that an object holds a classification, the source string it came from, and whether the
 * classification is effective. All three values are serialized, and they can be set through the
 * setters or all at once through the constructor.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A classification held by an object, with where it came from.
 */
@XMLClass
public class ObjectClassification extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Classification _classification;
    String _source;
    boolean _effective;

    public ObjectClassification() {
    }

    /**
     * Stores the three values as given, without checks, so a null classification or source is
     * accepted.
     */
    public ObjectClassification(Classification classification, String source, boolean effective) {
        _classification = classification;
        _source = source;
        _effective = effective;
    }

    @XMLProperty
    public Classification getClassification() {
        return _classification;
    }

    public void setClassification(Classification classification) {
        _classification = classification;
    }

    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }

    @XMLProperty
    public boolean isEffective() {
        return _effective;
    }

    public void setEffective(boolean effective) {
        _effective = effective;
    }
}

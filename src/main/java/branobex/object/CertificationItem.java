package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;
import branobex.tools.xml.XMLClass;

/**
 * One thing to certify in a certification.
 */
@XMLClass
public class CertificationItem extends AbstractCertificationItem {

    private static final long serialVersionUID = 1L;

    /** What the item certifies. */
    public enum Type {
        Bundle,
        Exception,
        PolicyViolation
    }

    CertificationEntity _parent;

    public CertificationItem() {
    }

    /** The entity (identity, role, ...) the item belongs to. */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public CertificationEntity getParent() {
        return _parent;
    }

    public void setParent(CertificationEntity parent) {
        _parent = parent;
    }
}

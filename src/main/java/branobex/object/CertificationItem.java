package branobex.object;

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

    public CertificationItem() {
    }
}

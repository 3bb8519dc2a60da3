package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * Base of the items of a certification.
 */
@XMLClass
public abstract class AbstractCertificationItem extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** States of an item of a continuous certification. */
    public enum ContinuousState {
        Certified,
        CertificationRequired,
        Overdue
    }
}

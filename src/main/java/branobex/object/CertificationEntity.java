package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What a certification reviews one of (an identity, a role, an account
 * group); its CertificationItems are the things to certify about it.
 */
@XMLClass
public class CertificationEntity extends AbstractCertificationItem {

    private static final long serialVersionUID = 1L;

    Certification _certification;

    public CertificationEntity() {
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Certification getCertification() {
        return _certification;
    }

    public void setCertification(Certification certification) {
        _certification = certification;
    }
}

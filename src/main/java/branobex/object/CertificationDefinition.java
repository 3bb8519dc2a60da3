package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * The settings new certifications are made from.
 */
@XMLClass
public class CertificationDefinition extends BranoBexObject {

}

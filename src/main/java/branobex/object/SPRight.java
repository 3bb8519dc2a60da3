package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * A right that capabilities grant.
 */
@XMLClass
public class SPRight extends BranoBexObject {

}

package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * A scope objects belong to, used to limit what a user sees.
 */
@XMLClass
public class Scope extends BranoBexObject {

}

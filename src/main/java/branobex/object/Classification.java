package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * A classification (e.g. a sensitivity label) objects can carry.
 */
@XMLClass
public class Classification extends BranoBexObject {

}

package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * Settings of one full-text index (the objects it indexes and where it is
 * kept).
 */
@XMLClass
public class FullTextIndex extends BranoBexObject {

}

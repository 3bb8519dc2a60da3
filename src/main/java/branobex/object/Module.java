package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * An installed module of the product.
 */
@XMLClass
public class Module extends BranoBexObject {

}

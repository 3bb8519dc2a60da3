package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * Settings of a recommendation service.
 */
@XMLClass
public class RecommenderDefinition extends BranoBexObject {

}

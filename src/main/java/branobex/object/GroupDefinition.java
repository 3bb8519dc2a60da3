package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * A named group (population) of identities defined by a filter.
 */
@XMLClass
public class GroupDefinition extends BranoBexObject {

}

package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * Progress of rebuilding the role to entitlement relations.
 */
@XMLClass
public class BundleProfileRelationStep extends BranoBexObject {

}

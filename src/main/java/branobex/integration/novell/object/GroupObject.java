/*
 * Wraps a resource object as a group and exposes its DirXML-Associations attribute as typed
 * association objects.
 */
package branobex.integration.novell.object;

import java.util.List;

import branobex.integration.novell.util.NovellUtil;
import branobex.object.ResourceObject;

public class GroupObject extends NovellResourceObject {
    private static final long serialVersionUID = 1L;

    public GroupObject(ResourceObject resourceObject) {
        super(resourceObject);
    }

    public List<DirXmlAssociation> getDirXmlAssociations() {
        // The attribute is read and converted again on each call, with no caching, so changes to
        // it show up at once.
        List<DirXmlAssociation> dirXmlAssociations = NovellUtil.convertValueToList(
                this.getAttribute("DirXML-Associations"), String.class,
                newStringToDirXmlAssociationConverter());

        return dirXmlAssociations;
    }
}

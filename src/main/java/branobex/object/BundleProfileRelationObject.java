package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * A change event of an object a bundle-profile relation depends on,
 * waiting to be processed: the id of the changed object, its hash, and the
 * kind of change.
 */
public class BundleProfileRelationObject extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** The change that happened to the related object. */
    public enum Type {
        TYPE_INSERT,
        TYPE_UPDATE,
        TYPE_DELETE
    }
    Integer _hashCode;
    String _modifiedId;
    BundleProfileRelationObject.Type _type;

    public BundleProfileRelationObject() {
    }

    public BundleProfileRelationObject(String modifiedId, int hashCode, Type type) {
        _modifiedId = modifiedId;
        _hashCode = hashCode;
        _type = type;
    }

    @XMLProperty
    public Integer getHashCode() {
        return _hashCode;
    }

    public void setHashCode(Integer hashCode) {
        _hashCode = hashCode;
    }

    @XMLProperty
    public String getModifiedId() {
        return _modifiedId;
    }

    public void setModifiedId(String modifiedId) {
        _modifiedId = modifiedId;
    }

    @XMLProperty
    public BundleProfileRelationObject.Type getType() {
        return _type;
    }

    public void setType(BundleProfileRelationObject.Type type) {
        _type = type;
    }
}

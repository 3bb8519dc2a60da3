package branobex.object;

import java.util.Date;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLProperty;

/**
 * Base of every persisted object: a generated id, a unique name, and the
 * creation and modification dates. The XML form comes from AbstractXmlObject.
 */
public abstract class BranoBexObject extends AbstractXmlObject {

    String _id;
    String _name;
    Date _created;
    Date _modified;
    Date _significantModified;
    Identity _owner;
    String _extended1;
    String _extended2;
    String _extended3;
    String _extended4;
    String _extended5;

    public BranoBexObject() {
    }

    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public Date getCreated() {
        return _created;
    }

    public void setCreated(Date created) {
        _created = created;
    }

    @XMLProperty
    public Date getModified() {
        return _modified;
    }

    public void setModified(Date modified) {
        _modified = modified;
    }

    /**
     * When a property other than those postCommit.update.excludedProperties names last
     * changed; incremental data extracts select by it.
     */
    public Date getSignificantModified() {
        return _significantModified;
    }

    public void setSignificantModified(Date significantModified) {
        _significantModified = significantModified;
    }

    @XMLProperty
    public Identity getOwner() {
        return _owner;
    }

    public void setOwner(Identity owner) {
        _owner = owner;
    }

    // The numbered extended attribute columns of the classes with an extended mapping
    // (ExtendedAttributeUtil); the classes without one keep them empty.

    @XMLProperty
    public String getExtended1() {
        return _extended1;
    }

    public void setExtended1(String value) {
        _extended1 = value;
    }

    @XMLProperty
    public String getExtended2() {
        return _extended2;
    }

    public void setExtended2(String value) {
        _extended2 = value;
    }

    @XMLProperty
    public String getExtended3() {
        return _extended3;
    }

    public void setExtended3(String value) {
        _extended3 = value;
    }

    @XMLProperty
    public String getExtended4() {
        return _extended4;
    }

    public void setExtended4(String value) {
        _extended4 = value;
    }

    @XMLProperty
    public String getExtended5() {
        return _extended5;
    }

    public void setExtended5(String value) {
        _extended5 = value;
    }

    /**
     * Loads the references held by the object while its session is open,
     * so it can be used after the session is gone. Objects holding no
     * references have nothing to load.
     */
    public void load() {
    }

    /**
     * Forgets the id and dates, so that saving the object makes a new one.
     */
    public void clearPersistentIdentity() {
        _id = null;
        _created = null;
        _modified = null;
        _significantModified = null;
    }

    /**
     * Whether objects of this class hold identities in numbered extended
     * attribute slots.
     */
    public boolean supportsExtendedIdentity() {
        return false;
    }

    /** The identity in the numbered extended slot; null when none. */
    public Identity getExtendedIdentity(int number) {
        return null;
    }

    /**
     * Whether the attribute is an extended identity slot of this object.
     */
    public boolean isExtendedIdentityType(ObjectAttribute attribute) {
        return supportsExtendedIdentity() && attribute != null
            && attribute.getExtendedNumber() > 0 && attribute.isIdentity();
    }
}

/*
 * Provides one shared schema for groups, created when the class loads and returned by getInstance.
 * Its private constructor sets the display and identity attributes and adds each attribute
 * definition.
 */
package branobex.integration.novell.schemas;

import branobex.object.AttributeDefinition;
import branobex.object.Schema;

public class GroupSchema extends Schema {

    private static final long serialVersionUID = 1L;

    public static GroupSchema _instance;

    static {
        _instance = new GroupSchema();
    }

    public static GroupSchema getInstance() {
        return _instance;
    }
    
	private GroupSchema() {
		super("group", "groupOfUniqueNames");
		initializeSchema();
	}
	
	/**
	 * Groups are shown by cn but identified by dn, so the dn definition added below is what tells
	 * one group from another.
	 */
	private void initializeSchema() {
		setDisplayAttribute("cn");
		setIdentityAttribute("dn");
		addAttributeDefinition("cn", "string", "common name(s) for which the entity is known by");
		// Built directly instead of through the three-argument helper because it must be marked
		// multi-valued before being added, so one group can list many members.
		AttributeDefinition attrDef = new AttributeDefinition("uniqueMember", "string", "unique member of a group");
		attrDef.setMultiValued(true);
		addAttributeDefinition(attrDef);
		addAttributeDefinition("dn", "string", "Directory Path");
		addAttributeDefinition("o", "string", "organization this object belongs to");
		addAttributeDefinition("ou", "string", "organizational unit this object belongs to");
		addAttributeDefinition("owner", "string", "owner (of the object)");
		addAttributeDefinition("description", "string", "descriptive information");
		AttributeDefinition associations = new AttributeDefinition("DirXML-Associations", "string", "DirXML Driver Association");
		associations.setMultiValued(true);
		addAttributeDefinition(associations);
	}
}

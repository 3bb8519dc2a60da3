/*
 * Defines the attribute set of the account object type, tied to the LDAP inetOrgPerson class, as
 * one shared Schema instance. The instance is created when the class loads; its constructor hands
 * the two names to Schema and then registers every attribute definition, all typed string. Entries
 * display by cn and are identified by dn. Most attributes are plain entries, while the DirXML
 * references, group membership and object classes are built as AttributeDefinition objects so they
 * can be marked as holding several values.
 */
package branobex.integration.novell.schemas;

import branobex.object.AttributeDefinition;
import branobex.object.Schema;

public class AccountSchema extends Schema {
    private static final long serialVersionUID = 1L;

    /**
     * Eager static creation means getInstance never returns null and needs no locking; the
     * constructor is protected, so outside this package only subclasses can build another
     * instance.
     */
    private static AccountSchema _instance = new AccountSchema();

    protected AccountSchema() {
        super("account", "inetOrgPerson");
        // initializeSchema is private and runs from this constructor, so any definitions a
        // subclass adds in its own constructor come after all of these.
        initializeSchema();
    }

    public static AccountSchema getInstance() {
        return _instance;
    }

    private void initializeSchema() {
        // Display and identity names are set before either attribute is added; cn and dn are both
        // registered a few lines below.
        setDisplayAttribute("cn");
        setIdentityAttribute("dn");

        addAttributeDefinition("businessCategory", "string", "business category");
        addAttributeDefinition("carLicense", "string", "vehicle license or registration plate");
        addAttributeDefinition("cn", "string", "common name(s) for which the entity is known by");
        addAttributeDefinition("dn", "string", "distinguished name for which the entity is known by");
        addAttributeDefinition("departmentNumber", "string", "identifies a department within an organization");
        addAttributeDefinition("Description", "string", "descriptive information");
        addAttributeDefinition("destinationIndicator", "string", "destination indicator");

        // Both DirXML entries use the four-argument constructor with the extra true argument and
        // are marked through setMulti, whereas groupMembership and objectClass below are marked
        // through setMultiValued.
        AttributeDefinition entitlement = new AttributeDefinition("DirXML-EntitlementRef", "string", "DirXML Entitlement", true);
        entitlement.setMulti(true);
        addAttributeDefinition (entitlement);

        AttributeDefinition assoc = new AttributeDefinition("DirXML-Associations", "string", "DirXML Association", true);
        assoc.setMulti(true);
        addAttributeDefinition (assoc);

        addAttributeDefinition("displayName", "string", "preferred name to be used when displaying entries");
        addAttributeDefinition("employeeNumber", "string", "numerically identifies an employee within an organization");
        addAttributeDefinition("employeeType", "string", "type of employment for a person");
        addAttributeDefinition("facsimileTelephoneNumber", "string", "Facsimile (Fax) Telephone Number");
        addAttributeDefinition("fullName", "string", "full name");
        addAttributeDefinition("givenName", "string", "first name(s) for which the entity is known by");

        // Multi-valued attribute with the group membership list
        AttributeDefinition attrGroup = new AttributeDefinition("groupMembership", "string", "List of groups a user is a member");
        // A user can belong to many groups, so this attribute holds a list of group DNs rather
        // than one value.
        attrGroup.setMultiValued(true);
        addAttributeDefinition(attrGroup);

        addAttributeDefinition("homePhone", "string", "home telephone number");
        addAttributeDefinition("homePostalAddress", "string", "home postal address");
        addAttributeDefinition("initials", "string", "initials of some or all of names, but not the surname(s).");
        addAttributeDefinition("internationaliSDNNumber", "string", "international ISDN number");
        // Short LDAP names such as l, o, ou, sn and st are kept as the directory spells them; only
        // the descriptions give their meaning.
        addAttributeDefinition("l", "string", "city");
        addAttributeDefinition("mail", "string", "RFC822 Mailbox");
        addAttributeDefinition("manager", "string", "DN of manager");
        addAttributeDefinition("mobile", "string", "mobile telephone number");
        addAttributeDefinition("o", "string", "organization this object belongs to");
        addAttributeDefinition("ou", "string", "organizational unit this object belongs to");
        addAttributeDefinition("pager", "string", "pager telephone number");
        addAttributeDefinition("physicalDeliveryOfficeName", "string", "Physical Delivery Office Name");
        addAttributeDefinition("postOfficeBox", "string", "Post Office Box");
        addAttributeDefinition("postalAddress", "string", "postal address");
        addAttributeDefinition("postalCode", "string", "postal code");
        addAttributeDefinition("preferredDeliveryMethod", "string", "preferred delivery method");
        addAttributeDefinition("preferredLanguage", "string", "preferred written or spoken language for a person");
        addAttributeDefinition("registeredAddress", "string", "registered postal address");
        addAttributeDefinition("roomNumber", "string", "room number");
        addAttributeDefinition("secretary", "string", "DN of secretary");
        addAttributeDefinition("seeAlso", "string", "DN of related object");
        addAttributeDefinition("sn", "string", "last (family) name(s) for which the entity is known by");
        addAttributeDefinition("st", "string", "state or province which this object resides in");
        addAttributeDefinition("street", "string", "street address of this object");
        addAttributeDefinition("title", "string", "title of this object");
        addAttributeDefinition("telephoneNumber", "string", "Telephone Number");
        addAttributeDefinition("teletexTerminalIdentifier", "string", "Teletex Terminal Identifier");
        addAttributeDefinition("telexNumber", "string", "Telex Number");
        addAttributeDefinition("uid", "string", "user identifier");

        // objectClass is added last and multi-valued because an entry carries several object
        // classes at once, for example top, person and inetOrgPerson.
        AttributeDefinition attr = new AttributeDefinition("objectClass", "string", "object classes of the entity");
        attr.setMultiValued(true);
        addAttributeDefinition (attr);
    }
}

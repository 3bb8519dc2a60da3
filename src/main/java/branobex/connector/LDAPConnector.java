package branobex.connector;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Application;
import branobex.object.Schema;

/**
 * Base of the connectors for LDAP directories. It holds the default
 * schemas of an LDAP directory, which the file based LDIF connector
 * shares: inetOrgPerson accounts and groupOfUniqueNames groups, both
 * identified by their distinguished name.
 */
public abstract class LDAPConnector extends AbstractConnector {

    public LDAPConnector(Application application) {
        super(application);
    }

    /**
     * Return the default account and group schemas of an LDAP directory.
     */
    public static List<Schema> getDefaultLDAPSchemas() {
        List<Schema> schemas = new ArrayList<Schema>();

        Schema account = new Schema("account", "inetOrgPerson");
        account.addAttributeDefinition("dn", "string", "Distinguished name");
        account.addAttributeDefinition("cn", "string", "Common name");
        account.addAttributeDefinition("uid", "string", "User id");
        account.addAttributeDefinition("givenName", "string", "First name");
        account.addAttributeDefinition("sn", "string", "Last name");
        account.addAttributeDefinition("displayName", "string", "Display name");
        account.addAttributeDefinition("mail", "string", "Email address");
        account.addAttributeDefinition("telephoneNumber", "string", "Telephone number");
        account.addMultiValuedAttributeDefinition("objectClass", "string", "Object classes");
        account.setIdentityAttribute("dn");
        account.setDisplayAttribute("cn");
        schemas.add(account);

        Schema group = new Schema("group", "groupOfUniqueNames");
        group.addAttributeDefinition("dn", "string", "Distinguished name");
        group.addAttributeDefinition("cn", "string", "Common name");
        group.addAttributeDefinition("description", "string", "Description");
        group.addMultiValuedAttributeDefinition("uniqueMember", "string", "Members of the group");
        group.addMultiValuedAttributeDefinition("objectClass", "string", "Object classes");
        group.setIdentityAttribute("dn");
        group.setDisplayAttribute("cn");
        schemas.add(group);

        return schemas;
    }
}

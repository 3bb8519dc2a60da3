/*
 * Supplies the default connector attribute definitions for a Novell LDAP connection, covering
 * connection settings, search scoping, paging, group membership resolution and iteration mode.
 * Every call builds a new list, so a caller can change the returned list without affecting other
 * callers.
 */
package branobex.integration.novell.connector;

import java.util.ArrayList;
import java.util.List;

import branobex.connector.LDAPConnector;
import branobex.object.AttributeDefinition;

public final class DefaultAttributes {

    /**
     * The private constructor keeps this a static-only holder that is never instantiated.
     */
    private DefaultAttributes() {

    }

    public static List<AttributeDefinition> getDefaultAttributes() {
        List<AttributeDefinition> attributeDefinitions = new ArrayList<AttributeDefinition>();
        // The five-argument form gives the name, type, description, a boolean flag and a default
        // value. Three-argument entries such as password and the optional filters pass no default
        // value.
        attributeDefinitions.add(new AttributeDefinition("isMultiplexing", "boolean", "Multiplexed Connector", false, "true"));
        attributeDefinitions.add(new AttributeDefinition("useSSL", "boolean", "Use SSL during connections", false, "true"));
        attributeDefinitions.add(new AttributeDefinition("authorizationType", "string", "Authorization scheme", true, "simple"));
        attributeDefinitions.add(new AttributeDefinition("user", "string", "Connection User", true, "cn=Admin,ou=services,o=da"));
        attributeDefinitions.add(new AttributeDefinition("password", "secret", "Connection User's Password"));
        attributeDefinitions.add(new AttributeDefinition("port", "string", "Port to connect", true, "636"));
        attributeDefinitions.add(new AttributeDefinition("host", "string", "Hostname of LDAP server", true, "172.17.12.101"));
        attributeDefinitions.add(new AttributeDefinition("searchScope", "string", "Default scope of searches", true, "SUBTREE"));
        attributeDefinitions.add(new AttributeDefinition("searchDN", "string", "Place in ldap tree to start searches", false, "ou=Active,ou=Users,ou=Vault,o=da"));
        attributeDefinitions.add(new AttributeDefinition("driversetDn", "string", "Location of Driverset", true, "cn=IDM Drivers,ou=services,o=da"));
        attributeDefinitions.add(new AttributeDefinition("iterateSearchFilter", "string", "Optional filter to apply when iterating over account objects."));
        // pageSize and port are declared as string attributes even though they hold numbers, and
        // their defaults are given as text.
        attributeDefinitions.add(new AttributeDefinition("pageSize", "string", "Number of entries to request per page from the LDAP server.", false, "500"));
        attributeDefinitions.add(new AttributeDefinition("groupMemberSearchDN", "string", "Where to start searching when resolving user's groups membership."));
        attributeDefinitions.add(new AttributeDefinition("filterString", "string", "BranoBex Filter which can filter object after the've been returned from the underlying "));
        attributeDefinitions.add(new AttributeDefinition("groupMemberAttribute", "string", "Attribute name used to store the list of group members. i.e ( uniqueMember or member )", false, "uniqueMember"));
        // The iteration-mode default is the string form of the connector's DEFAULT enum constant,
        // so it follows that constant rather than a literal.
        attributeDefinitions.add(new AttributeDefinition("iterateModeOverride", "string", "Override the default override mode", false, LDAPConnector.IterateMode.DEFAULT.toString()));

        return attributeDefinitions;
    }
}

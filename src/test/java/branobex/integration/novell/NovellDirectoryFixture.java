/*
 * Writes one LDIF file describing a small tree: the organization, a services unit with an admin
 * entry, a driver set with two drivers, an entitlement whose cached query lists two groups, the
 * vault units, user alice and group TelnetClients1. The constants are shared with the tests so
 * their expected strings match the DNs written here.
 */
package branobex.integration.novell;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Novell vault, drivers and entitlements the Novell console and tasks tests load into the LDAP stand-in. */
class NovellDirectoryFixture {

    static final String DRIVER = "cn=Active Directory Driver,cn=IDM Drivers,ou=services,o=da";
    /**
     * Built under DRIVER, so the entitlement sits as a child of the driver, and the generator is
     * expected to map its cn, Domain Groups, to this DN.
     */
    static final String ENTITLEMENT = "cn=Domain Groups," + DRIVER;
    static final String VAULT = "ou=Active,ou=Users,ou=Vault,o=da";

    /**
     * Entries come parent before child and are separated by blank lines, as LDIF requires. Values
     * in the association and entitlement lines use the DN#1#value form. The two group values in
     * the cached query are the two that the mapper test expects to map. The file is always
     * vault.ldif, so a second call with the same directory overwrites it.
     */
    static File write(File dir) throws Exception {
        String ldif = "dn: o=da\nobjectClass: organization\no: da\n\n"
            + "dn: ou=services,o=da\nobjectClass: organizationalUnit\nou: services\n\n"
            + "dn: cn=admin,ou=services,o=da\nobjectClass: inetOrgPerson\ncn: admin\nsn: admin\nuserPassword: <password>\n\n"
            + "dn: cn=IDM Drivers,ou=services,o=da\nobjectClass: DirXML-DriverSet\ncn: IDM Drivers\n\n"
            + "dn: " + DRIVER + "\nobjectClass: DirXML-Driver\ncn: Active Directory Driver\n\n"
            + "dn: cn=Notes Driver,cn=IDM Drivers,ou=services,o=da\nobjectClass: DirXML-Driver\ncn: Notes Driver\n\n"
            + "dn: " + ENTITLEMENT + "\nobjectClass: DirXML-Entitlement\ncn: Domain Groups\n"
            + "DirXML-SPCachedExternalQuery: <query><group value=\"CN=Admins,DC=corp\" displayName=\"cn=Admins,ou=groups,o=da\"/>"
            + "<group value=\"CN=Sales,DC=corp\" displayName=\"cn=Sales,ou=groups,o=da\"/></query>\n\n"
            + "dn: ou=Vault,o=da\nobjectClass: organizationalUnit\nou: Vault\n\n"
            + "dn: ou=Users,ou=Vault,o=da\nobjectClass: organizationalUnit\nou: Users\n\n"
            + "dn: " + VAULT + "\nobjectClass: organizationalUnit\nou: Active\n\n"
            + "dn: cn=alice," + VAULT + "\nobjectClass: inetOrgPerson\ncn: alice\nsn: Smith\n"
            + "DirXML-Associations: " + DRIVER + "#1#alice-guid\n"
            + "DirXML-EntitlementRef: " + ENTITLEMENT + "#1#<ref><src>UA</src><id/><param>CN=Admins,DC=corp</param></ref>\n"
            + "DirXML-EntitlementResult: <result><dn>" + ENTITLEMENT + "</dn><src>UA</src><id/><param>CN=Admins,DC=corp</param>"
            + "<state>1</state><status>success</status><msg/><timestamp>1700000000</timestamp></result>\n\n"
            + "dn: cn=TelnetClients1," + VAULT + "\nobjectClass: groupOfUniqueNames\ncn: TelnetClients1\n"
            + "uniqueMember: cn=alice," + VAULT + "\nDirXML-Associations: " + DRIVER + "#1#telnet-guid\n";
        File file = new File(dir, "vault.ldif");
        Files.write(file.toPath(), ldif.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}

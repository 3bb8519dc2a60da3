// Stand-in for the Novell eDirectory LDAP server that Novell Identity Manager keeps its users,
// groups, drivers and entitlements in: UnboundID's in-memory directory server on 127.0.0.1. It
// loads the LDIF file named by the system property "ldap.data" (the entries of the top of each
// tree become its base DNs; schema checking is off, so eDirectory's own attributes such as
// DirXML-Associations can be given), checks simple binds against the entries' userPassword
// and keeps changes in memory for the run. "ldap.port" sets its port (default 10389, 0 picks a
// free one). With "ldap.ssl" true it speaks LDAPS with a certificate made for the run and prints
// the trust store a client is started with (-Djavax.net.ssl.trustStore, ...TrustStorePassword,
// ...TrustStoreType=PKCS12).
// Start: java com.novell.edirectory.DirectoryServer
package com.novell.edirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldif.LDIFException;
import com.unboundid.ldif.LDIFReader;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.util.ssl.cert.ManageCertificates;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;
import com.unboundid.util.ssl.TrustAllTrustManager;

public class DirectoryServer {

    public static final String DATA_PROPERTY = "ldap.data";
    public static final String PORT_PROPERTY = "ldap.port";

    public static final String SSL_PROPERTY = "ldap.ssl";

    private final InMemoryDirectoryServer _server;
    private File _trustStore;
    private String _trustStorePassword;

    /** Loads the LDIF file the setting names and starts listening. */
    public DirectoryServer() throws Exception {
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            throw new IllegalStateException("Set -D" + DATA_PROPERTY + " to the directory's LDIF file");
        }
        List<Entry> entries = read(path);
        Set<DN> dns = new LinkedHashSet<DN>();
        for (Entry e : entries) {
            dns.add(e.getParsedDN());
        }
        List<DN> bases = new ArrayList<DN>();
        for (DN dn : dns) {
            if (dn.getParent() == null || !dns.contains(dn.getParent())) {
                bases.add(dn);
            }
        }
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(bases.toArray(new DN[bases.size()]));
        config.setSchema(null);
        java.net.InetAddress address = java.net.InetAddress.getByName("127.0.0.1");
        int port = Integer.getInteger(PORT_PROPERTY, 10389);
        if (Boolean.getBoolean(SSL_PROPERTY)) {
            _trustStore = File.createTempFile("directory", ".p12");
            _trustStore.delete();
            _trustStore.deleteOnExit();
            _trustStorePassword = java.util.UUID.randomUUID().toString();
            ResultCode made = ManageCertificates.main(null, System.out, System.err, "generate-self-signed-certificate",
                "--keystore", _trustStore.getPath(), "--keystore-password", _trustStorePassword,
                "--keystore-type", "PKCS12", "--alias", "server-cert", "--subject-dn", "CN=127.0.0.1",
                "--subject-alternative-name-ip-address", "127.0.0.1", "--subject-alternative-name-dns", "localhost");
            if (made != ResultCode.SUCCESS) {
                throw new IllegalStateException("Unable to make the LDAPS certificate: " + made);
            }
            SSLUtil ssl = new SSLUtil(new KeyStoreKeyManager(_trustStore, _trustStorePassword.toCharArray(), "PKCS12", null),
                                      new TrustAllTrustManager());
            config.setListenerConfigs(InMemoryListenerConfig.createLDAPSConfig("ldaps", address, port,
                ssl.createSSLServerSocketFactory(), null));
        } else {
            config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", address, port, null));
        }
        _server = new InMemoryDirectoryServer(config);
        for (Entry e : entries) {
            _server.add(e);
        }
        _server.startListening();
    }

    private static List<Entry> read(String path) throws java.io.IOException, LDIFException {
        List<Entry> entries = new ArrayList<Entry>();
        LDIFReader reader = new LDIFReader(path);
        try {
            for (Entry e = reader.readEntry(); e != null; e = reader.readEntry()) {
                entries.add(e);
            }
        } finally {
            reader.close();
        }
        return entries;
    }

    public int getPort() {
        return _server.getListenPort();
    }

    /** The PKCS12 trust store holding the LDAPS certificate, or null without SSL. */
    public File getTrustStore() {
        return _trustStore;
    }

    public String getTrustStorePassword() {
        return _trustStorePassword;
    }

    public void shutdown() {
        _server.shutDown(true);
    }

    public static void main(String[] args) throws Exception {
        DirectoryServer server = new DirectoryServer();
        System.out.println("LDAP directory listening on 127.0.0.1:" + server.getPort());
        if (server.getTrustStore() != null) {
            System.out.println("Clients trust it with -Djavax.net.ssl.trustStore=" + server.getTrustStore()
                + " -Djavax.net.ssl.trustStorePassword=" + server.getTrustStorePassword()
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
        }
    }
}

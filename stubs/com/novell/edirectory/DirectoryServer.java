// Stand-in for the Novell eDirectory LDAP server that Novell Identity Manager keeps its users,
// groups, drivers and entitlements in: UnboundID's in-memory directory server on 127.0.0.1. It
// loads the LDIF file named by the system property "ldap.data" (the entries of the top of each
// tree become its base DNs; schema checking is off, so eDirectory's own attributes such as
// DirXML-Associations can be given), checks simple binds against the entries' userPassword
// and keeps changes in memory for the run. "ldap.port" sets its port (default 10389, 0 picks a
// free one).
// Start: java com.novell.edirectory.DirectoryServer
package com.novell.edirectory;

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

public class DirectoryServer {

    public static final String DATA_PROPERTY = "ldap.data";
    public static final String PORT_PROPERTY = "ldap.port";

    private final InMemoryDirectoryServer _server;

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
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
            java.net.InetAddress.getByName("127.0.0.1"), Integer.getInteger(PORT_PROPERTY, 10389), null));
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

    public void shutdown() {
        _server.shutDown(true);
    }

    public static void main(String[] args) throws Exception {
        DirectoryServer server = new DirectoryServer();
        System.out.println("LDAP directory listening on ldap://127.0.0.1:" + server.getPort());
    }
}

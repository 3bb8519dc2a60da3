// Stand-in for the vendor's Siebel Java Data Bean library (not on any registry).
// A session with the Siebel server: login, business objects, logoff.
package com.siebel.data;

public class SiebelDataBean {
    private SiebelServer server;

    /** Logs in to the server at the connect string; a wrong user or password fails. */
    public boolean login(String connectString, String user, String password, String language) throws SiebelException {
        if (connectString == null || connectString.isEmpty()) {
            throw new SiebelException(0, "no connect string");
        }
        SiebelServer s = SiebelServer.get();
        s.checkLogin(user, password);
        server = s;
        return true;
    }

    public boolean logoff() throws SiebelException {
        boolean was = server != null;
        server = null;
        return was;
    }

    public SiebelBusObject getBusObject(String name) throws SiebelException {
        if (server == null) {
            throw new SiebelException(0, "not logged in");
        }
        return new SiebelBusObject(server, name);
    }

    public SiebelPropertySet newPropertySet() {
        return new SiebelPropertySet();
    }
}

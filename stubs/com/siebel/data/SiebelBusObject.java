// Stand-in for the vendor's Siebel Java Data Bean library (not on any registry).
// A business object: hands out its business components.
package com.siebel.data;

public class SiebelBusObject {
    private final SiebelServer server;
    private final String name;

    SiebelBusObject(SiebelServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public SiebelBusComp getBusComp(String name) throws SiebelException {
        return new SiebelBusComp(server, name, null, null);
    }

    public void release() {
    }
}

// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// base of generated client stubs. Holds the JAX-RPC stub properties and sends each request for a
// ".../vdx/service" address to the in-memory VdxServer (no network: the suite's server can't be
// had here).
package com.novell.soa.ws.portable;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Stub implements javax.xml.rpc.Stub {

    private final Map<String, Object> properties = new HashMap<>();
    private final String protocol;

    /** The encoding style and handler chain are not used by this runtime. */
    public Stub(String encodingStyle, String protocol, List handlerChain) {
        this.protocol = protocol;
    }

    public void _setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object _getProperty(String name) {
        return properties.get(name);
    }

    public Iterator _getPropertyNames() {
        return properties.keySet().iterator();
    }

    protected ClientRequest _createClientRequest() {
        return new ClientRequest(new HashMap<>(properties));
    }

    protected ClientResponse _invoke(ClientRequest request) throws IOException {
        String address = (String) request.getProperty(ENDPOINT_ADDRESS_PROPERTY);
        if (address == null || !address.endsWith("/vdx/service")) {
            throw new RemoteException("no " + protocol + " service at " + address);
        }
        return VdxServer.get().invoke(request);
    }
}

// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// base of generated client stubs. Holds the JAX-RPC stub properties and sends each request to the
// in-memory service bound at the stub's endpoint address, or for ".../vdx/service" addresses to
// the in-memory VdxServer (no network: the suite's server can't be had here).
package com.novell.soa.ws.portable;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Stub implements javax.xml.rpc.Stub {

    /** A service reachable at an endpoint address. */
    public interface Endpoint {
        ClientResponse invoke(ClientRequest request) throws IOException;
    }

    private static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<>();

    /** Makes a service reachable at the given endpoint address. */
    public static void bind(String address, Endpoint endpoint) {
        ENDPOINTS.put(address, endpoint);
    }

    private final Map<String, Object> properties = new HashMap<>();
    private final String encodingStyle;
    private final String protocol;
    private final List handlerChain;

    public Stub(String encodingStyle, String protocol, List handlerChain) {
        this.encodingStyle = encodingStyle;
        this.protocol = protocol;
        this.handlerChain = handlerChain;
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
        Endpoint endpoint = address == null ? null : ENDPOINTS.get(address);
        if (endpoint == null && address != null && address.endsWith("/vdx/service")) {
            endpoint = VdxServer.get();
        }
        if (endpoint == null) {
            throw new RemoteException("no " + protocol + " service at " + address);
        }
        return endpoint.invoke(request);
    }
}

// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// the provisioning port. The suite's workflow server can't be had here: a started request runs
// the process definition of the VDX stand-in's data (VdxServer) on its entities, checked against
// the same credentials. A process with approval "auto" is carried out at once and ends
// "Approved", or "Error" when the change can't be made; with approval "manual" it stays "Running".
// Actions: create (the recipient DN with the data items as attributes, in the process's entity
// type), modify (data items replace the recipient's attributes), delete, entitlement (the items
// entitlementReceiver, entitlementDn, entitlementAction 1/0 and entitlementParameter grant or
// revoke "<entitlementDn>#1#<ref><src>UA</src><id/><param>parameter</param></ref>" in the
// receiver's DirXML-EntitlementRef; items without an action take the process's own
// "entitlementAction", "0" for a revoke process, else a grant; a grant replaces the receiver's
// refs of that entitlement, a revoke removes the one of its parameter). getVersion answers the data's "workflow" version ("4.0.0").
package com.novell.soa.af.impl.soap;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.novell.soa.ws.portable.VdxServer;

class ProvisioningStub extends com.novell.soa.ws.portable.Stub implements Provisioning {
    private static final String ENTITLEMENT_REF = "DirXML-EntitlementRef";
    private static final Map<String, Process> PROCESSES = new ConcurrentHashMap<>();

    ProvisioningStub() {
        super(null, "soap", null);
    }

    /** The VDX data, once the stub's user and password are found among its credentials. */
    private VdxServer server() throws RemoteException {
        if (_getProperty(ENDPOINT_ADDRESS_PROPERTY) == null) {
            throw new RemoteException("no endpoint address set on the provisioning stub");
        }
        VdxServer server;
        try {
            server = VdxServer.get();
        } catch (IOException e) {
            throw new RemoteException("workflow server data: " + e.getMessage(), e);
        }
        if (!server.authenticate(_getProperty(USERNAME_PROPERTY), _getProperty(PASSWORD_PROPERTY))) {
            throw new RemoteException("HTTP 401: Unauthorized");
        }
        return server;
    }

    public String start(String processId, String recipient, DataItemArray dataItems)
            throws RemoteException, AdminException {
        VdxServer server = server();
        Map<String, Object> definition = processId == null ? null : server.process(processId);
        if (definition == null) {
            throw new AdminException("no process definition " + processId);
        }
        if (recipient == null || recipient.isEmpty()) {
            throw new AdminException("no recipient given");
        }
        Map<String, List<String>> items = new LinkedHashMap<>();
        for (DataItem d : dataItems == null || dataItems.getDataitem() == null ? new DataItem[0] : dataItems.getDataitem()) {
            if (d != null) {
                String[] values = d.getValue() == null ? null : d.getValue().getString();
                items.put(d.getName(), values == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(values)));
            }
        }
        String status = "Running";
        if (!"manual".equals(definition.get("approval"))) {
            try {
                carryOut(server, definition, recipient, items);
                status = "Approved";
            } catch (IOException e) {
                status = "Error";
            }
        }
        String requestId = UUID.randomUUID().toString().replace("-", "");
        PROCESSES.put(requestId, new Process(status));
        return requestId;
    }

    private static void carryOut(VdxServer server, Map<String, Object> definition, String recipient,
            Map<String, List<String>> items) throws IOException {
        String action = String.valueOf(definition.get("action"));
        synchronized (server) {
            switch (action) {
            case "create":
                server.create(String.valueOf(definition.get("entity")), recipient, items);
                break;
            case "delete":
                server.delete(recipient);
                break;
            case "modify":
                entity(server, recipient).putAll(items);
                break;
            case "entitlement": {
                String receiver = first(items, "entitlementReceiver", recipient);
                String dn = first(items, "entitlementDn", null);
                if (dn == null) {
                    throw new IOException("no entitlementDn");
                }
                String parameter = first(items, "entitlementParameter", "");
                boolean grant = "1".equals(first(items, "entitlementAction",
                        String.valueOf(definition.getOrDefault("entitlementAction", "1"))));
                List<String> refs = entity(server, receiver).computeIfAbsent(ENTITLEMENT_REF, k -> new ArrayList<>());
                refs.removeIf(r -> r.startsWith(dn + "#") && (grant || r.contains("<param>" + parameter + "</param>")));
                if (grant) {
                    refs.add(dn + "#1#<ref><src>UA</src><id/><param>" + parameter + "</param></ref>");
                }
                break;
            }
            default:
                throw new IOException("unknown process action " + action);
            }
        }
    }

    private static Map<String, List<String>> entity(VdxServer server, String dn) throws IOException {
        Map<String, List<String>> e = server.find(dn);
        if (e == null) {
            throw new IOException("no entity " + dn);
        }
        return e;
    }

    private static String first(Map<String, List<String>> items, String name, String otherwise) {
        List<String> values = items.get(name);
        return values == null || values.isEmpty() ? otherwise : values.get(0);
    }

    public Process getProcess(String requestId) throws RemoteException, AdminException {
        server();
        Process process = requestId == null ? null : PROCESSES.get(requestId);
        if (process == null) {
            throw new AdminException("no process with request id " + requestId);
        }
        return process;
    }

    public T_Version getVersion() throws RemoteException {
        String[] version;
        try {
            version = server().version("workflow").split("\\.");
        } catch (IOException e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return new T_Version(Integer.parseInt(version[0]), version.length > 1 ? Integer.parseInt(version[1]) : 0,
                version.length > 2 ? Integer.parseInt(version[2]) : 0);
    }
}

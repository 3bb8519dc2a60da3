// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// the provisioning port. The suite's workflow server can't be had here, so each endpoint address
// has an in-memory workflow engine that records the started requests. It has no approvers: a
// request with a process definition and a recipient is approved as soon as it is started.
package com.novell.soa.af.impl.soap;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class ProvisioningStub extends com.novell.soa.ws.portable.Stub implements Provisioning {
    private static final Map<String, Map<String, Process>> SERVERS = new ConcurrentHashMap<>();

    ProvisioningStub() {
        super(null, "soap", null);
    }

    private Map<String, Process> server() throws RemoteException {
        Object address = _getProperty(ENDPOINT_ADDRESS_PROPERTY);
        if (address == null) {
            throw new RemoteException("no endpoint address set on the provisioning stub");
        }
        return SERVERS.computeIfAbsent(address.toString(), a -> new ConcurrentHashMap<>());
    }

    public String start(String processId, String recipient, DataItemArray dataItems)
            throws RemoteException, AdminException {
        Map<String, Process> server = server();
        if (processId == null || processId.isEmpty()) {
            throw new AdminException("no process definition given");
        }
        if (recipient == null || recipient.isEmpty()) {
            throw new AdminException("no recipient given");
        }
        String requestId = UUID.randomUUID().toString().replace("-", "");
        DataItem[] items = dataItems == null ? null : dataItems.getDataitem();
        server.put(requestId, new Process(requestId, processId, recipient, items, "Approved"));
        return requestId;
    }

    public Process getProcess(String requestId) throws RemoteException, AdminException {
        Process process = requestId == null ? null : server().get(requestId);
        if (process == null) {
            throw new AdminException("no process with request id " + requestId);
        }
        return process;
    }

    public T_Version getVersion() throws RemoteException {
        server();
        return new T_Version(4, 0, 0);
    }
}

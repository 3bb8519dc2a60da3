// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// the provisioning port: starts workflows and reports on them.
package com.novell.soa.af.impl.soap;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Provisioning extends Remote {
    String start(String processId, String recipient, DataItemArray dataItems) throws RemoteException, AdminException;

    Process getProcess(String requestId) throws RemoteException, AdminException;

    T_Version getVersion() throws RemoteException, AdminException;
}

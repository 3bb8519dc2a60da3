// Stand-in for the interface generated from the Tenrox web services WSDL (not on any registry).
package eldevan.connector.tenrox.webservices;

import java.rmi.RemoteException;

public interface IGroups extends java.rmi.Remote {
    Group queryByUniqueId(UserToken token, int uniqueId) throws RemoteException;
}

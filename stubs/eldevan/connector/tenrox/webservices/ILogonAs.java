// Stand-in for the interface generated from the Tenrox web services WSDL (not on any registry).
package eldevan.connector.tenrox.webservices;

import java.rmi.RemoteException;

public interface ILogonAs extends java.rmi.Remote {
    UserToken authenticate(String orgName, String userName, String password, String language, Boolean notify)
            throws RemoteException;
}

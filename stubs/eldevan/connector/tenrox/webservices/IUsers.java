// Stand-in for the interface generated from the Tenrox web services WSDL (not on any registry).
package eldevan.connector.tenrox.webservices;

import java.rmi.RemoteException;

public interface IUsers extends java.rmi.Remote {
    User queryByUniqueId(UserToken token, int uniqueId) throws RemoteException;

    User[] queryByAll(UserToken token) throws RemoteException;

    UserSimple[] getSimpleUserByLogonName(UserToken token, String logonName) throws RemoteException;

    User createNew(UserToken token) throws RemoteException;

    User save(UserToken token, User user) throws RemoteException;

    void delete(UserToken token, int uniqueId) throws RemoteException;
}

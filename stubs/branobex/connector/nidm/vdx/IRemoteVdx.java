// Stand-in for a class generated from the identity suite's VDX service WSDL (WSDL and generated code not available).
// The VDX service port: version, attribute reads and queries of directory entities.
package branobex.connector.nidm.vdx;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IRemoteVdx extends Remote {
    VersionVO getVersion() throws RemoteException;

    Attribute getAttribute(String dn, String entity, String attribute) throws VdxServiceException, RemoteException;

    StringArray globalQuery(String entity, StringMap filter) throws VdxServiceException, RemoteException;

    EntityAttributeMap query(String entity, StringArray attributes, String filter) throws VdxServiceException, RemoteException;

    AttributeArray getAttributes(String dn, String entity, StringArray attributes) throws VdxServiceException, RemoteException;
}

/*
 * Stands in for the client interface generated from the SharePoint search web service WSDL;
 * only the called operation.
 */
package branobex.connector.sharepoint.webservices.search;

import java.rmi.RemoteException;

public interface QueryServiceSoap_PortType extends java.rmi.Remote {
    /** Runs a QueryPacket and answers with a ResponsePacket. */
    String query(String queryXml) throws RemoteException;
}

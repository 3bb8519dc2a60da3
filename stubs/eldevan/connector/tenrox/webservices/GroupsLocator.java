// Stand-in for the service locator generated from the Tenrox web services WSDL (not on any
// registry): the binding it hands out passes each call to the in-memory TenroxServer.
package eldevan.connector.tenrox.webservices;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public class GroupsLocator {
    public IGroups getBasicHttpBinding_IGroups(URL portAddress) throws ServiceException {
        return TenroxServer.get().groups();
    }
}

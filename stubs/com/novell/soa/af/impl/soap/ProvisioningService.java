// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// the JAX-RPC service that hands out the provisioning port.
package com.novell.soa.af.impl.soap;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ProvisioningService extends Service {
    Provisioning getProvisioningPort() throws ServiceException;
}

// Stand-in for the vendor's workflow provisioning SOAP client of the identity suite (not on any registry):
// the JAX-RPC service behind the "xmlrpc:soap:...ProvisioningService" lookup.
package com.novell.soa.af.impl.soap;

import java.net.URL;
import java.rmi.Remote;
import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

import com.novell.soa.ws.impl.rpc.ServiceImpl;

public class ProvisioningServiceImpl extends ServiceImpl implements ProvisioningService {
    private static final String NS = "http://www.novell.com/provisioning/service";
    private static final QName PORT = new QName(NS, "ProvisioningPort");

    public ProvisioningServiceImpl() {
        super(new QName(NS, "ProvisioningService"));
    }

    public Provisioning getProvisioningPort() throws ServiceException {
        return new ProvisioningStub();
    }

    /**
     * The port name is ignored here, whereas a JAX-RPC Service uses it to choose the port; any
     * interface that Provisioning can be assigned to gets a new provisioning stub.
     */
    public Remote getPort(QName portName, Class serviceDefInterface) throws ServiceException {
        return getPort(serviceDefInterface);
    }

    public Remote getPort(Class serviceDefInterface) throws ServiceException {
        if (serviceDefInterface != null && !serviceDefInterface.isAssignableFrom(Provisioning.class)) {
            throw new ServiceException("no port for " + serviceDefInterface.getName());
        }
        return getProvisioningPort();
    }

    public Call createCall(QName portName, QName operationName) throws ServiceException {
        Call call = createCall(portName);
        call.setOperationName(operationName);
        return call;
    }

    public Call createCall(QName portName, String operationName) throws ServiceException {
        return createCall(portName, new QName(NS, operationName));
    }

    public Iterator getPorts() {
        return Collections.singleton(PORT).iterator();
    }

    public URL getWSDLDocumentLocation() {
        return null;
    }
}

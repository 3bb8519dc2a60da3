// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// base of generated JAX-RPC services. Builds stub instances by class name and hands out Call
// descriptions.
package com.novell.soa.ws.impl.rpc;

import java.rmi.Remote;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

import com.novell.soa.ws.binding.DefaultTypeMappingRegistry;

public abstract class ServiceImpl implements Service {
    protected DefaultTypeMappingRegistry _typeMappingRegistry = new DefaultTypeMappingRegistry();

    private final QName serviceName;
    private final Map<QName, List> handlerChains = new HashMap<>();
    private final HandlerRegistry handlerRegistry = new HandlerRegistry() {
        private static final long serialVersionUID = 1L;

        public List getHandlerChain(QName portName) {
            return handlerChains.computeIfAbsent(portName, k -> new ArrayList());
        }

        public void setHandlerChain(QName portName, List chain) {
            handlerChains.put(portName, chain);
        }
    };

    protected ServiceImpl(QName serviceName) {
        this.serviceName = serviceName;
    }

    /** Creates the named stub class for this service and points it at the endpoint. */
    protected Remote getPort(String stubClassName, String endpoint, QName portName,
            DefaultTypeMappingRegistry registry) throws ServiceException {
        try {
            Class<?> stubClass = Class.forName(stubClassName, true, getClass().getClassLoader());
            Remote stub = (Remote) stubClass.getConstructor(Service.class, QName.class).newInstance(this, portName);
            if (endpoint != null && stub instanceof javax.xml.rpc.Stub) {
                ((javax.xml.rpc.Stub) stub)._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, endpoint);
            }
            return stub;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ServiceException("could not create stub " + stubClassName, e);
        }
    }

    public Call createCall() throws ServiceException {
        return new CallImpl();
    }

    /**
     * The port name is ignored here and the Call starts with no port or operation settings,
     * whereas JAX-RPC's Service.createCall(QName) gives a Call already bound to that port.
     */
    public Call createCall(QName portName) throws ServiceException {
        return new CallImpl();
    }

    public Call[] getCalls(QName portName) throws ServiceException {
        throw new ServiceException("no prebuilt calls for " + portName);
    }

    protected void setParameterAndReturnSpecRequired(Call call, boolean required) {
        ((CallImpl) call).specRequired = required;
    }

    public QName getServiceName() {
        return serviceName;
    }

    public TypeMappingRegistry getTypeMappingRegistry() {
        return _typeMappingRegistry;
    }

    public HandlerRegistry getHandlerRegistry() {
        return handlerRegistry;
    }
}

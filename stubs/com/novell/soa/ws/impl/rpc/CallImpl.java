// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// a prebuilt JAX-RPC call description (operation, parameters, return type, properties). The
// generated stubs make the actual calls, so dynamic invocation is not offered.
package com.novell.soa.ws.impl.rpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ParameterMode;

class CallImpl implements Call {
    private final Map<String, QName> parameterTypes = new LinkedHashMap<>();
    private final Map<String, Object> properties = new HashMap<>();
    private QName operationName;
    private QName portTypeName;
    private QName returnType;
    private String targetEndpointAddress;
    boolean specRequired = true;

    public boolean isParameterAndReturnSpecRequired(QName operation) {
        return specRequired;
    }

    /**
     * The mode is dropped here, unlike a JAX-RPC Call, which uses OUT and INOUT modes to collect
     * output parameters.
     */
    public void addParameter(String name, QName xmlType, ParameterMode mode) {
        parameterTypes.put(name, xmlType);
    }

    public void addParameter(String name, QName xmlType, Class javaType, ParameterMode mode) {
        parameterTypes.put(name, xmlType);
    }

    public QName getParameterTypeByName(String name) {
        return parameterTypes.get(name);
    }

    public void setReturnType(QName xmlType) {
        returnType = xmlType;
    }

    public void setReturnType(QName xmlType, Class javaType) {
        returnType = xmlType;
    }

    public QName getReturnType() {
        return returnType;
    }

    public void removeAllParameters() {
        parameterTypes.clear();
    }

    public QName getOperationName() {
        return operationName;
    }

    public void setOperationName(QName operationName) {
        this.operationName = operationName;
    }

    public QName getPortTypeName() {
        return portTypeName;
    }

    public void setPortTypeName(QName portTypeName) {
        this.portTypeName = portTypeName;
    }

    public void setTargetEndpointAddress(String address) {
        targetEndpointAddress = address;
    }

    public String getTargetEndpointAddress() {
        return targetEndpointAddress;
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void removeProperty(String name) {
        properties.remove(name);
    }

    public Iterator getPropertyNames() {
        return properties.keySet().iterator();
    }

    /**
     * All three invoke forms throw here, where a JAX-RPC Call sends the request to its endpoint;
     * so the output parameters and values below are always empty.
     */
    public Object invoke(Object[] params) {
        throw new UnsupportedOperationException("dynamic invocation: use the generated stub");
    }

    public Object invoke(QName operation, Object[] params) {
        throw new UnsupportedOperationException("dynamic invocation: use the generated stub");
    }

    public void invokeOneWay(Object[] params) {
        throw new UnsupportedOperationException("dynamic invocation: use the generated stub");
    }

    public Map getOutputParams() {
        return new HashMap();
    }

    public List getOutputValues() {
        return new ArrayList();
    }
}

/*
 * Builds a JAX-RPC client service for one SOAP port and its five document-style operations, on top
 * of the inherited ServiceImpl base. Static tables, filled once when the class loads, map the port
 * interface and the port's qualified name to a stub class name and an endpoint, and list the type
 * mappings that the constructor imports into the inherited registry. Each instance then builds one
 * Call per operation and caches them per port in a transient map, which initialize rebuilds,
 * including after deserialization. The getPort overloads resolve stubs from the static tables,
 * while the createCall overloads check port names against the call cache or look Calls up in it.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.impl.rpc.ServiceImpl;

import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

/**
 * The only port known here, by interface or by name, is IRemoteVdx, so every stub lookup below
 * either resolves to the IRemoteVdxBinding_Stub class name or fails.
 */
public class VdxServiceImpl extends ServiceImpl implements
		VdxService {

    // Proxy support
    static boolean _proxy = false;

    // Call cache
    private transient HashMap _calls;

    // Maps
    static final HashMap _intfMapping = new HashMap();
    /**
     * Maps the IRemoteVdx interface to its endpoint address; getPort(Class) reads it together with
     * _intfMapping, which gives the stub class name for the same key.
     */
    static final HashMap _intfBinding = new HashMap();
    /**
     * Maps the port's qualified name to the endpoint used by the three-argument getPort; its key
     * must equal the one in _portMapping, because both are read with the same portName.
     */
    static final HashMap _portBinding = new HashMap();
    /**
     * Maps the port's qualified name to the stub class name; getPorts iterates its keys, so this
     * table is also the list of ports the service reports, currently one.
     */
    static final HashMap _portMapping = new HashMap();

    // Type mapping
    static final Properties _tmprops = new Properties();
    
    static {
			// The interface route and the port-name route hold the same endpoint and the same stub
			// class, so getIRemoteVdxPort can fall back from one to the other and still get an
			// equivalent stub, differing only in whether a port name is passed on.
			_intfBinding.put(IRemoteVdx.class, "http://172.16.1.236:8180/IDMProv/vdx/service");
			_portBinding.put(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"), "http://172.16.1.236:8180/IDMProv/vdx/service");
			_intfMapping.put(IRemoteVdx.class, "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub");
			_portMapping.put(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"), "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub");
			// Each value names a Java type, its marshaler class (given twice), and the namespace
			// and local name of the XML type it binds to; the keys only need to be distinct, and
			// the whole table is consumed by importTypeMappings in the constructor.
			_tmprops.put("tm19", "branobex.connector.nidm.vdx.VdxServiceException branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler  branobex.connector.nidm.vdx.VdxServiceExceptionMarshaler  http://www.novell.com/vdx/service VdxServiceException none");
			_tmprops.put("tm18", "branobex.connector.nidm.vdx.GlobalQueryResponse branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler  branobex.connector.nidm.vdx.GlobalQueryResponseMarshaler  http://www.novell.com/vdx/service globalQueryResponse none");
			_tmprops.put("tm9", "branobex.connector.nidm.vdx.IntegerArray branobex.connector.nidm.vdx.IntegerArrayMarshaler  branobex.connector.nidm.vdx.IntegerArrayMarshaler  http://www.novell.com/vdx/service IntegerArray none");
			_tmprops.put("tm17", "branobex.connector.nidm.vdx.GlobalQueryRequest branobex.connector.nidm.vdx.GlobalQueryRequestMarshaler  branobex.connector.nidm.vdx.GlobalQueryRequestMarshaler  http://www.novell.com/vdx/service globalQueryRequest none");
			_tmprops.put("tm8", "branobex.connector.nidm.vdx.DateArray branobex.connector.nidm.vdx.DateArrayMarshaler  branobex.connector.nidm.vdx.DateArrayMarshaler  http://www.novell.com/vdx/service DateArray none");
			_tmprops.put("tm7", "branobex.connector.nidm.vdx.BooleanArray branobex.connector.nidm.vdx.BooleanArrayMarshaler  branobex.connector.nidm.vdx.BooleanArrayMarshaler  http://www.novell.com/vdx/service BooleanArray none");
			_tmprops.put("tm16", "branobex.connector.nidm.vdx.GetVersionResponse branobex.connector.nidm.vdx.GetVersionResponseMarshaler  branobex.connector.nidm.vdx.GetVersionResponseMarshaler  http://www.novell.com/vdx/service getVersionResponse none");
			_tmprops.put("tm15", "branobex.connector.nidm.vdx.GetVersionRequest branobex.connector.nidm.vdx.GetVersionRequestMarshaler  branobex.connector.nidm.vdx.GetVersionRequestMarshaler  http://www.novell.com/vdx/service getVersionRequest none");
			_tmprops.put("tm6", "branobex.connector.nidm.vdx.ByteArrayArray branobex.connector.nidm.vdx.ByteArrayArrayMarshaler  branobex.connector.nidm.vdx.ByteArrayArrayMarshaler  http://www.novell.com/vdx/service ByteArrayArray none");
			_tmprops.put("tm5", "branobex.connector.nidm.vdx.StringArray branobex.connector.nidm.vdx.StringArrayMarshaler  branobex.connector.nidm.vdx.StringArrayMarshaler  http://www.novell.com/vdx/service StringArray none");
			_tmprops.put("tm14", "branobex.connector.nidm.vdx.EntityAttributeMap branobex.connector.nidm.vdx.EntityAttributeMapMarshaler  branobex.connector.nidm.vdx.EntityAttributeMapMarshaler  http://www.novell.com/vdx/service EntityAttributeMap none");
			_tmprops.put("tm13", "branobex.connector.nidm.vdx.EntryArray branobex.connector.nidm.vdx.EntryArrayMarshaler  branobex.connector.nidm.vdx.EntryArrayMarshaler  http://www.novell.com/vdx/service EntryArray none");
			_tmprops.put("tm4", "branobex.connector.nidm.vdx.StringMap branobex.connector.nidm.vdx.StringMapMarshaler  branobex.connector.nidm.vdx.StringMapMarshaler  http://www.novell.com/vdx/service StringMap none");
			_tmprops.put("tm3", "branobex.connector.nidm.vdx.StringEntryArray branobex.connector.nidm.vdx.StringEntryArrayMarshaler  branobex.connector.nidm.vdx.StringEntryArrayMarshaler  http://www.novell.com/vdx/service StringEntryArray none");
			_tmprops.put("tm12", "branobex.connector.nidm.vdx.Entry branobex.connector.nidm.vdx.EntryMarshaler  branobex.connector.nidm.vdx.EntryMarshaler  http://www.novell.com/vdx/service Entry none");
			_tmprops.put("tm11", "branobex.connector.nidm.vdx.AttributeArray branobex.connector.nidm.vdx.AttributeArrayMarshaler  branobex.connector.nidm.vdx.AttributeArrayMarshaler  http://www.novell.com/vdx/service AttributeArray none");
			_tmprops.put("tm2", "branobex.connector.nidm.vdx.StringEntry branobex.connector.nidm.vdx.StringEntryMarshaler  branobex.connector.nidm.vdx.StringEntryMarshaler  http://www.novell.com/vdx/service StringEntry none");
			_tmprops.put("tm10", "branobex.connector.nidm.vdx.Attribute branobex.connector.nidm.vdx.AttributeMarshaler  branobex.connector.nidm.vdx.AttributeMarshaler  http://www.novell.com/vdx/service Attribute none");
			_tmprops.put("tm1", "branobex.connector.nidm.vdx.AttributeType branobex.connector.nidm.vdx.AttributeTypeMarshaler  branobex.connector.nidm.vdx.AttributeTypeMarshaler  http://www.novell.com/vdx/service AttributeType none");
			_tmprops.put("tm0", "branobex.connector.nidm.vdx.VersionVO branobex.connector.nidm.vdx.VersionVOMarshaler  branobex.connector.nidm.vdx.VersionVOMarshaler  http://www.novell.com/vdx/service VersionVO none");
			_tmprops.put("tm25", "branobex.connector.nidm.vdx.GetAttributesResponse branobex.connector.nidm.vdx.GetAttributesResponseMarshaler  branobex.connector.nidm.vdx.GetAttributesResponseMarshaler  http://www.novell.com/vdx/service getAttributesResponse none");
			_tmprops.put("tm24", "branobex.connector.nidm.vdx.GetAttributesRequest branobex.connector.nidm.vdx.GetAttributesRequestMarshaler  branobex.connector.nidm.vdx.GetAttributesRequestMarshaler  http://www.novell.com/vdx/service getAttributesRequest none");
			_tmprops.put("tm23", "branobex.connector.nidm.vdx.GetAttributeResponse branobex.connector.nidm.vdx.GetAttributeResponseMarshaler  branobex.connector.nidm.vdx.GetAttributeResponseMarshaler  http://www.novell.com/vdx/service getAttributeResponse none");
			_tmprops.put("tm22", "branobex.connector.nidm.vdx.GetAttributeRequest branobex.connector.nidm.vdx.GetAttributeRequestMarshaler  branobex.connector.nidm.vdx.GetAttributeRequestMarshaler  http://www.novell.com/vdx/service getAttributeRequest none");
			_tmprops.put("tm21", "branobex.connector.nidm.vdx.QueryResponse branobex.connector.nidm.vdx.QueryResponseMarshaler  branobex.connector.nidm.vdx.QueryResponseMarshaler  http://www.novell.com/vdx/service queryResponse none");
			_tmprops.put("tm20", "branobex.connector.nidm.vdx.QueryRequest branobex.connector.nidm.vdx.QueryRequestMarshaler  branobex.connector.nidm.vdx.QueryRequestMarshaler  http://www.novell.com/vdx/service queryRequest none");
	  }

    // Construction
    public VdxServiceImpl() {
        super(new QName("http://www.novell.com/vdx/service", "VdxService"));
        
        _calls = new HashMap();
        try {
            // Runs before initialize, so the registry already holds these mappings when
            // createCalls configures parameter and return classes and when getPort later hands the
            // registry to stub creation.
            _typeMappingRegistry.importTypeMappings(_tmprops);
        } catch (Exception ex) {
            // Any failure, checked or not, is rethrown as the unchecked JAXRPCException, so
            // construction stops rather than returning a service whose registry import failed;
            // only the cause's message is kept.
            throw new JAXRPCException("failed to populate default type mapping registry: " + ex.getMessage());
        }
        initialize();
    }

    public void initialize() {
        // Starts from an empty map because addCall appends: reusing the old map would give each
        // operation one more Call every time initialize runs. The map must exist before
        // createCalls, which writes into it.
        _calls = new HashMap();
        try {
        	createCalls();
        } catch (ServiceException serviceException) {
        	// A failure while building any of the five Calls surfaces as an unchecked
        	// JAXRPCException, so the constructor or readObject aborts with it.
        	throw new JAXRPCException("failed to create the call objects: " + serviceException.getMessage());
        }
    }

    // Retrieve port names from the service
    public Iterator getPorts() {
        // Reports port names from the static stub table rather than from _calls; both currently
        // contain only the IRemoteVdxPort name.
        return _portMapping.keySet().iterator();
    }

    // Set or get the proxy mode
    public void setProxyMode(boolean proxy) {
        // _proxy is static, so setting the mode on one instance changes it for every instance,
        // including the value getPort(QName, Class) passes on.
        _proxy = proxy;
    }

    public boolean getProxyMode() {
        return _proxy;
    }

    // Get the WSDL document location from the service
    public URL getWSDLDocumentLocation() {
        URL wsdlURL = null;
        try {
            // Points at a fixed local file location; if the string cannot be parsed as a URL the
            // exception is dropped and null is returned.
            wsdlURL = new URL("file:/D:/Development/Novell/Stub Classes/vdx.wsdl");
        } catch (MalformedURLException ex) {
        }
        return wsdlURL;
    }

    // Factory method for creating port objects from the stub mapped to the interface
    public Remote getPort(Class serviceDefInterface) throws ServiceException {
        // A null or non-Remote class is rejected before the tables are read. Only IRemoteVdx.class
        // has an entry, so any other Remote interface ends in the "Could not create a stub"
        // exception.
        if (serviceDefInterface == null)
            throw new ServiceException("No Service class specified.");
        if (!Remote.class.isAssignableFrom(serviceDefInterface))
            throw new ServiceException("Class is not a valid Interface.");
        String stubImplClassName = (String)_intfMapping.get(serviceDefInterface);
        String endpoint = (String)_intfBinding.get(serviceDefInterface);

        if (stubImplClassName == null)
            throw new ServiceException("Could not create a stub for Class = " + serviceDefInterface.getName());
        // Delegates to the inherited four-argument getPort with a null port name, passing the stub
        // class name, the endpoint from _intfBinding and the shared registry.
        return getPort(stubImplClassName, endpoint, (QName)null, _typeMappingRegistry);
    }

    // Factory method for creating port objects using the current proxy mode
    public Remote getPort(QName portName, Class serviceDefInterface) throws ServiceException {
        // Uses the static proxy flag, which starts out false until setProxyMode changes it.
        return getPort(portName, serviceDefInterface, getProxyMode());
    }

    // Factory method for creating port objects
    // First try the stub mapped to the port name, else fall back to the interface
    public Remote getPort(QName portName, Class serviceDefInterface, boolean proxy) throws ServiceException {
        // With proxy true and an interface given, or with no port name at all, this branch is
        // taken and always ends in a ServiceException, from one of the checks or from the final
        // throw. With proxy false and the IRemoteVdxPort name, it is skipped and the mapped stub
        // is built below.
        if ((proxy && (serviceDefInterface != null)) || (portName == null)) {
            if (serviceDefInterface == null)
                throw new ServiceException("No Service class specified.");
            if (!Remote.class.isAssignableFrom(serviceDefInterface))
                throw new ServiceException("Class is not a valid Interface.");
            String endpoint = (String)_intfBinding.get(serviceDefInterface);

            // No proxy stub is available
            throw new ServiceException("Could not create a Stub");
        }
        String stubImplClassName = (String)_portMapping.get(portName);
        String endpoint = (String)_portBinding.get(portName);

        // An unknown port name has no stub entry and is retried with a null port name, which the
        // branch above turns into a ServiceException.
        if (stubImplClassName == null)
            return getPort((QName)null, serviceDefInterface);
        try {
            return getPort(stubImplClassName, endpoint, portName, _typeMappingRegistry);
        } catch (Exception ex) {
            // If building the mapped stub throws anything, the retry passes a null port name and
            // the current proxy mode; for getIRemoteVdxPort, whose interface argument is null,
            // that retry throws "No Service class specified."
            return getPort((QName)null, serviceDefInterface);
        }
    }

    // Retrieve the array of Calls associated with this service.

    public Call[] getCalls(QName portName) throws ServiceException {
        if (portName == null)
            throw new ServiceException("PortName not specified");

        // Known ports are the keys of _calls, which only createCalls fills, so IRemoteVdxPort is
        // the only name accepted.
        if (!_calls.containsKey(portName))
            throw new ServiceException("Invalid PortName");

        ArrayList callslist = (ArrayList)_calls.get(portName);
        // Copies the cached list into a new array in creation order: getVersion, getAttribute,
        // globalQuery, query, getAttributes. The Call objects in it are the cached instances, not
        // copies.
        return (callslist == null) ? null : (Call[])callslist.toArray(new Call[callslist.size()]);
    }

    /**
     * Appends the call to the list kept for portName, creating that list on first use; duplicates
     * are not checked, so adding one operation twice leaves two entries and lookups return the
     * earlier one.
     */
    private void addCall(QName portName, Call call) {
        ArrayList callslist = (ArrayList)_calls.get(portName);
        if (callslist == null) {
            callslist = new ArrayList();
            _calls.put(portName, callslist);
        }
        callslist.add(call);
    }


    // Retrieves a call object bound to port with name portName.
    @Override
    public Call createCall(QName portName) throws ServiceException {
        if (portName == null)
            throw new ServiceException("Port Name not specified");

        // Only checks the port name against the cache; the Call returned comes from the
        // superclass, not from _calls.
        if (!_calls.containsKey(portName))
            throw new ServiceException("Invalid PortName");

        return super.createCall(portName);
    }

    // Retrieves a call object bound to specified port and
    // operation.
    public Call createCall(QName portName, String opName) throws ServiceException {
        if ((portName == null) ||
                (opName == null))
            throw new ServiceException("Port Name and Operation name must be specified");
        // Returns the cached Call itself, so every caller asking for the same operation shares one
        // object and sees properties that others set on it.
        ArrayList callslist = (ArrayList)_calls.get(portName);
        if (callslist == null)
            throw new ServiceException("Invalid PortName");

        for (int i = 0; i < callslist.size(); i++) {
            Call call = (Call)callslist.get(i);
            // Matches only the local part with exact, case-sensitive equals: "query" finds the
            // query Call but not globalQuery, and "Query" finds nothing. The scan stops at the
            // first match.
            if (call.getOperationName().getLocalPart().equals(opName))
                return call;
        }
        throw new ServiceException("No operation with name " + opName + " was found in the specified Port");
    }

    // Retrieves a call object bound to specified port and
    // operation.
    public Call createCall(QName portName, QName opName) throws ServiceException {
        if ((portName == null) ||
                (opName == null))
            throw new ServiceException("Port Name and Operation name must be specified");
        ArrayList callslist = (ArrayList)_calls.get(portName);
        if (callslist == null)
            throw new ServiceException("Invalid PortName");

        for (int i = 0; i < callslist.size(); i++) {
            Call call = (Call)callslist.get(i);
            // Compares the whole qualified name, so the namespace must match too; a name with
            // local part getVersion in another namespace is not found.
            if (call.getOperationName().equals(opName))
                return call;
        }
        throw new ServiceException("No operation with name" + opName + " was found in the specified Port");
    }

    // Factory methods for creating port objects
    @Override
    public IRemoteVdx getIRemoteVdxPort() throws ServiceException {
        try {
              // Tries the port-name route first with proxy mode forced off and no interface. Any
              // exception from that attempt, including the ServiceException its internal retry
              // raises because the interface is null, is caught, and getPort(Class) is used
              // instead, which resolves the same stub class and endpoint.
              return (IRemoteVdx)getPort(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"), null, false);
        } catch (Exception ex) {
            return (IRemoteVdx)getPort(IRemoteVdx.class);
        }
    }
    private void createCalls() throws ServiceException {
    Call call = null;
        // Each block takes a Call from the inherited no-argument createCall, describes one
        // operation and files it under the IRemoteVdxPort key, which is what makes that name valid
        // in getCalls and the createCall overloads.
        call = createCall();
        call.setPortTypeName(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"));
        call.setOperationName(new QName("http://www.novell.com/vdx/service", "getVersion"));
        // One IN part named by the request element's qualified name and carrying the request
        // class; the return type pairs the response element with the response class, and both
        // element names appear in the type-mapping table.
        call.addParameter("{http://www.novell.com/vdx/service}getVersionRequest",
                    new QName("http://www.novell.com/vdx/service", "getVersionRequest"),
                    GetVersionRequest.class,
                    ParameterMode.IN);
        call.setReturnType(new QName("http://www.novell.com/vdx/service", "getVersionResponse"), GetVersionResponse.class);
        // Document style with no encoding-style URI, and a SOAPAction that is sent, its value
        // wrapped in literal double quotes by the escaped quote characters.
        call.setProperty(Call.OPERATION_STYLE_PROPERTY, "document");
        call.setProperty(Call.ENCODINGSTYLE_URI_PROPERTY, null);
        call.setProperty(Call.SOAPACTION_URI_PROPERTY, "\"http://www.novell.com/vdx/service/getVersion\"");
        call.setProperty(Call.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        // The endpoint is written here as its own literal; it equals the address in the static
        // binding tables, but changing those tables would not change it.
        call.setTargetEndpointAddress("http://172.16.1.236:8180/IDMProv/vdx/service");
        super.setParameterAndReturnSpecRequired(call, false);
        addCall(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"), call);

        // Same pattern for getAttribute; only the operation name, request and response classes and
        // SOAPAction differ.
        call = createCall();
        call.setPortTypeName(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"));
        call.setOperationName(new QName("http://www.novell.com/vdx/service", "getAttribute"));
        call.addParameter("{http://www.novell.com/vdx/service}getAttributeRequest",
                    new QName("http://www.novell.com/vdx/service", "getAttributeRequest"),
                    GetAttributeRequest.class,
                    ParameterMode.IN);
        call.setReturnType(new QName("http://www.novell.com/vdx/service", "getAttributeResponse"), GetAttributeResponse.class);
        call.setProperty(Call.OPERATION_STYLE_PROPERTY, "document");
        call.setProperty(Call.ENCODINGSTYLE_URI_PROPERTY, null);
        call.setProperty(Call.SOAPACTION_URI_PROPERTY, "\"http://www.novell.com/vdx/service/getAttribute\"");
        call.setProperty(Call.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        call.setTargetEndpointAddress("http://172.16.1.236:8180/IDMProv/vdx/service");
        super.setParameterAndReturnSpecRequired(call, false);
        addCall(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"), call);

        // Same pattern for globalQuery, with its own request and response classes and SOAPAction.
        call = createCall();
        call.setPortTypeName(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"));
        call.setOperationName(new QName("http://www.novell.com/vdx/service", "globalQuery"));
        call.addParameter("{http://www.novell.com/vdx/service}globalQueryRequest",
                    new QName("http://www.novell.com/vdx/service", "globalQueryRequest"),
                    GlobalQueryRequest.class,
                    ParameterMode.IN);
        call.setReturnType(new QName("http://www.novell.com/vdx/service", "globalQueryResponse"), GlobalQueryResponse.class);
        call.setProperty(Call.OPERATION_STYLE_PROPERTY, "document");
        call.setProperty(Call.ENCODINGSTYLE_URI_PROPERTY, null);
        call.setProperty(Call.SOAPACTION_URI_PROPERTY, "\"http://www.novell.com/vdx/service/globalQuery\"");
        call.setProperty(Call.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        call.setTargetEndpointAddress("http://172.16.1.236:8180/IDMProv/vdx/service");
        super.setParameterAndReturnSpecRequired(call, false);
        addCall(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"), call);

        // Same pattern for query; its local name is also the end of "globalQuery", but the exact
        // equals in createCall keeps the two lookups apart.
        call = createCall();
        call.setPortTypeName(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"));
        call.setOperationName(new QName("http://www.novell.com/vdx/service", "query"));
        call.addParameter("{http://www.novell.com/vdx/service}queryRequest",
                    new QName("http://www.novell.com/vdx/service", "queryRequest"),
                    QueryRequest.class,
                    ParameterMode.IN);
        call.setReturnType(new QName("http://www.novell.com/vdx/service", "queryResponse"), QueryResponse.class);
        call.setProperty(Call.OPERATION_STYLE_PROPERTY, "document");
        call.setProperty(Call.ENCODINGSTYLE_URI_PROPERTY, null);
        call.setProperty(Call.SOAPACTION_URI_PROPERTY, "\"http://www.novell.com/vdx/service/query\"");
        call.setProperty(Call.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        call.setTargetEndpointAddress("http://172.16.1.236:8180/IDMProv/vdx/service");
        super.setParameterAndReturnSpecRequired(call, false);
        addCall(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"), call);

        // getAttributes is added last, so the linear scans in createCall reach it after the other
        // four.
        call = createCall();
        call.setPortTypeName(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"));
        call.setOperationName(new QName("http://www.novell.com/vdx/service", "getAttributes"));
        call.addParameter("{http://www.novell.com/vdx/service}getAttributesRequest",
                    new QName("http://www.novell.com/vdx/service", "getAttributesRequest"),
                    GetAttributesRequest.class,
                    ParameterMode.IN);
        call.setReturnType(new QName("http://www.novell.com/vdx/service", "getAttributesResponse"), GetAttributesResponse.class);
        call.setProperty(Call.OPERATION_STYLE_PROPERTY, "document");
        call.setProperty(Call.ENCODINGSTYLE_URI_PROPERTY, null);
        call.setProperty(Call.SOAPACTION_URI_PROPERTY, "\"http://www.novell.com/vdx/service/getAttributes\"");
        call.setProperty(Call.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        call.setTargetEndpointAddress("http://172.16.1.236:8180/IDMProv/vdx/service");
        super.setParameterAndReturnSpecRequired(call, false);
        addCall(new QName("http://www.novell.com/vdx/service", "IRemoteVdxPort"), call);

    }
    
	private void readObject(ObjectInputStream ois) throws Exception {
        // _calls is transient, so it is null after deserialization; initialize rebuilds all five
        // Calls. The static tables need no restoring because they belong to the class, not the
        // instance.
        initialize();
    }

}

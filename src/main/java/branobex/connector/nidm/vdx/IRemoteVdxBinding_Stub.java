/*
 * Acts as the client-side proxy for the remote VDX SOAP port. Each of the five interface
 * operations wraps its arguments in a request object, writes it as the body of a SOAP envelope,
 * sends it through the inherited `_invoke`, and unwraps the single result from the response
 * object. Faults arrive as `ApplicationException`. Operations that declare `VdxServiceException`
 * decode a fault with that name into the typed exception; any other fault becomes a
 * `RemoteException` carrying the fault string. Every constructor and operation call is bracketed
 * by `TracingAspect` entry, exit and throw hooks, using static join-point descriptors that
 * `ajc$preClinit` must build before anything else in the class runs.
 */
package branobex.connector.nidm.vdx;

import com.novell.soa.ws.binding.DefaultTypeMappingRegistry;
import com.novell.soa.ws.binding.InputStream;
import com.novell.soa.ws.portable.ClientRequest;
import com.novell.soa.ws.portable.ClientResponse;
import com.novell.soa.ws.portable.Stub;

import java.io.EOFException;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Extends the SOAP library's `Stub`, whose `_createClientRequest`, `_invoke` and `_setProperty`
 * carry each call. The only instance state is the `Service` and port name fixed at construction.
 */
public class IRemoteVdxBinding_Stub extends Stub implements IRemoteVdx {

    /**
     * Namespace used for the port type name and for every `SOAPAction` header. The operation
     * bodies also spell the same namespace as literals for element and fault names, so changing it
     * here alone would leave those on the old value.
     */
    private static final String portNs = "http://www.novell.com/vdx/service";
    private static final String portName = "IRemoteVdx";
    /**
     * Qualified port type name, set once in the static initializer from `portNs` and `portName`.
     */
    private static final QName _portType;
    /**
     * Endpoint address that the constructor installs on every new stub as the standard JAX-RPC
     * endpoint address property.
     */
    private static final String endpointUri = "http://idm.example:8180/IDMProv/vdx/service";
    /**
     * Passed to the `Stub` constructor as the binding protocol.
     */
    private static final String protocol = "soap";
    /**
     * Source of the type mapping registry, which each operation reads again for its request, its
     * response and any fault stream, and of the handler chain given to `super`.
     */
    private final Service _service;
    /**
     * Port name used to look up the handler chain; it is stored but not read again by the
     * operations.
     */
    private final QName _portQName;
    /**
     * Package-private, static type mapping table with keys `tm0` to `tm25`. Each value is a
     * space-separated record naming a Java class, its marshaler class twice, the service
     * namespace, an XML local name and a final `none` field.
     */
    static final Properties _tmprops;
    /**
     * One `TracingAspect` shared by every instance of this class. It is created in the static
     * initializer and handed out by `ajc$branobex_tools_TracingAspect$localAspectOf`.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join-point descriptors: `_0` is the constructor; `_1` to `_5` are `getVersion`,
     * `getAttribute`, `globalQuery`, `query` and `getAttributes` in that order; `_6` is static
     * initialization. Adding an operation needs its own descriptor filled in `ajc$preClinit`.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        // Must come first, so that `ajc$tjp_6` exists for the `initLogger` calls at the end of
        // this block and `_0` to `_5` exist before any instance or operation makes a `JoinPoint`.
        ajc$preClinit();
        // Created before the `try`, so the catch handler below can still reach the aspect to call
        // `initLogger` when filling the table fails.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub");
        try {
            _portType = new QName(portNs, portName);
            // Type mapping entries for the service's message and value classes
            _tmprops = new Properties();
            // The keys are only labels. Wrappers map to lower-camel element names:
            // `GlobalQueryResponse` becomes `globalQueryResponse`, as `writeObject` and
            // `readObject` use below. Value types such as `VersionVO` and `StringArray` keep their
            // class names as the local part.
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
        catch (Throwable throwable) {
            // An `ExceptionInInitializerError` is rethrown at once without the logger hook. Any
            // other throwable first triggers `initLogger` with the static-init descriptor and is
            // then rethrown unchanged.
            if (throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError)throwable;
            }
            // Same hook as the success path, so logger setup runs whether or not the table fills
            // completely.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
            throw throwable;
        }
        // Normal path: `initLogger` runs only after all 26 mapping entries are in place.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
    }

    /**
     * The `super` arguments are evaluated before anything else, so `service` must be non-null. A
     * null service fails with `NullPointerException` at `getHandlerRegistry` before any trace hook
     * runs.
     */
    public IRemoteVdxBinding_Stub(Service service, QName portQName) {
        super("http://www.w3.org/2001/XMLSchema", protocol, service.getHandlerRegistry().getHandlerChain(portQName));
        // The `JoinPoint` can only be built after `super` returns, so the `super` call and the
        // handler-chain lookup lie outside the traced region.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, service, portQName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            this._service = service;
            this._portQName = portQName;
            // Sets the default endpoint that `_invoke` targets for every operation of this stub.
            this._setProperty("javax.xml.rpc.service.endpoint.address", endpointUri);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable throwable) {
            // The throw hook reports the failure, and the original exception is rethrown so the
            // caller still sees its real type.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, throwable);
            throw throwable;
        }
    }

    @Override
    public VersionVO getVersion() throws RemoteException {
        // No parameters, so the `JoinPoint` carries only this object as both `this` and target.
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Stays null if the response body yields no wrapper, and that null is what the caller
            // receives.
            VersionVO result = null;
            ClientResponse response = null;
            try {
                QName __operationQName = new QName(portNs, "getVersion");
                ClientRequest _request = this._createClientRequest();
                // The `SOAPAction` value is the namespace, a slash and the operation name,
                // enclosed in literal double quotes that are part of the header text.
                _request.setAction("\"" + portNs + "/" + "getVersion" + "\"");
                // No encoding style is declared. The response reader and the fault readers in the
                // other operations likewise set null before reading.
                _request.setEncodingStyleURI(null);
                // The cast ties the request to the library's concrete registry class. If the
                // service returned another implementation, the `ClassCastException` would land in
                // the catch-all below and go through `mapToRemote`.
                DefaultTypeMappingRegistry requestRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                _request.setTypeMappingRegistry(requestRegistry);
                // Envelope and body must be opened in this order and closed in reverse, with the
                // single wrapper written between them.
                _request.startEnvelope();
                GetVersionRequest wrapper = null;
                _request.startBody();
                // Built with no arguments; the wrapper is still written so the body carries the
                // `getVersionRequest` element.
                GetVersionRequest _arg0Wpr = new GetVersionRequest();
                wrapper = _arg0Wpr;
                // Both name pairs use the service namespace and the local name
                // `getVersionRequest`, the same local name as the `tm15` mapping entry.
                _request.writeObject(wrapper, "http://www.novell.com/vdx/service", "getVersionRequest", "http://www.novell.com/vdx/service", "getVersionRequest");
                _request.endBody();
                _request.endEnvelope();
                // `response` is assigned only when `_invoke` returns. If sending fails here,
                // `finally` has nothing to close.
                response = this._invoke(_request);
                response.setEncodingStyleURI(null);
                DefaultTypeMappingRegistry responseRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                response.setTypeMappingRegistry(responseRegistry);
                GetVersionResponse __result = null;
                // The response is read against the same local name as the `tm16` entry, and the
                // cast expects that wrapper class.
                __result = (GetVersionResponse)response.readObject(GetVersionResponse.class, "http://www.novell.com/vdx/service", "getVersionResponse", "http://www.novell.com/vdx/service", "getVersionResponse");
                // A null wrapper gives a null result instead of a `NullPointerException`.
                result = __result == null ? null : __result.getVersionVO();
            }
            catch (com.novell.soa.ws.portable.ApplicationException _se) {
                // Pointing `response` at the fault stream means the `finally` block closes it as
                // well.
                response = (ClientResponse)_se.getInputStream();
                try {
                    // The return value is discarded. An `IOException` while reading the detail
                    // goes to the handler below instead of producing the `RemoteException`.
                    _se.getDetail();
                    // Exceptions thrown inside this handler are not caught by the sibling
                    // catch-all below. They pass through `finally` to the outer trace handler and
                    // then to the caller.
                    throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                }
                catch (java.io.IOException _ioe) {
                    throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                }
            }
            catch (java.lang.Throwable __t) {
                // Every other failure, such as an I/O error, a marshalling error or a failed cast,
                // is passed to `mapToRemote` and thrown as whatever it returns.
                throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(__t);
            }
            finally {
                // Null only when `_invoke` never returned and no fault stream was taken, so close
                // is skipped.
                if (response != null) {
                    try {
                        response.close();
                    }
                    catch (java.io.IOException _ioe) {
                        // A failure on close is thrown in place of the computed result, or in
                        // place of any exception already leaving the `try`.
                        throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                    }
                }
            }
            // Reached only on the normal path, and reports the value about to be returned, null
            // included.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        }
        catch (Throwable throwable) {
            // Every throwable, whether `RemoteException`, `VdxServiceException` or unchecked, is
            // reported once and rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    @Override
    public Attribute getAttribute(String _arg0, String _arg1, String _arg2) throws VdxServiceException, RemoteException {
        // With three arguments the `Factory` is given an `Object[]`, so the trace sees the
        // arguments in call order.
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{_arg0, _arg1, _arg2});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            Attribute result = null;
            ClientResponse response = null;
            try {
                QName __operationQName = new QName(portNs, "getAttribute");
                ClientRequest _request = this._createClientRequest();
                _request.setAction("\"" + portNs + "/" + "getAttribute" + "\"");
                _request.setEncodingStyleURI(null);
                DefaultTypeMappingRegistry requestRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                _request.setTypeMappingRegistry(requestRegistry);
                _request.startEnvelope();
                GetAttributeRequest wrapper = null;
                _request.startBody();
                // Argument order here must match the wrapper constructor, because all three are
                // `String` and a swap would still compile.
                GetAttributeRequest _arg0Wpr = new GetAttributeRequest(_arg0, _arg1, _arg2);
                wrapper = _arg0Wpr;
                _request.writeObject(wrapper, "http://www.novell.com/vdx/service", "getAttributeRequest", "http://www.novell.com/vdx/service", "getAttributeRequest");
                _request.endBody();
                _request.endEnvelope();
                response = this._invoke(_request);
                response.setEncodingStyleURI(null);
                DefaultTypeMappingRegistry responseRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                response.setTypeMappingRegistry(responseRegistry);
                GetAttributeResponse __result = null;
                __result = (GetAttributeResponse)response.readObject(GetAttributeResponse.class, "http://www.novell.com/vdx/service", "getAttributeResponse", "http://www.novell.com/vdx/service", "getAttributeResponse");
                // Unwraps the single `Attribute` from the `getAttributeResponse` wrapper.
                result = __result == null ? null : __result.getResult();
            }
            catch (com.novell.soa.ws.portable.ApplicationException _se) {
                response = (ClientResponse)_se.getInputStream();
                try {
                    // The fault's qualified name decides how the detail is decoded. A null name
                    // means no typed detail, so a generic `RemoteException` is thrown.
                    QName exQName = _se.getQName();
                    if (exQName == null) {
                        _se.getDetail();
                        throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                    }
                    // Same stream already stored in `response`; it is reconfigured here for
                    // decoding the fault detail.
                    InputStream is = _se.getInputStream();
                    String nsURI = exQName.getNamespaceURI();
                    String localPart = exQName.getLocalPart();
                    is.setEncodingStyleURI(null);
                    DefaultTypeMappingRegistry faultRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                    // The fault reader gets the same null encoding style and service registry as a
                    // normal response, so the `tm19` mapping applies to the detail.
                    is.setTypeMappingRegistry(faultRegistry);
                    // Only a fault whose namespace is the service namespace and whose local name
                    // is exactly `VdxServiceException` is decoded. For example, the same local
                    // name under another namespace falls through to the generic `RemoteException`.
                    if (nsURI.equals("http://www.novell.com/vdx/service") && localPart.equals("VdxServiceException") || nsURI.equals("http://www.novell.com/vdx/service") && localPart.equals("VdxServiceException")) {
                        VdxServiceException ex = null;
                        try {
                            // The detail is read using the fault's own qualified name as the first
                            // pair and the `VdxServiceException` type name as the second.
                            ex = (VdxServiceException)is.readObject(VdxServiceException.class, exQName.getNamespaceURI(), exQName.getLocalPart(), "http://www.novell.com/vdx/service", "VdxServiceException");
                        }
                        catch (EOFException exc) {
                            // An empty detail ends as an unchecked `RuntimeException`. It is not
                            // an `IOException`, so the handler below does not map it.
                            throw new RuntimeException("unable to read exception information from stream");
                        }
                        // Thrown as the declared checked exception. If `readObject` returned null,
                        // throwing it raises `NullPointerException` instead.
                        throw ex;
                    }
                    // A named fault that is not `VdxServiceException` is handled like an unnamed
                    // one: detail read, then a generic `RemoteException`.
                    _se.getDetail();
                    throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                }
                catch (java.io.IOException _ioe) {
                    throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                }
            }
            catch (java.lang.Throwable __t) {
                throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(__t);
            }
            finally {
                if (response != null) {
                    try {
                        response.close();
                    }
                    catch (java.io.IOException _ioe) {
                        throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                    }
                }
            }
            // Exit is reported only after the response stream has been closed by `finally`.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    @Override
    public StringArray globalQuery(String _arg0, StringMap _arg1) throws VdxServiceException, RemoteException {
        // With two arguments they are passed to `makeJP` individually, not as an array as in the
        // three-argument operations.
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, _arg0, _arg1);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            StringArray result = null;
            ClientResponse response = null;
            try {
                QName __operationQName = new QName(portNs, "globalQuery");
                ClientRequest _request = this._createClientRequest();
                _request.setAction("\"" + portNs + "/" + "globalQuery" + "\"");
                _request.setEncodingStyleURI(null);
                DefaultTypeMappingRegistry requestRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                _request.setTypeMappingRegistry(requestRegistry);
                _request.startEnvelope();
                GlobalQueryRequest wrapper = null;
                _request.startBody();
                // The wrapper holds the string first and the map second, matching the parameter
                // order.
                GlobalQueryRequest _arg0Wpr = new GlobalQueryRequest(_arg0, _arg1);
                wrapper = _arg0Wpr;
                _request.writeObject(wrapper, "http://www.novell.com/vdx/service", "globalQueryRequest", "http://www.novell.com/vdx/service", "globalQueryRequest");
                _request.endBody();
                _request.endEnvelope();
                response = this._invoke(_request);
                response.setEncodingStyleURI(null);
                DefaultTypeMappingRegistry responseRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                response.setTypeMappingRegistry(responseRegistry);
                GlobalQueryResponse __result = null;
                // The response is read against the `tm18` entry's local name, and the cast expects
                // that wrapper class.
                __result = (GlobalQueryResponse)response.readObject(GlobalQueryResponse.class, "http://www.novell.com/vdx/service", "globalQueryResponse", "http://www.novell.com/vdx/service", "globalQueryResponse");
                result = __result == null ? null : __result.getResult();
            }
            catch (com.novell.soa.ws.portable.ApplicationException _se) {
                // Any typed or generic exception built below is thrown after `finally` closes this
                // fault stream.
                response = (ClientResponse)_se.getInputStream();
                try {
                    QName exQName = _se.getQName();
                    if (exQName == null) {
                        _se.getDetail();
                        throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                    }
                    InputStream is = _se.getInputStream();
                    String nsURI = exQName.getNamespaceURI();
                    String localPart = exQName.getLocalPart();
                    is.setEncodingStyleURI(null);
                    DefaultTypeMappingRegistry faultRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                    is.setTypeMappingRegistry(faultRegistry);
                    // A fault with this name is always decoded as `VdxServiceException`, whichever
                    // operation raised it; the name test is the same in every operation that
                    // declares it.
                    if (nsURI.equals("http://www.novell.com/vdx/service") && localPart.equals("VdxServiceException") || nsURI.equals("http://www.novell.com/vdx/service") && localPart.equals("VdxServiceException")) {
                        VdxServiceException ex = null;
                        try {
                            ex = (VdxServiceException)is.readObject(VdxServiceException.class, exQName.getNamespaceURI(), exQName.getLocalPart(), "http://www.novell.com/vdx/service", "VdxServiceException");
                        }
                        catch (EOFException exc) {
                            // The message does not say which operation failed. Only the outer
                            // trace handler records that, through `ajc$tjp_3`.
                            throw new RuntimeException("unable to read exception information from stream");
                        }
                        throw ex;
                    }
                    _se.getDetail();
                    throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                }
                catch (java.io.IOException _ioe) {
                    throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                }
            }
            catch (java.lang.Throwable __t) {
                // `mapToRemote` is applied only to failures thrown from the main `try` block,
                // never to exceptions built in the fault handler above.
                throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(__t);
            }
            finally {
                if (response != null) {
                    try {
                        response.close();
                    }
                    catch (java.io.IOException _ioe) {
                        throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                    }
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            // May return null when the response carries no `globalQueryResponse` wrapper.
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    @Override
    public EntityAttributeMap query(String _arg0, StringArray _arg1, String _arg2) throws VdxServiceException, RemoteException {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{_arg0, _arg1, _arg2});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            EntityAttributeMap result = null;
            ClientResponse response = null;
            try {
                QName __operationQName = new QName(portNs, "query");
                ClientRequest _request = this._createClientRequest();
                _request.setAction("\"" + portNs + "/" + "query" + "\"");
                _request.setEncodingStyleURI(null);
                DefaultTypeMappingRegistry requestRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                _request.setTypeMappingRegistry(requestRegistry);
                _request.startEnvelope();
                QueryRequest wrapper = null;
                _request.startBody();
                // The `StringArray` argument goes in the middle position, between the two strings.
                QueryRequest _arg0Wpr = new QueryRequest(_arg0, _arg1, _arg2);
                wrapper = _arg0Wpr;
                _request.writeObject(wrapper, "http://www.novell.com/vdx/service", "queryRequest", "http://www.novell.com/vdx/service", "queryRequest");
                _request.endBody();
                _request.endEnvelope();
                response = this._invoke(_request);
                response.setEncodingStyleURI(null);
                // The registry is fetched again for the response rather than reused from the
                // request, so each reader asks the `Service` for its own.
                DefaultTypeMappingRegistry responseRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                response.setTypeMappingRegistry(responseRegistry);
                QueryResponse __result = null;
                __result = (QueryResponse)response.readObject(QueryResponse.class, "http://www.novell.com/vdx/service", "queryResponse", "http://www.novell.com/vdx/service", "queryResponse");
                // A null `queryResponse` wrapper yields a null map, not an empty one.
                result = __result == null ? null : __result.getResult();
            }
            catch (com.novell.soa.ws.portable.ApplicationException _se) {
                response = (ClientResponse)_se.getInputStream();
                try {
                    QName exQName = _se.getQName();
                    // Unnamed faults and faults with unknown names both end in a `RemoteException`
                    // whose message carries the server's fault string and whose cause is the
                    // fault.
                    if (exQName == null) {
                        _se.getDetail();
                        throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                    }
                    InputStream is = _se.getInputStream();
                    String nsURI = exQName.getNamespaceURI();
                    String localPart = exQName.getLocalPart();
                    is.setEncodingStyleURI(null);
                    DefaultTypeMappingRegistry faultRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                    is.setTypeMappingRegistry(faultRegistry);
                    if (nsURI.equals("http://www.novell.com/vdx/service") && localPart.equals("VdxServiceException") || nsURI.equals("http://www.novell.com/vdx/service") && localPart.equals("VdxServiceException")) {
                        VdxServiceException ex = null;
                        try {
                            ex = (VdxServiceException)is.readObject(VdxServiceException.class, exQName.getNamespaceURI(), exQName.getLocalPart(), "http://www.novell.com/vdx/service", "VdxServiceException");
                        }
                        catch (EOFException exc) {
                            throw new RuntimeException("unable to read exception information from stream");
                        }
                        // Propagates out of the fault handler with its decoded content, unlike
                        // unknown faults, which keep only the fault string.
                        throw ex;
                    }
                    _se.getDetail();
                    throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                }
                catch (java.io.IOException _ioe) {
                    throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                }
            }
            catch (java.lang.Throwable __t) {
                throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(__t);
            }
            finally {
                if (response != null) {
                    try {
                        // Closing here covers three cases: the normal response, the fault stream
                        // stored at the top of the fault handler, or nothing when `_invoke`
                        // failed.
                        response.close();
                    }
                    catch (java.io.IOException _ioe) {
                        throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                    }
                }
            }
            // Reports the unwrapped map, not the `QueryResponse` wrapper.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    @Override
    public AttributeArray getAttributes(String _arg0, String _arg1, StringArray _arg2) throws VdxServiceException, RemoteException {
        // Uses descriptor `_5`; the index must match the order set up in `ajc$preClinit`, or the
        // trace would describe another operation.
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{_arg0, _arg1, _arg2});
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            AttributeArray result = null;
            ClientResponse response = null;
            try {
                QName __operationQName = new QName(portNs, "getAttributes");
                ClientRequest _request = this._createClientRequest();
                _request.setAction("\"" + portNs + "/" + "getAttributes" + "\"");
                _request.setEncodingStyleURI(null);
                DefaultTypeMappingRegistry requestRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                _request.setTypeMappingRegistry(requestRegistry);
                _request.startEnvelope();
                GetAttributesRequest wrapper = null;
                _request.startBody();
                // The `StringArray` here is the last argument, unlike in `query`, where it sits in
                // the middle.
                GetAttributesRequest _arg0Wpr = new GetAttributesRequest(_arg0, _arg1, _arg2);
                wrapper = _arg0Wpr;
                _request.writeObject(wrapper, "http://www.novell.com/vdx/service", "getAttributesRequest", "http://www.novell.com/vdx/service", "getAttributesRequest");
                _request.endBody();
                _request.endEnvelope();
                response = this._invoke(_request);
                response.setEncodingStyleURI(null);
                DefaultTypeMappingRegistry responseRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                response.setTypeMappingRegistry(responseRegistry);
                GetAttributesResponse __result = null;
                // The response is read against the `tm25` entry's local name, and the cast expects
                // that wrapper class.
                __result = (GetAttributesResponse)response.readObject(GetAttributesResponse.class, "http://www.novell.com/vdx/service", "getAttributesResponse", "http://www.novell.com/vdx/service", "getAttributesResponse");
                result = __result == null ? null : __result.getResult();
            }
            catch (com.novell.soa.ws.portable.ApplicationException _se) {
                response = (ClientResponse)_se.getInputStream();
                try {
                    QName exQName = _se.getQName();
                    if (exQName == null) {
                        _se.getDetail();
                        throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                    }
                    InputStream is = _se.getInputStream();
                    String nsURI = exQName.getNamespaceURI();
                    String localPart = exQName.getLocalPart();
                    is.setEncodingStyleURI(null);
                    DefaultTypeMappingRegistry faultRegistry = (DefaultTypeMappingRegistry)(Object)this._service.getTypeMappingRegistry();
                    is.setTypeMappingRegistry(faultRegistry);
                    // Same name test as the other operations. Any fault name outside it reaches
                    // the generic `RemoteException` two lines after this block.
                    if (nsURI.equals("http://www.novell.com/vdx/service") && localPart.equals("VdxServiceException") || nsURI.equals("http://www.novell.com/vdx/service") && localPart.equals("VdxServiceException")) {
                        VdxServiceException ex = null;
                        try {
                            ex = (VdxServiceException)is.readObject(VdxServiceException.class, exQName.getNamespaceURI(), exQName.getLocalPart(), "http://www.novell.com/vdx/service", "VdxServiceException");
                        }
                        catch (EOFException exc) {
                            // An empty fault detail surfaces to the caller as an unchecked
                            // exception, not as `VdxServiceException` or `RemoteException`.
                            throw new RuntimeException("unable to read exception information from stream");
                        }
                        throw ex;
                    }
                    _se.getDetail();
                    throw new java.rmi.RemoteException("unknown exception at server " + _se.getFaultString(), (Throwable)_se);
                }
                catch (java.io.IOException _ioe) {
                    throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                }
            }
            catch (java.lang.Throwable __t) {
                throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(__t);
            }
            finally {
                if (response != null) {
                    try {
                        // Must run even when decoding a typed fault throws, which is why it sits
                        // in `finally` and not after the read.
                        response.close();
                    }
                    catch (java.io.IOException _ioe) {
                        throw com.novell.soa.ws.portable.ApplicationException.mapToRemote(_ioe);
                    }
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
            return result;
        }
        catch (Throwable throwable) {
            // The last hook before the exception leaves the stub. Callers see exactly the
            // throwable reported here.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Every hook call in this class reads the aspect through here, so all instances report to the
     * same `TracingAspect`.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds every descriptor from one `Factory` tied to this class and source file name. Each
     * signature lists parameter types and names as colon-separated strings.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("IRemoteVdxBinding_Stub.java", IRemoteVdxBinding_Stub.class);
        // The constructor signature lists `Service` and `QName` with the names `service` and
        // `portQName`, in the order `super` receives them.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub", "javax.xml.rpc.Service:javax.xml.namespace.QName", "service:portQName", ""), 32);
        // Empty parameter type and name strings describe the no-argument `getVersion`; only
        // `RemoteException` is listed as thrown.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVersion", "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub", "", "", "java.rmi.RemoteException", "branobex.connector.nidm.vdx.VersionVO"), 40);
        // Three `String` types pair with the names `_arg0`, `_arg1` and `_arg2`, and the two
        // declared exceptions are joined with a colon the same way.
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttribute", "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub", "java.lang.String:java.lang.String:java.lang.String", "_arg0:_arg1:_arg2", "branobex.connector.nidm.vdx.VdxServiceException:java.rmi.RemoteException", "branobex.connector.nidm.vdx.Attribute"), 100);
        // The two-parameter signature puts `String` before `StringMap`, matching `globalQuery`.
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "globalQuery", "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub", "java.lang.String:branobex.connector.nidm.vdx.StringMap", "_arg0:_arg1", "branobex.connector.nidm.vdx.VdxServiceException:java.rmi.RemoteException", "branobex.connector.nidm.vdx.StringArray"), 189);
        // Parameter and exception lists follow the same colon-joined form, ending with the
        // `EntityAttributeMap` return type.
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "query", "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub", "java.lang.String:branobex.connector.nidm.vdx.StringArray:java.lang.String", "_arg0:_arg1:_arg2", "branobex.connector.nidm.vdx.VdxServiceException:java.rmi.RemoteException", "branobex.connector.nidm.vdx.EntityAttributeMap"), 278);
        // The last operation descriptor; it must match `getAttributes`' parameter order of
        // `String`, `String`, `StringArray`.
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub", "java.lang.String:java.lang.String:branobex.connector.nidm.vdx.StringArray", "_arg0:_arg1:_arg2", "branobex.connector.nidm.vdx.VdxServiceException:java.rmi.RemoteException", "branobex.connector.nidm.vdx.AttributeArray"), 367);
        // Describes the static initializer and is the descriptor that `initLogger` receives on
        // both its success and failure paths.
        ajc$tjp_6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.IRemoteVdxBinding_Stub"), 20);
    }
}

/*
 * Stand-in for the IQService, the Windows integration service the IQService connectors call
 * through branobex.connector.RPCService (NTConnector, Office365Connector,
 * Office365ExchangeConnector, Office365SharepointConnector, PSConnector, SPServerConnector).
 * It speaks RPCService's wire format on 127.0.0.1 and holds the accounts and groups of the
 * managed system in memory.
 */
package iqservice;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.tools.xml.XMLObjectFactory;

/**
 * The data file (system property {@code iqservice.data}, read at start) has one entry a line,
 * fields separated by tabs; '#' starts a comment:
 * <pre>
 * login    administrator   secret           (a user the connectors may connect as)
 * identity account         sAMAccountName   (the attribute holding an object's identity)
 * account  jdoe            fullName=John Doe   groups=Users   groups=Admins
 * group    Users           description=All users
 * </pre>
 * Object types are "account" and "group"; a name given twice makes a multi-valued attribute.
 * Run alone: {@code java iqservice.IQServiceServer} with {@code -Diqservice.data=FILE} and
 * {@code -Diqservice.port=5050}.
 */
public class IQServiceServer {

    public static final String PROP_DATA = "iqservice.data";
    public static final String PROP_PORT = "iqservice.port";

    final Map<String, String> _logins = new HashMap<String, String>();
    final Map<String, String> _identityAttributes = new HashMap<String, String>();
    /** type -> native identity -> attributes */
    final Map<String, Map<String, Map<String, Object>>> _objects = new HashMap<String, Map<String, Map<String, Object>>>();
    /** open iterations: request id -> objects left */
    final Map<String, List<Map<String, Object>>> _iterations = new HashMap<String, List<Map<String, Object>>>();

    ServerSocket _server;

    public IQServiceServer(String dataFile) throws IOException {
        if (dataFile != null)
            load(dataFile);
    }

    public static void main(String[] args) throws Exception {
        IQServiceServer s = new IQServiceServer(System.getProperty(PROP_DATA));
        s.start(Integer.getInteger(PROP_PORT, 5050));
        System.out.println("IQService stand-in listening on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join(); // the accepting thread is a daemon: serve until stopped
    }

    void load(String file) throws IOException {
        try (BufferedReader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#"))
                    continue;
                String[] f = line.split("\t");
                if ("login".equals(f[0])) {
                    _logins.put(f[1], f.length > 2 ? f[2] : "");
                } else if ("identity".equals(f[0])) {
                    _identityAttributes.put(f[1], f[2]);
                } else {
                    Map<String, Object> attrs = new LinkedHashMap<String, Object>();
                    for (int i = 2; i < f.length; i++) {
                        int eq = f[i].indexOf('=');
                        add(attrs, f[i].substring(0, eq), f[i].substring(eq + 1));
                    }
                    put(f[0], f[1], attrs);
                }
            }
        }
    }

    public synchronized Map<String, Object> get(String type, String id) {
        return objects(type).get(id);
    }

    synchronized void put(String type, String id, Map<String, Object> attrs) {
        String idAttr = _identityAttributes.get(type);
        if (idAttr != null)
            attrs.put(idAttr, id);
        objects(type).put(id, attrs);
    }

    Map<String, Map<String, Object>> objects(String type) {
        Map<String, Map<String, Object>> m = _objects.get(type);
        if (m == null) {
            m = new LinkedHashMap<String, Map<String, Object>>();
            _objects.put(type, m);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static void add(Map<String, Object> attrs, String name, Object value) {
        Object old = attrs.get(name);
        if (old == null) {
            attrs.put(name, value);
        } else {
            List<Object> l = old instanceof List ? (List<Object>) old : new ArrayList<Object>(List.of(old));
            if (!l.contains(value))
                l.add(value);
            attrs.put(name, l);
        }
    }

    public void start(int port) throws IOException {
        // Listens only on the loopback address, so connectors must run on the same host. The
        // Windows service it stands in for is reached by connectors on other machines over the
        // network.
        _server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "iqservice-standin");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return _server.getLocalPort();
    }

    public void stop() throws IOException {
        _server.close();
    }

    void accept() {
        while (!_server.isClosed()) {
            try {
                Socket s = _server.accept();
                Thread t = new Thread(() -> serve(s), "iqservice-standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    void serve(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                byte[] b;
                try {
                    b = new byte[in.readInt()];
                } catch (EOFException e) {
                    return;
                }
                in.readFully(b);
                String xml = new String(b, StandardCharsets.UTF_8);
                RpcResponse response = new RpcResponse();
                try {
                    RpcRequest request = (RpcRequest) XMLObjectFactory.getInstance().parseXml(xml);
                    response.setRequestId(request.getRequestId());
                    response.setComplete(true);
                    decode(request.getArguments());
                    Map<String, Object> result = new HashMap<String, Object>();
                    handle(request, response, result);
                    response.setResultAttributes(result);
                } catch (Exception e) {
                    response.setErrors(new ArrayList<String>(List.of(String.valueOf(e.getMessage()))));
                }
                byte[] a = XMLObjectFactory.getInstance().toXml(response).getBytes(StandardCharsets.UTF_8);
                out.writeInt(a.length);
                out.write(a);
                out.flush();
            }
        } catch (IOException e) {
            // connection closed by the client
        }
    }

    static final String PREFIX = "{encoded}";

    /** Decodes every value RPCService.encode marked, in maps, lists and attribute requests. */
    @SuppressWarnings("unchecked")
    static Object decode(Object value) {
        if (value instanceof String && ((String) value).startsWith(PREFIX)) {
            return new String(Base64.getDecoder().decode(((String) value).substring(PREFIX.length())), StandardCharsets.UTF_8);
        } else if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet())
                if (decode(e.getValue()) != e.getValue())
                    e.setValue(decode(e.getValue()));
        } else if (value instanceof List) {
            List<Object> l = (List<Object>) value;
            for (int i = 0; i < l.size(); i++)
                if (decode(l.get(i)) != l.get(i))
                    l.set(i, decode(l.get(i)));
        } else if (value instanceof AbstractRequest && ((AbstractRequest) value).getAttributeRequests() != null) {
            for (AttributeRequest ar : ((AbstractRequest) value).getAttributeRequests())
                ar.setValue(decode(ar.getValue()));
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    synchronized void handle(RpcRequest request, RpcResponse response, Map<String, Object> result) throws Exception {
        Map<String, Object> data = request.getArguments() != null ? request.getArguments() : new HashMap<String, Object>();
        String method = request.getMethod();
        if ("getDependancyData".equals(method)) {
            Map<String, Object> info = new HashMap<String, Object>();
            info.put("Name", "IQService");
            info.put("IQServiceStatus", "Running");
            result.put("IQService", info);
            return;
        }
        Map<String, Object> app = (Map<String, Object>) data.get("Application");
        if (app == null)
            app = new HashMap<String, Object>();
        String user = first(app, "user", "username", "User", "adminUser");
        String password = first(data, "password");
        if (password == null)
            password = first(app, "password");
        if (user == null || password == null || !password.equals(_logins.get(user)))
            throw new Exception("Authentication failed for user " + user + ": wrong user name or password.");

        String type = type(first(app, "objectType"), first(data, "EntityType"));
        String id = first(data, "nativeIdentity", "NativeIdentity", "identity");
        if (id == null)
            id = first(app, "nativeIdentity");

        if ("testConfiguration".equals(method)) {
            return;
        } else if ("getObject".equals(method)) {
            Map<String, Object> o = get(type, id);
            if (o == null && request.getService().startsWith("Office365") && !"Office365Connector".equals(request.getService()))
                return; // the Online services answer a missing object with no "object"
            if (o == null)
                throw new Exception(notFound(request.getService(), type, id));
            result.put("object", new LinkedHashMap<String, Object>(o));
        } else if ("iterateObjects".equals(method)) {
            List<Map<String, Object>> left = request.getRequestId() != null ? _iterations.remove(request.getRequestId()) : null;
            if (left == null)
                left = new ArrayList<Map<String, Object>>(objects(type).values());
            int pageSize = Integer.parseInt(first(app, "pageSize") != null ? first(app, "pageSize") : "100");
            List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
            while (!left.isEmpty() && page.size() < pageSize)
                page.add(new LinkedHashMap<String, Object>(left.remove(0)));
            result.put("objectList", page);
            if (!left.isEmpty()) {
                String rid = UUID.randomUUID().toString();
                _iterations.put(rid, left);
                response.setRequestId(rid);
                response.setComplete(false);
            }
        } else if ("TerminateRequest".equals(method)) {
            if (request.getRequestId() != null)
                _iterations.remove(request.getRequestId());
        } else if ("authenticate".equals(method)) {
            Map<String, Object> o = get(type, id);
            if (o == null)
                throw new Exception("The account '" + id + "' could not be found.");
            String given = first(data, "*password*");
            if (given == null || !given.equals(first(o, "password")))
                throw new Exception("Authentication failed for account " + id + ".");
            Map<String, Object> copy = new LinkedHashMap<String, Object>(o);
            copy.remove("password");
            result.put("object", copy);
        } else if ("provision".equals(method)) {
            AbstractRequest req = (AbstractRequest) data.get("Request");
            String rtype = req instanceof ProvisioningPlan.AccountRequest ? "account" : "group";
            Map<String, Object> o = provision(request.getService(), rtype, req.getNativeIdentity(), req.getOp(), req.getAttributeRequests());
            if (o != null)
                result.put("object", new LinkedHashMap<String, Object>(o));
        } else if ("DoOperation".equals(method)) {
            List<AttributeRequest> attrs = new ArrayList<AttributeRequest>();
            ObjectOperation op;
            if (data.get("Request") instanceof Map) {
                // the request in its map form
                Map<String, Object> r = (Map<String, Object>) data.get("Request");
                id = (String) r.get("nativeIdentity");
                op = r.get("op") != null ? ObjectOperation.valueOf((String) r.get("op")) : ObjectOperation.Modify;
                if (r.get("attributes") != null)
                    for (Map<String, Object> a : (List<Map<String, Object>>) r.get("attributes"))
                        attrs.add(new AttributeRequest((String) a.get("name"), a.get("op") != null
                                ? ProvisioningPlan.Operation.valueOf((String) a.get("op")) : null, a.get("value")));
            } else {
                // one entry per attribute: {operation: value, IsMulti: flag}
                op = ObjectOperation.valueOf(first(data, "Operation"));
                for (Map.Entry<String, Object> e : data.entrySet()) {
                    if (!(e.getValue() instanceof Map) || !((Map<String, Object>) e.getValue()).containsKey("IsMulti"))
                        continue;
                    String name = "*password*".equals(e.getKey()) ? "password" : e.getKey();
                    for (Map.Entry<String, Object> v : ((Map<String, Object>) e.getValue()).entrySet()) {
                        if ("IsMulti".equals(v.getKey()))
                            continue;
                        Object value = v.getValue();
                        if (value instanceof Map) {
                            // group lists by kind
                            List<Object> all = new ArrayList<Object>();
                            for (Object l : ((Map<String, Object>) value).values())
                                all.addAll((List<Object>) l);
                            value = all;
                        }
                        attrs.add(new AttributeRequest(name, ProvisioningPlan.Operation.valueOf(v.getKey()), value));
                    }
                }
            }
            Map<String, Object> o = provision(request.getService(), type, id, op, attrs);
            if (o != null)
                result.put("object", new LinkedHashMap<String, Object>(o));
        } else {
            throw new Exception("Invalid service method " + request.getService() + "." + method);
        }
    }

    /** Applies one object operation with its attribute requests; the created object is returned. */
    Map<String, Object> provision(String service, String type, String id, ObjectOperation op, List<AttributeRequest> attrs) throws Exception {
        Map<String, Object> o = get(type, id);
        if (op == ObjectOperation.Create) {
            if (o != null)
                throw new Exception("The " + type + " '" + id + "' already exists.");
            o = new LinkedHashMap<String, Object>();
            apply(o, attrs);
            put(type, id, o);
            return o;
        }
        if (o == null)
            throw new Exception("The " + type + " '" + id + "' could not be found.");
        if (op == ObjectOperation.Delete) {
            objects(type).remove(id);
        } else if (op == ObjectOperation.Enable || op == ObjectOperation.Disable) {
            o.put(disabledAttribute(service), Boolean.valueOf(op == ObjectOperation.Disable));
        } else if (op == ObjectOperation.Unlock) {
            o.put("Lockedout", Boolean.FALSE);
        }
        apply(o, attrs);
        return null;
    }

    @SuppressWarnings("unchecked")
    static void apply(Map<String, Object> o, List<AttributeRequest> attrs) {
        if (attrs == null)
            return;
        for (AttributeRequest ar : attrs) {
            Object v = ar.getValue();
            List<Object> values = v instanceof List ? (List<Object>) v : v == null ? List.of() : List.of(v);
            ProvisioningPlan.Operation op = ar.getOperation() != null ? ar.getOperation() : ProvisioningPlan.Operation.Set;
            if (op == ProvisioningPlan.Operation.Add) {
                for (Object x : values)
                    add(o, ar.getName(), x);
            } else if (op == ProvisioningPlan.Operation.Remove || op == ProvisioningPlan.Operation.Revoke) {
                Object old = o.get(ar.getName());
                if (old instanceof List) {
                    ((List<Object>) old).removeAll(values);
                } else if (old != null && values.contains(old)) {
                    o.remove(ar.getName());
                }
            } else if (v == null) {
                o.remove(ar.getName());
            } else {
                o.put(ar.getName(), v instanceof List ? new ArrayList<Object>(values) : v);
            }
        }
    }

    /** The flag each service's connector reads as disabled: the Online services block the sign-in. */
    static String disabledAttribute(String service) {
        return "Office365Connector".equals(service) || "Office365ExchangeConnector".equals(service) ? "BlockCredential" : "Disabled";
    }

    /** A missing object, in the words each service uses. */
    static String notFound(String service, String type, String id) {
        if ("Office365Connector".equals(service))
            return "User Not Found: " + id;
        if ("PSConnector".equals(service) || "SPServerConnector".equals(service))
            return ("group".equals(type) ? "Group" : "User") + " cannot be found: " + id;
        return "The " + type + " '" + id + "' could not be found.";
    }

    static String type(String objectType, String entityType) {
        String t = objectType != null ? objectType : entityType;
        return t != null && t.equalsIgnoreCase("group") ? "group" : "account";
    }

    static String first(Map<String, Object> m, String... names) {
        for (String n : names) {
            Object v = m.get(n);
            if (v != null)
                return v.toString();
        }
        return null;
    }
}

// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// the identity suite's directory abstraction (VDX) service can't be had here, so stubs whose
// endpoint address ends in "/vdx/service" reach this in-memory one. It holds entities by type
// and DN, each with string attribute values, and answers getVersion (the data's "vdx" version), query, globalQuery,
// getAttribute and getAttributes to a caller whose user and password are among its credentials.
// Query filters: "attr = 'v'", "attr != 'v'", "attr STARTWITH 'v'" ('*' matches anything) joined
// by AND / OR (AND binds tighter). The workflow server (ProvisioningStub) applies its approved
// requests to these entities. The data is read, when first used, from the JSON file named by the
// system property nidm.data:
// {"credentials": {"cn=admin,ou=sa,o=data": "secret"},
//  "entities": {"user": {"cn=jdoe,ou=users,o=data": {"cn": ["jdoe"], "loginDisabled": ["false"]}}},
//  "processes": {"cn=Create User,cn=RequestDefs,o=data": {"action": "create", "entity": "user"}},
//  "versions": {"vdx": "3.5.1", "workflow": "4.0.0"}}
// A process's action is create, modify, delete or entitlement; its "approval" is "auto" (the
// default: carried out at once) or "manual" (left running).
package com.novell.soa.ws.portable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.novell.soa.ws.binding.Element;

public final class VdxServer {
    static final String NS = "http://www.novell.com/vdx/service";
    private static VdxServer instance;
    private static String loadedFrom;

    /** entity type -> DN -> attribute -> values. */
    private final Map<String, Map<String, Map<String, List<String>>>> entities = new LinkedHashMap<>();
    private final Map<String, Object> credentials = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> processes = new LinkedHashMap<>();
    private final Map<String, String> versions = new LinkedHashMap<>();

    private VdxServer() {
    }

    /** The server read from the file named by nidm.data; read again when the setting names another file. */
    public static synchronized VdxServer get() throws IOException {
        String file = System.getProperty("nidm.data");
        if (instance == null || !java.util.Objects.equals(file, loadedFrom)) {
            VdxServer s = new VdxServer();
            if (file != null) {
                s.load(new ObjectMapper().readValue(new File(file), Map.class));
            }
            instance = s;
            loadedFrom = file;
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private void load(Map<String, Object> data) {
        credentials.putAll((Map<String, Object>) data.getOrDefault("credentials", Map.of()));
        processes.putAll((Map<String, Map<String, Object>>) data.getOrDefault("processes", Map.of()));
        versions.putAll((Map<String, String>) data.getOrDefault("versions", Map.of()));
        Map<String, Map<String, Map<String, List<String>>>> es =
                (Map<String, Map<String, Map<String, List<String>>>>) data.getOrDefault("entities", Map.of());
        for (Map.Entry<String, Map<String, Map<String, List<String>>>> type : es.entrySet()) {
            for (Map.Entry<String, Map<String, List<String>>> e : type.getValue().entrySet()) {
                Map<String, List<String>> attrs = new LinkedHashMap<>();
                e.getValue().forEach((k, v) -> attrs.put(k, new ArrayList<>(v)));
                entities.computeIfAbsent(type.getKey(), t -> new LinkedHashMap<>()).put(e.getKey(), attrs);
            }
        }
    }

    public synchronized boolean authenticate(Object user, Object password) {
        return user != null && password != null && password.equals(credentials.get(user.toString()));
    }

    /** The version the data gives a service ("vdx" or "workflow"). */
    public synchronized String version(String service) throws IOException {
        if (versions.get(service) == null) {
            throw new IOException("no " + service + " version in the data");
        }
        return versions.get(service);
    }

    /** The definition of a workflow process (provisioning request definition), or null. */
    public synchronized Map<String, Object> process(String processId) {
        return processes.get(processId);
    }

    /** The entity with the DN, of whatever type, or null. */
    public synchronized Map<String, List<String>> find(String dn) {
        for (Map<String, Map<String, List<String>>> type : entities.values()) {
            if (type.containsKey(dn)) {
                return type.get(dn);
            }
        }
        return null;
    }

    public synchronized void create(String entity, String dn, Map<String, List<String>> attributes) throws IOException {
        if (find(dn) != null) {
            throw new IOException(dn + " already exists");
        }
        entities.computeIfAbsent(entity, e -> new LinkedHashMap<>()).put(dn, new LinkedHashMap<>(attributes));
    }

    public synchronized void delete(String dn) throws IOException {
        for (Map<String, Map<String, List<String>>> type : entities.values()) {
            if (type.remove(dn) != null) {
                return;
            }
        }
        throw new IOException("no entity " + dn);
    }

    public synchronized ClientResponse invoke(ClientRequest request) throws IOException {
        if (!authenticate(request.getProperty(javax.xml.rpc.Stub.USERNAME_PROPERTY),
                request.getProperty(javax.xml.rpc.Stub.PASSWORD_PROPERTY))) {
            throw new java.rmi.RemoteException("HTTP 401: Unauthorized");
        }
        Element call = request.getBody() == null || request.getBody().children.isEmpty() ? null
                : request.getBody().children.get(0);
        if (call == null) {
            throw fault("empty request");
        }
        String op = call.name.getLocalPart();
        Element body = new Element(new QName(ClientRequest.SOAP_ENV, "Body"));
        Element response = body.add(NS, op.replace("Request", "Response"), null);
        response.nil = false;
        switch (op) {
        case "getVersionRequest":
            response.add(NS, "VersionVO", version("vdx"));
            break;
        case "queryRequest": {
            Map<String, Map<String, List<String>>> type = type(text(call, "arg0"));
            List<String> names = strings(call.child("arg1"));
            Element entries = node(node(response, "result"), "entries");
            for (Map.Entry<String, Map<String, List<String>>> e : type.entrySet()) {
                if (matches(e.getValue(), text(call, "arg2"))) {
                    Element entry = node(entries, "entry");
                    entry.add(NS, "key", e.getKey());
                    attributes(node(entry, "values"), e.getValue(), names);
                }
            }
            break;
        }
        case "globalQueryRequest": {
            Map<String, Map<String, List<String>>> type = type(text(call, "arg0"));
            Map<String, String> wanted = new LinkedHashMap<>();
            Element map = call.child("arg1");
            Element list = map == null ? null : map.child("entries");
            for (Element se : list == null ? List.<Element>of() : list.children("stringentry")) {
                wanted.put(text(se, "key"), text(se, "values"));
            }
            Element result = node(response, "result");
            for (Map.Entry<String, Map<String, List<String>>> e : type.entrySet()) {
                boolean ok = true;
                for (Map.Entry<String, String> w : wanted.entrySet()) {
                    ok &= e.getValue().getOrDefault(w.getKey(), List.of()).stream().anyMatch(v -> like(v, w.getValue()));
                }
                if (ok) {
                    result.add(NS, "string", e.getKey());
                }
            }
            break;
        }
        case "getAttributeRequest": {
            Map<String, List<String>> entity = entity(text(call, "arg1"), text(call, "arg0"));
            List<String> values = entity.get(text(call, "arg2"));
            if (values == null) {
                response.add(NS, "result", null);
            } else {
                attribute(node(response, "result"), values);
            }
            break;
        }
        case "getAttributesRequest": {
            Map<String, List<String>> entity = entity(text(call, "arg1"), text(call, "arg0"));
            attributes(node(response, "result"), entity, strings(call.child("arg2")));
            break;
        }
        default:
            throw fault("unknown operation " + op);
        }
        return new ClientResponse(body);
    }

    private Map<String, Map<String, List<String>>> type(String entity) throws ApplicationException {
        Map<String, Map<String, List<String>>> type = entities.get(entity);
        if (type == null) {
            throw fault("unknown entity " + entity);
        }
        return type;
    }

    private Map<String, List<String>> entity(String entity, String dn) throws ApplicationException {
        Map<String, List<String>> e = type(entity).get(dn);
        if (e == null) {
            throw fault(entity + " " + dn + " not found");
        }
        return e;
    }

    private static ApplicationException fault(String reason) {
        Element detail = new Element(new QName("", "detail"));
        Element ex = new Element(new QName(NS, "VdxServiceException"));
        ex.add(NS, "reason", reason);
        detail.children.add(ex);
        return new ApplicationException(reason, ex.name, new ClientResponse(detail));
    }

    private static Element node(Element parent, String name) {
        Element e = parent.add(NS, name, null);
        e.nil = false;
        return e;
    }

    private static String text(Element parent, String name) {
        Element e = parent.child(name);
        return e == null || e.nil ? null : e.text;
    }

    private static List<String> strings(Element array) {
        List<String> values = new ArrayList<>();
        for (Element s : array == null ? List.<Element>of() : array.children("string")) {
            values.add(s.text);
        }
        return values;
    }

    /** One "attribute" per name, in order; nil when the entity has no value for it. */
    private static void attributes(Element array, Map<String, List<String>> entity, List<String> names) {
        for (String n : names) {
            List<String> values = entity.get(n);
            if (values == null || values.isEmpty()) {
                array.add(NS, "attribute", null);
            } else {
                attribute(node(array, "attribute"), values);
            }
        }
    }

    private static void attribute(Element attribute, List<String> values) {
        for (String n : new String[] {"binaries", "booleans", "dates", "integers"}) {
            attribute.add(NS, n, null);
        }
        Element strings = node(attribute, "strings");
        for (String v : values) {
            strings.add(NS, "string", v);
        }
        attribute.add(NS, "type", "String");
    }

    private static final Pattern TERM = Pattern.compile("\\s*(\\S+)\\s*(!=|=|STARTWITH)\\s*'([^']*)'\\s*",
            Pattern.CASE_INSENSITIVE);

    private static boolean matches(Map<String, List<String>> entity, String filter) throws ApplicationException {
        if (filter == null || filter.isBlank()) {
            return true;
        }
        for (String alternative : filter.split("(?i)\\s+OR\\s+")) {
            boolean all = true;
            for (String term : alternative.split("(?i)\\s+AND\\s+")) {
                Matcher m = TERM.matcher(term);
                if (!m.matches()) {
                    throw fault("filter not understood: " + term);
                }
                List<String> values = entity.getOrDefault(m.group(1), List.of());
                String op = m.group(2).toUpperCase();
                String v = m.group(3);
                if (op.equals("=")) {
                    all &= v.isEmpty() ? values.isEmpty() : values.stream().anyMatch(x -> like(x, v));
                } else if (op.equals("!=")) {
                    all &= v.isEmpty() ? !values.isEmpty() : values.stream().noneMatch(x -> like(x, v));
                } else {
                    all &= values.stream().anyMatch(x -> like(x, v + "*"));
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static boolean like(String value, String pattern) {
        if (pattern == null) {
            return true;
        }
        String regex = Pattern.quote(pattern.toLowerCase()).replace("*", "\\E.*\\Q");
        return value != null && value.toLowerCase().matches(regex);
    }
}

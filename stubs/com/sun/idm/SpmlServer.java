// Stand-in for the SPML interface (rpcrouter) of Sun Identity Manager: an HTTP server on 127.0.0.1
// answering SPML 1.0 requests in SOAP envelopes, parsed and written with the openspml library. It
// reads, when started, the JSON file named by the system property "sunidm.data": an object mapping
// each user's accountId to its attributes, the password under "password"
// ({"configurator": {"password": "secret", "email": "c@example.com"}}). The "login" extended request
// checks accountId and password and answers a session token every later request must carry.
// A view path "accounts[Lighthouse].x" or "waveset.x" names the user's attribute x, "password.password"
// its password; other resources' paths ("accounts[AD].x") are kept as given. Requests: search
// (objectclass, search base, equalityMatch filter terms, the attributes asked for; "view" gives all),
// add, modify (replace, add, delete), batches of these, and the extended requests deleteUser, enableUser, disableUser
// (the "accounts" list; Lighthouse is the user itself, "disabled" its flag) and changeUserPassword.
// Start: java com.sun.idm.SpmlServer [port]
package com.sun.idm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.openspml.message.AddRequest;
import org.openspml.message.BatchRequest;
import org.openspml.message.BatchResponse;
import org.openspml.message.Attribute;
import org.openspml.message.ExtendedRequest;
import org.openspml.message.ExtendedResponse;
import org.openspml.message.FilterTerm;
import org.openspml.message.ModifyRequest;
import org.openspml.message.Modification;
import org.openspml.message.SearchRequest;
import org.openspml.message.SearchResponse;
import org.openspml.message.SearchResult;
import org.openspml.message.SpmlRequest;
import org.openspml.message.SpmlResponse;
import org.openspml.util.XmlParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SpmlServer {

    public static final String DATA_PROPERTY = "sunidm.data";

    private final Map<String, Map<String, Object>> _users;
    private final Set<String> _sessions = new HashSet<String>();
    private HttpServer _server;

    public SpmlServer() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            throw new IOException("Set -D" + DATA_PROPERTY + " to the server's data file");
        }
        _users = new ObjectMapper().readValue(new File(path),
            new TypeReference<LinkedHashMap<String, Map<String, Object>>>() { });
    }

    public int start(int port) throws IOException {
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        _server.createContext("/", this::handle);
        _server.start();
        return _server.getAddress().getPort();
    }

    public void stop() {
        _server.stop(0);
    }

    /** A user's attributes as the server holds them now, or null. */
    public synchronized Map<String, Object> getUser(String accountId) {
        return _users.get(accountId);
    }

    public static void main(String[] args) throws IOException {
        int port = new SpmlServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("SPML interface listening on http://127.0.0.1:" + port + "/idm/servlet/rpcrouter2");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(body);
        }
        String answer;
        try {
            Document doc = XmlParser.getParser().parseString(body.toString("UTF-8"));
            SpmlRequest request = SpmlRequest.parseRequest(firstBodyElement(doc.getDocumentElement()));
            answer = respond(request).toXml();
        } catch (Exception e) {
            answer = "<spml:error>" + e + "</spml:error>";
        }
        byte[] bytes = ("<?xml version='1.0' encoding='UTF-8'?>\n<SOAP-ENV:Envelope "
            + "xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'>\n<SOAP-ENV:Body>\n" + answer
            + "</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Element firstBodyElement(Element envelope) {
        for (Node n = envelope.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getLocalName() != null
                    && ((Element) n).getTagName().endsWith("Body")) {
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element) {
                        return (Element) c;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No SOAP body");
    }

    private SpmlResponse respond(SpmlRequest request) {
        SpmlResponse response = request.createResponse();
        try {
            if (request instanceof ExtendedRequest
                    && "login".equals(((ExtendedRequest) request).getOperationIdentifier().getId())) {
                ExtendedRequest login = (ExtendedRequest) request;
                Map<String, Object> user = _users.get(String.valueOf(login.getAttributeValue("accountId")));
                if (user == null || !String.valueOf(login.getAttributeValue("password")).equals(user.get("password"))) {
                    throw new IllegalArgumentException("Invalid account ID or password");
                }
                String session = UUID.randomUUID().toString();
                _sessions.add(session);
                response.setOperationalAttribute("session", session);
                return response;
            }
            if (!_sessions.contains(String.valueOf(request.getOperationalAttributeValue("session")))) {
                throw new IllegalArgumentException("Not logged in");
            }
            if (request instanceof BatchRequest) {
                for (Object o : ((BatchRequest) request).getRequests()) {
                    SpmlRequest inner = (SpmlRequest) o;
                    if (inner.getOperationalAttributeValue("session") == null) {
                        inner.setOperationalAttribute("session", request.getOperationalAttributeValue("session"));
                    }
                    SpmlResponse answer = respond(inner);
                    ((BatchResponse) response).addResponse(answer);
                    // A failed inner request ends the batch and marks the whole batch as failed,
                    // whatever the request asks; an SPML 1.0 batch may set onError to resume, so
                    // that the rest of its requests still run.
                    if (answer.getErrorMessage() != null) {
                        throw new IllegalArgumentException(answer.getErrorMessage());
                    }
                }
            } else if (request instanceof SearchRequest) {
                search((SearchRequest) request, (SearchResponse) response);
            } else if (request instanceof AddRequest) {
                String id = request.getIdentifierString();
                if (_users.containsKey(id)) {
                    throw new IllegalArgumentException("User " + id + " already exists");
                }
                Map<String, Object> user = new LinkedHashMap<String, Object>();
                _users.put(id, user);
                for (Object o : ((AddRequest) request).getAttributes()) {
                    Attribute a = (Attribute) o;
                    user.put(attributeName(a.getName()), a.getValue());
                }
            } else if (request instanceof ModifyRequest) {
                Map<String, Object> user = user(request.getIdentifierString());
                for (Object o : ((ModifyRequest) request).getModifications()) {
                    modify(user, (Modification) o);
                }
            } else if (request instanceof ExtendedRequest) {
                extended((ExtendedRequest) request);
            } else {
                throw new IllegalArgumentException("Unsupported request " + request.getElementName());
            }
        } catch (RuntimeException e) {
            response.setResult("urn:oasis:names:tc:SPML:1:0#failure");
            response.setErrorMessage(e.getMessage());
        }
        return response;
    }

    private Map<String, Object> user(String id) {
        Map<String, Object> user = _users.get(id);
        if (user == null) {
            throw new IllegalArgumentException("No user " + id);
        }
        return user;
    }

    private static String attributeName(String path) {
        if (path.startsWith("accounts[Lighthouse].")) {
            return attributeName(path.substring("accounts[Lighthouse].".length()));
        } else if (path.startsWith("waveset.")) {
            return path.substring("waveset.".length());
        } else if ("password.password".equals(path)) {
            return "password";
        }
        return path;
    }

    @SuppressWarnings("unchecked")
    private static void modify(Map<String, Object> user, Modification m) {
        String name = attributeName(m.getName());
        String op = (m.getOperation() == null) ? "replace" : m.getOperation();
        if ("replace".equals(op)) {
            user.put(name, m.getValue());
            return;
        }
        List<Object> values = new ArrayList<Object>();
        Object current = user.get(name);
        if (current instanceof List) {
            values.addAll((List<Object>) current);
        } else if (current != null) {
            values.add(current);
        }
        List<Object> given = (m.getValue() instanceof List) ? (List<Object>) m.getValue() : List.of(m.getValue());
        if ("add".equals(op)) {
            for (Object v : given) {
                if (!values.contains(v)) {
                    values.add(v);
                }
            }
        } else {
            values.removeAll(given);
        }
        user.put(name, values);
    }

    private void search(SearchRequest request, SearchResponse response) {
        String base = (request.getSearchBase() == null) ? null : request.getSearchBase().getId();
        List<?> wanted = request.getAttributes();
        for (Map.Entry<String, Map<String, Object>> e : _users.entrySet()) {
            if (base != null && !base.equals(e.getKey())) {
                continue;
            }
            if (!matches(request, e.getValue())) {
                continue;
            }
            SearchResult result = new SearchResult();
            result.setIdentifier(e.getKey());
            boolean view = wanted != null && wanted.contains("view");
            for (Map.Entry<String, Object> a : e.getValue().entrySet()) {
                if (!"password".equals(a.getKey()) && (view || (wanted != null && wanted.contains(a.getKey())))) {
                    result.setAttribute(a.getKey(), a.getValue());
                }
            }
            if (wanted != null && wanted.contains("name")) {
                result.setAttribute("name", e.getKey());
            }
            response.addResult(result);
        }
    }

    private static boolean matches(SearchRequest request, Map<String, Object> user) {
        if (request.getFilter() == null || request.getFilter().getTerms() == null) {
            return true;
        }
        for (Object o : request.getFilter().getTerms()) {
            FilterTerm term = (FilterTerm) o;
            // Only equalityMatch terms are tested. Any other filter term, such as substrings or
            // present, is skipped and so lets every user through, whereas an SPML search applies
            // those terms too.
            if (term.isOperation("equalityMatch")
                    && !String.valueOf(term.getValue()).equals(String.valueOf(user.get(term.getName())))) {
                return false;
            }
        }
        return true;
    }

    private void extended(ExtendedRequest request) {
        String op = request.getOperationIdentifier().getId();
        if ("logout".equals(op)) {
            _sessions.remove(String.valueOf(request.getOperationalAttributeValue("session")));
            return;
        }
        String id = String.valueOf(request.getAttributeValue("accountId"));
        Map<String, Object> user = user(id);
        Object accounts = request.getAttributeValue("accounts");
        List<String> resources = new ArrayList<String>();
        if (accounts != null) {
            for (String r : accounts.toString().split(",")) {
                resources.add(r.trim());
            }
        }
        if ("changeUserPassword".equals(op)) {
            user.put("password", request.getAttributeValue("password"));
            return;
        }
        for (String resource : resources) {
            boolean self = "Lighthouse".equals(resource);
            if ("deleteUser".equals(op)) {
                if (self) {
                    _users.remove(id);
                } else {
                    user.keySet().removeIf(k -> k.startsWith("accounts[" + resource + "]."));
                }
            } else if ("enableUser".equals(op) || "disableUser".equals(op)) {
                user.put(self ? "disabled" : "accounts[" + resource + "].disabled",
                         String.valueOf("disableUser".equals(op)));
            } else {
                throw new IllegalArgumentException("Unsupported operation " + op);
            }
        }
    }
}

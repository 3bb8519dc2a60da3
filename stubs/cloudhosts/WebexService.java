/*
 * Stand-in for a Webex site's XML API (https://{siteName}.webex.com/{xmlURL}) as the Webex connector
 * calls it: the user messages LstsummaryUser, GetUser, CreateUser, SetUser, DelUser and the
 * meeting-type listing LstMeetingType. Served through HostsServer; the site's users and meeting
 * types come from a data file and the changes are kept in memory.
 */
package cloudhosts;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.Headers;

/**
 * The data file (system property {@code webex.data}) has one tab-separated entry a line:
 * <pre>
 * site         siteName  siteID  partnerID        (the site served at https://siteName.webex.com)
 * user         webExId   password=secret  firstName=John  lastName=Doe  email=jdoe@example.com  siteAdmin=true  meetingType=1
 * meetingtype  id        name=PRO  displayName=Pro Meeting  productCodePrefix=PRO  active=ACTIVATED  serviceType=MeetingCenter
 * </pre>
 * A user's fields are the element names of the XML API; a caller's webExID and password must be
 * those of an active user of the site and, but for reading itself, a site administrator.
 */
public class WebexService implements HostsServer.Service {

    public static final String PROP_DATA = "webex.data";

    /** fields given with the com: prefix; the rest of a user's fields take use: */
    static final Set<String> COMMON = Set.of("addressType", "address1", "address2", "city", "state", "zipCode", "country",
            "phone", "mobilePhone", "fax");

    String _siteName, _siteId, _partnerId;
    final Map<String, Map<String, Object>> _users = new LinkedHashMap<String, Map<String, Object>>();
    final Map<String, Map<String, Object>> _meetingTypes = new LinkedHashMap<String, Map<String, Object>>();
    int _nextUserId = 1000;

    public WebexService(String dataFile) throws Exception {
        for (String[] f : HostsServer.lines(dataFile)) {
            if ("site".equals(f[0])) {
                _siteName = f[1].toLowerCase();
                _siteId = f[2];
                _partnerId = f[3];
                continue;
            }
            Map<String, Object> o = HostsServer.fields(f, 2);
            if ("user".equals(f[0])) {
                o.putIfAbsent("active", "ACTIVATED");
                o.put("userId", String.valueOf(_nextUserId++));
                Object mt = o.remove("meetingType");
                o.put("meetingType", mt == null ? new ArrayList<Object>() : mt instanceof List ? mt : new ArrayList<Object>(List.of(mt)));
                _users.put(f[1], o);
            } else {
                o.put("meetingTypeID", f[1]);
                _meetingTypes.put(f[1], o);
            }
        }
    }

    public String[] hosts() {
        return new String[] {"*.webex.com"};
    }

    /** The user with this webExId, as the site holds it now. */
    public synchronized Map<String, Object> get(String webExId) {
        return _users.get(webExId);
    }

    static String text(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Object[] answer(String body) {
        return new Object[] {200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<serv:message xmlns:serv=\"http://www.webex.com/schemas/2002/06/service\" xmlns:com=\"http://www.webex.com/schemas/2002/06/common\""
                + " xmlns:use=\"http://www.webex.com/schemas/2002/06/service/user\" xmlns:mtgtype=\"http://www.webex.com/schemas/2002/06/service/meetingtype\">"
                + "<serv:header><serv:response>" + body};
    }

    static Object[] success(String content) {
        return answer("<serv:result>SUCCESS</serv:result><serv:gsbStatus>PRIMARY</serv:gsbStatus></serv:response></serv:header>"
                + "<serv:body><serv:bodyContent>" + content + "</serv:bodyContent></serv:body></serv:message>");
    }

    static Object[] failure(String reason, String id) {
        return answer("<serv:result>FAILURE</serv:result><serv:reason>" + text(reason) + "</serv:reason><serv:gsbStatus>PRIMARY</serv:gsbStatus>"
                + "<serv:exceptionID>" + id + "</serv:exceptionID></serv:response></serv:header>"
                + "<serv:body><serv:bodyContent/></serv:body></serv:message>");
    }

    static String local(Node n) {
        String name = n.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    /** The first element of this local name under the node, or null. */
    static Element first(Element e, String name) {
        NodeList all = e.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++)
            if (local(all.item(i)).equals(name))
                return (Element) all.item(i);
        return null;
    }

    static String value(Element e, String name) {
        Element c = first(e, name);
        return c == null ? null : c.getTextContent().trim();
    }

    /**
     * The request method, path and headers are ignored, so any request to the site's host is read
     * as an XML API message, whereas Webex serves its XML API at a single service path on the
     * site.
     */
    public Object[] answer(String host, String method, URI uri, Headers headers, String body) throws Exception {
        // Only the one site named in the data file is served here, and any other Webex host gets a
        // plain-text 404, whereas on Webex each site name has its own live site.
        if (!host.equals(_siteName + ".webex.com"))
            return new Object[] {404, "text/plain", "No Webex site at " + host};
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body.trim().getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        Element security = first(root, "securityContext");
        Element content = first(root, "bodyContent");
        String type = content.getAttribute("xsi:type");
        type = type.substring(type.lastIndexOf('.') + 1);
        String caller = value(security, "webExID");
        Map<String, Object> user = _users.get(caller);
        if (!_siteId.equals(value(security, "siteID")) || !_partnerId.equals(value(security, "partnerID")))
            return failure("Invalid site or partner ID", "000015");
        if (user == null || !String.valueOf(user.get("password")).equals(value(security, "password")))
            return failure("Incorrect user or password", "030002");
        if ("true".equalsIgnoreCase(String.valueOf(user.get("lockAccount"))))
            return failure("Account has been locked", "030006");
        if (!"ACTIVATED".equals(user.get("active")))
            return failure("Account has been deactivated", "030007");
        String webExId = value(content, "webExId");
        boolean admin = "true".equalsIgnoreCase(String.valueOf(user.get("siteAdmin")));
        if (!admin && !("GetUser".equals(type) && caller.equals(webExId)))
            return failure("Access denied, additional privileges are required", "000002");
        switch (type) {
        case "LstsummaryUser":
            return list(content);
        case "LstMeetingType":
            return meetingTypes();
        case "GetUser":
            return _users.containsKey(webExId) ? success(user(webExId, _users.get(webExId)))
                    : failure("Corresponding User not found", "030001");
        case "CreateUser":
            return create(webExId, content);
        case "SetUser":
            if (!_users.containsKey(webExId))
                return failure("Corresponding User not found", "030001");
            set(_users.get(webExId), content);
            return success("");
        case "DelUser":
            return _users.remove(webExId) == null ? failure("Corresponding User not found", "030001") : success("");
        default:
            return failure("Unsupported request " + type, "000001");
        }
    }

    /** Copies the leaf elements of the message into the user; meetingTypes replaces the list. */
    @SuppressWarnings("unchecked")
    static void set(Map<String, Object> u, Element content) {
        NodeList all = content.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            String name = local(e);
            if ("meetingTypes".equals(name))
                ((List<Object>) u.get("meetingType")).clear();
            if (e.getElementsByTagName("*").getLength() > 0 || "webExId".equals(name) || e.getTextContent().trim().isEmpty())
                continue;
            if ("meetingType".equals(name))
                ((List<Object>) u.get("meetingType")).add(e.getTextContent().trim());
            else
                u.put(name, e.getTextContent().trim());
        }
    }

    Object[] create(String webExId, Element content) {
        if (webExId == null || webExId.isEmpty() || value(content, "email") == null || value(content, "email").isEmpty()
                || value(content, "password") == null || value(content, "password").isEmpty())
            return failure("webExId, email and password are required", "030003");
        if (_users.containsKey(webExId))
            return failure("User name already exists", "030004");
        Map<String, Object> u = new LinkedHashMap<String, Object>();
        u.put("userId", String.valueOf(_nextUserId++));
        u.put("meetingType", new ArrayList<Object>());
        u.put("registrationDate", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date()));
        set(u, content);
        u.putIfAbsent("active", "ACTIVATED");
        _users.put(webExId, u);
        return success("<use:userId>" + u.get("userId") + "</use:userId>");
    }

    static String user(String webExId, Map<String, Object> u) {
        StringBuilder b = new StringBuilder("<use:webExId>" + text(webExId) + "</use:webExId>");
        for (Map.Entry<String, Object> f : u.entrySet()) {
            if ("password".equals(f.getKey()))
                continue;
            String tag = (COMMON.contains(f.getKey()) ? "com:" : "use:") + f.getKey();
            for (Object v : f.getValue() instanceof List ? (List<?>) f.getValue() : List.of(f.getValue()))
                b.append('<').append(tag).append('>').append(text(String.valueOf(v))).append("</").append(tag).append('>');
        }
        return b.toString();
    }

    Object[] list(Element content) {
        boolean activeOnly = value(content, "active") != null;
        int start = Integer.parseInt(value(content, "startFrom"));
        String max = value(content, "maximumNum");
        int maximum = max == null || max.isEmpty() ? 50 : Integer.parseInt(max);
        List<String> ids = new ArrayList<String>();
        for (Map.Entry<String, Map<String, Object>> u : _users.entrySet())
            if (!activeOnly || value(content, "active").equals(u.getValue().get("active")))
                ids.add(u.getKey());
        ids.sort((a, b) -> Integer.compare(Integer.parseInt((String) _users.get(a).get("userId")),
                Integer.parseInt((String) _users.get(b).get("userId"))));
        if (start > ids.size())
            return failure("Sorry, no record found", "000015");
        List<String> page = ids.subList(start - 1, Math.min(ids.size(), start - 1 + maximum));
        StringBuilder b = new StringBuilder();
        for (String id : page) {
            Map<String, Object> u = _users.get(id);
            b.append("<use:user><use:webExId>").append(text(id)).append("</use:webExId><use:firstName>")
                    .append(text(String.valueOf(u.getOrDefault("firstName", "")))).append("</use:firstName><use:lastName>")
                    .append(text(String.valueOf(u.getOrDefault("lastName", "")))).append("</use:lastName><use:email>")
                    .append(text(String.valueOf(u.getOrDefault("email", "")))).append("</use:email><use:active>")
                    .append(u.get("active")).append("</use:active></use:user>");
        }
        b.append("<use:matchingRecords><serv:total>").append(ids.size()).append("</serv:total><serv:returned>")
                .append(page.size()).append("</serv:returned><serv:startFrom>").append(start).append("</serv:startFrom></use:matchingRecords>");
        return success(b.toString());
    }

    Object[] meetingTypes() {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> m : _meetingTypes.values()) {
            b.append("<mtgtype:meetingType>");
            for (Map.Entry<String, Object> f : m.entrySet())
                b.append("<mtgtype:").append(f.getKey()).append('>').append(text(String.valueOf(f.getValue())))
                        .append("</mtgtype:").append(f.getKey()).append('>');
            b.append("</mtgtype:meetingType>");
        }
        b.append("<mtgtype:matchingRecords><serv:total>").append(_meetingTypes.size()).append("</serv:total><serv:returned>")
                .append(_meetingTypes.size()).append("</serv:returned></mtgtype:matchingRecords>");
        return success(b.toString());
    }
}

/*
 * Stand-in for the Google services the Google connectors call: the OAuth2 token endpoint
 * (https://accounts.google.com/o/oauth2/token), the Admin SDK Directory API and the Groups
 * Settings API (https://www.googleapis.com/admin/directory/v1, /groups/v1), the email settings
 * delegation feed (https://apps-apis.google.com/a/feeds/emailsettings/2.0), and for GoogleApps
 * the ClientLogin (https://www.google.com/accounts/ClientLogin) and the GData provisioning feeds
 * of users, nicknames and groups (https://apps-apis.google.com/a/feeds/...). Served through
 * HostsServer; the domain's users and groups come from a data file and the changes are kept in
 * memory.
 */
package cloudhosts;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.Headers;

/**
 * The data file (system property {@code google.data}) has one tab-separated entry a line:
 * <pre>
 * client  clientId  clientSecret  refreshToken      (an application allowed to get tokens)
 * user    id   primaryEmail=jdoe@example.com  givenName=John  familyName=Doe  password=secret  isAdmin=true  suspended=false  aliases=jd@example.com  delegates=ann@example.com
 * group   id   email=sales@example.com  name=Sales  description=Sales team  members=jdoe@example.com  owners=...  managers=...  whoCanJoin=INVITED_CAN_JOIN
 * </pre>
 * A group's fields other than email, name, description and its members are its group settings.
 * ClientLogin takes a user's primary email and password (a password with hashFunction=SHA-1 is
 * stored as its hex SHA-1); the provisioning feeds need a login of an administrator (isAdmin=true).
 */
public class GoogleService implements HostsServer.Service {

    public static final String PROP_DATA = "google.data";

    static final Set<String> BOOLEANS = Set.of("suspended", "isAdmin", "changePasswordAtNextLogin", "includeInGlobalAddressList",
            "ipWhitelisted", "agreedToTerms");
    static final Set<String> DIRECTORY_GROUP = Set.of("id", "email", "name", "description");

    /** client id -> {secret, refresh token} */
    final Map<String, String[]> _clients = new HashMap<String, String[]>();
    /**
     * Access tokens stay valid for the life of the service, unlike Google, where an access token
     * lapses after the expires_in time given with it.
     */
    final Set<String> _tokens = new HashSet<String>();
    /** ClientLogin token -> user id */
    final Map<String, String> _logins = new HashMap<String, String>();
    final Map<String, Map<String, Object>> _users = new LinkedHashMap<String, Map<String, Object>>();
    final Map<String, Map<String, Object>> _groups = new LinkedHashMap<String, Map<String, Object>>();
    /** group id -> member email -> role */
    final Map<String, Map<String, String>> _members = new HashMap<String, Map<String, String>>();
    int _next = 100;

    @SuppressWarnings("unchecked")
    public GoogleService(String dataFile) throws Exception {
        for (String[] f : HostsServer.lines(dataFile)) {
            if ("client".equals(f[0])) {
                _clients.put(f[1], new String[] {f[2], f[3]});
                continue;
            }
            Map<String, Object> o = HostsServer.fields(f, 2);
            o.put("id", f[1]);
            if ("user".equals(f[0])) {
                Map<String, Object> name = new LinkedHashMap<String, Object>();
                for (String n : new String[] {"givenName", "familyName"})
                    if (o.containsKey(n))
                        name.put(n, o.remove(n));
                o.put("name", name);
                for (String n : new String[] {"aliases", "delegates"})
                    o.put(n, new ArrayList<Object>(list(o.get(n))));
                user(o, o);
                _users.put(f[1], o);
            } else {
                Map<String, String> members = new LinkedHashMap<String, String>();
                for (String role : new String[] {"members", "owners", "managers"})
                    for (Object m : list(o.remove(role)))
                        members.put(((String) m).toLowerCase(), role.substring(0, role.length() - 1).toUpperCase());
                _members.put(f[1], members);
                _groups.put(f[1], o);
            }
            if (f[1].matches("\\d{1,9}"))
                _next = Math.max(_next, Integer.parseInt(f[1]) + 1);
        }
    }

    static List<?> list(Object v) {
        return v == null ? List.of() : v instanceof List ? (List<?>) v : List.of(v);
    }

    public String[] hosts() {
        return new String[] {"accounts.google.com", "www.googleapis.com", "apps-apis.google.com", "www.google.com"};
    }

    /** The user with this id, primary email or alias, as the domain holds it now. */
    public synchronized Map<String, Object> user(String key) {
        for (Map.Entry<String, Map<String, Object>> u : _users.entrySet())
            if (u.getKey().equals(key) || key.equalsIgnoreCase((String) u.getValue().get("primaryEmail"))
                    || list(u.getValue().get("aliases")).contains(key.toLowerCase()))
                return u.getValue();
        return null;
    }

    /** The group with this id or email. */
    public synchronized Map<String, Object> group(String key) {
        for (Map.Entry<String, Map<String, Object>> g : _groups.entrySet())
            if (g.getKey().equals(key) || key.equalsIgnoreCase((String) g.getValue().get("email")))
                return g.getValue();
        return null;
    }

    /** The member emails of the group and their roles (MEMBER, OWNER, MANAGER). */
    public synchronized Map<String, String> members(String groupKey) {
        return _members.get(group(groupKey).get("id"));
    }

    /** Merges a user's fields in: the name object field by field, flags as booleans. */
    @SuppressWarnings("unchecked")
    static void user(Map<String, Object> u, Map<String, Object> in) {
        for (Map.Entry<String, Object> e : in.entrySet()) {
            Object v = e.getValue();
            if (BOOLEANS.contains(e.getKey()) && v instanceof String)
                v = Boolean.valueOf((String) v);
            if ("name".equals(e.getKey()) && v instanceof Map && u.get("name") instanceof Map && u.get("name") != v)
                ((Map<String, Object>) u.get("name")).putAll((Map<String, Object>) v);
            else
                u.put(e.getKey(), v);
        }
        u.putIfAbsent("suspended", Boolean.FALSE);
        u.putIfAbsent("isAdmin", Boolean.FALSE);
        u.putIfAbsent("orgUnitPath", "/");
        Map<String, Object> name = (Map<String, Object>) u.get("name");
        name.put("fullName", (name.getOrDefault("givenName", "") + " " + name.getOrDefault("familyName", "")).trim());
    }

    static Object[] json(int code, Object body) {
        return new Object[] {code, "application/json; charset=UTF-8", body == null ? null : JSONValue.toJSONString(body)};
    }

    static Object[] error(int code, String message) {
        return json(code, Map.of("error", Map.of("code", code, "message", message,
                "errors", List.of(Map.of("domain", "global", "reason", code == 404 ? "notFound" : "invalid", "message", message)))));
    }

    public Object[] answer(String host, String method, URI uri, Headers headers, String body) throws Exception {
        String path = uri.getRawPath();
        Map<String, String> q = HostsServer.form(uri.getRawQuery());
        if (host.startsWith("accounts."))
            return "/o/oauth2/token".equals(path) ? token(HostsServer.form(body)) : error(404, "Not Found");
        if (host.equals("www.google.com"))
            return "/accounts/ClientLogin".equals(path) ? clientLogin(HostsServer.form(body)) : error(404, "Not Found");
        if (host.startsWith("apps-apis.") && !path.startsWith("/a/feeds/emailsettings/"))
            return feeds(method, uri, headers, body);
        String auth = headers.getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !_tokens.contains(auth.substring(7)))
            return error(401, "Invalid Credentials");
        String[] p = path.split("/");
        for (int i = 0; i < p.length; i++)
            p[i] = URLDecoder.decode(p[i], "UTF-8");
        @SuppressWarnings("unchecked")
        Map<String, Object> in = body.isEmpty() || !body.trim().startsWith("{") ? new HashMap<String, Object>()
                : (Map<String, Object>) new JSONParser().parse(body);
        if (host.startsWith("apps-apis.") && path.startsWith("/a/feeds/emailsettings/2.0/"))
            return delegation(method, p, body);
        if (path.startsWith("/admin/directory/v1/users"))
            return users(method, p, q, in);
        if (path.startsWith("/admin/directory/v1/groups"))
            return groups(method, p, q, in);
        if (path.startsWith("/groups/v1/groups/"))
            return settings(method, p[4], in);
        return error(404, "Not Found");
    }

    Object[] token(Map<String, String> f) {
        String[] client = _clients.get(f.get("client_id"));
        if (client == null || !client[0].equals(f.get("client_secret")))
            return json(401, Map.of("error", "invalid_client", "error_description", "Unauthorized"));
        if (!"refresh_token".equals(f.get("grant_type")) || !client[1].equals(f.get("refresh_token")))
            return json(400, Map.of("error", "invalid_grant", "error_description", "Bad Request"));
        String token = "ya29." + UUID.randomUUID().toString().replace("-", "");
        _tokens.add(token);
        return json(200, Map.of("access_token", token, "token_type", "Bearer", "expires_in", 3600));
    }

    /** One page of the objects: pageToken is the offset of the page. */
    static Object[] page(String kind, String tag, List<Object> all, Map<String, String> q, int max) {
        // Google's page tokens are opaque strings; here the token is the decimal offset of the
        // next page, so a token is read back as that number and no other form is understood.
        int from = q.get("pageToken") == null ? 0 : Integer.parseInt(q.get("pageToken"));
        int size = q.get("maxResults") == null ? max : Integer.parseInt(q.get("maxResults"));
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("kind", kind);
        r.put(tag, all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        if (from + size < all.size())
            r.put("nextPageToken", String.valueOf(from + size));
        return json(200, r);
    }

    /** The user as the Directory API answers it: no password, aliases only when there are some. */
    static Map<String, Object> userJson(Map<String, Object> u) {
        Map<String, Object> r = new LinkedHashMap<String, Object>(u);
        r.remove("password");
        r.remove("hashFunction");
        r.remove("delegates");
        if (list(r.get("aliases")).isEmpty())
            r.remove("aliases");
        r.put("kind", "admin#directory#user");
        return r;
    }

    /** "property:value" of a users query; a value ending in '*' matches a prefix. */
    static boolean matches(Map<String, Object> u, String query) {
        if (query == null || query.isEmpty())
            return true;
        // Only one property:value term is read, with the colon as its only operator, while the
        // Directory API query language also takes several terms separated by spaces and the =
        // operator.
        int c = query.indexOf(':');
        String name = query.substring(0, c);
        String want = query.substring(c + 1).toLowerCase();
        @SuppressWarnings("unchecked")
        Object have = "givenName".equals(name) || "familyName".equals(name) ? ((Map<String, Object>) u.get("name")).get(name)
                : "email".equals(name) ? u.get("primaryEmail") : u.get(name);
        String h = String.valueOf(have).toLowerCase();
        return want.endsWith("*") ? h.startsWith(want.substring(0, want.length() - 1)) : h.equals(want);
    }

    @SuppressWarnings("unchecked")
    Object[] users(String method, String[] p, Map<String, String> q, Map<String, Object> in) {
        // /admin/directory/v1/users[/{userKey}[/aliases[/{alias}]]]
        if (p.length == 5) {
            if ("GET".equals(method)) {
                List<Object> all = new ArrayList<Object>();
                // With no domain given every user is listed and a customer parameter is not read,
                // while the Directory API rejects a user list that names neither customer nor
                // domain.
                for (Map<String, Object> u : _users.values())
                    if ((q.get("domain") == null || ((String) u.get("primaryEmail")).endsWith("@" + q.get("domain")))
                            && matches(u, q.get("query")))
                        all.add(userJson(u));
                return page("admin#directory#users", "users", all, q, 100);
            }
            if ("POST".equals(method)) {
                Map<String, Object> name = (Map<String, Object>) in.get("name");
                if (in.get("primaryEmail") == null || in.get("password") == null || name == null
                        || name.get("givenName") == null || name.get("familyName") == null)
                    return error(400, "Invalid Input: primaryEmail, password, name.givenName and name.familyName are required");
                if (user((String) in.get("primaryEmail")) != null)
                    return error(409, "Entity already exists.");
                Map<String, Object> u = new LinkedHashMap<String, Object>();
                u.put("id", String.valueOf(_next++));
                u.put("name", new LinkedHashMap<String, Object>());
                u.put("aliases", new ArrayList<Object>());
                u.put("delegates", new ArrayList<Object>());
                user(u, in);
                u.put("primaryEmail", ((String) u.get("primaryEmail")).toLowerCase());
                _users.put((String) u.get("id"), u);
                return json(200, userJson(u));
            }
        }
        Map<String, Object> u = p.length > 5 ? user(p[5]) : null;
        if (u == null)
            return error(404, "Resource Not Found: userKey");
        if (p.length == 6) {
            if ("GET".equals(method))
                return json(200, userJson(u));
            if ("PUT".equals(method)) {
                in.remove("id");
                user(u, in);
                return json(200, userJson(u));
            }
            if ("DELETE".equals(method)) {
                _users.remove(u.get("id"));
                for (Map<String, String> m : _members.values())
                    m.remove(u.get("primaryEmail"));
                return json(204, null);
            }
        }
        List<Object> aliases = (List<Object>) u.get("aliases");
        if (p.length >= 7 && "aliases".equals(p[6])) {
            if ("GET".equals(method) && p.length == 7) {
                List<Object> l = new ArrayList<Object>();
                for (Object a : aliases)
                    l.add(Map.of("kind", "admin#directory#alias", "id", u.get("id"), "primaryEmail", u.get("primaryEmail"), "alias", a));
                return json(200, Map.of("kind", "admin#directory#aliases", "aliases", l));
            }
            if ("POST".equals(method) && p.length == 7) {
                String alias = String.valueOf(in.get("alias")).toLowerCase();
                if (user(alias) != null || group(alias) != null)
                    return error(409, "Entity already exists.");
                aliases.add(alias);
                return json(200, Map.of("kind", "admin#directory#alias", "id", u.get("id"), "primaryEmail", u.get("primaryEmail"), "alias", alias));
            }
            if ("DELETE".equals(method) && p.length == 8)
                return aliases.remove(p[7].toLowerCase()) ? json(204, null) : error(404, "Resource Not Found: alias");
        }
        return error(400, "Unsupported request " + method + " " + String.join("/", p));
    }

    Map<String, Object> groupJson(Map<String, Object> g) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("kind", "admin#directory#group");
        for (String f : DIRECTORY_GROUP)
            if (g.containsKey(f))
                r.put(f, g.get(f));
        r.put("directMembersCount", String.valueOf(_members.get(g.get("id")).size()));
        return r;
    }

    Object[] groups(String method, String[] p, Map<String, String> q, Map<String, Object> in) {
        // /admin/directory/v1/groups[/{groupKey}[/members[/{memberKey}]]]
        if (p.length == 5) {
            if ("GET".equals(method)) {
                Map<String, Object> member = q.get("userKey") == null ? null : user(q.get("userKey"));
                if (q.get("userKey") != null && member == null)
                    return error(404, "Resource Not Found: userKey");
                List<Object> all = new ArrayList<Object>();
                // No customer, domain or userKey is required here, while the Directory API refuses
                // a group list that gives none of them.
                for (Map<String, Object> g : _groups.values())
                    if ((q.get("domain") == null || ((String) g.get("email")).endsWith("@" + q.get("domain")))
                            && (member == null || _members.get(g.get("id")).containsKey(member.get("primaryEmail"))))
                        all.add(groupJson(g));
                return page("admin#directory#groups", "groups", all, q, 200);
            }
            if ("POST".equals(method)) {
                if (in.get("email") == null)
                    return error(400, "Invalid Input: email is required");
                if (group((String) in.get("email")) != null || user((String) in.get("email")) != null)
                    return error(409, "Entity already exists.");
                Map<String, Object> g = new LinkedHashMap<String, Object>(in);
                g.put("id", String.valueOf(_next++));
                g.putIfAbsent("name", in.get("email"));
                _groups.put((String) g.get("id"), g);
                _members.put((String) g.get("id"), new LinkedHashMap<String, String>());
                return json(200, groupJson(g));
            }
        }
        Map<String, Object> g = p.length > 5 ? group(p[5]) : null;
        if (g == null)
            return error(404, "Resource Not Found: groupKey");
        Map<String, String> members = _members.get(g.get("id"));
        if (p.length == 6) {
            if ("GET".equals(method))
                return json(200, groupJson(g));
            if ("PUT".equals(method)) {
                in.remove("id");
                g.putAll(in);
                return json(200, groupJson(g));
            }
            if ("DELETE".equals(method)) {
                _groups.remove(g.get("id"));
                _members.remove(g.get("id"));
                return json(204, null);
            }
        }
        if (p.length == 7 && "GET".equals(method)) {
            List<Object> all = new ArrayList<Object>();
            for (Map.Entry<String, String> m : members.entrySet())
                all.add(member(m.getKey(), m.getValue()));
            return page("admin#directory#members", "members", all, q, 200);
        }
        if (p.length == 7 && "POST".equals(method)) {
            String email = String.valueOf(in.get("email")).toLowerCase();
            Map<String, Object> u = user(email);
            if (u != null)
                email = (String) u.get("primaryEmail");
            if (members.containsKey(email))
                return error(409, "Member already exists.");
            members.put(email, in.get("role") == null ? "MEMBER" : (String) in.get("role"));
            return json(200, member(email, members.get(email)));
        }
        if (p.length == 8) {
            Map<String, Object> u = user(p[7]);
            String email = u != null ? (String) u.get("primaryEmail") : p[7].toLowerCase();
            if (!members.containsKey(email))
                return error(404, "Resource Not Found: memberKey");
            if ("PUT".equals(method)) {
                members.put(email, (String) in.get("role"));
                return json(200, member(email, members.get(email)));
            }
            if ("DELETE".equals(method)) {
                members.remove(email);
                return json(204, null);
            }
        }
        return error(400, "Unsupported request " + method + " " + String.join("/", p));
    }

    Map<String, Object> member(String email, String role) {
        Map<String, Object> u = user(email);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("kind", "admin#directory#member");
        m.put("email", email);
        m.put("role", role);
        // An address that is neither a user nor a group of the domain is typed CUSTOMER here,
        // while Google reports an outside address as USER and keeps CUSTOMER for the member that
        // stands for all users of the account.
        m.put("type", u != null ? "USER" : group(email) != null ? "GROUP" : "CUSTOMER");
        if (u != null)
            m.put("id", u.get("id"));
        return m;
    }

    /** GET or PUT /groups/v1/groups/{email}: the group's settings. */
    Object[] settings(String method, String key, Map<String, Object> in) {
        Map<String, Object> g = group(key);
        if (g == null)
            return error(404, "Resource Not Found: groupUniqueId");
        if ("PUT".equals(method)) {
            in.remove("id");
            g.putAll(in);
        } else if (!"GET".equals(method)) {
            // PATCH, which the Groups Settings API accepts as a partial update, is refused here.
            return error(400, "Unsupported request " + method);
        }
        // The settings always come back as JSON whatever the alt parameter asks, while the Groups
        // Settings API answers in Atom unless alt=json is given.
        Map<String, Object> r = new LinkedHashMap<String, Object>(g);
        r.remove("id");
        r.put("kind", "groupsSettings#groups");
        return json(200, r);
    }

    /** /a/feeds/emailsettings/2.0/{domain}/{user}/delegation[/{address}] */
    @SuppressWarnings("unchecked")
    Object[] delegation(String method, String[] p, String body) throws Exception {
        Map<String, Object> u = p.length > 7 ? user(p[6] + "@" + p[5]) : null;
        if (u == null || !"delegation".equals(p[7]))
            return new Object[] {404, "text/plain", "EntityDoesNotExist"};
        List<Object> delegates = (List<Object>) u.get("delegates");
        if ("GET".equals(method)) {
            StringBuilder b = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><feed xmlns='http://www.w3.org/2005/Atom'"
                    + " xmlns:apps='http://schemas.google.com/apps/2006'>");
            for (Object d : delegates)
                b.append("<entry><apps:property name='address' value='").append(atom((String) d))
                        .append("'/><apps:property name='status' value='ACCEPTED'/></entry>");
            return new Object[] {200, "application/atom+xml", b.append("</feed>").toString()};
        }
        if ("POST".equals(method) && p.length == 8) {
            NodeList props = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getElementsByTagName("apps:property");
            for (int i = 0; i < props.getLength(); i++) {
                Element e = (Element) props.item(i);
                if ("address".equals(e.getAttribute("name"))) {
                    if (user(e.getAttribute("value")) == null)
                        return new Object[] {400, "text/plain", "EntityDoesNotExist: " + e.getAttribute("value")};
                    if (!delegates.contains(e.getAttribute("value")))
                        delegates.add(e.getAttribute("value"));
                    return new Object[] {201, "application/atom+xml", "<?xml version='1.0' encoding='UTF-8'?><entry xmlns='http://www.w3.org/2005/Atom'"
                            + " xmlns:apps='http://schemas.google.com/apps/2006'><apps:property name='address' value='"
                            + atom(e.getAttribute("value")) + "'/><apps:property name='status' value='PENDING'/></entry>"};
                }
            }
            return new Object[] {400, "text/plain", "InvalidValue: address"};
        }
        if ("DELETE".equals(method) && p.length == 9)
            return delegates.remove(p[8]) ? new Object[] {200, "text/plain", null} : new Object[] {404, "text/plain", "EntityDoesNotExist"};
        return new Object[] {400, "text/plain", "Unsupported request " + method};
    }

    static String atom(String s) {
        return s.replace("&", "&amp;").replace("'", "&apos;").replace("<", "&lt;").replace("%", "%25").replace("+", "%2B");
    }

    //////////////////////////////////////////////////////////////////////
    // ClientLogin and the GData provisioning feeds (GoogleApps)
    //////////////////////////////////////////////////////////////////////

    static String sha1(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)))
            b.append(String.format("%02x", x));
        return b.toString();
    }

    static boolean passwordMatches(Map<String, Object> u, String password) throws Exception {
        Object stored = u.get("password");
        if (stored == null || password == null)
            return false;
        return "SHA-1".equalsIgnoreCase(String.valueOf(u.get("hashFunction"))) ? sha1(password).equalsIgnoreCase((String) stored)
                : stored.equals(password);
    }

    Object[] clientLogin(Map<String, String> f) throws Exception {
        // The service and accountType fields are not read, so one token from here opens every
        // feed, while ClientLogin issued a token for the service the request named.
        Map<String, Object> u = f.get("Email") == null ? null : user(f.get("Email"));
        if (u == null || !passwordMatches(u, f.get("Passwd")))
            return new Object[] {403, "text/plain", "Error=BadAuthentication\n"};
        if (Boolean.TRUE.equals(u.get("suspended")))
            return new Object[] {403, "text/plain", "Error=AccountDisabled\n"};
        String token = UUID.randomUUID().toString().replace("-", "");
        _logins.put(token, (String) u.get("id"));
        return new Object[] {200, "text/plain", "SID=" + token + "\nLSID=" + token + "\nAuth=" + token + "\n"};
    }

    static final String ATOM_NS = " xmlns='http://www.w3.org/2005/Atom' xmlns:apps='http://schemas.google.com/apps/2006'"
            + " xmlns:gd='http://schemas.google.com/g/2005' xmlns:openSearch='http://a9.com/-/spec/opensearchrss/1.0/'";

    static String x(Object s) {
        return String.valueOf(s).replace("&", "&amp;").replace("'", "&apos;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Object[] atom(int code, String xml) {
        return new Object[] {code, "application/atom+xml; charset=UTF-8", "<?xml version='1.0' encoding='UTF-8'?>" + xml};
    }

    static Object[] appsError(int code, String reason, String input) {
        return new Object[] {400, "text/xml", "<?xml version='1.0' encoding='UTF-8'?><AppsForYourDomainErrors><error errorCode='"
                + code + "' invalidInput='" + x(input) + "' reason='" + reason + "'/></AppsForYourDomainErrors>"};
    }

    static String entry(String url, String kind, String title, String content) {
        // Every entry and feed carries the same fixed updated time at the epoch rather than the
        // time the object last changed.
        return "<entry><id>" + x(url) + "</id><updated>1970-01-01T00:00:00.000Z</updated>"
                + "<category scheme='http://schemas.google.com/g/2005#kind' term='http://schemas.google.com/apps/2006#" + kind + "'/>"
                + "<title type='text'>" + x(title) + "</title><link rel='self' type='application/atom+xml' href='" + x(url) + "'/>"
                + "<link rel='edit' type='application/atom+xml' href='" + x(url) + "'/>" + content + "</entry>";
    }

    static String feed(String url, String kind, String entries) {
        return "<feed" + ATOM_NS + "><id>" + x(url) + "</id><updated>1970-01-01T00:00:00.000Z</updated>"
                + "<category scheme='http://schemas.google.com/g/2005#kind' term='http://schemas.google.com/apps/2006#" + kind + "'/>"
                + "<title type='text'>" + kind + "</title>" + entries + "</feed>";
    }

    static String withNs(String entry) {
        return entry.replaceFirst("<entry>", "<entry" + ATOM_NS + ">");
    }

    static final String FEEDS = "https://apps-apis.google.com/a/feeds/";

    String userName(Map<String, Object> u) {
        String e = (String) u.get("primaryEmail");
        return e.substring(0, e.indexOf('@'));
    }

    @SuppressWarnings("unchecked")
    String userEntry(String domain, Map<String, Object> u) {
        String name = userName(u);
        Map<String, Object> n = (Map<String, Object>) u.get("name");
        return entry(FEEDS + domain + "/user/2.0/" + name, "user", name,
                "<apps:login userName='" + x(name) + "' suspended='" + u.get("suspended") + "' ipWhitelisted='false' admin='"
                        + u.get("isAdmin") + "' changePasswordAtNextLogin='false' agreedToTerms='true'/>"
                        + "<apps:quota limit='" + u.getOrDefault("quota", "25600") + "'/>"
                        + "<apps:name familyName='" + x(n.getOrDefault("familyName", "")) + "' givenName='" + x(n.getOrDefault("givenName", "")) + "'/>"
                        + "<gd:feedLink rel='http://schemas.google.com/apps/2006#user.nicknames' href='" + FEEDS + domain
                        + "/nickname/2.0?username=" + x(name) + "'/>");
    }

    static String properties(Map<String, Object> props) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> p : props.entrySet())
            b.append("<apps:property name='").append(x(p.getKey())).append("' value='").append(x(p.getValue())).append("'/>");
        return b.toString();
    }

    String groupEntry(String url, Map<String, Object> g) {
        Map<String, Object> p = new LinkedHashMap<String, Object>();
        p.put("groupId", g.get("email"));
        p.put("groupName", g.getOrDefault("name", ""));
        p.put("description", g.getOrDefault("description", ""));
        p.put("emailPermission", g.getOrDefault("emailPermission", "Member"));
        return entry(url + g.get("email"), "group", (String) g.get("email"), properties(p));
    }

    /** The apps:* elements of an Atom entry sent by the client, by local name; properties by name. */
    static Map<String, Map<String, String>> parts(String body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        NodeList all = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)))
                .getElementsByTagNameNS("http://schemas.google.com/apps/2006", "*");
        Map<String, Map<String, String>> r = new HashMap<String, Map<String, String>>();
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            Map<String, String> attrs = r.computeIfAbsent(e.getLocalName(), k -> new HashMap<String, String>());
            if ("property".equals(e.getLocalName()))
                attrs.put(e.getAttribute("name"), e.getAttribute("value"));
            else
                for (int j = 0; j < e.getAttributes().getLength(); j++)
                    attrs.put(e.getAttributes().item(j).getLocalName() != null ? e.getAttributes().item(j).getLocalName()
                            : e.getAttributes().item(j).getNodeName(), e.getAttributes().item(j).getNodeValue());
        }
        return r;
    }

    /** Applies an apps:login / apps:name / apps:quota entry to a user. */
    @SuppressWarnings("unchecked")
    static void applyUser(Map<String, Object> u, Map<String, Map<String, String>> e, String domain) {
        Map<String, String> login = e.getOrDefault("login", Map.of());
        if (login.get("userName") != null)
            u.put("primaryEmail", login.get("userName").toLowerCase() + "@" + domain);
        if (login.get("password") != null) {
            u.put("password", login.get("password"));
            if (login.get("hashFunctionName") != null)
                u.put("hashFunction", login.get("hashFunctionName"));
            else
                u.remove("hashFunction");
        }
        if (login.get("suspended") != null)
            u.put("suspended", Boolean.valueOf(login.get("suspended")));
        if (login.get("admin") != null)
            u.put("isAdmin", Boolean.valueOf(login.get("admin")));
        Map<String, String> name = e.get("name");
        if (name != null)
            ((Map<String, Object>) u.get("name")).putAll(name);
        if (e.get("quota") != null && e.get("quota").get("limit") != null)
            u.put("quota", e.get("quota").get("limit"));
        user(u, Map.of());
    }

    /** The user of the domain with this user name or email, or a group's email, as a member id. */
    String memberEmail(String id, String domain) {
        String email = id.contains("@") ? id.toLowerCase() : id.toLowerCase() + "@" + domain;
        Map<String, Object> u = user(email);
        return u != null ? (String) u.get("primaryEmail") : group(email) != null ? email : null;
    }

    @SuppressWarnings("unchecked")
    Object[] feeds(String method, URI uri, Headers headers, String body) throws Exception {
        String auth = headers.getFirst("Authorization");
        String login = auth != null && auth.startsWith("GoogleLogin auth=") ? _logins.get(auth.substring(17)) : null;
        if (login == null || _users.get(login) == null)
            return new Object[] {401, "text/html", "<HTML><BODY>Token invalid</BODY></HTML>"};
        if (!Boolean.TRUE.equals(_users.get(login).get("isAdmin")))
            return new Object[] {403, "text/html", "<HTML><BODY>You are not authorized to access this API</BODY></HTML>"};
        String[] p = uri.getRawPath().split("/");
        for (int i = 0; i < p.length; i++)
            p[i] = URLDecoder.decode(p[i], "UTF-8");
        Map<String, String> q = HostsServer.form(uri.getRawQuery());
        if (p.length > 5 && "group".equals(p[3]))
            return groupFeeds(method, p, q, body);
        // /a/feeds/{domain}/{user|nickname}/2.0[/{name}]
        if (p.length < 6)
            return new Object[] {404, "text/plain", "Not Found"};
        String domain = p[3];
        String url = FEEDS + domain + "/" + p[4] + "/2.0/";
        if ("nickname".equals(p[4])) {
            if ("GET".equals(method)) {
                Map<String, Object> u = user(q.get("username") + "@" + domain);
                if (u == null)
                    return appsError(1301, "EntityDoesNotExist", q.get("username"));
                StringBuilder b = new StringBuilder();
                for (Object a : list(u.get("aliases"))) {
                    String nick = ((String) a).substring(0, ((String) a).indexOf('@'));
                    b.append(entry(url + nick, "nickname", nick, "<apps:nickname name='" + x(nick) + "'/><apps:login userName='" + x(userName(u)) + "'/>"));
                }
                return atom(200, feed(url, "nickname", b.toString()));
            }
            if ("POST".equals(method)) {
                Map<String, Map<String, String>> e = parts(body);
                Map<String, Object> u = user(e.get("login").get("userName") + "@" + domain);
                String nick = e.get("nickname").get("name").toLowerCase();
                if (u == null)
                    return appsError(1301, "EntityDoesNotExist", e.get("login").get("userName"));
                if (user(nick + "@" + domain) != null || group(nick + "@" + domain) != null)
                    return appsError(1300, "EntityExists", nick);
                ((List<Object>) u.get("aliases")).add(nick + "@" + domain);
                return atom(201, withNs(entry(url + nick, "nickname", nick, "<apps:nickname name='" + x(nick) + "'/><apps:login userName='" + x(userName(u)) + "'/>")));
            }
        }
        // A DELETE of a nickname, which the nickname feed supports, reaches this check and answers
        // 404.
        if (!"user".equals(p[4]))
            return new Object[] {404, "text/plain", "Not Found"};
        if (p.length == 6) {
            if ("GET".equals(method)) {
                List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> u : _users.values())
                    if (((String) u.get("primaryEmail")).endsWith("@" + domain)
                            && (q.get("startUsername") == null || userName(u).compareTo(q.get("startUsername").toLowerCase()) >= 0))
                        users.add(u);
                users.sort((a, b) -> userName(a).compareTo(userName(b)));
                StringBuilder b = new StringBuilder();
                // At most 100 users come back and no next link is written, while the provisioning
                // user feed links to the following page through startUsername, so a client that
                // waits for that link sees only the first page here.
                for (Map<String, Object> u : users.subList(0, Math.min(100, users.size())))
                    b.append(userEntry(domain, u));
                return atom(200, feed(url, "user", b.toString()));
            }
            if ("POST".equals(method)) {
                Map<String, Map<String, String>> e = parts(body);
                String name = e.getOrDefault("login", Map.of()).get("userName");
                if (name == null || e.getOrDefault("login", Map.of()).get("password") == null || e.get("name") == null)
                    return appsError(1400, "InvalidValue", "userName, password and name are required");
                if (user(name + "@" + domain) != null || group(name + "@" + domain) != null)
                    return appsError(1300, "EntityExists", name);
                Map<String, Object> u = new LinkedHashMap<String, Object>();
                u.put("id", String.valueOf(_next++));
                u.put("name", new LinkedHashMap<String, Object>());
                u.put("aliases", new ArrayList<Object>());
                u.put("delegates", new ArrayList<Object>());
                applyUser(u, e, domain);
                _users.put((String) u.get("id"), u);
                return atom(201, withNs(userEntry(domain, u)));
            }
        }
        Map<String, Object> u = user(p[6] + "@" + domain);
        if (u == null)
            return appsError(1301, "EntityDoesNotExist", p[6]);
        if ("GET".equals(method))
            return atom(200, withNs(userEntry(domain, u)));
        if ("PUT".equals(method)) {
            applyUser(u, parts(body), domain);
            return atom(200, withNs(userEntry(domain, u)));
        }
        if ("DELETE".equals(method)) {
            _users.remove(u.get("id"));
            for (Map<String, String> m : _members.values())
                m.remove(u.get("primaryEmail"));
            return new Object[] {200, "text/plain", null};
        }
        return new Object[] {405, "text/plain", method};
    }

    /** /a/feeds/group/2.0/{domain}/[{groupId}[/member|owner[/{id}]]] */
    Object[] groupFeeds(String method, String[] p, Map<String, String> q, String body) throws Exception {
        String domain = p[5];
        String url = FEEDS + "group/2.0/" + domain + "/";
        if (p.length == 6) {
            if ("GET".equals(method)) {
                String member = q.get("member") == null ? null : memberEmail(q.get("member"), domain);
                if (q.get("member") != null && member == null)
                    return appsError(1301, "EntityDoesNotExist", q.get("member"));
                StringBuilder b = new StringBuilder();
                for (Map<String, Object> g : _groups.values())
                    if (((String) g.get("email")).endsWith("@" + domain) && (member == null || _members.get(g.get("id")).containsKey(member)))
                        b.append(groupEntry(url, g));
                return atom(200, feed(url, "group", b.toString()));
            }
            if ("POST".equals(method)) {
                Map<String, String> props = parts(body).getOrDefault("property", Map.of());
                String email = props.get("groupId") == null ? null : props.get("groupId").toLowerCase();
                if (email == null)
                    return appsError(1400, "InvalidValue", "groupId");
                if (!email.contains("@"))
                    email = email + "@" + domain;
                if (group(email) != null || user(email) != null)
                    return appsError(1300, "EntityExists", email);
                Map<String, Object> g = new LinkedHashMap<String, Object>();
                g.put("id", String.valueOf(_next++));
                g.put("email", email);
                g.put("name", props.getOrDefault("groupName", email));
                g.put("description", props.getOrDefault("description", ""));
                g.put("emailPermission", props.getOrDefault("emailPermission", "Member"));
                _groups.put((String) g.get("id"), g);
                _members.put((String) g.get("id"), new LinkedHashMap<String, String>());
                return atom(201, withNs(groupEntry(url, g)));
            }
        }
        Map<String, Object> g = group(p[6].contains("@") ? p[6] : p[6] + "@" + domain);
        if (g == null)
            return appsError(1301, "EntityDoesNotExist", p[6]);
        Map<String, String> members = _members.get(g.get("id"));
        if (p.length == 7) {
            if ("GET".equals(method))
                return atom(200, withNs(groupEntry(url, g)));
            if ("PUT".equals(method)) {
                Map<String, String> props = parts(body).getOrDefault("property", Map.of());
                if (props.get("groupName") != null)
                    g.put("name", props.get("groupName"));
                if (props.get("description") != null)
                    g.put("description", props.get("description"));
                if (props.get("emailPermission") != null)
                    g.put("emailPermission", props.get("emailPermission"));
                return atom(200, withNs(groupEntry(url, g)));
            }
            if ("DELETE".equals(method)) {
                _groups.remove(g.get("id"));
                _members.remove(g.get("id"));
                return new Object[] {200, "text/plain", null};
            }
        }
        String memberUrl = url + g.get("email") + "/" + p[7] + "/";
        if ("owner".equals(p[7]) && p.length == 8 && "GET".equals(method)) {
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, String> m : members.entrySet())
                if ("OWNER".equals(m.getValue()))
                    b.append(entry(memberUrl + m.getKey(), "owner", m.getKey(),
                            properties(Map.of("email", m.getKey(), "type", user(m.getKey()) != null ? "User" : "Group"))));
            return atom(200, feed(memberUrl, "owner", b.toString()));
        }
        if ("member".equals(p[7]) && p.length == 8) {
            if ("GET".equals(method)) {
                StringBuilder b = new StringBuilder();
                for (String m : members.keySet())
                    b.append(entry(memberUrl + m, "member", m, properties(Map.of("memberId", m, "memberType", user(m) != null ? "User" : "Group", "directMember", "true"))));
                return atom(200, feed(memberUrl, "member", b.toString()));
            }
            if ("POST".equals(method)) {
                String id = parts(body).getOrDefault("property", Map.of()).get("memberId");
                String email = id == null ? null : memberEmail(id, domain);
                if (email == null)
                    return appsError(1301, "EntityDoesNotExist", String.valueOf(id));
                if (members.containsKey(email))
                    return appsError(1300, "EntityExists", email);
                members.put(email, "MEMBER");
                return atom(201, withNs(entry(memberUrl + email, "member", email,
                        properties(Map.of("memberId", email, "memberType", user(email) != null ? "User" : "Group", "directMember", "true")))));
            }
        }
        if ("member".equals(p[7]) && p.length == 9 && "DELETE".equals(method)) {
            String email = memberEmail(p[8], domain);
            if (email == null || members.remove(email) == null)
                return appsError(1301, "EntityDoesNotExist", p[8]);
            return new Object[] {200, "text/plain", null};
        }
        // Adding or removing an owner and reading one member by its id, which the groups feed
        // supports, all fall through to 405 here.
        return new Object[] {405, "text/plain", method};
    }
}

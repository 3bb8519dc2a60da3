/*
 * Stand-in for a SharePoint site as its UserGroup and search web services (the binding stubs in
 * usergroup/ and search/) see it: logins, users with their groups and roles, domain groups added
 * to the site and site groups, held in memory.
 */
package branobex.connector.sharepoint.webservices;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data file (system property {@code sharepoint.data}, read when the site is first used) has
 * one entry a line, fields separated by tabs:
 * <pre>
 * login        DOMAIN\admin   secret
 * user         DOMAIN\jdoe    PreferredName=John Doe   FirstName=John   groups=Members   roles=Contribute
 * domaingroup  DOMAIN\Sales
 * group        Members        Description=Site members
 * </pre>
 * A name given twice makes a list.
 */
public class SharePointSite {

    public static final String PROP_DATA = "sharepoint.data";

    static SharePointSite _current;

    public final Map<String, String> logins = new HashMap<String, String>();
    /** login name -> properties, users and domain groups (IsDomainGroup) */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
    /** group name -> properties */
    public final Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
    int _nextId = 1;

    /** The site, read from the data file on first use. */
    public static synchronized SharePointSite current() throws IOException {
        if (_current == null)
            _current = new SharePointSite(System.getProperty(PROP_DATA));
        return _current;
    }

    /** Starts over from a data file. */
    public static synchronized SharePointSite open(String file) throws IOException {
        _current = new SharePointSite(file);
        return _current;
    }

    SharePointSite(String file) throws IOException {
        if (file == null)
            return;
        try (BufferedReader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#"))
                    continue;
                String[] f = line.split("\t");
                if ("login".equals(f[0])) {
                    logins.put(f[1].toLowerCase(), f.length > 2 ? f[2] : "");
                    continue;
                }
                Map<String, Object> o = new LinkedHashMap<String, Object>();
                o.put("ID", String.valueOf(_nextId++));
                for (int i = 2; i < f.length; i++) {
                    int eq = f[i].indexOf('=');
                    add(o, f[i].substring(0, eq), f[i].substring(eq + 1));
                }
                if ("group".equals(f[0])) {
                    o.put("Name", f[1]);
                    groups.put(f[1], o);
                } else {
                    o.put("LoginName", f[1]);
                    o.putIfAbsent("Name", f[1]);
                    o.put("IsDomainGroup", "domaingroup".equals(f[0]) ? "True" : "False");
                    o.putIfAbsent("IsSiteAdmin", "False");
                    users.put(f[1].toLowerCase(), o);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static void add(Map<String, Object> o, String name, Object value) {
        Object old = o.get(name);
        if (old == null) {
            o.put(name, value);
        } else {
            List<Object> l = old instanceof List ? (List<Object>) old : new ArrayList<Object>(List.of(old));
            l.add(value);
            o.put(name, l);
        }
    }

    @SuppressWarnings("unchecked")
    public static List<String> values(Object v) {
        List<String> l = new ArrayList<String>();
        if (v instanceof List)
            for (Object o : (List<Object>) v)
                l.add(o.toString());
        else if (v != null)
            l.add(v.toString());
        return l;
    }

    /** Checks the credentials a web service call carries, as the site's authentication does. */
    public synchronized void authenticate(String user, String password) throws RemoteException {
        String expected = user != null ? logins.get(user.toLowerCase()) : null;
        if (expected == null || !expected.equals(password))
            throw new RemoteException("(401)Unauthorized: access denied for " + user);
    }

    public synchronized Map<String, Object> user(String login) {
        return login != null ? users.get(login.toLowerCase()) : null;
    }
}

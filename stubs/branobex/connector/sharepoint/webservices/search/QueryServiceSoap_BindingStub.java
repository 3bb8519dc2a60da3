/*
 * Stands in for the binding stub generated from the SharePoint search web service WSDL: runs
 * the query of a QueryPacket (SELECT columns FROM SCOPE() WHERE "name"='value' AND ...; the
 * scope 'People' holds the site's users) against the in-memory site (SharePointSite).
 */
package branobex.connector.sharepoint.webservices.search;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import branobex.connector.sharepoint.webservices.SharePointSite;

/**
 * Matches the in-memory site's users one by one rather than querying a search index.
 */
public class QueryServiceSoap_BindingStub implements QueryServiceSoap_PortType {

    static final Pattern SELECT = Pattern.compile("(?is)^\\s*SELECT\\s+(.*?)\\s+FROM\\s+SCOPE\\(\\)(.*)$");
    static final Pattern CONDITION = Pattern.compile("\"(\\w+)\"\\s*=\\s*'((?:[^']|'')*)'");

    URL _endpoint;
    String _user;
    String _password;

    public QueryServiceSoap_BindingStub(URL endpoint, String user, String password) {
        _endpoint = endpoint;
        _user = user;
        _password = password;
    }

    public String query(String queryXml) throws RemoteException {
        SharePointSite site;
        try {
            site = SharePointSite.current();
        } catch (IOException e) {
            throw new RemoteException("SharePoint site data unreadable: " + e.getMessage(), e);
        }
        site.authenticate(_user, _password);
        String sql;
        int startAt;
        int count;
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(queryXml)));
            sql = doc.getElementsByTagName("QueryText").item(0).getTextContent().trim();
            startAt = Integer.parseInt(doc.getElementsByTagName("StartAt").item(0).getTextContent().trim());
            count = Integer.parseInt(doc.getElementsByTagName("Count").item(0).getTextContent().trim());
        } catch (Exception e) {
            return response("ERROR_BAD_QUERY", 0, 0, 0, "");
        }
        Matcher m = SELECT.matcher(sql);
        if (!m.matches())
            return response("ERROR_BAD_QUERY", 0, 0, 0, "");
        String[] columns = m.group(1).split("\\s*,\\s*");
        Map<String, String> where = new LinkedHashMap<String, String>();
        // Only "column"='value' tests are read. Any other predicate, OR or NOT in the WHERE text
        // is skipped without error, so the remaining tests match as if joined by AND, unlike
        // SharePoint search SQL, which evaluates them.
        Matcher c = CONDITION.matcher(m.group(2));
        while (c.find())
            where.put(c.group(1).toLowerCase(), c.group(2).replace("''", "'"));

        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        synchronized (site) {
            // Any scope other than People, or no scope at all, gives no results here, where
            // SharePoint would search the named scope.
            if (!"people".equalsIgnoreCase(where.get("scope")))
                return response("ERROR_NO_RESULTS_FOUND", 0, 0, 0, "");
            for (Map<String, Object> u : site.users.values()) {
                if ("True".equals(u.get("IsDomainGroup")))
                    continue;
                boolean ok = true;
                for (Map.Entry<String, String> w : where.entrySet())
                    if (!"scope".equals(w.getKey()) && !w.getValue().equalsIgnoreCase(value(u, w.getKey())))
                        ok = false;
                if (ok)
                    found.add(u);
            }
        }
        if (found.isEmpty())
            return response("ERROR_NO_RESULTS_FOUND", 0, 0, 0, "");
        StringBuilder docs = new StringBuilder();
        int shown = 0;
        for (int i = startAt - 1; i >= 0 && i < found.size() && shown < count; i++, shown++) {
            docs.append("<Document><Properties>");
            for (String col : columns) {
                String v = value(found.get(i), col.toLowerCase());
                if (v != null)
                    docs.append("<Property><Name>").append(escape(col.toUpperCase())).append("</Name><Type>String</Type><Value>")
                            .append(escape(v)).append("</Value></Property>");
            }
            docs.append("</Properties></Document>");
        }
        return response("SUCCESS", startAt, shown, found.size(), docs.toString());
    }

    /** A user's property by name (without regard to case), with the names the search derives. */
    String value(Map<String, Object> u, String name) {
        String login = (String) u.get("LoginName");
        if ("accountname".equals(name))
            return login;
        if ("username".equals(name))
            return login.substring(login.indexOf('\\') + 1);
        if ("path".equals(name))
            return _endpoint.getProtocol() + "://" + _endpoint.getAuthority() + "/Person.aspx?accountname=" + login;
        // This is a name-based UUID of the lowercased login, so it is the same on every run, not a
        // profile GUID stored by SharePoint.
        if ("userprofile_guid".equals(name))
            return UUID.nameUUIDFromBytes(login.toLowerCase().getBytes()).toString();
        for (Map.Entry<String, Object> e : u.entrySet())
            if (e.getKey().equalsIgnoreCase(name) && e.getValue() instanceof String)
                return (String) e.getValue();
        return null;
    }

    static String response(String status, int startAt, int count, int total, String documents) {
        return "<ResponsePacket xmlns=\"urn:Microsoft.Search.Response\"><Response><Range><StartAt>" + startAt + "</StartAt><Count>" + count
                + "</Count><TotalAvailable>" + total + "</TotalAvailable><Results>" + documents
                + "</Results></Range><Status>" + status + "</Status></Response></ResponsePacket>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

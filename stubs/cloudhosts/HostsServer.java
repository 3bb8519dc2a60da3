/*
 * Stand-in server for the cloud services whose hosts the eldevan connectors write into their code
 * (Box, Webex, Google). As stubs/azuread does for the Graph hosts, the JDK reaches it through its
 * HTTPS proxy setting (https.proxyHost/https.proxyPort): it answers CONNECT for any host and
 * serves the tunnel itself over TLS with a certificate made for the run (trust store written
 * beside it), handing each request to the service of the host named in it.
 */
package cloudhosts;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import standin.HttpsProxyStandIn;

/**
 * Run alone: {@code java cloudhosts.HostsServer} with {@code -Dcloudhosts.port=13943} and the data
 * file of each service to serve ({@code -Dbox.data=FILE}, {@code -Dwebex.data=FILE},
 * {@code -Dgoogle.data=FILE}); it prints the settings to give the program:
 * {@code -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT -Djavax.net.ssl.trustStore=FILE
 * -Djavax.net.ssl.trustStorePassword=changeit}.
 */
public class HostsServer extends HttpsProxyStandIn {

    /** One service, answering the requests sent to its hosts. */
    public interface Service {
        /** The host names it serves; "*.domain" serves every host of the domain. */
        String[] hosts();

        /** {status, content type, body text} for one request. */
        Object[] answer(String host, String method, URI uri, Headers headers, String body) throws Exception;
    }

    final Map<String, Service> _services = new LinkedHashMap<String, Service>();

    public HostsServer(Service... services) {
        super("cloudhosts", "cloudhosts");
        for (Service s : services)
            for (String h : s.hosts())
                _services.put(h, s);
    }

    public static void main(String[] args) throws Exception {
        java.util.List<Service> services = new java.util.ArrayList<Service>();
        if (System.getProperty(BoxService.PROP_DATA) != null)
            services.add(new BoxService(System.getProperty(BoxService.PROP_DATA)));
        if (System.getProperty(WebexService.PROP_DATA) != null)
            services.add(new WebexService(System.getProperty(WebexService.PROP_DATA)));
        if (System.getProperty(GoogleService.PROP_DATA) != null)
            services.add(new GoogleService(System.getProperty(GoogleService.PROP_DATA)));
        HostsServer s = new HostsServer(services.toArray(new Service[0]));
        s.start(Integer.getInteger("cloudhosts.port", 0));
        System.out.println("Cloud hosts stand-in: https.proxyHost=127.0.0.1 https.proxyPort=" + s.getProxyPort()
                + " javax.net.ssl.trustStore=" + s.getTrustStore() + " javax.net.ssl.trustStorePassword=changeit");
    }

    protected Collection<String> hosts() {
        return _services.keySet();
    }

    Service service(String host) {
        Service s = _services.get(host);
        if (s == null && host.indexOf('.') > 0)
            s = _services.get("*" + host.substring(host.indexOf('.')));
        return s;
    }

    protected void handle(HttpExchange ex) throws IOException {
        Object[] answer;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Service s = service(host);
            if (s == null) {
                answer = new Object[] {404, "text/plain", "No service at " + host};
            } else {
                synchronized (s) {
                    answer = s.answer(host, ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestHeaders(), text);
                }
            }
        } catch (Exception e) {
            answer = new Object[] {400, "text/plain", String.valueOf(e)};
        }
        byte[] b = answer[2] == null ? new byte[0] : ((String) answer[2]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (String) answer[1]);
        ex.sendResponseHeaders((Integer) answer[0], b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
        ex.close();
    }

    /** The entries of a data file: one a line, fields separated by tabs, '#' starts a comment. */
    public static java.util.List<String[]> lines(String file) throws IOException {
        java.util.List<String[]> l = new java.util.ArrayList<String[]>();
        for (String line : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8))
            if (!line.trim().isEmpty() && !line.trim().startsWith("#"))
                l.add(line.split("\t"));
        return l;
    }

    /** The name=value fields of an entry from the given one on; a name given twice makes a list. */
    public static Map<String, Object> fields(String[] f, int from) {
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        for (int i = from; i < f.length; i++) {
            int eq = f[i].indexOf('=');
            String name = f[i].substring(0, eq);
            String v = f[i].substring(eq + 1);
            Object old = o.get(name);
            if (old == null) {
                o.put(name, v);
            } else {
                @SuppressWarnings("unchecked")
                java.util.List<Object> l = old instanceof java.util.List ? (java.util.List<Object>) old
                        : new java.util.ArrayList<Object>(java.util.List.of(old));
                l.add(v);
                o.put(name, l);
            }
        }
        return o;
    }

    /** The name=value pairs of a query string or form body. */
    public static Map<String, String> form(String text) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        if (text == null)
            return m;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }
}

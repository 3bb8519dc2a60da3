/*
 * Stand-in server for the cloud services whose hosts the eldevan connectors write into their code
 * (Box, Webex, Google). As stubs/azuread does for the Graph hosts, the JDK reaches it through its
 * HTTPS proxy setting (https.proxyHost/https.proxyPort): it answers CONNECT for any host and
 * serves the tunnel itself over TLS with a certificate made for the run (trust store written
 * beside it), handing each request to the service of the host named in it.
 */
package cloudhosts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Run alone: {@code java cloudhosts.HostsServer} with {@code -Dcloudhosts.port=13943} and the data
 * file of each service to serve ({@code -Dbox.data=FILE}, {@code -Dwebex.data=FILE},
 * {@code -Dgoogle.data=FILE}); it prints the settings to give the program:
 * {@code -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT -Djavax.net.ssl.trustStore=FILE
 * -Djavax.net.ssl.trustStorePassword=changeit}.
 */
public class HostsServer {

    /** One service, answering the requests sent to its hosts. */
    public interface Service {
        /** The host names it serves; "*.domain" serves every host of the domain. */
        String[] hosts();

        /** {status, content type, body text} for one request. */
        Object[] answer(String host, String method, URI uri, Headers headers, String body) throws Exception;
    }

    static final char[] STORE_PASSWORD = "changeit".toCharArray();

    final Map<String, Service> _services = new LinkedHashMap<String, Service>();
    HttpsServer _https;
    ServerSocket _proxy;
    SSLContext _clientContext;
    File _trustStore;

    public HostsServer(Service... services) {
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

    public void start(int proxyPort) throws Exception {
        File dir = Files.createTempDirectory("cloudhosts").toFile();
        File keyStore = new File(dir, "hosts.p12");
        StringBuilder san = new StringBuilder();
        for (String h : _services.keySet())
            san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(h);
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "hosts", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=cloudhosts", "-ext", san.toString(), "-validity", "30", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", new String(STORE_PASSWORD), "-keypass", new String(STORE_PASSWORD))
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0)
            throw new IOException("keytool could not make the stand-in's certificate: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);

        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("hosts", ks.getCertificate("hosts"));
        _trustStore = new File(dir, "hosts-truststore.p12");
        try (OutputStream o = new FileOutputStream(_trustStore)) {
            ts.store(o, STORE_PASSWORD);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        _clientContext = SSLContext.getInstance("TLS");
        _clientContext.init(null, tmf.getTrustManagers(), null);

        _https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        _https.setHttpsConfigurator(new HttpsConfigurator(server));
        _https.createContext("/", this::handle);
        _https.start();

        _proxy = new ServerSocket(proxyPort, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptTunnels, "cloudhosts-proxy");
        t.setDaemon(true);
        t.start();
    }

    public int getProxyPort() {
        return _proxy.getLocalPort();
    }

    /** The trust store (PKCS12, password "changeit") holding the stand-in's certificate. */
    public File getTrustStore() {
        return _trustStore;
    }

    /** An SSL context that trusts the stand-in's certificate. */
    public SSLContext getClientContext() {
        return _clientContext;
    }

    public void stop() throws IOException {
        _proxy.close();
        _https.stop(0);
    }

    void acceptTunnels() {
        while (!_proxy.isClosed()) {
            try {
                Socket client = _proxy.accept();
                Thread t = new Thread(() -> tunnel(client), "cloudhosts-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one CONNECT and joins the tunnel to the HTTPS server. */
    void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    client.close();
                    return;
                }
                head.append((char) c);
            }
            OutputStream out = client.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), _https.getAddress().getPort());
            out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread up = new Thread(() -> pump(in, server), "cloudhosts-up");
            up.setDaemon(true);
            up.start();
            pump(server.getInputStream(), client);
        } catch (IOException e) {
            // tunnel closed
        }
    }

    static void pump(InputStream in, Socket to) {
        byte[] b = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // either side closed
        } finally {
            try {
                to.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    Service service(String host) {
        Service s = _services.get(host);
        if (s == null && host.indexOf('.') > 0)
            s = _services.get("*" + host.substring(host.indexOf('.')));
        return s;
    }

    void handle(HttpExchange ex) throws IOException {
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

// Shared by the stand-in servers under stubs/ whose hosts the code writes into its URLs (Azure AD
// Graph, the cloud hosts; no outside product of its own): the JDK reaches such a stand-in through its
// HTTPS proxy setting (https.proxyHost/https.proxyPort). It answers CONNECT for any host and serves
// the tunnel itself over TLS with a certificate made for the run for the stand-in's hosts (trust
// store written beside it), handing each request to the stand-in.
package standin;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collection;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public abstract class HttpsProxyStandIn {

    protected static final char[] STORE_PASSWORD = "changeit".toCharArray();

    /** The name of the certificate, its files and the proxy's threads. */
    final String _name;
    /** The certificate's subject common name. */
    final String _commonName;
    HttpsServer _https;
    ServerSocket _proxy;
    SSLContext _clientContext;
    File _trustStore;

    protected HttpsProxyStandIn(String name, String commonName) {
        _name = name;
        _commonName = commonName;
    }

    /** The host names the certificate is made for; "*.domain" names every host of the domain. */
    protected abstract Collection<String> hosts();

    /** Answers one request that came through a tunnel. */
    protected abstract void handle(HttpExchange ex) throws IOException;

    public void start(int proxyPort) throws Exception {
        File dir = Files.createTempDirectory(_name).toFile();
        File keyStore = new File(dir, _name + ".p12");
        StringBuilder san = new StringBuilder();
        for (String h : hosts())
            san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(h);
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", _name, "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=" + _commonName, "-ext", san.toString(), "-validity", "30", "-storetype", "PKCS12",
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
        ts.setCertificateEntry(_name, ks.getCertificate(_name));
        _trustStore = new File(dir, _name + "-truststore.p12");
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
        Thread t = new Thread(this::acceptTunnels, _name + "-proxy");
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
                Thread t = new Thread(() -> tunnel(client), _name + "-tunnel");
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
            Thread up = new Thread(() -> pump(in, server), _name + "-up");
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
}

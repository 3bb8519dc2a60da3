package branobex.connector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.SCPClient;

import branobex.object.Application;
import branobex.tools.GeneralException;

/**
 * Base of the connectors that read their objects from files. The file is
 * fetched with the transport named by the "filetransport" configuration
 * attribute: "local" (the default) reads it from this machine, "scp" and
 * "ftp" fetch it from "host" as "transportUser" with
 * "transportUserPassword", by scp only from a host whose key the user's
 * ~/.ssh/known_hosts lists. A remote file is copied into the given
 * destination directory when one is configured, and read from there.
 */
public abstract class AbstractFileBasedConnector extends AbstractConnector {

    private static Log log = LogFactory.getLog(AbstractFileBasedConnector.class);

    public static final String TRANSPORT_LOCAL = "local";
    public static final String TRANSPORT_SCP = "scp";
    public static final String TRANSPORT_FTP = "ftp";

    /**
     * Streams and SSH connections opened by getFileStream, closed by
     * closeResources.
     */
    private List<InputStream> _streams = new ArrayList<InputStream>();
    private List<Connection> _connections = new ArrayList<Connection>();

    /**
     * Statistics of the local file last opened: "lastModDate" (Date) and
     * "length" (Long). Partitions record them so a file changed between
     * partitioning and reading is detected; rules receive them as "stats".
     * Null until a local file is opened.
     */
    protected Map<String, Object> _fileStats;

    public AbstractFileBasedConnector(Application application) {
        super(application);
    }

    /**
     * Open the given file with the configured transport.
     *
     * @param  filepath     Path of the file, on this machine or on the remote host.
     * @param  destination  Local directory a remote file is copied to, may be null.
     */
    protected InputStream getFileStream(String filepath, String destination)
        throws GeneralException, ConnectorException {

        if (filepath == null) {
            throw new ConnectorException("No file name was configured.");
        }
        String transport = getStringAttribute("filetransport");
        if (transport == null || TRANSPORT_LOCAL.equalsIgnoreCase(transport)) {
            File file = localFile(filepath);
            _fileStats = new HashMap<String, Object>();
            _fileStats.put("lastModDate", new Date(file.lastModified()));
            _fileStats.put("length", Long.valueOf(file.length()));
            return openLocal(file);
        }

        InputStream remote;
        if (TRANSPORT_SCP.equalsIgnoreCase(transport)) {
            remote = openScp(filepath);
        } else if (TRANSPORT_FTP.equalsIgnoreCase(transport)) {
            remote = openFtp(filepath);
        } else {
            throw new ConnectorException("Unsupported file transport: " + transport);
        }

        if (destination == null) {
            return open(remote);
        }

        // copy the remote file into the destination directory, then read the copy
        File target = new File(destination, new File(filepath).getName());
        try (InputStream in = remote; OutputStream out = new FileOutputStream(target)) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new ConnectorException(e);
        }
        closeConnections();
        return openLocal(target);
    }

    private File localFile(String filepath) throws ConnectorException {
        File file = new File(filepath);
        if (!file.exists()) {
            throw new ConnectorException("File [" + filepath + "] does not exist.");
        }
        return file;
    }

    private InputStream open(InputStream stream) {
        _streams.add(stream);
        return stream;
    }

    private InputStream openLocal(File file) throws ConnectorException {
        try {
            return open(new FileInputStream(file));
        } catch (IOException e) {
            throw new ConnectorException(e);
        }
    }

    private InputStream openScp(String filepath) throws GeneralException, ConnectorException {
        String host = getRequiredStringAttribute("host");
        String user = getRequiredStringAttribute("transportUser");
        String password = getEncryptedAttribute("transportUserPassword");
        Connection connection = new Connection(host);
        _connections.add(connection);
        try {
            KnownHosts knownHosts = new KnownHosts(new File(System.getProperty("user.home"), ".ssh/known_hosts"));
            connection.connect((h, p, algorithm, key) -> knownHosts.verifyHostkey(h, algorithm, key) == KnownHosts.HOSTKEY_IS_OK);
            if (!connection.authenticateWithPassword(user, password)) {
                throw new ConnectorException("Authentication as " + user + " on " + host + " failed.");
            }
            return new SCPClient(connection).get(filepath);
        } catch (IOException e) {
            throw new ConnectorException(e);
        }
    }

    private InputStream openFtp(String filepath) throws GeneralException, ConnectorException {
        String host = getRequiredStringAttribute("host");
        String user = getRequiredStringAttribute("transportUser");
        String password = getEncryptedAttribute("transportUserPassword");
        try {
            String userInfo = URLEncoder.encode(user, StandardCharsets.UTF_8).replace("+", "%20") + ":" +
                    URLEncoder.encode((password != null) ? password : "", StandardCharsets.UTF_8).replace("+", "%20");
            String path = filepath.startsWith("/") ? filepath : "/" + filepath;
            return new URL("ftp://" + userInfo + "@" + host + path + ";type=i").openStream();
        } catch (IOException e) {
            throw new ConnectorException(e);
        }
    }

    /**
     * Close the streams and connections opened by getFileStream.
     */
    protected void closeResources() {
        for (InputStream stream : _streams) {
            try {
                stream.close();
            } catch (IOException e) {
                log.warn("Unable to close file stream: " + e.getMessage());
            }
        }
        _streams.clear();
        closeConnections();
    }

    private void closeConnections() {
        for (Connection connection : _connections) {
            connection.close();
        }
        _connections.clear();
    }

    /**
     * Read and discard the given number of lines.
     */
    public static void skipLines(BufferedReader reader, int lines) throws ConnectorException {
        try {
            for (int i = 0; i < lines; i++) {
                if (reader.readLine() == null) {
                    break;
                }
            }
        } catch (IOException e) {
            throw new ConnectorException(e);
        }
    }
}

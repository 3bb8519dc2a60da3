// Stand-in for a Unix host reached over SSH (a Linux, Solaris or AIX server can't be had here), for the
// eldevan Unix connectors: an SSH server (Apache MINA SSHD) on 127.0.0.1 whose users sign in with the
// passwords of its shadow file, whose shell (UnixShell) carries out the commands the connectors send on
// in-memory passwd, group and shadow files, and which serves the files a command wrote to the user's
// home directory by scp. Read from the file named by -Dunix.data, one section a file:
//   [passwd]   root:x:0:0:root:/root:/bin/bash
//   [group]    root:x:0:
//   [shadow]   root:secret:19000:0:99999:7:::     (the second field is the password itself; "!", or "*LK*" on SunOS and AIX, before it locks it)
//   [user_attr] lines of Solaris' /etc/user_attr (optional)
//   [lsuser]   jdoe loginretries=3 unsuccessful_login_count=0   (optional: further AIX attributes of a user)
//   [uname]    Linux, SunOS or AIX: the system whose commands the shell answers as (optional, Linux)
// Start: mvn -q compile exec:exec -Dexec.executable=java -Dexec.args="-cp %classpath -Dunix.data=unix.txt -Dunix.port=2222 unixssh.UnixSshServer"
// On start it prints the line of its host key for the known_hosts file of the user the connectors run as.
package unixssh;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.scp.server.ScpCommandFactory;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

public class UnixSshServer {

    /** The host's files: user name (group name) to the fields of its line. */
    final Map<String, String[]> passwd = new LinkedHashMap<>();
    final Map<String, String[]> group = new LinkedHashMap<>();
    final Map<String, String[]> shadow = new LinkedHashMap<>();
    final List<String> userAttr = new ArrayList<>();
    /** AIX attributes lsuser shows for a user beyond its passwd, group and shadow lines. */
    final Map<String, Map<String, String>> attrs = new LinkedHashMap<>();
    /** The system's name, as uname gives it: Linux, SunOS or AIX. */
    String os = "Linux";
    /** Where each user's home directory lies, as the shell and scp see it. */
    final Path homes;
    private final SshServer sshd;

    public UnixSshServer(Path data, int port) throws IOException {
        String section = "";
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String l = line.trim();
            if (l.startsWith("[") && l.endsWith("]")) {
                section = l.substring(1, l.length() - 1);
            } else if (!l.isEmpty() && !l.startsWith("#")) {
                if ("uname".equals(section)) {
                    os = l;
                } else if ("lsuser".equals(section)) {
                    String[] w = l.split("\\s+");
                    for (int i = 1; i < w.length; i++) {
                        attrs.computeIfAbsent(w[0], k -> new LinkedHashMap<>()).put(w[i].split("=", 2)[0], w[i].split("=", 2)[1]);
                    }
                } else if ("user_attr".equals(section)) {
                    userAttr.add(l);
                } else {
                    Map<String, String[]> file = "passwd".equals(section) ? passwd : "group".equals(section) ? group : shadow;
                    String[] fields = Arrays.copyOf(l.split(":", -1), "passwd".equals(section) ? 7 : "group".equals(section) ? 4 : 9);
                    for (int i = 0; i < fields.length; i++) {
                        fields[i] = fields[i] == null ? "" : fields[i];
                    }
                    file.put(fields[0], fields);
                }
            }
        }
        homes = Files.createTempDirectory("unixssh");
        VirtualFileSystemFactory files = new VirtualFileSystemFactory(homes);
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(port);
        // the connectors' SSH library knows only the SHA-1 key exchanges
        sshd.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(false,
                Arrays.asList(BuiltinDHFactories.dhg14), ServerBuilder.DH2KEX));
        SimpleGeneratorHostKeyProvider hostKey = new SimpleGeneratorHostKeyProvider(homes.resolve("hostkey.ser"));
        hostKey.setAlgorithm("RSA");
        sshd.setKeyPairProvider(hostKey);
        sshd.setSignatureFactories(Arrays.asList(BuiltinSignatures.rsa));
        sshd.setPasswordAuthenticator((user, password, session) -> {
            synchronized (this) {
                String[] s = shadow.get(user);
                if (s == null || !passwd.containsKey(user) || !s[1].equals(password)) {
                    return false;
                }
            }
            files.setUserHomeDir(user, home(user));
            return true;
        });
        sshd.setFileSystemFactory(files);
        sshd.setShellFactory(channel -> new UnixShell(this, channel.getSession().getUsername(), null));
        sshd.setCommandFactory(new ScpCommandFactory.Builder()
                .withDelegate((channel, command) -> new UnixShell(this, channel.getSession().getUsername(), command)).build());
        sshd.start();
    }

    public int getPort() {
        return sshd.getPort();
    }

    /** The line of an OpenSSH known_hosts file that lists this host's key. */
    public String knownHostsLine() throws Exception {
        return (getPort() == 22 ? "127.0.0.1" : "[127.0.0.1]:" + getPort()) + " " + PublicKeyEntry.toString(sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic());
    }

    public void stop() throws IOException {
        sshd.stop(true);
    }

    /** The user's home directory, made when first used. */
    Path home(String user) {
        Path dir = homes.resolve("home").resolve(user);
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return dir;
    }

    public static void main(String[] args) throws Exception {
        UnixSshServer server = new UnixSshServer(Paths.get(System.getProperty("unix.data", "unix.txt")),
                Integer.getInteger("unix.port", 2222));
        System.out.println("Unix SSH stand-in on 127.0.0.1:" + server.getPort() + "; its line for ~/.ssh/known_hosts:");
        System.out.println(server.knownHostsLine());
        Thread.currentThread().join();
    }
}

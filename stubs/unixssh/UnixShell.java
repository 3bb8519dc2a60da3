// Stand-in for a Unix host's shell, part of the Unix SSH stand-in (UnixSshServer): reads command lines
// (as a login shell, or one line of an exec request), with quotes, $?, variable assignments, ";", "&&",
// "|" and the redirections ">", ">>", "2>&1", "2>/dev/null", and carries out the commands the eldevan
// Unix connectors send on the server's passwd, group and shadow files: getent, useradd, usermod, userdel,
// groupadd, groupmod, groupdel, passwd, chage, groups, id, faillog, lastlog, cat, grep, awk, echo,
// printf, rm, date, uname, and AIX's lsuser, mkuser, chuser, rmuser, lsgroup, mkgroup, chgroup, rmgroup.
// It answers as the system the server's data names: groups' output, passwd's questions and the mark of a
// locked password ("!" on Linux, "*LK*" on Solaris and AIX) follow it. Files other than those under /etc are the user's home directory's. The account
// commands need root: the user root, or sudo by a member of the group sudo or wheel.
package unixssh;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;

/**
 * Each command line runs in this one thread, one command after another to completion, with output
 * gathered in memory and sent once the line is done; unlike a real shell there are no processes,
 * environment or working directory, and only $? is expanded.
 */
class UnixShell implements Command, Runnable {

    private static final Set<String> ROOT_COMMANDS = new LinkedHashSet<>(Arrays.asList("useradd", "usermod", "userdel",
            "groupadd", "groupmod", "groupdel", "chage", "faillog", "mkuser", "chuser", "rmuser", "mkgroup", "chgroup", "rmgroup"));

    private final UnixSshServer host;
    private final String user;
    /** The one line of an exec request; null for a login shell. */
    private final String execLine;
    private InputStream in;
    private OutputStream out;
    private OutputStream err;
    private ExitCallback exit;
    private String prompt = "$ ";
    private int status;

    UnixShell(UnixSshServer host, String user, String execLine) {
        this.host = host;
        this.user = user;
        this.execLine = execLine;
    }

    public void setInputStream(InputStream in) {
        this.in = in;
    }

    public void setOutputStream(OutputStream out) {
        this.out = out;
    }

    public void setErrorStream(OutputStream err) {
        this.err = err;
    }

    public void setExitCallback(ExitCallback exit) {
        this.exit = exit;
    }

    public void start(ChannelSession channel, Environment env) {
        Thread t = new Thread(this, "unix-shell-" + user);
        t.setDaemon(true);
        t.start();
    }

    public void destroy(ChannelSession channel) {
    }

    public void run() {
        try {
            if (execLine != null) {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                ByteArrayOutputStream e = new ByteArrayOutputStream();
                runLine(execLine, new Input(in), o, e);
                write(out, o.toString(StandardCharsets.UTF_8));
                write(err, e.toString(StandardCharsets.UTF_8));
            } else {
                Input input = new Input(in);
                write(out, prompt);
                String line;
                while ((line = input.line()) != null) {
                    // Only a bare "exit" ends the session, and the status stays that of the last
                    // command; unlike sh, "exit 3" is not taken as exit and fails as an unknown
                    // command with 127.
                    if (line.trim().equals("exit")) {
                        break;
                    }
                    // with a terminal, errors come out where the output does
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    runLine(line, input, o, o);
                    write(out, o.toString(StandardCharsets.UTF_8) + prompt);
                }
            }
        } catch (IOException e) {
            status = 1;
        }
        exit.onExit(status);
    }

    private static void write(OutputStream stream, String text) throws IOException {
        if (!text.isEmpty()) {
            stream.write(text.getBytes(StandardCharsets.UTF_8));
            stream.flush();
        }
    }

    /** Lines of a command's standard input: the shell's input, or the output of the command before it in a pipe. */
    static final class Input {
        private final InputStream stream;
        private final Deque<String> lines;

        Input(InputStream stream) {
            this.stream = stream;
            this.lines = null;
        }

        Input(String text) {
            this.stream = null;
            this.lines = new ArrayDeque<>(text.isEmpty() ? List.of() : Arrays.asList(text.split("\n", -1)));
            if (text.endsWith("\n")) {
                lines.removeLast();
            }
        }

        String line() throws IOException {
            if (stream == null) {
                return lines.poll();
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int c;
            while ((c = stream.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    b.write(c);
                }
            }
            return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
        }

        List<String> all() throws IOException {
            List<String> all = new ArrayList<>();
            for (String l; stream == null && (l = line()) != null;) {
                all.add(l);
            }
            return all;
        }
    }

    // ---------------------------------------------------------------- parsing

    /** Runs a command line: lists joined by ";" and "&&", each a pipe of simple commands. */
    void runLine(String line, Input stdin, OutputStream o, OutputStream e) throws IOException {
        List<String> words = tokens(line);
        List<String> cmd = new ArrayList<>();
        List<List<String>> pipe = new ArrayList<>();
        boolean skip = false;
        for (int i = 0; i <= words.size(); i++) {
            String w = i < words.size() ? words.get(i) : ";";
            if (w.equals("|")) {
                pipe.add(cmd);
                cmd = new ArrayList<>();
            } else if (w.equals(";") || w.equals("&&") || w.equals("||")) {
                pipe.add(cmd);
                if (!skip) {
                    runPipe(pipe, stdin, o, e);
                }
                skip = w.equals("&&") && status != 0 || w.equals("||") && status == 0;
                pipe = new ArrayList<>();
                cmd = new ArrayList<>();
            } else {
                cmd.add(w);
            }
        }
    }

    /** Words with quotes taken out and $? put in; operators stand alone. */
    private List<String> tokens(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder w = null;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            // An unclosed single or double quote runs to the end of the line here, where sh would
            // report an unexpected end of file and run nothing; "<" is an ordinary character, as
            // no input redirection exists.
            if (c == '\'') {
                int end = line.indexOf('\'', i + 1);
                end = end < 0 ? line.length() : end;
                w = (w == null ? new StringBuilder() : w).append(line, i + 1, end);
                i = end;
            } else if (c == '"') {
                w = w == null ? new StringBuilder() : w;
                for (i++; i < line.length() && line.charAt(i) != '"'; i++) {
                    char d = line.charAt(i);
                    if (d == '\\' && i + 1 < line.length() && "\"\\$`".indexOf(line.charAt(i + 1)) >= 0) {
                        w.append(line.charAt(++i));
                    } else if (d == '$' && i + 1 < line.length() && line.charAt(i + 1) == '?') {
                        w.append(status);
                        i++;
                    } else {
                        w.append(d);
                    }
                }
            } else if (c == '\\' && i + 1 < line.length()) {
                w = (w == null ? new StringBuilder() : w).append(line.charAt(++i));
            } else if (c == '$' && i + 1 < line.length() && line.charAt(i + 1) == '?') {
                w = (w == null ? new StringBuilder() : w).append(status);
                i++;
            } else if (Character.isWhitespace(c) || c == ';' || c == '|' || c == '&' || c == '>') {
                if (w != null) {
                    words.add(w.toString());
                    w = null;
                }
                if (c == '>' && !words.isEmpty() && words.get(words.size() - 1).equals("2") && line.charAt(i - 1) == '2') {
                    words.set(words.size() - 1, "2>");
                    if (line.startsWith("&1", i + 1)) {
                        words.set(words.size() - 1, "2>&1");
                        i += 2;
                    }
                } else if (c == '>' && line.startsWith(">", i + 1)) {
                    words.add(">>");
                    i++;
                } else if ((c == '&' || c == '|') && line.startsWith(String.valueOf(c), i + 1)) {
                    words.add(c + "" + c);
                    i++;
                } else if (!Character.isWhitespace(c)) {
                    words.add(String.valueOf(c));
                }
            } else {
                w = (w == null ? new StringBuilder() : w).append(c);
            }
        }
        if (w != null) {
            words.add(w.toString());
        }
        return words;
    }

    private void runPipe(List<List<String>> pipe, Input stdin, OutputStream o, OutputStream e) throws IOException {
        Input input = stdin;
        // The commands of a pipe run one after another, each given the whole text the one before
        // wrote, instead of side by side as in sh; the pipe's status is the last command's, as in
        // sh without pipefail.
        for (int n = 0; n < pipe.size(); n++) {
            List<String> words = new ArrayList<>(pipe.get(n));
            String redirect = null;
            boolean append = false;
            boolean errToOut = false;
            boolean errNull = false;
            for (int i = 0; i < words.size(); i++) {
                String w = words.get(i);
                if ((w.equals(">") || w.equals(">>")) && i + 1 < words.size()) {
                    append = w.equals(">>");
                    redirect = words.remove(i + 1);
                    words.remove(i--);
                } else if (w.equals("2>") && i + 1 < words.size()) {
                    errNull = true;
                    words.remove(i + 1);
                    words.remove(i--);
                } else if (w.equals("2>&1")) {
                    errToOut = true;
                    words.remove(i--);
                }
            }
            ByteArrayOutputStream cmdOut = new ByteArrayOutputStream();
            OutputStream cmdErr = errToOut ? cmdOut : errNull ? OutputStream.nullOutputStream() : e;
            status = run(words, input, cmdOut, cmdErr, false);
            String text = cmdOut.toString(StandardCharsets.UTF_8);
            if (redirect != null) {
                if (!redirect.equals("/dev/null")) {
                    Path file = file(redirect);
                    Files.write(file, text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                            append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
                }
                text = "";
            }
            if (n == pipe.size() - 1) {
                o.write(text.getBytes(StandardCharsets.UTF_8));
            } else {
                input = new Input(text);
            }
        }
    }

    private Path file(String name) {
        Path home = host.home(user);
        Path p = home.resolve(name.startsWith("/") ? name.substring(1) : name).normalize();
        // Every path, absolute or not, lands inside the user's home directory, so "/tmp/x" means
        // home/tmp/x, and a path climbing out by ".." keeps only its last name; a real shell uses
        // the path as given.
        return p.startsWith(home) ? p : home.resolve(p.getFileName());
    }

    // ---------------------------------------------------------------- commands

    private int run(List<String> args, Input in, OutputStream o, OutputStream e, boolean root) throws IOException {
        // In sh a NAME=value before a command applies to that command only; here such words are
        // dropped, except that PS1 changes the prompt for the rest of the session either way.
        while (!args.isEmpty() && args.get(0).matches("[A-Za-z_][A-Za-z0-9_]*=.*")) {
            String[] kv = args.remove(0).split("=", 2);
            if (kv[0].equals("PS1")) {
                prompt = kv[1];
            }
        }
        if (args.isEmpty()) {
            return 0;
        }
        // Only the last part of a path is used, so "/no/such/dir/id" runs id where sh would not
        // find it.
        String cmd = args.get(0).substring(args.get(0).lastIndexOf('/') + 1);
        List<String> a = args.subList(1, args.size());
        root |= "root".equals(user);
        if (cmd.equals("sudo")) {
            // Every word starting with "-" is skipped as an option, so with "sudo -u bob id" the
            // word bob is taken as the command, unlike sudo, where -u takes the next word as its
            // user.
            while (!a.isEmpty() && a.get(0).startsWith("-")) {
                a = a.subList(1, a.size());
            }
            if (!root && !inGroup(user, "sudo") && !inGroup(user, "wheel")) {
                return fail(e, 1, user + " is not in the sudoers file.");
            }
            return run(new ArrayList<>(a), in, o, e, true);
        }
        if (ROOT_COMMANDS.contains(cmd) && !root) {
            return fail(e, 1, cmd + ": Permission denied.");
        }
        synchronized (host) {
            switch (cmd) {
            case "echo":
                return print(o, String.join(" ", a));
            case "printf":
                return printf(a, o);
            // These succeed and change nothing: cd leaves the paths used by file() as they are,
            // and export and unset store no variables.
            case "true": case "stty": case "unset": case "export": case "cd": case "chmod":
                return 0;
            case "uname":
                return print(o, host.os);
            case "date":
                // Arguments are ignored, so "date +%s" prints the same month/day/year time as
                // plain date.
                return print(o, new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date()));
            case "rm":
                for (String f : a) {
                    if (!f.startsWith("-")) {
                        // A missing name is passed over without an error and the status stays 0,
                        // as rm -f does, where plain rm reports it and fails.
                        Files.deleteIfExists(file(f));
                    }
                }
                return 0;
            case "cat":
                return cat(a, in, o, e);
            case "grep":
                return grep(a, in, o, e);
            case "awk":
                return awk(a, in, o);
            case "getent":
                return getent(a, o);
            case "groups":
                return groups(a.isEmpty() ? user : a.get(0), o, e);
            case "id":
                return id(a, o, e);
            case "useradd": case "usermod":
                return userMod(cmd, a, e);
            case "userdel": case "rmuser":
                return userDel(a, e);
            case "lsuser": case "lsgroup":
                return lsuser(cmd, a, o, e);
            case "mkuser": case "chuser":
                return chuser(cmd, a, e);
            case "mkgroup": case "chgroup":
                return chgroup(cmd, a, e);
            case "groupadd": case "groupmod":
                return groupMod(cmd, a, e);
            case "groupdel": case "rmgroup":
                return groupDel(a, e);
            case "passwd":
                return passwd(a, in, o, e, root);
            case "chage":
                return chage(a, e);
            case "faillog":
                StringBuilder f = new StringBuilder("Login       Failures Maximum Latest                   On\n");
                for (String u : host.passwd.keySet()) {
                    f.append(u).append(" 0 0\n");
                }
                o.write(f.toString().getBytes(StandardCharsets.UTF_8));
                return 0;
            case "lastlog":
                StringBuilder l = new StringBuilder("Username         Port     From             Latest\n");
                for (String u : host.passwd.keySet()) {
                    if (!a.contains("-u") || a.contains(u)) {
                        l.append(u).append("                                           **Never logged in**\n");
                    }
                }
                o.write(l.toString().getBytes(StandardCharsets.UTF_8));
                return 0;
            default:
                return fail(e, 127, "sh: " + cmd + ": command not found");
            }
        }
    }

    private static int print(OutputStream o, String line) throws IOException {
        o.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        return 0;
    }

    private static int fail(OutputStream e, int code, String message) throws IOException {
        e.write((message + "\n").getBytes(StandardCharsets.UTF_8));
        return code;
    }

    private boolean inGroup(String name, String groupName) {
        String[] g = host.group.get(groupName);
        return g != null && Arrays.asList(g[3].split(",")).contains(name);
    }

    /** printf's format used again while arguments remain; %s takes the next one, \n is a line break. */
    private static int printf(List<String> a, OutputStream o) throws IOException {
        if (a.isEmpty()) {
            return 1;
        }
        // Only \n and \t become characters and only %s takes an argument; %d, %% and other
        // directives are printed as written, unlike printf.
        String format = a.get(0).replace("\\n", "\n").replace("\\t", "\t");
        int next = 1;
        StringBuilder b = new StringBuilder();
        do {
            Matcher m = Pattern.compile("%s").matcher(format);
            StringBuffer s = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(s, Matcher.quoteReplacement(next < a.size() ? a.get(next++) : ""));
            }
            m.appendTail(s);
            b.append(s);
        } while (next < a.size() && format.contains("%s"));
        o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        return 0;
    }

    /** The text of a file: the host's files under /etc, else the user's home directory's. */
    private String read(String name) throws IOException {
        switch (name) {
        case "/etc/passwd":
            return lines(host.passwd);
        case "/etc/group":
            return lines(host.group);
        case "/etc/shadow":
            // Any user can read /etc/shadow here, where a real host lets only root read it.
            return lines(host.shadow);
        case "/etc/user_attr":
            return host.userAttr.isEmpty() ? "" : String.join("\n", host.userAttr) + "\n";
        default:
            Path p = file(name);
            return Files.exists(p) ? Files.readString(p) : null;
        }
    }

    private static String lines(Map<String, String[]> file) {
        StringBuilder b = new StringBuilder();
        for (String[] fields : file.values()) {
            b.append(String.join(":", fields)).append('\n');
        }
        return b.toString();
    }

    private List<String> inputLines(List<String> files, Input in, OutputStream e, boolean quiet) throws IOException {
        if (files.isEmpty()) {
            return in.all();
        }
        List<String> lines = new ArrayList<>();
        for (String f : files) {
            String text = read(f);
            if (text == null) {
                if (!quiet) {
                    fail(e, 2, f + ": No such file or directory");
                }
                // A missing file ends the command at once, so files named after it are not read;
                // cat and grep on a real host go on with the rest and fail at the end.
                return null;
            }
            lines.addAll(new Input(text).all());
        }
        return lines;
    }

    private int cat(List<String> a, Input in, OutputStream o, OutputStream e) throws IOException {
        List<String> lines = inputLines(a, in, e, false);
        if (lines == null) {
            return 1;
        }
        for (String l : lines) {
            print(o, l);
        }
        return 0;
    }

    private int grep(List<String> a, Input in, OutputStream o, OutputStream e) throws IOException {
        String flags = "";
        List<String> rest = new ArrayList<>();
        for (String x : a) {
            if (x.startsWith("-") && x.length() > 1) {
                flags += x.substring(1);
            } else {
                rest.add(x);
            }
        }
        if (rest.isEmpty()) {
            return fail(e, 2, "Usage: grep [OPTION]... PATTERNS [FILE]...");
        }
        // Patterns are Java regular expressions whatever the flags, with "\|" taken as
        // alternation; flag letters other than F, w, i, v, q and s are accepted without effect.
        String regex = flags.contains("F") ? Pattern.quote(rest.get(0)) : rest.get(0).replace("\\|", "|");
        if (flags.contains("w")) {
            regex = "(?<![A-Za-z0-9_])(?:" + regex + ")(?![A-Za-z0-9_])";
        }
        Pattern p = Pattern.compile(regex, flags.contains("i") ? Pattern.CASE_INSENSITIVE : 0);
        List<String> files = rest.subList(1, rest.size());
        boolean found = false;
        for (String f : files.isEmpty() ? Arrays.asList((String) null) : files) {
            List<String> lines = inputLines(f == null ? List.of() : List.of(f), in, e, flags.contains("s"));
            if (lines == null) {
                return 2;
            }
            for (String l : lines) {
                if (p.matcher(l).find() != flags.contains("v")) {
                    found = true;
                    if (!flags.contains("q")) {
                        // with more than one file, each line says which it is from
                        print(o, (files.size() > 1 ? f + ":" : "") + l);
                    }
                }
            }
        }
        return found ? 0 : 1;
    }

    /** awk with -F and a program of "{ print ... }" blocks, a block being also "if ($N == "x") print ...; else print ...". */
    private static int awk(List<String> a, Input in, OutputStream o) throws IOException {
        String sep = null;
        int i = 0;
        if (a.get(0).startsWith("-F")) {
            sep = a.get(0).length() > 2 ? a.get(0).substring(2) : a.get(++i);
            i++;
        }
        String program = a.get(i);
        List<String> blocks = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^}]*)\\}").matcher(program);
        while (m.find()) {
            blocks.add(m.group(1).trim());
        }
        for (String line : in.all()) {
            String[] f = sep == null ? line.trim().split("\\s+") : line.split(Pattern.quote(sep), -1);
            for (String block : blocks) {
                Matcher c = Pattern.compile("if\\s*\\(\\s*\\$(\\d+)\\s*(==|!=)\\s*\"([^\"]*)\"\\s*\\)\\s*(.*?)(;?\\s*else\\s+(.*))?").matcher(block);
                String stmt = block;
                if (c.matches()) {
                    boolean eq = field(f, Integer.parseInt(c.group(1))).equals(c.group(3));
                    stmt = eq == c.group(2).equals("==") ? c.group(4) : c.group(6) == null ? "" : c.group(6);
                }
                stmt = stmt.trim().replaceAll(";$", "");
                if (stmt.equals("print")) {
                    print(o, line);
                } else if (stmt.startsWith("print")) {
                    List<String> out = new ArrayList<>();
                    for (String item : stmt.substring(5).trim().split("\\s*,\\s*")) {
                        out.add(item.startsWith("$") ? field(f, Integer.parseInt(item.substring(1).trim()))
                                : item.replaceAll("^\"|\"$", ""));
                    }
                    print(o, String.join(" ", out));
                }
            }
        }
        return 0;
    }

    private static String field(String[] f, int n) {
        return n == 0 ? String.join(" ", f) : n <= f.length ? f[n - 1] : "";
    }

    private int getent(List<String> a, OutputStream o) throws IOException {
        Map<String, String[]> db = a.isEmpty() ? null : a.get(0).equals("passwd") ? host.passwd : a.get(0).equals("group") ? host.group
                : a.get(0).equals("shadow") ? host.shadow : null;
        if (db == null) {
            return 1;
        }
        if (a.size() == 1) {
            o.write(lines(db).getBytes(StandardCharsets.UTF_8));
            return 0;
        }
        int found = 0;
        for (String key : a.subList(1, a.size())) {
            for (String[] fields : db.values()) {
                if (fields[0].equals(key) || fields[2].equals(key)) {
                    print(o, String.join(":", fields));
                    found++;
                    break;
                }
            }
        }
        return found == a.size() - 1 ? 0 : 2;
    }

    private String groupName(String gid) {
        for (String[] g : host.group.values()) {
            if (g[2].equals(gid)) {
                return g[0];
            }
        }
        return gid;
    }

    private List<String> memberOf(String name) {
        List<String> groups = new ArrayList<>();
        for (String[] g : host.group.values()) {
            if (Arrays.asList(g[3].split(",")).contains(name)) {
                groups.add(g[0]);
            }
        }
        return groups;
    }

    private int groups(String name, OutputStream o, OutputStream e) throws IOException {
        String[] p = host.passwd.get(name);
        if (p == null) {
            return fail(e, 1, "groups: '" + name + "': no such user");
        }
        Set<String> all = new LinkedHashSet<>();
        all.add(groupName(p[3]));
        all.addAll(memberOf(name));
        // On Linux the "name : " prefix is printed even when no user is named, where the groups
        // command leaves it out in that case.
        return print(o, (host.os.equals("Linux") ? name + " : " : "") + String.join(" ", all));
    }

    /** id [-g|-G|-u] [-n] [user]. */
    private int id(List<String> a, OutputStream o, OutputStream e) throws IOException {
        String name = a.isEmpty() || a.get(a.size() - 1).startsWith("-") ? user : a.get(a.size() - 1);
        String[] p = host.passwd.get(name);
        if (p == null) {
            return fail(e, 1, "id: '" + name + "': no such user");
        }
        boolean names = a.contains("-n");
        if (a.contains("-u")) {
            return print(o, names ? name : p[2]);
        }
        if (a.contains("-g")) {
            return print(o, names ? groupName(p[3]) : p[3]);
        }
        if (a.contains("-G")) {
            Set<String> all = new LinkedHashSet<>();
            all.add(names ? groupName(p[3]) : p[3]);
            for (String s : memberOf(name)) {
                all.add(names ? s : host.group.get(s)[2]);
            }
            return print(o, String.join(" ", all));
        }
        StringBuilder g = new StringBuilder(p[3] + "(" + groupName(p[3]) + ")");
        for (String s : memberOf(name)) {
            g.append(',').append(host.group.get(s)[2]).append('(').append(s).append(')');
        }
        return print(o, "uid=" + p[2] + "(" + name + ") gid=" + p[3] + "(" + groupName(p[3]) + ") groups=" + g);
    }

    private int nextId(Map<String, String[]> db) {
        int max = 999;
        for (String[] f : db.values()) {
            try {
                int id = Integer.parseInt(f[2]);
                max = id < 60000 ? Math.max(max, id) : max;
            } catch (NumberFormatException ignored) {
                // not a number: not counted
            }
        }
        return max + 1;
    }

    private String gid(String group) {
        String[] g = host.group.get(group);
        if (g != null) {
            return g[2];
        }
        for (String[] f : host.group.values()) {
            if (f[2].equals(group)) {
                return group;
            }
        }
        return null;
    }

    /** useradd and usermod: -u uid, -g group, -G groups (-a adds to them), -d home, -s shell, -c comment, -e expire, -f inactive, -p password, -l new name, -L/-U lock/unlock, -m. */
    private int userMod(String cmd, List<String> a, OutputStream e) throws IOException {
        if (a.isEmpty()) {
            return fail(e, 2, "Usage: " + cmd + " [options] LOGIN");
        }
        String name = a.get(a.size() - 1);
        boolean add = cmd.equals("useradd");
        String[] p = host.passwd.get(name);
        if (add && p != null) {
            return fail(e, 9, "useradd: user '" + name + "' already exists");
        }
        if (!add && p == null) {
            return fail(e, 6, "usermod: user '" + name + "' does not exist");
        }
        // A new shadow line gets the fixed day 19000 as its last change instead of today's day
        // count.
        String[] s = add ? new String[] { name, "!", "19000", "0", "99999", "7", "", "", "" } : host.shadow.get(name);
        if (add) {
            String uid = String.valueOf(nextId(host.passwd));
            p = new String[] { name, "x", uid, null, "", "/home/" + name, "/bin/bash" };
        }
        String supplementary = null;
        boolean append = false;
        String newName = null;
        for (int i = 0; i < a.size() - 1; i++) {
            String opt = a.get(i);
            String v = i + 1 < a.size() - 1 ? a.get(i + 1) : null;
            // Each option must be a word of its own, so combined forms such as "-aG" fail as
            // invalid options, where usermod accepts them.
            switch (opt) {
            // -m makes no home directory here, unlike useradd -m, and -r does not change the range
            // new ids come from.
            case "-m": case "-M": case "-r":
                continue;
            case "-a":
                append = true;
                continue;
            case "-L": case "-U":
                lock(s, opt.equals("-L"));
                continue;
            default:
                break;
            }
            if (v == null) {
                return fail(e, 2, cmd + ": option '" + opt + "' requires an argument");
            }
            i++;
            switch (opt) {
            case "-u": p[2] = v; break;
            case "-g":
                if (gid(v) == null) {
                    return fail(e, 6, cmd + ": group '" + v + "' does not exist");
                }
                p[3] = gid(v);
                break;
            case "-G": supplementary = v; break;
            case "-d": p[5] = v; break;
            case "-s": p[6] = v; break;
            case "-c": p[4] = v; break;
            case "-e": s[7] = v; break;
            case "-f": s[6] = v; break;
            case "-p": s[1] = v; break;
            case "-l": newName = v; break;
            default:
                return fail(e, 2, cmd + ": invalid option -- '" + opt + "'");
            }
        }
        if (supplementary != null) {
            for (String g : supplementary.split(",")) {
                if (!g.isEmpty() && !host.group.containsKey(g)) {
                    return fail(e, 6, cmd + ": group '" + g + "' does not exist");
                }
            }
        }
        if (p[3] == null) {
            // a group of the user's own, as a Linux host makes one
            String gid = host.group.containsKey(name) ? host.group.get(name)[2] : String.valueOf(nextId(host.group));
            host.group.putIfAbsent(name, new String[] { name, "x", gid, "" });
            p[3] = gid;
        }
        if (supplementary != null) {
            Set<String> wanted = new LinkedHashSet<>(Arrays.asList(supplementary.split(",")));
            for (String[] g : host.group.values()) {
                Set<String> members = new LinkedHashSet<>(Arrays.asList(g[3].split(",")));
                members.remove("");
                if (wanted.contains(g[0])) {
                    members.add(name);
                } else if (!append) {
                    members.remove(name);
                }
                g[3] = String.join(",", members);
            }
        }
        host.passwd.put(name, p);
        host.shadow.put(name, s);
        if (newName != null) {
            rename(name, newName);
        }
        return 0;
    }

    private void rename(String name, String newName) {
        String[] p = host.passwd.remove(name);
        String[] s = host.shadow.remove(name);
        p[0] = newName;
        s[0] = newName;
        host.passwd.put(newName, p);
        host.shadow.put(newName, s);
        for (String[] g : host.group.values()) {
            List<String> members = new ArrayList<>(Arrays.asList(g[3].split(",")));
            if (members.contains(name)) {
                members.set(members.indexOf(name), newName);
                g[3] = String.join(",", members);
            }
        }
    }

    private int userDel(List<String> a, OutputStream e) throws IOException {
        // Options such as -r are ignored, so no home directory is removed.
        String name = a.isEmpty() ? null : a.get(a.size() - 1);
        if (name == null || host.passwd.remove(name) == null) {
            return fail(e, 6, "userdel: user '" + name + "' does not exist");
        }
        host.shadow.remove(name);
        host.attrs.remove(name);
        for (String[] g : host.group.values()) {
            List<String> members = new ArrayList<>(Arrays.asList(g[3].split(",")));
            members.remove(name);
            g[3] = String.join(",", members);
        }
        String[] own = host.group.get(name);
        if (own != null && own[3].isEmpty()) {
            host.group.remove(name);
        }
        return 0;
    }

    /** AIX's lsuser and lsgroup [-R files] [-a attribute ...] ALL|name[,name]: a line of attribute=value pairs for each, from the passwd, group and shadow files and the attributes kept for a user. */
    private int lsuser(String cmd, List<String> a, OutputStream o, OutputStream e) throws IOException {
        List<String> only = new ArrayList<>();
        boolean attrs = false;
        for (int i = 0; i < a.size() - 1; i++) {
            if (a.get(i).equals("-R")) {
                i++;
            } else if (a.get(i).startsWith("-")) {
                attrs = a.get(i).equals("-a");
            } else if (attrs) {
                only.add(a.get(i));
            }
        }
        boolean users = cmd.equals("lsuser");
        String names = a.isEmpty() ? "ALL" : a.get(a.size() - 1);
        for (String name : names.equals("ALL") ? (users ? host.passwd : host.group).keySet() : Arrays.asList(names.split(","))) {
            String[] f = (users ? host.passwd : host.group).get(name);
            if (f == null) {
                return fail(e, 2, (users ? "3004-687 User \"" : "3004-684 Group \"") + name + "\" does not exist.");
            }
            Map<String, String> v = new LinkedHashMap<>();
            v.put("id", f[2]);
            if (users) {
                Set<String> groups = new LinkedHashSet<>(List.of(groupName(f[3])));
                groups.addAll(memberOf(name));
                v.put("pgrp", groupName(f[3]));
                v.put("groups", String.join(",", groups));
                v.put("home", f[5]);
                v.put("shell", f[6]);
                // gecos, which may hold spaces, ends where login begins
                v.put("gecos", f[4]);
                v.put("login", "true");
                v.put("account_locked", String.valueOf(host.shadow.get(name)[1].startsWith(lockMark())));
                v.putAll(host.attrs.getOrDefault(name, Map.of()));
            } else {
                v.put("admin", "false");
                v.put("users", f[3]);
            }
            StringBuilder line = new StringBuilder(name);
            for (Map.Entry<String, String> x : v.entrySet()) {
                if (!x.getValue().isEmpty() && (only.isEmpty() || only.contains(x.getKey()))) {
                    line.append(' ').append(x.getKey()).append('=').append(x.getValue());
                }
            }
            print(o, line.toString());
        }
        return 0;
    }

    /** AIX's mkuser and chuser: attribute=value pairs, then the user. id, pgrp, groups, home, shell, gecos and account_locked are its passwd, group and shadow lines (pgrp staff when mkuser names none); any other attribute is kept as given. */
    private int chuser(String cmd, List<String> a, OutputStream e) throws IOException {
        List<String> opts = new ArrayList<>();
        Map<String, String> kept = new LinkedHashMap<>();
        for (String pair : a.subList(0, Math.max(0, a.size() - 1))) {
            String[] kv = pair.split("=", 2);
            int n = Arrays.asList("id", "pgrp", "groups", "home", "shell", "gecos").indexOf(kv[0]);
            if (kv.length < 2) {
                return fail(e, 1, "3004-692 Error changing \"" + pair + "\": Value is invalid.");
            } else if (n >= 0) {
                opts.addAll(List.of(new String[] { "-u", "-g", "-G", "-d", "-s", "-c" }[n], kv[1]));
            } else if (kv[0].equals("account_locked")) {
                opts.add(kv[1].equals("true") ? "-L" : "-U");
            } else {
                kept.put(kv[0], kv[1]);
            }
        }
        if (cmd.equals("mkuser") && !opts.contains("-g") && host.group.containsKey("staff")) {
            opts.addAll(List.of("-g", "staff"));
        }
        opts.add(a.isEmpty() ? "" : a.get(a.size() - 1));
        int status = userMod(cmd.equals("mkuser") ? "useradd" : "usermod", opts, e);
        if (status == 0) {
            host.attrs.computeIfAbsent(opts.get(opts.size() - 1), k -> new LinkedHashMap<>()).putAll(kept);
        }
        return status;
    }

    /** AIX's mkgroup and chgroup: id= and users= pairs, then the group. */
    private int chgroup(String cmd, List<String> a, OutputStream e) throws IOException {
        List<String> opts = new ArrayList<>();
        String users = null;
        for (String pair : a.subList(0, Math.max(0, a.size() - 1))) {
            if (pair.startsWith("id=")) {
                opts.addAll(List.of("-g", pair.substring(3)));
            } else if (pair.startsWith("users=")) {
                users = pair.substring(6);
            } else if (!pair.startsWith("-")) {
                return fail(e, 1, "3004-692 Error changing \"" + pair + "\": Attribute is invalid.");
            }
        }
        opts.add(a.isEmpty() ? "" : a.get(a.size() - 1));
        int status = groupMod(cmd.equals("mkgroup") ? "groupadd" : "groupmod", opts, e);
        if (status == 0 && users != null) {
            host.group.get(opts.get(opts.size() - 1))[3] = users;
        }
        return status;
    }

    /** groupadd and groupmod: -g gid, -n new name. */
    private int groupMod(String cmd, List<String> a, OutputStream e) throws IOException {
        if (a.isEmpty()) {
            return fail(e, 2, "Usage: " + cmd + " [options] GROUP");
        }
        String name = a.get(a.size() - 1);
        String[] g = host.group.get(name);
        if (cmd.equals("groupadd") && g != null) {
            return fail(e, 9, "groupadd: group '" + name + "' already exists");
        }
        if (cmd.equals("groupmod") && g == null) {
            return fail(e, 6, "groupmod: group '" + name + "' does not exist");
        }
        if (g == null) {
            g = new String[] { name, "x", String.valueOf(nextId(host.group)), "" };
        }
        String newName = null;
        for (int i = 0; i + 1 < a.size() - 1; i += 2) {
            if (a.get(i).equals("-g")) {
                g[2] = a.get(i + 1);
            } else if (a.get(i).equals("-n")) {
                newName = a.get(i + 1);
            } else {
                return fail(e, 2, cmd + ": invalid option -- '" + a.get(i) + "'");
            }
        }
        host.group.put(name, g);
        if (newName != null) {
            host.group.remove(name);
            g[0] = newName;
            host.group.put(newName, g);
        }
        return 0;
    }

    private int groupDel(List<String> a, OutputStream e) throws IOException {
        String name = a.isEmpty() ? null : a.get(a.size() - 1);
        // The group is removed even when it is some user's primary group, where groupdel refuses;
        // passwd lines keep that gid.
        if (name == null || host.group.remove(name) == null) {
            return fail(e, 6, "groupdel: group '" + name + "' does not exist");
        }
        return 0;
    }

    /** passwd [-l|-u|-d|-S|-f] [user]; without an option it asks, in the words of the system's passwd, for the new password twice (and the current one from a user changing their own). */
    private int passwd(List<String> a, Input in, OutputStream o, OutputStream e, boolean root) throws IOException {
        List<String> opts = new ArrayList<>();
        String name = user;
        for (String x : a) {
            if (x.startsWith("-")) {
                opts.add(x);
            } else {
                name = x;
            }
        }
        if (!root && (!name.equals(user) || !opts.isEmpty())) {
            return fail(e, 1, "passwd: You may not view or modify password information for " + name + ".");
        }
        String[] s = host.shadow.get(name);
        if (s == null) {
            return fail(e, 1, "passwd: user '" + name + "' does not exist");
        }
        if (opts.contains("-l") || opts.contains("-u")) {
            if (opts.contains("-u") && s[1].equals(lockMark()) && !opts.contains("-f")) {
                return fail(e, 3, "passwd: unlocking the password would result in a passwordless account.");
            }
            lock(s, opts.contains("-l"));
            return print(o, "passwd: password expiry information changed.");
        }
        if (opts.contains("-d")) {
            s[1] = "";
            return print(o, "passwd: password expiry information changed.");
        }
        if (opts.contains("-S")) {
            return print(o, name + (s[1].startsWith(lockMark()) ? " L " : s[1].isEmpty() ? " NP " : " P ") + s[2] + " " + s[3] + " " + s[4] + " " + s[5] + " " + s[6]);
        }
        if (opts.contains("-f")) {
            s[2] = "0";
            return print(o, "passwd: password expiry information changed.");
        }
        // the questions and the closing line of the system's passwd (AIX's closes with none)
        boolean sun = host.os.equals("SunOS"), aix = host.os.equals("AIX");
        o.write((aix ? "Changing password for \"" + name + "\"\n" : sun && !root ? "passwd: Changing password for " + name + "\n" : "")
                .getBytes(StandardCharsets.UTF_8));
        if (!root) {
            ask(o, sun ? "Enter existing login password: " : aix ? name + "'s Old password: " : "Current password: ");
            String current = in.line();
            // The current password is compared as plain text with the shadow field, and the new
            // one is stored as typed, where passwd checks and stores hashes.
            if (current == null || !current.equals(s[1])) {
                return fail(e, 10, "passwd: Authentication token manipulation error");
            }
        }
        ask(o, sun ? "New Password: " : aix ? name + "'s New password: " : "New password: ");
        String first = in.line();
        ask(o, sun ? "Re-enter new Password: " : aix ? "Enter the new password again: " : "Retype new password: ");
        String second = in.line();
        if (first == null || !first.equals(second)) {
            return fail(e, 10, "Sorry, passwords do not match.\npasswd: Authentication token manipulation error");
        }
        s[1] = first;
        s[2] = String.valueOf(System.currentTimeMillis() / 86400000L);
        return aix ? 0 : print(o, sun ? "passwd: password successfully changed for " + name : "passwd: password updated successfully");
    }

    /** What a locked password starts with: "!" on Linux, "*LK*" on Solaris and AIX. */
    private String lockMark() {
        return host.os.equals("Linux") ? "!" : "*LK*";
    }

    /** Locks or unlocks the password of a shadow line. */
    private void lock(String[] s, boolean lock) {
        boolean locked = s[1].startsWith(lockMark());
        s[1] = lock == locked ? s[1] : lock ? lockMark() + s[1] : s[1].substring(lockMark().length());
    }

    /** A question goes out at once, before the answer is read. */
    private void ask(OutputStream o, String question) throws IOException {
        o.write(question.getBytes(StandardCharsets.UTF_8));
        if (execLine == null) {
            write(out, ((ByteArrayOutputStream) o).toString(StandardCharsets.UTF_8));
            ((ByteArrayOutputStream) o).reset();
        }
    }

    private int chage(List<String> a, OutputStream e) throws IOException {
        String name = a.isEmpty() ? null : a.get(a.size() - 1);
        String[] s = name == null ? null : host.shadow.get(name);
        if (s == null) {
            return fail(e, 1, "chage: user '" + name + "' does not exist in /etc/passwd");
        }
        for (int i = 0; i + 1 < a.size() - 1; i += 2) {
            String opt = a.get(i);
            int f = opt.equals("-d") ? 2 : opt.equals("-m") ? 3 : opt.equals("-M") ? 4 : opt.equals("-W") ? 5
                    : opt.equals("-I") ? 6 : opt.equals("-E") ? 7 : -1;
            if (f < 0) {
                return fail(e, 2, "chage: invalid option -- '" + opt + "'");
            }
            // Values are stored as given, so a date written as year-month-day stays that text in
            // the shadow line, where chage turns it into a day count.
            s[f] = a.get(i + 1);
        }
        return 0;
    }
}

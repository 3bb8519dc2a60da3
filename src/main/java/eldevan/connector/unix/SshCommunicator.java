package eldevan.connector.unix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Objects;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;

import ch.ethz.ssh2.ChannelCondition;
import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.InteractiveCallback;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.SCPClient;
import ch.ethz.ssh2.Session;

import eldevan.ConnectorConfig;

/**
 * Runs commands in one interactive shell on the host, over SSH. The shell gets a prompt of its
 * own and no echo, so a command's output is everything up to the next prompt. As a sudo user
 * (IsSudoUser) each command is prefixed with CmdPrefix (default "sudo") and sudo's password
 * question is answered with SudoUserPassword. In multi-part mode (a dialogue such as passwd) each
 * part's output is returned as soon as the host stops writing for sshWaitTimeout milliseconds,
 * prompt included.
 */
public class SshCommunicator {

	private static final String PROMPT = "ELDV_PROMPT> ";
	// the prompt set in two quoted halves, so the echo of this line never looks like the prompt
	private static final String SET_PROMPT = "PS1='ELDV''_PROMPT> '; PS2=''; unset PROMPT_COMMAND; stty -echo\n";
	private static final Pattern PASSWORD_QUESTION = Pattern.compile("(?is).*password[^\\n]*:\\s*$");
	private static final long COMMAND_TIMEOUT_MS = 10 * 60 * 1000L;
	private static final int DEFAULT_WAIT_MS = 2000;
	private static final int CONNECT_TIMEOUT_MS = 30000;

	private Log log;
	private ConnectorConfig config;
	private Connection connection;
	private Session session;
	private String prompt;
	private String command;
	private boolean commandPart;
	private boolean multiPart;
	private boolean lastPasswordPrompt;
	private boolean sudoUser;
	private String result;

	public SshCommunicator() {
	}

	public SshCommunicator(Log log) {
		this.log = log;
	}

	public SshCommunicator(ConnectorConfig config, Log log) {
		init(log, config);
	}

	/**
	 * Takes the log and settings for the next operation; the sudo flag is read afresh.
	 */
	public void init(Log log, ConnectorConfig config) {
		this.log = log;
		this.config = config;
		this.sudoUser = config != null && config.getBoolean("IsSudoUser");
	}

	/**
	 * The log; throws NullPointerException while none is set.
	 */
	public Log getLog() {
		return Objects.requireNonNull(log, "No log set");
	}

	public void setLog(Log log) {
		this.log = log;
	}

	/**
	 * Connects and authenticates. The host's key must be listed for it in the user's ~/.ssh/known_hosts
	 * (as "[host]:port" off port 22). The connector's own account uses the private key of
	 * PrivateKeyFilePath when one is configured; a user logging in as themselves (selfLogin) always
	 * uses the password. Returns whether authentication succeeded.
	 */
	public boolean sshLogin(String host, int port, String user, String password, boolean selfLogin) {
		try {
			connection = new Connection(host, port);
			KnownHosts knownHosts = new KnownHosts(new File(System.getProperty("user.home"), ".ssh/known_hosts"));
			connection.connect((h, p, algorithm, key) -> knownHosts.verifyHostkey(p == 22 ? h : "[" + h + "]:" + p, algorithm, key)
					== KnownHosts.HOSTKEY_IS_OK, CONNECT_TIMEOUT_MS, CONNECT_TIMEOUT_MS);
			String keyPath = (config != null) ? config.getString("PrivateKeyFilePath") : null;
			boolean ok;
			if (!selfLogin && keyPath != null && !keyPath.trim().isEmpty()) {
				ok = connection.authenticateWithPublicKey(user, new File(keyPath.trim()),
						config.getString("PassphraseForPrivateKey"));
			} else if (connection.isAuthMethodAvailable(user, "password")) {
				ok = connection.authenticateWithPassword(user, password);
			} else {
				ok = connection.authenticateWithKeyboardInteractive(user, answerAll(password));
			}
			if (!ok) {
				connection.close();
				connection = null;
			}
			return ok;
		} catch (IOException e) {
			if (connection != null)
				connection.close();
			connection = null;
			throw new SshCommunicatorException("SSH login to " + host + ":" + port + " failed: " + e.getMessage(), e);
		}
	}

	private static InteractiveCallback answerAll(final String password) {
		return new InteractiveCallback() {
			public String[] replyToChallenge(String name, String instruction, int numPrompts,
					String[] prompts, boolean[] echo) {
				String[] answers = new String[numPrompts];
				for (int i = 0; i < numPrompts; i++)
					answers[i] = password;
				return answers;
			}
		};
	}

	public void sshLogoff() {
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}

	public void sshShellStart() {
		if (connection == null)
			throw new SshCommunicatorException("Not logged in");
		try {
			session = connection.openSession();
			session.requestDumbPTY();
			session.startShell();
		} catch (IOException e) {
			throw new SshCommunicatorException("Could not start a shell: " + e.getMessage(), e);
		}
	}

	public void sshShellStop() {
		if (session != null) {
			session.close();
			session = null;
		}
	}

	/**
	 * Gives the shell this class's prompt and turns echo off.
	 */
	public void setShellPrompt() {
		prompt = PROMPT;
		send(SET_PROMPT);
		read(true, false);
	}

	public String getPrompt() {
		return prompt;
	}

	public void resetPrompt() {
		prompt = null;
	}

	/**
	 * Sets the next command; as a sudo user it gets the command prefix.
	 */
	public void setCommand(String command) {
		if (sudoUser) {
			String prefix = (config != null) ? config.getString("CmdPrefix") : null;
			command = ((prefix != null && !prefix.trim().isEmpty()) ? prefix.trim() : "sudo") + " " + command;
		}
		this.command = command;
		this.commandPart = false;
	}

	/**
	 * Sets the next answer of a dialogue, sent as it is.
	 */
	public void setCommandPart(String part) {
		this.command = part;
		this.commandPart = true;
	}

	public void setCommandMultiPart(boolean multiPart) {
		this.multiPart = multiPart;
	}

	/**
	 * Marks the next part as the dialogue's last answer: its output runs to the prompt.
	 */
	public void setLastPasswordPrompt(boolean last) {
		this.lastPasswordPrompt = last;
	}

	public void disableIsSudoUserFlag() {
		this.sudoUser = false;
	}

	/**
	 * Sends the command (or dialogue part) and returns its output: up to the prompt, without it;
	 * in multi-part mode whatever came before the host fell quiet, prompt included.
	 */
	public String sshCommandExecute() {
		if (command == null)
			throw new SshCommunicatorException("No command set");
		boolean toPrompt = !multiPart || lastPasswordPrompt;
		boolean answerSudo = !multiPart && !commandPart && sudoUser;
		send(command + "\n");
		command = null;
		lastPasswordPrompt = false;
		String out = read(toPrompt, answerSudo);
		result = multiPart ? out : removeResultPrompt(out);
		return result;
	}

	/**
	 * The output of the last command.
	 */
	public String getResult() {
		return result;
	}

	/**
	 * The exit status of the last command, as the shell reports it.
	 */
	public String getShellExecutionStatus() {
		send("echo $?\n");
		return removeResultPrompt(read(true, false)).trim();
	}

	/**
	 * The output with the prompt taken out and trailing line breaks dropped.
	 */
	public String removeResultPrompt(String output) {
		if (output == null)
			return null;
		String text = (prompt != null) ? output.replace(prompt, "") : output;
		int end = text.length();
		while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r'))
			end--;
		return text.substring(0, end);
	}

	/**
	 * Copies a file from the login directory of the host to a local temporary file.
	 */
	public File getFile(String remoteFile) {
		if (connection == null)
			throw new SshCommunicatorException("Not logged in");
		File local = null;
		try {
			// Files.createTempFile makes the copy readable by its owner only: it may hold password hashes.
			local = Files.createTempFile(new File(remoteFile).getName(), ".tmp").toFile();
			try (InputStream in = new SCPClient(connection).get(remoteFile);
					OutputStream out = new FileOutputStream(local)) {
				in.transferTo(out);
			}
			return local;
		} catch (IOException e) {
			if (local != null)
				local.delete();
			throw new SshCommunicatorException("Could not copy " + remoteFile + " from the host: " + e.getMessage(), e);
		}
	}

	private void send(String text) {
		if (session == null)
			throw new SshCommunicatorException("No shell started");
		try {
			session.getStdin().write(text.getBytes(StandardCharsets.UTF_8));
			session.getStdin().flush();
		} catch (IOException e) {
			throw new SshCommunicatorException("Could not write to the shell: " + e.getMessage(), e);
		}
	}

	/**
	 * Reads until the output ends with the prompt; unless toPrompt, also stops once the host has
	 * been quiet for the wait time. A sudo password question is answered once when answerSudo.
	 */
	private String read(boolean toPrompt, boolean answerSudo) {
		StringBuilder buf = new StringBuilder();
		long deadline = System.currentTimeMillis() + COMMAND_TIMEOUT_MS;
		int waitMs = waitTime();
		boolean sudoAnswered = false;
		int sudoAnswerEnd = -1;
		ByteBuffer outBytes = ByteBuffer.allocate(8192);
		ByteBuffer errBytes = ByteBuffer.allocate(8192);
		CharsetDecoder outDecoder = StandardCharsets.UTF_8.newDecoder()
				.onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
		CharsetDecoder errDecoder = StandardCharsets.UTF_8.newDecoder()
				.onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
		try {
			while (true) {
				int cond = session.waitForCondition(ChannelCondition.STDOUT_DATA | ChannelCondition.STDERR_DATA
						| ChannelCondition.EOF | ChannelCondition.CLOSED, waitMs);
				boolean got = drain(session.getStdout(), buf, outBytes, outDecoder)
						| drain(session.getStderr(), buf, errBytes, errDecoder);
				if (prompt != null && buf.toString().endsWith(prompt))
					break;
				if (!got) {
					if ((cond & (ChannelCondition.EOF | ChannelCondition.CLOSED)) != 0)
						throw new SshCommunicatorException("The shell closed. Output: " + buf);
					if (answerSudo && !sudoAnswered && PASSWORD_QUESTION.matcher(buf).matches()) {
						String pw = (config != null) ? config.getString("SudoUserPassword") : null;
						send((pw != null ? pw : "") + "\n");
						sudoAnswered = true;
						sudoAnswerEnd = buf.length();
						continue;
					}
					if (!toPrompt && (cond & ChannelCondition.TIMEOUT) != 0)
						break;
				}
				if (System.currentTimeMillis() > deadline)
					throw new SshCommunicatorException("No prompt from the host in time. Output: " + buf);
			}
		} catch (IOException e) {
			throw new SshCommunicatorException("Could not read from the shell: " + e.getMessage(), e);
		}
		String out = buf.toString();
		if (sudoAnswered) {
			// drop sudo's question and the line break after the answer
			out = out.substring(sudoAnswerEnd);
			if (out.startsWith("\n"))
				out = out.substring(1);
		}
		return out;
	}

	// bytes of a character not yet complete stay in pending for the next read
	private static boolean drain(InputStream in, StringBuilder buf, ByteBuffer pending, CharsetDecoder decoder)
			throws IOException {
		boolean got = false;
		while (in.available() > 0) {
			int n = in.read(pending.array(), pending.position(), Math.min(pending.remaining(), in.available()));
			if (n <= 0)
				break;
			pending.position(pending.position() + n);
			pending.flip();
			CharBuffer chars = CharBuffer.allocate(pending.remaining());
			decoder.decode(pending, chars, false);
			pending.compact();
			chars.flip();
			buf.append(chars.toString().replace("\r", ""));
			got = true;
		}
		return got;
	}

	private int waitTime() {
		String value = (config != null) ? config.getString("sshWaitTimeout") : null;
		try {
			return (value != null && !value.trim().isEmpty()) ? Integer.parseInt(value.trim()) : DEFAULT_WAIT_MS;
		} catch (NumberFormatException e) {
			return DEFAULT_WAIT_MS;
		}
	}
}

package eldevan.connector.unix;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

import eldevan.ConnectorConfig;
import eldevan.Item;

/**
 * Builds the command line of one operation ("create.account", "aggregation.group"...).
 * The command is the configuration value named by the operation, else the connector's default
 * from defaults.get("commandNames"). Its options come from the "flags" map (attribute name to
 * option) of its command info: the configuration value named by the command, else
 * defaults.get("commandInfo").get(command).
 */
public class CommandBuilder {

	private static final String PERMISSIONS_SCOPE = "*permissions*";

	private String operation;
	private Log log;
	private String commandName;
	private Map<String, String> flags;
	private Map<String, String> exitStatus;
	private Command command;

	@SuppressWarnings("unchecked")
	public CommandBuilder(String operation, ConnectorConfig config, Log log, Map<String, Object> defaults) {
		this.operation = operation;
		this.log = log;
		this.commandName = config.getString(operation);
		if (commandName == null && defaults != null && defaults.get("commandNames") instanceof Map)
			commandName = (String) ((Map<String, Object>) defaults.get("commandNames")).get(operation);
		if (commandName == null)
			throw new CommandBuilderException("No command configured for operation '" + operation + "'");

		Object info = config.getAttribute(commandName);
		if (!(info instanceof Map) && defaults != null && defaults.get("commandInfo") instanceof Map)
			info = ((Map<String, Object>) defaults.get("commandInfo")).get(commandName);
		if (info instanceof Map) {
			Map<String, Object> infoMap = (Map<String, Object>) info;
			flags = (Map<String, String>) infoMap.get("flags");
			exitStatus = (Map<String, String>) infoMap.get("exitsts");
		}
		if (flags == null)
			flags = new HashMap<String, String>();
		if (exitStatus == null)
			exitStatus = new HashMap<String, String>();
	}

	/**
	 * The command alone.
	 */
	public Command buildCommand() {
		return buildCommand(null, null, null);
	}

	/**
	 * The command followed by the object name.
	 */
	public Command buildCommand(String name) {
		return buildCommand(name, null, null);
	}

	public Command buildCommand(String name, List<Item> items) {
		return buildCommand(name, items, null);
	}

	/**
	 * The command, then an option for each item whose attribute has a flag, then the key (an
	 * attribute to read), then the object name. A flag with a true or false value is a switch:
	 * present when true. Multi-valued items are joined with commas. Items scoped "*permissions*"
	 * name a file and list rights instead: the rights' flags follow the command directly and the
	 * file comes last, as in "chmod u-rw /path".
	 */
	public Command buildCommand(String name, List<Item> items, String key) {
		StringBuilder line = new StringBuilder(commandName);
		boolean optAdded = false;
		String target = name;
		if (items != null) {
			for (Item item : items) {
				if (PERMISSIONS_SCOPE.equalsIgnoreCase(item.getScope())) {
					StringBuilder rights = new StringBuilder();
					for (String right : asStrings(item.getValue()).split(",")) {
						String letter = flags.get(right.trim());
						if (letter != null)
							rights.append(letter);
					}
					if (rights.length() > 0) {
						line.append(rights);
						target = item.getName();
						optAdded = true;
					}
					continue;
				}
				String flag = flags.get(item.getName());
				if (flag == null)
					continue;
				String value = asStrings(item.getValue());
				if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
					if ("true".equalsIgnoreCase(value) && !flag.isEmpty()) {
						line.append(' ').append(flag);
						optAdded = true;
					}
					continue;
				}
				// a flag ending in '=' is an attribute=value pair, as AIX's mkuser and chuser take them
				if (!flag.isEmpty())
					line.append(' ').append(flag);
				line.append(flag.endsWith("=") ? "" : " ").append(quote(value));
				optAdded = true;
			}
		}
		if (key != null)
			line.append(' ').append(key);
		if (target != null)
			line.append(' ').append(quote(target));
		command = new Command(line.toString(), exitStatus, items != null && !optAdded);
		if (log != null && log.isDebugEnabled())
			log.debug("Built command for " + operation + ": " + command.getCommandString());
		return command;
	}

	/**
	 * The command of the last buildCommand call.
	 */
	public Command getCommand() {
		return command;
	}

	private static String asStrings(Object value) {
		if (value == null)
			return "";
		if (value instanceof Collection) {
			StringBuilder joined = new StringBuilder();
			for (Object v : (Collection<?>) value) {
				if (joined.length() > 0)
					joined.append(',');
				joined.append(v);
			}
			return joined.toString();
		}
		return value.toString();
	}

	/**
	 * Plain words, and words a caller has single-quoted already, go as they are; anything else is
	 * single-quoted for the shell.
	 */
	private static String quote(String value) {
		if (value.matches("[A-Za-z0-9_.,/@%+=:-]+") || value.matches("'([^']|'\\\\'')*'"))
			return value;
		return "'" + value.replace("'", "'\\''") + "'";
	}
}

package eldevan.connector.unix;

import java.util.Map;

/**
 * A shell command line built by CommandBuilder, with the expected results of its command.
 */
public class Command {

	/** True when none of the items given to the builder became an option of the command. */
	public boolean noOptAdded;

	private String commandString;
	private Map<String, String> expResult;

	Command(String commandString, Map<String, String> expResult, boolean noOptAdded) {
		this.commandString = commandString;
		this.expResult = expResult;
		this.noOptAdded = noOptAdded;
	}

	public String getCommandString() {
		return commandString;
	}

	public void setCommandString(String commandString) {
		this.commandString = commandString;
	}

	/**
	 * The command's "exitsts" entry: exit codes (or "Success") to messages or expected output.
	 */
	public Map<String, String> getExpResult() {
		return expResult;
	}
}

/*
 * Checks how CommandBuilder turns an operation key, a user name and attribute items into a shell
 * command line. defaults supplies two lookup maps: commandNames, from an operation key to a
 * command, and commandInfo, from a command to its flag names and an empty exitsts map.
 * ConnectorConfig settings can replace the command for a key or give flags for a command. The
 * tests cover value quoting, joining lists, dropping unknown items, chmod for permission items,
 * and flags that end in "=".
 */
package eldevan.connector.unix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eldevan.ConnectorConfig;
import eldevan.Item;

public class CommandBuilderTest {

	/**
	 * Two operation keys: create.account runs useradd with the flags -c, -G and -m, and
	 * remove.account.permission runs "chmod u-" with r and w.
	 */
	private static Map<String, Object> defaults() {
		Map<String, String> names = new HashMap<String, String>();
		names.put("create.account", "useradd");
		names.put("remove.account.permission", "chmod u-");
		Map<String, String> userFlags = new HashMap<String, String>();
		userFlags.put("comment", "-c");
		userFlags.put("groups", "-G");
		userFlags.put("create_home_dir", "-m");
		Map<String, String> chmodFlags = new HashMap<String, String>();
		chmodFlags.put("read", "r");
		chmodFlags.put("write", "w");
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("useradd", flags(userFlags));
		info.put("chmod u-", flags(chmodFlags));
		Map<String, Object> defaults = new HashMap<String, Object>();
		defaults.put("commandNames", names);
		defaults.put("commandInfo", info);
		return defaults;
	}

	/**
	 * Wraps a flag map with an empty exitsts map, the shape that both commandInfo and the config
	 * settings use for a command.
	 */
	private static Map<String, Object> flags(Map<String, String> flags) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("flags", flags);
		m.put("exitsts", new HashMap<String, String>());
		return m;
	}

	/**
	 * In the result, the comment is single-quoted with its inner quote written as '\'', the groups
	 * are joined with commas after -G, "true" gives a bare -m, and the unknown item is dropped.
	 * The user name comes last.
	 */
	@Test
	public void buildsOptionsFromFlagsAndConfiguredCommand() {
		ConnectorConfig config = new ConnectorConfig();
		List<Item> items = Arrays.asList(new Item("comment", Item.Operation.Set, "Bob O'Hara"),
				new Item("groups", Item.Operation.Add, Arrays.asList("wheel", "staff")),
				new Item("create_home_dir", Item.Operation.Set, "true"),
				new Item("unknown", Item.Operation.Set, "x"));
		Command cmd = new CommandBuilder("create.account", config, null, defaults()).buildCommand("bob", items);
		assertEquals("useradd -c 'Bob O'\\''Hara' -G wheel,staff -m bob", cmd.getCommandString());
		assertFalse(cmd.noOptAdded);

		// A setting under create.account replaces useradd. With only an unknown item no option is
		// added, so noOptAdded is true.
		Map<String, Object> settings = new HashMap<String, Object>();
		settings.put("create.account", "/usr/sbin/adduser");
		config.setConfig(settings);
		Command plain = new CommandBuilder("create.account", config, null, defaults())
				.buildCommand("bob", Arrays.asList(new Item("unknown", Item.Operation.Set, "x")));
		assertEquals("/usr/sbin/adduser bob", plain.getCommandString());
		assertTrue(plain.noOptAdded);
	}

	@Test
	public void permissionItemsBecomeChmodOfTheirFile() {
		// Under the *permissions* scope the item's name is the file and its values are permission
		// names, so read,write maps to r and w: "chmod u-" plus "rw" and then the path.
		Item perm = new Item("/srv/data", Item.Operation.Remove, "read,write");
		perm.setScope("*permissions*");
		Command cmd = new CommandBuilder("remove.account.permission", new ConnectorConfig(), null, defaults())
				.buildCommand("bob", Arrays.asList(perm));
		assertEquals("chmod u-rw /srv/data", cmd.getCommandString());
	}

	/**
	 * A flag ending in "=" takes its quoted value with no space between. A name that is already
	 * quoted is passed on unchanged, and flags for chuser come from config settings rather than
	 * from defaults.
	 */
	@Test
	public void aQuotedNameStaysAsItIsAndAnAttributeFlagTakesItsValue() {
		Map<String, String> flags = new HashMap<String, String>();
		flags.put("gecos", "gecos=");
		Map<String, Object> settings = new HashMap<String, Object>();
		settings.put("modify.account", "chuser");
		settings.put("chuser", flags(flags));
		ConnectorConfig config = new ConnectorConfig();
		config.setConfig(settings);
		Command cmd = new CommandBuilder("modify.account", config, null, defaults())
				.buildCommand("'^o'\\''hara:'", Arrays.asList(new Item("gecos", Item.Operation.Set, "Bob O'Hara")));
		assertEquals("chuser gecos='Bob O'\\''Hara' '^o'\\''hara:'", cmd.getCommandString());
	}
}

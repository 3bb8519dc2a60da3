/*
 * Checks how AbstractConnector.provision turns a Plan into calls on a connector. A recording
 * subclass logs each create, update, delete, enable, disable and setPassword call as a string. The
 * tests compare that log, and each request's Result, with what provision should produce for the
 * *disabled* and *password* pseudo items, for requests without an id or operation, for a connector
 * that throws, and for the state listener.
 */
package eldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AbstractConnectorProvisionTest {

	/** Records each operation provision routes to it. */
	static class RecordingConnector extends AbstractConnector {
		/**
		 * Calls in the order provision made them; each test builds its own connector, so the list
		 * starts empty.
		 */
		final List<String> calls = new ArrayList<String>();

		@Override
		public Result create(String id, List<Item> items) {
			calls.add("create " + id + " " + names(items));
			Result result = new Result(Result.Status.Committed);
			Map<String, Object> created = new HashMap<String, Object>();
			// With the schema's identity attribute set to name, a request without an id gets its
			// follow-up disable addressed to gen1.
			created.put("name", id != null ? id : "gen1");
			result.setObject(created);
			return result;
		}

		@Override
		public Result update(String id, List<Item> items) {
			calls.add("update " + id + " " + names(items));
			return new Result(Result.Status.Committed);
		}

		@Override
		public Result delete(String id, Map<String, Object> options) {
			calls.add("delete " + id);
			return new Result(Result.Status.Committed);
		}

		@Override
		public Result enable(String id, Map<String, Object> options) {
			calls.add("enable " + id);
			return new Result(Result.Status.Committed);
		}

		@Override
		public Result disable(String id, Map<String, Object> options) {
			calls.add("disable " + id);
			return new Result(Result.Status.Committed);
		}

		@Override
		public Result setPassword(String id, String newPassword, String currentPassword, Date expiration,
				Map<String, Object> options) {
			calls.add("setPassword " + id + " " + newPassword + " " + currentPassword);
			// Always throws, so the request carrying a password change must end with a failed
			// Result that holds this message.
			throw new ConnectorException("password rejected");
		}

		/**
		 * Keeps item order, so the log shows which items reached create or update once pseudo
		 * items were taken out.
		 */
		private static String names(List<Item> items) {
			List<String> names = new ArrayList<String>();
			for (Item item : items)
				names.add(item.getName());
			return names.toString();
		}
	}

	private static Request request(String id, Request.Operation op, Item... items) {
		Request req = new Request();
		req.setId(id);
		req.setOperation(op);
		for (Item item : items)
			req.add(item);
		return req;
	}

	@Test
	public void provisionRoutesEachRequestAndItsPseudoItems() {
		Map<String, Object> pwArgs = new HashMap<String, Object>();
		pwArgs.put("current", "old");
		// Only this item carries arguments; the current value from them becomes the last word of
		// the setPassword log entry.
		Item pw = new Item("*password*", Item.Operation.Set, "new");
		pw.setArguments(pwArgs);

		Plan plan = new Plan();
		plan.add(request("bob", Request.Operation.Create, new Item("mail", Item.Operation.Set, "b@x"),
				new Item("*password*", Item.Operation.Set, "secret")));
		plan.add(request("amy", Request.Operation.Update, new Item("*disabled*", Item.Operation.Set, "true"),
				new Item("title", Item.Operation.Set, "boss")));
		plan.add(request("cid", Request.Operation.Delete));
		// A null operation with a false disabled value is expected to yield a single enable call
		// and no update.
		plan.add(request("dan", null, new Item("*disabled*", Item.Operation.Set, Boolean.FALSE)));
		plan.add(request("eve", Request.Operation.Update, pw));
		// With no id, an update makes no call at all and leaves its Result null, as checked below.
		plan.add(request(null, Request.Operation.Update, new Item("title", Item.Operation.Set, "x")));
		plan.add(request(null, Request.Operation.Create, new Item("*disabled*", Item.Operation.Set, "true")));

		Schema schema = new Schema();
		schema.setObjectType("account");
		schema.setIdentityAttribute("name");
		ConnectorConfig config = new ConnectorConfig();
		config.addSchema(schema);
		RecordingConnector conn = new RecordingConnector();
		conn.configure(config, null);
		conn.setObjectType("account");
		conn.provision(plan);

		List<String> expected = new ArrayList<String>();
		// On create the password item stays among the items, while amy's update loses *disabled*
		// to a disable call made after it.
		expected.add("create bob [mail, *password*]");
		expected.add("update amy [title]");
		expected.add("disable amy");
		expected.add("delete cid");
		expected.add("enable dan");
		expected.add("setPassword eve new old");
		expected.add("create null []");
		expected.add("disable gen1");
		assertEquals(expected, conn.calls);

		List<Request> reqs = plan.getRequests();
		for (int i = 0; i < 4; i++)
			assertEquals(Result.Status.Committed, reqs.get(i).getResult().getStatus());
		assertTrue(reqs.get(4).getResult().isFailed());
		assertEquals("password rejected", reqs.get(4).getResult().getMessages().get(0));
		assertNull(reqs.get(5).getResult());
	}

	@Test
	public void networkFaultAfterCommittedUpdateIsRetried() {
		// Only enable fails, so the title update is already committed when the wrapped socket
		// error arrives; the expected status is Retry, not failed.
		RecordingConnector conn = new RecordingConnector() {
			@Override
			public Result enable(String id, Map<String, Object> options) {
				throw new ConnectorException(new java.net.SocketException("Connection reset"));
			}
		};
		conn.configure(new ConnectorConfig(), null);
		Plan plan = new Plan();
		plan.add(request("amy", Request.Operation.Update, new Item("title", Item.Operation.Set, "boss"),
				new Item("*disabled*", Item.Operation.Set, Boolean.FALSE)));
		conn.provision(plan);
		assertEquals(Result.Status.Retry, plan.getRequests().get(0).getResult().getStatus());
	}

	@Test
	public void connectorStateReachesConfigAndListener() {
		final List<Map<String, Object>> saved = new ArrayList<Map<String, Object>>();
		RecordingConnector conn = new RecordingConnector();
		conn.configure(new ConnectorConfig(), null);
		conn.registerListener(new ConnectorStateChangeListener() {
			public void updateConnectorState(Map<String, Object> state) {
				saved.add(state);
			}
		});
		// The state reaches the listener only through saveConnectorState, as one map holding the
		// token.
		conn.setConnectorState("token", "abc");
		conn.saveConnectorState();
		assertEquals(1, saved.size());
		assertEquals("abc", saved.get(0).get("token"));
	}
}

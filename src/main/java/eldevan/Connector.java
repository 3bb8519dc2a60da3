package eldevan;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A connector to one kind of target system. The host creates it with its no-argument
 * constructor, registers a listener, configures it and sets the object type before any other
 * call, and closes it when done.
 */
public interface Connector {

	enum Feature {
		AUTHENTICATE, CREATE, DELETE, DISCOVER_SCHEMA, ENABLE, GET, ITERATE, PERMISSIONS,
		SET_PASSWORD, UNLOCK, UPDATE, DISABLE
	}

	/**
	 * The operation for each value of an attribute handed to update(Map, UpdateOptions); a
	 * value with none is set.
	 */
	class UpdateOptions {

		public enum Operation {
			Add, Set, Remove
		}

		// attribute name -> value -> operation
		private Map<String, Map<Object, Operation>> operations = new HashMap<String, Map<Object, Operation>>();

		public void setOperation(String attribute, Object value, Operation op) {
			Map<Object, Operation> ops = operations.get(attribute);
			if (ops == null) {
				ops = new HashMap<Object, Operation>();
				operations.put(attribute, ops);
			}
			ops.put(value, op);
		}

		/**
		 * The operation recorded for this value of the attribute, or null.
		 */
		public Operation getOperation(String attribute, Object value) {
			Map<Object, Operation> ops = operations.get(attribute);
			return (ops != null) ? ops.get(value) : null;
		}
	}

	void configure(ConnectorConfig config, Log log);

	/**
	 * Configures the connector for one object type; the log is the one set with setLog.
	 */
	void configure(String objectType, ConnectorConfig config);

	void setLog(Log log);

	ConnectorConfig getConfig();

	void registerListener(ConnectorStateChangeListener listener);

	String getObjectType();

	void setObjectType(String objectType);

	List<Feature> getSupportedFeatures(String objectType);

	List<String> getSupportedObjectTypes();

	void testConnection();

	Schema discoverSchema();

	Map<String, Object> read(String id);

	Iterator<Map<String, Object>> iterate(Filter filter);

	Iterator<Map<String, Object>> iterate(Partition partition);

	List<Partition> getIteratorPartitions(int suggestedPartitionCount, Filter filter,
			Map<String, Object> options);

	List<Partition> getIteratorPartitions(String objectType, int suggestedPartitionCount, Filter filter,
			Map<String, Object> options);

	Iterator<Map<String, Object>> iterate(Partition partition, String part);

	Result create(String id, List<Item> items);

	/**
	 * Creates the object holding these attributes (its id under the identity attribute) and
	 * returns it; throws when the target refuses.
	 */
	Map<String, Object> create(Map<String, Object> object);

	/**
	 * Changes the object named by the identity attribute in the map to the other attributes,
	 * adding or removing values where the options say so; throws when the target refuses.
	 */
	Map<String, Object> update(Map<String, Object> object, UpdateOptions options);

	void delete(String id);

	void enable(String id);

	void disable(String id);

	void unlock(String id);

	Result update(String id, List<Item> items);

	Result delete(String id, Map<String, Object> options);

	Result enable(String id, Map<String, Object> options);

	Result disable(String id, Map<String, Object> options);

	Result unlock(String id, Map<String, Object> options);

	Result setPassword(String id, String newPassword, String currentPassword, Date expiration,
			Map<String, Object> options);

	Map<String, Object> authenticate(String identity, String password);

	Map<String, Object> authenticate(String identity, Map<String, Object> options);

	void provision(Plan plan);

	Result checkStatus(String id);

	void close();
}

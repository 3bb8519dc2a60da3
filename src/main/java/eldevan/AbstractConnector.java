package eldevan;

import java.lang.reflect.Array;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base of the connectors: keeps the configuration, log, object type and its schema, reads
 * settings, saves connector state through the registered listener, and runs a Plan through the
 * single-object operations. Operations a connector does not override are unsupported.
 */
public abstract class AbstractConnector implements Connector {

	private static final String ITEM_DISABLED = "*disabled*";
	private static final String ITEM_LOCKED = "*locked*";
	private static final String ITEM_PASSWORD = "*password*";

	/** Setting with extra message fragments that mark a failure as worth retrying. */
	private static final String CONFIG_RETRYABLE_ERRORS = "retryableErrors";

	protected ConnectorConfig config;
	protected Log log;
	protected String objectType;
	protected Schema schema;

	private ConnectorStateChangeListener listener;
	// state set since the last save
	private Map<String, Object> connectorState = new HashMap<String, Object>();

	public AbstractConnector() {
	}

	public AbstractConnector(ConnectorConfig config, Log log) {
		configure(config, log);
	}

	public void configure(ConnectorConfig config, Log log) {
		this.config = config;
		// through setLog, which connectors extend to hand the log on
		setLog(log);
	}

	/**
	 * Configures with the log set before (setLog) and sets the object type. A configuration
	 * with no schema for the type but an identity attribute gets a schema naming just that.
	 */
	public void configure(String objectType, ConnectorConfig config) {
		configure(config, log);
		setObjectType(objectType);
		if (schema == null && config != null && config.getIdentityAttribute() != null) {
			schema = new Schema();
			schema.setObjectType(objectType);
			schema.setIdentityAttribute(config.getIdentityAttribute());
		}
	}

	public ConnectorConfig getConfig() {
		return config;
	}

	public void registerListener(ConnectorStateChangeListener listener) {
		this.listener = listener;
	}

	public Log getLog() {
		return log;
	}

	public void setLog(Log log) {
		this.log = log;
	}

	public String getObjectType() {
		return objectType;
	}

	/**
	 * Sets the object type and takes its schema from the configuration.
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
		this.schema = (config != null) ? config.getSchema(objectType) : null;
	}

	public Schema getSchema() {
		return schema;
	}

	public String getIdentityAttribute() {
		return (schema != null) ? schema.getIdentityAttribute() : null;
	}

	/**
	 * The value of the identity attribute in an object, as text.
	 */
	public String getNativeIdentifier(Map<String, Object> object) {
		String idAttr = getIdentityAttribute();
		Object id = (object != null && idAttr != null) ? object.get(idAttr) : null;
		return (id != null) ? id.toString() : null;
	}

	// ------------------------------------------------------------------
	// settings
	// ------------------------------------------------------------------

	public String getString(String name) {
		return config.getString(name);
	}

	/**
	 * The setting, which must be present and not blank.
	 */
	public String getRequiredString(String name) {
		String value = config.getString(name);
		if (Util.isNullOrEmpty(value))
			throw new ConnectorException("Required configuration attribute '" + name + "' is missing");
		return value;
	}

	/**
	 * The setting as a number, or the default when it is unset or blank.
	 */
	public int getInt(String name, int defaultValue) {
		Object value = config.getAttribute(name);
		if (value instanceof Number)
			return ((Number) value).intValue();
		if (value == null || Util.isNullOrEmpty(value.toString()))
			return defaultValue;
		try {
			return Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			throw new ConnectorException("Configuration attribute '" + name + "' is not a number: " + value, e);
		}
	}

	public boolean getBoolean(String name) {
		return config.getBoolean(name);
	}

	/**
	 * A single value or many as a list: null stays null, a list is returned as it is, a collection
	 * or array is copied, and any other value becomes a one-element list.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getAsList(Object value) {
		if (value == null)
			return null;
		if (value instanceof List)
			return (List<Object>) value;
		List<Object> list = new ArrayList<Object>();
		if (value instanceof Collection) {
			list.addAll((Collection<Object>) value);
		} else if (value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++)
				list.add(Array.get(value, i));
		} else {
			list.add(value);
		}
		return list;
	}

	/**
	 * As getAsList, with every element as text.
	 */
	public List<String> getAsStringList(Object value) {
		List<Object> values = getAsList(value);
		if (values == null)
			return null;
		List<String> strings = new ArrayList<String>();
		for (Object v : values)
			strings.add(v != null ? v.toString() : null);
		return strings;
	}

	// ------------------------------------------------------------------
	// connector state
	// ------------------------------------------------------------------

	/**
	 * Sets a value that must outlive this connector (tokens, delta state). It is visible in the
	 * configuration at once and reaches the host at the next saveConnectorState.
	 */
	public void setConnectorState(String name, Object value) {
		config.setAttribute(name, value);
		connectorState.put(name, value);
	}

	/**
	 * Hands the state set since the last save to the registered listener.
	 */
	public void saveConnectorState() {
		if (listener != null && !connectorState.isEmpty()) {
			listener.updateConnectorState(new HashMap<String, Object>(connectorState));
			connectorState.clear();
		}
	}

	// ------------------------------------------------------------------
	// retries
	// ------------------------------------------------------------------

	/**
	 * True when the failure looks passing: a network fault or time-out anywhere in its causes,
	 * or a message containing one of the given fragments (null: the retryableErrors setting).
	 */
	public boolean shouldRetry(Exception e, List<String> retryableErrors) {
		if (retryableErrors == null && config != null)
			retryableErrors = getAsStringList(config.getAttribute(CONFIG_RETRYABLE_ERRORS));
		for (Throwable t = e; t != null; t = (t.getCause() != t) ? t.getCause() : null) {
			if (t instanceof SocketException || t instanceof SocketTimeoutException
					|| t instanceof java.util.concurrent.TimeoutException
					|| t instanceof org.apache.http.conn.ConnectTimeoutException)
				return true;
			if (retryableErrors != null && t.getMessage() != null) {
				for (String fragment : retryableErrors) {
					if (fragment != null && t.getMessage().contains(fragment))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * Turns a failed result into Retry when the failure behind it should be retried.
	 */
	public void setRetryStatus(Result result) {
		if (result != null && result.isFailed() && result.getFailure() instanceof Exception
				&& shouldRetry((Exception) result.getFailure(), null)) {
			result.setStatus(Result.Status.Retry);
		}
	}

	// ------------------------------------------------------------------
	// provisioning
	// ------------------------------------------------------------------

	/**
	 * Runs each request: Delete deletes; Create creates with the initial password among its
	 * attributes; Update updates the schema items when there are any. Then, unless that failed,
	 * the pseudo items enable or disable, unlock and set the password. Requests other than Create
	 * without an id are skipped. Every failure ends up in the request's result.
	 */
	public void provision(Plan plan) {
		if (plan == null || plan.getRequests() == null)
			return;
		for (Request req : plan.getRequests()) {
			String id = req.getId();
			Request.Operation op = req.getEffectiveOperation();
			if (id == null && op != Request.Operation.Create) {
				if (log != null)
					log.warn("ID was null for request - skipping: " + req.toJson());
				continue;
			}
			Result result = null;
			if (op == Request.Operation.Delete) {
				try {
					result = delete(id, req.getArguments());
				} catch (Throwable t) {
					result = new Result();
					result.fail(t);
				}
			} else {
				List<Item> schemaItems = req.getSchemaItems();
				List<Item> systemItems = req.getSystemItems();
				if (op == Request.Operation.Create) {
					Item pwd = Item.remove(systemItems, ITEM_PASSWORD);
					if (pwd != null)
						schemaItems.add(pwd);
				}
				try {
					if (op == Request.Operation.Create)
						result = create(id, schemaItems);
					else if (!schemaItems.isEmpty())
						result = update(id, schemaItems);
				} catch (Throwable t) {
					result = new Result();
					result.fail(t);
				}
				// a created object without a given id is known by the id in its returned object
				if (id == null && result != null && result.getObject() != null)
					id = getNativeIdentifier(result.getObject());
				if (result == null || result.isSubmitted()) {
					Result sysResult = doSystemItems(req, systemItems, id);
					if (result == null) {
						result = sysResult;
					} else if (sysResult != null) {
						result.add(sysResult.getMessages());
						setRetryStatus(sysResult);
						if (!sysResult.isSubmitted())
							result.setStatus(sysResult.getStatus());
					}
				}
			}
			if (result == null)
				result = new Result();
			setRetryStatus(result);
			req.setResult(result);
		}
	}

	/**
	 * Carries out the pseudo items of a request: "*disabled*" (true disables, false enables),
	 * "*locked*" (false unlocks) and "*password*" (its "current" argument is the old password).
	 * Stops at the first failure, whose result is returned; otherwise returns the last result, or
	 * null when there was nothing to do.
	 */
	public Result doSystemItems(Request req, List<Item> items, String id) {
		Result result = null;
		if (items == null)
			return null;
		for (Iterator<Item> it = items.iterator(); it.hasNext();) {
			Item item = it.next();
			String name = item.getName();
			Map<String, Object> args = item.getArguments();
			Result itemResult = null;
			try {
				if (ITEM_DISABLED.equals(name)) {
					itemResult = isTrue(item.getValue()) ? disable(id, args) : enable(id, args);
				} else if (ITEM_LOCKED.equals(name)) {
					if (!isTrue(item.getValue()))
						itemResult = unlock(id, args);
				} else if (ITEM_PASSWORD.equals(name)) {
					String current = (args != null && args.get("current") != null) ? args.get("current").toString() : null;
					Object value = item.getValue();
					// connectors read their password options from the map, which is there even when empty
					itemResult = setPassword(id, value != null ? value.toString() : null, current, null,
							args != null ? args : new HashMap<String, Object>());
				} else {
					if (log != null)
						log.warn("Unknown system item ignored: " + name);
					continue;
				}
			} catch (Throwable t) {
				itemResult = new Result();
				itemResult.fail(t);
			}
			if (itemResult == null)
				itemResult = new Result(Result.Status.Committed);
			if (result != null)
				itemResult.add(result.getMessages() != null ? new ArrayList<String>(result.getMessages()) : null);
			result = itemResult;
			if (!result.isSubmitted())
				break;
		}
		return result;
	}

	private static boolean isTrue(Object value) {
		return (value instanceof Boolean) ? (Boolean) value
				: value != null && Boolean.parseBoolean(value.toString().trim());
	}

	// ------------------------------------------------------------------
	// defaults
	// ------------------------------------------------------------------

	/**
	 * GET and ITERATE; connectors add what else they do.
	 */
	public List<Feature> getSupportedFeatures(String objectType) {
		List<Feature> features = new ArrayList<Feature>();
		features.add(Feature.GET);
		features.add(Feature.ITERATE);
		return features;
	}

	/**
	 * Just "account"; connectors add their other types to this list.
	 */
	public List<String> getSupportedObjectTypes() {
		List<String> types = new ArrayList<String>();
		types.add("account");
		return types;
	}

	public void testConnection() {
		throw new UnsupportedOperationException("testConnection");
	}

	public Schema discoverSchema() {
		throw new UnsupportedOperationException("discoverSchema");
	}

	public Map<String, Object> read(String id) {
		throw new UnsupportedOperationException("read");
	}

	public Iterator<Map<String, Object>> iterate(Filter filter) {
		throw new UnsupportedOperationException("iterate");
	}

	public Iterator<Map<String, Object>> iterate(Partition partition) {
		throw new UnsupportedOperationException("iterate(Partition)");
	}

	public List<Partition> getIteratorPartitions(int suggestedPartitionCount, Filter filter,
			Map<String, Object> options) {
		throw new UnsupportedOperationException("getIteratorPartitions");
	}

	public List<Partition> getIteratorPartitions(String objectType, int suggestedPartitionCount, Filter filter,
			Map<String, Object> options) {
		return getIteratorPartitions(suggestedPartitionCount, filter, options);
	}

	public Iterator<Map<String, Object>> iterate(Partition partition, String part) {
		return iterate(partition);
	}

	/**
	 * For a connector written against create(Map): the items as a map with the id under the
	 * identity attribute.
	 */
	public Result create(String id, List<Item> items) {
		if (!overrides("create", Map.class))
			throw new UnsupportedOperationException("create");
		Map<String, Object> object = new java.util.HashMap<String, Object>();
		for (Item item : items)
			object.put(item.getName(), item.getValue());
		object.put(getIdentityAttribute(), id);
		return committed(create(object));
	}

	/** Whether the connector's class declares its own form of the method (map-style connectors). */
	private boolean overrides(String name, Class<?>... types) {
		try {
			return getClass().getMethod(name, types).getDeclaringClass() != AbstractConnector.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	private static Result committed(Map<String, Object> object) {
		Result result = new Result(Result.Status.Committed);
		result.setObject(object);
		return result;
	}

	/**
	 * Runs create(id, items) with a Set item for each attribute, the id being the value of the
	 * identity attribute; returns the created object as the result gives it.
	 */
	public Map<String, Object> create(Map<String, Object> object) {
		List<Item> items = new ArrayList<Item>();
		for (Map.Entry<String, Object> entry : object.entrySet())
			items.add(new Item(entry.getKey(), Item.Operation.Set, entry.getValue()));
		Object id = object.get(getIdentityAttribute());
		return check(create(id != null ? id.toString() : null, items)).getObject();
	}

	/**
	 * Runs update(id, items) for the object named by the identity attribute in the map: one item
	 * for each other attribute and each operation its values carry in the options (Set when
	 * none). Returns the object as the result gives it.
	 */
	public Map<String, Object> update(Map<String, Object> object, UpdateOptions options) {
		String idAttr = getIdentityAttribute();
		Object id = object.get(idAttr);
		List<Item> items = new ArrayList<Item>();
		for (Map.Entry<String, Object> entry : object.entrySet()) {
			String name = entry.getKey();
			if (name == null || name.equals(idAttr))
				continue;
			Object value = entry.getValue();
			List<Object> values = getAsList(value);
			Map<Item.Operation, List<Object>> byOp = new java.util.LinkedHashMap<Item.Operation, List<Object>>();
			if (values != null) {
				for (Object v : values) {
					UpdateOptions.Operation op = (options != null) ? options.getOperation(name, v) : null;
					Item.Operation itemOp = (op != null) ? Item.Operation.valueOf(op.name()) : Item.Operation.Set;
					if (!byOp.containsKey(itemOp))
						byOp.put(itemOp, new ArrayList<Object>());
					byOp.get(itemOp).add(v);
				}
			}
			if (byOp.size() <= 1) {
				Item.Operation itemOp = byOp.isEmpty() ? Item.Operation.Set : byOp.keySet().iterator().next();
				items.add(new Item(name, itemOp, value));
			} else {
				for (Map.Entry<Item.Operation, List<Object>> opValues : byOp.entrySet())
					items.add(new Item(name, opValues.getKey(), opValues.getValue()));
			}
		}
		return check(update(id != null ? id.toString() : null, items)).getObject();
	}

	public void delete(String id) {
		check(delete(id, null));
	}

	public void enable(String id) {
		check(enable(id, null));
	}

	public void disable(String id) {
		check(disable(id, null));
	}

	public void unlock(String id) {
		check(unlock(id, null));
	}

	/**
	 * Throws the failure of a failed result (as a ConnectorException); otherwise returns the
	 * result, an empty one for null.
	 */
	private static Result check(Result result) {
		if (result == null)
			return new Result();
		if (result.isFailed()) {
			Throwable t = result.getFailure();
			if (t instanceof ConnectorException)
				throw (ConnectorException) t;
			String msg = (result.getMessages() != null) ? String.join("; ", result.getMessages()) : "Operation failed";
			throw (t != null) ? new ConnectorException(msg, t) : new ConnectorException(msg);
		}
		return result;
	}

	/**
	 * For a connector written against update(Map, UpdateOptions): the items as a map with the id
	 * under the identity attribute, each value with its item's operation.
	 */
	public Result update(String id, List<Item> items) {
		if (!overrides("update", Map.class, UpdateOptions.class))
			throw new UnsupportedOperationException("update");
		Map<String, Object> object = new java.util.HashMap<String, Object>();
		UpdateOptions options = new UpdateOptions();
		for (Item item : items) {
			object.put(item.getName(), item.getValue());
			List<Object> values = getAsList(item.getValue());
			for (Object v : values != null ? values : new ArrayList<Object>())
				options.setOperation(item.getName(), v, UpdateOptions.Operation.valueOf(item.getOperation().name()));
		}
		object.put(getIdentityAttribute(), id);
		return committed(update(object, options));
	}

	public Result delete(String id, Map<String, Object> options) {
		if (!overrides("delete", String.class))
			throw new UnsupportedOperationException("delete");
		delete(id);
		return new Result(Result.Status.Committed);
	}

	public Result enable(String id, Map<String, Object> options) {
		if (!overrides("enable", String.class))
			throw new UnsupportedOperationException("enable");
		enable(id);
		return new Result(Result.Status.Committed);
	}

	public Result disable(String id, Map<String, Object> options) {
		if (!overrides("disable", String.class))
			throw new UnsupportedOperationException("disable");
		disable(id);
		return new Result(Result.Status.Committed);
	}

	public Result unlock(String id, Map<String, Object> options) {
		if (!overrides("unlock", String.class))
			throw new UnsupportedOperationException("unlock");
		unlock(id);
		return new Result(Result.Status.Committed);
	}

	public Result setPassword(String id, String newPassword, String currentPassword, Date expiration,
			Map<String, Object> options) {
		throw new UnsupportedOperationException("setPassword");
	}

	public Map<String, Object> authenticate(String identity, String password) {
		throw new UnsupportedOperationException("authenticate");
	}

	public Map<String, Object> authenticate(String identity, Map<String, Object> options) {
		throw new UnsupportedOperationException("authenticate");
	}

	public Result checkStatus(String id) {
		throw new UnsupportedOperationException("checkStatus");
	}

	public void close() {
	}
}

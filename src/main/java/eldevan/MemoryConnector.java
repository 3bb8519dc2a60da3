package eldevan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A connector whose target system is a database of accounts and groups held in memory, shared
 * by every instance in the process. Objects are known by the value of their schema's identity
 * attribute; "*disabled*" marks a disabled object and "MemoryConnector.locked" a locked one.
 */
public class MemoryConnector extends AbstractConnector {

	private static final String ATTR_DISABLED = "*disabled*";
	private static final String ATTR_LOCKED = "MemoryConnector.locked";

	// object type -> id -> object
	private static final Map<String, Map<String, Map<String, Object>>> DATABASE = new HashMap<String, Map<String, Map<String, Object>>>();

	public MemoryConnector() {
	}

	public List<Feature> getSupportedFeatures(String objectType) {
		List<Feature> features = super.getSupportedFeatures(objectType);
		features.add(Feature.CREATE);
		features.add(Feature.UPDATE);
		features.add(Feature.DELETE);
		features.add(Feature.ENABLE);
		features.add(Feature.DISABLE);
		features.add(Feature.UNLOCK);
		return features;
	}

	public List<String> getSupportedObjectTypes() {
		List<String> types = super.getSupportedObjectTypes();
		types.add("group");
		return types;
	}

	/**
	 * Always reachable.
	 */
	public void testConnection() {
	}

	public Map<String, Object> read(String id) {
		synchronized (DATABASE) {
			return copy(find(id));
		}
	}

	/**
	 * The objects of this type that pass the filter, as they were when iteration began.
	 */
	public Iterator<Map<String, Object>> iterate(Filter filter) {
		List<Map<String, Object>> objects = new ArrayList<Map<String, Object>>();
		synchronized (DATABASE) {
			for (Map<String, Object> object : objects().values())
				objects.add(copy(object));
		}
		return new FilteredIterator(objects.iterator(), filter);
	}

	/**
	 * Adds an object holding the items' values; without an id, the identity attribute's item
	 * names it.
	 */
	public Result create(String id, List<Item> items) {
		String idAttr = requireIdentityAttribute();
		Map<String, Object> object = new LinkedHashMap<String, Object>();
		if (items != null) {
			for (Item item : items) {
				if (item.getOperation() != Item.Operation.Remove && item.getValue() != null)
					object.put(item.getName(), copyValue(item.getValue()));
			}
		}
		if (id == null && object.get(idAttr) != null)
			id = object.get(idAttr).toString();
		if (id == null)
			throw new ConnectorException("No value for identity attribute '" + idAttr + "'");
		object.put(idAttr, id);
		synchronized (DATABASE) {
			if (objects().containsKey(id))
				throw new ObjectAlreadyExistsException(objectType + " '" + id + "' already exists");
			objects().put(id, object);
			return committed(object);
		}
	}

	/**
	 * Set replaces a value (null removes the attribute); Add and Remove add values to or take
	 * them out of a multi-valued attribute.
	 */
	public Result update(String id, List<Item> items) {
		synchronized (DATABASE) {
			Map<String, Object> object = find(id);
			if (items != null) {
				for (Item item : items) {
					String name = item.getName();
					Item.Operation op = item.getOperation() != null ? item.getOperation() : Item.Operation.Set;
					if (op == Item.Operation.Set) {
						if (item.getValue() == null)
							object.remove(name);
						else
							object.put(name, copyValue(item.getValue()));
						continue;
					}
					List<Object> values = new ArrayList<Object>();
					List<Object> current = getAsList(object.get(name));
					if (current != null)
						values.addAll(current);
					List<Object> changes = getAsList(item.getValue());
					if (changes != null) {
						for (Object value : changes) {
							if (op == Item.Operation.Remove)
								values.remove(value);
							else if (!values.contains(value))
								values.add(value);
						}
					}
					if (values.isEmpty())
						object.remove(name);
					else
						object.put(name, values);
				}
			}
			return committed(object);
		}
	}

	public Result delete(String id, Map<String, Object> options) {
		synchronized (DATABASE) {
			find(id);
			objects().remove(id);
			return new Result(Result.Status.Committed);
		}
	}

	public Result enable(String id, Map<String, Object> options) {
		return set(id, ATTR_DISABLED, Boolean.FALSE);
	}

	public Result disable(String id, Map<String, Object> options) {
		return set(id, ATTR_DISABLED, Boolean.TRUE);
	}

	public Result unlock(String id, Map<String, Object> options) {
		return set(id, ATTR_LOCKED, Boolean.FALSE);
	}

	private Result set(String id, String name, Object value) {
		synchronized (DATABASE) {
			Map<String, Object> object = find(id);
			object.put(name, value);
			return committed(object);
		}
	}

	private String requireIdentityAttribute() {
		String idAttr = getIdentityAttribute();
		if (idAttr == null)
			throw new ConnectorException("No identity attribute for object type '" + objectType + "'");
		return idAttr;
	}

	// the stored objects of this connector's type; call holding the DATABASE lock
	private Map<String, Map<String, Object>> objects() {
		Map<String, Map<String, Object>> objects = DATABASE.get(objectType);
		if (objects == null) {
			objects = new LinkedHashMap<String, Map<String, Object>>();
			DATABASE.put(objectType, objects);
		}
		return objects;
	}

	// the stored object; call holding the DATABASE lock
	private Map<String, Object> find(String id) {
		Map<String, Object> object = (id != null) ? objects().get(id) : null;
		if (object == null)
			throw new ObjectNotFoundException(objectType + " '" + id + "' not found");
		return object;
	}

	private Result committed(Map<String, Object> object) {
		Result result = new Result(Result.Status.Committed);
		result.setObject(copy(object));
		return result;
	}

	// a copy whose lists are copies too, so callers never change the stored object
	private Map<String, Object> copy(Map<String, Object> object) {
		Map<String, Object> copy = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : object.entrySet())
			copy.put(entry.getKey(), copyValue(entry.getValue()));
		return copy;
	}

	private static Object copyValue(Object value) {
		return (value instanceof List) ? new ArrayList<Object>((List<?>) value) : value;
	}
}

/*
 * Holds one request of a plan: the object's id and type, an optional whole-object operation,
 * request arguments, a list of items that each change one attribute, and a result for the request.
 * Items are split by name into schema attributes and pseudo-attributes wrapped in asterisks. The
 * JSON form masks password values so a request can be written out without them.
 */
package eldevan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The changes to one object of the target system.
 */
public class Request {

	/**
	 * Changes to the whole object; left null when a request only changes items, which
	 * getEffectiveOperation then reads as Update.
	 */
	public enum Operation {
		Create, Update, Delete
	}

	private String id;
	private String type;
	private String resource;
	private Operation operation;
	private Map<String, Object> arguments;
	/**
	 * Starts empty, and getItems hands out this same list, so anything added to the returned list
	 * becomes part of this request.
	 */
	private List<Item> items = new ArrayList<Item>();
	private Result result;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	/**
	 * The operation to carry out: a request with none only changes items, so it is an Update.
	 */
	public Operation getEffectiveOperation() {
		return operation != null ? operation : Operation.Update;
	}

	public Map<String, Object> getArguments() {
		return arguments;
	}

	public void setArguments(Map<String, Object> arguments) {
		this.arguments = arguments;
	}

	public void add(Item item) {
		items.add(item);
	}

	public List<Item> getItems() {
		return items;
	}

	/**
	 * A new list of the items on schema attributes, in request order.
	 */
	public List<Item> getSchemaItems() {
		List<Item> found = new ArrayList<Item>();
		for (Item item : items) {
			if (!isSystemName(item.getName()))
				found.add(item);
		}
		return found;
	}

	/**
	 * A new list of the pseudo-attribute items ("*disabled*", "*locked*", "*password*"...), in
	 * request order.
	 */
	public List<Item> getSystemItems() {
		List<Item> found = new ArrayList<Item>();
		for (Item item : items) {
			if (isSystemName(item.getName()))
				found.add(item);
		}
		return found;
	}

	private static boolean isSystemName(String name) {
		// A pseudo-attribute name has at least two characters and both starts and ends with '*':
		// "*locked*" qualifies, a lone "*" does not (length 1), and a null name is sorted with the
		// schema items.
		return name != null && name.length() > 1 && name.startsWith("*") && name.endsWith("*");
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String toJson() {
		return toJsonObject().toString();
	}

	/**
	 * Passwords ("*password*" values and "current" arguments) are written as "****".
	 */
	JsonObject toJsonObject() {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("type", type);
		json.addProperty("resource", resource);
		// Writes the operation as set, or JSON null when none is set, not the effective Update.
		json.addProperty("operation", operation != null ? operation.toString() : null);
		json.add("arguments", Plan.toJsonTree(arguments));
		JsonArray jitems = new JsonArray();
		for (Item item : items) {
			JsonObject jitem = new JsonObject();
			jitem.addProperty("name", item.getName());
			jitem.addProperty("operation", item.getOperation() != null ? item.getOperation().toString() : null);
			// Only an exact, case-sensitive "*password*" is masked; a null value stays null, so
			// the output still shows that no password was given.
			if ("*password*".equals(item.getName()))
				jitem.addProperty("value", item.getValue() != null ? "****" : null);
			else
				jitem.add("value", Plan.toJsonTree(item.getValue()));
			jitem.addProperty("scope", item.getScope());
			jitem.add("arguments", Plan.toJsonTree(item.getArguments()));
			jitem.add("result", Plan.toJsonTree(item.getResult()));
			jitems.add(jitem);
		}
		json.add("items", jitems);
		json.add("result", Plan.toJsonTree(result));
		return json;
	}
}

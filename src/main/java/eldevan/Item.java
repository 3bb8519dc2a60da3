package eldevan;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One change to one attribute of a request. Names written as "*name*" are pseudo-attributes
 * ("*disabled*", "*locked*", "*password*") handled apart from the schema attributes.
 */
public class Item {

	public enum Operation {
		Set, Add, Remove
	}

	private String name;
	private Operation operation;
	private Object value;
	private String scope;
	private Map<String, Object> arguments;
	private Result result;

	public Item() {
	}

	public Item(String name, Operation operation, Object value) {
		this.name = name;
		this.operation = operation;
		this.value = value;
	}

	/**
	 * Takes the first item with the given name out of the list and returns it, or null when the
	 * list holds none.
	 */
	public static Item remove(List<Item> items, String name) {
		if (items != null) {
			for (Iterator<Item> it = items.iterator(); it.hasNext();) {
				Item item = it.next();
				if (name.equals(item.getName())) {
					it.remove();
					return item;
				}
			}
		}
		return null;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public Map<String, Object> getArguments() {
		return arguments;
	}

	public void setArguments(Map<String, Object> arguments) {
		this.arguments = arguments;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}

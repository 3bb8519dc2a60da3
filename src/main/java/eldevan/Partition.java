package eldevan;

import java.util.HashMap;
import java.util.Map;

/**
 * One slice of an object type that can be iterated apart from the others. Its attributes say
 * which objects it holds, in terms the connector that made it understands.
 */
public class Partition {

	private String name;
	private String objectType;
	private int size;
	private Map<String, Object> attributes;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, Object> attributes) {
		this.attributes = attributes;
	}

	public Object getAttribute(String name) {
		return attributes != null ? attributes.get(name) : null;
	}

	public void setAttribute(String name, Object value) {
		if (attributes == null)
			attributes = new HashMap<String, Object>();
		attributes.put(name, value);
	}

	public String toJson() {
		return new com.google.gson.Gson().toJson(this);
	}
}

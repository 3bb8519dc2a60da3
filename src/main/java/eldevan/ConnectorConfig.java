package eldevan;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of one connector instance and the schema of each object type it serves.
 */
public class ConnectorConfig {

	private Map<String, Object> config = new HashMap<String, Object>();
	private Map<String, Schema> schemas = new HashMap<String, Schema>();
	private String identityAttribute;

	public ConnectorConfig() {
	}

	/**
	 * A configuration for hosts that give the identity attribute instead of schemas.
	 */
	public ConnectorConfig(String identityAttribute) {
		this.identityAttribute = identityAttribute;
	}

	/**
	 * The identity attribute given to the constructor, or else that of the account schema.
	 */
	public String getIdentityAttribute() {
		if (identityAttribute == null && schemas.get("account") != null)
			return schemas.get("account").getIdentityAttribute();
		return identityAttribute;
	}

	public Map<String, Object> getConfig() {
		return config;
	}

	public void setConfig(Map<String, Object> config) {
		this.config = config != null ? config : new HashMap<String, Object>();
	}

	public void addSchema(Schema schema) {
		schemas.put(schema.getObjectType(), schema);
	}

	/**
	 * The schema of an object type, or null when none was configured.
	 */
	public Schema getSchema(String objectType) {
		return schemas.get(objectType);
	}

	public Object getAttribute(String name) {
		return config.get(name);
	}

	public void setAttribute(String name, Object value) {
		config.put(name, value);
	}

	/**
	 * The setting as text, or null when it is unset.
	 */
	public String getString(String name) {
		Object value = config.get(name);
		return value != null ? value.toString() : null;
	}

	/**
	 * True for Boolean.TRUE and for the text "true" in any case.
	 */
	public boolean getBoolean(String name) {
		Object value = config.get(name);
		if (value instanceof Boolean)
			return (Boolean) value;
		return value != null && Boolean.parseBoolean(value.toString().trim());
	}

	/**
	 * A setting that may differ by object type: when its value is a map, the entry for the object
	 * type; otherwise the value itself.
	 */
	public String getTypedAttribute(String name, String objectType) {
		Object value = config.get(name);
		if (value instanceof Map)
			value = ((Map<?, ?>) value).get(objectType);
		return value != null ? value.toString() : null;
	}

	public String getStringAttribute(String name) {
		return getString(name);
	}

	/**
	 * As getTypedAttribute: the entry for the object type when the value is a map by type.
	 */
	public String getStringAttribute(String name, String objectType) {
		return getTypedAttribute(name, objectType);
	}
}

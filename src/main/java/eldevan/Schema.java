/*
 * Describes one object type: its names on the host and in the target system, the attribute that
 * identifies an object, whether permissions are read, and an ordered list of attributes.
 * Attributes are added either ready-built or from a name and type, and read back as the list, as a
 * list of names, or as the first group-valued attribute.
 */
package eldevan;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of one object type of the target system, as the host configured them.
 */
public class Schema {

	public enum Type {
		STRING, LONG, INT, BOOLEAN, SECRET, DATE, TIME, DATETIME, TIMESTAMP, OBJECT, PERMISSION
	}

	/**
	 * One attribute of a schema. An attribute whose values name objects of another type (such as
	 * group memberships) carries that type in objectType.
	 */
	public static class Attribute {

		private String name;
		private Type type;
		private boolean multi;
		/**
		 * Compared exactly and case-sensitively with "group" by getGroupAttribute, so "Group" does
		 * not mark a group attribute.
		 */
		private String objectType;
		private String schemaObjectType;
		private boolean entitlement;
		private boolean managed;
		private String description;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Type getType() {
			return type;
		}

		public void setType(Type type) {
			this.type = type;
		}

		public boolean isMulti() {
			return multi;
		}

		public void setMulti(boolean multi) {
			this.multi = multi;
		}

		public String getObjectType() {
			return objectType;
		}

		public void setObjectType(String objectType) {
			this.objectType = objectType;
		}

		public String getSchemaObjectType() {
			return schemaObjectType;
		}

		public void setSchemaObjectType(String schemaObjectType) {
			this.schemaObjectType = schemaObjectType;
		}

		public boolean isEntitlement() {
			return entitlement;
		}

		public void setEntitlement(boolean entitlement) {
			this.entitlement = entitlement;
		}

		public boolean isManaged() {
			return managed;
		}

		public void setManaged(boolean managed) {
			this.managed = managed;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
	}

	private String objectType;
	private String nativeObjectType;
	private String identityAttribute;
	private boolean includePermissions;
	/**
	 * Kept in insertion order; getAttributes returns this list itself, so additions through it
	 * also show in getAttributeNames and getGroupAttribute.
	 */
	private List<Attribute> attributes = new ArrayList<Attribute>();

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getNativeObjectType() {
		return nativeObjectType;
	}

	public void setNativeObjectType(String nativeObjectType) {
		this.nativeObjectType = nativeObjectType;
	}

	public String getIdentityAttribute() {
		return identityAttribute;
	}

	public void setIdentityAttribute(String identityAttribute) {
		this.identityAttribute = identityAttribute;
	}

	public boolean getIncludePermissions() {
		return includePermissions;
	}

	public void setIncludePermissions(boolean includePermissions) {
		this.includePermissions = includePermissions;
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	/**
	 * Names of all attributes, in schema order.
	 */
	public List<String> getAttributeNames() {
		// A fresh list on each call, so changing it leaves the schema's attributes alone; an
		// attribute with a null name contributes a null entry.
		ArrayList<String> names = new ArrayList<String>();
		for (Attribute att : attributes) {
			names.add(att.getName());
		}
		return names;
	}

	/**
	 * The first attribute whose values are groups, or null.
	 */
	public String getGroupAttribute() {
		for (Attribute att : attributes) {
			// Schema order decides among several group attributes: with "memberOf" then "owners",
			// both of objectType "group", the result is "memberOf".
			if ("group".equals(att.getObjectType())) {
				return att.getName();
			}
		}
		return null;
	}

	public void addAttribute(Attribute attribute) {
		attributes.add(attribute);
	}

	public void addAttribute(String name, Type type) {
		// Only name and type are set; multi, entitlement and managed stay false and objectType,
		// schemaObjectType and description stay null.
		Attribute att = new Attribute();
		att.setName(name);
		att.setType(type);
		// Nothing checks for an attribute of the same name, so adding a name twice lists it twice
		// in getAttributeNames.
		attributes.add(att);
	}
}

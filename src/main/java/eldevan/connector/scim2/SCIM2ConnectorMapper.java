/*
 * Translates between SCIM resources and the connector's object, visiting the resource type's
 * schemas in order: the core schema first, then each extension. For each schema it takes the
 * configured mapping or builds one from the provider's schema description. Each attribute is then
 * handled by a getter or setter class named in the mapping, created by reflection and cached, or
 * by recursing into the child mappings of a complex attribute. Core attributes live at the
 * resource's top level, and extension attributes live in a map under the extension URN.
 */
package eldevan.connector.scim2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branobex.scim.common.Resource;
import branobex.scim.common.ResourceType;
import branobex.scim.common.SCIMException;
import branobex.scim.common.Schema;
import branobex.scim.common.SchemaAttribute;
import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.AttributePropertyGetter;
import branobex.scim.mapping.ImmutableAttributePropertySetter;
import branobex.scim.mapping.Mapper;
import branobex.scim.mapping.SchemaMapping;
import branobex.service.scim.AttributePropertyMapping;
import branobex.service.scim.SchemaPropertyMapping;

/**
 * Maps SCIM 2 resources to the connector's resource object maps and back, schema by schema of the
 * resource type: the mapping in the configuration, else one made from the provider's schema the
 * way SCIM2Connector makes it (multi-valued attributes flattened by type, complex ones as
 * parent.sub, groups and members as lists of values).
 */
public class SCIM2ConnectorMapper implements Mapper {

	/**
	 * Prefix of the accessor classes named in generated mappings; they are loaded by name, so a
	 * class named here must exist under this package.
	 */
	private static final String PACKAGE = "eldevan.connector.scim2.";

	private final SCIM2Context context;
	private final SCIM2ClientMappingConfiguration config;
	/**
	 * Accessor instances keyed by class name, filled on first use by accessor and reused
	 * afterwards, so each accessor class is instantiated once per mapper.
	 */
	private final Map<String, Object> accessors = new HashMap<String, Object>();

	public SCIM2ConnectorMapper(SCIM2Context context, SCIM2ClientMappingConfiguration config) {
		this.context = context;
		this.config = config;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void apply(String resourceType, Resource resource, Object target) throws SCIMException {
		// Core attributes are read straight from the resource's values, and extension attributes
		// from the map stored under the extension URN; a schema whose source is missing or not a
		// map is skipped.
		for (SchemaMapping schema : getSchemaMappings(resourceType)) {
			Object source = isCore(resourceType, schema) ? resource.getValues()
					: resource.getValues().get(schema.getUrn());
			if (source instanceof Map) {
				for (AttributeMapping mapping : schema.getAttributeMappings())
					setValue(target, mapping, ((Map<String, Object>) source).get(mapping.getName()));
			}
		}
	}

	@Override
	public Resource build(Object source, String resourceType, List<String> include, List<String> exclude)
			throws SCIMException {
		Resource resource = new Resource();
		for (SchemaMapping schema : getSchemaMappings(resourceType)) {
			boolean core = isCore(resourceType, schema);
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			for (AttributeMapping mapping : schema.getAttributeMappings()) {
				// Extensions are matched by the URN, a colon and the attribute name, e.g. URN u
				// and attribute manager give u:manager; a null include list keeps every attribute.
				String name = core ? mapping.getName() : schema.getUrn() + ":" + mapping.getName();
				if ((include != null && !include.contains(name)) || (exclude != null && exclude.contains(name)))
					continue;
				Object value = getValue(source, mapping);
				if (value != null)
					values.put(mapping.getName(), value);
			}
			// Core values merge into the top level; an extension appears under its URN only when
			// at least one of its attributes had a value.
			if (core)
				resource.getValues().putAll(values);
			else if (!values.isEmpty())
				resource.getValues().put(schema.getUrn(), values);
		}
		return resource;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void setValue(Object target, AttributeMapping mapping, Object value) throws SCIMException {
		// Absent values leave the target untouched, so apply never clears a property.
		if (value == null)
			return;
		// A setter takes precedence over child mappings; only a complex attribute with no setter
		// has its map's entries set one child at a time.
		if (mapping.getSetter() != null) {
			((ImmutableAttributePropertySetter) accessor(mapping.getSetter())).setPropertyValue(target, mapping, context, value);
		} else if (mapping.getChildAttributeMappingList() != null && value instanceof Map) {
			for (AttributeMapping child : mapping.getChildAttributeMappingList())
				setValue(target, child, ((Map<?, ?>) value).get(child.getName()));
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Object getValue(Object source, AttributeMapping mapping) throws SCIMException {
		if (mapping.getGetter() != null)
			return ((AttributePropertyGetter) accessor(mapping.getGetter())).getAttributeValue(source, mapping, context);
		// With no getter and no children there is nothing to read, so the attribute is omitted.
		if (mapping.getChildAttributeMappingList() == null)
			return null;
		Map<String, Object> complex = new LinkedHashMap<String, Object>();
		for (AttributeMapping child : mapping.getChildAttributeMappingList()) {
			Object value = getValue(source, child);
			if (value != null)
				complex.put(child.getName(), value);
		}
		// An empty complex value becomes null so that build leaves it out.
		return complex.isEmpty() ? null : complex;
	}

	private Object accessor(String className) throws SCIMException {
		Object accessor = accessors.get(className);
		if (accessor == null) {
			try {
				// Needs a public no-argument constructor; any reflection failure surfaces as a
				// SCIMException naming the class.
				accessor = Class.forName(className).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new SCIMException("Cannot create the SCIM attribute accessor " + className, e);
			}
			accessors.put(className, accessor);
		}
		return accessor;
	}

	private boolean isCore(String resourceType, SchemaMapping schema) throws SCIMException {
		// An attribute counts as core when its schema URN equals the resource type's main schema;
		// callers reach this only after getSchemaMappings has found the type.
		return schema.getUrn().equals(context.getResourceType(resourceType).getSchema());
	}

	private List<SchemaMapping> getSchemaMappings(String resourceType) throws SCIMException {
		ResourceType type = context.getResourceType(resourceType);
		if (type == null)
			throw new SCIMException(resourceType + " resourceType is not supported by SCIM server");
		// Core URN first, then the extensions in the provider's order, which fixes the order in
		// which apply and build visit schemas.
		List<String> urns = new ArrayList<String>();
		urns.add(type.getSchema());
		for (ResourceType.SchemaExtension ext : type.getSchemaExtensions())
			urns.add(ext.getSchema());
		List<SchemaMapping> mappings = new ArrayList<SchemaMapping>();
		for (String urn : urns) {
			SchemaMapping mapping = config.getSchemaPropertyMapping(urn);
			// A configured mapping replaces the generated one for its whole schema; a URN the
			// provider has no schema for yields null and is left out.
			if (mapping == null)
				mapping = createMapping(urn, urn.equals(type.getSchema()));
			if (mapping != null)
				mappings.add(mapping);
		}
		return mappings;
	}

	private SchemaMapping createMapping(String urn, boolean core) throws SCIMException {
		Schema schema = context.getSchema(urn);
		if (schema == null)
			return null;
		SchemaPropertyMapping mapping = new SchemaPropertyMapping();
		mapping.setUrn(urn);
		List<AttributeMapping> list = new ArrayList<AttributeMapping>();
		for (SchemaAttribute attr : schema.getAttributes()) {
			String name = attr.getName();
			// Attribute and property share the SCIM name by default.
			AttributePropertyMapping attrMapping = mapping(name, name, null, null);
			List<AttributeMapping> children = new ArrayList<AttributeMapping>();
			// These four attributes are treated as lists of references whatever their multiValued
			// flag says.
			boolean listOfValues = name.equals(SCIM2Connector.GROUPS) || name.equals(SCIM2Connector.SCIM2_MEMBERS)
					|| name.equals(SCIM2Connector.ENTITLEMENTS) || name.equals(SCIM2Connector.ROLES);
			for (SchemaAttribute sub : attr.getSubAttributes()) {
				// Sub-attributes of a multi-valued or reference-list attribute stay plain names
				// with no accessor; those of a single-valued complex attribute become dotted
				// properties with their own accessors, e.g. name and givenName give
				// name.givenName.
				if (attr.isMultiValued() || listOfValues)
					children.add(mapping(sub.getName(), sub.getName(), null, null));
				else
					children.add(mapping(sub.getName(), name + "." + sub.getName(), PACKAGE + "SCIM2PropertySetter",
							PACKAGE + "SCIM2PropertyGetter"));
			}
			if (!children.isEmpty())
				attrMapping.setChildAttributeMappingList(children);
			// A reference list or a simple single-valued attribute gets the plain setter; any
			// other multi-valued attribute gets the multi-valued pair; a single-valued complex
			// attribute gets no accessor, so setValue and getValue recurse into its dotted
			// children.
			if (listOfValues || (!attr.isMultiValued() && children.isEmpty())) {
				attrMapping.setSetter(PACKAGE + "SCIM2PropertySetter");
				attrMapping.setGetter(listOfValues ? PACKAGE + "SCIM2MultiValuedPropertyGetter" : PACKAGE + "SCIM2PropertyGetter");
			} else if (attr.isMultiValued()) {
				attrMapping.setSetter(PACKAGE + "SCIM2MultiValuedPropertySetter");
				attrMapping.setGetter(PACKAGE + "SCIM2MultiValuedPropertyGetter");
			}
			list.add(attrMapping);
		}
		mapping.addAttributePropertyMappings(list);
		return mapping;
	}

	private static AttributePropertyMapping mapping(String name, String property, String setter, String getter) {
		AttributePropertyMapping mapping = new AttributePropertyMapping();
		mapping.setName(name);
		mapping.setProperty(property);
		mapping.setSetter(setter);
		mapping.setGetter(getter);
		return mapping;
	}
}

/*
 * Reads user accounts and groups from an ALES server through the EntitlementQuery API and turns
 * them into ResourceObjects. Every lookup or listing first calls connect, which copies application
 * attributes into Properties and initializes the static query factory. getObject and the iterator
 * both resolve one identity at a time through internalGet, which fetches attributes, converts them
 * with buildObject and coerceBEAValue, and adds membership lists only for attribute names the
 * schema declares. The iterator lists matching names once when it is built and resolves each name
 * as next is called.
 */
package branobex.connector;

import com.bea.ales.EntitlementQuery.EntitlementQueryFactory;
import com.bea.ales.EntitlementQuery.GroupQuery;
import com.bea.ales.EntitlementQuery.UserQuery;
import com.bea.ales.EntitlementQuery.common.AttributeElement;
import com.bea.ales.EntitlementQuery.exception.QueryException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * An connector implementation that interacts with an ALES server using internal
 * APIs.
 * 
 */

public class ALESInternalConnector extends AbstractConnector {

	private static Log log = LogFactory.getLog(ALESInternalConnector.class);

	public ALESInternalConnector(Application app) {
		super(app);
	}

	/**
	 * This method and the three below always throw, so calling any of them on an instance fails.
	 */
	public String getConnectorType() {
		throw new UnsupportedOperationException(
				"getConnectorType should be called on the ALESInternalConnector class.");
	}

	public List<Schema> getDefaultSchemas() {
		throw new UnsupportedOperationException(
				"getDefaultSchemas should be called on the ALESInternalConnector class.");
	}

	public List<AttributeDefinition> getDefaultAttributes() {
		throw new UnsupportedOperationException(
				"getDefaultAttributes should be called on the ALESInternalConnector class.");
	}

	@SuppressWarnings("rawtypes")
	public List<Application.Feature> getSupportedFeatures() {
		throw new UnsupportedOperationException(
				"getSupportedFeatures should be called on the ALESInternalConnector class.");
	}

	/**
	 * Builds a fresh Properties set on every call. With namespaces set, a key is kept only if it
	 * starts with one of them: with namespaces ["ales."], "ales.host" is copied and "filter" is
	 * not. A non-null but empty namespaces list copies no keys at all, while a null list copies
	 * every key.
	 */
	private EntitlementQueryFactory connect() throws ConnectionFailedException {
		EntitlementQueryFactory factory = null;
		Properties props = new Properties();
		try {
			Attributes appattrs = getApplication().getAttributes();
			List<String> namespaces = getListAttribute("namespaces");

			for (Iterator iterator = appattrs.keySet().iterator(); iterator
					.hasNext();) {
				String key = (String) iterator.next();
				// If we have set namespaces, need to go through the list and
				// filter out keys that are not within each namespace.
				boolean inList = false;
				if (namespaces != null) {
					for (Iterator namesIterator = namespaces.iterator(); namesIterator
							.hasNext();) {
						String namespace = (String) namesIterator.next();
						if (key.startsWith(namespace)) {
							inList = true;
							break;
						}
					}
				} else {
					inList = true;
				}
				// if we were "inside" the namespaces then fetch the
				// value and add it to the properties
				if (inList) {
					Object value = appattrs.get(key);
					if (log.isDebugEnabled()) {
						// Password values are masked only in this log line; the next step decides
						// what actually goes into the properties.
						log.debug("Added key[" + key + "] value["
								+ (isPassword(key) ? "****" : value) + "]");
					}
					// if the value is encrypted, we must decrypt it before
					// passing it along
					if (isPassword(key)) {
						// The value sent to the factory comes from getEncryptedAttribute rather
						// than the raw map entry read above.
						value = getEncryptedAttribute(key);
					}
					props.put(key, value);
				}
			}

			// initialize is static, so each connect call reinitializes the shared factory with the
			// current properties before getInstance returns it.
			EntitlementQueryFactory.initialize(props);
			factory = EntitlementQueryFactory.getInstance();

		} catch (Exception e) {
			// Any exception, including a failure to decrypt or initialize, is reported through
			// this exception. Only the cause's toString text is kept in the message.
			throw new ConnectionFailedException(
					"Failed to make a connection to ALES Server. "
							+ e.toString());
		}

		return factory;
	}

	/**
	 * Evaluates whether the named attribute is a password attribute.
	 * 
	 * @param name
	 *            The attribute name to be evaluated
	 * @return <code>true</code> if the attribute should be treated as a
	 *         password.
	 */
	private boolean isPassword(String name) {
		// A non-empty passwordAttributes list decides on its own: only exact names in it count, so
		// with ["secret"] a key named "password" is not a password. Without that list the name is
		// matched on the substrings "password" or "Password": "adminPassword" matches, "PASSWORD"
		// does not.
		List<String> passwordAttrs = getListAttribute("passwordAttributes");
		if (passwordAttrs != null && passwordAttrs.size() > 0) {
			if (passwordAttrs.contains(name)) {
				return true;
			}
			return false;
		}

		if (name.contains("password") || name.contains("Password")) {
			return true;
		}

		return false;
	}

	/**
	 * The schema is resolved before any connection is made. A QueryException from the server
	 * becomes ObjectNotFoundException, while ConnectorException from internalGet passes through.
	 * The result is null when the server returns no attribute list.
	 */
	public ResourceObject getObject(String objectType, String identity,
			Map<String, Object> options) throws SchemaNotDefinedException,
			ObjectNotFoundException, ConnectionFailedException,
			ConnectorException {
		// check if the objectType matches a schema name
		Schema schema = getSchema(objectType);
		EntitlementQueryFactory instance = null;
		ResourceObject obj = null;
		try {
			instance = connect();
			obj = internalGet(instance, schema, identity);
		} catch (QueryException e) {
			throw new ObjectNotFoundException(e.toString());
		} finally {
			instance = null;
		}
		return obj;
	}

	/**
	 * Succeeds only if at least one account comes back, so a reachable server whose account filter
	 * matches nothing still fails here.
	 */
	public void testConfiguration() throws ConnectionFailedException,
			ConnectorException {
		// iterate the accounts until the first object is returned

		int count = 0;
		Schema schema = getSchema("account");
		ALESObjectIterator iterator = new ALESObjectIterator(schema, null, null);
		try {
			while (iterator.hasNext()) {
				ResourceObject obj = iterator.next();
				if (obj != null) {
					count++;
					break;
				}
			}
		} finally {
			// Runs even when next throws, so the iterator is always closed.
			if (iterator != null) {
				iterator.close();
				iterator = null;
			}
		}
		if (count == 0) {
			throw new ConnectorException("Unable to connect with ALES server.");
		}
	}

	/**
	 * Chooses a UserQuery or GroupQuery by schema type and builds the object from its attributes.
	 * Each membership list is fetched only when the schema names that attribute, and each costs
	 * one more server query.
	 */
	protected ResourceObject internalGet(EntitlementQueryFactory instance,
			Schema schema, String identity) throws ConnectorException,
			QueryException {
		if (log.isDebugEnabled()) {
			log.debug("internalGet of [" + identity + "] requested.");
		}
		ResourceObject obj = null;
		List attrNames = schema.getAttributeInternalOrNames();
		if (isAccount(schema)) {
			UserQuery query = instance.getUserQuery();
			if (query == null) {
				throw new ConnectorException(
						"Could not get UserQuery from factory.");
			}

			List attrs = query.getUserAttributes(identity, 0);
			obj = buildObject(identity, schema, attrs);

			List<String> groups;
			// For accounts, allGroups, indirectGroups and groups map to the all, indirect and
			// direct group queries respectively.
			if (attrNames.contains("allGroups")) {
				groups = query.getAllGroups(identity);
				addListAttribute(obj, "allGroups", groups);
			}
			if (attrNames.contains("indirectGroups")) {
				groups = query.getIndirectGroups(identity);
				addListAttribute(obj, "indirectGroups", groups);
			}
			if (attrNames.contains("groups")) {
				groups = query.getDirectGroups(identity);
				addListAttribute(obj, "groups", groups);
			}
		} else if (isGroup(schema)) {
			GroupQuery query = instance.getGroupQuery();
			if (query == null) {
				throw new ConnectorException(
						"Could not get GroupQuery from factory.");
			}

			List attrs = query.getGroupAttributes(identity, 0);
			obj = buildObject(identity, schema, attrs);

			List<String> groups;
			if (attrNames.contains("childrenGroups")) {
				groups = query.getAllChildrenGroups(identity);
				addListAttribute(obj, "childrenGroups", groups);
			}
			if (attrNames.contains("parentGroups")) {
				groups = query.getAllParentGroups(identity);
				addListAttribute(obj, "parentGroups", groups);
			}
			if (attrNames.contains("directChildrenGroups")) {
				groups = query.getDirectChildrenGroups(identity);
				addListAttribute(obj, "directChildrenGroups", groups);
			}
			if (attrNames.contains("directParentGroups")) {
				groups = query.getDirectParentGroups(identity);
				addListAttribute(obj, "directParentGroups", groups);
			}
			List<String> users;
			if (attrNames.contains("directUsers")) {
				// Both user-membership queries are passed "*" as their second argument.
				users = query.getDirectUsers(identity, "*");
				addListAttribute(obj, "directUsers", users);
			}
			if (attrNames.contains("allUsers")) {
				users = query.getUserClosure(identity, "*");
				addListAttribute(obj, "allUsers", users);
			}
		} else {
			// Schemas that are neither account nor group are rejected before any query runs.
			throw new ConnectorException("Unsupported schema ["
					+ schema.getObjectType() + "]");
		}

		return obj;
	}

	/**
	 * The iterator's constructor connects and fetches the full name list, so connection and query
	 * failures surface here rather than on the first hasNext.
	 */
	public CloseableIterator<ResourceObject> iterateObjects(String objectType,
			Filter filter, Map<String, Object> options)
			throws ConnectorException {

		Schema schema = getSchema(objectType);
		return new ALESObjectIterator(schema, filter, options);
	}

	/**
	 * Holds one factory instance and the name list fetched at construction; each call to next
	 * turns one or more of these names into full objects with internalGet.
	 */
	protected class ALESObjectIterator extends AbstractObjectIterator {
		private Map<String, Object> _options;
		private EntitlementQueryFactory _instance;
		private String _filter;
		private Iterator<String> _iterator;

		public ALESObjectIterator(Schema schema, Filter filter,
				Map<String, Object> options) throws ConnectorException {
			super(schema);
			_instance = connect();
			_options = options;
			List<String> objectNames = new ArrayList();
			// The filter is resolved before querying, and the same string goes to either
			// UserQuery.filter or GroupQuery.filter.
			_filter = getFilter(schema);
			try {
				if (AbstractConnector.isAccount(schema)) {
					UserQuery query = _instance.getUserQuery();
					objectNames = query.filter(_filter);
				} else if (AbstractConnector.isGroup(schema)) {
					GroupQuery query = _instance.getGroupQuery();
					objectNames = query.filter(_filter);
				} else {
					throw new ConnectorException("Unsupported schema ["
							+ schema.getObjectType() + "]");
				}
			} catch (QueryException e) {
				throw new ConnectorException(e);
			}
			_iterator = objectNames.iterator();
		}

		/**
		 * Returns false once close has cleared the name iterator.
		 */
		public boolean hasNext() {
			boolean hasNext = false;
			if (_iterator != null) {
				try {
					hasNext = _iterator.hasNext();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			return hasNext;
		}

		/**
		 * Names whose lookup yields null are skipped until a non-null object is found or the names
		 * run out. Every exception raised inside the try is rethrown wrapped in RuntimeException,
		 * including ConnectorException and the NoSuchElementException from calling next on an
		 * exhausted name list.
		 */
		public ResourceObject next() {
			ResourceObject obj = null;
			try {
				String nextId = _iterator.next();
				obj = internalGet(_instance, _schema, nextId);
				while (obj == null && _iterator.hasNext()) {
					obj = internalGet(_instance, _schema, _iterator.next());
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Reached only when the final remaining names all resolved to null.
			if (obj == null) {
				throw new NoSuchElementException("No more matching elements");
			}
			return obj;
		}

		/**
		 * For accounts, accountfilter overrides filter only when it is set. For groups,
		 * groupfilter replaces filter outright, even when null: with filter "a*" and no
		 * groupfilter, groups use "*". A null result becomes "*".
		 */
		private String getFilter(Schema schema) {
			String filter = getStringAttribute("filter");

			if (AbstractConnector.isAccount(schema)) {
				String afilter = getStringAttribute("accountfilter");
				if (afilter != null) {
					filter = afilter;
				}
			} else if (AbstractConnector.isGroup(schema)) {
				filter = getStringAttribute("groupfilter");
			}

			if (filter == null) {
				filter = "*";
			}
			return filter;
		}

		/**
		 * Only drops references and makes no server call; afterwards hasNext returns false.
		 */
		public void close() {
			_instance = null;
			_iterator = null;

		}

	}

	/*
	 * Returns a branobex ResourceObject given the schema and the AttributeElement returned by
	 * the BEA ALES API
	 */
	private ResourceObject buildObject(String identity, Schema schema, List<AttributeElement> attrs) throws ConnectorException {
		// The map starts with qualifiedName set to the identity, so a server attribute of the same
		// name overwrites it. A null attribute list yields a null object.
		ResourceObject ro = null;
		if (attrs != null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("qualifiedName", identity);
			for (AttributeElement attr : attrs) {
				String attrName = attr.getName();
				Object value = this.coerceBEAValue(attr);
				map.put(attrName, value);
				if (log.isDebugEnabled()) {
					log.debug("Attr [" + attr.getName() + "] Value ["
							+ String.valueOf(attr.getValue()) + "]");
				}
			}
			ro = buildResourceObjectFromMap(schema, map);
		}
		return ro;
	}

	/**
	 * A null element yields null. Values of any other ASI type are returned as the API gives them,
	 * without conversion.
	 */
	private Object coerceBEAValue(AttributeElement attr) {
		Object coerced = null;
		if (attr != null) {
			String valueType = attr.getASIType();

			if (log.isDebugEnabled()) {
				log.debug("Attempting to coerce [" + attr.getName()
						+ "] ASI type of [" + valueType + "]");
			}

			// These three ASI types yield their string form; every other type keeps its value
			// as returned.
			if (valueType.equals("CustomEnumerationValue")
					|| valueType.equals("ip") || valueType.equals("time")) {
				Object attrval = attr.getValue();
				if (attrval != null) {
					coerced = attrval.toString();
				}
			} else {
				coerced = attr.getValue();
			}
		}
		return coerced;
	}

	/*
	 * Utility method for adding attributes of type list to a ResourceObject
	 */
	private void addListAttribute(ResourceObject obj, String attrName,
			List<String> attrValues) {
		// Null or empty lists are skipped, so the attribute stays absent instead of holding an
		// empty list.
		if (attrValues != null && attrValues.size() > 0) {
			obj.put(attrName, attrValues);
		}
	}
}

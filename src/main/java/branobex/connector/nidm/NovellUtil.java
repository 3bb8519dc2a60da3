/*
 * Static helpers for a directory connector. They convert lists element by element, read string
 * settings from maps, and cut text out between markers or XML tags. They also take the cn value
 * from a DN, map attribute names by the application's version, and copy typed attribute values
 * into an entry map. examineAttributeData stores one value as a scalar and several as a List,
 * which is the shape getValueAsList accepts and convertValueToList turns into a converted list.
 * The only shared state is the static logger.
 */
package branobex.connector.nidm;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.connector.ConnectorProxy;
import branobex.connector.NovellLdapConnector;
import branobex.connector.nidm.vdx.Attribute;
import branobex.connector.nidm.vdx.AttributeType;
import branobex.connector.nidm.vdx.BooleanArray;
import branobex.connector.nidm.vdx.ByteArrayArray;
import branobex.connector.nidm.vdx.IntegerArray;
import branobex.connector.nidm.vdx.StringArray;
import branobex.object.Application;

public final class NovellUtil {
	
	/**
	 * Static logger shared by every method, used for parseDnForName's fallback errors and
	 * examineAttributeData's debug and error output.
	 */
	private static Log _log = LogFactory.getLog(NovellUtil.class);
	
	private NovellUtil() {
		
	}
	
	/**
	 * A function from T1 to T2 that convert applies to each element.
	 */
	public interface IConverter<T1,T2> {
		
		T2 convert(final T1 t1);
		
	}

	
	/**
	 * Returns a new list of the same size and order as list1. A null returned by the converter is
	 * added as is, and a null list1 throws NullPointerException.
	 */
	public static <T1,T2> List<T2> convert(final List<T1> list1, final IConverter<T1,T2> converter) {
		final List<T2> list2 = new ArrayList<T2>(list1.size());
		for (final T1 t1 : list1) {
			final T2 t2 = converter.convert(t1);
			list2.add(t2);
		}
		return list2;
	}
	
	/**
	 * Only key presence is checked, so a key mapped to null returns null rather than defaultValue.
	 * A non-String value throws ClassCastException at the cast.
	 */
	public static String getStringProperty(final Map map, final String key, final String defaultValue, final boolean throwEx) {
		if (!map.containsKey(key)) {
			if (throwEx) {
				throw new IllegalArgumentException("key: " + key + " not found");
			} else {
				return defaultValue;
			}
		}
		return (String) map.get(key);
	}
	
	/**
	 * Matches only the exact text "<tag>", so a tag carrying attributes is not found. For tagName
	 * "id" and xml "<a><id>7</id></a>" the result is "7", from the first occurrence.
	 */
	public static String getTagValue(final String tagName, final String xml) {
		final String start = "<" + tagName + ">";
		final String end = "</" + tagName + ">";
		return getValueInBetween(start, end, xml);
	}
	
	/**
	 * return substring between start, end or null if not found
	 */
	public static String getValueInBetween(final String start, final String end, final String xml) {
		final int idx = xml.indexOf(start);
		if (idx == -1) {
			return null;
		}
		// The end search starts after the start marker, so the markers cannot overlap. For
		// example, with start "[", end "]" and "x[ab]y": idx is 1, end_idx is 4, and
		// substring(2,4) gives "ab".
		final int end_idx = xml.indexOf(end, idx + start.length());
		if (end_idx == -1) {
			return null;
		}
		return xml.substring(idx + start.length(), end_idx);
	}
	
	/**
	 * Takes the text from after "cn=" (case-insensitive) up to the first comma. For
	 * "CN=admin,OU=x", idx is 0, the comma is at 8, and the result is "admin". The comma search
	 * starts at index 0, so "OU=x,CN=y" or a DN without a comma makes substring throw. Then the
	 * error is logged and the whole dn is returned, and a null dn returns null.
	 */
	public static String parseDnForName(final String dn) {
		String name;
		try {
			final String lowerCase = dn.toLowerCase();
			final int idx = lowerCase.indexOf("cn=");
			if (idx == -1) {
				throw new IllegalArgumentException("no cn in dn");
			}
			final int end_idx = lowerCase.indexOf(",");
			name = dn.substring(idx + "cn=".length(), end_idx);
		} catch (Exception ex) {
			_log.error("Could not parse dn: " + dn, ex);
			name = dn;
		}
		return name;
	}
		
	/**
	 * Normalises value with getValueAsList, then maps each element through converter into a new
	 * list.
	 */
	@SuppressWarnings("unchecked")
	public static <T1,T2> List<T2> convertValueToList(final Object value, final Class<T1> type1, final IConverter<T1,T2> converter) {
		return NovellUtil.convert(NovellUtil.getValueAsList(value, type1), converter);
	}
	
	/**
	 * null gives an empty list, and an instance of type (or a subclass) gives a one-element list.
	 * A List is returned without copying or checking its elements, so a wrong element type only
	 * fails later when it is read. Any other value throws IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getValueAsList(final Object value, final Class<T> type) {
		final List<T> list;
		if (value == null) {
			list = new ArrayList<T>();
		} else if (value instanceof List) {
			list = (List<T>) value;
		} else if (type.isAssignableFrom(value.getClass())){
			list = new ArrayList<T>();
			list.add((T)value);
		} else {
			throw new IllegalArgumentException("type problem: " + value);
		}
		return list;
	}
	
	/**
	 * The factory result must be a ConnectorProxy, or the cast throws ClassCastException. The
	 * wrapped connector is then type-checked before it is returned.
	 */
	public static NovellLdapConnector getNovellLdapConnector(final Application nidmApp) throws Exception {
	    final ConnectorProxy connectorProxy = (ConnectorProxy) ConnectorFactory.getConnector(nidmApp, null);
	    final Connector internalConn = connectorProxy.getInternalConnector();
	    if (!(internalConn instanceof NovellLdapConnector)) {
	    	throw new IllegalArgumentException("App: " + nidmApp.getName() + " is not novell identity manager type");
	    }
	    return (NovellLdapConnector)internalConn;
	}
	
	/**
	 * Mapping of nidm attribute name to the attribute name configured for the application's version
	 * @param defaultValue return defaultValue if attribute name is not defined in the attribute mapping
	 */
	@SuppressWarnings("unchecked")
	static String getAttributeName(final String origAttrName, final String defaultValue, final Application app) {
		// An empty result here means no mapping, so a version that starts with neither "3" nor "4"
		// falls through to defaultValue. For example, with version "4.2" and mapping
		// {"cn":"fullName"}: "cn" gives "fullName", and "sn" or an empty entry gives defaultValue.
		String newAttrName = "";
		final String version = app.getStringAttributeValue("version");
		if (version == null || version.startsWith("3")) {
			// The mapping is read from the given application on each call.
			final Map<String, String> attributeMapping3 = (Map<String, String>) app.getAttributeValue("3.0");
			if (attributeMapping3 != null) {
				newAttrName = attributeMapping3.get(origAttrName);
			}
		} else {
			if (version.startsWith("4")) {
				final Map<String, String> attributeMapping4 = (Map<String, String>) app.getAttributeValue("4.0");
				if (attributeMapping4 != null) {
					newAttrName = attributeMapping4.get(origAttrName);
				}
			}
		}
		if (newAttrName == null || "".equals(newAttrName)) {
			return defaultValue;
		}
		return newAttrName;
	}
	
	/**
	 * Method will analyse AttributeType and get Attribute value and put into Map
	 */
	@SuppressWarnings({ "unchecked"})
	static void examineAttributeData(final Attribute _attribute, final String _attributeName, final Map<String, Object> entryMap) throws Exception {
		// Type names are compared exactly and case-sensitively, and an unrecognised type leaves
		// entryMap unchanged. A null value array skips the put, so an existing entry under that
		// name is kept. A null array holder throws NullPointerException, which is logged and
		// rethrown.
		try {
			final AttributeType type = _attribute.getType();
			if (_log.isDebugEnabled()) {
				_log.debug("Attribute type : " + type);
			}
			if (type.getValue().compareTo("String") == 0 || type.getValue().compareTo("DN") == 0) {
				StringArray dataArray = null;
				dataArray = _attribute.getStrings();
				String[] stringData = null;
				stringData = dataArray.getString();
				if (stringData == null) {
					if (_log.isDebugEnabled()) {
						_log.debug(_attributeName
								+ " attribute : "
								+ "null because no attribute value exists.");
					}
				} else {
					// One value is stored as a String, and any other count as a List<String>. An
					// empty array therefore stores an empty list.
					if (stringData.length == 1) {
						entryMap.put(_attributeName, stringData[0]);
						
						if (_log.isDebugEnabled()) {
							_log.debug(_attributeName + " attribute : " + stringData[0]);
						}
					} else {
						final List<String> data = new ArrayList<String>();
						for (int index = 0; index < stringData.length; index++) {
							data.add(stringData[index]);
							if (_log.isDebugEnabled()) {
								_log.debug(_attributeName + " attribute : " + stringData[index]);
							}
						}
						
						entryMap.put(_attributeName, data);
					}
				}
			} else if (type.getValue().compareTo("Boolean") == 0) {
				BooleanArray boolArray = null;
				boolArray = _attribute.getBooleans();
				boolean[] booleanData = null;
				booleanData = boolArray.getBoolean();
				if (booleanData == null) {
					if (_log.isDebugEnabled()) {
						_log.debug(_attributeName
								+ " attribute : "
								+ "null because no attribute value exists.");
					}
				} else {
					if (booleanData.length == 1) {
						// The primitive is autoboxed to Boolean, so readers see a Boolean scalar
						// or a List<Boolean>.
						entryMap.put(_attributeName, booleanData[0]);
						if (_log.isDebugEnabled()) {
							_log.debug(_attributeName + " attribute : " + booleanData[0]);
						}
					} else {
						List<Boolean> bData = new ArrayList<Boolean>();
						for (int index = 0; index < booleanData.length; index++) {
							bData.add(booleanData[index]);
							if (_log.isDebugEnabled()) {
								_log.debug(_attributeName + " attribute : " + booleanData[index]);
							}
						}
						entryMap.put(_attributeName, bData);
					}
				}
			} else if (type.getValue().compareTo("Integer") == 0) {
				IntegerArray intArray = null;
				intArray = _attribute.getIntegers();
				int[] intData = null;
				intData = intArray.getInt();
				if (intData == null) {
					if (_log.isDebugEnabled()) {
						_log.debug(_attributeName
								+ " attribute : "
								+ "null because no attribute value exists.");
					}
				} else {
					if (intData.length == 1) {
						// The primitive is autoboxed to Integer, matching the List<Integer> used
						// for several values.
						entryMap.put(_attributeName, intData[0]);
						if (_log.isDebugEnabled()) {
							_log.debug(_attributeName + " attribute : " + intData[0]);
						}
					} else {
						List<Integer> iData = new ArrayList<Integer>();
						for (int index = 0; index < intData.length; index++) {
							iData.add(intData[index]);
							if (_log.isDebugEnabled()) {
								_log.debug(_attributeName + " attribute : " + intData[index]);
							}
						}
						entryMap.put(_attributeName, iData);
					}
				}
			} else if (type.getValue().compareTo("Binary") == 0) {
				ByteArrayArray byteArray = null;
				byteArray = _attribute.getBinaries();
				byte[][] byteData = null;
				byteData = byteArray.getBase64Binary();
				if (byteData == null) {
					if (_log.isDebugEnabled()) {
						_log.debug(_attributeName
								+ " attribute : "
								+ "null because no attribute value exists.");
					}
				} else {
					// One binary value is stored as the raw byte[], and several as Strings decoded
					// as UTF-8, as LDAPConnector reads binary values.
					if (byteData.length == 1) {
						entryMap.put(_attributeName, byteData[0]);
						if (_log.isDebugEnabled()) {
							_log.debug(_attributeName + " attribute : " + byteData[0]);
						}
					}
					else {
						List<String> bData = new ArrayList<String>();
						for (int index = 0; index < byteData.length; index++) {
							// The loop index equals the list position, so bData.get(index) logs
							// the string just added.
							bData.add(new String(byteData[index], StandardCharsets.UTF_8));
							if (_log.isDebugEnabled()) {
								_log.debug(_attributeName + " attribute : " + bData.get(index));
							}
						}
						entryMap.put(_attributeName, bData);
					}
				}
			}
		} catch (Exception e) {
			// Logging and rethrowing keeps the original exception for the caller while recording
			// where it happened.
			_log.error("Exception in examineAttributeData ", e);
			throw e;
		}
	}

}

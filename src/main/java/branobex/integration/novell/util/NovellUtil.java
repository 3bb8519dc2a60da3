package branobex.integration.novell.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.connector.ConnectorProxy;
import branobex.connector.NovellLdapConnector;
import branobex.object.Application;

/**
 * Util class for simple generic work.
 */
public final class NovellUtil {
		
	private static Log	_log = LogFactory.getLog(NovellUtil.class);
	private NovellUtil() { 
	}
	
	public interface IConverter<T1,T2>{
		public T2 convert(T1 x1);
	}
		
	/**
	 * Converts a list of one type to another, using an {@link IConverter}
	 * 
	 * @param <T1>
	 * @param <T2>
	 * @param list1
	 * @param converter
	 * @return
	 */
	public static <T1,T2> List<T2> convert(List<T1> list1, IConverter<T1,T2> converter) {
		// The result keeps the input order, with one converter call per element.
		List<T2> results = new ArrayList<T2>(list1.size());
		for (T1 x1: list1) 
			results.add(converter.convert(x1));
		
		return results;
	}
	
	/**
	 * Returns a string from a properties map. If the key is missing, either
	 * throws or returns the default value, depending on throwEx.
	 * @param map
	 * @param key
	 * @param defaultValue
	 * @param throwEx
	 * @return
	 */
	public static String getStringProperty(Map map, String key, String defaultValue, boolean throwEx) {
		String to = null;
		// Uses containsKey, so a key mapped to null returns null rather than the default.
		if (!map.containsKey(key)) {
			if ( throwEx ) {
				throw new IllegalArgumentException("key: " + key + " not found");
			} else {
				to = defaultValue;
			}
		} else {
			to = (String)map.get(key);
		}
		return to;
	}
	
	public static String getTagValue(String tagName, String xml) {				
		String start = "<" + tagName + ">";
		String end = "</" + tagName + ">";
		return getValueInBetween(start, end, xml); 
	}
	
	public static String getValueInBetween(String start, String end, String xml) {
		String to = null;
		
		int startIdx = xml.indexOf(start);
		if ( startIdx == -1 ) {
			to = null;
		} else {
			// The end search starts after the start marker, so "<a>x</a>" gives "x". Only the
			// first pair is used, and nested tags are not matched.
			int endIdx = xml.indexOf(end, startIdx + start.length());
			if ( endIdx == -1 ) {
				to = null;
			} else {
				to = xml.substring(startIdx + start.length(), endIdx);
			}
		}
		return to;
	}
	
	public static String parseDnForName(String dn) {
		String name = null;
		try {
			String dnLower = dn.toLowerCase();
			String key = "cn=";
			int index = dnLower.indexOf(key);
			int commaIndex = dnLower.indexOf(",");
			// Takes the text after the first "cn=" up to the first comma, so "CN=jdoe,ou=users"
			// gives "jdoe". If the comma comes first or is missing, substring throws and the whole
			// dn is returned.
			name = (index == -1) ? dn : dn.substring(index + key.length(), commaIndex);
			
		} catch (Exception ex) {
			// A null dn also ends up here and yields null.
			_log.error("Could not parse dn: " + dn, ex);
			name = dn;
		}
		
		return name;
	}
	
	public static <T1,T2> List<T2> convertValueToList(Object value, Class<T1> type1, 
										   IConverter<T1,T2> converter){
		
		return convert(getValueAsList(value, type1), converter); 
						
	}
	
	/**
	 * Returns an object or collection of objects as a list. If object is already a list
	 * just cast the object and return. If it is a type T, create an empty list
	 * and add it
	 */
	public static <T> List<T> getValueAsList(Object value, Class<T> type) {	
		List<T> values = null;
		if (value == null) {
			// Null gives a new empty, modifiable list.
			values = new ArrayList<T>();
			
		} else {
			if ( value instanceof List) {
				// An existing list is returned as it is, and its elements are not checked against
				// type.
				values = (List<T>) value;
				
			} else if ( type.isAssignableFrom(value.getClass())) {
				//create list and add value
				List<T> singletonList = new ArrayList<T>(); 
				singletonList.add((T)value);
				values = singletonList;
				
			} else {
				throw new IllegalArgumentException("type problem: " + value);
			}
		}
		
		return values;
	}
	
	/**
	 * Get Novell connector connect with provided nidmApp
	 * 
	 * @param nidmApp
	 * @return handler to novell connector
	 * @throws Exception
	 */
	public static NovellLdapConnector getNovellLdapConnector( Application nidmApp ) throws Exception
	{
		// The cast requires the factory result to be a ConnectorProxy, or a ClassCastException is
		// thrown.
		Connector connector = ((ConnectorProxy)ConnectorFactory.getConnector(nidmApp,null)).getInternalConnector();
		NovellLdapConnector nllc = null;
		if(connector instanceof NovellLdapConnector)
		{
			nllc = (NovellLdapConnector) connector;
		} else {
			throw new IllegalArgumentException("App: " + nidmApp.getName() + " is not novell identity manager type");
		}
		return nllc;
	}
	
}

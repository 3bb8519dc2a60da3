/*
 * Null-safe checks on strings and collections, and a map of item values by name.
 */
package eldevan;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Util {

	public static boolean isNullOrEmpty(String s) {
		// Whitespace-only text counts as empty, since trim leaves " \t" with length 0.
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotNullOrEmpty(String s) {
		return !isNullOrEmpty(s);
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	/**
	 * Item names to item values; a later item with the same name wins.
	 */
	public static Map<String, Object> getMapFromItemsList(List<Item> items) {
		// A HashMap, so item order is lost; a null or empty list gives an empty map.
		Map<String, Object> map = new HashMap<String, Object>();
		if (items != null) {
			for (Item item : items)
				map.put(item.getName(), item.getValue());
		}
		return map;
	}
}

package eldevan.rest;

/**
 * Helpers for building WSAPI queries and reading object references.
 */
public class Util {

	/**
	 * A WSAPI query condition such as (Disabled = false), joinable with OR.
	 */
	public static class QueryFilter {

		private final String text;

		public QueryFilter(String field, String operator, String value) {
			this.text = "(" + field + " " + operator + " " + value + ")";
		}

		private QueryFilter(String text) {
			this.text = text;
		}

		public QueryFilter or(QueryFilter other) {
			return new QueryFilter("(" + text + " OR " + other.text + ")");
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/**
	 * Object references, which end in /type/oid (optionally with .js).
	 */
	public static class Ref {

		/**
		 * The last segment of a reference (its object id), or null when it has none.
		 */
		public static String getOidFromRef(String ref) {
			if (ref == null)
				return null;
			String path = ref;
			int q = path.indexOf('?');
			if (q >= 0)
				path = path.substring(0, q);
			if (path.endsWith(".js"))
				path = path.substring(0, path.length() - 3);
			while (path.endsWith("/"))
				path = path.substring(0, path.length() - 1);
			String oid = path.substring(path.lastIndexOf('/') + 1);
			return oid.isEmpty() ? null : oid;
		}
	}
}

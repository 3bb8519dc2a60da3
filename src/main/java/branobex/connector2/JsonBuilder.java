package branobex.connector2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * This Builder can be a helpful utility when creating JSON strings.
 * It also can be used for hiding password values.
 */
public class JsonBuilder {

	//
	// Members
	//

	/**
	 * Primary buffer for joining strings together.
	 */
	StringBuffer _buffer;
	
	/**
	 * List of keys for password values or other fields we want to hide
	 * when we render the object to a string.
	 */
	Map<String, String> _secrets;


	//
	// Constructor
	//

	public JsonBuilder() {
		reset();
	}

	
	//
	// Public Methods
	//

	
	/**
	 * Add a values for a key or path that should be concealed when the
	 * Json string is rendered.
	 * @param  secret  A key or path which should be concealed when rendered.
	 * @see            JsonBuilder.add
	 */
    public void addSecret(String secret) {
    	if ( secret != null ) {
    		if ( _secrets == null )
    			_secrets = new HashMap<String, String>();
    		// Duplicates are ignored and a null secret is never stored.
    		if ( _secrets.get(secret) == null )
    			_secrets.put(secret, secret);
    	}
    }

	
	/**
	 * Add a set of values for keys or paths that should be concealed 
	 * when the Json string is rendered.
	 * @param  secrets  An array of keys or paths which should be 
	 *                  concealed when rendered.
	 * @see             JsonBuilder.add
	 */
    public void addSecrets(String[] secrets) {
    	if ( secrets != null ) {
	    	for ( int i = 0 ; i < secrets.length ; i++ ) {
	    		addSecret(secrets[i]);
	    	}
    	}
    }
    
    
	/**
	 * Returns true if the field represented by this name is a secret 
	 * that should be hidden when this object is rendered.
	 * @param name  The name of the field to test.
	 */
	public boolean isSecret(String name) {
		// False until at least one secret has been added.
		return ( _secrets != null && ( _secrets.get(name) != null ) );
	}

	
	/**
	 * Explicit reset method to clear out the buffer.
	 */
	public void reset() {
		// Only the buffer is replaced; registered secrets are kept.
		_buffer = new StringBuffer();
	}
	
	
	/**
	 * Start a new JSON group, writing the left curly brace.
	 */
	public void start() {
		comma();
		_buffer.append("{");
	}


	/**
	 * End a JSON group, writing the right curly brace.
	 */
	public void end() {
		// No comma here; the closing brace directly follows the last entry.
		_buffer.append("}");
	}

	
	/**
	 * Start a named group, with a comma, if necessary
	 */
	public void start(String name) {
		comma();
		// The name is appended as given, so callers supply any quotes it needs.
		_buffer.append(name).append(":");
	}
	
	
	/**
	 * Start a JSON array, which will write the left square
	 * bracket.
	 */
	public void startArray() {
		comma();
		_buffer.append("["); 
	}


	/**
	 * End a JSON array, which will write the right square bracket
	 */
	public void endArray() {
		_buffer.append("]");
	}
	
	
	/**
	 * This private method will determine if a comma is needed or not.  The
	 * only time we don't write one is at the start of a section, i.e. just
	 * after a '{', '[' or ':' character, or when the buffer is empty.
	 */
	private void comma() {
		int size = _buffer.length();
		if ( size > 0 ) {
			char ch = _buffer.charAt(size-1);
			// A comma follows a closing brace, bracket or value, but never an opening one or a
			// colon.
			if ( ch != '{' && ch != '[' && ch != ':' )
				_buffer.append(",");
		}
	}
	
	
	/**
	 * Add a name-value pair.  The value can be any one of several types or
	 * even a nested association type.
	 * @param name   the left side of the entry
	 * @param value  the right side of the entry
	 */
	public void add(String name, Object value) {
		// Null values are dropped, name included, rather than written as null.
		if ( value != null ) {
			start(name);
			render(_buffer, _secrets, name, value);
		}
	}
	
	
	/*
	 * Append a literal string to the buffer as-is.
	 */
	public void add(String literal) {
		_buffer.append(literal);
	}

	
	/**
	 * A string representation of the contents of this builder.
	 */
	@Override
	public String toString() {
		return _buffer.toString();
	}
	
	
	//
	// Static Rendering Methods
	//

	
	/**
	 * Return the JSON-compliant representation of the values passed in.
	 * @param o  The stuff we want put into JSON format.  Could be a
	 *           simple string, a series of objects in a collection
	 *           or an entire tree-set of associative data.
	 */
	public static String render(Object o) {
		String json = null;
		if ( o != null ) {
			StringBuffer b = new StringBuffer();
			// Top-level rendering has no secrets, so nothing is masked here.
			render(b, null, null, o);
			if ( b.length() > 0 )
				json = b.toString();
		}
		return json;
	}
	
	
	/*
	 * Render a value into the incoming string buffer using the key-path
	 * provided.
	 */
	private static void render(StringBuffer b, Map<String, String> secrets, String name, Object o) {

		// null values
		if ( o == null ) {
			b.append("null");
		}

		// mask secret values
		else if ( secrets != null && secrets.get(name) != null ) {
			b.append("\"********\"");
		}

		// boolean
		else if ( o instanceof Boolean ) {
			b.append(o.toString());
		}

		// string types
		else if ( o instanceof String ) {
			renderString(b, (String) o);
		}

		// numeric types
		else if ( o instanceof java.lang.Number ) {
			b.append(o.toString());
		}

		// associative tree or map
		else if ( o instanceof Map ) {
			Map map = (Map) o;

			b.append("{");
			Set keys = map.keySet();
			// SortMapKeys is static and shared by every builder. A TreeSet needs mutually
			// comparable keys, so a map with mixed key types throws ClassCastException when
			// sorting is on.
			if ( SortMapKeys  )
				keys = new TreeSet(keys);
			Iterator it = keys.iterator();
			int count = 0;
			while( it.hasNext() ) {
				Object key = it.next();
				// Keys that are not strings are skipped entirely, value included.
				if ( key instanceof String ) {
					if ( count++ > 0 )
						b.append(", ");
					Object value = map.get(key);
					renderString(b, (String) key);
					b.append(" : ");
					render(b, secrets, (String) key, value);
				}
			}
			b.append("}");
		}

		// Collection types, such as multi-valued attributes
		else if ( o instanceof Collection ) {
			Collection values = (Collection) o;
			int count = 0;
			b.append("[");
			for ( Iterator it = values.iterator() ; it.hasNext() ; ) {
				if ( count > 0 )
					b.append(", ");
				// Elements are rendered with no name, so nothing directly inside a collection is
				// masked; maps nested in it are still matched against the secrets.
				render(b, secrets, null, it.next());
				count++;
			}
			b.append("]");
		}

		// java Date types
		else if ( o instanceof Date ) {
			renderDate(b, (Date) o);
		}

		// ELSE
		else {
			b.append(o.getClass().getName());
		}
		
	}
	
	
	/*
	 * Write out a date in quotation marks in a human-consumable form
	 */
	private static void renderDate(StringBuffer b, Date d) {
		// A new formatter is made per call because SimpleDateFormat keeps state and is not safe to
		// share between threads.
		DateFormat df = new SimpleDateFormat(DATE_FORMAT);
		df.setTimeZone(TimeZone.getDefault());
		b.append("\"").append(df.format(d)).append("\"");
	}
	
	
	/**
	 * Renders a string value to JSON's nice string value.
	 */
	private static void renderString(StringBuffer b, String s) {
		b.append("\"");
		int max = s.length();
		for( int i = 0 ; i < max ; i++ ) {
			char ch = s.charAt(i);
			if ( ch == '"' || ch == '\\' ) {
				b.append("\\").append(ch);
			} else if ( ch == '\b' ) {
				b.append("\\b");
			} else if ( ch == '\f' ) {
				b.append("\\f");
			} else if ( ch == '\n' ) {
				b.append("\\n");
			} else if ( ch == '\r' ) {
				b.append("\\r");
			} else if ( ch == '\t' ) {
				b.append("\\t");
			} else if ( isUnicodeControl(ch) ) {
				b.append(toUnicodeString(ch));
			} else {
				b.append(ch);
			}
		}
		b.append("\"");
	}
	
	
	/**
	 * Returns true if this character is a control character that
	 * must be escaped when used in JSON strings.
	 */
	private static boolean isUnicodeControl(char ch) {
		return (ch <= '\u001F' || (ch == '\u007F') || (ch >= '\u0080' && ch <= '\u009F'));
	}
	
	
	/*
	 * Render a value character in Unicode strings.
	 */
	private static String toUnicodeString(int ch) {
		return new StringBuilder()
				.append("\\u")
				.append(Integer.toHexString((ch & 0xF000) >> 12))
				.append(Integer.toHexString((ch & 0x0F00) >> 8))
				.append(Integer.toHexString((ch & 0x00F0) >> 4))
				.append(Integer.toHexString(ch & 0x000F))
				.toString();
	}
	
	 public static final String DATE_FORMAT = "M/d/y H:m:s a z";

	static {
        // Keys stay in the map's own iteration order unless this is set to true.
        SortMapKeys = false;
	}  
	
	public static boolean SortMapKeys;
	
}

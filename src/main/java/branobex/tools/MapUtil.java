package branobex.tools;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import branobex.tools.path.GetPathVisitor;
import branobex.tools.path.Lexer;
import branobex.tools.path.Path;
import branobex.tools.path.PutAllPathVisitor;
import branobex.tools.path.PutPathVisitor;

/**
 * Some special helpers for dealing with Maps.
 */
public class MapUtil {
	
	/**
	 * Return the value at the given path in the given map.
	 *
	 * This handles complex paths in addition to the default get() behavior
	 * supported by the Map interface.
	 *
	 * @param  source The map to get the value from.
	 * @param  path   The dotted path to the value.
	 *
	 * @return The path value or null if it did not exist.
	 */
	public static Object get(Map<String,Object> source, String path) throws GeneralException {
		Object v = null;
		// A null map or an empty path returns null without parsing anything.
		if (source != null && !Util.isNullOrEmpty(path)) {
			// An exact key match is used before path parsing, so a key such as "a.b" is read
			// directly instead of being treated as nested keys.
			if (source.containsKey(path))
				v = source.get(path);
			else 
				v = getFromParsedPath(source, path);
		}
		return v;
	}
	
	private static Object getFromParsedPath(Map<String, Object> m, String path)
			throws GeneralException {
		// A path that cannot be parsed throws GeneralException rather than returning null.
		Path p = lexAndParse(path);
		GetPathVisitor visitor = new GetPathVisitor(m);
		p.accept(visitor);
		return visitor.getValue();
	}


	/**
	 * Set a value at the specified path in the map.
	 *
	 * This handles complex paths in addition to the default put()
	 * behavior supported by the Map interface.
	 *
	 * @param  source   The map to update.
	 * @param  path     The dotted path to the value to update.
	 *                  If null or empty the function does nothing.
	 * 
	 * @param  newValue New value at path
	 */
	public static void put(Map<String,Object> source, String path, Object newValue) throws GeneralException {
		if (!Util.isNullOrEmpty(path)) {
			Path p = lexAndParse(path);
			PutPathVisitor visitor = new PutPathVisitor(source, newValue);
			p.accept(visitor);
		}
	}

	/**
	 * Modify a map (in place) by putting the value returned by 
	 * applying the given function onto each 
	 * leaf at the given path.
	 * @param source The Map object whose leaves the function will be applied to.
	 * @param path A dot separated path including named keys and/or
	 * list index offsets represented as non-negative integers.
	 *     Sample: (foo.bar.bif)
	 * If the path cannot be parsed, it is treated as a single quoted key.
	 * @param changer The function producing the new leaf value.
	 * @throws GeneralException if paths are bad.
	 */
	public static void putAll(Map<String, Object> source, String path, Function<Object, Object> changer) throws GeneralException {
		// An empty path or empty map leaves the map unchanged.
		if (Util.isEmpty(path)|| Util.isEmpty(source))
			return;

		Path p;
		try {
			p = lexAndParse(path);
		}
		catch (GeneralException e) {
			// retry with the whole path quoted as a single key
			p = lexAndParse("\"" + path + "\"");
		}
		PutAllPathVisitor visitor = new PutAllPathVisitor(source, changer);
		p.accept(visitor);
	}

	private static Path lexAndParse(String path) throws GeneralException {
		List tokens = new Lexer(path).lex();
		branobex.tools.path.Parser parser = new branobex.tools.path.Parser(tokens);
		// Parser failures become a GeneralException carrying the parser's error message.
		if (!parser.parse())
			throw new GeneralException(parser.getErrorMessage());
		return parser.getParsedPath();
	}

}

package branobex.tools;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.XML;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.CharacterEscapes;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

/**
 * JSON conversion of objects, maps and lists through one shared Jackson ObjectMapper.
 * {@link #toJson} escapes the characters that are unsafe inside HTML pages
 * (&lt; &gt; &amp; ' =) as \\uXXXX; {@link #toJsonNoEscapes} writes them as they are.
 */
public class JsonHelper {

    public enum JsonOptions {
        PRETTY_PRINT
    }

    private static final String EMPTY_LIST = "[]";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    /**
     * Escapes for the characters unsafe in HTML, on top of Jackson's standard ones.
     */
    private static final CharacterEscapes HTML_SAFE = new CharacterEscapes() {
        private static final long serialVersionUID = 1L;
        private final int[] escapes;
        {
            escapes = standardAsciiEscapesForJSON();
            for (char c : new char[] {'<', '>', '&', '\'', '='}) {
                escapes[c] = CharacterEscapes.ESCAPE_STANDARD;
            }
        }

        @Override
        public int[] getEscapeCodesForAscii() {
            return escapes;
        }

        @Override
        public SerializableString getEscapeSequence(int ch) {
            return new SerializedString(String.format("\\u%04x", ch));
        }
    };

    private static final ObjectMapper ESCAPING_MAPPER = MAPPER.copy();
    static {
        ESCAPING_MAPPER.getFactory().setCharacterEscapes(HTML_SAFE);
    }

    public static ObjectMapper getObjectMapper() {
        return MAPPER;
    }

    /**
     * The JSON of an empty list.
     */
    public static String emptyList() {
        return EMPTY_LIST;
    }

    /**
     * The JSON of the value; a value Jackson cannot write raises IllegalArgumentException.
     */
    public static String toJson(Object value, JsonOptions... options) {
        return write(ESCAPING_MAPPER, value, options);
    }

    public static String toJsonNoEscapes(Object value, JsonOptions... options) {
        return write(MAPPER, value, options);
    }

    private static String write(ObjectMapper mapper, Object value, JsonOptions... options) {
        boolean pretty = false;
        if (options != null) {
            for (JsonOptions o : options) {
                pretty |= (o == JsonOptions.PRETTY_PRINT);
            }
        }
        ObjectWriter writer = pretty ? mapper.writerWithDefaultPrettyPrinter() : mapper.writer();
        try {
            return writer.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Unable to write JSON: " + e.getOriginalMessage(), e);
        }
    }

    /**
     * The object of the class that the JSON describes; null for null or empty text.
     */
    public static <T> T fromJson(Class<T> cls, String json) throws GeneralException {
        if (Util.isNothing(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, cls);
        } catch (IOException e) {
            throw new GeneralException("Unable to read " + cls.getSimpleName() + " from JSON: " + e.getMessage(), e);
        }
    }

    public static <T> List<T> listFromJson(Class<T> cls, String json) throws GeneralException {
        return read(MAPPER.getTypeFactory().constructCollectionType(List.class, cls), json);
    }

    public static <K, V> Map<K, V> mapFromJson(Class<K> keyClass, Class<V> valueClass, String json) throws GeneralException {
        return read(MAPPER.getTypeFactory().constructMapType(Map.class, keyClass, valueClass), json);
    }

    public static <K, V> List<Map<K, V>> listOfMapsFromJson(Class<K> keyClass, Class<V> valueClass, String json)
            throws GeneralException {
        JavaType mapType = MAPPER.getTypeFactory().constructMapType(Map.class, keyClass, valueClass);
        return read(MAPPER.getTypeFactory().constructCollectionType(List.class, mapType), json);
    }

    private static <T> T read(JavaType type, String json) throws GeneralException {
        if (Util.isNothing(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new GeneralException("Unable to read JSON: " + e.getMessage(), e);
        }
    }

    /**
     * The parsed tree of the JSON text.
     */
    public static JsonNode getJsonNode(String json) throws JsonParseException {
        try {
            return MAPPER.readTree(json);
        } catch (IOException | IllegalArgumentException e) {
            throw new JsonParseException("Invalid JSON: " + e.getMessage(), e);
        }
    }

    /**
     * The node at the path: a JSON pointer ("/a/b/0") or dotted field names ("a.b"); null
     * when it is missing.
     */
    public static JsonNode findJsonNode(JsonNode node, String path) {
        if (node == null || path == null) {
            return null;
        }
        String pointer = path.startsWith("/") ? path : "/" + path.replace(".", "/");
        JsonNode found = node.at(pointer);
        return (found == null || found.isMissingNode()) ? null : found;
    }

    /**
     * The text of the value at the path (see findJsonNode); a value that is no text is given
     * as its JSON. Null when the path is missing or the value is null.
     */
    public static String findJsonProperty(JsonNode node, String path) {
        JsonNode found = findJsonNode(node, path);
        if (found == null || found.isNull()) {
            return null;
        }
        return found.isValueNode() ? found.asText() : found.toString();
    }

    /**
     * As findJsonProperty on the parsed text; null when the text is no JSON.
     */
    public static String findJsonProperty(String json, String path) {
        if (Util.isNothing(json)) {
            return null;
        }
        try {
            return findJsonProperty(MAPPER.readTree(json), path);
        } catch (IOException e) {
            return null;
        }
    }

    public static String findJsonPropertyAsString(JsonNode node, String path) {
        return findJsonProperty(node, path);
    }

    /**
     * The JSON with the value at each pair's path (a JSON pointer or dotted names) set to the
     * pair's text; missing objects on the way are created.
     */
    @SafeVarargs
    public static String updateJsonProperty(String json, Pair<String, String>... updates) throws GeneralException {
        JsonNode root = getJsonNode(json);
        if (!(root instanceof ObjectNode)) {
            throw new GeneralException("JSON to update is no object");
        }
        for (Pair<String, String> p : updates) {
            String path = p.getFirst();
            String pointer = path.startsWith("/") ? path.substring(1) : path.replace(".", "/");
            String[] names = pointer.split("/");
            ObjectNode parent = (ObjectNode) root;
            for (int i = 0; i < names.length - 1; i++) {
                JsonNode child = parent.get(names[i]);
                if (!(child instanceof ObjectNode)) {
                    child = parent.putObject(names[i]);
                }
                parent = (ObjectNode) child;
            }
            parent.set(names[names.length - 1], p.getSecond() == null ? null : new TextNode(p.getSecond()));
        }
        return root.toString();
    }

    /**
     * The XML as nested maps: attributes and child elements become entries, repeated elements
     * lists, text the entry "content".
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> fromXmlStringToJson(String xml) throws IOException {
        if (Util.isNothing(xml)) {
            return Collections.emptyMap();
        }
        try {
            return XML.toJSONObject(xml).toMap();
        } catch (JSONException e) {
            throw new IOException("Invalid XML: " + e.getMessage(), e);
        }
    }

    public static Map<String, Object> fromXmlFileToJson(String path) throws GeneralException, IOException {
        return fromXmlStringToJson(Util.readFile(new File(path)));
    }

}

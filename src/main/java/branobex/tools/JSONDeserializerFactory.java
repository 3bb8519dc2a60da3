package branobex.tools;

import java.util.List;

import flexjson.JSONDeserializer;

/**
 * Reads JSON written by flexjson's JSONSerializer back into objects.
 */
public class JSONDeserializerFactory {

    /**
     * The list of objects of the class that the JSON array holds.
     */
    public static <T> List<T> deserializeList(Class<T> cls, String json) {
        return new JSONDeserializer<List<T>>().use("values", cls).deserialize(json);
    }
}

package branobex.integration;

import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * JSON text of plain objects (maps, lists, strings, numbers, booleans) and
 * back.
 */
public class JsonUtil {

    /** The JSON text of the object. */
    public static String render(Object o) {
        return JsonHelper.toJson(o);
    }

    /** The maps, lists and values the JSON text holds. */
    public static Object parse(String json) throws GeneralException {
        return JsonHelper.fromJson(Object.class, json);
    }
}
